/*
 * Tests the checks on the way to a dispatch: searching the car list, loading the driver list for
 * the chosen car, the risk warning for a blacklisted pair and the beneficiary confirmation. It
 * also tests agreeing to the transport agreement from a dispatch detail, where an accepted
 * agreement and a refused one are handled separately. Each test stubs its endpoints and then
 * drives the screens in order. Requests are read back with last, because some endpoints are asked
 * more than once.
 */
package com.dorbelia.tma.tjyf.myhome.assign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.common.view.CustomerProgressDialog;
import com.dorbelia.tma.tjyf.myhome.Screens;
import com.dorbelia.tma.tjyf.myhome.dispatchlist.detail.DispatchDetailNewActivity;
import com.dorbelia.tma.tjyf.myhome.order.OrderActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import host.Backend;
import host.Phone;

/** The car and driver lists, the risk warning and the beneficiary on the way to a dispatch; the transport agreement page. */
@RunWith(RobolectricTestRunner.class)
public class DispatchChecksTest {
    private Backend backend;
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        backend = new Backend(new File("stubs/host/data"));
        phone = new Phone(backend, System.out, new File("."));
        Screens.login();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void picksCarAndDriverPassesTheRiskWarningAndConfirmsTheBeneficiary() throws Exception {
        // Setting if_invoice to 1 gives the order that the beneficiary confirmation step is
        // expected to follow.
        String order = AddAssignActivityTest.ORDER.replace("\"if_invoice\":0", "\"if_invoice\":1");
        backend.reply("/api/order/listOrder.htm", "{\"state\":200,\"msg\":\"\",\"datas\":{\"total\":1,\"rows\":[" + order + "]}}");
        backend.reply("/api/order/idOrder.htm", "{\"state\":200,\"msg\":\"\",\"datas\":" + order + "}");
        backend.reply("/api/pay/operation/carrierDispatchPayList.htm", "{\"state\":200,\"msg\":\"\",\"datas\":{\"total\":0,\"rows\":[]}}");
        backend.reply("/api/select/getUserConfig.htm", "{\"state\":200,\"msg\":\"\",\"datas\":{}}");
        backend.reply("/api/select/getInsuranceConfig.htm", "{\"state\":200,\"msg\":\"\",\"datas\":{}}");
        backend.reply("/api/select/getDispatchCar.htm", "{\"state\":200,\"msg\":\"\",\"datas\":{\"total\":1,\"rows\":"
                + "[{\"id\":31,\"plate\":\"晋B12345\",\"usable_state\":0}]}}");
        backend.reply("/api/select/getDispatchDriver.htm", "{\"state\":200,\"msg\":\"\",\"datas\":{\"total\":1,\"rows\":"
                + "[{\"user_id\":\"41\",\"real_name\":\"王师傅\",\"phone\":\"13900000041\"}]}}");
        // The beneficiary's name and phone are what the confirmation screen must show.
        // obj.confirm_owner is set to "2".
        backend.reply("/api/select/getBeneficiary.htm", "{\"state\":200,\"msg\":\"\",\"datas\":{\"real_name\":\"赵六\",\"phone\":\"13700000003\"},"
                + "\"obj\":{\"confirm_owner\":\"2\"}}");
        // A non-empty blacklistRecord makes the dispatch stop at RiskWarningActivity. The key
        // dirver_name is used as it stands, and its value must appear in the warning text.
        backend.reply("/api/select/judgedDriverCar.htm", "{\"state\":200,\"msg\":\"\",\"datas\":{},\"obj\":{\"blacklistRecord\":"
                + "[{\"dirver_name\":\"晋北运输\",\"plate\":\"晋B12345\",\"create_time\":\"2026-03-01\",\"back_out_tag\":\"未按时装货\"}]}}");
        backend.reply("/api/dispatch/add.htm", "{\"state\":200,\"msg\":\"调度成功\",\"datas\":\"\",\"obj\":\"0\"}");
        phone.start(new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class).putExtra("index", 1));
        phone.step("wait 1000");
        phone.step("tap 调度");
        phone.step("wait 1000");
        phone.step("tap assignBtn");
        phone.step("wait 1000");

        phone.step("tap car");
        phone.step("wait 1000");
        assertTrue(phone.current() instanceof AssignCarListActivity);
        phone.step("type plateSearch 晋B");
        phone.step("tap btnSearch");
        phone.step("wait 1000");
        // The list loads once before the search, so last picks the search request and checks that
        // it carries the typed "晋B".
        assertEquals("晋B", last("/api/select/getDispatchCar.htm").fields.get("plate"));
        phone.step("tap car_list_root");
        phone.step("wait 500");
        phone.step("tap driver");
        phone.step("wait 1000");
        assertTrue(phone.current() instanceof AssignDriverListActivity);
        // The driver list is asked for with the chosen car's id 31 in the field id, so the car
        // must be picked first.
        assertEquals("31", last("/api/select/getDispatchDriver.htm").fields.get("id"));
        phone.step("tap item_driver_root");

