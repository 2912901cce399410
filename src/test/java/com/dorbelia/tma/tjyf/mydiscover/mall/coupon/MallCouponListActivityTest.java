/*
 * Covers the coupon screens, entered from the mall home or opened directly. setUp saves a login
 * and gives the mall home, my-coupon and offered-coupon paths passing replies. The tests then read
 * the displayed text through seen() and the recorded request fields. Claiming posts the offered
 * coupon's id. The offered list's buyer_state decides whether a row shows 点击领取 or 已领取, so tests
 * change that reply to act out a claim. tearDown stops the Backend after each test.
 */
package com.dorbelia.tma.tjyf.mydiscover.mall.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.mydiscover.GasStationActivityTest;
import com.dorbelia.tma.tjyf.mydiscover.mall.MallActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import host.Backend;
import host.Phone;

/** Coupons: mine (available, unavailable) and claiming new ones. */
@RunWith(RobolectricTestRunner.class)
public class MallCouponListActivityTest {
    /**
     * MINE lists the user's coupons, OFFERED lists those that can be claimed, and CLAIM takes one.
     */
    private static final String MINE = "/api/coupons/getuserListCouponsBuyer.htm";
    private static final String OFFERED = "/api/coupons/getlistCoupons.htm";
    private static final String CLAIM = "/api/qrCode/addCouponsBuyer.htm";
    /**
     * STATE is filled by text replacement. buyer_state 0 gives a row 点击领取 and 1 gives it 已领取, as
     * the tests assert. Offer id 31 is what a claim must send.
     */
    private static final String OFFER = "{\"state\":200,\"msg\":\"\",\"datas\":{\"total\":1,\"rows\":[{\"id\":31,\"coupon_name\":\"新人券\","
            + "\"outlets_name\":\"港口站\",\"price\":\"20\",\"product_name\":\"尿素\",\"rulename\":\"满200减20\",\"buyer_state\":STATE,\"effective_days\":30}]}}";
    private Backend backend;
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        backend = new Backend(new File("stubs/host/data"));
        phone = new Phone(backend, System.out, new File("."));
        String login = new String(Files.readAllBytes(new File("stubs/host/data/api/user/login.htm.json").toPath()), StandardCharsets.UTF_8);
        UserLoginUtil.saveLoginInfo(RuntimeEnvironment.getApplication(), login);
        // The mall home's replies are needed because the main test reaches the coupon screens
        // through MallActivity.
        backend.reply("/api/banner/getSystemBanner.htm", "{\"state\":200,\"msg\":\"\",\"datas\":[]}");
        backend.reply("/api/smartmall/Products/getProductNamelist.htm", "{\"state\":200,\"msg\":\"\",\"datas\":{\"total\":0,\"rows\":[]}}");
        backend.reply("/api/smartmall/Products/getProductslist.htm", "{\"state\":200,\"msg\":\"\",\"map\":1,\"datas\":{\"total\":0,\"rows\":[]}}");
        // One coupon with state 1, which both my-coupon tabs show, since the reply does not depend
        // on if_state.
        backend.reply(MINE, "{\"state\":200,\"msg\":\"\",\"datas\":{\"total\":1,\"rows\":[{\"coupon_name\":\"满减券\",\"outlets_name\":\"港口站\","
                + "\"overdue_time\":\"2027-01-31\",\"price\":\"50\",\"product_name\":\"柴油\",\"rulename\":\"满500减50\",\"state\":1}]}}");
        backend.reply(OFFERED, OFFER.replace("STATE", "0"));
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Collects the texts of the top activity's view tree, so assertions read what is on screen.
     */
    private String seen() {
        return GasStationActivityTest.texts(phone.current().getWindow().getDecorView());
    }

