/*
 * Shows one non-cyclic numeric wheel spanning minValue to maxValue and returns the chosen number
 * as an int. onCreate binds a NumericWheelAdapter, moves to the caller's start index and parses
 * that item's text into year. A scroll listener reparses year and enlarges the centred text when
 * scrolling stops. Confirm passes year to the listener, and any click dismisses the dialog.
 */
package com.zenbetia.phfc.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zenbetia.phfc.R;
import com.zenbetia.phfc.widget.wheel.adapters.NumericWheelAdapter;
import com.zenbetia.phfc.widget.wheel.views.OnWheelScrollListener;
import com.zenbetia.phfc.widget.wheel.views.WheelView;

import java.util.ArrayList;

public class YearDialog extends Dialog implements View.OnClickListener {

	private Context context;
	private int maxsize = 18;
	private int minsize = 16;

	private TextView tv_cancel, tv_confirm;
	private WheelView wv_houseType;
	private NumericWheelAdapter adapter;
	private int minValue, maxValue;
	/**
	 * year is the preset item's value until a scroll finishes.
	 */
	private int year, currentItem;

	private OnItemChooseListener onItemChooseListener;

	/**
	 * currentItem is a wheel index, not a value; the value at that index comes from the adapter's
	 * text.
	 */
	public YearDialog(Context context, int minValue, int maxValue, int currentItem) {
		super(context, R.style.ShareDialog);
		this.context = context;
		this.minValue = minValue;
		this.maxValue = maxValue;
		this.currentItem = currentItem;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_year);

		tv_cancel = (TextView)findViewById(R.id.tv_cancel);
		tv_confirm = (TextView)findViewById(R.id.tv_confirm);
		wv_houseType = (WheelView)findViewById(R.id.wv_houseType);

		tv_cancel.setOnClickListener(this);
		tv_confirm.setOnClickListener(this);

		adapter = new NumericWheelAdapter(context, 0, maxsize, minsize, minValue, maxValue);
		wv_houseType.setVisibleItems(5);
		wv_houseType.setViewAdapter(adapter);
		wv_houseType.setCyclic(false);
		wv_houseType.setCurrentItem(currentItem);
		// Parsing the preset item here means confirm without scrolling still reports a number. The
		// item text must be a plain integer, or parseInt throws NumberFormatException.
		year = Integer.parseInt((String)adapter.getItemText(wv_houseType.getCurrentItem()));
		wv_houseType.addScrollingListener(new OnWheelScrollListener() {

			@Override
			public void onScrollingStarted(WheelView wheel) {
			}

			@Override
			public void onScrollingFinished(WheelView wheel) {
				// The year is read back from the displayed text rather than computed from the
				// index.
				year = Integer.parseInt((String)adapter.getItemText(wheel.getCurrentItem()));
				setTextviewSize((String)adapter.getItemText(wheel.getCurrentItem()), adapter);
			}
		});
	}

	@Override
	public void onClick(View view) {
		if (view == tv_confirm) {
			if (null != onItemChooseListener) {
				onItemChooseListener.onClick(year);
			}
		} else if (view == tv_cancel) {
			dismiss();
		}
		// Reached for every click, so confirm closes the dialog after reporting.
		dismiss();
	}

	/**
	 * Same rule as in StructureDialog: views whose text matches get size 18, and the rest get 16.
	 */
	public void setTextviewSize(String curriteItemText, NumericWheelAdapter adapter) {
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

	public interface OnItemChooseListener {

		void onClick(int year);
	}
}
