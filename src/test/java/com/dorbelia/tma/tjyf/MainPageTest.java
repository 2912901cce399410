/*
 * Drives the app end to end under Robolectric. A Phone replays text steps (start, wait, tap, type,
 * scroll, pick, push, back) against a Backend that serves canned replies from stubs/host/data and
 * records every request it receives. Each test overrides replies with backend.reply, acts through
 * the phone, then checks screen text, view visibility, recorded request fields and the static
 * Model and SPUtils state. Most tests begin with logIn, which goes through the launcher, the login
 * form and the main page's notification pre-prompt. Everything the phone prints is collected so
 * that shown() can search it and tearDown can echo it.
 */
package com.dorbelia.tma.tjyf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.amap.api.track.AMapTrackClient;
import com.common.utils.SPUtils;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.myhome.Screens;
import com.dorbelia.tma.tjyf.myhome.dispatchlist.detail.DispatchDetailNewActivity;
import com.dorbelia.tma.tjyf.newmine.surveyquestion.SurveyQuestionActivity;
import com.dorbelia.tma.tjyf.utils.jpush.LocalBroadcastManager;
import com.hdgq.locationlib.LocationOpenApi;
import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.hdgq.locationlib.listener.OnResultListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import host.Backend;
import host.Phone;

/**
 * The main page after logging in from the launcher: the version check and update, the server clock
 * and the to-do cards on Home, the contract, notice and agreement popups, the questionnaire and
 * party-member prompts, push messages, and location reporting for shipping notes.
 */
