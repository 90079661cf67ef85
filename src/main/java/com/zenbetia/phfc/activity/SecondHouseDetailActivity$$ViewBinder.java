/*
 * Connects the detail screen's fields to the views of its inflated layout and sends the clicks of
 * four views into one handler. bind looks up each id in the source through the Finder, casts the
 * view to the field's declared type and assigns it on the target. unbind later sets the same
 * fields back to null. Every field stays null until bind has run, so the screen has to be bound
 * before any field is read. Three of the four click sources have no field and are looked up only
 * to attach a listener.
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
import com.zenbetia.phfc.widget.CircleImageView;
import com.youth.banner.Banner;
import com.zhy.autolayout.AutoLinearLayout;

import pl.droidsonroids.gif.GifImageView;

/**
 * Generic over T so a subclass of the screen can be bound by the same code. Every field it writes
 * is assigned directly from this class, so those fields must stay visible to this package.
 */
public class SecondHouseDetailActivity$$ViewBinder<T extends SecondHouseDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, which fails with the given description when the id is
   * absent from the layout. Renaming or removing a view therefore means updating the activity's
   * annotations and these calls together. finder and target are final so the anonymous listeners
   * below can capture them.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // iv_left is looked up once and serves both as the ivLeft field and as a click source, so the
    // description names both uses for the failure message.
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'");
    // The debouncing listener drops a click that lands before an earlier one has been dispatched,
    // so a quick double tap on back reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the tapped view itself, so onViewClicked tells the sources apart
        // only by the view's id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_mid, "field 'tvMid'");
    // castView's return type is inferred from the field it is assigned to. Changing a field's type
    // in the activity changes the cast made here, and a layout view of another type fails at this
    // point.
    target.tvMid = finder.castView(view, R.id.tv_mid, "field 'tvMid'");
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = finder.castView(view, R.id.container, "field 'container'");
    view = finder.findRequiredView(source, R.id.banner_secondHouse, "field 'banner'");
    // The layout id banner_secondHouse differs from the field name banner, so the layout and the
    // field have to be matched by id, not by name.
    target.banner = finder.castView(view, R.id.banner_secondHouse, "field 'banner'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_price_per, "field 'tvPricePer'");
    target.tvPricePer = finder.castView(view, R.id.tv_price_per, "field 'tvPricePer'");
    view = finder.findRequiredView(source, R.id.tv_house_type, "field 'tvHouseType'");
    target.tvHouseType = finder.castView(view, R.id.tv_house_type, "field 'tvHouseType'");
    view = finder.findRequiredView(source, R.id.tv_building_area, "field 'tvBuildingArea'");
    target.tvBuildingArea = finder.castView(view, R.id.tv_building_area, "field 'tvBuildingArea'");
    view = finder.findRequiredView(source, R.id.tv_description, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, R.id.tv_description, "field 'tvDesc'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_village_name, "field 'tvVillage'");
    target.tvVillage = finder.castView(view, R.id.tv_village_name, "field 'tvVillage'");
    view = finder.findRequiredView(source, R.id.tv_house_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_house_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tv_mobile, "field 'tvMobile'");
    target.tvMobile = finder.castView(view, R.id.tv_mobile, "field 'tvMobile'");
    view = finder.findRequiredView(source, R.id.tv_floor, "field 'tvFloor'");
    target.tvFloor = finder.castView(view, R.id.tv_floor, "field 'tvFloor'");
    view = finder.findRequiredView(source, R.id.tv_building_type, "field 'tvBuildingType'");
    target.tvBuildingType = finder.castView(view, R.id.tv_building_type, "field 'tvBuildingType'");
    view = finder.findRequiredView(source, R.id.tv_direction, "field 'tvDirection'");
    target.tvDirection = finder.castView(view, R.id.tv_direction, "field 'tvDirection'");
    view = finder.findRequiredView(source, R.id.tv_fixtrue, "field 'tvFixtrue'");
    target.tvFixtrue = finder.castView(view, R.id.tv_fixtrue, "field 'tvFixtrue'");
    view = finder.findRequiredView(source, R.id.map_address, "field 'mapAddress'");
    // Binding only assigns the map view. Its own onCreate is called later from initViews, which
    // reads this field and so depends on bind having filled it.
    target.mapAddress = finder.castView(view, R.id.map_address, "field 'mapAddress'");
    view = finder.findRequiredView(source, R.id.tv_map_address, "field 'tvMapAddress'");
    target.tvMapAddress = finder.castView(view, R.id.tv_map_address, "field 'tvMapAddress'");
    view = finder.findRequiredView(source, R.id.rv, "field 'mRv'");
    target.mRv = finder.castView(view, R.id.rv, "field 'mRv'");
    view = finder.findRequiredView(source, R.id.ll_broker_content, "field 'llBrokerContent'");
    target.llBrokerContent = finder.castView(view, R.id.ll_broker_content, "field 'llBrokerContent'");
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHeadBroker'");
    target.ivHeadBroker = finder.castView(view, R.id.iv_head, "field 'ivHeadBroker'");
    view = finder.findRequiredView(source, R.id.tv_brokername, "field 'tvBrokerName'");
    target.tvBrokerName = finder.castView(view, R.id.tv_brokername, "field 'tvBrokerName'");
    view = finder.findRequiredView(source, R.id.tv_company_name, "field 'tvCompanyName'");
    target.tvCompanyName = finder.castView(view, R.id.tv_company_name, "field 'tvCompanyName'");
    view = finder.findRequiredView(source, R.id.iv_gif, "field 'ivGif'");
    target.ivGif = finder.castView(view, R.id.iv_gif, "field 'ivGif'");
    view = finder.findRequiredView(source, R.id.tv_store, "field 'tvStore'");
    target.tvStore = finder.castView(view, R.id.tv_store, "field 'tvStore'");
    view = finder.findRequiredView(source, R.id.ll_user_content, "field 'llUserContent'");
    target.llUserContent = finder.castView(view, R.id.ll_user_content, "field 'llUserContent'");
    view = finder.findRequiredView(source, R.id.iv_head_user, "field 'ivHeadUser'");
    target.ivHeadUser = finder.castView(view, R.id.iv_head_user, "field 'ivHeadUser'");
    view = finder.findRequiredView(source, R.id.tv_username, "field 'tvUsername'");
    target.tvUsername = finder.castView(view, R.id.tv_username, "field 'tvUsername'");
    view = finder.findRequiredView(source, R.id.tv_contact, "field 'tvContact'");
    target.tvContact = finder.castView(view, R.id.tv_contact, "field 'tvContact'");
    // tv_cal, tv_collect and tv_consultMobile have no field in the activity, so they get only a
    // listener here and nothing in unbind.
    view = finder.findRequiredView(source, R.id.tv_cal, "method 'onViewClicked'");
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
    view = finder.findRequiredView(source, R.id.tv_consultMobile, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears exactly the fields set in bind, in the same order, so none of the bound fields
   * references a view afterwards. Listeners attached in bind stay on their views, and their
   * anonymous classes keep their reference to target.
   */
  @Override public void unbind(T target) {
    target.ivLeft = null;
    target.tvMid = null;
    target.container = null;
    target.banner = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvPricePer = null;
    target.tvHouseType = null;
    target.tvBuildingArea = null;
    target.tvDesc = null;
    target.tvTime = null;
    target.tvVillage = null;
    target.tvAddress = null;
    target.tvMobile = null;
    target.tvFloor = null;
    target.tvBuildingType = null;
    target.tvDirection = null;
    target.tvFixtrue = null;
    target.mapAddress = null;
    target.tvMapAddress = null;
    target.mRv = null;
    target.llBrokerContent = null;
    target.ivHeadBroker = null;
    target.tvBrokerName = null;
    target.tvCompanyName = null;
    target.ivGif = null;
    target.tvStore = null;
    target.llUserContent = null;
    target.ivHeadUser = null;
    target.tvUsername = null;
    // Adding a bound field to the activity needs a matching null assignment here as well as a
    // lookup in bind.
    target.tvContact = null;
  }
}
