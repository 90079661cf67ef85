/*
 * Builds its own input and result list in code and turns their events into SearchViewListener
 * calls. A text watcher shows the list whenever the box has text and asks for either a new
 * auto-complete or a clear. The editor action and a row tap both hide the keyboard and search.
 * setTextString changes the box while muting the watcher, so only its own search or clear is
 * reported. The listener is optional; with none set, the list's visibility still follows the text.
 * The rows come from whatever adapter setAutoCompleteAdapter supplies.
 */
package com.zenbetia.phfc.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 全局搜索框: an input with the auto-complete rows (one per search type) under it while the box
 * has text. Typing calls onRefreshAutoComplete; the keyboard's search action calls onSearch(text);
 * tapping row N calls onSearch(text, N); an emptied box calls clearText. setTextString puts a text
 * in the box and calls onSearch(text) (an empty text clears).
 */
public class SearchView extends LinearLayout {

    private final ClearEditText etInput;
    private final ListView lvResults;
    private SearchViewListener listener;
    /**
     * True only inside setTextString, while setText fires the watcher synchronously; it makes the
     * watcher skip that change.
     */
    private boolean muted;

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        etInput = new ClearEditText(context);
        etInput.setSingleLine(true);
        etInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        etInput.setHint("请输入关键字");
        addView(etInput, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        lvResults = new ListView(context);
        lvResults.setVisibility(GONE);
        addView(lvResults, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // ClearEditText's own watcher still runs, so the clear mark updates even while
                // muted.
                if (muted) {
                    return;
                }
                String text = s.toString();
                // The list shows for any non-empty text, before the listener has refreshed the
                // rows.
                lvResults.setVisibility(text.isEmpty() ? GONE : VISIBLE);
                if (listener == null) {
                    return;
                }
                // Tapping the clear mark empties the box and lands here, calling clearText.
                if (text.isEmpty()) {
                    listener.clearText();
                } else {
                    listener.onRefreshAutoComplete(text);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts the keyboard's search action or a hardware Enter; only the key-down
                // counts, so one press does not search twice, once on down and once on up.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null
                        && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    hideKeyboard();
                    if (listener != null) {
                        listener.onSearch(etInput.getText().toString());
                    }
                    // Consuming the action stops the default editor handling; other actions return
                    // false and keep it.
                    return true;
                }
                return false;
            }
        });
        lvResults.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                hideKeyboard();
                lvResults.setVisibility(GONE);
                if (listener != null) {
                    // The row position is sent as the search type, and the box's text, not the
                    // row's content, is sent as the query; the adapter's row order must match the
                    // type numbers in the listener.
                    listener.onSearch(etInput.getText().toString(), position);
                }
            }
        });
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(etInput.getWindowToken(), 0);
        }
    }

    public void setAutoCompleteAdapter(BaseAdapter adapter) {
        lvResults.setAdapter(adapter);
    }

    public void setSearchViewListener(SearchViewListener listener) {
        this.listener = listener;
    }

    public void setTextString(String text) {
        muted = true;
        etInput.setText(text);
        // Puts the cursor after the new text.
        etInput.setSelection(etInput.length());
        muted = false;
        // TextUtils.isEmpty treats null as empty, so null clears just like an empty text.
        lvResults.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
        if (listener == null) {
            return;
        }
        if (TextUtils.isEmpty(text)) {
            listener.clearText();
        } else {
            listener.onSearch(text);
        }
    }

    public interface SearchViewListener {
        /** The box's text changed to a non-empty text: refresh the auto-complete rows. */
        void onRefreshAutoComplete(String text);

        /** The keyboard's search action, or setTextString, with the box's text. */
        void onSearch(String text);

        /** Row type of the auto-complete list tapped: 0 new houses, 1 second-hand, 2 rentals, 3 news. */
        void onSearch(String text, int type);

        /** The box was emptied. */
        void clearText();
    }
}
