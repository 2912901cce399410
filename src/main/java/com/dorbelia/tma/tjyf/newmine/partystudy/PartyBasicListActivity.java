/*
 * Shows a paged news list with pull-to-refresh and load-more, and opens each row's link in
 * PartyWebViewActivity. initValues sets up the toolbar and the list, then sends the first request.
 * doRequest builds the form and posts it, and the shared httpCallBack parses the reply into mList
 * through mAdapter. The offset and limit fields hold the paging state shared by refresh, load-more
 * and the callback, and the callback moves offset forward after each page.
 */
package com.dorbelia.tma.tjyf.newmine.partystudy;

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
import com.common.view.RecycleViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnRefreshLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.newmine.partystudy.entity.PartyNewsData;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

public class PartyBasicListActivity extends BaseActivity {

    private Context mContext;
    private final String TAG = PartyBasicListActivity.class.getSimpleName();
    /**
     * Replaced with a new Intent on every row tap. It is only used to start the detail screen.
     */
    private Intent mIntent;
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
     * Backing list given to mAdapter at construction. First-page replies refill it in place and
     * pass it back through setNewData.
     */
    private ArrayList<PartyNewsData> mList = new ArrayList<>();
    /**
     * offset is the start of the next page to ask for. Fresh loads set it to 0, and each
     * successful reply with rows adds limit to it.
     */
    private int offset = 0,limit = 10;
    private Unbinder unbinder;

    @Override
    public void initParameters() {
        this.mContext = this;
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_partybasic_list_layout);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        toolbarTitle.setText(mContext.getResources().getString(R.string.title_party_basic) + "");
        toolbar.setNavigationIcon(R.mipmap.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The list and its adapter are set up before the first request, so the callback has an
        // attached adapter to fill.
        initRecycleView();
        requestData();
    }

    /**
     * 接口请求
     */
    private void requestData() {
        // Going back to offset 0 makes the reply count as a first page, so it replaces the list
        // instead of adding to it.
        offset = 0;
        doRequest(1753);
    }

