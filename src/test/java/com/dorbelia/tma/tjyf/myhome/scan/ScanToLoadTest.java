/*
 * Tests for the scan-to-load flow, run against a stub Backend through a Phone. setUp saves a
 * login, opens MainPageActivity and answers its notification prompt, so every test begins on the
 * main page. The first two tests feed a scanned string and check whether the scan confirm layout
 * shows: a code carrying qrId 12 leads to ScanChooseCarActivity with that id, while a code without
 * a number is refused. The other tests start ScanChooseOrderActivity directly with qrId 12 and a
 * car and driver as extras. They pick both order rows built by row() and move on to
 * ScanConfirmOrderActivity.
 */
package com.dorbelia.tma.tjyf.myhome.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.dorbelia.tma.tjyf.MainPageActivity;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.myhome.assign.entity.AssignCarData;
import com.dorbelia.tma.tjyf.myhome.assign.entity.AssignDriverData;

import host.Backend;
import host.Phone;

/** Scan-to-load from the home page: the device's scanner reads the shipper's QR, confirming opens the car/driver choice. */
@RunWith(RobolectricTestRunner.class)
public class ScanToLoadTest {

    private Backend backend;
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        backend = new Backend(new File("stubs/host/data"));
        phone = new Phone(backend, System.out, new File("."));
        // The login is read from the same stub folder the Backend serves, so the saved login
        // matches what that folder's endpoints return.
        UserLoginUtil.saveLoginInfo(RuntimeEnvironment.getApplication(),
                new String(Files.readAllBytes(new File("stubs/host/data/api/user/login.htm.json").toPath()), "UTF-8"));
        phone.start(new Intent(RuntimeEnvironment.getApplication(), MainPageActivity.class));
        phone.step("wait 1000");
        phone.step("tap 确定"); // the main page's notification pre-prompt
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void theScannedCodeLeadsToTheCarChoice() throws Exception {
        // The number after qrId= is what reaches ScanChooseCarActivity as the int extra "qrId",
        // 12, as the last assert checks.
        phone.step("scan https://qr.freight.example/load?qrId=12");
        phone.step("wait 1000");
        // The scan confirm layout is read only after this tap; it turns VISIBLE for a code with a
        // number and stays GONE otherwise.
        phone.step("tap iv_qr_code");
        assertEquals(View.VISIBLE, phone.current().findViewById(R.id.scanConfirmLayout).getVisibility());
        phone.step("wait 1000");
        phone.step("tap btnScanConfirm");
        assertTrue(phone.current() instanceof ScanChooseCarActivity);
        assertEquals(12, phone.current().getIntent().getIntExtra("qrId", 0));
    }

    @Test
    public void aCodeWithoutANumberIsRefused() throws Exception {
        // "hello" has no qrId number, so the expected outcome is the refusal toast and a hidden
        // confirm layout.
        phone.step("scan hello");
        phone.step("wait 1000");
        phone.step("tap iv_qr_code");
        assertEquals("无效的装货二维码", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, phone.current().findViewById(R.id.scanConfirmLayout).getVisibility());
    }

    @Test
    public void twoOrdersOfOneCarrierAreLoadedTogether() throws Exception {
        // Two orders, 601 and 602, of the same carrier company; both are picked and expected
        // together on the confirm page.
        backend.reply("/api/qrCode/getPlateOrderOrShipping.htm", "{\"state\":200,\"msg\":\"\",\"datas\":{\"total\":2,\"rows\":["
                + row("601", "煤炭") + "," + row("602", "焦炭") + "]}}");
        AssignCarData car = new AssignCarData();
        car.setId(31);
        car.setPlate("晋B12345");
        AssignDriverData driver = new AssignDriverData();
        driver.setUser_id("10001");
        driver.setReal_name("王师傅");
        phone.start(new Intent(RuntimeEnvironment.getApplication(), ScanChooseOrderActivity.class)
                .putExtra("qrId", 12).putExtra("carData", car).putExtra("driverData", driver));
        phone.step("wait 1000");
        // The order list is asked for with the intent's qrId, sent as the field "id".
        assertEquals("12", backend.requests("/api/qrCode/getPlateOrderOrShipping.htm").get(0).fields.get("id"));
        phone.step("tap 煤炭");
        phone.step("pick rc_chooseOrder 1"); // scrolls the second row into view
        phone.step("tap 焦炭");
        phone.step("tap tv_next");
        assertTrue(phone.current() instanceof ScanConfirmOrderActivity);
        // Both picked rows travel to the confirm page as one serializable ArrayList under
        // "choosedListData".
        assertEquals(2, ((ArrayList<?>) phone.current().getIntent().getSerializableExtra("choosedListData")).size());
    }

    @Test
    public void theConfirmPageAsksTheInsuranceOfThePlateAlone() throws Exception {
        confirmTwoOrders(row("601", "煤炭") + "," + row("602", "焦炭"));
        // Only the plate of the chosen car is expected in the insurance config request.
        assertEquals("晋B12345", backend.requests("/api/select/getInsuranceConfig.htm").get(0).fields.get("plate"));
    }

    @Test
    public void ordersWithoutAnInvoiceCodeAreShownOnTheConfirmPage() throws Exception {
        // Removing the exact text ,"if_invoice":"1" that row() writes leaves both rows with no
        // if_invoice key; the test only checks that the confirm page still opens.
        confirmTwoOrders(row("601", "煤炭").replace(",\"if_invoice\":\"1\"", "") + "," + row("602", "焦炭").replace(",\"if_invoice\":\"1\"", ""));
        assertTrue(phone.current() instanceof ScanConfirmOrderActivity);
    }

    /** Picks both orders of the scanned code for the car 晋B12345 and goes on to the confirm page. */
    private void confirmTwoOrders(String rows) throws Exception {
        // The driver extra is an empty AssignDriverData, because these tests check only the plate
        // and the page itself.
        backend.reply("/api/qrCode/getPlateOrderOrShipping.htm", "{\"state\":200,\"msg\":\"\",\"datas\":{\"total\":2,\"rows\":[" + rows + "]}}");
        AssignCarData car = new AssignCarData();
        car.setId(31);
        car.setPlate("晋B12345");
        phone.start(new Intent(RuntimeEnvironment.getApplication(), ScanChooseOrderActivity.class)
                .putExtra("qrId", 12).putExtra("carData", car).putExtra("driverData", new AssignDriverData()));
        phone.step("wait 1000");
        phone.step("tap 煤炭");
        phone.step("pick rc_chooseOrder 1");
        phone.step("tap 焦炭");
        phone.step("tap tv_next");
        // Gives the confirm page time to send its own requests, such as the insurance config,
        // before the caller asserts.
        phone.step("wait 1000");
    }

    /**
     * Every row has type 2, carrier company "77", if_invoice as the string "1" and surplus_demand
     * 40. The if_invoice text must stay exactly as written, since a test strips it by string
     * replace.
     */
    private static String row(String id, String goods) {
        return "{\"id\":\"" + id + "\",\"type\":2,\"carrier_company_id\":\"77\",\"carrier_company_name\":\"丙物流\","
                + "\"splicing_goods_name\":\"" + goods + "\",\"if_invoice\":\"1\",\"surplus_demand\":40}";
    }
}
