/*
 * Runs the questionnaire screen with scripted survey replies. It checks paging through questions,
 * the rules each question type enforces, the submit prompt, the submitted answers and the reply to
 * a refused submit. survey wraps question JSON in questionnaire 7. open starts
 * SurveyQuestionActivity directly with a reply on GENERAL, while the first test reaches the screen
 * from the main page through the FREIGHT reply. Dialog texts are found in the phone's printed
 * output, and sleeps of 1.1 s separate repeated taps on buttons guarded to once a second.
 */
package com.dorbelia.tma.tjyf.newmine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dorbelia.tma.tjyf.MainPageActivity;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.newmine.surveyquestion.SurveyQuestionActivity;

import host.Backend;
import host.Phone;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The questionnaire the main page offers: answering question by question, the rules of each answer, submitting. */
@RunWith(RobolectricTestRunner.class)
public class SurveyQuestionTest {
    /**
     * The main page's survey reply path. open instead pairs isSurveyFreight false with a reply on
     * GENERAL.
     */
    private static final String FREIGHT = "/api/banner/getFrieghtQuestionnaire.htm";
    private static final String GENERAL = "/api/banner/getQuestionaire.htm";
    private static final String SUBMIT = "/api/banner/addBaseQuestionnaireAnswer.htm";
    /**
     * A required choice question (type 2) with two options. The second option, rank 2, sets
     * if_necessary and if_require, and its last_name titles the extra text box that picking it
     * reveals.
     */
    private static final String CHOICE = "{\"id\":31,\"question_name\":\"您常跑的线路\",\"if_require\":1,\"question_type\":2,\"options\":["
            + "{\"content\":\"省内\",\"rank\":1},{\"content\":\"其他\",\"rank\":2,\"if_necessary\":1,\"if_require\":1,\"last_name\":\"请填写线路\"}]}";
    /**
     * Collects everything Phone prints so tests can search it for dialog messages.
     */
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private Backend backend;
    private Phone phone;

