/*
 * Drives the goods detail screen through Phone steps against a Backend that answers each API path
 * with the JSON given to reply(), then checks the recorded request fields, the latest toast and
 * which activity is on top. setUp saves a login and gives the detail, real-name check, sale-site
 * and order paths a passing reply. Each test then overrides only the path whose rule it covers.
 * openDetail and openBuySheet bring a test to the buy sheet, and last() reads the newest request
 * to a path. Every test builds a fresh Backend and Phone, and tearDown stops the Backend.
 */
package com.dorbelia.tma.tjyf.mydiscover.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.common.view.CustomerProgressDialog;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.debug.wxapi.WXPayEntryActivity;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.mydiscover.GasStationActivityTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import host.Backend;
import host.Phone;

/** Buying in the mall: real-name check, sale site, order, pay (unpaid through the stand-ins, or on credit). */
@RunWith(RobolectricTestRunner.class)
public class MallGoodsDetailActivityTest {
    /**
     * The tests find recorded requests by these exact path strings, so they must match the paths
     * the screens call, or requests() comes back empty.
     */
    private static final String DETAIL = "/api/smartmall/Products/getUserCommodityById.htm";
    private static final String REAL = "/api/smartmall/other/getRealNameState.htm";
    private static final String SITES = "/api/smartmall/Products/getUserCommodityInfo.htm";
    private static final String ORDER = "/api/smartmallApp/order/createOrderData.htm";
    private static final String PAY = "/api/smartmallApp/order/payOrder.htm";
    /**
     * SETTLE and CONTRACT are placeholders that are filled by plain text replacement before use,
     * so they stay unquoted. setUp fills 1 and 1, the matchmaking test uses settlement 3, and the
     * contract test uses contract show 2. The price 7.25 is what the coupon test's ￥5.25 is
     * derived from.
     */
    private static final String GOODS = "{\"state\":200,\"msg\":\"\",\"datas\":{\"id\":901,\"product_brand_name\":\"中石化\",\"product_name\":\"柴油\","
            + "\"product_specifications\":\"0号\",\"price\":\"7.25\",\"unit\":\"升\",\"order_number\":12,\"settlement_method\":SETTLE,"
            + "\"introductionPic\":[],\"detailPic\":[],\"product_introduction\":\"[]\"},\"obj\":{\"mall_sale_contract_show\":CONTRACT,"
            + "\"mall_sale_contract_name\":\"购销合同\",\"mall_sale_contract_url\":\"/contract/sale.htm\"}}";
    /**
     * Holds one sale site, outlets_id 41, whose stock is the STOCK placeholder (100 in setUp, 0 in
     * the no-stock test). The coupon test swaps the exact text "listYymallCoupons":[] for a filled
     * list, so that text must stay as written.
     */
    private static final String SITE = "{\"state\":200,\"msg\":\"\",\"map\":[],\"datas\":[{\"outlets_id\":41,\"outlets_name\":\"港口网点\","
            + "\"stock_number\":STOCK,\"listYymallCoupons\":[],\"department_list\":[]}]}";
    private Backend backend;
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        // The Backend reads from stubs/host/data, resolved against the working directory, so the
        // tests must run from the project root.
        backend = new Backend(new File("stubs/host/data"));
        phone = new Phone(backend, System.out, new File("."));
        // Reads the login JSON as UTF-8 and saves it, so every screen opens as a logged-in user.
        String login = new String(Files.readAllBytes(new File("stubs/host/data/api/user/login.htm.json").toPath()), StandardCharsets.UTF_8);
        UserLoginUtil.saveLoginInfo(RuntimeEnvironment.getApplication(), login);
        // Default replies: settlement 1 with contract show 1 leads to the pay sheet, and real-name
        // state 200 lets the flow go straight on to the sale sites.
        backend.reply(DETAIL, GOODS.replace("SETTLE", "1").replace("CONTRACT", "1"));
        backend.reply(REAL, "{\"state\":200,\"msg\":\"\"}");
        backend.reply(SITES, SITE.replace("STOCK", "100"));
        // is_period 2 makes 账期支付 appear among the pay choices, and M001 is the order number every
        // pay request must carry.
        backend.reply(ORDER, "{\"state\":200,\"msg\":\"下单成功\",\"map\":{\"order_serial_number\":\"M001\",\"is_period\":2,\"payment_state\":1}}");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * goodsId 901 matches the id inside GOODS, and the 500 ms wait lets the detail request answer
     * before any tap.
     */
    private void openDetail() throws Exception {
        phone.start(new Intent(RuntimeEnvironment.getApplication(), MallGoodsDetailActivity.class).putExtra("goodsId", 901));
        phone.step("wait 500");
    }

    /**
     * The first btn_buy tap opens the buy sheet with the sale sites. The tests tap btn_buy once
     * more to place the order.
     */
    private void openBuySheet() throws Exception {
        openDetail();
        phone.step("tap btn_buy");
        phone.step("wait 500");
    }

