package com.dorbelia.tma.tjyf.mydiscover.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dorbelia.tma.tjyf.mymine.setting.SafetyTrainingData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import host.Backend;
import host.Phone;

/** Playing a training video and a dispatch's uploaded video from the extras their starters pass. */
@RunWith(RobolectricTestRunner.class)
public class AliyunVideoPlayerActivityTest {
    private Backend backend;
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        backend = new Backend(new File("stubs/host/data"));
        phone = new Phone(backend, System.out, new File("."));
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void trainingVideoPlaysWithItsTitle() throws Exception {
        SafetyTrainingData data = com.common.utils.JsonUtil.jsonToBean(
                "{\"id\":4,\"title\":\"安全驾驶\",\"type\":1,\"content\":\"https://media.example/train/4.mp4\"}", SafetyTrainingData.class);
        phone.start(new Intent(RuntimeEnvironment.getApplication(), AliyunVideoPlayerActivity.class).putExtra("safetyTrainingData", data));
        phone.step("wait 500");
        String seen = com.dorbelia.tma.tjyf.mydiscover.GasStationActivityTest.texts(phone.current().getWindow().getDecorView());
        assertTrue(seen, seen.contains("安全驾驶"));
        assertTrue(seen, seen.contains("暂停"));
    }

    @Test
    public void dispatchVideoWithoutALinkReportsTheFailure() throws Exception {
        phone.start(new Intent(RuntimeEnvironment.getApplication(), AliyunVideoPlayerOneActivity.class).putExtra("title", "上传视频"));
        phone.step("wait 500");
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("视频播放失败"));
    }
}
