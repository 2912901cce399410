/*
 * Exercises the safety training and common problem screens from the main page's mine tab, with a
 * phone script driving taps and typing against a stub backend that returns canned JSON. Setup
 * saves the stored login and registers replies for the type, list, study, problem and click-count
 * endpoints before any screen opens. Each test then walks from the mine tab to a screen and checks
 * either which activity and extras came up or the form fields of the latest recorded backend
 * request.
 */
package com.dorbelia.tma.tjyf.newmine.safetytraining;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.dorbelia.tma.tjyf.MainPageActivity;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.WebViewActivity;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.mydiscover.player.AliyunVideoPlayerActivity;
import com.dorbelia.tma.tjyf.mymine.setting.SafetyTrainingDetailListActivity;
import com.dorbelia.tma.tjyf.newmine.commonproblem.CommonProblemActivity;

import host.Backend;
import host.Phone;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Safety training by category, its study page; common problems by tab and search, to a video or a page. */
@RunWith(RobolectricTestRunner.class)
public class SafetyTrainingTest {
    /**
     * Both paths are used to read recorded requests as well as to register their replies.
     */
    private static final String LIST = "/api/banner/getSafetyTraining.htm";
    private static final String PROBLEMS = "/api/banner/safeTraining.htm";
    private Backend backend;
    private Phone phone;

    @Before
    public void logIn() throws Exception {
        backend = new Backend(new File("stubs/host/data"));
        phone = new Phone(backend, System.out, new File("."));
        // The login reply from the stub data is saved as the logged-in user, so screens behind
        // login open directly.
        UserLoginUtil.saveLoginInfo(RuntimeEnvironment.getApplication(), new String(Files.readAllBytes(
                new File("stubs/host/data/api/user/login.htm.json").toPath()), StandardCharsets.UTF_8));
        backend.reply("/api/banner/getSafetyTrainingType.htm", "{\"state\":200,\"msg\":\"ok\",\"datas\":[{\"id\":5,\"name\":\"法规\"}]}");
        // Row 11 has no categorize_child and opens its study page, while row 12 carries
        // categorize_child winter, which the sublist test expects to become the categorize extra.
        backend.reply(LIST, "{\"state\":200,\"msg\":\"ok\",\"datas\":{\"total\":2,\"rows\":["
                + "{\"id\":11,\"title_name\":\"防疲劳驾驶\",\"content_state\":2,\"number_people\":3,\"issue_time\":\"2026-12-01\",\"is_study\":0},"
                + "{\"id\":12,\"title_name\":\"冬季专题\",\"categorize_child\":\"winter\",\"issue_time\":\"2026-12-02\"}]}}");
        backend.reply("/api/banner/studySafetyTraining.htm", "{\"state\":200,\"msg\":\"学习完成\"}");
        // Type 1 carries a video path and type 2 a web URL, which decides whether a tapped problem
        // opens the video player or the web page.
        backend.reply(PROBLEMS, "{\"state\":200,\"msg\":\"ok\",\"datas\":{\"total\":2,\"rows\":["
                + "{\"id\":21,\"title\":\"如何抢单\",\"type\":1,\"content\":\"video/grab.mp4\"},"
                + "{\"id\":22,\"title\":\"如何提现\",\"type\":2,\"content\":\"https://help.example/withdraw.htm\"}]}}");
        backend.reply("/api/banner/safetyClickNum.htm", "{\"state\":200,\"msg\":\"ok\"}");
    }

    @After
    public void stop() {
        backend.stop();
    }

    /**
     * Starts on the main page and answers its first prompt before tapping the mine tab and then
     * the named entry.
     */
    private void openFromTheMineTab(String item) throws Exception {
        phone.start(new Intent(RuntimeEnvironment.getApplication(), MainPageActivity.class));
        phone.step("tap 确定"); // the notification pre-prompt over the main page, answered as a user does
        phone.step("tap 我的");
        phone.step("tap " + item);
    }

    @Test
    public void aDriverStudiesATrainingPageUntilItCounts() throws Exception {
        openFromTheMineTab("安全培训");
        assertEquals(SafetyTrainingNewActivity.class, phone.current().getClass());
        phone.step("tap 防疲劳驾驶");
        assertEquals(SafetyVideoPlayerActivity.class, phone.current().getClass());
        WebView page = phone.current().findViewById(R.id.progressWebView);
        // The study page's URL ends with the id of the tapped row, 11 here.
        assertEquals("https://www.logistics.example/system/safety_training.htm?id=11", shadowOf(page).getLastLoadedUrl());
        // The study report with that id and the 已学习 label are only expected once the page has
        // stayed open for 3.5 seconds.
        phone.step("wait 3500");
        assertEquals("11", backend.requests("/api/banner/studySafetyTraining.htm").get(0).fields.get("id"));
        assertEquals("已学习", ((TextView) phone.current().findViewById(R.id.studyState)).getText().toString());
    }

    @Test
    public void aCategoryTabAsksForItsOwnTrainings() throws Exception {
        openFromTheMineTab("安全培训");
        phone.step("tap 法规");
        List<Backend.Request> asked = backend.requests(LIST);
        // The latest request is checked because earlier list requests may exist; id 5 from the
        // type reply must come back as category_id.
        assertEquals("5", asked.get(asked.size() - 1).fields.get("category_id"));
    }

    @Test
    public void aSearchAsksForTheTypedTitle() throws Exception {
        openFromTheMineTab("安全培训");
        phone.step("type titleSearch 防疲劳");
        phone.step("tap btnSearch");
        List<Backend.Request> asked = backend.requests(LIST);
        assertEquals("防疲劳", asked.get(asked.size() - 1).fields.get("title"));
    }

    @Test
    public void aTrainingWithChildrenOpensItsSubList() throws Exception {
        openFromTheMineTab("安全培训");
        phone.step("tap 冬季专题");
        assertEquals(SafetyTrainingDetailListActivity.class, phone.current().getClass());
        // The row's categorize_child value arrives on the sublist screen as the categorize extra.
        assertEquals("winter", phone.current().getIntent().getStringExtra("categorize"));
    }

    @Test
    public void commonProblemsAreSearchedAndOpenAsVideoOrPage() throws Exception {
        openFromTheMineTab("常见问题");
        assertEquals(CommonProblemActivity.class, phone.current().getClass());
        phone.step("type titleSearch 提现");
        phone.step("tap btnSearch");
        List<Backend.Request> asked = backend.requests(PROBLEMS);
        assertEquals("提现", asked.get(asked.size() - 1).fields.get("title"));
        // Problem searches go to the training endpoint with categorize set to commonProblem,
        // alongside the typed title.
        assertEquals("commonProblem", asked.get(asked.size() - 1).fields.get("categorize"));
        phone.step("tap 如何提现");
        assertEquals(WebViewActivity.class, phone.current().getClass());
        // The type 2 row opens the web page screen with its content URL as load_url.
        assertEquals("https://help.example/withdraw.htm", phone.current().getIntent().getStringExtra("load_url"));
        phone.step("back");
        Thread.sleep(1100);
        phone.step("tap 如何抢单");
        assertEquals(AliyunVideoPlayerActivity.class, phone.current().getClass());
        // Two problems were tapped, and the lower bound still passes if a tap sends more than one
        // click-count request.
        assertTrue(backend.requests("/api/banner/safetyClickNum.htm").size() >= 2);
    }
}
