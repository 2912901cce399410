/*
 * Tests the mall home, opened either from the Discover tile or directly, covering the agreement
 * overlay, the product tabs, the paged goods grid, the coupon badge and the role check. Setup
 * registers an empty banner list and an empty product-name list, so only tests that need tabs
 * register names. Each test registers its goods reply before opening the mall. goods builds that
 * reply with a coupon count of 3 in obj. openMall passes fromPage, which decides where leaving the
 * agreement leads.
 */
package com.dorbelia.tma.tjyf.mydiscover.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.dorbelia.tma.tjyf.MainPageActivity;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.mydiscover.GasStationActivityTest;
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

/** Mall home: the agreement overlay, product tabs, the goods grid with paging, the coupon count. */
@RunWith(RobolectricTestRunner.class)
public class MallActivityTest {
    static final String NAMES = "/api/smartmall/Products/getProductNamelist.htm";
    static final String GOODS = "/api/smartmall/Products/getProductslist.htm";
    static final String BANNER = "/api/banner/getSystemBanner.htm";
    /**
     * One goods row. NAME becomes product_specifications, and the grid shows brand, product name
     * and this value separated by spaces.
     */
    static final String ONE_GOODS = "{\"id\":901,\"price\":\"7.25\",\"product_brand_name\":\"中石化\",\"product_name\":\"柴油\","
            + "\"product_specifications\":\"NAME\",\"if_manager_id\":1}";
    private Backend backend;
    private Phone phone;
    /**
     * Kept so a test can save an edited copy of the same login.
     */
    private String login;

