/*
 * Shows a paged list of the user's vehicles and their owner-certificate review state, and lets the
 * user open the right screen to upload or fix each one. initValues sets up the toolbar and list,
 * then calls doRequest to post the first page; httpCallBack parses each reply into mList, and the
 * shared offset field decides whether the page replaces or extends the list. Pull-to-refresh and
 * returning from an edit screen with result 200 reset offset to 0 and reload. The adapter's row
 * buttons start the edit screens with REQ_TYPE_IMPROVE so that onActivityResult can recognise
 * their return.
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
import com.common.utils.ToastUtils;
import com.common.view.RecycleViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnRefreshLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.mymine.carlist.RegisterCarActivity;
import com.dorbelia.tma.tjyf.mymine.carlist.entity.CarListData;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

public class CarOwnerCertificateListActivity extends BaseActivity {
    private String TAG = "CarOwnerCertificateListActivity";
    private Context mContext;
    private Intent mIntent;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.car_owner_certificate_tip)
    TextView carOwnerCertificateTip;
    @BindView(R.id.gifView)
    GifImageView gifView;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.swipeLayout)
    SmartRefreshLayout swipeLayout;
    private View emptyView;
    private TextView emptyTip;

    private Unbinder unbinder;
    /**
     * Backing list handed to mAdapter when the adapter is created; first-page replies clear and
     * refill it.
     */
    private ArrayList<CarOwnerCertificateData> mList = new ArrayList<>();
    /**
     * Start index of the next page to request; it grows by limit after every successful non-empty
     * reply and is reset to 0 for a full reload.
     */
    private int offset = 0;
    private int limit = 10;
    /**
     * Request code for the edit screens; onActivityResult reloads only when this code comes back
     * with result 200.
     */
    private int REQ_TYPE_IMPROVE = 1200;

    @Override
    public void initParameters() {
        mContext = this;

    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_car_owner_certificate_list_layout);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        // toolbarTitle and toolbar are filled by the ButterKnife binding made in initViews, so
        // that call has to run first.
        toolbarTitle.setText("" + mContext.getResources().getString(R.string.title_car_owner_certificate));
        toolbar.setNavigationIcon(R.mipmap.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initRecycleView();
        // Start from the first page so the reply replaces the list instead of appending to it.
        offset = 0;
        doRequest(1629);
    }

    public void initRecycleView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recycler.setHasFixedSize(true);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(layoutManager);
        recycler.addItemDecoration(new RecycleViewDivider(
                mContext, LinearLayoutManager.VERTICAL, R.drawable.divide_line_max));
        addEmptyView();
        // mAdapter is a field initializer, so it already exists here, before the empty view and
        // animation are attached.
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recycler.setAdapter(mAdapter);
        // Load-more stays off until a reply shows that more rows remain past the current page.
        swipeLayout.setEnableLoadMore(false);
        swipeLayout.setDisableContentWhenRefresh(true);
        swipeLayout.setDisableContentWhenLoading(true);
        swipeLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                offset = 0;
                // Refresh restarts from offset 0, while load-more below keeps the current offset
                // and so fetches the next page.
                doRequest(1629);
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                doRequest(1629);
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onClickable(int id) {

    }


    private void addEmptyView() {
        // Full-size placeholder that the adapter shows when its data is empty, for example after a
        // reply with total 0.
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, null);
        ViewGroup.LayoutParams param = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(param);
        mAdapter.setEmptyView(emptyView);
        emptyTip = (TextView) emptyView.findViewById(R.id.emptyView_tip);
    }

    @Override
    public void doRequest(int reqType, Object... obj) {
        HashMap<String, String> headerMap = new HashMap<>();
        HashMap<String, Object> mapParams = new HashMap<>();
        ArrayList<String> mListFileKey = new ArrayList<>();
        switch (reqType) {
            case 1629:
                // A call that DataReqInterceptUtils flags as a fast repeat (1000 ms argument)
                // sends nothing, but the refresh and load indicators are still closed so they do
                // not keep spinning.
                if (DataReqInterceptUtils.isFastDoubleRequest(reqType, 1000L)) {
                    if (swipeLayout != null) {
                        swipeLayout.finishRefresh();
                        swipeLayout.finishLoadMore();
                    }
                    return;
                }
                showDialog();
                mapParams.put("token", (String) SPUtils.get(mContext, "token", ""));
                mapParams.put("deviceId", CommonUtils.getUUID(mContext));
                // offset and limit select the page; with limit 10 and offset 20 the server is
                // asked for rows 20 to 29.
                mapParams.put("offset",offset);
                mapParams.put("limit",limit);
                mapParams.put("yywl_type", "logistics");
                mapParams.put("yywl_source", "android");
                mapParams.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                // the session token is left out of the logged parameters
                HashMap<String, Object> logParams = new HashMap<>(mapParams);
                logParams.remove("token");
                String mmJson = JsonUtil.objectToJson(logParams);
                BLogUtils.e(TAG,"carOwnerCertificateListJson="+mmJson);
                // The request type is passed as the tag, and httpCallBack uses that tag to tell
                // replies apart.
                new OkHttpUtils().postFormContext("" + reqType, "https://www.logistics.example/api/spare/improveOwnerCredential.htm",
                        mapParams, mListFileKey, reqType, httpCallBack, mContext, (Activity) mContext);
                break;

        }


    }

    @Override
    public void releaseOnDestroy() {
        if (unbinder != null)
            unbinder.unbind();
    }

    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int tag, String content) {
            switch (tag) {
                case 1629:
                    // Every reply closes the progress dialog and both refresh indicators before it
                    // is parsed, so a parse failure leaves no spinner running.
                    BLogUtils.e(TAG, "carOwnerCertificateListSuccess=" + content.toString());
                    disDialog();
                    if (swipeLayout != null) {
                        swipeLayout.finishRefresh();
                        swipeLayout.finishLoadMore();
                    }
                    try {
                        JSONObject jsonObject = new JSONObject(content);
                        int state = jsonObject.getInt("state");
                        if (state == 200) {
                            JSONObject response = jsonObject.getJSONObject("datas");
                            int total = response.getInt("total");
                            ArrayList<CarOwnerCertificateData> dataList = new ArrayList<>();
                            // An empty result clears the list, which makes the adapter show
                            // emptyView, and turns load-more off.
                            if (total == 0) {
                                mList.clear();
                                mAdapter.setNewData(mList);
                                mAdapter.loadMoreComplete();
                                mAdapter.loadMoreEnd();
                                mAdapter.setEnableLoadMore(false);
                                swipeLayout.setEnableLoadMore(false);
                                mAdapter.notifyDataSetChanged();
                            } else if (total > offset + limit) {
                                if (offset == 0)
                                    mList.clear();
                                JSONArray rowsArray = response.getJSONArray("rows");
                                dataList = JsonUtil.getListBean(rowsArray.toString(), CarOwnerCertificateData.class);
                                if (offset == 0) {
                                    mList.addAll(dataList);
                                    mAdapter.setNewData(mList);
                                } else {
                                    mAdapter.addData(dataList);
                                }
                                mAdapter.setEnableLoadMore(true);
                                swipeLayout.setEnableLoadMore(true);
                                offset += limit;
                            } else {
                                if (offset == 0)
                                    mList.clear();
                                JSONArray rowsArray = response.getJSONArray("rows");
                                dataList = JsonUtil.getListBean(rowsArray.toString(), CarOwnerCertificateData.class);
                                if (offset == 0) {
                                    mList.addAll(dataList);
                                    mAdapter.setNewData(mList);
                                } else {
                                    mAdapter.addData(dataList);
                                }
                                mAdapter.setEnableLoadMore(false);
                                swipeLayout.setEnableLoadMore(false);
                                mAdapter.loadMoreEnd();
                                offset += limit;
                            }
                        } else {
                            // A state other than 200 shows the server's msg text as a short toast.
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        // A missing key or a malformed body is only logged, so the list keeps what
                        // it already showed.
                        BLogUtils.e(TAG, "carOwnerCertificateList exception=" + e.getMessage());
                    }
                    break;

                // A reply tagged 1202 is handled as a login reply. State 200 stores it through
                // UserLoginUtil; otherwise a msg containing "TimeOut" shows a fixed timeout toast,
                // and any other msg is shown as it stands.
                case 1202:
                    BLogUtils.e(TAG, "LoginSuccess=" + content.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(content);
                        int state = jsonObject.getInt("state");
                        if (state == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, content.toString());
                        } else if (jsonObject.getString("msg").contains("TimeOut")) {
                            ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                        } else
                            ToastUtils.show(mContext, jsonObject.getString("msg"), 1000);

                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "login exception=" + e.getMessage());
                    }
                    break;
            }
        }

        @Override
        public void onError(int tag, String reult, int resultCode) {
            super.onError(tag, reult, resultCode);
            // Failures also close the indicators and the dialog, then pass the tag, body and code,
            // together with this callback, to UserLoginUtil.dealWithError.
            if (swipeLayout != null) {
                swipeLayout.finishRefresh();
                swipeLayout.finishLoadMore();
            }
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (reult == null ? "" : reult.toString()) + ",requestCode=" + tag + "errorCode," + resultCode);
            UserLoginUtil.dealWithError(CarOwnerCertificateListActivity.this, mContext, tag, reult, resultCode, httpCallBack);
        }
    };

    /**
     * The adapter is created with mList, so the list and the adapter start out sharing the same
     * rows.
     */
    BaseQuickAdapter mAdapter = new BaseQuickAdapter<CarOwnerCertificateData, BaseViewHolder>
            (R.layout.item_car_owner_certificate_list_layout, mList) {
        @Override
        protected void convert(BaseViewHolder helper, CarOwnerCertificateData carData) {
            RelativeLayout rootView = helper.getView(R.id.root_view);
            TextView plateVies = helper.getView(R.id.plate);
            TextView reLoadViews = helper.getView(R.id.reLoadTip);
            TextView ownerViews = helper.getView(R.id.owner);
            TextView uploadBtn = helper.getView(R.id.btnUpLoad);
            int position = helper.getAdapterPosition();
            plateVies.setText("" + carData.getPlate());
            // owner_auth_state 1 to 4 map to not uploaded, pending review, approved and rejected;
            // any other value shows "-".
            ownerViews.setText("" + (carData.getOwner_auth_state() == 4 ? "审核不通过" :
                    (carData.getOwner_auth_state() == 1 ? "未上传" :
                            (carData.getOwner_auth_state() == 2 ? "待审核" :
                                    (carData.getOwner_auth_state() == 3 ? "审核通过" : "-")))));
            // A confirmation of 0 shows the pending-signature tip; any other value leaves the tip
            // blank.
            reLoadViews.setText("" + (carData.getConfirmation() == 0 ? "待签署" : ""));
            uploadBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Repeated fast taps on the upload button are ignored.
                    if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnUpLoad))
                        return;
                    // An o_state of 1 or 3 opens the certificate upload screen for this plate.
                    // Every other value opens the car registration screen in modify mode.
                    if (carData.getO_state() == 1 ||
                            carData.getO_state() == 3) {
                        mIntent = new Intent(mContext, CarOwnerCertificateActivity.class);
                        mIntent.putExtra("plate", carData.getPlate());
                        startActivityForResult(mIntent, REQ_TYPE_IMPROVE);
                    } else {
                        String remark = "";
                        // The review remark is passed on only for rejected rows (state 4); every
                        // other row sends an empty string.
                        if (carData.getOwner_auth_state() == 4) {
                            remark = carData.getRemark();
                        }
                        CarListData resultBean = new CarListData();
                        resultBean.setPlate(carData.getPlate());
                        resultBean.setId(carData.getId());
                        resultBean.setReal_state(2);
                        mIntent = new Intent(mContext, RegisterCarActivity.class);
                        mIntent.putExtra("isModifyCar", true);
                        mIntent.putExtra("needCarCertificationTipShow", false);
                        mIntent.putExtra("carId", resultBean.getId());
                        mIntent.putExtra("owner_remarks", remark);
                        startActivityForResult(mIntent, REQ_TYPE_IMPROVE);
                    }
                }
            });
        }
    };

    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {
        // Dismissing is skipped once the activity is destroyed, because the dialog is tied to this
        // context.
        if (((Activity) mContext).isDestroyed())
            return;
        ProgressUtil.dismissDialog(mContext);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a return with result code 200 from a screen started with REQ_TYPE_IMPROVE reloads
        // the list from the first page.
        if (resultCode == 200 && requestCode == REQ_TYPE_IMPROVE) {
            offset = 0;
            doRequest(1629);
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
        // Leaving the screen also closes any open progress dialog.
        disDialog();
    }
}
