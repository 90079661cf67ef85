/*
 * Binds the main screen's pager and tab bar into the activity's fields by resource id, and clears
 * those fields when unbinding.
 */
package com.zenbetia.phfc.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.zenbetia.phfc.R;

/**
 * Finds and injects {@linkplain butterknife.Bind @Bind} views.
 */
public class MainActivity$$ViewBinder<T extends com.zenbetia.phfc.activity.MainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up with findRequiredView, which reports the quoted field name if the id is
   * missing, then cast to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_viewPager, "field 'mainViewPager'");
    target.mainViewPager = finder.castView(view, R.id.main_viewPager, "field 'mainViewPager'");
    view = finder.findRequiredView(source, R.id.main_tab, "field 'mainTab'");
    target.mainTab = finder.castView(view, R.id.main_tab, "field 'mainTab'");
  }

  @Override public void unbind(T target) {
    target.mainViewPager = null;
    target.mainTab = null;
  }
}
