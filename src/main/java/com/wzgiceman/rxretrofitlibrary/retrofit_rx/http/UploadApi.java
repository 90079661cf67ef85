/*
 * Uploads an image file as a multipart POST through HttpService.uploadImage, always sending isicon
 * as 0. A caller supplies url, file and options before getObservable runs. That method pulls
 * userid and token from options, attaches a sign header from getHeader and wraps the file with
 * getPart. Progress is shown and no caching is done.
 */
package com.wzgiceman.rxretrofitlibrary.retrofit_rx.http;

import com.alibaba.fastjson.JSON;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseApi;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.utils.Base64Util;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.utils.MD5Util;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 图片上传
 */
public class UploadApi extends BaseApi {
    private String url;
    private File file;
    /**
     * Needs an Integer under "userid" and a String under "token", since getObservable casts them
     * unchecked.
     */
    private Map<String, Object> options;

    /**
     * Sets only the method name. url, file and options stay null until set.
     */
    public UploadApi() {
        setShowProgress(true);
        setMethod("getFileUrl");
        setCache(false);
    }

    public UploadApi(String method, String url, File file, Map<String, Object> options) {
        setShowProgress(true);
        setMethod(method);
        setCache(false);
        setUrl(url);
        setFile(file);
        setOptions(options);
    }

    /**
     * Returns Base64 of md5(md5(key + json) + key), where json is {"timestamp":N} and N is the
     * current time in seconds. For example, 1700000000123 ms gives N = 1700000000.
     */
    public static String getHeader() {
        Map<String, Object> map = new HashMap<>();
        int time = (int) (System.currentTimeMillis() / 1000);
        map.put("timestamp", time);
        String body = JSON.toJSONString(map);
        String key = "YOUR_SIGN_KEY";
        String innerHash = MD5Util.md5(key + body);
        String outerHash = MD5Util.md5(innerHash + key);
        String sign = Base64Util.encode(outerHash.getBytes());
        return sign;
    }

    @Override
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public Map<String, Object> getOptions() {
        return options;
    }

    public void setOptions(Map<String, Object> options) {
        this.options = options;
    }

    /**
     * Wraps the file as form field "file" with its own name, always typed image/png.
     */
    public static MultipartBody.Part getPart(File file) {
        //创建RequestBody，用于封装参数
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
        //MultipartBody.Part用于传递文件
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        return part;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpService httpService = retrofit.create(HttpService.class);

        // A null options map, a missing "userid" or a non-Integer value makes this line throw.
        int userid = (int) getOptions().get("userid");
        String token = (String) getOptions().get("token");
        //建立请求
        return httpService.uploadImage(url, getHeader(), userid,token,0,(int) (System.currentTimeMillis() / 1000),
                getPart(file));
    }

}
