/*
 * Lets a user add a vehicle or, in modify mode, load and update a stored one, by capturing the
 * driving licence and road transport certificate on an OCR photo screen and posting the recognised
 * fields as a form. initParameters reads the mode, carId and tip flag from the intent. initValues
 * then wires the views and, in modify mode with a non-empty carId, fetches the stored car. Each
 * capture screen returns a photo path and an OCR object through onActivityResult, which replaces
 * the matching state and redraws the labels. doRequest builds one form for both requests, and the
 * shared httpCallBack sorts replies by request code, closing with result 200 after a save.
 */
package com.dorbelia.tma.tjyf.mymine.carlist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.common.base.BaseActivity;
import com.common.utils.BLogUtils;
import com.common.utils.CommonUtils;
import com.common.utils.JsonUtil;
import com.common.utils.OkHttpUtils;
import com.common.utils.ProgressUtil;
import com.common.utils.SPUtils;
import com.common.utils.StringUtils;
import com.common.utils.ToastUtils;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.TakePhotoOcrActivity;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.mymine.carlist.entity.CarListData;
import com.dorbelia.tma.tjyf.mymine.carlist.entity.CarOcrData;
import com.dorbelia.tma.tjyf.mymine.carlist.entity.TransportOcrData;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 添加车辆（isModifyCar=false）或修改车辆（isModifyCar=true，按carId取车辆信息）。
 * 行驶证(1310)和道路运输证(1311)通过TakePhotoOcrActivity拍照识别，识别结果回填后提交。
 * 提交成功返回200，车辆列表据此刷新。
 */
public class RegisterCarActivity extends BaseActivity {
    /**
     * Used both as the log tag and as the analytics page name in onResume and onPause.
     */
    private final String TAG = "RegisterCarActivity";
    /**
     * Capture request codes, also sent as the "requestCode" extra so the photo screen knows which
     * document it handles; onActivityResult matches replies against them.
     */
    private static final int REQ_DRIVING = 1310;
    private static final int REQ_TRANSPORT = 1311;
    /**
     * Network request codes passed to OkHttpUtils and handed back to httpCallBack, which uses them
     * to tell the car-info reply from the save reply.
     */
    private static final int QUEST_CAR_INFO = 1633;
    private static final int QUEST_SAVE_CAR = 1601;
    private Context mContext = this;
    private TextView toolbarTitle;
    private Toolbar toolbar;
    private TextView carCertificationTip;
    private TextView ownerRemarks;
    private TextView plate;
    private TextView drivingLicense;
    private TextView transportLicense;
    private TextView btnConfirm;

    private boolean isModifyCar;
    private boolean needCarCertificationTipShow;
    private String carId = "";
    /**
     * Starts as empty objects so refreshView, onClick and doRequest can call getters before any
     * capture; a capture result replaces the whole object.
     */
    private CarOcrData carOcrData = new CarOcrData();
    private TransportOcrData transportOcrData = new TransportOcrData();
    /**
     * An empty path means not uploaded: the label then shows "去上传", and confirm is refused while
     * drivingPath is empty.
     */
    private String drivingPath = "";
    private String transportPath = "";

