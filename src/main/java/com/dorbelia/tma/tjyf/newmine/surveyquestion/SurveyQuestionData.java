/*
 * Models one survey question as a Serializable bean. It holds the id, the question text, a
 * required flag, a type code, a verification level, the order, the saved answer and a list of
 * SurveyOptionData. question_type selects how the question is answered, and options supplies the
 * choices or form fields for the types that use them.
 */
package com.dorbelia.tma.tjyf.newmine.surveyquestion;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 问题（不同类型，有不同选项）
 *
 */
public class SurveyQuestionData implements Serializable {

    private int id;
    private String question_name = "";
    /**
     * Starts at 1, while the matching flags in SurveyAnswerData and SurveyOptionData start at 0.
     */
    private int if_require = 1;
    private int question_type = 1;   // 1：文本框、 2：单选框(有选项）、3：日期、 4：数字键盘、5：手机号键盘、6：文本框(选项无内容) 7:表单
    private int verify_type = 0;    // 等级1-5  校验类型是否校验，1(身份证18位严格校验) 2（身份证15和18位严格校验）3（身份证18验证但15只需要7位到10位是数字就行）
    private int rank = 1;           //序次
    private String answer = "";
    /**
     * Has no initializer, so it stays null until setOptions or the full constructor supplies a
     * list. Code that reads it must handle null.
     */
    private ArrayList<SurveyOptionData> options;

    public SurveyQuestionData() {
    }

    /**
     * Stores the given list itself, not a copy, so later changes to that list also appear in this
     * question.
     */
    public SurveyQuestionData(int id, String question_name, int if_require, int question_type, int verify_type, int rank, String answer, ArrayList<SurveyOptionData> options) {
        this.id = id;
        this.question_name = question_name;
        this.if_require = if_require;
        this.question_type = question_type;
        this.verify_type = verify_type;
        this.rank = rank;
        this.answer = answer;
        this.options = options;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getQuestion_name() {
        return question_name;
    }

    public void setQuestion_name(String question_name) {
        this.question_name = question_name;
    }

    public int getIf_require() {
        return if_require;
    }

    public void setIf_require(int if_require) {
        this.if_require = if_require;
    }

    public int getQuestion_type() {
        return question_type;
    }

    public void setQuestion_type(int question_type) {
        this.question_type = question_type;
    }

    public int getVerify_type() {
        return verify_type;
    }

    public void setVerify_type(int verify_type) {
        this.verify_type = verify_type;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    /**
     * Returns the stored list directly, so a caller that edits it changes this question's options
     * too.
     */
    public ArrayList<SurveyOptionData> getOptions() {
        return options;
    }

    public void setOptions(ArrayList<SurveyOptionData> options) {
        this.options = options;
    }
}
