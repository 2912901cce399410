/*
 * Shows a paged list of news items, optionally split into type tabs, fetched from a news API by
 * form POST. The type list arrives as an intent extra. initValues builds the tabs and the list.
 * Then onStart, a tab selection or a pull-to-refresh resets offset to 0 and calls doRequest, while
 * load-more calls it with the current offset. Every request shares httpCallBack, which parses the
 * response, replaces or appends rows in mList through mAdapter, advances offset by limit, and
 * turns load-more on or off by comparing total with offset + limit. offset and newsType are the
 * paging state these paths share, and tapping a row opens NewsDetailActivity.
 */
package com.dorbelia.tma.tjyf.mydiscover.news;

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
import com.common.utils.ToastUtils;
import com.common.view.BadgeView;
import com.common.view.EnhanceTabLayout;
import com.common.view.RecycleViewDivider;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnRefreshLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.mydiscover.news.entity.NewsData;
import com.dorbelia.tma.tjyf.mydiscover.news.entity.NewsTypeData;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.AppBranchUtil;
import com.dorbelia.tma.tjyf.utils.ButtonUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

public class NewsListActivity extends BaseActivity {
    /**
     * Used both as the log tag and as the page name passed to MobclickAgent in onResume and
     * onPause.
     */
    private String TAG = "NewsListActivity";
    private Context mContext = this;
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
    private Unbinder unbinder;
    private View emptyView;
    private TextView emptyTip;
    private Intent mIntent;
    /**
     * Index of the first row to request. It is reset to 0 before a fresh load and advanced by
     * limit after each successful page in httpCallBack, so a load-more asks for the next page.
     */
    private int offset = 0;
    /**
     * Page size, sent as "limit" and also used in the total comparison that decides whether more
     * pages exist.
     */
    private int limit = 10;
    /**
     * Backing list shared with mAdapter, which is built around it at the adapter field, so
     * clearing it and calling setNewData(mList) replaces what is shown.
     */
    private ArrayList<NewsData> mList = new ArrayList<>();
    @BindView(R.id.news_tabs)
    EnhanceTabLayout newsTabs;
    private ArrayList<NewsTypeData> mNewsTypeList = new ArrayList<>();
    /**
     * Type key sent as "news_type". It stays an empty string when no types were passed in.
     */
    private String newsType = "";

    @Override
    public void initParameters() {

    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_news_list_layout);
        // Binding must follow setContentView, because the generated binding looks the views up
        // under the window's decor view.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        toolbarTitle.setText("" + mContext.getResources().getString(R.string.title_news));
        toolbar.setNavigationIcon(R.mipmap.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The caller must supply the list under "mNewsTypeList", since initTabLayout reads its
        // size right away.
        mNewsTypeList = (ArrayList<NewsTypeData>) getIntent().getSerializableExtra("mNewsTypeList");
        initTabLayout();
        initRecycleView();
    }

