/*
 * Connects the sale-listing screen's layout to the activity's view fields and to its click
 * handler. bind finds each view by id in source and casts it to the type of the matching field on
 * target. For the ten clickable ids it also attaches a listener that passes the clicked view to
 * target.onViewClicked, which branches on the view's id. unbind sets the twenty-two view fields
 * back to null.
 */
package com.zenbetia.phfc.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenbetia.phfc.R;

/**
 * T is bounded by the activity, so bind and unbind can write its package-private fields directly
 * from this package without reflection.
 */
public class ReleasedForSaleActivity$$ViewBinder<T extends com.zenbetia.phfc.activity.ReleasedForSaleActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when source has no view with this id, and the quoted description
    // names the field in that error. castView then casts to the field's declared type, which is
    // why each pair repeats both the id and the description.
    view = finder.findRequiredView(source, R.id.tv_mid, "field 'tvMid'");
    target.tvMid = finder.castView(view, R.id.tv_mid, "field 'tvMid'");
    view = finder.findRequiredView(source, R.id.edt_title, "field 'edtTitle'");
    target.edtTitle = finder.castView(view, R.id.edt_title, "field 'edtTitle'");
    // For a clickable view the same View reference gets the listener after the cast, so the field
    // and the click handler refer to one view.
    view = finder.findRequiredView(source, R.id.tv_village, "field 'tvVillage' and method 'onViewClicked'");
    target.tvVillage = finder.castView(view, R.id.tv_village, "field 'tvVillage'");
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the first
    // one, so a quick double tap does not open two dialogs or send two posts.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          // Every listener calls the same onViewClicked, and the activity tells views apart by id,
          // so a new clickable view also needs a matching case there.
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_houseType, "field 'tvHouseType' and method 'onViewClicked'");
    target.tvHouseType = finder.castView(view, R.id.tv_houseType, "field 'tvHouseType'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // Text inputs only get a field; their values are read when the form is submitted.
    view = finder.findRequiredView(source, R.id.edt_size, "field 'edtSize'");
    target.edtSize = finder.castView(view, R.id.edt_size, "field 'edtSize'");
    view = finder.findRequiredView(source, R.id.edt_garage_size, "field 'edtGarageSize'");
    target.edtGarageSize = finder.castView(view, R.id.edt_garage_size, "field 'edtGarageSize'");
    view = finder.findRequiredView(source, R.id.edt_bike_garage, "field 'edtBikeGarage'");
    target.edtBikeGarage = finder.castView(view, R.id.edt_bike_garage, "field 'edtBikeGarage'");
    view = finder.findRequiredView(source, R.id.tv_structure, "field 'tvStructure' and method 'onViewClicked'");
    target.tvStructure = finder.castView(view, R.id.tv_structure, "field 'tvStructure'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.edt_price, "field 'edtPrice'");
    target.edtPrice = finder.castView(view, R.id.edt_price, "field 'edtPrice'");
    view = finder.findRequiredView(source, R.id.tv_floor_type, "field 'tvFloorType' and method 'onViewClicked'");
    target.tvFloorType = finder.castView(view, R.id.tv_floor_type, "field 'tvFloorType'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_floor, "field 'tvFloor' and method 'onViewClicked'");
    target.tvFloor = finder.castView(view, R.id.tv_floor, "field 'tvFloor'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_fixtrue, "field 'tvFixtrue' and method 'onViewClicked'");
    target.tvFixtrue = finder.castView(view, R.id.tv_fixtrue, "field 'tvFixtrue'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_year, "field 'tvYear' and method 'onViewClicked'");
    target.tvYear = finder.castView(view, R.id.tv_year, "field 'tvYear'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_direction, "field 'tvDirection' and method 'onViewClicked'");
    target.tvDirection = finder.castView(view, R.id.tv_direction, "field 'tvDirection'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // gv and rvPhotos are cast to their declared widget types here; the activity attaches their
    // adapters during its own setup.
    view = finder.findRequiredView(source, R.id.gv, "field 'gv'");
    target.gv = finder.castView(view, R.id.gv, "field 'gv'");
    view = finder.findRequiredView(source, R.id.edt_description, "field 'edtDesc'");
    target.edtDesc = finder.castView(view, R.id.edt_description, "field 'edtDesc'");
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
    view = finder.findRequiredView(source, R.id.btn_post, "field 'btnPost' and method 'onViewClicked'");
    target.btnPost = finder.castView(view, R.id.btn_post, "field 'btnPost'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The back arrow has no field, so only its listener is attached and unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Nulls each bound field in the same order bind assigned them.
   */
  @Override
  public void unbind(T target) {
    target.tvMid = null;
    target.edtTitle = null;
    target.tvVillage = null;
    target.tvHouseType = null;
    target.edtSize = null;
    target.edtGarageSize = null;
    target.edtBikeGarage = null;
    target.tvStructure = null;
    target.edtPrice = null;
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
