/*
 * Shows the assignment records of one order in a pull-to-refresh list and lets the user start a
 * new assignment from a row. The record id comes from the launching intent and is sent with
 * request 1946. A successful 1946 reply replaces the list, stores order_id and then chains request
 * 2102, which fills mOrderData. A row's button needs both values before it opens AddAssignActivity
 * for result 1000, and returning from it reloads the list. Both requests go through doRequest, and
 * their replies come back to the shared httpCallBack, which dispatches on the request code.
 */
package com.dorbelia.tma.tjyf.myhome.order.assignorder;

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
import com.common.view.RecycleViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnRefreshLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.myhome.assign.AddAssignActivity;
import com.dorbelia.tma.tjyf.myhome.order.entity.OrderData;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.ButtonUtils;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

public class AssignOrderDetailActivity extends BaseActivity {
    /**
     * Used both as the log tag and as the analytics page name in onResume and onPause.
     */
    private final String TAG = "AssignOrderDetailActivity";
    /**
     * Must be declared before mAdapter, because field initializers run in order and the adapter
     * captures this list at construction; each 1946 success replaces it with a new list.
     */
    private ArrayList<AssignOrderDetailData> mList = new ArrayList<>();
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
    private Context mContext;
    private Unbinder unbinder;
    /**
     * Record id read from the intent extra "id" and sent unchanged as the "id" form field of
     * request 1946.
     */
    private String id;
    private View emptyView;
    private TextView emptyTip;
    private Intent mIntent;
    /**
     * Stays empty until a 1946 reply supplies obj.order_id; request 2102 sends it as "id", and the
     * row button refuses to proceed while it is empty.
     */
    private String order_id="";
    /**
     * Starts as null and is set only by a successful 2102 reply, so the button's null check tells
     * whether request 2102 has ever succeeded.
     */
    private OrderData mOrderData = null;

    @Override
    public void initParameters() {
        mContext = this;
        id=getIntent().getStringExtra("id");
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_assign_order_detail_layout);
        // Binding must follow setContentView so the views exist; initValues and initRecycleView
        // use the bound fields, so they must run after this.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {

