/*
 * Connects HouseDetailActivity's annotated view fields to its inflated layout. bind looks up each
 * id in source through the Finder, casts the view into the matching field and attaches the one
 * click handler. unbind clears the same twenty fields. bind must run after the layout is in place,
 * because every lookup is required and fails when its id is absent; unbind follows once the views
 * are no longer used, so the activity stops holding them.
 */
package com.zenbetia.phfc.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenbetia.phfc.R;

/**
 * The type parameter lets this binder serve HouseDetailActivity or any subclass, writing the
 * package-private fields directly.
 */
public class HouseDetailActivity$$ViewBinder<T extends HouseDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for every lookup; it only matters for iv_left2, whose listener is attached to
    // the found view rather than to the cast field.
    View view;
    // The quoted description names the field, so a missing view reports which binding failed.
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft'");
    target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'");
    view = finder.findRequiredView(source, R.id.tv_mid, "field 'tvMid'");
    target.tvMid = finder.castView(view, R.id.tv_mid, "field 'tvMid'");
    // The description mentions both the field and onViewClicked because this single lookup serves
    // both bindings.
    view = finder.findRequiredView(source, R.id.iv_left2, "field 'ivLeft2' and method 'onViewClicked'");
    target.ivLeft2 = finder.castView(view, R.id.iv_left2, "field 'ivLeft2'");
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled. The clicked view is ignored because onViewClicked takes no argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_mid2, "field 'tvMid2'");
    target.tvMid2 = finder.castView(view, R.id.tv_mid2, "field 'tvMid2'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_houseAddress, "field 'tvHouseAddress'");
    target.tvHouseAddress = finder.castView(view, R.id.tv_houseAddress, "field 'tvHouseAddress'");
    view = finder.findRequiredView(source, R.id.tv_wuye, "field 'tvWuye'");
    target.tvWuye = finder.castView(view, R.id.tv_wuye, "field 'tvWuye'");
    view = finder.findRequiredView(source, R.id.tv_wuye_price, "field 'tvWuyePrice'");
    target.tvWuyePrice = finder.castView(view, R.id.tv_wuye_price, "field 'tvWuyePrice'");
    view = finder.findRequiredView(source, R.id.tv_area, "field 'tvArea'");
    target.tvArea = finder.castView(view, R.id.tv_area, "field 'tvArea'");
    view = finder.findRequiredView(source, R.id.tv_area_school, "field 'tvAreaSchool'");
    target.tvAreaSchool = finder.castView(view, R.id.tv_area_school, "field 'tvAreaSchool'");
    view = finder.findRequiredView(source, R.id.tv_rongji, "field 'tvRongji'");
    target.tvRongji = finder.castView(view, R.id.tv_rongji, "field 'tvRongji'");
    view = finder.findRequiredView(source, R.id.tv_houseCount, "field 'tvHouseCount'");
    target.tvHouseCount = finder.castView(view, R.id.tv_houseCount, "field 'tvHouseCount'");
    view = finder.findRequiredView(source, R.id.tv_lvhua, "field 'tvLvhua'");
    target.tvLvhua = finder.castView(view, R.id.tv_lvhua, "field 'tvLvhua'");
    view = finder.findRequiredView(source, R.id.tv_zdmianji, "field 'tvZdmianji'");
    target.tvZdmianji = finder.castView(view, R.id.tv_zdmianji, "field 'tvZdmianji'");
    view = finder.findRequiredView(source, R.id.tv_jzmianji, "field 'tvJzmianji'");
    target.tvJzmianji = finder.castView(view, R.id.tv_jzmianji, "field 'tvJzmianji'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
    target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
    view = finder.findRequiredView(source, R.id.tv_openTime, "field 'tvOpenTime'");
    target.tvOpenTime = finder.castView(view, R.id.tv_openTime, "field 'tvOpenTime'");
    // The id tv_jiaofangTime feeds the field tvJiaofang; the two names differ, so renaming either
    // side means updating this pair.
    view = finder.findRequiredView(source, R.id.tv_jiaofangTime, "field 'tvJiaofang'");
    target.tvJiaofang = finder.castView(view, R.id.tv_jiaofangTime, "field 'tvJiaofang'");
    view = finder.findRequiredView(source, R.id.tv_sellAddress, "field 'tvSellAddress'");
    target.tvSellAddress = finder.castView(view, R.id.tv_sellAddress, "field 'tvSellAddress'");
  }

  /**
   * Sets to null each field that bind assigned, in the same order; the click listener stays on the
   * view itself.
   */
  @Override
  public void unbind(T target) {
    target.ivLeft = null;
    target.tvMid = null;
    target.ivLeft2 = null;
    target.tvMid2 = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvHouseAddress = null;
    target.tvWuye = null;
    target.tvWuyePrice = null;
    target.tvArea = null;
    target.tvAreaSchool = null;
    target.tvRongji = null;
    target.tvHouseCount = null;
    target.tvLvhua = null;
    target.tvZdmianji = null;
    target.tvJzmianji = null;
    target.tvState = null;
    target.tvOpenTime = null;
    target.tvJiaofang = null;
    target.tvSellAddress = null;
  }
}
