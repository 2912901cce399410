/*
 * Shows a paged list of wallet transactions for a date range, with an optional transaction-type
 * filter and shipper-company filter, and fetches each page from the server under request code
 * 3020. For some rows it also fetches a missing plate on demand under request code 3041. Both
 * requests go through doRequest and report back to the shared httpCallBack, which switches on the
 * request code. The callback writes rows into mList and mAdapter, advances offset, and fills the
 * statistics labels. The date text views, transaction_type, offset and currentIndex are the shared
 * state that doRequest reads. initValues uses the views bound in initViews, so it must run after
 * them; the stored role decides which filter bar and statistics block are visible.
 */
package com.dorbelia.tma.tjyf.myhome.newwallet.newdetail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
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

import com.alibaba.fastjson.JSON;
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
import com.common.utils.TimeUtils;
import com.common.utils.ToastUtils;
import com.common.view.ClearEditText;
import com.common.view.RecycleViewDivider;
import com.common.view.pickerView.TimePickerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnRefreshLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.myhome.wallet.detail.TransctionDetailActivity;
import com.dorbelia.tma.tjyf.myhome.wallet.detail.entity.TransActionDetailData;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

public class NewDealListActivity extends BaseActivity {
    /**
     * Serves as the log tag for BLogUtils and as the page name passed to MobclickAgent in onResume
     * and onPause.
     */
    private String TAG = "NewDealListActivity";
    private Context mContext;
    private Intent mIntent;

    /**
     * Backing list handed to mAdapter when the adapter is built. It is cleared and refilled when
     * the first page (offset 0) arrives, and it is indexed by currentIndex when a plate is
     * requested or stored.
     */
    private ArrayList<TransActionDetailData>mList = new ArrayList<>();

    /**
     * Set in initParameters to true when the stored role id is 6, 60 or 10. In that case
     * initValues shows the filter bar and the first statistics block and hides the second.
     */
    private boolean isBusinessOrAdvance = false;
    /**
     * Stays -1 when no role id is stored, which makes isBusinessOrAdvance false.
     */
    private int user_role_id = -1;

