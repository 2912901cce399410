/*
 * Displays one assignment that can be grabbed and lets the user claim it with a chosen vehicle and
 * driver before a deadline set by server time. initParameters takes the order from the launching
 * intent. initValues registers for EventBus, builds both lists and fires the detail and
 * server-time requests. Every response lands in httpCallBack, which stores server time in the
 * shared Model.currentTime and hands parsed detail to refreshData. Type 1 events drive
 * cutDownTime, which compares the finish time with Model.currentTime and refetches detail a
 * limited number of times after expiry. The claim panel needs a car before a driver and checks any
 * typed phone; on success it hides itself and reloads the detail.
 */
package com.dorbelia.tma.tjyf.myhome.goods.detail;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.greenrobot.eventbus.EventBus;

import com.allen.library.SuperTextView;
import com.bigkoo.alertview.AlertView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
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
import com.common.utils.TimeUtils;
import com.common.utils.ToastUtils;
import com.common.view.ClearEditText;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.PhotoShowActivity;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.entity.GoodsNameData;
import com.dorbelia.tma.tjyf.entity.MessageEvent;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.myhome.assign.AssignCarListActivity;
import com.dorbelia.tma.tjyf.myhome.assign.AssignDriverListActivity;
import com.dorbelia.tma.tjyf.myhome.assign.entity.AssignCarData;
import com.dorbelia.tma.tjyf.myhome.assign.entity.AssignDriverData;
import com.dorbelia.tma.tjyf.myhome.dispatchlist.detail.entity.DispatchRemarkPhotoData;
import com.dorbelia.tma.tjyf.myhome.goods.entity.AssignGoodsData;
import com.dorbelia.tma.tjyf.myhome.goods.entity.AssignRobOrderData;
import com.dorbelia.tma.tjyf.myhome.order.detail.MultiOrderDetailAddressData;
import com.dorbelia.tma.tjyf.utils.AppBranchUtil;
import com.dorbelia.tma.tjyf.utils.ButtonUtils;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The BaseActivity hooks are overridden here. initValues writes to bound views, so it depends on
 * initViews having run ButterKnife first. releaseOnDestroy undoes both the binding and the
 * EventBus registration made in initValues.
 */
public class AssignRobDetailActivity extends BaseActivity {

