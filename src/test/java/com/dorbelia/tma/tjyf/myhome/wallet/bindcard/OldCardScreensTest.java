/*
 * Reaches the older card screens from NewCardListActivity on a simulated phone, with each backend
 * path answered from canned replies. The cards helper registers a one-card list in the state it is
 * given and opens the new card list. Tests use state 1 for adding and unbinding, and state 2 for
 * the small-amount check. They walk through adding a card via the three-factor check and the
 * letter-indexed bank list, the amount rules of JudgeCodeActivity, and unbinding with an SMS code.
 * Each asserts on sent fields, toasts, view visibility and the screen on top.
 */
package com.dorbelia.tma.tjyf.myhome.wallet.bindcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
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

import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.myhome.newwallet.newbindcard.BindCardNewActivity;
import com.dorbelia.tma.tjyf.myhome.newwallet.newbindcard.NewCardListActivity;

import host.Backend;
import host.Phone;

/** The old card screens the new card list still opens: the bank list, the small-amount check, unbinding. */
@RunWith(RobolectricTestRunner.class)
public class OldCardScreensTest {

    private Backend backend;
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        backend = new Backend(new File("stubs/host/data"));
        phone = new Phone(backend, System.out, new File("."));
        UserLoginUtil.saveLoginInfo(RuntimeEnvironment.getApplication(),
                new String(Files.readAllBytes(new File("stubs/host/data/api/user/login.htm.json").toPath()), "UTF-8"));
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Registers the card list reply and starts the screen in one step, so any other reply needed
     * on opening must be registered before calling it.
     */
    private void cards(int state) throws Exception {
        // Card 7 supplies the id, the acct_id and the mobile_phone that the later requests must
        // carry.
        backend.reply("/api/znsk_app/queryZnskBankCardByUserId.htm", "{\"state\":200,\"msg\":\"ok\",\"datas\":["
                + "{\"id\":7,\"acct_id\":\"6222020000005678\",\"bank_name\":\"建设银行\",\"cust_name\":\"张三\",\"if_default\":0,\"state\":" + state
                + ",\"id_type\":\"1\",\"id_code\":\"110101199001010011\",\"mobile_phone\":\"13800000000\"}]}");
        phone.start(new Intent(RuntimeEnvironment.getApplication(), NewCardListActivity.class)
                .putExtra("pageTag", "wallet").putExtra("isSetPsw", true));
        phone.step("wait 500");
    }

    @Test
    public void addingACardChoosesItsBankFromTheLetterIndexedList() throws Exception {
        backend.reply("/api/pay_app/snapsBankinfoQuery.htm", "{\"state\":200,\"msg\":\"ok\",\"datas\":["
                + "{\"sbankshortname\":\"招商银行\"},{\"sbankshortname\":\"工商银行\"},{\"sbankshortname\":\"建设银行\"}]}");
        backend.reply("/api/znsk_app/bankCard3factor", "{\"state\":200,\"msg\":\"ok\"}");
        backend.reply("/api/pay_app/getUserBankCardInfo.htm", "{\"state\":200,\"msg\":\"ok\",\"datas\":[]}");
        cards(1);
        phone.step("tap btnAddCard");
        assertTrue(phone.current() instanceof BindCardNewActivity);
        // the bank is chosen once the card number passed the three-factor check
        phone.step("tap 确定");
        phone.step("type cardNum 6225880000001234");
        phone.step("tap btnCardNumNext");
        phone.step("wait 500");
        // The typed number goes out as acct_no.
        assertEquals("6225880000001234", backend.requests("/api/znsk_app/bankCard3factor").get(0).fields.get("acct_no"));
        phone.step("tap cardType");
        phone.step("wait 500");
        assertTrue(phone.current() instanceof BankActivity);
        assertEquals("", backend.requests("/api/pay_app/snapsBankinfoQuery.htm").get(0).fields.get("sbankshortname"));
        // Taps the Z index letter, then the bank under it; picking a bank returns to
        // BindCardNewActivity with its name in cardType.
        phone.step("tap Z");
        phone.step("tap 招商银行");
        assertTrue(phone.current() instanceof BindCardNewActivity);
        assertEquals("招商银行", ((TextView) phone.current().findViewById(R.id.cardType)).getText().toString());
    }

