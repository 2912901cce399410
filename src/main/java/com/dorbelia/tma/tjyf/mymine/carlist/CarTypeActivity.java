/*
 * Shows a list of car types fetched from a server and returns the one the user taps to the calling
 * activity. The lifecycle hooks inherited from BaseActivity run in order: initParameters stores
 * the context, initViews binds the views, and initValues sets up the toolbar and list, then calls
 * doRequest to start the first load. The server reply arrives in httpCallBack, which parses it
 * into mList and hands the list to mAdapter. A tap on a row puts the type's name into the result
 * intent and closes the screen. Pulling down to refresh repeats the same request.
 */
package com.dorbelia.tma.tjyf.mymine.carlist;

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
import com.dorbelia.tma.tjyf.mymine.carlist.entity.CarTypeData;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.ButtonUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

public class CarTypeActivity extends BaseActivity {

    private final String TAG = "CarTypeActivity";
    private Context  mContext;

    private Unbinder unbinder;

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

    /**
     * Starts empty, and mAdapter is built over this list when the activity is constructed. Each
     * successful load replaces the reference and passes the new list to setNewData, so the adapter
     * and this field keep pointing at the same data.
     */
    private ArrayList<CarTypeData> mList = new ArrayList<>();
    private View emptyView;
    private TextView emptyTip;
    private Intent mIntent;

    @Override
    public void initParameters() {
        // The activity itself, so doRequest and disDialog can cast it back to Activity.
        this.mContext = CarTypeActivity.this;
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_car_type_layout);
        // Must run after setContentView, because binding looks the views up in that layout. The
        // Unbinder is released in releaseOnDestroy.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {

        toolbarTitle.setText("" + mContext.getResources().getString(R.string.title_car_type));

        toolbar.setNavigationIcon(R.mipmap.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The adapter and refresh listener are attached before the first request, so a fast reply
        // always finds them in place.
        initRecycleView();

        // request code for the car type list
        doRequest(1604);
    }

