/*
 * Wires the order-data menu screen to its layout. bind stores seven views in the activity's
 * fields. The two back views and the three category buttons get click listeners, and all of them
 * call the activity's onClick. The title and name text views get fields only, with no listener.
 * unbind clears the seven fields.
 */
package com.tellator.www.yyb.activity_askme;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tellator.www.yyb.R;

public class Activity_all_saleroom$$ViewBinder<T extends Activity_all_saleroom> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both lookup calls carry the field or method name in their description, so a missing id or a
    // wrong view type in the layout fails at bind time and names what could not be bound.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'onClick'");
    target.mTvBack = (TextView) finder.castView(view, R.id.tv_back, "field 'mTvBack'");
    // DebouncingOnClickListener filters clicks that arrive before the previous one has been
    // handled, then forwards the view to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_back_text, "field 'mTvBackText' and method 'onClick'");
    target.mTvBackText = (TextView) finder.castView(view, R.id.tv_back_text, "field 'mTvBackText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_titlename, "field 'mTvTitlename'");
    target.mTvTitlename = (TextView) finder.castView(view, R.id.tv_titlename, "field 'mTvTitlename'");
    view = finder.findRequiredView(source, R.id.p_name, "field 'mPName'");
    target.mPName = (TextView) finder.castView(view, R.id.p_name, "field 'mPName'");
    // The three buttons are cast to Button, so the layout must declare them as Button or a
    // subclass of it.
    view = finder.findRequiredView(source, R.id.person, "field 'mPerson' and method 'onClick'");
    target.mPerson = (Button) finder.castView(view, R.id.person, "field 'mPerson'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.subsidiary, "field 'mSubsidiary' and method 'onClick'");
    target.mSubsidiary = (Button) finder.castView(view, R.id.subsidiary, "field 'mSubsidiary'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.centre, "field 'mCentre' and method 'onClick'");
    target.mCentre = (Button) finder.castView(view, R.id.centre, "field 'mCentre'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Listeners set in bind stay on the views; only the activity's references are cleared.
   */
  @Override public void unbind(T target) {
    target.mTvBack = null;
    target.mTvBackText = null;
    target.mTvTitlename = null;
    target.mPName = null;
    target.mPerson = null;
    target.mSubsidiary = null;
    target.mCentre = null;
  }
}
