/*
 * Shows a paged list of safety-training entries for the category passed in the launching Intent,
 * and opens an entry when it is tapped. initValues sets up the toolbar and RecyclerView, then
 * sends request 2309 to fetch the first page. Pull-to-refresh resets offset to 0, and load-more
 * reuses the current offset. Both request codes are built in doRequest, and their replies are
 * handled in the shared httpCallBack, which fills mList and advances offset by limit. Tapping a
 * row stores it in currentSafetyTrainingData and sends request 2310; a successful reply then opens
 * a video player or a web page, depending on the entry's type.
 */
package com.dorbelia.tma.tjyf.mymine.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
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
import com.dorbelia.tma.tjyf.WebViewActivity;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.mydiscover.player.AliyunVideoPlayerActivity;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

public class SafetyTrainingDetailListActivity extends BaseActivity {
    private final String TAG = "SafetyTrainingDetailListActivity";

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

    BaseQuickAdapter mAdapter;

    private Unbinder unbinder;
    private Context mContext;

    /**
     * The same list object is handed to the adapter constructor and to setNewData, so clearing it
     * here also touches the adapter's data.
     */
    private ArrayList<SafetyTrainingData> mList = new ArrayList<SafetyTrainingData>();
    private Intent mIntent;
    private TextView emptyTip;
    private View emptyView;

    /**
     * Start index of the next page to request. It is reset to 0 on refresh and advanced by limit
     * after every parsed page, including the last one.
     */
    private int offset = 0;
    private int limit = 20;

    /**
     * Row picked by the latest tap. It is read only when the 2310 reply arrives, so a second tap
     * before then changes which entry gets opened.
     */
    private SafetyTrainingData currentSafetyTrainingData = new SafetyTrainingData();


    /**
     * Both come from Intent extras in initParameters and may be null there; a null or empty title
     * is replaced with a default heading in initValues.
     */
    private String title = "";
    private String categorize = "";

