package com.dorbelia.tma.tjyf.mymine.carlist;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.dorbelia.tma.tjyf.mymine.MineScreenTest;

import org.junit.Test;

public class CarEnergyTypeActivityTest extends MineScreenTest {

    /** The code picker asks for the codes of its kind and hands the tapped one back (a trailer type as its name). */
    @Test
    public void picksATrailerType() throws Exception {
        backend.reply("/api/select/getSystemAa10.htm", "{\"state\":200,\"msg\":\"\",\"datas\":[{\"aaa102\":\"1\",\"aaa103\":\"平板\"},{\"aaa102\":\"2\",\"aaa103\":\"高栏\"}]}");
        // The type extra is sent unchanged as AAA100 of the code query.
        Activity picker = open(CarEnergyTypeActivity.class, "type", "TRAILER_TYPE");
        assertEquals("TRAILER_TYPE", sent("/api/select/getSystemAa10.htm", "AAA100"));

        phone.step("tap 高栏");
        // The picker ends with result code 300 and hands back the name, 高栏, not its code 2.
        assertEquals(300, shadowOf(picker).getResultCode());
        assertEquals("高栏", shadowOf(picker).getResultIntent().getStringExtra("carType"));
    }
}
