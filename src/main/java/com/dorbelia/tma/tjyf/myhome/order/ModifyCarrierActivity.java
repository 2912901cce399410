/*
 * Lists the carriers that can be linked to one order and lets the user reassign the order to one
 * of them. On start it reads order_id from the launching intent, binds the layout and sends
 * request 2108 for the carrier list, filtered by the name in the search box when that is not
 * empty. Pull-to-refresh and the search button send that request again. Tapping a row's select
 * button stores the row in currentData and opens a confirm dialog, whose confirm button sends
 * request 2109 with order_id and the chosen carrier's fields. One shared callback switches on the
 * request code: it either refreshes the list or, when 2109 succeeds, returns result code 200 and
 * finishes.
 */
package com.dorbelia.tma.tjyf.myhome.order;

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

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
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
import com.common.view.ClearEditText;
import com.common.view.RecycleViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnRefreshLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.myhome.order.entity.ModifyCarrierData;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

public class ModifyCarrierActivity extends BaseActivity {
    /**
     * Tag for log lines, also used as the page name for the Umeng page statistics in onResume and
     * onPause.
     */
    private final String TAG = "ModifyCarrierActivity";
    private Intent mIntent;
    private Context mContext;
    private Unbinder unbinder;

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
    @BindView(R.id.typeSearchLayout)
    LinearLayout typeSearchLayout;
    @BindView(R.id.typeSearch)
    ClearEditText typeSearch;
    @BindView(R.id.btnSearch)
    TextView btnSearch;
    private View emptyView;
    private TextView emptyTip;
    /**
     * Order being edited, taken from the "order_id" extra in initParameters and sent with request
     * 2109. getStringExtra gives null when the extra is absent, which replaces the empty default.
     */
    private String order_id = "";
    /**
     * Backing list for mAdapter, replaced by a freshly parsed list each time request 2108
     * succeeds.
     */
    private ArrayList<ModifyCarrierData> mList = new ArrayList<>();
    /**
     * Carrier picked by the last tap on a select button. Request 2109 reads its link id, name and
     * type, so it must be set before the confirm dialog is shown.
     */
    private ModifyCarrierData currentData = new ModifyCarrierData();
    AlertView alertView;


    @Override
    public void initParameters() {
        mContext = ModifyCarrierActivity.this;
        order_id = getIntent().getStringExtra("order_id");
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_modify_carrier_layout);
        // setContentView must come first, since binding looks up the fields' ids in the content
        // just set.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        // Uses mContext and the bound views, so initParameters and initViews must have run before
        // this.
        toolbarTitle.setText("" + mContext.getResources().getString(R.string.title_modify_carrier));
        toolbar.setNavigationIcon(R.mipmap.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        initRecycleView();
        // First load of the carrier list. The search box is still empty here, so no link_name
        // filter is sent.
        doRequest(2108);
        typeSearchLayout.setVisibility(View.VISIBLE);
    }

