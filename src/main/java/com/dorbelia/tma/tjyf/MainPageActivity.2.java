package com.dorbelia.tma.tjyf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.greenrobot.eventbus.EventBus;
import cn.jpush.android.api.JPushInterface;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.track.OnTrackLifecycleListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.base.BaseFragmentActivity;
import com.common.utils.BLogUtils;
import com.common.utils.CommonUtils;
import com.common.utils.CountDownUtils;
import com.common.utils.JsonUtil;
import com.common.utils.OkHttpUtils;
import com.common.utils.SPUtils;
import com.common.utils.StringUtils;
import com.common.utils.ToastUtils;
import com.common.view.ProgressWebView;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.hdgq.locationlib.listener.OnResultListener;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.dorbelia.tma.tjyf.entity.CommonContractData;
import com.dorbelia.tma.tjyf.entity.CommonNotifyData;
import com.dorbelia.tma.tjyf.entity.MessageEvent;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.entity.ShippingNoteInfoData;
import com.dorbelia.tma.tjyf.entity.ToDoDispatchData;
import com.dorbelia.tma.tjyf.entity.ToDoMatterListData;
import com.dorbelia.tma.tjyf.entity.VersionData;
import com.dorbelia.tma.tjyf.entity.WaitReceiptData;
import com.dorbelia.tma.tjyf.gaode.SimpleOnTrackLifecycleListener;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.myhome.assignlist.AssignActivity;
import com.dorbelia.tma.tjyf.myhome.dispatchlist.detail.DispatchDetailNewActivity;
import com.dorbelia.tma.tjyf.myhome.goods.entity.ModifyAgreementData;
import com.dorbelia.tma.tjyf.mymine.contract.ContractData;
import com.dorbelia.tma.tjyf.mymine.setting.SafetyTrainingData;
import com.dorbelia.tma.tjyf.newmine.carlist.CarTypeLengthListActivity;
import com.dorbelia.tma.tjyf.newmine.safetytraining.SafetyTrainingNewData;
import com.dorbelia.tma.tjyf.newmine.surveyquestion.SurveyAnswerData;
import com.dorbelia.tma.tjyf.utils.LocationOpenUtils;
import com.dorbelia.tma.tjyf.utils.SystemUtil;
import com.dorbelia.tma.tjyf.utils.jpush.TagAliasUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainPageActivity extends BaseFragmentActivity {

    private final String TAG = "MainPageActivity";

    private Context mContext = MainPageActivity.this;

    private CountDownUtils mCountDownUtils;

    public static ToDoMatterListData toDoMatterListData = new ToDoMatterListData();

    public static int elementary_state = 1; //初级认证状态，默认1

    private int tabItemCount = 0;

    MessageDialog versionDialog;

    private final int REQ_UPDATE_SAFETY_RESPONSIBILITY = 12000;

    private final int REQ_TO_SIGNATURE = 13000;
    private boolean isToSignature = false;
    private Intent mIntent;

    private final int REQ_AUTH_CONTRACT = 14000;
    private final int TYPE_TO_E_SIGN = 112233;
    private final int TYPE_TO_PERSON = 223344;

    private String app_lat;
    private String app_lon;

    private boolean tabThreeIsVisible = true;
    private boolean isShowUnAssignOrder = false;
    private boolean isShowUnAuditCarPerson = false;
    private boolean isShowWithdrawTip = false;
    private boolean isDriverAcceptDispatch = false;
    private boolean isCarTypeInfo = false;
    private boolean isHasReqNotification = false;
    private boolean hasOliFunction = false;
    private boolean isSetAlign = false;
    private int if_verify = 2;

    //用户协议
    @BindView(R.id.agreementLayout)
    RelativeLayout agreementLayout;
    @BindView(R.id.agreement_title)
    TextView agreementTitle;
    @BindView(R.id.agreementWebView)
    ProgressWebView agreementWebView;

    //合同协议
    @BindView(R.id.contractLayout)
    RelativeLayout contractLayout;
    @BindView(R.id.progressWebView)
    ProgressWebView progressWebView;
    String common_contract_title = "";
    String common_contract_url = "";
    private int common_contract_id;
    private int common_contract_model_id;

    @BindView(R.id.oliChangeTipLayout)
    RelativeLayout oliChangeTipLayout;
    private boolean tabOliIsVisible = false;

    @BindView(R.id.progress_download)
    NumberProgressBar progressDownload;

    @BindView(R.id.signStyleLayout)
    RelativeLayout signStyleLayout;
    @BindView(R.id.signStyleCutDown)
    TextView signStyleCutDown;
    @BindView(R.id.signStyleGetCode)
    TextView signStyleGetCode;

    @BindView(R.id.surveyQuestionLayout)
    RelativeLayout surveyQuestionLayout;
    @BindView(R.id.surveyName)
    TextView surveyName;
    @BindView(R.id.btnSurveyCheck)
    TextView btnSurveyCheck;
    @BindView(R.id.btnSurveySkip)
    TextView btnSurveySkip;
    private String questionnaire_id_skip = "";
    private String questionnaire_name = "";
    private int questionnaire_id;
    private int refuse_rule = 2;
    private boolean isSurveyFreight = true;
    private ArrayList<SurveyAnswerData> answerList = new ArrayList<>();


    private boolean isReadContract = false;
    private ArrayList<ContractData> mContractList = new ArrayList<>();

    private CommonContractData commonContractData = new CommonContractData();
    private String contractSkipIds = "";
    private CommonNotifyData commonNotifyData = new CommonNotifyData();

    private int user_role_id = -1;

    private boolean isTransferContractRead = false;
    private int contract_signer_type = 1;

    // 协议数量
    private int unSignAgreementNum = 0;
    private int limitAgreementNum = 0;
    private int totalAgreementNum = 0;

    private int cancel_notice_state = 0;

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

    //每秒回调一次
    Handler mHandle = new Handler() {
        // Ticks once per second while a what=1 message is pending; each run re-posts itself after
        // 1000 ms, so starting it twice doubles the tick rate and the clock drift.
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // Locks on the handler object itself, so any other code that reads or writes
                // Model.currentTime under the same lock sees whole one-second steps.
                synchronized (mHandle) {
                    // Advances the shared clock locally between server syncs; request 2001
                    // overwrites it with the server time, so the value is only as fresh as the
                    // last sync plus the ticks since.
                    Model.currentTime += 1000;
                    //定时 - 相当于每隔1s 调一次
                    mHandle.sendEmptyMessageDelayed(1, 1000);

                    EventBus.getDefault().post(new MessageEvent(1));

                    //间隔 20s，发送消息更新待办类数据
                    if ((Model.currentTime / 1000) % 20 == 5) {
                        EventBus.getDefault().post(new MessageEvent(1001));
                    }
                    isSetAlign = (Boolean) SPUtils.get(mContext, "isSetAlign", false);
                    // Runs on seconds where the count mod 20 is 0, offset by 5 s from the to-do
                    // refresh so the two never land on the same tick. It keeps retrying every 20 s
                    // until the flag "isSetAlign" in SPUtils turns true, and skips while push is
                    // stopped.
                    if (!isSetAlign && ((Model.currentTime / 1000) % 20 == 0) && !JPushInterface.isPushStopped(getApplicationContext())) {
                        BLogUtils.e(TAG, "setAlign in");
                        String user_id = (String) SPUtils.get(mContext, "user_id", "");
                        // An empty user_id means no logged-in user, so no alias is set and the
                        // retry simply repeats on the next 20-second tick.
                        if (!StringUtils.isEmpty(user_id)) {
                            //设置推送参数
                            TagAliasUtils.setAlign(getApplicationContext(), user_id);
                        }

                    }

                }
            }

        }

    };

    private ArrayList<String> mSafetyTrainingList = new ArrayList<>();

    /**
     * The adapter holds mSafetyTrainingList by reference, so later edits to that list show up
     * after a notify call without the adapter being replaced.
     */
    BaseQuickAdapter mTrainingAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_safety_training_tip_layout, mSafetyTrainingList) {
        @Override
        protected void convert(BaseViewHolder holder, String item) {
            LinearLayout rootView = (LinearLayout) holder.getView(R.id.rootView);
            TextView name = (TextView) holder.getView(R.id.name);
            holder.getAdapterPosition();
            name.setText(item);
        }
    };

    private SafetyTrainingData currentSafetyTrainingData = new SafetyTrainingData();
    private SafetyTrainingNewData currentSafetyTrainingNewData = new SafetyTrainingNewData();

    /**
     * All three callbacks check that the sign-style layout is still visible and its views are
     * bound, so a tick that arrives after the layout was hidden or the views were unbound does not
     * write to them.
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
     * Routes every response by its request code. Each case parses the body on its own, and a parse
     * error is logged or dropped inside that case, so one bad reply does not affect the other
     * codes.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(final int requestCode, final String result) {
            switch (requestCode) {
                case 1202:
                    BLogUtils.e(TAG, "LoginSuccess=" + result.toString());

                    try {
                        JSONObject jsonObject = new JSONObject(result);

                        if (jsonObject.getInt("state") == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, result.toString());

                        } else {
                            // A non-200 reply whose msg contains "TimeOut" gets a fixed timeout
                            // message; any other msg is shown as the server sent it.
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

                            // The org.json library gives JSONObject.NULL for a JSON null, and its
                            // toString() is "null", so this test catches both a missing value and
                            // an explicit null before deserializing.
                            if (jsonObject.get("datas") != null && !jsonObject.get("datas").toString().equals("null")) {
                                versionData = (VersionData) JsonUtil.jsonToBean(jsonObject.getJSONObject("datas").toString(), VersionData.class);

                                // The dialog is shown before hasNewVersion is saved, so whatever
                                // the dialog reads from that flag may still be the value from the
                                // previous check.
                                showVersionDialog();

                                // Stores whether the server build number is higher than the
                                // installed one. An equal or lower number clears the flag, so a
                                // rollback on the server removes the new-version marker.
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
                            // Replaces the local clock with the server time in ms. The one-second
                            // ticks then continue from this value, which keeps the 20-second
                            // schedules lined up with server time.
                            Model.currentTime = jsonObject.getLong("datas");
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "nowTime exception=" + e.getMessage());
                    }
                    break;

                case 1409:
                    BLogUtils.e(TAG, "statisticsPartyMemberSuccess=" + result.toString());
                    try {
                        // Reads the state only to check that the reply is valid JSON; nothing is
                        // done with the result.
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
                            // datas lists shipping orders whose tracking must be stopped, paused
                            // or re-authorized. An absent, null or empty array skips straight to
                            // the obj block below.
                            if (jsonObject.has("datas") && !jsonObject.isNull("datas") && jsonObject.getJSONArray("datas").length() > 0) {

                                List<ShippingNoteInfoData> tempDatasList = (List<ShippingNoteInfoData>) JsonUtil.getListBean(jsonObject.getJSONArray("datas").toString(), ShippingNoteInfoData.class);
                                BLogUtils.e(TAG, "tempDatasList=" + JsonUtil.objectToJson(tempDatasList));

                                for (int i = 0; i < tempDatasList.size(); i++) {
                                    ShippingNoteInfoData data = tempDatasList.get(i);
                                    // Each order is reported in its own one-element array, so a
                                    // stop or pause call concerns exactly that order.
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


                                    // The state mapping used here: 5 stops tracking as cancelled,
                                    // 3 or 4 stops as delivered, and 2 either pauses tracking or
                                    // checks the location SDK. Any other state does nothing.
                                    if (data.getState() == 5) {
                                        LocationOpenUtils.stop(mContext, data.getVehicleNumber(), data.getDriverName(), "[00]运单已取消", shippingNotes, resultListener);
                                        BLogUtils.e(TAG, "tempRemark(stop)=" + "[00]运单已取消");

                                    } else if (data.getState() == 3 || data.getState() == 4) {//已送达
                                        LocationOpenUtils.stop(mContext, data.getVehicleNumber(), data.getDriverName(), "[01]运单已送达", shippingNotes, resultListener);
                                        BLogUtils.e(TAG, "tempRemark(stop)=" + "[01]运单已送达");

                                    } else if (data.getState() == 2) {
                                        // is_exist "not_exist" pauses this order's tracking with
                                        // the reason code for a changed phone or driver, instead
                                        // of checking the SDK.
                                        if ("not_exist".equals(data.getIs_exist())) {
                                            LocationOpenUtils.pause(mContext, data.getVehicleNumber(), data.getDriverName(), "[03]更换手机、更换司机", shippingNotes, resultListener);
                                            BLogUtils.e(TAG, "tempRemark(pause)=" + "[03]更换手机、更换司机");
                                        } else {
                                            int qysx = data.getQysx();
                                            boolean isYunYouSdk = Model.LOCATION_SDK_YUNYOU;
                                            BLogUtils.e(TAG, "data qysx=" + qysx + ";LOCATION_SDK_YUNYOU=" + isYunYouSdk);
                                            // Re-authorizes only when the server qysx disagrees
                                            // with the current SDK flag. qysx 1 goes with
                                            // LOCATION_SDK_YUNYOU true and 4 with false. Any other
                                            // qysx, or a value that already matches, leaves the
                                            // SDK alone, so repeated polls do not auth again.
                                            if ((qysx == 4 && isYunYouSdk) || (qysx == 1 && !isYunYouSdk)) {
                                                // The flag is switched before auth runs, so
                                                // LocationOpenUtils.auth sees the new SDK choice.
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

                            // obj holds the orders to restart after a phone change. It is
                            // deserialized twice from the same JSON: once as ShippingNoteInfo for
                            // the SDK call, once as ShippingNoteInfoData to read qysx.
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
                                // All obj entries go into one array so a single restart call
                                // covers them. The vehicle and driver passed with it come from the
                                // first entry only.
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
                    // The loading dialog is closed before parsing, so it also closes when the
                    // reply is malformed.
                    disDialog();
                    BLogUtils.e(TAG, "toDoMatterSuccess=" + result.toString());
                    try {

                        JSONObject jsonObject = new JSONObject(result);

                        int state = jsonObject.getInt("state");
                        // Resets every to-do field before parsing. Any section missing from this
                        // reply then reads as empty or false, not as left over from the previous
                        // poll.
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
                        // 2 is the default that means no safety notice needs signing; only a
                        // server value of 1 below triggers signing.
                        toDoMatterListData.setType_safety_responsibility_state(2);

                        toDoMatterListData.setPrice_adjustment_type(0);

                        if (state == 200) {

                            if (jsonObject.has("datas") && !jsonObject.isNull("datas")) {

                                JSONObject dataObject = jsonObject.getJSONObject("datas");

                                // 是否需要培训后再考试
                                boolean needExam = false;
                                // A type_study_check of -1 means no exam. Any other value is the
                                // exam id and blocks all the prompts below.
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
                                    // Returns before the 802 event is posted, so pages waiting for
                                    // the to-do update get none while an exam is pending. The
                                    // to-do data stays in its reset state.
                                    return;
                                }

                                ArrayList<ToDoDispatchData> tempToDoList = new ArrayList<>();

                                if (dataObject.has("type_dispatch") && !dataObject.isNull("type_dispatch") && dataObject.getJSONArray("type_dispatch").length() > 0) {
                                    tempToDoList = (ArrayList<ToDoDispatchData>) JsonUtil.getListBean(dataObject.getJSONArray("type_dispatch").toString(), ToDoDispatchData.class);
                                }

                                toDoMatterListData.setToDoDispatchList(tempToDoList);

                                if (tempToDoList.size() > 0) {
                                    // Asks for permissions at most once, when there are dispatches
                                    // to act on and the one-time flag is set. If the version
                                    // dialog is open, the handler returns without clearing the
                                    // flag, so the request is tried again on a later poll.
                                    if ((boolean) SPUtils.get(mContext, "isFirstGetPermission", false)) {
                                        if (versionDialog != null && versionDialog.isShow()) {
                                            // This return also skips every later step of this
                                            // reply, including the 802 event.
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

                                // price_adjustment_type 1 shows the fuel-price change tip. Any
                                // other value, including the default 0 after the reset, hides it.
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

                                if (dataObject.has("type_car_head") && !dataObject.isNull("type_car_head")) {
                                    String type_car_head = dataObject.getString("type_car_head");
                                    // These flags compare text to "1". A JSON 1 or "1" both pass,
                                    // because getString renders the number 1 as "1".
                                    if (!StringUtils.isEmpty(type_car_head) && "1".equals(type_car_head)) {
                                        toDoMatterListData.setHasCarHeadList(true);
                                    }
                                }

                                //证件过期提示
                                toDoMatterListData.setCardDueTip("");
                                if (dataObject.has("type_card_overdue_tip") && !dataObject.isNull("type_card_overdue_tip")) {
                                    String type_card_overdue_tip = dataObject.getString("type_card_overdue_tip");
                                    toDoMatterListData.setCardDueTip("" + type_card_overdue_tip);

                                }

                                //年检
                                if (dataObject.has("type_driving_license_inspect") && !dataObject.isNull("type_driving_license_inspect")) {
                                    // Uses getInt and then converts to text, so a non-numeric
                                    // value throws and lands in the catch, which resets the lists
                                    // and still posts 802.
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

                                if (dataObject.has("type_shipping") && !dataObject.isNull("type_shipping") && dataObject.getJSONArray("type_shipping").length() > 0) {
                                    toDoMatterListData.setHasOrientGoods(true);
                                }

                                // Negative counts are ignored and keep the reset value of 0.
                                if (dataObject.has("type_bid_record") && !dataObject.isNull("type_bid_record") && dataObject.getInt("type_bid_record") >= 0) {
                                    toDoMatterListData.setBidRecordCount(dataObject.getInt("type_bid_record"));
                                }

                                // Model.isBindBankCard is recomputed on every poll, so a missing
                                // or zero count clears an earlier true.
                                if (dataObject.has("type_bank_card_count") && !dataObject.isNull("type_bank_card_count") && dataObject.getInt("type_bank_card_count") > 0) {
                                    Model.isBindBankCard = true;
                                } else {
                                    Model.isBindBankCard = false;
                                }


                                //待确认收货弹窗
                                ArrayList<WaitReceiptData> tempReceiptList = new ArrayList<>();
                                if (dataObject.has("type_driver_confirm_list") && !dataObject.isNull("type_driver_confirm_list") && dataObject.getJSONArray("type_driver_confirm_list").length() > 0) {
                                    tempReceiptList = (ArrayList<WaitReceiptData>) JsonUtil.getListBean(dataObject.getJSONArray("type_driver_confirm_list").toString(), WaitReceiptData.class);
                                }
                                toDoMatterListData.setTypeDriverConfirmList(tempReceiptList);


                                if (dataObject.has("type_unpay") && !dataObject.isNull("type_unpay") && dataObject.getJSONArray("type_unpay").length() > 0) {
                                    toDoMatterListData.setHasUnPayDispatch(true);
                                }

                                if (dataObject.has("type_unpay_record") && !dataObject.isNull("type_unpay_record") && dataObject.getInt("type_unpay_record") >= 0) {
                                    toDoMatterListData.setUnPayRecordCount(dataObject.getInt("type_unpay_record"));
                                }

                                // Computed before the dialog chain so the business notice can be
                                // gated on it. Whatever side effects interceptSeeInformation has
                                // run on every poll.
                                boolean needSeeInformation = interceptSeeInformation();

                                boolean needShowPartyMember = false;
                                if (dataObject.has("type_statistics_partymember") && !dataObject.isNull("type_statistics_partymember")) {

                                    String cunzai = dataObject.getString("type_statistics_partymember");
                                    boolean needReport = (boolean) SPUtils.get(mContext, "need_see_statistics_partymember", true);

                                    if (!StringUtils.isEmpty(cunzai) && "1".equals(cunzai) && needReport) {
                                        needShowPartyMember = true;
                                    }
                                }

                                // 通知权限
                                getNotificationPermission();

                                if (Model.mUserData != null) {
                                    if_verify = Model.mUserData.getIf_verify();
                                }

                                // The password prompt comes first and shows only while its
                                // shown-flag is unset and if_verify is 1 or 3. if_verify keeps its
                                // default of 2 when Model.mUserData is null, so no prompt appears
                                // then.
                                boolean needModifyPwd =
                                        !(boolean) SPUtils.get(mContext, "isChangePwdDialogShow", false) && (if_verify == 1 || if_verify == 3);
                                // At most one dialog per poll, in this priority: password,
                                // party-member survey, business notice, withdraw tip, audit
                                // notice. Each later one waits until all earlier ones no longer
                                // apply.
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
                                    ModifyAgreementData agreementData = (ModifyAgreementData) JsonUtil.jsonToBean(dataObject.getJSONObject("type_agreement_changes").toString(), ModifyAgreementData.class);
                                    String tempType_ac_sign = (String) SPUtils.get(mContext, "type_ac_sign", "");
                                    String tempType_ac_version = (String) SPUtils.get(mContext, "type_ac_version", "");
                                    String tempType_ac_content = CommonUtils.getAssetPdfUrl(false, agreementData.getType_ac_content());
                                    // Shows the page when the stored sign or version differs from
                                    // the server. Both are saved right away, so each new sign or
                                    // version is shown only once, even if the user closes the page
                                    // without reading.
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
                                    toDoMatterListData.setType_safety_responsibility_state(dataObject.getInt("type_safety_responsibility_state"));
                                    // The 1 s delay lets the dialog chosen above appear before the
                                    // signing screen opens.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            toSignSafetyResponseNotify();
                                        }
                                    }, 1000);
                                } else if (dataObject.has("type_line") && !dataObject.isNull("type_line") && dataObject.getJSONArray("type_line").length() > 0) { // 跳转线路
                                    String orderId = ((JSONObject) dataObject.getJSONArray("type_line").get(0)).getString("order_id");
                                    user_role_id = (int) SPUtils.get(mContext, "user_role_id", -1);
                                    // The order detail opens only for roles 1, 2 and 3, and only
                                    // while isNextLineShow is true. When the flag is false, this
                                    // poll just sets it back to true, so one skip lasts exactly
                                    // one poll.
                                    if (user_role_id == 1 || user_role_id == 2 || user_role_id == 3) {
                                        boolean nextLineShow = (boolean) SPUtils.get(mContext, "isNextLineShow", true);
                                        if (nextLineShow) {
                                            goToOrderDetail(orderId);
                                        } else {
                                            SPUtils.put(mContext, "isNextLineShow", true);
                                        }
                                    }
                                } else if (toDoMatterListData != null && toDoMatterListData.getTypeDriverConfirmList().size() > 0) {
                                    String dispatchId = ((WaitReceiptData) toDoMatterListData.getTypeDriverConfirmList().get(0)).getDispatch_id();
                                    // isDriverAcceptDispatch is never cleared here, so the
                                    // confirmation screen opens at most once per activity
                                    // instance.
                                    if (!isDriverAcceptDispatch) {
                                        isDriverAcceptDispatch = true;
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                // More than one waiting receipt opens the list
                                                // (index 1). Exactly one opens that dispatch's
                                                // detail. The list is read again when the delayed
                                                // task runs, so a poll in between can change which
                                                // screen opens.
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

                        // Tells listeners the to-do data is ready. The catch below posts the same
                        // event after resetting the lists, so listeners hear about both success
                        // and failure.
                        EventBus.getDefault().post(new MessageEvent(802));

                    } catch (Exception e) {
                        BLogUtils.e(TAG, "toDoMatter exception=" + e.getMessage());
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

                        // obj is read as an int count and sent with event 901. If it is missing,
                        // the exception also skips reading elementary_state.
                        int num = jsonObject.getInt("obj");
                        EventBus.getDefault().post(new MessageEvent(901, num));

                        if (jsonObject.has("map") && !jsonObject.isNull("map")) {
                            JSONObject mapObject = jsonObject.getJSONObject("map");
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
                            // Each code request starts a new 60 s countdown and disables the
                            // button until onFinished turns it back on. The old countdown is not
                            // stopped here.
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
                                Model.contract_check = jsonObject.getString("datas");
                                // contract_check "3" means confirmed with auto-sign, "2" confirmed
                                // without it, and anything else not confirmed. The same mapping is
                                // used in the 2801 handler.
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
                            // After the style is confirmed, the e-sign check is run again so
                            // signing can go on.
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
                        int state = json.getInt("state");
                        // 200 goes straight to signing. 201 and 202 show the e-sign verification
                        // info; 202 needs a link, and without one it stops with a toast. Any other
                        // state shows the server msg.
                        if (state == 200) {
                            toSignUrl();
                        } else if (state == 201 || state == 202) {

                            String link = "";
                            if (json.has("obj") && !json.isNull("obj")) {
                                link = json.getString("obj");
                            }
                            if (state == 202 && StringUtils.isEmpty(link)) {
                                ToastUtils.show(mContext, "验证页面加载失败，请重试", 1500);
                                return;
                            }
                            // Starts from the cached user state; a sh_state in map replaces it.
                            // Integer.parseInt throws on non-numeric text, and
                            // NumberFormatException is not a JSONException, so that case is not
                            // caught here.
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
                        // datas is read before state is checked, so a non-200 reply without datas
                        // throws and is only logged.
                        JSONObject datas = json.getJSONObject("datas");
                        int state = json.getInt("state");
                        if (state == 200) {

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

                            int total = datas.getInt("total");

                            common_contract_title = "";
                            common_contract_url = "";
                            // -1 marks that no common contract was given, because these fields are
                            // reset on every reply.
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

                            // Picks one contract page in priority order: common contract URL,
                            // unread transport contract, long-term driver contract from map, then
                            // vehicle transfer agreement.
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
                                mContractList = (ArrayList<ContractData>) JsonUtil.getListBean(datas.getJSONArray("rows").toString(), ContractData.class);
                                if (mContractList != null && mContractList.size() > 0) {
                                    // 合同
                                    ContractData contractData = mContractList.get(0);
                                    mCurrentUrl = "";
                                    // Invoiced orders (if_invoice 1) load the agreement page, all
                                    // others load agreement_n. The page gets dispatch_id, signer
                                    // type and user_id as query parameters.
                                    if (contractData.getDispatchOrder().getIf_invoice() == 1) {
                                        mCurrentUrl = "https://www.freight-portal.example/transport/agreement.htm";
                                    } else {
                                        mCurrentUrl = "https://www.freight-portal.example/transport/agreement_n.htm";
                                    }

                                    mCurrentUrl += "?dispatch_id=";
                                    mCurrentUrl += contractData.getId();
                                    contract_signer_type = 1;
                                    // protocol_state_show 2 switches the signer type to 2, and
                                    // that value is later checked in 2802 when deciding on the
                                    // bank-card prompt.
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
                                    JSONObject mapObject = json.getJSONObject("map");
                                    // getString throws if map has no contract_no, and the catch
                                    // then just logs the error.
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
                                        // The transfer agreement shows at most once per activity
                                        // instance, and only for a non-empty car_former_id.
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
                        if (state == 200) {
                            contractLayout.setVisibility(View.GONE);
                            // After a transport contract is signed, signer type 1 without a bound
                            // bank card sees the card tip first. Only otherwise does a list of
                            // more than one contract open the next-contract dialog.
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

                    // One case handles both survey replies. isSurveyFreight tells whether this is
                    // the freight survey (2751) or the general one (2753).
                    if (isSurveyFreight) {
                        BLogUtils.e(TAG, "surveyFreightSuccess=" + result.toString());
                    } else {
                        BLogUtils.e(TAG, "surveyInfoSuccess=" + result.toString());
                    }
                    try {
                        JSONObject json = new JSONObject(result);
                        int state = json.getInt("state");
                        if (state == 200) {

                            JSONObject datas = json.getJSONObject("datas");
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
                            // refuse_rule 2 shows both the check and skip buttons, 1 shows only
                            // skip, and any other value shows neither, so the survey cannot be
                            // dismissed.
                            btnSurveyCheck.setVisibility(refuse_rule == 2 ? View.VISIBLE : View.GONE);
                            btnSurveySkip.setVisibility(refuse_rule == 1 || refuse_rule == 2 ? View.VISIBLE : View.GONE);
                            surveyQuestionLayout.setVisibility(View.VISIBLE);
                        } else {
                            refuse_rule = 2;
                            surveyQuestionLayout.setVisibility(View.GONE);
                            // When no freight survey is returned, the general survey is requested
                            // once. isSurveyFreight stays false afterwards, so 2753 is not chained
                            // again.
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

                            // Builds a comma-separated list of finished ids, e.g. "" then "7" then
                            // "7,9", and asks for the next survey.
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
                            // A signed common contract leads to the next contract check (2806), so
                            // several pending contracts open one after another.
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
                            if (json.has("datas")
                                    && !json.isNull("datas")) {
                                // Only the first notice is shown. Confirming it (2810) asks for
                                // the list again, which then moves on to the next one. An empty,
                                // missing or failed list goes on to the common-contract check.
                                ArrayList<CommonNotifyData> commonNotifyDataList = (ArrayList<CommonNotifyData>) JsonUtil.getListBean(json.getJSONArray("datas").toString(), CommonNotifyData.class);
                                if (commonNotifyDataList != null
                                        && commonNotifyDataList.size() > 0) {

                                    commonNotifyData = commonNotifyDataList.get(0);
                                    contractType = "new_common_notify";
                                    initTransContract(contractType);
                                    //加载告知书
                                    mCurrentUrl = CommonUtils.getAssetPdfUrl(false, Model.URL_BASE_IMAGE_PATH + commonNotifyData.getNotices_url());
                                    BLogUtils.e(TAG, "getCommonNotifyUrl=" + mCurrentUrl);
                                    progressWebView.loadUrl(mCurrentUrl);
                                    contractLayout.setVisibility(View.VISIBLE);

                                } else {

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
                        // obj becomes cancel_notice_state. It is reset to 0 on every reply, so a
                        // missing obj clears an earlier value.
                        cancel_notice_state = 0;
                        if (state == 200) {
                            if (json.has("obj")
                                    && !json.isNull("obj")) {
                                cancel_notice_state = json.getInt("obj");
                            }

                            if (json.has("datas")
                                    && !json.isNull("datas")) {

                                commonContractData = (CommonContractData) JsonUtil.jsonToBean(json.getJSONObject("datas").toString(), CommonContractData.class);
                                // type 2 loads as a long-term contract and every other type as a
                                // company cooperation contract. Both load their file from
                                // Model.URL_BASE_IMAGE_PATH plus obs_url.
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
                                // With no common contract left, any unsigned offline agreements
                                // are shown first. Only when there are none does the flow go on to
                                // the transport contract list (2801).
                                if (unSignAgreementNum > 0) {
                                    tocontractOffLineVisible();
                                } else {
                                    doRequest(2801);
                                }
                            }
                        } else {
                            // state 201 asks for 2806 again at once, with no delay or retry limit,
                            // so a server that keeps answering 201 keeps this loop going.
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
                        // The counters are reset before parsing, so a failed reply or missing
                        // field leaves them at 0. 2806 then skips the offline-agreement step.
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
            super.onError(requestCode, msg, errorType);
            BLogUtils.e(TAG, "requestFailed=" + (msg == null ? "" : msg.toString()) + ",requestCode=" + requestCode + "errorCode," + errorType);

            // The error is logged first, then passed to the shared handler together with this
            // callback, which allows that handler to reuse it when it repeats a request.
            UserLoginUtil.dealWithError(MainPageActivity.this, mContext, requestCode, msg, errorType, httpCallBack);

        }
    };

    Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == 100001 && progressDownload != null) {
                // 更新进度
                progressDownload.setProgress(Integer.parseInt(msg.obj.toString()));
            }
        }

    };

    /**
     * 以下为高德地图服务相关代码
     */

    //是否已经开启高德sdk
    public boolean isStartGaoDeTrack = false;
    public AMapLocationClientOption mLocationOption = null;

    private NotificationManager notificationManager = null;
    boolean isCreateChannel = false;

    /**
     * 获取高德定位
     */
    public AMapLocationClient mLocationClient = null;

    AMapLocationListener mLocationListener = new AMapLocationListener() {

        @Override
        public void onLocationChanged(AMapLocation location) {
            if (location != null) {
                if (location.getErrorCode() == 0) {

                    Model.latitude = location.getLatitude();
                    Model.longitude = location.getLongitude();

                    app_lon = "" + location.getLongitude();
                    app_lat = "" + location.getLatitude();

                    Model.locationAddress = location.getAddress();
                    // Logs only on every tenth second of the shared clock, so the once-per-second
                    // location stream does not flood the log.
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
     * 轨迹服务监听
     */
    private boolean isServiceRunning = false;
    private boolean isGatherRunning = false;

    private boolean uploadToTrack = true;//是否上传轨迹到轨迹服务，true：上传；false：不上传


    private OnTrackLifecycleListener onTrackListener = new SimpleOnTrackLifecycleListener() {
        // 绑定 track 回调
        @Override
        public void onBindServiceCallback(int status, String msg) {
            BLogUtils.e(TAG, "onBindServiceCallback, status: " + status + ", msg: " + msg);
        }

        // 开启轨迹服务回调
        @Override
        public void onStartTrackCallback(int status, String message) {
            // 2005 and 2006 count as started and 2007 as already running. All three mark the
            // service as running and turn gathering on.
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
            // Only 2014 counts as stopped. Gathering is then marked off as well, before the switch
            // is called.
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
            // 2010 means gathering started and 2009 that it was already on. Both set
            // isGatherRunning, and any other status leaves the flag as it was.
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
    File apkFile = null;
    //进度条实时更新
    private int mLastProgress = 0;

    //合同类型
    private String contractType = "";

    //车辆转让协议
    private String transferContractId = "";
    private boolean isTop = true;
    private boolean isBottom = false;
    private String mCurrentUrl = "https://www.freight-portal.example";

}
