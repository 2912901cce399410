/*
 * Shows the signed-in user's complaint list with a month filter and a status filter, and lets the
 * user start a new complaint or call the service number. doRequest builds each form post and sends
 * it through OkHttpUtils, and every reply comes back to the shared httpCallBack, which switches on
 * the same request id. The list is paged through the offset and limit fields: a new filter,
 * search, refresh or returned result resets offset to 0, and each successful page advances it by
 * limit. The month shown in btnDate and the status field are read by every list request, so they
 * must be set before the first load in initValues.
 */
package com.dorbelia.tma.tjyf.mymine.complain;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.alertview.AlertView;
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
import com.common.view.pickerView.TimePickerView;
import com.common.view.recycleview.SwipeItemLayout;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnRefreshLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.WebViewActivity;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.ButtonUtils;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

/**
 * 投诉列表页
 */
public class ComplainActivity extends BaseActivity {

    public static final int REQ_CALL_PHONE = 100;
    private final String TAG = "ComplainActivity";
    private Unbinder unbinder;
    private Context mContext;
    private Intent mIntent;
    /**
     * One field holds whichever AlertView is open; each dialog's item listener dismisses through
     * this field, so opening a new dialog replaces the reference the older listener would use.
     */
    AlertView alertView;

    @BindView(R.id.btnType)
    TextView btnType;
    @BindView(R.id.btnDate)
    TextView btnDate;
    @BindView(R.id.btnSearch)
    TextView btnSearch;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.btnComplainHelp)
    ImageView btnComplainHelp;
    @BindView(R.id.gifView)
    GifImageView gifView;
    @BindView(R.id.searchLayout)
    RelativeLayout searchLayout;
    @BindView(R.id.btnComplain)
    ImageView btnComplain;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.swipeLayout)
    SmartRefreshLayout swipeLayout;
    private View emptyView;
    private TextView emptyTip;
    private TimePickerView pvTime;

    private String[] ComplainTypeStr = new String[]{};
    //投诉类型
    private ArrayList<ComplainTypeData> mTypeList = new ArrayList<>();
    /**
     * The type the user picked in showComplainDialog; the submit request, its success handling and
     * the success dialog all read it, so it must be set before doRequest(2703).
     */
    private ComplainTypeData complainTypeData;
    /**
     * Backing list handed to the adapter at construction; paging code clears and refills it when
     * the first page arrives.
     */
    private ArrayList<ComplainData> mList = new ArrayList<>();
    /**
     * Start index of the next page to fetch; 0 means the next reply replaces the list instead of
     * appending to it.
     */
    private int offset = 0;
    /**
     * Page size sent with every list request and added to offset after each successful page.
     */
    private int limit = 10;

    //投诉
    private static final int TYPE_COMPLAIN = 300;
    /**
     * Request code used when opening a complaint's detail screen; onActivityResult reloads the
     * list when that screen returns 200.
     */
    private static final int TYPE_FEEDBACK = 1000;
    /**
     * Status filter sent with list requests; an empty string is sent for the "全部" choice,
     * otherwise the code chosen in showComplainChooseDialog.
     */
    private String status = "";

    //初始化控件变量
    @Override
    public void initParameters() {
        mContext = this;
    }

    //初始化界面控件
    @Override
    public void initViews() {
        setContentView(R.layout.activity_complain_layout);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        // Title text comes from the string resource; the empty-string prefix only forces a String.
        toolbarTitle.setText("" + mContext.getResources().getString(R.string.title_complain_list));

        //设置导航图标
        toolbar.setNavigationIcon(R.mipmap.icon_back);
        //设置导航图标点击事件
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Order matters: initTime fills btnDate with the current month before the first list
        // request reads it, and initRecycleView attaches the adapter before any reply tries to
        // fill it.
        initTimePicker();
        initTime();
        initRecycleView();
        offset = 0;
        // Both the first list page and the complaint type list are fetched on start; the type list
        // must arrive before btnComplain can open its dialog.
        doRequest(2701);
        doRequest(2702);
    }

    /**
     * Created at field initialisation with mList as its data, so it exists before initRecycleView
     * attaches it; convert fills one row per ComplainData.
     */
    BaseQuickAdapter mAdapter = new BaseQuickAdapter<ComplainData, BaseViewHolder>(R.layout.item_complain_layout, mList) {
        @Override
        protected void convert(BaseViewHolder helper, ComplainData complainData) {
            RelativeLayout complainRoot = helper.getView(R.id.complainRoot);
            ImageView complainImage = helper.getView(R.id.complainImage);
            TextView complainType = helper.getView(R.id.complainType);
            TextView complainDate = helper.getView(R.id.complainDate);
            TextView complainState = helper.getView(R.id.complainState);

            int position = helper.getAdapterPosition();
            complainType.setText("" + complainData.getComplaint_content());
            complainDate.setText("" + complainData.getAdd_time());
            //投诉状态：1为已处理，其余显示处理中
            int status = complainData.getStatus();
            // Status 1 is the only value shown in green as handled; 0, 2 and any other value fall
            // to the same red in-progress text.
            switch (status) {
                case 0:
                    complainState.setText("处理中");
                    complainState.setTextColor(mContext.getResources().getColor(R.color.word_red_Ee6862));
                    break;
                case 1:
                    complainState.setText("已处理");
                    complainState.setTextColor(mContext.getResources().getColor(R.color.word_green_4ece4c));
                    break;
                case 2:
                    complainState.setText("处理中");
                    complainState.setTextColor(mContext.getResources().getColor(R.color.word_red_Ee6862));
                    break;
                default:
                    complainState.setText("处理中");
                    complainState.setTextColor(mContext.getResources().getColor(R.color.word_red_Ee6862));
                    break;
            }

            /**
             * 点击查看投诉详情
             */
            complainRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opened for a result with TYPE_FEEDBACK so a 200 result from the detail
                    // screen triggers a reload from the first page.
                    mIntent = new Intent(mContext, ComplainShowActivity.class);
                    mIntent.putExtra("complainData", complainData);
                    startActivityForResult(mIntent, TYPE_FEEDBACK);
                }
            });
        }
    };

    /**
     * 初始化recycleView
     */
    public void initRecycleView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        // Tells the RecyclerView its own size does not depend on adapter contents, letting it skip
        // relayout when rows change.
        recycler.setHasFixedSize(true);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(linearLayoutManager);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // The empty view is added after the adapter is attached, so with no rows the adapter shows
        // the "no complaints" tip.
        recycler.setAdapter(mAdapter);
        addEmptyView();
        // 刷新和加载时禁止操作内容
        swipeLayout.setDisableContentWhenRefresh(true);
        swipeLayout.setDisableContentWhenLoading(true);

        //下拉刷洗和加载更多
        swipeLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            //上拉加载更多
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                doRequest(2701);
            }

            //下拉刷新
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                offset = 0;
                doRequest(2701);
            }
        });

        // Routes touches through SwipeItemLayout so swipeable rows can open and close.
        recycler.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
    }

    /**
     * 加入空布局
     */
    private void addEmptyView() {
        // Inflated without a parent, so the layout's own params are dropped; the next line sets
        // match-parent params explicitly so the empty view fills the list area.
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mAdapter.setEmptyView(emptyView);
        emptyTip = (TextView) emptyView.findViewById(R.id.emptyView_tip);
        emptyTip.setText("您暂时没有投诉记录");
    }

    /**
     * Builds the form for one of three request ids and posts it; any other id falls through the
     * switch and sends nothing. Only 2701 shows the progress dialog here.
     */
    @Override
    public void doRequest(int requestId, Object... params) {
        Map<String, Object> mParams = new HashMap<>();
        Map<String, String> headMap = new HashMap<>();
        List list = new ArrayList<>();
        switch (requestId) {
            case 2701: {
                showDialog();
                // The token is read from SharedPreferences with an empty-string default, so a
                // signed-out user sends an empty token.
                mParams.put("token", (String) SPUtils.get(mContext, "token", ""));
                mParams.put("deviceId", CommonUtils.getUUID(mContext));
                mParams.put("offset", offset);
                mParams.put("limit", limit);
                mParams.put("order", "desc");
                mParams.put("sort", "add_time");
                mParams.put("queryFlag", "user");
                // The month filter is taken straight from the button text, in yyyy-MM form as
                // written by initTime or the picker.
                mParams.put("add_time", "" + btnDate.getText());
                mParams.put("status", "" + status);
                mParams.put("yywl_type", "logistics");
                mParams.put("yywl_source", "android");
                mParams.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                // 日志中不输出token
                Map<String, Object> logParams = new HashMap<>(mParams);
                logParams.remove("token");
                String complainListJson = JsonUtil.objectToJson(logParams);
                BLogUtils.e(TAG, "complainListJson=" + complainListJson);
                new OkHttpUtils().postFormContext("" + requestId, "https://www.carrier.example/api/complaint/getComplaint.htm", mParams, list, requestId, httpCallBack, mContext, (Activity) mContext);
                break;
            }
            case 2702: {
                mParams.put("token", (String) SPUtils.get(mContext, "token", ""));
                mParams.put("deviceId", CommonUtils.getUUID(mContext));
                mParams.put("yywl_type", "logistics");
                mParams.put("yywl_source", "android");
                mParams.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                // 日志中不输出token
                Map<String, Object> logParams = new HashMap<>(mParams);
                logParams.remove("token");
                String complainTypeListJson = JsonUtil.objectToJson(logParams);
                BLogUtils.e(TAG, "complainTypeListJson=" + complainTypeListJson);
                new OkHttpUtils().postFormContext("" + requestId, "https://www.carrier.example/api/complaint/getComplaintContent.htm", mParams, list, requestId, httpCallBack, mContext, (Activity) mContext);
                break;
            }
            case 2703: {
                mParams.put("token", (String) SPUtils.get(mContext, "token", ""));
                mParams.put("deviceId", CommonUtils.getUUID(mContext));
                // Reads complainTypeData, which only showComplainDialog sets; both id and text of
                // the chosen type are sent as strings.
                mParams.put("complaint_content_id", "" + complainTypeData.getComplaint_content_id());
                mParams.put("complaint_content", "" + complainTypeData.getComplaint_content());
                mParams.put("yywl_type", "logistics");
                mParams.put("yywl_source", "android");
                mParams.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                // 日志中不输出token
                Map<String, Object> logParams = new HashMap<>(mParams);
                logParams.remove("token");
                String complainAddJson = JsonUtil.objectToJson(logParams);
                BLogUtils.e(TAG, "complainAddJson=" + complainAddJson);
                new OkHttpUtils().postFormContext("" + requestId, "https://www.carrier.example/api/complaint/addComplaint.htm", mParams, list, requestId, httpCallBack, mContext, (Activity) mContext);
                break;
            }
        }
    }

    @Override
    public void releaseOnDestroy() {
        // unbinder is only set in initViews, so the null check covers a destroy that happens
        // before views were bound.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onClickable(int i) {

    }

    @OnClick({R.id.btnComplain, R.id.btnComplainHelp, R.id.btnDate, R.id.btnSearch, R.id.btnType})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnComplain:
                // When the type list is still empty, typically because request 2702 failed, the
                // user gets a retry toast and the types are fetched again instead of opening an
                // empty dialog.
                if(mTypeList!=null&&mTypeList.size()>0){
                    showComplainTypeDialog();
                }else {
                    ToastUtils.show(mContext,"投诉请求失败，请重试",1000);
                    doRequest(2702);
                }

                break;
            case R.id.btnComplainHelp: {
                // ButtonUtils.isFastDoubleClick ignores a second tap on the help button when it
                // reports a repeat.
                if (ButtonUtils.isFastDoubleClick(R.id.btnComplainHelp)) {
                    return;
                }
                goComplainHelp();
            }
            break;
            case R.id.btnDate:
                if (pvTime != null) {
                    Calendar calender = Calendar.getInstance();
                    // The picker range is recomputed on each open as the current year minus 20 up
                    // to the current year.
                    pvTime.setRange(calender.get(Calendar.YEAR) - 20, calender.get(Calendar.YEAR));
                    // The picker starts on the month already shown in btnDate, parsed as yyyy-MM,
                    // or on today when the button text is empty.
                    pvTime.setTime(StringUtils.isEmpty(btnDate.getText().toString()) ? new Date() : new Date(TimeUtils.parseStringToMillis(btnDate.getText().toString(),"yyyy-MM")));
                    pvTime.show();
                }

                break;
            case R.id.btnSearch:
                // Search reloads from the first page with the current month and status filters.
                offset=0;
                doRequest(2701);
                break;
            case R.id.btnType:
                showComplainChooseDialog();
                break;
        }
    }

    public void goComplainHelp() {
        mIntent = new Intent(mContext, WebViewActivity.class);

        // The help PDF address passes through CommonUtils.getAssetPdfUrl with the flag true, and
        // its result is what the WebViewActivity loads.
        String pdfContext = CommonUtils.getAssetPdfUrl(true, "https://files.carrier.example/Common/ComplainHelp.pdf");
        BLogUtils.e(TAG, "url=" + pdfContext);
        mIntent.putExtra("load_url", pdfContext);
        mIntent.putExtra("title", mContext.getResources().getString(R.string.title_complain_help));
        startActivity(mIntent);
    }

    /**
     * Receives replies for every request this screen sends; the requestId passed to OkHttpUtils
     * comes back here and selects the branch.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestId, String result) {
            switch (requestId) {
                case 2701:
                    // The dialog is dismissed and refresh and load-more animations are stopped
                    // before parsing, so a malformed reply that throws below still leaves the list
                    // usable.
                    disDialog();
                    BLogUtils.e(TAG, "complainListSuccess=" + result.toString());
                    if (swipeLayout != null) {
                        swipeLayout.finishRefresh();
                        swipeLayout.finishLoadMore();
                    }

                    try {
                        JSONObject jsonObject = new JSONObject(result.toString());
                        int state = jsonObject.getInt("state");
                        // State 200 means success; any other state shows the server's msg text as
                        // a toast and leaves the list as it was.
                        if (state == 200) {
                            JSONObject datasObject = jsonObject.getJSONObject("datas");
                            int total = datasObject.getInt("total");
                            List<ComplainData> temp = new ArrayList<>();
                            // Zero results clear the list so the empty view shows, and load-more
                            // is turned off in both the adapter and the refresh layout.
                            if (total == 0) {
                                mList.clear();
                                mAdapter.setNewData(mList);
                                mAdapter.loadMoreComplete();
                                mAdapter.loadMoreEnd();
                                mAdapter.setEnableLoadMore(false);
                                swipeLayout.setEnableLoadMore(false);
                                mAdapter.notifyDataSetChanged();
                            } else if (total > (offset + limit)) {
                                if (offset == 0) {
                                    mList.clear();
                                }

                                JSONArray jsonArray = datasObject.getJSONArray("rows");

                                temp = JsonUtil.getListBean(jsonArray.toString(), ComplainData.class);

                                // On the first page the rows replace the adapter's data; later
                                // pages are appended with addData.
                                if (offset == 0) {
                                    mList.addAll(temp);
                                    mAdapter.replaceData(temp);
                                } else {
                                    mAdapter.addData(temp);
                                }
                                mAdapter.setEnableLoadMore(true);
                                swipeLayout.setEnableLoadMore(true);
                                offset = offset + limit;
                                mAdapter.notifyDataSetChanged();

                            } else {
                                if (offset == 0) {
                                    mList.clear();
                                }
                                JSONArray jsonArray = datasObject.getJSONArray("rows");

                                temp = JsonUtil.getListBean(jsonArray.toString(), ComplainData.class);

                                if (offset == 0) {
                                    mList.addAll(temp);
                                    mAdapter.replaceData(temp);
                                } else {
                                    mAdapter.addData(temp);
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
                        BLogUtils.e(TAG, "complainList exception=" + e.getMessage());
                    }
                    break;
                case 2702:
                    BLogUtils.e(TAG, "complainTypeListSuccess=" + result.toString());
                    if (swipeLayout != null) {
                        swipeLayout.finishRefresh();
                        swipeLayout.finishLoadMore();
                    }
                    disDialog();
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int state = jsonObject.getInt("state");
                        if (state == 200) {

                            JSONArray datasArray = jsonObject.getJSONArray("datas");
                            // A successful reply replaces the whole type list; on failure the old
                            // list stays, which keeps btnComplain in its retry branch while the
                            // list is empty.
                            mTypeList = JsonUtil.getListBean(datasArray.toString(), ComplainTypeData.class);
                        } else {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "complainType exception=" + e.getMessage());
                    }
                    break;
                case 2703:
                    BLogUtils.e(TAG, "complainAddSuccess=" + result.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int state = jsonObject.getInt("state");
                        if (state == 200) {
                            // Type id 100 is the one that also starts a phone call in
                            // showComplainDialog; for it no success dialog is shown, but the list
                            // is still reloaded from the first page.
                            if (complainTypeData.getComplaint_content_id() != 100) {
                                //投诉成功
                                showComplainSuccessDialog();
                            }
                            offset = 0;
                            doRequest(2701);
                        } else {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "routeAdd exception=" + e.getMessage());
                    }
                    break;
                // Handles request id 1202 when a reply with that id reaches this callback; on
                // success the whole reply is saved as login info.
                case 1202:
                    BLogUtils.e(TAG, "LoginSuccess=" + result.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int state = jsonObject.getInt("state");
                        if (state == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, result.toString());
                        } else {
                            // A failure whose msg contains "TimeOut" is replaced by a generic
                            // timeout toast; other messages are shown as sent.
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
            }
        }

        @Override
        public void onError(int requestId, String errorMsg, int errorCode) {
            // The animations are stopped and the dialog dismissed first, so a failed request never
            // leaves the list locked.
            super.onError(requestId, errorMsg, errorCode);
            //结束刷新和加载
            if (swipeLayout != null) {
                swipeLayout.finishRefresh();
                swipeLayout.finishLoadMore();
            }
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (errorMsg == null ? "" : errorMsg.toString()) + ",requestCode=" + requestId + "errorCode," + errorCode);
            // 对各种错误进行处理
            UserLoginUtil.dealWithError(ComplainActivity.this, mContext, requestId, errorMsg, errorCode, httpCallBack);

        }
    };


    public void showDialog() {
        // Shows the shared progress dialog with an empty message; doRequest calls this only for
        // list requests.
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {
        // Dismissing after the activity is destroyed is skipped, since replies and onPause can
        // arrive late.
        if (((Activity) mContext).isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }


    /**
     * 检查拨打电话的权限
     */
    private void isCallPhone(final String phoneNumber) {
        // With CALL_PHONE already granted the call starts at once; otherwise a prompt explains the
        // request first, and only its confirm button goes on to the system request.
        if (XXPermissions.isGrantedPermissions(mContext, "android.permission.CALL_PHONE")) {//检查权限，判断是否拥有了某些权限
            //用户已经授予了相应权限，可以去进行相应的业务操作
            callPhone(phoneNumber);
        } else {
            alertView = new AlertView("温馨提示", "我们将访问您的拨打电话权限，\n是否授权访问？", null, new String[]{"取消", "确定"}, null, mContext, AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
                @Override
                public void onItemClick(Object o, int position) {
                    //判断用户点击了确定还是取消按钮
                    switch (position) {
                        case 0: //取消
                            alertView.dismissImmediately();
                            break;
                        case 1: //确定
                            alertView.dismissImmediately();
                            callPhone(phoneNumber);
                            break;
                    }
                }
            });

            alertView.show();
        }
    }

    /**
     * 拨打电话
     */
    private void callPhone(String phoneNumber) {
        // Requests CALL_PHONE through XXPermissions and dials in onGranted; the number is captured
        // from the parameter.
        XXPermissions.with(mContext)
                .permission("android.permission.CALL_PHONE")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        CommonUtils.callPhone(mContext, phoneNumber);
                        BLogUtils.e(TAG, "用户同意了拨打电话权限");
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // When the user has denied permanently, the system dialog will not appear
                        // again, so the prompt offers to open the app's permission settings
                        // instead.
                        if (never) {
                            BLogUtils.e(TAG, "用户永久拒绝了拨打电话权限");
                            alertView = new AlertView("温馨提示", "请到手机的设置页面打开【拨打电话】" + "\n权限后才可以进行后续操作，是否去设置？", null, new String[]{"取消", "确定"}, null, mContext, AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
                                @Override
                                public void onItemClick(Object o, int position) {
                                    //判断用户点击了确定还是取消按钮
                                    switch (position) {
                                        case 0: //取消
                                            alertView.dismissImmediately();
                                            break;
                                        case 1: //确定
                                            alertView.dismissImmediately();
                                            XXPermissions.startPermissionActivity(mContext, "android.permission.CALL_PHONE");
                                            break;
                                    }
                                }
                            });
                            alertView.show();
                        } else {
                            // A plain denial is only logged; the call does not happen and no
                            // message is shown.
                            BLogUtils.e(TAG, "获取拨打电话权限失败");
                        }

                    }
                });
    }

    private void initTimePicker() {
        // Month-and-year picker limited to the last 20 years; non-cyclic wheels stop at the range
        // ends.
        pvTime = new TimePickerView(mContext, TimePickerView.Type.YEAR_MONTH);
        Calendar calender = Calendar.getInstance();
        pvTime.setRange(calender.get(Calendar.YEAR) - 20, calender.get(Calendar.YEAR));
        pvTime.setTime(new Date());
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        //时间选择后回调
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date) {
                // The chosen date is formatted to yyyy-MM and parsed back, so the compared millis
                // come from the year and month alone.
                long beginTimeMillis = TimeUtils.parseStringToMillis(getTime(date), "yyyy-MM");
                // A month whose millis exceed Model.currentTime is rejected with a toast, and the
                // button text and list stay unchanged.
                if (beginTimeMillis > Model.currentTime) {
                    ToastUtils.show(mContext, "请选择有效月份!", 1000);
                    return;
                }
                // An accepted month replaces the filter and reloads the list from the first page.
                btnDate.setText("" + getTime(date));
                offset=0;
                doRequest(2701);
            }
        });
    }

    public static String getTime(Date date) {//可根据需要自行截取数据显示
        // A new formatter is built on each call with the default locale, giving year and month
        // only, as the picker and list request expect.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        return format.format(date);
    }

    private void initTime() {
        // Passing the date through a GregorianCalendar yields the same instant, so the button
        // shows the current month in yyyy-MM form.
        Date d1 = new Date();
        Calendar cal = new GregorianCalendar();
        cal.setTime(d1);
        Date d2 = cal.getTime();

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        String ds2 = format.format(d2);
        btnDate.setText("" + ds2);
    }

    /**
     * 选择投诉类型dialog
     */
    public void showComplainChooseDialog() {
        // The options are filter labels; the position picked indexes both this array and the
        // status code chosen below.
        String[] complainTypeStr = new String[]{"全部", "处理中", "已处理"};
        alertView = new AlertView(null, null, "取消", null,
                complainTypeStr, mContext, AlertView.Style.ActionSheet, new com.bigkoo.alertview.OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                alertView.dismissImmediately();
                BLogUtils.e(TAG, "position=" + position);
                // Cancel only closes the sheet and leaves the current filter in place.
                if (position == AlertView.CANCELPOSITION) {
                    return;
                }
                // Position 0 clears the filter, 1 sends "10" and 2 sends "1"; any other position
                // keeps the previous status.
                switch (position) {
                    case 0:
                        status = "";
                        break;
                    case 1:
                        status ="10";
                        break;
                    case 2:
                        status = "1";
                        break;

                }
                // Safe to index here because cancel has already returned, so position is one of
                // the three options.
                btnType.setText("" + complainTypeStr[position]);
                offset=0;
                doRequest(2701);
            }
        });
        alertView.show();
    }

    /**
     * 显示投诉的类型dialog
     */
    public void showComplainDialog() {
        // Labels are built from mTypeList in order, so the tapped position maps back to the same
        // ComplainTypeData.
        String[] strings = new String[mTypeList.size()];
        for (int i = 0; i < mTypeList.size(); i++) {
            ComplainTypeData complainTypeData = mTypeList.get(i);
            strings[i] = complainTypeData.getComplaint_content();
        }
        alertView = new AlertView("投诉类型", null, "取消", null,
                strings, mContext, AlertView.Style.ActionSheet, new com.bigkoo.alertview.OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                alertView.dismissImmediately();
                if (position == AlertView.CANCELPOSITION) {
                    return;
                }
                BLogUtils.e(TAG, "position=" + position);
                // Stores the choice for doRequest(2703) and its reply handler.
                complainTypeData = mTypeList.get(position);
                // Type id 100 also starts the call flow, and the complaint is still submitted
                // right after.
                if (complainTypeData.getComplaint_content_id() == 100) {
                    isCallPhone(Model.serviceNumber);
                }
                doRequest(2703);
            }
        });
        alertView.show();
    }

    /**
     * 显示问题选择的类型
     */
    public void showComplainTypeDialog() {
        // Option 0 starts the phone flow; option 1 opens the complaint form with the loaded type
        // list.
        String[] strings = new String[]{"我要咨询(拨打400电话)", "我要投诉(运输、结算等问题)"};
        alertView = new AlertView("反馈问题类型", null, "取消", null,
                strings, mContext, AlertView.Style.ActionSheet, new com.bigkoo.alertview.OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                alertView.dismissImmediately();
                if (position == AlertView.CANCELPOSITION) {
                    return;
                }
                if (position == 0) {
                    isCallPhone(Model.serviceNumber);
                } else if (position == 1) {
                    // DataReqInterceptUtils.isFastDoubleRequest(3000) drops the tap when it
                    // reports a repeat, so the form is not opened twice.
                    if(DataReqInterceptUtils.isFastDoubleRequest(3000)){
                        return;
                    }
                    mIntent = new Intent(mContext, ComplainDetailActivity.class);
                    // mTypeList is an ArrayList, which lets putExtra pass it as a Serializable
                    // extra.
                    mIntent.putExtra("typeList", mTypeList);
                    startActivityForResult(mIntent, TYPE_COMPLAIN);
                }

            }
        });
        alertView.show();
    }


    //requestCode, resultCode, data返回信息
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 200 triggers a reload; both TYPE_COMPLAIN and TYPE_FEEDBACK results
        // refresh the list from the first page, and other codes change nothing.
        if(resultCode ==200){
            if(requestCode ==TYPE_COMPLAIN){
                offset=0;
                doRequest(2701);
            }
        }
        if(resultCode ==200){
            if(requestCode ==TYPE_FEEDBACK){
                offset=0;
                doRequest(2701);
            }
        }
    }

    public void showComplainSuccessDialog() {
        // The dialog title is the text of the type just submitted, taken from complainTypeData.
        String title = complainTypeData.getComplaint_content();
        String message = "提交成功！！\n我们会尽快处理您的投诉，会有服务人员与您进行联系，请保持手机畅通";

        // The dialog is built on the activity itself, and its single button only dismisses it.
        alertView = new AlertView(title, message, null, new String[]{"我知道了"}, null, ComplainActivity.this, AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                switch (position) {
                    case 0: //我知道了
                        alertView.dismissImmediately();
                        break;
                }
            }
        });
        alertView.show();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reports this screen to the analytics SDK under TAG as a page start and activity resume,
        // paired with the end and pause calls in onPause.
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
        BLogUtils.e(TAG, "onResume");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
        // Hides any progress dialog when leaving the screen; disDialog itself skips the call after
        // destroy.
        disDialog();
    }
}
