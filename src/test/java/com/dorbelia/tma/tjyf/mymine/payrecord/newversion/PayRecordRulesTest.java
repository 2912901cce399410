/*
 * Opens the detail for order 62 with a chosen status fragment and checks what the screen allows: a
 * paid order shows its method and no pay button, and a refused payment choice shows the server's
 * message and no options.
 */
package com.dorbelia.tma.tjyf.mymine.payrecord.newversion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dorbelia.tma.tjyf.mymine.MineScreenTest;

import org.junit.Test;

/** What an order's state lets me do on its payment detail. */
public class PayRecordRulesTest extends MineScreenTest {

    /**
     * status is spliced raw into the JSON. It must be one or more "key":value pairs with no
     * leading or trailing comma.
     */
    private void openOrder(String status) throws Exception {
        backend.reply("/api/pay/operation/getTPayOrderInfo.htm", "{\"state\":200,\"msg\":\"\",\"datas\":{\"id\":\"62\",\"money\":\"35.5\","
                + status + ",\"trade_type\":\"技术服务费\",\"technology_contract_state\":1,\"tpdList\":[]}}");
        open(PayRecordDetailNewActivity.class, "tpo_id", "62");
    }

    @Test
    public void aPaidOrderShowsHowItWasPaidAndNoPayButton() throws Exception {
        openOrder("\"pay_status\":1,\"pay_method\":1");
        assertEquals("支付成功", text("feeState"));
        // money "35.5" is shown as "- 35.5元" and is not padded to two decimals.
        assertEquals("- 35.5元", text("fee"));
        assertFalse(shown("btnPay"));
        // pay_method 1 is what puts 支付宝 on the paid order's screen.
        assertTrue(seen("支付宝"));
    }

    @Test
    public void aRefusedPaymentChoiceOffersNoWayToPay() throws Exception {
        // Queued before opening so the pay tap gets state 500. Its msg becomes the toast, no
        // option sheet appears, and no app-pay request follows.
        backend.reply("/api/pay/operation/choicePayment.htm", "{\"state\":500,\"msg\":\"订单已关闭\"}");
        openOrder("\"pay_status\":0");
        phone.step("tap btnPay");
        assertEquals("订单已关闭", toast());
        assertFalse(seen("支付宝"));
        assertTrue(backend.requests("/api/pay/alipay/app.htm").isEmpty());
    }
}
