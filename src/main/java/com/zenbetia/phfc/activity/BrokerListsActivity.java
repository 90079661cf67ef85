/*
 * Shows a searchable, paged list of brokers. initViews builds the adapter and list, then calls the
 * base class's onRefresh; the overridden getData either shows a network error with a retry button
 * or posts getBrokerLists for currentPage. The reply reaches onNext, which replaces the rows for
 * page one, appends them for later pages, or shows an empty message when the result is "404". The
 * search key is read from the text box only for page one, so loading more keeps the same filter
 * even after the box is edited.
 */
package com.zenbetia.phfc.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zenbetia.phfc.R;
import com.zenbetia.phfc.adapter.BrokerListsAdapter;
import com.zenbetia.phfc.entity.BrokerListBean;
import com.zenbetia.phfc.entity.ListDataBean;
import com.squareup.picasso.Picasso;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpPost;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.utils.AppUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BrokerListsActivity extends RecyclerActivity {

    @Bind(R.id.tv_mid)
    TextView tvMid;
    @Bind(R.id.search_et_input)
    EditText edtSearchInput;
    @Bind(R.id.search_iv_delete)
    ImageView ivDelete;
    @Bind(R.id.rv_broker)
    XRecyclerView mRv;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;
    @Bind(R.id.btn_retry)
    Button btnRetry;
    /**
     * Holds only the most recently parsed page, not the whole list.
     */
    private ListDataBean<BrokerListBean> dataBean;
    private BrokerListsAdapter adapter;
    private InputMethodManager imm;
    // The key the first page was asked with; later pages keep it.
    private String key = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_broker_lists;
    }

    @Override
    public void initToolBar() {
        tvMid.setText("中介经纪人");
        // The empty message and retry button stay hidden until a load fails or finds nothing.
        tvEmpty.setVisibility(View.GONE);
        btnRetry.setVisibility(View.GONE);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        List<BrokerListBean> list = new ArrayList<>();
        adapter = new BrokerListsAdapter(this, R.layout.item_broker, list);
        mRv.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        initRecyclerview(mRv, adapter);
        // Image requests tagged with the adapter's tag are paused while the list moves and resumed
        // once it is idle, so scrolling does not start image loads.
        mRv.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE){
                    Picasso.with(BrokerListsActivity.this).resumeTag(adapter.getTag());
                } else {
                    Picasso.with(BrokerListsActivity.this).pauseTag(adapter.getTag());
                }
            }
        });
        // The first load runs while the search box is still empty, so it asks for the unfiltered
        // list.
        onRefresh();
        edtSearchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Hides the keyboard, then reloads from page one with the typed text;
                    // returning true consumes the search action.
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    onRefresh();
                    return true;
                }
                return false;
            }
        });
        edtSearchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing only shows the clear icon and does not search until the search key is
                // pressed. Emptying the box reloads the unfiltered list at once.
                if (!"".equals(s.toString())) {
                    ivDelete.setVisibility(View.VISIBLE);
                } else {
                    ivDelete.setVisibility(View.GONE);
                    onRefresh();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onNext(String resulte, String mothead) {
        // A result of "404" means no broker matched: loading ends, and on the first page the list
        // is hidden and the empty message is shown (a later page keeps the rows already loaded).
        // Any other result is parsed as one ListDataBean page.
        if ("404".equals(resulte)) {
            stop(mRv);
            if (currentPage == 1) {
                tvEmpty.setText("没有找到符合条件的中介经纪人");
                tvEmpty.setVisibility(View.VISIBLE);
                mRv.setVisibility(View.GONE);
            }
        } else {
            dataBean = JSON.parseObject(resulte, new TypeReference<ListDataBean<BrokerListBean>>() {
            });
            mRv.setVisibility(View.VISIBLE);
            tvEmpty.setVisibility(View.GONE);
            btnRetry.setVisibility(View.GONE);
            // count is the server's total row count, kept for the base class paging.
            totalCount = dataBean.getCount();
            // Page one replaces the adapter rows and ends pull-to-refresh; any later page appends
            // its rows and ends load-more. For example, page 3 adds its rows after the two pages
            // already shown.
            if (currentPage == 1) {
                mRv.refreshComplete();
                adapter.setDatas(dataBean.getRows());
            } else {
                mRv.loadMoreComplete();
                adapter.addDatas(dataBean.getRows());
            }
        }
    }

    @Override
    protected void getData() {
        // When offline, the list is swapped for the error text and retry button, and both
        // refreshComplete and loadMoreComplete are called so whichever indicator is running stops.
        if (!AppUtil.isNetworkAvailable(this)) {
            mRv.setVisibility(View.GONE);
            tvEmpty.setText("网络错误，请检查后再重试");
            tvEmpty.setVisibility(View.VISIBLE);
            btnRetry.setVisibility(View.VISIBLE);
            mRv.refreshComplete();
            mRv.loadMoreComplete();
        } else {
            getBrokerLists();
        }
    }

    @Override
    protected void noMore() {
        super.noMore();
        // Marks the list as having no further pages after the base class's own handling.
        mRv.setNoMore(true);
    }

    @OnClick({R.id.iv_left, R.id.search_iv_delete, R.id.btn_retry})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.search_iv_delete:
                // Setting empty text also fires the TextWatcher, which hides the icon and calls
                // onRefresh itself.
                edtSearchInput.setText("");
                ivDelete.setVisibility(View.GONE);
                onRefresh();
                break;
            case R.id.btn_retry:
                // Retry starts over from page one through the same path as a pull-to-refresh.
                onRefresh();
                break;
        }
    }

    private void getBrokerLists() {
        Map<String, Object> temMap = new HashMap<>();
        // The key is the trimmed search text as it was for the first page; an empty key asks for
        // the unfiltered list.
        if (currentPage == 1) {
            key = edtSearchInput.getText().toString().trim();
        }
        // pageSize, currentPage and isShowProgress come from the base class.
        temMap.put("key", key);
        temMap.put("pagesize", pageSize);
        temMap.put("pageindex", currentPage);
        // The first argument is the tag that comes back to onNext as mothead; this screen sends
        // only this one request, so onNext does not check it.
        HttpPost httpPost = new HttpPost("getBrokerLists", "https://api.broker.example/v1/UserBroker/brokerLists", temMap);
        httpPost.setShowProgress(isShowProgress);
        manager.doHttpDeal(httpPost);
    }
}
