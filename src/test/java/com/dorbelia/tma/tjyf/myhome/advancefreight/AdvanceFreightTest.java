/*
 * Tests for the two advance actions on a row of my dispatches, run from the home page through the
 * real screens. They cover advance freight with its limit, help page and withdrawable schedule,
 * and advance money with its rule check, ratio checks, contract and SMS code. setUp saves the
 * sample login and the advance-freight info reply before any test starts. openList then sets up
 * the dispatch list with one row whose state fields decide which buttons appear, and opens it from
 * the main page. Each test adds the replies for its own endpoints and then checks the request
 * fields the backend recorded, the toasts, or the printed phone output.
 */
package com.dorbelia.tma.tjyf.myhome.advancefreight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.common.utils.SPUtils;
import com.dorbelia.tma.tjyf.MainPageActivity;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.myhome.assignlist.ApplyAdvanceMoneyActivity;

import host.Backend;
import host.Phone;

/** Advance freight and advance money, from a row of my dispatches (home page). */
@RunWith(RobolectricTestRunner.class)
public class AdvanceFreightTest {

    /**
     * The info reply sets an upper limit of 1000 and a lower limit of 100. It also gives the ratio
     * "0.8" and three photo paths. The apply test expects the cargo photo and the ratio to be sent
     * back unchanged, and the over-limit test relies on 1000 being the cap.
     */
    private static final String INFO = "{\"state\":200,\"msg\":\"ok\",\"datas\":{\"availablePerpaidPrice\":1000,"
            + "\"availablePerpaidPriceLower\":100,\"prepaid_freight_rule_ratio\":\"0.8\",\"dispatch_state\":2,"
            + "\"pound_list_mark\":\"upload/head.jpg\",\"pound_list\":\"upload/pound.jpg\",\"car_cargo_pic\":\"upload/cargo.jpg\"}}";

    private Backend backend;
    private Phone phone;
    /**
     * Everything the phone prints is kept as UTF-8, so a test can look for a server message such
     * as the withdraw reply after it is shown.
     */
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();

