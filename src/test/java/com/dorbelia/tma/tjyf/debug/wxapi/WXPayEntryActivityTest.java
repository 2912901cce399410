package com.dorbelia.tma.tjyf.debug.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.wxapi.WXPayUtils;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import host.Backend;
import host.Phone;

/**
 * WeChat reports a payment's outcome to <application id>.wxapi.WXPayEntryActivity; the screen
 * says how the payment went.
 */
@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {
    private Backend backend;
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        backend = new Backend(new File("stubs/host/data"));
        phone = new Phone(backend, System.out, new File("."));
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * The intent the WeChat app sends back: the response's bundle, WeChat's token and the
     * checksum made by the WeChat SDK's own message channel.
     */
    private Intent payResult(int errCode) {
        Application app = RuntimeEnvironment.getApplication();
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.prepayId = "wx201410272009395522657a690389285100";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        String content = "weixin://sendresp?appid=" + WXPayUtils.APP_ID;
        int sdkVersion = 638067200;
        return new Intent().setClassName(app.getPackageName(), app.getPackageName() + ".wxapi.WXPayEntryActivity")
                .putExtras(bundle)
                .putExtra("_mmessage_sdkVersion", sdkVersion)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.b.a(content, sdkVersion, "com.tencent.mm"))
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token");
    }

    @Test
    public void paidAndCancelledPaymentsAreShown() throws Exception {
        phone.start(payResult(0));
        Activity screen = phone.current();
        assertTrue(screen instanceof WXPayEntryActivity);
        assertEquals("支付成功！", ((TextView) screen.findViewById(R.id.pay_result)).getText().toString());
        phone.step("tap btn_know");
        assertTrue(screen.isFinishing());

        phone.start(payResult(-2));
        assertEquals("用户取消支付！", ((TextView) phone.current().findViewById(R.id.pay_result)).getText().toString());
    }
}
