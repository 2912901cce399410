/*
 * Exam question whose title is only read, while the option list and the user's choice can be
 * replaced after loading. answer starts false and answerPosition starts at 0 until the caller sets
 * them, so a default position cannot be told apart from a recorded one without also checking
 * answer.
 */
package com.dorbelia.tma.tjyf.newmine.studycheck;

import java.util.ArrayList;

/**
 * An exam question; answer and answerPosition hold the user's choice.
 */
public class StudyCheckData {
    private String title;
    private ArrayList<StudyCheckItemData> optionList;
    private boolean answer;
    private int answerPosition;

    public String getTitle() {
        return title;
    }

    public ArrayList<StudyCheckItemData> getOptionList() {
        return optionList;
    }

    public void setOptionList(ArrayList<StudyCheckItemData> optionList) {
        this.optionList = optionList;
    }

    public boolean isAnswer() {
        return answer;
    }

    public void setAnswer(boolean answer) {
        this.answer = answer;
    }

    public int getAnswerPosition() {
        return answerPosition;
    }

    public void setAnswerPosition(int answerPosition) {
        this.answerPosition = answerPosition;
    }
}
