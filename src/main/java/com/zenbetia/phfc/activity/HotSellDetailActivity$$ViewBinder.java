/*
 * Connects the detail screen's layout to its activity: bind looks up each view the activity needs
 * by resource id, stores it in the matching field, and attaches click handlers, while unbind
 * clears those fields again. Every clickable view, with or without a field, gets its own
 * debouncing listener that forwards to the one shared handler, onViewClicked, which tells the
 * views apart by their id. bind must run after the layout has been set and before the activity
 * touches any bound field. The fields are package-visible, so the binder writes them directly.
 */
package com.zenbetia.phfc.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenbetia.phfc.R;

public class HotSellDetailActivity$$ViewBinder<T extends HotSellDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Reuses one local for each lookup in turn. findRequiredView fails at once if the layout lacks
   * an id, and the quoted description names the field or method that needed it, so a layout change
   * that drops an id shows up on the first bind rather than as a later null.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This view is both kept as a field and wired to the click handler, so a single lookup serves
    // both.
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    // castView casts to the declared field type, here an image view. If the layout declares a
    // different view class under this id, the cast fails here with the field name in the message.
    target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'");
    // The debouncing listener collapses rapid repeat taps into one call. That matters because the
    // handler starts screens and opens dialogs, and a double tap would otherwise do this twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here down to the listing type layout, the views are display-only and get no listener.
    view = finder.findRequiredView(source, R.id.tv_mid, "field 'tvMid'");
    target.tvMid = finder.castView(view, R.id.tv_mid, "field 'tvMid'");
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = finder.castView(view, R.id.container, "field 'container'");
    view = finder.findRequiredView(source, R.id.banner_hotSell, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner_hotSell, "field 'banner'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_openTime, "field 'tvOpenTime'");
    target.tvOpenTime = finder.castView(view, R.id.tv_openTime, "field 'tvOpenTime'");
    view = finder.findRequiredView(source, R.id.tv_houseAddress, "field 'tvHouseAddress'");
    target.tvHouseAddress = finder.castView(view, R.id.tv_houseAddress, "field 'tvHouseAddress'");
    view = finder.findRequiredView(source, R.id.tv_wuye, "field 'tvWuye'");
    target.tvWuye = finder.castView(view, R.id.tv_wuye, "field 'tvWuye'");
    view = finder.findRequiredView(source, R.id.tv_description, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, R.id.tv_description, "field 'tvDesc'");
    view = finder.findRequiredView(source, R.id.ll_houseNews, "field 'llHouseNews'");
    target.llHouseNews = finder.castView(view, R.id.ll_houseNews, "field 'llHouseNews'");
    view = finder.findRequiredView(source, R.id.tv_houseNews, "field 'tvHouseNews'");
    target.tvHouseNews = finder.castView(view, R.id.tv_houseNews, "field 'tvHouseNews'");
    view = finder.findRequiredView(source, R.id.tv_houseNews_title, "field 'tvNewsTitle'");
    target.tvNewsTitle = finder.castView(view, R.id.tv_houseNews_title, "field 'tvNewsTitle'");
    view = finder.findRequiredView(source, R.id.tv_houseNews_description, "field 'tvNewsDec'");
    target.tvNewsDec = finder.castView(view, R.id.tv_houseNews_description, "field 'tvNewsDec'");
    view = finder.findRequiredView(source, R.id.tv_houseNews_time, "field 'tvNewsTime'");
    target.tvNewsTime = finder.castView(view, R.id.tv_houseNews_time, "field 'tvNewsTime'");
    view = finder.findRequiredView(source, R.id.tv_baoming_count, "field 'tvBaomingcount'");
    target.tvBaomingcount = finder.castView(view, R.id.tv_baoming_count, "field 'tvBaomingcount'");
    view = finder.findRequiredView(source, R.id.tv_noActivity, "field 'tvNoActivity'");
    target.tvNoActivity = finder.castView(view, R.id.tv_noActivity, "field 'tvNoActivity'");
    view = finder.findRequiredView(source, R.id.ll_activity, "field 'llActivity'");
    target.llActivity = finder.castView(view, R.id.ll_activity, "field 'llActivity'");
    // Like the back arrow, the activity image is both a field and a click target, so it gets the
    // same listener right after its cast.
    view = finder.findRequiredView(source, R.id.iv_activity, "field 'ivActivity' and method 'onViewClicked'");
    target.ivActivity = finder.castView(view, R.id.iv_activity, "field 'ivActivity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.map_address, "field 'mapAddress'");
    target.mapAddress = finder.castView(view, R.id.map_address, "field 'mapAddress'");
    view = finder.findRequiredView(source, R.id.tv_map_address, "field 'tvMapAddress'");
    target.tvMapAddress = finder.castView(view, R.id.tv_map_address, "field 'tvMapAddress'");
    view = finder.findRequiredView(source, R.id.tv_houseType, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_houseType, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tv_emptyType, "field 'tvEmptyType'");
    target.tvEmptyType = finder.castView(view, R.id.tv_emptyType, "field 'tvEmptyType'");
    view = finder.findRequiredView(source, R.id.rv_type, "field 'rvType'");
    target.rvType = finder.castView(view, R.id.rv_type, "field 'rvType'");
    // The button for more listing types is bound so the activity can hide it when three or fewer
    // types exist, and it is also clickable.
    view = finder.findRequiredView(source, R.id.tv_moreType, "field 'tvMoreType' and method 'onViewClicked'");
    target.tvMoreType = finder.castView(view, R.id.tv_moreType, "field 'tvMoreType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_houseType, "field 'llHouseType'");
    target.llHouseType = finder.castView(view, R.id.ll_houseType, "field 'llHouseType'");
    // From here to the end of bind, the views have no field, only a click listener. They exist in
    // the binder purely so that onViewClicked receives their clicks, and the activity never reads
    // them directly.
    view = finder.findRequiredView(source, R.id.tv_pic, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cal, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_more, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_discounts, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_notification, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_moreNews, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_baoming, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_moreActivity, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The collect view is wired like the others, but onViewClicked has no case for its id, so its
    // clicks reach the default branch and do nothing.
    view = finder.findRequiredView(source, R.id.tv_collect, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_consultNow, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_consultMobile, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the fields are cleared. The listeners set in bind stay on their views, but once the views
   * are released they cannot be reached anyway.
   */
  @Override public void unbind(T target) {
    // Nulling each field lets the activity's views be collected after teardown. Any code that runs
    // after unbind and reads these fields will see null.
    target.ivLeft = null;
    target.tvMid = null;
    target.container = null;
    target.banner = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvOpenTime = null;
    target.tvHouseAddress = null;
    target.tvWuye = null;
    target.tvDesc = null;
    target.llHouseNews = null;
    target.tvHouseNews = null;
    target.tvNewsTitle = null;
    target.tvNewsDec = null;
    target.tvNewsTime = null;
    target.tvBaomingcount = null;
    target.tvNoActivity = null;
    target.llActivity = null;
    target.ivActivity = null;
    target.mapAddress = null;
    target.tvMapAddress = null;
    target.tvType = null;
    target.tvEmptyType = null;
    target.rvType = null;
    target.tvMoreType = null;
    target.llHouseType = null;
  }
}
