/*
 * Tests for refuelling with an oil card, built on OliPhoneTest, which supplies backend, phone and
 * the pick, tap, shown and last helpers. The @Before method registers the plate, station and card
 * replies that all tests use; it runs after the superclass's @Before, so the backend already
 * exists. The first test goes from plate and station to the confirm dialog and the QR page, then
 * drives that page's polling with tick, which sets Model.currentTime and posts a MessageEvent. The
 * other two tests open OliConfirmActivity directly with string extras and check the plate and
 * station pickers and the amount field.
 */
package com.dorbelia.tma.tjyf.myolicard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.greenrobot.eventbus.EventBus;

import com.dorbelia.tma.tjyf.entity.MessageEvent;
import com.dorbelia.tma.tjyf.entity.Model;

import host.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Refuel: plate and station, the amount, the confirm dialog, the QR page (job 4). */
@RunWith(RobolectricTestRunner.class)
public class OliRefuelTest extends OliPhoneTest {

    @Before
    public void replies() {
        // One plate, whose row is what pick("recycler", 0) chooses on the plate pickers.
        backend.reply("/api/oilCard/card/myOilCardByPlate.htm",
                "{\"state\":200,\"msg\":\"ok\",\"datas\":{\"total\":1,\"rows\":[{\"plate\":\"京A12345\",\"num\":2,\"amount\":500}]}}");
        backend.reply("/api/oilCard/oilStation/getList.htm",
                "{\"state\":200,\"msg\":\"ok\",\"datas\":{\"total\":1,\"rows\":[{\"id\":7,\"station_name\":\"东站\","
                        + "\"product_type\":\"0#柴油\",\"market_price\":7.5,\"address\":\"东路1号\",\"distance\":\"1.2km\"}]}}");
        // Card 11 with balance 500. Station 7 in obj is expected as station_id in the QR request,
        // and card 11 inside its refueling_info.
        backend.reply("/api/oilCard/card/allOilCard.htm",
                "{\"state\":200,\"msg\":\"ok\",\"datas\":{\"total\":1,\"rows\":[{\"id\":11,\"plate\":\"京A12345\","
                        + "\"available_balance\":500,\"card_amount\":500}],\"obj\":{\"all_available_balance\":500,"
                        + "\"station_id\":7,\"station_name\":\"东站\",\"market_price\":7.5,\"product_type\":\"0#柴油\"}}}");
    }

    @Test
    public void refuelFromPlateAndStationToTheQrPage() throws Exception {
        backend.reply("/api/oilCard/card/generateQRCode.htm",
                "{\"state\":200,\"msg\":\"已生成\",\"datas\":{\"unique_key\":\"uk-1\",\"sign_data\":\"sd\",\"oil_station_type\":2}}");
        // The device location is set before the screen starts, ahead of the station list requests.
        phone.step("location 30.1 120.2");
        phone.start(new Intent(RuntimeEnvironment.getApplication(), OliCardPlateStationChooseActivity.class));
        pick("recycler", 0);
        tap("btnChooseStation");
        pick("recyclerStation", 0);
        tap("btnBindStation");
        assertTrue(phone.current() instanceof OliConfirmActivity);
        // the station list is not handed the card list (its rows would cast cards to stations)
        assertEquals(0, ((androidx.recyclerview.widget.RecyclerView) phone.current().findViewById(com.dorbelia.tma.tjyf.R.id.recyclerStation)).getAdapter().getItemCount());
        tap("oliAllAmountTip");
        // The typed 100 is expected both in the confirm dialog, as 加油总金额：100, and as
        // refueling_amount.
        phone.step("type oliAllAmount 100");
        tap("btnOliAmountConfirm");
        tap("btnConfirm");
        assertTrue(shown(), shown().contains("加油总金额：100"));
        tap("确认加油");
        assertTrue(phone.current() instanceof OliOrCodeWebViewActivity);
        Backend.Request sent = last("/api/oilCard/card/generateQRCode.htm");
        assertEquals("7", sent.fields.get("station_id"));
        assertEquals("京A12345", sent.fields.get("plate"));
        assertEquals("100", sent.fields.get("refueling_amount"));
        // refueling_info is a JSON string, so the card is checked by text rather than as a field.
        assertTrue(sent.fields.get("refueling_info"), sent.fields.get("refueling_info").contains("\"card_id\":11"));

        // the QR page polls on the main page's one-second ticks: first the scan, then the payment
        backend.reply("/api/oilCard/card/gaoDengScanCode.htm", "{\"state\":202,\"msg\":\"油站已扫码，请等待支付\"}");
        // The scan query answers 202 (scanned, waiting for payment), then the pay query answers
        // 200, which the page shows as 支付成功.
        backend.reply("/api/oilCard/card/getOilPayState.htm", "{\"state\":200,\"msg\":\"支付成功\"}");
        // The two ticks are 5000 apart in Model.currentTime: the first is expected to send the
        // scan query, the second the pay-state query, each with the sign_data "sd" from
        // generateQRCode.
        tick(10000);
        assertEquals("sd", last("/api/oilCard/card/gaoDengScanCode.htm").fields.get("sign_data"));
        tick(15000);
        assertEquals("sd", last("/api/oilCard/card/getOilPayState.htm").fields.get("sign_data"));
        assertTrue(shown(), shown().contains("支付成功"));
        tap("我知道了");
        // Null is accepted as well, because the QR page may close with no activity left on top.
        assertTrue(phone.current() == null || !(phone.current() instanceof OliOrCodeWebViewActivity));
    }

