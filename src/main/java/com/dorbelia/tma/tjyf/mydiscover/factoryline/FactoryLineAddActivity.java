/*
 * Lets a driver register a dispatched vehicle into a factory's call queue. On start it reads the
 * dispatch record and an arrival flag from the intent, pre-fills contact fields, sets up two
 * selectable lists, and asks the server (2659) whether the vehicle is at the site. That reply
 * decides whether the arrival tip or the location layout is shown. Tapping the factory chooser
 * loads factories (2653); picking one clears any queue choice, after which queues for that factory
 * can be loaded (2654). Confirm validates the form and posts the registration (2655). Every reply
 * comes back through one shared callback keyed by request code, which can open a detail or apply
 * screen.
 */
package com.dorbelia.tma.tjyf.mydiscover.factoryline;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.allen.library.SuperTextView;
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
import com.common.utils.ToastUtils;
import com.common.view.ClearEditText;
import com.common.view.RecycleViewDivider;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：排队登记页面
 */
public class FactoryLineAddActivity extends BaseActivity {

    /**
     * Used as the log tag and also as the page name reported to Umeng in onResume and onPause.
     */
    private String TAG = "FactoryLineAddActivity";

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.contact)
    SuperTextView contact;
    @BindView(R.id.phone)
    ClearEditText phone;
    @BindView(R.id.factoryChoose)
    SuperTextView factoryChoose;
    @BindView(R.id.lineChoose)
    SuperTextView lineChoose;
    @BindView(R.id.carNoLocationLayout)
    LinearLayout carNoLocationLayout;
    @BindView(R.id.btnConfirm)
    TextView btnConfirm;
    @BindView(R.id.factoryRecycle)
    RecyclerView factoryRecycle;
    @BindView(R.id.factoryLayout)
    LinearLayout factoryLayout;
    @BindView(R.id.lineRecycle)
    RecyclerView lineRecycle;
    @BindView(R.id.lineLayout)
    LinearLayout lineLayout;
    @BindView(R.id.carNoLocationTip)
    TextView carNoLocationTip;


    /**
     * Set in initViews and released in releaseOnDestroy.
     */
    private Unbinder unbinder;
    private Intent mIntent;
    private Context mContext;
    /**
     * The initial object is replaced in initParameters by the "dataInfo" extra, so it becomes null
     * when the extra is absent; refreshView checks for null before reading it.
     */
    private FactoryLineData factoryLineData = new FactoryLineData();
    /**
     * Starts from the intent extra, then is overwritten by the 2659 reply, which makes it true
     * only when that reply's state is 200.
     */
    private boolean isArriveInFactory = false;


    /**
     * The adapter is built with this list, but each 2653 reply builds a new list and hands it to
     * the adapter through setNewData.
     */
    private ArrayList<FactoryData> mFactoryList = new ArrayList<>();
    /**
     * The factory picked by a row tap; its id becomes factory_id for the 2654 and 2655 requests,
     * so it stays an empty object until a row is tapped.
     */
    private FactoryData mCurrentFactoryData = new FactoryData();
    private ArrayList<QueryData> mQueryList = new ArrayList<>();
    /**
     * The queue picked by a row tap; it is replaced by a fresh object whenever the factory
     * changes, so a queue from the previous factory is not submitted with the new one.
     */
    private QueryData mCurrentQueryData = new QueryData();

    /**
     * Shared by both dialog builders; each click listener dismisses whichever dialog was assigned
     * here last.
     */
    AlertView alertView;

    /**
     * Sets mContext to this activity, so the later casts of mContext to Activity hold. Then reads
     * the dispatch record and the arrival flag passed by the caller.
     */
    @Override
    public void initParameters() {
        mContext = this;
        factoryLineData = (FactoryLineData) getIntent().getSerializableExtra("dataInfo");
        isArriveInFactory = getIntent().getBooleanExtra("isArriveInFactory", false);
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_factory_line_add_layout);
        // Binding must come before initValues, because every @BindView field is null until this
        // call.
        unbinder = ButterKnife.bind(this);
    }

    /**
     * Runs after the views are bound: it fills the toolbar and shows the first state from the
     * intent flag. It then attaches both adapters and sends the location check, whose reply calls
     * refreshView again with the server's answer.
     */
    @Override
    public void initValues() {
        toolbarTitle.setText(mContext.getResources().getString(R.string.title_factoryLineAdd));
        toolbar.setNavigationIcon(R.drawable.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        refreshView();
        initFactoryRecycleView();
        initQueryRecycleView();
        doRequest(2659);
    }

    /**
     * The tip and the location layout are shown exclusively: when the vehicle has arrived, the tip
     * is visible and the layout is gone, and the button text changes with the same flag. The
     * driver's name and phone come from the dispatch record, and the phone stays editable before
     * submit.
     */
    private void refreshView() {
        try {
            if (factoryLineData != null) {
                carNoLocationTip.setVisibility(isArriveInFactory ? View.VISIBLE : View.GONE);
                carNoLocationLayout.setVisibility(isArriveInFactory ? View.GONE : View.VISIBLE);

                contact.setRightString(factoryLineData.getDriver_name());
                phone.setText(factoryLineData.getDriver_phone());
                btnConfirm.setText(isArriveInFactory?"确认进厂排队":"申请排队");

            }
        } catch (Exception e) {
            BLogUtils.e(TAG, "refreshViewException=" + e.getMessage());
        }

    }

    // Request JSON for logging, without the session token
    private String paramsForLog(HashMap params) {
        // Copies the map, so removing the token only affects the logged text and not the params
        // that are actually sent.
        HashMap logParams = new HashMap(params);
        logParams.remove("token");
        return JsonUtil.objectToJson(logParams);
    }


    /**
     * Each case shows the progress spinner and builds form params with the stored token, the
     * device id and the app's type, source and version fields. It then posts them with the request
     * code as both tag and code; the same code selects the branch in httpCallBack.onSuccess. Codes
     * not listed here do nothing.
     */
    @Override
    public void doRequest(int reqCode, Object... args) {
        HashMap params = new HashMap();
        String json = "";
        HashMap<String, String> fileParamsMap = new HashMap<>();
        ArrayList<File> mFileList = new ArrayList<File>();
        switch (reqCode) {
            // Factory list for the current dispatch id; sent from the factory chooser.
            case 2653:
                showDialog();
                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                params.put("dispatch_id", factoryLineData.getDispatch_id());
                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                json = JsonUtil.objectToJson(params);
                BLogUtils.e(TAG, "factoryListJson=" + paramsForLog(params));
                new OkHttpUtils().postFormContext(reqCode + "", "https://www.queue-api.example/api/factory/queue/factoryList.htm", params, mFileList, reqCode, httpCallBack, mContext, (Activity) mContext);
                break;
            // Queues of the selected factory; onClick sends it only after the factory chooser
            // shows a name.
            case 2654:
                showDialog();
                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                params.put("factory_id", mCurrentFactoryData.getId());
                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                json = JsonUtil.objectToJson(params);
                BLogUtils.e(TAG, "factoryQueryListJson=" + paramsForLog(params));
                new OkHttpUtils().postFormContext(reqCode + "", "https://www.queue-api.example/api/factory/queue/queueList.htm", params, mFileList, reqCode, httpCallBack, mContext, (Activity) mContext);
                break;
            case 2655:
                //进厂排队登记
                showDialog();
                // Registration sends the chosen factory, its geo fence and the chosen queue,
                // together with the dispatch, driver and plate fields from the intent record and
                // the phone as typed.
                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                params.put("phone", "" + phone.getText().toString());
                params.put("factory_id", mCurrentFactoryData.getId());
                params.put("factory_name", "" + mCurrentFactoryData.getFactory_name());
                params.put("geo_fence_id", mCurrentFactoryData.getGeo_fence_id());
                params.put("queue_id", mCurrentQueryData.getId());
                params.put("queue_name", "" + mCurrentQueryData.getQueue_name());
                // Concatenating with an empty string turns each value into text before it is put
                // in the map.
                params.put("dispatch_id", "" + factoryLineData.getDispatch_id());
                params.put("dispatch_serial_number", "" + factoryLineData.getDispatch_serial_number());
                params.put("driver_id", "" + factoryLineData.getDriver_user_id());
                params.put("driver_name", "" + factoryLineData.getDriver_name());
                params.put("plate", "" + factoryLineData.getPlate());
                params.put("source", 1);
                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                json = JsonUtil.objectToJson(params);
                BLogUtils.e(TAG, "factoryLineAddJson=" + paramsForLog(params));
                new OkHttpUtils().postFormContext(reqCode + "", "https://www.queue-api.example/api/factory/queue/addQueueRecordApp.htm", params, mFileList, reqCode, httpCallBack, mContext, (Activity) mContext);
                break;
            // Location check by plate; only the state of the reply is read, and it sets
            // isArriveInFactory.
            case 2659:
                showDialog();
                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                params.put("plate",factoryLineData.getPlate());
                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", "" + ApkManager.getVersionName(mContext));

                json = JsonUtil.objectToJson(params);
                BLogUtils.e(TAG, "factoryLineFenceSearchJson=" + paramsForLog(params));
                new OkHttpUtils().postFormContext("" + reqCode, "https://www.queue-api.example/api/factory/queue/isVehicleLocation.htm", params, mFileList, reqCode, httpCallBack, mContext, (Activity) mContext);

                break;
            default:
                break;
        }



    }

    /**
     * Every branch parses the reply as JSON and treats state 200 as success. The spinner is
     * dismissed before parsing, so a malformed reply still hides it and is only logged.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int reqCode, String result) {
            JSONObject jo = null;
            switch (reqCode) {
                // doRequest never sends 1202; this branch saves the login info when a login reply
                // reaches this shared callback under that code.
                case 1202:
                    BLogUtils.e(TAG, "LoginSuccess=" + result.toString());
                    try {
                        jo = new JSONObject(result);
                        if (jo.getInt("state") == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, result.toString());
                        } else {
                            // A server message containing "TimeOut" is replaced by a fixed timeout
                            // toast; any other message is shown as sent.
                            if (jo.getString("msg").contains("TimeOut")) {
                                ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                            } else {
                                ToastUtils.show(mContext, jo.getString("msg"), 1000);
                            }
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "login exception=" + e.getMessage());
                    }
                    break;
                case 2653:
                    BLogUtils.e(TAG, "factoryListSuccess=" + result.toString());
                    disDialog();
                    try {
                        jo = new JSONObject(result);
                        // The "datas" array is mapped to FactoryData, the adapter data is replaced
                        // and load-more is turned off. The list panel opens only when the list is
                        // non-empty, so an empty reply leaves it hidden without a toast.
                        if (jo.getInt("state") == 200) {
                            JSONArray dataArray = jo.getJSONArray("datas");
                            mFactoryList = JsonUtil.getListBean(dataArray.toString(), FactoryData.class);
                            mFactoryAdapter.setNewData(mFactoryList);
                            mFactoryAdapter.setEnableLoadMore(false);
                            mFactoryAdapter.notifyDataSetChanged();
                            if (mFactoryList != null && mFactoryList.size() > 0) {
                                factoryLayout.setVisibility(View.VISIBLE);
                            }
                        } else {
                            ToastUtils.show(mContext, "" + jo.getString("msg"), 1500);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "factoryList exception=" + e.getMessage());
                    }
                    break;
                case 2654:
                    BLogUtils.e(TAG, "factoryQueryListSuccess=" + result.toString());
                    disDialog();
                    try {
                        jo = new JSONObject(result);
                        // The same handling as the factory list, applied to queues and the queue
                        // panel.
                        if (jo.getInt("state") == 200) {
                            JSONArray dataArray = jo.getJSONArray("datas");
                            mQueryList = JsonUtil.getListBean(dataArray.toString(), QueryData.class);
                            mQueryAdapter.setNewData(mQueryList);
                            mQueryAdapter.setEnableLoadMore(false);
                            mQueryAdapter.notifyDataSetChanged();
                            if (mQueryList != null && mQueryList.size() > 0) {
                                lineLayout.setVisibility(View.VISIBLE);
                            }
                        } else {
                            ToastUtils.show(mContext, "" + jo.getString("msg"), 1500);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "factoryQueryList exception=" + e.getMessage());
                    }
                    break;
                case 2655:
                    BLogUtils.e(TAG, "factoryLineAddSuccess=" + result.toString());
                    disDialog();
                    try {
                        jo = new JSONObject(result);
                        int msgState = jo.getInt("state");
                        // Both 200 and 201 count as success, and "obj" carries the queue id passed
                        // on. Any other state shows the server message with isBack false, so the
                        // form stays open for another try.
                        if(msgState == 200||msgState == 201){
                            int queueId = jo.getInt("obj");

                            showLineAddTip(msgState == 200?"排队成功":"排队申请成功", msgState, true,queueId);
                        }else {
                            showLineAddTip("" + jo.getString("msg"), msgState,false,-1);

                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "factoryLineAdd exception=" + e.getMessage());
                    }
                    break;
                case 2659:
                    BLogUtils.e(TAG, "factoryLineFenceSearchSuccess=" + result.toString());
                    disDialog();
                    try {
                        jo = new JSONObject(result);
                        int msgState = jo.getInt("state");
                        // Any state other than 200 marks the vehicle as not arrived, and
                        // refreshView shows the location layout again.
                        isArriveInFactory = msgState==200?true:false;
                        refreshView();
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "factoryLineFenceSearch exception=" + e.getMessage());
                    }
                    break;
            }


        }

        @Override
        public void onError(int reqCode, String exception, int yyErrorCode) {
            // Hides the spinner and logs the failure, then hands the activity, the request code
            // and this callback to UserLoginUtil.dealWithError.
            super.onError(reqCode, exception, yyErrorCode);
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (exception == null ? "" : exception.toString()) + ",requestCode=" + reqCode + "errorCode," + yyErrorCode);
            UserLoginUtil.dealWithError(FactoryLineAddActivity.this, mContext, reqCode, exception, yyErrorCode, httpCallBack);
        }
    };

    /**
     * Shows a one-button dialog. When isBack is true, pressing it opens the next screen with
     * diff_state 0 and the queue id, and then always finishes this screen. For example, state 201
     * with obj 57 opens FactoryLineApplyActivity with queueId 57. A state other than 200 or 201
     * with isBack true would finish without opening anything.
     */
    private void showLineAddTip(String msgTip, int stateCode,boolean isBack,int qId) {
        alertView = new AlertView("温馨提示", "" + msgTip, null, null,
                new String[]{"我知道了"}, (Activity) mContext, AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
            public void onItemClick(Object o, int position) {
                if (position == 0) {
                    alertView.dismissImmediately();
                    if(isBack){
                        if(stateCode ==200){//进行详情
                            mIntent = new Intent(mContext, FactoryLineDetailActivity.class);
                            mIntent.putExtra("diff_state", 0);
                            mIntent.putExtra("queueId",qId);
                            startActivity(mIntent);
                        }else if(stateCode ==201){//申请
                            mIntent = new Intent(mContext, FactoryLineApplyActivity.class);
                            mIntent.putExtra("diff_state", 0);
                            mIntent.putExtra("queueId",qId);
                            startActivity(mIntent);
                        }
                      finish();
                    }
                }
            }
        });
        alertView.show();
    }

    /**
     * On the button press with isBack true, it returns result code 200 to the caller and closes
     * the screen.
     */
    private void showMsgTip(String msgTip,boolean isBack) {
        alertView = new AlertView("温馨提示", "" + msgTip, null, null,
                new String[]{"我知道了"}, (Activity) mContext, AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
            public void onItemClick(Object o, int position) {
                if (position == 0) {
                    alertView.dismissImmediately();
                    if(isBack){
                        mIntent = new Intent();
                        setResult(200, mIntent);
                        finish();
                    }
                }
            }
        });
        alertView.show();
    }

    /**
     * Every branch first passes a fast double-tap check keyed by the view id; the contact branch
     * does nothing beyond that check.
     */
    @Override
    @OnClick({R.id.contact, R.id.factoryChoose, R.id.lineChoose, R.id.btnConfirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.contact:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.contact)) {
                    return;
                }
                break;
            case R.id.factoryChoose:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.factoryChoose)) {
                    return;
                }
                doRequest(2653);
                break;
            case R.id.lineChoose:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.lineChoose)) {
                    return;
                }
                // The factory chooser's text is set only by a factory row tap, so empty text means
                // no factory has been picked yet.
                if(StringUtils.isEmpty(factoryChoose.getRightString())){
                    ToastUtils.show(mContext, "请先选择排队厂区", 1500);
                    return;
                }
                doRequest(2654);
                break;
            case R.id.btnConfirm:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnConfirm)) {
                    return;
                }

                // Checks run in order (phone present, phone format, factory picked, queue picked),
                // and the first failure shows a toast and stops the request.
                if (StringUtils.isEmpty(phone.getText().toString())) {
                    ToastUtils.show(mContext, "请输入联系电话", 1500);
                    return;
                }
                if (!CommonUtils.isPhoneNum(phone.getText().toString())) {
                    ToastUtils.show(mContext, "请输入正确联系电话", 1500);
                    return;
                }
                if(StringUtils.isEmpty(factoryChoose.getRightString())){
                    ToastUtils.show(mContext, "请选择排队厂区", 1500);
                    return;
                }
                if(StringUtils.isEmpty(lineChoose.getRightString())){
                    ToastUtils.show(mContext, "请选择叫号队列", 1500);
                    return;
                }
                doRequest(2655);

        }
    }

    /**
     * Field initializers run when the activity is constructed, so this adapter first holds the
     * initial mFactoryList. A row tap stores the factory, shows its name, clears the queue name
     * and selection, and closes the factory panel.
     */
    BaseQuickAdapter mFactoryAdapter = new BaseQuickAdapter<FactoryData, BaseViewHolder>(R.layout.item_factory_layout, mFactoryList) {
        @Override
        protected void convert(final BaseViewHolder holder, final FactoryData factoryData) {
            //通过 holder.getAdapterPosition()可以获取position的值
            final LinearLayout rootView = holder.getView(R.id.rootView);
            final TextView name = holder.getView(R.id.name);
            final int position = holder.getAdapterPosition();
            name.setText(factoryData.getFactory_name());
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (DataReqInterceptUtils.isFastDoubleRequest(R.id.rootView)) {
                        return;
                    }
                    mCurrentFactoryData = factoryData;
                    factoryChoose.setRightString(factoryData.getFactory_name());

                    /**
                     * 切换厂区后清理掉不属于厂区的队列信息，排队信息
                     */
                    lineChoose.setRightString("");
                    mCurrentQueryData = new QueryData();
                    factoryLayout.setVisibility(View.GONE);

                }
            });
        }
    };

    /**
     * Uses the same item layout as the factory adapter. A row tap stores the queue, shows its name
     * in the queue chooser and closes the queue panel.
     */
    BaseQuickAdapter mQueryAdapter = new BaseQuickAdapter<QueryData, BaseViewHolder>(R.layout.item_factory_layout, mQueryList) {
        @Override
        protected void convert(final BaseViewHolder holder, final QueryData queryData) {
            //通过 holder.getAdapterPosition()可以获取position的值
            final LinearLayout rootView = holder.getView(R.id.rootView);
            final TextView name = holder.getView(R.id.name);
            final int position = holder.getAdapterPosition();
            name.setText(queryData.getQueue_name());
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (DataReqInterceptUtils.isFastDoubleRequest(R.id.rootView)) {
                        return;
                    }
                    mCurrentQueryData = queryData;
                    lineChoose.setRightString(""+queryData.getQueue_name());
                    lineLayout.setVisibility(View.GONE);

                }
            });
        }
    };

    /**
     * Needs the bound factoryRecycle view, so initValues calls it after initViews. It sets up a
     * vertical list with a divider and an alpha fade-in, and attaches mFactoryAdapter.
     */
    public void initFactoryRecycleView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        factoryRecycle.setHasFixedSize(true);
        // 设置布局管理器
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        factoryRecycle.setLayoutManager(layoutManager);

        factoryRecycle.addItemDecoration(new RecycleViewDivider(
                mContext, LinearLayoutManager.VERTICAL, R.drawable.divide_line_f0));
        // 设置适配器
        mFactoryAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        factoryRecycle.setAdapter(mFactoryAdapter);
    }

    /**
     * Same setup as the factory list, for the queue list and mQueryAdapter.
     */
    public void initQueryRecycleView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        lineRecycle.setHasFixedSize(true);
        // 设置布局管理器
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lineRecycle.setLayoutManager(layoutManager);

        lineRecycle.addItemDecoration(new RecycleViewDivider(
                mContext, LinearLayoutManager.VERTICAL, R.drawable.divide_line_f0));
        // 设置适配器
        mQueryAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        lineRecycle.setAdapter(mQueryAdapter);
    }

    @Override
    public void onClickable(int requestCode) {

    }

    /**
     * Releases the view bindings created in initViews.
     */
    @Override
    public void releaseOnDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
    }


    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    /**
     * Replies can arrive after the screen is destroyed, so the dismiss is skipped once the
     * activity reports it is destroyed.
     */
    public void disDialog() {
        if (((Activity) mContext).isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }

    /**
     * Starts Umeng page and session tracking under TAG; onPause ends both.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
        // Hides any open spinner when the page leaves the foreground, so it does not stay on
        // screen for a request still in flight.
        disDialog();
    }
}
