/*
 * Shows a paged list of the user's vehicles from a server, filtered by usage state and car type,
 * with a call button on each row that dials the driver. initParameters binds the views and
 * registers for EventBus. initViews wires the two filter labels and builds the list. initValues
 * asks for the first page (code 4003) and the car-type choices (code 1604). Every reply lands in
 * httpCallBack: 4003 appends rows and advances offset, and 1604 fills the car-type picker.
 * doRequest reads shared state: offset, isRefresh, the state label's text and strCarType. A filter
 * pick or pull-to-refresh resets offset to 0 and sets isRefresh, so the next reply replaces the
 * list instead of extending it.
 */
package com.dorbelia.tma.tjyf.mymine.usedcar;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.greenrobot.eventbus.EventBus;

import com.alibaba.fastjson.JSON;
import com.bigkoo.alertview.AlertView;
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
import com.common.utils.colorphrase.ColorPhrase;
import com.common.view.RecycleViewDivider;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnRefreshLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.entity.MessageEvent;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.mymine.carlist.entity.CarTypeData;
import com.dorbelia.tma.tjyf.mymine.usedcar.entity.UsedCarData;
import com.dorbelia.tma.tjyf.utils.ApkManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

public class MyCarFragment extends BaseFragment {
    /**
     * While the fragment is being constructed it has no host activity yet, so this value is
     * replaced in initParameters before any view or request uses it.
     */
    private Context mContext = getActivity();
    private static final String TAG = "MyCarFragment";
    @BindView(R.id.srl_usedCarFrag)
    SmartRefreshLayout srlUsedCarFrag;
    @BindView(R.id.rc_usedCarFrag)
    RecyclerView rcUsedCarFrag;
    @BindView(R.id.tv_tag_state)
    TextView tvTagState;
    @BindView(R.id.tv_tag_usedCar)
    TextView tvTagUsedCar;
    @BindView(R.id.gv_usedCarFrag)
    GifImageView gvUsedCarFrag;
    private Intent mIntent;
    private Unbinder unbinder;
    /**
     * 是否为刷新（重新加载第一页）
     */
    private boolean isRefresh = false;
    /**
     * Row index the next 4003 request starts from. It is reset to 0 on refresh or a filter change,
     * and moves forward by limit only when the server reports more rows beyond the current page.
     */
    private int offset = 0;//初始位置0
    private int limit = 10;//每页显示数据十条
    /**
     * The adapter is built on this same list, so clearing or appending here changes what the
     * adapter shows.
     */
    private List<UsedCarData> usedCarDataList = new ArrayList<>();
    private View emptyView;
    private TextView emptyTip;
    private ArrayList<CarTypeData> carTypeDataList = new ArrayList<>();
    /**
     * Choices for the state picker. The text of the chosen entry is copied into tvTagState, and
     * doRequest later turns that text back into usable_state.
     */
    private String[] strStateArray = {"空闲", "占用", "全部"};
    /**
     * Car-type filter sent as car_type. An empty string means no type was chosen; "全部" is turned
     * into "" before it is stored.
     */
    private String strCarType = "";
    /**
     * Filled only by a successful 1604 reply: the server's type names plus a trailing "全部".
     */
    private String[] strCarTypeArray;
    private int carState;

    @Override
    public void initParameters() {
        // The host activity now exists, so mContext is set to it. The bind must run before
        // initViews, which uses the bound labels and the list.
        mContext = getActivity();
        unbinder = ButterKnife.bind(this, inject(R.layout.fragment_used_car));
        // The guard avoids a second registration if this runs again. releaseOnDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void initViews() {
        // Both labels route their clicks through onClickable, which opens the matching picker.
        tvTagState.setOnClickListener(this);
        tvTagUsedCar.setOnClickListener(this);
        initRecycleView();
    }

    @Override
    public void initValues() {
        isRefresh = false;
        // isRefresh is false here, so the first page loads without a progress dialog and the list
        // is not cleared on reply.
        doRequest(4003);
        doRequest(1604);
    }

