/*
 * Shows the goods sources (货源) tied to a scanned QR id and lets the user pick one. initValues
 * reads qrId and an optional carMap from the launching Intent, then doRequest(1929) posts the
 * query and the reply arrives in httpCallBack. One returned row skips the list and opens
 * ScanLoadingActivity at once; otherwise the rows go to mAdapter, whose convert binds each
 * ScanOrderListData to a card whose click opens the same screen. Pull-to-refresh repeats the
 * query, and load-more is switched off. The view fields are set by ButterKnife in initParameters
 * and stay null before that and after releaseOnDestroy.
 */
package com.dorbelia.tma.tjyf.myhome.scan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.base.BaseActivity;
import com.common.base.BaseApplication;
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
import com.dorbelia.tma.tjyf.myhome.goods.entity.BillTagData;
import com.dorbelia.tma.tjyf.myhome.scan.entity.ScanOrderListData;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

/**
 * 查询二维码有多个货源
 */

public class ScanOrderListActivity extends BaseActivity {
    /**
     * TAG serves as the log tag and also as the analytics page name in onResume and onPause.
     */
    private String TAG = ScanOrderListActivity.class.getSimpleName();
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rl_head_scanOrderAc)
    RelativeLayout rlHeadScanOrderAc;
    @BindView(R.id.gv_scanOrderAc)
    GifImageView gvScanOrderAc;
    @BindView(R.id.rc_scanOrderAc)
    RecyclerView rcScanOrderAc;
    @BindView(R.id.srl_scanOrderAc)
    SmartRefreshLayout srlScanOrderAc;
    private Unbinder unbinder;
    private Context mContext;
    private View emptyView;
    private Intent mIntent;
    private boolean isRefresh = false;
    /**
     * Read in initValues, with 0 when the extra is absent, and sent as the "id" header of the
     * query.
     */
    private int qrId;
    /**
     * Handed to mAdapter when the adapter is built; the success handler later swaps this reference
     * for the parsed list, so the adapter is brought up to date with setNewData rather than
     * through the shared list.
     */
    private ArrayList<ScanOrderListData> mList = new ArrayList<ScanOrderListData>();

    @Override
    public void initParameters() {
        setContentView(R.layout.activity_scan_order_list);
        // Binding right after setContentView points the @BindView fields at this layout; the
        // Unbinder is kept so releaseOnDestroy can clear them.
        unbinder = ButterKnife.bind(this);
        mContext = this;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initViews() {
        toolbarTitle.setText("货源列表");
        toolbar.setNavigationIcon(R.drawable.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initRecycleView();
    }

    /**
     * mAdapter comes from a field initializer, so it already exists here even though it is
     * declared further down.
     */
    public void initRecycleView() {
        LinearLayoutManager layout = new LinearLayoutManager(this);
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        rcScanOrderAc.setLayoutManager(layout);
        rcScanOrderAc.addItemDecoration(new RecycleViewDivider(this,
                LinearLayoutManager.VERTICAL, R.color.white));
        // Tells RecyclerView that changes to the items don't change its own size, so it can skip
        // relayout of itself.
        rcScanOrderAc.setHasFixedSize(true);
        addEmptyView();
        rcScanOrderAc.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        srlScanOrderAc.setDisableContentWhenRefresh(true);//是否在刷新的时候禁止列表的操作
        srlScanOrderAc.setDisableContentWhenLoading(true);//是否在加载的时候禁止列表的操作
        // The whole list comes back in one response, so only onRefresh does any work.
        srlScanOrderAc.setEnableLoadMore(false);//关闭加载更多
        srlScanOrderAc.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh reruns the same query as the first load and replaces the shown rows.
                isRefresh = true;
                doRequest(1929);
            }
        });
    }

    @Override
    public void initValues() {
        qrId = getIntent().getIntExtra("qrId", 0);
        hasMap = getIntent().getBooleanExtra("hasMap", false);
        // carMap is read only when hasMap is true; otherwise it stays "" and the item click
        // doesn't forward it.
        if (hasMap) {
            carMap = getIntent().getStringExtra("carMap");
        }
        doRequest(1929);
    }

    private void addEmptyView() {
        // Inflated with no parent, so the MATCH_PARENT params are set by hand to make the empty
        // view fill the list area.
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, null);//获取EmptyView
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));//设置填充布局
        mAdapter.setEmptyView(emptyView);//设置空布局
    }

    @Override
    public void onClickable(int resource) {

    }

    /**
     * Only request code 1929 builds a request; any other code does nothing. The values go into the
     * map named header, which is the data passed to postFormContext together with an empty file
     * list.
     */
    @Override
    public void doRequest(int requestCode, Object... params) {
        Map<String, Object> header = new HashMap<String, Object>();
        Map<String, Object> param2 = new HashMap<String, Object>();
        ArrayList<File> files = new ArrayList<>();
        switch (requestCode) {
            case 1929:
                // The progress dialog opened here is closed in the 1929 success branch, in onError
                // or in onPause.
                showDialog();
                // The saved token is read from SharedPreferences, with "" when none is stored.
                header.put("token", (String) SPUtils.get(mContext, "token", ""));
                header.put("deviceId", CommonUtils.getUUID(mContext));
                header.put("id", qrId);
                header.put("displayCarMode", 1);
                // the token is left out of the logged request
                Map<String, Object> logged = new HashMap<String, Object>(header);
                logged.remove("token");
                String sendQueryQROrderListJson = JsonUtil.objectToJson(logged);
                BLogUtils.e(TAG, "sendQueryQROrderListJson=" + sendQueryQROrderListJson);
                // The request code goes in both as a string tag and as an int, so httpCallBack can
                // switch on it.
                new OkHttpUtils().postFormContext(requestCode + "", "https://freight.example/api/qrCode/newGetListShipping.htm", header, files, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
        }
    }

    /**
     * This callback is also passed, together with this activity, to UserLoginUtil.dealWithError.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String response) {
            // srlScanOrderAc is null after releaseOnDestroy unbinds the views, so this check
            // covers a reply that arrives after destroy.
            if (srlScanOrderAc != null) {
                srlScanOrderAc.finishRefresh();
            }
            switch (requestCode) {
                // For code 1202 a state of 200 saves the raw response through UserLoginUtil; any
                // other state shows the server msg as a toast.
                case 1202:
                    BLogUtils.e(TAG, "LoginSuccess=" + response.toString());
                    JSONObject loginObject = null;
                    try {
                        loginObject = new JSONObject(response);
                        if (200 == loginObject.getInt("state")) {
                            UserLoginUtil.saveLoginInfo(mContext, response.toString());
                        } else {
                            // A msg containing "TimeOut" is swapped for a fixed timeout notice,
                            // and any other msg is shown as it is.
                            if (loginObject.getString("msg").contains("TimeOut")) {
                                ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                            } else {
                                ToastUtils.show(mContext, loginObject.getString("msg"), 1000);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 1929:
                    try {
                        // The dialog is closed before parsing, so it also closes when parsing
                        // throws.
                        disDialog();
                        BLogUtils.e(TAG, "getQueryQROrderListJson = " + response);
                        JSONObject object = new JSONObject(response);
                        if (200 == object.getInt("state")) {
                            // Expects {"state":200,"datas":{"rows":[...]}}; a missing key throws
                            // JSONException, which is caught below and only printed.
                            JSONArray array = object.getJSONObject("datas").getJSONArray("rows");
                            // Clearing first means an empty rows array leaves an empty list, so
                            // the adapter shows its empty view.
                            mList.clear();
                            if (array.length() > 0) {
                                mList = (ArrayList<ScanOrderListData>) JSON.parseArray(array.toString(), ScanOrderListData.class);
                                BLogUtils.e(TAG, "size=" + mList.size());
                                // With one row, that row goes straight to ScanLoadingActivity and
                                // this screen finishes; with three rows, three cards are shown.
                                // Unlike the item click, this path puts only scanOrderData in the
                                // Intent.
                                if (mList.size() == 1) {// 直接跳转
                                    mIntent = new Intent(mContext, ScanLoadingActivity.class);
                                    mIntent.putExtra("scanOrderData", mList.get(0));
                                    startActivity(mIntent);
                                    finish();
                                } else {
                                    mAdapter.setNewData(mList);
                                }
                            } else {
                                mAdapter.setNewData(mList);
                            }
                        } else {
                            // On a non-200 state the server msg is shown and the rows already on
                            // screen stay as they are.
                            ToastUtils.show(mContext, object.getString("msg"), 1500);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onError(int requestCode, String errorMsg, int errorCode) {
            super.onError(requestCode, errorMsg, errorCode);
            if (srlScanOrderAc != null) {
                srlScanOrderAc.finishRefresh();
            }
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (errorMsg == null ? "" : errorMsg.toString()) + ",requestCode=" + requestCode + "errorCode," + errorCode);
            UserLoginUtil.dealWithError(ScanOrderListActivity.this, mContext, requestCode, errorMsg, errorCode, ScanOrderListActivity.this.httpCallBack);
        }
    };

    /**
     * Each row inflates rcitem_scanorderlist, and convert fills it for one ScanOrderListData as
     * the row is bound.
     */
    BaseQuickAdapter mAdapter = new BaseQuickAdapter<ScanOrderListData, BaseViewHolder>(R.layout.rcitem_scanorderlist, mList) {
        @Override
        protected void convert(BaseViewHolder helper, ScanOrderListData item) {
            CardView cvAllScanOrderListRcItem = helper.getView(R.id.cv_all_scanOrderListRcItem);
            TextView tv_startAddress = helper.getView(R.id.tv_start_address);
            TextView tv_endAddress = helper.getView(R.id.tv_end_address);
            TextView tv_goodsType = helper.getView(R.id.tv_goods_type);
            TextView tv_CompanyName = helper.getView(R.id.tv_company_name);
            TextView tv_BillTokenType = helper.getView(R.id.billType);//billType
            TextView tv_price = helper.getView(R.id.tv_price);
            TextView tv_mark = helper.getView(R.id.tv_mark2);
            TextView tv_carrier_name = helper.getView(R.id.tv_carrier_name);
            TextView tv_unit = helper.getView(R.id.tv_unit);
            TextView isCharterCar = helper.getView(R.id.isCharterCar);

            // If_invoice "1" or "2" gives the red "开票" badge; any other value, null included,
            // gives the gray "不开票" badge.
            if ("1".equals(item.getIf_invoice()) || "2".equals(item.getIf_invoice())) {
                tv_BillTokenType.setText("开票");
                tv_BillTokenType.setBackground(mContext.getResources().getDrawable(R.drawable.roundrect_red_3));
            } else {
                tv_BillTokenType.setText("不开票");
                tv_BillTokenType.setBackground(mContext.getResources().getDrawable(R.drawable.roundrect_gray));
            }
            tv_BillTokenType.setVisibility(View.VISIBLE);
            //添加发票标签
            String tag_name = item.getTag_name();
            ArrayList<BillTagData> tagList = new ArrayList<BillTagData>();
            // The tag string is split on commas, so "a,b" gives two tags and "a" gives one; null
            // or empty gives none and the tag row is hidden.
            if (!StringUtils.isEmpty(tag_name)) {
                if (tag_name.contains(",")) {
                    String[] tagNames = tag_name.split(",");
                    for (int i = 0; i < tagNames.length; i++) {
                        tagList.add(new BillTagData(tagNames[i]));
                    }
                } else {
                    tagList.add(new BillTagData(tag_name));
                }
            }
            TagFlowLayout tagFlowLayout = helper.getView(R.id.tagFlow);
            // Visibility is set in both branches because rows are recycled and could keep a
            // previous item's state.
            if (tagList.size() > 0) {
                initBillTagView(tagFlowLayout, tagList);
                tagFlowLayout.setVisibility(View.VISIBLE);
            } else {
                tagFlowLayout.setVisibility(View.GONE);
            }
            // Name and address are joined with no separator, and a null part prints as "null"
            // through string concatenation.
            tv_startAddress.setText(item.getStart_name() + item.getStart_address());
            tv_endAddress.setText(item.getEnd_name() + item.getEnd_address());
            tv_goodsType.setText(item.getSplicing_goods_name());
            tv_CompanyName.setText(item.getShipper_company_name());
            // A price of 0 shows "-"; any other price is shown as its number.
            tv_price.setText("" + (item.getPrice() == 0 ? "-" : item.getPrice()));
            // valuation_method 1 shows the per-vehicle unit and the charter badge; any other value
            // shows per-ton and hides the badge.
            tv_unit.setText((item.getValuation_method() == 1) ? "元/车" : "元/吨");
            isCharterCar.setVisibility(item.getValuation_method() == 1 ? View.VISIBLE : View.GONE);
            // The mark and carrier name are always hidden in this list.
            tv_mark.setVisibility(View.GONE);
            tv_carrier_name.setVisibility(View.GONE);

            cvAllScanOrderListRcItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A repeat tap within the interval kept by DataReqInterceptUtils, keyed by the
                    // card's id, is ignored.
                    if (DataReqInterceptUtils.isFastDoubleRequest(R.id.cv_all_scanOrderListRcItem)) {
                        return;
                    }
                    mIntent = new Intent(mContext, ScanLoadingActivity.class);
                    mIntent.putExtra("hasMap", hasMap);
                    if (hasMap) {
                        mIntent.putExtra("carMap", carMap.toString());
                    }
                    mIntent.putExtra("scanOrderData", item);
                    // Registers this activity with BaseApplication under "scanOrderListActivity"
                    // instead of finishing it here, unlike the one-row path.
                    BaseApplication.addDestoryActivity(ScanOrderListActivity.this, "scanOrderListActivity");
                    startActivity(mIntent);
                }
            });
        }
    };

    /**
     * Fills one row's TagFlowLayout with a label per tag; any exception is logged and swallowed,
     * so a bad tag doesn't stop the rest of the row from binding.
     */
    private void initBillTagView(TagFlowLayout tagFlowLayout, ArrayList<BillTagData> tagList) {
        try {
            final TagAdapter myFlowAdapter = new TagAdapter<BillTagData>(tagList) {
                @Override
                public void unSelected(int position, View view) {
                    super.unSelected(position, view);
                    //当取消选择时
                }

                @Override
                public void onSelected(int position, View view) {
                    super.onSelected(position, view);
                    //当选择时
                }

                @Override
                public View getView(FlowLayout parent, int position, BillTagData billTagData) {
                    // Inflated without attaching, so the FlowLayout adds the view itself.
                    LinearLayout ll = (LinearLayout) getLayoutInflater().inflate(R.layout.item_bill_tag_layout, parent, false);
                    TextView tvTab = (TextView) ll.findViewById(R.id.bill_name);
                    tvTab.setText("" + billTagData.getTag_name());
                    return ll;
                }
            };
            tagFlowLayout.setAdapter(myFlowAdapter);
            tagFlowLayout.setNestedScrollingEnabled(false);
            myFlowAdapter.notifyDataChanged();
        } catch (Exception e) {
            BLogUtils.e(TAG, "initBillTagViewException=" + e.getMessage());
        }
    }

    @Override
    public void releaseOnDestroy() {
        // unbinder is null if initParameters never ran, so unbind is skipped then.
        if (unbinder != null)
            unbinder.unbind();
    }

    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {
        // Once the activity is destroyed, for example when a reply arrives after the user has
        // left, the dismissal is skipped.
        if (((Activity) mContext).isDestroyed()) {
            return;
        }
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
        // Closing the dialog on pause keeps it from staying up when the screen is no longer in
        // front.
        disDialog();
    }

    /**
     * Both come from the launching Intent and are passed on to ScanLoadingActivity when a card is
     * clicked.
     */
    private boolean hasMap = false;
    private String carMap = "";

}
