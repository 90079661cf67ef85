/*
 * Shows the floor, house-type and year wheel dialogs over an empty host activity, picks rows with
 * synthetic taps and confirms, then checks what each listener receives. A tap's row is worked out
 * from the wheel's height, so each dialog is shown and laid out before any tap. Confirming must
 * also dismiss the dialog.
 */
package com.zenbetia.phfc.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.widget.TextView;

import com.zenbetia.phfc.R;
import com.zenbetia.phfc.entity.SearchTypeBean;
import com.zenbetia.phfc.entity.SearchUseBean;
import com.zenbetia.phfc.utils.DialogUtils;
import com.zenbetia.phfc.widget.wheel.views.WheelView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The wheel dialogs' picked values as the publishing and qualification screens read them. */
@RunWith(RobolectricTestRunner.class)
public class WheelDialogsTest {
    public static class Host extends AppCompatActivity {
    }

    private AppCompatActivity activity;
    private TextView label;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Host.class).setup().get();
        // A fresh label per test, which the listeners write the pick into and the asserts read.
        label = new TextView(activity);
    }

    /** Shows the dialog at the bottom, as the callers do, and lets it lay out. */
    private void show(Dialog dialog) {
        dialog.show();
        DialogUtils.getBottom(dialog);
        // Idling lays the dialog out, so wheel heights are non-zero before tap() reads them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A user's tap on the row that many rows below (or, negative, above) the middle one. */
    private void tap(Dialog dialog, int wheelId, int rows) {
        WheelView wheel = (WheelView) dialog.findViewById(wheelId);
        // Five rows fill the wheel, so each row is a fifth of its height. On a 500 px wheel, rows
        // 2 gives y = 250 + 200 = 450, and rows -1 gives 150.
        float y = wheel.getHeight() / 2f + rows * wheel.getHeight() / 5f;
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        // Down and up at the same point, 50 ms apart, make a tap rather than a drag.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, y, 0));
    }

    private void confirm(Dialog dialog) {
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void singleFloorKeepsTotalAtLeastTheFloor() {
        SingleFloorDialog dialog = new SingleFloorDialog(activity, 1, 50);
        dialog.setOnItemChooseListener(new SingleFloorDialog.OnItemChooseListener() {
            @Override
            public void onClick(int floor, int allFloor) {
                label.setText("第" + floor + "层" + "  |  共" + allFloor + "层");
            }
        });
        show(dialog);
        // Two taps of two rows each move the floor from 1 to 5.
        tap(dialog, R.id.wv_floor_s, 2);
        tap(dialog, R.id.wv_floor_s, 2);
        // The total followed the floor up to 5; one row more gives 6.
        tap(dialog, R.id.wv_floor_a, 1);
        confirm(dialog);
        // The bar has two spaces on each side, as the listener builds the text.
        assertEquals("第5层  |  共6层", label.getText().toString());
    }

    @Test
    public void houseTypeAnswersWithTheBeanUnderTheMiddle() {
        List<SearchUseBean> types = new ArrayList<>();
        for (String name : new String[]{"一室", "二室", "三室", "四室"}) {
            SearchUseBean bean = new SearchUseBean();
            bean.setName(name);
            types.add(bean);
        }
        final int[] pos = {-1};
        // The slot starts as a sentinel rather than null. assertNull then shows that the
        // SearchTypeBean overload was called with null, not left uncalled.
        final Object[] typeBean = {"unset"};
        HouseTypeDialog dialog = new HouseTypeDialog(activity, types, 1);
        dialog.setOnItemChooseListener(new HouseTypeDialog.OnItemChooseListener() {
            @Override
            public void onClick(SearchUseBean bean, int postion) {
                label.setText(bean.getName());
                pos[0] = postion;
            }

            @Override
            public void onClick(SearchTypeBean bean, int postion) {
                typeBean[0] = bean;
            }
        });
        show(dialog);
        tap(dialog, R.id.wv_houseType, 2);
        // From index 1, two rows down reaches 四室 at 3, and one row up returns to 三室 at 2.
        tap(dialog, R.id.wv_houseType, -1);
        confirm(dialog);
        assertEquals("三室", label.getText().toString());
        assertEquals(2, pos[0]);
        assertNull(typeBean[0]);
    }

    @Test
    public void yearIsThePresetUntilTurnedThenTheTurnedOne() {
        YearDialog.OnItemChooseListener listener = new YearDialog.OnItemChooseListener() {
            @Override
            public void onClick(int year) {
                label.setText(year + "年");
            }
        };
        YearDialog untouched = new YearDialog(activity, 1960, 2025, 30);
        untouched.setOnItemChooseListener(listener);
        show(untouched);
        confirm(untouched);
        // Untouched, the pick is 1960 + 30 = 1990. The year dialog's wheel uses the wv_houseType
        // id.
        assertEquals("1990年", label.getText().toString());

        YearDialog turned = new YearDialog(activity, 1960, 2025, 30);
        turned.setOnItemChooseListener(listener);
        show(turned);
        tap(turned, R.id.wv_houseType, -2);
        confirm(turned);
        // Two rows above 1990 give 1988.
        assertEquals("1988年", label.getText().toString());
    }
}
