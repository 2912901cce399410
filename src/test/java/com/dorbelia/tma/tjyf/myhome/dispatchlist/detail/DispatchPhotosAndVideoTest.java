/*
 * Drives the driver app under Robolectric against a stubbed Backend to check how a dispatch's
 * photos and videos reach the server. Every test runs with a saved login and with INFO as the
 * info.htm reply. It then walks the UI with Phone steps and asserts on the form fields that
 * Backend recorded for each path. openDetail reaches the dispatch detail, and openWatermarkCamera
 * goes on from there into the watermark camera. Tests that expect a photo or video to be taken
 * give a "location" step before opening the screens.
 */
package com.dorbelia.tma.tjyf.myhome.dispatchlist.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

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
import org.robolectric.shadows.ShadowToast;

import com.dorbelia.tma.tjyf.MainPageActivity;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;

import host.Backend;
import host.Phone;

/** Photos and videos of a dispatch, from the home page's dispatch list through the dispatch detail. */
@RunWith(RobolectricTestRunner.class)
public class DispatchPhotosAndVideoTest {

    /**
     * Dispatch 7 in state 2 with if_valuable_goods 1, which the video test relies on when it taps
     * if_valuable_goodsLayout. It has one existing video with id 31, which the void request must
     * carry, and one dgList group whose start_group_mark g1 must come back as setPicture's
     * groupMark.
     */
    private static final String INFO = "{\"state\":200,\"msg\":\"ok\",\"datas\":{\"id\":\"7\",\"serial_number\":\"DD0007\","
            + "\"state\":2,\"if_valuable_goods\":1,\"plate\":\"京A12345\",\"driver_name\":\"李四\",\"driver_phone\":\"13900000002\","
            + "\"dispatchVideo\":[{\"id\":31,\"video_url\":\"video/31.mp4\",\"address\":\"天津\",\"add_time\":\"2026-12-14 07:00:00\"}],"
            + "\"dgList\":[{\"id\":\"71\",\"start_group_mark\":\"g1\",\"start_total_address\":\"天津市滨海新区港口路1号\","
            + "\"end_total_address\":\"河北省唐山市钢厂路2号\"}]}}";

    /**
     * Gives each test its own root folder, which is passed to Phone and holds shot.jpg; JUnit
     * deletes it after the test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private Backend backend;
    private Phone phone;
    /**
     * The file whose length the upload assertion expects as the size sent under picturePath.
     */
    private File photo;

    @Before
    public void setUp() throws Exception {
        backend = new Backend(new File("stubs/host/data"));
        phone = new Phone(backend, System.out, tmp.getRoot());
        photo = tmp.newFile("shot.jpg");
        // Writes exactly seven bytes, so photo.length() is 7 and the streamUpload check compares
        // against 7.
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        // The stub login JSON is stored as the logged-in user before any activity starts, so the
        // screens open as a signed-in driver.
        UserLoginUtil.saveLoginInfo(RuntimeEnvironment.getApplication(),
                new String(Files.readAllBytes(new File("stubs/host/data/api/user/login.htm.json").toPath()), "UTF-8"));
        // Registered before any screen opens, so the detail's first info.htm call already gets
        // INFO; tests add their other replies on top.
        backend.reply("/api/dispatch/info.htm", INFO);
    }

    @After
    public void tearDown() {
        backend.stop();
        // Both stub properties are cleared so that a value left by one test cannot reach the next.
        System.clearProperty("stub.photo");
        System.clearProperty("stub.camera.photo");
    }

    /** Home page → my dispatches → the dispatch's driver row → its detail. */
    private void openDetail() throws Exception {
        phone.start(new Intent(RuntimeEnvironment.getApplication(), MainPageActivity.class));
        // Given before the flow starts, so later photo-taking steps in the same test use shot.jpg.
        phone.step("photo shot.jpg");
        phone.step("wait 1000");
        phone.step("tap 确定"); // the main page's notification pre-prompt
        phone.step("tap homeDispatch");
        phone.step("pick 4");
        phone.step("tap root_driver");
        phone.step("wait 500");
    }

    private void openWatermarkCamera() throws Exception {
        openDetail();
        phone.step("tap upLoadPhoto");
        phone.step("tap btnPhotoTypeConfirm");
        phone.step("wait 2500"); // the location client's first fix
    }

    @Test
    public void aWatermarkPhotoIsUploadedAndSetOnTheDispatch() throws Exception {
        backend.reply("/api/dispatch/setPicture.htm", "{\"state\":200,\"msg\":\"ok\"}");
        // The fix must exist before the camera opens; withoutALocationNoPhotoIsTaken leaves this
        // step out and expects no upload.
        phone.step("location 39.0 117.7");
        openWatermarkCamera();
        phone.step("tap btnPhotoLoad");
        phone.step("tap 确定"); // camera permission
        // The Backend records an uploaded file by its size, so 7 here means shot.jpg itself was
        // sent under picturePath.
        assertEquals(Long.valueOf(photo.length()), backend.requests("/api/obs/streamUpload.htm").get(0).files.get("picturePath"));
        Backend.Request set = backend.requests("/api/dispatch/setPicture.htm").get(0);
        assertEquals("7", set.fields.get("dispatchId"));
        // Type Z, groupMark g1 from INFO's only group, and lat 39.0 from the location step all
        // have to be filled in by the camera flow.
        assertEquals("Z", set.fields.get("type"));
        assertEquals("g1", set.fields.get("groupMark"));
        assertEquals("39.0", set.fields.get("lat"));
    }

