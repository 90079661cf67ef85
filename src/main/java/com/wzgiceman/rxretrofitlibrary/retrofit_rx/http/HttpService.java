/*
 * Declares the Retrofit endpoints used by the API classes. Each request passes the full target URL
 * through @Url. Most endpoints also carry a "sign" header. The two multipart uploads differ only
 * in the extra "isicon" part that uploadImage sends. The httpPost variants and the uploads wrap
 * the reply in Response, which exposes the status code and headers. httpPostEncrypt yields only
 * the body string.
 */
package com.wzgiceman.rxretrofitlibrary.retrofit_rx.http;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

/**
 * 默认的http连接方式
 * 可以下载文件，自定义json
 */
public interface HttpService {

    /*断点下载*/
    @Streaming
    @GET
    Observable<ResponseBody> download(@Header("RANGE") String range, @Url String url);

    /**
     * Posts a JSON body, with the signature in the "sign" header. The caller sees the full
     * Response rather than just the body.
     */
    @Headers("Content-Type:application/json; charset=UTF-8")
    @POST
    Observable<Response<String>> httpPost(@Url String url, @Header("sign") String sign, @Body RequestBody body);

    /**
     * Has the same annotations and parameters as httpPost, so both build identical requests.
     */
    @Headers("Content-Type:application/json; charset=UTF-8")
    @POST
    Observable<Response<String>> httpPostTest(@Url String url, @Header("sign") String sign, @Body RequestBody body);

    /**
     * Adds an integer "encrypt" header beside "sign". It emits the body string directly, so HTTP
     * status and headers are not visible to the subscriber.
     */
    @Headers({"Content-Type:application/json; charset=UTF-8"})
    @POST
    Observable<String> httpPostEncrypt(@Url String url, @Header("encrypt") int encrypt, @Header("sign") String sign, @Body RequestBody body);

    /*获取STS token*/
    @POST
    Call<String> getSTSToken(@Url String url, @Body RequestBody body);

    //上传图片文件
    @Multipart
    @Headers("Accept: application/json")
    @POST
    Observable<Response<String>> uploadImage(@Url String url, @Header("sign") String sign,@Part("userid") int userid, @Part("token") String token,
                                             @Part("isicon") int isicon,@Part("timestamp") int timestamp,@Part MultipartBody.Part filePart);

    //上传头像
    @Multipart
    @Headers("Accept: application/json")
    @POST
    Observable<Response<String>> uploadUserLogo(@Url String url, @Header("sign") String sign,@Part("userid") int userid, @Part("token") String token,
                                             @Part("timestamp") int timestamp,@Part MultipartBody.Part filePart);

}
