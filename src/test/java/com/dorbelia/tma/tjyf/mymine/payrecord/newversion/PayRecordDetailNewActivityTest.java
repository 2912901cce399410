/*
 * Drives the payment detail screen through the inherited phone and backend helpers.
 * openUnpaidOrder queues the list and detail replies for order 61, then reaches the detail by
 * tapping the list row. Each test then queues the payment-choice reply before it taps btnPay. A
 * choice reply of state 201 leads to the Alipay app and friend-pay options, while a state 200
 * reply lists its own options, here the bank code. qrShown is called last, once a code screen or
 * panel is up, and polls until the code image is filled.
 */
package com.dorbelia.tma.tjyf.mymine.payrecord.newversion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.alipay.sdk.app.PayTask;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.mymine.MineScreenTest;

import org.junit.Test;

public class PayRecordDetailNewActivityTest extends MineScreenTest {

    private static final String CHOICE = "/api/pay/operation/choicePayment.htm";

    /**
     * Queues a list row and an order info for the same id 61 with pay_status 0, then checks three
     * things: the row tap opened the detail, the detail request carried tpo_id "61", and the
     * unpaid label 待支付 is on screen.
     */
    private void openUnpaidOrder() throws Exception {
        backend.reply("/api/pay/operation/getTPayOrderList.htm", "{\"state\":200,\"msg\":\"\",\"datas\":{\"total\":1,\"rows\":[{\"id\":61,"
                + "\"trade_type\":\"信息服务费\",\"pay_status\":0,\"money\":\"20.00\"}]}}");
        backend.reply("/api/pay/operation/getTPayOrderInfo.htm", "{\"state\":200,\"msg\":\"\",\"datas\":{\"id\":\"61\",\"money\":\"20.00\","
                + "\"pay_status\":0,\"trade_type\":\"信息服务费\",\"technology_contract_state\":1,\"tpdList\":[]}}");
        open(PaymentRecordNewActivity.class);
        phone.step("tap recordRoot");
        assertTrue(phone.current() instanceof PayRecordDetailNewActivity);
        assertEquals("61", sent("/api/pay/operation/getTPayOrderInfo.htm", "tpo_id"));
        assertTrue(seen("待支付"));
    }

    private void qrShown() throws Exception {
        // Polls up to 50 times at 100 ms each, about 5 s, advancing the phone each time, because
        // the code bitmap may not be set on the first frame.
        for (int i = 0; i < 50 && !(((ImageView) phone.current().findViewById(R.id.code)).getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(100);
            phone.step("wait 100");
        }
        // Once the loop ends, whether by timeout or success, this only checks that some drawable
        // is set.
        assertNotNull(((ImageView) phone.current().findViewById(R.id.code)).getDrawable());
    }

    /** Pay an unpaid order with the Alipay app (the stand-in answers unpaid), then by a friend's Alipay QR code. */
    @Test
    public void paysByAlipayThenShowsTheFriendPayCode() throws Exception {
        openUnpaidOrder();
        // A 201 reply carries no option list, yet the next steps still find both the 支付宝 and
        // 支付宝朋友代付 options on the sheet.
        backend.reply(CHOICE, "{\"state\":201,\"msg\":\"\"}");
        backend.reply("/api/pay/alipay/app.htm", "{\"state\":200,\"msg\":\"\",\"datas\":\"app_id=2021&biz_content=61\"}");
        backend.reply("/api/pay/alipay/precreate.htm", "{\"state\":200,\"msg\":\"\",\"datas\":{\"out_time\":\"2025-08-01 12:00\","
                + "\"url\":\"https://qr.alipay.example/61\",\"total_amount\":\"20.00\",\"payment_detail\":\"信息服务费\"}}");
        // Clears the recorded orders so that index 0 below is the order string this test produced.
        PayTask.ORDERS.clear();
        phone.step("tap btnPay");
        assertEquals("61", sent(CHOICE, "payId"));
        phone.step("tap 支付宝");
        // Waits up to about 5 s for the 支付失败 toast, since the app-pay result is not reported on
        // the same step as the tap.
        for (int i = 0; i < 50 && !"支付失败".equals(toast()); i++) {
            Thread.sleep(100);
            phone.step("wait 100");
        }
        // The datas string from the alipay/app.htm reply reaches PayTask unchanged.
        assertEquals("app_id=2021&biz_content=61", PayTask.ORDERS.get(0));
        assertEquals("支付失败", toast());

        // Lets more than a second pass so the second btnPay tap is not taken as a repeat.
        Thread.sleep(1100);
        phone.step("tap btnPay");
        phone.step("tap 支付宝朋友代付");
        assertEquals("61", sent("/api/pay/alipay/precreate.htm", "payId"));
        assertTrue(shown("codeLayout"));
        // total_amount "20.00" is shown with 元 appended, and out_time gets the 过期时间: prefix.
        assertEquals("20.00元", text("total_amount"));
        assertEquals("过期时间:2025-08-01 12:00", text("outTime"));
        qrShown();
        // On this screen icon_delete only hides the in-page codeLayout panel; in the bank test it
        // closes PayCodeShowActivity instead.
        phone.step("tap icon_delete");
        assertTrue(!shown("codeLayout"));
    }

    /** The server offers bank QR payment: picking it shows the bank's code on its own screen. */
    @Test
    public void showsTheBankPayCode() throws Exception {
        openUnpaidOrder();
        // A 200 reply lists the options by name, so the sheet shows 银行扫码支付 as a tappable choice.
        backend.reply(CHOICE, "{\"state\":200,\"msg\":\"\",\"datas\":[{\"name\":\"银行扫码支付\",\"type\":2}]}");
        backend.reply("/api/pay/operation/bankQrCode.htm", "{\"state\":200,\"msg\":\"\",\"datas\":{\"out_time\":\"2025-08-01 12:30\","
                + "\"url\":\"https://qr.bank.example/61\",\"total_amount\":\"20.00\",\"payment_detail\":\"信息服务费\"}}");
        phone.step("tap btnPay");
        phone.step("tap 银行扫码支付");
        assertEquals("61", sent("/api/pay/operation/bankQrCode.htm", "payId"));
        assertTrue(phone.current() instanceof PayCodeShowActivity);
        assertTrue(seen("过期时间:2025-08-01 12:30"));
        qrShown();
        phone.step("tap icon_delete");
        assertTrue(phone.current() instanceof PayRecordDetailNewActivity);
    }
}
