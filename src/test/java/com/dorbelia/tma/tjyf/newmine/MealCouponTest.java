/*
 * Tests for the meal coupon screens, run against a stub Backend through a Phone, with the login
 * saved from the stub folder and a fixed server timestamp. Each test registers replies for today's
 * coupon, apply and list endpoints, built from the COUPON template with a state number. It then
 * opens the coupon page, the record list or the main page and reads views by id name through text
 * and shown. Replies are often swapped mid-test to change what the next request returns, with
 * sleeps on the real clock so a repeat request is not skipped.
 */
package com.dorbelia.tma.tjyf.newmine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dorbelia.tma.tjyf.MainPageActivity;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.newmine.mealcoupon.MealCouponActivity;
import com.dorbelia.tma.tjyf.newmine.mealcoupon.MealCouponDetailActivity;
import com.dorbelia.tma.tjyf.newmine.mealcoupon.MealCouponListActivity;

import host.Backend;
import host.Phone;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Meal coupons from the Mine grid: today's coupon and its QR, applying, the records and a record's detail. */
@RunWith(RobolectricTestRunner.class)
public class MealCouponTest {
    /**
     * Endpoint paths, used both to register replies and to read the recorded requests.
     */
    private static final String TODAY = "/api/company/mealvouchers/getTodayCompanyMealVoucher.htm";
    private static final String APPLY = "/api/company/mealvouchers/applyCompanyMealVouchers.htm";
    private static final String LIST = "/api/company/mealvouchers/getCompanyMealVoucherList.htm";
    /**
     * A coupon with %d for its state. The tests expect 0 shown as 待核销 (waiting to be used), 1 as
     * 今日已核销 and 2 as voided (餐券已作废, 已作废).
     */
    private static final String COUPON = "{\"id\":9,\"name\":\"星河大食堂午餐\",\"meal_voucher_number\":\"MC0001\",\"add_time\":\"2026-12-14 11:00\","
            + "\"effective_time\":\"2026-12-14 14:00\",\"write_off_time\":\"\",\"location\":\"\",\"invalid_reason\":\"\",\"state\":%d}";
    private Backend backend;
    private Phone phone;

