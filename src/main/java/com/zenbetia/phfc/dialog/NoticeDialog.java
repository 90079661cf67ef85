/*
 * Collects a name and phone number for one house and posts them as one of three kinds of request,
 * chosen by the type given to the constructor. onCreate binds the views, sets a heading for the
 * type and shows the house name. onClick checks that both fields are non-blank and calls
 * getNotice, which builds the form map and hands it to HttpManager with this dialog as the
 * listener. The reply arrives in onNext, which toasts it, broadcasts a refresh for type 3 and
 * closes the dialog, or in onError, which toasts and leaves the dialog open.
 */
package com.zenbetia.phfc.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zenbetia.phfc.R;
import com.zenbetia.phfc.base.RxBaseActivity;
import com.zenbetia.phfc.utils.ToastUtil;
import com.zenbetia.phfc.widget.ClearEditText;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.RxBus;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.exception.ApiException;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpManager;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpPost;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import java.util.HashMap;
import java.util.Map;

/**
 * @ClassName: NoticeDialog
 * @Description: (新房网 通知弹窗)
 */
public class NoticeDialog extends Dialog implements View.OnClickListener, HttpOnNextListener {
    /**
     * Used for toasts and cast to RxBaseActivity when a request is sent, so the host must be that
     * activity.
     */
    private Context context;
    private TextView tvType, tvHouseName;
    private ClearEditText edtName, edtPhone;
    private Button btnCommit;
    /**
     * Only 1, 2 and 3 are handled; they pick the heading and the endpoint, and any other value
     * keeps the layout's heading and makes the commit button send nothing.
     */
    private int type;
    private String houseName;
    /**
     * Sent as hsid in every request.
     */
    private int houseId;

    public NoticeDialog(Context context, int type, String houseName, int houseId) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.type = type;
        this.houseName = houseName;
        this.houseId = houseId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_notice);

        tvType = (TextView) findViewById(R.id.tv_type);
        tvHouseName = (TextView) findViewById(R.id.tv_houseName);
        edtName = (ClearEditText) findViewById(R.id.edt_name);
        edtPhone = (ClearEditText) findViewById(R.id.edt_phone);
        btnCommit = (Button) findViewById(R.id.btn_commit);

        btnCommit.setOnClickListener(this);

        if (1 == type) {
            tvType.setText("降价优惠");
        } else if (2 == type) {
            tvType.setText("开盘通知");
        } else if (3 == type) {
            tvType.setText("预约看房");
        }
        tvHouseName.setText(houseName);

    }

    @Override
    public void onClick(View v) {
        // Both fields are trimmed before the check, so input made only of spaces counts as empty;
        // the name is checked before the phone, so each tap shows at most one toast.
        if (TextUtils.isEmpty(edtName.getText().toString().trim())) {
            ToastUtil.showShort(context, "请输入您的姓名！");
        } else if (TextUtils.isEmpty(edtPhone.getText().toString().trim())) {
            ToastUtil.showShort(context, "请输入您的联系方式！");
        } else {
            // Types 1 and 2 share one endpoint and include type in the form; type 3 uses another
            // endpoint and omits it.
            if (1 == type || 2 == type) {
                getNotice(true, "newhouseNotice", "https://api.house-app.example/v1/NewHouse/notice");
            } else if (3 == type) {
                getNotice(false, "hotActivity", "https://api.house-app.example/v1/NewHouse/hotActivity");
            }
        }
    }

    @Override
    public void onNext(String resulte, String mothead) {
        ToastUtil.showShort(context, resulte);

        //通知刷新新房活动页面
        if (3 == type) {
            // Only type 3 broadcasts; types 1 and 2 just toast and close.
            RxBus.getInstance().post("updateNewHouseHotActivity");
        }

        dismiss();
    }

    @Override
    public void onError(ApiException e) {
        // No dismiss here, so the entered name and phone stay for another try.
        ToastUtil.showShort(context, e.getDisplayMessage());
    }

    private void getNotice(boolean isType, String method, String url) {
        Map<String, Object> map = new HashMap<>();

        //判断是否传type  true需要输入type
        if (isType) {
            map.put("type", type);
        }
        map.put("hsid", houseId);
        map.put("name", edtName.getText().toString().trim());
        map.put("phone", edtPhone.getText().toString().trim());

        HttpPost httpPost = new HttpPost(method, url, map);
        // With the progress display off, the only feedback is the toast from onNext or onError.
        httpPost.setShowProgress(false);

        //进行数据请求
        HttpManager httpManager = new HttpManager(this, (RxBaseActivity) context);
        httpManager.doHttpDeal(httpPost);
    }
}
