/*
 * Screen that adds or edits a blacklist entry. It loads a list of reason types from the server,
 * lets the user toggle reasons and type a description, then posts an add or update request. Intent
 * extras read in initParameters pick the mode: black_type 2 is the carrier variant, isModify means
 * editing, and isModifyCar chooses the car update. When editing, the extras also pre-fill the
 * reasons and the text. Every request goes through doRequest keyed by an integer code, and
 * httpCallBack handles the response under the same code, either filling the adapter or showing a
 * result dialog. A successful save sets result 200 and finishes.
 */
package com.dorbelia.tma.tjyf.mymine.blacklist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.allen.library.SuperTextView;
import com.bigkoo.alertview.AlertView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.base.BaseActivity;
import com.common.utils.BLogUtils;
import com.common.utils.CommonUtils;
import com.common.utils.JsonUtil;
import com.common.utils.OkHttpUtils;
import com.common.utils.ProgressUtil;
import com.common.utils.SPUtils;
import com.common.utils.StringUtils;
import com.common.utils.ToastUtils;
import com.common.view.ClearEditText;
import com.common.view.RecycleViewDivider;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//添加拉黑信息
public class BlackAddActivity extends BaseActivity {

    /**
     * Set to this activity in initParameters. Every helper below uses it for resources,
     * preferences and dialogs, and disDialog casts it back to Activity.
     */
    private Context mContext;
    private final String TAG = "BlackAddActivity";
    private Intent mIntent;
    private Unbinder unbinder;

    /**
     * Holds the reason items, and each item carries its own checked flag. The adapter is built on
     * the initial empty list and later gets the parsed list through setNewData, so resetList and
     * the confirm handler read and change the same objects the adapter draws.
     */
    private ArrayList<BlackTypeData> mList = new ArrayList<>();
    /**
     * Comma-joined names of the checked reasons, as sent to the server. In edit mode it starts
     * from the intent and only pre-checks items. The confirm handler rebuilds it from the current
     * selection before any add or update request.
     */
    private String back_out_tag = "";
    private String dispatch_id = "";
    private String serial_number = "";

    /**
     * True when an existing entry is being edited. It then loads id, isModifyCar, back_out_tag and
     * event_details from the intent, hides the cancel button and sends update codes instead of add
     * codes.
     */
    private boolean isModify = false;
    private String event_details = "";
    /**
     * Entry id sent by the update requests 1740, 1741 and 1743. It stays -1 unless the intent is
     * in edit mode and supplies one.
     */
    private int id = -1;
    /**
     * In edit mode with black_type other than 2, this chooses between the car update (1741) and
     * the driver update (1740).
     */
    private boolean isModifyCar = false;
    /**
     * A value of 2 switches to the carrier variant: carrier title and tip text, carrier reason
     * list code in 1737, and the 1742/1743 requests. Any other value, 1 by default, uses the
     * driver/car flow.
     */
    private int black_type = 1;
    /**
     * In the carrier variant, any value other than 1 shows the carrier picker and requires a
     * chosen carrier before confirming. The chosen id is then sent as user_id.
     */
    private int blackByOrder = 1;

