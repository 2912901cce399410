/*
 * Shows a paged list of previously used cars fetched from a server, filtered by the car type and
 * state held by the hosting CarSourceActivity. Every refresh trigger (fetchData, becoming visible,
 * onStart, an EventBus refresh event, pull-to-refresh) resets offset to 0 and calls
 * doRequest(4003), while load-more keeps the current offset. doRequest posts the form and the
 * shared httpCallBack either replaces or appends rows, advances offset by limit and switches
 * load-more on or off. Requests only go out while mContext is set and the fragment is visible.
 * Each row has a call button that asks for the phone permission before dialing.
 */
package com.dorbelia.tma.tjyf.newmine.carsource;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.greenrobot.eventbus.EventBus;

import com.bigkoo.alertview.AlertView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.base.BaseFragment;
import com.common.utils.BLogUtils;
import com.common.utils.CommonUtils;
import com.common.utils.JsonUtil;
import com.common.utils.OkHttpUtils;
import com.common.utils.ProgressUtil;
import com.common.utils.SPUtils;
import com.common.utils.StringUtils;
import com.common.utils.ToastUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.entity.MessageEvent;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.mymine.usedcar.entity.UsedCarData;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.ButtonUtils;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

public class CarFamiliarFragment extends BaseFragment {
    private final String TAG = "CarFamiliarFragment";
    /**
     * Set from getActivity() during construction and again in initParameters; the null checks
     * before every request depend on it having been assigned.
     */
    private Context mContext = getActivity();
    private Intent mIntent;
    private Unbinder unbinder;
    @BindView(R.id.gifView)
    GifImageView gifView;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.swipeLayout)
    SmartRefreshLayout swipeLayout;
    /**
     * Paging cursor sent to the server: reset to 0 for any refresh and advanced by limit after
     * each successful 4003 page.
     */
    private int offset = 0;
    private int limit = 10;
    private TextView emptyTip;
    private View emptyView;
    /**
     * Backing list handed to mAdapter at construction; it is cleared and refilled whenever the
     * first page (offset 0) arrives.
     */
    private ArrayList<UsedCarData> usedCarList = new ArrayList<>();
    /**
     * Key passed to DataReqInterceptUtils so repeated list requests within its window are dropped.
     */
    private final int SEARCH_INTERCEPT = 10002;
    /**
     * Shared by both permission dialogs; each click listener dismisses whichever dialog this field
     * currently holds.
     */
    AlertView alertView;

    @Override
    public void fetchData() {
        offset = 0;
        doRequest(4003);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //fragment是否可见
        if (isVisibleToUser && mContext != null) {
            offset = 0;
            doRequest(4003);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The isRegistered check stops repeated onStart calls from registering twice;
        // releaseOnDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (mContext != null && getUserVisibleHint()) {
            offset = 0;
            doRequest(4003);
        }
    }

    /**
     * EventBus delivers MessageEvent here; only type 807, logged as the used-car refresh signal,
     * reloads the first page, and only while visible.
     */
    public void onEvent(MessageEvent event) {
        if (event.getType() == 807) {
            BLogUtils.e(TAG, "TYPE_REFRESH_USED_CAR" + getUserVisibleHint());
            if (mContext != null && getUserVisibleHint()) {
                offset = 0;
                doRequest(4003);
            }
        }
    }

    @Override
    public void initParameters() {
        mContext = getActivity();
    }

    @Override
    public void initViews() {
        // inject inflates the shared list layout and ButterKnife fills the @BindView fields; the
        // Unbinder is kept so releaseOnDestroy can clear them.
        unbinder = ButterKnife.bind(this, inject(R.layout.fragment_common_listview_layout));
    }

    @Override
    public void initValues() {
        initRecycleView();
    }


    public void initRecycleView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recycler.setHasFixedSize(true);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(manager);
        // The empty view is attached before the adapter is set on the RecyclerView, so an empty
        // result shows the placeholder immediately.
        addEmptyView();
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recycler.setAdapter(mAdapter);

        // Blocking list touches while refreshing or loading keeps taps off rows that are about to
        // be replaced or appended.
        swipeLayout.setDisableContentWhenRefresh(true);//是否在刷新的时候禁止列表的操作
        swipeLayout.setDisableContentWhenLoading(true);//是否在加载的时候禁止列表的操作

        swipeLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // offset is not reset here because onSuccess already advanced it, so this fetches
                // the next page.
                doRequest(4003);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                offset = 0;
                doRequest(4003);
            }
        });
    }

    private void addEmptyView() {
        // Inflated with a null parent, so the match-parent layout params are set explicitly to
        // make the placeholder fill the list area.
        emptyView = getActivity().getLayoutInflater().inflate(R.layout.layout_empty_view, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mAdapter.setEmptyView(emptyView);
        emptyTip = emptyView.findViewById(R.id.emptyView_tip);
    }

    /**
     * Created as a field initializer, before initRecycleView runs; usedCarList is declared above,
     * so it is already non-null when passed in.
     */
    BaseQuickAdapter mAdapter = new BaseQuickAdapter<UsedCarData, BaseViewHolder>(R.layout.item_car_used_layout, usedCarList) {
        @Override
        protected void convert(BaseViewHolder viewholder, UsedCarData usedCarData) {
            LinearLayout plateLayout = viewholder.getView(R.id.plateLayout);
            TextView plate = viewholder.getView(R.id.plate);//车牌号
            TextView carType = viewholder.getView(R.id.carType);//车型
            TextView state = viewholder.getView(R.id.state);//是否可用
            TextView carOwner = viewholder.getView(R.id.carOwner);//车主
            TextView driverName = viewholder.getView(R.id.driverName);//司机名字
            TextView driverPhone = viewholder.getView(R.id.driverPhone);//司机手机号
            TextView btnCallPhone = viewholder.getView(R.id.btnCallPhone);//联系电话
            TextView addTime = viewholder.getView(R.id.addTime);//发货时间
            TextView usedCount = viewholder.getView(R.id.usedCount);//使用次数

            // Selected state marks rows whose usable_state is 0, on both the plate block and the
            // state badge.
            plateLayout.setSelected(usedCarData.getUsable_state() == 0);
            plate.setText(usedCarData.getPlate());//车牌号
            carType.setText(usedCarData.getCar_type());//车型
            state.setSelected(usedCarData.getUsable_state() == 0);
            carOwner.setText("受益人：" + (StringUtils.isEmpty(usedCarData.getOwner_name()) ? "暂无" : usedCarData.getOwner_name()));//车主
            driverName.setText("司机：" + (StringUtils.isEmpty(usedCarData.getDriver_name()) ? "暂无" : usedCarData.getDriver_name()));//司机名字

            // The text is set even when blank, but both phone views are hidden whenever
            // StringUtils.isEmpty reports the number empty, so the call button only appears with a
            // number.
            driverPhone.setText(usedCarData.getDriver_phone() + "");//司机手机号
            driverPhone.setVisibility(StringUtils.isEmpty(usedCarData.getDriver_phone()) ? View.GONE : View.VISIBLE);
            btnCallPhone.setVisibility(StringUtils.isEmpty(usedCarData.getDriver_phone()) ? View.GONE : View.VISIBLE);//联系电话
            // dispatch_time must be at least ten characters long; substring(0,10) keeps only its
            // leading ten.
            addTime.setText("最近使用：" + usedCarData.getDispatch_time().substring(0,10));//发货时间
            usedCount.setText("已使用：" + usedCarData.getCount_total()+"次");//使用次数

            btnCallPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Double-tap guard keyed on the button id, so a quick second tap does not open
                    // a second permission flow.
                    if (ButtonUtils.isFastDoubleClick(R.id.btnCallPhone))
                        return;
                        isCallPhone(usedCarData.getDriver_phone());//司机手机号
                }
            });
        }
    };

    @Override
    public void onClickable(int recourseId) {
    }

    @Override
    public void releaseOnDestroy() {
        if (unbinder != null)
            unbinder.unbind();

        // Pairs with the registration in onStart.
        EventBus.getDefault().unregister(this);
    }


    public void showDialog(){
        ProgressUtil.showDialog(mContext, "");
    }


    public void disDialog(){
        // Casts mContext to Activity, so mContext must be the hosting activity; a destroyed
        // activity skips the dismiss.
        if (((Activity) mContext).isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }

    @Override
    public void doRequest(int requestCode, Object... params) {
        Map<String, String> reqParamsMap = new HashMap<>();
        Map<String, String> reqHeaderMap = new HashMap<>();
        List<File> files = new ArrayList<>();
        Map<String, Object> reqParamsMap_ = new HashMap<>();
        // Only code 4003 is handled, and only while mContext is set and the fragment is visible;
        // any other call builds the maps and does nothing.
        if (requestCode == 4003 && mContext != null && getUserVisibleHint()) {

            if (DataReqInterceptUtils.isFastDoubleRequest(SEARCH_INTERCEPT)) {//重复请求拦截器
                // A throttled request still has to stop the refresh and load-more spinners, or
                // they would keep spinning with no response coming.
                if (swipeLayout != null) {
                    swipeLayout.finishRefresh();
                    swipeLayout.finishLoadMore();
                }
                return;
            }
            // The progress dialog shown here is dismissed in onSuccess for 4003 or in onError.
            showDialog();
            reqParamsMap_.put("token", (String) SPUtils.get(mContext, "token", ""));
            reqParamsMap_.put("deviceId", CommonUtils.getUUID(mContext));
            reqParamsMap_.put("offset", offset);
            reqParamsMap_.put("limit", limit);
            reqParamsMap_.put("sort", "dispatch_time");//最近使用
            reqParamsMap_.put("order", "desc");//升序降序
            // Casting the host to CarSourceActivity means this fragment must live inside that
            // activity.
            reqParamsMap_.put("car_type", ((CarSourceActivity) getActivity()).carType);//车型

            // carState "空闲" sends usable_state 0 and "占用" sends 1; any other value leaves
            // usable_state out of the request.
            if ("空闲".equals(((CarSourceActivity) getActivity()).carState)){
                reqParamsMap_.put("usable_state", 0);//usable_state: 是否可用 0为可用
            }else  if ("占用".equals(((CarSourceActivity) getActivity()).carState)){
                reqParamsMap_.put("usable_state", 1);//usable_state: 是否可用 1为不可用
            }

            reqParamsMap_.put("vehicle_source", "cooked_car");
            reqParamsMap_.put("cooked_car_number", Model.usedCarNumber);
            reqParamsMap_.put("yywl_type", "logistics");
            reqParamsMap_.put("yywl_source", "android");
            reqParamsMap_.put("yywl_version", "" + ApkManager.getVersionName(mContext));

            // token不写入日志
            Map<String, Object> logParamsMap = new HashMap<>(reqParamsMap_);
            logParamsMap.remove("token");
            String carUsedJson = JsonUtil.objectToJson(logParamsMap);
            BLogUtils.e(TAG, "carUsedJson=" + carUsedJson);
            OkHttpUtils okHttpRequest = new OkHttpUtils();
            // Sent as a form with an empty file list; the response returns through httpCallBack
            // tagged with requestCode.
            okHttpRequest.postFormContext(requestCode + "", "https://www.carsource.example/api/spare/getCookedCar.htm", reqParamsMap_, files, requestCode, httpCallBack, mContext, getActivity());
        }
    }



    /**
     * One callback serves every request code; onError also passes it on to
     * UserLoginUtil.dealWithError.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String resultJson) {
            switch (requestCode) {
                // Login response: state 200 saves the whole JSON as login info, otherwise the
                // server msg is toasted, with any msg containing "TimeOut" replaced by a fixed
                // timeout notice.
                case 1202:
                    BLogUtils.e(TAG, "LoginSuccess=" + resultJson.toString());
                    try {
                        JSONObject object = new JSONObject(resultJson);
                        int state = object.getInt("state");
                        if (state == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, resultJson.toString());
                        } else {
                            String shouldStopShow = object.getString("msg");
                            if (shouldStopShow.contains("TimeOut")) {
                                ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                            } else {
                                ToastUtils.show(mContext, object.getString("msg"), 1000);
                            }
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "login exception=" + e.getMessage());
                    }
                    break;
                case 4003:
                    // The dialog and spinners are stopped before parsing, so they end even when
                    // the JSON turns out to be malformed.
                    disDialog();
                    if (swipeLayout != null) {
                        swipeLayout.finishRefresh();
                        swipeLayout.finishLoadMore();
                    }
                    BLogUtils.e(TAG, "carUsedSuccess=" + resultJson.toString());
                    try {
                        JSONObject object = new JSONObject(resultJson);
                        JSONObject dataObject = object.getJSONObject("datas");
                        int state = object.getInt("state");
                        int totalCount = dataObject.getInt("total");
                        BLogUtils.e(TAG, "state=" + state + "total=" + totalCount + "offset=" + offset);
                        if (state == 200) {
                            ArrayList<UsedCarData> dataList = new ArrayList<>();

                            // A total of 0 clears the list so the empty view shows, and load-more
                            // is turned off on both the adapter and the refresh layout.
                            if (totalCount == 0) {//没数据
                                usedCarList.clear();
                                mAdapter.setNewData(usedCarList);
                                mAdapter.loadMoreComplete();
                                mAdapter.loadMoreEnd();
                                mAdapter.setEnableLoadMore(false);
                                swipeLayout.setEnableLoadMore(false);
                                mAdapter.notifyDataSetChanged();
                            } else {
                                // Compares total with the end of this page: with total 25 and
                                // limit 10, offset 0 gives 25 > 10 (more pages, offset becomes
                                // 10), offset 10 gives 25 > 20 (offset 20), offset 20 gives 25 >
                                // 30 false, so load-more is disabled; a total of exactly 10 at
                                // offset 0 is a single page.
                                if (totalCount > offset + limit) {
                                    dataList =   JsonUtil.getListBean(dataObject.getJSONArray("rows").toString(), UsedCarData.class);
                                    // The first page replaces the list through setNewData; later
                                    // pages are appended with addData.
                                    if (offset == 0) {
                                        usedCarList.clear();
                                        usedCarList.addAll(dataList);
                                        mAdapter.setNewData(usedCarList);
                                    } else {
                                        mAdapter.addData(dataList);
                                    }
                                    mAdapter.setEnableLoadMore(true);
                                    swipeLayout.setEnableLoadMore(true);
                                    mAdapter.notifyDataSetChanged();
                                    // offset grows by limit, not by the number of rows returned.
                                    offset += limit;
                                } else {
                                    dataList =   JsonUtil.getListBean(dataObject.getJSONArray("rows").toString(), UsedCarData.class);
                                    if (offset == 0) {
                                        usedCarList.clear();
                                        usedCarList.addAll(dataList);
                                        mAdapter.setNewData(usedCarList);
                                    } else {
                                        mAdapter.addData(dataList);
                                    }
                                    mAdapter.setEnableLoadMore(false);
                                    swipeLayout.setEnableLoadMore(false);
                                    // Marks the adapter's load-more as finished, since no rows
                                    // remain past this page.
                                    mAdapter.loadMoreEnd();
                                    mAdapter.notifyDataSetChanged();
                                    offset += limit;
                                }
                            }
                        } else {
                            ToastUtils.show(mContext, "" + dataObject.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        if (swipeLayout != null) {
                            swipeLayout.finishRefresh();
                            swipeLayout.finishLoadMore();
                        }
                        BLogUtils.e(TAG, "carUsed exception=" + e.getMessage());
                    }
                    break;
            }
        }

        @Override
        public void onError(int requestCode, String errorMsg, int errorCode) {//处理接口异常
            // After the base handling, the spinners and dialog are stopped, the failure is logged,
            // and the error goes to UserLoginUtil.dealWithError with this same callback.
            super.onError(requestCode, errorMsg, errorCode);
            if (swipeLayout != null) {
                swipeLayout.finishRefresh();
                swipeLayout.finishLoadMore();
            }
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (errorMsg == null ? "" : errorMsg.toString()) + "," + "requestCode=" + requestCode + "errorCode," + errorCode);
            UserLoginUtil.dealWithError(getActivity(), mContext, requestCode, errorMsg, errorCode, httpCallBack);
        }
    };


    private void isCallPhone(String phone) {
        // With the permission already granted it dials at once; otherwise an explanation dialog
        // comes first, and only "确定" (position 1) continues to the real permission request.
        if (XXPermissions.isGrantedPermissions(mContext, "android.permission.CALL_PHONE")) {
            callPhone(phone);//直接拨打电话
        } else {
            alertView = new AlertView("温馨提示", "需要申请使用您的拨打电话权限，是否同意使用？", null, new String[]{"取消", "确定"}, null, mContext, AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
                public void onItemClick(Object o, int position) {
                    switch (position) {
                        case 0:
                            alertView.dismissImmediately();
                            break;
                        case 1:
                            alertView.dismissImmediately();
                            callPhone(phone);//提示申请权限
                            break;
                    }
                }
            });
            alertView.show();
        }
    }

    private void callPhone(String phone) {
        // onGranted dials the number; onDenied with never set offers to open the system permission
        // settings, and a plain denial is only logged.
        XXPermissions.with(mContext).permission("android.permission.CALL_PHONE").request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                //打电话
                CommonUtils.callPhone(mContext,phone);
                BLogUtils.e(TAG, "用户同意了" + "拨打电话权限");
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                if (never) {
                    BLogUtils.e(TAG, "用户永久拒绝了" + "拨打电话权限");

                    alertView = new AlertView("温馨提示", "请到手机的设置页面打开【拨打电话】\n权限后才可以进行后续操作，是否去设置？", null, new String[]{"取消", "确定"}, null, mContext, AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
                        public void onItemClick(Object o, int position) {
                            switch (position) {
                                case 0:
                                    alertView.dismissImmediately();
                                    break;
                                case 1:
                                    alertView.dismissImmediately();
                                    //打开权限设置页面
                                    XXPermissions.startPermissionActivity(mContext, "android.permission.CALL_PHONE");
                                    break;
                            }
                        }
                    });
                    alertView.show();
                } else {
                    BLogUtils.e(TAG, "获取" + "拨打电话" + "权限失败");
                }
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Page analytics start here and end in onPause, keyed by TAG.
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        // Leaving the page also dismisses any loading dialog still showing.
        disDialog();
    }
}
