/*
 * Checks the accident-insurance screen, reached either from the Mine tab or opened directly over a
 * chosen policy reply. The state in that reply decides the path: state 4 submits a new policy to
 * ADD with the user id, state 2 shows the rejection reason and resubmits to UPDATE without it, and
 * state 0 shows the pending tip. Before any request is sent, the screen checks that a file is
 * present and that the picked expiry date is later than now.
 */
package com.dorbelia.tma.tjyf.newmine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorbelia.tma.tjyf.MainPageActivity;
import com.dorbelia.tma.tjyf.PhotoShowActivity;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.WebViewActivity;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.newmine.accident.AccidentInsuranceActivity;

import host.Backend;
import host.Phone;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Accident insurance from the Mine tab: the policy files, their expiry date, submitting and the review state. */
@RunWith(RobolectricTestRunner.class)
public class AccidentInsuranceTest {
    private static final String INFO = "/api/entication/getAccidentInsurance.htm";
    private static final String ADD = "/api/entication/addAccidentInsurance.htm";
    private static final String UPDATE = "/api/entication/updateAccidentInsuranceapp.htm";
    /**
     * The phone's file root is this folder, which is how the photo step finds the policy.jpg
     * written in logIn.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private Backend backend;
    private Phone phone;

    @Before
    public void logIn() throws Exception {
        backend = new Backend(new File("stubs/host/data"));
        phone = new Phone(backend, System.out, tmp.getRoot());
        Files.write(tmp.newFile("policy.jpg").toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 5, 5, 5, (byte) 0xFF, (byte) 0xD9});
        String login = new String(Files.readAllBytes(new File("stubs/host/data/api/user/login.htm.json").toPath()), StandardCharsets.UTF_8);
        // The add-policy path is put first in the login's authority list. If that list was empty,
        // the insert leaves a trailing comma, so a list like [X,] is turned back into [X].
        UserLoginUtil.saveLoginInfo(RuntimeEnvironment.getApplication(),
                login.replace("\"obj\":[", "\"obj\":[\"/api/entication/addAccidentInsurance\",").replace(",]", "]"));
    }

    @After
    public void stopBackend() {
        backend.stop();
        // System properties last for the whole JVM, so both are cleared to keep their values out
        // of the next test.
        System.clearProperty("stub.photo");
        System.clearProperty("stub.camera.photo");
    }

    private String text(int id) {
        // Reads the text of the given view on the current screen, and the view must be a TextView.
        return ((TextView) phone.current().findViewById(id)).getText().toString();
    }

    private void open(String info) throws Exception {
        // The reply is set before the screen starts because the screen requests INFO as soon as it
        // opens.
        backend.reply(INFO, info);
        phone.start(new Intent(RuntimeEnvironment.getApplication(), AccidentInsuranceActivity.class));
    }

    @Test
    public void aPolicyPhotoAndItsExpiryAreSubmittedFromTheMineTab() throws Exception {
        backend.reply(INFO, "{\"state\":200,\"msg\":\"\",\"datas\":{\"state\":4}}");
        backend.reply("/api/obs/streamUpload.htm", "{\"state\":200,\"msg\":\"ok\",\"datas\":\"upload/policy.jpg\"}");
        backend.reply(ADD, "{\"state\":200,\"msg\":\"提交成功，请等待审核\"}");
        // the insurance row shows to a user whose authorities include adding a policy
        String myPage = new String(Files.readAllBytes(new File("stubs/host/data/api/app/myPage.htm.json").toPath()), StandardCharsets.UTF_8);
        backend.reply("/api/app/myPage.htm", myPage.replace("\"obj\":[", "\"obj\":[\"/api/entication/addAccidentInsurance\","));
        phone.start(new Intent(RuntimeEnvironment.getApplication(), MainPageActivity.class));
        phone.step("tap 确定"); // the notification pre-prompt over the main page, answered as a user does
        phone.step("tap 我的");
        phone.step("tap accident_insurance");
        Activity screen = phone.current();
        assertEquals(AccidentInsuranceActivity.class, screen.getClass());
        // The info request carries the token saved from the sample login in logIn.
        assertEquals("sample-token-0001", backend.requests(INFO).get(0).fields.get("token"));

        phone.step("photo policy.jpg");
        phone.step("pick 0"); // the add tile
        phone.step("tap 确定"); // may the app use the camera
        // The 7 is the length of policy.jpg, written in logIn as seven bytes, so the whole file
        // reached the upload.
        assertEquals(Long.valueOf(7), backend.requests("/api/obs/streamUpload.htm").get(0).files.get("picturePath"));
        // The two items are the uploaded photo plus the add tile.
        assertEquals(2, ((RecyclerView) screen.findViewById(R.id.recycle)).getAdapter().getItemCount());

        phone.step("tap validTimeEnd");
        phone.step("tap 确定"); // today, as the picker opens
        phone.step("tap btnConfirm");
        Backend.Request sent = backend.requests(ADD).get(0);
        assertEquals("upload/policy.jpg", sent.fields.get("insurance_url"));
        // The date picker opens on today, so the date sent is today in yyyy-MM-dd form.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), sent.fields.get("insurance_date"));
        // user_id is the sample login's id, whereas the update path in the next test sends none.
        assertEquals("10001", sent.fields.get("user_id"));
        phone.step("tap 我知道了");
        assertTrue(screen.isFinishing());
        // A successful add closes the screen with result code 200.
        assertEquals(200, shadowOf(screen).getResultCode());
    }

    @Test
    public void aRejectedPolicyShowsTheReasonAndIsUpdatedOnlyWithAValidDate() throws Exception {
        open("{\"state\":200,\"msg\":\"\",\"datas\":{\"state\":2,\"insurance_url\":\"ins/a.jpg,ins/b.pdf\",\"insurance_date\":\"2020-01-31\",\"remarks\":\"保单不清晰\"}}");
        assertEquals("保单不清晰", text(R.id.insuranceTip));
        // The three items are the two comma-separated files from insurance_url plus the add tile.
        assertEquals(3, ((RecyclerView) phone.current().findViewById(R.id.recycle)).getAdapter().getItemCount());
        phone.step("tap btnConfirm");
        // The stored expiry lies in the past, so the date check refuses it and nothing is sent.
        assertEquals("保单有效期应该大于当前时间", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requests(UPDATE).isEmpty());

        // State 300 marks the update as failed, so the screen stays open after the dialog is
        // dismissed.
        backend.reply(UPDATE, "{\"state\":300,\"msg\":\"保单已过期\"}");
        phone.step("tap validTimeEnd");
        phone.step("tap 确定");
        Thread.sleep(1100); // the same button is taken once a second (DataReqInterceptUtils)
        phone.step("tap btnConfirm");
        // The existing files are sent back as the same comma-joined string they arrived in.
        assertEquals("ins/a.jpg,ins/b.pdf", backend.requests(UPDATE).get(0).fields.get("insurance_url"));
        assertFalse(backend.requests(UPDATE).get(0).fields.containsKey("user_id"));
        phone.step("tap 我知道了");
        assertFalse(phone.current().isFinishing());

        // Row 1 is the .pdf file and row 0 the .jpg, and each file type opens a different viewer.
        phone.step("pick 1"); // the PDF opens as a web page
        assertEquals(WebViewActivity.class, phone.current().getClass());
        assertEquals("保单", phone.current().getIntent().getStringExtra("title"));
        phone.step("back");
        phone.step("pick 0");
        assertEquals(PhotoShowActivity.class, phone.current().getClass());
    }

    @Test
    public void aPolicyNeedsAFileAndADateAndAPendingOneSaysSo() throws Exception {
        open("{\"state\":200,\"msg\":\"\",\"datas\":{\"state\":0,\"insurance_url\":\"ins/a.jpg\",\"insurance_date\":\"\"}}");
        assertEquals("* 提交后请等待平台审核", text(R.id.insuranceTip));
        phone.step("tap btnConfirm");
        // A file is present but the date is empty, so the date message comes first here.
        assertEquals("请选择保单有效期至", ShadowToast.getTextOfLatestToast());

        RecyclerView grid = phone.current().findViewById(R.id.recycle);
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_delete).performClick();
        // Deleting the only file leaves just the add tile.
        assertEquals(1, grid.getAdapter().getItemCount());
        Thread.sleep(1100);
        phone.step("tap btnConfirm");
        // Now both the file and the date are missing, and the file message is the one shown, so
        // the file check runs before the date check.
        assertEquals("请上传保单文件", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requests(UPDATE).isEmpty() && backend.requests(ADD).isEmpty());
    }
}
