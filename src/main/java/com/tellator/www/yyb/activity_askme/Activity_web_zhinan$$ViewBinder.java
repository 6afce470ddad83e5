/*
 * Connects the progress bar, title view and WebView of an Activity_web_zhinan layout to the
 * activity's fields, with no click handlers. bind fails if any of the three ids is missing from
 * source, and unbind clears the same three fields.
 */
package com.tellator.www.yyb.activity_askme;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tellator.www.yyb.R;

public class Activity_web_zhinan$$ViewBinder<T extends Activity_web_zhinan> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // castView checks each found view against its field's type before assigning it.
        view = (View) finder.findRequiredView(source, R.id.progressBar1, "field 'mProgressBar1'");
        target.mProgressBar1 = finder.castView(view, R.id.progressBar1, "field 'mProgressBar1'");
        view = (View) finder.findRequiredView(source, R.id.tv_title_name, "field 'mTvTitleName'");
        target.mTvTitleName = finder.castView(view, R.id.tv_title_name, "field 'mTvTitleName'");
        view = (View) finder.findRequiredView(source, R.id.wb_web, "field 'mWbWeb'");
        target.mWbWeb = finder.castView(view, R.id.wb_web, "field 'mWbWeb'");
    }

    @Override
    public void unbind(T target) {
        target.mProgressBar1 = null;
        target.mTvTitleName = null;
        target.mWbWeb = null;
    }
}
