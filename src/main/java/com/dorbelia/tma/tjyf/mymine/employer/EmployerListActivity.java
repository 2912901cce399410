/*
 * Shows the user's employer bindings in a paged, pull-to-refresh list and lets the user accept,
 * reject, unbind, view an agreement or sign one for each row. Every server call goes through
 * doRequest, keyed by an integer request code. Every response comes back to the shared
 * httpCallBack, which switches on the same code. A successful accept, reject, unbind or sign-state
 * update resets offset and reloads the first page with code 2401. Accepting or signing first opens
 * an agreement web page for a result, and onActivityResult then sends 2404 or 1713 for the row
 * held in currentEmployee.
 */
package com.dorbelia.tma.tjyf.mymine.employer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.base.BaseActivity;
import com.common.utils.ActivityCollector;
import com.common.utils.BLogUtils;
import com.common.utils.CommonUtils;
import com.common.utils.JsonUtil;
import com.common.utils.OkHttpUtils;
import com.common.utils.ProgressUtil;
import com.common.utils.SPUtils;
import com.common.utils.StringUtils;
import com.common.utils.ToastUtils;
import com.common.view.RecycleViewDivider;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnRefreshLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.WebViewActivity;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

public class EmployerListActivity extends BaseActivity {

    /**
     * Used both as the log tag and as the analytics page name in onResume and onPause.
     */
    private final String TAG = "EmployerListActivity";
    /**
     * Set to this activity in initParameters. doRequest and disDialog cast it to Activity, and
     * initValues reads resources through it, so it must be assigned before any of them runs.
     */
    private Context mContext;
    private Unbinder unbinder;
    /**
     * Shared by every navigation in this class and overwritten on each click; it holds no state
     * between screens.
     */
    private Intent mIntent;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.swipeLayout)
    SmartRefreshLayout swipeLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.gifView)
    GifImageView gifView;
    private View emptyView;
    private TextView emptyTip;
    /**
     * Backing list handed to the adapter when it is constructed; the 2401 handler clears and
     * refills it when a first page (offset 0) arrives.
     */
    private ArrayList<EmployeeData> mList = new ArrayList<>();
    /**
     * Row index of the next page to request. Zero means the next list response replaces the rows;
     * each successful 2401 page advances it by limit.
     */
    private int offset = 0;
    private int limit = 10;
    /**
     * Request codes for the agreement page; onActivityResult uses them to decide between a
     * sign-state update (1713) and an accept request (2404).
     */
    private final int TYPE_TO_SIGN = 10001;
    private final int TYPE_TO_AGREE = 10002;
    /**
     * Row whose accept or sign flow is in progress, set by the click handlers before the agreement
     * page opens and read later by onActivityResult and the 1713 request. It starts as an empty
     * instance so those reads never hit null.
     */
    private EmployeeData currentEmployee = new EmployeeData();

    @Override
    public void initParameters() {
        mContext = this;
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_employer_list_layout);
        // Must follow setContentView because the @BindView lookups need the inflated layout; the
        // returned Unbinder is released in releaseOnDestroy.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        // Registers the activity with the shared ActivityCollector.
        ActivityCollector.addActivity(this);
        toolbarTitle.setText("" + mContext.getResources().getString(R.string.title_employee_list));
        toolbar.setNavigationIcon(R.mipmap.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Builds the list only after the bound views exist, since initRecycleView uses recycler
        // and swipeLayout.
        initRecycleView();
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onClickable(int flag) {

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reset on every start so that coming back from the detail, agreement or web screens
        // reloads the first page and shows updated states.
        offset = 0;
        doRequest(2401);
    }

    /**
     * Wires the list, adapter, empty view and pull-to-refresh. A pull-down resets offset and
     * reloads. A load-more sends the next page from the offset the last response left.
     */
    public void initRecycleView() {
        final LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recycler.setHasFixedSize(true);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(manager);
        // Draws a divider drawable between rows in the vertical list.
        recycler.addItemDecoration(new RecycleViewDivider(mContext,
                LinearLayoutManager.VERTICAL, R.drawable.divide_line_bg));
        // Attached before setAdapter so an empty result shows the placeholder at once.
        addEmptyView();
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recycler.setAdapter(mAdapter);
        // Load-more starts off and is switched on only when a 2401 response reports more rows than
        // offset + limit.
        swipeLayout.setEnableLoadMore(false);
        //是否在刷新的时候禁止列表的操作
        swipeLayout.setDisableContentWhenRefresh(true);
        //是否在加载的时候禁止列表的操作
        swipeLayout.setDisableContentWhenLoading(true);
        swipeLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                offset = 0;
                doRequest(2401);
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // No offset reset here; the value advanced by the previous response selects the
                // next page.
                doRequest(2401);
            }
        });
    }

    private void addEmptyView() {
        // Inflated with no parent, so the view has no layout params until the next line sets
        // MATCH_PARENT explicitly.
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mAdapter.setEmptyView(emptyView);
        emptyTip = emptyView.findViewById(R.id.emptyView_tip);
    }

    /**
     * One row per EmployeeData, backed by mList; convert rebinds every view each time a row is
     * recycled.
     */
    BaseQuickAdapter mAdapter = new BaseQuickAdapter<EmployeeData,
            BaseViewHolder>(R.layout.item_employee_layout, mList) {

        @Override
        protected void convert(BaseViewHolder helper, final EmployeeData employee) {
            final RelativeLayout rootLayout = helper.getView(R.id.employee_root);
            final TextView name = helper.getView(R.id.name);
            final TextView type = helper.getView(R.id.type);
            final TextView state = helper.getView(R.id.state);
            final TextView unBind = helper.getView(R.id.unBind);
            final TextView agreement = helper.getView(R.id.see_agreement);
            final TextView driverPhone = helper.getView(R.id.driver_phone);
            final TextView btnReject = helper.getView(R.id.btnReject);
            final TextView btnReceipt = helper.getView(R.id.btnReceipt);
            final TextView btnSign = helper.getView(R.id.btnSign);

            helper.getAdapterPosition();
            // Roles 5 and 50 show the legal person name and all other roles the real name;
            // toSignAgreement and employeeAlert test the same two roles.
            int userRole = employee.getUser_role_id();
            name.setText(userRole == 5 || userRole == 50
                    ? employee.getLegal_person_name() : employee.getReal_name());
            driverPhone.setText(employee.getPhone());
            // Maps the role id to a label: 1, 2, 3 and 4 each get their own text, 5 gets the
            // company label, and 6 and 60 share one label. Role 50 and any unlisted role show an
            // empty label.
            type.setText(employee.getUser_role_id() == 1
                    ? "车主&司机" : employee.getUser_role_id() == 2
                    ? "车主" : employee.getUser_role_id() == 3
                    ? "司机" : employee.getUser_role_id() == 4
                    ? "托运方" : employee.getUser_role_id() == 5 ? "物流公司"
                    : (employee.getUser_role_id() == 6
                    || employee.getUser_role_id() == 60) ? "运力加盟商"
                    : "");
            // Accept and reject are offered only while the binding is pending (state 0).
            btnReceipt.setVisibility(employee.getState() == 0 ? View.VISIBLE : View.GONE);
            btnReject.setVisibility(employee.getState() == 0 ? View.VISIBLE : View.GONE);
            int signState = employee.getSign_state();
            // Hidden first because row views are recycled; only a bound row with sign state 0 or 1
            // turns it back on below.
            btnSign.setVisibility(View.GONE);
            // Binding state: 0 pending (yellow), 1 bound (green), 2 rejected (red), 3 unbound
            // (red).
            switch (employee.getState()) {
                case 0:
                    state.setText("待确认");
                    state.setTextColor(mContext.getResources().getColor(R.color.word_yellow_fdb317));
                    break;
                case 1:
                    state.setText("已绑定");
                    state.setTextColor(mContext.getResources().getColor(R.color.word_green_4ece4c));
                    // Within a bound row, sign state 0 or 1 replaces the label with a red
                    // "agreement still to be signed" text and shows the sign button. State 2 shows
                    // a yellow "awaiting employer confirmation". Any other value keeps the green
                    // bound label.
                    switch (signState) {
                        case 0:
                        case 1:
                            btnSign.setVisibility(View.VISIBLE);
                            state.setText("待补签署雇佣协议");
                            state.setTextColor(mContext.getResources().getColor(R.color.word_red_ee6964));
                            break;
                        case 2:
                            state.setText("待雇主确认");
                            state.setTextColor(mContext.getResources().getColor(R.color.word_yellow_fdb317));
                            break;
                    }
                    break;
                case 2:
                    state.setText("已拒绝");
                    state.setTextColor(mContext.getResources().getColor(R.color.word_red_ee6964));
                    break;
                case 3:
                    state.setText("已解绑");
                    state.setTextColor(mContext.getResources().getColor(R.color.word_red_ee6964));
                    break;
            }

            rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The whole row is passed as an Intent extra, so EmployeeData must be
                    // Serializable or Parcelable.
                    mIntent = new Intent(mContext, EmployDetailActivity.class);
                    mIntent.putExtra("employee", employee);
                    startActivity(mIntent);
                }
            });

            unBind.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Unbinding is not sent directly; driverAddAlert asks for confirmation and
                    // only then issues 2402.
                    driverAddAlert(mContext, employee);
                }
            });

            // The agreement link appears only when the row has a non-empty prove path.
            agreement.setVisibility(!StringUtils.isEmpty(employee.getProve())
                    ? View.VISIBLE : View.GONE);
            agreement.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // isFastDoubleRequest, keyed by the view id, drops a second tap that comes too
                    // soon so the page is not opened twice.
                    if (DataReqInterceptUtils.isFastDoubleRequest(R.id.see_agreement))
                        return;
                    mIntent = new Intent(mContext, WebViewActivity.class);
                    // The PDF address is the image base path plus the row's prove value, wrapped
                    // by CommonUtils.getAssetPdfUrl.
                    String url = CommonUtils.getAssetPdfUrl(true,
                            Model.URL_BASE_IMAGE_PATH + employee.getProve());
                    BLogUtils.e(TAG, "url=" + url);
                    mIntent.putExtra("load_url", url);
                    mIntent.putExtra("title", "协议");
                    startActivity(mIntent);
                }
            });

            btnReject.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnReject))
                        return;
                    // A reject goes to the shared bind-update endpoint as 2403 with state 2.
                    doRequest(2403, employee.getId()
                            , employee.getOwner(), employee.getDriver_id(), 2);
                }
            });

            btnReceipt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnReceipt))
                        return;
                    // Stored before the dialog opens, because onActivityResult runs after the
                    // agreement page returns and has no other way to know the row.
                    currentEmployee = employee;
                    // Accepting asks for confirmation, then opens the agreement page with
                    // TYPE_TO_AGREE; only a result of 200 from that page sends 2404.
                    employeeAlert(employee);
                }
            });

            btnSign.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnSign))
                        return;
                    currentEmployee = employee;
                    // Opens the agreement page with TYPE_TO_SIGN; a result of 200 then triggers
                    // the 1713 sign-state update for currentEmployee.
                    toSignAgreement(employee, TYPE_TO_SIGN);
                }
            });
        }
    };

    // Request JSON for logging, without the session token
    private String toLogJson(HashMap<String, Object> map) {
        // Works on a copy so that removing the token for the log does not strip it from the map
        // actually sent.
        HashMap<String, Object> logMap = new HashMap<>(map);
        logMap.remove("token");
        return JsonUtil.objectToJson(logMap);
    }

    @Override
    public void doRequest(int reqCode, Object... obj) {
        HashMap<String, Object> map = new HashMap();
        ArrayList list = new ArrayList<>();
        String url = "";
        switch (reqCode) {
            case 2401:
                // Each case opens the progress dialog; httpCallBack closes it in both onSuccess
                // and onError.
                showDialog();
                map.put("token", (String) SPUtils.get(mContext, "token", ""));
                map.put("deviceId", CommonUtils.getUUID(mContext));
                // With limit 10, offsets 0, 10 and 20 ask for rows 1–10, 11–20 and 21–30.
                map.put("offset", offset);
                map.put("limit", limit);
                map.put("yywl_type", "logistics");
                map.put("yywl_source", "android");
                map.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                String json = toLogJson(map);
                BLogUtils.e(TAG, "employeeListJson=" + json);
                url = "https://www.freight-app.example/api/mydriver/getOwner.htm";
                // The request code, as a string tag and as an int, comes back in httpCallBack so
                // the response can be routed to the matching case.
                new OkHttpUtils().postFormContext("" + reqCode, url, map,
                        list, reqCode, httpCallBack, mContext, (Activity) mContext);
                break;

            case 2403:
            // Reject (2403) and accept (2404) share one endpoint and differ only in the state
            // sent: 2 for reject, 1 for accept.
            case 2404:
                showDialog();
                map.put("token", (String) SPUtils.get(mContext, "token", ""));
                map.put("deviceId", CommonUtils.getUUID(mContext));
                // obj must hold four elements here; fewer throws ArrayIndexOutOfBoundsException
                // before anything is sent.
                map.put("id", obj[0]);
                map.put("owner", obj[1]);
                map.put("driver_id", obj[2]);
                map.put("state", obj[3]);
                map.put("yywl_type", "logistics");
                map.put("yywl_source", "android");
                map.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                String json2 = toLogJson(map);
                BLogUtils.e(TAG, "employeeBindJson=" + json2);
                url = "https://www.freight-app.example/api/mydriver/updateCompanyDriver.htm";
                new OkHttpUtils().postFormContext("" + reqCode, url, map,
                        list, reqCode, httpCallBack, mContext, (Activity) mContext);
                break;

            // Unbind reads only three varargs and sends no state.
            case 2402:
                showDialog();
                map.put("token", (String) SPUtils.get(mContext, "token", ""));
                map.put("deviceId", CommonUtils.getUUID(mContext));
                map.put("id", obj[0]);
                map.put("owner", obj[1]);
                map.put("driver_id", obj[2]);
                map.put("yywl_type", "logistics");
                map.put("yywl_source", "android");
                map.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                String json3 = toLogJson(map);
                BLogUtils.e(TAG, "employeeUnbindJson=" + json3);
                url = "https://www.freight-app.example/api/mydriver/deleteOwner.htm";
                new OkHttpUtils().postFormContext("" + reqCode, url, map,
                        list, reqCode, httpCallBack, mContext, (Activity) mContext);
                break;
            case 1713:
                showDialog();
                map.put("token", (String) SPUtils.get(mContext, "token", ""));
                map.put("deviceId", CommonUtils.getUUID(mContext));
                // Takes its ids from currentEmployee rather than varargs, so the sign button must
                // have set that field first.
                map.put("id", currentEmployee.getId());
                map.put("owner", currentEmployee.getOwner());
                map.put("driver_id", currentEmployee.getDriver_id());
                map.put("yywl_type", "logistics");
                map.put("yywl_source", "android");
                map.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                String json4 = toLogJson(map);
                BLogUtils.e(TAG, "updateDriverSignStateJson=" + json4);
                url = "https://www.freight-app.example/api/mydriver/updateCompanyDriverSignState.htm";
                new OkHttpUtils().postFormContext("" + reqCode, url, map,
                        list, reqCode, httpCallBack, mContext, (Activity) mContext);
                break;
        }
    }

    /**
     * Handles every response from doRequest. Each case parses the body as JSON and treats a
     * "state" of 200 as success; any other state shows the server's "msg" as a toast. A parse
     * failure is only logged.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int reqCode, String obj) {
            switch (reqCode) {
                case 1713:
                    //更新司机签署状态
                    disDialog();
                    BLogUtils.e(TAG, "updateDriverSignStateSuccess=" + obj.toString());
                    try {
                        JSONObject object = new JSONObject(obj.toString());
                        switch (object.getInt("state")) {
                            case 200:
                                String msg = object.getString("msg");
                                ToastUtils.show(mContext, "" + msg, 1000);
                                offset = 0;
                                // Restarts paging from zero so the row's new sign state is shown.
                                doRequest(2401);
                                break;
                            default:
                                ToastUtils.show(mContext, "" + object.getString("msg"),
                                        1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "updateDriverSignState exception=" + e.getMessage());
                    }
                    break;
                case 2401:
                    disDialog();
                    BLogUtils.e(TAG, "employeeListSuccess=" + obj.toString());
                    // Refresh indicators are finished before parsing so the spinner stops even
                    // when the body fails to parse or reports an error. The null check covers a
                    // response that arrives after the views are gone.
                    if (swipeLayout != null) {
                        swipeLayout.finishRefresh();
                        swipeLayout.finishLoadMore();
                    }
                    try {
                        JSONObject object = new JSONObject(obj.toString());
                        switch (object.getInt("state")) {
                            case 200:
                                JSONObject objDatas = object.getJSONObject("datas");
                                int total = objDatas.getInt("total");
                                ArrayList<EmployeeData> list = new ArrayList<>();
                                // Zero rows: clear the list, show the empty view and turn
                                // load-more off on both the adapter and the layout.
                                if (total == 0) {
                                    mList.clear();
                                    mAdapter.setNewData(mList);
                                    mAdapter.loadMoreComplete();
                                    mAdapter.loadMoreEnd();
                                    mAdapter.setEnableLoadMore(false);
                                    swipeLayout.setEnableLoadMore(false);
                                    mAdapter.notifyDataSetChanged();
                                    break;
                                }
                                // Example with total 25 and limit 10: offset 0 gives 25 > 10, so
                                // the rows are replaced, load-more is on and offset becomes 10.
                                // Offset 10 gives 25 > 20, so rows are appended and offset becomes
                                // 20. Offset 20 gives 25 > 30 false, so the else branch appends
                                // the last rows and disables load-more.
                                if (total > (offset + limit)) {
                                    if (offset == 0) {
                                        mList.clear();
                                    }
                                    list = JsonUtil.getListBean(
                                            objDatas.getJSONArray("rows").toString(), EmployeeData.class);
                                    if (offset == 0) {
                                        mList.addAll(list);
                                        mAdapter.replaceData(list);
                                    } else
                                        mAdapter.addData(list);

                                    mAdapter.setEnableLoadMore(true);
                                    swipeLayout.setEnableLoadMore(true);
                                    // Advances to the next page only after its rows are added.
                                    offset += limit;
                                    mAdapter.notifyDataSetChanged();
                                } else {
                                    if (offset == 0) {
                                        mList.clear();
                                    }
                                    list = JsonUtil.getListBean(
                                            objDatas.getJSONArray("rows").toString(), EmployeeData.class);
                                    if (offset == 0) {
                                        mList.addAll(list);
                                        mAdapter.replaceData(list);
                                    } else
                                        mAdapter.addData(list);

                                    // Last page: load-more is turned off and the adapter shows its
                                    // end state; offset still advances, and the next refresh
                                    // resets it.
                                    mAdapter.setEnableLoadMore(false);
                                    swipeLayout.setEnableLoadMore(false);
                                    mAdapter.loadMoreEnd();
                                    offset += limit;
                                    mAdapter.notifyDataSetChanged();
                                }
                                break;
                            default:
                                ToastUtils.show(mContext, "" + object.getString("msg"),
                                        1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "employeeList exception=" + e.getMessage());
                    }
                    break;
                case 2403:
                case 2404:
                    // Accept and reject share one handler; on success the list reloads from the
                    // first page.
                    disDialog();
                    BLogUtils.e(TAG, "employeeBindSuccess=" + obj.toString());
                    try {
                        JSONObject object = new JSONObject(obj.toString());
                        switch (object.getInt("state")) {
                            case 200:
                                String msg = object.getString("msg");
                                ToastUtils.show(mContext, "" + msg, 1000);
                                offset = 0;
                                doRequest(2401);
                                break;
                            default:
                                ToastUtils.show(mContext, "" + object.getString("msg"),
                                        1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "employeeReceiptOrReject exception=" + e.getMessage());
                    }
                    break;

                case 2402:
                    disDialog();
                    BLogUtils.e(TAG, "employeeUnbindSuccess=" + obj.toString());
                    try {
                        JSONObject object = new JSONObject(obj.toString());
                        switch (object.getInt("state")) {
                            case 200:
                                // Unbind success shows a fixed message rather than the server's
                                // "msg".
                                ToastUtils.show(mContext, "解绑成功", 1000);
                                offset = 0;
                                doRequest(2401);
                                break;
                            default:
                                ToastUtils.show(mContext, "" + object.getString("msg"),
                                        1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "employeeUnBind exception=" + e.getMessage());
                    }
                    break;
                // doRequest has no 1202 case. On a 200 the raw response is stored through
                // UserLoginUtil.saveLoginInfo.
                case 1202:
                    BLogUtils.e(TAG, "LoginSuccess=" + obj.toString());
                    try {
                        JSONObject object = new JSONObject(obj.toString());
                        switch (object.getInt("state")) {
                            case 200:
                                //登录成功, 并保存登录信息
                                UserLoginUtil.saveLoginInfo(mContext, obj.toString());
                                break;
                            default:
                                // A failure message containing "TimeOut" is replaced by a fixed
                                // retry prompt; any other message is shown as received.
                                if (object.getString("msg").contains("TimeOut")) {
                                    ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                                } else {
                                    ToastUtils.show(mContext, object.getString("msg"),
                                            1000);
                                }
                                break;
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "login exception=" + e.getMessage());
                    }
                    break;
            }
        }

        @Override
        public void onError(int reqCode, String obj, int what) {
            // Runs the base callback's error handling first.
            super.onError(reqCode, obj, what);
            // Stops both refresh indicators and the progress dialog so a failed request does not
            // leave the list locked, since content is disabled while refreshing or loading.
            if (swipeLayout != null) {
                swipeLayout.finishRefresh();
                swipeLayout.finishLoadMore();
            }
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (obj == null ? "" : obj.toString()) +
                    ",requestCode=" + reqCode + "errorCode," + what);
            // Further handling of the failure goes to UserLoginUtil.dealWithError, which receives
            // this callback so any follow-up responses come back here.
            UserLoginUtil.dealWithError(EmployerListActivity.this, mContext, reqCode, obj, what, httpCallBack);
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Analytics page timing; paired with onPageEnd in onPause.
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
        // Closes any open progress dialog when leaving, so it does not stay over the next screen.
        disDialog();
    }

    @Override
    public void releaseOnDestroy() {
        // Releases the ButterKnife bindings; guarded in case binding never happened.
        if (unbinder != null) unbinder.unbind();
    }

    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {
        // Skips the dismissal once the activity is destroyed, since a response may arrive after
        // the activity has ended.
        if (((Activity) mContext).isDestroyed()) return;
        ProgressUtil.dismissDialog(mContext);
    }

    /**
     * Opens the electronic agreement page for a row. The employer name and ID card come from the
     * legal-person fields for roles 5 and 50, and from the personal fields otherwise. The driver
     * side comes from the shared Model.mUserData. The page is started for a result under the given
     * request code.
     */
    private void toSignAgreement(EmployeeData employee, int request) {
        String employName = employee.getUser_role_id() == 5 || employee.getUser_role_id() == 50
                ? employee.getLegal_person_name() : employee.getReal_name();
        String employCard = employee.getUser_role_id() == 5 || employee.getUser_role_id() == 50
                ? employee.getLegal_card() : employee.getCard();
        String driverName = Model.mUserData.getReal_name();
        String driverCard = Model.mUserData.getCard();

        mIntent = new Intent(mContext, EmployeeWebViewActivity.class);
        // The four values are concatenated into the query string as they are.
        String url = "https://www.freight-app.example/employment/agreement.htm?" +
                "employName=" + employName + "&employCard=" + employCard + "&driverName=" +
                driverName + "&driverCard=" + driverCard;
        BLogUtils.e(TAG, "url=" + url);
        mIntent.putExtra("load_url", url);
        mIntent.putExtra("title", mContext.getResources().getString(R.string.title_electronics_agreement));
        // The isSign extra tells EmployeeWebViewActivity that the page is opened for signing.
        mIntent.putExtra("isSign", true);
        startActivityForResult(mIntent, request);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 200 is the result code the agreement page returns on success; any other result, such as
        // a cancel, changes nothing.
        if (requestCode == TYPE_TO_SIGN && resultCode == 200) {
            doRequest(1713);
        }

        if(requestCode == TYPE_TO_AGREE && resultCode == 200) {
            // Accept is sent as 2404 with state 1, using the row saved when the accept button was
            // tapped.
            doRequest(2404, currentEmployee.getId()
                    , currentEmployee.getOwner(), currentEmployee.getDriver_id(), 1);
        }
    }

    /**
     * Confirms an employer's binding request. For roles 5 and 50 the message warns that accepting
     * unbinds this vehicle's other employers. Confirming dismisses the dialog and opens the
     * agreement page with TYPE_TO_AGREE rather than sending the accept directly.
     */
    public void employeeAlert(final EmployeeData employee) {
        String msg = employee.getUser_role_id() == 5 || employee.getUser_role_id() == 50
                ? "当前雇主是物流公司，同意请求后，该车的其他雇主将变为解绑状态，是否同意？"
                : "是否同意当前雇主的绑定？";
        MessageDialog.build().setTitle("雇主请求").setMessage("" + msg).setOkButton("同意")
                .setCancelButton("取消").setOkButtonClickListener(
                new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog dialog, View v) {
                        dialog.dismiss();
                        toSignAgreement(employee, TYPE_TO_AGREE);
                        return true;
                    }
                }).setCancelButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
            @Override
            public boolean onClick(MessageDialog dialog, View v) {
                dialog.dismiss();
                return false;
            }
        }).show();
    }

    /**
     * Confirms an unbind. Confirming dismisses the dialog and sends 2402 with the row's id, owner
     * and driver_id; cancelling only closes the dialog.
     */
    public void driverAddAlert(Context context, final EmployeeData employee) {
        MessageDialog.build().setTitle("温馨提示").setMessage("是否解绑与当前雇主的绑定关系？")
                .setOkButton("确认").setCancelButton("取消").setOkButtonClickListener(
                new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog dialog, View v) {
                        dialog.dismiss();
                        doRequest(2402, employee.getId(), employee.getOwner(),
                                employee.getDriver_id());
                        return true;
                    }
                }).setCancelButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
            @Override
            public boolean onClick(MessageDialog dialog, View v) {
                dialog.dismiss();
                return false;
            }
        }).show();
    }
}
