/*
 * Runs the search screen: a search box with suggestion counts, a tag cloud of past searches kept
 * in a local database, and a paged list of news results. Typing calls onRefreshAutoComplete, which
 * posts the key to the house-search endpoint; the reply comes back in onNext under
 * "getHouseSearch" and refills the suggestion adapter. Submitting with a type saves new text to
 * history, then opens a listing screen for types 0 to 2 or, for type 3, stores newsKey and
 * refreshes, which reaches getData and posts the news search. News replies reach the shared list
 * through changeEmptyVisible.
 */
package com.zenbetia.phfc.activity;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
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
import com.zenbetia.phfc.adapter.SearchAdapter;
import com.zenbetia.phfc.adapter.SearchCountAdapter;
import com.zenbetia.phfc.entity.HistorySearchBean;
import com.zenbetia.phfc.entity.HistorySearchBeanDao;
import com.zenbetia.phfc.entity.HomeHouseInfo;
import com.zenbetia.phfc.entity.HouseNewsBean;
import com.zenbetia.phfc.entity.HouseNewsItem;
import com.zenbetia.phfc.entity.ListDataBean;
import com.zenbetia.phfc.entity.MultipleItem;
import com.zenbetia.phfc.entity.RentHouseBean;
import com.zenbetia.phfc.entity.SearchCountBean;
import com.zenbetia.phfc.entity.SecondHouseBean;
import com.zenbetia.phfc.utils.GreenDaoHelper;
import com.zenbetia.phfc.utils.LogUtil;
import com.zenbetia.phfc.widget.SearchView;
import com.zenbetia.phfc.widget.TagCloudView;
import com.squareup.picasso.Picasso;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.exception.ApiException;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpPost;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.utils.AppUtil;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.utils.SPUtils;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Uses currentPage, pageSize, totalCount and manager, plus onRefresh, stop and initRecyclerview,
 * from RecyclerActivity; as the SearchView listener it receives typing, search and clear events.
 */
public class MainSearchActivity extends RecyclerActivity implements SearchView.SearchViewListener {
    private static int DEFAULT_HINT_SIZE = 4;
    @Bind(R.id.sv_house)
    SearchView svHouse;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;
    @Bind(R.id.btn_retry)
    Button btnRetry;
    @Bind(R.id.xrv_search)
    XRecyclerView xrvSearch;
    @Bind(R.id.tag_nearby_search)
    TagCloudView tagNearbySearch;
    @Bind(R.id.iv_clear_history)
    ImageView ivClearHistory;
    @Bind(R.id.ll_history)
    AutoLinearLayout llHistory;
    /**
     * Fetched once when the activity object is built; every history read, insert and delete in
     * this class goes through it.
     */
    private HistorySearchBeanDao dao = GreenDaoHelper.getDaoSession().getHistorySearchBeanDao();
    // 热搜版数据
    private List<String> hintData;
    // 热搜框适配器
    private ArrayAdapter<String> hintAdapter;
    // 自动补全数据
    private List<String> autoCompleteData;
    // 自动补全适配器
    private SearchCountAdapter autoCompleteAdapter;
    // 搜索结果数据
    private List<String> resultData;
    // 搜索结果适配器
    private SearchAdapter resultAdapter;
    private List<HistorySearchBean> list;
    /**
     * Content strings of the history rows in load order; the tag cloud shows this list, so a tag
     * position is an index into it.
     */
    private List<String> dbData;
    /**
     * Holds the last typed or submitted text; suggestion requests send this value.
     */
    private String key = "";
    // The key of the last news search; typing changes key, not this.
    private String newsKey = "";
    private List<SearchCountBean> countBeenList;
    private MultipleItemsAdapter adapter;
    private String url;
    private String method;
    private List<MultipleItem> arrayList = new ArrayList<>();
    /**
     * Rebuilt from each news reply and handed to the adapter, which either replaces its rows with
     * it or appends it.
     */
    private List<MultipleItem> multipleItemList = new ArrayList<>();
    private ListDataBean<HomeHouseInfo> newDataBean;
    private ListDataBean<SecondHouseBean> secondDataBean;
    private ListDataBean<RentHouseBean> rentDataBean;
    private ListDataBean<RentHouseBean> rent;
    private ListDataBean<HouseNewsBean> newsDataBean;
    private int positionId;
    /**
     * Static, so setHintSize changes the value for every instance of this screen, not just the
     * open one.
     */
    private static int hintSize = DEFAULT_HINT_SIZE;

