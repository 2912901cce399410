/*
 * Each test sets up one case the account screens must refuse and checks that the guarded request
 * is never sent. The cases are an Alipay slip that is already synced, a bad or already-registered
 * new phone, and a face check with no real name.
 */
package com.dorbelia.tma.tjyf.mymine.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.common.utils.SPUtils;
import com.dorbelia.tma.tjyf.mymine.MineScreenTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The rules the settings' account screens check before they reach the server, and what a refusal leaves. */
public class SettingRulesTest extends MineScreenTest {

    @Test
    public void anAlreadySyncedAlipaySlipOffersNoSwitch() throws Exception {
        // The permission is present, so the hidden toggle below follows from
        // is_sync_alipay_pay_slip 1 alone; with 3, in SettingSwitchesTest, the toggle shows.
        SPUtils.put(RuntimeEnvironment.getApplication(), "authorityList", "[\"/api/znsk_app/updateAlipayPaySlipState\"]");
        backend.reply("/api/user/getShortMessage.htm", "{\"state\":200,\"msg\":\"\",\"datas\":{\"is_sync_alipay_pay_slip\":1}}");
        open(SettingActivity.class);
        assertFalse(shown("alipayToggle"));
    }

    @Test
    public void aWrongOrTakenNewPhoneGetsNoCode() throws Exception {
        backend.reply("/api/user/getIfPhone.htm", "{\"state\":500,\"msg\":\"该手机号已注册\"}");
        open(ChangePhoneActivity.class);
        // A 7-digit number fails the local format check, so getIfPhone is never called.
        phone.step("type newPhone 1390000");
        phone.step("tap send");
        assertEquals("请输入正确手机号", toast());
        assertTrue(backend.requests("/api/user/getIfPhone.htm").isEmpty());

        phone.step("type newPhone 13900000009");
        // Lets more than a second pass so the second send tap is not ignored as a repeat.
        Thread.sleep(1100);
        phone.step("tap send");
        // The server refusal stops the flow before any SMS request.
        assertEquals("该手机号已注册", toast());
        assertTrue(backend.requests("/api/user/message.htm").isEmpty());

        // No code was typed, so the change is refused locally.
        phone.step("tap btnModify");
        assertEquals("请输入验证码", toast());
        assertTrue(backend.requests("/api/user/updatePhone.htm").isEmpty());
    }

    @Test
    public void theFaceCheckNeedsARealName() throws Exception {
        // Grants the cancellation permission so the face button reacts, leaving only the empty
        // real_name to block it.
        SPUtils.put(RuntimeEnvironment.getApplication(), "authorityList", "[\"/api/user/updateUserLogout\"]");
        SPUtils.put(RuntimeEnvironment.getApplication(), "real_name", "");
        open(CancellationAccountActivity.class);
        // Picks a reason and agrees to the notice so btnNext reaches the code step.
        phone.step("tap 需要解绑司机");
        phone.step("tap cancellation_agreement_btn");
        phone.step("tap btnNext");
        phone.step("tap btnCancellationOcr");
        assertEquals("该账号未完成实名认证,不能使用该功能", toast());
        phone.step("tap btnCancellationAccount");
        // Neither a code nor a passed face check exists, so no logout request is made.
        assertEquals("请输入验证码或进行人脸识别", toast());
        assertTrue(backend.requests("/api/user/updateUserLogout.htm").isEmpty());
    }
}
