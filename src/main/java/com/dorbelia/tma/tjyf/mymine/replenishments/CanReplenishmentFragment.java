/*
 * Shows a paged, pull-to-refresh list of replenishment vouchers whose state is 1 or 2, and lets
 * the user apply to use one or cancel a pending application. Refresh and load-more gestures call
 * doRequest(4001) with the shared offset and limit. The shared httpCallBack parses each page into
 * replenishmentDataList, which backs mAdapter, and moves offset forward or turns off load-more. A
 * cancel goes from the row button through a confirm dialog to doRequest(4007), and a successful
 * reply re-triggers a refresh. An EventBus event of type 806 also refreshes the list and shows a
 * success dialog.
 */
package com.dorbelia.tma.tjyf.mymine.replenishments;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.greenrobot.eventbus.EventBus;

import com.alibaba.fastjson.JSON;
import com.bigkoo.alertview.AlertView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.base.BaseFragment;
import com.common.utils.BLogUtils;
import com.common.utils.CommonUtils;
import com.common.utils.JsonUtil;
import com.common.utils.OkHttpUtils;
import com.common.utils.SPUtils;
import com.common.utils.ToastUtils;
import com.common.utils.colorphrase.ColorPhrase;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnRefreshLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.entity.MessageEvent;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.mymine.replenishments.entity.OmsSupplementLineListBean;
import com.dorbelia.tma.tjyf.mymine.replenishments.entity.ReplenishmentData;
import com.dorbelia.tma.tjyf.utils.ApkManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

public class CanReplenishmentFragment extends BaseFragment {

    private Context mContext = getActivity();
    @BindView(R.id.gv_replenishmentFrag)
    GifImageView gvReplenishmentFrag;
    @BindView(R.id.rc_replenishmentFrag)
    RecyclerView rcReplenishmentFrag;
    @BindView(R.id.srl_replenishmentFrag)
    com.scwang.smartrefresh.layout.SmartRefreshLayout srlReplenishmentFrag;
    private Unbinder unbinder;
    private Intent mIntent;
    private static final String TAG = CanReplenishmentFragment.class.getSimpleName();
    private boolean isRefresh = false;
    private int offset = 0;
    private int limit = 10;
    private View emptyView;
    private TextView emptyTip;
    private List<ReplenishmentData> replenishmentDataList = new ArrayList<>();

    @Override
    public void initParameters() {
        // The context is read again here because this hook runs once the fragment has an activity.
        mContext = getActivity();
        // The Unbinder is kept so releaseOnDestroy can clear the bound views. Binding must happen
        // before initRecycleView, which uses rcReplenishmentFrag.
        unbinder = ButterKnife.bind(this, inject(R.layout.fragment_replenishment));
        // The check avoids registering the same subscriber twice if this hook runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void fetchData() {

    }

    @Override
    public void initViews() {
        initRecycleView();
    }

    @Override
    public void onClickable(int vid) {

    }

    @Override
    public void initValues() {
        // Clearing isRefresh before autoRefresh is harmless, because the refresh listener sets it
        // back to true before it sends the request.
        isRefresh = false;
        if (srlReplenishmentFrag != null) {
            srlReplenishmentFrag.autoRefresh();
        }
    }

