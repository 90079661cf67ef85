/*
 * Shows a searchable, filterable, paged list of new-house listings under a header that holds
 * filter tags, a result count and an empty-state label. Search history is loaded from the local
 * database into one list, which backs both the history hints and the capped auto-complete
 * suggestions of the search view. Each new search term is saved and becomes the key sent with the
 * next request. Filter selections come back from the tag adapter as a map, and getSearchNewHouse
 * turns that map into request parameters together with the key and the base class's page counters.
 * Both network responses arrive through onNext, told apart by request name. The options response
 * fills the tag list, and each listing page either replaces or extends the adapter data.
 */
package com.zenbetia.phfc.activity;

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
import com.zenbetia.phfc.entity.HomeHouseInfo;
import com.zenbetia.phfc.entity.ListDataBean;
import com.zenbetia.phfc.entity.MultipleItem;
import com.zenbetia.phfc.entity.NewHouseItem;
import com.zenbetia.phfc.entity.SearchOptionBean;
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
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NewHouseActivity extends RecyclerActivity implements View.OnClickListener, SearchView2.SearchViewListener {
    private static int DEFAULT_HINT_SIZE = 4;//自动补全默认显示条数
    /**
     * This field is static, so the cap is shared by every instance of the activity. It sets the
     * initial capacity and the number of matches getAutoCompleteData collects.
     */
    private static int hintSize = DEFAULT_HINT_SIZE;
    private NoScrollListView lvTags;
    private TextView tvCount;
    private SearchOptionAdapter tagsAdapter;
    /**
     * Holds every filter option from the last getOption response, in the server's key order.
     * tagsHideList holds only the first three of them, for the collapsed header.
     */
    private List<SearchOptionBean> tagsList = new ArrayList<>();
    private List<SearchOptionBean> tagsHideList = new ArrayList<>();
    //盛放过滤条件
    private Map<String, List<String>> intentsMap = new HashMap<>();
    private ListDataBean<HomeHouseInfo> dataBean;
    private String key;
    private TextView tvMoreTags;
    /**
     * True while the header shows only the first three options; tapping tv_moreTags flips it.
     */
    private boolean isHide = true;
    @Bind(R.id.tv_mid)
    TextView tvMid;
    @Bind(R.id.iv_left)
    ImageView ivLeft;
    /**
     * Fetched in the field initialiser, so it runs when the activity object is constructed, before
     * any lifecycle callback.
     */
    private HistorySearchBeanDao dao = GreenDaoHelper.getDaoSession().getHistorySearchBeanDao();
    /**
     * Holds every saved search term in database load order, plus the terms added during this
     * session. hintData refers to this same list.
     */
    private List<String> dbData;
    private List<String> hintData;
    private List<HistorySearchBean> list;
    private ArrayAdapter<String> hintAdapter;
    /**
     * Refilled in place on each text change, so the adapter built around it keeps showing the
     * current matches.
     */
    private List<String> autoCompleteData;
    private ArrayAdapter<String> autoCompleteAdapter;
    @Bind(R.id.sv_house)
    SearchView2 searchView2;
    @Bind(R.id.rv_newhouse)
    XRecyclerView mRv;
    private ArrayAdapter<String> adapter;
    private MultipleItemsAdapter multipleItemsAdapter;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;
    @Bind(R.id.btn_retry)
    Button btnRetry;
    private AutoRelativeLayout llSortBy_1, llSortBy_2, llSortBy_3;
    private int ordertype, order;
    private TextView tvReset;
    private View view;
    private TextView tvEmptyHouse;
    /**
     * Reused for every listing response: it is cleared, refilled with one NewHouseItem per row,
     * then handed to the adapter.
     */
    private List<MultipleItem> multipleItemList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_house;
    }

    @Override
    public void initToolBar() {
        tvMid.setText("新房");
        // The empty-state and retry views start hidden; onError and getData reveal them when
        // loading fails.
        tvEmpty.setVisibility(View.GONE);
        btnRetry.setVisibility(View.GONE);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Must run first because it creates hintAdapter and autoCompleteAdapter, which are handed
        // to the search view just below. Running it later would pass null adapters.
        initData();
        Bundle bundle = getIntent().getExtras();
        searchView2.setSearchViewListener(this);
        searchView2.setTipsHintAdapter(hintAdapter);
        searchView2.setAutoCompleteAdapter(autoCompleteAdapter);
        // A key passed in by the launching screen pre-fills the search text.
        if (null != bundle) {
            searchView2.setTextString(bundle.getString("key"));
        }

        List<MultipleItem> data = new ArrayList<>();
        multipleItemsAdapter = new MultipleItemsAdapter(this, data);
        initRecyclerview(mRv, multipleItemsAdapter);
        // Pauses Picasso requests tagged with the adapter's tag while the list is moving, and
        // resumes them once it is idle.
        mRv.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Picasso.with(NewHouseActivity.this).resumeTag(multipleItemsAdapter.getTag());
                } else {
                    Picasso.with(NewHouseActivity.this).pauseTag(multipleItemsAdapter.getTag());
                }
            }
        });
        //加入头布局
        View headView = LayoutInflater.from(this).inflate(R.layout.newhouse_list_header, (ViewGroup) findViewById(android.R.id.content), false);
        // The header is inflated against the content view only to get layout parameters and is not
        // attached there, so the XRecyclerView is its only parent.
        mRv.addHeaderView(headView);
        lvTags = (NoScrollListView) headView.findViewById(R.id.lv_tags);
        tvMoreTags = (TextView) headView.findViewById(R.id.tv_moreTags);
        tvCount = (TextView) headView.findViewById(R.id.tv_count);
        llSortBy_1 = (AutoRelativeLayout) headView.findViewById(R.id.ll_sortBy_1);
        llSortBy_2 = (AutoRelativeLayout) headView.findViewById(R.id.ll_sortBy_2);
        llSortBy_3 = (AutoRelativeLayout) headView.findViewById(R.id.ll_sortBy_3);
        view = headView.findViewById(R.id.view);
        tvReset = (TextView) headView.findViewById(R.id.tv_reset);
        tvEmptyHouse = (TextView) headView.findViewById(R.id.tv_emptyHouse);

        // The tag adapter starts empty; the getOption response fills it.
        List<SearchOptionBean> intents = new ArrayList<>();
        tagsAdapter = new SearchOptionAdapter(this, intents, R.layout.item_tag_list);
        lvTags.setAdapter(tagsAdapter);
        // The three sort rows and the divider are hidden here, and nothing in this class shows
        // them again.
        llSortBy_1.setVisibility(View.GONE);
        llSortBy_2.setVisibility(View.GONE);
        llSortBy_3.setVisibility(View.GONE);
        view.setVisibility(View.GONE);
        // Two requests go out here: the filter options for the header and the first listing page.
        getOption();
        tvMoreTags.setOnClickListener(this);
        tvReset.setOnClickListener(this);
        onRefresh();
    }

    private void initData() {
        getDbData();
        getHintData();
        // On this first call autoCompleteData is still null, so only the empty list and its
        // adapter are created. The null text is never trimmed.
        getAutoCompleteData(null);
    }

    private void getHintData() {
        // Refers to the dbData list instead of copying it, so terms that onSearch adds also land
        // in the list behind the history hints.
        hintData = dbData;
        hintAdapter = new ArrayAdapter<String>(this, R.layout.item_search_history, hintData);
    }

    /**
     * 从数据库中读取数据
     */
    private void getDbData() {
        dbData = new ArrayList<>();
        //获取搜索记录数据源
        list = dao.loadAll();
        if (null != list) {
            for (HistorySearchBean bean : list) {
                dbData.add(bean.getContent());
            }
        }
    }

    /**
     * 获取自动补全的数据
     *
     * @param text
     */
    private void getAutoCompleteData(String text) {
        if (autoCompleteData == null) {
            autoCompleteData = new ArrayList<>(hintSize);
        } else {
            autoCompleteData.clear();
            // Scans the history in order and keeps the first hintSize entries that contain the
            // trimmed text anywhere. For example, with hintSize 4, history ab, b, cb, db, eb and
            // text " b ", the matches are ab, b, cb and db, and eb is skipped. Text that trims to
            // empty matches every entry, so the first four are kept.
            for (int i = 0, count = 0; i < dbData.size() && count < hintSize; i++) {
                if (dbData.get(i).contains(text.trim())) {
                    autoCompleteData.add(dbData.get(i));
                    count++;
                }
            }
        }
        if (autoCompleteAdapter == null) {
            autoCompleteAdapter = new ArrayAdapter<>(this, R.layout.item_search_history, autoCompleteData);
        } else {
            // Later calls refill the same list the adapter was built with, so notifying the
            // adapter is enough.
            autoCompleteAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefreshAutoComplete(String text) {
        //更新自动补全数据
        getAutoCompleteData(text);
    }

    @Override
    public void onSearch(String text) {
        if (!TextUtils.isEmpty(text)) {
            //更新数据
            if (!dbData.contains(text)) {
                HistorySearchBean bean = new HistorySearchBean();
                // Stores the saved userId as text, falling back to "0" when none has been saved.
                bean.setUserid(SPUtils.get(NewHouseActivity.this, "userId", 0) + "");
                bean.setContent(text);
                dao.insert(bean);
                dbData.add(text);
            }
            // The key is replaced only for non-empty text; an empty submit changes nothing and
            // sends no request.
            key = text;
            onRefresh();
        }
    }

    @Override
    public void clearText() {
        // Clearing the box drops only the keyword and reloads; the tag filters in intentsMap stay
        // in force.
        key = "";
        onRefresh();
    }


    @Override
    protected void initRecyclerview(XRecyclerView mRv, RecyclerView.Adapter adapter) {
        super.initRecyclerview(mRv, adapter);
    }

    @Override
    public void onNext(String resulte, String mothead) {
        switch (mothead) {
            //获取新房
            case "searchNewHouse":
                // A body of exactly "404" means there are no matches: the count drops to zero and
                // the adapter is emptied.
                if ("404".equals(resulte)) {
                    stop(mRv);
                    tvEmptyHouse.setVisibility(View.VISIBLE);
                    totalCount = 0;
                    multipleItemsAdapter.setDatas(null);
                } else {
                    mRv.setVisibility(View.VISIBLE);
                    dataBean = JSON.parseObject(resulte, new TypeReference<ListDataBean<HomeHouseInfo>>() {
                    });
                    tvEmptyHouse.setVisibility(View.GONE);
                    tvEmpty.setVisibility(View.GONE);
                    btnRetry.setVisibility(View.GONE);
                    multipleItemList.clear();
                    // Each row is wrapped in a NewHouseItem so the multi-type adapter can render
                    // it.
                    for (HomeHouseInfo homeHouseInfo : dataBean.getRows()) {
                        NewHouseItem item = new NewHouseItem();
                        item.setBean(homeHouseInfo);
                        multipleItemList.add(item);
                    }
                    totalCount = dataBean.getCount();
                    // Page 1 replaces the list and ends pull-to-refresh; later pages are appended
                    // and end the load-more state.
                    if (currentPage == 1) {
                        mRv.refreshComplete();
                        multipleItemsAdapter.setDatas(multipleItemList);
                    } else {
                        mRv.loadMoreComplete();
                        multipleItemsAdapter.addDatas(multipleItemList);
                    }
                }
                SpannableString builder = new SpannableString(
                        "新房共" + totalCount + "套房源");
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.red));
                // The three-character prefix and the three-character suffix around the number are
                // fixed, so a red span from index 3 to length minus 3 covers exactly the digits.
                // For example, totalCount 25 gives 新房共25套房源, which has length 8, and the span [3,
                // 5) colours 25.
                builder.setSpan(colorSpan, 3,
                        builder.length() - 3,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tvCount.setText(builder);
                break;
            //获取搜索选项
            case "getOption":
                // A LinkedHashMap keeps the server's key order, and that order decides which
                // options fall among the first three.
                LinkedHashMap<String, String> jsonMap = JSON.parseObject(resulte, new TypeReference<LinkedHashMap<String, String>>() {
                });
                SearchOptionBean newHouseOptionBean = null;
                int count = 0;
                tagsList.clear();
                tagsHideList.clear();
                for (Map.Entry<String, String> entry : jsonMap.entrySet()) {
                    newHouseOptionBean = JSON.parseObject(entry.getValue(), SearchOptionBean.class);
                    tagsList.add(newHouseOptionBean);
                    // The pre-incremented counter is 1 for the first entry, so entries 1 to 3 go
                    // into the collapsed list.
                    if (++count <= 3) {
                        tagsHideList.add(newHouseOptionBean);
                    }
                }
                // The collapsed list is shown after each options response.
                tagsAdapter.setmData(tagsHideList);
                tagsAdapter.setSingleline(true);
                // Whenever a selection changes, the adapter hands back its whole selection map.
                // That map replaces intentsMap and triggers a reload.
                tagsAdapter.setOnCompleteListener(new SearchOptionAdapter.OnCompleteListener() {
                    @Override
                    public void onCompelete(Map<String, List<String>> intents) {
                        intentsMap = intents;
                        onRefresh();
                    }
                });
                break;
        }
    }


    @Override
    public void onError(ApiException e) {
        super.onError(e);
        // Only network and HTTP failures hide the list and offer retry. Other errors put their
        // message into tvEmpty and keep the list visible.
        if (ApiException.NETWORK_ERROR == e.getCode() || ApiException.HTTP_ERROR == e.getCode()) {
            tvEmpty.setVisibility(View.VISIBLE);
            mRv.setVisibility(View.GONE);
            btnRetry.setVisibility(View.VISIBLE);
        } else {
            tvEmpty.setText(e.getMessage());
            mRv.setVisibility(View.VISIBLE);
            btnRetry.setVisibility(View.GONE);
        }
        // Ends both loading states, so the refresh and load-more indicators stop whichever request
        // failed.
        mRv.refreshComplete();
        mRv.loadMoreComplete();
    }

    @Override
    protected void getData() {
        super.getData();
        LogUtil.d("搜索框值" + key);
        // With no connection, no request is made and the network-error state is shown directly.
        if (!AppUtil.isNetworkAvailable(this)) {
            mRv.setVisibility(View.GONE);
            tvEmpty.setText("网络错误，请检查后再重试");
            tvEmpty.setVisibility(View.VISIBLE);
            btnRetry.setVisibility(View.VISIBLE);
            mRv.refreshComplete();
            mRv.loadMoreComplete();
        } else {
            getSearchNewHouse();
        }
    }

    @Override
    protected void noMore() {
        super.noMore();
        // Tells the XRecyclerView that no further pages exist.
        mRv.setNoMore(true);
    }


    @OnClick({R.id.iv_left,R.id.btn_retry})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.btn_retry:
                // Retry requests the filter options again as well as the listing, covering a
                // failure of either request.
                getOption();
                onRefresh();
                break;
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_moreTags:

                // Swaps the tag list between all options and the first three, and reapplies
                // single-line mode after each swap.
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
            //点击重置
            case R.id.tv_reset:
                // Reset clears the adapter's selections and the local filter map, and empties the
                // search box.
                tagsAdapter.setIntents(new ArrayList<String>());
                tagsAdapter.setSingleline(true);
                intentsMap = new HashMap<>();
                searchView2.setTextString("");
                break;
        }
    }

    private void getSearchNewHouse() {
        Map<String, Object> map = new HashMap();
        map.put("key", key);
        // Only the first selected value of each filter is sent; null keys and empty selections are
        // skipped.
        for (Map.Entry<String, List<String>> m : intentsMap.entrySet()) {
            if (m.getKey() == null) {

            } else if (m.getValue().size() > 0) {
                String value = "";
                try {
                    // Each selection is a JSON object string whose value field is read. If parsing
                    // fails, the value stays empty.
                    value = new JSONObject(m.getValue().get(0)).getString("value");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Integer values are sent as numbers. Values containing a comma are treated as a
                // range: the first and last characters are dropped, then the rest is split. For
                // example, key price with value [100,200] sends lprice=100 and hprice=200.
                if (AppUtils.isInteger(value)) {
                    map.put(m.getKey(), Integer.parseInt(value));
                } else if (value.contains(",")) {
                    //去掉首尾字符后取区间的上下限
                    String rangeStr = value.substring(1, value.length() - 1);
                    map.put("l" + m.getKey(), rangeStr.split(",")[0]);
                    map.put("h" + m.getKey(), rangeStr.split(",")[1]);
                } else {
                    // Any other value is sent as a plain string.
                    map.put(m.getKey(), value);
                }
            }
        }
        // pageSize and currentPage come from the base class and go with every listing request.
        map.put("pagesize", pageSize);
        map.put("pageindex", currentPage);
        HttpPost httpPost = new HttpPost("searchNewHouse", "https://api.house.example/v1/Search/newHouse", map);
        httpPost.setShowProgress(false);
        manager.doHttpDeal(httpPost);
    }

    /**
     * 获取搜索条件选项
     */
    private void getOption() {
        Map<String, Object> map = new HashMap();
        map.put("htype", 1);
        // The response returns to onNext under the name getOption.
        HttpPost httpPost = new HttpPost("getOption", "https://api.house.example/v1/Search/searchTypeLists", map);
        httpPost.setShowProgress(false);
        manager.doHttpDeal(httpPost);
    }


}
