/*
 * Lets the user pick a different role from five rows and, after a confirm dialog, sends it to the
 * server with request code 2011. initValues hides the row of the role stored under user_role_id
 * and wires every row and the confirm button to onClick, which records choose_role_id from the
 * tapped row. On a state 200 reply the callback saves the new login info, closes the collected
 * activities, and restarts the main page in a fresh task. It then opens the certification screen
 * for the chosen role.
 */
package com.dorbelia.tma.tjyf.mymine.certification;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.common.base.BaseActivity;
import com.common.utils.ActivityCollector;
import com.common.utils.BLogUtils;
import com.common.utils.CommonUtils;
import com.common.utils.OkHttpUtils;
import com.common.utils.ProgressUtil;
import com.common.utils.SPUtils;
import com.common.utils.ToastUtils;
import com.dorbelia.tma.tjyf.MainPageActivity;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 认证前（或认证被驳回后）更换角色：选择新角色，服务器改角色后保存新的登录信息，
 * 关闭原认证页并打开新角色的认证页（司机类 1/2/3 进司机认证，5/6 进公司认证）。
 */
public class RoleChangeActivity extends BaseActivity {
    private final String TAG = "RoleChangeActivity";
    private Context mContext = this;
    /**
     * 0 means no role picked yet; no roleIds entry is 0, so it cannot clash with a real choice.
     */
    private int choose_role_id = 0;
    private TextView toolbarTitle;
    private Toolbar toolbar;
    private View btnChange;
    /** 行id与角色id一一对应：5 物流公司，6 运力加盟商，3 司机，2 车主，1 司机车主 */
    private final int[] rowIds = {R.id.roleCompany, R.id.roleBusiness, R.id.roleDriver, R.id.roleCarOwner, R.id.roleDriverCarOwner};
    /**
     * rowIds, selectIds, roleIds and roleNames are parallel: index i of each describes one row, so
     * all four must keep the same length and order.
     */
    private final int[] selectIds = {R.id.roleCompanySelect, R.id.roleBusinessSelect, R.id.roleDriverSelect, R.id.roleCarOwnerSelect, R.id.roleDriverCarOwnerSelect};
    private final int[] roleIds = {5, 6, 3, 2, 1};
    private final String[] roleNames = {"【物流公司】", "【运力加盟商】", "【司机】", "【车主】", "【司机&车主】"};

    @Override
    public void initParameters() {
    }

    @Override
    public void initViews() {
        // setContentView runs here, so it must stay ahead of the findViewById calls below and in
        // initValues.
        setContentView(R.layout.activity_upgrade_role_layout);
        toolbarTitle = findViewById(R.id.toolbar_title);
        toolbar = findViewById(R.id.toolbar);
        btnChange = findViewById(R.id.btnUpgradeRole);
    }

    @Override
    public void initValues() {
        toolbarTitle.setText("更换角色");
        ((TextView) btnChange).setText("确认更换");
        toolbar.setNavigationIcon(R.mipmap.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // With no stored role the default -1 matches no roleIds entry, so all five rows show.
        int user_role_id = (int) SPUtils.get(mContext, "user_role_id", -1);
        for (int i = 0; i < rowIds.length; i++) {
            View row = findViewById(rowIds[i]);
            // 当前角色不可再选
            row.setVisibility(roleIds[i] == user_role_id ? View.GONE : View.VISIBLE);
            row.setOnClickListener(this);
            // Every tick starts hidden; onClick shows one at a time.
            findViewById(selectIds[i]).setVisibility(View.GONE);
        }
        btnChange.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnUpgradeRole) {
            // Nothing picked yet: show a toast and stop without opening the dialog.
            if (choose_role_id == 0) {
                ToastUtils.show(mContext, "请选择您要更换的角色", 1500);
                return;
            }
            roleChangeDialog();
            return;
        }
        // Any other click comes from a row. Only the tapped row's tick stays visible and its role
        // id is stored, e.g. tapping roleCarOwner sets choose_role_id to 2.
        for (int i = 0; i < rowIds.length; i++) {
            findViewById(selectIds[i]).setVisibility(rowIds[i] == v.getId() ? View.VISIBLE : View.GONE);
            if (rowIds[i] == v.getId()) {
                choose_role_id = roleIds[i];
            }
        }
    }

