/*
 * Error handed to HttpOnNextListener.onError. code is one of the category constants. As
 * HttpManager builds these, resultCode holds the HTTP status for HTTP_ERROR, the server's code for
 * RUNTIME_ERROR, and 0 otherwise. displayMessage is also the Throwable message.
 */
package com.wzgiceman.rxretrofitlibrary.retrofit_rx.exception;

/**
 * 回调给调用者的异常：code为错误类别，resultCode为服务器返回的code
 */
public class ApiException extends Exception {
    /*网络错误*/
    public static final int NETWORK_ERROR = 1;
    /*http错误*/
    public static final int HTTP_ERROR = 2;
    /*json解析错误*/
    public static final int JSON_ERROR = 3;
    /*未知错误*/
    public static final int UNKNOWN_ERROR = 4;
    /*服务器返回的错误*/
    public static final int RUNTIME_ERROR = 5;
    /*无法解析该域名*/
    public static final int UNKOWNHOST_ERROR = 6;

    private int code;
    private int resultCode;
    private String displayMessage;

    public ApiException(Throwable e, int code, int resultCode, String displayMessage) {
        // Passing displayMessage to super makes getMessage return the same text. e is kept as the
        // cause, which is null for server envelope errors.
        super(displayMessage, e);
        this.code = code;
        this.resultCode = resultCode;
        this.displayMessage = displayMessage;
    }

    public int getCode() {
        return code;
    }

    public int getResultCode() {
        return resultCode;
    }

    public String getDisplayMessage() {
        return displayMessage;
    }
}
