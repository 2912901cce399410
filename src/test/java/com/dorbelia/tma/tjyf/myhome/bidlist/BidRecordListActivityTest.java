/*
 * Runs the bid screens under Robolectric with the same Backend and Phone. setUp saves the login
 * and registers one land tender row. Each test opens a screen, waits and drives it with text
 * steps, then inspects the recorded requests and the latest toast. The first test goes from the
 * list to LandBidNewDetailActivity. The other two start the sea container detail and the land
 * detail directly, with their extras and registered detail replies, then type a price and check
 * the submitted form.
 */
package com.dorbelia.tma.tjyf.myhome.bidlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.myhome.locationmark.LocationMarkRecordActivityTest;

import host.Backend;
import host.Phone;

/** Bid records as the home page's button opens them: the land tab lists the tenders, a row opens its detail; a sea row takes a quotation. */
@RunWith(RobolectricTestRunner.class)
public class BidRecordListActivityTest {

    private Backend backend;
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        backend = new Backend(new File("stubs/host/data"));
        phone = new Phone(backend, System.out, new File("."));
        UserLoginUtil.saveLoginInfo(RuntimeEnvironment.getApplication(),
                new String(Files.readAllBytes(new File("stubs/host/data/api/user/login.htm.json").toPath()), "UTF-8"));
        // A single land row (if_sea 0) with the numeric id 5, which the tests expect to reach the
        // detail as the string "5".
        backend.reply("/api/bid/tenderRecord.htm", "{\"state\":200,\"msg\":\"ok\",\"datas\":{\"total\":1,\"rows\":["
                + "{\"id\":5,\"if_sea\":0,\"serial_number\":\"ZB0005\",\"bid_evaluation_method\":1,\"tender_company_name\":\"示例货主公司\","
                + "\"start_full_address\":\"天津港\",\"end_full_address\":\"唐山钢厂\",\"goods_name\":\"铁矿石\",\"estimate_amount\":300}]}}");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void listsTheLandTendersAndOpensOne() throws Exception {
        phone.start(new Intent(RuntimeEnvironment.getApplication(), BidRecordListActivity.class));
        phone.step("wait 500");
        assertEquals("sample-token-0001", backend.requests("/api/bid/tenderRecord.htm").get(0).fields.get("token"));
        // Texts on screen, gathered with the helper shared from LocationMarkRecordActivityTest.
        // contains on a list needs an exact element match, not a substring.
        List<String> shown = LocationMarkRecordActivityTest.texts(phone.current().getWindow().getDecorView(), new ArrayList<>());
        assertTrue(shown.toString(), shown.contains("ZB0005"));
        assertTrue(shown.contains("示例货主公司"));
        phone.step("tap btnDetail");
        phone.step("wait 500");
        assertTrue(String.valueOf(phone.current()), phone.current() instanceof LandBidNewDetailActivity);
        // The id travels as a string extra and is then sent as the id field of the bid detail
        // request.
        assertEquals("5", phone.current().getIntent().getStringExtra("id"));
        assertEquals("5", backend.requests("/api/bid/bidMsg.htm").get(0).fields.get("id"));
    }

    /** a sea row's 查看详情 opens the container detail with these extras (SeaBidRecordFragment) */
    @Test
    public void aContainerQuotationIsSubmitted() throws Exception {
        backend.reply("/api/bid/bidMsg.htm", "{\"state\":200,\"msg\":\"ok\",\"datas\":{\"id\":9,\"serial_number\":\"HY0009\",\"bid_type\":0,"
                + "\"state\":2,\"if_price\":0,\"if_split_price\":1,\"if_decimal\":1,\"if_late_fee\":1,\"price\":2000,\"meter_unit\":\"箱\","
                + "\"start_time\":\"2025-01-01 00:00:00\",\"end_time\":\"2030-01-01 00:00:00\",\"start_total_address\":\"天津港\","
                + "\"end_total_address\":\"广州港\"}}");
        // An empty route list, so the screen loads without route rows.
        backend.reply("/api/bid/getWaterwayRort.htm", "{\"state\":200,\"msg\":\"ok\",\"datas\":{\"rows\":[]}}");
        backend.reply("/api/bid/addQuotation.htm", "{\"state\":200,\"msg\":\"报价成功\"}");
        phone.start(new Intent(RuntimeEnvironment.getApplication(), SeaBidContainerDetailActivity.class)
                .putExtra("id", "9").putExtra("if_sea", "1").putExtra("quotation_type", 1));
        phone.step("wait 1500");
        assertEquals("9", backend.requests("/api/bid/bidMsg.htm").get(0).fields.get("id"));
        phone.step("type price_bid 1500");
        phone.step("tap 提交报价");
        Backend.Request sent = backend.requests("/api/bid/addQuotation.htm").get(0);
        // The tender id from the intent comes back as waterway_project_id.
        assertEquals("9", sent.fields.get("waterway_project_id"));
        // list_goods is a JSON string inside the form, so the typed price is checked as the quoted
        // string "1500" within it.
        assertTrue(sent.fields.get("list_goods"), sent.fields.get("list_goods").contains("\"price\":\"1500\""));
        // The toast repeats the server's msg.
        assertEquals("报价成功", ShadowToast.getTextOfLatestToast());
    }

    /** a land tender taking whole numbers only sends the whole number typed as the quote */
    @Test
    public void aWholeNumberQuoteIsSentOnAnIntegerTender() throws Exception {
        // The detail reply carries if_decimal 1 and a single plan, plan_id 11, in map.
        backend.reply("/api/bid/bidMsg.htm", "{\"state\":200,\"msg\":\"ok\",\"datas\":{\"id\":5,\"serial_number\":\"ZB0005\","
                + "\"state\":2,\"batch\":1,\"if_decimal\":1,\"if_upper_limit\":2,\"start_bid_time\":\"2025-01-01 00:00:00\","
                + "\"end_bid_time\":\"2030-01-01 00:00:00\"},\"map\":[{\"plan_id\":11,\"plan_rank\":1,\"state\":0}]}");
        backend.reply("/api/bid/batchAddOffer.htm", "{\"state\":200,\"msg\":\"投标成功\"}");
        phone.start(new Intent(RuntimeEnvironment.getApplication(), LandBidNewDetailActivity.class).putExtra("id", "5"));
        phone.step("wait 1500");
        phone.step("type price 120");
        phone.step("tap bidBtn");
        List<Backend.Request> sent = backend.requests("/api/bid/batchAddOffer.htm");
        // Exactly one offer must be sent. The latest toast serves as the failure message, so a
        // blocked submission shows why.
        assertEquals(ShadowToast.getTextOfLatestToast(), 1, sent.size());
        // offerListStr is likewise a JSON string, and the whole number typed is expected in it
        // unchanged as "120".
        assertTrue(sent.get(0).fields.get("offerListStr"), sent.get(0).fields.get("offerListStr").contains("\"price\":\"120\""));
    }
}
