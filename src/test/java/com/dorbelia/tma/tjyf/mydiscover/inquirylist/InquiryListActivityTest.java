/*
 * Tests the carrier inquiry-sheet list: opening it from the Discover tile, search filters, paging,
 * the price and publicity rules, navigation, the attachment and quoting. Setup saves a login
 * edited into a certified carrier that has a company and the quoting right. It also fixes
 * Model.currentTime and registers a one-sheet list reply, so each test starts with sheet 5 open
 * for quotes unless it registers another reply before opening. Sheets are built by sheet from the
 * SHEET template and wrapped by list. last reads back the newest request sent to a path.
 */
package com.dorbelia.tma.tjyf.mydiscover.inquirylist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.dorbelia.tma.tjyf.MainPageActivity;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.mydiscover.GasStationActivityTest;
import com.dorbelia.tma.tjyf.newmine.carlist.UploadOtherPicActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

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

/** Inquiry sheets: search, paging, navigation, the attachment and quoting a price. */
@RunWith(RobolectricTestRunner.class)
public class InquiryListActivityTest {
    private static final String LIST = "/api/quickInquiry/queryCarrierInquiryFormList.htm";
    private static final String QUOTE = "/api/qutation/quotedPrice.htm";
    /**
     * Template with ID and IMAGE placeholders. Publicity ends before the test clock and end_time
     * lies far ahead, so a sheet built from it is open for quotes unless a test moves
     * publicity_end_time.
     */
    private static final String SHEET = "{\"id\":ID,\"loading_place\":\"唐山港\",\"destination\":\"邯郸钢厂\",\"goods_type\":\"铁矿石\","
            + "\"valuation_method\":\"0\",\"conveyance_mode\":\"3\",\"start_time\":\"2020-12-01 08:00:00\",\"publicity_end_time\":\"2020-12-01 09:00:00\","
            + "\"end_time\":\"2099-01-01 00:00:00\",\"image\":\"IMAGE\",\"start_total_address_geocode\":\"118.2,39.6\","
            + "\"end_total_address_geocode\":\"114.5,36.6\"}";
    private Backend backend;
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        backend = new Backend(new File("stubs/host/data"));
        phone = new Phone(backend, System.out, new File("."));
        // a certified carrier with a company and the quoting right (the sample driver has neither)
        String login = new String(Files.readAllBytes(new File("stubs/host/data/api/user/login.htm.json").toPath()), StandardCharsets.UTF_8)
                .replace("\"sh_state\":4", "\"sh_state\":1").replace("\"vcompany\":null", "\"vcompany\":{\"company_name\":\"顺达物流\"}")
                .replaceFirst("\"obj\":\\[[^\\]]*\\]", "\"obj\":[\"/api/qutation/quotedPrice\"]");
        // replaceFirst swaps only the first obj array for one that names the quote path. Its
        // pattern stops at the first closing bracket, so that array must hold no nested brackets.
        UserLoginUtil.saveLoginInfo(RuntimeEnvironment.getApplication(), login);
        // Sheet states are judged against Model.currentTime. Setting it to now puts the template's
        // publicity end in the past and its end time in the future.
        Model.currentTime = System.currentTimeMillis();
        // This is the default list reply. Tests that need other sheets register their own reply
        // before opening the list, and it is used in place of this one.
        backend.reply(LIST, list(1, sheet(5, "")));
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Fills the template: sheet(5, "") gives id 5 and an empty image, which means no attachment.
     */
    private static String sheet(int id, String image) {
        return SHEET.replace("ID", "" + id).replace("IMAGE", image);
    }

    /**
     * Wraps the rows in a success envelope. total is the server-side count that drives paging and
     * is independent of how many rows are passed.
     */
    private static String list(int total, String... rows) {
        return "{\"state\":200,\"msg\":\"\",\"datas\":{\"total\":" + total + ",\"rows\":[" + String.join(",", rows) + "]}}";
    }

    private String seen() {
        return GasStationActivityTest.texts(phone.current().getWindow().getDecorView());
    }

    private void openList() throws Exception {
        phone.start(new Intent(RuntimeEnvironment.getApplication(), InquiryListActivity.class));
        phone.step("wait 500");
    }

    private void openDiscover() throws Exception {
        phone.start(new Intent(RuntimeEnvironment.getApplication(), MainPageActivity.class));
        phone.step("wait 1000");
        phone.step("tap 确定"); // the notification pre-prompt over the main page
        phone.step("tap 发现");
    }

    private Backend.Request last(String path) {
        List<Backend.Request> sent = backend.requests(path);
        // Throws when nothing was sent to path, because get(-1) is out of range, so a missing
        // request fails the test.
        return sent.get(sent.size() - 1);
    }

    @Test
    public void quoteAPriceFromTheDiscoverTile() throws Exception {
        backend.reply(QUOTE, "{\"state\":200,\"msg\":\"报价成功\"}");
        openDiscover();
        phone.step("tap btnInquiry");
        phone.step("wait 500");
        assertTrue(String.valueOf(phone.current()), phone.current() instanceof InquiryListActivity);
        assertTrue(seen(), seen().contains("询价单号：5") && seen().contains("询价中"));
        phone.step("tap 报价");
        // 报价 opens an inline bid form on the same activity rather than a new screen.
        assertEquals(View.VISIBLE, phone.current().findViewById(R.id.bidLayout).getVisibility());
        phone.step("type price 320.5");
        phone.step("type remarks 三日内装车");
        phone.step("tap btnConfirm");
        phone.step("wait 500");
        Backend.Request quote = last(QUOTE);
        // The request must carry the sheet id, the typed price as last_offer, and the company name
        // and phone taken from the saved login.
        assertEquals("5", quote.fields.get("id"));
        assertEquals("320.5", quote.fields.get("last_offer"));
        assertEquals("顺达物流", quote.fields.get("quote_name"));
        assertEquals("13800000001", quote.fields.get("quote_phone"));
        assertEquals("报价成功", ShadowToast.getTextOfLatestToast());
        // After a 200 reply the form closes and the list is fetched again, so LIST has been sent
        // twice: once on open and once after quoting.
        assertEquals(View.GONE, phone.current().findViewById(R.id.bidLayout).getVisibility());
        assertEquals(2, backend.requests(LIST).size());
    }