    @Before
    public void setUp() throws Exception {
        backend = new Backend(new File("stubs/host/data"));
        phone = new Phone(backend, new PrintStream(printed, true, "UTF-8"), new File("."));
        UserLoginUtil.saveLoginInfo(RuntimeEnvironment.getApplication(),
                new String(Files.readAllBytes(new File("stubs/host/data/api/user/login.htm.json").toPath()), "UTF-8"));
        // Registered before any screen opens, so the info query answers in every test, including
        // the ones that never reach the advance-freight screen.
        backend.reply("/api/prepaidFreightRecord/queryApplyPrepaidFreightInfo.htm", INFO);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Home page → my dispatches, one dispatch with the given extra fields, scrolled to its buttons. */
    private void openList(String extra) throws Exception {
        // The extra fields are spliced in just before "dgList", so each caller's string must end
        // with a comma. The row is dispatch 7 inside list entry 3.
        backend.reply("/api/dispatch/listForApp.htm", "{\"state\":200,\"msg\":\"ok\",\"datas\":{\"total\":1,\"rows\":[{\"id\":\"3\","
                + "\"disList\":[{\"id\":\"7\",\"serial_number\":\"DD0007\",\"plate\":\"京A12345\",\"beneficiary_plate\":\"\"," + extra
                + "\"dgList\":[{\"start_total_address\":\"天津市滨海新区港口路1号\",\"start_address\":\"港口路1号\","
                + "\"end_total_address\":\"河北省唐山市钢厂路2号\",\"end_address\":\"钢厂路2号\",\"goods_name\":\"铁矿石\"}]}]}]}}");
        phone.start(new Intent(RuntimeEnvironment.getApplication(), MainPageActivity.class));
        phone.step("wait 1000");
        // The main page's notification pre-prompt must be dismissed first, or the home page
        // buttons cannot be tapped.
        phone.step("tap 确定"); // the main page's notification pre-prompt
        phone.step("tap homeDispatch");
        phone.step("pick 5");
    }

    @Test
    public void advanceFreightIsAppliedForWithTheDispatchsPhotos() throws Exception {
        backend.reply("/api/prepaidFreightRecord/applyPrepaidFreight.htm", "{\"state\":200,\"msg\":\"申请成功\"}");
        // state 2 with if_prepaid 2 makes the row offer the apply button BtnAdvance.
        openList("\"state\":2,\"if_prepaid\":2,");
        phone.step("tap BtnAdvance");
        assertTrue(phone.current() instanceof AdvanceFreightActivity);
        // Index 1 picks the second call to the info path during this flow, and that call must
        // carry dispatch 7.
        assertEquals("7", backend.requests("/api/prepaidFreightRecord/queryApplyPrepaidFreightInfo.htm").get(1).fields.get("dispatch_id"));
        phone.step("type advanceMoney 500");
        // isCheck is ticked before applying in every apply attempt in this file.
        phone.step("tap isCheck");
        phone.step("tap btnApplyAdvance");
        phone.step("tap confirmBtn");
        // The applied amount 500 lies between the info's bounds of 100 and 1000, so the request
        // goes through and its fields can be read.
        Backend.Request apply = backend.requests("/api/prepaidFreightRecord/applyPrepaidFreight.htm").get(0);
        assertEquals("500", apply.fields.get("prepaid_freight"));
        assertEquals("upload/cargo.jpg", apply.fields.get("car_cargo_pic"));
        assertEquals("0.8", apply.fields.get("prepaid_freight_rule_ratio"));
    }

    @Test
    public void anAmountAboveTheLimitIsRefusedAndHelpOpens() throws Exception {
        openList("\"state\":2,\"if_prepaid\":2,");
        phone.step("tap BtnAdvance");
        // 2000 is above the info's availablePerpaidPrice of 1000, so applying is refused with a
        // toast and nothing is sent.
        phone.step("type advanceMoney 2000");
        phone.step("tap isCheck");
        phone.step("tap btnApplyAdvance");
        assertEquals("请输入大于0且小于最高预付金额", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requests("/api/prepaidFreightRecord/applyPrepaidFreight.htm").isEmpty());
        // The help button still works on the same screen after the refusal.
        phone.step("tap btnNoviceHelp");
        assertTrue(phone.current() instanceof AdvanceNewHelpActivity);
    }

    @Test
    public void anAppliedAdvanceIsWithdrawnFromItsSchedule() throws Exception {
        // The schedule reply has one step with if_withdrawal 1, which is what makes the revoke
        // button usable, and it gives 500 as the amount under review.
        backend.reply("/api/prepaidFreightRecord/queryPrepaidFreightApplyDetail.htm", "{\"state\":200,\"msg\":\"ok\",\"datas\":"
                + "[{\"audit_name\":\"提交申请\",\"audit_time\":\"2026-12-14 07:00:00\",\"if_withdrawal\":1}],"
                + "\"obj\":{\"prepaid_freight\":500,\"audit_state\":\"审核中\"}}");
        backend.reply("/api/prepaidFreightRecord/withdrawPrepaidFreightRecord.htm", "{\"state\":200,\"msg\":\"撤回成功\"}");
        // if_prepaid 3 replaces the apply button with BtnAdvanceDetail on the row.
        openList("\"state\":2,\"if_prepaid\":3,");
        phone.step("tap BtnAdvanceDetail");
        assertTrue(phone.current() instanceof AdvanceScheduleActivity);
        assertEquals("7", backend.requests("/api/prepaidFreightRecord/queryPrepaidFreightApplyDetail.htm").get(0).fields.get("dispatch_id"));
        phone.step("tap btnRevoke");
        assertEquals("7", backend.requests("/api/prepaidFreightRecord/withdrawPrepaidFreightRecord.htm").get(0).fields.get("dispatch_id"));
        // The withdraw reply's message is found in the printed phone output rather than in a
        // toast.
        assertTrue(printed.toString("UTF-8").contains("撤回成功"));
    }

    @Test
    public void advanceMoneyOpensAfterTheRuleCheckAndRefusesABadRatio() throws Exception {
        // The authority is written straight into "authorityList", the key Screens.login also
        // writes, so the advance-money path is granted without a new login.
        SPUtils.put(RuntimeEnvironment.getApplication(), "authorityList", "[\"/oms/prepaid/applyPrepaid\"]");
        backend.reply("/api/prepaid/checkRule.htm", "{\"state\":200,\"msg\":\"ok\",\"datas\":{}}");
        // state 3 and dispatch_state 3, together with the invoice and valuation fields, make the
        // row offer BtnAdvanceMoney.
        openList("\"state\":3,\"dispatch_state\":3,\"shipping_if_invoice\":1,\"shipping_valuation_method\":0,");
        phone.step("tap BtnAdvanceMoney");
        // The rule check is sent under "id" with dispatch 7 before the apply screen opens, and the
        // screen then receives the same id as an extra.
        assertEquals("7", backend.requests("/api/prepaid/checkRule.htm").get(0).fields.get("id"));
        assertTrue(phone.current() instanceof ApplyAdvanceMoneyActivity);
        assertEquals("7", phone.current().getIntent().getStringExtra("id"));
        // "abc" is not a number, so the toast starts with the prompt for a value above zero, and
        // applyPrepaid.htm is never called.
        phone.step("type ratio abc");
        phone.step("tap btnApply");
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("请输入大于0"));
        assertTrue(backend.requests("/api/prepaid/applyPrepaid.htm").isEmpty());
    }

