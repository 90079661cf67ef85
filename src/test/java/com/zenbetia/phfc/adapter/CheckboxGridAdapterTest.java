/*
 * Builds a grid of checkbox rows from name and value pairs and checks CheckboxGridAdapter's
 * selection map in both directions. setSelected turns a split "v1,v2" text into checked boxes, and
 * join turns the map back into that text. The first test's tap listener flips the map from what
 * the box shows. The second test shows that a select-all row ticked first survives setSelected.
 */
package com.zenbetia.phfc.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.GridView;

import com.zenbetia.phfc.R;
import com.zenbetia.phfc.entity.SearchUseBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The feature/configure checkboxes to and from their "v1,v2" text, as the publishing screens use them. */
@RunWith(RobolectricTestRunner.class)
public class CheckboxGridAdapterTest {
    public static class Host extends AppCompatActivity {
    }

    private final AppCompatActivity activity = Robolectric.buildActivity(Host.class).setup().get();
    private final List<SearchUseBean> options = new ArrayList<>();
    private CheckboxGridAdapter adapter;
    private GridView gv;
    private String joined;

    private void grid(String... nameValues) {
        // Arguments come as name, value pairs, so an odd count makes nameValues[i + 1] run past
        // the end.
        for (int i = 0; i < nameValues.length; i += 2) {
            SearchUseBean bean = new SearchUseBean();
            bean.setName(nameValues[i]);
            bean.setValue(nameValues[i + 1]);
            options.add(bean);
        }
        adapter = new CheckboxGridAdapter(activity, options, R.layout.item_checkbox);
        gv = new GridView(activity);
        gv.setAdapter(adapter);
        activity.setContentView(gv);
        // Idling the main looper lets the grid lay out its rows, which box() reads through
        // getChildAt.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The checked values joined as the screens send them: "2,5", or "" with none checked. */
    private String join() {
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < options.size(); i++) {
            if (adapter.getIsSelected().get(i)) {
                stringBuffer.append(options.get(i).getValue() + ",");
            }
        }
        if (!stringBuffer.toString().isEmpty()) {
            // Drops the trailing comma, so "2," and "5," become "2,5". With nothing checked the
            // buffer stays empty and is returned as it is.
            stringBuffer.deleteCharAt(stringBuffer.length() - 1);
        }
        return stringBuffer.toString();
    }

    private CheckBox box(int position) {
        // getChildAt counts visible rows, so it equals the adapter position only while the grid
        // shows from its first row.
        return (CheckBox) gv.getChildAt(position).findViewById(R.id.checkbox);
    }

    @Test
    public void savedSignChecksItsBoxesAndTapsRebuildIt() {
        grid("学区房", "1", "地铁", "2", "满五年", "3");
        assertEquals("", join());
        // Values 1 and 3 check the first and third boxes, matched by value rather than by
        // position.
        adapter.setSelected("1,3".split(","));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(box(0).isChecked() && !box(1).isChecked() && box(2).isChecked());
        assertEquals("地铁", box(1).getText().toString());

        // The sale screen's tap: flip what the box shows, redraw, rebuild the text.
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkbox);
                // The new state is the negation of what the box shows, so the redraw before the
                // next tap matters. Box 0 was checked and turns off, box 1 was not and turns on,
                // leaving values 2 and 3.
                adapter.getIsSelected().put(position, !checkBox.isChecked());
                adapter.notifyDataSetChanged();
                joined = join();
            }
        });
        gv.performItemClick(gv.getChildAt(0), 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        gv.performItemClick(gv.getChildAt(1), 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2,3", joined);
        assertTrue(!box(0).isChecked() && box(1).isChecked());
    }

    @Test
    public void selectAllTickedBeforeSetSelectedStays() {
        grid("全选/取消", "全选/取消", "空调", "A", "冰箱", "B");
        // The rent screen ticks select-all first when every value is saved.
        adapter.getIsSelected().put(0, true);
        adapter.setSelected("A,B".split(","));
        // join gives "全选/取消,A,B" because the select-all row's value is its own name, and removing
        // that piece leaves A,B.
        assertEquals("A,B", join().replaceAll("全选/取消,", ""));
        assertTrue(adapter.getIsSelected().get(0));
    }
}
