/*
 * Checks the unloading instructions screen for one shipment: the requirement text, the destination
 * tab, the dial hand-off, and a failure toast. Each test sets its own getShipperUnloading reply
 * and starts the screen with the same shipping_id. The phone's printed output goes into an
 * in-memory buffer, which the first test searches for the DIAL intent.
 */
package com.dorbelia.tma.tjyf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import host.Backend;
import host.Phone;

/**
 * A shipment's unloading instructions: the shipper's requirements with photos, each destination's
 * details, and a call to its contact.
 */
@RunWith(RobolectricTestRunner.class)
public class UnloadInstructionActivityTest {
    private Backend backend;
    private Phone phone;
    /**
     * Receives everything Phone prints; the PrintStream in setUp flushes on each write and encodes
     * UTF-8, matching the toString("UTF-8") read below.
     */
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();

    @Before
    public void setUp() throws Exception {
        backend = new Backend(new File("stubs/host/data"));
        phone = new Phone(backend, new PrintStream(printed, true, "UTF-8"), new File("."));
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Casts without a check, so an id whose view is not a TextView fails with ClassCastException.
     */
    private String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void requirementsAndDestinationAreShownAndTheContactCalled() throws Exception {
        // obj carries the requirement and two comma-separated photo paths; datas holds one
        // destination whose docking_phone is empty and whose unloading_charge_state is 1.
        backend.reply("/api/dispatch/getShipperUnloading.htm", "{\"state\":200,\"msg\":\"\",\"obj\":{\"files\":\"unload/a.jpg,unload/b.jpg\",\"require\":\"卸货前电话联系仓库\"},"
                + "\"datas\":[{\"unloading_id\":\"5\",\"address\":\"郑州市金水区仓库\",\"contact_name\":\"李四\",\"contact_phone\":\"13900000002\",\"docking_phone\":\"\",\"unloading_charge_state\":1,\"unloading_charge_info\":\"每车50元\"}]}");
        // as GoodsDetailNewActivity opens it
        phone.start(new Intent(RuntimeEnvironment.getApplication(), UnloadInstructionActivity.class).putExtra("shipping_id", "88"));
        Activity screen = phone.current();
        assertEquals("88", backend.requests("/api/dispatch/getShipperUnloading.htm").get(0).fields.get("shipping_id"));
        assertEquals("卸货前电话联系仓库", text(screen, R.id.require_info));
        // The destination content stays hidden until its tab is tapped.
        assertEquals(View.GONE, screen.findViewById(R.id.unload_content_layout).getVisibility());

        phone.step("tap tab_unload");
        assertEquals("郑州市金水区仓库", text(screen, R.id.destination_address));
        assertEquals("每车50元", text(screen, R.id.unloading_charge_info));
        // An empty docking_phone in the reply leaves its view hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.docking_phone).getVisibility());

        assertEquals("13900000002", text(screen, R.id.contact_phone));
        phone.step("tap contact_phone");
        // A confirmation dialog comes between tapping the number and the dial intent.
        phone.step("tap 确定");
        // The message argument prints the whole output if the DIAL intent is missing.
        assertTrue(printed.toString("UTF-8"), printed.toString("UTF-8").contains("act=android.intent.action.DIAL dat=tel:"));
    }

    @Test
    public void aFailedReplyShowsTheServersMessage() throws Exception {
        backend.reply("/api/dispatch/getShipperUnloading.htm", "{\"state\":300,\"msg\":\"货源不存在\"}");
        phone.start(new Intent(RuntimeEnvironment.getApplication(), UnloadInstructionActivity.class).putExtra("shipping_id", "88"));
        assertEquals("货源不存在", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
