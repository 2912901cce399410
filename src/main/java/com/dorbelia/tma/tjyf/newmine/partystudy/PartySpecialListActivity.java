/*
 * Shows a paged list of party news items that is fetched by form POST, with pull-to-refresh and
 * load-more. initValues sets up the toolbar, builds the list and fires the first request.
 * doRequest posts request code 1755 with the current offset and limit. The shared httpCallBack
 * parses the reply, then replaces or appends rows, advances offset and decides whether load-more
 * stays enabled. mList backs the adapter, and offset is the paging cursor that the refresh
 * listener, doRequest and the callback all share. Tapping a row opens its URL in
 * PartyWebViewActivity.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnRefreshLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.newmine.partystudy.entity.PartyNewsData;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

public class PartySpecialListActivity extends BaseActivity {

    /**
     * These fields are filled by the binding in ButterKnife.bind, and releaseOnDestroy sets them
     * back to null when it unbinds.
     */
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
    private Unbinder unbinder;
    private Intent mIntent;
    private final String TAG = "PartySpecialListActivity";

    @Override
    public void initParameters() {
        // mContext is this activity itself, which is why doRequest and disDialog can cast it to
        // Activity.
        this.mContext = this;
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_partyspecial_list_layout);
        // Must come after setContentView, because the binding looks the views up in the window's
        // decor view.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        toolbarTitle.setText("" + mContext.getResources().getString(R.string.title_party_special));
        toolbar.setNavigationIcon(R.mipmap.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The adapter and the refresh listeners have to be in place before the first reply arrives
        // to fill the list.
        initRecycleView();
        requestData();
    }

    /**
     * Declared before mAdapter so that it already exists when the adapter's field initialiser
     * takes it as its backing list.
     */
    private ArrayList<PartyNewsData> mList = new ArrayList<>();
    /**
     * Index of the first row to request. The callback adds limit after each page it shows, and a
     * refresh resets it to 0.
     */
    private int offset = 0;
    private int limit = 10;
    // 网络请求
    private void requestData() {
        // Starting from 0 makes the reply replace the list instead of appending to it.
        offset = 0;
        doRequest(1755);
    }

    private TextView emptyTip;
    private View emptyView;
    public void initRecycleView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recycler.setHasFixedSize(true);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recycler.setLayoutManager(linearLayoutManager);
        addEmptyView();
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recycler.setAdapter(mAdapter);
        // Load-more stays off until a reply reports more rows than the pages fetched so far.
        swipeLayout.setEnableLoadMore(false);
        // Touches on the content are blocked while a refresh or load is in progress, so the list
        // is not operated mid-update.
        swipeLayout.setDisableContentWhenRefresh(true);
        swipeLayout.setDisableContentWhenLoading(true);
        swipeLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                offset = 0;
                doRequest(1755);
            }
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // offset is not reset here, so the request asks for the page after the rows
                // already shown.
                doRequest(1755);
            }
        });
    }

    private void addEmptyView(){
        // The view is inflated with no parent, so explicit MATCH_PARENT params are set to make it
        // fill the list area.
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view,null);
        emptyView.setLayoutParams( new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mAdapter.setEmptyView(emptyView);
        emptyTip = (TextView) emptyView.findViewById(R.id.emptyView_tip);

    }

    /**
     * Created during field initialisation, before onCreate; convert reads mContext only when rows
     * are drawn, which is after initParameters has set it.
     */
    BaseQuickAdapter mAdapter = new BaseQuickAdapter<PartyNewsData,BaseViewHolder>(R.layout.item_party_special_list_layout,mList) {
        @Override
        protected void convert(BaseViewHolder helper, PartyNewsData item) {
            LinearLayout itemRoot = helper.getView(R.id.item_root);
            ImageView image = helper.getView(R.id.image);
            TextView title = helper.getView(R.id.title);
            TextView describe = helper.getView(R.id.describe);
            TextView add_time = helper.getView(R.id.add_time);
            title.setText(item.getNews_title());
            // Cleared on every bind because holders are reused for other rows.
            describe.setText("");
            add_time.setText(item.getAdd_time());
            // The image URL is URL_BASE_IMAGE_PATH followed by the item's news_pic. The same
            // placeholder shows while loading and on failure, and corners are rounded by 2 px.
            Glide.with(mContext)
                    .load(Model.URL_BASE_IMAGE_PATH+item.getNews_pic())
                    .centerCrop()
                    .placeholder(R.drawable.new_icon_defaulr_part_special)
                    .error(R.drawable.new_icon_defaulr_part_special)
                    .transform(new RoundedCorners(2))
                    .into(image);
            itemRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The guard is keyed by the shared R.id.item_root, so a second tap on any row
                    // soon after the first one is ignored.
                    if (DataReqInterceptUtils.isFastDoubleRequest(R.id.item_root)) return;
                    mIntent = new Intent(mContext, PartyWebViewActivity.class);
                    mIntent.putExtra("title","内容详情");
                    // The "" prefix turns a null news URL into the text "null" rather than passing
                    // null.
                    mIntent.putExtra("load_url",""+item.getNews_url());
                    startActivity(mIntent);
                }
            });
        }
    };

    @Override
    public void doRequest(int requestCode, Object... params) {
        // 请求参数map
        Map<String, Object> map = new HashMap<String, Object>();
        // Passed to postFormContext empty.
        ArrayList<String> paramsList = new ArrayList<String>();
        switch (requestCode) {
            case 1755:
                // The dialog is dismissed in the callback, on a 1755 success or on any error.
                showDialog();
                map.put("token", (String) SPUtils.get(mContext, "token", ""));
                map.put("deviceId", CommonUtils.getUUID(mContext));
                map.put("news_type", "8");
                map.put("offset", offset);
                map.put("limit", limit);
                map.put("yywl_type","logistics");
                map.put("yywl_source","android");
                map.put("yywl_version",""+ApkManager.getVersionName(mContext));
                // the token is left out of the logged request
                Map<String, Object> logMap = new HashMap<String, Object>(map);
                logMap.remove("token");
                String partySpecialListJson = JsonUtil.objectToJson(logMap);
                BLogUtils.e(TAG, "partySpecialListJson=" + partySpecialListJson);
                OkHttpUtils okHttpUtils = new OkHttpUtils();
                // The request code is passed both as text and as a number; the callback's code
                // then selects the branch it handles.
                okHttpUtils.postFormContext("" + requestCode, "https://service.example/api/news_manager/queryNewsViewManagerList.htm", map, paramsList, requestCode, httpCallBack, mContext, ((Activity) mContext));
                break;
            default:
                break;
        }
    }

    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int haspCode, String resultJson) {
            switch (haspCode) {
                // Handles a login reply. State 200 saves it through UserLoginUtil; any other state
                // toasts the server's msg, replaced by a fixed timeout notice when msg contains
                // "TimeOut".
                case 1202:
                    BLogUtils.e(TAG, "LoginSuccess" + "=" + resultJson.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(resultJson);
                        int state = jsonObject.getInt("state");
                        if (state == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, resultJson.toString());
                        } else {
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
                case 1755:
                    disDialog();
                    BLogUtils.e(TAG, "partySpecialListSuccess=" + resultJson.toString());
                    // swipeLayout is null after unbind, so this check skips the call when a reply
                    // arrives after the activity has been released.
                    if (swipeLayout != null) {
                        swipeLayout.finishRefresh();
                        swipeLayout.finishLoadMore();
                    }
                    try {
                        JSONObject jsonObject = new JSONObject(resultJson);
                        int state = jsonObject.getInt("state");
                        if (state == 200) {
                            JSONObject datas = jsonObject.getJSONObject("datas");
                            int total = datas.getInt("total");
                            ArrayList<Model> listModel = new ArrayList<Model>();
                            // Empty result: the list is cleared so the empty view shows, and
                            // load-more is turned off in both the adapter and the refresh layout.
                            if (total == 0) {
                                mList.clear();
                                mAdapter.setNewData(mList);
                                mAdapter.loadMoreComplete();
                                mAdapter.loadMoreEnd();
                                mAdapter.setEnableLoadMore(false);
                                swipeLayout.setEnableLoadMore(false);
                                mAdapter.notifyDataSetChanged();
                            } else if (total > offset + limit) {
                                // A first-page reply, whether initial or from a refresh, replaces
                                // the list.
                                if (offset == 0){
                                    mList.clear();
                                }
                                JSONArray rows = datas.getJSONArray("rows");
                                ArrayList<PartyNewsData> list = JsonUtil.getListBean(rows.toString(), PartyNewsData.class);
                                if (offset == 0) {
                                    mList.addAll(list);
                                    mAdapter.setNewData(mList);
                                } else {
                                    // Later pages are appended through the adapter, which notifies
                                    // it of the inserted rows.
                                    mAdapter.addData(list);
                                }
                                mAdapter.setEnableLoadMore(true);
                                swipeLayout.setEnableLoadMore(true);
                                // Advanced only after the rows are added, so a reply that fails to
                                // parse leaves offset on the same page for the next load.
                                offset += limit;
                            } else {
                                if (offset == 0){
                                    mList.clear();
                                }
                                JSONArray rows = datas.getJSONArray("rows");
                                ArrayList<PartyNewsData> list = JsonUtil.getListBean(rows.toString(), PartyNewsData.class);
                                if (offset == 0) {
                                    mList.addAll(list);
                                    mAdapter.setNewData(mList);
                                } else {
                                    mAdapter.addData(list);
                                }
                                mAdapter.setEnableLoadMore(false);
                                swipeLayout.setEnableLoadMore(false);
                                mAdapter.loadMoreEnd();
                                offset += limit;
                            }
                        } else {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "partySpecialList exception=" + e.getMessage());
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onError(int hasCode, String s, int errorCode) {
            super.onError(hasCode, s, errorCode);
            // Same null guard as in onSuccess; it stops the spinner whichever request failed.
            if (swipeLayout != null) {
                swipeLayout.finishRefresh();
                swipeLayout.finishLoadMore();
            }
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (s == null ? "" : s.toString()) + ",requestCode=" + hasCode + "errorCode," + errorCode);
            // Further handling of the failure goes to UserLoginUtil, which receives this activity
            // and this callback.
            UserLoginUtil.dealWithError(PartySpecialListActivity.this, mContext, hasCode, s, errorCode, httpCallBack);
        }
    };

    @Override
    public void onClickable(int id) {

    }

    @Override
    public void onClick(View view) {

    }


    @Override
    public void releaseOnDestroy() {
        if (unbinder != null) {
            // Nulls the bound views; the swipeLayout null checks in the callback depend on this.
            unbinder.unbind();
        }
    }

    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {
        // Skips the dismiss when the activity is already destroyed, as happens when a reply
        // arrives after the screen has closed.
        if (((Activity) mContext).isDestroyed()){
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start/end calls keyed by TAG, paired with the session resume and pause calls for
        // MobclickAgent analytics.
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
