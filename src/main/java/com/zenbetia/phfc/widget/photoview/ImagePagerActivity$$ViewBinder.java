/*
 * Wires an ImagePagerActivity to its layout. bind looks up each view by id, casts it into the
 * activity's field, and attaches click listeners that call save and onViewClicked. unbind clears
 * those fields. bind must run after the layout is set, since a missing id fails the lookup.
 */
package com.zenbetia.phfc.widget.photoview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenbetia.phfc.R;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * Binds the views of ImagePagerActivity by id and connects the save and back clicks.
 */
public class ImagePagerActivity$$ViewBinder<T extends ImagePagerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the source; the quoted text names the field
    // in that error.
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar_title, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft'");
    target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'");
    view = finder.findRequiredView(source, R.id.tv_mid, "field 'tvMid'");
    target.tvMid = finder.castView(view, R.id.tv_mid, "field 'tvMid'");
    view = finder.findRequiredView(source, R.id.pager, "field 'mPager'");
    target.mPager = finder.castView(view, R.id.pager, "field 'mPager'");
    view = finder.findRequiredView(source, R.id.tv_indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.tv_indicator, "field 'indicator'");
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'save'");
    target.tvSave = finder.castView(view, R.id.tv_save, "field 'tvSave'");
    // The debouncing listener drops a second tap that arrives before the first one is handled, so
    // a fast double tap does not start two downloads.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.save();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_huxing, "field 'tvHuxing'");
    target.tvHuxing = finder.castView(view, R.id.tv_huxing, "field 'tvHuxing'");
    view = finder.findRequiredView(source, R.id.tv_xiaoguo, "field 'tvXiaoguo'");
    target.tvXiaoguo = finder.castView(view, R.id.tv_xiaoguo, "field 'tvXiaoguo'");
    view = finder.findRequiredView(source, R.id.tv_shijing, "field 'tvShijing'");
    target.tvShijing = finder.castView(view, R.id.tv_shijing, "field 'tvShijing'");
    // The back view is not kept in a field; it only needs its click handler.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked();
        }
      });
  }

  /**
   * Only the fields are cleared; both click listeners stay on their views and still capture the
   * target.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.ivLeft = null;
    target.tvMid = null;
    target.mPager = null;
    target.indicator = null;
    target.tvSave = null;
    target.tvHuxing = null;
    target.tvXiaoguo = null;
    target.tvShijing = null;
  }
}
