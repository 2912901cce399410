/*
 * Opens the dispatch detail of a loaded dispatch, state 2 in INFO, with stubbed info, empty phases
 * and a successful deliver reply, then follows it into ConfirmReceiptActivity. In two tests the
 * pass-by check decides the outcome of the confirm tap. A 200 reply sends deliver.htm at once, and
 * a 500 reply holds it back until the driver confirms a dialog. The pass-by reply is stubbed only
 * after the confirm screen is open, just before the tap that asks for it. The third test changes
 * the loaded tonnage and re-stubs info first, so the detail, which reloads after the change, shows
 * the new weight.
 */
package com.dorbelia.tma.tjyf.myhome.dispatchlist.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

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

/**
 * Delivery confirm as the dispatch detail opens it for a loaded dispatch: the pass-by check, then
 * deliver.htm.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfirmReceiptActivityTest {

    /**
     * A state-2 dispatch with one goods row, whose end_group_mark B must be passed on as
     * endGroupMark. dispatch_weight 30 is the anchor the tonnage test uses to splice in
     * dispatched_weight.
     */
    private static final String INFO = "{\"state\":200,\"msg\":\"ok\",\"datas\":{\"id\":\"7\",\"serial_number\":\"DD0007\","
            + "\"state\":2,\"plate\":\"京A12345\",\"driver_name\":\"李四\",\"dispatch_weight\":30,"
            + "\"dispatchOrder\":{\"shipper_company_name\":\"示例货主公司\",\"if_invoice\":0},"
            + "\"dgList\":[{\"id\":\"71\",\"end_group_mark\":\"B\",\"start_total_address\":\"天津市滨海新区港口路1号\","
            + "\"end_total_address\":\"河北省唐山市钢厂路2号\"}]}}";

    private Backend backend;
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        backend = new Backend(new File("stubs/host/data"));
        phone = new Phone(backend, System.out, new File("."));
        UserLoginUtil.saveLoginInfo(RuntimeEnvironment.getApplication(),
                new String(Files.readAllBytes(new File("stubs/host/data/api/user/login.htm.json").toPath()), "UTF-8"));
        backend.reply("/api/dispatch/info.htm", INFO);
        backend.reply("/api/dispatch/phases.htm", "{\"state\":200,\"msg\":\"ok\",\"datas\":[]}");
        backend.reply("/api/dispatch/deliver.htm", "{\"state\":200,\"msg\":\"送达成功\"}");
        // The three extras match those the main page sets, so the detail behaves as it does when
        // opened from there.
        phone.start(new Intent(RuntimeEnvironment.getApplication(), DispatchDetailNewActivity.class)
                .putExtra("dispatchId", "7").putExtra("isFromMainPage", true).putExtra("operateType", "nothing"));
        phone.step("wait 500");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void atTheUnloadingPlaceTheDeliveryIsSent() throws Exception {
        phone.step("tap btnConfirmReceipt");
        phone.step("wait 500");
        assertTrue(phone.current() instanceof ConfirmReceiptActivity);
        backend.reply("/api/newDispatch/getCarEndPassby.htm", "{\"state\":200,\"msg\":\"ok\"}");
        phone.step("tap btnConfirm");
        phone.step("wait 500");
        List<Backend.Request> deliver = backend.requests("/api/dispatch/deliver.htm");
        assertEquals(1, deliver.size());
        assertEquals("7", deliver.get(0).fields.get("dispatchId"));
        // endGroupMark comes from the dispatch's goods row, not from the dispatch itself.
        assertEquals("B", deliver.get(0).fields.get("endGroupMark"));
        assertTrue(phone.current() instanceof DispatchDetailNewActivity);
    }

    @Test
    public void awayFromItTheDriverMustConfirmFirst() throws Exception {
        phone.step("tap btnConfirmReceipt");
        phone.step("wait 500");
        // With the 500 reply, the delivery is held back and the driver is asked instead.
        backend.reply("/api/newDispatch/getCarEndPassby.htm", "{\"state\":500,\"msg\":\"未到达\"}");
        phone.step("tap btnConfirm");
        phone.step("wait 500");
        assertEquals(0, backend.requests("/api/dispatch/deliver.htm").size());
        // Only after the driver confirms is deliver.htm sent, and exactly once.
        phone.step("tap 确认");
        phone.step("wait 500");
        assertEquals(1, backend.requests("/api/dispatch/deliver.htm").size());
    }

    @Test
    public void theLoadedTonnageIsChangedFromTheDetailsChangeTonnage() throws Exception {
        backend.reply("/api/dispatch/setDispatch.htm", "{\"state\":200,\"msg\":\"修改成功\"}");
        // Kept so the detail's views can still be read after the tonnage screen has come to the
        // front.
        Activity detail = phone.current();
        phone.step("tap tv_change_tonnage");
        assertTrue(phone.current() instanceof ConfirmReceiptActivity);
        phone.step("tap tonnageModify");
        phone.step("type tonnageNew 28.5");
        // Stubbed before the confirm tap because the detail reloads info.htm after the change, and
        // the new dispatched_weight is what it must then show.
        backend.reply("/api/dispatch/info.htm", INFO.replace("\"dispatch_weight\":30", "\"dispatch_weight\":30,\"dispatched_weight\":28.5"));
        phone.step("tap btnTonnageConfirm");
        Backend.Request sent = backend.requests("/api/dispatch/setDispatch.htm").get(0);
        assertEquals("7", sent.fields.get("dispatchId"));
        assertEquals("28.5", sent.fields.get("dispatched_weight"));
        assertEquals("28.5", ((TextView) phone.current().findViewById(R.id.tonnage)).getText().toString());
        // The detail appends 吨 to the weight, so 28.5 reads 28.5吨 while the tonnage field shows
        // the bare 28.5.
        assertEquals("28.5吨", ((TextView) detail.findViewById(R.id.actual_tonnage)).getText().toString()); // the detail reloaded
    }
}
