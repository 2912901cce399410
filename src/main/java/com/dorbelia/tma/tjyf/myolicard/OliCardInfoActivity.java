/*
 * Loads one fuel card's details from the server and displays them, then sends the user on to
 * station binding, dispatch details, the transaction record or the fueling flow. initParameters
 * reads card_id and two serialized objects from the launching Intent, and initViews binds the
 * views. Each onStart calls requestData, which posts request 2538; the shared callback parses
 * "datas" into cardInfoData and calls refreshView. refreshView also copies authorization and
 * amount fields into oliCardData, so the screens started later receive current values. onClick
 * picks a dialog or a target screen from cardInfoData, the stored user_id and hasAuthAuthority,
 * which initValues and onResume recompute.
 */
package com.dorbelia.tma.tjyf.myolicard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.allen.library.SuperTextView;
import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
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
import com.dorbelia.tma.tjyf.myhome.dispatchlist.detail.DispatchDetailNewActivity;
import com.dorbelia.tma.tjyf.myolicard.entity.OliCardData;
import com.dorbelia.tma.tjyf.myolicard.entity.OliCardInfoData;
import com.dorbelia.tma.tjyf.myolicard.entity.OliCardPlateData;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：油卡详情
 */
public class OliCardInfoActivity extends BaseActivity {

    /**
     * ButterKnife fills these views in initViews, so they stay null until then, and initValues and
     * refreshView must run after initViews.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    /**
     * Holds the binding returned by ButterKnife.bind; releaseOnDestroy releases it.
     */
    private Unbinder unbinder;

    /**
     * initParameters sets this to the activity itself, which is why doRequest and disDialog can
     * cast it to Activity.
     */
    private Context mContext;
    /**
     * Every navigation branch reuses this field, so it only holds the most recently built Intent.
     */
    private Intent mIntent;

    @BindView(R.id.oliBalance)
    SuperTextView oliBalance;
    @BindView(R.id.subsidyBalance)
    SuperTextView subsidyBalance;
    @BindView(R.id.stationName)
    SuperTextView stationName;
    @BindView(R.id.btnChooseStation)
    TextView btnChooseStation;
    @BindView(R.id.cardRule)
    SuperTextView cardRule;
    @BindView(R.id.cardUsePersonal)
    SuperTextView cardUsePersonal;
    @BindView(R.id.dispatchNumber)
    SuperTextView dispatchNumber;
    @BindView(R.id.plate)
    SuperTextView plate;
    @BindView(R.id.predictFreight)
    SuperTextView predictFreight;
    @BindView(R.id.cardRatio)
    SuperTextView cardRatio;
    @BindView(R.id.predictFinalFreight)
    SuperTextView predictFinalFreight;
    @BindView(R.id.cardNumber)
    SuperTextView cardNumber;
    @BindView(R.id.validTime)
    SuperTextView validTime;
    @BindView(R.id.addTime)
    SuperTextView addTime;
    @BindView(R.id.btnRecord)
    SuperTextView btnRecord;
    @BindView(R.id.btnUse)
    TextView btnUse;
    @BindView(R.id.balance)
    TextView balance;


    /**
     * Used both as the log tag and as the page name reported to MobclickAgent in onResume and
     * onPause.
     */
    private String TAG = "OliCardInfoActivity";

    /**
     * Holds -1 when the launching Intent has no "card_id" extra, and that value is still sent as
     * the request parameter.
     */
    private int card_id;  //油卡id
    /**
     * Starts as an empty bean so click handlers can call its getters before the first response
     * arrives; each successful 2538 response replaces it.
     */
    private OliCardInfoData cardInfoData = new OliCardInfoData();
    /**
     * initParameters overwrites this with the "oliCardData" extra. It is the object passed to the
     * record, driver-authorization and confirm screens, after refreshView has updated it.
     */
    private OliCardData oliCardData = new OliCardData();
    private OliCardPlateData plateData = new OliCardPlateData();

