/*
 * Opens the lesson list with a title and a categorize extra, and checks that categorize "3" is
 * sent with the list request. Tapping the lesson sends its id to safetyClickNum and opens a screen
 * whose load_url is the lesson's content.
 */
package com.dorbelia.tma.tjyf.mymine.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorbelia.tma.tjyf.mymine.MineScreenTest;

import org.junit.Test;

public class SafetyTrainingDetailListActivityTest extends MineScreenTest {

    /** A safety-training category opened from the training list shows its lessons, loaded for that category; a lesson is counted and opened. */
    @Test
    public void listsTheCategorysLessons() throws Exception {
        backend.reply("/api/banner/safetyClickNum.htm", "{\"state\":200,\"msg\":\"ok\"}");
        backend.reply("/api/banner/safeTraining.htm", "{\"state\":200,\"msg\":\"\",\"datas\":{\"total\":1,\"rows\":[{\"id\":91,\"title\":\"冬季防滑驾驶\",\"type\":2,\"content\":\"https://www.freight-app.example/t/91.htm\"}]}}");
        // Extras are given as alternating key and value; categorize travels as the string "3".
        open(SafetyTrainingDetailListActivity.class, "title", "驾驶安全", "categorize", "3");
        assertEquals("3", sent("/api/banner/safeTraining.htm", "categorize"));
        assertTrue(seen("冬季防滑驾驶"));

        phone.step("tap 冬季防滑驾驶");
        // The click count request carries the lesson's id 91 from the list row.
        assertEquals("91", sent("/api/banner/safetyClickNum.htm", "id"));
        // The content field is used as the page address as it stands.
        assertEquals("https://www.freight-app.example/t/91.htm", phone.current().getIntent().getStringExtra("load_url"));
    }
}
