/*
 * Describes one selectable option or form field of a survey question. It holds the field's label
 * and its order, whether it asks for an extra answer and whether that answer is required, a
 * follow-up prompt and answer, and a checked state. It is a Serializable bean whose defaults are
 * empty strings, rank 1, flags 0 and check false.
 */
package com.dorbelia.tma.tjyf.newmine.surveyquestion;

import java.io.Serializable;

/**
 * 填报选项（表单）
 *
 */
public class SurveyOptionData implements Serializable {

    private String content = "";            //标题/描述
    private int rank = 1;                   //選項序次
    private int if_necessary = 0;           //是否需要其他答案
    private int if_require = 0;             //是否必填
    private String last_name = "";          //问题描述
    private String last_answer = "";        //回答描述
    /**
     * Selection state of this option. Nothing in this bean limits a question to one checked
     * option.
     */
    private boolean check = false;          //是否選取

    /**
     * Leaves every field at its declared default, so a bare instance has rank 1, both flags at 0,
     * check false and empty text.
     */
    public SurveyOptionData() {
    }

    /**
     * Copies each argument as given. Passing null for a String replaces the empty-string default
     * with null, so later reads would return null.
     */
    public SurveyOptionData(String content, int rank, int if_necessary, int if_require, String last_name, String last_answer, boolean check) {
        this.content = content;
        this.rank = rank;
        this.if_necessary = if_necessary;
        this.if_require = if_require;
        this.last_name = last_name;
        this.last_answer = last_answer;
        this.check = check;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getIf_necessary() {
        return if_necessary;
    }

    public void setIf_necessary(int if_necessary) {
        this.if_necessary = if_necessary;
    }

    public int getIf_require() {
        return if_require;
    }

    public void setIf_require(int if_require) {
        this.if_require = if_require;
    }

    public String getLast_name() {
        return last_name;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public String getLast_answer() {
        return last_answer;
    }

    public void setLast_answer(String last_answer) {
        this.last_answer = last_answer;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
