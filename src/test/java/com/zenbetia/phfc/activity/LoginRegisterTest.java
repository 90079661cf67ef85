/*
 * Drives the login and registration screens under Robolectric against a server started fresh for
 * each test. It also holds static helpers for typing, tapping, waiting for a toast, logging in,
 * opening the my-centre tab and scrolling a list, which other test classes import. Each test
 * launches screens through App and acts on their views by id. It then waits with
 * TestServer.waitFor until a view or toast shows the server's reply, before asserting on views, on
 * what SPUtils stored, or on rows the server kept. tearDown closes the launched screens through
 * App before it stops the server.
 */
package com.zenbetia.phfc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.wzgiceman.rxretrofitlibrary.retrofit_rx.utils.SPUtils;
import com.zenbetia.phfc.App;
import com.zenbetia.phfc.R;
import com.zenbetia.phfc.TestServer;
import com.zenbetia.phfc.fragment.MineFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.StubServer;

/** J20 register and J21 log in, through the login screen, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LoginRegisterTest {
    private StubServer server;
    /**
     * Application context, used to read back the token that SPUtils stores.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Each test gets a new server, stopped in tearDown; tests read and change its data through
        // find and table.
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        App.closeAll();
        server.stop();
    }

    /**
     * Sets the text straight on the view, with no key events; it fails with ClassCastException if
     * the id is not a TextView.
     */
    public static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    public static void click(Activity a, int id) {
        App.click(a.findViewById(id));
    }

    public static void waitToast(String text) throws InterruptedException {
        // Only the latest toast is compared, so this returns at once if the latest toast already
        // has exactly this text.
        TestServer.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Logs in through the login screen; returns the intent of the home screen AppUtils.login restarts. */
    public static Intent logIn(String username) throws InterruptedException {
        // A fresh login screen each call, so any test can log in from any state.
        LoginActivity login = App.launch(LoginActivity.class);
        type(login, R.id.edt_username, username);
        type(login, R.id.edt_password, "123456");
        // Empties Robolectric's queue of started activities, so what App.started returns next
        // comes from this login and not from an earlier launch.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        click(login, R.id.btn_login);
        // A successful login finishes the screen, so its finishing marks that the reply has
        // arrived.
        TestServer.waitFor(login::isFinishing);
        return App.started();
    }

    /** The my-centre tab (我的) of a home screen, chosen as its tab does and waited for until it shows the text. */
    public static View mine(MainActivity main, String text) throws InterruptedException {
        ((ViewPager) main.findViewById(R.id.main_viewPager)).setCurrentItem(1);
        View view = null;
        // Every fragment is checked and the last MineFragment's view is kept; if there is none,
        // view stays null.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            view = f instanceof MineFragment ? f.getView() : view;
        }
        // Copied into an effectively final local, since the lambda cannot capture view, which the
        // loop reassigns.
        View mine = view;
        TestServer.waitFor(() -> App.texts(mine).contains(text));
        return mine;
    }

    /** Scrolls a list to a row (-1: the last) and lets it lay out, as a user's swipe does. */
    public static void scrollTo(View root, int listId, int position) {
        RecyclerView list = root.findViewById(listId);
        // A negative position means the last row: with 12 adapter items, -1 scrolls to index 11.
        list.scrollToPosition(position < 0 ? list.getAdapter().getItemCount() - 1 : position);
        // Lets 100 ms pass so the list lays out the rows it scrolled to before the caller reads
        // them.
        App.pass(Duration.ofMillis(100));
    }

    /** Fills the form and asks for the SMS code; returns the code the server kept. */
    private String fillAndSendCode(Activity reg, String username, String phone) throws Exception {
        type(reg, R.id.edt_username, username);
        type(reg, R.id.edt_password, "123456");
        // Both password fields get the same value, so the form's match check passes.
        type(reg, R.id.edt_password2, "123456");
        type(reg, R.id.edt_phone, phone);
        click(reg, R.id.tv_code);
        TextView code = reg.findViewById(R.id.tv_code);
        // The code label is disabled while its countdown runs, so its turning disabled shows the
        // request for a code went out.
        TestServer.waitFor(() -> !code.isEnabled());
        // The code is read back from the server's smscodes row for this phone, so the test can
        // type the right one.
        return server.find("smscodes", "phone", phone).getString("code");
    }

    @Test
    public void registerThenLogInWithTheNewAccount() throws Exception {
        LoginActivity login = App.launch(LoginActivity.class);
        click(login, R.id.tv_register);
        RegisterActivity choose = App.next();
        // Chooses the iv_uesr option before going on; this leads to RegisterUserActivity.
        click(choose, R.id.iv_uesr);
        click(choose, R.id.btn_next);
        RegisterUserActivity reg = App.next();
        String code = fillAndSendCode(reg, "xiaoming", "13700000009");
        TextView tvCode = reg.findViewById(R.id.tv_code);
        // Right after sending, the label shows the countdown that starts at 60 seconds.
        assertEquals("60秒后重新获取", tvCode.getText().toString());
        type(reg, R.id.edt_validateCode, code);
        click(reg, R.id.btn_register);
        waitToast("注册成功");
        assertEquals(MainActivity.class.getName(), App.started().getComponent().getClassName());
        // Passing 60 seconds of clock ends the countdown, and the label returns to its text for
        // getting a code again.
        App.pass(Duration.ofSeconds(60));
        assertEquals("重新获取验证码", tvCode.getText().toString());

        // Goes offline first, so the login that follows starts logged out.
        SPUtils.setOnline(false);
        MainActivity main = App.launch(logIn("xiaoming"));
        // The token kept locally must equal the one the server holds for the new account.
        assertEquals(server.find("users", "username", "xiaoming").getString("token"), SPUtils.get(context, "token", ""));
        assertTrue(App.texts(mine(main, "xiaoming")).contains("个人中心-个人"));
    }

    @Test
    public void brokerRegisterClearsATakenNameAndAWrongCode() throws Exception {
        RegisterAgentActivity reg = App.launch(RegisterAgentActivity.class);
        type(reg, R.id.edt_company, "好家地产");
        type(reg, R.id.edt_name, "老王");
        String code = fillAndSendCode(reg, "zhangsan", "13700000008");
        // Picks a code that is surely wrong: "2222" when the real code is "1111", otherwise
        // "1111".
        type(reg, R.id.edt_validateCode, "1111".equals(code) ? "2222" : "1111");
        click(reg, R.id.btn_register);
        // The taken username is reported first and only that field is cleared; the wrong code
        // stays for the next attempt.
        waitToast("用户名已存在");
        assertEquals("", ((TextView) reg.findViewById(R.id.edt_username)).getText().toString());
        type(reg, R.id.edt_username, "laowang");
        click(reg, R.id.btn_register);
        // With a free name, the wrong code is reported next and only the code field is emptied.
        waitToast("验证码错误");
        assertEquals("", ((TextView) reg.findViewById(R.id.edt_validateCode)).getText().toString());
        type(reg, R.id.edt_validateCode, code);
        click(reg, R.id.btn_register);
        waitToast("注册");
        // The test expects the token of an account made on the broker form to begin with "B".
        assertTrue(SPUtils.get(context, "token", "").toString().startsWith("B"));
    }

    @Test
    public void loginClearsBothFieldsForAnUnknownUserAndThePasswordForAWrongOne() throws Exception {
        LoginActivity login = App.launch(LoginActivity.class);
        type(login, R.id.edt_username, "nobody");
        type(login, R.id.edt_password, "123456");
        click(login, R.id.btn_login);
        waitToast("该用户不存在");
        // Joining both fields checks in one assertion that both were emptied for an unknown user.
        assertEquals("", login.edtUser.getText().toString() + login.edtPwd.getText());
        type(login, R.id.edt_username, "zhangsan");
        type(login, R.id.edt_password, "654321");
        click(login, R.id.btn_login);
        waitToast("密码错误");
        // For a wrong password only the password is cleared, so the joined text is the username
        // alone.
        assertEquals("zhangsan", login.edtUser.getText().toString() + login.edtPwd.getText());
        assertFalse(SPUtils.isOnline());
    }

    @Test
    public void loginShowsANetworkError() throws Exception {
        // With the server stopped before the request, the call fails; the screen shows its network
        // error and stays open.
        server.stop();
        LoginActivity login = App.launch(LoginActivity.class);
        type(login, R.id.edt_username, "zhangsan");
        type(login, R.id.edt_password, "123456");
        click(login, R.id.btn_login);
        waitToast("网络错误");
        assertFalse(login.isFinishing());
    }

    @Test
    public void anEndedTokenSendsBackToLogin() throws Exception {
        Intent home = logIn("zhangsan");
        // Deleting the token on the server makes the token kept locally invalid for the next
        // request.
        server.find("users", "username", "zhangsan").remove("token");
        App.launch(home);
        waitToast("token错误");
        // The token error sends the user back to LoginActivity and clears the local login state.
        assertEquals(LoginActivity.class.getName(), App.started().getComponent().getClassName());
        assertFalse(SPUtils.isOnline());
        // With "x" as the default, an absent key would fail this check, so the token must be
        // stored as an empty string.
        assertEquals("", SPUtils.get(context, "token", "x"));
    }
}
