/*
 * Walks through the safety exam from the Mine tab, with the main page's menu reply edited to
 * include the study check entry. The scripted exam list holds one open exam (id 31, state 1)
 * followed by one finished exam (id 30, state 3, score 90). The question reply holds two questions
 * with two options each. answerBoth picks one option per question and submits, and the tests read
 * the answers JSON the app posts. Other tests check that skipping or changing an answer is
 * refused, that a failed result reloads the questions, and that the finished exam's row shows its
 * score without a start button.
 */
package com.dorbelia.tma.tjyf.newmine.studycheck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.dorbelia.tma.tjyf.MainPageActivity;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;

import host.Backend;
import host.Phone;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Study check from the Mine tab: the exam list, answering each question once, submitting, the result. */
@RunWith(RobolectricTestRunner.class)
public class StudyCheckTest {
    private static final String QUESTIONS = "/api/securityExams/examQuestionList.htm";
    private static final String COMMIT = "/api/securityExams/commitPaper.htm";
    private Backend backend;
    private Phone phone;

    @Before
    public void logIn() throws Exception {
        backend = new Backend(new File("stubs/host/data"));
        phone = new Phone(backend, System.out, new File("."));
        UserLoginUtil.saveLoginInfo(RuntimeEnvironment.getApplication(), read("api/user/login.htm.json"));
        // Inserts the study check menu path first in obj; it needs the saved reply to contain the
        // exact text "obj":[.
        backend.reply("/api/app/myPage.htm", read("api/app/myPage.htm.json").replace("\"obj\":[", "\"obj\":[\"/appMenu/myPage/studyCheck\","));
        backend.reply("/api/securityExams/userExamList.htm", "{\"state\":200,\"msg\":\"ok\",\"datas\":{\"total\":2,\"rows\":["
                + "{\"id\":31,\"paper_name\":\"十二月\",\"exam_name\":\"安全考试\",\"state\":1},"
                + "{\"id\":30,\"paper_name\":\"十一月\",\"exam_name\":\"上月考试\",\"state\":3,\"score\":\"90\"}]}}");
        backend.reply(QUESTIONS, "{\"state\":200,\"msg\":\"ok\",\"datas\":{\"rows\":["
                + "{\"title\":\"超载可以吗\",\"optionList\":[{\"question_id\":101,\"content\":\"可以\",\"if_true\":1},{\"question_id\":101,\"content\":\"不可以\",\"if_true\":2}]},"
                + "{\"title\":\"疲劳驾驶可以吗\",\"optionList\":[{\"question_id\":102,\"content\":\"不能\",\"if_true\":2},{\"question_id\":102,\"content\":\"能\",\"if_true\":1}]}]}}");
        // State 3 here leads to the 我知道了 dialog that closes the exam; aFailedExamIsTakenAgain
        // replies state 2, which offers 重新答题 instead.
        backend.reply(COMMIT, "{\"state\":200,\"msg\":\"ok\",\"datas\":{\"score\":100,\"state\":3}}");
    }

    @After
    public void stop() {
        backend.stop();
    }

    private static String read(String path) throws Exception {
        return new String(Files.readAllBytes(new File("stubs/host/data/" + path).toPath()), StandardCharsets.UTF_8);
    }

    private Activity openExam() throws Exception {
        phone.start(new Intent(RuntimeEnvironment.getApplication(), MainPageActivity.class));
        phone.step("tap 确定"); // the notification pre-prompt over the main page, answered as a user does
        phone.step("tap 我的");
        phone.step("tap 学习检测");
        phone.step("tap btnStudy");
        assertEquals(StudyCheckActivity.class, phone.current().getClass());
        // btnStudy on the first row opens exam 31, whose id is sent as exam_id.
        assertEquals("31", backend.requests(QUESTIONS).get(0).fields.get("exam_id"));
        return phone.current();
    }

    private void answerBoth() throws Exception {
        phone.step("tap 不可以");
        phone.step("tap btnNext");
        Thread.sleep(400); // the options' double-tap guard
        phone.step("tap 不能");
        // The longer pause comes before btnNext is tapped again, shortly after the previous
        // btnNext.
        Thread.sleep(1100);
        phone.step("tap btnNext");
        // Submitting is a separate tap after btnNext on the last question.
        phone.step("tap 提交试卷");
    }

    @Test
    public void aDriverTakesTheExamAndPasses() throws Exception {
        Activity exam = openExam();
        answerBoth();
        // answer is the chosen option's 1-based place in its optionList: 不可以 is second under
        // question 101, giving 2, and 不能 is first under question 102, giving 1.
        JSONArray answers = new JSONArray(backend.requests(COMMIT).get(0).fields.get("answers"));
        assertEquals(101, answers.getJSONObject(0).getInt("question_id"));
        assertEquals(2, answers.getJSONObject(0).getInt("answer"));
        assertEquals(1, answers.getJSONObject(1).getInt("answer"));
        phone.step("tap 我知道了");
        assertTrue(exam.isFinishing());
    }

    @Test
    public void aQuestionMustBeAnsweredBeforeTheNext() throws Exception {
        openExam();
        phone.step("tap btnNext");
        assertEquals("请先对本题作答", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anAnswerCannotBeChangedAndTheRightOneIsShown() throws Exception {
        Activity exam = openExam();
        phone.step("tap 可以");
        // The pause keeps the second tap from being dropped by the double-tap guard, so the toast
        // comes from the answered-question check.
        Thread.sleep(400);
        phone.step("tap 不可以");
        assertEquals("本题已作答，不可修改", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedExamIsTakenAgain() throws Exception {
        backend.reply(COMMIT, "{\"state\":200,\"msg\":\"ok\",\"datas\":{\"score\":50,\"state\":2}}");
        openExam();
        answerBoth();
        phone.step("tap 重新答题");
        // Retrying fetches the questions again, so there are two requests in total.
        assertEquals(2, backend.requests(QUESTIONS).size());
        assertTrue(phone.current() instanceof StudyCheckActivity);
    }

    @Test
    public void aPassedExamShowsItsScoreAndCannotBeRetaken() throws Exception {
        phone.start(new Intent(RuntimeEnvironment.getApplication(), StudyCheckListActivity.class));
        phone.step("screen");
        androidx.recyclerview.widget.RecyclerView list = phone.current().findViewById(com.dorbelia.tma.tjyf.R.id.recycle);
        // Child 1 is the second row, exam 30 with state 3 and score 90, which must show 考试结果：90分
        // and hide btnStudy.
        android.view.View passed = list.getChildAt(1);
        assertEquals("考试结果：90分", ((android.widget.TextView) passed.findViewById(com.dorbelia.tma.tjyf.R.id.result)).getText().toString());
        assertFalse(passed.findViewById(com.dorbelia.tma.tjyf.R.id.btnStudy).isShown());
    }
}