    //PART1 获取传输过来的值
    @Override
    public void initParameters() {
        mContext = this;
        dispatch_id = getIntent().getStringExtra("dispatch_id");
        serial_number = getIntent().getStringExtra("serial_number");
        isModify = getIntent().getBooleanExtra("isModify", false);
        black_type = getIntent().getIntExtra("black_type", 1);
        blackByOrder = getIntent().getIntExtra("blackByOrder", 1);
        // Edit-only extras are read only when isModify is set. In add mode, id stays -1 and
        // back_out_tag and event_details stay empty.
        if (isModify) {
            id = getIntent().getIntExtra("id", -1);
            isModifyCar = getIntent().getBooleanExtra("isModifyCar", false);
            back_out_tag = getIntent().getStringExtra("back_out_tag");
            event_details = getIntent().getStringExtra("event_details");
        }
    }

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.remarks)
    ClearEditText remarks;
    @BindView(R.id.btnCancel)
    TextView btnCancel;
    @BindView(R.id.btnConfirm)
    TextView btnConfirm;
    @BindView(R.id.blackConfirmLayout)
    LinearLayout blackConfirmLayout;
    @BindView(R.id.btnBlackDriver)
    TextView btnBlackDriver;
    @BindView(R.id.btnBlackCar)
    TextView btnBlackCar;
    @BindView(R.id.btnBlackAll)
    TextView btnBlackAll;
    @BindView(R.id.blackTip)
    TextView blackTip;
    @BindView(R.id.chooseCarrier)
    SuperTextView chooseCarrier;
    //PART2 获取布局文件id、ui管理类
    @Override
    public void initViews() {
        setContentView(R.layout.activity_black_add_layout);
        // Binds the annotated views. This must happen after setContentView, and initValues depends
        // on it having run, because it touches toolbar, blackTip and the other bound fields.
        unbinder = ButterKnife.bind(this);
    }

    //PART3 设置界面title，初始化适配器
    @Override
    public void initValues() {
        toolbarTitle.setText("" + mContext.getResources().getString(R.string.title_black_add));
        toolbar.setNavigationIcon(R.mipmap.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The carrier variant swaps the default title and tip for carrier versions. The reason
        // list request below also asks for a different list in this mode.
        if (black_type == 2) {
            toolbarTitle.setText("" + mContext.getResources().getString(R.string.title_black_add_carrier));
            blackTip.setText(mContext.getResources().getString(R.string.black_carrier_tip));
        }
        initRecycleView();
        // Starts loading reason types right away. The 1737 response fills the adapter and, when
        // editing, checks the reasons already in back_out_tag.
        doRequest(1737);
        // The description is pre-filled now, but the reason checks can only be applied once the
        // 1737 list arrives.
        if (isModify) {
            remarks.setText(event_details);
        }
        // Editing has no cancel button; leaving goes through the toolbar back arrow instead.
        btnCancel.setVisibility(isModify ? View.GONE : View.VISIBLE);
        // The carrier picker shows only for the carrier variant when blackByOrder is not 1. The
        // same condition guards the confirm check and the user_id field in 1742.
        if (black_type == 2 && blackByOrder != 1) {
            chooseCarrier.setVisibility(View.VISIBLE);
        } else {
            chooseCarrier.setVisibility(View.GONE);
        }
    }


    public void initRecycleView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        // The list is laid out vertically with divider lines. Its adapter is mAdapter, whose data
        // is swapped by setNewData once the 1737 response arrives.
        recycler.setHasFixedSize(true);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(mLayoutManager);
        recycler.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, R.drawable.divide_line_f0));
        // Items fade in through BaseQuickAdapter's ALPHAIN animation. The adapter is attached here
        // before any data exists, so the list starts empty.
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recycler.setAdapter(mAdapter);
    }

    /**
     * One callback serves every request. OkHttpUtils passes back the requestCode given in
     * doRequest, and the switch below sends each response to its handler. Each handler except 1202
     * hides the progress dialog, and each one parses a JSON object whose "state" field equals 200
     * on success.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String response) {

            switch (requestCode) {

                // Login response. On state 200 the raw response is saved through
                // UserLoginUtil.saveLoginInfo. Otherwise the server message is shown, and any
                // message containing "TimeOut" is replaced with a fixed timeout text.
                case 1202:
                    BLogUtils.e(TAG, "LoginSuccess=" + response.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.getInt("state") == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, response.toString());
                        } else {
                            if(jsonObject.getString("msg").contains("TimeOut")){
                                ToastUtils.show(mContext,"连接服务器超时，请稍后重试!",1000);
                            }else{
                                ToastUtils.show(mContext, jsonObject.getString("msg"), 1000);
                            }
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "login exception=" + e.getMessage());
                    }
                    break;

                // Reason type list. The "datas" array is parsed into BlackTypeData items that
                // replace mList. When editing, an item is checked if its name appears inside
                // back_out_tag. For example, back_out_tag "A,C" checks items named "A" and "C".
                // Parse failures are only logged, which leaves the list as it was.
                case 1737:
                    BLogUtils.e(TAG, "blackTypeListSuccess=" + response.toString());
                    disDialog();
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.getInt("state") == 200) {
                            JSONArray mArray = jsonObject.getJSONArray("datas");
                            // This assignment replaces the list object, so the setNewData call
                            // below is what makes the adapter see the new items.
                            mList = JsonUtil.getListBean(mArray.toString(), BlackTypeData.class);
                            if (isModify && mList != null && mList.size() > 0 && !StringUtils.isEmpty(back_out_tag)) {
                                for (int i = 0; i < mList.size(); i++) {
                                    if (back_out_tag.contains(mList.get(i).getAaa103())) {
                                        mList.get(i).setCheck(true);
                                    }
                                }
                            }
                            // Hands the new list to the adapter and turns off load-more, because
                            // the reason list arrives in a single response.
                            mAdapter.setNewData(mList);
                            mAdapter.setEnableLoadMore(false);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "blackTypeList exception=" + e.getMessage());
                    }
                    break;

                // Each add and update response shows a dialog with the server message. Passing
                // true on state 200 makes the dialog close the screen with result 200 when
                // dismissed. Passing false keeps the screen open so the user can change the input
                // and try again.
                case 1735:
                    BLogUtils.e(TAG, "blackDriverAddSuccess=" + response.toString());
                    disDialog();
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.getInt("state") == 200) {
                            msgTipDialog("" + jsonObject.getString("msg"), true);
                        } else {
                            msgTipDialog("" + jsonObject.getString("msg"), false);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "blackDriverAdd exception=" + e.getMessage());
                    }
                    break;

                case 1736:
                    BLogUtils.e(TAG, "blackCarAddSuccess=" + response.toString());
                    disDialog();
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.getInt("state") == 200) {
                            msgTipDialog("" + jsonObject.getString("msg"), true);
                        } else {
                            msgTipDialog("" + jsonObject.getString("msg"), false);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "blackCarAdd exception=" + e.getMessage());
                    }
                    break;

                // Driver update response. It is handled the same way as the add responses, and
                // success closes the screen after the dialog.
                case 1740:
                    BLogUtils.e(TAG, "blackDriverUpdateSuccess=" + response.toString());
                    disDialog();
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.getInt("state") == 200) {
                            msgTipDialog("" + jsonObject.getString("msg"), true);
                        } else {
                            msgTipDialog("" + jsonObject.getString("msg"), false);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "blackDriverUpdate exception=" + e.getMessage());
                    }
                    break;

                case 1741:
                    BLogUtils.e(TAG, "blackCarUpdateSuccess=" + response.toString());
                    disDialog();
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.getInt("state") == 200) {
                            msgTipDialog("" + jsonObject.getString("msg"), true);
                        } else {
                            msgTipDialog("" + jsonObject.getString("msg"), false);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "blackCarUpdate exception=" + e.getMessage());
                    }
                    break;

                // Response for blacklisting driver and car together, sent from the btnBlackAll
                // choice in the confirm panel.
                case 1738:
                    BLogUtils.e(TAG, "blackDriverAndCarAddSuccess=" + response.toString());
                    disDialog();
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.getInt("state") == 200) {
                            msgTipDialog("" + jsonObject.getString("msg"), true);
                        } else {
                            msgTipDialog("" + jsonObject.getString("msg"), false);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "blackDriverAndCarAdd exception=" + e.getMessage());
                    }
                    break;

                // Carrier add (1742) and carrier update (1743) responses follow the same success
                // and failure dialog rule as the driver and car codes above.
                case 1742:
                    BLogUtils.e(TAG, "blackCarrierAddSuccess=" + response.toString());
                    disDialog();
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.getInt("state") == 200) {
                            msgTipDialog("" + jsonObject.getString("msg"), true);
                        } else {
                            msgTipDialog("" + jsonObject.getString("msg"), false);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "blackCarrierAdd exception=" + e.getMessage());
                    }
                    break;

                case 1743:
                    BLogUtils.e(TAG, "blackCarrierUpdateSuccess=" + response.toString());
                    disDialog();
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.getInt("state") == 200) {
                            msgTipDialog("" + jsonObject.getString("msg"), true);
                        } else {
                            msgTipDialog("" + jsonObject.getString("msg"), false);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "blackCarrierUpdate exception=" + e.getMessage());
                    }
                    break;

                default:
                    break;
            }
        }

        // On failure the progress dialog is hidden and the error is logged.
        // UserLoginUtil.dealWithError then gets this same callback, so any request it issues
        // reports back through onSuccess under its own code.
        @Override
        public void onError(int requestCode, String errorMsg, int errorCode) {
            super.onError(requestCode, errorMsg, errorCode);
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (null == errorMsg ? "" : errorMsg.toString()) + ",requestCode=" + requestCode + "errorCode," + errorCode);
            UserLoginUtil.dealWithError(BlackAddActivity.this, mContext, requestCode, errorMsg, errorCode, httpCallBack);
        }
    };

    // Token is left out of logged request bodies
    private String toLogJson(Map<String, Object> bodyMap) {
        // Returns the request body as JSON for the log line only. Because it copies the map before
        // removing "token", the body passed to postFormContext keeps its token.
        Map<String, Object> logMap = new HashMap<>(bodyMap);
        logMap.remove("token");
        return JsonUtil.objectToJson(logMap);
    }

    //PART4 发起拉黑相关请求
    @Override
    public void doRequest(int requestCode, Object... params) {
        // Sends the request named by requestCode; params is not read. Each case first returns
        // early if DataReqInterceptUtils reports a repeated request for that code. It then shows
        // the progress dialog, fills bodyMap with the token, device id and shared fields, logs it
        // without the token, and posts it as a form. fileMap and headerList start empty and are
        // not filled in any case shown.
        Map<String, File> fileMap = new HashMap<>();
        Map<String, Object> bodyMap = new HashMap<>();
        ArrayList<String> headerList = new ArrayList<>();

        switch (requestCode) {

            case 1735://添加司机黑名单接口
                // The guard runs before showDialog, so a blocked repeat neither shows a second
                // progress dialog nor sends a second request.
                if (DataReqInterceptUtils.isFastDoubleRequest(requestCode)) {
                    return;
                }
                showDialog();
                // The token comes from SPUtils with "" as the default, so a missing token is sent
                // as an empty string rather than skipping the request.
                bodyMap.put("token", (String) SPUtils.get(mContext, "token", ""));
                bodyMap.put("deviceId", CommonUtils.getUUID(mContext));
                bodyMap.put("type", 2);
                bodyMap.put("dispatch_id", dispatch_id);
                bodyMap.put("serial_number", serial_number);
                bodyMap.put("back_out_tag", back_out_tag);
                // The description is read from the text field at send time. The confirm handler
                // has already rejected an empty value before offering this request.
                bodyMap.put("event_details", remarks.getText().toString());
                bodyMap.put("yywl_type", "logistics");
                bodyMap.put("yywl_source", "android");
                bodyMap.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                String json = toLogJson(bodyMap);
                BLogUtils.e(TAG, "blackDriverAddJson=" + json);
                // The request code doubles as the request tag, and the callback gets the same code
                // back so onSuccess can route the response.
                new OkHttpUtils().postFormContext(requestCode + "", "https://www.freight.example/api/blacklist/addUserBlacklist.htm", bodyMap,
                        headerList, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;

            // Car add sends the same fields as driver add and differs only in the endpoint.
            case 1736://添加车牌黑名单
                if (DataReqInterceptUtils.isFastDoubleRequest(requestCode)) {
                    return;
                }
                showDialog();
                bodyMap.put("token", (String) SPUtils.get(mContext, "token", ""));
                bodyMap.put("deviceId", CommonUtils.getUUID(mContext));
                bodyMap.put("type", 2);
                bodyMap.put("dispatch_id", dispatch_id);
                bodyMap.put("serial_number", serial_number);
                bodyMap.put("back_out_tag", back_out_tag);
                bodyMap.put("event_details", remarks.getText().toString());
                bodyMap.put("yywl_type", "logistics");
                bodyMap.put("yywl_source", "android");
                bodyMap.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                String jsonCar = toLogJson(bodyMap);
                BLogUtils.e(TAG, "blackCarAddJson=" + jsonCar);
                new OkHttpUtils().postFormContext(requestCode + "", "https://www.freight.example/api/blacklist/addCarBlacklist.htm", bodyMap,
                        headerList, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
            case 1738://添加司机和车牌黑名单接口
                if (DataReqInterceptUtils.isFastDoubleRequest(requestCode)) {
                    return;
                }
                showDialog();
                bodyMap.put("token", (String) SPUtils.get(mContext, "token", ""));
                bodyMap.put("deviceId", CommonUtils.getUUID(mContext));
                bodyMap.put("type", 2);
                bodyMap.put("dispatch_id", dispatch_id);
                bodyMap.put("serial_number", serial_number);
                bodyMap.put("back_out_tag", back_out_tag);
                bodyMap.put("event_details", remarks.getText().toString());
                bodyMap.put("yywl_type", "logistics");
                bodyMap.put("yywl_source", "android");
                bodyMap.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                String jsonDriverAndCar = toLogJson(bodyMap);
                BLogUtils.e(TAG, "blackDriverAndCarAddJson=" + jsonDriverAndCar);
                new OkHttpUtils().postFormContext(requestCode + "", "https://www.freight.example/api/blacklist/addUserAndCarBlacklist.htm", bodyMap,
                        headerList, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;


            // Loads the reason types. It runs from initValues, and again from confirm when the
            // list is still empty.
            case 1737://获取黑名单类型
                if (DataReqInterceptUtils.isFastDoubleRequest(requestCode)) {
                    return;
                }
                showDialog();
                bodyMap.put("token", (String) SPUtils.get(mContext, "token", ""));
                bodyMap.put("deviceId", CommonUtils.getUUID(mContext));
                // The list code depends on the mode: the carrier variant sends "B_DRIVER_CARRIER"
                // and every other mode sends "BLACKLIST_CARRIER".
                bodyMap.put("AAA100", black_type == 2? "B_DRIVER_CARRIER":"BLACKLIST_CARRIER");
                bodyMap.put("yywl_type", "logistics");
                bodyMap.put("yywl_source", "android");
                bodyMap.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                String jsonList = toLogJson(bodyMap);
                BLogUtils.e(TAG, "blackTypeListJson=" + jsonList);
                new OkHttpUtils().postFormContext(requestCode + "", "https://www.freight.example/api/select/getSystemAa10.htm", bodyMap,
                        headerList, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;

            // Update requests send the entry id instead of dispatch_id, serial_number and type,
            // together with the newly joined reasons and description.
            case 1740://修改司机黑名单接口
                if (DataReqInterceptUtils.isFastDoubleRequest(requestCode)) {
                    return;
                }
                showDialog();
                bodyMap.put("token", (String) SPUtils.get(mContext, "token", ""));
                bodyMap.put("deviceId", CommonUtils.getUUID(mContext));
                bodyMap.put("id", id);
                bodyMap.put("back_out_tag", back_out_tag);
                bodyMap.put("event_details", remarks.getText().toString());
                bodyMap.put("yywl_type", "logistics");
                bodyMap.put("yywl_source", "android");
                bodyMap.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                String jsonDriverModify = toLogJson(bodyMap);
                BLogUtils.e(TAG, "blackDriverUpdateJson=" + jsonDriverModify);
                new OkHttpUtils().postFormContext(requestCode + "", "https://www.freight.example/api/blacklist/updateUserBlacklistTag.htm", bodyMap,
                        headerList, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;

            // Car update sends the same fields as driver update but posts to the car endpoint.
            case 1741://修改车牌黑名单
                if (DataReqInterceptUtils.isFastDoubleRequest(requestCode)) {
                    return;
                }
                showDialog();
                bodyMap.put("token", (String) SPUtils.get(mContext, "token", ""));
                bodyMap.put("deviceId", CommonUtils.getUUID(mContext));
                bodyMap.put("id", id);
                bodyMap.put("back_out_tag", back_out_tag);
                bodyMap.put("event_details", remarks.getText().toString());
                bodyMap.put("yywl_type", "logistics");
                bodyMap.put("yywl_source", "android");
                bodyMap.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                String jsonCarModify = toLogJson(bodyMap);
                BLogUtils.e(TAG, "blackCarUpdateJson=" + jsonCarModify);
                new OkHttpUtils().postFormContext(requestCode + "", "https://www.freight.example/api/blacklist/updateCarBlacklistTag.htm", bodyMap,
                        headerList, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;

            // Carrier add. It sends user_id only when the carrier picker is in use, and the
            // confirm handler has already made sure carrierCompanyId is non-empty in that case.
            case 1742://添加承运商黑名单
                if (DataReqInterceptUtils.isFastDoubleRequest(requestCode)) {
                    return;
                }
                showDialog();
                bodyMap.put("token", (String) SPUtils.get(mContext, "token", ""));
                bodyMap.put("deviceId", CommonUtils.getUUID(mContext));
                bodyMap.put("type", 2);
                if (black_type == 2 && blackByOrder != 1) {
                    bodyMap.put("user_id", carrierCompanyId);
                }
                bodyMap.put("dispatch_id", dispatch_id);
                bodyMap.put("serial_number", serial_number);
                bodyMap.put("back_out_tag", back_out_tag);
                bodyMap.put("event_details", remarks.getText().toString());
                bodyMap.put("yywl_type", "logistics");
                bodyMap.put("yywl_source", "android");
                bodyMap.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                String jsonCarrierAdd = toLogJson(bodyMap);
                BLogUtils.e(TAG, "blackCarrierAddJson=" + jsonCarrierAdd);
                new OkHttpUtils().postFormContext(requestCode + "", "https://www.freight.example/api/blacklist/addCarrierUserBlacklist.htm", bodyMap,
                        headerList, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;


            // Carrier update sends the same fields as the other updates and posts to the same
            // endpoint as the driver update; only the request code differs, so the log tag and
            // response handler differ.
            case 1743://修改承运商黑名单
                if (DataReqInterceptUtils.isFastDoubleRequest(requestCode)) {
                    return;
                }
                showDialog();
                bodyMap.put("token", (String) SPUtils.get(mContext, "token", ""));
                bodyMap.put("deviceId", CommonUtils.getUUID(mContext));
                bodyMap.put("id", id);
                bodyMap.put("back_out_tag", back_out_tag);
                bodyMap.put("event_details", remarks.getText().toString());
                bodyMap.put("yywl_type", "logistics");
                bodyMap.put("yywl_source", "android");
                bodyMap.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                String jsonCarrierModify = toLogJson(bodyMap);
                BLogUtils.e(TAG, "blackCarrierUpdateJson=" + jsonCarrierModify);
                new OkHttpUtils().postFormContext(requestCode + "", "https://www.freight.example/api/blacklist/updateUserBlacklistTag.htm", bodyMap,
                        headerList, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
            default:
                break;
        }
    }

    /**
     * Shows one row per reason. A row's selected state mirrors the item's checked flag, so the
     * layout can style picked rows. Tapping a row toggles that item through resetList, after a 300
     * ms repeat guard keyed on the row view id.
     */
    BaseQuickAdapter mAdapter = new BaseQuickAdapter<BlackTypeData, BaseViewHolder>(R.layout.item_black_type_layout, mList) {
        @Override
        protected void convert(BaseViewHolder helper, BlackTypeData node) {

            LinearLayout rootView = helper.getView(R.id.rootView);
            TextView name = helper.getView(R.id.name);
            // The position is taken when the row is bound and captured by the click listener.
            // resetList therefore toggles the item that was at this position when the row was last
            // drawn.
            int position = helper.getAdapterPosition();
            name.setText(node.getAaa103());
            name.setSelected(node.isCheck());
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (DataReqInterceptUtils.isFastDoubleRequest(R.id.rootView, 300L)) {
                        return;
                    }
                    resetList(position);
                }
            });
        }
    };

    /**
     * Flips the checked flag of the item at position and leaves every other item alone, so several
     * reasons can be picked at once. A position outside the list matches no index and changes
     * nothing. Any exception is logged, not thrown. The full notify redraws every row's selected
     * state.
     */
    private void resetList(int position) {
        try {
            for (int i = 0; i < mList.size(); i++) {
                if (i == position) {
                    mList.get(i).setCheck(!mList.get(position).isCheck());
                }
            }
            mAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            BLogUtils.e(TAG, "resetListException=" + e.getMessage());
        }
    }

    /**
     * Set only by the carrier picker result. It stays "" until a carrier is chosen, which blocks
     * confirm in carrier picker mode.
     */
    private String carrierCompanyId = "";
    /**
     * Request code for the carrier picker; onActivityResult accepts results only under this code.
     */
    private final int TYPE_CHOOSE_CARRIER = 1200;

    /**
     * Handles every bound button. Confirm checks the input and then sends an update or a carrier
     * add directly, or opens the confirm panel. The panel's three buttons each send one add
     * request. The panel background hides it again, and chooseCarrier opens the picker.
     */
    @Override
    @OnClick({R.id.btnBlackAll, R.id.btnBlackCar, R.id.btnBlackDriver,
            R.id.btnCancel, R.id.btnConfirm, R.id.blackConfirmLayout, R.id.chooseCarrier})
    public void onClick(View view) {
        switch (view.getId()) {
            // The three panel buttons have their own repeat guards keyed on view id, and doRequest
            // also checks its request code.
            case R.id.btnBlackAll://拉黑司机和车辆
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnBlackAll)) {
                    return;
                }
                doRequest(1738);
                break;
            case R.id.btnBlackCar://拉黑车辆
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnBlackCar)) {
                    return;
                }
                doRequest(1736);
                break;
            case R.id.btnBlackDriver://拉黑司机
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnBlackDriver)) {
                    return;
                }
                doRequest(1735);
                break;
            case R.id.btnCancel:
                finish();
                break;
            case R.id.btnConfirm:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnConfirm)) {
                    return;
                }

                // In carrier picker mode nothing is sent until a carrier has been chosen.
                if (black_type == 2 && blackByOrder != 1 && StringUtils.isEmpty(carrierCompanyId)) {
                    ToastUtils.show(mContext, "请选择要拉黑的承运商", 1500);
                    return;
                }
                // The check runs only when reasons have loaded. With an empty or null list, the
                // else branch asks for the list again instead.
                if (mList != null && mList.size() > 0) {
                    boolean isCheck = false;
                    // back_out_tag is rebuilt from scratch, so a value from the intent or an
                    // earlier attempt never lingers. Checked names are joined with commas and no
                    // leading comma; for example, checked "A" and "C" give "A,C".
                    back_out_tag = "";
                    for (int i = 0; i < mList.size(); i++) {
                        if (mList.get(i).isCheck()) {
                            isCheck = true;
                            if (!StringUtils.isEmpty(back_out_tag)) {
                                back_out_tag += ",";
                            }
                            back_out_tag += mList.get(i).getAaa103();
                        }
                    }
                    if (!isCheck) {
                        ToastUtils.show(mContext, "请选择拉黑原因", 1500);
                        return;
                    }

                    // An empty description blocks the request. The check is made on the raw text,
                    // so its result depends on how StringUtils.isEmpty treats whitespace.
                    if (StringUtils.isEmpty(remarks.getText().toString())) {
                        ToastUtils.show(mContext, "请输入详情描述", 1500);
                        return;
                    }

                    // Edits go straight to the matching update. The carrier variant comes first,
                    // then isModifyCar picks car (1741) over driver (1740).
                    if (isModify) {
                        if (black_type == 2) {
                            doRequest(1743);
                        } else if (isModifyCar) {
                            doRequest(1741);
                        } else {
                            doRequest(1740);
                        }
                    } else {
                        if (black_type == 2) {
                            doRequest(1742);
                        } else {
                            // The driver/car add flow does not send yet. It opens the panel where
                            // the user chooses driver (1735), car (1736) or both (1738).
                            blackConfirmLayout.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    // If the reason list never loaded, it is requested again, and the user is
                    // asked to pick a reason once it arrives.
                    doRequest(1737);
                    ToastUtils.show(mContext, "请选择拉黑原因", 1500);
                }
                break;
            // Tapping the panel itself closes it without sending, leaving the input in place.
            case R.id.blackConfirmLayout:
                blackConfirmLayout.setVisibility(View.GONE);
                break;

            case R.id.chooseCarrier:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.chooseCarrier)) {
                    return;
                }
                // Opens the carrier list for a result; onActivityResult reads the chosen id and
                // name.
                mIntent = new Intent(mContext, ChooseCarrierListActivity.class);
                startActivityForResult(mIntent, TYPE_CHOOSE_CARRIER);
                break;
            default:
                break;
        }
    }

    AlertView alertView;

    /**
     * Shows a single-button message dialog. When isBack is true, tapping the button sets result
     * 200 with an empty intent and finishes. When false, the dialog only closes and the screen
     * stays as it was. The dialog is kept in alertView so the listener can dismiss it.
     */
    public void msgTipDialog(String msg, boolean isBack) {
        alertView = new AlertView("温馨提示", "" + msg, null, new String[]{"我知道了"}, null, this, AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                // The dialog has one button, so position 0 is its only choice.
                if (position == 0) {
                    alertView.dismissImmediately();
                    if (isBack) {
                        mIntent = new Intent();
                        setResult(200, mIntent);
                        finish();
                    }
                }
            }
        });
        alertView.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result of 200 from the carrier picker is taken, which leaves any earlier choice
        // in place on a cancel.
        if (requestCode == TYPE_CHOOSE_CARRIER && resultCode == 200) {
            // The id is stored for the confirm check and for user_id in 1742, and the name is
            // shown on the picker row.
            carrierCompanyId = data.getStringExtra("carrier_company_id");
            String carrier_company_name = data.getStringExtra("carrier_company_name");
            chooseCarrier.setRightString(carrier_company_name);
        }
    }

    @Override
    public void releaseOnDestroy() {
        // Releases the ButterKnife bindings. The null check covers teardown before initViews has
        // bound anything.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onClickable(int action) {
    }

    /**
     * Opens the shared progress dialog with no message. Each doRequest case calls it after its
     * repeat guard, and response handlers or onError close it.
     */
    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {
        // Responses can arrive after the screen is destroyed. The dismissal is skipped in that
        // case so ProgressUtil is not called on a destroyed activity.
        if (((Activity) mContext).isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts page and session tracking with the analytics agent; onPause ends both under the
        // same TAG.
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);//结束Activity页面统计
        // Closes any open progress dialog when the screen leaves the foreground, so it is not left
        // showing over the next screen.
        disDialog();
    }
}
