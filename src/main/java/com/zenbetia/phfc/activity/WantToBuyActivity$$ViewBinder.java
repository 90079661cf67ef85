/*
 * Binds the views and click handlers that WantToBuyActivity declares with annotations, and clears
 * them again. bind looks up each view by its resource id in the given source, casts it and stores
 * it in the activity's field. It wires both the commit button and the back arrow to the activity's
 * single onViewClicked handler. unbind resets every view field to null.
 */
package com.zenbetia.phfc.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenbetia.phfc.R;

public class WantToBuyActivity$$ViewBinder<T extends WantToBuyActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when a required id is missing from the source layout, and the quoted
   * text names the field or method in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_mid, "field 'tvMid'");
    target.tvMid = finder.castView(view, R.id.tv_mid, "field 'tvMid'");
    view = finder.findRequiredView(source, R.id.tv_info_type, "field 'tvInfoType'");
    target.tvInfoType = finder.castView(view, R.id.tv_info_type, "field 'tvInfoType'");
    view = finder.findRequiredView(source, R.id.tv_description, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, R.id.tv_description, "field 'tvDesc'");
    view = finder.findRequiredView(source, R.id.edt_description, "field 'edtDesc'");
    target.edtDesc = finder.castView(view, R.id.edt_description, "field 'edtDesc'");
    view = finder.findRequiredView(source, R.id.ll_housePic, "field 'llHousePic'");
    target.llHousePic = finder.castView(view, R.id.ll_housePic, "field 'llHousePic'");
    view = finder.findRequiredView(source, R.id.edt_owner, "field 'edtOwner'");
    target.edtOwner = finder.castView(view, R.id.edt_owner, "field 'edtOwner'");
    view = finder.findRequiredView(source, R.id.edt_mobile, "field 'edtMobile'");
    target.edtMobile = finder.castView(view, R.id.edt_mobile, "field 'edtMobile'");
    view = finder.findRequiredView(source, R.id.rl_qq, "field 'rlQQ'");
    target.rlQQ = finder.castView(view, R.id.rl_qq, "field 'rlQQ'");
    view = finder.findRequiredView(source, R.id.edt_qq, "field 'edtQQ'");
    target.edtQQ = finder.castView(view, R.id.edt_qq, "field 'edtQQ'");
    // btn_commit fills a field and also gets a click handler, so its description string names
    // both.
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
    // DebouncingOnClickListener drops extra clicks that arrive in quick succession, which keeps a
    // double tap on commit from sending the request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    ((View) finder.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the view fields are reset. The click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.tvMid = null;
    target.tvInfoType = null;
    target.tvDesc = null;
    target.edtDesc = null;
    target.llHousePic = null;
    target.edtOwner = null;
    target.edtMobile = null;
    target.rlQQ = null;
    target.edtQQ = null;
    target.btnCommit = null;
  }
}
