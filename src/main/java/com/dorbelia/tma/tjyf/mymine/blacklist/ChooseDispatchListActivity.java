/*
 * Shows a paged list of dispatch records fetched from the server, lets the user filter them by
 * dispatch serial number, and opens BlackAddActivity for a tapped record. Every list request goes
 * through doRequest, and its reply lands in httpCallBack, which updates mList and the adapter and
 * advances the shared offset. Because of that, offset must be reset to 0 before any request meant
 * to start from the first page. Each record is expanded into three adapter rows that share the
 * same data object. When the opened activity returns result 200, this screen passes 200 back to
 * its own caller and closes.
 */
package com.dorbelia.tma.tjyf.mymine.blacklist;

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

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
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
import com.common.view.ClearEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnRefreshLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

public class ChooseDispatchListActivity extends BaseActivity  {
    private final String TAG = ChooseDispatchListActivity.class.getSimpleName();
    private Context mContext;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private Unbinder unbinder;
    @BindView(R.id.gifView)
    GifImageView gifView;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    private Intent mIntent;
    /**
     * Start index of the next page to request; it is reset to 0 for a fresh load and advanced by
     * limit after each page that is applied.
     */
    private int offset = 0;
    /**
     * Page size sent as the limit parameter; together with offset it decides whether more pages
     * remain.
     */
    private int limit = 10;
    /**
     * Rows given to the adapter, three per dispatch record.
     */
    private ArrayList<MultiDispatchBlackItemData> mList = new ArrayList<>();
    /**
     * Read from the launching intent, defaulting to 1; the value 2 selects the driver endpoint and
     * any other value the carrier endpoint, and it is forwarded to BlackAddActivity.
     */
    private int black_type = 1;
    @Override
    public void initParameters() {
        mContext = this;
        black_type = getIntent().getIntExtra("black_type",1);
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_choose_dispatch_list_layout);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {

        toolbarTitle.setText(""+mContext.getResources().getString(R.string.title_dispatch_list));
        toolbar.setNavigationIcon(R.drawable.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        initRecycleView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs each time the screen becomes visible, including on return from BlackAddActivity, so
        // the first page is reloaded and earlier paging state is dropped.
        offset = 0;
        doRequest(1739);
    }

    @Override
    public void onClickable(int stateCode) {

    }


    @OnClick({R.id.btnSearch, R.id.numberSearchLayout})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSearch:
                // Taps in quick succession are ignored; a search restarts from the first page
                // using the current search text.
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnSearch)) {
                    return;
                }
                offset = 0;
                doRequest(1739);
                break;
        }
    }
    @BindView(R.id.numberSearch)
    ClearEditText numberSearch;

    @BindView(R.id.btnSearch)
    TextView btnSearch;
    @BindView(R.id.numberSearchLayout)
    LinearLayout numberSearchLayout;
    @BindView(R.id.swipeLayout)
    SmartRefreshLayout swipeLayout;
    private MultiRecycleAdapter mAdapter;
    public void initRecycleView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);

        recycler.setLayoutManager(layoutManager);
        recycler.setHasFixedSize(true);

        mAdapter = new MultiRecycleAdapter(mList);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // The adapter shows this view whenever it holds no rows, for example after a reply with a
        // total of 0.
        addEmptyView();
        recycler.setAdapter(mAdapter);
        // Rows cannot be touched while a refresh or load-more is running, so taps never land on
        // rows that are about to be replaced.
        swipeLayout.setDisableContentWhenRefresh(true);
        swipeLayout.setDisableContentWhenLoading(true);

        swipeLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at offset 0, while load-more keeps the current offset
                // so that the next page is appended.
                offset = 0;
                doRequest(1739);
            }

            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                doRequest(1739);
            }
        });
    }

    private View emptyView;
    private TextView emptyTip;
    private void addEmptyView() {
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mAdapter.setEmptyView(emptyView);
        emptyTip = emptyView.findViewById(R.id.emptyView_tip);
    }

    @Override
    public void doRequest(int requestCode, Object... params) {
        // Builds the form parameters for the list request and posts them; the reply arrives in
        // httpCallBack under the same request code.
        HashMap<String, String> headMap = new HashMap<>();
        HashMap<String, Object> jsonMap = new HashMap<>();//获取请求参数

        ArrayList fileList = new ArrayList<>();
        OkHttpUtils okHttpUtils = new OkHttpUtils();
        switch (requestCode) {
            case 1739:
                // A repeat request that comes too soon is dropped, so the refresh and load-more
                // indicators are closed here because no reply will close them.
                if (DataReqInterceptUtils.isFastDoubleRequest(1739)) {
                    if (swipeLayout != null) {
                        swipeLayout.finishRefresh();
                        swipeLayout.finishLoadMore();
                    }
                    return;
                }
                showDialog();
                // The token comes from shared preferences, with an empty string if none is stored.
                jsonMap.put("token", (String) SPUtils.get(mContext, "token", ""));
                jsonMap.put("deviceId", CommonUtils.getUUID(mContext));
                jsonMap.put("offset", offset);
                jsonMap.put("limit", limit);
                // The serial-number filter is added only when the trimmed text is non-empty, so
                // blank input lists all records.
                if(!StringUtils.isEmpty(numberSearch.getText().toString().trim())){
                    jsonMap.put("dispatch_serial_number", "" + numberSearch.getText().toString().trim());
                }
                // Records are sorted by dispatch add time, newest first.
                jsonMap.put("sort", "dispatch_add_time");//调度添加时间
                jsonMap.put("order", "desc");

                // the token is left out of the logged parameters
                HashMap<String, Object> logMap = new HashMap<>(jsonMap);
                // The token is removed from a copy, so the map that is actually posted still
                // carries it.
                logMap.remove("token");
                String jsonBlack = JsonUtil.objectToJson(logMap);
                BLogUtils.e(TAG,"blackChooseDispatchListJson="+jsonBlack);
                String  urlStr = "https://www.freight-platform.example/api/newDispatch/carrier/getDispatchPaymentlist.htm";
                // A black_type of 2 switches to the driver endpoint; every other value keeps the
                // carrier endpoint.
                if( black_type==2){
                    urlStr = "https://www.freight-platform.example/api/newDispatch/driver/getDispatchPaymentlist.htm";
                }
                // The request code is passed both as a string tag and as the code that onSuccess
                // switches on.
                okHttpUtils.postFormContext(requestCode + "", urlStr, jsonMap, fileList, requestCode, httpCallBack, mContext,(Activity) mContext);
                break;

        }

    }
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack(){

        @Override
        public void onSuccess(int requestCode, String data) {
            switch (requestCode) {
                case 1739:
                    // The dialog and indicators are closed before parsing, so they end even if
                    // parsing throws.
                    disDialog();
                    if (swipeLayout != null) {
                        swipeLayout.finishRefresh();
                        swipeLayout.finishLoadMore();
                    }

                    BLogUtils.e(TAG, "blackChooseDispatchListSuccess=" + data.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        // A state of 200 means success; any other state shows the server's msg as
                        // a toast and leaves the list unchanged.
                        int state = jsonObject.getInt("state");

                        if (state == 200) {
                            JSONObject datas = jsonObject.getJSONObject("datas");
                            // total is the server's full count, and comparing it with offset +
                            // limit decides whether another page exists. With total 25 and limit
                            // 10: at offset 0, 25 > 10, so the page replaces the list and offset
                            // becomes 10. At offset 10, 25 > 20, so the page is appended and
                            // offset becomes 20. At offset 20, 25 > 30 is false, so the last page
                            // is appended, load-more is turned off and offset becomes 30.
                            int total = datas.getInt("total");
                            BLogUtils.e(TAG, "state=" + state +"total="+total+ "offset=" + offset);
                            ArrayList<DispatchBlackData> beans = new ArrayList<>();
                            // A total of 0 empties the list so the empty view shows, and turns off
                            // load-more on both the adapter and the refresh layout.
                            if (total == 0) {
                                //没有更多数据了
                                mList.clear();
                                mAdapter.setNewData(mList);
                                mAdapter.loadMoreComplete();
                                mAdapter.loadMoreEnd();
                                mAdapter.setEnableLoadMore(false);
                                swipeLayout.setEnableLoadMore(false);
                                mAdapter.notifyDataSetChanged();
                            } else if (total > (offset + limit)) {
                                //还有更多数据
                                if (offset == 0) {
                                    mList.clear();
                                }
                                beans = JsonUtil.getListBean(datas.getJSONArray("rows").toString(), DispatchBlackData.class);
                                if (offset == 0) {
                                    mList.addAll(convertToMultiDataList(beans));

                                    mAdapter.replaceData(convertToMultiDataList(beans));
                                } else {
                                    mAdapter.addData(convertToMultiDataList(beans));
                                }
                                mAdapter.setEnableLoadMore(true);
                                swipeLayout.setEnableLoadMore(true);
                                mAdapter.notifyDataSetChanged();
                                // offset advances only after a page has been applied.
                                offset = offset + limit;
                            } else {
                                //没有更多数据了
                                if (offset == 0) {
                                    mList.clear();
                                }
                                beans = JsonUtil.getListBean(datas.getJSONArray("rows").toString(), DispatchBlackData.class);
                                if (offset == 0) {
                                    mList.addAll(convertToMultiDataList(beans));
                                    mAdapter.replaceData(convertToMultiDataList(beans));
                                } else {
                                    mAdapter.addData(convertToMultiDataList(beans));
                                }
                                mAdapter.setEnableLoadMore(false);
                                swipeLayout.setEnableLoadMore(false);
                                mAdapter.loadMoreEnd();
                                mAdapter.notifyDataSetChanged();
                                offset = offset + limit;
                            }

                        } else {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        // Unexpected or malformed JSON is only logged; the list and offset keep
                        // their previous values.
                        BLogUtils.e(TAG, "blackChooseDispatchList Exception=" + e.getMessage());
                    }
                    break;
                case 1202:
                    // the login response carries credentials, so its body is not logged
                    BLogUtils.e(TAG, "LoginSuccess");
                    try {
                        JSONObject paresJson = new JSONObject(data);
                        // On state 200 the whole response is stored through saveLoginInfo.
                        // Otherwise, a message containing TimeOut gets a fixed timeout toast and
                        // any other message is shown as is.
                        int code = paresJson.getInt("state");
                        if (code == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, data.toString());
                        } else {
                            String msg = paresJson.getString("msg");
                            if (msg.contains("TimeOut")) {
                                ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                            } else {
                                ToastUtils.show(mContext, paresJson.getString("msg"), 1000);
                            }
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "login Exception=" + e.getMessage());
                    }
                    break;
            }
        }

        @Override
        public void onError(int requestCode, String errorMsg, int errorCode) {
            // The indicators and dialog are closed first, then the error goes to
            // UserLoginUtil.dealWithError together with this same callback.
            super.onError(requestCode, errorMsg, errorCode);
            if (swipeLayout != null) {
                swipeLayout.finishRefresh();
                swipeLayout.finishLoadMore();
            }
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (errorMsg == null ? "" : errorMsg.toString()) + ",requestCode=" + requestCode + "errorCode," + errorCode);
            UserLoginUtil.dealWithError(ChooseDispatchListActivity.this, mContext, requestCode, errorMsg, errorCode, httpCallBack);
        }
    };
    /**
     * Maps each row's item type to a layout (1 header, 2 addresses, 3 content), and convert fills
     * each row according to the holder's view type; these types are the ones convertToMultiData
     * assigns.
     */
    private class MultiRecycleAdapter extends BaseMultiItemQuickAdapter<MultiDispatchBlackItemData, BaseViewHolder> {

        public MultiRecycleAdapter(List<MultiDispatchBlackItemData> datas) {
            super(datas);

            addItemType(1, R.layout.item_black_dispatch_header_layout);
            addItemType(2, R.layout.item_black_dispatch_address_layout);
            addItemType(3, R.layout.item_black_dispatch_content_layout);
        }

        @Override
        protected void convert(BaseViewHolder holder, MultiDispatchBlackItemData item) {

            // Despite its name, this variable holds the row's view type, not a count.
            int itemCount = holder.getItemViewType();
            switch (itemCount) {
                case 1:
                    DispatchBlackData dispatchData = item.getDispatchData();
                    holder.setText(R.id.numberId, dispatchData.getDispatch_serial_number());

                    // billType is passed true only when if_invoice equals 1.
                    holder.setGone(R.id.billType, dispatchData.getIf_invoice() == 1 ? true : false);
                    holder.setOnClickListener(R.id.item_dispatch_header_root, new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // Every row type opens the same detail screen for its record, and fast
                            // repeated taps are ignored.
                            if (DataReqInterceptUtils.isFastDoubleRequest(R.id.item_dispatch_header_root)) {
                                return;
                            }
                            goToDetail(item.getDispatchData());
                        }
                    });
                    break;
                case 2:
                    DispatchBlackData dispatchDataAddress = item.getDispatchData();
                    holder.setText(R.id.loading_address_area, dispatchDataAddress.getStart_total_address());
                    holder.setText(R.id.destination_address_area, dispatchDataAddress.getEnd_total_address());
                    // The mileage is formatted through kilometreRetain before being shown.
                    holder.setText(R.id.distance, CommonUtils.kilometreRetain(dispatchDataAddress.getMileage()) + "");

                    holder.setOnClickListener(R.id.item_order_address_root, new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            if (DataReqInterceptUtils.isFastDoubleRequest(R.id.item_order_address_root)) {
                                return;
                            }
                            goToDetail(item.getDispatchData());
                        }
                    });
                    break;
                case 3:
                    DispatchBlackData dispatchBottm = item.getDispatchData();
                    holder.setText(R.id.goodsType, "" + dispatchBottm.getGoods_name());
                    holder.setGone(R.id.restLayout, true);
                    holder.setText(R.id.allTip, "调度吨数：");
                    // Both the dispatched and loaded weights are formatted through tonnageRetain
                    // and shown with a tonne suffix.
                    holder.setText(R.id.all, CommonUtils.tonnageRetain(dispatchBottm.getDispatch_weight()) + "吨");
                    holder.setText(R.id.restTip, "装车吨数：");
                    holder.setText(R.id.rest, CommonUtils.tonnageRetain(dispatchBottm.getDispatched_weight()) + "吨");

                    holder.setGone(R.id.carrierCompanyNameLayout, true);
                    holder.setText(R.id.carrierCompanyName, "" + dispatchBottm.getCarrier_company_name());

                    holder.setText(R.id.driver, dispatchBottm.getDriver_name() + "(" + dispatchBottm.getDriver_phone() + ")");
                    holder.setText(R.id.plate, dispatchBottm.getPlate());
                    holder.setText(R.id.time_tip, "调度时间：");
                    holder.setText(R.id.time,dispatchBottm.getDispatch_add_time());
                    holder.setGone(R.id.time_tip, true);
                    holder.setGone(R.id.time, true);

                    holder.setGone(R.id.btnAddBlack,true);
                    holder.setOnClickListener(R.id.item_order_content_root, new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            if (DataReqInterceptUtils.isFastDoubleRequest(R.id.item_order_content_root)) {
                                return;
                            }
                            goToDetail(item.getDispatchData());
                        }
                    });

                    break;
            }
        }
    }
    /**
     * Flattens the records into rows in their original order, three per record, so n records give
     * 3n rows.
     */
    public ArrayList<MultiDispatchBlackItemData> convertToMultiDataList(ArrayList<DispatchBlackData> dataList) {
        ArrayList<MultiDispatchBlackItemData> mRecycleViewList = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            mRecycleViewList.addAll(convertToMultiData(dataList.get(i)));
        }
        return mRecycleViewList;
    }
    /**
     * The three rows share one record object and differ only in item type 1, 2 or 3, matching the
     * layouts registered in MultiRecycleAdapter.
     */
    public ArrayList<MultiDispatchBlackItemData> convertToMultiData(DispatchBlackData data) {
        ArrayList<MultiDispatchBlackItemData> mRecycleViewList = new ArrayList<>();

        mRecycleViewList.add(new MultiDispatchBlackItemData(1, data));

        mRecycleViewList.add(new MultiDispatchBlackItemData(2, data));

        mRecycleViewList.add(new MultiDispatchBlackItemData(3, data));

        return mRecycleViewList;
    }

    /**
     * Request code 1000 is the one that onActivityResult checks.
     */
    public void goToDetail(DispatchBlackData dispatchData) {
        mIntent = new Intent(mContext,BlackAddActivity.class);
        mIntent.putExtra("dispatch_id", dispatchData.getDispatch_id());
        mIntent.putExtra("serial_number", dispatchData.getDispatch_serial_number());
        mIntent.putExtra("black_type", black_type);
        startActivityForResult(mIntent,1000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 200 for request 1000 is handled: the same code is passed back with an empty
        // intent and this screen closes. Any other result leaves the screen open, and onStart then
        // reloads the list.
        if(requestCode==1000&&resultCode==200){
            setResult(200,mIntent = new Intent());
            finish();
        }
    }

    @Override
    public void releaseOnDestroy() {
        // unbinder stays null if initViews never ran.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {
        // onSuccess and onError both call this, and dismissal is skipped once the activity is
        // destroyed.
        if (((Activity) mContext).isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The analytics page start and resume calls pair with the end and pause calls in onPause,
        // and both are keyed by TAG.
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
        // The progress dialog is dismissed whenever the screen leaves the foreground.
        disDialog();
    }
}
