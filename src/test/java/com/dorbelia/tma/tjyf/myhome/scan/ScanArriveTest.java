/*
 * Starts the scan arrival screen with the getDispatch path answered and checks four text views
 * against the reply's fields. The start view shows start_name rather than start_address, and the
 * end view shows the full end_address. The weight 30 is shown with the tonne suffix as "30吨".
 */
package com.dorbelia.tma.tjyf.myhome.scan;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;

import host.Backend;
import host.Phone;

/** The arrival screen of a scanned dispatch: it looks the dispatch up and shows it. */
@RunWith(RobolectricTestRunner.class)
public class ScanArriveTest {

    private Backend backend;
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        // setUp saves only the login; the dispatch reply is registered in the test before the
        // screen starts.
        backend = new Backend(new File("stubs/host/data"));
        phone = new Phone(backend, System.out, new File("."));
        UserLoginUtil.saveLoginInfo(RuntimeEnvironment.getApplication(),
                new String(Files.readAllBytes(new File("stubs/host/data/api/user/login.htm.json").toPath()), "UTF-8"));
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void theLookedUpDispatchIsShown() throws Exception {
        // Registered before phone.start because the screen looks the dispatch up as it opens.
        backend.reply("/api/qrCode/getDispatch.htm", "{\"state\":200,\"msg\":\"\",\"datas\":{\"id\":\"901\",\"plate\":\"晋B12345\","
                + "\"start_name\":\"大同矿区\",\"start_address\":\"山西省大同市矿区1号\",\"end_name\":\"唐山港\","
                + "\"end_address\":\"河北省唐山市港口路2号\",\"splicing_goods_name\":\"煤炭\",\"dispatched_weight\":30}}");
        phone.start(new Intent(RuntimeEnvironment.getApplication(), ScanArriveActivity.class));
        // Lets the lookup be answered before the views are read.
        phone.step("wait 1000");
        assertEquals("大同矿区", ((TextView) phone.current().findViewById(R.id.tv_start_address)).getText().toString());
        assertEquals("河北省唐山市港口路2号", ((TextView) phone.current().findViewById(R.id.tv_end_full_address)).getText().toString());
        assertEquals("30吨", ((TextView) phone.current().findViewById(R.id.tv_weight)).getText().toString());
        assertEquals("晋B12345", ((TextView) phone.current().findViewById(R.id.tv_plate)).getText().toString());
    }
}