    // ---- rules and error paths ----

    @Test
    public void uncertifiedDriversAreSentToCertification() throws Exception {
        // The unedited login keeps the quoting right but not the certification, so the tile must
        // refuse with a toast and leave the main page in front.
        String login = new String(Files.readAllBytes(new File("stubs/host/data/api/user/login.htm.json").toPath()), StandardCharsets.UTF_8)
                .replaceFirst("\"obj\":\\[[^\\]]*\\]", "\"obj\":[\"/api/qutation/quotedPrice\"]");
        UserLoginUtil.saveLoginInfo(RuntimeEnvironment.getApplication(), login);
        openDiscover();
        phone.step("tap btnInquiry");
        assertTrue(phone.current() instanceof MainPageActivity);
        assertEquals("请先在【我的页面】完成个人信息认证", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void searchSendsTheFiltersAndStartsAtPageOne() throws Exception {
        openList();
        phone.step("type numberSearch 5");
        phone.step("type goodsSearchOrigin 唐山");
        phone.step("tap btnState");
        phone.step("tap 我参与的");
        phone.step("wait 500");
        Backend.Request sent = last(LIST);
        assertEquals("5", sent.fields.get("id"));
        assertEquals("唐山", sent.fields.get("loading_place"));
        assertEquals("1", sent.fields.get("carrier_if_offer"));
        // The 我参与的 state option is sent as carrier_if_offer 1, and a new search always restarts at
        // offset 0.
        assertEquals("0", sent.fields.get("offset"));
    }

    @Test
    public void moreSheetsThanAPageLoadTheNextOnPullUp() throws Exception {
        // total 11 with only two rows received means more sheets exist, so pulling up must ask for
        // the next page.
        backend.reply(LIST, list(11, sheet(1, ""), sheet(2, "")));
        openList();
        backend.reply(LIST, list(11, sheet(11, "")));
        ((SmartRefreshLayout) phone.current().findViewById(R.id.swipeLayout)).autoLoadMore();
        phone.step("wait 500");
        // The offset advances by the page size of 10, not by the 2 rows actually received.
        assertEquals("10", last(LIST).fields.get("offset"));
        androidx.recyclerview.widget.RecyclerView rows = phone.current().findViewById(R.id.recycler);
        // The new page is appended to the old one: 2 + 1 = 3 items.
        assertEquals(3, rows.getAdapter().getItemCount());
    }

    @Test
    public void priceNeedsAtMostTwoDecimalsAndUnder100000() throws Exception {
        openList();
        phone.step("tap 报价");
        phone.step("tap btnConfirm");
        assertEquals("请输入价格", ShadowToast.getTextOfLatestToast());
        phone.step("type price 100000");
        phone.step("wait 1000"); // a user's pause: the double-tap guard lets the next tap through
        phone.step("tap btnConfirm");
        // An empty price and the value 100000 are each refused with a toast, and neither sends a
        // quote request.
        assertEquals("请输入小于等于100000并且最多两位小数的合法价格", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requests(QUOTE).isEmpty());
    }

    @Test
    public void sheetsStillInPublicityCannotBeQuoted() throws Exception {
        // Moving publicity_end_time far ahead keeps the sheet in preparation: a countdown is shown
        // and a quote attempt is refused with a toast.
        backend.reply(LIST, list(1, sheet(5, "").replace("2020-12-01 09:00:00", "2099-01-01 00:00:00")));
        openList();
        assertTrue(seen(), seen().contains("准备中") && seen().contains("询价准备倒计时:"));
        phone.step("tap 报价");
        assertEquals("询价准备中，请稍后报价", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void attachmentOpensReadOnlyAndNavigationAsksForTheMapApp() throws Exception {
        // A non-empty image gives the sheet a 查看附件 link, which passes the path as photoUrl with
        // isEnable false.
        backend.reply(LIST, list(1, sheet(5, "inquiry/5.jpg")));
        openList();
        phone.step("tap 导航");
        phone.step("tap 装货地");
        phone.step("tap 高德地图");
        // Robolectric's package manager has no map apps installed, so choosing one must produce
        // the install prompt.
        assertEquals("请先安装高德地图", ShadowToast.getTextOfLatestToast());
        phone.step("tap 查看附件");
        assertTrue(String.valueOf(phone.current()), phone.current() instanceof UploadOtherPicActivity);
        assertEquals("inquiry/5.jpg", phone.current().getIntent().getStringExtra("photoUrl"));
        assertEquals(false, phone.current().getIntent().getBooleanExtra("isEnable", true));
    }

    @Test
    public void refusedQuoteKeepsTheFormOpen() throws Exception {
        backend.reply(QUOTE, "{\"state\":500,\"msg\":\"报价已截止\"}");
        openList();
        phone.step("tap 报价");
        phone.step("type price 88");
        phone.step("tap btnConfirm");
        phone.step("wait 500");
        assertEquals("报价已截止", ShadowToast.getTextOfLatestToast());
        // A non-200 quote reply shows its msg and leaves the bid form visible.
        assertEquals(View.VISIBLE, phone.current().findViewById(R.id.bidLayout).getVisibility());
    }
}
