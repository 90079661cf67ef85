/*
 * Robolectric tests of the full-screen photo pager. pager opens project 1's photo screen, waits
 * for the three group titles and taps the first photo of the second group. The first test pages by
 * swipe and by group label, then saves an image to external storage and reads the saved path back
 * from the toast. It also makes the save folder unwritable and expects no toast. The second test
 * feeds the pager the results of the permission screen it starts.
 */
package com.zenbetia.phfc.widget.photoview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenbetia.phfc.App;
import com.zenbetia.phfc.R;
import com.zenbetia.phfc.TestServer;
import com.zenbetia.phfc.activity.NewHousePhotoActivity;
import com.zenbetia.phfc.activity.PermissionsActivity;
import com.zenbetia.phfc.dialog.ShowSheetDiaglog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import stubserver.StubServer;

/** J38: a project's photo groups shown full-screen, paged and saved. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ImagePagerActivityTest {
    /**
     * A new stub server for each test; it serves the project's photos and the image files.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        // as on a device, DCIM lies under the external storage that the app's FileProvider shares
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
    }

    @After
    public void tearDown() {
        App.closeAll();
        server.stop();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Opens project 1's photos (2 户型图, 2 效果图, 2 实景图) and taps the first 效果图. */
    private static ImagePagerActivity pager() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewHousePhotoActivity.class);
        NewHousePhotoActivity photos = App.launch(intent.putExtra("newhouseid", "1"));
        // The list's text joins the group titles with line breaks; waiting for all three means the
        // server's answer has been shown.
        TestServer.waitFor(() -> App.texts(photos).contains("户型图\n效果图\n实景图\n"));
        ViewGroup groups = photos.findViewById(R.id.lv_photo);
        // Child 1 is the 效果图 group, so its first photo is the third of six overall, after the two
        // 户型图.
        ViewGroup rendering = groups.getChildAt(1).findViewById(R.id.gv_photos);
        App.click(rendering.getChildAt(0));
        return App.next();
    }

    @Test
    public void photosPageByGroupAndSave() throws Exception {
        ImagePagerActivity screen = pager();
        assertEquals("效果图", text(screen, R.id.tv_mid));
        // Worked example: 2 floor plans come first, so the first rendering is page index 2, shown
        // 1-based as "3/6".
        assertEquals("3/6", text(screen, R.id.tv_indicator));
        ((ViewPager) screen.findViewById(R.id.pager)).setCurrentItem(5);
        assertEquals("实景图", text(screen, R.id.tv_mid));
        assertEquals("6/6", text(screen, R.id.tv_indicator));
        // The 户型图 label jumps back to the first photo of that group, which is also the first page.
        App.click(screen.findViewById(R.id.tv_huxing));
        assertEquals("1/6", text(screen, R.id.tv_indicator));

        App.click(screen.findViewById(R.id.tv_save));
        TestServer.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("图片保存至:"));
        // The toast's text after the prefix is the saved file's path.
        File saved = new File(ShadowToast.getTextOfLatestToast().substring("图片保存至:".length()));
        assertTrue(saved.length() > 0);
        assertEquals("phfc", saved.getParentFile().getName());

        // the folder can't be written (a file stands in its place): the save tells of no saved image
        File folder = saved.getParentFile();
        // Both the rename and the file creation must succeed, so that a plain file now sits where
        // the next save needs a folder.
        assertTrue(folder.renameTo(new File(folder.getPath() + "_old")) && folder.createNewFile());
        // After the reset, a null latest toast shows that the second save showed none.
        ShadowToast.reset();
        App.click(screen.findViewById(R.id.tv_save));
        // One second lets the save run before the toast is read.
        App.pass(Duration.ofSeconds(1));
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deniedPermissionsBringTheSheet() throws Exception {
        ImagePagerActivity screen = pager();
        // The test expects opening the pager to start PermissionsActivity first.
        Intent ask = App.started();
        assertEquals(PermissionsActivity.class.getName(), ask.getComponent().getClassName());
        shadowOf(screen).receiveResult(ask, Activity.RESULT_OK, null);
        // An OK result brings no sheet; only the denied result code below does.
        assertFalse(ShadowDialog.getLatestDialog() instanceof ShowSheetDiaglog);
        shadowOf(screen).receiveResult(ask, PermissionsActivity.PERMISSIONS_DENIED, null);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShowSheetDiaglog);
    }
}
