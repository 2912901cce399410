/*
 * Checks the card's transaction-list and use-record screens against set replies. The transaction
 * list shows each row's title and dispatch serial, and the type menu sends its choice as a request
 * field. Tapping a row opens a detail screen chosen by that row. A freight row opens the
 * transaction detail, which links on to its dispatch, while a refuel row opens the refuel detail.
 */
package com.dorbelia.tma.tjyf.myolicard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dorbelia.tma.tjyf.myolicard.entity.OliCardData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Card use records; transactions by type, their detail (and its dispatch), a refuel's detail (job 6). */
@RunWith(RobolectricTestRunner.class)
public class OliCardDealTest extends OliPhoneTest {

    @Test
    public void transactionsFilteredByTypeWithTheirDetails() throws Exception {
        backend.reply("/api/oilCard/card/transactionRecord.htm", "{\"state\":200,\"msg\":\"ok\",\"datas\":{\"total\":2,\"rows\":["
                + "{\"id\":31,\"type\":1,\"title\":\"运费转入\",\"dispatch_id\":\"88\",\"dispatch_serial_number\":\"D0088\",\"price\":\"+200\"},"
                + "{\"id\":32,\"type\":0,\"title\":\"加油\",\"refuel_id\":\"66\",\"station_name\":\"东站\",\"price\":\"-100\"}]}}");
        backend.reply("/api/oilCard/card/transactionDetails.htm", "{\"state\":200,\"msg\":\"ok\",\"datas\":{"
                + "\"serial_number\":\"S0031\",\"plate\":\"京A12345\",\"price\":200}}");
        backend.reply("/api/oilCard/card/oilCardDetails.htm", "{\"state\":200,\"msg\":\"ok\",\"datas\":{\"station_name\":\"东站\"}}");
        phone.start(new Intent(RuntimeEnvironment.getApplication(), OliCardDealListActivity.class).putExtra("queryAll", false));
        phone.step("screen");
        assertTrue(shown(), shown().contains("运费转入") && shown().contains("D0088"));

        tap("btnDealTypeName");
        tap("支出");
        // The same two rows are served whatever type is sent, so the row positions picked below
        // stay the same after filtering.
        assertEquals("2", last("/api/oilCard/card/transactionRecord.htm").fields.get("type"));

        pick("recycle", 0);
        assertTrue(phone.current() instanceof OliCardDealDetailActivity);
        assertEquals("31", last("/api/oilCard/card/transactionDetails.htm").fields.get("id"));
        // Row 0's id 31 and its dispatch_id 88 both go into the detail request.
        assertEquals("88", last("/api/oilCard/card/transactionDetails.htm").fields.get("dispatch_id"));
        assertTrue(shown(), shown().contains("S0031"));
        tap("deal_serial_number1");
        assertTrue(phone.current().getClass().getName().endsWith("DispatchDetailNewActivity"));
        assertEquals("88", phone.current().getIntent().getStringExtra("dispatchId"));
        phone.step("back");
        // The first back closes the dispatch screen and the second closes the detail, which
        // returns to the list for the next pick.
        phone.step("back");

        pick("recycle", 1);
        assertTrue(phone.current() instanceof OliCardAddDetailActivity);
        // The refuel detail is requested with the row's refuel_id 66 as its id, not with the row's
        // own id 32.
        assertEquals("66", last("/api/oilCard/card/oilCardDetails.htm").fields.get("id"));
    }

    @Test
    public void useRecordsOfACard() throws Exception {
        backend.reply("/api/oilCard/card/useRecord.htm", "{\"state\":200,\"msg\":\"ok\",\"datas\":{\"total\":1,\"rows\":["
                + "{\"title\":\"加油消费\",\"name\":\"李四\",\"price\":\"-100\",\"serial_number\":\"S0032\",\"time\":\"2026-12-01 10:00\"}]}}");
        OliCardData card = new OliCardData();
        card.setId(11);
        phone.start(new Intent(RuntimeEnvironment.getApplication(), OliCardUseRecordActivity.class).putExtra("oliCardData", card));
        phone.step("screen");
        // The card id can only come from the OliCardData extra, since nothing else here holds 11.
        assertEquals("11", last("/api/oilCard/card/useRecord.htm").fields.get("card_id"));
        assertTrue(shown(), shown().contains("加油消费") && shown().contains("李四"));
    }
}