    /**
     * Returns the newest request to the path. If none was sent, get(-1) throws
     * IndexOutOfBoundsException instead of failing an assertion.
     */
    private Backend.Request last(String path) {
        List<Backend.Request> sent = backend.requests(path);
        return sent.get(sent.size() - 1);
    }

    @Test
    public void buyFromTheGridAndPayByAlipayStaysUnpaid() throws Exception {
        // This test starts from the mall home, so it replies to MallActivity's banner, name and
        // goods paths. The first goods cell then opens this detail screen.
        backend.reply(MallActivityTest.BANNER, "{\"state\":200,\"msg\":\"\",\"datas\":[]}");
        backend.reply(MallActivityTest.NAMES, "{\"state\":200,\"msg\":\"\",\"datas\":{\"total\":0,\"rows\":[]}}");
        backend.reply(MallActivityTest.GOODS, MallActivityTest.goods(1, "0号"));
        backend.reply(PAY, "{\"state\":200,\"msg\":\"\",\"datas\":\"alipay-order-string\"}");
        phone.start(new Intent(RuntimeEnvironment.getApplication(), MallActivity.class));
        phone.step("wait 1000");
        phone.step("tap btnConfirm");
        phone.step("pick recycle 0");
        phone.step("wait 500");
        phone.step("tap btn_buy");
        phone.step("wait 500");
        assertTrue(GasStationActivityTest.texts(phone.current().getWindow().getDecorView()).contains("港口网点"));
        phone.step("tap btn_buy");
        phone.step("wait 500");
        // outlets_id 41 comes from the only site in SITE, and a quantity of 1 is what the sheet
        // sends when nothing is changed.
        assertEquals("41", last(ORDER).fields.get("outlets_id"));
        assertEquals("1", last(ORDER).fields.get("sales_quantity"));
        phone.step("tap 支付宝");
        phone.step("wait 500");
        assertEquals("M001", last(PAY).fields.get("order_number"));
        // The pay_type codes asserted across these tests are 3 for 支付宝, 2 for 微信 and 1 for 账期支付.
        assertEquals("3", last(PAY).fields.get("pay_type"));
        // Even though the pay reply succeeds, the Alipay path ends in 支付失败 with the detail screen
        // still on top.
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertTrue(String.valueOf(phone.current()), phone.current() instanceof MallGoodsDetailActivity);
        for (Dialog d : ShadowDialog.getShownDialogs()) { // Alipay's page covered the pay page: its 加载中 closed
            assertFalse("加载中 still shows", d instanceof CustomerProgressDialog && d.isShowing());
        }
    }

    /** WeChat (the phone's `wechat` step and back key) answers the payment; WXPayEntryActivity says how it went */
    @Test
    public void payByWeChatCancelledThenPaid() throws Exception {
        // For 微信 the pay reply's datas is an object of WeChat pay fields, whereas for 支付宝 it is a
        // plain string.
        backend.reply(PAY, "{\"state\":200,\"msg\":\"\",\"datas\":{\"appid\":\"wx0123456789abcdef\",\"partnerid\":\"1900000109\","
                + "\"prepayid\":\"wx-prepay-1\",\"package\":\"Sign=WXPay\",\"noncestr\":\"n1\",\"timestamp\":\"1765700000\",\"sign\":\"s1\"}}");
        openBuySheet();
        phone.step("tap btn_buy");
        phone.step("wait 500");
        phone.step("tap 微信");
        assertEquals("M001", last(PAY).fields.get("order_number"));
        assertEquals("2", last(PAY).fields.get("pay_type"));
        phone.step("back"); // the user backs out of WeChat's pay screen
        // After the back step, WXPayEntryActivity is on top and reports the cancel in its
        // pay_result text.
        assertTrue(String.valueOf(phone.current()), phone.current() instanceof WXPayEntryActivity);
        assertEquals("用户取消支付！", ((TextView) phone.current().findViewById(R.id.pay_result)).getText().toString());
        phone.step("tap 我知道了");
        assertTrue(String.valueOf(phone.current()), phone.current() instanceof MallGoodsDetailActivity);

        phone.step("wait 5000"); // the buy button takes a tap again after 5 s
        phone.step("tap btn_buy");
        phone.step("wait 500");
        phone.step("tap btn_buy");
        phone.step("wait 500");
        phone.step("tap 微信");
        // The Phone's "wechat paid" step answers this second payment as successful.
        phone.step("wechat paid");
        assertEquals("支付成功！", ((TextView) phone.current().findViewById(R.id.pay_result)).getText().toString());
        phone.step("tap 我知道了");
        assertTrue(String.valueOf(phone.current()), phone.current() instanceof MallGoodsDetailActivity);
        // Exactly two pay requests are expected, one per attempt; the cancelled try is not sent
        // again.
        assertEquals(2, backend.requests(PAY).size());
    }

    // ---- rules and error paths ----

