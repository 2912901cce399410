/*
 * Shows the queue of drivers on one freight line and lets the current user join or leave it. The
 * line comes in as a serialized intent extra. doRequest posts form requests under codes 1908 (one
 * page of the queue), 1909 (join) and 1910 (leave), and httpCallBack handles their responses by
 * switching on the same codes. Paging state (offset, limit) is shared between doRequest and the
 * 1908 handler, and the adapter draws mList. Joining first opens LineCarConfirmActivity, whose
 * result supplies the trailer and weight fields for 1909; a successful join or leave reloads the
 * first page.
 */
package com.dorbelia.tma.tjyf.myhome.goods;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.greenrobot.eventbus.EventBus;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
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
import com.dorbelia.tma.tjyf.WebViewActivity;
import com.dorbelia.tma.tjyf.entity.MessageEvent;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.myhome.goods.entity.LineData;
import com.dorbelia.tma.tjyf.myhome.goods.entity.LineUpListData;
import com.dorbelia.tma.tjyf.utils.ButtonUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

public class LineUpDetailActivity extends BaseActivity {
    private final String TAG = "LineUpDetailActivity";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.plateMonthClose)
    TextView plateMonthClose;
    @BindView(R.id.lineup_layout)
    RelativeLayout lineupLayout;
    @BindView(R.id.lineup_message)
    TextView lineupMessage;
    @BindView(R.id.recycler_lineup)
    RecyclerView recycler;
    @BindView(R.id.gifView)
    GifImageView gifView;
    @BindView(R.id.swipeLayout)
    SmartRefreshLayout swipeLayout;
    @BindView(R.id.btn_line_up)
    TextView btnLineUp;
    @BindView(R.id.btn_line_out)
    TextView btnLineOut;
    @BindView(R.id.btn_line_open)
    TextView btnLineOpen;
    @BindView(R.id.sendRightExplain)
    TextView sendRightExplain;
    private Context mContext;
    private Unbinder unbinder;
    private Intent mIntent;
    /**
     * Passed to mAdapter when the adapter is built, so it is the adapter's backing list. It is
     * declared before mAdapter, so it is already non-null when that field initializer runs.
     */
    private ArrayList<LineData> mList = new ArrayList();
    private View emptyView;
    private TextView emptyTip;
    /**
     * Index of the next row to request. It is reset to 0 by pull-to-refresh, a successful join and
     * a successful leave, and advanced by limit after each successful 1908 page.
     */
    private int offset = 0;
    private int limit = 10;
    /**
     * Request code for LineCarConfirmActivity, matched again in onActivityResult.
     */
    private int TYPE_LINE_CAR_CONFIRM = 1000;
    /**
     * Built by the 1908 handler from the fence fields of the response; it only goes into the log.
     */
    private String lineFenceTip = "";
    /**
     * Replaced in initParameters by the intent extra. Its id is sent as line_id by all three
     * requests, and its geo fence id and if_cancel value decide which dialogs appear.
     */
    private LineUpListData lineData = new LineUpListData();

    @Override
    public void initParameters() {
        mContext = this;
        lineData = (LineUpListData) getIntent().getSerializableExtra("lineData");
        BLogUtils.e(TAG,"lineData="+ JsonUtil.objectToJson(lineData));
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_lineup_detail_layout);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        // The recycler setup and the toolbar calls below depend on views bound by ButterKnife in
        // initViews.
        initRecycleView();
        toolbarTitle.setText("" + mContext.getResources().getString(R.string.title_lineup_detail));
        toolbar.setNavigationIcon(R.mipmap.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Shows zero counts until the first 1908 response overwrites this message.
        lineupMessage.setText(String.format(mContext.getResources().getString(R.string.lineup_message_yes), "0", "0"));
        sendRightExplain.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        sendRightExplain.getPaint().setAntiAlias(true);//抗锯齿
        // First load of the queue; offset is still 0, so the handler treats it as a fresh first
        // page.
        doRequest(1908);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onClickable(int position) {

    }

    public void onEvent(MessageEvent event) {
        int type = event.getType();
    }


    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs every time the screen returns to the foreground, and EventBus refuses a
        // second registration of the same subscriber, so registration happens only once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    public void initRecycleView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recycler.setHasFixedSize(true);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(linearLayoutManager);
        recycler.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, R.drawable.divide_line_max));
        // The empty view appears when the adapter has no rows, for example after the total == 0
        // branch clears mList.
        addEmptyView();
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recycler.setAdapter(mAdapter);
        // Blocks touches on the list while rows are being replaced or appended by a refresh or
        // load-more.
        swipeLayout.setDisableContentWhenRefresh(true);
        swipeLayout.setDisableContentWhenLoading(true);
        swipeLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts from the first row, so the handler clears the list
                // instead of appending.
                offset = 0;
                doRequest(1908);
            }

            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Load-more keeps offset as it is; the previous successful page already advanced
                // it by limit.
                doRequest(1908);
            }
        });
    }

    private void addEmptyView() {
        // The view is inflated without a parent, so explicit match-parent layout params are set to
        // let it fill the list area.
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mAdapter.setEmptyView(emptyView);
        emptyTip = emptyView.findViewById(R.id.emptyView_tip);
    }

    /**
     * One callback serves every request code sent by doRequest. It is also handed to
     * UserLoginUtil.dealWithError, which is why the login code 1202 is handled here even though
     * doRequest never sends it.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String obj) {
            switch (requestCode) {
                case 1202:
                    BLogUtils.e(TAG, "LoginSuccess=" + obj.toString());
                    try {
                        final JSONObject jsonObject = new JSONObject(obj);
                        int state = jsonObject.getInt("state");
                        if (state == 200) {
                            //登录成功，暂时不用更新页面
                            UserLoginUtil.saveLoginInfo(mContext, obj.toString());
                        } else {
                            // A server message containing TimeOut is replaced by a fixed
                            // connection-timeout toast; any other message is shown as received.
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
                case 1908:
                    BLogUtils.e(TAG, "lineUpDetailSuccess=" + obj.toString());
                    // The refresh and load-more spinners stop before parsing, so a malformed
                    // response that ends in the catch block does not leave them running.
                    if (swipeLayout != null) {
                        swipeLayout.finishRefresh();
                        swipeLayout.finishLoadMore();
                    }
                    disDialog();
                    try {
                        final JSONObject jsonObject = new JSONObject(obj);
                        int state = jsonObject.getInt("state");
                        if (state == 200) {
                            JSONObject datas = jsonObject.getJSONObject("datas");
                            int total = datas.getInt("total");
                            String rows = "";
                            ArrayList<LineData> datalist = new ArrayList<>();
                            // An empty queue clears the list and turns off load-more on both the
                            // adapter and the refresh layout, which leaves the empty view showing.
                            if (total == 0){
                                mList.clear();
                                mAdapter.setNewData(mList);
                                mAdapter.loadMoreComplete();
                                mAdapter.loadMoreEnd();
                                mAdapter.setEnableLoadMore(false);
                                swipeLayout.setEnableLoadMore(false);
                                mAdapter.notifyDataSetChanged();
                            }else if (total > offset + limit) {
                                if(offset == 0){
                                    mList.clear();
                                }
                                rows = datas.getJSONArray("rows").toString();
                                datalist = JsonUtil.getListBean(rows, LineData.class);
                                if(offset == 0){
                                    mList.addAll(datalist);
                                    mAdapter.replaceData(datalist);
                                }else {
                                    mAdapter.addData(datalist);
                                }
                                mAdapter.setEnableLoadMore(true);
                                swipeLayout.setEnableLoadMore(true);
                                //成功获取更多数据
                                offset = offset + limit;
                            } else {
                                // Last page: the rows are applied the same way as above, but
                                // load-more is switched off and the end marker is shown. offset
                                // still advances, so a later refresh must reset it.
                                if(offset == 0){
                                    mList.clear();
                                }
                                rows = datas.getJSONArray("rows").toString();
                                datalist = JsonUtil.getListBean(rows, LineData.class);
                                if(offset == 0){
                                    mList.addAll(datalist);
                                    mAdapter.replaceData(datalist);
                                }else {
                                    mAdapter.addData(datalist);
                                }
                                //数据全部加载完毕
                                mAdapter.setEnableLoadMore(false);
                                swipeLayout.setEnableLoadMore(false);
                                mAdapter.loadMoreEnd();
                                //成功获取更多数据
                                offset = offset + limit;
                            }
                            // Both values start from the top-level obj field. A positive value is
                            // treated as the user's own place in the queue, which switches the
                            // buttons to the leave state. totalCount may then be replaced by the
                            // fence-specific rank.
                            int totalCount = jsonObject.getInt("obj");
                            int currentRanking = jsonObject.getInt("obj");
                            if(currentRanking>0){
                                btnLineUp.setVisibility(View.GONE);
                                btnLineOut.setVisibility(View.VISIBLE);
                                btnLineOpen.setVisibility(View.GONE);
                                lineFenceTip = "";
                                // The fence text is built only when datas carries a record with a
                                // geo fence id. if_geo_fence == 1 means the record is in the
                                // priority sequence. When the map holds both geo_countplate_sum
                                // and geo_countplate, the shown rank becomes geo_countplate, for
                                // example 3 of 8 priority holders.
                                if(datas.has("obj") && !datas.isNull("obj")){
                                    LineData lineBean = JsonUtil.jsonToBean(datas.getJSONObject("obj").toString(),LineData.class);
                                    if(!StringUtils.isEmpty(lineBean.getGeo_fence_id())){
                                        //有围栏信息，用户进入了优先派单队列，显示自己的排位和所有进入优先派单的队列
                                        if(lineBean.getIf_geo_fence() == 1){
                                            if(jsonObject.has("map") && !jsonObject.isNull("map")){
                                                JSONObject mapObject = jsonObject.getJSONObject("map");
                                                if(mapObject.has("geo_countplate_sum") && mapObject.has("geo_countplate")){
                                                    totalCount = mapObject.getInt("geo_countplate");
                                                    lineFenceTip = ",拥有优先权的人数"+mapObject.getInt("geo_countplate_sum")
                                                            +"人,您排在第"+mapObject.getInt("geo_countplate")+"位";
                                                }else {
                                                    lineFenceTip = "(已进入优先派单序列)";
                                                }
                                            }else {
                                                lineFenceTip = "(已进入优先派单序列)";
                                            }
                                        }else {
                                            //拥有围栏，没有进入优先队列
                                           lineFenceTip = "(未进入优先派单序列)";
                                        }
                                    }
                                }
                                BLogUtils.e(TAG,"lineFenceTip="+lineFenceTip+",currentRanking="+currentRanking+",size=" +
                                        ""+mList.size()+",currentRank="+totalCount);
                                // The visible message shows only the rank; the fence text goes to
                                // the log alone.
                                lineupMessage.setText("您当前排在第"+totalCount+"位");
                            }else {
                                // Not in the queue: only the join button is shown, and the message
                                // reports the queue's total row count.
                                btnLineUp.setVisibility(View.VISIBLE);
                                btnLineOut.setVisibility(View.GONE);
                                btnLineOpen.setVisibility(View.GONE);
                                lineupMessage.setText(String.format(mContext.getResources().getString(R.string.lineup_message_no), "" + total));
                            }
                        } else {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "lineUpDetail exception=" + e.getMessage());
                    }
                    break;
                case 1909:
                    BLogUtils.e(TAG, "lineUpSuccess=" + obj.toString());
                    disDialog();
                    try {
                        final JSONObject jsonObject = new JSONObject(obj);
                        int state = jsonObject.getInt("state");
                        if (state == 200) {
                            // A successful join resets paging and reloads so the user's new place
                            // appears. The toast and the fence dialog follow without waiting for
                            // that reload.
                            offset = 0;
                            doRequest(1908);
                            ToastUtils.show(mContext, "排队成功", 1000);
                            // Only lines that have a geo fence show a dialog. A response obj of 1
                            // means the car is near the site and entered the priority sequence;
                            // anything else, or no obj at all, gives the reminder about missing
                            // priority.
                            if(!StringUtils.isEmpty(lineData.getGeo_fence_id())){
                                //排队成功，判断是否进入优先派单序列
                               if(jsonObject.has("obj") && jsonObject.getInt("obj") == 1){
                                   //进入
                                   showLineSuccessTip("进入优先派单序列","您的车辆当前在厂区附近，将进入优先派单序列，" +
                                           "享受优先派单权");
                               }else {
                                   showLineSuccessTip("排队提醒","您的车辆当前不在厂区附近或设备异常，将不能进入优先" +
                                           "派单序列，无法享受优先派单权，为保证您快速接单，请尽快到厂区附近");
                               }
                            }
                        } else {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "lineUp exception=" + e.getMessage());
                    }
                    break;
                case 1910:
                    BLogUtils.e(TAG, "lineOutSuccess=" + obj.toString());
                    disDialog();
                    try {
                        final JSONObject jsonObject = new JSONObject(obj);
                        int state = jsonObject.getInt("state");
                        if (state == 200) {
                            // A successful leave reloads from the first row so the buttons and
                            // rank reflect the removal.
                            offset = 0;
                            doRequest(1908);
                            ToastUtils.show(mContext, "取消排队成功", 1000);
                        } else {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "lineOut exception=" + e.getMessage());
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onError(int requestCode, String obj, int status) {
            // Spinners and the progress dialog are cleared on any failure before the error goes to
            // UserLoginUtil with this same callback, so a follow-up response lands back in
            // onSuccess.
            super.onError(requestCode, obj, status);
            if (swipeLayout != null) {
                swipeLayout.finishRefresh();
                swipeLayout.finishLoadMore();
            }
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (obj == null ? "" : obj.toString()) + ",requestCode=" + requestCode + "errorCode," + status);
            UserLoginUtil.dealWithError(LineUpDetailActivity.this, mContext, requestCode, obj, status, httpCallBack);
        }
    };

    /**
     * Each row shows a queued record with the plate, name and phone partly masked. The fence badge
     * depends on both the line and the row.
     */
    BaseQuickAdapter mAdapter = new BaseQuickAdapter<LineData, BaseViewHolder>(R.layout.item_line_detail_layout, mList) {
        @Override
        protected void convert(BaseViewHolder helper, LineData item) {
            final RelativeLayout view = helper.getView(R.id.line_detail_root);
            final TextView plate_name = helper.getView(R.id.item_driverLine_plate);
            final TextView tv_name = helper.getView(R.id.item_driverLine_name);
            final TextView tv_phone = helper.getView(R.id.item_driverLine_phone);
            final TextView tv_time = helper.getView(R.id.item_driverLine_addTime);
            final TextView tv_fence = helper.getView(R.id.item_driverLine_fence);
            // The badge is hidden for any line without a geo fence id. On fenced lines it is shown
            // only for rows whose if_geo_fence is 1.
            tv_fence.setVisibility(StringUtils.isEmpty(lineData.getGeo_fence_id())?View.GONE:item.getIf_geo_fence() == 1
                    ?View.VISIBLE:View.GONE);
            // Values are prefixed with an empty string before masking, so the masking methods
            // always receive a String.
            plate_name.setText("" + changePlate("" + item.getPlate()));
            tv_name.setText("" + changeName("" + item.getCarrier_name()));
            tv_phone.setText("" + CommonUtils.changePhone("" + item.getPhone()));
            tv_time.setText("报名时间:" + item.getAdd_time());
            final int position = helper.getAdapterPosition();

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on a row only passes through the double-click guard and triggers
                    // nothing else.
                    if (ButtonUtils.isFastDoubleClick(R.id.line_detail_root)) {
                        return;
                    }
                }
            });

        }
    };

    // Copy of the request parameters without the session token, for logging
    private HashMap<String, Object> paramsForLog(HashMap<String, Object> params) {
        // The copy keeps the map that is actually posted untouched, so the token is still sent
        // even though it is absent from the log.
        HashMap<String, Object> logParams = new HashMap<>(params);
        logParams.remove("token");
        return logParams;
    }

    @Override
    public void doRequest(int requestCode, Object... objects) {
        HashMap<String, String> filesParams = new HashMap<>();
        HashMap<String, Object> params = new HashMap<>();
        ArrayList<File> fileArrayList = new ArrayList<>();
        String url = "";
        switch (requestCode) {
            case 1908:
                showDialog();
                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                // offset and limit come from the shared paging fields; results are sorted by
                // add_time ascending, so earlier sign-ups come first.
                params.put("offset", offset);
                params.put("limit", limit);
                params.put("sort", "add_time");
                params.put("order", "asc");
                params.put("state", 0);
                // When no car is selected, countplate is sent as an empty string instead of being
                // left out.
                if(Model.currentLineUpCar!=null && !StringUtils.isEmpty(Model.currentLineUpCar.getPlate())){
                    params.put("countplate", Model.currentLineUpCar.getPlate());
                }else {
                    params.put("countplate","");
                }
                params.put("line_id", lineData.getId());
                url = "https://www.freight-app.example/api/queueRecord/getByIdRecord.htm";
                String lineUpDetailJson = JsonUtil.objectToJson(paramsForLog(params));
                BLogUtils.e(TAG, "lineUpDetailJson=" + lineUpDetailJson);
                new OkHttpUtils().postFormContext(requestCode + "", url, params, fileArrayList, 
                        requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
            case 1909:
                showDialog();
                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                params.put("line_id", lineData.getId());
                // This branch reads Model.currentLineUpCar without a null check. The join flow
                // reaches it only after onViewClicked has confirmed that a car with a plate is
                // selected.
                params.put("conveyance_id", Model.currentLineUpCar.getId());
                params.put("plate", Model.currentLineUpCar.getPlate());
                // Argument order as passed by onActivityResult: 0 trailer type, 1 upper weight
                // limit, 2 queue note, 3 lower weight limit. The index for each key follows that
                // order, not the key order.
                params.put("trailer_type", objects[0]);
                params.put("weight_upper_limit", objects[1]);
                params.put("weight_low_limit", objects[3]);
                params.put("line_up_illustrate", objects[2]);
                url = "https://www.freight-app.example/api/queueRecord/addQueueRecord.htm";
                String lineUpJson = JsonUtil.objectToJson(paramsForLog(params));
                BLogUtils.e(TAG, "lineUpJson=" + lineUpJson);
                new OkHttpUtils().postFormContext(requestCode + "", url, params, fileArrayList, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
            case 1910:
                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                params.put("line_id", lineData.getId());
                params.put("plate", Model.currentLineUpCar.getPlate());
                // State 20 is the value this screen posts to leave the queue, while 1908 lists
                // records with state 0.
                params.put("state", 20);
                url = "https://www.freight-app.example/api/queueRecord/AppupdateQueueRecord.htm";
                String lineOutJson = JsonUtil.objectToJson(paramsForLog(params));
                BLogUtils.e(TAG, "lineOutJson=" + lineOutJson);
                new OkHttpUtils().postFormContext(requestCode + "", url, params, fileArrayList, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
            default:
                break;
        }
    }

    @Override
    public void releaseOnDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Pairs with the registration in onStart.
        EventBus.getDefault().unregister(this);
    }

    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {
        // Network callbacks can arrive after the activity is destroyed; returning early keeps the
        // progress helper away from a dead window.
        if (((Activity) mContext).isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }

    @OnClick({R.id.btn_line_out, R.id.btn_line_up, R.id.btn_line_open,R.id.plateMonthClose, R.id.sendRightExplain})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_line_out:
                // Leaving first rejects rapid repeat taps, then requires a selected car with a
                // plate, then opens the confirmation dialog.
                if (ButtonUtils.isFastDoubleClick(R.id.btn_line_out)) {
                    return;
                }
                if (Model.currentLineUpCar == null || Model.currentLineUpCar.getPlate() == null) {
                    ToastUtils.show(mContext, "请先选择车辆", 1000);
                    return;
                }
                cancelLineOutTip();
                break;
            case R.id.btn_line_up:
                // Joining uses a 2000 ms double-click window, longer than the default used for the
                // other buttons.
                if (ButtonUtils.isFastDoubleClick(R.id.btn_line_up, 2000)) {
                    return;
                }
                if (Model.currentLineUpCar == null || Model.currentLineUpCar.getPlate() == null) {
                    ToastUtils.show(mContext, "请先选择车辆", 1000);
                    return;
                }
                // if_cancel == 1 marks a line where a queued car cannot leave by itself, so the
                // user is warned before the car confirmation screen opens.
                if(lineData.getIf_cancel() == 1){
                    LineUpTip();
                }else {
                    mIntent = new Intent(mContext, LineCarConfirmActivity.class);
                    startActivityForResult(mIntent,TYPE_LINE_CAR_CONFIRM);
                }
                break;
            case R.id.sendRightExplain:
                goSendRightComplain();
                break;
            default:
                break;
        }
    }

    AlertView alertView;
    public void LineUpTip() {
        // Button 0 only closes the dialog. Button 1 closes it and opens LineCarConfirmActivity,
        // the same path taken on lines that allow cancelling.
        alertView = new AlertView("温馨提示", "该线路排队后不支持取消排队，\n如需取消需联系片区负责人",
                null, null,
                new String[]{"暂不排队","确认排队"},
                this, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position == 0) {
                    alertView.dismissImmediately();
                }else if(position == 1){
                    alertView.dismissImmediately();
                    mIntent = new Intent(mContext, LineCarConfirmActivity.class);
                    startActivityForResult(mIntent,TYPE_LINE_CAR_CONFIRM);
                }
            }
        });
        alertView.show();
    }

    public void goSendRightComplain(){
        mIntent = new Intent(mContext, WebViewActivity.class);
        // The priority-rules PDF URL is passed through CommonUtils.getAssetPdfUrl and opened in
        // WebViewActivity under the explanation title.
        String url = CommonUtils.getAssetPdfUrl(true, "https://files.freight-app.example/Common/LinePriorityInstruction.pdf");
        BLogUtils.e(TAG,"url="+url);
        mIntent.putExtra("load_url",url);
        mIntent.putExtra("title",mContext.getResources().getString(R.string.lineup_send_right_explain));
        startActivity(mIntent);
    }

    public void cancelLineOutTip() {
            // On lines with if_cancel == 1, only a notice with a single dismiss button is shown
            // and no request is sent. Otherwise the user confirms with the route and line state,
            // and button 1 sends 1910.
            if(lineData.getIf_cancel() == 1){
                new AlertView("温馨提示", "该线路不支持取消排队，\n如需取消请联系片区负责人",
                        null, null,
                        new String[]{"我知道了"},
                        this, AlertView.Style.Alert, new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                    }
                }).show();


            }else {
                new AlertView("温馨提示", "确定取消 " + (lineData.getLoading_city_name()
                        + "——" + lineData.getConsignee_city_name()) + " " + (lineData.getLineState())+" \n"+"的排队",
                        null, null,
                        new String[]{"取消", "确定"},
                        this, AlertView.Style.Alert, new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        if (position == 1) {
                            doRequest(1910);
                        }
                    }
                }).show();
            }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == TYPE_LINE_CAR_CONFIRM) {
            // Only result code 200 from LineCarConfirmActivity starts a join; any other result,
            // including back navigation, does nothing.
            if (resultCode == 200) {
                String trailer_type = data.getStringExtra("trailer_type");
                String weight_upper_limit = data.getStringExtra("weight_upper_limit");
                String weight_low_limit = data.getStringExtra("weight_low_limit");
                String line_up_illustrate = data.getStringExtra("line_up_illustrate");
                Model.currentLineUpCar.setTrailer_type(trailer_type);
                // The weight extras must be numeric text: Float.parseFloat throws on null or
                // non-numeric input. They are stored on the shared selected car before the join
                // request is sent.
                Model.currentLineUpCar.setWeight_upper_limit(Float.parseFloat(weight_upper_limit));
                Model.currentLineUpCar.setWeight_low_limit(Float.parseFloat(weight_low_limit));
                Model.currentLineUpCar.setLine_up_illustrate(line_up_illustrate);
                // The arguments are positional; see the order noted in the 1909 branch of
                // doRequest.
                doRequest(1909, trailer_type, weight_upper_limit, line_up_illustrate, weight_low_limit);
            }
        }
    }

    public String changePlate(String plate) {
        // Only 7-character plates are masked, keeping the first two and last two characters:
        // AB12345 becomes AB***45. Plates of any other length are returned unchanged.
        if (plate.length() == 7) {
            return plate.substring(0, 2) + "***" + plate.substring(5, 7);
        }
        return plate;
    }

    public String changeName(String name) {
        // Keeps the first character and adds two asterisks, so Zhang becomes Z**. An empty string
        // returns the text shown for an unknown name.
        if (name.length() >= 1) {
            return name.substring(0, 1) + "**";
        } else {
            return "未知";
        }
    }

    public void showPlateMonthOpen() {
        // The message includes the line's deposit fee and the selected car's plate, so
        // Model.currentLineUpCar must be non-null. Confirming with button 1 calls doRequest with
        // code 1918.
        String message = "成为此线路包月车\n需要缴纳押金"+lineData.getVip_fee() +"元,\n确定使用车辆" +
                Model.currentLineUpCar.getPlate()+"\n申请成为包月车吗？";
        alertView = new AlertView("通知", message, null, null,
                new String[]{"取消", "确定"},
                this, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position == 0) {
                    alertView.dismissImmediately();
                } else if (position == 1) {
                    alertView.dismissImmediately();
                    doRequest(1918);
                }
            }
        });
        alertView.show();
    }

    /**
     * A one-button notice used after a successful join on fenced lines; the button only dismisses
     * it.
     */
    public void showLineSuccessTip(String title,String message) {
        new AlertView(title, message, null, null, new String[]{"我知道了"},
                this, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
            }
        }).show();
    }

    public void showPlateMonthFail(String message) { new AlertView("通知", message, null, null, new String[]{"确定"},
                this, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {

            }
        }).show();
    }



    @Override
    protected void onResume() {
        super.onResume();
        // Page tracking for analytics opens here and is closed in onPause under the same TAG.
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
        // Dismisses a progress dialog that is still showing when the screen loses focus; disDialog
        // itself skips this once the activity is destroyed.
        disDialog();
    }
}
