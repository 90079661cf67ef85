/*
 * Rental listing search screen. A list header holds the filter tags, a result count and three sort
 * options. The filter options, the sort orders and the paged listings come back from the server
 * through the one onNext callback, keyed by the method name given to each HttpPost. Typed searches
 * are saved in a GreenDao table, which feeds the search hints and the autocomplete. The search
 * text, the selected filters, the order and the ordertype are held in fields. Each change to them
 * calls onRefresh, and getData then sends all of them with the base class's page size and current
 * page.
 */
package com.zenbetia.phfc.activity;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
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
import com.zenbetia.phfc.adapter.SearchOptionAdapter;
import com.zenbetia.phfc.entity.HistorySearchBean;
import com.zenbetia.phfc.entity.HistorySearchBeanDao;
import com.zenbetia.phfc.entity.ListDataBean;
import com.zenbetia.phfc.entity.MultipleItem;
import com.zenbetia.phfc.entity.RentHouseBean;
import com.zenbetia.phfc.entity.RentHouseItem;
import com.zenbetia.phfc.entity.SearchOptionBean;
import com.zenbetia.phfc.entity.SearchTypeBean;
import com.zenbetia.phfc.utils.AppUtils;
import com.zenbetia.phfc.utils.GreenDaoHelper;
import com.zenbetia.phfc.utils.LogUtil;
import com.zenbetia.phfc.widget.NoScrollListView;
import com.zenbetia.phfc.widget.SearchView2;
import com.squareup.picasso.Picasso;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.exception.ApiException;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpPost;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.utils.AppUtil;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.utils.SPUtils;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 租房模块
 */

public class RentHouseActivity extends RecyclerActivity implements View.OnClickListener, SearchView2.SearchViewListener {
    /**
     * Cap on the number of autocomplete suggestions; it seeds hintSize.
     */
    private static int DEFAULT_HINT_SIZE = 4;
    @Bind(R.id.iv_left)
    ImageView ivLeft;
    @Bind(R.id.tv_mid)
    TextView tvMid;
    @Bind(R.id.sv_house)
    SearchView2 searchView2;
    @Bind(R.id.rv_newhouse)
    XRecyclerView mRv;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;
    @Bind(R.id.btn_retry)
    Button btnRetry;

    /**
     * Set to the same list object as dbData, so a text added to dbData in onSearch is also in the
     * hint list.
     */
    private List<String> hintData;                      //提示数据源
    /**
     * Static, so the value is shared by every instance of this activity.
     */
    private static int hintSize = DEFAULT_HINT_SIZE;    //提示显示数量
    private ArrayAdapter<String> hintAdapter;           //提示数据适配器
    private NoScrollListView lvTags;        //搜索条件tag集合
    private TextView tvMoreTags;            //条件展开
    private TextView tvCount, tvSortBy_1, tvSortBy_2, tvSortBy_3;
    private AutoLinearLayout llSort;    //排序布局
    private AutoRelativeLayout llSortBy_1, llSortBy_2, llSortBy_3;//排序选项
    private ImageView ivMoods_1, ivMoods_2, ivMoods_3;            //图标动态变化
    private TextView tvReset;               //重置按钮
    private TextView tvEmptyHouse;          //暂无房源提示

    private List<SearchOptionBean> tagsList = new ArrayList<SearchOptionBean>(); //条件集合
    private List<SearchOptionBean> tagsHideList = new ArrayList<SearchOptionBean>(); //默认显示三条条件集合
    private SearchOptionAdapter tagsAdapter;                                        //条件适配器
    /**
     * Filter key mapped to the selected entries, each a JSON string. Only the first entry of each
     * key is sent.
     */
    private Map<String, List<String>> intentsMap = new HashMap<>();     //tag选择后返回的参数集合
    private List<SearchTypeBean> orderBeanList;
    /**
     * Server value of the chosen sort option. 0 means no order is sent with the search.
     */
    private int order;              //排序标识
    /**
     * Starts at 0, so the first search sends no ordertype. Sort clicks then cycle it 0→1→2→1, and
     * reset sets it to 2.
     */
    private int ordertype = 0;      //排序
    /**
     * Starts true to match the collapsed tag list that onNext installs first.
     */
    private boolean isHide = true;  //隐藏搜索条件
    private ListDataBean<RentHouseBean> rentDataBean;
    private String key;
    /**
     * Obtained when the activity object is created, so the GreenDao session must already exist at
     * that point.
     */
    private HistorySearchBeanDao dao = GreenDaoHelper.getDaoSession().getHistorySearchBeanDao();
    private List<String> dbData;  //历史数据

