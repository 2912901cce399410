/*
 * Shows a two-tab pager of car fragments and lets the user view and change a setting made of a
 * period code and a use count. initValues enables both tabs, builds the pager, then sends request
 * 4004 to load the current values. Its answer fills Model.usedCarTime, Model.usedCarNumber and the
 * inline ll_set panel. Saving from that panel or from showUsedCarAlertDialog maps the chosen
 * period label to "1", "3", "6" or "12" and sends request 4005, whose success posts MessageEvent
 * 807 on EventBus. All replies arrive on httpCallBack keyed by the action id given to doRequest,
 * and failures are passed to UserLoginUtil.dealWithError.
 */
package com.dorbelia.tma.tjyf.mymine.usedcar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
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
import com.common.utils.ToastUtils;
import com.common.view.UsedCarAlertDialog;
import com.google.android.material.tabs.TabLayout;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.adapter.FragmentPagerAdapter;
import com.dorbelia.tma.tjyf.entity.MessageEvent;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.utils.ApkManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class MyCarActivity extends BaseFragmentActivity{
    private static final String TAG = "MyCarActivity";
    /**
     * The activity itself, used as context and cast back to Activity in doRequest.
     */
    private Context mContext = this;

    private Intent mIntent;
    private FragmentPagerAdapter mAdapter;
    private ArrayList<Fragment> mFragmentList;
    private ArrayList<String> tabList;
    private FragmentManager mFragmentManager;

    /**
     * Read by initFragment to decide which pages exist: the first flag adds UsedCarFragment, the
     * second MyCarFragment. resetTabVisible must set them before initFragment runs.
     */
    private boolean tabOneVisible;
    private boolean tabTwoVisible = true;
    private Unbinder unbinder;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.toolbar_title) TextView toolbarTitle;
    @BindView(R.id.tab_myCarAc) TabLayout tabMyCarAc;
    @BindView(R.id.vp_myCarAc) ViewPager vpMyCarAc;
    @BindView(R.id.tv_set) TextView tvSet;
    @BindView(R.id.ll_set) LinearLayout llSet;
    @BindView(R.id.txt_title) TextView txtTitle;
    @BindView(R.id.txt_msg) TextView txtMsg;

    @BindView(R.id.edittxt_result) EditText edittxtResult;
    @BindView(R.id.dialog_marBottom) ImageView dialogMarBottom;
    @BindView(R.id.dialog_divide_line) TextView dialogDivideLine;
    @BindView(R.id.btn_neg) Button btnNeg;
    @BindView(R.id.img_line) ImageView imgLine;
    @BindView(R.id.btn_pos) Button btnPos;

    /**
     * Created only when null, so a later initFragment call reuses the same fragment instances
     * instead of making new ones.
     */
    private MyCarFragment myCarFragment;
    private UsedCarFragment usedCarFragment;

    @Override
    public void initParameters() {
        // The layout must be in place before ButterKnife.bind, which looks up every @BindView id
        // in it. The returned Unbinder is released in releaseOnDestroy.
        setContentView(R.layout.activity_my_car);
        unbinder =  ButterKnife.bind(this);
    }

    @Override
    public void initViews() {
        toolbarTitle.setText(mContext.getResources().getString(R.string.title_my_car));
        toolbar.setNavigationIcon(R.drawable.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvSet.setOnClickListener(this);
        txtMsg.setOnClickListener(this);
        btnNeg.setOnClickListener(this);
        btnPos.setOnClickListener(this);
        // Slides a view in from one own height above its place; the hide animation below is the
        // reverse. Both last 100 ms.
        mShowAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        mShowAction.setDuration(100);
        mHiddenAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f);
        mHiddenAction.setDuration(100);
        // On KitKat and later the status and navigation bars are made translucent and the base
        // class paints the status bar drawable; older versions keep the default bars.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT){
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            initStatusBar(R.drawable.icon_state_bar);
            setStatusBarDrawable(R.drawable.icon_state_bar);
        }

    }

    @Override
    public void initValues() {
        // The flags must be set before initFragment reads them, so both tabs are built;
        // doRequest(4004) then loads the saved values into the panel.
        resetTabVisible(true,true);
        initFragment();
        doRequest(4004);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // tv_set opens the inline panel; btn_neg closes it without saving anything.
            case R.id.tv_set:
                llSet.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_neg:
                llSet.setVisibility(View.GONE);
                break;
            case R.id.btn_pos:
                // An empty or blank count is rejected with a toast and the panel stays open with
                // focus on the field.
                if (edittxtResult.getText().toString().trim().length() == 0) {
                    ToastUtils.show(mContext,"请输入使用次数",1000);
                    edittxtResult.requestFocus();
                } else {
                    // Maps the shown label back to a month code, e.g. the half-year label gives
                    // "6". Text that is none of the four labels gives an empty string, which is
                    // still sent.
                    String usedTime = txtMsg.getText().toString().trim().equals("一个月内") ? "1" :
                            txtMsg.getText().toString().trim().equals("三个月内") ? "3" :
                                    txtMsg.getText().toString().trim().equals("半年内") ? "6" :
                                            txtMsg.getText().toString().trim().equals("一年内") ? "12" : "";
                    // Argument order is period code then count, matching objArray[0] and
                    // objArray[1] in the 4005 branch of doRequest.
                    doRequest(4005, usedTime,edittxtResult.getText().toString().trim());
                    llSet.setVisibility(View.GONE);
                }
                break;
            // Tapping the period text opens a picker that writes the chosen label back into
            // txtMsg.
            case R.id.txt_msg:
                verticaStateAlert();
                break;

        }
    }


    /**
     * Rebuilds both lists from scratch on each call; list order is tab order, so with both flags
     * true tab 0 is UsedCarFragment and tab 1 is MyCarFragment.
     */
    public void initFragment() {
        mFragmentList = new ArrayList<>();
        tabList = new ArrayList<>();

        if (tabOneVisible) {
            if (usedCarFragment == null){
                usedCarFragment = new UsedCarFragment();
            }
            mFragmentList.add(usedCarFragment);
            tabList.add("使用过的车");
        }


        if (tabTwoVisible) {
            if (myCarFragment == null){
                myCarFragment = new MyCarFragment();
            }
            mFragmentList.add(myCarFragment);
            tabList.add("我的熟车");
        }


        mFragmentManager = getSupportFragmentManager();
        mAdapter = new FragmentPagerAdapter(mFragmentManager, mFragmentList);
        vpMyCarAc.setAdapter(mAdapter);
        vpMyCarAc.setCurrentItem(0);
        // The offscreen limit equals the page count, so every page stays alive while the user
        // switches tabs.
        vpMyCarAc.setOffscreenPageLimit(tabList.size());
        // setupWithViewPager creates one tab per adapter page; resetTabs then labels them from
        // tabList, which shares index order with mFragmentList.
        tabMyCarAc.setupWithViewPager(vpMyCarAc);
        resetTabs();
        vpMyCarAc.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                vpMyCarAc.setCurrentItem(i);
                BLogUtils.e(TAG,"arg0="+i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Only stores the flags; nothing changes on screen until initFragment runs again.
     */
    public void resetTabVisible(boolean isOneVisible, boolean isTwoVisible) {
            tabOneVisible = isOneVisible;
            tabTwoVisible = isTwoVisible;

    }

    public void resetTabs() {
        // getTabAt is expected to return a tab for each index, which holds because tabs and labels
        // both come from the same fragment list.
        for (int i = 0; i < tabList.size(); i++) {
            tabMyCarAc.getTabAt(i).setText("" + tabList.get(i));
        }
    }

    @Override
    public void doRequest(int actionId, Object... objArray) {
        ArrayList<File> fileList = new ArrayList<File>();
        HashMap<String, Object> paramsMap = new HashMap<String, Object>();
        HashMap<String, Object> logMap;
        String UrlPath = "";
        switch (actionId) {
            case 4004:
                // The token defaults to an empty string, so the request is still sent when none is
                // stored.
                paramsMap.put("token", (String) SPUtils.get(mContext, "token", ""));
                paramsMap.put("deviceId", CommonUtils.getUUID(mContext));
                paramsMap.put("yywl_type", "logistics");
                paramsMap.put("yywl_source", "android");
                paramsMap.put("yywl_version", ""+ApkManager.getVersionName(mContext));
                // the token is kept out of the log
                logMap = new HashMap<String, Object>(paramsMap);
                logMap.remove("token");
                BLogUtils.e(TAG, "setGetCarSettingJson=" + JsonUtil.objectToJson(logMap));
                UrlPath = "https://www.carrier-app.example/api/spare/getCookedCarConfig.htm";
                break;
            case 4005:
                paramsMap.put("token", (String) SPUtils.get(mContext, "token", ""));
                paramsMap.put("deviceId", CommonUtils.getUUID(mContext));
                // Values are put as given; btn_pos and the dialog pass trimmed strings.
                paramsMap.put("cooked_car_month", objArray[0]);
                paramsMap.put("cooked_car_number", objArray[1]);
                paramsMap.put("yywl_type", "logistics");
                paramsMap.put("yywl_source", "android");
                paramsMap.put("yywl_version", ""+ApkManager.getVersionName(mContext));
                // the token is kept out of the log
                logMap = new HashMap<String, Object>(paramsMap);
                logMap.remove("token");
                BLogUtils.e(TAG, "setSetCarSettingJson=" + JsonUtil.objectToJson(logMap));
                UrlPath = "https://www.carrier-app.example/api/spare/updateCookedCar.htm";
                break;
            default:
                return;
        }
        // fileList is always empty here, so only form fields are posted.
        new OkHttpUtils().postFormContext(
                String.valueOf(actionId), UrlPath, paramsMap, fileList, actionId, httpCallBack,mContext,(Activity) mContext);
    }

    /**
     * Set by each showUsedCarAlertDialog call and read by that dialog's listeners; a new call
     * replaces them.
     */
    private UsedCarAlertDialog usedCarAlertDialog;
    private EditText editText;
    private TextView tv_usedCarTime;

    /**
     * Dialog form of the inline panel, prefilled from the Model values of the last 4004 reply. If
     * Model.usedCarTime is none of the four codes the message is left unset. The positive button
     * acts only when requestCode is 4005; other codes leave the dialog open.
     */
    public void showUsedCarAlertDialog(final int requestCode,String title, String content){

         usedCarAlertDialog = new UsedCarAlertDialog(mContext).builder();
        usedCarAlertDialog.setTitle(title);
        if (Model.usedCarTime.equals("1")) {
            usedCarAlertDialog.setMsg("一个月内");
        } else if (Model.usedCarTime.equals("3")) {
            usedCarAlertDialog.setMsg("三个月内");
        } else if (Model.usedCarTime.equals("6")) {
            usedCarAlertDialog.setMsg("半年内");
        } else if (Model.usedCarTime.equals("12")) {
            usedCarAlertDialog.setMsg("一年内");
        }
        usedCarAlertDialog.setEditText(Model.usedCarNumber, content);
        editText = usedCarAlertDialog.getEdittxt_result();
        tv_usedCarTime = usedCarAlertDialog.getTextMsg();
        editText.requestFocus();
        tv_usedCarTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            // The picker writes into this dialog's tv_usedCarTime.
            new AlertView(null, null, "取消", null, strStateArray, mContext, AlertView.Style.ActionSheet, new OnItemClickListener() {
                @Override
                public void onItemClick(Object o, int position) {
                    if (position >= 0 && position < strStateArray.length) {
                        tv_usedCarTime.setText(strStateArray[position]);
                    }
                }
            }).show();
            }
        });
        usedCarAlertDialog.setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {


            }
        });
        // Same blank check and label-to-code mapping as the btn_pos branch of onClick; the dialog
        // is dismissed only after a request is sent.
        usedCarAlertDialog.setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (requestCode == 4005) {
                    if (editText.getText().toString().trim().length() == 0) {
                        ToastUtils.show(mContext,"请输入使用次数",1000);
                        editText.requestFocus();
                    } else {
                        String usedTime = tv_usedCarTime.getText().toString().trim().equals("一个月内") ? "1" :
                                tv_usedCarTime.getText().toString().trim().equals("三个月内") ? "3" :
                                        tv_usedCarTime.getText().toString().trim().equals("半年内") ? "6" :
                                                tv_usedCarTime.getText().toString().trim().equals("一年内") ? "12" : "";
                        doRequest(4005, usedTime,editText.getText().toString().trim());
                        usedCarAlertDialog.dismis();
                    }

                }
            }
        });
        usedCarAlertDialog.show();

    }
    /**
     * Picker positions 0 to 3 line up with the codes "1", "3", "6" and "12" used in the mappings
     * elsewhere.
     */
    private String[] strStateArray = {"一个月内", "三个月内", "半年内", "一年内"};
    AlertView verticalStateAlert;
    /**
     * Creates a new picker on each call; the bounds check ignores any position outside the four
     * labels.
     */
    public void verticaStateAlert() {
        verticalStateAlert = new AlertView(null, null, "取消", null, strStateArray, mContext, AlertView.Style.ActionSheet, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position >= 0 && position < strStateArray.length) {
                    txtMsg.setText(strStateArray[position]);
                }
            }
        });
        verticalStateAlert.show();
    }



    private TranslateAnimation mShowAction;
    private TranslateAnimation mHiddenAction;
    @Override
    public void onClickable(int viewId) {

    }

    /**
     * One callback serves every request; onSuccess switches on the action id and ignores ids it
     * does not list.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {

        @Override
        public void onSuccess(int actionId, String json) {
            JSONObject jsonObject;
            switch (actionId) {

                // Login reply: state 200 saves the raw JSON through UserLoginUtil; otherwise a
                // message containing "TimeOut" is replaced by a fixed timeout text and any other
                // message is shown as is.
                case 1202:
                    try {
                        BLogUtils.e(TAG, "LoginSuccess=" + json.toString());
                        jsonObject = new JSONObject(json);
                        int state = jsonObject.getInt("state");
                        if (state == 200) {
                            ToastUtils.show(mContext,"登录成功",1000);
                            UserLoginUtil.saveLoginInfo(mContext, json.toString());
                        } else {
                            String msg=jsonObject.getString("msg");
                            if(msg.contains("TimeOut")){
                                ToastUtils.show(mContext,"连接服务器超时，请稍后重试!",1000);
                            }else {
                                ToastUtils.show(mContext,jsonObject.getString("msg"),1000);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 4004:
                    try {
                        BLogUtils.e(TAG, "getGetCarSettingJson=" + json.toString());
                        jsonObject = new JSONObject(json);
                        int state = jsonObject.getInt("state");
                        // "datas" is read only once the state is 200, so a failure reply without
                        // it still shows its message.
                        if (state == 200) {
                            JSONObject datas = jsonObject.getJSONObject("datas");
                            // getString throws JSONException when a key is missing; it is caught
                            // below and the panel keeps its old values.
                            Model.usedCarTime = datas.getString("cooked_car_month");
                            Model.usedCarNumber = datas.getString("cooked_car_number");


                            // A code outside "1", "3", "6" and "12" leaves txtMsg as it was, while
                            // the count field is still overwritten.
                            if (Model.usedCarTime.equals("1")) {
                                txtMsg.setText("一个月内");
                            } else if (Model.usedCarTime.equals("3")) {
                                txtMsg.setText("三个月内");
                            } else if (Model.usedCarTime.equals("6")) {
                                txtMsg.setText("半年内");
                            } else if (Model.usedCarTime.equals("12")) {
                                txtMsg.setText("一年内");
                            }
                            edittxtResult.setText(Model.usedCarNumber);
                        } else {
                            ToastUtils.show(mContext,jsonObject.getString("msg"),1500);

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 4005:
                    try {
                        BLogUtils.e(TAG, "getSetCarSettingJson=" + json.toString());
                        jsonObject = new JSONObject(json);
                        int state = jsonObject.getInt("state");
                        if (state == 200) {
                            ToastUtils.show(mContext,jsonObject.getString("msg"),1500);
                            // Notifies EventBus subscribers with code 807 after a successful save;
                            // failures only show the server message.
                            EventBus.getDefault().post(new MessageEvent(807));

                        } else {
                            ToastUtils.show(mContext,jsonObject.getString("msg"),1500);

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onError(int actionId, String msg, int type) {
            super.onError(actionId, msg, type);

            BLogUtils.e(TAG,
                    "requestFailed=" + (msg == null ? "" : msg.toString()) + ",requestCode=" + actionId + "errorCode," + type);
            // Hands the activity, action id, message, error type and this same callback to
            // UserLoginUtil.dealWithError.
            UserLoginUtil.dealWithError(MyCarActivity.this,mContext,actionId,msg,type,httpCallBack);
        }
    };

    @Override
    public void releaseOnDestroy() {
        //注销绑定
        if (null != unbinder)
            unbinder.unbind();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the panel is open, any key except delete hides it and returns false without
        // calling super, so that press gets no default activity handling; delete is let through.
        if (llSet.getVisibility() == View.VISIBLE&& event.getKeyCode() != KeyEvent.KEYCODE_DEL) {
            llSet.setVisibility(View.GONE);
            return false;
        } else
            return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        // Analytics page start and session resume, paired with the end and pause calls in onPause
        // under the same TAG.
        super.onResume();
        //友盟统计
        MobclickAgent.onPageStart(TAG);
        //友盟统计
        MobclickAgent.onResume(mContext);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //友盟统计
        MobclickAgent.onPageEnd(TAG);
        //友盟统计
        MobclickAgent.onPause(mContext);
    }
}
