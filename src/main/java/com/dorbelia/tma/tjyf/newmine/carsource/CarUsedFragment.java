/*
 * Shows a paged list of frequently used vehicles for the hosting CarSourceActivity, with
 * pull-to-refresh, load-more and a button on each row that dials the driver. Every load goes
 * through doRequest(4003), which builds a form POST from the stored token, the device id, the
 * paging offset and the host activity's car type and state filters. The shared httpCallBack parses
 * the reply and either replaces or appends rows in mAdapter, which is backed by usedCarList, then
 * advances offset by limit. Reloads from offset 0 are triggered by fetchData, a visibility change,
 * onStart, event type 807 and pull-to-refresh; load-more keeps the current offset. initParameters
 * must set mContext first, because doRequest sends nothing while it is null.
 */
package com.dorbelia.tma.tjyf.newmine.carsource;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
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
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.mymine.usedcar.entity.UsedCarData;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.ButtonUtils;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

/**
 * 车货匹配，常用车辆
 */
public class CarUsedFragment extends BaseFragment {
    /**
     * Used as the log tag and as the analytics page name in onResume and onPause.
     */
    private final String TAG = "CarUsedFragment";
    @BindView(R.id.gifView)
    GifImageView gifView;
    private Unbinder unbinder;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.swipeLayout)
    SmartRefreshLayout swipeLayout;
    /**
     * getActivity() is evaluated when the fragment object is built, and initParameters assigns it
     * again later; the visibility handlers and doRequest skip loading while this is null.
     */
    private Context mContext = getActivity();
    /**
     * Row index of the next page to request: reset to 0 for a full reload and increased by limit
     * after each successful page.
     */
    private int offset = 0;//分页偏移量
    private int limit = 10;//每页的总数
    private ArrayList<UsedCarData> usedCarList = new ArrayList<>();
    /**
     * Key passed to DataReqInterceptUtils.isFastDoubleRequest so that list requests fired close
     * together are dropped.
     */
    private final int SEARCH_INTERCEPT = 10001;
    private Intent mIntent;

    /**
     * 第一次可见的时候执行
     */
    @Override
    public void fetchData() {
        // Resetting offset makes the reply replace the list instead of appending to it.
        offset=0;
        doRequest(4003);
    }

    /**
     * 监听Fragment的可见与否
     * 是否对用户可见
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        /**
         * 第一次打开Fragment的时候，没有走oncreat方法，mContext还是空，所以需要判断。
         */
        if (isVisibleToUser && mContext != null) {
            offset=0;
            doRequest(4003);
        }
    }

    //每次开启生命周期的时候
    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the fragment comes back to the foreground, so the check keeps it
        // from being registered with EventBus more than once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (mContext!=null && getUserVisibleHint()){
            offset = 0;
            doRequest(4003);
        }
    }

    //接收消息事件
    public void onEvent(MessageEvent event) {
        // Only type 807 is handled; it reloads from the first page, but only when the fragment is
        // visible and has a context.
        int emiType = event.getType();
        //当前满足可见才能获取
        if (emiType == 807) {
            BLogUtils.e(TAG,"TYPE_REFRESH_USED_CAR"+getUserVisibleHint());
            if (mContext!=null && getUserVisibleHint()){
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
        // Binds the @BindView fields to the inflated layout; the Unbinder is kept so
        // releaseOnDestroy can clear them.
        unbinder= ButterKnife.bind(this, inject(R.layout.fragment_common_listview_layout));
    }

    @Override
    public void initValues() {
        initRecycleView();

    }

    @Override
    public void onClickable(int id) {

    }

    /**
     * Sets up a vertical list with an empty view and wires the swipe layout: refresh resets offset
     * to 0, while load-more reuses the offset left by the last successful page.
     */
    public void initRecycleView() {
        final LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recycler.setHasFixedSize(true);
        manager.setOrientation(OrientationHelper.VERTICAL);
        recycler.setLayoutManager(manager);
        addEmptyView();
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recycler.setAdapter(mAdapter);
        //下拉刷新相关
        swipeLayout.setDisableContentWhenRefresh(true);
        swipeLayout.setDisableContentWhenLoading(true);
        swipeLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // No reset here, so the request asks for the page after the rows already shown.
                doRequest(4003);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                offset = 0;
                doRequest(4003);
            }
        });
    }

    private View emptyView;

    private void addEmptyView() {
        // Inflated without a parent, so layout params are set explicitly to make the empty view
        // fill the list.
        emptyView = getActivity().getLayoutInflater().inflate(R.layout.layout_empty_view, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mAdapter.setEmptyView(emptyView);
        emptyTip = (TextView) emptyView.findViewById(R.id.emptyView_tip);
    }

    private TextView emptyTip;

    @Override
    public void releaseOnDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Matches the registration made in onStart.
        EventBus.getDefault().unregister(this);
    }


    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {
        // Assumes mContext is an Activity; dismissing is skipped once that activity is destroyed.
        if (((Activity)mContext).isDestroyed()) return;
        ProgressUtil.dismissDialog(mContext);
    }


    @Override
    public void doRequest(int requestCode, Object... object) {

        Map<String, Object> map = new HashMap<>();
        Map<String, String> map1 = new HashMap<String, String>();
        ArrayList list = new ArrayList<>();
        map = new HashMap<>();
        // Only request code 4003 builds a request, and only while a context is set and the
        // fragment is visible; any other case sends nothing.
        if (requestCode == 4003 && mContext!=null && getUserVisibleHint()) {
            // When a request is dropped as too soon after the previous one, the refresh and
            // load-more indicators are still finished so they do not keep spinning.
            if (DataReqInterceptUtils.isFastDoubleRequest(SEARCH_INTERCEPT)) {
                if (swipeLayout != null) {
                    swipeLayout.finishRefresh();
                    swipeLayout.finishLoadMore();
                }
                return;
            }
            showDialog();
            map.put("token", (String) SPUtils.get(mContext, "token", ""));
            map.put("deviceId", CommonUtils.getUUID(mContext));
            map.put("offset", offset);
            map.put("limit", limit);
            map.put("sort", "dispatch_time");
            map.put("order", "desc");
            // Filters come from the host activity, so this cast requires the fragment to be hosted
            // by CarSourceActivity; a state of 空闲 sends usable_state 0, 占用 sends 1, and any other
            // value leaves the key out.
            map.put("car_type", ((CarSourceActivity) getActivity()).carType);
            if ("空闲".equals(((CarSourceActivity) getActivity()).carState)) {
                map.put("usable_state", 0);
            } else if ("占用".equals(((CarSourceActivity) getActivity()).carState)) {
                map.put("usable_state", 1);
            }
            map.put("vehicle_source", "used_cars");
            map.put("yywl_type", "logistics");
            map.put("yywl_source", "android");
            map.put("yywl_version", ApkManager.getVersionName(mContext)+"");

            // 日志中不输出token
            Map<String, Object> logMap = new HashMap<>(map);
            // Removing the token from a copy leaves the map that is actually sent unchanged.
            logMap.remove("token");
            String carUsedJson = JsonUtil.objectToJson(logMap);
            BLogUtils.e(TAG, "carUsedJson=" + carUsedJson);
            OkHttpUtils hu = new OkHttpUtils();
            // The reply is delivered to httpCallBack with the same request code; the list argument
            // is empty.
            hu.postFormContext(requestCode + "", "https://www.carsource.example/api/spare/getCookedCar.htm", map, list, requestCode, httpCallBack, mContext,getActivity());
        }

    }

    /**
     * 请求结果回调
     */
    OkHttpUtils.HttpCallBack httpCallBack=new OkHttpUtils.HttpCallBack() {

        @Override
        public void onSuccess(int requestCode, String response) {
            // Request code 1202 handles a login reply: state 200 saves the login info, and
            // otherwise the message is shown as a toast, with a fixed timeout text when it
            // contains TimeOut.
            switch (requestCode) {
                case 1202:
                    BLogUtils.e(TAG, "LoginSuccess=" + response.toString());
                    try {
                        JSONObject loginObject = new JSONObject(response);
                        if (loginObject.getInt("state") == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, response.toString());
                        } else if (loginObject.getString("msg").contains("TimeOut")) {
                            ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                        } else {
                            ToastUtils.show(mContext, loginObject.getString("msg"), 1000);
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "login exception=" + e.getMessage());
                    }
                    break;
                case 4003:
                    // The dialog and indicators are closed before parsing, so they end even when
                    // parsing throws.
                    disDialog();
                    if (swipeLayout!=null){
                        swipeLayout.finishRefresh();
                        swipeLayout.finishLoadMore();
                    }
                    BLogUtils.e(TAG, "carUsedSuccess=" + response.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        JSONObject obj = jsonObject.getJSONObject("datas");
                        int state = jsonObject.getInt("state");
                        int total = obj.getInt("total");
                        BLogUtils.e(TAG, "state=" + state + "total=" + total+"offset="+offset);
                        // Paging example with limit 10 and total 25: offset 0 has 25 > 10, so rows
                        // replace the list and offset becomes 10; at 10, 25 > 20 appends and gives
                        // 20; at 20, 25 > 30 is false, so the last-page branch appends, turns
                        // load-more off and sets offset to 30. With total 10 the first page
                        // already goes to the last-page branch.
                        if (state == 200) {
                            ArrayList<UsedCarData> carList = new ArrayList<>();
                            if (total == 0) {
                                //总数为0 ，表示没有常用车。
                                usedCarList.clear();
                                mAdapter.setNewData(usedCarList);
                                mAdapter.loadMoreComplete();
                                mAdapter.loadMoreEnd();
                                mAdapter.setEnableLoadMore(false);
                                swipeLayout.setEnableLoadMore(false);
                                mAdapter.notifyDataSetChanged();
                            }else if (total > (offset+limit)) {
                                carList = JsonUtil.getListBean(obj.getJSONArray("rows").toString(), UsedCarData.class);
                                if (offset == 0) {
                                    usedCarList.clear();
                                    usedCarList.addAll(carList);
                                    mAdapter.setNewData(usedCarList);
                                } else {
                                    // Appends the page after the rows already in the adapter.
                                    mAdapter.addData(carList);//通过adapter
                                }
                                mAdapter.setEnableLoadMore(true);
                                swipeLayout.setEnableLoadMore(true);
                                mAdapter.notifyDataSetChanged();
                                offset += limit;
                            } else {
                                //最后一页，没有更多数据
                                carList = JsonUtil.getListBean(obj.getJSONArray("rows").toString(), UsedCarData.class);
                                if (offset == 0) {
                                    usedCarList.clear();
                                    usedCarList.addAll(carList);
                                    mAdapter.setNewData(usedCarList);
                                } else {
                                    mAdapter.addData(carList);//通过adapter
                                }
                                mAdapter.setEnableLoadMore(false);
                                swipeLayout.setEnableLoadMore(false);
                                mAdapter.loadMoreEnd();
                                mAdapter.notifyDataSetChanged();
                                offset += limit;
                            }
                        } else {
                            // For any state other than 200, the msg field inside datas is shown as
                            // a toast.
                            ToastUtils.show(mContext, "" + obj.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        if (swipeLayout!=null){
                            swipeLayout.finishRefresh();
                            swipeLayout.finishLoadMore();
                        }
                           BLogUtils.e(TAG, "carUsed exception=" + e.getMessage());
                    }

                    break;
            }

        }

        @Override
        public void onError( int requestCode, String response, int code) {
            // Indicators and the dialog are closed first, and then the error is passed to
            // UserLoginUtil together with this callback.
            super.onError( requestCode, response, code);
            if (swipeLayout!=null){
                swipeLayout.finishRefresh();
                swipeLayout.finishLoadMore();
            }
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (response==null?"":response.toString()) + ",requestCode=" + requestCode + "errorCode," + code);
            UserLoginUtil.dealWithError(getActivity(),mContext,requestCode,response,code,httpCallBack);
        }
    };

    /**
     * The adapter shares usedCarList, so clearing and refilling that list followed by setNewData
     * changes what is displayed.
     */
    BaseQuickAdapter mAdapter = new BaseQuickAdapter<UsedCarData, BaseViewHolder>(R.layout.item_car_used_layout, usedCarList) {
        @Override
        protected void convert(BaseViewHolder helper, UsedCarData item) {
            LinearLayout plateLayout = helper.getView(R.id.plateLayout);
            TextView plate = helper.getView(R.id.plate);
            TextView carType = helper.getView(R.id.carType);
            TextView state = helper.getView(R.id.state);
            TextView carOwner = helper.getView(R.id.carOwner);
            TextView driverName = helper.getView(R.id.driverName);
            TextView driverPhone = helper.getView(R.id.driverPhone);
            TextView btnCallPhone = helper.getView(R.id.btnCallPhone);
            TextView addTime = helper.getView(R.id.addTime);
            TextView usedCount = helper.getView(R.id.usedCount);

            // A usable_state of 0 puts the plate layout and the state label into their selected
            // state; any other value clears it.
            plateLayout.setSelected(item.getUsable_state()==0);
            plate.setText(item.getPlate());
            carType.setText(item.getCar_type());
            state.setSelected(item.getUsable_state()==0);
            // An empty owner or driver name is shown as 暂无 after its label.
            carOwner.setText("受益人：" + (StringUtils.isEmpty(item.getOwner_name()) ? "暂无" : item.getOwner_name()));
            driverName.setText("司机：" + (StringUtils.isEmpty(item.getDriver_name()) ? "暂无" : item.getDriver_name()));
            driverPhone.setText(""+item.getDriver_phone());
            // The phone number and the call button are both hidden when the driver has no phone.
            driverPhone.setVisibility(StringUtils.isEmpty(item.getDriver_phone())?View.GONE:View.VISIBLE);
            btnCallPhone.setVisibility(StringUtils.isEmpty(item.getDriver_phone())?View.GONE:View.VISIBLE);
            // Only the first 10 characters of dispatch_time are shown.
            addTime.setText(("最近使用：" + (item.getDispatch_time()).substring(0, 10)));
            usedCount.setText("已使用："+item.getCount_total()+"次");

            btnCallPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps on the call button that come too soon after the previous one are
                    // ignored.
                    if (ButtonUtils.isFastDoubleClick(R.id.btnCallPhone)) return;
                    isCallPhone(item.getDriver_phone());
                }
            });
        }
    };

    AlertView alertView;
    /**
     * Calls straight away if CALL_PHONE is already granted; otherwise it first shows an
     * explanation dialog whose second button (position 1) goes on to callPhone, and the first
     * button only closes it.
     */
    private void isCallPhone(final String phoneNumber) {

        //判断是否同意了权限
        if (XXPermissions.isGrantedPermissions(mContext, Manifest.permission.CALL_PHONE)) {   //首先判断是否同意了拨打电话的权限
            callPhone(phoneNumber);
        } else {
            alertView = new AlertView("温馨提示", "需要申请使用您的拨打电话权限，是否同意使用？", null, new String[]
                    {"取消", "确定"}, null, mContext, AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
                @Override
                public void onItemClick(Object object, int position) {
                    switch (position) {
                        case 0:
                            alertView.dismissImmediately();
                            break;

                        case 1:
                            alertView.dismissImmediately();
                            callPhone(phoneNumber);
                            break;
                    }
                }
            });
            alertView.show();
        }
    }

    /**
     * Requests CALL_PHONE through XXPermissions: if granted, it dials the number; if permanently
     * denied, it offers to open the app's permission settings; any other denial is only logged.
     */
    private void callPhone(final String phoneNumber) {
        XXPermissions.with(mContext)
                .permission(Manifest.permission.CALL_PHONE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        CommonUtils.callPhone(mContext, phoneNumber);
                        BLogUtils.e(TAG,"用户同意了拨打电话权限");
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {   //如果用户点击不再提示 并且点击了拒绝权限
                            BLogUtils.e(TAG,"用户永久拒绝了拨打电话权限");
                            alertView = new AlertView("温馨提示", "请到手机的设置页面打开【拨打电话】\n" +
                                    "权限后才可以进行后续操作，是否去设置？", null, new String[]
                                    {"取消", "确定"}, null, mContext, AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
                                @Override
                                public void onItemClick(Object object, int position) {
                                    switch (position) {
                                        case 0://取消
                                            alertView.dismissImmediately();
                                            break;
                                        case 1:// 去设置
                                            alertView.dismissImmediately();
                                            XXPermissions.startPermissionActivity(mContext, Manifest.permission.CALL_PHONE);
                                            break;
                                    }
                                }
                            });
                            alertView.show();
                        } else {
                            BLogUtils.e(TAG,"获取拨打电话权限失败");
                        }
                    }
                });
    }
    @Override
    public void onResume() {
        super.onResume();
        // Page tracking starts here and is ended in onPause, so each visible period is recorded
        // once.
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        // The loading dialog is closed when the page pauses, so it does not stay open after the
        // user leaves.
        disDialog();
    }


}
