/*
 * Opens the contract screen directly with the title and load_url extras and checks two things.
 * btnConfirm is refused with a toast while the same activity stays on top. After scrollView is
 * scrolled, tapping 确认合同内容 finishes the activity with result code 200. setUp saves the login
 * before each test, and tearDown stops the Backend.
 */
package com.dorbelia.tma.tjyf.mydiscover.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.dorbelia.tma.tjyf.login.UserLoginUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import host.Backend;
import host.Phone;

/** The statement contract before paying an account-period order: confirmed only once read to its end. */
@RunWith(RobolectricTestRunner.class)
public class MallOrderContractActivityTest {
    private Backend backend;
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        // The Backend reads from stubs/host/data, resolved against the working directory, so the
        // test must run from the project root.
        backend = new Backend(new File("stubs/host/data"));
        phone = new Phone(backend, System.out, new File("."));
        String login = new String(Files.readAllBytes(new File("stubs/host/data/api/user/login.htm.json").toPath()), StandardCharsets.UTF_8);
        UserLoginUtil.saveLoginInfo(RuntimeEnvironment.getApplication(), login);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void theContractIsConfirmedAfterScrollingToItsEnd() throws Exception {
        // as the order list opens it for an account-period order with a batch statement contract
        phone.start(new Intent(RuntimeEnvironment.getApplication(), MallOrderContractActivity.class)
                .putExtra("title", "对账合同确认")
                .putExtra("load_url", "https://www.mall-service.example/contract/statement.htm?from_type=mall_order_list&id_str=7&user_id=10001"));
        // The reference is kept so that after each tap the test can check that this same instance
        // is still on top, or is finishing.
        Activity contract = phone.current();
        phone.step("tap btnConfirm");
        assertEquals("请向下滑动查看合同", ShadowToast.getTextOfLatestToast());
        // An identity check: the refused confirm must neither replace nor finish this activity.
        assertTrue(phone.current() == contract);
        phone.step("scroll scrollView");
        phone.step("tap 确认合同内容");
        assertTrue(contract.isFinishing());
        // The result code is read from Robolectric's shadow, because it is set on the finishing
        // activity itself.
        assertEquals(200, Shadows.shadowOf(contract).getResultCode());
    }
}
