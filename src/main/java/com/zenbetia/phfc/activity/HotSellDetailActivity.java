/*
 * Shows one featured housing development: on creation it reads the ids passed in, prepares the map
 * view and the listing type list, and then sends four independent requests for details, news,
 * activities and listing types. All replies come back through onNext, where the request tag
 * chooses which section to fill and the string "404" marks a section with no data. The parsed
 * detail, news and activity objects are kept in fields because click handlers and the map code
 * read them later, so several buttons do nothing until their reply has arrived. The map view's
 * lifecycle is forwarded from the activity callbacks, and an event bus message reloads the
 * activities.
 */
package com.zenbetia.phfc.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Spannable;
import android.text.SpannableString;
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
import com.zenbetia.phfc.dialog.SignUpNowDialog;
import com.zenbetia.phfc.entity.ActivityBean;
import com.zenbetia.phfc.entity.HouseNewsBean;
import com.zenbetia.phfc.entity.HouseTypeBean;
import com.zenbetia.phfc.entity.ListDataBean;
import com.zenbetia.phfc.entity.NewHouseBean;
import com.zenbetia.phfc.utils.GPSUtils;
import com.zenbetia.phfc.utils.HtmlFormat;
import com.zenbetia.phfc.utils.LogUtil;
import com.zenbetia.phfc.utils.PicassoImageLoader;
import com.zenbetia.phfc.utils.TimeUtils;
import com.squareup.picasso.Picasso;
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

/**
 * Relies on the base activity to inflate the layout, to bind the annotated fields, to call
 * initToolBar and initViews, and to send each request's result to onNext or onError, using the
 * manager field for the calls.
 */
public class HotSellDetailActivity extends RxBaseActivity{

    @Bind(R.id.iv_left)
    ImageView ivLeft;
    @Bind(R.id.tv_mid)
    TextView tvMid;
    @Bind(R.id.container)
    ScrollView container;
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
    @Bind(R.id.map_address)
    MapView mapAddress;
    @Bind(R.id.tv_map_address)
    TextView tvMapAddress;
    @Bind(R.id.tv_description)
    TextView tvDesc;
    @Bind(R.id.rv_type)
    XRecyclerView rvType;
    @Bind(R.id.tv_moreType)
    TextView tvMoreType;
    @Bind(R.id.iv_activity)
    ImageView ivActivity;
    @Bind(R.id.tv_houseType)
    TextView tvType;
    @Bind(R.id.tv_baoming_count)
    TextView tvBaomingcount;
    @Bind(R.id.ll_houseNews)
    AutoLinearLayout llHouseNews;
    @Bind(R.id.tv_houseNews)
    TextView tvHouseNews;
    @Bind(R.id.tv_houseNews_title)
    TextView tvNewsTitle;
    @Bind(R.id.tv_houseNews_description)
    TextView tvNewsDec;
    @Bind(R.id.tv_houseNews_time)
    TextView tvNewsTime;
    @Bind(R.id.tv_noActivity)
    TextView tvNoActivity;
    @Bind(R.id.ll_activity)
    AutoLinearLayout llActivity;
    @Bind(R.id.banner_hotSell)
    Banner banner;
    @Bind(R.id.tv_emptyType)
    TextView tvEmptyType;
    @Bind(R.id.ll_houseType)
    AutoLinearLayout llHouseType;

