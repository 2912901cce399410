/*
 * Shows a paged, pull-to-refresh list of orders requested with state 4, and turns each order into
 * several rows of a multi-type adapter. Most refresh paths reset offset to 0 and call
 * doRequest(2101): the first fetch, becoming visible, onStart, two EventBus event types,
 * pull-down, and a successful accept or reject. Load-more calls doRequest(2101) with the current
 * offset. doRequest builds the form post; httpCallBack parses the reply, replaces or appends rows,
 * and advances offset by limit. Footer rows can post accept (1911) or reject (1912) requests, and
 * the host must be an OrderActivity, whose origin and destination filters each list request reads.
 */
package com.dorbelia.tma.tjyf.myhome.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.greenrobot.eventbus.EventBus;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnRefreshLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.entity.MessageEvent;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.myhome.order.detail.OrderDetailNewActivity;
import com.dorbelia.tma.tjyf.myhome.order.entity.MultiOrderItemData;
import com.dorbelia.tma.tjyf.myhome.order.entity.OrderAddressData;
import com.dorbelia.tma.tjyf.myhome.order.entity.OrderData;
import com.dorbelia.tma.tjyf.utils.ButtonUtils;
import com.dorbelia.tma.tjyf.utils.alipay.PayResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

public class OrderDeleteFragment extends BaseFragment{

    private final String TAG = "OrderDeleteFragment";
    /**
     * The host activity, set in initParameters. It stays null until then, which is why the
     * visibility, onStart and event handlers check it before requesting.
     */
    private Context mContext;
    private Intent mIntent;
    private Unbinder unbinder;

    /**
     * Built once in initRecycleView over mList. List responses either replace its rows (offset 0)
     * or append to them (later pages).
     */
    private MultiRecycleAdapter mAdapter;

    //offset >= 0, default= 0  默认从第一个开始
    private int offset = 0;
    //limit 表示每页显示多少条数据 limit > = 0, default =10
    private int limit = 10;
    /**
     * Backing list handed to the adapter. The list response clears and refills it only when offset
     * is 0; later pages go to the adapter through addData.
     */
    private ArrayList<MultiOrderItemData> mList;
    /**
     * Inflated in addEmptyView and given to the adapter, which shows it when there are no rows,
     * for example after a response with total 0.
     */
    private View emptyView;
    private TextView emptyTip;

    @Override
    public void fetchData() {
        // Starting again from offset 0 makes the response replace the list instead of appending to
        // whatever page was loaded last.
        offset = 0;
        doRequest(2101);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {//切换到当前界面时调用
        super.setUserVisibleHint(isVisibleToUser);
        // setUserVisibleHint can be called before initParameters has set mContext. In that case no
        // request is sent, and onStart makes the first one once the fragment is started and
        // visible.
        if (isVisibleToUser){
            if (mContext!=null){
                BLogUtils.e(TAG,"setUserVisibleHint");
                offset = 0;
                doRequest(2101);
            }
        }
    }

    @BindView(R.id.swipeLayout)
    SmartRefreshLayout swipeLayout;
    @BindView(R.id.gifView)
    GifImageView gifView;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * mList must exist before initRecycleView passes it to the adapter, so it is created here
     * rather than in a lifecycle callback.
     */
    public OrderDeleteFragment() {
        mList = new ArrayList<>();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on every start, and EventBus rejects a second register of the same
        // subscriber, so registration is checked first; releaseOnDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);//订阅
        }

        // Only the page the user can see reloads on start, so a started but hidden fragment sends
        // no list request.
        if (mContext!=null){
            if (getUserVisibleHint()){
                offset = 0;
                doRequest(2101);
            }
        }

    }

