/*
 * Opens the dispatch detail as the main page does, with info.htm and phases.htm stubbed in setUp,
 * and checks its fields, its buttons and where its actions lead. One test follows load confirm,
 * which opens directly because the dispatch has a single address. Another posts an event on the
 * default EventBus and expects a reload, and another feeds a failed info reply. The last walks
 * through the technology contract: view it, go back, accept it, and see the panel hide. Tests that
 * need a different dispatch re-stub info.htm with a string replace on INFO before the load that
 * uses it.
 */
package com.dorbelia.tma.tjyf.myhome.dispatchlist.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;

import cn.greenrobot.eventbus.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.WebViewActivity;
import com.dorbelia.tma.tjyf.entity.MessageEvent;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.myhome.assignlist.ConfirmBeneficiaryActivity;
import com.dorbelia.tma.tjyf.myhome.assignlist.entity.DispatchData;

import host.Backend;
import host.Phone;

/**
 * The dispatch detail as the main page opens it (dispatchId, isFromMainPage, operateType): what it
 * shows of /api/dispatch/info.htm and the actions that lead on from it.
 */
@RunWith(RobolectricTestRunner.class)
public class DispatchDetailNewActivityTest {

    /**
     * A state-0 dispatch with a single address row. dis_goods_list is a JSON string nested inside
     * the JSON, which is why its quotes are escaped twice.
     */
    private static final String INFO = "{\"state\":200,\"msg\":\"ok\",\"datas\":{\"id\":\"7\",\"serial_number\":\"DD0007\","
            + "\"order_serial_number\":\"DO0003\",\"state\":0,\"plate\":\"京A12345\",\"driver_name\":\"李四\","
            + "\"driver_phone\":\"13900000002\",\"dispatch_weight\":30,\"shipping_valuation_method\":0,\"price\":120,"
            + "\"dispatchOrder\":{\"shipper_company_name\":\"示例货主公司\",\"if_invoice\":1,\"price\":120},"
            + "\"dgList\":[{\"id\":\"71\",\"start_total_address\":\"天津市滨海新区港口路1号\","
            + "\"end_total_address\":\"河北省唐山市钢厂路2号\",\"mileage\":150,"
            + "\"dis_goods_list\":\"[{\\\"a\\\":\\\"铁矿石\\\",\\\"b\\\":\\\"30\\\",\\\"c\\\":\\\"吨\\\",\\\"d\\\":\\\"\\\"}]\"}]}}";
    /**
     * Two phases: the first is done and carries a remark, the second is not done yet.
     */
    private static final String PHASES = "{\"state\":200,\"msg\":\"ok\",\"datas\":[{\"operator_type\":0,\"state\":1,"
            + "\"remark\":\"已调度\"},{\"operator_type\":4,\"state\":0}]}";

    private Backend backend;
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        backend = new Backend(new File("stubs/host/data"));
        phone = new Phone(backend, System.out, new File("."));
        UserLoginUtil.saveLoginInfo(RuntimeEnvironment.getApplication(),
                new String(Files.readAllBytes(new File("stubs/host/data/api/user/login.htm.json").toPath()), "UTF-8"));
        backend.reply("/api/dispatch/info.htm", INFO);
        backend.reply("/api/dispatch/phases.htm", PHASES);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private void open() throws Exception {
        phone.start(new Intent(RuntimeEnvironment.getApplication(), DispatchDetailNewActivity.class)
                .putExtra("dispatchId", "7").putExtra("isFromMainPage", true).putExtra("operateType", "nothing"));
        phone.step("wait 500");
    }

