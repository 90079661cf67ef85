/*
 * Wires the views of the new-house detail screen to the fields of the given activity, and routes
 * their clicks to its single onViewClicked handler. bind finds each view in the source by resource
 * id, casts it to the field's widget type and stores it on the target. Where a click is declared,
 * bind also attaches a debounced listener. unbind clears the stored fields. bind must run after
 * the layout is inflated and before any field is read, and unbind undoes only the field
 * assignments.
 */
package com.zenbetia.phfc.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.amap.api.maps2d.MapView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zenbetia.phfc.R;
import com.youth.banner.Banner;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * The binder is generic over the activity type, so one binder serves the activity and any
 * subclass. ButterKnife calls bind when the activity binds and unbind when it unbinds.
 */
public class NewHouseDetailActivity$$ViewBinder<T extends NewHouseDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup here is required. findRequiredView fails with an exception that carries the
   * description string if the id is not in the inflated layout. A layout edit that drops one of
   * these ids therefore breaks the screen at bind time, not later when the field is used.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This view is both a field and a click source, so it is looked up once, and the description
    // names both uses for the error message.
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    // castView checks the found view against the field's widget type. Changing a widget in the
    // layout without changing the field type fails here.
    target.ivLeft = finder.<ImageView>castView(view, R.id.iv_left, "field 'ivLeft'");
    // The listener holds the final target from bind's parameters. DebouncingOnClickListener
    // filters rapid repeat clicks before they reach doClick. Each of the eleven listeners passes
    // the clicked view on, so onViewClicked can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The local view is reused for every lookup. Each field assignment or listener must follow its
    // own lookup before view is overwritten.
    view = finder.findRequiredView(source, R.id.tv_mid, "field 'tvMid'");
    target.tvMid = finder.<TextView>castView(view, R.id.tv_mid, "field 'tvMid'");
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = finder.<ScrollView>castView(view, R.id.container, "field 'container'");
    view = finder.findRequiredView(source, R.id.banner_newHouse, "field 'banner'");
    target.banner = finder.<Banner>castView(view, R.id.banner_newHouse, "field 'banner'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.<TextView>castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.<TextView>castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_openTime, "field 'tvOpenTime'");
    target.tvOpenTime = finder.<TextView>castView(view, R.id.tv_openTime, "field 'tvOpenTime'");
    view = finder.findRequiredView(source, R.id.tv_houseAddress, "field 'tvHouseAddress'");
    target.tvHouseAddress = finder.<TextView>castView(view, R.id.tv_houseAddress, "field 'tvHouseAddress'");
    view = finder.findRequiredView(source, R.id.tv_wuye, "field 'tvWuye'");
    target.tvWuye = finder.<TextView>castView(view, R.id.tv_wuye, "field 'tvWuye'");
    view = finder.findRequiredView(source, R.id.ll_houseNews_content, "field 'llHouseNewsContent'");
    target.llHouseNewsContent = finder.<AutoLinearLayout>castView(view, R.id.ll_houseNews_content, "field 'llHouseNewsContent'");
    view = finder.findRequiredView(source, R.id.tv_houseNews, "field 'tvHouseNews'");
    target.tvHouseNews = finder.<TextView>castView(view, R.id.tv_houseNews, "field 'tvHouseNews'");
    view = finder.findRequiredView(source, R.id.ll_houseNews, "field 'llHouseNews'");
    target.llHouseNews = finder.<AutoLinearLayout>castView(view, R.id.ll_houseNews, "field 'llHouseNews'");
    view = finder.findRequiredView(source, R.id.tv_houseNews_title, "field 'tvNewsTitle'");
    target.tvNewsTitle = finder.<TextView>castView(view, R.id.tv_houseNews_title, "field 'tvNewsTitle'");
    view = finder.findRequiredView(source, R.id.tv_houseNews_description, "field 'tvNewsDec'");
    target.tvNewsDec = finder.<TextView>castView(view, R.id.tv_houseNews_description, "field 'tvNewsDec'");
    view = finder.findRequiredView(source, R.id.tv_houseNews_time, "field 'tvNewsTime'");
    target.tvNewsTime = finder.<TextView>castView(view, R.id.tv_houseNews_time, "field 'tvNewsTime'");
    view = finder.findRequiredView(source, R.id.tv_baoming, "field 'tvBaoming'");
    target.tvBaoming = finder.<TextView>castView(view, R.id.tv_baoming, "field 'tvBaoming'");
    view = finder.findRequiredView(source, R.id.tv_houseType, "field 'tvType'");
    target.tvType = finder.<TextView>castView(view, R.id.tv_houseType, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tv_emptyType, "field 'tvEmptyType'");
    target.tvEmptyType = finder.<TextView>castView(view, R.id.tv_emptyType, "field 'tvEmptyType'");
    // rvType is cast to XRecyclerView, the widget whose refresh and load-more switches the
    // activity sets in initViews.
    view = finder.findRequiredView(source, R.id.rv_type, "field 'rvType'");
    target.rvType = finder.<XRecyclerView>castView(view, R.id.rv_type, "field 'rvType'");
    // Like ivLeft, tvMoreType is both stored and clickable. The activity hides it when the server
    // reports three or fewer house types.
    view = finder.findRequiredView(source, R.id.tv_moreType, "field 'tvMoreType' and method 'onViewClicked'");
    target.tvMoreType = finder.<TextView>castView(view, R.id.tv_moreType, "field 'tvMoreType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_houseType, "field 'llHouseType'");
    target.llHouseType = finder.<AutoLinearLayout>castView(view, R.id.ll_houseType, "field 'llHouseType'");
    view = finder.findRequiredView(source, R.id.map_address, "field 'mapAddress'");
    target.mapAddress = finder.<MapView>castView(view, R.id.map_address, "field 'mapAddress'");
    view = finder.findRequiredView(source, R.id.tv_map_address, "field 'tvMapAddress'");
    target.tvMapAddress = finder.<TextView>castView(view, R.id.tv_map_address, "field 'tvMapAddress'");
    // From here on the views are only click sources. They are looked up but stored in no field, so
    // unbind has nothing to clear for them. Their ids match the @OnClick list on onViewClicked,
    // which is where the branching by id happens.
    view = finder.findRequiredView(source, R.id.tv_pic, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cal, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_more, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_discounts, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_notification, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_moreNews, "method 'onViewClicked'");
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

  /**
   * Nulls each of the 23 stored fields so the activity no longer holds its views. The click
   * listeners set in bind stay attached to the views, and the nine click-only views have no field
   * to clear.
   */
  @Override
  public void unbind(T target) {
    target.ivLeft = null;
    target.tvMid = null;
    target.container = null;
    target.banner = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvOpenTime = null;
    target.tvHouseAddress = null;
    target.tvWuye = null;
    target.llHouseNewsContent = null;
    target.tvHouseNews = null;
    target.llHouseNews = null;
    target.tvNewsTitle = null;
    target.tvNewsDec = null;
    target.tvNewsTime = null;
    target.tvBaoming = null;
    target.tvType = null;
    target.tvEmptyType = null;
    target.rvType = null;
    target.tvMoreType = null;
    target.llHouseType = null;
    target.mapAddress = null;
    target.tvMapAddress = null;
  }
}
