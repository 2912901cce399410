/*
 * Shows the user's vehicles in two swipeable tabs, used cars and familiar cars, each backed by a
 * fragment, and lets the user filter them by car type and state and edit the familiar-car rule. On
 * start it binds the views, builds the pager, then posts two form requests: one loads the
 * familiar-car settings and one loads the car type list. Every response comes back through the
 * single httpCallBack, which branches on the request code and fills the settings panel or the type
 * array, or shows a toast. Filter choices are kept in the public carType and carState fields and
 * announced with an EventBus MessageEvent of code 807, as is a successful settings save.
 */
package com.dorbelia.tma.tjyf.newmine.carsource;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.greenrobot.eventbus.EventBus;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.common.base.BaseFragmentActivity;
import com.common.utils.BLogUtils;
import com.common.utils.CommonUtils;
import com.common.utils.JsonUtil;
import com.common.utils.OkHttpUtils;
import com.common.utils.SPUtils;
import com.common.utils.StringUtils;
import com.common.utils.ToastUtils;
import com.google.android.material.tabs.TabLayout;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.adapter.FragmentPagerAdapter;
import com.dorbelia.tma.tjyf.entity.MessageEvent;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的车辆页面：使用过的车 / 我的熟车
 */
public class CarSourceActivity extends BaseFragmentActivity {
    private static final String TAG = CarSourceActivity.class.getSimpleName();
    private Context mContext;
    private Intent mIntent;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private Unbinder unbinder;
    @BindView(R.id.btnCarType)
    LinearLayout btnCarType;
    @BindView(R.id.btnCarState)
    LinearLayout btnCarState;
    @BindView(R.id.carStateTip)
    TextView carStateTip;
    @BindView(R.id.carTypeTip)
    TextView carTypeTip;
    @BindView(R.id.vehicleSetting)
    TextView vehicleSetting;
    private TranslateAnimation mShowAction, mHiddenAction;
    private ArrayList<Fragment> mFragmentList;
    private FragmentManager mFragmentManager;
    private com.dorbelia.tma.tjyf.adapter.FragmentPagerAdapter mAdapter;
    private ArrayList<String> tabList;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Which tabs initFragment builds; both are set by resetTabVisible before the pager is created,
     * so the initial value of tabTwoVisible is overwritten.
     */
    private boolean tabOneVisible;
    private boolean tabTwoVisible = true;

    /**
     * Created lazily in initFragment and reused if it runs again, so a rebuilt pager keeps the
     * same fragment instances.
     */
    private CarUsedFragment carUsedFragment;
    private CarFamiliarFragment carFamiliarFragment;
    /**
     * Index 0 means no state filter; the other entries are stored as the filter value itself.
     */
    private String[] carStateArr = {"全部", "空闲", "占用"};
    /**
     * Stays null until the car type request succeeds; btnCarType checks this and re-requests
     * instead of opening an empty dialog.
     */
    private String[] carTypeArr;
    /**
     * An empty string means no filter ("全部" chosen); otherwise it holds the exact label picked in
     * the dialog.
     */
    public String carType = "";
    public String carState = "";
    @BindView(R.id.btnSettingCancel)
    TextView btnSettingCancel;
    @BindView(R.id.btnSettingConfirm)
    TextView btnSettingConfirm;
    @BindView(R.id.settingLayout)
    LinearLayout settingLayout;
    @BindView(R.id.settingTime)
    TextView settingTime;
    @BindView(R.id.settingCount)
    EditText settingCount;

