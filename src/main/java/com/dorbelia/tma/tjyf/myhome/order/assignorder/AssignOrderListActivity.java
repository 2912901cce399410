/*
 * Shows a refreshable list of assignment records for the order whose id comes in the launching
 * intent, and lets the user cancel a published record or open its details. initValues sets up the
 * toolbar and RecyclerView and fires request code 1945, and the shared httpCallBack parses the
 * response and hands the rows to mAdapter, whose convert fills each row and wires its buttons.
 * Cancelling goes through a confirm dialog to request 1948, whose success reloads the list with
 * 1945. Returning from the detail screen (request code 1000) also reloads. Each request opens a
 * progress dialog that the callback, onError or onPause dismisses.
 */
package com.dorbelia.tma.tjyf.myhome.order.assignorder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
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
import com.common.utils.ToastUtils;
import com.common.view.RecycleViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnRefreshLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

public class AssignOrderListActivity extends BaseActivity {
    private final String TAG = "AssignOrderListActivity";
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

    private View emptyView;
    private TextView emptyTip;
    private Intent mIntent;
    private Unbinder unbinder;
    private Context mContext;
    AlertView alertView;

    /**
     * Passed to mAdapter when the adapter is built; the list callback later replaces this
     * reference and hands the new list to setNewData, so the field and the adapter keep pointing
     * at the same rows.
     */
    private ArrayList<AssignOrderData> mList = new ArrayList<>();
    /**
     * Taken from the "order_id" intent extra and sent with every list request; it is null if the
     * launching intent lacks that extra.
     */
    private String order_id ;

