/*
 * Walks the withdraw flow from the freight list to password entry on a simulated phone, with each
 * backend path answered from canned replies. setUp saves the sample login and registers the list
 * and repaid-count replies that both tests share. Each test then registers its own withdrawals
 * reply before calling chooseAllAndGoOn. That helper opens the list with a bank card extra, checks
 * the preselected total and moves to the withdraw screen. The tests then type the trade password
 * and assert on the sent fields, the toast and the screen on top.
 */
package com.dorbelia.tma.tjyf.myhome.newwallet.newwithdraw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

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

import com.common.utils.JsonUtil;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.myhome.newwallet.newbindcard.entity.NewCardData;

import host.Backend;
import host.Phone;

/** Withdraw as the wallet opens it: choose freight items, then withdraw them with the trade password. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {

    /**
     * Two withdrawable rows whose freights, 100.50 and 20, add up to the 120.50 that the list
     * shows and the request sends.
     */
    private static final String LIST = "{\"state\":200,\"msg\":\"ok\",\"datas\":{\"total\":2,\"rows\":["
            + "{\"id\":\"11\",\"dispatch_id\":\"7\",\"dispatch_serial_number\":\"DD0007\",\"total_freight\":\"100.50\",\"qysx\":4,\"is_withdraw\":1,\"plate\":\"京A12345\"},"
            + "{\"id\":\"12\",\"dispatch_id\":\"8\",\"dispatch_serial_number\":\"DD0008\",\"total_freight\":\"20\",\"qysx\":1,\"is_withdraw\":1,\"plate\":\"京A12345\"}]}}";

    private Backend backend;
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        backend = new Backend(new File("stubs/host/data"));
        phone = new Phone(backend, System.out, new File("."));
        UserLoginUtil.saveLoginInfo(RuntimeEnvironment.getApplication(),
                new String(Files.readAllBytes(new File("stubs/host/data/api/user/login.htm.json").toPath()), "UTF-8"));
        backend.reply("/api/znsk_app/unWithdrawalsList.htm", LIST);
        backend.reply("/api/pay_app/checkUserRepaidFreightCount.htm", "{\"state\":200,\"msg\":\"ok\"}");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private void chooseAllAndGoOn() throws Exception {
        // The card is built through JsonUtil; its acct_id is the account number the withdrawals
        // request must carry.
        NewCardData card = (NewCardData) JsonUtil.jsonToBean("{\"id\":3,\"acct_id\":\"6222020000001234\",\"bank_name\":\"工商银行\"}", NewCardData.class);
        phone.start(new Intent(RuntimeEnvironment.getApplication(), WithdrawListActivity.class).putExtra("bindCardData", card));
        phone.step("wait 500");
        // Answers the notice shown on opening before the list is used.
        phone.step("tap 我知道了");
        // the rows load ticked, under the label that unticks them
        assertEquals("取消全部选定", ((TextView) phone.current().findViewById(R.id.tv_all_check_withdrawListAc)).getText().toString());
        // 100.50 + 20 = 120.50, which shows both preselected rows were counted.
        assertEquals("120.50", ((TextView) phone.current().findViewById(R.id.tv_all_money_withdrawListAc)).getText().toString());
        phone.step("tap btn_withdraw_withdrawListAc");
        assertTrue(phone.current() instanceof NewWithdrawActivity);
        phone.step("tap btn_withdraw_withdrawAc");
    }

    @Test
    public void withdrawsTheChosenFreightAndTheListReloads() throws Exception {
        backend.reply("/api/znsk_app/withdrawals.htm", "{\"state\":200,\"msg\":\"提现申请已提交\"}");
        chooseAllAndGoOn();
        // Counted once the list has loaded, so a larger count later can only come from a reload
        // after the withdrawal.
        int lists = backend.requests("/api/znsk_app/unWithdrawalsList.htm").size();
        // No submit tap follows: entering the six digits is what sends the request.
        phone.step("type psw_withdrawAc 123456");
        phone.step("wait 500");
        Map<String, String> sent = backend.requests("/api/znsk_app/withdrawals.htm").get(0).fields;
        assertEquals("123456", sent.get("password"));
        assertEquals("120.50", sent.get("amount"));
        assertEquals("11,12", sent.get("dispatch_ids"));
        assertEquals("6222020000001234", sent.get("acct_id"));
        assertEquals("bank", sent.get("withdraw_type"));
        assertTrue(ShadowToast.showedToast("提现申请已提交"));
        assertTrue(phone.current() instanceof WithdrawListActivity);
        assertTrue(backend.requests("/api/znsk_app/unWithdrawalsList.htm").size() > lists);
    }

    @Test
    public void aRefusedPasswordIsClearedAndTheScreenStays() throws Exception {
        backend.reply("/api/znsk_app/withdrawals.htm", "{\"state\":500,\"msg\":\"交易密码错误\"}");
        chooseAllAndGoOn();
        phone.step("type psw_withdrawAc 654321");
        phone.step("wait 500");
        assertEquals("交易密码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(phone.current() instanceof NewWithdrawActivity);
        // The refused password no longer shows in the field.
        assertEquals("", ((TextView) phone.current().findViewById(R.id.psw_withdrawAc)).getText().toString());
    }
}
