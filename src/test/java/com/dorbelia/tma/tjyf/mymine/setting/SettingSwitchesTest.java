/*
 * Reads the initial switch states from the getShortMessage reply and checks that each switch asks
 * before it changes. The batch toggle, once confirmed, sends contract_confirm 1 and stays on. The
 * Alipay slip toggle stays off when cancelled, sends state 2 when confirmed, and falls back off on
 * a refusal. Auto-sign, when off, is turned on through the authorisation page by SMS code type 15.
 * When on, it is turned off in the in-page panel, which refuses an empty code.
 */
package com.dorbelia.tma.tjyf.mymine.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ToggleButton;

import com.common.utils.SPUtils;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.mymine.MineScreenTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class SettingSwitchesTest extends MineScreenTest {

    private static final String CHECK = "/api/user/updateContractCheck.htm";

    /**
     * Casts the view found by id to ToggleButton, so it only suits ids of toggle views on the
     * current screen.
     */
    private boolean on(int toggle) {
        return ((ToggleButton) phone.current().findViewById(toggle)).isChecked();
    }

    /** The batch-confirm (SMS) and Alipay slip switches: each asks first, a cancelled or refused switch goes back off. */
    @Test
    public void switchesBatchConfirmAndAlipaySlip() throws Exception {
        // Grants the Alipay slip permission so the toggle is shown at all.
        SPUtils.put(RuntimeEnvironment.getApplication(), "authorityList", "[\"/api/znsk_app/updateAlipayPaySlipState\"]");
        // contract_confirm "0" starts the batch toggle off, and is_sync_alipay_pay_slip 3 leaves
        // the slip toggle visible and off. contract_check "2" is the auto-sign off state.
        backend.reply("/api/user/getShortMessage.htm", "{\"state\":200,\"msg\":\"\",\"datas\":{\"contract_confirm\":\"0\","
                + "\"is_sync_alipay_pay_slip\":3,\"contract_check\":\"2\"}}");
        backend.reply("/api/user/updateOpenShut.htm", "{\"state\":200,\"msg\":\"设置成功\"}");
        // A 500 reply here makes the confirmed toggle fall back off.
        backend.reply("/api/znsk_app/updateAlipayPaySlipState.htm", "{\"state\":500,\"msg\":\"未绑定支付宝账号\"}");
        open(SettingActivity.class);
        assertTrue(shown("alipayToggle"));
        assertFalse(on(R.id.contractBatchToggle));

        phone.step("tap contractBatchToggle");
        phone.step("tap 确认");
        assertEquals("1", sent("/api/user/updateOpenShut.htm", "contract_confirm"));
        assertTrue(on(R.id.contractBatchToggle));

        phone.step("tap alipayToggle");
        // Cancelling the prompt leaves the toggle off and sends nothing.
        phone.step("tap 取消");
        assertFalse(on(R.id.alipayToggle));
        assertTrue(backend.requests("/api/znsk_app/updateAlipayPaySlipState.htm").isEmpty());
        phone.step("tap alipayToggle");
        phone.step("tap 确认");
        // Turning the slip sync on sends state 2.
        assertEquals("2", sent("/api/znsk_app/updateAlipayPaySlipState.htm", "state"));
        assertEquals("未绑定支付宝账号", toast());
        assertFalse(on(R.id.alipayToggle));
    }

    /** Auto-sign: off, the authorisation letter is signed by SMS code; on, the settings panel turns it off again by SMS code. */
    @Test
    public void turnsAutoSignOnAndOff() throws Exception {
        // contract_check "2" makes the tap on contractSignStyle open the authorisation page
        // instead of the panel.
        backend.reply("/api/user/getShortMessage.htm", "{\"state\":200,\"msg\":\"\",\"datas\":{\"contract_check\":\"2\"}}");
        backend.reply("/api/user/message.htm", "{\"state\":200,\"msg\":\"验证码已发送\"}");
        // The datas "3" in the reply is the new auto-sign state, the on state.
        backend.reply(CHECK, "{\"state\":200,\"msg\":\"设置成功\",\"datas\":\"3\"}");
        open(SettingActivity.class);
        phone.step("tap contractSignStyle");
        assertTrue(phone.current() instanceof ContractAuthSignWebViewActivity);
        phone.step("tap btnConfirm");
        phone.step("tap codeSignGetCode");
        // type 15 is the SMS kind used for auto-sign.
        assertEquals("15", sent("/api/user/message.htm", "type"));
        phone.step("type codeSignCode 246810");
        phone.step("tap codeSignConfirm");
        assertEquals("3", sent(CHECK, "contract_check"));
        assertEquals("246810", sent(CHECK, "code"));
        assertTrue(phone.current() instanceof SettingActivity);

        // Queues the reply for the turn-off call, whose datas "2" is the off state.
        backend.reply(CHECK, "{\"state\":200,\"msg\":\"设置成功\",\"datas\":\"2\"}");
        // Lets more than a second pass so the second contractSignStyle tap is not ignored as a
        // repeat.
        Thread.sleep(1100);
        phone.step("tap contractSignStyle");
        assertTrue(shown("signStyleLayout"));
        // With auto-sign on, the tap shows the in-page panel stating the on state.
        assertEquals("(当前是开启状态)", text("signStyleState"));
        phone.step("tap signStyleToggle");
        phone.step("tap signStyleConfirm");
        // The empty code is refused locally before any request.
        assertEquals("验证码不能为空", toast());
        phone.step("tap signStyleGetCode");
        phone.step("type signStyleCode 135790");
        // Lets more than a second pass so the second confirm tap is not ignored.
        Thread.sleep(1100);
        phone.step("tap signStyleConfirm");
        assertEquals("2", sent(CHECK, "contract_check"));
        assertEquals("已关闭自动签署合同", toast());
        // After a successful turn-off the panel hides and the toast confirms it.
        assertFalse(shown("signStyleLayout"));
    }
}
