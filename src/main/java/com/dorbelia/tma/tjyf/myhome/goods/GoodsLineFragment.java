/*
 * Shows a paged list of queue entries for the route selected in the hosting GoodsActivity, loaded
 * through a form POST under request code 1907. Several triggers reach doRequest: fetchData,
 * onStart, becoming visible, pull-to-refresh, load-more and EventBus type-101 events, and all but
 * load-more first reset offset to 0. doRequest sends only while the fragment has a context and is
 * visible, and it drops requests that arrive too quickly. httpCallBack.onSuccess then replaces the
 * rows (first page) or appends them (later pages) and advances offset by limit. mList and mAdapter
 * are shared between the adapter, which is built in an instance initializer, and that callback.
 */
package com.dorbelia.tma.tjyf.myhome.goods;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.greenrobot.eventbus.EventBus;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.base.BaseFragment;
import com.common.utils.BLogUtils;
import com.common.utils.CommonUtils;
import com.common.utils.JsonUtil;
import com.common.utils.OkHttpUtils;
import com.common.utils.ProgressUtil;
import com.common.utils.SPUtils;
import com.common.utils.StringUtils;
import com.common.utils.ToastUtils;
import com.common.view.CustomerProgressDialog;
import com.common.view.RecycleViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnRefreshLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.entity.MessageEvent;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.myhome.goods.entity.LineUpListData;
import com.dorbelia.tma.tjyf.utils.ButtonUtils;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

public class GoodsLineFragment extends BaseFragment {
    /**
     * Used as the log tag and as the analytics page name in onResume and onPause.
     */
    private final String TAG = "GoodsLineFragment";

    private Context mContext;
    private Unbinder unbinder;

