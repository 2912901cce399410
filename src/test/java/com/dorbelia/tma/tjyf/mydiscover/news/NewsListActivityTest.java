/*
 * Opens the news list with its types passed as an intent extra, then opens the first article. One
 * test likes it: the first like is sent and a second is refused on the device. The other test
 * comments on it and deletes the comment. setUp saves a login and answers the list path with one
 * article, id 77, which every per-article request must carry. Other replies are set in each test
 * before the tap that needs them, and tearDown stops the Backend.
 */
package com.dorbelia.tma.tjyf.mydiscover.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.common.utils.JsonUtil;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.mydiscover.GasStationActivityTest;
import com.dorbelia.tma.tjyf.mydiscover.news.entity.NewsTypeData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import host.Backend;
import host.Phone;

/** News: the list of one type, reading and liking an article, commenting and deleting my comment. */
@RunWith(RobolectricTestRunner.class)
public class NewsListActivityTest {
    /**
     * The list path is asked once per shown type, and each request names that type in news_type.
     */
    private static final String LIST = "/api/news_manager/queryNewsViewManagerList.htm";
    private Backend backend;
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        backend = new Backend(new File("stubs/host/data"));
        phone = new Phone(backend, System.out, new File("."));
        String login = new String(Files.readAllBytes(new File("stubs/host/data/api/user/login.htm.json").toPath()), StandardCharsets.UTF_8);
        UserLoginUtil.saveLoginInfo(RuntimeEnvironment.getApplication(), login);
        // Article 77 starts unliked (if_like 0), so the first like is sent to the server.
        backend.reply(LIST, "{\"state\":200,\"msg\":\"\",\"datas\":{\"total\":1,\"rows\":[{\"id\":77,\"news_title\":\"高速免费通行通知\","
                + "\"news_url\":\"https://news.example/77.htm\",\"if_like\":0,\"if_read\":0,\"total_like_count\":5,\"total_read_count\":9}]}}");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void readAndLikeAnArticleOnce() throws Exception {
        // The types are parsed from JSON with JsonUtil and passed as the mNewsTypeList extra.
        // Their names become the tappable tab titles.
        phone.start(new Intent(RuntimeEnvironment.getApplication(), NewsListActivity.class).putExtra("mNewsTypeList",
                JsonUtil.getListBean("[{\"news_type\":\"1\",\"news_type_name\":\"行业新闻\"},{\"news_type\":\"2\",\"news_type_name\":\"政策法规\"}]", NewsTypeData.class)));
        phone.step("wait 500");
        phone.step("tap 政策法规");
        phone.step("wait 500");
        List<Backend.Request> sent = backend.requests(LIST);
        // Tapping 政策法规 makes the newest list request carry news_type 2.
        assertEquals("2", sent.get(sent.size() - 1).fields.get("news_type"));
        String seen = GasStationActivityTest.texts(phone.current().getWindow().getDecorView());
        assertTrue(seen, seen.contains("高速免费通行通知"));

        // Picking the first row opens the article screen for id 77.
        phone.step("pick recycler 0");
        assertTrue(String.valueOf(phone.current()), phone.current() instanceof NewsDetailActivity);
        backend.reply("/api/news_manager/likeNewsViewData.htm", "{\"state\":200,\"msg\":\"点赞成功\"}");
        phone.step("tap btnPraise");
        phone.step("wait 500");
        // The like request carries the article's id, 77.
        assertEquals("77", backend.requests("/api/news_manager/likeNewsViewData.htm").get(0).fields.get("id"));
        phone.step("tap btnPraise");
        // The second tap is refused on the device with a toast, so only one like request is ever
        // recorded.
        assertEquals("您已经点过赞！", ShadowToast.getTextOfLatestToast());
        assertEquals(1, backend.requests("/api/news_manager/likeNewsViewData.htm").size());
    }

    @Test
    public void commentOnAnArticleThenDeleteMyComment() throws Exception {
        // The login is saved again with the add-comment path put first in its obj array, by text
        // replacement on "obj":[. The login file must contain that exact text for the replacement
        // to apply.
        String login = new String(Files.readAllBytes(new File("stubs/host/data/api/user/login.htm.json").toPath()), StandardCharsets.UTF_8);
        UserLoginUtil.saveLoginInfo(RuntimeEnvironment.getApplication(),
                login.replace("\"obj\":[", "\"obj\":[\"/api/news_manager/addNewsViewComment\","));
        backend.reply("/api/news_manager/addNewsViewComment.htm", "{\"state\":200,\"msg\":\"评论成功\"}");
        // The comment list holds one comment, id 301, with if_myself 2. The delete step then
        // targets that row.
        backend.reply("/api/news_manager/queryNewsViewCommentList.htm", "{\"state\":200,\"msg\":\"\",\"datas\":{\"total\":1,\"rows\":[{\"id\":301,"
                + "\"user_name\":\"张三\",\"comment_content\":\"路况很好\",\"if_myself\":2,\"if_selected\":0,\"if_top\":0}]}}");
        backend.reply("/api/news_manager/curdNewsViewCommentData.htm", "{\"state\":200,\"msg\":\"\"}");
        phone.start(new Intent(RuntimeEnvironment.getApplication(), NewsListActivity.class).putExtra("mNewsTypeList",
                JsonUtil.getListBean("[{\"news_type\":\"1\",\"news_type_name\":\"行业新闻\"}]", NewsTypeData.class)));
        phone.step("wait 500");
        phone.step("pick recycler 0");
        phone.step("tap btnComment");
        phone.step("type cet_comment 路况很好");
        phone.step("tap tv_commit_comment");
        phone.step("wait 500");
        // The typed text is sent unchanged as comment_content.
        assertEquals("路况很好", backend.requests("/api/news_manager/addNewsViewComment.htm").get(0).fields.get("comment_content"));
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        String seen = GasStationActivityTest.texts(phone.current().getWindow().getDecorView());
        assertTrue(seen, seen.contains("张三") && seen.contains("路况很好"));
        phone.step("tap btnDelete");
        // The delete request names both the comment (301) and its article (77).
        Backend.Request delete = backend.requests("/api/news_manager/curdNewsViewCommentData.htm").get(0);
        assertEquals("301", delete.fields.get("comment_id"));
        assertEquals("77", delete.fields.get("news_id"));
    }
}
