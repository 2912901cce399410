/*
 * Robolectric tests that open the two video player screens with the extras their callers pass,
 * then check the visible texts or the latest toast. Each test gets a fresh Backend, which serves
 * replies from stubs/host/data or from reply(), and a Phone that starts activities and runs text
 * steps such as "wait 500". The first two tests start a player directly. The third logs in, gives
 * the dispatch info a single uploaded video, and taps that video's tile on the upload screen. It
 * then checks that the player received the full link and shows its title.
 */
package com.dorbelia.tma.tjyf.mydiscover.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.myhome.dispatchlist.detail.UploadVideoActivity;
import com.dorbelia.tma.tjyf.mymine.setting.SafetyTrainingData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import host.Backend;
import host.Phone;

/** Playing a training video and a dispatch's uploaded video from the extras their starters pass. */
@RunWith(RobolectricTestRunner.class)
public class AliyunVideoPlayerActivityTest {
    /**
     * Built anew in setUp for each test and stopped in tearDown, so canned replies and recorded
     * requests never carry from one test to the next.
     */
    private Backend backend;
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        backend = new Backend(new File("stubs/host/data"));
        // Phone output goes to System.out, because no test here searches what the phone prints.
        phone = new Phone(backend, System.out, new File("."));
    }

    @After
    public void tearDown() {
        // Stopping the backend after every test frees it for the next test's new Backend.
        backend.stop();
    }

    @Test
    public void trainingVideoPlaysWithItsTitle() throws Exception {
        // The training entry comes from JSON through the app's own JsonUtil, so the activity gets
        // a SafetyTrainingData object of the same kind its starter would pass under
        // "safetyTrainingData".
        SafetyTrainingData data = com.common.utils.JsonUtil.jsonToBean(
                "{\"id\":4,\"title\":\"安全驾驶\",\"type\":1,\"content\":\"https://media.example/train/4.mp4\"}", SafetyTrainingData.class);
        phone.start(new Intent(RuntimeEnvironment.getApplication(), AliyunVideoPlayerActivity.class).putExtra("safetyTrainingData", data));
        // The player has time to build its screen before the texts are read.
        phone.step("wait 500");
        // GasStationActivityTest.texts gathers the texts under the decor view into one string.
        // That string is also the assertion message, so a failure shows everything that was on
        // screen.
        String seen = com.dorbelia.tma.tjyf.mydiscover.GasStationActivityTest.texts(phone.current().getWindow().getDecorView());
        assertTrue(seen, seen.contains("安全驾驶"));
        // The pause label shows that the player controls came up along with the title.
        assertTrue(seen, seen.contains("暂停"));
    }

    @Test
    public void dispatchVideoWithoutALinkReportsTheFailure() throws Exception {
        // Only a title is given and no "video_link" extra, so the player has nothing to play.
        phone.start(new Intent(RuntimeEnvironment.getApplication(), AliyunVideoPlayerOneActivity.class).putExtra("title", "上传视频"));
        phone.step("wait 500");
        // startsWith rather than equals lets any reason the player appends after the failure
        // prefix still pass.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("视频播放失败"));
    }

    @Test
    public void anUploadedDispatchVideoPlaysFromItsTile() throws Exception {
        // The upload screen needs a saved login, so the sample login reply is saved first.
        UserLoginUtil.saveLoginInfo(RuntimeEnvironment.getApplication(),
                new String(Files.readAllBytes(new File("stubs/host/data/api/user/login.htm.json").toPath()), "UTF-8"));
        // Dispatch 7 carries exactly one dispatchVideo with the relative url "video/31.mp4", so
        // the test expects its tile to be the first child of recycleUnderway.
        backend.reply("/api/dispatch/info.htm", "{\"state\":200,\"msg\":\"ok\",\"datas\":{\"id\":\"7\",\"state\":2,\"if_valuable_goods\":1,"
                + "\"dispatchVideo\":[{\"id\":31,\"video_url\":\"video/31.mp4\",\"address\":\"天津\",\"add_time\":\"2026-12-14 07:00:00\"}]}}");
        // fromPage "dispatchDetail" starts the upload screen as it would be opened from a
        // dispatch's detail.
        phone.start(new Intent(RuntimeEnvironment.getApplication(), UploadVideoActivity.class)
                .putExtra("dispatchId", "7").putExtra("fromPage", "dispatchDetail"));
        phone.step("wait 500");
        RecyclerView underway = phone.current().findViewById(R.id.recycleUnderway);
        underway.getChildAt(0).findViewById(R.id.item_root).performClick(); // the uploaded video's tile
        phone.step("wait 500");
        assertEquals(AliyunVideoPlayerOneActivity.class, phone.current().getClass());
        // The tile passes the relative url prefixed with Model.URL_BASE_IMAGE_PATH, so
        // "video/31.mp4" reaches the player as that base followed by "video/31.mp4".
        assertEquals(Model.URL_BASE_IMAGE_PATH + "video/31.mp4", phone.current().getIntent().getStringExtra("video_link"));
        String seen = com.dorbelia.tma.tjyf.mydiscover.GasStationActivityTest.texts(phone.current().getWindow().getDecorView());
        // Both the fixed title passed by the upload screen and the pause control must show on the
        // player.
        assertTrue(seen, seen.contains("上传视频") && seen.contains("暂停"));
    }
}