    /**
     * One callback instance serves both request codes and is also passed to
     * UserLoginUtil.dealWithError. Each reply is therefore routed by requestCode.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String result) {
            // Both refresh and load-more indicators are stopped first, so the spinner ends
            // whatever the reply contains.
            if (srlReplenishmentFrag != null) {
                srlReplenishmentFrag.finishRefresh();
                srlReplenishmentFrag.finishLoadMore();
            }
            switch (requestCode) {
                case 1202:
                    BLogUtils.e(TAG, "LoginSuccess=" + result.toString());
                    JSONObject json;
                    try {
                        json = new JSONObject(result);
                        int state = json.getInt("state");
                        if (state == 200) {
                            ToastUtils.show(mContext, "登录成功", 1000);
                            UserLoginUtil.saveLoginInfo(mContext, result.toString());
                        } else if (json.getString("msg").contains("TimeOut")) {
                            ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                        } else {
                            ToastUtils.show(mContext, json.getString("msg"), 1000);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 4001:
                    try {
                        String str = result.toString();
                        // The reply is logged in 3000-character chunks. For example, a
                        // 7000-character reply is logged as [0,3000), [3000,6000) and [6000,7000).
                        int size = 3 * 1000;
                        for (int i = 0; i < str.length(); i = i + size) {
                            if (i + size < str.length()) {
                                BLogUtils.e(TAG, "i=" + i + ";=" + str.substring(i, i + size));
                            } else {
                                BLogUtils.e(TAG, "i=" + i + ";=" + str.substring(i, str.length()));
                            }
                        }
                        JSONObject replenishmentJson = new JSONObject(result);
                        int state = replenishmentJson.getInt("state");
                        if (state == 200) {
                            JSONObject datas = replenishmentJson.getJSONObject("datas");
                            int total = datas.getInt("total");
                            // Integer division is used, so totalPage is 0 when total is less than
                            // limit. It only decides which branch runs below, never a page count.
                            int totalPage = total / limit;
                            JSONArray rows = datas.getJSONArray("rows");
                            List<ReplenishmentData> mList = new ArrayList<>();
                            // The rows array is re-serialized and mapped to ReplenishmentData by
                            // fastjson. The empty list created on the line above is replaced.
                            mList = JSON.parseArray(rows.toString(), ReplenishmentData.class);
                            // On a refresh the list is cleared only after the new rows are parsed,
                            // so a failed refresh keeps the rows already shown.
                            if (isRefresh) {
                                replenishmentDataList.clear();
                            }
                            // On load-more, isRefresh is false, so the new page is appended after
                            // the rows already held.
                            replenishmentDataList.addAll(mList);
                            BLogUtils.e(TAG, "total:" + total + "totalPage:" + totalPage + "mList" + replenishmentDataList.size());
                            // Paging trace with limit 10 and total 25: first page 25 > 10 sets
                            // offset to 10, second page 25 > 20 sets it to 20, third page 25 > 30
                            // fails and disables load-more. With total 10, totalPage is 1 and 10 >
                            // 10 fails, so load-more is disabled at once.
                            if (totalPage > 0) {
                                if (total > offset + limit){
                                    // Offset only advances after a successful page, so a failed
                                    // load-more retries the same offset.
                                    offset = offset + limit;
                                } else {
                                    if (srlReplenishmentFrag != null)
                                        srlReplenishmentFrag.setEnableLoadMore(false);
                                }
                                // The adapter receives the same list object it already wraps, so
                                // it redraws from the updated contents.
                                mAdapter.setNewData(replenishmentDataList);
                                if (srlReplenishmentFrag != null)
                                    srlReplenishmentFrag.finishLoadMore();
                            } else {
                                mAdapter.setNewData(replenishmentDataList);
                                if (srlReplenishmentFrag != null)
                                    srlReplenishmentFrag.setEnableLoadMore(false);
                            }
                        } else {
                            ToastUtils.show(mContext, replenishmentJson.getString("msg"), 1500);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 4007:
                    BLogUtils.e(TAG, "getCancelReplenishmentJson=" + result.toString());
                    JSONObject cancelJson;
                    try {
                        cancelJson = new JSONObject(result);
                        int state = cancelJson.getInt("state");
                        // Both outcomes show the server message, but only a successful cancel
                        // refreshes the list to show the row's new state.
                        if (state == 200) {
                            if (srlReplenishmentFrag != null)
                                srlReplenishmentFrag.autoRefresh();
                            ToastUtils.show(mContext, cancelJson.getString("msg"), 1500);
                        } else {
                            ToastUtils.show(mContext, cancelJson.getString("msg"), 1500);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onError(int requestCode, String msg, int errorCode) {
            // The error path also finishes both indicators. Otherwise the layout stays stuck,
            // since content is disabled while loading.
            super.onError(requestCode, msg, errorCode);
            if (srlReplenishmentFrag != null) {
                srlReplenishmentFrag.finishRefresh();
                srlReplenishmentFrag.finishLoadMore();
            }
            BLogUtils.e(TAG, "requestFailed=" + (msg == null ? "" : msg.toString())
                    + ",requestCode=" + requestCode + "errorCode," + errorCode);
            UserLoginUtil.dealWithError(getActivity(), mContext, requestCode, msg, errorCode, httpCallBack);
        }
    };

    int colorBlack = -10921639;
    int colorGray = -6710887;
    int colorRed = -2006170;

    /**
     * The adapter wraps replenishmentDataList directly, so the list must be filled before
     * setNewData redraws it.
     */
    BaseQuickAdapter mAdapter = new BaseQuickAdapter<ReplenishmentData, BaseViewHolder>(R.layout.rcitem_replenishment_can, replenishmentDataList) {
        @Override
        protected void convert(BaseViewHolder helper, final ReplenishmentData replenishmentData) {
            final LinearLayout ll_msg = (LinearLayout) helper.getView(R.id.ll_msg);
            final LinearLayout ll_progress = (LinearLayout) helper.getView(R.id.ll_progress);
            TextView tv_check = (TextView) helper.getView(R.id.tv_check);
            TextView tv_get = (TextView) helper.getView(R.id.tv_get);
            TextView tv_plate = (TextView) helper.getView(R.id.tv_plate);
            TextView tv_time = (TextView) helper.getView(R.id.tv_time);
            TextView tv_line = (TextView) helper.getView(R.id.tv_line);
            TextView tv_source = (TextView) helper.getView(R.id.tv_source);
            TextView tv_number = (TextView) helper.getView(R.id.tv_number);
            TextView tv_application_line = (TextView) helper.getView(R.id.tv_application_line);
            ImageView iv_wait = (ImageView) helper.getView(R.id.iv_wait);
            ImageView iv_new = (ImageView) helper.getView(R.id.iv_new);
            ImageView iv_used = (ImageView) helper.getView(R.id.iv_used);
            TextView tv_apply_time_replenishmentRcItem = (TextView) helper.getView(R.id.tv_apply_time_replenishmentRcItem);
            ImageView iv_state1 = (ImageView) helper.getView(R.id.iv_state1);
            // All three badges are hidden first because row views are recycled, and a badge from
            // an earlier row would otherwise stay visible.
            iv_wait.setVisibility(View.GONE);
            iv_new.setVisibility(View.GONE);
            iv_used.setVisibility(View.GONE);

            // The vehicle line is shown only for type 1.
            if (replenishmentData.getType() == 1) {
                tv_plate.setVisibility(View.VISIBLE);
                tv_plate.setText("适用车辆：" + replenishmentData.getSupplement_target());
            } else {
                tv_plate.setVisibility(View.GONE);
            }
            tv_time.setText("有效期至：" + replenishmentData.getEnd_time_display());
            tv_source.setText("券来源：" + replenishmentData.getShipping_serial_number());
            tv_number.setText("券编号：" + replenishmentData.getSupplement_serial_number());
            tv_apply_time_replenishmentRcItem.setText(replenishmentData.getApply_time());
            // When if_line is 1, the first entry of getOmsSupplementLineList is read, so that list
            // must be non-empty in that case.
            if (replenishmentData.getIf_line() == 1) {
                tv_line.setText("使用线路：" + replenishmentData.getOmsSupplementLineList().get(0).getLoading_address() + "-"
                        + replenishmentData.getOmsSupplementLineList().get(0).getConsignee_address());
            } else {
                tv_line.setText("使用线路：不限");
            }
            // State 2 rows get the cancel label and the selected-line text. Any other state gets
            // the apply label and at most one badge, picked by time_state 1 or 2.
            if (replenishmentData.getState() == 2){
                iv_wait.setVisibility(View.VISIBLE);
                tv_get.setText("取消申请");
                iv_state1.setSelected(true);
                tv_get.setTextColor(getResources().getColor(R.color.word_black_59));
                tv_application_line.setVisibility(View.VISIBLE);
                tv_application_line.setText("申请补货线路：" + getApplicationLine(replenishmentData.getOmsSupplementLineList()));
            } else {
                tv_get.setText("申请使用");
                tv_get.setTextColor(getResources().getColor(R.color.divide_line_yellow));
                tv_application_line.setVisibility(View.GONE);
                if (replenishmentData.getTime_state() == 1){
                    iv_new.setVisibility(View.VISIBLE);
                } else if(replenishmentData.getTime_state() == 2){
                    iv_used.setVisibility(View.VISIBLE);
                }
            }
            // The toggle flips ll_msg and ll_progress each on its own, so each one just switches
            // from its current visibility.
            tv_check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ll_msg.getVisibility() == View.VISIBLE) {
                        ll_msg.setVisibility(View.GONE);
                    } else {
                        ll_msg.setVisibility(View.VISIBLE);
                    }
                    if (ll_progress.getVisibility() == View.VISIBLE) {
                        ll_progress.setVisibility(View.GONE);
                    } else {
                        ll_progress.setVisibility(View.VISIBLE);
                    }
                }
            });
            tv_get.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The action is chosen by the button's current label, which convert set from
                    // the row's state. Any label other than the apply label opens the cancel
                    // dialog.
                    if (tv_get.getText().toString().equals("申请使用")) {
                        mIntent = new Intent(mContext, ReplenishmentsDetailActivity.class);
                        // The whole row object goes to the detail screen as the "data" extra.
                        mIntent.putExtra("data", replenishmentData);
                        startActivity(mIntent);
                    } else {
                        showCancelDialog(replenishmentData.getId(), replenishmentData.getIf_line());
                    }
                }
            });

            BLogUtils.e(TAG, "replenishmentData" + replenishmentData.toString());
        }

    };

    /**
     * Position 1 is the second button, "确认", so only the confirm choice sends the cancel request
     * with the row's id and if_line.
     */
    private void showCancelDialog(final int id, final int if_line) {
        new AlertView("温馨提示", "是否确认取消申请使用", null, new String[]{"取消", "确认"}, null, mContext, AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position == 1) {
                    doRequest(4007, id, if_line);
                }
            }
        }).show();
    }

    public void initRecycleView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcReplenishmentFrag.setLayoutManager(mLayoutManager);
        // A fixed size is declared so adapter changes don't trigger a relayout of the RecyclerView
        // itself.
        rcReplenishmentFrag.setHasFixedSize(true);
        //第一步，addEmptyView
        addEmptyView();
        //第二步， 打开加载动画
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        //第三步， 设置适配器
        rcReplenishmentFrag.setAdapter(mAdapter);
        if (srlReplenishmentFrag != null) {
            // The content is locked during refresh and load-more, so rows can't be tapped while
            // replenishmentDataList is being replaced or extended.
            srlReplenishmentFrag.setDisableContentWhenRefresh(true);
            srlReplenishmentFrag.setDisableContentWhenLoading(true);
            srlReplenishmentFrag.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
                @Override
                public void onRefresh(RefreshLayout refreshlayout) {
                    // A refresh restarts at offset 0, marks the reply to clear the old rows, and
                    // re-enables load-more, which an earlier last page may have turned off.
                    offset = 0;
                    isRefresh = true;
                    if (srlReplenishmentFrag != null)
                        srlReplenishmentFrag.setEnableLoadMore(true);
                    doRequest(4001);
                }

                @Override
                public void onLoadmore(RefreshLayout refreshlayout) {
                    isRefresh = false;
                    doRequest(4001);
                }
            });
        }
    }

    private void addEmptyView() {
        // The empty view is set to fill the parent, so the adapter shows it full-screen when the
        // list has no rows.
        emptyView = getActivity().getLayoutInflater().inflate(R.layout.layout_empty_view, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mAdapter.setEmptyView(emptyView);
        emptyTip = (TextView) emptyView.findViewById(R.id.emptyView_tip);
    }


    @Override
    public void releaseOnDestroy() {
        // This undoes the registration and binding done in initParameters.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void doRequest(int requestCode, Object... params) {
        // An empty file list is passed, so both requests are plain form posts.
        ArrayList files = new ArrayList<>();
        HashMap<String, Object> paramsMap = new HashMap<String, Object>();
        switch (requestCode) {
            case 4001:
                paramsMap.put("token", (String) SPUtils.get(mContext, "token", ""));
                paramsMap.put("deviceId", CommonUtils.getUUID(mContext));
                // offset and limit are the shared paging fields. Offset is changed only by
                // onRefresh and by a successful 4001 reply.
                paramsMap.put("offset", offset);
                paramsMap.put("limit", limit);
                // Only vouchers in states 1 and 2 are requested.
                paramsMap.put("state", "1,2");
                paramsMap.put("yywl_type", "logistics");
                paramsMap.put("yywl_source", "android");
                paramsMap.put("yywl_version", ApkManager.getVersionName(mContext) + "");
                // the token is kept out of the log
                HashMap<String, Object> listLogMap = new HashMap<String, Object>(paramsMap);
                listLogMap.remove("token");
                String sendReplenishmentListJson = JsonUtil.objectToJson(listLogMap);
                BLogUtils.e(TAG, "sendReplenishmentListJson=" + sendReplenishmentListJson);
                OkHttpUtils okHttpUtils = new OkHttpUtils();
                okHttpUtils.postFormContext(requestCode + "", "https://www.logistics.example/api/supplement/getSupplement.htm", paramsMap, files, requestCode, httpCallBack, mContext, getActivity());
                break;
            case 4007:
                paramsMap.put("token", (String) SPUtils.get(mContext, "token", ""));
                paramsMap.put("deviceId", CommonUtils.getUUID(mContext));
                // params[0] and params[1] must be the row id and if_line, as passed by
                // showCancelDialog.
                paramsMap.put("supplment_id", params[0]);
                paramsMap.put("if_line", params[1]);
                paramsMap.put("yywl_type", "logistics");
                paramsMap.put("yywl_source", "android");
                paramsMap.put("yywl_version", ApkManager.getVersionName(mContext) + "");
                // the token is kept out of the log
                HashMap<String, Object> cancelLogMap = new HashMap<String, Object>(paramsMap);
                cancelLogMap.remove("token");
                String getCancelReplenishmentJson = JsonUtil.objectToJson(cancelLogMap);
                BLogUtils.e(TAG, "sendCancelReplenishmentJson=" + getCancelReplenishmentJson);
                OkHttpUtils CancelReplenishmentUtils = new OkHttpUtils();
                CancelReplenishmentUtils.postFormContext(requestCode + "", "https://www.logistics.example/api/supplement/cancelApply.htm", paramsMap, files, requestCode, httpCallBack, mContext, getActivity());
                break;
        }

    }

    /**
     * Only entries with if_select equal to 1 are joined. Each one is written as
     * "loading-consignee；" with a trailing separator, and the result is empty if none is selected.
     */
    private String getApplicationLine(List<OmsSupplementLineListBean> list) {
        StringBuffer stringBuffer = new StringBuffer("");
        String end = "；";
        for (OmsSupplementLineListBean omsSupplementLineListBean : list) {
            String s = omsSupplementLineListBean.getLoading_address() + "-"
                    + omsSupplementLineListBean.getConsignee_address() + end;
            if (omsSupplementLineListBean.getIf_select() == 1) {
                stringBuffer.append(s);
            }
        }
        return stringBuffer.toString();
    }


    /**
     * 多颜色染色
     *
     * @param phrase
     * @param innerColor
     * @param outerColor
     * @return
     */
    public CharSequence colorPharse(String phrase, int innerColor, int outerColor) {
        // Text inside the {} separators gets innerColor and the rest gets outerColor.
        return ColorPhrase.from(phrase).withSeparator("{}").innerColor(innerColor).outerColor(outerColor).format();
    }

    /**
     * Event type 806 refreshes the list, which resets to offset 0, and shows the success dialog.
     */
    public void onEvent(MessageEvent event) {
        switch (event.getType()) {
            case 806:
                if (srlReplenishmentFrag != null)
                    srlReplenishmentFrag.autoRefresh();
                showTipDialog();
                break;
        }
    }

    private void showTipDialog() {
        // The one-button dialog's listener does nothing, so pressing the button only closes it.
        new AlertView("申请成功！", "请耐心等待平台分派货源单", null, new String[]{"确认"}, null, mContext, AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {

            }
        }).show();
    }


}
