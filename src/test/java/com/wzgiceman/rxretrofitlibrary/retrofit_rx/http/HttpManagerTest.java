/*
 * Runs HttpManager.doHttpDeal under Robolectric against the local StubServer that TestServer.start
 * brings up and points the app at, with user 1 given the token t-1. The shared listener copies
 * onNext's reply and method name into next and keeps any ApiException in error. run returns once
 * either is set, stepping the main looper for up to ten seconds. Tests read those fields or the
 * server's tables; one instead posts a login with OkHttp directly and checks what JsonParse reads
 * from the raw reply.
 */
package com.wzgiceman.rxretrofitlibrary.retrofit_rx.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseApi;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.exception.ApiException;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.utils.JsonParse;
import com.zenbetia.phfc.App;
import com.zenbetia.phfc.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.MediaType;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HttpManagerTest {
    /** A host activity for the calls, as the app's screens are. */
    public static class Host extends RxAppCompatActivity {
    }

    private StubServer server;
    private RxAppCompatActivity activity;
    /**
     * next[0] holds the reply text and next[1] the method name the Api was built with; both stay
     * null until onNext runs.
     */
    private final String[] next = new String[2];
    private ApiException error;

    private final HttpOnNextListener listener = new HttpOnNextListener() {
        @Override
        public void onNext(String resulte, String mothead) {
            next[0] = resulte;
            next[1] = mothead;
        }

        @Override
        public void onError(ApiException e) {
            error = e;
        }
    };

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        // user("t-1") sends this token; the test that sends another expects a 401.
        server.find("users", "userid", 1).put("token", "t-1");
        activity = Robolectric.buildActivity(Host.class).setup().get();
    }

    @After
    public void tearDown() {
        // Destroys any launched screens so their subscriptions end with the test, then stops the
        // server.
        App.closeAll();
        server.stop();
    }

    private void run(BaseApi api) throws Exception {
        new HttpManager(listener, activity).doHttpDeal(api);
        TestServer.waitFor(() -> next[0] != null || error != null);
    }

    private Map<String, Object> user(String token) {
        Map<String, Object> options = new HashMap<>();
        options.put("userid", 1);
        options.put("token", token);
        return options;
    }

    private File image() throws Exception {
        File file = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Four arbitrary bytes: only the length matters, and it is checked after fetching the
            // uploaded copy back.
            out.write(new byte[]{1, 2, 3, 4});
        }
        return file;
    }

    private static byte[] fetch(String url) throws Exception {
        try (java.io.InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    @Test
    public void uploadLandsOnServerAndGivesItsUrl() throws Exception {
        run(new UploadApi("getFileUrl", "https://api.housing.example/v1/Upload/file", image(), user("t-1")));
        assertEquals("getFileUrl", next[1]);
        String url = JSON.parseObject(next[0]).getString("fileurl");
        // The returned URL must point into the local server's files, and fetching it must give
        // back the same four bytes.
        assertTrue(url.startsWith(server.url() + "/files/"));
        assertEquals(4, fetch(url).length);
    }

    @Test
    public void userLogoUploadBecomesTheUsersPicture() throws Exception {
        run(new HttpPostLogo("userLogo", "https://api.housing.example/v1/Upload/userLogo", image(), user("t-1")));
        String url = JSON.parseObject(next[0]).getString("fileurl");
        // The logo upload also stores its URL as user 1's userpic in the server's table.
        assertEquals(url, server.find("users", "userid", 1).getString("userpic"));
    }

    @Test
    public void wrongTokenReachesOnErrorWith401() throws Exception {
        run(new UploadApi("getFileUrl", "https://api.housing.example/v1/Upload/file", image(), user("wrong")));
        assertEquals(401, error.getResultCode());
        assertEquals("token错误", error.getDisplayMessage());
        // onNext never ran, so the 401 arrives only through onError.
        assertEquals(null, next[0]);
    }

    @Test
    public void code404ReachesOnNextAsText() throws Exception {
        HttpPost post = new HttpPost("none", "https://api.housing.example/v1/Nothing/here", new HashMap<String, Object>());
        post.setShowProgress(false);
        run(post);
        // A 404 is passed to onNext as the text "404" with the method name, not to onError.
        assertEquals("404", next[0]);
        assertEquals("none", next[1]);
    }

    @Test
    public void jsonParseReadsTheCodeAndTokenOffALoginReply() throws Exception {
        // Sent with a plain OkHttpClient, so the reply is the server's raw JSON without passing
        // through HttpManager.
        String reply = new OkHttpClient().newCall(new Request.Builder().url(server.url() + "/v1/UserPublic/login")
                .post(RequestBody.create(MediaType.parse("application/json"), "{\"username\":\"wangwu\",\"password\":\"123456\"}"))
                .build()).execute().body().string();
        String token = server.find("users", "username", "wangwu").getString("token");
        assertEquals(200, JsonParse.getCode(reply));
        // The token the server stored for that user is what both getToken and newToken read.
        assertEquals(token, JsonParse.getToken(reply));
        assertEquals(token, JsonParse.newToken(reply));
    }
}
