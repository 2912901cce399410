/*
 * Shows the signed-in user's punish records as a paged, pull-to-refresh list. initParameters sets
 * the context, initViews inflates and binds the views, and initValues then builds the list and
 * asks for the first page, so those steps must have run first. Each page request goes through
 * doRequest with code 2550, sending offset and limit. httpCallBack parses the reply and either
 * replaces or extends the adapter data. The fields offset and mList are shared between the refresh
 * and load-more listeners and the callback: refresh resets offset to 0, and each successful page
 * advances it by limit.
 */
package com.dorbelia.tma.tjyf.mymine.punishrecord;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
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
import com.common.view.recycleview.SwipeItemLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnRefreshLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.utils.ApkManager;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

public class PunishRecordListActivity extends BaseActivity {

    /**
     * TAG serves both as the log tag and as the page name given to MobclickAgent.
     */
    private String TAG = "PunishRecordListActivity";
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
    private Context mContext;
    private Intent mIntent;
    private Unbinder unbinder;

    /**
     * mList must stay declared above mAdapter, because field initializers run in textual order and
     * the adapter takes this list when it is constructed.
     */
    private ArrayList<PunishRecordData> mList = new ArrayList<>();

    /**
     * offset is the index of the first row of the next page to ask for; it grows only inside the
     * success branch, so a failed page is asked for again at the same offset.
     */
    private int offset = 0;//偏移
    private int limit = 10;//显示的数量

    @Override
    public void initParameters() {
        // The activity is its own context, and later code casts mContext back to Activity.
        mContext = this;
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_punish_record_list_layout);
        // Binding must follow setContentView so the ids resolve; it fills the @BindView fields and
        // keeps the Unbinder for releaseOnDestroy.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        toolbarTitle.setText(mContext.getResources().getString(R.string.title_punish_record_list) + "");
        toolbar.setNavigationIcon(R.mipmap.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initRecycleView();
        // The first call runs with offset 0, so its reply takes the first-page path and replaces
        // any data.
        doRequest(2550);
    }



