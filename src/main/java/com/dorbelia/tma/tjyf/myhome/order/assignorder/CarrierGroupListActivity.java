/*
 * Shows a list of carrier groups fetched from the server and returns the tapped group to the
 * calling screen. The base class runs setup through initParameters, initViews and initValues.
 * initValues builds the list and issues command 1944, and pull-to-refresh issues it again.
 * doRequest posts form parameters with the shared httpCallBack. Its onSuccess parses the state and
 * datas fields into the adapter, and its onError hands off to UserLoginUtil.dealWithError. The
 * progress dialog opened before a request is closed by either callback and again in onPause.
 */
package com.dorbelia.tma.tjyf.myhome.order.assignorder;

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
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.ButtonUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

public class CarrierGroupListActivity extends BaseActivity {
    /**
     * Serves both as the log tag and as the page name for analytics start and end tracking in
     * onResume and onPause.
     */
    private final String TAG = "CarrierGroupListActivity";
    private Context mContext;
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
    private Intent mIntent;
    private TextView emptyTip;
    private View emptyView;
    /**
     * Handed to the adapter when it is built; onSuccess later replaces this reference with a
     * freshly parsed list and passes that one to setNewData.
     */
    private ArrayList<CarrierGroupData> mList =  new ArrayList<>();

    @Override
    public void onClickable(int code) {

    }

