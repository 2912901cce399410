/*
 * Reaches the dispatch detail through the home page's dispatch list, then drives the screens that
 * follow a dispatch. These are shipper evaluation, the operation record, the service fee
 * breakdown, cancelling a bill's hang-up, and withdrawing or submitting an address change from
 * load confirm. Each test picks the dispatch state, plus extra fields where it needs them, through
 * openDetail, which writes them into the STATE slot of INFO before the app starts. Phases are
 * stubbed once in setUp. Each test stubs the endpoints its screens call, then checks the form
 * fields sent and which screen is left in front.
 */
package com.dorbelia.tma.tjyf.myhome.dispatchlist.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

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

/**
 * What follows a dispatch from its detail (opened from the home page's dispatch list): evaluating
 * the shipper, the operation record, the service fees, and the application to modify an address.
 */
@RunWith(RobolectricTestRunner.class)
public class DispatchFollowUpTest {

    /**
     * STATE is replaced as plain text, so it may hold a bare number or a number followed by more
     * JSON fields. Left unreplaced, the JSON is invalid.
     */
    private static final String INFO = "{\"state\":200,\"msg\":\"ok\",\"datas\":{\"id\":\"7\",\"serial_number\":\"DD0007\","
            + "\"state\":STATE,\"plate\":\"京A12345\",\"driver_name\":\"李四\",\"driver_phone\":\"13900000002\",\"dispatch_weight\":30,"
            + "\"dispatchOrder\":{\"shipper_company_name\":\"示例货主公司\"},"
            + "\"dgList\":[{\"id\":\"71\",\"start_total_address\":\"天津市滨海新区港口路1号\",\"end_total_address\":\"河北省唐山市钢厂路2号\"}]}}";
    /**
     * The second phase's operator_time is what the evaluation screen receives, and the first
     * phase's operator_name is what the operation record shows first.
     */
    private static final String PHASES = "{\"state\":200,\"msg\":\"ok\",\"datas\":[{\"operator_type\":0,\"state\":1,"
            + "\"operator_time\":\"2026-12-13 08:00:00\",\"operator_name\":\"王调度\",\"remark\":\"已调度\"},"
            + "{\"operator_type\":6,\"state\":1,\"operator_time\":\"2026-12-14 06:00:00\",\"operator_name\":\"李四\",\"remark\":\"已送达\"}]}";

    private Backend backend;
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        backend = new Backend(new File("stubs/host/data"));
        phone = new Phone(backend, System.out, new File("."));
        UserLoginUtil.saveLoginInfo(RuntimeEnvironment.getApplication(),
                new String(Files.readAllBytes(new File("stubs/host/data/api/user/login.htm.json").toPath()), "UTF-8"));
        backend.reply("/api/dispatch/phases.htm", PHASES);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Home page → my dispatches → the dispatch's driver row → its detail, the dispatch in the given state. */
    private void openDetail(int state) throws Exception {
        openDetail("" + state);
    }

    private void openDetail(String stateAndMore) throws Exception {
        // stateAndMore goes in verbatim after "state":, so 3,"oob_price":"118","oob_id":"B0007"
        // gives a state-3 dispatch with two more fields.
        backend.reply("/api/dispatch/info.htm", INFO.replace("STATE", stateAndMore));
        phone.start(new Intent(RuntimeEnvironment.getApplication(), MainPageActivity.class));
        phone.step("wait 1000");
        phone.step("tap 确定"); // the main page's notification pre-prompt
        phone.step("tap homeDispatch");
        phone.step("pick 4");
        phone.step("tap root_driver");
        phone.step("wait 500");
    }

    /**
     * A bar's stars are its children in order, so n stars means child n-1: rating 4 clicks child
     * 3.
     */
    private static void rate(Activity screen, int barId, int stars) {
        ((ViewGroup) screen.findViewById(barId)).getChildAt(stars - 1).performClick();
    }

