/*
 * Describes one request for HttpManager.doHttpDeal. Subclasses turn a Retrofit instance into the
 * request Observable. The fields carry the method id that is echoed back to onNext and the full
 * url whose root becomes the base URL. A progress dialog is shown unless showProgress is set to
 * false, and cache starts false.
 */
package com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 请求的基础数据：方法标识、地址、是否显示加载框、是否缓存
 */
public abstract class BaseApi {
    /*方法标识，作为mothead回传给onNext*/
    private String method;
    private String url;
    private boolean showProgress = true;
    private boolean cache = false;

    /**
     * 设置参数，建立请求
     */
    public abstract Observable getObservable(Retrofit retrofit);

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isShowProgress() {
        return showProgress;
    }

    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
    }

    public boolean isCache() {
        return cache;
    }

    public void setCache(boolean cache) {
        this.cache = cache;
    }
}
