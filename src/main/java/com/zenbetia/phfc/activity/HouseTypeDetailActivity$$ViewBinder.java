/*
 * Binds HouseTypeDetailActivity's eight view fields from its layout and wires six clickable views
 * to the single onViewClicked method. Views that have a field (back icon, title, image and the
 * text rows) are looked up, cast and stored. The calculator, collect and two consult views get
 * only a click listener, so no field holds them. unbind nulls the eight fields and leaves every
 * listener in place.
 */
package com.zenbetia.phfc.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenbetia.phfc.R;

public class HouseTypeDetailActivity$$ViewBinder<T extends HouseTypeDetailActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method, so the error thrown for a missing view
    // says which binding needed it.
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_mid, "field 'tvMid'");
    target.tvMid = finder.castView(view, R.id.tv_mid, "field 'tvMid'");
    // The plan image is both a stored field and a click target; onViewClicked tells it apart from
    // the other views by its id.
    view = finder.findRequiredView(source, R.id.iv_houseType_img, "field 'img' and method 'onViewClicked'");
    target.img = finder.castView(view, R.id.iv_houseType_img, "field 'img'");
    // Each listener is debounced, so rapid repeat taps made before the main thread catches up
    // produce one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_houseType_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_houseType_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_houseType_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_houseType_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_houseType_huxing, "field 'tvHuxing'");
    target.tvHuxing = finder.castView(view, R.id.tv_houseType_huxing, "field 'tvHuxing'");
    view = finder.findRequiredView(source, R.id.tv_houseType_area, "field 'tvArea'");
    target.tvArea = finder.castView(view, R.id.tv_houseType_area, "field 'tvArea'");
    view = finder.findRequiredView(source, R.id.tv_houseType_jianjie, "field 'tvDescription'");
    target.tvDescription = finder.castView(view, R.id.tv_houseType_jianjie, "field 'tvDescription'");
    // These bindings only add a listener, but findRequiredView still requires the view to exist in
    // the layout even though no field keeps a reference to it.
    view = finder.findRequiredView(source, R.id.tv_cal, "method 'onViewClicked'");
    // Every listener here forwards to the same onViewClicked, which switches on the view id, so a
    // new clickable id needs a matching case there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_collect, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_consultNow, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_consultMobile, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.ivLeft = null;
    target.tvMid = null;
    target.img = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvHuxing = null;
    target.tvArea = null;
    target.tvDescription = null;
  }
}
