/*
 * Read-only exam record; score is kept as the string supplied, and nothing here ties it to state,
 * so callers reading the score should check state first.
 */
package com.dorbelia.tma.tjyf.newmine.studycheck;

/**
 * An exam of the user (state 2 or 3 = has a score).
 */
public class StudyCheckListData {
    private int id;
    private String paper_name;
    private String exam_name;
    private int state;
    private String score;

    public int getId() {
        return id;
    }

    public String getPaper_name() {
        return paper_name;
    }

    public String getExam_name() {
        return exam_name;
    }

    public int getState() {
        return state;
    }

    public String getScore() {
        return score;
    }
}
