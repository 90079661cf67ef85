/*
 * Lets the user post a question: the trimmed text from the input box is sent as "ask" under the
 * method id addInterlocution. A successful reply is shown as a toast before the screen closes.
 */
package com.zenbetia.phfc.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zenbetia.phfc.R;
import com.zenbetia.phfc.base.RxBaseActivity;
import com.zenbetia.phfc.utils.ToastUtil;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpPost;

import java.util.HashMap;
import java.util.Map;

/**
 * 我要提问：提交问题
 */
public class AddInterlocutionActivity extends RxBaseActivity {
    private EditText edtContent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_interlocution;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        edtContent = (EditText) findViewById(R.id.edt_content);
        findViewById(R.id.iv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String ask = edtContent.getText().toString().trim();
                // Blank or whitespace-only input stops here with a hint and sends no request.
                if (TextUtils.isEmpty(ask)) {
                    ToastUtil.showShort(AddInterlocutionActivity.this, "请输入您的问题");
                    return;
                }
                Map<String, Object> map = new HashMap<>();
                map.put("ask", ask);
                // showProgress keeps its default, so a non-cancelable loading dialog covers the
                // screen until the reply arrives.
                manager.doHttpDeal(new HttpPost("addInterlocution", "https://api.housing-qa.example/v1/Interlocution/ask", map));
            }
        });
    }

    @Override
    public void initToolBar() {
        ((TextView) findViewById(R.id.tv_mid)).setText("我要提问");
    }

    @Override
    public void onNext(String resulte, String mothead) {
        // The text is the server's result, or its msg when result is absent, as HttpManager.result
        // returns. A 404 envelope code would show the text "404".
        ToastUtil.showShort(this, resulte);
        finish();
    }
}