    @Before
    public void logIn() throws Exception {
        backend = new Backend(new File("stubs/host/data"));
        phone = new Phone(backend, System.out, new File("."));
        String login = new String(Files.readAllBytes(new File("stubs/host/data/api/user/login.htm.json").toPath()), StandardCharsets.UTF_8);
        UserLoginUtil.saveLoginInfo(RuntimeEnvironment.getApplication(), login);
        // Every test gets the same server timestamp, so screens that compare against server time
        // see the same moment on each run.
        backend.reply("/base/common/getSysTimestamp.htm", "{\"state\":200,\"msg\":\"\",\"datas\":1765710000000}");
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /**
     * Wraps a coupon of the given state with the if_apply and if_limit flags. In these tests
     * if_apply 2 shows the apply button without a coupon, and if_apply 1 shows the coupon.
     */
    private static String today(int ifApply, int ifLimit, int state) {
        return "{\"state\":200,\"msg\":\"\",\"datas\":{\"if_apply\":" + ifApply + ",\"if_limit\":" + ifLimit
                + ",\"CompanyMealVoucher\":" + String.format(COUPON, state) + "}}";
    }

    /**
     * Looks up the view id by name at run time, so the current activity must hold a TextView with
     * that id or the cast or getText fails.
     */
    private String text(String idName) {
        Activity a = phone.current();
        return ((TextView) a.findViewById(a.getResources().getIdentifier(idName, "id", a.getPackageName()))).getText().toString();
    }

    /**
     * False when the id is missing from the current layout; isShown also needs every parent to be
     * visible.
     */
    private boolean shown(String idName) {
        Activity a = phone.current();
        View v = a.findViewById(a.getResources().getIdentifier(idName, "id", a.getPackageName()));
        return v != null && v.isShown();
    }

    private void open() throws Exception {
        phone.start(new Intent(RuntimeEnvironment.getApplication(), MealCouponActivity.class));
    }

    @Test
    public void applyFromTheMineGridShowsTheCouponThenItsRecordAndDetail() throws Exception {
        String myPage = new String(Files.readAllBytes(new File("stubs/host/data/api/app/myPage.htm.json").toPath()), StandardCharsets.UTF_8);
        // Puts the meal coupon menu path first in the obj array, so the Mine grid offers 餐券.
        backend.reply("/api/app/myPage.htm", myPage.replace("\"obj\":[", "\"obj\":[\"/appMenu/myPage/mealCoupon\","));
        backend.reply(TODAY, today(2, 1, 0));
        backend.reply(APPLY, "{\"state\":200,\"msg\":\"已领取今日餐券\"}");
        backend.reply(LIST, "{\"state\":200,\"msg\":\"\",\"datas\":{\"total\":1,\"rows\":[" + String.format(COUPON, 0) + "]}}");
        phone.start(new Intent(RuntimeEnvironment.getApplication(), MainPageActivity.class));
        phone.step("tap 确定"); // the notification pre-prompt over the main page, answered as a user does
        phone.step("tap 我的");
        phone.step("tap 餐券");
        assertEquals(MealCouponActivity.class, phone.current().getClass());
        // Today's coupon is asked for with the token of the saved login.
        assertEquals("sample-token-0001", backend.requests(TODAY).get(0).fields.get("token"));
        assertTrue(shown("btnApplyCoupon"));
        assertFalse(shown("couponLayout"));

        phone.step("tap btnApplyCoupon");
        // Swapped before the confirm, so the query after the apply returns if_apply 1 and a coupon
        // that is waiting to be used.
        backend.reply(TODAY, today(1, 1, 0));
        Thread.sleep(1100); // today's coupon is asked again after the apply, at most once a second
        phone.step("tap 确认");
        assertEquals("sample-token-0001", backend.requests(APPLY).get(0).fields.get("token"));
        // The result dialog shows the apply reply's msg as content under a success title.
        assertEquals("已领取今日餐券", text("content"));
        assertEquals("领取成功", text("title"));
        phone.step("tap 我知道了");
        // After the dialog closes, the page shows the state-0 coupon with its number and QR, and
        // the apply button is gone.
        assertEquals("待核销餐券", text("couponState"));
        assertEquals("券码：MC0001", text("couponNumber"));
        assertTrue(shown("couponCode"));
        assertFalse(shown("btnApplyCoupon"));

        phone.step("tap btnApplyRecord");
        assertEquals(MealCouponListActivity.class, phone.current().getClass());
        // The first page of records starts at offset 0.
        assertEquals("0", backend.requests(LIST).get(0).fields.get("offset"));
        assertEquals("待核销", text("state"));
        phone.step("pick 0");
        assertEquals(MealCouponDetailActivity.class, phone.current().getClass());
        assertEquals("券码：MC0001", text("couponNumber"));
        assertEquals("星河大食堂午餐", text("couponTitle"));
    }

    @Test
    public void usedAndVoidedCouponsShowTheirStateAndGoBackToTheApplyPage() throws Exception {
        // A voided coupon with a reason, which is expected in voidRemark together with the error
        // QR view.
        backend.reply(TODAY, today(1, 1, 2).replace("\"invalid_reason\":\"\"", "\"invalid_reason\":\"重复领取\""));
        open();
        assertEquals("餐券已作废", text("couponState"));
        assertEquals("重复领取", text("voidRemark"));
        assertTrue(shown("couponCodeError"));
        phone.step("tap btnBackApplyPage");
        // Going back to the apply page hides the coupon and shows the apply button again.
        assertFalse(shown("couponLayout"));
        assertTrue(shown("btnApplyCoupon"));

        // A used coupon with a restaurant, which is expected after the 核销餐厅： prefix.
        backend.reply(TODAY, today(1, 1, 1).replace("\"location\":\"\"", "\"location\":\"一号餐厅\""));
        Thread.sleep(1100); // today's coupon is asked at most once a second (DataReqInterceptUtils)
        open();
        assertEquals("今日已核销", text("couponState"));
        assertEquals("核销餐厅：一号餐厅", text("couponUseAddress"));
        assertFalse(shown("couponUnUseLayout"));
    }

    @Test
    public void noCouponsLeftHidesTheApplyButtonAndARefusedApplyIsShown() throws Exception {
        // No CompanyMealVoucher key at all: the apply button is hidden and the nothing-left layout
        // shows.
        backend.reply(TODAY, "{\"state\":200,\"msg\":\"\",\"datas\":{\"if_apply\":2,\"if_limit\":2}}");
        open();
        assertFalse(shown("btnApplyCoupon"));
        assertTrue(shown("couponNothingLayout"));

        backend.reply(TODAY, today(2, 1, 0));
        // A refused apply (state 300), whose msg is expected in the result dialog under a failure
        // title.
        backend.reply(APPLY, "{\"state\":300,\"msg\":\"不在申领时间内\"}");
        Thread.sleep(1100); // today's coupon is asked at most once a second (DataReqInterceptUtils)
        open();
        phone.step("tap btnApplyCoupon");
        phone.step("tap 确认");
        assertEquals("领取失败", text("title"));
        assertEquals("不在申领时间内", text("content"));
    }

    @Test
    public void aTabTappedRightAfterAnotherShowsItsOwnCoupons() throws Exception {
        backend.reply(LIST, "{\"state\":200,\"msg\":\"\",\"datas\":{\"total\":0,\"rows\":[]}}");
        phone.start(new Intent(RuntimeEnvironment.getApplication(), MealCouponListActivity.class));
        Thread.sleep(600); // the list is asked at most every 500 ms
        phone.step("tap 已使用");
        // The reply is swapped between the two tabs, so the later tab, 已作废, gets the voided
        // coupon. Its row and the last request's state "2" must both belong to that tab.
        backend.reply(LIST, "{\"state\":200,\"msg\":\"\",\"datas\":{\"total\":1,\"rows\":[" + String.format(COUPON, 2) + "]}}");
        phone.step("tap 已作废");
        java.util.List<Backend.Request> sent = backend.requests(LIST);
        assertEquals("2", sent.get(sent.size() - 1).fields.get("state"));
        assertEquals("已作废", text("state"));
    }

    @Test
    public void recordTabsAskByStateAndAFailedListShowsTheServersMessage() throws Exception {
        backend.reply(LIST, "{\"state\":200,\"msg\":\"\",\"datas\":{\"total\":0,\"rows\":[]}}");
        phone.start(new Intent(RuntimeEnvironment.getApplication(), MealCouponListActivity.class));
        // The first load sends no state field, so the opening tab covers every state.
        assertFalse(backend.requests(LIST).get(0).fields.containsKey("state"));
        Thread.sleep(600); // the list is asked at most every 500 ms
        phone.step("tap 已作废");
        java.util.List<Backend.Request> sent = backend.requests(LIST);
        assertEquals("2", sent.get(sent.size() - 1).fields.get("state"));

        // A failed list reply (state 300) is expected as a toast of its msg.
        backend.reply(LIST, "{\"state\":300,\"msg\":\"登录已过期\"}");
        Thread.sleep(600);
        phone.step("tap 可使用");
        assertEquals("登录已过期", ShadowToast.getTextOfLatestToast());
    }
}
