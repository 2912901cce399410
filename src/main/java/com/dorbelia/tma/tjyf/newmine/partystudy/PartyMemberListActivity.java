/*
 * Shows a list of party members fetched from the server in a pull-to-refresh RecyclerView.
 * BaseActivity drives setup through initParameters, initViews and initValues, and initValues
 * configures the list and fires the first request. doRequest posts a form through OkHttpUtils
 * tagged with a request code, and httpCallBack routes the response back by that same code. On
 * success it replaces the adapter's data, and on both success and error it stops the refresh
 * spinner and the progress dialog. The member list, the paging offset and the bound views are
 * shared between these callbacks and the adapter.
 */
package com.dorbelia.tma.tjyf.newmine.partystudy;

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
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.newmine.partystudy.entity.PartyMemberData;
import com.dorbelia.tma.tjyf.utils.ApkManager;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

/**
 * ==============================
 * 党建管理 - 》党员管理
 * ==============================
 */
public class PartyMemberListActivity extends BaseActivity {

    private Context mContext;
    private final String TAG = "PartyMemberListActivity";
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
    private Unbinder unbinder;
    /**
     * Field initializers run top to bottom, so this list already exists when mAdapter's
     * initializer captures it; moving mAdapter above this line would hand the adapter null.
     */
    private ArrayList<PartyMemberData> mList = new ArrayList<>();
    private TextView emptyTip;
    private View emptyView;
    /**
     * Sent as the paging start, with limit as the page size; requestData and onRefresh reset it to
     * 0 and nothing here moves it forward, so each request carries offset 0 and limit 10.
     */
    private int offset = 0;
    private int limit = 10;

