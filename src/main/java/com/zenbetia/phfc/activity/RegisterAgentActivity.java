/*
 * Runs the agent sign-up screen. initViews builds a countdown on the code text and watches the
 * seven form fields, keeping the register button's style and the register tap in step with their
 * reported content. Tapping the code text posts the phone number to request a code, and the
 * countdown starts only when onNext gets the sendCheckCode reply. Tapping register runs local
 * checks and lists any failures in tv_attention, or otherwise posts the whole form. onNext logs
 * the user in on success, while onError shows the server message and clears the fields that
 * message names.
 */
package com.zenbetia.phfc.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zenbetia.phfc.R;
import com.zenbetia.phfc.base.RxBaseActivity;
import com.zenbetia.phfc.utils.AppUtils;
import com.zenbetia.phfc.utils.ToastUtil;
import com.zenbetia.phfc.utils.WorksSizeCheckUtil;
import com.zenbetia.phfc.widget.ClearEditText;
import com.zenbetia.phfc.widget.TimeCount;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.exception.ApiException;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpPost;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 *中介注册
 */
public class RegisterAgentActivity extends RxBaseActivity {
    @Bind(R.id.tv_mid)
    TextView tvMid;
    @Bind(R.id.edt_username)
    ClearEditText edtUserName;
    @Bind(R.id.edt_password)
    ClearEditText edtPwd;
    @Bind(R.id.edt_password2)
    ClearEditText edtPwd2;
    @Bind(R.id.edt_phone)
    ClearEditText edtPhone;
    @Bind(R.id.tv_code)
    TextView tvCode;
    @Bind(R.id.edt_validateCode)
    ClearEditText edtCode;
    @Bind(R.id.edt_company)
    ClearEditText edtCompany;
    @Bind(R.id.edt_name)
    ClearEditText edtName;
    @Bind(R.id.btn_register)
    Button btnRegister;
    /**
     * Created in initViews and started from onNext, so the countdown begins only after the server
     * accepts a code request.
     */
    private TimeCount time;
    @Bind(R.id.tv_attention)
    TextView tv_attention;
    @Override
    public void onNext(String resulte, String mothead) {
        // mothead is the first argument given to HttpPost, which tells the two requests apart.
        switch (mothead) {
            case "sendCheckCode":
                time.start();
                break;
            case "register":
                ToastUtil.showShort(this, "注册");
                // resulte is the raw server reply to register, passed on to AppUtils.login.
                AppUtils.login(resulte,this);
                break;
        }
    }
    @Override
    public void onError(final ApiException e) {
        ToastUtil.showShort(this, e.getDisplayMessage());
        // For 409 and 400 results, only the fields named by the matching message text are cleared;
        // the rest of the form keeps what was typed.
        if (e.getResultCode() == 409) {
            if ("用户名已存在".equals(e.getDisplayMessage())) {
                edtUserName.setText("");
            }
            if("手机号已存在".equals(e.getDisplayMessage())){
                edtCode.setText("");
                edtPhone.setText("");
            }

        }
        if (e.getResultCode() == 400) {
            if ("验证码错误".equals(e.getDisplayMessage())) {
                edtCode.setText("");
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register_agent;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // 60000 and 1000 are passed through to TimeCount along with tvCode, the view it drives.
        time = new TimeCount(tvCode, 60000, 1000);
        textChangeListener = new WorksSizeCheckUtil.textChangeListener();
        textChangeListener.addAllEditText(edtUserName,edtPwd,edtPwd2,edtPhone,edtCode,edtCompany,edtName);
        WorksSizeCheckUtil.setChangeListener(new WorksSizeCheckUtil.IEditTextChangeListener() {
            @Override
            public void textChange(boolean isHasContent) {
                // Stored so that register taps are ignored while the watcher reports isHasContent
                // false, with the button restyled to match.
                okEditTexts=isHasContent;
                changeButtonStyle(btnRegister,okEditTexts);
            }
        });
    }
    private boolean okEditTexts=false;
    private WorksSizeCheckUtil.textChangeListener textChangeListener;


    @Override
    public void initToolBar() {
        tvMid.setText("中介注册");
    }

    @OnClick({R.id.tv_code, R.id.btn_register, R.id.iv_left})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_code:
                // A code is requested only for a phone number that StringUtils.checkMobile
                // accepts; otherwise a toast asks for a valid one.
                if (StringUtils.checkMobile(edtPhone.getText().toString().trim()))
                    sendCheckCode();
                else
                    ToastUtil.showToast(this, "请输入正确的手机号");
                break;
            case R.id.btn_register:
                String msg = "";

                // Each failed check clears its field and prepends its note, so the last failure
                // shows first. For example, a three-digit code plus a bad phone gives the phone
                // note and then the code note.
                if(okEditTexts) {
                    if (edtCode.length() != 4) {
                        edtCode.setText("");
                        msg = "验证码错误；"+msg;
                    }
                    // A short password clears both boxes, and the match check runs only when the
                    // length is acceptable.
                    if (edtPwd.length() < 6) {
                        edtPwd2.setText("");
                        edtPwd.setText("");
                        msg = "密码长度应在6位以上；" + msg;
                    } else if (!edtPwd.getText().toString().equals(edtPwd2.getText().toString())) {
                        edtPwd2.setText("");
                        msg = "两次密码不相同；" + msg;
                    }
                    if (!StringUtils.checkMobile(edtPhone.getText().toString().trim())){
                        edtPhone.setText("");
                        msg = "手机号码格式不正确；"+msg;
                    }
                    if (!StringUtils.isEmpty(msg)) {
                        tv_attention.setText(msg);
                        tv_attention.setVisibility(View.VISIBLE);
                        return;
                    }
                    // The notice is hidden once the form passes and the request is sent.
                    Register();
                    tv_attention.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_left:
                finish();
                break;
        }
    }

    private void getValidateCode() {
        Map<String, Object> map = new HashMap<>();
        HttpPost httpPost = new HttpPost("getValidateCode", "https://api.app.example/v1/VerifyCode/picVerifyCode", map);
        httpPost.setShowProgress(false);
        manager.doHttpDeal(httpPost);
    }

    /**
     * 发送验证码
     */
    private void sendCheckCode() {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", edtPhone.getText().toString().trim());
        HttpPost httpPost = new HttpPost("sendCheckCode", "https://api.app.example/v1/VerifyCode/phoneVerifyCode", map);
        manager.doHttpDeal(httpPost);
    }

    /**
     * 注册
     */
    private void Register() {
        Map<String, Object> map = new HashMap<>();
        map.put("username", edtUserName.getText().toString().trim());
        map.put("password", edtPwd.getText().toString().trim());
        map.put("password2", edtPwd2.getText().toString().trim());
        map.put("company", edtCompany.getText().toString().trim());
        map.put("name", edtName.getText().toString().trim());
        map.put("mobile", edtPhone.getText().toString().trim());
        // The same phone text is sent under both mobile and phone.
        map.put("phone", edtPhone.getText().toString().trim());
        map.put("validatecode", edtCode.getText().toString().trim());
        HttpPost httpPost = new HttpPost("register", "https://api.app.example/v1/UserPublic/registerBroker", map);
        manager.doHttpDeal(httpPost);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // time is null if initViews never ran, so cancel is called only when the countdown exists.
        if(time!=null)
            time.cancel();
    }
}
