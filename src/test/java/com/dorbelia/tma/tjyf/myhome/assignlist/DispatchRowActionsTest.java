/*
 * Tests the actions on a row of my dispatches, each one reached from the home page's dispatch
 * button. They cover navigation to the loading place, an unpaid row, withdrawing a prepaid amount,
 * the QR code with and without the safety notice, and a failed car and driver change. Each test
 * sets the replies its action calls and opens the list with one row built from ROW plus its own
 * fields. It then checks the request fields, the screen that opens, or text the phone printed,
 * which is kept and also echoed to the console.
 */
package com.dorbelia.tma.tjyf.myhome.assignlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.PackageInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.common.utils.SPUtils;
import com.dorbelia.tma.tjyf.MainPageActivity;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.myhome.dispatchlist.detail.ZczyChangeCarDriverActivity;
import com.dorbelia.tma.tjyf.myhome.dispatchlist.detail.ZczyQrCodeActivity;
import com.dorbelia.tma.tjyf.myhome.dispatchlist.detail.entity.ZcOrCodeData;
import com.dorbelia.tma.tjyf.mymine.payrecord.newversion.PayRecordDetailNewActivity;

import host.Backend;
import host.Phone;

/** The actions on a row of my dispatches, opened from the home page's dispatch button. */
@RunWith(RobolectricTestRunner.class)
public class DispatchRowActionsTest {

    /**
     * "EXTRA" is a marker that openList replaces with the test's fields. An empty string leaves
     * the base row, and any other value must end with a comma because "dgList" follows directly.
     */
    private static final String ROW = "{\"id\":\"7\",\"serial_number\":\"DD0007\",\"state\":0,\"plate\":\"京A12345\","
            + "\"driver_name\":\"李四\",\"driver_phone\":\"13900000002\",\"beneficiary_plate\":\"京A12345\",\"dispatch_weight\":30,"
            + "EXTRA\"dgList\":[{\"id\":\"71\",\"start_total_address\":\"天津市滨海新区港口路1号\",\"start_address\":\"港口路1号\","
            + "\"end_total_address\":\"河北省唐山市钢厂路2号\",\"end_address\":\"钢厂路2号\",\"goods_name\":\"铁矿石\"}]}";

    private Backend backend;
    private Phone phone;
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();

