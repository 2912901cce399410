/*
 * Shows a paged list of mall orders that can be invoiced, lets the user tick orders, and submits
 * an invoice application for them. Every network call is built in doRequest, keyed by a request
 * code, and every reply comes back to the shared httpCallBack, which switches on the same code.
 * The flow runs in this order: list page (2608), then the confirm button collects the ticked ids
 * and asks for real-name state (26902). Next comes an optional business-license upload (26905),
 * then the saved invoice details (2687) that fill the form, and finally the application itself
 * (2689). State passes between these steps through fields such as offset, isRefresh, orderId,
 * applyData, invoice_type, businessPath and mallUserRealData.
 */
package com.dorbelia.tma.tjyf.mydiscover.mall.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.greenrobot.eventbus.EventBus;

import com.alibaba.fastjson.JSON;
import com.bigkoo.alertview.AlertView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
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
import com.dorbelia.tma.tjyf.TakePhotoActivity;
import com.dorbelia.tma.tjyf.entity.MessageEvent;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.mydiscover.mall.entity.MallBillInvoiceApplyData;
import com.dorbelia.tma.tjyf.mydiscover.mall.entity.MallOrderData;
import com.dorbelia.tma.tjyf.mydiscover.mall.entity.MallUserRealData;
import com.dorbelia.tma.tjyf.mydiscover.mall.entity.MultiMallOrderItemData;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.AppBranchUtil;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

/**
 * @ClassName: MallBillListActivity
 * @Description:开票记录
 */
