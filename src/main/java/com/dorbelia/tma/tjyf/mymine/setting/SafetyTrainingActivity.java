/*
 * Shows a paged, tab-filtered and searchable list of safety-training items, and opens whichever
 * item the user taps. Tab changes, the search button and pull-to-refresh reset offset to 0 and
 * issue request 2309; load-more issues 2309 with the current offset. The shared httpCallBack
 * replaces the rows on the first page or appends them on later pages, then advances offset by
 * limit. Tapping a row stores it in currentSafetyTrainingData and issues request 2310. When that
 * response has state 200, the callback opens a detail list, a video player or a web view,
 * depending on the stored item.
 */
package com.dorbelia.tma.tjyf.mymine.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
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
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnRefreshLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.WebViewActivity;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.mydiscover.player.AliyunVideoPlayerActivity;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.AppBranchUtil;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

public class SafetyTrainingActivity extends BaseActivity {

    /**
     * Used both as the log tag and as the page name passed to MobclickAgent, so renaming it also
     * changes the page reported to analytics.
     */
    private final String TAG = "SafetyTrainingActivity";

    /**
     * These fields are filled by ButterKnife in initViews and set back to null by unbind in
     * releaseOnDestroy, which is why the callback null-checks swipeLayout before using it.
     */
    @BindView(R.id.safety_tabs)
    TabLayout safetyTabs;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.swipeLayout)
    SmartRefreshLayout swipeLayout;
    @BindView(R.id.gifView)
    GifImageView gifView;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.titleSearch)
    ClearEditText titleSearch;
    @BindView(R.id.btnSearch)
    TextView btnSearch;
    @BindView(R.id.titleSearchLayout)
    LinearLayout titleSearchLayout;

    private Unbinder unbinder;

    /**
     * Tab labels; a tab's position in this list is the value sent as "type" in request 2309.
     */
    private ArrayList<String> tabList;

    private Context mContext;
    /**
     * Backing list handed to the adapter's constructor below; the total == 0 branch clears it in
     * place.
     */
    private ArrayList<SafetyTrainingData> mList = new ArrayList<>();
    /**
     * Position of the selected tab (0, 1 or 2), read by doRequest(2309) when the request is built.
     */
    private int currentIndex = 0;
    /**
     * Row index where the next page starts. Reset to 0 to reload from the top; advanced by limit
     * after every page that is parsed.
     */
    private int offset = 0;
    /**
     * Page size, sent as "limit" and also added to offset after each page.
     */
    private int limit = 10;
    /**
     * Row the user last tapped. Request 2310 sends its id, and the 2310 response decides from it
     * which screen to open, so it must be set before that request. It starts non-null so its
     * getters can be called.
     */
    private SafetyTrainingData currentSafetyTrainingData = new SafetyTrainingData();
    private View emptyView;
    private TextView emptyTip;

    private Intent mIntent;

    @Override
    public void initParameters() {
        mContext = this;
    }

    @Override
    public void initViews() {
        // The layout must be set before ButterKnife.bind, or the required-view lookups in the
        // binding would fail.
        setContentView(R.layout.activity_safety_training_layout);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        //初始化tab
        tabList = new ArrayList<>();
        tabList.add("全部");
        tabList.add("视频培训");
        tabList.add("文字培训");
        // Tabs must exist before the listener is attached in resetTabs; the first page itself is
        // loaded by the doRequest call below.
        resetTabs();

        toolbarTitle.setText(mContext.getResources().getString(R.string.title_safety_training) + "");
        toolbar.setNavigationIcon(R.mipmap.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The adapter and the refresh listeners must be in place before the first response arrives
        // and fills the list.
        initRecycleView();
        // Loads the first page for tab 0, with offset 0 and an empty search text.
        doRequest(2309);
    }

    public void resetTabs() {
        //初始化TabLayout
        for (int i = 0; i < tabList.size(); i++) {
            safetyTabs.addTab(safetyTabs.newTab().setText(tabList.get(i)));
        }
        // The listener is registered after the tabs are added, so the initial selection of the
        // first tab does not trigger a request of its own.
        safetyTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                currentIndex = safetyTabs.getSelectedTabPosition();
                // Restarting at offset 0 makes the response take the first-page path, which
                // replaces the old tab's rows instead of appending to them.
                offset = 0;
                doRequest(2309);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    public void initRecycleView() {
        //初始化RecycleView
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recycler.setHasFixedSize(true);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(layoutManager);

        // The empty view is set before the adapter is attached; the adapter shows it whenever it
        // has no rows.
        addEmptyView();

        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recycler.setAdapter(mAdapter);

        // Blocks interaction with the list while a refresh or load-more request is running.
        swipeLayout.setDisableContentWhenRefresh(true);
        swipeLayout.setDisableContentWhenLoading(true);

        swipeLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh reloads from the first page, so the rows are replaced.
                offset = 0;

                doRequest(2309);
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more keeps offset, which the previous response already advanced by limit,
                // so it fetches the next page.
                doRequest(2309);
            }
        });
    }

    private void addEmptyView() {
        // Inflated without a parent, so the full-size layout params are set explicitly.
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
        mAdapter.setEmptyView(emptyView);
        emptyTip = emptyView.findViewById(R.id.emptyView_tip);
    }

    /**
     * Binds each SafetyTrainingData row to item_safety_training_layout; the data list starts as
     * mList.
     */
    BaseQuickAdapter mAdapter = new BaseQuickAdapter<SafetyTrainingData, BaseViewHolder>(R.layout.item_safety_training_layout, mList) {
        @Override
        protected void convert(BaseViewHolder helper, SafetyTrainingData safetyTrainingData) {
            LinearLayout rootView = helper.getView(R.id.rootView);
            ImageView cover = helper.getView(R.id.cover);
            TextView title = helper.getView(R.id.title);
            TextView click_num = helper.getView(R.id.click_num);
            TextView add_time = helper.getView(R.id.add_time);
            int position = helper.getAdapterPosition();

            title.setText("" + safetyTrainingData.getTitle());
            click_num.setText(safetyTrainingData.getClick_num() + "人学过");
            add_time.setText("" + safetyTrainingData.getAdd_time());
            // Loads the cover with 8px rounded corners, using the branch default drawable as both
            // the placeholder and the error image.
            Glide.with(mContext).load(safetyTrainingData.getCover())
                    .transform(new RoundedCorners(8))
                    .placeholder(AppBranchUtil.getDefaultDrawable())
                    .fitCenter()
                    .error(AppBranchUtil.getDefaultDrawable())
                    .into(cover);

            // The listener is set again on every bind, so a recycled row view always points at the
            // item it currently shows.
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The same id, R.id.rootView, is passed for every row, so a quick tap on any
                    // row is checked against the last tap on any other row.
                    if(DataReqInterceptUtils.isFastDoubleRequest(R.id.rootView)){
                        return;
                    }
                    // Stored before the request because both doRequest(2310) and its response read
                    // this field.
                    currentSafetyTrainingData = safetyTrainingData;
                    doRequest(2310);
                }
            });
        }
    };

    /**
     * One callback serves every request; requestCode selects the branch that parses the JSON.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String json) {
            JSONObject jsonObject;
            switch (requestCode) {
                case 1202:
                    BLogUtils.e(TAG, "LoginSuccess=" + json.toString());
                    try {
                        jsonObject = new JSONObject(json);
                        // State 200 is the only success value checked; any other state shows the
                        // server's msg.
                        if (jsonObject.getInt("state") == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, json.toString());
                        } else {
                            // A msg containing "TimeOut" is replaced with a fixed timeout toast.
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
                    BLogUtils.e(TAG, "safetyTrainingSuccess=" + json.toString());

                    // swipeLayout may already be null if the response arrives after the views are
                    // unbound.
                    if (swipeLayout != null) {
                        swipeLayout.finishRefresh();
                        swipeLayout.finishLoadMore();
                    }

                    // Dismisses the spinner that doRequest(2309) showed.
                    disDialog();
                    try {
                        jsonObject = new JSONObject(json);
                        if (jsonObject.getInt("state") == 200) {
                            JSONObject JsonDatas = jsonObject.getJSONObject("datas");
                            int total = JsonDatas.getInt("total");
                            ArrayList<SafetyTrainingData> cList = new ArrayList<>();

                            // With no results, the list is cleared and load-more is turned off on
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
                                // Decides whether more pages remain. For example, with total 25
                                // and limit 10: offset 0 gives 25 > 10, so rows are replaced,
                                // load-more stays on and offset becomes 10. Offset 10 gives 25 >
                                // 20, so rows are appended and offset becomes 20. Offset 20 gives
                                // 25 > 30, which is false, so the last-page branch runs.
                                if (total > (offset + limit)) {
                                    if (offset == 0) {
                                        mList.clear();
                                    }
                                    String JsonDatasRows = JsonDatas.getJSONArray("rows").toString();
                                    ArrayList<SafetyTrainingData> cListTmp = JsonUtil.getListBean(JsonDatasRows, SafetyTrainingData.class);
                                    if (offset == 0) {
                                        mList.addAll(cListTmp);
                                        // On the first page the rows are both copied into mList
                                        // and given to the adapter through replaceData.
                                        mAdapter.replaceData(cListTmp);
                                    } else {
                                        mAdapter.addData(cListTmp);
                                    }

                                    mAdapter.setEnableLoadMore(true);
                                    swipeLayout.setEnableLoadMore(true);

                                    // Moves to the next page. If this is skipped, load-more
                                    // fetches the same rows again.
                                    offset += limit;
                                } else {
                                    // Last page: rows are still replaced or appended, but
                                    // load-more is then turned off. A first page with total equal
                                    // to limit lands here too.
                                    if (offset == 0) {
                                        mList.clear();
                                    }
                                    String JsonDatasRows = JsonDatas.getJSONArray("rows").toString();
                                    ArrayList<SafetyTrainingData> cListTmp = JsonUtil.getListBean(JsonDatasRows, SafetyTrainingData.class);
                                    if (offset == 0) {
                                        mList.addAll(cListTmp);
                                        mAdapter.replaceData(cListTmp);
                                    } else {
                                        mAdapter.addData(cListTmp);
                                    }


                                    mAdapter.setEnableLoadMore(false);
                                    swipeLayout.setEnableLoadMore(false);
                                    mAdapter.loadMoreEnd();

                                    // Advanced here as well, although load-more is now off; the
                                    // next refresh, tab change or search resets it to 0.
                                    offset += limit;
                                }
                            }
                        } else {
                            // A non-200 state leaves the list, offset and load-more settings as
                            // they were.
                            ToastUtils.show(mContext, jsonObject.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "safetyTraining exception=" + e.getMessage());
                    }
                    break;
                case 2310:
                    BLogUtils.e(TAG, "safetyTrainingClickNumSuccess=" + json.toString());
                    try {
                        jsonObject = new JSONObject(json);
                        if (jsonObject.getInt("state") == 200) {
                            // An item with a non-empty categorize_child opens a sub-list titled
                            // with its title, whatever its type.
                            if (!StringUtils.isEmpty(currentSafetyTrainingData.getCategorize_child())) {
                                mIntent = new Intent(mContext, SafetyTrainingDetailListActivity.class);
                                mIntent.putExtra("title", currentSafetyTrainingData.getTitle());
                                mIntent.putExtra("categorize", currentSafetyTrainingData.getCategorize_child());
                                startActivity(mIntent);
                            } else {
                                // Type 1 plays the item in the video player, and type 2 loads its
                                // content in the web view; any other type opens nothing.
                                if (currentSafetyTrainingData.getType() == 1) {
                                    mIntent = new Intent(mContext, AliyunVideoPlayerActivity.class);
                                    mIntent.putExtra("safetyTrainingData", currentSafetyTrainingData);
                                    startActivity(mIntent);
                                } else if (currentSafetyTrainingData.getType() == 2) {
                                    mIntent = new Intent(mContext, WebViewActivity.class);
                                    String newsUrl = currentSafetyTrainingData.getContent();
                                    String newsPath = currentSafetyTrainingData.getContent();
                                    // If content contains "pdf" anywhere, the URL is rebuilt with
                                    // CommonUtils.getAssetPdfUrl; otherwise content is loaded as
                                    // it is.
                                    if (newsPath.lastIndexOf("pdf") >= 0) {
                                        newsUrl = CommonUtils.getAssetPdfUrl(false, currentSafetyTrainingData.getContent());
                                    }
                                    mIntent.putExtra("load_url", newsUrl);
                                    mIntent.putExtra("title", currentSafetyTrainingData.getTitle());
                                    startActivity(mIntent);
                                }
                            }
                        }
                        // The server's msg is shown for every state, after any navigation has
                        // started.
                        ToastUtils.show(mContext, jsonObject.getString("msg") + "", 1000);
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "safetyTraining exception=" + e.getMessage());
                    }

            }
        }

        @Override
        public void onError(int requestCode, String msg, int code) {
            // The base handling runs first; then the refresh animations and the spinner are
            // stopped, just as on success.
            super.onError(requestCode, msg, code);
            if (swipeLayout != null) {
                swipeLayout.finishRefresh();
                swipeLayout.finishLoadMore();
            }

            disDialog();

            BLogUtils.e(TAG, "requestFailed=" + (msg == null ? "" : msg.toString()) + ",requestCode=" + requestCode + "errorCode," + code);
            // Further error handling is delegated to UserLoginUtil, which receives this callback
            // as well.
            UserLoginUtil.dealWithError(SafetyTrainingActivity.this, mContext, requestCode, msg, code, this);
        }
    };

    @Override
    public void doRequest(int request, Object... param) {
        HashMap<String, Object> headerParam = new HashMap<>();
        HashMap<String, Object> bodyParam = new HashMap<>();
        // Stays empty for both requests, so they send form fields only.
        ArrayList bodyFile = new ArrayList<>();
        switch (request) {
            case 2309:
                // Only the list request shows a spinner; request 2310 runs without one.
                showDialog();
                // The stored session token, or "" if none is saved.
                bodyParam.put("token", (String) SPUtils.get(mContext, "token", ""));
                bodyParam.put("deviceId", CommonUtils.getUUID(mContext));
                // Tab, offset, limit and search text are read from fields when the request is
                // built, so callers set offset before calling.
                bodyParam.put("type", currentIndex);
                bodyParam.put("offset", offset);
                bodyParam.put("limit", limit);
                bodyParam.put("title", "" + titleSearch.getText().toString());
                bodyParam.put("categorize", "safetifyTraing");
                bodyParam.put("yywl_type", "logistics");
                bodyParam.put("yywl_source", "android");
                bodyParam.put("yywl_version", "" + ApkManager.getVersionName(mContext));

                // log the request without the session token
                HashMap<String, Object> safetyTrainingLogParam = new HashMap<>(bodyParam);
                safetyTrainingLogParam.remove("token");
                String safetyTrainingJson = JsonUtil.objectToJson(safetyTrainingLogParam);
                BLogUtils.e(TAG, "safetyTrainingJson=" + safetyTrainingJson);
                // The request code is passed along so httpCallBack can choose the matching branch.
                new OkHttpUtils().postFormContext("" + request, "https://www.freight.example/api/banner/safeTraining.htm", bodyParam, bodyFile, request, httpCallBack, mContext, (Activity) mContext);
                break;
            case 2310:
                bodyParam.put("token", (String) SPUtils.get(mContext, "token", ""));
                bodyParam.put("deviceId", CommonUtils.getUUID(mContext));
                // Identifies the tapped row stored in the adapter's click listener.
                bodyParam.put("id", currentSafetyTrainingData.getId());
                bodyParam.put("yywl_type", "logistics");
                bodyParam.put("yywl_source", "android");
                bodyParam.put("yywl_version", "" + ApkManager.getVersionName(mContext));

                // log the request without the session token
                HashMap<String, Object> clickNumLogParam = new HashMap<>(bodyParam);
                clickNumLogParam.remove("token");
                String safetyTrainingClickNumJson = JsonUtil.objectToJson(clickNumLogParam);
                BLogUtils.e(TAG, "safetyTrainingClickNumJson=" + safetyTrainingClickNumJson);
                new OkHttpUtils().postFormContext("" + request, "https://www.freight.example/api/banner/safetyClickNum.htm", bodyParam, bodyFile, request, httpCallBack, mContext, (Activity) mContext);
                break;
        }
    }

    @Override
    public void onClickable(int visiable) {

    }

    @Override
    public void releaseOnDestroy() {
        // Null-checked so a teardown before initViews does not fail; unbind also throws if it is
        // called twice.
        if (unbinder != null) unbinder.unbind();
    }

    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {
        // mContext is this activity; the dismiss is skipped once the activity is destroyed.
        if (((Activity) mContext).isDestroyed()) return;
        ProgressUtil.dismissDialog(mContext);
    }

    @OnClick({R.id.btnSearch})
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btnSearch) {
            // Repeated taps caught by isFastDoubleRequest are ignored, so they do not send
            // duplicate searches.
            if(DataReqInterceptUtils.isFastDoubleRequest(R.id.btnSearch)){
                return;
            }
            // A new search restarts at the first page, so its results replace the current rows.
            offset = 0;
            doRequest(2309);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start and end are paired across onResume and onPause for page and duration
        // statistics.
        MobclickAgent.onPageStart(TAG); //统计页面
        MobclickAgent.onResume(this);       //统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
        // Leaving the screen closes any spinner still showing.
        disDialog();
    }
}
