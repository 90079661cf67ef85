/*
 * Binds DataCenterActivity's back icon, title, segment tab bar and view pager into its fields. The
 * back icon is stored in ivLeft and also gets a debounced click listener. That listener calls the
 * no-argument onViewClicked, so the clicked view is not passed on. unbind clears all four fields;
 * the listener stays on the view.
 */
package com.zenbetia.phfc.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.flyco.tablayout.SegmentTabLayout;
import com.zenbetia.phfc.R;

public class DataCenterActivity$$ViewBinder<T extends DataCenterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_mid, "field 'tvMid'");
    target.tvMid = finder.castView(view, R.id.tv_mid, "field 'tvMid'");
    // The lookups need the ids tab_dataCenter and vp_dataCenter in the layout; if either id is
    // renamed there, the required lookup fails when bind runs.
    view = finder.findRequiredView(source, R.id.tab_dataCenter, "field 'segmentTabLayout'");
    target.segmentTabLayout = finder.castView(view, R.id.tab_dataCenter, "field 'segmentTabLayout'");
    view = finder.findRequiredView(source, R.id.vp_dataCenter, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.vp_dataCenter, "field 'viewPager'");
  }

  @Override public void unbind(T target) {
    target.ivLeft = null;
    target.tvMid = null;
    target.segmentTabLayout = null;
    target.viewPager = null;
  }
}
