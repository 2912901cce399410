/*
 * Holds one safety-training item as plain mutable fields, each with a getter and setter pair. It
 * is Serializable, so an instance can be passed through Java serialization as a whole object.
 */
package com.dorbelia.tma.tjyf.newmine.safetytraining;

import java.io.Serializable;

public class SafetyTrainingNewData implements Serializable {

    /**
     * The int fields default to 0 until set, and nothing here checks their range.
     */
    private int id;
    /**
     * The String fields start as empty strings, so their getters return "" rather than null unless
     * a setter was given null. categorize_child is the one exception and starts as null.
     */
    private String title_name="";
    private int content_state;
    private String text_content="";
    private String cover_url="";
    private String external_link="";
    private String issue_time="";
    private String document="";
    private int is_study;
    private int number_people;
    private String categorize_child;


    /**
     * Can return null when no value was set, unlike the other String getters.
     */
    public String  getCategorize_child() {
        return categorize_child;
    }

    public void setCategorize_child(String categorize_child) {
        this.categorize_child = categorize_child;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle_name() {
        return title_name;
    }

    public void setTitle_name(String title_name) {
        this.title_name = title_name;
    }

    public int getContent_state() {
        return content_state;
    }

    public void setContent_state(int content_state) {
        this.content_state = content_state;
    }

    public String getText_content() {
        return text_content;
    }

    public void setText_content(String text_content) {
        this.text_content = text_content;
    }

    public String getCover_url() {
        return cover_url;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public String getExternal_link() {
        return external_link;
    }

    public void setExternal_link(String external_link) {
        this.external_link = external_link;
    }

    public String getIssue_time() {
        return issue_time;
    }

    public void setIssue_time(String issue_time) {
        this.issue_time = issue_time;
    }

    public String getDocument() {
        return document;
    }

    public void setDocument(String document) {
        this.document = document;
    }

    public int getIs_study() {
        return is_study;
    }

    public void setIs_study(int is_study) {
        this.is_study = is_study;
    }

    public int getNumber_people() {
        return number_people;
    }

    public void setNumber_people(int number_people) {
        this.number_people = number_people;
    }
}
