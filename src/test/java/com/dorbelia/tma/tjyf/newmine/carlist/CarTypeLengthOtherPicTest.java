/*
 * Checks two car-list flows. The first sets a trailer type and length for a car, reached through
 * the main page's to-do reply. The second covers the other-pictures screens, which add, cap,
 * require and show photos by type. Setup scripts a car list of one car (id 7, plate 冀D12345) with
 * empty type and length, one-entry type and length pickers, and a save reply. openUpload reaches
 * the upload screen through the to-do redirect. openPictures starts UploadOtherPicActivity
 * directly with a comma-separated path list, a type and isEnable true.
 */
package com.dorbelia.tma.tjyf.newmine.carlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dorbelia.tma.tjyf.PhotoShowActivity;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;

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

/** Trailer type and length for my cars; other pictures uploaded and viewed. */
@RunWith(RobolectricTestRunner.class)
public class CarTypeLengthOtherPicTest {
    private static final String UPDATE = "/api/spare/updateTraCar.htm";
    private Backend backend;
    private Phone phone;

    @Before
    public void logIn() throws Exception {
        backend = new Backend(new File("stubs/host/data"));
        phone = new Phone(backend, System.out, new File("."));
        UserLoginUtil.saveLoginInfo(RuntimeEnvironment.getApplication(), new String(Files.readAllBytes(
                new File("stubs/host/data/api/user/login.htm.json").toPath()), StandardCharsets.UTF_8));
        // The single car has empty car_type and car_length. Its id and plate come back in the save
        // request.
        backend.reply("/api/spare/improveCarInfo.htm", "{\"state\":200,\"msg\":\"ok\",\"datas\":{\"total\":1,\"rows\":"
                + "[{\"id\":7,\"plate\":\"冀D12345\",\"car_type\":\"\",\"car_length\":\"\"}]}}");
        // Picker entries are read from aaa102. Each list has one entry, so tapping its text picks
        // it.
        backend.reply("/api/spare/getCarType.htm", "{\"state\":200,\"msg\":\"ok\",\"datas\":[{\"aaa102\":\"高低板\"}]}");
        backend.reply("/api/spare/getCarLength.htm", "{\"state\":200,\"msg\":\"ok\",\"datas\":[{\"aaa102\":\"13米\"}]}");
        backend.reply(UPDATE, "{\"state\":200,\"msg\":\"保存成功\"}");
    }

    @After
    public void stop() {
        backend.stop();
    }

    private void openUpload() throws Exception {
        // the main page's to-do reply asks for the trailer type and length of the cars
        backend.reply("/api/notice/getListHomepage.htm", "{\"state\":200,\"msg\":\"\",\"datas\":{\"type_car_sizelength\":\"1\"}}");
        phone.start(new Intent(RuntimeEnvironment.getApplication(), com.dorbelia.tma.tjyf.MainPageActivity.class));
        // No tap is made: after the wait, the main page is expected to have moved on to the car
        // list by itself.
        phone.step("wait 1500");
        assertEquals(CarTypeLengthListActivity.class, phone.current().getClass());
        phone.step("tap btnUpLoad");
        assertEquals(CarTypeLengthUploadActivity.class, phone.current().getClass());
    }

    @Test
    public void aDriverSetsTheTrailerTypeAndLengthOfACar() throws Exception {
        openUpload();
        phone.step("tap verticalType");
        phone.step("tap 高低板");
        phone.step("tap carLength");
        Thread.sleep(1100); // the pickers' rows share one double-tap guard
        phone.step("tap 13米");
        phone.step("tap btnConfirm");
        Backend.Request sent = backend.requests(UPDATE).get(0);
        assertEquals("7", sent.fields.get("id"));
        assertEquals("冀D12345", sent.fields.get("plate"));
        assertEquals("高低板", sent.fields.get("car_type"));
        assertEquals("13米", sent.fields.get("car_length"));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // Two list requests are expected, the first load and one more, so the list is asked for
        // again after the save.
        assertEquals(2, backend.requests("/api/spare/improveCarInfo.htm").size());
    }

    @Test
    public void aLengthIsNeededBeforeConfirming() throws Exception {
        openUpload();
        phone.step("tap verticalType");
        phone.step("tap 高低板");
        // A type alone is not enough; the length check stops the save before any request is made.
        phone.step("tap btnConfirm");
        assertEquals("请选择挂车长度", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requests(UPDATE).isEmpty());
    }

    private Activity openPictures(String type, String urls) throws Exception {
        phone.start(new Intent(RuntimeEnvironment.getApplication(), UploadOtherPicActivity.class)
                .putExtra("photoUrl", urls).putExtra("type", type).putExtra("isEnable", true));
        return phone.current();
    }

    @Test
    public void aPhotoFromTheCameraIsAddedToTheOtherPictures() throws Exception {
        File photo = File.createTempFile("proof", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        // The buyingCar type titles the screen 购车证明. It starts with one existing picture.
        Activity screen = openPictures("buyingCar", "upload/a.jpg");
        assertEquals("购车证明", ((android.widget.TextView) screen.findViewById(com.dorbelia.tma.tjyf.R.id.toolbar_title)).getText().toString());
        phone.step("photo " + photo.getAbsolutePath());
        // With one existing picture, index 1 is the add tile. The following 确定 answers the camera
        // prompt, and the captured photo is uploaded.
        phone.step("pick 1");
        phone.step("tap 确定");
        // The upload request must carry a non-empty picturePath file part.
        assertTrue(backend.requests("/api/obs/streamUpload.htm").get(0).files.get("picturePath") > 0);
        phone.step("tap btnConfirm");
        // The new stored path is joined after the existing one with a comma, and the whole list is
        // returned as photoPath.
        assertEquals("upload/a.jpg,upload/sample/photo.jpg", shadowOf(screen).getResultIntent().getStringExtra("photoPath"));
    }

    @Test
    public void noMoreThanTheTypesLimitCanBeAdded() throws Exception {
        // With two pictures already given for business, index 2 is the add tile. Tapping it toasts
        // the two-picture limit instead of opening the camera.
        openPictures("business", "upload/a.jpg,upload/b.jpg");
        phone.step("pick 2");
        assertEquals("最多上传2张照片", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aReceiptCannotBeConfirmedWithoutAPicture() throws Exception {
        // An empty list for receipt fails the confirm with a toast, and the screen does not
        // finish.
        Activity screen = openPictures("receipt", "");
        phone.step("tap btnConfirm");
        assertEquals("请上传回执单", ShadowToast.getTextOfLatestToast());
        assertTrue(!screen.isFinishing());
    }

    @Test
    public void otherPicturesAreViewedOneByOne() throws Exception {
        phone.start(new Intent(RuntimeEnvironment.getApplication(), SeeOtherPicActivity.class)
                .putExtra("photoUrl", "upload/a.jpg,upload/b.jpg").putExtra("type", "agreement"));
        // Index 1 opens the second path. Only the end of imageUrl is checked, since the app may
        // put a prefix before the stored path.
        phone.step("pick 1");
        assertEquals(PhotoShowActivity.class, phone.current().getClass());
        assertTrue(phone.current().getIntent().getStringExtra("imageUrl").endsWith("upload/b.jpg"));
    }
}
