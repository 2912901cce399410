/*
 * Lists notices page by page from a remote endpoint and opens a tapped notice in a web view.
 * onStart and pull-to-refresh reset offset to 0 and call doRequest(2304), while load-more calls it
 * with the current offset. The response comes back through httpCallBack, which replaces or appends
 * adapter rows, advances offset by limit, and turns load-more on or off from the reported total.
 * offset and mList are shared between these callbacks, and the progress dialog that each request
 * shows is dismissed on success, on error and on pause.
 */
package com.dorbelia.tma.tjyf.mymine.message;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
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
import com.common.view.BadgeView;
import com.common.view.RecycleViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnRefreshLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.WebViewActivity;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.utils.ApkManager;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

public class NoticeListActivity extends BaseActivity {

    private final String TAG = "NoticeListActivity";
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


    private TextView emptyTip;

    private View emptyView;

    private Context mContext;
    private Unbinder unbinder;
    private Intent mIntent;

    /**
     * Backing list handed to mAdapter; its initializer comes earlier in the class than mAdapter's,
     * so it is already non-null when the adapter is built.
     */
    private ArrayList<NoticeData> mList = new ArrayList<>();
    /**
     * Index of the first row of the next page to request; it is advanced by limit after each
     * successful page and reset to 0 to reload from the top.
     */
    private int offset = 0;
    private int limit = 10;
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {

        @Override
        public void onSuccess(int requestCode, String result) {
            switch (requestCode) {
                // Handles a login response: state 200 stores the raw JSON via saveLoginInfo, and
                // any other state shows the server msg, or a fixed timeout text when msg contains
                // "TimeOut".
                case 1202:
                    BLogUtils.e(TAG, "LoginSuccess=" + result.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("state") == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, result.toString());
                        } else {
                            if (jsonObject.getString("msg").contains("TimeOut")) {
                                ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                            } else {
                                ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                            }
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "login exception=" + e.getMessage());
                    }
                    break;
                case 2304:
                    disDialog();
                    BLogUtils.e(TAG, "noticeListSuccess=" + result.toString());
                    // Ends both the refresh and the load-more animations whichever gesture started
                    // the request; the null check covers a response that arrives after the views
                    // were unbound.
                    if (null != swipeLayout) {
                        swipeLayout.finishRefresh();
                        swipeLayout.finishLoadMore();
                    }
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("state") == 200) {
                            JSONObject dataObj = jsonObject.getJSONObject("datas");
                            int total = dataObj.getInt("total");
                            ArrayList<NoticeData> returnList = new ArrayList<>();
                            // No notices at all: the list is emptied so the adapter's empty view
                            // appears, and load-more is switched off on both the adapter and the
                            // refresh layout.
                            if (total == 0) {
                                mList.clear();
                                mAdapter.setNewData(mList);
                                mAdapter.loadMoreComplete();
                                mAdapter.loadMoreEnd();
                                mAdapter.setEnableLoadMore(false);
                                swipeLayout.setEnableLoadMore(false);
                                mAdapter.notifyDataSetChanged();
                            } else {
                                // More rows exist beyond this page. Example with total 25 and
                                // limit 10: offset 0 gives 25 > 10, so the rows replace the list
                                // and offset becomes 10; offset 10 gives 25 > 20, so the rows are
                                // appended and offset becomes 20.
                                if (total > (offset + limit)) {
                                    if (offset == 0) {
                                        mList.clear();
                                    }
                                    String mJsonString = dataObj.getJSONArray("rows").toString();
                                    returnList = JsonUtil.getListBean(mJsonString, NoticeData.class);
                                    // Offset 0 means a first load or a refresh, so the rows
                                    // replace what is shown; otherwise they are appended after the
                                    // current rows.
                                    if (offset == 0) {
                                        mList.addAll(returnList);
                                        mAdapter.replaceData(returnList);
                                    } else {
                                        mAdapter.addData(returnList);
                                    }
                                    mAdapter.setEnableLoadMore(true);
                                    swipeLayout.setEnableLoadMore(true);
                                    offset = offset + limit;
                                } else {
                                    if (offset == 0) {
                                        mList.clear();
                                    }
                                    String mJsonString = dataObj.getJSONArray("rows").toString();
                                    returnList = JsonUtil.getListBean(mJsonString, NoticeData.class);
                                    if (offset == 0) {
                                        mList.addAll(returnList);
                                        mAdapter.replaceData(returnList);
                                    } else {
                                        mAdapter.addData(returnList);
                                    }
                                    mAdapter.setEnableLoadMore(false);
                                    swipeLayout.setEnableLoadMore(false);
                                    mAdapter.loadMoreEnd();
                                    offset = offset + limit;
                                }
                            }
                        } else {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "noticeList exception=" + e.getMessage());
                    }
                    break;
            }
        }

        @Override
        public void onError(int requestCode, String error, int errorCode) {
            super.onError(requestCode, error, errorCode);
            if (null != swipeLayout) {
                swipeLayout.finishRefresh();
                swipeLayout.finishLoadMore();
            }
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (error == null? "" : error.toString()) + ",requestCode=" + requestCode + "errorCode," + errorCode);
            // The failure details and this same callback are passed on to
            // UserLoginUtil.dealWithError for further handling.
            UserLoginUtil.dealWithError(NoticeListActivity.this, mContext, requestCode, error, errorCode, httpCallBack);
        }
    };

    @Override
    public void initParameters() {
        this.mContext = this;
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_message_list_layout);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        toolbarTitle.setText("" + mContext.getResources().getString(R.string.title_notice_list));
        toolbar.setNavigationIcon(R.mipmap.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initRecycleView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs every time the activity becomes visible, including on return from a notice page, so
        // the list is reloaded from the first page each time.
        offset = 0;
        doRequest(2304);
    }

    public void initRecycleView() {
        final LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recycler.setHasFixedSize(true);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(manager);
        recycler.addItemDecoration(new RecycleViewDivider(
                mContext, LinearLayoutManager.VERTICAL, R.drawable.divide_line_f0));
        addEmptyView();
        //自定义进入动画
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recycler.setAdapter(mAdapter);

        // Touch on the list is blocked while a refresh or a load-more is in progress.
        swipeLayout.setDisableContentWhenRefresh(true);
        swipeLayout.setDisableContentWhenLoading(true);
        swipeLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Requests the next page at the current offset, which the last successful response
                // already advanced.
                doRequest(2304);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                offset = 0;
                doRequest(2304);
            }
        });
    }

    /**
     * 添加空提示
     */
    private void addEmptyView() {
        // Inflated without a parent and given match-parent size; the adapter shows it in place of
        // the rows whenever its data is empty.
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, null, false);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mAdapter.setEmptyView(emptyView);
        emptyTip = emptyView.findViewById(R.id.emptyView_tip);
    }

    /**
     * Each row shows the title, brief and issue time with the state badge hidden; tapping the row
     * opens WebViewActivity on the announcement page for that notice's id.
     */
    BaseQuickAdapter mAdapter = new BaseQuickAdapter<NoticeData, BaseViewHolder>(R.layout.item_notice_list_layout, mList) {
        @Override
        protected void convert(BaseViewHolder helper, final NoticeData noticeData) {
            RelativeLayout bodyLayout = helper.getView(R.id.bodyLayout);
            TextView titleView = helper.getView(R.id.title);
            TextView contentView = helper.getView(R.id.content);
            TextView dateView = helper.getView(R.id.date);
            TextView deleteView = helper.getView(R.id.btnDelete);
            BadgeView stateView = helper.getView(R.id.state);

            titleView.setText(noticeData.getTitle());
            contentView.setText(noticeData.getBrief());
            stateView.setVisibility(View.GONE);
            dateView.setText(noticeData.getIssue_time());

            bodyLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // mIntent is overwritten on each tap; the row's own notice is captured through
                    // the final parameter.
                    mIntent = new Intent(mContext, WebViewActivity.class);
                    // An empty title falls back to the fixed text "详情" for the web page header.
                    mIntent.putExtra("title", StringUtils.isEmpty(noticeData.getTitle()) ? "详情" : noticeData.getTitle());
                    mIntent.putExtra("load_url", "https://www.notice-portal.example/system/announcement.htm?id=" + noticeData.getId());
                    startActivity(mIntent);
                }
            });
        }
    };

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onClickable(int requestCode) {

    }

    @Override
    public void releaseOnDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void doRequest(int requestCode, Object... objects) {
        // Form fields for request 2304 are the saved token (an empty string if none is stored),
        // the device id, a sort on issue_time in descending order, the paging window offset and
        // limit, and the client type, source and version.
        HashMap params = new HashMap<>();
        params = new HashMap<>();
        ArrayList files = new ArrayList<>();
        switch (requestCode){
            case 2304:
                showDialog();
                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                params.put("sort","issue_time");
                params.put("order","desc");
                params.put("offset", offset);
                params.put("limit", limit);
                params.put("yywl_type", "logistics");//android 物流版别
                params.put("yywl_source", "android");
                params.put("yywl_version", "" + ApkManager.getVersionName(mContext));//版本号
                // 日志中不输出 token
                HashMap logParams = new HashMap<>(params);
                logParams.remove("token");
                String reMap = JsonUtil.objectToJson(logParams);
                BLogUtils.e(TAG, "noticeListJson=" + reMap);
                // The request code is passed both as a string and as an int, and the int selects
                // the branch in httpCallBack.onSuccess; files is empty, so only form fields are
                // sent.
                new OkHttpUtils().postFormContext(requestCode + "", "https://www.notice-portal.example/api/notice/getAnnouncement.htm", params, files, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG); // 统计页面
        MobclickAgent.onResume(this); // 统计时长
    }


    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
        // Dismissing here keeps the progress dialog from outliving the visible page when the user
        // leaves mid-request.
        disDialog();
    }

    public void disDialog() {
        // Responses can arrive after the activity is destroyed, so the dialog is left alone in
        // that case.
        if (((Activity) mContext).isDestroyed()) {  //如果页面销毁
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }

    public void showDialog() {
        // Shows the progress dialog with an empty message; every doRequest(2304) call opens it,
        // and each callback path closes it.
        ProgressUtil.showDialog(mContext, "");
    }

}
