/*
 * Offers a screen of buttons that drive a location-reporting library through LocationOpenUtils for
 * one shipping note: authenticate, start, pause, restart, stop and send. Each tap goes through
 * onViewClicked to a private method. That method builds a fresh ShippingNoteInfo from the number
 * typed in the EditText plus fixed route, vehicle and driver values, puts it in the one-slot
 * array, logs the array as JSON and hands it to the library. Results of auth go to an inline
 * listener, and those of start, pause, restart and stop go to the shared onResultListener; both
 * only log. The views must be bound in initViews before any button can be tapped.
 */
package com.dorbelia.tma.tjyf.mydiscover;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.common.base.BaseActivity;
import com.common.utils.BLogUtils;
import com.common.utils.JsonUtil;
import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.hdgq.locationlib.listener.OnResultListener;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.utils.LocationOpenUtils;

import java.util.List;

public class LocationTestActivity extends BaseActivity {
    private Context mContext;

    /**
     * Set by initViews and used by releaseOnDestroy; it stays null if the layout was never bound.
     */
    private Unbinder unbinder;
    private String TAG = "LocationTestActivity";

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.auth)
    TextView auth;
    @BindView(R.id.start)
    TextView start;
    @BindView(R.id.pause)
    TextView pause;
    @BindView(R.id.stop)
    TextView stop;
    @BindView(R.id.send)
    TextView send;
    @BindView(R.id.restart)
    TextView restart;
    @BindView(R.id.shippingNoteNumber)
    EditText shippingNoteNumber;

    /**
     * Always length one: every action overwrites index 0, so the same array object goes to the
     * library on each call with only its element changed.
     */
    private ShippingNoteInfo[] shippingNoteInfoArr = new ShippingNoteInfo[1];

    /**
     * Replaced with a new object on every action rather than mutated, so an object already handed
     * to the library is not altered by this class on a later tap.
     */
    private ShippingNoteInfo shippingNoteInfo = new ShippingNoteInfo();

    private String vehicleNumber = "津A00000";
    private String driverName = "张三";

    /**
     * Passed as the remark to start, pause, restart and stop; send passes its own empty string
     * instead.
     */
    private String remark = "";

    @Override
    public void initParameters() {
        mContext = this;
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_location_test_layout);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {

        // Puts the empty initial note into the slot; every action replaces it before calling the
        // library, so this entry is never sent as is.
        shippingNoteInfoArr[0] = shippingNoteInfo;
    }


    @Override
    public void doRequest(int type, Object... param) {

    }

    @Override
    public void onClickable(int type) {

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void releaseOnDestroy() {
        // Guards against destroy arriving before initViews has bound the views; a second unbind on
        // the same Unbinder would throw.
        if (unbinder != null)
            unbinder.unbind();
    }

    @OnClick({R.id.auth, R.id.start, R.id.pause, R.id.stop, R.id.send, R.id.restart})
    public void onViewClicked(View view) {
        // The annotation above registers only these six ids, so the switch covers every bound
        // button; any other id does nothing.
        switch (view.getId()) {
            case R.id.auth:
                auth();
                break;
            case R.id.start:
                start();
                break;
            case R.id.pause:
                pause();
                break;
            case R.id.restart:
                restart();
                break;
            case R.id.stop:
                stop();
                break;
            case R.id.send:
                send();
                break;
        }
    }


    /**
     * Uses a listener separate from onResultListener; its success callback logs the returned note
     * list as JSON.
     */
    private void auth() {

        LocationOpenUtils.auth(mContext, new OnResultListener() {
            @Override
            public void onSuccess(List<ShippingNoteInfo> list) {
                BLogUtils.e(TAG, "Traffic authSuccess shippingNoteInfoList=" + JsonUtil.objectToJson(list));
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                BLogUtils.e(TAG, "Traffic authFail errorCode=" + errorCode + ",errorMsg=" + errorMsg);
            }
        });
    }


    private void start() {
        // Reads the note number from the EditText at tap time, so an empty field sends an empty
        // number string to the library as is.
        shippingNoteInfo = new ShippingNoteInfo();
        shippingNoteInfo.setShippingNoteNumber(shippingNoteNumber.getText().toString());
        shippingNoteInfo.setSerialNumber("0000");
        shippingNoteInfo.setStartCountrySubdivisionCode("110101");    //发运地区划代码
        shippingNoteInfo.setEndCountrySubdivisionCode("120101");    //到达地区划代码
        shippingNoteInfo.setStartLongitude(117.060042); //发运地经度
        shippingNoteInfo.setStartLatitude(38.844655); //发运地纬度
        shippingNoteInfo.setEndLongitude(117.208125); //目的地经度
        shippingNoteInfo.setEndLatitude(39.118897); //目的地纬度
        shippingNoteInfo.setStartLocationText("示例市示例区示例路1号"); //发运地
        shippingNoteInfo.setEndLocationText("天津市和平区222");
        shippingNoteInfo.setVehicleNumber(vehicleNumber); //车牌号
        shippingNoteInfo.setDriverName(driverName); //驾驶员名称
        shippingNoteInfoArr[0] = shippingNoteInfo;
        BLogUtils.e(TAG, "Traffic start=" + JsonUtil.objectToJson(shippingNoteInfoArr));
        // The outcome arrives at onResultListener, which only logs it, so nothing on screen
        // changes after a tap.
        LocationOpenUtils.start(mContext, vehicleNumber, driverName, remark, shippingNoteInfoArr, onResultListener);
    }

    private void pause() {
        // Builds the same note as start; only the log label and the LocationOpenUtils method
        // differ, and restart and stop repeat this pattern.
        shippingNoteInfo = new ShippingNoteInfo();
        shippingNoteInfo.setShippingNoteNumber(shippingNoteNumber.getText().toString());
        shippingNoteInfo.setSerialNumber("0000");
        shippingNoteInfo.setStartCountrySubdivisionCode("110101");    //发运地区划代码
        shippingNoteInfo.setEndCountrySubdivisionCode("120101");    //到达地区划代码
        shippingNoteInfo.setStartLongitude(117.060042); //发运地经度
        shippingNoteInfo.setStartLatitude(38.844655); //发运地纬度
        shippingNoteInfo.setEndLongitude(117.208125); //目的地经度
        shippingNoteInfo.setEndLatitude(39.118897); //目的地纬度
        shippingNoteInfo.setStartLocationText("示例市示例区示例路1号"); //发运地
        shippingNoteInfo.setEndLocationText("天津市和平区222");
        shippingNoteInfo.setVehicleNumber(vehicleNumber); //车牌号
        shippingNoteInfo.setDriverName(driverName); //驾驶员名称
        shippingNoteInfoArr[0] = shippingNoteInfo;
        BLogUtils.e(TAG, "Traffic pause=" + JsonUtil.objectToJson(shippingNoteInfoArr));
        LocationOpenUtils.pause(mContext, vehicleNumber, driverName, remark, shippingNoteInfoArr, onResultListener);

    }

    private void restart() {
        shippingNoteInfo = new ShippingNoteInfo();
        shippingNoteInfo.setShippingNoteNumber(shippingNoteNumber.getText().toString());
        shippingNoteInfo.setSerialNumber("0000");
        shippingNoteInfo.setStartCountrySubdivisionCode("110101");    //发运地区划代码
        shippingNoteInfo.setEndCountrySubdivisionCode("120101");    //到达地区划代码
        shippingNoteInfo.setStartLongitude(117.060042); //发运地经度
        shippingNoteInfo.setStartLatitude(38.844655); //发运地纬度
        shippingNoteInfo.setEndLongitude(117.208125); //目的地经度
        shippingNoteInfo.setEndLatitude(39.118897); //目的地纬度
        shippingNoteInfo.setStartLocationText("示例市示例区示例路1号"); //发运地
        shippingNoteInfo.setEndLocationText("天津市和平区222");
        shippingNoteInfo.setVehicleNumber(vehicleNumber); //车牌号
        shippingNoteInfo.setDriverName(driverName); //驾驶员名称
        shippingNoteInfoArr[0] = shippingNoteInfo;
        BLogUtils.e(TAG, "Traffic restart=" + JsonUtil.objectToJson(shippingNoteInfoArr));

        LocationOpenUtils.restart(mContext, vehicleNumber, driverName, remark, shippingNoteInfoArr, onResultListener);


    }

    private void stop() {
        shippingNoteInfo = new ShippingNoteInfo();
        shippingNoteInfo.setShippingNoteNumber(shippingNoteNumber.getText().toString());
        shippingNoteInfo.setSerialNumber("0000");
        shippingNoteInfo.setStartCountrySubdivisionCode("110101");    //发运地区划代码
        shippingNoteInfo.setEndCountrySubdivisionCode("120101");    //到达地区划代码
        shippingNoteInfo.setStartLongitude(117.060042); //发运地经度
        shippingNoteInfo.setStartLatitude(38.844655); //发运地纬度
        shippingNoteInfo.setEndLongitude(117.208125); //目的地经度
        shippingNoteInfo.setEndLatitude(39.118897); //目的地纬度
        shippingNoteInfo.setStartLocationText("示例市示例区示例路1号"); //发运地
        shippingNoteInfo.setEndLocationText("天津市和平区222");
        shippingNoteInfo.setVehicleNumber(vehicleNumber); //车牌号
        shippingNoteInfo.setDriverName(driverName); //驾驶员名称
        shippingNoteInfoArr[0] = shippingNoteInfo;
        BLogUtils.e(TAG, "Traffic stop=" + JsonUtil.objectToJson(shippingNoteInfoArr));
        LocationOpenUtils.stop(mContext, vehicleNumber, driverName, remark, shippingNoteInfoArr, onResultListener);
    }

    private void send() {

        // Sets only the number and serial, leaving route, vehicle and driver unset on the note,
        // although vehicle and driver still go as separate arguments.
        shippingNoteInfo = new ShippingNoteInfo();
        shippingNoteInfo.setShippingNoteNumber(shippingNoteNumber.getText().toString());
        shippingNoteInfo.setSerialNumber("0000");

        shippingNoteInfoArr[0] = shippingNoteInfo;
        BLogUtils.e(TAG, "Traffic send=" + JsonUtil.objectToJson(shippingNoteInfoArr));
        // No result listener is passed, so this call's outcome is not logged here.
        LocationOpenUtils.send(mContext, vehicleNumber, driverName, "", shippingNoteInfoArr);

    }

    /**
     * Initialized together with the activity, before any click can arrive; both callbacks log at
     * error level through BLogUtils.e whatever the outcome.
     */
    private OnResultListener onResultListener = new OnResultListener() {

        @Override
        public void onSuccess(List<ShippingNoteInfo> shippingNoteInfoList) {
            BLogUtils.e(TAG, "Traffic OnResultSuccess=" + JsonUtil.objectToJson(shippingNoteInfoList));
        }


        @Override
        public void onFailure(String errorCode, String errorMsg) {
            BLogUtils.e(TAG, "Traffic OnFailureError=" + errorCode + ",errorMsg=" + errorMsg);

        }

    };

}
