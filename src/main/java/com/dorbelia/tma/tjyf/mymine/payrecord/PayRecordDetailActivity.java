/*
 * Shows the detail rows of one payment record, which arrives in the launching Intent as a
 * serializable extra, with one list row per detail item. initParameters reads the record and its
 * detail list, initViews binds the views, and initValues sets up the toolbar, starts the optional
 * line lookup and then fills the list. If the first row has business type 2, the id after the
 * comma in out_data is posted to the server. The reply replaces lineUpListData and refreshes the
 * list, so those rows show route data once it arrives. Pull-to-refresh and load-more are both
 * turned off.
 */
package com.dorbelia.tma.tjyf.mymine.payrecord;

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
import com.dorbelia.tma.tjyf.myhome.dispatchlist.detail.DispatchDetailNewActivity;
import com.dorbelia.tma.tjyf.myhome.goods.entity.LineUpListData;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

public class PayRecordDetailActivity extends BaseActivity {
    private final String TAG = "PayRecordDetailActivity";
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.gifView)
    GifImageView gifView;
    @BindView(R.id.swipeLayout)
    SmartRefreshLayout swipeLayout;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    private View emptyView;
    private TextView emptyTip;

    private Context mContext;
    private Intent mIntent;
    private Unbinder unbinder;

    /**
     * Overwritten in initParameters by the "payRecordData" extra, which requestData and every row
     * bind then read.
     */
    private PaymentRecordData payRecordData = new PaymentRecordData();
    private ArrayList<PaymentRecordDetailData> mList = new ArrayList<>();
    /**
     * Starts as an empty instance and is replaced by the server's line data when request 1921
     * succeeds; the adapter reads it on every bind.
     */
    private LineUpListData lineUpListData = new LineUpListData();

    @Override
    public void initParameters() {
        mContext = PayRecordDetailActivity.this;
        payRecordData = (PaymentRecordData) getIntent().getSerializableExtra("payRecordData");
        // The adapter field was built over the earlier empty list, so initRecycleView passes this
        // list to it again with setNewData.
        mList = (ArrayList) payRecordData.getTpdList();
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_payment_record_detail_layout);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        toolbarTitle.setText("" + mContext.getResources().getString(R.string.title_payment_record_detail));
        toolbar.setNavigationIcon(R.mipmap.icon_back);
        //设置toolbar
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // requestData only starts the post; initRecycleView draws the list right after, and the
        // response redraws it through notifyDataSetChanged.
        requestData();
        initRecycleView();
    }

    /**
     * Only the first detail row decides. If its business type is 2 and out_data contains a comma,
     * the text after the first comma is sent as the id of request 1921. For out_data "X1,42" the
     * id is "42". An empty list, an empty out_data or a value without a comma sends nothing. Any
     * exception is logged and swallowed.
     */
    public void requestData() {
        try {
            if (mList != null && mList.size() > 0) {
                if (mList.get(0).getBusiness_type() == 2) {
                    if (!StringUtils.isEmpty(payRecordData.getOut_data())) {
                        String id = payRecordData.getOut_data();
                        if (id.contains(",")) {
                            doRequest(1921, "" + id.substring(id.indexOf(",") + 1));
                        }
                    }
                }

            }

        } catch (Exception e) {
            BLogUtils.e(TAG, "requestData e=" + e.getMessage());
        }
    }

    /**
     * Created when the field is initialised, before initParameters runs, so it first wraps the
     * default empty list. Every row uses one layout and reads the shared payRecordData and
     * lineUpListData as well as its own item.
     */
    BaseQuickAdapter mAdapter = new BaseQuickAdapter<PaymentRecordDetailData, BaseViewHolder>(R.layout.item_pay_record_content_layout, mList) {
        @Override
        protected void convert(BaseViewHolder helper, PaymentRecordDetailData payDispatchData) {
            LinearLayout lineDetail = helper.getView(R.id.lineDetail);
            TextView origin = helper.getView(R.id.origin);
            TextView destination = helper.getView(R.id.destination);
            TextView attribute = helper.getView(R.id.attribute);
            TextView numberTip = helper.getView(R.id.number_tip);
            TextView numberId = helper.getView(R.id.numberId);
            TextView type = helper.getView(R.id.type);
            TextView money = helper.getView(R.id.money);
            TextView refund = helper.getView(R.id.refund);

            //订单号以及路线信息设置
            lineDetail.setVisibility(payDispatchData.getBusiness_type() == 2 ? View.VISIBLE : View.GONE);
            // The route and line state belong only to business type 2; rows of any other type hide
            // both views.
            attribute.setVisibility(payDispatchData.getBusiness_type() == 2 ? View.VISIBLE : View.GONE);
            // For type 2 the number shown is the part of out_data before the first comma, so
            // "X1,42" shows "X1". A value without a comma is shown whole.
            if (payDispatchData.getBusiness_type() == 2) {
                origin.setText("" + lineUpListData.getLoading_city_name());
                destination.setText("" + lineUpListData.getConsignee_city_name());
                attribute.setText("" + lineUpListData.getLineState());

                numberTip.setText("包月车辆:");
                if (!StringUtils.isEmpty(payRecordData.getOut_data())) {
                    String id = payRecordData.getOut_data();
                    if (id.contains(",")) {
                        numberId.setText("" + id.substring(0, id.indexOf(",")));
                    } else {
                        numberId.setText("" + id);
                    }
                }
            } else {
                // Other types show the detail's serial number. It is underlined only when the
                // whole record has pay_status 1, which is also the only case in which tapping it
                // opens the dispatch detail.
                numberTip.setText("调度单号:");
                numberId.setText("" + payDispatchData.getBusiness_serial_number());
                if (payRecordData.getPay_status() == 1) {
                    // setFlags replaces every paint flag, anti-aliasing included, which is why the
                    // next line turns anti-aliasing back on.
                    numberId.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
                    numberId.getPaint().setAntiAlias(true);//抗锯齿
                }
            }

            // Type codes 0, 1 and 2 each have their own label; any other value gets the same label
            // as 1.
            switch (payDispatchData.getBusiness_type()) {
                case 0:
                    type.setText("服务费");
                    break;
                case 1:
                    type.setText("信息费");
                    break;
                case 2:
                    type.setText("包月押金");
                    break;
                default:
                    type.setText("信息费");
                    break;
            }

            money.setText("" + payDispatchData.getMoney() + "元");
            // A refund value of 0 reads as none; any other value reads as yes.
            refund.setText(payDispatchData.getRefund() == 0 ? "无" : "有");

            // A new listener is set on each bind, so a recycled view acts for the item it
            // currently shows.
            numberId.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (payDispatchData.getBusiness_type() == 2) {
                        return;
                    }

                    // Opens the dispatch detail with the item's business number, flagged as opened
                    // from the payment record.
                    if (payRecordData.getPay_status() == 1) {
                        mIntent = new Intent(mContext, DispatchDetailNewActivity.class);
                        mIntent.putExtra("isFromPaymentRecord", true);
                        mIntent.putExtra("dispatchId", payDispatchData.getBusiness_number());
                        startActivity(mIntent);
                    }
                }
            });

        }
    };

    @Override
    public void onClickable(int code) {
    }

    /**
     * Sets up a vertical list with a divider and an empty view that appears while the list has no
     * items. setNewData switches the adapter to the list loaded from the Intent. The refresh
     * listener is attached, but refresh and load-more are disabled and its callbacks are empty.
     */
    public void initRecycleView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recycler.setHasFixedSize(true);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(layoutManager);
        recycler.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, R.drawable.divide_line_f0));

        addEmptyView();
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recycler.setAdapter(mAdapter);
        mAdapter.setNewData(mList);

        swipeLayout.setEnableRefresh(false);
        swipeLayout.setEnableLoadMore(false);
        swipeLayout.setDisableContentWhenRefresh(true);
        swipeLayout.setDisableContentWhenLoading(true);
        swipeLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
            }
        });
    }

    /**
     * The empty view is inflated without a parent, so its match-parent size is set by hand before
     * the adapter takes it.
     */
    private void addEmptyView() {

        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mAdapter.setEmptyView(emptyView);
        emptyTip = emptyView.findViewById(R.id.emptyView_tip);
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void doRequest(int requestCode, Object... args) {
        Map<String, File> fileValue = new HashMap<>();
        HashMap<String, Object> paramsValue = new HashMap<>();
        ArrayList<String> mes = new ArrayList<>();
        if (requestCode == 1921) {
            showDialog();
            paramsValue.put("token", (String) SPUtils.get(mContext, "token", ""));
            paramsValue.put("deviceId", CommonUtils.getUUID(mContext));
            paramsValue.put("id", (String) args[0]);

            // the token is left out of the logged parameters
            HashMap<String, Object> logValue = new HashMap<>(paramsValue);
            logValue.remove("token");
            String json = JsonUtil.objectToJson(logValue);
            BLogUtils.e(TAG, "lineByIdJson=" + json);

            OkHttpUtils okHttpUtils = new OkHttpUtils();
            okHttpUtils.postFormContext("" + requestCode, "https://www.freight.example/api/queue/getById.htm", paramsValue, mes, requestCode, httpCallBack, mContext, (Activity) mContext);

        }
    }

    /**
     * Both outcomes close the progress dialog opened by doRequest: onSuccess does so for 1921, and
     * onError does so for every code.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String response) {
            switch (requestCode) {
                case 1202:
                    BLogUtils.e(TAG, "LoginSuccess=" + response.toString());
                    try {
                        JSONObject jsonObject1 = new JSONObject(response);
                        int state = jsonObject1.getInt("state");
                        if (state == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, response.toString());
                        } else {
                            if (jsonObject1.getString("msg").contains("TimeOut")) {
                                ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                            } else
                                ToastUtils.show(mContext, "" + jsonObject1.getString("msg"), 1000);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;

                case 1921:
                    disDialog();
                    BLogUtils.e(TAG, "lineByIdSuccess=" + response.toString());
                    try {
                        JSONObject jsonObject1 = new JSONObject(response);
                        int state = jsonObject1.getInt("state");
                        if (state == 200) {
                            // The server may send datas as JSON null. Comparing its string form
                            // with "null" skips parsing in that case and keeps the previous line
                            // data.
                            if (jsonObject1.get("datas") != null && !jsonObject1.get("datas").toString().equals("null")) {

                                JSONObject jsonObject = jsonObject1.getJSONObject("datas");

                                // Replacing the shared field and notifying the adapter rebinds
                                // every row, so type-2 rows pick up the route and the line state.
                                lineUpListData = (LineUpListData) JsonUtil.jsonToBean(jsonObject.toString(), LineUpListData.class);
                                if (mAdapter != null) {
                                    mAdapter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            // Any state other than 200 shows the server's msg as a toast and
                            // leaves the list unchanged.
                            ToastUtils.show(mContext, "" + jsonObject1.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "lineById exception=" + e.getMessage());
                    }
                    break;
            }
        }

        @Override
        public void onError(int requestCode, String errorMsg, int errorCode) {
            super.onError(requestCode, errorMsg, errorCode);
            // The swipe layout is checked first because its field is null once the views have been
            // unbound.
            if (swipeLayout != null) {
                swipeLayout.finishRefresh();
                swipeLayout.finishLoadMore();
            }

            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (errorMsg == null ? "" : errorMsg.toString()) + ",requestCode=" + requestCode + "errorCode," + errorCode);
            // Hands the failure, together with this callback, to the shared login utility.
            UserLoginUtil.dealWithError(PayRecordDetailActivity.this, mContext, requestCode, errorMsg, errorCode, this);
        }
    };

    @Override
    public void releaseOnDestroy() {
        // The null check covers a destroy that happens before initViews has bound anything.
        if (unbinder != null)
            unbinder.unbind();
    }

    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    /**
     * Skips the dismiss once the activity is destroyed, because the dialog belongs to this
     * activity's context. onPause calls it too, so a dialog still open when the page leaves the
     * screen is closed.
     */
    public void disDialog() {
        if (((Activity) mContext).isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page and duration tracking start here and are paired with the matching end calls in
        // onPause.
        MobclickAgent.onPageStart(TAG); //统计页面
        MobclickAgent.onResume(this);          //统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
        disDialog();
    }
}
