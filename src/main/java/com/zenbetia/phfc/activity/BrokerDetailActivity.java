/*
 * Shows one broker's profile together with short previews of that broker's second-hand and rent
 * listings. initViews takes a BrokerListBean from the intent extras under "broker", fills the
 * header through initDetail, sends two POST requests through manager, and sets up one adapter per
 * list. onNext tells the two responses apart by the method string, which is the first argument
 * given to each HttpPost, and either fills the matching list or shows its empty text. The "more"
 * links pass the same extras on to BrokerDetailActivity2 with a comeFrom marker, and the back icon
 * closes the screen.
 */
package com.zenbetia.phfc.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zenbetia.phfc.R;
import com.zenbetia.phfc.adapter.MultipleItemsAdapter;
import com.zenbetia.phfc.base.RxBaseActivity;
import com.zenbetia.phfc.entity.BrokerListBean;
import com.zenbetia.phfc.entity.ListDataBean;
import com.zenbetia.phfc.entity.MultipleItem;
import com.zenbetia.phfc.entity.RentHouseBean;
import com.zenbetia.phfc.entity.RentHouseItem;
import com.zenbetia.phfc.entity.SecondHouseBean;
import com.zenbetia.phfc.entity.SecondHouseItem;
import com.zenbetia.phfc.utils.TimeUtils;
import com.squareup.picasso.Picasso;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpPost;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class BrokerDetailActivity extends RxBaseActivity {
    @Bind(R.id.iv_left)
    ImageView ivLeft;
    @Bind(R.id.tv_mid)
    TextView tvMid;
    @Bind(R.id.iv_top)
    ImageView ivTop;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.iv_verify1)
    ImageView ivVerify1;
    @Bind(R.id.iv_verify2)
    ImageView ivVerify2;
    @Bind(R.id.iv_broker_level)
    GifImageView ivBrokerLevel;
    @Bind(R.id.tv_regdate)
    TextView tvRegdate;
    @Bind(R.id.tv_lastdate)
    TextView tvLastDate;
    @Bind(R.id.tv_mobile)
    TextView tvMobile;
    @Bind(R.id.tv_company)
    TextView tvCompany;
    @Bind(R.id.tv_servicearea)
    TextView tvServicearea;
    @Bind(R.id.tv_houseType)
    TextView tvSecondHouse;
    @Bind(R.id.tv_more)
    TextView tvMoreSecond;
    @Bind(R.id.tv_empty)
    TextView tvSecondEmpty;
    @Bind(R.id.rv)
    XRecyclerView mRvSecond;
    @Bind(R.id.tv_more_rent)
    TextView tvMoreRent;
    @Bind(R.id.tv_empty_rent)
    TextView tvRentEmpty;
    @Bind(R.id.rv_rent)
    XRecyclerView mRvRent;
    /**
     * Kept so that the "more" links can forward the same extras, including the broker, to the next
     * screen.
     */
    private Bundle bundle;
    private BrokerListBean bean;

    private GifDrawable gifDrawable;
    /**
     * Drawable resource picked from the broker level; it starts at 0 and keeps its earlier value
     * when the level falls outside 0 to 25.
     */
    private int gifId;
    private ListDataBean<SecondHouseBean> secondDataBean;
    /**
     * Server total from the latest second-hand response; it is compared with the page size of 5 to
     * decide whether "more" stays visible.
     */
    private int totalCount_second;
    private MultipleItemsAdapter multipleItemsAdapter;
    /**
     * Reused across responses: onNext clears it, refills it, and then hands it to the adapter.
     */
    private List<MultipleItem> multipleItemList = new ArrayList<>();

    private ListDataBean<RentHouseBean> rentDataBean;
    private int totalCount_rent;
    private MultipleItemsAdapter multipleItemsAdapter_rent;
    private List<MultipleItem> multipleItemList_rent = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.activity_broker_detail;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        bundle = getIntent().getExtras();
        if (bundle == null) {
            finish();
            return;
        }
        bean = (BrokerListBean) bundle.getSerializable("broker");
        if (bean != null) {
            // The responses are handled in onNext, which uses the adapters created below, so both
            // adapters must exist by the time a response is delivered.
            initDetail();
            getSecondHouse();
            getRentHouse();
        }
        // The list starts empty; rows arrive later through setDatas in onNext.
        List<MultipleItem> data = new ArrayList<>();
        multipleItemsAdapter = new MultipleItemsAdapter(BrokerDetailActivity.this, data);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(BrokerDetailActivity.this);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        mRvSecond.setLayoutManager(linearLayoutManager);
        mRvSecond.setNestedScrollingEnabled(false);
        // Pull-to-refresh and load-more are off because each list shows only the first page of 5
        // rows that getSecondHouse or getRentHouse asks for; anything further is left to the
        // "more" screen.
        mRvSecond.setPullRefreshEnabled(false);
        mRvSecond.setLoadingMoreEnabled(false);
        mRvSecond.setLoadingMoreProgressStyle(7);
        mRvSecond.setAdapter(multipleItemsAdapter);
        mRvSecond.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Picasso requests under the adapter's tag are paused while the list moves and
                // resumed once it is idle, so image loading does not compete with scrolling.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Picasso.with(BrokerDetailActivity.this).resumeTag(multipleItemsAdapter.getTag());
                } else {
                    Picasso.with(BrokerDetailActivity.this).pauseTag(multipleItemsAdapter.getTag());
                }
            }
        });

        List<MultipleItem> data_rent = new ArrayList<>();
        multipleItemsAdapter_rent = new MultipleItemsAdapter(BrokerDetailActivity.this, data_rent);
        LinearLayoutManager linearLayoutManager_rent = new LinearLayoutManager(BrokerDetailActivity.this);
        linearLayoutManager_rent.setOrientation(OrientationHelper.VERTICAL);
        mRvRent.setLayoutManager(linearLayoutManager_rent);
        mRvRent.setNestedScrollingEnabled(false);
        mRvRent.setPullRefreshEnabled(false);
        mRvRent.setLoadingMoreEnabled(false);
        mRvRent.setLoadingMoreProgressStyle(7);
        mRvRent.setAdapter(multipleItemsAdapter_rent);
        mRvRent.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Picasso.with(BrokerDetailActivity.this).resumeTag(multipleItemsAdapter_rent.getTag());
                } else {
                    Picasso.with(BrokerDetailActivity.this).pauseTag(multipleItemsAdapter_rent.getTag());
                }
            }
        });
    }

    @Override
    public void initToolBar() {
        // Both "more" links start visible; onNext later hides each one when its response is "404"
        // or its total is 5 or fewer.
        tvSecondHouse.setText("二手房源推荐");
        tvMoreSecond.setVisibility(View.VISIBLE);
        tvMoreRent.setVisibility(View.VISIBLE);
    }


    @Override
    public void onNext(String resulte, String mothead) {
        // Any mothead other than the two tags built in getSecondHouse and getRentHouse falls
        // through to default and is ignored.
        switch (mothead) {
            case "getSecondHouse":
                // The literal result "404" means there are no listings. The empty text replaces
                // the list, the "more" link is hidden, and the JSON step is skipped.
                if ("404".equals(resulte)) {
                    tvSecondEmpty.setVisibility(View.VISIBLE);
                    mRvSecond.setVisibility(View.GONE);
                    tvMoreSecond.setVisibility(View.GONE);
                    break;
                }
                secondDataBean = JSON.parseObject(resulte, new TypeReference<ListDataBean<SecondHouseBean>>() {
                });
                tvSecondEmpty.setVisibility(View.GONE);
                // count is the server's total across all pages, not the size of rows.
                totalCount_second = secondDataBean.getCount();
                // Clearing first keeps rows from an earlier response from appearing twice.
                multipleItemList.clear();
                for (SecondHouseBean secondHouseBean : secondDataBean.getRows()) {
                    SecondHouseItem item = new SecondHouseItem();
                    item.setBean(secondHouseBean);
                    multipleItemList.add(item);
                }
                multipleItemsAdapter.setDatas(multipleItemList);
                // Only 5 rows were requested, so "more" stays only when the server holds extra
                // rows. For example, a count of 5 hides it, while a count of 12 keeps it for the
                // other 7.
                if (totalCount_second <= 5) {
                    tvMoreSecond.setVisibility(View.GONE);
                }
                break;
            case "getRentHouse":
                if ("404".equals(resulte)) {
                    tvRentEmpty.setVisibility(View.VISIBLE);
                    mRvRent.setVisibility(View.GONE);
                    tvMoreRent.setVisibility(View.GONE);
                    break;
                }
                // Same steps as the second-hand case, applied to the rent bean, list, adapter and
                // views.
                rentDataBean = JSON.parseObject(resulte, new TypeReference<ListDataBean<RentHouseBean>>() {
                });
                tvRentEmpty.setVisibility(View.GONE);
                totalCount_rent = rentDataBean.getCount();
                multipleItemList_rent.clear();
                for (RentHouseBean rentHouseBean : rentDataBean.getRows()) {
                    RentHouseItem item = new RentHouseItem();
                    item.setBean(rentHouseBean);
                    multipleItemList_rent.add(item);
                }
                multipleItemsAdapter_rent.setDatas(multipleItemList_rent);
                if (totalCount_rent <= 5) {
                    tvMoreRent.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }


    @OnClick({R.id.tv_more_rent, R.id.tv_more, R.id.iv_left})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_more_rent:
                intent = new Intent(BrokerDetailActivity.this, BrokerDetailActivity2.class);
                intent.putExtras(bundle);
                intent.putExtra("comeFrom", "rentHouse");
                startActivity(intent);
                break;
            case R.id.tv_more:
                intent = new Intent(BrokerDetailActivity.this, BrokerDetailActivity2.class);
                intent.putExtras(bundle);
                intent.putExtra("comeFrom", "secondHouse");
                startActivity(intent);
                break;
            case R.id.iv_left:
                finish();
                break;
            default:
                break;
        }
    }

    private void initDetail() {
        // An empty name falls back to the username, and the title and the name line show the same
        // text.
        tvMid.setText(("".equals(bean.getName()) ? bean.getUsername() : bean.getName()));
        // RGB_565 stores 2 bytes per pixel, so the 750 by 172 header bitmap takes 258,000 bytes
        // instead of the 516,000 needed at 4 bytes per pixel.
        Picasso.with(this).load(bean.getTopimg()).config(Bitmap.Config.RGB_565).resize(750, 172).into(ivTop);
        tvName.setText(("".equals(bean.getName()) ? bean.getUsername() : bean.getName()));
        // The badges are only ever made visible here; any value other than "1" leaves them as the
        // layout defines them.
        if ("1".equals(bean.getVerify1())) {
            ivVerify1.setVisibility(View.VISIBLE);
        }
        if ("1".equals(bean.getVerify2())) {
            ivVerify2.setVisibility(View.VISIBLE);
        }

        // Levels 0 to 25 map one to one onto level_0 through level_25. An exception while building
        // the GifDrawable is caught and printed, so the dates and contact lines below are still
        // filled in and only the badge stays without an image.
        try {
            //经纪人等级
            switch (bean.getBroker_level()) {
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
            gifDrawable = new GifDrawable(getResources(), gifId);
            ivBrokerLevel.setImageDrawable(gifDrawable);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Both dates pass through TimeUtils.IntToLong before formatting; a last date of 0 shows
        // fixed text instead of a formatted date.
        setTextStyle(tvRegdate, "注册时间：" + ((TimeUtils.getDateFormat(TimeUtils.IntToLong(bean.getRegdate())))));
        setTextStyle(tvLastDate, "上次登录：" + ((bean.getLastdate() != 0 ? TimeUtils.getDateFormat(TimeUtils.IntToLong(bean.getLastdate())) : "尚未登录过")));
        // Empty mobile and company values are replaced by placeholder text, while the service area
        // is shown exactly as received.
        setTextStyle(tvMobile, "联系电话：" + ("".equals(bean.getMobile()) ? "暂无" : bean.getMobile()));
        setTextStyle(tvCompany, "所属公司：" + ("".equals(bean.getCompany()) ? "暂无名称" : bean.getCompany()));
        setTextStyle(tvServicearea, "服务区域：" + bean.getServicearea());
    }

    /**
     * Colours the first 5 characters warmGrey. In every caller this is exactly the label with its
     * full-width colon; "注册时间：", for example, is 5 characters long. Text shorter than 5 characters
     * would make setSpan throw.
     */
    private void setTextStyle(TextView view, String text) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.warmGrey));
        spannableStringBuilder.setSpan(span, 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(spannableStringBuilder);
    }

    /**
     * Asks for page 1 of this broker's listings with 5 rows per page. That 5 must match the
     * threshold in onNext that hides "more". The progress display is turned off for this request.
     */
    private void getSecondHouse() {
        Map<String, Object> map = new HashMap<>();
        map.put("userid", bean.getUserid());
        map.put("order", 1);
        map.put("ordertype", 1);
        map.put("pagesize", 5);
        map.put("pageindex", 1);
        HttpPost httpPost = new HttpPost("getSecondHouse", "https://api.housing.example/v1/Search/secondHouse", map);
        httpPost.setShowProgress(false);
        manager.doHttpDeal(httpPost);
    }

    /**
     * Same query as getSecondHouse, sent to the rent path and tagged "getRentHouse" so that onNext
     * sends the result to the rent list.
     */
    private void getRentHouse() {
        Map<String, Object> map = new HashMap<>();
        map.put("userid", bean.getUserid());
        map.put("order", 1);
        map.put("ordertype", 1);
        map.put("pagesize", 5);
        map.put("pageindex", 1);
        HttpPost httpPost = new HttpPost("getRentHouse", "https://api.housing.example/v1/Search/rentHouse", map);
        httpPost.setShowProgress(false);
        manager.doHttpDeal(httpPost);
    }
}
