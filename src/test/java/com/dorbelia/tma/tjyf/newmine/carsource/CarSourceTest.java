/*
 * Opens the car source screen from the Mine tab, where carSourceList is granted by being added to
 * the stored myPage reply. It checks the car list's requests, the usable-state filter, and the
 * familiar-car setting with its count check. Setup scripts the setting's current values, the car
 * types, a one-row car list and the save reply. Teardown backs out of the screen before the
 * backend stops.
 */
package com.dorbelia.tma.tjyf.newmine.carsource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dorbelia.tma.tjyf.MainPageActivity;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;

import host.Backend;
import host.Phone;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Car source from the Mine tab: used and familiar cars, their filters and the familiar-car setting. */
@RunWith(RobolectricTestRunner.class)
public class CarSourceTest {
    private static final String CARS = "/api/spare/getCookedCar.htm";
    private static final String SETTING = "/api/spare/updateCookedCar.htm";
    private Backend backend;
    private Phone phone;

    @Before
    public void logIn() throws Exception {
        backend = new Backend(new File("stubs/host/data"));
        phone = new Phone(backend, System.out, new File("."));
        UserLoginUtil.saveLoginInfo(RuntimeEnvironment.getApplication(), read("api/user/login.htm.json"));
        backend.reply("/api/app/myPage.htm", read("api/app/myPage.htm.json").replace("\"obj\":[", "\"obj\":[\"/appMenu/myPage/carSourceList\","));
        // The configured setting is 1 month and 3 uses. The first test changes these to 3 and 5.
        backend.reply("/api/spare/getCookedCarConfig.htm", "{\"state\":200,\"msg\":\"ok\",\"datas\":{\"cooked_car_month\":\"1\",\"cooked_car_number\":\"3\"}}");
        backend.reply("/api/spare/getCarType.htm", "{\"state\":200,\"msg\":\"ok\",\"datas\":[{\"aaa102\":\"高低板\"}]}");
        // The single row has usable_state 0, the same value the free-car filter is expected to
        // send.
        backend.reply(CARS, "{\"state\":200,\"msg\":\"ok\",\"datas\":{\"total\":1,\"rows\":[{\"plate\":\"冀A11111\",\"car_type\":\"高低板\","
                + "\"usable_state\":0,\"owner_name\":\"李四\",\"driver_name\":\"王五\",\"driver_phone\":\"13900000002\",\"dispatch_time\":\"2026-12-01 10:00:00\"}]}}");
        backend.reply(SETTING, "{\"state\":200,\"msg\":\"设置成功\"}");
    }

    @After
    public void stop() throws Exception {
        // the user leaves the screen, so its lists stop listening for filter changes
        if (phone.current() instanceof CarSourceActivity) {
            phone.step("back");
        }
        backend.stop();
    }

    private static String read(String path) throws Exception {
        return new String(Files.readAllBytes(new File("stubs/host/data/" + path).toPath()), StandardCharsets.UTF_8);
    }

    private void open() throws Exception {
        phone.start(new Intent(RuntimeEnvironment.getApplication(), MainPageActivity.class));
        phone.step("tap 确定"); // the notification pre-prompt over the main page, answered as a user does
        phone.step("tap 我的");
        phone.step("tap 车源");
        assertEquals(CarSourceActivity.class, phone.current().getClass());
    }

    @Test
    public void usedCarsAreListedAndTheFamiliarCarSettingIsSaved() throws Exception {
        open();
        // The first list request asks for used cars.
        assertEquals("used_cars", backend.requests(CARS).get(0).fields.get("vehicle_source"));
        phone.step("tap 冀A11111"); // the row is on the screen
        phone.step("tap vehicleSetting");
        phone.step("tap settingTime");
        // 三个月内 is sent as cooked_car_month 3, replacing the configured 1.
        phone.step("tap 三个月内");
        phone.step("type settingCount 5");
        phone.step("tap btnSettingConfirm");
        Backend.Request sent = backend.requests(SETTING).get(0);
        assertEquals("3", sent.fields.get("cooked_car_month"));
        // The typed count of 5 replaces the configured 3.
        assertEquals("5", sent.fields.get("cooked_car_number"));
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theStateFilterAsksForFreeCarsOnly() throws Exception {
        open();
        Thread.sleep(1100); // the list's repeat-request guard
        phone.step("tap btnCarState");
        phone.step("tap 空闲");
        List<Backend.Request> asked = backend.requests(CARS);
        StringBuilder all = new StringBuilder();
        // Every list request is put into the failure message. Only the last one, made after 空闲 was
        // tapped, is checked.
        for (Backend.Request r : asked) all.append(r.fields).append('\n');
        assertEquals(all.toString(), "0", asked.get(asked.size() - 1).fields.get("usable_state"));
    }

    @Test
    public void aSettingOfNoUsesIsRefused() throws Exception {
        open();
        phone.step("tap vehicleSetting");
        // A count of 0 fails the check that uses must be above 0, so no save request is made.
        phone.step("type settingCount 0");
        phone.step("tap btnSettingConfirm");
        assertEquals("请输入大于0的使用次数", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requests(SETTING).isEmpty());
    }
}
