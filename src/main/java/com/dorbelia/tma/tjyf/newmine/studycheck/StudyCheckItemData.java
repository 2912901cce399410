/*
 * Exam option whose question_id and if_true are only read, while content and check can be changed;
 * check starts false and holds whether the user has ticked this option.
 */
package com.dorbelia.tma.tjyf.newmine.studycheck;

/**
 * An option of an exam question (if_true 2 = the right one).
 */
public class StudyCheckItemData {
    private int question_id;
    private String content;
    private int if_true;
    private boolean check;

    public int getQuestion_id() {
        return question_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getIf_true() {
        return if_true;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
