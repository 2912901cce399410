/*
 * Follows the document-photo screen through upload, server recognition and return.
 * photographIdFront opens the screen for the ID card front, supplies the photo and clears the two
 * prompts a first use raises, so a test continues with the recognition request already sent. setUp
 * writes the photo and sets the upload reply once; each test adds the recognition reply it needs.
 * Confirming before any photo is refused with no request at all.
 */
package com.dorbelia.tma.tjyf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dorbelia.tma.tjyf.entity.RecognitionData;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import host.Backend;
import host.Phone;

/**
 * A document is photographed, uploaded and read by the server; the recognised fields go back to
 * the screen that asked.
 */
@RunWith(RobolectricTestRunner.class)
public class TakePhotoOcrActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private Backend backend;
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        backend = new Backend(new File("stubs/host/data"));
        phone = new Phone(backend, System.out, tmp.getRoot());
        // Seven bytes, written under the name the "photo idcard.jpg" step asks for.
        Files.write(tmp.newFile("idcard.jpg").toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 7, 7, 7, (byte) 0xFF, (byte) 0xD9});
        // This path reappears twice below: as the suffix of the recognition request's imgFile and
        // as the photoPath returned on confirm.
        backend.reply("/api/obs/streamUpload.htm", "{\"state\":200,\"msg\":\"ok\",\"datas\":\"upload/idcard.jpg\"}");
    }

    @After
    public void tearDown() {
        backend.stop();
        System.clearProperty("stub.photo");
    }

    private Activity photographIdFront() throws Exception {
        // as DriverAddActivity asks for the ID card's front
        phone.start(new Intent(RuntimeEnvironment.getApplication(), TakePhotoOcrActivity.class)
                .putExtra("photoPath", "").putExtra("requestCode", 1301));
        Activity screen = phone.current();
        phone.step("photo idcard.jpg");
        phone.step("tap btn_take_photo");
        // first time without a certification: the "take the certificate" overlay, then the camera permission dialog
        phone.step("tap need_certificate");
        phone.step("tap 确定");
        return screen;
    }

    @Test
    public void idCardFrontIsRecognisedAndReturned() throws Exception {
        // real_name and card come back as RecognitionData's register_name and register_number,
        // checked at the end of this test.
        backend.reply("/api/entication/getCardFront.htm", "{\"state\":200,\"msg\":\"\",\"datas\":{\"real_name\":\"张三\",\"card\":\"110101199001011234\"},\"map\":{\"document_recognition\":0}}");
        Activity screen = photographIdFront();
        // The photo goes up as exactly one file part.
        assertEquals(1, backend.requests("/api/obs/streamUpload.htm").get(0).files.size());
        Backend.Request ocr = backend.requests("/api/entication/getCardFront.htm").get(0);
        assertEquals("front", ocr.fields.get("side"));
        // endsWith, not equals: imgFile may carry text before the uploaded path.
        assertTrue(ocr.fields.get("imgFile").endsWith("upload/idcard.jpg"));

        phone.step("tap btn_confirm");
        assertTrue(screen.isFinishing());
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals(200, shadowOf(screen).getResultCode());
        assertEquals("upload/idcard.jpg", result.getStringExtra("photoPath"));
        // The recognised fields come back together as one Serializable extra, not as separate
        // strings.
        RecognitionData data = (RecognitionData) result.getSerializableExtra("recognitionData");
        assertEquals("张三", data.getRegister_name());
        assertEquals("110101199001011234", data.getRegister_number());
    }

    @Test
    public void confirmWithoutAPhotoIsRefused() throws Exception {
        phone.start(new Intent(RuntimeEnvironment.getApplication(), TakePhotoOcrActivity.class)
                .putExtra("photoPath", "").putExtra("requestCode", 1301));
        phone.step("tap btn_confirm");
        assertEquals("请先上传照片", ShadowToast.getTextOfLatestToast());
        // requests() with no path counts every endpoint, so not even the upload was attempted.
        assertEquals(0, backend.requests().size());
    }
}
