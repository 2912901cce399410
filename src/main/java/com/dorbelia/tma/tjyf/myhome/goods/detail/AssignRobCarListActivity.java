/*
 * Shows the rob-car records of one assignment and lets the user change the car and driver on a
 * record. initValues sets up the toolbar and the list, then posts request 1949; its response
 * replaces mList and refreshes the adapter. A row's modify button stores that row in
 * currentRobCarData and opens the robLayout panel. In the panel, robCar and robDriver start picker
 * activities for a result, and onActivityResult fills carData, driverData and rob_driver_id.
 * Confirm checks the inputs and posts request 1951; on success it hides the panel and reloads the
 * list. A driver can be picked only after a car, and picking a car clears the driver.
 */
package com.dorbelia.tma.tjyf.myhome.goods.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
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

import com.allen.library.SuperTextView;
import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnRefreshLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.myhome.assign.AssignCarListActivity;
import com.dorbelia.tma.tjyf.myhome.assign.AssignDriverListActivity;
import com.dorbelia.tma.tjyf.myhome.assign.entity.AssignCarData;
import com.dorbelia.tma.tjyf.myhome.assign.entity.AssignDriverData;
import com.dorbelia.tma.tjyf.myhome.order.assignorder.AssignRobCarData;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.ButtonUtils;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

public class AssignRobCarListActivity extends BaseActivity {

