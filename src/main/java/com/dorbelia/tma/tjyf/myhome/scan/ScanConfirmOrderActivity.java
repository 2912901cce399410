/*
 * Runs the screen that confirms loading for orders picked by scanning: it shows the chosen car,
 * driver and orders, collects a loaded weight and an insurance choice per order, and posts them as
 * one dispatch. initValues reads the intent, joins the order ids and release types, and starts two
 * config requests whose replies set the Handan notice flag and each order's insurance fields.
 * Submit validates every order, then runs a chain of gates through doRequest, httpCallBack,
 * dialogs and onActivityResult: photo prompt, judge request 1933, payee dialogs, safety tip and
 * face check, and finally dispatch request 2301. Shared fields such as owner_type, line_type,
 * isSeeSecurePrompt, the photo marks and payId carry state from one step to the next.
 */
package com.dorbelia.tma.tjyf.myhome.scan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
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
import com.common.base.BaseApplication;
import com.common.utils.BLogUtils;
import com.common.utils.CommonUtils;
import com.common.utils.JsonUtil;
import com.common.utils.OkHttpUtils;
import com.common.utils.ProgressUtil;
import com.common.utils.SPUtils;
import com.common.utils.StringUtils;
import com.common.utils.TimeUtils;
import com.common.utils.ToastUtils;
import com.common.view.ClearEditText;
import com.common.view.RecycleViewDivider;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialogx.style.IOSStyle;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.TransportContractConfirmActivity;
import com.dorbelia.tma.tjyf.WebViewActivity;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.myhome.assign.entity.AssignAllData;
import com.dorbelia.tma.tjyf.myhome.assign.entity.AssignCarData;
import com.dorbelia.tma.tjyf.myhome.assign.entity.AssignDriverData;
import com.dorbelia.tma.tjyf.myhome.assign.entity.JudgeData;
import com.dorbelia.tma.tjyf.myhome.assign.entity.ServiceChargeData;
import com.dorbelia.tma.tjyf.myhome.assign.entity.ZhiHuiDriverData;
import com.dorbelia.tma.tjyf.myhome.assign.entity.ZhiHuiOwnerData;
import com.dorbelia.tma.tjyf.myhome.assign.entity.ZhihuiConfirmOwnerData;
import com.dorbelia.tma.tjyf.myhome.scan.entity.ScanOrderListData;
import com.dorbelia.tma.tjyf.mymine.carlist.CarOperatingRightActivity;
import com.dorbelia.tma.tjyf.mymine.carlist.RegisterCarActivity;
import com.dorbelia.tma.tjyf.mymine.payrecord.newversion.PayRecordDetailNewActivity;
import com.dorbelia.tma.tjyf.mymine.payrecord.newversion.PaymentRecordNewActivity;
import com.dorbelia.tma.tjyf.newmine.certification.RealNameAuthActivity;
import com.dorbelia.tma.tjyf.newmine.safety.SafetyTipActivity;
import com.dorbelia.tma.tjyf.utils.ButtonUtils;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @ClassName ScanConfirmOrderActivity
 * 扫码确认装货单信息界面
 */
public class ScanConfirmOrderActivity extends BaseActivity {

    private final String TAG = "ScanConfirmOrderActivity";
    private Intent mIntent;
    private Context mContext;
    private Unbinder unbinder;
    /**
     * Request code for ScanUpLoadPicActivity; a 200 result under this code copies the three
     * watermark photo values and the coordinates back into this activity.
     */
    private final int TYPE_SCAN_ORDER = 10000;
    /**
     * A 200 result under this code posts the dispatch request 2301 at once, skipping the safety
     * tip and face checks in toNotifyDriver.
     */
    private final int REQ_DRIVER_CONFIRM_STATE = 4000;
    private final int REQ_TRANSPORT_CONTRACT = 8000;//合同确认请求
    private final int REQ_PAY_RECORD = 9000;//结算单详情请求
    /**
     * Any result under this code, whatever its resultCode, re-enters toNotifyDriver, which reads
     * the face flag from SPUtils again.
     */
    private final int REQ_GOODS_HIGH = 9700;//高货值人脸识别请求
    /**
     * Only a 200 result marks the tip as seen; any other result leaves isSeeSecurePrompt false, so
     * the next toNotifyDriver call opens the tip again.
     */
    private final int TYPE_SECURE_PROMPT = 9800;//运输安全提示书请求
    /**
     * A 200 result re-runs toNotifyDriver so the dispatch goes on after the operating-right
     * signing.
     */
    private final int TYPE_TO_SIGN_CONFIRMATION_RIGHT = 9900;//跳转到车辆运营权确权请求

    AlertView alertView;

