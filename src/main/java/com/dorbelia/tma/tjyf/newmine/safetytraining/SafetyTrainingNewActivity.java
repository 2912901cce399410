/*
 * Shows safety training items in a paged, pull-to-refresh list, filtered by category tabs and a
 * title search. initValues fetches the categories (request 2313), and that response builds tabList
 * with a leading all-categories entry and adds the tabs. Every list load goes through
 * doRequest(2309), which posts offset, limit, the selected tab's category and the search text.
 * httpCallBack's 2309 branch then replaces or appends rows and advances offset. Tab changes,
 * refresh, search and onStart reset offset to 0 before requesting, while load-more reuses the
 * offset the last page left. Tapping a row hands it to gotoDetail, which opens either a sub-list
 * screen or the video player.
 */
package com.dorbelia.tma.tjyf.newmine.safetytraining;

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
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.mymine.setting.SafetyTrainingDetailListActivity;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.AppBranchUtil;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

public class SafetyTrainingNewActivity extends BaseActivity {
    private final String TAG = SafetyTrainingNewActivity.class.getSimpleName();
    private Unbinder unbinder;

    private Context mContext;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.gifView)
    GifImageView gifView;

    @BindView(R.id.safety_tabs)
    TabLayout safetyTabs;

    /**
     * Category tabs in tab order, built by the 2313 response. Index 0 is the local all-categories
     * entry with id -1, so server categories start at index 1. The list stays empty until that
     * response succeeds.
     */
    private ArrayList<SafetyTrainingType> tabList;

    /**
     * Rows shown in the list. The adapter below is constructed with this list, and onStart and the
     * empty-result branch give the adapter a fresh or cleared list.
     */
    private ArrayList<SafetyTrainingNewData> mList = new ArrayList<>();

    /**
     * Selected tab position, used to index tabList; 0 means no category_id is sent.
     */
    private int currentIndex = 0;

    @BindView(R.id.recycler)
    RecyclerView recycler;

    @BindView(R.id.swipeLayout)
    SmartRefreshLayout swipeLayout;

    @BindView(R.id.titleSearch)
    ClearEditText titleSearch;

    @BindView(R.id.btnSearch)
    TextView btnSearch;

    @BindView(R.id.titleSearchLayout)
    LinearLayout titleSearchLayout;

    private View emptyView;
    private TextView emptyTip;

    /**
     * Row offset of the next page to request. It is reset to 0 for a new query and advanced by
     * limit after each page arrives, giving 0, 10, 20 and so on.
     */
    private int offset = 0;
    private int limit = 10;

    /**
     * The row last tapped; gotoDetail reads it to choose and fill the next screen.
     */
    private SafetyTrainingNewData currentSafetyTrainingData = new SafetyTrainingNewData();

    private Intent mIntent;

    @Override
    public void initParameters() {
        mContext = this;
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_safety_training_layout);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {

        tabList = new ArrayList<>();

        // Categories are fetched once here, and tabs are created only when that response reports
        // state 200.
        doRequest(2313);

        toolbarTitle.setText(""+mContext.getResources().getString(R.string.title_safety_training));
        toolbar.setNavigationIcon(R.mipmap.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        initRecycleView();

    }

    /**
     * Appends one tab per tabList entry in order, so tab positions match tabList indices, then
     * registers the selection listener. Because the tabs are added before the listener exists,
     * adding them issues no list request.
     */
    public void resetTabs() {
        for (int i =0; i<tabList.size(); i++){
            safetyTabs.addTab(safetyTabs.newTab().setText(tabList.get(i).getName()));
        }

        safetyTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting a tab stores its position as the category filter and reloads from the
                // first page.
                currentIndex = safetyTabs.getSelectedTabPosition();
                // 重置页码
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

    @Override
    protected void onStart() {
        super.onStart();
        // Each start reloads from the first page into a fresh list that the adapter is given
        // before the request goes out.
        offset = 0;
        mList = new ArrayList<>();
        mAdapter.setNewData(mList);
        doRequest(2309);
    }

    /**
     * This field initializer runs after mList is assigned, so the adapter starts out holding that
     * list. convert fills one row with the title, learner count, issue time, and a cover image
     * loaded from the image base URL with rounded corners, using the default drawable while
     * loading and on error.
     */
    BaseQuickAdapter mAdapter = new BaseQuickAdapter<SafetyTrainingNewData, BaseViewHolder>(R.layout.item_safety_training_layout, mList) {
        @Override
        protected void convert(BaseViewHolder baseViewHolder, SafetyTrainingNewData safetyTrainingData) {
            final LinearLayout rootView = baseViewHolder.getView(R.id.rootView);
            final ImageView coverView = baseViewHolder.getView(R.id.cover);
            final TextView titleView = baseViewHolder.getView(R.id.title);
            final TextView clickNumView = baseViewHolder.getView(R.id.click_num);
            final TextView issueTimeView = baseViewHolder.getView(R.id.add_time);
            final int position = baseViewHolder.getAdapterPosition();

            titleView.setText("" + safetyTrainingData.getTitle_name());
            clickNumView.setText(safetyTrainingData.getNumber_people() + "人已学习");
            issueTimeView.setText("" + safetyTrainingData.getIssue_time());
            Glide.with(mContext).load(Model.URL_BASE_IMAGE_PATH + safetyTrainingData.getCover_url())
                    .transform(new RoundedCorners(8))
                    .placeholder(AppBranchUtil.getDefaultDrawable())
                    .fitCenter()
                    .error(AppBranchUtil.getDefaultDrawable())
                    .into(coverView);

            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A rapid repeat tap returns here before anything opens; the guard uses the
                    // same id for every row.
                    if (DataReqInterceptUtils.isFastDoubleRequest(R.id.rootView))
                        return;
                    // Stores this row because gotoDetail takes no argument and reads the field
                    // instead.
                    currentSafetyTrainingData = safetyTrainingData;
                    gotoDetail();
                }
            });

        }
    };

    public void initRecycleView() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recycler.setHasFixedSize(true);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(layoutManager);
        addEmptyView();
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recycler.setAdapter(mAdapter);

        // Touches on the list are disabled while a refresh or load-more is running.
        swipeLayout.setDisableContentWhenRefresh(true);
        swipeLayout.setDisableContentWhenLoading(true);

        swipeLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {

            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Load-more requests the page at the current offset, which the previous successful
                // page already advanced.
                doRequest(2309);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts from the first page, and the 2309 handler replaces the rows
                // when offset is 0.
                offset = 0;
                doRequest(2309);
            }
        });
    }

    /**
     * 添加自定义的空View只在数据为空时有效
     */
    private void addEmptyView() {
        //加载空布局
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, null);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        //空View显示的位置
        emptyView.setLayoutParams(lp);
        //设置适配器的空布局
        mAdapter.setEmptyView(emptyView);
        emptyTip = (TextView) emptyView.findViewById(R.id.emptyView_tip);
    }

    @Override
    @OnClick(R.id.btnSearch)
    public void onClick(View view) {
        // Search restarts at the first page. The list request sends the search text as title.
        if (view.getId() == R.id.btnSearch) {
            if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnSearch))
                return;
            offset = 0;
            doRequest(2309);
        }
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
        // Dismisses any open request dialog when the screen is left.
        disDialog();
    }

    @Override
    public void releaseOnDestroy() {
        // Clears the ButterKnife bindings; unbinder stays null if initViews never ran.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void doRequest(int socketRequestCode, Object... extras) {
        HashMap rawParams = new HashMap();
        HashMap postParams = new HashMap();
        ArrayList listFiles = new ArrayList();
        switch (socketRequestCode) {
            // 安全培训分类
            case 2313:
                postParams.put("token", (String) SPUtils.get(mContext, "token", ""));
                postParams.put("deviceId", CommonUtils.getUUID(mContext));
                postParams.put("yywl_type", "logistics");
                postParams.put("yywl_source", "android");
                postParams.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                // The logged copy leaves out the token, while the posted map still carries it.
                HashMap typeLogParams = new HashMap(postParams);
                typeLogParams.remove("token");
                String safetyTrainingTypeJson = JsonUtil.objectToJson(typeLogParams);
                BLogUtils.e(TAG, "safetyTrainingTypeJson=" + safetyTrainingTypeJson);
                new OkHttpUtils().postFormContext(socketRequestCode + "", "https://www.freight-platform.example/api/banner/getSafetyTrainingType.htm", postParams, listFiles, socketRequestCode, httpCallBack, mContext, (Activity) mContext);
                break;
            // 安全培训列表
            case 2309:
                // The progress dialog opened here is closed by httpCallBack on both success and
                // error for this code.
                showDialog();
                postParams.put("token", (String) SPUtils.get(mContext, "token", ""));
                postParams.put("deviceId", CommonUtils.getUUID(mContext));
                postParams.put("offset", offset);
                postParams.put("limit", limit);
                // Tab 0 means all categories, so no category_id is sent for it; any other tab
                // sends its id.
                if (currentIndex!=0){
                    postParams.put("category_id", ""+tabList.get(currentIndex).getId());
                }
                // The title filter goes out on every list request, not only after pressing search,
                // so paging and tab changes keep the current search text.
                postParams.put("title", titleSearch.getText().toString());
                postParams.put("sort", "issue_time");
                postParams.put("order", "desc");
                postParams.put("yywl_type", "logistics");
                postParams.put("yywl_source", "android");
                postParams.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                HashMap listLogParams = new HashMap(postParams);
                listLogParams.remove("token");
                String safetyTrainingJson = JsonUtil.objectToJson(listLogParams);
                BLogUtils.e(TAG, "safetyTrainingJson=" + safetyTrainingJson);
                new OkHttpUtils().postFormContext(socketRequestCode + "", "https://www.freight-platform.example/api/banner/getSafetyTraining.htm", postParams, listFiles, socketRequestCode, httpCallBack, mContext, (Activity) mContext);
                break;
        }
    }
    /**
     * Dispatches responses by request code. Each branch parses resultJson and treats state 200 as
     * success, and non-200 states show the server msg in a toast.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {

        @Override
        public void onSuccess(int requestCode, String resultJson) {

            switch (requestCode) {
                // 登录请求成功
                case 1202:
                    // Code 1202 is never sent by doRequest. This branch stores the login result on
                    // state 200; otherwise it toasts a timeout text when msg contains TimeOut, or
                    // else the msg itself.
                    BLogUtils.e(TAG, "LoginSuccess=" + resultJson.toString());
                    try {
                        JSONObject jsonData = new JSONObject(resultJson);
                        if (jsonData.getInt("state") == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, resultJson.toString());
                        } else {
                            if (jsonData.getString("msg").contains("TimeOut")) {
                                ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                                return;
                            }
                            ToastUtils.show(mContext, jsonData.getString("msg"), 1000);
                        }

                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "login exception=" + e.getMessage());
                    }
                    break;

                case 2313:
                    BLogUtils.e(TAG, "safetyTrainingTypeSuccess=" + resultJson.toString());
                    try {
                        JSONObject jsonData = new JSONObject(resultJson);
                        if (jsonData.getInt("state") == 200) {
                            tabList = new ArrayList<>();
                            tabList.add(new SafetyTrainingType(-1, "全部"));
                            if (jsonData.getJSONArray("datas").length() > 0) {
                                ArrayList<SafetyTrainingType> localList = JsonUtil.getListBean(jsonData.getJSONArray("datas").toString(), SafetyTrainingType.class);
                                tabList.addAll(localList);
                            }
                            resetTabs();

                            // Clears the displayed rows after rebuilding the tabs; no list request
                            // is issued here.
                            mList = new ArrayList<>();
                            mAdapter.setNewData(mList);
                        }
                        // The server msg is toasted whether or not state is 200.
                        ToastUtils.show(mContext, "" + jsonData.getString("msg"), 1000);
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "safetyTrainingType exception=" + e.getMessage());
                    }
                    break;

                case 2309:
                    BLogUtils.e(TAG, "safetyTrainingSuccess=" + resultJson.toString());
                    // The spinners and the dialog are closed before parsing, so they end even when
                    // parsing throws.
                    if (swipeLayout != null) {
                        swipeLayout.finishRefresh();
                        swipeLayout.finishLoadMore();
                    }
                    disDialog();
                    try {
                        JSONObject jsonData = new JSONObject(resultJson);
                        if (jsonData.getInt("state") == 200) {
                            JSONObject datas = jsonData.getJSONObject("datas");
                            int total = datas.getInt("total");
                            ArrayList<SafetyTrainingNewData> localList = new ArrayList<>();
                            // No matching rows: the list is emptied so the adapter shows its empty
                            // view, and load-more is turned off on both the adapter and the
                            // refresh layout.
                            if (total == 0) {
                                mList.clear();
                                mAdapter.setNewData(mList);
                                mAdapter.loadMoreComplete();
                                mAdapter.loadMoreEnd();
                                mAdapter.setEnableLoadMore(false);
                                swipeLayout.setEnableLoadMore(false);
                                mAdapter.notifyDataSetChanged();
                                return;
                            }
                            // More rows remain beyond this page. With total 25 and limit 10,
                            // offset 0 replaces the rows and moves to 10, then offset 10 appends
                            // and moves to 20, and load-more stays on.
                            if (total > (offset + limit)) {
                                if (offset == 0) {
                                    mList.clear();
                                }
                                localList = JsonUtil.getListBean(datas.getJSONArray("rows").toString(), SafetyTrainingNewData.class);
                                // Offset 0 means a new query, so the page replaces the list; later
                                // pages are appended.
                                if (offset == 0) {
                                    mList.addAll(localList);
                                    mAdapter.replaceData(localList);
                                } else {
                                    mAdapter.addData(localList);
                                }
                                mAdapter.setEnableLoadMore(true);
                                swipeLayout.setEnableLoadMore(true);
                                offset += limit;
                                return;
                            } else if (total <= (offset + limit)) {
                                if (offset == 0) {
                                    mList.clear();
                                }
                                localList = JsonUtil.getListBean(datas.getJSONArray("rows").toString(), SafetyTrainingNewData.class);
                                if (offset == 0) {
                                    mList.addAll(localList);
                                    mAdapter.replaceData(localList);
                                } else {
                                    mAdapter.addData(localList);
                                }
                                mAdapter.setEnableLoadMore(false);
                                swipeLayout.setEnableLoadMore(false);
                                mAdapter.loadMoreEnd();
                                offset += limit;
                                return;
                            }
                        } else {
                            ToastUtils.show(mContext, "" + jsonData.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "safetyTraining exception=" + e.getMessage());
                    }
                    break;

            }
        }

        @Override
        public void onError(int requestCode, String requestFailed, int isJsonData) {
            super.onError(requestCode, requestFailed, isJsonData);
            if (swipeLayout != null) {
                swipeLayout.finishRefresh();
                swipeLayout.finishLoadMore();
            }
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (requestFailed == null ? "" : requestFailed.toString()) + ",requestCode=" + requestCode + "errorCode," + isJsonData);
            UserLoginUtil.dealWithError(SafetyTrainingNewActivity.this, mContext, requestCode, requestFailed, isJsonData, httpCallBack);
        }
    };

    /**
     * Items with a non-empty categorize_child open a sub-list screen with the title and that value
     * as extras. All others open the video player with the whole item as an extra.
     */
    private void gotoDetail() {

        if (!StringUtils.isEmpty(currentSafetyTrainingData.getCategorize_child())){
            mIntent = new Intent(mContext, SafetyTrainingDetailListActivity.class);
            mIntent.putExtra("title", currentSafetyTrainingData.getTitle_name());
            mIntent.putExtra("categorize", currentSafetyTrainingData.getCategorize_child());
            startActivity(mIntent);
        }else {
            int content_state = currentSafetyTrainingData.getContent_state();

            mIntent = new Intent(mContext, SafetyVideoPlayerActivity.class);
            mIntent.putExtra("safetyTrainingData", currentSafetyTrainingData);
            startActivity(mIntent);
        }

    }

    /***************************************************************************************
     * <p>Title：对话框</p>
     **************************************************************************************/
    /**
     * 显示对话框
     */
    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    /**
     * 释放对话框
     */
    public void disDialog() {
        // Skips dismissal once the activity is destroyed.
        if (((Activity) mContext).isDestroyed())
            return;
        ProgressUtil.dismissDialog(mContext);
    }

    @Override
    public void onClickable(int viewId) {

    }
}
