/*
 * Opens the About screen and checks the signed safety notice. Its state 2 and sign time become the
 * 已确认(...) label, and its preview opens a WebViewActivity whose load_url carries the notice file
 * name. After going back, the about168 row opens the document screen.
 */
package com.dorbelia.tma.tjyf.mymine.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorbelia.tma.tjyf.WebViewActivity;
import com.dorbelia.tma.tjyf.mymine.MineScreenTest;

import org.junit.Test;

public class AboutActivityTest extends MineScreenTest {

    /** About the platform: the signed safety notice shows its date and opens as a document; the platform documents open from their row. */
    @Test
    public void showsTheSignedNoticeAndTheDocuments() throws Exception {
        backend.reply("/api/user/queryDriverSafetyResponsibilityInfo.htm", "{\"state\":200,\"msg\":\"\",\"datas\":{\"safety_responsibility_state\":2,"
                + "\"safety_responsibility_sign_time\":\"2026-11-20\",\"safety_responsibility\":\"obs/notice10001.pdf\"}}");
        open(AboutActivity.class);
        // The request carries the user id 10001, the same number the reply's notice file name
        // contains.
        assertEquals("10001", sent("/api/user/queryDriverSafetyResponsibilityInfo.htm", "user_id"));
        // safety_responsibility_state 2 selects the confirmed text, with the sign time placed in
        // the brackets.
        assertEquals("已确认(2026-11-20)", text("transportNotifySignState"));

        phone.step("tap transportNotify");
        phone.step("tap 预览告知书内容");
        assertTrue(phone.current() instanceof WebViewActivity);
        // Only the file name is checked, so any prefix the app adds to the stored path is left
        // open.
        assertTrue(phone.current().getIntent().getStringExtra("load_url").contains("notice10001.pdf"));
        // Returns to the About screen so the about168 row can be tapped.
        phone.step("back");

        phone.step("tap about168");
        assertTrue(phone.current() instanceof AboutDocumentActivity);
    }
}
