/*
 * Shares one ListView between two adapters the host supplies, a history-hint adapter and an
 * auto-complete adapter, and picks between them from the focus and the text. showList attaches the
 * chosen adapter and shows the list only when it has rows. The text watcher, focus listener,
 * editor action and row tap all go through showList and the optional listener. setTextString mutes
 * the watcher, so an edit it makes is reported once, as a search or a clear.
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
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 列表页搜索框: an input with a list under it. With the input focused and empty the list shows
 * the history hints; while typing it shows the auto-complete rows. A tapped row is put in the box
 * and searched. The keyboard's search action searches the box's text; an emptied box calls
 * clearText. setTextString puts a text in the box and searches it (an empty text clears).
 */
public class SearchView2 extends LinearLayout {

    private final ClearEditText etInput;
    private final ListView lvTips;
    private ArrayAdapter<String> hintAdapter;
    private ArrayAdapter<String> autoCompleteAdapter;
    private SearchViewListener listener;
    /**
     * Set only around setText in setTextString, where the watcher fires synchronously.
     */
    private boolean muted;

    public SearchView2(Context context) {
        this(context, null);
    }

    public SearchView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        etInput = new ClearEditText(context);
        etInput.setSingleLine(true);
        etInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        etInput.setHint("请输入关键字");
        addView(etInput, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        lvTips = new ListView(context);
        lvTips.setVisibility(GONE);
        addView(lvTips, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (muted) {
                    return;
                }
                String text = s.toString();
                if (text.isEmpty()) {
                    // An emptied box shows the hints only while focused; for example, clearing
                    // with the clear mark while typing brings the hint list back.
                    showList(etInput.hasFocus() ? hintAdapter : null);
                    if (listener != null) {
                        listener.clearText();
                    }
                } else {
                    if (listener != null) {
                        // Runs before showList so that rows the listener puts into the
                        // auto-complete adapter right away are counted; an adapter still empty at
                        // that point leaves the list hidden.
                        listener.onRefreshAutoComplete(text);
                    }
                    showList(autoCompleteAdapter);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null
                        && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    // Hides the list before searching, whichever adapter it held.
                    showList(null);
                    hideKeyboard();
                    if (listener != null) {
                        listener.onSearch(etInput.getText().toString());
                    }
                    return true;
                }
                return false;
            }
        });
        etInput.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Leaving the box hides the list; entering it while it has text leaves the list's
                // visibility unchanged.
                if (!hasFocus) {
                    showList(null);
                } else if (etInput.length() == 0) {
                    showList(hintAdapter);
                }
            }
        });
        lvTips.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                hideKeyboard();
                // Works for either adapter, since both hold strings: the row's text goes into the
                // box and is searched through setTextString, which also hides the list.
                setTextString(String.valueOf(parent.getItemAtPosition(position)));
            }
        });
    }

    private void showList(ArrayAdapter<String> adapter) {
        // A null adapter is how callers ask to hide the list; an empty adapter hides it too, so no
        // blank list shows.
        if (adapter == null || adapter.isEmpty()) {
            lvTips.setVisibility(GONE);
            return;
        }
        // Attaching only on a switch avoids setting the same adapter again on each keystroke.
        if (lvTips.getAdapter() != adapter) {
            lvTips.setAdapter(adapter);
        }
        lvTips.setVisibility(VISIBLE);
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(etInput.getWindowToken(), 0);
        }
    }

    public void setTipsHintAdapter(ArrayAdapter<String> adapter) {
        // Only stored here; the hints appear at the next focus gain or the next time the box is
        // emptied.
        hintAdapter = adapter;
    }

    public void setAutoCompleteAdapter(ArrayAdapter<String> adapter) {
        autoCompleteAdapter = adapter;
    }

    public void setSearchViewListener(SearchViewListener listener) {
        this.listener = listener;
    }

    public void setTextString(String text) {
        muted = true;
        etInput.setText(text);
        etInput.setSelection(etInput.length());
        muted = false;
        // The list is hidden even for non-empty text, unlike while typing.
        showList(null);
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

        /**
         * Called for the keyboard's search action, a tapped row or setTextString, with the text
         * that is searched.
         */
        void onSearch(String text);

        /** The box was emptied. */
        void clearText();
    }
}