        // The leading empty string only forces string concatenation; the title is the resource
        // text itself.
        toolbarTitle.setText("" + mContext.getResources().getString(R.string.title_assign_order_detail));
        toolbar.setNavigationIcon(R.mipmap.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
				finish();
            }
        });

        //初始化RecyclerView
        initRecycleView();

        //列表数据
        doRequest(1946);

    }


    /**
     * Configures the list and the refresh layout; it must run after binding because it uses
     * recycler and swipeLayout.
     */
    public void initRecycleView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recycler.setHasFixedSize(true);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(layoutManager);
        recycler.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, R.drawable.divide_line_max));
        // The empty view is attached before the adapter is set, so an empty reply shows that
        // layout instead of a blank list.
        addEmptyView();
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recycler.setAdapter(mAdapter);
        // Request 1946 sends no paging fields and each reply replaces the whole list, so only
        // pull-to-refresh is enabled and onLoadmore does nothing.
        swipeLayout.setEnableLoadMore(false);
        // Blocks touches on the list while a refresh runs, so a row button can't be tapped against
        // a list that is about to be replaced.
        swipeLayout.setDisableContentWhenRefresh(true);
        swipeLayout.setDisableContentWhenLoading(false);

        swipeLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
				// The refresh indicator is closed only by the 1946 branch of onSuccess or by
				// onError.
				doRequest(1946);
            }
        });
    }

    private void addEmptyView() {
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, null);
        // -1 is MATCH_PARENT, so the empty view fills the list area in both directions.
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        mAdapter.setEmptyView(emptyView);
        emptyTip = (TextView) emptyView.findViewById(R.id.emptyView_tip);
    }


    /**
     * Binds each record to one row; setNewData in the 1946 handler swaps in the new list.
     */
    BaseQuickAdapter mAdapter = new BaseQuickAdapter<AssignOrderDetailData, BaseViewHolder>(R.layout.item_assign_order_detail_layout, mList) {

        @Override
        protected void convert(BaseViewHolder helper, AssignOrderDetailData assignOrderData) {
			LinearLayout rootView = (LinearLayout) helper.getView(R.id.rootView);
            TextView operator_name = (TextView) helper.getView(R.id.operator_name);
            TextView driver_name = (TextView) helper.getView(R.id.driver_name);
            TextView plate = (TextView) helper.getView(R.id.plate);
            TextView state = (TextView) helper.getView(R.id.state);
            TextView add_time = (TextView) helper.getView(R.id.add_time);
            TextView btnAssign = (TextView) helper.getView(R.id.btnAssign);

            helper.getAdapterPosition();

            // Operator name and phone are joined as name(phone), for example "A" and "123" give
            // "A(123)".
            operator_name.setText(assignOrderData.getOperator_name() + "" + "(" + assignOrderData.getPhone() + ")");
            String driver_phone="";
            // The driver phone gets parentheses only when it is non-empty, so a driver "B" with no
            // phone shows just "B".
            if(!StringUtils.isEmpty(assignOrderData.getDriver_phone())){
                driver_phone="("+assignOrderData.getDriver_phone()+")";
            }
            driver_name.setText(assignOrderData.getDriver_name() + "" + driver_phone);
            plate.setText(assignOrderData.getPlate() + "");
            // Only state 2 shows 是 (yes); every other state shows 否 (no).
            state.setText(assignOrderData.getState()==2?"是":"否");
            add_time.setText(assignOrderData.getAdd_time());
            // The assign button appears only for rows whose state is 1.
            btnAssign.setVisibility(assignOrderData.getState()==1?View.VISIBLE:View.GONE);

            btnAssign.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Taps that come too close together on this button id are dropped.
                    if (ButtonUtils.isFastDoubleClick(R.id.btnAssign)) {
                        return;
                    }
                    // If the order data is not loaded yet, the tap only shows a toast and
                    // re-issues 2102, so a later tap can succeed once that reply arrives.
                    if(StringUtils.isEmpty(order_id)||mOrderData==null){
                        ToastUtils.show(mContext,"单据信息获取失败，请重试",1500);
                        doRequest(2102);
                        return;
                    }

                    String remarks="";

                    // Builds the remarks text from the remark plus ";" and then the special
                    // remark: "a" and "b" give "a;b", only "a" gives "a;", and both empty give "".
                    if(StringUtils.isEmpty(mOrderData.getRemark())&&StringUtils.isEmpty(mOrderData.getSpecial_remark())){

                    }else{

                        if(!StringUtils.isEmpty(mOrderData.getRemark()))
                            remarks+=""+mOrderData.getRemark()+";";

                        if(!StringUtils.isEmpty(mOrderData.getSpecial_remark()))
                            remarks+=""+mOrderData.getSpecial_remark();

                    }

                    // The new screen gets the whole order, selected order fields as strings, and
                    // this row's record; isModify false together with isAssignOrder true marks it
                    // as a new assignment.
                    mIntent = new Intent(mContext, AddAssignActivity.class);
                    mIntent.putExtra("isModify",false);
                    mIntent.putExtra("remarks",remarks);
                    mIntent.putExtra("orderData",mOrderData);
                    mIntent.putExtra("if_invoice",mOrderData.getIf_invoice()+"");//是否需要发票回单
                    mIntent.putExtra("release_type",mOrderData.getRelease_type()+"");//发布类型
                    mIntent.putExtra("shipper_company_id",mOrderData.getShipper_company_id()+"");//账款对象ID
                    mIntent.putExtra("shipping_id",mOrderData.getShipping_id()+"");//船名ID
                    mIntent.putExtra("carrier_company_id",mOrderData.getCarrier_company_id());//单位ID
                    mIntent.putExtra("assignOrderData",assignOrderData);//指派信息
                    mIntent.putExtra("isAssignOrder",true);//指派
                    // Request code 1000 is matched in onActivityResult, which reloads the list.
                    startActivityForResult(mIntent,1000);

                }
            });

        }

    };

    @Override
    public void doRequest(int requestCode, Object... obj) {
        HashMap<String, File> fileHashMap = new HashMap<>();
        HashMap<String, String> hash = new HashMap<>();
        ArrayList<String> urlFile = new ArrayList<>();
        switch (requestCode) {
            case 1946://指派单详情
                // The progress dialog opened here is closed by disDialog in both onSuccess and
                // onError.
                showDialog();
                // Falls back to an empty token when none is stored, and the request is still sent.
                String token = (String) SPUtils.get(mContext, "token", "");
                hash.put("token", token);
                hash.put("deviceId", CommonUtils.getUUID(mContext));
                hash.put("id", id);
                hash.put("yywl_type", "logistics");
                hash.put("yywl_source", "android");
                hash.put("yywl_version", ApkManager.getVersionName(mContext) + "");
                // the token is left out of the logged request
                HashMap<String, String> logHash = new HashMap<>(hash);
                logHash.remove("token");
                String login_data = JsonUtil.objectToJson(logHash);
                BLogUtils.e(TAG, "assignOrderDetailJson=" + login_data);
                // The full hash, including the token, is what gets posted; only the logged copy
                // omits it.
                new OkHttpUtils().postFormContext("" + requestCode, "https://www.freight-app.example/api/assignment/assignmentRecordList.htm",
                        hash, urlFile, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
            case 2102://单据信息

                // When the throttle reports a repeat, nothing happens: no dialog is shown and no
                // request is sent.
                if (!DataReqInterceptUtils.isFastDoubleRequest(requestCode)) {
                    showDialog();
                    // Reuses the token variable declared in the 1946 case, since both cases share
                    // the switch block's scope.
                    token = (String) SPUtils.get(mContext, "token", "");
                    hash.put("token", token);
                    hash.put("deviceId", CommonUtils.getUUID(mContext));
                    hash.put("id", "" + order_id);
                    HashMap<String, String> singleLogHash = new HashMap<>(hash);
                    singleLogHash.remove("token");
                    String orderListSingleJson = JsonUtil.objectToJson(singleLogHash);
                    BLogUtils.e(TAG, "orderListSingleJson=" + orderListSingleJson);

                    new OkHttpUtils().postFormContext("" + requestCode, "https://www.freight-app.example/api/order/idOrder.htm",
                            hash, urlFile, requestCode, httpCallBack, mContext, (Activity) mContext);

                }

                break;
        }
    }

    @Override
    public void releaseOnDestroy() {

        // The unbinder is null if initViews never ran.
        if (unbinder != null)
            unbinder.unbind();

    }

    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {
        // A reply can arrive after the activity is destroyed, so the dismiss is skipped then.
        if (((Activity) mContext).isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }

    @Override
    public void onClickable(int id) {

    }


    /**
     * Shared by both requests and by the error handler; each branch first closes the refresh
     * indicator and the dialog, then parses the JSON body.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {

        @Override
        public void onSuccess(int requestCode, String response) {
            switch (requestCode) {
                // On state 200 the raw response is saved as login info; otherwise a message
                // containing "TimeOut" gets a fixed timeout toast and any other message is shown
                // as is.
                case 1202:
                    BLogUtils.e(TAG, "LoginSuccess=" + response.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(response.toString());
                        int state = jsonObject.getInt("state");
                        if (state == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, response.toString());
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
                case 1946://指派单详情
                    BLogUtils.e(TAG, "assignOrderDetailSuccess=" + response.toString());
                    // The fields are null after unbind, so the refresh layout is touched only
                    // while it is still bound.
                    if (swipeLayout != null) {
                        swipeLayout.finishRefresh();
                        swipeLayout.finishLoadMore();
                    }
                    disDialog();

                    try {
                        JSONObject jsonObject = new JSONObject(response.toString());
                        int state = jsonObject.getInt("state");
                        if (state == 200) {
                            JSONObject data = jsonObject.getJSONObject("datas");
                            JSONArray records = data.getJSONArray("rows");
                            // The list is replaced before obj is read, so a reply without obj or
                            // order_id still shows its rows; the failure is only logged, and
                            // order_id keeps its previous value.
                            mList = JsonUtil.getListBean(
                                    records.toString(), AssignOrderDetailData.class);
                            mAdapter.setNewData(mList);
                            mAdapter.setEnableLoadMore(false);

                            mAdapter.notifyDataSetChanged();

                            JSONObject obj_id = data.getJSONObject("obj");

                            order_id=obj_id.getString("order_id");
                            // Request 2102 is chained only when a non-empty order_id arrives.
                            if(!StringUtils.isEmpty(order_id)){
                                //订单信息
                                doRequest(2102);
                            }

                        } else {
                            ToastUtils.show(mContext, jsonObject.getString("msg") + "", 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "assignOrderDetail exception=" + e.getMessage());
                    }
                    break;
                case 2102://单据信息
                    disDialog();
                    BLogUtils.e(TAG, "orderListSingleSuccess=" + response.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(response.toString());
                        int state = jsonObject.getInt("state");
                        if (state == 200) {
                            JSONObject datas = jsonObject.getJSONObject("datas");
                            OrderData ass = JsonUtil.jsonToBean(datas.toString(), OrderData.class);
                            // A failed parse leaves any earlier mOrderData in place, so the button
                            // can keep using older order data.
                            if (ass != null) {
                                mOrderData = ass;
                            }
                        } else {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "orderListSingle exception=" + e.getMessage());
                    }
                    break;
            }
        }

        @Override
        public void onError(int requestCode, String message, int errorCode) {
            // Failures stop the refresh and the dialog just as success does; further handling is
            // left to UserLoginUtil.dealWithError, which receives this same callback.
            super.onError(requestCode, message, errorCode);
            if (swipeLayout != null) {
                swipeLayout.finishRefresh();
                swipeLayout.finishLoadMore();
            }
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + ((message == null) ? "" : message.toString()) + ",requestCode=" + requestCode + "errorCode," + errorCode);
            UserLoginUtil.dealWithError(AssignOrderDetailActivity.this, mContext, requestCode, message, errorCode, httpCallBack);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1000) {
            // The list reloads for any result code, including a cancelled assignment.
            doRequest(1946);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);

    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
        // Closing the dialog on pause keeps it from staying up after the screen is left.
        disDialog();

    }

    @Override
    public void onClick(View view) {

    }


}
