/*
 * Checks that the car-and-driver screen refuses to confirm without a car, then without a driver,
 * while it stays on the same screen. Picking a car from the list, which is queried with the order
 * id, returns to the same screen and shows the plate. The result code staying RESULT_CANCELED
 * shows that nothing was handed back to the caller.
 */
package com.dorbelia.tma.tjyf.myhome.assign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dorbelia.tma.tjyf.login.UserLoginUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import host.Backend;
import host.Phone;

/** Add a car and driver pair for a dispatch: a car must be picked before confirming. */
@RunWith(RobolectricTestRunner.class)
public class AddCarDriverActivityTest {
    private Backend backend;
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        backend = new Backend(new File("stubs/host/data"));
        phone = new Phone(backend, System.out, new File("."));
        String login = new String(Files.readAllBytes(new File("stubs/host/data/api/user/login.htm.json").toPath()), StandardCharsets.UTF_8);
        UserLoginUtil.saveLoginInfo(RuntimeEnvironment.getApplication(), login);
        // A single usable car is returned, so car_list_root taps that car.
        backend.reply("/api/select/getDispatchCar.htm", "{\"state\":200,\"msg\":\"\",\"datas\":{\"total\":1,\"rows\":"
                + "[{\"id\":31,\"plate\":\"晋B12345\",\"usable_state\":0}]}}");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void confirmNeedsACarAndPickedCarIsShown() throws Exception {
        phone.start(new Intent(RuntimeEnvironment.getApplication(), AddCarDriverActivity.class)
                .putExtra("order_id", "701").putExtra("dispatch_id", ""));
        Activity screen = phone.current();
        phone.step("tap btnConfirm");
        assertEquals("请先选择车辆", ShadowToast.getTextOfLatestToast());
        // The same instance is still current, so the refusal did not navigate away.
        assertTrue(phone.current() == screen);

        phone.step("tap car");
        phone.step("wait 1000");
        // The car query is sent with the order id taken from the intent.
        assertEquals("701", backend.requests("/api/select/getDispatchCar.htm").get(0).fields.get("order_id"));
        phone.step("tap car_list_root");
        // Picking a car closes the list and returns to the original screen instance.
        assertTrue(phone.current() == screen);
        assertEquals("晋B12345", ((android.widget.TextView) screen.findViewById(com.dorbelia.tma.tjyf.R.id.car)).getText().toString());

        phone.step("tap btnConfirm");
        assertEquals("请选择司机", ShadowToast.getTextOfLatestToast());
        // A car alone is not enough: the driver prompt appears, and no result is set.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
    }
}