    /**
     * Receives posted MessageEvents. Types 401 and 403 both reload from the first page, but only
     * when the context is ready and the fragment is visible; all other types are ignored.
     */
    public void onEvent(MessageEvent event) {
        switch (event.getType()) {
            case 401:
                if (mContext!=null){
                    if (getUserVisibleHint()){
                        offset = 0;
                        doRequest(2101);
                    }
                }
                break;

            case 403:
                if (mContext!=null){
                    if (getUserVisibleHint()){
                        offset = 0;
                        doRequest(2101);
                    }
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void initParameters() {
        mContext = getActivity();
    }

    @Override
    public void initViews() {
        // Binds the @BindView fields to the layout returned by inject. The unbinder is kept so
        // releaseOnDestroy can release those bindings.
        unbinder = ButterKnife.bind(this, inject(R.layout.fragment_common_listview_layout));

    }

    @Override
    public void initValues() {
        initRecycleView();
    }

    /**
     * Sets up the list and the refresh callbacks. The order matters: the adapter must exist before
     * addEmptyView, which calls mAdapter.setEmptyView, and before it is attached to the
     * RecyclerView.
     */
    public void initRecycleView() {
        final LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(manager);
        recycler.setHasFixedSize(true);
        mAdapter = new MultiRecycleAdapter(mList);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);//动画加载
        addEmptyView();
        recycler.setAdapter(mAdapter);
        //当拖动刷新控件正在刷新的时候，禁止刷新内容可以防止Behavior不可逆的问题
        swipeLayout.setDisableContentWhenRefresh(true);
        //当加载数据的控件正在加载数据的时候，禁止加载内容可以防止Behavior不可逆的问题
        swipeLayout.setDisableContentWhenLoading(true);
        // Pull-down resets offset so the response replaces the list. Load-more keeps the offset
        // that the last successful response advanced, so it asks for the next page.
        swipeLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    offset = 0;
                    doRequest(2101);
            }

            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshLayout) {
                doRequest(2101);
            }
        });

    }
    private void addEmptyView() {
        // Inflated with no parent, so the layout's own root params are dropped, and match-parent
        // params are set by hand to let the tip fill the list area.
        emptyView = getActivity().getLayoutInflater()
                .inflate(R.layout.layout_empty_view, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mAdapter.setEmptyView(emptyView);
        emptyTip = (TextView) emptyView.findViewById(R.id.emptyView_tip);
    }

    @Override
    public void releaseOnDestroy() {
        // unbinder is null if initViews never ran, so it is only unbound when present.
        if (unbinder!=null){
            unbinder.unbind();
        }
        EventBus.getDefault().unregister(this);//取消订阅
    }

    //网络请求回调
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        // Dispatches on the request code that doRequest passed to OkHttpUtils. Each case parses
        // the JSON reply itself, and parse errors are caught and only logged.
        @Override
        public void onSuccess(int reqCode, String data) {
            switch (reqCode){
                // doRequest has no 1202 case; replies with this code are still handled. On state
                // 200 the raw reply is stored with saveLoginInfo. Otherwise the msg is toasted,
                // and any msg containing TimeOut is replaced with a fixed timeout text.
                case 1202://登录
                    BLogUtils.e(TAG,"LoginSuccess="+data.toString());
                    try{
                        JSONObject jsonObject = new JSONObject(data);
                        if (jsonObject.getInt("state")==200){
                            UserLoginUtil.saveLoginInfo(mContext, data.toString());
                        }else{
                            if (jsonObject.getString("msg").contains("TimeOut")){
                                ToastUtils.show(mContext,"连接服务器超时，请稍后重试!",1000);
                            }else{
                                ToastUtils.show(mContext,""+jsonObject.getString("msg"),1000);
                            }
                        }
                    }catch (JSONException e){
                        BLogUtils.e(TAG, "login exception=" + e.getMessage());
                    }
                    break;

                case 2101://订单列表
                    // The dialog and both refresh indicators are cleared before parsing, so a
                    // reply that fails to parse does not leave them showing.
                    disDialog();//网络请求成功消除加载框
                    if (swipeLayout!=null){
                        swipeLayout.finishRefresh();
                        swipeLayout.finishLoadMore();
                    }
                    //解析一下数据data
                    BLogUtils.e(TAG, "orderListSuccess=" + data.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        // datas and its total are read before state is checked. A reply without
                        // them throws, lands in the catch below and is only logged.
                        JSONObject jsonObject1 = jsonObject.getJSONObject("datas");
                        int state = jsonObject.getInt("state");
                        int total = jsonObject1.getInt("total");
                        BLogUtils.e(TAG,"state="+state+"total="+total+"offset="+offset);
                        // 返回数据
                        if (state == 200) {
                            ArrayList<OrderData> orderData=new ArrayList<>();
                            // An empty result clears the rows and turns load-more off in both the
                            // adapter and the refresh layout, so the empty view shows and no
                            // further page is requested.
                            if (total==0){// 0条数据
                                mList.clear();
                                mAdapter.setNewData(mList);
                                mAdapter.loadMoreComplete();
                                mAdapter.loadMoreEnd();
                                mAdapter.setEnableLoadMore(false);
                                swipeLayout.setEnableLoadMore(false);
                                mAdapter.notifyDataSetChanged();
                            } else if(total>(offset+limit)){//数据大于offset+limit，也就是说后面还有数据
                              // This branch is taken when rows remain beyond this page. With limit
                              // 10 and total 25, offset 0 (25 > 10) and offset 10 (25 > 20) come
                              // here, and offset 20 (25 > 30 is false) goes to the last-page
                              // branch.
                              if (offset == 0) { mList.clear();}
                                orderData = JsonUtil.getListBean(
                                        jsonObject1.getJSONArray("rows").toString(), OrderData.class);
                              // For the first page, mList is refilled and the adapter's data is
                              // replaced with a freshly converted list. For later pages only the
                              // adapter is appended to.
                              if (offset == 0) {
                                    mList.addAll((convertToMultiDataList(orderData)));
                                    mAdapter.replaceData(convertToMultiDataList(orderData));
                                } else {
                                    mAdapter.addData((convertToMultiDataList(orderData)));
                                }
                                mAdapter.setEnableLoadMore(true);
                                swipeLayout.setEnableLoadMore(true);
                                mAdapter.notifyDataSetChanged();
                                // offset moves forward only after a successful page, so a
                                // load-more that fails or throws while parsing asks for the same
                                // page again next time.
                                offset = offset + limit;
                            }else{//数据小于limit，也就是说后面没有更多数据了
                                // Last page: load-more is disabled in both widgets. offset is
                                // still advanced, but only a refresh path, which resets it to 0,
                                // can request again.
                                if (offset == 0) {  mList.clear(); }
                                orderData = JsonUtil.getListBean(
                                        jsonObject1.getJSONArray("rows").toString(), OrderData.class);
                                if (offset == 0) {
                                    mList.addAll((convertToMultiDataList(orderData)));
                                    mAdapter.replaceData(convertToMultiDataList(orderData));
                                } else {
                                    mAdapter.addData((convertToMultiDataList(orderData)));
                                }
                                mAdapter.setEnableLoadMore(false);
                                swipeLayout.setEnableLoadMore(false);
                                mAdapter.loadMoreEnd();
                                mAdapter.notifyDataSetChanged();
                                offset = offset + limit;
                            }
                        } else {
                            ToastUtils.show(mContext, "" + jsonObject1.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        // Catches JSON, conversion and null errors from the whole branch. The list
                        // keeps the rows it had before this reply.
                        BLogUtils.e(TAG, "orderList exception=" + e.getMessage());
                    }
                    break;

                case 1911://接收
                    BLogUtils.e(TAG, "lineReceiptSuccess="  + data.toString());
                    //解析一下数据data
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        // A successful accept shows a toast and reloads from the first page, so
                        // the list matches the server after the change. A failed accept only shows
                        // the server's msg.
                        if (jsonObject.getInt("state")==200){
                            ToastUtils.show(mContext,"接收成功",1000);
                            offset =0;
                            doRequest(2101);
                        }else{
                            ToastUtils.show(mContext,""+jsonObject.getString("msg"),1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "lineReceipt exception=" + e.getMessage());
                    }
                    break;
                case 1912://拒绝
                    BLogUtils.e(TAG, "lineRejectSuccess="  + data.toString());
                    //解析一下数据data
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        // A successful reject is handled like an accept: toast, then reload from
                        // offset 0.
                        if (jsonObject.getInt("state")==200){
                            ToastUtils.show(mContext,"拒绝成功!",1000);
                            offset =0;
                            doRequest(2101);
                        }else{
                            ToastUtils.show(mContext,""+jsonObject.getString("msg"),1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "lineReject exception=" + e.getMessage());
                    }
                    break;
            }
        }
        // Network failure for any request code. The spinners and dialog are cleared first, then
        // the code, message, error code and this same callback are handed to
        // UserLoginUtil.dealWithError.
        @Override
        public void onError(int reqCode, String message, int errorCode) {
            super.onError(reqCode, message, errorCode);
            if (swipeLayout!=null){
                swipeLayout.finishRefresh();
                swipeLayout.finishLoadMore();
            }
            disDialog();//网络请求失败，消除加载框
            BLogUtils.e(TAG, "requestFailed=" + (message == null ? "" : message.toString()) + ",requestCode=" + reqCode + "errorCode," + errorCode);
            UserLoginUtil.dealWithError(getActivity(),mContext, reqCode, message, errorCode, httpCallBack);
        }
    };

    /**
     * Handles messages with what equal to 1 by wrapping msg.obj, a string map, in PayResult and
     * toasting a text chosen by its result status. Other what values are ignored.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签后做验签
                String resultInfo = payResult.getResult();
                String resultStatus = payResult.getResultStatus();

                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                    ToastUtils.show(getActivity(),"支付成功",1000);
                } else {
                    // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                    // 判断resultStatus 为非"9000"则代表可能支付失败

                    // "8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                    if (TextUtils.equals(resultStatus, "8000")) {
                        ToastUtils.show(mContext,"支付结果确认中",1000);
                    } else {
                        // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                        ToastUtils.show(mContext,"支付失败",1000);
                    }
                }
            }
        };
    };
    //显示和隐藏对话框
    public void showDialog(){
        // Shows the shared progress dialog with an empty message. disDialog is its counterpart and
        // is called from both callbacks and onPause.
        ProgressUtil.showDialog(mContext,"");
    }

    public void disDialog(){
        // mContext must be an Activity. After it is destroyed the dismiss call is skipped, which
        // matters because onPause and late network callbacks both reach here.
        if (((Activity)mContext).isDestroyed()){
            return;
        }else{
            ProgressUtil.dismissDialog(mContext);//关闭进度条弹框
        }
    }

    @Override
    public void doRequest(int reqCode, Object... params) {
        Map<String,Object> orderMap1 = new HashMap<>();
        Map<String,Object> verifyMap = new HashMap<>();
        List<Map<String,Object>> orderList = new ArrayList<>();

        switch (reqCode){
            case 2101://订单列表
                // List requests are throttled through ButtonUtils.isFastDoubleClick with
                // ORDER_SEARCH_INTERCEPT as key. When one is dropped, the refresh and load-more
                // indicators are finished here, because no callback will arrive to finish them.
                if (ButtonUtils.isFastDoubleClick(ORDER_SEARCH_INTERCEPT)){
                    if (swipeLayout!=null){
                        swipeLayout.finishRefresh();
                        swipeLayout.finishLoadMore();
                    }
                    return;
                }
                showDialog();
                // The role comes from SPUtils with a default of -1. Roles 5, 50, 6 and 60 filter
                // by carrier_company_id when Model.mCompanyData has a non-empty admin; every other
                // case filters by the operator's user_id.
                int loginRole = (int) SPUtils.get(mContext,"user_role_id",-1);
                if (loginRole == 5||loginRole == 50||loginRole == 6||loginRole == 60){
                    if (Model.mCompanyData!=null&&Model.mCompanyData.getAdmin()!=null&&!StringUtils.isEmpty(Model.mCompanyData.getAdmin())){
                        orderMap1.put("carrier_company_id",""+Model.mCompanyData.getAdmin());
                    }else{
                        orderMap1.put("operator", (String) SPUtils.get(mContext,"user_id",""));
                    }
            }else{
                    orderMap1.put("operator", (String) SPUtils.get(mContext,"user_id",""));
                }
                orderMap1.put("token", (String) SPUtils.get(mContext,"token",""));
                orderMap1.put("deviceId", CommonUtils.getUUID(mContext));
                orderMap1.put("sort", "add_time");//排序字段
                orderMap1.put("order", "desc");//升序asc 或降序desc
                orderMap1.put("offset",offset);//默认0即从第一条  默认从第offset条数据开始排序
                orderMap1.put("limit",limit);//默认10即每页10条数据
                // Casts the host on every call, so this fragment works only inside OrderActivity.
                // Its mStrOrigin and mStrDestination are sent as the start and end area filters.
                orderMap1.put("start_total_address",((OrderActivity)getActivity()).mStrOrigin);/*起始地区域*/
                orderMap1.put("end_total_address",((OrderActivity)getActivity()).mStrDestination);/*目的地区域*/
                orderMap1.put("state",4);/*已作废*/
                // 日志中不输出token
                Map<String,Object> logMap1 = new HashMap<>(orderMap1);
                logMap1.remove("token");
                String json1 = JsonUtil.objectToJson(logMap1);
                BLogUtils.e(TAG, "orderListJson=" + json1);

                // reqCode is passed both as a string and as the int that comes back in onSuccess
                // or onError, where it selects the parsing case.
                new OkHttpUtils().postFormContext(reqCode+"","https://www.freightapp.example/api/order/listOrder.htm", orderMap1, orderList, reqCode, httpCallBack, mContext,getActivity());
                break;

            // Reject posts only the token, device id and order id. There is no progress dialog or
            // throttle here; the footer button's click handler does the throttling.
            case  1912://拒绝
                verifyMap.put("token", (String) SPUtils.get(mContext,"token",""));
                verifyMap.put("deviceId", CommonUtils.getUUID(mContext));
                verifyMap.put("order_id", params[0]);//订单主键Id
                // 日志中不输出token
                Map<String,Object> logMap4 = new HashMap<>(verifyMap);
                logMap4.remove("token");
                String json4 = JsonUtil.objectToJson(logMap4);
                BLogUtils.e(TAG, "lineRejectJson=" + json4);

                String url4="";
                // Release type 6 posts to the reserveRecord update path; any other type, such as 2
                // from the footer, posts to the queueRecord update path.
                if ((int)params[1]==6){
                    url4  = "https://www.freightapp.example/api/reserveRecord/updateRecord.htm";
                }else{
                    url4  = "https://www.freightapp.example/api/queueRecord/updateRecord.htm";
                }

                new OkHttpUtils().postFormContext(reqCode+"", url4, verifyMap, orderList, reqCode, httpCallBack, mContext,getActivity());
                break;
            // Accept follows the same steps as reject. The release type chooses between the
            // reserveRecord and queueRecord addRecord paths in the same way.
            case  1911://接收

                verifyMap.put("token", (String) SPUtils.get(mContext,"token",""));
                verifyMap.put("deviceId", CommonUtils.getUUID(mContext));
                verifyMap.put("order_id", params[0]);//订单主键Id
                // 日志中不输出token
                Map<String,Object> logMap3 = new HashMap<>(verifyMap);
                logMap3.remove("token");
                String json3 = JsonUtil.objectToJson(logMap3);
                BLogUtils.e(TAG, "lineReceiptJson=" + json3);
                String url3="";
                if ((int)params[1]==6){
                    url3  = "https://www.freightapp.example/api/reserveRecord/addRecord.htm";
                }else{
                    url3  = "https://www.freightapp.example/api/queueRecord/addRecord.htm";
                }

                new OkHttpUtils().postFormContext(reqCode+"", url3, verifyMap, orderList, reqCode, httpCallBack, mContext,getActivity());
                break;

        }
    }




    /**
     * 将数据源转换成 多类型的数据源
     *
     * @param list
     * @return
     */
    public ArrayList<MultiOrderItemData> convertToMultiDataList(ArrayList<OrderData> list) {
        // Concatenates the rows of every order in response order. An empty input list gives an
        // empty result.
        ArrayList<MultiOrderItemData> multiItemData = new ArrayList<>();
        //判断将数据源转化
        for (int i = 0; i < list.size(); i++) {
            multiItemData.addAll(convertToMultiData(list.get(i)));
        }
        return multiItemData;
    }

    /**
     * 将数据源转换成对应的多类型的数据源
     *
     * @param item
     * @return
     */
    public ArrayList<MultiOrderItemData> convertToMultiData(OrderData item) {
        // 首先创建多类型的数据列表
        ArrayList<MultiOrderItemData> multiOrderItemData = new ArrayList<>();
        // 创建多类型的Item数据，该部分的对应的Type
        MultiOrderItemData multiItem1 = new MultiOrderItemData(MultiRecycleAdapter.ORDER_HEADER, item);
        // Each order starts with a header row, which carries the whole OrderData.
        multiOrderItemData.add(multiItem1);

        // 判断数据源
        ArrayList<OrderAddressData> list = (ArrayList<OrderAddressData>) item.getOmsShippingGoods();
        // Adds one address row per shipping-goods entry. An order with 2 entries gives header, 2
        // address rows, content and footer, 5 rows in all; with none it gives 3.
        for (int i=0;i<list.size();i++){
            MultiOrderItemData multiItem2 = new MultiOrderItemData(MultiRecycleAdapter.ORDER_ADDRESS, item,list.get(i));
            multiOrderItemData.add(multiItem2);
        }
        // 创建多类型的Item数据，该部分的对应的Type
        MultiOrderItemData multiItem3 = new MultiOrderItemData(MultiRecycleAdapter.ORDER_CONTENT, item);
        multiOrderItemData.add(multiItem3);
        // 创建多类型的Item数据，该部分的对应的Type
        MultiOrderItemData multiItem4 = new MultiOrderItemData(MultiRecycleAdapter.ORDER_FOOTER, item);
        multiOrderItemData.add(multiItem4);

        // 返回解析好的多类型列表数据
        return multiOrderItemData;
    }

    // 新建适配器类
    private class MultiRecycleAdapter extends BaseMultiItemQuickAdapter<MultiOrderItemData, BaseViewHolder> {
        /**
         * Maps each row type to its layout. The adapter picks a layout by the type each
         * MultiOrderItemData was built with in convertToMultiData.
         */
        public MultiRecycleAdapter(List<MultiOrderItemData> data) {
            super(data);
            addItemType(ORDER_HEADER, R.layout.item_order_header_layout);
            addItemType(ORDER_ADDRESS, R.layout.item_order_address_layout);
            addItemType(ORDER_CONTENT, R.layout.item_order_content_layout);
            addItemType(ORDER_FOOTER, R.layout.item_order_footer_layout);
        }
        /**
         * Row type keys shared by addItemType and convertToMultiData, so each value must stay
         * unique.
         */
        public static final int ORDER_HEADER = 1;
        public static final int ORDER_ADDRESS = 2;
        public static final int ORDER_CONTENT = 3;
        public static final int ORDER_FOOTER = 4;

        @Override
        protected void convert(@NonNull BaseViewHolder helper, MultiOrderItemData item) {
            // Binds one row by its view type. Every row type opens the order detail from its root
            // view, so a tap anywhere on an order's rows has the same effect.
            int viewType = helper.getItemViewType();
            OrderData orderData ;
            switch (viewType) {
                case ORDER_HEADER:
                    orderData = item.getOrderData();
                    helper.setText(R.id.number_tip,"订单号:");
                    // BaseQuickAdapter's setGone shows the view when the flag is true and hides it
                    // when false. The group mark shows for a nonzero ph_group_id; the bill icon
                    // shows only for non-group orders with nonzero if_invoice, and is gray unless
                    // if_invoice is exactly 1.
                    helper.setGone(R.id.spell_tip, orderData.getPh_group_id()!=0);//flag 1-拼车单  0-其他
                    helper.setGone(R.id.bill, orderData.getPh_group_id()==0&&orderData.getIf_invoice()!=0);//是否需要开票 0不开票 1开票
                    helper.setBackgroundRes(R.id.bill, orderData.getIf_invoice()==1?R.drawable.icon_bill:R.drawable.icon_bill_gray);
                    helper.setText(R.id.numberId,""+ orderData.getSerial_number());//单号
                    // More than one shipping-goods entry means multiple loading and unloading
                    // points; otherwise the row shows the single-point text.
                    helper.setText(R.id.loadType,orderData.getOmsShippingGoods().size()>1?"多装多卸":"1装1卸");//装卸类型
                    String[] robTypes = {"报","抢","排","定","标","意","留"};
                    // release_type indexes robTypes directly, so the bounds check keeps values
                    // outside 0 to 6 from throwing; those orders hide the mark instead.
                    if (orderData.getRelease_type()>=0&&orderData.getRelease_type()<=6){
                        helper.setText(R.id.robType,robTypes[orderData.getRelease_type()]);
                        helper.setGone(R.id.robType,true);
                    }else{
                        helper.setGone(R.id.robType,false);
                    }
                    // The payment mark is visible only when if_invoice is 1. Its text comes from
                    // payment_method 1 to 3; any other value leaves the text untouched.
                    helper.setGone(R.id.payType, orderData.getIf_invoice()==1);//是否需要开票0不开票 1开票
                    String[] payTypes ={"预","信","到"};
                    switch (orderData.getPayment_method()){
                        case 1:
                            helper.setText(R.id.payType,payTypes[0]);//预
                            break;
                        case 2:
                            helper.setText(R.id.payType,payTypes[1]);//信
                            break;
                        case 3:
                            helper.setText(R.id.payType,payTypes[2]);//到
                            break;
                    }
                    //carrierType 车 按车 0 按吨 1
                    String [] carType = {"车","吨"};
                    // carrier_mode 0 or 1 picks the per-car or per-ton mark; any other value hides
                    // it.
                    if (orderData.getCarrier_mode()>=0&&orderData.getCarrier_mode()<=1){
                        helper.setText(R.id.carrierType,carType[orderData.getCarrier_mode()]);//车
                        helper.setGone(R.id.carrierType,true);
                    }else{
                        helper.setGone(R.id.carrierType,false);
                    }
                    boolean isCharterCar =false;
                    helper.setGone(R.id.isCharterCar,isCharterCar);
                    int type = (int)SPUtils.get(mContext,"user_role_id",0);
                    float price = orderData.getPrice();//运费收款
                    // A price of 0 shows a dash; any other value is formatted by
                    // CommonUtils.priceRetain.
                    helper.setText(R.id.price,""+ (price ==0?"-":""+CommonUtils.priceRetain(price)));//当前价格
                    helper.setText(R.id.unit,orderData.getValuation_method()==1?"元/车":"元/吨");//计价单位
                    helper.setText(R.id.bid_price,"");//最高抢
                    helper.setGone(R.id.bid_price,false);
                    helper.setGone(R.id.max_price_tip,false);//是否有已抢价格
                    helper.setOnClickListener(R.id.item_order_header_root, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            goToDetail(item.getOrderData());
                        }
                    });
                    break;
                case ORDER_ADDRESS:
                    orderData = item.getOrderData();
                    OrderAddressData orderAddressData = item.getOrderAddressData();
                    helper.setGone(R.id.shipper_company_name,true);//所属公司
                    helper.setText(R.id.shipper_company_name,"托运方："+orderData.getShipper_company_name());
                    // Removing the detailed address from the total address leaves the area part.
                    // For example, "City District Road 5" minus "Road 5" shows "City District ".
                    helper.setText(R.id.loading_address_area,orderAddressData.getStart_total_address().replace(orderAddressData.getStart_address(),""));//装货地址
                    helper.setText(R.id.destination_address_area,orderAddressData.getEnd_total_address().replace(orderAddressData.getEnd_address(),""));//卸货地址
                    helper.setText(R.id.distance,""+CommonUtils.kilometreRetain(orderAddressData.getMileage()));//总公里数
                    helper.setOnClickListener(R.id.item_order_address_root, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            goToDetail(item.getOrderData());
                        }
                    });
                    break;
                case ORDER_CONTENT:
                    orderData = item.getOrderData();
                   //装货
                    if (orderData.getSplicing_goods_name().contains(",")){
                        helper.setText(R.id.goodsType, ""+(orderData.getSplicing_goods_name().split(","))[0]);///分隔符转成字符数组//公告商品
                    }else{
                        helper.setText(R.id.goodsType, ""+orderData.getSplicing_goods_name());//公告商品
                    }

                    helper.setText(R.id.allTip,orderData.getCarrier_mode()==0?"总车数":"总吨数");
                    helper.setText(R.id.restTip,orderData.getCarrier_mode()==0?"待分派":"待分派");
                    float all,rest=0;
                    all = orderData.getTotal_amount();
                    // The remaining amount is total minus dispatched. With total 30 and dispatched
                    // 12 it shows 18车 in per-car mode, where the (int) cast drops fractions;
                    // per-ton mode formats through tonnageRetain instead.
                    rest =all-orderData.getDispatch_amount();
                    if(orderData.getCarrier_mode()==0){
                        helper.setText(R.id.all,(int)all+"车");//总车/吨数
                        helper.setText(R.id.rest,(int)rest+"车");//待调度
                    }else{
                        helper.setText(R.id.all,CommonUtils.tonnageRetain(all)+"吨");//总车/吨数
                        helper.setText(R.id.rest,CommonUtils.tonnageRetain(rest)+"吨");//待调度
                    }


                    helper.setOnClickListener(R.id.item_order_content_root, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            goToDetail(item.getOrderData());
                        }
                    });
                    break;
                case ORDER_FOOTER:

                    orderData = item.getOrderData();
                    helper.setText(R.id.time_tip,"最晚到厂时间:");
                    helper.setText(R.id.time,""+orderData.getArrive_time());//到厂时间
                    helper.setGone(R.id.time_tip,false);
                    helper.setGone(R.id.time,false);
                    // The same remaining amount as the content row, computed again because each
                    // row binds on its own.
                    float rest1=0;rest1 = orderData.getTotal_amount()-orderData.getDispatch_amount();
                    // Dispatch is offered for states 0, 1 and 2 while anything remains. With total
                    // 10 and dispatched 4 the button shows; with total 10 and dispatched 10 it is
                    // hidden.
                    boolean canOpr = (orderData.getState() == 0 || orderData.getState() == 1 || orderData.getState() == 2) && rest1>0;
                    helper.setGone(R.id.operateBtn,canOpr);
                    helper.setText(R.id.operateBtn,"调度");
                    helper.setGone(R.id.state,false);
                    // The label starts hidden. State 0 sets text but stays hidden; state 1 shows
                    // only when nothing remains; states 3, 4 and 5 show. State 2 and other values
                    // keep it hidden with its old text.
                    switch (orderData.getState()){
                        case 0://待确认
                            helper.setText(R.id.state,"待确认");
                            break;
                        case 1://已接单
                            helper.setText(R.id.state,"已接单");
                            helper.setGone(R.id.state,!(rest1>0));
                            break;
                        case 3://已完成
                            helper.setText(R.id.state,"已完成");
                            helper.setGone(R.id.state,true);
                            break;
                        case 4://已作废
                            helper.setText(R.id.state,"已作废");
                            helper.setGone(R.id.state,true);
                            break;
                        case 5://超时作废
                            helper.setText(R.id.state,"超时作废");
                            helper.setGone(R.id.state,true);
                            break;
                    }
                    helper.setGone(R.id.lineFooterLayout,false);
                    // Accept and reject are shown only for release types 2 and 6 while the order
                    // is still in state 0.
                    if ((orderData.getRelease_type() == 2||orderData.getRelease_type() == 6) && orderData.getState()==0){
                        helper.setGone(R.id.lineFooterLayout,true);
                    }
                    // Each button is throttled with its own view id. It sends the order id and
                    // release type, which doRequest uses to choose the endpoint.
                    helper.setOnClickListener(R.id.btnUnAgree, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (ButtonUtils.isFastDoubleClick(R.id.btnUnAgree)){
                                return;
                            }else{
                                /**
                                 *  拒绝
                                 */
                                doRequest(1912,item.getOrderData().getId(),item.getOrderData().getRelease_type());
                            }

                        }
                    });

                    //接收
                    helper.setOnClickListener(R.id.btnAgree, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (ButtonUtils.isFastDoubleClick(R.id.btnAgree)){
                                return;
                            }else{
                                /**
                                 * 接收
                                 */
                                doRequest(1911,item.getOrderData().getId(),item.getOrderData().getRelease_type());
                            }
                        }
                    });
                    //点击进入详情
                    helper.setOnClickListener(R.id.item_order_footer_root, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            goToDetail(item.getOrderData());
                        }
                    });
                    // The dispatch button does not post anything itself; like the row roots, it
                    // opens the detail screen.
                    helper.setOnClickListener(R.id.operateBtn, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            goToDetail(item.getOrderData());
                        }
                    });

                    break;
            }
        }
    }

    /**
     * Key passed to ButtonUtils.isFastDoubleClick for list requests in doRequest.
     */
    private final int ORDER_SEARCH_INTERCEPT = 20000;

    public void goToDetail(OrderData datas){
        // Every row and the dispatch button lead here, so one throttle key, 10004, guards against
        // repeated taps opening the detail screen twice.
        if (ButtonUtils.isFastDoubleClick(10004)){
            return;
        }else{
            mIntent = new Intent(mContext,OrderDetailNewActivity.class);
            // The whole OrderData goes to OrderDetailNewActivity as the "orderData" extra, started
            // from mContext.
            mIntent.putExtra("orderData",datas);
            mContext.startActivity(mIntent);
        }
    }

    @Override
    public void onClickable(int pos) {

    }
    @Override
    public void onResume() {
        super.onResume();
        // Page tracking is started here under TAG and ended in onPause, so each visible period is
        // recorded as one page view.
        MobclickAgent.onPageStart(TAG);
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        // Dismisses any pending progress dialog so it does not stay over the next screen.
        // disDialog skips this when the activity is already destroyed.
        disDialog();
    }
}