    private Unbinder unbinder;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.headLayout)
    RelativeLayout headLayout;
    @BindView(R.id.startTimeSearch)
    TextView startTimeSearch;
    @BindView(R.id.endTimeSearch)
    TextView endTimeSearch;
    @BindView(R.id.stateOptionSpinner)
    Spinner stateOptionSpinner;
    @BindView(R.id.btnSearch)
    TextView btnSearch;
    @BindView(R.id.shipperCompanySearch)
    ClearEditText shipperCompanySearch;

    @BindView(R.id.showStaticsOneLayout)
    LinearLayout showStaticsOneLayout;
    @BindView(R.id.freightInAmountLayout)
    LinearLayout freightInAmountLayout;
    @BindView(R.id.freightOutAmountLayout)
    LinearLayout freightOutAmountLayout;
    @BindView(R.id.inNumLayout)
    LinearLayout inNumLayout;

    @BindView(R.id.advanceApplyAmountLayout)
    LinearLayout advanceApplyAmountLayout;
    @BindView(R.id.advanceOutAmountLayout)
    LinearLayout advanceOutAmountLayout;
    @BindView(R.id.advanceInAmountLayout)
    LinearLayout advanceInAmountLayout;
    @BindView(R.id.frozenAmountLayout)
    LinearLayout frozenAmountLayout;
    @BindView(R.id.totalRechargeAmountLayout)
    LinearLayout totalRechargeAmountLayout;
    @BindView(R.id.totalWithdrawAmountLayout)
    LinearLayout totalWithdrawAmountLayout;


    @BindView(R.id.freightInAmount)
    TextView freightInAmount;
    @BindView(R.id.freightOutAmount)
    TextView freightOutAmount;
    @BindView(R.id.inNum)
    TextView inNum;

    @BindView(R.id.advanceApplyAmount)
    TextView advanceApplyAmount;
    @BindView(R.id.advanceOutAmount)
    TextView advanceOutAmount;
    @BindView(R.id.advanceInAmount)
    TextView advanceInAmount;
    @BindView(R.id.frozenAmount)
    TextView frozenAmount;
    @BindView(R.id.totalRechargeAmount)
    TextView totalRechargeAmount;
    @BindView(R.id.totalWithdrawAmount)
    TextView totalWithdrawAmount;

    @BindView(R.id.showStaticsTwoLayout)
    LinearLayout showStaticsTwoLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.gitImageView)
    GifImageView gitImageView;
    @BindView(R.id.optionLayout)
    LinearLayout optionLayout;
    @BindView(R.id.timeSearchLayout)
    LinearLayout timeSearchLayout;

    /**
     * A single picker serves both date fields. timeIndex tells its selection callback which field
     * to write.
     */
    private TimePickerView pvTime;
    private int timeIndex = 1;//1 startTime,2 endTime;

    /**
     * 分页属性
     */
    private int offset=0;
    /**
     * Page size. After each successful page the callback adds limit to offset. For example, offset
     * 0 becomes 10, and the next load-more request asks for rows starting at 10.
     */
    private int limit=10;
    private int transaction_type = -1;//-1：不按交易类型筛选

    /**
     * Inflated in addEmptyView and given to mAdapter, which displays it when there are no rows.
     */
    private View emptyView;
    private TextView emptyView_tip;
    /**
     * The adapter position of the row whose plate button was tapped. doRequest(3041) reads it to
     * pick the dispatch_id, and the 3041 response reads it to store the plate. It indexes mList,
     * so mList and the adapter rows must stay in the same order.
     */
    private int currentIndex = 0;

    @Override
    public void initParameters() {
        mContext = this;
        // The default is -1, and the result is cast to int, so a stored user_role_id must be an
        // integer.
        user_role_id = (int) SPUtils.get(this,"user_role_id",-1);
        isBusinessOrAdvance = user_role_id == 6 || user_role_id == 60 || user_role_id == 10;
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_new_deal_list_layout);
        // Every @BindView field is null until this binding runs. The returned unbinder is released
        // in releaseOnDestroy.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        toolbarTitle.setText("交易明细");
        toolbar.setNavigationIcon(R.drawable.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The date, type and shipper filters are only offered to the roles in isBusinessOrAdvance.
        // The other users see showStaticsTwoLayout instead of the first statistics block.
        optionLayout.setVisibility(isBusinessOrAdvance ? View.VISIBLE : View.GONE);

        showStaticsOneLayout.setVisibility(isBusinessOrAdvance ? View.VISIBLE : View.GONE);
        showStaticsTwoLayout.setVisibility(isBusinessOrAdvance ? View.GONE : View.VISIBLE);

        // The default query window runs from TimeUtils.getLastMonthTime(1) to now. The end text
        // uses the "yyyy-MM-dd HH:mm" format that getNowTime produces.
        startTimeSearch.setText(TimeUtils.getLastMonthTime(1));
        endTimeSearch.setText(getNowTime());

        // The spinner, the picker and the list are all set up before the first request, because
        // the success callback writes to mAdapter and refreshLayout.
        initStateOption();
        initTimePicker();
        initRecycleView();
        doRequest(3020);
    }

    public void initStateOption(){
        // The order of these strings must match the values array in onItemSelected, since a
        // spinner position is turned into a server type by index.
        final String[] options = mContext.getResources().getStringArray(R.array.array_transaction_option);
        ArrayAdapter<String>arrayAdapter = new ArrayAdapter<>(mContext,R.layout.item_spinner_pop_layout,options);
        arrayAdapter.setDropDownViewResource(R.layout.item_spinner_dropdown_layout);
        stateOptionSpinner.setAdapter(arrayAdapter);

        // Position 0 maps to -1, meaning no type filter.
        stateOptionSpinner.setSelection(0);
        stateOptionSpinner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the touch unconsumed, so the spinner still opens its
                // dropdown as usual.
                return false;
            }
        });

        stateOptionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Maps spinner position to transaction_type. Position 0 gives -1, 1 gives 10, 2
                // gives 11, 3 gives 12 and 4 gives 8.
                int[]values = {-1,10,11,12, 8};
                // A position outside either the option list or the values array falls back to -1,
                // so extra array entries in resources cannot index past the values array.
                if(position >= 0 && position < options.length && position < values.length){
                    transaction_type = values[position];
                }else{
                    transaction_type = -1;
                }
                // First hides every per-type statistics row, then the branch below shows only the
                // rows that belong to the chosen type. The freight and order-count rows are left
                // alone.
                advanceOutAmountLayout.setVisibility(View.GONE);
                advanceInAmountLayout.setVisibility(View.GONE);
                frozenAmountLayout.setVisibility(View.GONE);
                advanceApplyAmountLayout.setVisibility(View.GONE);
                totalRechargeAmountLayout.setVisibility(View.GONE);
                totalWithdrawAmountLayout.setVisibility(View.GONE);

                // For example, type 11 shows the advance-out and frozen amounts. Type -1, meaning
                // no filter, falls to the else branch and shows five rows.
                if(transaction_type == 10){
                    advanceInAmountLayout.setVisibility(View.VISIBLE);
                }else if(transaction_type == 11){
                    advanceOutAmountLayout.setVisibility(View.VISIBLE);
                    frozenAmountLayout.setVisibility(View.VISIBLE);
                }else if(transaction_type == 12){
                    totalRechargeAmountLayout.setVisibility(View.VISIBLE);
                }else if(transaction_type == 8){
                    totalWithdrawAmountLayout.setVisibility(View.VISIBLE);
                }else{
                    advanceOutAmountLayout.setVisibility(View.VISIBLE);
                    advanceInAmountLayout.setVisibility(View.VISIBLE);
                    frozenAmountLayout.setVisibility(View.VISIBLE);
                    totalRechargeAmountLayout.setVisibility(View.VISIBLE);
                    totalWithdrawAmountLayout.setVisibility(View.VISIBLE);

                }

                // A new filter must start again from the first page, so offset goes back to 0
                // before the list is requested.
                offset = 0;
                doRequest(3020);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    private void initTimePicker() {
        pvTime = new TimePickerView(mContext, TimePickerView.Type.YEAR_MONTH_DAY_HOUR_SECOND);
        Calendar calendar = Calendar.getInstance();
        // The first range is this year through next year. Each tap on a date field in onClick
        // replaces it with last year through this year before the picker is shown.
        pvTime.setRange(calendar.get(Calendar.YEAR), calendar.get(Calendar.YEAR) + 1);// 设置年份范围
        pvTime.setTime(new Date());//设置默认选中时间
        pvTime.setCyclic(false);//设置是否循环滚动
        pvTime.setCancelable(true);
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {//设置选择回调到textview上面
                // When picking a start time, the candidate is compared with the current end text.
                // If it is later, a toast is shown and the old start text stays unchanged. For
                // example, a pick of 2 minutes after the end time is rejected.
                if (timeIndex == 1){
                    // If the end field is empty, no check is made and any start time is accepted.
                    if (endTimeSearch.getText() != null && !StringUtils.isEmpty(endTimeSearch.getText().toString())){
                        // Both sides are turned into milliseconds by parseStringMinuteToMillis, so
                        // getTime's format and the field texts must be in a form that parser
                        // accepts.
                        long startTimeOfDate = TimeUtils.parseStringMinuteToMillis(NewDealListActivity.getTime(date));
                        long endTimeOfLong = TimeUtils.parseStringMinuteToMillis(endTimeSearch.getText().toString());
                        if (startTimeOfDate > endTimeOfLong){
                            ToastUtils.show(mContext,"开始时间不能大于结束时间",1000);
                            return;
                        }
                    }
                    startTimeSearch.setText(getTime(date));
                }else if (timeIndex == 2){
                    // This mirrors the start case. An end time earlier than the current start text
                    // is rejected with the same toast.
                    if (startTimeSearch.getText() != null && !StringUtils.isEmpty(startTimeSearch.getText().toString())){
                        long startTimeOfLong = TimeUtils.parseStringMinuteToMillis(startTimeSearch.getText().toString());
                        long endTimeOfDate = TimeUtils.parseStringMinuteToMillis(NewDealListActivity.getTime(date));
                        if (startTimeOfLong > endTimeOfDate){
                            ToastUtils.show(mContext,"开始时间不能大于结束时间",1000);
                            return;
                        }
                    }
                    endTimeSearch.setText(getTime(date));
                }
            }
        });
    }

    public void initRecycleView(){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);//创建一个线性布局管理者
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);//方向：默认垂直，水平需要自己手动设置
        recycle.setLayoutManager(linearLayoutManager);
        recycle.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, R.drawable.divide_line_maxx));
        recycle.setHasFixedSize(true);//如果item的高固定，能够避免不必要的重绘测量新尺寸和尺寸所带来的一致检验
        // mAdapter already exists here because it is a field initializer, which runs before this
        // method.
        addEmptyView();
        recycle.setAdapter(mAdapter);

        refreshLayout.setDisableContentWhenRefresh(true);//是否在刷新的时候禁止列表的操作
        refreshLayout.setDisableContentWhenLoading(true);//是否在加载的时候禁止列表的操作
        // Load more stays off until a response reports more rows than have been fetched.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-to-refresh reloads from the first page. Load more keeps offset as the
                // last successful page left it, so it asks for the next page.
                offset = 0;
                doRequest(3020);
            }

            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                doRequest(3020);
            }
        });
    }

    private void addEmptyView() {
        // The view is inflated with no parent, so its own layout params are dropped, and full-size
        // params are set by hand on the next line.
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view,null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mAdapter.setEmptyView(emptyView);

        emptyView_tip = (TextView) emptyView.findViewById(R.id.emptyView_tip);
        emptyView_tip.setText("暂无交易明细");
    }

    /**
     * One callback handles every request code used here. Each success first stops the refresh and
     * load-more indicators, then parses the result by code.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String result) {
            // The views are guarded because ButterKnife sets bound fields to null on unbind, and a
            // response can arrive after releaseOnDestroy.
            if (refreshLayout != null){
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            switch (requestCode){
                // Login response. State 200 stores the raw result through UserLoginUtil. A msg
                // containing "TimeOut" shows a fixed timeout toast, and any other msg is shown as
                // it is.
                case 1202:
                    BLogUtils.e(TAG,"LoginSuccess="+result.toString());
                    try {
                        final  JSONObject jsonObjectRooot = new JSONObject(result.toString());
                        if(jsonObjectRooot.getInt("state") == 200){
                            UserLoginUtil.saveLoginInfo(mContext,result.toString());
                        }else if(jsonObjectRooot.getString("msg").contains("TimeOut")){
                            ToastUtils.show(mContext,"连接服务器超时，请稍后重试!",1000);
                        }else{
                            ToastUtils.show(mContext,jsonObjectRooot.getString("msg"),1000);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 3020:
                    BLogUtils.e(TAG,"getDealListSuccess = " + result.toString());
                    // The dialog is dismissed before parsing, so it also closes when the JSON
                    // turns out to be malformed.
                    disDialog();
                    try{
                        JSONObject resultRoot = new JSONObject(result.toString());
                        if(resultRoot.getInt("state") == 200){
                            JSONObject datas = resultRoot.getJSONObject("datas");
                            int total = datas.getInt("total");
                            ArrayList<TransActionDetailData>orderLists = new ArrayList<>();
                            // With no matching rows, the list is emptied and load more is turned
                            // off on both the adapter and the refresh layout, so the empty view
                            // shows.
                            if(total == 0){
                                mList.clear();
                                mAdapter.setNewData(mList);
                                mAdapter.loadMoreComplete();
                                mAdapter.loadMoreEnd();
                                mAdapter.setEnableLoadMore(false);
                                refreshLayout.setEnableLoadMore(false);
                                mAdapter.notifyDataSetChanged();
                            }else{
                                //offset + limit < total
                                if(total > offset + limit){
                                    // Offset 0 marks a first page, for example after a search,
                                    // filter change or refresh. Its rows replace the list, while
                                    // later pages are appended.
                                    if(offset == 0 ){
                                        mList.clear();
                                    }
                                    orderLists = (ArrayList<TransActionDetailData>) JSON.parseArray(datas.getJSONArray("rows").toString(), TransActionDetailData.class);
                                    if(offset == 0 ){
                                        mList.addAll(orderLists);
                                        mAdapter.replaceData(orderLists);
                                    }else{
                                        mAdapter.addData(orderLists);
                                    }
                                    mAdapter.setEnableLoadMore(true);
                                    refreshLayout.setEnableLoadMore(true);
                                    offset += limit;
                                }else{
                                    if(offset==0)mList.clear();
                                    orderLists = (ArrayList<TransActionDetailData>) JSON.parseArray(datas.getJSONArray("rows").toString(), TransActionDetailData.class);
                                    if(offset == 0){
                                        mList.addAll(orderLists);
                                        mAdapter.replaceData(orderLists);
                                    }else{
                                        mAdapter.addData(orderLists);
                                    }
                                    mAdapter.setEnableLoadMore(false);
                                    refreshLayout.setEnableLoadMore(false);
                                    mAdapter.loadMoreEnd();
                                    offset+=limit;
                                }
                            }

                            // The statistics object is optional. Each key is read strictly, so a
                            // missing key throws and goes to the catch below, and the labels after
                            // it keep their old text. Amounts get the suffix 元 (yuan), and the
                            // count gets 单 (orders).
                            if(resultRoot.has("obj") && !resultRoot.isNull("obj")){
                                JSONObject objItem = resultRoot.getJSONObject("obj");
                                freightInAmount.setText(objItem.getString("in_total_freight")+"元");
                                freightOutAmount.setText(objItem.getString("out_total_freight")+"元");
                                inNum.setText(objItem.getInt("in_num")+"单");
                                advanceOutAmount.setText(objItem.getString("prepaid_out_tranAmount")+"元");
                                advanceInAmount.setText(objItem.getString("prepaid_in_tranAmount")+"元");
                                frozenAmount.setText(objItem.getString("frozen_amount")+"元");
                                advanceApplyAmount.setText(objItem.getString("prepaid_apply_amount") + "元");
                                totalRechargeAmount.setText(objItem.getString("total_recharge_tranAmount")+"元");
                                totalWithdrawAmount.setText(objItem.getString("total_withdraw_tranAmount")+"元");
                            }
                        }else{
                            ToastUtils.show(mContext,""+resultRoot.getString("msg"),1500);
                        }
                    }catch (Exception e){
                        BLogUtils.e(TAG,"getDealList exception="+e.getMessage());
                    }
                    break;
                // A successful plate lookup stores the returned datas string on the row at
                // currentIndex. Refreshing the whole list lets convert show the plate instead of
                // the fetch button.
                case 3041:
                    disDialog();
                    BLogUtils.e(TAG,"getPlateSuccess="+result.toString());
                    try {
                        final  JSONObject jsonObjectRooot = new JSONObject(result.toString());
                        if(jsonObjectRooot.getInt("state") == 200){
                            String plate = jsonObjectRooot.getString("datas");
                            mList.get(currentIndex).setPlate(plate);
                            if (mAdapter != null)mAdapter.notifyDataSetChanged();
                        }else{
                            ToastUtils.show(mContext,jsonObjectRooot.getString("msg"),1500);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG,"getPlateException="+e.getMessage());
                    }
                    break;
            }
        }

        @Override
        public void onError(int requestCode, String errorMsg, int errorCode) {
            super.onError(requestCode,errorMsg, errorCode);
            if (refreshLayout != null){
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
            disDialog();
            BLogUtils.e(TAG,"requestFailed="+(errorMsg == null ? "":errorMsg.toString())+",requestCode="+requestCode+"errorCode,"+errorCode);
            // Hands over this same callback object, so any request made through it is dispatched
            // by the switch above.
            UserLoginUtil.dealWithError(NewDealListActivity.this, mContext, requestCode, errorMsg, errorCode, httpCallBack);
        }
    };

    /**
     * This initializer runs in textual order after mList's, so the adapter receives the list
     * rather than null. Each row's layout and click target depend on the item's transaction_type.
     */
    BaseQuickAdapter mAdapter = new BaseQuickAdapter<TransActionDetailData, BaseViewHolder>(R.layout.item_new_deal_list_layout,mList) {
        @Override
        protected void convert(final BaseViewHolder holder, final TransActionDetailData transActionDetailData) {
            LinearLayout rootView = holder.getView(R.id.rootView);
            TextView amount = holder.getView(R.id.amount);
            TextView state = holder.getView(R.id.state);

            LinearLayout shipperCompanyLayout = holder.getView(R.id.shipperCompanyLayout);
            TextView shipperCompanyTip = holder.getView(R.id.shipperCompanyTip);
            TextView shipperCompany = holder.getView(R.id.shipperCompany);
            LinearLayout plateLayout = holder.getView(R.id.plateLayout);
            TextView plateTip = holder.getView(R.id.plateTip);
            TextView plate = holder.getView(R.id.plate);
            TextView btnGetPlate = holder.getView(R.id.btnGetPlate);

            LinearLayout unfrozenAmountLayout = holder.getView(R.id.unfrozenAmountLayout);
            TextView unfrozenAmountTip = holder.getView(R.id.unfrozenAmountTip);
            TextView unfrozenAmount = holder.getView(R.id.unfrozenAmount);
            LinearLayout frozenAmountLayout = holder.getView(R.id.frozenAmountLayout);
            TextView frozenAmountTip = holder.getView(R.id.frozenAmountTip);
            TextView frozenAmount = holder.getView(R.id.frozenAmount);

            LinearLayout sourceCompanyLayout = holder.getView(R.id.sourceCompanyLayout);
            TextView sourceCompanyTip = holder.getView(R.id.sourceCompanyTip);
            TextView sourceCompany = holder.getView(R.id.sourceCompany);

            LinearLayout numberLayout = holder.getView(R.id.numberLayout);
            TextView numberTip = holder.getView(R.id.numberTip);
            TextView number = holder.getView(R.id.number);

            LinearLayout transactionTypeLayout = holder.getView(R.id.transactionTypeLayout);
            TextView transactionTypeTip = holder.getView(R.id.transactionTypeTip);
            TextView transactionType = holder.getView(R.id.transactionType);

            LinearLayout transactionTimeLayout = holder.getView(R.id.transactionTimeLayout);
            TextView transactionTimeTip = holder.getView(R.id.transactionTimeTip);
            TextView transactionTime = holder.getView(R.id.transactionTime);

            LinearLayout remarkLayout = holder.getView(R.id.remarkLayout);
            TextView remarkTip = holder.getView(R.id.remarkTip);
            TextView remark = holder.getView(R.id.remark);

            // Without this reset, a holder that was reused from, say, a type 10 row would keep
            // showing its plate and shipper sections. The type and time rows are never hidden.
            shipperCompanyLayout.setVisibility(View.GONE);
            plateLayout.setVisibility(View.GONE);
            unfrozenAmountLayout.setVisibility(View.GONE);
            frozenAmountLayout.setVisibility(View.GONE);
            sourceCompanyLayout.setVisibility(View.GONE);
            numberLayout.setVisibility(View.GONE);
            remarkLayout.setVisibility(View.GONE);

            // The state text is shown as received. The view is marked selected only when the
            // status equals "成功" (success).
            state.setText(""+transActionDetailData.getStatus());
            state.setSelected("成功".equals(transActionDetailData.getStatus()));
            transactionType.setText(transActionDetailData.getTransaction_name());
            transactionTime.setText(transActionDetailData.getPay_submit_date());
            // The type chooses which amount field to show and which reference number to show with
            // its label. For example, type 2 shows total_freight and the dispatch_id labelled
            // 调度单号.
            switch (transActionDetailData.getTransaction_type()){
                case 1:
                    amount.setText(""+transActionDetailData.getTran_amount());
                    // The amount is marked selected when its string contains a "+". Types 9, 10,
                    // 12 and 16 are always selected, and type 11 never is.
                    amount.setSelected(transActionDetailData.getTran_amount().contains("+"));
                    numberTip.setText("流水单号：");
                    number.setText(""+transActionDetailData.getOrder_serial_number());
                    numberLayout.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    amount.setText(""+transActionDetailData.getTotal_freight());
                    amount.setSelected(transActionDetailData.getTotal_freight().contains("+"));
                    numberTip.setText("调度单号：");
                    number.setText(""+transActionDetailData.getDispatch_id());
                    numberLayout.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    amount.setText(""+transActionDetailData.getTran_amount());
                    amount.setSelected(transActionDetailData.getTran_amount().contains("+"));
                    numberTip.setText("调度单号：");
                    number.setText(""+transActionDetailData.getDispatch_id());
                    numberLayout.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    amount.setText(""+transActionDetailData.getTran_amount());
                    amount.setSelected(transActionDetailData.getTran_amount().contains("+"));
                    numberTip.setText("转账单号：");
                    number.setText(""+transActionDetailData.getDispatch_id());
                    numberLayout.setVisibility(View.VISIBLE);
                    break;
                case 5:
                    amount.setText(""+transActionDetailData.getTran_amount());
                    amount.setSelected(transActionDetailData.getTran_amount().contains("+"));
                    numberTip.setText("转账单号：");
                    number.setText(""+transActionDetailData.getDispatch_id());
                    numberLayout.setVisibility(View.VISIBLE);
                    break;
                case 6:
                    amount.setText(""+transActionDetailData.getTotal_freight());
                    amount.setSelected(transActionDetailData.getTotal_freight().contains("+"));
                    numberTip.setText("调度单号：");
                    number.setText(""+transActionDetailData.getOrder_serial_number());
                    numberLayout.setVisibility(View.VISIBLE);
                    break;
                case 7:
                    amount.setText(""+transActionDetailData.getTran_amount());
                    amount.setSelected(transActionDetailData.getTran_amount().contains("+"));
                    numberTip.setText("调度单号：");
                    number.setText(""+transActionDetailData.getOrder_serial_number());
                    numberLayout.setVisibility(View.VISIBLE);
                    break;
                // Withdrawals show payee_user_id as the card number, plus the note and the source
                // company.
                case 8:
                    amount.setText(""+transActionDetailData.getTran_amount());
                    amount.setSelected(transActionDetailData.getTran_amount().contains("+"));
                    numberTip.setText("提现卡号：");
                    number.setText(""+transActionDetailData.getPayee_user_id());
                    numberLayout.setVisibility(View.VISIBLE);

                    remarkTip.setText("提现详情：");
                    remark.setText(""+transActionDetailData.getNote());
                    remarkLayout.setVisibility(View.VISIBLE);
                    sourceCompany.setText(""+transActionDetailData.getSource_company());
                    sourceCompanyLayout.setVisibility(View.VISIBLE);
                    break;
                case 9:
                    amount.setText(""+transActionDetailData.getTran_amount());
                    amount.setSelected(true);
                    numberTip.setText("调度单号：");
                    number.setText(""+transActionDetailData.getOrder_serial_number());
                    numberLayout.setVisibility(View.VISIBLE);
                    break;
                // Types 10, 11 and 16 show the shipper company and a plate row. If the plate is
                // still empty, the plate text is hidden and btnGetPlate is shown, and a tap on it
                // fetches the plate with request 3041.
                case 10:
                    amount.setText(""+transActionDetailData.getTran_amount());
                    amount.setSelected(true);
                    numberTip.setText("调度单号：");
                    number.setText(""+transActionDetailData.getOrder_serial_number());
                    numberLayout.setVisibility(View.VISIBLE);
                    shipperCompany.setText(""+transActionDetailData.getShipper_company_name());
                    shipperCompanyLayout.setVisibility(View.VISIBLE);
                    // An empty unfrozen amount is shown as "-元".
                    unfrozenAmount.setText(formatString(transActionDetailData.getUnfrozen_amount(),"-")+"元");
                    unfrozenAmountLayout.setVisibility(View.VISIBLE);
                    if (!StringUtils.isEmpty(transActionDetailData.getPlate())){
                        plate.setText(""+transActionDetailData.getPlate());
                        plate.setVisibility(View.VISIBLE);
                        btnGetPlate.setVisibility(View.GONE);
                    }else {
                        plate.setVisibility(View.GONE);
                        btnGetPlate.setVisibility(View.VISIBLE);
                    }
                    plateLayout.setVisibility(View.VISIBLE);
                    break;
                case 11:
                    amount.setText(""+transActionDetailData.getTran_amount());
                    amount.setSelected(false);
                    numberTip.setText("调度单号：");
                    number.setText(""+transActionDetailData.getOrder_serial_number());
                    numberLayout.setVisibility(View.VISIBLE);
                    shipperCompany.setText(""+transActionDetailData.getShipper_company_name());
                    shipperCompanyLayout.setVisibility(View.VISIBLE);
                    // An empty frozen amount is shown as "-元", the same fallback that type 10 uses
                    // for the unfrozen amount.
                    frozenAmount.setText(formatString(transActionDetailData.getFrozen_amount(),"-")+"元");
                    frozenAmountLayout.setVisibility(View.VISIBLE);
                    if (!StringUtils.isEmpty(transActionDetailData.getPlate())){
                        plate.setText(""+transActionDetailData.getPlate());
                        plate.setVisibility(View.VISIBLE);
                        btnGetPlate.setVisibility(View.GONE);
                    }else {
                        plate.setVisibility(View.GONE);
                        btnGetPlate.setVisibility(View.VISIBLE);
                    }
                    plateLayout.setVisibility(View.VISIBLE);
                    break;
                case 12:
                    amount.setText(""+transActionDetailData.getTran_amount());
                    amount.setSelected(true);
                    numberTip.setText("银行卡号：");
                    number.setText(""+transActionDetailData.getPayer_user_id());
                    numberLayout.setVisibility(View.VISIBLE);
                    sourceCompany.setText(""+transActionDetailData.getSource_company());
                    sourceCompanyLayout.setVisibility(View.VISIBLE);
                    break;
                case 13:
                    amount.setText(""+transActionDetailData.getTotal_freight());
                    amount.setSelected(transActionDetailData.getTotal_freight().contains("+"));
                    numberTip.setText("交易单号：");
                    number.setText(""+transActionDetailData.getOrder_serial_number());
                    numberLayout.setVisibility(View.VISIBLE);
                    break;
                case 16:
                    amount.setText(""+transActionDetailData.getTran_amount());
                    amount.setSelected(true);
                    numberTip.setText("调度单号：");
                    number.setText(""+transActionDetailData.getOrder_serial_number());
                    numberLayout.setVisibility(View.VISIBLE);
                    shipperCompany.setText(""+transActionDetailData.getShipper_company_name());
                    shipperCompanyLayout.setVisibility(View.VISIBLE);
                    if (!StringUtils.isEmpty(transActionDetailData.getPlate())){
                        plate.setText(""+transActionDetailData.getPlate());
                        plate.setVisibility(View.VISIBLE);
                        btnGetPlate.setVisibility(View.GONE);
                    }else {
                        plate.setVisibility(View.GONE);
                        btnGetPlate.setVisibility(View.VISIBLE);
                    }
                    plateLayout.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
            // The position is read when the click happens, not when the row is bound, so it names
            // the row as it stands at that moment.
            holder.setOnClickListener(R.id.btnGetPlate, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both click handlers throttle on the same key, R.id.rootView, so a tap
                    // on the plate button followed quickly by a row tap drops the second tap.
                    if (DataReqInterceptUtils.isFastDoubleRequest(R.id.rootView)) {
                        return;
                    }
                    currentIndex = holder.getAdapterPosition();
                    doRequest(3041);
                }
            });
            // A row tap opens a detail screen chosen by type and passes the whole item as the
            // extra "detailData". Types not listed below only show a "no details" toast.
            holder.setOnClickListener(R.id.rootView, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (DataReqInterceptUtils.isFastDoubleRequest(R.id.rootView)) {
                        return;
                    }
                    switch (transActionDetailData.getTransaction_type()){
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                            mIntent = new Intent(mContext,TransctionDetailActivity.class);
                            mIntent.putExtra("detailData",transActionDetailData);
                            startActivity(mIntent);
                            break;
                        case 6:
                        case 16:
                            mIntent = new Intent(mContext,NewDealDetailActivity.class);
                            mIntent.putExtra("detailData",transActionDetailData);
                            startActivity(mIntent);
                            break;
                        case 7:
                            mIntent = new Intent(mContext,NewTransactionInDetailActivity.class);
                            mIntent.putExtra("detailData",transActionDetailData);
                            startActivity(mIntent);
                            break;
                        case 8:
                            // A withdrawal named "提现(补贴)" does nothing on tap. Any other
                            // withdrawal needs a dispatch_id to open a detail screen.
                            if (transActionDetailData.getTransaction_name().equals("提现(补贴)")){
                                //提现（补贴）不打开详情
                            }else if(StringUtils.isEmpty(transActionDetailData.getDispatch_id())){
                                ToastUtils.show(mContext,"暂无详细信息",1000);
                            }else{
                                mIntent = new Intent(mContext,NewDealDetailActivity.class);
                                mIntent.putExtra("detailData",transActionDetailData);
                                startActivity(mIntent);
                            }
                            break;
                        default:
                            ToastUtils.show(mContext,"暂无详细信息",1000);
                            break;
                    }
                }
            });
        }
    };

    /**
     * Returns the value unless it is empty, in which case the fallback is returned. For example,
     * ("", "-") gives "-" and ("12.00", "-") gives "12.00".
     */
    private String formatString(String needFormatString,String defaultString){
       return !StringUtils.isEmpty(needFormatString) ? needFormatString : defaultString;
    }

    @Override
    public void doRequest(int requestCode, Object... params) {
        ArrayList fileLists = new ArrayList<>();
        HashMap<String, Object> map = new HashMap<>();
        switch(requestCode) {
            case 3020:
                // A repeated list request arriving too soon is dropped. The indicators are still
                // finished, because a pull-to-refresh or load more that triggered this call would
                // otherwise keep spinning.
                if (DataReqInterceptUtils.isFastDoubleRequest(3020)) {
                    if (refreshLayout != null){
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                    return;
                }
                // The dialog is shown only after the throttle check passes, so every shown dialog
                // has a response or error that dismisses it.
                showDialog();

                map.put("token",(String) SPUtils.get(mContext,"token",""));
                map.put("deviceId", CommonUtils.getUUID(mContext));
                // offset and limit select the page. The success callback relies on offset being
                // unchanged until the response arrives, and then advances it.
                map.put("offset",offset);
                map.put("limit",limit);
                map.put("tran_date_start",startTimeSearch.getText().toString().trim());
                map.put("tran_date_end",endTimeSearch.getText().toString().trim());
                // transaction_type -1 means no filter, so the parameter is left out.
                if(transaction_type != -1){
                   map.put("transaction_type",transaction_type);
                }
                // An empty shipper field adds no filter.
                if(!StringUtils.isEmpty(shipperCompanySearch.getText().toString())){
                    map.put("shipper_company_name",shipperCompanySearch.getText().toString());
                }
                //日志中不输出token
                HashMap<String, Object> logMap = new HashMap<>(map);
                // Only the copy loses the token, so map still posts it.
                logMap.remove("token");
                String paramsJson = JsonUtil.objectToJson(logMap);
                BLogUtils.e(TAG,"getDealListJson="+paramsJson);
                new OkHttpUtils().postFormContext(requestCode+"",
                        "https://www.pay-service.example/api/pay_app/transactionRecordApp.htm",
                        map,fileLists,requestCode, httpCallBack,mContext,(Activity) mContext);
                break;
            case 3041:
                // A plate request repeated too soon is dropped silently.
                if (DataReqInterceptUtils.isFastDoubleRequest(3041)) return;
                showDialog();
                map.put("token",(String) SPUtils.get(mContext,"token",""));
                map.put("deviceId",CommonUtils.getUUID(mContext));
                // The plate is looked up by the dispatch_id of the row at currentIndex, which the
                // plate button sets just before calling this method.
                map.put("dispatch_id", mList.get(currentIndex).getDispatch_id());
                //日志中不输出token
                HashMap<String, Object> logMap1 = new HashMap<>(map);
                logMap1.remove("token");
                String paramsJson1 = JsonUtil.objectToJson(logMap1);
                BLogUtils.e(TAG,"getPlateJson="+paramsJson1);
                new OkHttpUtils().postFormContext(requestCode+"",
                        "https://www.pay-service.example/api/pay_app/queryTransactionRecordPlate.htm",
                        map,fileLists,requestCode, httpCallBack,mContext,(Activity) mContext);
                break;
        }
    }

    @Override
    public void releaseOnDestroy() {
        // unbinder is null if initViews never ran.
        if(unbinder!=null){
            unbinder.unbind();
        }
    }

    @Override
    @OnClick({R.id.startTimeSearch, R.id.endTimeSearch, R.id.btnSearch})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.startTimeSearch:
                timeIndex = 1;
                if (pvTime != null) {
                    Calendar calendar = Calendar.getInstance();
                    // Picks are limited to last year through this year.
                    pvTime.setRange(calendar.get(Calendar.YEAR) - 1, calendar.get(Calendar.YEAR));// 设置年份范围
                    String startTime = TimeUtils.getLastMonthTime(1);
                    String endTime = startTimeSearch.getText().toString().trim();
                    // The picker opens on the field's current value. If the field is empty, it
                    // opens on TimeUtils.getLastMonthTime(1).
                    pvTime.setTime(!StringUtils.isEmpty(endTime) ? new Date(TimeUtils.parseStringMinuteToMillis(endTime)) : new Date(TimeUtils.parseStringMinuteToMillis(startTime)));
                    pvTime.show();
                }
                break;
            case R.id.endTimeSearch:
                timeIndex = 2;
                if (pvTime != null) {
                    Calendar calendar = Calendar.getInstance();
                    pvTime.setRange(calendar.get(Calendar.YEAR) - 1, calendar.get(Calendar.YEAR));// 设置年份范围
                    String startTime = TimeUtils.getDefaultMinuteTime(2);
                    String endTime = endTimeSearch.getText().toString().trim();
                    // If the end field is empty, the picker opens on
                    // TimeUtils.getDefaultMinuteTime(2).
                    pvTime.setTime(!StringUtils.isEmpty(endTime) ? new Date(TimeUtils.parseStringMinuteToMillis(endTime)) : new Date(TimeUtils.parseStringMinuteToMillis(startTime)));
                    pvTime.show();
                }
                break;
            case R.id.btnSearch:
                // A new search starts from the first page, so the callback replaces the rows
                // instead of appending them.
                offset = 0;
                doRequest(3020);
                break;
        }
    }
    /**
     * Formats a date to minute precision, in the same form as getNowTime. The picker callback
     * parses this result back with parseStringMinuteToMillis to compare times.
     */
    public static String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }
    @Override
    public void onClickable(int viewId) {

    }
    private String getNowTime(){
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(new Date());
    }

    public void showDialog(){
        ProgressUtil.showDialog(mContext,"");
    }

    public void disDialog(){
        // Responses can arrive after the activity has been destroyed. Returning early avoids
        // dismissing a dialog attached to a dead window.
        if(((Activity)mContext).isDestroyed()){
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page and session tracking are paired with the onPageEnd and onPause calls in onPause.
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
        // Any open progress dialog is closed when the screen leaves the foreground.
        disDialog();
    }
}