    @Before
    public void setUp() throws Exception {
        backend = new Backend(new File("stubs/host/data"));
        phone = new Phone(backend, System.out, new File("."));
        login = new String(Files.readAllBytes(new File("stubs/host/data/api/user/login.htm.json").toPath()), StandardCharsets.UTF_8);
        UserLoginUtil.saveLoginInfo(RuntimeEnvironment.getApplication(), login);
        backend.reply(BANNER, "{\"state\":200,\"msg\":\"\",\"datas\":[]}");
        backend.reply(NAMES, "{\"state\":200,\"msg\":\"\",\"datas\":{\"total\":0,\"rows\":[]}}");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Builds a success reply with one row per name and total as the server-side count. The length
     * check puts a comma only between rows, which keeps the array valid JSON.
     */
    static String goods(int total, String... names) {
        StringBuilder rows = new StringBuilder();
        for (String n : names) {
            rows.append(rows.length() > 0 ? "," : "").append(ONE_GOODS.replace("NAME", n));
        }
        // Every reply built here carries map 1 and coupons_number 3. The empty reply used in
        // noGoodsShowTheEmptyTipAndNoCouponBadge has neither, and there the badge and coupon icon
        // are gone.
        return "{\"state\":200,\"msg\":\"\",\"map\":1,\"obj\":{\"coupons_number\":3},\"datas\":{\"total\":" + total + ",\"rows\":[" + rows + "]}}";
    }

    private String seen() {
        return GasStationActivityTest.texts(phone.current().getWindow().getDecorView());
    }

    private void openDiscover() throws Exception {
        phone.start(new Intent(RuntimeEnvironment.getApplication(), MainPageActivity.class));
        phone.step("wait 1000");
        phone.step("tap 确定"); // the notification pre-prompt over the main page
        phone.step("tap 发现");
    }

    private void openMall(String fromPage) throws Exception {
        // A null fromPage is the plain case. Advertisement changes where cancelling the agreement
        // leads.
        phone.start(new Intent(RuntimeEnvironment.getApplication(), MallActivity.class).putExtra("fromPage", fromPage));
        phone.step("wait 1000");
    }

    @Test
    public void discoverTileOpensTheMallBehindItsAgreement() throws Exception {
        backend.reply(NAMES, "{\"state\":200,\"msg\":\"\",\"datas\":{\"total\":2,\"rows\":[{\"id\":5,\"product_name\":\"柴油\"},{\"id\":6,\"product_name\":\"尿素\"}]}}");
        backend.reply(GOODS, goods(1, "0号"));
        openDiscover();
        phone.step("tap btnMall");
        phone.step("wait 1000");
        assertTrue(String.valueOf(phone.current()), phone.current() instanceof MallActivity);
        // The agreement overlay covers the mall until it is confirmed.
        assertEquals(View.VISIBLE, phone.current().findViewById(R.id.contractLayout).getVisibility());
        phone.step("tap btnConfirm");
        assertEquals(View.GONE, phone.current().findViewById(R.id.contractLayout).getVisibility());
        String seen = seen();
        // The lone 3 is the coupon count from goods.
        assertTrue(seen, seen.contains("中石化 柴油 0号") && seen.contains("尿素") && seen.contains("3"));
        List<Backend.Request> sent = backend.requests(GOODS);
        // With tabs present, the first tab's id 5 is sent as commodity_id.
        assertEquals("5", sent.get(sent.size() - 1).fields.get("commodity_id"));
        assertEquals(View.VISIBLE, phone.current().findViewById(R.id.iv_get_coupon).getVisibility());
    }

    // ---- rules and error paths ----

    @Test
    public void moreGoodsThanAPageLoadTheNextPageOnPullUp() throws Exception {
        // total 12 with two rows received means more goods remain, so pulling up must load another
        // page.
        backend.reply(GOODS, goods(12, "一号", "二号"));
        openMall(null);
        backend.reply(GOODS, goods(12, "十一号"));
        ((SmartRefreshLayout) phone.current().findViewById(R.id.swipeLayout)).autoLoadMore();
        phone.step("wait 1500");
        phone.step("wait 500");
        List<Backend.Request> sent = backend.requests(GOODS);
        // The offset is 10 after the first page, the page size, however many rows that page
        // actually held.
        assertEquals("10", sent.get(sent.size() - 1).fields.get("offset"));
        androidx.recyclerview.widget.RecyclerView grid = phone.current().findViewById(R.id.recycle);
        assertEquals(3, grid.getAdapter().getItemCount());
        // Scrolling to the new row makes it bound and shown, so texts can see its text.
        grid.scrollToPosition(2);
        phone.step("wait 100");
        assertTrue(seen(), seen().contains("柴油 十一号"));
    }

    @Test
    public void choosingATabReloadsPageOneOfThatProduct() throws Exception {
        backend.reply(NAMES, "{\"state\":200,\"msg\":\"\",\"datas\":{\"total\":2,\"rows\":[{\"id\":5,\"product_name\":\"柴油\"},{\"id\":6,\"product_name\":\"尿素\"}]}}");
        backend.reply(GOODS, goods(1, "0号"));
        openMall(null);
        phone.step("tap btnConfirm");
        phone.step("tap 尿素");
        phone.step("wait 500");
        List<Backend.Request> sent = backend.requests(GOODS);
        assertEquals("6", sent.get(sent.size() - 1).fields.get("commodity_id"));
        // Choosing a tab sends that tab's id and restarts at offset 0.
        assertEquals("0", sent.get(sent.size() - 1).fields.get("offset"));
    }

    @Test
    public void noGoodsShowTheEmptyTipAndNoCouponBadge() throws Exception {
        backend.reply(GOODS, "{\"state\":200,\"msg\":\"\",\"datas\":{\"total\":0,\"rows\":[]}}");
        openMall(null);
        assertTrue(seen().contains("暂时没有商品"));
        assertEquals(View.GONE, phone.current().findViewById(R.id.coupon_count_tip).getVisibility());
        assertEquals(View.GONE, phone.current().findViewById(R.id.iv_get_coupon).getVisibility());
        // The empty banner list from setup leaves the default banner showing.
        assertEquals(View.VISIBLE, phone.current().findViewById(R.id.bannerDefault).getVisibility());
    }

    @Test
    public void refusedGoodsListShowsTheServersMessage() throws Exception {
        backend.reply(GOODS, "{\"state\":500,\"msg\":\"商城维护中\"}");
        openMall(null);
        assertEquals("商城维护中", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void leavingTheAgreementFromTheAdvertGoesToTheMainPage() throws Exception {
        backend.reply(GOODS, goods(1, "0号"));
        openMall("Advertisement");
        phone.step("tap contractCancel");
        // When the mall was opened from an advert, cancelling the agreement must bring the main
        // page to the front.
        assertTrue(String.valueOf(phone.current()), phone.current() instanceof MainPageActivity);
    }

    @Test
    public void driversOfBlockedRolesAreKeptOutOfTheMall() throws Exception {
        // Changing user_role_id from 1 to 7 makes the Discover tile refuse with a toast, and the
        // mall never opens.
        UserLoginUtil.saveLoginInfo(RuntimeEnvironment.getApplication(), login.replace("\"user_role_id\":1", "\"user_role_id\":7"));
        openDiscover();
        phone.step("tap btnMall");
        assertTrue(phone.current() instanceof MainPageActivity);
        assertEquals("该功能暂未开放", ShadowToast.getTextOfLatestToast());
    }
}