    @Override
    public void initParameters() {
        // doRequest and disDialog cast mContext to Activity, which relies on it being this
        // activity.
        mContext = this;
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_carrier_group_list_layout);
        // initValues reads toolbarTitle, toolbar, recycler and swipeLayout, so the fields must be
        // bound before it runs; the returned Unbinder is released in releaseOnDestroy.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        toolbarTitle.setText("" + mContext.getResources().getString(R.string.title_carrier_group_list));
        toolbar.setNavigationIcon(R.mipmap.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        initRecycleView();
        // Loads the groups once when the screen opens.
        doRequest(1944);

    }
    /**
     * Sets up a vertical list with dividers, attaches the empty view, and configures the refresh
     * layout so that only pull-to-refresh is active.
     */
    public void initRecycleView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recycler.setHasFixedSize(true);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(manager);
        recycler.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, R.drawable.divide_line_f0));
        // The adapter shows this view whenever its data is empty, for example before the first
        // response arrives or when datas holds no entries.
        addEmptyView();
        mAdapter.openLoadAnimation(1);
        recycler.setAdapter(mAdapter);
        // Load-more is switched off because a single request returns the whole list, so onLoadmore
        // does nothing.
        swipeLayout.setEnableLoadMore(false);
        // Content touches are blocked while a refresh runs, so a row cannot be tapped while the
        // list is being replaced.
        swipeLayout.setDisableContentWhenRefresh(true);
        swipeLayout.setDisableContentWhenLoading(false);
        swipeLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //下拉刷新
                doRequest(1944);
            }

            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                //上拉加载更多
            }
        });
    }

    /**
     * Shows each CarrierGroupData as a row with its group name and sets a click listener that
     * returns that group to the caller. As a field initializer it runs before initParameters, so
     * the list it wraps is the initial empty mList.
     */
    BaseQuickAdapter mAdapter= new BaseQuickAdapter<CarrierGroupData, BaseViewHolder>(R.layout.item_car_type_layout, mList) {
        @Override
        protected void convert(BaseViewHolder helper, CarrierGroupData data) {
            LinearLayout rootView = (LinearLayout) helper.getView(R.id.rootView);
            TextView name = (TextView) helper.getView(R.id.name);
            int position = helper.getAdapterPosition();
            name.setText(data.getGroup_name());
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps that come too quickly on the rootView id are ignored, so the result is
                    // set and finish is called only once.
                    if (ButtonUtils.isFastDoubleClick(R.id.rootView)) {
                              return;
                    }
                    mIntent = new Intent();
                    mIntent.putExtra("group_name", data.getGroup_name());
                    // The id is put in the intent as a String, made by concatenating it with an
                    // empty string.
                    mIntent.putExtra("id", "" +data.getId());
                    // The calling screen receives result code 200 and reads group_name and id from
                    // the intent.
                    setResult(200, mIntent);
                    finish();
                }
            });
        }
    };

    private void addEmptyView() {
        // The view is inflated without a parent, so match-parent layout params are set explicitly
        // before it is handed to the adapter.
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mAdapter.setEmptyView(emptyView);
        emptyTip = emptyView.findViewById(R.id.emptyView_tip);

    }

    /**
     * Builds the form parameters for cmd and posts them. cmd is also passed as the request tag and
     * as the request code that comes back to httpCallBack. Only 1944 is handled; any other value
     * does nothing. fileList stays empty, so the post carries no files.
     */
    @Override
    public void doRequest(int cmd, Object... objects) {
        HashMap<String, String> paramMap = new HashMap<>();
        ArrayList fileList = new ArrayList<>();
        switch (cmd) {
            case 1944:
                // The dialog opens before the post and is closed by disDialog in either callback.
                showDialog();
                String userId = (String) SPUtils.get(mContext, "token", "");
                paramMap.put("token", userId);
                paramMap.put("deviceId", CommonUtils.getUUID(mContext));
                paramMap.put("yywl_type", "logistics");
                paramMap.put("yywl_source", "android");
                paramMap.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                // the token is left out of the logged parameters
                HashMap<String, String> logMap = new HashMap<>(paramMap);
                logMap.remove("token");
                // The logged copy holds only deviceId, yywl_type, yywl_source and yywl_version.
                String paramJson = JsonUtil.objectToJson(logMap);
                BLogUtils.e(TAG,"carrierGroupListJson=" + paramJson);
                OkHttpUtils okHttpUtils = new OkHttpUtils();
                okHttpUtils.postFormContext("" + cmd, "https://www.freight-service.example/api/assignment/carrierGroupList.htm", paramMap,
                        fileList, cmd, httpCallBack, mContext, (Activity) mContext);
                break;
        }
    }

    @Override
    public void releaseOnDestroy() {
        // The null check covers a destroy that happens before initViews has bound the views.
        if (unbinder != null) {
            unbinder.unbind();
        }

    }

    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {
        // Dismissal is skipped once the activity is destroyed, since onSuccess, onError and
        // onPause can all reach this.
        if (((Activity) mContext).isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }


    /**
     * Handles responses for this screen's requests, keyed by the request code passed to
     * postFormContext. onError also passes this same callback to UserLoginUtil.dealWithError.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String json) {
            switch (requestCode) {

                // For request code 1202, the login info is saved when state is 200. Otherwise the
                // server msg is shown, except that a msg containing TimeOut is replaced by a fixed
                // timeout notice. doRequest in this class never sends this code.
                case 1202:
                    BLogUtils.e(TAG, "LoginSuccess=" + json.toString());
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(json);
                        int state = jsonObject.getInt("state");
                        if (state == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, json.toString());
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
                case 1944:
                    BLogUtils.e(TAG, "carrierGroupListSuccess=" + json.toString());
                    // The refresh indicators are stopped before parsing, so a parse failure below
                    // cannot leave them running. swipeLayout is null once unbind has run.
                    if (swipeLayout != null) {
                        swipeLayout.finishRefresh();
                        swipeLayout.finishLoadMore();
                    }
                    disDialog();
                    try {
                        // The response is expected to be an object with an integer state. With
                        // state 200 it carries a datas array; otherwise it carries a msg string.
                        // For example, {"state":200,"datas":[...]} fills the list, and any other
                        // state shows msg as a toast.
                        JSONObject jsonArray = new JSONObject(json);
                        int state = jsonArray.getInt("state");
                        if (state == 200) {
                            JSONArray dataArray = jsonArray.getJSONArray("datas");
                            // The parsed list replaces mList and setNewData points the adapter at
                            // it. An empty datas array leaves the empty view showing.
                            mList = JsonUtil.getListBean(dataArray.toString(), CarrierGroupData.class);
                            mAdapter.setNewData(mList);
                            mAdapter.setEnableLoadMore(false);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            String msg = jsonArray.getString("msg");
                            ToastUtils.show(mContext, "" + msg, 1000);

                        }
                    } catch (Exception e) {
                        // A parsing failure, such as a missing state or datas field, is only
                        // logged; the dialog and the refresh indicators were already closed above.
                        BLogUtils.e(TAG, "carrierGroupList exception=" + e.getMessage());
                    }
                    break;
            }
        }

        @Override
        public void onError(int requestCode, String json, int errorCode) {
            super.onError(requestCode, json, errorCode);
            // The error path closes the same UI state as the success path, so a failed refresh
            // still stops its spinner.
            if (swipeLayout != null) {
                swipeLayout.finishRefresh();
                swipeLayout.finishLoadMore();
            }
            disDialog();
            // json may be null on failure, so an empty string is logged in its place.
            BLogUtils.e(TAG, "requestFailed=" + ((json == null) ? "" : json.toString()) + ",requestCode="
                    + requestCode + "errorCode," + errorCode);

            // Hands this activity and httpCallBack to the shared error handler.
            UserLoginUtil.dealWithError(CarrierGroupListActivity.this, mContext, requestCode, json, errorCode, httpCallBack);
        }
    };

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
        // Closing the dialog on pause keeps it from outliving the visible screen; a response that
        // arrives later calls disDialog again without harm.
        disDialog();
    }


    @Override
    public void onClick(View v) {

    }
}
