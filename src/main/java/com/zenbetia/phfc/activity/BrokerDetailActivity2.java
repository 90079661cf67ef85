/*
 * Shows one broker's profile above a paged list of that broker's second-hand or rental listings.
 * initViews reads the broker and the listing kind from the launching intent, builds a header view
 * for the profile, fills it through initDetail, and then calls onRefresh. getData picks one of two
 * requests by the listing kind. onNext turns the response whose method name matches into list
 * items, replacing the rows on page 1 and appending them on later pages. Paging state
 * (currentPage, pageSize, totalCount) and the request manager are inherited.
 */
package com.zenbetia.phfc.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zenbetia.phfc.R;
import com.zenbetia.phfc.adapter.MultipleItemsAdapter;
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
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.utils.AppUtil;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * 经纪人详情页
 */
public class BrokerDetailActivity2 extends RecyclerActivity {

    @Bind(R.id.rv)
    XRecyclerView mRv;
    @Bind(R.id.tv_mid)
    TextView tvMid;
    private MultipleItemsAdapter multipleItemsAdapter;
    /**
     * Holds only the rows of the latest response; it is cleared before each page is converted and
     * then handed to the adapter.
     */
    private List<MultipleItem> multipleItemList = new ArrayList<>();
    private ImageView ivTop, ivVerify1, ivVerify2;
    private GifImageView ivBrokerLevel;
    private TextView tvName, tvRegdate, tvLastDate, tvMobile, tvCompany, tvServicearea, tvRvTitle;
    private AutoLinearLayout llRvTitle;
    private BrokerListBean bean;
    private GifDrawable gifDrawable;
    /**
     * Resource id chosen from the broker level; it keeps its previous value (zero at first) if the
     * level matches no case.
     */
    private int gifId;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;
    @Bind(R.id.btn_retry)
    Button btnRetry;
    /**
     * Either secondHouse or rentHouse selects the listing request in getData; any other value,
     * including a missing one, sends no request.
     */
    private String comeFrom;
    private ListDataBean<SecondHouseBean> secondDataBean;
    private ListDataBean<RentHouseBean> rentDataBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_broker_detail2;
    }

    @Override
    public void initToolBar() {
        // The error message and retry button start hidden; getData shows them only when the
        // network is unavailable.
        tvEmpty.setVisibility(View.GONE);
        btnRetry.setVisibility(View.GONE);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        comeFrom = getIntent().getStringExtra("comeFrom");
        Bundle bundle = getIntent().getExtras();
        // Without extras there is no broker to show, so the screen closes before any view setup.
        if (bundle == null) {
            finish();
            return;
        }
        bean = (BrokerListBean) bundle.getSerializable("broker");

        // Starts with an empty adapter; rows arrive through onNext.
        multipleItemsAdapter = new MultipleItemsAdapter(this, new ArrayList<MultipleItem>());
        initRecyclerview(mRv, multipleItemsAdapter);
        // Pauses image loads tagged by the adapter while the list moves and resumes them when it
        // comes to rest, so scrolling does not compete with downloads.
        mRv.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Picasso.with(BrokerDetailActivity2.this).resumeTag(multipleItemsAdapter.getTag());
                } else {
                    Picasso.with(BrokerDetailActivity2.this).pauseTag(multipleItemsAdapter.getTag());
                }
            }
        });

        // Inflating against the content view with attachToRoot false gives the header proper
        // layout params without adding it there; addHeaderView then places it above the rows.
        View headerView = LayoutInflater.from(this).inflate(R.layout.layout_broker_header, (ViewGroup) findViewById(android.R.id.content), false);
        mRv.addHeaderView(headerView);
        ivTop = (ImageView) headerView.findViewById(R.id.iv_top);
        tvName = (TextView) headerView.findViewById(R.id.tv_name);
        ivVerify1 = (ImageView) headerView.findViewById(R.id.iv_verify1);
        ivVerify2 = (ImageView) headerView.findViewById(R.id.iv_verify2);
        ivBrokerLevel = (GifImageView) headerView.findViewById(R.id.iv_broker_level);
        tvRegdate = (TextView) headerView.findViewById(R.id.tv_regdate);
        tvLastDate = (TextView) headerView.findViewById(R.id.tv_lastdate);
        tvMobile = (TextView) headerView.findViewById(R.id.tv_mobile);
        tvCompany = (TextView) headerView.findViewById(R.id.tv_company);
        tvServicearea = (TextView) headerView.findViewById(R.id.tv_servicearea);
        llRvTitle = (AutoLinearLayout) headerView.findViewById(R.id.ll_rv_title);
        tvRvTitle = (TextView) headerView.findViewById(R.id.tv_rv_title);
        llRvTitle.setVisibility(View.VISIBLE);

        // A missing broker leaves the header blank and sends no request.
        if (bean != null) {
            initDetail();
            onRefresh();
        }

    }

    @Override
    public void onNext(String resulte, String mothead) {
        // The method string is the name given to HttpPost in getSecondHouse or getRentHouse; other
        // names are ignored.
        switch (mothead) {
            case "getSecondHouse":
                secondDataBean = JSON.parseObject(resulte,
                        new TypeReference<ListDataBean<SecondHouseBean>>() {
                        });
                tvEmpty.setVisibility(View.GONE);
                btnRetry.setVisibility(View.GONE);
                mRv.setVisibility(View.VISIBLE);
                // Clearing first keeps rows from an earlier page out of this batch, since addDatas
                // appends whatever the list holds.
                multipleItemList.clear();
                for (SecondHouseBean bean : secondDataBean.getRows()) {
                    SecondHouseItem secondHouseItem = new SecondHouseItem();
                    secondHouseItem.setBean(bean);
                    multipleItemList.add(secondHouseItem);
                }
                // The title shows the server's total count, not the number of rows loaded so far.
                totalCount = secondDataBean.getCount();
                tvRvTitle.setText("二手房源(共" + totalCount + "套)");
                // Page 1 ends the pull spinner and replaces all rows. Any later page ends the
                // load-more footer and appends, so page 2 lands after the first page's pageSize
                // rows.
                if (currentPage == 1) {
                    mRv.refreshComplete();
                    multipleItemsAdapter.setDatas(multipleItemList);
                } else {
                    mRv.loadMoreComplete();
                    multipleItemsAdapter.addDatas(multipleItemList);
                }
                break;
            case "getRentHouse":
                rentDataBean = JSON.parseObject(resulte,
                        new TypeReference<ListDataBean<RentHouseBean>>() {
                        });
                tvEmpty.setVisibility(View.GONE);
                btnRetry.setVisibility(View.GONE);
                mRv.setVisibility(View.VISIBLE);
                // Same steps as the second-hand case, for rental rows.
                multipleItemList.clear();
                for (RentHouseBean bean : rentDataBean.getRows()) {
                    RentHouseItem rentHouseItem = new RentHouseItem();
                    rentHouseItem.setBean(bean);
                    multipleItemList.add(rentHouseItem);
                }
                totalCount = rentDataBean.getCount();
                tvRvTitle.setText("出租房源(共" + totalCount + "套)");
                if (currentPage == 1) {
                    mRv.refreshComplete();
                    multipleItemsAdapter.setDatas(multipleItemList);
                } else {
                    mRv.loadMoreComplete();
                    multipleItemsAdapter.addDatas(multipleItemList);
                }
                break;
        }
    }

    @Override
    protected void getData() {
        if (!AppUtil.isNetworkAvailable(this)) {
            mRv.setVisibility(View.GONE);
            tvEmpty.setText("网络错误，请检查后再重试");
            tvEmpty.setVisibility(View.VISIBLE);
            btnRetry.setVisibility(View.VISIBLE);
            // Both completions are called because either a pull refresh or a load-more may have
            // led to this call.
            mRv.refreshComplete();
            mRv.loadMoreComplete();
        } else if ("secondHouse".equals(comeFrom)) {
            getSecondHouse();
        } else if ("rentHouse".equals(comeFrom)) {
            getRentHouse();
        }
    }

    @Override
    protected void noMore() {
        super.noMore();
        // Also marks the list as having no more pages to load.
        mRv.setNoMore(true);
    }

    @OnClick({R.id.btn_retry, R.id.iv_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_retry:
                onRefresh();
                break;
            case R.id.iv_left:
                finish();
                break;
        }
    }

    private void initDetail() {
        // An empty name falls back to the username; only the empty string does this, not null.
        tvMid.setText("".equals(bean.getName()) ? bean.getUsername() : bean.getName());

        // RGB_565 uses 2 bytes per pixel instead of 4, so the 750 by 172 banner takes 750 × 172 ×
        // 2 = 258,000 bytes once decoded.
        Picasso.with(this).load(bean.getTopimg())
                .config(Bitmap.Config.RGB_565).resize(750, 172).into(ivTop);
        tvName.setText("".equals(bean.getName()) ? bean.getUsername() : bean.getName());
        // Each verification badge is shown only when its flag is the string 1; otherwise it keeps
        // the visibility set in the layout.
        if ("1".equals(bean.getVerify1())) {
            ivVerify1.setVisibility(View.VISIBLE);
        }
        if ("1".equals(bean.getVerify2())) {
            ivVerify2.setVisibility(View.VISIBLE);
        }
        try {
            // Levels 0 to 25 each map to their own animated drawable; any exception from building
            // the GifDrawable is caught and printed, leaving the level image unset.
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

        setTextStyle(tvRegdate, "注册时间：" + TimeUtils.getDateFormat(TimeUtils.IntToLong(bean.getRegdate())));
        // A last-login value of 0 shows a not-yet-logged-in text instead of a date.
        setTextStyle(tvLastDate, "上次登录：" + (bean.getLastdate() == 0 ? "尚未登录过" :
                TimeUtils.getDateFormat(TimeUtils.IntToLong(bean.getLastdate()))));
        // Empty mobile or company values are replaced with placeholder text; the service area is
        // shown as is.
        setTextStyle(tvMobile, "联系电话：" + ("".equals(bean.getMobile()) ? "暂无" : bean.getMobile()));
        setTextStyle(tvCompany, "所属公司：" + ("".equals(bean.getCompany()) ? "暂无名称" : bean.getCompany()));
        setTextStyle(tvServicearea, "服务区域：" + bean.getServicearea());
    }

    private void setTextStyle(TextView textView, String content) {
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
        ForegroundColorSpan warmGreySpan = new ForegroundColorSpan(getResources().getColor(R.color.warmGrey));
        // Greys the first five characters, which is exactly the label part: each label is four
        // Chinese characters plus a full-width colon, so 注册时间： spans indexes 0 to 4.
        builder.setSpan(warmGreySpan, 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(builder);
    }

    /**
     * Requests the current page of this broker's second-hand listings with order and ordertype
     * fixed at 1. The first HttpPost argument is the name onNext switches on, and the response
     * reaches onNext through the inherited manager.
     */
    private void getSecondHouse() {
        Map<String, Object> map = new HashMap<>();
        map.put("userid", bean.getUserid());
        map.put("order", 1);
        map.put("ordertype", 1);
        map.put("pagesize", pageSize);
        map.put("pageindex", currentPage);
        HttpPost httpPost = new HttpPost("getSecondHouse", "https://api.housing.example/v1/Search/secondHouse", map);
        // Loads run without the library's progress display; the list's own refresh and load-more
        // indicators show activity.
        httpPost.setShowProgress(false);
        manager.doHttpDeal(httpPost);
    }

    /**
     * Same request as getSecondHouse against the rental endpoint, answered under the name
     * getRentHouse.
     */
    private void getRentHouse() {
        Map<String, Object> map = new HashMap<>();
        map.put("userid", bean.getUserid());
        map.put("order", 1);
        map.put("ordertype", 1);
        map.put("pagesize", pageSize);
        map.put("pageindex", currentPage);
        HttpPost httpPost = new HttpPost("getRentHouse", "https://api.housing.example/v1/Search/rentHouse", map);
        httpPost.setShowProgress(false);
        manager.doHttpDeal(httpPost);
    }
}