    @Override
    public void initParameters() {
        mContext = this;
        order_id = getIntent().getStringExtra("order_id");

    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_assign_order_list_layout);
        // Fills the @BindView fields through AssignOrderListActivity_ViewBinding; the returned
        // Unbinder is released in releaseOnDestroy, which sets those fields back to null.
        unbinder = ButterKnife.bind(this);
    }


    @Override
    public void initValues() {
        // Uses views bound in initViews, so this method must run after it.
        toolbarTitle.setText("" + mContext.getResources().getString(R.string.title_assign_order_list));
        toolbar.setNavigationIcon(R.mipmap.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        initRecycleView();
        // First load of the list; the same request is repeated on pull-to-refresh, after a cancel
        // succeeds and after returning from the detail screen.
        doRequest(1945);
    }

    public void initRecycleView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recycler.setHasFixedSize(true);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recycler.setLayoutManager(layoutManager);
        recycler.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, R.drawable.divide_line_max));
        // The empty view is attached before setAdapter, so the adapter can show it whenever the
        // list has no rows.
        addEmptyView();
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recycler.setAdapter(mAdapter);

        // The whole list arrives in one response, so load-more stays off and onLoadmore is left
        // empty; pull-down refresh is the only gesture that reloads.
        swipeLayout.setEnableLoadMore(false);
        swipeLayout.setDisableContentWhenRefresh(true);//刷新的时候禁止内容的一切手势操作.
        swipeLayout.setDisableContentWhenLoading(false);//加载的时候允许内容的手势操作.
        swipeLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                doRequest(1945);
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
            }

        });
    }

    private void addEmptyView() {
        // Inflated with no parent, so the root's layout params are dropped, which is why
        // MATCH_PARENT params are set by hand on the next line.
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mAdapter.setEmptyView(emptyView);
        emptyTip = (TextView) emptyView.findViewById(R.id.emptyView_tip);
    }


    @Override
    public void doRequest(int requestCode, Object... params) {
        HashMap<String, String> map = new HashMap<String, String>();
        // Stays empty: both requests are plain form posts with no attachments.
        ArrayList files = new ArrayList<>();
        switch (requestCode) {
            case 1945:
                // Opens the progress dialog before sending; onSuccess or onError closes it.
                showDialog();
                map.put("token", (String) SPUtils.get(mContext, "token", ""));
                map.put("deviceId", CommonUtils.getUUID(mContext));
                map.put("order_id", order_id);
                map.put("yywl_type", "logistics");
                map.put("yywl_source", "android");
                map.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                // 日志中不输出 token
                HashMap<String, String> listLogMap = new HashMap<String, String>(map);
                listLogMap.remove("token");
                String assignOrderListJson = JsonUtil.objectToJson(listLogMap);
                BLogUtils.e(TAG, "assignOrderListJson=" + assignOrderListJson);

                //发送请求
                new OkHttpUtils().postFormContext("" + requestCode, "https://www.freight-app.example/api/assignment/assignmentList.htm", map, files, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
            case 1948:
                showDialog();
                map.put("token", (String) SPUtils.get(mContext, "token", ""));
                map.put("deviceId", CommonUtils.getUUID(mContext));
                // Callers must pass the record id as a String in params[0]; a missing or
                // non-String argument throws here. showCancelPublishDialog turns an id of 37 into
                // "37".
                map.put("id", (String) params[0]);
                map.put("yywl_type", "logistics");
                map.put("yywl_source", "android");
                map.put("yywl_version", "" + ApkManager.getVersionName(mContext));

                // 日志中不输出 token
                HashMap<String, String> cancelLogMap = new HashMap<String, String>(map);
                cancelLogMap.remove("token");
                String cancelAssignOrderJson = JsonUtil.objectToJson(cancelLogMap);
                BLogUtils.e(TAG, "cancelAssignOrderJson=" + cancelAssignOrderJson);

                //发送请求
                new OkHttpUtils().postFormContext("" + requestCode, "https://www.freight-app.example/api/assignment/cancelAssignment.htm", map, files, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
        }

    }

    /**
     * Shared by both requests, and also handed to UserLoginUtil.dealWithError on failure; each
     * branch is chosen by the request code the response carries.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String result) {
            switch (requestCode) {
                // No request in this class sends code 1202; this branch saves the raw response as
                // login info when state is 200, shows a timeout toast when msg contains "TimeOut",
                // and shows msg otherwise.
                case 1202:
                    BLogUtils.e(TAG, "LoginSuccess=" + result.toString());
                    try {
                        JSONObject obj = new JSONObject(result);
                        if (obj.getInt("state") == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, result.toString());
                        } else if (obj.getString("msg").contains("TimeOut")) {
                            ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                        } else {
                            ToastUtils.show(mContext, obj.getString("msg"), 1000);
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "login exception=" + e.getMessage());
                    }
                    break;
                case 1945:
                    BLogUtils.e(TAG, "assignOrderListSuccess=" + result.toString());
                    // unbind sets swipeLayout to null, so a response that arrives after teardown
                    // skips the refresh reset.
                    if (swipeLayout != null) {
                        swipeLayout.finishRefresh();
                        swipeLayout.finishLoadMore();
                    }
                    // The dialog is dismissed before parsing, so it closes even if the JSON turns
                    // out to be malformed.
                    disDialog();
                    try {
                        JSONObject obj = new JSONObject(result);
                        // A body like {"state":200,"datas":{"rows":[...]}} replaces the whole
                        // list. A missing "datas" or "rows" throws, and the broad catch only logs
                        // it, so the old rows stay on screen.
                        if (obj.getInt("state") == 200) {
                            JSONArray array = obj.getJSONObject("datas").getJSONArray("rows");
                            mList = JsonUtil.getListBean(array.toString(), AssignOrderData.class);
                            mAdapter.setNewData(mList);
                            mAdapter.setEnableLoadMore(false);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.show(mContext, "" + obj.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "assignOrderList exception=" + e.getMessage());
                    }
                    break;

                case 1948:
                    BLogUtils.e(TAG, "cancelAssignOrderSuccess=" + result.toString());
                    disDialog();
                    try {
                        JSONObject obj = new JSONObject(result);
                        if (obj.getInt("state") == 200) {
                            // Both outcomes show the server's msg; only a success also reloads the
                            // list, so the cancelled record shows its new state.
                            showMsgDialog("" + obj.getString("msg"), false);
                            doRequest(1945);

                        } else {
                            showMsgDialog("" + obj.getString("msg"), false);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "cancelAssignOrder exception=" + e.getMessage());
                    }
                    break;

            }
        }

        @Override
        public void onError(int requestCode, String result, int errorCode) {
            super.onError(requestCode, result, errorCode);
            if (swipeLayout != null) {
                swipeLayout.finishRefresh();
                swipeLayout.finishLoadMore();
            }
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (result == null ? "" : result.toString()) + ",requestCode=" + requestCode + "errorCode," + errorCode);

            // Retry or login handling is left to UserLoginUtil, which gets this same callback so
            // any follow-up response is routed through onSuccess again.
            UserLoginUtil.dealWithError(AssignOrderListActivity.this, mContext, requestCode, result, errorCode, AssignOrderListActivity.this.httpCallBack);
        }
    };


    /**
     * Single-button notice. With isBack true, the button sets result 200 and closes the screen;
     * every caller in this class passes false, so the dialog is only dismissed.
     */
    private void showMsgDialog(String msg, boolean isBack) {
        alertView = new AlertView("温馨提示", "" + msg, null, new String[]{"我知道了"}, null, AssignOrderListActivity.this, AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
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
    public void releaseOnDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onClickable(int id) {
    }


    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {
        // Dismissing after the activity is destroyed is skipped. The cast assumes mContext is this
        // activity, which initParameters ensures.
        if (((Activity) mContext).isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1000 is the one both row buttons use to open the detail screen; resultCode is
        // ignored, so any return from there reloads the list.
        if (requestCode == 1000) {
            doRequest(1945);
        }
    }

    /**
     * Built as a field initializer around the initial mList; convert runs each time a row is bound
     * or rebound, so everything inside it is redone per bind.
     */
    BaseQuickAdapter mAdapter = new BaseQuickAdapter<AssignOrderData, BaseViewHolder>(R.layout.item_assign_order_list_layout, mList) {
        @Override
        protected void convert(final BaseViewHolder holder, final AssignOrderData assignOrderData) {
            LinearLayout rootView = (LinearLayout) holder.getView(R.id.rootView);
            TextView serial_number = (TextView) holder.getView(R.id.serial_number);
            TextView state = (TextView) holder.getView(R.id.state);
            TextView releaseScope = (TextView) holder.getView(R.id.releaseScope);
            TextView issue_num = (TextView) holder.getView(R.id.issue_num);
            TextView finish_num = (TextView) holder.getView(R.id.finish_num);
            TextView unDispatchNum = (TextView) holder.getView(R.id.unDispatchNum);
            TextView add_time = (TextView) holder.getView(R.id.add_time);
            TextView finish_time = (TextView) holder.getView(R.id.finish_time);
            TextView btnCancelPublish = (TextView) holder.getView(R.id.btnCancelPublish);
            TextView btnRobDetail = (TextView) holder.getView(R.id.btnRobDetail);
            int index = holder.getAdapterPosition();
            serial_number.setText(assignOrderData.getSerial_number());
            int _state = assignOrderData.getState();
            // Maps state 0 to voided, 1 to published and 2 to completed; any other value shows
            // "-". For example, state 1 shows 已发布 and is the only state that can show the cancel
            // button.
            String[] state_arr = {"已作废", "已发布", "已完成"};
            if (_state >= 0 && _state <= 2) {
                state.setText(state_arr[_state]);
            } else {
                state.setText("-");
            }
            releaseScope.setText(assignOrderData.getReleaseScope());
            issue_num.setText(assignOrderData.getIssue_num() + "车");
            finish_num.setText(assignOrderData.getFinish_num() + "车");
            unDispatchNum.setText(assignOrderData.getUnDispatchNum() + "车");
            add_time.setText("" + assignOrderData.getAdd_time());
            finish_time.setText("" + assignOrderData.getFinish_time());

            // Permission is checked against the endpoint path on every bind. A row with state 1
            // but no cancel authority hides the cancel button.
            boolean hasCancelPublish = CommonUtils.hasAuthority(mContext, "/api/assignment/cancelAssignment");
            boolean hasDetailPermission = CommonUtils.hasAuthority(mContext, "/api/assignment/assignmentRecordList");
            btnCancelPublish.setVisibility(_state == 1 && hasCancelPublish ? View.VISIBLE : View.GONE);
            btnRobDetail.setVisibility(hasDetailPermission ? View.VISIBLE : View.GONE);
            // A count above zero is drawn red and underlined. Otherwise it is grey; the click
            // listener below is attached in both cases.
            if (assignOrderData.getUnDispatchNum() > 0) {
                unDispatchNum.setTextColor(mContext.getResources().getColor(R.color.word_red_e16366));
                unDispatchNum.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
                unDispatchNum.getPaint().setAntiAlias(true);//抗锯齿
            } else {
                unDispatchNum.setTextColor(mContext.getResources().getColor(R.color.word_black_66));
            }

            //处理响应操作
            unDispatchNum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The guard is keyed by view id, so a second fast tap on this kind of view in
                    // any row is dropped.
                    if (DataReqInterceptUtils.isFastDoubleRequest(R.id.unDispatchNum)) {
                        return;
                    }
                    mIntent = new Intent(mContext, AssignOrderDetailActivity.class);
                    mIntent.putExtra("id", "" + assignOrderData.getId());
                    // Opened with code 1000 so onActivityResult reloads the list on return.
                    startActivityForResult(mIntent, 1000);
                }
            });

            btnRobDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnRobDetail)) {
                        return;
                    }
                    mIntent = new Intent(mContext, AssignOrderDetailActivity.class);
                    mIntent.putExtra("id", "" + assignOrderData.getId());
                    startActivityForResult(mIntent, 1000);
                }
            });

            btnCancelPublish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnCancelPublish)) {
                        return;
                    }
                    // Cancelling needs confirmation first; the request is sent only from the
                    // dialog's confirm button.
                    showCancelPublishDialog(assignOrderData);
                }
            });
        }
    };


    /**
     * Button 0 ("关闭") just closes the dialog. Button 1 ("确认") closes it and sends request 1948
     * with the record id as a string.
     */
    private void showCancelPublishDialog(final AssignOrderData assignOrderData) {
        alertView = new AlertView("温馨提示", "是否确认取消该分派单？", null, new String[]{"关闭", "确认"}, null, AssignOrderListActivity.this, AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                switch (position) {
                    case 0:
                        alertView.dismissImmediately();
                        break;
                    case 1:
                        alertView.dismissImmediately();
                        doRequest(1948, assignOrderData.getId() + "");
                        break;
                }
            }
        });
        alertView.show();
    }

    @Override
    protected void onResume() {
        // Page timing starts here and is matched by onPageEnd and onPause in onPause.
        super.onResume();
        /**
         * 友盟统计
         * (统计时长)
         */
        MobclickAgent.onPageStart(TAG); //统计页面
        MobclickAgent.onResume(this);          //统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        /**
         * 友盟统计
         * (统计时长)
         */
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
        // Closes any open progress dialog when the screen is left, since a response that arrives
        // later would otherwise dismiss it off screen.
        disDialog();
    }
}
