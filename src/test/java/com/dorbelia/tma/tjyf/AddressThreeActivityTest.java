/*
 * Drives the three-level area picker and checks the result intent it hands back. setUp sets
 * replies for all three list endpoints, so a test overrides only the one it changes, and must do
 * so before the picker opens. Each test taps names through the phone script, then reads the
 * finished screen's result and the requests the backend recorded.
 */
package com.dorbelia.tma.tjyf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import host.Backend;
import host.Phone;

/**
 * Province, city and area are picked one after the other and go back to the screen that asked;
 * a municipality ends at its district.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressThreeActivityTest {
    private Backend backend;
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        // Each test builds its own backend and tearDown stops it, so replies set and requests
        // recorded in one test are not shared with the next.
        backend = new Backend(new File("stubs/host/data"));
        phone = new Phone(backend, System.out, new File("."));
        // The province list holds an entry with id "0" ahead of the two real provinces; taps go by
        // visible name, so that entry is never picked here.
        backend.reply("/api/area/provinceAll.htm", "{\"state\":200,\"msg\":\"\",\"datas\":[{\"id\":\"0\",\"name\":\"请选择\"},{\"id\":\"310000\",\"name\":\"上海市\"},{\"id\":\"410000\",\"name\":\"河南省\"}]}");
        backend.reply("/api/area/cityAll.htm", "{\"state\":200,\"msg\":\"\",\"datas\":[{\"id\":\"410100\",\"name\":\"郑州市\"}]}");
        backend.reply("/api/area/areaAll.htm", "{\"state\":200,\"msg\":\"\",\"datas\":[{\"id\":\"410105\",\"name\":\"金水区\"}]}");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private Activity open() throws Exception {
        // as ApplyModifyAddressActivity asks for the new destination
        phone.start(new Intent(RuntimeEnvironment.getApplication(), AddressThreeActivity.class));
        return phone.current();
    }

    @Test
    public void provinceCityAndAreaAreReturned() throws Exception {
        Activity screen = open();
        phone.step("tap 河南省");
        phone.step("tap 郑州市");
        // The area list is fetched with the picked city's id, 410100, not the province's 410000.
        assertEquals("410100", backend.requests("/api/area/areaAll.htm").get(0).fields.get("id"));
        phone.step("tap 金水区");
        assertTrue(screen.isFinishing());
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals(200, shadowOf(screen).getResultCode());
        // address is the three picked names joined with no separator, while area_id comes from the
        // last level and province_id from the first.
        assertEquals("河南省郑州市金水区", result.getStringExtra("address"));
        assertEquals("410105", result.getStringExtra("area_id"));
        assertEquals("410000", result.getStringExtra("province_id"));
    }

    @Test
    public void aMunicipalityEndsAtTheCityLevel() throws Exception {
        // Replaces the setUp city reply, so the list shown under 上海市 holds a district (310101)
        // instead of a city.
        backend.reply("/api/area/cityAll.htm", "{\"state\":200,\"msg\":\"\",\"datas\":[{\"id\":\"310101\",\"name\":\"黄浦区\"}]}");
        Activity screen = open();
        phone.step("tap 上海市");
        phone.step("tap 黄浦区");
        assertTrue(screen.isFinishing());
        // No area request at all: picking the district already finished the screen.
        assertEquals(0, backend.requests("/api/area/areaAll.htm").size());
        assertEquals("上海市黄浦区", shadowOf(screen).getResultIntent().getStringExtra("address"));
        assertEquals("310101", shadowOf(screen).getResultIntent().getStringExtra("area_id"));
    }
}
