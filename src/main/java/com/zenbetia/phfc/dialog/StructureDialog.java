/*
 * Shows three side-by-side, non-cyclic wheels, each filled from one of the lists given to the
 * constructor, and returns the three chosen SearchTypeBean items together. The constructor only
 * stores the lists. onCreate binds each list to its own WheelTextAdapter, selects index 0 and
 * caches that bean. A scroll listener per wheel then refreshes the cached bean and the enlarged
 * text once scrolling stops. Confirm hands the three cached beans to the listener, and any click
 * then dismisses the dialog.
 */
package com.zenbetia.phfc.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zenbetia.phfc.R;
import com.zenbetia.phfc.adapter.WheelTextAdapter;
import com.zenbetia.phfc.entity.SearchTypeBean;
import com.zenbetia.phfc.widget.wheel.views.OnWheelScrollListener;
import com.zenbetia.phfc.widget.wheel.views.WheelView;

import java.util.ArrayList;
import java.util.List;

public class StructureDialog extends Dialog implements View.OnClickListener {

	private Context context;
	/**
	 * Larger and smaller text sizes handed to each WheelTextAdapter when it is built.
	 */
	private int maxsize = 18;
	private int minsize = 16;

	private TextView tv_cancel, tv_confirm;
	private WheelView wv_structure_1, wv_structure_2, wv_structure_3;
	private WheelTextAdapter adapter_1, adapter_2, adapter_3;
	private List<SearchTypeBean> list_1 = new ArrayList<SearchTypeBean>(), list_2 = new ArrayList<SearchTypeBean>(),
			list_3 = new ArrayList<SearchTypeBean>();

	/**
	 * Last settled item of each wheel. Confirm reports these, not the wheels' live positions, so
	 * an item still passing under the centre mid-scroll is not returned.
	 */
	private SearchTypeBean bean_1, bean_2, bean_3;

	private OnItemChooseListener onItemChooseListener;

	/**
	 * The given lists replace the empty defaults and must each hold at least one item, because
	 * onCreate reads index 0 of each.
	 */
	public StructureDialog(Context context, List<SearchTypeBean> list_1, List<SearchTypeBean> list_2, List<SearchTypeBean> list_3) {
		super(context, R.style.ShareDialog);
		this.context = context;
		this.list_1 = list_1;
		this.list_2 = list_2;
		this.list_3 = list_3;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_structure);

		tv_cancel = (TextView)findViewById(R.id.tv_cancel);
		tv_confirm = (TextView)findViewById(R.id.tv_confirm);
		wv_structure_1 = (WheelView)findViewById(R.id.wv_structure_1);
		wv_structure_2 = (WheelView)findViewById(R.id.wv_structure_2);
		wv_structure_3 = (WheelView)findViewById(R.id.wv_structure_3);

		tv_cancel.setOnClickListener(this);
		tv_confirm.setOnClickListener(this);

		adapter_1 = new WheelTextAdapter(context, list_1, true, 0, maxsize, minsize);
		wv_structure_1.setVisibleItems(5);
		wv_structure_1.setViewAdapter(adapter_1);
		wv_structure_1.setCyclic(false);
		wv_structure_1.setCurrentItem(0);
		// Caching item 0 here lets confirm return a value even if this wheel is never scrolled.
		bean_1 = list_1.get(0);
		wv_structure_1.addScrollingListener(new OnWheelScrollListener() {

			@Override
			public void onScrollingStarted(WheelView wheel) {
			}

			@Override
			public void onScrollingFinished(WheelView wheel) {
				// The wheel index maps straight to the list index, because the adapter was built
				// from this same list.
				bean_1 = list_1.get(wheel.getCurrentItem());
				setTextviewSize((String)adapter_1.getItemText(wheel.getCurrentItem()), adapter_1);
			}
		});

		adapter_2 = new WheelTextAdapter(context, list_2, true, 0, maxsize, minsize);
		wv_structure_2.setVisibleItems(5);
		wv_structure_2.setViewAdapter(adapter_2);
		wv_structure_2.setCyclic(false);
		wv_structure_2.setCurrentItem(0);
		bean_2 = list_2.get(0);
		wv_structure_2.addScrollingListener(new OnWheelScrollListener() {

			@Override
			public void onScrollingStarted(WheelView wheel) {
			}

			@Override
			public void onScrollingFinished(WheelView wheel) {
				bean_2 = list_2.get(wheel.getCurrentItem());
				setTextviewSize((String)adapter_2.getItemText(wheel.getCurrentItem()), adapter_2);
			}
		});

		adapter_3 = new WheelTextAdapter(context, list_3, true, 0, maxsize, minsize);
		wv_structure_3.setVisibleItems(5);
		wv_structure_3.setViewAdapter(adapter_3);
		wv_structure_3.setCyclic(false);
		wv_structure_3.setCurrentItem(0);
		bean_3 = list_3.get(0);
		wv_structure_3.addScrollingListener(new OnWheelScrollListener() {

			@Override
			public void onScrollingStarted(WheelView wheel) {
			}

			@Override
			public void onScrollingFinished(WheelView wheel) {
				bean_3 = list_3.get(wheel.getCurrentItem());
				setTextviewSize((String)adapter_3.getItemText(wheel.getCurrentItem()), adapter_3);
			}
		});
	}

	@Override
	public void onClick(View view) {
		// The listener is optional; with none set, confirm just closes the dialog.
		if (view == tv_confirm) {
			if (null != onItemChooseListener) {
				onItemChooseListener.onClick(bean_1, bean_2, bean_3);
			}
		} else if (view == tv_cancel) {
			dismiss();
		}
		// Runs for every click, so confirm also closes the dialog after reporting.
		dismiss();
	}

	/**
	 * Enlarges every adapter view whose text equals the given text to size 18 and sets all others
	 * to 16. Example: with views showing A, B, C and text B, the sizes become 16, 18, 16; if two
	 * views both show B, both become 18. The text must not be null, since equals is called on it.
	 */
	public void setTextviewSize(String curriteItemText, WheelTextAdapter adapter) {
		ArrayList<View> arrayList = adapter.getTestViews();
		int size = arrayList.size();
		for (int i = 0; i < size; i++) {
			TextView textvew = (TextView)arrayList.get(i);
			String currentText = textvew.getText().toString();

			if (curriteItemText.equals(currentText)) {
				textvew.setTextSize(18);
			} else {
				textvew.setTextSize(16);
			}
		}
	}

	public void setOnItemChooseListener(OnItemChooseListener onItemChooseListener) {
		this.onItemChooseListener = onItemChooseListener;
	}

	/**
	 * Receives the three beans in wheel order when confirm is clicked.
	 */
	public interface OnItemChooseListener {

		void onClick(SearchTypeBean bean1, SearchTypeBean bean2, SearchTypeBean bean3);
	}
}
