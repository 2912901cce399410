package com.dorbelia.tma.tjyf.mymine.replenishments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorbelia.tma.tjyf.mymine.MineScreenTest;

import org.junit.Test;

public class ReplenishmentsActivityTest extends MineScreenTest {

    /** The Mine tab's coupon entry opens the three replenishment tabs; the first lists the usable ones (states 1 and 2), and one is taken into use on the detail screen. */
    @Test
    public void showsTheTabsAndTheUsableReplenishments() throws Exception {
        backend.reply("/api/supplement/getSupplement.htm", "{\"state\":200,\"msg\":\"\",\"datas\":{\"total\":1,\"rows\":[{\"id\":8,\"type\":1,"
                + "\"shipping_serial_number\":\"HY2026008\",\"supplement_target\":\"补录运单\",\"end_time_display\":\"2026-12-31\",\"omsSupplementLineList\":[],"
                + "\"loading_address\":\"唐山港\",\"consignee_address\":\"天津港\",\"apply_time\":\"2026-12-01\",\"cancellation_reason\":\"\"}]}}");
        open(ReplenishmentsActivity.class);
        assertTrue(seen("可使用"));
        assertTrue(seen("已使用"));
        assertTrue(seen("已取消"));

        assertTrue(anySent("/api/supplement/getSupplement.htm", "state", "1,2"));
        assertTrue(seen("券来源：HY2026008"));

        phone.step("tap 申请使用");
        assertTrue(phone.current() instanceof ReplenishmentsDetailActivity);
    }
}