    /**
     * Set to this activity in initParameters before any view or request work. disDialog and the
     * request calls cast it back to Activity, so it must stay an Activity instance.
     */
    private Context mContext;
    public static final String TAG = "AssignRobDetailActivity";
    /**
     * 布局views
     */
    @BindView(R.id.headerLayout)
    RelativeLayout headerLayout;
    /**
     * Each bound field is filled by ButterKnife.bind in initViews and reset by unbinder.unbind in
     * releaseOnDestroy, so code that may run after destruction must not assume these views are
     * still present.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.btnRob)
    TextView btnRob;
    @BindView(R.id.btnRobCarList)
    TextView btnRobCarList;
    @BindView(R.id.numberId)
    TextView numberId;
    @BindView(R.id.state)
    TextView state;
    @BindView(R.id.numberCopy)
    TextView numberCopy;
    @BindView(R.id.all_amount)
    TextView allAmount;
    @BindView(R.id.amount_tip)
    TextView amountTip;
    @BindView(R.id.rest_amount)
    TextView restAmount;
    @BindView(R.id.shipper_name_tip)
    TextView shipperNameTip;
    @BindView(R.id.shipper_name)
    TextView shipperName;
    @BindView(R.id.publisher_tip)
    TextView publisherTip;
    @BindView(R.id.publish_name)
    TextView publishName;
    @BindView(R.id.publish_name_tip)
    TextView publishNameTip;
    @BindView(R.id.number_tip)
    TextView numberTip;
    @BindView(R.id.assignment_serial_number)
    TextView assignmentSerialNumber;
    @BindView(R.id.publisher)
    TextView publisher;
    @BindView(R.id.transportation_mode_tip)
    TextView transportationModeTip;
    @BindView(R.id.transportation_mode)
    TextView transportationMode;
    @BindView(R.id.tonnage)
    TextView tonnage;
    @BindView(R.id.tonnage_layout)
    LinearLayout tonnageLayout;
    @BindView(R.id.tonnage_tip)
    TextView tonnageTip;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.price_layout)
    LinearLayout priceLayout;
    @BindView(R.id.price_tip)
    TextView priceTip;
    @BindView(R.id.vehicle_type)
    TextView vehicleType;
    @BindView(R.id.vehicle_type_tip)
    TextView vehicleTypeTip;
    @BindView(R.id.vehicle_type_layout)
    LinearLayout vehicleTypeLayout;
    @BindView(R.id.remark)
    TextView remark;
    @BindView(R.id.remark_tip)
    TextView remarkTip;
    @BindView(R.id.special_remark)
    TextView specialRemark;
    @BindView(R.id.special_remark_tip)
    TextView specialRemarkTip;
    @BindView(R.id.special_remark_layout)
    LinearLayout specialRemarkLayout;
    @BindView(R.id.add_time_tip)
    TextView addTimeTip;
    @BindView(R.id.add_time)
    TextView addTime;
    @BindView(R.id.time_tip)
    TextView timeTip;
    @BindView(R.id.time_layout)
    LinearLayout timeLayout;
    @BindView(R.id.remark_pic_tip)
    TextView remarkPicTip;
    @BindView(R.id.rc_remark_pic)
    RecyclerView rcRemarkPic;
    @BindView(R.id.remark_pic_layout)
    LinearLayout remarkPicLayout;
    @BindView(R.id.address_recycle)
    RecyclerView addressRecycle;
    @BindView(R.id.main_company_nameTip)
    TextView mainCompanyNameTip;
    @BindView(R.id.main_company_name)
    TextView mainCompanyName;
    @BindView(R.id.footerLayout)
    LinearLayout footerLayout;
    @BindView(R.id.robPhone)
    ClearEditText robPhone;
    @BindView(R.id.robPhoneTip)
    SuperTextView robPhoneTip;
    @BindView(R.id.robCar)
    SuperTextView robCar;
    @BindView(R.id.robDriver)
    SuperTextView robDriver;
    @BindView(R.id.btnRobConfirm)
    TextView btnRobConfirm;
    @BindView(R.id.btnRobCancel)
    TextView btnRobCancel;
    @BindView(R.id.robPhoneLayout)
    RelativeLayout robPhoneLayout;
    @BindView(R.id.robCountTip)
    TextView robCountTip;
    @BindView(R.id.robPriceTip)
    TextView robPriceTip;
    @BindView(R.id.robLayout)
    RelativeLayout robLayout;
    @BindView(R.id.imageCode)
    ImageView imageCode;
    @BindView(R.id.imageCodeReGet)
    TextView imageCodeReGet;
    @BindView(R.id.imageCodeInput)
    EditText imageCodeInput;
    @BindView(R.id.imageCodeCancel)
    TextView imageCodeCancel;
    @BindView(R.id.imageCodeConfirm)
    TextView imageCodeConfirm;
    @BindView(R.id.imageCodeLayout)
    RelativeLayout imageCodeLayout;
    @BindView(R.id.callName)
    TextView callName;
    @BindView(R.id.callPhone)
    TextView callPhone;
    @BindView(R.id.btnCallCancel)
    TextView btnCallCancel;
    @BindView(R.id.btnCallConfirm)
    TextView btnCallConfirm;
    @BindView(R.id.showCallLayout)
    RelativeLayout showCallLayout;
    @BindView(R.id.call_close)
    ImageView callClose;
    @BindView(R.id.callNameTip)
    TextView callNameTip;
    @BindView(R.id.callPhoneTip)
    TextView callPhoneTip;

    /**
     * Returned by ButterKnife.bind and kept only so releaseOnDestroy can release the view
     * bindings.
     */
    private Unbinder unbinder;
    /**
     * The empty instance is replaced in initParameters by the intent extra, and after that by each
     * successful detail response. Every request, the countdown and every label read from whatever
     * this currently holds.
     */
    private AssignRobOrderData mOrderData = new AssignRobOrderData();
    /**
     * Receives the goods list from the latest order in refreshData before it is flattened for the
     * address adapter.
     */
    private ArrayList<AssignGoodsData> mAddressList = new ArrayList<>();
    /**
     * Starting data handed to MultiRecycleAdapter in initRecycleViewTwo; later refreshes give the
     * adapter a new list through setNewData instead of changing this one.
     */
    private ArrayList<MultiOrderDetailAddressData> mGoodsNameList = new ArrayList<>();
    /**
     * Backing list shared by mRemarkPicAdapter and the setNewData call in
     * initRemarkPicRecycleView, so both point at the same instance.
     */
    private ArrayList<DispatchRemarkPhotoData> mRemarkPicList = new ArrayList<>();
    /**
     * Reused for every screen this activity launches; each click path builds a fresh Intent into
     * it before starting.
     */
    private Intent mIntent;
    /**
     * 备注图片适配器，点击图片查看大图
     */
    BaseQuickAdapter mRemarkPicAdapter = new BaseQuickAdapter<DispatchRemarkPhotoData, BaseViewHolder>(R.layout.rcitem_remark_pic, mRemarkPicList) {
        @Override
        protected void convert(BaseViewHolder helper, DispatchRemarkPhotoData item) {
            ImageView ivRemarkPic = helper.getView(R.id.iv_remark_pic);
            // The stored address is relative, so the base image path from Model is put in front of
            // it. The default drawable is used both while loading and when loading fails, so a
            // missing picture looks the same as one still loading.
            Glide.with(mContext)
                    .load(Model.URL_BASE_IMAGE_PATH + item.getAddress())
                    .placeholder(AppBranchUtil.getDefaultDrawable())
                    .centerCrop()
                    .error(AppBranchUtil.getDefaultDrawable())
                    .into(ivRemarkPic);
            ivRemarkPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The viewer gets the same full URL that Glide loaded, with isLocal false so
                    // it is treated as a remote image and not a file on the device.
                    AssignRobDetailActivity.this.mIntent = new Intent(mContext, PhotoShowActivity.class);
                    AssignRobDetailActivity.this.mIntent.putExtra("imageUrl", Model.URL_BASE_IMAGE_PATH + item.getAddress());
                    AssignRobDetailActivity.this.mIntent.putExtra("title", "详情");
                    AssignRobDetailActivity.this.mIntent.putExtra("isLocal", false);
                    AssignRobDetailActivity.this.startActivity(AssignRobDetailActivity.this.mIntent);
                }
            });
        }
    };
    private final int REQ_SEE_ROB_CAR = 111;
    /**
     * Request codes passed to startActivityForResult. onActivityResult acts on a pick only when it
     * also gets result code 200.
     */
    private final int REQ_CHOOSE_CAR = 222;
    private final int REQ_CHOOSE_DRIVER = 333;
    /**
     * Driver user id sent as driver_id on submission. It is cleared whenever the claim panel opens
     * or a new car is picked, so a driver chosen for one car is never sent with another.
     */
    private String rob_driver_id = "";
    /**
     * Together with currentQuentCount this caps the detail refetches that cutDownTime starts after
     * the deadline. The counter is never reset, so one instance of the screen makes at most three
     * such refetches.
     */
    private int maxQueryCount = 3;
    private int currentQuentCount = 0;
    /**
     * True until the first successful detail response. Only the first detail request shows the
     * progress dialog; later silent refreshes come from the countdown, expiry and successful
     * claims.
     */
    private boolean isFirstIn = true;
    /**
     * The car returned by the car picker, forwarded to the driver picker so that list can depend
     * on the chosen car.
     */
    private AssignCarData carData = new AssignCarData();
    /**
     * The driver returned by the picker; its phone is the fallback driver_phone when the user
     * types none.
     */
    private AssignDriverData driverData = new AssignDriverData();
    private boolean isNeedNumCode = true;
    private String order_verification_method = "word";
    /**
     * Holds whichever confirmation dialog is showing, so its own item listener can dismiss it.
     * Each new dialog overwrites it.
     */
    AlertView alertView;


    @Override
    public void initParameters() {
        // Set before any other hook uses the context.
        mContext = this;
        // getSerializableExtra returns null when the extra is absent, and doRequest then reads
        // getId from this field.
        mOrderData = (AssignRobOrderData) getIntent().getSerializableExtra("orderData");
    }

    /**
     * 订阅事件
     */
    public void onEvent(MessageEvent event) {
        // Only type 1 events redraw the countdown; other types are ignored. Each event recomputes
        // from Model.currentTime, so the display only advances when both events arrive and the
        // time value changes.
        if (event.getType() == 1) {
            cutDownTime();
        }
    }


    /**
     * 处理倒计时方法
     */
    private void cutDownTime() {
        try {
            if (mOrderData != null) {
                // States 0 and 2 both show the closed text and hide the grab button without
                // looking at the time. Any other state is judged by the remaining time.
                int state = mOrderData.getAssignment_state();
                int recordState = mOrderData.getAssignmentRecordState();
                if (state == 0) {
                    time.setText("已截止");
                    btnRob.setVisibility(View.GONE);
                } else if (state == 2) {
                    time.setText("已截止");
                    btnRob.setVisibility(View.GONE);
                } else {
                    // Remaining time is the parsed finish time minus the shared server time. For
                    // example, a finish value of 1,000,000 against a current value of 940,000
                    // leaves 60,000, which is positive, so the countdown text shows and the grab
                    // button stays visible.
                    long lastSeconds = TimeUtils.parseStringToMillis(mOrderData.getAssignment_finish_time()) - Model.currentTime;
                    if (lastSeconds > 0) {
                        timeTip.setText("抢单截止倒计时:");
                        time.setText("" + TimeUtils.timeToHourString(lastSeconds));
                        btnRob.setVisibility(View.VISIBLE);
                    } else {
                        // Once time runs out the detail is refetched so the server's state
                        // replaces the local one. Without the counter, every later tick would send
                        // another request; isFastDoubleRequest in doRequest also throttles these.
                        if (currentQuentCount < maxQueryCount) {
                            doRequest(1943);
                            currentQuentCount++;
                        }
                        timeTip.setText("抢单截止倒计时:");
                        time.setText("已截止");
                        btnRob.setVisibility(View.GONE);
                    }
                }
            }
        } catch (Exception e) {
            BLogUtils.e(TAG, "cutDownTimeException=" + e.getMessage());
        }
    }

    @Override
    public void initViews() {
        // The content view must be set before binding, because ButterKnife looks up every
        // @BindView id and the @OnClick ids in this layout.
        setContentView(R.layout.activity_assign_rob_detail_layout);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        // The title text doubles as a back control: tapping it closes the screen.
        toolbarTitle.setText("" + mContext.getResources().getString(R.string.title_assign_rob_detail));
        toolbarTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The check avoids registering this subscriber twice, which EventBus refuses.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Both adapters are attached before the requests go out, so when a detail response reaches
        // refreshData the address adapter is not null. The detail and server-time requests are
        // sent together and may answer in either order.
        initRecycleViewTwo();
        initRemarkPicRecycleView();
        doRequest(1943);
        doRequest(2001);
    }


    public void initRecycleViewTwo() {
        // A vertical list with nested scrolling turned off, so the address and goods rows do not
        // scroll on their own inside the enclosing page. setHasFixedSize says the list's own size
        // does not change when its items change.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        addressRecycle.setLayoutManager(layoutManager);
        addressRecycle.setHasFixedSize(true);
        addressRecycle.setNestedScrollingEnabled(false);
        // The adapter starts on the empty backing list; refreshData later gives it the flattened
        // rows.
        multiRecycleAdapter = new MultiRecycleAdapter(mGoodsNameList);
        multiRecycleAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        addressRecycle.setAdapter(multiRecycleAdapter);

    }


    public void initRemarkPicRecycleView() {
        // Three columns, so for example seven photos fill three rows, the last with one item.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcRemarkPic.setLayoutManager(layoutManager);
        rcRemarkPic.setHasFixedSize(true);
        mRemarkPicAdapter.setNewData(mRemarkPicList);
        rcRemarkPic.setAdapter(mRemarkPicAdapter);
    }

    @Override
    public void doRequest(int requestCode, Object... objects) {
        // Every case builds its parameters from scratch on each call. A code that matches no case
        // sends nothing and shows no dialog.
        String data = "";
        HashMap<String, Object> parameters = new HashMap<>();
        HashMap<String, File> fileParameters = new HashMap<>();
        List<File> fileListParameters = new ArrayList<>();
        switch (requestCode) {
            // 抢单详情
            case 1943:
                // Repeated detail requests that come too soon after the last one with this code
                // are dropped silently, which also limits the countdown's refetches.
                if (DataReqInterceptUtils.isFastDoubleRequest(requestCode))
                    return;
                if (isFirstIn) {
                    showDialog();
                }
                // Token and device id go with every form request. The logged copy below has the
                // token removed, so it is never written to the log.
                parameters.put("token", (String) SPUtils.get(mContext, "token", ""));
                parameters.put("deviceId", CommonUtils.getUUID(mContext));
                // The assignment id comes from the order currently held, which is the intent extra
                // at first and the last parsed detail after that.
                parameters.put("id", mOrderData.getId());
                HashMap<String, Object> singleLogParameters = new HashMap<>(parameters);
                singleLogParameters.remove("token");
                data = JsonUtil.objectToJson(singleLogParameters);
                BLogUtils.e(TAG, "assignRobListSingleJson=" + data);
                // The request code is passed both as the tag and as the code, so httpCallBack can
                // route the reply by it.
                new OkHttpUtils().postFormContext("" + requestCode, "https://www.freight-app.example/api/assignment/driverAssignmentInfo.htm", parameters, fileListParameters, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
            // 提交抢单
            case 1950:
                if (DataReqInterceptUtils.isFastDoubleRequest(requestCode))
                    return;
                // Submitting always shows the dialog; both onSuccess and onError dismiss it.
                showDialog();
                parameters.put("token", (String) SPUtils.get(mContext, "token", ""));
                parameters.put("deviceId", CommonUtils.getUUID(mContext));
                parameters.put("assignment_id", mOrderData.getId());
                // Plate and driver name are read from the right-hand text that onActivityResult
                // wrote, so they match whatever the pickers last returned.
                parameters.put("plate", robCar.getRightString());
                parameters.put("driver_id", rob_driver_id);
                parameters.put("driver_name", robDriver.getRightString());
                // A typed phone wins. If the field is empty, the picked driver's phone is used,
                // and if that is also empty an empty string is sent. For example, an empty field
                // with a driver phone on file sends the driver's phone.
                if (!StringUtils.isEmpty(robPhone.getText().toString())) {
                    parameters.put("driver_phone", robPhone.getText().toString());
                } else {
                    parameters.put("driver_phone", !StringUtils.isEmpty(driverData.getPhone()) ? driverData.getPhone() : "");
                }
                HashMap<String, Object> robLogParameters = new HashMap<>(parameters);
                robLogParameters.remove("token");
                data = JsonUtil.objectToJson(robLogParameters);
                BLogUtils.e(TAG, "assignRobJson=" + data);
                new OkHttpUtils().postFormContext("" + requestCode, "https://www.freight-app.example/api/assignment/addAssignmentRecord.htm", parameters, fileListParameters, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
            // 服务器时间
            case 2001:
                if (DataReqInterceptUtils.isFastDoubleRequest(requestCode))
                    return;
                // No parameters are added, so the posted body is an empty JSON object, and the
                // response only updates Model.currentTime.
                data = JsonUtil.objectToJson(parameters);
                new OkHttpUtils().postJson("" + requestCode, "https://www.freight-app.example/base/common/getSysTimestamp.htm", data, requestCode, httpCallBack);
                break;
            default:

                break;
        }
    }

    /**
     * 请求回调
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String content) {
            // Each reply is routed by the request code it was sent with.
            switch (requestCode) {
                // 提交抢单
                case 1950:
                    BLogUtils.e(TAG, "assignRobSuccess=" + content.toString());
                    disDialog();
                    try {
                        JSONObject object = new JSONObject(content);
                        //code : 200 成功
                        if (object.getInt("state") == 200) {
                            ToastUtils.show(mContext, "" + object.getString("msg"), 1500);
                            robLayout.setVisibility(View.GONE);
                            doRequest(1943);
                        } else {
                            ToastUtils.show(mContext, "" + object.getString("msg"), 1500);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // 抢单详情
                case 1943:
                    // The dialog is dismissed and isFirstIn cleared before the state is checked,
                    // so even a rejected first response turns off the dialog for later refreshes.
                    disDialog();
                    isFirstIn = false;
                    BLogUtils.e(TAG, "assignRobListSingleSuccess=" + content.toString());
                    try {
                        JSONObject object = new JSONObject(content);
                        //code : 200 成功
                        if (object.getInt("state") == 200) {
                            // A null bean keeps the previous order on screen instead of blanking
                            // it.
                            AssignRobOrderData data = JsonUtil.jsonToBean(object.getJSONObject("datas").toString(), AssignRobOrderData.class);
                            if (data != null) {
                                mOrderData = data;
                                refreshData();
                            }
                        } else {
                            ToastUtils.show(mContext, "" + object.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "assignRobListSingle exception=" + e.getMessage());
                    }
                    break;
                // 保存登录信息
                case 1202:
                    // A 200 state stores the raw response as login info. Otherwise a message that
                    // contains TimeOut is replaced with a timeout toast, and any other message is
                    // shown as it is.
                    BLogUtils.e(TAG, "assignRobSuccess=" + content.toString());
                    try {
                        JSONObject object = new JSONObject(content);
                        //code : 200 成功
                        if (object.getInt("state") == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, content.toString());
                        } else {
                            String msg = object.getString("msg");
                            if (msg.contains("TimeOut")) {
                                ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                            } else {
                                ToastUtils.show(mContext, object.getString("msg"), 1000);
                            }

                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "login exception=" + e.getMessage());
                    }
                    break;
                // 服务器时间
                case 2001:
                    BLogUtils.e(TAG, "nowTime=" + content.toString());
                    try {
                        JSONObject object = new JSONObject(content);
                        //code : 200 成功
                        if (object.getInt("state") == 200) {
                            // Stored in the shared Model field that cutDownTime and the grab
                            // button read. A non-200 reply leaves the previous value in place.
                            Model.currentTime = object.getLong("datas");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onSuccessInputStream(int requestCode, InputStream inputStream) {
            // The stream is decoded on a new thread, and the result is handed to the handler,
            // which sets the image on the thread the handler was created on. what 1 carries a
            // bitmap; what 2 means the stream was null or decoding threw.
            super.onSuccessInputStream(requestCode, inputStream);
            switch (requestCode) {
                // 图形验证码
                case 1923:
                    disDialog();
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (inputStream != null) {
                                    final Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                                    Message message = new Message();
                                    message.what = 1;
                                    message.obj = bitmap;
                                    handler.sendMessage(message);
                                } else {
                                    Message message = new Message();
                                    message.what = 2;
                                    handler.sendMessage(message);
                                }
                            } catch (Exception e) {
                                Message message = new Message();
                                message.what = 2;
                                handler.sendMessage(message);
                                BLogUtils.e(TAG, "imageCodeExceptionMessage=" + e.getMessage() + ",exception=" + e.toString());
                            }
                        }
                    }).start();
                    break;
                default:
                    break;
            }
        }


        @Override
        public void onError(int requestCode, String errorMsg, int errorCode) {
            super.onError(requestCode, errorMsg, errorCode);
            // The dialog is dismissed for every failed request code before the failure is passed
            // on.
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (errorMsg == null ? "" : errorMsg.toString()) + ",requestCode=" + requestCode + "errorCode," + errorCode);
            // This activity, the failed request code and this callback are all handed to the
            // shared error handling, so any reply it causes comes back through onSuccess with that
            // code.
            UserLoginUtil.dealWithError(AssignRobDetailActivity.this, mContext, requestCode, errorMsg, errorCode, httpCallBack);
        }
    };


    /**
     * 处理图形验证码 handler
     */
    Handler handler = new Handler() {
        // Created with no explicit Looper while this activity's fields are initialised, so
        // messages are handled on that same thread.
        @Override
        public void handleMessage(Message msg) {
            try {
                BLogUtils.e(TAG, "msg=" + msg.what);
                if (msg.what == 1) {
                    Bitmap bitmap = (Bitmap) msg.obj;
                    // The null checks cover a decode that finishes after releaseOnDestroy has
                    // unbound the views.
                    if (imageCode != null) {
                        imageCode.setImageBitmap(bitmap);
                    }
                } else if (msg.what == 2) {
                    if (imageCode != null) {
                        // On failure an error background is set instead of an image.
                        imageCode.setBackgroundResource(R.drawable.icon_code_error);
                    }
                }
            } catch (Exception e) {
                BLogUtils.e(TAG, "imageCode exception=" + e.getMessage());
            }
        }
    };

    /**
     * 刷新数据
     */
    public void refreshData() {
        try {
            if (mOrderData != null) {
                // The order's goods list is flattened into address and goods rows before being
                // given to the adapter.
                mAddressList = mOrderData.getGoodsList();
                if (multiRecycleAdapter != null) {
                    multiRecycleAdapter.setNewData(convertToMultiDataList(mAddressList));
                }
                String stateText = "";
                int assignmentState = mOrderData.getAssignment_state();
                int recordState = mOrderData.getAssignmentRecordState();
                // A record state of 1 or 2 takes priority over the assignment state. For example,
                // assignment state 2 with record state 1 shows 已抢单. Assignment states 0, 1 and 2
                // each have their own label; any other value leaves the text empty and the label
                // is hidden.
                if (recordState == 1 || recordState == 2) {
                    stateText = "已抢单";
                } else if (assignmentState == 0) {
                    stateText = "已作废";
                } else if (assignmentState == 1) {
                    stateText = "已发布";
                } else if (assignmentState == 2) {
                    stateText = "已完成";
                }
                // The list of cars already sent is reachable only when the user has a record (1 or
                // 2) and the assignment state is not 0. For example, state 0 with record 1 hides
                // the button.
                btnRobCarList.setVisibility(assignmentState != 0 && (recordState == 1 || recordState == 2) ? View.VISIBLE : View.GONE);
                state.setText("" + stateText);
                state.setVisibility(StringUtils.isEmpty(stateText) ? View.GONE : View.VISIBLE);
                numberId.setText("" + mOrderData.getOrder_serial_number());
                assignmentSerialNumber.setText("" + mOrderData.getAssignment_serial_number());
                // A blank shipper company is shown as 无.
                shipperName.setText("" + (StringUtils.isEmpty(mOrderData.getShipper_company_name()) ? "无" : mOrderData.getShipper_company_name()));
                publishName.setText("" + mOrderData.getAssignment_operator_company_name());
                publisher.setText("" + mOrderData.getAssignment_operator_name());

                String transportationModeText = "-";
                // Mode 2 and mode 1 get their own labels; any other value shows "-".
                if (mOrderData.getTransportation_mode() == 2) {
                    transportationModeText = "零担货运";
                } else if (mOrderData.getTransportation_mode() == 1) {
                    transportationModeText = "整车运输";
                }
                transportationMode.setText(transportationModeText);
                // The equals check is done on the constant, so a null carrier mode just hides the
                // tonnage row.
                tonnageLayout.setVisibility("0".equals(mOrderData.getCarrier_mode()) ? View.VISIBLE : View.GONE);
                tonnage.setText(mOrderData.getSingle_weight() + "吨");
                String singlePrice = mOrderData.getPrice();
                String priceUnit;
                // Valuation method 1 prices per vehicle and any other value prices per ton. The
                // same text also appears in the claim panel. For example, price 350 with method 1
                // gives 350元/车 and 单价350元/车.
                if (mOrderData.getValuation_method() == 1) {
                    priceUnit = "元/车";
                } else {
                    priceUnit = "元/吨";
                }
                price.setText(singlePrice + priceUnit);
                robPriceTip.setText("单价" + singlePrice + priceUnit);
                // Carrier mode "0" counts whole vehicles: the value is parsed as a float and cut
                // to an int, so 12.0 shows as 12车 and 3.5 as 3车. Other modes show the raw strings
                // in tons. A value that cannot be parsed jumps to the catch, which leaves the
                // later fields unchanged.
                if ("0".equals(mOrderData.getCarrier_mode())) {
                    allAmount.setText((int) (Float.parseFloat(mOrderData.getIssue_num())) + "车");
                    restAmount.setText("（剩余" + (int) (Float.parseFloat(mOrderData.getLeft_num())) + "车）");
                } else {
                    allAmount.setText(mOrderData.getIssue_num() + "吨");
                    restAmount.setText("（剩余" + mOrderData.getLeft_num() + "吨）");
                }
                vehicleType.setText("" + mOrderData.getConveyance_type());
                vehicleTypeLayout.setVisibility(View.VISIBLE);
                remark.setText(StringUtils.isEmpty(mOrderData.getRemark()) ? "无" : mOrderData.getRemark());
                specialRemark.setText(StringUtils.isEmpty(mOrderData.getSpecial_remark()) ? "无" : mOrderData.getSpecial_remark());
                addTime.setText(!StringUtils.isEmpty(mOrderData.getAssignment_add_time()) ? mOrderData.getAssignment_add_time() : "无");
            }
        } catch (Exception e) {
            BLogUtils.e(TAG, "refreshData exception=" + e.getMessage());
        }
    }

    /**
     * 地址与货物多类型列表适配器
     */
    private class MultiRecycleAdapter extends BaseMultiItemQuickAdapter<MultiOrderDetailAddressData, BaseViewHolder> {
        /**
         * Row type 1 uses the address layout and type 2 the goods layout. These numbers must match
         * the types that convertToMultiData gives each row.
         */
        public MultiRecycleAdapter(List<MultiOrderDetailAddressData> data) {
            super(data);
            addItemType(1, R.layout.item_detail_address_new_layout);
            addItemType(2, R.layout.item_detail_goods_type_new_layout);
        }

        @Override
        protected void convert(BaseViewHolder helper, MultiOrderDetailAddressData item) {
            int itemType = helper.getItemViewType();
            switch (itemType) {
                // 地址
                case 1:
                    int layoutPosition = helper.getLayoutPosition();
                    AssignGoodsData goodsData = item.getAssignGoodsData();
                    helper.setText(R.id.loading_address, goodsData.getStart_total_address());
                    helper.setText(R.id.destination_address, goodsData.getEnd_total_address());
                    helper.setText(R.id.distance, goodsData.getMileage() + "公里");
                    helper.setText(R.id.arrive_factory_time, StringUtils.isEmpty(goodsData.getLatest_arrive_time()) ? "无" : goodsData.getLatest_arrive_time());
                    // setGone with false hides the view, so only the first address row goes
                    // without its divider line.
                    helper.setGone(R.id.divide_line, layoutPosition == 0 ? false : true);
                    // Both contact buttons fill the one shared call overlay: this one with the
                    // loading contact, the next with the unloading contact. Confirm then dials
                    // whatever number the overlay shows. Each button's fast clicks are throttled
                    // under its own view id.
                    helper.setOnClickListener(R.id.delivery_contact_layout, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (ButtonUtils.isFastDoubleClick(R.id.delivery_contact_layout))
                                return;
                            callNameTip.setText("装货联系人：");
                            callPhoneTip.setText("装货联系电话：");
                            callName.setText("" + item.getAssignGoodsData().getStart_contact());
                            callPhone.setText("" + item.getAssignGoodsData().getStart_phone());
                            showCallLayout.setVisibility(View.VISIBLE);
                        }
                    });
                    helper.setOnClickListener(R.id.receiver_contact_layout, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (ButtonUtils.isFastDoubleClick(R.id.receiver_contact_layout))
                                return;
                            callNameTip.setText("卸货联系人：");
                            callPhoneTip.setText("卸货联系电话：");
                            callName.setText("" + item.getAssignGoodsData().getEnd_contact());
                            callPhone.setText("" + item.getAssignGoodsData().getEnd_phone());
                            showCallLayout.setVisibility(View.VISIBLE);
                        }
                    });
                    break;
                // 货物名称
                case 2:
                    GoodsNameData goodsNameData = item.getGoodsNameData();
                    // The model is added in parentheses only when present. For example, name X
                    // with model Y shows X(Y), and name X with no model shows X.
                    String goodsModel = !StringUtils.isEmpty(goodsNameData.getGoods_model()) ? "(" + goodsNameData.getGoods_model() + ")" : "";
                    // Goods rows show the first sub-layout and hide the second.
                    helper.setGone(R.id.goods_type_one_layout, true);
                    helper.setGone(R.id.goods_type_two_layout, false);
                    helper.setText(R.id.goods_type, goodsNameData.getGoods_name() + goodsModel);
                    // Amount and unit are joined directly, so 20 and 吨 show as 20吨.
                    helper.setText(R.id.goods_tonnage, goodsNameData.getTotal_amount() + goodsNameData.getMeter_unit());
                    helper.setOnClickListener(R.id.btnGoodsInfo, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The goods screen gets the order id of the whole order, not data from
                            // this row, so every goods row opens the same order.
                            mIntent = new Intent(mContext, GoodsInfoActivity.class);
                            mIntent.putExtra("from", "order");
                            mIntent.putExtra("id", mOrderData.getOrder_id());
                            startActivity(mIntent);
                        }
                    });
                    break;
                default:
                    break;
            }

        }
    }

    /**
     * Stays null until initRecycleViewTwo runs, which is why refreshData checks it before use.
     */
    private MultiRecycleAdapter multiRecycleAdapter;

    /**
     * 转化为多类型列表
     */
    public ArrayList<MultiOrderDetailAddressData> convertToMultiDataList(ArrayList<AssignGoodsData> goodsAddressList) {
        // Each goods entry becomes its address row followed by its goods rows, in source order.
        // For example, two entries with two goods and one good give five rows: address, goods,
        // goods, address, goods.
        ArrayList<MultiOrderDetailAddressData> mGoodsAddressList = new ArrayList<>();
        for (int i = 0; i < goodsAddressList.size(); i++) {
            mGoodsAddressList.addAll(convertToMultiData(goodsAddressList.get(i)));
        }
        BLogUtils.e(TAG, "mGoodsAddressList" + mGoodsAddressList.size());

        return mGoodsAddressList;
    }

    /**
     * 添加数据源
     */
    public ArrayList<MultiOrderDetailAddressData> convertToMultiData(AssignGoodsData goodsData) {
        ArrayList<MultiOrderDetailAddressData> mGoodsAddressList = new ArrayList<>();
        //先添加地址数据，再添加其下的货物数据
        mGoodsAddressList.add(new MultiOrderDetailAddressData(1, goodsData));
        ArrayList<GoodsNameData> mGoodsNameList = new ArrayList<>();
        // Comma-separated names are split along with models, amounts and units, and the parts are
        // matched by index. The number of names sets the number of rows, and a shorter list gives
        // empty strings. For example, names a,b,c with amounts 10,20 leave the third amount empty.
        // String.split also drops trailing empty parts, so a,b, yields two names.
        if (goodsData.getGoods_name().contains(",")) {
            mGoodsNameList = new ArrayList<>();
            String[] goodsNameString = goodsData.getGoods_name().split(",");
            String[] goodsModelString = goodsData.getGoods_model().split(",");
            String[] totalAmountString = goodsData.getOsd_total_amount().split(",");
            String[] meterUnitString = goodsData.getMeter_unit().split(",");
            for (int i = 0; i < goodsNameString.length; i++) {
                GoodsNameData goodsNameData = new GoodsNameData();
                goodsNameData.setGoods_name(goodsNameString[i]);
                goodsNameData.setTotal_amount(i < totalAmountString.length ? totalAmountString[i] : "");
                goodsNameData.setMeter_unit(i < meterUnitString.length ? meterUnitString[i] : "");
                goodsNameData.setGoods_model(i < goodsModelString.length ? goodsModelString[i] : "");
                mGoodsNameList.add(goodsNameData);
            }
        } else {
            // A name with no comma becomes one goods row that takes all four fields as they are.
            mGoodsNameList = new ArrayList<>();
            GoodsNameData goodsNameData = new GoodsNameData();
            goodsNameData.setGoods_name(goodsData.getGoods_name());
            goodsNameData.setTotal_amount(goodsData.getOsd_total_amount());
            goodsNameData.setMeter_unit(goodsData.getMeter_unit());
            goodsNameData.setGoods_model(goodsData.getGoods_model());
            mGoodsNameList.add(goodsNameData);
        }
        // Every goods row also carries its parent entry, in the same order as the names.
        for (int i = 0; i < mGoodsNameList.size(); i++) {
            mGoodsAddressList.add(new MultiOrderDetailAddressData(2, goodsData, mGoodsNameList.get(i)));
        }
        BLogUtils.e(TAG, "goodsNameSize=" + mGoodsNameList.size());
        return mGoodsAddressList;
    }


    @Override
    @OnClick({R.id.btnRob,R.id.btnRobConfirm,R.id.robCar,R.id.robDriver, R.id.call_close, R.id.btnCallCancel, R.id.btnCallConfirm, R.id.imageCode, R.id.imageCodeReGet, R.id.imageCodeCancel, R.id.imageCodeConfirm, R.id.numberCopy,R.id.btnRobCarList,R.id.btnRobCancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.numberCopy:
                // Copies the order serial number shown in the header, not the assignment serial
                // number.
                CommonUtils.copyToClipBoard(mContext, "" + mOrderData.getOrder_serial_number());
                break;
            // The image and its re-get button share one throttle key, so quick taps across the two
            // count as one.
            case R.id.imageCode:
            case R.id.imageCodeReGet:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.imageCodeReGet))
                    return;
                doRequest(1923);
                break;
            case R.id.imageCodeCancel:
                imageCodeLayout.setVisibility(View.GONE);
                break;
            case R.id.btnCallCancel:
                showCallLayout.setVisibility(View.GONE);
                break;
            // The overlay hides right after dialing starts, whether or not the permission is
            // granted later.
            case R.id.btnCallConfirm:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnCallConfirm))
                    return;
                isCallPhone(callPhone.getText().toString());
                showCallLayout.setVisibility(View.GONE);
                break;
            case R.id.call_close:
                showCallLayout.setVisibility(View.GONE);
                break;
            case R.id.imageCodeConfirm:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.imageCodeConfirm))
                    return;
                // The code is sent only when the trimmed input is not empty.
                if (StringUtils.isEmpty(imageCodeInput.getText().toString().trim())) {
                    ToastUtils.show(mContext, "请输入验证码", 1000);
                    return;
                }
                doRequest(1924);
                break;
                case R.id.btnRob:
                    if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnRob))
                        return;
                    // Uses the same server time as the countdown, so a deadline that passed
                    // between ticks is caught here.
                    long currentTime = Model.currentTime;
                    long lastSeconds = TimeUtils.parseStringToMillis(mOrderData.getAssignment_finish_time()) - currentTime;
                    if(lastSeconds > 0){
                        // Any earlier car, driver and phone are cleared before the panel opens, so
                        // nothing from a cancelled attempt is submitted by mistake.
                        rob_driver_id = "";
                        robDriver.setRightString("");
                        robCar.setRightString("");
                        robPhone.setText("");
                        robLayout.setVisibility(View.VISIBLE);
                    }else {
                        // When time has run out, a toast is shown and the detail refetched, so the
                        // status and button update.
                        ToastUtils.show(mContext,"抢单已截止",1500);
                        doRequest(1943);
                    }
                    break;
            case R.id.btnRobCarList:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnRobCarList))
                    return;
                // Opens the list of cars sent for this assignment, keyed by the assignment id.
                mIntent = new Intent(mContext, AssignRobCarListActivity.class);
                mIntent.putExtra("id",mOrderData.getId());
                startActivity(mIntent);
                break;
            case R.id.robCar:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.robCar))
                    return;
                mIntent = new Intent(mContext, AssignCarListActivity.class);
                // The isAssignRob flag goes to the car picker; its pick comes back through
                // onActivityResult under REQ_CHOOSE_CAR.
                mIntent.putExtra("isAssignRob", true);
                startActivityForResult(mIntent, REQ_CHOOSE_CAR);
                break;
            case R.id.robDriver:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.robDriver))
                    return;
                // A driver can be picked only after a car, because the driver picker receives
                // carData.
                if (StringUtils.isEmpty(robCar.getRightString())) {
                    ToastUtils.show(mContext, "请先选择车辆", 1500);
                    return ;
                }
                mIntent = new Intent(mContext, AssignDriverListActivity.class);
                mIntent.putExtra("assignCarData", carData);
                mIntent.putExtra("isAssignRob", true);
                startActivityForResult(mIntent, REQ_CHOOSE_DRIVER);
                break;
            case R.id.btnRobConfirm:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnRobConfirm))
                    return;
                // Car and driver are required. A phone is checked only when one is typed; an empty
                // field is allowed and falls back to the driver's phone in doRequest.
                if (StringUtils.isEmpty(robCar.getRightString())) {
                    ToastUtils.show(mContext, "请选择车辆", 1500);
                    return ;
                }
                if (StringUtils.isEmpty(robDriver.getRightString())){
                    ToastUtils.show(mContext,"请选择司机",1500);
                    return ;
                }
                if (!StringUtils.isEmpty(robPhone.getText().toString()) && !CommonUtils.isPhoneNum(robPhone.getText().toString())) {
                    ToastUtils.show(mContext, "请输入正确格式手机号", 1500);
                    return;
                }
                doRequest(1950);
                break;
            case R.id.btnRobCancel:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnRobCancel))
                    return;
                // Cancel only hides the panel; the picks are cleared the next time the grab button
                // opens it.
                robLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }


    /**
     * 拨打电话
     */
    private void isCallPhone(String phone) {
        // With permission already granted it dials at once. Otherwise an explanation dialog comes
        // first: button 0 only dismisses, and button 1 dismisses and goes on to the system request
        // in callPhone.
        if (XXPermissions.isGrantedPermissions(mContext, Manifest.permission.CALL_PHONE)) {
            //申请的有拨打电话权限了
            callPhone(phone);
        } else {
            //弹出对话框，请求用户授权申请手机拨打电话权限
            alertView = new AlertView("温馨提示", "需要申请使用您的拨打电话权限，是否同意使用？", null, new String[]{"取消", "确定"}, null, mContext, AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
                @Override
                public void onItemClick(Object o, int position) {
                    switch (position) {
                        case 0:
                            alertView.dismissImmediately();
                            break;
                        case 1:
                            alertView.dismissImmediately();
                            callPhone(phone);
                            break;
                        default:
                            break;
                    }
                }
            });
            alertView.show();
        }
    }

    private void callPhone(String phone) {
        // A grant dials the given number. A permanent denial offers a dialog whose second button
        // opens the app's permission settings. Any other denial is only logged, so the user can
        // try again from the overlay.
        XXPermissions.with(mContext).permission(Manifest.permission.CALL_PHONE).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                CommonUtils.callPhone(mContext, phone);
                BLogUtils.e(TAG, "用户同意了拨打电话权限");
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                if (never) {
                    BLogUtils.e(TAG, "用户永久拒绝了拨打电话权限");
                    alertView = new AlertView("温馨提示",
                            "请到手机的设置页面打开【拨打电话】\n权限后才可以进行后续操作，是否去设置？",
                            null, new String[]{"取消", "确定"}, null,
                            mContext, AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
                        @Override
                        public void onItemClick(Object o, int position) {
                            switch (position) {
                                case 0:
                                    alertView.dismissImmediately();
                                    break;
                                case 1:
                                    alertView.dismissImmediately();
                                    XXPermissions.startPermissionActivity(mContext, Manifest.permission.CALL_PHONE);
                                    break;
                                default:
                                    break;
                            }
                        }
                    });
                    alertView.show();

                } else {
                    BLogUtils.e(TAG, "获取拨打电话权限失败");
                }
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A car pick also clears the driver and phone, since the driver list depends on the car.
        // Code 200 is the success result these pickers are expected to return, and data is read
        // without a null check.
        if (requestCode == REQ_CHOOSE_CAR && resultCode == 200) {
            //选择车辆后保存车辆数据，供司机列表使用
            carData = (AssignCarData) data.getSerializableExtra("carData");
            robCar.setRightString(carData.getPlate());
            rob_driver_id = "";
            robDriver.setRightString("");
            robPhone.setText("");
        }

        if (requestCode == REQ_CHOOSE_DRIVER && resultCode == 200) {
            //选择司机后给控件赋值 司机id name
            driverData = (AssignDriverData) data.getSerializableExtra("driverData");
            rob_driver_id = driverData.getUser_id();
            robDriver.setRightString(driverData.getReal_name());
        }

    }

    @Override
    public void onClickable(int id) {

    }

    @Override
    public void releaseOnDestroy() {
        // Unbinding clears the view fields, which the handler's null checks rely on. Unregistering
        // stops type 1 events from reaching this closed screen.
        if (unbinder != null)
            unbinder.unbind();
        //解绑事件
        EventBus.getDefault().unregister(this);
    }

    public void showDialog() {
        // An empty message is passed, so the progress dialog appears with no text.
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {
        // Once the activity is destroyed the dialog is left alone, so a late reply or onPause does
        // not reach a window that has already been torn down.
        if (((Activity) mContext).isDestroyed())
            return;
        ProgressUtil.dismissDialog(mContext);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Page start and end are paired under TAG as the page name, alongside the per-activity
        // resume and pause calls.
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
        // Any progress dialog is dismissed when the screen pauses, so it does not stay up over
        // other screens.
        disDialog();
    }
}