    @Override
    public void initParameters() {
        mContext = this;
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_car_source_layout);
        // Must run before initValues, which dereferences the bound toolbar, tab and pager views.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        toolbarTitle.setText(mContext.getResources().getString(R.string.title_my_car));
        toolbar.setNavigationIcon(R.drawable.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mShowAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, -1, Animation.RELATIVE_TO_SELF, 0);
        mShowAction.setDuration(100L);
        mHiddenAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        mHiddenAction.setDuration(100L);
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            initStatusBar(R.drawable.icon_state_bar);//初始化状态栏
            setStatusBarDrawable(R.drawable.icon_state_bar);
        }
        // Sets both flags before initFragment reads them, so both tabs are always built here.
        resetTabVisible(true, true);
        initFragment();
        // The settings request is sent before the type request, but both are asynchronous and
        // their responses may arrive in either order.
        doRequest(4004);
        doRequest(1604);
    }

    public void resetTabVisible(boolean tabOneVisible, boolean tabTwoVisible) {
        this.tabOneVisible = tabOneVisible;
        this.tabTwoVisible = tabTwoVisible;
    }

    /**
     * Rebuilds the fragment and title lists from the visibility flags, so with both flags true the
     * pager has two pages: used cars at 0, familiar cars at 1.
     */
    public void initFragment() {
        mFragmentList = new ArrayList<>();
        tabList = new ArrayList<>();
        if (tabOneVisible) {
            if (carUsedFragment == null) {
                carUsedFragment = new CarUsedFragment();
            }
            mFragmentList.add(carUsedFragment);
            tabList.add("使用过的车");
        }

        if (tabTwoVisible) {
            if (carFamiliarFragment == null) {
                carFamiliarFragment = new CarFamiliarFragment();
            }
            mFragmentList.add(carFamiliarFragment);
            tabList.add("我的熟车");
        }

        mFragmentManager = getSupportFragmentManager();
        mAdapter = new com.dorbelia.tma.tjyf.adapter.FragmentPagerAdapter(mFragmentManager, mFragmentList);
        viewPager.setAdapter(mAdapter);
        viewPager.setCurrentItem(0);
        // The limit equals the tab count, so with two tabs both fragments stay alive while the
        // user swipes between them.
        viewPager.setOffscreenPageLimit(tabList.size());
        tabLayout.setupWithViewPager(viewPager);
        // Runs after setupWithViewPager, which creates the tabs from the adapter; the titles in
        // tabList then overwrite whatever text those tabs got.
        resetTabs();
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int arg0) {
                viewPager.setCurrentItem(arg0);
                BLogUtils.e(TAG, "arg0=" + arg0);
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
    }

    /**
     * Assumes the TabLayout has at least tabList.size() tabs; getTabAt returns null for a missing
     * index and the setText call would then throw.
     */
    public void resetTabs() {
        for (int i = 0; i < tabList.size(); i++) {
            tabLayout.getTabAt(i).setText("" + tabList.get(i));
        }
    }

    @Override
    public void doRequest(int reqCode, Object... values) {
        List<File> files = new ArrayList<>();
        Map<String, Object> params = new HashMap<String, Object>();

        String requestUrl = "";
        switch (reqCode) {
            case 1604: {
                requestUrl = "https://www.freight-app.example/api/spare/getCarType.htm";
                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                // 日志中不输出token
                Map<String, Object> logParams = new HashMap<String, Object>(params);
                logParams.remove("token");
                String carTypeJson = JsonUtil.objectToJson(logParams);
                BLogUtils.e(TAG, "carTypeJson=" + carTypeJson);
                new OkHttpUtils().postFormContext("" + reqCode, requestUrl, params, files, reqCode, httpCallBack, mContext,
                        ((Activity) mContext));
                break;
            }
            case 4004: {
                requestUrl = "https://www.freight-app.example/api/spare/getCookedCarConfig.htm";
                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                // 日志中不输出token
                Map<String, Object> logParams = new HashMap<String, Object>(params);
                logParams.remove("token");
                String getCarSettingJson = JsonUtil.objectToJson(logParams);
                BLogUtils.e(TAG, "getCarSettingJson=" + getCarSettingJson);
                new OkHttpUtils().postFormContext("" + reqCode, requestUrl, params, files, reqCode, httpCallBack, mContext,
                        ((Activity) mContext));
                break;
            }
            case 4005: {
                requestUrl = "https://www.freight-app.example/api/spare/updateCookedCar.htm";
                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                // Request 4005 needs at least two values, the month code and the count, in that
                // order; fewer would throw ArrayIndexOutOfBoundsException.
                params.put("cooked_car_month", values[0]);
                params.put("cooked_car_number", values[1]);
                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                // 日志中不输出token
                Map<String, Object> logParams = new HashMap<String, Object>(params);
                logParams.remove("token");
                String setCarSettingJson = JsonUtil.objectToJson(logParams);
                BLogUtils.e(TAG, "setCarSettingJson=" + setCarSettingJson);
                new OkHttpUtils().postFormContext("" + reqCode, requestUrl, params, files, reqCode, httpCallBack, mContext,
                        ((Activity) mContext));
                break;
            }
        }
    }

    @Override
    public void onClickable(int state) {
    }

    /**
     * One callback instance serves every request from this screen; the reqCode passed in doRequest
     * decides which branch parses the response.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int reqCode, String response) {
            JSONObject jsonObject = null;
            switch (reqCode) {
                // doRequest never sends 1202; this branch only handles a 1202 response that
                // reaches this callback, saving the login info when state is 200.
                case 1202:  //登录响应
                    BLogUtils.e(TAG, "LoginSuccess=" + response.toString());
                    try {
                        jsonObject = new JSONObject(response);
                        if (jsonObject.getInt("state") == 200) {
                            ToastUtils.show(mContext, "登录成功", 1000);
                            UserLoginUtil.saveLoginInfo(mContext, response.toString());
                        } else {
                            // A failure message containing "TimeOut" gets a fixed timeout toast
                            // instead of the server text.
                            if (jsonObject.getString("msg").contains("TimeOut")) {
                                ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                            } else {
                                ToastUtils.show(mContext, jsonObject.getString("msg"), 1000);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 1604:
                    BLogUtils.e(TAG, "carTypeSuccess=" + response.toString());
                    try {
                        jsonObject = new JSONObject(response);
                        if (jsonObject.getInt("state") == 200) {
                            JSONArray jsonArray = jsonObject.getJSONArray("datas");
                            // One slot is reserved for "全部" at index 0, so a datas array of 3
                            // entries yields a 4-entry array with the server names at indexes 1 to
                            // 3.
                            carTypeArr = new String[jsonArray.length() + 1];
                            carTypeArr[0] = "全部";
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject object = jsonArray.getJSONObject(i);
                                // If any entry lacks the field, the catch below only logs it,
                                // leaving carTypeArr partly filled with null slots after the
                                // failing index.
                                carTypeArr[i + 1] = object.getString("aaa102");
                            }
                        } else {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1500);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "carType exception=" + e.getMessage());
                    }
                    break;
                case 4004:
                    BLogUtils.e(TAG, "getCarSettingSuccess=" + response.toString());
                    try {
                        jsonObject = new JSONObject(response);
                        if (jsonObject.getInt("state") == 200) {
                            JSONObject object = jsonObject.getJSONObject("datas");
                            // These values go into static Model fields, so they are shared with
                            // any other code that reads Model.
                            Model.usedCarTime = object.getString("cooked_car_month");
                            Model.usedCarNumber = object.getString("cooked_car_number");
                            // Only the month codes 1, 3, 6 and 12 map to a label; any other value
                            // leaves settingTime showing its previous text.
                            if (Model.usedCarTime.equals("1")) {
                                settingTime.setText("一个月内");
                            } else if (Model.usedCarTime.equals("3")) {
                                settingTime.setText("三个月内");
                            } else if (Model.usedCarTime.equals("6")) {
                                settingTime.setText("半年内");
                            } else if (Model.usedCarTime.equals("12")) {
                                settingTime.setText("一年内");
                            }
                            settingCount.setText(Model.usedCarNumber);

                        } else {
                            ToastUtils.show(mContext, jsonObject.getString("msg"), 1500);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "getCarSetting exception=" + e.getMessage());
                    }
                    break;
                case 4005:
                    BLogUtils.e(TAG, "setCarSettingSuccess=" + response.toString());
                    try {
                        jsonObject = new JSONObject(response);
                        if (jsonObject.getInt("state") == 200) {
                            ToastUtils.show(mContext, jsonObject.getString("msg"), 1500);
                            // After a successful save the same 807 event as the filter dialogs is
                            // posted.
                            EventBus.getDefault().post(new MessageEvent(807));
                        } else {
                            ToastUtils.show(mContext, jsonObject.getString("msg"), 1500);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "setCarSetting exception=" + e.getMessage());
                    }
                    break;
            }
        }

        @Override
        public void onError(int reqCode, String errorMsg, int statusCode) {
            // Calls the base handler first, then logs and passes the failure, together with this
            // callback, to UserLoginUtil.dealWithError.
            super.onError(reqCode, errorMsg, statusCode);
            BLogUtils.e(TAG, "requestFailed=" + (errorMsg == null ? "" : errorMsg.toString()) + ",requestCode=" + reqCode + "errorCode," + statusCode);
            UserLoginUtil.dealWithError(CarSourceActivity.this, mContext, reqCode, errorMsg, statusCode, httpCallBack);
        }
    };

    @OnClick({R.id.btnCarState, R.id.btnCarType, R.id.vehicleSetting, R.id.settingTime, R.id.btnSettingCancel, R.id.btnSettingConfirm})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnCarState:
                // Each button is debounced by its own view id, so a rapid repeat tap on the same
                // button is ignored.
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnCarState)) return;
                carStateDialog();
                break;
            case R.id.btnCarType:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnCarType)) return;
                // The length check cannot fail for a non-null array because a successful parse
                // always adds the "全部" entry, so only null reaches the retry branch.
                if (carTypeArr != null && carTypeArr.length > 0) {
                    carTypeDialog();
                } else {
                    ToastUtils.show(mContext, "车型列表获取失败，请重试", 1000);
                    doRequest(1604);
                }
                break;
            case R.id.vehicleSetting:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.vehicleSetting)) return;
                settingLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.settingTime:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.settingTime)) return;
                settingTimeDialog();
                break;
            case R.id.btnSettingCancel:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnSettingCancel)) return;
                settingLayout.setVisibility(View.GONE);
                break;
            case R.id.btnSettingConfirm:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnSettingConfirm)) return;
                // The count must be non-empty, numeric and above zero: "5" passes, while "" and
                // "0" stop here with a toast and focus on the field.
                String number = settingCount.getText().toString().trim();
                if (StringUtils.isEmpty(number)) {
                    ToastUtils.show(mContext, "请输入使用次数", 1500);
                    settingCount.requestFocus();
                    return;
                }
                if (!CommonUtils.isNumeric(number) || Integer.parseInt(number) <= 0) {
                    ToastUtils.show(mContext, "请输入大于0的使用次数", 1500);
                    settingCount.requestFocus();
                    return;
                }
                String month = settingTime.getText().toString().trim();
                // Turns the chosen label back into the month code sent to the server, e.g. "三个月内"
                // becomes "3"; text matching none of the four labels sends an empty string.
                doRequest(4005, "一个月内".equals(month) ? "1" : "三个月内".equals(month) ? "3" :
                        "半年内".equals(month) ? "6" : "一年内".equals(month) ? "12" : "", number);
                // The panel is hidden as soon as the request is sent, before any response; the
                // result is reported only by toast.
                settingLayout.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * A single field shared by all three dialogs; each listener dismisses whatever dialog this
     * field holds at the time of the click.
     */
    AlertView alertView;

    public void settingTimeDialog() {
        String[] strStateArray = new String[]{"一个月内", "三个月内", "半年内", "一年内"};
        alertView = new AlertView(null, null, "取消", null, strStateArray, mContext, AlertView.Style.ActionSheet, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                alertView.dismissImmediately();
                // The position is bounds-checked because the cancel button or other indexes
                // outside the item array may reach this listener.
                if (position >= 0 && position < strStateArray.length) {
                    String month = strStateArray[position];
                    settingTime.setText(month);
                }
            }
        });
        alertView.show();
    }

    public void carTypeDialog() {
        alertView = new AlertView(null, null, "取消", null, carTypeArr, mContext, AlertView.Style.ActionSheet, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                alertView.dismissImmediately();
                if (position >= 0 && position < carTypeArr.length) {
                    String state = carTypeArr[position];
                    // Picking "全部" clears the filter and restores the default hint text; any other
                    // pick stores the label and shows it.
                    if ("全部".equals(state)) {
                        carType = "";
                        carTypeTip.setText("车型");
                    } else {
                        carType = state;
                        carTypeTip.setText(state);
                    }
                    // Posted only for an in-range pick, so cancelling the dialog changes no filter
                    // and posts nothing.
                    EventBus.getDefault().post(new MessageEvent(807));
                }
            }
        });
        alertView.show();
    }

    public void carStateDialog() {
        alertView = new AlertView(null, null, "取消", null, carStateArr, mContext, AlertView.Style.ActionSheet, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                alertView.dismissImmediately();
                if (position >= 0 && position < carStateArr.length) {
                    String state = carStateArr[position];
                    if ("全部".equals(state)) {
                        carState = "";
                        carStateTip.setText("状态");
                    } else {
                        carState = state;
                        carStateTip.setText(state);
                    }
                    EventBus.getDefault().post(new MessageEvent(807));
                }
            }
        });
        alertView.show();
    }

    @Override
    public void releaseOnDestroy() {
        // Releases the ButterKnife bindings made in initViews; the null check covers a destroy
        // before binding happened.
        if (unbinder != null) unbinder.unbind();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 设置面板显示时，除删除键外的按键都会关闭面板
        if (settingLayout.getVisibility() == View.VISIBLE && keyCode != KeyEvent.KEYCODE_DEL) {
            settingLayout.setVisibility(View.GONE);
            // Returning without calling super.onKeyDown skips the activity's default handling of
            // that key, so back only hides the panel instead of leaving the screen.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start and end are paired across onResume and onPause with TAG as the page name, so
        // each visible period is reported as one page view.
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }
}