    /**
     * Reads a TextView from whichever activity is in front, so call it only while the detail is
     * current.
     */
    private String text(int id) {
        return ((TextView) phone.current().findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheDispatchAndOpensLoadConfirmWithIt() throws Exception {
        open();
        assertEquals("7", backend.requests("/api/dispatch/info.htm").get(0).fields.get("dispatch_id"));
        assertEquals("sample-token-0001", backend.requests("/api/dispatch/phases.htm").get(0).fields.get("token"));
        assertEquals("DD0007", text(R.id.numberId));
        assertEquals("示例货主公司", text(R.id.shipper_company_name));
        assertEquals("已调度", text(R.id.state));
        // The driver row joins name and phone as name(phone), and for state 0 the operate title
        // asks the driver to finish loading.
        assertEquals("李四(13900000002)", text(R.id.driver));
        assertEquals("等待司机完成装车", text(R.id.operateTitle));
        Activity detail = phone.current();
        // For state 0 the load button shows and receipt confirm is gone; the state-change test
        // sees the receipt button appear at state 2.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btnGoodsConfirm).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.btnConfirmReceipt).getVisibility());

        // one address: load confirm opens straight away with the dispatch and that address
        phone.step("tap btnGoodsConfirm");
        Activity load = phone.current();
        assertTrue(load instanceof LoadConfirmActivity);
        // The detail hands over the whole dispatch as a Serializable extra, together with the
        // single address.
        DispatchData passed = (DispatchData) load.getIntent().getSerializableExtra("dispatchData");
        assertEquals("7", passed.getId());
        assertTrue(load.getIntent().getSerializableExtra("addressData") != null);
    }

    @Test
    public void aChildsChangeEventReloadsTheDispatch() throws Exception {
        open();
        int before = backend.requests("/api/dispatch/info.htm").size();
        // The only "state":0, in INFO belongs to the dispatch itself, so the replace moves just
        // the dispatch from state 0 to state 2.
        backend.reply("/api/dispatch/info.htm", INFO.replace("\"state\":0,", "\"state\":2,"));
        // Posting this MessageEvent code, as a child screen would, makes the detail fetch info.htm
        // one more time.
        EventBus.getDefault().post(new MessageEvent(12061));
        phone.step("wait 500");
        assertEquals(before + 1, backend.requests("/api/dispatch/info.htm").size());
        assertEquals("已装货", text(R.id.state));
        assertEquals(View.VISIBLE, phone.current().findViewById(R.id.btnConfirmReceipt).getVisibility());
    }

    @Test
    public void aFailedReplyShowsItsMessage() throws Exception {
        // With a non-200 state, the reply's msg is shown in a toast exactly as sent.
        backend.reply("/api/dispatch/info.htm", "{\"state\":500,\"msg\":\"调度单不存在\"}");
        open();
        assertEquals("调度单不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theProfitRowOpensTheBeneficiaryOfTheDispatch() throws Exception {
        open();
        phone.step("tap tv_profit");
        Activity beneficiary = phone.current();
        assertTrue(beneficiary instanceof ConfirmBeneficiaryActivity);
        // The beneficiary screen receives the dispatch id and the plate as string extras.
        assertEquals("7", beneficiary.getIntent().getStringExtra("dispatch_id"));
        assertEquals("京A12345", beneficiary.getIntent().getStringExtra("plate"));
    }

    @Test
    public void agreesToTheTechnologyContractOfTheDispatch() throws Exception {
        // The first replace adds technology_contract_state 2, which brings up the agreement panel.
        // The second replace matches the only ]}} in INFO, closes datas there and adds obj beside
        // it with the contract path.
        backend.reply("/api/dispatch/info.htm", INFO.replace("\"state\":0,", "\"state\":0,\"technology_contract_state\":2,")
                .replace("]}}", "]},\"obj\":{\"technology_contract_url_show\":\"technology/contract.htm?id=7\"}}"));
        backend.reply("/api/esign/verification/checkPersonalVerification.htm", "{\"state\":200,\"msg\":\"ok\"}");
        backend.reply("/api/newDispatch/updateTechnologyContractState.htm", "{\"state\":200,\"msg\":\"ok\"}");
        open();
        assertEquals(View.VISIBLE, phone.current().findViewById(R.id.payCheckLayout).getVisibility());
        phone.step("tap payCheckInfo");
        assertTrue(phone.current() instanceof WebViewActivity);
        // The app places the contract path under a base of its own, so only the suffix is checked.
        assertTrue(phone.current().getIntent().getStringExtra("load_url").endsWith("/technology/contract.htm?id=7"));
        phone.step("back");
        // Re-stubbed with state 1 before accepting, so the reload after the update finds the
        // contract agreed and hides the panel.
        backend.reply("/api/dispatch/info.htm", INFO.replace("\"state\":0,", "\"state\":0,\"technology_contract_state\":1,"));
        phone.step("tap btnPayCheckYes");
        phone.step("wait 500");
        // Accepting checks the user's personal verification and posts the new state 1 for dispatch
        // 7; both requests are checked here.
        assertEquals("0", backend.requests("/api/esign/verification/checkPersonalVerification.htm").get(0).fields.get("user_id"));
        Backend.Request agreed = backend.requests("/api/newDispatch/updateTechnologyContractState.htm").get(0);
        assertEquals("7", agreed.fields.get("dispatch_id"));
        assertEquals("1", agreed.fields.get("technology_contract_state"));
        assertEquals(View.GONE, phone.current().findViewById(R.id.payCheckLayout).getVisibility());
    }
}
