/*
 * Lets a user view, submit, resubmit or withdraw a request to change the loading and unloading
 * addresses of one dispatch order. initValues needs initParameters to have set mContext and
 * dispatch_id, and initViews to have bound the views; it then fires request 2227 to load any
 * existing application. The reply is parsed into modifyInfo, and refreshInfo copies it into
 * addressData and the views. Picking a region opens AddressThreeActivity, and the shared flag
 * isLoadingAddress tells onActivityResult which side the result belongs to. Confirm posts 2228 and
 * cancel posts 2229; each integer code links a doRequest case to its matching httpCallBack branch.
 */
package com.dorbelia.tma.tjyf.myhome.dispatchlist.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.allen.library.SuperTextView;
import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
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
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.AddressThreeActivity;
import com.dorbelia.tma.tjyf.MainPageActivity;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.myhome.dispatchlist.detail.entity.ModifyAddressData;
import com.dorbelia.tma.tjyf.myhome.dispatchlist.detail.entity.ModifyAddressInfoData;
import com.dorbelia.tma.tjyf.myhome.dispatchlist.detail.entity.MsgRemarkData;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApplyModifyAddressActivity extends BaseActivity{

    /**
     * Set to this in initParameters; doRequest and disDialog cast it to Activity, so it must be
     * assigned before either runs.
     */
    private Context mContext;
    /**
     * Holds the ButterKnife binding so releaseOnDestroy can unbind the views.
     */
    private Unbinder unbinder;

    private final String TAG = "ApplyModifyAddressActivity";

    /**
     * Reused for every intent this screen builds: the picker, the login redirect and the empty
     * result intent.
     */
    private Intent mIntent;

    /**
     * Always the most recently built dialog; the anonymous listeners read this field, so
     * dismissImmediately acts on whichever dialog was assigned last.
     */
    AlertView alertView; //!< 弹出框

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.toolbar_title) TextView toolbarTitle;

    /**
     * Banner that refreshInfo fills with the application state text, or hides when the state is
     * not 1 to 4.
     */
    @BindView(R.id.failReason) TextView failReason;
    // 派单id
    private String dispatch_id = "";

    @BindView(R.id.startAddress) SuperTextView startAddress; //!< 起点城市
    @BindView(R.id.endAddress) SuperTextView endAddress; //!< 终点城市

    @BindView(R.id.startAddressDetail) ClearEditText startAddressDetail; //!< 装货地详情
    @BindView(R.id.endAddressDetail) ClearEditText endAddressDetail; //!< 卸货地详情
    @BindView(R.id.remark) ClearEditText remark; //!< 备注 添加删除标签点
    @BindView(R.id.remarkTagFlow) TagFlowLayout remarkTagFlow; //!< 备注 标签栏

    @BindView(R.id.btnCancel) TextView btnCancel; //!< 取消按钮
    @BindView(R.id.btnConfirm) TextView btnConfirm; //!< 确认按钮


    /**
     * Request code for the three-level region picker; onActivityResult only handles results
     * carrying this code.
     */
    private final int TYPE_CHOOSE_ADDRESS = 1001; //!< 三级地址选择

    /**
     * onTagClick indexes this list by tag position, so it must be the same list the adapter was
     * built from.
     */
    private ArrayList<MsgRemarkData> msgList = new ArrayList<>(); //!< 备注标签

    /**
     * Region ids and names that request 2228 sends; refreshInfo replaces it with the server
     * record, and onActivityResult overwrites one side after a pick.
     */
    private ModifyAddressData addressData = new ModifyAddressData(); //!< 新的地址信息数据
    /**
     * Application record from request 2227; an id greater than 0 marks an existing application,
     * which 2228 and 2229 send back as "id".
     */
    private ModifyAddressInfoData modifyInfo = new ModifyAddressInfoData(); //!< 修改申请信息

    /**
     * true means the start side is being edited; set before the picker opens and read in
     * onActivityResult and in the 2206 callback.
     */
    private boolean isLoadingAddress = true; //!< 是否更改的装货地

    /**
     * getStringExtra returns null when the launching intent has no "dispatch_id" extra, and that
     * value goes straight into every request map.
     */
    @Override
    public void initParameters() {

        mContext = this;
        dispatch_id = getIntent().getStringExtra("dispatch_id");

  }

    /**
     * The views annotated with BindView stay null until ButterKnife.bind runs here.
     */
    @Override
    public void initViews() {

        setContentView(R.layout.activity_apply_modify_address_layout);
        unbinder = ButterKnife.bind(this);

    }

    /**
     * Order matters: toolbar and tags are set up first, then the query whose reply fills the form.
     */
    @Override
    public void initValues() {


        toolbarTitle.setText(mContext.getResources().getString(R.string.title_applyModifyAddress));
        toolbar.setNavigationIcon(R.drawable.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        initMsgView();

        // Its reply lands in the 2227 branch of httpCallBack.onSuccess, which calls refreshInfo.
        doRequest(2227); //!< 查询修改的地址信息
    }

    // 初始化标签
    private void initMsgView() {

        // Any exception while building the tag row is only logged, and the screen carries on
        // without tags.
        try{

            // A new list is built on each call; the adapter and click listener below both capture
            // this instance.
            msgList = new ArrayList<>();
            msgList.add(new MsgRemarkData("实际地址临时变更"));
            msgList.add(new MsgRemarkData("发单地址填写错误"));

            final TagAdapter<MsgRemarkData> markTagAdapter = new TagAdapter<MsgRemarkData>(msgList) {
                @Override
                public void unSelected(int position, View view) {
                    super.unSelected(position, view);
                }

                @Override
                public void onSelected(int position, View view) {
                    super.onSelected(position, view);
                }

                // Inflates one item layout per tag and shows the tag's name in its remark
                // TextView.
                @Override
                public View getView(FlowLayout parent, int position, MsgRemarkData position$dayComment) {
                    RelativeLayout inflate = (RelativeLayout) getLayoutInflater().inflate(R.layout.item_msg_remark_layout,
                            parent, false);
                    TextView tvInfo = (TextView) inflate.findViewById(R.id.remark);
                    tvInfo.setText(position$dayComment.getTag_name());
                    return inflate;
                }

            };
            remarkTagFlow.setAdapter(markTagAdapter);
            remarkTagFlow.setNestedScrollingEnabled(false); //不能滑动
            markTagAdapter.notifyDataChanged();
            // Appends the tapped tag's name to the remark text, comma-separated. For example,
            // tapping the two tags in order on an empty field gives "实际地址临时变更", then
            // "实际地址临时变更,发单地址填写错误".
            remarkTagFlow.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    String sourceValue = remark.getText().toString();
                    if(!StringUtils.isEmpty(sourceValue)){
                        sourceValue += ",";
                    }
                    remark.setText(sourceValue+
                            msgList.get(position).getTag_name());
                    return false;
                }
            });

        }catch (Exception e){
            // Nothing is rethrown, so a failure here leaves remarkTagFlow without an adapter.
            BLogUtils.e(TAG,"initMsgViewException="+e.getMessage());
        }

    }

    // 发起网络请求
    @Override
    public void doRequest(int index,Object... args) {
        // Each case fills paramMap and posts it. The reply returns to httpCallBack with the same
        // index as requestCode. json is built only so it can be logged.
        String json = "";
        String url = "";
        Map<String, String> paramMap = new HashMap<>(); // 参数
        // 提交参数
        Map<String, String> headerMap = new HashMap<String, String>();
        // Empty list, so the form post carries no file parts.
        List<File> lists = new ArrayList<>();

        switch(index){
            case 2227: // 查询修改的地址信息

                // The guard is keyed by request code, so a repeated tap returns before any dialog
                // appears.
                if(DataReqInterceptUtils.isFastDoubleRequest(2227)){
                    return;
                }

                // The loading dialog is closed by disDialog in the matching onSuccess branch, or
                // by onPause.
                showDialog();

                url = "https://www.dispatch-api.example/api/dispatch/queryDispatchAddressApplyRecord.htm";
                // The token is read from SharedPreferences, defaulting to "" when none is stored.
                paramMap.put("token", (String) SPUtils.get(mContext, "token",""));
                paramMap.put("deviceId", CommonUtils.getUUID(mContext));

                paramMap.put("dispatch_id",dispatch_id);

                paramMap.put("yywl_type","logistics");//类型 wl:物流 dwl:定位物流
                paramMap.put("yywl_source","android");//设备来源 ios:ios设备 android:安卓设备
                paramMap.put("yywl_version",""+ApkManager.getVersionName(mContext)); //应用程序版本控制

                json = JsonUtil.objectToJson(paramMap);
                BLogUtils.e(TAG, "applyAddressInfoJson=" + json);
                // The index is passed both as a string tag and as the request code that onSuccess
                // switches on.
                new OkHttpUtils().postFormContext(index + "", url, paramMap, lists, index, httpCallBack,mContext,(Activity)mContext);

                break;
            case 2228: // 提交/重新提交 地址信息

                // Same per-code guard as 2227, which stops duplicate submissions from rapid taps.
                if(DataReqInterceptUtils.isFastDoubleRequest(2228)){
                    return;
                }

                showDialog();

                url = "https://www.dispatch-api.example/api/dispatch/applyChangeDispatchAddress.htm";
                paramMap.put("token", (String) SPUtils.get(mContext, "token",""));
                paramMap.put("deviceId", CommonUtils.getUUID(mContext));

                paramMap.put("dispatch_id",dispatch_id);
                // 装货地
                paramMap.put("start_province",""+addressData.getStart_province()); //省id
                paramMap.put("start_province_name",""+addressData.getStart_province_name());//省名字
                paramMap.put("start_city",""+addressData.getStart_city());//市id
                paramMap.put("start_city_name",""+addressData.getStart_city_name());//市名字
                paramMap.put("start_area",""+addressData.getStart_area());//区id
                paramMap.put("start_area_name",""+addressData.getStart_area_name());//区名字
                paramMap.put("start_address",""+startAddressDetail.getText().toString());//详细地址
                // 卸货地
                paramMap.put("end_province",""+addressData.getEnd_province());//省id
                paramMap.put("end_province_name",""+addressData.getEnd_province_name());//省名字
                paramMap.put("end_city",""+addressData.getEnd_city());//市id
                paramMap.put("end_city_name",""+addressData.getEnd_city_name());//市名字
                paramMap.put("end_area",""+addressData.getEnd_area());//区id
                paramMap.put("end_area_name",""+addressData.getEnd_area_name());//区名字
                paramMap.put("end_address",""+endAddressDetail.getText().toString());//详细地址

                paramMap.put("remark",""+remark.getText().toString());//备注

                // The first submission has no id and goes without one; a resubmission sends the
                // existing application id.
                if(modifyInfo.getId()>0){
                    paramMap.put("id",""+modifyInfo.getId());//申请id
                }

                // The picker label and detail text are joined with no separator; for example,
                // right string "AB" and detail "C" give "ABC".
                paramMap.put("start_total_address",startAddress.getRightString() + startAddressDetail.getText().toString());//装货地 三级地址与详情的总地址
                paramMap.put("end_total_address",endAddress.getRightString() + endAddressDetail.getText().toString());//卸货地 三级地址与详情的总地址

                paramMap.put("yywl_type","logistics");//类型 wl:物流 dwl:定位物流
                paramMap.put("yywl_source","android");//设备来源 ios:ios设备 android:安卓设备
                paramMap.put("yywl_version",""+ApkManager.getVersionName(mContext)); //应用程序版本控制

                json = JsonUtil.objectToJson(paramMap);
                BLogUtils.e(TAG, "applyAddressConfirmJson=" + json);
                new OkHttpUtils().postFormContext(index + "", url, paramMap, lists, index, httpCallBack,mContext,(Activity)mContext);

                break;
            case 2229: // 取消地址信息申请

                if(DataReqInterceptUtils.isFastDoubleRequest(2229)){
                    return;
                }

                showDialog();

                url = "https://www.dispatch-api.example/api/dispatch/withdrawDispatchAddressApplyRecord.htm";
                paramMap.put("token", (String) SPUtils.get(mContext, "token",""));
                paramMap.put("deviceId", CommonUtils.getUUID(mContext));

                paramMap.put("dispatch_id",dispatch_id);

                // Sent without the id > 0 check; the cancel button is only shown for states 1 and
                // 3, which come from a loaded record.
                paramMap.put("id",""+modifyInfo.getId());//申请id

                paramMap.put("yywl_type","logistics");//类型 wl:物流 dwl:定位物流
                paramMap.put("yywl_source","android");//设备来源 ios:ios设备 android:安卓设备
                paramMap.put("yywl_version",""+ApkManager.getVersionName(mContext)); //应用程序版本控制

                json = JsonUtil.objectToJson(paramMap);
                BLogUtils.e(TAG, "applyAddressCancelJson=" + json);
                new OkHttpUtils().postFormContext(index + "", url, paramMap, lists, index, httpCallBack,mContext,(Activity)mContext);

                break;
            case 2206: // 获取坐标信息

                // A geocoding GET that needs args[0]; calling with no extra argument throws
                // ArrayIndexOutOfBoundsException. Unlike the other cases, it has no double-request
                // guard and no dialog.
                url = "http://restapi.amap.com/v3/geocode/geo?key=YOUR_AMAP_KEY&batch=true&address=" + args[0];

                // 日志中不输出 key
                BLogUtils.e(TAG, "getCoordinateJson=http://restapi.amap.com/v3/geocode/geo?batch=true&address=" + args[0]);
                // The reply goes to the 2206 branch, which stores only the first location it
                // finds.
                new OkHttpUtils().getJson(index + "", url, index, httpCallBack);

                break;
        }

    }

    // 刷新信息
    private void refreshInfo(){

        // Exceptions are caught and logged, so a malformed record leaves the form partly filled
        // rather than crashing.
        try{

            if(modifyInfo!=null){

                // A fresh object replaces any earlier picks, so a later confirm submits the
                // server's regions unless the user picks again.
                addressData = new ModifyAddressData();

                addressData.setStart_province(modifyInfo.getStart_province());
                addressData.setStart_province_name(modifyInfo.getStart_province_name());
                addressData.setStart_city(modifyInfo.getStart_city());
                addressData.setStart_city_name(modifyInfo.getStart_city_name());
                addressData.setStart_area(modifyInfo.getStart_area());
                addressData.setStart_area_name(modifyInfo.getStart_area_name());

                addressData.setEnd_province(modifyInfo.getEnd_province());
                addressData.setEnd_province_name(modifyInfo.getEnd_province_name());
                addressData.setEnd_city(modifyInfo.getEnd_city());
                addressData.setEnd_city_name(modifyInfo.getEnd_city_name());
                addressData.setEnd_area(modifyInfo.getEnd_area());
                addressData.setEnd_area_name(modifyInfo.getEnd_area_name());

                addressData.setStart_address(modifyInfo.getStart_address());
                addressData.setEnd_address(modifyInfo.getEnd_address());

                addressData.setStart_total_address(modifyInfo.getStart_total_address());
                addressData.setEnd_total_address(modifyInfo.getEnd_total_address());

                // Passing true refreshes both labels whatever side isLoadingAddress currently
                // names.
                refreshAddressData(true);

                startAddressDetail.setText(modifyInfo.getStart_address());
                endAddressDetail.setText(modifyInfo.getEnd_address());
                remark.setText(modifyInfo.getRemark());

                // States 1 to 4 show a banner; any other value, including 0, hides it.
                int state = modifyInfo.getState();
                failReason.setVisibility(View.VISIBLE);
                if(state == 3){ // 拒绝
                    failReason.setText("申请已拒绝，拒绝原因：" + modifyInfo.getReject_reason());
                }else if(state == 2){ // 已处理
                    failReason.setText("申请已处理");
                }else if(state == 1){ // 申请中
                    failReason.setText("已提交申请，等待审核");
                }else if(state == 4){ // 已取消
                    failReason.setText("修改地址申请已取消");
                }else{
                    failReason.setText("");
                    failReason.setVisibility(View.GONE);
                }

                // 取消按钮
                btnCancel.setVisibility(state==1
                        || state == 3?View.VISIBLE:View.GONE);

                // 确认按钮
                btnConfirm.setText(state==0?"提交申请":"重新提交申请");
                // Confirm is always shown; its text is "提交申请" only for state 0 and "重新提交申请" for
                // every other state. Cancel is visible only for states 1 and 3.
                btnConfirm.setVisibility(View.VISIBLE);

            }

        }catch (Exception e){
            BLogUtils.e(TAG,"refreshInfo Exception="+e.getMessage());
        }

    }

    // 刷新地址信息
    private void refreshAddressData(boolean isUpdate){

        // With isUpdate true both sides are redrawn; with false only the side named by
        // isLoadingAddress is. Each label joins province, city and area, and leaves out the area
        // when it equals the city. For example, P/C/C gives "PC" and P/C/A gives "PCA".
        try{

            if(addressData!=null){

                if(isLoadingAddress || isUpdate){
                    // 刷新 装货地
                    String startAddressStr = toFormat(addressData.getStart_province_name(),"");
                    String startAddressStr1 = toFormat(addressData.getStart_city_name(),"");
                    String startAddressStr2 = toFormat(addressData.getStart_area_name(),"");

                    startAddressStr = startAddressStr + startAddressStr1 +
                            (startAddressStr1.equals(startAddressStr2)?"":startAddressStr2);
                    startAddress.setRightString(startAddressStr);
                }

                if(!isLoadingAddress || isUpdate){
                    // 刷新 卸货地
                    String endAddressStr = toFormat(addressData.getEnd_province_name(),"");
                    String endAddressStr1 = toFormat(addressData.getEnd_city_name(),"");
                    String endAddressStr2 = toFormat(addressData.getEnd_area_name(),"");

                    endAddressStr = endAddressStr + endAddressStr1 +
                            (endAddressStr1.equals(endAddressStr2)?"":endAddressStr2);
                    endAddress.setRightString(endAddressStr);
                }

            }

        }catch (Exception e){
            BLogUtils.e(TAG,"refreshAddressDataException="+e.getMessage());
        }

    }

    // 是否是默认值，默认返回空字符串
    private String toFormat(String curFormat, String format){

        // Returns the fallback when StringUtils.isEmpty reports the value empty, and the value
        // itself otherwise.
        if(StringUtils.isEmpty(curFormat)){
            return format;
        }

        return curFormat;
    }

    /**
     * ButterKnife routes clicks on these four ids here; each branch has its own per-id fast-click
     * guard.
     */
    @OnClick({R.id.startAddress, R.id.endAddress,R.id.btnCancel, R.id.btnConfirm})
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.startAddress: // 起点城市

                if(DataReqInterceptUtils.isFastDoubleRequest(R.id.startAddress)){
                    return;
                }

                // The side must be recorded before launching, because onActivityResult only learns
                // it from this field.
                isLoadingAddress = true;

                mIntent = new Intent(mContext,AddressThreeActivity.class);
                startActivityForResult(mIntent,TYPE_CHOOSE_ADDRESS);
                break;
            case R.id.endAddress: // 终点城市

                if(DataReqInterceptUtils.isFastDoubleRequest(R.id.endAddress)){
                    return;
                }

                isLoadingAddress = false;

                mIntent = new Intent(mContext,AddressThreeActivity.class);
                startActivityForResult(mIntent,TYPE_CHOOSE_ADDRESS);
                break;
            case R.id.btnCancel: // 取消修改申请

                if(DataReqInterceptUtils.isFastDoubleRequest(R.id.btnCancel)){
                    return;
                }

                // 取消修改申请
                showApplyCancel();
                break;
            case R.id.btnConfirm: // 确认修改申请

                if(DataReqInterceptUtils.isFastDoubleRequest(R.id.btnConfirm)){
                    return;
                }

                // The checks run in form order and the first failure shows a toast and stops. An
                // empty right string means no region was picked, either from the loaded record or
                // from the picker.
                if(StringUtils.isEmpty(startAddress.getRightString())){
                    ToastUtils.show(mContext,"请选择装货地",1500);
                    return;
                }

                if(StringUtils.isEmpty(startAddressDetail.getText().toString())){
                    ToastUtils.show(mContext,"请输入装货地详情",1500);
                    return;
                }

                if(StringUtils.isEmpty(endAddress.getRightString())){
                    ToastUtils.show(mContext,"请选择卸货地",1500);
                    return;
                }

                if(StringUtils.isEmpty(endAddressDetail.getText().toString())){
                    ToastUtils.show(mContext,"请输入卸货地详情",1500);
                    return;
                }

                if(StringUtils.isEmpty(remark.getText().toString())){
                    ToastUtils.show(mContext,"请输入备注说明",1500);
                    return;
                }

                // All five fields are present at this point; the reply arrives in the 2228 branch.
                doRequest(2228);
                break;
        }
    }

    // 是否取消申请
    private void showApplyCancel(){

        // Button positions run left to right from 0; only position 1 withdraws the application
        // through request 2229.
        alertView = new AlertView("温馨提示","是否取消申请修改地址",null, new String[]{"取消","确认"},
                null, mContext, AlertView.Style.Alert, new OnItemClickListener(){
            @Override
            public void onItemClick(Object o,int position){
                switch (position){ //参数position 即为点击按钮的位置，从左到右，从0开始
                    case 0: //弹出框的第一个按钮 取消
                        alertView.dismissImmediately();
                        break;
                    case 1://弹出框的第二个按钮 确认
                        alertView.dismissImmediately();
                        doRequest(2229);
                        break;
                }
            }
        });
        alertView.show();

    }

    // 弹框 是否返回
    private void showModalTip(String msg,final boolean isBack){
        // Single-button notice; when isBack is true, dismissing it returns result code 200 and
        // closes the screen. Both callers pass true.
        alertView = new AlertView("温馨提示",""+msg,null, new String[]{"我知道了"},
                null, mContext, AlertView.Style.Alert, new OnItemClickListener(){
            @Override
            public void onItemClick(Object o,int position){
                switch (position){ //参数position 即为点击按钮的位置，从左到右，从0开始
                    case 0: //弹出框的第一个按钮 我知道了
                        alertView.dismissImmediately();
                        if(isBack){
                            mIntent = new Intent();
                            setResult(200,mIntent); //执行成功"响应代码"
                            finish();
                        }

                        break;
                }
            }
        });
        alertView.show();
    }

    // 请求回调
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {

        // Switches on the index that doRequest passed. 1202 handles a login reply: on state 200 it
        // saves the login data, opens MainPageActivity and finishes this screen.
        @Override
        public void onSuccess(int requestCode, String response) {

            switch (requestCode) {
                case 1202: // 登陆流程

                    BLogUtils.e(TAG, "LoginSuccess=" + response.toString());

                    // A body containing "DOCTYPE" is taken as an HTML page instead of JSON and
                    // reported as a connection failure.
                    if(response.contains("DOCTYPE")){
                        ToastUtils.show(mContext, "连接服务器失败!", 1000);
                        return;
                    }

                    try {

                        JSONObject object = new JSONObject(response);
                        int state = object.getInt("state");
                        if (state == 200) {
                            // 将登陆成功数据本地化
                            UserLoginUtil.saveLoginInfo(mContext, response);

                            // 执行成功
                            mIntent = new Intent(mContext,MainPageActivity.class);
                            startActivity(mIntent);
                            finish();

                        } else {
                            BLogUtils.e(TAG, "LoginSuccess and state" + state +"msg = " + object.get("msg"));
                            if(object.getString("msg").contains("TimeOut")){
                                ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                            }else{
                                ToastUtils.show(mContext, object.getString("msg"), 1000);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    break;
                case 2227: // 查询修改的地址信息

                    // The dialog is closed before parsing, so it goes away even if the JSON below
                    // is malformed.
                    disDialog();

                    BLogUtils.e(TAG, "applyAddressInfoSuccess=" + response.toString());

                    try {

                        JSONObject object = new JSONObject(response);
                        if (object.getInt("state")==200){ // 成功

                            JSONObject jsonObject = object.getJSONObject("datas");
                            // The "datas" object becomes modifyInfo, and refreshInfo then rebuilds
                            // addressData and the views from it.
                            modifyInfo = JsonUtil.jsonToBean(jsonObject.toString(),ModifyAddressInfoData.class);
                            refreshInfo(); //!< 刷新修改申请页面

                        }else{
                            ToastUtils.show(mContext,""+object.getString("msg"),1500);
                        }

                    }catch (JSONException e){
                        e.printStackTrace();
                    }

                    break;
                case 2228: // 提交 地址信息

                    disDialog();

                    BLogUtils.e(TAG, "applyAddressConfirmSuccess=" + response.toString());

                    try {

                        JSONObject object = new JSONObject(response);
                        if (object.getInt("state")==200){ // 成功

                            // On success the server's message is shown, and dismissing it finishes
                            // the screen with result 200.
                            showModalTip(object.getString("msg"),true); //!< 提示并返回

                        }else{
                            ToastUtils.show(mContext,""+object.getString("msg"),1500);
                        }

                    }catch (JSONException e){
                        e.printStackTrace();
                    }

                    break;
                case 2229: // 取消 地址信息

                    disDialog();

                    BLogUtils.e(TAG, "applyAddressCanceSuccess=" + response.toString());

                    try {

                        JSONObject object = new JSONObject(response);
                        if (object.getInt("state")==200){ // 成功

                            // Same flow as a successful submit: show the message, then return 200
                            // and finish.
                            showModalTip(object.getString("msg"),true); //!< 提示并返回

                        }else{
                            ToastUtils.show(mContext,""+object.getString("msg"),1500);
                        }

                    }catch (JSONException e){
                        e.printStackTrace();
                    }

                    break;
                case 2206: // 获取坐标信息

                    BLogUtils.e(TAG, "getCoordinateSuccess=" + response.toString());

                    try {

                        JSONObject object = new JSONObject(response);
                        JSONArray geocodes = object.getJSONArray("geocodes");
                        // Only the first geocode is used; an empty array throws, which is caught
                        // and logged below.
                        int i = 0;
                        String location = geocodes.getJSONObject(i).getString("location");
                        // The location is stored for whichever side isLoadingAddress names at the
                        // moment the reply arrives.
                        if(isLoadingAddress){
                            addressData.setOrigins(location);
                        }else{
                            addressData.setDestination(location);
                        }

                    }catch (Exception e){
                        BLogUtils.e(TAG, "getCoordinateException=" + e.getMessage());
                    }

                    break;
            }
        }

        // 连接超时-异常-服务故障
        @Override
        public void onError(int requestCode, String requestFailed, int errorCode) {
            // After logging, handling is passed to UserLoginUtil.dealWithError together with this
            // callback.
            super.onError(requestCode, requestFailed, errorCode);
            BLogUtils.e(TAG, "requestFailed=" + (requestFailed==null?"":requestFailed) + ",requestCode=" + requestCode + "errorCode,"+ errorCode);

            // 异常处理
            UserLoginUtil.dealWithError(ApplyModifyAddressActivity.this,mContext,requestCode,requestFailed,errorCode,httpCallBack);

        }
    };

    /**
     * No action is taken for any tag.
     */
    @Override
    public void onClickable(int tag) {

    }

    /**
     * The null check covers the case where initViews never ran, so there is no binding to release.
     */
    @Override
    public void releaseOnDestroy() {

        if (unbinder != null) {
            unbinder.unbind();
        }

    }

    /**
     * Acts only when the request code is TYPE_CHOOSE_ADDRESS and the result code is 200; otherwise
     * addressData and the labels are left unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(requestCode == TYPE_CHOOSE_ADDRESS && resultCode == 200){

            String province_id = data.getStringExtra("province_id");
            String city_id = data.getStringExtra("city_id");
            String area_id = data.getStringExtra("area_id");

            String province_name = data.getStringExtra("province_name");
            String city_name = data.getStringExtra("city_name");
            String area_name = data.getStringExtra("area_name");

            // The ids and names go to the side recorded when the picker was opened.
            if(isLoadingAddress){ // 装货

                addressData.setStart_province_name(province_name);
                addressData.setStart_city_name(city_name);
                addressData.setStart_area_name(area_name);

                addressData.setStart_province(province_id);
                addressData.setStart_city(city_id);
                addressData.setStart_area(area_id);

            }else{ // 卸货

                addressData.setEnd_province_name(province_name);
                addressData.setEnd_city_name(city_name);
                addressData.setEnd_area_name(area_name);

                addressData.setEnd_province(province_id);
                addressData.setEnd_city(city_id);
                addressData.setEnd_area(area_id);

            }

            // 刷新信息
            refreshAddressData(false);
        }

    }

    /**
     * Shows the shared progress dialog with an empty message; each network case of doRequest
     * except 2206 calls this first.
     */
    public void showDialog() {

        ProgressUtil.showDialog(mContext, "");

    }

    public void disDialog() {

        // Skips the dismiss once the activity is destroyed; both the callbacks and onPause call
        // this method.
        if(((Activity)mContext).isDestroyed()){
            return;
        }

        ProgressUtil.dismissDialog(mContext);

    }

    /** Umeng 统计 */
    @Override
    protected void onResume() {
        super.onResume();
        // Page tracking uses TAG as the page name, paired with onPageEnd in onPause.
        MobclickAgent.onPageStart(TAG); //统计页面
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);

        // Closes any loading dialog when the screen loses the foreground, even if a request is
        // still pending.
        disDialog();
    }

}
