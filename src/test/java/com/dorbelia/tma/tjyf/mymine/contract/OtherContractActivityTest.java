/*
 * Opens an agreement page directly with an Intent carrying the page URL and a contract built from
 * JSON, then walks through signing. Confirm is refused until the scroll view is scrolled, the code
 * request sends type 25, and signing sends the contract id and the typed code.
 */
package com.dorbelia.tma.tjyf.mymine.contract;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.common.utils.JsonUtil;
import com.dorbelia.tma.tjyf.entity.CommonContractData;
import com.dorbelia.tma.tjyf.mymine.MineScreenTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class OtherContractActivityTest extends MineScreenTest {

    /** Another agreement from the contract centre: it is signed only after reading to its end, with the SMS code sent for it. */
    @Test
    public void signsAfterReadingToTheEnd() throws Exception {
        backend.reply("/api/user/message.htm", "{\"state\":200,\"msg\":\"验证码已发送\"}");
        backend.reply("/api/agreement/signAgreement.htm", "{\"state\":200,\"msg\":\"签署成功\"}");
        // JsonUtil turns the JSON into the CommonContractData passed as the contractData extra;
        // its id 66 is what signAgreement must send.
        CommonContractData contract = JsonUtil.jsonToBean("{\"id\":66,\"agreement_name\":\"承运协议\",\"obs_url\":\"obs/a66.pdf\",\"type\":1}", CommonContractData.class);
        phone.start(new Intent(RuntimeEnvironment.getApplication(), OtherContractActivity.class)
                .putExtra("load_url", "https://www.freight-app.example/a66.htm").putExtra("contractData", contract));
        // Kept so that the result code can be read once signing is done.
        Activity page = phone.current();
        assertFalse(shown("signCodeConfirm"));

        phone.step("tap btnContractConfirm");
        assertEquals("请向下滑动查看合同", toast());

        phone.step("scroll scrollView");
        phone.step("tap btnContractConfirm");
        phone.step("tap signCodeGetCode");
        assertEquals("25", sent("/api/user/message.htm", "type"));
        phone.step("type signCodeCode 123456");
        phone.step("tap signCodeConfirm");
        assertEquals("66", sent("/api/agreement/signAgreement.htm", "id"));
        assertEquals("123456", sent("/api/agreement/signAgreement.htm", "code"));
        // 200 is the result code the page sets after the signing reply.
        assertEquals(200, shadowOf(page).getResultCode());
    }
}
