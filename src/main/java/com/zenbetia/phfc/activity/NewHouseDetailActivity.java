/*
 * Shows one new-house listing. It reads the listing id from the launching intent and sends three
 * independent requests: the listing detail, its newest news item and its first house types. It
 * fills the screen as each reply reaches onNext, keyed by the request's tag. The detail reply sets
 * bean, which later clicks, the map and the house-type adapter all read; that reply also positions
 * the map through changeCamera. A bus event re-requests the detail while the activity lives, and
 * the embedded map view gets each lifecycle call forwarded from the activity.
 */
package com.zenbetia.phfc.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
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
import com.zenbetia.phfc.adapter.HouseTypeAdapter;
import com.zenbetia.phfc.base.RxBaseActivity;
import com.zenbetia.phfc.dialog.NoticeDialog;
import com.zenbetia.phfc.entity.HouseNewsBean;
import com.zenbetia.phfc.entity.HouseTypeBean;
import com.zenbetia.phfc.entity.ListDataBean;
import com.zenbetia.phfc.entity.NewHouseBean;
import com.zenbetia.phfc.utils.GPSUtils;
import com.zenbetia.phfc.utils.HtmlFormat;
import com.zenbetia.phfc.utils.PicassoImageLoader;
import com.zenbetia.phfc.utils.TimeUtils;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.RxBus;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.exception.ApiException;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpPost;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

public class NewHouseDetailActivity extends RxBaseActivity {