    @Test
    public void creditAccountPaysThroughTheBackendAndCloses() throws Exception {
        // A credit payment is settled by the pay request alone, and its msg becomes the toast.
        backend.reply(PAY, "{\"state\":200,\"msg\":\"账期支付成功\"}");
        openBuySheet();
        phone.step("tap btn_buy");
        phone.step("wait 500");
        phone.step("tap 账期支付");
        phone.step("wait 500");
        assertEquals("1", last(PAY).fields.get("pay_type"));
        assertEquals("账期支付成功", ShadowToast.getTextOfLatestToast());
        // Only the type is checked: after a credit payment the detail screen is no longer on top.
        assertFalse(phone.current() instanceof MallGoodsDetailActivity);
    }

    @Test
    public void withoutCreditOnlyWeChatAndAlipayAreOffered() throws Exception {
        // is_period 1 in the order reply is what takes 账期支付 off the pay choices.
        backend.reply(ORDER, "{\"state\":200,\"msg\":\"下单成功\",\"map\":{\"order_serial_number\":\"M001\",\"is_period\":1}}");
        openBuySheet();
        phone.step("tap btn_buy");
        phone.step("wait 500");
        // The test relies on Phone.step throwing IllegalArgumentException when no view has the
        // text. The AssertionError below is not caught by this catch, so it fails the test if the
        // tap succeeds.
        try {
            phone.step("tap 账期支付");
            throw new AssertionError("credit offered without is_period 2");
        } catch (IllegalArgumentException expected) {
            // nothing on the screen is called 账期支付
        }
    }

    @Test
    public void aCouponOfTheSiteIsChosenAndGoesWithTheOrder() throws Exception {
        // The site now carries one coupon (满5减2, buyer id 77). With price 7.25 and a discount of
        // 2, the sheet must show ￥5.25.
        backend.reply(SITES, SITE.replace("STOCK", "100").replace("\"listYymallCoupons\":[]",
                "\"listYymallCoupons\":[{\"coupons_buyer_id\":77,\"coupon_rule\":2,\"upper_limit\":5,\"discount_amount\":2,"
                        + "\"price\":\"2\",\"rulename\":\"满5减2\",\"coupon_name\":\"柴油券\",\"outlets_name\":\"港口网点\"}]"));
        backend.reply(PAY, "{\"state\":200,\"msg\":\"账期支付成功\"}");
        openBuySheet();
        phone.step("tap 柴油券");
        phone.step("wait 500");
        assertTrue(GasStationActivityTest.texts(phone.current().getWindow().getDecorView()).contains("￥5.25"));
        phone.step("tap btn_buy");
        phone.step("wait 500");
        // coupon_id carries the coupon's coupons_buyer_id (77).
        assertEquals("77", last(ORDER).fields.get("coupon_id"));
    }

    @Test
    public void matchmakingOrderGoesStraightToThePickUpCode() throws Exception {
        // Settlement 3 skips the pay sheet: placing the order opens BuySuccessActivity at once.
        backend.reply(DETAIL, GOODS.replace("SETTLE", "3").replace("CONTRACT", "1"));
        openBuySheet();
        phone.step("tap btn_buy");
        phone.step("wait 500");
        assertTrue(String.valueOf(phone.current()), phone.current() instanceof BuySuccessActivity);
        String seen = GasStationActivityTest.texts(phone.current().getWindow().getDecorView());
        assertTrue(seen, seen.contains("您已成功下单：柴油") && seen.contains("提货地为：港口网点"));
        // pickUpCode is the order serial M001, then "&", then 10001.
        assertEquals("M001&10001", phone.current().getIntent().getStringExtra("pickUpCode"));
    }

    @Test
    public void siteWithoutStockCannotBeBought() throws Exception {
        // With a stock of 0, the tap is refused by a toast before any order request is sent.
        backend.reply(SITES, SITE.replace("STOCK", "0"));
        openBuySheet();
        phone.step("tap btn_buy");
        assertEquals("当前销售网点库存量不足，无法购买", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requests(ORDER).isEmpty());
    }

    @Test
    public void contractMustBeScrolledBeforeConfirming() throws Exception {
        // Contract show 2 makes the contract layout appear at the second btn_buy tap, and
        // btnConfirm is refused until the contract has been scrolled.
        backend.reply(DETAIL, GOODS.replace("SETTLE", "1").replace("CONTRACT", "2"));
        openBuySheet();
        phone.step("tap btn_buy");
        assertEquals(View.VISIBLE, phone.current().findViewById(R.id.contractLayout).getVisibility());
        phone.step("tap btnConfirm");
        assertEquals("请向下滑动查看合同", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requests(ORDER).isEmpty());
    }

    @Test
    public void personalRealNameNeedsAValidIdCard() throws Exception {
        // A real-name state of 201 for a personal user (is_user_type 1) opens the info form. The
        // card "123" fails the ID check, so the flow stops before the sale sites are requested.
        backend.reply(REAL, "{\"state\":201,\"msg\":\"未实名\",\"datas\":{\"is_user_type\":1,\"real_name\":\"张三\",\"card\":\"123\"}}");
        openBuySheet();
        assertEquals(View.VISIBLE, phone.current().findViewById(R.id.allInfoLayout).getVisibility());
        phone.step("tap btnInfoConfirm");
        assertEquals("请输入有效身份证号", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requests(SITES).isEmpty());
    }
}
