/*
 * Turns HTML from the server either into a complete page for a WebView or into plain text.
 */
package com.zenbetia.phfc.utils;

import android.text.Html;

/**
 * 接口返回的HTML内容
 */
public class HtmlFormat {

    /**
     * 完整的网页，图片按屏幕宽度缩放，供WebView显示
     */
    public static String getNewContent(String htmltext) {
        // A null argument is concatenated as the text null, because Java string concatenation does
        // that.
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<style>img{max-width:100%;height:auto;}</style></head><body>"
                + htmltext + "</body></html>";
    }

    /**
     * 去掉标签后的纯文本
     */
    public static String getStringContent(String htmltext) {
        if (htmltext == null) {
            return "";
        }
        // trim removes the leading and trailing blank lines that fromHtml produces for block tags.
        return Html.fromHtml(htmltext).toString().trim();
    }
}