    /**
     * Sets up a vertical list with dividers and the empty-state view, then wires pull-to-refresh
     * and load-more to doRequest(4003).
     */
    public void initRecycleView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        rcUsedCarFrag.setLayoutManager(manager);
        rcUsedCarFrag.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, R.drawable.divide_line));
        rcUsedCarFrag.setHasFixedSize(true);
        // Must run before setAdapter so the adapter already has its empty view when the first
        // (empty) bind happens.
        addEmptyView();
        mAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        rcUsedCarFrag.setAdapter(mAdapter);
        //判断刷新控件是否存在
        if (srlUsedCarFrag != null) {
            srlUsedCarFrag.setDisableContentWhenRefresh(true);//下拉时禁止滑动list view
            srlUsedCarFrag.setDisableContentWhenLoading(true);//上拉加载时禁止滑动listview
            srlUsedCarFrag.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    //下拉刷新
                    offset = 0;
                    isRefresh = true;
                    // isRefresh is true at this point, so this turns load-more back on after a
                    // last page had switched it off.
                    if (srlUsedCarFrag != null) srlUsedCarFrag.setEnableLoadMore(isRefresh);
                    doRequest(4003);
                }

                @Override
                public void onLoadmore(RefreshLayout refreshLayout) {
                    // Load-more keeps the current offset and rows, so the reply is appended.
                    isRefresh = false;
                    doRequest(4003);
                }
            });
        }
    }

    /**
     * 添加空数据的view
     */
    private void addEmptyView() {
        // Inflated with a null parent, so explicit MATCH_PARENT params are set to make it fill the
        // list area.
        emptyView = getActivity().getLayoutInflater().inflate(R.layout.layout_empty_view, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mAdapter.setEmptyView(emptyView);
        emptyTip = emptyView.findViewById(R.id.emptyView_tip);
    }


    @Override
    public void fetchData() {

    }

    @Override
    public void releaseOnDestroy() {
        // Releases the ButterKnife bindings and the EventBus registration made in initParameters.
        if (unbinder != null) unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClickable(int vId) {
        switch (vId) {
            case R.id.tv_tag_state:
                verticaStateAlert();
                break;
            case R.id.tv_tag_usedCar:
                verticalCarTypeAlert();
                break;
        }
    }

    @Override
    public void doRequest(int requestCode, Object... args) {
        // Left empty; these requests upload no files.
        final ArrayList fileArrayList = new ArrayList<>();
        final HashMap<String, Object> params = new HashMap<>();
        switch (requestCode) {
            case 1604://获取车型数据
                // Stored token, or "" when none is saved.
                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                // 日志中不输出token
                HashMap<String, Object> carTypeLogParams = new HashMap<>(params);
                carTypeLogParams.remove("token");
                String carTypeJson = JsonUtil.objectToJson(carTypeLogParams);
                BLogUtils.e(TAG, "carTypeJson=" + carTypeJson);
                new OkHttpUtils().postFormContext(requestCode + "", "https://www.freight-app.example/api/spare/getCarType.htm", params, fileArrayList, requestCode, httpCallBack, mContext, getActivity());
                break;
            case 4003://获取信息
                // Only refreshes and filter changes show the dialog, and onSuccess dismisses it
                // only under the same flag.
                if (isRefresh) {
                    showDialog();
                }
                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                params.put("offset", offset);//初始位置 从0开始
                params.put("limit", limit);//每页显示条数
                params.put("vehicle_source", "cooked_car");
                // The filter comes from the label text. "空闲" sends 0 and "占用" sends 1. The default
                // label "状态", restored when "全部" is picked, sends no usable_state at all, so every
                // state is returned.
                if (tvTagState.getText().toString().equals("空闲")) {
                    params.put("usable_state", 0);
                } else if (tvTagState.getText().toString().equals("占用")) {
                    params.put("usable_state", 1);
                }
                params.put("car_type", strCarType);
                params.put("sort", "dispatch_time");
                params.put("order", "desc");
                params.put("cooked_car_number", Model.usedCarNumber);
                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                // 日志中不输出token
                HashMap<String, Object> logParams = new HashMap<>(params);
                logParams.remove("token");
                String json = JsonUtil.objectToJson(logParams);
                BLogUtils.e(TAG, "sendMyCarListJson=" + json);
                new OkHttpUtils().postFormContext(requestCode + "", "https://www.freight-app.example/api/spare/getCookedCar.htm", params, fileArrayList, requestCode, httpCallBack, mContext, getActivity());
                break;
        }
    }

    /**
     * Shared by both requests. It ends any running refresh or load-more first, then handles the
     * reply by request code.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String response) {
            if (srlUsedCarFrag != null) {
                srlUsedCarFrag.finishRefresh();
                srlUsedCarFrag.finishLoadMore();
            }

            switch (requestCode) {
                // doRequest never sends 1202. A login reply that reaches this callback saves the
                // raw response when state is 200; otherwise it shows a fixed timeout notice if msg
                // contains "TimeOut", or msg itself.
                case 1202://登录
                    try {
                        BLogUtils.e(TAG, "LoginSuccess=" + response.toString());
                        JSONObject jsonObject = new JSONObject(response);
                        int state = jsonObject.getInt("state");
                        if (state == 200) {
                            ToastUtils.show(mContext, "登录成功", 1000);
                            UserLoginUtil.saveLoginInfo(mContext, response.toString());
                        } else {
                            if ((jsonObject.getString("msg")).contains("TimeOut"))
                                ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                            else
                                ToastUtils.show(mContext, jsonObject.getString("msg"), 1000);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 1604:
                    BLogUtils.e(TAG, "carTypeSuccess=" + response.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int state = jsonObject.getInt("state");
                        if (state == 200) {
                            JSONArray carTypeArray = jsonObject.getJSONArray("datas");
                            // One slot longer than the server list so "全部" can sit last. For
                            // example, three types give four entries, and "全部" is at index 3.
                            strCarTypeArray = new String[carTypeArray.length() + 1];
                            for (int i = 0; i < carTypeArray.length(); i++) {
                                JSONObject dataObject = carTypeArray.getJSONObject(i);
                                // Each picker entry is the "aaa102" string of the matching server
                                // object, in server order.
                                strCarTypeArray[i] = dataObject.getString("aaa102");
                            }
                            strCarTypeArray[carTypeArray.length()] = "全部";
                        } else {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "carType exception=" + e.getMessage());
                    }
                    break;
                case 4003:
                    try {
                        BLogUtils.e(TAG, "getMyCarListJson=" + response.toString());
                        // Clearing here, before parsing, means a refresh reply that fails to parse
                        // still leaves the list empty.
                        if (isRefresh) {
                            disDialog();
                            usedCarDataList.clear();
                            mAdapter.notifyDataSetChanged();
                        }
                        JSONObject jsonObject = new JSONObject(response);
                        int state = jsonObject.getInt("state");
                        // "datas" is read only once the state is 200, so a reply without it still
                        // shows its message.
                        if (state == 200) {
                            JSONObject datas = jsonObject.getJSONObject("datas");
                            int total = datas.getInt("total");//总条数
                            // Integer division. With limit 10, a total of 25 gives 2 and a total
                            // of 7 gives 0.
                            int totalPage = total / limit;//总页数
                            //解析rows中的数据
                            JSONArray jsonArray = datas.getJSONArray("rows");
                            ArrayList<UsedCarData> newList = new ArrayList<>();
                            newList = (ArrayList<UsedCarData>) JSON.parseArray(jsonArray.toString(), UsedCarData.class);//解析数组用fastjson
                            // New rows are appended. After a refresh the list was just cleared, so
                            // this leaves only the first page.
                            usedCarDataList.addAll(newList);
                            BLogUtils.e(TAG, "total:" + total + "totalPage:" + totalPage + "mList" + usedCarDataList.size());
                            if (totalPage > 0) {//有分页数据
                                // Another page exists only if rows remain past this one. For total
                                // 25: offset 0 becomes 10, then 20, and at offset 20 the test 25 >
                                // 30 fails, so load-more is switched off.
                                if (total > offset + limit) {
                                    offset += limit;
                                } else {
                                    if (srlUsedCarFrag != null) srlUsedCarFrag.setEnableLoadMore(false);
                                }
                                mAdapter.setNewData(usedCarDataList);
                                if (srlUsedCarFrag != null) srlUsedCarFrag.finishLoadMore();
                            } else {//一页都不够  有可能没数据
                                mAdapter.setNewData(usedCarDataList);
                                if (srlUsedCarFrag != null) srlUsedCarFrag.setEnableLoadMore(false);
                            }

                        } else {
                            ToastUtils.show(mContext, jsonObject.getString("msg"), 1500);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;

            }
        }

        @Override
        public void onError(int requestCode, String message, int ErrorCode) {
            super.onError(requestCode, message, ErrorCode);
            if (srlUsedCarFrag != null) {
                srlUsedCarFrag.finishRefresh();
                srlUsedCarFrag.finishLoadMore();
            }
            BLogUtils.e(TAG, "requestFailed=" + (message == null ? "" : message.toString()) + ",requestCode=" + requestCode + "errorCode," + ErrorCode);
            //统一处理返回值
            UserLoginUtil.dealWithError(getActivity(), mContext, requestCode, message, ErrorCode, httpCallBack);


        }
    };
    /**
     * ARGB colours for the row text. The black has a partly transparent alpha of 0xBB.
     */
    int colorBlack = 0xBB000000, colorGray = 0xFF777777, colorRed = 0xFFE16366;
    BaseQuickAdapter mAdapter = new BaseQuickAdapter<UsedCarData, BaseViewHolder>(R.layout.rcitem_usedcar, usedCarDataList) {

        @Override
        protected void convert(BaseViewHolder helper, final UsedCarData usedCarData) {
            TextView tv_state = helper.getView(R.id.tv_state);
            TextView tv_plate = helper.getView(R.id.tv_plate);
            TextView tv_carType = helper.getView(R.id.tv_carType);
            TextView tv_owner = helper.getView(R.id.tv_owner);
            TextView tv_driver = helper.getView(R.id.tv_driver);
            TextView tv_phone = helper.getView(R.id.tv_phone);
            TextView tv_call = helper.getView(R.id.tv_call);
            TextView tv_time = helper.getView(R.id.tv_last_time);
            TextView tv_times = helper.getView(R.id.tv_times);

            // Only 0 and 1 are handled. Any other value leaves whatever text and background the
            // recycled row view already had.
            switch (usedCarData.getUsable_state()) {
                case 0://空闲
                    tv_state.setText("可用");
                    tv_state.setBackgroundResource(R.drawable.icon_state_yes_usedcar);
                    break;
                case 1://占用
                    tv_state.setText("不可用");
                    tv_state.setBackgroundResource(R.drawable.icon_state_no_usedcar);
                    break;
            }
            tv_plate.setText("【" + usedCarData.getPlate() + "】");
            tv_carType.setText(usedCarData.getCar_type());
            // Text inside {} is the name (or "暂无" when empty) and gets colorGray; the label
            // outside the braces gets colorBlack.
            tv_owner.setText(colorPharse("受益人：{" + (StringUtils.isEmpty(usedCarData.getOwner_name()) ? "暂无" : usedCarData.getOwner_name()) + "}", colorGray, colorBlack));//受益人姓名
            tv_driver.setText(colorPharse("司机：{" + (StringUtils.isEmpty(usedCarData.getDriver_name()) ? "暂无" : usedCarData.getDriver_name()) + "}", colorGray, colorBlack));//司机姓名
            if (StringUtils.isEmpty(usedCarData.getDriver_phone())) {
                // INVISIBLE keeps the number's space in the layout, while GONE removes the call
                // button completely.
                tv_phone.setVisibility(View.INVISIBLE);
                tv_call.setVisibility(View.GONE);
            } else {
                tv_phone.setVisibility(View.VISIBLE);
                tv_call.setVisibility(View.VISIBLE);
            }
            tv_phone.setText(usedCarData.getDriver_phone());
            tv_call.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the number from this row's item when clicked, so each row dials its
                    // own driver.
                    isCallPhone(usedCarData.getDriver_phone());
                }
            });
            // Only the first 10 characters of dispatch_time are shown. Shorter values are shown
            // whole, and a missing value shows nothing.
            String dispatchTime = usedCarData.getDispatch_time();
            tv_time.setText("最后使用时间：" + (dispatchTime == null ? "" : dispatchTime.substring(0, Math.min(10, dispatchTime.length()))));
            tv_times.setText("使用总次数：" + usedCarData.getCount_total() + "次");
        }
    };
    AlertView alertView;

    /**
     * Dials at once when CALL_PHONE is already granted. Otherwise it first asks the user in a
     * dialog and goes to callPhone only on "确定" (position 1).
     */
    private void isCallPhone(String phoneNumber) {
        //判断是否有申请使用拨打电话
        if (XXPermissions.isGrantedPermissions(mContext, Manifest.permission.CALL_PHONE)) {
            callPhone(phoneNumber);
        } else {
            //动态申请拨打电话权限
            alertView = new AlertView("温馨提示", "需要申请使用您的拨打电话权限，是否同意使用？", null, new String[]{"取消", "确定"}, null, mContext, AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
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
        // Always goes through XXPermissions, which asks the system for CALL_PHONE when needed.
        // Dialing happens only in onGranted.
        XXPermissions.with(mContext)
                .permission(Manifest.permission.CALL_PHONE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> list, boolean all) {
                        CommonUtils.callPhone(mContext, phoneNumber);
                        BLogUtils.e(TAG, "用户同意了拨打电话权限");
                    }

                    @Override
                    public void onDenied(List<String> list, boolean never) {
                        // When the denial is permanent, asking again cannot help, so the user is
                        // offered the app's permission settings instead. A plain denial is only
                        // logged.
                        if (never) {
                            BLogUtils.e(TAG, "用户永久拒绝了拨打电话权限");
                            alertView = new AlertView("温馨提示", "请到手机的设置页面打开【拨打电话】\n权限后才可以进行后续操作，是否去设置？", null, new String[]{"取消", "确定"}, null, mContext, AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
                                @Override
                                public void onItemClick(Object o, int position) {
                                    switch (position) {
                                        case 0:
                                            alertView.dismissImmediately();
                                            break;
                                        case 1:
                                            alertView.dismissImmediately();
                                            XXPermissions.startPermissionActivity(mContext, Manifest.permission.CALL_PHONE);
                                            break;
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

    /**
     * 选择车型下拉框
     */
    AlertView verticalCarAlert;

    /**
     * Shows the car-type sheet built from strCarTypeArray, so the choices depend on a successful
     * 1604 reply.
     */
    public void verticalCarTypeAlert() {
        verticalCarAlert = new AlertView(null, null, "取消", null, strCarTypeArray, getActivity(), AlertView.Style.ActionSheet, new com.bigkoo.alertview.OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {//判断回调拿到的position，然后根据这个来进行页面的布置
                // Positions outside the array are ignored, so only a real entry changes the
                // filter.
                if (position >= 0 && position < strCarTypeArray.length) {
                    tvTagUsedCar.setText(strCarTypeArray[position]);
                    strCarType = strCarTypeArray[position];
                    // "全部" clears the filter to "" and puts the label back to "车型", so no type is
                    // sent.
                    if (strCarType.equals("全部")) {
                        strCarType = "";
                        tvTagUsedCar.setText("车型");
                    }
                    // Any filter change reloads from the first page and turns load-more back on,
                    // as a pull-to-refresh does.
                    offset = 0;
                    isRefresh = true;
                    if (srlUsedCarFrag != null) srlUsedCarFrag.setEnableLoadMore(true);
                    doRequest(4003);
                }
            }
        });
        verticalCarAlert.show();
    }

    /**
     * 状态下拉框
     */
    AlertView verticalStateAlert;

    /**
     * Shows the state sheet. The chosen text becomes the label that doRequest reads.
     */
    public void verticaStateAlert() {
        verticalStateAlert = new AlertView(null, null, "取消", null, strStateArray, getActivity(), AlertView.Style.ActionSheet, new com.bigkoo.alertview.OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {//判断回调拿到的position，然后根据这个来进行页面的布置
                if (position >= 0 && position < strStateArray.length) {
                    if (strStateArray[position].equals("全部")) {
                        // Restoring the label to "状态" matches neither "空闲" nor "占用" in doRequest,
                        // so the filter is dropped.
                        tvTagState.setText("状态");
                    } else {
                        tvTagState.setText(strStateArray[position]);
                    }
                    offset = 0;
                    isRefresh = true;
                    if (srlUsedCarFrag != null) srlUsedCarFrag.setEnableLoadMore(true);
                    doRequest(4003);
                }
            }
        });
        verticalStateAlert.show();
    }

    /**
     * Type 807 triggers autoRefresh, which runs the onRefresh listener, so the list reloads from
     * the first page.
     */
    public void onEvent(final MessageEvent event) {
        if (event.getType() == 807) {
            if (srlUsedCarFrag != null) srlUsedCarFrag.autoRefresh();
        }
    }

    public CharSequence colorPharse(String str, int colorOne, int colorTwo) {
        // ColorPhrase colours the text between "{" and "}" with colorOne and the rest with
        // colorTwo.
        CharSequence color = ColorPhrase.from(str).withSeparator("{}").innerColor(colorOne).outerColor(colorTwo).format();
        return color;
    }

    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    /**
     * Casts mContext to Activity, so mContext must be the host activity set in initParameters.
     */
    public void disDialog() {
        // When the host activity is already destroyed, the dismiss call is skipped.
        if (((Activity) mContext).isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog(getActivity());
    }

}
