/*
 * Opens the main page's Mine tab against the stored myPage reply, or a variant that grants one
 * extra authority. It checks the profile header texts, which grid items appear, which activity
 * each opens, and the toast for a failed reply. Views are found by id name through the current
 * activity, or by walking the view tree for a visible text. The common grid is read child by child
 * so each item's icon resource can be compared. Each test logs in from the stored reply first and
 * stops the backend afterwards.
 */
package com.dorbelia.tma.tjyf.newmine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dorbelia.tma.tjyf.MainPageActivity;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.newmine.dangerousgoods.DangerousGoodsActivity;
import com.dorbelia.tma.tjyf.newmine.studycheck.StudyCheckListActivity;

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

/** The Mine tab of the main page: the profile header from myPage and the grids by authority. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    private Backend backend;
    private Phone phone;

    @Before
    public void logIn() throws Exception {
        backend = new Backend(new File("stubs/host/data"));
        phone = new Phone(backend, System.out, new File("."));
        String login = new String(Files.readAllBytes(new File("stubs/host/data/api/user/login.htm.json").toPath()), StandardCharsets.UTF_8);
        UserLoginUtil.saveLoginInfo(RuntimeEnvironment.getApplication(), login);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /**
     * The id is resolved by name at run time. An unknown name gives 0, findViewById then returns
     * null, and the test fails with a NullPointerException rather than an assertion.
     */
    private String text(String idName) {
        Activity a = phone.current();
        return ((TextView) a.findViewById(a.getResources().getIdentifier(idName, "id", a.getPackageName()))).getText().toString();
    }

    /**
     * Unlike text, this tolerates a missing view and returns false. isShown also needs every
     * ancestor to be visible.
     */
    private boolean shown(String idName) {
        Activity a = phone.current();
        View v = a.findViewById(a.getResources().getIdentifier(idName, "id", a.getPackageName()));
        return v != null && v.isShown();
    }

    /**
     * Depth-first search that returns true at the first visible TextView whose characters equal
     * text exactly. contentEquals compares against whatever CharSequence the view holds.
     */
    private static boolean showsText(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) {
            return true;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                if (showsText(((android.view.ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void openMineTab() throws Exception {
        phone.start(new Intent(RuntimeEnvironment.getApplication(), MainPageActivity.class));
        phone.step("tap 确定"); // the notification pre-prompt over the main page, answered as a user does
        phone.step("tap 我的");
    }

    @Test
    public void mineTabShowsTheProfileAndOpensGridItems() throws Exception {
        openMineTab();
        // Confirms the tab asked for myPage at all. The header values below come from the stored
        // reply.
        assertFalse(backend.requests("/api/app/myPage.htm").isEmpty());
        assertEquals("张三", text("name"));
        assertEquals("13800000001", text("phone"));
        assertEquals("(司机&车主)", text("role_type"));
        assertEquals("4.8", text("rank"));
        assertEquals("未实名", text("realState"));
        assertTrue(shown("btnToRealLayout"));
        assertEquals("即将过期", text("accident_insurance_tip"));
        // the sample grants no grid authority: gated items are left out, open ones work
        assertFalse(showsText(phone.current().getWindow().getDecorView(), "学习检测"));
        phone.step("tap 危险品");
        assertEquals(DangerousGoodsActivity.class, phone.current().getClass());
    }

    @Test
    public void anItemGrantedByTheMenuAuthorityIsShown() throws Exception {
        String myPage = new String(Files.readAllBytes(new File("stubs/host/data/api/app/myPage.htm.json").toPath()), StandardCharsets.UTF_8);
        // Puts studyCheck first in obj. Without it, as in the first test, 学习检测 is not shown.
        backend.reply("/api/app/myPage.htm", myPage.replace("\"obj\":[", "\"obj\":[\"/appMenu/myPage/studyCheck\","));
        openMineTab();
        phone.step("tap 学习检测");
        assertEquals(StudyCheckListActivity.class, phone.current().getClass());
    }

    /** The icon the common grid shows for the item titled so (its image's background). */
    private int commonIcon(String title) {
        // Only the grid's attached children are scanned, so an item scrolled out of the
        // RecyclerView is reported as missing.
        androidx.recyclerview.widget.RecyclerView grid = phone.current().findViewById(com.dorbelia.tma.tjyf.R.id.recycle_common);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View item = grid.getChildAt(i);
            if (title.contentEquals(((TextView) item.findViewById(com.dorbelia.tma.tjyf.R.id.item_name)).getText())) {
                // getCreatedFromResId gives the drawable resource the background was loaded from,
                // which the tests compare with R.drawable constants.
                return org.robolectric.Shadows.shadowOf(item.findViewById(com.dorbelia.tma.tjyf.R.id.item_image).getBackground()).getCreatedFromResId();
            }
        }
        // Thrown as an AssertionError so a missing title fails the test like an assertion does.
        throw new AssertionError("no common item " + title);
    }

    @Test
    public void theCommonGridShowsEachItemWithItsIconAndOpensIt() throws Exception {
        String myPage = new String(Files.readAllBytes(new File("stubs/host/data/api/app/myPage.htm.json").toPath()), StandardCharsets.UTF_8);
        // Only the blackList authority is added here. The 设置 item is still expected below with its
        // own icon.
        backend.reply("/api/app/myPage.htm", myPage.replace("\"obj\":[", "\"obj\":[\"/appMenu/myPage/blackList\","));
        openMineTab();
        assertEquals(com.dorbelia.tma.tjyf.R.drawable.new_icon_blacklist, commonIcon("黑名单"));
        assertEquals(com.dorbelia.tma.tjyf.R.drawable.new_icon_setting, commonIcon("设置"));
        phone.step("tap 黑名单");
        assertEquals(com.dorbelia.tma.tjyf.mymine.blacklist.BlackListActivity.class, phone.current().getClass());
    }

    @Test
    public void aFailedMyPageReplyShowsItsMessage() throws Exception {
        // A non-200 state is expected to surface as a toast of the reply's msg.
        backend.reply("/api/app/myPage.htm", "{\"state\":500,\"msg\":\"服务繁忙\"}");
        openMineTab();
        assertEquals("服务繁忙", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