    @Override
    public void onClickable(int resId) {

    }
    public void initRecycleView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        recycler.setHasFixedSize(true);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(mLayoutManager);
        RecycleViewDivider line = new RecycleViewDivider(mContext,
                LinearLayoutManager.VERTICAL, R.drawable.divide_line_bg);
        recycler.addItemDecoration(line);
        // Registers the placeholder the adapter shows while it has no rows.
        addEmptyView();
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recycler.setAdapter(mAdapter);
        // Load-more starts off. The callback turns it on only when the server's total is larger
        // than the rows fetched so far.
        swipeLayout.setEnableLoadMore(false);
        // Rows ignore taps while a refresh or load-more is running.
        swipeLayout.setDisableContentWhenRefresh(true);
        swipeLayout.setDisableContentWhenLoading(true);
        swipeLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //在该方法中执行下拉刷新逻辑
                offset = 0;
                doRequest(1753);
            }

            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                //在该方法中执行上拉加载逻辑
                doRequest(1753);
            }
        });
    }

    /**
     * 初始化空数据view,也就是没有任何数据的时候要显示这个view
     */
    private void addEmptyView() {
        emptyView = getLayoutInflater().inflate(
                R.layout.layout_empty_view, null);
        // Fills the parent so the empty tip covers the list area.
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
        mAdapter.setEmptyView(emptyView);
        emptyTip = (TextView) emptyView.findViewById(R.id.emptyView_tip);
    }

    /**
     * Created in a field initializer, so it exists before initRecycleView attaches it. It is bound
     * to mList from the start.
     */
    BaseQuickAdapter mAdapter = new BaseQuickAdapter<PartyNewsData, BaseViewHolder>(R.layout.item_party_basic_list_layout, mList) {

        @Override
        protected void convert(final BaseViewHolder helper, final PartyNewsData item) {
            LinearLayout item_root = helper.getView(R.id.item_root);
            TextView title = helper.getView(R.id.title);
            TextView add_time = helper.getView(R.id.add_time);
            title.setText(item.getNews_title());
            add_time.setText(item.getAdd_time());
            item_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Ignores the tap when isFastDoubleRequest reports a quick repeat for this
                    // view id, so one tap opens one detail screen.
                    if (DataReqInterceptUtils.isFastDoubleRequest(R.id.item_root)) {
                        return;
                    }
                    mIntent = new Intent(mContext, PartyWebViewActivity.class);
                    mIntent.putExtra("title", "内容详情");
                    mIntent.putExtra("load_url", item.getNews_url() + "");
                    startActivity(mIntent);
                }
            });
        }
    };

    /**
     * 发送网络请求
     */
    @Override
    public void doRequest(int requestCode, Object... params) {
        HashMap<String, String> stringsStrMap = new HashMap<>();
        HashMap<String, Object> data = new HashMap<>();
        ArrayList<String> ossFiles = new ArrayList<>();
        // Only code 1753 builds a request. Any other code sends nothing and shows no dialog.
        switch (requestCode) {
            case 1753:
                // The dialog shown here is dismissed in onSuccess for 1753 or in onError.
                showDialog();
                data.put("token", (String) SPUtils.get(mContext, "token", ""));
                data.put("deviceId", CommonUtils.getUUID(mContext));
                data.put("news_type", "7");
                // With limit 10, the first call sends offset 0, the second offset 10, and so on.
                data.put("offset", offset);
                data.put("limit", limit);
                data.put("yywl_type", "logistics");
                data.put("yywl_source", "android");
                data.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                // the token is left out of the logged request
                HashMap<String, Object> logData = new HashMap<>(data);
                logData.remove("token");
                String json = JsonUtil.objectToJson(logData);
                BLogUtils.e(TAG, "partyBasicListJson=" + json);
                // The request code is passed both as a tag and as the id, so the callback's switch
                // can route the reply.
                new OkHttpUtils().postFormContext(requestCode + "", "https://www.logistics.example/api/news_manager/queryNewsViewManagerList.htm", data, ossFiles, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
        }
    }

    /**
     * Shared by every request from this screen, and routes each reply by requestId.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestId, String data) {
            switch (requestId) {
                // Handles a login reply. State 200 saves the raw reply; otherwise the server's msg
                // is shown, and any msg containing "TimeOut" is swapped for a fixed timeout text.
                case 1202:
                    BLogUtils.e(TAG, "LoginSuccess=" + data.toString());
                    try {
                        JSONObject result = new JSONObject(data);
                        // A missing or non-integer state throws JSONException, which is only
                        // logged.
                        String state = result.getInt("state") + "";
                        if ("200".equals(state)) {
                            UserLoginUtil.saveLoginInfo(mContext, data.toString());
                        } else {
                            String msg = result.getString("msg");
                            if (msg.contains("TimeOut")) {
                                ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                            } else {
                                ToastUtils.show(mContext, result.getString("msg"), 1000);
                            }
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "login exception=" + e.getMessage());
                    }
                    break;
                case 1753:
                    disDialog();
                    BLogUtils.e(TAG, "partyBasicListSuccess=" + data.toString());
                    // The refresh and load-more indicators are stopped before parsing, so a bad
                    // reply cannot leave them running.
                    if (swipeLayout != null) {
                        swipeLayout.finishRefresh();
                        swipeLayout.finishLoadMore();
                    }
                    try {
                        JSONObject result = new JSONObject(data);
                        String state = result.getInt("state") + "";
                        if ("200".equals(state)) {
                            JSONObject datas = result.getJSONObject("datas");
                            int total = datas.getInt("total");
                            ArrayList<PartyNewsData> newMassesDatas = new ArrayList<>();
                            // An empty result clears the list so the empty view shows, and turns
                            // load-more off on both the adapter and the layout. offset is not
                            // advanced here.
                            if (total == 0) {
                                mList.clear();
                                mAdapter.setNewData(mList);
                                mAdapter.loadMoreComplete();
                                mAdapter.loadMoreEnd();
                                mAdapter.setEnableLoadMore(false);
                                swipeLayout.setEnableLoadMore(false);
                                mAdapter.notifyDataSetChanged();
                            } else {
                                // More rows remain past this page. Example: total 25, limit 10.
                                // With offset 0, 25 > 10, so load-more stays on and offset becomes
                                // 10. With offset 10, 25 > 20, so offset becomes 20. With offset
                                // 20, 25 > 30 fails, so the else branch ends paging and offset
                                // becomes 30.
                                if (total > (offset + limit)) {
                                    // A first page replaces the old rows; later pages are appended
                                    // through addData.
                                    if (offset == 0) {
                                        mList.clear();
                                    }
                                    String rows = datas.getJSONArray("rows").toString();
                                    newMassesDatas = JsonUtil.getListBean(rows, PartyNewsData.class);
                                    if (offset == 0) {
                                        mList.addAll(newMassesDatas);
                                        mAdapter.setNewData(mList);
                                    } else {
                                        mAdapter.addData(newMassesDatas);
                                    }
                                    mAdapter.setEnableLoadMore(true);
                                    swipeLayout.setEnableLoadMore(true);
                                    offset += limit;
                                } else {
                                    if (offset == 0) {
                                        mList.clear();
                                    }
                                    String rows = datas.getJSONArray("rows").toString();
                                    newMassesDatas = JsonUtil.getListBean(rows, PartyNewsData.class);
                                    if (offset == 0) {
                                        mList.addAll(newMassesDatas);
                                        mAdapter.setNewData(mList);
                                    } else {
                                        mAdapter.addData(newMassesDatas);
                                    }
                                    mAdapter.setEnableLoadMore(false);
                                    swipeLayout.setEnableLoadMore(false);
                                    mAdapter.loadMoreEnd();
                                    offset += limit;
                                }
                            }
                        } else {
                            // A non-200 state shows the server's msg and leaves the list
                            // unchanged.
                            ToastUtils.show(mContext, "" + result.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "partyBasicList exception=" + e.getMessage());
                    }
                    break;
            }
        }

        @Override
        public void onError(int requestId, String errorMsg, int errorCode) {
            // After the base handling, the indicators and the dialog are closed so the screen is
            // usable again.
            super.onError(requestId, errorMsg, errorCode);
            if (swipeLayout != null) {
                swipeLayout.finishRefresh();
                swipeLayout.finishLoadMore();
            }
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (errorMsg == null ? "" : errorMsg.toString()) + ",requestCode=" + requestId + "errorCode," + errorCode);
            // This same callback is handed over with the error, so anything it triggers can report
            // back through the switch above.
            UserLoginUtil.dealWithError(PartyBasicListActivity.this, mContext, requestId, errorMsg, errorCode, httpCallBack);
        }
    };

    @Override
    public void releaseOnDestroy() {
        // Clears the bound view fields, which is why the callback checks swipeLayout for null
        // before stopping its indicators.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onClick(View v) {
    }

    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {
        // Returns without dismissing once the activity is destroyed.
        if (((Activity) mContext).isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page tracking keyed by TAG; onPause pairs it with onPageEnd.
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }

}
