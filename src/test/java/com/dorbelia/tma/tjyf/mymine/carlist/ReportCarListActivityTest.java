package com.dorbelia.tma.tjyf.mymine.carlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dorbelia.tma.tjyf.mymine.MineScreenTest;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** On the phone's screen size: the list sits below the tips. */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ReportCarListActivityTest extends MineScreenTest {

    /** Vehicle reporting from the Mine grid: the reported car is listed; it must be picked before it can be replaced, then the car list for the replacement opens. */
    @Test
    public void picksAReportedCarToReplace() throws Exception {
        // One reported car, with prove_state 0; the test expects prove_confirm hidden for it.
        backend.reply("/api/spare/getTaxCar.htm", "{\"state\":200,\"msg\":\"\",\"datas\":{\"total\":1,\"rows\":[{\"id\":3,\"plate\":\"冀B12345\","
                + "\"car_length\":\"13米\",\"car_type\":\"重型半挂\",\"prove_state\":0}]}}");
        open(ReportCarListActivity.class);
        assertTrue(seen("冀B12345"));
        assertFalse(shown("prove_confirm"));

        // Confirming before any row is picked must only toast and stay on this list.
        phone.step("tap btnConfirm");
        assertEquals("请选择要替换的车辆", toast());

        phone.step("tap car_list_root");
        phone.step("tap btnConfirm");
        assertTrue(phone.current() instanceof ReportCarListOneActivity);
        // The picked car's plate is handed on as old_plate to the replacement screen.
        assertEquals("冀B12345", phone.current().getIntent().getStringExtra("old_plate"));
    }
}
