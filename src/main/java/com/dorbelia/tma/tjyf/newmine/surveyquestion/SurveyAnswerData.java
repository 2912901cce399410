/*
 * Holds one user answer to a survey question as a plain Serializable bean. It stores the question
 * id and type, the answer text, the previously chosen option, and required flags taken from the
 * question and from a form option. String fields start as empty strings and int fields as 0, so an
 * answer that was never filled in reads as empty rather than null.
 */
package com.dorbelia.tma.tjyf.newmine.surveyquestion;

import java.io.Serializable;

// 用户回答
public class SurveyAnswerData implements Serializable {

    private int question_id;
    /**
     * Carries the question's type code, and is 0 until it is set.
     */
    private int type;               //问题类型2:单选，3：日期，4：数字，5：手机号, 6:文本框: 7:表单
    private String content = "";
    private String last_option = "";        // 记录之前选择的答案
    /**
     * Required flag of the question itself. It is kept apart from if_require below, which
     * describes a form option.
     */
    private int question_if_require;
    private int if_necessary = 0;               // 表单：是否需要其他答案
    private int if_require = 0;               // 表单：是否必填

    public int getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(int question_id) {
        this.question_id = question_id;
    }

    public int getQuestion_if_require() {
        return question_if_require;
    }

    public void setQuestion_if_require(int question_if_require) {
        this.question_if_require = question_if_require;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLast_option() {
        return last_option;
    }

    public void setLast_option(String last_option) {
        this.last_option = last_option;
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
}
