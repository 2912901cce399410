/*
 * Shows today's meal coupon screen. It loads the server timestamp and today's coupon record, then
 * draws either the coupon card (pending with a QR code, void, or used) or the application page.
 * The choice depends on isHasCoupon, isCanApply, couponData and isHasCouponAndBack, which the
 * network callback and the back button update before calling refreshData. initValues sends the
 * first requests, and httpCallBack parses each reply by the same integer code that doRequest sent.
 * While a pending coupon is on screen, EventBus events of type 1 send a lighter refresh request,
 * and the screen is redrawn only once the coupon leaves the pending state.
 */
package com.dorbelia.tma.tjyf.newmine.mealcoupon;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.greenrobot.eventbus.EventBus;
import cn.zxing.QRCodeUtil;

import com.bumptech.glide.Glide;
import com.common.base.BaseNavigationActivity;
import com.common.utils.BLogUtils;
import com.common.utils.CommonUtils;
import com.common.utils.DensityUtils;
import com.common.utils.JsonUtil;
import com.common.utils.OkHttpUtils;
import com.common.utils.ProgressUtil;
import com.common.utils.SPUtils;
import com.common.utils.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.BottomDialogSlideEventLifecycleCallback;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialogx.util.TextInfo;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.entity.MessageEvent;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Requests and their replies are matched only by the integer codes used in doRequest and in
 * httpCallBack's switch, so a new request needs a case in both places, or its reply is silently
 * ignored.
 */
public class MealCouponActivity extends BaseNavigationActivity {

