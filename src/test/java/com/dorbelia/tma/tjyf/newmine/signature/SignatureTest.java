/*
 * Tests the handwritten signature pad. A stroke is drawn by dispatching touch events to the path
 * view, and btnSave uploads it as a file field. The setup scripts the customer-id reply with state
 * 0, which leaves the pad usable; state 2 instead makes the screen leave after its notice. Other
 * tests cover saving an empty pad, and a rejection whose obj count appears in the retry label.
 */
package com.dorbelia.tma.tjyf.newmine.signature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.dorbelia.tma.tjyf.MainPageActivity;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.newmine.certification.RealNameInfoActivity;

import host.Backend;
import host.Phone;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The handwritten signature: drawn on the pad and uploaded, from the real-name info page. */
@RunWith(RobolectricTestRunner.class)
public class SignatureTest {
    /**
     * Upload endpoint. Tests that expect a request script its reply themselves; the empty-pad test
     * checks that nothing reaches it.
     */
    private static final String UPLOAD = "/api/user/uploadHandwritingSignature.htm";
    private Backend backend;
    private Phone phone;

    @Before
    public void logIn() throws Exception {
        backend = new Backend(new File("stubs/host/data"));
        phone = new Phone(backend, System.out, new File("."));
        UserLoginUtil.saveLoginInfo(RuntimeEnvironment.getApplication(), new String(Files.readAllBytes(
                new File("stubs/host/data/api/user/login.htm.json").toPath()), StandardCharsets.UTF_8));
        // State 0 keeps the pad open; anAccountThatNeedsNoSignatureIsSentBack overrides it with
        // state 2.
        backend.reply("/api/user/getUserCustomerId.htm", "{\"state\":200,\"msg\":\"ok\",\"datas\":{\"state\":0}}");
    }

    @After
    public void stop() {
        backend.stop();
    }

    /**
     * One down-move-up gesture from (20,20) to (120,80) over 100 ms, which is enough for btnSave
     * to treat the pad as signed.
     */
    private void draw() throws Exception {
        View pad = phone.current().findViewById(R.id.mPathView);
        // Every event shares t as its down time, and event times rise from t to t+100, matching
        // MotionEvent.obtain's downTime then eventTime order.
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 120, 80, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 120, 80, 0));
    }

    @Test
    public void aDriverDrawsAndUploadsTheSignatureFromTheInfoPage() throws Exception {
        backend.reply(UPLOAD, "{\"state\":200,\"msg\":\"ok\"}");
        phone.start(new Intent(RuntimeEnvironment.getApplication(), MainPageActivity.class));
        phone.step("tap 确定"); // the notification pre-prompt over the main page, answered as a user does
        phone.step("tap 我的");
        phone.step("tap head");
        phone.step("tap personalSignState");
        assertEquals(SignatureActivity.class, phone.current().getClass());
        draw();
        phone.step("tap btnSave");
        // picturePath must be recorded as a file field with a value above zero.
        assertTrue(backend.requests(UPLOAD).get(0).files.get("picturePath") > 0);
        phone.step("tap 我知道了");
        assertEquals(RealNameInfoActivity.class, phone.current().getClass());
    }

    private void openPad() throws Exception {
        phone.start(new Intent(RuntimeEnvironment.getApplication(), SignatureActivity.class));
    }

    @Test
    public void anEmptyPadIsNotUploaded() throws Exception {
        openPad();
        phone.step("tap btnSave");
        assertEquals("您没有签名", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requests(UPLOAD).isEmpty());
    }

    @Test
    public void aRejectedSignatureClearsThePadForAnotherTry() throws Exception {
        // State 201 rejects the signature; obj 2 is the remaining tries, shown in the retry button
        // label 重新书写(剩余2次).
        backend.reply(UPLOAD, "{\"state\":201,\"msg\":\"不清晰\",\"obj\":2}");
        openPad();
        draw();
        phone.step("tap btnSave");
        phone.step("tap 重新书写(剩余2次)");
        assertEquals(SignatureActivity.class, phone.current().getClass());
        // Real time passes before btnSave is tapped again, shortly after the first save.
        Thread.sleep(1100);
        phone.step("tap btnSave");
        // The empty-pad toast after retrying shows the earlier stroke was cleared.
        assertEquals("您没有签名", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anAccountThatNeedsNoSignatureIsSentBack() throws Exception {
        backend.reply("/api/user/getUserCustomerId.htm", "{\"state\":200,\"msg\":\"ok\",\"datas\":{\"state\":2}}");
        openPad();
        phone.step("tap 我知道了");
        // The screen may have finished with no activity left, so current() can be null.
        assertTrue(phone.current() == null || !(phone.current() instanceof SignatureActivity));
    }
}
