/*
 * Edits one text value passed in by the caller and hands it back as the "info" result extra. The
 * extras name, qq and mobile prefill the field, and the first non-empty one wins, while hint
 * labels the title and the empty field. A text listener keeps the clik flag and the save button
 * style in step with the input. The save click returns a value only while clik is true.
 */
package com.zenbetia.phfc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zenbetia.phfc.R;
import com.zenbetia.phfc.base.RxBaseActivity;
import com.zenbetia.phfc.widget.ClearEditText;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.utils.StringUtils;

public class ModifyActivity extends RxBaseActivity {

    @Bind(R.id.tv_mid)
    TextView tvMid;
    @Bind(R.id.ed_modify)
    ClearEditText edModify;
    @Bind(R.id.btn_save)
    Button btnSave;

    /**
     * Starts false and changes only in the text listener, which is attached after the prefill, so
     * prefilled text leaves save inert until the user edits the field.
     */
    private boolean clik = false;
    private String name;
    private String qq;
    private String mobile;
    private String hint;

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        // With no extras nothing is prefilled and no listener is attached, so clik stays false and
        // save never returns a value.
        if (bundle != null) {
            name = (String) bundle.get("name");
            qq = (String) bundle.get("qq");
            mobile = (String) bundle.get("mobile");
            hint = (String) bundle.get("hint");
            tvMid.setText("修改" + hint);
            if (!TextUtils.isEmpty(name)) {
                edModify.setText(name);
                // Puts the cursor after the last character, for example at index 5 for a
                // five-letter name.
                edModify.setSelection(name.length());
            } else if (!TextUtils.isEmpty(qq)) {
                edModify.setText(qq);
                edModify.setSelection(qq.length());

            } else if (!TextUtils.isEmpty(mobile)) {
                edModify.setText(mobile);
                edModify.setSelection(mobile.length());

            } else {
                edModify.setHint("请输入" + hint);
            }

            edModify.setOnTextChanged(new ClearEditText.OnTextChangedListener() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // For the phone field the text must pass either of the two StringUtils checks;
                    // any other field only needs some text.
                    if ("联系电话".equals(hint)) {
                        clik = StringUtils.checkMobile(s.toString()) || StringUtils.isPhone(s.toString());
                    } else {
                        clik = !TextUtils.isEmpty(s.toString());
                    }
                    if (clik) {
                        changeButtonStyle(btnSave, true);
                    } else {
                        changeButtonStyle(btnSave, false);
                    }
                }
            });
        }
    }

    @Override
    public void onNext(String resulte, String mothead) {

    }

    @Override
    public void initToolBar() {

    }


    @OnClick({R.id.btn_save, R.id.iv_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;

            case R.id.btn_save:
                if (clik) {
                    Intent intent = getIntent();
                    // The caller's own intent is reused as the reply, so the extras it came with
                    // go back along with the trimmed "info" value.
                    intent.putExtra("info",edModify.getText().toString().trim());
                    setResult(RESULT_OK,intent);
                    finish();
                }
                break;
        }
    }
}
