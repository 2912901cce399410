/*
 * Exercises the party study section reached from the Mine tab, with the main page's menu reply
 * edited to include the party study entry. The setup scripts a committee home reply with one item
 * in each of three lists and an obj holding flag and area. It also scripts the declaration reply
 * and a member report count. Tests then follow a news item, the see-more and member links, the
 * member report flow, and a failing home reply.
 */
package com.dorbelia.tma.tjyf.newmine.partystudy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.TextView;

import com.dorbelia.tma.tjyf.MainPageActivity;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;

import host.Backend;
import host.Phone;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Party study from the Mine tab: committee news lists, their pages, members and the member report. */
@RunWith(RobolectricTestRunner.class)
public class PartyStudyTest {
    /**
     * Home reply for the section. Its obj.area feeds the branch title, so area 城关 becomes
     * "党员云支部——城关支部".
     */
    private static final String HOME = "/api/news_manager/queryPartyCommitteeList.htm";
    private static final String REPORT = "/api/news_manager/partyMembersReport.htm";
    private Backend backend;
    private Phone phone;

    @Before
    public void logIn() throws Exception {
        backend = new Backend(new File("stubs/host/data"));
        phone = new Phone(backend, System.out, new File("."));
        UserLoginUtil.saveLoginInfo(RuntimeEnvironment.getApplication(), read("api/user/login.htm.json"));
        // The replace puts the party study menu path first in obj, so the Mine tab shows the 党建学习
        // entry that open() taps. It works only if the saved reply contains the exact text
        // "obj":[.
        backend.reply("/api/app/myPage.htm", read("api/app/myPage.htm.json").replace("\"obj\":[", "\"obj\":[\"/appMenu/myPage/partyStudy\","));
        // An empty banner list, so the main page's banner request gets a valid state-200 reply.
        backend.reply("/api/banner/getSystemBanner.htm", "{\"state\":200,\"msg\":\"ok\",\"datas\":[]}");
        backend.reply(HOME, "{\"state\":200,\"msg\":\"ok\",\"datas\":{"
                + "\"oneList\":[{\"id\":1,\"news_title\":\"要闻一则\",\"news_url\":\"https://party.example/n1.htm\",\"add_time\":\"2026-12-01\"}],"
                + "\"twoList\":[{\"id\":2,\"news_title\":\"基础知识一则\",\"news_url\":\"https://party.example/b1.htm\"}],"
                + "\"threeList\":[{\"id\":3,\"news_title\":\"专题一则\",\"news_url\":\"https://party.example/s1.htm\"}]},"
                + "\"obj\":{\"flag\":1,\"area\":\"城关\"}}");
        backend.reply("/api/notice/cpc.htm", "{\"state\":200,\"msg\":\"申报成功\"}");
        // The count 12 is what the report screen must show in partyMemberCount.
        backend.reply(REPORT, "{\"state\":200,\"msg\":\"ok\",\"datas\":{\"count\":12,\"flag\":0}}");
    }

    @After
    public void stop() {
        backend.stop();
    }

    /**
     * Reads a saved reply as UTF-8 from the data folder, relative to the working directory the
     * tests run in.
     */
    private static String read(String path) throws Exception {
        return new String(Files.readAllBytes(new File("stubs/host/data/" + path).toPath()), StandardCharsets.UTF_8);
    }

    private void open() throws Exception {
        phone.start(new Intent(RuntimeEnvironment.getApplication(), MainPageActivity.class));
        phone.step("tap 确定"); // the notification pre-prompt over the main page, answered as a user does
        phone.step("tap 我的");
        phone.step("tap 党建学习");
        assertEquals(PartyStudyActivity.class, phone.current().getClass());
    }

    @Test
    public void aMemberReadsAPartyNewsPage() throws Exception {
        open();
        assertEquals("党员云支部——城关支部", ((TextView) phone.current().findViewById(R.id.partyBranchTip)).getText().toString());
        // Tapping the item title opens the web page screen with that item's news_url as its
        // load_url extra.
        phone.step("tap 要闻一则");
        assertEquals(PartyWebViewActivity.class, phone.current().getClass());
        assertEquals("https://party.example/n1.htm", phone.current().getIntent().getStringExtra("load_url"));
    }

    @Test
    public void theMoreLinksOpenTheirLists() throws Exception {
        open();
        phone.step("tap newsSeeMore");
        assertEquals(PartyFocusNewsListActivity.class, phone.current().getClass());
        // Back returns to the section page so the next link can be tapped.
        phone.step("back");
        phone.step("tap partyMemberLayout");
        assertEquals(PartyMemberListActivity.class, phone.current().getClass());
        // Opening the member list asks the committee info endpoint for data.
        assertFalse(backend.requests("/api/news_manager/partyCommitteeInfo.htm").isEmpty());
    }

    @Test
    public void aDriverReportsAsAPartyMember() throws Exception {
        open();
        phone.step("tap partyMemberReportLayout");
        assertEquals(PartyMemberReportActivity.class, phone.current().getClass());
        assertEquals("12", ((TextView) phone.current().findViewById(R.id.partyMemberCount)).getText().toString());
        phone.step("tap btnPartyMemberReport");
        // Declaring sends cpc "1" to the notice endpoint.
        assertEquals("1", backend.requests("/api/notice/cpc.htm").get(0).fields.get("cpc"));
        // Two report requests in all: the screen's first load and one more after declaring.
        assertEquals(2, backend.requests(REPORT).size());
    }

    @Test
    public void aFailedHomeReplyHidesTheListsAndSaysWhy() throws Exception {
        // State 500 overrides the setup's reply before the page opens. The list layout must be
        // hidden and the server's msg shown as a toast unchanged.
        backend.reply(HOME, "{\"state\":500,\"msg\":\"服务繁忙\"}");
        open();
        assertFalse(phone.current().findViewById(R.id.newsLayout).isShown());
        assertEquals("服务繁忙", ShadowToast.getTextOfLatestToast());
    }
}