        phone.step("tap btnAssign");
        phone.step("wait 1000");
        assertTrue(phone.current().getClass().getName(), phone.current() instanceof RiskWarningActivity);
        String seen = Screens.seen(phone.current());
        assertTrue(seen, seen.contains("承运方名称：晋北运输") && seen.contains("违约内容：未按时装货"));
        // Nothing may reach add.htm until the warning is accepted.
        assertTrue("nothing is sent before the warning is accepted", backend.requests("/api/dispatch/add.htm").isEmpty());
        phone.step("tap btnConfirm");
        phone.step("wait 500");
        assertTrue(phone.current().getClass().getName(), phone.current() instanceof BenefitConfirmActivity);
        seen = Screens.seen(phone.current());
        assertTrue(seen, seen.contains("赵六") && seen.contains("13700000003"));
        // The agreement box must be ticked before confirming, or no dispatch is sent.
        phone.step("tap checkSystem");
        phone.step("tap btnConfirm");
        phone.step("wait 1000");
        String dis = last("/api/dispatch/add.htm").fields.get("disListStr");
        // Apart from the car and driver ids, the dispatch must carry dispatch_owner_state "0"
        // after this confirmation.
        assertTrue(dis, dis.contains("\"conveyanceId\":\"31\"") && dis.contains("\"driverUserId\":\"41\"")
                && dis.contains("\"dispatch_owner_state\":\"0\""));
    }

    @Test
    public void theTransportAgreementIsAgreedFromTheDispatchDetail() throws Exception {
        backend.reply("/api/dispatch/info.htm", "{\"state\":200,\"msg\":\"ok\",\"datas\":{\"id\":\"7\",\"serial_number\":\"DD0007\",\"state\":0,"
                + "\"protocol_state\":1,\"plate\":\"京A12345\",\"driver_name\":\"李四\",\"dispatchOrder\":{\"if_invoice\":1},\"dgList\":[]}}");
        backend.reply("/api/dispatch/phases.htm", "{\"state\":200,\"msg\":\"ok\",\"datas\":[]}");
        backend.reply("/api/dispatch/setContractNo.htm", "{\"state\":200,\"msg\":\"\"}");
        // The detail is opened directly by its id, with isFromMainPage and operateType set, so no
        // order list is needed.
        phone.start(new Intent(RuntimeEnvironment.getApplication(), DispatchDetailNewActivity.class)
                .putExtra("dispatchId", "7").putExtra("isFromMainPage", true).putExtra("operateType", "nothing"));
        phone.step("wait 500");
        phone.step("tap btnTransportAgreement");
        assertTrue(phone.current() instanceof TransAgreementActivity);
        phone.step("tap btnAgreement");
        phone.step("wait 500");
        assertEquals("7", last("/api/dispatch/setContractNo.htm").fields.get("dispatchId"));
        assertTrue("agreed, the page closes", phone.current() instanceof DispatchDetailNewActivity);
        // Two info.htm requests are expected: one when the detail opens and one after returning
        // from the agreed agreement.
        assertEquals("the detail reloads", 2, backend.requests("/api/dispatch/info.htm").size());
    }

    @Test
    public void aRefusedAgreementLeavesThePageFreeToRetry() throws Exception {
        backend.reply("/api/dispatch/info.htm", "{\"state\":200,\"msg\":\"ok\",\"datas\":{\"id\":\"7\",\"serial_number\":\"DD0007\",\"state\":0,"
                + "\"protocol_state\":1,\"plate\":\"京A12345\",\"driver_name\":\"李四\",\"dispatchOrder\":{\"if_invoice\":1},\"dgList\":[]}}");
        backend.reply("/api/dispatch/phases.htm", "{\"state\":200,\"msg\":\"ok\",\"datas\":[]}");
        // A state of 500 refuses the signing, and its msg is expected as the toast.
        backend.reply("/api/dispatch/setContractNo.htm", "{\"state\":500,\"msg\":\"协议暂不可签\"}");
        phone.start(new Intent(RuntimeEnvironment.getApplication(), DispatchDetailNewActivity.class)
                .putExtra("dispatchId", "7").putExtra("isFromMainPage", true).putExtra("operateType", "nothing"));
        phone.step("wait 500");
        phone.step("tap btnTransportAgreement");
        phone.step("tap btnAgreement");
        phone.step("wait 500");
        assertEquals("协议暂不可签", ShadowToast.getTextOfLatestToast());
        assertTrue(phone.current() instanceof TransAgreementActivity);
        // Every dialog shown so far is checked, so a progress dialog left open after the failed
        // request fails the test.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            assertFalse("加载中 still shows", d instanceof CustomerProgressDialog && d.isShowing());
        }
    }

    /**
     * Returns the most recent request to a path. It fails with the path in the message if none was
     * made, instead of throwing an index error.
     */
    private Backend.Request last(String path) {
        List<Backend.Request> sent = backend.requests(path);
        assertTrue(path + " was not asked", sent.size() > 0);
        return sent.get(sent.size() - 1);
    }
}
