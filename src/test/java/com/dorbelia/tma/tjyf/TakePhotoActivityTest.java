/*
 * Checks that a photo from the gallery or the camera is uploaded as a file part, that its returned
 * server path goes back unchanged, that confirm stays hidden after a failed upload, and that the
 * full-screen viewer shows its title and closes on back. Each test gets a fresh temporary folder
 * as the phone's file root, holding one small photo written in setUp; uploads are matched to it by
 * byte length. takePhoto builds the same request intent for both upload tests.
 */
package com.dorbelia.tma.tjyf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import host.Backend;
import host.Phone;

/**
 * A photo taken or picked on the device is uploaded, and its server path goes back to the screen
 * that asked for it; any photo can be viewed full screen.
 */
@RunWith(RobolectricTestRunner.class)
public class TakePhotoActivityTest {
    /**
     * Created before and deleted after each test; setUp also passes its root to Phone, and
     * pound.jpg is written inside it.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private Backend backend;
    private Phone phone;
    private File photo;

    @Before
    public void setUp() throws Exception {
        backend = new Backend(new File("stubs/host/data"));
        phone = new Phone(backend, System.out, tmp.getRoot());
        photo = tmp.newFile("pound.jpg");
        // Eight bytes, so photo.length() is 8; only that size is compared with the upload.
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, 4, (byte) 0xFF, (byte) 0xD9});
    }

    @After
    public void tearDown() {
        backend.stop();
        // Cleared after each test so a photo chosen by one test's "photo" step does not reach the
        // next.
        System.clearProperty("stub.photo");
    }

    private Intent takePhoto() {
        // as LoadConfirmActivity asks for the pound photo
        return new Intent(RuntimeEnvironment.getApplication(), TakePhotoActivity.class)
                .putExtra("photoPath", "").putExtra("requestCode", 1315);
    }

    @Test
    public void pickedPhotoIsUploadedAndItsServerPathReturned() throws Exception {
        // datas is the server path that must come back as photoPath after confirm.
        backend.reply("/api/obs/streamUpload.htm", "{\"state\":200,\"msg\":\"ok\",\"datas\":\"upload/2024/pound.jpg\"}");
        phone.start(takePhoto());
        Activity screen = phone.current();
        assertEquals("装货凭证", ((TextView) screen.findViewById(R.id.toolbar_title)).getText().toString());
        // Confirm starts hidden because nothing has been uploaded yet.
        assertEquals(View.GONE, screen.findViewById(R.id.btn_confirm).getVisibility());

        phone.step("photo pound.jpg");
        phone.step("tap btn_pick_photo");
        List<Backend.Request> uploads = backend.requests("/api/obs/streamUpload.htm");
        assertEquals(1, uploads.size());
        // files maps a part name to a byte count, so matching photo.length() means the whole file
        // was sent under picturePath.
        assertEquals(Long.valueOf(photo.length()), uploads.get(0).files.get("picturePath"));
        assertEquals("1", uploads.get(0).fields.get("businessType"));

        phone.step("tap btn_confirm");
        assertTrue(screen.isFinishing());
        assertEquals(200, shadowOf(screen).getResultCode());
        assertEquals("upload/2024/pound.jpg", shadowOf(screen).getResultIntent().getStringExtra("photoPath"));
    }

    @Test
    public void cameraPhotoIsUploadedAndAFailedUploadShowsTheServersMessage() throws Exception {
        // A state of 300 is treated as a failure, and its msg must reach the toast word for word.
        backend.reply("/api/obs/streamUpload.htm", "{\"state\":300,\"msg\":\"图片格式不支持\"}");
        phone.start(takePhoto());
        phone.step("photo pound.jpg");
        phone.step("tap btn_take_photo");
        assertEquals(Long.valueOf(photo.length()), backend.requests("/api/obs/streamUpload.htm").get(0).files.get("picturePath"));
        assertEquals("图片格式不支持", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // After the failed upload confirm is still hidden, so no path can be returned.
        assertEquals(View.GONE, phone.current().findViewById(R.id.btn_confirm).getVisibility());
    }

    @Test
    public void photoIsShownFullScreenWithItsTitle() throws Exception {
        // as UnloadInstructionActivity opens an unloading photo
        phone.start(new Intent(RuntimeEnvironment.getApplication(), PhotoShowActivity.class)
                .putExtra("imageUrl", backend.url() + "/image/unload/1.jpg").putExtra("title", "详情").putExtra("isLocal", false));
        // The viewer test sets no reply; only the toolbar title and back are checked.
        Activity screen = phone.current();
        assertEquals("详情", ((TextView) screen.findViewById(R.id.toolbar_title)).getText().toString());
        phone.step("back");
        assertTrue(screen.isFinishing());
    }
}
