package com.dorbelia.tma.tjyf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;
import android.webkit.DownloadListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.aspsine.fragmentnavigator.FragmentNavigator;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.base.BaseFragmentActivity;
import com.common.utils.BLogUtils;
import com.common.utils.CommonUtils;
import com.common.utils.JsonUtil;
import com.common.utils.SPUtils;
import com.common.utils.StringUtils;
import com.common.view.ProgressWebView;
import com.common.view.myscollview.ObservableScrollView;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.dorbelia.tma.tjyf.entity.CommonContractData;
import com.dorbelia.tma.tjyf.entity.CommonNotifyData;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.mymine.contract.ElectronicContractActivity;
import com.dorbelia.tma.tjyf.newmine.safetytraining.SafetyTrainingNewData;
import com.dorbelia.tma.tjyf.utils.AppBranchUtil;
import com.dorbelia.tma.tjyf.utils.jpush.LocalBroadcastManager;
import com.dorbelia.tma.tjyf.utils.speech.MySynthesizer;
import com.dorbelia.tma.tjyf.wxapi.WXPayUtils;
import java.util.ArrayList;

public class MainPageActivity extends BaseFragmentActivity {
    private final String TAG;
    private int user_role_id;
    private Context mContext;
    private CommonContractData commonContractData;
    private CommonNotifyData commonNotifyData;
    private Intent mIntent;
    @BindView(R.id.contractTip11)
    TextView contractTip11;
    @BindView(R.id.contractTip12)
    TextView contractTip12;
    @BindView(R.id.contract_title)
    TextView contractTitle;
    @BindView(R.id.contract_sign_tip)
    TextView contractSignTip;
    @BindView(R.id.contractCheck)
    TextView contractCheck;
    @BindView(R.id.contractCheckLayout)
    LinearLayout contractCheckLayout;
    @BindView(R.id.btnConfirm)
    TextView btnConfirm;
    @BindView(R.id.scrollView)
    ObservableScrollView scrollView;
    @BindView(R.id.oliChangeScrollView)
    ObservableScrollView oliChangeScrollView;
    @BindView(R.id.oliChangeWebView)
    ProgressWebView oliChangeWebView;
    @BindView(R.id.progressWebView)
    ProgressWebView progressWebView;
    @BindView(R.id.safetyImage)
    ImageView safetyImage;
    @BindView(R.id.safetyImageContent)
    TextView safetyImageContent;
    @BindView(R.id.safety_training_recycle)
    RecyclerView safetyTrainingRecycle;

    @BindView(R.id.safetyTrainingLayout)
    RelativeLayout safetyTrainingLayout;
    private boolean isBottom;
    private boolean isTop;

    private boolean isToSignature;
    private String mCurrentUrl;
    BaseQuickAdapter mTrainingAdapter;
    private ArrayList<String> mSafetyTrainingList;
    MessageDialog jPushAlertView;
    MessageDialog oAlertView;
    MessageDialog versionDialog;
    private SafetyTrainingNewData currentSafetyTrainingNewData;
    private MySynthesizer mySynthesizer;
    private FragmentNavigator mFragmentNavigator;
    /**
     * 自定义接收器
     */
    private MessageReceiver mMessageReceiver;
    String common_contract_title;

