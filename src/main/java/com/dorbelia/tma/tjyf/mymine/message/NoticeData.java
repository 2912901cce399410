/*
 * Holds one notice as read-only values: an int id, a title, a brief, the content and an issue time
 * kept as a raw string. Only getters are declared, and it is Serializable.
 */
package com.dorbelia.tma.tjyf.mymine.message;

import java.io.Serializable;

/**
 * A notice.
 */
public class NoticeData implements Serializable {
    private int id;
    private String title;
    private String brief;
    private String content;
    private String issue_time;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getBrief() {
        return brief;
    }

    public String getContent() {
        return content;
    }

    public String getIssue_time() {
        return issue_time;
    }
}
