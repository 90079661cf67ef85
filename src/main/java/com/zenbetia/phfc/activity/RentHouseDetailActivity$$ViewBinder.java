/*
 * Wires the views of the rent-house detail screen into its activity's fields and attaches click
 * handlers, so the activity can use its views once bind has run. bind looks up each view by
 * resource id in a fixed order from the given source, casts it to the field's declared type and
 * stores it. Three views, the back icon and two action views, get debouncing listeners that all
 * forward to the activity's single onViewClicked. unbind later drops the stored field references
 * so the activity no longer points at its views.
 */
package com.zenbetia.phfc.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenbetia.phfc.R;

/**
 * The type bound ties the binder to RentHouseDetailActivity and its subclasses, so every field and
 * onViewClicked used here must exist there, be non-private and keep the same types.
 */
public class RentHouseDetailActivity$$ViewBinder<T extends com.zenbetia.phfc.activity.RentHouseDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; only the cast result is kept, and for
        // listener-only views this local alone carries the view to setOnClickListener.
        View view;
        // findRequiredView fails with an exception naming this description when the id is absent
        // from the source, so a layout missing any of these ids breaks binding instead of leaving
        // a null field.
        view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
        // castView checks the view against the field's type; a layout view of another class fails
        // here, with the field named in the message.
        target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'");
        // The debouncing base class drops clicks that arrive before the re-enable step it posts
        // after each click has run, so a rapid double tap on the back icon is handled once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                // All three click targets share this entry point, and the activity tells them
                // apart by view id.
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_mid, "field 'tvMid'");
        target.tvMid = finder.castView(view, R.id.tv_mid, "field 'tvMid'");
        view = finder.findRequiredView(source, R.id.container, "field 'container'");
        target.container = finder.castView(view, R.id.container, "field 'container'");
        view = finder.findRequiredView(source, R.id.banner_rentHouse, "field 'banner'");
        target.banner = finder.castView(view, R.id.banner_rentHouse, "field 'banner'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
        target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
        view = finder.findRequiredView(source, R.id.tv_paytype, "field 'tvPayType'");
        target.tvPayType = finder.castView(view, R.id.tv_paytype, "field 'tvPayType'");
        view = finder.findRequiredView(source, R.id.tv_house_type, "field 'tvHouseType'");
        target.tvHouseType = finder.castView(view, R.id.tv_house_type, "field 'tvHouseType'");
        view = finder.findRequiredView(source, R.id.tv_building_area, "field 'tvBuildingArea'");
        target.tvBuildingArea = finder.castView(view, R.id.tv_building_area, "field 'tvBuildingArea'");
        view = finder.findRequiredView(source, R.id.tv_fixtrue, "field 'tvFixtrue'");
        target.tvFixtrue = finder.castView(view, R.id.tv_fixtrue, "field 'tvFixtrue'");
        view = finder.findRequiredView(source, R.id.tv_direction, "field 'tvDirection'");
        target.tvDirection = finder.castView(view, R.id.tv_direction, "field 'tvDirection'");
        view = finder.findRequiredView(source, R.id.tv_rent_type, "field 'tvRentType'");
        target.tvRentType = finder.castView(view, R.id.tv_rent_type, "field 'tvRentType'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.tv_tese, "field 'tvTese'");
        target.tvTese = finder.castView(view, R.id.tv_tese, "field 'tvTese'");
        view = finder.findRequiredView(source, R.id.tv_description, "field 'tvDesc'");
        target.tvDesc = finder.castView(view, R.id.tv_description, "field 'tvDesc'");
        view = finder.findRequiredView(source, R.id.map_address, "field 'mapAddress'");
        target.mapAddress = finder.castView(view, R.id.map_address, "field 'mapAddress'");
        view = finder.findRequiredView(source, R.id.tv_map_address, "field 'tvMapAddress'");
        target.tvMapAddress = finder.castView(view, R.id.tv_map_address, "field 'tvMapAddress'");
        // The view with id tv_houseType is stored in tvNearBy, and the activity writes the
        // nearby-listings heading into it, so renaming either side means keeping the other in
        // step.
        view = finder.findRequiredView(source, R.id.tv_houseType, "field 'tvNearBy'");
        target.tvNearBy = finder.castView(view, R.id.tv_houseType, "field 'tvNearBy'");
        // mRv receives the XRecyclerView that the activity later fills with nearby listings;
        // castView enforces that type.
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
        // tv_collect is looked up only for its listener and is never stored, so unbind has no
        // field to clear for it.
        view = finder.findRequiredView(source, R.id.tv_collect, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        // The consult view forwards its clicks to the same handler, which opens the dialer once
        // the listing detail has loaded.
        view = finder.findRequiredView(source, R.id.tv_consultMobile, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * unbind nulls exactly the 29 fields that bind assigned; the listeners set in bind are not
     * removed here.
     */
    @Override
    public void unbind(T target) {
        target.ivLeft = null;
        target.tvMid = null;
        target.container = null;
        target.banner = null;
        target.tvTitle = null;
        target.tvPrice = null;
        target.tvPayType = null;
        target.tvHouseType = null;
        target.tvBuildingArea = null;
        target.tvFixtrue = null;
        target.tvDirection = null;
        target.tvRentType = null;
        target.tvTime = null;
        target.tvTese = null;
        target.tvDesc = null;
        target.mapAddress = null;
        target.tvMapAddress = null;
        target.tvNearBy = null;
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
        target.tvContact = null;
    }
}