    @BindView(R.id.gifView)
    GifImageView gifView;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.swipeLayout)
    SmartRefreshLayout swipeLayout;

    /**
     * Backing list handed to the adapter when it is built; it is cleared whenever page one
     * arrives.
     */
    private List<LineUpListData> mList = new ArrayList<>();
    BaseQuickAdapter mAdapter;

    @BindView(R.id.btnLineRecord)
    TextView btnLineRecord;

    /**
     * Start index of the next page to request. It is 0 for a full reload and grows by limit after
     * each page that parses; for example, after the first page it is 10, so the next load-more
     * asks for rows 10 to 19.
     */
    private int offset = 0;
    private int limit = 10;
    private Intent mIntent;
    private View emptyView;
    private TextView emptyTip;

    /**
     * Throttle key for 1907 requests, kept apart from key 101, which onEvent uses for its own
     * throttling.
     */
    private final int LINE_SEARCH_INTERCEPT = 10004;
    private CustomerProgressDialog customerProgressDialog;


    /**
     * 排队经过事件到达更新排队数据
     */
    public void onEvent(MessageEvent event) {
        // Receives MessageEvent posts once initValues has registered the fragment; type 101
        // reloads from the first page, and a repeat arriving too fast is ignored.
        if (event.getType() == 101) {
            //刷新列表信息事件返回
            if (DataReqInterceptUtils.isFastDoubleRequest(101)) {
                return;
            }
            offset = 0;
            doRequest(1907);
        }
    }

    @Override
    public void fetchData() {
        //先加载过一次数据了,再走这里就刷新数据
        offset = 0;
        doRequest(1907);
    }

    @Override
    public void initParameters() {
        // The cast requires the host to be a GoodsActivity; doRequest also reads the route ids and
        // query mode from it.
        mContext = (GoodsActivity) getActivity();
    }

    @Override
    public void initViews() {
        // The returned Unbinder is kept so releaseOnDestroy can clear the bound views.
        unbinder = ButterKnife.bind(this, inject(R.layout.fragment_goods_line_listview_layout));
    }

    @Override
    public void initValues() {
        initRecycleView();

        // The check prevents a second registration if initValues runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onClickable(int id) {

    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloading on start only when the page is the visible one keeps hidden tabs from sending
        // requests; mContext is null until initParameters has run.
        if (mContext != null && getUserVisibleHint()) {
            offset = 0;
            doRequest(1907);
            return;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming the visible page refreshes from the first row. The mContext check skips calls
        // that arrive before initParameters.
        if (isVisibleToUser && mContext != null) {
            BLogUtils.e(TAG, "setUserVisibleHint");
            offset = 0;
            doRequest(1907);
        }
    }

    public void initRecycleView() {
        final LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recycler.setHasFixedSize(true);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(manager);
        recycler.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, R.drawable.divide_line_max));
        // mAdapter already exists here because the instance initializer built it during
        // construction.
        addEmptyView();
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);

        recycler.setAdapter(mAdapter);

        //刷新
        swipeLayout.setDisableContentWhenRefresh(true);
        //加载时禁止操作
        swipeLayout.setDisableContentWhenLoading(true);//加载时禁止操作
        swipeLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                offset = 0;
                doRequest(1907);
            }

            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                //上拉加载更多
                doRequest(1907);
            }
        });
    }

    private void addEmptyView() {
        // Inflating with no parent drops the root's layout params, so full-size params are set
        // explicitly before it becomes the adapter's empty view.
        emptyView = getActivity().getLayoutInflater().inflate(R.layout.layout_empty_view, null);

        emptyView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mAdapter.setEmptyView(emptyView);
        emptyTip = emptyView.findViewById(R.id.emptyView_tip);
    }

    public GoodsLineFragment() {

    }

    @Override
    public void releaseOnDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Unregistering is paired with the registration in initValues so events stop reaching a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    public void showDialog() {
        // The dialog is not shown when the activity is gone or finishing, because there would be
        // no live window to show it on.
        if (getActivity() == null) {
            return;
        }

        if (getActivity().isDestroyed() || getActivity().isFinishing()) {
            return;
        }

        customerProgressDialog = ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {
        // Casts mContext to Activity, so this relies on initParameters having set it.
        if (((Activity) mContext).isDestroyed()) {
            return;
        }

        ProgressUtil.dismissDialog(getActivity());
    }

    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String response) {
            switch (requestCode) {
                case 1907:
                    BLogUtils.e(TAG, "lineUpListSuccess=" + response.toString());
                    // Both indicators are ended because the same request serves pull-to-refresh
                    // and load-more.
                    if (swipeLayout != null) {
                        swipeLayout.finishRefresh();
                        swipeLayout.finishLoadMore();
                    }

                    disDialog();

                    try {
                        JSONObject object = new JSONObject(response);
                        // A state of 200 means success; any other state shows the server's msg as
                        // a toast.
                        if (object.getInt("state") == 200) {
                            JSONObject jsonObject = object.getJSONObject("datas");
                            int totalCount = jsonObject.getInt("total");
                            List<LineUpListData> list = new ArrayList<>();
                            // With no rows at all, the list is cleared and load-more is turned off
                            // on both the adapter and the refresh layout.
                            if (totalCount == 0) {
                                //总数为零
                                mList.clear();
                                mAdapter.setNewData(mList);
                                mAdapter.loadMoreComplete();
                                mAdapter.loadMoreEnd();
                                mAdapter.setEnableLoadMore(false);
                                swipeLayout.setEnableLoadMore(false);
                                mAdapter.notifyDataSetChanged();
                            } else if (totalCount > offset + limit) {
                                if (offset == 0) {
                                    mList.clear();
                                }
                                //还有更多,可以加载
                                list = JsonUtil.getListBean(jsonObject.getJSONArray("rows").toString(),
                                        LineUpListData.class);

                                // The first page replaces the rows on screen; later pages are
                                // appended after the rows already shown.
                                if (offset == 0) {
                                    mList.addAll(list);
                                    mAdapter.replaceData(list);
                                } else {
                                    mAdapter.addData(list);
                                }
                                mAdapter.setEnableLoadMore(true);
                                swipeLayout.setEnableLoadMore(true);
                                offset += limit;
                            } else {
                                // Final page: rows are shown the same way, but load-more is
                                // disabled and the adapter is told loading has ended.
                                if (offset == 0) {
                                    mList.clear();
                                }
                                //已经加载完所有,
                                list = JsonUtil.getListBean(jsonObject.getJSONArray("rows").toString(), LineUpListData.class);
                                if (offset == 0) {
                                    mList.addAll(list);
                                    mAdapter.replaceData(list);
                                } else {
                                    mAdapter.addData(list);
                                }
                                mAdapter.setEnableLoadMore(false);
                                swipeLayout.setEnableLoadMore(false);
                                mAdapter.loadMoreEnd();
                                offset += limit;
                            }
                        } else {
                            ToastUtils.show(mContext, "" + object.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "lineUpList exception=" + e.getMessage());
                    }
                    break;
                // doRequest in this class sends only 1907. A 1202 response saves the login info on
                // success; otherwise it shows a timeout message when msg contains "TimeOut", or
                // the raw msg.
                case 1202:
                    BLogUtils.e(TAG, "LoginSuccess=" + response.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.getInt("state") == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, response.toString());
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
                default:
                    break;
            }
        }

        @Override
        public void onError(int requestCode, String message, int errorCode) {
            super.onError(requestCode, message, errorCode);

            // Failures end the spinners and hide the dialog, then pass the error and this callback
            // to UserLoginUtil.dealWithError.
            if (swipeLayout != null) {
                swipeLayout.finishRefresh();
                swipeLayout.finishLoadMore();
            }
            disDialog();
            BLogUtils.e(TAG, "requestFailed="
                    + (message == null ? "" : message.toString())  +
                    ",requestCode=" + requestCode + "errorCode," + errorCode);

            UserLoginUtil.dealWithError(getActivity(), mContext, requestCode, message,
                    errorCode, httpCallBack);
        }
    };

    @Override
    public void doRequest(int requestCode, Object... ts) {
        Map<String, Object> params = new HashMap<>();
        Map<String, String> headers = new HashMap<>();
        List<File> files = new ArrayList<>();

        switch (requestCode) {
            case 1907:
                if (mContext != null && getUserVisibleHint()) {
                    // A throttled request still ends both indicators so a pull-to-refresh does not
                    // stay spinning.
                    if (DataReqInterceptUtils.isFastDoubleRequest(LINE_SEARCH_INTERCEPT)) {
                        if (swipeLayout != null) {
                            swipeLayout.finishRefresh();
                            swipeLayout.finishLoadMore();
                        }
                        return;
                    }
                    showDialog();
                    // token and deviceId come from stored preferences and the device, and paging
                    // comes from offset and limit.
                    params.put("token", (String) SPUtils.get(mContext, "token", ""));
                    params.put("deviceId", CommonUtils.getUUID(mContext));
                    params.put("offset", offset);
                    params.put("limit", limit);
                    params.put("state", 0);
                    // Origin and destination filters come from the hosting GoodsActivity's fields.
                    params.put("loading_city", ((GoodsActivity) getActivity()).mStrOriginId);
                    params.put("consignee_city", ((GoodsActivity) getActivity()).mStrDestinationId);
                    // Sends an empty plate when no current car is set or its plate is null.
                    params.put("plate",
                            Model.currentLineUpCar == null ? "" :
                                    ((Model.currentLineUpCar.getPlate() == null ? "" : Model.currentLineUpCar.getPlate())));

                    // In query mode 1 only entries with plate_state "0" are requested, which is
                    // the state the row shows as queued.
                    if (((GoodsActivity) getActivity()).isLineQuery == 1) {
                        //只查询排队车辆
                        params.put("plate_state", "0");
                    }

                    // token stays out of the log
                    Map<String, Object> logParams = new HashMap<>(params);
                    logParams.remove("token");
                    String tempStr = JsonUtil.objectToJson(logParams);
                    BLogUtils.e(TAG, "lineUpListJson=" + tempStr);
                    // The result comes back to httpCallBack under the same requestCode, 1907.
                    new OkHttpUtils().postFormContext(requestCode + "",
                            "https://www.freight-app.example/api/queue/listPlateQueue.htm", params,
                            files, requestCode, httpCallBack, mContext, getActivity());
                }
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.btnLineRecord})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnLineRecord:
                // Rapid repeat taps are ignored so only one record screen opens.
                if (ButtonUtils.isFastDoubleClick(R.id.btnLineRecord)) {
                    return;
                }
                mIntent = new Intent(mContext, LineRecordListActivity.class);
                startActivity(mIntent);
                break;
        }
    }

    {
        // Instance initializers run in textual order, so mList is already set when this block
        // runs; moving the block above that field would hand the adapter a null list.
        mAdapter = new BaseQuickAdapter<LineUpListData, BaseViewHolder>(R.layout.item_goods_line_layout, mList) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, LineUpListData lineData) {
                RelativeLayout itemRoot = baseViewHolder.getView(R.id.item_line_root);
                TextView loadingAddress = baseViewHolder.getView(R.id.loading_address);
                TextView orderState = baseViewHolder.getView(R.id.state);
                TextView destinationAddress = baseViewHolder.getView(R.id.destination_address);
                TextView attribute1 = baseViewHolder.getView(R.id.attribute1);
                TextView attribute2 = baseViewHolder.getView(R.id.attribute2);
                TextView attribute3 = baseViewHolder.getView(R.id.attribute3);
                TextView attribute4 = baseViewHolder.getView(R.id.attribute4);
                TextView attribute5 = baseViewHolder.getView(R.id.attribute5);
                TextView lineCount = baseViewHolder.getView(R.id.line_count);
                TextView goodsCount = baseViewHolder.getView(R.id.goods_count);
                RelativeLayout forbidden_layout = baseViewHolder.getView(R.id.forbiddenLayout);
                ImageView monthType = baseViewHolder.getView(R.id.monthLine);

                // Holders are reused, so the VIP icon and the blocked overlay are set on every
                // bind: vip 1 shows the icon and state 1 shows the overlay.
                forbidden_layout.setVisibility(View.GONE);
                monthType.setVisibility(lineData.getVip() == 1 ? View.VISIBLE : View.GONE);
                forbidden_layout.setVisibility(lineData.getState() == 1 ? View.VISIBLE : View.GONE);

                try {
                    loadingAddress.setText("" + lineData.getLoading_city_name());
                    destinationAddress.setText("" + lineData.getConsignee_city_name());

                    // An empty attribute hides its label; a filled one sets it visible again,
                    // which a recycled row needs.
                    if (StringUtils.isEmpty(lineData.getAttribute1())) {
                        attribute1.setVisibility(View.GONE);
                    } else {
                        attribute1.setVisibility(View.VISIBLE);
                        attribute1.setText("" + lineData.getAttribute1());
                    }

                    if (StringUtils.isEmpty(lineData.getAttribute2())) {
                        attribute2.setVisibility(View.GONE);
                    } else {
                        attribute2.setVisibility(View.VISIBLE);
                        attribute2.setText("" + lineData.getAttribute2());
                    }

                    if (StringUtils.isEmpty(lineData.getAttribute3())) {
                        attribute3.setVisibility(View.GONE);
                    } else {
                        attribute3.setVisibility(View.VISIBLE);
                        attribute3.setText("" + lineData.getAttribute3());
                    }

                    if (StringUtils.isEmpty(lineData.getAttribute4())) {
                        attribute4.setVisibility(View.GONE);
                    } else {
                        attribute4.setVisibility(View.VISIBLE);
                        attribute4.setText("" + lineData.getAttribute4());
                    }

                    if (StringUtils.isEmpty(lineData.getAttribute5())) {
                        attribute5.setVisibility(View.GONE);
                    } else {
                        attribute5.setVisibility(View.VISIBLE);
                        attribute5.setText("" + lineData.getAttribute5());
                    }

                    // Appends a unit to each count, for example a queuenum of 3 shows as "3人".
                    lineCount.setText(lineData.getQueuenum() + "人");
                    goodsCount.setText(lineData.getCarnum() + "车");
                    int position = baseViewHolder.getAdapterPosition();
                    orderState.setText(lineData.getPlate_state() != null && lineData.getPlate_state().equals("0") ?
                            "已排队" : "暂未排队");

                    // A new listener is set on every bind so the click opens the details for the
                    // row now shown, not for the row this holder showed before.
                    itemRoot.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (ButtonUtils.isFastDoubleClick(R.id.item_line_root)) {
                                return;
                            }
                            mIntent = new Intent(mContext, LineUpDetailActivity.class);
                            mIntent.putExtra("lineData", lineData);
                            startActivity(mIntent);
                        }
                    });
                } catch (Exception e) {
                    BLogUtils.e(TAG, "goodsLineException=" + e.getMessage());
                }
            }
        };
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and end are paired across onResume and onPause; onPause also hides any open
        // progress dialog.
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        disDialog();
    }

}
