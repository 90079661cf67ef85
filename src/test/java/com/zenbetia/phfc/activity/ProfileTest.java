/*
 * Tests editing a user's profile, uploading an avatar, and posting real-name and qualification
 * verification, each reached by logging in with LoginRegisterTest.logIn, opening the my-centre tab
 * and then a grid item with MineFragmentTest.item. The photo steps grant camera and storage
 * permissions and answer the camera intent by copying a file to the path the app reads. Results go
 * back to the screen through shadowOf(...).receiveResult. Assertions read the server's users rows,
 * where uploaded pictures are stored under the server's /files/ URL.
 */
package com.zenbetia.phfc.activity;

import static com.zenbetia.phfc.activity.LoginRegisterTest.click;
import static com.zenbetia.phfc.activity.LoginRegisterTest.logIn;
import static com.zenbetia.phfc.activity.LoginRegisterTest.mine;
import static com.zenbetia.phfc.activity.LoginRegisterTest.type;
import static com.zenbetia.phfc.activity.LoginRegisterTest.waitToast;
import static com.zenbetia.phfc.fragment.MineFragmentTest.item;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.yanzhenjie.durban.DurbanActivity;
import com.zenbetia.phfc.App;
import com.zenbetia.phfc.R;
import com.zenbetia.phfc.TestServer;
import com.zenbetia.phfc.utils.GreenDaoHelper;
import com.zenbetia.phfc.utils.PhotoUtils;
import com.zenbetia.phfc.utils.SDPathUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;

import stubserver.StubServer;

