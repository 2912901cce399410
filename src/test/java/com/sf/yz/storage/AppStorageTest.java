/*
 * Tests AppStorage under Robolectric, with its store backed by the SharedPreferences that
 * PrefsFactory names. It checks that values are written encoded and read back decoded, and that
 * JSON entries can be added, found and removed.
 */
package com.sf.yz.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The SF-YZ SDK keeps its device serial, public key and failed uploads (retried by CacheCleaner)
 * in this store.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class AppStorageTest {

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // AppStorage.store is static, so each test points it at a fresh store over the current
        // test application. Values then land in the preferences that the test inspects.
        AppStorage.store = new PrefsKeyValueStore(new PrefsFactory(context));
    }

    @Test
    public void valuesAreStoredEncodedAndReadBack() {
        AppStorage.store.put("driver_i", "0123abcd");
        SharedPreferences prefs = context.getSharedPreferences(PrefsFactory.PREFS_NAME, 0);
        // The raw preference differs from the plain value, which shows only that it is not stored
        // as given.
        assertFalse("0123abcd".equals(prefs.getString("driver_i", null)));
        assertEquals("0123abcd", AppStorage.store.get("driver_i", ""));
        // A second store built over the same preferences decodes the same value, so reading it
        // back does not depend on state held in one instance.
        assertEquals("0123abcd", new PrefsKeyValueStore(new PrefsFactory(context)).get("driver_i", ""));
        // A key that was never written yields the supplied default.
        assertEquals("", AppStorage.INSTANCE.getString("driverp_idebug", ""));
    }

    @Test
    public void failedUploadIsCachedUntilRemoved() throws Exception {
        assertTrue(AppStorage.INSTANCE.isReady());
        assertFalse(AppStorage.INSTANCE.contains("content_p1"));
        // For an absent key, getJson returns the default passed in, here null.
        assertNull(AppStorage.INSTANCE.getJson("content_p1", null));

        // putJson and getJson round-trip the object's fields under one key.
        AppStorage.INSTANCE.putJson("content_p1", new JSONObject().put("appId", "a1").put("content", "xyz"));
        assertTrue(AppStorage.INSTANCE.contains("content_p1"));
        JSONObject cached = AppStorage.INSTANCE.getJson("content_p1", null);
        assertEquals("a1", cached.getString("appId"));
        assertEquals("xyz", cached.getString("content"));

        // After remove, contains reports the key gone.
        AppStorage.INSTANCE.remove("content_p1");
        assertFalse(AppStorage.INSTANCE.contains("content_p1"));
    }
}
