/*
 * Shows the photo gallery of one new-house project, grouped by picture type. initViews reads the
 * project ID from the launching intent, attaches the adapter to an empty group list and sends a
 * single request. onNext sorts the returned photos into three typed lists and appends each
 * non-empty one to the list the adapter displays.
 */
package com.zenbetia.phfc.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.zenbetia.phfc.R;
import com.zenbetia.phfc.adapter.PhotosListAdapter;
import com.zenbetia.phfc.base.RxBaseActivity;
import com.zenbetia.phfc.entity.PhotosBean;
import com.zenbetia.phfc.utils.LogUtil;
import com.zenbetia.phfc.utils.ToastUtil;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpPost;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description:【楼盘图集】
 **/

public class NewHousePhotoActivity extends RxBaseActivity {

    @Bind(R.id.iv_left)
    ImageView ivLeft;
    @Bind(R.id.tv_mid)
    TextView tvMid;
    @Bind(R.id.iv_left2)
    ImageView ivLeft2;
    @Bind(R.id.tv_mid2)
    TextView tvMid2;
    @Bind(R.id.lv_photo)
    ListView lvPhoto;
    private PhotosListAdapter photosListAdapter;
    /**
     * Holds one entry per non-empty photo group, in type order 1, 2, 3. The adapter reads this
     * same list.
     */
    private List<List<PhotosBean>> mList = new ArrayList<>();
    private List<PhotosBean> typeList = new ArrayList<>();
    private List<PhotosBean> renderingList = new ArrayList<>();
    private List<PhotosBean> realPicList = new ArrayList<>();
    private List<PhotosBean> beanList;
    private int id;

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_house_photo;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The extra must be a decimal integer string, because Integer.parseInt throws on anything
        // else, including a missing extra.
        id = Integer.parseInt(getIntent().getStringExtra("newhouseid"));
        photosListAdapter = new PhotosListAdapter(this, mList);
        lvPhoto.setAdapter(photosListAdapter);
        getNewHousePhoto();
    }

    @Override
    public void initToolBar() {
        // The first back icon is hidden; iv_left2 acts as back (see onViewClicked).
        ivLeft.setVisibility(View.GONE);
        tvMid.setText("新房详情");
        tvMid2.setText("楼盘图集");
    }

    @OnClick(R.id.iv_left2)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left2:
                finish();
                break;
        }
    }

    @Override
    public void onNext(String resulte, String mothead) {
        // A body of exactly "404" means there are no photos: a short toast is shown and the list
        // is left unchanged.
        if ("404".equals(resulte)) {
            ToastUtil.showShort(NewHousePhotoActivity.this, "楼盘图集为空");
            LogUtil.d("楼盘图集为空");

        } else {
            beanList = JSON.parseArray(resulte, PhotosBean.class);
            // Photos whose type is not 1, 2 or 3 are dropped. For example, types 1, 3, 3 give two
            // groups: [1], then [3, 3].
            for (int i = 0; i < beanList.size(); i++) {
                if (beanList.get(i).getType() == 1) {
                    typeList.add(beanList.get(i));
                } else if (beanList.get(i).getType() == 2) {
                    renderingList.add(beanList.get(i));
                } else if (beanList.get(i).getType() == 3) {
                    realPicList.add(beanList.get(i));
                }
            }
            // Empty groups are left out, so the adapter only sees groups that have photos.
            if (typeList.size() > 0) {
                mList.add(typeList);
            }
            if (renderingList.size() > 0) {
                mList.add(renderingList);
            }
            if (realPicList.size() > 0) {
                mList.add(realPicList);
            }
            photosListAdapter.notifyDataSetChanged();
        }
    }

    private void getNewHousePhoto() {
        Map<String, Object> map = new HashMap();
        map.put("id", id);
        // This screen sends only this request, so onNext handles every response as a photo list
        // without checking the method name.
        HttpPost httpPost = new HttpPost("getNewHousePhoto", "https://api.house.example/v1/NewHouse/photo", map);
        manager.doHttpDeal(httpPost);
    }
}
