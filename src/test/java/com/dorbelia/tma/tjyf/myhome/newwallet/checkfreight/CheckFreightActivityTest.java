/*
 * Drives the freight-bill check screen on a simulated phone against canned backend replies, then
 * asserts on the form fields the screen sent. setUp saves the sample login and registers the
 * two-row unconfirmed-bill list before the screen starts, so the first load is answered, then
 * waits for it. One test confirms both preselected bills and checks that the list is requested
 * again. The other unticks everything and checks that confirming is refused on the phone without
 * any request.
 */
package com.dorbelia.tma.tjyf.myhome.newwallet.checkfreight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.dorbelia.tma.tjyf.login.UserLoginUtil;

import host.Backend;
import host.Phone;

/** Checking freight bills as the wallet opens the screen: the loaded bills come selected and are confirmed as correct. */
@RunWith(RobolectricTestRunner.class)
public class CheckFreightActivityTest {

    private Backend backend;
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        backend = new Backend(new File("stubs/host/data"));
        phone = new Phone(backend, System.out, new File("."));
        UserLoginUtil.saveLoginInfo(RuntimeEnvironment.getApplication(),
                new String(Files.readAllBytes(new File("stubs/host/data/api/user/login.htm.json").toPath()), "UTF-8"));
        // Two rows, ids 21 and 22, under the same plate; the confirm request must carry these ids
        // joined by a comma.
        backend.reply("/api/znsk_app/unConfirmBillList.htm", "{\"state\":200,\"msg\":\"ok\",\"datas\":{\"total\":2,\"rows\":["
                + "{\"id\":\"21\",\"dispatch_id\":\"7\",\"dispatch_serial_number\":\"DD0007\",\"total_freight\":100.5,\"plate\":\"京A12345\"},"
                + "{\"id\":\"22\",\"dispatch_id\":\"8\",\"dispatch_serial_number\":\"DD0008\",\"total_freight\":20,\"plate\":\"京A12345\"}]}}");
        phone.start(new Intent(RuntimeEnvironment.getApplication(), CheckFreightActivity.class));
        phone.step("wait 500");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void confirmsTheChosenBillsAsCorrect() throws Exception {
        backend.reply("/api/znsk_app/confirmBill.htm", "{\"state\":200,\"msg\":\"核实成功\"}");
        // the loaded bills come selected
        phone.step("wait 1000");
        phone.step("tap btnConfirm");
        phone.step("wait 1000");
        phone.step("tap btnConfirmYes");
        phone.step("wait 500");
        Map<String, String> sent = backend.requests("/api/znsk_app/confirmBill.htm").get(0).fields;
        // Both preselected rows go out in list order, so 21 and 22 become "21,22".
        assertEquals("21,22", sent.get("idStr"));
        assertEquals("1", sent.get("operator_type"));
        // One list request comes from opening the screen and one more after the successful
        // confirm, giving 2.
        assertEquals(2, backend.requests("/api/znsk_app/unConfirmBillList.htm").size());
    }

    @Test
    public void confirmingNothingIsRefused() throws Exception {
        phone.step("wait 1000");
        // Both rows start ticked, so check-all here unticks them and leaves nothing selected for
        // the confirm tap.
        phone.step("tap btnCheckAll");
        phone.step("wait 1000");
        phone.step("tap btnConfirm");
        assertEquals("请选中核实列表项", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requests("/api/znsk_app/confirmBill.htm").isEmpty());
    }
}
