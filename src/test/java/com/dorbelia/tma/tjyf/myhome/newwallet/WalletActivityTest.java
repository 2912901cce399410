/*
 * Opens the wallet against scripted replies for member permissions, the sub-account balance and
 * bound cards, with a login saved from the stub file. The first test checks that the permission
 * request carries the token, that the balance is shown, and that withdrawing without a password
 * set shows a toast and stays on the wallet. The second test overrides the permission reply with a
 * refusal and expects its message as a toast.
 */
package com.dorbelia.tma.tjyf.myhome.newwallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
import org.robolectric.shadows.ShadowToast;

import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;

import host.Backend;
import host.Phone;

/** The wallet as the home page opens it: permissions, sub-account balance, cards. */
@RunWith(RobolectricTestRunner.class)
public class WalletActivityTest {

    private Backend backend;
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        backend = new Backend(new File("stubs/host/data"));
        phone = new Phone(backend, System.out, new File("."));
        UserLoginUtil.saveLoginInfo(RuntimeEnvironment.getApplication(),
                new String(Files.readAllBytes(new File("stubs/host/data/api/user/login.htm.json").toPath()), "UTF-8"));
        // Member wallet not opened and no pay password.
        backend.reply("/api/pay_app/memberWalletPermissions.htm", "{\"state\":200,\"msg\":\"ok\",\"datas\":{\"isOpenMember\":false,\"ispayPwd\":false,\"userId\":\"u1\"}}");
        // SubAccBalance 1200.50 is the value the test expects in accountBalance; if_password is n.
        backend.reply("/api/znsk_app/subAccountBalanceQuery.htm", "{\"state\":200,\"msg\":\"ok\",\"obj\":{\"withdraw_flag\":\"2\",\"SubAccBalance\":\"1200.50\","
                + "\"available_amount\":\"1000.00\",\"if_password\":\"n\",\"cur_month_amount\":\"300\",\"cur_month_recharge_amount\":\"0\",\"cur_month_withdraw_amount\":\"100\"}}");
        // An empty card list, which makes the wallet offer to bind a card.
        backend.reply("/api/znsk_app/queryZnskBankCardByUserId.htm", "{\"state\":200,\"msg\":\"ok\",\"datas\":[]}");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void showsTheBalanceAndAsksForAPasswordBeforeWithdrawing() throws Exception {
        phone.start(new Intent(RuntimeEnvironment.getApplication(), WalletActivity.class));
        phone.step("wait 800");
        assertEquals("sample-token-0001", backend.requests("/api/pay_app/memberWalletPermissions.htm").get(0).fields.get("token"));
        assertEquals("1200.50", ((TextView) phone.current().findViewById(R.id.accountBalance)).getText().toString());
        phone.step("wait 1000");
        phone.step("tap 取消"); // no card yet: the wallet first offers to bind one
        phone.step("tap btnWithdraw");
        // btnWithdraw only shows this toast and keeps the user on the wallet.
        assertEquals("请先设置提现密码", ShadowToast.getTextOfLatestToast());
        assertTrue(phone.current() instanceof WalletActivity);
    }

    @Test
    public void aRefusedPermissionShowsItsMessage() throws Exception {
        // Replaces the permission reply from setUp with a refusal.
        backend.reply("/api/pay_app/memberWalletPermissions.htm", "{\"state\":500,\"msg\":\"钱包未开通\"}");
        phone.start(new Intent(RuntimeEnvironment.getApplication(), WalletActivity.class));
        phone.step("wait 800");
        // showedToast matches any toast shown so far, not only the latest.
        assertTrue(ShadowToast.showedToast("钱包未开通"));
    }
}
