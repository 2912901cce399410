package com.dorbelia.tma.tjyf.mymine.setting;

import java.io.Serializable;

/**
 * A safety training item: a non-empty categorize_child opens a sub-list; otherwise type 1 is a video,
 * type 2 a page or PDF whose address is content.
 */
public class SafetyTrainingData implements Serializable {
    /**
     * With no setters here, fields absent from the source stay at defaults: id and type 0, strings
     * null. Type 0 is neither a video nor a page.
     */
    private int id;
    private String title;
    private int type;
    private String content;
    private String categorize_child;
    private String click_num;
    private String add_time;
    private String cover;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getCategorize_child() {
        return categorize_child;
    }

    public String getClick_num() {
        return click_num;
    }

    public String getAdd_time() {
        return add_time;
    }

    public String getCover() {
        return cover;
    }
}
