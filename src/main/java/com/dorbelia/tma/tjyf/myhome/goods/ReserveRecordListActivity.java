/*
 * Shows a paged list of reservation records for one vehicle plate, filtered by a state spinner and
 * by optional loading and destination city text. Every reload path (first display when
 * Model.currentLineUpCar is set, pull-to-refresh, spinner change, the search button, a plate
 * picked in LineCarListActivity) sets offset to 0 and calls doRequest(1938). Load-more calls it
 * without resetting offset. doRequest reads the plate, filter and offset from the views and fields
 * and posts them. httpCallBack parses the reply, replaces or appends adapter rows and advances
 * offset, so offset and mList are state shared by the request and its callback.
 */
package com.dorbelia.tma.tjyf.myhome.goods;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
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
import com.common.utils.StringUtils;
import com.common.utils.ToastUtils;
import com.common.view.ClearEditText;
import com.common.view.RecycleViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnRefreshLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.utils.ButtonUtils;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

public class ReserveRecordListActivity extends BaseActivity {
    private static String TAG = "ReserveRecordListActivity";
    private Context mContext;
    private Intent mIntent;
    private Unbinder unbinder;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.swipeLayout)
    SmartRefreshLayout swipeLayout;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.titleLayout)
    RelativeLayout titleLayout;
    @BindView(R.id.title_plate)
    TextView titlePlate;
    @BindView(R.id.btn_search)
    TextView btnSearch;
    @BindView(R.id.search_origin)
    ClearEditText searchOrigin;
    @BindView(R.id.btn_switch)
    ImageView btnSwitch;
    @BindView(R.id.search_destination)
    ClearEditText searchDestination;
    @BindView(R.id.search_layout)
    LinearLayout searchLayout;
    @BindView(R.id.line_state_option_spinner)
    Spinner lineStateOptionSpinner;
    @BindView(R.id.gifView)
    GifImageView gifView;

    private ArrayList<ReserveRecordData> mList = new ArrayList<>();
    /**
     * Spinner labels; each position pairs with the server state id at the same index in
     * stateIdsArr, so both arrays must keep the same length and order.
     */
    private String[] stateOptionArr = new String[]{"全部(默认)", "预留中", "自己取消预留", "平台取消预留", "接单", "拒绝", "超时作废", "接单作废其他", "订单撤销"};
    private String[] stateIdsArr = new String[]{"", "0", "20", "21", "5", "2", "3", "4", "6"};
    /**
     * Index of the selected spinner item, used to read both stateOptionArr and stateIdsArr.
     */
    private int stateOption = 0;
    /**
     * Row index where the next page starts; the success callback moves it forward by limit after
     * each page it shows.
     */
    private int offset = 0;
    private int limit = 10;
    /**
     * Request code for picking another vehicle; onActivityResult accepts only this code.
     */
    private final int REQ_CAR_LINE_RECORD = 3000;
    private TextView emptyTip;
    private View emptyView;

    @Override
    public void initParameters() {
        // The activity itself; disDialog later casts it back to Activity to check isDestroyed.
        mContext = ReserveRecordListActivity.this;
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_line_record_list_layout);
        // Binding must follow setContentView so the @BindView fields find their views;
        // releaseOnDestroy unbinds.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        initStateOption();
        initRecycleView();
        toolbarTitle.setText(mContext.getResources().getString(R.string.title_reverse_record));
        toolbar.setNavigationIcon(R.drawable.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The list is fetched only when a current car exists; otherwise the plate stays unset and
        // the adapter shows the empty view.
        if (Model.currentLineUpCar != null) {
            titlePlate.setText("" + Model.currentLineUpCar.getPlate());
            offset = 0;
            doRequest(1938);
        }
    }

    /**
     * Sets up a vertical list with dividers, the empty view and the pull-to-refresh and load-more
     * hooks that drive doRequest.
     */
    public void initRecycleView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recycler.setHasFixedSize(true);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(linearLayoutManager);
        recycler.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, R.drawable.divide_line_max));
        mAdapter.openLoadAnimation(1);
        recycler.setAdapter(mAdapter);
        addEmptyView();
        // Content is blocked while a page loads, so the user cannot tap or scroll rows that the
        // callback is about to replace or extend.
        swipeLayout.setDisableContentWhenRefresh(true);//是否在刷新的时候禁止内容的操作
        swipeLayout.setDisableContentWhenLoading(true);//是否在加载的时候禁止内容的操作
        swipeLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh resets offset so the callback treats the reply as a first page and
                // drops the old rows.
                offset = 0;
                doRequest(1938);
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more keeps offset as the previous reply left it, so the next page follows
                // the rows already shown.
                doRequest(1938);
            }
        });
    }

    private void addEmptyView() {
        // Inflated with no parent, so match-parent layout params are set by hand to fill the list
        // area.
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The adapter shows this view whenever its data is empty, for example after a reply with
        // total 0.
        mAdapter.setEmptyView(emptyView);
        emptyTip = ((TextView) emptyView.findViewById(R.id.emptyView_tip));
        emptyTip.setText("您暂时没有预留历史记录");
    }

    public void initStateOption() {
        // The drop-down shows stateOptionArr labels; only the selected position is kept, and
        // doRequest maps it to a state id.
        ArrayAdapter<String> stateOptionAdapter = new ArrayAdapter<>(mContext, R.layout.item_spinner_pop_layout, stateOptionArr);
        stateOptionAdapter.setDropDownViewResource(R.layout.item_linerecord_dropdown_layout);
        lineStateOptionSpinner.setAdapter(stateOptionAdapter);
        lineStateOptionSpinner.setSelection(0);//设置默认选中项，此处为默认选中第1个值
        stateOption = 0;
        lineStateOptionSpinner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        lineStateOptionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, final View view, int position, long id) {
                // Position picks the filter; for example position 5 sends state "2" on the
                // first-page request made just below.
                stateOption = position;
                BLogUtils.e(TAG, "stateOption=" + stateOption);
                offset = 0;
                doRequest(1938);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Binds each ReserveRecordData in mList into item_line_record_layout; mList is the adapter's
     * backing list, which the callback clears and refills.
     */
    BaseQuickAdapter mAdapter = new BaseQuickAdapter<ReserveRecordData, BaseViewHolder>(R.layout.item_line_record_layout, mList) {
        @Override
        protected void convert(BaseViewHolder helper, ReserveRecordData item) {
            RelativeLayout lineRecordRootView = (RelativeLayout) helper.getView(R.id.line_record_root);
            TextView updateTime = (TextView) helper.getView(R.id.line_update_time);
            TextView ifGroupRule = (TextView) helper.getView(R.id.if_geo_fence);
            TextView groupRuleId = (TextView) helper.getView(R.id.group_rule_id);
            TextView plate = (TextView) helper.getView(R.id.plate);
            TextView loadingAddress = (TextView) helper.getView(R.id.loading_address);
            TextView destinationAddress = (TextView) helper.getView(R.id.destination_address);
            TextView lineState = (TextView) helper.getView(R.id.line_state);
            TextView state = (TextView) helper.getView(R.id.state);
            LinearLayout top_remark_layout = (LinearLayout) helper.getView(R.id.top_remark_layout);
            TextView top_remark = (TextView) helper.getView(R.id.top_remark);
            // The cancel-reason row appears only for state 21 with a non-empty remark; every other
            // case hides it, which also resets recycled rows that showed it before.
            if (item.getState() == 21 && !StringUtils.isEmpty(item.getTop_remark()) ) {
                top_remark_layout.setVisibility(View.VISIBLE);
                top_remark.setText("取消原因："+item.getTop_remark());
            } else {
                top_remark_layout.setVisibility(View.GONE);
            }
            updateTime.setText(item.getUpdate_time());
            // The geo-fence and group-rule views come from a shared row layout and stay hidden in
            // this list.
            ifGroupRule.setVisibility(View.GONE);
            groupRuleId.setVisibility(View.GONE);
            plate.setText(item.getPlate());
            loadingAddress.setText(item.getLoading_city_name());
            destinationAddress.setText(item.getConsignee_city_name());
            lineState.setText(item.getLineState());
            // The line-state label is hidden when its text is blank after trimming.
            if (StringUtils.isEmpty(item.getLineState().trim())) {
                lineState.setVisibility(View.GONE);
            } else {
                lineState.setVisibility(View.VISIBLE);
            }
            // Status text comes from lineState; a code with no mapping, such as 7, gives "" and
            // the view is hidden.
            state.setText(lineState(item.getState()));
            if (StringUtils.isEmpty(lineState(item.getState()))) {
                state.setVisibility(View.GONE);
            } else {
                state.setVisibility(View.VISIBLE);
            }
            helper.getAdapterPosition();
        }
    };

    @Override
    public void doRequest(int requestCode, Object... params) {
        HashMap<String, String> data = new HashMap<>();
        HashMap textParams = new HashMap<>();
        ArrayList<String> filePathList = new ArrayList<>();
        switch (requestCode) {
            case 1938:
                // A repeat of 1938 within 1500 ms returns early, but the refresh and load-more
                // indicators are still finished so they do not keep spinning.
                if (DataReqInterceptUtils.isFastDoubleRequest(1938, 1500L)) {
                    if (swipeLayout != null) {
                        swipeLayout.finishRefresh();
                        swipeLayout.finishLoadMore();
                    }
                    return;
                }
                // The dialog is dismissed in onSuccess and onError for this request, and in
                // onPause.
                showDialog();
                textParams.put("token", (String) SPUtils.get(mContext, "token", ""));
                textParams.put("deviceId", CommonUtils.getUUID(mContext));
                // The raw map holds strings and integers together; offset and limit go in as
                // numbers.
                textParams.put("offset", offset);
                textParams.put("limit", limit);
                textParams.put("order", "desc");
                textParams.put("sort", "update_time");
                // The plate comes from the title view, which initValues or onActivityResult filled
                // in.
                textParams.put("plate", "" + titlePlate.getText().toString());
                if (!stateOptionArr[stateOption].equals("全部")) {
                    // Sends the state id at the spinner's selected index.
                    textParams.put("state", "" + stateIdsArr[stateOption]);
                }
                // Each city filter is sent only when its field has text.
                if (!StringUtils.isEmpty(searchOrigin.getText().toString())) {
                    textParams.put("loading_city_name", "" + searchOrigin.getText().toString());
                }
                if (!StringUtils.isEmpty(searchDestination.getText().toString())) {
                    textParams.put("consignee_city_name", "" + searchDestination.getText().toString());
                }
                // The JSON string is built only for the log; the request posts textParams as a
                // form.
                String to_json = JsonUtil.objectToJson(textParams);
                BLogUtils.e(TAG, "reserveRecordListJson=" + to_json);
                // The request code is also the request tag, and it comes back to httpCallBack to
                // choose the branch.
                new OkHttpUtils().postFormContext("" + requestCode, "https://api.example/api/reserveRecord/listAppQueueRecord.htm", textParams, filePathList, requestCode, httpCallBack, mContext, (Activity) mContext);

                break;
        }
    }

    /**
     * Handles replies for 1938 (the record list) and 1202 (login info); all list and offset
     * updates happen here.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String responseStr) {
            JSONObject msgBody;
            int state;
            switch (requestCode) {
                case 1938:
                    disDialog();
                    BLogUtils.e(TAG, "reserveRecordListSuccess=" + responseStr.toString());
                    // Indicators are stopped before parsing, so they end even when parsing throws.
                    if (swipeLayout != null) {
                        swipeLayout.finishRefresh();
                        swipeLayout.finishLoadMore();
                    }
                    try {
                        msgBody = new JSONObject(responseStr.toString());
                        state = msgBody.getInt("state");
                        // Only state 200 changes the list; any other state shows the server msg as
                        // a toast and leaves rows and offset as they were.
                        if (state == 200) {
                            JSONObject datas = msgBody.getJSONObject("datas");
                            int total = datas.getInt("total");
                            ArrayList<ReserveRecordData> itemList = new ArrayList<>();
                            // No records at all: the list is emptied, load-more is switched off in
                            // both the adapter and the refresh layout, and the empty view shows.
                            if (total == 0) {
                                mList.clear();
                                mAdapter.setNewData(mList);
                                mAdapter.loadMoreComplete();
                                mAdapter.loadMoreEnd();
                                mAdapter.setEnableLoadMore(false);
                                swipeLayout.setEnableLoadMore(false);
                                mAdapter.notifyDataSetChanged();
                            } else if (total > offset + limit) {
                                //还有更多
                                if (offset == 0) {
                                    mList.clear();
                                }
                                JSONArray rows = datas.getJSONArray("rows");
                                itemList = JsonUtil.getListBean(rows.toString(), ReserveRecordData.class);
                                // Offset 0 means a fresh query (refresh, filter, search or new
                                // plate), so the rows replace the list; otherwise they are
                                // appended to the rows already shown.
                                if (offset == 0) {
                                    mList.addAll(itemList);
                                    mAdapter.replaceData(itemList);
                                } else {
                                    mAdapter.addData(itemList);
                                }
                                mAdapter.setEnableLoadMore(true);
                                swipeLayout.setEnableLoadMore(true);
                                // Moves offset to the next page so the following load-more asks
                                // for the rows after these.
                                offset = offset + limit;
                                mAdapter.notifyDataSetChanged();
                            } else {
                                //最后一页
                                if (offset == 0) {
                                    mList.clear();
                                }
                                JSONArray rows = datas.getJSONArray("rows");
                                itemList = JsonUtil.getListBean(rows.toString(), ReserveRecordData.class);
                                if (offset == 0) {
                                    mList.addAll(itemList);
                                    mAdapter.replaceData(itemList);
                                } else {
                                    mAdapter.addData(itemList);
                                }
                                mAdapter.setEnableLoadMore(false);
                                swipeLayout.setEnableLoadMore(false);
                                // Marks the end of the list in the adapter; offset still advances,
                                // and any later fresh query resets it to 0.
                                mAdapter.loadMoreEnd();
                                offset = offset + limit;
                                mAdapter.notifyDataSetChanged();
                            }
                        }else {
                            ToastUtils.show(mContext, ""+msgBody.getString("msg"), 1000);
                        }

                    } catch (Exception e) {
                        BLogUtils.e(TAG, "reserveRecordList exception=" + e.getMessage());
                    }
                    break;
                // Request 1202 is never sent by doRequest in this class; on state 200 its response
                // is saved as login info.
                case 1202:
                    BLogUtils.e(TAG, "LoginSuccess=" + responseStr.toString());
                    try {
                        msgBody = new JSONObject(responseStr);
                        state = msgBody.getInt("state");
                        if (state == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, responseStr.toString());
                        } else {
                            // A msg containing "TimeOut" gets a fixed retry toast; any other msg
                            // is shown as the server sent it.
                            if (msgBody.getString("msg").contains("TimeOut")) {
                                ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                            } else {
                                ToastUtils.show(mContext, "" + msgBody.getString("msg"), 1000);
                            }
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "login exception=" + e.getMessage());
                    }

                    break;
            }

        }

        @Override
        public void onError(int requestCode, String responseStr, int state) {
            // On failure the indicators and dialog are ended first, then the error goes to
            // UserLoginUtil.dealWithError together with this same callback.
            super.onError(requestCode, responseStr, state);
            if (swipeLayout != null) {
                swipeLayout.finishRefresh();
                swipeLayout.finishLoadMore();
            }
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (responseStr == null ? "" : responseStr.toString()) + ",requestCode=" + requestCode + "errorCode," + state);
            UserLoginUtil.dealWithError(ReserveRecordListActivity.this, mContext, requestCode, responseStr, state, httpCallBack);
        }
    };

    @Override
    public void onClickable(int resId) {

    }

    @Override
    public void releaseOnDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //统计页面
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //统计页面
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
        // Dismissing on pause keeps a pending request's dialog from staying over a page that is no
        // longer in front.
        disDialog();
    }

    @Override
    public void onClick(View view) {

    }

    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {
        // Skips dismissal once the activity is destroyed, since a network callback can arrive
        // after that.
        if (((Activity) mContext).isDestroyed()) return;
        ProgressUtil.dismissDialog(mContext);
    }

    /**
     * Each button is guarded by ButtonUtils.isFastDoubleClick keyed by its own id, so quick repeat
     * taps are ignored.
     */
    @OnClick({R.id.btn_search, R.id.btn_switch, R.id.title_plate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_search://搜索
                if (ButtonUtils.isFastDoubleClick(R.id.btn_search)) {
                    return;
                }
                // Search starts again from the first page, using the current city text and state
                // filter.
                offset = 0;
                doRequest(1938);
                break;
            case R.id.btn_switch://互换装货地与卸货地
                if (ButtonUtils.isFastDoubleClick(R.id.btn_switch)) {
                    return;
                }
                // The swap only exchanges the two text fields; no request is made until search,
                // refresh or a filter change.
                String oriSearchOriginStr = searchOrigin.getText().toString();
                String oriSearchDestinationStr = searchDestination.getText().toString();
                searchOrigin.setText(oriSearchDestinationStr);
                searchDestination.setText(oriSearchOriginStr);
                break;
            case R.id.title_plate://切换车辆信息
                if (ButtonUtils.isFastDoubleClick(R.id.title_plate)) {
                    return;
                }
                mIntent = new Intent(mContext, LineCarListActivity.class);
                // The picker is opened with "lineRecord" set to true, and its result arrives in
                // onActivityResult under REQ_CAR_LINE_RECORD.
                mIntent.putExtra("lineRecord", true);
                startActivityForResult(mIntent, REQ_CAR_LINE_RECORD);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picked vehicle is accepted only with result code 200 and this request code; an empty
        // plate changes nothing.
        if (resultCode == 200 && requestCode == REQ_CAR_LINE_RECORD) {
            String plate = data.getStringExtra("plate");
            if (!StringUtils.isEmpty(plate)) {
                titlePlate.setText("" + plate);
                offset = 0;
                doRequest(1938);
            }
        }
    }


    /**
     * Maps a numeric record state to its display label, and returns "" for any code not listed;
     * codes 1 and 23 have labels here but no entry in the filter spinner.
     */
    private String lineState(int state) {
        String stateTxt = "";
        switch (state) {
            case 0:
                stateTxt = "预留中";
                break;
            case 1:
                stateTxt = "已派单";
                break;
            case 2:
                stateTxt = "拒绝";
                break;
            case 3:
                stateTxt = "超时作废";
                break;
            case 4:
                stateTxt = "接单作废其他";
                break;
            case 5:
                stateTxt = "已接单";
                break;
            case 6:
                stateTxt = "订单撤销";
                break;
            case 20:
                stateTxt = "自己取消";
                break;
            case 21:
                stateTxt = "平台取消";
                break;
            case 23:
                stateTxt = "平台手动轮询";
                break;
        }
        return stateTxt;
    }
}