    //region 变量
    private final String TAG = "AssignRobCarListActivity";
    /**
     * Request codes for the two picker activities; onActivityResult accepts a pick only when the
     * result code is 200.
     */
    private final int REQ_CHOOSE_CAR = 222, REQ_CHOOSE_DRIVER = 333;
    private Context mContext;
    private Intent mIntent;
    private Unbinder unbinder;
    /**
     * Held in a field so the dialog's own item listener can dismiss it.
     */
    AlertView alertView;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.gifView)
    GifImageView gifView;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.swipeLayout)
    SmartRefreshLayout swipeLayout;
    @BindView(R.id.robCountTip)
    TextView robCountTip;
    @BindView(R.id.robLayout)
    RelativeLayout robLayout;
    @BindView(R.id.robCar)
    SuperTextView robCar;
    @BindView(R.id.robDriver)
    SuperTextView robDriver;
    @BindView(R.id.robPhoneTip)
    SuperTextView robPhoneTip;
    @BindView(R.id.robPhoneLayout)
    RelativeLayout robPhoneLayout;
    @BindView(R.id.robPhone)
    ClearEditText robPhone;
    @BindView(R.id.btnRobCancel)
    TextView btnRobCancel;
    @BindView(R.id.btnRobConfirm)
    TextView btnRobConfirm;

    private View emptyView;
    private TextView emptyTip;

    /**
     * Assignment id from the launching Intent, -1 if the extra is absent; sent as "id" in request
     * 1949 and as "assignment_id" in request 1951.
     */
    private int id;//指派id
    /**
     * Empty until a driver is picked; cleared again when the panel reopens or the car changes, so
     * a stale driver is never sent with a new car.
     */
    private String rob_driver_id = "";//抢驾驶员id
    /**
     * The record whose modify button was tapped last; its id identifies the record to change in
     * request 1951.
     */
    private AssignRobCarData currentRobCarData = new AssignRobCarData();
    /**
     * Last picked car, passed to the driver picker so it can filter by that car.
     */
    private AssignCarData carData = new AssignCarData();
    /**
     * Last picked driver; its phone is the fallback when the phone field is left empty.
     */
    private AssignDriverData driverData = new AssignDriverData();
    /**
     * Replaced by a new list on each load, not filled in place; setNewData then hands the new list
     * to the adapter.
     */
    private ArrayList<AssignRobCarData> mList = new ArrayList<>();

    /**
     * Binds one record per row from item_assign_rob_car_layout.
     */
    BaseQuickAdapter mAdapter = new BaseQuickAdapter<AssignRobCarData, BaseViewHolder>(R.layout.item_assign_rob_car_layout, mList) {
        @Override
        protected void convert(BaseViewHolder baseViewHolder, AssignRobCarData item) {

            final AssignRobCarData assignOrderData = item;
            LinearLayout rootView = baseViewHolder.getView(R.id.rootView);
            TextView driver_name = baseViewHolder.getView(R.id.driver_name);
            TextView plate = baseViewHolder.getView(R.id.plate);
            TextView state = baseViewHolder.getView(R.id.state);
            TextView btnModifyCar = baseViewHolder.getView(R.id.btnModifyCar);
            baseViewHolder.getAdapterPosition();


            // The phone is appended in brackets only when present, e.g. name "A" with phone "123"
            // shows "A(123)", and without a phone it shows just "A".
            String phone = "";
            if (!StringUtils.isEmpty(assignOrderData.getDriver_phone())) {
                phone = "(" + assignOrderData.getDriver_phone() + ")";
            }
            driver_name.setText("" + assignOrderData.getDriver_name() + phone);

            plate.setText("" + assignOrderData.getPlate());

            // State 2 shows the state label and state 1 shows the modify button; any other state
            // shows neither.
            state.setVisibility((assignOrderData.getState() == 2) ? View.VISIBLE : View.GONE);
            btnModifyCar.setVisibility((assignOrderData.getState() == 1) ? View.VISIBLE : View.GONE);
            // The listener is set again on every bind so it captures this row's item; otherwise a
            // recycled holder would act on the record it showed before.
            btnModifyCar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The double-click guard is keyed by the view id, which all rows share, so two
                    // quick taps on different rows also count as a double click.
                    if (ButtonUtils.isFastDoubleClick(R.id.btnModifyCar)) {
                        return;
                    }

                    // Choosing a record resets the car, driver and phone inputs so the panel
                    // starts empty for it.
                    currentRobCarData = assignOrderData;
                    rob_driver_id = "";
                    robDriver.setRightString("");
                    robCar.setRightString("");
                    robPhone.setText("");
                    robLayout.setVisibility(View.VISIBLE);
                }
            });
        }
    };
    //endregion

    @Override
    public void initParameters() {
        mContext = this;
        // Defaults to -1 when the caller passed no "id".
        id = getIntent().getIntExtra("id", -1);
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_assign_rob_car_list_layout);
        // Must follow setContentView, because the annotated fields are found in the content just
        // set; the returned Unbinder is released in releaseOnDestroy.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        toolbarTitle.setText("" + mContext.getResources().getString(R.string.title_assign_rob_car_list));
        toolbar.setNavigationIcon(R.mipmap.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The adapter and empty view are attached before the first request, so the response has a
        // list to fill.
        initRecycleView();

        // 1949: 抢车记录列表
        doRequest(1949);
    }

    public void initRecycleView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(linearLayoutManager);
        recycler.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, R.drawable.divide_line_max));
        // Called before setAdapter so the adapter already has its empty view when it first
        // renders.
        addEmptyView();

        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recycler.setAdapter(mAdapter);

        // There is no paging: load-more is off and a pull-to-refresh fetches the whole list again.
        swipeLayout.setEnableLoadMore(false);
        swipeLayout.setDisableContentWhenRefresh(true);//是否在刷新的时候禁止列表的操作
        swipeLayout.setDisableContentWhenLoading(false);//是否在加载的时候禁止列表的操作
        swipeLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                doRequest(1949);
            }
        });
    }

    private void addEmptyView() {
        // Inflated with no parent, so full-size layout params are set explicitly.
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mAdapter.setEmptyView(emptyView);
        // emptyTip is kept so the empty view's message can be reached later.
        emptyTip = emptyView.findViewById(R.id.emptyView_tip);
    }

    //region doRequest
    // 请求码: 1202 刷新登录, 1949 抢车记录列表, 1951 修改抢车车辆
    @Override
    public void doRequest(int type, Object... parameters) {
        String result = "";
        HashMap<String, Object> object = new HashMap<>();
        HashMap params = new HashMap<>();
        ArrayList files = new ArrayList<>();
        String url_tail = "";
        HashMap logParams;
        // type picks the endpoint and parameters; it is also passed to postFormContext as the
        // request code, and httpCallBack switches on it.
        switch (type) {
            case 1949:
                showDialog();
                url_tail = "/api/assignment/assignmentRecordList.htm";
                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                params.put("userId", (String) SPUtils.get(mContext, "user_id", ""));
                params.put("id", id);
                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                // The logged copy leaves out the token so it is not written to the log.
                logParams = new HashMap<>(params);
                logParams.remove("token");
                result = JsonUtil.objectToJson(logParams);
                BLogUtils.e(TAG, "assignRobCarListJson=" + result);
                new OkHttpUtils().postFormContext(type + "", "https://www.logistics.example" + url_tail, params, files, type, httpCallBack, mContext, (Activity) mContext);
                break;
            case 1951:
                // Skips the submit if a change request was sent too recently, so a quick double
                // confirm does not post twice.
                if (DataReqInterceptUtils.isFastDoubleRequest(1950)) {
                    break;
                }
                showDialog();
                url_tail = "/api/assignment/changePlate.htm";
                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                params.put("id", currentRobCarData.getId());
                params.put("plate", robCar.getRightString());
                params.put("driver_id", rob_driver_id);
                params.put("driver_name", robDriver.getRightString());
                // A typed phone takes precedence; otherwise the picked driver's phone is used, or
                // an empty string if that is empty too.
                if (!StringUtils.isEmpty(robPhone.getText().toString())) {
                    params.put("driver_phone", robPhone.getText().toString());
                } else {
                    params.put("driver_phone", StringUtils.isEmpty(driverData.getPhone()) ? "" : driverData.getPhone());
                }
                params.put("assignment_id", id);
                logParams = new HashMap<>(params);
                logParams.remove("token");
                result = JsonUtil.objectToJson(logParams);
                BLogUtils.e(TAG, "assignRobModifyJson=" + result);
                new OkHttpUtils().postFormContext(type + "", "https://www.logistics.example" + url_tail, params, files, type, httpCallBack, mContext, (Activity) mContext);
                break;
        }
    }

    /**
     * A single callback serves every request code; 1202 only saves the login info when state is
     * 200 and otherwise shows the server message.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String response) {
            switch (requestCode) {
                case 1202:
                    BLogUtils.e(TAG, "LoginSuccess=" + response.toString());
                    try {
                        JSONObject jo = new JSONObject(response);
                        if (jo.getInt("state") == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, response.toString());
                        } else {
                            // A message containing "TimeOut" is replaced by a fixed timeout notice
                            // instead of the raw text.
                            if (jo.getString("msg").contains("TimeOut")) {
                                ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                            } else {
                                ToastUtils.show(mContext, jo.getString("msg"), 1000);
                            }
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "login exception=" + e.getMessage());
                    }
                    break;
                case 1949:
                    BLogUtils.e(TAG, "assignRobCarListSuccess=" + response.toString());
                    // The null check covers a response that arrives after the views were unbound.
                    if (swipeLayout != null) {
                        swipeLayout.finishRefresh();
                        swipeLayout.finishLoadMore();
                    }
                    // The dialog is dismissed before parsing, so it closes even when parsing
                    // throws.
                    disDialog();
                    try {
                        JSONObject jo = new JSONObject(response);
                        if (jo.getInt("state") == 200) {
                            JSONObject jsonObject = jo.getJSONObject("datas");
                            JSONArray jsonArray = jsonObject.getJSONArray("rows");
                            // The whole list comes from datas.rows and replaces the old one; a
                            // parse error is only logged and leaves the previous rows on screen.
                            mList = JsonUtil.getListBean(jsonArray.toString(), AssignRobCarData.class);
                            mAdapter.setNewData(mList);
                            mAdapter.setEnableLoadMore(false);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.show(mContext, "" + jo.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "assignRobCarList exception=" + e.getMessage());
                    }
                    break;
                case 1951:
                    BLogUtils.e(TAG, "assignRobModifySuccess=" + response.toString());
                    disDialog();
                    try {
                        JSONObject jo = new JSONObject(response);
                        if (jo.getInt("state") == 200) {
                            ToastUtils.show(mContext, "" + jo.getString("msg"), 1500);
                            // On success the panel closes and the list reloads, so the row shows
                            // the new plate and driver.
                            robLayout.setVisibility(View.GONE);
                            doRequest(1949);
                        } else {
                            ToastUtils.show(mContext, "" + jo.getString("msg"), 1500);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        /**
         * @param response 错误数据
         */
        @Override
        public void onError(int requestCode, String response, int code) {
            // On error any refresh animation is stopped and the dialog closed; the error is then
            // handed to UserLoginUtil.dealWithError with this same callback.
            super.onError(requestCode, response, code);
            if (swipeLayout != null) {
                swipeLayout.finishRefresh();
                swipeLayout.finishLoadMore();
            }

            disDialog();

            BLogUtils.e(TAG, "requestFailed=" + (response == null ? "" : response.toString()) + ",requestCode=" + requestCode + "errorCode," + code);
            UserLoginUtil.dealWithError(AssignRobCarListActivity.this, mContext, requestCode, response, code, httpCallBack);
        }
    };
    //endregion

    //region Alert提示框
    private void showMsgDialog(String content, final boolean isSuccess) {
        // One-button notice: closing it sets result 200 and finishes the activity only when
        // isSuccess is true.
        alertView = new AlertView("温馨提示", "" + content, null, new String[]{"我知道了"}, null, this, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position == 0) {
                    alertView.dismissImmediately();
                    if (isSuccess) {
                        mIntent = new Intent();
                        setResult(200, mIntent);
                        finish();
                    }
                }
            }
        });
        alertView.show();
    }
    //endregion

    @Override
    @OnClick({R.id.robCar, R.id.robDriver, R.id.btnRobCancel, R.id.btnRobConfirm})
    public void onClick(View view) {
        // Each button has its own double-request guard keyed by its view id.
        switch (view.getId()) {
            case R.id.btnRobCancel:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnRobCancel)) {
                    return;
                }
                robLayout.setVisibility(View.GONE);
                break;
            case R.id.btnRobConfirm:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnRobConfirm)) {
                    return;
                }
                // A car and a driver are required; the phone is optional, but a typed phone must
                // pass isPhoneNum.
                if (StringUtils.isEmpty(robCar.getRightString())) {
                    ToastUtils.show(mContext, "请选择车辆", 1500);
                    return;
                }
                if (StringUtils.isEmpty(robDriver.getRightString())) {
                    ToastUtils.show(mContext, "请选择司机", 1500);
                    return;
                }
                if (!StringUtils.isEmpty(robPhone.getText().toString())) {
                    if (!CommonUtils.isPhoneNum(robPhone.getText().toString())) {
                        ToastUtils.show(mContext, "请输入正确格式手机号", 1500);
                        return;
                    }
                }
                doRequest(1951);
                break;
            case R.id.robCar:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.robCar)) {
                    return;
                }
                mIntent = new Intent(mContext, AssignCarListActivity.class);
                mIntent.putExtra("isAssignRob", true);
                startActivityForResult(mIntent, REQ_CHOOSE_CAR);
                break;
            case R.id.robDriver:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.robDriver)) {
                    return;
                }
                // A car must be chosen first, because carData is passed to the driver picker.
                if (StringUtils.isEmpty(robCar.getRightString())) {
                    ToastUtils.show(mContext, "请先选择车辆", 1500);
                    return;
                }

                mIntent = new Intent(mContext, AssignDriverListActivity.class);
                mIntent.putExtra("assignCarData", carData);
                mIntent.putExtra("isAssignRob", true);
                startActivityForResult(mIntent, REQ_CHOOSE_DRIVER);
                break;
        }
    }

    @Override
    public void onClickable(int btnId) {

    }


    //region onActivityResult
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A new car clears the driver, its id and the phone, since they were chosen for the
        // previous car.
        if (requestCode == REQ_CHOOSE_CAR && resultCode == 200) {
            carData = (AssignCarData) data.getSerializableExtra("carData");
            robCar.setRightString(carData.getPlate());
            rob_driver_id = "";
            robDriver.setRightString("");
            robPhone.setText("");
        }
        if (requestCode == REQ_CHOOSE_DRIVER && resultCode == 200) {
            // The driver's user_id becomes the driver_id sent in request 1951.
            driverData = (AssignDriverData) data.getSerializableExtra("driverData");
            rob_driver_id = driverData.getUser_id();
            robDriver.setRightString(driverData.getReal_name());
        }
    }
    //endregion

    @Override
    public void releaseOnDestroy() {
        // unbinder is null if initViews never ran.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {
        // Dismissing is skipped once the activity is destroyed, because the dialog was shown on
        // it.
        if (((Activity) mContext).isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //友盟
        MobclickAgent.onPageStart(TAG); //统计页面
        MobclickAgent.onResume(this);          //统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        //友盟
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
        // Closes any open progress dialog when the page leaves the foreground.
        disDialog();
    }

}