    @Test
    public void theSmallAmountCheckKeepsToItsRules() throws Exception {
        backend.reply("/api/pay_app/checkVerificationAmount.htm", "{\"state\":200,\"msg\":\"验证成功\"}");
        cards(2);
        // A card in state 2 opens JudgeCodeActivity from its state label, with the amount section
        // showing.
        phone.step("tap tv_state_cardListRcItem");
        assertTrue(phone.current() instanceof JudgeCodeActivity);
        assertEquals(View.VISIBLE, phone.current().findViewById(R.id.ll_judge_money_judgeCodeAc).getVisibility());
        // Each pair is an entry and the toast it must raise: empty, zero, and 1.5, which is above
        // the 1 yuan limit. None of them may send a request.
        String[][] rules = {{"", "请输入验证金额"}, {"0", "验证金额不能为0元"}, {"1.5", "验证金额不得大于1元"}};
        for (String[] rule : rules) {
            phone.step("type cet_money_judgeCodeAc " + rule[0]);
            phone.step("tap tv_judge_money_judgeCodeAc");
            // The entry doubles as the failure message, so a failing case names its input.
            assertEquals(rule[0], rule[1], ShadowToast.getTextOfLatestToast());
            // Waits past the repeat-tap guard so the next rule's tap is not swallowed.
            Thread.sleep(1100);
        }
        assertTrue(backend.requests("/api/pay_app/checkVerificationAmount.htm").isEmpty());
        // The field filters input: "05" reads back as "0", and "0.123" is cut to two decimals,
        // "0.12", which is the amount then sent.
        phone.step("type cet_money_judgeCodeAc 05");
        assertEquals("0", ((TextView) phone.current().findViewById(R.id.cet_money_judgeCodeAc)).getText().toString());
        phone.step("type cet_money_judgeCodeAc 0.123");
        assertEquals("0.12", ((TextView) phone.current().findViewById(R.id.cet_money_judgeCodeAc)).getText().toString());
        phone.step("tap tv_judge_money_judgeCodeAc");
        phone.step("wait 500");
        Map<String, String> sent = backend.requests("/api/pay_app/checkVerificationAmount.htm").get(0).fields;
        assertEquals("7", sent.get("id"));
        assertEquals("6222020000005678", sent.get("acctId"));
        assertEquals("0.12", sent.get("tranAmount"));
        // After a successful check, the finish section replaces the amount section.
        assertEquals(View.VISIBLE, phone.current().findViewById(R.id.ll_finish_judgeCodeAc).getVisibility());
        assertEquals(View.GONE, phone.current().findViewById(R.id.ll_judge_money_judgeCodeAc).getVisibility());
    }

    @Test
    public void unbindingNeedsTheSmsCodeAndGoesToTheNewWallet() throws Exception {
        backend.reply("/api/pay_app/getMessageCode.htm", "{\"state\":200,\"msg\":\"验证码已发送\"}");
        backend.reply("/api/znsk_app/unBindingZnskBankCard.htm", "{\"state\":200,\"msg\":\"解绑成功\"}");
        cards(1);
        // Counted once the list has loaded, so a larger count at the end proves the list reloaded
        // after unbinding.
        int lists = backend.requests("/api/znsk_app/queryZnskBankCardByUserId.htm").size();
        phone.step("tap tv_unbind_cardListRcItem");
        assertTrue(phone.current() instanceof UnbindCardActivity);
        phone.step("tap btn_ok_unbindAc");
        // Confirming without a code is refused with a toast.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        Thread.sleep(1100);
        phone.step("tap tv_getCode_unbindAc");
        phone.step("wait 300");
        // The SMS goes to card 7's mobile_phone.
        assertEquals("13800000000", backend.requests("/api/pay_app/getMessageCode.htm").get(0).fields.get("phone"));
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        Thread.sleep(1100);
        phone.step("type cet_code_unbindAc 123456");
        phone.step("tap btn_ok_unbindAc");
        phone.step("wait 500");
        Map<String, String> sent = backend.requests("/api/znsk_app/unBindingZnskBankCard.htm").get(0).fields;
        assertEquals("7", sent.get("id"));
        assertEquals("123456", sent.get("code"));
        // Unbinding uses only the znsk path; the pay_app unbinding path gets no request.
        assertTrue(backend.requests("/api/pay_app/unbindingBankCard.htm").isEmpty());
        assertTrue(phone.current() instanceof NewCardListActivity);
        assertTrue(backend.requests("/api/znsk_app/queryZnskBankCardByUserId.htm").size() > lists);
    }
}
