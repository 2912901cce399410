/*
 * Lets the user pick a saved container port address or add a new one, and hands the chosen address
 * back to the calling screen as an activity result with code 200. On start, request 2352 loads the
 * saved list into the RecyclerView adapter. Tapping a row returns that row's fields, and its
 * delete icon sends request 2354 and reloads the list on success. The region picker, started with
 * REQ_ADDRESS, fills province, city, area and the address label, which together with the detail
 * field make up add request 2353. All three requests share one callback that switches on the
 * request code and reads each reply as JSON whose state field is 200 on success.
 */
package com.dorbelia.tma.tjyf.myhome.assign;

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

import com.allen.library.SuperTextView;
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
import com.dorbelia.tma.tjyf.AddressThreeActivity;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.myhome.assign.entity.PortAddressData;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.ButtonUtils;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 集装箱港口地址选择与管理页面
 */

public class ContainerPortAddressActivity extends BaseActivity {
    /**
     * Used both as the log tag and as the page name passed to the analytics agent in onResume and
     * onPause.
     */
    private String TAG = ContainerPortAddressActivity.class.getSimpleName();
    private Unbinder unbinder;
    /**
     * Set to this here and again in initParameters; the code casts it to Activity for requests and
     * in disDialog, so it must keep pointing at this activity.
     */
    private Context mContext = this;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.address)
    SuperTextView address;
    @BindView(R.id.address_detail)
    ClearEditText addressDetail;
    @BindView(R.id.btnAddAddress)
    TextView btnAddAddress;
    @BindView(R.id.recycler)
    RecyclerView recycler;//港口地址列表
    /**
     * Backs the adapter; each successful list reply replaces it with a freshly parsed list.
     */
    private ArrayList<PortAddressData> mList = new ArrayList<>();
    /**
     * Request code for the region picker; onActivityResult only reads picker extras when this code
     * comes back.
     */
    private int REQ_ADDRESS = 1000;
    /**
     * Shared by the picker launch and by every result built before finish().
     */
    private Intent mIntent;
    /**
     * Hold the picker's id extras, not display names; they stay empty until a region is picked and
     * are sent as they are in the add request and in the returned result.
     */
    private String province = "", city = "", area = "";
    private View emptyView;
    private TextView emptyTip;
    /**
     * Comes from the launching intent and may be null; only the value "REQ_PORT_ADDRESS_SEA"
     * changes how the add button behaves, and a null value compares as not equal.
     */
    private String type = "";

    @Override
    public void initParameters() {
        this.mContext = this;
        type = getIntent().getStringExtra("type");
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_container_port_address_layout);
        // Binding has to follow setContentView because ButterKnife looks the views up in the
        // content just set; the returned Unbinder is released in releaseOnDestroy.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        toolbarTitle.setText(""+mContext.getResources().getString(R.string.title_container_port_address));
        toolbar.setNavigationIcon(R.mipmap.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The adapter is attached before the first request so that the list reply has a view to
        // fill.
        initRecycleView();

        // Loads the saved port addresses as soon as the screen is set up.
        doRequest(2352);
    }

    /**
     * 初始化港口地址列表
     */
    public void initRecycleView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recycler.setHasFixedSize(true);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        //设置布局管理器
        recycler.setLayoutManager(linearLayoutManager);
        //加入分隔线
        recycler.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, R.drawable.divide_line_f0));
        // Shows layout_empty_view in place of rows while the adapter holds no data.
        addEmptyView();
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recycler.setAdapter(mAdapter);

    }

    private void addEmptyView() {
        // Inflated with no parent, so no layout params come from the layout file; the next line
        // sets them so the empty view fills the list area.
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mAdapter.setEmptyView(emptyView);
        emptyTip = (TextView) emptyView.findViewById(R.id.emptyView_tip);
    }

    /**
     * Builds form parameters for the given request code, logs them without the token and posts
     * them through OkHttpUtils, passing requestCode and httpCallBack so the reply comes back to
     * the matching onSuccess branch. Each case first asks isFastDoubleRequest and drops a repeat
     * of the same code. args is read only by 2354, which needs the address id in args[0].
     */
    @Override
    public void doRequest(int requestCode, Object... args) {
        HashMap<String, File> fileMap = new HashMap<>();
        HashMap<String, Object> paramsMap = new HashMap<>();
        ArrayList inputStreamList = new ArrayList<>();
        switch (requestCode) {
            case 2352:
                //港口地址列表
                if (DataReqInterceptUtils.isFastDoubleRequest(2352)) {
                    return;
                }
                showDialog();
                // The token comes from shared preferences and defaults to an empty string when
                // none is stored.
                paramsMap.put("token", (String) SPUtils.get(mContext, "token", ""));
                paramsMap.put("deviceId", CommonUtils.getUUID(mContext));
                paramsMap.put("type", "2");
                paramsMap.put("parent_id", "0");
                paramsMap.put("yywl_type", "logistics");
                paramsMap.put("yywl_source", "android");
                paramsMap.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                // A copy of the map has the token removed so the logged JSON never contains it,
                // while the map actually posted still carries the token.
                HashMap<String, Object> logMap = new HashMap<>(paramsMap);
                logMap.remove("token");
                String paramsJson = JsonUtil.objectToJson(logMap);
                BLogUtils.e(TAG, "portAddressListContainerJson=" + paramsJson);
                new OkHttpUtils().postFormContext("" + requestCode, "https://www.freight.example/api/container/queryReasonList.htm", paramsMap, inputStreamList, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
            case 2353:
                if (DataReqInterceptUtils.isFastDoubleRequest(2353)) {
                    return;
                }
                //港口地址添加
                showDialog();
                paramsMap.put("token", (String) SPUtils.get(mContext, "token", ""));
                paramsMap.put("deviceId", CommonUtils.getUUID(mContext));
                paramsMap.put("type", 2);
                paramsMap.put("parent_id", 0);
                paramsMap.put("province", province);//省
                paramsMap.put("city", city);
                paramsMap.put("area", area);
                paramsMap.put("address", addressDetail.getText().toString());//详细地址
                // The label text and the detail are joined with no separator; for example, label
                // "Prov City Area" and detail "Gate 3" give "Prov City AreaGate 3", the same
                // string later returned as end_total_address.
                paramsMap.put("reason", address.getRightString() + addressDetail.getText().toString());
                paramsMap.put("yywl_type", "logistics");
                paramsMap.put("yywl_source", "android");
                paramsMap.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                HashMap<String, Object> logMap2 = new HashMap<>(paramsMap);
                logMap2.remove("token");
                String paramsJson2 = JsonUtil.objectToJson(logMap2);
                BLogUtils.e(TAG, "portAddressAddContainerJson=" + paramsJson2);
                new OkHttpUtils().postFormContext("" + requestCode, "https://www.freight.example/api/container/insertReason.htm", paramsMap, inputStreamList, requestCode, httpCallBack, mContext, (Activity) mContext);

                break;
            case 2354:
                //港口地址删除
                if (DataReqInterceptUtils.isFastDoubleRequest(2354)) {
                    return;
                }
                // Unlike the list and add cases, this one opens no progress dialog before posting.
                paramsMap.put("token", (String) SPUtils.get(mContext, "token", ""));
                paramsMap.put("deviceId", CommonUtils.getUUID(mContext));
                // Sent as a string; the caller must pass at least one argument, or args[0] throws.
                paramsMap.put("id", args[0] + "");//地址id
                paramsMap.put("yywl_type", "logistics");
                paramsMap.put("yywl_source", "android");
                paramsMap.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                HashMap<String, Object> logMap3 = new HashMap<>(paramsMap);
                logMap3.remove("token");
                String paramsJson3 = JsonUtil.objectToJson(logMap3);
                BLogUtils.e(TAG, "portAddressDeleteContainerJson=" + paramsJson3);
                new OkHttpUtils().postFormContext("" + requestCode, "https://www.freight.example/api/container/deleteReason.htm", paramsMap, inputStreamList, requestCode, httpCallBack, mContext, (Activity) mContext);


                break;


        }
    }

    @Override
    public void releaseOnDestroy() {
        // unbinder is null if views were never bound; unbinding sets the bound view fields to
        // null, so no code may use them afterwards.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * callBack处理(返回的结果)
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        // Dispatches each successful HTTP reply by the request code it was sent with; parse
        // failures in each branch are caught and only logged, so the screen stays as it was.
        @Override
        public void onSuccess(int requestCode, String response) {
            switch (requestCode) {
                // doRequest in this class never sends 1202; the branch stores the login reply when
                // state is 200 and otherwise shows the server message.
                case 1202:
                    BLogUtils.e(TAG, "LoginSuccess=" + response.toString());
                    try {
                        JSONObject object = new JSONObject(response);
                        int state = object.getInt("state");
                        if (state == 200) {
                            //登陆信息返回成功
                            UserLoginUtil.saveLoginInfo(mContext, response.toString());
                        } else {
                            // A server message containing "TimeOut" is replaced with a fixed
                            // timeout text; any other message is shown as it is.
                            if (object.getString("msg").contains("TimeOut")) {
                                ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);

                            } else {
                                ToastUtils.show(mContext, object.getString("msg"), 1000);
                            }

                        }

                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "login exception=" + e.getMessage());

                    }

                    break;

                case 2352:
                    BLogUtils.e(TAG, "portAddressListContainerSuccess=" + response.toString());
                    disDialog();
                    try {
                        JSONObject object = new JSONObject(response);
                        int state = object.getInt("state");
                        if (state == 200) {
                            // A missing "datas" array throws, so the catch below leaves the
                            // current list on screen.
                            JSONArray jsonArray = object.getJSONArray("datas");
                            mList = new ArrayList<PortAddressData>();
                            mList = JsonUtil.getListBean(jsonArray.toString(), PortAddressData.class);
                            mAdapter.setNewData(mList);
                            // The whole list arrives in one reply, so load-more paging is switched
                            // off.
                            mAdapter.setEnableLoadMore(false);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.show(mContext, "" + object.getString("msg"), 1000);

                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "portAddressListContainer exception=" + e.getMessage());

                    }

                    break;
                case 2353:
                    BLogUtils.e(TAG, "portAddressAddContainerSuccess=" + response.toString());
                    disDialog();
                    try {
                        JSONObject object = new JSONObject(response);
                        int state = object.getInt("state");
                        if (state == 200) {
                            ToastUtils.show(mContext, "" + object.getString("msg"), 1000);
                            // Uses the same extra keys as a row tap and the sea shortcut, so the
                            // caller reads a single shape of result whatever path produced it.
                            mIntent = new Intent();
                            mIntent.putExtra("end_province", province);
                            mIntent.putExtra("end_city", city);
                            mIntent.putExtra("end_area", area);
                            mIntent.putExtra("end_address", addressDetail.getText().toString());
                            mIntent.putExtra("end_total_address", address.getRightString() + addressDetail.getText().toString());
                            // The result code is the literal 200, so the caller has to test for
                            // 200 to read these extras.
                            setResult(200, mIntent);
                            finish();
                        } else {
                            ToastUtils.show(mContext, "" + object.getString("msg"), 1000);

                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "portAddressAddContainer exception=" + e.getMessage());

                    }

                    break;

                case 2354:
                    BLogUtils.e(TAG, "portAddressDeleteContainerSuccess=" + response.toString());
                    disDialog();
                    try {
                        JSONObject object = new JSONObject(response);
                        int state = object.getInt("state");
                        if (state == 200) {
                            ToastUtils.show(mContext, "" + object.getString("msg"), 1000);
                            //重新刷新列表
                            doRequest(2352);
                        } else {
                            ToastUtils.show(mContext, "" + object.getString("msg"), 1000);

                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "portAddressDeleteContainer exception=" + e.getMessage());

                    }
                    break;
            }
        }

        @Override
        public void onError(int requestCode, String url, int status) {
            // Closes the progress dialog, then hands the failure to UserLoginUtil.dealWithError
            // together with this callback.
            super.onError(requestCode, url, status);
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (url == null ? "" : url.toString()) + ",requestCode=" + requestCode + "errorCode," + status);
            UserLoginUtil.dealWithError(ContainerPortAddressActivity.this, mContext, requestCode, url, status, httpCallBack);
        }
    };

    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {
        // The dialog is dismissed only while the activity is not destroyed; onPause and every
        // reply call this, so it must be safe to call when no dialog is showing.
        if (((Activity) mContext).isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //友盟页面统计
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);

    }

    @Override
    protected void onPause() {
        super.onPause();
        //友盟页面统计
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
        // Closes any open progress dialog when the screen leaves the foreground.
        disDialog();
    }

    /**
     * Wired by the generated ViewBinding to the address label and the add button; each branch has
     * its own fast-double-click guard keyed by the view id.
     */
    @Override
    @OnClick({R.id.address, R.id.btnAddAddress})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.address:
                if (ButtonUtils.isFastDoubleClick(R.id.address)) {
                    return;
                }
                mIntent = new Intent(mContext, AddressThreeActivity.class);
                startActivityForResult(mIntent, REQ_ADDRESS);
                break;

            case R.id.btnAddAddress:
                //添加新地址
                if ("REQ_PORT_ADDRESS_SEA".equals(type)) {
                    if (StringUtils.isEmpty(address.getRightString().toString()) || StringUtils.isEmpty(addressDetail.getText().toString())) {
                        mIntent = new Intent();
                        mIntent.putExtra("end_province", province);
                        mIntent.putExtra("end_city", city);
                        mIntent.putExtra("end_area", area);
                        mIntent.putExtra("end_address", addressDetail.getText().toString());
                        mIntent.putExtra("end_total_address", address.getRightString() + addressDetail.getText().toString());
                        setResult(200, mIntent);
                        finish();
                        return;
                    }

                    doRequest(2353);

                } else {
                    // For every other type both the region and the detail are required, and each
                    // missing one stops the save with a toast.
                    if (StringUtils.isEmpty(address.getRightString().toString())) {
                        ToastUtils.show(mContext, "请选择始发港地址", 1000);
                        return;
                    }
                    if (StringUtils.isEmpty(addressDetail.getText().toString())) {
                        ToastUtils.show(mContext, "请输入详细地址", 1000);
                        return;

                    }
                    doRequest(2353);


                }
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 200 is handled, so the picker must finish with 200 for a selection to
        // take effect.
        if (resultCode == 200) {
            if (requestCode == REQ_ADDRESS) {
                // The ids are stored for the request and result, while the label shows the
                // picker's "address" text.
                province = data.getStringExtra("province_id");
                city = data.getStringExtra("city_id");
                area = data.getStringExtra("area_id");
                address.setRightString(data.getStringExtra("address"));
            }
        }
    }

    /**
     * Created with the initial mList; later lists arrive through setNewData, and each row shows
     * the item's reason string.
     */
    BaseQuickAdapter mAdapter = new BaseQuickAdapter<PortAddressData, BaseViewHolder>(R.layout.item_container_port_address_layout, mList) {

        @Override
        protected void convert(BaseViewHolder helper, PortAddressData item) {
            // Kept final so that both listeners capture this row's own item rather than whatever
            // the holder shows later.
            final PortAddressData portAddressData = item;
            LinearLayout rootView = helper.getView(R.id.rootView);
            TextView address = helper.getView(R.id.address);
            ImageView btnDelete = helper.getView(R.id.btnDelete);
            final int adapterPosition = helper.getAdapterPosition();
            address.setText(portAddressData.getReason());
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ButtonUtils.isFastDoubleClick(R.id.rootView)) {
                        return;
                    }

                    // Returns the item's stored parts, with its reason as the total address, under
                    // the same keys as a newly added address.
                    mIntent = new Intent();
                    mIntent.putExtra("end_province", portAddressData.getProvince());
                    mIntent.putExtra("end_city", portAddressData.getCity());
                    mIntent.putExtra("end_area", portAddressData.getArea());
                    mIntent.putExtra("end_address", portAddressData.getAddress());
                    mIntent.putExtra("end_total_address", portAddressData.getReason());
                    setResult(200, mIntent);
                    finish();
                }
            });
            btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Every row's delete button shares one debounce key, so two quick taps on
                    // different rows count as a repeat.
                    if (ButtonUtils.isFastDoubleClick(R.id.btnDelete)) {
                        return;
                    }
                    //删除列表港口地址
                    doRequest(2354, portAddressData.getId());
                }
            });
        }
    };

    @Override
    public void onClickable(int adapterPosition) {

    }
}