    @Test
    public void withoutALocationNoPhotoIsTaken() throws Exception {
        // No location step here, so after the camera permission no upload may happen and the
        // watermark camera stays in front.
        openWatermarkCamera();
        phone.step("tap btnPhotoLoad");
        phone.step("tap 确定");
        assertTrue(backend.requests("/api/obs/streamUpload.htm").isEmpty());
        assertTrue(phone.current() instanceof TakePhotoWaterMarkActivity);
    }

    @Test
    public void aPhotoOfACarpoolDispatchIsCopiedToTheOthersWhenTheUserAgrees() throws Exception {
        // This reply lists two other dispatches, "8,9", with a count of 2. The test expects both
        // values to be forwarded unchanged to batchWatermarkPicture once the user taps 同步确认.
        backend.reply("/api/dispatch/setPicture.htm", "{\"state\":200,\"msg\":\"ok\",\"map\":{\"spell_dispatch_number\":2,"
                + "\"spell_dispatch_id\":\"8,9\",\"path\":\"upload/sample/photo.jpg\",\"groupMark\":\"g1\",\"type\":\"Z\"}}");
        backend.reply("/api/dispatch/batchWatermarkPicture.htm", "{\"state\":200,\"msg\":\"同步成功\"}");
        phone.step("location 39.0 117.7");
        openWatermarkCamera();
        phone.step("tap btnPhotoLoad");
        phone.step("tap 确定");
        phone.step("tap 同步确认");
        Backend.Request copy = backend.requests("/api/dispatch/batchWatermarkPicture.htm").get(0);
        assertEquals("8,9", copy.fields.get("spell_dispatch_id"));
        assertEquals("2", copy.fields.get("spell_dispatch_number"));
        // The toast shows the batch reply's msg, which confirms that the copy request's answer
        // reached the user.
        assertEquals("同步成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void otherPicturesAreUploadedTogetherAndTheDetailReloads() throws Exception {
        backend.reply("/api/dispatch/updateDispatchPic.htm", "{\"state\":200,\"msg\":\"上传成功\"}");
        openDetail();
        // Counted after the detail has loaded, so the later infos + 1 proves exactly one reload
        // caused by the upload.
        int infos = backend.requests("/api/dispatch/info.htm").size();
        phone.step("tap tv_upload_otherPic");
        phone.step("tap item_discover_root");
        phone.step("tap 确定");
        phone.step("tap btnConfirm");
        Backend.Request pics = backend.requests("/api/dispatch/updateDispatchPic.htm").get(0);
        // The pictures are posted under id, not dispatchId as setPicture uses, with 7 from INFO.
        assertEquals("7", pics.fields.get("id"));
        assertEquals("upload/sample/photo.jpg", pics.fields.get("remarks_pic"));
        assertTrue(phone.current() instanceof DispatchDetailNewActivity);
        assertEquals(infos + 1, backend.requests("/api/dispatch/info.htm").size());
    }

    @Test
    public void aVideoOfValuableGoodsIsRecordedUploadedAndCanBeVoided() throws Exception {
        // The upload reply hands back video/40.mp4, which must then be passed on unchanged as
        // setDispatchVideo's video_url.
        backend.reply("/api/obs/streamUpload.htm", "{\"state\":200,\"msg\":\"ok\",\"datas\":\"video/40.mp4\"}");
        backend.reply("/api/dispatch/setDispatchVideo.htm", "{\"state\":200,\"msg\":\"ok\"}");
        // Voiding fails with state 500. The test still expects the request to name video 31 from
        // INFO and its msg to be shown as a toast.
        backend.reply("/api/dispatch/voidDispatchVideo.htm", "{\"state\":500,\"msg\":\"视频已审核，不可删除\"}");
        phone.step("location 39.0 117.7");
        openDetail();
        phone.step("tap if_valuable_goodsLayout");
        phone.step("wait 2500");
        assertTrue(phone.current() instanceof UploadVideoActivity);
        phone.step("tap item_root"); // the add tile of the first group
        phone.step("tap 确定");      // camera and microphone
        List<Backend.Request> uploads = backend.requests("/api/obs/streamUpload.htm");
        assertEquals("7", uploads.get(0).fields.get("businessType"));
        Backend.Request set = backend.requests("/api/dispatch/setDispatchVideo.htm").get(0);
        assertEquals("video/40.mp4", set.fields.get("video_url"));
        assertEquals("7", set.fields.get("dispatch_id"));

        // item_delete acts on the already listed video 31, not the one just recorded, as the id
        // assertion below shows.
        phone.step("tap item_delete");
        phone.step("tap 确认");
        assertEquals("31", backend.requests("/api/dispatch/voidDispatchVideo.htm").get(0).fields.get("id"));
        assertEquals("视频已审核，不可删除", ShadowToast.getTextOfLatestToast());
    }
}