    /**
     * Sets up a vertical list with dividers and an empty view, attaches mAdapter, and turns the
     * refresh layout into pull-to-refresh only.
     */
    public void initRecycleView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recycler.setHasFixedSize(true);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(manager);
        recycler.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, R.drawable.divide_line_f0));
        // Has to be called before setAdapter, because it registers the placeholder view that the
        // adapter shows while it has no rows.
        addEmptyView();
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recycler.setAdapter(mAdapter);
        // The whole list arrives in one response, so paging is switched off and onLoadmore is left
        // empty.
        swipeLayout.setEnableLoadMore(false);
        // Blocks touches on the list while a refresh runs, so a row can't be picked while its data
        // is being replaced.
        swipeLayout.setDisableContentWhenRefresh(true);
        swipeLayout.setDisableContentWhenLoading(true);
        swipeLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull-down repeats the first request and reloads the entire list.
                doRequest(1604);
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {

            }
        });
    }

    private void addEmptyView() {
        // Inflated with no parent, so the layout gets no parent params; the next lines set
        // MATCH_PARENT so the placeholder fills the list area.
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, null);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(layoutParams);
        mAdapter.setEmptyView(emptyView);
        emptyTip = (TextView) emptyView.findViewById(R.id.emptyView_tip);
    }

    /**
     * Only code 1604 sends a request; any other code does nothing. params is not read.
     */
    @Override
    public void doRequest(int requestCode, Object... params) {

        String jsonString;
        // An empty file list, so the call posts only the form fields in param.
        ArrayList files = new ArrayList<>();
        HashMap param = new HashMap<>();
        HashMap<String, String> parameter = new HashMap<>();

        switch (requestCode) {

            case 1604:
                // The progress dialog opened here is closed by disDialog in both onSuccess and
                // onError.
                showDialog();
                param.put("token", (String) SPUtils.get(mContext, "token", ""));
                param.put("deviceId", CommonUtils.getUUID(mContext));
                param.put("yywl_type", "logistics");
                param.put("yywl_source", "android");
                param.put("yywl_version", ApkManager.getVersionName(mContext) + "");

                // The JSON text is only logged. The request itself sends the param map as form
                // fields.
                jsonString = JsonUtil.objectToJson(param);
                BLogUtils.e(TAG, "carTypeJson=" + jsonString);
                // The request code is passed both as a tag string and as an int, so the callback
                // can tell which request replied.
                new OkHttpUtils().postFormContext(requestCode + "",
                        "https://www.logistics.example/api/spare/getCarType.htm", param, files,
                        requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
            default:
                break;
        }
    }

    /**
     * Handles replies for this screen and branches on the request code. The same object is also
     * passed to UserLoginUtil.dealWithError, and code 1202 is handled here although doRequest
     * never sends it.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String data) {

            JSONObject jsonObject;
            JSONArray jsonArray;

            switch (requestCode) {

                // login response
                case 1202:
                    BLogUtils.e(TAG, "LoginSuccess=" + data.toString());
                    try {

                        jsonObject = new JSONObject(data.toString());
                        // A state of 200 means success; any other value has its msg shown to the
                        // user.
                        if (jsonObject.getInt("state") == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, data.toString());
                        } else {
                            // When msg contains "TimeOut", a fixed message is shown in place of
                            // the server's own text.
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

                case 1604:
                    BLogUtils.e(TAG, "carTypeSuccess=" + data.toString());
                    // Views are set to null on unbind, so a reply that arrives after destroy skips
                    // the refresh layout.
                    if (swipeLayout != null) {
                        swipeLayout.finishRefresh();
                        swipeLayout.finishLoadMore();
                    }
                    disDialog();

                    // Any failure here (bad JSON, a missing "datas" array, or a list that fails to
                    // parse) is only logged. In that case the list stays as it was and the user
                    // sees no message.
                    try {
                        jsonObject = new JSONObject(data.toString());
                        if (jsonObject.getInt("state") == 200) {
                            jsonArray = jsonObject.getJSONArray("datas");
                            mList = JsonUtil.getListBean(jsonArray.toString(), CarTypeData.class);
                            // setNewData already refreshes the list, so the notifyDataSetChanged
                            // call after it only redraws again.
                            mAdapter.setNewData(mList);
                            mAdapter.setEnableLoadMore(false);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "carType exception=" + e.getMessage());
                    }
                    break;

                default:
                    break;
            }
        }

        @Override
        public void onError(int requestCode, String data, int errorCode) {
            super.onError(requestCode, data, errorCode);
            // The same cleanup as on success, so a failed request never leaves the spinner or the
            // refresh indicator running.
            if (swipeLayout != null) {
                swipeLayout.finishRefresh();
                swipeLayout.finishLoadMore();
            }
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (data == null ? "" : data.toString()) + ",requestCode=" + requestCode + "errorCode," + errorCode);
            // The error is passed on together with this activity and httpCallBack, so any
            // follow-up request made there reports back through the same callback.
            UserLoginUtil.dealWithError(CarTypeActivity.this, mContext, requestCode, data, errorCode, httpCallBack);
        }
    };

    /**
     * Fills one row per CarTypeData with the value of getAaa102, and turns a tap into this
     * activity's result.
     */
    BaseQuickAdapter mAdapter = new BaseQuickAdapter<CarTypeData, BaseViewHolder>(R.layout.item_car_type_layout, mList) {
        @Override
        protected void convert(BaseViewHolder helper, final CarTypeData item) {

            LinearLayout rootView = (LinearLayout) helper.getView(R.id.rootView);
            TextView name = (TextView) helper.getView(R.id.name);

            final int position = helper.getAdapterPosition();
            name.setText(item.getAaa102());

            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // A second tap that comes too soon after the first is ignored, so a fast
                    // double tap can't call setResult and finish twice.
                    if (ButtonUtils.isFastDoubleClick(R.id.rootView))
                        return;

                    mIntent = new Intent();
                    // The caller receives the chosen name under the key "carType", together with
                    // result code 300.
                    mIntent.putExtra("carType", item.getAaa102());
                    // result code for a chosen car type
                    setResult(300, mIntent);
                    finish();
                }
            });
        }
    };

    @Override
    public void releaseOnDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onClickable(int viewId) {

    }

    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    /**
     * Can be called from a network callback after the activity has been destroyed; the isDestroyed
     * check skips dismissing in that case.
     */
    public void disDialog() {
        if (((Activity) mContext).isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog(mContext);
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
        // Closes the progress dialog whenever the screen leaves the foreground, even if a request
        // is still running.
        disDialog();
    }
}