    @Test
    public void myCouponsInBothTabsThenClaimANewOne() throws Exception {
        backend.reply(CLAIM, "{\"state\":200,\"msg\":\"领取成功\"}");
        phone.start(new Intent(RuntimeEnvironment.getApplication(), MallActivity.class));
        phone.step("wait 1000");
        phone.step("tap btnConfirm");
        phone.step("tap couponLayout");
        phone.step("wait 1000");
        assertTrue(String.valueOf(phone.current()), phone.current() instanceof MallCouponListActivity);
        // Opening my coupons sends two MINE requests, one per tab, with if_state 1 and 2. The
        // order is not fixed, so both joined orders "12" and "21" are accepted.
        List<Backend.Request> mine = backend.requests(MINE);
        assertEquals(2, mine.size());
        assertTrue(mine.get(0).fields.get("if_state") + mine.get(1).fields.get("if_state"), "12".equals(mine.get(0).fields.get("if_state") + mine.get(1).fields.get("if_state"))
                || "21".equals(mine.get(0).fields.get("if_state") + mine.get(1).fields.get("if_state")));
        assertTrue(seen(), seen().contains("满500减50") && seen().contains("有效期至：2027-01-31"));
        // The mall home is started again because the get-coupon list is reached through its
        // iv_get_coupon entry.
        phone.start(new Intent(RuntimeEnvironment.getApplication(), MallActivity.class));
        phone.step("wait 1000");
        phone.step("tap btnConfirm");
        phone.step("tap iv_get_coupon");
        phone.step("wait 500");
        assertTrue(seen(), seen().contains("新人券") && seen().contains("有效天数：30天"));
        // The reply is switched to buyer_state 1 before the claim, so the list that loads after it
        // shows 已领取.
        backend.reply(OFFERED, OFFER.replace("STATE", "1"));
        phone.step("wait 1000"); // the list drops a reload within 500 ms of the last one
        phone.step("tap 点击领取");
        phone.step("wait 500");
        // The claim carries the offer's id, 31, from OFFER.
        assertEquals("31", backend.requests(CLAIM).get(0).fields.get("id"));
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        assertTrue(seen(), seen().contains("已领取"));
    }

    // ---- rules and error paths ----

    @Test
    public void aClaimedCouponCannotBeClaimedAgain() throws Exception {
        // Once buyer_state is 1 the row shows 已领取 and no 点击领取 at all, so it cannot be tapped.
        backend.reply(OFFERED, OFFER.replace("STATE", "1"));
        phone.start(new Intent(RuntimeEnvironment.getApplication(), GetCouponListActivity.class));
        phone.step("wait 500");
        assertTrue(seen(), seen().contains("已领取") && !seen().contains("点击领取"));
    }

    @Test
    public void refusedClaimShowsTheReasonAndKeepsTheList() throws Exception {
        // A claim answered with state 500 shows the server's msg as the toast.
        backend.reply(CLAIM, "{\"state\":500,\"msg\":\"优惠券已领完\"}");
        phone.start(new Intent(RuntimeEnvironment.getApplication(), GetCouponListActivity.class));
        phone.step("wait 500");
        phone.step("tap 点击领取");
        phone.step("wait 500");
        assertEquals("优惠券已领完", ShadowToast.getTextOfLatestToast());
        // Only the first load's request is recorded, so a refused claim does not reload the
        // offered list.
        assertEquals(1, backend.requests(OFFERED).size());
    }

    @Test
    public void refusedListShowsTheServersMessageInPlaceOfCoupons() throws Exception {
        // A refused my-coupon list shows its msg both as a toast and as the text where the coupons
        // would be.
        backend.reply(MINE, "{\"state\":500,\"msg\":\"优惠券服务维护中\",\"datas\":{}}");
        phone.start(new Intent(RuntimeEnvironment.getApplication(), MallCouponListActivity.class));
        phone.step("wait 1000");
        assertEquals("优惠券服务维护中", ShadowToast.getTextOfLatestToast());
        assertTrue(seen(), seen().contains("优惠券服务维护中"));
    }
}
