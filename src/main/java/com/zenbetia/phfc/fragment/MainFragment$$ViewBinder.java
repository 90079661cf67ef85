/*
 * Copies the views of the main fragment's layout into the fragment's fields, wires the search
 * text's click handler, and later clears those fields again. bind runs one lookup per field in
 * turn, casting each found view to the field's type, and attaches the single click handler. unbind
 * sets the same fifteen fields back to null. bind must run before the fragment touches any of
 * these fields, and after unbind every field is null, so both methods must list the same fields.
 */
package com.zenbetia.phfc.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zenbetia.phfc.R;
import com.zenbetia.phfc.widget.RLScrollView;
import com.youth.banner.Banner;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * Generic over the fragment type, so the same binder serves MainFragment and any subclass of it.
 * It assigns the fields directly, so they cannot be private.
 */
public class MainFragment$$ViewBinder<T extends com.zenbetia.phfc.fragment.MainFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One reused local holds each found view until it is cast and stored.
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is missing from the
    // layout. castView fails the same way when the view is not of the field's type. The quoted
    // text is used only in those messages.
    view = finder.findRequiredView(source, R.id.ll_search, "field 'llSearch'");
    target.llSearch = (LinearLayout) finder.castView(view, R.id.ll_search, "field 'llSearch'");
    // This one view serves two bindings, the field and the click method, which is why the message
    // names both.
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = (TextView) finder.castView(view, R.id.tv_search, "field 'tvSearch'");
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled, so a fast double tap opens the search screen only once. The view is passed on so
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.sv_main, "field 'sv'");
    target.sv = (RLScrollView) finder.castView(view, R.id.sv_main, "field 'sv'");
    view = finder.findRequiredView(source, R.id.banner_top, "field 'bannerTop'");
    target.bannerTop = (Banner) finder.castView(view, R.id.banner_top, "field 'bannerTop'");
    view = finder.findRequiredView(source, R.id.flipper, "field 'flipper'");
    target.flipper = (ViewFlipper) finder.castView(view, R.id.flipper, "field 'flipper'");
    view = finder.findRequiredView(source, R.id.vp_mian_grid, "field 'viewPager'");
    target.viewPager = (ViewPager) finder.castView(view, R.id.vp_mian_grid, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.ll_points, "field 'll_points'");
    target.ll_points = (AutoLinearLayout) finder.castView(view, R.id.ll_points, "field 'll_points'");
    view = finder.findRequiredView(source, R.id.rv_recycler, "field 'mRvHotSell'");
    target.mRvHotSell = (XRecyclerView) finder.castView(view, R.id.rv_recycler, "field 'mRvHotSell'");
    view = finder.findRequiredView(source, R.id.tv_more, "field 'tvHotSellMore'");
    target.tvHotSellMore = (TextView) finder.castView(view, R.id.tv_more, "field 'tvHotSellMore'");
    view = finder.findRequiredView(source, R.id.rv_newHouse, "field 'mRvNewHouse'");
    target.mRvNewHouse = (XRecyclerView) finder.castView(view, R.id.rv_newHouse, "field 'mRvNewHouse'");
    view = finder.findRequiredView(source, R.id.tv_more_new, "field 'tvMoreNew'");
    target.tvMoreNew = (TextView) finder.castView(view, R.id.tv_more_new, "field 'tvMoreNew'");
    view = finder.findRequiredView(source, R.id.rv_secondHouse, "field 'mRvSecondHouse'");
    target.mRvSecondHouse = (XRecyclerView) finder.castView(view, R.id.rv_secondHouse, "field 'mRvSecondHouse'");
    view = finder.findRequiredView(source, R.id.tv_more_second, "field 'tvMoreSecond'");
    target.tvMoreSecond = (TextView) finder.castView(view, R.id.tv_more_second, "field 'tvMoreSecond'");
    view = finder.findRequiredView(source, R.id.rv_rentHouse, "field 'mRvRentHouse'");
    target.mRvRentHouse = (XRecyclerView) finder.castView(view, R.id.rv_rentHouse, "field 'mRvRentHouse'");
    view = finder.findRequiredView(source, R.id.tv_more_rent, "field 'tvMoreRent'");
    target.tvMoreRent = (TextView) finder.castView(view, R.id.tv_more_rent, "field 'tvMoreRent'");
  }

  /**
   * Nulls every bound field so the fragment stops referencing views from a layout that is being
   * torn down. Each binding added to bind needs a matching line here.
   */
  @Override
  public void unbind(T target) {
    target.llSearch = null;
    target.tvSearch = null;
    target.sv = null;
    target.bannerTop = null;
    target.flipper = null;
    target.viewPager = null;
    target.ll_points = null;
    target.mRvHotSell = null;
    target.tvHotSellMore = null;
    target.mRvNewHouse = null;
    target.tvMoreNew = null;
    target.mRvSecondHouse = null;
    target.tvMoreSecond = null;
    target.mRvRentHouse = null;
    target.tvMoreRent = null;
  }
}
