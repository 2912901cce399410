/*
 * Lets the user pick a car, then a driver, on two list screens started for a result, and returns
 * both to the screen that opened it. The order_id and dispatch_id from the launching intent are
 * passed on to both list screens. onActivityResult keeps each pick in carData or driverData and
 * shows its plate or real name. The driver list opens only once a car is held, because the car
 * goes to it as an extra. Confirm returns both picks under code 200 and finishes.
 */
package com.dorbelia.tma.tjyf.myhome.assign;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.common.base.BaseActivity;
import com.common.utils.ToastUtils;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.myhome.assign.entity.AssignCarData;
import com.dorbelia.tma.tjyf.myhome.assign.entity.AssignDriverData;
import com.dorbelia.tma.tjyf.utils.ButtonUtils;

/**
 * 添加车辆司机：选一辆车和一名司机，确定后以 200 把 carData、driverData 一起带回派车页
 */
public class AddCarDriverActivity extends BaseActivity {
    private Context mContext = AddCarDriverActivity.this;
    private Toolbar toolbar;
    private TextView car, driver, btnConfirm;
    /**
     * The empty defaults last only until initParameters runs. getStringExtra returns null for a
     * missing extra, so both values can be null when they are passed on.
     */
    private String order_id = "";
    private String dispatch_id = "";
    /**
     * Both picks stay null until a list screen answers with code 200, and every check in onClick
     * tests them.
     */
    private AssignCarData carData;
    private AssignDriverData driverData;
    /**
     * These request codes tell onActivityResult which list screen answered.
     */
    private final int REQ_CAR = 1000;
    private final int REQ_DRIVER = 2000;

    @Override
    public void initParameters() {
        order_id = getIntent().getStringExtra("order_id");
        dispatch_id = getIntent().getStringExtra("dispatch_id");
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_add_car_driver_layout);
        toolbar = findViewById(R.id.toolbar);
        car = findViewById(R.id.car);
        driver = findViewById(R.id.driver);
        btnConfirm = findViewById(R.id.btnConfirm);
    }

    @Override
    public void initValues() {
        toolbar.setNavigationIcon(R.drawable.icon_back);
        // The activity itself handles the toolbar's navigation click. That view's id matches none
        // of the three cases, so the click falls to the default branch and finishes the screen.
        toolbar.setNavigationOnClickListener(this);
        car.setOnClickListener(this);
        driver.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // A click that ButtonUtils reports as a fast repeat on the same id is dropped before any
        // screen is started.
        if (ButtonUtils.isFastDoubleClick(view.getId())) return;
        Intent mIntent;
        switch (view.getId()) {
            case R.id.car:
                mIntent = new Intent(mContext, AssignCarListActivity.class);
                mIntent.putExtra("isAssign", true);
                mIntent.putExtra("dispatch_id", dispatch_id);
                mIntent.putExtra("order_id", order_id);
                startActivityForResult(mIntent, REQ_CAR);
                break;
            case R.id.driver:
                // The driver list receives carData, so it cannot be opened before a car is chosen.
                if (carData == null) {
                    ToastUtils.show(mContext, "请先选择车辆", 1000);
                    return;
                }
                mIntent = new Intent(mContext, AssignDriverListActivity.class);
                mIntent.putExtra("assignCarData", carData);
                mIntent.putExtra("dispatch_id", dispatch_id);
                mIntent.putExtra("order_id", order_id);
                startActivityForResult(mIntent, REQ_DRIVER);
                break;
            case R.id.btnConfirm:
                // The car is checked before the driver, so when neither is chosen only the car
                // prompt shows.
                if (carData == null) {
                    ToastUtils.show(mContext, "请先选择车辆", 1000);
                    return;
                }
                if (driverData == null) {
                    ToastUtils.show(mContext, "请选择司机", 1000);
                    return;
                }
                mIntent = new Intent();
                mIntent.putExtra("carData", carData);
                mIntent.putExtra("driverData", driverData);
                // The result uses 200 rather than RESULT_OK. That is the same code
                // onActivityResult expects back from both list screens.
                setResult(200, mIntent);
                finish();
                break;
            default:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result, any other code, or a result with no data leaves the earlier pick and
        // its label unchanged.
        if (resultCode != 200 || data == null) return;
        if (requestCode == REQ_CAR) {
            // If the carData extra is absent, the cast yields null, so the pick is cleared and the
            // label emptied. Choosing a new car does not reset driverData.
            carData = (AssignCarData) data.getSerializableExtra("carData");
            car.setText(carData == null ? "" : carData.getPlate());
        } else if (requestCode == REQ_DRIVER) {
            driverData = (AssignDriverData) data.getSerializableExtra("driverData");
            driver.setText(driverData == null ? "" : driverData.getReal_name());
        }
    }

    @Override
    public void onClickable(int id) {
    }

    @Override
    public void doRequest(int msgid, Object... params) {
    }

    @Override
    public void releaseOnDestroy() {
    }
}
