package com.dorbelia.tma.tjyf;

import android.app.Activity;
import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import com.common.base.BaseFragmentActivity;
import com.common.utils.BLogUtils;
import com.common.utils.CommonUtils;
import com.common.utils.JsonUtil;
import com.common.utils.OkHttpUtils;
import com.common.utils.SPUtils;
import com.common.utils.StringUtils;
import com.dorbelia.tma.tjyf.entity.CommonContractData;
import com.dorbelia.tma.tjyf.entity.CommonNotifyData;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.mymine.contract.ContractData;
import com.dorbelia.tma.tjyf.newmine.surveyquestion.SurveyAnswerData;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;
import com.dorbelia.tma.tjyf.utils.SystemUtil;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Screen that builds and posts the app's server requests; each request is picked by an integer
 * code and its reply goes to httpCallBack under the same code.
 */
public class MainPageActivity extends BaseFragmentActivity {

    private final String TAG;
    private Context mContext;

    private ArrayList<ContractData> mContractList;

    private String contractSkipIds;

    private int common_contract_model_id;

    private String app_lon;
    private String app_lat;

    private int questionnaire_id;
    private String questionnaire_id_skip;
    private boolean isSurveyFreight;
    private ArrayList<SurveyAnswerData> answerList;

    private int common_contract_id;
    private CommonContractData commonContractData;

    private CommonNotifyData commonNotifyData;

    private String contractType;

    private String transferContractId;

    @BindView(R.id.signStyleToggle)
    ToggleButton signStyleToggle;
    @BindView(R.id.signStylePhone)
    TextView signStylePhone;
    @BindView(R.id.signStyleCode)
    EditText signStyleCode;

    OkHttpUtils.HttpCallBack httpCallBack;

