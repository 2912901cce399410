/*
 * Tests confirming a dispatch's beneficiary. setUp goes from the home page through my dispatches
 * and a row to its detail, then opens the owner screen. In that screen, the system's beneficiary
 * can be confirmed as it is, or a personal one can be entered with a name and phone number. A
 * confirm reply with state 201 opens the screen for appointing the owner. The tests check the
 * fields sent on confirm and on appoint, the phone check, and that the detail reloads after a
 * success.
 */
package com.dorbelia.tma.tjyf.myhome.assignlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.dorbelia.tma.tjyf.MainPageActivity;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.myhome.dispatchlist.detail.DispatchDetailNewActivity;

import host.Backend;
import host.Phone;

/** The beneficiary of a dispatch, confirmed from its detail (home page → my dispatches → row → detail). */
@RunWith(RobolectricTestRunner.class)
public class BeneficiaryTest {

    private Backend backend;
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        backend = new Backend(new File("stubs/host/data"));
        phone = new Phone(backend, System.out, new File("."));
        UserLoginUtil.saveLoginInfo(RuntimeEnvironment.getApplication(),
                new String(Files.readAllBytes(new File("stubs/host/data/api/user/login.htm.json").toPath()), "UTF-8"));
        // The conveyance id is added by a plain text replace. That only works while the fixture
        // still has the exact spacing "\"id\": \"7\",", and without it the getBeneficiary request
        // would lack a conveyance_id.
        backend.reply("/api/dispatch/info.htm", new String(Files.readAllBytes(new File("stubs/host/data/api/dispatch/info.htm.json")
                .toPath()), "UTF-8").replace("\"id\": \"7\",", "\"id\": \"7\", \"conveyance_id\": \"c-5\","));
        backend.reply("/api/select/getBeneficiary.htm", "{\"state\":200,\"msg\":\"ok\",\"datas\":{\"real_name\":\"赵六\",\"phone\":\"13700000003\"}}");
        phone.start(new Intent(RuntimeEnvironment.getApplication(), MainPageActivity.class));
        phone.step("wait 1000");
        phone.step("tap 确定"); // the main page's notification pre-prompt
        phone.step("tap homeDispatch");
        // Index 4 picks the dispatch's row before its root_driver area is tapped to open the
        // detail.
        phone.step("pick 4");
        phone.step("tap root_driver");
        phone.step("wait 500");
        // The owner entry sends conveyance_id c-5 to getBeneficiary.htm and opens the confirm
        // screen with the returned beneficiary.
        phone.step("tap owner");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void theSystemsBeneficiaryIsConfirmedAndTheDetailReloads() throws Exception {
        backend.reply("/api/dispatch/updateConfirmBeneficiary.htm", "{\"state\":200,\"msg\":\"确认成功\"}");
        assertTrue(phone.current() instanceof ConfirmBeneficiaryActivity);
        assertEquals("c-5", backend.requests("/api/select/getBeneficiary.htm").get(0).fields.get("conveyance_id"));
        // The count is taken before confirming, so exactly one more info request afterwards proves
        // that the detail reloaded.
        int infos = backend.requests("/api/dispatch/info.htm").size();
        phone.step("tap btnConfirm");
        Backend.Request sent = backend.requests("/api/dispatch/updateConfirmBeneficiary.htm").get(0);
        // Confirming the system's beneficiary sends owner state "0" with its name and the dispatch
        // id.
        assertEquals("0", sent.fields.get("dispatch_owner_state"));
        assertEquals("赵六", sent.fields.get("dispatch_owner_name"));
        assertEquals("7", sent.fields.get("dispatch_id"));
        assertTrue(phone.current() instanceof DispatchDetailNewActivity);
        assertEquals(infos + 1, backend.requests("/api/dispatch/info.htm").size());
    }

    @Test
    public void aPersonalBeneficiaryNeedsAValidPhone() throws Exception {
        phone.step("tap checkPersonal");
        phone.step("type personalName 钱七");
        // "12345" is too short to be a valid phone number, so confirming stops at the toast and
        // sends nothing.
        phone.step("type personalPhone 12345");
        phone.step("tap btnConfirm");
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requests("/api/dispatch/updateConfirmBeneficiary.htm").isEmpty());
    }

    @Test
    public void whenTheServerAsksTheAppointedOwnerIsChanged() throws Exception {
        // State 201 is not treated as a success: it sends the user to the appoint screen, whose
        // owner and driver come from getAppointOwnerInfo.htm.
        backend.reply("/api/dispatch/updateConfirmBeneficiary.htm", "{\"state\":201,\"msg\":\"请指定收益人\"}");
        backend.reply("/api/dispatch/getAppointOwnerInfo.htm", "{\"state\":200,\"msg\":\"ok\",\"datas\":{"
                + "\"owner\":{\"name\":\"赵六\",\"phone\":\"13700000003\",\"check_state\":1},"
                + "\"driver\":{\"name\":\"李四\",\"phone\":\"13900000002\",\"check_state\":1}}}");
        backend.reply("/api/dispatch/updateAppointOwner.htm", "{\"state\":200,\"msg\":\"指定成功\"}");
        phone.step("tap btnConfirm");
        assertTrue(phone.current() instanceof AssignBeneficiaryActivity);
        phone.step("tap checkDriver");
        Thread.sleep(1100); // the confirm buttons share one double-tap guard (real clock)
        phone.step("tap btnConfirm");
        Backend.Request appoint = backend.requests("/api/dispatch/updateAppointOwner.htm").get(0);
        // Choosing checkDriver sends appoint_type "driver" with operator_source "confirm_owner".
        assertEquals("driver", appoint.fields.get("appoint_type"));
        assertEquals("confirm_owner", appoint.fields.get("operator_source"));
        assertEquals("7", appoint.fields.get("dispatch_id"));
        assertEquals("指定成功", ShadowToast.getTextOfLatestToast());
    }
}
