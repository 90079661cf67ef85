/*
 * Reports whether every EditText in a group holds text. One watcher is attached to each field, and
 * after any edit it checks all of them and passes true or false to the single static listener.
 * That listener is shared by all watcher instances, and nothing is reported until a field changes.
 */
package com.zenbetia.phfc.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 监听一组输入框，任一变化后告诉监听器是否都已填写
 */
public class WorksSizeCheckUtil {
    private static IEditTextChangeListener mChangeListener;

    public static void setChangeListener(IEditTextChangeListener changeListener) {
        mChangeListener = changeListener;
    }

    public static class textChangeListener implements TextWatcher {
        private EditText[] editTexts;

        public void addAllEditText(EditText... editTexts) {
            this.editTexts = editTexts;
            for (EditText editText : editTexts) {
                editText.addTextChangedListener(this);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (mChangeListener == null) {
                return;
            }
            // Stops at the first empty field, so two fields with one filled and one blank report
            // false.
            for (EditText editText : editTexts) {
                if (editText.getText().toString().isEmpty()) {
                    mChangeListener.textChange(false);
                    return;
                }
            }
            mChangeListener.textChange(true);
        }
    }

    public interface IEditTextChangeListener {
        void textChange(boolean isHasContent);
    }
}
