/*
 * Exercises OkHttpUtils form posts against a Backend whose replies are scripted per path and whose
 * received requests are recorded. Each test scripts its replies, sends through postForm or
 * postFormContext, then pumps the Robolectric main looper until the request has arrived and the
 * callback has run, because OkHttp answers on its own threads while callbacks arrive on the main
 * looper. The tests cover success delivery on the main thread with added fields and file sizes,
 * the holding back of errors while Model.isLoginError is set, and the state-299 confirm-and-resend
 * dialog.
 */
package com.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.common.constant.FormFile;
import com.dorbelia.tma.tjyf.entity.Model;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

import host.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** OkHttpUtils against the backend stand-in, reached through the tjyf.backend setting. */
@RunWith(RobolectricTestRunner.class)
public class OkHttpUtilsTest {

    /**
     * This host is never contacted: requests reach the Backend through the system property, and
     * the tests match them by path alone.
     */
    private static final String HOST = "https://www.freight-app.example";

    private Backend backend;
    private final List<String> calls = new ArrayList<>();
    /**
     * Set by onSuccess so a test can check which thread delivered the result.
     */
    private Thread successThread;

    /**
     * Records each callback as a string such as "success 1 {...}" or "error 5 407", so tests
     * compare order and content with plain equality; onError records the code, not msg.
     */
    private final OkHttpUtils.HttpCallBack callBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestcode, String data) {
            successThread = Thread.currentThread();
            calls.add("success " + requestcode + " " + data);
        }

        @Override
        public void onError(int requestcode, String msg, int errorCode) {
            calls.add("error " + requestcode + " " + errorCode);
        }
    };

    @Before
    public void startBackend() throws Exception {
        backend = new Backend(null);
        // Must be set before any OkHttpUtils call so that requests reach this backend.
        System.setProperty("tjyf.backend", backend.url());
        // Reset because the flag is static and an earlier test may have left it set, which would
        // hold errors back.
        Model.isLoginError = false;
    }

    @After
    public void stopBackend() {
        // Cleared so the property does not carry into later tests in the same JVM.
        System.clearProperty("tjyf.backend");
        backend.stop();
    }

    /** Runs the main looper until the condition holds (OkHttp answers on its own threads). */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 1000 rounds of 10 ms, about 10 seconds; each round idles the main looper so posted
        // callbacks run.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Posts a form to path and waits until the backend got it and its callback (if any) ran. */
    private void post(String path, int requestCode) throws InterruptedException {
        // The backend keeps every request, so the count before sending lets the wait below see the
        // new one.
        int sent = backend.requests(path).size();
        int before = calls.size();
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", "13800000001");
        new OkHttpUtils().postForm("" + requestCode, HOST + path, map, new ArrayList<FormFile>(), requestCode, callBack);
        await(() -> backend.requests(path).size() > sent);
        // A callback may never come, for example while Model.isLoginError holds errors back, so
        // this second wait stops after 50 rounds and asserts nothing.
        for (int i = 0; i < 50 && calls.size() == before; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void stateTwoHundredReachesOnSuccessOnTheMainThread() throws Exception {
        // A state 200 reply counts as success, and its raw text reaches onSuccess unchanged.
        String reply = "{\"state\":200,\"msg\":\"ok\",\"datas\":{\"total\":0,\"rows\":[]}}";
        backend.reply("/api/user/message.htm", reply);
        File photo = File.createTempFile("photo", ".png");
        // 321 zero bytes, so the recorded upload size can be compared exactly.
        Files.write(photo.toPath(), new byte[321]);
        FormFile file = new FormFile();
        file.setKeyName("photo");
        file.setFile(photo);
        ArrayList<FormFile> files = new ArrayList<>();
        files.add(file);
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", "13800000001");

        new OkHttpUtils().postForm("1", HOST + "/api/user/message.htm", map, files, 1, callBack);
        await(() -> !calls.isEmpty());

        assertEquals("success 1 " + reply, calls.get(0));
        // The callback must have run on the main looper's thread, not on an OkHttp thread.
        assertSame(Looper.getMainLooper().getThread(), successThread);
        Backend.Request sent = backend.requests("/api/user/message.htm").get(0);
        assertEquals("13800000001", sent.fields.get("phone"));
        // OkHttpUtils adds yywl_source=android alongside the caller's fields.
        assertEquals("android", sent.fields.get("yywl_source"));
        // The backend records each uploaded file under its field name with its byte length.
        assertEquals(Long.valueOf(321), sent.files.get("photo"));
    }

    @Test
    public void proxyAuthFailureIsReportedOnceUntilALoginReplyClearsIt() throws Exception {
        // The message path answers HTTP 407 with an empty body; the login path answers state 200.
        backend.reply("/api/user/message.htm", 407, "");
        backend.reply("/api/user/getLoginUser.htm", "{\"state\":200,\"msg\":\"\"}");

        post("/api/user/message.htm", 5);
        // The HTTP status is passed on as the error code, and the failure sets the static
        // Model.isLoginError.
        assertEquals("error 5 407", calls.get(0));
        assertTrue(Model.isLoginError);

        // The same 407 again, this time while the flag is still set.
        post("/api/user/message.htm", 6);
        assertEquals(1, calls.size()); // held back while the flag is set

        // A successful getLoginUser reply is delivered normally, and afterwards the flag is
        // cleared.
        post("/api/user/getLoginUser.htm", 1202);
        assertEquals("success 1202 {\"state\":200,\"msg\":\"\"}", calls.get(1));
        assertTrue(!Model.isLoginError);

        post("/api/user/message.htm", 7);
        // With the flag cleared, the next 407 is reported again, so the holding back lasts only
        // until a login reply.
        assertEquals("error 7 407", calls.get(2));
    }

    @Test
    public void stateTwoNinetyNineAsksAndResendsWithPromptNotIntercept() throws Exception {
        // A set-up Activity fills both trailing arguments of postFormContext; the dialog checked
        // below comes from this call.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // State 299 carries a message that the user confirms before the request is sent again.
        backend.reply("/api/dispatch/loadConfirm.htm", "{\"state\":299,\"msg\":\"磅单重量与装货重量不符\"}");
        HashMap<String, Object> map = new HashMap<>();
        map.put("dispatch_id", "42");

        new OkHttpUtils().postFormContext("9", HOST + "/api/dispatch/loadConfirm.htm", map, new ArrayList<FormFile>(), 9,
                callBack, activity, activity);
        // Waits for both the error callback and the dialog, since a 299 produces both.
        await(() -> !calls.isEmpty() && ShadowDialog.getLatestDialog() != null);

        // The 299 is reported through onError with 299 as the error code.
        assertEquals("error 9 299", calls.get(0));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(findText(dialog.getWindow().getDecorView(), "磅单重量与装货重量不符"));
        assertEquals(1, backend.requests().size());
        // The first send carries no yywl_prompt_not_intercept field.
        assertEquals(null, backend.requests().get(0).fields.get("yywl_prompt_not_intercept"));

        String ok = "{\"state\":200,\"msg\":\"装货确认成功\"}";
        // Scripted again before the click so that the resend gets a state 200 reply.
        backend.reply("/api/dispatch/loadConfirm.htm", ok);
        findText(dialog.getWindow().getDecorView(), "确定").performClick();
        await(() -> calls.size() > 1);

        assertEquals("success 9 " + ok, calls.get(1));
        Backend.Request resent = backend.requests().get(1);
        // The resend adds yywl_prompt_not_intercept=1 and keeps the original fields, such as
        // dispatch_id.
        assertEquals("1", resent.fields.get("yywl_prompt_not_intercept"));
        assertEquals("42", resent.fields.get("dispatch_id"));
    }

    /**
     * Depth-first search for the first TextView whose text equals text exactly, returning null
     * when none matches; buttons are TextViews, so they can be clicked.
     */
    private static View findText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
