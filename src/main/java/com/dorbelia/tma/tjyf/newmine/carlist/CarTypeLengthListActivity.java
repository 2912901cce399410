/*
 * Shows a paged list of the user's vehicles with their type and length, and lets the user set a
 * new type and length for one of them. doRequest posts either a list query (code 1636) or an
 * update (code 1336), and httpCallBack handles each response: it parses the JSON and fills the
 * adapter. The offset and limit fields carry paging state across refresh, load-more and reload
 * calls. An update starts from a row's button, which stores that row in currentData and opens
 * CarTypeLengthUploadActivity. Its result comes back through onActivityResult, which sends the
 * update, and a successful update reloads the list from the first page.
 */
package com.dorbelia.tma.tjyf.newmine.carlist;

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
import com.common.view.RecycleViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnRefreshLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.mymine.carlist.entity.CarTypeLengthData;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

public class CarTypeLengthListActivity extends BaseActivity {
    /**
     * These views are bound by ButterKnife in initViews. They stay null until then and are cleared
     * again in releaseOnDestroy.
     */
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.gifView)
    GifImageView gifView;
    @BindView(R.id.recycler_car)
    RecyclerView recyclerCar;
    @BindView(R.id.swipeLayout)
    SmartRefreshLayout swipeLayout;

    private Context mContext;
    private String TAG = "CarTypeLengthListActivity";
    /**
     * Backing list handed to mAdapter when the adapter is built. On a first page it is cleared and
     * refilled; later pages are appended through the adapter.
     */
    private ArrayList<CarTypeLengthData> mList = new ArrayList<>();
    /**
     * Paging cursor sent as "offset". It is reset to 0 before every full reload and grows by limit
     * after each successful non-empty response, whatever number of rows actually came back.
     */
    private int offset = 0;
    private int limit = 10;
    /**
     * Row whose upload button was pressed last. Its id and plate go into the 1336 request, so it
     * must be set before onActivityResult triggers that request.
     */
    private CarTypeLengthData currentData = new CarTypeLengthData();
    private TextView emptyTip;
    private Intent mIntent;
    @Override
    public void initParameters() {
        mContext = CarTypeLengthListActivity.this;
    }

    private Unbinder unbinder;

    @Override
    public void initViews() {
        // The layout must be in place before ButterKnife.bind looks the annotated views up in it.
        // initValues then depends on those bindings.
        setContentView(R.layout.activity_car_type_length_list_layout);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        toolbarTitle.setText("" + mContext.getResources().getString(R.string.title_car_type_length));
        toolbar.setNavigationIcon(R.mipmap.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CarTypeLengthListActivity.this.finish();
            }
        });
        // Adapter and refresh listeners are attached before the first request, so its response has
        // a list to fill.
        initRecycleView();
        offset = 0;
        doRequest(1636);
    }

    public void initRecycleView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerCar.setHasFixedSize(true);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerCar.setLayoutManager(manager);
        recyclerCar.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, R.drawable.divide_line_max));
        addEmptyView();
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recyclerCar.setAdapter(mAdapter);

        // Load-more stays off until a list response reports more rows than offset + limit.
        swipeLayout.setEnableLoadMore(false);
        swipeLayout.setDisableContentWhenRefresh(true);
        swipeLayout.setDisableContentWhenLoading(true);
        swipeLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-to-refresh restarts from the first page. Load-more below keeps the offset
                // that the last successful page already advanced.
                offset = 0;
                doRequest(1636);
            }

            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                doRequest(1636);
            }
        });
    }

    private View emptyView;

    private void addEmptyView() {
        // Shown by the adapter whenever it holds no rows. emptyTip keeps a handle on the text
        // inside it.
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mAdapter.setEmptyView(emptyView);
        emptyTip = (TextView) emptyView.findViewById(R.id.emptyView_tip);

    }

    @Override
    public void doRequest(int requestCode, Object... params) {
        HashMap<String, Object> params_none = new HashMap<>();
        HashMap<String, Object> urlParams = new HashMap<>();
        ArrayList<HashMap<String, String>> headParams = new ArrayList<>();
        switch (requestCode) {
            case 1636://车辆类型/长度信息列表
                // A repeat of this request within 1000 ms is dropped. The refresh and load-more
                // indicators are finished here so they do not keep spinning.
                if (DataReqInterceptUtils.isFastDoubleRequest(requestCode, 1000)) {
                    if (swipeLayout != null) {
                        swipeLayout.finishRefresh();
                        swipeLayout.finishLoadMore();
                    }
                    return;
                }
                showDialog();
                urlParams.put("token", (String) SPUtils.get(mContext, "token", ""));
                urlParams.put("deviceId", CommonUtils.getUUID(mContext));
                urlParams.put("offset", offset);
                urlParams.put("limit", limit);
                urlParams.put("yywl_type", "logistics");
                urlParams.put("yywl_source", "android");
                urlParams.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                // The logged copy leaves out the token, while the request itself still sends it.
                HashMap<String, Object> listLogParams = new HashMap<>(urlParams);
                listLogParams.remove("token");
                String carTypeLengthListJson = JsonUtil.objectToJson(listLogParams);
                BLogUtils.e(TAG, "carTypeLengthListJson=" + carTypeLengthListJson);
                // The code is passed both as the string tag and as the int, and httpCallBack
                // switches on it to pick the handler.
                new OkHttpUtils().postForm("" + requestCode, "https://api.freight.example/api/spare/improveCarInfo.htm", urlParams,
                        headParams, requestCode, httpCallBack);
                break;
            case 1336://上传车辆类型/长度
                // A repeat update within 1000 ms is dropped with no feedback.
                if (DataReqInterceptUtils.isFastDoubleRequest(requestCode, 1000)) {
                    return;
                }
                showDialog();
                urlParams.put("token", (String) SPUtils.get(mContext, "token", ""));
                urlParams.put("deviceId", CommonUtils.getUUID(mContext));
                // The vehicle is identified by the row stored in currentData when its button was
                // clicked.
                urlParams.put("id", currentData.getId());
                urlParams.put("plate", currentData.getPlate());
                urlParams.put("car_type", "" + params[0]);
                urlParams.put("car_length", "" + params[1]);
                urlParams.put("yywl_type", "logistics");
                urlParams.put("yywl_source", "android");
                urlParams.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                HashMap<String, Object> uploadLogParams = new HashMap<>(urlParams);
                uploadLogParams.remove("token");
                String carTypeLengthUploadJson = JsonUtil.objectToJson(uploadLogParams);
                BLogUtils.e(TAG, "carTypeLengthUploadJson=" + carTypeLengthUploadJson);
                new OkHttpUtils().postForm("" + requestCode, "https://api.freight.example/api/spare/updateTraCar.htm", urlParams, headParams, requestCode, httpCallBack);
                break;
        }
    }

    /**
     * Shared by both requests. It is also handed to UserLoginUtil.dealWithError, so responses
     * started from there arrive here too.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String response) {
            switch (requestCode) {
                // State 200 stores the raw response as login info. Other states show the server
                // message, or a fixed timeout text when that message contains "TimeOut".
                case 1202://登录
                    BLogUtils.e(TAG, "LoginSuccess=" + response.toString());
                    try {
                        JSONObject messageObject = new JSONObject(response);
                        if (messageObject.getInt("state") == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, response.toString());
                        } else {
                            if (messageObject.getString("msg").contains("TimeOut")) {
                                ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                            } else {
                                ToastUtils.show(mContext, messageObject.getString("msg"), 1000);
                            }
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "login exception=" + e.getMessage());
                    }
                    break;
                case 1636:
                    BLogUtils.e(TAG, "carTypeLengthListSuccess=" + response.toString());
                    // The dialog and indicators are closed before parsing, so the screen returns
                    // to idle even when the JSON turns out malformed.
                    disDialog();
                    if (swipeLayout != null) {
                        swipeLayout.finishRefresh();
                        swipeLayout.finishLoadMore();
                    }
                    try {
                        JSONObject object = new JSONObject(response);
                        if (object.getInt("state") == 200) {
                            JSONObject dataObject = object.getJSONObject("datas");
                            int total = dataObject.getInt("total");
                            ArrayList<CarTypeLengthData> templist = new ArrayList<CarTypeLengthData>();
                            // No vehicles: the list is cleared, so the adapter shows the empty
                            // view, and load-more is turned off in both the adapter and the
                            // layout.
                            if (total == 0) {
                                mList.clear();
                                mAdapter.setNewData(mList);
                                mAdapter.loadMoreComplete();
                                mAdapter.loadMoreEnd();
                                mAdapter.setEnableLoadMore(false);
                                swipeLayout.setEnableLoadMore(false);
                                mAdapter.notifyDataSetChanged();
                            } else {
                                // More rows remain beyond this page. Example with limit 10 and
                                // total 25: offset 0 gives 25 > 10, so the list is replaced and
                                // offset becomes 10. Offset 10 gives 25 > 20, so rows are appended
                                // and offset becomes 20.
                                if (total > offset + limit) {
                                    if (offset == 0) {
                                        mList.clear();
                                    }
                                    templist = JsonUtil.getListBean(dataObject.getJSONArray("rows").toString(), CarTypeLengthData.class);
                                    if (offset == 0) {//第一次为setNewData
                                        mList.addAll(templist);
                                        mAdapter.setNewData(mList);
                                    } else {//其他为addData
                                        mAdapter.addData(templist);
                                    }
                                    mAdapter.setEnableLoadMore(true);
                                    swipeLayout.setEnableLoadMore(true);
                                    offset = offset + limit;
                                } else if (total <= offset + limit) {
                                    if (offset == 0) {
                                        mList.clear();
                                    }
                                    templist = JsonUtil.getListBean(dataObject.getJSONArray("rows").toString(), CarTypeLengthData.class);
                                    if (offset == 0) {
                                        mList.addAll(templist);
                                        mAdapter.setNewData(mList);
                                    } else {
                                        mAdapter.addData(templist);
                                    }
                                    mAdapter.setEnableLoadMore(false);
                                    swipeLayout.setEnableLoadMore(false);
                                    mAdapter.loadMoreEnd();
                                    offset = offset + limit;
                                }
                            }
                        } else {
                            // A non-200 state leaves the list as it was and only shows the server
                            // message.
                            ToastUtils.show(mContext, "" + object.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "carTypeLengthList exception=" + e.getMessage());
                    }
                    break;
                case 1336:
                    disDialog();
                    BLogUtils.e(TAG, "carTypeLengthUploadSuccess=" + response.toString());
                    try {
                        JSONObject messageObject = new JSONObject(response);
                        // A successful update reloads from the first page so the changed row is
                        // fetched again. The server message is shown whatever the state.
                        if (messageObject.getInt("state") == 200) {
                            offset = 0;
                            doRequest(1636);
                        }
                        ToastUtils.show(mContext, "" + messageObject.getString("msg"), 1000);
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "carTypeLengthUpload exception=" + e.getMessage());
                    }
                    break;

                default:
                    break;
            }
        }

        @Override
        public void onError(int requestCode, String message, int errorCode) {
            super.onError(requestCode, message, errorCode);
            if (swipeLayout != null) {
                swipeLayout.finishRefresh();
                swipeLayout.finishLoadMore();
            }
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (message == null ? "" : message.toString()) + ",requestCode=" + requestCode + "errorCode," + errorCode);
            UserLoginUtil.dealWithError(CarTypeLengthListActivity.this, mContext, requestCode, message, errorCode, httpCallBack);
        }
    };

    @Override
    public void releaseOnDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onClickable(int el) {

    }

    /**
     * Fills each row from CarTypeLengthData. An empty length or type shows the placeholder text
     * instead of a blank.
     */
    BaseQuickAdapter mAdapter = new BaseQuickAdapter<CarTypeLengthData, BaseViewHolder>(R.layout.item_car_type_length_list_layout, mList) {
        @Override
        protected void convert(BaseViewHolder helper, CarTypeLengthData carTypeLengthData) {
            final RelativeLayout carLayout = (RelativeLayout) helper.getView(R.id.car_list_root);
            TextView tvPlate = (TextView) helper.getView(R.id.plate);
            TextView tvLength = (TextView) helper.getView(R.id.length);
            TextView tvType = (TextView) helper.getView(R.id.type);
            TextView btnUpLoad = (TextView) helper.getView(R.id.btnUpLoad);

            int position = helper.getAdapterPosition();
            tvPlate.setText(carTypeLengthData.getPlate());
            tvLength.setText(StringUtils.isEmpty(carTypeLengthData.getCar_length()) ? "暂无" : carTypeLengthData.getCar_length());
            tvType.setText(StringUtils.isEmpty(carTypeLengthData.getCar_type()) ? "暂无" : carTypeLengthData.getCar_type());

            btnUpLoad.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row must be remembered here, because the picker's result carries only
                    // type and length, not which vehicle they belong to.
                    currentData = carTypeLengthData;
                    mIntent = new Intent(mContext, CarTypeLengthUploadActivity.class);
                    mIntent.putExtra("car_type", carTypeLengthData.getCar_type());
                    mIntent.putExtra("car_length", carTypeLengthData.getCar_length());
                    // Request code 1336 matches the case in onActivityResult, which then issues
                    // the update with the same code.
                    startActivityForResult(mIntent,1336);
                }
            });
        }
    };

    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    /**
     * Skips dismissing once the activity is destroyed. Because of this, the callbacks and onPause
     * can call it at any point.
     */
    public void disDialog() {
        if (((Activity) mContext).isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 200 counts as a confirmed choice. The type and length extras become
        // params[0] and params[1] of the update request.
        if(resultCode==200){
           switch (requestCode){
               case 1336:
                   doRequest(1336,data.getStringExtra("car_type"),data.getStringExtra("car_length"));
                   break;
           }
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
        // Closing the dialog on pause keeps a progress dialog from staying up while another
        // screen, such as the upload picker, is in front.
        disDialog();
    }
}
