/*
 * Binds the text field and search button of Activity_kuaidi's layout into its fields and forwards
 * search-button clicks to its no-argument onClick; unbind clears both fields that bind set.
 */
package com.tellator.www.yyb.activity_askme;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tellator.www.yyb.R;

public class Activity_kuaidi$$ViewBinder<T extends Activity_kuaidi> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.et_text, "field 'mEtText'");
        target.mEtText = finder.castView(view, R.id.et_text, "field 'mEtText'");
        view = finder.findRequiredView(source, R.id.bt_search, "field 'mBtSearch' and method 'onClick'");
        target.mBtSearch = finder.castView(view, R.id.bt_search, "field 'mBtSearch'");
        // The listener is debounced, and the clicked view is not passed on because onClick takes
        // no arguments.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override public void unbind(T target) {
        target.mEtText = null;
        target.mBtSearch = null;
    }
}
