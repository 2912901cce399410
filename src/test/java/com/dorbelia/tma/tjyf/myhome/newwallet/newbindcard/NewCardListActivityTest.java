/*
 * Exercises NewCardListActivity and the card binding flow under Robolectric with the Backend and
 * Phone. setUp saves the login and registers a list holding one default card with id 3. Each test
 * opens the list with the wallet extras and waits, then taps through and checks request fields,
 * toasts and which activity is current. The Phone gets a temporary folder as its third argument,
 * and the photo test writes its picture file there before the photo step names it.
 */
package com.dorbelia.tma.tjyf.myhome.newwallet.newbindcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.TakePhotoActivity;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.myhome.locationmark.LocationMarkRecordActivityTest;

import host.Backend;
import host.Phone;

/** The bank cards as the wallet opens them: the list, setting the default withdraw card, binding a card by its photo. */
@RunWith(RobolectricTestRunner.class)
public class NewCardListActivityTest {

    /**
     * Created fresh for each test and deleted afterwards, so the photo file never outlives its
     * test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private Backend backend;
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        backend = new Backend(new File("stubs/host/data"));
        phone = new Phone(backend, System.out, tmp.getRoot());
        UserLoginUtil.saveLoginInfo(RuntimeEnvironment.getApplication(),
                new String(Files.readAllBytes(new File("stubs/host/data/api/user/login.htm.json").toPath()), "UTF-8"));
        // One card with id 3 already flagged as default; the default test sends this id back.
        backend.reply("/api/znsk_app/queryZnskBankCardByUserId.htm", "{\"state\":200,\"msg\":\"ok\",\"datas\":["
                + "{\"id\":3,\"acct_id\":\"6222020000001234\",\"bank_name\":\"工商银行\",\"cust_name\":\"张三\",\"if_default\":1,\"state\":1}]}");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void listsTheCardsAndSetsTheDefault() throws Exception {
        backend.reply("/api/znsk_app/defaultBindBankCard.htm", "{\"state\":200,\"msg\":\"设置成功\"}");
        phone.start(new Intent(RuntimeEnvironment.getApplication(), NewCardListActivity.class)
                .putExtra("pageTag", "wallet").putExtra("isSetPsw", true));
        phone.step("wait 500");
        List<String> shown = LocationMarkRecordActivityTest.texts(phone.current().getWindow().getDecorView(), new ArrayList<>());
        assertTrue(shown.toString(), shown.contains("工商银行"));
        // Counted before the tap, so the check at the end proves that setting the default reloads
        // the list exactly once.
        int lists = backend.requests("/api/znsk_app/queryZnskBankCardByUserId.htm").size();
        // Lets more than a second pass between the load and the tap.
        phone.step("wait 1000");
        phone.step("tap btnDefaultCard");
        phone.step("wait 500");
        Map<String, String> sent = backend.requests("/api/znsk_app/defaultBindBankCard.htm").get(0).fields;
        // The request carries the card's id 3 together with flag 1.
        assertEquals("3", sent.get("id"));
        assertEquals("1", sent.get("flag"));
        assertTrue(ShadowToast.showedToast("设置成功"));
        assertEquals(lists + 1, backend.requests("/api/znsk_app/queryZnskBankCardByUserId.htm").size());
    }

    @Test
    public void aUserWithNoCardCanAddOne() throws Exception {
        // A null datas instead of an empty array: the screen must still open and offer the add
        // button.
        backend.reply("/api/znsk_app/queryZnskBankCardByUserId.htm", "{\"state\":200,\"msg\":\"ok\",\"datas\":null}");
        phone.start(new Intent(RuntimeEnvironment.getApplication(), NewCardListActivity.class)
                .putExtra("pageTag", "wallet").putExtra("isSetPsw", true));
        phone.step("wait 500");
        phone.step("tap btnAddCard");
        assertTrue(phone.current() instanceof BindCardNewActivity);
    }

    @Test
    public void aPhotoOfTheCardFillsInItsNumber() throws Exception {
        // Only a short byte array is written; what the test relies on is the file name that the
        // photo step uses.
        Files.write(tmp.newFile("card.jpg").toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        // The upload reply's datas is the stored path, which the OCR request must then send as
        // filepath.
        backend.reply("/api/obs/streamUpload.htm", "{\"state\":200,\"msg\":\"ok\",\"datas\":\"upload/2024/card.jpg\"}");
        backend.reply("/api/entication/getBankCardOCR.htm", "{\"state\":200,\"msg\":\"ok\",\"datas\":"
                + "{\"bankName\":\"工商银行\",\"cardType\":\"借记卡\",\"cardNumber\":\"6222020000005678\"}}");
        phone.start(new Intent(RuntimeEnvironment.getApplication(), NewCardListActivity.class)
                .putExtra("pageTag", "wallet").putExtra("isSetPsw", true));
        phone.step("wait 500");
        phone.step("tap btnAddCard");
        assertTrue(phone.current() instanceof BindCardNewActivity);
        phone.step("tap 确定");
        phone.step("tap cardNumCamera");
        assertTrue(phone.current() instanceof TakePhotoActivity);
        phone.step("photo card.jpg");
        phone.step("tap btn_take_photo");
        Map<String, String> asked = backend.requests("/api/entication/getBankCardOCR.htm").get(0).fields;
        assertEquals("upload/2024/card.jpg", asked.get("filepath"));
        assertEquals("sample-token-0001", asked.get("token"));
        phone.step("tap btn_confirm");
        assertTrue(phone.current() instanceof BindCardNewActivity);
        // cardNumStart shows the first six digits of the number the OCR reply returned.
        assertEquals("622202", ((TextView) phone.current().findViewById(R.id.cardNumStart)).getText().toString());
        phone.step("tap btnCardNumConfirm");
        // Confirming hides the confirmation layout and leaves the full OCR number in cardNum.
        assertEquals(View.GONE, phone.current().findViewById(R.id.cardNumConfirmLayout).getVisibility());
        assertEquals("6222020000005678", ((TextView) phone.current().findViewById(R.id.cardNum)).getText().toString());
    }
}
