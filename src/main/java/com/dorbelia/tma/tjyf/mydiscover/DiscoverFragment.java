package com.dorbelia.tma.tjyf.mydiscover;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.greenrobot.eventbus.EventBus;

import com.alibaba.fastjson.JSON;
import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.common.base.BaseFragment;
import com.common.utils.BLogUtils;
import com.common.utils.CommonUtils;
import com.common.utils.MapUtil;
import com.common.utils.OkHttpUtils;
import com.common.utils.SPUtils;
import com.common.utils.ToastUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.MainPageActivity;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.WebViewActivity;
import com.dorbelia.tma.tjyf.entity.MessageEvent;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.mydiscover.factoryline.FactoryLineListActivity;
import com.dorbelia.tma.tjyf.mydiscover.inquirylist.InquiryListActivity;
import com.dorbelia.tma.tjyf.mydiscover.mall.MallActivity;
import com.dorbelia.tma.tjyf.mydiscover.news.NewsListActivity;
import com.dorbelia.tma.tjyf.mydiscover.news.entity.NewsTypeData;
import com.dorbelia.tma.tjyf.mydiscover.queryqueue.QueryNormalQueueActivity;
import com.dorbelia.tma.tjyf.mydiscover.queryqueue.QueryQueueActivity;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @描述：发现页面
 */

public class DiscoverFragment extends BaseFragment {