    /**
     * Used both as the log tag and as the analytics page name in onResume and onPause.
     */
    private String TAG   = MealCouponActivity.class.getSimpleName();
    /**
     * Set to this activity in initParameters. doRequest and disDialog cast it back to Activity, so
     * it must not be replaced with a different kind of Context.
     */
    private Context mContext;
    private Intent mIntent;
    /**
     * Returned by ButterKnife.bind in initViews and released in releaseOnDestroy, which sets the
     * bound view fields back to null.
     */
    private Unbinder unbinder;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolTitle)
    TextView toolTitle;


    /**
     * Polls for the used or void outcome of a pending coupon. It acts only on type 1 events, goes
     * through the throttle keyed 111111, and sends request 2734 only when all three checks below
     * pass.
     */
    public void onEvent(MessageEvent event) {
        if (event.getType() == 1) {
            if (DataReqInterceptUtils.isFastDoubleRequest(111111)) {
                return;
            }

            // Throttles the poll to whole seconds divisible by 3 of the shared clock value. For
            // example, currentTime 4500 gives 4 % 3 = 1, so no request is sent; 6200 gives 6 % 3 =
            // 0, so the request goes out.
            boolean isCanRequest = (Model.currentTime / 1000) % 3 == 0;

            // Polling is pointless unless a coupon exists and is still in state 0, because only a
            // state change away from 0 causes the 2734 handler to redraw.
            if (isHasCoupon) {
                if (null != couponData && couponData.getState() == 0) {
                    if (isCanRequest) {
                        doRequest(2734);
                    }
                }
            }
        }
    }

    @BindView(R.id.couponTitle)
    TextView couponTitle;
    @BindView(R.id.couponValidDate)
    TextView couponValidDate;
    @BindView(R.id.applyForRequireLayout)
    LinearLayout applyForRequireLayout;
    @BindView(R.id.applyForRequire)
    TextView applyForRequire;
    @BindView(R.id.useRuleLayout)
    LinearLayout useRuleLayout;
    @BindView(R.id.useRule)
    TextView useRule;
    @BindView(R.id.btnApplyCouponLayout)
    LinearLayout btnApplyCouponLayout;
    @BindView(R.id.btnApplyCoupon)
    TextView btnApplyCoupon;
    @BindView(R.id.btnApplyCouponTip)
    TextView btnApplyCouponTip;
    @BindView(R.id.btnApplyRecord)
    TextView btnApplyRecord;
    @BindView(R.id.couponLayout)
    LinearLayout couponLayout;
    @BindView(R.id.couponNumber)
    TextView couponNumber;
    @BindView(R.id.couponState)
    TextView couponState;
    @BindView(R.id.couponCode)
    ImageView couponCode;
    @BindView(R.id.couponCodeError)
    ImageView couponCodeError;
    @BindView(R.id.couponUnUseLayout)
    LinearLayout couponUnUseLayout;
    @BindView(R.id.couponUsedLayout)
    LinearLayout couponUsedLayout;
    @BindView(R.id.couponNumber1)
    TextView couponNumber1;
    @BindView(R.id.couponGetTime)
    TextView couponGetTime;
    @BindView(R.id.couponUseTime)
    TextView couponUseTime;
    @BindView(R.id.couponUseAddress)
    TextView couponUseAddress;
    @BindView(R.id.voidRemarkLayout)
    LinearLayout voidRemarkLayout;
    @BindView(R.id.voidRemark)
    TextView voidRemark;
    @BindView(R.id.couponNothingLayout)
    LinearLayout couponNothingLayout;
    @BindView(R.id.btnBackApplyPage)
    TextView btnBackApplyPage;


    /**
     * True when the last coupon reply reported if_apply == 1. It starts false, so the first
     * refreshData call shows the application page.
     */
    private boolean isHasCoupon = false;
    /**
     * Comes from if_limit == 1 in the coupon reply. It decides whether the apply button or the
     * "nothing" layout is shown on the application page.
     */
    private boolean isCanApply = true;
    /**
     * Starts as an empty instance, so refreshData can call getState before any reply arrives. It
     * is replaced only from a reply that reports a coupon.
     */
    private MealCouponData couponData = new MealCouponData();
    /**
     * Set by the back button on a used or void coupon so that refreshData shows the application
     * page instead. Nothing in this class sets it back to false.
     */
    private boolean isHasCouponAndBack = false;

    @Override
    public void initParameters() {
        mContext = this;
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_meal_coupon_layout);
        // Binding has to follow setContentView, because the annotated views are looked up in the
        // layout that call inflates.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        toolTitle.setText(mContext.getResources().getString(R.string.title_meal_coupon));
        toolbar.setNavigationIcon(R.drawable.icon_back_white);
        toolbar.setTitleTextColor(R.color.word_white);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        setStatusBarColor(R.color.word_blue_4648CA);

        couponTitle.setText("星河大食堂餐券");
        // Draws the application page from the default state straight away, before any reply
        // arrives.
        refreshData();
        // 2001 fetches the server time into the shared Model.currentTime that onEvent uses for
        // throttling. 2731 loads today's coupon and shows the progress dialog.
        doRequest(2001);
        doRequest(2731);

        // Registering only when not already registered avoids a second registration if initValues
        // runs again on the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    private void setStatusBarColor(int colorId) {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(colorId)
                .transparentStatusBar()
                .statusBarDarkFont(true, 0.2f)
                .autoStatusBarDarkModeEnable(true, 0.2f)
                .init();
    }


    /**
     * Rebuilds the visible layout from the state fields. It hides every optional section first,
     * then shows one group, either the coupon card or the application page. Any exception is
     * logged and not rethrown, so a bad field leaves the screen partly drawn.
     */
    private void refreshData() {
        try {
            // Hiding everything first means each branch below only has to turn on what it needs,
            // and nothing from an earlier draw stays visible.
            couponLayout.setVisibility(View.GONE);
            applyForRequireLayout.setVisibility(View.GONE);
            useRuleLayout.setVisibility(View.GONE);
            btnApplyCouponLayout.setVisibility(View.GONE);
            couponNothingLayout.setVisibility(View.GONE);

            voidRemarkLayout.setVisibility(View.GONE);
            couponCodeError.setVisibility(View.GONE);
            btnBackApplyPage.setVisibility(View.GONE);

            // Simplifies to isHasCoupon and (state 0 or not isHasCouponAndBack). For example, a
            // used coupon (state 1) is shown until the back button sets the flag, and after that
            // the application page appears. A pending coupon (state 0) is always shown, whatever
            // the flag says.
            if (isHasCoupon && (couponData.getState() == 0 || (couponData.getState() != 0 && !isHasCouponAndBack))) {
                couponLayout.setVisibility(View.VISIBLE);

                // Pending coupon: shows the unused layout with a QR code, the expiry date in red,
                // and the usage rules.
                if (couponData.getState() == 0) {
                    couponUnUseLayout.setVisibility(View.VISIBLE);
                    couponUsedLayout.setVisibility(View.GONE);
                    couponState.setText("待核销餐券");
                    couponNumber.setText("券码：" + couponData.getMeal_voucher_number());
                    // The QR content is the JSON form of a MealCouponUrlData built from the
                    // voucher number, not the bare number. Each call writes a new image file in
                    // the background.
                    CreateQRCode(JsonUtil.objectToJson(new MealCouponUrlData(couponData.getMeal_voucher_number())));
                    couponValidDate.setTextColor(Color.parseColor("#FD1501"));
                    couponValidDate.setText(couponData.getEffective_time() + "前使用");
                    useRuleLayout.setVisibility(View.VISIBLE);

                } else if (couponData.getState() == 2) {
                    // Void coupon: shows the same QR layout, overlays the void image on it, greys
                    // the date and shows the invalid reason. The back button lets the user return
                    // to the application page.
                    btnBackApplyPage.setVisibility(View.VISIBLE);
                    couponUnUseLayout.setVisibility(View.VISIBLE);
                    couponUsedLayout.setVisibility(View.GONE);
                    couponState.setText("餐券已作废");
                    couponNumber.setText("券码：" + couponData.getMeal_voucher_number());
                    CreateQRCode(JsonUtil.objectToJson(new MealCouponUrlData(couponData.getMeal_voucher_number())));

                    // The overlay is loaded into couponCodeError, which sits over the QR image and
                    // was hidden at the start of this method.
                    Glide.with(mContext)
                            .load(R.drawable.new_icon_coupon_void)
                            .centerCrop()
                            .into(couponCodeError);
                    couponCodeError.setVisibility(View.VISIBLE);

                    couponValidDate.setTextColor(Color.parseColor("#666666"));
                    couponValidDate.setText(couponData.getEffective_time() + "前使用");
                    voidRemark.setText(couponData.getInvalid_reason());
                    voidRemarkLayout.setVisibility(View.VISIBLE);

                } else if (couponData.getState() == 1) {
                    // Used coupon: swaps to the used layout, which shows the voucher number,
                    // pickup time, write-off time and location instead of a QR code. A state other
                    // than 0, 1 or 2 shows the card without updating any of its inner views.
                    btnBackApplyPage.setVisibility(View.VISIBLE);
                    couponUnUseLayout.setVisibility(View.GONE);
                    couponUsedLayout.setVisibility(View.VISIBLE);
                    couponState.setText("今日已核销");
                    couponNumber1.setText("券码：" + couponData.getMeal_voucher_number());
                    couponGetTime.setText("领取时间：" + couponData.getAdd_time());
                    couponUseTime.setText("核销时间：" + couponData.getWrite_off_time());
                    couponUseAddress.setText("核销餐厅：" + couponData.getLocation());

                }
            } else {
                // No coupon, or the user went back from a finished one: shows the requirements and
                // rules, and either the apply button or the "nothing" layout depending on
                // isCanApply.
                applyForRequireLayout.setVisibility(View.VISIBLE);
                useRuleLayout.setVisibility(View.VISIBLE);
                btnApplyCouponLayout.setVisibility(isCanApply ? View.VISIBLE : View.GONE);
                couponNothingLayout.setVisibility(!isCanApply ? View.VISIBLE : View.GONE);
            }
        } catch (Exception e) {
            BLogUtils.e(TAG, "refreshDataException=" + e.getMessage());
        }


    }


    /**
     * Renders the QR image off the main thread and shows it once the file is written. If image
     * creation reports failure, the previous image stays.
     */
    public void CreateQRCode(String url) {
        // A millisecond timestamp in the name gives each call its own file, so two quick calls do
        // not overwrite each other's output before it is decoded.
        String webSiteUrl = QRCodeUtil.getFileRoot(mContext) + File.separator + "qr_" + System.currentTimeMillis() + ".jpg";
        Log.e("qrCode", "webSiteUrl=" + webSiteUrl);
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Writes a 1500 by 1500 image to webSiteUrl. The trimmed text is encoded, and null
                // is passed for the fourth argument.
                boolean QrSuccess = QRCodeUtil.createQRImage(url.trim(), 1500, 1500, null, webSiteUrl);
                if (QrSuccess) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The thread can finish after the activity is destroyed and the views
                            // are unbound. In that case the field is null and the image is
                            // dropped.
                            if (couponCode == null) {
                                return;
                            }
                            Bitmap bitmap = BitmapFactory.decodeFile(webSiteUrl);
                            couponCode.setImageBitmap(bitmap);
                        }
                    });
                }
            }
        };
        new Thread(runnable).start();
    }


    /**
     * Builds and sends one request per code; replies arrive in httpCallBack with the same code as
     * their flag. Each case returns early if isFastDoubleRequest reports a repeat of that code,
     * and unknown codes do nothing. The file list stays empty for every case.
     */
    @Override
    public void doRequest(int requestCode, Object... object) {
        Map<String, String> header = new HashMap<>();
        Map<String, String> reqDataMap = new HashMap<>();
        List<File> lstFile = new ArrayList<>();
        switch (requestCode) {
            case 2001:
                if (DataReqInterceptUtils.isFastDoubleRequest(2001)) {
                    return;
                }
                // The timestamp request sends the JSON of an empty map as its body.
                String json = JsonUtil.objectToJson(reqDataMap);
                new OkHttpUtils().postJson(requestCode + "", "https://www.mealcoupon.example/base/common/getSysTimestamp.htm", json, requestCode, httpCallBack);
                break;
            case 2734:
                if (DataReqInterceptUtils.isFastDoubleRequest(2734)) {
                    return;
                }

                // 2734, 2731 and 2732 send the same form fields: the stored token (an empty string
                // if none is saved), a device id, a fixed type and source, and the app version
                // name.
                reqDataMap.put("token", (String) SPUtils.get(mContext, "token", ""));
                reqDataMap.put("deviceId", CommonUtils.getUUID(mContext));
                reqDataMap.put("yywl_type", "logistics");
                reqDataMap.put("yywl_source", "android");
                reqDataMap.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                // the logged copy leaves out the token
                Map<String, String> refreshLogMap = new HashMap<>(reqDataMap);
                refreshLogMap.remove("token");
                String todayMealCouponRefreshJson = JsonUtil.objectToJson(refreshLogMap);
                BLogUtils.e(TAG, "todayMealCouponRefreshJson=" + todayMealCouponRefreshJson);
                new OkHttpUtils().postFormContext(requestCode + "", "https://www.mealcoupon.example/api/company/mealvouchers/getTodayCompanyMealVoucher.htm", reqDataMap, lstFile, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
            case 2731:
                if (DataReqInterceptUtils.isFastDoubleRequest(2731)) {
                    return;
                }
                // 2731 shows the progress dialog; the background poll 2734 does not, even though
                // both post to the same endpoint. Their handlers differ as well.
                showDialog();
                reqDataMap.put("token", (String) SPUtils.get(mContext, "token", ""));
                reqDataMap.put("deviceId", CommonUtils.getUUID(mContext));
                reqDataMap.put("yywl_type", "logistics");
                reqDataMap.put("yywl_source", "android");
                reqDataMap.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                Map<String, String> todayLogMap = new HashMap<>(reqDataMap);
                todayLogMap.remove("token");
                String todayMealCouponJson = JsonUtil.objectToJson(todayLogMap);
                BLogUtils.e(TAG, "todayMealCouponJson=" + todayMealCouponJson);
                new OkHttpUtils().postFormContext(requestCode + "", "https://www.mealcoupon.example/api/company/mealvouchers/getTodayCompanyMealVoucher.htm", reqDataMap, lstFile, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
            case 2732:
                if (DataReqInterceptUtils.isFastDoubleRequest(2732)) {
                    return;
                }
                // Applying for a coupon. Its reply handler shows a result dialog and then reloads
                // through 2731.
                showDialog();
                reqDataMap.put("token", (String) SPUtils.get(mContext, "token", ""));
                reqDataMap.put("deviceId", CommonUtils.getUUID(mContext));
                reqDataMap.put("yywl_type", "logistics");
                reqDataMap.put("yywl_source", "android");
                reqDataMap.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                Map<String, String> applyLogMap = new HashMap<>(reqDataMap);
                applyLogMap.remove("token");
                String applyMealCouponJson = JsonUtil.objectToJson(applyLogMap);
                BLogUtils.e(TAG, "applyMealCouponJson=" + applyMealCouponJson);
                new OkHttpUtils().postFormContext(requestCode + "", "https://www.mealcoupon.example/api/company/mealvouchers/applyCompanyMealVouchers.htm", reqDataMap, lstFile, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
            default:
                break;
        }
    }

    /**
     * Handles every reply by flag. Each case parses the body as JSON, and a parse failure is only
     * logged, leaving the screen unchanged. Replies with a state other than 200 show the server
     * message, except in the timestamp case, which ignores them.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {

        @Override
        public void onSuccess(int flag, String result) {
            // -1 stays only if a reply fails to parse before its state is read.
            int state = -1;
            switch (flag) {
                // Handles a login reply. On state 200 it saves the whole body as login info;
                // otherwise it toasts a fixed timeout text when the message contains "TimeOut", or
                // the server message itself.
                case 1202:
                    BLogUtils.e(TAG, "LoginSuccess=" + result.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        state = jsonObject.getInt("state");
                        if (state == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, result.toString());
                        } else {
                            if (jsonObject.getString("msg").contains("TimeOut")) {
                                ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                            } else {
                                ToastUtils.show(mContext, jsonObject.getString("msg"), 1000);
                            }
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "login exception=" + e.getMessage());
                    }
                    break;
                case 2001:
                    BLogUtils.e(TAG, "nowTime=" + result.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        state = jsonObject.getInt("state");
                        if (state == 200) {
                            // Only a state 200 reply updates the shared clock; any other state
                            // leaves the old value in place.
                            Model.currentTime = jsonObject.getLong("datas");
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "nowTime exception=" + e.getMessage());
                    }
                    break;
                case 2731:
                    BLogUtils.e(TAG, "todayMealCouponSuccess=" + result.toString());
                    // Dismisses the dialog that doRequest(2731) opened before parsing, so the
                    // dialog closes even if parsing fails.
                    disDialog();
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        state = jsonObject.getInt("state");
                        // Defaults used when a key is missing or null: if_apply 2 means no coupon,
                        // and if_limit 1 means applying is allowed.
                        int if_apply = 2;
                        int if_limit = 1;
                        if (state == 200) {
                            JSONObject datas = jsonObject.getJSONObject("datas");
                            if (datas.has("if_apply") && !datas.isNull("if_apply")) {
                                if_apply = datas.getInt("if_apply");
                            }
                            if (datas.has("if_limit") && !datas.isNull("if_limit")) {
                                if_limit = datas.getInt("if_limit");
                            }
                            isHasCoupon = if_apply == 1;
                            isCanApply = if_limit == 1;
                            if (isHasCoupon) {
                                // Only read when a coupon is reported, so couponData keeps its
                                // previous value when there is none.
                                couponData = JsonUtil.jsonToBean(datas.getJSONObject("CompanyMealVoucher").toString(), MealCouponData.class);
                            }
                            // Redraws whatever the outcome on state 200, so the page switches
                            // between coupon and application views.
                            refreshData();
                        } else {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"),
                                    1500);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "todayMealCoupon exception=" + e.getMessage());
                    }
                    break;
                // Background poll reply. No dialog was shown for it, so none is dismissed.
                case 2734:
                    BLogUtils.e(TAG, "todayMealCouponRefreshSuccess=" + result.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        state = jsonObject.getInt("state");
                        int if_apply = 2;
                        int if_limit = 1;
                        if (state == 200) {
                            JSONObject datas = jsonObject.getJSONObject("datas");
                            if (datas.has("if_apply") && !datas.isNull("if_apply")) {
                                if_apply = datas.getInt("if_apply");
                            }
                            if (datas.has("if_limit") && !datas.isNull("if_limit")) {
                                if_limit = datas.getInt("if_limit");
                            }
                            // The flags are updated even when no redraw follows, which affects the
                            // next onEvent check and the next refreshData call.
                            isHasCoupon = if_apply == 1;
                            isCanApply = if_limit == 1;
                            if (isHasCoupon) {
                                MealCouponData data = JsonUtil.jsonToBean(datas.getJSONObject("CompanyMealVoucher").toString(), MealCouponData.class);

                                // A coupon still in state 0 is not redrawn, so the QR image is not
                                // regenerated on every poll. Only a change to used or void
                                // replaces couponData and redraws.
                                if (data.getState() != 0) {
                                    couponData = data;
                                    refreshData();
                                }
                            }
                        } else {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"),
                                    1500);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "todayMealCoupon exception=" + e.getMessage());
                    }
                    break;
                case 2732:
                    BLogUtils.e(TAG, "applyMealCouponSuccess=" + result.toString());
                    disDialog();
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        state = jsonObject.getInt("state");

                        // The result dialog shows success or failure with the server message. In
                        // both cases the coupon is reloaded so the page reflects the outcome.
                        if (state == 200) {
                            showDialog(true, jsonObject.getString("msg"));
                            doRequest(2731);
                        } else {
                            showDialog(false, jsonObject.getString("msg"));
                            doRequest(2731);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "applyMealCoupon exception=" + e.getMessage());
                    }
                    break;
            }
        }

        // Dismisses any progress dialog and logs the failure, then passes the flag and the same
        // callback to UserLoginUtil.dealWithError for further handling.
        @Override
        public void onError(int flag, String error, int errorCode) {
            super.onError(flag, error, errorCode);
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" +
                    (error == null ? "" : error.toString()) +
                    ",requestCode=" +
                    flag +
                    "errorCode," +
                    errorCode);
            UserLoginUtil.dealWithError(MealCouponActivity.this, mContext, flag, error, errorCode, httpCallBack);

        }
    };


    /**
     * Each button below, except back, has its own throttle key, so repeated taps are ignored.
     */
    @Override
    @OnClick({R.id.btnApplyCoupon, R.id.btnApplyRecord, R.id.btnBackApplyPage})
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.btnApplyCoupon:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnApplyCoupon)) {
                    return;
                }
                // The actual apply request is sent only from the dialog's confirm button.
                showApplyDialog();
                break;
            case R.id.btnApplyRecord:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnApplyRecord)) {
                    return;
                }
                mIntent = new Intent(mContext, MealCouponListActivity.class);
                startActivity(mIntent);
                break;
            case R.id.btnBackApplyPage:
                // Redrawing with the flag set turns a used or void coupon card into the
                // application page, following the condition in refreshData.
                isHasCouponAndBack = true;
                refreshData();
                break;
        }
    }

    @Override
    public void onClickable(int ids) {
    }

    /**
     * Unbinding nulls the view fields, which the QR thread's null check depends on. The EventBus
     * registration from initValues is removed here.
     */
    @Override
    public void releaseOnDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        EventBus.getDefault().unregister(this);
    }


    /**
     * Shows the shared progress dialog with an empty message; disDialog closes it.
     */
    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {
        // Replies can arrive after the activity is destroyed, and dismissing the dialog then is
        // skipped.
        if (((Activity) mContext).isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG); //统计页面
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }


    /**
     * Confirmation before applying. The custom layout supplies the content, since the title and
     * message are empty.
     */
    private void showApplyDialog() {
        MessageDialog.show("", "", "确认", "取消")
                .setOkTextInfo(new TextInfo().setFontColor(Color.rgb(0, 122, 255)))
                .setCancelTextInfo(new TextInfo().setFontColor(Color.rgb(142, 142, 147)))
                .setDialogLifecycleCallback(new BottomDialogSlideEventLifecycleCallback<MessageDialog>() {
                    @Override
                    public void onShow(MessageDialog dialog) {
                        super.onShow(dialog);
                        // Adds 20dp of top padding to the tip text when the dialog opens.
                        dialog.getDialogImpl().txtDialogTip.setPadding(0, DensityUtils.dp2px(mContext, 20), 0, 0);
                    }
                })
                .setCustomView(new OnBindView<MessageDialog>(R.layout.layout_coupon_apply_tip) {
                    @Override
                    public void onBind(MessageDialog dialog, View v) {

                    }
                })
                .setMaskColor(R.color.bg_trans)
                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        // Returning true after dismissing tells the dialog the click was handled,
                        // and only then is request 2732 sent.
                        baseDialog.dismiss();
                        doRequest(2732);
                        return true;
                    }
                });
    }

    /**
     * Result dialog for an apply attempt. The image, title and selected state follow isSuccess,
     * and the body shows msg.
     */
    private void showDialog(boolean isSuccess, String msg) {
        MessageDialog.show("", "", "我知道了", "")
                .setOkTextInfo(new TextInfo().setFontColor(Color.rgb(0, 122, 255)))
                .setCancelTextInfo(new TextInfo().setFontColor(Color.rgb(142, 142, 147)))
                .setDialogLifecycleCallback(new BottomDialogSlideEventLifecycleCallback<MessageDialog>() {
                    @Override
                    public void onShow(MessageDialog dialog) {
                        super.onShow(dialog);
                        dialog.getDialogImpl().txtDialogTip.setPadding(0, DensityUtils.dp2px(mContext, 20), 0, 0);
                    }
                })
                .setCustomView(new OnBindView<MessageDialog>(R.layout.layout_coupon_tip) {
                    @Override
                    public void onBind(MessageDialog dialog, View v) {
                        ImageView image = (ImageView) v.findViewById(R.id.image);
                        TextView title = (TextView) v.findViewById(R.id.title);
                        TextView content = (TextView) v.findViewById(R.id.content);

                        Glide.with(mContext)
                                .load(isSuccess ? R.drawable.new_icon_coupon_yes : R.drawable.new_icon_coupon_no)
                                .into(image);
                        title.setText(isSuccess ? "领取成功" : "领取失败");
                        // The selected state lets the title's drawable or colour selector style
                        // success differently from failure.
                        title.setSelected(isSuccess);
                        content.setText(msg);
                    }
                }).setMaskColor(R.color.bg_trans)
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
                        // The cancel label is empty, but its handler is still attached and
                        // dismisses the dialog like OK.
                        baseDialog.dismiss();
                        return true;
                    }
                });
    }

    /**
     * Plain text dialog with a fixed title and a single OK button that dismisses it.
     */
    private void showMsgDialog(String msg) {
        MessageDialog.show("提示", "" + msg, "我知道了", "")
                .setOkTextInfo(new TextInfo().setFontColor(Color.rgb(0, 122, 255)))
                .setCancelTextInfo(new TextInfo().setFontColor(Color.rgb(142, 142, 147)))
                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        baseDialog.dismiss();
                        return true;
                    }
                });
    }

}
