/*
 * Mutable bean for one news comment: id, author name, comment text, reply text and the int flags
 * if_myself, if_selected and if_top. Each field has a getter and setter pair, which fastjson needs
 * to fill it.
 */
package com.dorbelia.tma.tjyf.mydiscover.news.entity;

/**
 * A comment on a news item (if_myself 2 = own comment).
 * Parsed with fastjson, which fills a bean through its setters.
 */
public class NewsCommentData {
    private int id;
    private String user_name;
    private String comment_content;
    /**
     * Stays null when the JSON carries no reply.
     */
    private String reply_content;
    /**
     * Per the class description 2 marks the user's own comment; 0 means the field was absent.
     */
    private int if_myself;
    /**
     * Stays 0 when absent.
     */
    private int if_selected;
    /**
     * Stays 0 when absent.
     */
    private int if_top;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getComment_content() {
        return comment_content;
    }

    public void setComment_content(String comment_content) {
        this.comment_content = comment_content;
    }

    public String getReply_content() {
        return reply_content;
    }

    public void setReply_content(String reply_content) {
        this.reply_content = reply_content;
    }

    public int getIf_myself() {
        return if_myself;
    }

    public void setIf_myself(int if_myself) {
        this.if_myself = if_myself;
    }

    public int getIf_selected() {
        return if_selected;
    }

    public void setIf_selected(int if_selected) {
        this.if_selected = if_selected;
    }

    public int getIf_top() {
        return if_top;
    }

    public void setIf_top(int if_top) {
        this.if_top = if_top;
    }
}
