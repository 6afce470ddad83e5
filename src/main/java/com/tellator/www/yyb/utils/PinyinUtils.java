/*
 * Reduces a string to upper-case initials: ASCII letters and digits are kept as they are, and
 * every other character contributes the first letter of its romanization. One ICU transliterator
 * is built lazily and shared by all calls.
 */
package com.tellator.www.yyb.utils;

import android.icu.text.Transliterator;

public class PinyinUtils {

    /**
     * Set on first use by the synchronized getter and reused after that.
     */
    private static Transliterator mTransliterator;

    private static synchronized Transliterator getTransliterator() {
        if (mTransliterator == null) {
            // The compound ID first romanizes Han characters and then folds accents to plain
            // ASCII, so the first character of a result can be tested against 128.
            mTransliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        return mTransliterator;
    }

    /**
     * 取汉字串的拼音首字母(大写),字母和数字原样保留(字母转大写),其余字符略去。
     * 例: "北京协和医院" -> "BJXHYY"
     */
    public static String getAlpha(String chines) {
        StringBuilder sb = new StringBuilder();
        // A null argument throws NullPointerException here.
        for (char c : chines.toCharArray()) {
            if (c < 128) {
                if (Character.isLetterOrDigit(c)) {
                    sb.append(Character.toUpperCase(c));
                }
                continue;
            }
            // Each non-ASCII char is transliterated on its own, and only the first character of
            // the trimmed result is kept.
            String latin = getTransliterator().transliterate(String.valueOf(c)).trim();
            // A character that transliterates to nothing, or to something that does not start with
            // an ASCII letter or digit, adds nothing.
            if (latin.length() > 0) {
                char first = latin.charAt(0);
                if (first < 128 && Character.isLetterOrDigit(first)) {
                    sb.append(Character.toUpperCase(first));
                }
            }
        }
        return sb.toString();
    }
}