    public static void setHintSize(int hintSize) {
        MainSearchActivity.hintSize = hintSize;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_search;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // 初始化控件
        initData();
        // initData has to run before the next call, because it creates the autoCompleteAdapter
        // handed to the search box.
        svHouse.setSearchViewListener(this);
        // 设置adapter
        svHouse.setAutoCompleteAdapter(autoCompleteAdapter);
        adapter = new MultipleItemsAdapter(this, arrayList);
        initRecyclerview(xrvSearch, adapter);
        xrvSearch.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // Picasso requests tagged with the adapter's tag pause while the list is moving and resume
        // once it is idle, so images load only after scrolling stops.
        xrvSearch.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Picasso.with(MainSearchActivity.this).resumeTag(adapter.getTag());
                } else {
                    Picasso.with(MainSearchActivity.this).pauseTag(adapter.getTag());
                }
            }
        });

    }

    /*
    * 初始化数据
    * */
    private void initData() {
        // 初始化数据
        getDbData();
        getHintData();
        // With countBeenList still null, this first call only creates an empty list and the
        // adapter; no request is sent.
        getAutoCompleteData(null);
        // With resultData still null, text is never read here, so passing null does not reach
        // trim().
        getResultData(null);
        // Every later change to dbData is followed by setTags, which keeps tag positions matching
        // dbData indexes for the click handler below.
        tagNearbySearch.setTags(dbData);
        tagNearbySearch.setOnTagClickListener(new TagCloudView.OnTagClickListener() {
            @Override
            public void onTagClick(int position) {
                // Puts the tapped history entry into the search box; position indexes dbData
                // directly.
                svHouse.setTextString(dbData.get(position));
            }
        });
    }

    private void getHintData() {
        // 热搜数据使用历史搜索记录
        hintData = dbData;

        // hintData is the same list object as dbData, so inserts into and clears of dbData also
        // show through this adapter.
        hintAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, hintData);
    }

    private void getDbData() {
        // 获取数据库数据
        dbData = new ArrayList<>();
        list = dao.loadAll();
        // A null result from loadAll leaves dbData empty rather than failing.
        if (list != null) {
            for (HistorySearchBean bean : list) {
                dbData.add(bean.getContent());
            }
        }
    }

    /**
     * After the first call, each call sets key and posts a suggestion request. The adapter is then
     * given the current countBeenList, which still holds the previous reply; onNext swaps in the
     * new data when the reply arrives.
     */
    private void getAutoCompleteData(String text) {

        // 获取自动补全的数据
        if (countBeenList == null) {
            countBeenList = new ArrayList<>();
        } else {
            // 根据text 获取auto数据
            key = text;
            getHouseSearch();
        }

        if (autoCompleteAdapter == null) {
            autoCompleteAdapter = new SearchCountAdapter(this, countBeenList, R.layout.item_search);
        } else {
            autoCompleteAdapter.setmData(countBeenList);
        }
    }

    /**
     * Later calls keep the history entries that contain the trimmed text, e.g. history ["abc",
     * "xbc"] with text " bc " keeps both; text must then be non-null.
     */
    private void getResultData(String text) {
        // 根据text 获取搜索结果的数据
        if (resultData == null) {
            resultData = new ArrayList<>();
        } else {
            resultData.clear();
            for (int i = 0; i < dbData.size(); i++) {
                if (dbData.get(i).contains(text.trim())) {
                    resultData.add(dbData.get(i));
                }
            }
        }
        if (resultAdapter == null) {
            resultAdapter = new SearchAdapter(this, resultData, R.layout.item_list_text);
        } else {
            resultAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initToolBar() {
        // The results area starts hidden, so only the history block shows until a search runs.
        tvEmpty.setVisibility(View.GONE);
        btnRetry.setVisibility(View.GONE);
        xrvSearch.setVisibility(View.GONE);
    }

    // SearchViewListener

    /**
     * 搜索框输入时触发；根据text 获取自动补全的提示信息
     *
     * @param text
     */

    @Override
    public void onRefreshAutoComplete(String text) {
        getAutoCompleteData(text);
    }

    /**
     * 搜索对应输入信息
     *
     * @param text
     */
    @Override
    public void onSearch(String text) {
        // Null or empty text is ignored; otherwise this sends a suggestion request for the text,
        // not a news search.
        if (!TextUtils.isEmpty(text)) {
            key = text;
            getHouseSearch();
        }
    }

    @Override
    public void onSearch(String text, int type) {
        LogUtil.d("搜索" + text + type);
        if (!TextUtils.isEmpty(text)) {
            // The contains check stops duplicate history rows; userid is the stored "userId" value
            // or 0, turned into a string, e.g. 12 becomes "12".
            if (!dbData.contains(text)) {
                HistorySearchBean searchBean = new HistorySearchBean();
                searchBean.setUserid(SPUtils.get(this, "userId", 0) + "");
                searchBean.setContent(text);
                dao.insert(searchBean);
                dbData.add(text);
                tagNearbySearch.setTags(dbData);
            }
            key = text;
            Bundle bundle = new Bundle();
            bundle.putString("key", key);
            // Types 0, 1 and 2 open listing screens with the key in the bundle; any other type
            // besides 3 only saves history and sets key.
            switch (type) {
                case 0:
                    startActivity(bundle, NewHouseActivity.class);
                    break;
                case 1:
                    startActivity(bundle, SecondHouseActivity.class);
                    break;
                case 2:
                    startActivity(bundle, RentHouseActivity.class);
                    break;
                case 3:
                    // newsKey is set before onRefresh because getSearch sends newsKey, not key.
                    newsKey = text;
                    onRefresh();
                    break;
            }
        }
    }

    /**
     * 搜索框清空时回调
     */
    @Override
    public void clearText() {
        //恢复原来的热搜数据及热搜的适配器
        autoCompleteAdapter.setmData(new ArrayList<>());
        // Restores the history view and hides results, the empty message and retry, as before any
        // search.
        tagNearbySearch.setTags(dbData);
        llHistory.setVisibility(View.VISIBLE);
        xrvSearch.setVisibility(View.GONE);
        tvEmpty.setVisibility(View.GONE);
        btnRetry.setVisibility(View.GONE);
    }

    @Override
    protected void getData() {
        // When offline, the list hides and the error text and retry button show; both the
        // pull-down and load-more indicators are ended so neither keeps spinning.
        if (!AppUtil.isNetworkAvailable(this)) {
            xrvSearch.setVisibility(View.GONE);
            tvEmpty.setText("网络错误，请检查后再重试");
            tvEmpty.setVisibility(View.VISIBLE);
            btnRetry.setVisibility(View.VISIBLE);
            xrvSearch.refreshComplete();
            xrvSearch.loadMoreComplete();
        } else {
            // Sends the key of the last news search, whatever has been typed since.
            getSearch("searchNews", "https://api.estate-app.example/v1/Search/news");
        }

    }

    @Override
    protected void noMore() {
        super.noMore();
        // Marks the list as having no further pages, so load-more stops triggering.
        xrvSearch.setNoMore(true);
    }

    @OnClick({R.id.btn_retry, R.id.iv_clear_history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_retry:
                // Retry reruns the current request through the base class's refresh, which leads
                // back to getData.
                onRefresh();
                break;
            case R.id.iv_clear_history:
                // Rows are reloaded first so deleteInTx removes every row, including ones inserted
                // since the screen opened; dbData is cleared in place, so hintData empties too.
                list = dao.loadAll();
                dao.deleteInTx(list);
                dbData.clear();
                tagNearbySearch.setTags(dbData);
                break;
        }

    }

    @Override
    public void onNext(String resulte, String mothead) {
        // A "404" body means no results for any method; the list is emptied and its loading ends.
        if ("404".equals(resulte)) {
            stop(xrvSearch);
            // Both result kinds end here, including a suggestion request, which also turns the
            // empty message on.
            adapter.setDatas(null);
            tvEmpty.setText("没有找到符合条件的数据");
            tvEmpty.setVisibility(View.VISIBLE);
        } else
            switch (mothead) {
                case "getHouseSearch":
                    // The reply is a JSON array; the four get calls need at least four entries,
                    // and each of them is stamped with the current key.
                    countBeenList = JSON.parseArray(resulte, SearchCountBean.class);
                    countBeenList.get(0).setKey(key);
                    countBeenList.get(1).setKey(key);
                    countBeenList.get(2).setKey(key);
                    countBeenList.get(3).setKey(key);
                    if (autoCompleteAdapter == null) {
                        autoCompleteAdapter = new SearchCountAdapter(this, countBeenList, R.layout.item_search);
                    } else {
                        autoCompleteAdapter.setmData(countBeenList);
                    }
                    break;
                case "searchNews":
                    // The anonymous TypeReference subclass keeps the generic type, so fastjson
                    // builds the rows as HouseNewsBean objects.
                    newsDataBean = JSON.parseObject(resulte, new TypeReference<ListDataBean<HouseNewsBean>>() {
                    });
                    // Cleared first so only this page's rows are handed on; earlier pages stay in
                    // the adapter when appending.
                    multipleItemList.clear();
                    for (HouseNewsBean bean : newsDataBean.getRows()) {
                        HouseNewsItem item = new HouseNewsItem();
                        item.setBean(bean);
                        multipleItemList.add(item);
                    }
                    // Stored on the base class along with the page counters it manages.
                    totalCount = newsDataBean.getCount();
                    changeEmptyVisible("资讯");
                    break;

            }
    }

    @Override
    public void onError(ApiException e) {
        super.onError(e);
        // Network and HTTP failures show the empty text as last set, plus retry; other failures
        // show the exception message with the list kept visible. Both paths end the refresh and
        // load-more indicators.
        if (ApiException.NETWORK_ERROR == e.getCode() || ApiException.HTTP_ERROR == e.getCode()) {
            tvEmpty.setVisibility(View.VISIBLE);
            xrvSearch.setVisibility(View.GONE);
            btnRetry.setVisibility(View.VISIBLE);
        } else {
            tvEmpty.setText(e.getMessage());
            xrvSearch.setVisibility(View.VISIBLE);
            btnRetry.setVisibility(View.GONE);
        }
        xrvSearch.refreshComplete();
        xrvSearch.loadMoreComplete();
    }

    /**
     * method is the name onNext switches on when the reply arrives; pageindex and pagesize come
     * from the base class's paging state.
     */
    private void getSearch(String method, String url) {
        Map<String, Object> map = new HashMap<>();
        map.put("key", newsKey);
        map.put("pagesize", pageSize);
        map.put("pageindex", currentPage);
        HttpPost post = new HttpPost(method, url, map);
        manager.doHttpDeal(post);

    }

    private void getHouseSearch() {
        Map<String, Object> map = new HashMap<>();
        map.put("key", key);
        HttpPost post = new HttpPost("getHouseSearch", "https://api.estate-app.example/v1/Search/index", map);
        // Suggestion requests fire while typing, so they run without the progress display.
        post.setShowProgress(false);
        manager.doHttpDeal(post);
    }

    private void changeEmptyVisible(String text) {
        llHistory.setVisibility(View.GONE);
        xrvSearch.setVisibility(View.VISIBLE);
        tvEmpty.setVisibility(View.GONE);
        btnRetry.setVisibility(View.GONE);
        // Page 1 replaces the adapter's rows, for example after a refresh; any later page, such as
        // 2, appends to them.
        if (currentPage == 1) {
            xrvSearch.refreshComplete();
            adapter.setDatas(multipleItemList);
        } else {
            xrvSearch.loadMoreComplete();
            adapter.addDatas(multipleItemList);
        }
    }
}
