/*
 * Lets the user pick one new role from up to five options and send it to the server as a role
 * change. The launching intent's is_upgrade_identity value hides some options in initValues. Each
 * option tap stores a numeric role id in choose_role_id, and changeRole then shows only that
 * option's check mark. The upgrade button needs a chosen id and asks for confirmation in an
 * AlertView; only after that does doRequest(2011) post the form while a progress dialog is shown.
 * The shared httpCallBack closes the dialog and, on state 200, saves the returned login info and
 * restarts at the main page in a fresh task; otherwise it shows the server message.
 */
package com.dorbelia.tma.tjyf.mymine.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.common.base.BaseActivity;
import com.common.utils.BLogUtils;
import com.common.utils.CommonUtils;
import com.common.utils.JsonUtil;
import com.common.utils.OkHttpUtils;
import com.common.utils.ProgressUtil;
import com.common.utils.SPUtils;
import com.common.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.MainPageActivity;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.utils.ApkManager;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class RoleUpgradeActivity extends BaseActivity {
    private final String TAG = "RoleUpgradeActivity";
    private Context mContext = this;
    /**
     * choose_role_id holds the selected role id (1, 2, 3, 5 or 6), and 0 means nothing is chosen,
     * which blocks the upgrade button. is_upgrade_identity is read once from the intent and is 0
     * when the extra is absent.
     */
    private int choose_role_id=0,user_role_id=0,is_upgrade_identity=0;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.roleChooseTip)
    TextView roleChooseTip;
    @BindView(R.id.roleCompanySelect)
    RelativeLayout roleCompanySelect;
    @BindView(R.id.roleCompany)
    RelativeLayout roleCompany;
    @BindView(R.id.roleBusinessSelect)
    RelativeLayout roleBusinessSelect;
    @BindView(R.id.roleBusiness)
    RelativeLayout roleBusiness;
    @BindView(R.id.roleDriverSelect)
    RelativeLayout roleDriverSelect;
    @BindView(R.id.roleDriver)
    RelativeLayout roleDriver;
    @BindView(R.id.roleCarOwnerSelect)
    RelativeLayout roleCarOwnerSelect;
    @BindView(R.id.roleCarOwner)
    RelativeLayout roleCarOwner;
    @BindView(R.id.roleDriverCarOwnerSelect)
    RelativeLayout roleDriverCarOwnerSelect;
    @BindView(R.id.roleDriverCarOwner)
    RelativeLayout roleDriverCarOwner;
    @BindView(R.id.btnUpgradeRole)
    TextView btnUpgradeRole;
    @BindView(R.id.roleChooseLayout)
    LinearLayout roleChooseLayout;

    private Unbinder unbinder;
    private Intent mIntent;

    @Override
    public void initParameters() {
        is_upgrade_identity=getIntent().getIntExtra("is_upgrade_identity",0);
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_upgrade_role_layout);
        // Binding has to come after setContentView so the annotated views exist; the returned
        // Unbinder is released in releaseOnDestroy.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        toolbarTitle.setText(mContext.getString(R.string.title_upgrade_role));
        toolbar.setNavigationIcon(mContext.getResources().getDrawable(R.mipmap.icon_back));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Any value other than 2 or 3, including the default 0, leaves all five options visible.
        if(is_upgrade_identity==2){ // 隐藏物流公司选项
            roleCompany.setVisibility(View.GONE);
        }
        else if(is_upgrade_identity==3){ // 隐藏司机、车主、司机车主选项
            roleDriver.setVisibility(View.GONE);
            roleCarOwner.setVisibility(View.GONE);
            roleDriverCarOwner.setVisibility(View.GONE);
        }

    }

    @Override
    public void doRequest(int reqCode, Object... parames) {
        // upFile stays empty, so the upgrade request carries only form fields and no files.
        ArrayList upFile = new ArrayList<>();
        HashMap<String, Object> param = new HashMap<>();
        switch (reqCode) {
            case 2011:
                showDialog();
                // The token comes from shared preferences with an empty-string default, so the
                // request is still sent when no token is stored.
                param.put("token", (String) SPUtils.get(mContext, "token", ""));
                param.put("deviceId", CommonUtils.getUUID(mContext));
                // Sends the id picked in onViewClicked, which is never 0 here because the button
                // handler checks it first; for example, tapping the car owner option sends 2.
                param.put("user_role_id", choose_role_id);
                param.put("yywl_type", "logistics");
                param.put("yywl_source", "android");
                param.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                // 日志中不输出token
                HashMap<String, Object> logParam = new HashMap<>(param);
                // The map is copied so that the logged JSON drops the token, while param, which is
                // the map actually sent, keeps it.
                logParam.remove("token");
                String json = JsonUtil.objectToJson(logParam);
                BLogUtils.e(TAG,"upgradeRoleJson="+json);
                // The request code is used both as the tag string "2011" and as the code handed
                // back to httpCallBack, which routes the response by it.
                new OkHttpUtils().postFormContext(""+reqCode, "https://www.logistics.example/api/user/updateUserRoleId.htm", param, upFile, reqCode, httpCallBack, mContext, (Activity) mContext);
                break;
            default:
                break;
        }
    }

    /**
     * Used for this activity's request and also handed to UserLoginUtil.dealWithError on failure,
     * so onSuccess dispatches on the request code instead of assuming 2011.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String result) {
            switch (requestCode) {
                case 1202://登录结果回调
                    BLogUtils.e(TAG, "LoginSuccess=" + result.toString());
                    try {
                        JSONObject jo = new JSONObject(result);
                        // Only state 200 counts as success. Any other state shows msg, except that
                        // a msg containing TimeOut is replaced with a fixed timeout text.
                        if (jo.getInt("state") == 200) {
                            /************************登录成功，保存登录信息******************************/
                            UserLoginUtil.saveLoginInfo(mContext, result.toString());
                            finish();
                        } else {
                            if(jo.getString("msg").contains("TimeOut"))
                                ToastUtils.show(mContext, "连接服务器超时，请稍后重试!",1000);
                            else
                                ToastUtils.show(mContext, jo.getString("msg"),1000);
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "login exception=" + e.getMessage());
                    }
                    break;
                case 2011://升级角色
                    // The dialog is dismissed before parsing, so it still closes when the body is
                    // not valid JSON and the catch below runs.
                    disDialog();
                    BLogUtils.e(TAG, "upgradeRoleSuccess=" + result.toString());
                    try {
                        JSONObject jo = new JSONObject(result);
                        if (jo.getInt("state") == 200) {
                            ToastUtils.show(mContext, "" + jo.getString("msg"), 1500);
                            // The response body is stored as the new login info, so the main page
                            // starts with the upgraded role.
                            UserLoginUtil.saveLoginInfo(mContext,result.toString());
                            // 跳向主界面
                            mIntent = new Intent(mContext, MainPageActivity.class);
                            // CLEAR_TASK together with NEW_TASK removes every activity of the old
                            // task, so the user cannot go back to screens opened under the
                            // previous role.
                            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);//一个新的任务栈,清除任务栈
                            mIntent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);//不显示在最近任务列表中
                            startActivity(mIntent);
                            finish();
                        } else {// 升级角色失败
                            ToastUtils.show(mContext, "" + jo.getString("msg"), 1500);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "upgradeRole exception=" + e.getMessage());
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onError(int requestCode, String result, int errorCode) {
            super.onError(requestCode, result, errorCode);
            // Pairs with showDialog in doRequest, so a failed request does not leave the progress
            // dialog on screen.
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (result == null ? "" : result.toString())
                    + ",requestCode=" + requestCode + "errorCode," + errorCode);
            UserLoginUtil.dealWithError(RoleUpgradeActivity.this, mContext, requestCode, result, errorCode, httpCallBack);
        }
    };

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
        // Also dismissed on pause, so a dialog left by an unanswered request does not stay up once
        // the screen is no longer in front.
        disDialog();
    }

    @Override
    public void releaseOnDestroy() {
        if (unbinder != null)
            unbinder.unbind();
    }

    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {
        // Skips dismissal once the activity is destroyed, for callbacks that arrive after that
        // point.
        if (((Activity) mContext).isDestroyed())
            return;
        ProgressUtil.dismissDialog(mContext);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onClickable(int viewResId) {

    }

    /**
     * Each role option replaces the previous selection, and tapping the same option again keeps it
     * selected.
     */
    @OnClick({R.id.roleDriverCarOwner, R.id.roleBusiness, R.id.roleDriver, R.id.roleCarOwner, R.id.roleCompany, R.id.btnUpgradeRole})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.roleCompany:
                choose_role_id=5;
                changeRole();
                break;
            case R.id.roleBusiness:
                choose_role_id=6;
                changeRole();
                break;
            case R.id.roleDriver:
                choose_role_id=3;
                changeRole();
                break;
            case R.id.roleCarOwner:
                choose_role_id=2;
                changeRole();
                break;
            case R.id.roleDriverCarOwner:
                choose_role_id=1;
                changeRole();
                break;
            case R.id.btnUpgradeRole:
                // With no chosen role, no dialog is shown and no request is made.
                if(choose_role_id==0){
                    ToastUtils.show(mContext,"请选择您要升级的角色",1500);
                    return;
                }
                roleUpgradeDialog();
                break;
        }
    }

    AlertView alertView;

    public void roleUpgradeDialog() {
        // For example, choose_role_id 3 puts the driver label from getRoleName into the prompt.
        String content="确认升级为"+getRoleName(choose_role_id)+"角色吗？";
        alertView = new AlertView("温馨提示", "" + content, null, null, new String[]{"取消", "确认"},
                this, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                //判断哪个Item被点击
                switch (position) {
                    // Positions follow the button array order, so 0 is cancel and 1 is confirm,
                    // and only confirm sends request 2011.
                    case 0: //"取消"按钮被点击了
                        alertView.dismissImmediately();
                        break;
                    case 1: //"确认"按钮被点击了
                        alertView.dismissImmediately();
                        doRequest(2011);//请求升级角色
                        break;
                }
            }
        });
        alertView.show();
    }

    /**
     * Hides every check mark first, so exactly one is visible afterwards for a known id. An
     * unknown id leaves none visible and resets the selection to 0, which blocks the upgrade
     * button again.
     */
    private void changeRole(){
        // 全部设置为未选择
        roleCompanySelect.setVisibility(View.GONE);
        roleBusinessSelect.setVisibility(View.GONE);
        roleCarOwnerSelect.setVisibility(View.GONE);
        roleDriverSelect.setVisibility(View.GONE);
        roleDriverCarOwnerSelect.setVisibility(View.GONE);

        if(choose_role_id==1)//选择司机车主角色
        {
            roleDriverCarOwnerSelect.setVisibility(View.VISIBLE);
        }else if(choose_role_id==2)//选择车主角色
        {
            roleCarOwnerSelect.setVisibility(View.VISIBLE);
        }
        else if(choose_role_id==3)//选择司机角色
        {
            roleDriverSelect.setVisibility(View.VISIBLE);
        }
        else if(choose_role_id==5)//选择物流公司
        {
            roleCompanySelect.setVisibility(View.VISIBLE);
        }
        else if(choose_role_id==6)//选择运力加盟商
        {
            roleBusinessSelect.setVisibility(View.VISIBLE);
        }
        else
        {
            choose_role_id=0;
        }
    }

    /*获取角色名称*/
    private String getRoleName(int choose_role_id) {
        // Fallback label for any id outside 1, 2, 3, 5 and 6, such as 0.
        String roleName = "【当前角色】";
        if (choose_role_id == 5) // 物流公司
        {
            return "【物流公司】";
        } else if (choose_role_id == 6) // 运力加盟商
        {
            return "【运力加盟商】";
        } else if (choose_role_id == 2) // 车主
            return "【车主】";
        else if (choose_role_id == 3) // 司机
            return "【司机】";
        else if (choose_role_id == 1) // 司机车主
            return "【司机&车主】";
        return roleName;
    }
}