    @Before
    public void logIn() throws Exception {
        backend = new Backend(new File("stubs/host/data"));
        // Autoflush is on, so each printed message is in the buffer as soon as it is written.
        phone = new Phone(backend, new PrintStream(printed, true, "UTF-8"), new File("."));
        String login = new String(Files.readAllBytes(new File("stubs/host/data/api/user/login.htm.json").toPath()), StandardCharsets.UTF_8);
        UserLoginUtil.saveLoginInfo(RuntimeEnvironment.getApplication(), login);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    private static String survey(String questions) {
        // Every questionnaire built here has id 7, which the submit test expects back as
        // questionnaire_id. Its start_description is shown with the first question.
        return "{\"state\":200,\"msg\":\"\",\"datas\":{\"id\":7,\"questionnaire_name\":\"司机满意度调查\",\"refuse_rule\":1,"
                + "\"start_description\":\"感谢参与\",\"baseQuestion\":[" + questions + "]}}";
    }

    private String text(int id) {
        return ((TextView) phone.current().findViewById(id)).getText().toString();
    }

    private boolean shown(int id) {
        View v = phone.current().findViewById(id);
        return v != null && v.isShown();
    }

    private void open(String questions) throws Exception {
        backend.reply(GENERAL, survey(questions));
        phone.start(new Intent(RuntimeEnvironment.getApplication(), SurveyQuestionActivity.class).putExtra("isSurveyFreight", false));
    }

    @Test
    public void theMainPagesQuestionnaireIsAnsweredAndSubmitted() throws Exception {
        // Two required questions, so the titles count 1/2 and 2/2 and the last page's next button
        // reads 确认提交.
        backend.reply(FREIGHT, survey(CHOICE + ",{\"id\":32,\"question_name\":\"您的建议\",\"if_require\":1,\"question_type\":1,\"verify_type\":0}"));
        backend.reply(SUBMIT, "{\"state\":200,\"msg\":\"提交成功，感谢参与\"}");
        phone.start(new Intent(RuntimeEnvironment.getApplication(), MainPageActivity.class));
        phone.step("tap 确定"); // the notification pre-prompt over the main page, answered as a user does
        assertEquals("司机满意度调查", text(R.id.surveyName));
        phone.step("tap btnSurveyConfirm");
        Activity screen = phone.current();
        assertEquals(SurveyQuestionActivity.class, screen.getClass());
        assertEquals("第1/2题：您常跑的线路", text(R.id.questionTitle));
        assertEquals("感谢参与", text(R.id.startDescription));

        // Index 0 picks the option of rank 1, and the answerlist later holds content "1" for it.
        // The rank is sent, not the text 省内.
        phone.step("pick 0");
        phone.step("tap btnNext");
        assertEquals("第2/2题：您的建议", text(R.id.questionTitle));
        assertEquals("确认提交", text(R.id.btnNext));
        phone.step("type answerInput 多些回程货");
        Thread.sleep(1100); // a button is taken once a second (DataReqInterceptUtils)
        phone.step("tap btnNext");
        // Both questions are answered, so the prompt asks only whether to submit.
        assertTrue(printed.toString("UTF-8").contains("您已完成题目作答，是否提交？"));
        phone.step("tap 确认");
        Backend.Request sent = backend.requests(SUBMIT).get(0);
        assertEquals("7", sent.fields.get("questionnaire_id"));
        // The answerlist is used as the failure message, so a failed check prints what was sent.
        assertTrue(sent.fields.get("answerlist"), sent.fields.get("answerlist").contains("\"content\":\"1\""));
        assertTrue(sent.fields.get("answerlist"), sent.fields.get("answerlist").contains("\"content\":\"多些回程货\""));
        phone.step("tap 我知道了");
        assertTrue(screen.isFinishing());
        // After the result dialog is closed, the screen finishes with result code 200.
        assertEquals(200, shadowOf(screen).getResultCode());
    }

    @Test
    public void aRequiredChoiceAndTheOtherOptionsTextMustBeGiven() throws Exception {
        // verify_type 6 on a text question asks for a phone number, and 12345 is refused further
        // down.
        open(CHOICE + ",{\"id\":33,\"question_name\":\"手机号\",\"if_require\":1,\"question_type\":1,\"verify_type\":6}");
        phone.step("tap btnNext");
        assertEquals("请先作答", ShadowToast.getTextOfLatestToast());

        Thread.sleep(1100); // a button is taken once a second (DataReqInterceptUtils)
        phone.step("pick 1");
        // Picking the rank-2 option reveals its box, titled by last_name. Because of its
        // if_require, an empty box blocks Next with 请输入.
        assertTrue(shown(R.id.otherRemarkLayout));
        assertEquals("请填写线路", text(R.id.otherRemarkTitle));
        phone.step("tap btnNext");
        assertEquals("请输入", ShadowToast.getTextOfLatestToast());

        Thread.sleep(1100);
        phone.step("type otherRemark 京津冀");
        phone.step("tap btnNext");
        assertFalse(shown(R.id.otherRemarkLayout)); // the phone question has no options and no "other" box
        phone.step("type answerPhone 12345");
        Thread.sleep(1100);
        phone.step("tap btnNext");
        assertEquals("请输入正确格式的手机号", ShadowToast.getTextOfLatestToast());
        // Going back shows the earlier remark again, so answers are kept while paging.
        phone.step("tap btnBefore");
        assertEquals("京津冀", text(R.id.otherRemark));
    }

    @Test
    public void unansweredOptionalQuestionsAreCountedAndARefusedSubmitStays() throws Exception {
        // Submit replies with state 300. After its message is closed, the screen stays open rather
        // than finishing.
        backend.reply(SUBMIT, "{\"state\":300,\"msg\":\"问卷已结束\"}");
        // if_require 2 makes the question optional and verify_type 2 makes it a decimal field. As
        // the only question it is also the first, so there is no Back button.
        open("{\"id\":34,\"question_name\":\"车长\",\"if_require\":2,\"question_type\":1,\"verify_type\":2}");
        assertFalse(shown(R.id.btnBefore));
        phone.step("type answerDigit 1.23456");
        // Typing 1.23456 leaves 1.234, so input is cut to three decimal places.
        assertEquals("1.234", text(R.id.answerDigit));
        // Clearing the field leaves the optional question unanswered, which the prompt counts as
        // one unanswered fill-in question.
        phone.step("type answerDigit ");
        phone.step("tap btnNext");
        assertTrue(printed.toString("UTF-8").contains("您有1个填空题未作答,是否提交？"));
        phone.step("tap 确认");
        // The greedy regex keeps the digits after the last question_id in answerlist. With one
        // question that gives 34, so the unanswered question is still sent.
        assertEquals("34", backend.requests(SUBMIT).get(0).fields.get("answerlist").replaceAll(".*\"question_id\":(\\d+).*", "$1"));
        phone.step("tap 我知道了");
        assertFalse(phone.current().isFinishing());
    }
}