    private List<HistorySearchBean> list;
    private ArrayAdapter<String> adapter;

    private ArrayAdapter<String> autoCompleteAdapter;  //自动补全数据适配器
    private List<String> autoCompleteData;  //自动补全数据
    private ObjectAnimator animations, animatione, animation2s, animation2e, animation3s, animation3e;
    private MultipleItemsAdapter multipleItemsAdapter;
    private List<MultipleItem> multipleItemList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_house;
    }

    @Override
    public void initToolBar() {
        tvMid.setText("租房");
        tvEmpty.setVisibility(View.GONE);
        btnRetry.setVisibility(View.GONE);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Must run first: it creates the hint and autocomplete adapters that are handed to
        // searchView2 just below.
        initData();
        Bundle b = getIntent().getExtras();
        searchView2.setSearchViewListener(this);
        searchView2.setTipsHintAdapter(hintAdapter);
        searchView2.setAutoCompleteAdapter(autoCompleteAdapter);
        if (b != null) {
            searchView2.setTextString(b.getString("key"));
        }

        // The adapter starts empty. Rows arrive through setDatas or addDatas in onNext.
        List<MultipleItem> multipleItems = new ArrayList<>();
        multipleItemsAdapter = new MultipleItemsAdapter(RentHouseActivity.this, multipleItems);
        initRecyclerview(mRv, multipleItemsAdapter);

        // Picasso requests tagged with the adapter's tag are paused while the list moves and
        // resumed once it settles to idle.
        mRv.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //继续加载图片
                    Picasso.with(RentHouseActivity.this).resumeTag(multipleItemsAdapter.getTag());
                } else {
                    Picasso.with(RentHouseActivity.this).pauseTag(multipleItemsAdapter.getTag());
                }
            }
        });

        //添加头部View
        LayoutInflater inflater = LayoutInflater.from(RentHouseActivity.this);
        // Inflating against the content view with attachToRoot false gives the header proper
        // layout params without attaching it there. XRecyclerView then takes it as a header.
        View headerView = inflater.inflate(R.layout.newhouse_list_header, (ViewGroup) findViewById(android.R.id.content), false);
        mRv.addHeaderView(headerView);
        lvTags = (NoScrollListView) headerView.findViewById(R.id.lv_tags);
        tvMoreTags = (TextView) headerView.findViewById(R.id.tv_moreTags);
        tvCount = (TextView) headerView.findViewById(R.id.tv_count);
        llSort = (AutoLinearLayout) headerView.findViewById(R.id.ll_sort);
        llSortBy_1 = (AutoRelativeLayout) headerView.findViewById(R.id.ll_sortBy_1);
        llSortBy_2 = (AutoRelativeLayout) headerView.findViewById(R.id.ll_sortBy_2);
        llSortBy_3 = (AutoRelativeLayout) headerView.findViewById(R.id.ll_sortBy_3);
        tvSortBy_1 = (TextView) headerView.findViewById(R.id.tv_sortBy_1);
        tvSortBy_2 = (TextView) headerView.findViewById(R.id.tv_sortBy_2);
        tvSortBy_3 = (TextView) headerView.findViewById(R.id.tv_sortBy_3);
        ivMoods_1 = (ImageView) headerView.findViewById(R.id.iv_moods_1);
        ivMoods_2 = (ImageView) headerView.findViewById(R.id.iv_moods_2);
        ivMoods_3 = (ImageView) headerView.findViewById(R.id.iv_moods_3);
        tvReset = (TextView) headerView.findViewById(R.id.tv_reset);
        tvEmptyHouse = (TextView) headerView.findViewById(R.id.tv_emptyHouse);


        // tagsAdapter must exist before getOption is sent, because the reply calls setmData on it.
        List<SearchOptionBean> options = new ArrayList<SearchOptionBean>();
        tagsAdapter = new SearchOptionAdapter(this, options, R.layout.item_tag_list);
        lvTags.setAdapter(tagsAdapter);

        //筛选条件与排序数据
        getOption();
        // Both requests are asynchronous. The sort labels are filled only when the getOrder reply
        // reaches onNext.
        getOrder();


        llSort.setVisibility(View.VISIBLE);

        tvMoreTags.setOnClickListener(this);
        llSortBy_1.setOnClickListener(this);
        llSortBy_2.setOnClickListener(this);
        llSortBy_3.setOnClickListener(this);
        tvReset.setOnClickListener(this);

        // Each arrow has a pair of rotations, 0→180 and 180→360, both 600 ms. A sort click starts
        // one of them, depending on ordertype.
        animations = ObjectAnimator.ofFloat(ivMoods_1, "rotation", 0.0F, 180.0F);//设置旋转类型(上箭头)
        animations.setDuration(600);//设置动画时间
        animatione = ObjectAnimator.ofFloat(ivMoods_1, "rotation", 180.0F, 360.0F);//设置旋转类型(上箭头)
        animatione.setDuration(600);//设置动画时间

        animation2s = ObjectAnimator.ofFloat(ivMoods_2, "rotation", 0.0F, 180.0F);//设置旋转类型(上箭头)
        animation2s.setDuration(600);//设置动画时间
        animation2e = ObjectAnimator.ofFloat(ivMoods_2, "rotation", 180.0F, 360.0F);//设置旋转类型(上箭头)
        animation2e.setDuration(600);//设置动画时间

        animation3s = ObjectAnimator.ofFloat(ivMoods_3, "rotation", 0.0F, 180.0F);//设置旋转类型(上箭头)
        animation3s.setDuration(600);//设置动画时间
        animation3e = ObjectAnimator.ofFloat(ivMoods_3, "rotation", 180.0F, 360.0F);//设置旋转类型(上箭头)
        animation3e.setDuration(600);//设置动画时间

        // Starts the first listing search, using whatever key was set from the intent extras.
        onRefresh();

    }

    /**
     * 初始化数据源
     */
    private void initData() {
        //查询历史数据
        getDbData();
        //初始化搜索提示的数据
        getHintData();
        //初始化自动补全的数据
        getAutoCompleteData(null);
    }

    /**
     * Must follow getDbData, since it takes the list that getDbData builds.
     */
    private void getHintData() {
        hintData = dbData;
        hintAdapter = new ArrayAdapter<String>(this, R.layout.item_search_history, hintData);
    }

    /**
     * 从数据库获取数据
     */
    private void getDbData() {

        //初始化并从数据库获取数据
        dbData = new ArrayList<>();
        // Every stored entry is loaded, not only the current user's, and only the content text is
        // kept.
        list = dao.loadAll();
        if (list != null) {
            for (HistorySearchBean history : list) {
                dbData.add(history.getContent());
            }
        }

    }

    /**
     * 获取自动补全的提示
     *
     * @param text:输入框内容
     */
    private void getAutoCompleteData(String text) {
        // On the first call the text is ignored and an empty list is made, so null is accepted
        // only then. Later calls call trim() on the text.
        if (autoCompleteData == null) {
            //初始化
            autoCompleteData = new ArrayList<>(hintSize);
        } else {
            // The list is cleared and refilled in place because the adapter was built over this
            // same list object.
            autoCompleteData.clear();
            // Keeps history order and stops at hintSize matches. For example, with history
            // a1,b,a2,a3,a4,a5, text "a" and hintSize 4, the result is a1,a2,a3,a4.
            for (int i = 0, count = 0; i < dbData.size(); i++) {
                //循环查询出包含text的前hintSize条数据
                if (dbData.get(i).contains(text.trim())) {
                    autoCompleteData.add(dbData.get(i));
                    count++;
                    if (count >= hintSize) {
                        //当查到hintSize条数据时，跳出循环
                        break;
                    }
                }
            }

        }
        // The adapter is created once over autoCompleteData. Later calls only notify it, because
        // the list reference never changes.
        if (autoCompleteAdapter == null) {
            autoCompleteAdapter = new ArrayAdapter<String>(this, R.layout.item_search_history, autoCompleteData);
        } else {
            autoCompleteAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefreshAutoComplete(String text) {
        //更新数据
        getAutoCompleteData(text);
    }

    /**
     * 点击搜索键时edit text触发的回调.若键值重复,则不存入数据库
     */
    @Override
    public void onSearch(String text) {
        //更新数据并且进行搜索,初始化页
        if (!TextUtils.isEmpty(text)) {
            // A text that is already in history is neither stored nor listed again, but it is
            // still searched.
            if (!dbData.contains(text)) {
                //改变数据库数据
                HistorySearchBean bean = new HistorySearchBean();
                // Falls back to "0" when no userId is stored.
                bean.setUserid(SPUtils.get(RentHouseActivity.this, "userId", 0) + "");
                bean.setContent(text);
                dao.insert(bean);
                dbData.add(text);
            }
            key = text;
            onRefresh();
        }
    }

    /**
     * 点击清除键时edit text触发的回调
     */
    @Override
    public void clearText() {
        // An empty key, not null, is sent on the next search.
        key = "";
        onRefresh();
    }


    @Override
    protected void initRecyclerview(XRecyclerView recyclerView, RecyclerView.Adapter adapter) {
        super.initRecyclerview(recyclerView, adapter);
    }

    @Override
    public void onNext(String resulte, String method) {
        switch (method) {
            //获取排序下拉数据
            case "getOrder":
                // Expects at least three sort entries, one for each header option, in server
                // order. onClick later reads the same indexes from this list.
                orderBeanList = JSON.parseArray(resulte, SearchTypeBean.class);
                tvSortBy_1.setText(orderBeanList.get(0).getName());
                tvSortBy_2.setText(orderBeanList.get(1).getName());
                tvSortBy_3.setText(orderBeanList.get(2).getName());
                break;
            //获取筛选条件集合
            case "getOption":
                // LinkedHashMap keeps the server's entry order, so the first three options are the
                // ones the server lists first. Each map value is itself a JSON string.
                LinkedHashMap<String, String> jsonMap = JSON.parseObject(resulte, new TypeReference<LinkedHashMap<String, String>>() {
                });
                int i = 0;      //默认只显示三条筛选条件
                tagsList.clear();
                tagsHideList.clear();
                for (Map.Entry<String, String> entry : jsonMap.entrySet()) {
                    SearchOptionBean searchOptionBean = JSON.parseObject(entry.getValue(), SearchOptionBean.class);
                    tagsList.add(searchOptionBean);
                    i++;
                    // Five options, for example, give tagsList 5 entries and tagsHideList the
                    // first 3.
                    if (i <= 3) tagsHideList.add(searchOptionBean);
                }

                // Always resets to the collapsed list on each reply, whatever isHide currently
                // holds.
                tagsAdapter.setmData(tagsHideList);
                tagsAdapter.setSingleline(true);
                // Fires when the user finishes a tag selection. The new map replaces intentsMap
                // entirely, and the listing reloads.
                tagsAdapter.setOnCompleteListener(new SearchOptionAdapter.OnCompleteListener() {
                    @Override
                    public void onCompelete(Map<String, List<String>> intents) {
                        intentsMap = intents;
                        onRefresh();
                    }
                });
                break;
            //搜索房源
            case "searchRentHouse":
                // The literal "404" reply is treated as no results: the list is emptied, the count
                // is zeroed and the empty notice is shown.
                if ("404".equals(resulte)) {
                    stop(mRv);
                    tvEmptyHouse.setVisibility(View.VISIBLE);
                    totalCount = 0;
                    multipleItemsAdapter.setDatas(null);
                } else {
                    rentDataBean = JSON.parseObject(resulte, new TypeReference<ListDataBean<RentHouseBean>>() {
                    });

                    tvEmptyHouse.setVisibility(View.GONE);
                    tvEmpty.setVisibility(View.GONE);
                    btnRetry.setVisibility(View.GONE);
                    mRv.setVisibility(View.VISIBLE);
                    // This one list is reused for each page, so it holds only the rows of the
                    // latest reply.
                    multipleItemList.clear();
                    RentHouseItem item;
                    for (RentHouseBean rentHouseBean : rentDataBean.getRows()) {
                        item = new RentHouseItem();
                        item.setBean(rentHouseBean);
                        multipleItemList.add(item);
                    }
                    totalCount = rentDataBean.getCount();

                    // Page 1 replaces the rows and ends the pull-to-refresh; any later page is
                    // appended and ends the load-more.
                    if (currentPage == 1) {
                        mRv.refreshComplete();
                        multipleItemsAdapter.setDatas(multipleItemList);
                    } else {
                        mRv.loadMoreComplete();
                        multipleItemsAdapter.addDatas(multipleItemList);
                    }

                }
                // The count text is built for both branches. On the 404 path it shows 0.
                SpannableString spannableString = new SpannableString("租房共" + totalCount + "套房源");
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.red));
                // The span skips the three-character prefix and the three-character suffix, so
                // only the number turns red. With totalCount 12 the text is "租房共12套房源", length 8,
                // and the span covers indexes 3 to 5, which is "12".
                spannableString.setSpan(colorSpan, 3, spannableString.length() - 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tvCount.setText(spannableString);
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(ApiException e) {
        super.onError(e);
        // Network and HTTP failures hide the list and offer retry. Any other failure only writes
        // its message into tvEmpty and leaves tvEmpty's visibility unchanged.
        if (e.getCode() == ApiException.NETWORK_ERROR || e.getCode() == ApiException.HTTP_ERROR) {
            tvEmpty.setVisibility(View.VISIBLE);
            mRv.setVisibility(View.GONE);
            btnRetry.setVisibility(View.VISIBLE);
        } else {
            tvEmpty.setText(e.getMessage());
            mRv.setVisibility(View.VISIBLE);
            btnRetry.setVisibility(View.GONE);
        }
        // Ends both indicators, because the failed request may have come from a refresh or from a
        // load-more.
        mRv.refreshComplete();
        mRv.loadMoreComplete();
    }

    @Override
    protected void getData() {
        super.getData();
        LogUtil.d("搜索框值" + key);
        // Offline is checked before any request is made. Both indicators are ended so that a pull
        // or load-more does not stay spinning.
        if (!AppUtil.isNetworkAvailable(this)) {
            mRv.setVisibility(View.GONE);
            tvEmpty.setText("网络错误，请检查后再重试");
            tvEmpty.setVisibility(View.VISIBLE);
            btnRetry.setVisibility(View.VISIBLE);
            mRv.refreshComplete();
            mRv.loadMoreComplete();
        } else {
            getSearchRentHouse();
        }
    }

    @Override
    protected void noMore() {
        super.noMore();
        //没有更多了
        mRv.setNoMore(true);
    }

    @OnClick({R.id.btn_retry, R.id.iv_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_retry:
                // Options and sort orders are fetched again as well, since their first requests may
                // also have failed.
                getOption();
                getOrder();
                onRefresh();
                break;
            case R.id.iv_left:
                finish();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // The "more tags" toggle swaps the whole list between all options and the first three.
        switch (v.getId()) {
            case R.id.tv_moreTags:
                if (isHide) {
                    tagsAdapter.setmData(tagsList);
                    isHide = false;
                    tvMoreTags.setText("隐藏部分搜索条件");
                } else {
                    tagsAdapter.setmData(tagsHideList);
                    isHide = true;
                    tvMoreTags.setText("显示更多搜索条件");
                }
                tagsAdapter.setSingleline(true);
                break;
            case R.id.ll_sortBy_1:
                // Each sort option reads the value at its index of orderBeanList, so getOrder must
                // have returned before these clicks. A click is ignored while either arrow
                // animation for that option is still running.
                order = orderBeanList.get(0).getValue();
                if (animations.isRunning() || animatione.isRunning()) return;
                chooseToolbar(1);
                // With ordertype 0 or 1 the arrow turns 180→360, and with 2 it turns 0→180. The
                // toggle below then moves 0→1, 1→2 and 2→1. The value is shared by all three
                // options, so switching options continues the same cycle.
                if (ordertype != 2) animatione.start();
                else animations.start();
                ordertype = ordertype == 1 ? 2 : 1;
                onRefresh();
                break;

            case R.id.ll_sortBy_2:
                order = orderBeanList.get(1).getValue();
                if (animation2s.isRunning() || animation2e.isRunning()) return;
                chooseToolbar(2);
                if (ordertype != 2) animation2e.start();
                else animation2s.start();
                ordertype = ordertype == 1 ? 2 : 1;
                onRefresh();
                break;

            case R.id.ll_sortBy_3:
                order = orderBeanList.get(2).getValue();
                if (animation3s.isRunning() || animation3e.isRunning()) return;
                chooseToolbar(3);

                if (ordertype != 2) animation3e.start();
                else animation3s.start();
                ordertype = ordertype == 1 ? 2 : 1;
                onRefresh();
                break;

            case R.id.tv_reset:
                // Clears the tag selections and the filter map, sets order to 0 so it is dropped
                // from requests, sets ordertype to 2, and removes the sort highlighting. This
                // branch does not call onRefresh itself.
                tagsAdapter.setIntents(new ArrayList());
                tagsAdapter.setSingleline(true);
                intentsMap = new HashMap<String, List<String>>();
                order = 0;
                ordertype = 2;
                clearViewStatus();
                searchView2.setTextString("");
                break;
        }
    }

    /**
     * All options are greyed first, so only the chosen one is red. A position outside 1 to 3
     * leaves all of them greyed.
     */
    private void chooseToolbar(int position) {
        clearViewStatus();
        switch (position) {
            case 1:
                tvSortBy_1.setTextColor(getResources().getColor(R.color.red));
                ivMoods_1.setImageResource(R.mipmap.icon_download_red);
                break;
            case 2:
                tvSortBy_2.setTextColor(getResources().getColor(R.color.red));
                ivMoods_2.setImageResource(R.mipmap.icon_download_red);
                break;
            case 3:
                tvSortBy_3.setTextColor(getResources().getColor(R.color.red));
                ivMoods_3.setImageResource(R.mipmap.icon_download_red);
                break;
        }
    }

    //清除状态
    private void clearViewStatus() {
        // Unselected options show grey text, and a transparent image hides their arrows.
        tvSortBy_1.setTextColor(getResources().getColor(R.color.warmGreyTwo));
        tvSortBy_2.setTextColor(getResources().getColor(R.color.warmGreyTwo));
        tvSortBy_3.setTextColor(getResources().getColor(R.color.warmGreyTwo));
        ivMoods_1.setImageResource(android.R.color.transparent);
        ivMoods_2.setImageResource(android.R.color.transparent);
        ivMoods_3.setImageResource(android.R.color.transparent);
    }

    //获取租房数据
    private void getSearchRentHouse() {
        // key may be null if no search or clear has happened yet, and it is still put in the map.
        Map<String, Object> map = new HashMap<>();
        map.put("key", key);
        // A key with an empty selection list is skipped. Otherwise only the first selected entry
        // is read, as a JSON object with a "value" field.
        for (Map.Entry<String, List<String>> entry : intentsMap.entrySet()) {
            if (entry.getKey() != null && entry.getValue().size() > 0) {
                String value = "";
                try {
                    // If parsing fails, value stays "" and is still sent under the option's key.
                    value = new JSONObject(entry.getValue().get(0)).getString("value");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // A value that AppUtils.isInteger accepts is sent as a number. A value with a
                // comma loses its first and last characters and is split into "l" and "h"
                // parameters. For example, key price with "(1000,2000)" gives lprice "1000" and
                // hprice "2000". Any other value is sent as text.
                if (AppUtils.isInteger(value)) {
                    map.put(entry.getKey(), Integer.parseInt(value));
                } else {
                    //区间值拆分为下限(l)和上限(h)两个参数
                    if (value.contains(",")) {
                        String rangeStr = value.substring(1, value.length() - 1);
                        map.put("l" + entry.getKey(), rangeStr.split(",")[0]);
                        map.put("h" + entry.getKey(), rangeStr.split(",")[1]);
                    } else
                        map.put(entry.getKey(), value);
                }
            }
        }
        // Zero means unset for both fields, so neither is sent until a sort option has been
        // clicked.
        if (order != 0) map.put("order", order);
        if (ordertype != 0) map.put("ordertype", ordertype);
        // pageSize and currentPage come from RecyclerActivity, which advances the page for
        // load-more.
        map.put("pagesize", pageSize);
        map.put("pageindex", currentPage);
        // The first argument is the method name that onNext switches on to handle the reply. The
        // progress dialog is turned off, so only the list indicators show loading.
        HttpPost post = new HttpPost("searchRentHouse", "https://api.housing.example/v1/Search/rentHouse", map);
        post.setShowProgress(false);
        manager.doHttpDeal(post);
    }

    /**
     * Its reply fills the tag lists in onNext under the "getOption" case.
     */
    private void getOption() {
        Map<String, Object> map = new HashMap<String, Object>();
        // The same htype value is sent by both getOption and getOrder.
        map.put("htype", 3);
        HttpPost httpPost = new HttpPost("getOption", "https://api.housing.example/v1/Search/searchTypeLists", map);
        httpPost.setShowProgress(false);
        manager.doHttpDeal(httpPost);
    }

    //获取排序下拉数据
    private void getOrder() {
        // Its reply sets the three sort labels in onNext under the "getOrder" case.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("htype", 3);
        HttpPost post = new HttpPost("getOrder", "https://api.housing.example/v1/Search/order", map);
        post.setShowProgress(false);
        manager.doHttpDeal(post);
    }
}
