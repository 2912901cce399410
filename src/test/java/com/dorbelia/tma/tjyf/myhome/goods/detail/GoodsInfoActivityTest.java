/*
 * Checks the goods lines screens in two roles: read-only when opened from a load's detail, and
 * editable when opened as the load-confirm flow does. The first two tests script a load and its
 * lines, tap through the hall and detail, and read the request fields and visible text. The third
 * test starts GoodsInfoActivity directly with the extras that flow passes. It then adds, changes
 * and deletes a line, with a confirm that the server refuses in between.
 */
package com.dorbelia.tma.tjyf.myhome.goods.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dorbelia.tma.tjyf.myhome.Screens;
import com.dorbelia.tma.tjyf.myhome.dispatchlist.detail.GoodsInfoModifyActivity;
import com.dorbelia.tma.tjyf.myhome.goods.GoodsActivity;
import com.dorbelia.tma.tjyf.myhome.dispatchlist.detail.entity.GoodsInfoNameData;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

import host.Backend;
import host.Phone;

/** Goods info lines: seen from a load's detail; added, changed and deleted when loading is confirmed. */
@RunWith(RobolectricTestRunner.class)
public class GoodsInfoActivityTest {
    /**
     * Endpoint that returns a load's goods lines.
     */
    private static final String LINES = "/api/shippingDraft/getGoodsMsg.htm";
    private Backend backend;
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        backend = new Backend(new File("stubs/host/data"));
        phone = new Phone(backend, System.out, new File("."));
        Screens.login();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void aLoadsGoodsLinesAreShownFromItsDetail() throws Exception {
        // The load has if_kap 1, so the detail opens with no captcha in the way.
        backend.reply("/api/oderUpper/idKapOrderUpper.htm", "{\"state\":200,\"msg\":\"\",\"datas\":{\"id\":\"501\",\"serial_number\":\"GD501\",\"price\":1200,"
                + "\"valuation_method\":1,\"release_type\":1,\"carrier_mode\":0,\"total_demand\":3,\"surplus_demand\":3,\"splicing_goods_name\":\"煤炭\","
                + "\"omsShippingGoods\":[{\"start_total_address\":\"山西省大同市矿区1号\",\"start_address\":\"矿区1号\",\"goods_name\":\"煤炭\","
                + "\"goods_model\":\"块煤\",\"total_amount\":\"99\",\"meter_unit\":\"吨\","
                + "\"end_total_address\":\"河北省唐山市港口路2号\",\"end_address\":\"港口路2号\",\"mileage\":420}]},\"map\":{\"if_kap\":1}}");
        // One line whose goods number and weight, MT-01 and 33.5, are both expected in the visible
        // text.
        backend.reply(LINES, "{\"state\":200,\"msg\":\"\",\"datas\":{\"total\":1,\"rows\":[{\"id\":5,\"goods_name\":\"煤炭\",\"goods_no\":\"MT-01\","
                + "\"goods_model\":\"块煤\",\"weight\":\"33.5\",\"amount\":\"12\"}]}}");
        phone.start(new Intent(RuntimeEnvironment.getApplication(), GoodsActivity.class).putExtra("currentIndex", 0));
        phone.step("wait 1000");
        phone.step("tap item_order_header_root");
        phone.step("wait 1000");
        phone.step("tap btnGoodsInfo");
        phone.step("wait 1000");
        assertTrue(phone.current() instanceof GoodsInfoActivity);
        // Lines are fetched by shipping_id 501, the load's id.
        assertEquals("501", backend.requests(LINES).get(0).fields.get("shipping_id"));
        String seen = Screens.seen(phone.current());
        assertTrue(seen, seen.contains("MT-01") && seen.contains("33.5"));
        // Opened from a load, the lines offer no modify control.
        assertFalse("a load's lines can't be edited", seen.contains("btn modify"));
    }

