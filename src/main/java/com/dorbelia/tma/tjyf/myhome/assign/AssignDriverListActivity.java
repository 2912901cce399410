/*
 * Shows a pageable, searchable list of drivers for one vehicle and returns the driver the user
 * picks. Intent extras supply the vehicle, dispatch and order context and three mode flags.
 * doRequest posts a page query, and httpCallBack merges each page into mList, which mAdapter
 * renders; the refresh layout pages through the results by calling doRequest again. offset is the
 * shared paging cursor: a new search, pull-to-refresh and onStart reset it to 0, and each
 * successful page advances it by limit. Tapping a row applies role checks from stored preferences,
 * then finishes with result code 200 and the driver under the "driverData" extra.
 */
package com.dorbelia.tma.tjyf.myhome.assign;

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
import butterknife.Unbinder;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.base.BaseActivity;
import com.common.utils.ActivityCollector;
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
import com.dorbelia.tma.tjyf.myhome.assign.entity.AssignCarData;
import com.dorbelia.tma.tjyf.myhome.assign.entity.AssignDriverData;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.ButtonUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

/**
 * 指派司机
 */
public class AssignDriverListActivity extends BaseActivity {
    /**
     * TAG prefixes the log lines and also names the analytics page in onResume and onPause.
     */
    private final String TAG=AssignDriverListActivity.class.getSimpleName();
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.driverSearchLayout)
    LinearLayout driverSearchLayout;
    @BindView(R.id.driverSearch)
    ClearEditText driverSearch;
    @BindView(R.id.btnSearch)
    TextView btnSearch;
    @BindView(R.id.gifView)
    GifImageView gifView;
    @BindView(R.id.recycler_driver)
    RecyclerView recyclerDriver;
    @BindView(R.id.swipeLayout)
    SmartRefreshLayout swipeLayout;
    private Context mContext;
    private Unbinder unbinder;
    private Intent mIntent;
    /**
     * Backing list handed to mAdapter when the adapter is built; it is declared above mAdapter so
     * it already exists when the adapter's field initializer runs.
     */
    private ArrayList<AssignDriverData> mList=new ArrayList<>();
    private View emptyView;
    private TextView emptyTip;
    /**
     * Start index of the next page to fetch; 0 means the next response replaces the list instead
     * of appending to it.
     */
    private int offset=0;
    /**
     * Page size, and also the step by which offset advances after each successful page.
     */
    private int limit=10;
    /**
     * Replaced in initParameters by the "assignCarData" extra; its id, plate and data are sent
     * with every query, so that extra must be present.
     */
    private AssignCarData assignCarData=new AssignCarData();
    //派单ID
    private String dispatch_id="";
    /**
     * Sent only when non-empty, like dispatch_id.
     */
    private String order_id="";
    /**
     * Selects the sea-dispatch driver endpoint instead of the regular one.
     */
    private boolean isContainer=false;
    /**
     * In scan-code mode, users with role 1, 2 or 3 may pick only themselves.
     */
    private boolean isScanCode=false;
    /**
     * In this mode only role 3 is limited to itself, and any allowed row returns at once, even a
     * driver whose usable_state is 1.
     */
    private boolean isAssignRob=false;
    @Override
    public void initParameters() {
        mContext = AssignDriverListActivity.this;
        assignCarData=(AssignCarData)getIntent().getSerializableExtra("assignCarData");
        // An absent extra gives null here; doRequest sends these ids only when StringUtils.isEmpty
        // reports them non-empty.
        dispatch_id=getIntent().getStringExtra("dispatch_id");
        order_id=getIntent().getStringExtra("order_id");
        isContainer=getIntent().getBooleanExtra("isContainer",false);
        isScanCode=getIntent().getBooleanExtra("isScanCode",false);
        isAssignRob=getIntent().getBooleanExtra("isAssignRob",false);
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_assign_driver_list_layout);
        // Fills the @BindView fields, which are null until this runs; the Unbinder is kept for
        // releaseOnDestroy.
        unbinder = ButterKnife.bind(AssignDriverListActivity.this);
    }

    @Override
    public void initValues() {
        //活动管理类
        ActivityCollector.addActivity(AssignDriverListActivity.this);
        toolbarTitle.setText(""+mContext.getResources().getString(R.string.title_driver_list));
        toolbar.setNavigationIcon(R.mipmap.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();

            }
        });

        initRecycleView();

        // A new search starts from the first page, so its results replace the current list.
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                offset=0;
                doRequest(1701);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Every time the screen becomes visible the first page is fetched again, so returning from
        // another screen shows fresh data.
        offset=0;
        doRequest(1701);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onClickable(int resid) {
    }

    /**
     * 网络请求
     */
    @Override
    public void doRequest(int requestCode, Object... arys) {
        HashMap<String, Object> hashMap = new HashMap<>();
        ArrayList fileList = new ArrayList<>();
        // Only 1701 builds a request; any other code does nothing.
        if (requestCode == 1701) {
            // A repeat of 1701 that ButtonUtils flags as too quick is dropped, but the refresh and
            // load-more animations are still finished so the layout does not stay in its loading
            // state.
            if (ButtonUtils.isFastDoubleClick(1701)) {
                if (swipeLayout!=null){
                    swipeLayout.finishRefresh();
                    swipeLayout.finishLoadMore();
                }
                return;
            }
            // The progress dialog opened here is closed by disDialog in both onSuccess and
            // onError.
            showDialog();
            hashMap.put("offset", offset);
            hashMap.put("limit", limit);
            hashMap.put("token", (String) SPUtils.get(mContext, "token", ""));
            //手机唯一识别号
            hashMap.put("deviceId", CommonUtils.getUUID(mContext));
            //车辆id
            hashMap.put("id", assignCarData.getId());
            //车牌号
            hashMap.put("plate", assignCarData.getPlate());
            // The search text filters by the driver's real name; an empty field sends an empty
            // string.
            hashMap.put("real_name", driverSearch.getText().toString());
            hashMap.put("car_data", assignCarData.getData());
            // Both ids are optional and are left out rather than sent empty.
            if (!StringUtils.isEmpty(dispatch_id)){
                hashMap.put("dispatch_id", dispatch_id);
            }
            if (!StringUtils.isEmpty(order_id)){
                hashMap.put("order_id", order_id);
            }

            hashMap.put("yywl_type", "logistics");
            hashMap.put("yywl_source", "android");
            //版本号
            hashMap.put("yywl_version", ""+ApkManager.getVersionName(mContext));
            //日志中不输出token
            HashMap<String, Object> logMap = new HashMap<>(hashMap);
            logMap.remove("token");
            String assignDriverListJson = JsonUtil.objectToJson(logMap);
            BLogUtils.e(TAG, "assignDriverListJson=" + assignDriverListJson);
            String interfaceAddress ="";
            // Container orders use the sea-dispatch driver endpoint; all others use the regular
            // dispatch driver endpoint.
            if(isContainer){
                interfaceAddress = "https://www.logistics.example/api/select/getSeaDispatchDriver.htm";
            }else{
                interfaceAddress = "https://www.logistics.example/api/select/getDispatchDriver.htm";
            }
            // The request code travels with the call and comes back to httpCallBack, which
            // branches on it.
            new OkHttpUtils().postFormContext(""+requestCode,interfaceAddress, hashMap, fileList, requestCode, httpCallBack,mContext, (Activity) mContext);
        }
    }

    /**
     * 请求回调
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {

        // Branches on the request code: 1202 stores the login result through UserLoginUtil, and
        // 1701 merges a page of drivers into the list.
        @Override
        public void onSuccess(int requestCode, String result) {
            if (requestCode == 1202) {
                BLogUtils.e(TAG, "LoginSuccess=" + result.toString());
                try {
                    JSONObject resultJson = new JSONObject(result);
                    // A state of 200 means success. Otherwise a message containing "TimeOut" is
                    // replaced by a fixed timeout toast, and any other message is shown as is.
                    if (resultJson.getInt("state") == 200) {
                        UserLoginUtil.saveLoginInfo(mContext, result.toString());
                    } else {
                        if(resultJson.getString("msg").contains("TimeOut")){
                            ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                        }else{
                            ToastUtils.show(mContext, resultJson.getString("msg"), 1000);
                        }
                    }
                }catch (JSONException e){
                    BLogUtils.e(TAG,"login exception="+e.getMessage());
                }

            } else if (requestCode == 1701) {
                disDialog();
                BLogUtils.e(TAG, "driverListSuccess=" + result.toString());
                // Both animations are finished whatever the outcome, so pull-to-refresh and
                // load-more stop spinning.
                if (swipeLayout!=null){
                    swipeLayout.finishRefresh();
                    swipeLayout.finishLoadMore();
                }
                try {
                    JSONObject resultJson = new JSONObject(result.toString());
                    if (resultJson.getInt("state") == 200) {
                        JSONObject datas = resultJson.getJSONObject("datas");
                        int total = datas.getInt("total");
                        // total is the server's full match count, not the size of this page; a
                        // total of 0 empties the list and turns load-more off.
                        if (total == 0) {//没有数据
                            mList.clear();
                            mAdapter.setNewData(mList);
                            mAdapter.loadMoreComplete();
                            mAdapter.loadMoreEnd();
                            mAdapter.setEnableLoadMore(false);
                            swipeLayout.setEnableLoadMore(false);
                            mAdapter.notifyDataSetChanged();
                        }else {
                            // More pages remain when total exceeds the rows covered after this
                            // page. Example with limit 10 and total 25: at offset 0, 25 > 10, so
                            // the list is replaced and offset becomes 10; at offset 10, 25 > 20,
                            // so the page is appended and offset becomes 20; at offset 20, 25 > 30
                            // is false, so the else branch appends the last 5 rows and disables
                            // load-more.
                            if (total > offset + limit) {//判断是否还有下一页
                                // A first page clears the old results so that a new search or
                                // refresh does not mix with the previous list.
                                if (offset==0){
                                    mList.clear();
                                }
                                String rowsString = datas.getJSONArray("rows").toString();
                                ArrayList<AssignDriverData> driverList=JsonUtil.getListBean(rowsString,AssignDriverData.class);
                                // The first page goes in through setNewData; later pages go in
                                // through addData.
                                if (offset==0){
                                    mList.addAll(driverList);
                                    mAdapter.setNewData(mList);
                                }else{
                                    mAdapter.addData(driverList);
                                }
                                mAdapter.setEnableLoadMore(true);
                                swipeLayout.setEnableLoadMore(true);
                                offset=offset+limit;
                                mAdapter.notifyDataSetChanged();
                            }else{//没有更多数据
                                if (offset==0){
                                    mList.clear();
                                }
                                String rowsString = datas.getJSONArray("rows").toString();
                                ArrayList<AssignDriverData> driverList=JsonUtil.getListBean(rowsString,AssignDriverData.class);
                                if (offset==0){
                                    mList.addAll(driverList);
                                    mAdapter.setNewData(mList);
                                }else{
                                    mAdapter.addData(driverList);
                                }
                                mAdapter.setEnableLoadMore(false);
                                swipeLayout.setEnableLoadMore(false);
                                mAdapter.loadMoreEnd();
                                // offset still advances, although no further request is expected
                                // until a reset.
                                offset=offset+limit;
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        // A non-200 state clears the list, disables load-more and shows the server
                        // message as a toast.
                        mList.clear();
                        mAdapter.setNewData(mList);
                        mAdapter.loadMoreComplete();
                        mAdapter.loadMoreEnd();
                        mAdapter.setEnableLoadMore(false);
                        swipeLayout.setEnableLoadMore(false);
                        mAdapter.notifyDataSetChanged();
                        ToastUtils.show(mContext, "" + resultJson.getString("msg"), 1000);
                    }
                }catch (Exception e){
                    // Parse failures, including a missing "datas", "total" or "rows", are only
                    // logged, and the list keeps its previous contents.
                    BLogUtils.e(TAG,"driverList exception="+e.getMessage());
                }
            }
        }

        @Override
        public void onError(int requestCode, String errorMsg, int errorCodes) {
            super.onError(requestCode, errorMsg, errorCodes);
            if (swipeLayout!=null){
                swipeLayout.finishRefresh();
                swipeLayout.finishLoadMore();
            }
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (errorMsg == null ? "" : errorMsg.toString())  + ",requestCode=" + requestCode + "errorCode," + errorCodes);
            // Further handling of the failure is handed to UserLoginUtil, together with the
            // request code and this callback.
            UserLoginUtil.dealWithError(AssignDriverListActivity.this, mContext, requestCode, errorMsg, errorCodes, httpCallBack);
        }
    };

    /**
     * Called from initValues after binding, because it uses the bound RecyclerView and refresh
     * layout.
     */
    public void initRecycleView(){
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        //设置固定大小
        recyclerDriver.setHasFixedSize(true);
        //布局是竖向的
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerDriver.setLayoutManager(mLayoutManager);
        recyclerDriver.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, R.drawable.divide_line_bg));

        // The empty view is registered before the adapter is attached to the RecyclerView.
        addEmptyView();
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recyclerDriver.setAdapter(mAdapter);
        // Load-more stays off until a response shows that more pages exist.
        swipeLayout.setEnableLoadMore(false);
        //刷新和加载时禁止操作内容
        swipeLayout.setDisableContentWhenRefresh(true);
        swipeLayout.setDisableContentWhenLoading(true);
        swipeLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more keeps the current offset, so it fetches the page after the rows
                // already shown.
                doRequest(1701);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                offset=0;
                doRequest(1701);
            }
        });
    }

    /**
     * Renders one driver per row from mList and handles row taps, which end this screen with the
     * chosen driver.
     */
    BaseQuickAdapter mAdapter = new BaseQuickAdapter<AssignDriverData, BaseViewHolder>(R.layout.item_assign_driver_list_layout, mList) {
        @Override
        protected void convert(BaseViewHolder helper, AssignDriverData item) {
            RelativeLayout itemLayout=helper.getView(R.id.item_driver_root);
            TextView driverName=helper.getView(R.id.driver_name);
            TextView dState=helper.getView(R.id.d_state);
            TextView driverPhone=helper.getView(R.id.driver_phone);
            TextView state=helper.getView(R.id.state);
            TextView msgTip=helper.getView(R.id.msg_tip);
            // msg_tip is always hidden; a driver's msg is shown only in the showMsg dialog.
            msgTip.setVisibility(View.GONE);
            int itemPosition = helper.getAdapterPosition();
            driverName.setText(StringUtils.isEmpty(item.getReal_name()) ? "" : item.getReal_name());
            driverPhone.setText(StringUtils.isEmpty(item.getPhone()) ? "" : item.getPhone());
            state.setVisibility(View.VISIBLE);
            // usable_state 0 shows a green available badge; 1 and any unknown value show a red
            // unavailable badge; 2 shows a red not-approved badge.
            switch (item.getUsable_state()){
                case 0:
                    state.setText("可用");
                    state.setTextColor(mContext.getResources().getColor(R.color.word_green_4ece4c));
                    state.setBackground(mContext.getResources().getDrawable(R.drawable.rect_bg_green));
                    break;
                case 1:
                    state.setText("不可用");
                    state.setTextColor(mContext.getResources().getColor(R.color.word_red_ee6964));
                    state.setBackground(mContext.getResources().getDrawable(R.drawable.rect_bg_red));
                    break;
                case 2:
                    state.setText("未审核通过");
                    state.setTextColor(mContext.getResources().getColor(R.color.word_red_ee6964));
                    state.setBackground(mContext.getResources().getDrawable(R.drawable.rect_bg_red));
                    break;
                default:
                    state.setText("不可用");
                    state.setTextColor(mContext.getResources().getColor(R.color.word_red_ee6964));
                    state.setBackground(mContext.getResources().getDrawable(R.drawable.rect_bg_red));
                    break;
            }
            itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //扫码接单
                    if (isScanCode){
                        // The role id and user id come from stored preferences; when no role is
                        // stored, -1 is used, which skips the restriction below.
                        int roleId=(int)SPUtils.get(mContext,"user_role_id",-1);
                        String dUserId=(String)SPUtils.get(mContext,"user_id","");
                        // Roles 1, 2 and 3 may pick only the row whose user_id equals their own;
                        // other roles may pick anyone. A tap that passes continues into the checks
                        // below.
                        if (roleId==1||roleId==2||roleId==3) {//只能选司机自己
                            if (!item.getUser_id().equals(dUserId)) {
                                ToastUtils.show(mContext, "扫码接单只能选择司机本人", 1500);
                                return;
                            }
                        }
                    }
                   //竞抢单，指派司机
                    if (isAssignRob){
                        int roleId=(int)SPUtils.get(mContext,"user_role_id",-1);
                        String dUserId=(String)SPUtils.get(mContext,"user_id","");
                        // Here only role 3 is limited to picking itself.
                        if (roleId==3) {
                            if (!item.getUser_id().equals(dUserId)) {
                                ToastUtils.show(mContext, "只能选择司机本人", 1500);
                                return;
                            }
                        }
                        // An allowed pick in this mode returns immediately, whatever the driver's
                        // usable_state.
                        mIntent = new Intent();
                        mIntent.putExtra("driverData",item);
                        setResult(200,mIntent);
                        finish();
                    }else {
                        //司机不可用
                        if (item.getUsable_state() == 1) {
                            // An unavailable driver (usable_state 1) needs confirmation in a
                            // dialog; every other state, including 2, returns at once.
                            showMsg(item);
                        } else {
                            // The caller reads result code 200 and the driver under "driverData".
                            mIntent = new Intent();
                            mIntent.putExtra("driverData",item);
                            setResult(200,mIntent);
                            finish();
                            }
                    }
                }
            });
        }
    };

    /**
     * 添加空数据显示
     */
    private void addEmptyView() {
        emptyView = AssignDriverListActivity.this.getLayoutInflater().inflate(R.layout.layout_empty_view, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The adapter shows this view when it has no rows, for example after a total of 0 or a
        // failed state.
        mAdapter.setEmptyView(emptyView);
        emptyTip=emptyView.findViewById(R.id.emptyView_tip);
    }

    /**
     * 释放资源
     */
    @Override
    public void releaseOnDestroy() {
        // unbinder is set in initViews. The unbind it performs throws if called twice, so this
        // must run only once per binding.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * 显示弹框
     */
    public void showDialog() {
        ProgressUtil.showDialog(mContext,"");
    }

    /**
     * 关闭弹框加载
     */
    public void disDialog() {
        // The callback can arrive after the activity is destroyed; in that case dismissing the
        // dialog is skipped.
        if (AssignDriverListActivity.this.isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }

    /**
     * 显示提示信息，确认后仍选择该司机
     */
    public void showMsg(AssignDriverData item) {
        // Buttons are indexed in order, so position 1 is "确定"; position 0 closes without selecting
        // the driver.
        AlertView mAlertView = new AlertView("温馨提示", ""+item.getMsg(), null, null, new String[]{"取消", "确定"}, AssignDriverListActivity.this, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position==1){
                    mIntent = new Intent();
                    mIntent.putExtra("driverData",item);
                    setResult(200,mIntent);
                    finish();
                }
            }
        });
        mAlertView.show();
    }

    /**
     * 友盟统计页面start
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Page start and resume here are paired with page end and pause in onPause, under the same
        // TAG.
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    /**
     * 友盟统计页面end
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }
}
