/*
 * Shows the details of one new-housing project passed in by the caller. initViews reads a
 * serialized NewHouseBean under the key "newHouse" from the intent extras and writes each labelled
 * value into the views bound above, and initToolBar sets the header texts. The screen makes no
 * network request, so onNext is empty. The left icon is hidden, and a click on iv_left2 closes the
 * activity.
 */
package com.zenbetia.phfc.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zenbetia.phfc.R;
import com.zenbetia.phfc.base.RxBaseActivity;
import com.zenbetia.phfc.entity.NewHouseBean;

/**
 * 新房详情
 */
public class HouseDetailActivity extends RxBaseActivity {


    @Bind(R.id.iv_left)
    ImageView ivLeft;
    @Bind(R.id.tv_mid)
    TextView tvMid;
    @Bind(R.id.iv_left2)
    ImageView ivLeft2;
    @Bind(R.id.tv_mid2)
    TextView tvMid2;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_houseAddress)
    TextView tvHouseAddress;
    @Bind(R.id.tv_wuye)
    TextView tvWuye;
    @Bind(R.id.tv_wuye_price)
    TextView tvWuyePrice;
    @Bind(R.id.tv_area)
    TextView tvArea;
    @Bind(R.id.tv_area_school)
    TextView tvAreaSchool;
    @Bind(R.id.tv_rongji)
    TextView tvRongji;
    @Bind(R.id.tv_houseCount)
    TextView tvHouseCount;
    @Bind(R.id.tv_lvhua)
    TextView tvLvhua;
    @Bind(R.id.tv_zdmianji)
    TextView tvZdmianji;
    @Bind(R.id.tv_jzmianji)
    TextView tvJzmianji;
    @Bind(R.id.tv_state)
    TextView tvState;
    @Bind(R.id.tv_openTime)
    TextView tvOpenTime;
    @Bind(R.id.tv_jiaofangTime)
    TextView tvJiaofang;
    @Bind(R.id.tv_sellAddress)
    TextView tvSellAddress;

    /**
     * Set only in initViews and read nowhere else in this class.
     */
    private NewHouseBean bean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_house_detail;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {

        // With no extras at all the screen closes at once; finish does not stop the method, hence
        // the return.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            finish();
            return;
        }
        bean = (NewHouseBean) bundle.getSerializable("newHouse");
        tvName.setText(bean.getTitle());
        // A price of 0 shows the "to be decided" label; otherwise, for example, a price of 12000
        // gives "参考价格：¥:12000/m²".
        tvPrice.setText(bean.getPrice() == 0 ? "参考价格：待定" : "参考价格：¥:" + bean.getPrice() + "/m²");
        // An empty address shows the 暂无 placeholder instead of a blank after the label; the
        // property-info line below follows the same rule.
        tvHouseAddress.setText("".equals(bean.getHouseaddress()) ? "楼盘地址：暂无" : "楼盘地址：" + bean.getHouseaddress());
        tvWuye.setText("".equals(bean.getWuyeid()) ? "物业信息：暂无" : "物业信息：" + bean.getWuyeid());
        // This label, the area label and the household-count label are shown with no value
        // appended.
        tvWuyePrice.setText("物业费：");
        tvArea.setText("区域所属：");
        tvAreaSchool.setText("学区所属：" + bean.getXq());
        tvRongji.setText("容积率：" + bean.getRongji());
        tvHouseCount.setText("总户数：");
        tvLvhua.setText("绿化率：" + bean.getLuhua());
        tvZdmianji.setText("占地面积：" + bean.getZdmianji());
        tvJzmianji.setText("建筑面积：" + bean.getJzmianji());
        // State codes "1" to "5" map to five sales-status labels; any other code leaves tvState
        // with whatever text the layout gives it.
        switch (bean.getState()) {
            case "1":
                tvState.setText("销售状态：待售");
                break;
            case "2":
                tvState.setText("销售状态：期房");
                break;
            case "3":
                tvState.setText("销售状态：现房");
                break;
            case "4":
                tvState.setText("销售状态：尾房");
                break;
            case "5":
                tvState.setText("销售状态：售完");
                break;
            default:
                break;
        }
        // An empty opening or delivery time shows a "not yet fixed" placeholder.
        tvOpenTime.setText("".equals(bean.getKpsj()) ? "开盘时间：暂未确定" : "开盘时间：" + bean.getKpsj());
        tvJiaofang.setText("".equals(bean.getJfsj()) ? "交房日期：暂未确定" : "交房日期：" + bean.getJfsj());
        // Unlike the lines above, an empty sales address leaves only the label, with no
        // placeholder.
        tvSellAddress.setText("".equals(bean.getSelladdress()) ? "售楼地址:" : "售楼地址:" + bean.getSelladdress());


    }

    @Override
    public void onNext(String resulte, String mothead) {

    }

    /**
     * Hides the left icon, so iv_left2's click is the toolbar's way to close the screen; tvMid2
     * carries the second header text.
     */
    @Override
    public void initToolBar() {
        ivLeft.setVisibility(View.GONE);
        tvMid.setText("新房详情");
        tvMid2.setText("楼盘详情");
    }

    /**
     * Reached through the binder's debounced listener on iv_left2.
     */
    @OnClick(R.id.iv_left2)
    public void onViewClicked() {
        finish();
    }
}
