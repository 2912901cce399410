/*
 * Exercises the goods detail screen opened from the hall: grabbing an order, quoting and
 * re-quoting a price, and both captcha kinds. setUp logs in and scripts the information-fee and
 * permission replies. Each test calls goods to script the load itself, with its release type,
 * earlier quote and captcha settings, before openFromHall taps the first hall row. Results are
 * read from the requests the backend recorded and from the latest toast or the visible text.
 */
package com.dorbelia.tma.tjyf.myhome.goods.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.myhome.Screens;
import com.dorbelia.tma.tjyf.myhome.goods.GoodsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import host.Backend;
import host.Phone;

/** Goods detail: grab an order, quote a price and change it; captcha, price rules and failure replies. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailNewActivityTest {
    /**
     * Returns the load detail. goods rewrites its reply, and the quote test rewrites it again
     * mid-test.
     */
    private static final String ONE = "/api/oderUpper/idKapOrderUpper.htm";
    private static final String ROB = "/api/oderUpper/robAdd.htm";
    private Backend backend;
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        backend = new Backend(new File("stubs/host/data"));
        phone = new Phone(backend, System.out, new File("."));
        Screens.login();
        // The grab test expects the confirm dialog to show an information fee of 5 yuan built from
        // this reply.
        backend.reply("/api/messageFee/IdMessageFeeShipping.htm", "{\"state\":200,\"msg\":\"\",\"datas\":{\"is_msg_fee\":0,\"charge_mode\":2,\"genre\":\"5\"},"
                + "\"obj\":{\"coupon_state\":\"0\",\"coupon_msg\":\"\"}}");
        backend.reply("/api/user/havePermission.htm", "{\"state\":200,\"msg\":\"\",\"datas\":true}");
    }

    @After
    public void tearDown() {
        // Clears the captcha result property so it cannot carry over into the next test.
        System.clearProperty("stub.captcha.result");
        backend.stop();
    }

    /** release_type 1 grabs, 0 quotes; quotation_id marks an earlier quote; ifKap 1 needs no captcha */
    private void goods(int releaseType, int quotationId, int ifKap, String method) {
        // The load's price of 1200 is the ceiling a quote is checked against, and total_demand is
        // 3. if_kap and order_verification_method sit in map beside datas.
        backend.reply(ONE, "{\"state\":200,\"msg\":\"\",\"datas\":{\"id\":\"501\",\"serial_number\":\"GD501\",\"price\":1200,"
                + "\"valuation_method\":1,\"release_type\":" + releaseType + ",\"carrier_mode\":0,\"state\":0,\"total_demand\":3,\"surplus_demand\":3,"
                + "\"quotation_id\":" + quotationId + ",\"quotation_state\":0,\"quotation_price\":1100,"
                + "\"start_time\":\"2025-01-01 00:00:00\",\"end_time\":\"2030-01-01 00:00:00\",\"splicing_goods_name\":\"煤炭\","
                + "\"omsShippingGoods\":[{\"start_total_address\":\"山西省大同市矿区1号\",\"start_address\":\"矿区1号\","
                + "\"end_total_address\":\"河北省唐山市港口路2号\",\"end_address\":\"港口路2号\",\"mileage\":420}]},"
                + "\"map\":{\"if_kap\":" + ifKap + ",\"order_verification_method\":\"" + method + "\"}}");
    }

    /** the goods hall lists the load; a tap on its row opens the detail, as a user does */
    private void openFromHall() throws Exception {
        phone.start(new Intent(RuntimeEnvironment.getApplication(), GoodsActivity.class).putExtra("currentIndex", 0));
        phone.step("wait 1000");
        phone.step("tap item_order_header_root");
        phone.step("wait 1000");
        assertTrue(phone.current().getClass().getName(), phone.current() instanceof GoodsDetailNewActivity);
    }

    @Test
    public void grabsAnOrder() throws Exception {
        // Release type 1 with no earlier quote and if_kap 1: robBtn goes straight to the confirm
        // dialog without any captcha.
        goods(1, 0, 1, "word");
        backend.reply(ROB, "{\"state\":200,\"msg\":\"抢单成功\"}");
        openFromHall();
        assertEquals("501", backend.requests(ONE).get(0).fields.get("id"));
        phone.step("tap robBtn");
        String seen = Screens.seen(phone.current());
        assertTrue(seen, seen.contains("信息费：5元"));
        phone.step("tap 确定");
        List<Backend.Request> sent = backend.requests(ROB);
        assertEquals(1, sent.size());
        assertEquals("501", sent.get(0).fields.get("id"));
        // The grab asks for total_demand 1, although the load offers 3.
        assertEquals("1", sent.get(0).fields.get("total_demand"));
        seen = Screens.seen(phone.current());
        assertTrue(seen, seen.contains("抢单成功，是否去订单列表查看？"));
    }

    @Test
    public void quotesAPriceAndThenChangesIt() throws Exception {
        // Release type 0 makes robBtn open a quote form.
        goods(0, 0, 1, "word");
        backend.reply("/api/qutation/save.htm", "{\"state\":200,\"msg\":\"报价成功\"}");
        openFromHall();
        phone.step("tap robBtn");
        phone.step("type 请输入承运包车价(元/车) 1300");
        phone.step("tap 确定");
        // 1300 is above the load's price of 1200, so the quote is refused on the phone with a
        // toast and nothing is posted.
        assertEquals("价格不能高于货主最高价", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requests("/api/qutation/save.htm").isEmpty());
        // The field is found by the text it now holds, 1300, and refilled with 1150, which is
        // under the ceiling.
        phone.step("type 1300 1150");
        // The second round below then posts to update with id 77, in place of save.
        goods(0, 77, 1, "word"); // after the quote the load carries it
        phone.step("tap 确定");
        List<Backend.Request> sent = backend.requests("/api/qutation/save.htm");
        assertEquals(1, sent.size());
        assertEquals("501", sent.get(0).fields.get("shipping_id"));
        assertEquals("1150", sent.get(0).fields.get("price"));
        assertEquals("1", sent.get(0).fields.get("carrier_number"));
        phone.step("wait 500");
        assertEquals("报价成功", ShadowToast.getTextOfLatestToast());

        // The update is refused; the test expects the server's message as the toast.
        backend.reply("/api/qutation/update.htm", "{\"state\":500,\"msg\":\"报价已截止\"}");
        Thread.sleep(1100);
        phone.step("tap robBtn");
        phone.step("type 请输入承运包车价(元/车) 1120");
        phone.step("tap 确定");
        sent = backend.requests("/api/qutation/update.htm");
        assertEquals(1, sent.size());
        assertEquals("77", sent.get(0).fields.get("id"));
        assertEquals("1120", sent.get(0).fields.get("price"));
        phone.step("wait 500");
        assertEquals("报价已截止", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aGrabRefusedShowsTheServersReason() throws Exception {
        goods(1, 0, 1, "word");
        backend.reply(ROB, "{\"state\":500,\"msg\":\"您的车辆未认证\"}");
        openFromHall();
        phone.step("tap robBtn");
        phone.step("tap 确定");
        assertEquals("您的车辆未认证", ShadowToast.getTextOfLatestToast());
        // A refused grab leaves the user on the detail.
        assertTrue(phone.current() instanceof GoodsDetailNewActivity);
    }

    @Test
    public void theCaptchaPageAnswersAndTheGrabCarriesItsTicket() throws Exception {
        // if_kap 0 with method action uses the captcha page. The captcha step scripts the page's
        // answer, ticket tk-9 and random string rs-9, before robBtn opens it.
        goods(1, 0, 0, "action");
        backend.reply(ROB, "{\"state\":200,\"msg\":\"抢单成功\"}");
        openFromHall();
        phone.step("captcha tk-9 rs-9");
        phone.step("tap robBtn");
        // A passed captcha shows a success toast, and the confirm dialog follows. The grab then
        // carries the ticket and the random string as fields.
        assertEquals("验证成功", ShadowToast.getTextOfLatestToast());
        phone.step("tap 确定");
        Backend.Request sent = backend.requests(ROB).get(0);
        assertEquals("tk-9", sent.fields.get("ticket"));
        assertEquals("rs-9", sent.fields.get("randstr"));
        String seen = Screens.seen(phone.current());
        assertTrue(seen, seen.contains("抢单成功，是否去订单列表查看？"));
    }

    @Test
    public void aWordCaptchaMustBeTypedAndCheckedBeforeTheGrab() throws Exception {
        // Method word with if_kap 0 asks for a typed image code. The check endpoint is scripted to
        // reject it.
        goods(1, 0, 0, "word");
        backend.reply("/api/oderUpper/ifkap.htm", "{\"state\":500,\"msg\":\"验证码错误\"}");
        openFromHall();
        phone.step("tap robBtn");
        // robBtn fetches one image from kaptcha.htm and shows imageCodeLayout.
        assertEquals(1, backend.requests("/api/oderUpper/kaptcha.htm").size());
        assertEquals(View.VISIBLE, phone.current().findViewById(R.id.imageCodeLayout).getVisibility());
        phone.step("tap imageCodeConfirm");
        // An empty code is refused on the phone before any check is sent.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        phone.step("type imageCodeInput 12ab");
        Thread.sleep(1100);
        phone.step("tap imageCodeConfirm");
        assertEquals("12ab", backend.requests("/api/oderUpper/ifkap.htm").get(0).fields.get("kaptcha"));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // When the code check fails, no grab is posted.
        assertTrue(backend.requests(ROB).isEmpty());
    }
}
