/*
 * Shows a paged, pull-to-refresh list of freight goods in a tab hosted by GoodsActivity, whose
 * filter fields (origin, destination, stateOption, isRouteQuery) shape each list request.
 * doRequest builds posts keyed by request codes, and the shared httpCallBack dispatches the
 * replies on those same codes. The list reply advances offset and fills the multi-type adapter,
 * while the timestamp reply updates Model.currentTime, which the footer countdowns read. Each
 * goods record is expanded into header, address, content and footer rows. Visibility changes,
 * onStart and EventBus messages restart loading from offset 0, and a footer row can itself post
 * the event that starts a silent reload.
 */
package com.dorbelia.tma.tjyf.myhome.goods;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.greenrobot.eventbus.EventBus;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.base.BaseFragment;
import com.common.utils.BLogUtils;
import com.common.utils.CommonUtils;
import com.common.utils.JsonUtil;
import com.common.utils.OkHttpUtils;
import com.common.utils.ProgressUtil;
import com.common.utils.SPUtils;
import com.common.utils.StringUtils;
import com.common.utils.TimeUtils;
import com.common.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnRefreshLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.entity.MessageEvent;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.myhome.goods.detail.GoodsDetailNewActivity;
import com.dorbelia.tma.tjyf.myhome.goods.entity.BillTagData;
import com.dorbelia.tma.tjyf.myhome.goods.entity.GoodsAddressData;
import com.dorbelia.tma.tjyf.myhome.goods.entity.GoodsData;
import com.dorbelia.tma.tjyf.myhome.goods.entity.MultiGoodsItemData;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

/**
 * The fragment reads filter fields and calls dismissDialog through casts to GoodsActivity, so it
 * must be hosted by that activity or those casts throw ClassCastException.
 */
public class GoodsRobFragment extends BaseFragment {

    /**
     * Used both as the log tag and as the page name passed to MobclickAgent in onResume and
     * onPause.
     */
    private final String TAG = "GoodsRobFragment";

    @BindView(R.id.swipeLayout)
    SmartRefreshLayout swipeLayout;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    private Context mContext;

    /**
     * Index of the first record the next list request asks for. A refresh resets it to 0, and each
     * successful list reply moves it forward by limit.
     */
    private int offset = 0;
    /**
     * Page size sent with every list request. It is also used in the reply to decide whether
     * another page remains.
     */
    private int limit = 10;

    private Intent mIntent;
    private MultiRecycleAdapter mAdapter;
    /**
     * Backing list handed to the adapter's constructor. It is cleared before the first page of
     * each reload is added.
     */
    private ArrayList<MultiGoodsItemData> mList = new ArrayList<>();

    /**
     * Shown by the adapter in place of the rows whenever it has no data.
     */
    private View emptyView;
    private TextView emptyTip;
    @BindView(R.id.gifView)
    GifImageView gifView;
    private Unbinder unbinder;

    @Override
    public void fetchData() {

    }

    @Override
    public void onClickable(int i) {

    }

    @Override
    public void initParameters() {
        // Stays null until this runs. The null checks in setUserVisibleHint, onStart and onEvent
        // rely on that to skip loading before the fragment is set up.
        mContext = getActivity();
    }

    @Override
    public void initViews() {
        // Binds the annotated views to the layout that inject inflates. The Unbinder is kept so
        // releaseOnDestroy can release the bindings.
        unbinder = ButterKnife.bind(this, inject(R.layout.fragment_common_listview_layout));
    }