    @Bind(R.id.iv_left)
    ImageView ivLeft;
    @Bind(R.id.tv_mid)
    TextView tvMid;
    @Bind(R.id.container)
    ScrollView container;
    @Bind(R.id.banner_newHouse)
    Banner banner;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_openTime)
    TextView tvOpenTime;
    @Bind(R.id.tv_houseAddress)
    TextView tvHouseAddress;
    @Bind(R.id.tv_wuye)
    TextView tvWuye;
    @Bind(R.id.ll_houseNews_content)
    AutoLinearLayout llHouseNewsContent;
    @Bind(R.id.tv_houseNews)
    TextView tvHouseNews;
    @Bind(R.id.ll_houseNews)
    AutoLinearLayout llHouseNews;
    @Bind(R.id.tv_houseNews_title)
    TextView tvNewsTitle;
    @Bind(R.id.tv_houseNews_description)
    TextView tvNewsDec;
    @Bind(R.id.tv_houseNews_time)
    TextView tvNewsTime;
    @Bind(R.id.tv_baoming)
    TextView tvBaoming;
    @Bind(R.id.tv_houseType)
    TextView tvType;
    @Bind(R.id.tv_emptyType)
    TextView tvEmptyType;
    @Bind(R.id.rv_type)
    XRecyclerView rvType;
    @Bind(R.id.tv_moreType)
    TextView tvMoreType;
    @Bind(R.id.ll_houseType)
    AutoLinearLayout llHouseType;
    @Bind(R.id.map_address)
    MapView mapAddress;
    @Bind(R.id.tv_map_address)
    TextView tvMapAddress;

    /**
     * Fetched from the map view on the first changeCamera call and reused afterwards.
     */
    private AMap aMap;
    /**
     * Listing id parsed from the intent's string extra. It is sent in all three requests and
     * passed back out as a string to child screens.
     */
    private int id;
    /**
     * True when the launching intent flags a start from the splash; both back paths then open
     * MainActivity instead of just finishing.
     */
    private boolean mFromSplash = false;
    private UiSettings mUiSettings;
    private HouseTypeAdapter typeAdapter;
    /**
     * Total house-type count from the server, which can exceed the at most three rows actually
     * loaded.
     */
    private int totalCount;
    private String name;

    /**
     * Last parsed listing detail. It is null until the first successful detail reply and is
     * replaced on every re-fetch.
     */
    private NewHouseBean bean;
    private HouseTypeBean typeBean;
    private HouseNewsBean newsBean;
    private ListDataBean<HouseTypeBean> typeDataBean;
    private ListDataBean<HouseNewsBean> newsDataBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_house_detail;
    }

    /**
     * Order matters here. The map view must get onCreate before changeCamera asks it for its map.
     * The adapter must be attached before the house-type reply calls setDatas on it. The three
     * requests do not wait on each other, so their replies can reach onNext in any order.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        id = Integer.parseInt(getIntent().getStringExtra("id"));
        name = getIntent().getStringExtra("name");
        mFromSplash = getIntent().getBooleanExtra("fromSplash", false);
        mapAddress.setClickable(true);
        mapAddress.onCreate(savedInstanceState);
        ArrayList<HouseTypeBean> typeBeanList = new ArrayList<>();
        // The adapter starts with an empty list and the listing name. The rows and the sales phone
        // are filled in later by the replies.
        typeAdapter = new HouseTypeAdapter(this, R.layout.item_type, typeBeanList, name);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        rvType.setLayoutManager(linearLayoutManager);
        // Pull refresh and load more are both off because this list shows only the first page of
        // house types; the full list is on HouseTypeListActivity.
        rvType.setPullRefreshEnabled(false);
        rvType.setLoadingMoreEnabled(false);
        rvType.setLoadingMoreProgressStyle(7);
        rvType.setAdapter(typeAdapter);

        getNewHouseDetail();
        getHouseNews();
        getHouseType();

        // The subscription ends when the activity is destroyed. Only the event string
        // updateNewHouseHotActivity triggers a new detail request, and any other event is ignored.
        RxBus.getInstance().toObserverable(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new Action1<Object>() {
            @Override
            public void call(Object event) {
                if ("updateNewHouseHotActivity".equals(event)) {
                    getNewHouseDetail();
                }
            }
        });
    }

    @Override
    public void initToolBar() {
        // The content scroll view starts hidden. It becomes visible only when a detail reply other
        // than "404" arrives.
        tvMid.setText("新房详情");
        container.setVisibility(View.GONE);
    }

    /**
     * resulte is the raw reply body and mothead is the tag given to the HttpPost that produced it.
     * A body of the literal string "404" hides the matching section instead of being parsed.
     */
    @Override
    public void onNext(String resulte, String mothead) {
        switch (mothead) {
            case "getNewHouseDetail":
                if ("404".equals(resulte)) {
                    container.setVisibility(View.GONE);
                } else {
                    container.setVisibility(View.VISIBLE);

                    bean = JSON.parseObject(resulte, NewHouseBean.class);
                    // The banner shows the listing's four picture URLs in this fixed order.
                    List<String> imageUrls = new ArrayList<>();
                    imageUrls.add(bean.getAdpic());
                    imageUrls.add(bean.getNkpic());
                    imageUrls.add(bean.getQwpic());
                    imageUrls.add(bean.getLpxgt());
                    banner.setImageLoader(new PicassoImageLoader()).setImages(imageUrls).setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int position) {
                        }
                    }).start();

                    tvTitle.setText(bean.getTitle());
                    // A price of 0 shows the pending text; any other number gets the
                    // per-square-metre unit, so 8500 becomes 8500元/m².
                    tvPrice.setText(bean.getPrice() == 0 ? "待定" : bean.getPrice() + "元/m²");
                    // An empty opening-time string shows the not-yet-fixed text instead.
                    tvOpenTime.setText("开盘时间：" + (!"".equals(bean.getKpsj()) ? bean.getKpsj() : "暂未确定"));
                    tvHouseAddress.setText("楼盘地址：" + bean.getHouseaddress());
                    tvWuye.setText("物业信息：" + bean.getWuyeid());


                    SpannableString spannableString = new SpannableString("我要看房：最新看房活动" + " " + "已有" + bean.getTgrs() + "人报名");

                    //设置报名人数的颜色
                    ForegroundColorSpan noticeSpan = new ForegroundColorSpan(getResources().getColor(R.color.red));
                    // The fixed prefix up to and including 已有 is 14 characters and the suffix 人报名
                    // is 3, so this range covers exactly the sign-up count. With 25 sign-ups the
                    // text is 19 characters and indices 14 to 15 are coloured.
                    spannableString.setSpan(noticeSpan, 14, spannableString.length() - 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    tvBaoming.setText(spannableString);

                    // This listener is set here, not in the binder, because it needs the id from
                    // the parsed detail. Each detail reply replaces it.
                    tvBaoming.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NoticeDialog baomingDialog = new NoticeDialog(NewHouseDetailActivity.this, 3, "买新房 抢优惠 一对一专属顾问", bean.getId());
                            baomingDialog.show();
                        }
                    });

                    // Replies can arrive in any order, so the sales phone is pushed to the adapter
                    // and the rows are redrawn even if the house types loaded first.
                    typeAdapter.setSellhottel(bean.getSellhottel());
                    typeAdapter.notifyDataSetChanged();

                    tvMapAddress.setText("楼盘地址：" + bean.getHouseaddress());

                    // changeCamera reads bean, so it runs last in this branch, after bean has been
                    // parsed.
                    changeCamera();
                }
                break;

            case "getHouseNews":
                if ("404".equals(resulte)) {
                    llHouseNewsContent.setVisibility(View.GONE);
                } else {
                    newsDataBean = JSON.parseObject(resulte, new TypeReference<ListDataBean<HouseNewsBean>>() {
                    });
                    // The request asks for one item per page, so only the first row is shown,
                    // while getCount supplies the total for the heading.
                    newsBean = newsDataBean.getRows().get(0);
                    llHouseNewsContent.setVisibility(View.VISIBLE);
                    tvHouseNews.setText("楼盘动态(" + newsDataBean.getCount() + ")");
                    tvNewsTitle.setText(HtmlFormat.getStringContent(newsBean.getTitle()));
                    tvNewsDec.setText(HtmlFormat.getStringContent(newsBean.getDescription()));
                    tvNewsTime.setText(TimeUtils.convertTime(TimeUtils.IntToLong(newsBean.getUpdatetime())));

                    // The listener reads newsBean when clicked, so it opens whichever news item
                    // was parsed last.
                    llHouseNews.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(NewHouseDetailActivity.this, HouseNewsDetailActivity.class);
                            intent.putExtra("id", "" + newsBean.getId());
                            startActivity(intent);
                        }
                    });
                }
                break;

            case "getHouseType":
                if ("404".equals(resulte)) {
                    tvType.setText("户型介绍(共0种)");
                    llHouseType.setVisibility(View.GONE);
                } else {
                    typeDataBean = JSON.parseObject(resulte, new TypeReference<ListDataBean<HouseTypeBean>>() {
                    });
                    // The empty-state text is hidden only on success. The "404" branch hides the
                    // whole house-type section instead.
                    tvEmptyType.setVisibility(View.GONE);
                    totalCount = typeDataBean.getCount();
                    tvType.setText("户型介绍(共" + totalCount + "种)");
                    typeAdapter.setDatas(typeDataBean.getRows());
                    // Only the first page of up to three types is loaded. A count of 5 gives the
                    // heading 共5种, three rows and a visible more button. A count of 3 or less
                    // hides the button because there is nothing more to show.
                    if (totalCount <= 3) {
                        tvMoreType.setVisibility(View.GONE);
                    }
                }
                break;
        }
    }

    /**
     * Only network and HTTP errors hide the content. Other error codes go to the base handler
     * alone, and the current visibility is kept.
     */
    @Override
    public void onError(ApiException e) {
        super.onError(e);
        if (ApiException.NETWORK_ERROR == e.getCode() || ApiException.HTTP_ERROR == e.getCode()) {
            container.setVisibility(View.GONE);
        }
    }

    /**
     * Handles every click the binder routes here, branching on the view id. Most branches read
     * bean, so they rely on the detail reply having arrived.
     */
    @OnClick({R.id.tv_pic, R.id.tv_cal, R.id.tv_more, R.id.tv_discounts, R.id.tv_notification, R.id
            .tv_moreNews, R.id.tv_moreType, R.id.tv_collect, R.id.tv_consultNow, R.id.tv_consultMobile, R.id.iv_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_pic:
                Intent intentPic = new Intent(this, NewHousePhotoActivity.class);
                // Child screens get the id back as a string, which is how this screen reads its
                // own id extra.
                intentPic.putExtra("newhouseid", "" + id);
                startActivity(intentPic);
                break;

            case R.id.tv_cal:
                Intent intentCal = new Intent(this, WebActivity.class);
                intentCal.putExtra("url", "http://calc.housing.example/jisuanqi/");
                intentCal.putExtra("comeFrom", "Calculator");
                startActivity(intentCal);
                break;

            case R.id.tv_more:
                Intent intent = new Intent(this, HouseDetailActivity.class);
                Bundle bundle = new Bundle();
                // The whole detail object is passed on in serialized form in the bundle.
                bundle.putSerializable("newHouse", bean);
                intent.putExtras(bundle);
                startActivity(intent);
                break;

            case R.id.tv_discounts:
                // The same dialog class serves several request forms, chosen by the integer second
                // argument. Here it gets the listing title and id.
                NoticeDialog discountDialog = new NoticeDialog(this, 1, bean.getTitle(), id);
                discountDialog.show();
                break;

            case R.id.tv_notification:
                NoticeDialog dialog = new NoticeDialog(this, 2, bean.getTitle(), id);
                dialog.show();
                break;

            case R.id.tv_moreNews:
                Intent intentNews = new Intent(this, HouseNewsListActivity.class);
                intentNews.putExtra("id", "" + id);
                startActivity(intentNews);
                break;

            case R.id.tv_moreType:
                Intent intentType = new Intent(this, HouseTypeListActivity.class);
                intentType.putExtra("id", "" + id);
                intentType.putExtra("name", name);
                // The sales phone is passed on together with the id and the listing name.
                intentType.putExtra("sellhottel", bean.getSellhottel());
                startActivity(intentType);
                break;

            case R.id.tv_consultNow:
                Intent intentService = new Intent(this, WebActivity.class);
                intentService.putExtra("url", "http://p.qiao.baidu.com/cps/chat?siteId=YOUR_SITE_ID&userId=YOUR_USER_ID");
                intentService.putExtra("comeFrom", "Service");
                startActivity(intentService);
                break;

            case R.id.tv_consultMobile:
                // With no sales phone the click does nothing. Otherwise ACTION_DIAL opens the
                // dialer with the number filled in, and the user still places the call.
                if (bean.getSellhottel() == null || TextUtils.isEmpty(bean.getSellhottel()))
                    return;
                Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + bean.getSellhottel()));
                startActivity(dialIntent);
                break;

            case R.id.iv_left:
                // Matches onBackPressed, so the toolbar back icon and the system back key behave
                // the same.
                if (mFromSplash) {
                    startActivity(MainActivity.class);
                } else {
                    finish();
                }
                break;
        }
    }

    /**
     * Centres the small map on the listing and marks it. It can run more than once, because each
     * bus event re-fetches the detail and ends here.
     */
    private void changeCamera() {
        if (aMap == null) {
            aMap = mapAddress.getMap();
        }
        // Scroll and zoom gestures and the zoom controls are off, so the map serves as a fixed
        // preview inside the scroll view. A tap opens MapActivity instead.
        mUiSettings = aMap.getUiSettings();
        mUiSettings.setScrollGesturesEnabled(false);
        mUiSettings.setZoomGesturesEnabled(false);
        mUiSettings.setZoomControlsEnabled(false);
        mUiSettings.setCompassEnabled(true);
        mUiSettings.setLogoPosition(AMapOptions.LOGO_POSITION_BOTTOM_LEFT);
        // pos 为百度坐标 "经度,纬度"，转换为高德坐标
        double x = Double.valueOf(bean.getPos().split(",")[0]);
        double y = Double.valueOf(bean.getPos().split(",")[1]);
        // x is the first comma-separated part and y the second, so y goes to the converter first.
        // For a pos of 113.3,23.1 the call receives 23.1 then 113.3. Element 0 of the result is
        // then used as latitude and element 1 as longitude.
        double[] gcj02 = GPSUtils.bd09_To_Gcj02(y, x);
        // The camera centres on the converted point at zoom 18, with tilt and bearing both set to
        // 30.
        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(
                new CameraPosition(new LatLng(gcj02[0], gcj02[1]), 18, 30, 30)));
        // Clearing before adding the marker keeps a repeated call from stacking a second marker on
        // the map.
        aMap.clear();
        // The map screen gets the raw pos string, not the converted point, under the key postion
        // exactly as spelled here.
        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                Intent intent = new Intent(NewHouseDetailActivity.this, MapActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("postion", bean.getPos());
                bundle.putString("title", bean.getTitle());
                bundle.putString("Houseaddress", bean.getHouseaddress());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        aMap.addMarker(new MarkerOptions().
                position(new LatLng(gcj02[0], gcj02[1])).title(bean.getTitle()).snippet(bean.getHouseaddress()));
    }

    /**
     * The tag getNewHouseDetail equals the onNext case label that parses this reply. This request
     * keeps the default progress display, while the other two turn it off.
     */
    private void getNewHouseDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        HttpPost httpPost = new HttpPost("getNewHouseDetail", "https://api.housing.example/v1/NewHouse/detail", map);
        manager.doHttpDeal(httpPost);
    }

    private void getHouseNews() {
        Map<String, Object> map = new HashMap<>();
        map.put("hid", id);
        // One item from page one is enough, because the screen shows only the newest news entry.
        map.put("pagesize", 1);
        map.put("pageindex", 1);
        HttpPost httpPost = new HttpPost("getHouseNews", "https://api.housing.example/v1/Search/news", map);
        httpPost.setShowProgress(false);
        manager.doHttpDeal(httpPost);
    }

    private void getHouseType() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        // A page size of 3 matches the threshold in onNext that decides whether the more-types
        // button stays visible.
        map.put("pagesize", 3);
        map.put("pageindex", 1);
        HttpPost httpPost = new HttpPost("getHouseType", "https://api.housing.example/v1/NewHouse/houseType", map);
        httpPost.setShowProgress(false);
        manager.doHttpDeal(httpPost);
    }

    /**
     * When the screen was opened from the splash, back starts MainActivity instead of the default
     * back handling.
     */
    @Override
    public void onBackPressed() {
        if (mFromSplash)
            startActivity(MainActivity.class);
        else
            super.onBackPressed();
    }

    /**
     * The map view gets each lifecycle call forwarded from the activity so it can resume and pause
     * along with it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapAddress.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapAddress.onPause();
    }

    /**
     * Saving the map state into the same bundle lets the onCreate call in initViews restore it.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapAddress.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // The map is destroyed before the base class tears down the activity.
        mapAddress.onDestroy();
        super.onDestroy();
    }

}
