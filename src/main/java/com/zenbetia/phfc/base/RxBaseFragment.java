/*
 * Base fragment that inflates a subclass-supplied layout, binds its views with ButterKnife and
 * hands the subclass control through initViews once the view exists. It also serves as the HTTP
 * result listener for its own HttpManager, which is created per view and tied to the host
 * activity. Shared helpers start other activities with optional extras. Token failures reported by
 * requests clear the stored login state and send the user to the login screen.
 */
package com.zenbetia.phfc.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.zenbetia.phfc.activity.LoginActivity;
import com.zenbetia.phfc.utils.ToastUtil;
import com.trello.rxlifecycle.components.support.RxFragment;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.exception.ApiException;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpManager;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.utils.SPUtils;

/**
 * Fragment基类
 */
public abstract class RxBaseFragment extends RxFragment implements HttpOnNextListener {
    /**
     * 返回此Fragment使用的布局ID
     */
    public abstract int getLayoutId();

    /**
     * 此方法用于初始化界面
     */
    public abstract void initViews();

    /**
     * Root view inflated in onCreateView; it is reassigned each time the view is recreated.
     */
    public View rootView;
    /**
     * Request manager built in onCreateView with this fragment as its result listener, so
     * subclasses can issue requests only after the view exists.
     */
    public HttpManager fmanager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the framework adds the returned view to the container
        // itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        // The host activity is cast to RxBaseActivity, so this fragment must be hosted by that
        // activity type or the cast throws a ClassCastException.
        fmanager = new HttpManager(this, (RxBaseActivity) getActivity());
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to come before initViews so that the subclass sees its injected view fields
        // already set.
        ButterKnife.bind(this, view);
        initViews();

    }

    /**
     * Starts the given activity class without extras, using the host activity as the Intent's
     * context.
     */
    public void startActivity(Class<?> cls) {
        Intent intent = new Intent(getActivity(), cls);
        startActivity(intent);
    }

    /**
     * Copies every entry of the bundle into the Intent as extras before starting the given class.
     */
    public void startActivity(Bundle bundle, Class<?> cls) {
        Intent intent = new Intent(getActivity(), cls);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * The result comes back to this fragment's onActivityResult under requestCode.
     */
    public void startActivityForResult(Bundle bundle, int requestCode, Class<?> cls) {
        Intent intent = new Intent(getActivity(), cls);
        intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }

    /**
     * The target activity reads the "comeFrom" extra to learn which screen launched it.
     */
    public void startActivityWithComeFrom(String comeFrom, Class<?> cls) {
        Intent intent = new Intent(getActivity(), cls);
        intent.putExtra("comeFrom", comeFrom);
        startActivity(intent);
    }

    /**
     * 请求出错处理
     *
     * @param e
     */
    @Override
    public void onError(ApiException e) {
        // A re-login is triggered either by HTTP 401 or by a display message that exactly equals
        // the token-error text; all other errors are ignored here unless a subclass overrides this
        // method.
        if (e.getResultCode() == 401 || "token错误".equals(e.getDisplayMessage())) {// token错误需要重新登陆
            ToastUtil.showToast(getActivity(), e.getDisplayMessage());
            // Overwriting the stored token with an empty string, together with the offline flag,
            // makes later requests act as logged out.
            SPUtils.put(getActivity(), "token", "");
            SPUtils.setOnline(false);
            // Opens the login screen without finishing the current activity, so it stays on the
            // back stack.
            startActivity(LoginActivity.class);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding releases the view references set in onViewCreated, so the views are not held
        // after the fragment's view is destroyed.
        ButterKnife.unbind(this);
    }
}