    /**
     * With more than four types the tabs scroll, with one to four they are fixed and share the
     * width, and with none the tab bar is hidden and newsType stays empty.
     */
    private void initTabLayout() {
        if (mNewsTypeList.size() > 0) {
            if (mNewsTypeList.size() > 4) {
                newsTabs.setTabMode(TabLayout.MODE_SCROLLABLE);
            } else {
                newsTabs.setTabMode(TabLayout.MODE_FIXED);
            }
            for (int i = 0; i < mNewsTypeList.size(); i++) {
                newsTabs.addTab(mNewsTypeList.get(i).getNews_type_name());
            }
            // Preselects the first type's key so the request from onStart matches tab 0 before any
            // tab is chosen.
            newsType = mNewsTypeList.get(0).getNews_type();

            newsTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Tab position indexes mNewsTypeList directly because the tabs were added in
                    // list order.
                    newsType = mNewsTypeList.get(tab.getPosition()).getNews_type();
                    // Resetting offset makes the response handler treat the result as a first page
                    // and replace the list instead of appending.
                    offset = 0;
                    doRequest(2602, newsType);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
        } else {
            newsTabs.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs on first show and on every return to this screen, for example back from
        // NewsDetailActivity, so the list is reloaded from the first page each time.
        offset = 0;
        doRequest(2602, newsType);
    }

    public void initRecycleView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recycler.setHasFixedSize(true);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(linearLayoutManager);
        recycler.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, R.drawable.divide_line_f0));
        addEmptyView();
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recycler.setAdapter(mAdapter);

        // Load-more stays off until a response shows total is greater than offset + limit.
        swipeLayout.setEnableLoadMore(false);
        // Blocks interaction with the list while a refresh or load-more is running.
        swipeLayout.setDisableContentWhenRefresh(true);
        swipeLayout.setDisableContentWhenLoading(true);
        swipeLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                offset = 0;
                doRequest(2602, newsType);
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Keeps the current offset, already advanced by the last response, so this fetches
                // the next page.
                doRequest(2602, newsType);
            }
        });
    }

    /**
     * The empty view fills the list area and is shown by the adapter whenever it holds no rows.
     */
    private void addEmptyView() {
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mAdapter.setEmptyView(emptyView);
        emptyTip = emptyView.findViewById(R.id.emptyView_tip);
    }

    /**
     * Shared callback for every request this screen makes. requestCode picks the branch.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String rawData) {
            switch (requestCode) {
                // doRequest never sends 1202. This callback is handed to
                // UserLoginUtil.dealWithError in onError, and a 1202 success with state 200 stores
                // the returned login data.
                case 1202:
                    BLogUtils.e(TAG, "LoginSuccess=" + rawData.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(rawData);
                        if (jsonObject.getInt("state") == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, rawData.toString());
                        } else {
                            // A message containing "TimeOut" gets a fixed timeout toast instead of
                            // the server's text.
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

                case 2602:
                    BLogUtils.e(TAG, "newsListSuccess=" + rawData.toString());
                    // The indicators and the dialog are closed before parsing, so they end even if
                    // the body fails to parse.
                    if (swipeLayout != null) {
                        swipeLayout.finishRefresh();
                        swipeLayout.finishLoadMore();
                    }
                    disDialog();
                    try {
                        JSONObject jsonObject = new JSONObject(rawData);
                        if (jsonObject.getInt("state") == 200) {
                            JSONObject datasObject = jsonObject.getJSONObject("datas");
                            int total = datasObject.getInt("total");
                            // total is compared with offset + limit below, so it is the overall
                            // row count for the type, not the size of this page.
                            if (total == 0) {//如果加载的新闻为空
                                mList.clear();
                                mAdapter.setNewData(mList);
                                mAdapter.loadMoreComplete();
                                mAdapter.loadMoreEnd();
                                mAdapter.setEnableLoadMore(false);
                                swipeLayout.setEnableLoadMore(false);
                                mAdapter.notifyDataSetChanged();
                            } else if (total > (offset + limit)) {
                                // offset 0 means an onStart, refresh or tab change, so old rows
                                // are dropped. Any other offset appends through addData.
                                if (offset == 0) {
                                    mList.clear();
                                }
                                String rows = datasObject.getJSONArray("rows").toString();
                                ArrayList<NewsData> mList2 = JsonUtil.getListBean(rows, NewsData.class);
                                if (offset == 0) {
                                    mList.addAll(mList2);
                                    mAdapter.setNewData(mList);
                                } else {
                                    mAdapter.addData(mList2);
                                }
                                mAdapter.setEnableLoadMore(true);
                                swipeLayout.setEnableLoadMore(true);
                                offset += limit;
                            } else {
                                if (offset == 0) {
                                    mList.clear();
                                }
                                String rows = datasObject.getJSONArray("rows").toString();
                                ArrayList<NewsData> mList2 = JsonUtil.getListBean(rows, NewsData.class);
                                if (offset == 0) {
                                    mList.addAll(mList2);
                                    mAdapter.setNewData(mList);
                                } else {
                                    mAdapter.addData(mList2);
                                }
                                mAdapter.setEnableLoadMore(false);
                                swipeLayout.setEnableLoadMore(false);
                                mAdapter.loadMoreEnd();
                                offset += limit;
                            }
                        } else {
                            ToastUtils.show(mContext, "获取列表失败，请稍后重试", 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "newsList exception=" + e.getMessage());
                    }
                    break;
            }
        }

        @Override
        public void onError(int requestCode, String rawData, int errorCode) {
            // Closes the indicators and the dialog as onSuccess does, then hands the error to
            // UserLoginUtil along with this same callback.
            super.onError(requestCode, rawData, errorCode);
            if (swipeLayout != null) {
                swipeLayout.finishRefresh();
                swipeLayout.finishLoadMore();
            }
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (rawData == null ? "" : rawData.toString()) + ",requestCode=" + requestCode + "errorCode," + errorCode);
            UserLoginUtil.dealWithError(NewsListActivity.this, mContext, requestCode, rawData, errorCode, httpCallBack);
        }
    };

    /**
     * Only 2602 is handled, and any other code builds and sends nothing. params[0] must be the
     * news type. The dialog shown here is closed in both callback branches.
     */
    @Override
    public void doRequest(int requestCode, Object... params) {
        HashMap<String, Object> maps = new HashMap<>();
        ArrayList<String> paths = new ArrayList<>();
        switch (requestCode) {
            case 2602:
                showDialog();
                maps.put("token", (String) SPUtils.get(mContext, "token", ""));
                maps.put("deviceId", CommonUtils.getUUID(mContext));
                maps.put("news_type", params[0]);
                // offset and limit are read at call time, so callers set offset to 0 before asking
                // for a first page.
                maps.put("offset", offset);
                maps.put("limit", limit);
                maps.put("yywl_type", "logistics");
                maps.put("yywl_source", "android");
                maps.put("yywl_version", ApkManager.getVersionName(mContext) + "");
                // the token is masked in the logged copy of the request
                HashMap<String, Object> logMaps = new HashMap<>(maps);
                logMaps.put("token", "***");
                String requestJson = JsonUtil.objectToJson(logMaps);
                BLogUtils.e(TAG, "newsListJson=" + requestJson);
                new OkHttpUtils().postFormContext("" + requestCode,
                        "https://news-api.example/api/news_manager/queryNewsViewManagerList.htm", maps, paths, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
        }
    }

    @Override
    public void releaseOnDestroy() {
        // unbinder is null if initViews never ran.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onClickable(int id) {
    }

    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {
        // Dismissing is skipped once the activity is destroyed, since a network callback can still
        // arrive afterwards.
        if (((Activity) mContext).isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }

    /**
     * Field initializers run in textual order, so mList, declared above, is already set when this
     * adapter is built around it.
     */
    BaseQuickAdapter mAdapter = new BaseQuickAdapter<NewsData, BaseViewHolder>(R.layout.item_news_list_layout, mList) {
        @Override
        protected void convert(BaseViewHolder helper, NewsData item) {
            LinearLayout rootView = helper.getView(R.id.rootView);
            TextView news_title = helper.getView(R.id.news_title);
            TextView news_praise_count = helper.getView(R.id.news_praise_count);
            ImageView news_image = helper.getView(R.id.news_image);
            BadgeView unRead = helper.getView(R.id.un_read);
            // The badge shows only when if_read is 0. INVISIBLE rather than GONE keeps its space,
            // so rows stay aligned.
            unRead.setVisibility(item.getIf_read() == 0 ? View.VISIBLE : View.INVISIBLE);
            news_title.setText("" + item.getNews_title());
            news_praise_count.setText(getCount(item.getTotal_like_count()) + " 点赞");
            Glide.with(mContext).load(Model.URL_BASE_IMAGE_PATH + item.getNews_pic()).
                    transform(new RoundedCorners(8)).fitCenter().
                    error(AppBranchUtil.getDefaultNewsDrawable()).
                    into(news_image);

            helper.getAdapterPosition();
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps that isFastDoubleClick flags for this id return early, so a quick
                    // repeat does not open a second detail screen.
                    if (ButtonUtils.isFastDoubleClick(R.id.rootView)) {
                        return;
                    }
                    // The detail screen gets a fixed title, the item's URL and the item itself.
                    mIntent = new Intent(mContext, NewsDetailActivity.class);
                    mIntent.putExtra("title", "运友新闻");
                    mIntent.putExtra("load_url", "" + item.getNews_url());
                    mIntent.putExtra("newsData", item);
                    startActivity(mIntent);
                }
            });
        }
    };

    /**
     * Example: 12345 gives 12345 / 1000 = 12 in integer math, then 12 / 10 = 1.2, so the result is
     * "1.2W+". Digits beyond one decimal are cut off, not rounded, so 19999 gives "1.9W+". 10000
     * itself is not above the limit and prints as "10000".
     */
    private String getCount(int count) {
        String mText = "" + count;
        if (count > 10000) {
            mText = (float) (count / 1000) / 10 + "W+";
        }
        return mText;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same TAG.
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);//页面统计
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
        // Closes any progress dialog left open when the screen is paused, for example when a
        // detail screen opens.
        disDialog();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // This runs before onStart, which issues its own request after resetting offset, so the
        // list is reloaded there.
    }
}
