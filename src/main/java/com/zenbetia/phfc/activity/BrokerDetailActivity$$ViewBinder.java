/*
 * Binds the views of a BrokerDetailActivity layout to its fields, and unbinds them again. bind
 * looks up each id in source through the finder, casts the view to the field's declared type and
 * stores it on target. For the back icon and the two "more" links it also installs a click
 * listener that forwards to target.onViewClicked. unbind nulls all 19 fields that bind set, so the
 * fields are usable only between the two calls.
 */
package com.zenbetia.phfc.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenbetia.phfc.R;

/**
 * The type parameter lets one binder serve BrokerDetailActivity or any subclass of it, since only
 * fields declared there are touched.
 */
public class BrokerDetailActivity$$ViewBinder<T extends com.zenbetia.phfc.activity.BrokerDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for every lookup, so each setOnClickListener call must come straight after
    // the findRequiredView for its own widget; moving one would attach the listener to whichever
    // view was found last.
    View view;
    // findRequiredView throws with the quoted description when the id is absent from source, so a
    // layout missing any of these ids fails at bind time rather than later with a null field.
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    // castView fails with the field description if the found view is not the field's type, e.g. if
    // iv_broker_level were not a GifImageView.
    target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'");
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a fast double tap produces one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_mid, "field 'tvMid'");
    target.tvMid = finder.castView(view, R.id.tv_mid, "field 'tvMid'");
    view = finder.findRequiredView(source, R.id.iv_top, "field 'ivTop'");
    target.ivTop = finder.castView(view, R.id.iv_top, "field 'ivTop'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.iv_verify1, "field 'ivVerify1'");
    target.ivVerify1 = finder.castView(view, R.id.iv_verify1, "field 'ivVerify1'");
    view = finder.findRequiredView(source, R.id.iv_verify2, "field 'ivVerify2'");
    target.ivVerify2 = finder.castView(view, R.id.iv_verify2, "field 'ivVerify2'");
    view = finder.findRequiredView(source, R.id.iv_broker_level, "field 'ivBrokerLevel'");
    target.ivBrokerLevel = finder.castView(view, R.id.iv_broker_level, "field 'ivBrokerLevel'");
    view = finder.findRequiredView(source, R.id.tv_regdate, "field 'tvRegdate'");
    target.tvRegdate = finder.castView(view, R.id.tv_regdate, "field 'tvRegdate'");
    view = finder.findRequiredView(source, R.id.tv_lastdate, "field 'tvLastDate'");
    target.tvLastDate = finder.castView(view, R.id.tv_lastdate, "field 'tvLastDate'");
    view = finder.findRequiredView(source, R.id.tv_mobile, "field 'tvMobile'");
    target.tvMobile = finder.castView(view, R.id.tv_mobile, "field 'tvMobile'");
    view = finder.findRequiredView(source, R.id.tv_company, "field 'tvCompany'");
    target.tvCompany = finder.castView(view, R.id.tv_company, "field 'tvCompany'");
    view = finder.findRequiredView(source, R.id.tv_servicearea, "field 'tvServicearea'");
    target.tvServicearea = finder.castView(view, R.id.tv_servicearea, "field 'tvServicearea'");
    // The id tv_houseType backs the field tvSecondHouse, so search by id rather than by field name
    // when editing the layout.
    view = finder.findRequiredView(source, R.id.tv_houseType, "field 'tvSecondHouse'");
    target.tvSecondHouse = finder.castView(view, R.id.tv_houseType, "field 'tvSecondHouse'");
    view = finder.findRequiredView(source, R.id.tv_more, "field 'tvMoreSecond' and method 'onViewClicked'");
    target.tvMoreSecond = finder.castView(view, R.id.tv_more, "field 'tvMoreSecond'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvSecondEmpty'");
    target.tvSecondEmpty = finder.castView(view, R.id.tv_empty, "field 'tvSecondEmpty'");
    // The plain id rv feeds mRvSecond, while the other list uses rv_rent below.
    view = finder.findRequiredView(source, R.id.rv, "field 'mRvSecond'");
    target.mRvSecond = finder.castView(view, R.id.rv, "field 'mRvSecond'");
    view = finder.findRequiredView(source, R.id.tv_more_rent, "field 'tvMoreRent' and method 'onViewClicked'");
    target.tvMoreRent = finder.castView(view, R.id.tv_more_rent, "field 'tvMoreRent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_empty_rent, "field 'tvRentEmpty'");
    target.tvRentEmpty = finder.castView(view, R.id.tv_empty_rent, "field 'tvRentEmpty'");
    view = finder.findRequiredView(source, R.id.rv_rent, "field 'mRvRent'");
    target.mRvRent = finder.castView(view, R.id.rv_rent, "field 'mRvRent'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here; the click listeners set in bind stay attached to their
    // views.
    target.ivLeft = null;
    target.tvMid = null;
    target.ivTop = null;
    target.tvName = null;
    target.ivVerify1 = null;
    target.ivVerify2 = null;
    target.ivBrokerLevel = null;
    target.tvRegdate = null;
    target.tvLastDate = null;
    target.tvMobile = null;
    target.tvCompany = null;
    target.tvServicearea = null;
    target.tvSecondHouse = null;
    target.tvMoreSecond = null;
    target.tvSecondEmpty = null;
    target.mRvSecond = null;
    target.tvMoreRent = null;
    target.tvRentEmpty = null;
    target.mRvRent = null;
  }
}
