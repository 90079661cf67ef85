/*
 * Drives the user registration screen: it watches five inputs, checks them locally when register
 * is tapped, and posts phone-code and registration requests through the inherited manager. Replies
 * arrive in onNext and onError, keyed by the name given to each HttpPost, so the case strings
 * there must match those names. The text-change listener sets okEditTexts and styles the button,
 * the click handler reads that flag, and server errors clear the fields they concern. The timer is
 * built in initViews, started only after a code is sent, and cancelled in onDestroy.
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

public class RegisterUserActivity extends RxBaseActivity {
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
    @Bind(R.id.btn_register)
    Button btnRegister;
    @Bind(R.id.tv_attention)
    TextView tv_attention;
    private TimeCount time;
    private WorksSizeCheckUtil.textChangeListener textChangeListener;
    /**
     * Stays false until the text-change listener reports content, and while it is false a tap on
     * register does nothing.
     */
    private boolean okEditTexts=false;



    @Override
    public int getLayoutId() {
        return R.layout.activity_register_user;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The timer is tied to tvCode, the same view that triggers sendCheckCode, and is started
        // only from onNext after the server accepts that request.
        time = new TimeCount(tvCode,60000L,1000L);
        textChangeListener=new WorksSizeCheckUtil.textChangeListener();

        // The flag below covers only the fields registered here, so a new input added to the form
        // must also be added here or the button state will ignore it.
        textChangeListener.addAllEditText(edtUserName,edtPwd,edtPwd2,edtPhone,edtCode);
        WorksSizeCheckUtil.setChangeListener(new WorksSizeCheckUtil.IEditTextChangeListener() {
            @Override
            public void textChange(boolean isHasContent) {
                okEditTexts=isHasContent;
                changeButtonStyle(btnRegister,okEditTexts);
            }
        });

    }

    @Override
    public void initToolBar() {

    tvMid.setText("用户注册");
    }

    @Override
    public void onNext(String resulte, String mothead) {
        switch (mothead){
            case "sendCheckCode":
                time.start();
               // 验证码发送成功

                break;

            case "register":
                ToastUtil.showShort(this, "注册成功");
                AppUtils.login(resulte,this);
                break;
        }
    }

    @Override
    public void onError(ApiException e) {
        ToastUtil.showShort(this,e.getDisplayMessage());
        // A 409 reply is matched on its exact display text to choose which fields to clear: a
        // taken user name clears that field only, and a taken phone clears both the phone and the
        // code. Any other message only shows the toast.
        if (e.getResultCode()==409){
            if ("用户名已存在".equals(e.getDisplayMessage())){
                edtUserName.setText("");
            }

            if ("手机号已存在".equals(e.getDisplayMessage())){
                edtCode.setText("");
                edtPhone.setText("");
            }

        }
        if (e.getResultCode()==400&&"验证码错误".equals(e.getDisplayMessage())){
            edtCode.setText("");
        }

    }

    @OnClick({R.id.btn_register, R.id.tv_code, R.id.iv_left})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.btn_register:
                // Each failed rule clears its own fields and prepends its message, so the warning
                // lists failures in reverse check order. For example, a 3-digit code plus a bad
                // phone shows the phone message first, then the code message.
                String check= "";
                if (okEditTexts){
                    if (edtCode.length()!=4){
                        edtCode.setText("");
                        check="验证码错误；"+check;
                    }

                    if (edtPwd.length()<6){
                        edtPwd2.setText("");
                        edtPwd.setText("");
                        check="密码长度应在6位以上；"+check;
                    } else if (!edtPwd.getText().toString().equals(edtPwd2.getText().toString())){
                        edtPwd2.setText("");
                        check="两次密码不相同；"+check;
                    }

                    if (!StringUtils.checkMobile(edtPhone.getText().toString().trim())){
                        edtPhone.setText("");
                        check="手机号码格式不正确；"+check;

                    }

                    // An empty message string means every rule passed, so the request is sent and
                    // any earlier warning is hidden.
                    if (StringUtils.isEmpty(check)){
                        Register();
                        tv_attention.setVisibility(View.GONE);
                    }else {
                        tv_attention.setText(check);
                        tv_attention.setVisibility(View.VISIBLE);
                    }

                }

                break;
            case R.id.tv_code:
                if (StringUtils.checkMobile(edtPhone.getText().toString().trim())){
                    sendCheckCode();
                }else {
                    ToastUtil.showToast(this,"请输入正确的手机号");
                }

                break;
            case R.id.iv_left:
                finish();
                break;
        }
    }

    /**
     * 获取图形验证码
     */
        private void getValidateCode(){
            Map<String,Object> params=new HashMap<>();
            HttpPost post=new HttpPost("getValidateCode", "https://api.service.example/v1/VerifyCode/picVerifyCode",params);
            post.setShowProgress(false);
            manager.doHttpDeal(post);
        }

    /**
     * 获取手机验证码
     */
    private void sendCheckCode(){
        Map<String,Object> params=new HashMap<>();
        params.put("phone",edtPhone.getText().toString().trim());
        HttpPost post=new HttpPost("sendCheckCode", "https://api.service.example/v1/VerifyCode/phoneVerifyCode",params);
        manager.doHttpDeal(post);
    }

    /**
     * 注册接口
     */
    private void Register(){
        Map<String,Object> params=new HashMap<>();
        params.put("username",edtUserName.getText().toString().trim());
        params.put("password",edtPwd.getText().toString().trim());
        params.put("password2",edtPwd2.getText().toString().trim());
        params.put("phone",edtPhone.getText().toString().trim());
        params.put("validatecode",edtCode.getText().toString().trim());
        // The register tag sends the reply to onNext, which shows a success toast and passes the
        // response to AppUtils.login.
        HttpPost post=new HttpPost("register", "https://api.service.example/v1/UserPublic/register",params);
        manager.doHttpDeal(post);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the case where the activity is destroyed before initViews has
        // created the timer.
        if (time!=null){
            time.cancel();
        }
    }
}
