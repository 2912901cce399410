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

/**
 * Main screen activity. It holds the bottom-tab fragments, the views for its many overlay layouts,
 * and the location and track clients, all as fields on one instance.
 */
public class MainPageActivity extends BaseFragmentActivity {

    /**
     * Request codes are public so other classes can match results against them. The two values
     * must stay distinct, or results from the two requests cannot be told apart.
     */
    public static final int REQ_LOCATION = 101;
    public static final int REQ_READ_PHONE_STATE = 100;

    /**
     * Holds the ButterKnife binding. It must be unbound when the activity is torn down so the
     * bound view fields stop referring to the destroyed layout.
     */
    private Unbinder unbinder;
    private Context mContext;

    /**
     * Time of the last exit-intent press, used as the start of the interval for a repeated press.
     */
    private long mExitTime;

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
    @BindView(R.id.agreementLayout)
    RelativeLayout agreementLayout;
    @BindView(R.id.agreementScrollView)
    ObservableScrollView agreementScrollView;
    @BindView(R.id.agreement_title)
    TextView agreementTitle;
    @BindView(R.id.agreementWebView)
    ProgressWebView agreementWebView;
    AlertView alertView;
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
    private CountDownUtils mCountDownUtils;
    TranslateAnimation mHiddenAction;
    private MessageReceiver mMessageReceiver;
    TranslateAnimation mShowAction;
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
     * Static and non-final, so a change made here is shared by every instance of the activity and
     * survives until the process ends.
     */
    private static int DEFAULT_POSITION = 0;
    private FragmentNavigator mFragmentNavigator;
    private MineFragment mMineFragment;
    private ArrayList<Fragment> mFragmentList;
    private FragmentManager mFragmentManager;
    private HomeFragment mHomeFragment;
    private OliCardFragment mOliCardFragment;
    private DiscoverFragment mDiscoverFragment;
    private boolean tabOneIsVisible;
    private boolean tabTwoIsVisible;
    private boolean tabThreeIsVisible;
    private boolean tabOliIsVisible;
    private ArrayList<String> mSafetyTrainingList;
    private ArrayList<ContractData> mContractList;
    private boolean isReadContract;
    private boolean isShowUnAssignOrder;
    private boolean isShowUnAuditCarPerson;
    private boolean isShowWithdrawTip;
    private boolean isDriverAcceptDispatch;
    private boolean isCarTypeInfo;
    private Intent mIntent;
    private boolean isHasReqNotification;
    private ShapeBadgeItem badgeItem;
    private ShapeBadgeItem badgeItemMine;
    private boolean hasOliFunction;

    /**
     * Number of tabs in the bottom bar. Code that picks a tab by position should stay within this
     * count.
     */
    private int tabItemCount;

    private boolean isSetAlign;
    private int if_verify;
    MessageDialog jPushAlertView;
    private MySynthesizer mySynthesizer;//语音播报

    /**
     * These blank final fields have no initializer, so every constructor must assign each one
     * exactly once or the class does not compile.
     */
    private final int REQ_UPDATE_SAFETY_RESPONSIBILITY;
    private final int REQ_TO_SIGNATURE;
    /**
     * Records that the electronic-signature screen has already been opened.
     */
    private boolean isToSignature;         //是否跳转过电子签名
    /**
     * Request code for the contract-authorisation screen.
     */
    private final int REQ_AUTH_CONTRACT;             //去授权合同
    private final int TYPE_TO_E_SIGN;
    private final int TYPE_TO_PERSON;

    String common_contract_title;
    String common_contract_url;
    private String questionnaire_id_skip;
    private String questionnaire_name;

    private int refuse_rule;
    private boolean isSurveyFreight;
    private ArrayList<SurveyAnswerData> answerList;
    private CommonContractData commonContractData;
    private String contractSkipIds;
    private CommonNotifyData commonNotifyData;
    private SafetyTrainingData currentSafetyTrainingData;      //当前安全培训数据

    private SafetyTrainingNewData currentSafetyTrainingNewData;      //当前安全培训数据


    private int user_role_id;
    private int unSignAgreementNum;
    private int limitAgreementNum;
    private int totalAgreementNum;

    private int cancel_notice_state;
    /**
     * Track and terminal ids are longs and default to 0 until assigned.
     */
    private long trackId;
    private long terminalId;
    private AMapTrackClient aMapTrackClient;
    OnResultListener resultListener;
    OkHttpUtils.HttpCallBack httpCallBack;
    Handler mHandle;
    public boolean isStartGaoDeTrack;
    public AMapLocationClientOption mLocationOption;
    private NotificationManager notificationManager;
    /**
     * Tracks whether the notification channel has been created for this instance.
     */
    boolean isCreateChannel;
    /**
     * Notification channel id and name for the background location notification. On newer Android
     * versions the id identifies the channel once it is created, so changing it creates a separate
     * channel rather than renaming the old one.
     */
    private final static String CHANNEL_ID_SERVICE_RUNNING = "CHANNEL_ID_SERVICE_RUNNING";
    private final static String NOTIFICATION_CHANNEL_NAME = "BackgroundLocation";
    public AMapLocationClient mLocationClient;
    AMapLocationListener mLocationListener;
    /**
     * Static and created when the class loads, so this data is shared by every instance and
     * outlives any single activity. It is never null unless it is reassigned.
     */
    public static ToDoMatterListData toDoMatterListData = new ToDoMatterListData();

    private OnTrackLifecycleListener onTrackListener;
    private VersionData versionData;
    MessageDialog versionDialog;
    File apkFile;

    /**
     * Last download progress value, kept so progress updates can be compared with the previous
     * one.
     */
    private int mLastProgress;
    private boolean isServiceRunning;
    private boolean isGatherRunning;
    private boolean uploadToTrack;
    Handler mHandler;

    private String contractType;

    /**
     * Static and mutable, starting at 1. Any write to it is seen by every user of the class until
     * the process ends.
     */
    public static int elementary_state = 1;

    private String transferContractId;

    private boolean isTop;

    private boolean isBottom;
    private String mCurrentUrl;
    private boolean isTransferContractRead;
    private int contract_signer_type;
    /**
     * Blank final like the request codes above, so it must also be assigned in every constructor.
     */
    private final String TAG;
    /**
     * Public so callers outside this class can reach the listener directly.
     */
    public CountDownUtils.CountDownListener countDownListener;
    BaseQuickAdapter mTrainingAdapter;
}
