/*
 * Shows the operation timeline of one historical dispatch. initParameters takes the dispatch data
 * from the intent, initViews inflates the layout and binds the views, and initValues sets up the
 * toolbar and list and then sends request 2204. doRequest posts a form with the stored token,
 * device id and the dispatch serial number. httpCallBack parses the reply, keeps only records
 * whose operator type is 0, 4, 6, 7 or 8, and puts them into mOperateRecordList, which the adapter
 * also renders. Pulling to refresh repeats the same request, and loading more is turned off.
 */
package com.dorbelia.tma.tjyf.mymine.historydispatch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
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
import com.common.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.myhome.dispatchlist.detail.entity.OperateRecordData;
import com.dorbelia.tma.tjyf.mymine.historydispatch.entity.HistoryDispatchDetailData;
import com.dorbelia.tma.tjyf.utils.ApkManager;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

public class HistoryOperateRecordActivity extends BaseActivity {
    /**
     * Used both as the log tag and as the analytics page name in onResume and onPause.
     */
    private static final String TAG = "HistoryOperateRecordActivity";

    private Unbinder unbinder;
    private Context mContext;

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

    /**
     * The adapter is built with this same list instance, and the 2204 success branch clears and
     * refills it in place.
     */
    private ArrayList<OperateRecordData> mOperateRecordList = new ArrayList<OperateRecordData>();

    private Intent mIntent;
    /**
     * The default instance is replaced in initParameters. If the intent has no
     * "historyDispatchData" extra it becomes null, and the adapter's type-8 branch checks for that
     * null.
     */
    private HistoryDispatchDetailData historyDispatchData = new HistoryDispatchDetailData();

    @Override
    public void initParameters() {
        mContext = this;
        historyDispatchData = (HistoryDispatchDetailData) getIntent().getSerializableExtra("historyDispatchData");
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_operate_list_layout);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        toolbarTitle.setText(mContext.getResources().getString(R.string.title_history_operate_detail)+"");
        toolbar.setNavigationIcon(R.mipmap.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initRecordRecycleView();
        // 2204 is the request code. doRequest also passes it as a string in the first argument,
        // and onSuccess and onError dispatch on it.
        doRequest(2204);
    }

    @Override
    public void onClick(View v) {}

