/*
 * ButterKnife binder that fills RentalInNeedFragment.mRv with the view whose id is
 * rv_rentalInNeed, and clears it again on unbind.
 */
package com.zenbetia.phfc.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zenbetia.phfc.R;

public class RentalInNeedFragment$$ViewBinder<T extends RentalInNeedFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent; the quoted field name goes into that error
    // message.
    view = finder.findRequiredView(source, R.id.rv_rentalInNeed, "field 'mRv'");
    target.mRv = finder.castView(view, R.id.rv_rentalInNeed, "field 'mRv'");
  }

  @Override public void unbind(T target) {
    // Dropping the reference stops the fragment from holding the list view after unbinding.
    target.mRv = null;
  }
}
