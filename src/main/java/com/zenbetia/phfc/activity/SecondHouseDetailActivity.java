/*
 * Shows one second-hand listing, chosen by an id in the starting intent, with its photos, details,
 * map, poster and nearby listings. initViews prepares the map view and the nearby list, then sends
 * the detail and nearby requests. Each reply reaches onNext under the tag given to its HttpPost. A
 * detail reply stores the listing in bean, which the map, the consult button and the broker
 * request then read. A listing with a broker triggers a third request whose reply wires the store
 * link. The map view's lifecycle is forwarded from the activity's own callbacks.
 */
package com.zenbetia.phfc.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.AMapOptions;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zenbetia.phfc.R;
import com.zenbetia.phfc.adapter.MultipleItemsAdapter;
import com.zenbetia.phfc.base.RxBaseActivity;
import com.zenbetia.phfc.entity.BrokerListBean;
import com.zenbetia.phfc.entity.ListDataBean;
import com.zenbetia.phfc.entity.LogoBean;
import com.zenbetia.phfc.entity.MultipleItem;
import com.zenbetia.phfc.entity.SecondHouseBean;
import com.zenbetia.phfc.entity.SecondHouseItem;
import com.zenbetia.phfc.utils.GPSUtils;
import com.zenbetia.phfc.utils.HtmlFormat;
import com.zenbetia.phfc.utils.ListUtils;
import com.zenbetia.phfc.utils.PicassoImageLoader;
import com.zenbetia.phfc.utils.ToastUtil;
import com.zenbetia.phfc.widget.CircleImageView;
import com.zenbetia.phfc.widget.photoview.ImagePagerActivity;
import com.squareup.picasso.Picasso;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.exception.ApiException;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpPost;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class SecondHouseDetailActivity extends RxBaseActivity {

    @Bind(R.id.banner_secondHouse)
    Banner banner;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_price_per)
    TextView tvPricePer;
    @Bind(R.id.tv_house_type)
    TextView tvHouseType;
    @Bind(R.id.tv_building_area)
    TextView tvBuildingArea;
    @Bind(R.id.tv_description)
    TextView tvDesc;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_village_name)
    TextView tvVillage;
    @Bind(R.id.tv_house_address)
    TextView tvAddress;
    @Bind(R.id.tv_mobile)
    TextView tvMobile;
    @Bind(R.id.tv_floor)
    TextView tvFloor;
    @Bind(R.id.tv_building_type)
    TextView tvBuildingType;
    @Bind(R.id.tv_direction)
    TextView tvDirection;
    @Bind(R.id.tv_fixtrue)
    TextView tvFixtrue;
    @Bind(R.id.iv_left)
    ImageView ivLeft;
    @Bind(R.id.tv_mid)
    TextView tvMid;

    @Bind(R.id.container)
    ScrollView container;
    @Bind(R.id.map_address)
    MapView mapAddress;
    @Bind(R.id.tv_map_address)
    TextView tvMapAddress;
    @Bind(R.id.rv)
    XRecyclerView mRv;
    @Bind(R.id.ll_broker_content)
    AutoLinearLayout llBrokerContent;
    @Bind(R.id.iv_head)
    CircleImageView ivHeadBroker;
    @Bind(R.id.tv_brokername)
    TextView tvBrokerName;
    @Bind(R.id.tv_company_name)
    TextView tvCompanyName;
    @Bind(R.id.iv_gif)
    GifImageView ivGif;
    @Bind(R.id.tv_store)
    TextView tvStore;
    @Bind(R.id.ll_user_content)
    AutoLinearLayout llUserContent;
    @Bind(R.id.iv_head_user)
    CircleImageView ivHeadUser;
    @Bind(R.id.tv_username)
    TextView tvUsername;

    @Bind(R.id.tv_contact)
    TextView tvContact;

    /**
     * Set only by a detail reply that is not "404". It is null before that, which is why the
     * consult button checks it.
     */
    private SecondHouseBean bean;
    /**
     * Resource id of the broker level badge chosen in setBrokerData. A level that matches no case
     * leaves the earlier value in place.
     */
    private int gifId;
    private GifDrawable gifDrawable;
    private BrokerListBean brokerBean;
    private ListDataBean<BrokerListBean> dataBean;
    private UiSettings mUiSettings;
    private AMap aMap;
    private List<SecondHouseBean> nearbyList;
    /**
     * Reused for every nearby reply: it is cleared, refilled and then handed to the adapter.
     */
    private List<MultipleItem> multipleItemList = new ArrayList<>();
    private MultipleItemsAdapter multipleItemsAdapter;
    /**
     * Listing id parsed from the intent's "id" string extra. It is the only parameter of the
     * detail request.
     */
    private int id;
    private String name;


    @Override
    public int getLayoutId() {
        return R.layout.activity_second_house_detail;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The id arrives as a string extra. Integer.parseInt throws NumberFormatException when it
        // is missing or not a decimal integer, and that stops setup before any request is sent.
        id = Integer.parseInt(getIntent().getStringExtra("id"));
        name = getIntent().getStringExtra("name");

        mapAddress.setClickable(true);
        // The map view gets the saved state in its onCreate before any map call. changeCamera
        // relies on this having run.
        mapAddress.onCreate(savedInstanceState);

        // The adapter starts on an empty list. Rows appear only when a nearby reply calls
        // setDatas.
        List<MultipleItem> multipleItems = new ArrayList<>();
        multipleItemsAdapter = new MultipleItemsAdapter(SecondHouseDetailActivity.this, multipleItems);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        mRv.setLayoutManager(linearLayoutManager);
        // With nested scrolling off, the list does not scroll by itself inside the page's
        // ScrollView. Nothing here reloads the list, so pull-to-refresh and load-more are switched
        // off too.
        mRv.setNestedScrollingEnabled(false);
        mRv.setPullRefreshEnabled(false);
        mRv.setLoadingMoreEnabled(false);
        mRv.setLoadingMoreProgressStyle(7);
        mRv.setAdapter(multipleItemsAdapter);

        // The nearby request does not use the detail reply, so neither request waits for the
        // other.
        getSecondHouseDetail();

        getSecondHouseNearby();


    }

    @Override
    public void initToolBar() {
        tvMid.setText("二手房详情");
    }

    @Override
    public void onNext(String resulte, String mothead) {

        // mothead is the tag passed as the first argument to HttpPost, and resulte is the reply
        // text. A reply of exactly "404" is treated as having no data.
        switch (mothead) {
            case "getDetail":
                if ("404".equals(resulte)) {
                    container.setVisibility(View.GONE);
                } else {
                    container.setVisibility(View.VISIBLE);
                    bean = JSON.parseObject(resulte, SecondHouseBean.class);
                    // The logo field holds a JSON array inside a string, so it is parsed a second
                    // time into LogoBean rows. Rows with a null or empty url are skipped.
                    List<LogoBean> beanList = JSON.parseArray(bean.getLogo(), LogoBean.class);
                    final List<String> images = new ArrayList<>();
                    if (beanList != null) {
                        for (LogoBean logoBean : beanList) {
                            if (logoBean.getUrl() != null && !"".equals(logoBean.getUrl()))
                                images.add(logoBean.getUrl());
                        }
                    } else {
                        // When the logo string yields no list, a single "null" marker is added so
                        // the banner still has one image. The click handler below recognises that
                        // marker.
                        images.add("null");
                    }

                    banner.setImageLoader(new PicassoImageLoader())
                            .setImages(images).setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int position) {
                            // Opens the pager unless the list is exactly the one-item marker. For
                            // ["null"] both tests are false and nothing happens. For two urls the
                            // size test alone passes, and the pager opens at the tapped position.
                            if (!(images.size() == 1) || !("null".equals(images.get(0)))) {
                                Intent intent = new Intent(SecondHouseDetailActivity.this, ImagePagerActivity.class);
                                // 图片的路径
                                intent.putExtra("image_urls", ListUtils.list2Array(images));
                                // 图片索引
                                intent.putExtra("image_index", position);
                                intent.putExtra("SOURCE", "SDCARD");
                                startActivity(intent);
                            }
                        }
                    }).start();

                    tvTitle.setText(bean.getTitle());
                    // A price of 0 shows a fixed text instead of a number. Any other price is
                    // followed by the 万 suffix, so 120 is shown as "120万".
                    tvPrice.setText(bean.getPrice() == 0 ? "价格面议" : bean.getPrice() + "万");
                    tvPricePer.setText(bean.getPrice_per() + "元/m²");
                    // The house_type format string takes the three structure values in order. The
                    // getString calls below likewise fill one format string each from the bean.
                    tvHouseType.setText(this.getString(R.string.house_type,
                            bean.getStructure_1(), bean.getStructure_2(), bean.getStructure_3()));
                    tvBuildingArea.setText(this.getString(R.string.building_area, bean.getSize()));
                    tvDesc.setText(TextUtils.isEmpty(bean.getDescription()) ? "暂无信息" : HtmlFormat.getStringContent(bean.getDescription()));
                    tvTime.setText(getString(R.string.add_time, bean.getDate()));
                    tvVillage.setText(getString(R.string.village_name, bean.getVillage()));
                    // tvAddress falls back only for a null address, while tvMapAddress also falls
                    // back for an empty one. An empty address is therefore blank here but shows
                    // the fallback on the map line.
                    tvAddress.setText(getString(R.string.house_address, bean.getAddress() == null ? "暂无" : bean.getAddress()));
                    tvMobile.setText(getString(R.string.mobile, bean.getMobile()));
                    tvFloor.setText(this.getString(R.string.floor, bean.getFloor_s(), bean.getFloor_a()));
                    tvBuildingType.setText(this.getString(R.string.building_type, bean.getType()));
                    tvDirection.setText(this.getString(R.string.direction, bean.getDirection()));
                    tvFixtrue.setText(this.getString(R.string.fixtrue, bean.getFixtrue()));
                    tvMapAddress.setText("楼盘地址：" + (bean.getAddress() == null || "".equals(bean.getAddress()) ? "暂无" : bean.getAddress()));

                    // changeCamera splits point at a comma, so a point of length 0 or 1 is skipped
                    // here, and the map keeps its default view.
                    if (bean.getPoint() != null && bean.getPoint().length() > 1) {
                        changeCamera();
                    }

                    // With broker_id 0 the user panel is filled. Any other value fills the broker
                    // panel from the listing's own fields and requests the broker record by the
                    // listing's userid, which the store link later opens.
                    if (bean.getBroker_id() == 0) {
                        setUserData(bean);
                    } else {
                        getBroker(bean.getUserid());
                        setBrokerData(bean);
                    }
                }

                break;
            case "getNearby":
                if ("404".equals(resulte)) {
                    mRv.setVisibility(View.GONE);
                } else {
                    // Each nearby listing is wrapped in a SecondHouseItem for the multi-type
                    // adapter. The list is cleared first, so a repeated reply replaces the rows
                    // instead of appending to them.
                    nearbyList = JSON.parseArray(resulte, SecondHouseBean.class);
                    multipleItemList.clear();
                    for (SecondHouseBean bean : nearbyList) {
                        SecondHouseItem secondHouseItem = new SecondHouseItem();
                        secondHouseItem.setBean(bean);
                        multipleItemList.add(secondHouseItem);
                    }
                    multipleItemsAdapter.setDatas(multipleItemList);
                }

                break;
            case "getBrokerLists":
                // The anonymous TypeReference subclass keeps the generic BrokerListBean type at
                // runtime, so fastjson builds the rows as that type.
                dataBean = JSON.parseObject(resulte, new TypeReference<ListDataBean<BrokerListBean>>() {
                });
                // The request asks for pagesize 1, so the first row is the only one. With no row
                // there is no broker, and the store link does nothing.
                brokerBean = (dataBean.getRows() != null && !dataBean.getRows().isEmpty())
                        ? dataBean.getRows().get(0) : null;
                // The listener reads brokerBean when tapped, not when it is set, so it uses the
                // latest broker reply. Each later reply replaces both the listener and the bean.
                tvStore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (brokerBean != null) {
                            Intent intent = new Intent(SecondHouseDetailActivity.this, BrokerDetailActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("broker", brokerBean);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    }
                });
                break;
        }

    }

    @Override
    public void onError(ApiException e) {
        // The base class handles the error first. Only network and HTTP failures then hide the
        // whole page; other error codes leave it visible.
        super.onError(e);
        if (ApiException.NETWORK_ERROR == e.getCode() || ApiException.HTTP_ERROR == e.getCode()) {
            container.setVisibility(View.GONE);
        }
    }

    /**
     * Reached through the ViewBinder's debounced listeners for the four ids listed. The switch
     * dispatches on the id of the tapped view.
     */
    @OnClick({R.id.iv_left, R.id.tv_cal, R.id.tv_collect, R.id.tv_consultMobile})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;

            case R.id.tv_cal:
                // The calculator page opens in the in-app web screen, which receives the page
                // address and a comeFrom label as extras.
                Intent intentCal = new Intent(this, WebActivity.class);
                intentCal.putExtra("url", "http://tools.house.example/jisuanqi/");
                intentCal.putExtra("comeFrom", "Calculator");
                startActivity(intentCal);

                break;

            case R.id.tv_consultMobile:
                // Landline phone is preferred over mobile. ACTION_DIAL only prefills the dialer,
                // so no call permission is needed. Nothing happens before a listing has loaded.
                if (bean == null) {
                    break;
                }
                if (bean.getPhone() != null && !"".equals(bean.getPhone())) {
                    Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri
                            .parse("tel:" + bean.getPhone()));
                    startActivity(dialIntent);
                } else if (bean.getMobile() != null && !"".equals(bean.getMobile())) {
                    Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri
                            .parse("tel:" + bean.getMobile()));
                    startActivity(dialIntent);
                } else {
                    ToastUtil.showShort(SecondHouseDetailActivity.this, "对方未提供联系方式！");
                }

                break;
        }

    }

    private void changeCamera() {

        // The map object is fetched once and reused, so later calls only reconfigure it.
        if (aMap == null) {
            aMap = mapAddress.getMap();
        }
        mUiSettings = aMap.getUiSettings();
        // Scroll and zoom gestures and the zoom buttons are off, so the small map stays fixed on
        // the listing. A tap opens the full map screen set up below instead.
        mUiSettings.setScrollGesturesEnabled(false);
        mUiSettings.setZoomGesturesEnabled(false);
        mUiSettings.setZoomControlsEnabled(false);
        mUiSettings.setCompassEnabled(true);// 显示指南针
        mUiSettings.setLogoPosition(AMapOptions.LOGO_POSITION_BOTTOM_LEFT);

        // point holds two comma-separated numbers: the first becomes x and the second y, and they
        // go to the converter as (y, x). For "120.1,30.2", x is 120.1 and y is 30.2. The returned
        // array is read as latitude at index 0 and longitude at index 1, which is LatLng's order.
        // A part that is not a number makes Double.valueOf throw NumberFormatException.
        double x = Double.valueOf(bean.getPoint().split(",")[0]);
        double y = Double.valueOf(bean.getPoint().split(",")[1]);
        double[] gps = GPSUtils.bd09_To_Gcj02(y, x);
        // The camera is placed on the converted point with zoom 18, tilt 30 and bearing 30, in the
        // CameraPosition constructor's order.
        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(gps[0], gps[1]), 18, 30, 30)));

        // Clearing before the marker is added removes a marker left by an earlier call, so each
        // call leaves a single marker.
        aMap.clear();

        // The map screen receives the raw, unconverted point string under the key postion,
        // together with the listing's title and address.
        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                Intent intent = new Intent(SecondHouseDetailActivity.this, MapActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("postion", bean.getPoint());
                bundle.putString("title", bean.getTitle());
                bundle.putString("Houseaddress", bean.getAddress());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        aMap.addMarker(new MarkerOptions().position(new LatLng(gps[0], gps[1])).title(bean.getTitle())
                .snippet(bean.getAddress()));


    }

    /**
     * Hides the broker panel and fills the user panel from the listing's own fields. house is
     * final because the contact listener reads it when tapped.
     */
    private void setUserData(final SecondHouseBean house) {
        llBrokerContent.setVisibility(View.GONE);
        // A non-empty picture url is loaded with the default avatar as placeholder and error
        // image, while an empty one loads the default directly. RGB_565 uses two bytes per pixel
        // instead of four, and the 96×96 centerCrop keeps the decoded bitmap small.
        if (!"".equals(house.getUser_pic())) {
            Picasso.with(SecondHouseDetailActivity.this)
                    .load(house.getUser_pic())
                    .config(Bitmap.Config.RGB_565)
                    .resize(96, 96).centerCrop()
                    .placeholder(R.mipmap.man)
                    .error(R.mipmap.man)
                    .into(ivHeadUser);
        } else {
            Picasso.with(SecondHouseDetailActivity.this)
                    .load(R.mipmap.man)
                    .config(Bitmap.Config.RGB_565)
                    .resize(96, 96).centerCrop()
                    .into(ivHeadUser);
        }
        tvUsername.setText(house.getUsername());
        tvContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same order as the consult button: landline first, then mobile, otherwise a
                // toast. ACTION_DIAL only prefills the dialer.
                if (house.getPhone() != null && !"".equals(house.getPhone())) {
                    Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri
                            .parse("tel:" + house.getPhone()));
                    startActivity(dialIntent);
                } else if (house.getMobile() != null && !"".equals(house.getMobile())) {
                    Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri
                            .parse("tel:" + house.getMobile()));
                    startActivity(dialIntent);
                } else {
                    ToastUtil.showShort(SecondHouseDetailActivity.this, "对方未提供联系方式！");
                }

            }
        });
    }


    /**
     * Counterpart of setUserData for a broker: it hides the user panel and shows the name, the
     * company and a level badge. Picture loading follows the same rules, with the broker default
     * image.
     */
    private void setBrokerData(SecondHouseBean house) {
        llUserContent.setVisibility(View.GONE);
        if (!"".equals(house.getUser_pic())) {
            Picasso.with(SecondHouseDetailActivity.this)
                    .load(house.getUser_pic())
                    .config(Bitmap.Config.RGB_565)
                    .resize(96, 96).centerCrop()
                    .placeholder(R.mipmap.broker_nophoto)
                    .error(R.mipmap.broker_nophoto)
                    .into(ivHeadBroker);
        } else {
            Picasso.with(SecondHouseDetailActivity.this)
                    .load(R.mipmap.broker_nophoto)
                    .config(Bitmap.Config.RGB_565)
                    .resize(96, 96).centerCrop()
                    .into(ivHeadBroker);
        }
        tvBrokerName.setText(house.getBroker_name());
        tvCompanyName.setText(house.getCompany_name());
        // Levels 0 to 25 each pick the badge with the same number, and the GifDrawable is decoded
        // from that resource. Any exception while building it is printed, and the badge view is
        // left unchanged.
        try {
            switch (house.getBroker_level()) {
                case 0:
                    gifId = R.drawable.level_0;
                    break;
                case 1:
                    gifId = R.drawable.level_1;
                    break;
                case 2:
                    gifId = R.drawable.level_2;
                    break;
                case 3:
                    gifId = R.drawable.level_3;
                    break;
                case 4:
                    gifId = R.drawable.level_4;
                    break;
                case 5:
                    gifId = R.drawable.level_5;
                    break;
                case 6:
                    gifId = R.drawable.level_6;
                    break;
                case 7:
                    gifId = R.drawable.level_7;
                    break;
                case 8:
                    gifId = R.drawable.level_8;
                    break;
                case 9:
                    gifId = R.drawable.level_9;
                    break;
                case 10:
                    gifId = R.drawable.level_10;
                    break;
                case 11:
                    gifId = R.drawable.level_11;
                    break;
                case 12:
                    gifId = R.drawable.level_12;
                    break;
                case 13:
                    gifId = R.drawable.level_13;
                    break;
                case 14:
                    gifId = R.drawable.level_14;
                    break;
                case 15:
                    gifId = R.drawable.level_15;
                    break;
                case 16:
                    gifId = R.drawable.level_16;
                    break;
                case 17:
                    gifId = R.drawable.level_17;
                    break;
                case 18:
                    gifId = R.drawable.level_18;
                    break;
                case 19:
                    gifId = R.drawable.level_19;
                    break;
                case 20:
                    gifId = R.drawable.level_20;
                    break;
                case 21:
                    gifId = R.drawable.level_21;
                    break;
                case 22:
                    gifId = R.drawable.level_22;
                    break;
                case 23:
                    gifId = R.drawable.level_23;
                    break;
                case 24:
                    gifId = R.drawable.level_24;
                    break;
                case 25:
                    gifId = R.drawable.level_25;
                    break;
            }

            gifDrawable = new GifDrawable(SecondHouseDetailActivity.this.getResources(), gifId);
            ivGif.setImageDrawable(gifDrawable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sends the detail request under the tag getDetail, whose reply onNext parses into bean.
     * Unlike the other two requests, it does not call setShowProgress(false).
     */
    private void getSecondHouseDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        HttpPost httpPost = new HttpPost("getDetail", "https://api.house.example/v1/SecondHouse/detail", map);
        manager.doHttpDeal(httpPost);
    }

    private void getSecondHouseNearby() {
        // The request carries an empty map, so no parameter identifies the current listing.
        HttpPost httpPost = new HttpPost("getNearby", "https://api.house.example/v1/SecondHouse/nearby", new HashMap<String, Object>());
        httpPost.setShowProgress(false);
        manager.doHttpDeal(httpPost);
    }

    /**
     * Asks for page 1 with one broker row for the given userid. The reply arrives in onNext under
     * getBrokerLists.
     */
    private void getBroker(int userid) {
        Map<String, Object> map = new HashMap<>();
        map.put("userid", userid);
        map.put("pagesize", 1);
        map.put("pageindex", 1);
        HttpPost httpPost = new HttpPost("getBrokerLists", "https://api.house.example/v1/UserBroker/brokerLists", map);
        httpPost.setShowProgress(false);
        manager.doHttpDeal(httpPost);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时必须调用mMapView. onResume ()
        mapAddress.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时必须调用mMapView. onPause ()
        mapAddress.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时必须调用mMapView. onSaveInstanceState ()
        mapAddress.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        //在activity执行onDestroy时必须调用mMapView. onDestroy ()
        mapAddress.onDestroy();
        // The map view is destroyed before the base class tears down the activity.
        super.onDestroy();
    }
}
