package com.dorbelia.tma.tjyf.mymine.carlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorbelia.tma.tjyf.mymine.MineScreenTest;

import org.junit.Test;

public class CarListActivityTest extends MineScreenTest {

    private static final String CARS = "{\"state\":200,\"msg\":\"\",\"datas\":{\"total\":1,\"rows\":[{\"id\":7,\"plate\":\"京A12345\",\"car_type\":\"重型半挂\"}]}}";

    /** My cars from the Mine tab: the list shows the car, a plate search sends the plate, and a tap opens the car for modifying. */
    @Test
    public void listsSearchesAndOpensACar() throws Exception {
        backend.reply("/api/spare/getCar.htm", CARS);
        backend.reply("/api/spare/queryCarInfo.htm", "{\"state\":200,\"msg\":\"\",\"datas\":{\"id\":7,\"plate\":\"京A12345\",\"driving_license\":\"obs/d7.jpg\"}}");
        open(CarListActivity.class);

        phone.step("type plateSearch 京A12345");
        phone.step("wait 1500");
        phone.step("tap btnSearch");
        assertTrue(anySent("/api/spare/getCar.htm", "plate", "京A12345"));

        phone.step("tap car_list_root");
        assertTrue(phone.current() instanceof RegisterCarActivity);
        assertEquals("7", sent("/api/spare/queryCarInfo.htm", "id"));
        assertEquals("车牌号：京A12345", text("plate"));
        assertEquals("行驶证：已上传", text("drivingLicense"));
    }
}
