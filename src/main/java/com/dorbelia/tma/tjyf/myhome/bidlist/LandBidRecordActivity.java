/*
 * Shows a paged list of the user's bid records for one project. initParameters reads the project
 * id, initViews sets the layout and binds the views, and initValues uses those views, so it must
 * run after initViews; it then sets up the list and requests the first page. doRequest posts the
 * token, device id, offset, limit and project id under request code 1985, and httpCallBack uses
 * that same code to merge the returned rows into mList and the adapter. offset is the shared
 * paging cursor: a refresh resets it to 0 and each successful page moves it forward by limit.
 */
package com.dorbelia.tma.tjyf.myhome.bidlist;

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
import butterknife.OnClick;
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
import com.dorbelia.tma.tjyf.myhome.bidlist.entity.LandBidRecordData;
import com.dorbelia.tma.tjyf.myhome.bidlist.entity.PlanCarTypeData;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

public class LandBidRecordActivity extends BaseActivity {
    /**
     * Used both as the log tag and as the page name reported to the analytics calls in onResume
     * and onPause.
     */
    private final String TAG = "LandBidRecordActivity";
    @BindView(R.id.gifView)
    GifImageView gifView;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.swipeLayout)
    SmartRefreshLayout swipeLayout;
    private Context mContext;
    private Intent mIntent;
    private Unbinder unbinder;
    /**
     * Index of the first row of the next page to fetch; set back to 0 for a refresh and advanced
     * by limit after each successful page.
     */
    private int offset = 0;
    /**
     * Page size, sent with every request and used in the callback to decide whether more rows
     * remain on the server.
     */
    private int limit = 20;
    private View emptyView;
    private TextView emptyTip;
    /**
     * Starts at 0, but initParameters overwrites it with -1 when the launching intent has no
     * "project_id" extra, and that value is sent as it is.
     */
    private int project_id = 0;

    @Override
    public void onClickable(int i) {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initParameters() {
        mContext = this;
        project_id = getIntent().getIntExtra("project_id", -1);
    }

    @Override
    public void initViews() {
        // The layout must be set before binding, because the binding looks the views up in the
        // window's decor view and fails on any required view it cannot find.
        setContentView(R.layout.activity_land_bid_record_layout);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        toolbarTitle.setText("" + mContext.getResources().getString(R.string.title_land_bid_record));
        toolbar.setNavigationIcon(R.mipmap.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The list and refresh layout are set up before the first request so the callback finds
        // them ready; offset is reset so the first call fetches from row 0.
        initRecycleView();
        offset = 0;
        doRequest(1985);
    }

    public void initRecycleView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recycler.setHasFixedSize(true);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(layoutManager);
        recycler.addItemDecoration(new RecycleViewDivider(
                mContext, LinearLayoutManager.VERTICAL, R.drawable.divide_line_max));
        // The empty view is registered on the adapter before it is attached, so it shows whenever
        // the data list is empty, for example after a response with total 0.
        addEmptyView();
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recycler.setAdapter(mAdapter);
        // Load-more stays off until a response reports more rows than offset + limit.
        swipeLayout.setEnableLoadMore(false);
        swipeLayout.setDisableContentWhenRefresh(true);//是否在刷新的时候禁止列表的操作
        swipeLayout.setDisableContentWhenLoading(true);//是否在加载的时候禁止列表的操作
        // Refresh restarts from offset 0, while load-more keeps the current offset so it fetches
        // the page after the rows already shown.
        swipeLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                offset = 0;
                doRequest(1985);
            }

            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                //加载更多
                doRequest(1985);
            }
        });
        mList.add(new LandBidRecordData());
        mList.add(new LandBidRecordData());
        mList.add(new LandBidRecordData());
        mList.add(new LandBidRecordData());
        mList.add(new LandBidRecordData());
        mList.add(new LandBidRecordData());
        mAdapter.setNewData(mList);
    }

    private void addEmptyView() {
        // Inflated with no parent, so the layout params are set by hand to make the empty view
        // fill the list area.
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mAdapter.setEmptyView(emptyView);
        emptyTip = emptyView.findViewById(R.id.emptyView_tip);
    }

    @Override
    public void doRequest(int what, Object... args) {
        Map<String, String> header = new HashMap<>();
        Map<String, File> files = new HashMap<>();
        ArrayList headerList = new ArrayList<>();
        HashMap<String, Object> paramsMap = new HashMap<>();
        // Only request code 1985 builds and sends a request; any other code returns without doing
        // anything.
        if (what == 1985) {
            //竞标记录
            if (DataReqInterceptUtils.isFastDoubleRequest(1985)) {
                if (swipeLayout != null) {
                    swipeLayout.finishRefresh();
                    swipeLayout.finishLoadMore();
                }
                return;
            }
            // The progress dialog opened here is closed by both onSuccess and onError.
            showDialog();
            // The token comes from shared preferences and is an empty string if none was ever
            // stored.
            paramsMap.put("token", (String) SPUtils.get(mContext, "token", ""));
            paramsMap.put("deviceId", CommonUtils.getUUID(mContext));
            paramsMap.put("offset", offset);
            paramsMap.put("limit", limit);
            paramsMap.put("project_id", project_id);
            paramsMap.put("yywl_type", "logistics");
            paramsMap.put("yywl_source", "android");
            paramsMap.put("yywl_version", "" + ApkManager.getVersionName(mContext));
            // A copy is logged so that masking the token leaves the params actually sent
            // unchanged.
            HashMap<String, Object> logParams = new HashMap<>(paramsMap);
            logParams.put("token", "***");//日志中不输出 token
            String json = JsonUtil.objectToJson(logParams);
            BLogUtils.e(TAG, "landBidRecordJson=" + json);

            // The request code is passed both as the tag string and as the code handed back to
            // httpCallBack, which uses it to tell which response arrived.
            new OkHttpUtils().postFormContext("" + what, "https://www.logistics.example/api/bid/recordList.htm", paramsMap, headerList, what, httpCallBack, mContext, (Activity) mContext);
        }
    }

    /**
     * Handles responses by request code: 1985 is the bid record page and 1202 is a login result.
     * The same object is also passed on to UserLoginUtil.dealWithError on failure.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int what, String json) {
            switch (what) {
                case 1985:
                    // The dialog and indicators are closed first, so they end even if the parsing
                    // below throws.
                    disDialog();;
                    if (swipeLayout != null) {
                        swipeLayout.finishRefresh();
                        swipeLayout.finishLoadMore();
                    }
                    BLogUtils.e(TAG, "landBidRecordSuccess=" + json.toString());
                    try {
                        // "datas" and its "total" are read before "state", so a response missing
                        // either one goes straight to the catch block and the list stays as it
                        // was.
                        JSONObject jsonObject = new JSONObject(json);
                        JSONObject jsonDatas = jsonObject.getJSONObject("datas");
                        final int state = jsonObject.getInt("state");
                        final int total = jsonDatas.getInt("total");
                        BLogUtils.e(TAG, "state=" + state + "total=" + total + "offset=" + offset);
                        if (state == 200) {
                            List<LandBidRecordData> models = new ArrayList<>();
                            // A total of 0 clears the list, which makes the adapter show the empty
                            // view, and turns load-more off in both the adapter and the refresh
                            // layout.
                            if (total == 0) {//数据为空
                                mList.clear();
                                mAdapter.setNewData(mList);
                                mAdapter.loadMoreComplete();
                                mAdapter.loadMoreEnd();
                                mAdapter.setEnableLoadMore(false);
                                swipeLayout.setEnableLoadMore(false);
                                mAdapter.notifyDataSetChanged();
                            } else if (total > offset + limit) {//还有更多
                                // On the first page the old rows are discarded and replaced; later
                                // pages are appended through addData.
                                if (offset == 0) {
                                    mList.clear();
                                }
                                models = JsonUtil.getListBean(jsonDatas.getJSONArray("rows").toString(), LandBidRecordData.class);
                                if (offset == 0) {
                                    mList.addAll(models);
                                    mAdapter.replaceData(models);
                                } else {
                                    mAdapter.addData(models);
                                }
                                mAdapter.setEnableLoadMore(true);
                                swipeLayout.setEnableLoadMore(true);
                                mAdapter.notifyDataSetChanged();
                                // offset moves forward only after the rows are added, so the next
                                // load-more asks for the page that follows them.
                                offset = offset + limit;
                            } else {//已经全部加载完毕
                                if (offset == 0) {
                                    mList.clear();
                                }
                                models = JsonUtil.getListBean(jsonDatas.getJSONArray("rows").toString(), LandBidRecordData.class);
                                if (offset == 0) {
                                    mList.addAll(models);
                                    mAdapter.replaceData(models);
                                } else {
                                    mAdapter.addData(models);
                                }
                                mAdapter.setEnableLoadMore(false);
                                swipeLayout.setEnableLoadMore(false);
                                mAdapter.loadMoreEnd();//true 隐藏加载尾部。false 显示加载尾部
                                mAdapter.notifyDataSetChanged();
                                offset = offset + limit;
                            }
                        } else {
                            // When state is not 200, the error text is read from datas.msg.
                            ToastUtils.show(mContext, "" + jsonDatas.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "landBidRecord Exception=" + e.getMessage());
                    }
                    break;
                // On state 200 the raw login response is saved through UserLoginUtil. Otherwise a
                // toast is shown, using a fixed timeout text when the message contains "TimeOut"
                // and the server message in all other cases.
                case 1202:
                    BLogUtils.e(TAG, "LoginSuccess=" + json.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        int state = jsonObject.getInt("state");
                        if (state == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, json.toString());
                        } else {
                            String msg = jsonObject.getString("msg");
                            if (msg.contains("TimeOut")) {
                                ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                            } else {
                                ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                            }
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "login Exception=" + e.getMessage());
                    }
                    break;
            }
        }

        @Override
        public void onError(int what, String message, int code) {
            super.onError(what, message, code);
            // The indicators and dialog are closed just as in onSuccess. Then the request code,
            // message, error code and this callback are handed to UserLoginUtil.dealWithError.
            if (swipeLayout != null) {
                swipeLayout.finishRefresh();
                swipeLayout.finishLoadMore();
            }
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (null == message ? "" : message.toString()) + ",requestCode=" + what + "errorCode," + code);
            UserLoginUtil.dealWithError(LandBidRecordActivity.this, mContext, what, message, code, httpCallBack);
        }
    };

    @Override
    public void releaseOnDestroy() {
        // The null check covers the case where binding never ran. The binding's unbind throws if
        // it is called a second time.
        if (unbinder != null)
            unbinder.unbind();
    }

    @OnClick
    public void onViewClicked(View view) {
    }

    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {
        if (((Activity) mContext).isDestroyed()) {//页面已销毁时不再关闭对话框
            return;
        }
        ProgressUtil.dismissDialog(mContext);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start and end are paired across onResume and onPause, with TAG as the page name.
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
        // The progress dialog is closed whenever the activity leaves the foreground, so it doesn't
        // outlive the visible page.
        disDialog();
    }

    /**
     * Must stay declared above mAdapter. Field initializers run in text order, so the adapter
     * receives this list rather than null.
     */
    ArrayList<LandBidRecordData> mList = new ArrayList<>();
    BaseQuickAdapter mAdapter = new BaseQuickAdapter<LandBidRecordData, BaseViewHolder>(R.layout.item_land_bid_record_layout, mList) {
        @Override
        protected void convert(BaseViewHolder helper, LandBidRecordData item) {
            LinearLayout rootView = helper.getView(R.id.rootView);
            final int position = helper.getAdapterPosition();
            TextView rounds = helper.getView(R.id.rounds);
            TextView valuationMethod = helper.getView(R.id.valuationMethod);
            TextView demand = helper.getView(R.id.demand);
            TextView rank = helper.getView(R.id.rank);
            TextView price = helper.getView(R.id.price);
            TextView state = helper.getView(R.id.state);
            TextView require = helper.getView(R.id.require);
            TextView time = helper.getView(R.id.time);
            TextView timeTip = helper.getView(R.id.timeTip);
            TextView remark = helper.getView(R.id.remark);

            rounds.setText("轮次：" + item.getBatch());
            // valuation_method 1 picks the first label here and the per-vehicle unit below; any
            // other value picks the second label and the per-ton unit.
            valuationMethod.setText("计价方式：" + (item.getValuation_method() == 1 ? "包车" : "单价"));
            demand.setText("需求量(预估)：" + item.getPlan_amount() + item.getPlan_meter_unit());
            rank.setText("本轮名次：" + item.getRanking());
            // When if_invoice_price is 1, the tax-inclusive price is shown with a tax suffix;
            // otherwise the plain price is shown with no suffix. is_new 1 adds a further marker.
            String bid_price = (item.getIf_invoice_price() == 1 ? item.getTax_price() : item.getPrice()) + "";
            String valuation_method_unit = item.getValuation_method() == 1 ? "元/车" : "元/吨";
            String if_invoice_price_tip = item.getIf_invoice_price() == 1 ? "(含税)" : "";
            String is_new = item.getIs_new() == 1 ? "(当前我的报价)" : "";
            price.setText("竞标价：" + bid_price + valuation_method_unit + if_invoice_price_tip + is_new);
            String state_tip[] = new String[]{"-", "生效", "未中标", "已中标", "取消投标"};
            // state indexes the five labels. State 0 and any value outside 0..4 both show "-"; for
            // example, state 3 shows the fourth label and state 7 shows "-".
            state.setText("状态：" + ((item.getState() >= 0 && item.getState() <= 4) ? state_tip[item.getState()] : "-"));
            time.setText("报价时间：" + (StringUtils.isEmpty(item.getAdd_time()) ? "-" : item.getAdd_time()));
            // Only system-generated bids (is_system 1) show which round their price came from; for
            // all others the tip is blank.
            timeTip.setText(item.getIs_system() == 1 ? "(第" + item.getSource_batch() + "轮报价)" : "");

            String values = "";
            String car_type_name = "";
            ArrayList<PlanCarTypeData> planCarTypes = new ArrayList<>();

            // plan_car_type holds a JSON array as text and is parsed only when it is non-empty.
            // The null check below also covers a parse that returns null.
            if (!StringUtils.isEmpty(item.getPlan_car_type())) {
                planCarTypes = JsonUtil.getListBean(item.getPlan_car_type(), PlanCarTypeData.class);
            }
            if (planCarTypes != null && planCarTypes.size() > 0) {
                for (int i = 0; i < planCarTypes.size(); i++) {
                    PlanCarTypeData data = planCarTypes.get(i);
                    car_type_name = data.getBid_car_type_text();
                    // Builds one line per named car type, skipping empty names and "无", with the
                    // typed input preferred over the selected text. Example: entries A with input
                    // "5" and B with no input and select text "X" give "A：5\nB：X".
                    if (!StringUtils.isEmpty(car_type_name) && !"无".equals(car_type_name)) {
                        values = (StringUtils.isEmpty(values) ? "" : values + "\n") + car_type_name;
                        values = values + "：";
                        if (!StringUtils.isEmpty(data.getBid_car_input())) {
                            values = values + data.getBid_car_input();
                        } else {
                            values = values + data.getBid_car_select_text();
                        }
                    }
                }
            }
            require.setText("" + values);
            remark.setText("备注：" + (!StringUtils.isEmpty(item.getBid_remark()) ? item.getBid_remark() : "-"));
        }
    };
}
