/*
 * Shows the user's contracts in three top tabs: dispatch-bill contracts, advance-funding contracts
 * and other agreements. It pages each list from the server and runs both single and batch signing.
 * Every call goes through doRequest under an int command, and each reply returns to
 * httpCallBack.onSuccess under the same command, where it updates a list, opens a screen or starts
 * the next request. Both paged lists share offset, limit, selectContractType and confirm_state, so
 * every tab switch or refresh resets offset before it requests. Batch signing runs btnManage, then
 * row selection, then btnAllConfirm and toConfirmAll; that path ends in the SMS-code panel, a
 * prepaid confirmation list, or an e-sign verification check before idsStr is submitted.
 * onActivityResult resumes these flows when a child screen returns with result code 200.
 */
package com.dorbelia.tma.tjyf.mymine.contract;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.alertview.AlertView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.base.BaseActivity;
import com.common.utils.BLogUtils;
import com.common.utils.CommonUtils;
import com.common.utils.CountDownUtils;
import com.common.utils.JsonUtil;
import com.common.utils.OkHttpUtils;
import com.common.utils.ProgressUtil;
import com.common.utils.SPUtils;
import com.common.utils.StringUtils;
import com.common.utils.ToastUtils;
import com.common.view.EnhanceTabLayout;
import com.common.view.RecycleViewDivider;
import com.google.android.material.tabs.TabLayout;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnRefreshLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.TransportContractConfirmActivity;
import com.dorbelia.tma.tjyf.WebViewActivity;
import com.dorbelia.tma.tjyf.entity.CommonContractData;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.myhome.assignlist.entity.DispatchAddressData;
import com.dorbelia.tma.tjyf.mymine.certification.CompanyCertificationNewActivity;
import com.dorbelia.tma.tjyf.mymine.certification.DriverCertificationNewActivity;
import com.dorbelia.tma.tjyf.mymine.setting.ContractAuthSignWebViewActivity;
import com.dorbelia.tma.tjyf.newmine.carlist.SeeOtherPicActivity;
import com.dorbelia.tma.tjyf.newmine.certification.RealNameAuthActivity;
import com.dorbelia.tma.tjyf.newmine.esign.ESignH5Activity;
import com.dorbelia.tma.tjyf.newmine.signature.SignatureActivity;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.ButtonUtils;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;
import com.dorbelia.tma.tjyf.wxapi.WXPayUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

