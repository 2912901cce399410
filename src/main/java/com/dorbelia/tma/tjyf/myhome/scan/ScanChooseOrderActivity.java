/*
 * Shows the vehicle's orders for one scanned code and lets the driver pick which to load.
 * initValues reads the code id, car, driver and remember flag from the launching intent, then
 * doRequest posts the order query. The shared callback parses the rows into chooseList, the list
 * mAdapter is built on. If there is exactly one order it opens the loading screen directly. Each
 * row tap goes through the carrier and type checks. refreshData then rebuilds choosedList and the
 * button text, and the next button forwards either one order to the loading screen or several to
 * the confirm screen.
 */
package com.dorbelia.tma.tjyf.myhome.scan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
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
import com.dorbelia.tma.tjyf.myhome.assign.entity.AssignCarData;
import com.dorbelia.tma.tjyf.myhome.assign.entity.AssignDriverData;
import com.dorbelia.tma.tjyf.myhome.goods.entity.BillTagData;
import com.dorbelia.tma.tjyf.myhome.scan.entity.ScanOrderListData;
import com.dorbelia.tma.tjyf.utils.DataCheckEntity;
import com.dorbelia.tma.tjyf.utils.DataCheckUtil;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

/**
 * 活动单据列表选择
 */
public class ScanChooseOrderActivity extends BaseActivity{
    /**
     * Log tag, also used as the page name for the analytics agent in onResume and onPause.
     */
    private final String TAG = "ScanChooseOrderActivity";
    private Context mContext;
    private TextView emptyTip;
    /**
     * Read from the launching intent and passed unchanged to whichever screen comes next.
     */
    private boolean isRememberMsg;
    private View emptyView;
    private Intent mIntent;
    private Unbinder unbinder;
    /**
     * Rows parsed from the last successful response; reassigned on each parse, which is fine
     * because no adapter holds this list.
     */
    private ArrayList<ScanOrderListData> mList = new ArrayList<>();
    /**
     * Backing list of mAdapter, which is built on this exact instance, so it is only cleared and
     * appended to, never reassigned. It is declared before mAdapter because field initializers run
     * in textual order and the adapter needs a non-null list.
     */
    private ArrayList<DataCheckEntity<ScanOrderListData>> chooseList = new ArrayList<>();
    /**
     * Derived view of the checked entries of chooseList; rebuilt by refreshData and read by the
     * tap filter and the next button.
     */
    private ArrayList<ScanOrderListData> choosedList = new ArrayList<>();
    @BindView(R.id.swipeLayout)
    SmartRefreshLayout swipeLayout;
    @BindView(R.id.rc_chooseOrder)
    RecyclerView rcChooseOrder;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.gifView)
    GifImageView gifView;
    /**
     * Scanned code id from the intent, defaulting to 0, sent as "id" in the order query and
     * forwarded to the next screens.
     */
    private int qrId;
    private AssignCarData carData;
    private AssignDriverData driverData;


    /**
     * One callback shared by every request from this screen; the request code tells onSuccess
     * which response it is handling.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String response) {
            // Stops the pull-to-refresh animation whatever the result; the null check covers
            // callbacks that arrive after unbind has cleared the bound views.
            if (swipeLayout != null) {
                swipeLayout.finishRefresh();
            }
            switch (requestCode) {
                // Login response: on state 200 the raw response is stored through UserLoginUtil;
                // otherwise the server message is toasted.
                case 1202:
                    BLogUtils.e(TAG, "LoginSuccess=" + response.toString());
                    try {
                        JSONObject obj = new JSONObject(response);
                        int state = obj.getInt("state");
                        if (state == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, response.toString());
                        } else {
                            // A message containing "TimeOut" is swapped for a fixed timeout prompt
                            // instead of being shown raw.
                            if (obj.getString("msg").contains("TimeOut")) {
                                ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                            } else {
                                ToastUtils.show(mContext, obj.getString("msg"), 1000);
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // Order-list response to the query built in doRequest.
                case 1932:
                    try {
                        // The progress dialog opened in doRequest is closed before parsing, so a
                        // JSONException cannot leave it on screen.
                        disDialog();
                        String getQueryQROrderListCarJson = response;
                        BLogUtils.e(TAG, "getQueryQROrderListCarJson = " + getQueryQROrderListCarJson);
                        JSONObject obj = new JSONObject(getQueryQROrderListCarJson);
                        int state = obj.getInt("state");
                        if (state == 200) {
                            JSONObject dataObj = obj.getJSONObject("datas");
                            JSONArray matrixArr = dataObj.getJSONArray("rows");
                            // Rows live under datas.rows; an empty array leaves mList empty and
                            // the adapter falls back to the empty view.
                            mList.clear();
                            if (matrixArr.length() > 0) {
                                // fastjson maps each row object onto ScanOrderListData by field
                                // name.
                                mList = (ArrayList<ScanOrderListData>) JSON.parseArray(matrixArr.toString(), ScanOrderListData.class);
                                // Each order is wrapped in a DataCheckEntity carrying its check
                                // flag, and the wrappers are appended to the adapter's list.
                                ArrayList<DataCheckEntity<ScanOrderListData>> list = DataCheckUtil.listToCKList(mList, false);
                                chooseList.addAll(list);
                                BLogUtils.e(TAG,"size="+mList.size());
                                // With one order there is nothing to choose, so the loading screen
                                // opens with it and this screen finishes. With two or more, the
                                // adapter shows the list.
                                if (mList.size() == 1) {
                                    //只有一个订单直接进入装载页
                                    mIntent = new Intent(mContext, ScanLoadingActivity.class);
                                    mIntent.putExtra("scanOrderData", mList.get(0));
                                    mIntent.putExtra("carData", carData);
                                    mIntent.putExtra("driverData", driverData);
                                    mIntent.putExtra("isFromChooseOrder", true);
                                    mIntent.putExtra("isRememberMsg", isRememberMsg);
                                    mIntent.putExtra("scanOrderData", mList.get(0));
                                    startActivity(mIntent);
                                    // Unlike the next-button path, this screen finishes here, so
                                    // back from the loading screen does not return to a one-item
                                    // list.
                                    finish();
                                } else {
                                    mAdapter.setNewData(chooseList);
                                }

                            } else {
                                //重新设置一下列表
                                mAdapter.setNewData(chooseList);
                            }
                            // Runs on both branches to rebuild choosedList and the button text
                            // from the new rows.
                            refreshData();
                        } else {
                            // For a non-200 state the server message is shown and the current list
                            // is left as it is.
                            ToastUtils.show(mContext, obj.getString("msg"), 1500);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onError(int requestCode, String errorMsg, int errorType) {
            super.onError(requestCode, errorMsg, errorType);
            if (swipeLayout != null) {
                swipeLayout.finishRefresh();
            }
            // Closes the dialog here too, because onSuccess is not called on failure.
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (errorMsg == null ? "" : errorMsg.toString()) + ",requestCode=" + requestCode + "errorCode," + errorType);
            // Error handling is handed to UserLoginUtil together with this activity and this same
            // callback.
            UserLoginUtil.dealWithError(ScanChooseOrderActivity.this, mContext, requestCode, errorMsg, errorType, httpCallBack);
        }
    };

    @Override
    public void initParameters() {
        // Views are bound here, so the bound fields are null until this runs.
        setContentView(R.layout.activity_scan_choose_order);
        unbinder = ButterKnife.bind(this);
        mContext = this;
    }

    @Override
    public void initViews() {
        toolbarTitle.setText("请选择单据");
        toolbar.setNavigationIcon(R.mipmap.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();

            }
        });
        // Builds the list only after the toolbar is set up; the adapter already exists as a field
        // at this point.
        initRecycleView();
    }

    public void initRecycleView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        //设置布局管理器
        rcChooseOrder.setLayoutManager(manager);
        //添加分割线
        rcChooseOrder.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, R.color.white));
        rcChooseOrder.setHasFixedSize(true);
        // The empty view must be attached before the adapter is installed so an empty list shows
        // it at once.
        addEmptyView();
        rcChooseOrder.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        // The list ignores touches while a refresh or load runs, so taps cannot change checks on
        // rows about to be replaced.
        swipeLayout.setDisableContentWhenRefresh(true);//如果在刷新过程中禁止列表的操作,默认为false
        swipeLayout.setDisableContentWhenLoading(true);//如果在刷新过程中禁止列表的操作,默认为false
        // Everything comes back in one response, so load-more is off and onLoadmore does nothing.
        swipeLayout.setEnableLoadMore(false);
        //设置事件监听
        swipeLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
            }

            // Pull-to-refresh discards all checks and rows before requesting again, because the
            // response handler appends to chooseList.
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                choosedList.clear();
                chooseList.clear();
                // Same query as the first load; it may be skipped by the fast-repeat guard in
                // doRequest.
                doRequest(1932); //请求服务器
            }
        });
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onClickable(int code) {
    }

    @Override
    public void initValues() {
        // Intent extras are read before the request, because doRequest uses qrId and
        // carData.getPlate().
        qrId = getIntent().getIntExtra("qrId", 0);
        carData = (AssignCarData) getIntent().getSerializableExtra("carData");
        driverData = (AssignDriverData) getIntent().getSerializableExtra("driverData");
        isRememberMsg = getIntent().getBooleanExtra("isRememberMsg", false);
        // First load of the order list.
        doRequest(1932); //请求服务器
    }


    // MARK :界面渲染器mAdapter
    //创建adapter
    BaseQuickAdapter mAdapter = new BaseQuickAdapter<DataCheckEntity<ScanOrderListData>, BaseViewHolder>(R.layout.rcitem_scan_choose_orderlist, chooseList) {
        @Override
        protected void convert(BaseViewHolder holder, DataCheckEntity<ScanOrderListData> scanOrderListDataDataCheckEntity) {
            LinearLayout llAll = holder.getView(R.id.ll_all);
            //换货主名称
            TextView tvCompanyName = holder.getView(R.id.tv_company_name);
            ImageButton ibSelect = holder.getView(R.id.ib_select);
            TextView billType = holder.getView(R.id.billType);
            TextView tvPrice = holder.getView(R.id.tv_price);
            TextView tvUnit = holder.getView(R.id.tv_unit);
            TextView isCharterCar = holder.getView(R.id.isCharterCar);
            TextView tvStartSite = holder.getView(R.id.tv_startSite);
            TextView tvEndSite = holder.getView(R.id.tv_endSite);
            TextView tvGoodsType = holder.getView(R.id.tv_goods_type);
            TextView tvCarrierName = holder.getView(R.id.tv_carrier_name);
            TextView tvMark2 = holder.getView(R.id.tv_mark2);
            // If_invoice values "1" and "2" both show the invoiced label with a red background.
            // Any other value, null included, shows the gray non-invoiced label.
            String ifInvoice = scanOrderListDataDataCheckEntity.getData().getIf_invoice();
            if ("1".equals(ifInvoice) || "2".equals(ifInvoice)) {
                billType.setText("开票");
                billType.setBackground(mContext.getResources().getDrawable(R.drawable.roundrect_red_3));
            } else {
                billType.setText("不开票");
                billType.setBackground(mContext.getResources().getDrawable(R.drawable.roundrect_gray));
            }
            billType.setVisibility(View.VISIBLE);
            // A comma-separated tag string becomes one tag per part, e.g. "a,b" gives two tags. A
            // string without a comma gives one tag, and null or empty gives none, so the flow
            // layout is hidden.
            String tagNames = scanOrderListDataDataCheckEntity.getData().getTag_name();
            ArrayList<BillTagData> tagData = new ArrayList<>();
            if (!StringUtils.isEmpty(tagNames)) {
                if (tagNames.contains(",")) {
                    String[] strTag = tagNames.split(",");
                    for (int i = 0; i < strTag.length; i++) {
                        tagData.add(new BillTagData(strTag[i]));
                    }
                } else {
                    tagData.add(new BillTagData(tagNames));
                }
            }
            TagFlowLayout tagFlowLayout = holder.getView(R.id.tagFlow);
            // Rows are recycled, so the visibility is set on both branches to clear what the
            // previous order showed.
            if (tagData.size() > 0) {
                initBillTagView(tagFlowLayout, tagData);
                tagFlowLayout.setVisibility(View.VISIBLE);
            } else {
                tagFlowLayout.setVisibility(View.GONE);
            }

            View vTop = holder.getView(R.id.v_top);
            View vBottom = holder.getView(R.id.v_bottom);
            View vLeft = holder.getView(R.id.v_left);
            View vRight = holder.getView(R.id.v_right);

            // Start and end are shown as the site name followed directly by its address.
            tvStartSite.setText(scanOrderListDataDataCheckEntity.getData().getStart_name() + scanOrderListDataDataCheckEntity.getData().getStart_address());
            tvEndSite.setText(scanOrderListDataDataCheckEntity.getData().getEnd_name() + scanOrderListDataDataCheckEntity.getData().getEnd_address());
            tvGoodsType.setText(scanOrderListDataDataCheckEntity.getData().getSplicing_goods_name());
            tvCompanyName.setText(scanOrderListDataDataCheckEntity.getData().getShipper_company_name());
            // A price of 0 shows "-"; any other price is shown as is.
            tvPrice.setText("" + (scanOrderListDataDataCheckEntity.getData().getPrice() == 0 ? "-" : scanOrderListDataDataCheckEntity.getData().getPrice()));
            // Valuation method 1 is priced per car and shows the charter badge. Every other method
            // is shown per ton without the badge.
            tvUnit.setText(scanOrderListDataDataCheckEntity.getData().getValuation_method() == 1 ? "元/车" : "元/吨");
            isCharterCar.setVisibility(scanOrderListDataDataCheckEntity.getData().getValuation_method() == 1 ? View.VISIBLE : View.GONE);
            tvCarrierName.setText(scanOrderListDataDataCheckEntity.getData().getCarrier_company_name() + "");
            // Carrier name and its mark appear only for type 2 orders, the ones that have a
            // carrier.
            tvMark2.setVisibility(scanOrderListDataDataCheckEntity.getData().getType() == 2 ? View.VISIBLE : View.GONE);
            tvCarrierName.setVisibility(scanOrderListDataDataCheckEntity.getData().getType() == 2 ? View.VISIBLE : View.GONE);

            // The four edge views form a highlight frame shown only for checked rows. INVISIBLE
            // keeps their space, so the row does not shift when its check changes.
            vTop.setVisibility(scanOrderListDataDataCheckEntity.isCheck() ? View.VISIBLE : View.INVISIBLE);
            vBottom.setVisibility(scanOrderListDataDataCheckEntity.isCheck() ? View.VISIBLE : View.INVISIBLE);
            vLeft.setVisibility(scanOrderListDataDataCheckEntity.isCheck() ? View.VISIBLE : View.INVISIBLE);
            vRight.setVisibility(scanOrderListDataDataCheckEntity.isCheck() ? View.VISIBLE : View.INVISIBLE);
            ibSelect.setSelected(scanOrderListDataDataCheckEntity.isCheck());

            // The listener is set on every bind and captures this row's entity, so a recycled view
            // acts on the order it now shows.
            llAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unchecking always succeeds; when the last check goes, refreshData clears
                    // strCarrierId.
                    if (scanOrderListDataDataCheckEntity.isCheck()) {
                        scanOrderListDataDataCheckEntity.setCheck(false);
                    } else {
                        // The first check is always allowed, and it fixes the carrier that later
                        // picks must match.
                        if (choosedList.size() == 0) {
                            scanOrderListDataDataCheckEntity.setCheck(true);
                            // This carrier id stays the reference until refreshData finds nothing
                            // checked and clears it.
                            strCarrierId = scanOrderListDataDataCheckEntity.getData().getCarrier_company_id();
                        } else {
                            //订单类型过滤
                            int choosedType = choosedList.get(0).getType();//类型1 代表没有承运方订单  类型2代表有承运方订单
                            // The first checked order decides what else may be added. Example: if
                            // A (type 2, carrier c1) is checked, B (type 2, c1) can be added. C
                            // (type 2, c2) and D (type 1) are refused with a toast.
                            int currentType = scanOrderListDataDataCheckEntity.getData().getType();
                            if (choosedType == 2 && currentType == 2) {
                                if (strCarrierId.equals(scanOrderListDataDataCheckEntity.getData().getCarrier_company_id())) {
                                    scanOrderListDataDataCheckEntity.setCheck(true);
                                } else {
                                    ToastUtils.show(mContext, "请选择同样承运方的单据进行拼单装货", 1500);
                                }
                            } else {
                                // If the first checked order is type 1, every other order is
                                // refused, so a type 1 order is only ever taken alone.
                                if (choosedType == 2 && currentType == 1) {
                                    ToastUtils.show(mContext, "不可选择该单据，仅支持拼单运输已有承运方的单据", 1500);
                                } else if (choosedType == 1) {
                                    ToastUtils.show(mContext, "已选单据不支持拼单运输", 1500);
                                }
                            }

                        }
                    }
                    // Rebuilds choosedList and repaints every row, so the outcome shows whether or
                    // not the check changed.
                    refreshData();
                }
            });
        }
    };


    /**
     * Full-size empty view shown by the adapter whenever chooseList is empty.
     */
    private void addEmptyView() {
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mAdapter.setEmptyView(emptyView);
    }


    /**
     * 与服务器交互
     *
     * @param requestCode 请求码
     * @param params      参数
     */
    @Override
    public void doRequest(int requestCode, Object... params) {
        // Bodymap and fileList are created for every request code; only the URL map is filled for
        // the order query.
        HashMap urlmap = new HashMap<>();
        HashMap bodymap = new HashMap<>();
        ArrayList fileList = new ArrayList<>();
        switch (requestCode) {
            case 1932:
                // A repeat of 1932 within the guard's window sends nothing. It still stops the
                // refresh spinner and refreshes the selection state so the screen does not hang.
                if (DataReqInterceptUtils.isFastDoubleRequest(1932)) {
                    if (swipeLayout != null) {
                        swipeLayout.finishRefresh();
                    }
                    refreshData();
                    return;
                }
                // The dialog shown here is closed by disDialog in onSuccess, onError or onPause.
                showDialog();
                // The token comes from shared preferences, with an empty string when none is
                // stored.
                urlmap.put("token", (String) SPUtils.get(mContext, "token", ""));
                urlmap.put("deviceId", CommonUtils.getUUID(mContext));
                urlmap.put("id", qrId);
                // CarData must be set, from the intent in initValues, before this request.
                urlmap.put("plate", carData.getPlate());
                urlmap.put("displayCarMode", 1);
                // The JSON form of the parameters is only logged; the request itself sends urlmap
                // as form fields.
                String sendQueryQROrderListCarJson = JsonUtil.objectToJson(urlmap);
                BLogUtils.e(TAG, "sendQueryQROrderListCarJson=" + sendQueryQROrderListCarJson);
                // The response arrives in httpCallBack with the same request code.
                new OkHttpUtils().postFormContext(requestCode + "", "https://api.example/api/qrCode/getPlateOrderOrShipping.htm", urlmap, fileList,requestCode, httpCallBack,
                        mContext, (Activity) mContext);
                break;
            default:
                break;
        }
    }


    private int chooseType = 0;
    /**
     * Carrier id of the first checked order, used to keep a merged load to one carrier; empty
     * means nothing is checked.
     */
    private String strCarrierId = "";//选中的承运方

    /**
     * Next button: zero picks show a prompt, one pick opens the loading screen and two or more
     * open the confirm screen.
     */
    @OnClick(R.id.tv_next)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                // Ignores rapid repeat taps so the next screen is not started twice.
                if (DataReqInterceptUtils.isFastDoubleRequest(view.getId())) {
                    return;
                }
                // The count is read from choosedList, which refreshData keeps in step with the
                // checked rows.
                if (choosedList.size() == 0) {
                    ToastUtils.show(mContext, "请选择单据", 1500);
                } else if (choosedList.size() == 1) {
                    //立即装货进入装货页面
                    mIntent = new Intent(mContext, ScanLoadingActivity.class);
                    mIntent.putExtra("qrId", qrId);
                    mIntent.putExtra("carData", carData);
                    mIntent.putExtra("driverData", driverData);
                    mIntent.putExtra("scanOrderData", choosedList.get(0));
                    mIntent.putExtra("isFromChooseOrder", true);
                    mIntent.putExtra("isRememberMsg", isRememberMsg);
                    // Unlike the single-order path in the response handler, this screen is not
                    // finished here. It is registered with BaseApplication under the key
                    // "scanChooseActivity" before the next screen starts.
                    BaseApplication.addDestoryActivity(this, "scanChooseActivity");
                    startActivity(mIntent);
                } else {
                    //拼单进入确认订单页面
                    mIntent = new Intent(mContext, ScanConfirmOrderActivity.class);
                    mIntent.putExtra("qrId", qrId);
                    mIntent.putExtra("carData", carData);
                    mIntent.putExtra("driverData", driverData);
                    // The whole selection is passed as a serializable ArrayList for the merged
                    // order.
                    mIntent.putExtra("choosedListData", choosedList);
                    mIntent.putExtra("isRememberMsg", isRememberMsg);
                    BaseApplication.addDestoryActivity(this, "scanChooseActivity");
                    startActivity(mIntent);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Fills one row's tag flow layout with a label per tag; any exception is logged rather than
     * thrown, so one bad tag list cannot break the row bind.
     */
    private void initBillTagView(TagFlowLayout tagFlowLayout, ArrayList<BillTagData> list) {
        try {
            // The select and unselect overrides only call super; each tag view is inflated fresh
            // and shows the tag name.
            TagAdapter TagAdapter = new TagAdapter<BillTagData>(list) {
                @Override
                public void unSelected(int position, View view) {
                    super.unSelected(position, view);

                }

                @Override
                public void onSelected(int position, View view) {
                    super.onSelected(position, view);

                }

                @Override
                public View getView(FlowLayout parent, int position, BillTagData value) {
                    LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(R.layout.item_bill_tag_layout, parent, false);
                    TextView tagName = layout.findViewById(R.id.bill_name);
                    tagName.setText(value.getTag_name() + "");
                    return layout;
                }
            };
            tagFlowLayout.setAdapter(TagAdapter);

            // Nested scrolling is off so the tags do not intercept scrolling of the outer list.
            tagFlowLayout.setNestedScrollingEnabled(false);
            TagAdapter.notifyDataChanged();
        } catch (Exception e) {
            BLogUtils.e(TAG, "initBillTagViewException=" + e.getMessage());
        }
    }

    /**
     * Derives choosedList from the check flags in chooseList, updates the next button and repaints
     * the list; it is called after every load and every row tap.
     */
    private void refreshData() {
        try {
            //重新赋值选中单据
            choosedList.clear();
            // Checked orders are added in list order, so choosedList.get(0) is the earliest
            // checked row in the list, not the first one tapped.
            for (DataCheckEntity<ScanOrderListData> orderListData : chooseList) {
                if (orderListData.isCheck()) {
                    choosedList.add(orderListData.getData());
                } else {
                    choosedList.remove(orderListData.getData());
                }
            }
            //根据选中数量更新按钮文字
            if (choosedList.size() == 0) {
                if (tvNext != null) {
                    tvNext.setText("请选择单据");
                }
                // Clearing the carrier here lets the next check start fresh under any carrier.
                strCarrierId = "";
            } else {
                if (tvNext != null) {
                    // For example, two checked orders give "已选2单，下一步".
                    tvNext.setText("已选" + (choosedList.size() + "") + "单，下一步");
                }
            }
            // The null check matters on the paths where this runs after views were released.
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }

        } catch (Exception e) {
            BLogUtils.e(TAG, "refreshData exception=" + e.getMessage());
        }
    }


    /**
     * Unbinding clears the bound view fields, which is why callbacks check swipeLayout and tvNext
     * for null.
     */
    @Override
    public void releaseOnDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Shows the progress dialog with no message.
     */
    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }


    public void disDialog() {
        // Late callbacks can arrive after the activity is destroyed; in that case the dismissal is
        // skipped.
        if (((Activity) mContext).isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }


    @Override
    protected void onResume() {
        // Starts page and session tracking for this screen; onPause ends both.
        super.onResume();
        MobclickAgent.onPageStart(TAG); //统计页面
        MobclickAgent.onResume(this);
    }
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
        // Closes any open progress dialog when the screen leaves the foreground, such as on the
        // automatic jump to the loading screen.
        disDialog();
    }

}
