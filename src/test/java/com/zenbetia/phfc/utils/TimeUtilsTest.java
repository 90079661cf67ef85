/*
 * Checks that TimeUtils turns unix seconds into date strings, and that subtractDay counts whole
 * days between two formatted times.
 */
package com.zenbetia.phfc.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class TimeUtilsTest {

    @Test
    public void unixSecondsBecomeDates() {
        TimeZone zone = TimeZone.getDefault();
        // A fixed zone makes the formatted output predictable; finally restores the default so
        // later tests keep their own.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        try {
            // 2018-05-20 14:30:00 +08:00
            int updatetime = 1526797800;
            assertEquals("2018-05-20", TimeUtils.convertTime(TimeUtils.IntToLong(updatetime)));
            assertEquals("2018-05-20 14:30", TimeUtils.getDateFormat(TimeUtils.IntToLong(updatetime)));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void listingIsNewWithinOneDay() {
        String pattern = "yyyy-MM-dd HH:mm:ss";
        assertEquals(0, TimeUtils.subtractDay("2024-05-02 09:59:59", "2024-05-01 10:00:00", pattern));
        // The difference counts whole days only: one second short of 24 hours gives 0, and exactly
        // 24 hours gives 1.
        assertEquals(1, TimeUtils.subtractDay("2024-05-02 10:00:00", "2024-05-01 10:00:00", pattern));
        // The current time against 2000-01-01 must give more than one day.
        assertTrue(TimeUtils.subtractDay(TimeUtils.getSysTime(pattern), "2000-01-01 00:00:00", pattern) > 1);
    }
}
