/*
 * Checks the goods hall. A goods list is requested when the hall opens, and the origin/destination
 * search or voice input sends the route as start_total_address and end_total_address. Scrolling up
 * at the end of the list loads the next page at the next offset. setUp saves the stub login and
 * stubs one list row, GD501, which tests may replace. The static texts helper gathers the visible
 * text so tests can assert on what is drawn.
 */
package com.dorbelia.tma.tjyf.myhome.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorbelia.tma.tjyf.login.UserLoginUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import host.Backend;
import host.Phone;

/** Goods hall: the list per tab, the origin/destination filter and voice search. */
@RunWith(RobolectricTestRunner.class)
public class GoodsActivityTest {
    /**
     * Every list query goes to this path; tests replace its reply and always read the last
     * recorded request.
     */
    private static final String LIST = "/api/oderUpper/listOrderUpper.htm";
    private Backend backend;
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        backend = new Backend(new File("stubs/host/data"));
        phone = new Phone(backend, System.out, new File("."));
        String login = new String(Files.readAllBytes(new File("stubs/host/data/api/user/login.htm.json").toPath()), StandardCharsets.UTF_8);
        UserLoginUtil.saveLoginInfo(RuntimeEnvironment.getApplication(), login);
        // Default reply: one row, GD501, priced 1200, with one leg from a Datong address to a
        // Tangshan address.
        backend.reply(LIST, "{\"state\":200,\"msg\":\"\",\"datas\":{\"total\":1,\"rows\":[{\"id\":\"501\",\"serial_number\":\"GD501\","
                + "\"price\":1200,\"valuation_method\":1,\"release_type\":1,\"carrier_mode\":0,\"splicing_goods_name\":\"煤炭\","
                + "\"omsShippingGoods\":[{\"start_total_address\":\"山西省大同市矿区1号\",\"start_address\":\"矿区1号\","
                + "\"end_total_address\":\"河北省唐山市港口路2号\",\"end_address\":\"港口路2号\",\"mileage\":420}]}]}}");
    }

    @After
    public void tearDown() {
        // Cleared because the voice tests set it and it would otherwise carry over into later
        // tests.
        System.clearProperty("stub.speech.text");
        backend.stop();
    }

    private void open() throws Exception {
        phone.start(new Intent(RuntimeEnvironment.getApplication(), GoodsActivity.class).putExtra("currentIndex", 0));
        phone.step("wait 1000");
    }

    @Test
    public void listsGoodsAndFiltersByOriginAndDestination() throws Exception {
        open();
        List<Backend.Request> sent = backend.requests(LIST);
        // At least one request, not exactly one, since opening the tab may ask more than once.
        assertTrue("the all-goods tab asks for the list", sent.size() >= 1);
        assertEquals("sample-token-0001", sent.get(0).fields.get("token"));
        // The first page starts at offset 0.
        assertEquals("0", sent.get(0).fields.get("offset"));
        String seen = texts(phone.current().getWindow().getDecorView());
        assertTrue(seen, seen.contains("GD501"));
        assertTrue(seen, seen.contains("1200"));

        phone.step("type goods_search_origin 大同");
        phone.step("type goods_search_destination 唐山");
        Thread.sleep(1100); // the list request is throttled to one a second (DataReqInterceptUtils)
        phone.step("tap goods_btn_search");
        phone.step("wait 1000");
        sent = backend.requests(LIST);
        // Earlier requests stay recorded, so the search is read from the last one.
        Backend.Request last = sent.get(sent.size() - 1);
        assertEquals("大同", last.fields.get("start_total_address"));
        assertEquals("唐山", last.fields.get("end_total_address"));
    }

    @Test
    public void voiceSearchFillsTheRouteAndSearches() throws Exception {
        open();
        // Set before the mic tap so recognition returns this text; with 到 between the cities it
        // splits into origin 大同 and destination 唐山.
        System.setProperty("stub.speech.text", "大同到唐山。");
        phone.step("tap iv_speech_goods");
        phone.step("wait 500");
        // Waits out the same one-second throttle as the typed search before tv_reset_speech
        // triggers the search.
        Thread.sleep(1100);
        phone.step("tap tv_reset_speech");
        phone.step("wait 1000");
        List<Backend.Request> sent = backend.requests(LIST);
        Backend.Request last = sent.get(sent.size() - 1);
        assertEquals("大同", last.fields.get("start_total_address"));
        assertEquals("唐山", last.fields.get("end_total_address"));
    }

    @Test
    public void voiceWithoutARouteAsksToSayItAgain() throws Exception {
        open();
        // The same cities without 到, so no route is found and the reset button asks the driver to
        // speak again with 重说.
        System.setProperty("stub.speech.text", "大同唐山");
        phone.step("tap iv_speech_goods");
        phone.step("wait 500");
        TextView reset = phone.current().findViewById(com.dorbelia.tma.tjyf.R.id.tv_reset_speech);
        assertEquals("重说", reset.getText().toString());
    }

    @Test
    public void aStrokeUpAtTheListsEndLoadsThePageAfter() throws Exception {
        // First page of a 12-row total: rows GD600 to GD609, so GD610 must not be shown yet.
        backend.reply(LIST, page(12, 0, 10));
        open();
        String seen = texts(phone.current().getWindow().getDecorView());
        assertTrue(seen, seen.contains("GD600") && !seen.contains("GD610"));

        // The next reply holds the remaining two rows, GD610 and GD611; the pull must ask with
        // offset 10.
        backend.reply(LIST, page(12, 10, 2));
        phone.step("pull recycler up");
        List<Backend.Request> sent = backend.requests(LIST);
        assertEquals("10", sent.get(sent.size() - 1).fields.get("offset"));
        seen = texts(phone.current().getWindow().getDecorView());
        assertTrue(seen, seen.contains("GD610"));
    }

    /** A page of the goods list: rows GD6xx from row first on, of total rows. */
    private static String page(int total, int first, int count) {
        // Builds rows GD(600+first) up to GD(600+first+count-1). For example, page(12, 10, 2)
        // gives GD610 and GD611 inside a body whose total is 12.
        StringBuilder rows = new StringBuilder();
        for (int i = first; i < first + count; i++) {
            // A comma is written before each row except the first, so the rows form a valid JSON
            // array.
            rows.append(rows.length() > 0 ? "," : "").append("{\"id\":\"").append(600 + i).append("\",\"serial_number\":\"GD")
                    .append(600 + i).append("\",\"price\":1200,\"valuation_method\":1,\"release_type\":1,\"carrier_mode\":0,"
                            + "\"splicing_goods_name\":\"煤炭\",\"omsShippingGoods\":[{\"start_total_address\":\"山西省大同市矿区1号\","
                            + "\"start_address\":\"矿区1号\",\"end_total_address\":\"河北省唐山市港口路2号\",\"end_address\":\"港口路2号\","
                            + "\"mileage\":420}]}");
        }
        // total is given apart from the row count, so a page can hold fewer rows than the whole
        // list.
        return "{\"state\":200,\"msg\":\"\",\"datas\":{\"total\":" + total + ",\"rows\":[" + rows + "]}}";
    }

    /**
     * Walks the view tree depth first and joins the text of every shown TextView, each followed by
     * '|'. Because isShown also checks ancestors, a hidden subtree adds nothing.
     */
    static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView && v.isShown()) sb.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) sb.append(texts(g.getChildAt(i)));
        }
        return sb.toString();
    }
}