    public void initRecycleView() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext);
        recycler.setHasFixedSize(true);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(mLinearLayoutManager);
        recycler.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, R.drawable.divide_line_f0));
        addEmptyView();
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recycler.setAdapter(mAdapter);
        // Only refresh is used and load-more is switched off, which is why onLoadmore below is
        // empty.
        swipeLayout.setEnableLoadMore(false);
        // Blocks touches on the list while a refresh or load runs, so a row cannot be selected
        // from data that is about to be replaced.
        swipeLayout.setDisableContentWhenRefresh(true);
        swipeLayout.setDisableContentWhenLoading(true);
        swipeLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull refresh sends request 2108 again with whatever the search box holds at
                // that moment.
                doRequest(2108);
            }
        });
    }

    private void addEmptyView() {
        // Inflated without a parent, so match-parent layout params are set explicitly for it to
        // fill the list area when the adapter has no rows.
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, null);
        emptyView.setLayoutParams(
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mAdapter.setEmptyView(emptyView);
        emptyTip = emptyView.findViewById(R.id.emptyView_tip);
    }

    /**
     * Adapter over mList. As a field initializer it already exists when initRecycleView hands it
     * to the RecyclerView.
     */
    BaseQuickAdapter<ModifyCarrierData, BaseViewHolder> mAdapter = new BaseQuickAdapter<ModifyCarrierData, BaseViewHolder>(R.layout.item_modify_carrier_layout, mList) {
        @Override
        protected void convert(final BaseViewHolder helper, final ModifyCarrierData item) {
            LinearLayout rootView = (LinearLayout) helper.getView(R.id.rootView);
            TextView name = (TextView) helper.getView(R.id.name);
            TextView carrierType = (TextView) helper.getView(R.id.carrierType);
            TextView btnSelect = (TextView) helper.getView(R.id.btnSelect);
            final int position = helper.getAdapterPosition();
            name.setText(item.getLink_name());
            // 承运人类型名称，按 carrier_type 取下标
            String[] carrierTypeCons = {"", "司机&车主", "车主", "司机", "托运方", "物流公司", "运力加盟商", "船东", "船代", "", "垫资人"};
            // carrier_type indexes the array above, in which index 0 and index 9 hold empty
            // labels.
            String toString = "";

            int value = item.getCarrier_type();
            // Example: carrier_type 3 picks the label at index 3 and shows it. A type of 9, or one
            // outside 0 to 10 such as 11 or -1, leaves toString empty and hides the label.
            if (value >= 0 && value <= 10) {
                toString = carrierTypeCons[value];
            }
            if (!StringUtils.isEmpty(toString)) {
                carrierType.setText(toString);
                carrierType.setVisibility(View.VISIBLE);
            } else {
                carrierType.setVisibility(View.GONE);
            }

            //rootView
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (DataReqInterceptUtils.isFastDoubleRequest(R.id.rootView)) {
                        return;
                    }
                }
            });
            //btnSelect
            btnSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A repeat tap reported by DataReqInterceptUtils.isFastDoubleRequest for this
                    // id is ignored, so a quick double tap opens only one dialog.
                    if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnSelect)) {
                        return;
                    }
                    // convert sets a new listener each time it binds a row, so the captured item
                    // is the one last bound to the tapped row.
                    currentData = item;
                    showModifyCarrierDialog();
                }
            });
        }
    };

    /**
     * 修改承运人
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int code, String result) {
            switch (code) {
                case 1202:
                    //登录
                    BLogUtils.e(TAG, "LoginSuccess=" + result.toString());
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("state") == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, result.toString());
                        } else if (jsonObject.getString("msg").contains("TimeOut")) {
                            ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                        } else {
                            ToastUtils.show(mContext, jsonObject.getString("msg"), 1000);
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "login exception=" + e.getMessage());
                    }
                    break;
                case 2108:
                    //修改承运人列表
                    BLogUtils.e(TAG, "modifyCarrierListSuccess=" + result.toString());
                    // The callback can arrive after releaseOnDestroy has unbound the views, which
                    // sets swipeLayout to null, hence the check.
                    if (swipeLayout != null) {
                        swipeLayout.finishRefresh();
                        swipeLayout.finishLoadMore();
                    }
                    disDialog();
                    JSONObject jgetSafety = null;
                    try {
                        jgetSafety = new JSONObject(result);
                        if (jgetSafety.getInt("state") == 200) {
                            JSONObject jsonObjDatas = jgetSafety.getJSONObject("datas");
                            JSONArray jsonArray = jsonObjDatas.getJSONArray("rows");
                            // Expects {"state":200,"datas":{"rows":[...]}}. The parsed rows
                            // replace mList and go to the adapter, so the previous rows are
                            // discarded rather than appended to.
                            mList = JsonUtil.getListBean(jsonArray.toString(), ModifyCarrierData.class);
                            mAdapter.setNewData(mList);
                            mAdapter.setEnableLoadMore(false);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.show(mContext, "" + jgetSafety.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "modifyCarrierList exception=" + e.getMessage());
                    }
                    break;
                case 2109:
                    //修改承运人
                    BLogUtils.e(TAG, "modifyCarrierSuccess=" + result.toString());
                    disDialog();
                    JSONObject jObj = null;
                    try {
                        jObj = new JSONObject(result);
                        if (jObj.getInt("state") == 200) {
                            ToastUtils.show(mContext, "" + jObj.getString("msg"), 1500);
                            mIntent = new Intent();
                            // Result code 200 tells the launching activity that the carrier was
                            // changed. A non-200 state keeps the screen open and only shows the
                            // server message.
                            setResult(200, mIntent);
                            finish();
                        } else {
                            ToastUtils.show(mContext, "" + jObj.getString("msg"), 1500);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "modifyCarrier exception=" + e.getMessage());
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onError(int code, String result, int errorNo) {
            // Ends any refresh animation and the loading dialog, then passes the failure, together
            // with this same callback, to UserLoginUtil.dealWithError.
            super.onError(code, result, errorNo);
            if (swipeLayout != null) {
                swipeLayout.finishRefresh();
                swipeLayout.finishLoadMore();
            }
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (result == null ? "" : result.toString()) + ",requestCode=" + code + "errorCode," + errorNo);
            UserLoginUtil.dealWithError(ModifyCarrierActivity.this, mContext, code, result, errorNo, httpCallBack);
        }
    };

    @Override
    public void doRequest(int requestCode, Object... parms) {
        OkHttpUtils okHttpUtils = null;
        Map<String, Object> params = new HashMap<>();
        // This map carries the form fields that postFormContext posts.
        Map<String, String> headMap = new HashMap<>();
        ArrayList<String> imgList = new ArrayList<>();
        switch (requestCode) {
            case 2108:
                //修改承运人列表
                showDialog();
                headMap.put("token", (String) SPUtils.get(mContext, "token", ""));
                headMap.put("deviceId", CommonUtils.getUUID(mContext));
                // link_name is added only when the search text is not empty, so an empty box asks
                // for the whole list.
                if (!StringUtils.isEmpty(typeSearch.getText().toString())) {
                    headMap.put("link_name", typeSearch.getText().toString());
                }
                headMap.put("yywl_type", "logistics");
                headMap.put("yywl_source", "android");
                headMap.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                // The logged copy drops the token so that it does not appear in the log line.
                Map<String, String> listLogMap = new HashMap<>(headMap);
                listLogMap.remove("token");
                String listJson = JsonUtil.objectToJson(listLogMap);
                BLogUtils.e(TAG, "modifyCarrierListJson=" + listJson);
                okHttpUtils = new OkHttpUtils();
                // The request code is sent both as the string tag and as the code handed back to
                // httpCallBack to pick the branch.
                okHttpUtils.postFormContext("" + requestCode, "https://www.carrier-app.example/api/carriergroupmember/linkCarrierList.htm", headMap, imgList, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
            case 2109:
                //修改承运人
                showDialog();
                headMap.put("token", (String) SPUtils.get(mContext, "token", ""));
                headMap.put("deviceId", CommonUtils.getUUID(mContext));
                headMap.put("order_id", order_id);
                // These values come from currentData, so they are those of the last selected row.
                headMap.put("link_id", currentData.getLink_id() + "");
                headMap.put("link_name", currentData.getLink_name() + "");
                headMap.put("carrier_type", currentData.getCarrier_type() + "");
                headMap.put("yywl_type", "logistics");
                headMap.put("yywl_source", "android");
                headMap.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                Map<String, String> logMap = new HashMap<>(headMap);
                logMap.remove("token");
                String json = JsonUtil.objectToJson(logMap);
                BLogUtils.e(TAG, "modifyCarrierJson=" + json);
                okHttpUtils = new OkHttpUtils();
                okHttpUtils.postFormContext("" + requestCode, "https://www.carrier-app.example/api/order/changeCarrier.htm", headMap, imgList, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
            default:
                break;
        }
    }

    public void showModifyCarrierDialog() {
        // The message names currentData's carrier. The buttons are ordered cancel then confirm,
        // matching positions 0 and 1 below.
        alertView = new AlertView("温馨提示", "确认单据承运人修改为" + currentData.getLink_name(),
                null, null, new String[]{"取消", "确认"},
                ModifyCarrierActivity.this, AlertView.Style.Alert, new OnItemClickListener() {
            public void onItemClick(Object o, int position) {
                switch (position) {
                    case 0:
                        alertView.dismissImmediately();
                        break;
                    case 1:
                        // Dismisses the dialog before the request, so it is already gone when the
                        // loading dialog appears.
                        alertView.dismissImmediately();
                        //请求接口
                        doRequest(2109);
                        break;
                }
            }
        });
        alertView.show();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onClickable(int flag) {

    }

    @Override
    public void releaseOnDestroy() {
        // unbinder stays null if initViews never ran. unbind nulls the bound view fields, which is
        // what the callback's null checks guard against.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * 显示加载框
     */
    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    /**
     * 关闭加载框
     */
    public void disDialog() {
        // Skips dismissal once the activity is destroyed. mContext is this activity, so the cast
        // holds.
        if (((Activity) mContext).isDestroyed()) return;
        ProgressUtil.dismissDialog(mContext);
    }

    @OnClick({R.id.btnSearch})
    public void onViewClicked(View mView) {
        switch (mView.getId()) {
            case R.id.btnSearch:
                // Ignores rapid repeat taps, then reloads the list filtered by the current search
                // text.
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnSearch)) {
                    return;
                }
                doRequest(2108);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts Umeng page and session statistics. onPause ends the same page name.
        MobclickAgent.onPageStart(TAG); //统计页面
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
        // Dismisses any loading dialog when the screen leaves the foreground.
        disDialog();
    }
}
