/*
 * Grid adapter that draws one checkbox per option and keeps their checked state in a map keyed by
 * position. The constructor seeds every position with false. setSelected turns on the positions
 * whose value appears in a given array, and callers read the choices back through getIsSelected.
 */
package com.zenbetia.phfc.adapter;

import android.content.Context;
import android.widget.CheckBox;

import com.zenbetia.phfc.R;
import com.zenbetia.phfc.entity.SearchUseBean;
import com.zenbetia.phfc.utils.CommonAdapter;
import com.zenbetia.phfc.utils.ViewHolder;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 多选项网格，每项一个CheckBox，勾选状态按位置记在isSelected里
 */
public class CheckboxGridAdapter extends CommonAdapter<SearchUseBean> {
    /**
     * convert unboxes the entry for its position, so every position that is shown must have a key
     * here.
     */
    private HashMap<Integer, Boolean> isSelected = new HashMap<>();

    public CheckboxGridAdapter(Context context, List<SearchUseBean> data, int layoutId) {
        super(context, data, layoutId);
        for (int i = 0; i < data.size(); i++) {
            isSelected.put(i, false);
        }
    }

    public HashMap<Integer, Boolean> getIsSelected() {
        return isSelected;
    }

    /**
     * 勾选value在values里的选项，其余位置不变
     */
    public void setSelected(String[] values) {
        // For data values a, b, c and values {"b", "x"}, only position 1 is set; "x" matches
        // nothing and is ignored.
        List<String> list = Arrays.asList(values);
        for (int i = 0; i < mData.size(); i++) {
            if (list.contains(mData.get(i).getValue())) {
                isSelected.put(i, true);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void convert(ViewHolder holder, int position) {
        CheckBox checkBox = holder.getView(R.id.checkbox);
        checkBox.setText(mData.get(position).getName());
        checkBox.setChecked(isSelected.get(position));
    }
}
