/*
 * Shows paged search results from a remote question endpoint in an XRecyclerView, with a text view
 * and retry button that take the list's place when there is no data or an error. initViews sets up
 * an empty adapter and starts a refresh. The search key action, clearing the search text, and the
 * delete and retry buttons all start a refresh too. getData checks the network, and
 * getInterlocution then posts the current key and page. The reply arrives in onNext, which
 * replaces the rows on page 1 and appends them on later pages, or in onError. currentPage,
 * pageSize, totalCount and manager come from the parent class and are shared by these steps.
 */
package com.zenbetia.phfc.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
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
import com.zenbetia.phfc.adapter.InterlocutionAdapter;
import com.zenbetia.phfc.entity.InterlocutionBean;
import com.zenbetia.phfc.entity.ListDataBean;
import com.zenbetia.phfc.utils.LogUtil;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.exception.ApiException;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpPost;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.utils.AppUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InterlocutionActivity extends RecyclerActivity {

    @Bind(R.id.iv_left)
    ImageView ivLeft;
    @Bind(R.id.tv_mid)
    TextView tvMid;
    @Bind(R.id.search_et_input)
    EditText edtSearchInput;
    @Bind(R.id.search_iv_delete)
    ImageView ivDelete;
    @Bind(R.id.btn_retry)
    Button btnRetry;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;
    @Bind(R.id.rv_interlocution)
    XRecyclerView mRv;
    @Bind(R.id.btn_ask)
    FloatingActionButton btnAsk;

    private InterlocutionAdapter adapter;
    private InputMethodManager imm;
    /**
     * Holds the most recently parsed page. Its count is copied into totalCount in onNext.
     */
    private ListDataBean<InterlocutionBean> dataBean;
    // The key the first page was asked with; later pages keep it.
    private String key = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_interlocution;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // The adapter starts with an empty list that onNext later fills, so nothing is drawn
        // before the first reply.
        List<InterlocutionBean> datas = new ArrayList<InterlocutionBean>();
        adapter = new InterlocutionAdapter(this, R.layout.item_interlocution, datas);
        initRecyclerview(mRv, adapter);

        // The first load runs before the listeners below are attached, using whatever text the
        // search field holds at this point.
        onRefresh();

        edtSearchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed (true is returned). Other actions
                // return false and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //  隐藏软键盘并刷新列表
                    imm.hideSoftInputFromWindow(getCurrentFocus()
                            .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    onRefresh();
                    return true;
                }
                return false;
            }
        });

        //  可见性变化
        edtSearchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text shows the delete icon. When the text becomes empty, for
                // example after the user backspaces to nothing, the unfiltered list is reloaded.
                if (!"".equals(s.toString())) {
                    //  显示删除按钮
                    ivDelete.setVisibility(View.VISIBLE);
                } else {
                    //  隐藏删除按钮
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
    protected void initRecyclerview(XRecyclerView xRecyclerView, RecyclerView.Adapter adapter) {
        super.initRecyclerview(xRecyclerView, adapter);
    }

    @Override
    protected void getData() {
        // When offline, the list is replaced by a message and a retry button, and no request is
        // sent.
        if (!AppUtil.isNetworkAvailable(this)) {
            mRv.setVisibility(View.GONE);
            tvEmpty.setText("网络错误，请检查后再重试");
            tvEmpty.setVisibility(View.VISIBLE);
            btnRetry.setVisibility(View.VISIBLE);
            // Both the pull-to-refresh and load-more indicators are stopped, because either one
            // may have started this call.
            mRv.refreshComplete();
            mRv.loadMoreComplete();
        } else {
            getInterlocution();
        }
    }

    @Override
    protected void noMore() {
        super.noMore();
        // Tells the XRecyclerView to stop offering load-more once the parent class reports no
        // further pages.
        mRv.setNoMore(true);
    }

    @Override
    public void initToolBar() {
        tvMid.setText("房产问答");
        // The empty text and retry button start hidden and are only shown by the offline, no-data
        // and error branches.
        tvEmpty.setVisibility(View.GONE);
        btnRetry.setVisibility(View.GONE);
    }

    @Override
    public void onNext(String resulte, String mothead) {
        // The literal reply "404" marks an empty result rather than JSON, so it must be checked
        // before parsing.
        if ("404".equals(resulte)) {
            LogUtil.d("房产问答：", "无数据");
            stop(mRv);
            tvEmpty.setVisibility(View.VISIBLE);
            tvEmpty.setText("暂无问答");
            mRv.setVisibility(View.GONE);
        } else {
            Type type = new TypeReference<ListDataBean<InterlocutionBean>>() {
            }.getType();
            // The TypeReference keeps the generic element type, so the rows are parsed as
            // InterlocutionBean rather than plain maps.
            dataBean = JSON.parseObject(resulte, type);

            tvEmpty.setVisibility(View.GONE);
            btnRetry.setVisibility(View.GONE);
            mRv.setVisibility(View.VISIBLE);
            totalCount = dataBean.getCount();
            // Page 1 replaces the adapter's rows and ends a refresh, while any later page appends
            // rows and ends a load-more. For example, pages 1, 2 and 3 of 10 rows each leave 30
            // rows.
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
    public void onError(ApiException e) {
        super.onError(e);
        // Network and HTTP failures hide the list and offer retry. Other errors put the message in
        // the empty text but keep the list visible.
        if (ApiException.NETWORK_ERROR == e.getCode() || ApiException.HTTP_ERROR == e.getCode()) {
            tvEmpty.setVisibility(View.VISIBLE);
            mRv.setVisibility(View.GONE);
            btnRetry.setVisibility(View.VISIBLE);
        } else {
            tvEmpty.setText(e.getMessage());
            mRv.setVisibility(View.VISIBLE);
            btnRetry.setVisibility(View.GONE);
        }
        // Indicators are stopped in both branches, so a failed refresh or load-more doesn't leave
        // a spinner running.
        mRv.refreshComplete();
        mRv.loadMoreComplete();
    }

    @OnClick({R.id.search_iv_delete, R.id.btn_ask, R.id.iv_left, R.id.btn_retry})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //  重试
            case R.id.btn_retry:
                onRefresh();
                break;
            //  删除
            case R.id.search_iv_delete:
                // Clears the search so the refresh below fetches the unfiltered first page.
                edtSearchInput.setText("");
                ivDelete.setVisibility(View.GONE);
                onRefresh();
                break;
            //  发布问答
            case R.id.btn_ask:
                // Opens the screen for posting a new question. This screen stays on the back
                // stack.
                startActivity(AddInterlocutionActivity.class);
                break;
            //  返回
            case R.id.iv_left:
                finish();
                break;
        }
    }

    //  搜索问答
    private void getInterlocution() {
        // Request body: the trimmed search text as it was for the first page, the page size, and a
        // page index where 1 is the first page, matching the currentPage == 1 check in onNext.
        Map<String, Object> map = new HashMap<>();
        // For example, if page 1 is fetched with "  loan " in the field, key becomes "loan", and
        // pages 2 and 3 still send "loan" even if the field is edited in the meantime.
        if (currentPage == 1) {
            key = edtSearchInput.getText().toString().trim();
        }
        map.put("key", key);
        map.put("pagesize", pageSize);
        map.put("pageindex", currentPage);

        // The first argument labels the request. The progress flag comes from the parent class,
        // and the reply is delivered through onNext or onError.
        HttpPost httpPost = new HttpPost("getInterlocution", "https://api.housing-qa.example/v1/Interlocution/search", map);
        httpPost.setShowProgress(isShowProgress);
        manager.doHttpDeal(httpPost);
    }
}