public class MallBillListActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.btnConfirm)
    TextView btnConfirm;
    @BindView(R.id.swipeLayout)
    SmartRefreshLayout swipeLayout;
    @BindView(R.id.gifView)
    GifImageView gifView;
    /**
     * Hidden until the 26902 reply reports user type 2 with no license path; the 26905 success
     * path, the 26902 paths that skip the upload and the close button hide it again.
     */
    @BindView(R.id.businessInfoLayout)
    LinearLayout businessInfoLayout;//实名信息
    @BindView(R.id.infoLegalName)
    TextView infoLegalName;//法人
    @BindView(R.id.infoCompanyName)
    TextView infoCompanyName;
    @BindView(R.id.infoTaxPayerNumber)
    TextView infoTaxPayerNumber;
    @BindView(R.id.business)
    ImageView business;//选择文件
    @BindView(R.id.businessInfoClose)
    ImageView businessInfoClose;//关闭
    @BindView(R.id.btnInfoConfirm)
    TextView btnInfoConfirm;//确定修改信息
    /**
     * Invoice form panel. refreshBillData makes it visible after 2687 succeeds; the cancel button
     * or a successful 2689 reply hides it.
     */
    @BindView(R.id.billInfoLayout)
    LinearLayout billInfoLayout;
    /**
     * Visible only when applyData reports user type 1; it is then the field set that validation
     * and 2689 read.
     */
    @BindView(R.id.companyLayout)
    LinearLayout companyLayout;
    @BindView(R.id.companyName)
    TextView companyName;//公司名称
    @BindView(R.id.taxPayerNumber)
    TextView taxPayerNumber;//纳税人识别号
    @BindView(R.id.address)
    ClearEditText address;//地址
    @BindView(R.id.phone)
    ClearEditText phone;//电话
    @BindView(R.id.bankName)
    ClearEditText bankName;//开户行
    @BindView(R.id.bankAccount)
    ClearEditText bankAccount;//账户
    @BindView(R.id.email)
    ClearEditText email;
    @BindView(R.id.billType)
    TextView billType;//发票类型
    @BindView(R.id.specialRemark)
    ClearEditText specialRemark;
    /**
     * Visible only for user type 2. For any user type other than 1 or 2, both this and
     * companyLayout stay hidden.
     */
    @BindView(R.id.singleLayout)
    LinearLayout singleLayout;
    @BindView(R.id.personName)
    TextView personName;//姓名
    @BindView(R.id.personCard)
    TextView personCard;//身份证号
    @BindView(R.id.btnBillCancel)
    TextView btnBillCancel;//取消开票
    @BindView(R.id.btnBillConfirm)
    TextView btnBillConfirm;//确定开票

    /**
     * Shared by showMsgTip, showBillTypeDialog and showModelDialog; each call overwrites it, and
     * each listener dismisses whatever instance the field holds when the click arrives.
     */
    AlertView alertView;
    private Unbinder unbinder;
    private Context mContext;
    private String TAG = "MallBillListActivity";
    private MultiRecycleAdapter mAdapter;
    private Intent mIntent;

    /**
     * Paging cursor sent with 2608. onRefresh resets it to 0; the 2608 reply advances it by limit
     * only while total is larger than offset + limit.
     */
    private int offset = 0;
    private int limit = 10;
    private TextView emptyTip;

    /**
     * Built in onClick for btnConfirm as a comma-joined list of id_str values, then sent as
     * yymallOrderIdList by 2689.
     */
    private String orderId = "";//选中之后的订单Id
    private View emptyView;
    /**
     * Starts as an empty instance so that onClick and doRequest can call its getters before any
     * 2687 reply has replaced it.
     */
    private MallBillInvoiceApplyData applyData = new MallBillInvoiceApplyData();//发票相关信息
    /**
     * Backing list of the adapter; each order occupies two consecutive entries, a head of type 1
     * and a content entry of type 2.
     */
    private ArrayList<MultiMallOrderItemData> mallOrderDataList = new ArrayList<>();
    /**
     * Set by refreshBillData to true only for user type 1; it selects which fields onClick
     * validates and which fields 2689 sends.
     */
    private boolean isCompanyBill = true;//是否公司发票
    /**
     * Read by the 2608 reply to decide whether the list is cleared before the new rows are
     * appended. Pull-to-refresh sets it to true; the first load and load-more set it to false.
     */
    private boolean isRefresh = false;
    /**
     * Path returned by TakePhotoActivity. onClick refuses to send 26905 while it is empty.
     */
    private String businessPath = "";
    /**
     * Used both as the startActivityForResult code and as the requestCode extra, and matched again
     * in onActivityResult.
     */
    private final int REQ_BUSINESS = 300000;
    /**
     * refreshBillData sets it from applyData, forcing 1 for other values; showBillTypeDialog can
     * change it. Only company applications send it in 2689.
     */
    private int invoice_type;//1 普通发票 2 专用
    /**
     * Replaced by the 26902 reply; its admin value is sent again with 26905.
     */
    private MallUserRealData mallUserRealData = new MallUserRealData();


    @Override
    public void initParameters() {
        // mContext is this activity; doRequest and disDialog cast it back to Activity.
        mContext = this;
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_mall_bill_list_layout);
        // Binding has to follow setContentView so the annotated views exist; releaseOnDestroy
        // unbinds it.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {

        toolbarTitle.setText(mContext.getResources().getString(R.string.title_mall_bill_list));
        toolbar.setNavigationIcon(R.drawable.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The first load appends to the still-empty list, starting at offset 0.
        isRefresh = false;
        initRecycleView();
        doRequest(2608);
    }

    /**
     * 初始化列表
     */
    public void initRecycleView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(manager);
        recycler.setHasFixedSize(true);
        // The adapter is given the same list object that the 2608 reply and the check toggles
        // later modify.
        mAdapter = new MultiRecycleAdapter(mallOrderDataList);
        // Needs mAdapter, so it has to run after the adapter is created.
        addEmptyView();
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recycler.setAdapter(mAdapter);

        // The null check guards against a failed binding; the same guard recurs wherever
        // swipeLayout is used.
        if (swipeLayout != null) {
            swipeLayout.setDisableContentWhenRefresh(true);//如果启用，则在刷新时禁止操作内容视图
            swipeLayout.setDisableContentWhenLoading(true);//如果启用，则在加载时禁止操作内容视图
            swipeLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
                @Override
                public void onRefresh(RefreshLayout refreshlayout) {
                    isRefresh = true;
                    // Going back to offset 0 and re-enabling load-more undoes the state left by an
                    // earlier reply that reached the last page.
                    offset = 0;
                    if (swipeLayout != null) {
                        swipeLayout.setEnableLoadMore(true);
                    }
                    doRequest(2608);
                }

                @Override
                public void onLoadmore(RefreshLayout refreshlayout) {
                    // Keeps the offset that the previous 2608 reply advanced, so the next page is
                    // requested.
                    isRefresh = false;
                    doRequest(2608);
                }
            });
        }
    }


    /**
     * The adapter shows this view while the list is empty; a non-200 list reply replaces its tip
     * text with the server message.
     */
    private void addEmptyView() {
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mAdapter.setEmptyView(emptyView);
        emptyTip = (TextView) emptyView.findViewById(R.id.emptyView_tip);
        emptyTip.setText("暂无数据");
    }

    /**
     * 生成用于日志输出的请求参数，不含token
     */
    private String toLogJson(Map<String, Object> map) {
        // Works on a copy so that removing the token for the log line leaves the map that is
        // actually sent unchanged.
        Map<String, Object> logMap = new HashMap<>(map);
        logMap.remove("token");
        return JsonUtil.objectToJson(logMap);
    }

    @Override
    public void doRequest(int requestCode, Object... args) {
        // Request codes not listed in the switch send nothing.
        String requestUrl = "";

        // No file parts are added for any request code, so every call posts an empty file list.
        ArrayList<Object> fileList = new ArrayList<>();
        Map<String, Object> map = new HashMap<>();
        switch (requestCode) {
            case 2608:
                // The progress dialog opened here is closed by disDialog in the matching success
                // branch.
                showDialog();
                map.put("token", (String) SPUtils.get(mContext, "token", ""));
                map.put("deviceId", CommonUtils.getUUID(mContext));
                map.put("offset", offset);
                map.put("limit", limit);
                // These filter values are sent as fixed constants on every page request.
                map.put("invoice_state", 1);
                map.put("order_state", 15);
                map.put("yywl_type", "" + "logistics");
                map.put("yywl_source", "" + "android");
                map.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                String mallBillListJson = toLogJson(map);
                BLogUtils.e(TAG, "mallBillListJson=" + mallBillListJson);

                requestUrl = "https://www.mall-api.example/api/smartmallApp/order/queryMyselfOrderList.htm";
                // The request code goes along as both tag and code, so the reply reaches the 2608
                // branch of httpCallBack.
                new OkHttpUtils().postFormContext(requestCode + "", requestUrl, map, fileList, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
            case 2687:
                // A repeated call within the interval checked by DataReqInterceptUtils returns
                // before any dialog is shown or any request is sent.
                if (DataReqInterceptUtils.isFastDoubleRequest(2687)) {
                    return;
                }
                showDialog();
                map.put("token", (String) SPUtils.get(mContext, "token", ""));
                map.put("deviceId", CommonUtils.getUUID(mContext));

                String mallBillInfoJson = toLogJson(map);
                BLogUtils.e(TAG, "mallBillInfoJson=" + mallBillInfoJson);

                requestUrl = "https://www.mall-api.example/api/yymallOrder/getUserInvoiceInfo.htm";
                new OkHttpUtils().postFormContext(requestCode + "", requestUrl, map, fileList, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
            case 2689:
                if (DataReqInterceptUtils.isFastDoubleRequest(2689)) {
                    return;
                }
                showDialog();
                map.put("token", (String) SPUtils.get(mContext, "token", ""));
                map.put("deviceId", CommonUtils.getUUID(mContext));
                // user_type and company_id come from the last applyData, which the 2687 reply
                // fills.
                map.put("user_type", applyData.getUser_type());//用户类型 1 企业 2 个体
                //订单id
                map.put("yymallOrderIdList", "" + orderId);
                map.put("company_id", applyData.getCompany_id());//公司id
                // Company applications send the editable address, bank and email fields plus the
                // chosen invoice_type. Any other user type reuses company_name and taxpayer_number
                // for the person's name and id card, and fixes invoice_type at 1.
                if (isCompanyBill) {
                    map.put("company_name", "" + companyName.getText().toString());//公司名称
                    map.put("taxpayer_number", "" + taxPayerNumber.getText().toString());//纳税人识别号
                    map.put("address", "" + address.getText().toString());//地址
                    map.put("phone", "" + phone.getText().toString());//电话
                    map.put("bank_name", "" + bankName.getText().toString());//开户行
                    map.put("bank_account", "" + bankAccount.getText().toString());//账号
                    map.put("receive_email", "" + email.getText().toString());//接收邮箱

                    map.put("special_remark", "" + specialRemark.getText().toString());//特殊信息备注
                    map.put("invoice_type", invoice_type);//发票类型：1 普通发票 2 专用发票
                } else {
                    map.put("company_name", "" + personName.getText().toString());//名称
                    map.put("taxpayer_number", "" + personCard.getText().toString());//身份证
                    map.put("invoice_type", 1);//发票类型：1 普通发票 2 专用发票
                }

                String mallApplyBillJson = toLogJson(map);
                BLogUtils.e(TAG, "mallApplyBillJson=" + mallApplyBillJson);

                requestUrl = "https://www.mall-api.example/api/yymallOrder/addYymallOrderInvoice.htm";
                new OkHttpUtils().postFormContext(requestCode + "", requestUrl, map, fileList, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
            // Unlike the other requests, this one opens no progress dialog, and its reply branch
            // does not close one.
            case 26902:
                if (DataReqInterceptUtils.isFastDoubleRequest(26902)) {
                    return;
                }
                map.put("token", (String) SPUtils.get(mContext, "token", ""));
                map.put("deviceId", CommonUtils.getUUID(mContext));
                map.put("yywl_type", "" + "logistics");
                map.put("yywl_source", "" + "android");
                map.put("yywl_version", "" + ApkManager.getVersionName(mContext));

                String getRealStateJson = toLogJson(map);
                BLogUtils.e(TAG, "getRealStateJson=" + getRealStateJson);

                requestUrl = "https://www.mall-api.example/api/smartmall/other/getRealNameState.htm";
                new OkHttpUtils().postFormContext(requestCode + "", requestUrl, map, fileList, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
            case 26905:
                if (DataReqInterceptUtils.isFastDoubleRequest(26905)) {
                    return;
                }
                showDialog();
                map.put("token", (String) SPUtils.get(mContext, "token", ""));
                map.put("deviceId", CommonUtils.getUUID(mContext));
                // admin comes from the 26902 reply that opened the license form.
                map.put("admin", mallUserRealData.getAdmin());//账户
                // onClick only reaches this point after checking that businessPath is not empty.
                map.put("business_license_path", "" + businessPath);//营业执照图片路径
                map.put("real_name", "" + infoLegalName.getText().toString().trim());//真实姓名
                map.put("company_name", "" + infoCompanyName.getText().toString().trim());//公司名称
                map.put("business_license", "" + infoTaxPayerNumber.getText().toString().trim());//营业执照

                map.put("yywl_type", "" + "logistics");
                map.put("yywl_source", "" + "android");
                map.put("yywl_version", "" + ApkManager.getVersionName(mContext));

                String mallBillBusinessJson = toLogJson(map);
                BLogUtils.e(TAG, "mallBillBusinessJson=" + mallBillBusinessJson);

                requestUrl = "https://www.mall-api.example/api/smartmall/other/updateBusinessLicense.htm";
                new OkHttpUtils().postFormContext(requestCode + "", requestUrl, map, fileList, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
        }
    }


    /**
     * Single callback for every request sent from doRequest. Each success first stops any refresh
     * or load-more animation, then switches on the request code.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack(){
        @Override
        public void onSuccess(int requestCode, String json) {
            if (swipeLayout != null) {
                swipeLayout.finishRefresh();
                swipeLayout.finishLoadMore();
            }
            switch (requestCode) {
                case 1202://登录
                    BLogUtils.e(TAG, "LoginSuccess=" + json.toString());
                    try {
                        org.json.JSONObject jsonObject = new org.json.JSONObject(json);//创建JSONObject对象
                        // On state 200 the whole response string is stored through UserLoginUtil.
                        // Otherwise the server msg is shown, except that any msg containing
                        // TimeOut is replaced by a fixed timeout text.
                        if ((jsonObject.getInt("state") == 200)) {
                            //登录成功
                            ToastUtils.show(mContext, "登录成功", 1000);
                            //保存用户数据到sp
                            UserLoginUtil.saveLoginInfo(mContext, json.toString());
                        } else {
                            if (jsonObject.getString("msg").contains("TimeOut")) {
                                ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                            } else {
                                ToastUtils.show(mContext, jsonObject.getString("msg"), 1000);
                            }
                        }

                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                    break;
                case 2608:
                    try {
                        disDialog();
                        BLogUtils.e(TAG, "mallBillListSuccess=" + json.toString());

                        JSONObject jsonObject = new JSONObject(json);
                        int state = jsonObject.getInt("state");
                        // getJSONObject throws when datas is missing, so the catch below skips the
                        // whole reply, dialog aside.
                        JSONObject datas = jsonObject.getJSONObject("datas");

                        // The clear runs before state is checked, so a pull-to-refresh answered
                        // with a non-200 state leaves the list empty.
                        if (isRefresh) {
                            mallOrderDataList.clear();
                        }
                        if (state == 200) {
                            int total = datas.getInt("total");
                            // Integer division, for example total 25 with limit 10 gives 2, and
                            // total 7 gives 0.
                            int totalPage = total / limit;
                            JSONArray jsonArray = datas.getJSONArray("rows");
                            ArrayList<MallOrderData> mList = new ArrayList<>();
                            // fastjson maps each row of the array onto MallOrderData.
                            mList = (ArrayList<MallOrderData>) JSON.parseArray(jsonArray.toString(), MallOrderData.class);

                            // Each order adds two entries to the list, through
                            // convertToMultiDataList.
                            mallOrderDataList.addAll(convertToMultiDataList(mList));
                            BLogUtils.e(TAG, "total:" + total + "totalPage:" + totalPage +
                                    "mList" + mallOrderDataList.size());
                            // 页码是否够请求下一页
                            if (totalPage > 0) {
                                if (total > offset + limit) {
                                    offset = offset + limit;
                                } else {
                                    if (swipeLayout != null) {
                                        swipeLayout.setEnableLoadMore(false);
                                    }
                                }
                                // setNewData receives the same list that the adapter already
                                // holds, which makes it redraw the appended rows.
                                mAdapter.setNewData(mallOrderDataList);
                                if (swipeLayout != null) {
                                    swipeLayout.finishLoadMore();
                                }
                            } else {
                                mAdapter.setNewData(mallOrderDataList);
                                if (swipeLayout != null) {
                                    swipeLayout.setEnableLoadMore(false);
                                }
                            }
                            ToastUtils.show(mContext, jsonObject.getString("msg"), 1500);
                        } else {
                            // A non-200 state shows the server message in the empty view as well
                            // as in a toast.
                            emptyTip.setText(jsonObject.getString("msg"));
                            ToastUtils.show(mContext, jsonObject.getString("msg"), 1500);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 2687:
                    try {
                        disDialog();
                        BLogUtils.e(TAG, "mallBillInfoSuccess=" + json.toString());

                        JSONObject jsonObject = new JSONObject(json);
                        if (jsonObject.getInt("state") == 200) {
                            // The parsed bean replaces applyData entirely; refreshBillData then
                            // copies it into the form and shows the form.
                            applyData = JsonUtil.jsonToBean(jsonObject.getJSONObject("datas").toString(), MallBillInvoiceApplyData.class);
                            refreshBillData();

                        } else {
                            ToastUtils.show(mContext, jsonObject.getString("msg"), 1500);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 2689:
                    try {
                        disDialog();
                        BLogUtils.e(TAG, "mallApplyBillSuccess=" + json.toString());

                        JSONObject jsonObject = new JSONObject(json);
                        if (jsonObject.getInt("state") == 200) {
                            if (swipeLayout != null) {
                                // autoRefresh goes through onRefresh, which resets offset and
                                // reloads the list from the first page.
                                swipeLayout.autoRefresh();
                            }
                            //发送消息，更新待开票 数量
                            EventBus.getDefault().post(new MessageEvent(962));//待开票数量

                            ToastUtils.show(mContext, jsonObject.getString("msg"), 1500);
                            billInfoLayout.setVisibility(View.GONE);
                        } else {
                            ToastUtils.show(mContext, jsonObject.getString("msg"), 1500);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 26902:
                    try {
                        BLogUtils.e(TAG, "getRealStateSuccess=" + json.toString());

                        JSONObject jsonObject = new JSONObject(json);
                        if (jsonObject.getInt("state") == 200) {
                            // A 200 reply without a datas object ends the flow with a toast and
                            // does not continue to 2687.
                            if (jsonObject.has("datas")
                                    && !jsonObject.isNull("datas")) {
                                mallUserRealData = JsonUtil.jsonToBean(jsonObject.getJSONObject("datas").toString(), MallUserRealData.class);
                                //未上传营业执照时显示补充信息
                                if (mallUserRealData.getIs_user_type() == 2) {
                                    if (StringUtils.isEmpty(mallUserRealData.getBusiness_license_path())) {
                                        infoLegalName.setText(mallUserRealData.getReal_name());
                                        infoCompanyName.setText(mallUserRealData.getCompany_name());
                                        infoTaxPayerNumber.setText(mallUserRealData.getCard());
                                        businessInfoLayout.setVisibility(View.VISIBLE);
                                    } else {
                                        businessInfoLayout.setVisibility(View.GONE);
                                        doRequest(2687);
                                    }
                                } else {
                                    businessInfoLayout.setVisibility(View.GONE);
                                    doRequest(2687);
                                }
                            } else {
                                ToastUtils.show(mContext, jsonObject.getString("msg"), 1500);
                            }
                        } else {
                            ToastUtils.show(mContext, jsonObject.getString("msg"), 1500);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "getRealState exception=" + e.getMessage());
                    }
                    break;
                case 26905:
                    try {
                        disDialog();
                        BLogUtils.e(TAG, "mallBillBusinessSuccess=" + json.toString());

                        JSONObject jsonObject = new JSONObject(json);
                        // Success hides the license form and continues with 2687, the same step
                        // the 26902 branch takes when no upload is needed.
                        if (jsonObject.getInt("state") == 200) {
                            //获取开票信息
                            businessInfoLayout.setVisibility(View.GONE);
                            doRequest(2687);

                        } else {
                            ToastUtils.show(mContext, jsonObject.getString("msg"), 1500);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "mallBillBusiness exception=" + e.getMessage());
                    }
                    break;
            }
        }

        @Override
        public void onError(int requestCode, String strErrorMsg, int statusCode) {
            // The base handling runs first. The loading animations are then stopped here, because
            // onSuccess, where they are otherwise stopped, never runs for a failed call.
            super.onError(requestCode, strErrorMsg, statusCode);

            if (swipeLayout != null) {
                swipeLayout.finishRefresh();
                swipeLayout.finishLoadMore();
            }
            BLogUtils.e(TAG, "requestFailed=" + (strErrorMsg == null ? "" : strErrorMsg.toString()) + "," + "requestCode=" + requestCode + "errorCode," + statusCode);
            //错误处理
            UserLoginUtil.dealWithError(MallBillListActivity.this, mContext, requestCode, strErrorMsg, statusCode, httpCallBack);
        }
    };

    /**
     * Shows a one-button alert with the given message; button 0 dismisses it.
     */
    private void showMsgTip(String msg) {
        alertView = new AlertView("温馨提示", "" + msg, null, null,
                new String[]{"我知道了"}, mContext, AlertView.Style.Alert,
                new com.bigkoo.alertview.OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        if (position == 0) {
                            alertView.dismissImmediately();
                        }
                    }
                });
        alertView.show();
    }


    /**
     * Copies applyData into the invoice form and chooses the layout. User type 1 shows the company
     * fields and sets isCompanyBill; user type 2 shows the personal fields; any exception is only
     * logged.
     */
    private void refreshBillData() {
        try {
            if (null != applyData) {
                isCompanyBill = applyData.getUser_type() == 1;
                companyLayout.setVisibility(applyData.getUser_type() == 1 ? View.VISIBLE : View.GONE);
                // textOf turns a null field into an empty string rather than the text "null".
                companyName.setText(textOf(applyData.getCompany_name()));
                taxPayerNumber.setText(textOf(applyData.getTaxpayer_number()));
                address.setText(textOf(applyData.getAddress()));
                phone.setText(textOf(applyData.getPhone()));
                bankName.setText(textOf(applyData.getBank_name()));
                bankAccount.setText(textOf(applyData.getBank_account()));
                email.setText(textOf(applyData.getReceive_email()));
                specialRemark.setText(textOf(applyData.getSpecial_remark()));

                //发票类型：1 普通发票 2 专用发票
                invoice_type = applyData.getInvoice_type();
                // Normalises the server value, so any value other than 1 or 2, such as 0, becomes
                // 1 before the label is chosen.
                if (invoice_type == 1 || invoice_type == 2) {

                } else {
                    invoice_type = 1;
                }
                String billTypeDes = "";
                if (invoice_type == 1) {
                    billTypeDes = "增税值普通发票";
                } else if (invoice_type == 2) {
                    billTypeDes = "增税值专用发票";
                }
                billType.setText("" + billTypeDes);
                //用户类型 1 企业 2 个体
                singleLayout.setVisibility(applyData.getUser_type() == 2 ? View.VISIBLE : View.GONE);
                // The personal fields reuse company_name and taxpayer_number, the same keys
                // through which 2689 sends them back for non-company users.
                personName.setText(textOf(applyData.getCompany_name()));
                personCard.setText(textOf(applyData.getTaxpayer_number()));

                // The form is shown only after every field has been filled.
                billInfoLayout.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            BLogUtils.e(TAG, "refreshData exception=" + e.getMessage());
        }
    }

    /**
     * Non-null values of any type, numbers included, become text through string concatenation.
     */
    private String textOf(Object value) {
        return value == null ? "" : "" + value;
    }


    /**
     * 为RecycleView转换数据
     *
     * @param mList
     * @return
     */
    public ArrayList<MultiMallOrderItemData> convertToMultiDataList(ArrayList<MallOrderData> mList) {
        // Keeps the server order and places the two entries of each order next to each other; an
        // empty input returns an empty list.
        ArrayList<MultiMallOrderItemData> multiList = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            multiList.addAll(convertToMultiData(mList.get(i)));

        }
        return multiList;
    }

    /**
     * 为RecycleView转换数据
     *
     * @param mallOrderData
     * @return
     */
    public ArrayList<MultiMallOrderItemData> convertToMultiData(MallOrderData mallOrderData) {
        // Both entries wrap the same MallOrderData object. A check toggled through the head is
        // therefore seen by every loop that reads either entry.
        ArrayList<MultiMallOrderItemData> multiMallOrderItemDataList = new ArrayList<>();

        //订单号
        multiMallOrderItemDataList.add(new MultiMallOrderItemData(1, mallOrderData));
        //商品信息
        multiMallOrderItemDataList.add(new MultiMallOrderItemData(2, mallOrderData));
        return multiMallOrderItemDataList;
    }

    /**
     * Binds the two entry types: type 1 renders the order header with its check box and state
     * label, type 2 renders the goods line and image.
     */
    private class MultiRecycleAdapter extends BaseMultiItemQuickAdapter<MultiMallOrderItemData, BaseViewHolder> {

        public MultiRecycleAdapter(List<MultiMallOrderItemData> data) {
            super(data);
            // The type numbers must match the ones used in convertToMultiData.
            addItemType(1, R.layout.rcitem_mall_order_head);
            addItemType(2, R.layout.rcitem_mall_order_content);
        }

        @Override
        protected void convert(BaseViewHolder helper, MultiMallOrderItemData item) {
            MallOrderData mallOrderData = null;
            switch (helper.getItemViewType()) {
                case 1:
                    mallOrderData = item.getMallOrderData();

                    LinearLayout headRoot = helper.getView(R.id.headRoot);
                    // Visibility of the payment-type view follows whether pay_type equals 2.
                    helper.setGone(R.id.payType, mallOrderData.getPay_type() == 2);

                    TextView btnCheck = helper.getView(R.id.btnCheck);
                    btnCheck.setVisibility(View.VISIBLE);
                    //选择状态
                    btnCheck.setSelected(mallOrderData.isCheck());

                    // The position is captured at bind time. The click toggles the flag of the
                    // list entry at that position, and notifyDataSetChanged then rebinds every row
                    // so btnCheck shows the new state.
                    final int position = helper.getAdapterPosition();
                    //点击切换选中状态
                    headRoot.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            boolean isCheck = !item.getMallOrderData().isCheck();
                            mallOrderDataList.get(position).getMallOrderData().setCheck(isCheck);
                            mAdapter.notifyDataSetChanged();
                        }
                    });

                    helper.setText(R.id.tv_order_number, "订单号:" + mallOrderData.getOrder_serial_number());

                    //付款状态 1 待付款 2 已付款
                    int payment_state = Integer.parseInt(mallOrderData.getPayment_state());
                    //提货状态 2 已提货
                    int pickup_state = Integer.parseInt(mallOrderData.getPickup_state());

                    //是否全部退货
                    int if_refund = mallOrderData.getIf_refund();
                    // True when every unit was refunded; for example, 3 ordered and 3 refunded
                    // gives 0, so true.
                    boolean isAllRefund = (mallOrderData.getCommodity_quantity() - mallOrderData.getRefund_quantity()) == 0;
                    // The label comes from the payment state (1 or 2) and whether pickup_state is
                    // 2. A full refund overrides every label except unpaid without pickup; payment
                    // states other than 1 or 2 leave the label as bound earlier.
                    if (payment_state == 1) {
                        if (pickup_state == 2) {
                            helper.setText(R.id.tv_order_state, isAllRefund ? "已退货" : "待支付已提货");
                        } else {
                            helper.setText(R.id.tv_order_state, "待支付待提货");
                        }
                    } else if (payment_state == 2) {
                        if (pickup_state == 2) {
                            helper.setText(R.id.tv_order_state, isAllRefund ? "已退货退款" : "已支付已提货");
                        } else {
                            helper.setText(R.id.tv_order_state, isAllRefund ? "已退款" : "已支付待提货");
                        }
                    }


                    break;
                case 2:
                    mallOrderData = item.getMallOrderData();
                    helper.setText(R.id.tv_goods_name, mallOrderData.getCategory_name());//分类名称
                    helper.setText(R.id.tv_unit_price, "¥" + mallOrderData.getCommodity_price());//原单价
                    helper.setText(R.id.tv_goods_number, "x" + mallOrderData.getCommodity_quantity());//商品数量

                    MallOrderData logisticInfo = item.getMallOrderData();
                    // The outlet name is shown in the address view; the "" prefix turns a null
                    // value into the text null rather than throwing.
                    helper.setText(R.id.tv_address, "" + logisticInfo.getOutlets_name());

                    ImageView iv_goods = helper.getView(R.id.iv_goods);
                    // The image URL is the base image path plus the relative commodity path, with
                    // 2-pixel rounded corners and the default drawable used both while loading and
                    // on error.
                    Glide.with(mContext)
                            .load(Model.URL_BASE_IMAGE_PATH + logisticInfo.getCommodity_url())
                            .transform(new RoundedCorners(2))
                            .placeholder(AppBranchUtil.getDefaultDrawable())
                            .centerCrop()
                            .error(AppBranchUtil.getDefaultDrawable())
                            .into(iv_goods);

                    break;

            }
        }
    }

    /**
     * 选择发票类型
     */
    public void showBillTypeDialog() {
        // The array index doubles as the choice: position 0 sets invoice type 1, position 1 sets
        // 2, and -1 (cancel) leaves the current value and label alone.
        String[] billTypeStr = {"增税值普通发票", "增税值专用发票"};
        alertView = new AlertView(null, null, "取消", null,
                billTypeStr, mContext, AlertView.Style.ActionSheet, new com.bigkoo.alertview.OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                alertView.dismissImmediately();
                BLogUtils.e(TAG, "position=" + position);

                if (position == -1) {//取消
                    return;
                }

                switch (position) {
                    case 0:
                        invoice_type = 1;
                        break;
                    case 1:
                        invoice_type = 2;
                        break;

                }
                // The label is read from the same array by position, so it stays in step with
                // invoice_type.
                billType.setText("" + billTypeStr[position]);
            }
        });
        alertView.show();
    }


    @Override
    public void onClickable(int flag) {

    }

    @Override
    @OnClick({R.id.btnConfirm, R.id.business, R.id.businessInfoClose,
            R.id.btnInfoConfirm,
            R.id.billType, R.id.btnBillConfirm, R.id.btnBillCancel})
    public void onClick(View view) {
        // Every case except cancel, close and the default case first passes the
        // DataReqInterceptUtils check keyed by its view id.
        switch (view.getId()) {
            case R.id.billType:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.billType)) {
                    return;
                }
                // Only user type 1 can open the type picker; other users keep the value
                // refreshBillData set.
                if (applyData.getUser_type() == 1) {
                    showBillTypeDialog();
                }
                break;
            case R.id.btnBillCancel:
                //取消开票
                billInfoLayout.setVisibility(View.GONE);
                break;
            case R.id.btnBillConfirm:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnBillConfirm)) {
                    return;
                }
                // The checks run in order and stop at the first empty field with its own toast.
                // Company users must fill every field except the special remark; personal users
                // need only name and id card.
                if (isCompanyBill) {
                    //公司企业
                    if (StringUtils.isEmpty(companyName.getText().toString())) {
                        ToastUtils.show(mContext, "公司名称不可为空", 1500);
                        return;
                    }
                    if (StringUtils.isEmpty(taxPayerNumber.getText().toString())) {
                        ToastUtils.show(mContext, "税号不可为空", 1500);
                        return;
                    }
                    if (StringUtils.isEmpty(address.getText().toString())) {
                        ToastUtils.show(mContext, "请输入地址信息", 1500);
                        return;
                    }
                    if (StringUtils.isEmpty(phone.getText().toString())) {
                        ToastUtils.show(mContext, "请输入电话", 1500);
                        return;
                    }
                    if (StringUtils.isEmpty(bankName.getText().toString())) {
                        ToastUtils.show(mContext, "请输入开户行", 1500);
                        return;
                    }
                    if (StringUtils.isEmpty(bankAccount.getText().toString())) {
                        ToastUtils.show(mContext, "请输入账号", 1500);
                        return;
                    }
                    if (StringUtils.isEmpty(email.getText().toString())) {
                        ToastUtils.show(mContext, "请输入邮箱", 1500);
                        return;
                    }
                    // After refreshBillData and showBillTypeDialog the value is 1 or 2; this check
                    // covers any other value.
                    if (!(invoice_type == 1 || invoice_type == 2)) {
                        ToastUtils.show(mContext, "请选择开票类型", 1500);
                        return;
                    }

                } else {
                    //个体
                    if (StringUtils.isEmpty(personName.getText().toString())) {
                        ToastUtils.show(mContext, "姓名不可为空", 1500);
                        return;
                    }
                    if (StringUtils.isEmpty(personCard.getText().toString())) {
                        ToastUtils.show(mContext, "身份证号不可为空", 1500);
                        return;
                    }

                }
                //申请开票
                doRequest(2689);
                break;
            case R.id.btnInfoConfirm:
                //点击，重新提交实名信息
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnInfoConfirm)) {
                    return;
                }
                //检测是否填写完整
                if (StringUtils.isEmpty(businessPath)) {
                    ToastUtils.show(mContext, "请上传营业执照", 1500);
                    return;
                }
                doRequest(26905);
                break;
            case R.id.businessInfoClose:
                businessInfoLayout.setVisibility(View.GONE);
                break;
            case R.id.btnConfirm:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnConfirm)) {
                    return;
                }
                //选中订单
                orderId = "";
                // Scans every entry. Because the head and content entries of an order share one
                // object, a ticked order is seen twice, and the comma-wrapped contains test adds
                // it once. For example, ticked ids 5 and 12 give "5,12", and "12" is not matched
                // inside "112".
                if (mallOrderDataList != null && mallOrderDataList.size() > 0) {
                    for (int i = 0; i < mallOrderDataList.size(); i++) {
                        String orderTemp = "" + mallOrderDataList.get(i).getMallOrderData().getId_str();
                        //已经选中，并且没有添加到列表中
                        if (mallOrderDataList.get(i).getMallOrderData().isCheck()
                                && !("," + orderId + ",").contains("," + orderTemp + ",")) {
                            if (!StringUtils.isEmpty(orderId)) {
                                orderId = orderId + ",";
                            }
                            orderId = orderId + mallOrderDataList.get(i).getMallOrderData().getId_str();
                        }

                    }
                }
                if (StringUtils.isEmpty(orderId)) {
                    ToastUtils.show(mContext, "请选择开票的单据", 1500);
                    return;
                }
                BLogUtils.e(TAG, "orderId=" + orderId);
                //获取实名状态
                doRequest(26902);
                break;

            case R.id.business:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.business)) {
                    return;
                }
                // TakePhotoActivity receives the current path and the request code; its result
                // arrives in onActivityResult.
                mIntent = new Intent(mContext, TakePhotoActivity.class);
                mIntent.putExtra("photoPath", businessPath);
                mIntent.putExtra("requestCode", REQ_BUSINESS);
                startActivityForResult(mIntent, REQ_BUSINESS);
                break;
            default:
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQ_BUSINESS:
                // Only result code 200 is accepted; the returned path is stored for 26905 and
                // previewed with the base image path prefixed.
                if (resultCode == 200) {
                    businessPath = data.getStringExtra("photoPath");
                    //加载图片
                    Glide.with(this)
                            .load(Model.URL_BASE_IMAGE_PATH + businessPath)
                            .transform(new RoundedCorners(5))
                            .placeholder(AppBranchUtil.getDefaultDrawable())
                            .centerCrop()
                            .error(AppBranchUtil.getDefaultDrawable())
                            .into(business);

                }
                break;
        }
    }


    /**
     * Same one-button alert as showMsgTip, but it takes the message as given and uses this as the
     * context.
     */
    private void showModelDialog(String msg) {
        alertView = new AlertView("温馨提示", msg, null, null, new String[]{"我知道了"},
                this, AlertView.Style.Alert,
                new com.bigkoo.alertview.OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        if (position == 0) {
                            alertView.dismissImmediately();
                        }
                    }
                });
        alertView.show();
    }


    @Override
    public void releaseOnDestroy() {
        // Releases the ButterKnife bindings made in initViews.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public void showDialog() {
        // Opens the progress dialog with an empty message; disDialog closes it in the success
        // branches.
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {
        // A reply can arrive after the activity is finished, so a destroyed activity skips the
        // dismiss call.
        if (((Activity) mContext).isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Page statistics are keyed by TAG; each onPageStart here is paired with onPageEnd in
        // onPause.
        MobclickAgent.onPageStart(TAG); //统计页面
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ends the page timing that onResume started, under the same TAG.
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }

}
