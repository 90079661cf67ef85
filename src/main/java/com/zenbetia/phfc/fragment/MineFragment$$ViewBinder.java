/*
 * Binds the four header and list views of MineFragment by id from the given source, casting each
 * to its field type and storing it on the target fragment. unbind nulls the same four fields, so
 * the fragment keeps no view references once its views are gone.
 */
package com.zenbetia.phfc.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zenbetia.phfc.R;

public class MineFragment$$ViewBinder<T extends MineFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description in its message when the id is
        // absent, so every one of these ids must exist in the layout.
        view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft'");
        target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'");

        view = finder.findRequiredView(source, R.id.tv_mid, "field 'tvMid'");
        target.tvMid = finder.castView(view, R.id.tv_mid, "field 'tvMid'");

        view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'");
        target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'");

        view = finder.findRequiredView(source, R.id.rv_mine, "field 'mRv'");
        target.mRv = finder.castView(view, R.id.rv_mine, "field 'mRv'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields that bind set, in the same order.
        target.ivLeft = null;
        target.tvMid = null;
        target.ivRight = null;
        target.mRv = null;
    }

}
