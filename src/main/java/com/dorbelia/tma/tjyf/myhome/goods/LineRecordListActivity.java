/*
 * Shows a paged, filterable list of queue records for one vehicle plate. Each search, filter
 * change, plate change, pull-to-refresh or load-more calls doRequest. doRequest builds form
 * parameters from the plate label, the spinner position and the origin and destination fields,
 * then posts them under request code 1928. httpCallBack parses the reply and either replaces or
 * appends rows in mAdapter. The shared state is offset, which every fresh query resets to 0 and
 * each successful page moves forward by limit. Choosing a plate in LineCarListActivity returns
 * through onActivityResult and restarts the query from the first page.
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

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

public class LineRecordListActivity extends BaseActivity {
    /**
     * Used both as the log tag and as the page name passed to the analytics page start and end
     * calls.
     */
    private static String TAG = "LineRecordListActivity";
    private Context mContext;
    private Unbinder unbinder;
    private Intent mIntent;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.search_origin)
    ClearEditText searchOrigin;
    @BindView(R.id.btn_switch)
    ImageView btnSwitch;
    @BindView(R.id.search_destination)
    ClearEditText searchDestination;
    @BindView(R.id.btn_search)
    TextView btnSearch;
    @BindView(R.id.line_state_option_spinner)
    Spinner lineStateOptionSpinner;
    @BindView(R.id.search_layout)
    LinearLayout searchLayout;
    @BindView(R.id.title_plate)
    TextView titlePlate;
    @BindView(R.id.titleLayout)
    RelativeLayout titleLayout;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    private View emptyView;
    private TextView emptyTip;
    @BindView(R.id.swipeLayout)
    SmartRefreshLayout swipeLayout;
    @BindView(R.id.gifView)
    GifImageView gifView;
    /**
     * Declared before mAdapter, so it is already non-null when the adapter's field initializer
     * captures it as its data list.
     */
    private ArrayList<LineRecordData> mList = new ArrayList<>();

    /**
     * Spinner labels, where the label at index i pairs with the state code at stateIdsArr[i].
     * Index 0 ("全部", all) means no state filter is sent.
     */
    private String[] stateOptionArr = {"全部", "排队", "自己取消排队", "平台取消排队", "接单", "拒绝", "超时作废","接单作废其他","订单撤销"};
    /**
     * State codes sent as the "state" parameter, matched by index to the labels. For example,
     * spinner position 2 sends "20", which lineState shows as self-cancelled. The empty first
     * entry is never sent, because doRequest skips the filter for index 0.
     */
    private String[] stateIdsArr = {"","0","20","21","5","2","3","4","6"};
    /**
     * Current spinner position, used as the index into both arrays above.
     */
    private int stateOption = 0;

    /**
     * Paging cursor sent as "offset". It moves forward by limit only after a successful reply, so
     * a failed load-more asks for the same page again.
     */
    private int offset = 0;
    private int limit = 10;
    /**
     * Request code for the plate picker, checked again in onActivityResult.
     */
    private final int REQ_CAR_LINE_RECORD = 3000;

    @Override
    public void initParameters() {
        mContext = this;
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_line_record_list_layout);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        initStateOption();
        initRecycleView();

        toolbarTitle.setText(mContext.getResources().getString(R.string.title_line_record));
        toolbar.setNavigationIcon(R.drawable.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Queries only when a current car exists. Otherwise the plate label stays blank and the
        // list stays empty, which shows the empty view.
        if (Model.currentLineUpCar != null) {
            // This label is more than display: doRequest reads it back as the "plate" parameter,
            // so it holds part of the query state.
            titlePlate.setText("" + Model.currentLineUpCar.getPlate());
            offset = 0;
            doRequest(1928);
        }
    }

    /**
     * Sets up the list, the divider, the empty view and the refresh listeners. Pull-to-refresh
     * restarts from offset 0, while load-more continues from the current offset.
     */
    public void initRecycleView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        //将固定好的尺寸true设置给recyclerView，可以提升性能
        recycler.setHasFixedSize(true);
        manager.setOrientation(LinearLayout.VERTICAL);
        recycler.setLayoutManager(manager);
        //给recyclerView添加分割线
        recycler.addItemDecoration(new RecycleViewDivider(mContext, LinearLayout.VERTICAL, R.drawable.divide_line_max));
        //动画
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recycler.setAdapter(mAdapter);
        addEmptyView();

        // Blocks touches on the list while a refresh or load is running, so rows are not tapped
        // while they are being replaced.
        swipeLayout.setDisableContentWhenRefresh(true);
        swipeLayout.setDisableContentWhenLoading(true);
        swipeLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                offset = 0;
                doRequest(1928);
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Offset is not reset here, so the request continues from where the last
                // successful page left it.
                doRequest(1928);
            }
        });

    }

    private void addEmptyView() {
        // Inflated without a parent, so layout params are set explicitly. MATCH_PARENT lets the
        // tip fill the list area when there are no rows.
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mAdapter.setEmptyView(emptyView);
        emptyTip = (TextView) emptyView.findViewById(R.id.emptyView_tip);
        emptyTip.setText("您暂时没有排队记录");
    }

    /**
     * Field initializers run when the activity object is constructed, so mAdapter exists before
     * initRecycleView uses it, even though it is declared further down. convert binds one record
     * to one row view.
     */
    BaseQuickAdapter mAdapter = new BaseQuickAdapter<LineRecordData, BaseViewHolder>(R.layout.item_line_record_layout, mList) {
        @Override
        protected void convert(BaseViewHolder helper, LineRecordData temp) {
            RelativeLayout lineRecordRoot = helper.getView(R.id.line_record_root);
            TextView lineUpdateTime = helper.getView(R.id.line_update_time);
            TextView ifGeoFence = helper.getView(R.id.if_geo_fence);
            TextView groupRuleId = helper.getView(R.id.group_rule_id);
            TextView plate = helper.getView(R.id.plate);
            TextView loadingAddressTip = helper.getView(R.id.loading_address_tip);
            TextView loadingAddress = helper.getView(R.id.loading_address);
            RelativeLayout destinationAddressLayout = helper.getView(R.id.destination_address_layout);
            TextView destinationAddress = helper.getView(R.id.destination_address);
            TextView lineState = helper.getView(R.id.line_state);
            TextView state = helper.getView(R.id.state);
            TextView groupRuleName = helper.getView(R.id.group_rule_name);

            lineUpdateTime.setText(temp.getUpdate_time());
            // The geofence badge appears only when the flag equals exactly 1.
            ifGeoFence.setVisibility(temp.getIf_geo_fence()==1?View.VISIBLE:View.GONE);
            groupRuleId.setVisibility(StringUtils.isEmpty(temp.getGroup_rule_id()) ? View.GONE : View.VISIBLE);
            plate.setText(temp.getPlate());
            // When if_deviation is 1, the row labels the loading city as a route name (线路名称) and
            // hides the destination row. Any other value shows the origin/destination pair.
            loadingAddressTip.setText(temp.getIf_deviation() == 1 ? "线路名称:" : "始发地:");
            destinationAddressLayout.setVisibility(temp.getIf_deviation() == 1 ? View.GONE : View.VISIBLE);
            loadingAddress.setText(temp.getLoading_city_name());
            destinationAddress.setText(temp.getConsignee_city_name());
            lineState.setText(temp.getLineState());
            lineState.setVisibility(StringUtils.isEmpty(temp.getLineState().trim()) ? View.GONE : View.VISIBLE);
            groupRuleName.setText(""+temp.getGroup_rule_name());

            groupRuleName.setVisibility(StringUtils.isEmpty(temp.getGroup_rule_name())? View.GONE:View.VISIBLE);
            // Turns the numeric state into a label through lineState. Unknown codes give an empty
            // string, and that label is hidden a few lines below.
            state.setText(lineState(temp.getState()));

            LinearLayout topRemarkLayout = helper.getView(R.id.top_remark_layout);
            TextView topRemark = helper.getView(R.id.top_remark);

            // The cancel reason shows only for state 21 (platform-cancelled) and only when
            // top_remark is non-empty. Every other row hides the remark block.
            if (temp.getState()==21&&!StringUtils.isEmpty(temp.getTop_remark())){
                topRemarkLayout.setVisibility(View.VISIBLE);
                topRemark.setText("取消原因："+temp.getTop_remark());
            }else {
                topRemarkLayout.setVisibility(View.GONE);
            }

            if (StringUtils.isEmpty(lineState(temp.getState()))) {
                state.setVisibility(View.GONE);
            }else{
                state.setVisibility(View.VISIBLE);
            }
            int position = helper.getAdapterPosition();

        }
    };

    /**
     * Fills the state spinner and starts at "all". Every selection starts a fresh query from the
     * first page using the matching state code.
     */
    public void initStateOption() {
        ArrayAdapter stateOptionAdapter = new ArrayAdapter<String>(mContext, R.layout.item_spinner_pop_layout, stateOptionArr);
        stateOptionAdapter.setDropDownViewResource(R.layout.item_linerecord_dropdown_layout);
        lineStateOptionSpinner.setAdapter(stateOptionAdapter);
        lineStateOptionSpinner.setSelection(0);
        stateOption = 0;
        lineStateOptionSpinner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning false does not consume the touch, so the spinner still opens its
                // dropdown as normal.
                return false;
            }
        });
        lineStateOptionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                stateOption = position;
                BLogUtils.e(TAG, "stateOption=" + stateOption);
                // Resetting to 0 makes the reply replace the list instead of appending to rows
                // from the previous filter.
                offset = 0;
                doRequest(1928);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    @Override
    public void doRequest(int req, Object... args) {
        Map<String, Object> parameter = new HashMap<>();
        parameter = new HashMap<String, Object>();
        List<File> fpaths = new ArrayList<File>();
        if (req == 1928) {
            // A repeated request is dropped. Because no callback will follow, the refresh and load
            // indicators are closed here so they do not keep spinning.
            if (DataReqInterceptUtils.isFastDoubleRequest(1928, 1500)) {
                if (swipeLayout != null) {
                    swipeLayout.finishRefresh();
                    swipeLayout.finishLoadMore();
                }
                return;
            }
            // The progress dialog opened here is closed by disDialog in both the success callback
            // and the error callback.
            showDialog();
            parameter.put("token", (String) SPUtils.get(mContext, "token", ""));
            parameter.put("deviceId", CommonUtils.getUUID(mContext));
            parameter.put("offset", offset);
            parameter.put("limit", limit);
            // Asks for the newest records first, sorted by update_time descending.
            parameter.put("order", "desc");
            parameter.put("sort", "update_time");
            parameter.put("plate", "" + titlePlate.getText().toString());
            // Only index 0 is labelled "all", so every other position adds its paired state code.
            if (!stateOptionArr[stateOption].equals("全部")) {
                parameter.put("state", "" + stateIdsArr[stateOption]);
            }
            // An empty field leaves out its city filter, so only fields the user has filled in
            // narrow the results.
            if (!StringUtils.isEmpty(searchOrigin.getText().toString())) {
                parameter.put("loading_city_name", "" + searchOrigin.getText().toString());
            }
            if (!StringUtils.isEmpty(searchDestination.getText().toString())) {
                parameter.put("consignee_city_name", "" + searchDestination.getText().toString());
            }
            String lineRecordListJson = JsonUtil.objectToJson(parameter);
            BLogUtils.e(TAG, "lineRecordListJson=" + lineRecordListJson);
            OkHttpUtils util = new OkHttpUtils();
            util.postFormContext("" + req, "https://www.logistics.example/api/queueRecord/listQueueRecord.htm", parameter, fpaths, req, httpCallBack, mContext, (Activity) mContext);
        }
    }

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

    /**
     * Handles replies for this page. Code 1928 carries list pages, and code 1202 carries login
     * results.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(final int requestCode, final String responseContent) {
            switch (requestCode) {
                // Login reply: on state 200 the whole response is saved through saveLoginInfo.
                // Otherwise the server message is shown, except that a message containing
                // "TimeOut" is replaced by a fixed timeout text.
                case 1202:
                    BLogUtils.e(TAG, "LoginSuccess=" + responseContent.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(responseContent);
                        if (jsonObject.getInt("state") == 200) {
                            // 登陆成功的数据
                            UserLoginUtil.saveLoginInfo(mContext, responseContent.toString());
                        } else {
                            // 登录失败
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
                case 1928:
                    // The dialog and indicators are closed before parsing, so they still close if
                    // parsing throws.
                    disDialog();
                    BLogUtils.e(TAG, "lineRecordListSuccess=" + responseContent.toString());
                    if (swipeLayout != null) {
                        swipeLayout.finishRefresh();
                        swipeLayout.finishLoadMore();
                    }
                    try {
                        JSONObject jsonObject = new JSONObject(responseContent.toString());
                        // Only state 200 counts as success. Any other state shows the server's msg
                        // and leaves the list and offset unchanged.
                        if (jsonObject.getInt("state") == 200) {
                            JSONObject datas = jsonObject.getJSONObject("datas");
                            int total = datas.getInt("total");
                            ArrayList<LineRecordData> list = new ArrayList<>();
                            // With total 0, the list is cleared and load-more is turned off in
                            // both the adapter and the refresh layout, so the empty view appears.
                            if (total == 0) {
                                mList.clear();
                                mAdapter.setNewData(mList);
                                mAdapter.loadMoreComplete();
                                mAdapter.loadMoreEnd();
                                mAdapter.setEnableLoadMore(false);

                                swipeLayout.setEnableLoadMore(false);
                                mAdapter.notifyDataSetChanged();
                            } else if (total > offset + limit) {
                                // Offset 0 means this is a fresh query, so the old rows are
                                // dropped before the new page is added.
                                if (offset == 0) {
                                    mList.clear();
                                }
                                JSONArray jarray = datas.getJSONArray("rows");
                                list = JsonUtil.getListBean(jarray.toString(), LineRecordData.class);

                                if (offset == 0) {
                                    mList.addAll(list);
                                    mAdapter.replaceData(list);
                                } else {
                                    mAdapter.addData(list);
                                }

                                mAdapter.setEnableLoadMore(true);
                                swipeLayout.setEnableLoadMore(true);
                                // The next load-more requests the rows right after this page.
                                offset = offset + limit;
                                mAdapter.notifyDataSetChanged();

                            } else {
                                // This is the last page, since total ≤ offset + limit. Example:
                                // total 25 at offset 20 appends the final 5 rows, turns load-more
                                // off, and sets offset to 30. A total of exactly 20 at offset 10
                                // also ends here.
                                if (offset == 0) {
                                    mList.clear();
                                }
                                JSONArray jarray = datas.getJSONArray("rows");
                                list = JsonUtil.getListBean(jarray.toString(), LineRecordData.class);

                                if (offset == 0) {
                                    mList.addAll(list);
                                    mAdapter.replaceData(list);
                                } else {
                                    mAdapter.addData(list);
                                }

                                mAdapter.setEnableLoadMore(false);
                                swipeLayout.setEnableLoadMore(false);
                                mAdapter.loadMoreEnd();
                                offset = offset + limit;
                                mAdapter.notifyDataSetChanged();
                            }
                        } else {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        // Any parsing failure is only logged. The list stays as it was, and offset
                        // does not move forward.
                        BLogUtils.e(TAG, "lineRecordList exception=" + e.getMessage());
                    }
                    break;
            }
        }


        @Override
        public void onError(final int requestCode, final String responseContent, final int errorCode) {
            // Closes the indicators and the dialog, logs the failure, then hands the request code,
            // response and this callback to dealWithError.
            super.onError(requestCode, responseContent, errorCode);
            if (swipeLayout != null) {
                swipeLayout.finishRefresh();
                swipeLayout.finishLoadMore();
            }
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (responseContent == null ? "" : responseContent.toString()) + ",requestCode=" + requestCode + "errorCode," + errorCode);
            UserLoginUtil.dealWithError(LineRecordListActivity.this, mContext, requestCode, responseContent, errorCode, httpCallBack);
        }

    };

    @Override
    protected void onResume() {
        super.onResume();
        // Analytics page tracking, paired with the page end and pause calls in onPause.
        MobclickAgent.onPageStart(TAG); //统计页面
        MobclickAgent.onResume(this);          //统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
        // Closes any progress dialog left by a pending request when the page leaves the
        // foreground.
        disDialog();
    }

    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {
        // A reply can arrive after the activity is destroyed. In that case the dismissal is
        // skipped.
        if (((Activity) mContext).isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }

    @OnClick({R.id.btn_switch, R.id.btn_search, R.id.title_plate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_switch:
                // Each button is guarded per view id against rapid repeat taps.
                if (ButtonUtils.isFastDoubleClick(view.getId())) return;
                String origin = searchOrigin.getText().toString();
                String destination = searchDestination.getText().toString();
                // Swaps the origin and destination text without sending a request. The new pair is
                // used on the next search or refresh.
                searchOrigin.setText(destination);
                searchDestination.setText(origin);
                break;
            case R.id.btn_search:
                if (ButtonUtils.isFastDoubleClick(view.getId())) return;
                // Searches from the first page with the current fields, state filter and plate.
                offset = 0;
                doRequest(1928);
                break;

            case R.id.title_plate:
                if (ButtonUtils.isFastDoubleClick(view.getId())) return;
                mIntent = new Intent(mContext, LineCarListActivity.class);
                // Opens the plate picker with a lineRecord extra. The chosen plate comes back in
                // onActivityResult.
                mIntent.putExtra("lineRecord", true);
                startActivityForResult(mIntent, REQ_CAR_LINE_RECORD);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only when the picker returns result code 200 for this request code. Any other
        // result, such as a back press, changes nothing.
        if (resultCode == 200 && requestCode == REQ_CAR_LINE_RECORD) {
            //查询线路排队
            String plate = data.getStringExtra("plate");
            // An empty plate keeps the current plate label and the current list.
            if (!StringUtils.isEmpty(plate)) {
                titlePlate.setText("" + plate);
                offset = 0;
                doRequest(1928);
            }

        }
    }


    /**
     * Maps state codes to row labels. Codes 1 and 23 have labels but no spinner filter entry.
     * Unmatched codes return an empty string, which hides the state label in convert.
     */
    private String lineState(int state) {
        String lineState = "";
        switch (state) {
            case 0:
                lineState = "排队中";
                break;
            case 1:
                lineState = "已派单";
                break;
            case 2:
                lineState = "拒绝";
                break;
            case 3:
                lineState = "超时作废";
                break;
            case 4:
                lineState = "接单作废其他";
                break;
            case 5:
                lineState = "已接单";
                break;
            case 6:
                lineState = "订单撤销";
                break;
            case 20:
                lineState = "自己取消";
                break;
            case 21:
                lineState = "平台取消";
                break;
            case 23:
                lineState = "平台手动轮询";
                break;
            default:
                lineState = "";
                break;
        }
        return lineState;
    }
}
