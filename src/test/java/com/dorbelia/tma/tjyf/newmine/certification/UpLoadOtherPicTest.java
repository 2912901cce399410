/*
 * Checks the screen that collects extra proof pictures, opened directly with comma-separated name
 * and URL extras. One test adds a photo through the add tile and checks the upload request's
 * businessType. It also checks that confirming with an unnamed picture is refused, then names the
 * picture and reads the joined lists from the result intent. The other test deletes the first of
 * two pictures and checks that both lists drop the same position.
 */
package com.dorbelia.tma.tjyf.newmine.certification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import host.Backend;
import host.Phone;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The company's other proof pictures: each photo is uploaded and must be named before going back. */
@RunWith(RobolectricTestRunner.class)
public class UpLoadOtherPicTest {
    private Backend backend;
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        backend = new Backend(new File("stubs/host/data"));
        phone = new Phone(backend, System.out, new File("."));
    }

    @After
    public void stop() {
        backend.stop();
    }

    /**
     * Names and URLs are comma-joined lists paired by position, for example "甲,乙" with
     * "upload/a.jpg,upload/b.jpg". The result intent uses the same format.
     */
    private Activity open(String names, String urls) throws Exception {
        phone.start(new Intent(RuntimeEnvironment.getApplication(), UpLoadOtherPicActivity.class)
                .putExtra("other_image_names", names).putExtra("other_image_urls", urls));
        return phone.current();
    }

    @Test
    public void aPhotoIsUploadedNamedAndReturnedWithTheEarlierOnes() throws Exception {
        // The photo's content is three arbitrary bytes. The URL later appended to the result is
        // upload/sample/photo.jpg, not this file's path.
        File photo = File.createTempFile("proof", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        Activity screen = open("租赁合同", "upload/a.jpg");
        phone.step("photo " + photo.getAbsolutePath());
        phone.step("pick 1"); // the add tile after the one picture
        phone.step("tap 确定"); // the camera consent
        assertEquals("2", backend.requests("/api/obs/streamUpload.htm").get(0).fields.get("businessType"));
        phone.step("tap btnConfirm");
        assertEquals("请填写证明材料名称", ShadowToast.getTextOfLatestToast());
        // The new picture's name field is the list's second child, index 1, placed after the one
        // picture passed in.
        android.widget.EditText second = (android.widget.EditText) ((androidx.recyclerview.widget.RecyclerView)
                screen.findViewById(com.dorbelia.tma.tjyf.R.id.recycle)).getChildAt(1).findViewById(com.dorbelia.tma.tjyf.R.id.item_name);
        second.setText("车辆备案表");
        // Real time passes here before btnConfirm is tapped a second time, shortly after the
        // refused first tap.
        Thread.sleep(1100);
        phone.step("tap btnConfirm");
        assertTrue(screen.isFinishing());
        Intent result = org.robolectric.Shadows.shadowOf(screen).getResultIntent();
        // Order is kept: the earlier picture comes first and the uploaded one is appended, with
        // names in the same order.
        assertEquals("upload/a.jpg,upload/sample/photo.jpg", result.getStringExtra("other_image_urls"));
        assertEquals("租赁合同,车辆备案表", result.getStringExtra("other_image_names"));
    }

    @Test
    public void aDeletedPictureIsLeftOutOfTheResult() throws Exception {
        // The delete icon on the first row is clicked on the view itself rather than through a
        // phone step.
        Activity screen = open("甲,乙", "upload/a.jpg,upload/b.jpg");
        ((androidx.recyclerview.widget.RecyclerView) screen.findViewById(com.dorbelia.tma.tjyf.R.id.recycle))
                .getChildAt(0).findViewById(com.dorbelia.tma.tjyf.R.id.item_delete).performClick();
        phone.step("tap btnConfirm");
        Intent result = org.robolectric.Shadows.shadowOf(screen).getResultIntent();
        // Deleting index 0 removes both the URL and the name at that position.
        assertEquals("upload/b.jpg", result.getStringExtra("other_image_urls"));
        assertEquals("乙", result.getStringExtra("other_image_names"));
    }
}
