/*
 * Covers the wallet's transaction list and the detail each kind of row opens, under Robolectric
 * with the Backend and Phone. setUp saves the login and registers ROWS as the list reply, and a
 * test may register another list reply before starting. Each test starts WalletActivity or
 * NewDealListactivity, waits for the list request and taps a row by a text it shows. The tests tie
 * each transaction_type to NewDealDetailActivity, NewTransactionInDetailActivity,
 * TransctionDetailActivity, a toast or no screen at all. The Thread.sleep calls let more than a
 * second of real time pass, and the taps after them depend on that.
 */
package com.dorbelia.tma.tjyf.myhome.newwallet.newdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.allen.library.SuperTextView;
import com.common.utils.SPUtils;
import com.dorbelia.tma.tjyf.myhome.locationmark.LocationMarkRecordActivityTest;
import com.dorbelia.tma.tjyf.myhome.wallet.detail.TransctionDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.myhome.newwallet.WalletActivity;

import host.Backend;
import host.Phone;

/** Transactions as the wallet opens them: the list, then an incoming freight's detail with its breakdown. */
@RunWith(RobolectricTestRunner.class)
public class NewDealListActivityTest {

    /**
     * Two rows. The first is a type 6 income tied to dispatch d1 with order number DD001. The
     * second is a type 8 withdrawal with an empty dispatch_id, shown by its masked card number.
     */
    private static final String ROWS = "{\"state\":200,\"msg\":\"ok\",\"datas\":{\"total\":2,\"rows\":["
            + "{\"id\":\"t1\",\"transaction_type\":6,\"transaction_name\":\"运费收入\",\"total_freight\":\"+980.00\",\"tran_amount\":\"1000.00\","
            + "\"status\":\"成功\",\"order_serial_number\":\"DD001\",\"dispatch_id\":\"d1\",\"price\":\"50\",\"carrier_mode\":1,"
            + "\"actual_carrier_amount\":\"20\",\"pay_submit_date\":\"2026-12-01 10:00\",\"payer\":\"甲货主\"},"
            + "{\"id\":\"t2\",\"transaction_type\":8,\"transaction_name\":\"提现\",\"tran_amount\":\"-500.00\",\"status\":\"处理中\","
            + "\"payee_user_id\":\"6222****0001\",\"dispatch_id\":\"\",\"note\":\"到账中\"}]}}";

    private Backend backend;
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        backend = new Backend(new File("stubs/host/data"));
        phone = new Phone(backend, System.out, new File("."));
        UserLoginUtil.saveLoginInfo(RuntimeEnvironment.getApplication(),
                new String(Files.readAllBytes(new File("stubs/host/data/api/user/login.htm.json").toPath()), "UTF-8"));
        backend.reply("/api/pay_app/transactionRecordApp.htm", ROWS);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void listsTransactionsAndOpensAnIncomeWithItsBreakdown() throws Exception {
        // Breakdown reply for row t1, with numeric amounts rather than the list's strings.
        backend.reply("/api/pay_app/transactionRecordDetail.htm", "{\"state\":200,\"msg\":\"ok\",\"datas\":{\"total\":1,\"rows\":["
                + "{\"id\":\"t1\",\"total_freight\":980,\"price\":50,\"valuation_method\":\"2\",\"actual_carrier_amount\":20,\"hand_fee\":20,\"service_fee\":20}]}}");
        phone.start(new Intent(RuntimeEnvironment.getApplication(), WalletActivity.class));
        phone.step("wait 800");
        phone.step("tap btnDealList");
        phone.step("wait 800");
        assertTrue(phone.current() instanceof NewDealListActivity);
        // Only the length is compared, 16 characters for a date with hours and minutes, so the
        // test does not depend on the day it runs.
        assertEquals("2026-12-01 10:00".length(), backend.requests("/api/pay_app/transactionRecordApp.htm").get(0).fields.get("tran_date_start").length());
        // The withdrawal row from ROWS, found by its card text, opens nothing and shows a toast.
        phone.step("tap 6222****0001");
        assertEquals("暂无详细信息", ShadowToast.getTextOfLatestToast());
        assertTrue(phone.current() instanceof NewDealListActivity);
        // Real time, not a Phone wait: over a second must pass between the two taps.
        Thread.sleep(1100);
        phone.step("tap DD001");
        assertTrue(phone.current() instanceof NewDealDetailActivity);
        // Type 6 is shown as income with 收.
        assertEquals("收", ((TextView) phone.current().findViewById(R.id.deal_type)).getText().toString());
        // The list's total_freight string, sign included, with 元 appended.
        assertEquals("+980.00元", ((TextView) phone.current().findViewById(R.id.deal_freight)).getText().toString());
        assertEquals("d1", backend.requests("/api/znsk_app/unWithdrawalsList.htm").get(0).fields.get("dispatch_id"));
        // The breakdown stays hidden until see_detail is tapped, and its request is checked only
        // after that tap.
        assertEquals(View.GONE, phone.current().findViewById(R.id.detail_layout).getVisibility());
        phone.step("tap see_detail");
        phone.step("wait 500");
        assertEquals("t1", backend.requests("/api/pay_app/transactionRecordDetail.htm").get(0).fields.get("id"));
        assertEquals(View.VISIBLE, phone.current().findViewById(R.id.detail_layout).getVisibility());
        // The numeric 980 of the detail reply appears as 980.0, the form a double takes when
        // turned into text.
        assertEquals("980.0元", ((SuperTextView) phone.current().findViewById(R.id.total_freight_detail)).getRightString());
    }

