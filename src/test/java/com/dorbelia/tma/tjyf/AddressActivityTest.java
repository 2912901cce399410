/*
 * Drives AddressActivity through a Phone against a Backend with scripted province and city lists,
 * checking the two-step pick and the extras it returns. setUp scripts provinceAll with an id-0 请选择
 * entry plus one province, and cityAll with two cities. Each test starts the screen, taps by
 * visible text through phone.step, and reads the recorded requests and the activity's result. The
 * tests rely on one activity instance showing cities after a province tap and showing provinces
 * again after back.
 */
package com.dorbelia.tma.tjyf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.dorbelia.tma.tjyf.entity.ProvinceData;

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
 * The plain region picker: a province, then one of its cities, goes back to the route or goods
 * screen that asked.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressActivityTest {
    private Backend backend;
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        backend = new Backend(new File("stubs/host/data"));
        phone = new Phone(backend, System.out, new File("."));
        // Both tests tap only 河南省 in this list, and every city request gets the same two cities
        // whatever id is sent.
        backend.reply("/api/area/provinceAll.htm", "{\"state\":200,\"msg\":\"\",\"datas\":[{\"id\":\"0\",\"name\":\"请选择\"},{\"id\":\"410000\",\"name\":\"河南省\"}]}");
        backend.reply("/api/area/cityAll.htm", "{\"state\":200,\"msg\":\"\",\"datas\":[{\"id\":\"410100\",\"name\":\"郑州市\"},{\"id\":\"410300\",\"name\":\"洛阳市\"}]}");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void provinceThenCityIsReturned() throws Exception {
        // as RouteAddActivity asks for the origin
        phone.start(new Intent(RuntimeEnvironment.getApplication(), AddressActivity.class).putExtra("flag", 1));
        Activity screen = phone.current();
        phone.step("tap 河南省");
        // Tapping a province requests its cities with the province id in the id field.
        assertEquals("410000", backend.requests("/api/area/cityAll.htm").get(0).fields.get("id"));
        // The toolbar title switches to city selection on the same activity.
        assertEquals("选择城市", ((TextView) screen.findViewById(R.id.toolbar_title)).getText().toString());

        phone.step("tap 洛阳市");
        // Picking a city finishes the screen with result code 200.
        assertTrue(screen.isFinishing());
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals(200, shadowOf(screen).getResultCode());
        assertEquals("洛阳市", result.getStringExtra("addressName"));
        // province_id comes from the earlier province tap; city_id, addressName and addressData
        // come from the tapped city.
        assertEquals("410000", result.getStringExtra("province_id"));
        assertEquals("410300", result.getStringExtra("city_id"));
        assertEquals("410300", ((ProvinceData) result.getSerializableExtra("addressData")).getId());
    }

    @Test
    public void backFromTheCitiesShowsTheProvincesAgain() throws Exception {
        phone.start(new Intent(RuntimeEnvironment.getApplication(), AddressActivity.class));
        phone.step("tap 河南省");
        // back while cities are shown returns to the provinces without closing the screen.
        phone.step("back");
        Activity screen = phone.current();
        assertEquals("选择省份", ((TextView) screen.findViewById(R.id.toolbar_title)).getText().toString());
        // Going back loads the provinces again, so provinceAll has now been requested twice.
        assertEquals(2, backend.requests("/api/area/provinceAll.htm").size());
        phone.step("tap 河南省");
        phone.step("tap 郑州市");
        // After going back, a new pick returns the newly chosen city rather than an earlier one.
        assertEquals("410100", shadowOf(screen).getResultIntent().getStringExtra("city_id"));
    }
}
