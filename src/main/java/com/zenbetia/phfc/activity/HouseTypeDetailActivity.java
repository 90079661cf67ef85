/*
 * Shows the detail of one floor plan. The caller passes id, name, title and a sales phone number
 * as intent extras, and initViews sends one request tagged getHouseTypeDetail. onNext parses the
 * reply into a HouseTypeBean and fills the image, title, price, layout, area and description
 * views. onViewClicked uses that bean and the stored phone number to open the full-size image
 * viewer, a chat or calculator page in WebActivity, or the dialer. bean stays null until the reply
 * arrives.
 */
package com.zenbetia.phfc.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.zenbetia.phfc.R;
import com.zenbetia.phfc.base.RxBaseActivity;
import com.zenbetia.phfc.entity.HouseTypeBean;
import com.zenbetia.phfc.utils.ListUtils;
import com.zenbetia.phfc.widget.photoview.ImagePagerActivity;
import com.squareup.picasso.Picasso;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpPost;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HouseTypeDetailActivity extends RxBaseActivity {
    @Bind(R.id.iv_left)
    ImageView ivLeft;
    @Bind(R.id.tv_mid)
    TextView tvMid;
    @Bind(R.id.iv_houseType_img)
    ImageView img;
    @Bind(R.id.tv_houseType_title)
    TextView tvTitle;
    @Bind(R.id.tv_houseType_price)
    TextView tvPrice;
    @Bind(R.id.tv_houseType_huxing)
    TextView tvHuxing;
    @Bind(R.id.tv_houseType_area)
    TextView tvArea;
    @Bind(R.id.tv_houseType_jianjie)
    TextView tvDescription;
    /**
     * Reused list for the image viewer; it is cleared on each tap, so it holds at most one URL.
     */
    private List<String> images = new ArrayList<>();

    private int id;
    private String name;
    private String title;
    private HouseTypeBean bean;
    private String sellhottel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_house_type_detail;
    }

    @Override
    public void initToolBar() {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        // Without extras there is no id to request, so the activity closes at once.
        if (extras == null) {
            finish();
            return;
        }
        // Unlike the list screens, id is read as an int extra here, and getInt yields 0 when the
        // key is absent.
        id = extras.getInt("id");
        name = extras.getString("name");
        title = extras.getString("title");
        sellhottel = extras.getString("sellhottel");

        tvMid.setText(name + "·" + title);

        getHouseTypeDetail();
    }


    @Override
    public void onNext(String resulte, String mothead) {
        // mothead is not checked: every result is parsed as a HouseTypeBean, and the only request
        // this activity sends is getHouseTypeDetail.
        bean = JSON.parseObject(resulte, HouseTypeBean.class);
        // An empty image URL shows the default icon directly. Otherwise Picasso loads the image in
        // RGB_565, showing the loading image meanwhile and the default icon if the load fails.
        if (!"".equals(bean.getHxfmt())) {
            Picasso.with(this).load(bean.getHxfmt())
                    .config(Bitmap.Config.RGB_565)
                    .placeholder(R.mipmap.image_loading)
                    .error(R.mipmap.detail_icon)
                    .into(img);
        } else {
            img.setImageResource(R.mipmap.detail_icon);
        }
        tvTitle.setText(name + "·" + bean.getName());
        // TextUtils.isEmpty covers both null and empty, and a price of 12000 is shown as
        // "12000元/M²".
        tvPrice.setText(TextUtils.isEmpty(bean.getDanjia()) ? "价格待定" : bean.getDanjia() + "元/M²");
        String huxingText = "户  型：" + bean.getHuxing();
        SpannableString huxingSpan = new SpannableString(huxingText);
        // The grey span covers indices 0 to 5, which is exactly the five-character label including
        // its two spaces and colon, so only the value keeps the default colour.
        huxingSpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.warmGrey)), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvHuxing.setText(huxingSpan);
        String areaText = "建筑面积：" + bean.getJianzumianji() + "m²";
        SpannableString areaSpan = new SpannableString(areaText);
        // The area label is also five characters long, so the same 0 to 5 range greys just the
        // label.
        areaSpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.warmGrey)), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvArea.setText(areaSpan);
        tvDescription.setText("".equals(bean.getJianjie()) ? "暂无户型解读" : bean.getJianjie());
    }

    @OnClick({R.id.iv_left, R.id.tv_consultNow, R.id.tv_consultMobile, R.id.tv_cal, R.id.tv_collect, R.id.iv_houseType_img})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            // The viewer gets a one-element array and opens at index 0. Nothing opens when there
            // is no image, or before the detail has arrived.
            case R.id.iv_houseType_img:
                images.clear();
                if (bean != null && !"".equals(bean.getHxfmt())) {
                    images.add(bean.getHxfmt());
                    intent = new Intent(this, ImagePagerActivity.class);
                    intent.putExtra("image_urls", ListUtils.list2Array(images));
                    intent.putExtra("image_index", 0);
                    intent.putExtra("SOURCE", "SDCARD");
                    startActivity(intent);
                }
                break;
            case R.id.tv_consultNow:
                intent = new Intent(this, WebActivity.class);
                intent.putExtra("url", "http://p.qiao.baidu.com/cps/chat?siteId=YOUR_SITE_ID&userId=YOUR_USER_ID");
                intent.putExtra("comeFrom", "Service");
                startActivity(intent);
                break;
            case R.id.tv_consultMobile:
                // ACTION_DIAL only opens the dialer with the number filled in, and the user still
                // places the call; a null or empty number does nothing.
                if (sellhottel != null && !TextUtils.isEmpty(sellhottel)) {
                    Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + sellhottel));
                    startActivity(dialIntent);
                }
                break;
            case R.id.tv_cal:
                intent = new Intent(this, WebActivity.class);
                intent.putExtra("url", "http://tools.estate-app.example/jisuanqi/");
                intent.putExtra("comeFrom", "Calculator");
                startActivity(intent);
                break;
            case R.id.tv_collect:
                break;
        }
    }

    private void getHouseTypeDetail() {
        // Only the plan id is sent, and no progress flag is set on this request, unlike the list
        // screens.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("id", id);

        HttpPost httpPost = new HttpPost("getHouseTypeDetail", "https://api.estate-app.example/v1/NewHouse/houseTypeDetail", paramsMap);
        manager.doHttpDeal(httpPost);
    }
}
