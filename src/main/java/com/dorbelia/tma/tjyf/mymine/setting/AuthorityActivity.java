/*
 * Builds one text row per permission into authorityList, showing the permission's name, its use
 * and whether it is granted, and redraws every row on each resume. A row's tag is its index, which
 * onClick uses to look up the permission. A granted permission opens its system settings page; any
 * other is requested, and the list is redrawn with the result. names, descs and permissions are
 * parallel arrays read by the same index.
 */
package com.dorbelia.tma.tjyf.mymine.setting;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.common.base.BaseActivity;
import com.common.utils.CommonUtils;
import com.common.utils.ToastUtils;
import com.dorbelia.tma.tjyf.R;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * 权限设置：列出App用到的系统权限及其开启状态。未开启的点击后申请，已开启的点击后去系统设置页关闭。
 */
public class AuthorityActivity extends BaseActivity {
    private final String TAG = "AuthorityActivity";
    private Context mContext = this;
    private LinearLayout authorityList;
    /**
     * Must keep the same length and order as descs and permissions. refreshList reads names[i] and
     * descs[i] for every index of permissions, so a shorter array throws.
     */
    private final String[] names = {"位置信息", "相机", "存储/相册", "电话", "麦克风", "通知"};
    private final String[] descs = {"用于推荐线路、上报运输轨迹", "用于拍摄证件、回单照片", "用于选择、保存图片",
            "用于拨打货主、客服电话", "用于语音找货", "用于接收运单、消息提醒"};
    private String[] permissions;

    @Override
    public void initParameters() {
        // Index 2 is the read permission supplied by CommonUtils, matching the 存储/相册 label at
        // names[2].
        permissions = new String[]{Permission.ACCESS_FINE_LOCATION, Permission.CAMERA, CommonUtils.getReadPermissionByTarget(),
                Permission.CALL_PHONE, Permission.RECORD_AUDIO, Permission.POST_NOTIFICATIONS};
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_authority_layout);
        authorityList = findViewById(R.id.authorityList);
    }

    @Override
    public void initValues() {
        ((TextView) findViewById(R.id.toolbar_title)).setText("权限设置");
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.mipmap.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /** 每次回到页面都按当前授权状态重画，从系统设置页返回时也能更新 */
    private void refreshList() {
        authorityList.removeAllViews();
        for (int i = 0; i < permissions.length; i++) {
            TextView row = new TextView(mContext);
            boolean granted = XXPermissions.isGrantedPermissions(mContext, permissions[i]);
            // For example, an ungranted camera row reads 相机（用于拍摄证件、回单照片）  去开启.
            row.setText(names[i] + "（" + descs[i] + "）  " + (granted ? "已开启" : "去开启"));
            row.setPadding(30, 30, 30, 30);
            // The index is stored as an Integer; onClick unboxes it with an (int) cast. The
            // activity itself is each row's listener.
            row.setTag(i);
            row.setOnClickListener(this);
            authorityList.addView(row);
        }
    }

    @Override
    public void onClick(View v) {
        final int i = (int) v.getTag();
        if (XXPermissions.isGrantedPermissions(mContext, permissions[i])) {
            // If the permission is already granted, this opens the system page for it instead of
            // requesting it; the row updates when onResume redraws on return.
            XXPermissions.startPermissionActivity(mContext, permissions[i]);
            return;
        }
        XXPermissions.with(mContext).permission(permissions[i]).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> granted, boolean all) {
                refreshList();
            }

            @Override
            public void onDenied(List<String> denied, boolean never) {
                // never is true for a permanent denial, where another request would not prompt the
                // user, so the settings page is opened with the denied list instead.
                if (never) {
                    ToastUtils.show(mContext, names[i] + "权限被永久拒绝，请在系统设置中开启", 1500);
                    XXPermissions.startPermissionActivity(mContext, denied);
                } else {
                    ToastUtils.show(mContext, "未开启" + names[i] + "权限", 1500);
                }
                // Redraws in both outcomes so the row text matches the current state.
                refreshList();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshList();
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
    public void doRequest(int reqCode, Object... values) {
    }

    @Override
    public void releaseOnDestroy() {
    }
}