    /**
     * This receiver is registered on the app-local broadcast manager, so only in-process
     * broadcasts reach it. It must be unregistered with the same manager.
     */
    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction("com.dorbelia.tma.tjyf.MESSAGE_RECEIVED_ACTION");
        filter.addAction("com.dorbelia.tma.tjyf.MESSAGE_SPEECH_VOICE");
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, filter);
    }

    public class MessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Both actions take the same path. Only the businessType in the extras decides what
            // happens.
            if ("com.dorbelia.tma.tjyf.MESSAGE_RECEIVED_ACTION".equals(intent.getAction())
                    || "com.dorbelia.tma.tjyf.MESSAGE_SPEECH_VOICE".equals(intent.getAction())) {
                String messge = intent.getStringExtra("message");
                String extras = intent.getStringExtra("extras");
                BLogUtils.e(TAG, "message=" + messge + ",extras=" + extras);
                // Messages without extras, or without a businessType key, are dropped entirely:
                // they are neither spoken nor queued.
                if (!StringUtils.isEmpty(extras)) {
                    BLogUtils.e(TAG, "extras : " + extras + "\n");
                    String businessType = (String) JsonUtil.getJsonValue(extras, "businessType");
                    BLogUtils.e(TAG, "businessType=" + businessType);
                    if (businessType != null) {
                        if ((businessType.equals("6") || businessType.equals("7"))) {
                            //6: 可开启高德计时,7: 可停止高德计时
                            if (businessType.equals("6")) {
                                startGaoDeTrack();
                                BLogUtils.e(TAG, "startGaoDeTrack");
                            }
                            if (businessType.equals("7")) {
                                stopGaoDeTrack();
                                BLogUtils.e(TAG, "stopGaoDeTrack");
                            }
                        } else {
                            // Spoken and queued messages both need a live synthesizer and enabled
                            // notifications. Otherwise the message is lost and not kept for later.
                            if (mySynthesizer != null && CommonUtils.isNotificationEnabled(mContext)) {
                                if (Model.isNoticeSpeak) {
                                    // The + "" turns a null message into the text "null" rather
                                    // than passing null to speak.
                                    mySynthesizer.speak(messge + "");
                                }
                                if (!StringUtils.isEmpty(messge)) {
                                    // The queue is shared static state, so it is created lazily
                                    // the first time a message needs to be stored.
                                    if (Model.JPushMessageList == null) {
                                        Model.JPushMessageList = new ArrayList<>();
                                    }
                                    Model.JPushMessageList.add(messge);
                                    showMessageDialog();
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows the oldest queued push message. It does nothing while the version dialog or another
     * push dialog is visible, so at most one push dialog exists at a time.
     */
    private void showMessageDialog() {
        if (Model.JPushMessageList == null || Model.JPushMessageList.size() == 0) {
            return;
        }

        if (versionDialog != null && versionDialog.isShow()) {
            return;
        }

        if (jPushAlertView != null && jPushAlertView.isShow()) {
            return;
        }

        String msg = Model.JPushMessageList.get(0);
        jPushAlertView = MessageDialog.build().setTitle("温馨提示").setMessage(msg + "").setOkButton("全部已读").setCancelButton("我知道了")
                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog dialog, View v) {
                        dialog.dismiss();
                        // Both handles are dismissed because jPushAlertView is a field. A later
                        // showMessageDialog call may already have replaced it.
                        jPushAlertView.dismiss();
                        if (Model.JPushMessageList != null && Model.JPushMessageList.size() > 0) {
                            // "Mark all read" drops the whole queue, including messages that were
                            // never shown.
                            Model.JPushMessageList.clear();
                        }
                        return true;
                    }
                })
                .setCancelButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog dialog, View v) {
                        dialog.dismiss();
                        jPushAlertView.dismiss();
                        if (Model.JPushMessageList != null && Model.JPushMessageList.size() > 0) {
                            // "Got it" removes only the message just shown, then recurses to show
                            // the next one. The recursion stops when the list is empty.
                            Model.JPushMessageList.remove(0);
                            showMessageDialog();
                        }
                        return false;
                    }
                }).show();
    }

    @Override
    public void initViews() {

    }

    private void initOliTipProgress() {
        try {
            // Failures while loading the oil tip page are logged and swallowed, so the page may
            // simply stay blank.
            String oliUrl = "https://www.freight-portal.example/oil/tips.htm";
            oliChangeWebView.loadUrl(oliUrl);
            oliChangeWebView.setDownloadListener(new MyWebViewDownLoadListener());

            if (oliChangeScrollView != null) {
                oliChangeScrollView.scrollTo(0, 0);
                oliChangeScrollView.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
                    @Override
                    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                    }
                });
            }
        } catch (Exception e) {
            BLogUtils.e(TAG, "initOliTipProgress=" + e.getMessage());
        }
    }

    private void initTransContract(String contactType) {
        try {
            // The signing tip needs both model flags and the transport contract type. Any other
            // combination hides it.
            if (Model.isConfirmSignStyle && Model.isAutoSignContract && "transport_contract".equals(contactType)) {
                contractSignTip.setVisibility(View.VISIBLE);
            } else {
                contractSignTip.setVisibility(View.GONE);
            }
            contractCheckLayout.setVisibility("transport_contract".equals(contactType) ? View.VISIBLE : View.GONE);
            // Notices hide both tip lines. Every other type, including unknown ones, shows them.
            contractTip11.setVisibility("new_common_notify".equals(contactType) ? View.GONE : View.VISIBLE);
            contractTip12.setVisibility("new_common_notify".equals(contactType) ? View.GONE : View.VISIBLE);
            contractCheck.setSelected(true);
            // The value must be stored as an Integer, because the cast to int would fail on any
            // other stored type. -1 is returned when the key is absent.
            user_role_id = (int) SPUtils.get(mContext, "user_role_id", -1);
            // Title fallbacks: an empty notice or contract name falls back to a generic label. Any
            // unmatched type other than driver_contract gets the transport contract title.
            if ("new_common_notify".equals(contactType)) {
                // commonNotifyData must already be set for notices, and commonContractData for the
                // new common contract types. A null here ends the method through the catch,
                // leaving later setup undone.
                contractTitle.setText(StringUtils.isEmpty(commonNotifyData.getNotices_name()) ? "通知" : commonNotifyData.getNotices_name());
            } else {
                if ("new_common_contract".equals(contactType) || "new_common_contract_bulk".equals(contactType)) {
                    contractTitle.setText(StringUtils.isEmpty(commonContractData.getAgreement_name()) ? "合同" : commonContractData.getAgreement_name());
                } else if ("common_contract".equals(contactType)) {
                    contractTitle.setText(StringUtils.isEmpty(common_contract_title) ? "合同" : common_contract_title);
                } else if ("transfer_contract".equals(contactType)) {
                    contractTitle.setText("车辆运营委托协议");
                } else {
                    contractTitle.setText("driver_contract".equals(contactType) ? "铁杆司机合作协议" : "运输合同确认");
                }
            }
            // mCurrentUrl must be set before this call, because the same page loads for every
            // contract type.
            if (progressWebView != null) {
                progressWebView.loadUrl(mCurrentUrl);
                progressWebView.setDownloadListener(new MyWebViewDownLoadListener());

                // 监听webview加载刷新
                progressWebView.setOnProgressListener(new ProgressWebView.OnProgressListener() {

                    @Override
                    public void onProgress(int progress) {
                        // A fully loaded page counts as being at the top, before the user has
                        // scrolled.
                        if (progress >= 100) {
                            isTop = true;
                        }
                    }
                });

                progressWebView.setOnCustomScroolChangeListener(new ProgressWebView.ScrollInterface() {

                    @Override
                    public void onSChanged(int l, int t, int oldl, int oldt) {
                        float webcontent = progressWebView.getContentHeight() * progressWebView.getScale();// webview的高度
                        float webnow = progressWebView.getHeight() + progressWebView.getScrollY();// 当前webview的高度
                        // isTop tracks only whether the web view sits at scroll offset 0. The
                        // computed content and viewport heights do not affect it.
                        if (progressWebView.getScrollY() == 0) {
                            isTop = true;
                        } else {
                            isTop = false;
                        }
                    }
                });
            }
            // Notices start in the "at bottom" state, so the confirm button is enabled before any
            // scroll event fires.
            if ("new_common_notify".equals(contactType)) {
                isBottom = true;
                btnConfirm.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rect_bg_solid_red));
                btnConfirm.setText("确认");
            }
            if (scrollView != null) {
                scrollView.scrollTo(0, 0);
                scrollView.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
                    @Override
                    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                        BLogUtils.e(TAG, "oldScrollY=" + oldy + ",scrollY=" + y);
                        int scrollHeight = scrollView.getHeight();
                        // This assumes the scroll view has at least one child, as a ScrollView
                        // always has one.
                        int realHeight = scrollView.getChildAt(0).getMeasuredHeight();
                        // Notices never require scrolling. Every scroll event keeps the button
                        // enabled and only switches its text on the signature state.
                        if ("new_common_notify".equals(contactType)) {
                            isBottom = true;
                            btnConfirm.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rect_bg_solid_red));
                            // This reads Model.mUserData on every scroll event, so it must be set
                            // before the view scrolls. A null here throws inside the listener,
                            // outside the surrounding try block.
                            int signState = Model.mUserData.getSign_state();
                            // Sign states 0 and 3 are the ones that make the button ask for a
                            // handwritten signature first, unless isToSignature is already set.
                            if (signState == 0 || signState == 3) {
                                if (isToSignature) {
                                    btnConfirm.setText("确认");
                                } else {
                                    btnConfirm.setText("请先去绘制手写签名");
                                }
                            } else {
                                btnConfirm.setText("确认");
                            }
                        } else {
                            // The 200 pixel slack counts the contract as read slightly before the
                            // true end. With a 1000 px viewport and 3000 px of content, any scroll
                            // offset above 1800 enables confirmation, since 1801 + 1000 + 200 >
                            // 3000.
                            if (y + scrollHeight + 200 > realHeight) {
                                isBottom = true;
                                btnConfirm.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rect_bg_solid_red));
                                int signState = Model.mUserData.getSign_state();
                                // Only the transport contract demands a signature before
                                // confirming. Other contract types show the plain confirm text
                                // even in sign states 0 and 3.
                                if ("transport_contract".equals(contactType) && (signState == 0 || signState == 3)) {
                                    if (isToSignature) {
                                        btnConfirm.setText("确认同意合同内容");
                                    } else {
                                        btnConfirm.setText("请先去绘制手写签名");
                                    }
                                } else {
                                    btnConfirm.setText("确认同意合同内容");
                                }
                            } else {
                                btnConfirm.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rect_bg_solid_gray));
                                btnConfirm.setText("请滑到底");
                                isBottom = false;
                            }
                        }
                    }
                });
            }
        } catch (Exception e) {
            BLogUtils.e(TAG, "initTransContract exception=" + e.getMessage());
        }
    }

    /**
     * Downloads are handed to whatever app handles ACTION_VIEW for the URL. If no app can open it,
     * startActivity throws.
     */
    private class MyWebViewDownLoadListener implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {

            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }

    /**
     * The version dialog takes precedence. This prompt is skipped while it, or a previous copy of
     * this prompt, is visible.
     */
    private void showTransDialog() {
        if (versionDialog != null && versionDialog.isShow()) {
            return;
        }
        if (oAlertView != null && oAlertView.isShow()) {
            return;
        }
        oAlertView = MessageDialog.build().setTitle("温馨提示").setMessage("您有尚未确认的运输合同请先进行确认").setOkButton("前往").setCancelButton("取消")
                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog dialog, View v) {
                        oAlertView.dismiss();
                        dialog.dismiss();
                        // The intent is kept in the mIntent field, which is overwritten on each
                        // use.
                        mIntent = new Intent(mContext, ElectronicContractActivity.class);
                        startActivity(mIntent);
                        return false;
                    }
                })
                .setCancelButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog dialog, View v) {
                        oAlertView.dismiss();
                        return false;
                    }
                })
                .show();
    }

    private void showSafetyTrainingTip(SafetyTrainingNewData safetyTrainingNewData) {
        try {
            // The tip shows only while this flag is unset, the training item has a cover image,
            // and the first navigator tab is selected.
            boolean isSafetyTip = (boolean) SPUtils.get(mContext, "isSafetyTrainingTipShow", false);
            boolean canTrainingShow = false;

            if (safetyTrainingNewData != null && !StringUtils.isEmpty(safetyTrainingNewData.getCover_url())) {
                canTrainingShow = true;
            }
            if (!isSafetyTip && canTrainingShow && mFragmentNavigator.getCurrentPosition() == 0) {
                //安全培训
                this.currentSafetyTrainingNewData = safetyTrainingNewData;
                // Cover paths are relative and are joined to the image base path. The default
                // drawable covers both loading and failure.
                Glide.with(mContext).load(Model.URL_BASE_IMAGE_PATH + safetyTrainingNewData.getCover_url())
                        .transform(new RoundedCorners(3))
                        .placeholder(AppBranchUtil.getDefaultDrawable())
                        .fitCenter()
                        .error(AppBranchUtil.getDefaultDrawable()).into(safetyImage);
                safetyImageContent.setText("请先完成《" + safetyTrainingNewData.getTitle_name() + "》培训内容的学习");
                safetyTrainingLayout.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            BLogUtils.e(TAG, "SafetyTrainingError=" + e.getMessage());
        }
    }

    /**
     * mTrainingAdapter must be created before this call, because it is dereferenced without a
     * check.
     */
    public void initTrainingRecycleView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        safetyTrainingRecycle.setHasFixedSize(true);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        safetyTrainingRecycle.setLayoutManager(manager);
        // setNewData is called last, after the adapter is attached, so the list renders with the
        // load animation applied.
        mTrainingAdapter.openLoadAnimation(1);
        safetyTrainingRecycle.setAdapter(mTrainingAdapter);
        mTrainingAdapter.setNewData(mSafetyTrainingList);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onClickable(int resId) {

    }

    /**
     * The application context is used so the SDK holds no reference to this activity.
     */
    public void initUMeng() {
        UMConfigure.init(getApplicationContext(), UMConfigure.DEVICE_TYPE_PHONE, "");
        UMConfigure.setLogEnabled(true);
        UMConfigure.setEncryptEnabled(false);
        MobclickAgent.setDebugMode(true);
        MobclickAgent.setScenarioType(getApplicationContext(), MobclickAgent.EScenarioType.E_UM_NORMAL);

        // The share platform takes the same app id and secret that WXPayUtils uses for payment.
        PlatformConfig.setWeixin(WXPayUtils.APP_ID, WXPayUtils.AppSecret);
        PlatformConfig.setWXFileProvider("com.dorbelia.tma.tjyf.fileprovider");
    }
}
