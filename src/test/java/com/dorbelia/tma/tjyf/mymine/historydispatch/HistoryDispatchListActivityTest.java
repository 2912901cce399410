package com.dorbelia.tma.tjyf.mymine.historydispatch;

import static org.junit.Assert.assertTrue;

import com.dorbelia.tma.tjyf.mymine.MineScreenTest;

import org.junit.Test;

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
}