    /**
     * Shared by the list and the detail reply: the list owns the type rows, and the detail reply
     * later passes in the sales phone number.
     */
    private HouseTypeAdapter typeAdapter;
    private ListDataBean<HouseTypeBean> typeDataBean;
    private HouseNewsBean newsBean;
    private ListDataBean<HouseNewsBean> newsDataBean;
    private ListDataBean<ActivityBean> dataBean;
    private ActivityBean activityBean;
    /**
     * The count reported by the listing type reply, which can exceed the three rows actually
     * fetched. It decides whether the more button stays visible.
     */
    private int totalCount;
    /**
     * Two different keys: id selects the activities and the full activity list, while newhouseid
     * selects the details, news, photos and listing types.
     */
    private int id;
    private int newhouseid;
    private String name;
    /**
     * Null until the detail reply arrives. Several click cases and changeCamera read it, so they
     * either check for null or depend on that reply having come first.
     */
    private NewHouseBean bean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_hot_sell_detail;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Without extras there are no ids to query, so the screen closes before any view setup or
        // request.
        Bundle bundle=getIntent().getExtras();
        if (null==bundle){
            finish();
            return;
        }
        // Missing keys read as 0 and null here, and the requests would then go out with those
        // values.
        id=bundle.getInt("id");
        newhouseid=bundle.getInt("newhouseid");
        name=bundle.getString("name");
        mapAddress.setClickable(true);
        // The map view must receive onCreate with the saved state before getMap is called later in
        // changeCamera. The other lifecycle forwards at the end of the class depend on this call
        // too.
        mapAddress.onCreate(savedInstanceState);
        List<HouseTypeBean> datas=new ArrayList<>();
        // Starts with an empty list so the recycler has an adapter at once, and rows are swapped
        // in when the listing type reply arrives.
        typeAdapter=new HouseTypeAdapter(this,R.layout.item_type,datas,name);
        LinearLayoutManager layoutManager=new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvType.setLayoutManager(layoutManager);
        // Pull to refresh and load more are switched off because this screen only shows the first
        // page of types, and the full list lives on another screen.
        rvType.setPullRefreshEnabled(false);
        rvType.setLoadingMoreEnabled(false);
        rvType.setLoadingMoreProgressStyle(7);//样式
        rvType.setAdapter(typeAdapter);
        // The four requests are independent and their replies may arrive in any order. Each reply
        // fills only its own section, so none of them waits for another.
        getNewHouseDetail();
        getHouseNews();
        getHouseActivities();
        getHouseType();
        // The subscription ends with the activity's destroy event, so a message posted after the
        // screen is gone does not trigger a request. Only the exact string updateHotActivity
        // reloads the activities, and any other message is ignored.
        RxBus.getInstance().toObserverable(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        if ("updateHotActivity".equals(o)) {
                            getHouseActivities();
                        }
                    }
                });

    }

    @Override
    public void initToolBar() {
    tvMid.setText("热门楼盘详情");
    }



    /**
     * The method argument is the first value given to each HttpPost, so each case string here must
     * match the tag used in the request methods below. In every case, the result "404" means there
     * is no data.
     */
    @Override
    public void onNext(String resulte, String mothead) {
        switch (mothead) {
            case "getNewHouseDetail":
                // With no detail record, the whole scrolling content is hidden rather than left
                // half filled.
                if ("404".equals(resulte)) {
                    container.setVisibility(View.GONE);
                } else {
                    container.setVisibility(View.VISIBLE);
                    bean=JSON.parseObject(resulte,NewHouseBean.class);
                List<String> images=new ArrayList<>();
                // The banner always gets four entries, in this order, even when some of these
                // picture fields are empty.
                images.add(bean.getAdpic());
                images.add(bean.getNkpic());
                images.add(bean.getQwpic());
                images.add(bean.getLpxgt());
                banner.setImageLoader(new PicassoImageLoader())
                        .setImages(images)
                        .setOnBannerListener(new OnBannerListener() {
                            // Banner taps are accepted but do nothing.
                            @Override
                            public void OnBannerClick(int position) {

                            }
                        })
                        .start();

                tvTitle.setText(bean.getTitle());
                // A price of 0 shows as pending, and for example 8500 shows as 8500 followed by
                // the per-square-metre unit.
                tvPrice.setText(bean.getPrice()==0?"待定":bean.getPrice() + "元/m²");
                // Only an exactly empty opening time shows the placeholder. This equals check
                // compares against the time value, so a null time is not caught by it.
                tvOpenTime.setText("开盘时间：" + ("".equals(bean.getKpsj())?"暂未确定":bean.getKpsj()));
                tvHouseAddress.setText("楼盘地址：" + bean.getHouseaddress());
                tvWuye.setText("物业信息：" + bean.getWuyeid());
                tvDesc.setText(TextUtils.isEmpty(bean.getDescription())?"暂无简介": HtmlFormat.getStringContent(bean.getDescription()));
                // The phone number reaches the type adapter only now, so type rows drawn before
                // the detail reply have no number, and notifyDataSetChanged redraws them.
                typeAdapter.setSellhottel(bean.getSellhottel());
                typeAdapter.notifyDataSetChanged();
                tvMapAddress.setText("楼盘地址：" + (bean.getHouseaddress() ==null || "".equals(bean.getHouseaddress())?"暂无":bean.getHouseaddress()));
                // The map is moved only when the position text is longer than one character.
                // changeCamera then expects a comma between two numbers.
                if (bean.getPos() != null&&bean.getPos().length()>1) {
                    changeCamera();
                }
            }
            break;
            case "getHouseNews":
                if ("404".equals(resulte)) {
                    llHouseNews.setVisibility(View.GONE);
                } else {
                    // News is requested with a page size of 1, so the single shown item is the
                    // first row, while the heading shows the total count from the reply.
                    newsDataBean = JSON.parseObject(resulte, new TypeReference<ListDataBean<HouseNewsBean>>() {
                    });
                    newsBean = newsDataBean.getRows().get(0);
                    llHouseNews.setVisibility(View.VISIBLE);
                    tvHouseNews.setText("楼盘动态(" + newsDataBean.getCount() + ")");
                    tvNewsTitle.setText(HtmlFormat.getStringContent(newsBean.getTitle()));
                    tvNewsDec.setText(HtmlFormat.getStringContent(newsBean.getDescription()));
                    // Here updatetime is converted from an int to a long and then formatted as
                    // display text.
                    tvNewsTime.setText(TimeUtils.convertTime(TimeUtils.IntToLong(newsBean.getUpdatetime())));
                    // The click opens the item captured in newsBean, and passes its id as a
                    // string.
                    llHouseNews.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent=new Intent(HotSellDetailActivity.this,HouseNewsDetailActivity.class);
                            intent.putExtra("id", "" + newsBean.getId());
                            startActivity(intent);
                        }
                    });
                }
                break;
            case "getHouseActivities":
                if ("404".equals(resulte)) {
                    LogUtil.d("无数据");
                    ivActivity.setVisibility(View.GONE);
                    llActivity.setVisibility(View.GONE);
                } else {
                    tvNoActivity.setVisibility(View.GONE);
                    // The activities reply replaces both dataBean and activityBean, so a reload
                    // triggered by the event bus also changes what the activity image and the
                    // sign-up button act on.
                    dataBean = JSON.parseObject(resulte, new TypeReference<ListDataBean<ActivityBean>>() {
                    });
                    activityBean=dataBean.getRows().get(0);
                    // Builds the sign-up count text by wrapping the first row's count in two fixed
                    // text pieces.
                    SpannableString spannableString = new SpannableString("已有"+dataBean.getRows().get(0).getNum()+"人报名");
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.red));
                    // The span covers only the number: it starts after the two leading characters
                    // and stops before the three trailing ones. For a count of 12, the text is 7
                    // characters long, so the span covers positions 2 to 4, which is exactly 12.
                    spannableString.setSpan(colorSpan, 2, spannableString.length()-3,    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    tvBaomingcount.setText(spannableString);
                    // Without a picture URL, the default icon is shown. With one, Picasso loads
                    // the image at 750 by 340 in RGB_565, shows a loading placeholder while it
                    // waits, and falls back to the same default icon on error.
                    if (TextUtils.isEmpty(dataBean.getRows().get(0).getPic())) {
                        ivActivity.setImageResource(R.mipmap.detail_icon);
                    } else {
                        Picasso.with(this).load(dataBean.getRows().get(0).getPic())
                                .config(Bitmap.Config.RGB_565)
                                .resize(750,340)
                                .placeholder(R.mipmap.image_loading)
                                .error(R.mipmap.detail_icon)
                                .into(ivActivity);
                    }
                }
                break;
            case "getHouseType":
                if ("404".equals(resulte)) {
                    tvType.setText("户型介绍(共0种)");
                    llHouseType.setVisibility(View.GONE);
                } else {
                    // Types are requested three at a time, so these rows fill the list while the
                    // count reports the full total.
                    typeDataBean = JSON.parseObject(resulte, new TypeReference<ListDataBean<HouseTypeBean>>() {
                    });
                    tvEmptyType.setVisibility(View.GONE);
                    totalCount=typeDataBean.getCount();
                    tvType.setText("户型介绍(共"+ totalCount+"种)");
                    typeAdapter.setDatas(typeDataBean.getRows());
                    // Since the list already holds up to three rows, the more button is hidden
                    // when nothing else exists. For a count of 5 it stays visible, and for 3 it is
                    // hidden.
                    if (totalCount<=3){
                        tvMoreType.setVisibility(View.GONE);
                    }
                }
                break;
        }
    }
    @Override
    public void onError(ApiException e) {
        super.onError(e);
        // Network and HTTP failures hide the whole content. Any other error code is only handled
        // by the base class.
        if (ApiException.NETWORK_ERROR==e.getCode()||ApiException.HTTP_ERROR==e.getCode()) {
            container.setVisibility(View.GONE);
        }
    }
    @OnClick({R.id.iv_left,R.id.tv_pic, R.id.tv_cal, R.id.tv_more,R.id.tv_discounts,R.id.tv_notification,R.id.tv_moreNews,
            R.id.iv_activity,R.id.tv_baoming,R.id.tv_moreActivity,R.id.tv_moreType,R.id.tv_collect,R.id.tv_consultNow,R.id.tv_consultMobile})
    public void onViewClicked(View view) {
        Intent intent;
        // Cases for the dialogs, the activity image, the sign-up button and the phone call check
        // their data first, because the matching reply may not have arrived or may have been 404.
        switch (view.getId()) {
            //返回
            case R.id.iv_left:
                finish();
                break;
            //楼盘相册
            case R.id.tv_pic:
                intent = new Intent(this, NewHousePhotoActivity.class);
                intent.putExtra("newhouseid", "" + newhouseid);
                startActivity(intent);
                break;
            //房贷计算器
            case R.id.tv_cal:
                intent = new Intent(this, WebActivity.class);
                intent.putExtra("url", "http://calc.estate-app.example/jisuanqi/");
                intent.putExtra("comeFrom", "Calculator");
                startActivity(intent);
                break;
            //更多内容
            case R.id.tv_more:
                Bundle bundle = new Bundle();
                // Passes the whole detail object, which is still null if the detail reply has not
                // come.
                bundle.putSerializable("newHouse", bean);
                startActivity(bundle, HouseDetailActivity.class);
                break;
            //优惠通知
            case R.id.tv_discounts:
                // Same dialog as the opening notice below. The two differ only in the second
                // argument: 1 here, 2 there. Both wait for the detail reply, which holds the title.
                if (bean==null) break;
                NoticeDialog discountDialog=new NoticeDialog(this,1,bean.getTitle(),newhouseid);
                discountDialog.show();
                break;
            //开盘通知
            case R.id.tv_notification:
                if (bean==null) break;
                NoticeDialog dialog=new NoticeDialog(this,2,bean.getTitle(),newhouseid);
                dialog.show();
                break;
            //楼盘动态
            case R.id.tv_moreNews:
                intent=new Intent(this,HouseNewsListActivity.class);
                intent.putExtra("id","" + newhouseid);
                startActivity(intent);
                break;
            case R.id.iv_activity:
                // Opens the detail of the first activity row, using the same row that the sign-up
                // button uses.
                if (dataBean!=null&&dataBean.getRows().get(0)!=null) {
                    Bundle bundle1 = new Bundle();
                    bundle1.putSerializable("activityBean", dataBean.getRows().get(0));
                    startActivity(bundle1, AtyDetailActivity.class);
                }
                break;
            //活动
            case R.id.tv_baoming:
                // Uses the activity stored by the most recent activities response, once one came.
                if (activityBean==null) break;
                SignUpNowDialog baomingDialog=new SignUpNowDialog(this,activityBean.getId(),activityBean.getTitle());
                baomingDialog.show();
                break;
            case R.id.tv_moreActivity:
                intent=new Intent(this,ActivitiesActivity.class);
                // Uses id, not newhouseid, which matches the key the activities request sends.
                intent.putExtra("id","" + id);
                startActivity(intent);
                break;
            case R.id.tv_moreType:
                intent=new Intent(this, HouseTypeListActivity.class);
                intent.putExtra("id", "" + newhouseid);
                intent.putExtra("name", name);
                // Before the detail reply has come, the extra is sent as null.
                intent.putExtra("sellhottel", bean==null?null:bean.getSellhottel());
                startActivity(intent);
                break;
            case R.id.tv_consultNow:
                intent=new Intent(this, WebActivity.class);
                intent.putExtra("url", "http://p.qiao.baidu.com/cps/chat?siteId=YOUR_SITE_ID&userId=YOUR_USER_ID");
                intent.putExtra("comeFrom","Service");
                startActivity(intent);
                break;
            case R.id.tv_consultMobile:
                // Dials only when a non-empty sales number exists. ACTION_DIAL opens the dialer
                // with the number filled in and does not place the call.
                if (bean!=null&&bean.getSellhottel()!=null&&!TextUtils.isEmpty(bean.getSellhottel())) {
                    Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + bean.getSellhottel()));
                    startActivity(dialIntent);
                }
                break;
            default:
                break;

    }
    }