    @Test
    public void theShipperIsRatedWithTagsAndARemark() throws Exception {
        backend.reply("/api/evaluation/getEvaluationTagList.htm", "{\"state\":200,\"msg\":\"ok\",\"datas\":"
                + "[{\"id\":\"3\",\"tag_name\":\"装货快\"},{\"id\":\"5\",\"tag_name\":\"态度好\"}]}");
        backend.reply("/api/evaluation/evaluationLimit.htm", "{\"state\":200,\"msg\":\"ok\"}");
        backend.reply("/api/evaluation/addEvaluation.htm", "{\"state\":200,\"msg\":\"评价成功\"}");
        openDetail(3);
        phone.step("tap btnEvaluate");
        Activity evaluate = phone.current();
        assertTrue(evaluate instanceof EvaluateActivity);
        assertEquals("2026-12-14 06:00:00", evaluate.getIntent().getStringExtra("operator_time"));
        // The checks below expect overall 5 from this rank, aging 4 from the speed bar, and
        // attitude 3 from the bar rated 3.
        phone.step("tap rankFive");
        rate(evaluate, R.id.evaluate_speed, 4);
        rate(evaluate, R.id.evaluate_service, 5);
        rate(evaluate, R.id.evaluate_platform, 3);
        // Only the tapped tag is sent. 态度好 has id 5, so tag_ids is 5, and the untapped tag with id
        // 3 is left out.
        phone.step("tap 态度好");
        phone.step("type evaluate_describe 准时结算");
        phone.step("tap btnCommit");
        Backend.Request sent = backend.requests("/api/evaluation/addEvaluation.htm").get(0);
        // bill_id carries the dispatch id.
        assertEquals("7", sent.fields.get("bill_id"));
        assertEquals("5", sent.fields.get("overall"));
        assertEquals("4", sent.fields.get("aging"));
        assertEquals("3", sent.fields.get("attitude"));
        assertEquals("5", sent.fields.get("tag_ids"));
        assertEquals("准时结算", sent.fields.get("remark"));
        assertTrue(phone.current() instanceof DispatchDetailNewActivity);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anIncompleteRatingIsNotSentAndARefusedBillClosesTheScreen() throws Exception {
        backend.reply("/api/evaluation/getEvaluationTagList.htm", "{\"state\":200,\"msg\":\"ok\",\"datas\":[]}");
        backend.reply("/api/evaluation/evaluationLimit.htm", "{\"state\":200,\"msg\":\"ok\"}");
        openDetail(4);
        phone.step("tap btnEvaluate");
        // Only the overall rank is set. Commit stops at the unrated speed bar with a toast and
        // sends nothing.
        phone.step("tap rankFour");
        phone.step("tap btnCommit");
        assertEquals("请对装卸速度打分", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requests("/api/evaluation/addEvaluation.htm").isEmpty());

        phone.step("back");
        // A refused evaluationLimit reply shows a dialog instead of the form. Dismissing it leaves
        // the detail in front.
        backend.reply("/api/evaluation/evaluationLimit.htm", "{\"state\":500,\"msg\":\"该单已超过评价期限\"}");
        Thread.sleep(1100); // the detail's double-tap guard
        phone.step("tap btnEvaluate");
        phone.step("tap 我知道了");
        assertTrue(phone.current() instanceof DispatchDetailNewActivity);
    }

    @Test
    public void theOperationRecordListsEveryStep() throws Exception {
        openDetail(3);
        phone.step("tap operateRecordDetail");
        assertTrue(phone.current() instanceof OperateRecordActivity);
        // Index 1, because the detail's own load made the first phases request and the record
        // screen made the second.
        assertEquals("7", backend.requests("/api/dispatch/phases.htm").get(1).fields.get("dispatch_id"));
        phone.step("screen");
        TextView first = phone.current().findViewById(R.id.describe);
        // The record's first row is the first phase, shown as 操作人: followed by its operator_name.
        assertEquals("操作人:王调度", first.getText().toString());
    }

    @Test
    public void theServiceFeeDetailShowsEachDeduction() throws Exception {
        backend.reply("/api/dispatch/getDispatchServiceFeeInfo.htm", "{\"state\":200,\"msg\":\"ok\",\"datas\":{"
                + "\"zczy_deduct\":{\"total_amount\":\"0\"},\"freight_deduction\":{\"total_amount\":\"12.5\",\"msg_fee\":\"2.5\"},"
                + "\"thirdparty_pay\":{\"total_amount\":\"30\",\"list\":[{\"business_type_name\":\"装车费\",\"money\":\"30\",\"pay_status\":1}]}}}");
        // Adds a fee total to the dispatch before the detail opens.
        openDetail("3,\"service_fee_total_amount\":\"42.5\"");
        phone.step("tap serviceTotalBtn");
        Activity fee = phone.current();
        assertTrue(fee instanceof SeviceFeeDetailActivity);
        assertEquals("7", backend.requests("/api/dispatch/getDispatchServiceFeeInfo.htm").get(0).fields.get("dispatch_id"));
        // Each section shows its total_amount between a label and 元. The zero zczy_deduct section
        // is not checked.
        assertEquals("运费扣除：12.5元", ((TextView) fee.findViewById(R.id.freightTotal)).getText().toString());
        assertEquals("扫码缴费：30元", ((TextView) fee.findViewById(R.id.thirdPartyTotal)).getText().toString());
    }

    @Test
    public void theBillsHangUpIsCancelledWithARemark() throws Exception {
        backend.reply("/api/orderBillH5/applyCancelHangUp.htm", "{\"state\":200,\"msg\":\"已提交解挂申请\"}");
        // oob_id is the bill sent as id, and oob_price gives the detail the row that opens the
        // cancel screen.
        openDetail("3,\"oob_price\":\"118\",\"oob_id\":\"B0007\"");
        int loads = backend.requests("/api/dispatch/info.htm").size();
        phone.step("tap oob_price_layout");
        assertTrue(phone.current() instanceof CancelHandUpActivity);
        // An empty remark is refused with a toast.
        phone.step("tap btnConfirm");
        assertEquals("请填写备注", ShadowToast.getTextOfLatestToast());
        phone.step("type remarks 轨迹已补传");
        Thread.sleep(1100); // the screen's double-tap guard
        phone.step("tap btnConfirm");
        Backend.Request sent = backend.requests("/api/orderBillH5/applyCancelHangUp.htm").get(0);
        assertEquals("B0007", sent.fields.get("id"));
        assertEquals("轨迹已补传", sent.fields.get("remark"));
        assertTrue(phone.current() instanceof DispatchDetailNewActivity);
        // Coming back from a successful cancel reloads the dispatch exactly once.
        assertEquals(loads + 1, backend.requests("/api/dispatch/info.htm").size());
    }

    @Test
    public void aPendingAddressApplicationCanBeWithdrawnFromLoadConfirm() throws Exception {
        // A record with id 12 and state 1 is a pending application. The form shows it as awaiting
        // review and offers to withdraw it.
        backend.reply("/api/dispatch/queryDispatchAddressApplyRecord.htm", "{\"state\":200,\"msg\":\"ok\",\"datas\":{\"id\":12,"
                + "\"state\":1,\"start_province_name\":\"天津市\",\"start_city_name\":\"天津市\",\"start_area_name\":\"滨海新区\","
                + "\"start_address\":\"港口路9号\",\"end_province_name\":\"河北省\",\"end_city_name\":\"唐山市\",\"end_area_name\":\"路北区\","
                + "\"end_address\":\"钢厂路2号\",\"remark\":\"装货点迁移\"}}");
        backend.reply("/api/dispatch/withdrawDispatchAddressApplyRecord.htm", "{\"state\":200,\"msg\":\"已撤回申请\"}");
        backend.reply("/api/dispatch/queryIfPicInDispatchAddress.htm", "{\"state\":200,\"msg\":\"ok\",\"datas\":{\"if_show\":1,"
                + "\"total_address\":\"天津市滨海新区港口路1号\",\"apply_total_address\":\"天津市滨海新区港口路9号\"}}");
        openDetail(0);
        phone.step("tap btnGoodsConfirm");
        phone.step("wait 500");
        phone.step("tap btnApplyAddressModify"); // the pending application
        assertTrue(phone.current() instanceof ApplyModifyAddressActivity);
        assertEquals("已提交申请，等待审核", ((TextView) phone.current().findViewById(R.id.failReason)).getText().toString());
        phone.step("tap btnCancel");
        phone.step("tap 确认");
        Backend.Request withdraw = backend.requests("/api/dispatch/withdrawDispatchAddressApplyRecord.htm").get(0);
        // Withdrawing sends the application's id along with the dispatch it belongs to.
        assertEquals("12", withdraw.fields.get("id"));
        assertEquals("7", withdraw.fields.get("dispatch_id"));
        phone.step("tap 我知道了");
        // After the confirmation dialog, the user is back on load confirm.
        assertTrue(phone.current() instanceof LoadConfirmActivity);
    }

    @Test
    public void anAddressApplicationNeedsEveryField() throws Exception {
        // A record with id 0 and state 0 means no application exists yet. The form is prefilled
        // from this record's address fields.
        backend.reply("/api/dispatch/queryDispatchAddressApplyRecord.htm", "{\"state\":200,\"msg\":\"ok\",\"datas\":{\"id\":0,"
                + "\"state\":0,\"start_province_name\":\"天津市\",\"start_city_name\":\"天津市\",\"start_area_name\":\"滨海新区\","
                + "\"start_address\":\"港口路9号\",\"end_province_name\":\"河北省\",\"end_city_name\":\"唐山市\",\"end_area_name\":\"路北区\","
                + "\"end_address\":\"钢厂路2号\"}}");
        backend.reply("/api/dispatch/applyChangeDispatchAddress.htm", "{\"state\":200,\"msg\":\"申请已提交\"}");
        backend.reply("/api/dispatch/queryIfPicInDispatchAddress.htm", "{\"state\":200,\"msg\":\"ok\",\"datas\":{\"if_show\":1,"
                + "\"total_address\":\"天津市滨海新区港口路1号\"}}");
        openDetail(0);
        phone.step("tap btnGoodsConfirm");
        phone.step("wait 500");
        phone.step("tap btnApplyAddress");
        phone.step("tap btnConfirm");
        // Without a remark, the form is refused and nothing is posted.
        assertEquals("请输入备注说明", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requests("/api/dispatch/applyChangeDispatchAddress.htm").isEmpty());
        phone.step("tap 实际地址临时变更"); // a quick remark fills the field
        Thread.sleep(1100);
        phone.step("tap btnConfirm");
        Backend.Request apply = backend.requests("/api/dispatch/applyChangeDispatchAddress.htm").get(0);
        assertEquals("港口路9号", apply.fields.get("start_address"));
        assertEquals("实际地址临时变更", apply.fields.get("remark"));
        // With no earlier application, the request carries no id field at all.
        assertTrue(!apply.fields.containsKey("id"));
    }
}
