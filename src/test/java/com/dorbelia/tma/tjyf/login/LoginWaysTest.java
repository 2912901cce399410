/*
 * Runs the login screen's other paths one group per job: phone and SMS code, saved accounts,
 * registering, changing the phone after a face check, and the replies that end a session on the
 * main page. setUp stores isFirstStart as false, then starts the app and waits a second before any
 * test step. Whatever the phone prints, toasts and dialogs included, lands in a buffer that
 * shown() reads; field() reads an EditText on the current screen. tearDown clears the system
 * properties behind the captcha and face steps so one test's outcome does not reach the next.
 */
package com.dorbelia.tma.tjyf.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.common.utils.SPUtils;
import com.dorbelia.tma.tjyf.MainPageActivity;
import com.dorbelia.tma.tjyf.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import host.Backend;
import host.Phone;

/**
 * The other ways in from the login screen: phone and SMS code after the slider captcha, a saved
 * account, registering in three steps, changing the phone through the face check; and what a
 * lapsed session does on the main page.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginWaysTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private Backend backend;
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        backend = new Backend(new File("stubs/host/data"));
        phone = new Phone(backend, new PrintStream(printed, true, "UTF-8"), new File("."));
        // Written before the start step so that start-up already reads it.
        SPUtils.put(context, "isFirstStart", false);
        phone.step("start");
        phone.step("wait 1000");
    }

    @After
    public void tearDown() {
        backend.stop();
        System.clearProperty("stub.captcha.result");
        System.clearProperty("stub.face.result");
    }

    private String shown() throws Exception {
        return printed.toString("UTF-8");
    }

    private String field(int id) {
        return ((EditText) phone.current().findViewById(id)).getText().toString();
    }

    // job 4
    @Test
    public void phoneAndSmsCodeAfterTheCaptchaLogIn() throws Exception {
        phone.step("tap phoneTabLayout");
        // The phone tab hides the account field.
        assertFalse(phone.current().findViewById(R.id.account).isShown());
        phone.step("type phone 13800000001");
        // The captcha step supplies ticket tk-1 and a second value rs-1; only the ticket is
        // checked, sent as ticket with the phone number.
        phone.step("captcha tk-1 rs-1");
        phone.step("tap getCode");
        Backend.Request code = backend.requests("/api/user/notLoginMessage.htm").get(0);
        assertEquals("tk-1", code.fields.get("ticket"));
        assertEquals("13800000001", code.fields.get("phone"));
        phone.step("type code 123456");
        // The privacy tick is needed before login; withoutThePrivacyTickNothingIsSent shows what
        // happens without it.
        phone.step("tap privacySelectLayout");
        phone.step("tap btnLogin");
        assertEquals("123456", backend.requests("/api/user/phoneLogin.htm").get(0).fields.get("code"));
        assertTrue(phone.current() instanceof MainPageActivity);
    }

    @Test
    public void theSmsCodeWaitsForTheCaptchaAndAPhoneNumber() throws Exception {
        phone.step("tap phoneTabLayout");
        // Seven digits: rejected with a message before any request.
        phone.step("type phone 1380000");
        phone.step("tap getCode");
        assertTrue(shown().contains("请输入正确手机号"));
        phone.step("type phone 13800000001");
        // "captcha none" leaves no ticket, so even a valid number sends no code request.
        phone.step("captcha none");
        phone.step("wait 1000"); // a user's pause: the double-tap guard lets the next tap through
        phone.step("tap getCode");
        assertTrue(backend.requests("/api/user/notLoginMessage.htm").isEmpty());
    }

    @Test
    public void anUnknownPhoneIsOfferedRegistration() throws Exception {
        // State 205 leads to the registration offer below.
        backend.reply("/api/user/phoneLogin.htm", "{\"state\":205,\"msg\":\"该手机号未注册\"}");
        phone.step("tap phoneTabLayout");
        phone.step("type phone 13900000002");
        phone.step("type code 123456");
        phone.step("tap privacySelectLayout");
        phone.step("tap btnLogin");
        assertTrue(shown().contains("该手机号未注册"));
        phone.step("tap 去注册");
        assertTrue(phone.current() instanceof RegisterActivity);
    }

    @Test
    public void withoutThePrivacyTickNothingIsSent() throws Exception {
        phone.step("tap phoneTabLayout");
        phone.step("type phone 13800000001");
        phone.step("type code 123456");
        phone.step("tap btnLogin");
        assertTrue(shown().contains("请阅读并勾选隐私政策"));
        assertTrue(backend.requests("/api/user/phoneLogin.htm").isEmpty());
    }

    // job 5
    @Test
    public void aSavedAccountFillsTheLoginFields() throws Exception {
        // Leaving the login screen lets the next start read the accounts list written here.
        phone.step("back");
        SPUtils.put(context, "accountDataListStr",
                "[{\"name\":\"13800000001\",\"password\":\"abc12345\"},{\"name\":\"13800000009\",\"password\":\"xyz98765\"}]");
        phone.step("start");
        phone.step("wait 1000");
        phone.step("tap iv_moreAccount");
        assertTrue(phone.current().findViewById(R.id.rc_psw).isShown());
        // Index 0 yields 13800000009, the second stored entry, so the list does not show accounts
        // in stored order.
        phone.step("pick rc_psw 0");
        assertEquals("13800000009", field(R.id.account));
        assertEquals("xyz98765", field(R.id.pwd));
        // Picking an account also closes the list.
        assertFalse(phone.current().findViewById(R.id.rc_psw).isShown());
    }

    @Test
    public void aRememberedLoginIsSaved() throws Exception {
        phone.step("type account 13800000001");
        phone.step("type pwd abc12345");
        phone.step("tap privacySelectLayout");
        phone.step("tap btnLogin");
        String saved = (String) SPUtils.get(context, "accountDataListStr", "");
        assertTrue(saved, saved.contains("\"name\":\"13800000001\""));
        // lastLoginPsw is read back through SPUtils, which returns the typed password.
        assertEquals("abc12345", SPUtils.get(context, "lastLoginPsw", ""));
    }

    @Test
    public void aRememberedLoginKeepsNoPasswordInPlainText() throws Exception {
        String login = new String(java.nio.file.Files.readAllBytes(new File("stubs/host/data/api/user/login.htm.json").toPath()), "UTF-8");
        // Adds a password field to the login reply, placed just before user_name.
        backend.reply("/api/user/login.htm", login.replace("\"user_name\":", "\"password\":\"abc12345\",\"user_name\":"));
        phone.step("type account 13800000001");
        phone.step("type pwd abc12345");
        phone.step("tap privacySelectLayout");
        phone.step("tap btnLogin");
        // Reads the raw preferences map, bypassing SPUtils, and turns the whole map into one
        // string.
        String stored = context.getSharedPreferences(SPUtils.FILE_NAME, Context.MODE_PRIVATE).getAll().toString();
        // Both keys exist but the raw text lacks abc12345, while SPUtils.get below returns it, so
        // the password is kept in a form only SPUtils turns back.
        assertTrue(stored, stored.contains("lastLoginPsw") && stored.contains("password=") && !stored.contains("abc12345"));
        assertEquals("abc12345", SPUtils.get(context, "password", ""));
    }

    @Test
    public void withoutRememberingNoAccountIsSaved() throws Exception {
        // Remembering is on unless this is tapped; the previous two tests save without tapping it.
        phone.step("tap iv_rememberPsw");
        phone.step("type account 13800000001");
        phone.step("type pwd abc12345");
        phone.step("tap privacySelectLayout");
        phone.step("tap btnLogin");
        assertTrue(phone.current() instanceof MainPageActivity);
        assertEquals("", SPUtils.get(context, "accountDataListStr", ""));
    }

    // job 6
    @Test
    public void registeringInThreeStepsLandsLoggedIn() throws Exception {
        phone.step("tap toRegister");
        assertTrue(phone.current() instanceof RegisterActivity);
        // Choosing the driver role is sent as user_role_id "3".
        phone.step("tap roleDriver");
        phone.step("type phone 13900000002");
        phone.step("captcha tk-2");
        phone.step("tap getCode");
        // Type "1" is the registration code; the phone change below uses "11".
        assertEquals("1", backend.requests("/api/user/notLoginMessage.htm").get(0).fields.get("type"));
        phone.step("type code 654321");
        phone.step("tap next");
        assertTrue(phone.current().findViewById(R.id.pwdLayout).isShown());
        phone.step("type pwd Secret123");
        phone.step("type rePwd Secret123");
        phone.step("tap privacySelectLayout");
        phone.step("tap btnRegister");
        Backend.Request register = backend.requests("/api/user/register.htm").get(0);
        assertEquals("3", register.fields.get("user_role_id"));
        assertEquals("654321", register.fields.get("code"));
        // After registering, the app logs in with the new phone as user_name.
        assertEquals("13900000002", backend.requests("/api/user/login.htm").get(0).fields.get("user_name"));
        assertTrue(phone.current() instanceof MainPageActivity);
    }

    @Test
    public void aWrongCodeOrMismatchedPasswordsStopRegistering() throws Exception {
        // A failed code check must keep the password step hidden.
        backend.reply("/api/user/checkMessage.htm", "{\"state\":300,\"msg\":\"验证码错误\"}");
        phone.step("tap toRegister");
        phone.step("tap roleCarOwner");
        phone.step("type phone 13900000002");
        phone.step("type code 000000");
        phone.step("tap next");
        assertTrue(shown().contains("验证码错误"));
        assertFalse(phone.current().findViewById(R.id.pwdLayout).isShown());
        // With the reply switched to success, tapping next again moves on without retyping.
        backend.reply("/api/user/checkMessage.htm", "{\"state\":200,\"msg\":\"ok\"}");
        phone.step("tap next");
        phone.step("type pwd Secret123");
        // The two passwords differ only in the last character, enough to stop registering before
        // any request.
        phone.step("type rePwd Secret124");
        phone.step("tap privacySelectLayout");
        phone.step("tap btnRegister");
        assertTrue(shown().contains("两次输入密码不一致"));
        assertTrue(backend.requests("/api/user/register.htm").isEmpty());
    }

    // job 7
    @Test
    public void thePhoneIsChangedAfterTheFaceCheck() throws Exception {
        backend.reply("/api/user/getByPhoneNameCard.htm", "{\"state\":200,\"datas\":{\"user_id\":\"10001\",\"encrypt_rule\":1}}");
        backend.reply("/api/user/realPersonIntg/token/get.htm", "{\"state\":200,\"datas\":{\"token\":\"face-1\"}}");
        backend.reply("/api/user/updatePhoneNotlogin.htm",
                "{\"state\":200,\"msg\":\"手机号修改成功\",\"datas\":{\"user_name\":\"13900000003\",\"user_id\":\"10001\"}}");
        // Camera permission is granted first so the face check does not stop at a permission
        // dialog.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        phone.step("tap btnChangePhoneFace");
        phone.step("type oldPhone 13800000001");
        phone.step("type name 张三");
        phone.step("type cardNumber 110101199001011237");
        // The face outcome is chosen before btnFace is tapped.
        phone.step("face success");
        phone.step("tap btnFace");
        assertEquals("张三", backend.requests("/api/user/getByPhoneNameCard.htm").get(0).fields.get("real_name"));
        phone.step("tap btnToAuth");
        phone.step("tap 我知道了");
        assertTrue(phone.current() instanceof ChangePhoneFaceActivity);
        assertTrue(phone.current().findViewById(R.id.stepTwoLayout).isShown());
        phone.step("type newPhone 13900000003");
        phone.step("captcha tk-3");
        phone.step("tap send");
        assertEquals("11", backend.requests("/api/user/notLoginMessage.htm").get(0).fields.get("type"));
        phone.step("type code 111222");
        phone.step("tap btnConfirm");
        Backend.Request change = backend.requests("/api/user/updatePhoneNotlogin.htm").get(0);
        assertEquals("13900000003", change.fields.get("newPhone"));
        // The ID number typed in step one is sent with the new phone.
        assertEquals("110101199001011237", change.fields.get("card"));
        // After the change, the login user is fetched with the new phone as user_name.
        assertEquals("13900000003", backend.requests("/api/user/getLoginUser.htm").get(0).fields.get("user_name"));
        assertTrue(phone.current() instanceof MainPageActivity);
    }

    @Test
    public void aFailedFaceCheckKeepsStepOne() throws Exception {
        backend.reply("/api/user/getByPhoneNameCard.htm", "{\"state\":200,\"datas\":{\"user_id\":\"10001\",\"encrypt_rule\":0}}");
        backend.reply("/api/user/realPersonIntg/token/get.htm", "{\"state\":200,\"datas\":{\"token\":\"face-1\"}}");
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        phone.step("tap btnChangePhoneFace");
        phone.step("type oldPhone 13800000001");
        phone.step("type name 张三");
        // Differs from the accepted number only in its last digit, and is refused before any face
        // check.
        phone.step("type cardNumber 110101199001011230");
        phone.step("tap btnFace");
        assertTrue(shown().contains("请输入有效身份证号"));
        phone.step("type cardNumber 110101199001011237");
        phone.step("face fail");
        phone.step("wait 1000"); // a user's pause: the double-tap guard lets the next tap through
        phone.step("tap btnFace");
        phone.step("tap btnToAuth");
        phone.step("tap 我知道了");
        assertTrue(phone.current() instanceof ChangePhoneFaceActivity);
        assertFalse(phone.current().findViewById(R.id.stepTwoLayout).isShown());
        // After a failed face check step two stays hidden and btnFace is still there for another
        // try.
        assertTrue(phone.current().findViewById(R.id.btnFace).isShown());
    }

    // job 8
    private void logIn() throws Exception {
        phone.step("type account 13800000001");
        phone.step("type pwd abc12345");
        phone.step("tap privacySelectLayout");
        phone.step("tap btnLogin");
        assertTrue(phone.current() instanceof MainPageActivity);
    }

    @Test
    public void aLapsedTokenLogsInAgainSilently() throws Exception {
        // A 401 on the home notice list makes the app fetch the login user again, with no expiry
        // message shown.
        backend.reply("/api/notice/getListHomepage.htm", 401, "");
        logIn();
        assertEquals("13800000001", backend.requests("/api/user/getLoginUser.htm").get(0).fields.get("user_name"));
        assertTrue(phone.current() instanceof MainPageActivity);
        assertFalse(shown().contains("登陆失效"));
    }

    @Test
    public void loggedInElsewhereLeadsBackToTheLoginScreen() throws Exception {
        // A 402 shows the elsewhere-login dialog; after it the saved token is empty and the login
        // screen is current.
        backend.reply("/api/notice/getListHomepage.htm", 402, "");
        logIn();
        assertTrue(shown().contains("您的账号已在其他设备上登录"));
        phone.step("tap 我知道了");
        assertTrue(phone.current() instanceof LoginActivity);
        assertEquals("", SPUtils.get(context, "token", ""));
    }

    @Test
    public void aClosedAccountAndAnExpiredLoginLogOutToo() throws Exception {
        backend.reply("/api/notice/getListHomepage.htm", 410, "");
        logIn();
        assertTrue(shown().contains("账户注销或停用，请重新登录"));
        phone.step("tap 我知道了");
        assertTrue(phone.current() instanceof LoginActivity);
        // The second login starts from the login screen the 410 dialog led to; a 403 then shows
        // its own message and leads back there too.
        backend.reply("/api/notice/getListHomepage.htm", 403, "");
        logIn();
        assertTrue(shown().contains("请重新登录"));
        phone.step("tap 我知道了");
        assertTrue(phone.current() instanceof LoginActivity);
    }
}
