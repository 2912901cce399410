/*
 * Drives the blacklist screens of the Mine section through MineScreenTest's helpers; each test
 * registers its backend replies before opening BlackListActivity. Adding by dispatch goes from the
 * list to the dispatch picker, then the reason form, then the blacklist-both button. Modifying
 * reopens BlackAddActivity with the saved reason and remarks, and removing asks for a confirm
 * first. When the stored authorityList holds the addCarrierUserBlacklist path, adding instead
 * picks a carrier from a searched platform list and uses a different reason code. The assertions
 * use sent, which reads a field of the last request to a path.
 */
package com.dorbelia.tma.tjyf.mymine.blacklist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.common.utils.SPUtils;
import com.dorbelia.tma.tjyf.mymine.MineScreenTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class BlackAddActivityTest extends MineScreenTest {

    /**
     * An empty blacklist page, for tests that only add.
     */
    private static final String NONE = "{\"state\":200,\"msg\":\"\",\"datas\":{\"total\":0,\"rows\":[]}}";
    /**
     * The reason rows offered on the form; their aaa103 texts are what the tests tap and what
     * back_out_tag carries.
     */
    private static final String REASONS = "{\"state\":200,\"msg\":\"\",\"datas\":[{\"aaa103\":\"虚报吨数\"},{\"aaa103\":\"态度恶劣\"}]}";

    /** Blacklist a driver and his car from one of my dispatches: pick the dispatch, a reason and a description, then "both". */
    @Test
    public void blacklistsTheDriverAndCarOfADispatch() throws Exception {
        backend.reply("/api/blacklist/userCustomerBlacklist.htm", NONE);
        backend.reply("/api/newDispatch/carrier/getDispatchPaymentlist.htm", "{\"state\":200,\"msg\":\"\",\"datas\":{\"total\":1,\"rows\":[{"
                + "\"dispatch_id\":\"81\",\"dispatch_serial_number\":\"DD2025081\",\"goods_name\":\"煤\",\"driver_name\":\"李四\",\"plate\":\"冀B12345\"}]}}");
        backend.reply("/api/select/getSystemAa10.htm", REASONS);
        backend.reply("/api/blacklist/addUserAndCarBlacklist.htm", "{\"state\":200,\"msg\":\"拉黑成功\"}");
        open(BlackListActivity.class);
        phone.step("tap btnAddBlack");
        assertTrue(phone.current() instanceof ChooseDispatchListActivity);
        phone.step("tap item_dispatch_header_root");
        // Picking the dispatch loads the reasons under the BLACKLIST_CARRIER code.
        assertEquals("BLACKLIST_CARRIER", sent("/api/select/getSystemAa10.htm", "AAA100"));

        phone.step("tap btnConfirm");
        // Confirming with no reason ticked is refused with a toast.
        assertEquals("请选择拉黑原因", toast());
        phone.step("tap 态度恶劣");
        phone.step("type remarks 装车时辱骂调度");
        // Waits past the repeat-tap guard so this second btnConfirm tap counts.
        Thread.sleep(1100);
        phone.step("tap btnConfirm");
        // A valid form then offers btnBlackAll, whose tap sends the blacklist request.
        assertTrue(shown("btnBlackAll"));
        phone.step("tap btnBlackAll");
        assertEquals("81", sent("/api/blacklist/addUserAndCarBlacklist.htm", "dispatch_id"));
        assertEquals("DD2025081", sent("/api/blacklist/addUserAndCarBlacklist.htm", "serial_number"));
        assertEquals("态度恶劣", sent("/api/blacklist/addUserAndCarBlacklist.htm", "back_out_tag"));
        assertEquals("装车时辱骂调度", sent("/api/blacklist/addUserAndCarBlacklist.htm", "event_details"));

        phone.step("tap 我知道了");
        assertTrue(phone.current() instanceof BlackListActivity);
    }

    /** Modify a blacklisted driver's reasons (the saved one stays ticked), then lift him from the list. */
    @Test
    public void modifiesAndLiftsADriver() throws Exception {
        backend.reply("/api/blacklist/userCustomerBlacklist.htm", "{\"state\":200,\"msg\":\"\",\"datas\":{\"total\":1,\"rows\":[{\"id\":4,"
                + "\"real_name\":\"孙八\",\"id_card\":\"110101198808081234\",\"back_out_tag\":\"虚报吨数\",\"event_details\":\"少装两吨\"}]}}");
        backend.reply("/api/select/getSystemAa10.htm", REASONS);
        backend.reply("/api/blacklist/updateUserBlacklistTag.htm", "{\"state\":200,\"msg\":\"修改成功\"}");
        backend.reply("/api/blacklist/customerRelieveUserBlacklist.htm", "{\"state\":200,\"msg\":\"移除成功\"}");
        open(BlackListActivity.class);
        phone.step("tap btnModify");
        assertTrue(phone.current() instanceof BlackAddActivity);
        // The saved event_details prefill the remarks.
        assertEquals("少装两吨", text("remarks"));
        phone.step("tap 态度恶劣");
        phone.step("tap btnConfirm");
        assertEquals("4", sent("/api/blacklist/updateUserBlacklistTag.htm", "id"));
        // The saved reason stays ticked and the tapped one is added; both are sent joined by a
        // comma in the rows' order, "虚报吨数,态度恶劣".
        assertEquals("虚报吨数,态度恶劣", sent("/api/blacklist/updateUserBlacklistTag.htm", "back_out_tag"));
        Thread.sleep(1100); // the list reloads on return, past its repeat-request guard
        phone.step("tap 我知道了");
        assertTrue(phone.current() instanceof BlackListActivity);

        phone.step("tap btnRemove");
        // Removal goes through a confirm dialog, and the entry's id 4 is sent.
        phone.step("tap 确定");
        assertEquals("4", sent("/api/blacklist/customerRelieveUserBlacklist.htm", "id"));
        assertEquals("移除成功", toast());
    }

    /** A carrier account blacklists a carrier it picks from the platform's list, not from an order. */
    @Test
    public void blacklistsAPickedCarrier() throws Exception {
        // With this path in the stored authority list, the list asks with user_type "2" and the
        // add button leads to the platform pick.
        SPUtils.put(RuntimeEnvironment.getApplication(), "authorityList", "[\"/api/blacklist/addCarrierUserBlacklist\"]");
        backend.reply("/api/blacklist/userCustomerBlacklist.htm", NONE);
        backend.reply("/api/select/getSystemAa10.htm", REASONS);
        backend.reply("/api/blacklist/carrierUserList.htm", "{\"state\":200,\"msg\":\"\",\"datas\":[{\"user_id\":\"20002\",\"company_name\":\"远山物流\"}]}");
        backend.reply("/api/blacklist/addCarrierUserBlacklist.htm", "{\"state\":200,\"msg\":\"拉黑成功\"}");
        open(BlackListActivity.class);
        assertEquals("2", sent("/api/blacklist/userCustomerBlacklist.htm", "user_type"));
        phone.step("tap btnAddBlack");
        phone.step("tap btnBlackChoosePlatform");
        assertTrue(phone.current() instanceof BlackAddActivity);
        // This flow loads its reasons under B_DRIVER_CARRIER instead of BLACKLIST_CARRIER.
        assertEquals("B_DRIVER_CARRIER", sent("/api/select/getSystemAa10.htm", "AAA100"));
        phone.step("tap btnConfirm");
        assertEquals("请选择要拉黑的承运商", toast());

        phone.step("tap chooseCarrier");
        phone.step("type carrierSearch 远山");
        phone.step("tap btnSearch");
        // The search text goes out as company_name.
        assertEquals("远山", sent("/api/blacklist/carrierUserList.htm", "company_name"));
        phone.step("tap 远山物流");
        assertTrue(phone.current() instanceof BlackAddActivity);
        Thread.sleep(1100); // the reason rows share the carrier rows' tap guard
        phone.step("tap 虚报吨数");
        phone.step("type remarks 多次虚报");
        phone.step("tap btnConfirm");
        // The picked carrier's user_id 20002 identifies the blacklisted party.
        assertEquals("20002", sent("/api/blacklist/addCarrierUserBlacklist.htm", "user_id"));
        assertEquals("虚报吨数", sent("/api/blacklist/addCarrierUserBlacklist.htm", "back_out_tag"));
    }
}
