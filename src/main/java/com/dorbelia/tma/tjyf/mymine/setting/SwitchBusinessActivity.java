/*
 * Lists the business roles tied to the stored token and lets the user either switch into one or
 * start registering it. Every onStart and every pull-to-refresh posts request 1811, and the shared
 * httpCallBack filters the returned roles into mList and hands them to mAdapter. Each row then
 * shows a register button, a switch button or neither, depending on that role's if_register and
 * if_login values. Switching posts request 1812 with the row's role id; on success the stored
 * login info is replaced and the main page opens. Registering opens a certification screen for a
 * result, and result code 600 from it triggers a fresh role query.
 */
package com.dorbelia.tma.tjyf.mymine.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jpush.android.api.JPushInterface;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnRefreshLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.MainPageActivity;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.mymine.certification.CompanyCertificationNewActivity;
import com.dorbelia.tma.tjyf.mymine.certification.DriverCertificationNewActivity;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.ButtonUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

public class SwitchBusinessActivity extends BaseActivity {
    private String TAG = "SwitchBusinessActivity";
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.headLayout)
    RelativeLayout headLayout;
    @BindView(R.id.gitImageView)
    GifImageView gitImageView;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private Context mContext;
    private Intent mIntent;
    private Unbinder unbinder;
    private View emptyView;
    private TextView emptyView_tip;
    /**
     * Request code for both certification screens started in toRegisterRole; onActivityResult
     * checks it before reloading.
     */
    private int REQUEST_CERTIFICATION_CODE = 1000;
    /**
     * Backing list for the rows; every successful 1811 response builds a new list here and passes
     * it to setNewData, so the reference handed to the adapter at construction only serves until
     * the first load.
     */
    private ArrayList<BusinessRoleData> mList = new ArrayList<>();

    @Override
    public void initParameters() {
        mContext = this;
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_switch_business_list_layout);
        // Binding must follow setContentView, because the generated binding looks the views up in
        // the window's decor view; the returned unbinder is released in releaseOnDestroy.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        toolbarTitle.setText(mContext.getResources().getString(R.string.title_switch_business));
        toolbar.setNavigationIcon(R.drawable.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Uses the bound recycle and refreshLayout fields, so it must run after initViews has
        // bound them.
        initRecycleView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart also runs on return from other screens, so the role list is fetched again each
        // time the activity becomes visible.
        doRequest(1811);
    }

    public void initRecycleView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycle.setLayoutManager(manager);
        recycle.setHasFixedSize(true);
        // The empty view is attached before the adapter is set, so an empty role list shows it
        // instead of a blank area.
        addEmptyView();
        recycle.setAdapter(mAdapter);
        // Content is blocked while a refresh runs so rows can't be tapped mid-request; load-more
        // is turned off because one response carries the whole list, which is why onLoadmore is
        // empty.
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                doRequest(1811);
            }
        });
    }

    private void addEmptyView() {
        // Inflated without a parent, so the layout params are set explicitly to make the empty
        // view fill the list area.
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mAdapter.setEmptyView(emptyView);
        emptyView_tip = (TextView) emptyView.findViewById(R.id.emptyView_tip);
    }

    /**
     * Single callback for every request from this screen; it dispatches on the requestId that
     * doRequest passed to postFormContext.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestId, String Json) {
            switch (requestId) {
                case 1202:
                    BLogUtils.e(TAG, "LoginSuccess=" + Json.toString());
                    try {
                        JSONObject object = new JSONObject(Json);
                        int state = object.getInt("state");
                        if (state == 200) {
                            // The whole raw response string is stored as the login info.
                            UserLoginUtil.saveLoginInfo(mContext, Json.toString());
                        } else {
                            // A non-200 message containing "TimeOut" is replaced by a fixed toast;
                            // any other message is shown as returned.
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
                case 1811:
                    // The dialog and refresh spinner are stopped before parsing, so they end even
                    // when the body can't be parsed.
                    disDialog();
                    BLogUtils.e(TAG, "queryAllRoleInfoSuccess=" + Json.toString());
                    // Null check because unbind sets the bound view fields to null.
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                    try {
                        JSONObject object = new JSONObject(Json);
                        int state = object.getInt("state");
                        if (state == 200) {
                            // A fresh list each time, so repeated refreshes don't stack old roles
                            // under new ones.
                            mList = new ArrayList<>();
                            ArrayList<BusinessRoleData> list = new ArrayList<>();
                            list = JsonUtil.getListBean(object.getJSONArray("datas").toString(), BusinessRoleData.class);
                            // Track whether any role in the 1–3 group has if_login 2 or
                            // if_register 2; registerRole keeps the last group member with
                            // if_register 2.
                            boolean isHasRole4Login = false;
                            boolean isHasRole4Register = false;
                            BusinessRoleData registerRole = new BusinessRoleData();
                            ArrayList<BusinessRoleData> listTemp = new ArrayList<>();
                            // 角色1、2、3归为一组，按登录/注册状态决定显示哪些
                            for (int i = 0; i < list.size(); i++) {
                                BusinessRoleData data = list.get(i);
                                int role = data.getUser_role_id();
                                int if_login = data.getIf_login();
                                int if_register = data.getIf_register();
                                // Roles 1–3 go to listTemp for a group decision below; roles 5 and
                                // 6 are kept unless if_login is 2; roles 7 and 8 are kept only
                                // when if_login is not 2 and if_register is 2; any other role id
                                // is dropped.
                                switch (role) {
                                    case 1:
                                    case 2:
                                    case 3:
                                        if (if_login == 2) {
                                            isHasRole4Login = true;
                                        }
                                        if (if_register == 2) {
                                            isHasRole4Register = true;
                                            registerRole = data;
                                        }
                                        listTemp.add(data);
                                        break;
                                    case 5:
                                    case 6:
                                        if (if_login != 2) {
                                            mList.add(data);
                                        }
                                        break;
                                    case 7:
                                    case 8:
                                        if (if_login != 2) {
                                            if (if_register == 2) {
                                                mList.add(data);
                                            }
                                        }
                                        break;
                                    default:
                                        break;
                                }
                            }
                            // If no 1–3 role has if_login 2 or if_register 2, the whole group is
                            // shown; if none has if_login 2 but one has if_register 2, only that
                            // one is shown; if any has if_login 2, none of the group is shown.
                            // Example: roles 1 (1/1), 2 (if_register 2, if_login 1), 3 (1/1) gives
                            // only role 2.
                            if (!isHasRole4Login && !isHasRole4Register) {
                                mList.addAll(listTemp);
                            } else if (!isHasRole4Login && isHasRole4Register) {
                                mList.add(registerRole);
                            }
                            // setNewData swaps the adapter's data and redraws; an empty mList
                            // shows the empty view.
                            mAdapter.setNewData(mList);
                        } else {
                            ToastUtils.show(mContext, "" + object.getString("msg"), 1500);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "queryAllRoleInfo exception=" + e.getMessage());
                    }
                    break;
                case 1812:
                    disDialog();
                    BLogUtils.e(TAG, "chooseUserInfoSuccess=" + Json.toString());
                    try {
                        JSONObject object = new JSONObject(Json);
                        int state = object.getInt("state");
                        if (state == 200) {
                            // Before the new login is stored, notifications are cleared, the
                            // isSetAlign flag is reset and push is stopped for the previous
                            // identity.
                            JPushInterface.clearAllNotifications(mContext);
                            SPUtils.put(mContext, "isSetAlign", false);
                            JPushInterface.stopPush(getApplicationContext());
                            BLogUtils.e(TAG, "isPushStopped=" + JPushInterface.isPushStopped(getApplicationContext()));
                            BLogUtils.e(TAG, "getRegistrationID=" + JPushInterface.getRegistrationID(getApplicationContext()));
                            // Old info is cleaned before the new response is saved, so the saved
                            // login is not wiped.
                            UserLoginUtil.cleanLoginInfo(mContext);
                            ToastUtils.show(mContext, "登录成功", 1000);
                            UserLoginUtil.saveLoginInfo(mContext, Json.toString());
                            mIntent = new Intent(mContext, MainPageActivity.class);
                            startActivity(mIntent);
                            // Finishing removes this screen, so back from the main page does not
                            // return to the role list.
                            finish();
                        } else {
                            ToastUtils.show(mContext, "" + object.getString("msg"), 1500);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "chooseUserInfo exception=" + e.getMessage());
                    }
                    break;
                default:
                    break;

            }

        }

        @Override
        public void onError(int requestId, String Json, int resultid) {
            // Errors also stop the spinner and dialog, then hand off to dealWithError with this
            // same callback, so any follow-up request it issues reports back here.
            super.onError(requestId, Json, resultid);
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (Json == null ? "" : Json.toString()) + ",requestCode=" + requestId + "errorCode," + resultid);
            UserLoginUtil.dealWithError(SwitchBusinessActivity.this, mContext, requestId, Json, resultid, httpCallBack);
        }
    };

    @Override
    public void doRequest(int requestId, Object... params) {
        // map holds the form fields; list is passed empty as postFormContext's fourth argument.
        HashMap map = new HashMap<>();
        String url = "";
        ArrayList list = new ArrayList<>();
        switch (requestId) {
            case 1811:// 查询角色列表
                showDialog();
                // Token comes from shared preferences, defaulting to "" when none is stored.
                map.put("token", (String) SPUtils.get(mContext, "token", ""));
                map.put("deviceId", CommonUtils.getUUID(mContext));
                map.put("yywl_type", "logistics");
                map.put("yywl_source", "android");
                map.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                // The log copy masks the token; the map actually sent keeps the real value.
                HashMap logQueryAllRole = new HashMap(map);
                logQueryAllRole.put("token", "***");
                String paramQueryAllRole = JsonUtil.objectToJson(logQueryAllRole);
                BLogUtils.e(TAG, "queryAllRoleInfoJson=" + paramQueryAllRole);
                url = "https://www.freight.example/api/user/queryAllRoleInfo.htm";
                // requestId is passed both as a string tag and as the int id that httpCallBack
                // switches on; the Activity cast holds because mContext is this activity.
                new OkHttpUtils().postFormContext(requestId + "", url, map, list, requestId, httpCallBack, mContext, (Activity) mContext);
                break;
            case 1812:// 选择角色登录
                showDialog();
                map.put("token", (String) SPUtils.get(mContext, "token", ""));
                map.put("deviceId", CommonUtils.getUUID(mContext));
                // Request 1812 needs the role id as params[0]; calling it with no params throws
                // ArrayIndexOutOfBoundsException.
                map.put("user_role_id", params[0] + "");
                map.put("yywl_type", "logistics");
                map.put("yywl_source", "android");
                map.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                HashMap logChooseUserInfo = new HashMap(map);
                logChooseUserInfo.put("token", "***");
                String paramChooseUserInfo = JsonUtil.objectToJson(logChooseUserInfo);
                BLogUtils.e(TAG, "chooseUserInfoJson=" + paramChooseUserInfo);
                url = "https://www.freight.example/api/user/chooseUserRole.htm";
                new OkHttpUtils().postFormContext(requestId + "", url, map, list, requestId, httpCallBack, mContext, (Activity) mContext);
                break;
            default:
                break;
        }

    }

    /**
     * Chooses a certification screen by role: 1–3 open the driver screen, 5–6 the company screen
     * with isLogisticsCompany true only for 5, and other ids (7 and 8 included) only show a toast.
     * Null data does nothing.
     */
    private void toRegisterRole(BusinessRoleData data) {
        if (data != null) {
            int roleId = data.getUser_role_id();
            switch (roleId) {
                case 1:
                case 2:
                case 3:
                    mIntent = new Intent(mContext, DriverCertificationNewActivity.class);
                    mIntent.putExtra("isCreatRole", true);
                    mIntent.putExtra("creatRoleId", roleId);
                    startActivityForResult(mIntent, REQUEST_CERTIFICATION_CODE);
                    break;
                case 5:
                case 6:
                    mIntent = new Intent(mContext, CompanyCertificationNewActivity.class);
                    mIntent.putExtra("isLogisticsCompany", roleId == 5);
                    mIntent.putExtra("isCreatRole", true);
                    mIntent.putExtra("creatRoleId", roleId);
                    startActivityForResult(mIntent, REQUEST_CERTIFICATION_CODE);
                    break;
                default:
                    ToastUtils.show(mContext, "该角色类型APP暂不支持注册，请到PC注册", 1500);
                    break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 600 returned for REQUEST_CERTIFICATION_CODE triggers a reload here.
        if (resultCode == 600) {
            if (requestCode == REQUEST_CERTIFICATION_CODE) {
                doRequest(1811);
            }
        }
    }

    /**
     * Field initializer runs at construction, so mAdapter exists before initRecycleView and
     * addEmptyView use it.
     */
    BaseQuickAdapter mAdapter = new BaseQuickAdapter<BusinessRoleData, BaseViewHolder>(R.layout.item_switch_business_layout, mList) {

        @Override
        protected void convert(BaseViewHolder helper, final BusinessRoleData data) {
            LinearLayout root_view = helper.getView(R.id.root_view);
            TextView tvCompanyName = helper.getView(R.id.companyName);
            TextView btnSwitchRole = helper.getView(R.id.btnSwitchRole);
            TextView btnRegisterRole = helper.getView(R.id.btnRegisterRole);

            String siteName = "";
            siteName += (StringUtils.isEmpty(data.getCompany_name()) ? "" : data.getCompany_name());
            tvCompanyName.setText(siteName + "");
            // Example: if_register 1 and if_login 1 shows only register; if_register 2 and
            // if_login 1 shows only switch; any row with if_login 2 shows neither button.
            if (data.getIf_register() == 1 && data.getIf_login() == 1) {
                btnRegisterRole.setVisibility(View.VISIBLE);
            } else {
                btnRegisterRole.setVisibility(View.GONE);
            }
            if (data.getIf_register() == 2 && data.getIf_login() == 1) {
                btnSwitchRole.setVisibility(View.VISIBLE);
            } else {
                btnSwitchRole.setVisibility(View.GONE);
            }

            // Listeners are set on every bind because rows are recycled; each one captures this
            // row's data item.
            btnRegisterRole.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // isFastDoubleClick is keyed on the button id, so rapid repeat taps on any
                    // register button are dropped.
                    if (ButtonUtils.isFastDoubleClick(R.id.btnRegisterRole)) {
                        return;
                    }
                    toRegisterRole(data);
                }
            });

            btnSwitchRole.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ButtonUtils.isFastDoubleClick(R.id.btnSwitchRole)) {
                        return;
                    }
                    // Role id goes in as a string and becomes params[0] in doRequest.
                    doRequest(1812, data.getUser_role_id() + "");
                }
            });
        }
    };

    /**
     * Receives headLayout clicks through the generated binding's debounced listener.
     */
    @Override
    @OnClick({R.id.headLayout})
    public void onClick(View v) {
        switch (v.getId()) {

            default:
                break;
        }

    }

    @Override
    public void releaseOnDestroy() {
        // unbind clears the bound view fields; the null check covers the case where the unbinder
        // was never created.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {
        // Responses can arrive after the activity is destroyed; dismissing then is skipped.
        if (((Activity) mContext).isDestroyed()) {//如果Activity已销毁退出，就不执行下面的代码。
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }

    @Override
    public void onClickable(int state) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page tracking uses TAG as the page name and is paired with onPageEnd in onPause.
        MobclickAgent.onPageStart(TAG); //统计页面
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
        // Dismissing on pause keeps a pending request's dialog from staying up once the activity
        // leaves the foreground.
        disDialog();
    }
}
