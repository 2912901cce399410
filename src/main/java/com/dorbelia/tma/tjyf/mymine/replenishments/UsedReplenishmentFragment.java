/*
 * Shows a paged list of replenishment vouchers in states 3 and 6, fetched by form POST and drawn
 * as expandable cards. Pull-to-refresh and load-more both call doRequest(4001), and httpCallBack
 * parses the reply, adds its rows to replenishmentDataList, which mAdapter shares, and then either
 * advances offset or turns load-more off. isRefresh and offset are the shared paging state: the
 * refresh listener sets them before a request, and onSuccess reads them when the reply arrives.
 * initParameters must run before initViews so the bound views exist, and initValues then starts
 * the first load through autoRefresh. Request code 4007 posts a cancel request and reloads the
 * list on success.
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
import com.common.utils.StringUtils;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

/**
 * 已完成补货
 */
public class UsedReplenishmentFragment extends BaseFragment {
    @BindView(R.id.gv_replenishmentFrag)
    GifImageView gvReplenishmentFrag;
    @BindView(R.id.rc_replenishmentFrag)
    RecyclerView rcReplenishmentFrag;
    @BindView(R.id.srl_replenishmentFrag)
    SmartRefreshLayout srlReplenishmentFrag;
    private Context mContext = getActivity();
    private Unbinder unbinder;
    private Intent mIntent;
    /**
     * True only while the pending 4001 reply belongs to a pull-to-refresh. onSuccess then clears
     * the list before adding rows, while load-more replies are appended.
     */
    private boolean isRefresh = false;
    private static final String TAG = "UsedReplenishmentFragment";
    private View emptyView;
    private TextView emptyTip;

    /**
     * Row index of the next page to request. It starts at 0, onRefresh resets it, and onSuccess
     * adds limit only while total > offset + limit.
     */
    private int offset = 0;
    private int limit = 10;
    /**
     * Backing list shared with mAdapter, which is built on this same instance. It is declared
     * before mAdapter, so it is already non-null when that field initializer runs.
     */
    private List<ReplenishmentData> replenishmentDataList = new ArrayList<>();

    @Override
    public void initParameters() {
        mContext = getActivity();
        // Inflates the fragment layout and fills the @BindView fields. The views used in initViews
        // and in the callback stay null until this runs.
        unbinder = ButterKnife.bind(this, inject(R.layout.fragment_replenishment));
    }

    @Override
    public void initViews() {
        initRecycleView();
    }

    @Override
    public void initValues() {
        isRefresh = false;
        // autoRefresh fires the onRefresh listener set in initRecycleView, so the first page loads
        // through the same path as a manual pull, with offset reset to 0.
        if (null != srlReplenishmentFrag) {
            //触发刷新事件加载第一页
            srlReplenishmentFrag.autoRefresh();
        }

    }

