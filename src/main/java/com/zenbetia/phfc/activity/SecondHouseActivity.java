/*
 * Shows a paged, searchable list of second-hand house listings with filter tags and three sort
 * columns. initViews loads saved search history from the database into the hint and auto-complete
 * adapters, inflates the list header, requests filter options and sort orders, then calls
 * onRefresh. Every server reply arrives in onNext keyed by request name ("getOption", "getOrder",
 * "searchSecondHouse"), and failures arrive in onError. Search text, chosen filters and sort state
 * are kept in key, intentsMap, order and ordertype. Changing any of them calls onRefresh, and
 * getSearchSecondHouse builds the request from them plus the inherited paging fields.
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
import com.zenbetia.phfc.entity.SearchOptionBean;
import com.zenbetia.phfc.entity.SearchTypeBean;
import com.zenbetia.phfc.entity.SecondHouseBean;
import com.zenbetia.phfc.entity.SecondHouseItem;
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

public class SecondHouseActivity extends RecyclerActivity implements View.OnClickListener, SearchView2.SearchViewListener {

    private static final int DEFAULT_HINT_SIZE = 4;


    //hint,result两个界面共用的数据
    private List<String> hintData;
    /**
     * History texts in the order loadAll returned them, plus searches added this session; hintData
     * points at this same list, so entries added in onSearch also reach hintAdapter.
     */
    private List<String> dbData;
    private List<HistorySearchBean> list;
    private ArrayAdapter<String> hintAdapter;
    /**
     * Static, so it is shared by every instance; caps how many history matches getAutoCompleteData
     * keeps, e.g. ten matching entries yield only the first four.
     */
    private static int hintSize = DEFAULT_HINT_SIZE; //hint界面显示item的个数
    //添加auto complete的item
    private List<String> autoCompleteData;
    private ArrayAdapter<String> autoCompleteAdapter;
    private ArrayAdapter<String> adapter;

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
    private NoScrollListView lvTags;
    private TextView tvMoreTags;
    private TextView tvCount;
    private AutoLinearLayout llSort;
    private AutoRelativeLayout llSortBy_1;
    private AutoRelativeLayout llSortBy_2;
    private AutoRelativeLayout llSortBy_3;
    private TextView tvSortBy_1;
    private TextView tvSortBy_2;
    private TextView tvSortBy_3;
    private ImageView ivMoods_1;
    private ImageView ivMoods_2;
    private ImageView ivMoods_3;
    private TextView tvReset;
    private TextView tvEmptyHouse;

    /**
     * Every filter option from the last getOption reply, shown when the tag list is expanded.
     */
    private List<SearchOptionBean> tagsList = new ArrayList<>();
    /**
     * Only the first three options, shown while the tag list is collapsed.
     */
    private List<SearchOptionBean> tagsHideList = new ArrayList<>();
    private List<SearchTypeBean> orderBeanList;
    private SearchOptionAdapter tagsAdapter;
    /**
     * Filter name to selected items, each item a JSON string; replaced whole by the adapter
     * callback or by reset, never edited in place.
     */
    private Map<String,List<String>> intentsMap = new HashMap<>();
    /**
     * Value of the chosen sort column taken from orderBeanList; 0 means no "order" parameter is
     * sent.
     */
    private int order;
    /**
     * Sort clicks move it from 0 to 1 and then alternate between 2 and 1; reset sets it to 2. It
     * is shared by all three columns.
     */
    private int ordertype = 0;//排序方式 0：默认排序，不传给接口
    /**
     * One pair per sort arrow: the "s" animator turns it 0 to 180 degrees, the "e" animator 180 to
     * 360, each over 600 ms.
     */
    private ObjectAnimator animations,animatione,animation2s,animation2e,animation3s,animation3e;
    private ListDataBean<SecondHouseBean> secondDataBean;
    /**
     * True while only tagsHideList is shown.
     */
    private boolean isHide = true;
    /**
     * Current search text sent as "key"; it stays null until onSearch or clearText sets it.
     */
    private String key;
    /**
     * Fetched when the activity object is constructed, so the database session must already exist
     * then.
     */
    private HistorySearchBeanDao dao = GreenDaoHelper.getDaoSession().getHistorySearchBeanDao();
    /**
     * Reused buffer for one reply's items; cleared before each successful search reply fills it.
     */
    private List<MultipleItem> multipleItemList = new ArrayList<>();
    private MultipleItemsAdapter multipleItemsAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_house;
    }

    @Override
    public void initToolBar() {
        tvMid.setText("二手房");
        // The error text and retry button stay hidden until getData or onError shows them.
        tvEmpty.setVisibility(View.GONE);
        btnRetry.setVisibility(View.GONE);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Must run before the adapters are handed to searchView2, because it is what creates
        // hintAdapter and autoCompleteAdapter.
        initData();
        Bundle bundle = this.getIntent().getExtras();
        searchView2.setSearchViewListener(this);
        //设置adapter
        searchView2.setTipsHintAdapter(hintAdapter);
        searchView2.setAutoCompleteAdapter(autoCompleteAdapter);
        // The "key" extra only fills the search box here; the key field itself changes in onSearch
        // and clearText.
        if(bundle != null){
                searchView2.setTextString(bundle.getString("key"));
        }
        List<MultipleItem> multipleItems = new ArrayList<>();
        multipleItemsAdapter = new MultipleItemsAdapter(SecondHouseActivity.this, multipleItems);
        initRecyclerview(mRv,multipleItemsAdapter);
        // Image loads tagged with the adapter's tag pause while the list is dragged or settling
        // and resume when it goes idle.
        mRv.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        Picasso.with(SecondHouseActivity.this).resumeTag(multipleItemsAdapter.getTag());
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        Picasso.with(SecondHouseActivity.this).pauseTag(multipleItemsAdapter.getTag());
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        Picasso.with(SecondHouseActivity.this).pauseTag(multipleItemsAdapter.getTag());
                        break;

                }
            }
        });
        // Inflated against the content view only for layout parameters and not attached (false);
        // addHeaderView then places it above the rows.
        View headView = LayoutInflater.from(this).inflate(R.layout.newhouse_list_header, (ViewGroup)findViewById(android.R.id.content), false);
        mRv.addHeaderView(headView);
        lvTags = (NoScrollListView) headView.findViewById(R.id.lv_tags);
        tvMoreTags = (TextView) headView.findViewById(R.id.tv_moreTags);
        tvCount = (TextView) headView.findViewById(R.id.tv_count);
        llSort = (AutoLinearLayout) headView.findViewById(R.id.ll_sort);
        llSortBy_1 = (AutoRelativeLayout) headView.findViewById(R.id.ll_sortBy_1);
        llSortBy_2 = (AutoRelativeLayout) headView.findViewById(R.id.ll_sortBy_2);
        llSortBy_3 = (AutoRelativeLayout) headView.findViewById(R.id.ll_sortBy_3);
        tvSortBy_1 = (TextView) headView.findViewById(R.id.tv_sortBy_1);
        tvSortBy_2 = (TextView) headView.findViewById(R.id.tv_sortBy_2);
        tvSortBy_3 = (TextView) headView.findViewById(R.id.tv_sortBy_3);
        ivMoods_1 = (ImageView) headView.findViewById(R.id.iv_moods_1);
        ivMoods_2 = (ImageView) headView.findViewById(R.id.iv_moods_2);
        ivMoods_3 = (ImageView) headView.findViewById(R.id.iv_moods_3);
        tvReset = (TextView) headView.findViewById(R.id.tv_reset);
        tvEmptyHouse = (TextView) headView.findViewById(R.id.tv_emptyHouse);

        List<SearchOptionBean> mDatas = new ArrayList<>();
        tagsAdapter = new SearchOptionAdapter(this, mDatas,R.layout.item_tag_list);
        lvTags.setAdapter(tagsAdapter);
        // Both requests are asynchronous; the sort column labels and orderBeanList are filled only
        // when the getOrder reply reaches onNext.
        getOption();
        getOrder();
        llSort.setVisibility(View.VISIBLE);
        tvMoreTags.setOnClickListener(this);
        llSortBy_1.setOnClickListener(this);
        llSortBy_2.setOnClickListener(this);
        llSortBy_3.setOnClickListener(this);
        tvReset.setOnClickListener(this);
        // Each arrow gets its own pair of animators so one column's running animation does not
        // block another column.
        animations = ObjectAnimator.ofFloat(ivMoods_1, "rotation", 0f, 180f);
        animations.setDuration(600);
        animatione = ObjectAnimator.ofFloat(ivMoods_1, "rotation", 180f, 360f);
        animatione.setDuration(600);
        animation2s = ObjectAnimator.ofFloat(ivMoods_2, "rotation", 0f, 180f);
        animation2s.setDuration(600);
        animation2e = ObjectAnimator.ofFloat(ivMoods_2, "rotation", 180f, 360f);
        animation2e.setDuration(600);
        animation3s = ObjectAnimator.ofFloat(ivMoods_3, "rotation", 0f, 180f);
        animation3s.setDuration(600);
        animation3e = ObjectAnimator.ofFloat(ivMoods_3, "rotation", 180f, 360f);
        animation3e.setDuration(600);
        // Loads the first page with whatever key, filters and sort are set at this point.
        onRefresh();
    }

    private void initData() {
        getDbData();
        getHintData();
        getAutoCompleteData(null);
    }

    /**
     * 获取历史搜索列表
     */
    private void getHintData() {
        // Shares the list rather than copying it, so the hint list grows as new searches are
        // stored.
        hintData = dbData;
        hintAdapter = new ArrayAdapter<>(this,
                R.layout.item_search_history, hintData);
    }

    /**
     * 从数据中查询历史搜索
     */
    private void getDbData() {
        dbData = new ArrayList<>();
        // Loads every stored entry with no filter by user id.
        list = dao.loadAll();
        if (list != null) {
            for (HistorySearchBean bean : list) {
                dbData.add(bean.getContent());
            }
        }
    }

    /**
     * 添加auto complete data
     */
    private void getAutoCompleteData(String text) {
        // The first call, from initData with null text, only allocates an empty list; filtering
        // starts from the second call on.
        if (autoCompleteData == null) {
            //auto complete 猜测的size
            autoCompleteData = new ArrayList<>(hintSize);
        } else {
            //清除上次的autoCompleteData
            autoCompleteData.clear();
            // Keeps history entries containing the trimmed text, in history order, up to hintSize:
            // with history ["a1","b","a2","a3","a4","a5"] and text " a ", the result is a1, a2,
            // a3, a4.
            int count = 0;
            for (int i = 0; i < dbData.size(); i++) {
                //循环查询子字符串
                if (count < hintSize && dbData.get(i).contains(text.trim())) {
                    autoCompleteData.add(dbData.get(i));
                    count++;
                }
            }
        }

        // The adapter wraps autoCompleteData itself, which is refilled in place, so later calls
        // only notify it.
        if (autoCompleteAdapter == null) {
            autoCompleteAdapter = new ArrayAdapter<>(this,
                    R.layout.item_search_history, autoCompleteData);
        } else {
            autoCompleteAdapter.notifyDataSetChanged();
        }

    }


    /**
     * 当搜索框 文本改变时， 触发的回调 ,更新auto数据
     */
    @Override
    public void onRefreshAutoComplete(String text) {
        //更新autoComplete 数据
        getAutoCompleteData(text);
    }
    /**
     * 点击搜索键时edit text触发的回调
     */
    @Override
    public void onSearch(String text) {
        // Empty text is ignored; text not yet in dbData is stored with the saved user id (default
        // 0) as a string and appended, so a repeated search is not stored twice but still reloads.
        if(!TextUtils.isEmpty(text)) {
            //更新result数据
            if (!dbData.contains(text)) {
                HistorySearchBean bean = new HistorySearchBean();
                bean.setUserid(SPUtils.get(this, "userId", 0) + "");
                bean.setContent(text);
                dao.insert(bean);
                dbData.add(text);
            }
            key = text;
            onRefresh();
        }
    }

    @Override
    public void clearText() {
        // An empty key is still sent as "key" in the next search request.
        key = "";
        onRefresh();
    }

    /**
     * 初始化recylerview
     */
    @Override
    protected void initRecyclerview(XRecyclerView mRv, RecyclerView.Adapter adapter) {
        super.initRecyclerview(mRv,adapter);

    }

    @Override
    public void onNext(String resulte, String mothead) {
        // The case labels are the request names passed to HttpPost in getOption, getOrder and
        // getSearchSecondHouse.
        switch (mothead){
            case "getOption":
                //解析json
                LinkedHashMap<String,String> jsonMap = JSON.parseObject(resulte, new TypeReference<LinkedHashMap<String, String>>() {});
                int i = 0;
                tagsList.clear();
                tagsHideList.clear();
                for (Map.Entry<String, String> entry : jsonMap.entrySet()){
                    SearchOptionBean bean = JSON.parseObject(entry.getValue(),SearchOptionBean.class);
                    tagsList.add(bean);
                    i++;
                    // i is incremented before the check, so entries 1, 2 and 3 are copied.
                    if(i<=3){
                        tagsHideList.add(bean);
                    }
                }
                tagsAdapter.setmData(tagsHideList);
                tagsAdapter.setSingleline(true);
                // Whenever the adapter reports a completed selection, it replaces the whole filter
                // map and the list reloads from page one.
                tagsAdapter.setOnCompleteListener(new SearchOptionAdapter.OnCompleteListener() {
                    @Override
                    public void onCompelete(Map<String, List<String>> intents) {
                        intentsMap = intents;
                        onRefresh();
                    }
                });
                break;
            case "getOrder":
                // The first three entries are mapped to the three sort columns in order; their
                // values are read again on column clicks.
                orderBeanList = JSON.parseArray(resulte,SearchTypeBean.class);
                tvSortBy_1.setText(orderBeanList.get(0).getName());
                tvSortBy_2.setText(orderBeanList.get(1).getName());
                tvSortBy_3.setText(orderBeanList.get(2).getName());
                break;
            case "searchSecondHouse":
                // A reply body of exactly "404" means no matches: the list is emptied, the count
                // becomes 0 and the empty-house notice is shown.
                if("404".equals(resulte)){
                    stop(mRv);
                    tvEmptyHouse.setVisibility(View.VISIBLE);
                    totalCount = 0;
                    multipleItemsAdapter.setDatas(null);
                }else{
                    secondDataBean = JSON.parseObject(resulte, new TypeReference<ListDataBean<SecondHouseBean>>() {});
                    tvEmptyHouse.setVisibility(View.GONE);
                    tvEmpty.setVisibility(View.GONE);
                    btnRetry.setVisibility(View.GONE);
                    mRv.setVisibility(View.VISIBLE);
                    multipleItemList.clear();
                    // Each row is wrapped in a SecondHouseItem so the multi-type adapter can
                    // render it.
                    for(SecondHouseBean bean : secondDataBean.getRows()){
                        SecondHouseItem secondHouseItem = new SecondHouseItem();
                        secondHouseItem.setBean(bean);
                        multipleItemList.add(secondHouseItem);
                    }
                    totalCount = secondDataBean.getCount();
                    // Page one replaces the adapter data and ends the pull-to-refresh; later pages
                    // are appended and end load-more.
                    if(currentPage == 1) {
                        mRv.refreshComplete();
                        multipleItemsAdapter.setDatas(multipleItemList);
                    }
                    else {
                        mRv.loadMoreComplete();
                        multipleItemsAdapter.addDatas(multipleItemList);
                    }
                }
                // The count is colored from index 4 to length-3, i.e. between the four-character
                // prefix and three-character suffix; for totalCount 25 the string has 9 characters
                // and the span covers 4 to 6, just "25".
                SpannableString spannableString = new SpannableString("二手房共"+totalCount+"套房源");
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.red));
                spannableString.setSpan(colorSpan,4,spannableString.length()-3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tvCount.setText(spannableString);
                break;
            default:

                break;
        }
    }

    @Override
    public void onError(ApiException e) {
        super.onError(e);
        // Network and HTTP failures hide the list and offer retry; any other error only puts its
        // message into tvEmpty and keeps the list visible.
        if(ApiException.NETWORK_ERROR == e.getCode() || ApiException.HTTP_ERROR == e.getCode()){
            tvEmpty.setVisibility(View.VISIBLE);
            mRv.setVisibility(View.GONE);
            btnRetry.setVisibility(View.VISIBLE);
        }else{
            tvEmpty.setText(e.getMessage());
            mRv.setVisibility(View.VISIBLE);
            btnRetry.setVisibility(View.GONE);
        }
        // Both indicators are stopped because the failing request may have come from either a
        // refresh or a load-more.
        mRv.refreshComplete();
        mRv.loadMoreComplete();
    }

    @Override
    protected void getData() {
        super.getData();
        LogUtil.d("搜索框值"+key);
        // Offline is checked before any request and shows the same retry state as a network error.
        if(!AppUtil.isNetworkAvailable(this)){
            mRv.setVisibility(View.GONE);
            tvEmpty.setText("网络错误，请检查后再重试");
            tvEmpty.setVisibility(View.VISIBLE);
            btnRetry.setVisibility(View.VISIBLE);
            mRv.refreshComplete();
            mRv.loadMoreComplete();
        }else {
            getSearchSecondHouse();
        }
    }

    @Override
    protected void noMore() {
        super.noMore();
        // Tells the list there are no further pages so load-more stops.
        mRv.setNoMore(true);
    }

    @OnClick({R.id.btn_retry, R.id.iv_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Retry also re-requests the filter options and sort orders, which may have failed too.
            case R.id.btn_retry:
                getOption();
                getOrder();
                onRefresh();
                break;
            case R.id.iv_left:
                // Back icon closes the screen.
                finish();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_moreTags:
                // Toggles between the full and the three-item option lists, with the link text
                // updated to match.
                if(isHide){
                    tagsAdapter.setmData(tagsList);
                    isHide = !isHide;
                    tvMoreTags.setText("隐藏部分搜索条件");
                }else{
                    tagsAdapter.setmData(tagsHideList);
                    isHide = !isHide;
                    tvMoreTags.setText("显示更多搜索条件");
                }
                tagsAdapter.setSingleline(true);
                break;
            case R.id.ll_sortBy_1:
                // Clicks are ignored while this column's arrow is still turning. If ordertype is
                // not 2 the arrow turns 180 to 360, otherwise 0 to 180, and ordertype then flips:
                // from 0 the clicks give 1, then 2, then 1.
                order = orderBeanList.get(0).getValue();
                if(!(animations.isRunning()||animatione.isRunning())) {
                    chooseToolbar(1);
                    if (ordertype != 2) {
                        animatione.start();
                    } else {
                        animations.start();
                    }
                    // Because ordertype is shared, switching to another column continues the
                    // alternation instead of starting over.
                    ordertype = ordertype == 1 ? 2 : 1;
                    onRefresh();
                }
                break;
            case R.id.ll_sortBy_2:
                // Same handling as the first column, for the second entry of orderBeanList and its
                // arrow.
                order = orderBeanList.get(1).getValue();
                if(!(animation2s.isRunning()||animation2e.isRunning())) {
                    chooseToolbar(2);
                    if (ordertype != 2) {
                        animation2e.start();
                    } else {
                        animation2s.start();
                    }
                    ordertype = ordertype == 1 ? 2 : 1;
                    onRefresh();
                }
                break;
            case R.id.ll_sortBy_3:
                // Same handling again, for the third entry and its arrow.
                order = orderBeanList.get(2).getValue();
                if(!(animation3s.isRunning()||animation3e.isRunning())) {
                    chooseToolbar(3);
                    if (ordertype != 2) {
                        animation3e.start();
                    } else {
                        animation3s.start();
                    }
                    ordertype = ordertype == 1 ? 2 : 1;
                    onRefresh();
                }
                break;
            case R.id.tv_reset:
                // Reset clears the adapter's selections, the filter map, the sort field and column
                // styles and the search box; ordertype becomes 2 and this branch does not call
                // onRefresh itself.
                tagsAdapter.setIntents(new ArrayList());
                tagsAdapter.setSingleline(true);
                intentsMap = new HashMap<>();
                order = 0;
                ordertype = 2;
                clearViewStatus();
                searchView2.setTextString("");
                break;
        }
    }

    /**
     * Resets all three columns, then highlights column p; a p outside 1 to 3 leaves them all
     * cleared.
     */
    private void chooseToolbar(int p){
        clearViewStatus();
        switch (p){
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

    private void clearViewStatus(){
        tvSortBy_1.setTextColor(getResources().getColor(R.color.warmGreyTwo));
        tvSortBy_2.setTextColor(getResources().getColor(R.color.warmGreyTwo));
        tvSortBy_3.setTextColor(getResources().getColor(R.color.warmGreyTwo));
        // A transparent image hides the arrow without changing the layout.
        ivMoods_1.setImageResource(android.R.color.transparent);
        ivMoods_2.setImageResource(android.R.color.transparent);
        ivMoods_3.setImageResource(android.R.color.transparent);
    }

    /**
     * Builds the search parameters from key, intentsMap, order, ordertype and the inherited
     * pageSize and currentPage, then posts them.
     */
    private void getSearchSecondHouse(){
        Map<String,Object> map = new HashMap<>();
        map.put("key",key);
        // Only the first selected value of each filter is used. It is a JSON string whose "value"
        // field is read. If parsing fails, value stays "".
        for(Map.Entry<String,List<String>> entry : intentsMap.entrySet()){
            // Entries with a null name or no selection are skipped.
            if(entry.getKey() != null && entry.getValue().size()>0) {
                JSONObject jsonObject = null;
                String value = "";
                try {
                    jsonObject = new JSONObject(entry.getValue().get(0));
                    value = jsonObject.getString("value");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Integer values go in as numbers, values with a comma as a low/high pair,
                // anything else as the raw string.
                if(AppUtils.isInteger(value)){
                    map.put(entry.getKey(),Integer.parseInt(value));
                    LogUtil.e(entry.getKey() + "：" + Integer.parseInt(value));
                }else if(value.contains(",")){
                    //区间值，去掉首尾括号后拆成下限和上限
                    String rangeStr = value.substring(1,value.length()-1);
                    map.put("l"+entry.getKey(),rangeStr.split(",")[0]);
                    map.put("h"+entry.getKey(),rangeStr.split(",")[1]);
                    LogUtil.e("l："+entry.getKey(),rangeStr.split(",")[0]);
                    LogUtil.e("h："+entry.getKey(),rangeStr.split(",")[1]);
                }else{
                    map.put(entry.getKey(),value);
                    LogUtil.e(entry.getKey() + "：" + value);
                }
            }
        }
        // Zero means unset, so neither order parameter is sent until a sort column is clicked or
        // reset sets ordertype.
        if(order != 0) {
            map.put("order", order);
        }
        if(ordertype != 0) {
            map.put("ordertype", ordertype);
        }
        map.put("pagesize",pageSize);
        map.put("pageindex",currentPage);
        // Its request name matches the "searchSecondHouse" case in onNext; progress is off, and
        // the list's own indicators are stopped in onNext and onError.
        HttpPost httpPost = new HttpPost("searchSecondHouse", "https://api.house-search.example/v1/Search/secondHouse",map);
        httpPost.setShowProgress(false);
        manager.doHttpDeal(httpPost);
    }

    private void getOption(){
        Map<String,Object> map = new HashMap<>();
        // Both setup requests send htype 2; their replies are handled under "getOption" and
        // "getOrder" in onNext.
        map.put("htype",2);
        HttpPost httpPost = new HttpPost("getOption", "https://api.house-search.example/v1/Search/searchTypeLists",map);
        httpPost.setShowProgress(false);
        manager.doHttpDeal(httpPost);
    }

    private void getOrder(){
        Map<String,Object> map = new HashMap<>();
        map.put("htype",2);
        HttpPost httpPost = new HttpPost("getOrder", "https://api.house-search.example/v1/Search/order",map);
        httpPost.setShowProgress(false);
        manager.doHttpDeal(httpPost);
    }

}
