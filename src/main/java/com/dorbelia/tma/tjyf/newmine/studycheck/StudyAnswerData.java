package com.dorbelia.tma.tjyf.newmine.studycheck;

/**
 * One answer of an exam (answer = 1-based option index), sent as JSON.
 */
public class StudyAnswerData {
    /**
     * No getters, so the fields reach the JSON only by name. Renaming a field changes its key.
     */
    private int exam_id;
    private int question_id;
    private int answer;

    public StudyAnswerData(int exam_id, int question_id, int answer) {
        this.exam_id = exam_id;
        this.question_id = question_id;
        this.answer = answer;
    }
}
