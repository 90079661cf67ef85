/*
 * Checks a new-house project's location on the small map in its detail screen and on the full map
 * screen that a tap on the small map opens. Both maps must be centred on the same point with a
 * single titled marker. assertAtThePoint holds the checks shared by both maps, and @Config gives
 * the device a 2000dp-tall screen.
 */
package com.zenbetia.phfc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.zenbetia.phfc.App;
import com.zenbetia.phfc.R;
import com.zenbetia.phfc.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import stubserver.StubServer;

/** J37: the project's point (BD-09 "120.16,30.285", about 30.2791 N 120.1535 E in GCJ-02) on the mini-map and the map. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class MapActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        App.closeAll();
        server.stop();
    }

    private static void assertAtThePoint(AMap map) {
        LatLng target = map.getCameraPosition().target;
        // The camera target must be within 0.0005 degrees of the expected point on both axes, and
        // the zoom exactly 18.
        assertEquals(30.2791, target.latitude, 0.0005);
        assertEquals(120.1535, target.longitude, 0.0005);
        assertEquals(18, map.getCameraPosition().zoom, 0);
        // Exactly one marker must be on screen, at the camera target within 0.00001 degrees, and
        // titled with the project's name.
        assertEquals(1, map.getMapScreenMarkers().size());
        Marker marker = map.getMapScreenMarkers().get(0);
        assertEquals(target.latitude, marker.getPosition().latitude, 0.00001);
        assertEquals(target.longitude, marker.getPosition().longitude, 0.00001);
        assertEquals("阳光花园", marker.getTitle());
    }

    @Test
    public void miniMapOpensTheMapAtTheProjectsPoint() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewHouseDetailActivity.class);
        NewHouseDetailActivity detail = App.launch(intent.putExtra("id", "1"));
        TestServer.waitFor(() -> App.texts(detail).contains("阳光花园"));
        MapView mini = detail.findViewById(R.id.map_address);
        assertAtThePoint(mini.getMap());

        // A down and an up at the map's centre, 50 ms apart and sharing one down time, make a
        // single tap.
        long now = SystemClock.uptimeMillis();
        float x = mini.getWidth() / 2f;
        float y = mini.getHeight() / 2f;
        mini.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        mini.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // One second of clock passes so that the map screen has started before App.next takes it.
        App.pass(Duration.ofSeconds(1));
        MapActivity screen = App.next();
        assertTrue(App.texts(screen).contains("项目位置"));
        AMap map = ((MapView) screen.findViewById(R.id.map_info)).getMap();
        assertAtThePoint(map);
        // The full map must allow scroll gestures; this is checked only on the full screen.
        assertTrue(map.getUiSettings().isScrollGesturesEnabled());
    }
}