    /**
     * Kept as a field so the item listener can dismiss the dialog it belongs to.
     */
    AlertView alertView;

    private void roleChangeDialog() {
        String name = "";
        // name stays "" only if choose_role_id is missing from roleIds, which onClick never
        // stores.
        for (int i = 0; i < roleIds.length; i++) {
            if (roleIds[i] == choose_role_id) {
                name = roleNames[i];
            }
        }
        // "确认" is the second entry of the buttons array, so only position 1 sends the request.
        alertView = new AlertView("温馨提示", "确认更换为" + name + "角色吗？", null, null, new String[]{"取消", "确认"},
                this, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                alertView.dismissImmediately();
                if (position == 1) {
                    doRequest(2011);
                }
            }
        });
        alertView.show();
    }

    @Override
    public void doRequest(int reqCode, Object... parames) {
        // Only 2011 is handled; any other code returns before a progress dialog opens.
        if (reqCode != 2011) {
            return;
        }
        ProgressUtil.showDialog(mContext, "");
        HashMap<String, Object> param = new HashMap<>();
        param.put("token", (String) SPUtils.get(mContext, "token", ""));
        param.put("deviceId", CommonUtils.getUUID(mContext));
        // choose_role_id is sent as an int; the version field is sent as a string.
        param.put("user_role_id", choose_role_id);
        param.put("yywl_type", "logistics");
        param.put("yywl_source", "android");
        param.put("yywl_version", "" + ApkManager.getVersionName(mContext));
        new OkHttpUtils().postFormContext("" + reqCode, "https://www.logistics.example/api/user/updateUserRoleId.htm", param, new ArrayList<>(), reqCode, httpCallBack, mContext, (Activity) mContext);
    }

    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String result) {
            // The dialog closes first, for every request code and even if parsing then fails.
            disDialog();
            try {
                JSONObject jo = new JSONObject(result);
                // 1202 replies arrive on this callback too. They only store the login info, with
                // no toast or navigation.
                if (requestCode == 1202) {
                    if (jo.getInt("state") == 200) {
                        UserLoginUtil.saveLoginInfo(mContext, result);
                    }
                    return;
                }
                ToastUtils.show(mContext, "" + jo.getString("msg"), 1500);
                // Only state 200 changes screens; any other state leaves this screen open after
                // the toast.
                if (jo.getInt("state") == 200) {
                    UserLoginUtil.saveLoginInfo(mContext, result);
                    // 原角色的认证页已不适用
                    ActivityCollector.finishAll();
                    // 主界面以清空的任务栈重开（同 RoleUpgradeActivity），新角色的认证页开在其上，返回键回到主界面
                    Intent main = new Intent(mContext, MainPageActivity.class);
                    main.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(main);
                    Intent intent;
                    // Roles 5 and 6 share the company screen, and isLogisticsCompany is true only
                    // for 5; every other role opens the driver screen.
                    if (choose_role_id == 5 || choose_role_id == 6) {
                        intent = new Intent(mContext, CompanyCertificationNewActivity.class);
                        intent.putExtra("isLogisticsCompany", choose_role_id == 5);
                    } else {
                        intent = new Intent(mContext, DriverCertificationNewActivity.class);
                    }
                    startActivity(intent);
                    finish();
                }
            } catch (Exception e) {
                // A parse error or a missing key ends in a log line only; the dialog is already
                // closed.
                BLogUtils.e(TAG, "roleChange exception=" + e.getMessage());
            }
        }

        @Override
        public void onError(int requestCode, String result, int errorCode) {
            // Closes the dialog and hands the failure, along with this callback, to
            // UserLoginUtil.dealWithError.
            super.onError(requestCode, result, errorCode);
            disDialog();
            UserLoginUtil.dealWithError(RoleChangeActivity.this, mContext, requestCode, result, errorCode, httpCallBack);
        }
    };

    private void disDialog() {
        // Skips the dismissal once the activity is destroyed, since a reply can arrive after the
        // screen has closed.
        if (!isDestroyed()) {
            ProgressUtil.dismissDialog(mContext);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onPageStart here and onPageEnd in onPause use the same TAG, so the pair marks this
        // screen's visible span in the analytics.
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }

    @Override
    public void onClickable(int viewResId) {
    }

    @Override
    public void releaseOnDestroy() {
    }
}
