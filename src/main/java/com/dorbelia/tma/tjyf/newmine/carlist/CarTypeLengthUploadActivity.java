/*
 * Lets the user pick a car type and a car length and hands both back to the calling screen.
 * Starting values come from the "car_type" and "car_length" extras and are shown as the right-hand
 * text of two rows. Tapping a row opens a picker screen for a result, and onActivityResult copies
 * the chosen value into that row. Confirm checks that both rows are non-empty and returns them
 * with result code 200. initValues uses the context set in initParameters and the views bound in
 * initViews, so it relies on running after both.
 */
package com.dorbelia.tma.tjyf.newmine.carlist;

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

import com.allen.library.SuperTextView;
import com.common.base.BaseActivity;
import com.common.utils.BLogUtils;
import com.common.utils.OkHttpUtils;
import com.common.utils.ProgressUtil;
import com.common.utils.StringUtils;
import com.common.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.mymine.carlist.CarLengthActivity;
import com.dorbelia.tma.tjyf.mymine.carlist.CarTypeActivity;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加车辆类型，车型长度
 */
public class CarTypeLengthUploadActivity extends BaseActivity {
    @BindView(R.id.btnCancel)
    TextView btnCancel;
    @BindView(R.id.btnConfirm)
    TextView btnConfirm;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.verticalType)
    SuperTextView verticalType;
    @BindView(R.id.carLength)
    SuperTextView carLength;

    private Unbinder unbinder;
    private Intent mIntent;
    private Context mContext;
    /**
     * Used as the log tag and as the page name for MobclickAgent, so the page start in onResume
     * and the page end in onPause refer to the same page.
     */
    private String TAG = "CarTypeLengthUploadActivity";
    /**
     * Neither value is null after initParameters, because missing or empty extras are replaced
     * with "".
     */
    private String car_type = "";
    private String car_length = "";

    /**
     * onActivityResult uses these codes to tell which picker is returning: 110 for the type picker
     * and 120 for the length picker.
     */
    private final int REQ_CAR_TYPE = 110;
    private final int REQ_CAR_LENGTH = 120;

    /**
     * getStringExtra returns null when an extra is absent, and isEmpty catches both that and "",
     * so the rows are always given a non-null string.
     */
    @Override
    public void initParameters() {
        mContext = this;
        car_type = getIntent().getStringExtra("car_type");
        car_length = getIntent().getStringExtra("car_length");
        if (StringUtils.isEmpty(car_type)) {
            car_type = "";
        }
        if (StringUtils.isEmpty(car_length)) {
            car_length = "";
        }
    }

    @Override
    public void initViews() {
        // The layout must be inflated before bind, because bind looks each bound view up by id in
        // it.
        setContentView(R.layout.activity_car_type_length_upload_layout);
        // The returned Unbinder is kept so that releaseOnDestroy can undo the binding.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        toolbarTitle.setText(mContext.getResources().getString(R.string.title_car_type_length_upload));
        toolbar.setNavigationIcon(R.drawable.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Prefilled values count as valid at confirm, because the confirm check reads these rows
        // and not the fields.
        verticalType.setRightString(car_type);
        carLength.setRightString(car_length);
    }

    @Override
    public void doRequest(int requestCode, Object... params) {
        HashMap<String, Object> extraHeaders = new HashMap<>();
        HashMap<String, Object> requestParams = new HashMap<>();
        List<String> urls = new ArrayList<>();
    }

    @Override
    public void onClickable(int state) {

    }

    /**
     * Every branch first asks isFastDoubleRequest about the tapped view id and returns if it
     * reports a repeat, so a burst of taps cannot open a picker twice or finish twice.
     */
    @Override
    @OnClick({R.id.verticalType, R.id.carLength, R.id.btnCancel, R.id.btnConfirm})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.verticalType://挂车类型
                if (DataReqInterceptUtils.isFastDoubleRequest(v.getId())) {
                    return;
                }
                mIntent = new Intent(mContext, CarTypeActivity.class);
                startActivityForResult(mIntent, REQ_CAR_TYPE);
                break;
            case R.id.carLength: //挂车长度
                if (DataReqInterceptUtils.isFastDoubleRequest(v.getId())) {
                    return;
                }
                mIntent = new Intent(mContext, CarLengthActivity.class);
                startActivityForResult(mIntent, REQ_CAR_LENGTH);
                break;
            case R.id.btnCancel://返回
                if (DataReqInterceptUtils.isFastDoubleRequest(v.getId())) {
                    return;
                }
                finish();
                break;
            case R.id.btnConfirm://确认
                if (DataReqInterceptUtils.isFastDoubleRequest(v.getId())) {
                    return;
                }
                // The check reads the row text, not car_type, because picker results update only
                // the rows. For example, if the screen starts with car_type "" and the picker
                // returns a value, the row holds that value while the field is still "", and the
                // check passes.
                if (StringUtils.isEmpty(verticalType.getRightString())) {
                    ToastUtils.show(mContext, "请选择车厢类型", 1500);
                    return;
                }
                if (StringUtils.isEmpty(carLength.getRightString())) {
                    ToastUtils.show(mContext, "请选择挂车长度", 1500);
                    return;
                }
                mIntent = new Intent();
                mIntent.putExtra("car_type", verticalType.getRightString());
                mIntent.putExtra("car_length", carLength.getRightString());
                // The caller receives custom code 200 rather than RESULT_OK, and must check for
                // 200 to read the two extras.
                setResult(200, mIntent);
                finish();
                break;
        }
    }

    /**
     * A picker result is used only when its code is 300. The keys read here are "carType" and
     * "carLength", not the "car_type" and "car_length" keys this screen returns. A null intent or
     * an empty value leaves the row as it was, so backing out of a picker keeps the earlier
     * choice.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 300 && requestCode == REQ_CAR_TYPE) {//车型
            if (data != null && !StringUtils.isEmpty(data.getStringExtra("carType"))) {
                verticalType.setRightString(data.getStringExtra("carType"));
            }
        } else if (resultCode == 300 && requestCode == REQ_CAR_LENGTH) {//车长
            if (data != null && !StringUtils.isEmpty(data.getStringExtra("carLength"))) {
                carLength.setRightString(data.getStringExtra("carLength"));
            }
        }
    }

    @Override
    public void releaseOnDestroy() {
        // unbind throws if it runs a second time, so it must be called only once per bind. The
        // null check covers the case where initViews never bound the views.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }


    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {
        // When the activity is already destroyed, the method returns without trying to dismiss the
        // dialog.
        if (((Activity) mContext).isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }

    /**
     * Handles only request code 1202. It parses the body as JSON, and when "state" is 200 it saves
     * the raw response through saveLoginInfo. For any other state it shows "msg" as a toast, using
     * a fixed timeout text when "msg" contains "TimeOut". A body that fails to parse is only
     * logged.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String result) {
            if (requestCode == 1202) {
                BLogUtils.e(TAG, "LoginSuccess=" + result.toString());
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("state") == 200) {//200 登录成功
                        //保存用户登录信息和状态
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
            }
        }

        @Override
        public void onError(int requestCode, String url, int errorCode) {
            super.onError(requestCode, url, errorCode);
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (url == null ? "" : url.toString()) + ",requestCode=" + requestCode + "errorCode," + errorCode);
            UserLoginUtil.dealWithError(CarTypeLengthUploadActivity.this, mContext, requestCode, url, errorCode, httpCallBack);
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
    }
}
