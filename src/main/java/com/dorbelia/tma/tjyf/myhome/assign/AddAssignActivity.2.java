package com.dorbelia.tma.tjyf.myhome.assign;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.allen.library.SuperTextView;
import com.common.base.BaseActivity;
import com.common.utils.BLogUtils;
import com.common.utils.CommonUtils;
import com.common.utils.JsonUtil;
import com.common.utils.OkHttpUtils;
import com.common.utils.SPUtils;
import com.common.utils.StringUtils;
import com.common.utils.ToastUtils;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.myhome.assign.entity.AssignCarData;
import com.dorbelia.tma.tjyf.myhome.assign.entity.AssignDriverData;
import com.dorbelia.tma.tjyf.myhome.assign.entity.DispatchOliCardTipData;
import com.dorbelia.tma.tjyf.myhome.assign.entity.RiskWarningData;
import com.dorbelia.tma.tjyf.myhome.assign.entity.ServiceChargeData;
import com.dorbelia.tma.tjyf.myhome.assign.entity.ZhiHuiDriverData;
import com.dorbelia.tma.tjyf.myhome.assign.entity.ZhiHuiOwnerData;
import com.dorbelia.tma.tjyf.myhome.order.assignorder.AssignOrderDetailData;
import com.dorbelia.tma.tjyf.myhome.order.entity.OrderData;
import com.dorbelia.tma.tjyf.utils.alipay.PayResult;
import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen for creating or editing a dispatch (assigning a car and driver). All server replies
 * arrive in httpCallBack and are routed by requestCode, so each request code used with doRequest
 * must have a matching branch there.
 */
public class AddAssignActivity extends BaseActivity {
    @BindView(R.id.addCarDriverTipLayout)
    LinearLayout addCarDriverTipLayout;
    @BindView(R.id.before_hand_tip)
    TextView beforeHandTip;
    @BindView(R.id.btnBeforeAssign)
    TextView btnBeforeAssign;
    @BindView(R.id.car)
    SuperTextView car;
    @BindView(R.id.car_early_warning)
    TextView carEarlyWarning;
    private double diff_limit;
    private double diff_tax_point;
    @BindView(R.id.driver)
    SuperTextView driver;
    @BindView(R.id.driver_early_warning)
    TextView driverEarlyWarning;
    @BindView(R.id.logistics_fee_layout)
    LinearLayout logisticsFeeLayout;
    @BindView(R.id.logistics_fee_no_layout)
    LinearLayout logisticsFeeNoLayout;
    private Context mContext;
    private Intent mIntent;
    @BindView(R.id.oliCardLayout)
    LinearLayout oliCardLayout;
    @BindView(R.id.oliCardNo)
    TextView oliCardNo;
    @BindView(R.id.oliCardYes)
    TextView oliCardYes;
    private int ownerType;
    @BindView(R.id.payCheckLayout)
    RelativeLayout payCheckLayout;
    private final String TAG = "AddAssignActivity";
    private boolean isModify = false;
    private String if_invoice = "";
    private String release_type = "";
    private String remarks = "";
    private OrderData orderData = new OrderData();
    private int carrierMode = 0;
    private boolean isAssignOrder = false;
    private AssignOrderDetailData assignOrderData = new AssignOrderDetailData();
    private String dispatchId = "";
    private String orderId = "";
    /**
     * Request codes for startActivityForResult. They must stay distinct from each other so the
     * result handler can tell the returning screens apart.
     */
    private final int REQ_DRIVER = 1000;
    private final int REQ_CAR = 2000;
    private final int REQ_BENEFICIARY = 3000;
    private final int REQ_RISK_WARNING = 5000;
    private final int REQ_ADD_CAR_DRIVER = 6000;
    private final int TYPE_SECURE_PROMPT = 7000;
    private final int TYPE_TO_SIGN_CONFIRMATION_RIGHT = 8000;
    private final int TYPE_TO_E_SIGN = 112233;
    private final int TYPE_TO_PERSON = 223344;
    private String conveyanceId = "";
    private String driverUserId = "";
    private String driverPhone = "";
    private AssignCarData assignCarData = new AssignCarData();
    private AssignDriverData driverData = new AssignDriverData();
    private String conveyance_id = "";
    private String plate = "";
    private String ownerName = "";
    private String ownerPhone = "";
    private String dispatch_owner_state = "";
    private String confirm_owner = "1";
    private String service_charge = "1";
    private String changePriceTip = "";
    private String deductibleConditions = "";
    boolean isProfit = false;
    private boolean isCoupon = false;
    private boolean isLocking = false;
    private int lockingType = 0;
    private boolean isContainer = false;
    private boolean is_before_dispatch = false;
    private int diff_rule_id = 0;
    private boolean isNeedSignAdvanceContract = false;
    private String advanceContractId = "";
    private String advanceContractSignPhone = "";
    private String advanceContractSignCode = "";
    private int if_refuse_oil_card = 1;
    private String judgedDriverCarDatas = "";
    private String trajectory_tips = "";
    private int technology_contract_state_show = 2;
    private String technology_contract_url_show = "";
    private int technology_contract_real_state = 2;
    ArrayList<RiskWarningData> riskList = new ArrayList<>();
    String historyBlackMsg = "";
    private final int REQ_TO_SIGNATURE = 13000;
    private boolean isToSignature = false;
    private final int REQ_GOODS_HIGH = 9700;
    private int if_valuable_goods = 0;
    private String goodsHighPhone = "";
    private int is_panhua_introduction = 2;
    private int is_internal_zczy_order = 1;
    private int handan_safety_responsibility_state = 2;
    private int freight_safety_notice_show_type = 0;
    private int line_type = 0;
    private int hire_relation_state = 0;
    private int hire_agreement_state = 0;
    private ZhiHuiDriverData zhiHuiDriverData = null;
    private ZhiHuiOwnerData zhiHuiOwnerData = null;
    private String owner_type = "";
    /**
     * -1 means the last 203 reply carried no car_former_id. It is reset to -1 before every 203
     * reply is parsed.
     */
    private int car_former_id = -1;
    private String vehicleOperatingRights = "";
    private boolean isReChooseOwnerType = false;
    private String temp_msg = "";
    private String temp_payId = "";
    private String temp_amount = "";
    private DispatchOliCardTipData temp_cardTipData = new DispatchOliCardTipData();
    /**
     * The temp_ fields hold the last successful 2301 reply until showDispatchDialog uses them.
     * They are reset at the start of every such reply so values from an earlier dispatch never
     * carry over.
     */
    private boolean temp_hasOliCardTip = false;
    private String temp_driver_confirm_dispatch_id = "";
    private String temp_dispatch_id = "";
    /**
     * Default 3 is restored on each successful 2301 reply and overwritten only when the reply's
     * map holds the key.
     */
    private int dispatch_protocol_state_show = 3;

