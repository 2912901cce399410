/*
 * Each test builds an archived waybill list from a JSON row fragment, taps its first row, and
 * checks either the toast that blocks it or the dispatch detail that opens.
 */
package com.dorbelia.tma.tjyf.mymine.historydispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorbelia.tma.tjyf.mymine.MineScreenTest;
import com.dorbelia.tma.tjyf.myhome.dispatchlist.detail.DispatchDetailNewActivity;

import org.junit.Test;

/** Which archived waybills the history list lets me open, and where each kind leads. */
public class HistoryDispatchRulesTest extends MineScreenTest {

    /**
     * Registers the list reply with the row's fields spliced in, opens a new list screen and taps
     * the row header; one test calls it several times, each with a fresh reply.
     */
    private void tapRow(String row) throws Exception {
        Thread.sleep(1100); // the list request and the row tap are guarded for a second of real time
        backend.reply("/api/file/adminListDispatch.htm", "{\"state\":200,\"msg\":\"\",\"datas\":{\"total\":1,\"rows\":[{\"dispatch_serial_number\":\"YD2025080\","
                + row + ",\"dgList\":[{\"start_total_address\":\"河北唐山港A\",\"end_total_address\":\"天津港B\"}]}]}}");
        open(HistoryDispatchListActivity.class);
        phone.step("tap item_dispatch_header_root");
    }

    @Test
    public void voidUnpaidAndUnnumberedWaybillsStayClosed() throws Exception {
        // Dispatch state 5 gets the void toast and the list stays current.
        tapRow("\"dispatch_id\":\"80\",\"dispatch_state\":5,\"if_difference\":2");
        assertEquals("该调度单已作废不可查看", toast());
        assertTrue(phone.current() instanceof HistoryDispatchListActivity);

        // An empty dispatch_id blocks opening even for state 3.
        tapRow("\"dispatch_id\":\"\",\"dispatch_state\":3,\"if_difference\":2");
        assertEquals("暂时不可查看该调度单详情", toast());
        assertTrue(phone.current() instanceof HistoryDispatchListActivity);

        // With if_difference 1 and thirdparty_pay_state 1 the row is refused as unpaid.
        tapRow("\"dispatch_id\":\"81\",\"dispatch_state\":3,\"if_difference\":1,\"thirdparty_pay_state\":1");
        assertEquals("该调度单尚未支付不可查看", toast());
        assertTrue(phone.current() instanceof HistoryDispatchListActivity);
    }

    @Test
    public void aLiveWaybillOpensTheDispatchDetail() throws Exception {
        // State 4, if_difference 1 and pay state 2 pass every check, and the detail receives the
        // id and the history flag as extras.
        tapRow("\"dispatch_id\":\"82\",\"dispatch_state\":4,\"if_difference\":1,\"thirdparty_pay_state\":2");
        assertTrue(phone.current() instanceof DispatchDetailNewActivity);
        assertEquals("82", phone.current().getIntent().getStringExtra("dispatchId"));
        assertTrue(phone.current().getIntent().getBooleanExtra("isFromHistoryDispatchList", false));
    }
}
