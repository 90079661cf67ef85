/*
 * Binds ChooseVillageActivity's views by resource id into its fields and wires up its clicks. bind
 * finds each required view in the source, casts it to the field's type and stores it. The delete
 * icon and the back icon (iv_left) both send debounced clicks to onViewClicked(View), which tells
 * them apart by view id. unbind sets the same six fields back to null, so the activity no longer
 * holds its views; the click listeners stay on the views.
 */
package com.zenbetia.phfc.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenbetia.phfc.R;

public class ChooseVillageActivity$$ViewBinder<T extends ChooseVillageActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each description string names the field or method being bound, and ButterKnife puts it in the
   * error it raises when a required view is missing from the layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_mid, "field 'tvMid'");
    target.tvMid = finder.castView(view, R.id.tv_mid, "field 'tvMid'");
    view = finder.findRequiredView(source, R.id.search_et_input, "field 'edtSearchInput'");
    target.edtSearchInput = finder.castView(view, R.id.search_et_input, "field 'edtSearchInput'");
    view = finder.findRequiredView(source, R.id.search_iv_delete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = finder.castView(view, R.id.search_iv_delete, "field 'ivDelete'");
    // The listener goes on the same view object that was just stored in ivDelete, so the lookup
    // and the cast must come before it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_village_net, "field 'tvNet'");
    target.tvNet = finder.castView(view, R.id.tv_village_net, "field 'tvNet'");
    view = finder.findRequiredView(source, R.id.tv_village_none, "field 'tvNone'");
    target.tvNone = finder.castView(view, R.id.tv_village_none, "field 'tvNone'");
    view = finder.findRequiredView(source, R.id.lv_village, "field 'lvVillage'");
    target.lvVillage = finder.castView(view, R.id.lv_village, "field 'lvVillage'");
    // iv_left is looked up only for its click, and no field holds it, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvMid = null;
    target.edtSearchInput = null;
    target.ivDelete = null;
    target.tvNet = null;
    target.tvNone = null;
    target.lvVillage = null;
  }
}