    @Override
    public void initParameters() {
        isModifyCar = getIntent().getBooleanExtra("isModifyCar", false);
        needCarCertificationTipShow = getIntent().getBooleanExtra("needCarCertificationTipShow", false);
        // 各入口传入的carId有int也有String
        Object id = getIntent().getExtras() == null ? null : getIntent().getExtras().get("carId");
        // String.valueOf turns an int extra such as 57 into "57"; a missing extra leaves "", which
        // skips the car info request in initValues.
        carId = id == null ? "" : String.valueOf(id);
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_register_car_layout);
        toolbarTitle = findViewById(R.id.toolbar_title);
        toolbar = findViewById(R.id.toolbar);
        carCertificationTip = findViewById(R.id.carCertificationTip);
        ownerRemarks = findViewById(R.id.ownerRemarks);
        plate = findViewById(R.id.plate);
        drivingLicense = findViewById(R.id.drivingLicense);
        transportLicense = findViewById(R.id.transportLicense);
        btnConfirm = findViewById(R.id.btnConfirm);
    }

    @Override
    public void initValues() {
        toolbarTitle.setText(isModifyCar ? "车辆信息" : "添加车辆");
        toolbar.setNavigationIcon(R.mipmap.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        carCertificationTip.setVisibility(needCarCertificationTipShow ? View.VISIBLE : View.GONE);
        String remarks = getIntent().getStringExtra("owner_remarks");
        // The remarks line is hidden when no reason was passed.
        ownerRemarks.setVisibility(StringUtils.isEmpty(remarks) ? View.GONE : View.VISIBLE);
        ownerRemarks.setText("驳回原因：" + remarks);
        btnConfirm.setText(isModifyCar ? "保存修改" : "提交");
        drivingLicense.setOnClickListener(this);
        transportLicense.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
        // Draws the placeholder labels first, so they show until the car info reply arrives.
        refreshView();
        if (isModifyCar && !StringUtils.isEmpty(carId)) {
            doRequest(QUEST_CAR_INFO);
        }
    }

    /**
     * Reads only carOcrData's plate and the two paths, so it must be called after any of them
     * changes.
     */
    private void refreshView() {
        plate.setText(StringUtils.isEmpty(carOcrData.getPlate()) ? "车牌号：上传行驶证后识别" : "车牌号：" + carOcrData.getPlate());
        drivingLicense.setText("行驶证：" + (StringUtils.isEmpty(drivingPath) ? "去上传" : "已上传"));
        transportLicense.setText("道路运输证：" + (StringUtils.isEmpty(transportPath) ? "去上传" : "已上传"));
    }

    @Override
    public void onClick(View v) {
        // Drops repeated taps on the same view id, so one tap opens one capture screen or sends
        // one save.
        if (DataReqInterceptUtils.isFastDoubleRequest(v.getId())) {
            return;
        }
        Intent mIntent;
        if (v.getId() == R.id.drivingLicense) {
            mIntent = new Intent(mContext, TakePhotoOcrActivity.class);
            mIntent.putExtra("requestCode", REQ_DRIVING);
            // The current path and OCR object go to the capture screen so it can start from what
            // is already uploaded.
            mIntent.putExtra("photoPath", drivingPath);
            mIntent.putExtra("plate", carOcrData.getPlate());
            mIntent.putExtra("carOcrData", carOcrData);
            mIntent.putExtra("needCarCertificationTipShow", needCarCertificationTipShow);
            startActivityForResult(mIntent, REQ_DRIVING);
        } else if (v.getId() == R.id.transportLicense) {
            mIntent = new Intent(mContext, TakePhotoOcrActivity.class);
            mIntent.putExtra("requestCode", REQ_TRANSPORT);
            mIntent.putExtra("photoPath", transportPath);
            mIntent.putExtra("plate", carOcrData.getPlate());
            // The owner recognised from the driving licence is passed along with the transport
            // capture.
            mIntent.putExtra("ocr_owner", carOcrData.getOcr_owner());
            mIntent.putExtra("transportOcrData", transportOcrData);
            mIntent.putExtra("needCarCertificationTipShow", needCarCertificationTipShow);
            startActivityForResult(mIntent, REQ_TRANSPORT);
        } else if (v.getId() == R.id.btnConfirm) {
            // Only the driving licence and its plate are required; the transport certificate is
            // optional. In modify mode the car info reply fills both, so a stored record can be
            // saved without a new capture.
            if (StringUtils.isEmpty(drivingPath) || StringUtils.isEmpty(carOcrData.getPlate())) {
                ToastUtils.show(mContext, "请上传行驶证", 1000);
                return;
            }
            doRequest(QUEST_SAVE_CAR);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The capture screen reports success with 200 rather than RESULT_OK; any other code or a
        // null intent keeps the current state.
        if (resultCode != 200 || data == null) {
            return;
        }
        if (requestCode == REQ_DRIVING) {
            drivingPath = data.getStringExtra("photoPath");
            // The returned object replaces the old one whole, so a plate set by the car info reply
            // is dropped.
            carOcrData = (CarOcrData) data.getSerializableExtra("carOcrData");
        } else if (requestCode == REQ_TRANSPORT) {
            transportPath = data.getStringExtra("photoPath");
            transportOcrData = (TransportOcrData) data.getSerializableExtra("transportOcrData");
        }
        refreshView();
    }

    @Override
    public void doRequest(int reqCode, Object... values) {
        HashMap<String, Object> params = new HashMap<>();
        // Token, device id and app identity fields go on every request, before the
        // request-specific fields.
        params.put("token", (String) SPUtils.get(mContext, "token", ""));
        params.put("deviceId", CommonUtils.getUUID(mContext));
        params.put("yywl_type", "logistics");
        params.put("yywl_source", "android");
        params.put("yywl_version", "" + ApkManager.getVersionName(mContext));
        String url;
        if (reqCode == QUEST_CAR_INFO) {
            params.put("id", carId);
            url = "https://www.freight-platform.example/api/spare/queryCarInfo.htm";
        } else {
            // The id is sent only in modify mode, which also selects the update endpoint instead
            // of add.
            if (isModifyCar) {
                params.put("id", carId);
            }
            params.put("plate", carOcrData.getPlate());
            params.put("driving_license", drivingPath);
            params.put("colour", carOcrData.getColour());
            params.put("ocr_type", carOcrData.getOcr_type());
            params.put("ocr_energy_type", carOcrData.getOcr_energy_type());
            params.put("ocr_owner", carOcrData.getOcr_owner());
            params.put("ocr_vin", carOcrData.getOcr_vin());
            params.put("ocr_size", carOcrData.getOcr_size());
            params.put("ocr_tonnage", carOcrData.getOcr_tonnage());
            params.put("taxi_license", transportPath);
            params.put("taxi_license_number", transportOcrData.getTaxi_license_number());
            url = isModifyCar ? "https://www.freight-platform.example/api/spare/updateCar.htm"
                    : "https://www.freight-platform.example/api/spare/addCar.htm";
        }
        // Opened before the post; both callback paths close it through disDialog.
        ProgressUtil.showDialog(mContext, "");
        new OkHttpUtils().postFormContext("" + reqCode, url, params, new ArrayList<>(), reqCode, httpCallBack, mContext, (Activity) mContext);
    }

    /**
     * A reply whose "state" is not 200 shows the server msg and changes nothing; a parse error is
     * only logged, and the dialog has already been dismissed.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String result) {
            disDialog();
            try {
                JSONObject jo = new JSONObject(result);
                if (jo.getInt("state") != 200) {
                    ToastUtils.show(mContext, "" + jo.getString("msg"), 1500);
                    return;
                }
                if (requestCode == QUEST_CAR_INFO) {
                    // Only the plate and the two image paths are copied from the stored car; the
                    // other OCR fields stay empty until the driving licence is captured again.
                    // Null paths become "" so the labels and the save check read them as not
                    // uploaded.
                    CarListData car = JsonUtil.jsonToBean(jo.getJSONObject("datas").toString(), CarListData.class);
                    carOcrData.setPlate(car.getPlate());
                    drivingPath = car.getDriving_license() == null ? "" : car.getDriving_license();
                    transportPath = car.getTaxi_license() == null ? "" : car.getTaxi_license();
                    refreshView();
                } else if (requestCode == QUEST_SAVE_CAR) {
                    ToastUtils.show(mContext, "" + jo.getString("msg"), 1500);
                    // Result 200 is the code the car list checks to decide whether to refresh.
                    setResult(200);
                    finish();
                } else if (requestCode == 1202) {
                    // The raw response body is passed to saveLoginInfo as it is.
                    UserLoginUtil.saveLoginInfo(mContext, result);
                }
            } catch (Exception e) {
                BLogUtils.e(TAG, "car exception=" + e.getMessage());
            }
        }

        @Override
        public void onError(int requestCode, String result, int errorCode) {
            super.onError(requestCode, result, errorCode);
            disDialog();
            // This same callback is handed to dealWithError, so any request it sends reports back
            // here.
            UserLoginUtil.dealWithError(RegisterCarActivity.this, mContext, requestCode, result, errorCode, httpCallBack);
        }
    };

    private void disDialog() {
        // Skips the dismissal when the reply arrives after the activity is destroyed.
        if (!isDestroyed()) {
            ProgressUtil.dismissDialog(mContext);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start here and page end in onPause use the same TAG, so each visit is recorded as
        // one page session.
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