    @Test
    public void aPercentageAboveTheRulesLimitIsCutToIt() throws Exception {
        SPUtils.put(RuntimeEnvironment.getApplication(), "authorityList", "[\"/oms/prepaid/applyPrepaid\"]");
        // The rule sets advance_limit 80 and if_sign 0, so no contract step follows.
        // dispatched_weight 30 matches the tonnage typed next.
        backend.reply("/api/prepaid/checkRule.htm", "{\"state\":200,\"msg\":\"ok\",\"datas\":{\"id\":5,\"advance_type\":1,"
                + "\"advance_limit\":80},\"obj\":{\"tax_point\":0.09,\"price\":120,\"final_price\":120,\"if_prepaided\":0,"
                + "\"dispatched_weight\":30,\"prepaid_freight\":0,\"availablePerpaidPrice\":\"1000\",\"remark_pic_state\":0,"
                + "\"if_sign\":0,\"warning\":\"\"}}");
        openList("\"state\":3,\"dispatch_state\":3,\"shipping_if_invoice\":1,\"shipping_valuation_method\":0,");
        phone.step("tap BtnAdvanceMoney");
        // The tonnage dialog is found by its hint text, and it is confirmed before the ratio field
        // is used.
        phone.step("type 请输入吨数 30");
        phone.step("tap 确定");
        phone.step("tap logistics_fee_type");
        phone.step("tap 百分比");
        // In percentage mode, 90 is above the rule's limit of 80, so a toast appears and the field
        // is cut back to 80.
        phone.step("type ratio 90");
        assertEquals("垫资比例最多垫资80%", ShadowToast.getTextOfLatestToast());
        assertEquals("80", ((android.widget.TextView) phone.current().findViewById(com.dorbelia.tma.tjyf.R.id.ratio)).getText().toString());
    }

    @Test
    public void advanceMoneyIsSignedWithTheContractAndAnSmsCode() throws Exception {
        // the contract names the company's admin: a member of a fleet logs in
        UserLoginUtil.saveLoginInfo(RuntimeEnvironment.getApplication(), new String(Files.readAllBytes(
                new File("stubs/host/data/api/user/login.htm.json").toPath()), "UTF-8").replace("\"vcompany\":null", "\"vcompany\":{\"admin\":\"20001\"}"));
        SPUtils.put(RuntimeEnvironment.getApplication(), "authorityList", "[\"/oms/prepaid/applyPrepaid\"]");
        // This rule differs from the previous test's only in if_sign 1, which adds the contract
        // and SMS code steps before applying.
        backend.reply("/api/prepaid/checkRule.htm", "{\"state\":200,\"msg\":\"ok\",\"datas\":{\"id\":5,\"advance_type\":1,"
                + "\"advance_limit\":80},\"obj\":{\"tax_point\":0.09,\"price\":120,\"final_price\":120,\"if_prepaided\":0,"
                + "\"dispatched_weight\":30,\"prepaid_freight\":0,\"availablePerpaidPrice\":\"1000\",\"remark_pic_state\":0,"
                + "\"if_sign\":1,\"warning\":\"\"}}");
        // The contract reply supplies the number that goes into the apply request and the phone
        // number that the code is sent to.
        backend.reply("/api/prepaid/contractMsg.htm", "{\"state\":200,\"msg\":\"ok\",\"datas\":{\"contract_number\":\"HT0007\","
                + "\"phone\":\"13800000001\"}}");
        backend.reply("/api/user/message.htm", "{\"state\":200,\"msg\":\"验证码已发送\"}");
        backend.reply("/api/prepaid/applyPrepaidFixed.htm", "{\"state\":200,\"msg\":\"申请成功\"}");
        openList("\"state\":3,\"dispatch_state\":3,\"shipping_if_invoice\":1,\"shipping_valuation_method\":0,");
        phone.step("tap BtnAdvanceMoney");
        phone.step("type 请输入吨数 30");
        phone.step("tap 确定");
        // The fee type stays on its default fixed amount, so 500 is an amount and not a percentage
        // above the 80 limit.
        phone.step("type ratio 500");
        phone.step("tap btnApply");
        phone.step("tap btnConfirm");
        // The first confirm is refused until the contract has been scrolled.
        assertEquals("请向下滑动查看合同", ShadowToast.getTextOfLatestToast());
        phone.step("scroll scrollView");
        phone.step("tap btnConfirm");
        assertEquals("验证码验证", ((android.widget.TextView) phone.current().findViewById(com.dorbelia.tma.tjyf.R.id.signTitle)).getText().toString());
        phone.step("tap signStyleGetCode");
        // The code request goes to the phone from the contract reply, not to the logged-in user's
        // number.
        assertEquals("13800000001", backend.requests("/api/user/message.htm").get(0).fields.get("phone"));
        phone.step("type signStyleCode 123456");
        phone.step("tap signStyleConfirm");
        // With the fixed-amount default, the apply goes to applyPrepaidFixed.htm, and that request
        // carries the contract, the sign state and the code.
        Backend.Request apply = backend.requests("/api/prepaid/applyPrepaidFixed.htm").get(0); // a fixed amount by default
        assertEquals("HT0007", apply.fields.get("contract_number"));
        assertEquals("1", apply.fields.get("sign_state"));
        assertEquals("123456", apply.fields.get("code"));
        // The fixed amount is sent under prepaidPercentage.
        assertEquals("500", apply.fields.get("prepaidPercentage"));
        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());
    }
}
