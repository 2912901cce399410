/*
 * Robolectric tests that start the main page, switch to its Discover tab with the scripted phone,
 * and check what the tab requests from a stubbed backend, what it shows and which screen each tile
 * opens. Each test gets a fresh backend built from the stub data folder and a saved login taken
 * from the stub login reply. Both are ready before any activity starts, and the backend is stopped
 * after each test.
 */
package com.dorbelia.tma.tjyf.mydiscover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.dorbelia.tma.tjyf.MainPageActivity;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.mydiscover.news.NewsListActivity;
import com.dorbelia.tma.tjyf.mydiscover.queryqueue.QueryNormalQueueActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import host.Backend;
import host.Phone;

/** The Discover tab of the main page: news types, the unread dot, the tiles it opens. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverFragmentTest {
    private Backend backend;
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        // Backend answers requests with canned replies from the stub data folder. Phone runs
        // activities against it and is given standard output and the working folder.
        backend = new Backend(new File("stubs/host/data"));
        phone = new Phone(backend, System.out, new File("."));
        String login = new String(Files.readAllBytes(new File("stubs/host/data/api/user/login.htm.json").toPath()), StandardCharsets.UTF_8);
        // Saving the stub login before any activity starts is what lets the main page open as a
        // signed-in user.
        UserLoginUtil.saveLoginInfo(RuntimeEnvironment.getApplication(), login);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Starts the main page, dismisses the dialog over it and switches to Discover. The final wait
     * gives the tab's own requests time to finish before the test asserts anything.
     */
    private void openDiscover() throws Exception {
        phone.start(new Intent(RuntimeEnvironment.getApplication(), MainPageActivity.class));
        phone.step("wait 1000");
        phone.step("tap 确定"); // the notification pre-prompt over the main page
        phone.step("tap 发现");
        phone.step("wait 1000");
    }

    @Test
    public void newsTypesAreFetchedAndOpenTheNewsList() throws Exception {
        // The reply is registered before the page opens so the tab's first unread-count request
        // already gets obj 2, a non-zero count that should light the news dot.
        backend.reply("/api/user/getShortMessage.htm", "{\"state\":200,\"msg\":\"\",\"obj\":2}");
        openDiscover();
        assertFalse(backend.requests("/api/news_manager/queryNewsViewManagerList.htm").isEmpty());
        View dot = phone.current().findViewById(R.id.newsDot);
        // isShown alone would also pass for a dot of zero size or with no background, which a user
        // could not see, so all three are checked.
        assertTrue("the unread-news dot is seen", dot.isShown() && dot.getWidth() > 0 && dot.getHeight() > 0 && dot.getBackground() != null);
        phone.step("tap btnNews");
        assertTrue(phone.current() instanceof NewsListActivity);
    }

    @Test
    public void factoryQueueTileOffersJiangsuLookup() throws Exception {
        openDiscover();
        phone.step("tap btnNumber");
        phone.step("tap 江苏进厂查号");
        // The current activity is passed as the failure message so a wrong destination is named in
        // the report.
        assertTrue(String.valueOf(phone.current()), phone.current() instanceof QueryNormalQueueActivity);
    }
}
