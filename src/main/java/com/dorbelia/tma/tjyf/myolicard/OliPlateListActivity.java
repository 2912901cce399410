/*
 * Shows a refreshable list of the user's vehicles, each with its oil-card count and amount, and
 * hands the tapped vehicle back to the calling screen. initValues sets up the toolbar and list,
 * then posts request 2534 with the current offset and limit. The response arrives in httpCallBack,
 * which stops the refresh indicators, closes the progress dialog and replaces the adapter's data
 * with the parsed rows. Pull-to-refresh resets offset to 0 and sends the same request again.
 * Tapping a row returns that OliCardPlateData under "plateData" with result code 200 and finishes
 * the screen.
 */
package com.dorbelia.tma.tjyf.myolicard;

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
import com.common.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnRefreshLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.myolicard.entity.OliCardPlateData;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

//选择车辆
public class OliPlateListActivity extends BaseActivity {
    private final String TAG = "OliPlateListActivity";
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
    private View emptyView;
    private TextView emptyTip;
    /**
     * Start row sent as "offset". It is reset to 0 before the first request and on each
     * pull-to-refresh, and nothing here changes it otherwise, so onLoadmore asks for the same page
     * again.
     */
    private int offset = 0;
    /**
     * Page size sent as "limit"; with offset 0 the request covers the first 10 rows.
     */
    private int limit = 10;
    /**
     * Rows shown by mAdapter. Each successful 2534 response swaps in a new list, so this field
     * always refers to the adapter's current data.
     */
    private ArrayList<OliCardPlateData> mList = new ArrayList<>();
    /**
     * Fills one row from an OliCardPlateData: plate, a count label built from getNum, and amount.
     * For example, num 3 gives "(共3张油卡)". The + "" turns a null plate or amount into the text
     * "null" instead of passing null to setText.
     */
    BaseQuickAdapter mAdapter = new BaseQuickAdapter<OliCardPlateData, BaseViewHolder>(R.layout.item_oli_choose_plate_list_layout, mList) {
        @Override
        protected void convert(BaseViewHolder helper, OliCardPlateData oliCardPlateData) {
            LinearLayout rootView = helper.getView(R.id.root_view);
            TextView plate = helper.getView(R.id.plate);
            TextView cardCount = helper.getView(R.id.cardCount);
            TextView amount = helper.getView(R.id.amount);
            plate.setText(oliCardPlateData.getPlate() + "");
            cardCount.setText("(共" + oliCardPlateData.getNum() + "张油卡)");
            amount.setText(oliCardPlateData.getAmount() + "");
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Ignores the click when DataReqInterceptUtils.isFastDoubleRequest reports a
                    // repeat for root_view, so a quick double tap does not set the result and
                    // finish twice.
                    if(DataReqInterceptUtils.isFastDoubleRequest(R.id.root_view))
                        return;
                    // Passes the chosen vehicle to the calling activity as the "plateData" extra
                    // with result code 200, then closes this screen.
                    mIntent = new Intent();
                    mIntent.putExtra("plateData",oliCardPlateData);
                    setResult(200,mIntent);
                    finish();
                }
            });
        }
    };
    private Context mContext;
    private Unbinder unbinder;
    private Intent mIntent;

    @Override
    public void initParameters() {
        // initValues, doRequest and both callbacks use mContext, so this must run before any of
        // them.
        mContext = this;
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_oli_plate_list_layout);
        // Fills the @BindView fields from the layout just set. It must come after setContentView,
        // and the returned Unbinder is released in releaseOnDestroy.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        toolbarTitle.setText(mContext.getResources().getString(R.string.title_oli_plate_list) + "");
        toolbar.setNavigationIcon(R.mipmap.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The adapter and empty view must exist before the first request, so that the response has
        // a list to fill.
        initRecycleView();
        offset = 0;
        doRequest(2534);
    }

    //初始化列表
    public void initRecycleView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(linearLayoutManager);
        recycler.setHasFixedSize(true);
        // The empty view is attached before the adapter is set; the adapter shows it whenever the
        // data list has no rows.
        addEmptyView();
        recycler.setAdapter(mAdapter);
        // Blocks touches on the list while a refresh or load is running, so a row cannot be picked
        // while the data is being replaced.
        swipeLayout.setDisableContentWhenRefresh(true);
        swipeLayout.setDisableContentWhenLoading(true);
        // With load-more turned off, the list reloads only through pull-to-refresh.
        swipeLayout.setEnableLoadMore(false);
        swipeLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                offset = 0;
                doRequest(2534);
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Keeps the current offset rather than resetting it.
                doRequest(2534);
            }
        });
    }

    private void addEmptyView() {
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, null);
        // Full-size params are set here because the view is inflated with a null parent, which
        // drops the root's layout params from the XML.
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mAdapter.setEmptyView(emptyView);
        emptyTip = (TextView) emptyView.findViewById(R.id.emptyView_tip);
        emptyTip.setText("您还没有可用车辆");
    }

    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String result) {
            switch (requestCode) {
                case 2534:
                    // The dialog and refresh indicators are stopped before parsing, so they end
                    // even when the JSON below throws.
                    disDialog();
                    BLogUtils.e(TAG, "oliPlateInfoSuccess=" + result.toString());
                    // swipeLayout is null after unbind, for example when a response arrives after
                    // the screen is destroyed.
                    if (swipeLayout != null) {
                        swipeLayout.finishRefresh();
                        swipeLayout.finishLoadMore();
                    }
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int state = jsonObject.getInt("state");
                        // Only state 200 counts as success. Its rows are read from datas.rows and
                        // converted to OliCardPlateData with JsonUtil.getListBean.
                        if (state == 200) {
                            JSONObject datasBeans = jsonObject.getJSONObject("datas");
                            JSONArray jsonArray = datasBeans.getJSONArray("rows");
                            ArrayList<OliCardPlateData> addList = JsonUtil.getListBean(jsonArray.toString(), OliCardPlateData.class);
                            // A fresh list replaces the old rows, so after each reply the screen
                            // shows only that reply's rows; setNewData hands the new list to the
                            // adapter.
                            mList = new ArrayList<>();
                            mList.addAll(addList);
                            mAdapter.setNewData(mList);
                        } else {
                            // On any other state the server's msg is shown as a toast, and the
                            // list keeps its previous rows.
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        // A missing key or malformed JSON is only logged, and the list stays as it
                        // was.
                        BLogUtils.e(TAG, "oliPlateInfo exception=" + e.getMessage());
                    }
                    break;

                // Handles responses for request code 1202, which doRequest here never sends. State
                // 200 stores the whole response body through saveLoginInfo. Otherwise, a msg
                // containing "TimeOut" is replaced by a fixed timeout text and any other msg is
                // shown as received.
                case 1202:
                    BLogUtils.e(TAG, "LoginSuccess=" + result.toString());
                    JSONObject jsonObject;
                    try {
                        jsonObject = new JSONObject(result);
                        int state = jsonObject.getInt("state");
                        if (state == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, result.toString());
                        } else {
                            String msg = jsonObject.getString("msg");
                            if (msg.contains("TimeOut")) {
                                ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                            } else {
                                ToastUtils.show(mContext, jsonObject.getString("msg"), 1000);
                            }
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "login exception=" + e.getMessage());
                    }
                    break;
            }
        }

        @Override
        public void onError(int requestCode, String msg, int errorCode) {
            super.onError(requestCode, msg, errorCode);
            // Same cleanup as on success, so a failed request also ends the spinner and the
            // refresh animation.
            if (swipeLayout != null) {
                swipeLayout.finishRefresh();
                swipeLayout.finishLoadMore();
            }
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (msg == null ? "" : msg.toString()) + ",requestCode=" + requestCode+"errorCode," + errorCode);
            // Passes the request code, message, error code and this same callback on to
            // UserLoginUtil.dealWithError.
            UserLoginUtil.dealWithError(OliPlateListActivity.this, mContext, requestCode, msg, errorCode, httpCallBack);
        }
    };

    @Override
    public void doRequest(int requestCode, Object... objects) {
        String url = "";
        HashMap<String, Object> map = new HashMap<>();
        ArrayList<File> files = new ArrayList<>();
        switch (requestCode) {
            case 2534:
                // The progress dialog opens before the post. It is closed in onSuccess, onError
                // and onPause.
                showDialog();
                url = "https://www.fuel-portal.example/api/oilCard/card/myOilCardByPlate.htm";
                map.put("token", (String) SPUtils.get(mContext, "token", ""));
                map.put("deviceId", CommonUtils.getUUID(mContext));
                map.put("offset", offset);
                map.put("limit", limit);
                map.put("yywl_type", "logistics");
                map.put("yywl_source", "android");
                map.put("yywl_version", ""+ApkManager.getVersionName(mContext));
                // This JSON is built only for the log line; the map itself is what goes to
                // postFormContext.
                String json = JsonUtil.objectToJson(map);
                BLogUtils.e(TAG, "oliPlateListson=" + json);
                // The request code is passed both as text and as an int; the int comes back to
                // httpCallBack and picks the case there.
                new OkHttpUtils().postFormContext("" + requestCode, url, map, files, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;

            default:
                break;
        }
    }

    @Override
    public void onClickable(int viewId) {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void releaseOnDestroy() {
        // unbinder is still null if initViews never ran.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {
        // Skips the dismiss once the activity is destroyed, since a late response can still reach
        // this method.
        if (((Activity) mContext).isDestroyed()) return;
        ProgressUtil.dismissDialog(mContext);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG); //统计页面
        MobclickAgent.onResume(this);          //统计时长
        BLogUtils.e(TAG, "onResume");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG); // 保证 onPageEnd 在onPause 之前调用
        MobclickAgent.onPause(this);
        // Closes any progress dialog left open when the screen goes to the background.
        disDialog();
    }
}
