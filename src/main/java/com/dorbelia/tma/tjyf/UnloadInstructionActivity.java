/*
 * Shows a shipment's unloading instructions and transport requirements, driven by one form POST
 * (request code 2208) built from the launching intent's ids. The reply fills two lists:
 * destination addresses, each carrying its own unloading details, for mSelectAddressAdapter, and
 * requirement picture paths for mRequireAdapter. currentData holds the selected address and
 * refreshData copies it into the detail text views, so both the first-load default and each later
 * pick end there. Two tabs switch between the requirement panel and the unloading panel. Tapping a
 * contact or docking number goes through an explanation dialog and a runtime CALL_PHONE request
 * before dialling.
 */
package com.dorbelia.tma.tjyf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.base.BaseActivity;
import com.common.utils.BLogUtils;
import com.common.utils.CommonUtils;
import com.common.utils.JsonUtil;
import com.common.utils.OkHttpUtils;
import com.common.utils.SPUtils;
import com.common.utils.StringUtils;
import com.common.utils.ToastUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.entity.UnLoadInstructionData;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.AppBranchUtil;
import com.dorbelia.tma.tjyf.utils.ButtonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UnloadInstructionActivity extends BaseActivity {
    /**
     * The view fields below are injected by ButterKnife.bind in initViews and stay null until
     * then; releaseOnDestroy unbinds them.
     */
    @BindView(R.id.btn_close)
    TextView btnClose;
    @BindView(R.id.destination_address)
    TextView destinationAddress;
    @BindView(R.id.destination_address_tip)
    TextView destinationAddressTip;
    @BindView(R.id.docking_name)
    TextView dockingName;
    @BindView(R.id.contact_name)
    TextView contactName;
    @BindView(R.id.contact_phone)
    TextView contactPhone;
    @BindView(R.id.high_speed_port)
    TextView highSpeedPort;
    @BindView(R.id.unloading_time)
    TextView unloadingTime;
    @BindView(R.id.unloading_charge_info)
    TextView unloadingChargeInfo;
    @BindView(R.id.unloading_speed)
    TextView unloadingSpeed;
    @BindView(R.id.unloading_number)
    TextView unloadingNumber;
    @BindView(R.id.unloading_rules)
    TextView unloadingRules;
    @BindView(R.id.unloading_attitude)
    TextView unloadingAttitude;
    @BindView(R.id.warehouse_info)
    TextView warehouseInfo;
    @BindView(R.id.warehouse_number)
    TextView warehouseNumber;
    @BindView(R.id.docking_phone)
    TextView dockingPhone;
    @BindView(R.id.btn_show_address)
    ImageView btnShowAddress;
    @BindView(R.id.select_address_recycle)
    RecyclerView selectAddressRecycle;
    @BindView(R.id.require_info)
    TextView requireInfo;
    @BindView(R.id.require_recycle)
    RecyclerView requireRecycle;
    @BindView(R.id.unload_one_layout)
    LinearLayout unloadOneLayout;
    @BindView(R.id.address_close)
    ImageView addressClose;
    @BindView(R.id.showAddressLayout)
    RelativeLayout showAddressLayout;
    @BindView(R.id.tab_transport)
    TextView tabTransport;
    @BindView(R.id.tab_unload)
    TextView tabUnload;
    @BindView(R.id.required_layout)
    LinearLayout requiredLayout;
    @BindView(R.id.unload_layout)
    LinearLayout unloadLayout;
    @BindView(R.id.unload_content_layout)
    LinearLayout unloadContentLayout;
    @BindView(R.id.btnConfirm)
    TextView btnConfirm;
    /**
     * Reused for every picture tap; each tap overwrites it with a new PhotoShowActivity intent.
     */
    private Intent mIntent;
    /**
     * Also used as the page name for the MobclickAgent page start and end calls, not only as the
     * log tag.
     */
    private String TAG = "UnloadInstructionActivity";
    private Context mContext;
    private Unbinder unbinder;
    /**
     * The adapter field further down is constructed with this exact list instance; the 2208
     * handler replaces the field with a parsed list and passes it to setNewData so adapter and
     * field refer to the same list again.
     */
    private ArrayList<UnLoadInstructionData> unLoadList = new ArrayList<>();
    private ArrayList<String> mRequirePicList = new ArrayList<>();
    /**
     * Starts as an empty object rather than null; after a reply with addresses it always points at
     * an element of unLoadList, so setCheck changes made through the list are seen through it.
     */
    private UnLoadInstructionData currentData = new UnLoadInstructionData();
    private String dispatch_id = "";
    private String serial_number = "";
    private String shipping_id = "";
    public static final int REQ_CALL_PHONE = 100;//打电话权限申请

    @Override
    public void initParameters() {
        mContext = this;
        // Only dispatch_id and serial_number are turned into "" when empty; shipping_id is
        // forwarded to the request exactly as read from the intent.
        shipping_id = getIntent().getStringExtra("shipping_id");
        dispatch_id = getIntent().getStringExtra("dispatch_id");
        serial_number = getIntent().getStringExtra("serial_number");
        if (StringUtils.isEmpty(dispatch_id)) dispatch_id = "";
        if (StringUtils.isEmpty(serial_number)) serial_number = "";
    }

    @Override
    public void initViews() {
        // The layout must be inflated before ButterKnife.bind, because bind looks the annotated
        // ids up in the current content view.
        setContentView(R.layout.activity_unload_instruction_layout);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        // Runs after initViews has bound the recycler views; both adapters already exist as field
        // initializers, and the request is issued last so its reply finds the lists wired up.
        initRequirePicRecycleView();
        initSelectAddressRecycleView();
        doRequest(2208);
    }


    public void initSelectAddressRecycleView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        selectAddressRecycle.setLayoutManager(manager);
        selectAddressRecycle.setHasFixedSize(true);
        mSelectAddressAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        selectAddressRecycle.setAdapter(mSelectAddressAdapter);
    }

    /**
     * Binds one address row: only the destination part of the row is shown, and the check image
     * mirrors the item's isCheck flag.
     */
    BaseQuickAdapter mSelectAddressAdapter = new BaseQuickAdapter<UnLoadInstructionData, BaseViewHolder>(R.layout.item_select_address_layout,
            unLoadList) {
        @Override
        protected void convert(BaseViewHolder helper, UnLoadInstructionData item) {
            LinearLayout rootView = helper.getView(R.id.root_view);
            ImageView chooseImage = helper.getView(R.id.image_choose);
            LinearLayout loadingLayout = helper.getView(R.id.loadingLayout);
            TextView load = helper.getView(R.id.loading_address);
            LinearLayout destinationLayout = helper.getView(R.id.destinationLayout);
            TextView destinationTextView = helper.getView(R.id.destination_address);
            loadingLayout.setVisibility(View.GONE);
            destinationLayout.setVisibility(View.VISIBLE);
            chooseImage.setSelected(item.isCheck());
            destinationTextView.setText(item.getAddress() + "");
            // The position is captured when the row is bound and used later by the click, which is
            // why changeSelectAddress rebinds rows through setData after changing flags.
            int position = helper.getAdapterPosition();
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An address without an unloading id cannot become current; the toast is shown
                    // and the selection and panel stay unchanged.
                    if (StringUtils.isEmpty(item.getUnloading_id())) {
                        ToastUtils.show(mContext, "当前地址未维护卸货说明，不可查看", 1000);
                        return;
                    }
                    changeSelectAddress(position);
                }
            });
        }
    };

    /**
     * Makes the tapped address the only checked one, points currentData at it and redraws the
     * panel; a position outside the list does nothing.
     */
    private void changeSelectAddress(int position) {
        //取消已经选中的，并将点击的checkbox选中
        if (unLoadList != null && unLoadList.size() > 0) {
            boolean isSelect = false;// 是否有选中的地址
            if (position < unLoadList.size()) {
                // Example: with 3 addresses and position 1 the flags become false, true, false,
                // currentData becomes item 1, and each of the 3 rows is rebound.
                for (int a = 0; a < unLoadList.size(); a++) {
                    if (a == position) {
                        unLoadList.get(a).setCheck(true);
                        mSelectAddressAdapter.setData(a, unLoadList.get(a));
                        currentData = unLoadList.get(a);
                        isSelect = true;
                    } else {
                        unLoadList.get(a).setCheck(false);
                        mSelectAddressAdapter.setData(a, unLoadList.get(a));
                    }
                }
                if (!isSelect) {
                    ToastUtils.show(mContext, "请选择地址", 1000);
                    return;
                }
                // refreshData also hides the picker, so choosing an address closes the picker and
                // shows its details.
                refreshData();
            }
        }
    }


    @Override
    public void doRequest(int requestCode, Object... obj) {
        String url;
        Map<String, String> params = new HashMap<>();
        Map<String, String> headParams = new HashMap<>();
        List<Map<String, Object>> imgList = new ArrayList<Map<String, Object>>();
        switch (requestCode) {
            case 2208:
                url = "https://www.logistics.example/api/dispatch/getShipperUnloading.htm";
                // Token comes from SPUtils with "" as the default when none is stored.
                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                params.put("shipping_id", shipping_id);
                params.put("dispatch_id", dispatch_id);
                params.put("dispatch_serial_number", serial_number);
                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", ApkManager.getVersionName(mContext) + "");
                // 日志中不输出token
                Map<String, String> logParams = new HashMap<>(params);
                // The logged copy drops the token; the real params map still carries it to the
                // server.
                logParams.remove("token");
                String unLoadInstructionJson = JsonUtil.objectToJson(logParams);
                BLogUtils.e(TAG, "unLoadInstructionJson=" + unLoadInstructionJson);
                // The reply is delivered to httpCallBack with the same code 2208, which selects
                // the parsing branch there.
                new OkHttpUtils().postFormContext(requestCode + "", url, params, imgList, requestCode, httpCallBack, mContext, this);
                break;
            default:
                break;
        }
    }

    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {

        @Override
        public void onSuccess(int requestCode, String result) {
            // Each request code picks its own branch; 2208 fills the screen and 1202 stores login
            // info.
            switch (requestCode) {
                case 2208:
                    BLogUtils.e(TAG, "unLoadInstructionSuccess = " + result);
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // Any state other than 200 hides the picker and toasts the server's msg,
                        // leaving the panels as they were.
                        if (jsonObject.getInt("state") == 200) {
                            JSONArray datasArray = jsonObject.getJSONArray("datas");
                            // Replaces the field with a new list, so the adapter must be handed it
                            // again further down.
                            unLoadList = JsonUtil.getListBean(datasArray.toString(), UnLoadInstructionData.class);
                            // A fresh list each reply, so pictures from an earlier reply are not
                            // appended to.
                            mRequirePicList = new ArrayList<>();
                            boolean hasTransportInfo = false;
                            // obj is optional, but when present getString needs both files and
                            // require keys; a missing one throws JSONException, caught below,
                            // which skips the rest of this handling.
                            if (jsonObject.has("obj") && !jsonObject.isNull("obj")) {
                                JSONObject transportObject = jsonObject.getJSONObject("obj");
                                String files = transportObject.getString("files");
                                String requireStr = transportObject.getString("require");
                                // The transport tab counts as having content when either the
                                // picture list or the requirement text is non-empty.
                                hasTransportInfo = !StringUtils.isEmpty(files) || !StringUtils.isEmpty(requireStr);
                                requireInfo.setText(requireStr);
                                if (!StringUtils.isEmpty(files)) {
                                    String[] filesStr;
                                    // Example: "a.jpg,b.jpg" gives two entries and "a.jpg" gives
                                    // one; each entry is a path that the picture adapter prefixes
                                    // with the image base URL.
                                    if (files.contains(",")) {
                                        filesStr = files.split(",");
                                    } else {
                                        filesStr = new String[]{files};
                                    }
                                    if (filesStr != null && filesStr.length > 0) {
                                        for (int a = 0; a < filesStr.length; a++) {
                                            mRequirePicList.add(filesStr[a]);
                                        }
                                        if (mRequireAdapter != null) {
                                            // Needed because mRequireAdapter still holds the list
                                            // that existed before this reply replaced the field.
                                            mRequireAdapter.setNewData(mRequirePicList);
                                        }
                                    }
                                }
                            }

                            // With no addresses the adapter, currentData and detail views keep
                            // their earlier contents; only the tab visibility below changes.
                            if (unLoadList != null && unLoadList.size() > 0) {
                                mSelectAddressAdapter.setNewData(unLoadList);
                                mSelectAddressAdapter.notifyDataSetChanged();
                                //默认选中第一个
                                currentData = unLoadList.get(0);
                                // The first address is made current without the unloading-id check
                                // that taps go through; the flag is set on the same list the
                                // adapter now holds, so the next bind draws it checked.
                                unLoadList.get(0).setCheck(true);
                                // With a single address there is nothing to pick, so the picker
                                // button is hidden; INVISIBLE keeps its space in the layout.
                                btnShowAddress.setVisibility(unLoadList != null && unLoadList.size() > 1 ? View.VISIBLE : View.INVISIBLE);
                                refreshData();
                                showAddressLayout.setVisibility(View.GONE);// 默认隐藏地址选择界面
                            }
                            // Each tab shows only when it has content: transport when
                            // hasTransportInfo is true, unload when at least one address arrived.
                            tabTransport.setVisibility(hasTransportInfo ? View.VISIBLE : View.GONE);
                            tabUnload.setVisibility(unLoadList != null && unLoadList.size() > 0 ? View.VISIBLE : View.GONE);
                            // Transport requirements take precedence as the first shown panel; the
                            // unloading panel is shown first only when there are none.
                            if (hasTransportInfo) {
                                //显示挥运输要指引界面
                                tabTransport.setSelected(true);
                                tabUnload.setSelected(false);
                                requiredLayout.setVisibility(View.VISIBLE);
                                unloadContentLayout.setVisibility(View.GONE);
                            } else {
                                //显示卸货要指引
                                tabTransport.setSelected(false);
                                tabUnload.setSelected(true);
                                requiredLayout.setVisibility(View.GONE);
                                unloadContentLayout.setVisibility(View.VISIBLE);
                            }
                        } else {
                            showAddressLayout.setVisibility(View.GONE);
                            ToastUtils.show(mContext, jsonObject.getString("msg"), 1500);
                        }
                    } catch (JSONException e2) {
                        e2.printStackTrace();
                    }

                    break;
                case 1202:
                    BLogUtils.e(TAG, "LoginSuccess=" + result.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // On state 200 the whole raw reply is stored by
                        // UserLoginUtil.saveLoginInfo; other states toast a message instead.
                        if (jsonObject.getInt("state") == 200) {
                            UserLoginUtil.saveLoginInfo(UnloadInstructionActivity.this, result.toString());
                        } else {
                            // A server msg containing "TimeOut" is replaced by a fixed timeout
                            // toast; any other msg is shown as sent.
                            if (jsonObject.getString("msg").contains("TimeOut")) {
                                ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                            } else {
                                ToastUtils.show(mContext, jsonObject.getString("msg"), 1000);
                            }
                        }
                    } catch (JSONException e2) {
                        e2.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }

        /**
         * doRequest失败
         */
        @Override
        public void onError(int typeId, String error, int requestCode) {
            super.onError(typeId, error, requestCode);
            BLogUtils.e(TAG, "requestFailed=" + (error == null ? "" : error.toString()) + ",requestCode=" + typeId + "errorCode," + requestCode);
            UserLoginUtil.dealWithError(UnloadInstructionActivity.this, mContext, typeId, error, requestCode, httpCallBack);
        }
    };

    /**
     * Copies currentData into every detail view and then hides the address picker; both the
     * default selection, an address tap and the picker's close button end here.
     */
    private void refreshData() {
        try {
            if (currentData != null) {
                destinationAddress.setText(currentData.getAddress() + "");
                // Text fields go through toChangeData so an empty value reads as "无" instead of a
                // blank line.
                dockingName.setText(toChangeData(currentData.getDocking_name()));
                contactName.setText(toChangeData(currentData.getContact_name()));
                // Phone numbers are not passed through toChangeData; an empty one hides its view,
                // and the phone taps later dial whatever text these views hold.
                dockingPhone.setText(currentData.getDocking_phone() + "");
                contactPhone.setText(currentData.getContact_phone() + "");
                dockingPhone.setVisibility(StringUtils.isEmpty(currentData.getDocking_phone()) ? View.GONE : View.VISIBLE);
                contactPhone.setVisibility(StringUtils.isEmpty(currentData.getContact_phone()) ? View.GONE : View.VISIBLE);
                highSpeedPort.setText(toChangeData(currentData.getHigh_speed_port()));
                unloadingTime.setText(toChangeData(currentData.getUnloading_time()));
                String unloadingCharge;
                // Only a charge state of 1 shows the charge text, and that text is set as
                // received; any other state shows "无".
                if (currentData.getUnloading_charge_state() == 1) {
                    unloadingCharge = currentData.getUnloading_charge_info();
                } else {
                    unloadingCharge = "无";
                }
                unloadingChargeInfo.setText(unloadingCharge);
                unloadingSpeed.setText(toChangeData(currentData.getUnloading_speed()));
                unloadingNumber.setText(toChangeData(currentData.getUnloading_number()));
                unloadingRules.setText(toChangeData(currentData.getUnloading_rules()));
                unloadingAttitude.setText(toChangeData(currentData.getUnloading_attitude()));
                warehouseNumber.setText(toChangeData(currentData.getWarehouse_number()));
                warehouseInfo.setText(toChangeData(currentData.getWarehouse_info()));
                // Hiding the picker here is what closes it both after a tap on an address and
                // after the close button.
                showAddressLayout.setVisibility(View.GONE); //当刷新界面数据完后，隐藏地址选择界面
            }
        } catch (Exception e) {
            BLogUtils.e(TAG, "refreshData exception=" + e.getMessage());
        }
    }

    /**
     * Example: "" becomes "无" and a non-empty value such as "2" is returned unchanged.
     */
    private String toChangeData(String str) {
        if (StringUtils.isEmpty(str)) {
            str = "无";
        }
        return str;
    }


    public void initRequirePicRecycleView() {
        // Three columns: five pictures lay out as a row of 3 followed by a row of 2.
        GridLayoutManager manager3 = new GridLayoutManager(mContext, 3);
        manager3.setOrientation(LinearLayoutManager.VERTICAL);
        requireRecycle.setLayoutManager(manager3);
        requireRecycle.setHasFixedSize(true);
        mRequireAdapter.setNewData(mRequirePicList);
        requireRecycle.setAdapter(mRequireAdapter);
    }

    /**
     * Binds one requirement picture per path; the row's title is hidden, leaving only the image.
     */
    BaseQuickAdapter mRequireAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_remark_pic_layout,
            mRequirePicList) {
        @Override
        protected void convert(BaseViewHolder helper, String item) {
            ImageView picView = helper.getView(R.id.remark_pic);
            TextView titleView = helper.getView(R.id.remark_title);
            titleView.setVisibility(View.GONE);
            // Items are relative paths; the same full URL is loaded here and passed to the viewer
            // on tap.
            String path = Model.URL_BASE_IMAGE_PATH + item;
            // The same default drawable serves while loading and on load failure.
            Glide.with(mContext).load(path).placeholder(AppBranchUtil.getDefaultDrawable()).
                    //设置图片加载成功前显示的图片
                            centerCrop().
                            //设置加载图片的方式为居中裁剪
                            error(AppBranchUtil.getDefaultDrawable()).
                            into(picView);
            picView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the full-screen viewer with the remote URL and isLocal false.
                    mIntent = new Intent(mContext, PhotoShowActivity.class);
                    mIntent.putExtra("imageUrl", Model.URL_BASE_IMAGE_PATH + item);
                    mIntent.putExtra("title", "详情");
                    mIntent.putExtra("isLocal", false);
                    startActivity(mIntent);
                }
            });
        }
    };

    @Override
    public void onClickable(int message) {

    }

    @Override
    public void onClick(View v) {

    }


    @Override
    public void releaseOnDestroy() {
        // Releases the ButterKnife bindings made in initViews.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void finish() {
        super.finish();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Start and end calls are paired across onResume and onPause so each visit is counted
        // once.
        MobclickAgent.onPageStart(TAG);//统计页面
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);//统计页面
        MobclickAgent.onPause(this);
    }

    @OnClick({R.id.btn_close, R.id.btn_show_address, R.id.address_close, R.id.docking_phone, R.id.contact_phone,
            R.id.tab_transport, R.id.tab_unload, R.id.btnConfirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Same selection and panel visibility as the response handler uses when it picks the
            // first tab.
            case R.id.tab_transport:
                tabTransport.setSelected(true);
                tabUnload.setSelected(false);
                requiredLayout.setVisibility(View.VISIBLE);
                unloadContentLayout.setVisibility(View.GONE);
                break;
            case R.id.tab_unload:
                tabTransport.setSelected(false);
                tabUnload.setSelected(true);
                requiredLayout.setVisibility(View.GONE);
                unloadContentLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_close:
                finish();
                break;
            case R.id.btn_show_address:
                // Opens the picker; it is hidden again only through refreshData or a failed reply.
                showAddressLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.address_close:
                //当关闭地址选择界面后，界面数据为当前选中的地址
                refreshData();
                break;
            case R.id.contact_phone:
                // The guard is keyed by view id, so a rapid second tap on the same number is
                // ignored.
                if (ButtonUtils.isFastDoubleClick(R.id.contact_phone)) {
                    return;
                } else {
                    // Dials the text shown in the view, so an empty number does nothing.
                    if (!StringUtils.isEmpty(contactPhone.getText().toString())) {
                        isCallPhone(contactPhone.getText().toString());
                    }
                }
                break;
            case R.id.docking_phone:
                if (ButtonUtils.isFastDoubleClick(R.id.docking_phone)) {
                    return;
                } else {
                    if (!StringUtils.isEmpty(dockingPhone.getText().toString())) {
                        isCallPhone(dockingPhone.getText().toString());
                    }
                }
                break;
            default:
                break;
        }
    }

    AlertView alertView;
    /**
     * Dials at once when CALL_PHONE is already granted; otherwise an explanation dialog runs
     * first, where position 0 cancels and position 1 continues to the system request.
     */
    private void isCallPhone(String phoneNumber) {
        if (XXPermissions.isGrantedPermissions(mContext, Permission.CALL_PHONE)) {
            this.callPhone(phoneNumber);
        } else {
            // alertView is a field so the anonymous listener can dismiss the dialog it belongs to;
            // each new dialog replaces the reference.
            alertView = new AlertView("温馨提示", "需要申请使用您的拨打电话权限，是否同意使用？", null, new String[]{"取消", "确定"}, null, mContext, AlertView.Style.Alert, new OnItemClickListener() {
                @Override
                public void onItemClick(Object o, int position) {
                    switch (position) {
                        case 0:
                            alertView.dismissImmediately();
                            break;
                        case 1:
                            alertView.dismissImmediately();
                            callPhone(phoneNumber);
                            break;
                        default:
                    }
                }
            });
            alertView.show();
        }
    }

    /**
     * Always goes through an XXPermissions request; when the permission is already held it lands
     * in onGranted and dials.
     */
    private void callPhone(String phoneNumber) {
        //授权打电话权限
        XXPermissions.with(mContext)
                .permission(Permission.CALL_PHONE)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        CommonUtils.callPhone(mContext, phoneNumber);
                        BLogUtils.e(TAG, "用户同意了拨打电话权限");
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // Permanent denial offers a dialog leading to the app's permission
                        // settings; an ordinary denial is only logged and nothing is dialled.
                        if (never) {
                            BLogUtils.e(TAG, "用户永久拒绝了拨打电话权限");
                            alertView = new AlertView("温馨提示", "请到手机的设置页面打开【拨打电话】\n权限后才可以进行后续操作，是否去设置？", null, new String[]{"取消", "确定"}, null, mContext, AlertView.Style.Alert, new OnItemClickListener() {
                                @Override
                                public void onItemClick(Object o, int position) {
                                    switch (position) {
                                        case 0:
                                            alertView.dismissImmediately();
                                            break;
                                        case 1:
                                            alertView.dismissImmediately();
                                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                            XXPermissions.startPermissionActivity(mContext, Permission.CALL_PHONE);
                                            break;
                                        default:
                                    }
                                }
                            });
                            alertView.show();
                        } else {
                            BLogUtils.e(TAG, "获取拨打电话权限失败");
                        }
                    }
                });
    }
}
