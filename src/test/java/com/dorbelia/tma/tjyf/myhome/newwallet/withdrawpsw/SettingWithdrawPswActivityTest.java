/*
 * Opens the wallet with a balance reply whose if_password is "n", taps its password button and
 * lands on the trade-password setting screen; setUp asserts this before any test runs. One test
 * enters the same six digits twice and submits. It then checks the sent password, the success
 * toast, the return to the wallet and a further balance query. The other test enters two different
 * values and checks that the mismatch toast appears and no request is made.
 */
package com.dorbelia.tma.tjyf.myhome.newwallet.withdrawpsw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.myhome.newwallet.WalletActivity;

import host.Backend;
import host.Phone;

/** Setting the trade password from the wallet while none is set. */
@RunWith(RobolectricTestRunner.class)
public class SettingWithdrawPswActivityTest {

    private Backend backend;
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        backend = new Backend(new File("stubs/host/data"));
        phone = new Phone(backend, System.out, new File("."));
        UserLoginUtil.saveLoginInfo(RuntimeEnvironment.getApplication(),
                new String(Files.readAllBytes(new File("stubs/host/data/api/user/login.htm.json").toPath()), "UTF-8"));
        // With if_password "n", btnPassword leads to SettingWithdrawPswActivity, as setUp's last
        // assertion checks.
        backend.reply("/api/znsk_app/subAccountBalanceQuery.htm", "{\"state\":200,\"msg\":\"ok\",\"obj\":{\"withdraw_flag\":\"2\",\"SubAccBalance\":\"0\","
                + "\"available_amount\":\"0\",\"if_password\":\"n\",\"cur_month_amount\":\"0\",\"cur_month_recharge_amount\":\"0\",\"cur_month_withdraw_amount\":\"0\"}}");
        backend.reply("/api/znsk_app/addPassword.htm", "{\"state\":200,\"msg\":\"设置成功\"}");
        phone.start(new Intent(RuntimeEnvironment.getApplication(), WalletActivity.class));
        // Two waits in a row let the wallet's balance load be answered before btnPassword is
        // tapped.
        phone.step("wait 800");
        phone.step("wait 1000");
        phone.step("tap btnPassword");
        assertTrue(phone.current() instanceof SettingWithdrawPswActivity);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void setsThePasswordAndTheWalletReloads() throws Exception {
        // Taken before submitting, so any rise afterwards shows the wallet reloaded its balance
        // after the password was set.
        int balances = backend.requests("/api/znsk_app/subAccountBalanceQuery.htm").size();
        phone.step("type psw1_setPswAc 123456");
        phone.step("type psw2_setPswAc 123456");
        phone.step("tap tv_submit_setPswAc");
        phone.step("wait 500");
        assertEquals("123456", backend.requests("/api/znsk_app/addPassword.htm").get(0).fields.get("password"));
        assertTrue(ShadowToast.showedToast("设置成功"));
        assertTrue(phone.current() instanceof WalletActivity);
        assertTrue(backend.requests("/api/znsk_app/subAccountBalanceQuery.htm").size() > balances);
    }

    @Test
    public void twoDifferentEntriesAreNotSent() throws Exception {
        phone.step("type psw1_setPswAc 123456");
        phone.step("type psw2_setPswAc 654321");
        phone.step("tap tv_submit_setPswAc");
        assertEquals("两次密码输入不一致，请检查", ShadowToast.getTextOfLatestToast());
        // Checked right after the tap with no wait, because the mismatch is caught on the phone
        // before any request.
        assertEquals(0, backend.requests("/api/znsk_app/addPassword.htm").size());
    }
}
