/*
 * Tests that SPUtils stores values by their runtime type and returns them with that type. A
 * missing key, or a key holding another type than the default's, gives the default back.
 */
package com.common.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SPUtilsTest {

    @Test
    public void valuesComeBackWithTheirStoredType() {
        Context context = RuntimeEnvironment.getApplication();
        SPUtils.put(context, "token", "abc");
        SPUtils.put(context, "user_role_id", 12);
        SPUtils.put(context, "isFirstStart", false);
        SPUtils.put(context, "time", 5L);
        assertEquals("abc", SPUtils.get(context, "token", ""));
        // get returns Object, so the casts through Integer and Boolean recover the primitives.
        assertEquals(12, (int) (Integer) SPUtils.get(context, "user_role_id", -1));
        assertEquals(false, (boolean) SPUtils.get(context, "isFirstStart", true));
        assertEquals(5L, SPUtils.get(context, "time", 0L));
    }

    @Test
    public void missingOrOtherTypedKeysGiveTheDefault() {
        Context context = RuntimeEnvironment.getApplication();
        // isLogin is never written, so the default true comes back.
        assertEquals(true, SPUtils.get(context, "isLogin", true));
        SPUtils.put(context, "phone", "13800000000");
        // phone holds a String, so asking with an int default returns -1 rather than throwing.
        assertEquals(-1, SPUtils.get(context, "phone", -1));
    }
}