    /**
     * One callback serves every request on this screen. Branches are chosen by requestCode, and
     * any code without a branch is silently ignored on success.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String content) {
            //登录
            if (requestCode == 1202) {
                BLogUtils.e(TAG, "LoginSuccess=" + content.toString());
                try {
                    JSONObject object = new JSONObject(content.toString());
                    if (object.getInt("state") == 200) {
                        UserLoginUtil.saveLoginInfo(mContext, content.toString());
                    } else {
                        // A server message containing "TimeOut" is replaced by a fixed, readable
                        // timeout toast. Any other message is shown as is.
                        if (object.getString("msg").contains("TimeOut")) {
                            ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                        } else {
                            ToastUtils.show(mContext, object.getString("msg"), 1000);
                        }
                    }
                } catch (JSONException e) {
                    BLogUtils.e(TAG, "login exception=" + e.getMessage());
                }
            } else if (requestCode == 1602) {
                //调度-车辆列表
                BLogUtils.e(TAG, "carListSuccess=" + content.toString());
                // The loading dialog is dismissed before parsing, so it closes even when the reply
                // cannot be parsed.
                disDialog();
                try {
                    JSONObject object = new JSONObject(content);
                    if (object.getInt("state") == 200) {
                        JSONObject datas = object.getJSONObject("datas");
                        int total = datas.getInt("total");
                        // With total 0 nothing changes, and the previously chosen car and driver
                        // stay selected.
                        if (total > 0) {
                            ArrayList<AssignCarData> carList = new ArrayList<>();
                            carList = (ArrayList<AssignCarData>) JsonUtil.getListBean(datas.getJSONArray("rows").toString(), AssignCarData.class);
                            if (carList != null && carList.size() > 0) {
                                carEarlyWarning.setVisibility(View.GONE);
                                // Only the first row is used, so the request is expected to return
                                // the one car the user picked.
                                AssignCarData tempCarData = carList.get(0);
                                if (tempCarData != null) {
                                    assignCarData = carList.get(0);
                                    if (!StringUtils.isEmpty(tempCarData.getCertificate_early_warning())) {
                                        carEarlyWarning.setVisibility(View.VISIBLE);
                                        carEarlyWarning.setText(colorPharse("该车辆的{" + tempCarData.getCertificate_early_warning().replace(",", "、") + "}即将到期，请及时更新证件信息",colorRed,colorBlack));
                                    }
                                    car.setRightString(tempCarData.getPlate());
                                    // Service and insurance settings depend on the chosen car, so
                                    // they are refreshed every time a car is picked.
                                    getIsServiceChargeNew();
                                    conveyanceId = tempCarData.getId() + "";
                                    // A new car invalidates the current driver. Driver fields are
                                    // cleared before 1699 loads the driver that goes with this
                                    // car.
                                    driver.setRightString("");
                                    driverUserId = "";
                                    driverPhone = "";

                                    doRequest(1699);

                                    //如果需要开发票
                                    if (if_invoice.equals("1")) {
                                        ownerName = "";
                                        ownerPhone = "";
                                        doRequest(2309);
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    BLogUtils.e(TAG, "carList exception=" + e.getMessage());
                }
            } else if (requestCode == 1701 || requestCode == 1699) {
                //调度-司机列表
                BLogUtils.e(TAG, "driverAssignListSuccess=" + content.toString());
                try {
                    JSONObject object = new JSONObject(content.toString());
                    if (object.getInt("state") == 200) {
                        driverEarlyWarning.setVisibility(View.GONE);
                        JSONObject datas = object.getJSONObject("datas");
                        int total = datas.getInt("total");
                        ArrayList<AssignDriverData> driverList = new ArrayList<>();
                        driverList = (ArrayList<AssignDriverData>) JsonUtil.getListBean(datas.getJSONArray("rows").toString(), AssignDriverData.class);

                        if (driverList != null && driverList.size() > 0) {
                            AssignDriverData firstDriverData = driverList.get(0);
                            // In locking mode with several drivers, the row whose user_id matches
                            // the logged-in user is preferred. If none matches, the first row is
                            // kept. With exactly one row that row is taken without checking.
                            if (isLocking && driverList.size() != 1) {
                                //锁车的时候 如果总数为1 无需判断是否是当前用户
                                for (AssignDriverData driverTemp : driverList) {
                                    if (driverTemp.getUser_id().equals(SPUtils.get(mContext, "user_id", ""))) {
                                        firstDriverData = driverTemp;
                                        break;
                                    }
                                }
                            } else if (isLocking) {
                                firstDriverData = driverList.get(0);
                            }
                            // Locking mode and 1699 (driver brought in by the car) both select the
                            // driver without asking. Only a manual 1701 lookup can stop on
                            // usable_state.
                            if (isLocking) {
                                //锁车的时候直接选择
                                driverData = firstDriverData;
                                driver.setRightString(firstDriverData.getReal_name());
                                driverUserId = firstDriverData.getUser_id();
                                driverPhone = firstDriverData.getPhone();
                                if (!StringUtils.isEmpty(driverData.getCertificate_early_warning())) {
                                    driverEarlyWarning.setVisibility(View.VISIBLE);
                                    driverEarlyWarning.setText(colorPharse("该司机的{" + driverData.getCertificate_early_warning().replace(",", "、") + "}即将到期，请及时更新证件信息", colorRed, colorBlack));
                                }
                            } else if (requestCode == 1699) {
                                //选择车辆后带出的司机，直接选择
                                driverData = firstDriverData;
                                driver.setRightString(firstDriverData.getReal_name());
                                driverUserId = firstDriverData.getUser_id();
                                driverPhone = firstDriverData.getPhone();
                                if (!StringUtils.isEmpty(driverData.getCertificate_early_warning())) {
                                    driverEarlyWarning.setVisibility(View.VISIBLE);
                                    driverEarlyWarning.setText(colorPharse("该司机的{" + driverData.getCertificate_early_warning().replace(",", "、") + "}即将到期，请及时更新证件信息", colorRed, colorBlack));
                                }
                            } else {
                                //usable_state为1时给出提示
                                if (firstDriverData.getUsable_state() == 1) {
                                    showMsg(firstDriverData);

                                    if (!StringUtils.isEmpty(firstDriverData.getCertificate_early_warning())) {
                                        driverEarlyWarning.setVisibility(View.VISIBLE);
                                        driverEarlyWarning.setText(colorPharse("该司机的{" + firstDriverData.getCertificate_early_warning().replace(",", "、") + "}即将到期，请及时更新证件信息", colorRed, colorBlack));
                                    }
                                } else {
                                    //否则直接选择
                                    driverData = firstDriverData;
                                    driver.setRightString(firstDriverData.getReal_name());
                                    driverUserId = firstDriverData.getUser_id();
                                    driverPhone = firstDriverData.getPhone();
                                    if (!StringUtils.isEmpty(driverData.getCertificate_early_warning())) {
                                        driverEarlyWarning.setVisibility(View.VISIBLE);
                                        driverEarlyWarning.setText(colorPharse("该司机的{" + driverData.getCertificate_early_warning().replace(",", "、") + "}即将到期，请及时更新证件信息", colorRed, colorBlack));
                                    }
                                }
                            }
                        }
                    } else {
                        ToastUtils.show(mContext, "" + object.getString("msg"), 1000);
                    }
                } catch (Exception e) {
                    BLogUtils.e(TAG, "driverList exception=" + e.getMessage());
                }
            } else if (requestCode == 2301) {
                //配车调度
                disDialog();
                BLogUtils.e(TAG, "dispatchSuccess=" + content.toString());
                try {
                    JSONObject object = new JSONObject(content.toString());
                    int state = object.getInt("state");
                    // state 200 means the dispatch was created. Any other code leaves the temp_
                    // fields from the last successful reply untouched.
                    if (state == 200) {
                        temp_msg = object.getString("msg");    // 提示语
                        temp_payId = object.getString("datas");
                        temp_amount = object.getString("obj");
                        temp_cardTipData = new DispatchOliCardTipData();
                        temp_hasOliCardTip = false;
                        temp_dispatch_id = "";
                        temp_driver_confirm_dispatch_id = "";
                        dispatch_protocol_state_show = 3;
                        // The optional "object" holds oil-card tip data. temp_hasOliCardTip
                        // records whether it came, so the dialog does not rely on an empty bean.
                        if (object.has("object") && !object.isNull("object")) {
                            JSONObject objectTemp = object.getJSONObject("object");
                            temp_cardTipData = (DispatchOliCardTipData) JsonUtil.jsonToBean(objectTemp.toString(), DispatchOliCardTipData.class);
                            temp_hasOliCardTip = true;
                        }
                        if (object.has("map") && !object.isNull("map")) {
                            JSONObject objectTemp = object.getJSONObject("map");
                            if (objectTemp.has("dispatch_id") && !objectTemp.isNull("dispatch_id")) {
                                temp_dispatch_id = objectTemp.getString("dispatch_id");
                            }
                            if (objectTemp.has("dispatch_protocol_state_show") && !objectTemp.isNull("dispatch_protocol_state_show")) {
                                dispatch_protocol_state_show = objectTemp.getInt("dispatch_protocol_state_show");
                            }
                        }

                        // Role ids 1 and 3 are treated as driver roles here. When such a user
                        // dispatched to themselves, the new dispatch id is kept as
                        // temp_driver_confirm_dispatch_id so the driver can confirm it directly.
                        int role_id = (int) SPUtils.get(AddAssignActivity.this.mContext, "user_role_id", -1);
                        boolean is_driver = role_id == 1 || role_id == 3;
                        String user_id = (String) SPUtils.get(AddAssignActivity.this.mContext, "user_id", "");
                        if (is_driver && driverUserId.equals(user_id)) {
                            temp_driver_confirm_dispatch_id = temp_dispatch_id;
                        }
                        showDispatchDialog();
                    } else if (state == 210) {
                        showDamagesDialog("" + object.getString("msg"));
                    } else if (state == 203) {
                        String err_img = "";
                        car_former_id = -1;
                        vehicleOperatingRights = "";
                        if (object.has("map") && !object.isNull("map")) {
                            JSONObject objectTemp = object.getJSONObject("map");
                            if (objectTemp.has("err_img") && !objectTemp.isNull("err_img")) {
                                err_img = objectTemp.getString("err_img");
                            }
                            if (objectTemp.has("car_former_id") && !objectTemp.isNull("car_former_id")) {
                                car_former_id = objectTemp.getInt("car_former_id");
                            }
                            if (objectTemp.has("vehicleOperatingRights") && !objectTemp.isNull("vehicleOperatingRights")) {
                                vehicleOperatingRights = objectTemp.getString("vehicleOperatingRights");
                            }
                        }
                        String message = "" + object.getString("msg");
                        SpannableString tipShow = new SpannableString(message);
                        if ("picture_4".equals(err_img)) {
                            showZhiHuiOperateDialog("补充签署", tipShow, "立即签署", "取消调度", "improveCarOperateRight");
                        } else if ("picture_5".equals(err_img)) {
                            // 车主 待完善认证材料
                            if (line_type == 1) {
                                showZhiHuiOperateDialog("车主待完善认证材料", tipShow, "去补充", "取消调度", "improveCarInfoByOwner");
                            } else {
                                showZhiHuiOperateDialog("车主待完善认证材料", tipShow, "重新选择", "取消调度", "improveCarInfoByDriver");
                            }
                        } else {
                            // 弹提示弹框
                            showZhiHuiOnlyTipDialog("温馨提示", tipShow, "我知道了", "");
                        }
                    } else {
                        //如果需要开发票
                        if (if_invoice.equals("1")) {
                            ownerName = "";
                            ownerPhone = "";
                            doRequest(2309);
                        }

                        String message = "" + object.getString("msg");
                        SpannableString tipShow = new SpannableString(message);
                        showZhiHuiOnlyTipDialog("调度失败", tipShow, "我知道了", "");
                    }
                } catch (Exception e) {
                    BLogUtils.e(TAG, "dispatchAdd exception=" + e.getMessage());
                }
            } else if (requestCode == 2304) {
                //编辑调度
                disDialog();
                BLogUtils.e(TAG, "dispatchModifySuccess=" + content.toString());
                try {
                    JSONObject object = new JSONObject(content.toString());
                    int state = object.getInt("state");
                    // An edit reports success or failure through the same one-button tip. The
                    // boolean tells the tip whether it is a success.
                    if (state == 200) {
                        showMsgOnlyTip(object.getString("msg"), true);
                    } else if (state == 203) {
                        String err_img = "";
                        car_former_id = -1;
                        vehicleOperatingRights = "";
                        if (object.has("map") && !object.isNull("map")) {
                            JSONObject objectTemp = object.getJSONObject("map");
                            if (objectTemp.has("err_img") && !objectTemp.isNull("err_img")) {
                                err_img = objectTemp.getString("err_img");
                            }
                            if (objectTemp.has("car_former_id") && !objectTemp.isNull("car_former_id")) {
                                car_former_id = objectTemp.getInt("car_former_id");
                            }
                            if (objectTemp.has("vehicleOperatingRights") && !objectTemp.isNull("vehicleOperatingRights")) {
                                vehicleOperatingRights = objectTemp.getString("vehicleOperatingRights");
                            }
                        }
                        String message = "" + object.getString("msg");
                        SpannableString tipShow = new SpannableString(message);
                        if ("picture_4".equals(err_img)) {
                            showZhiHuiOperateDialog("补充签署", tipShow, "立即签署", "取消调度", "improveCarOperateRight");
                        } else if ("picture_5".equals(err_img)) {
                            // 车主 待完善认证材料
                            if (line_type == 1) {
                                showZhiHuiOperateDialog("车主待完善认证材料", tipShow, "去补充", "取消调度", "improveCarInfoByOwner");
                            } else {
                                showZhiHuiOperateDialog("车主待完善认证材料", tipShow, "重新选择", "取消调度", "improveCarInfoByDriver");
                            }
                        } else {
                            // 弹提示弹框
                            showZhiHuiOnlyTipDialog("温馨提示", tipShow, "我知道了", "");
                        }
                    } else {
                        //如果需要开发票
                        if (if_invoice.equals("1")) {
                            ownerName = "";
                            ownerPhone = "";
                            doRequest(2309);
                        }

                        showMsgOnlyTip(object.getString("msg"), false);
                    }
                } catch (Exception e) {
                    BLogUtils.e(TAG, "dispatchModify exception=" + e.getMessage());
                }
            } else if (requestCode == 2320) {
                //获取优惠券
                disDialog();
                BLogUtils.e(TAG, "getCouponPrice=" + content.toString());
                try {
                    JSONObject object = new JSONObject(content.toString());
                    if (object.getInt("state") == 200) {
                        JSONArray array = object.getJSONArray("datas");
                        // Only the first coupon price is used. An empty array throws here, and the
                        // catch below only logs it, so no coupon is set.
                        JSONObject o = (JSONObject) array.get(0);
                        String price = o.getString("priceRulePrice");
                        setCoupon(price);
                    } else {
                        ToastUtils.show(mContext, "" + object.getString("msg"), 1000);
                    }
                } catch (Exception e) {
                    BLogUtils.e(TAG, "dispatchAdd exception=" + e.getMessage());
                }
            } else if (requestCode == 2309) {
                //获取收款人信息
                disDialog();
                BLogUtils.e(TAG, "getBeneficiarySuccess=" + content.toString());
                try {
                    JSONObject object = new JSONObject(content.toString());
                    int state = object.getInt("state");
                    if (state == 200) {
                        // "datas" can be JSON null. Comparing its text with "null" skips parsing
                        // in that case, and the owner fields keep what they had, which is empty
                        // after the resets before 2309.
                        if (object.get("datas") != null && !object.get("datas").toString().equals("null")) {
                            JSONObject datas = object.getJSONObject("datas");
                            if (datas.has("real_name")) {
                                ownerName = datas.getString("real_name");
                            }
                            if (datas.has("phone")) {
                                ownerPhone = datas.getString("phone");
                            }
                            if (datas.has("type")) {
                                ownerType = datas.getInt("type");
                            }
                        }
                        if (object.has("obj") && !object.isNull("obj")) {
                            JSONObject objectTemp = object.getJSONObject("obj");
                            // confirm_owner keeps its default "1" unless the reply's obj carries
                            // the key.
                            if (objectTemp.has("confirm_owner")) {
                                confirm_owner = objectTemp.getString("confirm_owner");
                            }
                        }
                    } else {
                        ToastUtils.show(mContext, "" + object.getString("msg"), 1000);
                    }
                } catch (Exception e) {
                    BLogUtils.e(TAG, "getBeneficiary exception=" + e.getMessage());
                }
            } else if (requestCode == 2310) {
                //获取服务费等调度配置
                BLogUtils.e(TAG, "isServiceChargeSuccess=" + content.toString());
                try {
                    JSONObject object = new JSONObject(content.toString());
                    int state = object.getInt("state");
                    // Defaults are restored before parsing, so keys missing from this reply do not
                    // keep values from an earlier car.
                    is_internal_zczy_order = 1;
                    if_refuse_oil_card = 1;
                    oliCardLayout.setVisibility(View.GONE);
                    oliCardYes.setSelected(false);
                    oliCardNo.setSelected(false);
                    handan_safety_responsibility_state = 2;
                    if (state == 200 && object.has("datas") && !object.isNull("datas")) {
                        JSONObject datas = object.getJSONObject("datas");
                        if (datas.has("if_refuse_oil_card") && !datas.isNull("if_refuse_oil_card")) {
                            if_refuse_oil_card = datas.getInt("if_refuse_oil_card");
                            // The oil-card choice is shown only for value 2 and only when
                            // creating, not when modifying.
                            oliCardLayout.setVisibility(if_refuse_oil_card == 2 && !isModify ? View.VISIBLE : View.GONE);
                        }
                        if (datas.has("handan_safety_responsibility_state") && !datas.isNull("handan_safety_responsibility_state")) {
                            handan_safety_responsibility_state = datas.getInt("handan_safety_responsibility_state");
                        }
                        if (datas.has("is_internal_zczy_order") && !datas.isNull("is_internal_zczy_order")) {
                            is_internal_zczy_order = datas.getInt("is_internal_zczy_order");
                        }

                        boolean addCarDriverShow = CommonUtils.hasAuthority(AddAssignActivity.this.mContext, "/api/select/addCarrierCarDriver");
                        BLogUtils.e(TAG, "addCarDriverShow=" + addCarDriverShow);

                        // The add car/driver entry shows when the user has that authority or when
                        // is_internal_zczy_order is 0.
                        addCarDriverTipLayout.setVisibility((addCarDriverShow || is_internal_zczy_order == 0) ? View.VISIBLE : View.GONE);

                        // "if_beforehand_dispatch" is read without a has() check. If it is absent,
                        // the catch is reached, and every field after it in this block keeps its
                        // previous value.
                        beforeHandTip.setVisibility(datas.getString("if_beforehand_dispatch").equals("1") ? View.VISIBLE : View.GONE);
                        btnBeforeAssign.setVisibility(datas.getString("if_beforehand_dispatch").equals("1") ? View.VISIBLE : View.GONE);

                        if (datas.has("diffRules") && !datas.isNull("diffRules")) {
                            JSONObject diffRules = datas.getJSONObject("diffRules");
                            // A diff rule is applied only when its id is positive. This block only
                            // ever shows the fee layouts; it never hides them.
                            if (diffRules.has("id") && diffRules.getInt("id") > 0) {
                                diff_rule_id = diffRules.getInt("id");
                                diff_limit = diffRules.getDouble("diff_limit");
                                diff_tax_point = diffRules.getDouble("carrier_diff_tax_point");
                                logisticsFeeLayout.setVisibility(View.VISIBLE);
                                logisticsFeeNoLayout.setVisibility(View.VISIBLE);
                            }
                        }

                        //是否需要提前签电子合同（ 1：需要 ）
                        if (datas.has("advance_switch") && !datas.isNull("advance_switch")) {
                            String advance_switch = datas.getString("advance_switch");
                            // Only the string "1" turns the advance contract on. Any other value,
                            // including "0", turns it off, while a missing key leaves the previous
                            // value.
                            isNeedSignAdvanceContract = "1".equals(advance_switch);
                        }
                        if (datas.has("phone") && !datas.isNull("phone")) {
                            advanceContractSignPhone = datas.getString("phone");
                        }
                        //服务费提示
                        String service_fee_tip = "";
                        if (datas.has("service_fee_tip") && !datas.isNull("service_fee_tip")) {
                            service_fee_tip = datas.getString("service_fee_tip");
                        }
                        // The service fee tip dialog appears only for a non-empty tip. It can
                        // appear again each time this configuration is reloaded.
                        if(!StringUtils.isEmpty(service_fee_tip)){
                            showServiceFeeTipDialog(service_fee_tip);
                        }

                        if (datas.has("is_panhua_introduction") && !datas.isNull("is_panhua_introduction")) {
                            is_panhua_introduction = datas.getInt("is_panhua_introduction");
                        }
                    }
                } catch (Exception e) {
                    BLogUtils.e(TAG, "isServiceCharge exception=" + e.getMessage());
                }
            } else if (requestCode == 23102) {
                //根据车牌获取货物保险配置
                BLogUtils.e(TAG, "isServiceChargeByPlateSuccess=" + content.toString());
                try {
                    JSONObject object = new JSONObject(content.toString());
                    int state = object.getInt("state");
                    if (state == 200 && object.has("datas") && !object.isNull("datas")) {
                        JSONArray array = object.getJSONArray("datas");
                        ArrayList<ServiceChargeData> priceList = (ArrayList<ServiceChargeData>) JsonUtil.getListBean(array.toString(), ServiceChargeData.class);
                        // Insurance mapping: if_insurance 1 gives service_charge "1", 2 gives "0",
                        // and 3 gives "2". Any other value leaves service_charge unchanged.
                        if (priceList != null && priceList.size() > 0) {
                            deductibleConditions = priceList.get(0).getCargo_deductible();
                            int if_insurance = priceList.get(0).getIf_insurance();
                            if (if_insurance == 1) {
                                service_charge = "1";
                            } else if (if_insurance == 2) {
                                service_charge = "0";
                            } else if (if_insurance == 3) {
                                service_charge = "2";
                            }
                        }
                        // The cargo insurance view is refreshed on every 200 reply, even when the
                        // list is empty.
                        toRefreshCargoInsurance();
                    }
                } catch (Exception e) {
                    BLogUtils.e(TAG, "isServiceChargeByPlate exception=" + e.getMessage());
                }
            } else if (requestCode == 23101) {
                //选择车辆后刷新新增车辆司机入口
                BLogUtils.e(TAG, "isServiceChargeSuccess=" + content.toString());
                try {
                    JSONObject object = new JSONObject(content.toString());
                    int state = object.getInt("state");
                    is_internal_zczy_order = 1;
                    if (state == 200 && object.has("datas") && !object.isNull("datas")) {
                        JSONObject datas = object.getJSONObject("datas");
                        if (datas.has("is_internal_zczy_order") && !datas.isNull("is_internal_zczy_order")) {
                            is_internal_zczy_order = datas.getInt("is_internal_zczy_order");
                        }

                        boolean addCarDriverShow = CommonUtils.hasAuthority(AddAssignActivity.this.mContext, "/api/select/addCarrierCarDriver");
                        addCarDriverTipLayout.setVisibility((addCarDriverShow || is_internal_zczy_order == 0) ? View.VISIBLE : View.GONE);
                    }
                } catch (Exception e) {
                    BLogUtils.e(TAG, "isServiceCharge exception=" + e.getMessage());
                }
            } else if (requestCode == 1518 || requestCode == 1519) {
                //电子签验证
                disDialog();
                BLogUtils.e(TAG, "eSignCheckSuccess=" + content.toString());
                try {
                    JSONObject json = new JSONObject(content);
                    int state = json.getInt("state");
                    // 200 means electronic signing is already verified. The payment check layout
                    // is hidden and the flow moves on to the safety prompt.
                    if (state == 200) {
                        payCheckLayout.setVisibility(View.GONE);
                        toSecurePrompt();
                    } else if (state == 201 || state == 202) {
                        // 弹框跳转
                        String personCompanyUrl = "";
                        if (json.has("obj") && !json.isNull("obj")) {
                            personCompanyUrl = json.getString("obj");
                        }
                        // 202 needs a verification page address. Without one the flow stops here
                        // with a toast, while 201 can continue without it.
                        if (state == 202 && StringUtils.isEmpty(personCompanyUrl)) {
                            ToastUtils.show(mContext, "验证页面加载失败，请重试", 1500);
                            return;
                        }
                        String real_name = "";
                        String cardNum = "";
                        // sh_state starts from the cached user data and is replaced only when the
                        // reply's map has it. The map sends it as a string, so it is parsed to an
                        // int.
                        int sh_state = Model.mUserData.getSh_state();
                        if (json.has("map") && !json.isNull("map")) {
                            JSONObject jsonObjTemp = json.getJSONObject("map");
                            real_name = jsonObjTemp.has("real_name") && !jsonObjTemp.isNull("real_name") ? jsonObjTemp.getString("real_name") : "";
                            cardNum = jsonObjTemp.has("card") && !jsonObjTemp.isNull("card") ? jsonObjTemp.getString("card") : "";
                            sh_state = jsonObjTemp.has("sh_state") && !jsonObjTemp.isNull("sh_state") ? Integer.parseInt(jsonObjTemp.getString("sh_state")) : sh_state;
                        }
                        showESignInfo(personCompanyUrl, real_name, cardNum, sh_state, state);
                    } else {
                        ToastUtils.show(mContext, json.getString("msg"), 1500);
                    }
                } catch (JSONException e) {
                    BLogUtils.e(TAG, "eSignCheck exception=" + e.getMessage());
                }
            } else if (requestCode == 2308) {
                //校验司机车辆
                disDialog();
                owner_type = "";
                BLogUtils.e(TAG, "judgeDriverCarSuccess=" + content.toString());
                try {
                    JSONObject object = new JSONObject(content.toString());
                    // 保存datas，需要的时候再传过去
                    if (object.has("datas") && !object.isNull("datas") && object.getJSONObject("datas").toString().length() > 2) {
                        judgedDriverCarDatas = object.getJSONObject("datas").toString();
                    } else {
                        judgedDriverCarDatas = "{}";
                    }

                    // 判断司机&车辆关系是否通过
                    int state = object.getInt("state");
                    // 200 means the driver-car relation passed. Risk records or a history message
                    // go to the risk page first; otherwise the flow continues with isRiskGoOnDis.
                    if (state == 200) {
                        trajectory_tips = "";
                        if (object.has("obj") && object.getJSONObject("obj").has("trajectory_tips")) {
                            trajectory_tips = object.getJSONObject("obj").getString("trajectory_tips");
                        }
                        technology_contract_state_show = 2;
                        // The technology contract fields are only read when creating. When
                        // modifying they keep the defaults set just above.
                        if (object.has("obj") && object.getJSONObject("obj").has("technology_contract_state_show") && !isModify) {
                            technology_contract_state_show = object.getJSONObject("obj").getInt("technology_contract_state_show");
                        }
                        technology_contract_url_show = "";
                        if (object.has("obj") && object.getJSONObject("obj").has("technology_contract_url_show") && !isModify) {
                            technology_contract_url_show = object.getJSONObject("obj").getString("technology_contract_url_show");
                        }
                        technology_contract_real_state = 2;
                        if (object.has("obj") && object.getJSONObject("obj").has("technology_contract_real_state") && !isModify) {
                            technology_contract_real_state = object.getJSONObject("obj").getInt("technology_contract_real_state");
                        }
                        freight_safety_notice_show_type = 0;
                        if (object.has("obj") && object.getJSONObject("obj").has("freight_safety_notice_show_type")) {
                            freight_safety_notice_show_type = object.getJSONObject("obj").getInt("freight_safety_notice_show_type");
                        }
                        riskList = new ArrayList<>();
                        historyBlackMsg = "";
                        if (object.has("obj") && object.getJSONObject("obj").has("blacklistRecord")) {
                            riskList = (ArrayList) JsonUtil.getListBean(object.getJSONObject("obj").getJSONArray("blacklistRecord").toString(), RiskWarningData.class);
                        }
                        if (object.has("obj") && object.getJSONObject("obj").has("historyBlackMsg")) {
                            historyBlackMsg = object.getJSONObject("obj").getString("historyBlackMsg");
                        }
                        // The risk page opens when either the record list is non-empty or the
                        // history message is non-empty.
                        if (riskList != null && riskList.size() > 0 || !StringUtils.isEmpty(historyBlackMsg)) {
                            // 跳转风险告知页
                            mIntent = new Intent(mContext, RiskWarningActivity.class);
                            mIntent.putExtra("error_msg", historyBlackMsg);
                            mIntent.putExtra("riskList", riskList);
                            startActivityForResult(mIntent, REQ_RISK_WARNING);
                        } else {
                            // 跳过风险告知页
                            isRiskGoOnDis();
                        }
                    } else if (state == 202) {
                        // 实名提示
                        showRealDialog();
                    } else if (state == 203) {
                        trajectory_tips = "";
                        if (object.has("obj") && object.getJSONObject("obj").has("trajectory_tips")) {
                            trajectory_tips = object.getJSONObject("obj").getString("trajectory_tips");
                        }
                        technology_contract_state_show = 2;
                        if (object.has("obj") && object.getJSONObject("obj").has("technology_contract_state_show") && !isModify) {
                            technology_contract_state_show = object.getJSONObject("obj").getInt("technology_contract_state_show");
                        }
                        technology_contract_url_show = "";
                        if (object.has("obj") && object.getJSONObject("obj").has("technology_contract_url_show") && !isModify) {
                            technology_contract_url_show = object.getJSONObject("obj").getString("technology_contract_url_show");
                        }
                        technology_contract_real_state = 2;
                        if (object.has("obj") && object.getJSONObject("obj").has("technology_contract_real_state") && !isModify) {
                            technology_contract_real_state = object.getJSONObject("obj").getInt("technology_contract_real_state");
                        }
                        freight_safety_notice_show_type = 0;
                        if (object.has("obj") && object.getJSONObject("obj").has("freight_safety_notice_show_type")) {
                            freight_safety_notice_show_type = object.getJSONObject("obj").getInt("freight_safety_notice_show_type");
                        }
                        riskList = new ArrayList<>();
                        historyBlackMsg = "";
                        if (object.has("obj") && object.getJSONObject("obj").has("blacklistRecord")) {
                            riskList = (ArrayList) JsonUtil.getListBean(object.getJSONObject("obj").getJSONArray("blacklistRecord").toString(), RiskWarningData.class);
                        }
                        if (object.has("obj") && object.getJSONObject("obj").has("historyBlackMsg")) {
                            historyBlackMsg = object.getJSONObject("obj").getString("historyBlackMsg");
                        }
                        // These fields are cleared before parsing, so a reply missing "owner" or
                        // "driver" leaves them null rather than stale.
                        line_type = 0;
                        hire_relation_state = 0;
                        hire_agreement_state = 0;
                        zhiHuiDriverData = null;
                        zhiHuiOwnerData = null;
                        owner_type = "";
                        if (object.has("obj")) {
                            JSONObject objTemp = object.getJSONObject("obj");
                            if (objTemp.has("line_type") && !objTemp.isNull("line_type")) {
                                line_type = objTemp.getInt("line_type");
                            }
                            if (objTemp.has("hire_relation_state") && !objTemp.isNull("hire_relation_state")) {
                                hire_relation_state = objTemp.getInt("hire_relation_state");
                            }
                            if (objTemp.has("hire_agreement_state") && !objTemp.isNull("hire_agreement_state")) {
                                hire_agreement_state = objTemp.getInt("hire_agreement_state");
                            }
                            if (objTemp.has("owner") && !objTemp.isNull("owner")) {
                                zhiHuiOwnerData = (ZhiHuiOwnerData) JsonUtil.jsonToBean(objTemp.getJSONObject("owner").toString(), ZhiHuiOwnerData.class);
                            }
                            if (objTemp.has("driver") && !objTemp.isNull("driver")) {
                                zhiHuiDriverData = (ZhiHuiDriverData) JsonUtil.jsonToBean(objTemp.getJSONObject("driver").toString(), ZhiHuiDriverData.class);
                            }
                        }
                        toZhiHuiIntercept();
                    } else {
                        // 其他状态当做普通错误处理
                        showMsgOnlyTip(object.getString("msg"), false);
                    }
                } catch (Exception e) {
                    BLogUtils.e(TAG, "dispatchAdd exception=" + e.getMessage());
                }
            }
        }

        @Override
        public void onError(int requestCode, String errMsg, int errCode) {
            // Failures dismiss the loading dialog first, then go to the shared error handler. The
            // callback is passed along with the request code.
            super.onError(requestCode, errMsg, errCode);
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (errMsg == null ? "" : errMsg.toString()) + ",requestCode=" + requestCode + "errorCode," + errCode);
            // 错误统一处理
            UserLoginUtil.dealWithError(AddAssignActivity.this, mContext, requestCode, errMsg, errCode, httpCallBack);
        }
    };

    /**
     * Set once the safety prompt has been shown, so it is not shown again.
     */
    private boolean isSeeSecurePrompt = false; //是否弹出过安全提示
    /**
     * Receives payment results posted with what 1. The status "9000" counts as paid and "8000" as
     * still being confirmed; anything else is reported as failed.
     */
    Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.show(mContext, "支付成功", 1000);
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        ToastUtils.show(mContext, "支付结果确认中", 1000);
                    } else {
                        ToastUtils.show(mContext, "支付失败", 1000);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


    /**
     * ARGB colors used by colorPharse to color the braced part of warning texts, e.g. red for the
     * expiring certificate names and black for the rest.
     */
    int colorBlack = 0xFF333333;
    int colorGray = 0xFF999999;
    int colorRed = 0xFFE16366;

}
