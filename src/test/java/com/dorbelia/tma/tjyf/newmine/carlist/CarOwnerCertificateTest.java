package com.dorbelia.tma.tjyf.newmine.carlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.allen.library.SuperTextView;
import com.dorbelia.tma.tjyf.MainPageActivity;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.myhome.Screens;

import host.Backend;
import host.Phone;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** 车主证明 from the home tab: my cars' owner proofs, one car's proof saved as an agent with its purchase proof. */
@RunWith(RobolectricTestRunner.class)
public class CarOwnerCertificateTest {
    /**
     * The list screen and the upload screen both ask this path; the upload screen sends a plate
     * with it.
     */
    private static final String LIST = "/api/spare/improveOwnerCredential.htm";
    private static final String SAVE = "/api/ownercar/improveOwnerCredential.htm";
    private Backend backend;
    private Phone phone;

    @Before
    public void logIn() throws Exception {
        backend = new Backend(new File("stubs/host/data"));
        phone = new Phone(backend, System.out, new File("."));
        Screens.login();
        // the main page's to-do reply asks for the owner proofs of the cars
        backend.reply("/api/notice/getListHomepage.htm", "{\"state\":200,\"msg\":\"\",\"datas\":{\"type_owner_certificate\":\"1\"}}");
        // The save request echoes this row's id 7 and its transfer_confirmation 1.
        backend.reply(LIST, "{\"state\":200,\"msg\":\"\",\"datas\":{\"total\":1,\"rows\":[{\"id\":7,\"plate\":\"冀D12345\","
                + "\"real_name\":\"张三\",\"owner_auth_state\":1,\"owner_identity_state\":1,\"o_state\":1,\"confirmation\":1,"
                + "\"transfer_confirmation\":1}]}}");
        backend.reply(SAVE, "{\"state\":200,\"msg\":\"提交成功\"}");
    }

    @After
    public void stop() {
        backend.stop();
    }

    /** the texts the user sees, in order, with the empty ones left out */
    private String seen() {
        // Runs of separators become one, so "a|||b" reads "a|b".
        return Screens.seen(phone.current()).replaceAll("\\|+", "|");
    }

    @Test
    public void anAgentSavesACarsOwnerProofWithItsPurchaseProof() throws Exception {
        phone.start(new Intent(RuntimeEnvironment.getApplication(), MainPageActivity.class));
        phone.step("wait 1000");
        phone.step("tap 确定"); // the main page's notification pre-prompt
        phone.step("tap 车主证明");
        assertEquals(CarOwnerCertificateListActivity.class, phone.current().getClass());
        String seen = seen();
        assertTrue(seen, seen.contains("冀D12345|未上传|上传证明|"));

        phone.step("wait 1000"); // the screen asks the list's path again, past its one-second guard
        phone.step("tap 上传证明");
        assertEquals(CarOwnerCertificateActivity.class, phone.current().getClass());
        // Index 1, not 0: the first LIST request is the list's own load, and the second, for this
        // car, carries its plate.
        assertEquals("冀D12345", backend.requests(LIST).get(1).fields.get("plate"));
        seen = seen();
        assertTrue(seen, seen.startsWith("冀D12345|车主姓名|张三|车主身份|个人|托付|公司|"));
        // The purchase proof row stays hidden until an identity needing it is chosen.
        assertFalse(seen, seen.contains("购车证明"));

        phone.step("tap 托付");
        seen = seen();
        assertTrue(seen, seen.contains("购车证明|未上传|车主证明文件|未上传|"));
        assertFalse(seen, seen.contains("挂靠协议"));
        phone.step("tap 保存");
        assertTrue(seen().contains("请上传相关证明材料，证明您的车主身份"));
        phone.step("tap 我知道了");
        // A refused save sends nothing.
        assertTrue(backend.requests(SAVE).isEmpty());

        File photo = File.createTempFile("proof", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        phone.step("tap 购车证明");
        assertEquals(UploadOtherPicActivity.class, phone.current().getClass());
        phone.step("photo " + photo.getAbsolutePath());
        phone.step("pick 0"); // the add tile: no purchase proof yet
        phone.step("tap 确定"); // the camera pre-prompt; the device's camera answers with the photo, which is uploaded
        phone.step("tap btnConfirm");
        // The purchase proof row counts its pictures, so one uploaded photo reads "1".
        assertEquals("1", ((SuperTextView) phone.current().findViewById(R.id.buying_carSuper)).getRightString());

        phone.step("wait 1000"); // 保存 shares its double-tap guard with the upload screen's 确认 (btnConfirm)
        phone.step("tap 保存");
        Backend.Request sent = backend.requests(SAVE).get(0);
        assertEquals("7", sent.fields.get("id"));
        // Tapping 托付 changes the identity to 2 from the row's 1.
        assertEquals("2", sent.fields.get("owner_identity_state"));
        // This is the path the stubbed upload answers with, not the local file's name.
        assertEquals("upload/sample/photo.jpg", sent.fields.get("buying_car"));
        // The agreement is sent as an empty value, not left out, because 托付 shows no agreement
        // row.
        assertEquals("", sent.fields.get("agreement"));
        assertEquals("1", sent.fields.get("transfer_confirmation"));
        assertEquals(CarOwnerCertificateListActivity.class, phone.current().getClass());
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // There are three list requests: the first load, the plate lookup and the reload after
        // saving.
        assertEquals(3, backend.requests(LIST).size());
    }
}
