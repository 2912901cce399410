/*
 * Shows a paged, filterable list of used cars and lets the user phone a car's driver. initValues
 * sends the first list request (code 4003) and the car-type request (code 1604). The
 * pull-to-refresh listener and both filter sheets reset or advance offset and call
 * doRequest(4003), whose form reads the state tag's text and strCarType. Every response lands in
 * httpCallBack, which appends rows to usedCarDataList (the adapter's own backing list), moves
 * offset forward, fills strCarTypeArray for the car-type sheet and turns off load-more at the last
 * page. isRefresh decides whether a response replaces or extends the list and whether the progress
 * dialog is shown and then dismissed.
 */
package com.dorbelia.tma.tjyf.mymine.usedcar;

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
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnRefreshLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.mymine.carlist.entity.CarTypeData;
import com.dorbelia.tma.tjyf.mymine.usedcar.entity.UsedCarData;
import com.dorbelia.tma.tjyf.utils.ApkManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

public class UsedCarFragment extends BaseFragment {
    private static final String TAG = "MyCarFragment";

    @BindView(R.id.tv_tag_state)
    TextView tvTagState;
    @BindView(R.id.tv_tag_usedCar)
    TextView tvTagUsedCar;
    @BindView(R.id.rc_usedCarFrag)
    RecyclerView rcUsedCarFrag;
    @BindView(R.id.srl_usedCarFrag)
    SmartRefreshLayout srlUsedCarFrag;
    @BindView(R.id.gv_usedCarFrag)
    GifImageView gvUsedCarFrag;
    private Unbinder unbinder;
    /**
     * initParameters assigns this again from getActivity(); every request, toast, dialog and
     * permission call below reads this field.
     */
    private Context mContext= getActivity();
    private Intent mIntent;
    /**
     * True makes the next list request show a progress dialog and makes its response clear the
     * list before adding rows; false makes the response append to the rows already shown.
     */
    private boolean isRefresh=false;
    /**
     * Index of the first row sent with the next list request; it moves forward by limit only after
     * a page arrives and total shows that more rows remain.
     */
    private int offset=0;
    private int limit=10;
    private List<UsedCarData> usedCarDataList = new ArrayList<>();
    private ArrayList<CarTypeData> carTypeDataList = new ArrayList<>();
    /**
     * Stays null until a car-type response with state 200 arrives; after that it holds each type
     * name plus a final 全部 entry.
     */
    private String[] strCarTypeArray;
    /**
     * 空闲 and 占用 become usable_state 0 and 1 in the list request; picking 全部 sets the tag back to
     * 状态, so no usable_state is sent at all.
     */
    private String[] strStateArray = new String[]{"空闲",  "占用", "全部"};
    private View emptyView;
    private TextView emptyTip;
    private int carState ;
    /**
     * An empty string means no car-type filter; it is sent as car_type on every list request.
     */
    private String strCarType ="";

    @Override
    public void initParameters() {
        mContext= getActivity();
        // The Unbinder is kept so that releaseOnDestroy can undo the @BindView bindings.
        unbinder = ButterKnife.bind(this,inject(R.layout.fragment_used_car));
    }
    @Override
    public void initViews() {
        tvTagState.setOnClickListener(this);
        tvTagUsedCar.setOnClickListener(this);
        initRecycleView();
    }

    @Override
    public void fetchData() {

    }

    @Override
    public void initValues() {
        // With isRefresh false, the first list load shows no progress dialog and appends to the
        // still-empty list.
        isRefresh=false;
        doRequest(4003);
        // The car-type response fills strCarTypeArray, which the car-type sheet needs before it
        // can list anything.
        doRequest(1604);
    }

