/*
 * Drives the e-Sign H5 identity screen through a scripted phone against a stub backend, reaching
 * into the WebView's installed clients through Robolectric shadows. Each test opens the activity
 * with a page URL and title, then plays the page's side by calling the chrome client's file
 * chooser or permission hook, or the web client's URL override, directly. The tests then check
 * toasts, the last loaded URL and whether the screen finishes.
 */
package com.dorbelia.tma.tjyf.newmine.esign;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import com.dorbelia.tma.tjyf.R;

import host.Backend;
import host.Phone;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The e-Sign H5 identity check: the page from the starter, the face video for its file chooser, the callback. */
@RunWith(RobolectricTestRunner.class)
public class ESignH5ActivityTest {
    /**
     * The URL is passed as the load_url extra and is expected back unchanged as the WebView's last
     * loaded URL.
     */
    private static final String PAGE = "https://www.esign.example/identity/h5.htm?flowId=9";
    private Backend backend;
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        backend = new Backend(new File("stubs/host/data"));
        phone = new Phone(backend, System.out, new File("."));
    }

    @After
    public void tearDown() {
        // System properties live for the whole JVM, so this one is cleared to keep a value from
        // one test out of the next.
        System.clearProperty("stub.face.result");
        backend.stop();
    }

    /**
     * The activity is started through the phone, not by Robolectric directly, and phone.current()
     * is taken as the screen it started.
     */
    private ESignH5Activity open() throws Exception {
        phone.start(new Intent(RuntimeEnvironment.getApplication(), ESignH5Activity.class)
                .putExtra("load_url", PAGE).putExtra("title", "实名认证"));
        return (ESignH5Activity) phone.current();
    }

    /** The page asks for a face video through its file chooser, as the H5 check does. */
    private Uri[] askFaceVideo(WebView web) {
        // One-element arrays let the callback lambda write results out, since it can only capture
        // effectively final locals.
        final Uri[][] got = {null};
        final boolean[] answered = {false};
        WebChromeClient.FileChooserParams params = new WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[]{"video/*"}; }
            public boolean isCaptureEnabled() { return true; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return null; }
        };
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, value -> { answered[0] = true; got[0] = value; }, params);
        // The chooser must answer before returning; otherwise a null result could not be told
        // apart from an unanswered request.
        assertTrue(answered[0]);
        return got[0];
    }

    @Test
    public void theCheckPageLoadsAndASuccessfulCallbackClosesIt() throws Exception {
        ESignH5Activity screen = open();
        WebView web = screen.findViewById(R.id.webview);
        assertEquals("实名认证", ((TextView) screen.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals(PAGE, shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());

        // With this step the chooser is expected to return a real file, while the cancelled test,
        // which omits it, gets null back.
        phone.step("face success");
        Uri[] video = askFaceVideo(web);
        assertNotNull(video);
        assertTrue(new File(video[0].getPath()).isFile());

        // A success status on the activity's callback scheme must show the success toast and
        // finish the screen.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, ESignH5Activity.SCHEMA_REAL + "?status=true");
        assertEquals("认证成功", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aCancelledFaceOrAFailedResultKeepsThePage() throws Exception {
        ESignH5Activity screen = open();
        WebView web = screen.findViewById(R.id.webview);
        // Without a face step the chooser still answers, but with null rather than an empty array.
        assertNull(askFaceVideo(web));

        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, ESignH5Activity.SCHEMA_REAL + "?status=false");
        assertFalse(screen.isFinishing());
        // After a failed status the page stays, and an ordinary https link is expected to load in
        // the same WebView.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://www.esign.example/identity/next.htm");
        assertEquals("https://www.esign.example/identity/next.htm", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void theCheckPagesCameraRequestIsGrantedTheCamera() throws Exception {
        ESignH5Activity screen = open();
        WebView web = screen.findViewById(R.id.webview);
        // The app holds the camera permission before the page asks, so the chrome client is free
        // to grant.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        final String[][] granted = {null};
        shadowOf(web).getWebChromeClient().onPermissionRequest(new PermissionRequest() {
            public Uri getOrigin() { return Uri.parse("https://www.esign.example/"); }
            public String[] getResources() { return new String[]{RESOURCE_VIDEO_CAPTURE, RESOURCE_AUDIO_CAPTURE}; }
            public void grant(String[] resources) { granted[0] = resources; }
            public void deny() { granted[0] = new String[0]; }
        });
        // Of the video and audio capture resources asked for, only video capture is expected to be
        // granted.
        assertArrayEquals(new String[]{PermissionRequest.RESOURCE_VIDEO_CAPTURE}, granted[0]);
    }
}
