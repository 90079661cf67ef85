/*
 * Collects a name, a phone number, an optional note and a first-visit checkbox for one activity
 * page and posts them as a sign-up. onCreate binds the views and shows a fixed heading with the
 * activity name. onClick checks the name, then the phone, sets first from the checkbox and calls
 * getNotice, which sends the form through HttpManager with this dialog as the listener. The host
 * context must be an RxBaseActivity, since getNotice casts it.
 */
package com.zenbetia.phfc.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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
 * @ClassName: SignUpNowDialog
 * @Description: (活动页面 立即报名 Dialog)
 */
public class SignUpNowDialog extends Dialog implements View.OnClickListener,HttpOnNextListener {
    private Context context;
    private TextView tvType, tvHouseName;
    private ClearEditText edtName, edtPhone,edtContent;
    private Button btnCommit;
    private CheckBox checkBox;
    /**
     * 1 when the checkbox is ticked, 0 otherwise; set on every valid tap just before sending.
     */
    private int first=0;

    //活动页面ID
    private int aid;
    //活动页面名称
    private String aName;

    public SignUpNowDialog(Context context,int aid,String aName) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.aid = aid;
        this.aName = aName;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sign_up_now);

        tvType = (TextView) findViewById(R.id.tv_type);
        tvHouseName = (TextView) findViewById(R.id.tv_houseName);
        edtName = (ClearEditText) findViewById(R.id.edt_name);
        edtPhone = (ClearEditText) findViewById(R.id.edt_phone);
        edtContent = (ClearEditText) findViewById(R.id.edt_content);
        checkBox = (CheckBox) findViewById(R.id.checkbox);
        btnCommit = (Button) findViewById(R.id.btn_commit);

        btnCommit.setOnClickListener(this);

        tvType.setText("立即报名");
        tvHouseName.setText(aName);

    }

    @Override
    public void onClick(View v) {
        // Only name and phone are required; an empty note is sent as an empty string.
        if (TextUtils.isEmpty(edtName.getText().toString().trim())) {
            ToastUtil.showShort(context, "请输入您的姓名！");
        } else if (TextUtils.isEmpty(edtPhone.getText().toString().trim())) {
            ToastUtil.showShort(context, "请输入您的联系方式！");
        } else {
            // Both branches send the form; the checkbox only decides the value of first.
            if(checkBox.isChecked()){
                first = 1; //第一次来看房勾选
                getNotice();
            }else{
                first = 0; //第一次来看房未勾选
                getNotice();
            }
        }
    }

    /**
     * Success only: shows the server text, always broadcasts the activity-page refresh, then
     * closes. On error the error's text is shown and the dialog stays open.
     */
    @Override
    public void onNext(String resulte, String mothead) {
        ToastUtil.showShort(context, resulte);

        //通知刷新活动页面
        RxBus.getInstance().post("updateHotActivity");

        dismiss();
    }

    @Override
    public void onError(ApiException e) {
        ToastUtil.showShort(context, e.getDisplayMessage());
    }

    /**
     * Builds the form with the keys aid, name, phone, content and first, with all text trimmed;
     * onClick sets first before calling this.
     */
    private void getNotice() {
        Map<String, Object> map = new HashMap<>();

        map.put("aid", aid);
        map.put("name", edtName.getText().toString().trim());
        map.put("phone", edtPhone.getText().toString().trim());
        map.put("content", edtContent.getText().toString().trim());
        map.put("first", first);

        HttpPost httpPost = new HttpPost("Baoming", "https://api.house-app.example/v1/HotSell/hotActivity", map);
        // With the progress display off, the only feedback is the toast from onNext or onError.
        httpPost.setShowProgress(false);

        //进行数据请求
        HttpManager httpManager = new HttpManager(this, (RxBaseActivity) context);
        httpManager.doHttpDeal(httpPost);
    }
}