    /** a load spliced from several orders shows 货物明细 in place of 货物信息: the Panhua lines, with their total */
    @Test
    public void aSplicedLoadsLinesAreShownFromItsDetail() throws Exception {
        // if_splicings 1 marks the load as spliced; the detail then offers btnGoodsDetail, which
        // opens GoodsInfoPanhuaActivity.
        backend.reply("/api/oderUpper/idKapOrderUpper.htm", "{\"state\":200,\"msg\":\"\",\"datas\":{\"id\":\"501\",\"serial_number\":\"GD501\",\"price\":1200,"
                + "\"valuation_method\":1,\"release_type\":1,\"carrier_mode\":0,\"total_demand\":3,\"surplus_demand\":3,\"if_splicings\":1,"
                + "\"omsShippingGoods\":[{\"start_total_address\":\"山西省大同市矿区1号\",\"goods_name\":\"煤炭\",\"total_amount\":\"99\",\"meter_unit\":\"吨\","
                + "\"end_total_address\":\"河北省唐山市港口路2号\",\"mileage\":420}]},\"map\":{\"if_kap\":1}}");
        // Two rows with tonnages 20.5 and 13; the second row has only its serial and tonnage.
        backend.reply("/api/ph/getGoodsInfo.htm", "{\"state\":200,\"msg\":\"\",\"datas\":{\"total\":2,\"rows\":[{\"so_serial_number\":\"SO-11\","
                + "\"delivery_unit\":\"大同煤业一矿\",\"goods_name\":\"煤炭\",\"tonnage\":\"20.5\"},{\"so_serial_number\":\"SO-12\",\"tonnage\":\"13\"}]}}");
        phone.start(new Intent(RuntimeEnvironment.getApplication(), GoodsActivity.class).putExtra("currentIndex", 0));
        phone.step("wait 1000");
        phone.step("tap item_order_header_root");
        phone.step("wait 1000");
        phone.step("tap btnGoodsDetail");
        phone.step("wait 1000");
        assertTrue(phone.current() instanceof GoodsInfoPanhuaActivity);
        assertEquals("501", backend.requests("/api/ph/getGoodsInfo.htm").get(0).fields.get("shippingId"));
        String seen = Screens.seen(phone.current());
        // The total is the sum of tonnages, 20.5 + 13 = 33.5, shown with three decimals as 33.500.
        assertTrue(seen, seen.contains("SO-11") && seen.contains("大同煤业一矿") && seen.contains("总吨位：33.500吨"));
    }

    /** as LoadConfirmActivity opens it: the lines stay on the phone until 确认 sends them all */
    @Test
    public void linesAreAddedChangedDeletedAndConfirmed() throws Exception {
        // Confirm is scripted to fail, so the test can check that the lines stay on the phone
        // after a refusal and can still be deleted.
        backend.reply("/api/newDispatch/updateDispatchGoodsDetailInfo.htm", "{\"state\":500,\"msg\":\"运单已装货\"}");
        // The names the add form offers; the single name is picked by tapping its text.
        ArrayList<GoodsInfoNameData> names = new ArrayList<>();
        names.add(new Gson().fromJson("{\"goods_name\":\"煤炭\"}", GoodsInfoNameData.class));
        // Opens in load-confirm mode for dispatch 7 with no lines yet and goods-detail
        // confirmation required.
        phone.start(new Intent(RuntimeEnvironment.getApplication(), GoodsInfoActivity.class).putExtra("from", "loadconfirm")
                .putExtra("dispatch_id", "7").putExtra("if_multi_address", 1).putExtra("goodsList", new ArrayList<GoodsInfoData>())
                .putExtra("goodsNameList", names).putExtra("if_confirm_goods_detail", 1));
        phone.step("tap btnConfirmGoods");
        // Confirming with no lines is refused with a toast asking to add goods.
        assertEquals("请添加货品信息", ShadowToast.getTextOfLatestToast());

        phone.step("tap btnAdd");
        assertTrue(phone.current() instanceof GoodsInfoModifyActivity);
        phone.step("tap goodsName");
        phone.step("tap 煤炭");
        phone.step("type modelInput 块煤");
        phone.step("type amountInput 0");
        phone.step("type weightInput 33.5");
        phone.step("tap btnConfirm");
        // A count of 0 fails the rule that the count must be a whole number above 0.
        assertEquals("请输入大于0的整数件数", ShadowToast.getTextOfLatestToast());
        phone.step("type amountInput 12");
        Thread.sleep(1100);
        phone.step("tap btnConfirm");
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // back returns from the form to the list, which now shows the added line's weight.
        phone.step("back");
        assertTrue(phone.current() instanceof GoodsInfoActivity);
        String seen = Screens.seen(phone.current());
        assertTrue(seen, seen.contains("33.5"));

        // Modify opens the form on the existing line. Only the weight changes to 30, and the list
        // then shows 30 and no longer 33.5.
        phone.step("tap btnModify");
        phone.step("type weightInput 30");
        Thread.sleep(1100);
        phone.step("tap btnConfirm");
        assertTrue(phone.current() instanceof GoodsInfoActivity);
        seen = Screens.seen(phone.current());
        assertTrue(seen, seen.contains("30") && !seen.contains("33.5"));

        Thread.sleep(1100);
        phone.step("tap btnConfirmGoods");
        // Confirm posts every line as JSON in goodsDetailList under dispatch_id 7. The changed
        // weight goes out as the string "30".
        Backend.Request sent = backend.requests("/api/newDispatch/updateDispatchGoodsDetailInfo.htm").get(0);
        assertEquals("7", sent.fields.get("dispatch_id"));
        assertTrue(sent.fields.get("goodsDetailList"), sent.fields.get("goodsDetailList").contains("\"weight\":\"30\""));
        assertEquals("运单已装货", ShadowToast.getTextOfLatestToast());

        // Delete asks for confirmation; after 确定 the line's model 块煤 is gone from the screen.
        phone.step("tap btnDelete");
        phone.step("tap 确定");
        seen = Screens.seen(phone.current());
        assertFalse(seen, seen.contains("块煤"));
    }
}