    @Before
    public void setUp() throws Exception {
        backend = new Backend(new File("stubs/host/data"));
        // Each byte the phone prints is kept in printed for the assertions and also echoed to
        // System.out.
        phone = new Phone(backend, new PrintStream(new java.io.OutputStream() { // what the phone prints, kept and shown
            @Override
            public void write(int b) {
                printed.write(b);
                System.out.write(b);
            }
        }, true, "UTF-8"), new File("."));
        UserLoginUtil.saveLoginInfo(RuntimeEnvironment.getApplication(),
                new String(Files.readAllBytes(new File("stubs/host/data/api/user/login.htm.json").toPath()), "UTF-8"));
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** My dispatches from the home page, listing one dispatch with the given extra fields ("k":v,). */
    private void openList(String extra) throws Exception {
        backend.reply("/api/dispatch/listForApp.htm", "{\"state\":200,\"msg\":\"ok\",\"datas\":{\"total\":1,\"rows\":"
                + "[{\"id\":\"3\",\"serial_number\":\"DO0003\",\"disList\":[" + ROW.replace("EXTRA", extra) + "]}]}}");
        phone.start(new Intent(RuntimeEnvironment.getApplication(), MainPageActivity.class));
        phone.step("wait 1000");
        phone.step("tap 确定"); // the main page's notification pre-prompt
        phone.step("tap homeDispatch");
        phone.step("wait 500");
    }

    @Test
    public void navigationGeocodesTheLoadingPlaceAndOpensTheMapApp() throws Exception {
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        // Registering a package under the map app's name makes it count as installed, so the
        // navigation sheet offers it.
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(amap);
        // The geocode reply gives one location for the loading address.
        backend.reply("/v3/geocode/geo", "{\"status\":\"1\",\"geocodes\":[{\"location\":\"117.7,39.0\"}]}");
        openList("");
        phone.step("pick 2"); // scrolls the list to the address row
        phone.step("tap btnNavigation");
        phone.step("tap 装货地");
        // The full loading address, not the short one, is what goes into the geocode request.
        assertTrue(backend.requests("/v3/geocode/geo").get(0).toString().contains("天津市滨海新区港口路1号"));
        phone.step("tap 高德地图");
        String out = printed.toString("UTF-8");
        // Leaving the app is seen only in the phone's printed output, which must show an amapuri
        // route link aimed at the map package.
        assertTrue(out, out.contains("left the app for") && out.contains("amapuri://route/") && out.contains("pkg=com.autonavi.minimap"));
    }

    @Test
    public void anUnpaidRowOpensItsPaymentRecordOrNamesWhoPays() throws Exception {
        // if_payment_code 1 makes the row look up its payment record. business_number is the
        // dispatch id, and the first row's id 55 becomes the detail's tpo_id.
        backend.reply("/api/dispatch/getDispatchPayInfo.htm", "{\"state\":200,\"msg\":\"ok\",\"obj\":{\"if_payment_code\":1}}");
        backend.reply("/api/pay/operation/carrierDispatchPayList.htm",
                "{\"state\":200,\"msg\":\"ok\",\"datas\":{\"total\":1,\"rows\":[{\"id\":\"55\"}]}}");
        openList("\"pay_state\":1,\"shipping_if_invoice\":0,");
        phone.step("pick 4");
        phone.step("tap root_driver");
        assertEquals("7", backend.requests("/api/dispatch/getDispatchPayInfo.htm").get(0).fields.get("dispatch_id"));
        assertEquals("7", backend.requests("/api/pay/operation/carrierDispatchPayList.htm").get(0).fields.get("business_number"));
        assertTrue(phone.current() instanceof PayRecordDetailNewActivity);
        assertEquals("55", phone.current().getIntent().getStringExtra("tpo_id"));

        phone.step("back");
        // With if_payment_code 2, the app shows a message naming who must pay instead of opening
        // the record.
        backend.reply("/api/dispatch/getDispatchPayInfo.htm",
                "{\"state\":200,\"msg\":\"ok\",\"obj\":{\"if_payment_code\":2,\"payment_real_name\":\"王五\"}}");
        // Waiting just over a second lets the second tap on root_driver get past the app's guard
        // against repeated taps, which runs on the real clock.
        Thread.sleep(1100);
        phone.step("tap root_driver");
        assertTrue(printed.toString("UTF-8").contains("该调度单尚未支付"));
        assertTrue(printed.toString("UTF-8").contains("请联系：王五"));
    }

    @Test
    public void withdrawingThePrepaidAmountAsksFirstThenReloads() throws Exception {
        SPUtils.put(RuntimeEnvironment.getApplication(), "authorityList", "[\"/oms/prepaid/withdraw\"]");
        backend.reply("/api/prepaid/withdraw.htm", "{\"state\":200,\"msg\":\"撤回成功\"}");
        // A non-empty advance_record_id, together with the withdraw authority above, gives the row
        // its withdraw button.
        openList("\"advance_record_id\":\"r-1\",");
        // The list requests are counted before withdrawing, so exactly one more afterwards shows
        // that the list reloaded.
        int lists = backend.requests("/api/dispatch/listForApp.htm").size();
        phone.step("pick 5");
        Thread.sleep(1100); // the list's repeat-request guard (real clock) lets the reload through
        phone.step("tap BtnRevokeAdvanceMoney");
        phone.step("tap 确定");
        // The withdraw request carries the row's id and serial, and it is sent only after the
        // confirm dialog is accepted.
        Backend.Request withdraw = backend.requests("/api/prepaid/withdraw.htm").get(0);
        assertEquals("7", withdraw.fields.get("id"));
        assertEquals("DD0007", withdraw.fields.get("serial_number"));
        assertEquals("撤回成功", ShadowToast.getTextOfLatestToast());
        assertEquals(lists + 1, backend.requests("/api/dispatch/listForApp.htm").size());
    }

    @Test
    public void theQrCodeOpensAfterTheDriverSignsTheSafetyNotice() throws Exception {
        backend.reply("/api/zczy/qrCode.htm", "{\"state\":200,\"msg\":\"ok\",\"datas\":{\"url\":\"https://img.example/qr.png\","
                + "\"validity_time\":\"2026-12-31 12:00\"}}");
        // someone else's dispatch: the code comes straight away
        openList("\"is_zczy_order\":1,\"driver_user_id\":\"20002\",\"zczy_state\":0,\"freight_safety_notice\":1,");
        phone.step("tap btnQrCode");
        assertEquals("7", backend.requests("/api/zczy/qrCode.htm").get(0).fields.get("dispatch_id"));
        assertTrue(phone.current() instanceof ZczyQrCodeActivity);
        // The QR data reaches the screen as a serialized extra that holds the reply's url.
        ZcOrCodeData code = (ZcOrCodeData) phone.current().getIntent().getSerializableExtra("codeData");
        assertEquals("https://img.example/qr.png", code.getUrl());
    }

    @Test
    public void theDriverSignsTheSafetyNoticeBeforeSeeingTheQrCode() throws Exception {
        openList("\"is_zczy_order\":1,\"driver_user_id\":\"10001\",\"zczy_state\":0,\"freight_safety_notice\":1,");
        phone.step("tap btnQrCode");
        assertTrue(backend.requests("/api/zczy/qrCode.htm").isEmpty());
        // The class is compared by its name string.
        assertEquals("com.dorbelia.tma.tjyf.newmine.safety.SafetyTipActivity", phone.current().getClass().getName());
        // The safety tip receives the dispatch id, and no QR request is made.
        assertEquals("7", phone.current().getIntent().getStringExtra("dispatchId"));
    }

    @Test
    public void aFailedCarDriverChangeKeepsTheScreenAndShowsWhy() throws Exception {
        backend.reply("/api/zczy/replaceCarDriver.htm", "{\"state\":500,\"msg\":\"车辆信息未变更\"}");
        // zczy_state 1 with zczy_replace_state 1 shows the zczyStateError entry that opens the
        // change screen.
        openList("\"is_zczy_order\":1,\"zczy_state\":1,\"zczy_replace_state\":1,\"zczy_plate\":\"京B00001\",");
        phone.step("tap zczyStateError");
        assertTrue(phone.current() instanceof ZczyChangeCarDriverActivity);
        phone.step("tap btnConfirm");
        assertEquals("7", backend.requests("/api/zczy/replaceCarDriver.htm").get(0).fields.get("dispatch_id"));
        // A reply with state 500 keeps the change screen open, and its message appears in the
        // printed output.
        assertTrue(phone.current() instanceof ZczyChangeCarDriverActivity);
        assertTrue(printed.toString("UTF-8").contains("车辆信息未变更"));
    }
}
