/*
 * Screen for creating an assignment on one order: it takes the order id and the dispatchable
 * quantity from the launching Intent, pre-fills the quantity field, and lets the user pick a
 * carrier group through CarrierGroupListActivity. The chosen group's id is kept in groupIds by
 * onActivityResult and read again on confirm. Confirm validates the group and the quantity, then
 * doRequest posts the form under request code 1947. httpCallBack receives the reply on that same
 * code, closes the progress dialog and shows the server message. A reply with state 200 returns
 * result code 200 to the caller and closes the screen.
 */
package com.dorbelia.tma.tjyf.myhome.order.assignorder;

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
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加分派单
 */

public class AddAssignOrderActivity extends BaseActivity{

    private String TAG="AddAssignOrderActivity";

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.scopeGroup)
    SuperTextView scopeGroup;
    @BindView(R.id.assignCountTip)
    SuperTextView assignCountTip;
    @BindView(R.id.assignCount)//分派量
    ClearEditText assignCount;
    @BindView(R.id.assignCountLayout)
    RelativeLayout assignCountLayout;
    @BindView(R.id.btnConfirm)
    TextView btnConfirm;

    private Context mContext;
    private Intent mIntent;

    private Unbinder unbinder;
    AlertView alertView;

    /**
     * Upper bound for the quantity, and 0 when the extra is missing; with 0, every positive input
     * is rejected, e.g. 1 fails as greater than 0.
     */
    private int needDispatch=0;//可分派量
    private String order_id="";//订单编号
    /**
     * Empty until onActivityResult stores a chosen group; while it is empty, confirm only shows
     * the choose-scope toast and sends nothing.
     */
    private String groupIds="";//分派范围分组的id

    /**
     * Must run before initValues, which reads the mContext and needDispatch set here.
     */
    @Override
    public void initParameters() {
        mContext = this;
        order_id=getIntent().getStringExtra("order_id");
        needDispatch=getIntent().getIntExtra("needDispatch",0);
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_add_assign_order_layout);
        // Binding has to follow setContentView so the annotated views exist; the returned Unbinder
        // is released in releaseOnDestroy.
        unbinder=ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        toolbarTitle.setText(mContext.getResources().getString(R.string.title_add_assign_order));
        toolbar.setNavigationIcon(R.drawable.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Pre-fills the full dispatchable quantity, so confirming without editing assigns all of
        // it, e.g. needDispatch 12 is sent as "12".
        assignCount.setText(""+needDispatch);
    }

    @OnClick({R.id.scopeGroup, R.id.btnConfirm})
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.scopeGroup://选择分派范围分组

                // When DataReqInterceptUtils reports a fast repeat for this id, the tap is
                // ignored, so the group list is not opened twice.
                if(DataReqInterceptUtils.isFastDoubleRequest(R.id.scopeGroup)) {
                    return;
                }

                mIntent = null;
                mIntent = new Intent(mContext,
                        CarrierGroupListActivity.class);
                // Request code 1000 is matched in onActivityResult to pick up the chosen group.
                startActivityForResult(mIntent,1000);
                break;
            case R.id.btnConfirm:
                if(DataReqInterceptUtils.isFastDoubleRequest(R.id.btnConfirm)){
                    return;
                }

                // Checks run in this order: group, empty text, numeric parse, above zero, within
                // needDispatch; the first failure shows a toast and stops. With needDispatch 5,
                // "abc" fails parsing, "0" fails as not above 0, "7" fails as above 5, and "3"
                // goes on to doRequest.
                if(StringUtils.isEmpty(groupIds)){
                    ToastUtils.show(mContext,"请选择分派范围",1500);
                }else{
                    if(StringUtils.isEmpty(assignCount.getText().toString())){
                        ToastUtils.show(mContext,"请输入分派量",1500);
                    }else{
                        int count;
                        try {
                            count=Integer.parseInt(assignCount.getText().toString());
                        } catch (NumberFormatException e) {
                            ToastUtils.show(mContext,"请输入正确的分派量",1500);
                            return;
                        }
                        if(count<=0){
                            ToastUtils.show(mContext,"分派量应大于0",1500);
                        }else {
                            if(count>needDispatch){
                                ToastUtils.show(mContext,"分派量不能大于"+needDispatch,
                                        1500);
                            }else{
                                // 1947 is the code that doRequest and httpCallBack share for this
                                // request.
                                doRequest(1947);
                            }
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void  doRequest(int requestCode, Object... params) {
        HashMap<String, String>  headers = new HashMap<>();
        final HashMap<String, Object> bodys = new HashMap<>();
        ArrayList boundaryBodys = new ArrayList<>();
        switch (requestCode) {
            case 1947:
                showDialog();
                bodys.put("token", (String) SPUtils.get(mContext, "token", ""));
                bodys.put("deviceId", CommonUtils.getUUID(mContext));
                bodys.put("order_id",order_id);
                // issue_num is the field's raw text, not the parsed count, so input "05" passes
                // validation as 5 but is sent as "05".
                bodys.put("issue_num",assignCount.getText().toString());
                bodys.put("groupIds",groupIds);
                bodys.put("yywl_type","logistics");
                bodys.put("yywl_source","android");
                bodys.put("yywl_version",""+ApkManager.getVersionName(mContext));
                // the token is left out of the logged request
                HashMap<String, Object> logBodys = new HashMap<>(bodys);
                logBodys.remove("token");
                String assignOrderAddJson=JsonUtil.objectToJson(logBodys);
                BLogUtils.e(TAG,"assignOrderAddJson="+assignOrderAddJson);
                OkHttpUtils httpUtils = new OkHttpUtils();
                // The request code also serves as the tag string and is passed back to
                // httpCallBack to choose the reply branch.
                httpUtils.postFormContext(requestCode + "", "https://www.logistics.example/api/assignment/addAssignment.htm" , bodys, boundaryBodys, requestCode, httpCallBack, mContext,
                        (Activity) mContext);
                break;
        }

    }

    /**
     * Used by doRequest and handed to UserLoginUtil.dealWithError, so replies are told apart only
     * by requestCode.
     */
    OkHttpUtils.HttpCallBack httpCallBack=new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String json) {
            switch (requestCode) {
                // doRequest here never sends code 1202. On state 200 the raw reply is saved as
                // login info; otherwise msg is shown, with a fixed timeout text when msg contains
                // TimeOut.
                case 1202:
                    BLogUtils.e(TAG,"LoginSuccess="+json.toString());
                    try {
                        JSONObject jsonObject=new JSONObject(json);
                        if(jsonObject.getInt("state") == 200) {
                            UserLoginUtil.saveLoginInfo(mContext,json.toString());
                        }else{
                            if(jsonObject.getString("msg").contains("TimeOut")){
                                ToastUtils.show(mContext,"连接服务器超时，请稍后重试!",1000);
                            }else{
                                ToastUtils.show(mContext,jsonObject.getString("msg"),1000);
                            }
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG,"login exception="+e.getMessage());
                    }
                    break;
                case 1947:
                    BLogUtils.e(TAG,"assignOrderAddSuccess="+json.toString());
                    // The dialog is closed before parsing, so it does not stay up when the reply
                    // is not valid JSON; that case is only logged.
                    disDialog();
                    try {
                        JSONObject jsonObject=new JSONObject(json);
                        if(jsonObject.getInt("state") == 200) {
                            // true makes the dialog's button return result code 200 and finish; on
                            // any other state the user stays to change the input.
                            showMsgDialog(jsonObject.getString("msg"),true);
                        }else{
                            showMsgDialog(jsonObject.getString("msg"),false);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG,"assignOrderAdd exception="+e.getMessage());
                    }
                    break;
            }
        }

        @Override
        public void onError(int requestCode,String errorMsg,int errorFlag) {
            // Closes the progress dialog and logs the failure, with a null message shown as empty.
            // It then passes the code and this callback to UserLoginUtil.dealWithError.
            super.onError(requestCode, errorMsg,errorFlag);
            disDialog();
            BLogUtils.e(TAG,"requestFailed="+(errorMsg == null ? "" : errorMsg.toString()) + ",requestCode=" + requestCode+"errorCode,"+errorFlag);
            UserLoginUtil.dealWithError(AddAssignOrderActivity.this,mContext, requestCode, errorMsg,errorFlag,httpCallBack);
        }
    };

    /**
     * Single-button alert. Tapping the button (position 0) dismisses it and, when isBack is true,
     * sets result 200 with an empty Intent and finishes.
     */
    private void showMsgDialog(String msg,boolean isBack){
        alertView = new AlertView("温馨提示", msg+"",
                null, new String[]{"我知道了"}, null, this, AlertView.Style.Alert, new OnItemClickListener(){
            public void onItemClick(Object o,int position){

                if(position==0){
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


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //分组选择页面跳转回来
        if(requestCode==1000 && resultCode==200){
            String groupName=data.getStringExtra("group_name");
            groupIds=data.getStringExtra("id");
            scopeGroup.setRightString(groupName);
        }
    }

    @Override
    public void onClickable(int receipt) {

    }

    @Override
    public void releaseOnDestroy() {
        // The null check covers a destroy that happens before initViews has bound the views.
        if (unbinder != null) unbinder.unbind();
    }

    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {
        // Skips the dismiss when a reply arrives after the activity is destroyed.
        if (((Activity) mContext).isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start and end are reported under TAG and paired with the calls in onPause.
        MobclickAgent.onPageStart(TAG); //统计页面
        MobclickAgent.onResume(this);          //统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }
}