    /**
     * recyclerView刷新操作
     * */
    public void initRecycleView() {
        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rcReplenishmentFrag.setLayoutManager(mLayoutManager);
        rcReplenishmentFrag.setHasFixedSize(true);
        addEmptyView();
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        rcReplenishmentFrag.setAdapter(mAdapter);
        if (null != srlReplenishmentFrag) {
            // Blocks touches on the list while a refresh or load-more runs, which is when
            // replenishmentDataList is being cleared or extended.
            srlReplenishmentFrag.setDisableContentWhenRefresh(true);
            srlReplenishmentFrag.setDisableContentWhenLoading(true);
            srlReplenishmentFrag.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    offset = 0;
                    isRefresh = true;
                    if (null != srlReplenishmentFrag) {
                        // Load-more may have been switched off after the last page. A refresh
                        // restarts paging from offset 0, so it is switched back on.
                        srlReplenishmentFrag.setEnableLoadMore(true);
                    }
                    doRequest(4001);
                }

                @Override
                public void onLoadmore(RefreshLayout refreshLayout) {
                    // Keeps the current offset, which onSuccess already moved past the rows on
                    // screen, so this reply is appended rather than replacing them.
                    isRefresh = false;
                    doRequest(4001);
                }
            });
        }
    }

    private void addEmptyView() {
        emptyView = getActivity().getLayoutInflater().inflate(R.layout.layout_empty_view, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mAdapter.setEmptyView(emptyView);
        emptyTip = emptyView.findViewById(R.id.emptyView_tip);
    }

    @Override
    public void releaseOnDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void fetchData() {

    }

    @Override
    public void onClickable(int i) {

    }

    @Override
    public void doRequest(int requestCode, Object... args) {
        // Neither request uploads anything, so both pass an empty file list to postFormContext.
        List fileList = new ArrayList<>();
        Map params = new HashMap<>();
        switch (requestCode) {
            //补货信息分页列表
            case 4001:
                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                // offset and limit select the page, and state "3,6" requests records in both
                // states that convert renders.
                params.put("offset", offset);
                params.put("limit", limit);
                params.put("state", "3,6");
                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", ApkManager.getVersionName(mContext) + "");
                //对比参数json（不含token）
                Map logParams = new HashMap<>(params);
                // Only the logged copy drops the token; params itself still sends it to the
                // server.
                logParams.remove("token");
                String sendReplenishmentListJson = JsonUtil.objectToJson(logParams);
                BLogUtils.e(TAG, "sendReplenishmentListJson=" + sendReplenishmentListJson);
                //post请求
                OkHttpUtils okHttpUtils = new OkHttpUtils();
                // requestCode is handed back to httpCallBack, and onSuccess and onError use it to
                // tell which request answered.
                okHttpUtils.postFormContext(requestCode + "", "https://www.freight.example/api/supplement/getSupplement.htm", params, fileList, requestCode, httpCallBack, mContext, getActivity());
                break;
            //取消申请补货使用
            case 4007:
                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                // args[0] and args[1] are the voucher id and if_line passed by showCancelDialog.
                // Calling with fewer than two args throws ArrayIndexOutOfBoundsException.
                params.put("supplement_id", args[0]);
                params.put("if_line", args[1]);
                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", ApkManager.getVersionName(mContext) + "");
                //对比参数json（不含token）
                Map cancelLogParams = new HashMap<>(params);
                cancelLogParams.remove("token");
                String sendCancelReplenishmentJson = JsonUtil.objectToJson(cancelLogParams);
                BLogUtils.e(TAG, "sendCancelReplenishmentJson=" + sendCancelReplenishmentJson);

                //post请求
                OkHttpUtils okHttpUtils1 = new OkHttpUtils();
                okHttpUtils1.postFormContext(requestCode + "", "https://www.freight.example/api/supplement/cancelApply.htm", params, fileList, requestCode, httpCallBack, mContext, getActivity());
                break;
        }
    }

    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String resultJson) {
            // Both the refresh and the load-more indicators are stopped first, whichever request
            // answered.
            if (null != srlReplenishmentFrag) {
                srlReplenishmentFrag.finishRefresh();
                srlReplenishmentFrag.finishLoadMore();
            }
            JSONObject jsonObject;
            switch (requestCode) {
                case 4001:
                    BLogUtils.e(TAG, "getReplenishmentListJson=" + resultJson.toString());
                    try {
                        // The list is cleared before the reply is parsed. On a refresh, a non-200
                        // state or a JSON error therefore leaves the list empty.
                        if (isRefresh) {
                            replenishmentDataList.clear();
                            mAdapter.notifyDataSetChanged();
                        }
                        jsonObject = new JSONObject(resultJson);
                        int state = jsonObject.getInt("state");
                        // The datas object is read only once the state is 200, so a reply without
                        // datas still shows its error toast.
                        if (state == 200) {//200---成功
                            JSONObject obj = jsonObject.getJSONObject("datas");
                            int total = obj.getInt("total");//总条数
                            // Integer division: with limit 10, total 7 gives pages 0 and total 25
                            // gives pages 2.
                            int pages = total / limit;//页数
                            JSONArray arr = obj.getJSONArray("rows");
                            List<ReplenishmentData> mList = new ArrayList<>();
                            // fastjson maps each row onto ReplenishmentData, and its result
                            // replaces the empty list created on the line above.
                            mList = JSON.parseArray(arr.toString(), ReplenishmentData.class);
                            //把新加载的数据加到本地队列的尾部，达到累加效果
                            replenishmentDataList.addAll(mList);
                            BLogUtils.e(TAG, "total:" + total + "totalPage:" + pages + "mList" + replenishmentDataList.size());
                            //如果有下一页数据,并且没有全部加载完毕
                            if (pages > 0) {
                                if (total > (offset + limit)) {
                                    offset += limit;
                                } else {
                                    if (null != srlReplenishmentFrag) {
                                        //没有查询到的数据了
                                        srlReplenishmentFrag.setEnableLoadMore(false);
                                    }
                                }
                                // setNewData receives the same list the adapter already holds, so
                                // this redraws the rows after addAll.
                                mAdapter.setNewData(replenishmentDataList);
                                if (null != srlReplenishmentFrag) {
                                    srlReplenishmentFrag.finishLoadMore();
                                }
                            } else {
                                // A total below limit means a single page, so load-more is
                                // switched off and offset is left as it is.
                                mAdapter.setNewData(replenishmentDataList);
                                if (null != srlReplenishmentFrag) {
                                    //没有查询到的数据了
                                    srlReplenishmentFrag.setEnableLoadMore(false);
                                }
                            }
                        } else {
                            ToastUtils.show(mContext, jsonObject.getString("msg"), 1500);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 4007:
                    BLogUtils.e(TAG, "getCancelReplenishmentJson=" + resultJson.toString());
                    try {
                        jsonObject = new JSONObject(resultJson);
                        int state = jsonObject.getInt("state");
                        if (state == 200) {//200---成功
                            if (null != srlReplenishmentFrag) {
                                //取消申请成功，立刻刷新一下接口，重新获取数据
                                srlReplenishmentFrag.autoRefresh();
                            }
                            ToastUtils.show(mContext, jsonObject.getString("msg"), 1500);
                        } else {
                            ToastUtils.show(mContext, jsonObject.getString("msg"), 1500);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // Reply to a login request with code 1202. On state 200 the raw reply is stored by
                // saveLoginInfo; otherwise a message containing "TimeOut" is replaced by a fixed
                // timeout toast.
                case 1202:
                    BLogUtils.e(TAG, "LoginSuccess=" + resultJson.toString());
                    try {
                        jsonObject = new JSONObject(resultJson);
                        int state = jsonObject.getInt("state");
                        if (state == 200) {//200---登录成功
                            ToastUtils.show(mContext, "登录成功", 1000);
                            UserLoginUtil.saveLoginInfo(mContext, resultJson.toString());
                        } else {
                            String msg = jsonObject.getString("msg");
                            if (msg.contains("TimeOut"))
                                ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                            else
                                ToastUtils.show(mContext, jsonObject.getString("msg"), 1000);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        /*请求失败会走onError()方法
         * onError(int requestCode, String errorMsg, int errorCode)
         * requestCode为当前请求接口码;
         * errorMsg为数据加载失败后的错误信息;
         * errorCode为错误码
         * */
        @Override
        public void onError(int requestCode, String errorMsg, int errorCode) {
            // Both indicators are stopped here as in onSuccess, so a failed page does not leave
            // the list blocked by setDisableContentWhen*.
            super.onError(requestCode, errorMsg, errorCode);
            if (null != srlReplenishmentFrag) {
                srlReplenishmentFrag.finishRefresh();
                srlReplenishmentFrag.finishLoadMore();
            }
            BLogUtils.e(TAG, "requestFailed=" + (errorMsg == null ? "" : errorMsg.toString()) + ",requestCode=" + requestCode + "errorCode," + errorCode);
            // Handling beyond logging goes to UserLoginUtil.dealWithError, which receives the
            // failed requestCode and this same callback.
            UserLoginUtil.dealWithError(getActivity(), mContext, requestCode, errorMsg, errorCode, httpCallBack);

        }
    };


    /**
     * ColorPhrase 变色方法
     */
    public CharSequence colorPharse(String origin, int innerColor, int outerColor) {
        // withSeparator("{}") marks the spans that get innerColor, and the text outside them gets
        // outerColor.
        return ColorPhrase.from(origin).withSeparator("{}").innerColor(innerColor).outerColor(outerColor).format();
    }

    /**
     * Opaque ARGB colors: the leading ff is alpha, followed by red, green and blue.
     */
    int colorBlack = 0xff595959;
    int colorGray = 0xff999999;
    int colorRed = 0xffe16366;

    /**
     * Each row inflates rcitem_replenishment_used. Because the adapter holds replenishmentDataList
     * itself, changes to that list appear after notifyDataSetChanged or setNewData.
     */
    BaseQuickAdapter mAdapter = new BaseQuickAdapter<ReplenishmentData, BaseViewHolder>(R.layout.rcitem_replenishment_used, replenishmentDataList) {

        @Override
        protected void convert(BaseViewHolder helper, final ReplenishmentData item) {
            final LinearLayout ll_msg = helper.getView(R.id.ll_msg);
            final LinearLayout ll_progress = helper.getView(R.id.ll_progress);

            TextView tv_check = helper.getView(R.id.tv_check);//查看详情
            TextView tv_time = helper.getView(R.id.tv_time);//有效期
            TextView tv_line = helper.getView(R.id.tv_line);//使用线路
            TextView tv_source = helper.getView(R.id.tv_source);//券来源
            TextView tv_number = helper.getView(R.id.tv_number);//补货券编号
            TextView tv_dispatch = helper.getView(R.id.tv_dispatch);//补货调度单
            ImageView iv_state1 = helper.getView(R.id.iv_state1);
            ImageView iv_state2 = helper.getView(R.id.iv_state2);
            ImageView iv_state3 = helper.getView(R.id.iv_state3);
            TextView tv_apply_time = helper.getView(R.id.tv_apply_time_replenishmentRcItem);
            TextView tv_apply_time2 = helper.getView(R.id.tv_apply_time2_replenishmentRcItem);
            TextView tv_success_time = helper.getView(R.id.tv_success_time_replenishmentRcItem);
            View v_line1 = helper.getView(R.id.v_line1);
            View v_line2 = helper.getView(R.id.v_line2);
            TextView tv_application_line = helper.getView(R.id.tv_application_line);
            TextView tv_success_state = helper.getView(R.id.tv_success_state_replenishmentRcItem);


            TextView tv_plate = helper.getView(R.id.tv_plate);//适用车辆
            // Type 1 rows show the target vehicle from getSupplement_target, and every other type
            // hides that line.
            if (item.getType() == 1) {//车辆
                tv_plate.setVisibility(View.VISIBLE);
                tv_plate.setText("适用车辆：" + item.getSupplement_target());
            } else {
                tv_plate.setVisibility(View.GONE);
            }

            //有效期
            tv_time.setText("有效期至：" + item.getEnd_time_display());
            tv_source.setText("券来源：" + item.getShipping_serial_number());//券来源
            tv_number.setText("券编号：" + item.getSupplement_serial_number());//补货券编号
            // The dispatch line is hidden when there is no dispatch number, but its text is still
            // set either way.
            tv_dispatch.setVisibility(StringUtils.isEmpty(item.getDispatch_number()) ? View.GONE : View.VISIBLE);//补货调度单编号
            tv_dispatch.setText("补货调度单：" + item.getDispatch_number());//补货调度单编号
            //线路状态描述
            if (item.getState() == 3) {
                if (StringUtils.isEmpty(item.getFinish_time())) {
                    tv_success_state.setText("已完成");
                    tv_success_time.setVisibility(View.GONE);
                    v_line1.setBackgroundColor(getResources().getColor(R.color.divide_line));
                    v_line2.setBackgroundColor(getResources().getColor(R.color.divide_line));
                    iv_state3.setSelected(false);
                } else {
                    tv_success_time.setVisibility(View.VISIBLE);
                    tv_success_time.setText(item.getFinish_time());
                    tv_success_state.setText("已完成");
                    v_line1.setBackgroundColor(getResources().getColor(R.color.word_yellow_ef895d));
                    v_line2.setBackgroundColor(getResources().getColor(R.color.word_yellow_ef895d));
                    iv_state3.setSelected(true);
                }
            } else {
                tv_success_state.setText("运单作废");
                tv_success_time.setVisibility(View.VISIBLE);
                tv_success_time.setText(item.getFinish_time());
                v_line1.setBackgroundColor(getResources().getColor(R.color.word_yellow_ef895d));
                v_line2.setBackgroundColor(getResources().getColor(R.color.word_yellow_ef895d));
                iv_state3.setSelected(true);
            }

            //线路描述
            tv_application_line.setText("申请补货线路：" + getApplicationLine(item.getOmsSupplementLineList()));
            tv_apply_time.setText(item.getApply_time());
            // getHandle_time is cast to String, so a non-String value throws ClassCastException
            // here.
            tv_apply_time2.setText((String) item.getHandle_time());
            // When if_line is 1, the first line entry is shown, so getOmsSupplementLineList must
            // be non-empty. Any other value shows the route as unrestricted.
            if (item.getIf_line() == 1)
                tv_line.setText("使用线路：" + item.getOmsSupplementLineList().get(0).getLoading_address() + "-" + item.getOmsSupplementLineList().get(0).getConsignee_address());//使用线路
            else
                tv_line.setText("使用线路：不限");//使用线路
            // The first two progress steps are always selected; only the third depends on state
            // and finish time.
            iv_state1.setSelected(true);
            iv_state2.setSelected(true);


            // The listener is set again on every bind because row views are reused for other
            // items. Each click flips ll_msg and ll_progress separately, so a row expands or
            // collapses both panels together only if they started the same.
            tv_check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ll_msg.getVisibility() == View.VISIBLE) {
                        ll_msg.setVisibility(View.GONE);
                    } else ll_msg.setVisibility(View.VISIBLE);
                    if (ll_progress.getVisibility() == View.VISIBLE) {
                        ll_progress.setVisibility(View.GONE);
                    } else ll_progress.setVisibility(View.VISIBLE);
                }
            });
        }
    };

    /***
     * @param list 获取已启用的线路地点
     * @return 已启用线路拼接成的字符串*/
    private String getApplicationLine(List<OmsSupplementLineListBean> list) {
        // Joins only lines with if_select 1, each as loading-consignee followed by "；". For
        // example, selected lines A-B and C-D give "A-B；C-D；", and no selected line gives an empty
        // string. A null list throws NullPointerException in the loop.
        StringBuffer strLine = new StringBuffer("");
        for (OmsSupplementLineListBean item1 : list) {
            String lineItem = item1.getLoading_address() + "-" + item1.getConsignee_address() + "；";
            if (item1.getIf_select() == 1) {
                strLine.append(lineItem);
            }
        }
        return strLine.toString();
    }

    /***
     * 取消申请确认框
     *
     * */
    private void showCancelDialog(int id, int if_line) {
        // Button 1 is 确认 and is the only one that sends request 4007 with id and if_line; position
        // 0 (取消) triggers nothing here.
        AlertView alertView = new AlertView("温馨提示", "是否确认取消申请使用", null,
                new String[]{"取消", "确认"}, null, mContext, AlertView.Style.Alert,
                new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        if (position == 1) {
                            doRequest(4007, id, if_line);
                        }
                    }
                });
        alertView.show();

    }


}
