package com.dorbelia.tma.tjyf.myhome.newwallet.newbindcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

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
import com.dorbelia.tma.tjyf.myhome.locationmark.LocationMarkRecordActivityTest;

import host.Backend;
import host.Phone;

/** The bank cards as the wallet opens them: the list, then setting the default withdraw card. */
@RunWith(RobolectricTestRunner.class)
public class NewCardListActivityTest {

    private Backend backend;
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        backend = new Backend(new File("stubs/host/data"));
        phone = new Phone(backend, System.out, new File("."));
        UserLoginUtil.saveLoginInfo(RuntimeEnvironment.getApplication(),
                new String(Files.readAllBytes(new File("stubs/host/data/api/user/login.htm.json").toPath()), "UTF-8"));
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
        int lists = backend.requests("/api/znsk_app/queryZnskBankCardByUserId.htm").size();
        phone.step("wait 1000");
        phone.step("tap btnDefaultCard");
        phone.step("wait 500");
        Map<String, String> sent = backend.requests("/api/znsk_app/defaultBindBankCard.htm").get(0).fields;
        assertEquals("3", sent.get("id"));
        assertEquals("1", sent.get("flag"));
        assertTrue(ShadowToast.showedToast("设置成功"));
        assertEquals(lists + 1, backend.requests("/api/znsk_app/queryZnskBankCardByUserId.htm").size());
    }
}
