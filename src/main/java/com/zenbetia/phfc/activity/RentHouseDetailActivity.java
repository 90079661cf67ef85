/*
 * Shows one rental listing with a photo banner, its details, a small map, the poster's or broker's
 * contact block and a list of nearby rentals. initViews reads the listing id from the intent,
 * prepares the map and the list, then sends the detail and nearby requests through the inherited
 * manager. Each response comes back to onNext tagged with the name given to its HttpPost. A detail
 * response fills the screen, and when the listing has a broker it starts a third request whose
 * first result backs the store link. The parsed listing stays in bean, which the dial button and
 * the map click rely on and which is null until the detail arrives.
 */
package com.zenbetia.phfc.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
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
import com.zenbetia.phfc.entity.RentHouseBean;
import com.zenbetia.phfc.entity.RentHouseItem;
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

import org.apache.commons.lang3.StringUtils;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * 租房详情
 */
public class RentHouseDetailActivity extends RxBaseActivity {


    @Bind(R.id.iv_left)
    ImageView ivLeft;
    @Bind(R.id.tv_mid)
    TextView tvMid;
    @Bind(R.id.container)
    ScrollView container;
    @Bind(R.id.banner_rentHouse)
    Banner banner;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_paytype)
    TextView tvPayType;
    @Bind(R.id.tv_house_type)
    TextView tvHouseType;
    @Bind(R.id.tv_building_area)
    TextView tvBuildingArea;
    @Bind(R.id.tv_fixtrue)
    TextView tvFixtrue;
    @Bind(R.id.tv_direction)
    TextView tvDirection;
    @Bind(R.id.tv_rent_type)
    TextView tvRentType;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_tese)
    TextView tvTese;
    @Bind(R.id.tv_description)
    TextView tvDesc;
    @Bind(R.id.map_address)
    MapView mapAddress;
    @Bind(R.id.tv_map_address)
    TextView tvMapAddress;
    @Bind(R.id.tv_houseType)
    TextView tvNearBy;//附近的租房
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
     * Listing id parsed from the string extra "id" and sent as the detail request parameter.
     */
    private int id;
    /**
     * Set only by a successful detail response; it stays null after a 404 or an error, and
     * onViewClicked checks for this before dialing.
     */
    private RentHouseBean bean;
    private AMap aMap;
    private UiSettings mUiSettings;
    /**
     * Reused across nearby responses: cleared and refilled each time before being handed to the
     * adapter.
     */
    private List<MultipleItem> multipleItemList = new ArrayList<>();
    private MultipleItemsAdapter multipleItemsAdapter;//一个布局搞定附近租房列表
    private List<RentHouseBean> nearbyList;//附近租房
    private ListDataBean<BrokerListBean> dataBean;
    /**
     * First broker row from the broker list response, or null when it had no rows; the store click
     * does nothing while this is null.
     */
    private BrokerListBean brokerBean;//用于跳转店铺的经纪人
    /**
     * Keeps its previous value when the level is outside 0 to 25, and is 0 before any level has
     * been matched.
     */
    private int gifId;//经纪人等级图标资源
    private GifDrawable gifDrawable;//经纪人等级图标
    private String name;

    @Override
    public int getLayoutId() {
        return R.layout.activity_rent_house_detail;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The id arrives as a string extra; a missing or non-numeric value makes parseInt throw
        // here, before any request is sent.
        id = Integer.parseInt(getIntent().getStringExtra("id"));
        name = getIntent().getStringExtra("name");
        mapAddress.setClickable(true);
        // The MapView gets onCreate with the saved state before anything asks for its map, and the
        // lifecycle forwards below complete the same pattern.
        mapAddress.onCreate(savedInstanceState);
        List<MultipleItem> list = new ArrayList<>();
        // The adapter starts on an empty list and receives the nearby items through setDatas once
        // they arrive.
        multipleItemsAdapter = new MultipleItemsAdapter(this, list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRv.setLayoutManager(linearLayoutManager);
        // Nested scrolling is off so the list moves with the enclosing ScrollView instead of
        // scrolling on its own.
        mRv.setNestedScrollingEnabled(false);
        mRv.setPullRefreshEnabled(false);//禁止下拉刷新
        mRv.setLoadingMoreEnabled(false);//禁止上滑加载更多
        mRv.setLoadingMoreProgressStyle(7);
        mRv.setAdapter(multipleItemsAdapter);
        // Both requests go out together; their responses are handled separately by tag, so they
        // may arrive in either order.
        getRentHouseDetail();
        getRentHouseNearby();
    }

    @Override
    public void initToolBar() {
        tvMid.setText("租房详情");
        tvNearBy.setText("附近的租房");
    }

    @Override
    public void onNext(String resulte, String mothead) {
        // The tag is the first argument given to HttpPost in the request methods, so any new
        // request needs a matching case here.
        switch (mothead) {
            case "getDetail":
                // A body of exactly "404" marks a missing listing, and the whole detail container
                // is hidden instead of being parsed.
                if ("404".equals(resulte)) {
                    container.setVisibility(View.GONE);
                } else {
                    container.setVisibility(View.VISIBLE);
                    bean = JSON.parseObject(resulte, RentHouseBean.class);
                    // The logo field holds a JSON array string; entries with a null or empty url
                    // are dropped, so [{url:"a"},{url:""}] yields images ["a"].
                    List<LogoBean> beanList = JSON.parseArray(bean.getLogo(), LogoBean.class);
                    final List<String> images = new ArrayList<>();
                    if (beanList != null) {
                        for (final LogoBean logo : beanList) {
                            if (logo.getUrl() != null && !"".equals(logo.getUrl())) {
                                images.add(logo.getUrl());
                            }
                        }
                    } else {
                        // When the logo array does not parse to a list, a single "null" entry
                        // keeps the banner at one page; the click check below recognises this
                        // marker.
                        images.add("null");
                    }
                    banner.setImageLoader(new PicassoImageLoader())
                            .setImages(images)
                            .setOnBannerListener(new OnBannerListener() {
                                @Override
                                public void OnBannerClick(int position) {
                                    // Opens the full-screen pager only when the banner is not
                                    // showing the placeholder entry.
                                    if (!(images.size() == 1 && "null".equals(images.get(0)))) {
                                        Intent intent = new Intent(RentHouseDetailActivity.this, ImagePagerActivity.class);
                                        // The pager gets every url and the tapped position, so it
                                        // opens on the same picture.
                                        intent.putExtra("image_urls", ListUtils.list2Array(images));
                                        intent.putExtra("image_index", position);
                                        intent.putExtra("SOURCE", "SDCARD");
                                        startActivity(intent);
                                    }
                                }
                            })
                            .start();
                    tvTitle.setText(bean.getTitle());
                    // A price of 0 is shown as negotiable; any other value is followed by the
                    // per-month unit.
                    tvPrice.setText(bean.getPrice() == 0 ? "价格面议" : bean.getPrice() + "元/月");
                    tvPayType.setText(getString(R.string.pay_type, bean.getPaytype_2(), bean.getPaytype_1()));
                    tvHouseType.setText(getString(R.string.house_type, bean.getStructure_1(), bean.getStructure_2(), bean.getStructure_3()));
                    tvBuildingArea.setText(getString(R.string.building_area, bean.getSize()));
                    tvFixtrue.setText(getString(R.string.fixtrue, bean.getFixtrue()));
                    tvDirection.setText(getString(R.string.direction, bean.getDirection()));
                    tvRentType.setText(getString(R.string.rent_type, bean.getRenttype()));
                    // Only the part before the first space is kept, so "yyyy-MM-dd HH:mm:ss" style
                    // text becomes its date part; text without a space is shown whole.
                    tvTime.setText(getString(R.string.add_time, StringUtils.substringBefore(bean.getDateline(), " ")));
                    // Each of the three feature fields falls back to 暂无信息 when it is null or
                    // empty.
                    tvTese.setText(getString(R.string.tese,
                            StringUtils.isEmpty(bean.getConfigure()) ? "暂无信息" : bean.getConfigure(),
                            StringUtils.isEmpty(bean.getBuslines()) ? "暂无信息" : bean.getBuslines(),
                            StringUtils.isEmpty(bean.getVillage()) ? "暂无信息" : bean.getVillage()));
                    // Non-empty descriptions pass through HtmlFormat before display.
                    tvDesc.setText(TextUtils.isEmpty(bean.getDescription()) ? "暂无信息" : HtmlFormat.getStringContent(bean.getDescription()));
                    tvMapAddress.setText("楼盘地址：" + ((bean.getAddress() != null && !"".equals(bean.getAddress())) ? bean.getAddress() : "暂无"));
                    // The map is positioned only when point has more than one character;
                    // changeCamera still expects two numbers separated by a comma.
                    if (bean.getPoint() != null && bean.getPoint().length() > 1) {
                        changeCamera();
                    }
                    //经纪人
                    if (bean.getBroker_id() == 0) {
                        // A broker_id of 0 means the listing has no broker, so only the poster's
                        // block is filled.
                        setUserData(bean);
                    } else {
                        // The broker lookup is keyed by the listing's userid, and its reply comes
                        // back later through onNext, so the broker block is filled first and the
                        // store link is wired only when that reply arrives.
                        getBroker(bean.getUserid());
                        setBrokerData(bean);
                    }
                }
                break;
            case "getNearby":
                if ("404".equals(resulte)) {
                    mRv.setVisibility(View.GONE);
                } else {
                    // Each nearby listing is wrapped in a RentHouseItem so the shared multi-type
                    // adapter can render it.
                    nearbyList = JSON.parseArray(resulte, RentHouseBean.class);
                    // Clearing first keeps a repeated response from appending duplicates.
                    multipleItemList.clear();
                    for (RentHouseBean bean : nearbyList) {
                        RentHouseItem item = new RentHouseItem();
                        item.setBean(bean);
                        multipleItemList.add(item);
                    }
                    multipleItemsAdapter.setDatas(multipleItemList);
                }
                break;
            case "getBrokerLists":
                // The anonymous TypeReference keeps the generic argument, so fastjson builds
                // BrokerListBean rows rather than plain maps.
                dataBean = JSON.parseObject(resulte, new TypeReference<ListDataBean<BrokerListBean>>() {
                });
                // Only the first row is used, which matches the page size of one requested in
                // getBroker.
                brokerBean = (dataBean.getRows() != null && !dataBean.getRows().isEmpty())
                        ? dataBean.getRows().get(0) : null;
                // The listener reads brokerBean when tapped, so it always uses the latest
                // response.
                tvStore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //跳转经纪人店铺详情页
                        if (brokerBean != null) {
                            Intent intent = new Intent(RentHouseDetailActivity.this, BrokerDetailActivity.class);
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
    public void onError(ApiException ex) {
        // Only network and HTTP failures hide the detail; other error codes leave whatever is
        // already shown.
        super.onError(ex);
        //异常了，隐藏掉详情页
        if (ApiException.NETWORK_ERROR == ex.getCode() || ApiException.HTTP_ERROR == ex.getCode()) {
            container.setVisibility(View.GONE);
        }
    }

    /**
     * The generated binder attaches debouncing listeners for these ids and routes all three views
     * to this method.
     */
    @OnClick({R.id.iv_left, R.id.tv_collect, R.id.tv_consultMobile})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_consultMobile:
                //点击拨打电话，详情未到时不处理
                if (bean == null) {
                    break;
                }
                // The listing's phone is preferred, then its mobile; ACTION_DIAL only opens the
                // dialer with the number filled in and does not place the call.
                if (bean.getPhone() != null && !"".equals(bean.getPhone())) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + bean.getPhone()));
                    startActivity(intent);
                } else if (bean.getMobile() != null && !"".equals(bean.getMobile())) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + bean.getMobile()));
                    startActivity(intent);
                } else {
                    ToastUtil.showShort(this, "对方未提供联系方式！");
                }
                break;
        }
    }

    private void changeCamera() {
        // The AMap instance is fetched once and reused on later calls.
        if (aMap == null) {
            aMap = mapAddress.getMap();
        }
        // Gestures are turned off so the small preview map stays fixed; taps still reach the click
        // listener set below.
        mUiSettings = aMap.getUiSettings();
        //禁用地图滑动和缩放功能
        mUiSettings.setScrollGesturesEnabled(false);
        mUiSettings.setZoomGesturesEnabled(false); // zoom gestures
        mUiSettings.setZoomControlsEnabled(false); // zoom controls
        mUiSettings.setCompassEnabled(true); // compass enable
        mUiSettings.setLogoPosition(AMapOptions.LOGO_POSITION_BOTTOM_LEFT);
        // point 为 "经度,纬度"，转换为高德坐标
        double x = Double.valueOf(bean.getPoint().split(",")[0]);
        double y = Double.valueOf(bean.getPoint().split(",")[1]);
        // The converter takes latitude first, so y goes before x, and the result is read back as
        // [latitude, longitude] in the LatLng below.
        double[] gps = GPSUtils.bd09_To_Gcj02(y, x);
        // The camera is placed at zoom 18 with a tilt and bearing of 30 degrees each.
        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(gps[0], gps[1]), 18, 30, 30)));
        // Clearing before adding the marker keeps repeated calls from stacking markers.
        aMap.clear();
        // The full map screen receives the raw, unconverted point string together with the title
        // and address, under the keys it reads.
        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                //跳转地图详情
                Intent intent = new Intent(RentHouseDetailActivity.this, MapActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("postion", bean.getPoint());
                bundle.putString("title", bean.getTitle());
                bundle.putString("Houseaddress", bean.getAddress());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        // The marker sits at the converted position and shows the title, with the address as its
        // snippet.
        aMap.addMarker(new MarkerOptions().position(
                new LatLng(gps[0], gps[1])).title
                (bean.getTitle()).snippet(bean.getAddress()));
    }

    /**
     * 设置userdata
     *
     * @param house
     */
    private void setUserData(final RentHouseBean house) {
        // Hiding the broker block leaves only the poster's block visible.
        llBrokerContent.setVisibility(View.GONE);
        // Only an exactly empty user_pic falls back to the local avatar; any other value goes to
        // Picasso, which shows the same avatar while loading or on failure.
        if (!"".equals(house.getUser_pic())) {
            // RGB_565 and a 96 by 96 resize keep the decoded avatar small.
            Picasso.with(this).load(house.getUser_pic()).config(Bitmap.Config.RGB_565).resize(96, 96).placeholder(R.mipmap.man).error(R.mipmap.man).into(ivHeadUser);
        } else {
            Picasso.with(this).load(R.mipmap.man).config(Bitmap.Config.RGB_565).resize(96, 96).centerCrop().into(ivHeadUser);
        }
        tvUsername.setText(house.getUsername());
        // The listener dials from the house argument captured here, preferring phone over mobile
        // as onViewClicked does.
        tvContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击拨打电话
                if (house.getPhone() != null && !"".equals(house.getPhone())) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + house.getPhone()));
                    startActivity(intent);
                } else if (house.getMobile() != null && !"".equals(house.getMobile())) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + house.getMobile()));
                    startActivity(intent);
                } else {
                    ToastUtil.showShort(RentHouseDetailActivity.this, "对方未提供联系方式！");
                }
            }
        });
    }

    /**
     * 设置brokerdata
     *
     * @param house
     */
    private void setBrokerData(RentHouseBean house) {
        // Hiding the poster's block leaves only the broker block visible.
        llUserContent.setVisibility(View.GONE);
        if (!"".equals(house.getUser_pic())) {
            Picasso.with(this).load(house.getUser_pic()).config(Bitmap.Config.RGB_565).resize(96, 96).placeholder(R.mipmap.broker_nophoto).error(R.mipmap.broker_nophoto).into(ivHeadBroker);
        } else {
            Picasso.with(this).load(R.mipmap.broker_nophoto).config(Bitmap.Config.RGB_565).resize(96, 96).centerCrop().into(ivHeadBroker);
        }
        tvBrokerName.setText(house.getBroker_name());
        tvCompanyName.setText(house.getCompany_name());
        try {
            // Levels 0 through 25 each map to their own animated badge; any other level leaves
            // gifId as it was.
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
            // Decoding happens inside the try, so a failing resource only prints a stack trace and
            // the badge is not replaced.
            gifDrawable = new GifDrawable(getResources(), gifId);
            ivGif.setImageDrawable(gifDrawable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取租房详情
     */
    private void getRentHouseDetail() {
        Map<String, Object> params = new HashMap<>();
        // The request carries only the listing id.
        params.put("id", id);
        HttpPost httpPost = new HttpPost("getDetail", "https://api.rental.example/v1/RentHouse/detail", params);
        manager.doHttpDeal(httpPost);
    }

    /**
     * 获取附近租房列表
     */
    private void getRentHouseNearby() {
        Map<String, Object> params = new HashMap<>();
        // No parameters are sent for the nearby list.
        HttpPost httpPost = new HttpPost("getNearby", "https://api.rental.example/v1/RentHouse/nearby", params);
        manager.doHttpDeal(httpPost);
    }

    /**
     * 按userid获取第一个经纪人，用于跳转他的店铺
     */
    private void getBroker(int userid) {
        Map<String, Object> param = new HashMap<>();
        param.put("userid", userid);
        // A page size and page index of 1 ask for only the first matching broker.
        param.put("pagesize", 1);
        param.put("pageindex", 1);
        HttpPost httpPost = new HttpPost("getBrokerLists", "https://api.rental.example/v1/UserBroker/brokerLists", param);
        // The progress indicator is suppressed for this secondary lookup, which runs while the
        // detail is already on screen.
        httpPost.setShowProgress(false);
        manager.doHttpDeal(httpPost);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView needs these lifecycle calls forwarded so it resumes and pauses along with
        // the activity.
        mapAddress.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapAddress.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving the map state lets onCreate restore it from savedInstanceState.
        mapAddress.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // The map is destroyed before the activity's own teardown runs.
        mapAddress.onDestroy();
        super.onDestroy();
    }
}
