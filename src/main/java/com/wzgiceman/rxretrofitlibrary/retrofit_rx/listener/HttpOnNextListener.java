package com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener;

import com.wzgiceman.rxretrofitlibrary.retrofit_rx.exception.ApiException;

/**
 * 请求结果回调
 */
public interface HttpOnNextListener {
    /**
     * @param resulte 服务器返回的result（JSON文本或提示信息），无数据时为"404"
     * @param mothead 请求的方法标识
     */
    void onNext(String resulte, String mothead);

    void onError(ApiException e);
}
