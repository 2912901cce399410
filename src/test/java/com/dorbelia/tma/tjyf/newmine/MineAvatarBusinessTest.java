/*
 * Drives the main page's Mine tab under Robolectric against scripted server replies. It covers a
 * role-5 user setting a camera photo as the avatar, the individual-business item either opening
 * the register page or staying on the tab with the server's message, and a role-1 user's head tap.
 * Each test logs in from the stored login reply, registers its replies on the backend before
 * starting the screen, then steps the phone by visible text or view id. It checks the current
 * activity, the fields of sent requests and the latest toast.
 */
package com.dorbelia.tma.tjyf.newmine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.common.view.cloudaccount.CloudAccountWebViewActivity;
import com.dorbelia.tma.tjyf.MainPageActivity;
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

/** Mine tab: a company user changes the avatar with the phone's camera; the individual-business page. */
@RunWith(RobolectricTestRunner.class)
public class MineAvatarBusinessTest {
    private Backend backend;
    private Phone phone;
    /**
     * Raw myPage reply, read once per test. Tests derive variants from it with String.replace, and
     * replace quietly changes nothing if the fragment is not in the file verbatim.
     */
    private String myPage;

    @Before
    public void logIn() throws Exception {
        backend = new Backend(new File("stubs/host/data"));
        phone = new Phone(backend, System.out, new File("."));
        // Stores the login reply as the logged-in user before any activity starts.
        UserLoginUtil.saveLoginInfo(RuntimeEnvironment.getApplication(), read("api/user/login.htm.json"));
        myPage = read("api/app/myPage.htm.json");
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    private static String read(String path) throws Exception {
        // The path is relative to the working directory, so the tests must run from the directory
        // that holds stubs/host/data.
        return new String(Files.readAllBytes(new File("stubs/host/data/" + path).toPath()), StandardCharsets.UTF_8);
    }

    /**
     * The myPage reply is registered before the main page starts, so the tab's first request
     * already gets it.
     */
    private void openMineTab(String myPageReply) throws Exception {
        backend.reply("/api/app/myPage.htm", myPageReply);
        phone.start(new Intent(RuntimeEnvironment.getApplication(), MainPageActivity.class));
        phone.step("tap 确定"); // the notification pre-prompt over the main page, answered as a user does
        phone.step("tap 我的");
    }

    @Test
    public void aCompanyUserChangesTheAvatarWithTheCamera() throws Exception {
        File photo = File.createTempFile("head", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        backend.reply("/api/user/updatePhoto.htm", "{\"state\":200,\"msg\":\"ok\"}");
        // Swapping user_role_id 1 for 5 is what makes the later head tap open the photo chooser
        // instead of the real-name page that role 1 gets in the last test.
        openMineTab(myPage.replace("\"user_role_id\":1", "\"user_role_id\":5"));
        // Queues the file that the device camera will answer with, ahead of the taps that open the
        // camera.
        phone.step("photo " + photo.getAbsolutePath());
        phone.step("tap head");
        phone.step("tap btn_take_photo");
        phone.step("tap btn_confirm");
        assertEquals(MainPageActivity.class, phone.current().getClass());
        // The photo field carries a server-side upload path rather than the local temp file, so
        // the picture is uploaded before updatePhoto is sent.
        assertEquals("upload/sample/photo.jpg", backend.requests("/api/user/updatePhoto.htm").get(0).fields.get("photo"));
        assertEquals("头像修改成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void individualBusinessOpensTheRegisterPageTheServerNames() throws Exception {
        backend.reply("/api/user/getYzhRegisterStatus.htm", "{\"state\":200,\"msg\":\"ok\",\"datas\":\"https://yzh.example/register.htm\"}");
        // Puts the individualBusiness authority first in the obj array, which makes the grid show
        // 个体工商户注册.
        openMineTab(myPage.replace("\"obj\":[", "\"obj\":[\"/appMenu/myPage/individualBusiness\","));
        phone.step("tap 个体工商户注册"); // the first tap asks for the camera permission
        Thread.sleep(600); // the grid's double-tap guard
        phone.step("tap 个体工商户注册");
        assertEquals(CloudAccountWebViewActivity.class, phone.current().getClass());
        // The datas string of the status reply is handed on unchanged as the load_url extra of the
        // web view.
        assertEquals("https://yzh.example/register.htm", phone.current().getIntent().getStringExtra("load_url"));
    }

    @Test
    public void anEmptyRegisterAddressStaysOnTheTabWithTheServersMessage() throws Exception {
        // With state 200 but an empty datas, the app opens nothing, stays on the main page and
        // toasts the reply's msg.
        backend.reply("/api/user/getYzhRegisterStatus.htm", "{\"state\":200,\"msg\":\"已注册\",\"datas\":\"\"}");
        openMineTab(myPage.replace("\"obj\":[", "\"obj\":[\"/appMenu/myPage/individualBusiness\","));
        phone.step("tap 个体工商户注册"); // the first tap asks for the camera permission
        Thread.sleep(600); // the grid's double-tap guard
        phone.step("tap 个体工商户注册");
        assertEquals(MainPageActivity.class, phone.current().getClass());
        assertEquals("已注册", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aDriverTappingTheHeadOpensTheRealNameInfoPage() throws Exception {
        // The unmodified myPage has role 1, so tapping the head goes to the real-name info page.
        openMineTab(myPage);
        phone.step("tap head");
        assertEquals(com.dorbelia.tma.tjyf.newmine.certification.RealNameInfoActivity.class, phone.current().getClass());
    }
}
