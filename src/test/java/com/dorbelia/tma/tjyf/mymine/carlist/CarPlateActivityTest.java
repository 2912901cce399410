package com.dorbelia.tma.tjyf.mymine.carlist;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.dorbelia.tma.tjyf.mymine.MineScreenTest;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** On the phone's screen size: the list sits below the form and its keyboard. */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CarPlateActivityTest extends MineScreenTest {

    /** The plate picker: the province from the list, the rest typed on its own keyboard, handed back without a server check. */
    @Test
    public void typesAPlateOnItsKeyboard() throws Exception {
        Activity plate = open(CarPlateActivity.class);
        phone.step("tap plate_head");
        phone.step("tap 冀");
        phone.step("tap plate_body");
        phone.step("tap plate_body");
        // Six keys after the province make the seven-character plate checked below: 冀 + B12345.
        for (String key : new String[]{"B", "1", "2", "3", "4", "5"}) phone.step("tap " + key);
        phone.step("tap plate_commit");

        // No backend reply is set in this test, so the plate comes back without any request.
        assertEquals(300, shadowOf(plate).getResultCode());
        assertEquals("冀B12345", shadowOf(plate).getResultIntent().getStringExtra("plate"));
    }
}
