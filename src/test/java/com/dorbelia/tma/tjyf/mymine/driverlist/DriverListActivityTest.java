/*
 * Lists a company's drivers, then adds one. The search screen looks up a driver by phone, and
 * binding sends that driver's user id from the lookup reply rather than any id from the list.
 */
package com.dorbelia.tma.tjyf.mymine.driverlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorbelia.tma.tjyf.mymine.MineScreenTest;

import org.junit.Test;

public class DriverListActivityTest extends MineScreenTest {

    /** My drivers from the Mine grid: the list shows the driver; "add" finds a driver by phone and binds him after the contracts are ticked. */
    @Test
    public void listsThenBindsADriverByPhone() throws Exception {
        backend.reply("/api/mydriver/getDriverList.htm", "{\"state\":200,\"msg\":\"\",\"datas\":{\"total\":1,\"rows\":[{\"id\":3,\"real_name\":\"李四\",\"phone\":\"13900000003\"}]}}");
        backend.reply("/api/mydriver/getDriver.htm", "{\"state\":200,\"msg\":\"\",\"datas\":{\"user_id\":\"20002\",\"real_name\":\"王五\",\"phone\":\"13900000002\",\"card\":\"110101199202021234\"}}");
        // The add reply's msg is the toast asserted last.
        backend.reply("/api/mydriver/addCompanyDriver.htm", "{\"state\":200,\"msg\":\"添加成功\"}");
        open(DriverListActivity.class);
        assertTrue(seen("李四"));

        phone.step("tap driver_add");
        assertTrue(phone.current() instanceof DriverSearchActivity);
        phone.step("type phoneSearch 13900000002");
        phone.step("tap btnSearch");
        assertEquals("13900000002", sent("/api/mydriver/getDriver.htm", "phone"));

        // Back follows the tick on electronicsCheck and returns to the search screen before
        // btnConfirm.
        phone.step("tap electronicsCheck");
        phone.step("back");
        phone.step("tap btnConfirm");
        phone.step("tap 确定");
        // driver_id is the lookup's user_id 20002, not the list row's id 3.
        assertEquals("20002", sent("/api/mydriver/addCompanyDriver.htm", "driver_id"));
        assertEquals("添加成功", toast());
    }
}
