/*
 * Sends one BaseApi request and turns the reply into a String for HttpOnNextListener. doHttpDeal
 * builds Retrofit on the shared client setup, runs the request on io, unwraps the server envelope
 * with result, and delivers on the main thread until the activity is destroyed. Failures from an
 * HTTP status, the network, parsing or a non-200 envelope code are mapped by toApiException to one
 * ApiException for onError. clientBuilder is also used by HttpDownManager, so its timeouts and
 * address override apply to downloads too.
 */
package com.wzgiceman.rxretrofitlibrary.retrofit_rx.http;

import android.app.ProgressDialog;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseApi;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.exception.ApiException;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.HttpException;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * http交互处理：io线程请求，主线程回调，绑定activity的生命周期。
 * 服务器返回 {"code":200,"msg":"…","result":…}：200回调result，404回调"404"，其他code回调onError。
 */
public class HttpManager {
    /*设置后，请求保留路径，发往此地址的scheme、host和port*/
    public static final String API_PROPERTY = "phfc.api";

    private final HttpOnNextListener onNextListener;
    private final RxAppCompatActivity activity;

    public HttpManager(HttpOnNextListener onNextListener, RxAppCompatActivity activity) {
        this.onNextListener = onNextListener;
        this.activity = activity;
    }

    /**
     * 请求用的client：超时设置，以及phfc.api的地址替换
     */
    public static OkHttpClient.Builder clientBuilder() {
        // Connect timeout is 10 seconds and read timeout is 30 seconds.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS);
        // The property is read on every call, so changing it affects clients built afterwards. A
        // malformed value makes HttpUrl.get throw IllegalArgumentException.
        final String api = System.getProperty(API_PROPERTY);
        if (api != null && !api.isEmpty()) {
            final HttpUrl target = HttpUrl.get(api);
            builder.addInterceptor(new Interceptor() {
                @Override
                public okhttp3.Response intercept(Chain chain) throws IOException {
                    Request request = chain.request();
                    // Only scheme, host and port are swapped; path and query stay. A request for
                    // /v1/x?a=1 goes to the same path and query on the property's host and port.
                    HttpUrl url = request.url().newBuilder()
                            .scheme(target.scheme()).host(target.host()).port(target.port()).build();
                    return chain.proceed(request.newBuilder().url(url).build());
                }
            });
        }
        return builder;
    }

    public void doHttpDeal(final BaseApi basePar) {
        // The scalars converter lets service methods declare String bodies. The base URL is the
        // root of the request url's host.
        Retrofit retrofit = new Retrofit.Builder()
                .client(clientBuilder().build())
                .baseUrl(HttpUrl.get(basePar.getUrl()).resolve("/"))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        // ProgressDialog.show runs here on the calling thread, so doHttpDeal must be called from
        // the main thread. The dialog is not cancelable.
        final ProgressDialog dialog = basePar.isShowProgress() ? ProgressDialog.show(activity, null, "加载中…", true, false) : null;
        Observable<?> observable = basePar.getObservable(retrofit);
        observable.map(new Func1<Object, String>() {
                    @Override
                    public String call(Object response) {
                        // The cast requires getObservable to emit retrofit2.Response objects.
                        // Anything else fails with ClassCastException and reaches onError as
                        // UNKNOWN_ERROR.
                        return result((Response<?>) response);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.<String>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        dismiss(dialog);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismiss(dialog);
                        onNextListener.onError(toApiException(e));
                    }

                    @Override
                    public void onNext(String s) {
                        // The method id from the BaseApi lets one listener tell its requests
                        // apart.
                        onNextListener.onNext(s, basePar.getMethod());
                    }
                });
    }

    private static void dismiss(ProgressDialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 解析返回的外层：200取result（文本原样，对象或数组转为JSON文本，为空时取msg），404为"404"，其他抛出ApiException
     */
    static String result(Response<?> response) {
        // A non-2xx status becomes HttpException, which toApiException maps to HTTP_ERROR with the
        // status as resultCode.
        if (!response.isSuccessful()) {
            throw new HttpException(response);
        }
        // OrderedField keeps the server's key order, so objects re-serialized as result text keep
        // it too.
        JSONObject envelope = JSON.parseObject(String.valueOf(response.body()), Feature.OrderedField);
        // A missing code reads as 0 and so falls into the error branch below.
        int code = envelope.getIntValue("code");
        String msg = envelope.getString("msg");
        if (code == 404) {
            return "404";
        }
        if (code != 200) {
            // Wrapped in RuntimeException because map cannot throw checked exceptions;
            // toApiException unwraps it through getCause. For example, {"code":500,"msg":"busy"}
            // reaches onError as RUNTIME_ERROR with resultCode 500 and message "busy".
            throw new RuntimeException(new ApiException(null, ApiException.RUNTIME_ERROR, code, msg));
        }
        Object result = envelope.get("result");
        if (result == null) {
            return msg;
        }
        // For example, "result":"ok" passes "ok" through, and "result":[1,2] becomes the text
        // [1,2].
        return result instanceof String ? (String) result : JSON.toJSONString(result);
    }

    static ApiException toApiException(Throwable e) {
        // Checked first so envelope errors keep their server code instead of being classed by
        // their wrapper.
        if (e.getCause() instanceof ApiException) {
            return (ApiException) e.getCause();
        }
        if (e instanceof HttpException) {
            return new ApiException(e, ApiException.HTTP_ERROR, ((HttpException) e).code(), "网络错误");
        }
        if (e instanceof com.alibaba.fastjson.JSONException) {
            return new ApiException(e, ApiException.JSON_ERROR, 0, "解析错误");
        }
        // Must come before the IOException test, since UnknownHostException is an IOException and
        // would otherwise become NETWORK_ERROR.
        if (e instanceof UnknownHostException) {
            return new ApiException(e, ApiException.UNKOWNHOST_ERROR, 0, "无法解析该域名");
        }
        if (e instanceof IOException) {
            return new ApiException(e, ApiException.NETWORK_ERROR, 0, "网络错误");
        }
        return new ApiException(e, ApiException.UNKNOWN_ERROR, 0, "未知错误");
    }
}
