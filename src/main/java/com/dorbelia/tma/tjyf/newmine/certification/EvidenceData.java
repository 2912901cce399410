package com.dorbelia.tma.tjyf.newmine.certification;

/**
 * An evidence picture with a title; image is false for the add-new row.
 */
public class EvidenceData {
    private boolean image;
    private String title;
    private String url;

    /**
     * Only the title can change after construction. image is false for the add-new row, not for a
     * real picture.
     */
    public EvidenceData(boolean image, String title, String url) {
        this.image = image;
        this.title = title;
        this.url = url;
    }

    public boolean isImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }
}
