/*
 * Shows filter option groups, one row per bean, with each group's items rendered as tags in a
 * TagCloudView. Items are JSON strings whose "name" is the tag text. Selections from all rows live
 * in one shared list, intents, that holds the raw item strings. Each bind rebuilds a row's chosen
 * state from that list, and a tag click updates it, redraws the row and reports the selections of
 * every group. Tapping a row's cloud switches it between one line and all lines, and each row's
 * state is remembered by the bean value.
 */
package com.zenbetia.phfc.adapter;

import android.content.Context;
import android.view.View;

import com.zenbetia.phfc.R;
import com.zenbetia.phfc.entity.SearchOptionBean;
import com.zenbetia.phfc.utils.CommonAdapter;
import com.zenbetia.phfc.utils.ViewHolder;
import com.zenbetia.phfc.widget.TagCloudView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchOptionAdapter extends CommonAdapter<SearchOptionBean> {

    //是否单选
    private boolean single = true;
    //按照value行存储键值对
    private Map<String, Boolean> singlelineMap = new HashMap<>();
    //是否一行显示所有
    private boolean isSingle = false;

    /**
     * Raw item strings chosen in any group; membership is by string equality, so the same string
     * in two groups shows as chosen in both.
     */
    private List<String> intents = new ArrayList<>();

    private OnCompleteListener onCompleteListener;

    public SearchOptionAdapter(Context context, List<SearchOptionBean> data, int layoutId) {
        super(context, data, layoutId);
        singlelineMap =  new HashMap<String, Boolean>();
    }

    @Override
    public void convert(ViewHolder holder, final int position) {
        holder.setText(R.id.tv_tagName, mData.get(position).getName() + ":");
        final List<String> strings = new ArrayList<String>();
        final List<String> values = new ArrayList<String>();
        final HashMap<Integer, Boolean> chooseMap = new HashMap<Integer, Boolean>();
        // Fills parallel lists: strings gets the display names and values gets the raw strings.
        // chooseMap maps each tag index to whether its raw string is in intents, so the checked
        // state survives row recycling.
        for (int i = 0; i < mData.get(position).getLists().size(); i++) {
            try {
                strings.add(new JSONObject(mData.get(position).getLists().get(i)).getString("name"));
                values.add(mData.get(position).getLists().get(i));
                if(intents.contains(values.get(i))) {
                    chooseMap.put(i, true);
                }else {
                    chooseMap.put(i, false);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        final TagCloudView cloudView = (TagCloudView) holder.getView(R.id.tag_use);

        // A row whose value is not in singlelineMap (setSingleline(true) puts them there) shows
        // all its lines.
        if(Boolean.TRUE.equals(singlelineMap.get(mData.get(position).getValue()))) {
            cloudView.singleLine(true);
        }else {
            cloudView.singleLine(false);
        }
        cloudView.setTagsByPosition(chooseMap, strings);
        cloudView.setOnTagClickListener(new TagCloudView.OnTagClickListener() {
            @Override
            public void onTagClick(int layoutPosition) {
                // In single mode, every other tag in this row is cleared and its value removed
                // from intents; selections in other rows stay.
                if(single) {
                    for(Integer key: chooseMap.keySet()) {
                        if(layoutPosition != key) {
                            chooseMap.put(key, false);
                            intents.remove(values.get(key));
                        }
                    }
                }
                // Example: a row has A, B and C with A chosen; tapping C in single mode clears A
                // and removes it, then flips C to true and adds it, leaving this row's share of
                // intents as [C].
                chooseMap.put(layoutPosition, !chooseMap.get(layoutPosition));
                if(!chooseMap.get(layoutPosition)) {
                    intents.remove(values.get(layoutPosition));
                }else{
                    intents.add(values.get(layoutPosition));
                }
                cloudView.setTagsByPosition(chooseMap, strings);
                if(onCompleteListener!=null){
                    // The listener gets a fresh map for all groups, rebuilt from intents after
                    // this change.
                    onCompleteListener.onCompelete(getKeyValueList());
                }
            }
        });
        cloudView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shared isSingle flag decides the direction: the first tap on any row expands
                // it to all lines and stores false for that row, and the next tap on any row
                // collapses it.
                if(!isSingle) {
                    cloudView.singleLine(false, chooseMap);
                    singlelineMap.put(mData.get(position).getValue(), false);
                    isSingle = true;
                }else{
                    cloudView.singleLine(true, chooseMap);
                    singlelineMap.put(mData.get(position).getValue(), true);
                    isSingle = false;
                }
            }
        });
    }

    /**
     * 获取筛选小项（如300,600…）
     */
    public List<String> getIntents() {
        return intents;
    }

    /**
     * Replaces the whole selection with the union of all lists in the map; null or empty lists are
     * skipped, and a null map leaves everything unchanged.
     */
    public void setIntents(Map<String, List<String>> keyIntentMap){
        if(keyIntentMap != null){
            intents.clear();
            for(String key : keyIntentMap.keySet()) {
                if(keyIntentMap.get(key)!=null && keyIntentMap.get(key).size()>0) {
                    intents.addAll(keyIntentMap.get(key));
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Stores the caller's list object itself, so later changes made by the caller or by tag clicks
     * show in both.
     */
    public void setIntents(List<String> intents) {
        this.intents = intents;
        notifyDataSetChanged();
    }

    /**
     * 获取mData中的key及该key的筛选项
     */
    public Map<String, List<String>> getKeyValueList() {
        // Each bean's value maps to its items found in intents, in the bean's order and without
        // repeats; a bean with nothing chosen maps to an empty list, and a later bean with the
        // same value overwrites an earlier one.
        Map<String, List<String>> keyintents = new HashMap<>();
        for(SearchOptionBean bean :mData){
            List<String> valueList = new ArrayList<>();
            for(String string: bean.getLists()){
                if(intents.contains(string)){
                    if(!valueList.contains(string)) {
                        valueList.add(string);
                    }
                }
            }
            keyintents.put(bean.getValue(), valueList);
        }
        return keyintents;
    }

    /**
     * 设置mData中的key及该key的筛选项
     */
    public void setKeyValueList(Map<String, List<String>> stringListMap) {
        // Unlike setIntents(Map), this does not clear first, so selections add up and the same
        // string can appear twice; getKeyValueList drops such repeats.
        if(stringListMap != null) {
             for(String key : stringListMap.keySet()) {
                 if(stringListMap.get(key)!=null && stringListMap.get(key).size()>0) {
                     intents.addAll(stringListMap.get(key));
                 }
             }
            notifyDataSetChanged();
        }
    }

    /**
     * 单选为true，多选为false
     */
    public void setSingle(boolean single){
        this.single = single;
    }

    /**
     * 设置按照行来显示
     */
    public void setSingleline(boolean isSingleline){
        // Only true changes the map, marking every row as one line; false leaves stored row states
        // as they are and just refreshes.
        if(isSingleline) {
            for (SearchOptionBean bean : mData) {
                singlelineMap.put(bean.getValue(), true);
            }
        }
        notifyDataSetChanged();
    }

    public void setOnCompleteListener(OnCompleteListener onCompleteListener){
        this.onCompleteListener = onCompleteListener;
    }

    /**
     * Receives the value-to-selection map after every tag click.
     */
    public interface OnCompleteListener {
        public void onCompelete(Map<String, List<String>> intentMap);
    }
}
