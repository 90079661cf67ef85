/*
 * Lets the user search villages by name and send the tapped one back to the calling screen.
 * initViews fills the search box from the "village" extra and searches at once. After that, every
 * text change is handed to OptionSearch, whose listener calls getData with the keyword. getData
 * checks the network, and SearchVillage posts the keyword for page 1 of 10 rows. The response is
 * handled in onNext, which fills VillageAdapter or shows the no-result view. Tapping a row puts
 * its shown name into the "info" extra, sets RESULT_OK and finishes.
 */
package com.zenbetia.phfc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.zenbetia.phfc.R;
import com.zenbetia.phfc.adapter.VillageAdapter;
import com.zenbetia.phfc.base.RxBaseActivity;
import com.zenbetia.phfc.entity.ListDataBean;
import com.zenbetia.phfc.entity.VillageBean;
import com.zenbetia.phfc.utils.LogUtil;
import com.zenbetia.phfc.utils.OptionSearch;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpPost;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.utils.AppUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ChooseVillageActivity extends RxBaseActivity {

    @Bind(R.id.tv_mid)
    TextView tvMid;
    @Bind(R.id.search_et_input)
    EditText edtSearchInput;
    @Bind(R.id.search_iv_delete)
    ImageView ivDelete;
    @Bind(R.id.tv_village_net)
    TextView tvNet;
    @Bind(R.id.tv_village_none)
    TextView tvNone;
    @Bind(R.id.lv_village)
    ListView lvVillage;
    /**
     * Holds the last parsed response; only its rows are passed on to the adapter.
     */
    private ListDataBean<VillageBean> dataBean;

    private VillageAdapter adapter;
    /**
     * Built in initViews on the looper of the thread running it; its listener is the only place
     * where a typed search reaches getData.
     */
    private OptionSearch mOptionSearch;
    private String village;

    /**
     * onNext never reads the method argument, so every response that reaches this activity is
     * treated as a village search result.
     */
    @Override
    public void onNext(String resulte, String mothead) {
        // On "404" the list is hidden and tvNone is shown; the next result that is not "404" hides
        // tvNone again.
        if ("404".equals(resulte)){
            lvVillage.setVisibility(View.GONE);
            tvNone.setVisibility(View.VISIBLE);

        }else {
            tvNone.setVisibility(View.GONE);
            dataBean = JSON.parseObject(resulte, new TypeReference<ListDataBean<VillageBean>>(){});
            adapter.setmData(dataBean.getRows());
            lvVillage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_village;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The launching intent must carry extras, because getExtras returns null when there are
        // none and the next line reads from them.
        Bundle extras = getIntent().getExtras();
        village = extras.getString("village");
        //有输入的小区
        if (!TextUtils.isEmpty(village)) {
            // This setText runs before the TextWatcher is added, so it never reaches OptionSearch;
            // that is why getData is called directly two lines below.
            edtSearchInput.setText(village);
            // Puts the cursor after the filled-in text, for example at 4 for a four-character
            // name.
            edtSearchInput.setSelection(village.length());
            ivDelete.setVisibility(View.VISIBLE);
            getData(village);
        }
        ArrayList<VillageBean> arrayList = new ArrayList<>();
        adapter = new VillageAdapter(this, arrayList, R.layout.item_village);
        lvVillage.setAdapter(adapter);
        mOptionSearch = new OptionSearch(Looper.myLooper());
        mOptionSearch.setListener(new OptionSearch.IFinishListener() {
            @Override
            public void getKeyword(String keyword) {
                LogUtil.e("开始搜索");
                getData(keyword);
            }
        });

        edtSearchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon is shown whenever the box holds any text, including text that is
                // only spaces.
                if (!"".equals(s.toString())) {
                    ivDelete.setVisibility(View.VISIBLE);
                }else {
                    ivDelete.setVisibility(View.GONE);
                }
                Log.e("改变", s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The keyword is trimmed before it goes to OptionSearch, so "  abc " searches for
                // "abc".
                String searchword = s.toString().trim();
                mOptionSearch.optionSearch(searchword);
            }
        });
        //点击列表中的条目把小区名称返回给调用页面
        lvVillage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The name is read from the row's tv_village_name view, not from the adapter's
                // data.
                TextView textView = (TextView) view.findViewById(R.id.tv_village_name);
                String village = textView.getText().toString();
                // The launching intent is reused as the result, so it still carries the "village"
                // extra next to "info".
                Intent intent = getIntent();
                intent.putExtra("info",village);
                setResult(RESULT_OK,intent);
                finish();
            }
        });


    }

    @Override
    public void initToolBar() {
        tvMid.setText("选择小区名称");
    }

    @OnClick({R.id.iv_left, R.id.search_iv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.search_iv_delete:
                // Setting empty text fires afterTextChanged, which hands an empty keyword to
                // OptionSearch.
                edtSearchInput.setText("");
                ivDelete.setVisibility(View.GONE);
                break;
        }
    }

    //根据内容搜索小区
    private void getData(String  key) {
        // When offline, only the tvNet notice is shown and no request is sent; the list keeps
        // whatever it last showed.
        if (!AppUtil.isNetworkAvailable(this)) {
            tvNet.setVisibility(View.VISIBLE);
        } else {
            tvNet.setVisibility(View.GONE);
            SearchVillage(key);
        }

    }

    private void SearchVillage(String key) {
        // Asks for the first page of at most 10 rows; this activity never requests later pages.
        Map<String, Object> paramet = new HashMap<>();
        paramet.put("key", key);
        paramet.put("pagesize",10);
        paramet.put("pageindex",1);
        // The first argument is the method tag, which onNext in this activity ignores.
        HttpPost post = new HttpPost("searchVillage", "https://api.example/v1/Search/village", paramet);
        post.setShowProgress(false);
        manager.doHttpDeal(post);
    }
}
