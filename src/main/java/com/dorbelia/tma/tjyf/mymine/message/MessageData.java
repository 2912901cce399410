/*
 * Holds one message as read-only values: an int id and read_state, a title and content, and
 * add_time and issue_time kept as raw strings. Only getters are declared. Being Serializable, it
 * can be passed whole between screens.
 */
package com.dorbelia.tma.tjyf.mymine.message;

import java.io.Serializable;

/**
 * A message to the user (read_state 0 = unread).
 */
public class MessageData implements Serializable {
    private int id;
    private String title;
    private String content;
    private String add_time;
    private String issue_time;
    private int read_state;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getAdd_time() {
        return add_time;
    }

    public String getIssue_time() {
        return issue_time;
    }

    public int getRead_state() {
        return read_state;
    }
}
