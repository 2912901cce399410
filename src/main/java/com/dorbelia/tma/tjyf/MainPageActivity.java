/*
 * Runs the app's main tabbed screen and everything that pops up over it after login: to-do
 * polling, contract and notice signing overlays, questionnaires, version updates, push messages
 * and location reporting. doRequest builds a form body for an integer request code, and
 * httpCallBack parses the JSON reply under the same code. Reply branches update view visibility,
 * static Model fields or SharedPreferences, and often chain more requests, for example 2809 to
 * 2806 to 2801. A one-second Handler loop advances Model.currentTime and posts EventBus ticks,
 * which onEvent turns into timed location sends. Location runs on two paths, LocationOpenUtils for
 * shipping notes and an AMap location client plus track service, which startGaoDeTrack starts and
 * releaseOnDestroy stops.
 */
package com.dorbelia.tma.tjyf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.Unbinder;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.track.AMapTrackClient;
import com.amap.api.track.OnTrackLifecycleListener;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.ShapeBadgeItem;
import com.aspsine.fragmentnavigator.FragmentNavigator;
import com.bigkoo.alertview.AlertView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.base.BaseFragmentActivity;
import com.common.utils.CountDownUtils;
import com.common.utils.OkHttpUtils;
import com.common.view.ProgressWebView;
import com.common.view.myscollview.ObservableScrollView;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.hdgq.locationlib.listener.OnResultListener;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.dorbelia.tma.tjyf.entity.CommonContractData;
import com.dorbelia.tma.tjyf.entity.CommonNotifyData;
import com.dorbelia.tma.tjyf.entity.ToDoMatterListData;
import com.dorbelia.tma.tjyf.entity.VersionData;
import com.dorbelia.tma.tjyf.mydiscover.DiscoverFragment;
import com.dorbelia.tma.tjyf.myhome.HomeFragment;
import com.dorbelia.tma.tjyf.mymine.contract.ContractData;
import com.dorbelia.tma.tjyf.mymine.setting.SafetyTrainingData;
import com.dorbelia.tma.tjyf.myolicard.OliCardFragment;
import com.dorbelia.tma.tjyf.newmine.MineFragment;
import com.dorbelia.tma.tjyf.newmine.safetytraining.SafetyTrainingNewData;
import com.dorbelia.tma.tjyf.newmine.surveyquestion.SurveyAnswerData;
import com.dorbelia.tma.tjyf.utils.speech.MySynthesizer;

import java.io.File;
import java.util.ArrayList;
import android.os.Message;
import android.view.View;
import cn.greenrobot.eventbus.EventBus;
import cn.jpush.android.api.JPushInterface;
import com.amap.api.location.AMapLocation;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.utils.BLogUtils;
import com.common.utils.CommonUtils;
import com.common.utils.JsonUtil;
import com.common.utils.SPUtils;
import com.common.utils.StringUtils;
import com.common.utils.ToastUtils;
import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.dorbelia.tma.tjyf.entity.MessageEvent;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.entity.ShippingNoteInfoData;
import com.dorbelia.tma.tjyf.entity.ToDoDispatchData;
import com.dorbelia.tma.tjyf.entity.WaitReceiptData;
import com.dorbelia.tma.tjyf.gaode.SimpleOnTrackLifecycleListener;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.myhome.assignlist.AssignActivity;
import com.dorbelia.tma.tjyf.myhome.dispatchlist.detail.DispatchDetailNewActivity;
import com.dorbelia.tma.tjyf.myhome.goods.entity.ModifyAgreementData;
import com.dorbelia.tma.tjyf.newmine.carlist.CarTypeLengthListActivity;
import com.dorbelia.tma.tjyf.utils.LocationOpenUtils;
import com.dorbelia.tma.tjyf.utils.SystemUtil;
import com.dorbelia.tma.tjyf.utils.jpush.TagAliasUtils;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import android.os.Bundle;
import butterknife.ButterKnife;
import com.common.utils.ActivityCollector;
import com.common.utils.TimeUtils;
import com.jaeger.library.StatusBarUtil;
import com.tencent.could.huiyansdk.api.HuiYanAuth;
import com.dorbelia.tma.tjyf.entity.ShippingNoteData;
import com.dorbelia.tma.tjyf.utils.AppBranchUtil;
import com.dorbelia.tma.tjyf.utils.DisplayUtils;
import com.dorbelia.tma.tjyf.utils.LocationDJUtils;
import android.app.Activity;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;
import java.util.HashMap;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;
import androidx.core.content.ContextCompat;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.dorbelia.tma.tjyf.myhome.newwallet.newbindcard.NewCardListActivity;
import com.dorbelia.tma.tjyf.myhome.order.detail.OrderDetailNewActivity;
import com.dorbelia.tma.tjyf.mymine.certification.CompanyCertificationNewActivity;
import com.dorbelia.tma.tjyf.mymine.certification.DriverCertificationNewActivity;
import com.dorbelia.tma.tjyf.newmine.esign.ESignH5Activity;
import com.dorbelia.tma.tjyf.newmine.safety.SafetyResponsibilityNoticeActivity;
import com.dorbelia.tma.tjyf.newmine.studycheck.StudyCheckActivity;
import java.util.Date;
import butterknife.OnClick;
import com.dorbelia.tma.tjyf.mydiscover.mall.MallActivity;
import com.dorbelia.tma.tjyf.mymine.contract.ElectronicContractActivity;
import com.dorbelia.tma.tjyf.mymine.setting.ContractAuthSignWebViewActivity;
import com.dorbelia.tma.tjyf.mymine.setting.SafetyTrainingDetailListActivity;
import com.dorbelia.tma.tjyf.newmine.safetytraining.SafetyVideoPlayerActivity;
import com.dorbelia.tma.tjyf.newmine.surveyquestion.SurveyQuestionActivity;
import com.dorbelia.tma.tjyf.utils.ButtonUtils;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.view.KeyEvent;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.common.utils.ProgressUtil;
import com.hjq.permissions.XXPermissions;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.adapter.MainFragmentAdapter;
import com.dorbelia.tma.tjyf.newmine.certification.RealNameAuthActivity;
import com.dorbelia.tma.tjyf.newmine.signature.SignatureActivity;
import com.dorbelia.tma.tjyf.utils.jpush.LocalBroadcastManager;
import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.util.TypedValue;
import android.view.Gravity;
import com.amap.api.track.TrackParam;
import com.common.view.PermissionDialog;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.dorbelia.tma.tjyf.gaode.GaoDeConstants;
import com.dorbelia.tma.tjyf.mymine.setting.ChangePasswordActivity;
import java.lang.reflect.Field;
import android.app.PendingIntent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.util.Log;
import android.view.animation.Animation;
import androidx.core.content.FileProvider;
import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.data.JPushCollectControl;
import com.amap.api.track.query.model.AddTerminalRequest;
import com.amap.api.track.query.model.AddTerminalResponse;
import com.amap.api.track.query.model.AddTrackRequest;
import com.amap.api.track.query.model.AddTrackResponse;
import com.amap.api.track.query.model.QueryTerminalRequest;
import com.amap.api.track.query.model.QueryTerminalResponse;
import com.baidu.aip.fp.APIService;
import com.baidu.aip.fp.Config;
import com.baidu.aip.fp.exception.FaceException;
import com.baidu.aip.fp.model.AccessToken;
import com.dorbelia.tma.tjyf.gaode.SimpleOnTrackListener;
import com.dorbelia.tma.tjyf.utils.speech.InitConfig;
import com.dorbelia.tma.tjyf.utils.speech.SpeechConfig;
import com.zhy.http.okhttp.callback.FileCallBack;
import java.util.Map;
import okhttp3.Call;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.webkit.DownloadListener;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.dorbelia.tma.tjyf.wxapi.WXPayUtils;

/**
 * Main screen activity. It holds the bottom-tab fragments, the views for its many overlay layouts,
 * and the location and track clients, all as fields on one instance.
 * Screen that builds and posts the app's server requests; each request is picked by an integer
 * code and its reply goes to httpCallBack under the same code.
 */
public class MainPageActivity extends BaseFragmentActivity {

    public static final int REQ_LOCATION = 101;
    public static final int REQ_READ_PHONE_STATE = 100;

    private Unbinder unbinder;
    /**
     * Holds this activity itself. Several calls cast it back to Activity, such as the OkHttpUtils
     * posts in doRequest and the isDestroyed check in disDialog, so it must stay an Activity
     * instance rather than an application context.
     */
    private Context mContext = MainPageActivity.this;

    /**
     * Time in milliseconds of the last back press that showed the exit toast. onKeyDown compares
     * the current time against it with a 2000 ms window to decide between warning and exiting.
     */
    private long mExitTime; //退出应用的时间控制

    @BindView(R.id.act_bottom)
    BottomNavigationBar actBottom;
    @BindView(R.id.container)
    FrameLayout container;

