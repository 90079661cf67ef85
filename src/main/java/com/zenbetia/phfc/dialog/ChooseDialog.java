/*
 * Builds a two-button confirm dialog from a fixed layout, using chained setters in the style of a
 * builder. The caller must call builder() first, because it inflates the layout and creates the
 * Dialog and button fields that every later setter writes to. After that, setContent,
 * setCancelable and the button setters fill in text and listeners, and show() applies the default
 * dismiss behaviour before displaying the dialog. Each button handler runs the caller's listener
 * and then closes the dialog.
 */
package com.zenbetia.phfc.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbetia.phfc.R;

public class ChooseDialog {

    private Context context;
    private Dialog dialog;
    private LinearLayout lLayout_bg;
    private TextView dialog_content;
    private Button btn_cancel;
    private Button btn_ok;
    /**
     * Default display of the window manager; builder() uses its width to size the dialog.
     */
    private Display display;
    private boolean showTitle = false;
    private boolean showMsg = false;
    /**
     * Set when a positive or negative button is configured; setLayout reads these flags to decide
     * whether the OK button needs a default handler.
     */
    private boolean showPosBtn = false;
    private boolean showNegBtn = false;

    public ChooseDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    /**
     * Must run before every other setter: it creates the Dialog and looks up the views they use,
     * so calling a setter first dereferences null fields.
     */
    public ChooseDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_okorcancel, null);

        // 获取自定义Dialog布局中的控件
        lLayout_bg = (LinearLayout) view.findViewById(R.id.lLayout_bg);
        dialog_content = (TextView) view.findViewById(R.id.tv_dialog_content);
        btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
        btn_ok = (Button) view.findViewById(R.id.btn_ok);

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        // The dialog is themed with AlertDialogStyle and uses the inflated view as its whole
        // content.
        dialog.setContentView(view);

        // 调整dialog背景大小
        lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams(
                (int) (display.getWidth() * 0.85), FrameLayout.LayoutParams.WRAP_CONTENT));


        return this;
    }

    public ChooseDialog setContent(String msg) {
        showMsg = true;
        // An empty message falls back to a default confirmation prompt, so the body is never left
        // blank.
        if ("".equals(msg)) {
            dialog_content.setText("是否确认？");
        } else {
            dialog_content.setText(msg);
        }
        return this;
    }

    public ChooseDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);

        return this;
    }

    public ChooseDialog setPositiveButton(String text, final View.OnClickListener listener) {
        showPosBtn = true;
        // An empty label falls back to the default OK text.
        if ("".equals(text)) {
            btn_ok.setText("确定");
        } else {
            btn_ok.setText(text);
        }
        btn_ok.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The caller's listener runs before dismiss, so it can still read dialog state; it
                // must not be null because it is called without a check.
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }

    public ChooseDialog setNegativeButton(String text, final View.OnClickListener listener) {
        showNegBtn = true;
        // An empty label falls back to the default Cancel text.
        if ("".equals(text)) {
            btn_cancel.setText("取消");
        } else {
            btn_cancel.setText(text);
        }
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }

    private void setLayout() {

        // When neither button was configured, the OK button still gets a handler that only closes
        // the dialog, so it is never a dead button.
        if (!showPosBtn && !showNegBtn) {
            btn_ok.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }

    }

    public void show() {
        // setLayout has to run here, after every setter, because it depends on which button flags
        // were set by then.
        setLayout();
        dialog.show();
    }

}
