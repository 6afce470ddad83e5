/*
 * Groups typed characters into blocks of four. On every change, a TextWatcher strips all spaces,
 * rebuilds the text with a space before each fourth character and writes it back. It then puts the
 * cursor after the same count of non-space characters as before. A flag keeps that write-back from
 * re-entering the watcher.
 */
package com.tellator.www.yyb.ui;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 卡号输入框：输入时每4位自动加一个空格，取值时用getTextWithoutSpace去掉空格。
 */
public class CardInputEditText extends EditText {

    /**
     * True only while afterTextChanged rewrites the text, so the change event that the rewrite
     * triggers is ignored.
     */
    private boolean mFormatting;

    public CardInputEditText(Context context) {
        super(context);
        init();
    }

    public CardInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CardInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The replace below fires afterTextChanged again, and returning here ends that
                // nested call.
                if (mFormatting) {
                    return;
                }
                String text = s.toString();
                String raw = text.replace(" ", "");
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < raw.length(); i++) {
                    // Puts a space before raw indexes 4, 8, 12 and so on; for example, "12345678"
                    // becomes "1234 5678".
                    if (i > 0 && i % 4 == 0) {
                        sb.append(' ');
                    }
                    sb.append(raw.charAt(i));
                }
                String formatted = sb.toString();
                // When the text is already grouped, nothing is rewritten, so the cursor is left
                // where the user put it.
                if (formatted.equals(text)) {
                    return;
                }
                // 光标前的有效字符数不变，换算成格式化后的位置
                int cursor = getSelectionEnd();
                // A negative selection means there is no cursor, so it goes after every character.
                // Otherwise it counts the characters left of the cursor, ignoring spaces.
                int charsBefore = cursor < 0 ? raw.length()
                        : text.substring(0, Math.min(cursor, text.length())).replace(" ", "").length();
                // Adds one space for each full group before the cursor. Five characters give 5 +
                // (4 / 4) = 6, after "1234 5". Four characters give 4 + 0 = 4, just before the
                // space.
                int newCursor = charsBefore + (charsBefore > 0 ? (charsBefore - 1) / 4 : 0);
                mFormatting = true;
                s.replace(0, s.length(), formatted);
                mFormatting = false;
                // setSelection needs a position no greater than the text length, so the value is
                // clamped to it.
                setSelection(Math.min(newCursor, getText().length()));
            }
        });
    }

    /**
     * 去掉空格后的卡号
     */
    public String getTextWithoutSpace() {
        // Removes every space, giving back the ungrouped characters the watcher formatted.
        return getText().toString().replace(" ", "");
    }
}
