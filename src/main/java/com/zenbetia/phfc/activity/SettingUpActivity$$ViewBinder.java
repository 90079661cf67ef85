/*
 * Binds the settings screen's eight view fields by resource id and sends taps on four of them
 * (back icon, about-us text, clear-data row, check-update row) into the activity's single
 * onViewClicked handler. bind must run after the layout is inflated, because every lookup is
 * required. unbind drops the field references afterwards but leaves the click listeners on the
 * views.
 */
package com.zenbetia.phfc.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenbetia.phfc.R;
import com.zhy.autolayout.AutoLinearLayout;

public class SettingUpActivity$$ViewBinder<T extends com.zenbetia.phfc.activity.SettingUpActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required: if the id is absent from the source, the finder fails, and the
    // quoted description names the field and method in its error. The one view local is reused for
    // every lookup.
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'");
    // The debounced listener drops a second tap that arrives before the first is handled, so a
    // double tap cannot open two dialogs. The tapped view is passed on so onViewClicked can switch
    // on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvMid, tvClearData, tvVersionName and tvCheckUpdate are display-only and get no listener.
    view = finder.findRequiredView(source, R.id.tv_mid, "field 'tvMid'");
    target.tvMid = finder.castView(view, R.id.tv_mid, "field 'tvMid'");
    view = finder.findRequiredView(source, R.id.tv_clear_data, "field 'tvClearData'");
    target.tvClearData = finder.castView(view, R.id.tv_clear_data, "field 'tvClearData'");
    view = finder.findRequiredView(source, R.id.tv_aboutUs, "field 'tvAboutUs' and method 'onViewClicked'");
    target.tvAboutUs = finder.castView(view, R.id.tv_aboutUs, "field 'tvAboutUs'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_version_name, "field 'tvVersionName'");
    target.tvVersionName = finder.castView(view, R.id.tv_version_name, "field 'tvVersionName'");
    view = finder.findRequiredView(source, R.id.ll_clear_data, "field 'llClearData' and method 'onViewClicked'");
    target.llClearData = finder.castView(view, R.id.ll_clear_data, "field 'llClearData'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_check_update, "field 'tvCheckUpdate'");
    target.tvCheckUpdate = finder.castView(view, R.id.tv_check_update, "field 'tvCheckUpdate'");
    view = finder.findRequiredView(source, R.id.ll_check_update, "field 'llCheckUpdate' and method 'onViewClicked'");
    target.llCheckUpdate = finder.castView(view, R.id.ll_check_update, "field 'llCheckUpdate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared. No listener is removed, so a tap after unbind still reaches the
    // target.
    target.ivLeft = null;
    target.tvMid = null;
    target.tvClearData = null;
    target.tvAboutUs = null;
    target.tvVersionName = null;
    target.llClearData = null;
    target.tvCheckUpdate = null;
    target.llCheckUpdate = null;
  }
}