    @Override
    public void initParameters() {
        mContext = this;
        title = getIntent().getStringExtra("title");
        categorize = getIntent().getStringExtra("categorize");

    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_safety_training_detail_layout);
        // Binding has to follow setContentView so the annotated views can be found; the returned
        // unbinder is released in releaseOnDestroy.
        unbinder = ButterKnife.bind(this);

    }

    @Override
    public void initValues() {
        if (StringUtils.isEmpty(title)) {
            title = "详情";
        }
        toolbarTitle.setText(title + "");
        toolbar.setNavigationIcon(R.mipmap.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The adapter has to exist before the first request, because the 2309 reply writes into
        // mAdapter.
        initRecycleView();


        /** 请求数据 */
        doRequest(2309);

    }

    public void initRecycleView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recycler.setHasFixedSize(true);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(layoutManager);
        recycler.addItemDecoration(new RecycleViewDivider(
                mContext, LinearLayoutManager.VERTICAL, R.drawable.divide_line));

        // Each row shows the entry's title; the row's click listener captures that row's entry for
        // the click-count request.
        mAdapter = new BaseQuickAdapter<SafetyTrainingData, BaseViewHolder>(R.layout.item_safety_training_detail_layout, mList) {
            @Override
            protected void convert(BaseViewHolder helper, final SafetyTrainingData safetyTrainingData) {
                LinearLayout rootView = (LinearLayout) helper.getView(R.id.rootView);
                TextView title = (TextView) helper.getView(R.id.title);
                helper.getAdapterPosition();
                title.setText(safetyTrainingData.getTitle()+"");

                rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Drops a tap that follows the previous one too quickly. The throttle key
                        // is the layout id, which every row shares, so a tap on one row also
                        // throttles taps on the others.
                        if (DataReqInterceptUtils.isFastDoubleRequest(R.id.rootView)) {
                            return;
                        }
                        currentSafetyTrainingData = safetyTrainingData;
                        doRequest(2310);

                    }
                });
            }
        };

        // The adapter shows this view while its data list is empty, for example after a reply with
        // total 0.
        addEmptyView();
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recycler.setAdapter(mAdapter);
        // Blocks touches on the list while a refresh or a load-more is running, so a row cannot be
        // tapped mid-reload.
        swipeLayout.setDisableContentWhenRefresh(true);
        swipeLayout.setDisableContentWhenLoading(true);

        swipeLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // With offset back at 0, the 2309 handler clears mList and replaces the data
                // instead of appending.
                offset = 0;
                doRequest(2309);
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Sends the offset that the previous reply already advanced, so this asks for the
                // page after the last one shown.
                doRequest(2309);
            }
        });
    }

    private void addEmptyView() {
        LayoutInflater inflater = getLayoutInflater();
        // The view is inflated without a parent, so it gets explicit MATCH_PARENT params to fill
        // the list area.
        emptyView = inflater.inflate(R.layout.layout_empty_view, null);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        mAdapter.setEmptyView(emptyView);
        emptyTip = (TextView) emptyView.findViewById(R.id.emptyView_tip);
    }

    /**
     * Builds the form fields for a request code and posts them with the shared callback. Any code
     * other than 2309 or 2310 sends nothing.
     */
    @Override
    public void doRequest(int requestCode, Object... objects) {
        HashMap<String, Object> params = new HashMap<>();
        ArrayList<File> files = new ArrayList<>();
        switch (requestCode) {
            case 2309:// 培训列表
                // The progress dialog is opened only for the list request; both the 2309 success
                // branch and onError close it.
                showDialog();
                params.put("token", (String) SPUtils.get(mContext, "token", ""));// token
                params.put("deviceId", CommonUtils.getUUID(mContext));
                params.put("type", 0);
                params.put("categorize", categorize);
                params.put("offset", offset);// 偏移量
                params.put("limit", limit);// 每页个数
                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", ApkManager.getVersionName(mContext) + "");

                // 日志中不输出token
                HashMap<String, Object> logParams = new HashMap<>(params);
                // The token is removed from a copy, so the params actually posted still carry it.
                logParams.remove("token");
                String xmlJson = JsonUtil.objectToJson(logParams);

                BLogUtils.e(TAG, "safetyTrainingJson=" + xmlJson);
                // The cast is valid because mContext is this activity, set in initParameters.
                new OkHttpUtils().postFormContext(2309 + "", "https://www.freight-app.example/api/banner/safeTraining.htm", params, files, 2309, httpCallBack, mContext, (Activity) mContext);
                break;
            case 2310:// 培训点击量
                params.put("token", (String) SPUtils.get(mContext, "token", ""));// token
                params.put("deviceId", CommonUtils.getUUID(mContext));
                // Id of the tapped row; its reply handler reads the same field again to choose
                // what to open.
                params.put("id", currentSafetyTrainingData.getId());// id
                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", ApkManager.getVersionName(mContext) + "");

                // 日志中不输出token
                HashMap<String, Object> logClickParams = new HashMap<>(params);
                logClickParams.remove("token");
                String xmlJsons = JsonUtil.objectToJson(logClickParams);

                BLogUtils.e(TAG, "safetyTrainingClickNumJson=" + xmlJsons);
                new OkHttpUtils().postFormContext(2310 + "",
                        "https://www.freight-app.example/api/banner/safetyClickNum.htm", params, files,
                        2310, httpCallBack, mContext, (Activity) mContext);
                break;
        }

    }

    /**
     * Receives the replies to both requests. The same object is also passed to
     * UserLoginUtil.dealWithError, so any follow-up request made there reports back here.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String result) {
            switch (requestCode) {
                // doRequest in this class never sends 1202; such a reply can reach this callback
                // only by way of the object handed to dealWithError.
                case 1202:// 登录
                    BLogUtils.e(TAG, "LoginSuccess=" + result.toString());
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("state") == 200) {
                            // 登录成功
                            UserLoginUtil.saveLoginInfo(mContext, result.toString());
                        } else {
                            // A server message containing "TimeOut" is replaced with a fixed retry
                            // hint; any other failure message is shown as received.
                            if (jsonObject.getString("msg").contains("TimeOut")) {
                                ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                            } else {
                                ToastUtils.show(mContext, jsonObject.getString("msg"), 1000);
                            }
                        }

                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "login exception=" + e.getMessage());
                    }
                    break;
                case 2309:
                    BLogUtils.e(TAG, "safetyTrainingSuccess=" + result.toString());
                    // The null check matters because unbind clears this field when the activity is
                    // destroyed, and a reply can still arrive after that.
                    if (swipeLayout != null) {
                        swipeLayout.finishRefresh();
                        swipeLayout.finishLoadMore();
                    }

                    disDialog();
                    /** 解析 */
                    try {
                        // The jsonObject declared in the 1202 case is in scope here, since every
                        // case shares one switch block; it is assigned before each use.
                        jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("state") == 200) {
                            jsonObject = jsonObject.getJSONObject("datas");
                            int total = jsonObject.getInt("total");
                            ArrayList<SafetyTrainingData> trainingDatas = new ArrayList<>();
                            // No rows at all: the list is emptied and load-more is switched off on
                            // both the adapter and the refresh layout.
                            if (total == 0) {
                                mList.clear();
                                mAdapter.setNewData(mList);
                                mAdapter.loadMoreComplete();
                                mAdapter.loadMoreEnd();
                                mAdapter.setEnableLoadMore(false);
                                swipeLayout.setEnableLoadMore(false);
                                mAdapter.notifyDataSetChanged();
                            } else {
                                // Example with limit 20 and total 45: offset 0 gives 45 > 20, so
                                // load-more stays on and offset becomes 20. At offset 20, 45 > 40,
                                // so offset becomes 40. At offset 40, 45 > 60 fails, so the else
                                // branch shows the last rows and turns load-more off.
                                if (total > (offset + limit)) {// 还能进行下一次加载
                                    if (offset == 0) {// 第一页，重新加载
                                        mList.clear();
                                    }
                                    trainingDatas = JsonUtil.getListBean(jsonObject.getJSONArray("rows").toString(), SafetyTrainingData.class);
                                    if (offset == 0) {
                                        mList.addAll(trainingDatas);
                                        mAdapter.replaceData(trainingDatas);
                                    } else {
                                        mAdapter.addData(trainingDatas);
                                    }

                                    mAdapter.setEnableLoadMore(true);
                                    swipeLayout.setEnableLoadMore(true);
                                    // offset now marks the start of the next page to request.
                                    offset += limit;
                                } else {// 不能进行下一次加载数据
                                    if (offset == 0) {// 第一页，重新加载
                                        mList.clear();
                                    }
                                    trainingDatas = JsonUtil.getListBean(jsonObject.getJSONArray("rows").toString(), SafetyTrainingData.class);
                                    if (offset == 0) {
                                        mList.addAll(trainingDatas);
                                        mAdapter.replaceData(trainingDatas);
                                    } else {
                                        mAdapter.addData(trainingDatas);
                                    }
                                    mAdapter.setEnableLoadMore(false);
                                    swipeLayout.setEnableLoadMore(false);
                                    mAdapter.loadMoreEnd();
                                    // offset advances here too, but load-more is off, so the value
                                    // is not used until a refresh resets it to 0.
                                    offset += limit;
                                }
                            }
                        } else {
                            ToastUtils.show(mContext, jsonObject.getString("msg"), 1000);
                        }

                    } catch (Exception e) {
                        BLogUtils.e(TAG, "safetyTraining exception=" + e.getMessage());
                    }
                    break;
                case 2310:// 培训点击量
                    BLogUtils.e(TAG, "safetyTrainingClickNumSuccess=" + result.toString());
                    try {
                        jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("state") == 200) {
                            // Type 1 opens the video player and passes the whole entry as an
                            // extra, which requires SafetyTrainingData to be Serializable or
                            // Parcelable. Any type other than 1 or 2 opens nothing.
                            if (currentSafetyTrainingData.getType() == 1) {
                                mIntent = new Intent(mContext, AliyunVideoPlayerActivity.class);
                                mIntent.putExtra("safetyTrainingData", currentSafetyTrainingData);
                                startActivity(mIntent);
                            } else if (currentSafetyTrainingData.getType() == 2) {
                                mIntent = new Intent(mContext, WebViewActivity.class);
                                String loadUrl = currentSafetyTrainingData.getContent();
                                String docUrl = currentSafetyTrainingData.getContent();

                                // The text "pdf" found anywhere in the content, not only at its
                                // end, routes the content through getAssetPdfUrl; otherwise the
                                // content is loaded as is.
                                int lastPdfIndex = docUrl.lastIndexOf("pdf");
                                if (lastPdfIndex >= 0) {
                                        loadUrl = CommonUtils.getAssetPdfUrl(false,currentSafetyTrainingData.getContent());
                                }else {
                                    loadUrl = docUrl;
                                }
                                mIntent.putExtra("load_url", loadUrl);
                                mIntent.putExtra("title", currentSafetyTrainingData.getTitle());
                                startActivity(mIntent);
                            }
                        }
                        // The server message is shown after every reply that parses, whether or
                        // not the state was 200.
                        ToastUtils.show(mContext, jsonObject.getString("msg") + "", 1000);
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "safetyTraining exception=" + e.getMessage());
                    }

                    break;

            }

        }

        @Override
        public void onError(int requestCode, String result, int errorCode) {
            // Stops any refresh or load-more spinner and closes the dialog, so the list is usable
            // again after a failed request.
            super.onError(requestCode, result, errorCode);
            /** 释放资源 */
            if (swipeLayout != null) {
                swipeLayout.finishRefresh();
                swipeLayout.finishLoadMore();
            }
            disDialog();

            BLogUtils.e(TAG, "requestFailed=" + (result == null ? "" : result.toString()) + ",requestCode=" + requestCode + "errorCode," + errorCode);

            UserLoginUtil.dealWithError(SafetyTrainingDetailListActivity.this,
                    mContext, requestCode, result, errorCode, httpCallBack);

        }
    };

    @Override
    public void releaseOnDestroy() {
        // unbinder is still null if initViews never ran, so the check avoids a null dereference on
        // early teardown.
        if (unbinder != null) {
            unbinder.unbind();
        }

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onClickable(int clickable_id) {

    }

    public void showDialog() {
        ProgressUtil.showDialog(
                mContext, "");
    }

    public void disDialog() {
        // A reply can arrive after the activity is destroyed; skipping the dismiss then avoids
        // touching a dialog whose window is gone.
        if (((Activity) mContext).isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog(
                mContext);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //友盟统计
        MobclickAgent.onPageStart(TAG); //统计页面
        MobclickAgent.onResume(this);          //统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        //友盟统计
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
        // Closes any open progress dialog so it does not stay up while the page is in the
        // background.
        disDialog();
    }
}