    public void initRecycleView()
    {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recycler.setHasFixedSize(true);
        manager.setOrientation(RecyclerView.VERTICAL);
        recycler.setLayoutManager(manager);
        recycler.addItemDecoration(new RecycleViewDivider(
                mContext, LinearLayoutManager.VERTICAL, R.drawable.divide_line_f0));

        // The empty view is attached before setAdapter, so an empty reply shows it straight away;
        // mAdapter is already built because it is a field initializer.
        addEmptyView();
        //设置item加载方式
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recycler.setAdapter(mAdapter);

        //设置下拉刷新
        swipeLayout.setDisableContentWhenRefresh(true);
        // With content disabled during both refresh and load-more, the user cannot tap or scroll
        // the list while a page request is in flight.
        swipeLayout.setDisableContentWhenLoading(true);

        swipeLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting offset makes the reply clear mList and replace the adapter data
                // instead of appending.
                offset = 0;
                doRequest(2550);
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more reuses the current offset, which the previous successful page already
                // moved forward.
                doRequest(2550);
            }
        });

        //设置item侧滑触摸事件
        recycler.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));

    }

    private View emptyView;
    private TextView emptyTip;
    private void addEmptyView() {
        // The view is inflated without a parent, so its layout params are set by hand on the next
        // line to make it fill the list area.
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        mAdapter.setEmptyView(emptyView);
        emptyTip = ((TextView) emptyView.findViewById(R.id.emptyView_tip));
    }

    BaseQuickAdapter mAdapter = new BaseQuickAdapter<PunishRecordData, BaseViewHolder>(R.layout.item_punish_record_layout, mList) {
        @Override
        protected void convert(BaseViewHolder helper, final PunishRecordData item) {
        }
    };


    @Override
    public void onClick(View v) {

    }

    @OnClick({R.id.recycler, R.id.swipeLayout})
    public void onViewClicked(View view) {
        view.getId();
    }

    @Override
    public void onClickable(int requestCode) {

    }

    @Override
    public void doRequest(int requestCode, Object... param) {
        // fileParams stays empty, so the form carries no files.
        HashMap<String, Object> params = new HashMap<>();
        ArrayList<String> fileParams = new ArrayList<>();

        switch (requestCode) {
            case 2550:

                // The progress dialog opened here is closed in both onSuccess (for 2550) and
                // onError.
                showDialog();

                // The token falls back to an empty string when none is stored.
                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                // The newest records come first; paging by offset assumes the server keeps this
                // order the same between pages.
                params.put("sort", "add_time");
                params.put("order","desc");
                // With offset 20 and limit 10, the request asks for the 21st to 30th records.
                params.put("offset",offset);
                params.put("limit",limit);

                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", ApkManager.getVersionName(mContext) + "");

                // 日志中不输出token
                HashMap<String, Object> logParams = new HashMap<>(params);
                // The log uses a copy, so removing the token there leaves the request params
                // unchanged.
                logParams.remove("token");
                String punishRecordListJson = JsonUtil.objectToJson(logParams);
                BLogUtils.e(TAG, "punishRecordListJson=" + punishRecordListJson);

                // The cast to Activity holds because mContext is this activity; the reply returns
                // through httpCallBack with the same requestCode.
                new OkHttpUtils().postFormContext(requestCode + "", "https://api.logistics.example/api/punish/getListUserPunish.htm",
                        params, fileParams, requestCode, httpCallBack, mContext, (Activity) mContext);

                break;
        }
    }

    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String result) {
            // doRequest here never sends code 1202; the callback is also handed to
            // UserLoginUtil.dealWithError, so replies under that code may arrive through it. State
            // 200 stores the login reply, and any other state shows the server message, with a
            // message containing "TimeOut" replaced by a fixed text.
            if (requestCode == 1202) {
                BLogUtils.e(TAG, "LoginSuccess=" + result.toString());
                try {
                    JSONObject uobj = new JSONObject(result);
                    int userState = uobj.getInt("state");
                    if (userState == 200) {
                        UserLoginUtil.saveLoginInfo(mContext, result.toString());
                    } else {
                        String message = uobj.getString("msg");
                        if (message.contains("TimeOut")) {
                            ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                        } else {
                            ToastUtils.show(mContext, uobj.getString("msg"), 1000);
                        }
                    }
                } catch (JSONException e) {
                    BLogUtils.e(TAG, "login exception=" + e.getMessage());
                }
            } else if (requestCode == 2550) {
                disDialog();
                BLogUtils.e(TAG, "punishRecordListSuccess=" + result.toString());

                // After unbind the view fields are null, so a reply that comes in after the screen
                // is gone skips these calls.
                if (swipeLayout!=null)
                {
                    swipeLayout.finishRefresh();
                    swipeLayout.finishLoadMore();
                }

                try {

                    JSONObject obj = new JSONObject(result);
                    int state = obj.getInt("state");
                    if (state == 200) {
                        JSONObject dataObject = obj.getJSONObject("datas");
                        // total is the server's full count, not the number of rows in this reply,
                        // and it decides the branch below.
                        int dataCount = dataObject.getInt("total");
                        ArrayList<PunishRecordData> mTempList = new ArrayList<>();

                        // Example with limit 10 and total 25: offset 0 gives 25 > 10, so load-more
                        // stays on and offset becomes 10; offset 10 gives 25 > 20, so offset
                        // becomes 20; offset 20 gives 25 > 30 false, so the last-page branch turns
                        // load-more off. With total exactly 20, offset 10 already takes the
                        // last-page branch.
                        if (dataCount == 0) {
                            mList.clear();
                            mAdapter.setNewData(mList);
                            mAdapter.loadMoreComplete();
                            mAdapter.loadMoreEnd();
                            mAdapter.setEnableLoadMore(false);
                            swipeLayout.setEnableLoadMore(false);
                            mAdapter.notifyDataSetChanged();
                        } else if (dataCount > (offset + limit)) {

                            if (offset == 0) {
                                mList.clear();
                            }
                            JSONArray array = dataObject.getJSONArray("rows");
                            ArrayList<PunishRecordData> mGetList = JsonUtil.getListBean(array.toString(), PunishRecordData.class);
                            if (offset == 0) {
                                mList.addAll(mGetList);
                                mAdapter.replaceData(mGetList);
                            } else {
                                mAdapter.addData(mGetList);
                            }
                            mAdapter.setEnableLoadMore(true);
                            swipeLayout.setEnableLoadMore(true);
                            // offset moves only here and in the last-page branch, after rows were
                            // added.
                            offset += limit;

                        }
                        else {

                            if (offset == 0) {
                                mList.clear();
                            }
                            JSONArray array = dataObject.getJSONArray("rows");
                            ArrayList<PunishRecordData> mGetList = JsonUtil.getListBean(array.toString(), PunishRecordData.class);
                            if (offset == 0) {
                                mList.addAll(mGetList);
                                mAdapter.replaceData(mGetList);
                            } else {
                                mAdapter.addData(mGetList);
                            }

                            // Load-more is turned off in both the adapter and the refresh layout,
                            // so no further page is asked for until a refresh resets offset.
                            mAdapter.setEnableLoadMore(false);
                            swipeLayout.setEnableLoadMore(false);

                            mAdapter.loadMoreEnd();
                            offset += limit;
                        }

                    }
                    else {
                        // On a non-200 state only the message is shown; offset and the list stay
                        // as they were.
                        ToastUtils.show(mContext, "" + obj.getString("msg"), 1000);
                    }

                } catch (Exception e) {
                    BLogUtils.e(TAG, "messageList exception=" + e.getMessage());
                }
            }

        }

        @Override
        public void onError(int requestCode, String message, int errorCode) {
            super.onError(requestCode, message, errorCode);

            // The refresh and load-more indicators are closed on failure too, or the layout would
            // keep showing them.
            if (swipeLayout!=null)
            {
                swipeLayout.finishRefresh();
                swipeLayout.finishLoadMore();
            }

            disDialog();
            BLogUtils.e(TAG,"requestFailed="+((message == null) ? "" : message.toString())+",requestCode="+requestCode+"errorCode,"+errorCode);
            // httpCallBack is passed on so that any follow-up request made there reports back to
            // this same callback.
            UserLoginUtil.dealWithError(PunishRecordListActivity.this,mContext, requestCode, message, errorCode, httpCallBack);
        }
    };


    @Override
    public void releaseOnDestroy() {
        // unbinder stays null if initViews never ran, so unbind is skipped then.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }


    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {
        // The dialog is not dismissed once the activity is destroyed; this matters for replies
        // arriving late and for the call in onPause.
        if (((Activity) mContext).isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onPageStart here and onPageEnd in onPause use the same TAG so the page visits pair up.
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
        // The dialog is closed on pause, but the request keeps running and its reply is still
        // handled.
        disDialog();
    }
}
