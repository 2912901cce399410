/*
 * Shows a server-fetched list of vehicle-related types, lets the user pick one, and hands the
 * choice back to the calling screen. The "type" intent extra drives the whole screen. It sets the
 * toolbar title, shows the search bar only for CAR_TYPE, is sent as AAA100 in the request, and
 * decides what the result intent carries. initValues depends on initParameters having read type
 * and on initViews having bound the views. doRequest with code 1612 sends every load, and
 * httpCallBack handles each response by refilling mList and the adapter, or by stopping the
 * indicators on error.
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
import com.common.view.ClearEditText;
import com.common.view.RecycleViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnRefreshLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.mymine.carlist.entity.CarEnergyTypeData;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.ButtonUtils;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

public class CarEnergyTypeActivity extends BaseActivity {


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
    @BindView(R.id.typeSearch)
    ClearEditText typeSearch;
    @BindView(R.id.btnSearch)
    TextView btnSearch;
    @BindView(R.id.typeSearchLayout)
    LinearLayout typeSearchLayout;
    /**
     * Used both as the log tag and as the analytics page name in onResume and onPause.
     */
    private final String TAG = "CarEnergyTypeActivity";
    private Unbinder unbinder;
    private TextView emptyTip;
    private View emptyView;
    private Context mContext;
    private Intent mIntent;
    /**
     * Given to the adapter when it is built. The success handler replaces this reference with a
     * freshly parsed list and passes that same list to setNewData, so the field and the adapter
     * keep pointing at one list.
     */
    private ArrayList<CarEnergyTypeData> mList = new ArrayList<>();
    /**
     * The code compares this with TRAILER_TYPE and CAR_TYPE. Any other value is treated as the
     * energy-type list in the title and in the row click.
     */
    private String type = "";

    @Override
    public void initParameters() {
        mContext = this;
        type = getIntent().getStringExtra("type");
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_car_type_layout);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {

        // Title choice: TRAILER_TYPE gets the trailer title, CAR_TYPE the vehicle type title, and
        // any other value the energy type title. For example, "CAR_TYPE" gets the vehicle title
        // and also makes the search layout below visible.
        if ("TRAILER_TYPE".equals(type)) {
            toolbarTitle.setText("挂车车厢类型");
        } else {
            toolbarTitle.setText(type.equals("CAR_TYPE") ? "车辆类型" : "车辆能源类型");
        }
        typeSearchLayout.setVisibility(type.equals("CAR_TYPE") ? View.VISIBLE : View.GONE);
        toolbar.setNavigationIcon(R.mipmap.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initRecycleView();
        // The first load uses the same request code as pull-to-refresh and the search button, so
        // all three share one response path.
        doRequest(1612);
    }


    /**
     * Builds a vertical list with dividers, attaches the empty view and the adapter, and wires
     * pull-to-refresh to reload. Load-more is switched off and its callback is empty, so the list
     * only ever holds the data from a single response.
     */
    public void initRecycleView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recycler.setHasFixedSize(true);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(linearLayoutManager);
        //设置分割线
        recycler.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, R.drawable.divide_line_f0));
        addEmptyView();
        //设置动画
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recycler.setAdapter(mAdapter);
        swipeLayout.setEnableLoadMore(false);
        // Content is disabled while refreshing, so a row can't be tapped and returned while the
        // list is being replaced.
        swipeLayout.setDisableContentWhenRefresh(true);
        swipeLayout.setDisableContentWhenLoading(true);
        swipeLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                doRequest(1612);
            }

            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {

            }
        });
    }

    private void addEmptyView() {
        // Inflated with no parent, so the layout params are set here to make the empty view fill
        // the list area.
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mAdapter.setEmptyView(emptyView);
        emptyTip = emptyView.findViewById(R.id.emptyView_tip);
    }

    /**
     * Binds each CarEnergyTypeData to a row that shows getAaa103. Tapping a row ends the activity
     * with result code 300, which the caller must check for in its result handling.
     */
    BaseQuickAdapter mAdapter = new BaseQuickAdapter<CarEnergyTypeData, BaseViewHolder>(R.layout.item_car_type_layout, mList) {
        @Override
        protected void convert(BaseViewHolder helper, final CarEnergyTypeData carTypeData) {
            LinearLayout rootView = helper.getView(R.id.rootView);
            TextView name = helper.getView(R.id.name);
            int position = helper.getAdapterPosition();
            name.setText(carTypeData.getAaa103());
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Ignores a second quick tap so that one selection can't set the result and
                    // call finish twice.
                    if (ButtonUtils.isFastDoubleClick(R.id.rootView)) {
                        return;
                    }
                    mIntent = new Intent();
                    // For TRAILER_TYPE the caller gets only the display text under "carType". For
                    // any other type it gets the whole entity under "carEnergyType", which needs
                    // CarEnergyTypeData to be Parcelable or Serializable for putExtra to accept
                    // it.
                    if ("TRAILER_TYPE".equals(type)) {
                        mIntent.putExtra("carType", carTypeData.getAaa103());
                    } else {
                        mIntent.putExtra("carEnergyType", carTypeData);
                    }
                    //带回数据
                    setResult(300, mIntent);
                    finish();
                }
            });
        }
    };

    /**
     * Dispatches responses by request code. The same instance is also passed to
     * UserLoginUtil.dealWithError, so error handling can route further requests back here.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String result) {
            switch (requestCode) {
                // Login response: state 200 saves it through UserLoginUtil.saveLoginInfo. A msg
                // containing "TimeOut" shows a fixed timeout toast, and any other msg is shown as
                // it is. Malformed JSON is only logged.
                case 1202:
                    BLogUtils.e(TAG, "LoginSuccess=" + result.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(result.toString());
                        if (jsonObject.getInt("state") == 200) {
                            //保存后续请求必须字段信息
                            UserLoginUtil.saveLoginInfo(mContext, result.toString());
                        } else if (jsonObject.getString("msg").contains("TimeOut")) {
                            ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                        } else {
                            ToastUtils.show(mContext, jsonObject.getString("msg"), 1000);
                        }
                    } catch (JSONException exception) {
                        BLogUtils.e(TAG, "login exception=" + exception.getMessage());
                    }
                    break;
                case 1612://车辆能源类型
                    BLogUtils.e(TAG, "carEnergyTypeSuccess=" + result.toString());
                    // The null check is needed because unbind sets swipeLayout to null, and a
                    // response can still arrive after the screen is torn down.
                    if (swipeLayout != null) {
                        swipeLayout.finishRefresh();
                        swipeLayout.finishLoadMore();
                    }
                    // The dialog is dismissed before parsing, so it also goes away when parsing
                    // throws.
                    disDialog();
                    try {
                        JSONObject jsonObject = new JSONObject(result.toString());
                        if (jsonObject.getInt("state") == 200) {
                            JSONArray array = jsonObject.getJSONArray("datas");
                            // Replaces the list only on state 200. Otherwise the old rows stay and
                            // the server msg is toasted. Any parse exception is logged and leaves
                            // the list unchanged.
                            mList = (ArrayList) JsonUtil.getListBean(array.toString(), CarEnergyTypeData.class);
                            mAdapter.setNewData(mList);
                            mAdapter.setEnableLoadMore(false);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "carEnergyType exception=" + e.getMessage());
                    }
                    break;
            }
        }

        @Override
        public void onError(int requestCode, String reason, int reasonCode) {
            // Stops both indicators and the dialog just as the success path does, then passes the
            // failure, this activity and the same callback to UserLoginUtil.dealWithError.
            super.onError(requestCode, reason, reasonCode);
            if (swipeLayout != null) {
                swipeLayout.finishRefresh();
                swipeLayout.finishLoadMore();
            }
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (reason == null ? "" : reason.toString()) + ",requestCode=" + requestCode + "errorCode," + reasonCode);
            UserLoginUtil.dealWithError(CarEnergyTypeActivity.this, mContext, requestCode, reason, reasonCode, httpCallBack);
        }
    };

    @Override
    public void doRequest(int requestCode, Object... args) {
        // fileList stays empty, so the post carries only form fields.
        Map<String, String> params = new HashMap<>();
        Map<String, String> pictureParams = new HashMap<>();
        List<File> fileList = new ArrayList<>();
        switch (requestCode) {
            case 1612:
                // A repeated 1612 request that comes too soon is dropped. The refresh indicator is
                // still finished, so a pull-to-refresh doesn't keep spinning. No dialog has been
                // shown yet, so none needs dismissing.
                if (DataReqInterceptUtils.isFastDoubleRequest(1612)) {
                    if (swipeLayout != null) {
                        swipeLayout.finishRefresh();
                    }
                    return;
                }
                showDialog();
                // The token defaults to "" when nothing is stored. name is the current search text
                // and is sent for every type, even when the search layout is hidden.
                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                params.put("AAA100", type);
                params.put("name", typeSearch.getText().toString());
                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", ApkManager.getVersionName(mContext) + "");
                // Serialized only for the log line. The request itself posts params as form
                // fields.
                String carEnergyTypeJson = JsonUtil.objectToJson(params);
                BLogUtils.e(TAG, "carEnergyTypeJson=" + carEnergyTypeJson);
                // The request code is passed both as a string tag and as an int, so the response
                // comes back to httpCallBack under 1612.
                new OkHttpUtils().postFormContext(requestCode + "", "https://www.freight-app.example/api/select/getSystemAa10.htm", params, fileList, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
        }
    }


    @Override
    public void releaseOnDestroy() {
        // unbinder is set only in initViews, so the null check covers teardown before binding ever
        // happened.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onClickable(int viewId) {

    }

    @Override
    public void onClick(View v) {

    }

    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {
        // Skips the dismiss once the activity is destroyed, as when a response lands after the
        // screen has closed.
        if (((Activity) mContext).isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }

    /**
     * 增加界面的Umeng统计
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Page start here and page end in onPause are paired under the same TAG.
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
        // Dismisses the dialog when the screen leaves the foreground, so the spinner doesn't stay
        // up over the next screen.
        disDialog();
    }

    /**
     * typeSearch is routed here as well but matches no case, so tapping the field does nothing.
     * Only btnSearch starts a new request with the current search text.
     */
    @OnClick({R.id.typeSearch, R.id.btnSearch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSearch:
                doRequest(1612);
                break;
        }
    }
}