@RunWith(RobolectricTestRunner.class)
public class MainPageTest {
    /**
     * The Robolectric application context, used for SPUtils reads and writes and for granting
     * permissions through its shadow.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Collects every line the Phone prints, such as toasts, dialog text and spoken text; shown()
     * decodes it as UTF-8.
     */
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private Backend backend;
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        // Replies registered later with backend.reply override the stub data for that path.
        backend = new Backend(new File("stubs/host/data"));
        // Autoflush is on, so output reaches printed at once and shown() sees it straight after
        // each step.
        phone = new Phone(backend, new PrintStream(printed, true, "UTF-8"), new File("."));
        // The stored flag is set false before each run, so start behaves as a later launch rather
        // than a first one.
        SPUtils.put(context, "isFirstStart", false);
        // a new process: the app's broadcast manager starts without the receivers of earlier runs
        java.lang.reflect.Field instance = LocalBroadcastManager.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        // Clearing the static field makes the next getInstance build a new manager with no
        // receivers registered.
        instance.set(null, null);
    }

    @After
    public void tearDown() throws Exception {
        // Stops the backend so the next test can start its own.
        backend.stop();
        // The interval is a static field that driverWithReporting shortens to 2000 ms; resetting
        // it keeps the short interval from carrying over into later tests.
        LocationOpenApi.INTERVAL_MS = 60_000L;
        // Echoes what the phone printed, so a failed run shows its screens and toasts.
        System.out.print(shown());
    }

    private void logIn() throws Exception {
        phone.step("start");
        // Gives the launcher time to hand over to the login screen before the form is filled in.
        phone.step("wait 1000");
        enterAccount();
        phone.step("tap 确定"); // the main page's notification pre-prompt
    }

    private void enterAccount() throws Exception {
        phone.step("type account 13800000001");
        phone.step("type pwd abc12345");
        phone.step("tap privacySelectLayout");
        phone.step("tap btnLogin");
        // Fails at once if the login did not reach the main page, so later steps never run against
        // the wrong screen.
        assertTrue(phone.current() instanceof MainPageActivity);
    }

    private String sampleLogin() throws Exception {
        // Returns the stock login reply as text, so driverWithReporting can rewrite fields by
        // plain string replacement; a replace whose exact substring is absent leaves the text
        // unchanged.
        return new String(Files.readAllBytes(new File("stubs/host/data/api/user/login.htm.json").toPath()), "UTF-8");
    }

    private String shown() throws Exception {
        return printed.toString("UTF-8");
    }

    private boolean visible(int id) {
        // isShown is true only if the view and all its ancestors are visible; an id absent from
        // the current screen makes findViewById return null, and the test fails with an exception.
        return phone.current().findViewById(id).isShown();
    }

    private String text(int id) {
        return ((TextView) phone.current().findViewById(id)).getText().toString();
    }

    private Backend.Request last(String path) {
        List<Backend.Request> all = backend.requests(path);
        // Expects at least one recorded request for the path; with none, get(-1) throws and the
        // test fails.
        return all.get(all.size() - 1);
    }

    /** The user pulls Home down (a repeated to-do request within a second is dropped by the app). */
    private void pullToRefresh() throws Exception {
        // 1100 ms leaves a 100 ms margin past the one-second window.
        Thread.sleep(1100);
        ((SmartRefreshLayout) phone.current().findViewById(R.id.home_swipeLayout)).autoRefresh();
    }

    // ---- job 10: version check, update dialog, APK download with progress

    @Test
    public void aNewerVersionIsOfferedAndDownloadedWithProgress() throws Exception {
        // version_code 31200 with if_force 2 is offered as an optional update, one the user can
        // put aside with 我知道了.
        backend.reply("/base/version/getVersion.htm", "{\"state\":200,\"datas\":{\"version_code\":31200,\"version_name\":\"3.12.0\","
                + "\"if_force\":2,\"show_descride\":\"Y\",\"version_descride\":\"修复若干问题\",\"version_path\":\"https://download.freight-portal.example/app/tjyf.apk\"}}");
        // The download body is just the text APK; the test checks that a file was written, not
        // what it holds.
        backend.reply("/app/tjyf.apk", "APK");
        // notifications allowed: the main page's notification prompt, which races the version reply, stays away
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        phone.step("start");
        phone.step("wait 1000");
        // The update dialog already appears on the login screen, before any account is entered.
        assertTrue(shown().contains("新版本3.12.0上线"));
        phone.step("tap 我知道了"); // the login screen offers it first
        enterAccount();
        // The main page offers the same update again after login.
        assertTrue(Screens.seen(phone.current()).contains("新版本3.12.0上线"));
        phone.step("tap 立即更新");
        assertEquals(1, backend.requests("/app/tjyf.apk").size());
        assertTrue(shown().contains("下载成功，正在安装更新，请稍等"));
        // A finished download leaves the bar at 100.
        assertEquals(100, ((com.daimajia.numberprogressbar.NumberProgressBar) phone.current().findViewById(R.id.progress_download)).getProgress());
        assertTrue(new File(context.getExternalFilesDir("update"), "FriendLogistics.apk").isFile());
        // After saving, the app asks for permission to install apps from outside sources.
        assertTrue(shown().contains("是否允许安装外部来源应用？"));
    }

    @Test
    public void aForcedUpdateStopsLoginAndTheTabsAndAFailedDownloadSaysSo() throws Exception {
        String forced = "{\"state\":200,\"datas\":{\"version_code\":31200,\"version_name\":\"3.12.0\",\"if_force\":1,"
                + "\"show_descride\":\"Y\",\"version_descride\":\"必须更新\",\"version_path\":\"https://download.freight-portal.example/app/missing.apk\"}}";
        backend.reply("/base/version/getVersion.htm", forced);
        // A 404 on the package path makes the later download fail.
        backend.reply("/app/missing.apk", 404, "");
        phone.step("start");
        phone.step("wait 1000");
        assertTrue(shown().contains("新版本3.12.0上线"));
        phone.step("back"); // the forced update's dialog is put away, and logging in offers it again
        phone.step("type account 13800000001");
        phone.step("type pwd abc12345");
        phone.step("tap privacySelectLayout");
        phone.step("tap btnLogin");
        // With a forced update pending, tapping login sends no login request at all.
        assertTrue(backend.requests("/api/user/login.htm").isEmpty());
        assertTrue(Screens.seen(phone.current()).contains("新版本3.12.0上线"));

        // an older or equal server version asks nothing, and a forced one holds the tabs
        backend.reply("/base/version/getVersion.htm", "{\"state\":200,\"datas\":{\"version_code\":31134,\"show_descride\":\"Y\",\"if_force\":1}}");
        // Puts the forced dialog away before the form is filled in again.
        phone.step("back");
        Thread.sleep(1100); // the login button ignores a second tap within a second
        logIn();
        // The equal-or-older reply stored hasNewVersion as false.
        assertEquals(false, SPUtils.get(context, "hasNewVersion", true));
        MainPageActivity main = (MainPageActivity) phone.current();
        backend.reply("/base/version/getVersion.htm", forced);
        // Calling doRequest(1203) directly on the activity reruns the version check, this time
        // against the forced reply.
        main.doRequest(1203);
        phone.step("wait 100");
        assertTrue(Screens.seen(main).contains("新版本3.12.0上线"));
        phone.step("back"); // put away, the dialog comes back on the tab
        phone.step("tap 发现");
        // The 发现 tab sent no news request, so the forced update held the tab.
        assertTrue(backend.requests("/api/news_manager/queryNewsViewManagerList.htm").isEmpty());
        // The forced reply flipped the stored flag to true.
        assertEquals(true, SPUtils.get(context, "hasNewVersion", false));
        phone.step("tap 立即更新");
        assertTrue(shown().contains("下载失败,请重试"));
        // After the failure the progress area is hidden again.
        assertFalse(visible(R.id.rl_progress_loginac));
    }

    // ---- job 11: server clock and the to-do cards on Home, pull to refresh

    @Test
    public void theServerClockAndTheToDoCardsReachHomeAndRefresh() throws Exception {
        // The server clock stub feeds Model.currentTime.
        backend.reply("/base/common/getSysTimestamp.htm", "{\"state\":200,\"datas\":1700000000000}");
        backend.reply("/api/notice/getListHomepage.htm", "{\"state\":200,\"datas\":{\"type_dispatch\":["
                + "{\"dispatch_id\":\"D1\",\"serial_number\":\"SN0001\",\"plate\":\"京A12345\"}],\"type_bid_record\":2}}");
        logIn();
        // The clock starts from the server value and then runs locally, so it lies within the
        // first minute: 1700000000000 up to 1700000060000.
        assertTrue(Model.currentTime >= 1700000000000L && Model.currentTime < 1700000060000L);
        assertTrue(visible(R.id.dispatchRecycle));
        // One entry in type_dispatch shows 1单, and type_bid_record 2 fills in the bid-record tip.
        assertEquals("1单", text(R.id.dispatchRightTip));
        assertEquals("您有2条竞价记录待处理", text(R.id.bidRecordTip));

        // An empty datas hides both the dispatch card and the bid-record card.
        backend.reply("/api/notice/getListHomepage.htm", "{\"state\":200,\"datas\":{}}");
        pullToRefresh();
        phone.step("wait 500");
        // Two requests: one from login and one from the refresh.
        assertEquals(2, backend.requests("/api/notice/getListHomepage.htm").size());
        assertFalse(visible(R.id.dispatchRecycle));
        assertFalse(visible(R.id.bidRecordLayout));

        phone.step("wait 20000"); // the main page's clock ticks: every 20 s the to-do cards are fetched again
        // The 20 s tick adds the third request without any user action.
        assertEquals(3, backend.requests("/api/notice/getListHomepage.htm").size());
    }

    @Test
    public void aPendingExamHoldsTheCardsAndABrokenReplyEmptiesThem() throws Exception {
        backend.reply("/api/notice/getListHomepage.htm", "{\"state\":200,\"datas\":{\"type_dispatch\":[{\"dispatch_id\":\"D1\"}]}}");
        logIn();
        // a dispatch waits: the location pre-prompt (a dialog window) came over the notification one and took
        // logIn's answer; the notification one is declined
        phone.step("tap 取消");
        assertTrue(visible(R.id.dispatchRecycle));
        // Picking item 0 opens the dispatch detail with that item's dispatch_id.
        phone.step("pick dispatchRecycle 0");
        assertTrue(phone.current() instanceof DispatchDetailNewActivity);
        assertEquals("D1", phone.current().getIntent().getStringExtra("dispatchId"));
        phone.step("back");

        // With type_driving_license_inspect present, the dispatch card is hidden even though
        // type_dispatch still has an entry.
        backend.reply("/api/notice/getListHomepage.htm", "{\"state\":200,\"datas\":{\"type_dispatch\":[{\"dispatch_id\":\"D1\"}],"
                + "\"type_driving_license_inspect\":\"soon\"}}");
        pullToRefresh();
        phone.step("wait 500");
        assertFalse(visible(R.id.dispatchRecycle));

        // type_study_check 12 marks an exam as pending and stores 12 as Model.exam_id, hiding the
        // dispatch card.
        backend.reply("/api/notice/getListHomepage.htm", "{\"state\":200,\"datas\":{\"type_study_check\":12,\"type_dispatch\":[{\"dispatch_id\":\"D1\"}]}}");
        pullToRefresh();
        phone.step("wait 500");
        assertTrue(Model.isNeedStudyCheck);
        assertEquals(12, Model.exam_id);
        assertFalse(visible(R.id.dispatchRecycle));
    }

    // ---- job 12: signing style and signing by SMS code from the contract popup

    private static final String TRANSPORT_CONTRACT = "{\"state\":200,\"msg\":\"\",\"datas\":{\"total\":1,\"rows\":[{\"id\":\"D9\","
            + "\"protocol_state_show\":1,\"dispatchOrder\":{\"if_invoice\":1}}]},\"obj\":{\"contract_check\":\"1\"}}";

    @Test
    public void aTransportContractIsSignedAfterChoosingTheStyleWithAnSmsCode() throws Exception {
        // One unsigned row (D9) with contract_check 1 in obj opens the transport-contract popup.
        backend.reply("/api/newDispatch/getDispatchProtocol.htm", TRANSPORT_CONTRACT);
        backend.reply("/api/user/message.htm", "{\"state\":200,\"msg\":\"验证码已发送\"}");
        backend.reply("/api/user/updateContractCheck.htm", "{\"state\":200,\"msg\":\"签署方式已确认\",\"datas\":\"2\"}");
        backend.reply("/api/esign/verification/checkPersonalVerification.htm", "{\"state\":200,\"msg\":\"\"}");
        backend.reply("/api/newDispatch/updateDispatchProtocol.htm", "{\"state\":200,\"msg\":\"签署成功\"}");
        logIn();
        assertTrue(visible(R.id.contractLayout));
        assertEquals("运输合同确认", text(R.id.contract_title));
        // Confirm only proceeds after the contract has been scrolled to its end, as the next test
        // shows.
        phone.step("scroll scrollView");
        phone.step("tap btnConfirm");
        assertTrue(visible(R.id.signStyleLayout));
        assertEquals("确认签署方式", text(R.id.signTitle));
        phone.step("tap signStyleGetCode");
        // The code request goes to the phone number of the account that logged in.
        assertEquals("13800000001", last("/api/user/message.htm").fields.get("phone"));
        phone.step("type signStyleCode 123456");
        phone.step("tap signStyleConfirm");
        Backend.Request style = last("/api/user/updateContractCheck.htm");
        // The style update carries contract_check 2 and the typed code, although the stub reported
        // 1.
        assertEquals("2", style.fields.get("contract_check"));
        assertEquals("123456", style.fields.get("code"));
        // Signing then sends the row's id, D9, as dispatch_list, and both popups close.
        assertEquals("D9", last("/api/newDispatch/updateDispatchProtocol.htm").fields.get("dispatch_list"));
        assertFalse(visible(R.id.contractLayout));
        assertFalse(visible(R.id.signStyleLayout));
    }

    @Test
    public void confirmingWaitsForTheEndTheConsentAndACode() throws Exception {
        // No rows but a contract_no in map switches the popup to the cooperation agreement, which
        // is signed by code alone.
        backend.reply("/api/newDispatch/getDispatchProtocol.htm", "{\"state\":200,\"datas\":{\"total\":0,\"rows\":[]},"
                + "\"map\":{\"contract_no\":\"C7\"}}");
        backend.reply("/api/renewContract/determineSign.htm", "{\"state\":200,\"msg\":\"合同已签署\"}");
        logIn();
        assertEquals("铁杆司机合作协议", text(R.id.contract_title));
        phone.step("tap btnConfirm");
        // Confirm before scrolling only shows a toast.
        assertTrue(shown().contains("请向下滑动查看合同"));
        assertFalse(visible(R.id.signStyleLayout));
        phone.step("scroll scrollView");
        phone.step("tap btnConfirm");
        assertEquals("验证码验证", text(R.id.signTitle));
        // The code-only variant hides the style toggle.
        assertFalse(visible(R.id.signStyleToggleLayout));
        phone.step("tap signStyleConfirm");
        assertTrue(shown().contains("验证码不能为空"));
        // An empty code is refused locally, so nothing reaches the server.
        assertTrue(backend.requests("/api/renewContract/determineSign.htm").isEmpty());
        phone.step("type signStyleCode 654321");
        // Waits out the one-second guard on repeated confirm taps.
        Thread.sleep(1100);
        phone.step("tap signStyleConfirm");
        assertEquals("654321", last("/api/renewContract/determineSign.htm").fields.get("code"));
        assertFalse(visible(R.id.contractLayout));
    }

    // ---- job 13: platform notice, unsigned agreements, the dispatch protocol

    @Test
    public void aPlatformNoticeIsConfirmedAndTheNextOneAskedFor() throws Exception {
        // One notice, id 5, opens in the contract popup under its notices_name.
        backend.reply("/api/shipping/getNotice.htm", "{\"state\":200,\"datas\":[{\"id\":5,\"notices_name\":\"平台运营公告\",\"notices_url\":\"/n/5.pdf\"}]}");
        backend.reply("/api/shipping/confirmNotice.htm", "{\"state\":200,\"msg\":\"已确认\"}");
        logIn();
        assertTrue(visible(R.id.contractLayout));
        assertEquals("平台运营公告", text(R.id.contract_title));
        // The next fetch returns no notices, so confirming closes the popup after asking once
        // more: two getNotice requests in all.
        backend.reply("/api/shipping/getNotice.htm", "{\"state\":200,\"datas\":[]}");
        phone.step("tap btnConfirm");
        // Confirm sends the notice id as a string field.
        assertEquals("5", last("/api/shipping/confirmNotice.htm").fields.get("id"));
        assertFalse(visible(R.id.contractLayout));
        assertEquals(2, backend.requests("/api/shipping/getNotice.htm").size());
    }

    @Test
    public void unsignedAgreementsAndAChangedAgreementShowOnce() throws Exception {
        // unSignAgreementNum 2 and limitAgreementNum 1 fill in the two tips; totalAgreementNum is
        // not shown on this popup.
        backend.reply("/api/agreement/getAgreementNotice.htm", "{\"state\":200,\"datas\":{\"unSignAgreementNum\":2,\"limitAgreementNum\":1,\"totalAgreementNum\":3}}");
        backend.reply("/api/notice/getListHomepage.htm", "{\"state\":200,\"datas\":{\"type_agreement_changes\":{\"type_ac_title\":\"平台协议变更\","
                + "\"type_ac_content\":\"/ac/1.pdf\",\"type_ac_sign\":\"s1\",\"type_ac_version\":\"v1\"}}}");
        logIn();
        assertTrue(visible(R.id.contractOffLineLayout));
        assertEquals("您有 2个 待线下签署的合同，请尽快下载签署", text(R.id.contractOffLineTipOne));
        assertEquals("其中1个合同不签署，将影响部分功能使用", text(R.id.contractOffLineTipTwo));
        // The dispatch-protocol fetch waits until the offline-contract popup has been closed.
        assertTrue(backend.requests("/api/newDispatch/getDispatchProtocol.htm").isEmpty());
        phone.step("tap contractOffLineClose");
        assertFalse(visible(R.id.contractOffLineLayout));
        assertEquals(1, backend.requests("/api/newDispatch/getDispatchProtocol.htm").size());

        // The changed agreement from the to-do reply shows next.
        assertTrue(visible(R.id.agreementLayout));
        assertEquals("平台协议变更", text(R.id.agreement_title));
        phone.step("tap agreementConfirm");
        assertFalse(visible(R.id.agreementLayout));
        pullToRefresh();
        phone.step("wait 500");
        assertEquals(2, backend.requests("/api/notice/getListHomepage.htm").size());
        // A refresh with the same changed agreement does not show it again once it has been
        // confirmed.
        assertFalse(visible(R.id.agreementLayout));
    }

    @Test
    public void aChangedAgreementClosesByItsCloseButton() throws Exception {
        backend.reply("/api/notice/getListHomepage.htm", "{\"state\":200,\"datas\":{\"type_agreement_changes\":{\"type_ac_title\":\"平台协议变更\","
                + "\"type_ac_content\":\"/ac/1.pdf\",\"type_ac_sign\":\"s1\",\"type_ac_version\":\"v1\"}}}");
        logIn();
        assertTrue(visible(R.id.agreementLayout));
        // The cancel button closes the popup just as confirm does.
        phone.step("tap agreementCancel");
        assertFalse(visible(R.id.agreementLayout));
    }

    // ---- job 14: questionnaire popup and the party-member prompt

    @Test
    public void aQuestionnaireIsOfferedAndOpened() throws Exception {
        // refuse_rule 1 hides the give-up-all option btnSurveyCheck.
        backend.reply("/api/banner/getFrieghtQuestionnaire.htm", "{\"state\":200,\"datas\":{\"id\":7,\"questionnaire_name\":\"运费满意度调查\",\"refuse_rule\":1}}");
        logIn();
        assertTrue(visible(R.id.surveyQuestionLayout));
        assertEquals("运费满意度调查", text(R.id.surveyName));
        assertFalse(visible(R.id.btnSurveyCheck));
        phone.step("tap btnSurveyConfirm");
        assertTrue(phone.current() instanceof SurveyQuestionActivity);
        // The questionnaire screen is opened with isSurveyFreight set to true.
        assertTrue(phone.current().getIntent().getBooleanExtra("isSurveyFreight", false));
    }

    @Test
    public void skippingGivingUpAndThePartyMemberAnswers() throws Exception {
        // refuse_rule 2 shows the give-up-all option that this test uses.
        backend.reply("/api/banner/getFrieghtQuestionnaire.htm", "{\"state\":200,\"datas\":{\"id\":7,\"questionnaire_name\":\"运费满意度调查\",\"refuse_rule\":2}}");
        backend.reply("/api/banner/addBaseQuestionnaireAnswer.htm", "{\"state\":200,\"msg\":\"\"}");
        backend.reply("/api/notice/getListHomepage.htm", "{\"state\":200,\"datas\":{\"type_statistics_partymember\":\"1\"}}");
        backend.reply("/api/notice/cpc.htm", "{\"state\":200,\"msg\":\"\"}");
        logIn();
        // skip this one: asked again without it
        phone.step("tap btnSurveySkip");
        // Skipping refetches the questionnaire and passes the skipped id 7 as if_id.
        assertEquals("7", last("/api/banner/getFrieghtQuestionnaire.htm").fields.get("if_id"));
        // give up all
        phone.step("tap btnSurveyCheck");
        backend.reply("/api/banner/getFrieghtQuestionnaire.htm", "{\"state\":201,\"msg\":\"暂无问卷\"}"); // none after giving up
        Thread.sleep(1100);
        phone.step("tap btnSurveySkip");
        // Skipping with give-up checked records an answer for questionnaire 7.
        assertEquals("7", last("/api/banner/addBaseQuestionnaireAnswer.htm").fields.get("questionnaire_id"));

        // The party-member prompt comes from type_statistics_partymember in the to-do reply.
        assertTrue(visible(R.id.partyMemberLayout));
        phone.step("tap btnPartyYes");
        // Yes with no identity chosen only shows a toast and sends nothing.
        assertTrue(shown().contains("请选择身份"));
        assertTrue(backend.requests("/api/notice/cpc.htm").isEmpty());
        phone.step("tap partyCheckOne");
        phone.step("tap partyCheckTwo");
        Thread.sleep(1100);
        phone.step("tap btnPartyYes");
        // With both identity boxes checked, the request carries cpc 4.
        assertEquals("4", last("/api/notice/cpc.htm").fields.get("cpc"));
        assertFalse(visible(R.id.partyMemberLayout));
        // The stored flag turns false, so the prompt is not asked again.
        assertEquals(false, SPUtils.get(context, "need_see_statistics_partymember", true));
    }

    // ---- job 15: a push message arrives

    private void push(String message, String businessType) {
        // Sends the same local broadcast the push receiver uses, with extras as JSON holding
        // businessType.
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.dorbelia.tma.tjyf.MESSAGE_RECEIVED_ACTION")
                .putExtra("message", message).putExtra("extras", "{\"businessType\":\"" + businessType + "\"}"));
    }

    @Test
    public void aPushMessageIsShownAndReadOut() throws Exception {
        logIn();
        phone.step("push {\"businessType\":\"1\"} 您有新的运单待接单");
        assertTrue(shown().contains("您有新的运单待接单"));
        // The phone prints text sent to speech with a spoken: prefix.
        assertTrue(shown().contains("spoken: 您有新的运单待接单"));
    }

    @Test
    public void messagesQueueAndTheTrackFollowsThePush() throws Exception {
        logIn();
        push("第一条", "1");
        push("第二条", "1");
        phone.step("wait 100");
        // Both messages wait in Model.JPushMessageList.
        assertEquals(2, Model.JPushMessageList.size());
        phone.step("tap 我知道了");
        // Dismissing one shows the next, which leaves one in the list.
        assertEquals(1, Model.JPushMessageList.size());
        push("第三条", "1");
        phone.step("wait 100");
        // A message that arrives while another is shown is queued behind it.
        assertTrue(shown().contains("第二条"));
        phone.step("tap 全部已读");
        // 全部已读 clears the whole queue.
        assertTrue(Model.JPushMessageList.isEmpty());

        // Clears earlier calls so the check only sees what this push caused.
        AMapTrackClient.CALLS.clear();
        // businessType 6 makes the app query the track terminal.
        push("", "6");
        phone.step("wait 500");
        assertTrue(AMapTrackClient.CALLS.toString(), AMapTrackClient.CALLS.toString().contains("queryTerminal sid=62978 name=10001"));
    }

    @Test
    public void theTrackStopsByPushAndStartsAgain() throws Exception {
        logIn();
        push("", "6");
        phone.step("wait 500");
        AMapTrackClient.CALLS.clear();
        // businessType 7 stops the track, and a following 6 queries the terminal again.
        push("", "7");
        push("", "6");
        phone.step("wait 500");
        String calls = AMapTrackClient.CALLS.toString();
        assertTrue(calls, calls.contains("stopTrack sid=62978") && calls.contains("queryTerminal sid=62978"));
    }

    // ---- job 16: location reports for shipping notes and the AMap track

    private void driverWithReporting(String role) throws Exception {
        // Turns the track on, sets loginkSdkAndroid2 to 2 and sets the role, all by editing the
        // stock login text.
        backend.reply("/api/user/login.htm", sampleLogin().replace("\"isStartGaoDeTrack\":false", "\"isStartGaoDeTrack\":true")
                .replace("\"loginkSdkAndroid2\":1", "\"loginkSdkAndroid2\":2").replace("\"user_role_id\":1", "\"user_role_id\":" + role));
        backend.reply("/api/notice/getListHomepage.htm", "{\"state\":200,\"datas\":{\"type_dispatch\":[{\"dispatch_id\":\"D1\"}]}}");
        backend.reply("/base/common/getSysTimestamp.htm", "{\"state\":200,\"datas\":1700000001000}");
        // Shortens the reporting interval so reports fall within the test's waits.
        LocationOpenApi.INTERVAL_MS = 2000;
        backend.reply("/api/dispatch/refreshSdk2.htm", "{\"state\":200,\"msg\":\"\",\"datas\":[]}");
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // the platform still has a note in progress from an earlier load confirmation
        ShippingNoteInfo note = new ShippingNoteInfo();
        note.setShippingNoteNumber("SN77");
        note.setSerialNumber("0000");
        LocationOpenApi.init(RuntimeEnvironment.getApplication());
        // Starts reporting for note SN77 before login, so the platform already holds a note in
        // progress.
        LocationOpenApi.start(context, "京A12345", "张三", "", new ShippingNoteInfo[]{note}, new OnResultListener() {
            @Override
            public void onSuccess(List<ShippingNoteInfo> list) {
            }

            @Override
            public void onFailure(String code, String msg) {
            }
        });
        // Clears the calls made during setup so that only calls made after login are checked.
        LocationOpenApi.CALLS.clear();
        AMapTrackClient.CALLS.clear();
    }

    @Test
    public void shippingNotesAreReportedAndTheTrackStarts() throws Exception {
        driverWithReporting("1");
        logIn();
        // The refresh request after login carries the note started during setup.
        assertEquals("SN77", last("/api/dispatch/refreshSdk2.htm").fields.get("serialNumber"));
        assertTrue(AMapTrackClient.CALLS.toString(), AMapTrackClient.CALLS.toString().contains("startTrack"));
        phone.step("wait 25000"); // past the next report tick (every 20 s on the server's clock)
        // The message dumps the recorded calls, the note list, the clock and the role to explain a
        // failure.
        assertTrue(LocationOpenApi.CALLS.toString() + Model.shippingNoteDataList.size() + " " + Model.currentTime + " " + SPUtils.get(context, "user_role_id", -1)
                + (Model.shippingNoteDataList.isEmpty() ? "" : Model.shippingNoteDataList.get(0).getSendTime()), LocationOpenApi.CALLS.contains("send [SN77]"));
    }

    @Test
    public void onlyDriversReport() throws Exception {
        driverWithReporting("2");
        logIn();
        // Role 2 sends no location authorisation and no refresh request.
        assertFalse(LocationOpenApi.CALLS.toString(), LocationOpenApi.CALLS.toString().contains("auth"));
        assertTrue(backend.requests("/api/dispatch/refreshSdk2.htm").isEmpty());
    }

    @Test
    public void theServerStopsADeliveredNote() throws Exception {
        driverWithReporting("3");
        // A returned note with state 4 for SN77 makes the app stop reporting it.
        backend.reply("/api/dispatch/refreshSdk2.htm", "{\"state\":200,\"datas\":[{\"shippingNoteNumber\":\"SN77\",\"serialNumber\":\"0000\","
                + "\"vehicleNumber\":\"京A12345\",\"driverName\":\"张三\",\"state\":4}]}");
        logIn();
        assertTrue(LocationOpenApi.CALLS.toString(), LocationOpenApi.CALLS.contains("stop [SN77]"));
    }
}