    @Override
    public void initParameters() {
        mContext = this;
        // getIntExtra returns the -1 default when the extra is absent.
        card_id = getIntent().getIntExtra("card_id", -1);
        oliCardData = (OliCardData) getIntent().getSerializableExtra("oliCardData");
        plateData = (OliCardPlateData) getIntent().getSerializableExtra("plateData");
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_oli_card_info_layout);
        unbinder = ButterKnife.bind(this);
    }

    /**
     * True when the user holds the confirmAuthorized permission. Together with if_authorized == 1,
     * it decides whether btnUse opens the self-use/authorize action sheet.
     */
    private boolean hasAuthAuthority = false;

    @Override
    public void initValues() {
        // The navigation icon only finishes the screen, with no result set.
        toolbarTitle.setText(mContext.getResources().getString(R.string.title_oli_card_info));
        toolbar.setNavigationIcon(R.drawable.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        //获取一个权限
        hasAuthAuthority = CommonUtils.hasAuthority(mContext,
                "/api/oilCard/card/confirmAuthorized");
    }

    @Override
    public void onClickable(int viewID) {

    }

    /**
     * Uses code 2538, which must match the case labels in doRequest and in httpCallBack.onSuccess.
     */
    private void requestData() {
        doRequest(2538);
    }

    /**
     * Runs on every start, not once, so returning from the binding or authorization screens
     * refetches the station, balances and authorization state.
     */
    @Override
    protected void onStart() {
        super.onStart();
        requestData();
    }

    /**
     * Every exception is caught and only logged. Because the subsidy parse comes before any
     * setText, a bad subsidy leaves every view showing its previous values.
     */
    private void refreshView() {
        try {
            if (cardInfoData != null) {
                oliCardData.setAuthorized_user(cardInfoData.getAuthorized_user());
                oliCardData.setIf_authorized(cardInfoData.getIf_authorized());
                // Subsidy arrives as text. Empty text becomes "0", giving 0.0f, and "12.5" gives
                // 12.5f. Non-numeric text throws NumberFormatException, which skips the rest of
                // the method.
                oliCardData.setSubsidy(Float.parseFloat(formatString(cardInfoData.getSubsidy(), "0")));
                oliCardData.setCard_amount(cardInfoData.getCard_amount());
                oliCardData.setAvailable_balance(cardInfoData.getAvailable_balance());

                // Appending "" turns the value into its string form before the emptiness check.
                // For example, a balance of 12.5 shows as "余额：￥12.5元".
                balance.setText("余额：￥" + formatString(cardInfoData.getAvailable_balance() + "", "0") + "元");
                oliBalance.setRightString(formatString(cardInfoData.getCard_amount() + "", "0") + "元");
                // A bound station shows the subsidy amount and the fuel button. No station shows
                // "尚未领取" and the choose-station button. Exactly one of the two buttons is ever
                // visible.
                if (!StringUtils.isEmpty(cardInfoData.getOil_station_id())) {//总补助额度
                    subsidyBalance.setRightString(formatString(cardInfoData.getSubsidy(), "0") + "元");
                    btnChooseStation.setVisibility(View.GONE);
                    btnUse.setVisibility(View.VISIBLE);
                } else {
                    subsidyBalance.setRightString("尚未领取");
                    btnChooseStation.setVisibility(View.VISIBLE);
                    btnUse.setVisibility(View.GONE);
                }

                addTime.setRightString("" + formatString(cardInfoData.getCreation_time(), "-"));
                validTime.setRightString("" + formatString(cardInfoData.getExpiry_time(), "-"));
                // An empty station name falls back to the prompt text, so the row invites the user
                // to tap it and bind a station.
                stationName.setRightString("" + formatString(cardInfoData.getOil_station_name(), "请选择油站"));
                cardRule.setRightString("" + formatString(cardInfoData.getSettlement_restriction(), "-"));
                cardUsePersonal.setRightString(formatString(cardInfoData.getUser_info(), "-"));
                // Unlike the other rows, an empty dispatch number falls back to an empty string
                // instead of "-".
                dispatchNumber.setRightString(formatString(cardInfoData.getDispatch_serial_number(), ""));
                plate.setRightString(formatString(cardInfoData.getPlate(), "-"));
                predictFreight.setRightString(formatString(cardInfoData.getTotal_freight() + "", "-"));
                // The "%" is appended after the fallback. A ratio of 30 shows "30%", and an empty
                // ratio shows "-%".
                cardRatio.setRightString(formatString(cardInfoData.getOil_ratio() + "", "-") + "%");
                predictFinalFreight.setRightString("" + formatString(cardInfoData.getSurplus_freight() + "", "-"));
                cardNumber.setRightString(formatString(cardInfoData.getCard_number(), "-"));
            }
        } catch (Exception e) {
            BLogUtils.e(TAG, "refreshViewException=" + e.getMessage());
        }
    }

    /**
     * Returns defaultStr whenever StringUtils.isEmpty reports str as empty, and otherwise returns
     * str unchanged.
     */
    private String formatString(String str, String defaultStr) {
        return StringUtils.isEmpty(str) ? defaultStr : str;
    }


    /**
     * Only delegates to super. Results from started screens are not read here, because the refetch
     * in onStart picks up their changes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


    }

    /**
     * Only code 2538 builds and posts a request; any other code does nothing. files stays empty,
     * so the form post carries no attachments.
     */
    @Override
    public void doRequest(int requestCode, Object... params) {
        HashMap<String, Object> paramsMap = new HashMap<>();

        HashMap<String, String> headMap = new HashMap<>();
        List<File> files = new ArrayList<>();

        switch (requestCode) {
            case 2538:
                // The progress dialog opened here is closed by the 2538 success branch, by onError
                // and by onPause.
                showDialog();
                // Reads the saved token, or an empty string when none is stored.
                paramsMap.put("token", (String) SPUtils.get(mContext, "token", ""));
                paramsMap.put("deviceId", CommonUtils.getUUID(mContext));
                paramsMap.put("card_id", card_id);
                paramsMap.put("yywl_type", "logistics");
                paramsMap.put("yywl_source", "android");
                paramsMap.put("yywl_version", "" + ApkManager.getVersionName(mContext));


                // The JSON string is only logged; the map itself is what gets posted.
                String paramsObj = JsonUtil.objectToJson(paramsMap);

                BLogUtils.e(TAG, "OliCardInfoJson=" + paramsObj);

                // The request code goes in both as a string tag and as an int, so the callback can
                // switch on it.
                new OkHttpUtils().postFormContext(requestCode + "", "https://www.freight-platform.example/api/oilCard/card/queryCardInfo.htm", paramsMap, files, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
            default:

                break;
        }
    }

    /**
     * This single callback serves every request from this screen. It is also handed to
     * UserLoginUtil.dealWithError, so responses that util routes back arrive here as well.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String result) {
            switch (requestCode) {
                // Handles a login response. State 200 saves the raw response as login info.
                // Otherwise, a msg containing "TimeOut" is replaced by a fixed timeout toast, and
                // any other msg is shown as is.
                case 1202:
                    BLogUtils.e(TAG, "LoginSuccess=" + result.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("state") == 200) {
                            UserLoginUtil.saveLoginInfo(mContext,
                                    result.toString());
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
                case 2538:
                    // The dialog is dismissed before parsing, so it closes even when the parse
                    // below throws.
                    disDialog();
                    BLogUtils.e(TAG, "oliCardInfoSuccess=" + result.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // A missing "datas" object or a failed bean conversion throws into the
                        // catch. cardInfoData then keeps its previous value and the views are not
                        // refreshed.
                        if (jsonObject.getInt("state") == 200) {
                            JSONObject datas = jsonObject.getJSONObject("datas");
                            cardInfoData = JsonUtil.jsonToBean(datas.toString(), OliCardInfoData.class);
                            refreshView();
                        } else {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                        }

                    } catch (Exception e) {
                        BLogUtils.e(TAG, "oliCardInfo exception=" + e.getMessage());
                    }
                    break;
                default:
                    break;
            }

        }

        // Besides logging, this dismisses the progress dialog and passes the failure, together
        // with this callback, to UserLoginUtil.dealWithError.
        @Override
        public void onError(int requestCode, String result, int stateCode) {
            super.onError(requestCode, result, stateCode);
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (result == null ? "" : result.toString()) + ",requestCode=" + requestCode + "errorCode," + stateCode);

            UserLoginUtil.dealWithError(OliCardInfoActivity.this, mContext, requestCode, result, stateCode, httpCallBack);

        }

    };


    /**
     * All dialogs share this field. Each show replaces it, and the listeners dismiss whichever
     * dialog is stored here at click time.
     */
    AlertView alertView;

    @Override
    @OnClick({R.id.btnUse, R.id.btnChooseStation, R.id.stationName, R.id.btnRecord, R.id.subsidyBalance,
            R.id.dispatchNumber, R.id.predictFreight, R.id.predictFinalFreight})
    public void onClick(View v) {
        // Every branch first asks isFastDoubleRequest about the view id and returns early when it
        // reports a repeated tap.
        switch (v.getId()) {
            case R.id.subsidyBalance:  //跳转至绑定油站，修改绑定过的油站
                if (DataReqInterceptUtils.isFastDoubleRequest(v.getId())) {
                    return;
                }

                // Only opens binding while no station is bound; once a station is bound, tapping
                // the subsidy row does nothing.
                if (StringUtils.isEmpty(cardInfoData.getOil_station_id())) {
                    mIntent = new Intent(mContext, OliCardBindStationActivity.class);
                    mIntent.putExtra("card_id", cardInfoData.getId() + "");
                    mIntent.putExtra("singleBind", true);
                    startActivity(mIntent);
                }
                break;
            case R.id.stationName:
                if (DataReqInterceptUtils.isFastDoubleRequest(v.getId())) {
                    return;
                }

                //1，则是已经用过的卡，不可再修改。
                if (cardInfoData.getIf_update_station() == 1) {
                    // Blocks re-binding for a card whose if_update_station is 1, before any Intent
                    // is built.
                    ToastUtils.show(mContext, "油卡已使用，不可修改已绑定的油站", 1500);
                    return;
                }

                // isModifyBindStation is true when a station id already exists, telling the
                // binding screen to replace the binding rather than create one.
                mIntent = new Intent(mContext, OliCardBindStationActivity.class);
                //传递参数,是否是修改已有油站的绑定
                mIntent.putExtra("isModifyBindStation",
                        !StringUtils.isEmpty(cardInfoData.getOil_station_id()));
                mIntent.putExtra("card_id", cardInfoData.getId() + "");
                mIntent.putExtra("singleBind", true);

                startActivity(mIntent);
                break;
            case R.id.predictFreight:
                if (DataReqInterceptUtils.isFastDoubleRequest(v.getId())) {
                    return;
                }

                // Both freight rows open the same explanatory dialog.
                showFreightDialog();

                break;
            case R.id.predictFinalFreight:
                if (DataReqInterceptUtils.isFastDoubleRequest(v.getId())) {
                    return;
                }

                showFreightDialog();
                break;

            case R.id.btnChooseStation:  //跳转至绑定油站
                if (DataReqInterceptUtils.isFastDoubleRequest(v.getId())) {
                    return;
                }

                mIntent = new Intent(mContext, OliCardBindStationActivity.class);
                mIntent.putExtra("card_id", cardInfoData.getId() + "");
                mIntent.putExtra("singleBind", true);
                startActivity(mIntent);

                break;

            case R.id.dispatchNumber: //跳转至调度单详情
                if (DataReqInterceptUtils.isFastDoubleRequest(v.getId())) {
                    return;
                }

                // isFromWallet is set alongside the dispatch id from the latest response.
                mIntent = new Intent(mContext, DispatchDetailNewActivity.class);
                mIntent.putExtra("isFromWallet", true);
                mIntent.putExtra("dispatchId", cardInfoData.getDispatch_id());
                startActivity(mIntent);
                break;

            case R.id.btnRecord:  //跳转至油卡交易记录
                if (DataReqInterceptUtils.isFastDoubleRequest(v.getId())) {
                    return;
                }

                // Passes oliCardData, which refreshView has updated with the latest balances and
                // authorization.
                mIntent = new Intent(mContext, OliCardUseRecordActivity.class);
                mIntent.putExtra("oliCardData", oliCardData);
                startActivity(mIntent);
                break;
            case R.id.btnUse:   //加油
                if (DataReqInterceptUtils.isFastDoubleRequest(v.getId())) {
                    return;
                }

                // Three outcomes. If the stored user_id differs from authorized_user, for example
                // "7" vs "9", a blocking notice appears. If it matches, hasAuthAuthority is true
                // and if_authorized is 1, the action sheet opens. Otherwise the confirm screen
                // opens directly. An absent user_id reads as "" and never matches a non-empty
                // authorized user.
                if (!((String) SPUtils.get(mContext, "user_id", "")).equals(cardInfoData.getAuthorized_user())) {
                    showCardDialog();
                } else {
                    if (hasAuthAuthority && cardInfoData.getIf_authorized() == 1) {
                        showUseCardDialog(oliCardData);
                    } else {
                        mIntent = new Intent(mContext, OliConfirmActivity.class);
                        mIntent.putExtra("type", "cardInfoAddOli");
                        // Extras come from oliCardData, not cardInfoData, and each is converted to
                        // a string by appending "".
                        mIntent.putExtra("plate", oliCardData.getPlate() + "");
                        mIntent.putExtra("station_id", oliCardData.getStation_id() + "");
                        mIntent.putExtra("card_id", oliCardData.getId() + "");
                        startActivity(mIntent);
                        // Finishing removes this screen, so going back from the confirm screen
                        // does not return here.
                        finish();
                    }
                }

                break;
        }
    }

    /**
     * A one-button notice; position 0 is its only button and dismisses it.
     */
    private void showCardDialog() {
        alertView = new AlertView("温馨提示",
                "" +
                        "该油卡已授权，您不可进行加\n油操作，请联系当前油卡使用\n人去加油。",
                null, new String[]{"我知道了"}, null, mContext,
                AlertView.Style.Alert, new OnItemClickListener() {
            public void onItemClick(Object o, int position) {
                if (position == 0) {
                    alertView.dismissImmediately();
                }
            }
        });
        alertView.show();
    }


    /**
     * 多个按钮弹出框
     */
    public void showUseCardDialog(final OliCardData oliCardData) {
        // Position 0 asks for confirmation of self-use through showUseDialog. Position 1 opens
        // driver authorization with the same oliCardData. Any other position, such as the cancel
        // item, only dismisses.
        alertView = new AlertView("油卡使用",
                null,
                "取消",
                null,
                new String[]{"自己使用", "授权给司机使用"},
                mContext,
                AlertView.Style.ActionSheet,
                new OnItemClickListener() {
                    public void onItemClick(Object o, int position) {
                        BLogUtils.e(TAG, "position=" + position);
                        switch (position) {
                            case 0:  //自己使用
                                alertView.dismissImmediately();
                                showUseDialog(oliCardData);
                                break;
                            case 1: //授权给司机使用
                                alertView.dismissImmediately();
                                mIntent = new Intent(mContext, OliCardAuthDriverActivity.class);
                                mIntent.putExtra("oliCardData", oliCardData);
                                startActivity(mIntent);
                                break;
                            default:
                                alertView.dismissImmediately();
                                break;
                        }
                    }
                });
        alertView.show();
    }

    /**
     * 多个按钮弹出框
     */
    private void showUseDialog(final OliCardData oliCardData) {
        // Position 1 builds the same confirm-screen Intent as the direct path in onClick and
        // finishes this screen. Position 0 dismisses, and -1 is ignored.
        alertView = new AlertView("温馨提示",
                "" +
                        "请注意选择后此油卡不可再交\n由其他人使用",
                null, new String[]{"取消", "确定"}, null, mContext,
                AlertView.Style.Alert, new OnItemClickListener() {
            public void onItemClick(Object o, int position) {
                if (position != -1) {
                    switch (position) {
                        case 0:
                            alertView.dismissImmediately();
                            break;
                        case 1:
                            mIntent = new Intent(mContext, OliConfirmActivity.class);
                            mIntent.putExtra("type", "cardInfoAddOli");
                            mIntent.putExtra("plate", oliCardData.getPlate() + "");
                            mIntent.putExtra("station_id", oliCardData.getStation_id() + "");
                            mIntent.putExtra("card_id", oliCardData.getId() + "");
                            startActivity(mIntent);
                            finish();
                            break;
                        default:
                            break;
                    }
                }
            }
        });
        alertView.show();
    }


    @Override
    public void releaseOnDestroy() {
        // The null check covers a destroy that happens before initViews has bound the views.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Shows the progress dialog with an empty message.
     */
    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {
        // The callbacks and onPause can run after the activity is destroyed; returning here avoids
        // touching a dialog of a dead activity.
        if (((Activity) mContext).isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }

    /**
     * Besides starting the analytics page, this rechecks the permission so that a change made
     * while the user was away affects the next btnUse tap.
     */
    @Override
    protected void onResume() {
        super.onResume();
        /**【友盟】页面流程统计*/

        // 页面开始
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
        BLogUtils.e(TAG, "onResume");

        //获取一个权限
        hasAuthAuthority = CommonUtils.hasAuthority(mContext,
                "/api/oilCard/card/confirmAuthorized");
    }

    /**
     * Ends the analytics page and closes any progress dialog still showing; onStart opens a new
     * one through requestData when the screen returns.
     */
    @Override
    protected void onPause() {
        super.onPause();
        /**【友盟】页面流程统计*/

        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);


        disDialog();
    }

    /**
     * 显示提示信息
     */
    private void showFreightDialog() {
        // Explains that the freight figures are estimates from the order's tonnage and deal price,
        // before platform service fees. It passes this as context, which is the same object as
        // mContext.
        alertView = new AlertView("温馨提示",
                "" +
                        "采用发单的理论吨位以及成交\n" +
                        "价格计算的预估值，尚未扣除\n" +
                        "平台技术服务费等费用",
                null, new String[]{"我知道了"}, null, this,
                AlertView.Style.Alert, new OnItemClickListener() {
            public void onItemClick(Object o, int position) {
                if (position == 0) {
                    alertView.dismissImmediately();
                }
            }
        });
        alertView.show();
    }
}
