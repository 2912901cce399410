/*
 * Shows a paged list of container dispatch records for one order and lets the user void, modify or
 * open each record. doRequest(2203) posts the order id with offset and limit. httpCallBack parses
 * the reply into ContainerDispatchData rows, replaces or appends them in mAdapter, then advances
 * offset. offset is shared state: onStart, pull-to-refresh and a 200 result from the void or
 * modify screens reset it to 0 before reloading, while load-more requests the next page from its
 * current value. Each row's convert decides which buttons to show from the row's state, its
 * release type, and the stored user id and role.
 */
package com.dorbelia.tma.tjyf.myhome.dispatchlist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.greenrobot.eventbus.EventBus;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.base.BaseActivity;
import com.common.utils.BLogUtils;
import com.common.utils.CommonUtils;
import com.common.utils.JsonUtil;
import com.common.utils.OkHttpUtils;
import com.common.utils.ProgressUtil;
import com.common.utils.SPUtils;
import com.common.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnRefreshLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.entity.MessageEvent;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.myhome.assign.AddAssignActivity;
import com.dorbelia.tma.tjyf.myhome.dispatchlist.detail.ContainerDispatchData;
import com.dorbelia.tma.tjyf.myhome.dispatchlist.detail.DispatchDetailNewActivity;
import com.dorbelia.tma.tjyf.myhome.order.entity.OrderData;
import com.dorbelia.tma.tjyf.utils.ButtonUtils;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

/**
 * 调度单列表
 */

public class DispatchContainerListActivity extends BaseActivity {
    private final String TAG = DispatchContainerListActivity.class.getSimpleName();

