/*
 * Opens the location-mark record screen against a scripted trajectory reply. It checks the paging
 * offset and token sent, then the texts shown, or the toast when the reply fails. setUp stores a
 * login read from the stub login file, so the screen's request carries that login's token. texts
 * gathers the visible strings the first test looks for.
 */
package com.dorbelia.tma.tjyf.myhome.locationmark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.dorbelia.tma.tjyf.login.UserLoginUtil;

import host.Backend;
import host.Phone;

/** Location-mark records as the home page's button opens them (getAppTrajectory.htm). */
@RunWith(RobolectricTestRunner.class)
public class LocationMarkRecordActivityTest {

    private Backend backend;
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        backend = new Backend(new File("stubs/host/data"));
        phone = new Phone(backend, System.out, new File("."));
        // Reads the stubbed login reply as UTF-8 and saves it as the logged-in user.
        UserLoginUtil.saveLoginInfo(RuntimeEnvironment.getApplication(),
                new String(Files.readAllBytes(new File("stubs/host/data/api/user/login.htm.json").toPath()), "UTF-8"));
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Walks the view tree depth first, parents before children and children in index order, and
     * appends the text of each shown TextView to out. isShown also checks every ancestor, so text
     * inside hidden containers is skipped.
     */
    public static List<String> texts(View v, List<String> out) {
        if (v instanceof TextView && v.isShown()) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    @Test
    public void listsTheMarksUnderTheirDay() throws Exception {
        // Two rows: type 1 is a day header carrying a date, and type 2 is a mark with a time and
        // an address. The test expects the date and the mark's time and address on screen.
        backend.reply("/api/select/getAppTrajectory.htm", "{\"state\":200,\"msg\":\"ok\",\"datas\":{\"total\":2,\"rows\":["
                + "{\"type\":1,\"date\":\"2026-12-13\"},{\"type\":2,\"hms\":\"08:30:00\",\"is_repeat\":1,\"adr\":\"天津市滨海新区港口路1号\"}]}}");
        phone.start(new Intent(RuntimeEnvironment.getApplication(), LocationMarkRecordActivity.class));
        phone.step("wait 500");
        Map<String, String> sent = backend.requests("/api/select/getAppTrajectory.htm").get(0).fields;
        // The first page is requested with offset 0.
        assertEquals("0", sent.get("offset"));
        assertEquals("sample-token-0001", sent.get("token"));
        List<String> shown = texts(phone.current().getWindow().getDecorView(), new ArrayList<>());
        assertTrue(shown.toString(), shown.contains("2026-12-13"));
        assertTrue(shown.toString(), shown.contains("08:30:00"));
        assertTrue(shown.contains("天津市滨海新区港口路1号"));
    }

    @Test
    public void aFailedReplyShowsItsMessage() throws Exception {
        backend.reply("/api/select/getAppTrajectory.htm", "{\"state\":500,\"msg\":\"查询失败\"}");
        phone.start(new Intent(RuntimeEnvironment.getApplication(), LocationMarkRecordActivity.class));
        phone.step("wait 500");
        // A state 500 reply shows its msg as a toast.
        assertEquals("查询失败", ShadowToast.getTextOfLatestToast());
    }
}
