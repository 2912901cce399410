package com.dorbelia.tma.tjyf.myhome.bidlist.entity;

/**
 * A remark picture row of a bid detail, optionally with a title row.
 */
public class RemarkPicData {
    /**
     * Defaults to false; title is stored independently of this flag, so readers should check the
     * flag, not the title.
     */
    private boolean hasTitle;
    private String title;
    private String image;

    public boolean isHasTitle() {
        return hasTitle;
    }

    public void setHasTitle(boolean hasTitle) {
        this.hasTitle = hasTitle;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
