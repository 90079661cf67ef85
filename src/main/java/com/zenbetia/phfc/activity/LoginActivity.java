/*
 * Lets a user log in with a username and password, and links to registration and back. Two flags
 * track whether each field is non-empty. Every text change updates the login button's style from
 * both flags, and the same flags gate the click. Login posts the trimmed credentials, and the
 * reply goes to onNext or onError.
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
import com.zenbetia.phfc.widget.ClearEditText;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.exception.ApiException;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpPost;

import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends RxBaseActivity {

    @Bind(R.id.tv_mid)
    TextView tvMid;
    @Bind(R.id.edt_username)
    ClearEditText edtUser;
    @Bind(R.id.edt_password)
    ClearEditText edtPwd;
    @Bind(R.id.btn_login)
    Button btnLogin;

    /**
     * Kept in step by the text listeners in initViews. Both start false, so login is blocked until
     * each field has received text.
     */
    private boolean okUsername = false;
    private boolean okPwd = false;

    @Override
    public void onNext(String resulte, String mothead) {
        // The literal "404" reply means the user was not found, so both fields are cleared. Any
        // other reply is passed on as the login result.
        if ("404".equals(resulte)) {
            ToastUtil.showShort(this, "该用户不存在");
            edtPwd.setText("");
            edtUser.setText("");
        } else {
            //  登陆
            AppUtils.login(resulte, this);
        }
    }

    @Override
    public void onError(ApiException e) {
        // Every error is shown, and result code 401 (a wrong password) also clears the password.
        // Errors are not passed to super, whose 401 handling would open this login screen again.
        ToastUtil.showShort(this, e.getDisplayMessage());
        if (e.getResultCode() == 401) {
            edtPwd.setText("");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        edtUser.setOnTextChanged(new ClearEditText.OnTextChangedListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The check uses the untrimmed text, so a field holding only spaces counts as
                // filled. Login then sends it as an empty string.
                okUsername = !s.toString().isEmpty();
                changeButtonStyle(btnLogin, okUsername && okPwd);
            }
        });

        edtPwd.setOnTextChanged(new ClearEditText.OnTextChangedListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                okPwd = !s.toString().isEmpty();
                changeButtonStyle(btnLogin, okUsername && okPwd);
            }
        });
    }

    @Override
    public void initToolBar() {
        tvMid.setText("登录");
    }

    @OnClick({R.id.iv_left, R.id.tv_register, R.id.tv_forget_pwd, R.id.btn_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //  登录
            case R.id.btn_login:
                // The click is ignored unless both fields are non-empty. This check does not
                // depend on how changeButtonStyle renders the button.
                if (okUsername && okPwd) {
                    Login();
                }
                break;
            //  注册
            case R.id.tv_register:
                startActivity(RegisterActivity.class);
                break;
            //  忘记密码
            case R.id.tv_forget_pwd:
                break;
            //  返回
            case R.id.iv_left:
                finish();
                break;
        }
    }

    //  登录
    private void Login() {
        Map<String, Object> map = new HashMap<>();
        // Both values are trimmed before sending. For example, " bob " is posted as "bob".
        map.put("username", edtUser.getText().toString().trim());
        map.put("password", edtPwd.getText().toString().trim());

        HttpPost httpPost = new HttpPost("login", "https://api.housing-qa.example/v1/UserPublic/login", map);
        manager.doHttpDeal(httpPost);
    }
}