    //控件变量定义
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.rc_chooseOrder)
    RecyclerView rcChooseOrder;
    @BindView(R.id.tv_plate)
    TextView tvPlate;
    @BindView(R.id.tv_driver)
    TextView tvDriver;
    @BindView(R.id.insuranceCheck)
    TextView insuranceCheck;
    @BindView(R.id.insuranceAgreement)
    TextView insuranceAgreement;
    /**
     * Submit button, bound as a LinearLayout; its click is handled in onViewClicked under
     * R.id.tv_submit.
     */
    @BindView(R.id.tv_submit)
    LinearLayout tvSubmit;
    @BindView(R.id.insuranceLayout)
    LinearLayout insuranceLayout;//货物保险
    @BindView(R.id.insuranceTempLayout)
    LinearLayout insuranceTempLayout;
    @BindView(R.id.insuranceYes)
    TextView insuranceYes;
    @BindView(R.id.insuranceNo)
    TextView insuranceNo;
    @BindView(R.id.insuranceTip)
    TextView insuranceTip;
    @BindView(R.id.insuranceInstructions)
    TextView insuranceInstructions;
    @BindView(R.id.insuranceInstructionsOne)
    TextView insuranceInstructionsOne;
    @BindView(R.id.insuranceInstructionsTwo)
    TextView insuranceInstructionsTwo;
    @BindView(R.id.upLoadPhoto)
    TextView upLoadPhoto;
    @BindView(R.id.payCheckLayout)
    RelativeLayout payCheckLayout;
    @BindView(R.id.payCheck)
    TextView payCheck;
    @BindView(R.id.payCheckInfo)
    TextView payCheckInfo;
    @BindView(R.id.btnPayCheckNo)
    TextView btnPayCheckNo;
    @BindView(R.id.btnPayCheckYes)
    TextView btnPayCheckYes;
    @BindView(R.id.rl_head_detailAc)
    RelativeLayout rlHeadDetailAc;
    /**
     * Inflated once by addEmptyView and handed to mAdapter, which shows it in place of rows when
     * the order list is empty.
     */
    private View emptyView;
    private TextView emptyTip;//空布局提示语
    /**
     * carData and driverData are read from the intent in initValues and dereferenced directly by
     * the header, the judge request and the dispatch request, so the launching screen must pass
     * both extras.
     */
    private AssignCarData carData;
    private AssignDriverData driverData;
    /**
     * When true, the dispatch request adds if_default=1.
     */
    private boolean isRememberMsg;

    /**
     * Filled from the upload screen's result; a value of 0 counts as no location in the role 5/50
     * check of the dispatch request.
     */
    private double lat, lon;

    private String service_charge = "";

    /**
     * Orders being confirmed. Replaced by the intent list in initValues; each element is then
     * edited in place by the row views and by toRefreshCargoInsurance, and the first element
     * supplies the carrier company id and user role used by the requests.
     */
    private ArrayList<ScanOrderListData> mList = new ArrayList<>();
    /**
     * Rebuilt from mList on each dispatch request and serialised into disListStr, one entry per
     * order holding its id, entered weight and insurance choice.
     */
    private ArrayList<AssignAllData> mAssignAllData = new ArrayList<>();

    /**
     * 跳转到水印相机界面成功回调时返回的数据
     */
    private String pound_list_mark = "";
    /**
     * An empty string means no photo; submit treats all three marks empty as no watermark
     * uploaded.
     */
    private String pound_list_mark_one = "";
    private String pound_list_mark_two = "";

    /**
     * Replaced by the insurance-config reply and merged into mList by toRefreshCargoInsurance.
     */
    private ArrayList<ServiceChargeData> serviceChargeList = new ArrayList<>();

    private String release_type = "";
    /**
     * order_id and release_type are comma-joined in initValues in mList order, so position n of
     * one list matches position n of the other.
     */
    private String order_id = "";
    private int if_valuable_goods = 0;//是否高货值 0-否，1-是
    private int handan_safety_responsibility_state = 2;//1 需执行安全责任告知（邯郸市道路交通安全要素责任书），2 无需展示执行

    //============================车主确认需要=================================
    private int line_type = 0;//竖线类型
    private int hire_relation_state = 0;//雇佣关系状态，1-未建立
    private int hire_agreement_state = 0;//雇佣协议状态，1-未签订
    /**
     * Payee candidates parsed from a 203 judge reply; either stays null when the reply lacks that
     * object, and the payee dialog and the dispatch request skip a null one.
     */
    private ZhiHuiDriverData zhiHuiDriverData = null;
    private ZhiHuiOwnerData zhiHuiOwnerData = null;

    private String owner_type = "";//获取数据的对象类型 owner-车主;driver-司机
    /**
     * Reset to -1 on each 203 dispatch reply, then filled from its map; passed to the
     * operating-right and car-registration screens.
     */
    private int car_former_id = -1;//完善车辆信息时使用
    private String vehicleOperatingRights = "";//完善车辆信息时使用

    /**
     * Set when the user asks to re-pick the payee after a 203 dispatch reply; while true the payee
     * dialog does not preselect the driver and its OK posts the dispatch directly.
     */
    private boolean isReChooseOwnerType = false;//是否重新选择了车主指定对象

    /**
     * 接口访问回调
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        // Routes each reply by requestCode; every branch parses the body as JSON inside its own
        // try, so a malformed reply is only logged and leaves fields at their earlier or reset
        // values.
        @Override
        public void onSuccess(int requestCode, String result) {
            switch (requestCode) {
                // Stores the login reply through UserLoginUtil only when state is 200; otherwise
                // it shows the message, using a fixed timeout text when msg contains TimeOut.
                case 1202:
                    BLogUtils.e(TAG, "LoginSuccess=" + result.toString());
                    try {
                        JSONObject jsonObject2 = new JSONObject(result);
                        int state2 = jsonObject2.getInt("state");
                        if (state2 == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, result.toString());
                        } else if (jsonObject2.getString("msg").contains("TimeOut")) {
                            ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                        } else {
                            ToastUtils.show(mContext, jsonObject2.getString("msg"), 1000);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;

                // Reply to the judge request. 200 continues in toNotifyDriver, 203 means payee
                // rules apply and leads to toZhiHuiIntercept, and any other state only shows the
                // server message.
                case 1933:
                    disDialog();
                    BLogUtils.e(TAG, "judgeCarSuccess=" + result.toString());
                    try {
                        JSONObject jsonObjectJudge = new JSONObject(result.toString());
                        int state = jsonObjectJudge.getInt("state");
                        if (state == 200) {
                            toNotifyDriver();
                        } else if (state == 203) {
                            // Clears the payee state left by an earlier judge reply before
                            // parsing, so keys missing from this reply fall back to 0, null or
                            // empty instead of old values.
                            line_type = 0;
                            hire_relation_state = 0;
                            hire_agreement_state = 0;
                            zhiHuiDriverData = null;
                            zhiHuiOwnerData = null;
                            owner_type = "";

                            if (jsonObjectJudge.has("obj")) {
                                JSONObject jsonObjectData = jsonObjectJudge.getJSONObject("obj");
                                if (jsonObjectData.has("line_type") && !jsonObjectData.isNull("line_type")) {
                                    line_type = jsonObjectData.getInt("line_type");
                                }
                                if (jsonObjectData.has("hire_relation_state") && !jsonObjectData.isNull("hire_relation_state")) {
                                    hire_relation_state = jsonObjectData.getInt("hire_relation_state");
                                }
                                if (jsonObjectData.has("hire_agreement_state") && !jsonObjectData.isNull("hire_agreement_state")) {
                                    hire_agreement_state = jsonObjectData.getInt("hire_agreement_state");
                                }
                                if (jsonObjectData.has("owner") && !jsonObjectData.isNull("owner")) {
                                    zhiHuiOwnerData = JsonUtil.jsonToBean(jsonObjectData.getJSONObject("owner").toString(), ZhiHuiOwnerData.class);
                                }
                                if (jsonObjectData.has("driver") && !jsonObjectData.isNull("driver")) {
                                    zhiHuiDriverData = JsonUtil.jsonToBean(jsonObjectData.getJSONObject("driver").toString(), ZhiHuiDriverData.class);
                                }
                            }
                            // Runs even when obj is absent; with every state at 0 it matches none
                            // of the branches in toZhiHuiIntercept and no dialog appears.
                            toZhiHuiIntercept();
                        } else {
                            SpannableString spannableStringMsg = new SpannableString("" + jsonObjectJudge.getString("msg"));
                            showZhiHuiOnlyTipDialog("温馨提示", spannableStringMsg, "我知道了", "");
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "judgeCarException=" + e.getMessage());
                    }
                    break;

                // Reply to the dispatch request. 200 shows a success dialog whose OK continues in
                // toSpellDispatch; 202 asks for real-name auth, 210 asks for a payment, 203
                // explains a car or payee problem, and other states show the message.
                case 2301:
                    disDialog();
                    BLogUtils.e(TAG, "assignAllSuccess=" + result.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(result.toString());
                        int state = jsonObject.getInt("state");
                        if (state == 200) {
                            //分配成功
                            MessageDialog.build()
                                    .setTitle("操作成功")
                                    .setMessage("" + jsonObject.getString("msg"))
                                    .setOkButton("我知道了")
                                    .setCancelButton("")
                                    .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                                        @Override
                                        public boolean onClick(MessageDialog baseDialog, View v) {
                                            baseDialog.dismiss();
                                            // jsonObject is captured from this branch, so the next
                                            // screen is chosen from this same reply once the user
                                            // taps OK.
                                            toSpellDispatch(jsonObject);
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
                        } else if (state == 202) {
                            // The real-name dialog does not resume the dispatch; after finishing
                            // auth the user submits again.
                            showRealDialog();
                        } else if (state == 210) {
                            showDamagesDialog("" + jsonObject.getString("msg"));
                        } else if (state == 203) {
                            // Reset before reading map so a 203 reply without these keys does not
                            // reuse the car id or query string from an earlier reply.
                            car_former_id = -1;
                            vehicleOperatingRights = "";
                            String err_img = "";
                            if (jsonObject.has("map") && !jsonObject.isNull("map")) {
                                JSONObject jsonObjectMap = jsonObject.getJSONObject("map");
                                if (jsonObjectMap.has("err_img") && !jsonObjectMap.isNull("err_img")) {
                                    err_img = jsonObjectMap.getString("err_img");
                                }
                                if (jsonObjectMap.has("car_former_id") && !jsonObjectMap.isNull("car_former_id")) {
                                    car_former_id = jsonObjectMap.getInt("car_former_id");
                                }
                                if (jsonObjectMap.has("vehicleOperatingRights") && !jsonObjectMap.isNull("vehicleOperatingRights")) {
                                    vehicleOperatingRights = jsonObjectMap.getString("vehicleOperatingRights");
                                }
                            }

                            String str = "" + jsonObject.getString("msg");
                            SpannableString spannableStringMsg = new SpannableString(str);

                            // err_img picks the follow-up: picture_4 opens operating-right
                            // signing, picture_5 lets the owner complete car material when
                            // line_type is 1 or lets the user pick another payee otherwise, and
                            // any other value gets a plain notice. line_type here is the value
                            // kept from the last 203 judge reply.
                            if ("picture_4".equals(err_img)) {//待完善车辆运营权确权
                                showZhiHuiOperateDialog("补充签署", spannableStringMsg, "立即签署", "取消调度", "improveCarOperateRight");
                            } else if ("picture_5".equals(err_img)) {//待完善车辆认证材料
                                if (line_type == 1) {//车主待完善
                                    showZhiHuiOperateDialog("车主待完善认证材料", spannableStringMsg, "去补充", "取消调度", "improveCarInfoByOwner");
                                } else {//重新选择收款人
                                    showZhiHuiOperateDialog("车主待完善认证材料", spannableStringMsg, "重新选择", "取消调度", "improveCarInfoByDriver");
                                }
                            } else {
                                showZhiHuiOnlyTipDialog("温馨提示", spannableStringMsg, "我知道了", "");
                            }

                        } else {
                            // Fallback for any state not listed above; the flow stops here and the
                            // user may submit again.
                            showMsgDialog("" + jsonObject.getString("msg"), false);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "dispatchAdd exception=" + e.getMessage());
                    }
                    break;

                // Reply to the user-config request. The Handan flag is reset to 2 first, so it
                // turns to 1 only when datas holds the field with that value.
                case 2310:
                    disDialog();
                    BLogUtils.e(TAG, "isServiceChargeSuccess=" + result.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(result.toString());
                        int state = jsonObject.getInt("state");
                        handan_safety_responsibility_state = 2;
                        if (state == 200 || state == 201) {
                            // datas may come back as JSON null, whose text is null and is skipped;
                            // a reply with no datas key makes get throw and ends in the catch with
                            // the flag left at 2.
                            if (jsonObject.get("datas") != null && !jsonObject.get("datas").toString().equals("null")) {
                                JSONObject dataObject = jsonObject.getJSONObject("datas");
                                if (dataObject.has("handan_safety_responsibility_state") && !dataObject.isNull("handan_safety_responsibility_state")) {
                                    handan_safety_responsibility_state = dataObject.getInt("handan_safety_responsibility_state");
                                }
                            }
                        } else {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "isServiceCharge exception=" + e.getMessage());
                    }
                    break;

                // Reply to the insurance-config request. On 200 with a datas array it replaces
                // serviceChargeList and pushes the insurance values into the matching order rows;
                // a missing datas leaves the rows as they were.
                case 23102:
                    disDialog();
                    BLogUtils.e(TAG, "isServiceChargeByPlateSuccess=" + result.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(result.toString());
                        int state = jsonObject.getInt("state");
                        if (state == 200) {
                            if (jsonObject.has("datas") && !jsonObject.isNull("datas")) {//查询结果
                                serviceChargeList = JsonUtil.getListBean(jsonObject.getJSONArray("datas").toString(), ServiceChargeData.class);
                                toRefreshCargoInsurance();
                            }
                        } else {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "isServiceChargeByPlate exception=" + e.getMessage());
                    }
                    break;

                default:
                    break;
            }


        }

        // Logs the failure and hands it, together with this callback, to
        // UserLoginUtil.dealWithError.
        @Override
        public void onError(int requestCode, String message, int errorCode) {
            super.onError(requestCode, message, errorCode);
            BLogUtils.e(TAG, "requestFailed=" + (message == null ? "" : message.toString())
                    + ",requestCode=" + requestCode + "errorCode," + errorCode);
            UserLoginUtil.dealWithError(ScanConfirmOrderActivity.this, mContext, requestCode, message, errorCode, httpCallBack);
        }
    };

    @Override
    public void initParameters() {
        setContentView(R.layout.activity_scan_confirm_order);
        unbinder = ButterKnife.bind(this);
        mContext = ScanConfirmOrderActivity.this;
    }

    /**
     * Both the toolbar back arrow and the hardware back key go through showBackDialog, so leaving
     * asks for confirmation first.
     */
    @Override
    public void initViews() {
        toolbarTitle.setText("填写装货信息");
        toolbar.setNavigationIcon(R.drawable.icon_back_white);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBackDialog();
            }
        });
        initRecycleView();
    }


    /**
     * Fills the header from the intent, builds the comma-joined lists, starts both config requests
     * and points mAdapter at the intent order list.
     */
    @Override
    public void initValues() {
        // Status bar styling applies only on API 19 and above, where the translucent window flags
        // exist.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            initStatusBar(R.drawable.icon_scan_state);
            setStatusBarDrawable(R.drawable.icon_scan_state);
        }

        //头部信息填充
        carData = (AssignCarData) getIntent().getSerializableExtra("carData");
        driverData = (AssignDriverData) getIntent().getSerializableExtra("driverData");
        isRememberMsg = getIntent().getBooleanExtra("isRememberMsg", false);

        // These header texts carry a label prefix; toNotifyDriver later reads the same TextViews
        // back as driver name and plate for the safety tip.
        tvPlate.setText("车牌号：" + carData.getPlate());
        tvDriver.setText("司机：" + driverData.getReal_name());

        mList = (ArrayList<ScanOrderListData>) getIntent().getSerializableExtra("choosedListData");

        //重置数据
        order_id = "";
        release_type = "";

        // Example: ids 11 and 12 with release types 1 and 2 give order_id 11,12 and release_type
        // 1,2. if_valuable_goods becomes 1 when any order has value 1 and is not set back to 0
        // anywhere in this class.
        for (int i = 0; i < mList.size(); i++) {
            if (i != 0) {
                order_id = order_id + ",";
                release_type = release_type + ",";
            }
            order_id = order_id + mList.get(i).getId();
            release_type = release_type + mList.get(i).getRelease_type();
            if (mList.get(i).getIf_valuable_goods() == 1) {//说明有一单是高货值
                if_valuable_goods = 1;
            }
        }
        //调度前重置人脸识别状态
        SPUtils.put(mContext, "isFaceRecognition", false);
        // Both config requests go out together; replies may come back in either order but touch
        // separate state. Each uses its own repeat-click code, so the second call is not blocked
        // by the first.
        doRequest(2310, order_id, release_type);
        doRequest(23102, order_id, release_type);

        // The adapter was built with the field's initial empty list; without setNewData the rows
        // would not show the intent list assigned above.
        mAdapter.setNewData(mList);
    }

    /**
     * Called from initViews, after mAdapter already exists as a field initialiser; the empty view
     * is attached before the adapter is set on the RecyclerView.
     */
    public void initRecycleView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcChooseOrder.setLayoutManager(mLayoutManager);
        rcChooseOrder.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, R.color.white));
        rcChooseOrder.setHasFixedSize(true);
        addEmptyView();
        rcChooseOrder.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 设置缺省页
     */
    private void addEmptyView() {
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.MATCH_PARENT));
        mAdapter.setEmptyView(emptyView);
    }

    /**
     * 日志用参数json，不含token
     */
    private String toLogJson(Map<String, Object> paramsMap) {
        // Copies the map so removing token for the log does not drop it from the map that is
        // posted.
        Map<String, Object> logMap = new HashMap<>(paramsMap);
        logMap.remove("token");
        return JsonUtil.objectToJson(logMap);
    }

    /**
     * Builds the form fields for one request code and posts them with OkHttpUtils, using the code
     * as both tag and requestCode so httpCallBack can route the reply. For 2310 and 23102, params
     * holds order_id then release_type; 2301 and 1933 take no params and read fields instead.
     */
    @Override
    public void doRequest(int requestCode, Object... params) {
        Map<String, Object> paramsMap = new HashMap<>();
        Map<String, String> headerMap = new HashMap<>();
        ArrayList mFileList = new ArrayList<>();
        switch (requestCode) {
            // User-config request; its reply sets the Handan responsibility flag.
            case 2310:
                if (ButtonUtils.isFastDoubleClick(2310)) {
                    return;
                }
                paramsMap.put("token", (String) SPUtils.get(mContext, "token", ""));
                paramsMap.put("deviceId", CommonUtils.getUUID(mContext));
                // Carrier company id is taken from the first order only; the other orders' values
                // are not sent.
                paramsMap.put("admin", mList.get(0).getCarrier_company_id());
                // Index order matters here: params[0] is order_id and params[1] is release_type,
                // matching the call in initValues.
                paramsMap.put("release_type", (String) params[1]);
                paramsMap.put("order_id", (String) params[0]);
                paramsMap.put("type", 2);

                String paramsJson = toLogJson(paramsMap);
                BLogUtils.e(TAG, "isServiceChargeJson=" + paramsJson);
                new OkHttpUtils().postFormContext("" + requestCode, "https://www.transport.example/api/select/getUserConfig.htm", paramsMap,
                        mFileList, requestCode, httpCallBack, mContext, ScanConfirmOrderActivity.this);
                break;

            // Insurance-config request keyed by the chosen plate; its reply fills the insurance
            // fields of each order.
            case 23102:
                if (ButtonUtils.isFastDoubleClick(23102)) {
                    return;
                }
                paramsMap.put("token", (String) SPUtils.get(mContext, "token", ""));
                paramsMap.put("deviceId", CommonUtils.getUUID(mContext));
                paramsMap.put("admin", mList.get(0).getCarrier_company_id());
                paramsMap.put("order_id", (String) params[0]);
                // The plate is taken from the chosen car data, without the header label.
                paramsMap.put("plate", carData.getPlate());
                paramsMap.put("type", 2);

                String paramsJsonPlate = toLogJson(paramsMap);
                BLogUtils.e(TAG, "isServiceChargeByPlateJson=" + paramsJsonPlate);
                new OkHttpUtils().postFormContext("" + requestCode, "https://www.transport.example/api/select/getInsuranceConfig.htm", paramsMap,
                        mFileList, requestCode, httpCallBack, mContext, ScanConfirmOrderActivity.this);
                break;

            // Dispatch request. There is no repeat-click check in this case, so every path that
            // reaches it posts a new dispatch.
            case 2301:
                showDialog();

                // Cleared first so a repeated dispatch, for example after re-picking the payee,
                // does not send earlier entries twice.
                mAssignAllData.clear();
                for (ScanOrderListData data : mList) {
                    AssignAllData allData = new AssignAllData();
                    allData.setOrderId(data.getId());
                    allData.setWeight(data.getEnterWeight());
                    allData.setIf_insurance(data.getIf_insurance());
                    mAssignAllData.add(allData);
                }

                paramsMap.put("token", (String) SPUtils.get(mContext, "token", ""));
                paramsMap.put("deviceId", CommonUtils.getUUID(mContext));
                paramsMap.put("conveyanceId", carData.getId());
                paramsMap.put("driverUserId", driverData.getUser_id());
                paramsMap.put("contactNumber", "");
                paramsMap.put("if_dckg", "1");
                if (isRememberMsg) {//记住本次调度相关信息
                    paramsMap.put("if_default", 1);
                }
                paramsMap.put("disListStr", JsonUtil.objectToJson(mAssignAllData));

                //角色5、50仅在已上传水印且有定位时传3个水印相关参数
                String user_role_id = mList.get(0).getUser_role_id();
                // Example: role 5 with lon 116.3, lat 39.9 and only pound_list_mark set sends all
                // five values; role 5 with lat 0 sends none of them; any other role sends them
                // even when they are empty or 0.
                if ("5".equals(user_role_id) || "50".equals(user_role_id)) {
                    if (lon != 0 && lat != 0 && (!StringUtils.isEmpty(pound_list_mark) || !StringUtils.isEmpty(pound_list_mark_one) || !StringUtils.isEmpty(pound_list_mark_two))) {
                        paramsMap.put("pound_list_mark", pound_list_mark);
                        paramsMap.put("pound_list_mark_one", pound_list_mark_one);
                        paramsMap.put("pound_list_mark_two", pound_list_mark_two);
                        paramsMap.put("lon", lon);
                        paramsMap.put("lat", lat);
                    }
                } else {//其余角色都传这3个参数
                    paramsMap.put("pound_list_mark", pound_list_mark);
                    paramsMap.put("pound_list_mark_one", pound_list_mark_one);
                    paramsMap.put("pound_list_mark_two", pound_list_mark_two);
                    paramsMap.put("lon", lon);
                    paramsMap.put("lat", lat);
                }
                paramsMap.put("type", 2);
                paramsMap.put("driver_confirm_state", 3);
                // isSeeSecurePrompt is true only after SafetyTipActivity returned 200 since the
                // last submit tap; the Handan field is added only when the user-config reply asked
                // for that notice.
                if (isSeeSecurePrompt) {
                    paramsMap.put("freight_safety_notice", 2);//查看了运输安全提示书
                    if (handan_safety_responsibility_state == 1) {//邯郸市需展示，用户已同意责任书
                        paramsMap.put("handan_safety_responsibility_state", 2);
                    }
                }
                //跳过水印上传
                paramsMap.put("if_skip_upload", 1);
                //车主指定的对象相关信息
                if (!StringUtils.isEmpty(owner_type)) {
                    // owner_type decides which parsed party becomes confirm_owner; if that party
                    // is null no confirm_owner is sent even though owner_type is set.
                    ZhihuiConfirmOwnerData ownerData = new ZhihuiConfirmOwnerData();
                    if ("owner".equals(owner_type) && zhiHuiOwnerData != null) {
                        ownerData.setOwner_type(owner_type);
                        ownerData.setLine_type(line_type);
                        ownerData.setName(zhiHuiOwnerData.getName());
                        ownerData.setPhone(zhiHuiOwnerData.getPhone());
                        ownerData.setUser_id(zhiHuiOwnerData.getUser_id());
                        paramsMap.put("confirm_owner", JsonUtil.objectToJson(ownerData));
                    }
                    if ("driver".equals(owner_type) && zhiHuiDriverData != null) {
                        ownerData.setOwner_type(owner_type);
                        ownerData.setLine_type(line_type);
                        ownerData.setName(zhiHuiDriverData.getName());
                        ownerData.setPhone(zhiHuiDriverData.getPhone());
                        ownerData.setUser_id(zhiHuiDriverData.getUser_id());
                        paramsMap.put("confirm_owner", JsonUtil.objectToJson(ownerData));
                    }
                }

                String assignJson = toLogJson(paramsMap);
                BLogUtils.e(TAG, "assignAllJson=" + assignJson);
                new OkHttpUtils().postFormContext("" + requestCode, "https://www.transport.example/api/dispatch/addShareCar.htm", paramsMap,
                        mFileList, requestCode, httpCallBack, mContext, ScanConfirmOrderActivity.this);
                break;

            // Judge request for the single chosen car and driver, sent as a one-element list in
            // disListStr together with the joined order ids; the repeat check uses
            // DataReqInterceptUtils instead of ButtonUtils.
            case 1933:
                if (DataReqInterceptUtils.isFastDoubleRequest(1933)) {
                    return;
                }
                showDialog();
                paramsMap.put("token", (String) SPUtils.get(mContext, "token", ""));
                paramsMap.put("deviceId", CommonUtils.getUUID(mContext));

                ArrayList<JudgeData> judgeList = new ArrayList<>();
                JudgeData judgeData = new JudgeData();
                judgeData.setCar_data(carData.getData());
                judgeData.setTemp_sign("" + carData.getTemp_sign());
                judgeData.setPlate(carData.getPlate());
                judgeData.setConveyanceId("" + carData.getId());

                judgeData.setDriver_data(driverData.getData());
                judgeData.setDriverUserId(driverData.getUser_id());
                judgeData.setDriver_state("" + driverData.getDriver_state());
                judgeData.setReal_name("" + driverData.getReal_name());
                judgeData.setD_state("" + driverData.getD_state());
                judgeData.setDriver_available("" + driverData.getAvailable());
                judgeList.add(judgeData);

                paramsMap.put("disListStr", JsonUtil.objectToJson(judgeList));
                paramsMap.put("order_id", order_id);
                paramsMap.put("shipping_id", "");

                String judgeJson = toLogJson(paramsMap);
                BLogUtils.e(TAG, "judgeCarJson=" + judgeJson);
                new OkHttpUtils().postFormContext("" + requestCode, "https://www.transport.example/api/select/judgedDriverConfirmOwner.htm", paramsMap,
                        mFileList, requestCode, httpCallBack, mContext, ScanConfirmOrderActivity.this);
                break;

            default:
                break;
        }
    }

    /**
     * 刷新货物保险相关信息
     */
    private void toRefreshCargoInsurance() {
        // For each config entry, finds the first order whose id equals its order_id and copies the
        // insurance value and deductible; entries that match no order are ignored, and a null or
        // empty list leaves the rows untouched.
        if (serviceChargeList != null && serviceChargeList.size() > 0) {
            for (int i = 0; i < serviceChargeList.size(); i++) {
                for (int j = 0; j < mList.size(); j++) {
                    if (serviceChargeList.get(i).getOrder_id().equals(mList.get(j).getId())) {
                        mList.get(j).setIf_insurance(serviceChargeList.get(i).getIf_insurance());
                        // The tip type gets the same server value as the choice, so 1 shows a
                        // fixed insured note and 2 a fixed not-insured note in convert, while any
                        // other value leaves both buttons for the user to choose.
                        mList.get(j).setIf_insurance_tip(serviceChargeList.get(i).getIf_insurance());
                        mList.get(j).setCargo_deductible(serviceChargeList.get(i).getCargo_deductible());
                        break;
                    }
                }
            }
            // Re-binds every row so the merged insurance fields show.
            mAdapter.setNewData(mList);
        }
    }

    /**
     * Payment record id from the last successful dispatch reply; read again in onActivityResult
     * when the contract screen returns 200.
     */
    private String payId = "";

    /**
     * 跳转到运输合同
     *
     * @param jsonObject 调度返回数据
     */
    private void toSpellDispatch(JSONObject jsonObject) {
        // Chooses the screen after a successful dispatch: the transport contract when map carries
        // a non-empty invoicing_dispatch_id, otherwise the payment record detail when datas gave
        // an id, otherwise it closes this screen and the scan-choose screen.
        try {
            payId = "";
            if (jsonObject.has("datas") && !jsonObject.isNull("datas")) {
                payId = jsonObject.getString("datas");
            }

            // The branch needs the invoicing_dispatch_id key to be present; a map without it falls
            // through to the payment record check below.
            if (jsonObject.has("map") && !jsonObject.isNull("map") && jsonObject.getJSONObject("map").has("invoicing_dispatch_id")) {
                JSONObject dataObject = jsonObject.getJSONObject("map");
                String invoicing_dispatch_id = dataObject.getString("invoicing_dispatch_id");
                // getInt throws when protocol_state_show is missing; the catch only logs, so the
                // user stays on this screen. Example: 2 gives signer type 2, while 0 or 1 give 1.
                int protocol_state_show = dataObject.getInt("protocol_state_show");
                int contract_signer_type = (protocol_state_show == 2 ? 2 : 1);

                if (!StringUtils.isEmpty(invoicing_dispatch_id)) {
                    mIntent = new Intent(mContext, TransportContractConfirmActivity.class);
                    mIntent.putExtra("hasUrl", false);
                    mIntent.putExtra("dispatch_id", invoicing_dispatch_id);
                    mIntent.putExtra("driverBenefitUrl", "");
                    mIntent.putExtra("contract_signer_type", contract_signer_type);
                    mIntent.putExtra("auto_driver_confirm_state", 1);
                    mIntent.putExtra("withLoadConfirm", true);
                    mIntent.putExtra("pound_list_mark", pound_list_mark);
                    mIntent.putExtra("pound_list_mark_one", pound_list_mark_one);
                    mIntent.putExtra("pound_list_mark_two", pound_list_mark_two);
                    mIntent.putExtra("lon", lon);
                    mIntent.putExtra("lat", lat);
                    mIntent.putExtra("loadConfirmType", 1);
                    startActivityForResult(mIntent, REQ_TRANSPORT_CONTRACT);
                } else if (!StringUtils.isEmpty(payId)) {
                    mIntent = new Intent(mContext, PayRecordDetailNewActivity.class);
                    mIntent.putExtra("tpo_id", "" + payId);
                    startActivityForResult(mIntent, REQ_PAY_RECORD);
                } else {//结束
                    // Asks BaseApplication to close the scanChooseActivity screen as well, then
                    // finishes this one, ending the scan flow.
                    BaseApplication.destoryActivity("scanChooseActivity");
                    finish();
                }
            } else if (!StringUtils.isEmpty(payId)) {
                mIntent = new Intent(mContext, PayRecordDetailNewActivity.class);
                mIntent.putExtra("tpo_id", "" + payId);
                startActivityForResult(mIntent, REQ_PAY_RECORD);
            } else {//结束
                BaseApplication.destoryActivity("scanChooseActivity");
                finish();
            }
        } catch (Exception e) {
            BLogUtils.e(TAG, "dispatchAdd exception=" + e.getMessage());
        }
    }

    /**
     * 展示msg弹框
     */
    private void showMsgDialog(String msg, boolean isOperateFail) {
        // Plain notice with one OK button; it only dismisses and does not retry anything.
        MessageDialog.build()
                .setTitle("温馨提示")
                .setMessage("" + msg)
                .setOkButton("我知道了")
                .setCancelButton("")
                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        baseDialog.dismiss();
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
     * 实名弹窗
     */
    private void showRealDialog() {
        // Shown for dispatch state 202; OK opens RealNameAuthActivity with startActivity, so
        // returning does not resume the dispatch.
        String str = "" + "未完成实名的用户";
        str += "\nx 不可承运单据";
        str += "\nx 不可收取运费";
        str += "\nx 不可线上签署合同";
        MessageDialog.build()
                .setTitle("请先完成实名认证")
                .setMessage(str)
                .setOkButton("去实名认证")
                .setCancelButton("取消")
                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        baseDialog.dismiss();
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
     * 展示去缴纳提示
     */
    private void showDamagesDialog(String msg) {
        // Shown for dispatch state 210 with the server message; OK opens the payment record list
        // without waiting for a result.
        MessageDialog.build()
                .setTitle("温馨提示")
                .setMessage("" + msg)
                .setOkButton("去缴纳")
                .setCancelButton("取消")
                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        baseDialog.dismiss();
                        mIntent = new Intent(mContext, PaymentRecordNewActivity.class);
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

    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    /**
     * Skips dismissing once the activity is destroyed, since a reply can arrive after the screen
     * has closed. The cast holds because mContext is this activity.
     */
    public void disDialog() {
        if (((Activity) mContext).isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }

    @Override
    public void onClickable(int viewId) {
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Releases the ButterKnife bindings; the null check covers a destroy before initParameters has
     * run.
     */
    @Override
    public void releaseOnDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * 调度单列表
     */
    BaseQuickAdapter mAdapter = new BaseQuickAdapter<ScanOrderListData, BaseViewHolder>(R.layout.rcitem_scan_confirm_orderlist, mList) {
        // Binds one order row and wires its insurance buttons and weight field, so edits go
        // straight into that row's ScanOrderListData, which submit later validates and the
        // dispatch request sends.
        @Override
        protected void convert(BaseViewHolder baseViewHolder, ScanOrderListData data) {
            TextView billType = baseViewHolder.getView(R.id.billType);
            TextView tv_start_address = baseViewHolder.getView(R.id.tv_start_address);
            TextView tv_start_full_address = baseViewHolder.getView(R.id.tv_start_full_address);
            TextView tv_end_address = baseViewHolder.getView(R.id.tv_end_address);
            TextView tv_end_full_address = baseViewHolder.getView(R.id.tv_end_full_address);
            TextView tv_number = baseViewHolder.getView(R.id.tv_number);//单号
            TextView tv_goods_type = baseViewHolder.getView(R.id.tv_goods_type);//货物名
            TextView tv_weight = baseViewHolder.getView(R.id.tv_weight);//需求吨位
            ClearEditText cet_weight = baseViewHolder.getView(R.id.cet_weight);//装货吨位

            /*****************货物保险相关**********开始***************/
            TextView insuranceTip = baseViewHolder.getView(R.id.insuranceTip);//是否为本单缴纳保险
            TextView insuranceYes = baseViewHolder.getView(R.id.insuranceYes);//本单缴纳保险
            TextView insuranceNo = baseViewHolder.getView(R.id.insuranceNo);//本单不缴纳保险
            TextView deductibleConditionsTip = baseViewHolder.getView(R.id.deductibleConditionsTip);//免赔条件

            //货物保险信息展示
            int if_insurance_tip = data.getIf_insurance_tip();//保险显示类型
            int if_insurance = data.getIf_insurance();//是否缴纳保险 1-缴纳，2-不缴纳

            // Example: tip 1 shows only the yes button as an explanation, tip 2 only the no
            // button, and any other tip shows both buttons for the user to choose.
            insuranceTip.setText(if_insurance_tip == 1 || if_insurance_tip == 2 ? "本单投保说明" : "是否为本单缴纳保险？");
            insuranceYes.setVisibility(if_insurance_tip == 2 ? View.GONE : View.VISIBLE);
            insuranceNo.setVisibility(if_insurance_tip == 1 ? View.GONE : View.VISIBLE);
            // Selection follows if_insurance: 1 selects yes, 2 selects no, and other values select
            // neither, which submit rejects.
            insuranceYes.setSelected(if_insurance == 1);
            insuranceNo.setSelected(if_insurance == 2);
            deductibleConditionsTip.setText("免赔条件：" + data.getCargo_deductible());//免赔条件
            // The deductible line shows only when the order will be insured and has deductible
            // text.
            deductibleConditionsTip.setVisibility(if_insurance == 1 && !StringUtils.isEmpty(data.getCargo_deductible()) ? View.VISIBLE : View.GONE);
            deductibleConditionsTip.setOnClickListener(new View.OnClickListener() {//显示免赔条件全部
                @Override
                public void onClick(View v) {
                    // Each tap switches between two lines and twenty lines; if the layout starts
                    // at a max other than 2, the first tap sets 2.
                    if (deductibleConditionsTip.getMaxLines() == 2) {
                        deductibleConditionsTip.setMaxLines(20);
                    } else {
                        deductibleConditionsTip.setMaxLines(2);
                    }
                }
            });

            insuranceYes.setOnClickListener(new View.OnClickListener() {/** 缴纳保险按钮点击 */
                @Override
                public void onClick(View v) {
                    // Writes the choice into the row data and redraws all rows, so the selection
                    // state and the yes-button text are recomputed from data in convert.
                    data.setIf_insurance(1);
                    mAdapter.notifyDataSetChanged();
                }
            });

            insuranceNo.setOnClickListener(new View.OnClickListener() {/** 本单不缴纳保险按钮点击 */
                @Override
                public void onClick(View v) {
                    data.setIf_insurance(2);
                    mAdapter.notifyDataSetChanged();
                }
            });

            String if_invoice = data.getIf_invoice();

            if (if_insurance_tip == 1 || if_insurance_tip == 2) {//本单不展示保险按钮，输出说明
                // Invoice value 1 drops the pay-after-dispatch note and any other value appends
                // it. Example: if_invoice 2 with tip 1 shows the yes text with the note.
                String hideTip = "1".equals(if_invoice) ? "" : "(调度后缴纳)";
                insuranceYes.setBackgroundColor(mContext.getResources().getColor(R.color.word_gray_f7));
                insuranceNo.setBackgroundColor(mContext.getResources().getColor(R.color.word_gray_f7));
                insuranceYes.setText("本单将缴纳保险" + hideTip);
                insuranceNo.setText("本单不缴纳保险");
            } else {//需手动选择展示按钮
                // Here the note goes on a new line and appears only while yes is selected.
                String showTip = "1".equals(if_invoice) ? "" : "\n(调度后缴纳)";
                insuranceYes.setText(if_insurance == 1 ? "缴纳保险" + showTip : "缴纳保险");
            }
            /*****************货物保险相关**********结束***************/

            if ("1".equals(if_invoice) || "2".equals(if_invoice)) {
                // Invoice values 1 and 2 both show the invoiced badge, though only 1 suppresses
                // the pay-after-dispatch note above.
                billType.setText("开票");
                billType.setBackground(mContext.getResources().getDrawable(R.drawable.roundrect_red_3));
            } else {
                billType.setText("不开票");
                billType.setBackground(mContext.getResources().getDrawable(R.drawable.roundrect_gray));
            }
            billType.setVisibility(View.VISIBLE);

            tv_start_address.setText(StringUtils.isEmpty(data.getStart_name()) ? "暂无" : data.getStart_name());
            tv_start_full_address.setText(data.getStart_address());
            tv_end_address.setText(!StringUtils.isEmpty(data.getEnd_name()) ? data.getEnd_name() : "暂无");
            tv_end_full_address.setText(data.getEnd_address());
            tv_goods_type.setText(data.getSplicing_goods_name());
            tv_weight.setText(data.getSurplus_demand() + "吨");

            // Only the first five adapter positions get a document label.
            switch (baseViewHolder.getAdapterPosition()) {
                case 0:
                    tv_number.setText("单据一");
                    break;

                case 1:
                    tv_number.setText("单据二");
                    break;

                case 2:
                    tv_number.setText("单据三");
                    break;

                case 3:
                    tv_number.setText("单据四");
                    break;

                case 4:
                    tv_number.setText("单据五");
                    break;

                default:
                    break;
            }

            // The watcher is kept in the view's tag so it can be removed before setText; otherwise
            // setting this row's weight would fire a watcher still tied to the order this recycled
            // view showed before and overwrite that order's weight.
            Object oldWatcher = cet_weight.getTag(R.id.cet_weight);
            if (oldWatcher instanceof TextWatcher) {
                cet_weight.removeTextChangedListener((TextWatcher) oldWatcher);
            }
            cet_weight.setText(data.getEnterWeight());
            TextWatcher weightWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Stores the raw text; format checks wait until submit.
                    data.setEnterWeight(editable.toString());
                }
            };
            cet_weight.addTextChangedListener(weightWatcher);
            cet_weight.setTag(R.id.cet_weight, weightWatcher);
        }
    };

    /**
     * The back key shows showBackDialog instead of closing at once; super.onKeyDown is not called.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {//点击返回
            showBackDialog();
        }
        return false;
    }

    /**
     * 提示展示
     */
    private void showBackDialog() {
        // OK finishes only this screen, unlike the end of a successful dispatch, which also closes
        // scanChooseActivity.
        MessageDialog.build()
                .setTitle("温馨提示")
                .setMessage("没有完成装货操作，是否确认返回？")
                .setOkButton("返回")
                .setCancelButton("取消")
                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        baseDialog.dismiss();
                        finish();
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
     * Handles clicks on the activity-level views bound by ButterKnife; the per-row insurance
     * buttons inside the list are handled in convert instead.
     */
    @OnClick({R.id.insuranceYes, R.id.insuranceNo, R.id.insuranceInstructions, R.id.tv_submit, R.id.upLoadPhoto,
            R.id.insuranceInstructionsOne, R.id.insuranceCheck, R.id.insuranceInstructionsTwo,
            R.id.payCheck, R.id.payCheckInfo, R.id.btnPayCheckNo, R.id.btnPayCheckYes})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.payCheckInfo://付款对账信息
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.payCheckInfo)) {
                    return;
                }
                toPayCheckInfo();
                break;

            case R.id.insuranceInstructions://投保说明
            case R.id.insuranceInstructionsOne:
            case R.id.insuranceInstructionsTwo:
                // All three instruction links share one repeat-click code, so a quick tap on
                // another of them is ignored as well.
                if (ButtonUtils.isFastDoubleClick(R.id.insuranceInstructions)) {
                    return;
                }
                goInsuranceInstructions();
                break;

            case R.id.insuranceCheck:
                if (insuranceCheck.isSelected()) {
                    insuranceCheck.setSelected(false);
                } else {
                    insuranceCheck.setSelected(true);
                }
                break;

            case R.id.payCheck:
                if (payCheck.isSelected()) {
                    payCheck.setSelected(false);
                } else {
                    payCheck.setSelected(true);
                }
                break;

            // Submit validates every order, then decides whether a watermark photo is required
            // before the judge request.
            case R.id.tv_submit:
                if (ButtonUtils.isFastDoubleClick(R.id.tv_submit)) {
                    return;
                }
                //===============================校验开始=================================
                for (ScanOrderListData listData : mList) {
                    // Orders are checked in list order and the first failure stops with a toast:
                    // the weight must be non-empty and pass CommonUtils.isThreeDecimal, and the
                    // insurance choice must be 1 or 2.
                    if (listData.getEnterWeight() == null || listData.getEnterWeight().equals("")) {
                        ToastUtils.show(mContext, "请输入装货吨位", 1500);
                        return;
                    }
                    if (!CommonUtils.isThreeDecimal(listData.getEnterWeight())) {
                        ToastUtils.show(mContext, "请输入合法的装货吨位", 1000);
                        return;
                    }

                    if (listData.getIf_insurance() != 1 && listData.getIf_insurance() != 2) {
                        ToastUtils.show(mContext, "请选择单据是否投保", 1000);
                        return;
                    }
                }
                //===============================校验结束=================================
                //调度前需要校验安全提示书是否确认
                isSeeSecurePrompt = false;
                // Clearing the flag makes each submit pass through SafetyTipActivity again before
                // the dispatch request.
                String user_role_id = mList.get(0).getUser_role_id();
                // The role from the first order decides: with no photo at all, roles 5 and 50 may
                // continue after a confirm dialog and other roles must upload first; any one photo
                // skips both dialogs.
                if (StringUtils.isEmpty(pound_list_mark) && StringUtils.isEmpty(pound_list_mark_one) && StringUtils.isEmpty(pound_list_mark_two)) {
                    if ("5".equals(user_role_id) || "50".equals(user_role_id)) {//角色5、50可不上传水印继续提交
                        showConfirmDialog();
                    } else {//其余角色需先上传水印
                        showWaterMarkDialog();
                    }
                } else {
                    toNotifyDriverJudge();
                }
                break;

            case R.id.btnPayCheckNo:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnPayCheckNo)) {
                    return;
                }
                payCheckLayout.setVisibility(View.GONE);
                break;

            case R.id.btnPayCheckYes:
                DataReqInterceptUtils.isFastDoubleRequest(R.id.btnPayCheckYes);
                return;

            // These activity-level buttons only switch selection and the tip's visibility; they do
            // not touch the per-order if_insurance that the dispatch sends.
            case R.id.insuranceNo:
                //不缴纳保险
                insuranceTip.setVisibility(View.GONE);
                insuranceYes.setSelected(false);
                insuranceNo.setSelected(true);
                break;

            case R.id.insuranceYes:
                //缴纳保险
                insuranceTip.setVisibility(View.VISIBLE);
                insuranceYes.setSelected(true);
                insuranceNo.setSelected(false);
                break;

            case R.id.upLoadPhoto:
                if (ButtonUtils.isFastDoubleClick(R.id.upLoadPhoto)) {
                    return;
                }
                // Passes the current photo values so the upload screen starts from them; the
                // result comes back under TYPE_SCAN_ORDER.
                mIntent = new Intent(mContext, ScanUpLoadPicActivity.class);
                mIntent.putExtra("pound_list_mark", pound_list_mark);
                mIntent.putExtra("pound_list_mark_one", pound_list_mark_one);
                mIntent.putExtra("pound_list_mark_two", pound_list_mark_two);
                startActivityForResult(mIntent, TYPE_SCAN_ORDER);
                break;

            default:
                break;
        }
    }

    /**
     * 付款对账信息
     */
    private void toPayCheckInfo() {
        // The role is read from SPUtils as an int here, unlike the string role from the first
        // order used during submit, so the stored value must be an Integer. Example: role 6 uses
        // the company name of the logged-in user, role 3 uses the real name.
        int user_role_id = (int) SPUtils.get(mContext, "user_role_id", -1);
        String company_name = "";
        if (user_role_id == 5 || user_role_id == 50 || user_role_id == 6 || user_role_id == 60
                || user_role_id == 7 || user_role_id == 8 || user_role_id == 9) {//查看主体是企业
            company_name = Model.mUserData.getVcompany().getCompany_name();
        } else {//查看主体是个人
            company_name = Model.mUserData.getReal_name();
        }

        mIntent = new Intent(mContext, WebViewActivity.class);
        String load_url = "https://www.transport.example/carrier/technicalServiceContract.htm?company_name="
                + company_name;
        mIntent.putExtra("load_url", load_url);
        mIntent.putExtra("title", mContext.getResources().getString(R.string.title_pay_check_info));
        startActivity(mIntent);
    }

    /**
     * The first three checks run independently and each may call toNotifyDriver; the if/else chain
     * after them handles the upload, driver confirm, contract and payment results.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 200 from the operating-right screen re-enters toNotifyDriver instead of resending the
        // judge request.
        if (requestCode == TYPE_TO_SIGN_CONFIRMATION_RIGHT && resultCode == 200) {
            //签署车辆运营权确权后重新校验
            toNotifyDriver();
        }
        if (requestCode == TYPE_SECURE_PROMPT && resultCode == 200) {
            isSeeSecurePrompt = true;//表示查看了运输安全提示书
            //刷新参数
            toNotifyDriver();
        }
        if (requestCode == REQ_GOODS_HIGH) {
            //刷新参数
            toNotifyDriver();
        }
        // data is read without a null check, so the upload screen must return an intent whenever
        // it sets 200; missing coordinates default to 0.
        if (requestCode == TYPE_SCAN_ORDER && resultCode == 200) {//已拍照
            pound_list_mark = data.getStringExtra("pound_list_mark");
            pound_list_mark_one = data.getStringExtra("pound_list_mark_one");
            pound_list_mark_two = data.getStringExtra("pound_list_mark_two");
            lon = data.getDoubleExtra("lon", 0);
            lat = data.getDoubleExtra("lat", 0);
        } else if (requestCode == REQ_DRIVER_CONFIRM_STATE && resultCode == 200) {
            doRequest(2301);
        } else if (requestCode == REQ_TRANSPORT_CONTRACT && resultCode == 200) {
            // After the contract returns 200, the payment record is shown if the dispatch reply
            // gave one; any other contract result leaves the user on this screen.
            if (!StringUtils.isEmpty(payId)) {
                mIntent = new Intent(mContext, PayRecordDetailNewActivity.class);
                mIntent.putExtra("tpo_id", "" + payId);
                startActivityForResult(mIntent, REQ_PAY_RECORD);
            } else {//结束
                BaseApplication.destoryActivity("scanChooseActivity");
                finish();
            }
        } else if (requestCode == REQ_PAY_RECORD) {
            //结束
            BaseApplication.destoryActivity("scanChooseActivity");
            // Any return from the payment detail, whatever its resultCode, ends the flow.
            finish();
        }
    }

    /**
     * Set only by a 200 result from SafetyTipActivity and cleared on each submit tap; the dispatch
     * request reads it to add the safety-notice fields.
     */
    private boolean isSeeSecurePrompt = false;//安全提示书是否浏览

    /**
     * 展示水印弹窗
     */
    private void showWaterMarkDialog() {
        // Only offers the upload; returning from it does not resubmit, so the user taps submit
        // again after uploading.
        MessageDialog.build()
                .setTitle("温馨提示")
                .setMessage("请先上传车头照片，再提交")
                .setOkButton("去上传")
                .setCancelButton("")
                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        baseDialog.dismiss();
                        mIntent = new Intent(mContext, ScanUpLoadPicActivity.class);
                        mIntent.putExtra("pound_list_mark", pound_list_mark);
                        mIntent.putExtra("pound_list_mark_one", pound_list_mark_one);
                        mIntent.putExtra("pound_list_mark_two", pound_list_mark_two);
                        startActivityForResult(mIntent, TYPE_SCAN_ORDER);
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
     * 确认提交弹窗
     */
    private void showConfirmDialog() {
        // OK continues to the judge request without photos; cancel opens the upload screen
        // instead.
        MessageDialog.build()
                .setTitle("温馨提示")
                .setMessage("还未上传车头照片，是否继续提交？")
                .setOkButton("继续提交")
                .setCancelButton("上传水印")
                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        baseDialog.dismiss();
                        toNotifyDriverJudge();
                        return true;
                    }
                })
                .setCancelButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        baseDialog.dismiss();
                        mIntent = new Intent(mContext, ScanUpLoadPicActivity.class);
                        mIntent.putExtra("pound_list_mark", pound_list_mark);
                        mIntent.putExtra("pound_list_mark_one", pound_list_mark_one);
                        mIntent.putExtra("pound_list_mark_two", pound_list_mark_two);
                        startActivityForResult(mIntent, TYPE_SCAN_ORDER);
                        return false;
                    }
                })
                .show();
    }

    /**
     * 运输安全提示书
     *
     * @param isCargoSafety   是否展示货运安全提示
     * @param hasDriverNotice 是否展示邯郸安全责任告知
     * @param isSign          是否需要签署
     * @param dispatchId      调度单id
     * @param driverName      装货司机
     * @param driverPhone     司机电话
     * @param plate           装货车牌
     * @param confirmDate     责任告知提示日期
     */
    private void toSignSafetyTip(boolean isCargoSafety, boolean hasDriverNotice, boolean isSign, String dispatchId, String driverName,
                                 String driverPhone, String plate, String confirmDate) {
        // With isCargoSafety false the title changes and safeTipUrl stays empty; the Handan notice
        // URL is built only when hasDriverNotice is true, with the values appended as query
        // parameters.
        String title = "";
        String safeTipUrl = "";
        if (isCargoSafety) {//是否需要展示：运输安全提示书
            title = "货运安全提示";
            safeTipUrl = "https://www.transport.example/cargo/safety/tips.htm";
        } else {
            title = "安全责任告知书";
        }
        String safeHanDanTipUrl = "";
        if (hasDriverNotice) {//需要签署邯郸市道路交通安全要素责任书
            safeHanDanTipUrl = "https://www.transport.example/safety/responsibilityNotice.htm?dispatch_id=" + dispatchId;
            safeHanDanTipUrl = safeHanDanTipUrl + "&driver_name=" + driverName;
            safeHanDanTipUrl = safeHanDanTipUrl + "&driver_phone=" + driverPhone;
            safeHanDanTipUrl = safeHanDanTipUrl + "&plate=" + plate;
            safeHanDanTipUrl = safeHanDanTipUrl + "&confirm_date=" + confirmDate;
        }
        // The result returns under TYPE_SECURE_PROMPT, where 200 marks the tip as seen.
        mIntent = new Intent(mContext, SafetyTipActivity.class);
        mIntent.putExtra("title", title);
        mIntent.putExtra("safeTipUrl", safeTipUrl);
        mIntent.putExtra("safeHanDanTipUrl", safeHanDanTipUrl);
        mIntent.putExtra("isNoBack", false);//是否不支持返回
        mIntent.putExtra("isSign", isSign);//是否签署协议
        mIntent.putExtra("dispatchId", dispatchId);
        startActivityForResult(mIntent, TYPE_SECURE_PROMPT);
    }

    /**
     * 调度前校验车辆与司机
     */
    private void toNotifyDriverJudge() {
        // Single entry to the judge request; its reply chooses between toNotifyDriver and the
        // payee checks.
        doRequest(1933);
    }

    /**
     * 跳转到司机调度单确认
     */
    private void toNotifyDriver() {
        // Called more than once per dispatch: first it opens the safety tip, after a 200 from it
        // it checks face recognition for valuable orders, and only then posts the dispatch.
        if (isSeeSecurePrompt) {//查看了运输安全提示书
            //人脸识别是否已完成
            boolean isFaceRecognition = (boolean) SPUtils.get(mContext, "isFaceRecognition", false);
            // Example: one of three orders flagged valuable with isFaceRecognition still false, as
            // reset in initValues, opens the face dialog; with no valuable order the dispatch is
            // posted at once.
            if (if_valuable_goods == 1 && !isFaceRecognition) {
                showGoodsHighDialog();
            } else {
                doRequest(2301);
            }
        } else {
            String user_phone = "" + SPUtils.get(mContext, "phone", "");
            // Today's date in a year-month-day pattern for the responsibility notice.
            String confirm_date = "" + TimeUtils.parseTimeToString(new Date().getTime(), "yyyy年MM月dd日");

            // dispatchId is empty since no dispatch exists yet; driver name and plate are read
            // back from the header TextViews filled in initValues.
            toSignSafetyTip(true, handan_safety_responsibility_state == 1, false, ""/*dispatchId*/,
                    tvDriver.getText().toString()/*driverName*/, user_phone/*driverPhone*/,
                    tvPlate.getText().toString()/*plate*/, confirm_date/*confirmDate*/);
        }
    }

    /**
     * 高货值展示
     */
    private void showGoodsHighDialog() {
        // OK opens RealNameAuthActivity in face mode for result REQ_GOODS_HIGH; cancel stops the
        // flow until the next submit.
        String title = "请先完成人脸认证";
        String content = "";
        content += "本单为高货值单据，为确保司机身份真实有效，请接单前先完成人脸识别校验，感谢您的配合!";

        MessageDialog.build()
                .setTitle(title)
                .setMessage(content)
                .setOkButton("人脸识别")
                .setCancelButton("取消")
                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        baseDialog.dismiss();
                        mIntent = new Intent(mContext, RealNameAuthActivity.class);
                        mIntent.putExtra("isGoodsHigh", true);
                        startActivityForResult(mIntent, REQ_GOODS_HIGH);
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


    /********************************** 智慧系列处理 start **********************************/

    /**
     * 智慧调度拦截
     */
    private void toZhiHuiIntercept() {
        // Checks in order: a missing hire relation, then an unsigned hire agreement, each ending
        // in a notice that does not continue. Otherwise it sets the default payee from line_type
        // and opens the payee dialog: 1 fixes the owner, 3 the driver, and 2 leaves the choice to
        // the dialog.
        if (hire_relation_state == 1) {//未建立 雇佣关系
            SpannableString spannableStringMsg = new SpannableString("依据平台最新业务规范要求，使用车主车辆前，请联系车主在【我的-我的司机】中添加您为雇佣司机，双方线上签订雇佣协议，绑定关系生效后方可正常使用车辆。");
            showZhiHuiOnlyTipDialog("建立雇佣关系", spannableStringMsg, "取消调度", "");
        } else if (hire_agreement_state == 1) {//未签订 雇佣协议
            if (line_type == 1) {
                SpannableString spannableStringMsg = new SpannableString("依据平台最新业务规范要求，车主雇佣司机，需要双方线上签署《雇佣协议》雇佣关系方能生效。请先去【我的-我的司机】中补签协议后，确认双方均补签完成，再调度雇佣的司机进行运输。");
                // The span covers characters 26 to 33; both messages are identical up to that
                // point, so it marks the same words in each, and editing either message shifts
                // what is highlighted.
                spannableStringMsg.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.word_red_e16366)), 26, 34, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                showZhiHuiOnlyTipDialog("补签雇佣协议", spannableStringMsg, "取消调度", "");
            } else {
                SpannableString spannableStringMsg = new SpannableString("依据平台最新业务规范要求，车主雇佣司机，需要双方线上签署《雇佣协议》雇佣关系方能生效。请先去【我的-我的车主】中补签协议后，确认双方均补签完成，再使用车主的车辆进行运输。");
                spannableStringMsg.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.word_red_e16366)), 26, 34, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                showZhiHuiOnlyTipDialog("补签雇佣协议", spannableStringMsg, "取消调度", "");
            }
        } else {
            // A fresh judge pass clears the re-pick flag so the dialog preselects the driver again
            // for line_type 2.
            isReChooseOwnerType = false;
            if (line_type == 1) {//收款人为车主
                owner_type = "owner";
                showPayeeConfirmDialog("收款人确认", "已知悉", "");
            } else if (line_type == 2) {//司机、车主中选择收款人
                owner_type = "";
                showPayeeConfirmDialog("收款人确认", "确认", "取消调度");
            } else if (line_type == 3) {//收款人为司机
                owner_type = "driver";
                showPayeeConfirmDialog("收款人确认", "确认", "取消调度");
            }
        }
    }

    /**
     * 弹出展示收款人确认相关数据
     *
     * @param okText     对话框ok
     * @param cancleText cancel
     */
    private void showPayeeConfirmDialog(String title, String okText, String cancleText) {
        // Custom payee view. For line_type 2 the driver is preselected unless the user is
        // re-picking, and tapping either row overwrites owner_type.
        MessageDialog.build()
                .setStyle(IOSStyle.style())
                .setTitle(title)
                .setOkButton("" + okText)
                .setCancelButton("" + cancleText)
                .setCustomView(new OnBindView<MessageDialog>(R.layout.layout_payee_confirm_view) {
                    @Override
                    public void onBind(MessageDialog dialog, View v) {
                        //自定义布局控件
                        TextView contentTip = v.findViewById(R.id.contentTip);
                        TextView payeeTip = v.findViewById(R.id.payeeTip);
                        TextView payee = v.findViewById(R.id.payee);
                        LinearLayout payeeLayout = v.findViewById(R.id.payeeLayout);
                        TextView payeeDriver = v.findViewById(R.id.payeeDriver);
                        TextView payeeOwner = v.findViewById(R.id.payeeOwner);
                        TextView driverTip = v.findViewById(R.id.driverTip);

                        contentTip.setText("请进行运费结算确认，一经确认，本单将按所选对象执行打款，不支持变更，请谨慎选择。");
                        // Example: line_type 1 shows only the owner line without the warning; 3
                        // shows the driver line, the warning and the driver tip; 2 shows the
                        // warning and both selectable rows.
                        contentTip.setVisibility(line_type == 2 || line_type == 3 ? View.VISIBLE : View.GONE);

                        payeeTip.setText(line_type == 2 ? "本单运费结算对象，选择打款至承运人：" : "本单运费将打款至以下承运人：");
                        payeeTip.setVisibility(View.VISIBLE);

                        payee.setVisibility(line_type == 1 || line_type == 3 ? View.VISIBLE : View.GONE);
                        if (line_type == 1 && zhiHuiOwnerData != null) {
                            payee.setText("（车主） " + zhiHuiOwnerData.getName() + " " + zhiHuiOwnerData.getPhone());
                        }
                        if (line_type == 3 && zhiHuiDriverData != null) {
                            payee.setText("（司机） " + zhiHuiDriverData.getName() + " " + zhiHuiDriverData.getPhone());
                        }

                        if (line_type == 2) {
                            payeeLayout.setVisibility(View.VISIBLE);
                            if (zhiHuiDriverData != null) {
                                payeeDriver.setText("（司机） " + zhiHuiDriverData.getName() + " " + zhiHuiDriverData.getPhone());
                                // When re-picking, owner_type was cleared and no row is
                                // preselected, so OK stays blocked until a row is tapped.
                                if (!isReChooseOwnerType) {
                                    owner_type = "driver";//当前情况下默认司机
                                    payeeDriver.setSelected(true);
                                    payeeOwner.setSelected(false);
                                }
                            }
                            if (zhiHuiOwnerData != null) {
                                payeeOwner.setText("（车主） " + zhiHuiOwnerData.getName() + " " + zhiHuiOwnerData.getPhone());
                            }
                        } else {
                            payeeLayout.setVisibility(View.GONE);
                        }

                        driverTip.setText("若司机不收取运费，待车主完成认证或补全认证材料审核通过后，请重新调度");
                        driverTip.setVisibility(line_type == 3 ? View.VISIBLE : View.GONE);

                        payeeDriver.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                owner_type = "driver";
                                payeeDriver.setSelected(true);
                                payeeOwner.setSelected(false);
                            }
                        });

                        payeeOwner.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                owner_type = "owner";
                                payeeDriver.setSelected(false);
                                payeeOwner.setSelected(true);
                            }
                        });
                    }
                })
                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        // Returning false keeps the dialog open so the user can pick a payee.
                        if (StringUtils.isEmpty(owner_type)) {
                            ToastUtils.show(mContext, "请选择运费结算对象", 1500);
                            return false;
                        }
                        //重新指定了收款人后直接调度
                        if (line_type == 2 && isReChooseOwnerType) {
                            // A re-pick comes from a 203 dispatch reply, so the earlier gates were
                            // already passed and the dispatch is posted again with the new
                            // owner_type.
                            doRequest(2301);
                        } else {
                            toNotifyDriver();
                        }
                        baseDialog.dismiss();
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
     * 弹出展示相关智慧拦截处理
     *
     * @param title      标题
     * @param message    内容
     * @param okText     对话框ok
     * @param cancleText cancel
     */
    private void showZhiHuiOnlyTipDialog(String title, SpannableString message, String okText, String cancleText) {
        // Notice only: OK just dismisses, so the dispatch flow stops here and the user has to
        // submit again.
        MessageDialog.build()
                .setTitle(title)
                .setMessage(message)
                .setOkButton("" + okText)
                .setCancelButton("" + cancleText)
                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        baseDialog.dismiss();
                        return true;
                    }
                })
                .show();
    }


    /**
     * 弹出操作智慧拦截处理
     *
     * @param title      标题
     * @param message    内容
     * @param okText     对话框ok
     * @param cancleText cancel
     */
    private void showZhiHuiOperateDialog(String title, SpannableString message, String okText, String cancleText, String operateType) {
        // operateType selects the OK action: the operating-right branch waits for a result and
        // resumes the flow, the car-info branch opens RegisterCarActivity without a result, and
        // the payee branch reopens the payee dialog in re-pick mode.
        MessageDialog.build()
                .setTitle(title)
                .setMessage(message)
                .setOkButton("" + okText)
                .setCancelButton("" + cancleText)
                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        if ("improveCarOperateRight".equals(operateType)) {//补充车辆运营权确权
                            mIntent = new Intent(mContext, CarOperatingRightActivity.class);
                            // vehicleOperatingRights from the 203 reply is appended after the
                            // question mark as a ready-made query string.
                            String load_url = "https://www.transport.example/proof/vehicleOperatingRights.htm?" + vehicleOperatingRights;
                            mIntent.putExtra("load_url", load_url);
                            mIntent.putExtra("needSignBtn", true);
                            mIntent.putExtra("title", "" + mContext.getResources().getString(R.string.title_car_operating_right));
                            mIntent.putExtra("isSignAgreement", true);
                            mIntent.putExtra("carId", "" + car_former_id);
                            startActivityForResult(mIntent, TYPE_TO_SIGN_CONFIRMATION_RIGHT);
                        } else if ("improveCarInfoByOwner".equals(operateType)) {//完善车主认证材料
                            mIntent = new Intent(mContext, RegisterCarActivity.class);
                            mIntent.putExtra("isModifyCar", true);
                            mIntent.putExtra("needCarCertificationTipShow", false);
                            mIntent.putExtra("carId", car_former_id);
                            startActivity(mIntent);
                        } else if ("improveCarInfoByDriver".equals(operateType)) {//重新指定收款人
                            // owner_type is cleared so the dialog forces a new explicit choice
                            // before OK.
                            isReChooseOwnerType = true;
                            owner_type = "";
                            showPayeeConfirmDialog("收款人确认", "确认", "取消调度");
                        }
                        baseDialog.dismiss();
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


    /********************************** 智慧系列处理 end **********************************/


    /**
     * 投保说明
     */
    public void goInsuranceInstructions() {
        mIntent = new Intent(mContext, WebViewActivity.class);
        // The PDF address goes through CommonUtils.getAssetPdfUrl, and the returned URL is logged
        // and loaded in WebViewActivity.
        String url = CommonUtils.getAssetPdfUrl(true,
                "https://source.transport.example/Common/InsuranceInstructions.pdf");
        BLogUtils.e(TAG, "url=" + url);
        mIntent.putExtra("load_url", url);
        mIntent.putExtra("title", mContext.getResources().getString(R.string.title_about_insurance));
        startActivity(mIntent);
    }
}