    @Override
    public void initValues() {
        initRecycleView();
        // Guards against a second registration if initValues runs again for the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Sets up the vertical list and the adapter, then wires pull-to-refresh and load-more to the
     * paged list request.
     */
    public void initRecycleView(){
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        recycler.setLayoutManager(manager);
        recycler.setHasFixedSize(true);
        mAdapter = new MultiRecycleAdapter(mList);
        mAdapter.openLoadAnimation(1);
        addEmptyView();
        recycler.setAdapter(mAdapter);

        // Blocks touches on the list while a refresh or load-more is running, so rows are not
        // clicked while the data under them is being replaced.
        swipeLayout.setDisableContentWhenRefresh(true);
        swipeLayout.setDisableContentWhenLoading(true);
        swipeLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more keeps offset as it is, because the previous reply already moved it to
                // the start of the next page.
                doRequest(1901);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts from the first page. The reply then clears mList before adding
                // rows.
                offset = 0;
                doRequest(1901);
            }
        });
    }

    private void addEmptyView() {
        // Inflated with no parent, so match-parent layout params are set by hand to make the
        // placeholder fill the list area.
        emptyView = getActivity().getLayoutInflater().inflate(R.layout.layout_empty_view, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mAdapter.setEmptyView(emptyView);
        emptyTip = (TextView) emptyView.findViewById(R.id.emptyView_tip);
    }

    @Override
    public void releaseOnDestroy() {
        // Releases the ButterKnife bindings and leaves the EventBus, so no event reaches this
        // fragment after it is destroyed.
        if(unbinder!=null)
            unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this by name for each posted MessageEvent. Type 200 reloads from the first
     * page with the progress dialog, type 1 only redraws the current rows, and type 203 reloads
     * without the dialog.
     */
    public void onEvent(MessageEvent event){
        switch (event.getType()){
            case 200:
                // Reloads only while the tab is set up and visible to the user. Hidden tabs ignore
                // the message.
                if(mContext!=null&&getUserVisibleHint()){
                    offset = 0;
                    doRequest(1901);
                }
                break;
            case 1:
                // Redraws are throttled under their own key, so a burst of type 1 events redraws
                // at most once within the throttle window.
                if(DataReqInterceptUtils.isFastDoubleRequest(GOODS_REFRESH_INTERCEPT)){
                    return;
                }
                // A redraw rebinds every row, which recomputes the footer countdowns from
                // Model.currentTime without asking the server again.
                if (mAdapter != null && mList != null && mList.size() > 0) {
                    mAdapter.notifyDataSetChanged();
                }
                break;
            case 203:
                // Code 1914 runs the same list query as 1901 but shows no progress dialog. This is
                // the reload that footer rows trigger when a result calculation is due.
                if(mContext!=null&&getUserVisibleHint()){
                    offset = 0;
                    doRequest(1914);
                }
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible reloads the first page and the server timestamp together. The list
        // request is built from Model.currentTime as it stands at that moment, and the timestamp
        // reply updates it for later requests and redraws.
        if(isVisibleToUser&&mContext!=null){
            offset = 0;
            doRequest(1901);
            doRequest(2001);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        BLogUtils.e(TAG,"onStart");
        // Covers the case where the tab is already visible when the fragment starts, so
        // setUserVisibleHint did not fire again.
        if(mContext!=null&&getUserVisibleHint()){
            offset = 0;
            doRequest(1901);
            doRequest(2001);
        }
    }

    public void showDialog(){
        ProgressUtil.showDialog(mContext,"");
    }
    /**
     * Dismisses the progress dialog. mContext is cast to Activity, so this must not run before
     * initParameters has set it.
     */
    public void disDialog(){
        // Returns early once the host activity is destroyed, so that no dialog is dismissed on a
        // dead window.
        if (((Activity)mContext).isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog((GoodsActivity)getActivity());
    }
    /**是否是快速请求拦截*/
    private final int GOODS_SEARCH_INTERCEPT = 10303;
    /**
     * Throttle key for the type 1 redraw event. List requests use GOODS_SEARCH_INTERCEPT instead.
     */
    private final int GOODS_REFRESH_INTERCEPT = 10013;
    private int release_type = 1;
    @Override
    public void doRequest(int requestCode, Object... args) {
        ArrayList fileList = new ArrayList<>();
        HashMap<String, Object> dataMap = new HashMap<>();
        switch (requestCode){
            case 2001:
                if(mContext!=null&&getUserVisibleHint()){
                    // Timestamp requests are throttled under their own code. Only a visible,
                    // set-up tab sends one.
                    if(DataReqInterceptUtils.isFastDoubleRequest(2001)){
                        return;
                    }
                    // The timestamp request is sent as JSON built from the still-empty map, so it
                    // carries no parameters.
                    String timeJson = JsonUtil.objectToJson(dataMap);
                    new OkHttpUtils().postJson(requestCode+"", "https://www.freight-service.example/base/common/getSysTimestamp.htm", timeJson, requestCode, httpCallBack);
                }
                break;
            case 1922:
                if(DataReqInterceptUtils.isFastDoubleRequest(1922)){
                    return;
                }
                showDialog();
                dataMap.put("token", (String) SPUtils.get(mContext,"token",""));
                dataMap.put("deviceId",CommonUtils.getUUID(mContext));
                // Callers must pass the goods id as a String in args[0]. A missing argument or
                // another type throws here before anything is sent.
                dataMap.put("id",(String)args[0]);
                String dealPriceJson = JsonUtil.objectToJson(dataMap);
                BLogUtils.e(TAG,"dealPriceJson="+ dealPriceJson);
                // The JSON above is only logged. The request itself is form-posted from dataMap
                // with the user's token and device id.
                new OkHttpUtils().postFormContext(requestCode+"", "https://www.freight-service.example/api/oderUpper/idOrderUpperQuotationPrice.htm", dataMap, fileList, requestCode,httpCallBack,mContext,getActivity());
                break;
            case 1901:
            case 1914:
                // Only the refresh code shows the dialog. Every path below that ends a 1901
                // without a reply must call disDialog, or the dialog stays on screen.
                if(requestCode==1901){
                    showDialog();
                }
                if(mContext!=null&&getUserVisibleHint()){
                    // 1901 and 1914 share one throttle key, so a list request soon after another
                    // of either code is dropped. The dialog and the refresh or load-more spinners
                    // are closed so the UI does not wait for a reply that never comes.
                    if(DataReqInterceptUtils.isFastDoubleRequest(GOODS_SEARCH_INTERCEPT)){
                        if(requestCode==1901){
                            disDialog();
                        }
                        if(swipeLayout!=null){
                            swipeLayout.finishRefresh();
                            swipeLayout.finishLoadMore();
                        }
                        return;
                    }
                    // Results are sorted newest first and paged by offset and limit.
                    dataMap.put("token", (String)SPUtils.get(mContext,"token",""));
                    dataMap.put("deviceId",CommonUtils.getUUID(mContext));
                    dataMap.put("sort", "add_time");
                    dataMap.put("order", "desc");
                    dataMap.put("offset", offset);
                    dataMap.put("limit", limit);

                    // The window starts 30 days (2,592,000 seconds) before the server time and
                    // ends at it. The start is cut to whole seconds by the divide and multiply by
                    // 1000, and both bounds are sent as formatted date strings.
                    dataMap.put("issue_time_from", "" + TimeUtils.parseTimeToString((Model.currentTime/1000-30*24*3600)*1000, "yyyy-MM-dd HH:mm:ss"));
                    dataMap.put("issue_time_to", "" + TimeUtils.parseTimeToString(Model.currentTime, "yyyy-MM-dd HH:mm:ss"));
                    // The origin and destination typed in the host activity are passed through
                    // unchanged.
                    dataMap.put("start_total_address",((GoodsActivity)getActivity()).mStrOrigin);
                    dataMap.put("end_total_address",((GoodsActivity)getActivity()).mStrDestination);

                    dataMap.put("release_type_state",1);
                    // stateOption selects the filter. 0 adds none, 1 sends state 0, 2 sends state
                    // 1, and 3 restricts to goods whose operator carrier is the saved user id.
                    switch (((GoodsActivity) getActivity()).stateOption){
                        case 0:
                            break;
                        case 1:
                            dataMap.put("state",0);
                            break;
                        case 2:
                            dataMap.put("state",1);
                            break;
                        case 3:
                            dataMap.put("operator_carrier_id", SPUtils.get(mContext,"user_id",""));
                            break;
                    }
                    // isRouteQuery 1 adds the saved user id as a route filter, 2 adds a release
                    // scope filter, and any other value adds neither.
                    if(((GoodsActivity)getActivity()).isRouteQuery==1){
                        dataMap.put("start_city_and_end_city",SPUtils.get(mContext,"user_id",""));
                    }
                    if(((GoodsActivity)getActivity()).isRouteQuery==2){
                        dataMap.put("release_scope","1");
                    }
                    // As in 1922, this JSON is only logged. The post sends the map as form fields.
                    String json = JsonUtil.objectToJson(dataMap);
                    BLogUtils.e(TAG, "goodsRobJson=" + json);
                    new OkHttpUtils().postFormContext(requestCode+"", "https://www.freight-service.example/api/oderUpper/listOrderUpper.htm", dataMap, fileList, requestCode,httpCallBack,mContext,getActivity());
                }else {
                    if(requestCode==1901) {
                        disDialog();
                    }
                }
                break;
        }
    }

    /**
     * One callback serves every request code. onSuccess switches on the code that doRequest
     * passed, and onError closes spinners and the dialog whatever the code.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String info) {
            switch (requestCode){
                case 2001:
                    // On state 200 the long in datas becomes the shared server time. Other states
                    // and parse errors leave Model.currentTime unchanged.
                    BLogUtils.e(TAG,"nowTime="+info.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(info);
                        int state = jsonObject.getInt("state");
                        if(state==200){
                            Model.currentTime = jsonObject.getLong("datas");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 1922://成交价格
                    BLogUtils.e(TAG,"dealPriceSuccess="+info.toString());
                    disDialog();
                    try{
                        JSONObject jsonObject = new JSONObject(info);
                        int state = jsonObject.getInt("state");
                        if(state==200){
                            // A 200 reply whose datas is missing or JSON null means there is no
                            // deal price yet, so a toast is shown and no dialog.
                            if(!jsonObject.has("datas")||jsonObject.get("datas")==null||jsonObject.get("datas").toString().equals("null")){
                                ToastUtils.show(mContext,"暂无成交价",1000);
                                return;
                            }
                            JSONObject dealJsonObj = jsonObject.getJSONObject("datas");
                            String dealPrice = dealJsonObj.getString("price");
                            int ifBid = dealJsonObj.getInt("if_bid");
                            // if_bid 1 selects the won-bid wording, and any other value the
                            // not-won wording.
                            showDealPriceDialog("成交价是:"+dealPrice+"元"+(ifBid==1?"(已中标)":"(未中标)"));
                        }else {
                            ToastUtils.show(mContext,jsonObject.getString("msg"),1000);
                        }
                    }catch (JSONException e){
                        BLogUtils.e(TAG,"dealPriceError="+e.getMessage());
                    }
                    break;
                // Code 1202 is not sent from doRequest here. The callback is also handed to
                // UserLoginUtil.dealWithError in onError. On 200 the raw reply is saved as login
                // info; otherwise the server message is toasted, with a fixed connection-timeout
                // text when it contains "TimeOut".
                case 1202://登录返回
                    BLogUtils.e(TAG,"LoginSuccess="+info.toString());
                    try{
                        JSONObject jsonObject = new JSONObject(info);
                        int state = jsonObject.getInt("state");
                        if(state==200){
                            //保存登录成功信息
                            UserLoginUtil.saveLoginInfo(mContext,info.toString());
                        }else {
                            if(jsonObject.getString("msg").contains("TimeOut")){
                                ToastUtils.show(mContext,"连接服务器超时，请稍后重试!",1000);
                            }else {
                                ToastUtils.show(mContext,jsonObject.getString("msg"),1000);
                            }
                        }
                    }catch (JSONException e){
                        BLogUtils.e(TAG,"login exception="+e.getMessage());
                    }

                    break;
                case 1901:
                case 1914:
                    // Spinners are closed before parsing, so they stop even if the reply fails to
                    // parse.
                    if(swipeLayout!=null){
                        swipeLayout.finishRefresh();
                        swipeLayout.finishLoadMore();
                    }
                    BLogUtils.e(TAG, "goodsRobSuccess=" + info.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(info);
                        // datas and total are read before state is checked. A reply that lacks
                        // them goes straight to the catch, which only logs, and no message is
                        // toasted.
                        JSONObject datas = jsonObject.getJSONObject("datas");
                        int state = jsonObject.getInt("state");
                        int total = datas.getInt("total");
                        BLogUtils.e(TAG,"state="+state+"total="+total+"offset="+offset);
                        if(state==200){
                            ArrayList<GoodsData> GoodsList = new ArrayList<>();
                            // An empty result clears the list and turns load-more off, so the
                            // empty view shows.
                            if(total==0){
                                mList.clear();
                                mAdapter.setNewData(mList);
                                mAdapter.loadMoreComplete();
                                mAdapter.loadMoreEnd();

                                mAdapter.setEnableLoadMore(false);
                                swipeLayout.setEnableLoadMore(false);
                                mAdapter.notifyDataSetChanged();
                            }else if(total>offset+limit){
                                // A first-page reply replaces whatever a previous reload left in
                                // the list. Later pages are appended.
                                if (offset == 0) {
                                    mList.clear();
                                }
                                String rows = datas.getJSONArray("rows").toString();
                                GoodsList = JsonUtil.getListBean(rows, GoodsData.class);
                                if (offset == 0) {
                                    mList.addAll(convertToMultiDataList(GoodsList));
                                    mAdapter.replaceData(convertToMultiDataList(GoodsList));
                                } else {
                                    mAdapter.addData(convertToMultiDataList(GoodsList));
                                }

                                mAdapter.setEnableLoadMore(true);
                                swipeLayout.setEnableLoadMore(true);
                                mAdapter.notifyDataSetChanged();
                                // Moves to the next page only after a successful page, so a failed
                                // load-more retries the same offset.
                                offset += limit;

                            }else {
                                // Last page: rows are added the same way as above, but load-more
                                // is switched off and the adapter is told there is no more data.
                                if (offset == 0) {
                                    mList.clear();
                                }
                                String rows = datas.getJSONArray("rows").toString();
                                GoodsList = JsonUtil.getListBean(rows, GoodsData.class);
                                if (offset == 0) {
                                    mList.addAll(convertToMultiDataList(GoodsList));
                                    mAdapter.replaceData(convertToMultiDataList(GoodsList));
                                } else {
                                    mAdapter.addData(convertToMultiDataList(GoodsList));
                                }

                                // Both the adapter's own load-more and the refresh layout's
                                // load-more are disabled, so neither can ask for a page past the
                                // end.
                                mAdapter.setEnableLoadMore(false);
                                swipeLayout.setEnableLoadMore(false);
                                mAdapter.loadMoreEnd();
                                mAdapter.notifyDataSetChanged();
                                offset += limit;
                            }
                        }else {
                            ToastUtils.show(mContext,""+jsonObject.getString("msg"),1000);
                        }
                    }catch (Exception e){
                        BLogUtils.e(TAG, "goods exception=" + e.getMessage());
                    }finally {
                        // Runs on every outcome of a list reply, including parse errors, so the
                        // dialog shown for 1901 is always closed.
                        disDialog();
                    }
                    break;
            }
        }

        @Override
        public void onError(int requestCode, String errorInfo, int responseCode) {
            super.onError(requestCode, errorInfo, responseCode);
            if(swipeLayout!=null){
                swipeLayout.finishRefresh();
                swipeLayout.finishLoadMore();
            }
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (errorInfo == null ? "" : errorInfo.toString()) + ",requestCode=" + requestCode+"errorCode,"+responseCode);
            // After local cleanup, error handling is passed to UserLoginUtil together with this
            // callback, so any further reply it causes comes back through onSuccess.
            UserLoginUtil.dealWithError(getActivity(), mContext, requestCode, errorInfo, responseCode, httpCallBack);
        }

    };

    AlertView alertView;
    /**
     * Shows a one-button alert with the given text. The field holds the dialog so its own button
     * can dismiss it at once.
     */
    private void showDealPriceDialog(String content){
        alertView = new AlertView("温馨提示", content, null, new String[]{"我知道了"}, null, mContext, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position == 0){
                    alertView.dismissImmediately();
                }
            }
        });
        alertView.show();
    }

    /**
     * Fills a flow layout with one inflated chip per tag name. Selection callbacks only defer to
     * the base adapter, and any exception during setup is logged rather than thrown into row
     * binding.
     */
    private void initBillTagView(TagFlowLayout mFlowLayout, final ArrayList<BillTagData> mBillTagDatas) {
        try{
            TagAdapter<BillTagData> mTagAdapter = new TagAdapter<BillTagData>(mBillTagDatas) {
                @Override
                public void unSelected(int position, View view) {
                    super.unSelected(position, view);
                }
                @Override
                public void onSelected(int position, View view) {
                    super.onSelected(position, view);
                }
                @Override
                public View getView(FlowLayout parent, int position, BillTagData billTagData) {
                    LinearLayout layout = (LinearLayout) getLayoutInflater()
                            .inflate(R.layout.item_bill_tag_layout, parent, false);
                    ((TextView) layout.findViewById(R.id.bill_name)).setText(""+billTagData.getTag_name());

                    return layout;
                }
            };
            // Nested scrolling is turned off so the chip layout does not take scroll gestures from
            // the list it sits in.
            mFlowLayout.setAdapter(mTagAdapter);
            mFlowLayout.setNestedScrollingEnabled(false);
            mTagAdapter.notifyDataChanged();
        }catch (Exception e){
            BLogUtils.e(TAG,"initBillTagViewException="+e.getMessage());
        }

    }

    /**
     * Every clickable area of a goods row leads here, opening the detail screen with the whole
     * record passed as an intent extra.
     */
    public void goToDetail(GoodsData goodsData){
        mIntent = new Intent(mContext,GoodsDetailNewActivity.class);
        mIntent.putExtra("goodsData",goodsData);
        mContext.startActivity(mIntent);
    }

    /**转换为带有订单头布局、地址布局、中间banner布局、订单底部布局的集合数据类型*/
    public ArrayList<MultiGoodsItemData> convertToMultiDataList(ArrayList<GoodsData> goodsDataList){
        // Concatenates the rows of each record in list order. For example, 10 records with one
        // address each give 40 rows.
        ArrayList<MultiGoodsItemData> mGoodsList = new ArrayList<>();
        for(int i=0;i<goodsDataList.size();i++){
            mGoodsList.addAll(convertToMultiData(goodsDataList.get(i)));
        }
        BLogUtils.e(TAG,"mGoodsList"+mGoodsList.size());
        return mGoodsList;
    }
    /**转换为带有订单头布局、地址布局、中间banner布局、订单底部布局的集合数据类型*/
    public ArrayList<MultiGoodsItemData> convertToMultiData(GoodsData goodsData){
        // Each record becomes one header row (type 1), one address row (type 2) per shipping
        // entry, then one content row (type 3) and one footer row (type 4). A record with 2
        // addresses yields 5 rows.
        ArrayList<MultiGoodsItemData> itemDataList = new ArrayList<>();
        itemDataList.add(new MultiGoodsItemData(1,goodsData));
        // Assumes the shipping list is non-null and is an ArrayList. A record with no entries
        // still gets its header, content and footer rows.
        ArrayList<GoodsAddressData> addressList = (ArrayList<GoodsAddressData>) goodsData.getOmsShippingGoods();
        for(int i=0;i<addressList.size();i++){
            //添加数据
            itemDataList.add(new MultiGoodsItemData(2,goodsData,addressList.get(i)));
        }
        itemDataList.add(new MultiGoodsItemData(3,goodsData));
        itemDataList.add(new MultiGoodsItemData(4,goodsData));
        return itemDataList;
    }
    /**
     * Binds the four row types built by convertToMultiData, keyed by the type numbers 1 to 4.
     */
    private class MultiRecycleAdapter extends BaseMultiItemQuickAdapter<MultiGoodsItemData, BaseViewHolder> {
        public MultiRecycleAdapter(List<MultiGoodsItemData> itemDataList) {
            super(itemDataList);
            // Each type number must match the one given in convertToMultiData, or a row gets the
            // wrong layout.
            addItemType(1, R.layout.item_order_header_layout);
            addItemType(2, R.layout.item_order_address_layout);
            addItemType(3, R.layout.item_order_content_layout);
            addItemType(4, R.layout.item_order_footer_layout);
        }
        @Override
        protected void convert(BaseViewHolder holder, final MultiGoodsItemData item) {
            //为每个组件设置内容和监听器
            switch (holder.getItemViewType()) {
                // Header row. setGone shows a view when its flag is true and hides it when false.
                case 1:
                    final GoodsData goodsData = item.getGoodsData();
                    // Enquiry goods are release type 0 with price type 1 or 2. This same test is
                    // repeated in the address, content and footer rows so the frames of one record
                    // match.
                    boolean isEnquiryGoods = (goodsData.getRelease_type()==0
                            &&(goodsData.getPrice_type()==1||goodsData.getPrice_type()==2)) ? true :false;

                    // The replenish frame and label appear only for non-enquiry goods that still
                    // have replenishable vehicles.
                    holder.setGone(R.id.item_order_header_frame, !isEnquiryGoods&&goodsData.getSupplement_number()>0);
                    holder.setGone(R.id.isReplenish, !isEnquiryGoods&&goodsData.getSupplement_number()>0);
                    holder.setText(R.id.isReplenish, "可补货" + goodsData.getSupplement_number() + "车");

                    holder.setGone(R.id.item_enquiry_header_frame, isEnquiryGoods);
                    holder.setGone(R.id.isEnquiry, isEnquiryGoods);
                    holder.setText(R.id.isEnquiry, goodsData.getPrice_type()==2?"无上限":"询价单");

                    // Consolidated goods show the consolidation tip in place of the serial number
                    // and hide the invoice icon. Other goods show the icon only when if_invoice is
                    // not 0.
                    if (goodsData.getIf_splicing()==1) {
                        holder.setGone(R.id.spell_tip, true);
                        holder.setGone(R.id.bill, false);
                        holder.setText(R.id.number_tip, "拼单货源");
                        holder.setText(R.id.numberId, "");
                    } else {
                        holder.setGone(R.id.spell_tip, false);

                        // The icon's drawable is set just below from if_invoice == 1, so here
                        // visibility and picture are decided separately.
                        holder.setGone(R.id.bill, goodsData.getIf_invoice() == 0 ? false : true);
                        holder.setText(R.id.number_tip, "单号:");
                        holder.setText(R.id.numberId, "" + goodsData.getSerial_number());
                    }
                    holder.setBackgroundRes(R.id.bill, goodsData.getIf_invoice() == 1 ? R.drawable.icon_bill : R.drawable.icon_bill_gray);
                    // More than one shipping entry selects the multi-load/multi-unload label; one
                    // entry or none selects the single label.
                    holder.setText(R.id.loadType, goodsData.getOmsShippingGoods().size()>1?"多装多卸":"1装1卸");

                //跳转到货源详情页面
                holder.setOnClickListener(R.id.item_order_header_root, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goToDetail(item.getGoodsData());
                    }
                });

                // The seven letters are indexed by release type, so only types 0 to 6 show a badge
                // and any other value hides it.
                String[] robType = new String[]{"报","抢","排","定","标","意","留"};
                if(goodsData.getRelease_type()>=0&&goodsData.getRelease_type()<=6){
                    holder.setText(R.id.robType, robType[goodsData.getRelease_type()]);
                    holder.setGone(R.id.robType, true);
                }else {
                    holder.setGone(R.id.robType, false);
                }
                // The payment badge is shown only for invoiced goods, and its text is picked from
                // payment method 1, 2 or 3.
                holder.setGone(R.id.payType, goodsData.getIf_invoice() == 1);
                String[] payType = new String[]{"预","信","到"};
                switch (goodsData.getPayment_method()){
                    case 1:
                        holder.setText(R.id.payType, payType[0]);
                        break;
                    case 2:
                        holder.setText(R.id.payType, payType[1]);
                        break;
                    case 3:
                        holder.setText(R.id.payType, payType[2]);
                        break;
                }
                // The unit badge is indexed by carrier mode, so only 0 (vehicles) and 1 (tons)
                // show it.
                String[] carrierType = new String[]{"车","吨"};
                if(goodsData.getCarrier_mode()>=0&&goodsData.getCarrier_mode()<=1){
                    holder.setText(R.id.carrierType, carrierType[goodsData.getCarrier_mode()]);
                    holder.setGone(R.id.carrierType, true);
                }else {
                    holder.setGone(R.id.carrierType, false);
                }
                holder.setGone(R.id.isCharterCar,false);

                int roleId = (int) SPUtils.get(mContext,"user_role_id", 0);
                holder.setText(R.id.price, "" + CommonUtils.priceRetain(goodsData.getPrice()));
                // A zero price hides both the price and its unit. The max-price tip below then
                // reads as unlimited freight for release type 0.
                if(goodsData.getPrice()==0){
                    holder.setGone(R.id.price,false);
                    holder.setGone(R.id.unit,false);
                }else {
                    holder.setGone(R.id.price,true);
                    holder.setGone(R.id.unit,true);
                }
                // Valuation method 1 prices per vehicle; any other value prices per ton.
                holder.setText(R.id.unit, goodsData.getValuation_method()==1 ? "元/车" : "元/吨");

                //判断是否显示上次报价
                boolean isShowQuotePriceText = goodsData.getRelease_type()==0 ?true:false;
                // Only release type 0 goods show the last-quote line.
                if(isShowQuotePriceText){
                    holder.setGone(R.id.bid_price,true);

                    int marketStateOption = ((GoodsActivity)getActivity()).stateOption;
                    // The user's last quote is shown when a quotation exists and is still in state
                    // 0, or always under market filter 3. A carrier count above 0 is appended in
                    // vehicles or tons by carrier mode.
                    if(goodsData.getQuotation_id()>=1
                            &&(goodsData.getQuotation_state()==0||marketStateOption==3)){
                        holder.setText(R.id.bid_price, "我的上次报价:" + CommonUtils.priceRetain(goodsData.getQuotation_price()) + (goodsData.getValuation_method()==1 ? "元/车" : "元/吨")+((goodsData.getQuotation_carrier_number())>0?(",承运"+goodsData.getQuotation_carrier_number() + (goodsData.getCarrier_mode()==0?"车":"吨")):""));
                    }else {
                        holder.setText(R.id.bid_price, "暂无报价");
                    }
                }else {
                    holder.setGone(R.id.bid_price, false);
                }
                //价格提示
                if(goodsData.getValuation_method()==1){//包车价
                    // Priority order: per-vehicle pricing shows the charter tip first. Release
                    // type 0 then shows the unlimited or maximum tip by price, and anything else
                    // hides the tip.
                    holder.setGone(R.id.max_price_tip, true);
                    holder.setText(R.id.max_price_tip, "(包车价)");
                }else if(goodsData.getRelease_type()==0){
                    holder.setGone(R.id.max_price_tip, true);
                    if(goodsData.getPrice()==0){
                        holder.setText(R.id.max_price_tip, "(运费无上限)");
                    }else {
                        holder.setText(R.id.max_price_tip, "(运费最高价)");
                    }
                }else {
                    holder.setGone(R.id.max_price_tip, false);
                }

                break;
                case 2:
                    //地址布局
                    GoodsAddressData goodsAddressData = item.getGoodsAddressData();
                    //装货地址、卸货地址展示
                    int loadStrIndex = goodsAddressData.getStart_total_address().lastIndexOf(goodsAddressData.getStart_address());
                    // Strips the detail address from the end of the full address to leave the
                    // area. For example, full "ProvinceCityStreet 1" with detail "Street 1" shows
                    // "ProvinceCity". If the detail is not found (-1) or starts at index 0, the
                    // full address is shown unchanged.
                    holder.setText(R.id.loading_address_area, loadStrIndex>0?goodsAddressData.getStart_total_address().substring(0,loadStrIndex):goodsAddressData.getStart_total_address());
                    int unLoadStrIndex = goodsAddressData.getEnd_total_address().lastIndexOf(goodsAddressData.getEnd_address());
                    holder.setText(R.id.destination_address_area, unLoadStrIndex>0?goodsAddressData.getEnd_total_address().substring(0,unLoadStrIndex):goodsAddressData.getEnd_total_address());
                    holder.setText(R.id.distance, "" + CommonUtils.kilometreRetain(goodsAddressData.getMileage()));

                    holder.setOnClickListener(R.id.item_order_address_root, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            goToDetail(item.getGoodsData());
                        }
                    });
                    // Recomputes the enquiry test from the parent record, because address rows
                    // carry both the record and one address entry.
                    boolean isEnquiryGoodsAddress = item.getGoodsData().getRelease_type()==0
                            &&(item.getGoodsData().getPrice_type()==1||item.getGoodsData().getPrice_type()==2) ? true :false;
                    holder.setGone(R.id.item_order_address_frame,!isEnquiryGoodsAddress&&item.getGoodsData().getSupplement_number()>0);
                    holder.setGone(R.id.item_enquiry_address_frame,isEnquiryGoodsAddress);
                    break;
                case 3:
                    //中间布局
                    GoodsData goodsDataContent = item.getGoodsData();
                    // The extra-address tip appears only for consolidated goods.
                    holder.setGone(R.id.moreAddressTip,goodsDataContent.getIf_splicing()==1);
                    // When the goods name holds comma-separated names, only the first is shown.
                    if(goodsDataContent.getSplicing_goods_name().contains(",")){
                        holder.setText(R.id.goodsType,""+goodsDataContent.getSplicing_goods_name().split(",")[0]);
                    }else {
                        holder.setText(R.id.goodsType,""+goodsDataContent.getSplicing_goods_name());
                    }
                    holder.setText(R.id.allTip,goodsDataContent.getCarrier_mode() == 0?"总车数":"总重");
                    holder.setText(R.id.restTip, "剩余");
                    // Single-vehicle weight is shown only for vehicle-counted goods that are not
                    // consolidated.
                    holder.setGone(R.id.singleWeightLayout,goodsDataContent.getCarrier_mode() == 0&&goodsDataContent.getIf_splicing()!=1);
                    holder.setText(R.id.singleWeight,CommonUtils.tonnageRetain(goodsDataContent.getSingle_weight())+"吨");
                    // Vehicle-counted demand is cut to whole vehicles; ton demand goes through the
                    // tonnage formatter.
                    if(goodsDataContent.getCarrier_mode() == 0){//车数
                        holder.setText(R.id.all,(int)goodsDataContent.getTotal_demand()+"车");
                        holder.setText(R.id.rest,(int)goodsDataContent.getSurplus_demand()+"车");
                    }else {//吨数
                        holder.setText(R.id.all,CommonUtils.tonnageRetain(goodsDataContent.getTotal_demand())+"吨");
                        holder.setText(R.id.rest,CommonUtils.tonnageRetain(goodsDataContent.getSurplus_demand())+"吨");
                    }
                    holder.setOnClickListener(R.id.item_order_content_root, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            goToDetail(item.getGoodsData());
                        }
                    });

                    // The tag string is split on commas into chips. An empty tag string gives no
                    // chips and hides the flow layout.
                    String billTag = goodsDataContent.getTag_name();
                    ArrayList<BillTagData> mBillTagDatas = new ArrayList<>();
                    if(!StringUtils.isEmpty(billTag)){
                        if(billTag.contains(",")){
                            String[] tagArray = billTag.split(",");
                            for(int i=0;i<tagArray.length;i++){
                                mBillTagDatas.add(new BillTagData(tagArray[i]));
                            }
                        }else {
                            mBillTagDatas.add(new BillTagData(billTag));
                        }
                    }
                    // Visibility is set on both branches because recycled rows may keep the state
                    // left by another record.
                    TagFlowLayout mFlowLayout = holder.getView(R.id.tagFlow);
                    if(mBillTagDatas.size()>0){
                        initBillTagView(mFlowLayout,mBillTagDatas);
                        mFlowLayout.setVisibility(View.VISIBLE);
                    }else {
                        mFlowLayout.setVisibility(View.GONE);
                    }
                    // The supplement icon is marked selected when supplement type is 1. Enquiry
                    // goods instead get the enquiry icon, whose picture depends on price type 2.
                    boolean isEnquiryGoodsContent = item.getGoodsData().getRelease_type()==0
                            &&(item.getGoodsData().getPrice_type()==1||item.getGoodsData().getPrice_type()==2) ? true :false;
                    holder.setGone(R.id.icon_supplement_goods_top, !isEnquiryGoodsContent&&item.getGoodsData().getSupplement_number()>0);
                    holder.setGone(R.id.item_order_content_frame,!isEnquiryGoodsContent&&item.getGoodsData().getSupplement_number()>0);
                    ((ImageView)holder.getView(R.id.icon_supplement_goods_top)).setSelected(item.getGoodsData().getSupplement_type()==1);
                    holder.setGone(R.id.icon_enquiry_goods_top,isEnquiryGoodsContent);
                    holder.setGone(R.id.item_enquiry_content_frame,isEnquiryGoodsContent);
                    if(isEnquiryGoodsContent){
                        holder.setImageResource(R.id.icon_enquiry_goods_top,goodsDataContent.getPrice_type()==2?R.drawable.icon_car_goods_top:R.drawable.icon_enquiry_goods_top);
                    }
                    break;
                case 4:

                    GoodsData goodsDataFooter = item.getGoodsData();

                    String[] robTypeTitle = new String[]{"报价","抢单"};
                    // Release type 0 is treated as quote goods (goodsType 1) and gets the quote
                    // title; every other type is grab goods with the grab title.
                    int goodsType = goodsDataFooter.getRelease_type()==0 ? 1 : 0;
                    String robTitle = goodsType != 0 ? robTypeTitle[0] : robTypeTitle[1];

                    holder.setText(R.id.state, "准备中");
                    holder.setGone(R.id.state, false);
                    // Countdowns compare the start and end times against the shared server time
                    // Model.currentTime, not the device clock.
                    long startMillis = TimeUtils.parseStringToMillis(goodsDataFooter.getStart_time());
                    long endMillis = TimeUtils.parseStringToMillis(goodsDataFooter.getEnd_time());
                    long toStartMillis = startMillis - Model.currentTime;
                    long toEndMillis = endMillis - Model.currentTime;
                    // Results are calculated at the next moment whose second-of-minute equals
                    // Model.controlCalculateTime. For an end at second 45 with calculate second
                    // 10, the delay is (60 − 45 + 10) × 1000 = 25000 ms. For an end at second 5 it
                    // is (10 − 5) × 1000 = 5000 ms, and equal seconds give 0.
                    long endSecond = endMillis / 1000 % 60;
                    long calculateSecond = Model.controlCalculateTime;
                    //截止后等待结果计算的时长
                    long calculateDelay = endSecond > calculateSecond ? (60 - endSecond + calculateSecond) * 1000 : (calculateSecond - endSecond) * 1000;
                    // Before the start the button is grey and the countdown runs to the start
                    // time.
                    if (toStartMillis > 0) {
                        holder.setText(R.id.operateBtn, "准备中");
                        holder.setGone(R.id.operateBtn, true);
                        holder.setBackgroundRes(R.id.operateBtn,R.drawable.rect_bg_gray);
                        holder.setTextColor(R.id.operateBtn,mContext.getResources().getColor(R.color.word_gray_99));
                        holder.setText(R.id.time_tip, robTitle + "开始倒计时:");
                        holder.setText(R.id.time, "" + TimeUtils.timeToHourString(toStartMillis));
                    } else if (toEndMillis > 0) {
                        holder.setBackgroundRes(R.id.operateBtn,R.drawable.rect_bg_red);
                        holder.setTextColor(R.id.operateBtn,mContext.getResources().getColor(R.color.word_red_e16366));
                        if (goodsType != 0) {
                            if (goodsDataFooter.getQuotation_id() >= 1 && goodsDataFooter.getQuotation_state() == 0) {
                                holder.setText(R.id.operateBtn, "修改报价");
                            } else {
                                holder.setText(R.id.operateBtn, "报价中");
                            }
                        } else {
                            holder.setText(R.id.operateBtn, "抢单");
                        }
                        holder.setGone(R.id.operateBtn, true);
                        holder.setText(R.id.time_tip, robTitle + "截止倒计时:");
                        holder.setText(R.id.time, "" + TimeUtils.timeToHourString(toEndMillis));
                    } else {
                        holder.setBackgroundRes(R.id.operateBtn,R.drawable.rect_bg_gray);
                        holder.setTextColor(R.id.operateBtn,mContext.getResources().getColor(R.color.word_gray_99));
                        holder.setGone(R.id.operateBtn, false);
                        if (goodsType != 0) {
                            // Still inside the calculation delay, so the remaining time to the
                            // result (end plus delay) is shown.
                            if (toEndMillis > -calculateDelay) {
                                holder.setText(R.id.time_tip, "结果计算倒计时:");
                                holder.setText(R.id.time, "" + TimeUtils.timeToHourString(toEndMillis + calculateDelay));
                            } else {
                                // With x = toEndMillis + calculateDelay, which is at most 0 here,
                                // integer division gives (x + 1000) / 1000 >= 0 only for x from
                                // -1999 to 0. So the silent reload event 203 is posted during
                                // roughly the first two seconds after the result time. For
                                // example, x = -500 posts it, and x = -2500 does not.
                                if ((toEndMillis + calculateDelay + 1000) / 1000 >= 0) {
                                    BLogUtils.e(TAG, "==========刷新==========");
                                    EventBus.getDefault().post(new MessageEvent(203));
                                }
                                holder.setText(R.id.time_tip, "结果计算倒计时:");
                                holder.setText(R.id.time, "已截止");
                            }
                        } else {
                            holder.setText(R.id.time_tip, robTitle + "截止倒计时:");
                            holder.setText(R.id.time, "已截止");
                        }
                    }
                    // A record whose own state is not 0 is shown as closed whatever the countdown
                    // says, overriding the branches above.
                    if (goodsDataFooter.getState() != 0) {
                        holder.setGone(R.id.operateBtn, false);
                        holder.setText(R.id.time_tip, robTitle + "截止倒计时:");
                        holder.setText(R.id.time, "已截止");
                    }

                    int stateOption = ((GoodsActivity)getActivity()).stateOption;
                    // The deal-price button appears only under market filter 3. Price type 1
                    // selects the query-quote wording, and other types the view-deal-price
                    // wording.
                    holder.setGone(R.id.dealPriceLayout, stateOption == 3);
                    holder.setText(R.id.dealPriceBtn, item.getGoodsData().getPrice_type() == 1 ? "查询报价结果" : "查看成交价");
                    holder.setOnClickListener(R.id.dealPriceBtn, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Sends the record id as a String, matching the args[0] cast in
                            // doRequest for code 1922.
                            doRequest(1922, "" + item.getGoodsData().getId());
                        }
                    });

                    // The remark block is hidden when the remark is empty.
                    String remark = goodsDataFooter.getRemark();
                    if (!StringUtils.isEmpty(remark)) {
                        holder.setText(R.id.remark, remark);
                        holder.setGone(R.id.remark_layout, true);
                    } else {
                        holder.setGone(R.id.remark_layout, false);
                    }

                    boolean if_show_all_remark = item.getGoodsData().isIf_show_all_remark();
                    ((TextView)holder.getView(R.id.remark)).setSingleLine(!if_show_all_remark);
                    // Single-line versus full remark and the arrow state both follow the record's
                    // if_show_all_remark flag, which is stored on the record so it survives
                    // rebinding.
                    holder.getView(R.id.remarkArrow).setSelected(if_show_all_remark);

                    // Position and flag are captured at bind time. A tap flips the flag on the
                    // record and asks the adapter to rebind that position.
                    int position = mAdapter.getParentPosition(item);
                    holder.setOnClickListener(R.id.remark_layout, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            item.getGoodsData().setIf_show_all_remark(!if_show_all_remark);
                            mAdapter.notifyItemChanged(position);
                        }
                    });

                    // Supplement frames appear for non-enquiry goods with replenishable vehicles,
                    // and enquiry frames for enquiry goods. The top frame of each kind also needs
                    // market filter 3.
                    boolean isEnquiryGoodsFooter = item.getGoodsData().getRelease_type()==0
                            &&(item.getGoodsData().getPrice_type()==1||item.getGoodsData().getPrice_type()==2) ? true :false;
                    holder.setGone(R.id.icon_supplement_goods_bottom, !isEnquiryGoodsFooter&&goodsDataFooter.getSupplement_number()>0);
                    holder.setGone(R.id.item_order_footer_frame_top, !isEnquiryGoodsFooter&&goodsDataFooter.getSupplement_number()>0&&stateOption == 3);
                    holder.setGone(R.id.item_order_footer_frame, !isEnquiryGoodsFooter&&goodsDataFooter.getSupplement_number()>0);
                    holder.setGone(R.id.remark_frame, !isEnquiryGoodsFooter&&goodsDataFooter.getSupplement_number()>0);
                    holder.setGone(R.id.icon_enquiry_goods_bottom,isEnquiryGoodsFooter);
                    if(isEnquiryGoodsFooter){
                        holder.setImageResource(R.id.icon_enquiry_goods_bottom,goodsDataFooter.getPrice_type()==2?R.drawable.icon_car_goods_bottom:R.drawable.icon_enquiry_goods_bottom);
                    }
                    holder.setGone(R.id.item_enquiry_footer_frame_top, isEnquiryGoodsFooter&&stateOption == 3);
                    holder.setGone(R.id.item_enquiry_footer_frame, isEnquiryGoodsFooter);
                    holder.setGone(R.id.remark_enquiry_frame, isEnquiryGoodsFooter);
                    // Both the footer area and the action button open the detail screen; the
                    // button's label only signals the current stage.
                    holder.setOnClickListener(R.id.item_order_footer_root, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            goToDetail(item.getGoodsData());
                        }
                    });

                    holder.setOnClickListener(R.id.operateBtn, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            goToDetail(item.getGoodsData());
                        }
                    });


                    break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts analytics page timing under TAG. It is ended in onPause.
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        // Closes any progress dialog left open when the page leaves the foreground.
        disDialog();
    }
}