/**
 * Created once from the map view on the first changeCamera call and reused on later calls.
 */
private AMap aMap;
    private UiSettings mUiSettings;
    /**
     * Shows a fixed, non-scrollable preview centred on the development, and opens the full map
     * screen on tap. It is called only from the detail reply, after the position check there.
     */
    private void changeCamera() {
        if (aMap == null) {
            aMap = mapAddress.getMap();
        }
        // Scroll and zoom gestures and the zoom controls are off, so the preview stays on the
        // marker. The compass stays on and the logo sits at the bottom left.
        mUiSettings = aMap.getUiSettings();
        mUiSettings.setScrollGesturesEnabled(false);
        mUiSettings.setZoomGesturesEnabled(false);
        mUiSettings.setZoomControlsEnabled(false);
        mUiSettings.setCompassEnabled(true);
        mUiSettings.setLogoPosition(AMapOptions.LOGO_POSITION_BOTTOM_LEFT);
            // The position is split at its comma, and the two parts are passed to the converter in
            // reverse order, second part first. A part that is not a number throws
            // NumberFormatException here.
            double x=Double.valueOf(bean.getPos().split(",")[0]);
            double y=Double.valueOf(bean.getPos().split(",")[1]);
            double[] gps=GPSUtils.bd09_To_Gcj02(y,x);
            // Zoom 18 with tilt 30 and bearing 30 on the converted point. Clearing right after
            // removes any marker from an earlier detail reply, so a repeat call leaves a single
            // marker.
            aMap.moveCamera(CameraUpdateFactory
                    .newCameraPosition(new CameraPosition(
                            new LatLng(gps[0], gps[1]), 18, 30, 30)));// 定位
            // 清除定位点
            aMap.clear();
        // The map screen gets the raw position text, not the converted point, under the key
        // postion as written.
        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                Intent intent = new Intent(HotSellDetailActivity.this, MapActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("postion", bean.getPos());
                bundle.putString("title", bean.getTitle());
                bundle.putString("Houseaddress", bean.getHouseaddress());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
            aMap.addMarker(new MarkerOptions()
                    .position(new LatLng(gps[0], gps[1])).title(bean.getTitle())
                    .snippet(bean.getHouseaddress()));

    }
    /**
     * The first value is the tag that onNext switches on. The progress indicator is off for all
     * four requests, so they load quietly together.
     */
    private void getNewHouseDetail() {
        Map<String,Object> map=new HashMap<>();
        map.put("id",newhouseid);
        HttpPost post=new HttpPost("getNewHouseDetail","https://api.estate-app.example/v1/NewHouse/detail",map);
        post.setShowProgress(false);
        manager.doHttpDeal(post);
    }
    private void getHouseNews() {
        Map<String,Object> map=new HashMap<>();
        map.put("hid",newhouseid);
        // Page size 1 fetches one news item, which is all the news section shows.
        map.put("pagesize",1);
        map.put("pageindex",1);
        HttpPost post=new HttpPost("getHouseNews","https://api.estate-app.example/v1/Search/news",map);
        post.setShowProgress(false);
        manager.doHttpDeal(post);
    }

    private void getHouseActivities() {
        Map<String,Object> map=new HashMap<>();
        // The activities are keyed by id under hsid, unlike the other requests, which use
        // newhouseid.
        map.put("hsid",id);
        map.put("pagesize",1);
        map.put("pageindex",1);
        HttpPost post=new HttpPost("getHouseActivities","https://api.estate-app.example/v1/HotSell/activitys",map);
        post.setShowProgress(false);
        manager.doHttpDeal(post);

    }
    private void getHouseType() {
        Map<String,Object> map=new HashMap<>();
        map.put("id",newhouseid);
        // Page size 3 matches the threshold of three that onNext uses to hide the more button.
        map.put("pagesize",3);
        map.put("pageindex",1);
        HttpPost post=new HttpPost("getHouseType","https://api.estate-app.example/v1/NewHouse/houseType",map);
        post.setShowProgress(false);
        manager.doHttpDeal(post);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view draws and updates only if it gets the activity's resume and pause calls.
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
        // Saves the map view's state into the same bundle that initViews later passes back to the
        // map's onCreate.
        mapAddress.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // The map is destroyed before the base class tears down, while the activity is still
        // valid.
        mapAddress.onDestroy();
        super.onDestroy();
    }
}
