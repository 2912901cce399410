/*
 * Opens the message list and taps an unread message (read_state 0), checking that its id is sent
 * to addReadNotice. It then returns and deletes the message, checking the id sent and the toast
 * from the delete reply.
 */
package com.dorbelia.tma.tjyf.mymine.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorbelia.tma.tjyf.mymine.MineScreenTest;

import org.junit.Test;

public class MessageListActivityTest extends MineScreenTest {

    /** Messages from the Mine grid: an unread message is marked read when opened, and one can be deleted. */
    @Test
    public void readsAndDeletesAMessage() throws Exception {
        backend.reply("/api/notice/getUserNotice.htm", "{\"state\":200,\"msg\":\"\",\"datas\":{\"total\":1,\"rows\":[{\"id\":41,\"title\":\"运单已签收\","
                + "\"content\":\"运单YD1已签收\",\"issue_time\":\"2026-12-01 10:00\",\"read_state\":0}]}}");
        // The read reply's body is never checked; only the request it answers matters.
        backend.reply("/api/notice/addReadNotice.htm", "{\"state\":200,\"msg\":\"\"}");
        backend.reply("/api/notice/deleteUserNotice.htm", "{\"state\":200,\"msg\":\"删除成功\"}");
        open(MessageListActivity.class);
        assertTrue(seen("运单已签收"));

        phone.step("tap 运单已签收");
        assertEquals("41", sent("/api/notice/addReadNotice.htm", "notice_id"));
        // Back on the list, the only row is still the message with id 41.
        phone.step("back");

        phone.step("tap btnDelete");
        assertEquals("41", sent("/api/notice/deleteUserNotice.htm", "notice_id"));
        assertEquals("删除成功", toast());
    }
}
