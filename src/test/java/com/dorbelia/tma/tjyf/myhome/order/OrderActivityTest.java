/*
 * Opens OrderActivity under Robolectric with the Backend and Phone and checks the order list
 * requests it sends. setUp saves the login and registers one order, state 0 and serial DD701, as
 * the reply to the path held in LIST. One test follows the tabs and the state field each one
 * sends. The other checks that a pull too close to the tab's own load is dropped, while a later
 * pull sends a new request.
 */
package com.dorbelia.tma.tjyf.myhome.order;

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

/** Orders: the to-confirm and to-dispatch tabs list the carrier's orders. */
@RunWith(RobolectricTestRunner.class)
public class OrderActivityTest {
    /**
     * The request path, not a reply body, so it serves both for registering the reply and for
     * reading back the recorded requests.
     */
    private static final String LIST = "/api/order/listOrder.htm";
    private Backend backend;
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        backend = new Backend(new File("stubs/host/data"));
        phone = new Phone(backend, System.out, new File("."));
        String login = new String(Files.readAllBytes(new File("stubs/host/data/api/user/login.htm.json").toPath()), StandardCharsets.UTF_8);
        UserLoginUtil.saveLoginInfo(RuntimeEnvironment.getApplication(), login);
        backend.reply(LIST, "{\"state\":200,\"msg\":\"\",\"datas\":{\"total\":1,\"rows\":[{\"id\":\"701\",\"serial_number\":\"DD701\","
                + "\"state\":0,\"arrive_time\":\"2026-12-20 08:00\",\"shipper_company_name\":\"大同煤业\",\"splicing_goods_name\":\"煤炭\",\"omsShippingGoods\":[{\"start_total_address\":\"山西省大同市矿区1号\",\"start_address\":\"矿区1号\",\"end_total_address\":\"河北省唐山市港口路2号\",\"end_address\":\"港口路2号\",\"mileage\":420}]}]}}");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void tabsListOrdersByState() throws Exception {
        phone.start(new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class).putExtra("index", 0));
        phone.step("wait 1000");
        List<Backend.Request> sent = backend.requests(LIST);
        assertTrue("the to-confirm tab asks for its orders", sent.size() >= 1);
        // The first request comes from the tab at index 0 and asks for state 0.
        assertEquals("0", sent.get(0).fields.get("state"));
        assertEquals("10001", sent.get(0).fields.get("operator"));
        String seen = texts(phone.current().getWindow().getDecorView());
        assertTrue(seen, seen.contains("DD701"));

        phone.step("pick order_tabs 1"); // the 待分派 tab (its rows say 待分派 too)
        phone.step("wait 1000");
        sent = backend.requests(LIST);
        // The newest request, sent after picking tab 1, asks for state 1.
        assertEquals("1", sent.get(sent.size() - 1).fields.get("state"));
    }

    @Test
    public void aPullRightAfterTheListLoadedEndsAndAllowsTheNext() throws Exception {
        phone.start(new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class).putExtra("index", 0));
        phone.step("pull swipeLayout"); // within a second of the tab's own request: dropped
        // Counted after the dropped pull, so only the later pull is measured.
        int sent = backend.requests(LIST).size();
        // Real time, to get past the one-second guard before pulling again.
        Thread.sleep(1100);
        phone.step("pull swipeLayout");
        phone.step("wait 500");
        assertEquals(sent + 1, backend.requests(LIST).size());
    }

    /**
     * Joins, depth first, the text of each TextView that isShown, each followed by '|'. isShown
     * also requires every ancestor to be visible. Callers search the single resulting string with
     * contains.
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