    public  void  initRecycleView(){
        LinearLayoutManager layoutManager=new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcUsedCarFrag.setLayoutManager(layoutManager);
        rcUsedCarFrag.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, R.drawable.divide_line));
        rcUsedCarFrag.setHasFixedSize(true);
        // The empty view has to be attached to mAdapter before the adapter is set on the
        // RecyclerView.
        addEmptyView();
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        rcUsedCarFrag.setAdapter(mAdapter);

        if (srlUsedCarFrag!=null){
            // The content can't be touched while a refresh or load-more is running.
            srlUsedCarFrag.setDisableContentWhenRefresh(true);
            srlUsedCarFrag.setDisableContentWhenLoading(true);
            srlUsedCarFrag.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
                @Override
                public void onRefresh(RefreshLayout refreshlayout) {
                    // A pull-down restarts paging at row 0 and turns load-more back on, since an
                    // earlier last page may have switched it off.
                    offset= 0;
                    isRefresh=true;
                    if (srlUsedCarFrag !=null){
                        srlUsedCarFrag.setEnableLoadMore(true);
                    }
                    doRequest(4003);
                }

                @Override
                public void onLoadmore(RefreshLayout refreshlayout) {
                    // Load-more keeps the current offset, which the previous response already
                    // moved forward, and appends the new page.
                    isRefresh=false;
                    doRequest(4003);
                }
            });
        }
    }
    private void addEmptyView() {
        emptyView = getActivity().getLayoutInflater().inflate(R.layout.layout_empty_view, null);
        // -1 is MATCH_PARENT, so the empty view fills the list area in both directions.
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        mAdapter.setEmptyView(emptyView);
        emptyTip = (TextView) emptyView.findViewById(R.id.emptyView_tip);
    }
    @Override
    public void releaseOnDestroy() {
        // The null check covers a destroy that happens before initParameters has bound the views.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
    @Override
    public void onClickable(int vId) {
        // The state tag opens the state sheet and the car-type tag opens the car-type sheet.
        switch (vId) {
            case R.id.tv_tag_state:
                verticaStateAlert();
                break;
            case R.id.tv_tag_usedCar:
                verticalCarTypeAlert();
                break;
            default:
                break;
        }
    }
    @Override
    public void doRequest(int requestCode, Object... objs) {

        // No files are uploaded, so both requests post an empty file list.
        List<File> listFile = new ArrayList<>();
        Map<String, Object> formMap = new HashMap<>();
        switch (requestCode) {
            case 4003:
                // Only a refresh, a filter change or a pull-down shows the dialog, and onSuccess
                // dismisses it only in that same case.
                if (isRefresh){
                    showDialog();
                }
                formMap.put("token", (String) SPUtils.get(mContext, "token", ""));
                formMap.put("deviceId", CommonUtils.getUUID(mContext));
                formMap.put("offset", offset);
                formMap.put("limit", limit);
                formMap.put("vehicle_source", "used_cars");
                // Any other tag text, such as 状态, leaves usable_state out of the form, so cars in
                // every state come back.
                if (tvTagState.getText().toString().equals("空闲"))
                    formMap.put("usable_state", 0);
                else if (tvTagState.getText().toString().equals("占用"))
                    formMap.put("usable_state", 1);
                formMap.put("car_type", strCarType);
                formMap.put("sort", "dispatch_time");
                formMap.put("order", "desc");
                formMap.put("yywl_type", "logistics");
                formMap.put("yywl_source", "android");
                formMap.put("yywl_version", ""+ApkManager.getVersionName(mContext));
                // the session token is kept out of the log
                Map<String, Object> usedCarLogMap = new HashMap<>(formMap);
                // Removing the token from the copy rather than from formMap keeps it in the form
                // that is actually posted.
                usedCarLogMap.remove("token");
                String usedCarListJson = JsonUtil.objectToJson(usedCarLogMap);
                BLogUtils.e(TAG, "sendUsedCarListJson=" + usedCarListJson);
                OkHttpUtils client = new OkHttpUtils();
                // The response or the error comes back through httpCallBack, tagged with this same
                // requestCode.
                client.postFormContext("" + requestCode, "https://www.cars.example/api/spare/getCookedCar.htm", formMap, listFile, requestCode, httpCallBack, mContext, getActivity());
                break;
            case  1604:
                // The car-type request sends only the identity and version fields, with no paging
                // or filters.
                formMap.put("token", (String) SPUtils.get(mContext, "token", ""));
                formMap.put("deviceId", CommonUtils.getUUID(mContext));
                formMap.put("yywl_type", "logistics");
                formMap.put("yywl_source", "android");
                formMap.put("yywl_version", ""+ApkManager.getVersionName(mContext));
                // the session token is kept out of the log
                Map<String, Object> carTypeLogMap = new HashMap<>(formMap);
                carTypeLogMap.remove("token");
                String carTypeJson = JsonUtil.objectToJson(carTypeLogMap);
                BLogUtils.e(TAG, "carTypeJson=" + carTypeJson);
                OkHttpUtils client1 = new OkHttpUtils();
                client1.postFormContext("" + requestCode, "https://www.cars.example/api/spare/getCarType.htm", formMap, listFile, requestCode, httpCallBack, mContext, getActivity());
                break;
            default:
                break;
        }
    }

    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String result) {
            // Both indicators are stopped before the switch, so a refresh or load-more also ends
            // for a failed or unparsed response.
            if (srlUsedCarFrag != null) {
                srlUsedCarFrag.finishRefresh();
                srlUsedCarFrag.finishLoadMore();
            }
            switch (requestCode) {
                case 4003:
                    try {
                        BLogUtils.e(TAG, "getUsedCarListJson=" + result.toString());
                        // The list is cleared before the response is parsed, so a refresh that
                        // gets a non-200 state or bad JSON leaves the list empty.
                        if (isRefresh){
                            usedCarDataList.clear();
                            mAdapter.notifyDataSetChanged();
                            disDialog();
                        }
                        JSONObject obj = new JSONObject(result);
                        int backCode = obj.getInt("state");
                        if (backCode == 200) {
                            JSONObject backobj = obj.getJSONObject("datas");
                            int total = backobj.getInt("total");
                            // Integer division: with limit 10, total 7 gives 0 and total 25 gives
                            // 2.
                            int totalPage = total / limit;
                            JSONArray jsonArray = backobj.getJSONArray("rows");
                            List<UsedCarData> mList = new ArrayList<>();
                            // fastjson maps each object in rows to a UsedCarData.
                            mList = JSON.parseArray(jsonArray.toString(), UsedCarData.class);
                            usedCarDataList.addAll(mList);
                            BLogUtils.e(TAG, "total:" + total + "totalPage:" + totalPage + "mList" + usedCarDataList.size());
                            // Example with limit 10 and total 25: after offset 0, 25 > 10 moves
                            // offset to 10; after offset 10, 25 > 20 moves it to 20; after offset
                            // 20, 25 > 30 is false, so load-more is turned off. With total 7,
                            // totalPage is 0 and the else branch turns it off at once.
                            if (totalPage > 0) {
                                if (total > offset + limit) {
                                    offset += limit;
                                } else {
                                    if (srlUsedCarFrag != null) {
                                        srlUsedCarFrag.setEnableLoadMore(false);
                                    }
                                }
                                // usedCarDataList is the list the adapter was built with, so this
                                // redraws the same list that now holds the appended rows.
                                mAdapter.setNewData(usedCarDataList);
                                if (srlUsedCarFrag != null) {
                                    srlUsedCarFrag.finishLoadMore();
                                }
                            } else {
                                mAdapter.setNewData(usedCarDataList);
                                if (srlUsedCarFrag != null) {
                                    srlUsedCarFrag.setEnableLoadMore(false);
                                }
                            }
                        } else {
                            // On a non-200 state the list is left as it was, and only the server's
                            // msg is shown.
                            ToastUtils.show(mContext, obj.getString("msg"), 1500);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 1604:
                    BLogUtils.e(TAG, "carTypeSuccess=" + result.toString());
                    try {
                        JSONObject obj = new JSONObject(result.toString());
                        int backCode = obj.getInt("state");
                        if (backCode == 200) {
                            JSONArray jsonArray = obj.getJSONArray("datas");
                            // One extra slot holds 全部. For example, 3 types give an array of 4,
                            // with 全部 at index 3.
                            strCarTypeArray = new String[jsonArray.length()+1];
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject itemObj = jsonArray.getJSONObject(i);
                                // Each entry's aaa102 string becomes the label shown in the
                                // car-type sheet.
                                strCarTypeArray[i] = itemObj.getString("aaa102");
                            }
                            strCarTypeArray[jsonArray.length()] ="全部";
                        } else {
                            ToastUtils.show(mContext, "" + obj.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "carType exception=" + e.getMessage());
                    }
                    break;
                case 1202:
                    BLogUtils.e(TAG, "LoginSuccess=" + result.toString());
                    try {
                        JSONObject obj = new JSONObject(result.toString());
                        int backCode = obj.getInt("state");
                        if (backCode == 200) {
                            ToastUtils.show(mContext, "登录成功", 1000);
                            // The raw response text is passed on as the login info to store.
                            UserLoginUtil.saveLoginInfo(mContext, result.toString());
                        } else {
                            String backMsg=obj.getString("msg");
                            // Server messages that contain TimeOut are replaced by a fixed timeout
                            // message; any other message is shown as it is.
                            if (backMsg.contains("TimeOut"))
                                ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                            else
                                ToastUtils.show(mContext, obj.getString("msg"), 1000);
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
        public void onError(int requestCode, String msg, int id) {
            // The indicators are stopped here as well, so a failed request does not leave a
            // spinner running.
            super.onError(requestCode, msg, id);
            if (srlUsedCarFrag != null) {
                srlUsedCarFrag.finishRefresh();
                srlUsedCarFrag.finishLoadMore();
            }
            BLogUtils.e(TAG, "requestFailed=" + ((msg == null) ? "" : msg.toString())
                    + ",requestCode=" + requestCode + "errorCode," + id);
            // This callback is passed along, so any request that dealWithError sends reports back
            // through the same handlers.
            UserLoginUtil.dealWithError(getActivity(),mContext,requestCode,msg,id,httpCallBack);
        }
    };
    AlertView alertView;
    private void isCallPhone(String phoneNumStr) {
        // If the permission is already granted, the call goes ahead with no prompt; otherwise the
        // user sees an explanation first.
        if (XXPermissions.isGrantedPermissions(mContext, Permission.CALL_PHONE)){
            callPhone(phoneNumStr);
        }else {
            //没有获得权限，弹窗提醒，并询问是否进行权限设置
            alertView = new AlertView("温馨提示", "需要申请使用您的拨打电话权限，是否同意使用？", null, new String[]{"取消", "确定"}, null, mContext, AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
                @Override
                public void onItemClick(Object o, int position) {
                    switch (position) {
                        case 0:
                            // Cancel only closes the prompt. Confirm closes it and then asks for
                            // the permission through callPhone.
                            alertView.dismissImmediately();
                            break;
                        case 1:
                            alertView.dismissImmediately();
                            callPhone(phoneNumStr);
                            break;
                        default:
                            break;
                    }
                }
            });
            alertView.show();
        }
    }
    private void callPhone(String phoneNumStr) {
        // The permission is requested again even when it was already granted, and the phone call
        // is placed only in onGranted.
        XXPermissions.with(mContext)
                .permission(Permission.CALL_PHONE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        CommonUtils.callPhone(mContext,phoneNumStr);
                        BLogUtils.e(TAG,"用户同意了拨打电话权限");
                    }
                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // never means the user has blocked the system prompt for good, so the only
                        // way forward is the app's settings page, which this dialog offers.
                        if (never) {
                            BLogUtils.e(TAG,"用户永久拒绝了拨打电话权限");

                            alertView = new AlertView("温馨提示", "请到手机的设置页面打开【拨打电话】\n权限后才可以进行后续操作，是否去设置？", null, new String[]{"取消", "确定"}, null, mContext, AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
                                @Override
                                public void onItemClick(Object o, int position) {
                                    switch (position) {
                                        case 0:
                                            alertView.dismissImmediately();
                                            break;
                                        case 1:
                                            alertView.dismissImmediately();
                                            // Opens the system settings page for CALL_PHONE. No
                                            // call is placed from here, so the user has to tap the
                                            // call button again.
                                            XXPermissions.startPermissionActivity(mContext,Permission.CALL_PHONE);
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            });
                            alertView.show();
                        }
                        else {
                            BLogUtils.e(TAG,"获取拨打电话权限失败");
                        }
                    }
                });
    }

    //车型选择
    AlertView verticalCarAlert;

    public void verticalCarTypeAlert() {
        verticalCarAlert = new AlertView(null, null, "取消", null,
                strCarTypeArray, getActivity(), AlertView.Style.ActionSheet, new com.bigkoo.alertview.OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                // The position check skips any position outside the labels, such as the cancel
                // button's.
                if (position >= 0 && position < strCarTypeArray.length) {
                    tvTagUsedCar.setText(strCarTypeArray[position]);
                    strCarType=strCarTypeArray[position];
                    // 全部 clears the filter: strCarType becomes empty and the tag goes back to its
                    // 车型 label.
                    if (strCarType.equals("全部")){
                        strCarType="";
                        tvTagUsedCar.setText("车型");
                    }
                    // Any new filter restarts at row 0 as a refresh, so the old rows are replaced
                    // and load-more is turned back on.
                    offset=0;
                    isRefresh=true;
                    if (srlUsedCarFrag !=null){
                        srlUsedCarFrag.setEnableLoadMore(true);
                    }
                    doRequest(4003);
                }
            }
        });
        verticalCarAlert.show();
    }

    AlertView verticalStateAlert;

    public void verticaStateAlert() {
        verticalStateAlert = new AlertView(null, null, "取消", null,
                strStateArray, getActivity(), AlertView.Style.ActionSheet, new com.bigkoo.alertview.OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position >= 0 && position < strStateArray.length) {
                    // The label shown on the tag is the filter itself: doRequest reads this text
                    // to choose usable_state.
                    if (strStateArray[position].equals("全部")){
                        tvTagState.setText("状态");
                    }else {
                        tvTagState.setText(strStateArray[position]);
                    }
                    offset= 0;
                    isRefresh=true;
                    if (srlUsedCarFrag !=null){
                        srlUsedCarFrag.setEnableLoadMore(true);
                    }
                    doRequest(4003);
                }
            }
        });
        verticalStateAlert.show();
    }

    /**
     * Fields are initialized in the order they are declared, so usedCarDataList already exists
     * here and the adapter draws straight from that list.
     */
    BaseQuickAdapter mAdapter = new BaseQuickAdapter<UsedCarData, BaseViewHolder>(R.layout.rcitem_usedcar, (List) this.usedCarDataList) {
        @Override
        protected void convert(BaseViewHolder helper, UsedCarData item) {
            TextView tvState = (TextView) helper.getView(R.id.tv_state);
            TextView tvPlate = (TextView) helper.getView(R.id.tv_plate);
            TextView tvCarType = (TextView) helper.getView(R.id.tv_carType);
            TextView tvOwner = (TextView) helper.getView(R.id.tv_owner);
            TextView tvDriver = (TextView) helper.getView(R.id.tv_driver);
            TextView tvPhone = (TextView) helper.getView(R.id.tv_phone);
            TextView tvCallPhone = (TextView) helper.getView(R.id.tv_call);
            TextView tvLastTime = (TextView) helper.getView(R.id.tv_last_time);
            TextView tvTimes = (TextView) helper.getView(R.id.tv_times);
            // 0 shows 可用 and 1 shows 不可用, each with its own background; any other value leaves the
            // state view as it is.
            switch (item.getUsable_state()) {
                case 0:
                    tvState.setText("可用");
                    tvState.setBackgroundResource(R.drawable.icon_state_yes_usedcar);
                    break;
                case 1:
                    tvState.setText("不可用");
                    tvState.setBackgroundResource(R.drawable.icon_state_no_usedcar);
                    break;
                default:
                    break;
            }
            // The plate is wrapped in 【】 brackets.
            tvPlate.setText("【"+ item.getPlate()+"】");
            tvCarType.setText(item.getCar_type());
            // The name inside {} is drawn in colorGray and the label outside in colorBlack; an
            // empty name shows 暂无.
            tvOwner.setText(colorPharse( "受益人：{" + (StringUtils.isEmpty(item.getOwner_name()) ? "暂无" : item.getOwner_name()) + "}", colorGray, colorBlack));
            tvDriver.setText(colorPharse("司机：{" + (StringUtils.isEmpty(item.getDriver_name()) ? "暂无" : item.getDriver_name()) + "}", colorGray, colorBlack));
            // INVISIBLE keeps the phone text's space in the layout, while GONE removes the call
            // button entirely.
            if (StringUtils.isEmpty(item.getDriver_phone())){
                tvPhone.setVisibility(View.INVISIBLE);
                tvCallPhone.setVisibility(View.GONE);
            } else {
                tvPhone.setVisibility(View.VISIBLE);
                tvCallPhone.setVisibility(View.VISIBLE);
            }
            tvPhone.setText(item.getDriver_phone());
            tvCallPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is set again each time the row is bound, so a reused row dials
                    // its current item's driver.
                    isCallPhone(item.getDriver_phone());
                }
            });
            // Only the first ten characters of dispatch_time are shown.
            tvLastTime.setText("最后使用时间："+item.getDispatch_time().substring(0,10));
            tvTimes.setText("使用总次数："+item.getCount_total()+"次");
        }
    };

    /**
     * Colors are ARGB ints; 0xBB makes the black partly transparent, and the other two are opaque.
     */
    int colorBlack = 0xBB000000;
    int colorGray =0xFF777777;
    int colorRed =0xFFE16366;
    public CharSequence colorPharse(String sourceStr, int color1, int color2) {
        // Text between { and } takes color1 and the rest takes color2; the braces are not shown.
        ColorPhrase cp = ColorPhrase.from(sourceStr)
                .withSeparator("{}")
                .innerColor(color1)
                .outerColor(color2);
        return cp.format();
    }

    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {
        // The cast assumes mContext is an Activity; dismissing is skipped once that Activity has
        // been destroyed.
        if (((Activity) mContext).isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog(getActivity());
    }
}
