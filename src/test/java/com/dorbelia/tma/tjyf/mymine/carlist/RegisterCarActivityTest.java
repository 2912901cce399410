package com.dorbelia.tma.tjyf.mymine.carlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorbelia.tma.tjyf.mymine.MineScreenTest;

import org.junit.Test;

public class RegisterCarActivityTest extends MineScreenTest {

    /** Adding a car as the certification form starts it: the tip shows, and nothing is sent without the driving licence. */
    @Test
    public void newCarNeedsTheDrivingLicence() throws Exception {
        // Extras go as name, value pairs; a new car passes no carId, so no queryCarInfo reply is
        // set.
        open(RegisterCarActivity.class, "isModifyCar", false, "needCarCertificationTipShow", true);
        assertTrue(shown("carCertificationTip"));

        phone.step("tap btnConfirm");
        assertEquals("请上传行驶证", toast());
        // The licence check must stop the request, not only show the toast.
        assertTrue(backend.requests("/api/spare/addCar.htm").isEmpty());
    }

    /** A failed save shows the server's message and keeps the screen open. */
    @Test
    public void modifyFailureShowsTheMessage() throws Exception {
        backend.reply("/api/spare/queryCarInfo.htm", "{\"state\":200,\"msg\":\"\",\"datas\":{\"id\":9,\"plate\":\"冀B54321\",\"driving_license\":\"obs/d9.jpg\"}}");
        backend.reply("/api/spare/updateCar.htm", "{\"state\":500,\"msg\":\"车辆审核中，不可修改\"}");
        // carId 9 matches the id in the queryCarInfo reply, so the update is checked to send the
        // loaded plate with that id.
        open(RegisterCarActivity.class, "isModifyCar", true, "needCarCertificationTipShow", false, "carId", 9);

        phone.step("tap btnConfirm");
        assertEquals("冀B54321", sent("/api/spare/updateCar.htm", "plate"));
        assertEquals("9", sent("/api/spare/updateCar.htm", "id"));
        assertEquals("车辆审核中，不可修改", toast());
        // A state other than 200 must not close the form.
        assertTrue(phone.current() instanceof RegisterCarActivity);
    }
}
