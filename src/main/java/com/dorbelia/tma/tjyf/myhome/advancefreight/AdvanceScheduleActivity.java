/*
 * Shows the review steps of a prepaid-freight application for one dispatch, lets the user withdraw
 * that application, and lets them phone customer service. The dispatch id from the launching
 * intent goes into both form POSTs that doRequest builds. Their responses come back through
 * httpCallBack, which switches on the request code. It either fills the step list and the amount
 * and state header, or reports the result in a dialog or toast. The adapter's revoke button calls
 * back into doRequest. A phone call passes a permission check, an explanatory dialog and a runtime
 * permission request before dialing.
 */
package com.dorbelia.tma.tjyf.myhome.advancefreight;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.common.utils.ToastUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdvanceScheduleActivity extends BaseActivity {
    private Context mContext;
    /**
     * Log tag, also used as the page name reported to MobclickAgent in onResume and onPause.
     */
    private String TAG = "AdvanceScheduleActivity";

    private Intent mIntent;
    /**
     * Read once in initParameters and sent unchanged as dispatch_id by both requests, so every
     * revoke targets this screen's dispatch, whatever row was tapped.
     */
    private String dispatchId;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.advanceMoney)
    TextView advanceMoney;

    @BindView(R.id.advanceAuditState)
    SuperTextView advanceAuditState;

    @BindView(R.id.advanceTradeType)
    SuperTextView advanceTradeType;

    @BindView(R.id.advanceWithdrawStyle)
    SuperTextView advanceWithdrawStyle;

    @BindView(R.id.recycler)
    RecyclerView recycler;

    @BindView(R.id.advanceTip)
    TextView advanceTip;

    @BindView(R.id.btnCallServicePhone)
    TextView btnCallServicePhone;

    private View emptyView;
    private TextView emptyTip;
    private Unbinder unbinder;

    /**
     * Declared before mAdapter so the list already exists when the adapter field is built with it;
     * the 2051 response later swaps in a freshly parsed list through setNewData.
     */
    private ArrayList<AdvanceScheduleData> mList = new ArrayList<>();

    @Override
    public void initParameters() {
        mContext = this;
        // A missing extra leaves dispatchId null, and the requests then carry no usable
        // dispatch_id.
        dispatchId = getIntent().getStringExtra("dispatchId");
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_advance_schedule_layout);
        // Binding must happen here, before initValues touches toolbarTitle, toolbar or the other
        // bound fields.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        toolbarTitle.setText(mContext.getResources().getString(R.string.title_advance_schedule));
        toolbarTitle.setTextColor(mContext.getResources().getColor(R.color.white));
        toolbar.setNavigationIcon(R.drawable.icon_back_white);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        setStatusBarDrawable(R.drawable.icon_bar_bg);
        toolbar.setBackground(mContext.getResources().getDrawable(R.drawable.icon_tabbar_bg));

        // The detail request is sent before the recycler gets its adapter; this holds because
        // mAdapter is created with the instance, so the response always finds the same adapter to
        // fill.
        doRequest(2051);
        initRecycleView();
    }

    public void initRecycleView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        // Every row uses the same item layout, so a fixed size lets the list skip relayout of the
        // RecyclerView itself when items change.
        recycler.setHasFixedSize(true); //视图是否有固定的大小，这样对提高性能有帮助。
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(manager);

        addEmptyView();

        mAdapter.openLoadAnimation(1);
        recycler.setAdapter(mAdapter);
    }

    private void addEmptyView() {
        // Inflated without a parent, so the full-size layout params are set by hand; the adapter
        // shows this view whenever the list holds no rows, including before the first response
        // arrives.
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mAdapter.setEmptyView(emptyView);
        emptyTip = (TextView) emptyView.findViewById(R.id.emptyView_tip);
    }

    /**
     * Shared by all requests on this screen and handed on to UserLoginUtil.dealWithError, so any
     * request made with it reports back into this switch.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String s) {
            switch (requestCode) {
                case 2051:
                    // The progress dialog opened by doRequest is closed before parsing, so it
                    // closes even when parsing then fails.
                    disDialog();

                    BLogUtils.e(TAG, "advanceDetailSuccess=" + s.toString());
                    try {
                        JSONObject response = new JSONObject(s);
                        // Only state 200 counts as success; any other state shows the server's msg
                        // in a dialog whose button also closes the screen.
                        if (response.getInt("state") == 200) {
                            JSONArray data = response.getJSONArray("datas");
                            // Each element of datas becomes one AdvanceScheduleData row, which
                            // then replaces the adapter's data; without the notify call the old
                            // rows could stay on screen.
                            mList = JsonUtil.getListBean(data.toString(), AdvanceScheduleData.class);
                            mAdapter.setNewData(mList);
                            mAdapter.setEnableLoadMore(false);

                            mAdapter.notifyDataSetChanged();

                            // The header block is optional: without obj the step list is still
                            // shown and the amount and state views keep whatever they held before.
                            if (!response.has("obj") || response.isNull("obj")) {
                                return;
                            }
                            JSONObject object = response.getJSONObject("obj");
                            // Concatenating the double always adds a decimal part, so a value of
                            // 1500 is shown as "1500.0".
                            advanceMoney.setText("" + object.getDouble("prepaid_freight"));
                            advanceAuditState.setRightString("" + object.getString("audit_state"));
                        } else {
                            showMsgDialog(response.getString("msg"), true);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "advanceDetail exception=" + e.getMessage());
                    }
                    break;

                case 2052:
                    disDialog();

                    BLogUtils.e(TAG, "advanceRevokeSuccess=" + s.toString());
                    try {
                        JSONObject response = new JSONObject(s);
                        if (response.getInt("state") == 200) {
                            // A successful withdrawal shows the server message, and confirming the
                            // dialog finishes the screen rather than reloading the steps.
                            showMsgDialog(response.getString("msg"), true);
                        } else {
                            ToastUtils.show(mContext, "" + response.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "advanceRevoke exception=" + e.getMessage());
                    }
                    break;

                // doRequest in this class never issues code 1202; such a response arrives through
                // the shared callback, and on success its raw body is stored as the login info.
                case 1202:
                    BLogUtils.e(TAG, "LoginSuccess=" + s.toString());
                    try {
                        JSONObject response = new JSONObject(s);
                        if (response.getInt("state") == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, s.toString());
                        } else {
                            // Messages containing "TimeOut" are replaced by a fixed timeout
                            // notice; other failure messages are shown as sent.
                            if (response.getString("msg").contains("TimeOut")) {
                                ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                            } else {
                                ToastUtils.show(mContext, response.getString("msg"), 1000);
                            }
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "login exception=" + e.getMessage());
                    }
                    break;

                default:
                    break;
            }
        }

        @Override
        public void onError(int requestCode, String s, int errorCode) {
            super.onError(requestCode, s, errorCode);
            // The dialog is closed before error handling so a failed request never leaves the
            // spinner showing.
            disDialog();

            BLogUtils.e(TAG, "requestFailed=" + (s == null ? "" : s.toString()) + ",requestCode=" + requestCode + "errorCode," + errorCode);
            UserLoginUtil.dealWithError(AdvanceScheduleActivity.this, mContext, requestCode, s, errorCode, httpCallBack);
        }
    };

    /**
     * Binds one review step per row: a dot, icon or colour for its state, a remark shown only for
     * rejected steps, and a revoke button shown only when the server allows withdrawal.
     */
    BaseQuickAdapter mAdapter = new BaseQuickAdapter<AdvanceScheduleData, BaseViewHolder>(R.layout.item_advance_schedule_layout, mList) {
        @Override
        protected void convert(BaseViewHolder helper, AdvanceScheduleData pojo) {
            LinearLayout rootView = helper.getView(R.id.rootView);
            ImageView nodeImage = helper.getView(R.id.nodeImage);
            ImageView nodeLine = helper.getView(R.id.nodeLine);
            TextView nodeTitle = helper.getView(R.id.nodeTitle);
            TextView btnRevoke = helper.getView(R.id.btnRevoke);
            TextView nodeTime = helper.getView(R.id.nodeTime);
            TextView nodeRemark = helper.getView(R.id.nodeRemark);

            helper.getAdapterPosition();

            nodeTitle.setText("" + pojo.getAudit_name());
            nodeTime.setText("" + pojo.getAudit_time());
            nodeRemark.setText("" + pojo.getAudit_remark());
            // The remark row is shown only for a failed check (state 2); for any other state it is
            // hidden.
            nodeRemark.setVisibility(pojo.getAudit_check_state() == 2 ? View.VISIBLE : View.GONE);

            // Every row starts as a grey dot and grey title, so recycled views never keep a
            // previous row's icon; state 1 switches to green with the pass icon, state 2 to red
            // with the fail icon, and any other value, for example 0, stays grey.
            nodeImage.setBackground(mContext.getResources().getDrawable(R.drawable.circular_dot_gray));
            int auditState = pojo.getAudit_check_state();
            int titleColor = R.color.word_gray_99;
            if (auditState == 1) {
                //审核通过
                titleColor = R.color.word_green_4ece4c;
                nodeImage.setBackground(mContext.getResources().getDrawable(R.drawable.icon_advance_true));
            } else if (auditState == 2) {
                //未通过
                titleColor = R.color.word_red_e16366;
                nodeImage.setBackground(mContext.getResources().getDrawable(R.drawable.icon_advance_false));
            }

            nodeTitle.setTextColor(mContext.getResources().getColor(titleColor));

            // if_withdrawal equal to 1 shows the button; 0 or any other value hides it.
            btnRevoke.setVisibility(pojo.getIf_withdrawal() == 1 ? View.VISIBLE : View.GONE);
            btnRevoke.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps that follow too closely on the same button id are dropped, so one tap
                    // sends at most one withdrawal request.
                    if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnRevoke)) {
                        return;
                    }

                    doRequest(2052);
                }
            });
        }
    };

    @Override
    public void doRequest(int requestCode, Object... args) {
        // Both requests send the same six form fields and no files; only the endpoint path
        // differs, so a new field must be added to both cases.
        HashMap params = new HashMap<>();
        ArrayList files = new ArrayList<>();
        switch (requestCode) {
            case 2051:
                // Each request opens the progress dialog here; the matching close happens in
                // onSuccess or onError of httpCallBack.
                showDialog();
                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                params.put("dispatch_id", dispatchId);
                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                // The version name is prefixed with an empty string so the map always holds a
                // String, whatever getVersionName returns.
                params.put("yywl_version", "" + ApkManager.getVersionName(mContext));

                // the token is left out of the logged copy
                HashMap detailLogParams = new HashMap(params);
                detailLogParams.remove("token");
                String advanceDetailJson = JsonUtil.objectToJson(detailLogParams);
                BLogUtils.e(TAG, "advanceDetailJson=" + advanceDetailJson);
                OkHttpUtils okHttpUtils = new OkHttpUtils();
                okHttpUtils.postFormContext("" + requestCode,
                        "https://www.freight-service.example/api/prepaidFreightRecord/queryPrepaidFreightApplyDetail.htm",
                        params, files, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;

            case 2052:
                showDialog();
                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                params.put("dispatch_id", dispatchId);
                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", "" + ApkManager.getVersionName(mContext));

                // the token is left out of the logged copy
                HashMap revokeLogParams = new HashMap(params);
                revokeLogParams.remove("token");
                String advanceRevokeJson = JsonUtil.objectToJson(revokeLogParams);
                BLogUtils.e(TAG, "advanceRevokeJson=" + advanceRevokeJson);
                OkHttpUtils okHttpUtils2 = new OkHttpUtils();
                okHttpUtils2.postFormContext("" + requestCode,
                        "https://www.freight-service.example/api/prepaidFreightRecord/withdrawPrepaidFreightRecord.htm",
                        params, files, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;

            default:
                break;
        }
    }

    /**
     * Shows a single-button notice; with isBack true, pressing the button also closes this screen.
     */
    private void showMsgDialog(String msg, final boolean isBack) {
        alertView = new AlertView("温馨提示", "" + msg, null,
                new String[]{"我知道了"}, null, AdvanceScheduleActivity.this,
                AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position == 0) {
                    alertView.dismissImmediately();
                    if (isBack) {
                        finish();
                    }
                }
            }
        });
        alertView.show();
    }

    /**
     * Holds whichever dialog was shown last, so each click handler dismisses the instance it
     * belongs to.
     */
    AlertView alertView;

    @OnClick({R.id.btnCallServicePhone})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnCallServicePhone:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnCallServicePhone)) {
                    return;
                }

                // The number comes from the shared Model.serviceNumber field, not from the server
                // response.
                isCallPhone(Model.serviceNumber);
                break;

            default:
                break;
        }
    }

    @Override
    public void onClickable(int position) {

    }

    /**
     * When CALL_PHONE is already granted this dials at once; otherwise it first explains the
     * request, and only the second button ("确定") goes on to the runtime request.
     */
    private void isCallPhone(final String phoneNumber) {
        if (XXPermissions.isGrantedPermissions(mContext, Manifest.permission.CALL_PHONE)) {
            callPhone(phoneNumber);
        } else {
            alertView = new AlertView("温馨提示", "需要申请使用您的拨打电话权限，是否同意使用？", null,
                    new String[]{"取消", "确定"}, null, mContext,
                    AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
                @Override
                public void onItemClick(Object o, int position) {
                    switch (position) {
                        case 0:
                            alertView.dismissImmediately();
                            break;

                        case 1:
                            alertView.dismissImmediately();
                            callPhone(phoneNumber);
                            break;

                        default:
                            break;
                    }
                }
            });
            alertView.show();
        }
    }

    private void callPhone(String phoneNumber) {
        // Dialing happens only in onGranted; a denial that can still be asked again is only
        // logged.
        XXPermissions.with(mContext)
                .permission(Manifest.permission.CALL_PHONE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        CommonUtils.callPhone(mContext, phoneNumber);
                        BLogUtils.e(TAG, "用户同意了拨打电话权限");
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // With never true the system will not show the prompt again, so the user
                        // is offered the app's permission settings page instead.
                        if (never) {
                            BLogUtils.e(TAG, "用户永久拒绝了拨打电话权限");
                            alertView = new AlertView("温馨提示", "请到手机的设置页面打开【拨打电话】\n权限后才可以进行后续操作，是否去设置？", null,
                                    new String[]{"取消", "确定"}, null, mContext,
                                    AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
                                @Override
                                public void onItemClick(Object o, int position) {
                                    switch (position) {
                                        case 0:
                                            alertView.dismissImmediately();
                                            break;

                                        case 1:
                                            alertView.dismissImmediately();
                                            // 跳转到允许权限界面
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
    public void releaseOnDestroy() {
        // unbinder is null only if initViews never ran; the check keeps destroy from failing in
        // that case.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {
        // Dismissing on a destroyed activity is skipped, since a late response or onPause can
        // arrive after the window is gone.
        if (((Activity) mContext).isDestroyed()) return;
        ProgressUtil.dismissDialog(mContext);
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
        // Closing the dialog on pause keeps a pending request's spinner from staying up over other
        // screens.
        disDialog();
    }
}
