/*
 * Shows a paged list of replenishment vouchers in a pull-to-refresh RecyclerView, fetched from the
 * server with the fixed filter state "4", and can send a cancel request for one voucher. Pulling
 * down resets offset and sends request 4001; pulling up sends 4001 again at the stored offset. The
 * shared httpCallBack parses each reply and appends rows to replenishmentDataList, the same list
 * the adapter was built on, then advances offset or turns off load more. A confirmed cancel dialog
 * sends 4007, and a successful reply starts a fresh refresh. Views bound in initParameters are
 * nulled by releaseOnDestroy, so the callbacks check the refresh layout for null.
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

import com.alibaba.fastjson.JSON;
import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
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
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.mymine.replenishments.entity.OmsSupplementLineListBean;
import com.dorbelia.tma.tjyf.mymine.replenishments.entity.ReplenishmentData;
import com.dorbelia.tma.tjyf.utils.ApkManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

public class CancelReplenishmentFragment extends BaseFragment {
    /**
     * getActivity() may still return null when fields are initialised, so initParameters assigns
     * this again before any view or request uses it.
     */
    private Context mContext = getActivity();
    private static final String TAG = "UsedReplenishmentFragment";

    @BindView(R.id.gv_replenishmentFrag)
    GifImageView gvReplenishmentFrag;
    @BindView(R.id.rc_replenishmentFrag)
    RecyclerView rcReplenishmentFrag;
    @BindView(R.id.srl_replenishmentFrag)
    SmartRefreshLayout srlReplenishmentFrag;

    private Unbinder unbinder;
    /**
     * True only for a pull-down refresh, which tells the 4001 reply to clear the list before
     * appending rows; a load-more leaves it false so rows accumulate.
     */
    private boolean isRefresh = false;
    /**
     * Offset of the next page to request; it is reset to 0 on refresh and moves up by limit after
     * each reply that reports more rows.
     */
    private int offset = 0;
    private int limit = 10;
    private View emptyView;
    private TextView emptyTip;
    private List<ReplenishmentData> replenishmentDataList = new ArrayList<>();

    @Override
    public void initParameters() {
        mContext = getActivity();
        // This binding must run before initViews, because initRecycleView uses rcReplenishmentFrag
        // and srlReplenishmentFrag straight away.
        unbinder = ButterKnife.bind(this, inject(R.layout.fragment_replenishment));
    }

    @Override
    public void initViews() {
        initRecycleView();
    }

    @Override
    public void initValues() {
        isRefresh = false;
        if (srlReplenishmentFrag != null) {
            // autoRefresh starts the refresh, so its onRefresh listener resets offset, sets
            // isRefresh and sends the first list request.
            srlReplenishmentFrag.autoRefresh();
        }
    }

    public void initRecycleView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcReplenishmentFrag.setLayoutManager(mLayoutManager);
        rcReplenishmentFrag.setHasFixedSize(true);
        // The empty view is attached before the adapter is set, so an empty first reply shows the
        // empty layout instead of a blank list.
        addEmptyView();
        mAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_LEFT);
        rcReplenishmentFrag.setAdapter(mAdapter);
        if (srlReplenishmentFrag != null) {
            // Content touches are blocked while a refresh or load is running, so the list cannot
            // be scrolled or tapped while its rows are being replaced.
            srlReplenishmentFrag.setDisableContentWhenRefresh(true);
            srlReplenishmentFrag.setDisableContentWhenLoading(true);
            srlReplenishmentFrag.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
                @Override
                public void onLoadmore(RefreshLayout refreshlayout) {
                    isRefresh = false;
                    doRequest(4001);
                }

                @Override
                public void onRefresh(RefreshLayout refreshlayout) {
                    offset = 0;
                    isRefresh = true;
                    if (srlReplenishmentFrag != null) {
                        // A previous last page may have turned load more off; a refresh starts
                        // again from offset 0, so it turns it back on.
                        srlReplenishmentFrag.setEnableLoadMore(true);
                    }
                    doRequest(4001);
                }
            });
        }
    }

    @Override
    public void fetchData() {

    }

    private void addEmptyView() {
        emptyView = getActivity().getLayoutInflater().inflate(R.layout.layout_empty_view, null);
        // The view is inflated with no parent, so no layout params come from XML; MATCH_PARENT is
        // set here so it fills the list area.
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mAdapter.setEmptyView(emptyView);
        emptyTip = emptyView.findViewById(R.id.emptyView_tip);
    }

    @Override
    public void releaseOnDestroy() {
        if (unbinder != null) {
            // Unbinding sets the bound view fields to null, which is why later callbacks check
            // srlReplenishmentFrag for null.
            unbinder.unbind();
        }
    }

    @Override
    public void onClickable(int id) {

    }

    @Override
    public void doRequest(int requestCode, Object... obj) {
        // No files are sent, so an empty list is passed to the form post.
        List<File> file = new ArrayList<File>();
        Map<String, Object> params = new HashMap<String, Object>();
        switch (requestCode) {
            case 4001:
                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                // offset and limit page the result: with limit 10, requests go out at offsets 0,
                // 10, 20 and so on as replies report more rows.
                params.put("offset", offset);
                params.put("limit", limit);
                params.put("state", "4");
                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                // the token is kept out of the log
                Map<String, Object> listLogParams = new HashMap<String, Object>(params);
                listLogParams.remove("token");
                String sendReplenishmentListJson = JsonUtil.objectToJson(listLogParams);
                BLogUtils.e(TAG, "sendReplenishmentListJson=" + sendReplenishmentListJson);
                new OkHttpUtils().postFormContext("" + requestCode, "https://www.freight-app.example/api/supplement/getSupplement.htm",
                        params, file, requestCode, httpCallBack, mContext, getActivity());
                break;
            case 4007:
                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                // The caller must pass the voucher id and its if_line flag as the first two
                // varargs, or these lookups throw ArrayIndexOutOfBoundsException.
                params.put("supplement_id", obj[0]);
                params.put("if_line", obj[1]);
                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                // the token is kept out of the log
                Map<String, Object> cancelLogParams = new HashMap<String, Object>(params);
                cancelLogParams.remove("token");
                String sendCancelReplenishmentJson = JsonUtil.objectToJson(cancelLogParams);
                BLogUtils.e(TAG, "sendCancelReplenishmentJson=" + sendCancelReplenishmentJson);
                new OkHttpUtils().postFormContext("" + requestCode, "https://www.freight-app.example/api/supplement/cancelApply.htm",
                        params, file, requestCode, httpCallBack, mContext, getActivity());
                break;
        }
    }

    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String value) {
            if (srlReplenishmentFrag != null) {
                // Both spinners are stopped before the switch, so they end whichever request code
                // replied and even if parsing fails below.
                srlReplenishmentFrag.finishRefresh();
                srlReplenishmentFrag.finishLoadMore();
            }
            JSONObject mJSONObject;
            switch (requestCode) {
                // Handles a login reply: state 200 stores the raw reply through UserLoginUtil, and
                // any other state shows a timeout toast or the server's msg.
                case 1202:
                    try {
                        BLogUtils.e(TAG, "LoginSuccess=" + value.toString());
                        mJSONObject = new JSONObject(value);
                        int state = mJSONObject.getInt("state");
                        if (state == 200) {//请求成功
                            ToastUtils.show(mContext, "登录成功", 1000);
                            UserLoginUtil.saveLoginInfo(mContext, value.toString());
                        } else {
                            if (mJSONObject.getString("msg").contains("TimeOut")) {
                                ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                            } else {
                                ToastUtils.show(mContext, mJSONObject.getString("msg"), 1000);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 4001:
                    try {
                        BLogUtils.e(TAG, "getReplenishmentListJson=" + value.toString());
                        if (isRefresh) {//刷新列表
                            // The adapter was built on this same list object, so it is told of
                            // the change at once.
                            replenishmentDataList.clear();
                            mAdapter.notifyDataSetChanged();
                        }
                        mJSONObject = new JSONObject(value);
                        int state = mJSONObject.getInt("state");
                        // "datas" is only read once "state" is 200, so a failure reply without
                        // "datas" still shows its "msg" toast.
                        if (state == 200) {//请求成功
                            JSONObject datas = mJSONObject.getJSONObject("datas");
                            int total = datas.getInt("total");
                            // Integer division: total 25 with limit 10 gives 2, and total 7 gives
                            // 0, which takes the else branch and turns off load more.
                            int totalPage = total / limit;
                            JSONArray ordersArr = datas.getJSONArray("rows");
                            List<ReplenishmentData> data = new ArrayList<>();
                            // fastjson maps each object in "rows" to a ReplenishmentData; the
                            // empty list made on the line above is simply replaced.
                            data = JSON.parseArray(ordersArr.toString(), ReplenishmentData.class);

                            replenishmentDataList.addAll(data);
                            BLogUtils.e(TAG, "total:" + total + "totalPage:" + totalPage + "mList" + replenishmentDataList.size());

                            if (totalPage > 0) {
                                // With total 25 and limit 10: after offset 0 this gives 25 > 10
                                // and offset becomes 10, then 25 > 20 gives 20, then 25 > 30 is
                                // false and load more is turned off.
                                if (total > offset + limit) {
                                    offset += limit;
                                } else {
                                    if (srlReplenishmentFrag != null) {
                                        srlReplenishmentFrag.setEnableLoadMore(false);
                                    }
                                }
                                // The same list object is passed back in, so the adapter redraws
                                // with every row gathered so far.
                                mAdapter.setNewData(replenishmentDataList);
                                if (srlReplenishmentFrag != null) {
                                    srlReplenishmentFrag.finishLoadMore();
                                }

                            } else {
                                mAdapter.setNewData(replenishmentDataList);
                                if (srlReplenishmentFrag != null) {
                                    srlReplenishmentFrag.setEnableLoadMore(false);
                                }//设置不能上拉刷新
                            }
                        } else {
                            ToastUtils.show(mContext, mJSONObject.getString("msg"), 1500);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 4007:
                    try {
                        BLogUtils.e(TAG, "getCancelReplenishmentJson=" + value.toString());
                        mJSONObject = new JSONObject(value);
                        int state = mJSONObject.getInt("state");
                        if (state == 200) {//请求成功
                            if (srlReplenishmentFrag != null) {
                                // A successful cancel reloads the list from offset 0, so the
                                // cancelled voucher's new state replaces the stale row.
                                srlReplenishmentFrag.autoRefresh();
                            }
                            ToastUtils.show(mContext, mJSONObject.getString("msg"), 1500);
                        } else {
                            ToastUtils.show(mContext, mJSONObject.getString("msg"), 1500);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onError(int requestCode, String error, int sourceCode) {
            super.onError(requestCode, error, sourceCode);
            if (srlReplenishmentFrag != null) {
                srlReplenishmentFrag.finishRefresh();
                srlReplenishmentFrag.finishLoadMore();
            }
            BLogUtils.e(TAG, "requestFailed=" + (error == null ? "" : error.toString()) + ",requestCode=" + requestCode + "errorCode," + sourceCode);
            // The failed request code and this same callback are handed to
            // UserLoginUtil.dealWithError, which decides any follow-up.
            UserLoginUtil.dealWithError(getActivity(), mContext, requestCode, error, sourceCode, httpCallBack);
        }
    };

    int colorBlack = 0xff595959;
    int colorGray = 0xff999999;
    int colorRed = 0xffe16366;

    /**
     * Built on replenishmentDataList itself, so clearing or appending to that list changes what
     * the adapter holds.
     */
    BaseQuickAdapter mAdapter = new BaseQuickAdapter<ReplenishmentData, BaseViewHolder>(R.layout.rcitem_replenishment_cancel, replenishmentDataList) {
        @Override
        protected void convert(BaseViewHolder helper, final ReplenishmentData item) {
            final LinearLayout ll_msg = helper.getView(R.id.ll_msg);
            final TextView tv_check = helper.getView(R.id.tv_check);
            TextView tv_time = helper.getView(R.id.tv_time);
            TextView tv_line = helper.getView(R.id.tv_line);
            TextView tv_source = helper.getView(R.id.tv_source);
            TextView tv_number = helper.getView(R.id.tv_number);
            TextView tv_reason = helper.getView(R.id.tv_reason);

            ImageView iv_state = helper.getView(R.id.iv_state);
            TextView tv_application_line = helper.getView(R.id.tv_application_line);
            TextView tv_plate = helper.getView(R.id.tv_plate);

            tv_time.setText("有效期至：" + item.getEnd_time_display());
            tv_source.setText("券来源：" + item.getShipping_serial_number());
            tv_number.setText("券编号：" + item.getSupplement_serial_number());
            tv_reason.setText("作废原因：" + item.getCancellation_reason());
            // The overtime branch makes the application line visible and the other branch
            // hides it, so a recycled row does not keep an earlier row's visible line.
            if (item.getIf_overtime() == 1) {
                iv_state.setSelected(true);
                tv_application_line.setVisibility(View.VISIBLE);
                tv_application_line.setText("申请补货线路：" + getApplicationLine(item.getOmsSupplementLineList()));
            } else {
                iv_state.setSelected(false);
                tv_application_line.setVisibility(View.GONE);
            }

            // Only type 1 vouchers show the vehicle line; other types hide it so a reused row does
            // not keep it.
            if (item.getType() == 1) {
                tv_plate.setVisibility(View.VISIBLE);
                tv_plate.setText("适用车辆：" + item.getSupplement_target());
            } else {
                tv_plate.setVisibility(View.GONE);
            }

            if (item.getIf_line() == 1) {//指定线路
                // When if_line is 1, the first entry of OmsSupplementLineList must exist, since
                // get(0) is read without a size check.
                tv_line.setText("使用线路：" + item.getOmsSupplementLineList().get(0).getLoading_address() +
                        "-" + item.getOmsSupplementLineList().get(0).getConsignee_address());
            } else {
                tv_line.setText("使用线路：不限");
            }

            tv_check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap on tv_check flips ll_msg between VISIBLE and GONE.
                    if (ll_msg.getVisibility() == View.VISIBLE) {
                        ll_msg.setVisibility(View.GONE);
                    } else {
                        ll_msg.setVisibility(View.VISIBLE);
                    }
                }
            });

        }
    };

    private String getApplicationLine(List<OmsSupplementLineListBean> omsSupplementLineList) {
        StringBuffer lineBf = new StringBuffer("");
        // Only entries with if_select 1 are kept, each as loading-consignee followed by a
        // full-width semicolon; with lines A-B selected and C-D not, the result is "A-B；", and an
        // empty list gives "".
        for (OmsSupplementLineListBean line : omsSupplementLineList) {
            String tip = line.getLoading_address() + "-" + line.getConsignee_address() + "；";
            if (line.getIf_select() == 1) {
                lineBf.append(tip);
            }
        }
        return lineBf.toString();
    }

    /**
     * 用花括号标记，变字体颜色
     *
     * @param content
     * @param colorInner 里面的数据
     * @param colorOuter 外面的数据
     */
    public CharSequence colorPharse(String content, int colorInner, int colorOuter) {
        // Text between the braces gets colorInner and text outside them gets colorOuter, so
        // "a{b}c" colours b with the inner colour and a and c with the outer.
        return ColorPhrase.from(content)
                .withSeparator("{}")
                .innerColor(colorInner)
                .outerColor(colorOuter)
                .format();
    }

    private static final String TIP = "温馨提示";
    private Intent mIntent;

    private void showCancelDialog(final int id, final int if_line) {
        new AlertView(TIP, "是否确认取消申请使用", null,
                new String[]{"取消", "确认"}, null, mContext, AlertView.Style.Alert,
                new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        // The two buttons are "取消" at position 0 and "确认" at position 1, so only
                        // confirming sends cancel request 4007 with the voucher id and if_line.
                        if (position == 1) {
                            doRequest(4007, id, if_line);
                        }
                    }
                }).show();
    }
}
