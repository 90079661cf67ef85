/*
 * Base for screens that set a layout, bind ButterKnife fields and talk to the server through an
 * HttpManager that reports back to the activity itself. onCreate fixes the setup order subclasses
 * rely on: content view, view binding, manager, then initToolBar and initViews. onError logs the
 * user out and opens the login screen when the token is rejected. Other errors are ignored here
 * unless a subclass overrides onError.
 */
package com.zenbetia.phfc.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.widget.Button;

import butterknife.ButterKnife;

import com.zenbetia.phfc.R;
import com.zenbetia.phfc.activity.LoginActivity;
import com.zenbetia.phfc.utils.ToastUtil;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.exception.ApiException;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpManager;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.utils.SPUtils;

/**
 * Activity基类
 */
public abstract class RxBaseActivity extends RxAppCompatActivity implements HttpOnNextListener {
    public HttpManager manager;

    /**
     * 返回此Activity使用的布局ID
     */
    public abstract int getLayoutId();

    /**
     * 此方法用于初始化界面
     */
    public abstract void initViews(Bundle savedInstanceState);

    /**
     * 初始化标题栏
     */
    public abstract void initToolBar();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding needs the content view already set, since it looks the annotated views up inside
        // it.
        ButterKnife.bind(this);
        // Created before initViews so that subclasses can start requests while setting up their
        // views.
        manager = new HttpManager(this, this);
        initToolBar();
        initViews(savedInstanceState);
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void startActivity(Bundle bundle, Class<?> cls) {
        Intent intent = new Intent(this, cls);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void startActivityForResult(Bundle bundle, int requestCode, Class<?> cls) {
        Intent intent = new Intent(this, cls);
        intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }

    /**
     * 按钮样式随可提交与否变化
     */
    public void changeButtonStyle(Button button, boolean enabled) {
        // Only the background colour changes; the button's enabled state is left to the caller.
        button.setBackgroundColor(ContextCompat.getColor(this, enabled ? R.color.toolBarColor : R.color.warmGrey));
    }

    /**
     * 关闭加载框：加载框由HttpManager在请求结束时关闭，这里无需再做什么
     */
    public void dismissDialog() {
    }

    /**
     * 请求出错处理
     */
    @Override
    public void onError(ApiException e) {
        // Clearing the saved token and the online flag before opening the login screen means that
        // screen starts from a logged-out state.
        if (e.getResultCode() == 401 || "token错误".equals(e.getDisplayMessage())) {// token错误需要重新登陆
            ToastUtil.showToast(this, e.getDisplayMessage());
            SPUtils.put(this, "token", "");
            SPUtils.setOnline(false);
            startActivity(LoginActivity.class);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
