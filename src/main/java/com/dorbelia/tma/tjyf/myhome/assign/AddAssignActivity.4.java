package com.dorbelia.tma.tjyf.myhome.assign;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.common.view.ClearEditText;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.myhome.assign.entity.AssignCarData;
import com.dorbelia.tma.tjyf.myhome.assign.entity.AssignDriverData;
import com.dorbelia.tma.tjyf.myhome.assign.entity.JudgeData;
import com.dorbelia.tma.tjyf.myhome.assign.entity.ZhiHuiDriverData;
import com.dorbelia.tma.tjyf.myhome.assign.entity.ZhiHuiOwnerData;
import com.dorbelia.tma.tjyf.myhome.assign.entity.ZhihuiConfirmOwnerData;
import com.dorbelia.tma.tjyf.myhome.assignlist.AssignActivity;
import com.dorbelia.tma.tjyf.myhome.order.assignorder.AssignOrderDetailData;
import com.dorbelia.tma.tjyf.myhome.order.entity.OrderData;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.ButtonUtils;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AddAssignActivity extends BaseActivity {
    @BindView(R.id.insuranceYes)
    TextView insuranceYes;
    private final String TAG;

    private Context mContext;
    private OrderData orderData;
    private String orderId;                 // 货源ID
    private String goodsHighPhone;          // 贵重货物联系人电话
    private String shipping_id;             // 发货信息ID
    private String shipper_company_id;      // 货主公司ID
    private String carrier_company_id;      // 车主公司ID

    private int carrierMode;                // 为0时取车辆数，否则取吨位
    private String release_type;            // 货源类型
    private String owner_type;              // 选择的车主类型
    private String if_invoice;      // 是否开票
    private int if_valuable_goods;  // 是否贵重货物 1是
    private AssignOrderDetailData assignOrderData;
    private int line_type;
    private int technology_contract_state_show;
    private int handan_safety_responsibility_state;
    private int freight_safety_notice_show_type;
    private String confirm_owner;
    private String service_charge;
    private String dispatch_owner_state;

    private boolean isModify;
    private String dispatchId;
    private String conveyanceId;
    private String driverUserId;
    private AssignCarData assignCarData;
    private AssignDriverData driverData;
    private String ownerName;
    private String ownerPhone;
    private boolean isContainer;
    private boolean isNeedSignAdvanceContract;
    private String advanceContractSignCode;
    private ZhiHuiDriverData zhiHuiDriverData;
    private ZhiHuiOwnerData zhiHuiOwnerData;
    OkHttpUtils.HttpCallBack httpCallBack;
    private boolean isSeeSecurePrompt;

    @BindView(R.id.car)
    SuperTextView car;          // 车牌号
    @BindView(R.id.car_count)
    EditText carCount;          // 装载车辆
    @BindView(R.id.phone)
    ClearEditText phone;        // 联系电话
    @BindView(R.id.tonnage)
    EditText tonnage;
    @BindView(R.id.logistics_fee)
    EditText logisticsFee;
    @BindView(R.id.oliCardLayout)
    LinearLayout oliCardLayout;
    @BindView(R.id.oliCardNo)
    TextView oliCardNo;
    @BindView(R.id.oliCardYes)
    TextView oliCardYes;

    private int diff_rule_id;         // 司机差价规则id，用于下单提交使用
    private boolean is_before_dispatch;
    private String judgedDriverCarDatas;

    boolean isProfit=false;

    @Override
    public void doRequest(int what, Object... objects) {
        HashMap<String, Object> params = new HashMap<>();
        String url;
        List<File> files = new ArrayList<>();

        switch (what) {

            // 获取车辆列表
            case 1602:
                String getDispatchCarAvailablerUrl = "https://www.freight.example/api/select/getDispatchCar.htm";

                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                params.put("plate", assignOrderData.getPlate());
                params.put("order_id", orderData.getId());
                params.put("if_invoice", orderData.getIf_invoice());
                // Only the first page of ten cars is requested, filtered by the plate from the
                // order.
                params.put("offset", 0);
                params.put("limit", 10);
                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                String assignCarListJson = JsonUtil.objectToJson(params);
                BLogUtils.e(TAG, "assignCarListJson=" + assignCarListJson);

                // The request code doubles as the tag and the callback id. mContext must be an
                // Activity, or the cast fails.
                new OkHttpUtils().postFormContext(what + "",
                        getDispatchCarAvailablerUrl, params, files, what, httpCallBack
                        , mContext, (Activity) mContext);
                break;

            // 获取司机列表
            case 1699:
            case 1701:
                url = "https://www.freight.example/api/select/getDispatchDriver.htm";

                // Only the first twenty drivers are requested for the chosen car.
                params.put("offset", 0);
                params.put("limit", 20);
                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                params.put("id", assignCarData.getId());
                params.put("plate", car.getRightString());
                params.put("car_data", assignCarData.getData());

                // Empty ids are left out instead of being sent blank, so the server can tell a new
                // dispatch from an existing one.
                if (!StringUtils.isEmpty(dispatchId)) {
                    params.put("dispatch_id", dispatchId);
                }
                if (!StringUtils.isEmpty(orderId)) {
                    params.put("order_id", orderId);
                }
                // Only request 1699 narrows the driver list by the order's driver name. 1701 uses
                // the same endpoint and params otherwise.
                if (what == 1699) {
                    params.put("real_name", assignOrderData.getDriver_name());
                }

                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                String assignDriverListJson = JsonUtil.objectToJson(params);
                BLogUtils.e(TAG, "assignDriverListJson=" + assignDriverListJson);

                new OkHttpUtils().postFormContext(what + "",
                        url, params, files, what, httpCallBack
                        , mContext, (Activity) mContext);

                break;

            case 2308:
                showDialog();

                ArrayList<JudgeData> dataList1 = new ArrayList<>();
                JudgeData judgeData = new JudgeData();
                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));

                int if_insurance;
                if("2".equals(service_charge)){
                    insuranceYes.isSelected();
                    if_insurance=insuranceYes.isSelected()?1:2;
                }else{
                    // Any service_charge other than "0" selects insurance, including null and
                    // unknown values, because the second test alone already covers "1". Only "2"
                    // defers to the insuranceYes toggle.
                    if_insurance="1".equals(service_charge)||!"0".equals(service_charge)?1:2;
                }


                // String concatenation turns null fields into the text "null" rather than leaving
                // them out. assignCarData and driverData must already be selected, or their
                // getters fail.
                judgeData.setPlate(car.getRightString() + "");
                judgeData.setDriverUserId(driverUserId + "");
                judgeData.setConveyanceId(conveyanceId + "");
                judgeData.setTemp_sign(assignCarData.getTemp_sign() + "");
                judgeData.setCar_available(assignCarData.getAvailable() + "");
                judgeData.setGps(assignCarData.getGps());
                judgeData.setReal_name(driverData.getReal_name() + "");
                judgeData.setDriver_available(driverData.getAvailable() + "");
                judgeData.setDriver_state(driverData.getDriver_state() + "");
                judgeData.setD_state(driverData.getD_state() + "");
                judgeData.setCar_data(assignCarData.getData());
                judgeData.setDriver_data(driverData.getData());

               judgeData.setIf_insurance(if_insurance);
                dataList1.add(judgeData);


                params.put("disListStr", JsonUtil.objectToJson(dataList1));
                params.put("orderId", orderId + "");
                params.put("dispatchId",dispatchId);
                params.put("if_invoice",if_invoice);
                params.put("release_type",release_type);
                if(is_before_dispatch){
                    params.put("operator_type","beforehand_dispatch_car");
                }
                // The judge request always reports the contract as not shown. Only the add request
                // sends technology_contract_state, and only when it was shown.
                params.put("technology_contract_state_show",0);

                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                String judgeDriverCarJson = JsonUtil.objectToJson(params);
                BLogUtils.e(TAG, "judgeDriverCarJson=" + judgeDriverCarJson);

                new OkHttpUtils().postFormContext(what + "",
                        "https://www.freight.example/api/select/judgedDriverCar.htm", params, files, what, httpCallBack
                        , mContext, (Activity) mContext);

                break;
            case 1518:
            case 1519:

                showDialog();
                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                // Request codes 1518 and 1519 share one personal verification check; the callback
                // tells them apart by code.
                params.put("user_id", Model.mUserData.getAdmin());
                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                String eSignCheckJson = JsonUtil.objectToJson(params);
                BLogUtils.e(TAG, "eSignCheckJson=" + eSignCheckJson);

                new OkHttpUtils().postFormContext(what + "",
                        "https://www.freight.example/api/esign/verification/checkPersonalVerification.htm", params, files, what, httpCallBack
                        , mContext, (Activity) mContext);
                break;
            // 获取收款人信息
            case 2309:

                //判断双击
                if (ButtonUtils.isFastDoubleClick(2309)) {
                    return;
                }

                String getBeneficiaryUrl = "https://www.freight.example/api/select/getBeneficiary.htm";

                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                params.put("carrier_company_id", carrier_company_id + "");
                params.put("shipping_id", shipping_id + "");
                params.put("conveyance_id", conveyanceId + "");
                params.put("shipper_company_id", shipper_company_id + "");
                // The modify flow tells the beneficiary lookup that the plate of an existing
                // dispatch is changing.
                if (isModify) {
                    params.put("operator_type","update_dispatch_plate");
                }
                // The dispatch id is sent as oms_dispatch_id here, unlike the other requests. It
                // is left out when empty.
                if (!StringUtils.isEmpty(dispatchId)) {
                    params.put("oms_dispatch_id", dispatchId);
                }
                if (!StringUtils.isEmpty(orderId)) {
                    params.put("order_id", orderId);
                }

                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                String getBeneficiaryJson = JsonUtil.objectToJson(params);
                BLogUtils.e(TAG, "getBeneficiaryJson=" + getBeneficiaryJson);

                new OkHttpUtils().postFormContext(what + "",
                        getBeneficiaryUrl, params, files, what, httpCallBack
                        , mContext, (Activity) mContext);

                break;

            // 获取用户配置
            case 2310:

                //判断双击
                if (ButtonUtils.isFastDoubleClick(2310)) {
                    return;
                }

                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                params.put("admin", carrier_company_id + "");
                params.put("release_type", release_type + "");
                params.put("order_id", orderId + "");
                // type 1 is sent both here and to the insurance config request.
                params.put("type", 1);

                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                String isServiceChargeJson = JsonUtil.objectToJson(params);
                BLogUtils.e(TAG, "isServiceChargeJson=" + isServiceChargeJson);

                new OkHttpUtils().postFormContext(what + "",
                        "https://www.freight.example/api/select/getUserConfig.htm", params, files, what, httpCallBack
                        , mContext, (Activity) mContext);

                break;

            // 查询派车信息
            case 23101:

                //判断双击
                if (ButtonUtils.isFastDoubleClick(23101)) {
                    return;
                }

                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                // concatenation sends the text "null" when no dispatch id is set.
                params.put("dispatch_id", dispatchId + "");

                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                String dispatchInfoJson = JsonUtil.objectToJson(params);
                BLogUtils.e(TAG, "isServiceChargeJson=" + dispatchInfoJson);

                new OkHttpUtils().postFormContext(what + "",
                        "https://www.freight.example/api/dispatch/queryZczyDispatchInfo.htm", params, files, what, httpCallBack
                        , mContext, (Activity) mContext);

                break;

            // 按车牌获取保险配置
            case 23102:

                //判断双击
                if (ButtonUtils.isFastDoubleClick(23102)) {
                    return;
                }

                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                params.put("admin", carrier_company_id + "");
                params.put("order_id", orderId + "");
                // Insurance config is looked up per plate, so the car must be chosen first.
                params.put("plate", car.getRightString());
                params.put("type", 1);

                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                String isServiceChargeByPlateJson = JsonUtil.objectToJson(params);
                BLogUtils.e(TAG, "isServiceChargeByPlateJson=" + isServiceChargeByPlateJson);

                new OkHttpUtils().postFormContext(what + "",
                        "https://www.freight.example/api/select/getInsuranceConfig.htm", params, files, what, httpCallBack
                        , mContext, (Activity) mContext);

                break;

            case 2320:
                showDialog();
                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                params.put("orderId", orderData.getId());

                String  if_service="0";
                // The toggle decides only when service_charge is "2".
                if("2".equals(service_charge)){
                    insuranceYes.isSelected();
                    if_insurance=insuranceYes.isSelected()?1:2;
                    if( insuranceYes.isSelected()){
                        if_service="1";
                    }
                }else if("1".equals(service_charge)||!"0".equals(service_charge)){
                    if_insurance=1;
                    if_service="1";
                }else{
                    if_insurance=2;
                    if_service="0";
                }




                params.put("if_service",if_service);

                ArrayList<AssignActivity.DispatchData> dataList2320 = new ArrayList<>();
                AssignActivity.DispatchData dispatchData2320 = new AssignActivity.DispatchData();

                // The owner name, phone and state are attached only for invoiced orders with
                // confirm_owner "2". Both if_invoice and confirm_owner must be non-null before
                // this branch runs, because equals is called on them.
                if (if_invoice.equals("1") && confirm_owner.equals("2")) {
                    dispatchData2320.setDispatch_owner_state(dispatch_owner_state + "");
                    dispatchData2320.setDispatch_owner_name(ownerName + "");
                    dispatchData2320.setDispatch_owner_phone(ownerPhone + "");
                }

                dispatchData2320.setConveyanceId(conveyanceId);
                dispatchData2320.setDriverUserId(driverUserId);
                // carrierMode为0时取车辆数，否则取吨位
                String weight2320 = (carrierMode == 0 ? carCount : tonnage).getText().toString();
                dispatchData2320.setWeight(weight2320);
                dispatchData2320.setIf_insurance(if_insurance);
                dataList2320.add(dispatchData2320);

                params.put("disListStr", JsonUtil.objectToJson(dataList2320));

                // Valuable goods use the stored contact phone instead of the phone typed on
                // screen.
                if (if_valuable_goods == 1) {
                    params.put("contactNumber", goodsHighPhone);
                } else {
                    params.put("contactNumber", phone.getText().toString());
                }
                int user_role_id2320 = (int) SPUtils.get(mContext,"user_role_id",-1);

                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                String sendCouponJson2320 = JsonUtil.objectToJson(params);
                BLogUtils.e(TAG, "sendCouponJson=" + sendCouponJson2320);

                new OkHttpUtils().postFormContext(what + "",
                        "https://www.freight.example/api/dispatch/getDispatchCoupon.htm", params, files, what, httpCallBack
                        , mContext, (Activity) mContext);

                break;

            // 修改司机或车辆
            case 2304:

                showDialog();
                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));

                // This uses the same invoiced and confirm_owner "2" rule as add and coupon, so a
                // modified dispatch carries the owner data under the same conditions. Here the
                // values go in as flat params instead of inside disListStr.
                if (if_invoice.equals("1") && confirm_owner.equals("2")) {
                    params.put("dispatch_owner_state", dispatch_owner_state + "");
                    params.put("dispatch_owner_name", ownerName + "");
                    params.put("dispatch_owner_phone", ownerPhone + "");
                }
                params.put("dispatch_id", dispatchId);
                params.put("driver_user_id", driverUserId);
                params.put("conveyance_id", conveyanceId);

                // The contact phone follows the same rule as add: the stored valuable goods phone
                // replaces the typed one.
                if (if_valuable_goods == 1) {
                    params.put("contactNumber", goodsHighPhone);
                } else {
                    params.put("contactNumber", phone.getText().toString());
                }

                // Locking is sent only for profit dispatches; otherwise the key is absent.
                if(isProfit){
                    params.put("locking_state", 1);
                }

                // flag_type is sent only for container orders.
                if(isContainer){
                    params.put("flag_type",1);
                }

                if(!StringUtils.isEmpty(owner_type)){
                    ZhihuiConfirmOwnerData confirm_owner=new ZhihuiConfirmOwnerData();
                    // confirm_owner is sent only when owner_type names a side whose data object
                    // was loaded. An owner_type with no matching data sends no confirm_owner at
                    // all.
                    if("owner".equals(owner_type)&&zhiHuiOwnerData!=null){
                        confirm_owner.setOwner_type(owner_type);
                        confirm_owner.setLine_type(line_type);
                        confirm_owner.setName(zhiHuiOwnerData.getName());
                        confirm_owner.setPhone(zhiHuiOwnerData.getPhone());
                        confirm_owner.setUser_id(zhiHuiOwnerData.getUser_id());
                        params.put("confirm_owner", JsonUtil.objectToJson(confirm_owner));
                    }
                    if("driver".equals(owner_type)&&zhiHuiDriverData!=null){
                        confirm_owner.setOwner_type(owner_type);
                        confirm_owner.setLine_type(line_type);
                        confirm_owner.setName(zhiHuiDriverData.getName());
                        confirm_owner.setPhone(zhiHuiDriverData.getPhone());
                        confirm_owner.setUser_id(zhiHuiDriverData.getUser_id());
                        params.put("confirm_owner", JsonUtil.objectToJson(confirm_owner));
                    }
                }





                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                String modifyJson = JsonUtil.objectToJson(params);
                BLogUtils.e(TAG, "modifyJson=" + modifyJson);

                new OkHttpUtils().postFormContext(what + "",
                        "https://www.freight.example/api/dispatch/setDisDriverOrCar.htm", params, files, what, httpCallBack
                        , mContext, (Activity) mContext);

                break;

            // 添加
            case 2301:
                showDialog();
                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                params.put("orderId", orderData.getId());
                if_insurance=1;
                // if_insurance starts at 1, so a null or unlisted service_charge still requests
                // insurance, matching the judge and coupon branches. Only "0" turns it off, and
                // "2" defers to the toggle.
                if("2".equals(service_charge)){
                    insuranceYes.isSelected();
                    if_insurance=insuranceYes.isSelected()?1:2;
                }else if("1".equals(service_charge)){
                    if_insurance=1;
                }else if("0".equals(service_charge)){
                    if_insurance=2;
                }

                ArrayList<AssignActivity.DispatchData> dataList2301 = new ArrayList<>();
                AssignActivity.DispatchData dispatchData2301 = new AssignActivity.DispatchData();

                if (if_invoice.equals("1") && confirm_owner.equals("2")) {
                    dispatchData2301.setDispatch_owner_state(dispatch_owner_state + "");
                    dispatchData2301.setDispatch_owner_name(ownerName + "");
                    dispatchData2301.setDispatch_owner_phone(ownerPhone + "");
                }

                dispatchData2301.setConveyanceId(conveyanceId);
                dispatchData2301.setDriverUserId(driverUserId);
                if(isProfit){
                    dispatchData2301.setLocking_state(1);
                }
                // carrierMode为0时取车辆数，否则取吨位
                String weight2301 = (carrierMode == 0 ? carCount : tonnage).getText().toString();
                dispatchData2301.setWeight(weight2301);
                dispatchData2301.setIf_insurance(if_insurance);
                dataList2301.add(dispatchData2301);

                params.put("disListStr", JsonUtil.objectToJson(dataList2301));

                if (if_valuable_goods == 1) {
                    params.put("contactNumber", goodsHighPhone);
                } else {
                    params.put("contactNumber", phone.getText().toString());
                }
                int user_role_id = (int) SPUtils.get(mContext,"user_role_id",-1);
                // type 1 is sent with every add request.
                params.put("type", 1);
                if(!StringUtils.isEmpty(owner_type)){
                    ZhihuiConfirmOwnerData confirm_owner=new ZhihuiConfirmOwnerData();
                    // This follows the same owner and driver rule as the modify request. When the
                    // owner_type has no matching data, the confirm_owner key is left out.
                    if("owner".equals(owner_type)&&zhiHuiOwnerData!=null){
                        confirm_owner.setOwner_type(owner_type);
                        confirm_owner.setLine_type(line_type);
                        confirm_owner.setName(zhiHuiOwnerData.getName());
                        confirm_owner.setPhone(zhiHuiOwnerData.getPhone());
                        confirm_owner.setUser_id(zhiHuiOwnerData.getUser_id());
                        params.put("confirm_owner", JsonUtil.objectToJson(confirm_owner));
                    }
                    if("driver".equals(owner_type)&&zhiHuiDriverData!=null){
                        confirm_owner.setOwner_type(owner_type);
                        confirm_owner.setLine_type(line_type);
                        confirm_owner.setName(zhiHuiDriverData.getName());
                        confirm_owner.setPhone(zhiHuiDriverData.getPhone());
                        confirm_owner.setUser_id(zhiHuiDriverData.getUser_id());
                        params.put("confirm_owner", JsonUtil.objectToJson(confirm_owner));
                    }
                }

                // The prepaid price difference is sent only when a rule id is set and the fee
                // field holds a positive number. For example, diff_rule_id 3 and fee "12.5" send
                // if_prepaid 1 with that price and rule id, while an empty field or "0" sends
                // if_prepaid 0. A non-empty field that does not parse as a number makes
                // parseDouble throw before the request is built.
                if(diff_rule_id>0&&!StringUtils.isEmpty(logisticsFee.getText().toString())&&Double.parseDouble(logisticsFee.getText().toString())>0){
                    params.put("if_prepaid",1);
                    params.put("prepaid_diff_price",logisticsFee.getText().toString());
                    params.put("diff_rule_id",diff_rule_id);
                }else{
                    params.put("if_prepaid",0);
                }
                // if_oil_card is sent only while the oil card row is visible and one of its
                // options is selected. With the row hidden, or with neither option selected, the
                // key is omitted.
                if(oliCardLayout.getVisibility()==View.VISIBLE){
                    if(oliCardYes.isSelected()){
                        params.put("if_oil_card",1);
                    }else   if(oliCardNo.isSelected()){
                       params.put("if_oil_card",2);
                    }
                }
                // The advance contract code is attached only when signing is required.
                if(isNeedSignAdvanceContract){
                    params.put("advance_code",advanceContractSignCode);
                }
                // This passes the result kept from the earlier judge request, so that check has to
                // run before adding.
                params.put("judgedDriverCarDatas",judgedDriverCarDatas);
                // The contract state is sent as 1 only when the contract was shown.
                if(technology_contract_state_show==1){
                    params.put("technology_contract_state",1);
                }
                if(isSeeSecurePrompt){
                    params.put("freight_safety_notice_show_type",freight_safety_notice_show_type);
                    // The server receives 2 when the local handan state is 1. This is sent only
                    // after the secure prompt has been seen, together with the notice show type.
                    if(handan_safety_responsibility_state==1){
                        params.put("handan_safety_responsibility_state",2);
                    }
                }

                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                String dispatchJson = JsonUtil.objectToJson(params);
                BLogUtils.e(TAG, "dispatchJson=" + dispatchJson);
                // A beforehand dispatch posts the same params to a separate endpoint. The judge
                // request marks it with operator_type, so both steps need the same
                // is_before_dispatch value.
                if(is_before_dispatch){
                    new OkHttpUtils().postFormContext(what + "",
                            "https://www.freight.example/api/dispatch/addBeforehandDispatch.htm", params, files, what, httpCallBack
                            , mContext, (Activity) mContext);
                }else{
                    new OkHttpUtils().postFormContext(what + "",
                            "https://www.freight.example/api/dispatch/add.htm", params, files, what, httpCallBack
                            , mContext, (Activity) mContext);
                }


                break;
        }
    }
}