    /**
     * Builds a page of ten type 8 subsidy withdrawals, w0 to w9, each of -1.00, while total says
     * 12. It adds an obj block of sums in which only total_withdraw_tranAmount is nonzero, at
     * 10.00.
     */
    private static String tenSubsidyWithdrawals() {
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < 10; i++) {
            // A comma goes before every row but the first, keeping the array valid.
            rows.append(i == 0 ? "" : ",").append("{\"id\":\"w").append(i).append("\",\"transaction_type\":8,\"transaction_name\":\"提现(补贴)\",\"tran_amount\":\"-1.00\",\"status\":\"成功\"}");
        }
        return "{\"state\":200,\"msg\":\"ok\",\"datas\":{\"total\":12,\"rows\":[" + rows + "]},"
                + "\"obj\":{\"in_total_freight\":\"0\",\"out_total_freight\":\"0\",\"in_num\":0,\"prepaid_out_tranAmount\":\"0\",\"prepaid_in_tranAmount\":\"0\","
                + "\"frozen_amount\":\"0\",\"prepaid_apply_amount\":\"0\",\"total_recharge_tranAmount\":\"0\",\"total_withdraw_tranAmount\":\"10.00\"}}";
    }

    @Test
    public void aBusinessAccountFiltersByType() throws Exception {
        // Role 6 is stored before the screen starts; the tests expect the type filter only with
        // it, and the driver test stores no role.
        SPUtils.put(RuntimeEnvironment.getApplication(), "user_role_id", 6);
        backend.reply("/api/pay_app/transactionRecordApp.htm", tenSubsidyWithdrawals());
        phone.start(new Intent(RuntimeEnvironment.getApplication(), NewDealListActivity.class));
        phone.step("wait 800");
        Activity list = phone.current();
        assertEquals(View.VISIBLE, list.findViewById(R.id.optionLayout).getVisibility());
        Thread.sleep(1100);
        ((Spinner) list.findViewById(R.id.stateOptionSpinner)).setSelection(4);
        phone.step("wait 800");
        List<Backend.Request> sent = backend.requests("/api/pay_app/transactionRecordApp.htm");
        assertEquals("8", sent.get(sent.size() - 1).fields.get("transaction_type"));
        // A new filter restarts paging, so the latest request starts at offset 0.
        assertEquals("0", sent.get(sent.size() - 1).fields.get("offset"));
        assertEquals(View.VISIBLE, list.findViewById(R.id.totalWithdrawAmountLayout).getVisibility());
        // With this filter the withdraw total shows and the frozen amount is hidden.
        assertEquals(View.GONE, list.findViewById(R.id.frozenAmountLayout).getVisibility());
        assertEquals("10.00元", ((TextView) list.findViewById(R.id.totalWithdrawAmount)).getText().toString());
    }

    @Test
    public void aDriverPagesOnByOffset() throws Exception {
        backend.reply("/api/pay_app/transactionRecordApp.htm", tenSubsidyWithdrawals());
        phone.start(new Intent(RuntimeEnvironment.getApplication(), NewDealListActivity.class));
        phone.step("wait 800");
        Activity list = phone.current();
        assertEquals(View.GONE, list.findViewById(R.id.optionLayout).getVisibility());
        Thread.sleep(1100);
        assertTrue(((SmartRefreshLayout) list.findViewById(R.id.refreshLayout)).autoLoadMore());
        phone.step("wait 800");
        List<Backend.Request> sent = backend.requests("/api/pay_app/transactionRecordApp.htm");
        // The next page starts after the ten rows already held, so offset is 10.
        assertEquals("10", sent.get(sent.size() - 1).fields.get("offset"));
        // The same reply answers both pages, so ten plus ten rows are held: 20, even though total
        // says 12.
        assertEquals(20, ((RecyclerView) list.findViewById(R.id.recycle)).getAdapter().getItemCount());
        phone.step("tap 提现(补贴)");
        // Compares the instance itself, so any new screen opened by the tap fails the test.
        assertTrue("a subsidy withdrawal opens nothing", phone.current() == list);
    }

    @Test
    public void aPaymentAndAnOldStyleWithdrawalOpenTheirOwnDetails() throws Exception {
        // A type 7 payment tied to dispatch d7, and a type 1 old-style withdrawal whose order
        // number LS001 is also its query key.
        backend.reply("/api/pay_app/transactionRecordApp.htm", "{\"state\":200,\"msg\":\"ok\",\"datas\":{\"total\":2,\"rows\":["
                + "{\"id\":\"p1\",\"transaction_type\":7,\"transaction_name\":\"运费支出\",\"total_freight\":\"-300.00\",\"tran_amount\":\"-310.00\",\"hand_fee\":\"10\","
                + "\"status\":\"成功\",\"order_serial_number\":\"DD007\",\"dispatch_id\":\"d7\",\"payer\":\"乙公司\"},"
                + "{\"id\":\"o1\",\"transaction_type\":1,\"transaction_name\":\"提现\",\"tran_amount\":\"-50.00\",\"hand_fee\":\"0\",\"subsidized_freight\":\"0\","
                + "\"status\":\"处理中\",\"order_serial_number\":\"LS001\",\"pay_submit_date\":\"2026-12-02 09:30\",\"payer\":\"张三\"}]}}");
        backend.reply("/api/znsk_app/unWithdrawalsList.htm", "{\"state\":200,\"msg\":\"ok\",\"datas\":{\"total\":1,\"rows\":["
                + "{\"start_name\":\"甲仓\",\"end_name\":\"乙港\"}]}}");
        // Withdrawal state reply whose msgdetail the detail screen must show.
        backend.reply("/api/pay_app/queryMemberWithdrawalsState.htm", "{\"state\":200,\"msg\":\"ok\",\"datas\":{\"msg\":\"提现成功\",\"msgdetail\":\"已到账\"}}");
        phone.start(new Intent(RuntimeEnvironment.getApplication(), NewDealListActivity.class));
        phone.step("wait 800");
        phone.step("tap DD007");
        assertTrue(phone.current() instanceof NewTransactionInDetailActivity);
        phone.step("wait 500");
        assertEquals("运费支出", ((TextView) phone.current().findViewById(R.id.toolbar_title)).getText().toString());
        // The amount shown is the row's tran_amount, -310.00, which is total_freight -300.00 less
        // hand_fee 10, not total_freight itself.
        assertEquals("-310.00", ((TextView) phone.current().findViewById(R.id.tv_money_transactionInDetail)).getText().toString());
        assertEquals("d7", backend.requests("/api/znsk_app/unWithdrawalsList.htm").get(0).fields.get("dispatch_id"));
        // Back to the list, then a real pause again before the next tap.
        phone.step("back");
        Thread.sleep(1100);
        phone.step("tap LS001");
        assertTrue(phone.current() instanceof TransctionDetailActivity);
        phone.step("wait 1000");
        Map<String, String> asked = backend.requests("/api/pay_app/queryMemberWithdrawalsState.htm").get(0).fields;
        // origThirdLogNo is the row's order_serial_number.
        assertEquals("LS001", asked.get("origThirdLogNo"));
        List<String> shown = LocationMarkRecordActivityTest.texts(phone.current().getWindow().getDecorView(), new ArrayList<>());
        assertTrue(shown.toString(), shown.contains("成功") && shown.contains("已到账"));
        // Counted once the first answer is on screen; the further wait must then add no request.
        int queries = backend.requests("/api/pay_app/queryMemberWithdrawalsState.htm").size();
        phone.step("wait 1000");
        assertEquals("the state is asked once, not again on every redraw", queries, backend.requests("/api/pay_app/queryMemberWithdrawalsState.htm").size());
    }

    @Test
    public void aWithdrawalIsAskedForByTheDayOfItsSubmitDate() throws Exception {
        backend.reply("/api/pay_app/transactionRecordApp.htm", "{\"state\":200,\"msg\":\"ok\",\"datas\":{\"total\":1,\"rows\":["
                + "{\"id\":\"o1\",\"transaction_type\":1,\"transaction_name\":\"提现\",\"tran_amount\":\"-50.00\",\"hand_fee\":\"0\",\"subsidized_freight\":\"0\","
                + "\"status\":\"处理中\",\"order_serial_number\":\"LS001\",\"pay_submit_date\":\"2026-12-02 09:30\",\"payer\":\"张三\"}]}}");
        phone.start(new Intent(RuntimeEnvironment.getApplication(), NewDealListActivity.class));
        phone.step("wait 800");
        phone.step("tap LS001");
        phone.step("wait 1000");
        // tranDate is the day part of pay_submit_date, with its dashes removed and the time
        // dropped.
        assertEquals("20261202", backend.requests("/api/pay_app/queryMemberWithdrawalsState.htm").get(0).fields.get("tranDate"));
    }
}
