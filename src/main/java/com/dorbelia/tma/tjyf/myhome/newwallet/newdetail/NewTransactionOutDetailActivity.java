/*
 * Loads one dispatch's withdrawal rows from a server endpoint and shows them in a RecyclerView
 * inside a pull-to-refresh layout. Views are bound in initParameters; initViews builds the list
 * and reads the "detailData" extra, whose dispatch id every request sends, so that extra must be
 * read before initValues or a refresh calls doRequest. Refresh, load-more and the first load all
 * issue the same request code, 3035, and its result replaces the whole list. The adapter is handed
 * the same callback, so responses to requests it starts, such as 30341, come back through
 * onSuccess and update this activity's list.
 */
package com.dorbelia.tma.tjyf.myhome.newwallet.newdetail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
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
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.myhome.newwallet.newdetail.adapter.TransactionOutAdapter;
import com.dorbelia.tma.tjyf.myhome.newwallet.newdetail.entity.TransactionOutData;
import com.dorbelia.tma.tjyf.myhome.newwallet.newwithdraw.entity.WithdrawAddressData;
import com.dorbelia.tma.tjyf.myhome.wallet.detail.entity.TransActionDetailData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

public class NewTransactionOutDetailActivity extends BaseActivity {

    private String TAG = "NewTransactionOutDetailActivity";

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.giv_newBillPollAc)
    GifImageView givNewBillPollAc;
    @BindView(R.id.rc_transactionOutAc)
    RecyclerView rcTransactionOutAc;
    @BindView(R.id.srl_transactionOutAc)
    SmartRefreshLayout srlTransactionOutAc;
    @BindView(R.id.rl_empty)
    LinearLayout rlEmpty;
    /**
     * Holds the ButterKnife binding so releaseOnDestroy can clear the bound view fields.
     */
    private Unbinder unbinder;
    private Intent mIntent;
    private Context mContext;


    private TransactionOutAdapter mAdapter;
    private List<TransactionOutData> list = new ArrayList<>();
    /**
     * Set from the intent in initViews; doRequest reads its dispatch id, so no request may run
     * before it is set.
     */
    private TransActionDetailData transActionDetailData;

    @Override
    public void initParameters() {
        setContentView(R.layout.activity_new_transaction_out_detail);
        // Must follow setContentView, since binding finds the views in the layout just inflated.
        unbinder = ButterKnife.bind(this);
        mContext = this;
    }

    @Override
    public void initViews() {
        initRecycleView();
        toolbarTitle.setText("运费提现");
        toolbar.setNavigationIcon(R.drawable.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        transActionDetailData = (TransActionDetailData) getIntent().getSerializableExtra("detailData");
        // Logging calls toString on the extra, so a missing "detailData" fails here, before any
        // request is made.
        BLogUtils.e(TAG, transActionDetailData.toString());

    }


    @Override
    public void initValues() {
        doRequest(3035);
    }

    /**
     * The adapter gets the callback as well as the list, so it can start its own requests whose
     * replies land in onSuccess below.
     */
    public void initRecycleView() {
        mAdapter = new TransactionOutAdapter(mContext, list, httpCallBack);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcTransactionOutAc.setLayoutManager(linearLayoutManager);
        rcTransactionOutAc.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, R.drawable.divide_line));
        rcTransactionOutAc.setHasFixedSize(true);
        rcTransactionOutAc.setAdapter(mAdapter);

        // Content is locked while refresh or load-more runs, so the list cannot be touched while
        // the request that replaces it is in flight.
        srlTransactionOutAc.setDisableContentWhenRefresh(true);
        srlTransactionOutAc.setDisableContentWhenLoading(true);
        srlTransactionOutAc.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                doRequest(3035);
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more sends the same request as refresh with no page number, so it reloads
                // the full list rather than appending to it.
                doRequest(3035);
            }
        });

    }

    @Override
    public void doRequest(int url, Object... params) {
        HashMap map = new HashMap<>();
        ArrayList files = new ArrayList<>();

        switch (url) {
            case 3035://查询运费提现信息接口
                showDialog();
                map.put("token", SPUtils.get(mContext, "token", ""));
                map.put("deviceId", CommonUtils.getUUID(mContext));
                map.put("dispatch_id", transActionDetailData.getDispatch_id());
                // the token is left out of the logged request
                HashMap logMap = new HashMap<>(map);
                logMap.remove("token");
                String sendQueryWithdrawDetailJson = JsonUtil.objectToJson(logMap);
                BLogUtils.e(TAG, "sendQueryWithdrawDetailJson=" + sendQueryWithdrawDetailJson);
                OkHttpUtils okHttpUtils = new OkHttpUtils();
                okHttpUtils.postFormContext(url + "", "https://www.freight.example/api/znsk_app/queryWithdrawalsDetailList.htm", map, files, url, httpCallBack, mContext, (Activity) mContext);
                break;
        }
    }

    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String result) {
            // The views may already be nulled by unbind if a reply arrives after destroy; both
            // indicators are stopped for every request code, since the caller cannot tell which
            // gesture started the request.
            if (srlTransactionOutAc != null) {
                srlTransactionOutAc.finishLoadMore();
                srlTransactionOutAc.finishRefresh();
            }
            JSONObject jsonObject = null;
            int state = 0;
            switch (requestCode) {
                case 1202:
                    BLogUtils.e(TAG, "LoginSuccess=" + result.toString());
                    try {
                        jsonObject = new JSONObject(result);
                        state = jsonObject.getInt("state");
                        // On state 200 the raw response is stored by UserLoginUtil; any other
                        // state shows the server message, or a fixed text when that message
                        // contains "TimeOut".
                        if (state == 200) {
                            ToastUtils.show(mContext, "登录成功", 1000);
                            UserLoginUtil.saveLoginInfo(mContext, result.toString());
                        } else {
                            if (jsonObject.getString("msg").contains("TimeOut")) {
                                ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                            } else {
                                ToastUtils.show(mContext, jsonObject.getString("msg"), 1000);
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    break;
                case 3035://查询运费提现信息接口
                    // The dialog opened in doRequest is closed before parsing, so a parse failure
                    // does not leave it showing.
                    disDialog();
                    BLogUtils.e(TAG, "getQueryWithdrawDetailJson = " + result);
                    try {
                        jsonObject = new JSONObject(result);
                        state = jsonObject.getInt("state");
                        // The rows are read before the state check, so a reply without "datas" or
                        // "rows" throws into the catch and shows no message.
                        JSONArray rows = jsonObject.getJSONObject("datas").getJSONArray("rows");
                        if (state == 200) {
                            // The field itself is replaced, so the later 30341 branch and the
                            // adapter work on the newly parsed rows.
                            list = (ArrayList<TransactionOutData>) JSON.parseArray(rows.toString(), TransactionOutData.class);
                            BLogUtils.e(TAG, list.size() + "");
                            if (list.size() > 0) {
                                mAdapter.setRefreshData(list);
                            } else {
                                rlEmpty.setVisibility(View.VISIBLE);
                                // An empty result still goes to the adapter so that rows from an
                                // earlier load are cleared; for example, going from 3 rows to 0
                                // shows the empty layout and no rows.
                                mAdapter.setRefreshData(list);
                            }
                        } else {
                            ToastUtils.show(mContext, jsonObject.getString("msg"), 1500);
                        }
                    } catch (Exception e) {
                    }

                    break;
                // Handles a reply to a request started elsewhere with this callback, with no
                // dialog of its own; its rows are attached to the first list entry only.
                case 30341://查询运费提现收款详情接口
                    BLogUtils.e(TAG, "getQueryWithdrawListDetailJson = " + result);
                    try {
                        jsonObject = new JSONObject(result);
                        state = jsonObject.getInt("state");
                        JSONArray rows = jsonObject.getJSONObject("datas").getJSONArray("rows");
                        if (state == 200) {
                            List<WithdrawAddressData> mData = JSON.parseArray(rows.toString(), WithdrawAddressData.class);
                            // Skipped on an empty result, so list.get(0) is reached only when
                            // there are rows to attach.
                            if (mData.size() > 0) {
                                list.get(0).setWithdrawAddressDataList(mData);
                                mAdapter.notifyDataSetChanged();
                            }
                        } else {
                            ToastUtils.show(mContext, jsonObject.getString("msg"), 1500);
                        }
                    } catch (Exception e) {
                    }
                    break;
            }
        }

        @Override
        public void onError(int requestCode, String result, int state) {
            // Base handling runs first; then the same cleanup as on success, so a failed refresh
            // does not leave the spinner or the dialog showing.
            super.onError(requestCode, result, state);
            if (srlTransactionOutAc != null) {
                srlTransactionOutAc.finishLoadMore();
                srlTransactionOutAc.finishRefresh();
            }
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (result == null ? "" : result.toString())
                    + ",requestCode=" + requestCode + "errorCode," + state);
            // The callback is passed on so that whatever UserLoginUtil does with the failure can
            // report back through onSuccess and onError.
            UserLoginUtil.dealWithError(NewTransactionOutDetailActivity.this, mContext, requestCode, result, state, httpCallBack);

        }
    };

    @Override
    public void releaseOnDestroy() {
        // Null if initParameters never ran.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    @Override
    public void onClickable(int viewId) {

    }

    @Override
    public void onClick(View v) {

    }

    public void disDialog() {
        Activity activity = (Activity) mContext;
        // isDestroyed exists only from API 17; on older versions the dismiss is always attempted.
        if (Build.VERSION.SDK_INT >= 17 && activity.isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }
}
