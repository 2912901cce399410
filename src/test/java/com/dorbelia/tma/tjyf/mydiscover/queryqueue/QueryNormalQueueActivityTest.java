/*
 * Tests the factory queue lookup by plate number on two screens, QueryQueueActivity and
 * QueryNormalQueueActivity. Both screens use the same plate_head, plate_body and plate_commit
 * views. The plate that is sent is the screen's province prefix followed by the typed body in
 * upper case. Each test stubs getCount, and the value of datas.type decides what is shown. Type 2
 * fills the Jiangsu rank, type 1 fills the queue and factory counts, and type 3 puts the server's
 * msg into the empty view. A malformed plate is rejected with a toast before any request is made.
 */
package com.dorbelia.tma.tjyf.mydiscover.queryqueue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dorbelia.tma.tjyf.login.UserLoginUtil;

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

import host.Backend;
import host.Phone;

/** Factory queue lookup by plate: Shaanxi (QueryQueueActivity) and Jiangsu (QueryNormalQueueActivity). */
@RunWith(RobolectricTestRunner.class)
public class QueryNormalQueueActivityTest {
    /**
     * The endpoint is shared by every test, both for stubbing and for reading the requests.
     */
    private static final String COUNT = "/api/qrCode/getCount.htm";
    private Backend backend;
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        backend = new Backend(new File("stubs/host/data"));
        phone = new Phone(backend, System.out, new File("."));
        String login = new String(Files.readAllBytes(new File("stubs/host/data/api/user/login.htm.json").toPath()), StandardCharsets.UTF_8);
        UserLoginUtil.saveLoginInfo(RuntimeEnvironment.getApplication(), login);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Reads the text of a view on the current screen. If the id is not a TextView, this fails with
     * a ClassCastException rather than an assertion error.
     */
    private String text(int id) {
        return ((android.widget.TextView) phone.current().findViewById(id)).getText().toString();
    }

    @Test
    public void jiangsuLookupShowsTheRankOfThePlate() throws Exception {
        backend.reply(COUNT, "{\"state\":200,\"msg\":\"\",\"datas\":{\"type\":2,\"count_plate_lineup\":12,\"count_plate_factory\":0}}");
        phone.start(new Intent(RuntimeEnvironment.getApplication(), QueryNormalQueueActivity.class));
        // Tapping the body first goes through the plate input; the last QueryQueueActivity test
        // covers typing without this tap.
        phone.step("tap plate_body");
        phone.step("type plate_body a12345");
        phone.step("tap plate_commit");
        phone.step("wait 500");
        // The test types only "a12345". The screen supplies the 苏 prefix and turns the letter into
        // upper case, so the request carries 苏A12345.
        assertEquals("苏A12345", backend.requests(COUNT).get(0).fields.get("plate"));
        // With type 2, count_plate_lineup 12 is shown as the Jiangsu rank, and count_plate_factory
        // is not checked.
        assertEquals("12", text(com.dorbelia.tma.tjyf.R.id.JSLineRankCount));
    }

    @Test
    public void aWrongPlateIsNotSent() throws Exception {
        phone.start(new Intent(RuntimeEnvironment.getApplication(), QueryNormalQueueActivity.class));
        // A two-digit body fails the format check, so the toast appears and no request is made.
        phone.step("type plate_body 12");
        phone.step("tap plate_commit");
        assertEquals("请输入正确格式车牌", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requests(COUNT).isEmpty());
    }

    @Test
    public void shaanxiLookupPicksTheProvinceAndShowsTheQueueCount() throws Exception {
        backend.reply(COUNT, "{\"state\":200,\"msg\":\"\",\"datas\":{\"type\":1,\"count_plate_lineup\":3,\"count_plate_factory\":2}}");
        phone.start(new Intent(RuntimeEnvironment.getApplication(), QueryQueueActivity.class));
        phone.step("tap plate_head");
        // Choosing row 6 of the province list sets the prefix. The assertion below expects 陕 at
        // that position.
        phone.step("pick plate_recycler 6");
        phone.step("tap plate_body");
        phone.step("type plate_body a12345");
        phone.step("tap plate_commit");
        phone.step("wait 500");
        assertEquals("陕A12345", backend.requests(COUNT).get(0).fields.get("plate"));
        // With type 1, count_plate_lineup 3 goes to lineRankCount and count_plate_factory 2 goes
        // to lineRankLoading.
        assertEquals("3", text(com.dorbelia.tma.tjyf.R.id.lineRankCount));
        assertEquals("2", text(com.dorbelia.tma.tjyf.R.id.lineRankLoading));
    }

    @Test
    public void aPlateTypedWithoutTheKeyboardIsLookedUp() throws Exception {
        phone.start(new Intent(RuntimeEnvironment.getApplication(), QueryQueueActivity.class));
        phone.step("type plate_body a12345");
        phone.step("tap plate_commit");
        phone.step("wait 500");
        // Only checks that a lookup was sent; the plate it carried is not checked.
        assertEquals(1, backend.requests(COUNT).size());
    }

    @Test
    public void anIllegalPlateShowsTheServersMessage() throws Exception {
        backend.reply(COUNT, "{\"state\":200,\"msg\":\"车牌不存在\",\"datas\":{\"type\":3}}");
        phone.start(new Intent(RuntimeEnvironment.getApplication(), QueryNormalQueueActivity.class));
        phone.step("tap plate_body");
        phone.step("type plate_body a12345");
        phone.step("tap plate_commit");
        phone.step("wait 500");
        // With type 3, the msg from the reply is shown in the empty view instead of any counts.
        assertEquals("车牌不存在", text(com.dorbelia.tma.tjyf.R.id.emptyView_tip));
    }
}