    /**
     * Builds a form body for the given request code and posts it. params is read only by 1406
     * (params[0] must be a String, "signStyle" or another value), 1408 and 1409 (params[0] is sent
     * as text). Unknown codes send nothing. Any exception, including a ClassCastException or an
     * index error on params, is logged and swallowed, so the caller gets no callback for that
     * request.
     */
    @Override
    public void doRequest(int requestCode, Object... params) {
        try {
            HashMap<String, Object> imageMap = new HashMap<>();
            HashMap<String, Object> requestBody = new HashMap<>();
            ArrayList<String> imgArrayList = new ArrayList<>();
            switch (requestCode) {
                case 1203: //版本更新接口
                    requestBody.put("version_name", SystemUtil.getVersionName(mContext));
                    requestBody.put("version_code", SystemUtil.getVersionCode(mContext));
                    requestBody.put("version_type", 1);
                    // type is 3 for the BaoXin build and 0 for every other build.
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
                    // Codes that go through isFastDoubleRequest are dropped when repeated too
                    // quickly, and the early return also skips the catch and any dialog. Codes
                    // without this check, such as 1203, 1408 and 2801, can be sent again at any
                    // time.
                    if (DataReqInterceptUtils.isFastDoubleRequest(requestCode)) {
                        return;
                    }
                    requestBody.put("token", (String) SPUtils.get(mContext, "token", ""));
                    requestBody.put("deviceId", CommonUtils.getUUID(mContext));
                    requestBody.put("add_dispatch_state", "3");//查询待办，传3
                    requestBody.put("yywl_type", "logistics");
                    requestBody.put("yywl_source", "android");
                    requestBody.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                    // An empty or null location is sent as "" so the key is always present in the
                    // body.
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
                    // The SMS code type follows the kind of contract being signed: 25 new common,
                    // 15 common, 23 transfer, 21 driver. A null or unknown contractType falls back
                    // to 15.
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
                    // Both branches send the same code and contract_check, so the style argument
                    // has no effect on the body; it only has to be a non-null String.
                    if(style.equals("signStyle")){
                        requestBody.put("code", ""+ signStyleCode.getText().toString());
                        // contract_check is 3 when the toggle is on and 2 when it is off.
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
                    // The progress dialog is shown before the body is built. If building the body
                    // throws, the catch only logs and the dialog stays open, so any close must
                    // happen in the callback or elsewhere.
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
                    requestBody.put("serialNumber",""+params[0]);
                    String trafficOrderListJson = JsonUtil.objectToJson(requestBody);
                    BLogUtils.e(TAG, "trafficOrderListJson=" + trafficOrderListJson);
                    new OkHttpUtils().postFormContext("" + requestCode, "https://www.freight-app.example/api/dispatch/refreshSdk2.htm",
                            requestBody, imgArrayList, requestCode, httpCallBack, mContext, (Activity) mContext);
                    break;
                case 1409://统计党员
                    requestBody.put("token", (String) SPUtils.get(mContext, "token", ""));
                    requestBody.put("deviceId", CommonUtils.getUUID(mContext));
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
                    // car_former_id is sent as it is; a null transferContractId is put into the
                    // map unchanged.
                    requestBody.put("car_former_id",transferContractId);
                    requestBody.put("code",""+signStyleCode.getText().toString());
                    // type 23 matches the transfer-contract value used when the SMS code is
                    // requested in 1404.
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
                    // This confirm always sends type 15 and the stored id and model_id. Both are
                    // int fields, so they default to 0 when never assigned.
                    requestBody.put("type", "15");
                    requestBody.put("id", common_contract_id);
                    requestBody.put("model_id", common_contract_model_id);
                    String contractCommonConfirmJson = JsonUtil.objectToJson(requestBody);
                    BLogUtils.e(TAG, "contractCommonConfirmJson=" + contractCommonConfirmJson);
                    new OkHttpUtils().postFormContext("" + requestCode, "https://www.freight-app.example/api/renewContract/updateSignTheContract.htm",
                            requestBody, imgArrayList, requestCode, httpCallBack, mContext, (Activity) mContext);
                    break;
                // This read receipt is neither throttled nor tagged with client fields, and it
                // shows the dialog on every call.
                case 1416://提示已读回执
                    showDialog();
                    requestBody.put("token", (String) SPUtils.get(mContext, "token", ""));
                    requestBody.put("deviceId", CommonUtils.getUUID(mContext));
                    String oliChangeTipReadJson = JsonUtil.objectToJson(requestBody);
                    BLogUtils.e(TAG, "oliChangeTipReadJson=" + oliChangeTipReadJson);
                    new OkHttpUtils().postFormContext("" + requestCode, "https://www.freight-app.example/api/notice/receiptRead.htm",
                            requestBody, imgArrayList, requestCode, httpCallBack, mContext, (Activity) mContext);
                    break;
                // 1518 and 1519 run the same check. Model.mUserData must be set before this call,
                // or the exception is logged and the request is dropped.
                case 1518://用户校验
                case 1519://物流用户校验
                    showDialog();
                    requestBody.put("token", (String) SPUtils.get(mContext, "token", ""));
                    requestBody.put("deviceId", CommonUtils.getUUID(mContext));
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
                // This is the only request posted as raw JSON instead of a form. It has no token
                // or client fields, so it needs no login state.
                case 2001://获取系统时间戳
                    // requestBody is still empty here, so the posted JSON is an empty object.
                    String sysTimestampJson = JsonUtil.objectToJson(requestBody);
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
                    // if_id is put after surveyInfoJson is built, so the logged JSON never shows
                    // it even though the posted form carries it.
                    if (!StringUtils.isEmpty(questionnaire_id_skip)) {
                        requestBody.put("if_id", questionnaire_id_skip);
                    }
                    String url = "https://www.freight-app.example/api/banner/getQuestionaire.htm";
                    // The flag decides the endpoint for both 2751 and 2753; the request code
                    // itself does not pick the URL.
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
                    requestBody.put("questionnaire_id", questionnaire_id);
                    // state is always 0. answerList is put as a list object, and its form encoding
                    // is left to OkHttpUtils.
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
                    // The first page of five protocols, newest first by add_time, limited to
                    // whether_invoice 1.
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
                    // Only the first entry of mContractList is sent. An empty or null list throws
                    // here, and the catch swallows it, so no agree request is made.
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
                // 28071 shares the common header fields with 2807 but sends only contractId and
                // goes to a different endpoint; it also needs commonContractData to be set, or
                // getId() throws and the request is dropped by the catch.
                case 28071://签署合同
                    // Both 2807 and 28071 are throttled under the key 2807, so a tap on one blocks
                    // the other for the same window. Changing this key to requestCode would let
                    // the two signing calls run back to back.
                    if (DataReqInterceptUtils.isFastDoubleRequest(2807)) {
                        return;
                    }
                    showDialog();
                    requestBody.put("token", (String) SPUtils.get(mContext, "token", ""));
                    requestBody.put("deviceId", CommonUtils.getUUID(mContext));
                    requestBody.put("yywl_type", "logistics");
                    requestBody.put("yywl_source", "android");
                    requestBody.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                    // The branch sends phone, code, type 25 and id for the agreement; the contract
                    // branch below sends only contractId. Keep these choices in step with the URL
                    // choice that follows, which keys on the same codes.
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
                    // Skipped agreement ids are sent only when present, so an empty
                    // contractSkipIds asks for the full unsigned list.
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
                    // commonNotifyData must be set first; a null value throws and the confirm is
                    // never sent.
                    requestBody.put("id", commonNotifyData.getId());
                    String commonNotifyConfirmJson = JsonUtil.objectToJson(requestBody);
                    BLogUtils.e(TAG, "commonNotifyConfirmJson=" + commonNotifyConfirmJson);
                    new OkHttpUtils().postFormContext("" + requestCode, "https://www.freight-app.example/api/shipping/confirmNotice.htm",
                            requestBody, imgArrayList, requestCode, httpCallBack, mContext, (Activity) mContext);
                    break;
            }
        } catch (Exception e) {
            BLogUtils.e(TAG, "接口请求失败：" + e.getMessage());
        }
    }

}