    private String TAG = "DiscoverFragment";
    private Context mContext;
    private Intent mIntent;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.btnCalculate)//我的运价
            RelativeLayout btnCalculate;
    @BindView(R.id.btnInquiry)//我要询价
            RelativeLayout btnInquiry;
    @BindView(R.id.btnNews)//行业新闻
            RelativeLayout btnNews;
    @BindView(R.id.btnGas)//找加油站
            RelativeLayout btnGas;
    @BindView(R.id.btnRepair)//线上维修
            RelativeLayout btnRepair;
    @BindView(R.id.btnCallFee)
            RelativeLayout btnCallFee;
    @BindView(R.id.btnNumber)//进厂查号
            RelativeLayout btnNumber;
    @BindView(R.id.btnMall)
            RelativeLayout btnMall;
    @BindView(R.id.btnEtc)
    RelativeLayout btnEtc;
    @BindView(R.id.newsDot)
    TextView newsDot;

    private Unbinder unbinder;
    private ArrayList<NewsTypeData> mNewsTypeList = new ArrayList<>();
    AlertView alertView; //二级弹框
    private String[] strAreaArray = new String[]{"邯郸进厂查号", "陕西进厂查号", "江苏进厂查号"};


    public void onEvent(MessageEvent event) {
        // 901：未读消息数更新
        if (event.getType() == 901) {
            newsDot.setVisibility(event.getNews_unread_count() > 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void initParameters() {
        mContext = getActivity();
    }

    @Override
    public void initViews() {
        unbinder = ButterKnife.bind(this, inject(R.layout.fragment_mainpage_discover_layout));
    }

    @Override
    public void initValues() {
        toolbarTitle.setText(mContext.getResources().getString(R.string.bottomTabTwo));
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        boolean isAuthority = CommonUtils.hasAuthority(mContext, "/api/rateModel/getRateModeRecordList");
        btnCalculate.setVisibility(isAuthority ? View.VISIBLE : View.GONE);

        boolean isInquiryAuthority = CommonUtils.hasAuthority(mContext, "/api/qutation/quotedPrice");
        btnInquiry.setVisibility(isInquiryAuthority ? View.VISIBLE : View.GONE);

        boolean isCallFeeAuthority = CommonUtils.hasAuthority(mContext, "/api/activty/callFee");
        btnCallFee.setVisibility(isCallFeeAuthority ? View.VISIBLE : View.GONE);

        boolean isETCAuthority = CommonUtils.hasAuthority(mContext, "/api/activty/etc");
        btnEtc.setVisibility(isETCAuthority ? View.VISIBLE : View.GONE);

        doRequest(2602);
    }

    @Override
    public void onStart() {
        super.onStart();
        BLogUtils.e(TAG, "onStart");
        doRequest(1807);
    }

    @Override
    public void doRequest(final int requestCode, Object... params) {
        final HashMap<String, Object> paramsMap = new HashMap<>();
        HashMap<String, Object> paramMap = new HashMap<>();
        final List<Integer> isHidden = new ArrayList<>();
        switch (requestCode) {
            case 2602://新闻类型列表

                paramsMap.put("token", (String) SPUtils.get(mContext, "token", ""));
                paramsMap.put("deviceId", CommonUtils.getUUID(mContext));
                paramsMap.put("news_type", "");
                paramsMap.put("offset", 0);
                paramsMap.put("limit", 10);
                paramsMap.put("yywl_type", "logistics");
                paramsMap.put("yywl_source", "android");
                paramsMap.put("yywl_version", ApkManager.getVersionName(mContext) + "");
                new OkHttpUtils().postFormContext(requestCode + "", "https://www.freight-app.example/api/news_manager/queryNewsViewManagerList.htm", paramsMap, isHidden, requestCode, httpCallBack, mContext, getActivity());
                break;

            case 1807://获取短消息列表
                paramsMap.put("token", (String) SPUtils.get(mContext, "token", ""));
                paramsMap.put("deviceId", CommonUtils.getUUID(mContext));
                paramsMap.put("yywl_type", "logistics");
                paramsMap.put("yywl_source", "android");
                paramsMap.put("yywl_version", ApkManager.getVersionName(mContext) + "");
                new OkHttpUtils().postFormContext(requestCode + "", "https://www.freight-app.example/api/user/getShortMessage.htm", paramsMap, isHidden, requestCode, httpCallBack, mContext, getActivity());
                break;
        }
    }

    @Override
    @OnClick({R.id.btnCallFee, R.id.btnCalculate, R.id.btnNews, R.id.btnInquiry, R.id.btnGas,
            R.id.btnRepair, R.id.btnNumber, R.id.btnMall, R.id.btnEtc})
    public void onClick(View v) {
        if (!((MainPageActivity) getActivity()).showForceVersionDialog())
            return;
        switch (v.getId()) {
            case R.id.btnCalculate:// 我的运价
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnCalculate))
                    return;
                int sh_state = Model.mUserData != null ? Model.mUserData.getSh_state() : 4;
                // 4：未通过认证
                if (sh_state != 4)
                    goToSmallCalculate();
                else
                    ToastUtils.show(mContext, "请先在【我的页面】完成个人信息认证", 1500);

                break;
            case R.id.btnInquiry://我要询价
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnInquiry))
                    return;
                int inquiryAuthState = Model.mUserData != null ? Model.mUserData.getSh_state() : 4;

                if (inquiryAuthState != 4) {
                    mIntent = new Intent(mContext, InquiryListActivity.class);
                    startActivity(mIntent);
                } else
                    ToastUtils.show(mContext, "请先在【我的页面】完成个人信息认证", 1500);
                break;
            case R.id.btnNews://新闻资讯
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnNews))
                    return;
                if (mNewsTypeList != null && mNewsTypeList.size() > 0) {
                    mIntent = new Intent(mContext, NewsListActivity.class);
                    mIntent.putExtra("mNewsTypeList", mNewsTypeList);
                    startActivity(mIntent);
                } else {
                    ToastUtils.show(mContext, "正在重新获取新闻类型，请稍后再试", 1000);
                    doRequest(2602);
                }

                break;
            case R.id.btnCallFee:// 营销活动
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnCallFee))
                    return;
                mIntent = new Intent(mContext, WebViewActivity.class);
                mIntent.putExtra("load_url", "http://callingcard.duoyoucai.com.cn/#/?agent_id=13");
                mIntent.putExtra("title", "活动");
                startActivity(mIntent);
                break;
            case R.id.btnEtc:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnEtc))
                    return;
                if (MapUtil.isTencentAppInstalled(mContext))
                    toSkipWeChat("https://chezhushou.cn/3tOiF", true);
                else
                    toSkipWeChat("https://chezhushou.cn/3tOiF", false);
                break;
            case R.id.btnGas://找加油站
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnGas))//防止频繁点击
                    return;
                if (getPermission("是否同意访问您的位置权限，\n用于获取附近加油站的信息？")) {
                    mIntent = new Intent(mContext, GasStationActivity.class);
                    startActivity(mIntent);
                }
                break;
            case R.id.btnRepair://网上维修
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnRepair))//防止频繁点击
                    return;
                if (getPermission("是否同意访问您的位置权限，\n用于获取附近车辆维修站点的\n信息？")) {
                    mIntent = new Intent(mContext, VerticalMaintenanceActivity.class);
                    startActivity(mIntent);
                }
                break;
            case R.id.btnNumber://进厂查号
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnNumber))
                    return;
                showEnterFactoryAlert();
                break;
            case R.id.btnMall://商城
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnMall))
                    break;
                // 角色 7、70、8、80 暂不开放
                if ((int) SPUtils.get(mContext, "user_role_id", -1) == 7 ||
                        (int) SPUtils.get(mContext, "user_role_id", -1) == 70 ||
                        (int) SPUtils.get(mContext, "user_role_id", -1) == 8 ||
                        (int) SPUtils.get(mContext, "user_role_id", -1) == 80
                ) {
                    ToastUtils.show(mContext, "该功能暂未开放", 1000);
                    break;
                }
                mIntent = new Intent(mContext, MallActivity.class);
                startActivity(mIntent);
                break;
        }
    }

    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String obj) {
            switch (requestCode) {
                case 1202://登录
                    BLogUtils.e(TAG, "LoginSuccess=" + obj.toString());
                    try {
                        final JSONObject loginJsonObj = new JSONObject(obj);
                        int loginState = loginJsonObj.getInt("state");
                        if (loginState == 200) {//code==200
                            UserLoginUtil.saveLoginInfo(mContext, obj.toString());
                        } else {
                            if (loginJsonObj.getString("msg").contains("TimeOut"))
                                ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                            else
                                ToastUtils.show(mContext, loginJsonObj.getString("msg"), 1000);
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "login exception=" + e.getMessage());
                    }
                    break;
                case 2602://新闻类型列表
                    BLogUtils.e(TAG, "newsListSuccess=" + obj.toString());
                    try {
                        final JSONObject newsListJsonObj = new JSONObject(obj);
                        int newsListState = newsListJsonObj.getInt("state");
                        if (newsListState == 200) {//code==200
                            final JSONArray newsListArray = newsListJsonObj.getJSONArray("map");
                            mNewsTypeList = (ArrayList<NewsTypeData>) JSON.parseArray(newsListArray.toString(), NewsTypeData.class);
                            BLogUtils.e(TAG, "newsListMapSuccess=" + newsListArray.toString());
                        } else
                            ToastUtils.show(mContext, "获取新闻类型失败，请稍后重试", 1000);
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "newsList exception=" + e.getMessage());
                    }
                    break;
                case 1807://获取消息
                    BLogUtils.e(TAG, "getShortMessageSuccess=" + obj.toString());
                    try {
                        final JSONObject getShortMessageJsonObj = new JSONObject(obj.toString());
                        final int unread_count = getShortMessageJsonObj.getInt("obj");//返回未读的记录
                        EventBus.getDefault().post(new MessageEvent(901, unread_count));
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "getShortMessage exception=" + e.getMessage());
                    }
                    break;
            }
        }

        @Override
        public void onError(int requestCode, String obj, int errorCode) {
            super.onError(requestCode, obj, errorCode);
            BLogUtils.e(TAG, "requestFailed=" + ((obj == null ? "" : obj.toString()) + ",requestCode=" + requestCode + "errorCode," + errorCode));
            UserLoginUtil.dealWithError(getActivity(), mContext, requestCode, obj, errorCode, httpCallBack);
        }
    };

    /**
     * 携带登录参数打开小程序的运价列表页面
     */
    private void goToSmallCalculate() {
        String path = "/pages/submine/pages/mine/calculatelist/calculatelist?fromPage=" + "discover";
        path += "&token=" + (String) SPUtils.get(mContext, "token", "");
        path += "&deviceId=" + CommonUtils.getUUID(mContext);
        path += "&user_name=" + SPUtils.get(mContext, "user_name", "");
        path += "&phone=" + SPUtils.get(mContext, "phone", "");
        path += "&user_id=" + SPUtils.get(mContext, "user_id", "");
        path += "&fromPlatform=Android";

        BLogUtils.e(TAG, "path=" + path.substring(0, path.indexOf('?')));
        CommonUtils.goToWxSmall(mContext, path);

    }

    /**
     * 申请合同助手表单预览
     */
    private void goToSmallApplyContractList() {
        String path = null;//旧版的路径
        String pathXin = null;//包信版的路径

        if (Model.isBaoXinVersion)//区别包信版路径
            pathXin = "/pages/submine/pages/mine/applycontract/applycontractnew/applycontractnew" + "?fromPage=" + "applycontractnew";
        else
            path = "/pages/submine/pages/mine/applycontractnew/applycontractnew" + "?fromPage=" + "applycontractnew";


        if (Model.isBaoXinVersion)//区别包信版
            path = pathXin;
        path += "&token=" + (String) SPUtils.get(mContext, "token", "");
        path += "&deviceId=" + CommonUtils.getUUID(mContext);
        path += "&user_name=" + SPUtils.get(mContext, "user_name", "");
        path += "&phone=" + SPUtils.get(mContext, "phone", "");
        path += "&user_id=" + SPUtils.get(mContext, "user_id", "");
        path += "&fromPlatform=Android";

        BLogUtils.e(TAG, "path=" + path.substring(0, path.indexOf('?')));
        CommonUtils.goToWxSmall(mContext, path);

    }

    private void toSkipWeChat(String url, boolean isSkipWebview) {
        BLogUtils.e(TAG, "isSkipWebview=" + isSkipWebview);
        if (isSkipWebview) {
            mIntent = new Intent(mContext, WebViewActivity.class);
            mIntent.putExtra("load_url", url);
            mIntent.putExtra("fromPage", "ETC");
            mIntent.putExtra("title", "详情");
            startActivity(mIntent);
        } else {
            mIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(mIntent);
        }
    }

    @Override
    public void onClickable(int resId) {
    }

    @Override
    public void fetchData() {

    }

    @Override
    public void releaseOnDestroy() {
        if (unbinder != null)
            unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    public void showEnterFactoryAlert() {
        alertView = new AlertView(null, null, "取消", null,
                strAreaArray,
                getActivity(), AlertView.Style.ActionSheet,
                new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, final int position) {
                        if (position == 0) {
                            alertView.dismissImmediately();
                            mIntent = new Intent(mContext, FactoryLineListActivity.class);
                            startActivity(mIntent);
                        } else if (position == 1) {
                            alertView.dismissImmediately();
                            mIntent = new Intent(mContext, QueryQueueActivity.class);
                            startActivity(mIntent);
                        } else if (position == 2) {
                            alertView.dismissImmediately();
                            mIntent = new Intent(mContext, QueryNormalQueueActivity.class);
                            startActivity(mIntent);
                        }
                    }
                });
        alertView.show();
    }

    /**
     * 判断是否拥有定位权限，没有权限则弹框提示获取权限
     */
    private boolean getPermission(String msg) {
        if (!XXPermissions.isGrantedPermissions(mContext, Permission.ACCESS_COARSE_LOCATION, Permission.ACCESS_FINE_LOCATION)) {
            alertView = new AlertView("温馨提示", "" + msg, null,
                    new String[]{"取消", "确定"}, null,
                    mContext, AlertView.Style.Alert,
                    new OnItemClickListener() {
                        @Override
                        public void onItemClick(final Object o, final int position) {
                            switch (position) {
                                case 0:
                                    alertView.dismissImmediately();
                                    break;
                                case 1:
                                    alertView.dismissImmediately();
                                    toGetPermission();
                                    break;
                            }

                        }
                    });
            alertView.show();
            return false;
        }
        return true;
    }

    private void toGetPermission() {
        XXPermissions.with(mContext)
                .permission(Permission.ACCESS_COARSE_LOCATION)
                .permission(Permission.ACCESS_FINE_LOCATION)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            BLogUtils.e(TAG, "用户同意了全部定位权限");
                        } else {
                            BLogUtils.e(TAG, "用户同意了部分定位权限");
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            BLogUtils.e(TAG, "用户永久拒绝了定位权限");
                            if (alertView != null && alertView.isShowing())
                                return;
                            alertView = new AlertView("温馨提示", "" + "请点击【去设置】按钮后，在\n【权限管理】中打开定位权限后\n才可以进行后续操作，是否去\n设置？", null,
                                    new String[]{"取消", "去设置"}, null,
                                    mContext, AlertView.Style.Alert,
                                    new OnItemClickListener() {
                                        @Override
                                        public void onItemClick(final Object o, final int position) {
                                            switch (position) {
                                                case 1:
                                                    XXPermissions.startPermissionActivity(mContext, Permission.ACCESS_COARSE_LOCATION, Permission.ACCESS_FINE_LOCATION);
                                                    break;
                                            }
                                        }
                                    });
                            alertView.show();
                        } else {
                            BLogUtils.e(TAG, "获取定位权限失败");
                        }
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG); //统计页面
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }

}
