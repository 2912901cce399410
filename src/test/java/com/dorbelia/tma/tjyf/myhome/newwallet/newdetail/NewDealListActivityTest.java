package com.dorbelia.tma.tjyf.myhome.newwallet.newdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.allen.library.SuperTextView;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.myhome.newwallet.WalletActivity;

import host.Backend;
import host.Phone;

/** Transactions as the wallet opens them: the list, then an incoming freight's detail with its breakdown. */
@RunWith(RobolectricTestRunner.class)
public class NewDealListActivityTest {

    private static final String ROWS = "{\"state\":200,\"msg\":\"ok\",\"datas\":{\"total\":2,\"rows\":["
            + "{\"id\":\"t1\",\"transaction_type\":6,\"transaction_name\":\"运费收入\",\"total_freight\":\"+980.00\",\"tran_amount\":\"1000.00\","
            + "\"status\":\"成功\",\"order_serial_number\":\"DD001\",\"dispatch_id\":\"d1\",\"price\":\"50\",\"carrier_mode\":1,"
            + "\"actual_carrier_amount\":\"20\",\"pay_submit_date\":\"2026-12-01 10:00\",\"payer\":\"甲货主\"},"
            + "{\"id\":\"t2\",\"transaction_type\":8,\"transaction_name\":\"提现\",\"tran_amount\":\"-500.00\",\"status\":\"处理中\","
            + "\"payee_user_id\":\"6222****0001\",\"dispatch_id\":\"\",\"note\":\"到账中\"}]}}";

    private Backend backend;
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        backend = new Backend(new File("stubs/host/data"));
        phone = new Phone(backend, System.out, new File("."));
        UserLoginUtil.saveLoginInfo(RuntimeEnvironment.getApplication(),
                new String(Files.readAllBytes(new File("stubs/host/data/api/user/login.htm.json").toPath()), "UTF-8"));
        backend.reply("/api/pay_app/transactionRecordApp.htm", ROWS);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void listsTransactionsAndOpensAnIncomeWithItsBreakdown() throws Exception {
        backend.reply("/api/pay_app/transactionRecordDetail.htm", "{\"state\":200,\"msg\":\"ok\",\"datas\":{\"total\":1,\"rows\":["
                + "{\"id\":\"t1\",\"total_freight\":980,\"price\":50,\"valuation_method\":\"2\",\"actual_carrier_amount\":20,\"hand_fee\":20,\"service_fee\":20}]}}");
        phone.start(new Intent(RuntimeEnvironment.getApplication(), WalletActivity.class));
        phone.step("wait 800");
        phone.step("tap btnDealList");
        phone.step("wait 800");
        assertTrue(phone.current() instanceof NewDealListActivity);
        assertEquals("2026-12-01 10:00".length(), backend.requests("/api/pay_app/transactionRecordApp.htm").get(0).fields.get("tran_date_start").length());
        phone.step("tap 6222****0001");
        assertEquals("暂无详细信息", ShadowToast.getTextOfLatestToast());
        assertTrue(phone.current() instanceof NewDealListActivity);
        Thread.sleep(1100);
        phone.step("tap DD001");
        assertTrue(phone.current() instanceof NewDealDetailActivity);
        assertEquals("收", ((TextView) phone.current().findViewById(R.id.deal_type)).getText().toString());
        assertEquals("+980.00元", ((TextView) phone.current().findViewById(R.id.deal_freight)).getText().toString());
        assertEquals("d1", backend.requests("/api/znsk_app/unWithdrawalsList.htm").get(0).fields.get("dispatch_id"));
        assertEquals(View.GONE, phone.current().findViewById(R.id.detail_layout).getVisibility());
        phone.step("tap see_detail");
        phone.step("wait 500");
        assertEquals("t1", backend.requests("/api/pay_app/transactionRecordDetail.htm").get(0).fields.get("id"));
        assertEquals(View.VISIBLE, phone.current().findViewById(R.id.detail_layout).getVisibility());
        assertEquals("980.0元", ((SuperTextView) phone.current().findViewById(R.id.total_freight_detail)).getRightString());
    }
}