    private Context mContext;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.toolbar)
    Toolbar toolbar;


    @BindView(R.id.gifView)
    GifImageView gifView;

    /**
     * Replaced in initParameters by the serializable extra "orderData"; its id is the order_id
     * sent with every list request, so the extra must be present before any request is made.
     */
    private OrderData orderData = new OrderData();
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.swipeLayout)
    SmartRefreshLayout swipeLayout;

    private Intent mIntent;

    /**
     * Row index where the next page starts; reset to 0 to reload from the top and advanced by
     * limit after each successful page.
     */
    private int offset = 0;
    /**
     * Page size sent as limit, and also used with offset to decide whether more pages remain.
     */
    private int limit = 10;

    /**
     * 定义数据集合
     */
    private ArrayList<ContainerDispatchData> mList = new ArrayList<>();

    /**
     * Holds the binding made in initViews and is released in releaseOnDestroy.
     */
    private Unbinder unbinder;
    private View emptyView;
    private TextView emptyTip;

    @Override
    public void initParameters() {
        mContext = this;
        // The extra is cast directly to OrderData, so the caller must put an OrderData under
        // "orderData".
        orderData = (OrderData) getIntent().getSerializableExtra("orderData");
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_dispatch_list_layout);
        // Binding must follow setContentView because the bound views are looked up in that layout;
        // initValues and initRecycleView then use recycler, swipeLayout and the toolbar views.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        initRecycleView();
        toolbarTitle.setText(mContext.getResources().getString(R.string.title_dispatch_list) + "");
        toolbar.setNavigationIcon(R.mipmap.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DispatchContainerListActivity.this.finish();//返回上一个界面
            }
        });
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onClickable(int position) {
    }

    public void onEvent(MessageEvent messageEvent) {
        switch (messageEvent.getType()) {

        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Guarded because onStart runs each time the screen returns to the foreground, and
        // EventBus rejects registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        // Each time the screen becomes visible, the list is reloaded from the first page.
        offset = 0;
        doRequest(2203);
    }

    /**
     * 初始化Recyclerview
     */
    public void initRecycleView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        recycler.setLayoutManager(manager);
        recycler.setHasFixedSize(true);
        mAdapter.openLoadAnimation(1);

        addEmptyView();

        recycler.setAdapter(mAdapter);

        swipeLayout.setDisableContentWhenRefresh(true);//刷新的时候禁止操作内容视图
        swipeLayout.setDisableContentWhenLoading(true);//加载更多的时候禁止操作内容视图
        swipeLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // Pull-to-refresh restarts from the first page, so the reply replaces the shown
                // rows instead of appending to them.
                offset = 0;
                doRequest(2203);
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {//加载下一页数据
                // Load-more keeps the current offset, which already points past the rows shown, so
                // the reply is appended.
                doRequest(2203);
            }
        });
    }

    /**
     * 添加空布局
     */
    private void addEmptyView() {
        // The layout is inflated without a parent, so the next line sets layout params explicitly
        // to make it fill the list area.
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, null);//空布局
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mAdapter.setEmptyView(emptyView);
        emptyTip = emptyView.findViewById(R.id.emptyView_tip);
    }

    /**
     * Only request code 2203 is handled; other codes do nothing. It shows the progress dialog and
     * builds form fields: token and device id from storage, the order id, sorting by add_time
     * descending, offset and limit. The fields are posted, and the reply arrives in httpCallBack
     * under the same code.
     */
    @Override
    public void doRequest(int requestCode, Object... objects) {
        new HashMap<>();
        new HashMap<>();
        ArrayList fileParams = new ArrayList<>();
        HashMap<String, Object> map = new HashMap<String, Object>();

        switch (requestCode) {
            case 2203:      //查询调度单列表
                // When isFastDoubleRequest reports a repeat, the request is dropped, but the
                // refresh and load-more indicators are still finished so the pull gesture does not
                // stay spinning.
                if (DataReqInterceptUtils.isFastDoubleRequest(2203)) {
                    if (swipeLayout != null) {
                        swipeLayout.finishRefresh();
                        swipeLayout.finishLoadMore();
                    }
                    return;
                }
                showDialog();

                map.put("token", (String) SPUtils.get(mContext, "token", ""));
                map.put("deviceId", CommonUtils.getUUID(mContext));

                map.put("order_id", orderData.getId());
                map.put("sort", "add_time");//排序字段
                map.put("order", "desc");//倒序
                map.put("offset", offset);//分页偏移量
                map.put("limit", limit);//每页条数

                // The JSON string is built only for the log line; the request itself sends map as
                // form fields.
                String param = JsonUtil.objectToJson(map);
                BLogUtils.e(TAG, "dispatchListJson=" + param);
                // requestCode, as a string, is passed as the request tag, and fileParams is empty,
                // so only form fields are posted.
                new OkHttpUtils().postFormContext(requestCode + "", "https://www.yard-transport.example/api/container/queryDispatchList.htm", map, fileParams, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
            default:
                break;
        }
    }

    /**
     * Request codes for the void and modify screens, matched against the returned result in
     * onActivityResult.
     */
    private int TYPE_VOID_DISPATCH = 1000;
    private int TYPE_MODIFY_DISPATCH = 2000;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 200 from either child screen means the record may have changed, so the
        // list is reloaded from the first page; any other result leaves the list as it is.
        if (resultCode == 200 && requestCode == TYPE_VOID_DISPATCH) {
            offset = 0;//刷新后应重置偏移量
            doRequest(2203);
        }
        if (resultCode == 200 && requestCode == TYPE_MODIFY_DISPATCH) {
            offset = 0;//刷新后应重置偏移量
            doRequest(2203);
        }
    }

    /**
     * Handles replies for codes 1202 and 2203; onError covers failures for any code.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String result) {
            switch (requestCode) {
                // Login reply: state 200 is stored through UserLoginUtil. Otherwise the server msg
                // is toasted, with a fixed timeout message when msg contains TimeOut. Malformed
                // JSON is only logged.
                case 1202:
                    BLogUtils.e(TAG, "LoginSuccess=" + result.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String state = jsonObject.getInt("state") + "";
                        if (state.equals("200")) {
                            UserLoginUtil.saveLoginInfo(mContext, result.toString());
                        } else {
                            if (jsonObject.getString("msg").contains("TimeOut")) {
                                ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                            } else {
                                ToastUtils.show(mContext, jsonObject.getString("msg"), 1000);
                            }
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "login Exception=" + e.getMessage());
                    }
                    break;

                case 2203:
                    // The dialog and indicators are closed first, so they end even if parsing
                    // below throws.
                    disDialog();
                    if (swipeLayout != null) {//停止刷新
                        swipeLayout.finishRefresh();
                        swipeLayout.finishLoadMore();
                    }
                    BLogUtils.e(TAG, "dispatchListSuccess=" + result.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // datas and total are read before state is checked, so a reply lacking
                        // them goes to the catch block and is only logged, leaving the list
                        // unchanged.
                        JSONObject datasObject = jsonObject.getJSONObject("datas");
                        int state = jsonObject.getInt("state");
                        int total = datasObject.getInt("total");
                        BLogUtils.e(TAG, "state=" + state + "total=" + total + "offset=" + offset);

                        // Three cases by total. Example with limit 10 and total 25: at offset 0,
                        // 25 > 10 holds, so rows are replaced and offset moves to 10. The next
                        // load-more sees 25 > 20, appends and moves to 20. The one after sees 25 >
                        // 30 as false, appends the last 5 rows, turns load-more off and moves
                        // offset to 30.
                        if (state == 200) {
                            ArrayList<ContainerDispatchData> containerDatas = new ArrayList<>();

                            // No rows at all: the list is emptied and load-more is turned off in
                            // both the adapter and the refresh layout, letting the empty layout
                            // from addEmptyView show.
                            if (total == 0) {
                                mList.clear();
                                mAdapter.setNewData(mList);
                                mAdapter.loadMoreComplete();
                                mAdapter.loadMoreEnd();
                                mAdapter.setEnableLoadMore(false);
                                swipeLayout.setEnableLoadMore(false);
                                mAdapter.notifyDataSetChanged();
                            } else if (total > offset + limit) {
                                if (offset == 0) {
                                    mList.clear();
                                }
                                containerDatas = JsonUtil.getListBean(datasObject.getJSONArray("rows").toString(), ContainerDispatchData.class);
                                // offset 0 means a fresh load whose rows replace what is shown;
                                // any later page is appended to the current rows.
                                if (offset == 0) {
                                    mList.addAll(containerDatas);
                                    mAdapter.replaceData(containerDatas);
                                } else {
                                    mAdapter.addData(containerDatas);
                                }
                                mAdapter.setEnableLoadMore(true);
                                swipeLayout.setEnableLoadMore(true);
                                mAdapter.notifyDataSetChanged();
                                offset += limit;
                            } else {
                                if (offset == 0) {
                                    mList.clear();
                                }
                                containerDatas = JsonUtil.getListBean(datasObject.getJSONArray("rows").toString(), ContainerDispatchData.class);
                                if (offset == 0) {
                                    mList.addAll(containerDatas);
                                    mAdapter.replaceData(containerDatas);
                                } else {
                                    mAdapter.addData(containerDatas);
                                }
                                mAdapter.setEnableLoadMore(false);
                                swipeLayout.setEnableLoadMore(false);
                                mAdapter.loadMoreEnd();
                                mAdapter.notifyDataSetChanged();
                                offset += limit;
                            }
                        } else {
                            // A non-200 state shows the msg found inside datas, not a top-level
                            // msg.
                            ToastUtils.show(mContext, "" + datasObject.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "dispatchList Exception=" + e.getMessage());
                    }
                    break;

            }
        }

        @Override
        public void onError(int requestCode, String error, int errorCode) {
            super.onError(requestCode, error, errorCode);
            if (swipeLayout != null) {//停止刷新
                swipeLayout.finishRefresh();
                swipeLayout.finishLoadMore();
            }
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (error == null ? "" : error.toString()) + ",requestCode=" + requestCode + "errorCode," + errorCode);
            // After the indicators and dialog are closed, further handling of the failure is given
            // to UserLoginUtil.dealWithError, together with the activity and this callback.
            UserLoginUtil.dealWithError(DispatchContainerListActivity.this, mContext, requestCode, error, errorCode, this);
        }
    };

    /**
     * 创建BaseQuickAdapter适配器
     */
    BaseQuickAdapter mAdapter = new BaseQuickAdapter<ContainerDispatchData, BaseViewHolder>(R.layout.item_dispatch_container_list_layout, mList) {
        // Fills one row. Each visibility branch below sets both the shown and the hidden case,
        // because row views are reused and would otherwise keep a previous record's button state.
        @Override
        protected void convert(BaseViewHolder helper, final ContainerDispatchData containerData) {
            LinearLayout rootView = helper.getView(R.id.root_view);

            TextView numberView = helper.getView(R.id.numberId);
            TextView stateView = helper.getView(R.id.state);
            TextView shipperView = helper.getView(R.id.shipper);
            TextView loading_address_area = helper.getView(R.id.loading_address_area);//起运地址
            TextView destination_address_area = helper.getView(R.id.destination_address_area);//目的地址
            TextView distanceView = helper.getView(R.id.distance);
            TextView meter_numberView = helper.getView(R.id.meter_number);
            TextView meter_typeView = helper.getView(R.id.meter_type);
            TextView driver = helper.getView(R.id.driver);
            TextView plate = helper.getView(R.id.plate);
            TextView btnDelete = helper.getView(R.id.btnDelete);
            TextView btnModifyAssign = helper.getView(R.id.btnModifyAssign);

            numberView.setText("" + containerData.getSerial_number());
            stateView.setText(toGetState(containerData.getDischarge_state()));
            shipperView.setText("" + containerData.getShipper_company_name());

            String start_total_address = containerData.getStart_total_address();
            String start_address = containerData.getStart_address();
            String end_total_address = containerData.getEnd_total_address();
            String end_address = containerData.getEnd_address();
            // The area label is the full address with the detail part cut off. If the detail text
            // is found after position 0, everything before its last occurrence is kept. For
            // example, full "Shanghai Pudong Pier 3" with detail "Pier 3" gives index 16 and shows
            // "Shanghai Pudong ". If the detail is not found or starts the string, the full
            // address is shown.
            int index1 = start_total_address.lastIndexOf(start_address);
            String start_address2 = start_total_address;
            if (index1 > 0) {
                start_address2 = start_total_address.substring(0, index1);
            }
            int index2 = end_total_address.lastIndexOf(end_address);
            String end_address2 = end_total_address;
            if (index2 > 0) {
                end_address2 = end_total_address.substring(0, index2);
            }

            loading_address_area.setText("" + start_address2);
            destination_address_area.setText("" + end_address2);
            distanceView.setText("" + containerData.getMileage());//运距

            meter_numberView.setText("" + containerData.getMeter_number());
            meter_typeView.setText("" + containerData.getMeter_type());
            driver.setText(containerData.getDriver() + "(" + containerData.getPhone() + ")");
            plate.setText("" + containerData.getPlate());

            // Stored role id; it is -1 when none is stored, which matches none of the roles
            // checked below.
            int roleId = (int) SPUtils.get(mContext, "user_role_id", -1);

            // Modify button rules, in order. Release type 5 hides it. Otherwise it shows for state
            // 0 or 1 when the current user is the record's operator or has role 5, 50, 6 or 60.
            // State 5 then hides it whatever was decided before.
            if(containerData.getRelease_type()==5){//release_type为5时不允许修改
                btnModifyAssign.setVisibility(View.GONE);
            }else{
                // The stored user id is turned into a string so it can be compared with the
                // operator field.
                String user_id = "" + SPUtils.get(mContext, "user_id", "");
                if(containerData.getOperator().equals(user_id) && (containerData.getState() == 0 || containerData.getState() == 1)){//本人操作的调度单，状态为0或1时允许修改
                    btnModifyAssign.setVisibility(View.VISIBLE);
                }else if((roleId==5||roleId==50||roleId==6||roleId==60) && (containerData.getState() == 0 || containerData.getState() == 1)){//指定角色在状态为0或1时允许修改
                    btnModifyAssign.setVisibility(View.VISIBLE);
                }else{
                    btnModifyAssign.setVisibility(View.GONE);
                }
            }
            if(containerData.getState()==5){//已作废的单不允许操作
                btnModifyAssign.setVisibility(View.GONE);
            }

            // The void button depends only on the record state, not on the user or role.
            if(containerData.getState() == 0 || containerData.getState() == 1){//状态为0或1时允许作废
                btnDelete.setVisibility(View.VISIBLE);
            }else{
                btnDelete.setVisibility(View.GONE);
            }

            btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps that ButtonUtils.isFastDoubleClick reports as repeats are ignored, so a
                    // second void screen is not opened.
                    if (ButtonUtils.isFastDoubleClick(R.id.btnDelete)) return;
                    mIntent = new Intent(mContext, VoidDispatchActivity.class);
                    mIntent.putExtra("dispatchId",containerData.getId());
                    // The void screen's result is read in onActivityResult under
                    // TYPE_VOID_DISPATCH.
                    startActivityForResult(mIntent,TYPE_VOID_DISPATCH);
                }
            });

            btnModifyAssign.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {//申请改派
                    if (ButtonUtils.isFastDoubleClick(R.id.btnModifyAssign)) return;
                    // Opens the assign screen in modify mode for a container dispatch. The ids are
                    // passed as strings, except carrier_company_id, which keeps its own type. The
                    // result comes back under TYPE_MODIFY_DISPATCH.
                    mIntent = new Intent(mContext, AddAssignActivity.class);
                    mIntent.putExtra("if_valuable_goods", containerData.getIf_valuable_goods());
                    mIntent.putExtra("isModify", true);//是否是修改调度
                    mIntent.putExtra("isContainer", true);//是否是修改集装箱调度
                    mIntent.putExtra("remarks", "");
                    mIntent.putExtra("dispatchId","" + containerData.getId());
                    mIntent.putExtra("orderId","" + containerData.getOrder_id());
                    mIntent.putExtra("if_invoice","" + containerData.getIf_invoice());

                    mIntent.putExtra("release_type","" + containerData.getRelease_type());
                    mIntent.putExtra("plate","" + containerData.getPlate());
                    mIntent.putExtra("conveyance_id","" + containerData.getConveyance_id());
                    mIntent.putExtra("shipper_company_id","" + containerData.getShipper_company_id());
                    mIntent.putExtra("shipping_id","" + containerData.getShipping_id());
                    mIntent.putExtra("carrier_company_id",containerData.getCarrier_company_id());
                    mIntent.putExtra("changePriceTip","");
                    startActivityForResult(mIntent,TYPE_MODIFY_DISPATCH);
                }
            });

            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ButtonUtils.isFastDoubleClick(R.id.root_view)) return;
                    goToDetail(containerData);
                }
            });

        }
    };

    /**
     * Records in state 5 are not opened; a toast says the dispatch is voided. Other records open
     * the detail screen with the dispatch id and a flag marking this list as the caller.
     */
    public void goToDetail(ContainerDispatchData containerData) {
        if(containerData.getState()==5){//已作废的单不允许操作
                ToastUtils.show(mContext, "该调度单已作废不可查看", 1000);
        }else{
            mIntent = new Intent(mContext, DispatchDetailNewActivity.class);
            mIntent.putExtra("isFromDispatchContainerList", true);
            mIntent.putExtra("dispatchId", containerData.getId());
            startActivity(mIntent);
        }
    }

    @Override
    public void releaseOnDestroy() {
        // unbinder is still null if initViews never bound the views.
        if (unbinder != null) {
            unbinder.unbind();
        }
        EventBus.getDefault().unregister(this);
    }

    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {
        // Skipped once the activity is destroyed, since the dialog was shown with this activity's
        // context; disDialog is reached from network callbacks and from onPause, which can run
        // after that point.
        if (((Activity) mContext).isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //统计页面
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //统计页面
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
        // Any progress dialog still open when the screen leaves the foreground is dismissed.
        disDialog();
    }

    /**
     * Maps discharge_state 0–9 to a Chinese status label; any other value gives an empty string,
     * leaving the state view blank.
     */
    private String toGetState(int statusId) {
        String statusName = "";
        switch (statusId) {
            case 0:
                statusName = "待装货";
                break;
            case 1:
                statusName = "集港运输中";
                break;
            case 2:
                statusName = "海运运输中";
                break;
            case 3:
                statusName = "转驳运输中";
                break;
            case 4:
                statusName = "海运完成";
                break;
            case 5:
                statusName = "汽运运输中";
                break;
            case 6:
                statusName = "已送达";
                break;
            case 7:
                statusName = "已做单";
                break;
            case 8:
                statusName = "已收货";
                break;
            case 9:
                statusName = "已作废";
                break;
        }
        return statusName;
    }
}
