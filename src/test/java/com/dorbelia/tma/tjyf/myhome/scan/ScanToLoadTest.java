package com.dorbelia.tma.tjyf.myhome.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.dorbelia.tma.tjyf.MainPageActivity;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;

import host.Backend;
import host.Phone;

/** Scan-to-load from the home page: the device's scanner reads the shipper's QR, confirming opens the car/driver choice. */
@RunWith(RobolectricTestRunner.class)
public class ScanToLoadTest {

    private Backend backend;
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        backend = new Backend(new File("stubs/host/data"));
        phone = new Phone(backend, System.out, new File("."));
        UserLoginUtil.saveLoginInfo(RuntimeEnvironment.getApplication(),
                new String(Files.readAllBytes(new File("stubs/host/data/api/user/login.htm.json").toPath()), "UTF-8"));
        phone.start(new Intent(RuntimeEnvironment.getApplication(), MainPageActivity.class));
        phone.step("wait 1000");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void theScannedCodeLeadsToTheCarChoice() throws Exception {
        phone.step("scan https://qr.freight.example/load?qrId=12");
        phone.step("wait 1000");
        phone.step("tap iv_qr_code");
        assertEquals(View.VISIBLE, phone.current().findViewById(R.id.scanConfirmLayout).getVisibility());
        phone.step("wait 1000");
        phone.step("tap btnScanConfirm");
        assertTrue(phone.current() instanceof ScanChooseCarActivity);
        assertEquals(12, phone.current().getIntent().getIntExtra("qrId", 0));
    }

    @Test
    public void aCodeWithoutANumberIsRefused() throws Exception {
        phone.step("scan hello");
        phone.step("wait 1000");
        phone.step("tap iv_qr_code");
        assertEquals("无效的装货二维码", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, phone.current().findViewById(R.id.scanConfirmLayout).getVisibility());
    }
}
