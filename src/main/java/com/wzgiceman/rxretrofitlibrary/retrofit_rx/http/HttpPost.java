/*
 * BaseApi for a JSON POST: the params map is serialized with fastjson into a UTF-8 JSON body. It
 * is sent to the full url with the headers from UploadApi.getHeader.
 */
package com.wzgiceman.rxretrofitlibrary.retrofit_rx.http;

import com.alibaba.fastjson.JSON;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseApi;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 普通post请求：参数map以JSON发送
 */
public class HttpPost extends BaseApi {
    private Map<String, ?> params;

    /**
     * method becomes the id passed back to onNext with the result.
     */
    public HttpPost(String method, String url, Map<String, ?> params) {
        setMethod(method);
        setUrl(url);
        this.params = params;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpService httpService = retrofit.create(HttpService.class);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), JSON.toJSONString(params));
        // HttpManager expects this Observable to emit Response objects, so its service method must
        // return them.
        return httpService.httpPost(getUrl(), UploadApi.getHeader(), body);
    }
}