    @Override
    public void initParameters() {
        // The later (Activity) mContext casts in doRequest and disDialog depend on this holding
        // the activity itself.
        this.mContext = this;
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_partymember_list_layout);
        // The generated binding looks views up in the window's decor view, so this must follow
        // setContentView; the returned Unbinder is released in releaseOnDestroy.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        toolbarTitle.setText("" + mContext.getResources().getString(R.string.title_party_member));
        toolbar.setNavigationIcon(R.mipmap.icon_back);//设置返回键图标
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The adapter and empty view are attached before the first request, so the response has a
        // list to fill.
        initRecycleView();
        requestData();
    }

    private void requestData() {
        offset = 0;
        doRequest(1751);
    }

    public void initRecycleView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recycler.setHasFixedSize(true);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(linearLayoutManager);
        recycler.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, R.drawable.divide_line_bg));
        //添加暂无数据view
        addEmptyView();
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recycler.setAdapter(mAdapter);

        // Load-more starts off and the success handler switches it off again, which leaves
        // pull-to-refresh as the gesture that reloads the list.
        swipeLayout.setEnableLoadMore(false);
        // The list ignores touches while a refresh or load runs, until httpCallBack calls
        // finishRefresh and finishLoadMore.
        swipeLayout.setDisableContentWhenRefresh(true);
        swipeLayout.setDisableContentWhenLoading(true);
        swipeLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                doRequest(1751);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh restarts from offset 0 before requesting, the same as requestData.
                offset = 0;
                doRequest(1751);
            }
        });
    }

    /**
     * BaseQuickAdapter calls convert for each visible PartyMemberData; setNewData in httpCallBack
     * swaps the backing list.
     */
    BaseQuickAdapter mAdapter = new BaseQuickAdapter<PartyMemberData, BaseViewHolder>(R.layout.item_party_member_list_layout, mList) {
        @Override
        protected void convert(BaseViewHolder holder, PartyMemberData item) {
            LinearLayout llRoot = holder.getView(R.id.item_root);
            ImageView head = holder.getView(R.id.head);
            TextView name = holder.getView(R.id.name);
            TextView partyTime = holder.getView(R.id.party_time);
            TextView partyTitle = holder.getView(R.id.party_title);
            TextView companyTitle = holder.getView(R.id.company_title);

            // The item's image path is appended to Model.OFFICAL_IMAGE_PATH; if loading fails,
            // Glide shows the default portrait icon instead.
            Glide.with(mContext).load(Model.OFFICAL_IMAGE_PATH+item.getImage()).centerCrop().error(R.mipmap.icon_portrait).into(head);
            // Concatenating with "" turns a null field into the text "null" instead of throwing.
            name.setText("" + item.getUsername());
            partyTime.setText("" + item.getParty_time());
            // Both title views show the company name above the specific title, e.g. company "A"
            // and party title "B" display as "A" with "B" on the next line.
            partyTitle.setText(item.getCompany_name() + "\n" + item.getParty_title());
            companyTitle.setText(item.getCompany_name() + "\n" + item.getCompany_title());
        }
    };

    private void addEmptyView() {
        // Inflated without a parent, so no layout params are applied; they are set to fill the
        // list, and the adapter shows this view whenever its data is empty.
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mAdapter.setEmptyView(emptyView);
        emptyTip = emptyView.findViewById(R.id.emptyView_tip);
    }

    @Override
    public void doRequest(int code, Object... obj) {
        OkHttpUtils httpUtils;
        HashMap<String, Object> fileMap = new HashMap<>();
        HashMap params = new HashMap<>();
        ArrayList file = new ArrayList<>();
        switch (code) {
            case 1751:  //党员管理
                // The dialog opened here is closed by disDialog in both onSuccess and onError.
                showDialog();
                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                params.put("sort", "add_time");
                params.put("order", "desc");
                params.put("offset", offset);
                params.put("limit", limit);
                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                // the token is left out of the logged parameters
                HashMap logParams = new HashMap<>(params);
                logParams.remove("token");
                String json = JsonUtil.objectToJson(logParams);
                BLogUtils.e(TAG, "partyMemberListJson=" + json);
                httpUtils = new OkHttpUtils();
                // The code is passed both as the tag string and as the request code that onSuccess
                // and onError receive, which is how the response reaches case 1751.
                httpUtils.postFormContext(code + "", "https://www.platform.example/api/news_manager/partyCommitteeInfo.htm", params, file, code, httpCallBack, mContext, (Activity) mContext);
                break;
            default:
                break;
        }
    }

    @Override
    public void releaseOnDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    //启动所有点击事件
    @Override
    public void onClickable(int id) {

    }

    @Override
    public void onClick(View v) {
    }

    //接收返回数据
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String jsonObject) {
            switch (requestCode) {
                case 1202:  //登录请求
                    BLogUtils.e(TAG, "LoginSuccess=" + jsonObject.toString());
                    try {
                        JSONObject json = new JSONObject(jsonObject);
                        // Success is signalled by state 200 inside the body; any other state
                        // carries a msg shown as a toast, except that messages containing
                        // "TimeOut" are replaced by a fixed timeout notice.
                        if (json.getInt("state") == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, jsonObject.toString());
                        } else {
                            if (json.getString("msg").contains("TimeOut")) {
                                ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                            } else {
                                ToastUtils.show(mContext, json.getString("msg"), 1000);
                            }
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "login exception=" + e.getMessage());
                    }
                    break;
                case 1751:  //党员管理列表
                    disDialog();
                    BLogUtils.e(TAG, "partyMemberListSuccess=" + jsonObject.toString());
                    // swipeLayout is nulled when the ButterKnife binding is released in
                    // releaseOnDestroy, so a response arriving after the screen closes would
                    // otherwise throw here.
                    if (swipeLayout != null) {
                        swipeLayout.finishRefresh();
                        swipeLayout.finishLoadMore();
                    }
                    try {
                        JSONObject json = new JSONObject(jsonObject.toString());
                        if (json.getInt("state") == 200) {
                            mList.clear();
                            // The parsed "datas" array replaces mList wholesale and is handed to
                            // the adapter, so the field and the adapter point at the same new
                            // list; results are not appended.
                            mList = JsonUtil.getListBean(json.getJSONArray("datas").toString(), PartyMemberData.class);
                            mAdapter.setNewData(mList);
                            mAdapter.loadMoreComplete();
                            // Every successful load marks the end of data and keeps load-more
                            // disabled on both the adapter and the refresh layout.
                            mAdapter.loadMoreEnd();
                            mAdapter.setEnableLoadMore(false);
                            swipeLayout.setEnableLoadMore(false);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.show(mContext, "" + json.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "partyMemberList exception=" + e.getMessage());
                    }
                    break;
            }
        }

        @Override
        public void onError(int requestCode, String reqMsg, int state) {
            // The spinner and dialog are stopped here as well, so a failed request leaves the
            // screen usable; the failure is then handed to dealWithError along with this same
            // callback.
            super.onError(requestCode, reqMsg, state);
            if (swipeLayout != null) {
                swipeLayout.finishRefresh();
                swipeLayout.finishLoadMore();
            }
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (reqMsg == null ? "" : reqMsg.toString()) + ",requestCode=" + requestCode + "errorCode," + state);
            UserLoginUtil.dealWithError(PartyMemberListActivity.this, mContext, requestCode, reqMsg, state, httpCallBack);
        }
    };

    //Dialog显示
    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    //取消Dialog显示
    public void disDialog() {
        // A response can arrive after the activity has been destroyed; the dismiss is skipped in
        // that case.
        if (((Activity) mContext).isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng's page start and end calls are paired by TAG across onResume and onPause so time
        // on this screen is measured.
        MobclickAgent.onPageStart(TAG); //统计页面
        MobclickAgent.onResume(this);	 //统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }

}
