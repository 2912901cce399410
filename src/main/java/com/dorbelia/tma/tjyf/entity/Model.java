/*
 * Keeps process-wide app state in public static fields: login data, server time, location, feature
 * switches, banner lists and bank lookup tables. Any class can read or overwrite them without
 * locking, and nothing here saves them, so a new process starts again from these initial values.
 * Some defaults follow the build type through BuildConfig.DEBUG.
 */
package com.dorbelia.tma.tjyf.entity;

import com.dorbelia.tma.tjyf.BuildConfig;
import com.dorbelia.tma.tjyf.myhome.goods.entity.CarLineListData;
import com.dorbelia.tma.tjyf.mymine.certification.entity.CompanyData;
import com.dorbelia.tma.tjyf.mymine.certification.entity.DriverData;
import com.dorbelia.tma.tjyf.mymine.certification.entity.UserData;
import com.dorbelia.tma.tjyf.mymine.setting.CancellationReasonData;
import com.dorbelia.tma.tjyf.mymine.setting.SafetyTrainingData;

import java.util.ArrayList;
import java.util.List;

/**
 * 全局数据：登录用户、服务器时间、定位、各开关（进程内共享的静态状态）
 */
public class Model {

    /** 日志开关，BLogUtils 类加载时读取一次 */
    public static boolean sLogOn = BuildConfig.DEBUG;
    /** 当前版本名，随每个表单请求作为 yywl_version 发送（由 Application 赋值） */
    public static String versionName = "";
    /** 登录令牌与设备号；代码直接 getToken/setToken，不判空，所以一开始就要有对象 */
    public static TokenData tokenData = new TokenData();
    /** 401/407 之后置 true，防止重复弹登录错误；登录（1202）应答后清除 */
    public static boolean isLoginError = false;

    //用户信息
    public static UserData mUserData;
    /**
     * Null until assigned elsewhere, like mUserData, so readers must handle null.
     */
    public static CompanyData mCompanyData;
    public static DriverData mDriverData;

    //图片服务器地址，服务器返回的图片路径为相对路径（CommonUtils.resetImageUrl 重置为 OFFICAL_IMAGE_PATH）
    public static String OFFICAL_IMAGE_PATH = "https://static-assets.example/";
    /**
     * Starts equal to OFFICAL_IMAGE_PATH but is a separate field, so later reassigning one leaves
     * the other unchanged.
     */
    public static String URL_BASE_IMAGE_PATH = OFFICAL_IMAGE_PATH;
    /**
     * These text settings start as empty strings rather than null, so they can be shown or
     * compared before any value is assigned.
     */
    public static String appcode = "";
    public static String serviceNumber = "";//客服热线
    public static String app_authorize_declare = "";//授权声明
    public static String safety_training_msg = "";
    public static SafetyTrainingData app_safety_training_video;
    public static String contract_check = "";//签署方式 {3:自动  2：验证码}
    public static String waterMarkPhotoTip = "";
    public static String locationAddress = "";
    public static String mRoutes = "";
    public static String usedCarTime = "";//二手车月份
    public static String usedCarNumber = "";//二手车数量
    public static String CUST_ACCTID = "";//会员ID

    /** 服务器时间（毫秒），由 getSysTimestamp 应答更新 */
    public static long currentTime = System.currentTimeMillis();
    /** 后台每分钟结算结果的秒点 0-59 */
    public static int controlCalculateTime = 10;

    /**
     * Both start at 0 until a location is stored.
     */
    public static double latitude = 0;
    public static double longitude = 0;

    /**
     * Of this group of switches, isCheckSimulator, isNoticeSpeak and canClickWithdrawItem start
     * true and isOliCardRelease follows the build type; the rest start false.
     */
    public static boolean isBaoXinVersion = false;//包信版
    /**
     * True in release builds and false in debug builds, the reverse of sLogOn's default.
     */
    public static boolean isOliCardRelease = !BuildConfig.DEBUG;
    public static boolean isCheckSimulator = true;//检测模拟器
    public static boolean isNoticeSpeak = true;//推送消息语音播报
    public static boolean isUsuallyLineSpeak = false;
    public static boolean isScan = false;
    public static boolean isAutoSignContract = false;//【自动签收】--默认false
    public static boolean isConfirmSignStyle = false;//【签收方式】
    public static boolean isContractBatchConfirm = false;
    public static boolean isBindBankCard = false;
    public static boolean isAlipaySlipState = false;
    public static boolean isNeedStudyCheck = false;
    public static boolean isStartGaoDeTrack = false;
    public static boolean haveChangePhoneNumberPassword = false;
    public static boolean hasDefaultCard = false;
    public static boolean canClickWithdrawItem = true;
    /**
     * Starts at -1, outside any valid list position.
     */
    public static int WITHDRAW_CLICK_POSITION = -1;
    /**
     * Has no initializer, so it starts at 0.
     */
    public static int if_open_gd;
    public static int exam_id = -1;
    public static int totalAgreementNum = 0;

    //交通部定位SDK
    public static boolean LOCATION_SDK_YUNYOU = false;//true运友；false智慧
    /**
     * Two independent environment switches, both false by default.
     */
    public static boolean LOCATION_SDK_ENVIRONMENT = false;//true release
    public static boolean LOCATION_SDK_ENVIRONMENT_DONGJIANG = false;//true release
    /**
     * Has no initializer, so it starts at 0.
     */
    public static int LOCATION_SDK_REPORT_TYPE;
    /**
     * The shared lists start empty rather than null, so callers can add to them directly.
     * JPushMessageList and currentLineUpCar have no initializer and start null.
     */
    public static ArrayList<ShippingNoteData> shippingNoteDataList = new ArrayList<>();
    public static List<Object> geoList = new ArrayList<>();

    public static CarLineListData currentLineUpCar;//当前排队车辆
    public static ArrayList<String> JPushMessageList;

    /**
     * Mall and party banners each have a data list and a separate list of image strings, and all
     * four start empty.
     */
    public static ArrayList<BannerData> bannerListMall = new ArrayList<>();
    public static List<String> bannerImageListMall = new ArrayList<>();
    public static ArrayList<BannerData> bannerListParty = new ArrayList<>();
    public static List<String> bannerImageListParty = new ArrayList<>();
    public static List<CancellationReasonData> cancellationReasonList = new ArrayList<>();

    /** 银行编码与图标，下标一一对应；无匹配时用默认图标 */
    public static String[] strBankName = {};
    /**
     * Both arrays start empty, so any lookup finds no match until they are filled.
     */
    public static int[] idsBankIcon = {};
}
