/*
 * Tests for the history dispatch list on MineScreenTest's helpers: the archived row shows, a month
 * picked with the date picker becomes the start_dispatch_time of the next request, and a pull
 * dropped by the repeat-request guard does not block a later pull.
 */
package com.dorbelia.tma.tjyf.mymine.historydispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorbelia.tma.tjyf.mymine.MineScreenTest;

import org.junit.Test;

import java.util.Calendar;

public class HistoryDispatchListActivityTest extends MineScreenTest {

    /** History dispatches from the Mine grid show the archived waybill with its shipper and route. */
    @Test
    public void listsTheArchivedDispatch() throws Exception {
        backend.reply("/api/file/adminListDispatch.htm", "{\"state\":200,\"msg\":\"\",\"datas\":{\"total\":1,\"rows\":[{\"id\":\"71\","
                + "\"dispatch_serial_number\":\"YD2025071\",\"dispatch_state\":3,\"shipper_company_name\":\"远山物流\","
                + "\"dgList\":[{\"start_total_address\":\"河北唐山港A\",\"start_address\":\"港A\",\"end_total_address\":\"天津港B\",\"end_address\":\"港B\"}]}]}}");
        open(HistoryDispatchListActivity.class);
        assertTrue(seen("YD2025071"));
        assertTrue(seen("远山物流"));
    }

    /** A month typed into the picker's month field and confirmed is the month the list asks for. */
    @Test
    public void aMonthTypedIntoThePickerIsTheMonthAskedFor() throws Exception {
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH starts at 0, so one is added to get the month the picker shows, for
        // example 7 in July.
        int month = now.get(Calendar.MONTH) + 1; // the picker opens on the month shown
        // The typed month must differ from the month shown so the change is visible: 3, or 4 when
        // the current month is 3.
        int typed = month == 3 ? 4 : 3;
        open(HistoryDispatchListActivity.class);
        phone.step("tap btnDate");
        // The type step replaces the field showing the current month's value with the typed month.
        phone.step("type " + month + " " + typed);
        phone.step("wait 1000"); // a user takes a moment (the list's repeat-request guard)
        phone.step("tap 确定");
        // Request 0 is the screen's own load on opening; request 1 is the one after 确定, starting
        // on day one of the typed month, for example 2026-03-01 00:00:00 when the year is 2026 and
        // the typed month is 3.
        assertEquals(String.format("%d-%02d-01 00:00:00", now.get(Calendar.YEAR), typed),
                backend.requests("/api/file/adminListDispatch.htm").get(1).fields.get("start_dispatch_time"));
    }

    /** A pull inside the list's repeat-request guard ends, so a later pull asks for the list again. */
    @Test
    public void aPullRightAfterTheListLoadedStillLetsTheNextPullReload() throws Exception {
        open(HistoryDispatchListActivity.class);
        phone.step("pull swipeLayout"); // within a second of the screen's own request: dropped
        phone.step("wait 1000");
        // The count is taken after the dropped pull and the wait, so only the next pull can add to
        // it.
        int before = backend.requests("/api/file/adminListDispatch.htm").size();
        phone.step("pull swipeLayout");
        phone.step("wait 800");
        // Exactly one more request shows that the second pull reached the backend.
        assertEquals(before + 1, backend.requests("/api/file/adminListDispatch.htm").size());
    }
}