/** J23 edit profile and avatar, J24 real-name and J25 qualification verification, from my centre. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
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

    private static void grant() {
        // Grants both permissions up front so that choosing the camera goes straight to it;
        // without them the screen first opens PermissionsActivity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Taps the picture, picks 拍照 and answers the camera with a photo where the app reads it. */
    private static void takePhoto(Activity screen, int picture) throws Exception {
        click(screen, picture);
        // Picks the camera option by its text in the dialog the tap opened.
        App.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拍照");
        Intent camera = App.started();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // No camera app runs here, so the file must be at PhotoUtils.getCameraImagePath before
        // RESULT_OK is delivered with no data.
        copyPhoto(new File(PhotoUtils.getCameraImagePath()));
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
    }

    private static void copyPhoto(File to) throws Exception {
        // The source path is relative to the working directory; REPLACE_EXISTING lets later photos
        // reuse the same target path.
        Files.copy(Paths.get("stubs/server/files/avatar.png"), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    private JSONObject user(String username) {
        return server.find("users", "username", username);
    }

    @Test
    public void editedNameShowsInMyCentre() throws Exception {
        // Built through a controller, so the test can pause and resume the home screen later to
        // make it reload.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, logIn("wangwu")).setup();
        View mine = mine(home.get(), "王五");
        ModifyBaseInfoActivity modify = App.launch(item(mine, R.id.gv_mine, 0));
        // The form opens filled in with the user's stored address.
        assertEquals("人民路88号", ((TextView) modify.findViewById(R.id.edt_modify_address)).getText().toString());
        type(modify, R.id.edt_modify_qq, "3000000000");
        click(modify, R.id.btn_commit);
        // The first QQ value is rejected by the form's check with a toast, and the form stays
        // open; the second one is accepted.
        assertEquals("QQ号码错误，请重新输入！", ShadowToast.getTextOfLatestToast());
        type(modify, R.id.edt_modify_qq, "30000000");
        type(modify, R.id.edt_modify_name, "王小五");
        click(modify, R.id.btn_commit);
        waitToast("修改成功");
        assertTrue(modify.isFinishing());
        // The server stores the QQ number as a number.
        assertEquals(30000000, user("wangwu").getIntValue("qq"));
        // Pausing and resuming the home screen makes my centre load the profile again and show the
        // new name.
        home.pause().resume();
        TestServer.waitFor(() -> App.texts(mine).contains("王小五"));
    }

    @Test
    public void avatarIsCroppedUploadedAndShownInMyCentre() throws Exception {
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, logIn("lisi")).setup();
        ModifyBaseInfoActivity modify = App.launch(item(mine(home.get(), "李四"), R.id.gv_mine, 0));
        click(modify, R.id.iv_head);
        App.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拍照");
        Intent ask = App.started();
        // Without the permissions, the camera option starts PermissionsActivity first.
        assertEquals(PermissionsActivity.class.getName(), ask.getComponent().getClassName());
        // Answering PERMISSIONS_DENIED gives the denial toast and starts no camera.
        shadowOf(modify).receiveResult(ask, PermissionsActivity.PERMISSIONS_DENIED, null);
        assertEquals("Camera permission denied!", ShadowToast.getTextOfLatestToast());

        grant();
        takePhoto(modify, R.id.iv_head);
        Intent crop = App.started();
        // After the photo the app starts DurbanActivity to crop it.
        assertEquals(DurbanActivity.class.getName(), crop.getComponent().getClassName());
        // the crop as Durban returns it (in Robolectric DCIM lies outside external storage, so beside the photo)
        File cropped = new File(SDPathUtils.getCachePath(), "crop.png");
        copyPhoto(cropped);
        // The result carries the cropped file's path, as a one-element list, under the key the app
        // reads.
        shadowOf(modify).receiveResult(crop, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                "AlbumCrop.KEY_OUTPUT_IMAGE_LIST", new ArrayList<>(Collections.singletonList(cropped.getPath()))));
        waitToast("上传头像成功！");
        String url = user("lisi").getString("userpic");
        assertTrue(url.startsWith(server.url() + "/files/"));
        home.pause().resume();
        // After resuming, the locally stored user row must hold the uploaded picture's URL.
        TestServer.waitFor(() -> url.equals(GreenDaoHelper.getDaoSession().getUserInfoBeanDao().loadAll().get(0).getUserpic()));
    }

    @Test
    public void realNameVerificationIsPostedAndPending() throws Exception {
        // The home intent is kept so the home screen can be launched again later in the test.
        Intent homeIntent = logIn("zhaoliu");
        CertificationActivity cert = App.launch(item(mine(App.launch(homeIntent), "赵六"), R.id.gv_mine, 2));
        grant();
        type(cert, R.id.edt_name, "赵六");
        type(cert, R.id.edt_idcard, "110101198001010011");
        takePhoto(cert, R.id.iv_idcard);
        click(cert, R.id.btn_commit);
        // The first ID number is rejected by the form's check with a toast; the second one is
        // accepted.
        assertEquals("身份证号码错误，请重新输入！", ShadowToast.getTextOfLatestToast());
        type(cert, R.id.edt_idcard, "110101198001010010");
        click(cert, R.id.btn_commit);
        waitToast("提交成功，请等待审核");
        assertTrue(cert.isFinishing());
        // Submitting sets verify1 to "0" on the server.
        assertEquals("0", user("zhaoliu").getString("verify1"));
        assertTrue(user("zhaoliu").getString("idcard_pic").startsWith(server.url() + "/files/"));
        // Tapping the same grid item again shows the pending-review toast.
        item(mine(App.launch(homeIntent), "赵六"), R.id.gv_mine, 2);
        assertEquals("审核中...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void qualificationIsPostedWithTheChosenYear() throws Exception {
        QualificationActivity qual = App.launch(item(mine(App.launch(logIn("zhaoliu")), "赵六"), R.id.gv_mine, 1));
        grant();
        type(qual, R.id.edt_qualificationNum, "ZG20240101");
        // Confirming the year picker without changing it keeps the current year, which is computed
        // below for the expected value.
        click(qual, R.id.tv_issue_year);
        App.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        String year = Calendar.getInstance().get(Calendar.YEAR) + "年";
        takePhoto(qual, R.id.iv_idcard);
        click(qual, R.id.btn_commit);
        waitToast("提交成功，请等待审核");
        assertTrue(qual.isFinishing());
        JSONObject broker = user("zhaoliu");
        // Joins three fields in one check: verify2 is "0", the year has its suffix, and the number
        // is the one typed.
        assertEquals("0" + year + "ZG20240101", broker.getString("verify2") + broker.getString("yycard_year") + broker.getString("yycard_num"));
        assertTrue(broker.getString("yycard_pic").startsWith(server.url() + "/files/"));
    }
}