    @Test
    public void confirmPageTakesThePlateAndStationFromItsPickers() throws Exception {
        phone.step("location 30.1 120.2");
        phone.start(new Intent(RuntimeEnvironment.getApplication(), OliConfirmActivity.class)
                .putExtra("type", "cardInfoAddOli").putExtra("plate", "京B00001").putExtra("station_id", "5").putExtra("card_id", "11"));
        // The confirm page asks for cards with the plate it was given.
        assertEquals("京B00001", last("/api/oilCard/card/allOilCard.htm").fields.get("plate"));

        tap("京B00001"); // the plate at the top (the cards below show theirs too)
        assertTrue(phone.current() instanceof OliPlateListActivity);
        pick("recycler", 0);
        assertTrue(phone.current() instanceof OliConfirmActivity);
        // Choosing a plate in OliPlateListActivity sends the card request again with the plate
        // just picked.
        assertEquals("京A12345", last("/api/oilCard/card/allOilCard.htm").fields.get("plate"));

        // A new station list, registered before the picker opens, so the station picked is 9, 西站,
        // and not the @Before reply's 东站.
        backend.reply("/api/oilCard/oilStation/getList.htm",
                "{\"state\":200,\"msg\":\"ok\",\"datas\":{\"total\":1,\"rows\":[{\"id\":9,\"station_name\":\"西站\","
                        + "\"product_type\":\"0#柴油\",\"market_price\":7.2}]}}");
        tap("btnChooseStation");
        assertTrue(phone.current() instanceof OliCardPlateStationChooseActivity);
        pick("recycler", 0);
        tap("btnChooseStation");
        pick("recyclerStation", 0);
        tap("btnBindStation");
        assertTrue(phone.current() instanceof OliConfirmActivity);
        // Refreshes the screen dump that shown() reads, whose lines pair a text with its view id,
        // as in "西站 #oliStationName".
        phone.step("screen");
        assertTrue(shown(), shown().contains("西站 #oliStationName"));
    }

    @Test
    public void aLonePointTypedAsACardsAmountReadsZeroPoint() throws Exception {
        phone.step("location 30.1 120.2");
        phone.start(new Intent(RuntimeEnvironment.getApplication(), OliConfirmActivity.class)
                .putExtra("type", "cardInfoAddOli").putExtra("plate", "京A12345").putExtra("station_id", "7").putExtra("card_id", "11"));
        pick("recycler", 0);
        // A lone "." typed as a card's amount is expected to read back as "0.".
        phone.step("type useAmount .");
        assertEquals("0.", ((android.widget.TextView) phone.current().findViewById(com.dorbelia.tma.tjyf.R.id.useAmount)).getText().toString());
    }

    /**
     * Sets the static Model.currentTime, posts MessageEvent(1) on the default EventBus for the QR
     * page's polling, and waits 500 for the requests and replies it causes.
     */
    private void tick(long now) throws Exception {
        Model.currentTime = now;
        EventBus.getDefault().post(new MessageEvent(1));
        phone.step("wait 500");
    }
}
