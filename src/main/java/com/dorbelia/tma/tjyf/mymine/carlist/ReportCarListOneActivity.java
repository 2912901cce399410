/*
 * Shows the vehicles the server returns for the current user, lets the user select one as the
 * replacement for the plate passed in the intent, and opens ReportCarNewActivity with that choice.
 * Both requests are sent through doRequest and answered through the shared httpCallBack, which
 * parses the JSON and pages the list with the offset and limit fields. Selection is stored in the
 * check flag of each ReportCarData in mList, and the adapter holds that same list. A result of 200
 * from the next screen, or a successful 1628 request, ends in a dialog that returns 200 to the
 * caller and closes this screen.
 */
package com.dorbelia.tma.tjyf.mymine.carlist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.alertview.AlertView;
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
import com.dorbelia.tma.tjyf.mymine.carlist.entity.ReportCarData;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

/**
 * 平台报备车辆
 */
public class ReportCarListOneActivity extends BaseActivity {

    private final String TAG = "ReportCarListOneActivity";
    @BindView(R.id.gifView)
    GifImageView gifView;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler_car)
    RecyclerView recyclerCar;
    @BindView(R.id.swipeLayout)
    SmartRefreshLayout swipeLayout;
    @BindView(R.id.btnConfirm)
    TextView btnConfirm;
    private Context mContext;
    private Unbinder unbinder;
    private Intent mIntent;
    /**
     * Declared before mAdapter so that it is already created when the adapter field captures it.
     * The adapter and this field then share one list, which is why setNewData(mList) and
     * refreshData act on the same items.
     */
    private ArrayList<ReportCarData> mList = new ArrayList<>();
    AlertView alertView;
    /**
     * Holds the selected item once the confirm button is pressed. Its plate is sent as new_plate
     * by request 1628.
     */
    ReportCarData reportCarData = new ReportCarData();
    /**
     * Filled only from the photoPath extra returned for request code 1313, just before request
     * 1628 is sent.
     */
    private String prove_url = "";
    private String old_plate = "";
    private String car_update_id = "";
    /**
     * Paging cursor. It is reset to 0 on first load and on pull-to-refresh, and advanced by limit
     * after each successful page.
     */
    private int offset = 0;
    private int limit = 10;
    private TextView emptyTip;
    private View emptyView;
    private int TYPE_REPLACE_NEW_CAR = 1200;

    @Override
    public void initParameters() {
        mContext = this;
        // Both extras may be absent and then stay null. They are forwarded unchanged to request
        // 1628 and to ReportCarNewActivity.
        old_plate = getIntent().getStringExtra("old_plate");
        car_update_id = getIntent().getStringExtra("car_update_id");
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_car_report_list_one_layout);
        unbinder = ButterKnife.bind(this);
    }

    /**
     * Dereferences the bound views, so it needs initViews to have bound them first. It starts the
     * first page load with offset 0.
     */
    @Override
    public void initValues() {
        toolbarTitle.setText(mContext.getString(R.string.title_car_list));
        toolbar.setNavigationIcon(mContext.getResources().getDrawable(R.mipmap.icon_back));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        initRecycleView();
        offset = 0;
        doRequest(1627);
    }

    public void initRecycleView() {

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerCar.setHasFixedSize(true);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerCar.setLayoutManager(manager);
        RecycleViewDivider divider = new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, R.drawable.divide_line_max);
        recyclerCar.addItemDecoration(divider);
        addEmptyView();
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recyclerCar.setAdapter(mAdapter);
        // Load-more stays off until a response reports more rows than the current page covers.
        swipeLayout.setEnableLoadMore(false);
        swipeLayout.setDisableContentWhenRefresh(true);
        swipeLayout.setDisableContentWhenLoading(true);
        swipeLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh restarts paging, so the success handler clears mList instead of
                // appending to it.
                offset = 0;
                doRequest(1627);
            }

            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                doRequest(1627);

            }
        });
    }

    /**
     * Registered on the adapter, so it is shown whenever the list is empty, including after a
     * response with total 0.
     */
    private void addEmptyView() {
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mAdapter.setEmptyView(emptyView);
        emptyTip = emptyView.findViewById(R.id.emptyView_tip);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    @Override
    public void doRequest(int requestCode, Object... obj) {

        // map is unused. singed_urls is passed empty to every request.
        HashMap<String, Object> map = new HashMap<>();
        HashMap<String, Object> params = new HashMap<>();
        ArrayList<String> singed_urls = new ArrayList<>();
        switch (requestCode) {
            //获取车辆列表 ,接口编号1627
            case 1627:
                // A second 1627 request within 1000 ms is dropped. The refresh and load-more
                // indicators are finished here because no response will arrive to finish them.
                if (DataReqInterceptUtils.isFastDoubleRequest(1627, 1000L)) {
                    if (swipeLayout != null) {
                        swipeLayout.finishRefresh();
                        swipeLayout.finishLoadMore();
                    }
                    return;//fast double request
                }
                showDialog();
                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                params.put("offset", offset);
                params.put("limit", limit);
                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                // The log copy has the token removed, so only the non-token parameters are written
                // to the log.
                HashMap<String, Object> carListLogParams = new HashMap<>(params);
                carListLogParams.remove("token");
                BLogUtils.e(TAG, "carListJson=" + JsonUtil.objectToJson(carListLogParams));
                new OkHttpUtils().postFormContext(requestCode + "",
                        "https://www.freight-platform.example/api/spare/getTaxUpdateCar.htm",
                        params,
                        singed_urls,
                        requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
            //车辆替换, 接口编号1628
            case 1628:
                if (DataReqInterceptUtils.isFastDoubleRequest(1628, 1000L))
                    return;//fast double request
                showDialog();
                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                //图片上传的返回
                params.put("prove_url", prove_url);
                params.put("old_plate", old_plate);
                // car_update_id is sent only when it is non-empty, so the server sees no key at
                // all otherwise.
                if(!StringUtils.isEmpty(car_update_id))
                    params.put("car_update_id", car_update_id);
                // reportCarData is the default empty instance unless the confirm button has
                // already picked a checked item.
                params.put("new_plate", reportCarData.getPlate());
                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                HashMap<String, Object> updateLogParams = new HashMap<>(params);
                updateLogParams.remove("token");
                BLogUtils.e(TAG, "updateTaxCarJson=" + JsonUtil.objectToJson(updateLogParams));
                new OkHttpUtils().postFormContext(requestCode + "",
                        "https://www.freight-platform.example/api/spare/updateTaxCar.htm",
                        params,
                        singed_urls,
                        requestCode, httpCallBack, mContext, (Activity) mContext);
                break;

            default:
                break;
        }
    }

    /**
     * One callback serves every request code, so each branch must finish its own dialog and
     * indicators. A state other than 200 shows the server msg as a toast, and parse errors are
     * only logged.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String object) {
            switch (requestCode) {
                //1627.获取车辆列表
                case 1627:
                    BLogUtils.e(TAG, "carListSuccess=" + object.toString());
                    disDialog();
                    if (swipeLayout != null) {
                        swipeLayout.finishRefresh();
                        swipeLayout.finishLoadMore();
                    }
                    try {
                        JSONObject jsonObject = new JSONObject(object);
                        if (jsonObject.getInt("state") == 200) {
                            JSONObject jsonObject_content = jsonObject.getJSONObject("datas");
                            int total = jsonObject_content.getInt("total");
                            ArrayList mList_r = new ArrayList<>();
                            // Paging example with limit 10 and total 25. At offset 0, 25 > 10, so
                            // the page replaces the list, load-more is enabled and offset becomes
                            // 10. At offset 10, 25 > 20, so rows are appended and offset becomes
                            // 20. At offset 20, 25 > 30 is false, so the last rows are appended,
                            // load-more is turned off and loadMoreEnd is called.
                            if (total == 0) {
                                mList.clear();
                                mAdapter.setNewData(mList);
                                mAdapter.loadMoreComplete();
                                mAdapter.loadMoreEnd();
                                mAdapter.setEnableLoadMore(false);
                                swipeLayout.setEnableLoadMore(false);
                                mAdapter.notifyDataSetChanged();
                            } else if (total > offset + limit) {
                                // A first page replaces the old rows. Later pages are appended
                                // through addData, which keeps the shared mList in step.
                                if (offset == 0)
                                    mList.clear();
                                mList_r = (ArrayList) JsonUtil.getListBean(jsonObject_content.getJSONArray("rows").toString(), ReportCarData.class);
                                if (offset == 0) {
                                    mList.addAll(mList_r);
                                    mAdapter.setNewData(mList);
                                } else
                                    mAdapter.addData(mList_r);
                                mAdapter.setEnableLoadMore(true);
                                swipeLayout.setEnableLoadMore(true);
                                offset += limit;
                            } else {
                                if (offset == 0)
                                    mList.clear();
                                mList_r = (ArrayList) JsonUtil.getListBean(jsonObject_content.getJSONArray("rows").toString(), ReportCarData.class);
                                if (offset == 0) {
                                    mList.addAll(mList_r);
                                    mAdapter.setNewData(mList);
                                } else
                                    mAdapter.addData(mList_r);
                                mAdapter.setEnableLoadMore(false);
                                swipeLayout.setEnableLoadMore(false);
                                mAdapter.loadMoreEnd();
                                offset += limit;

                            }

                        } else {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);

                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "carList exception=" + e.getMessage());
                    }


                    break;

                //1628.车辆替换
                case 1628:
                    BLogUtils.e(TAG, "updateTaxCarSuccess=" + object.toString());
                    disDialog();
                    try {
                        JSONObject jsonObject = new JSONObject(object);
                        if (jsonObject.getInt("state") == 200) {
                            showSuccessDialog(); // 提示
                        } else {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "updateTaxCar exception=" + e.getMessage());
                    }
                    break;

                //1202.登录
                case 1202:
                    BLogUtils.e(TAG, "LoginSuccess=" + object.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(object);
                        if (jsonObject.getInt("state") == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, object.toString());
                        } else if (jsonObject.getString("msg").contains("TimeOut")) {
                            ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                        } else {
                            ToastUtils.show(mContext, jsonObject.getString("msg"), 1000);
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "login exception=" + e.getMessage());
                    }
                    break;

                default:
                    break;
            }
        }


        @Override
        public void onError(int requestCode, String object, int errorType) {
            super.onError(requestCode, object, errorType);
            if (swipeLayout != null) {
                swipeLayout.finishRefresh();
                swipeLayout.finishLoadMore();
            }
            disDialog();

            String msgErrorCode = "errorCode," + errorType;
            String msgRequestFailed = "requestFailed=" + (object == null ? "" : object.toString());
            String msgRequestCode = ",requestCode=" + requestCode;
            BLogUtils.e(TAG, msgRequestFailed + msgRequestCode + msgErrorCode);
            // Logs the failure, then passes the request code, body, error type and this callback
            // to UserLoginUtil.dealWithError.
            UserLoginUtil.dealWithError(ReportCarListOneActivity.this, mContext, requestCode, object, errorType, httpCallBack);
        }
    };

    /**
     * Reached after a successful 1628 request or a 200 result from ReportCarNewActivity. Tapping
     * the only button returns result 200 to the caller and finishes this screen.
     */
    private void showSuccessDialog() {
        alertView = new AlertView("温馨提示", "您已成功提交车辆替换申请，稍\n后平台会向上级报备，待通过后\n即可完成报备，请耐心等待", null, null,
                new String[]{"我知道了"}, this, AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                BLogUtils.e(TAG, "position=" + position);
                if (position == 0) {
                    mIntent = new Intent();
                    setResult(200, mIntent);
                    finish();
                    alertView.dismissImmediately();
                }
            }
        });
        alertView.show();
    }

    // 替换的刷新
    private void refreshData(int position) {
        if (mList != null && mList.size() > 0 && position < mList.size()) {
            for (int i = 0; i < mList.size(); i++) {
                if (i == position && !mList.get(position).isCheck())
                    mList.get(i).setCheck(true);
                else
                    mList.get(i).setCheck(false);
            }
        }
        if (mAdapter != null)
            mAdapter.notifyDataSetChanged();
    }

    /**
     * The position is read when the row is bound and is kept by its click listener, which passes
     * it to refreshData. prove_state is shown only for items whose type is 2.
     */
    BaseQuickAdapter mAdapter = new BaseQuickAdapter<ReportCarData, BaseViewHolder>(R.layout.item_car_report_list_one_layout, mList) {
        @Override
        protected void convert(BaseViewHolder helper, ReportCarData item) {
            RelativeLayout car_list_root =  helper.getView(R.id.car_list_root);
            ImageView btnCheck = helper.getView(R.id.btnCheck);
            TextView plate = helper.getView(R.id.plate);
            TextView length = helper.getView(R.id.length);
            TextView type = helper.getView(R.id.type);
            TextView prove_state = helper.getView(R.id.prove_state);
            // Captured at bind time because the click handler runs later and needs this row's
            // index.
            final int position = helper.getAdapterPosition();
            btnCheck.setSelected(item.isCheck());
            plate.setText(StringUtils.isEmpty(item.getPlate()) ? "" : item.getPlate());
            length.setText(StringUtils.isEmpty(item.getCar_length()) ? "暂无" : item.getCar_length());
            type.setText(StringUtils.isEmpty(item.getCar_type()) ? "暂无" : item.getCar_type());
            prove_state.setVisibility(item.getType() == 2 ? View.VISIBLE : View.GONE);

            car_list_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    refreshData(position);
                }
            });

        }
    };

    @Override
    public void releaseOnDestroy() {
        if (unbinder != null)
            unbinder.unbind();
    }


    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    /**
     * Skipped once the activity is destroyed. onPause and every response path call it, so it can
     * run after teardown has begun.
     */
    public void disDialog() {
        if (((Activity) mContext).isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }


    @Override
    public void onClick(View view) {

    }

    @Override
    public void onClickable(int checkId) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);//统计页面
        MobclickAgent.onResume(this);//统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
        disDialog();
    }

    @OnClick(R.id.btnConfirm)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnConfirm:
                // Takes the first checked item. With refreshData keeping at most one row checked,
                // that is the user's choice. With none checked, a toast asks the user to pick a
                // vehicle.
                boolean isCheck = false;
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).isCheck()) {
                        reportCarData = mList.get(i);
                        isCheck = true;
                        break;
                    }
                }

                if (isCheck) {
                    mIntent = new Intent(mContext, ReportCarNewActivity.class);
                    //取出车的相关信息
                    mIntent.putExtra("old_plate", old_plate);
                    mIntent.putExtra("car_update_id", car_update_id);
                    mIntent.putExtra("new_plate", reportCarData.getPlate());
                    startActivityForResult(mIntent, TYPE_REPLACE_NEW_CAR);
                } else {
                    ToastUtils.show(mContext, "请选择车辆", 1000);
                }


                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a resultCode of 200 is acted on. Request code 1313 carries a photo path that
        // becomes prove_url, and request 1628 is then sent. A 200 from ReportCarNewActivity goes
        // straight to the success dialog.
        if (requestCode == 1313 && resultCode == 200) {
            // 替换图片上传的返回
            BLogUtils.e(TAG, "prove_url=" + data.getStringExtra("photoPath"));
            prove_url = data.getStringExtra("photoPath");
            //替换请求
            doRequest(1628);
        } else if (requestCode == TYPE_REPLACE_NEW_CAR && resultCode == 200) {
            //替换完成提示
            showSuccessDialog();
        }
    }
}
