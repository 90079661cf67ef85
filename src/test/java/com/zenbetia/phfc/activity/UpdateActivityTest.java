/*
 * Exercises the update flow against the stub server's version row. The home screen's or the
 * settings' check raises an update dialog, and the update screen downloads over what the app takes
 * as a mobile network. The file's md5 then decides between starting the install and showing a
 * failure message. Tests edit that row in place before the app asks for it, so the values set here
 * choose the dialog, the outcome and whether any intent is started. The helpers poll with
 * TestServer.waitFor, since the replies and the download land while the test waits.
 */
package com.zenbetia.phfc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.zenbetia.phfc.App;
import com.zenbetia.phfc.R;
import com.zenbetia.phfc.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** J2: the version check on the home screen and in the settings, the download, its md5 check and the install. */
@RunWith(RobolectricTestRunner.class)
public class UpdateActivityTest {
    private StubServer server;
    /**
     * Row 0 of the server's version table, read by the app's requests and edited by the tests.
     */
    private JSONObject version;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        version = server.table("version").getJSONObject(0);
        Application app = RuntimeEnvironment.getApplication();
        // Both storage permissions are granted ahead of time, the ones a download to public
        // storage asks for.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // on a device the public Download directory lies inside external storage; the host puts it elsewhere
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(null).toPath());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The shown dialog that holds the text (the lists' progress dialogs come and go beside it). */
    private static View dialog(String text) throws InterruptedException {
        // A one-slot array, since the lambda can only capture effectively final locals. When
        // several showing dialogs hold the text, the last one in the list wins.
        View[] found = new View[1];
        TestServer.waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && App.texts(d.getWindow().getDecorView()).contains(text)) {
                    found[0] = d.getWindow().getDecorView();
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Taps the update button on a mobile network (the host's), answers the dialog, waits for the download's end. */
    private static String download(UpdateActivity update) throws InterruptedException {
        update.findViewById(R.id.btn_update).performClick();
        // The host's network counts as mobile, so the download first asks this question, and
        // answering 是 lets it go on.
        App.click(dialog("当前并不是wifi环境下，是否继续下载?"), "是");
        TextView msg = update.findViewById(R.id.tv_msg);
        // matches needs the whole text to fit: either the exact success line or anything starting
        // with 失败, such as 失败:文件校验不一致.
        TestServer.waitFor(() -> msg.getText().toString().matches("提示：下载完成|失败.*"));
        return msg.getText().toString();
    }

    @Test
    public void forcedUpdateIsDownloadedCheckedAndInstalled() throws Exception {
        App.launch(MainActivity.class);
        App.click(dialog("发现有新的版本，是否更新"), "确定");
        Intent intent = App.started();
        // In the forced case the dialog's 确定 starts the update screen with fromMain set, and the
        // test launches that intent itself.
        assertTrue(intent.getBooleanExtra("fromMain", false));
        UpdateActivity update = App.launch(intent);
        assertTrue(App.texts(update).contains("已有新版本： 示例应用1.1"));

        assertEquals("提示：下载完成", download(update));
        Intent install = App.started();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("com.zenbetia.phfc.fileprovider", install.getData().getAuthority());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void anOptionalUpdateWithAMismatchedMd5IsNotInstalled() throws Exception {
        // A digest the served file does not match. Setting necessary to 0 makes the update
        // optional, so the dialog is answered with 是 instead of 确定.
        version.put("md5value", "0123456789abcdef0123456789abcdef");
        version.put("necessary", 0);
        App.launch(MainActivity.class);
        App.click(dialog("发现有新的版本，是否更新"), "是");
        UpdateActivity update = App.next();
        assertEquals("失败:文件校验不一致", download(update));
        assertNull(App.started());
    }

    @Test
    public void withoutAnMd5AnEarlierDownloadIsFetchedAgain() throws Exception {
        version.remove("md5value");
        version.put("necessary", 0);
        App.launch(MainActivity.class);
        App.click(dialog("发现有新的版本，是否更新"), "是");
        UpdateActivity update = App.next();
        assertEquals("失败:文件校验不一致", download(update));
        update.findViewById(R.id.btn_update).performClick();
        // After the failed check, a second tap asks the network question again, so a new download
        // starts rather than the earlier file being taken.
        dialog("当前并不是wifi环境下，是否继续下载?");
    }

    @Test
    public void settingsOfferOnlyANewerNameWithAHigherCode() throws Exception {
        SettingUpActivity settings = App.launch(SettingUpActivity.class);
        // Each pair is a name then a code. Neither pair is offered as an update, so each check
        // must end in the up-to-date toast.
        String[][] cases = {{"1.0", "2"}, {"1.1", "1"}};
        for (String[] c : cases) {
            version.put("version", c[0]);
            version.put("versionCode", c[1]);
            App.click(settings.getWindow().getDecorView(), "检查更新");
            TestServer.waitFor(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
            // Resetting drops the last toast, so the next wait cannot pass on the previous check's
            // text.
            ShadowToast.reset();
        }
        assertNull(App.started());
        version.put("version", "1.1");
        version.put("versionCode", "2");
        App.click(settings.getWindow().getDecorView(), "检查更新");
        TestServer.waitFor(() -> "有新版本".equals(ShadowToast.getTextOfLatestToast()));
        // Name 1.1 with code 2 is offered, and the toast, the label beside the entry and the
        // update screen all follow.
        assertTrue(App.texts(settings).contains("有新版本：V1.1"));
        UpdateActivity update = App.next();
        assertTrue(App.texts(update).contains("已有新版本： 示例应用1.1"));
    }
}
