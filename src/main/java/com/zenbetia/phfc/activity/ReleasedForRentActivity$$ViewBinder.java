/*
 * Connects the rent-posting screen's layout to its fields and its click handler. bind looks up
 * each view by resource id in source, casts it to the type of the matching field on target and
 * stores it. For every chooser text view, the post button and the back icon it also attaches a
 * listener that forwards the click to target.onViewClicked, which tells the views apart by id.
 * unbind clears the same set of fields and leaves the click listeners on the views.
 */
package com.zenbetia.phfc.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenbetia.phfc.R;
import com.zenbetia.phfc.widget.NoScrollGridView;

/**
 * The type bound lets this binder serve ReleasedForRentActivity and any subclass, since it only
 * touches fields and the handler declared there.
 */
public class ReleasedForRentActivity$$ViewBinder<T extends ReleasedForRentActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Must run once the layout is in place, because findRequiredView throws when an id is missing
   * and the quoted description goes into that error message. source is the object the ids are
   * searched in.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each listener is attached right after its own lookup,
    // so it always lands on the view just found.
    View view;
    view = finder.findRequiredView(source, R.id.tv_mid, "field 'tvMid'");
    target.tvMid = finder.castView(view, R.id.tv_mid, "field 'tvMid'");
    view = finder.findRequiredView(source, R.id.edt_title, "field 'edtTitle'");
    target.edtTitle = finder.castView(view, R.id.edt_title, "field 'edtTitle'");
    // The description names both the field and the method because this view is bound to both. The
    // cast is for the field, while the listener is set on the raw view.
    view = finder.findRequiredView(source, R.id.tv_village, "field 'tvVillage' and method 'onViewClicked'");
    target.tvVillage = finder.castView(view, R.id.tv_village, "field 'tvVillage'");
    // Each listener is a fresh debouncing wrapper, yet all of them call the same onViewClicked
    // with the clicked view. Adding a clickable view here therefore also needs a case for its id
    // in that method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_houseType, "field 'tvHouseType' and method 'onViewClicked'");
    target.tvHouseType = finder.castView(view, R.id.tv_houseType, "field 'tvHouseType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edt_size, "field 'edtSize'");
    target.edtSize = finder.castView(view, R.id.edt_size, "field 'edtSize'");
    view = finder.findRequiredView(source, R.id.edt_garage_size, "field 'edtGarageSize'");
    target.edtGarageSize = finder.castView(view, R.id.edt_garage_size, "field 'edtGarageSize'");
    view = finder.findRequiredView(source, R.id.edt_bike_garage, "field 'edtBikeGarage'");
    target.edtBikeGarage = finder.castView(view, R.id.edt_bike_garage, "field 'edtBikeGarage'");
    view = finder.findRequiredView(source, R.id.tv_structure, "field 'tvStructure' and method 'onViewClicked'");
    target.tvStructure = finder.castView(view, R.id.tv_structure, "field 'tvStructure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edt_price, "field 'edtPrice'");
    target.edtPrice = finder.castView(view, R.id.edt_price, "field 'edtPrice'");
    view = finder.findRequiredView(source, R.id.tv_pricetype, "field 'tvPriceType' and method 'onViewClicked'");
    target.tvPriceType = finder.castView(view, R.id.tv_pricetype, "field 'tvPriceType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_rent_type, "field 'tvRentType' and method 'onViewClicked'");
    target.tvRentType = finder.castView(view, R.id.tv_rent_type, "field 'tvRentType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sexneed, "field 'tvSexneed' and method 'onViewClicked'");
    target.tvSexneed = finder.castView(view, R.id.tv_sexneed, "field 'tvSexneed'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_rent_time, "field 'tvRentTime' and method 'onViewClicked'");
    target.tvRentTime = finder.castView(view, R.id.tv_rent_time, "field 'tvRentTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_paytype, "field 'tvPayType' and method 'onViewClicked'");
    target.tvPayType = finder.castView(view, R.id.tv_paytype, "field 'tvPayType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_floor_type, "field 'tvFloorType' and method 'onViewClicked'");
    target.tvFloorType = finder.castView(view, R.id.tv_floor_type, "field 'tvFloorType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_floor, "field 'tvFloor' and method 'onViewClicked'");
    target.tvFloor = finder.castView(view, R.id.tv_floor, "field 'tvFloor'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_fixtrue, "field 'tvFixtrue' and method 'onViewClicked'");
    target.tvFixtrue = finder.castView(view, R.id.tv_fixtrue, "field 'tvFixtrue'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_year, "field 'tvYear' and method 'onViewClicked'");
    target.tvYear = finder.castView(view, R.id.tv_year, "field 'tvYear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_direction, "field 'tvDirection' and method 'onViewClicked'");
    target.tvDirection = finder.castView(view, R.id.tv_direction, "field 'tvDirection'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The found view must be a NoScrollGridView to be stored in gv, so a different widget class
    // under this id in the layout stops binding with a cast error.
    view = finder.findRequiredView(source, R.id.gv, "field 'gv'");
    target.gv = finder.castView(view, R.id.gv, "field 'gv'");
    view = finder.findRequiredView(source, R.id.edt_description, "field 'edtDesc'");
    target.edtDesc = finder.castView(view, R.id.edt_description, "field 'edtDesc'");
    // rvPhotos gets its layout manager and adapter in the activity's initViews, so it has to be
    // bound before that runs.
    view = finder.findRequiredView(source, R.id.rv_photos, "field 'rvPhotos'");
    target.rvPhotos = finder.castView(view, R.id.rv_photos, "field 'rvPhotos'");
    view = finder.findRequiredView(source, R.id.tv_owner, "field 'tvOwner'");
    target.tvOwner = finder.castView(view, R.id.tv_owner, "field 'tvOwner'");
    view = finder.findRequiredView(source, R.id.edt_owner, "field 'edtOwner'");
    target.edtOwner = finder.castView(view, R.id.edt_owner, "field 'edtOwner'");
    view = finder.findRequiredView(source, R.id.edt_mobile, "field 'edtMobile'");
    target.edtMobile = finder.castView(view, R.id.edt_mobile, "field 'edtMobile'");
    view = finder.findRequiredView(source, R.id.tv_attention, "field 'tvAttention'");
    target.tvAttention = finder.castView(view, R.id.tv_attention, "field 'tvAttention'");
    // The post button keeps a field, which the activity relabels in edit mode, and also forwards
    // its click to the same handler that starts submitting.
    view = finder.findRequiredView(source, R.id.btn_post, "field 'btnPost' and method 'onViewClicked'");
    target.btnPost = finder.castView(view, R.id.btn_post, "field 'btnPost'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back icon is bound for its click only, with no field, which is why unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Sets every bound field back to null so target no longer holds the views, and activity code
   * reading these fields afterwards gets null. The listeners set in bind stay on the views and
   * still point at target.
   */
  @Override public void unbind(T target) {
    target.tvMid = null;
    target.edtTitle = null;
    target.tvVillage = null;
    target.tvHouseType = null;
    target.edtSize = null;
    target.edtGarageSize = null;
    target.edtBikeGarage = null;
    target.tvStructure = null;
    target.edtPrice = null;
    target.tvPriceType = null;
    target.tvRentType = null;
    target.tvSexneed = null;
    target.tvRentTime = null;
    target.tvPayType = null;
    target.tvFloorType = null;
    target.tvFloor = null;
    target.tvFixtrue = null;
    target.tvYear = null;
    target.tvDirection = null;
    target.gv = null;
    target.edtDesc = null;
    target.rvPhotos = null;
    target.tvOwner = null;
    target.edtOwner = null;
    target.edtMobile = null;
    target.tvAttention = null;
    target.btnPost = null;
  }
}