    public void initRecordRecycleView(){
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(layoutManager);
        recycler.setHasFixedSize(true);
        // The adapter field is created by its initializer when the activity is constructed, so it
        // already exists here even though it is declared further down.
        mOperateRecordAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recycler.setAdapter(mOperateRecordAdapter);
        // 关闭加载更多功能
        swipeLayout.setEnableLoadMore(false);
        swipeLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {}

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh resends the same request; the success and error handlers stop the
                // refresh animation when the reply arrives.
                doRequest(2204);
            }
        });
    }

    @Override
    public void doRequest(int requestCode, Object... args) {
        HashMap<String, String> param = new HashMap<>();
        param = new HashMap();
        // Stays empty, so the form carries only the string fields in param.
        ArrayList files = new ArrayList<>();
        switch (requestCode) {
            case 2204:
                showDialog();
                // Reads the token from shared preferences, falling back to an empty string when
                // none is saved.
                param.put("token", (String) SPUtils.get(mContext, "token", ""));
                param.put("deviceId", CommonUtils.getUUID(mContext));
                param.put("serial_number", historyDispatchData.getDispatch_serial_number());
                param.put("yywl_type", "logistics");
                param.put("yywl_source", "android");
                param.put("yywl_version", ApkManager.getVersionName(mContext) + "");
                // 打印申请参数（不含token）
                HashMap<String, String> logParam = new HashMap<>(param);
                logParam.remove("token");
                String requestJson = JsonUtil.objectToJson(logParam);
                BLogUtils.e(TAG, "operateRecordJson=" + requestJson);

                // 包含表单域String(url网络地址, param字符串参数, files网络文件对象, requestCode请求码, httpCallBack网络回调, context上下文)
                OkHttpUtils okHttpUtils = new OkHttpUtils();
                // The posted form holds the token, device id, serial number and the three fixed
                // yywl_* fields; the reply comes back through httpCallBack with requestCode 2204.
                okHttpUtils.postFormContext(2204 + "", "https://www.freight.example/api/file/getFileDispatchRecord.htm", param, files, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
            default:
                break;
        }
    }

    // 回调方法
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String result) {
            switch(requestCode) {
                // Parses "state". On 200 the raw result is saved through
                // UserLoginUtil.saveLoginInfo; otherwise "msg" is shown, replaced by a fixed
                // timeout text when it contains "TimeOut".
                case 1202:
                    BLogUtils.e(TAG, "LoginSuccess=" + result.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int state = jsonObject.getInt("state");
                        if (state == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, result.toString());
                        }  else {
                            String msg = jsonObject.getString("msg");
                            if(msg.contains("TimeOut")){
                                ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                            } else {
                                ToastUtils.show(mContext, msg, 1000);
                            }
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "login exception=" + e.getMessage());
                    }
                    break;
                case 2204:
                    // The dialog and both refresh indicators are stopped before parsing, so a
                    // reply that fails to parse still ends the spinner.
                    disDialog();
                    if(swipeLayout != null) {
                        swipeLayout.finishRefresh();
                        swipeLayout.finishLoadMore();
                    }
                    BLogUtils.e(TAG, "operateRecordSuccess=" + result.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int state = jsonObject.getInt("state");
                        if (state == 200) {
                            String datas = jsonObject.getJSONArray("datas").toString();
                            ArrayList<OperateRecordData> operateRecordDataList = JsonUtil.getListBean(datas, OperateRecordData.class);
                            // Clearing first makes each refresh replace the list instead of
                            // appending to it.
                            mOperateRecordList.clear();
                            for (int i = 0; i < operateRecordDataList.size(); i++) {
                                OperateRecordData operateRecordData = operateRecordDataList.get(i);
                                // Filter example: records with types 0, 3, 5, 8 come in; only 0
                                // and 8 are kept, in their original order.
                                if (operateRecordData.getOperator_type() == 0
                                        || operateRecordData.getOperator_type() == 4
                                        || operateRecordData.getOperator_type() == 6
                                        || operateRecordData.getOperator_type() == 7
                                        || operateRecordData.getOperator_type() == 8) {
                                    mOperateRecordList.add(operateRecordData);
                                }
                            }
                            if(mOperateRecordList != null) {
                                // setNewData gets the same list instance that backs the adapter,
                                // so the adapter keeps pointing at mOperateRecordList.
                                mOperateRecordAdapter.setNewData(mOperateRecordList);
                            }
                        } else {
                            String msg = jsonObject.getString("msg");
                            ToastUtils.show(mContext, msg + "", 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "operateRecord exception=" + e.getMessage());
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onError(int requestCode, String result, int code) {
            super.onError(requestCode, result, code);
            disDialog();
            if(swipeLayout != null) {
                // Only the refresh indicator is stopped here, unlike the success path, which also
                // stops load-more.
                swipeLayout.finishRefresh();
            }
            BLogUtils.e(TAG, "requestFailed=" + (result == null ? "" : result.toString()) + ",requestCode=" + requestCode + "errorCode," + code);
            // Passes the activity, request code, result, status code and this same callback on to
            // UserLoginUtil.dealWithError.
            UserLoginUtil.dealWithError(HistoryOperateRecordActivity.this, mContext, requestCode, result, code, httpCallBack);
        }
    };

    @Override
    public void onClickable(int requestCode) {}

    @Override
    public void releaseOnDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * 显示等待框
     */
    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    /**
     * 隐藏等待框
     */
    public void disDialog() {
        // Skips the dismiss once the activity is destroyed, for example when a reply arrives after
        // the screen has closed.
        if (((Activity)mContext).isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }

    /**
     * Binds one timeline row per OperateRecordData: the state drives the selected look and the
     * time and operator text, and the operator type drives the node label and remark.
     */
    BaseQuickAdapter mOperateRecordAdapter = new BaseQuickAdapter<OperateRecordData, BaseViewHolder>(R.layout.item_operate_record_layout, mOperateRecordList) {
        @Override
        protected void convert(BaseViewHolder helper, OperateRecordData item) {
            LinearLayout rootView = helper.getView(R.id.root_view);
            TextView time = helper.getView(R.id.time);
            ImageView image = helper.getView(R.id.image);
            ImageView line = helper.getView(R.id.line);
            TextView node = helper.getView(R.id.node);
            TextView describe = helper.getView(R.id.describe);
            TextView remark = helper.getView(R.id.remark);

            // State 0 shows the icon and node unselected with empty time and operator text; any
            // other state selects them and fills both.
            if (item.getState() == 0) {
                image.setSelected(false);
                node.setSelected(false);
                time.setText("" + "");
                describe.setText("" + "");
            } else {
                image.setSelected(true);
                node.setSelected(true);
                time.setText(item.getOperator_time() + "");
                describe.setText("操作人:" + item.getOperator_name() + "");
            }

            // Labels are indexed by position. Since each index used is below 6, n % 6 equals n;
            // for example, type 6 gives index 2.
            String[] orderState = {"调度","装车","送达","收货","支付","处理中"};
            // Visibility is reset on every bind because rows are recycled, and a row hidden by the
            // type-8 branch would otherwise stay hidden when reused.
            rootView.setVisibility(View.VISIBLE);
            switch (item.getOperator_type()) { // operator_type: 0-调度 4-装车 6-送达 7-收货 8-支付 71-处理中
                case 0:
                    node.setText(orderState[0 % 6] + "");
                    // The remark shows only when state is exactly 1, so a state of 2 gives a
                    // selected row with an empty remark.
                    remark.setText(item.getState() == 1 ? item.getRemark() : "");
                    break;
                case 4:
                    node.setText(orderState[1 % 6] + "");
                    remark.setText(item.getState() == 1 ? item.getRemark() : "");
                    break;
                case 6:
                    node.setText(orderState[2 % 6] + "");
                    remark.setText(item.getState() == 1 ? item.getRemark() : "");
                    break;
                case 7:
                    node.setText(orderState[3 % 6] + "");
                    // For type 7 with state 1, a fixed completion sentence is appended to the
                    // server's remark.
                    remark.setText(item.getState() == 1 ? item.getRemark() + "您本次的运输业务已完成，感谢您使用示例货运服务" : "");
                    break;
                case 8:
                    node.setText(orderState[4 % 6] + "");
                    remark.setText(item.getState() == 1 ? item.getRemark() : "");
                    // The payment row stays visible when there is no dispatch data or if_invoice
                    // is 1; any other value hides the whole row.
                    if (historyDispatchData == null || historyDispatchData.getIf_invoice() == 1) {
                        rootView.setVisibility(View.VISIBLE);
                    } else {
                        rootView.setVisibility(View.GONE);
                    }
                    break;
                case 71:
                    node.setText(orderState[5 % 6] + "");
                    remark.setText(item.getState() == 1 ? item.getRemark() : "");
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Starts page tracking here; onPause ends it, so each visible period is recorded as one
        // page view.
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
        // Also dismisses the waiting dialog when the screen pauses, after the analytics calls.
        disDialog();
    }
}
