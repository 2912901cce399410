/*
 * Shows and submits a vehicle plate-change report. On start it reads the car update id and the old
 * and new plates from the launching intent, then queries the server; a successful reply is parsed
 * into ReportCarInfoData and drawn onto the screen by refreshData. Each document row opens an
 * upload screen, and the comma-separated photo path it returns through onActivityResult updates
 * that row's count. The company/individual choice and the required sale-agreement or statement
 * path are posted on confirm, and a 200 state closes the screen with result code 200. Both
 * requests go out through doRequest and come back through the shared httpCallBack, which switches
 * on the request code.
 */
package com.dorbelia.tma.tjyf.mymine.carlist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.allen.library.SuperTextView;
import com.common.base.BaseActivity;
import com.common.utils.BLogUtils;
import com.common.utils.CommonUtils;
import com.common.utils.JsonUtil;
import com.common.utils.OkHttpUtils;
import com.common.utils.ProgressUtil;
import com.common.utils.SPUtils;
import com.common.utils.StringUtils;
import com.common.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.mymine.carlist.entity.ReportCarInfoData;
import com.dorbelia.tma.tjyf.newmine.carlist.CarModelWebViewActivity;
import com.dorbelia.tma.tjyf.newmine.carlist.UploadOtherPicActivity;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportCarNewActivity extends BaseActivity {
    /**
     * Serves as the log tag and as the page name given to the analytics agent in onResume and
     * onPause.
     */
    private String TAG = "ReportCarNewActivity";
    @BindView(R.id.btnConfirm)
    TextView btnConfirm;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    private Context mContext;
    private Unbinder unbinder;
    @BindView(R.id.businessModel)
    TextView businessModel;
    @BindView(R.id.ownerCompany)
    TextView ownerCompany;
    @BindView(R.id.ownerSingle)
    TextView ownerSingle;
    @BindView(R.id.ownerNameTip)
    TextView ownerNameTip;
    @BindView(R.id.ownerName)
    TextView ownerName;
    @BindView(R.id.ownerStateLayout)
    LinearLayout ownerStateLayout;
    @BindView(R.id.agreement)
    SuperTextView agreement;
    @BindView(R.id.buying_car_tip)
    TextView buyingCarTip;
    @BindView(R.id.buying_car)
    SuperTextView buyingCar;
    @BindView(R.id.other_promise)
    SuperTextView otherPromise;
    @BindView(R.id.business)
    SuperTextView business;
    private Intent mIntent;
    /**
     * Sent as the "owner" form field on submit. refreshData turns any server value other than 1 or
     * 2 into 2, and the click handlers set only 1 or 2, so only those two values reach the
     * request.
     */
    private int owner = 2;//2=个人、1=公司
    /**
     * Taken from the launching intent. The query sends it as "id", while the submit adds it as
     * "car_update_id" only when it is non-empty.
     */
    private String car_update_id;
    private String old_plate, new_plate;//旧车牌号、新车牌号


    /**
     * Request codes for the other-promise and sale-agreement uploads; the purchase-proof and
     * affiliation-agreement uploads use the literals 1313 and 1321, and onActivityResult matches
     * on all four.
     */
    private int REQ_UPLOAD_OTHER_PHOTO = 1000;
    private int REQ_UPLOAD_BUSINESS = 2000;

    /**
     * Each path holds the uploaded photo paths joined by commas, and an empty string means nothing
     * is uploaded. After toFormat assigns them they are never null, so the count helpers and the
     * confirm check can call string methods on them.
     */
    private String buyingCarPath;
    private String agreementPath;
    private String otherPromisePath;
    private String businessPath;

    /**
     * Replaced by the parsed "datas" object when the query succeeds; refreshData still checks for
     * null because the parser's result is used as is.
     */
    private ReportCarInfoData reportCarInfoData = new ReportCarInfoData();

    //real_owner为2时上传车辆买卖协议，否则上传情况说明
    private boolean isCarRealOwner = false;

    @Override
    public void initParameters() {
        mContext = this;
        // These extras may be absent; old_plate is joined into several labels, and a missing value
        // shows there as the text "null".
        car_update_id = getIntent().getStringExtra("car_update_id");
        old_plate = getIntent().getStringExtra("old_plate");
        new_plate = getIntent().getStringExtra("new_plate");
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_car_report_new_layout);
        // Binding must follow setContentView so the @BindView fields find their views;
        // releaseOnDestroy undoes it through unbinder.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        toolbarTitle.setText(mContext.getResources().getString(R.string.title_report_new));
        toolbar.setNavigationIcon(R.drawable.icon_back);//设置返回键图标
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Starts the car-info query; the screen is filled only when its success branch calls
        // refreshData.
        doRequest(1633);
    }

    //刷新数据
    private void refreshData() {
        // Any exception while filling views is caught and logged, so a bad field stops the
        // remaining rows from being filled but does not crash the screen.
        try {
            if (reportCarInfoData != null) {
                isCarRealOwner = reportCarInfoData.getReal_owner() == 2;
                if (isCarRealOwner) {
                    business.setLeftString("请上传“" + old_plate + "“的【车辆买卖协议】");
                    businessModel.setText(mContext.getResources().getString(R.string.business_agreement_tip));
                } else {
                    business.setLeftString("请下载《情况说明》模板，填写原车“" + old_plate + "“\n的情况说明书，签字后上传");
                    businessModel.setText(mContext.getResources().getString(R.string.business_agreement_tip_one));
                }
                businessModel.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//下划线
                //车辆买卖协议处理
                businessPath = toFormat(reportCarInfoData.getProve_url());
                refreshBusiness();
                //单位/个人
                ownerNameTip.setText("“" + old_plate + "“行驶证所有人：");
                ownerName.setText(toFormat(reportCarInfoData.getOcr_owner()));
                owner = reportCarInfoData.getOwner();
                // Example: a server owner of 0 becomes 2, so the individual option is selected and
                // the agreement row is hidden.
                if (owner != 1 && owner != 2) {
                    owner = 2;
                }
                resetOwnerChoose(owner);

                //挂靠协议处理
                agreement.setLeftString("请上传“" + old_plate + "“的【挂靠协议】");
                // Each of the other three documents follows the same pattern: normalise the server
                // path, then redraw its count.
                agreementPath = toFormat(reportCarInfoData.getAgreement());
                refreshAgreement();
                //购车证明处理
                buyingCarPath = toFormat(reportCarInfoData.getBuying_car());
                refreshBuyingCar();
                //其他承诺函
                otherPromisePath = toFormat(reportCarInfoData.getOther_promise());
                refreshOtherPromise();
            }
        } catch (final Exception e) {
            BLogUtils.e(TAG, "refreshDataException=" + e.getMessage());
        }
    }

    @Override
    public void doRequest(int requestCode, Object... params) {
        // A fresh parameter map per call; no file keys are added, so only form fields are passed
        // to postFormContext.
        HashMap paramsMap = new HashMap<>();
        ArrayList fileKeyList = new ArrayList<>();
        switch (requestCode) {
            case 1628:
                // Returns when the helper reports a fast repeat of this code, before showDialog,
                // so a skipped call leaves no progress dialog open.
                if (DataReqInterceptUtils.isFastDoubleRequest(1628, 1000L)) {
                    return;
                }
                showDialog();
                paramsMap.put("token", (String) SPUtils.get(mContext, "token", ""));
                paramsMap.put("deviceId", CommonUtils.getUUID(mContext));
                paramsMap.put("yywl_type", "logistics");
                paramsMap.put("yywl_source", "android");
                paramsMap.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                paramsMap.put("old_plate", old_plate);
                paramsMap.put("new_plate", new_plate);
                // businessPath is already known to be non-empty here, because the confirm click
                // returns early otherwise.
                paramsMap.put("prove_url", businessPath);
                paramsMap.put("owner", owner);
                if (!StringUtils.isEmpty(car_update_id)) {
                    paramsMap.put("car_update_id", car_update_id);
                }

                //日志中不输出token
                HashMap updateLogMap = new HashMap(paramsMap);
                updateLogMap.put("token", "***");
                String updateTaxCarJson = JsonUtil.objectToJson(updateLogMap);
                BLogUtils.e(TAG, "updateTaxCarJson=" + updateTaxCarJson);
                // The request code goes along both as a string tag and as an int, and httpCallBack
                // switches on the int to pick the handler.
                new OkHttpUtils().postFormContext("" + requestCode,
                        "https://www.freight-platform.example/api/spare/updateTaxCar.htm", paramsMap, fileKeyList, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
            case 1633:
                if (DataReqInterceptUtils.isFastDoubleRequest(1633, 1000L)) {
                    return;
                }
                showDialog();
                paramsMap.put("token", (String) SPUtils.get(mContext, "token", ""));
                paramsMap.put("deviceId", CommonUtils.getUUID(mContext));
                paramsMap.put("yywl_type", "logistics");
                paramsMap.put("yywl_source", "android");
                paramsMap.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                // The query identifies the car by update id and old plate; the submit sends both
                // plates instead.
                paramsMap.put("id", car_update_id);
                paramsMap.put("plate", old_plate);

                //日志中不输出token
                HashMap queryLogMap = new HashMap(paramsMap);
                queryLogMap.put("token", "***");
                String queryCarInfoJson = JsonUtil.objectToJson(queryLogMap);
                BLogUtils.e(TAG, "queryCarInfoJson=" + queryCarInfoJson);
                new OkHttpUtils().postFormContext("" + requestCode,
                        "https://www.freight-platform.example/api/spare/queryCarInfo.htm", paramsMap, fileKeyList, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
        }
    }

    @Override
    public void onClickable(int pos) {

    }

    @Override
    @OnClick({R.id.btnConfirm, R.id.ownerCompany, R.id.ownerSingle, R.id.buying_car, R.id.agreement, R.id.business, R.id.other_promise, R.id.businessModel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnConfirm:
                // Debounced per view id so one tap sequence cannot queue two submits.
                if (DataReqInterceptUtils.isFastDoubleRequest(view.getId())) {
                    return;
                }
                // Example: before any upload businessPath is "", so the user gets the toast whose
                // wording depends on isCarRealOwner and no request is sent.
                if (StringUtils.isEmpty(businessPath)) {
                    ToastUtils.show(mContext, isCarRealOwner ? "请上传车辆买卖协议" : "请上传情况说明", 1500);
                    return;
                }
                doRequest(1628);
                break;
            case R.id.ownerCompany:
                // Changes only local state and the selection look; the server sees the choice on
                // the next confirm.
                owner = 1;
                resetOwnerChoose(owner);
                break;
            case R.id.ownerSingle:
                owner = 2;
                resetOwnerChoose(owner);
                break;
            case R.id.buying_car:
                if (DataReqInterceptUtils.isFastDoubleRequest(view.getId())) {
                    return;
                }
                // Each upload row passes its current path so the upload screen can start from what
                // is already there; the request code lets onActivityResult route the returned path
                // back to the right field.
                mIntent = new Intent(mContext, UploadOtherPicActivity.class);
                mIntent.putExtra("photoUrl", buyingCarPath);
                mIntent.putExtra("type", "buyingCar");
                mIntent.putExtra("isEnable", true);
                startActivityForResult(mIntent, 1313);
                break;
            case R.id.agreement:
                if (DataReqInterceptUtils.isFastDoubleRequest(view.getId())) {
                    return;
                }
                mIntent = new Intent(mContext, UploadOtherPicActivity.class);
                mIntent.putExtra("photoUrl", agreementPath);
                mIntent.putExtra("type", "agreement");
                mIntent.putExtra("isEnable", true);
                startActivityForResult(mIntent, 1321);
                break;
            case R.id.business:
                if (DataReqInterceptUtils.isFastDoubleRequest(view.getId())) {
                    return;
                }
                mIntent = new Intent(mContext, UploadOtherPicActivity.class);
                mIntent.putExtra("photoUrl", businessPath);
                mIntent.putExtra("type", isCarRealOwner ? "business" : "description");
                mIntent.putExtra("isEnable", true);
                startActivityForResult(mIntent, REQ_UPLOAD_BUSINESS);
                break;
            case R.id.other_promise:
                if (DataReqInterceptUtils.isFastDoubleRequest(view.getId())) {
                    return;
                }
                mIntent = new Intent(mContext, UploadOtherPicActivity.class);
                mIntent.putExtra("photoUrl", otherPromisePath);
                mIntent.putExtra("type", "otherPromise");
                mIntent.putExtra("isEnable", true);
                startActivityForResult(mIntent, REQ_UPLOAD_OTHER_PHOTO);
                break;
            case R.id.businessModel:
                if (DataReqInterceptUtils.isFastDoubleRequest(view.getId())) {
                    return;
                }
                mIntent = new Intent(mContext, CarModelWebViewActivity.class);
                // Opens the template page, using index 2 for the sale agreement and 5 for the
                // statement.
                mIntent.putExtra("index", isCarRealOwner ? 2 : 5);
                startActivity(mIntent);
                break;
        }
    }

    /**
     * Shared by every request started here and also handed to UserLoginUtil.dealWithError together
     * with the failing request code.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String result) {
            switch (requestCode) {
                // Handles a login response: on state 200 it saves the login info, otherwise it
                // shows the message, with a fixed wording when the message contains "TimeOut".
                // This branch does not dismiss the progress dialog.
                case 1202:
                    BLogUtils.e(TAG, "LoginSuccess=" + result.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int state = jsonObject.getInt("state");
                        if (state == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, result.toString());
                        } else {
                            String msg = jsonObject.getString("msg");
                            if (msg.contains("TimeOut")) {
                                ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                            } else {
                                ToastUtils.show(mContext, jsonObject.getString("msg"), 1000);
                            }
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "login exception=" + e.getMessage());
                    }
                    break;
                case 1628:
                    BLogUtils.e(TAG, "updateTaxCarSuccess=" + result.toString());
                    // The dialog is dismissed before parsing so it closes even when the body is
                    // not valid JSON.
                    disDialog();
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("state") == 200) {
                            mIntent = new Intent();
                            // Reports success to the caller with result code 200 and an empty
                            // intent.
                            setResult(200, mIntent);
                            finish();
                        } else {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                        }
                    } catch (final Exception e) {
                        BLogUtils.e(TAG, "updateTaxCar exception=" + e.getMessage());
                    }
                    break;
                case 1633:
                    BLogUtils.e(TAG, "queryCarInfoSuccess=" + result.toString());
                    disDialog();
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("state") == 200) {
                            // Both the parse and the redraw stay inside the try, so a reply
                            // without "datas" is only logged.
                            reportCarInfoData = JsonUtil.jsonToBean(jsonObject.getJSONObject("datas").toString(), ReportCarInfoData.class);
                            refreshData();
                        } else {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                        }
                    } catch (final Exception e) {
                        BLogUtils.e(TAG, "queryCarInfo exception=" + e.getMessage());
                    }
                    break;
            }
        }

        @Override
        public void onError(int requestCode, String result, int errorCode) {
            super.onError(requestCode, result, errorCode);
            // Every failure closes the dialog first, then passes the error and this callback to
            // UserLoginUtil.dealWithError.
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (result == null ? "" : result.toString())
                    + ",requestCode=" + requestCode + "errorCode," + errorCode);
            UserLoginUtil.dealWithError(ReportCarNewActivity.this, mContext, requestCode, result, errorCode, httpCallBack);
        }
    };

    @Override
    public void releaseOnDestroy() {
        // The null check covers a destroy that comes before initViews has bound the views.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    //刷新车辆买卖协议
    private void refreshBusiness() {
        // Counts the photos by splitting on commas. Example: "a,b,c" shows 3 and "a" shows 1.
        // Because split drops trailing empty pieces, "a,b," shows 2.
        if (StringUtils.isEmpty(businessPath)) {
            business.setRightString("未上传");
        } else if (businessPath.indexOf(",") >= 0) {
            String[] images = businessPath.split(",");
            business.setRightString("" + images.length);
        } else {
            business.setRightString("1");
        }
    }

    //刷新其他承诺函
    private void refreshOtherPromise() {
        // Same counting rule as refreshBusiness, applied to the other-promise row.
        if (StringUtils.isEmpty(otherPromisePath)) {
            otherPromise.setRightString("未上传");
        } else if (otherPromisePath.indexOf(",") >= 0) {
            String[] images = otherPromisePath.split(",");
            otherPromise.setRightString("" + images.length);
        } else {
            otherPromise.setRightString("1");
        }
    }


    //刷新挂靠协议数量
    private void refreshAgreement() {
        // Same counting rule, applied to the affiliation-agreement row.
        if (StringUtils.isEmpty(agreementPath)) {
            agreement.setRightString("未上传");
        } else if (agreementPath.indexOf(",") >= 0) {
            String[] images = agreementPath.split(",");
            agreement.setRightString("" + images.length);
        } else {
            agreement.setRightString("1");
        }
    }

    //刷新购车证明数量
    private void refreshBuyingCar() {
        // Same counting rule, applied to the purchase-proof row.
        if (StringUtils.isEmpty(buyingCarPath)) {
            buyingCar.setRightString("未上传");
        } else if (buyingCarPath.indexOf(",") >= 0) {
            String[] images = buyingCarPath.split(",");
            buyingCar.setRightString("" + images.length);
        } else {
            buyingCar.setRightString("1");
        }
    }

    //重置单位或者个人选择
    private void resetOwnerChoose(int owner) {
        if (owner == 1) {
            ownerCompany.setSelected(true);
            ownerSingle.setSelected(false);
            buyingCarTip.setText("挂靠协议的“乙方”不是您本人，请另提供与“乙方”的【购车证明】");
        } else {
            ownerCompany.setSelected(false);
            ownerSingle.setSelected(true);
            // The individual branch hides the affiliation-agreement row; the company branch does
            // not change its visibility.
            agreement.setVisibility(View.GONE);
            buyingCarTip.setText("行驶证“所有人”不是您本人，请另提供与行驶证“所有人”签署的【购车证明】");
        }
    }

    /**
     * Turns null or empty into "" and keeps any other value as it is, so a path field is never
     * null once assigned.
     */
    private String toFormat(String str) {
        if (!StringUtils.isEmpty(str)) {
            return "" + str;
        }
        return "";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 200 from the upload screen is used; any other result, such as backing
        // out, leaves the stored path and count unchanged.
        if (resultCode == 200) {
            if (requestCode == 1313) {
                buyingCarPath = toFormat(data.getStringExtra("photoPath"));
                refreshBuyingCar();
            } else if (requestCode == 1321) {
                agreementPath = toFormat(data.getStringExtra("photoPath"));
                refreshAgreement();
            } else if (requestCode == REQ_UPLOAD_OTHER_PHOTO) {
                otherPromisePath = toFormat(data.getStringExtra("photoPath"));
                refreshOtherPromise();
            } else if (requestCode == REQ_UPLOAD_BUSINESS) {
                businessPath = toFormat(data.getStringExtra("photoPath"));
                refreshBusiness();
            }
        }
    }

    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {
        // Network callbacks can arrive after the activity is destroyed; skipping the dismiss then
        // avoids touching a dead window.
        if (((Activity) mContext).isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //友盟页面统计
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //友盟页面统计
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
        // Dismisses any progress dialog when leaving the screen; a reply that arrives later calls
        // disDialog again, which is harmless.
        disDialog();
    }
}
