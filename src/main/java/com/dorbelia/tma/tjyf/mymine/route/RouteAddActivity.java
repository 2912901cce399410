/*
 * Lets the user pick an origin and a destination through AddressActivity, then posts them as a new
 * route to the server. initValues uses toolbarTitle and toolbar, which exist only after initViews
 * has set the layout and bound the views. Each pick comes back in onActivityResult, which fills a
 * text view plus the area and province id fields. onViewClicked checks those values on save and
 * calls doRequest(1804). The shared httpCallBack closes the progress dialog, shows the server's
 * reply and finishes the activity on success.
 */
package com.dorbelia.tma.tjyf.mymine.route;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.common.base.BaseActivity;
import com.common.utils.BLogUtils;
import com.common.utils.CommonUtils;
import com.common.utils.JsonUtil;
import com.common.utils.OkHttpUtils;
import com.common.utils.ProgressUtil;
import com.common.utils.SPUtils;
import com.common.utils.StringUtils;
import com.common.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.AddressActivity;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.ButtonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RouteAddActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    /**
     * Used both as the log tag and as the page name reported to the analytics agent.
     */
    private final String TAG = "RouteAddActivity";
    @BindView(R.id.origination)
    TextView origination;
    @BindView(R.id.origination_select)
    TextView originationSelect;
    @BindView(R.id.destination)
    TextView destination;
    @BindView(R.id.destination_select)
    TextView destinationSelect;
    @BindView(R.id.btnSave)
    TextView btnSave;
    @BindView(R.id.btnReset)
    TextView btnReset;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Returned by ButterKnife.bind in initViews and released in releaseOnDestroy.
     */
    private Unbinder unbinder;
    /**
     * Set to this activity in initParameters, which is why the casts to Activity in doRequest and
     * disDialog hold.
     */
    private Context mContext;
    private Intent mIntent;
    /**
     * Request codes for startActivityForResult; onActivityResult matches on them to decide which
     * end of the route a pick fills.
     */
    private final int REQ_ORIGIN = 1000;
    private final int REQ_DESTINATION = 2000;
    /**
     * These start empty and are replaced only in onActivityResult, so they always come from the
     * last pick for each end.
     */
    private String originId = "", destinationId = "",start_province_id="",end_province_id="";

    @Override
    public void initParameters() {
        mContext=this;
    }

    @Override
    public void initViews() {
        // The layout must be in place before ButterKnife.bind, because binding looks the views up
        // in the content view.
        setContentView(R.layout.activity_route_add_layout);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        toolbarTitle.setText(mContext.getResources().getString(R.string.title_routeAdd));
        toolbar.setNavigationIcon(R.drawable.icon_back);
        // The back arrow closes the screen without saving.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void doRequest(int requestCode, Object... object) {
        HashMap<String, String> fileParams = new HashMap<>();
        HashMap<String, String> params = new HashMap<>();
        List<String> filePathList = new ArrayList<>();
        switch (requestCode) {
            case 1804:
                // The dialog is closed by disDialog in either callback branch, or in onPause.
                showDialog();
                params.put("token", (String) SPUtils.get(mContext,"token",""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                // Names are read from the text views at send time, while the ids come from the
                // fields set by onActivityResult.
                params.put("start_area_name", origination.getText().toString());
                params.put("end_area_name", destination.getText().toString());
                params.put("start_area_id",originId);
                params.put("end_area_id",destinationId);
                params.put("start_province_id",start_province_id);
                params.put("end_province_id",end_province_id);
                params.put("yywl_type","logistics");
                params.put("yywl_source","android");
                params.put("yywl_version","" + ApkManager.getVersionName(mContext));
                // the token is left out of the logged copy
                HashMap<String, String> logParams = new HashMap<>(params);
                // Removing the token from a copy keeps it in params for the real post and drops it
                // only from the logged JSON.
                logParams.remove("token");
                String routeAddJson = JsonUtil.objectToJson(logParams);
                BLogUtils.e(TAG,"routeAddJson=" + routeAddJson);
                // requestCode serves both as the string tag and as the code passed back to
                // httpCallBack, which is how onSuccess reaches case 1804.
                new OkHttpUtils().postFormContext(requestCode + "", "https://www.freight-route.example/api/address/addRoute.htm", params,
                        filePathList, requestCode, httpCallBack, mContext,(Activity)mContext);
                break;
        }
    }

    @Override
    public void releaseOnDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {
        // Skips dismissal once the activity is destroyed.
        if (((Activity)mContext).isDestroyed())
            return;
        ProgressUtil.dismissDialog(mContext);
    }

    /**
     * One callback serves every request from this screen and is also given to
     * UserLoginUtil.dealWithError, so follow-up requests report back here; onSuccess branches on
     * requestCode.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String result) {
            switch (requestCode) {
                // Handles a login reply. State 200 stores the raw result through
                // UserLoginUtil.saveLoginInfo; otherwise the server msg is shown, or a fixed
                // timeout text when msg contains TimeOut. This branch does not touch the dialog.
                case 1202:
                    BLogUtils.e(TAG, "LoginSuccess=" + result.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("state") == 200) {
                            //登录成功，保存数据
                            UserLoginUtil.saveLoginInfo(mContext, result.toString());
                        } else {
                            if (jsonObject.getString("msg").contains("TimeOut")) {
                                ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                            } else {
                                ToastUtils.show(mContext, jsonObject.getString("msg"), 1000);
                            }
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "login exception=" + e.getMessage());
                    }
                    break;
                case 1804: // 干线路线添加
                    // Closing the dialog before parsing means it goes away even when the reply is
                    // not valid JSON.
                    disDialog();
                    BLogUtils.e(TAG, "routeAddSuccess=" + result.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("state") == 200) {
                            ToastUtils.show(mContext, "添加成功", 1000);
                            finish();
                        } else {
                            // A missing state or msg key throws and lands in the catch below,
                            // which only logs, so no toast appears in that case.
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "routeAdd exception=" + e.getMessage());
                    }
                    break;
            }
        }

        @Override
        public void onError(final int requestCode, String result, final int code) {
            // Closes the dialog and logs the failure, then hands the activity, code and same
            // callback to UserLoginUtil.dealWithError.
            super.onError(requestCode, result, code);
            disDialog();
            // A null result is logged as an empty string instead of being dereferenced.
            BLogUtils.e(TAG, "requestFailed=" + (result==null?"":result.toString()) + ",requestCode=" + requestCode +
                    "errorCode," + code);
            UserLoginUtil.dealWithError(RouteAddActivity.this,mContext, requestCode, result,
                    code, httpCallBack);
        }
    };

    /**
     * Clicks reach onViewClicked through the generated bindings, so this hook and onClickable stay
     * empty.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    public void onClickable(int state) {

    }

    /**
     * Both the text view and its select button open AddressActivity with flag 1, and only the
     * request code tells origin from destination.
     */
    @OnClick({R.id.origination, R.id.origination_select, R.id.destination, R.id.destination_select,
            R.id.btnSave, R.id.btnReset})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.origination:
            case R.id.origination_select:
                mIntent = new Intent(mContext, AddressActivity.class);
                mIntent.putExtra("flag",1);
                startActivityForResult(mIntent, REQ_ORIGIN);
                break;
            case R.id.destination:
            case R.id.destination_select:
                mIntent = new Intent(mContext, AddressActivity.class);
                mIntent.putExtra("flag",1);
                startActivityForResult(mIntent, REQ_DESTINATION);
                break;
            case R.id.btnSave:
                // A repeat tap on the save button is dropped when ButtonUtils.isFastDoubleClick
                // reports true for its id.
                if (ButtonUtils.isFastDoubleClick(view.getId())) {
                    return;
                }
                // The checks run in order, and the first failure shows its toast and returns. For
                // example, an empty origin with a chosen destination reports only the origin.
                if (StringUtils.isEmpty(origination.getText().toString())) {
                    ToastUtils.show(mContext, "请选择始发地", 1000);
                    return;
                }
                if (StringUtils.isEmpty(destination.getText().toString())) {
                    ToastUtils.show(mContext, "请选择目的地", 1000);
                    return;
                }

                // Either end may be the all-provinces label on its own; only both at once is
                // rejected.
                if(origination.getText().toString().equals("全部省市") && destination.getText().toString().equals("全部省市")){
                    ToastUtils.show(mContext, "始发地和目的地不能都选全部省市", 1000);
                    return;
                }

                doRequest(1804);
                break;
            case R.id.btnReset:
                // Clears only the shown names; the id fields keep their last values.
                origination.setText("");
                destination.setText("");
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 200) {
            switch (requestCode) {
                case REQ_ORIGIN:
                    String addressName = data.getStringExtra("addressName");
                    origination.setText(addressName);
                    originId = "" + data.getStringExtra("city_id");
                    start_province_id=""+data.getStringExtra("province_id");
                    break;
                case REQ_DESTINATION:
                    String mAddressName = data.getStringExtra("addressName");
                    destination.setText(mAddressName);
                    destinationId = "" + data.getStringExtra("city_id");
                    end_province_id=""+data.getStringExtra("province_id");
                    break;
            }
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Page tracking starts here and ends in onPause, using TAG as the page name.
        MobclickAgent.onPageStart(TAG); //统计页面
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG); // 保证 onPageEnd 在onPause 之前调用,因为 onPause 中会保存信息
        MobclickAgent.onPause(this);
        // Closes any open dialog when the screen leaves the foreground; disDialog returns early if
        // the activity is already destroyed.
        disDialog();
    }
}