public class ElectronicContractActivity extends BaseActivity {
    /**
     * Used both as the log tag and as the page name passed to the Umeng analytics page start and
     * end calls in onResume and onPause.
     */
    private static final String TAG = "ElectronicContractActivity";
    private Context mContext;
    private Unbinder unbinder;
    /**
     * Views injected by ButterKnife.bind in initViews. They are null before that call, which is
     * why the refresh callbacks and the error handler null-check swipeLayout and swipeLayoutOther
     * before calling them.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tabsLayout)
    EnhanceTabLayout tabsLayout;
    @BindView(R.id.tabsOtherLayout)
    EnhanceTabLayout tabsOtherLayout;
    /**
     * Views of the in-page signing panel (signStyleLayout): the phone number, the SMS code field,
     * the get-code button, the countdown, the auto-sign toggle and the confirm and cancel
     * controls. toConfirmAll and btnContractConfirm fill in and show this panel. The code typed
     * into signStyleCode is read by commands 1406, 2803 and 2804.
     */
    @BindView(R.id.signStyleToggleLayout)
    LinearLayout signStyleToggleLayout;
    @BindView(R.id.signStyleLayout)
    RelativeLayout signStyleLayout;
    @BindView(R.id.signTitle)
    TextView signTitle;
    @BindView(R.id.signStylePhone)
    TextView signStylePhone;
    @BindView(R.id.signStyleCode)
    EditText signStyleCode;
    @BindView(R.id.signStyleGetCode)
    TextView signStyleGetCode;
    @BindView(R.id.signStyleToggle)
    ToggleButton signStyleToggle;
    @BindView(R.id.signStyleConfirm)
    TextView signStyleConfirm;
    @BindView(R.id.signStyleCutDown)
    TextView signStyleCutDown;
    @BindView(R.id.signStyleCancel)
    ImageView signStyleCancel;
    @BindView(R.id.signStyleTip)
    TextView signStyleTip;
    /**
     * Batch-selection controls. btnManage flips isCheckable, and operateLayout holds the
     * check-all, uncheck-all and confirm-selected buttons; operateLayout is visible only while
     * isCheckable is true.
     */
    @BindView(R.id.btnManage)
    TextView btnManage;
    @BindView(R.id.btnUnCheckAll)
    TextView btnUnCheckAll;
    @BindView(R.id.btnCheckAll)
    TextView btnCheckAll;
    @BindView(R.id.btnAllConfirm)
    TextView btnAllConfirm;
    @BindView(R.id.operateLayout)
    RelativeLayout operateLayout;
    /**
     * Its checked state is sent as whether_invoice ("1" or "0") in command 2801. Tapping it
     * reloads the list from offset 0 through onViewClicked. It is visible only on the first top
     * tab.
     */
    @BindView(R.id.contractBillToggle)
    ToggleButton contractBillToggle;
    @BindView(R.id.contractBillToggleLayout)
    RelativeLayout contractBillToggleLayout;
    /**
     * Overlay listing the contracts about to be confirmed. It is filled and shown when command
     * 2805 succeeds; btnContractConfirm and btnContractCancel both hide it.
     */
    @BindView(R.id.signContractTipLayout)
    RelativeLayout signContractTipLayout;
    @BindView(R.id.recyclerTip)
    RecyclerView recyclerTip;
    @BindView(R.id.btnContractCancel)
    TextView btnContractCancel;
    @BindView(R.id.btnContractConfirm)
    TextView btnContractConfirm;
    /**
     * The main list backed by mAdapterCheck. It is visible on every top tab except the
     * other-agreements tab, where swipeLayoutOther is shown instead.
     */
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.swipeLayout)
    SmartRefreshLayout swipeLayout;
    /**
     * Holds the other-agreements sub-tabs and their list. initTabs makes it visible only while top
     * tab 2 is selected.
     */
    @BindView(R.id.tabsOtherAllLayout)
    RelativeLayout tabsOtherAllLayout;
    @BindView(R.id.swipeLayoutOther)
    SmartRefreshLayout swipeLayoutOther;
    @BindView(R.id.recyclerOther)
    RecyclerView recyclerOther;
    /**
     * Badges showing the count of unsigned other agreements. initValues seeds them from
     * Model.totalAgreementNum, and every successful 28011 reply overwrites them from its "obj"
     * field. Each badge is hidden when the count is zero or less.
     */
    @BindView(R.id.unSignDot)
    TextView unSignDot;
    @BindView(R.id.unSignDotOne)
    TextView unSignDotOne;
    @BindView(R.id.gifView)
    GifImageView gifView;
    @BindView(R.id.gifViewOther)
    GifImageView gifViewOther;
    /**
     * Shared by addEmptyView and addEmptyViewOther, and emptyTip below is shared the same way.
     * initRecycleViewOther runs after initRecycleView in initValues, so after setup both fields
     * refer to the views created for recyclerOther.
     */
    private View emptyView;
    /**
     * True while batch-selection mode is on. mAdapterCheck then shows check boxes, and row taps
     * toggle a row's selection instead of opening it. The 1406 reply also reads this flag to
     * choose between the e-sign check (1518) and opening the single contract.
     */
    private boolean isCheckable = false;
    /**
     * Cap on selected rows. Single taps allow a new selection only while getCheckCount() is below
     * 100. btnCheckAll counts only the rows it checks itself, so with 130 eligible rows loaded it
     * checks the first 100 and leaves the rest unchanged.
     */
    private final int MAX_CHECK_COUNT = 100;
    /**
     * Backing list handed to mAdapterCheck at construction. The 2801 reply clears it and refills
     * it when offset is 0, and the selection flags live on its items.
     */
    private ArrayList<ContractData> mContractList = new ArrayList<>();
    /**
     * Rebuilt by btnAllConfirm from the checked rows of mContractList. toConfirmAll reads it and
     * takes the first entry's selectContractType to choose the signing flow, so it must not be
     * empty; btnAllConfirm checks this before calling toConfirmAll.
     */
    private ArrayList<ContractData> mConfirmList = new ArrayList<>();
    /**
     * Rows for mAdapterTip. A successful 2805 reply replaces them and then passes the new list to
     * setNewData.
     */
    private ArrayList<ContractConfirmData> mContractConfirmList = new ArrayList<>();
    private TextView emptyTip;
    /**
     * Start index of the next page for whichever list is showing. It is reset to 0 on refresh, on
     * a tab or filter change and after a successful submit, and it moves up by limit after each
     * successful page.
     */
    private int offset = 0;
    /**
     * Page size sent with 2801 and 28011. With total 25 and limit 10, offset goes 0, 10, 20; at
     * offset 20 the test 25 > 30 fails, so that reply is treated as the last page and load-more is
     * turned off.
     */
    private int limit = 10;
    private Intent mIntent;
    /**
     * The 60-second countdown started when a 1404 code request succeeds. It is stopped when the
     * panel is cancelled, when 1406 succeeds, before toConfirmAll reopens the panel, and in
     * releaseOnDestroy.
     */
    private CountDownUtils mCountDownUtils;
    /**
     * The contract that the panel and the follow-up requests act on. Non-batch row taps set it,
     * and toConfirmAll sets it to the first selected row. signStyleConfirm reads its
     * selectContractType to choose 2803, 2804 or 1406, and btnContractConfirm dereferences it
     * outside batch mode.
     */
    private ContractData currentContractData;
    /**
     * Comma-joined ids of the selected contracts, built in toConfirmAll. It is sent by 2802
     * (through toSignUrl), by 2803 and by 2804.
     */
    private String idsStr = "";
    /**
     * Tab code of the selected top tab: tab 0 sets 1, tab 1 sets 5 and tab 2 sets 2. Command 2801
     * sends 4 in place of 2. Inside mAdapterCheck.convert a local of the same name holds the row's
     * own value and hides this field.
     */
    private int selectContractType = 1;
    /**
     * Request codes for startActivityForResult, matched in onActivityResult. TYPE_TO_E_SIGN
     * triggers a 1519 re-check whatever result code comes back; the other codes act only on result
     * code 200.
     */
    private final int TYPE_TO_E_SIGN = 112233;
    private final int TYPE_TO_PERSON = 223344;
    private final int REQ_TO_SIGNATURE = 13000;
    private static final int REQ_APPLY_CONTRACT = 2100;
    /**
     * Set once SignatureActivity returns 200, and nothing in this class sets it back to false.
     * After that, toConfirmAll stops asking for a handwritten signature for the rest of this
     * activity's life.
     */
    private boolean isToSignature = false;
    private static final int REQ_AUTH_CONTRACT = 2200;
    AlertView alertView;
    /**
     * Filter for the other-agreements list. When it is -1 the field is left out of the 28011
     * request; the second and third sub-tabs set it to 0 and 1.
     */
    private int confirm_state = -1;
    private static final int REQ_OTHER_CONTRACT = 2300;
    private static final int REQ_CONTRACT = 6666;
    private ArrayList<ContractOtherData> mOtherList = new ArrayList<>();
    /**
     * Parsed from the 2806 reply and passed to OtherContractActivity as the contractData extra.
     */
    private CommonContractData currentOtherContract = new CommonContractData();
    /**
     * Download entries built by the btnDownload handler. currentTemplate is the entry picked by
     * chooseTemplate, or the only entry, and both chooseTemplateShare and shareBoardlistener read
     * its url and name.
     */
    ArrayList<ContractTemplateData> templateList = new ArrayList<>();
    private ContractTemplateData currentTemplate = new ContractTemplateData();
    private String mCurrentUrl = "";
    /**
     * One-shot flag, re-armed each time top tab 2 is selected. The first 28011 reply that arrives
     * with a positive unsigned count while that tab is showing clears it and moves the sub-tabs to
     * the second one.
     */
    private boolean isOtherContractFirst = true;
    /**
     * Read from "obj" of the 2806 reply (0 when absent) and forwarded to OtherContractActivity.
     */
    private int cancel_notice_state = 0;

    /**
     * Reads the stored role with a default of -1. Roles 1 to 3 open driver certification; any
     * other value, including a missing one, opens company certification with isLogisticsCompany
     * set to false. Both are started with TYPE_TO_PERSON.
     */
    private void toPersonInfo() {
        int role =  (Integer) SPUtils.get(mContext, "user_role_id", -1);
        if (role == 1 || role == 2 || role == 3) {
            mIntent = new Intent(mContext, DriverCertificationNewActivity.class);
            startActivityForResult(mIntent, TYPE_TO_PERSON);
        } else {
            mIntent = new Intent(mContext, CompanyCertificationNewActivity.class);
            mIntent.putExtra("isLogisticsCompany", false);
            startActivityForResult(mIntent, TYPE_TO_PERSON);
        }
    }

    /**
     * Shown when the 1518 or 1519 verification check replies with state 201 or 202. It shows the
     * name and ID card number from the reply. The dialog cannot be cancelled, so one of its
     * buttons has to close it. setHeight(-2) is ViewGroup.LayoutParams.WRAP_CONTENT.
     */
    private void showESignInfo(final String url, String real_name, String card, final int sh_state, final int state) {
        CustomDialog.show(new OnBindView<CustomDialog>(R.layout.activity_e_sign_info_layout) {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                TextView titleView = v.findViewById(R.id.title);
                TextView tipView = v.findViewById(R.id.tip);
                TextView nameView = v.findViewById(R.id.name);
                TextView cardView = v.findViewById(R.id.card);
                TextView describeView = v.findViewById(R.id.describe);
                TextView btnCancelView = v.findViewById(R.id.btnCancel);
                TextView btnModifyView = v.findViewById(R.id.btnModify);
                TextView btnConfirmView = v.findViewById(R.id.btnConfirm);
                // When sh_state is 1 or 3 there is no modify button, and the describe text below
                // points the user to the platform. The continue button exists only for state 202,
                // the only state whose url the caller has already checked to be non-empty.
                btnModifyView.setVisibility(sh_state == 1 || sh_state == 3 ? View.GONE : View.VISIBLE);
                btnConfirmView.setVisibility(state == 202 ? View.VISIBLE : View.GONE);
                SpannableString spannableString = new SpannableString("本次电子合同签署将由第三方e签宝提供签章服务，根据e签宝规则，签署人必须完成实名认证后方可签章。平台将调取您的账号信息同步至e签宝，需账号本人完成实名核验，本次核验信息如下：");
                int color = ContextCompat.getColor(mContext, R.color.word_red_FD1501);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
                // Colours characters 31 to 47 of the notice (the end index 48 is exclusive). These
                // offsets fit only this exact sentence, so editing the text means recomputing
                // them. A text shorter than 48 characters would make setSpan throw.
                spannableString.setSpan(colorSpan, 31, 48, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tipView.setText(spannableString);
                nameView.setText("签署方姓名：" + real_name);
                cardView.setText("身份证号：" + card);
                String describe = (sh_state == 1 || sh_state == 3) ? "若身份信息有误，会导致认证失败。请联系平台更正。" : "若身份信息有误，会导致认证失败。您可点击下方【修改信息】跳转编辑资料，修改完成后重新发起签署认证。";
                // Adds the service hotline from Model.serviceNumber on a new line after whichever
                // explanation was chosen.
                describe += "\n平台客服热线：" + Model.serviceNumber;
                describeView.setText("" + describe);
                btnCancelView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Guard keyed by the button's view id, so a repeated tap inside the guard
                        // window is dropped instead of running the action twice. The modify and
                        // confirm buttons below use the same pattern.
                        if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnCancel)) {
                            return;
                        }
                        dialog.dismiss();
                    }
                });
                //修改信息
                btnModifyView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnModify)) {
                            return;
                        }
                        dialog.dismiss();
                        // Dismisses first, then opens certification. Its result code
                        // TYPE_TO_PERSON does not restart the verification check.
                        toPersonInfo();
                    }
                });
                //确认实名
                btnConfirmView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnConfirm)) {
                            return;
                        }
                        dialog.dismiss();
                        // Opens the verification page with TYPE_TO_E_SIGN; when it returns,
                        // onActivityResult re-runs the check as command 1519.
                        toESign(url);
                    }
                });
            }
        }).setRootPadding(0).setHeight(-2).setMaskColor(Color.parseColor("#80000000")).setCancelable(false);
    }

    /**
     * Final submit of the selected contracts through command 2802, using the ids left in idsStr by
     * toConfirmAll. It is reached from the 1518/1519 reply once verification reports state 200. A
     * successful 2802 reply resets offset and reloads the list.
     */
    private void toSignUrl() {
        doRequest(2802, idsStr);
    }

    /**
     * Opens the verification url in ESignH5Activity for result, so the check can run again on
     * return.
     */
    private void toESign(String url) {
        mIntent = new Intent(mContext, ESignH5Activity.class);
        mIntent.putExtra("load_url", url);
        mIntent.putExtra("title", mContext.getResources().getString(R.string.title_e_sign));
        startActivityForResult(mIntent, TYPE_TO_E_SIGN);
    }

    /**
     * Confirmation dialog offering to reopen the verification page with the same url. Cancel only
     * dismisses the dialog.
     */
    private void toReSign(String url) {
        MessageDialog.build().setTitle("温馨提示").setMessage("e签宝认证失败，是否继续验证").setOkButton("确定").setCancelButton("取消").setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
            @Override
            public boolean onClick(MessageDialog dialog, View v) {
                dialog.dismiss();
                toESign(url);
                return true;
            }
        }).setCancelButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
            @Override
            public boolean onClick(MessageDialog dialog, View v) {
                dialog.dismiss();
                return false;
            }
        }).show();

    }

    /**
     * Counts the checked rows of mContractList with a linear scan and returns 0 for an empty list.
     * It is called before every single-row check to enforce MAX_CHECK_COUNT.
     */
    private int getCheckCount() {
        if (mContractList != null && mContractList.size() > 0) {
            int count = 0;
            for (int i = 0; i < mContractList.size(); i++) {
                if (mContractList.get(i).isCheck()) {
                    count++;
                }
            }
            return count;
        }
        return 0;
    }

    /**
     * Shown when 2803 or 2804 replies with state 202. The two strings passed as the destructive
     * array become positions 0 (dismiss) and 1 (open RealNameAuthActivity, with no result
     * expected).
     */
    private void showRealDialog() {
        alertView = new AlertView("请先完成实名认证", "" + "未完成实名的用户" + "\n" + "x 不可承运单据" + "\n" + "x 不可收取运费" + "\n" + "x 不可线上签署合同", null, new String[]{"取消", "去实名认证"}, null, mContext, AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position != AlertView.CANCELPOSITION) {
                    switch (position) {
                        case 0:
                            alertView.dismissImmediately();
                            break;
                        case 1:
                            alertView.dismissImmediately();
                            mIntent = new Intent(mContext, RealNameAuthActivity.class);
                            startActivity(mIntent);
                            break;
                    }
                }
            }
        });
        alertView.show();
    }

    /**
     * Left empty; clicks go to the ButterKnife-bound onViewClicked and to the per-view listeners
     * set in the adapters and dialogs.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    public void initParameters() {
        // Every other member uses mContext as both Context and Activity (disDialog and the
        // OkHttpUtils calls cast it), so it must be set before any request is made.
        mContext = this;
    }

    @Override
    public void initViews() {
        // The layout must be inflated before ButterKnife.bind, otherwise the @BindView ids cannot
        // be resolved and the fields stay null.
        setContentView(R.layout.activity_contract_list_layout);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        // First pass at the manage button, using whatever Model.isContractBatchConfirm holds right
        // now. The 2007 reply requested below recomputes it with the same rule.
        btnManage.setVisibility(Model.isContractBatchConfirm && (selectContractType == 1 || selectContractType == 3 || selectContractType == 5) ? View.VISIBLE : View.GONE);
        toolbarTitle.setText(mContext.getResources().getString(R.string.title_contract_list));
        toolbar.setNavigationIcon(R.mipmap.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The adapters must be attached and the empty views set up before the first replies
        // arrive, because the 2801 and 28011 handlers write straight into these adapters.
        initRecycleView();
        initRecycleViewOther();
        initTipRecycleView();
        // Starts outside batch mode with paging at 0. The first 2801 then loads tab 0
        // (selectContractType is still 1), and 2007 fetches the batch-confirm and signing-style
        // settings.
        operateLayout.setVisibility(View.GONE);
        isCheckable = false;
        offset = 0;
        doRequest(2801);
        doRequest(2007);
        initTabs();
        initTabsOther();
        initUMeng();
        unSignDotOne.setVisibility(View.GONE);
        // Badge value cached in Model; it is shown only when positive until a 28011 reply replaces
        // it.
        int count = Model.totalAgreementNum;
        unSignDotOne.setText("" + count);
        unSignDotOne.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Configures the Umeng analytics and share SDKs. It registers the WeChat app credentials held
     * in WXPayUtils and the FileProvider authority used for WeChat sharing. It runs every time
     * initValues runs.
     */
    public void initUMeng() {
        UMConfigure.init(getApplicationContext(),
                UMConfigure.DEVICE_TYPE_PHONE, "");
        UMConfigure.setLogEnabled(true);
        UMConfigure.setEncryptEnabled(false);
        MobclickAgent.setDebugMode(true);
        MobclickAgent.setScenarioType(getApplicationContext(), MobclickAgent.EScenarioType.E_UM_NORMAL);
        PlatformConfig.setWeixin(WXPayUtils.APP_ID, WXPayUtils.AppSecret);
        PlatformConfig.setWXFileProvider("com.dorbelia.tma.tjyf.fileprovider");
    }

    /**
     * Sub-tabs for the other-agreements list. The three positions map to confirm_state -1, 0 and
     * 1, and each selection restarts paging at offset 0 before requesting 28011.
     */
    public void initTabsOther() {
        tabsOtherLayout.addTab("全部");
        tabsOtherLayout.addTab("待签署");
        tabsOtherLayout.addTab("待生效&生效中");
        tabsOtherLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mOtherList = new ArrayList<>();
                if (tab.getPosition() == 0) {
                    offset = 0;
                    confirm_state = -1;
                    doRequest(28011);
                } else if (tab.getPosition() == 1) {
                    offset = 0;
                    confirm_state = 0;
                    doRequest(28011);
                } else {
                    offset = 0;
                    confirm_state = 1;
                    doRequest(28011);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Top tabs. Each selection sets selectContractType, shows either swipeLayout or
     * swipeLayoutOther, and updates the batch controls. Only tab 2 forces batch mode off. The
     * other tabs keep the current isCheckable and just restore the manage text and operateLayout
     * to match it.
     */
    public void initTabs() {
        tabsLayout.addTab("单据合同");
        tabsLayout.addTab("垫资合同");
        tabsLayout.addTab("其他协议");
        tabsLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The other-agreements container is tied to position 2 alone, whichever branch
                // below runs.
                tabsOtherAllLayout.setVisibility(tab.getPosition() == 2 ? View.VISIBLE : View.GONE);
                if (tab.getPosition() == 3) {
                    btnManage.setVisibility(View.VISIBLE);
                    btnManage.setText(isCheckable ? "取消" : "管理");
                    operateLayout.setVisibility(isCheckable ? View.VISIBLE : View.GONE);
                    contractBillToggleLayout.setVisibility(View.GONE);
                    selectContractType = 3;
                    swipeLayoutOther.setVisibility(View.GONE);
                    swipeLayout.setVisibility(View.VISIBLE);
                } else if (tab.getPosition() == 2) {
                    // Re-arms the one-shot jump to the pending sub-tab for the 28011 reply that
                    // follows.
                    isOtherContractFirst = true;
                    btnManage.setText("管理");
                    btnManage.setVisibility(View.GONE);
                    isCheckable = false;
                    operateLayout.setVisibility(View.GONE);
                    contractBillToggleLayout.setVisibility(View.GONE);
                    selectContractType = 2;
                    swipeLayoutOther.setVisibility(View.VISIBLE);
                    swipeLayout.setVisibility(View.GONE);
                } else if (tab.getPosition() == 1) {
                    btnManage.setVisibility(View.VISIBLE);
                    btnManage.setText(isCheckable ? "取消" : "管理");
                    operateLayout.setVisibility(isCheckable ? View.VISIBLE : View.GONE);
                    contractBillToggleLayout.setVisibility(View.GONE);
                    selectContractType = 5;
                    swipeLayoutOther.setVisibility(View.GONE);
                    swipeLayout.setVisibility(View.VISIBLE);
                } else {
                    btnManage.setVisibility(View.VISIBLE);
                    btnManage.setText(isCheckable ? "取消" : "管理");
                    operateLayout.setVisibility(isCheckable ? View.VISIBLE : View.GONE);
                    contractBillToggleLayout.setVisibility(View.VISIBLE);
                    selectContractType = 1;
                    swipeLayoutOther.setVisibility(View.GONE);
                    swipeLayout.setVisibility(View.VISIBLE);
                }
                // Paging restarts on every tab switch. The refresh indicators are closed right
                // away instead of waiting for the reply, and the reply handlers close them again.
                offset = 0;
                if (tab.getPosition() == 2) {
                    mOtherList = new ArrayList<>();
                    doRequest(28011);
                    if (swipeLayoutOther != null) {
                        swipeLayoutOther.finishRefresh();
                        swipeLayoutOther.finishLoadMore();
                    }
                } else {
                    doRequest(2801);
                    if (swipeLayout != null) {
                        swipeLayout.finishRefresh();
                        swipeLayout.finishLoadMore();
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Plain vertical list for the confirmation overlay; mAdapterTip shows the header row only at
     * position 0.
     */
    public void initTipRecycleView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerTip.setLayoutManager(manager);
        recyclerTip.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, R.drawable.divide_line));
        recyclerTip.setHasFixedSize(true);
        mAdapterTip.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recyclerTip.setAdapter(mAdapterTip);
    }

    /**
     * Sets up the main list. Load-more sends 2801 with the offset already moved forward by the
     * previous page, while refresh first resets it to 0. Both are subject to the 500 ms throttle
     * of command 2801.
     */
    public void initRecycleView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(manager);
        recycler.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, R.drawable.divide_line_max));
        recycler.setHasFixedSize(true);
        mAdapterCheck.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        addEmptyView();
        recycler.setAdapter(mAdapterCheck);
        // Blocks touches on the rows while a refresh or load-more is running, so a row cannot be
        // tapped while the list is being replaced.
        swipeLayout.setDisableContentWhenRefresh(true);
        swipeLayout.setDisableContentWhenLoading(true);
        swipeLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                doRequest(2801);
                if (swipeLayout != null) {
                    swipeLayout.finishRefresh();
                    swipeLayout.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                offset = 0;
                doRequest(2801);
                if (swipeLayout != null) {
                    swipeLayout.finishRefresh();
                    swipeLayout.finishLoadMore();
                }
            }
        });
    }

    /**
     * Same setup for the other-agreements list, whose requests use command 28011. Refresh resets
     * offset to 0 first, while load-more keeps the offset left by the previous reply.
     */
    public void initRecycleViewOther() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerOther.setLayoutManager(manager);
        recyclerOther.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, R.drawable.divide_line_max));
        recyclerOther.setHasFixedSize(true);
        mOtherAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        addEmptyViewOther();
        recyclerOther.setAdapter(mOtherAdapter);
        swipeLayoutOther.setDisableContentWhenRefresh(true);
        swipeLayoutOther.setDisableContentWhenLoading(true);
        swipeLayoutOther.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                mOtherList = new ArrayList<>();
                doRequest(28011);
                if (swipeLayoutOther != null) {
                    swipeLayoutOther.finishRefresh();
                    swipeLayoutOther.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                offset = 0;
                mOtherList = new ArrayList<>();
                doRequest(28011);
                if (swipeLayoutOther != null) {
                    swipeLayoutOther.finishRefresh();
                    swipeLayoutOther.finishLoadMore();
                }
            }
        });
    }

    /**
     * The view is inflated without a parent, so fill-parent layout params are set explicitly
     * before it is given to the adapter.
     */
    private void addEmptyView() {
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, null);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(lp);
        mAdapterCheck.setEmptyView(emptyView);
        emptyTip = emptyView.findViewById(R.id.emptyView_tip);
        emptyTip.setText("无未签署的合同");
    }

    private void addEmptyViewOther() {
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, null);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(lp);
        mOtherAdapter.setEmptyView(emptyView);
        emptyTip = emptyView.findViewById(R.id.emptyView_tip);
        emptyTip.setText("无未签署的合同");
    }

    /**
     * Rows of the prepaid confirmation overlay. The title header shows only on the row at adapter
     * position 0. Each field is concatenated with "", so a null value appears as the text "null".
     */
    BaseQuickAdapter mAdapterTip = new BaseQuickAdapter<ContractConfirmData, BaseViewHolder>(R.layout.item_contract_confirm_list_layout, mContractConfirmList) {
        @Override
        protected void convert(BaseViewHolder holder, ContractConfirmData contractData) {
            LinearLayout itemRoot = holder.getView(R.id.item_contract_confirm_list_root);
            LinearLayout titleLayout = holder.getView(R.id.titleLayout);
            TextView numberView = holder.getView(R.id.number);
            TextView shipperCompanyNameView = holder.getView(R.id.shipperCompanyName);
            TextView moneyView = holder.getView(R.id.money);
            int position = holder.getAdapterPosition();
            titleLayout.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            numberView.setText("" + contractData.getDispatch_serial_number());
            shipperCompanyNameView.setText("" + contractData.getShipper_company_name());
            moneyView.setText("" + contractData.getPrepaid_freight());
        }
    };

    /**
     * Opens a dispatch contract for viewing or confirming. contract_signer_type is 2 when
     * protocol_state_show is 2 and 1 otherwise, and if_invoice == 1 switches to the invoiced
     * agreement page. For id 57 with state 2 the query becomes
     * dispatch_id=57&contract_signer_type=2&user_id= followed by the stored user id. A 200 result
     * for REQ_CONTRACT reloads the list.
     */
    public void goToDetail(ContractData contractData) {
        int state = contractData.getProtocol_state_show();
        int contract_signer_type = 1;
        if (state == 2) {
            contract_signer_type = 2;
        }
        String url = "https://www.freight-platform.example/transport/agreement_n.htm";
        if (contractData != null && contractData.getDispatchOrder() != null) {
            int if_invoice = contractData.getDispatchOrder().getIf_invoice();
            if (if_invoice == 1) {
                url = "https://www.freight-platform.example/transport/agreement.htm";
            }
        }
        url += "?dispatch_id=";
        url += contractData.getId();
        url += "&contract_signer_type=" + contract_signer_type;
        url += "&user_id=";
        // The stored user id, or an empty string if none is saved.
        url += ((String) SPUtils.get(mContext, "user_id", ""));
        BLogUtils.e(TAG, "url=" + url);
        mIntent = new Intent(mContext, TransportContractConfirmActivity.class);
        mIntent.putExtra("hasUrl", true);
        mIntent.putExtra("load_url", url);
        mIntent.putExtra("dispatch_id", contractData.getId() + "");
        mIntent.putExtra("driverBenefitUrl", "");
        mIntent.putExtra("contract_signer_type", contract_signer_type);
        startActivityForResult(mIntent, REQ_CONTRACT);
    }

    /**
     * Handles rows drawn in the transfer layout (type 2 or 4). Type 4 builds the
     * cooperation-agreement page from contract_no; other types build the entrust-agreement page
     * from car_former_id. When is_sign_state is 1 the page opens in TransContractWebViewActivity
     * for REQ_CONTRACT with a type flag; otherwise it opens read-only in WebViewActivity.
     */
    private void seeTransContract(ContractData item) {
        String url = "";
        if (item.getSelectContractType() == 4) {
            url = "https://www.freight-platform.example/hardcore/driver/cooperationAgreement.htm?contract_no=" + item.getContract_no();
            if (item.getIs_sign_state() == 1) {
                mIntent = new Intent(mContext, TransContractWebViewActivity.class);
                mIntent.putExtra("load_url", url);
                mIntent.putExtra("title", "查看合同");
                mIntent.putExtra("isDriverContract", true);
                startActivityForResult(mIntent, REQ_CONTRACT);
            } else {
                // For an unconfirmed type-4 row, a non-empty server path replaces the built page
                // url.
                if (!StringUtils.isEmpty(item.getUrl())) {
                    url = "https://www.freight-platform.example/" + item.getUrl();
                    BLogUtils.e(TAG, "seeTransContract=" + url);
                }

                mIntent = new Intent(mContext, WebViewActivity.class);
                mIntent.putExtra("load_url", url);
                mIntent.putExtra("title", "查看合同");
                startActivity(mIntent);
            }
        } else {
            url = "https://www.freight-platform.example/vehicle/operation/entrustAgreement.htm?id=" + item.getCar_former_id();
            if (item.getIs_sign_state() == 1) {
                mIntent = new Intent(mContext, TransContractWebViewActivity.class);
                mIntent.putExtra("load_url", url);
                mIntent.putExtra("title", "查看合同");
                mIntent.putExtra("isTransferContract", true);
                mIntent.putExtra("car_former_id", "" + item.getCar_former_id());
                startActivityForResult(mIntent, REQ_CONTRACT);
            } else {
                mIntent = new Intent(mContext, WebViewActivity.class);
                mIntent.putExtra("load_url", url);
                mIntent.putExtra("title", "查看合同");
                startActivity(mIntent);
            }
        }
    }

    /**
     * Binds the rows of mContractList. The layout comes from each row's own selectContractType: 2
     * or 4 use the transfer block, all others the dispatch block. Types 1, 3 and 5 differ in the
     * ids shown and in where the route addresses come from.
     */
    BaseQuickAdapter mAdapterCheck = new BaseQuickAdapter<ContractData, BaseViewHolder>(R.layout.item_contract_list_layout, mContractList) {
        @Override
        protected void convert(BaseViewHolder holder, ContractData contractData) {
            RelativeLayout itemRoot = holder.getView(R.id.item_contract_list_root);
            ImageView isCheckView = holder.getView(R.id.isCheck);
            isCheckView.setVisibility(isCheckable ? View.VISIBLE : View.GONE);
            isCheckView.setSelected(contractData.isCheck());
            ImageView billView = holder.getView(R.id.bill);
            TextView billTypeView = holder.getView(R.id.billType);
            LinearLayout contractIdLayout = holder.getView(R.id.contractIdLayout);
            TextView contractTipView = holder.getView(R.id.contract_tip);
            TextView contractIdView = holder.getView(R.id.contractId);
            TextView numberTipView = holder.getView(R.id.number_tip);
            TextView numberIdView = holder.getView(R.id.numberId);
            LinearLayout plateApplyLayout = holder.getView(R.id.plateApplyLayout);
            TextView plateApplyTipView = holder.getView(R.id.plateApplyTip);
            TextView plateApplyView = holder.getView(R.id.plateApply);
            LinearLayout shipperCompanyNameLayout = holder.getView(R.id.shipperCompanyNameLayout);
            TextView shipperCompanyNameTipView = holder.getView(R.id.shipperCompanyNameTip);
            TextView shipperCompanyNameView = holder.getView(R.id.shipperCompanyName);
            LinearLayout otherLayout = holder.getView(R.id.otherLayout);
            RelativeLayout addressLayout = holder.getView(R.id.addressLayout);
            TextView loadingAreaView = holder.getView(R.id.loading_address_area);
            TextView loadingCityView = holder.getView(R.id.loading_address_city);
            TextView destinationAreaView = holder.getView(R.id.destination_address_area);
            TextView destinationCityView = holder.getView(R.id.destination_address_city);
            TextView distanceView = holder.getView(R.id.distance);

            RelativeLayout addressRoot2 = holder.getView(R.id.item_order_address_root2);
            RelativeLayout addressLayout2 = holder.getView(R.id.addressLayout2);
            TextView loadingAreaView2 = holder.getView(R.id.loading_address_area2);
            TextView loadingCityView2 = holder.getView(R.id.loading_address_city2);
            TextView destinationAreaView2 = holder.getView(R.id.destination_address_area2);
            TextView destinationCityView2 = holder.getView(R.id.destination_address_city2);
            TextView distanceView2 = holder.getView(R.id.distance2);

            RelativeLayout addressRoot3 = holder.getView(R.id.item_order_address_root3);
            RelativeLayout addressLayout3 = holder.getView(R.id.addressLayout3);
            TextView loadingAreaView3 = holder.getView(R.id.loading_address_area3);
            TextView loadingCityView3 = holder.getView(R.id.loading_address_city3);
            TextView destinationAreaView3 = holder.getView(R.id.destination_address_area3);
            TextView destinationCityView3 = holder.getView(R.id.destination_address_city3);
            TextView distanceView3 = holder.getView(R.id.distance3);

            TextView goodsTypeView = holder.getView(R.id.goodsType);
            TextView allTipView = holder.getView(R.id.allTip);
            TextView allView = holder.getView(R.id.all);
            TextView restTipView = holder.getView(R.id.restTip);
            TextView restView = holder.getView(R.id.rest);
            RelativeLayout operateLayout = holder.getView(R.id.operateLayout);
            TextView operateBtn = holder.getView(R.id.operateBtn);

            RelativeLayout dispatchLayout = holder.getView(R.id.dispatchLayout);
            LinearLayout transferLayout = holder.getView(R.id.transferLayout);
            TextView contractTitleView = holder.getView(R.id.contract_title);
            TextView plateView = holder.getView(R.id.plate);
            TextView partyNameAView = holder.getView(R.id.partyNameA);
            TextView partyNameBView = holder.getView(R.id.partyNameB);

            TextView transferOperateBtn = holder.getView(R.id.transferOperateBtn);

            // The adapter position is captured at bind time, and the click listeners below use it
            // in setData to redraw the tapped row.
            int position = holder.getAdapterPosition();
            // This local hides the activity field, so every branch below and every listener tests
            // the row's own type, not the selected tab.
            int selectContractType = contractData.getSelectContractType();
            dispatchLayout.setVisibility(selectContractType != 2 && selectContractType != 4 ? View.VISIBLE : View.GONE);
            transferLayout.setVisibility(selectContractType != 2 && selectContractType != 4 ? View.GONE : View.VISIBLE);

            // Defaults are reset on every bind because row views are recycled; only type 5
            // overrides the button text and style further down.
            shipperCompanyNameLayout.setVisibility(View.GONE);
            operateBtn.setText("查看合同");
            operateBtn.setTextColor(mContext.getResources().getColor(R.color.word_white));
            operateBtn.setBackground(mContext.getResources().getDrawable(R.drawable.rect_bg_solid_red));

            if (selectContractType == 2 || selectContractType == 4) {
                transferOperateBtn.setText(contractData.getIs_sign_state() == 1 ? "合同确认" : "查看合同");
                if (contractData.getSelectContractType() == 4) {
                    contractTitleView.setText("铁杆司机合作协议");
                    plateView.setText("【" + contractData.getPlate() + "】");
                    partyNameAView.setText(contractData.getA_party_name());
                    partyNameBView.setText(contractData.getB_party_name() + "(" + contractData.getB_party_card() + ")");
                } else {
                    contractTitleView.setText("车辆运营委托协议");
                    plateView.setText("【" + contractData.getPlate() + "】");
                    partyNameAView.setText(contractData.getA_party_name() + "(" + contractData.getA_party_card() + ")");
                    partyNameBView.setText(contractData.getB_party_name() + "(" + contractData.getB_party_card() + ")");
                }

                transferOperateBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        seeTransContract(contractData);
                    }
                });

                itemRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        seeTransContract(contractData);
                    }
                });
            } else {
                if (selectContractType == 1) {
                    numberIdView.setText("" + contractData.getSerial_number());
                    // Types 1 and 3 read getDispatchOrder() without a null check, so those rows
                    // need a dispatch order. The invoice tag is hidden only when if_invoice is 0.
                    billTypeView.setVisibility(contractData.getDispatchOrder().getIf_invoice() == 0 ? View.GONE : View.VISIBLE);
                    contractIdView.setText("" + contractData.getContract_no());
                    plateApplyLayout.setVisibility(View.GONE);
                    otherLayout.setVisibility(View.VISIBLE);
                } else if (selectContractType == 3) {
                    numberIdView.setText("" + contractData.getSerial_number());
                    billTypeView.setVisibility(contractData.getDispatchOrder().getIf_invoice() == 0 ? View.GONE : View.VISIBLE);
                    contractIdView.setText("" + contractData.getPrepaid_contract_no());
                    plateApplyLayout.setVisibility(View.VISIBLE);
                    plateApplyView.setText("" + contractData.getPlate());
                    otherLayout.setVisibility(View.VISIBLE);
                } else if (selectContractType == 5) {
                    numberIdView.setText("" + contractData.getDispatch_serial_number());

                    billTypeView.setVisibility(View.VISIBLE);
                    contractIdView.setText("" + contractData.getContract_no());
                    shipperCompanyNameView.setText("" + contractData.getShipper_company_name());
                    shipperCompanyNameLayout.setVisibility(View.VISIBLE);
                    plateApplyLayout.setVisibility(View.GONE);
                    otherLayout.setVisibility(View.VISIBLE);
                    // An unsigned type-5 row (b_state 1) gets a filled red "sign" button; any
                    // other state gets an outlined "view" button.
                    operateBtn.setText(contractData.getB_state() == 1 ? "签署合同" : "查看合同");
                    int bgResId = contractData.getB_state() == 1 ? R.drawable.rect_bg_solid_red : R.drawable.rect_bg_red;
                    int textColorId = contractData.getB_state() == 1 ? R.color.word_white : R.color.word_red_e16366;
                    operateBtn.setTextColor(mContext.getResources().getColor(textColorId));
                    operateBtn.setBackground(mContext.getResources().getDrawable(bgResId));
                }
                if (selectContractType != 5) {
                    // The first route is read without a size check, so rows other than type 5 need
                    // at least one entry in dgList.
                    ArrayList<DispatchAddressData> addressDataList = (ArrayList<DispatchAddressData>) contractData.getDgList();
                    DispatchAddressData addressData = addressDataList.get(0);
                    // The area label is the part of the total address before the last occurrence
                    // of the detailed address. For total "Hubei Wuhan Road 5" and detail "Road 5",
                    // lastIndexOf returns 12 and the label is "Hubei Wuhan ". If the detail is
                    // missing (-1) or at the start (0), the whole total address is shown.
                    int start_r = addressData.getStart_total_address().lastIndexOf(addressData.getStart_address());
                    String startCity = addressData.getStart_total_address();
                    loadingAreaView.setText(start_r > 0 ? addressData.getStart_total_address().substring(0, start_r) : startCity);
                    int end_r = addressData.getEnd_total_address().lastIndexOf(addressData.getEnd_address());
                    String endCity = addressData.getEnd_total_address();
                    destinationAreaView.setText(end_r > 0 ? addressData.getEnd_total_address().substring(0, end_r) : endCity);
                    distanceView.setText(CommonUtils.kilometreRetain(addressData.getMileage()) + "");
                    // The second and third route rows are hidden first and then shown only when
                    // the list has at least two or three entries. A recycled row therefore never
                    // keeps routes from a previous contract.
                    addressRoot2.setVisibility(View.GONE);
                    addressRoot3.setVisibility(View.GONE);
                    if (addressDataList != null && addressDataList.size() >= 2) {
                        addressRoot2.setVisibility(View.VISIBLE);
                        DispatchAddressData addressData_2 = addressDataList.get(1);
                        int start_r_2 = addressData_2.getStart_total_address().lastIndexOf(addressData_2.getStart_address());
                        String startCity2 = addressData_2.getStart_total_address();
                        loadingAreaView2.setText(start_r_2 > 0 ? addressData_2.getStart_total_address().substring(0, start_r_2) : startCity2);
                        int end_r_2 = addressData_2.getEnd_total_address().lastIndexOf(addressData_2.getEnd_address());
                        String endCity2 = addressData_2.getEnd_total_address();
                        destinationAreaView2.setText(end_r_2 > 0 ? addressData_2.getEnd_total_address().substring(0, end_r_2) : endCity2);
                        distanceView2.setText(CommonUtils.kilometreRetain(addressData_2.getMileage()) + "");
                    }
                    if (addressDataList != null && addressDataList.size() >= 3) {
                        addressRoot3.setVisibility(View.VISIBLE);
                        DispatchAddressData addressData_3 = addressDataList.get(2);
                        int start_r_3 = addressData_3.getStart_total_address().lastIndexOf(addressData_3.getStart_address());
                        String startCity3 = addressData_3.getStart_total_address();
                        loadingAreaView3.setText(start_r_3 > 0 ? addressData_3.getStart_total_address().substring(0, start_r_3) : startCity3);
                        int end_r_3 = addressData_3.getEnd_total_address().lastIndexOf(addressData_3.getEnd_address());
                        String endCity3 = addressData_3.getEnd_total_address();
                        destinationAreaView3.setText(end_r_3 > 0 ? addressData_3.getEnd_total_address().substring(0, end_r_3) : endCity3);
                        distanceView3.setText(CommonUtils.kilometreRetain(addressData_3.getMileage()) + "");
                    }

                    // Only the first of a comma-separated goods list is shown, so "coal,sand"
                    // shows "coal".
                    if (contractData.getSplicing_goods_name().contains(",")) {
                        goodsTypeView.setText("" + contractData.getSplicing_goods_name().split(",")[0]);
                    } else {
                        goodsTypeView.setText("" + contractData.getSplicing_goods_name());
                    }
                    allTipView.setText("调度吨数:");
                    restTipView.setText("装车吨数:");
                    allView.setText(contractData.getDispatch_weight() + "吨");
                    restView.setText(contractData.getDispatched_weight() + "吨");
                } else {
                    // Type-5 rows carry their routes as a JSON string. It is parsed here, and the
                    // total addresses are shown as they are, without trimming, only when parsing
                    // yields at least one entry.
                    ArrayList<ContractApplyAddressData> mAddressList = JsonUtil.getListBean(contractData.getAddress(), ContractApplyAddressData.class);
                    if (mAddressList != null && mAddressList.size() > 0) {
                        loadingAreaView.setText(mAddressList.get(0).getStart_total_address() + "");
                        destinationAreaView.setText(mAddressList.get(0).getEnd_total_address() + "");
                        distanceView.setText(CommonUtils.kilometreRetain(mAddressList.get(0).getMileage()) + "");
                        addressRoot2.setVisibility(View.GONE);
                        addressRoot3.setVisibility(View.GONE);
                        if (mAddressList != null && mAddressList.size() >= 2) {
                            addressRoot2.setVisibility(View.VISIBLE);
                            loadingAreaView2.setText(mAddressList.get(1).getStart_total_address() + "");
                            destinationAreaView2.setText(mAddressList.get(1).getEnd_total_address() + "");
                            distanceView2.setText(CommonUtils.kilometreRetain(mAddressList.get(1).getMileage()) + "");
                        }
                        if (mAddressList != null && mAddressList.size() >= 3) {
                            addressRoot3.setVisibility(View.VISIBLE);
                            loadingAreaView3.setText(mAddressList.get(2).getStart_total_address() + "");
                            destinationAreaView3.setText(mAddressList.get(2).getEnd_total_address() + "");
                            distanceView3.setText(CommonUtils.kilometreRetain(mAddressList.get(2).getMileage()) + "");
                        }
                    }

                    if (contractData.getGoods_name().contains(",")) {
                        goodsTypeView.setText("" + contractData.getGoods_name().split(",")[0]);
                    } else {
                        goodsTypeView.setText("" + contractData.getGoods_name());
                    }
                    allTipView.setText("调度吨数:");
                    restTipView.setText("装车吨数:");
                    allView.setText(contractData.getDispatch_weight() + "吨");
                    restView.setText(contractData.getDispatched_weight() + "吨");
                }

                // In batch mode a tap toggles the row's selection: a type-5 row that is already
                // signed is refused, and a new check is allowed only below the cap. Outside batch
                // mode the tap remembers the row, then opens the advance agreement for type 3,
                // views or prepares signing for type 5, and calls goToDetail for the rest.
                operateBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isCheckable) {

                            if (!contractData.isCheck()) {
                                if (selectContractType == 5 && contractData.getB_state() != 1) {
                                    ToastUtils.show(mContext, "该协议已签署，不可进行批量签署", 1500);
                                    contractData.setCheck(false);
                                    mAdapterCheck.setData(position, contractData);
                                    return;
                                }
                                if (getCheckCount() < MAX_CHECK_COUNT) {
                                    contractData.setCheck(true);
                                    mAdapterCheck.setData(position, contractData);
                                } else {
                                    // At the cap the tap changes nothing except for showing the
                                    // toast.
                                    ToastUtils.show(mContext, "最多选中100条合同进行批量确认", 1500);
                                }
                            } else {
                                contractData.setCheck(false);
                                mAdapterCheck.setData(position, contractData);
                            }
                        } else {
                            currentContractData = contractData;
                            if (selectContractType == 3) {
                                // The company admin id from the cached user data is sent as
                                // user_id.
                                String user_id = Model.mUserData.getVcompany().getAdmin();
                                String url = "https://www.freight-platform.example/advance/agreement.htm?id=" + contractData.getId() + "&user_id=" + user_id;
                                BLogUtils.e(TAG, "load_url=" + url);
                                mIntent = new Intent(mContext, ApplyContractWebViewActivity.class);
                                mIntent.putExtra("load_url", url);
                                mIntent.putExtra("title", "合同确认");
                                mIntent.putExtra("signPhone", "" + Model.mUserData.getPhone());
                                mIntent.putExtra("ids", contractData.getId());
                                startActivityForResult(mIntent, REQ_APPLY_CONTRACT);
                                return;
                            } else if (selectContractType == 5) {
                                String load_url = "";
                                // The stored server path is used only for a signed type-5 row
                                // whose url contains this marker; every other case builds the
                                // funding-contract page from the id.
                                if (contractData.getUrl().contains("fadada") && contractData.getB_state() != 1) {
                                    load_url = "https://www.freight-platform.example/" + contractData.getUrl();
                                } else {
                                    String user_id = Model.mUserData.getVcompany().getAdmin();
                                    load_url = "https://www.freight-platform.example/advance/fundingContract.htm?id=" + contractData.getId() + "&user_id=" + user_id;
                                }
                                BLogUtils.e(TAG, "load_url=" + load_url);

                                // A signed row only opens for viewing. An unsigned row fetches its
                                // confirmation list through 2805, and doRequest casts that
                                // argument to String.
                                if (contractData.getB_state() != 1) {
                                    mIntent = new Intent(mContext, WebViewActivity.class);
                                    mIntent.putExtra("load_url", load_url);
                                    mIntent.putExtra("title", "合同查看");
                                    startActivity(mIntent);
                                } else {
                                    currentContractData = contractData;
                                    doRequest(2805, contractData.getId());
                                }
                                return;
                            } else {
                                goToDetail(contractData);
                            }
                        }
                    }
                });

                // Same branching as the button listener, except that currentContractData is set
                // here only on the unsigned type-5 path.
                itemRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (isCheckable) {

                            if (!contractData.isCheck()) {
                                if (selectContractType == 5 && contractData.getB_state() != 1) {
                                    ToastUtils.show(mContext, "该协议已签署，不可进行批量签署", 1500);
                                    contractData.setCheck(false);
                                    mAdapterCheck.setData(position, contractData);
                                    return;
                                }
                                if (getCheckCount() < MAX_CHECK_COUNT) {
                                    contractData.setCheck(true);
                                    mAdapterCheck.setData(position, contractData);
                                } else {
                                    ToastUtils.show(mContext, "最多选中100条合同进行批量确认", 1500);
                                }
                            } else {
                                contractData.setCheck(false);
                                mAdapterCheck.setData(position, contractData);
                            }
                        } else {
                            if (selectContractType == 3) {
                                String user_id = Model.mUserData.getVcompany().getAdmin();
                                String url = "https://www.freight-platform.example/advance/agreement.htm?id=" + contractData.getId() + "&user_id=" + user_id;
                                BLogUtils.e(TAG, "load_url=" + url);
                                mIntent = new Intent(mContext, ApplyContractWebViewActivity.class);
                                mIntent.putExtra("load_url", url);
                                mIntent.putExtra("title", "合同确认");
                                mIntent.putExtra("signPhone", "" + Model.mUserData.getPhone());
                                mIntent.putExtra("ids", contractData.getId());
                                startActivityForResult(mIntent, REQ_APPLY_CONTRACT);
                                return;
                            } else if (selectContractType == 5) {
                                String load_url = "";
                                if (contractData.getUrl().contains("fadada") && contractData.getB_state() != 1) {
                                    load_url = "https://www.freight-platform.example/" + contractData.getUrl();
                                } else {
                                    String user_id = Model.mUserData.getVcompany().getAdmin();
                                    load_url = "https://www.freight-platform.example/advance/fundingContract.htm?id=" + contractData.getId() + "&user_id=" + user_id;
                                }
                                BLogUtils.e(TAG, "load_url=" + load_url);
                                if (contractData.getB_state() != 1) {
                                    mIntent = new Intent(mContext, WebViewActivity.class);
                                    mIntent.putExtra("load_url", load_url);
                                    mIntent.putExtra("title", "合同查看");
                                    startActivity(mIntent);
                                } else {
                                    currentContractData = contractData;
                                    doRequest(2805, contractData.getId());
                                }
                                return;
                            } else {
                                goToDetail(contractData);
                            }
                        }
                    }
                });
            }
        }
    };

    /**
     * Builds the form parameters for one command and posts them through OkHttpUtils, with the
     * command as tag and httpCallBack as receiver. Every branch sends the stored token and the
     * device id, and all except 28011 add the client fields yywl_type, yywl_source and
     * yywl_version. Most branches drop repeated calls through DataReqInterceptUtils. An unknown
     * command does nothing.
     */
    @Override
    public void doRequest(int command, Object... parameters) {
        String jsonParams;
        // Stays empty; every request here is a plain form post without file parts.
        ArrayList files = new ArrayList<>();
        HashMap<String, Object> params = new HashMap<>();
        switch (command) {
            // Requests an SMS code for the phone shown in the panel. No progress dialog is shown,
            // and a 200 reply starts the countdown and disables the get-code button.
            case 1404:
                if (DataReqInterceptUtils.isFastDoubleRequest(1404)) {
                    return;
                }
                params.put("token", ((String) SPUtils.get(mContext, "token", "")));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                params.put("phone", signStylePhone.getText().toString());
                params.put("type", "15");
                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                jsonParams = JsonUtil.objectToJson(params);
                BLogUtils.e(TAG, "signStyleGetCodeJson=" + jsonParams);
                new OkHttpUtils().postFormContext(command + "", "https://www.freight-platform.example/api/user/message.htm", params, files, command, httpCallBack, mContext, (Activity) mContext);
                break;
            case 2801:
                // At most one list request per 500 ms. A dropped call still closes both refresh
                // indicators, so a pull gesture does not leave them spinning.
                if (DataReqInterceptUtils.isFastDoubleRequest(command, 500)) {
                    if (swipeLayout != null) {
                        swipeLayout.finishRefresh();
                        swipeLayout.finishLoadMore();
                    }
                    return;
                }
                showDialog();
                params.put("token", ((String) SPUtils.get(mContext, "token", "")));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                params.put("sort", "add_time");
                params.put("order", "desc");
                // Newest first by add_time, starting at offset and taking limit rows.
                params.put("offset", offset);
                params.put("limit", limit);
                // Tab code 2 is sent as 4, and codes 1, 3 and 5 are sent unchanged.
                params.put("selectContractType", selectContractType == 2 ? 4 : selectContractType);
                params.put("whether_invoice", contractBillToggle.isChecked() ? "1" : "0");
                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                jsonParams = JsonUtil.objectToJson(params);
                BLogUtils.e(TAG, "contractListJson=" + jsonParams);
                new OkHttpUtils().postFormContext(command + "", "https://www.freight-platform.example/api/newDispatch/getDispatchProtocol.htm", params, files, command, httpCallBack, mContext, (Activity) mContext);
                break;
            // Submits the comma-joined contract ids for signing; on 200 the reply handler reloads
            // the list from offset 0.
            case 2802:
                if (DataReqInterceptUtils.isFastDoubleRequest(command)) {
                    return;
                }
                showDialog();
                params.put("token", ((String) SPUtils.get(mContext, "token", "")));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                params.put("dispatch_list", (String) parameters[0]);//合同IDS
                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                jsonParams = JsonUtil.objectToJson(params);
                BLogUtils.e(TAG, "contractAgreeJson=" + jsonParams);
                new OkHttpUtils().postFormContext(command + "", "https://www.freight-platform.example/api/newDispatch/updateDispatchProtocol.htm", params, files, command, httpCallBack, mContext, (Activity) mContext);
                break;
            // Prepaid (type 3) confirmation: the selected ids plus the SMS code from the panel.
            // State 202 in the reply opens the real-name prompt.
            case 2803:
                if (DataReqInterceptUtils.isFastDoubleRequest(command)) {
                    return;
                }
                showDialog();
                params.put("token", ((String) SPUtils.get(mContext, "token", "")));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                params.put("dispatch_list", (String) parameters[0]);//合同IDS
                params.put("code", "" + signStyleCode.getText().toString());
                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                jsonParams = JsonUtil.objectToJson(params);
                BLogUtils.e(TAG, "contractAgreeApplyJson=" + jsonParams);
                new OkHttpUtils().postFormContext(command + "", "https://www.freight-platform.example/api/newDispatch/updatePrepaidContract.htm", params, files, command, httpCallBack, mContext, (Activity) mContext);
                break;
            // Funding (type 5) confirmation: the ids go in contract_id with contract_type 28,
            // together with the SMS code. A 200 reply hides the panel and reloads.
            case 2804:
                if (DataReqInterceptUtils.isFastDoubleRequest(command)) {
                    return;
                }
                showDialog();
                params.put("token", ((String) SPUtils.get(mContext, "token", "")));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                params.put("contract_id", (String) parameters[0]);//合同IDS
                params.put("contract_type", 28);
                params.put("code", "" + signStyleCode.getText().toString());
                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                jsonParams = JsonUtil.objectToJson(params);
                BLogUtils.e(TAG, "contractAgreeApplyNewJson=" + jsonParams);
                new OkHttpUtils().postFormContext(command + "", "https://www.freight-platform.example/api/order/agreeContract.htm", params, files, command, httpCallBack, mContext, (Activity) mContext);
                break;
            // Fetches the confirmation rows for one or more comma-joined contract ids; the reply
            // fills recyclerTip and shows the overlay.
            case 2805:
                if (DataReqInterceptUtils.isFastDoubleRequest(command)) {
                    return;
                }
                showDialog();
                params.put("token", ((String) SPUtils.get(mContext, "token", "")));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                params.put("contractIds", (String) parameters[0]);//合同IDS
                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                jsonParams = JsonUtil.objectToJson(params);
                BLogUtils.e(TAG, "prepaidContractMsgJson=" + jsonParams);
                new OkHttpUtils().postFormContext(command + "", "https://www.freight-platform.example/api/prepaid/prepaidContractMsg.htm", params, files, command, httpCallBack, mContext, (Activity) mContext);
                break;
            // Saves the signing style together with the SMS code. contract_check is "3" when the
            // auto-sign toggle is checked and "2" when it is not. Both values of the type argument
            // send the same fields.
            case 1406:
                if (DataReqInterceptUtils.isFastDoubleRequest(command)) {
                    return;
                }
                params.put("token", ((String) SPUtils.get(mContext, "token", "")));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                String type = (String) parameters[0];
                params.put("phone", "" + Model.mUserData.getPhone());
                if (type.equals("signStyle")) {
                    params.put("code", "" + signStyleCode.getText().toString());
                    params.put("contract_check", "" + (!signStyleToggle.isChecked() ? "2" : "3"));
                } else {
                    params.put("code", "" + signStyleCode.getText().toString());
                    params.put("contract_check", "" + (!signStyleToggle.isChecked() ? "2" : "3"));
                }
                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                jsonParams = JsonUtil.objectToJson(params);
                BLogUtils.e(TAG, "confirmSignStyleConfirmJson=" + jsonParams);
                new OkHttpUtils().postFormContext(command + "", "https://www.freight-platform.example/api/user/updateContractCheck.htm", params, files, command, httpCallBack, mContext, (Activity) mContext);
                break;
            // Fetches the account's contract settings; the reply updates the batch-confirm flag
            // and the cached signing style in Model.
            case 2007:
                if (DataReqInterceptUtils.isFastDoubleRequest(command)) {
                    return;
                }
                showDialog();
                params.put("token", ((String) SPUtils.get(mContext, "token", "")));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                jsonParams = JsonUtil.objectToJson(params);
                BLogUtils.e(TAG, "contractBatchToggleJson=" + jsonParams);
                new OkHttpUtils().postFormContext(command + "", "https://www.freight-platform.example/api/user/getShortMessage.htm", params, files, command, httpCallBack, mContext, (Activity) mContext);
                break;
            // One page of other agreements. confirm_state is sent only when a sub-tab other than
            // the first is active. This branch has no repeat guard.
            case 28011:
                showDialog();
                params.put("token", ((String) SPUtils.get(mContext, "token", "")));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                params.put("offset", offset);
                params.put("limit", limit);
                if (confirm_state != -1) {
                    params.put("confirm_state", confirm_state);
                }
                jsonParams = JsonUtil.objectToJson(params);
                BLogUtils.e(TAG, "contractOtherListJson=" + jsonParams);
                new OkHttpUtils().postFormContext(command + "", "https://www.freight-platform.example/api/agreement/customerAgreementList.htm",
                        params, files, command, httpCallBack, mContext, (Activity) mContext);
                break;
            // Both codes post the same verification check and are handled identically on reply.
            // 1518 comes from batch signing and 1519 from returning from the verification page.
            case 1518:
            case 1519:
                showDialog();
                params.put("token", ((String) SPUtils.get(mContext, "token", "")));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                params.put("user_id", Model.mUserData.getAdmin());
                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                jsonParams = JsonUtil.objectToJson(params);
                BLogUtils.e(TAG, "eSignCheckJson=" + jsonParams);
                new OkHttpUtils().postFormContext(command + "", "https://www.freight-platform.example/api/esign/verification/checkPersonalVerification.htm", params, files, command, httpCallBack, mContext, (Activity) mContext);
                break;
            // Fetches the unsigned agreement to sign. The id must be an Integer because of the
            // cast. No progress dialog is shown, and the reply opens OtherContractActivity.
            case 2806:
                params.put("token", ((String) SPUtils.get(mContext, "token", "")));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                params.put("id", (int) (Integer) parameters[0]);
                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                jsonParams = JsonUtil.objectToJson(params);
                BLogUtils.e(TAG, "commonContractListJson=" + jsonParams);
                new OkHttpUtils().postFormContext(command + "", "https://www.freight-platform.example/api/agreement/getUnSignAgreement.htm", params, files, command, httpCallBack, mContext, (Activity) mContext);
                break;
        }
    }

    /**
     * Opens the Umeng share board limited to WeChat, plus a custom copy-link button keyed
     * "copyFileLink". Clicks on the board go to shareBoardlistener.
     */
    private void chooseTemplateShare() {
        String url = "" + currentTemplate.getUrl();
        UMWeb web = new UMWeb(url);
        web.setTitle("" + currentTemplate.getName());//标题
        web.setDescription("合同文件下载");//描述
        ShareAction shareAction = new ShareAction(this);
        shareAction.withMedia(web).setDisplayList(SHARE_MEDIA.WEIXIN)
                .addButton("复制文件链接", "copyFileLink", "umeng_socialize_copy", "umeng_socialize_copy")
                .setShareboardclickCallback(shareBoardlistener).open();
    }

    /**
     * Custom board buttons arrive with a null platform and are told apart by mKeyword. Platform
     * buttons share a web link built from currentTemplate, and umShareListener reports the
     * outcome.
     */
    ShareBoardlistener shareBoardlistener = new ShareBoardlistener() {
        @Override
        public void onclick(SnsPlatform snsPlatform, final SHARE_MEDIA share_media) {
            if (share_media == null) {
                if (snsPlatform.mKeyword.equals("copyFileLink")) {
                    copyToClipBoard(currentTemplate.getUrl());
                }
            } else {
                UMWeb web = new UMWeb(currentTemplate.getUrl());
                web.setTitle("" + currentTemplate.getName());//标题
                web.setDescription("合同文件下载");//描述
                new ShareAction(ElectronicContractActivity.this)
                        .setPlatform(share_media)
                        .withMedia(web)
                        .setCallback(umShareListener).share();
            }
        }
    };

    /**
     * Puts the url on the clipboard as a plain-text clip labelled "text", then shows the dialog
     * telling the user to paste it in a browser.
     */
    private void copyToClipBoard(String url) {
        ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", url));
        if (cm.hasPrimaryClip()) {
            cm.getPrimaryClip().getItemAt(0).getText();
        }
        showCopyTip();
    }

    UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            ToastUtils.show(mContext, "分享成功", 1000);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            ToastUtils.show(mContext, "分享失败", 1000);
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            ToastUtils.show(mContext, "取消分享", 1000);
        }
    };

    /**
     * Binds other-agreement rows. Exactly one state badge is visible for states 1 to 6. Pending
     * rows (state 1) show a sign button when sign_type is 1 or a download button when sign_type is
     * 2; every other state shows only the view button.
     */
    BaseQuickAdapter mOtherAdapter = new BaseQuickAdapter<ContractOtherData, BaseViewHolder>(R.layout.item_contract_list_other_layout, mOtherList) {
        @Override
        protected void convert(BaseViewHolder holder, ContractOtherData contractOtherData) {
            RelativeLayout itemRoot = holder.getView(R.id.item_root);
            TextView contractTypeView = holder.getView(R.id.contractType);
            TextView stateUnSignView = holder.getView(R.id.stateUnSign);
            TextView stateUnValidView = holder.getView(R.id.stateUnValid);
            TextView stateValidView = holder.getView(R.id.stateValid);
            TextView stateExpireView = holder.getView(R.id.stateExpire);
            TextView contractNumberView = holder.getView(R.id.contractNumber);
            TextView contractPeriodView = holder.getView(R.id.contractPeriod);
            TextView contractStateView = holder.getView(R.id.contractState);
            TextView tipErrorView = holder.getView(R.id.tipError);
            TextView tipWarningView = holder.getView(R.id.tipWarning);
            TextView btnSeeView = holder.getView(R.id.btnSee);
            TextView btnSignView = holder.getView(R.id.btnSign);
            TextView btnDownloadView = holder.getView(R.id.btnDownload);
            int state = contractOtherData.getState();
            int see_state = contractOtherData.getIf_return();
            int sign_type = contractOtherData.getSign_type();
            contractTypeView.setText("合同类型：" + formatStr(contractOtherData.getType_name(), "-"));
            //1待签署2待生效3进行中4即将到期5已过期6已终止
            stateUnSignView.setVisibility(state == 1 ? View.VISIBLE : View.GONE);
            // States 3 and 4 share one badge, and states 5 and 6 share another whose text is set
            // just below.
            stateUnValidView.setVisibility(state == 2 ? View.VISIBLE : View.GONE);
            stateValidView.setVisibility(state == 3 || state == 4 ? View.VISIBLE : View.GONE);
            stateExpireView.setVisibility(state == 5 || state == 6 ? View.VISIBLE : View.GONE);
            stateExpireView.setText(state == 5 ? "已过期" : "已终止");
            contractNumberView.setText("合同编码：" + formatStr(contractOtherData.getContract_number(), "-"));
            // A pending agreement with expiration_type 1 shows the fixed from-signing text as its
            // start; any other row shows expiration_start_time, joined to the end time with "-".
            String start = contractOtherData.getExpiration_type() == 1 && state == 1 ? "自签署日期" : contractOtherData.getExpiration_start_time();
            contractPeriodView.setText("合同周期：" + start + "-" + contractOtherData.getExpiration_end_time());
            String[] typeArray = new String[]{"", "待签署", "待生效", "进行中", "即将到期", "已过期", "已终止"};
            // Out-of-range states such as 0 or 7 map to an empty string, which formatStr turns
            // into "-".
            String str = (state < 1 || state > 6) ? "" : typeArray[state];
            contractStateView.setText("合同状态：" + formatStr(str, "-"));
            // Hints appear only while pending. The warning is for offline signing (sign_type 2),
            // and its wording depends on if_return being 1; the error shows for online signing
            // with limit_dispatch 1.
            if (state == 1) {
                if (see_state == 1) {
                    tipWarningView.setText("线下签署后请使用PC端回传合同，或联系平台相关负责人");
                } else {
                    tipWarningView.setText("线下签署后，请联系平台相关负责人");
                }
                tipErrorView.setVisibility(sign_type == 1 && contractOtherData.getLimit_dispatch() == 1 ? View.VISIBLE : View.GONE);
                tipWarningView.setVisibility(sign_type == 2 ? View.VISIBLE : View.GONE);
            } else {
                tipErrorView.setVisibility(View.GONE);
                tipWarningView.setVisibility(View.GONE);
            }
            btnSignView.setVisibility(state == 1 && sign_type == 1 ? View.VISIBLE : View.GONE);
            btnDownloadView.setVisibility(state == 1 && sign_type == 2 ? View.VISIBLE : View.GONE);
            btnSeeView.setVisibility(state == 1 ? View.GONE : View.VISIBLE);
            btnSignView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnSign)) {
                        return;
                    }
                    doRequest(2806, contractOtherData.getId());
                }
            });
            btnDownloadView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnDownload)) {
                        return;
                    }
                    // Annex files win over template files. An annex list pairs names[i] with
                    // urls[i] by index, so annex_name needs at least as many comma parts as annex.
                    // Template files are named by number, so "a.pdf,b.pdf" gives two entries and
                    // the chooser appears. Every url is prefixed with Model.URL_BASE_IMAGE_PATH.
                    templateList = new ArrayList<>();
                    if (StringUtils.isEmpty(contractOtherData.getTemplate_url()) && StringUtils.isEmpty(contractOtherData.getAnnex())) {
                        ToastUtils.show(mContext, "暂无可下载文件", 1500);
                    } else {
                        if (!StringUtils.isEmpty(contractOtherData.getAnnex())) {
                            if (contractOtherData.getAnnex().contains(",")) {
                                String[] names = contractOtherData.getAnnex_name().split(",");
                                String[] urls = contractOtherData.getAnnex().split(",");
                                for (int i = 0; i < urls.length; i++) {
                                    templateList.add(new ContractTemplateData(names[i], Model.URL_BASE_IMAGE_PATH + urls[i]));
                                }
                            } else {
                                templateList.add(new ContractTemplateData(contractOtherData.getAnnex_name(), Model.URL_BASE_IMAGE_PATH + contractOtherData.getAnnex()));
                            }
                        } else {
                            String urls = contractOtherData.getTemplate_url();
                            if (urls.contains(",")) {
                                String[] templates = urls.split(",");
                                for (int i = 0; i < templates.length; i++) {
                                    templateList.add(new ContractTemplateData("文件" + (i + 1), Model.URL_BASE_IMAGE_PATH + templates[i]));
                                }
                            } else {
                                templateList.add(new ContractTemplateData("文件" + 1, Model.URL_BASE_IMAGE_PATH + urls));
                            }
                        }
                        // With several files the user picks one in chooseTemplate; with one it is
                        // shared directly.
                        if (templateList != null && templateList.size() > 1) {
                            String[] templateType = new String[templateList.size()];
                            for (int i = 0; i < templateList.size(); i++) {
                                templateType[i] = templateList.get(i).getName();
                            }
                            chooseTemplate(templateType);
                        } else {
                            currentTemplate = templateList.get(0);
                            chooseTemplateShare();
                        }
                    }
                }
            });
            btnSeeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnSee)) {
                        return;
                    }
                    // Online agreements preview their contract_url as a PDF or copy its link, and
                    // show a toast when it is empty. Offline ones open the annex pictures in
                    // SeeOtherPicActivity.
                    if (sign_type == 1) {
                        if (!StringUtils.isEmpty(contractOtherData.getContract_url())) {
                            String faqurl = "" + Model.URL_BASE_IMAGE_PATH;
                            faqurl += contractOtherData.getContract_url();
                            BLogUtils.e(TAG, "faqurl=" + faqurl);
                            showPdfDialog(faqurl, contractOtherData.getType_name());
                        } else {
                            ToastUtils.show(mContext, "合同不存在", 1500);
                        }
                    } else {
                        mIntent = new Intent(mContext, SeeOtherPicActivity.class);
                        mIntent.putExtra("photoUrl", contractOtherData.getAnnex());
                        mIntent.putExtra("type", "ElectronicContractActivity");
                        startActivity(mIntent);
                    }
                }
            });
        }
    };

    /**
     * Returns defaultStr for any string StringUtils.isEmpty treats as empty.
     */
    private String formatStr(String str, String defaultStr) {
        return StringUtils.isEmpty(str) ? defaultStr : str;
    }

    /**
     * Action sheet for an agreement PDF. Position 0 previews the url through
     * CommonUtils.getAssetPdfUrl in WebViewActivity; position 1 copies the raw url. The cancel
     * position falls through untouched.
     */
    public void showPdfDialog(final String faqurl, final String contractTypeName) {
        alertView = new AlertView(null,
                null, "取消", null,
                new String[]{"预览", "复制链接"}, mContext, AlertView.Style.ActionSheet, new com.bigkoo.alertview.OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                BLogUtils.e(TAG, "position=" + position);
                if (position != AlertView.CANCELPOSITION) {
                    switch (position) {
                        case 0:
                            String url = CommonUtils.getAssetPdfUrl(false, faqurl);
                            mIntent = new Intent(mContext, WebViewActivity.class);
                            mIntent.putExtra("load_url", url);
                            mIntent.putExtra("title", contractTypeName);
                            startActivity(mIntent);
                            alertView.dismissImmediately();
                            break;
                        case 1:
                            alertView.dismissImmediately();
                            copyToClipBoard(faqurl);
                            break;
                    }
                }
            }
        });
        alertView.show();
    }

    /**
     * Single-button notice after copying; its only button dismisses it.
     */
    private void showCopyTip() {
        alertView = new AlertView("复制链接成功！", "请去浏览器粘贴，即可下载。" + "", null, null,
                new String[]{"我知道了"},
                this, AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position != AlertView.CANCELPOSITION) {
                    switch (position) {
                        case 0:
                            alertView.dismissImmediately();
                            break;
                    }
                }
            }
        });
        alertView.show();
    }

    /**
     * Writes hours and remain to the countdown label only while the signing panel is visible.
     * onFinished hides the label and makes the get-code button clickable again.
     */
    public CountDownUtils.CountDownListener countDownListener = new CountDownUtils.CountDownListener() {
        @Override
        public void onProgress(CountDownUtils countDownUtils, String days, String hours, String remain) {
            if (signStyleLayout.getVisibility() == View.VISIBLE && signStyleCutDown != null) {
                signStyleCutDown.setText(hours + ":" + remain);
            }
        }

        @Override
        public void onInit(CountDownUtils countDownUtils, String days, String hours, String remain) {
            if (signStyleLayout.getVisibility() == View.VISIBLE && signStyleCutDown != null) {
                signStyleCutDown.setText(hours + ":" + remain);
            }
        }

        @Override
        public void onFinished(CountDownUtils countDownUtils) {
            if (signStyleLayout.getVisibility() == View.VISIBLE) {
                if (signStyleCutDown != null)
                    signStyleCutDown.setVisibility(View.GONE);
                if (signStyleGetCode != null)
                    signStyleGetCode.setClickable(true);
            }
        }
    };

    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {

        @Override
        public void onSuccess(int command, String result) {
            // Each case parses result as JSON, tests "state" against 200 and toasts "msg"
            // otherwise. Parsing failures are only logged.
            JSONObject jsonObj = null;
            switch (command) {
                case 1202:
                    // Saves the login reply through UserLoginUtil on 200. A msg containing
                    // "TimeOut" shows a generic timeout toast, and any other failure shows msg
                    // itself.
                    BLogUtils.e(TAG, "LoginSuccess=" + result.toString());
                    try {
                        jsonObj = new JSONObject(result);
                        if (jsonObj.getInt("state") == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, result.toString());
                        } else if (jsonObj.getString("msg").contains("TimeOut")) {
                            ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                        } else {
                            ToastUtils.show(mContext, jsonObj.getString("msg"), 1000);
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "login exception=" + e.getMessage());
                    }
                    break;
                case 1404:
                    BLogUtils.e(TAG, "signStyleGetCodeSuccess=" + result.toString());
                    try {
                        jsonObj = new JSONObject(result);
                        if (jsonObj.getInt("state") == 200) {
                            ToastUtils.show(mContext, "" + jsonObj.getString("msg"), 1000);
                            //开始倒计时
                            mCountDownUtils = new CountDownUtils(60000L, countDownListener);
                            // 60000 ms gives a 60-second wait before another code can be
                            // requested.
                            mCountDownUtils.start();
                            signStyleCutDown.setVisibility(View.VISIBLE);
                            signStyleGetCode.setClickable(false);
                        } else {
                            ToastUtils.show(mContext, "" + jsonObj.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "signStyleGetCode exception=" + e.getMessage());
                    }
                    break;
                case 2801:
                    // Paging has three outcomes. Total 0 clears the list and disables load-more;
                    // total > offset + limit appends and keeps load-more on; anything else is the
                    // last page. With total 23 and limit 10 the replies land at offset 0, 10 and
                    // 20, and the third one ends paging with offset left at 30.
                    disDialog();
                    if (swipeLayout != null) {
                        swipeLayout.finishRefresh();
                        swipeLayout.finishLoadMore();
                    }
                    BLogUtils.e(TAG, "contractListSuccess=" + result.toString());
                    try {
                        jsonObj = new JSONObject(result);
                        JSONObject obj = jsonObj.getJSONObject("datas");
                        int state = jsonObj.getInt("state");
                        int total = obj.getInt("total");
                        BLogUtils.e(TAG, "state=" + state + "total=" + total + "offset=" + offset);

                        BLogUtils.e(TAG, "selectContractType=" + selectContractType + ",total=" + total + "," + "offset=" + offset + "," + "isBindBankCard=" + Model.isBindBankCard);
                        if (state == 200) {
                            // A successful list load also closes the signing panel.
                            signStyleLayout.setVisibility(View.GONE);
                            ArrayList<ContractData> items = new ArrayList<>();
                            if (total == 0) {
                                mContractList.clear();
                                mAdapterCheck.setNewData(mContractList);
                                mAdapterCheck.loadMoreComplete();
                                mAdapterCheck.loadMoreEnd();
                                mAdapterCheck.setEnableLoadMore(false);
                                swipeLayout.setEnableLoadMore(false);
                                mAdapterCheck.notifyDataSetChanged();
                            } else if (total > offset + limit) {
                                //更新列表
                                if (offset == 0) {
                                    // A first page replaces the list contents, while later pages
                                    // are appended through addData.
                                    mContractList.clear();
                                }
                                items = JsonUtil.getListBean(obj.getJSONArray("rows").toString(), ContractData.class);
                                if (offset == 0) {
                                    mContractList.addAll(items);
                                    mAdapterCheck.replaceData(items);
                                } else {
                                    mAdapterCheck.addData(items);
                                }
                                mAdapterCheck.setEnableLoadMore(true);
                                swipeLayout.setEnableLoadMore(true);
                                mAdapterCheck.notifyDataSetChanged();
                                offset += limit;
                            } else {
                                if (offset == 0) {
                                    mContractList.clear();
                                }
                                items = JsonUtil.getListBean(obj.getJSONArray("rows").toString(), ContractData.class);
                                if (offset == 0) {
                                    mContractList.addAll(items);
                                    mAdapterCheck.replaceData(items);
                                } else {
                                    mAdapterCheck.addData(items);
                                }
                                mAdapterCheck.setEnableLoadMore(false);
                                swipeLayout.setEnableLoadMore(false);
                                mAdapterCheck.loadMoreEnd();
                                mAdapterCheck.notifyDataSetChanged();
                                offset += limit;
                            }
                        } else {
                            ToastUtils.show(mContext, "" + obj.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "contractList exception=" + e.getMessage());
                    }
                    break;
                case 2802:
                    BLogUtils.e(TAG, "contractAgreeSuccess=" + result.toString());
                    disDialog();
                    try {
                        jsonObj = new JSONObject(result);
                        int state = jsonObj.getInt("state");
                        if (state == 200) {
                            // Successful submission reloads the current tab from its first page.
                            offset = 0;
                            doRequest(2801);
                        } else {
                            ToastUtils.show(mContext, "" + jsonObj.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "contractAgree exception=" + e.getMessage());
                    }
                    break;
                case 2803:
                    BLogUtils.e(TAG, "contractAgreeApplySuccess=" + result.toString());
                    disDialog();
                    try {
                        jsonObj = new JSONObject(result);
                        int state = jsonObj.getInt("state");
                        if (state == 200) {
                            offset = 0;
                            doRequest(2801);
                        } else if (state == 202) {
                            showRealDialog();
                        } else {
                            ToastUtils.show(mContext, "" + jsonObj.getString("msg"), 1500);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "contractAgreeApply exception=" + e.getMessage());
                    }
                    break;
                case 2804:
                    BLogUtils.e(TAG, "contractAgreeApplyNewSuccess=" + result.toString());
                    disDialog();
                    try {
                        jsonObj = new JSONObject(result);
                        int state = jsonObj.getInt("state");
                        if (state == 200) {
                            ToastUtils.show(mContext, "" + jsonObj.getString("msg"), 1500);
                            signStyleLayout.setVisibility(View.GONE);
                            offset = 0;
                            doRequest(2801);
                        } else if (state == 202) {
                            showRealDialog();
                        } else {
                            ToastUtils.show(mContext, "" + jsonObj.getString("msg"), 1500);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "contractAgreeApply exception=" + e.getMessage());
                    }
                    break;
                case 2805:
                    BLogUtils.e(TAG, "prepaidContractMsgSuccess=" + result.toString());
                    disDialog();
                    try {
                        jsonObj = new JSONObject(result);
                        int state = jsonObj.getInt("state");
                        if (state == 200) {
                            // A missing or null "datas" still shows the overlay, but with an empty
                            // list.
                            mContractConfirmList = new ArrayList<>();
                            if (jsonObj.has("datas") && !jsonObj.isNull("datas")) {
                                mContractConfirmList = JsonUtil.getListBean(jsonObj.getJSONArray("datas").toString(), ContractConfirmData.class);
                            }
                            if (mContractConfirmList == null) {
                                mContractConfirmList = new ArrayList<>();
                            }
                            mAdapterTip.setNewData(mContractConfirmList);
                            signContractTipLayout.setVisibility(View.VISIBLE);
                        } else {
                            ToastUtils.show(mContext, "" + jsonObj.getString("msg"), 1500);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "prepaidContractMsg exception=" + e.getMessage());
                    }
                    break;
                case 2806:
                    BLogUtils.e(TAG, "commonContractListSuccess=" + result.toString());
                    try {
                        jsonObj = new JSONObject(result);
                        int state = jsonObj.getInt("state");
                        // Reset before parsing so a previous value is not forwarded. "obj" carries
                        // the notice state, and "datas" the agreement whose obs_url becomes the
                        // preview url. A 200 result for REQ_OTHER_CONTRACT reloads the other list.
                        cancel_notice_state = 0;
                        if (state == 200) {
                            if (jsonObj.has("obj") && !jsonObj.isNull("obj")) {
                                cancel_notice_state = jsonObj.getInt("obj");
                            }
                            if (jsonObj.has("datas") && !jsonObj.isNull("datas")) {
                                currentOtherContract = JsonUtil.jsonToBean(jsonObj.getJSONObject("datas").toString(), CommonContractData.class);
                                mCurrentUrl = CommonUtils.getAssetPdfUrl(false, Model.URL_BASE_IMAGE_PATH + currentOtherContract.getObs_url());
                                //跳转签署界面
                                BLogUtils.e(TAG, "mCurrentUrl=" + mCurrentUrl);
                                mIntent = new Intent(mContext, OtherContractActivity.class);
                                mIntent.putExtra("load_url", mCurrentUrl);
                                mIntent.putExtra("contractData", currentOtherContract);
                                mIntent.putExtra("cancel_notice_state", cancel_notice_state);
                                startActivityForResult(mIntent, REQ_OTHER_CONTRACT);
                            } else {
                                ToastUtils.show(mContext, "" + jsonObj.getString("msg"), 1500);
                            }
                        } else {
                            ToastUtils.show(mContext, "" + jsonObj.getString("msg"), 1500);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "commonContractList exception=" + e.getMessage());
                    }
                    break;
                case 1406:
                    BLogUtils.e(TAG, "contractSignStyleConfirmSuccess=" + result.toString());
                    try {
                        jsonObj = new JSONObject(result);
                        if (jsonObj.getInt("state") == 200) {
                            if (jsonObj.has("datas") && !jsonObj.isNull("datas")) {
                                // "3" marks the signing style as confirmed with auto-sign, "2" as
                                // confirmed with manual signing, and any other value as
                                // unconfirmed. The 2007 reply uses the same mapping.
                                Model.contract_check = jsonObj.getString("datas");
                                if (Model.contract_check.equals("3")) {
                                    Model.isConfirmSignStyle = true;
                                    Model.isAutoSignContract = true;
                                } else if (Model.contract_check.equals("2")) {
                                    Model.isConfirmSignStyle = true;
                                    Model.isAutoSignContract = false;
                                } else {
                                    Model.isConfirmSignStyle = false;
                                    Model.isAutoSignContract = false;
                                }
                            }
                            if (mCountDownUtils != null) {
                                mCountDownUtils.stop();
                            }
                            signStyleLayout.setVisibility(View.GONE);
                            // After saving the style, batch mode moves on to the verification
                            // check (1518) and single mode opens currentContractData.
                            if (isCheckable) {
                                doRequest(1518);
                            } else {
                                goToDetail(currentContractData);
                            }
                            ToastUtils.show(mContext, "" + jsonObj.getString("msg"), 1000);
                        } else {
                            ToastUtils.show(mContext, "" + jsonObj.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "contractSignStyleConfirm exception=" + e.getMessage());
                    }
                    break;
                case 1518:
                case 1519:
                    disDialog();
                    BLogUtils.e(TAG, "eSignCheckSuccess=" + result.toString());
                    try {
                        jsonObj = new JSONObject(result);
                        int state = jsonObj.getInt("state");
                        // Verified (200) goes straight to submitting idsStr. States 201 and 202
                        // show the identity dialog, and 202 without a url in "obj" stops with a
                        // toast. sh_state starts from the cached user data and is replaced by the
                        // reply's map when that map has it.
                        if (state == 200) {
                            //跳转
                            toSignUrl();
                        } else if (state == 201 || state == 202) {
                            String ext_url = "";
                            if (jsonObj.has("obj") && !jsonObj.isNull("obj")) {
                                ext_url = jsonObj.getString("obj");
                            }
                            if (state == 202 && StringUtils.isEmpty(ext_url)) {
                                ToastUtils.show(mContext, "验证页面加载失败，请重试", 1500);
                                return;
                            }
                            String real_name = "";
                            String card = "";
                            int sh_state = Model.mUserData.getSh_state();
                            if (jsonObj.has("map") && !jsonObj.isNull("map")) {
                                JSONObject mapJsonObj = jsonObj.getJSONObject("map");
                                if (mapJsonObj.has("real_name") && !mapJsonObj.isNull("real_name")) {
                                    real_name = mapJsonObj.getString("real_name");
                                }
                                if (mapJsonObj.has("card") && !mapJsonObj.isNull("card")) {
                                    card = mapJsonObj.getString("card");
                                }
                                if (mapJsonObj.has("sh_state") && !mapJsonObj.isNull("sh_state")) {
                                    sh_state = Integer.parseInt(mapJsonObj.getString("sh_state"));
                                }
                            }
                            showESignInfo(ext_url, real_name, card, sh_state, state);
                        } else {
                            ToastUtils.show(mContext, jsonObj.getString("msg"), 1500);
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "eSignCheck exception=" + e.getMessage());
                    }
                    break;
                case 28011:
                    // Same three-way paging as 2801, applied to the other-agreements list.
                    disDialog();
                    BLogUtils.e(TAG, "contractOtherListSuccess=" + result.toString());
                    if (swipeLayoutOther != null) {
                        swipeLayoutOther.finishRefresh();
                        swipeLayoutOther.finishLoadMore();
                    }
                    try {
                        jsonObj = new JSONObject(result.toString());
                        if (jsonObj.getInt("state") == 200) {
                            JSONObject obj = jsonObj.getJSONObject("datas");
                            int total = obj.getInt("total");
                            ArrayList<ContractOtherData> items = new ArrayList<>();
                            if (total == 0) {
                                mOtherList.clear();
                                mOtherAdapter.setNewData(mOtherList);
                                mOtherAdapter.loadMoreComplete();
                                mOtherAdapter.loadMoreEnd();
                                mOtherAdapter.setEnableLoadMore(false);
                                swipeLayoutOther.setEnableLoadMore(false);
                                mOtherAdapter.notifyDataSetChanged();
                            } else if (total > offset + limit) {
                                if (offset == 0) {
                                    mOtherList.clear();
                                }
                                items = JsonUtil.getListBean(obj.getJSONArray("rows").toString(), ContractOtherData.class);
                                if (offset == 0) {
                                    mOtherList.addAll(items);
                                    mOtherAdapter.replaceData(items);
                                } else {
                                    mOtherAdapter.addData(items);
                                }
                                mOtherAdapter.setEnableLoadMore(true);
                                swipeLayoutOther.setEnableLoadMore(true);
                                offset += limit;
                                mOtherAdapter.notifyDataSetChanged();
                            } else {
                                if (offset == 0) {
                                    mOtherList.clear();
                                }
                                items = JsonUtil.getListBean(obj.getJSONArray("rows").toString(), ContractOtherData.class);
                                if (offset == 0) {
                                    mOtherList.addAll(items);
                                    mOtherAdapter.replaceData(items);
                                } else {
                                    mOtherAdapter.addData(items);
                                }
                                mOtherAdapter.setEnableLoadMore(false);
                                swipeLayoutOther.setEnableLoadMore(false);
                                mOtherAdapter.loadMoreEnd();
                                offset += limit;
                                mOtherAdapter.notifyDataSetChanged();
                            }
                            // Both badges are hidden first and shown again only when "obj" has a
                            // positive count.
                            unSignDot.setVisibility(View.GONE);
                            unSignDotOne.setVisibility(View.GONE);
                            if (jsonObj.has("obj") && !jsonObj.isNull("obj")) {
                                int count = jsonObj.getInt("obj");
                                unSignDot.setText("" + count);
                                unSignDot.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
                                unSignDotOne.setText("" + count);
                                unSignDotOne.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
                                // The auto-jump fires once per visit to tab 2. Selecting sub-tab 1
                                // triggers its listener, which sets confirm_state 0 and requests
                                // 28011 again.
                                if (isOtherContractFirst && tabsLayout.getTabLayout().getSelectedTabPosition() == 2 && count > 0) {
                                    isOtherContractFirst = false;
                                    tabsOtherLayout.getTabLayout().getTabAt(1).select();
                                }
                            }
                        } else {
                            ToastUtils.show(mContext, "" + jsonObj.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "contractOtherList exception=" + e.getMessage());
                    }
                    break;
                case 2007:
                    BLogUtils.e(TAG, "contractBatchToggleSuccess=" + result.toString());
                    disDialog();
                    try {
                        jsonObj = new JSONObject(result);
                        if (jsonObj.getInt("state") == 200) {
                            JSONObject obj = jsonObj.getJSONObject("datas");
                            if (obj.has("contract_confirm") && !obj.isNull("contract_confirm")) {
                                // Only "1" enables batch confirmation. The manage button is then
                                // recomputed for the tab code that is current right now.
                                if (obj.getString("contract_confirm").equals("1")) {
                                    Model.isContractBatchConfirm = true;
                                } else {
                                    Model.isContractBatchConfirm = false;
                                }
                                btnManage.setVisibility(Model.isContractBatchConfirm && (selectContractType == 1 || selectContractType == 3 || selectContractType == 5) ? View.VISIBLE : View.GONE);
                            }
                            if (obj.has("contract_check") && !obj.isNull("contract_check")) {
                                Model.contract_check = obj.getString("contract_check");
                                if (obj.getString("contract_check").equals("3")) {
                                    Model.isConfirmSignStyle = true;
                                    Model.isAutoSignContract = true;
                                } else if (obj.getString("contract_check").equals("2")) {
                                    Model.isConfirmSignStyle = true;
                                    Model.isAutoSignContract = false;
                                } else {
                                    Model.isConfirmSignStyle = false;
                                    Model.isAutoSignContract = false;
                                }
                            }
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "contractBatchToggle exception=" + e.getMessage());
                    }
                    break;
            }
        }

        @Override
        public void onError(int command, String message, int code) {
            // Whatever the command, both refresh indicators and the progress dialog are closed, so
            // a failed request never leaves the screen blocked. UserLoginUtil.dealWithError then
            // receives this callback to handle the error.
            super.onError(command, message, code);
            if (swipeLayout != null) {
                swipeLayout.finishRefresh();
                swipeLayout.finishLoadMore();
            }
            if (swipeLayoutOther != null) {
                swipeLayoutOther.finishRefresh();
                swipeLayoutOther.finishLoadMore();
            }
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (message == null ? "" : message.toString()) + ",requestCode=" + command + "errorCode," + code);
            UserLoginUtil.dealWithError(ElectronicContractActivity.this, mContext, command, message, code, httpCallBack);
        }
    };

    @OnClick({R.id.contractBillToggle, R.id.signStyleCancel, R.id.btnAllConfirm, R.id.btnContractConfirm,
            R.id.signStyleGetCode, R.id.btnContractCancel, R.id.btnCheckAll, R.id.btnUnCheckAll, R.id.btnManage,
            R.id.signStyleConfirm, R.id.signStyleToggle})
    public void onViewClicked(View view) {

        // Single handler for the ids bound by @OnClick.
        switch (view.getId()) {
            case R.id.contractBillToggle:
                // Reloads from the first page so the new whether_invoice value applies to the
                // whole list.
                offset = 0;
                doRequest(2801);
                break;
            case R.id.signStyleCancel:
                if (mCountDownUtils != null) {
                    mCountDownUtils.stop();
                }
                signStyleLayout.setVisibility(View.GONE);
                break;
            case R.id.signStyleConfirm:
                if (ButtonUtils.isFastDoubleClick(R.id.signStyleConfirm)) {
                    return;
                }
                // An empty code is refused before any request. Otherwise the request depends on
                // the remembered contract: type 3 sends 2803, type 5 sends 2804, and anything else
                // saves the signing style through 1406.
                if (StringUtils.isEmpty(signStyleCode.getText().toString())) {
                    ToastUtils.show(mContext, "验证码不能为空", 1000);
                    signStyleCode.requestFocus();
                    return;
                }
                if (currentContractData != null && currentContractData.getSelectContractType() == 3) {
                    doRequest(2803, idsStr);
                } else if (currentContractData != null && currentContractData.getSelectContractType() == 5) {
                    doRequest(2804, idsStr);
                } else {
                    if (!Model.isConfirmSignStyle) {
                        doRequest(1406, "signStyle");
                    } else {
                        doRequest(1406, "codeSign");
                    }
                }
                break;
            case R.id.signStyleGetCode:
                if (ButtonUtils.isFastDoubleClick(R.id.signStyleGetCode)) {
                    return;
                }
                doRequest(1404);
                break;
            case R.id.signStyleToggle:
                // The toggle is forced unchecked in both cases. Switching auto-sign off only
                // clears the flag in Model, while switching it on requires the authorization page
                // (REQ_AUTH_CONTRACT). A 200 result copies Model.isAutoSignContract back onto the
                // toggle and closes the panel.
                if (Model.isAutoSignContract) {
                    signStyleToggle.setChecked(false);
                    Model.isAutoSignContract = false;
                } else {
                    signStyleToggle.setChecked(false);
                    mIntent = new Intent(mContext, ContractAuthSignWebViewActivity.class);
                    String url = "https://www.freight-platform.example/carrier/autoSignContractAuthorizationLetter.htm?name=";
                    url += Model.mUserData.getReal_name();
                    url += "&card=";
                    url += Model.mUserData.getCard();
                    mIntent.putExtra("load_url", "" + url);
                    mIntent.putExtra("title", "授权委托书");
                    startActivityForResult(mIntent, REQ_AUTH_CONTRACT);
                }
                break;
            case R.id.btnAllConfirm:
                if (ButtonUtils.isFastDoubleClick(R.id.btnAllConfirm)) {
                    return;
                }
                // Collects the checked rows in list order, so the first checked row decides the
                // flow in toConfirmAll.
                mConfirmList.clear();
                for (ContractData contractData : mContractList) {
                    if (contractData.isCheck()) {
                        mConfirmList.add(contractData);
                    }
                }
                if (mConfirmList.size() > 0) {
                    toConfirmAll();
                } else {
                    ToastUtils.show(mContext, "请选择电子合同", 1000);
                }
                break;
            case R.id.btnCheckAll:
                if (mContractList.size() > 0) {
                    int count = 0;
                    for (int i = 0; i < mContractList.size(); i++) {
                        // Already-signed type-5 rows are unchecked, and other rows are checked
                        // until 100 have been checked in this pass. Rows past the hundredth keep
                        // their previous state.
                        if (selectContractType == 5 && mContractList.get(i).getB_state() != 1) {
                            mContractList.get(i).setCheck(false);
                        } else if (count < MAX_CHECK_COUNT) {
                            mContractList.get(i).setCheck(true);
                            count++;
                        }
                    }
                    if (mAdapterCheck != null) {
                        mAdapterCheck.notifyDataSetChanged();
                    }
                }
                break;
            case R.id.btnUnCheckAll:
                if (mContractList.size() > 0) {
                    for (int i = 0; i < mContractList.size(); i++) {
                        mContractList.get(i).setCheck(false);
                    }
                    if (mAdapterCheck != null) {
                        mAdapterCheck.notifyDataSetChanged();
                    }
                }
                break;
            case R.id.btnManage:
                // Entering batch mode clears every check so earlier selections never carry over.
                // Leaving it only hides the boxes.
                isCheckable = !isCheckable;
                if (isCheckable) {
                    btnManage.setText("取消");
                } else {
                    btnManage.setText("管理");
                }
                operateLayout.setVisibility(isCheckable ? View.VISIBLE : View.GONE);
                if (mAdapterCheck != null) {
                    if (isCheckable) {
                        if (mContractList.size() > 0) {
                            for (int i = 0; i < mContractList.size(); i++) {
                                mContractList.get(i).setCheck(false);
                            }
                        }
                    }
                    if (mAdapterCheck != null) {
                        mAdapterCheck.notifyDataSetChanged();
                    }
                }
                break;
            case R.id.btnContractConfirm:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnContractConfirm)) {
                    return;
                }
                // Reached from the confirmation overlay. In batch mode it opens the SMS panel
                // without the toggle, and the panel's confirm then sends 2804 because
                // currentContractData is a type-5 row. In single mode it opens the contract page
                // with contract_type 28 for REQ_APPLY_CONTRACT.
                signContractTipLayout.setVisibility(View.GONE);
                if (isCheckable) {
                    signTitle.setText("验证码验证");
                    signStylePhone.setText("" + Model.mUserData.getPhone());
                    signStyleGetCode.setClickable(true);
                    signStyleCutDown.setVisibility(View.GONE);
                    signStyleCode.setText("");
                    signStyleToggle.setChecked(true);
                    signStyleToggleLayout.setVisibility(View.GONE);
                    signStyleTip.setVisibility(View.GONE);
                    signStyleLayout.setVisibility(View.VISIBLE);
                } else {
                    String load_url = "";
                    if (currentContractData.getUrl().contains("fadada") && currentContractData.getB_state() != 1) {
                        load_url = "https://www.freight-platform.example/" + currentContractData.getUrl();
                    } else {
                        String user_id = Model.mUserData.getVcompany().getAdmin();
                        load_url = "https://www.freight-platform.example/advance/fundingContract.htm?id=" + currentContractData.getId() + "&user_id=" + user_id;
                    }
                    mIntent = new Intent(mContext, ApplyContractWebViewActivity.class);
                    mIntent.putExtra("load_url", load_url);
                    mIntent.putExtra("title", "合同确认");
                    mIntent.putExtra("signPhone", "" + Model.mUserData.getPhone());
                    mIntent.putExtra("ids", currentContractData.getId());
                    mIntent.putExtra("contract_type", 28);
                    startActivityForResult(mIntent, REQ_APPLY_CONTRACT);
                }
                break;
            case R.id.btnContractCancel:
                signContractTipLayout.setVisibility(View.GONE);
                break;
        }
    }

    private void toConfirmAll() {
        // When sign_state is 0 or 3 and no signature was drawn in this session, the flow stops at
        // the signature prompt. A 200 result from SignatureActivity calls this method again.
        final int sign_state = Model.mUserData.getSign_state();
        if (sign_state == 0 || sign_state == 3) {
            if (!isToSignature) {
                showSignDialog();
                return;
            }
        }

        String url = "";
        // Joins the ids with commas, so ids 12, 15 and 20 become "12,15,20".
        for (ContractData contractData : mConfirmList) {
            if (!StringUtils.isEmpty(url)) {
                url += ",";
            }
            url += contractData.getId();
        }

        // Type 3 asks for an SMS code, type 5 fetches the confirmation list through 2805, and any
        // other type branches on the cached signing style.
        if (mConfirmList.get(0).getSelectContractType() == 3) {
            if (mCountDownUtils != null) {
                mCountDownUtils.stop();
            }
            currentContractData = mConfirmList.get(0);
            idsStr = url;
            signTitle.setText("验证码验证");
            signStylePhone.setText("" + Model.mUserData.getPhone());
            signStyleGetCode.setClickable(true);
            signStyleCutDown.setVisibility(View.GONE);
            signStyleCode.setText("");
            signStyleToggle.setChecked(true);
            signStyleToggleLayout.setVisibility(View.GONE);
            signStyleTip.setVisibility(View.GONE);
            signStyleLayout.setVisibility(View.VISIBLE);
        } else if (mConfirmList.get(0).getSelectContractType() == 5) {
            if (mCountDownUtils != null) {
                mCountDownUtils.stop();
            }
            currentContractData = mConfirmList.get(0);
            idsStr = url;
            doRequest(2805, url);
        } else {
            currentContractData = mConfirmList.get(0);
            // An unconfirmed style opens the panel with the auto-sign toggle, and a confirmed
            // manual style opens it for the code. A confirmed auto-sign style skips the panel and
            // goes straight to the verification check.
            if (!Model.isConfirmSignStyle) {
                if (mCountDownUtils != null) {
                    mCountDownUtils.stop();
                }
                signTitle.setText("确认签署方式");
                idsStr = url;
                signStyleToggle.setChecked(Model.isAutoSignContract);
                signStylePhone.setText("" + Model.mUserData.getPhone());
                signStyleGetCode.setClickable(true);
                signStyleCutDown.setVisibility(View.GONE);
                signStyleCode.setText("");
                signStyleToggleLayout.setVisibility(View.VISIBLE);
                signStyleTip.setVisibility(View.VISIBLE);
                signStyleLayout.setVisibility(View.VISIBLE);
            } else {
                if (!Model.isAutoSignContract) {
                    if (mCountDownUtils != null) {
                        mCountDownUtils.stop();
                    }
                    signTitle.setText("验证码验证");
                    idsStr = url;
                    signStyleToggle.setChecked(Model.isAutoSignContract);
                    signStylePhone.setText("" + Model.mUserData.getPhone());
                    signStyleGetCode.setClickable(true);
                    signStyleCutDown.setVisibility(View.GONE);
                    signStyleCode.setText("");
                    signStyleToggleLayout.setVisibility(View.VISIBLE);
                    signStyleTip.setVisibility(View.VISIBLE);
                    signStyleLayout.setVisibility(View.VISIBLE);
                } else {
                    idsStr = url;
                    doRequest(1518);
                }
            }
        }
    }

    /**
     * Prompt for a missing handwritten signature. Position 1 opens SignatureActivity with
     * REQ_TO_SIGNATURE so that batch confirmation can resume afterwards.
     */
    private void showSignDialog() {
        alertView = new AlertView("您尚未绘制手写签名", "" + "确认签署合同前，请先去绘制手写签名" + "\n" + "(绘制成功后，后续合同签署则无需再进行绘制)", null, new String[]{"取消", "去绘制"}, null, mContext, AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position != AlertView.CANCELPOSITION) {
                    switch (position) {
                        case 0:
                            alertView.dismissImmediately();
                            break;
                        case 1:
                            alertView.dismissImmediately();
                            mIntent = new Intent(mContext, SignatureActivity.class);
                            startActivityForResult(mIntent, REQ_TO_SIGNATURE);
                            break;
                    }
                }
            }
        });
        alertView.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs the verification check again after the verification page closes, whatever its
        // result code.
        if (requestCode == TYPE_TO_E_SIGN) {
            //签署合同后的从新验证
            doRequest(1519);
        }
        if (requestCode == REQ_OTHER_CONTRACT && resultCode == 200) {
            mOtherList = new ArrayList<>();
            offset = 0;
            doRequest(28011);
        }
        //签名成功
        if (requestCode == REQ_TO_SIGNATURE && resultCode == 200) {
            isToSignature = true;
            toConfirmAll();
        }
        if (requestCode == REQ_AUTH_CONTRACT && resultCode == 200) {
            signStyleToggle.setChecked(Model.isAutoSignContract);
            signStyleLayout.setVisibility(View.GONE);
        }
        // A confirmed contract, from either the apply page or the detail page, reloads the current
        // list from its first page.
        if (resultCode == 200) {
            if (requestCode == REQ_APPLY_CONTRACT) {
                offset = 0;
                doRequest(2801);
            } else if (requestCode == REQ_CONTRACT) {
                offset = 0;
                doRequest(2801);
            }
        }
    }

    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {
        // Replies can arrive after the activity is destroyed; this check skips touching the
        // progress dialog then.
        if (((Activity) mContext).isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }

    @Override
    public void onClickable(int command) {

    }

    @Override
    public void releaseOnDestroy() {
        // Stops the countdown before unbinding, so its callbacks stop running against views that
        // are being unbound.
        if (mCountDownUtils != null) {
            mCountDownUtils.stop();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports page start and end to Umeng analytics under TAG as the screen gains and loses
        // focus.
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }

    /**
     * templateType runs parallel to templateList, so a chosen position indexes both. Positions
     * outside the array, such as cancel, only dismiss the sheet.
     */
    public void chooseTemplate(String[] templateType) {
        alertView = new AlertView("选择文件", null, "取消", null,
                templateType, mContext, AlertView.Style.ActionSheet
                , new com.bigkoo.alertview.OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position >= 0 && position < templateType.length) {
                    currentTemplate = templateList.get(position);
                    chooseTemplateShare();
                }
                alertView.dismissImmediately();
            }
        });
        alertView.show();
    }
}
