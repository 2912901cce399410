/*
 * A tag with an id, a name and a mutable select flag. The String constructor leaves id at 0 and
 * select false, so tags built that way all share id 0.
 */
package com.dorbelia.tma.tjyf.myhome.dispatchlist.detail.entity;

/**
 * A selectable remark tag.
 */
public class MsgRemarkData {
    private int id;
    private String tag_name;
    private boolean select;

    public MsgRemarkData() {
    }

    public MsgRemarkData(String tag_name) {
        this.tag_name = tag_name;
    }

    public int getId() {
        return id;
    }

    public String getTag_name() {
        return tag_name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
