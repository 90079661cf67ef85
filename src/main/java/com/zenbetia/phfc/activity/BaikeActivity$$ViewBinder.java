/*
 * Binds BaikeActivity's six view fields by id from source and sends taps on the back image to
 * onViewClicked. unbind sets those same six fields back to null, so it must come after bind.
 */
package com.zenbetia.phfc.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zenbetia.phfc.R;
import com.zenbetia.phfc.widget.TagCloudView;

public class BaikeActivity$$ViewBinder<T extends com.zenbetia.phfc.activity.BaikeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'");
    // Only ivLeft gets a listener here; the menu list and the tag cloud get theirs in the
    // activity's initViews.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // Each required lookup fails with its description if the layout lacks the id. castView checks
    // that the found view fits the field's type.
    view = finder.findRequiredView(source, R.id.tv_mid, "field 'tvMid'");
    target.tvMid = finder.castView(view, R.id.tv_mid, "field 'tvMid'");
    view = finder.findRequiredView(source, R.id.lv_menu, "field 'lvMenu'");
    target.lvMenu = finder.castView(view, R.id.lv_menu, "field 'lvMenu'");
    view = finder.findRequiredView(source, R.id.tag_baike, "field 'tagBaike'");
    target.tagBaike = finder.castView(view, R.id.tag_baike, "field 'tagBaike'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
    target.tvEmpty = finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
    view = finder.findRequiredView(source, R.id.rv_baike, "field 'rvBaike'");
    target.rvBaike = finder.castView(view, R.id.rv_baike, "field 'rvBaike'");
  }

  @Override
  public void unbind(T target) {
    target.ivLeft = null;
    target.tvMid = null;
    target.lvMenu = null;
    target.tagBaike = null;
    target.tvEmpty = null;
    target.rvBaike = null;
  }
}