    @BindView(R.id.agreementCancel)
    ImageView agreementCancel;
    @BindView(R.id.agreementConfirm)
    TextView agreementConfirm;
    @BindView(R.id.agreementFooterLayout)
    RelativeLayout agreementFooterLayout;
    //用户协议
    @BindView(R.id.agreementLayout)
    RelativeLayout agreementLayout;
    @BindView(R.id.agreementScrollView)
    ObservableScrollView agreementScrollView;
    @BindView(R.id.agreement_title)
    TextView agreementTitle;
    @BindView(R.id.agreementWebView)
    ProgressWebView agreementWebView;
    /**
     * Only checked for isShowing before the study-check and notification-permission prompts. While
     * it is showing, those prompts return without opening, so they do not stack on top of it.
     */
    AlertView alertView = null;
    /**
     * Latest successful AMap fix as text, written by mLocationListener and sent with request 1403.
     * Until the first fix arrives they stay null, and doRequest then sends empty strings for
     * app_lat and app_lon.
     */
    private String app_lat;
    private String app_lon;
    @BindView(R.id.btnConfirm)
    TextView btnConfirm;
    @BindView(R.id.btnContractBenefit)
    TextView btnContractBenefit;
    @BindView(R.id.btnContractSee)
    TextView btnContractSee;
    @BindView(R.id.btn_guide_confirm)
    TextView btnGuideConfirm;
    @BindView(R.id.btn_guide_next)
    TextView btnGuideNext;
    @BindView(R.id.btnPartyNo)
    TextView btnPartyNo;
    @BindView(R.id.btnPartyYes)
    TextView btnPartyYes;
    @BindView(R.id.btn_safety_training_close)
    TextView btnSafetyTrainingClose;
    @BindView(R.id.btnSurveyCheck)
    TextView btnSurveyCheck;
    @BindView(R.id.btnSurveyConfirm)
    TextView btnSurveyConfirm;
    @BindView(R.id.btnSurveySkip)
    TextView btnSurveySkip;
    /**
     * Ids of the company cooperation contract, read from the map object of a 2801 reply. Each
     * parse resets both to -1 before reading, and request 1412 sends them as id and model_id when
     * that contract is signed.
     */
    private int common_contract_id;
    private int common_contract_model_id;
    @BindView(R.id.contractBenefitCheck)
    TextView contractBenefitCheck;
    @BindView(R.id.contractCancel)
    ImageView contractCancel;
    @BindView(R.id.contractCheck)
    TextView contractCheck;
    @BindView(R.id.contractCheckLayout)
    LinearLayout contractCheckLayout;
    @BindView(R.id.contract_freight_tip)
    TextView contractFreightTip;
    //合同协议
    @BindView(R.id.contractLayout)
    RelativeLayout contractLayout;
    @BindView(R.id.contractNumberTip)
    TextView contractNumberTip;
    @BindView(R.id.contractOffLineClose)
    TextView contractOffLineClose;
    @BindView(R.id.contractOffLineDown)
    TextView contractOffLineDown;
    @BindView(R.id.contractOffLineLayout)
    RelativeLayout contractOffLineLayout;
    @BindView(R.id.contractOffLineTipOne)
    TextView contractOffLineTipOne;
    @BindView(R.id.contractOffLineTipTwo)
    TextView contractOffLineTipTwo;
    @BindView(R.id.contractPrivacyTip)
    TextView contractPrivacyTip;
    @BindView(R.id.contractRegisterTip)
    TextView contractRegisterTip;
    @BindView(R.id.contract_sign_tip)
    TextView contractSignTip;
    @BindView(R.id.contractTip11)
    TextView contractTip11;
    @BindView(R.id.contractTip12)
    TextView contractTip12;
    @BindView(R.id.contract_title)
    TextView contractTitle;
    @BindView(R.id.couponBottomLayout)
    LinearLayout couponBottomLayout;
    @BindView(R.id.couponLayout)
    RelativeLayout couponLayout;
    @BindView(R.id.couponMessage)
    TextView couponMessage;
    @BindView(R.id.couponName)
    TextView couponName;
    @BindView(R.id.couponTopLayout)
    RelativeLayout couponTopLayout;
    @BindView(R.id.footerLayout)
    RelativeLayout footerLayout;
    @BindView(R.id.guide_layout)
    RelativeLayout guideLayout;
    @BindView(R.id.guide_one_layout)
    LinearLayout guideOneLayout;
    @BindView(R.id.guide_two_layout)
    LinearLayout guideTwoLayout;
    /**
     * SMS-code countdown, created new on each successful 1404 reply. Every path that hides
     * signStyleLayout or reopens it stops the old one first, so a previous timer cannot keep
     * writing to the countdown text.
     */
    private CountDownUtils mCountDownUtils;
    /**
     * Slide animations built by initVersionAnimation. updateApk plays mShowAction on the download
     * progress overlay before the APK download starts, so initVersionAnimation has to run before
     * any update can begin.
     */
    TranslateAnimation mHiddenAction;
    /**
     * 自定义接收器
     */
    private MessageReceiver mMessageReceiver;
    TranslateAnimation mShowAction;
    /**
     * Shared handle for the notice, weak-password and transport-contract dialogs. Each new dialog
     * overwrites it, and showModifyPwdDialog and showTransDialog refuse to open while the current
     * one is showing.
     */
    MessageDialog oAlertView;
    @BindView(R.id.oliChangeConfirm)
    TextView oliChangeConfirm;
    @BindView(R.id.oliChangeScrollView)
    ObservableScrollView oliChangeScrollView;
    @BindView(R.id.oliChangeTipLayout)
    RelativeLayout oliChangeTipLayout;
    @BindView(R.id.oliChangeWebView)
    ProgressWebView oliChangeWebView;
    @BindView(R.id.partyCheckOne)
    TextView partyCheckOne;
    @BindView(R.id.partyCheckTwo)
    TextView partyCheckTwo;
    @BindView(R.id.partyMemberLayout)
    RelativeLayout partyMemberLayout;
    @BindView(R.id.progress_download)
    NumberProgressBar progressDownload;
    @BindView(R.id.progressWebView)
    ProgressWebView progressWebView;
    /**
     * Id of the questionnaire currently offered, taken from the 2751 or 2753 reply. It is sent
     * with the give-up request 2752 and is appended to questionnaire_id_skip when the user skips
     * it or gives it up.
     */
    private int questionnaire_id;
    @BindView(R.id.rl_progress_loginac)
    RelativeLayout rlProgressLoginac;
    @BindView(R.id.safetyImage)
    ImageView safetyImage;
    @BindView(R.id.safetyImageContent)
    TextView safetyImageContent;
    @BindView(R.id.safetyImageLayout)
    LinearLayout safetyImageLayout;
    @BindView(R.id.safetyImageTip)
    TextView safetyImageTip;
    @BindView(R.id.safety_trainingCheck)
    ImageView safetyTrainingCheck;
    @BindView(R.id.safety_training_close)
    ImageView safetyTrainingClose;
    @BindView(R.id.safetyTrainingLayout)
    RelativeLayout safetyTrainingLayout;
    @BindView(R.id.safety_training_recycle)
    RecyclerView safetyTrainingRecycle;
    @BindView(R.id.safetyTrainingTop)
    RelativeLayout safetyTrainingTop;
    @BindView(R.id.scrollView)
    ObservableScrollView scrollView;
    @BindView(R.id.signStyleCancel)
    ImageView signStyleCancel;
    @BindView(R.id.signStyleCode)
    EditText signStyleCode;
    @BindView(R.id.signStyleConfirm)
    TextView signStyleConfirm;
    @BindView(R.id.signStyleConfirmTip)
    TextView signStyleConfirmTip;
    @BindView(R.id.signStyleCutDown)
    TextView signStyleCutDown;
    @BindView(R.id.signStyleGetCode)
    TextView signStyleGetCode;
    @BindView(R.id.signStyleLayout)
    RelativeLayout signStyleLayout;
    @BindView(R.id.signStylePhone)
    TextView signStylePhone;
    @BindView(R.id.signStyleToggle)
    ToggleButton signStyleToggle;
    @BindView(R.id.signStyleToggleLayout)
    LinearLayout signStyleToggleLayout;
    @BindView(R.id.signTitle)
    TextView signTitle;
    @BindView(R.id.surveyName)
    TextView surveyName;
    @BindView(R.id.surveyQuestionLayout)
    RelativeLayout surveyQuestionLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_tip)
    TextView tvTip;

    /**
     * Index zero is used both by the FragmentNavigator and by the bottom bar's first selected
     * item, which keeps the visible fragment and the highlighted tab aligned at start-up.
     */
    private static int DEFAULT_POSITION = 0; //默认下标
    private FragmentNavigator mFragmentNavigator;
    private MineFragment mMineFragment; //我的
    private ArrayList<Fragment> mFragmentList;
    private FragmentManager mFragmentManager;
    private HomeFragment mHomeFragment; //首页
    private OliCardFragment mOliCardFragment;
    private DiscoverFragment mDiscoverFragment;
    /**
     * Tab flags are set by resetTabVisible in onCreate before initFragment reads them.
     * initFragment adds fragments in the order home, oil card, discover, mine, matching the order
     * initBottom adds bar items, so a tab position selects the fragment at the same index.
     */
    private boolean tabOneIsVisible; //控制添加底部按钮数量
    private boolean tabTwoIsVisible; //控制添加底部按钮数量
    private boolean tabThreeIsVisible = true; //控制添加底部按钮数量
    private boolean tabOliIsVisible = false; //控制添加油卡Fragment底部按钮
    private ArrayList<String> mSafetyTrainingList = new ArrayList<>();
    private ArrayList<ContractData> mContractList = new ArrayList<>();
    /**
     * Set once the first transport contract from a 2801 reply has been shown. Later 2801 replies
     * during this activity's life then skip that branch instead of reopening the same contract
     * overlay.
     */
    private boolean isReadContract = false;
    /**
     * One-shot flags set when a notice dialog opens or an automatic jump fires. Request 1403 is
     * sent on every onStart and on event 1209, so without them the same notice or navigation would
     * repeat on each reply.
     */
    private boolean isShowUnAssignOrder = false;
    private boolean isShowUnAuditCarPerson = false;
    private boolean isShowWithdrawTip = false;
    private boolean isDriverAcceptDispatch = false;
    private boolean isCarTypeInfo = false;
    private Intent mIntent;
    /**
     * Becomes true once the user has answered the notification-permission prompt, once permission
     * is found granted, or on Android versions below API 33. getNotificationPermission returns at
     * once when it is set.
     */
    private boolean isHasReqNotification = false;
    /**
     * Red dots on the discover and mine tabs. onEvent shows or hides them for events 901 and 1207
     * according to the unread count carried by the event.
     */
    private ShapeBadgeItem badgeItem;
    private ShapeBadgeItem badgeItemMine;
    /**
     * Computed in onCreate from CommonUtils.hasAuthority. It decides both whether the oil-card
     * fragment is created and whether initBottom adds the oil-card bar item, so the two stay in
     * step.
     */
    private boolean hasOliFunction = false; //是否开通油卡

    /**
     * Number of items initBottom adds to the bar. Event 12081 selects tabItemCount - 1, the mine
     * tab, which is always added last. For example role 12 gets discover and mine only, so 12081
     * selects index 1.
     */
    private int tabItemCount = 0;

    private boolean isSetAlign = false;
    /**
     * Refreshed from Model.mUserData on each 1403 reply. Values 1 and 3 trigger the weak-password
     * dialog, and 3 also removes its cancel button, leaving the user only the way to the password
     * page.
     */
    private int if_verify = 2;
    MessageDialog jPushAlertView;
    /**
     * Speech synthesizer created once by initialTts and released in releaseOnDestroy.
     * MessageReceiver reads push text aloud through it when Model.isNoticeSpeak is set.
     */
    private MySynthesizer mySynthesizer;//语音播报 //语音合成

    /**
     * Final request codes, each fixed by its initializer.
     */
    private final int REQ_UPDATE_SAFETY_RESPONSIBILITY = 12000;
    /**
     * onActivityResult treats only result code 200 from SignatureActivity as a finished signature,
     * setting isToSignature and reloading the contract web view.
     */
    private final int REQ_TO_SIGNATURE = 13000;
    /**
     * Once a signature is drawn in this activity's life, the signing flows stop showing
     * showSignDialog even though the cached Model.mUserData sign_state may still read 0 or 3.
     */
    private boolean isToSignature = false;         //是否跳转过电子签名 //是否已提交签名
    /**
     * Result 200 from the authorization-letter page re-syncs signStyleToggle with
     * Model.isAutoSignContract and closes the sign-style overlay.
     */
    private final int REQ_AUTH_CONTRACT = 14000;             //去授权合同
    /**
     * Any return from ESignH5Activity, whatever its result code, triggers e-sign check 1519.
     * TYPE_TO_PERSON holds the same value toPersonInfo passes as a literal request code.
     */
    private final int TYPE_TO_E_SIGN = 112233;
    private final int TYPE_TO_PERSON = 223344;

    /**
     * Title and relative path of the company cooperation contract from the 2801 reply map. A
     * non-empty path makes that contract take priority over every other 2801 branch.
     */
    String common_contract_title = "";
    String common_contract_url = "";
    /**
     * Comma-separated ids of questionnaires already skipped, sent as if_id with 2751 and 2753 so
     * the server can offer a different one. For example skipping 7 and then 9 gives "7,9".
     */
    private String questionnaire_id_skip = "";
    private String questionnaire_name = "";

    /**
     * Read from the questionnaire reply. Value 2 shows both the give-up checkbox and the skip
     * button, 1 shows only skip, and any other value hides both, which leaves the user only the
     * confirm path. It is reset to 2 when no questionnaire is returned.
     */
    private int refuse_rule = 2;
    /**
     * True makes 2751 and 2753 ask for the logistics questionnaire. When that returns a non-200
     * state, the reply flips it to false and sends 2753 for the system questionnaire instead.
     * initValues resets it to true.
     */
    private boolean isSurveyFreight = true;
    private ArrayList<SurveyAnswerData> answerList = new ArrayList<>();
    /**
     * Replaced by each 2806 reply that carries data. Its id is sent with 2807 or 28071, and its
     * type, if_required and name drive the overlay title, the confirm flow and the close
     * behaviour.
     */
    private CommonContractData commonContractData = new CommonContractData();
    /**
     * Comma-separated ids of optional new contracts the user closed. Request 2806 sends them as
     * ids so the server returns the next unsigned agreement rather than the same one.
     */
    private String contractSkipIds = "";
    /**
     * First notice of the latest 2809 reply. Its id is confirmed by 2810 and its name titles the
     * overlay.
     */
    private CommonNotifyData commonNotifyData = new CommonNotifyData();
    private SafetyTrainingData currentSafetyTrainingData = new SafetyTrainingData();      //当前安全培训数据

    private SafetyTrainingNewData currentSafetyTrainingNewData = new SafetyTrainingNewData();      //当前安全培训数据


    /**
     * Re-read from SharedPreferences at several points. Roles 1 to 3 count as drivers for
     * certification and line jumps, 1 and 3 for shipping-note location reporting, 12 hides the
     * home and oil tabs, and 6 may sign only with syncretic type 2.
     */
    private int user_role_id = -1;
    // 协议数量
    private int unSignAgreementNum = 0;
    /**
     * Counts from the 2811 reply, together with unSignAgreementNum above. A positive unsigned
     * count makes the 2806 no-data path show the offline-contract banner instead of requesting
     * 2801, and a positive limit count adds the warning line to that banner.
     */
    private int limitAgreementNum = 0;
    private int totalAgreementNum = 0;

    /**
     * Taken from the obj field of each 2806 reply and reset to 0 first. When it is 1, pressing
     * confirm on a new contract shows showCommonContractTip before signing.
     */
    private int cancel_notice_state = 0;
    /**
     * Set inside the AMap track callbacks in startTrack. terminalId is used by stopTrack, and
     * trackId is handed to setTrackId when gathering starts. trackId is only refreshed when a new
     * track is added.
     */
    private long trackId;
    private long terminalId;
    private AMapTrackClient aMapTrackClient; //设置轨迹上报配置类
    /**
     * Traffic
     */
    OnResultListener resultListener = new OnResultListener() {
        @Override
        public void onSuccess(List<ShippingNoteInfo> list) {
            BLogUtils.e(TAG, "Traffic resultListenerSuccess list=" + JsonUtil.objectToJson(list));
            LocationOpenUtils.refreshShippingNoteList(list);
        }

        @Override
        public void onFailure(String code, String msg) {
            BLogUtils.e(TAG, "Traffic resultListenerFailure errorCode=" + code + ",errorMsg=" + msg);
        }
    };
    /**
     * Reply handler for every request code that doRequest sends with this callback. onSuccess
     * parses the body by code, and onError passes the failure to UserLoginUtil.dealWithError along
     * with this same callback.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(final int requestCode, final String result) {
            // Codes without a case are ignored. Each branch parses inside its own try, so a
            // malformed body only logs, or for some codes is swallowed, rather than crashing.
            switch (requestCode) {
                case 1202:
                    BLogUtils.e(TAG, "LoginSuccess=" + result.toString());

                    try {
                        JSONObject jsonObject = new JSONObject(result);

                        // On state 200 the whole reply is saved as the login record. Otherwise a
                        // message containing "TimeOut" is replaced by a fixed retry text, and any
                        // other message is shown as it is.
                        if (jsonObject.getInt("state") == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, result.toString());

                        } else {
                            if (jsonObject.getString("msg").contains("TimeOut")) {
                                ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                            } else {
                                ToastUtils.show(mContext, jsonObject.getString("msg"), 1000);
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    break;

                case 1203:
                    BLogUtils.e(TAG, "versionSuccess=" + result.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("state") == 200) {

                            // The literal text "null" is checked as well as JSON null. If datas is
                            // missing, get throws, the empty catch swallows it, and versionData
                            // keeps its previous value.
                            if (jsonObject.get("datas") != null && !jsonObject.get("datas").toString().equals("null")) {
                                versionData = JsonUtil.jsonToBean(jsonObject.getJSONObject("datas").toString(), VersionData.class);

                                showVersionDialog();

                                // hasNewVersion is stored only after showVersionDialog has run. It
                                // becomes true only when the server's version code is greater than
                                // the installed one.
                                if (versionData.getVersion_code() > SystemUtil.getVersionCode(mContext)) {

                                    SPUtils.put(mContext, "hasNewVersion", true);

                                } else {
                                    SPUtils.put(mContext, "hasNewVersion", false);

                                }
                            }


                        } else {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                        }

                    } catch (Exception e) {

                    }

                    break;

                case 2001:
                    BLogUtils.e(TAG, "nowTime=" + result.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("state") == 200) {
                            // Server time in milliseconds. The mHandle loop then adds 1000 on each
                            // tick, so later checks on Model.currentTime run on the server clock
                            // rather than the device clock.
                            Model.currentTime = jsonObject.getLong("datas");
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "nowTime exception=" + e.getMessage());
                    }
                    break;

                case 1409:
                    BLogUtils.e(TAG, "statisticsPartyMemberSuccess=" + result.toString());
                    try {
                        // Only the state field is parsed, so the party-member report reply has no
                        // visible effect beyond the log.
                        new JSONObject(result).getInt("state");

                    } catch (Exception ex) {
                        BLogUtils.e(TAG, "statisticsPartyMember exception=" + ex.getMessage());
                    }

                    break;

                case 1408:
                    BLogUtils.e(TAG, "trafficOrderListSuccess=" + result.toString());

                    try {

                        JSONObject jsonObject = new JSONObject(result.toString());

                        if (jsonObject.getInt("state") == 200) {
                            // Each datas entry is an order whose shipping-note tracking must
                            // change state. Each one is copied into a new single-note array before
                            // the pause or stop call.
                            if (jsonObject.has("datas") && !jsonObject.isNull("datas") && jsonObject.getJSONArray("datas").length() > 0) {

                                List<ShippingNoteInfoData> tempDatasList = (List<ShippingNoteInfoData>) JsonUtil.getListBean(jsonObject.getJSONArray("datas").toString(), ShippingNoteInfoData.class);
                                BLogUtils.e(TAG, "tempDatasList=" + JsonUtil.objectToJson(tempDatasList));

                                for (int i = 0; i < tempDatasList.size(); i++) {
                                    ShippingNoteInfoData data = tempDatasList.get(i);
                                    ShippingNoteInfo[] shippingNotes = new ShippingNoteInfo[1];
                                    ShippingNoteInfo shippingNote = new ShippingNoteInfo();
                                    // 运输订单信息
                                    shippingNote.setDriverName(data.getDriverName());//司机姓名
                                    shippingNote.setVehicleNumber(data.getVehicleNumber());//运输车辆车牌号
                                    shippingNote.setShippingNoteNumber(data.getShippingNoteNumber());
                                    shippingNote.setSerialNumber(data.getSerialNumber());

                                    //起始地 终点
                                    shippingNote.setStartLocationText(data.getStartLocationText());//起点描述
                                    shippingNote.setStartCountrySubdivisionCode(data.getStartCountrySubdivisionCode());//起点区域标识
                                    shippingNote.setStartLatitude(data.getStartLatitude());//起点纬度
                                    shippingNote.setStartLongitude(data.getStartLongitude());//起点经度

                                    shippingNote.setEndLocationText(data.getEndLocationText());//终点描述
                                    shippingNote.setEndCountrySubdivisionCode(data.getEndCountrySubdivisionCode());//终点区域标识
                                    shippingNote.setEndLatitude(data.getEndLatitude());//终点纬度
                                    shippingNote.setEndLongitude(data.getEndLongitude());//终点经度
                                    shippingNotes[0] = shippingNote;


                                    // State 5 stops tracking as cancelled, and 3 or 4 stops it as
                                    // delivered. State 2 either pauses for a phone or driver
                                    // change, when is_exist reads "not_exist", or re-authorizes on
                                    // an SDK mode mismatch. Other states are left alone.
                                    if (data.getState() == 5) {
                                        LocationOpenUtils.stop(mContext, data.getVehicleNumber(), data.getDriverName(), "[00]运单已取消", shippingNotes, resultListener);
                                        BLogUtils.e(TAG, "tempRemark(stop)=" + "[00]运单已取消");

                                    } else if (data.getState() == 3 || data.getState() == 4) {//已送达
                                        LocationOpenUtils.stop(mContext, data.getVehicleNumber(), data.getDriverName(), "[01]运单已送达", shippingNotes, resultListener);
                                        BLogUtils.e(TAG, "tempRemark(stop)=" + "[01]运单已送达");

                                    } else if (data.getState() == 2) {
                                        if ("not_exist".equals(data.getIs_exist())) {
                                            LocationOpenUtils.pause(mContext, data.getVehicleNumber(), data.getDriverName(), "[03]更换手机、更换司机", shippingNotes, resultListener);
                                            BLogUtils.e(TAG, "tempRemark(pause)=" + "[03]更换手机、更换司机");
                                        } else {
                                            // qysx picks the location SDK mode: the flag becomes
                                            // qysx == 1. Re-auth runs only on a mismatch. For
                                            // example qysx 1 with the flag false sets it true and
                                            // calls auth, while qysx 4 with the flag false changes
                                            // nothing.
                                            int qysx = data.getQysx();
                                            boolean isYunYouSdk = Model.LOCATION_SDK_YUNYOU;
                                            BLogUtils.e(TAG, "data qysx=" + qysx + ";LOCATION_SDK_YUNYOU=" + isYunYouSdk);
                                            if ((qysx == 4 && isYunYouSdk) || (qysx == 1 && !isYunYouSdk)) {
                                                Model.LOCATION_SDK_YUNYOU = (qysx == 1);
                                                //初始化 定位id
                                                LocationOpenUtils.auth(mContext, new OnResultListener() {
                                                    @Override
                                                    public void onSuccess(List<ShippingNoteInfo> list) {
                                                        BLogUtils.e(TAG, "Traffic authSuccess list=" + JsonUtil.objectToJson(list));
                                                        // 初始化定位服务成功
                                                        SPUtils.put(mContext, "isLocationInitSuccess", true);
                                                    }

                                                    @Override
                                                    public void onFailure(String code, String msg) {
                                                        // 初始化定位服务失败
                                                        SPUtils.put(mContext, "isLocationInitSuccess", false);
                                                        BLogUtils.e(TAG, "Traffic authFailure errorCode=" + code + ",errorMsg=" + msg);
                                                    }
                                                });
                                            }
                                        }
                                    }
                                }
                            }

                            // obj lists orders to restart on this device. The SDK mode is taken
                            // from the first entry only, and restart uses the first note's vehicle
                            // and driver while passing every note in the array.
                            if (jsonObject.has("obj") && !jsonObject.isNull("obj") && jsonObject.getJSONArray("obj").length() > 0) {
                                JSONArray jsonArr = jsonObject.getJSONArray("obj");
                                List<ShippingNoteInfo> tempObjList = (List<ShippingNoteInfo>) JsonUtil.getListBean(jsonArr.toString(), ShippingNoteInfo.class);
                                BLogUtils.e(TAG, "tempObjList=" + JsonUtil.objectToJson(tempObjList));
                                List<ShippingNoteInfoData> tempDatasList = (List<ShippingNoteInfoData>) JsonUtil.getListBean(jsonArr.toString(), ShippingNoteInfoData.class);
                                // 获取重启的定位id
                                int qysx = tempDatasList.get(0).getQysx();
                                boolean isYunYouSdk = Model.LOCATION_SDK_YUNYOU;
                                BLogUtils.e(TAG, "obj qysx=" + qysx + ";LOCATION_SDK_YUNYOU=" + isYunYouSdk);
                                if ((qysx == 4 && isYunYouSdk) || (qysx == 1 && !isYunYouSdk)) {
                                    Model.LOCATION_SDK_YUNYOU = (qysx == 1);
                                    //初始化 定位id
                                    LocationOpenUtils.auth(mContext, new OnResultListener() {
                                        @Override
                                        public void onSuccess(List<ShippingNoteInfo> list) {
                                            BLogUtils.e(TAG, "Traffic authSuccess list=" + JsonUtil.objectToJson(list));
                                            // 初始化定位服务成功
                                            SPUtils.put(mContext, "isLocationInitSuccess", true);
                                        }

                                        @Override
                                        public void onFailure(String code, String msg) {
                                            // 初始化定位服务失败
                                            SPUtils.put(mContext, "isLocationInitSuccess", false);
                                            BLogUtils.e(TAG, "Traffic authFailure errorCode=" + code + ",errorMsg=" + msg);
                                        }
                                    });
                                }
                                // The parsed list is copied into an array because the restart call
                                // takes ShippingNoteInfo[]. Index 0 exists because the length
                                // check above required at least one element.
                                ShippingNoteInfo[] shippingNotes = new ShippingNoteInfo[tempObjList.size()];
                                for (int i = 0; i < tempObjList.size(); i++) {
                                    shippingNotes[i] = tempObjList.get(i);
                                }
                                ShippingNoteInfo shippingNote = shippingNotes[0];

                                BLogUtils.e(TAG, "tempRemark(restart)" + shippingNote.getShippingNoteNumber() + "=[02]更换手机");
                                LocationOpenUtils.restart(mContext, shippingNote.getVehicleNumber(), shippingNote.getDriverName(), "[02]更换手机", shippingNotes, resultListener);
                            }
                        }

                    } catch (Exception e) {
                        BLogUtils.e(TAG, "trafficOrderList exception=" + e.getMessage());
                    }
                    break;

                case 1403:
                    disDialog();
                    BLogUtils.e(TAG, "toDoMatterSuccess=" + result.toString());
                    try {

                        JSONObject jsonObject = new JSONObject(result);

                        int state = jsonObject.getInt("state");
                        // Resets every to-do field before parsing, so a field missing from this
                        // reply reads as none, zero or false instead of keeping last reply's
                        // value. Safety responsibility defaults to 2, not 1.
                        toDoMatterListData.setToDoDispatchList(new ArrayList<>());
                        toDoMatterListData.setSafetyTrainingList(new ArrayList<>());
                        toDoMatterListData.setHasOrientGoods(false);
                        toDoMatterListData.setHasUnPayDispatch(false);
                        toDoMatterListData.setHasCarHeadList(false);
                        toDoMatterListData.setHasDrivingInspectList(false);
                        toDoMatterListData.setHasOwnerCertificate(false);
                        toDoMatterListData.setHasCarTypeInfo(false);
                        toDoMatterListData.setBidRecordCount(0);
                        toDoMatterListData.setUnPayRecordCount(0);
                        toDoMatterListData.setUnConfirmBenefitCount(0);
                        toDoMatterListData.setType_safety_responsibility_state(2);

                        toDoMatterListData.setPrice_adjustment_type(0);

                        // A non-200 state leaves the reset values in place and still posts event
                        // 802 below, so subscribers clear their to-do display.
                        if (state == 200) {

                            if (jsonObject.has("datas") && !jsonObject.isNull("datas")) {

                                JSONObject dataObject = jsonObject.getJSONObject("datas");

                                // 是否需要培训后再考试
                                boolean needExam = false;
                                // A type_study_check value other than -1 is an exam id. When
                                // present, the prompt is shown and onSuccess returns at once,
                                // skipping every later part of this reply, including event 802.
                                if (dataObject.has("type_study_check") && !dataObject.isNull("type_study_check") && dataObject.getInt("type_study_check") != -1) {
                                    needExam = true;
                                    Model.exam_id = dataObject.getInt("type_study_check");
                                    Model.isNeedStudyCheck = true;
                                } else {
                                    Model.isNeedStudyCheck = false;
                                    Model.exam_id = -1;
                                }
                                if (needExam) {
                                    showStudyCheckTip();
                                    return;
                                }

                                ArrayList<ToDoDispatchData> tempToDoList = new ArrayList<>();

                                if (dataObject.has("type_dispatch") && !dataObject.isNull("type_dispatch") && dataObject.getJSONArray("type_dispatch").length() > 0) {
                                    tempToDoList = JsonUtil.getListBean(dataObject.getJSONArray("type_dispatch").toString(), ToDoDispatchData.class);
                                }

                                toDoMatterListData.setToDoDispatchList(tempToDoList);

                                if (tempToDoList.size() > 0) {
                                    // isFirstGetPermission is set true in onCreate. The first
                                    // reply with pending dispatches starts the location-permission
                                    // flow and clears the flag. If the version dialog is showing,
                                    // the whole reply handling returns here instead, leaving the
                                    // flag set so a later reply retries.
                                    if ((boolean) SPUtils.get(mContext, "isFirstGetPermission", false)) {
                                        if (versionDialog != null && versionDialog.isShow()) {
                                            return;
                                        }
                                        isGetPermission();
                                        SPUtils.put(mContext, "isFirstGetPermission", false);
                                    }
                                }

                                if (dataObject.has("price_adjustment_type") && !dataObject.isNull("price_adjustment_type")) {

                                    int tempType = dataObject.getInt("price_adjustment_type");

                                    toDoMatterListData.setPrice_adjustment_type(tempType);
                                    BLogUtils.e(TAG, "price_adjustment_type=" + tempType);
                                }

                                // Type 1 loads the oil-change notice into its web view and shows
                                // the overlay. Pressing oliChangeConfirm hides it and sends read
                                // receipt 1416, whose success posts 1209 and so refreshes 1403.
                                if (toDoMatterListData.getPrice_adjustment_type() == 1) {
                                    initOliTipProgress();
                                    oliChangeTipLayout.setVisibility(View.VISIBLE);

                                } else {
                                    oliChangeTipLayout.setVisibility(View.GONE);

                                }


                                //安全培训
                                ArrayList<SafetyTrainingNewData> tempSafetyList = new ArrayList<>();

                                toDoMatterListData.setSafetyTrainingList(tempSafetyList);

                                if (tempSafetyList.size() > 0) {
                                    currentSafetyTrainingNewData = tempSafetyList.get(0);
                                    showSafetyTrainingTip(currentSafetyTrainingNewData);
                                }

                                // type_car_head counts as set only for the exact text "1". The
                                // same test is used for the inspection, car-size and
                                // owner-certificate flags below.
                                if (dataObject.has("type_car_head") && !dataObject.isNull("type_car_head")) {
                                    String type_car_head = dataObject.getString("type_car_head");
                                    if (!StringUtils.isEmpty(type_car_head) && "1".equals(type_car_head)) {
                                        toDoMatterListData.setHasCarHeadList(true);
                                    }
                                }

                                //证件过期提示
                                toDoMatterListData.setCardDueTip("");
                                // Whatever text the server sends, even empty, is stored as the
                                // card-expiry tip. The field is cleared first, so an absent key
                                // means no tip.
                                if (dataObject.has("type_card_overdue_tip") && !dataObject.isNull("type_card_overdue_tip")) {
                                    String type_card_overdue_tip = dataObject.getString("type_card_overdue_tip");
                                    toDoMatterListData.setCardDueTip("" + type_card_overdue_tip);

                                }

                                //年检
                                if (dataObject.has("type_driving_license_inspect") && !dataObject.isNull("type_driving_license_inspect")) {
                                    // getInt is converted to text so the same exact-match test
                                    // against "1" can be used for this integer field.
                                    String type_driving_license_inspect = dataObject.getInt("type_driving_license_inspect") + "";
                                    if (!StringUtils.isEmpty(type_driving_license_inspect) && "1".equals(type_driving_license_inspect)) {
                                        toDoMatterListData.setHasDrivingInspectList(true);
                                    }
                                }

                                if (dataObject.has("type_car_sizelength") && !dataObject.isNull("type_car_sizelength")) {
                                    String type_car_type_info = dataObject.getString("type_car_sizelength");
                                    if (!StringUtils.isEmpty(type_car_type_info) && "1".equals(type_car_type_info)) {
                                        toDoMatterListData.setHasCarTypeInfo(true);
                                    }
                                }

                                // 车主证明: the home tab's 车主证明 button shows with this flag
                                if (dataObject.has("type_owner_certificate") && !dataObject.isNull("type_owner_certificate")) {
                                    String type_owner_certificate = dataObject.getString("type_owner_certificate");
                                    if (!StringUtils.isEmpty(type_owner_certificate) && "1".equals(type_owner_certificate)) {
                                        toDoMatterListData.setHasOwnerCertificate(true);
                                    }
                                }

                                if (dataObject.has("type_shipping") && !dataObject.isNull("type_shipping") && dataObject.getJSONArray("type_shipping").length() > 0) {
                                    toDoMatterListData.setHasOrientGoods(true);
                                }

                                // Counts are stored only when they are zero or more, so a negative
                                // value keeps the 0 set during the reset.
                                if (dataObject.has("type_bid_record") && !dataObject.isNull("type_bid_record") && dataObject.getInt("type_bid_record") >= 0) {
                                    toDoMatterListData.setBidRecordCount(dataObject.getInt("type_bid_record"));
                                }

                                // Model.isBindBankCard is refreshed on every reply. After
                                // agreement 2802 succeeds it decides whether an unbound signer of
                                // type 1 gets the bind-card prompt.
                                if (dataObject.has("type_bank_card_count") && !dataObject.isNull("type_bank_card_count") && dataObject.getInt("type_bank_card_count") > 0) {
                                    Model.isBindBankCard = true;
                                } else {
                                    Model.isBindBankCard = false;
                                }


                                //待确认收货弹窗
                                ArrayList<WaitReceiptData> tempReceiptList = new ArrayList<>();
                                // Pending receipt confirmations feed the automatic jump further
                                // down. An absent or empty list leaves an empty list, so that
                                // branch is skipped.
                                if (dataObject.has("type_driver_confirm_list") && !dataObject.isNull("type_driver_confirm_list") && dataObject.getJSONArray("type_driver_confirm_list").length() > 0) {
                                    tempReceiptList = JsonUtil.getListBean(dataObject.getJSONArray("type_driver_confirm_list").toString(), WaitReceiptData.class);
                                }
                                toDoMatterListData.setTypeDriverConfirmList(tempReceiptList);


                                if (dataObject.has("type_unpay") && !dataObject.isNull("type_unpay") && dataObject.getJSONArray("type_unpay").length() > 0) {
                                    toDoMatterListData.setHasUnPayDispatch(true);
                                }

                                if (dataObject.has("type_unpay_record") && !dataObject.isNull("type_unpay_record") && dataObject.getInt("type_unpay_record") >= 0) {
                                    toDoMatterListData.setUnPayRecordCount(dataObject.getInt("type_unpay_record"));
                                }

                                // The result gates only the type_business notice below. It is true
                                // when interceptSeeInformation sees company or driver data with
                                // sh_state 1 or 3.
                                boolean needSeeInformation = interceptSeeInformation();

                                boolean needShowPartyMember = false;
                                // The party-member survey shows only when the server sends exactly
                                // "1" and the user has not answered before, since answering stores
                                // need_see_statistics_partymember as false.
                                if (dataObject.has("type_statistics_partymember") && !dataObject.isNull("type_statistics_partymember")) {

                                    String cunzai = dataObject.getString("type_statistics_partymember");
                                    boolean needReport = (boolean) SPUtils.get(mContext, "need_see_statistics_partymember", true);

                                    if (!StringUtils.isEmpty(cunzai) && "1".equals(cunzai) && needReport) {
                                        needShowPartyMember = true;
                                    }
                                }

                                // 通知权限
                                getNotificationPermission();

                                // Without cached user data, if_verify keeps its last value, which
                                // starts at 2 and never triggers the password dialog.
                                if (Model.mUserData != null) {
                                    if_verify = Model.mUserData.getIf_verify();
                                }

                                // The weak-password prompt appears once per install, because
                                // showModifyPwdDialog stores isChangePwdDialogShow as true before
                                // showing.
                                boolean needModifyPwd =
                                        !(boolean) SPUtils.get(mContext, "isChangePwdDialogShow", false) && (if_verify == 1 || if_verify == 3);
                                // Picks at most one dialog per reply, in this priority: weak
                                // password, party member, business notice, withdraw tip, audit
                                // notice. Each notice sets its own shown flag, so a later reply
                                // moves on to the next one.
                                if (needModifyPwd) {
                                    showModifyPwdDialog();

                                } else if (needShowPartyMember) {
                                    // 党员统计
                                    showPartyMemberDialog();

                                } else if (!isShowUnAssignOrder
                                        && needSeeInformation
                                        && dataObject.has("type_business")
                                        && !dataObject.isNull("type_business")
                                        && dataObject.getJSONObject("type_business").has("type_business_title")
                                        && dataObject.getJSONObject("type_business").has("type_business_content")
                                        && !dataObject.getJSONObject("type_business").isNull("type_business_title")
                                        && !dataObject.getJSONObject("type_business").isNull("type_business_content")) {
                                    JSONObject typeBusinessObject = dataObject.getJSONObject("type_business");
                                    String type_business_title = typeBusinessObject.getString("type_business_title");
                                    String type_business_content = typeBusinessObject.getString("type_business_content");

                                    showNoticeDialog(
                                            type_business_title,
                                            type_business_content,
                                            "我知道了",
                                            "type_business");

                                } else if (!isShowWithdrawTip
                                        && dataObject.has("type_withdraw_tip")
                                        && !dataObject.isNull("type_withdraw_tip")
                                        && !StringUtils.isEmpty(dataObject.getString("type_withdraw_tip"))) {
                                    String type_withdraw_tip = dataObject.getString("type_withdraw_tip");
                                    showNoticeDialog(
                                            "温馨提示",
                                            type_withdraw_tip,
                                            "我知道了",
                                            "type_withdraw_tip");

                                } else if (!isShowUnAuditCarPerson
                                        && dataObject.has("type_audit")
                                        && !dataObject.isNull("type_audit")
                                        && dataObject.getJSONObject("type_audit").has("type_audit_title")
                                        && dataObject.getJSONObject("type_audit").has("type_audit_content")
                                        && !dataObject.getJSONObject("type_audit").isNull("type_audit_title")
                                        && !dataObject.getJSONObject("type_audit").isNull("type_audit_content")) {

                                    JSONObject typeAuditObject = dataObject.getJSONObject("type_audit");
                                    String type_audit_title = typeAuditObject.getString("type_audit_title");
                                    String type_audit_content = typeAuditObject.getString("type_audit_content");

                                    showNoticeDialog(
                                            type_audit_title,
                                            type_audit_content,
                                            "我知道了",
                                            "type_audit");

                                }

                                // 协议变更
                                if (dataObject.has("type_agreement_changes") && !dataObject.isNull("type_agreement_changes") && !needShowPartyMember && !needModifyPwd) {
                                    // Skipped when the password or party-member dialog was chosen
                                    // this time. The overlay opens when either the sign or the
                                    // version differs from the stored values, which are updated at
                                    // once. For example stored "a" and "1" with reply "a" and "2"
                                    // opens it and stores "2".
                                    ModifyAgreementData agreementData = JsonUtil.jsonToBean(dataObject.getJSONObject("type_agreement_changes").toString(), ModifyAgreementData.class);
                                    String tempType_ac_sign = (String) SPUtils.get(mContext, "type_ac_sign", "");
                                    String tempType_ac_version = (String) SPUtils.get(mContext, "type_ac_version", "");
                                    String tempType_ac_content = CommonUtils.getAssetPdfUrl(false, agreementData.getType_ac_content());
                                    if (!agreementData.getType_ac_sign().equals(tempType_ac_sign)) {
                                        agreementTitle.setText(agreementData.getType_ac_title());
                                        agreementWebView.loadUrl(tempType_ac_content);
                                        agreementLayout.setVisibility(View.VISIBLE);
                                        SPUtils.put(mContext, "type_ac_sign", "" + agreementData.getType_ac_sign());
                                        SPUtils.put(mContext, "type_ac_version", "" + agreementData.getType_ac_version());
                                    } else if (!agreementData.getType_ac_version().equals(tempType_ac_version)) {
                                        agreementTitle.setText(agreementData.getType_ac_title());
                                        agreementWebView.loadUrl(tempType_ac_content);
                                        agreementLayout.setVisibility(View.VISIBLE);
                                        SPUtils.put(mContext, "type_ac_sign", "" + agreementData.getType_ac_sign());
                                        SPUtils.put(mContext, "type_ac_version", "" + agreementData.getType_ac_version());
                                    }
                                }

                                // 需要签署告知书
                                if (dataObject.has("type_safety_responsibility_state") && !dataObject.isNull("type_safety_responsibility_state") && dataObject.getInt("type_safety_responsibility_state") == 1) {
                                    // Exactly one follow-up runs per reply, in this priority:
                                    // safety responsibility notice, order-line detail, receipt
                                    // confirmation, car size page. Each one waits 1 second, which
                                    // lets any dialog opened above appear first.
                                    toDoMatterListData.setType_safety_responsibility_state(dataObject.getInt("type_safety_responsibility_state"));
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            toSignSafetyResponseNotify();
                                        }
                                    }, 1000);
                                } else if (dataObject.has("type_line") && !dataObject.isNull("type_line") && dataObject.getJSONArray("type_line").length() > 0) { // 跳转线路
                                    // Only the first line entry's order is used. Driver roles 1 to
                                    // 3 jump to it. If isNextLineShow is false, this reply skips
                                    // the jump once and the flag is reset to true.
                                    String orderId = ((JSONObject) dataObject.getJSONArray("type_line").get(0)).getString("order_id");
                                    user_role_id = (int) SPUtils.get(mContext, "user_role_id", -1);
                                    if (user_role_id == 1 || user_role_id == 2 || user_role_id == 3) {
                                        boolean nextLineShow = (boolean) SPUtils.get(mContext, "isNextLineShow", true);
                                        if (nextLineShow) {
                                            goToOrderDetail(orderId);
                                        } else {
                                            SPUtils.put(mContext, "isNextLineShow", true);
                                        }
                                    }
                                } else if (toDoMatterListData != null && toDoMatterListData.getTypeDriverConfirmList().size() > 0) {
                                    // The first pending dispatch id is captured before the delayed
                                    // task runs. isDriverAcceptDispatch makes this jump happen
                                    // only once per activity instance.
                                    String dispatchId = toDoMatterListData.getTypeDriverConfirmList().get(0).getDispatch_id();
                                    if (!isDriverAcceptDispatch) {
                                        isDriverAcceptDispatch = true;
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                // With more than one pending receipt, the assignment
                                                // list opens at index 1. With exactly one, that
                                                // dispatch's detail page opens with no operation
                                                // preselected.
                                                if (toDoMatterListData.getTypeDriverConfirmList().size() > 1) {
                                                    mIntent = new Intent(mContext, AssignActivity.class);
                                                    mIntent.putExtra("index", 1);
                                                    startActivity(mIntent);
                                                } else {
                                                    mIntent = new Intent(mContext, DispatchDetailNewActivity.class);
                                                    mIntent.putExtra("dispatchId", dispatchId);
                                                    mIntent.putExtra("isFromMainPage", true);
                                                    mIntent.putExtra("operateType", "nothing");
                                                    startActivity(mIntent);
                                                }
                                            }
                                        }, 1000);
                                    }
                                } else if (toDoMatterListData != null && toDoMatterListData.isHasCarTypeInfo() && !isCarTypeInfo) { // 车长车型
                                    // isCarTypeInfo is set before posting, so later replies in the
                                    // same session skip the car size and type page.
                                    isCarTypeInfo = true;
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            mIntent = new Intent(mContext, CarTypeLengthListActivity.class);
                                            startActivity(mIntent);
                                        }
                                    }, 1000);
                                }
                            }
                        }

                        EventBus.getDefault().post(new MessageEvent(802));

                    } catch (Exception e) {
                        BLogUtils.e(TAG, "toDoMatter exception=" + e.getMessage());
                        // On a parse error, only the four main to-do fields are reset. The rest
                        // keep whatever the reset at the top of this branch had set.
                        toDoMatterListData.setToDoDispatchList(new ArrayList<>());
                        toDoMatterListData.setSafetyTrainingList(new ArrayList<>());
                        toDoMatterListData.setHasOrientGoods(false);
                        toDoMatterListData.setHasUnPayDispatch(false);
                        EventBus.getDefault().post(new MessageEvent(802));
                    }
                    break;

                case 1416:

                    disDialog();
                    BLogUtils.e(TAG, "oliChangeTipReadSuccess=" + result.toString());
                    try {

                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("state") == 200) {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1500);
                            EventBus.getDefault().post(new MessageEvent(1209));

                        } else {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1500);
                        }

                    } catch (Exception e) {
                        BLogUtils.e(TAG, "oliChangeTipRead exception=" + e.getMessage());
                    }

                    break;

                case 1807:

                    BLogUtils.e(TAG, "getShortMessageSuccess=" + result.toString());
                    try {

                        JSONObject jsonObject = new JSONObject(result.toString());

                        // obj is the unread count. It is posted as event 901, which onEvent uses
                        // to show or hide the discover badge.
                        int num = jsonObject.getInt("obj");
                        EventBus.getDefault().post(new MessageEvent(901, num));

                        if (jsonObject.has("map") && !jsonObject.isNull("map")) {
                            JSONObject mapObject = jsonObject.getJSONObject("map");
                            // elementary_state is static, so other screens can read the primary
                            // certification state taken from this reply.
                            elementary_state = mapObject.getInt("elementary_state");
                        }

                    } catch (Exception e) {
                        BLogUtils.e(TAG, "getShortMessage exception=" + e.getMessage());
                    }
                    break;

                case 1412:

                    BLogUtils.e(TAG, "contractCommonConfirmSuccess=" + result.toString());
                    disDialog();
                    try {

                        JSONObject jsonObject = new JSONObject(result);


                        if (jsonObject.getInt("state") == 200) {
                            if (mCountDownUtils != null) {
                                mCountDownUtils.stop();
                            }
                            signStyleLayout.setVisibility(View.GONE);
                            contractLayout.setVisibility(View.GONE);
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);

                        } else {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                        }


                    } catch (Exception e) {
                        BLogUtils.e(TAG, "contractCommonConfirm exception=" + e.getMessage());
                    }

                    break;


                case 1404:

                    BLogUtils.e(TAG, "signStyleGetCodeSuccess=" + result.toString());
                    try {

                        JSONObject jsonObject = new JSONObject(result);


                        if (jsonObject.getInt("state") == 200) {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                            // 60-second countdown. The get-code button stays unclickable until
                            // onFinished re-enables it, provided the sign-style overlay is still
                            // visible then.
                            mCountDownUtils = new CountDownUtils(60 * 1000, countDownListener);
                            mCountDownUtils.start();
                            signStyleCutDown.setVisibility(View.VISIBLE);
                            signStyleGetCode.setClickable(false);

                        } else {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                        }

                    } catch (Exception e) {
                        BLogUtils.e(TAG, "signStyleGetCode exception=" + e.getMessage());
                    }

                    break;

                case 1406:

                    BLogUtils.e(TAG, "contractSignStyleConfirmSuccess=" + result.toString());
                    try {

                        JSONObject jsonObject = new JSONObject(result);

                        if (jsonObject.getInt("state") == 200) {
                            if (jsonObject.has("datas") && !jsonObject.isNull("datas")) {
                                // datas holds the new contract_check: "3" means sign style
                                // confirmed with automatic signing, "2" confirmed with manual
                                // signing, and anything else unconfirmed.
                                Model.contract_check = jsonObject.getString("datas");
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
                            // After the sign style is saved, e-sign check 1518 runs, and its
                            // success leads to agreement request 2802.
                            doRequest(1518);
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);

                        } else {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                        }

                    } catch (Exception e) {
                        BLogUtils.e(TAG, "contractSignStyleConfirm exception=" + e.getMessage());
                    }

                    break;

                case 1407:

                    BLogUtils.e(TAG, "contractCooperationDriverSuccess=" + result.toString());
                    disDialog();
                    try {

                        JSONObject jsonObject = new JSONObject(result);


                        if (jsonObject.getInt("state") == 200) {
                            if (mCountDownUtils != null) {
                                mCountDownUtils.stop();
                            }
                            signStyleLayout.setVisibility(View.GONE);
                            contractLayout.setVisibility(View.GONE);
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);

                        } else {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                        }


                    } catch (Exception e) {
                        BLogUtils.e(TAG, "contractCooperationDriver exception=" + e.getMessage());
                    }

                    break;

                case 1410:

                    BLogUtils.e(TAG, "contractTransferSuccess=" + result.toString());
                    disDialog();
                    try {

                        JSONObject jsonObject = new JSONObject(result);


                        if (jsonObject.getInt("state") == 200) {
                            if (mCountDownUtils != null) {
                                mCountDownUtils.stop();
                            }
                            signStyleLayout.setVisibility(View.GONE);
                            contractLayout.setVisibility(View.GONE);

                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);

                        } else {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                        }


                    } catch (Exception e) {
                        BLogUtils.e(TAG, "contractTransfer exception=" + e.getMessage());
                    }

                    break;

                case 1518:
                case 1519:

                    disDialog();
                    BLogUtils.e(TAG, "eSignCheckSuccess=" + result.toString());
                    try {

                        JSONObject json = new JSONObject(result);
                        // State 200 means verification is done and agreement 2802 follows. States
                        // 201 and 202 open the e-sign info dialog. Any other state only shows the
                        // server message.
                        int state = json.getInt("state");
                        if (state == 200) {
                            toSignUrl();
                        } else if (state == 201 || state == 202) {

                            String link = "";
                            if (json.has("obj") && !json.isNull("obj")) {
                                link = json.getString("obj");
                            }
                            // State 202 needs a verification link for the confirm button. Without
                            // one, a toast is shown and the dialog is not opened.
                            if (state == 202 && StringUtils.isEmpty(link)) {
                                ToastUtils.show(mContext, "验证页面加载失败，请重试", 1500);
                                return;
                            }
                            // Requires Model.mUserData to be set. A sh_state found in the map
                            // replaces this cached value for the dialog.
                            int sh_state = Model.mUserData.getSh_state();
                            String tempReal_name = "";
                            String tempCardNum = "";

                            if (json.has("map") && !json.isNull("map")) {
                                JSONObject mapObject = json.getJSONObject("map");
                                tempReal_name = mapObject.has("real_name") && !mapObject.isNull("real_name") ? mapObject.getString("real_name") : "";
                                tempCardNum = mapObject.has("card") && !mapObject.isNull("card") ? mapObject.getString("card") : "";
                                // 实名认证状态
                                sh_state = mapObject.has("sh_state") && !mapObject.isNull("sh_state") ? Integer.parseInt(mapObject.getString("sh_state")) : sh_state;

                            }
                            showESignInfo(link, tempReal_name, tempCardNum, sh_state, state);

                        } else {

                            ToastUtils.show(mContext, json.getString("msg"), 1500);
                        }

                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "eSignCheck exception=" + e.getMessage());
                    }
                    break;

                case 2801:
                    BLogUtils.e(TAG, "contractListSuccess=" + result.toString());
                    try {
                        JSONObject json = new JSONObject(result);
                        // datas is read before state is checked, so a reply without datas throws
                        // here and is only logged.
                        JSONObject datas = json.getJSONObject("datas");
                        int state = json.getInt("state");
                        if (state == 200) {

                            // obj.contract_check refreshes the same sign-style flags as reply
                            // 1406: "3" auto, "2" manual and confirmed, and anything else
                            // unconfirmed.
                            if (json.has("obj") && !json.isNull("obj")) {
                                JSONObject objObject = json.getJSONObject("obj");
                                BLogUtils.e(TAG, "contract_check=" + JsonUtil.objectToJson(objObject));
                                if (objObject.has("contract_check") && !objObject.isNull("contract_check")) {

                                    Model.contract_check = objObject.getString("contract_check");
                                    if (objObject.getString("contract_check").equals("3")) {
                                        Model.isConfirmSignStyle = true;
                                        Model.isAutoSignContract = true;
                                    } else {
                                        if (objObject.getString("contract_check").equals("2")) {
                                            Model.isConfirmSignStyle = true;
                                            Model.isAutoSignContract = false;
                                        } else {
                                            Model.isConfirmSignStyle = false;
                                            Model.isAutoSignContract = false;
                                        }
                                    }
                                }
                            }

                            // total counts the pending transport contracts in datas.rows. Only the
                            // first row is shown below.
                            int total = datas.getInt("total");

                            // Cleared before every parse, so a reply without the map leaves no
                            // stale company contract to show.
                            common_contract_title = "";
                            common_contract_url = "";
                            common_contract_id = -1;
                            common_contract_model_id = -1;

                            if (json.has("map") && !json.isNull("map")) {
                                JSONObject dataObject = json.getJSONObject("map");

                                if (dataObject.has("common_contract_title") && !dataObject.isNull("common_contract_title")) {
                                    common_contract_title = dataObject.getString("common_contract_title");
                                }

                                if (dataObject.has("common_contract_url") && !dataObject.isNull("common_contract_url")) {
                                    common_contract_url = dataObject.getString("common_contract_url");
                                }

                                if (dataObject.has("common_contract_id") && !dataObject.isNull("common_contract_id")) {
                                    common_contract_id = dataObject.getInt("common_contract_id");
                                }

                                if (dataObject.has("common_contract_model_id") && !dataObject.isNull("common_contract_model_id")) {
                                    common_contract_model_id = dataObject.getInt("common_contract_model_id");
                                }

                            }

                            // Shows at most one contract, in this priority: company cooperation,
                            // first transport contract if total > 0 and none read yet, long-term
                            // driver contract from map.contract_no, then vehicle transfer from
                            // datas.obj once.
                            if (!StringUtils.isEmpty(common_contract_url)) {
                                //显示公司合作协议
                                contractType = "common_contract";
                                initTransContract(contractType);
                                mCurrentUrl = "https://www.freight-portal.example" + common_contract_url;
                                BLogUtils.e(TAG, "mCurrentUrl=" + mCurrentUrl);
                                progressWebView.loadUrl(mCurrentUrl);
                                contractLayout.setVisibility(View.VISIBLE);
                            } else if (total > 0 && !isReadContract) {
                                mContractList.clear();
                                contractType = "transport_contract";
                                initTransContract(contractType);
                                // Replaces the list cleared just above. Request 2802 later agrees
                                // to its first element, and a size above one leads to
                                // showTransDialog after agreeing.
                                mContractList = JsonUtil.getListBean(datas.getJSONArray("rows").toString(), ContractData.class);
                                if (mContractList != null && mContractList.size() > 0) {
                                    // 合同
                                    ContractData contractData = mContractList.get(0);
                                    mCurrentUrl = "";
                                    // The invoice flag picks one of two agreement pages. The query
                                    // then adds dispatch_id, contract_signer_type and user_id. For
                                    // example id 55 with protocol_state_show 2 gives
                                    // dispatch_id=55 and contract_signer_type=2.
                                    if (contractData.getDispatchOrder().getIf_invoice() == 1) {
                                        mCurrentUrl = "https://www.freight-portal.example/transport/agreement.htm";
                                    } else {
                                        mCurrentUrl = "https://www.freight-portal.example/transport/agreement_n.htm";
                                    }

                                    mCurrentUrl += "?dispatch_id=";
                                    mCurrentUrl += contractData.getId();
                                    // Signer type is 2 only when protocol_state_show is 2. The
                                    // 2802 reply reads it to decide whether a missing bank card
                                    // matters.
                                    contract_signer_type = 1;
                                    if (contractData.getProtocol_state_show() == 2) {
                                        contract_signer_type = 2;
                                    }
                                    mCurrentUrl += "&contract_signer_type=";
                                    mCurrentUrl += contract_signer_type;

                                    mCurrentUrl += "&user_id=";
                                    mCurrentUrl += (String) SPUtils.get(mContext, "user_id", "");

                                    BLogUtils.e(TAG, "mCurrentUrl=" + mCurrentUrl);
                                    progressWebView.loadUrl(mCurrentUrl);
                                    contractLayout.setVisibility(View.VISIBLE);
                                    isReadContract = true;
                                }
                            } else {
                                //长期车合同
                                if (json.has("map") && !json.isNull("map")) {
                                    // Reached when the map exists but the first two branches did
                                    // not apply. getString throws when contract_no is absent,
                                    // which ends this reply in the catch.
                                    JSONObject mapObject = json.getJSONObject("map");
                                    String contract_no = mapObject.getString("contract_no");
                                    contractType = "driver_contract";
                                    initTransContract(contractType);
                                    mCurrentUrl = "https://www.freight-portal.example/hardcore/driver/cooperationAgreement.htm?contract_no=" + contract_no;
                                    progressWebView.loadUrl(mCurrentUrl);
                                    contractLayout.setVisibility(View.VISIBLE);
                                } else {
                                    //车辆转让协议
                                    if (datas.has("obj") && !datas.isNull("obj")) {
                                        JSONObject tempObj = datas.getJSONObject("obj");
                                        BLogUtils.e(TAG, "getTransferUrljsonObj=" + JsonUtil.objectToJson(tempObj));
                                        // isTransferContractRead lets the vehicle-transfer
                                        // agreement open once per activity life. An empty
                                        // car_former_id shows nothing and leaves the flag false.
                                        if (tempObj.has("car_former_id") && !tempObj.isNull("car_former_id") && !isTransferContractRead) {
                                            transferContractId = tempObj.getString("car_former_id");
                                            if (!StringUtils.isEmpty(transferContractId)) {
                                                //车辆转让协议
                                                contractType = "transfer_contract";
                                                initTransContract(contractType);
                                                mCurrentUrl = "https://www.freight-portal.example/vehicle/operation/entrustAgreement.htm?id=" + transferContractId;
                                                BLogUtils.e(TAG, "getTransferUrl=" + mCurrentUrl);
                                                progressWebView.loadUrl(mCurrentUrl);
                                                contractLayout.setVisibility(View.VISIBLE);
                                                isTransferContractRead = true;
                                            }

                                        }

                                    }
                                }
                            }

                        }

                    } catch (Exception e) {
                        BLogUtils.e(TAG, "contractList exception=" + e.getMessage());
                    }

                    break;

                case 2802:
                    disDialog();
                    BLogUtils.e(TAG, "contractAgreeSuccess=" + result.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int state = jsonObject.getInt("state");
                        // On success the overlay closes. An unbound bank card with signer type 1
                        // gets the bind-card prompt. Otherwise, when more contracts are pending,
                        // the user is sent toward the contract list.
                        if (state == 200) {
                            contractLayout.setVisibility(View.GONE);
                            if (!Model.isBindBankCard && contract_signer_type == 1) {
                                showBindBankCardTip();
                            } else if (mContractList != null && mContractList.size() > 1) {
                                showTransDialog();
                            }
                        } else if (state == 202) {
                            showRealDialog();
                        } else {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "contractAgree exception=" + e.getMessage());
                    }
                    break;

                case 2751:
                case 2753:

                    // The log label is the only difference between the two codes. 2751 and 2753
                    // share the rest of this branch.
                    if (isSurveyFreight) {
                        BLogUtils.e(TAG, "surveyFreightSuccess=" + result.toString());
                    } else {
                        BLogUtils.e(TAG, "surveyInfoSuccess=" + result.toString());
                    }
                    try {
                        JSONObject json = new JSONObject(result);
                        int state = json.getInt("state");
                        // A 200 state means a questionnaire is available. Its id, name and refuse
                        // rule set up and show the survey overlay.
                        if (state == 200) {

                            JSONObject datas = json.getJSONObject("datas");
                            // getInt throws when id is missing, so such a reply ends in the catch
                            // without showing the overlay.
                            questionnaire_id = datas.getInt("id");

                            //问卷名称
                            if (datas.has("questionnaire_name") && !datas.isNull("questionnaire_name")) {
                                questionnaire_name = datas.getString("questionnaire_name");
                            }

                            //是否强制进行问卷
                            if (datas.has("refuse_rule") && !datas.isNull("refuse_rule")) {
                                refuse_rule = datas.getInt("refuse_rule");
                            }


                            surveyName.setText("" + questionnaire_name);
                            btnSurveyCheck.setVisibility(refuse_rule == 2 ? View.VISIBLE : View.GONE);
                            btnSurveySkip.setVisibility(refuse_rule == 1 || refuse_rule == 2 ? View.VISIBLE : View.GONE);
                            surveyQuestionLayout.setVisibility(View.VISIBLE);
                        } else {
                            // No questionnaire: the rule resets to 2 and the overlay hides. On the
                            // first miss the flag flips and 2753 asks once for the system
                            // questionnaire. Once false, it stays false until initValues runs
                            // again.
                            refuse_rule = 2;
                            surveyQuestionLayout.setVisibility(View.GONE);
                            if (isSurveyFreight) {
                                isSurveyFreight = false;
                                doRequest(2753);
                            }

                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "surveyInfo exception=" + e.getMessage());
                    }

                    break;

                case 2752:

                    BLogUtils.e(TAG, "surveyConfirmSuccess=" + result.toString());
                    try {
                        disDialog();
                        JSONObject json = new JSONObject(result);
                        int state = json.getInt("state");
                        if (state == 200) {

                            // After giving up succeeds, the current id joins the skip list, and
                            // 2751 asks for another questionnaire that excludes it.
                            if (!StringUtils.isEmpty(questionnaire_id_skip)) {
                                questionnaire_id_skip += ",";
                            }
                            questionnaire_id_skip += questionnaire_id;

                            doRequest(2751);
                            surveyQuestionLayout.setVisibility(View.GONE);

                        } else {

                            ToastUtils.show(mContext, json.getString("msg"), 1500);
                        }

                    } catch (Exception e) {
                        BLogUtils.e(TAG, "surveyConfirm exception=" + e.getMessage());
                    }

                    break;

                case 2807:
                case 28071:

                    BLogUtils.e(TAG, "commonContractSignSuccess=" + result.toString());
                    disDialog();
                    try {

                        JSONObject jsonObject = new JSONObject(result);
                        int state = jsonObject.getInt("state");
                        if (state == 200) {
                            if (mCountDownUtils != null) {
                                mCountDownUtils.stop();
                            }
                            signStyleLayout.setVisibility(View.GONE);
                            contractLayout.setVisibility(View.GONE);
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1500);
                            // After a successful signature, the overlays close and 2806 fetches
                            // the next unsigned agreement.
                            doRequest(2806);

                        } else if (state == 202) {
                            showRealDialog();
                        } else {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1500);
                        }


                    } catch (Exception e) {
                        BLogUtils.e(TAG, "commonContractSign exception=" + e.getMessage());
                    }
                    break;

                case 2809:
                    BLogUtils.e(TAG, "commonNotifyListSuccess=" + result.toString());
                    try {
                        JSONObject json = new JSONObject(result);
                        int state = json.getInt("state");
                        if (state == 200) {
                            // The notice chain: the first notice is shown. An empty or missing
                            // list, or a non-200 state, falls through to 2806 so contracts are
                            // checked next.
                            if (json.has("datas")
                                    && !json.isNull("datas")) {
                                ArrayList<CommonNotifyData> commonNotifyDataList = JsonUtil.getListBean(json.getJSONArray("datas").toString(), CommonNotifyData.class);
                                if (commonNotifyDataList != null
                                        && commonNotifyDataList.size() > 0) {

                                    // Only the first notice is shown. After confirming it, reply
                                    // 2810 requests 2809 again, which shows the next notice.
                                    commonNotifyData = commonNotifyDataList.get(0);
                                    contractType = "new_common_notify";
                                    initTransContract(contractType);
                                    //加载告知书
                                    mCurrentUrl = CommonUtils.getAssetPdfUrl(false, Model.URL_BASE_IMAGE_PATH + commonNotifyData.getNotices_url());
                                    BLogUtils.e(TAG, "getCommonNotifyUrl=" + mCurrentUrl);
                                    progressWebView.loadUrl(mCurrentUrl);
                                    contractLayout.setVisibility(View.VISIBLE);

                                } else {

                                    // No notices: move on to the unsigned-agreement list.
                                    doRequest(2806);
                                }

                            } else {
                                doRequest(2806);

                            }
                        } else {
                            doRequest(2806);
                        }

                    } catch (Exception e) {
                        BLogUtils.e(TAG, "commonNotifyList exception=" + e.getMessage());
                    }
                    break;

                case 2810:
                    BLogUtils.e(TAG, "commonNotifyConfirmSuccess=" + result.toString());
                    disDialog();
                    try {

                        JSONObject jsonObject = new JSONObject(result);
                        int state = jsonObject.getInt("state");
                        if (state == 200) {

                            signStyleLayout.setVisibility(View.GONE);
                            contractLayout.setVisibility(View.GONE);
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1500);
                            doRequest(2809);

                        } else if (state == 202) {
                            showRealDialog();
                        } else {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1500);
                        }


                    } catch (Exception e) {
                        BLogUtils.e(TAG, "commonNotifyConfirm exception=" + e.getMessage());
                    }

                    break;

                case 2806:
                    BLogUtils.e(TAG, "commonContractListSuccess=" + result.toString());
                    try {
                        JSONObject json = new JSONObject(result);
                        int state = json.getInt("state");
                        // Reset on every reply, so a reply without obj clears any earlier cancel
                        // notice state.
                        cancel_notice_state = 0;
                        if (state == 200) {
                            if (json.has("obj")
                                    && !json.isNull("obj")) {
                                // obj is the cancel notice state. A value of 1 adds a confirmation
                                // tip before signing new contracts.
                                cancel_notice_state = json.getInt("obj");
                            }

                            if (json.has("datas")
                                    && !json.isNull("datas")) {

                                commonContractData = JsonUtil.jsonToBean(json.getJSONObject("datas").toString(), CommonContractData.class);
                                // Type 2 is the long-term bulk contract, signed with 28071 and
                                // without an SMS code. Every other type is a cooperation contract
                                // signed through the SMS-code overlay and 2807.
                                if (commonContractData.getType() == 2) { //长期车合同
                                    contractType = "new_common_contract_bulk";
                                    initTransContract(contractType);
                                    //加载
                                    mCurrentUrl = CommonUtils.getAssetPdfUrl(false, Model.URL_BASE_IMAGE_PATH + commonContractData.getObs_url());
                                    BLogUtils.e(TAG, "getCommonContractUrl=" + mCurrentUrl);
                                    progressWebView.loadUrl(mCurrentUrl);
                                    contractLayout.setVisibility(View.VISIBLE);
                                } else {
                                    //公司合作协议
                                    contractType = "new_common_contract";
                                    initTransContract(contractType);
                                    //加载
                                    mCurrentUrl = CommonUtils.getAssetPdfUrl(false, Model.URL_BASE_IMAGE_PATH + commonContractData.getObs_url());
                                    BLogUtils.e(TAG, "getCommonContractUrl=" + mCurrentUrl);
                                    progressWebView.loadUrl(mCurrentUrl);
                                    contractLayout.setVisibility(View.VISIBLE);
                                }

                            } else {
                                // No unsigned new agreement: a positive offline count shows the
                                // offline banner. Otherwise 2801 checks transport and other
                                // contracts. Closing the banner also requests 2801.
                                if (unSignAgreementNum > 0) {
                                    tocontractOffLineVisible();
                                } else {
                                    doRequest(2801);
                                }
                            }
                        } else {
                            // State 201 re-requests 2806 at once. Any other non-200 state takes
                            // the same fallback as an empty reply.
                            if (state == 201) {
                                doRequest(2806);
                            } else {
                                if (unSignAgreementNum > 0) {
                                    tocontractOffLineVisible();
                                } else {
                                    doRequest(2801);
                                }
                            }
                        }

                    } catch (Exception e) {
                        BLogUtils.e(TAG, "commonContractList exception=" + e.getMessage());
                    }

                    break;

                case 2811:
                    BLogUtils.e(TAG, "contractOfflineSizeSuccess=" + result.toString());
                    try {
                        JSONObject json = new JSONObject(result);
                        int state = json.getInt("state");
                        // Counts are cleared before parsing, so a failed or empty reply leaves all
                        // of them, including Model.totalAgreementNum, at zero.
                        unSignAgreementNum = 0;
                        limitAgreementNum = 0;
                        totalAgreementNum = 0;
                        Model.totalAgreementNum = 0;
                        if (state == 200) {
                            if (json.has("datas")
                                    && !json.isNull("datas")) {
                                JSONObject obj = json.getJSONObject("datas");
                                if (obj.has("unSignAgreementNum")
                                        && !obj.isNull("unSignAgreementNum")) {
                                    unSignAgreementNum = obj.getInt("unSignAgreementNum");
                                }
                                if (obj.has("limitAgreementNum")
                                        && !obj.isNull("limitAgreementNum")) {
                                    limitAgreementNum = obj.getInt("limitAgreementNum");
                                }
                                if (obj.has("totalAgreementNum")
                                        && !obj.isNull("totalAgreementNum")) {
                                    totalAgreementNum = obj.getInt("totalAgreementNum");
                                    Model.totalAgreementNum = totalAgreementNum;
                                }
                            }
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "contractOfflineSize exception=" + e.getMessage());
                    }
                    break;


            }
        }

        @Override
        public void onError(int requestCode, String msg, int errorType) {
            // The superclass handler runs first, then the failure is logged with its request code
            // and error type.
            super.onError(requestCode, msg, errorType);
            BLogUtils.e(TAG, "requestFailed=" + (msg == null ? "" : msg.toString()) + ",requestCode=" + requestCode + "errorCode," + errorType);

            // The same callback is passed on, so any request that dealWithError re-issues reports
            // back through this switch.
            UserLoginUtil.dealWithError(MainPageActivity.this, mContext, requestCode, msg, errorType, httpCallBack);

        }
    };
    //每秒回调一次
    Handler mHandle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message 1 is sent first by initValues and then re-sent by each tick after 1000 ms.
            // releaseOnDestroy removes pending ones, which stops the loop.
            if (msg.what == 1) {
                // Synchronized on the handler itself, so the clock update and rescheduling in one
                // tick run as one block.
                synchronized (mHandle) {
                    Model.currentTime += 1000;
                    //定时 - 相当于每隔1s 调一次
                    mHandle.sendEmptyMessageDelayed(1, 1000);

                    // Every tick posts event 1 so subscribers can update their countdowns from the
                    // advanced Model.currentTime.
                    EventBus.getDefault().post(new MessageEvent(1));

                    //间隔 20s，发送消息更新待办类数据
                    if ((Model.currentTime / 1000) % 20 == 5) {
                        // Runs once per 20 ticks, when the server second count leaves remainder 5.
                        // For example 1,700,000,005,000 ms gives 1,700,000,005 s, and
                        // 1,700,000,005 mod 20 = 5, so event 1001 is posted.
                        EventBus.getDefault().post(new MessageEvent(1001));
                    }
                    // isSetAlign is re-read on each tick. Until it is stored as true, the push
                    // alias is set again on each 20-second boundary while push is running and a
                    // user id exists.
                    isSetAlign = (Boolean) SPUtils.get(mContext, "isSetAlign", false);
                    // Remainder 0 is offset from the 1001 post at remainder 5, so the alias call
                    // and the location send fall on different ticks.
                    if (!isSetAlign && ((Model.currentTime / 1000) % 20 == 0) && !JPushInterface.isPushStopped(getApplicationContext())) {
                        BLogUtils.e(TAG, "setAlign in");
                        String user_id = (String) SPUtils.get(mContext, "user_id", "");
                        if (!StringUtils.isEmpty(user_id)) {
                            //设置推送参数
                            TagAliasUtils.setAlign(getApplicationContext(), user_id);
                        }

                    }

                }
            }

        }

    };
    /**
     * 以下为高德地图服务相关代码
     */

    //是否已经开启高德sdk
    public boolean isStartGaoDeTrack = false;
    /**
     * Options for the AMap location client, rebuilt by each initGaoDeLocation call with high
     * accuracy, address lookup and the shared gather interval.
     */
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Created lazily by buildNotification on Android O and above. isCreateChannel makes that
     * method create its channel only once per instance.
     */
    private NotificationManager notificationManager = null;
    boolean isCreateChannel = false;
    private final static String CHANNEL_ID_SERVICE_RUNNING = "CHANNEL_ID_SERVICE_RUNNING";
    private final static String NOTIFICATION_CHANNEL_NAME = "BackgroundLocation";
    /**
     * 获取高德定位
     */
    public AMapLocationClient mLocationClient = null;
    /**
     * Copies successful fixes into Model and into the text fields sent by 1403. A non-zero error
     * code is only logged, so the previous fix stays in use.
     */
    AMapLocationListener mLocationListener = new AMapLocationListener() {

        @Override
        public void onLocationChanged(AMapLocation location) {
            if (location != null) {
                // An error code of 0 marks a successful fix in the AMap location API. Other codes
                // carry their reason in getErrorInfo.
                if (location.getErrorCode() == 0) {

                    Model.latitude = location.getLatitude();
                    Model.longitude = location.getLongitude();

                    app_lon = "" + location.getLongitude();
                    app_lat = "" + location.getLatitude();

                    Model.locationAddress = location.getAddress();
                    // The position log is limited to ticks where the server second count is a
                    // multiple of 10.
                    if ((Model.currentTime / 1000) % 10 == 0) {
                        BLogUtils.e(TAG, "getLatitude=" + location.getLatitude()
                                + ",getLongitude=" + location.getLongitude() + "size=" + Model.geoList.size());
                    }

                } else {
                    //显示错误信息ErrCode是错误码，errInfo是错误信息
                    BLogUtils.e(TAG, "location Error, ErrCode:"
                            + location.getErrorCode() + ", errInfo:"
                            + location.getErrorInfo());
                }
            }
        }

    };
    /**
     * Static, so fragments can read the latest parsed to-do state after event 802 without a
     * reference to this activity.
     */
    public static ToDoMatterListData toDoMatterListData = new ToDoMatterListData();

    /**
     * Starting the service with status 2005, 2006 or 2007 marks it running and starts gathering.
     * Stop status 2014 clears both flags and stops gathering. Gather status 2010 or 2009 marks
     * gathering on, and 2013 marks it off.
     */
    private OnTrackLifecycleListener onTrackListener = new SimpleOnTrackLifecycleListener() { //轨迹服务上报监听
        // 绑定 track 回调
        @Override
        public void onBindServiceCallback(int status, String msg) {
            BLogUtils.e(TAG, "onBindServiceCallback, status: " + status + ", msg: " + msg);
        }

        // 开启轨迹服务回调
        @Override
        public void onStartTrackCallback(int status, String message) {
            // 2005 and 2006 are both treated as a fresh start and 2007 as already running. All
            // three lead to gatherServiceSwitch(true), so gathering starts either way.
            if (status == 2005 || status == 2006) {
                // 成功启动
                BLogUtils.e(TAG, "启动服务成功");
                ToastUtils.show(mContext, "启动服务成功", 1000);
                isServiceRunning = true;
                gatherServiceSwitch(true);
            } else if (status == 2007) {
                // 已经启动
                BLogUtils.e(TAG, "服务已经启动");
                ToastUtils.show(mContext, "服务已经启动", 1000);
                isServiceRunning = true;
                gatherServiceSwitch(true);
            } else {
                BLogUtils.e(TAG, "error onStartTrackCallback, status: " + status + ", msg: " + message);
            }
        }

        // 停止轨迹服务回调
        @Override
        public void onStopTrackCallback(int status, String message) {
            // After a confirmed stop, gathering is switched off as well, which sends stopGather
            // through the same listener.
            if (status == 2014) {
                // 成功停止
                BLogUtils.e(TAG, "停止服务成功");
                ToastUtils.show(mContext, "停止服务成功", 1000);
                isServiceRunning = false;
                isGatherRunning = false;
                gatherServiceSwitch(false);
            } else {
                BLogUtils.e(TAG, "error onStopTrackCallback, status: " + status + ", msg: " + message);
            }
        }

        // 开启采集回调
        @Override
        public void onStartGatherCallback(int status, String message) {
            // 2010 is a new gather start and 2009 a gather already running. Both set
            // isGatherRunning.
            if (status == 2010) {
                BLogUtils.e(TAG, "定位采集开启成功");
                ToastUtils.show(mContext, "定位采集开启成功", 1000);
                isGatherRunning = true;
            } else if (status == 2009) {
                BLogUtils.e(TAG, "定位采集已经开启");
                ToastUtils.show(mContext, "定位采集已经开启", 1000);
                isGatherRunning = true;
            } else {
                BLogUtils.e(TAG, "error onStartGatherCallback, status: " + status + ", msg: " + message);
            }
        }

        // 停止采集回调
        @Override
        public void onStopGatherCallback(int status, String message) {
            if (status == 2013) {
                BLogUtils.e(TAG, "定位采集停止成功");
                ToastUtils.show(mContext, "定位采集停止成功", 1000);
                isGatherRunning = false;
            } else {
                BLogUtils.e(TAG, "error onStopGatherCallback, status: " + status + ", msg: " + message);
            }
        }

    };
    /**
     * 版本更新
     */
    private VersionData versionData = new VersionData();
    /**
     * Shared handle for the update and install-permission dialogs. Many prompts check that it is
     * not showing, so an update prompt is never covered by another dialog.
     */
    MessageDialog versionDialog = null;
    /**
     * Set only after a successful download. openAPKFile returns at once while it is null, for
     * example when the user comes back from settings before any download finished.
     */
    File apkFile = null;

    //进度条实时更新
    private int mLastProgress = 0;
    /**
     * 轨迹服务监听
     */
    private boolean isServiceRunning = false;
    /**
     * Only the track listener callbacks set or clear this flag, so it reflects AMap's reported
     * gather state rather than the calls that were made.
     */
    private boolean isGatherRunning = false;
    /**
     * True makes startTrack add a new track for an existing terminal before starting. False starts
     * on the terminal alone.
     */
    private boolean uploadToTrack = true; //是否上传轨迹到轨迹服务，true：上传；false：不上传 //是否上报轨迹服务
    /**
     * Receives download progress from updateApk's inProgress as message 100001. It parses the
     * percent text in obj and applies it to the progress bar.
     */
    Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // The null check covers progress posts that arrive after the views were unbound.
            if (msg.what == 100001 && progressDownload != null) {
                // 更新进度
                progressDownload.setProgress(Integer.parseInt(msg.obj.toString()));
            }
        }

    };

    //合同类型
    private String contractType = "";

    /**
     * Static, defaults to 1, and is overwritten by the map of a 1807 reply.
     */
    public static int elementary_state = 1; //初级认证状态，默认1

    //车辆转让协议
    private String transferContractId = "";

    /**
     * Set true when the contract page finishes loading or its scroll offset returns to 0, and
     * false on any other offset.
     */
    private boolean isTop = true;

    /**
     * Gate for the contract confirm button: false only shows a scroll-to-bottom toast. Notices set
     * it to true at once, while contracts need scrolling near the end.
     */
    private boolean isBottom = false;
    /**
     * URL of the document in the contract overlay. The see button opens it in a separate web page,
     * and initTransContract loads it into progressWebView.
     */
    private String mCurrentUrl = "https://www.freight-portal.example";
    /**
     * Lets the vehicle-transfer agreement open at most once per activity instance.
     */
    private boolean isTransferContractRead = false;
    /**
     * 1 by default, 2 when a transport contract's protocol_state_show is 2. Only type 1 signers
     * get the bind-card prompt after agreeing.
     */
    private int contract_signer_type = 1;
    /**
     * Final like the request codes above.
     */
    private final String TAG = "MainPageActivity";
    /**
     * All three callbacks check that the sign-style layout is still visible and its views are
     * bound, so a tick that arrives after the layout was hidden or the views were unbound does not
     * write to them.
     * Public so callers outside this class can reach the listener directly.
     */
    public CountDownUtils.CountDownListener countDownListener = new CountDownUtils.CountDownListener() {
        @Override
        public void onProgress(CountDownUtils mCountDownUtils, String totalTime, String min, String sec) {
            try {
                if (signStyleLayout != null && signStyleLayout.getVisibility() == View.VISIBLE && signStyleCutDown != null) {

                    signStyleCutDown.setText(min + ":" + sec);
                }

            } catch (Exception ex) {
                BLogUtils.e(TAG, "onProgress exception=" + ex.getMessage());
            }
        }

        @Override
        public void onInit(CountDownUtils mCountDownUtils, String totalTime, String min, String sec) {
            try {
                if (signStyleLayout != null && signStyleLayout.getVisibility() == View.VISIBLE && signStyleCutDown != null) {
                    signStyleCutDown.setText(min + ":" + sec);
                }

            } catch (Exception ex) {
                BLogUtils.e(TAG, "onInit exception=" + ex.getMessage());
            }
        }

        @Override
        public void onFinished(CountDownUtils mCountDownUtils) {
            try {
                if (signStyleLayout != null && signStyleLayout.getVisibility() == View.VISIBLE) {
                    if (signStyleCutDown != null) {
                        signStyleCutDown.setVisibility(View.GONE);
                    }
                    if (signStyleGetCode != null) {
                        signStyleGetCode.setClickable(true);
                    }

                }
            } catch (Exception ex) {
                BLogUtils.e(TAG, "onFinished exception=" + ex.getMessage());
            }
        }
    };
    /**
     * Binds each training title to the name view of one row. It is backed by mSafetyTrainingList,
     * which initTrainingRecycleView passes to setNewData.
     */
    BaseQuickAdapter mTrainingAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_safety_training_tip_layout, mSafetyTrainingList) {
        @Override
        protected void convert(BaseViewHolder holder, String item) {
            LinearLayout rootView = (LinearLayout) holder.getView(R.id.rootView);
            TextView name = (TextView) holder.getView(R.id.name);
            // The position is read and discarded, so rows depend only on the item text.
            holder.getAdapterPosition();
            name.setText(item);
        }
    };

    // 猎鹰服务 ID
    private static final long TRACK_SERVICE_ID = 62978L;

    /**
     * EventBus subscriber, registered in initValues and unregistered in releaseOnDestroy, that
     * dispatches on the event type.
     */
    public void onEvent(MessageEvent msg) {

        switch (msg.getType()) {
            case 1203:
                // Event 1203 builds a new AMap location client and starts it, without the
                // isStartGaoDeTrack guard that startGaoDeTrack uses.
                initGaoDeLocation();
                break;
            case 901:
                // The discover badge shows when the event's unread count is positive and hides at
                // zero or below.
                if (badgeItem != null) {
                    if (msg.getNews_unread_count() > 0) {
                        badgeItem.show();
                    } else {
                        badgeItem.hide();
                    }
                }
                break;
            case 1207:
                if (badgeItemMine != null) {
                    if (msg.getNews_unread_count() > 0) {
                        badgeItemMine.show();
                    } else {
                        badgeItemMine.hide();
                    }
                }
                break;
            case 1209:
                doRequest(1403);
                break;

            case 12081:
                // Selects the last bar item, which initBottom always makes the mine tab.
                if (actBottom != null) {
                    actBottom.selectTab(tabItemCount - 1);
                }
                break;

            case 951:
                // Event 951 fills the coupon overlay from the event's price and remark. Tapping
                // the overlay hides it.
                couponName.setText(msg.getCoupon_price());
                couponMessage.setText(msg.getCoupon_remark() + "");
                couponLayout.setVisibility(View.VISIBLE);
                break;

            case 500:
                // Event 500 shows the forced update dialog when one applies. The boolean result is
                // ignored here.
                showForceVersionDialog();
                break;
            case 1001:
                user_role_id = (Integer) SPUtils.get(mContext, "user_role_id", -1);
                // Only driver roles 1 and 3 send shipping-note positions. Other roles ignore event
                // 1001.
                boolean role = user_role_id == 1 || user_role_id == 3;
                if (role) {
                    if (Model.shippingNoteDataList != null && Model.shippingNoteDataList.size() > 0) {
                        BLogUtils.e(TAG, "size=" + Model.shippingNoteDataList.size());
                        for (int i = 0; i < Model.shippingNoteDataList.size(); i++) {
                            ShippingNoteData shippingNoteData = Model.shippingNoteDataList.get(i);
                            String sendTime = shippingNoteData.getSendTime();
                            BLogUtils.e(TAG, shippingNoteData.getShippingNoteInfo().getShippingNoteNumber() + "==" + sendTime);
                            // A note with no send time is sent now and scheduled again half an
                            // interval later. For example with an interval of 60,000 ms at
                            // 10:00:00, the next send time becomes 10:00:30.
                            if (StringUtils.isEmpty(sendTime)) {
                                trafficLocationSend(shippingNoteData.getShippingNoteInfo());
                                long sendTimeLong = Model.currentTime + shippingNoteData.getShippingNoteInfo().getInterval() / 2;
                                Model.shippingNoteDataList.get(i).setSendTime(TimeUtils.parseTimeToString(sendTimeLong, "yyyy-MM-dd HH:mm:ss"));
                            } else {
                                long sendTimeLong = TimeUtils.parseStringToMillis(sendTime, "yyyy-MM-dd HH:mm:ss");

                                // A send time in the past sends at once. The time is moved forward
                                // only when it is more than two intervals old, to now plus one
                                // interval. For example 60,000 ms interval, due 10:00:00, now
                                // 10:03:00: 180,000 ms is more than 120,000 ms, so the next send
                                // is set to 10:04:00.
                                if ((sendTimeLong - Model.currentTime) < 0) {
                                    trafficLocationSend(shippingNoteData.getShippingNoteInfo());
                                    if ((Model.currentTime - sendTimeLong) > (shippingNoteData.getShippingNoteInfo().getInterval() * 2)) {
                                        BLogUtils.e(TAG, "直接给单据重新赋发送时间");
                                        long sendTimeLong2 = Model.currentTime + shippingNoteData.getShippingNoteInfo().getInterval();
                                        Model.shippingNoteDataList.get(i).setSendTime(TimeUtils.parseTimeToString(sendTimeLong2, "yyyy-MM-dd HH:mm:ss"));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            case 1101:

                // Event 1101 starts AMap tracking only when the server-controlled
                // Model.isStartGaoDeTrack allows it. startGaoDeTrack itself ignores repeat starts.
                if (Model.isStartGaoDeTrack) {
                    startGaoDeTrack();
                }

                break;
            case 805:

                // The user guide shows only while the mine fragment is visible, starting on step
                // one. btn_guide_next moves to step two, and btn_guide_confirm stores isGuideUser
                // and closes it.
                if (mMineFragment != null && mMineFragment.isVisible()) {
                    guideOneLayout.setVisibility(View.VISIBLE);
                    // 隐藏2
                    guideTwoLayout.setVisibility(View.GONE);
                    // 显示蒙版
                    guideLayout.setVisibility(View.VISIBLE);
                }
                break;
        }

    }

    /**
     * Order matters here: views are bound before any of them are touched, and tab visibility is
     * set before initFragment and initBottom read it. The three SharedPreferences writes reset
     * per-launch prompt state.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mainpage_layout);
        unbinder = ButterKnife.bind(this);
        ActivityCollector.addActivity(this);
        // isSafetyTrainingTipShow is reset so the training tip can appear again this launch.
        // isFirstGetPermission set true lets the first 1403 reply with dispatches start the
        // location permission flow.
        SPUtils.put(mContext, "isFirstStart", false);
        SPUtils.put(mContext, "isSafetyTrainingTipShow", false);
        SPUtils.put(mContext, "isFirstGetPermission", true);
        // The oil-card tab depends on the user's authority for the oil-card endpoint path.
        hasOliFunction = CommonUtils.hasAuthority(mContext, "/api/oilCard/card/myOilCardNew");
        user_role_id = (Integer) SPUtils.get(mContext, "user_role_id", -1);
        // Role 12 gets only the discover and mine tabs. Every other role gets home and discover
        // and mine, plus oil card when hasOliFunction is true.
        if (user_role_id == 12) {
            resetTabVisible(false, true, true, false);
        } else {
            resetTabVisible(true, true, true, hasOliFunction);
        }
        // Fragments are built before the bottom bar, so the bar's tab listener always has a
        // navigator to switch.
        initFragment(savedInstanceState);
        initBottom();
        initTrainingRecycleView();
        initAccessToken();
        // The training tip header background comes from AppBranchUtil, so each app branch can use
        // its own drawable.
        safetyTrainingTop.setBackground(mContext.getResources().getDrawable(AppBranchUtil.getSafetyTrainingTopBgDrawable()));
        // Initializes LocationDJUtils with the application and this package name.
        LocationDJUtils.init(getApplication(), "com.dorbelia.tma.tjyf");

        initDataChina();

    }

    /**
     * 慧眼 SDK初始化
     */
    private void initDataChina() {
        HuiYanAuth.init(getApplication());
    }

    /**
     * Prepares the download slide animation, then requests the unread count (1807) and the version
     * check (1203).
     */
    @Override
    public void initParameters() {

        // Must run before any update download, since updateApk starts mShowAction on the progress
        // overlay.
        initVersionAnimation();
        doRequest(1807);

        doRequest(1203);
    }

    /**
     * Registers for events, starts the one-second clock, sets window flags and the width bucket,
     * then starts push, the local receiver, speech and analytics.
     */
    @Override
    public void initValues() {
        // The position is cleared until the first AMap fix, so stale coordinates from an earlier
        // session are not used.
        Model.latitude = 0;
        Model.longitude = 0;
        // Registration is guarded because registering the same subscriber twice makes EventBus
        // throw.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Starts the one-second tick loop that mHandle keeps rescheduling.
        mHandle.sendEmptyMessage(1);
        StatusBarUtil.setTransparent(this);

        // Stores a width bucket: windows at least 1080 pixels wide record 1080, and anything
        // narrower records 720.
        if (DisplayUtils.getWindowWidth(this) >= 1080) {
            SPUtils.put(mContext, "MobileWidth", 1080);
        } else {
            SPUtils.put(mContext, "MobileWidth", 720);
        }
        BLogUtils.e(TAG, "width=" + DisplayUtils.getWindowWidth(this) + ",height=" + DisplayUtils.getWindowHeight(this));

        // Each visit starts with the logistics questionnaire before falling back to the system
        // one.
        isSurveyFreight = true;
        // 获取极光信息
        initJPush();
        // The receiver has to be registered here, since releaseOnDestroy unregisters it
        // unconditionally.
        registerMessageReceiver();

        initialTts();
        initUMeng();
    }

    /**
     * 定位 SDK初始化，仅司机角色进行认证
     */
    private void initTrafficLocation() {
        // The SDK is initialized for every role, and authorization continues only for driver roles
        // 1 and 3.
        try {
            LocationOpenUtils.init(getApplication());
            user_role_id = (Integer) SPUtils.get(mContext, "user_role_id", -1);
            boolean role = user_role_id == 1 || user_role_id == 3;
            if (!role) {
                BLogUtils.e(TAG, "当前不是司机角色不进行无车auth()");
                return;
            }

            BLogUtils.e(TAG, "Traffic auth start");
            LocationOpenUtils.auth(mContext, new OnResultListener() {
                @Override
                public void onSuccess(List<ShippingNoteInfo> arrayList) {
                    BLogUtils.e(TAG, "Traffic shippingNoteNumber1=" + JsonUtil.objectToJson(arrayList));
                    // Note numbers are joined with commas and sent as 1408's serialNumber. For
                    // example notes A1 and B2 give "A1,B2". An empty list clears
                    // Model.shippingNoteDataList and sends an empty serial list.
                    int size = arrayList.size();
                    String serialNumbers = "";
                    if (size > 0) {
                        LocationOpenUtils.refreshShippingNoteList(arrayList);
                        for (ShippingNoteInfo shippingNoteInfo : arrayList) {
                            // A comma is added only between items, never before the first, so one
                            // note gives its number alone.
                            if (!StringUtils.isEmpty(serialNumbers)) {
                                serialNumbers = serialNumbers + ",";
                            }

                            serialNumbers = serialNumbers + shippingNoteInfo.getShippingNoteNumber();
                        }

                        BLogUtils.e(TAG, "serial_number=" + serialNumbers);
                    } else {
                        // 未返回运单时手动置空
                        Model.shippingNoteDataList = new ArrayList<>();
                    }
                    // Sent for both empty and non-empty lists, so the server can still return
                    // orders to restart through obj.
                    doRequest(1408, serialNumbers);
                    SPUtils.put(mContext, "isLocationInitSuccess", true);
                }

                @Override
                public void onFailure(String errorCode, String errorMsg) {
                    // The failure is stored in isLocationInitSuccess so other code can see that
                    // shipping-note authorization did not succeed.
                    SPUtils.put(mContext, "isLocationInitSuccess", false);
                    BLogUtils.e(TAG, "Traffic authFailure errorCode=" + errorCode + ",errorMsg=" + errorMsg);

                }
            });

        } catch (Exception exception) {
            BLogUtils.e(TAG, "initTrafficLocation exception=" + exception.getMessage());
        }
    }

    /**
     * Thin wrapper that passes the shared resultListener and logs instead of throwing when the SDK
     * call fails.
     */
    private void trafficLocationPause(Context context, String tractorNumber, String driverName, String additionalNote, ShippingNoteInfo[] sendLocation) {
        try {
            LocationOpenUtils.pause(context, tractorNumber, driverName, additionalNote, sendLocation, resultListener);
        } catch (Exception exception) {
            BLogUtils.e(TAG, "Traffic pause exception=" + exception.getMessage());
        }
    }

    /**
     * Same as the pause wrapper, but stops tracking for the given notes.
     */
    private void trafficLocationStop(Context context, String tractorNumber, String driverName, String additionalNote, ShippingNoteInfo[] sendLocation) {
        try {
            LocationOpenUtils.stop(context, tractorNumber, driverName, additionalNote, sendLocation, resultListener);
        } catch (Exception exception) {
            BLogUtils.e(TAG, "Traffic stop exception=" + exception.getMessage());
        }
    }

    /**
     * Logs the first note's number before restarting, so an empty array throws here and is caught
     * and logged.
     */
    private void trafficLocationRestart(Context context, String tractorNumber, String driverName, String additionalNote, ShippingNoteInfo[] sendLocation) {
        try {
            BLogUtils.e(TAG, "trafficLocationRestart=" + sendLocation[0].getShippingNoteNumber());
            LocationOpenUtils.restart(context, tractorNumber, driverName, additionalNote, sendLocation, resultListener);
        } catch (Exception exception) {
            BLogUtils.e(TAG, "Traffic restart exception=" + exception.getMessage());
        }

    }

    /**
     * Sends one position report for a stored note through a freshly built copy, leaving the stored
     * note untouched.
     */
    private void trafficLocationSend(ShippingNoteInfo shippingNoteInfo) {
        BLogUtils.e(TAG, "Traffic send in");
        try {
            ShippingNoteInfo[] sendLocation = new ShippingNoteInfo[1];
            ShippingNoteInfo shippingNoteInfo1 = new ShippingNoteInfo();
            shippingNoteInfo1.setShippingNoteNumber(shippingNoteInfo.getShippingNoteNumber() + "");
            // The copy carries a fixed serial number "0000", while region codes and route
            // endpoints come from the stored note. The region codes are converted to text first.
            shippingNoteInfo1.setSerialNumber("0000");
            shippingNoteInfo1.setStartCountrySubdivisionCode(shippingNoteInfo.getStartCountrySubdivisionCode() + "");
            shippingNoteInfo1.setEndCountrySubdivisionCode(shippingNoteInfo.getEndCountrySubdivisionCode() + "");
            shippingNoteInfo1.setStartLongitude(shippingNoteInfo.getStartLongitude());
            shippingNoteInfo1.setStartLatitude(shippingNoteInfo.getStartLatitude());
            shippingNoteInfo1.setEndLongitude(shippingNoteInfo.getEndLongitude());
            shippingNoteInfo1.setEndLatitude(shippingNoteInfo.getEndLatitude());
            shippingNoteInfo1.setStartLocationText(shippingNoteInfo.getStartLocationText());
            shippingNoteInfo1.setEndLocationText(shippingNoteInfo.getEndLocationText());
            sendLocation[0] = shippingNoteInfo1;
            BLogUtils.e(TAG, "Traffic sendLocation=" + JsonUtil.objectToJson(sendLocation));
            // Sent with an empty remark and no result listener, so send failures surface only
            // through the catch below.
            LocationOpenUtils.send(mContext, shippingNoteInfo.getVehicleNumber(), shippingNoteInfo.getDriverName(), "", sendLocation);
        } catch (Exception exception) {
            BLogUtils.e(TAG, "Traffic send exception=" + exception.getMessage());
        }

    }

    /**
     * Each case fills a form body, usually with token, deviceId and the yywl fields, and posts it
     * with the request code as both tag and reply code. Cases that call showDialog rely on the
     * matching success branch to call disDialog. Any exception, such as a missing param, is only
     * logged.
     */
    @Override
    public void doRequest(int requestCode, Object... params) {
        try {
            HashMap<String, Object> imageMap = new HashMap<>();
            HashMap<String, Object> requestBody = new HashMap<>();
            ArrayList<String> imgArrayList = new ArrayList<>();
            // Codes without a case send nothing, so their reply branches in httpCallBack never
            // run.
            switch (requestCode) {
                case 1203: //版本更新接口
                    requestBody.put("version_name", SystemUtil.getVersionName(mContext));
                    requestBody.put("version_code", SystemUtil.getVersionCode(mContext));
                    requestBody.put("version_type", 1);
                    // The type field depends on Model.isBaoXinVersion: 3 when set, 0 otherwise.
                    requestBody.put("type",Model.isBaoXinVersion?3:0);
                    requestBody.put("yywl_type", "logistics");
                    requestBody.put("yywl_source", "android");
                    requestBody.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                    String payload = JsonUtil.objectToJson(requestBody);
                    BLogUtils.e(TAG, "versionJson=" + payload);
                    new OkHttpUtils().postFormContext("" + requestCode, "https://www.freight-app.example/base/version/getVersion.htm",
                            requestBody, imgArrayList, requestCode, httpCallBack, mContext, (Activity) mContext);
                    break;
                case 1403: //微代办未读、消息未读数量
                    // isFastDoubleRequest drops repeats of the same code inside its throttle
                    // window. Requests 1403 arriving from onStart and event 1209 close together
                    // are merged this way.
                    if (DataReqInterceptUtils.isFastDoubleRequest(requestCode)) {
                        return;
                    }
                    requestBody.put("token", (String) SPUtils.get(mContext, "token", ""));
                    requestBody.put("deviceId", CommonUtils.getUUID(mContext));
                    requestBody.put("add_dispatch_state", "3");//查询待办，传3
                    requestBody.put("yywl_type", "logistics");
                    requestBody.put("yywl_source", "android");
                    requestBody.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                    // Empty strings are sent until the first location fix fills app_lon and
                    // app_lat.
                    requestBody.put("app_lon", StringUtils.isEmpty(app_lon)?"":app_lon);
                    requestBody.put("app_lat", StringUtils.isEmpty(app_lat)?"":app_lat);
                    String todoMatterJson = JsonUtil.objectToJson(requestBody);
                    BLogUtils.e(TAG, "todoMatterJson=" + todoMatterJson);
                    new OkHttpUtils().postFormContext("" + requestCode, "https://www.freight-app.example/api/notice/getListHomepage.htm",
                            requestBody, imgArrayList, requestCode, httpCallBack, mContext, (Activity) mContext);
                    break;
                case 1404: //获取短信验证码
                    if (DataReqInterceptUtils.isFastDoubleRequest(requestCode)) {
                        return;
                    }
                    requestBody.put("token", (String) SPUtils.get(mContext, "token", ""));
                    requestBody.put("deviceId", CommonUtils.getUUID(mContext));
                    requestBody.put("phone", signStylePhone.getText().toString());
                    // The SMS template type depends on the contract shown: new common contract 25,
                    // company contract 15, vehicle transfer 23, driver contract 21, and 15 for
                    // anything else such as transport contracts.
                    if("new_common_contract".equals(contractType)){
                        requestBody.put("type", "25");
                    }else if("common_contract".equals(contractType)){
                        requestBody.put("type", "15");
                    }else if("transfer_contract".equals(contractType)){
                        requestBody.put("type", "23");
                    }else if("driver_contract".equals(contractType)){
                        requestBody.put("type", "21");
                    }else{
                        requestBody.put("type", "15");
                    }
                    requestBody.put("yywl_type", "logistics");
                    requestBody.put("yywl_source", "android");
                    requestBody.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                    String signStyleGetCodeJson = JsonUtil.objectToJson(requestBody);
                    BLogUtils.e(TAG, "signStyleGetCodeJson=" + signStyleGetCodeJson);
                    new OkHttpUtils().postFormContext("" + requestCode, "https://www.freight-app.example/api/user/message.htm",
                            requestBody, imgArrayList, requestCode, httpCallBack, mContext, (Activity) mContext);
                    break;
                case 1406://签署方式短信/验证码确认
                    if (DataReqInterceptUtils.isFastDoubleRequest(requestCode)) {
                        return;
                    }
                    requestBody.put("token", (String) SPUtils.get(mContext, "token", ""));
                    requestBody.put("deviceId", CommonUtils.getUUID(mContext));
                    String style = (String) params[0];
                    requestBody.put("phone", ""+ SPUtils.get(mContext, "phone", ""));
                    requestBody.put("yywl_type", "logistics");
                    requestBody.put("yywl_source", "android");
                    requestBody.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                    // The code comes from the input field, and contract_check is 3 when the toggle
                    // is checked and 2 otherwise. The server's reply then sets the sign-style
                    // flags in Model.
                    if(style.equals("signStyle")){
                        requestBody.put("code", ""+ signStyleCode.getText().toString());
                        requestBody.put("contract_check", signStyleToggle.isChecked()?"3":"2");//2=短信,3=验证码
                    }else{
                        requestBody.put("code", ""+ signStyleCode.getText().toString());
                        requestBody.put("contract_check", signStyleToggle.isChecked()?"3":"2");//2=短信,3=验证码
                    }
                    String fixSignStyleConfirmJson = JsonUtil.objectToJson(requestBody);
                    BLogUtils.e(TAG, "confirmSignStyleConfirmJson=" + fixSignStyleConfirmJson);
                    new OkHttpUtils().postFormContext("" + requestCode, "https://www.freight-app.example/api/user/updateContractCheck.htm",
                            requestBody, imgArrayList, requestCode, httpCallBack, mContext, (Activity) mContext);
                    break;
                case 1407://合作司机合同签署确认
                    if (DataReqInterceptUtils.isFastDoubleRequest(requestCode)) {
                        return;
                    }
                    // A progress dialog is shown before sending. Reply 1407 dismisses it whether
                    // or not signing succeeded.
                    showDialog();
                    requestBody.put("token", (String) SPUtils.get(mContext, "token", ""));
                    requestBody.put("deviceId", CommonUtils.getUUID(mContext));
                    requestBody.put("phone", ""+ SPUtils.get(mContext, "phone", ""));
                    requestBody.put("code", ""+ signStyleCode.getText().toString());
                    requestBody.put("yywl_type", "logistics");
                    requestBody.put("yywl_source", "android");
                    requestBody.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                    String contractCooperationDriverJson = JsonUtil.objectToJson(requestBody);
                    BLogUtils.e(TAG, "contractCooperationDriverJson=" + contractCooperationDriverJson);
                    new OkHttpUtils().postFormContext("" + requestCode, "https://www.freight-app.example/api/renewContract/determineSign.htm",
                            requestBody, imgArrayList, requestCode, httpCallBack, mContext, (Activity) mContext);
                    break;
                case 1408://流向单（物流用）获取流向单编号
                    requestBody.put("token", (String) SPUtils.get(mContext, "token", ""));
                    requestBody.put("deviceId", CommonUtils.getUUID(mContext));
                    requestBody.put("yywl_type", "logistics");
                    requestBody.put("yywl_source", "android");
                    requestBody.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                    // params[0] is the comma-joined note number list built in initTrafficLocation.
                    // It may be empty.
                    requestBody.put("serialNumber",""+params[0]);
                    String trafficOrderListJson = JsonUtil.objectToJson(requestBody);
                    BLogUtils.e(TAG, "trafficOrderListJson=" + trafficOrderListJson);
                    new OkHttpUtils().postFormContext("" + requestCode, "https://www.freight-app.example/api/dispatch/refreshSdk2.htm",
                            requestBody, imgArrayList, requestCode, httpCallBack, mContext, (Activity) mContext);
                    break;
                case 1409://统计党员
                    requestBody.put("token", (String) SPUtils.get(mContext, "token", ""));
                    requestBody.put("deviceId", CommonUtils.getUUID(mContext));
                    // cpc is the identity chosen in the party overlay: "1", "3" or "4" from the
                    // two checkboxes, or "2" when the user declines.
                    requestBody.put("cpc",""+params[0]);
                    requestBody.put("yywl_type", "logistics");
                    requestBody.put("yywl_source", "android");
                    requestBody.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                    String statisticsPartyMemberJson = JsonUtil.objectToJson(requestBody);
                    BLogUtils.e(TAG, "statisticsPartyMemberJson=" + statisticsPartyMemberJson);
                    new OkHttpUtils().postFormContext("" + requestCode, "https://www.freight-app.example/api/notice/cpc.htm",
                            requestBody, imgArrayList, requestCode, httpCallBack, mContext, (Activity) mContext);
                    break;
                case 1410://确认转账合同
                    if (DataReqInterceptUtils.isFastDoubleRequest(requestCode)) {
                        return;
                    }
                    showDialog();
                    requestBody.put("token", (String) SPUtils.get(mContext, "token", ""));
                    requestBody.put("deviceId", CommonUtils.getUUID(mContext));
                    requestBody.put("yywl_type", "logistics");
                    requestBody.put("yywl_source", "android");
                    requestBody.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                    // transferContractId comes from the 2801 reply that opened the vehicle
                    // transfer agreement.
                    requestBody.put("car_former_id",transferContractId);
                    requestBody.put("code",""+signStyleCode.getText().toString());
                    requestBody.put("type","23");//转账协议传23
                    String contractTransferConfirmJson = JsonUtil.objectToJson(requestBody);
                    BLogUtils.e(TAG, "contractTransferConfirmJson=" + contractTransferConfirmJson);
                    new OkHttpUtils().postFormContext("" + requestCode, "https://www.freight-app.example/api/newDispatch/confirmCarContract.htm",
                            requestBody, imgArrayList, requestCode, httpCallBack, mContext, (Activity) mContext);
                    break;
                case 1412://通用合同签署确认
                    if (DataReqInterceptUtils.isFastDoubleRequest(requestCode)) {
                        return;
                    }
                    showDialog();
                    requestBody.put("token", (String) SPUtils.get(mContext, "token", ""));
                    requestBody.put("deviceId", CommonUtils.getUUID(mContext));
                    requestBody.put("yywl_type", "logistics");
                    requestBody.put("yywl_source", "android");
                    requestBody.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                    requestBody.put("phone",signStylePhone.getText().toString());
                    requestBody.put("code", ""+ signStyleCode.getText().toString());
                    requestBody.put("type", "15");
                    // Both ids are -1 when the 2801 map lacked them, and they are sent as they
                    // are.
                    requestBody.put("id", common_contract_id);
                    requestBody.put("model_id", common_contract_model_id);
                    String contractCommonConfirmJson = JsonUtil.objectToJson(requestBody);
                    BLogUtils.e(TAG, "contractCommonConfirmJson=" + contractCommonConfirmJson);
                    new OkHttpUtils().postFormContext("" + requestCode, "https://www.freight-app.example/api/renewContract/updateSignTheContract.htm",
                            requestBody, imgArrayList, requestCode, httpCallBack, mContext, (Activity) mContext);
                    break;
                case 1416://提示已读回执
                    // No throttle here. The button handler for oliChangeConfirm applies its own
                    // throttle before calling this.
                    showDialog();
                    requestBody.put("token", (String) SPUtils.get(mContext, "token", ""));
                    requestBody.put("deviceId", CommonUtils.getUUID(mContext));
                    String oliChangeTipReadJson = JsonUtil.objectToJson(requestBody);
                    BLogUtils.e(TAG, "oliChangeTipReadJson=" + oliChangeTipReadJson);
                    new OkHttpUtils().postFormContext("" + requestCode, "https://www.freight-app.example/api/notice/receiptRead.htm",
                            requestBody, imgArrayList, requestCode, httpCallBack, mContext, (Activity) mContext);
                    break;
                case 1518://用户校验
                case 1519://物流用户校验
                    showDialog();
                    requestBody.put("token", (String) SPUtils.get(mContext, "token", ""));
                    requestBody.put("deviceId", CommonUtils.getUUID(mContext));
                    // Model.mUserData must be set. A null value throws, which the catch only logs,
                    // and the progress dialog shown above then stays up.
                    requestBody.put("user_id", Model.mUserData.getAdmin());
                    requestBody.put("yywl_type", "logistics");
                    requestBody.put("yywl_source", "android");
                    requestBody.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                    String eSignCheckJson = JsonUtil.objectToJson(requestBody);
                    BLogUtils.e(TAG, "eSignCheckJson=" + eSignCheckJson);
                    new OkHttpUtils().postFormContext("" + requestCode, "https://www.freight-app.example/api/esign/verification/checkPersonalVerification.htm",
                            requestBody, imgArrayList, requestCode, httpCallBack, mContext, (Activity) mContext);
                    break;
                case 1807://获取短信
                    requestBody.put("token", (String) SPUtils.get(mContext, "token", ""));
                    requestBody.put("deviceId", CommonUtils.getUUID(mContext));
                    requestBody.put("yywl_type", "logistics");
                    requestBody.put("yywl_source", "android");
                    requestBody.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                    String getShortMessageJson = JsonUtil.objectToJson(requestBody);
                    BLogUtils.e(TAG, "getShortMessageJson=" + getShortMessageJson);
                    new OkHttpUtils().postFormContext("" + requestCode, "https://www.freight-app.example/api/user/getShortMessage.htm",
                            requestBody, imgArrayList, requestCode, httpCallBack, mContext, (Activity) mContext);
                    break;
                case 2001://获取系统时间戳
                    String sysTimestampJson = JsonUtil.objectToJson(requestBody);
                    // Posted as a JSON body with no token. The reply only sets Model.currentTime.
                    new OkHttpUtils().postJson("" + requestCode, "https://www.freight-app.example/base/common/getSysTimestamp.htm",
                            sysTimestampJson, requestCode, httpCallBack);
                    break;
                case 2751://系统问卷列表
                case 2753://物流系统问卷
                    requestBody.put("token", (String) SPUtils.get(mContext, "token", ""));
                    requestBody.put("deviceId", CommonUtils.getUUID(mContext));
                    requestBody.put("yywl_type", "logistics");
                    requestBody.put("yywl_source", "android");
                    requestBody.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                    String surveyInfoJson = JsonUtil.objectToJson(requestBody);
                    // if_id is added after surveyInfoJson was built, so the logged JSON leaves out
                    // the skip list even though it is sent.
                    if (!StringUtils.isEmpty(questionnaire_id_skip)) {
                        requestBody.put("if_id", questionnaire_id_skip);
                    }
                    String url = "https://www.freight-app.example/api/banner/getQuestionaire.htm";
                    // isSurveyFreight chooses the URL, so 2751 and 2753 can reach either endpoint.
                    // The code value only changes the reply's log label.
                    if (isSurveyFreight) {
                        //物流问卷
                        url = "https://www.freight-app.example/api/banner/getFrieghtQuestionnaire.htm";
                        BLogUtils.e(TAG, "surveyFreightJson=" + surveyInfoJson);
                    } else {
                        //系统问卷
                        BLogUtils.e(TAG, "surveyInfoJson=" + surveyInfoJson);
                    }
                    new OkHttpUtils().postFormContext("" + requestCode, url,
                            requestBody, imgArrayList, requestCode, httpCallBack, mContext, (Activity) mContext);
                    break;
                case 2752://提交问卷答案
                    if (DataReqInterceptUtils.isFastDoubleRequest(requestCode)) {
                        return;
                    }
                    showDialog();
                    requestBody.put("token", (String) SPUtils.get(mContext, "token", ""));
                    requestBody.put("deviceId", CommonUtils.getUUID(mContext));
                    // answerList is sent with state 0 when the user gives up all questionnaires
                    // through btnSurveySkip.
                    requestBody.put("questionnaire_id", questionnaire_id);
                    requestBody.put("state", 0);
                    requestBody.put("answerlist", answerList);
                    requestBody.put("yywl_type", "logistics");
                    requestBody.put("yywl_source", "android");
                    requestBody.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                    String surveyConfirmJson = JsonUtil.objectToJson(requestBody);
                    BLogUtils.e(TAG, "surveyConfirmJson=" + surveyConfirmJson);
                    new OkHttpUtils().postFormContext("" + requestCode, "https://www.freight-app.example/api/banner/addBaseQuestionnaireAnswer.htm",
                            requestBody, imgArrayList, requestCode, httpCallBack, mContext, (Activity) mContext);
                    break;
                case 2801://查询智能调单协议
                    requestBody.put("token", (String) SPUtils.get(mContext, "token", ""));
                    requestBody.put("deviceId", CommonUtils.getUUID(mContext));
                    requestBody.put("sort", "add_time");
                    requestBody.put("order", "desc");
                    // Asks for the first five protocols sorted newest first, limited to the
                    // invoice flag 1.
                    requestBody.put("offset", 0);
                    requestBody.put("limit", 5);
                    requestBody.put("whether_invoice", 1);
                    requestBody.put("yywl_type", "logistics");
                    requestBody.put("yywl_source", "android");
                    requestBody.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                    String contractListJson = JsonUtil.objectToJson(requestBody);
                    BLogUtils.e(TAG, "contractListJson=" + contractListJson);
                    new OkHttpUtils().postFormContext("" + requestCode, "https://www.freight-app.example/api/newDispatch/getDispatchProtocol.htm",
                            requestBody, imgArrayList, requestCode, httpCallBack, mContext, (Activity) mContext);
                    break;
                case 2802://同意签署
                    if (DataReqInterceptUtils.isFastDoubleRequest(requestCode)) {
                        return;
                    }
                    showDialog();
                    requestBody.put("token", (String) SPUtils.get(mContext, "token", ""));
                    requestBody.put("deviceId", CommonUtils.getUUID(mContext));
                    // Agrees only to the first pending transport contract. mContractList must hold
                    // at least one item, or get(0) throws into the catch.
                    requestBody.put("dispatch_list", "" + mContractList.get(0).getId());
                    requestBody.put("yywl_type", "logistics");
                    requestBody.put("yywl_source", "android");
                    requestBody.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                    String contractAgreeJson = JsonUtil.objectToJson(requestBody);
                    BLogUtils.e(TAG, "contractAgreeJson=" + contractAgreeJson);
                    new OkHttpUtils().postFormContext("" + requestCode, "https://www.freight-app.example/api/newDispatch/updateDispatchProtocol.htm",
                            requestBody, imgArrayList, requestCode, httpCallBack, mContext, (Activity) mContext);
                    break;
                case 2807://签署通用协议
                case 28071://签署合同
                    // Both codes share the throttle key 2807, so signing an agreement and signing
                    // a bulk contract cannot fire together.
                    if (DataReqInterceptUtils.isFastDoubleRequest(2807)) {
                        return;
                    }
                    showDialog();
                    requestBody.put("token", (String) SPUtils.get(mContext, "token", ""));
                    requestBody.put("deviceId", CommonUtils.getUUID(mContext));
                    requestBody.put("yywl_type", "logistics");
                    requestBody.put("yywl_source", "android");
                    requestBody.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                    // 2807 signs with phone, SMS code, type 25 and the agreement id. 28071 sends
                    // only contractId, with no code.
                    if(requestCode == 2807){
                        requestBody.put("phone",signStylePhone.getText().toString());
                        requestBody.put("code", ""+ signStyleCode.getText().toString());
                        requestBody.put("type", "25");
                        requestBody.put("id", commonContractData.getId());
                    }else if(requestCode == 28071){
                        requestBody.put("contractId", commonContractData.getId());
                    }
                    String contractCommonSignJson = JsonUtil.objectToJson(requestBody);
                    String common_contract_sign_url = "https://www.freight-app.example/api/agreement/signAgreement.htm";
                    // The URL is set to the agreement endpoint by default and replaced only for
                    // 28071.
                    if(requestCode == 2807){
                        common_contract_sign_url = "https://www.freight-app.example/api/agreement/signAgreement.htm";
                    }else if(requestCode == 28071){
                        common_contract_sign_url = "https://www.freight-app.example/api/contract/signContract.htm";
                    }
                    BLogUtils.e(TAG, "commonContractSignJson=" + contractCommonSignJson);
                    new OkHttpUtils().postFormContext("" + requestCode, common_contract_sign_url,
                            requestBody, imgArrayList, requestCode, httpCallBack, mContext, (Activity) mContext);
                    break;
                case 2809://物流-获取公告列表
                    requestBody.put("token", (String) SPUtils.get(mContext, "token", ""));
                    requestBody.put("deviceId", CommonUtils.getUUID(mContext));
                    requestBody.put("yywl_type", "logistics");
                    requestBody.put("yywl_source", "android");
                    requestBody.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                    String commonNotifyListJson = JsonUtil.objectToJson(requestBody);
                    BLogUtils.e(TAG, "commonNotifyListJson=" + commonNotifyListJson);
                    new OkHttpUtils().postFormContext("" + requestCode, "https://www.freight-app.example/api/shipping/getNotice.htm",
                            requestBody, imgArrayList, requestCode, httpCallBack, mContext, (Activity) mContext);
                    break;
                case 2806://未签署协议列表
                    requestBody.put("token", (String) SPUtils.get(mContext, "token", ""));
                    requestBody.put("deviceId", CommonUtils.getUUID(mContext));
                    // Optional contracts the user closed are excluded through ids, so the server
                    // returns the next unsigned one.
                    if(!StringUtils.isEmpty(contractSkipIds)){
                        requestBody.put("ids", contractSkipIds);
                    }
                    requestBody.put("yywl_type", "logistics");
                    requestBody.put("yywl_source", "android");
                    requestBody.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                    String commonContractListJson = JsonUtil.objectToJson(requestBody);
                    BLogUtils.e(TAG, "commonContractListJson=" + commonContractListJson);
                    new OkHttpUtils().postFormContext("" + requestCode, "https://www.freight-app.example/api/agreement/getUnSignAgreement.htm",
                            requestBody, imgArrayList, requestCode, httpCallBack, mContext, (Activity) mContext);
                    break;
                case 2811://协议通知
                    requestBody.put("token", (String) SPUtils.get(mContext, "token", ""));
                    requestBody.put("deviceId", CommonUtils.getUUID(mContext));
                    String contractOfflineSizeJson = JsonUtil.objectToJson(requestBody);
                    BLogUtils.e(TAG, "contractOfflineSizeJson=" + contractOfflineSizeJson);
                    new OkHttpUtils().postFormContext("" + requestCode, "https://www.freight-app.example/api/agreement/getAgreementNotice.htm",
                            requestBody, imgArrayList, requestCode, httpCallBack, mContext, (Activity) mContext);
                    break;
                case 2810://公告确认
                    if (DataReqInterceptUtils.isFastDoubleRequest(requestCode)) {
                        return;
                    }
                    showDialog();
                    requestBody.put("token", (String) SPUtils.get(mContext, "token", ""));
                    requestBody.put("deviceId", CommonUtils.getUUID(mContext));
                    requestBody.put("yywl_type", "logistics");
                    requestBody.put("yywl_source", "android");
                    requestBody.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                    // Confirms the notice currently shown, taken from the latest 2809 reply.
                    requestBody.put("id", commonNotifyData.getId());
                    String commonNotifyConfirmJson = JsonUtil.objectToJson(requestBody);
                    BLogUtils.e(TAG, "commonNotifyConfirmJson=" + commonNotifyConfirmJson);
                    new OkHttpUtils().postFormContext("" + requestCode, "https://www.freight-app.example/api/shipping/confirmNotice.htm",
                            requestBody, imgArrayList, requestCode, httpCallBack, mContext, (Activity) mContext);
                    break;
            }
        } catch (Exception e) {
            // Any exception while building a request, for example null views or user data, is
            // logged here and nothing is sent.
            BLogUtils.e(TAG, "接口请求失败：" + e.getMessage());
        }
    }


    /**
     * Driver roles 1 to 3 go to driver certification, and everyone else goes to company
     * certification marked as not a logistics company. Both use request code 223344, which
     * onActivityResult has no branch for.
     */
    private void toPersonInfo() {
        int roleId = (int) SPUtils.get(mContext, "user_role_id", -1);
        if (roleId == 1 || roleId == 2 || roleId == 3) {
            mIntent = new Intent(mContext, DriverCertificationNewActivity.class);
            startActivityForResult(mIntent, 223344);
        } else {
            mIntent = new Intent(mContext, CompanyCertificationNewActivity.class);
            mIntent.putExtra("isLogisticsCompany", false);
            startActivityForResult(mIntent, 223344);
        }
    }

    /**
     * Shows the identity details used for e-sign. Modify is hidden when sh_state is 1 or 3, and
     * confirm shows only for state 202, when a verification link exists. The dialog cannot be
     * dismissed by tapping outside.
     */
    private void showESignInfo(String url, String real_name, String cardNum, int sh_state, int state) {
        CustomDialog.show(new OnBindView<CustomDialog>(R.layout.activity_e_sign_info_layout) {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                TextView title = v.findViewById(R.id.title);
                TextView tip = v.findViewById(R.id.tip);
                TextView name = v.findViewById(R.id.name);
                TextView card = v.findViewById(R.id.card);
                TextView describe = v.findViewById(R.id.describe);

                TextView btnCancel = v.findViewById(R.id.btnCancel);
                TextView btnModify = v.findViewById(R.id.btnModify);
                TextView btnConfirm = v.findViewById(R.id.btnConfirm);

                // sh_state 1 and 3 are the same states that interceptSeeInformation treats as
                // requiring information. Here they lock editing and switch the message to
                // contact-the-platform text.
                btnModify.setVisibility(sh_state == 1 || sh_state == 3 ? View.GONE : View.VISIBLE);
                btnConfirm.setVisibility(state == 202 ? View.VISIBLE : View.GONE);

                SpannableString info = new SpannableString("本次电子合同签署将由第三方e签宝提供签章服务，根据e签宝规则，签署人必须完成实名认证后方可签章。平台将调取您的账号信息同步至e签宝，需账号本人完成实名核验，本次核验信息如下：");
                // Characters 31 to 48 of the notice are colored red, exclusive at both ends.
                // Changing the text means recomputing these offsets.
                info.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.word_red_FD1501)), 31, 48, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tip.setText(info);

                name.setText("签署方姓名：" + real_name);
                card.setText("身份证号：" + cardNum);

                // The help text follows the same sh_state split as the modify button, and the
                // service number from Model is appended on a new line.
                String info1 = sh_state == 1 || sh_state == 3 ? "若身份信息有误，会导致认证失败。请联系平台更正。" : "若身份信息有误，会导致认证失败。您可点击下方【修改信息】跳转编辑资料，修改完成后重新发起签署认证。";
                String info2 = info1 + "\n平台客服热线：" + Model.serviceNumber;
                describe.setText(info2 + "");

                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Throttled by view id, so a double tap cannot dismiss the dialog and open
                        // a second screen.
                        if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnCancel))
                            return;
                        dialog.dismiss();
                    }
                });

                btnModify.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnModify))
                            return;
                        dialog.dismiss();
                        // The dialog is closed before leaving, so coming back from certification
                        // does not show it again.
                        toPersonInfo();
                    }
                });

                btnConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnConfirm))
                            return;
                        dialog.dismiss();
                        // Opens the verification page for a result. On return, onActivityResult
                        // sends check 1519 again.
                        toESign(url);
                    }
                });
            }
        }).setRootPadding(0)
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setMaskColor(Color.parseColor("#80000000"))
                .setCancelable(false);
    }


    /**
     * Verification passed, so the first transport contract is agreed through 2802.
     */
    private void toSignUrl() {
        doRequest(2802);
    }


    /**
     * Opens the e-sign page with the server link. TYPE_TO_E_SIGN makes any return trigger check
     * 1519.
     */
    private void toESign(String url) {
        mIntent = new Intent(mContext, ESignH5Activity.class);
        mIntent.putExtra("load_url", url);
        mIntent.putExtra("title", mContext.getResources().getString(R.string.title_e_sign));
        startActivityForResult(mIntent, TYPE_TO_E_SIGN);
    }


    /**
     * Asks whether to retry verification. Confirm reopens the same e-sign link, and cancel only
     * closes.
     */
    private void toReSign(String url) {
        MessageDialog.build()
                .setTitle("温馨提示")
                .setMessage("e签宝认证失败，是否继续验证")
                .setOkButton("确定")
                .setCancelButton("取消")
                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        baseDialog.dismiss();
                        toESign(url);
                        return true;
                    }
                })
                .setCancelButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        baseDialog.dismiss();
                        return false;
                    }
                })
                .show();
    }


    //安全责任告知书
    private void toSignSafetyResponseNotify() {
        // Builds the notice page query from the cached user's real name, ID card, today's date and
        // user id. Model.mUserData must be set.
        String driver_name = "" + Model.mUserData.getReal_name();
        String driver_card = "" + Model.mUserData.getCard();
        String confirm_date = "" + TimeUtils.parseTimeToString(new Date().getTime(), "yyyy年MM月dd日");
        String user_id = "" + SPUtils.get(mContext, "user_id", "");
        // Values are appended to the query unencoded, so names containing characters such as &
        // would split the query.
        String load_url = "https://www.logistics-portal.example/newSafety/responsibilityNotice.htm?";
        load_url = load_url + "driver_name=" + driver_name;
        load_url = load_url + "&driver_card=" + driver_card;
        load_url = load_url + "&confirm_date=" + confirm_date;
        load_url = load_url + "&user_id=" + user_id;
        BLogUtils.e(TAG, "load_url=" + load_url);
        mIntent = new Intent(mContext, SafetyResponsibilityNoticeActivity.class);
        mIntent.putExtra("title", "安全责任告知书");
        mIntent.putExtra("load_url", load_url);
        // The page is opened as a must-sign notice without a result. The next 1403 reply decides
        // again whether signing is still needed.
        mIntent.putExtra("isNoBack", false);
        mIntent.putExtra("isNeedSignConfirm", true);
        mIntent.putExtra("isMustSign", true);
        startActivity(mIntent);
    }


    //司机没有绑定银行卡
    private void showBindBankCardTip() {
        String info = "" +
                "该账号当前未绑定银行卡，后续将影响运费结算请及时绑定提现银行卡。";

        // Confirm opens the bank card list. Cancel only closes, so the prompt returns after the
        // next agreement.
        MessageDialog.build()
                .setTitle("温馨提示")
                .setMessage(info + "")
                .setOkButton("去绑卡")
                .setCancelButton("取消")
                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        baseDialog.dismiss();
                        mIntent = new Intent(mContext, NewCardListActivity.class);
                        startActivity(mIntent);
                        return true;
                    }
                })
                .setCancelButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        baseDialog.dismiss();
                        return false;
                    }
                })
                .show();
    }

    /**
     * Not shown while the version or alert dialog is up. The 1403 reply still returns early, so
     * the prompt appears on a later reply.
     */
    private void showStudyCheckTip() {
        if (versionDialog != null && versionDialog.isShow()) {
            return;
        }
        if (alertView != null && alertView.isShowing()) {
            return;
        }

        String info = "" +
                "您暂未完成考试，限制不可以进行接单等操作";

        MessageDialog.build()
                .setTitle("温馨提示")
                .setMessage(info + "")
                .setOkButton("去考试")
                .setCancelButton("")
                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        baseDialog.dismiss();
                        mIntent = new Intent(mContext, StudyCheckActivity.class);
                        // The exam id comes from Model.exam_id, which the 1403 reply set from
                        // type_study_check.
                        mIntent.putExtra("exam_id", Model.exam_id);
                        startActivity(mIntent);
                        return true;
                    }
                })
                .setCancelButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        baseDialog.dismiss();
                        return false;
                    }
                })
                .show();

    }


    /**
     * The order detail opens after 1 second and is marked as coming from the line jump.
     */
    public void goToOrderDetail(String orderId) {
        Handler handle = new Handler();
        handle.postDelayed(new Runnable() {
            public void run() {
                mIntent = new Intent(mContext, OrderDetailNewActivity.class);
                mIntent.putExtra("isFromMainPageLine", true);
                mIntent.putExtra("orderId", orderId);
                mContext.startActivity(mIntent);
            }
        }, 1000);
    }

    /**
     * true  拦截  前往资料认证页面  false 不拦截  加载展示数据
     */
    public boolean interceptSeeInformation() {
        // Returns true only with user data, company or driver data present, and sh_state 1 or 3.
        // For example driver data with sh_state 3 gives true, while sh_state 4 gives false
        // whatever the data.
        if (Model.mUserData != null) {
            if (Model.mCompanyData == null && Model.mDriverData == null) {
                return false;
            } else if (Model.mCompanyData != null && Model.mUserData.getSh_state() == 4) {
                //企业审核状态
                return false;
            } else if (Model.mDriverData != null && Model.mUserData.getSh_state() == 4) {
                //司机审核状态
                return false;
            }
            // Reached only when at least one profile exists and sh_state is not 4, so the result
            // depends only on sh_state.
            if (Model.mCompanyData != null || Model.mDriverData != null) {

                return Model.mUserData.getSh_state() == 1 || Model.mUserData.getSh_state() == 3;
            }
        }
        return false;
    }


    /**
     * Suppressed while the version dialog shows. The type's shown flag is set before showing, so a
     * suppressed call does not block the next reply from trying again.
     */
    private void showNoticeDialog(String title, String info1, String ok, String type) {
        if (versionDialog != null && versionDialog.isShow()) {
            return;
        }
        // The type strings match the dialog branches in the 1403 reply. Any other type sets no
        // flag.
        if ("type_business".equals(type)) {
            isShowUnAssignOrder = true;
        }
        if ("type_audit".equals(type)) {
            isShowUnAuditCarPerson = true;
        }
        if ("type_withdraw_tip".equals(type)) {
            isShowWithdrawTip = true;
        }
        // An empty title defaults to a generic tip, and an empty button text to a confirm label.
        title = StringUtils.isEmpty(title) ? "温馨提示" : title;
        ok = StringUtils.isEmpty(ok) ? "确定" : ok;
        // The dialog is kept in oAlertView, so showModifyPwdDialog and showTransDialog wait while
        // a notice is up.
        oAlertView = MessageDialog.build()
                .setTitle("" + title)
                .setMessage("" + info1)
                .setOkButton("" + ok)
                .setCancelButton("")
                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        // The stored handle and the callback's dialog refer to the same dialog
                        // here, so dismissing both closes it once either way.
                        oAlertView.dismiss();
                        baseDialog.dismiss();
                        return false;
                    }
                })
                .setCancelButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        oAlertView.dismiss();
                        return false;
                    }
                })
                .show();
    }

    /**
     * Shows the party-member overlay unless the version dialog is up. Answering records that the
     * user was asked.
     */
    private void showPartyMemberDialog() {
        if (versionDialog != null && versionDialog.isShow()) {
            return;
        }
        partyMemberLayout.setVisibility(View.VISIBLE);
    }

    /**
     * One handler for every overlay button and checkbox bound in the layout, dispatching on the
     * clicked view id.
     */
    @OnClick({R.id.contractRegisterTip, R.id.contractPrivacyTip,
            R.id.contractNumberTip, R.id.agreementConfirm,
            R.id.agreementCancel, R.id.couponLayout,
            R.id.contractOffLineDown, R.id.contractOffLineClose,
            R.id.btnContractBenefit, R.id.contractBenefitCheck,
            R.id.btnContractSee, R.id.btnConfirm,
            R.id.contractCheck, R.id.contractCancel,
            R.id.btn_guide_confirm, R.id.btn_guide_next,
            R.id.safety_training_close, R.id.safety_trainingCheck,
            R.id.btn_safety_training_close, R.id.partyCheckOne,
            R.id.partyCheckTwo, R.id.btnPartyYes,
            R.id.btnPartyNo, R.id.btnSurveyCheck,
            R.id.btnSurveyConfirm, R.id.btnSurveySkip,
            R.id.btn_goToBuy, 2131299409,
            R.id.signStyleToggle, R.id.signStyleGetCode,
            R.id.signStyleCancel, R.id.signStyleConfirm, R.id.oliChangeConfirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_guide_next:
                guideOneLayout.setVisibility(View.GONE);
                guideTwoLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_guide_confirm:
                SPUtils.put(mContext, "isGuideUser", true);
                guideLayout.setVisibility(View.GONE);
                break;

            case R.id.partyCheckOne:
                // Both checkboxes toggle their selected state and feed the identity code sent with
                // 1409.
                if (partyCheckOne.isSelected()) {
                    partyCheckOne.setSelected(false);
                } else {
                    partyCheckOne.setSelected(true);
                }
                break;
            case R.id.partyCheckTwo:
                if (partyCheckTwo.isSelected()) {
                    partyCheckTwo.setSelected(false);
                } else {
                    partyCheckTwo.setSelected(true);
                }
                break;
            case R.id.btnPartyYes:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnPartyYes)) {
                    return;
                }
                // At least one checkbox is required. Both selected map to "4", only the first to
                // "1", and only the second to "3".
                if (!partyCheckOne.isSelected() && !partyCheckTwo.isSelected()) {
                    ToastUtils.show(mContext, "请选择身份", 1000);
                    return;
                }
                String identity = "";
                if (partyCheckOne.isSelected() && partyCheckTwo.isSelected()) {
                    identity = "4";
                } else if (partyCheckOne.isSelected()) {
                    identity = "1";
                } else if (partyCheckTwo.isSelected()) {
                    identity = "3";
                }
                doRequest(1409, identity);
                // Stored as false, so later 1403 replies never ask again whatever the server
                // sends.
                SPUtils.put(mContext, "need_see_statistics_partymember", false);
                partyMemberLayout.setVisibility(View.GONE);
                break;
            case R.id.btnPartyNo:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnPartyNo)) {
                    return;
                }
                // Declining reports identity "2", and the overlay closes the same way as after
                // answering.
                doRequest(1409, "2");
                SPUtils.put(mContext, "need_see_statistics_partymember", false);
                partyMemberLayout.setVisibility(View.GONE);
                break;
            case R.id.btnSurveyCheck:
                // Toggles the give-up-all choice that btnSurveySkip reads.
                btnSurveyCheck.setSelected(!btnSurveyCheck.isSelected());
                break;
            case R.id.btnSurveyConfirm:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnSurveyConfirm)) {
                    return;
                }
                // Hides the overlay and opens the questionnaire, passing the current mode and the
                // skip list.
                surveyQuestionLayout.setVisibility(View.GONE);
                mIntent = new Intent(mContext, SurveyQuestionActivity.class);
                mIntent.putExtra("isSurveyFreight", isSurveyFreight);
                mIntent.putExtra("if_id", questionnaire_id_skip);
                startActivity(mIntent);
                break;
            case R.id.btnSurveySkip:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnSurveySkip)) {
                    return;
                }
                // With give-up selected, 2752 records the refusal, and its success adds the id to
                // the skip list. Otherwise the id is added now and 2751 asks for the next
                // questionnaire.
                if (btnSurveyCheck.isSelected()) {//全部放弃
                    doRequest(2752);
                } else {//单次跳过
                    // Same comma joining as the 2752 reply, so the skip list stays
                    // comma-separated.
                    if (!StringUtils.isEmpty(questionnaire_id_skip)) {
                        questionnaire_id_skip += ",";
                    }
                    questionnaire_id_skip += questionnaire_id;
                    doRequest(2751);
                    surveyQuestionLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.btn_goToBuy://去购买
                mIntent = new Intent(mContext, MallActivity.class);
                startActivity(mIntent);
                break;
            case R.id.btn_safety_training_close://看看安全培训
                safetyTrainingLayout.setVisibility(View.GONE);
                SPUtils.put(mContext, "isSafetyTrainingTipShow", true);
                // An empty child category opens the video player for this training. Otherwise the
                // detail list opens with the title and child categories.
                if (StringUtils.isEmpty(currentSafetyTrainingNewData.getCategorize_child())) {//无子标签
                    mIntent = new Intent(mContext, SafetyVideoPlayerActivity.class);
                    mIntent.putExtra("safetyTrainingData", currentSafetyTrainingNewData);
                    startActivity(mIntent);
                } else {//有子标签
                    mIntent = new Intent(mContext, SafetyTrainingDetailListActivity.class);
                    mIntent.putExtra("title", currentSafetyTrainingNewData.getTitle_name());
                    mIntent.putExtra("categorize", currentSafetyTrainingNewData.getCategorize_child());
                    startActivity(mIntent);
                }
                break;
            case R.id.safety_training_close:
                safetyTrainingLayout.setVisibility(View.GONE);
                // Closing stores isSafetyTrainingTipShow, so the tip stays hidden until onCreate
                // resets it next launch.
                SPUtils.put(mContext, "isSafetyTrainingTipShow", true);
                break;

            case R.id.contractOffLineDown:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.contractOffLineDown)) {
                    return;
                }
                // Hides the offline banner and opens the electronic contract list where offline
                // contracts can be downloaded.
                contractOffLineLayout.setVisibility(View.GONE);
                mIntent = new Intent(mContext, ElectronicContractActivity.class);
                startActivity(mIntent);
                break;
            case R.id.contractOffLineClose:
                contractOffLineLayout.setVisibility(View.GONE);
                // Closing the offline banner moves the contract chain on to 2801.
                doRequest(2801);
                break;
            case R.id.contractCheck:
                // The transport-contract consent checkbox. initTransContract preselects it, and
                // btnConfirm requires it for transport contracts.
                contractCheck.setSelected(!contractCheck.isSelected());
                break;
            case R.id.contractBenefitCheck:
                if (contractBenefitCheck.isSelected()) {
                    contractBenefitCheck.setSelected(false);
                } else {
                    contractBenefitCheck.setSelected(true);
                }
                break;
            case R.id.safety_trainingCheck:
                if (safetyTrainingCheck.isSelected()) {
                    safetyTrainingCheck.setSelected(false);
                } else {
                    safetyTrainingCheck.setSelected(true);
                }
                break;
            case R.id.signStyleToggle:
                // With automatic signing on, tapping turns it off locally. Otherwise the toggle
                // stays unchecked and the authorization letter opens. Only a result of 200
                // re-syncs the toggle from Model.
                if (Model.isAutoSignContract) {
                    signStyleToggle.setChecked(false);
                    Model.isAutoSignContract = false;
                } else {
                    // The letter page URL carries the cached real name and ID card, so
                    // Model.mUserData must be set.
                    signStyleToggle.setChecked(false);
                    mIntent = new Intent(mContext, ContractAuthSignWebViewActivity.class);
                    String mUrl = "https://www.freight-carrier.example/carrier/autoSignContractAuthorizationLetter.htm?name=" + Model.mUserData.getReal_name();
                    mUrl = mUrl + "&card=";
                    mUrl = mUrl + Model.mUserData.getCard();
                    mIntent.putExtra("load_url", "" + mUrl);
                    mIntent.putExtra("title", "授权委托书");
                    startActivityForResult(mIntent, REQ_AUTH_CONTRACT);
                }
                break;
            case R.id.signStyleGetCode:
                // ButtonUtils throttles repeated taps, and the countdown also leaves the button
                // unclickable after a successful send.
                if (ButtonUtils.isFastDoubleClick(R.id.signStyleGetCode)) {
                    return;
                }
                doRequest(1404);
                break;
            case R.id.signStyleCancel:
                // The countdown is stopped before closing, so it does not keep running for a
                // hidden overlay.
                if (mCountDownUtils != null) {
                    mCountDownUtils.stop();
                }
                signStyleLayout.setVisibility(View.GONE);
                break;
            case R.id.signStyleConfirm:
                if (ButtonUtils.isFastDoubleClick(R.id.signStyleConfirm)) {
                    return;
                }
                // An empty code is rejected with focus returned to the input. Otherwise the
                // request is chosen by contract type: 2807, 1412, 1410, 1407, or 1406 to save the
                // sign style.
                if (StringUtils.isEmpty(signStyleCode.getText().toString())) {
                    ToastUtils.show(mContext, "验证码不能为空", 1000);
                    signStyleCode.requestFocus();
                    return;
                }
                if ("new_common_contract".equals(contractType)) {
                    doRequest(2807);
                } else if ("common_contract".equals(contractType)) {
                    doRequest(1412);
                } else if ("transfer_contract".equals(contractType)) {
                    doRequest(1410);
                } else if ("driver_contract".equals(contractType)) {
                    doRequest(1407);
                } else {
                    // For transport contracts, an unconfirmed sign style saves the style through
                    // 1406, and a confirmed manual style also goes through 1406 to verify the
                    // code. Both send the same fields.
                    String signType;
                    if (!Model.isConfirmSignStyle) {
                        signType = "signStyle";
                    } else {
                        signType = "codeSign";
                    }
                    doRequest(1406, signType);
                }
                break;
            case R.id.couponLayout:
                couponLayout.setVisibility(View.GONE);
                break;
            case R.id.oliChangeConfirm:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.oliChangeConfirm)) {
                    return;
                }
                // The overlay hides before the receipt is sent, so a failed 1416 does not bring it
                // back until the next 1403 reply.
                oliChangeTipLayout.setVisibility(View.GONE);
                doRequest(1416);
                break;
            case R.id.contractRegisterTip:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.contractRegisterTip)) {
                    return;
                }
                mIntent = new Intent(mContext, WebViewActivity.class);
                mIntent.putExtra("load_url", "https://www.freight-carrier.example/register/agreement.htm");
                mIntent.putExtra("title", mContext.getResources().getString(R.string.title_register_agreement));
                startActivity(mIntent);
                break;
            case R.id.contractPrivacyTip:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.contractPrivacyTip)) {
                    return;
                }
                mIntent = new Intent(mContext, WebViewActivity.class);
                mIntent.putExtra("load_url", "https://www.freight-carrier.example/privacy/policy.htm");
                mIntent.putExtra("title", "隐私政策");
                startActivity(mIntent);
                break;
            case R.id.contractNumberTip:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.contractNumberTip)) {
                    return;
                }
                mIntent = new Intent(mContext, WebViewActivity.class);
                // The fixed certificate-agreement PDF address is passed through
                // CommonUtils.getAssetPdfUrl before the web page opens it.
                String url = "https://trial-cdn.esign.cn/upload/e485972c-7780-54d5-98b5-ca9546001614!!7-8.pdf";
                url = CommonUtils.getAssetPdfUrl(false, url);
                BLogUtils.e(TAG, "url=" + url);
                mIntent.putExtra("load_url", url);
                mIntent.putExtra("title", "数字证书服务协议");
                startActivity(mIntent);
                break;
            case R.id.agreementCancel:
                // Both the agreement's cancel and confirm only hide it. The new sign and version
                // were stored when it opened, so it does not return.
                agreementLayout.setVisibility(View.GONE);
                break;
            case R.id.agreementConfirm:
                agreementLayout.setVisibility(View.GONE);
                break;
            case R.id.btnContractSee:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnContractSee)) {
                    return;
                }
                mIntent = new Intent(mContext, WebViewActivity.class);
                // Opens the currently loaded document full screen, titled with the overlay's
                // current title.
                mIntent.putExtra("load_url", mCurrentUrl);
                mIntent.putExtra("title", "" + contractTitle.getText().toString());
                startActivity(mIntent);
                break;
            case R.id.btnConfirm:
                // Nothing proceeds until isBottom is true. Notices are set true at once, and
                // contracts after scrolling near the end.
                if (isBottom) {
                    // The signature state comes from cached user data. 0 and 3 are the states that
                    // need a drawn signature unless one was drawn this session.
                    int sign_state = Model.mUserData.getSign_state();
                    if ("new_common_notify".equals(contractType)) {
                        // Notices need a drawn signature first. Otherwise 2810 confirms the
                        // notice.
                        if ((sign_state == 0 || sign_state == 3) && !isToSignature) {
                            showSignDialog();
                        } else {
                            doRequest(2810); //签署通知
                        }
                    } else if ("driver_contract".equals(contractType) || "transfer_contract".equals(contractType) || "common_contract".equals(contractType)) {
                        // Driver, transfer and company contracts always use SMS-code verification.
                        // The sign-style toggle and its hint are hidden.
                        if (mCountDownUtils != null) {
                            mCountDownUtils.stop();
                        }
                        signTitle.setText("验证码验证");
                        signStyleToggle.setChecked(true);
                        signStylePhone.setText("" + SPUtils.get(mContext, "phone", ""));
                        signStyleGetCode.setClickable(true);
                        signStyleCode.setText("");
                        signStyleToggleLayout.setVisibility(View.GONE);
                        signStyleConfirmTip.setVisibility(View.GONE);
                        signStyleCutDown.setVisibility(View.GONE);
                        signStyleLayout.setVisibility(View.VISIBLE);
                    } else if ("new_common_contract".equals(contractType) || "new_common_contract_bulk".equals(contractType)) {
                        // New contracts show the update tip first when the 2806 reply set
                        // cancel_notice_state to 1. Either way toSignCommonContract does the
                        // checks.
                        if (cancel_notice_state == 1) {
                            showCommonContractTip(contractType);
                        } else {
                            toSignCommonContract(contractType);
                        }
                    } else {
                        String tip = mContext.getResources().getString(R.string.contract_esign_tip);
                        // The contract_esign_tip text is shown when the consent box is not
                        // selected.
                        if (!contractCheck.isSelected()) {
                            ToastUtils.show(mContext, "" + tip, 1500);
                            return;
                        } else {
                            if ("transport_contract".equals(contractType)) {
                                // Transport contracts also need a drawn signature unless one was
                                // drawn this session.
                                if ((sign_state == 0 || sign_state == 3) && !isToSignature) {
                                    showSignDialog();
                                    return;
                                }
                            }
                            // Unconfirmed style shows the style chooser with the toggle set to the
                            // current auto-sign flag. Confirmed manual style shows code
                            // verification. Confirmed auto style skips the code and checks e-sign
                            // through 1518.
                            if (!Model.isConfirmSignStyle) {
                                if (mCountDownUtils != null) {
                                    mCountDownUtils.stop();
                                }
                                signTitle.setText("确认签署方式");
                                signStyleToggle.setChecked(Model.isAutoSignContract);
                                signStylePhone.setText("" + SPUtils.get(mContext, "phone", ""));
                                signStyleGetCode.setClickable(true);
                                signStyleCode.setText("");
                                signStyleCutDown.setVisibility(View.GONE);
                                signStyleLayout.setVisibility(View.VISIBLE);
                            } else {
                                // With style confirmed and automatic signing on, no SMS code is
                                // needed, so 1518 runs directly.
                                if (!Model.isAutoSignContract) {
                                    if (mCountDownUtils != null) {
                                        mCountDownUtils.stop();
                                    }
                                    signTitle.setText("验证码验证");
                                    signStyleToggle.setChecked(Model.isAutoSignContract);
                                    signStylePhone.setText("" + SPUtils.get(mContext, "phone", ""));
                                    signStyleGetCode.setClickable(true);
                                    signStyleCode.setText("");
                                    signStyleCutDown.setVisibility(View.GONE);
                                    signStyleLayout.setVisibility(View.VISIBLE);
                                } else {
                                    // A 200 reply leads through toSignUrl to 2802. A 201 or 202
                                    // reply opens the e-sign info dialog.
                                    doRequest(1518);
                                }
                            }
                        }
                    }
                } else {
                    // Shown when the contract has not been scrolled near its end.
                    ToastUtils.show(mContext, "请向下滑动查看合同", 2000);
                }
                break;
            case R.id.contractCancel:
                // Closing decides what comes next. Required new contracts go to the offline banner
                // or 2801, optional ones are skipped through 2806, and transport contracts prompt
                // for the contract list.
                contractLayout.setVisibility(View.GONE);
                if (("new_common_contract".equals(contractType) || "new_common_contract_bulk".equals(contractType))
                        && commonContractData != null) {
                    // if_required 1 means the contract cannot be skipped, so the chain moves past
                    // new agreements to offline or transport contracts.
                    if (commonContractData.getIf_required() == 1) {
                        if (unSignAgreementNum > 0) {
                            tocontractOffLineVisible();
                        } else {
                            doRequest(2801);
                        }
                    } else {
                        // The id is added to the skip list only once. Both sides are wrapped in
                        // commas before comparing, so id 2 is not matched inside "12". For example
                        // "3,12" plus id 2 gives "3,12,2".
                        String new_common_contract_id = "" + commonContractData.getId();
                        if (!StringUtils.isEmpty(contractSkipIds)) {
                            if (!("," + contractSkipIds + ",").contains("," + new_common_contract_id + ",")) {
                                contractSkipIds += ",";
                                contractSkipIds += new_common_contract_id;
                            }
                        } else {
                            contractSkipIds += new_common_contract_id;
                        }
                        doRequest(2806);
                    }
                } else if (mContractList != null && mContractList.size() > 0 && "transport_contract".equals(contractType)) {
                    // Closing a transport contract still reminds the user that contracts are
                    // waiting.
                    showTransDialog();
                } else {
                    // Closing a notice without confirming moves on to the unsigned agreements.
                    if ("new_common_notify".equals(contractType) && commonNotifyData != null) {
                        doRequest(2806);
                    }
                }
                break;
            case R.id.btnContractBenefit:
                // Only the throttle runs for this button, with no further action.
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnContractBenefit)) {
                    return;
                }
                break;
        }
    }

    /**
     * 合同签署提示框，确认后进入签署流程
     */
    private void showCommonContractTip(String type) {
        // The message comes from CommonUtils.contractUpdateTip(14). Confirm continues to signing,
        // and cancel only closes.
        String contractName = CommonUtils.contractUpdateTip(14);
        MessageDialog.build()
                .setTitle("签署提示")
                .setMessage(contractName + "")
                .setOkButton("确认")
                .setCancelButton("取消")
                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        baseDialog.dismiss();
                        toSignCommonContract(type);
                        return true;
                    }
                })
                .setCancelButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        baseDialog.dismiss();
                        return false;
                    }
                })
                .show();
    }

    /**
     * 按实名状态、角色和签名状态决定：去实名认证、去绘制签名，或进入签署
     */
    private void toSignCommonContract(String type) {
        // Stops any running SMS countdown before a new signing attempt, so the code overlay starts
        // fresh.
        if (mCountDownUtils != null) {
            mCountDownUtils.stop();
        }
        // Reads sign_state from Model.mUserData directly, so cached user data must exist when this
        // runs.
        int sign_state = Model.mUserData.getSign_state();
        int user_role_id = (int) SPUtils.get(mContext, "user_role_id", -1);
        int realNameState = -1;
        if (Model.mUserData != null) {
            realNameState = Model.mUserData.getReal_name_state();
        }
        int vcompanyType = -1;
        // A role 6 user's syncretic type comes from the company record when one is cached.
        // Otherwise it stays -1 and role 6 may not sign.
        if (user_role_id == 6 && Model.mUserData != null && Model.mUserData.getVcompany() != null) {
            vcompanyType = Model.mUserData.getVcompany().getSyncretic_type();
        }
        // Signing needs real-name state 1 or 3 and a role of 1, 2 or 3, or role 6 with syncretic
        // type 2. Anyone else gets the real-name prompt.
        if ((realNameState == 1 || realNameState == 3) && (user_role_id == 1 || user_role_id == 2 ||
                user_role_id == 3 || (user_role_id == 6 && vcompanyType == 2))) {
//            可以签署
            if ((sign_state != 0 && sign_state != 3) || isToSignature) {
                // With a usable signature, bulk contracts sign at once through 28071. Other new
                // contracts open SMS-code verification, whose confirm sends 2807.
                if ("new_common_contract_bulk".equals(type)) {
                    doRequest(28071);
                } else {
//                    验证码验签
                    signTitle.setText("验证码验签");
                    signStyleToggle.setChecked(true);
                    signStylePhone.setText(SPUtils.get(mContext, "phone", "") + "");
                    signStyleGetCode.setClickable(true);
                    signStyleCode.setText("");
                    signStyleToggleLayout.setVisibility(View.GONE);
                    signStyleConfirmTip.setVisibility(View.GONE);
                    signStyleCutDown.setVisibility(View.GONE);
                    signStyleLayout.setVisibility(View.VISIBLE);
                }
            } else {
                // No usable signature yet: the drawing prompt opens, and its result sets
                // isToSignature.
                showSignDialog();
            }
        } else {//               去认证
            // Reached for any role or real-name state outside the allowed set, including role 6
            // with other syncretic types.
            showRealDialog();
            return;
        }
    }


    /**
     * Builds the offline-contract banner from the 2811 counts and shows it. Closing it requests
     * 2801, and the download button opens the contract list.
     */
    private void tocontractOffLineVisible() {
        // The count is padded with spaces and colored red between two dark text runs. For example
        // 3 unsigned gives " 3个 " in red.
        String left = " " + unSignAgreementNum + "个 ";
        SpannableStringBuilder spannableStringBuilderOne = new SpannableStringBuilder("您有");
        spannableStringBuilderOne.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.word_black_33)), 0, spannableStringBuilderOne.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableStringBuilder spannableStringBuilderTwo = new SpannableStringBuilder(left);
        spannableStringBuilderTwo.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.google_red)), 0, spannableStringBuilderTwo.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableStringBuilder spannableStringBuilderThree = new SpannableStringBuilder("待线下签署的合同，请尽快下载签署");
        spannableStringBuilderThree.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.word_black_33)), 0, spannableStringBuilderThree.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        contractOffLineTipOne.setText("");
        contractOffLineTipOne.append(spannableStringBuilderOne);
        contractOffLineTipOne.append(spannableStringBuilderTwo);
        contractOffLineTipOne.append(spannableStringBuilderThree);
        // The warning line about limited features shows only when at least one offline contract
        // restricts use.
        contractOffLineTipTwo.setText("其中" + limitAgreementNum + "个合同不签署，将影响部分功能使用");
        if (limitAgreementNum > 0) {
            contractOffLineTipTwo.setVisibility(View.VISIBLE);
        } else {
            contractOffLineTipTwo.setVisibility(View.GONE);
        }
        contractOffLineLayout.setVisibility(View.VISIBLE);

    }

    /*
     * 制作手写签名提示框
     * */
    private void showSignDialog() {
        StringBuilder signMessageBuild = new StringBuilder();
        signMessageBuild.append("");
        signMessageBuild.append("确认签署合同前，请先去绘制手写签名\n(绘制成功后，后续合同签署则无需再进行绘制)");
        String message = signMessageBuild.toString();
        MessageDialog.build()
                .setTitle("您尚未绘制手写签名")
                .setMessage(message)
                .setOkButton("去绘制")
                .setCancelButton("取消")
                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        baseDialog.dismiss();
                        mIntent = new Intent(mContext, SignatureActivity.class);
                        // Opened for a result, and only code 200 marks the signature as drawn and
                        // reloads the contract page.
                        startActivityForResult(mIntent, REQ_TO_SIGNATURE);
                        return true;
                    }
                })
                .setCancelButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        baseDialog.dismiss();
                        return false;
                    }
                })
                .show();

    }

    /**
     * Explains what unverified users cannot do and offers the real-name page. It is used after
     * states 202 and when signing rules fail.
     */
    private void showRealDialog() {
        StringBuilder signMessageBuild = new StringBuilder();
        signMessageBuild.append("");
        signMessageBuild.append("未完成实名的用户\nx 不可承运单据\nx 不可收取运费\nx 不可线上签署合同");
        String message = signMessageBuild.toString();
        MessageDialog.build()
                .setTitle("请先完成实名认证")
                .setMessage(message)
                .setOkButton("去实名认证")
                .setCancelButton("取消")
                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        baseDialog.dismiss();
                        // Opened without a result, so the next server reply decides whether
                        // verification is still missing.
                        mIntent = new Intent(mContext, RealNameAuthActivity.class);
                        startActivity(mIntent);
                        return true;
                    }
                })
                .setCancelButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        baseDialog.dismiss();
                        return false;
                    }
                })
                .show();
    }


    /**
     * Returning from a scan skips location work. Otherwise, with location granted and
     * isReportLocationForTraffic set, shipping-note authorization runs again.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        BLogUtils.e(TAG, "onRestart");
        // onStart clears Model.isScan, and onStart runs after onRestart, so this check sees the
        // flag still set.
        if (Model.isScan) {
            return;
        }
        // Only coarse and fine location are checked. Background location is not needed to
        // re-authorize.
        if (XXPermissions.isGrantedPermissions(mContext, "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")) {
            boolean isReportLocationForTraffic = (boolean) SPUtils.get(mContext, "isReportLocationForTraffic", false);
            if (isReportLocationForTraffic) {
                initTrafficLocation();
            }
        }
    }


    /**
     * Refreshes every server prompt on each visit: questionnaire, offline counts, to-dos, notices
     * unless a contract is open, and server time. Returning from a scan skips this once.
     */
    @Override
    protected void onStart() {
        super.onStart();
        BLogUtils.e(TAG, "onStart");
        // The flag is consumed here, so only the first start after a scan is skipped.
        if (Model.isScan) {
            Model.isScan = false;
            return;
        }
        // The requests are independent and their replies can arrive in any order. The notice chain
        // reads unSignAgreementNum at whatever value the latest 2811 reply left.
        doRequest(2751);
        doRequest(2811);
        doRequest(1403);
        // The notice chain is skipped while the contract overlay is visible, so an open contract
        // is not replaced.
        if (contractLayout != null && contractLayout.getVisibility() != View.VISIBLE) {
            doRequest(2809);
        }
        doRequest(2001);

    }


    /**
     * Stops the tick loop before unbinding views, so no tick runs against unbound views. Then
     * releases speech, the receiver, EventBus and AMap tracking.
     */
    @Override
    public void releaseOnDestroy() {
        // Removes pending tick messages, which ends the self-rescheduling loop.
        mHandle.removeMessages(1);
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (mySynthesizer != null) {//用完记得调用release()方法释放资源
            mySynthesizer.release();
        }
        LocalBroadcastManager.getInstance(MainPageActivity.this).unregisterReceiver(mMessageReceiver);
        EventBus.getDefault().unregister(this);
        // Stops location and, if the track service is running, the track. A running stop leaves a
        // pending callback into this activity.
        stopGaoDeTrack();
    }


    /**
     * 两秒内连按两次返回键退出应用
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back press shows a toast and records the time. A second one within 2000 ms
        // exits the process. For example presses at 0 and 1500 ms exit, while presses at 0 and
        // 2500 ms only show the toast again.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (System.currentTimeMillis() - mExitTime > 2000) {
                ToastUtils.show(mContext, mContext.getResources().getString(R.string.exit_time_tip), 1000);
                mExitTime = System.currentTimeMillis();
            } else {
                // System.exit ends the process at once, so the finish call after it does not take
                // effect.
                System.exit(0);
                finish();
            }
        }
        // Returns false for every key, so the base class also handles key events.
        return false;
    }


    /**
     * Shows queued push messages when the screen comes back, and stops background location because
     * the app is in the foreground again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);

        // Messages that arrived while paused sit in Model.JPushMessageList and are shown one at a
        // time from here.
        if (Model.JPushMessageList != null && Model.JPushMessageList.size() > 0) {
            showMessageDialog();
        }
        // Nothing happens until initGaoDeLocation has created a client.
        disableBackgroundLocation();
    }

    /**
     * Turns on background location with a status notification so fixes continue while the screen
     * is not visible, and dismisses any progress dialog.
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);

        // Runs only once a location client exists. buildNotification makes the notification
        // channel on first use.
        enableBackgroundLocation();
        disDialog();
    }

    /**
     * Shared progress dialog shown by the slower requests. Their success branches call disDialog.
     */
    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    /**
     * Does nothing once the activity is destroyed, since a reply can arrive after that.
     */
    public void disDialog() {
        if (((Activity) mContext).isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }

    /**
     * Handles returns from e-sign, signature drawing, the authorization letter, the
     * unknown-sources settings page (code 1) and the installer (code 2).
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from e-sign re-runs the check, including back presses, so the server decides
        // whether verification finished.
        if (requestCode == TYPE_TO_E_SIGN) {
            doRequest(1519);
        }
        // A drawn signature is remembered and the contract page is reloaded so it can reflect the
        // new signature.
        if (requestCode == REQ_TO_SIGNATURE&&resultCode==200) {
            isToSignature = true;
            progressWebView.reload();
        }
        // A successful authorization re-syncs the toggle from Model.isAutoSignContract and closes
        // the style overlay.
        if (requestCode == REQ_AUTH_CONTRACT && resultCode == 200) {
            signStyleToggle.setChecked(Model.isAutoSignContract);
            signStyleLayout.setVisibility(View.GONE);
        }

        // A RESULT_OK return from the unknown-sources settings page installs at once. A different
        // result re-checks the permission on Android O and above.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                openAPKFile();
            }
        } else {
            // Without the install permission the explanation dialog opens. With it, installation
            // continues.
            if (requestCode == 1) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    boolean b = getPackageManager().canRequestPackageInstalls();
                    if (!b) {
                        BLogUtils.e(TAG, "没有赋予 未知来源安装权限");
                        showUnKnowResourceDialog();
                    } else {
                        openAPKFile();
                    }
                }
            } else if (requestCode == 2) {
                // Leaving the installer without installing shows the update dialog again. A forced
                // update then blocks once more.
                BLogUtils.e(TAG, "从安装页面回到欢迎页面--拒绝安装");
                showVersionDialog();
            }
        }
    }


    /**
     * Builds the fragment list in bar order, creating each fragment only once, then lets
     * FragmentNavigator restore or show the default position.
     */
    public void initFragment(Bundle savedInstanceState) {
        mFragmentList = new ArrayList<>();
        // The order of these checks must match the order of items in initBottom, because tab
        // positions index this list.
        if (tabOneIsVisible) {
            if (mHomeFragment == null) {
                mHomeFragment = new HomeFragment();
            }
            mFragmentList.add(mHomeFragment);
        }
        if (tabOliIsVisible) {
            if (mOliCardFragment == null) {
                mOliCardFragment = new OliCardFragment();
            }
            mFragmentList.add(mOliCardFragment);
        }
        if (tabTwoIsVisible) {
            if (mDiscoverFragment == null) {
                mDiscoverFragment = new DiscoverFragment();
            }
            mFragmentList.add(mDiscoverFragment);
        }
        if (tabThreeIsVisible) {
            if (mMineFragment == null) {
                mMineFragment = new MineFragment();
            }
            mFragmentList.add(mMineFragment);
        }

        // Kept on the activity, while the navigator gets its own manager from the same call.
        mFragmentManager = getSupportFragmentManager();
        // MainFragmentAdapter serves fragments from mFragmentList by position inside the container
        // view.
        mFragmentNavigator = new FragmentNavigator(getSupportFragmentManager(), new MainFragmentAdapter(mContext, mFragmentList), R.id.container);
        // The default position decides the first fragment. The tab listener updates it on every
        // tab change.
        mFragmentNavigator.setDefaultPosition(DEFAULT_POSITION);
        mFragmentNavigator.onCreate(savedInstanceState);
        // getCurrentPosition is used rather than the default, so a restored state shows the
        // fragment the user last had open.
        mFragmentNavigator.showFragment(mFragmentNavigator.getCurrentPosition(), false, true);
    }

    /**
     * Only stores the flags. initFragment has to run afterwards for them to take effect.
     */
    public void resetTabVisible(boolean tabOne, boolean tabTwo, boolean tabThree, boolean tabOli) {
        tabOneIsVisible = tabOne;
        tabTwoIsVisible = tabTwo;
        tabThreeIsVisible = tabThree;
        tabOliIsVisible = tabOli;
    }


    /**
     * Builds the bottom bar items to match initFragment, attaches red dots to the discover and
     * mine tabs, blocks tab switches behind a forced update, and then restyles the tab views.
     */
    private void initBottom() {
        //底部按钮的红点
        badgeItem = new ShapeBadgeItem().setShape(0).setShapeColorResource(R.color.word_red_EF736D)
                .setEdgeMarginInDp(MainPageActivity.this, 8).setSizeInDp(MainPageActivity.this, 6, 6).setAnimationDuration(200);
        badgeItemMine = new ShapeBadgeItem().setShape(0).setShapeColorResource(R.color.word_red_EF736D)
                .setEdgeMarginInDp(MainPageActivity.this, 8).setSizeInDp(MainPageActivity.this, 6, 6).setAnimationDuration(200);
        // Reset before counting, so the count equals the number of items added below.
        tabItemCount = 0;
        // Mode 1 and background style 1 are constants of the bottom navigation bar library.
        actBottom.setMode(1);
        actBottom.setBackgroundStyle(1);
        // Role 12 gets no home or oil item, matching resetTabVisible(false, ...) in onCreate.
        if (user_role_id != 12) {
            actBottom.addItem(new BottomNavigationItem(R.drawable.icon_tab_home_press, R.string.bottomTabOne).setInactiveIcon(ContextCompat.getDrawable(this, R.drawable.icon_tab_home_nor)));
            tabItemCount++;
            if (hasOliFunction) {
                actBottom.addItem(new BottomNavigationItem(R.drawable.icon_tab_oli_press, R.string.bottomTabOli).setInactiveIcon(ContextCompat.getDrawable(this, R.drawable.icon_tab_oli_nor)));
                tabItemCount++;
            }
        }
        // Discover and mine are always added, so tabItemCount is at least 2 and the last index is
        // mine.
        actBottom.addItem(new BottomNavigationItem(R.drawable.icon_tab_discover_press, R.string.bottomTabTwo).setInactiveIcon(ContextCompat.getDrawable(this, R.drawable.icon_tab_discover_nor)).setBadgeItem(badgeItem));
        actBottom.addItem(new BottomNavigationItem(R.drawable.icon_tab_mine_press, R.string.bottomTabThree).setInactiveIcon(ContextCompat.getDrawable(this, R.drawable.icon_tab_mine_nor)).setBadgeItem(badgeItemMine));
        // Adds the two fixed items to the count, matching the two addItem calls above.
        tabItemCount += 2;
        // Both the bar and the navigator start at index 0.
        actBottom.setFirstSelectedPosition(DEFAULT_POSITION);
        actBottom.setActiveColor(R.color.tab_press);
        actBottom.setInActiveColor(R.color.tab_nor);
        actBottom.initialise();

        // Tab changes are handled only on selection. Reselecting the current tab does nothing.
        actBottom.setTabSelectedListener(new BottomNavigationBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                // showForceVersionDialog returns false when a forced update is pending and then
                // shows its dialog, so the fragment stays unchanged while the bar highlights the
                // new tab.
                if(!showForceVersionDialog()){
                    return;
                }
                // The default position is updated as well, so a later recreate restores the tab
                // the user chose.
                mFragmentNavigator.setDefaultPosition(position);
                mFragmentNavigator.showFragment(position, false, true);
            }

            @Override
            public void onTabUnselected(int position) {

            }

            @Override
            public void onTabReselected(int position) {

            }
        });
        // Passed positionally as item top margin 6, icon size 20 and text size 12 in the
        // setBottomNavigationItem signature.
        int size = 6;
        int dip = 20;
        int wid = 12;
        setBottomNavigationItem(actBottom, size, dip, wid);
    }

    /** 设置bottom navigation */
    private void setBottomNavigationItem(BottomNavigationBar mBottomBar, int itemMarginTop, int tvIconSize, int tvTextSize) {
        /* 利用反射，获取到 mTabContainer */
        Class barClass = mBottomBar.getClass();
        // The tab container is a private field of the bar, so it is found by name through
        // reflection and made accessible.
        Field[] fields = barClass.getDeclaredFields();
        for (int i = 0; i < fields.length; i++) {
            Field field = fields[i];
            field.setAccessible(true);
            // Only the field named mTabContainer is used. If the library renames it, the loop
            // finds nothing and the tabs keep their default look.
            if (field.getName().equals("mTabContainer")) {
                try {
                    LinearLayout mTabContainer = (LinearLayout) field.get(mBottomBar);
                    for (int j = 0; j < mTabContainer.getChildCount(); j++) {
                        View view = mTabContainer.getChildAt(j);
                        // Each tab is given a 56 dp tall container with 12 dp of side padding,
                        // replacing the library's sizes.
                        FrameLayout.LayoutParams containerLp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                                dip2px(56));
                        FrameLayout container = view.findViewById(R.id.fixed_bottom_navigation_container);
                        container.setLayoutParams(containerLp);
                        // The view ids come from the bottom navigation library's item layout. A
                        // missing id returns null and throws.
                        container.setPadding(dip2px(12), dip2px(0), dip2px(12), dip2px(0));
                        TextView labelView = view.findViewById(R.id.fixed_bottom_navigation_title);
                        labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, tvTextSize);
                        labelView.setIncludeFontPadding(false);
                        // The label's bottom padding is 20 - text size - half the top margin, in
                        // dp. For example 20 - 12 - 6/2 = 5 dp.
                        labelView.setPadding(0, 0, 0, dip2px(20 - tvTextSize - itemMarginTop / 2));
                        ImageView imageView = view.findViewById(R.id.fixed_bottom_navigation_icon);
                        // The icon becomes a square of the icon size, anchored to the bottom
                        // center with a 4 pixel bottom margin.
                        FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(dip2px(tvIconSize), dip2px(tvIconSize));
                        flp.setMargins(0, 0, 0, 4);
                        flp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                        imageView.setLayoutParams(flp);
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 根据手机的分辨率dp转px
     */
    public int dip2px(float dpValue) {
        // Converts dp to pixels with the display density and rounds half up. For example density 3
        // and 5 dp give 5 × 3 + 0.5 = 15.5, which truncates to 15.
        final float scale = getApplication().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Stores that the prompt was shown before showing it, so it appears once per install. It is
     * skipped while the version or another oAlertView dialog is up.
     */
    private void showModifyPwdDialog() {
        if (versionDialog != null && versionDialog.isShow()) {
            return;
        }
        if (oAlertView != null && oAlertView.isShow()) {
            return;
        }
        // 弹提示框
        SPUtils.put(mContext, "isChangePwdDialogShow", true);
        String b = "取消";
        String bOther[] = {"去设置", "取消"};
        // if_verify 3 makes the change mandatory: the cancel button gets empty text and only the
        // settings button remains.
        if (if_verify == 3) {
            bOther = new String[]{"去设置"};
        }
        // The dialog is kept in oAlertView so notices and contract prompts wait while it shows.
        oAlertView = MessageDialog.build().setTitle("温馨提示")
                .setMessage("尊敬的用户，系统检测到您的密码强度较弱，请重新设置密码！")
                .setOkButton("去设置").setCancelButton(if_verify == 3 ? "" : b)
                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog dialog, View v) {
                        oAlertView.dismiss();
                        dialog.dismiss();
                        mIntent = new Intent(mContext, ChangePasswordActivity.class);
                        mIntent.putExtra("isLogin", true);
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
                }).show();
    }

    /**
     * 动态获取通知权限
     */
    public void getNotificationPermission() {
        // Asks once per activity instance for notification permission on API 33 and above. It
        // waits while the version or alert dialog shows.
        BLogUtils.e(TAG, "isHasReqNotification=" + isHasReqNotification);
        // Returns early once answered, which keeps the 1403 reply from re-prompting on every
        // visit.
        if (isHasReqNotification) {
            return;
        }
        if (versionDialog != null && versionDialog.isShow()) {
            return;
        }
        if (alertView != null && alertView.isShowing()) {
            return;
        }
        // Below API 33 no runtime notification permission exists, so the request is marked done at
        // once.
        if (Build.VERSION.SDK_INT >= 33) {
            // Already granted: marked done without showing anything.
            if (XXPermissions.isGrantedPermissions(mContext, Permission.POST_NOTIFICATIONS)) {
                isHasReqNotification = true;
            } else {
                // An explanation comes first. Confirm and cancel both mark the request as done, so
                // the user is asked at most once.
                MessageDialog.build().setTitle("温馨提示")
                        .setMessage("为了及时向您推送消息提醒审核通知等重要信息，需要开启通知权限。")
                        .setOkButton("确定").setCancelButton("取消")
                        .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                            @Override
                            public boolean onClick(MessageDialog dialog, View v) {
                                // Marked done before the system request, so a second prompt cannot
                                // open while the system dialog is up.
                                isHasReqNotification = true;
                                dialog.dismiss();
                                // 获取通知权限
                                XXPermissions.with(mContext)
                                        .permission(Permission.POST_NOTIFICATIONS)
                                        .request(new OnPermissionCallback() {

                                            @Override
                                            public void onGranted(List<String> permissions, boolean all) {
                                                BLogUtils.e(TAG, "获取通知权限成功");
                                            }

                                            @Override
                                            public void onDenied(List<String> permissions, boolean never) {
                                                // never is true after a permanent denial. The user
                                                // is then offered the system settings page, because
                                                // the runtime request can no longer show.
                                                if (never) {
                                                    BLogUtils.e(TAG, "用户永久拒绝通知权限，去设置页面申请");
                                                    MessageDialog.build().setTitle("温馨提示")
                                                            .setMessage("通知权限已关闭，无法及时接收审核通知等重要信息，是否去系统设置开启？")
                                                            .setOkButton("确定").setCancelButton("取消")
                                                            .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                                                                @Override
                                                                public boolean onClick(MessageDialog dialog, View v) {
                                                                    dialog.dismiss();
                                                                    // 去系统设置开启通知权限
                                                                    XXPermissions.startPermissionActivity(mContext, Permission.POST_NOTIFICATIONS);
                                                                    return true;
                                                                }
                                                            })
                                                            .setCancelButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                                                                @Override
                                                                public boolean onClick(MessageDialog dialog, View v) {
                                                                    dialog.dismiss();
                                                                    return false;
                                                                }
                                                            }).show();
                                                } else {
                                                    BLogUtils.e(TAG, "获取通知权限失败");
                                                }

                                            }
                                        });
                                // Returning true is the DialogX result for the confirm click. The
                                // dialog was already dismissed above.
                                return true;
                            }
                        }).setCancelButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog dialog, View v) {
                        // Cancelling also counts as answered, so the prompt does not return this
                        // session.
                        isHasReqNotification = true;
                        dialog.dismiss();
                        return false;
                    }
                }).show();
            }
        } else {
            // Older versions have notifications allowed without a runtime request.
            isHasReqNotification = true;
        }

    }

    /**
     * 是否获取了权限
     */
    public void isGetPermission() {
        // Location permission flow started from the first 1403 reply with pending dispatches. It
        // explains and requests on the first time, otherwise it starts tracking when already
        // allowed.
        String permissionGaoDe[] = {Permission.ACCESS_COARSE_LOCATION, Permission.ACCESS_FINE_LOCATION};
        // The explanation shows only while isFirstRequestPermission is still true, on Android M
        // and above, with location not yet granted. After one denial it is not shown again.
        if ((boolean) SPUtils.get(mContext, "isFirstRequestPermission", true) &&
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                !XXPermissions.isGrantedPermissions(mContext, permissionGaoDe)) {
            // Nothing is requested until the user accepts this dialog.
            PermissionDialog permissionDialog = new PermissionDialog(this);
            permissionDialog.setOnCertainButtonClickListener(new PermissionDialog.OnCertainButtonClickListener() {
                @Override
                public void onCertainButtonClick() {
                    getPermission();
                }
            });
            permissionDialog.show();
        } else {
            // Tracking starts only with both coarse and fine location granted. AMap tracking also
            // needs Model.isStartGaoDeTrack, and shipping-note reporting needs
            // isReportLocationForTraffic.
            if (XXPermissions.isGrantedPermissions(mContext, Permission.ACCESS_COARSE_LOCATION, Permission.ACCESS_FINE_LOCATION)) {
                //启动高德轨迹
                if (Model.isStartGaoDeTrack) {
                    startGaoDeTrack();
                }
                // Shipping-note authorization runs after AMap tracking has been started.
                boolean isReportLocationForTraffic = (boolean) SPUtils.get(mContext, "isReportLocationForTraffic", false);
                if (isReportLocationForTraffic) {
                    initTrafficLocation();
                }
            }
        }
    }

    /**
     * 获取权限
     */
    public void getPermission() {
        // Requests coarse, fine and background location together. Partial grants still start
        // tracking when coarse and fine are granted.
        XXPermissions.with(mContext)
                .permission(Permission.ACCESS_COARSE_LOCATION)
                .permission(Permission.ACCESS_FINE_LOCATION)
                .permission(Permission.ACCESS_BACKGROUND_LOCATION)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // all is true only when every requested permission, background included,
                        // was granted.
                        if (all) {
                            //启动高德轨迹
                            if (Model.isStartGaoDeTrack) {
                                startGaoDeTrack();
                            }
                            boolean isReportLocationForTraffic = (boolean) SPUtils.get(mContext, "isReportLocationForTraffic", false);
                            if (isReportLocationForTraffic) {
                                initTrafficLocation();
                            }
                        } else {
                            // Background location may be refused while foreground location was
                            // granted. Tracking then still starts in the foreground.
                            if (XXPermissions.isGrantedPermissions(mContext, Permission.ACCESS_COARSE_LOCATION, Permission.ACCESS_FINE_LOCATION)) {
                                //启动高德轨迹
                                if (Model.isStartGaoDeTrack) {
                                    startGaoDeTrack();
                                }
                                boolean isReportLocationForTraffic = (boolean) SPUtils.get(mContext, "isReportLocationForTraffic", false);
                                if (isReportLocationForTraffic) {
                                    initTrafficLocation();
                                }
                            }
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // Any denial clears isFirstRequestPermission, so isGetPermission stops
                        // showing the explanation dialog.
                        if (permissions.size() > 0) {
                            SPUtils.put(mContext, "isFirstRequestPermission", false);
                        }
                    }
                });
    }

    /**
     * Starts AMap location and the track service once per activity instance. The flag is set
     * before the asynchronous steps, so repeated calls return early.
     */
    public void startGaoDeTrack() {
        BLogUtils.e(TAG, "isStartGaoDeTrack=" + isStartGaoDeTrack);
        // Set by this method and cleared by stopGaoDeTrack. The static Model.isStartGaoDeTrack
        // only decides whether callers start tracking at all.
        if (isStartGaoDeTrack) {
            BLogUtils.e(TAG, "已经开启高德猎鹰轨迹");
            return;
        }
        // Set before starting, so a push message arriving during setup does not start a second
        // track.
        isStartGaoDeTrack = true;
        //启动定位
        initGaoDeLocation();
        //启动猎鹰轨迹
        initGaoDeTrack();
    }

    //初始化高德定位
    public void initGaoDeLocation() {
        // Creates a new AMap location client each call, so repeated calls, as from event 1203,
        // replace the previous client reference.
        try {
            // Privacy consent and display are set before the client is constructed, because the
            // AMap SDK requires this order.
            AMapLocationClient.updatePrivacyAgree(getApplicationContext(), true);
            AMapLocationClient.updatePrivacyShow(getApplicationContext(),true,true);
            // The application context is used so the client does not hold on to this activity.
            mLocationClient = new AMapLocationClient(getApplicationContext());
            mLocationClient.setLocationListener(mLocationListener);
            //-----------设置定位参数-----------
            mLocationOption = new AMapLocationClientOption();
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // The fix interval matches the track gather interval from GaoDeConstants.
            mLocationOption.setInterval(GaoDeConstants.gatherInterval);
            mLocationOption.setNeedAddress(true);
            //给定位客户端对象设置定位参数
            if (null != mLocationClient) {
                // Stops and restarts so the new options take effect at once. startLocation
                // afterwards finds the client already started and does nothing.
                mLocationClient.setLocationOption(mLocationOption);
                //停止定位后，本地定位服务并不会被销毁
                mLocationClient.stopLocation();
                //启动定位
                mLocationClient.startLocation();
            }
            // Has no effect right after the restart above, since startLocation only starts a
            // client that is not running.
            startLocation();
        } catch (Exception e) {
            BLogUtils.e(TAG, "initGaoDeLocation exception=" + e.getMessage());
        }
    }

    // 开启定位
    public void startLocation() {
        // Starts only a client that exists and is not yet running.
        if (mLocationClient != null && !mLocationClient.isStarted()) {
            mLocationClient.startLocation();
        }
    }

    // 停止定位
    public void stopLocation() {
        // Stops only a client that exists and is running.
        if (mLocationClient != null && mLocationClient.isStarted()) {
            mLocationClient.stopLocation();
        }
    }

    // 销毁定位
    public void destroyLocation() {
        // Destroys the client and turns off background location. The reference stays non-null, so
        // later onResume and onPause calls still reach this client.
        if (null != mLocationClient) {
            /**
             * 如果AMapLocationClient是在当前Activity实例化的，
             * 在Activity的onDestroy中一定要执行AMapLocationClient的onDestroy
             */
            mLocationClient.onDestroy();
            //后台定位不关注时需要关闭后台定位
            disableBackgroundLocation();
        }
    }

    /**
     * Builds the status notification shown while background location runs. On Android O and above
     * a channel named after the package is created once per instance.
     */
    @SuppressLint("NewApi")
    private Notification buildNotification() {
        String NOTIFICATION_CHANNEL_NAME = "BackgroundLocation";

        Notification.Builder builder = null;
        Notification notification = null;
        // From API 26 a notification needs a channel, which is created once and reused through
        // isCreateChannel.
        if (android.os.Build.VERSION.SDK_INT >= 26) {
            //Android O上对Notification进行了修改，如果设置的targetSDKVersion>=26建议使用此种方式创建通知栏
            if (null == notificationManager) {
                notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            }
            // The channel id is the package name, separate from the track service channel in
            // createNotification.
            String channelId = getPackageName();
            // isCreateChannel is per instance, so a new activity instance creates the same channel
            // again, which the platform treats as an update.
            if (!isCreateChannel) {
                NotificationChannel notificationChannel = new NotificationChannel(channelId,
                        NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
                notificationChannel.enableLights(true); //开启指示灯
                notificationChannel.setLightColor(Color.BLUE); //指示灯颜色
                notificationChannel.setShowBadge(true); //在桌面图标上显示角标
                notificationManager.createNotificationChannel(notificationChannel);
                isCreateChannel = true;
            }
            // The same channel id is passed to the builder so the notification posts on the
            // channel created above.
            builder = new Notification.Builder(getApplicationContext(), channelId);
        } else {
            builder = new Notification.Builder(getApplicationContext());
        }
        // Uses the branch logo with a fixed title and a running-in-background text, timestamped
        // now.
        builder.setSmallIcon(AppBranchUtil.getLogoDrawable())
                .setContentTitle("示例应用")
                .setContentText("正在后台运行")
                .setWhen(System.currentTimeMillis());

        // API 16 added build(). Older versions fall back to getNotification.
        if (android.os.Build.VERSION.SDK_INT >= 16) {
            notification = builder.build();
        } else {
            notification = builder.getNotification();
        }
        return notification;
    }


    // 开启后台定位
    public void enableBackgroundLocation() {
        // Background location runs with notification id 2001 and the notification from
        // buildNotification. Nothing happens before a client exists.
        if (null != mLocationClient) {
            //开启后台定位，第一个参数是标识id，第二个参数是更新notification用的notification
            mLocationClient.enableBackgroundLocation(2001, buildNotification());
        }
    }

    //关闭后台定位
    public void disableBackgroundLocation() {
        // The argument true also removes the background notification.
        if (null != mLocationClient) {
            mLocationClient.disableBackgroundLocation(true);
        }
    }

    //关闭高德猎鹰轨迹
    public void stopGaoDeTrack() {
        // Cleared first so a later startGaoDeTrack can start again. Location is destroyed before
        // the track is stopped.
        isStartGaoDeTrack = false;
        // Destroys the location client and turns off its background mode.
        destroyLocation();
        // The track is stopped only when the service reported itself running. A fresh
        // SimpleOnTrackLifecycleListener is passed rather than onTrackListener.
        if (isServiceRunning) {
            aMapTrackClient.stopTrack(new TrackParam(TRACK_SERVICE_ID, terminalId), new SimpleOnTrackLifecycleListener());
        }
    }

    //初始化高德猎鹰轨迹
    private void initGaoDeTrack() {
        // Builds the AMap track client for this user and starts the service. The terminal name is
        // the stored user id, so each user reports under their own terminal.
        try {
            // The terminal name is kept in a static field of GaoDeConstants, where startTrack
            // reads it.
            GaoDeConstants.TERMINAL_NAME = (String) SPUtils.get(mContext, "user_id", "");
            BLogUtils.e(TAG, "TERMINAL_NAME=" + GaoDeConstants.TERMINAL_NAME);
            AMapTrackClient.updatePrivacyAgree(getApplicationContext(),true);
            AMapTrackClient.updatePrivacyShow(getApplicationContext(),true,true);
            aMapTrackClient = new AMapTrackClient(getApplicationContext());
            // Gather and upload intervals come from GaoDeConstants, and the cache holds 40 points.
            aMapTrackClient.setInterval(GaoDeConstants.gatherInterval, GaoDeConstants.uploadInterval);
            aMapTrackClient.setCacheSize(40);
            // true leads to startTrack, which queries or creates the terminal and then starts the
            // service.
            traceServiceSwitch(true);
        } catch (Exception e) {
            BLogUtils.e(TAG, "initGaoDeTrack=" + e.getMessage());
        }

    }

    /**
     * 轨迹服务开关
     *
     * @param isChecked 是否开启
     */
    private void traceServiceSwitch(boolean isChecked) {
        // true starts the asynchronous terminal and track setup. false stops the service with the
        // current terminal id.
        if (isChecked) {
            startTrack();
        } else {
            aMapTrackClient.stopTrack(new TrackParam(TRACK_SERVICE_ID, terminalId), onTrackListener);
        }
    }


    /**
     * Asks for the terminal by service and name. An existing terminal gets a new track when
     * uploadToTrack is set and then starts. A missing one is created first and started without
     * adding a track.
     */
    private void startTrack() {
        //首先通过queryTerminal方法请求获取符合指定的终端名，服务id的终端信息
        aMapTrackClient.queryTerminal(new QueryTerminalRequest(62978L, GaoDeConstants.TERMINAL_NAME), new SimpleOnTrackListener() {
            @Override
            public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {
                // A failed query shows the server's error message and starts nothing.
                if (queryTerminalResponse.isSuccess()) {
                    // isTerminalExist separates users seen before from new ones, who need
                    // addTerminal first.
                    if (queryTerminalResponse.isTerminalExist()) {
                        //判断这个终端是否存在
                        terminalId = queryTerminalResponse.getTid();
                        // With uploads enabled, a track id is created first, and
                        // gatherServiceSwitch later passes it to setTrackId.
                        if (uploadToTrack) {
                            //创建轨迹
                            aMapTrackClient.addTrack(new AddTrackRequest(62978L, terminalId), new SimpleOnTrackListener() {
                                @Override
                                public void onAddTrackCallback(AddTrackResponse addTrackResponse) {
                                    // The new track id is stored before starting, so the start
                                    // callback's gather call uses it.
                                    if (addTrackResponse.isSuccess()) {
                                        trackId = addTrackResponse.getTrid();
                                        TrackParam trackParam = new TrackParam(62978L, terminalId);
                                        // Android O and above need a foreground notification for
                                        // the track service, so one is attached.
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                            trackParam.setNotification(createNotification());
                                        }
                                        aMapTrackClient.startTrack(trackParam, onTrackListener);
                                    } else {
                                        ToastUtils.show(mContext, "网络请求失败", 1000);
                                    }
                                }
                            });
                        } else {
                            // Without uploads, the service starts on the terminal alone and
                            // trackId keeps its previous value.
                            TrackParam trackParam = new TrackParam(62978L, terminalId);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                trackParam.setNotification(createNotification());
                            }
                            aMapTrackClient.startTrack(trackParam, onTrackListener);
                        }
                    } else {
                        //创建该终端
                        aMapTrackClient.addTerminal(new AddTerminalRequest(GaoDeConstants.TERMINAL_NAME, 62978L), new SimpleOnTrackListener() {
                            @Override
                            public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) {
                                // A new terminal starts without addTrack, so trackId keeps
                                // whatever value it had, 0 on a fresh instance.
                                if (addTerminalResponse.isSuccess()) {
                                    terminalId = addTerminalResponse.getTid();
                                    TrackParam trackParam = new TrackParam(62978L, terminalId);
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                        trackParam.setNotification(createNotification());
                                    }
                                    aMapTrackClient.startTrack(trackParam, onTrackListener);
                                } else {
                                    ToastUtils.show(mContext, "网络请求失败", 1000);
                                }
                            }
                        });
                    }
                } else {
                    // The query failure message is shown on screen as well as logged.
                    BLogUtils.e(TAG, "网络请求失败" + queryTerminalResponse.getErrorMsg());
                    ToastUtils.show(mContext, "网络请求失败" + queryTerminalResponse.getErrorMsg(), 1000);
                }
            }
        });
    }

    /**
     * Called by onTrackListener once the service has started or stopped. Gathering then follows
     * the service state.
     */
    private void gatherServiceSwitch(boolean bStartGather) {
        if (bStartGather) {
            // The track id has to be set before startGather, so points are recorded on the track
            // made in startTrack.
            aMapTrackClient.setTrackId(trackId);
            // 启动采集
            aMapTrackClient.startGather(onTrackListener);

        } else {
            // 停止采集
            aMapTrackClient.stopGather(onTrackListener);
        }
    }

    /******************轨迹服务**********************/

    //创建Notification,使用Notification配置运行在前台
    private Notification createNotification() {
        // Builds the foreground notification for the track service. On Android O and above it
        // first creates a low-importance channel.
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // The channel uses low importance, so the running-service notice makes no sound.
            NotificationChannel notificationChannel = new NotificationChannel("CHANNEL_ID_SERVICE_RUNNING", "app service",
                    NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(notificationChannel);
            builder = new Notification.Builder(getApplicationContext(), "CHANNEL_ID_SERVICE_RUNNING");
        } else {
            builder = new Notification.Builder(getApplicationContext());
        }
        Intent nfIntent = new Intent(mContext,
                MainPageActivity.class);
        // SINGLE_TOP with CLEAR_TOP brings back the existing instance of this activity instead of
        // stacking a new one.
        nfIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_IMMUTABLE is required for PendingIntents on newer Android versions.
        // FLAG_UPDATE_CURRENT refreshes the extras of an existing one.
        builder.setContentIntent(PendingIntent.getActivity(mContext,
                0, nfIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE)) // 设置PendingIntent
                .setSmallIcon(AppBranchUtil.getLogoDrawable()) // 设置状态栏内的小图标
                .setContentTitle("" + AppBranchUtil.getAppName())
                .setContentText("定位后台运行中"); // 设置上下文内容

        return builder.build();
    }


    /**
     * Both animations run 500 ms and move by the view's own height.
     */
    private void initVersionAnimation() {
        // mShowAction slides from one full height above the view down to its place.
        mShowAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, -1f,
                Animation.RELATIVE_TO_SELF, 0f);
        mShowAction.setDuration(500);

        // mHiddenAction is the reverse, from its place up by one full height.
        mHiddenAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, -1f);
        mHiddenAction.setDuration(500);
    }


    //强制更新
    public boolean showForceVersionDialog() {
        // Returns false only when the show flag is "Y", the server version is newer and if_force
        // is 1. In that case the forced update dialog opens.
        if (versionData != null && !StringUtils.isEmpty(versionData.getShow_descride()) && versionData.getShow_descride().equals("Y")) {
            // The installed version code comes from SystemUtil, so a matching or newer installed
            // build never gets blocked.
            if (versionData.getVersion_code() > SystemUtil.getVersionCode(mContext)) {
                //更新
                if (versionData.getIf_force() == 1) {
                    showUpdateYDialog("新版本" + versionData.getVersion_name() + "上线", versionData.getVersion_descride(), versionData.getVersion_path());
                    // A forced update returns false, and the tab listener then refuses to switch
                    // fragments.
                    return false;
                } else {
                    return true;
                }
            }
        }
        return true;
    }

    //服务器通知上传版本
    public void showVersionDialog() {
        // An empty show flag skips the update prompt and asks for notification permission instead.
        // With flag "Y" and a newer version, the forced or optional dialog opens.
        if (versionData != null && !StringUtils.isEmpty(versionData.getShow_descride())) {
            if (versionData.getShow_descride().equals("Y")) {
                if (versionData.getVersion_code() > SystemUtil.getVersionCode(mContext)) {
                    //更新
                    if (versionData.getIf_force() == 1) {
                        showUpdateYDialog("新版本" + versionData.getVersion_name() + "上线", versionData.getVersion_descride(), versionData.getVersion_path());
                    } else {
                        showUpdateNDialog("新版本" + versionData.getVersion_name() + "上线", versionData.getVersion_descride(), versionData.getVersion_path());
                    }
                }
            }
        } else {
            // With nothing to show, the notification prompt takes the update prompt's place.
            getNotificationPermission();
        }
    }

    /**
     * Forced update dialog: the cancel button gets empty text, so only update now remains. The
     * dialog is stored in versionDialog so other prompts wait.
     */
    private void showUpdateYDialog(String title, String desc, String filePath) {
        // Stored in versionDialog, which many prompts check before showing themselves.
        versionDialog = MessageDialog.build().
                setTitle("" + title).
                setMessage("" + desc).
                setOkButton("立即更新").
                setCancelButton("")
                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        versionDialog.dismiss();
                        baseDialog.dismiss();
                        // The dialog closes and the download starts, with progress shown on the
                        // overlay.
                        updateApk(filePath);
                        return true;
                    }
                }).setCancelButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        versionDialog.dismiss();
                        return false;
                    }
                }).
                show();
    }

    /**
     * Optional update dialog: dismissing it counts as not upgrading and moves on to the
     * notification prompt.
     */
    private void showUpdateNDialog(String title, String desc, String filePath) {
        versionDialog = MessageDialog.build().
                setTitle("" + title).
                setMessage("" + desc).
                setOkButton("立即更新").
                setCancelButton("我知道了")
                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        versionDialog.dismiss();
                        baseDialog.dismiss();
                        updateApk(filePath);
                        return true;
                    }
                }).setCancelButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        versionDialog.dismiss();
                        //App未升级
                        getNotificationPermission();
                        return false;
                    }
                }).
                show();
    }


    //下载更新
    private void updateApk(String filePath) {
        // Downloads the APK to the app's external update folder under a fixed file name, showing
        // the progress overlay. On success it starts installation.
        BLogUtils.e(TAG, "downLoad:" + filePath);
        // The overlay slides in with mShowAction, which initVersionAnimation built earlier.
        if (rlProgressLoginac != null) {
            rlProgressLoginac.startAnimation(mShowAction);
            rlProgressLoginac.setVisibility(View.VISIBLE);
        }
        // getExternalFilesDir can return null when external storage is missing. The call below
        // would then throw out of updateApk.
        File fileDir = mContext.getExternalFilesDir("update");
        // The download uses the OkHttpUtils from the okhttp utils library, not this app's
        // OkHttpUtils class.
        com.zhy.http.okhttp.OkHttpUtils.get().url(filePath)
                .build()
                .execute(new FileCallBack(fileDir.getAbsolutePath(), "FriendLogistics.apk") {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed download hides the overlay and asks the user to retry. The
                        // update dialog is not shown again here.
                        BLogUtils.e(TAG, "down failed file =" + e.getMessage());
                        if (rlProgressLoginac != null) {
                            rlProgressLoginac.clearAnimation();
                            rlProgressLoginac.setVisibility(View.GONE);
                        }
                        ToastUtils.show(mContext, "下载失败,请重试", 1500);
                    }

                    @Override
                    public void onResponse(File file, int id) {
                        BLogUtils.e(TAG, "down success file =" + file.exists());
                        if (rlProgressLoginac != null) {
                            rlProgressLoginac.clearAnimation();
                            rlProgressLoginac.setVisibility(View.GONE);
                        }

                        ToastUtils.show(mContext, "下载成功，正在安装更新，请稍等", 1500);
                        // The file is kept in apkFile so installation can resume after the user
                        // grants install permission in settings.
                        if (file != null) {
                            apkFile = file;
                            openAPKFile();
                        } else {
                            BLogUtils.e(TAG, "down success file and response is null");
                        }
                    }

                    /**
                     *
                     * @param progress 为进度
                     * @param total 总长度
                     * @param id
                     */
                    @Override
                    public void inProgress(float progress, long total, int id) {
                        // The base method runs first, then the fraction becomes a whole percent.
                        super.inProgress(progress, total, id);
                        // The progress fraction from 0 to 1 becomes a whole percent by truncation.
                        // For example 0.357 becomes 35.
                        int number = (int) (progress * 100);
                        if (progressDownload == null) {
                            return;
                        }

                        BLogUtils.e(TAG, "mLastProgress=" + mLastProgress);
                        BLogUtils.e(TAG, "number=" + number);

                        // Only a changed percent is posted, so at most about 101 messages reach
                        // mHandler per download.
                        if (mLastProgress == number) {
                            return;
                        } else {
                            //更新
                            mLastProgress = number;
                            // The percent travels as text in obj because the handler parses it
                            // with Integer.parseInt.
                            Message msg = new Message();
                            msg.what = 100001;
                            msg.obj = "" + number;
                            mHandler.sendMessage(msg);
                        }
                    }
                });
    }


    /**
     * 普通方式安装
     */
    private void openAPKFile() {
        // Installs the downloaded APK, using a content URI on Android 7 and above. On Android O
        // and above it first sends the user to grant install permission when needed.
        if (apkFile == null) {
            return;
        }
        try {
            // NEW_TASK is set here. The setFlags call in the branch below replaces all flags with
            // the URI grant.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // Android 7 blocks file URIs across apps, so a FileProvider content URI is used.
            if (Build.VERSION.SDK_INT >= 24) {                  //Android 7.0之后获取uri要用contentProvider
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The authority string must match the FileProvider declared for this package, and
                // initUMeng registers the same one.
                Uri apkUri = FileProvider.getUriForFile(mContext, "com.dorbelia.tma.tjyf.fileprovider", apkFile);
                intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Without install permission, the settings page opens with request code 1. Its
                    // return in onActivityResult tries the install again.
                    boolean hasInstallPermission = getPackageManager().canRequestPackageInstalls();
                    if (!hasInstallPermission) {                          //未授予第三方安装包安装权限
                        startInstallPermissionSettingActivity();
                        return;
                    }
                }
            } else {
                intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
            }
            // Checks that some app can handle the install intent before starting it, so no
            // activity-not-found error is raised.
            List<ResolveInfo> info = getPackageManager().queryIntentActivities(intent, 0);
            if (info.size() > 0) {
                // Request code 2 lets onActivityResult show the update dialog again when the
                // installer is left without installing.
                startActivityForResult(intent, 2); // 如果不加上判断，极端情况下可能系统会抛出异常
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    //兼容8.0版本的应用安装
    private void startInstallPermissionSettingActivity() {
        // Opens this package's unknown-sources setting. The result returns as request code 1.
        Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + getPackageName()));
        startActivityForResult(intent, 1);
    }


    /**
     * 应用安装权限dialog
     */
    private void showUnKnowResourceDialog() {
        // Explains that installing needs unknown-sources permission. There is no cancel text, so
        // the only way on is the settings page.
        versionDialog = MessageDialog.build().
                setTitle("温馨提示").
                setMessage("是否允许安装外部来源应用？").
                setOkButton("去设置").
                setCancelButton("")
                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        versionDialog.dismiss();
                        baseDialog.dismiss();
                        // Settings open only on Android O and above when the permission is still
                        // missing.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            boolean hasInstallPermission = getPackageManager().canRequestPackageInstalls();
                            if (!hasInstallPermission) {                          //未授予第三方安装包安装权限
                                startInstallPermissionSettingActivity();
                            }
                        }
                        return true;
                    }
                }).setCancelButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        versionDialog.dismiss();
                        return false;
                    }
                }).
                show();
    }

    //人脸识别处理
    private void initAccessToken() {
        // Initializes the face service and fetches an access token with the key pair from Config.
        // Errors and the token are only logged.
        try {
            // The service is initialized with this activity before the token request, which needs
            // it.
            APIService.getInstance().init(this);//上下文
            //获得授权方式为安全模式
            APIService.getInstance().initAccessTokenWithAkSk(new com.baidu.aip.fp.OnResultListener<AccessToken>() {
                @Override
                public void onResult(AccessToken result) {
                    Log.i(TAG, "AccessToken->" + result.getAccessToken());
                }

                @Override
                public void onError(FaceException error) {
                    Log.e(TAG, "AccessTokenError:" + error);
                    error.printStackTrace();
                }
            }, Config.apiKey, Config.secretKey);
        } catch (Exception e) {
            BLogUtils.e(TAG, "initAccessToken exception=" + e.getMessage());
        }

    }

    /**
     * 集成 InitConfig
     * 创建InitConfig实例
     */
    public void initialTts() {
        // Builds the speech synthesizer once from SpeechConfig values. Failures are logged and
        // leave mySynthesizer null, so speech is skipped.
        try {
            Map<String, String> params = SpeechConfig.getParams(mContext);
            InitConfig initConfig = new InitConfig(SpeechConfig.appId, SpeechConfig.appKey, SpeechConfig.secretKey, SpeechConfig.ttsMode, params);
            // The null check keeps a second call from creating another synthesizer.
            if (mySynthesizer == null) {
                mySynthesizer = new MySynthesizer(mContext, initConfig);
            }
        } catch (Exception e) {
            BLogUtils.e(TAG, "initialTtsFailed=" + e.getMessage());
        }
    }


    /**
     * 判断是否是debug版本
     *
     * @param context
     * @return
     */
    public static boolean isApkInDebug(Context context) {
        // Reads FLAG_DEBUGGABLE from the application info and returns true when the bit is set.
        // Any exception returns false.
        try {
            ApplicationInfo info = context.getApplicationInfo();
            // The bitwise AND isolates the debuggable flag among the other application flags.
            return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            return false;
        }
    }


    /********************极光推送*******************/

    public void initJPush() {
        // Enables data collection, builds notification style 1 with the app logo, insistent
        // alerts, sound and vibration. It then resumes stopped push or sets the user alias.
        isSetAlign = (boolean) SPUtils.get(mContext, "isSetAlign", false);
        //接受采集相关数据授权
        JCollectionAuth.setAuth(mContext, true);
        //开启相关功能开关
        initJpushSwitch(true);
        /****************Notification Style Config**********************/

        //极光内置通知样式
        BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(getApplication());
        // The status bar icon follows the app branch's logo.
        builder.statusBarDrawable = AppBranchUtil.getLogoDrawable();
        // FLAG_INSISTENT repeats the alert sound until the notification is opened.
        builder.notificationFlags = Notification.FLAG_INSISTENT;  //重复提醒直到通知被查看
        builder.notificationDefaults = Notification.DEFAULT_SOUND;  //设置铃声
        builder.notificationDefaults = builder.notificationDefaults | Notification.DEFAULT_VIBRATE;  //叠加震动
        // Push messages that ask for style 1 use this builder.
        JPushInterface.setPushNotificationBuilder(1, builder);  //设置编号为1的通知样式
        BLogUtils.e(TAG, "isPushStopped1=" + JPushInterface.isPushStopped(getApplicationContext()));

        // A stopped push service is resumed, and the alias is then left to the 20-second retry in
        // mHandle. A running service gets the alias at once when a user id is stored.
        if (JPushInterface.isPushStopped(getApplicationContext())) {
            //推送已停止则恢复推送
            JPushInterface.resumePush(getApplicationContext());
        } else {
            //已登录则设置别名
            String userId = (String) SPUtils.get(mContext, "user_id", "");
            // The alias is the stored user id and is set only when one exists.
            if (!StringUtils.isEmpty(userId)) {
                TagAliasUtils.setAlign(getApplicationContext(), userId);
            }
        }

        BLogUtils.e(TAG, "user_id=" + SPUtils.get(mContext, "user_id", ""));
    }


    /**
     * Applies one on or off switch to every JPush feature and data collection setting, including
     * device identifiers and network details.
     */
    private void initJpushSwitch(boolean isOpen) {
        //高精确定位相关功能
        JPushInterface.setSmartPushEnable(mContext, isOpen);
        //地理围栏
        JPushInterface.setGeofenceEnable(mContext, isOpen);
        //是否允许拉活
        JCollectionAuth.enableAutoWakeup(mContext, isOpen);
        //JPush与JCore联动开关
        JPushInterface.setLinkMergeEnable(mContext, isOpen);
        //是否开启Data-Insights数据采集功能
        JPushInterface.setDataInsightsEnable(mContext, isOpen);
        //按设备维度精细控制数据采集
        JPushCollectControl.Builder builder = new JPushCollectControl.Builder();
        //是否允许访问设备 IMEI 信息
        builder.imei(isOpen);
        //是否允许访问设备 MAC 地址信息
        builder.mac(isOpen);
        //是否允许访问设备 IMSI 信息
        builder.imsi(isOpen);
        //是否允许访问设备 SSID 信息
        builder.ssid(isOpen);
        //是否允许访问设备BSSID 信息
        builder.bssid(isOpen);
        //是否允许访问设备 wifi 信息
        builder.wifi(isOpen);
        //是否允许访问设备基站信息
        builder.cell(isOpen);
        // The collection rules take effect only once the built control is handed to JPush.
        JPushInterface.setCollectControl(mContext, builder.build());
    }

    /**
     * Registers MessageReceiver on the app's LocalBroadcastManager for the message and speech
     * actions. releaseOnDestroy removes it.
     */
    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        // The highest system priority is set, though local broadcasts go only to receivers inside
        // this app.
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction("com.dorbelia.tma.tjyf.MESSAGE_RECEIVED_ACTION");
        filter.addAction("com.dorbelia.tma.tjyf.MESSAGE_SPEECH_VOICE");
        // Registered with the app's own LocalBroadcastManager wrapper, which releaseOnDestroy uses
        // to unregister.
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, filter);
    }

    /**
     * Handles forwarded push messages: business types 6 and 7 start or stop AMap tracking, and
     * other types are spoken and queued for the message dialog.
     */
    public class MessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Both actions are handled the same way. The message and extras come as string extras.
            if ("com.dorbelia.tma.tjyf.MESSAGE_RECEIVED_ACTION".equals(intent.getAction())
                    || "com.dorbelia.tma.tjyf.MESSAGE_SPEECH_VOICE".equals(intent.getAction())) {
                String messge = intent.getStringExtra("message");
                String extras = intent.getStringExtra("extras");
                BLogUtils.e(TAG, "message=" + messge + ",extras=" + extras);
                // Messages without extras, or without businessType in them, are ignored entirely.
                if (!StringUtils.isEmpty(extras)) {
                    BLogUtils.e(TAG, "extras : " + extras + "\n");
                    // businessType is read from the extras JSON, and a missing key returns null,
                    // which the check below skips.
                    String businessType = (String) JsonUtil.getJsonValue(extras, "businessType");
                    BLogUtils.e(TAG, "businessType=" + businessType);
                    if (businessType != null) {
                        // 6 starts and 7 stops AMap tracking. Any other type counts as a
                        // user-facing message.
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
                            // Speaking and queueing require a synthesizer and enabled app
                            // notifications. Messages are dropped otherwise.
                            if (mySynthesizer != null && CommonUtils.isNotificationEnabled(mContext)) {
                                if (Model.isNoticeSpeak) {
                                    mySynthesizer.speak(messge + "");
                                }
                                // Empty text is spoken but not queued, so no blank dialog appears.
                                if (!StringUtils.isEmpty(messge)) {
                                    if (Model.JPushMessageList == null) {
                                        Model.JPushMessageList = new ArrayList<>();
                                    }
                                    // The queue lives in Model, so messages that arrive while
                                    // paused are shown by onResume.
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
     * Shows the oldest queued message unless the version dialog or another push dialog is up.
     * "Read all" clears the queue, and "got it" drops the head and shows the next.
     */
    private void showMessageDialog() {
        if (Model.JPushMessageList == null || Model.JPushMessageList.size() == 0) {
            return;
        }

        // The version dialog takes priority, and onResume calls this again later.
        if (versionDialog != null && versionDialog.isShow()) {
            return;
        }

        // Only one push dialog at a time, and the next one opens from the cancel handler.
        if (jPushAlertView != null && jPushAlertView.isShow()) {
            return;
        }

        // The head of the queue stays in place until the user answers, so a repeat call shows the
        // same message.
        String msg = Model.JPushMessageList.get(0);
        jPushAlertView = MessageDialog.build().setTitle("温馨提示").setMessage(msg + "").setOkButton("全部已读").setCancelButton("我知道了")
                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog dialog, View v) {
                        dialog.dismiss();
                        jPushAlertView.dismiss();
                        // Clearing the list marks every queued message as read at once.
                        if (Model.JPushMessageList != null && Model.JPushMessageList.size() > 0) {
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
                        // Removes only the shown message, then recurses to show the next. For
                        // example the queue [a, b] shows b after "got it".
                        if (Model.JPushMessageList != null && Model.JPushMessageList.size() > 0) {
                            Model.JPushMessageList.remove(0);
                            showMessageDialog();
                        }
                        return false;
                    }
                }).show();
    }

    /**
     * Views are bound by ButterKnife in onCreate, so this override has nothing to set up.
     */
    @Override
    public void initViews() {

    }

    /**
     * Loads the oil-change notice page into its own web view, routing downloads to the system
     * viewer, and scrolls its container to the top.
     */
    private void initOliTipProgress() {
        try {
            String oliUrl = "https://www.freight-portal.example/oil/tips.htm";
            // The page is loaded each time type 1 is seen, which resets the overlay to a fresh
            // copy.
            oliChangeWebView.loadUrl(oliUrl);
            oliChangeWebView.setDownloadListener(new MyWebViewDownLoadListener());

            // The scroll listener is empty, so reading this notice needs no scrolling before
            // confirm.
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

    /**
     * Sets up the contract overlay for one document type. Type decides the title, consent
     * checkbox, tips and whether the user must scroll to the end before confirm enables.
     */
    private void initTransContract(String contactType) {
        try {
            // The auto-sign notice shows only for transport contracts when the style is confirmed
            // and automatic.
            if (Model.isConfirmSignStyle && Model.isAutoSignContract && "transport_contract".equals(contactType)) {
                contractSignTip.setVisibility(View.VISIBLE);
            } else {
                contractSignTip.setVisibility(View.GONE);
            }
            // Only transport contracts show the consent checkbox. The notice type hides both extra
            // tips.
            contractCheckLayout.setVisibility("transport_contract".equals(contactType) ? View.VISIBLE : View.GONE);
            contractTip11.setVisibility("new_common_notify".equals(contactType) ? View.GONE : View.VISIBLE);
            contractTip12.setVisibility("new_common_notify".equals(contactType) ? View.GONE : View.VISIBLE);
            // The checkbox is preselected for every type, and only transport contracts read it.
            contractCheck.setSelected(true);
            user_role_id = (int) SPUtils.get(mContext, "user_role_id", -1);
            if ("new_common_notify".equals(contactType)) {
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
            // mCurrentUrl was set by the caller, so the page loads here and again in the caller.
            // Progress and scroll listeners are attached each call.
            if (progressWebView != null) {
                progressWebView.loadUrl(mCurrentUrl);
                progressWebView.setDownloadListener(new MyWebViewDownLoadListener());

                // 监听webview加载刷新
                progressWebView.setOnProgressListener(new ProgressWebView.OnProgressListener() {

                    @Override
                    public void onProgress(int progress) {
                        // A full load counts as being at the top.
                        if (progress >= 100) {
                            isTop = true;
                        }
                    }
                });

                progressWebView.setOnCustomScroolChangeListener(new ProgressWebView.ScrollInterface() {

                    @Override
                    public void onSChanged(int l, int t, int oldl, int oldt) {
                        // Content and visible heights are computed but only the scroll offset
                        // decides isTop.
                        float webcontent = progressWebView.getContentHeight() * progressWebView.getScale();// webview的高度
                        float webnow = progressWebView.getHeight() + progressWebView.getScrollY();// 当前webview的高度
                        if (progressWebView.getScrollY() == 0) {
                            isTop = true;
                        } else {
                            isTop = false;
                        }
                    }
                });
            }
            // Notices need no scrolling, so confirm is enabled at once with the plain confirm
            // label.
            if ("new_common_notify".equals(contactType)) {
                isBottom = true;
                btnConfirm.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rect_bg_solid_red));
                btnConfirm.setText("确认");
            }
            if (scrollView != null) {
                // Scrolls back to the top and installs the listener that enables confirm near the
                // end.
                scrollView.scrollTo(0, 0);
                scrollView.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
                    @Override
                    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                        BLogUtils.e(TAG, "oldScrollY=" + oldy + ",scrollY=" + y);
                        // The viewport height and the child's full height feed the near-the-end
                        // test below.
                        int scrollHeight = scrollView.getHeight();
                        int realHeight = scrollView.getChildAt(0).getMeasuredHeight();
                        // Notices stay enabled on any scroll, and the label asks for a signature
                        // when none is drawn yet.
                        if ("new_common_notify".equals(contactType)) {
                            isBottom = true;
                            btnConfirm.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rect_bg_solid_red));
                            int signState = Model.mUserData.getSign_state();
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
                            // Counts as the end within 200 pixels. For example viewport 1500,
                            // content 3000 and offset 1400 give 1400 + 1500 + 200 = 3100, which is
                            // more than 3000, so confirm enables.
                            if (y + scrollHeight + 200 > realHeight) {
                                isBottom = true;
                                btnConfirm.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rect_bg_solid_red));
                                int signState = Model.mUserData.getSign_state();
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
     * Hands any download link from the contract or oil web views to the system as a view intent.
     */
    private class MyWebViewDownLoadListener implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {

            // The URL is parsed as it is and opened by whatever app handles ACTION_VIEW for it.
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }

    /**
     * Reminds the user of pending transport contracts and offers the contract list. It waits while
     * the version or another oAlertView dialog is up.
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

    /**
     * Shows the training tip only when it has not been closed this launch, the training has a
     * cover image and the first tab is showing.
     */
    private void showSafetyTrainingTip(SafetyTrainingNewData safetyTrainingNewData) {
        try {
            // isSafetyTrainingTipShow is reset in onCreate and set by either close button.
            boolean isSafetyTip = (boolean) SPUtils.get(mContext, "isSafetyTrainingTipShow", false);
            boolean canTrainingShow = false;

            if (safetyTrainingNewData != null && !StringUtils.isEmpty(safetyTrainingNewData.getCover_url())) {
                canTrainingShow = true;
            }
            // Position 0 is the first tab, so the tip does not cover other tabs.
            if (!isSafetyTip && canTrainingShow && mFragmentNavigator.getCurrentPosition() == 0) {
                //安全培训
                this.currentSafetyTrainingNewData = safetyTrainingNewData;
                // The cover is loaded from the image base path with rounded corners, using the
                // branch's default image while loading and on error.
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
     * Sets up the vertical training list with a fixed size and load animation 1, backed by
     * mSafetyTrainingList.
     */
    public void initTrainingRecycleView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        // setHasFixedSize tells the RecyclerView that item changes will not resize it.
        safetyTrainingRecycle.setHasFixedSize(true);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        safetyTrainingRecycle.setLayoutManager(manager);
        mTrainingAdapter.openLoadAnimation(1);
        safetyTrainingRecycle.setAdapter(mTrainingAdapter);
        // The adapter was already built over the same list, so this hands it the same data again.
        mTrainingAdapter.setNewData(mSafetyTrainingList);
    }

    /**
     * Clicks are handled through the ButterKnife onViewClicked method, so this override is empty.
     */
    @Override
    public void onClick(View v) {

    }

    /**
     * Required by the base class. Nothing here reacts to clickable changes.
     */
    @Override
    public void onClickable(int resId) {

    }

    /**
     * Starts Umeng analytics for a phone device with logging on and encryption off, and registers
     * the share platform keys and FileProvider.
     */
    public void initUMeng() {
        UMConfigure.init(getApplicationContext(), UMConfigure.DEVICE_TYPE_PHONE, "");
        // Logging and debug mode are both switched on here.
        UMConfigure.setLogEnabled(true);
        UMConfigure.setEncryptEnabled(false);
        MobclickAgent.setDebugMode(true);
        MobclickAgent.setScenarioType(getApplicationContext(), MobclickAgent.EScenarioType.E_UM_NORMAL);

        // App id and secret come from WXPayUtils, and the FileProvider authority matches the one
        // openAPKFile uses.
        PlatformConfig.setWeixin(WXPayUtils.APP_ID, WXPayUtils.AppSecret);
        PlatformConfig.setWXFileProvider("com.dorbelia.tma.tjyf.fileprovider");
    }
}
