/*
 * Lets the user pick a vehicle and a driver for a scanned code (qrId), has the server check the
 * pair, then opens ScanChooseOrderActivity with both. initValues takes one of two paths. It either
 * restores a remembered pair from the "carMap" JSON extra, or requests the car list (1602). A
 * single usable car is picked automatically, and that chains into the driver request (1701), whose
 * first row can fill the driver. Manual choices come back through onActivityResult (codes 100 and
 * 200), and the next button sends the judge request (1933). httpCallBack routes every response by
 * request code, and carData, driverData, qrId and the remember button's selected state are shared
 * across all these steps.
 */
package com.dorbelia.tma.tjyf.myhome.scan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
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
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.myhome.assign.AssignCarListActivity;
import com.dorbelia.tma.tjyf.myhome.assign.AssignDriverListActivity;
import com.dorbelia.tma.tjyf.myhome.assign.entity.AssignCarData;
import com.dorbelia.tma.tjyf.myhome.assign.entity.AssignDriverData;
import com.dorbelia.tma.tjyf.myhome.assign.entity.JudgeData;
import com.dorbelia.tma.tjyf.myhome.assignlist.AssignActivity;
import com.dorbelia.tma.tjyf.utils.ButtonUtils;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述： 钢厂调度——选择车辆和司机
 */
public class ScanChooseCarActivity extends BaseActivity {

  /**
   * Log tag passed to every BLogUtils call in this class.
   */
  private String TAG = "ScanChooseCarActivity";

  @BindView(R.id.toolbar_title)
  TextView toolbarTitle;

  @BindView(R.id.toolbar)
  Toolbar toolbar;

  @BindView(R.id.tv_plate)
  TextView tvPlate;

  @BindView(R.id.tv_driver)
  TextView tvDriver;

  @BindView(R.id.ib_remember)
  ImageButton ibRemember;

  @BindView(R.id.tv_next)
  TextView tvNext;

  private Intent mIntent;

  private Context mContext;

  AlertView alertView;

  /**
   * Read from the launching intent (0 when absent) and forwarded unchanged to
   * ScanChooseOrderActivity.
   */
  private int qrId;

  /**
   * Null until the remembered map, the single-car auto pick or onActivityResult code 100 sets it;
   * the 1701 and 1933 requests dereference it.
   */
  private AssignCarData carData;

  /**
   * Set from the remembered map, a 1701 response, the showMsg confirm button or onActivityResult
   * code 200; replaced with an empty instance whenever a new car is chosen.
   */
  private AssignDriverData driverData;

  private Unbinder unbinder;

  /**
   * Chooses between restoring a remembered pair and fetching the car list in initValues.
   */
  private boolean hasMap = false;

  @BindView(R.id.ll_rememberPsw)
  LinearLayout llRememberPsw;

  /**
   * Raw JSON of the remembered selection; only parsed when hasMap is true.
   */
  private String carMap = "";

  /**
   * 初始化参数
   */
  @Override
  public void initParameters() {
    // The layout must be set before ButterKnife.bind, because binding looks the annotated views up
    // in it.
    setContentView(R.layout.activity_scan_choose_car);

    // ButterKnife会对Activity上的控件查找并自动进行注册，跟Activity绑定。
    unbinder = ButterKnife.bind(this);

    // Kept as a field so callbacks and dialogs can use it, and cast back to Activity for requests
    // and the isDestroyed check.
    mContext = this;
  }

  /**
   * 初始化布局
   */
  @Override
  public void initViews() {

    // title
    toolbarTitle.setText(mContext.getResources().getString(R.string.title_scan_choose_car));
    toolbar.setNavigationIcon(R.mipmap.icon_back);
    // Back closes the screen without setting a result.
    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        finish();
      }
    });
  }

  /**
   * 付初始值
   */
  @Override
  public void initValues() {

    qrId = getIntent().getIntExtra("qrId", 0);
    // Missing extra means false, so the screen falls back to the car-list request.
    hasMap = getIntent().getBooleanExtra("hasMap", false);
    BLogUtils.e(TAG, "hasMap=" + hasMap);

    if (hasMap) {

      ibRemember.setSelected(true);

      carMap = getIntent().getStringExtra("carMap");

      // A JSONException here stops the rest of the block. carData or driverData may then stay null
      // while the remember button is already selected. The plate and driver text are then cleared,
      // so the user must pick a car and driver again.
      try {
        JSONObject jsonObject = new JSONObject(carMap);
        // getInt throws when the key is absent, landing in the catch. Only value 2 restores
        // fields; any other value leaves carData and driverData null with the button still
        // selected.
        int remember_state = jsonObject.getInt("remember_state");

        if (remember_state == 2) {
          tvPlate.setText(jsonObject.getString("plate"));
          tvDriver.setText(jsonObject.getString("real_name"));
          ibRemember.setSelected(true);

          driverData = new AssignDriverData();
          driverData.setUser_id(jsonObject.getString("driver_id"));
          driverData.setReal_name(jsonObject.getString("real_name"));
          // driver_data and car_data are kept as opaque strings and sent back unchanged in the
          // 1933 request.
          driverData.setData(jsonObject.getString("driver_data"));
          driverData.setDriver_state(jsonObject.getInt("driver_state"));
          // d_state, conveyanceId and temp_sign arrive as strings and are parsed to int. A
          // non-numeric value throws NumberFormatException, which is handled with the JSONException.
          driverData.setD_state(Integer.parseInt(jsonObject.getString("d_state")));

          carData = new AssignCarData();
          carData.setPlate(jsonObject.getString("plate"));
          carData.setId(Integer.parseInt(jsonObject.getString("conveyanceId")));
          carData.setData(jsonObject.getString("car_data"));
          carData.setTemp_sign(Integer.parseInt(jsonObject.getString("temp_sign")));
        }
      } catch (JSONException | NumberFormatException e) {
        e.printStackTrace();
        tvPlate.setText("");
        tvDriver.setText("");
      }

    } else {
      // 车辆列表
      doRequest(1602);
      // Remember starts off on this path; only a tap on ib_remember turns it on.
      ibRemember.setSelected(false);
    }
  }

  /**
   * 请求数据方法
   * @param requestCode  请求码
   * @param params      请求参数
   */
  @Override
  public void doRequest(int requestCode, Object... params) {

    // Raw map because values mix String and Integer (offset, limit and id in 1701).
    HashMap maps = new HashMap<>();
    HashMap<String, String> headers = new HashMap<String, String>();
    // Empty for all three requests; only maps carries parameters.
    ArrayList paramsList = new ArrayList<>();

    switch (requestCode) {

      // 车辆列表
      case 1602:

        /*防止多次点击按钮*/
        if (ButtonUtils.isFastDoubleClick(1602)) {
          return;
        }

        showDialog();

        // Token from shared preferences, empty string when none is stored.
        maps.put("token", (String) SPUtils.get(mContext, "token", ""));
        maps.put("deviceId", CommonUtils.getUUID(mContext));
        // Sent blank here, while 1701 sends the plate currently shown.
        maps.put("plate", "");

        // Only the logged copy drops the token; maps itself still carries it to the server.
        String assignCarListJson = JsonUtil.objectToJson(withoutToken(maps));
        BLogUtils.e(TAG, "assignCarListJson=" + assignCarListJson);

        new OkHttpUtils().postFormContext(requestCode + "",
            "https://api.dispatch-platform.example/api/select/getDispatchCar.htm", maps, paramsList, requestCode,
            httpCallBack, mContext, (Activity) mContext);
        break;

      // 司机列表
      case 1701:

        // First page of ten only; the response handler reads nothing past the first row.
        maps.put("offset", 0);
        maps.put("limit", 10);
        maps.put("token", (String) SPUtils.get(mContext, "token", ""));
        maps.put("deviceId", CommonUtils.getUUID(mContext));
        // Needs carData non-null; this case is only reached after carData is assigned, by the auto
        // pick or onActivityResult.
        maps.put("id", carData.getId());
        // Taken from the view, which was set from carData.getPlate() just before each 1701 call.
        maps.put("plate", tvPlate.getText().toString());
        maps.put("car_data", carData.getData());

        String assignDriverListJson = JsonUtil.objectToJson(withoutToken(maps));
        BLogUtils.e(TAG, "assignDriverListJson=" + assignDriverListJson);

        new OkHttpUtils().postFormContext(requestCode + "",
            "https://api.dispatch-platform.example/api/select/getDispatchDriver.htm", maps, paramsList, requestCode,
            httpCallBack, mContext, (Activity) mContext);
        break;

      // 发送车辆和司机信息进行判断
      case 1933:

        /*防止重复请求*/
        if (DataReqInterceptUtils.isFastDoubleRequest(1933)) {
          return;
        }

        showDialog();

        maps.put("token", (String) SPUtils.get(mContext, "token", ""));
        maps.put("deviceId", CommonUtils.getUUID(mContext));

        // disListStr is sent as a JSON array string even though it holds one pair.
        List<JudgeData> list = new ArrayList<>();
        JudgeData bean = new JudgeData();
        // Both carData and driverData must be non-null here; tv_next only checks the texts shown
        // on screen.
        bean.setCar_data(carData.getData());
        bean.setDriver_data(driverData.getData());
        bean.setDriverUserId(driverData.getUser_id());
        // Numbers are turned into strings with + "", e.g. temp_sign 1 becomes "1"; a null
        // real_name would become "null".
        bean.setTemp_sign(carData.getTemp_sign() + "");
        bean.setDriver_state(driverData.getDriver_state() + "");
        bean.setReal_name(driverData.getReal_name() + "");
        bean.setD_state(driverData.getD_state() + "");
        bean.setPlate(carData.getPlate());
        bean.setConveyanceId(carData.getId() + "");
        bean.setDriver_available(driverData.getAvailable() + "");
        list.add(bean);

        maps.put("disListStr", JsonUtil.objectToJson(list));

        String sendDriverAssignListSuccess = JsonUtil.objectToJson(withoutToken(maps));
        BLogUtils.e(TAG, "sendDriverAssignListSuccess=" + sendDriverAssignListSuccess);

        new OkHttpUtils().postFormContext(requestCode + "",
            "https://api.dispatch-platform.example/api/select/judgedStripSteelDriverCar.htm", maps, paramsList,
            requestCode, httpCallBack, mContext, (Activity) mContext);
        break;

      default:
        break;
    }
  }

  /**
   * 日志用的请求参数副本，不含token
   */
  private static HashMap withoutToken(HashMap maps) {
    // Shallow copy, so removing token leaves the request map unchanged.
    HashMap copy = new HashMap<>(maps);
    copy.remove("token");
    return copy;
  }

  /**
   * One callback serves all requests and dispatches on requestCode; dialogs opened by 1602 and
   * 1933 are closed in their own branches.
   */
  OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {

    @Override
    public void onSuccess(int requestCode, String resultJson) {

      switch (requestCode) {
        case 1202:

          BLogUtils.e(TAG, "LoginSuccess=" + resultJson.toString());

          try {
            JSONObject object = new JSONObject(resultJson);
            // For 1202, only state 200 saves the response as login info; other states only show a
            // toast.
            int state = object.getInt("state");

            if (state == 200) {

              UserLoginUtil.saveLoginInfo(mContext, resultJson.toString());

            } else {
              //提示判断  不用登出操作的
              if (object.getString("msg").contains("TimeOut")) {
                // Any msg containing "TimeOut" is replaced by a fixed timeout message instead of
                // the raw server text.
                ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);

              } else {
                ToastUtils.show(mContext, object.getString("msg"), 1000);
              }
            }
          } catch (JSONException e) {
            e.printStackTrace();
          }
          break;

        case 1602:

          BLogUtils.e(TAG, "carListSuccess=" + resultJson.toString());

          // Dismissed before parsing so the loading dialog closes even when parsing throws.
          disDialog();

          try {
            JSONObject object = new JSONObject(resultJson);
            int state = object.getInt("state");

            if (state == 200) {
              JSONObject datas = object.getJSONObject("datas");
              int total = datas.getInt("total");

              List<AssignCarData> lists = new ArrayList<>();
              String data = datas.getJSONArray("rows").toString();

              lists = JsonUtil.getListBean(data, AssignCarData.class);

              // Auto pick only when exactly one car exists and its usable_state is 0. With total 3
              // nothing is chosen and the user taps the plate field. A total of 1 with an empty
              // rows array throws, and the catch below logs it.
              if (total == 1 && lists.get(0).getUsable_state() == 0) {
                carData = lists.get(0);
                BLogUtils.e(TAG, carData.toString());
                tvPlate.setText(carData.getPlate());
                tvDriver.setText("");

                // Chains the driver lookup for the car just picked, with the same effect as a
                // manual car choice.
                doRequest(1701);
              }
            }
          } catch (Exception e) {
            BLogUtils.e(TAG, "carList exception=" + e.getMessage());
          }

          break;

        // 司机列表
        case 1701:

          BLogUtils.e(TAG, "driverAssignListSuccess=" + resultJson.toString());

          try {
            JSONObject object = new JSONObject(resultJson);
            int state = object.getInt("state");

            if (state == 200) {
              JSONObject datas = object.getJSONObject("datas");
              int total = datas.getInt("total");

              List<AssignDriverData> lists = new ArrayList<>();
              String data = datas.getJSONArray("rows").toString();

              lists = JsonUtil.getListBean(data, AssignDriverData.class);

              // Only the first returned driver is considered.
              if (lists != null && lists.size() > 0) {
                final AssignDriverData driverDataTemp = lists.get(0);

                // Role defaults to -1, so an unknown role skips the ownership check below.
                int roleId = (Integer) SPUtils.get(mContext, "user_role_id", -1);
                String user_id = (String) SPUtils.get(mContext, "user_id", "");

                // For roles 1, 2 and 3 the first driver must be the logged-in user. If not,
                // onSuccess returns and the driver stays empty: role 2 with user "a" and row user
                // "b" shows nothing.
                if (roleId == 1 || roleId == 2 || roleId == 3) {
                  if (!driverDataTemp.getUser_id().equals(user_id)) {
                    return;
                  }
                }

                // usable_state 1 asks for confirmation first, and only the confirm button assigns
                // the driver; other values assign it directly.
                if (driverDataTemp.getUsable_state() == 1) {
                  showMsg(driverDataTemp);
                } else {
                  driverData = driverDataTemp;
                  tvDriver.setText(driverData.getReal_name());
                }
              }
            } else {
              // Non-200 driver responses show the server message; the + "" keeps the toast text a
              // string.
              ToastUtils.show(mContext, object.getString("msg") + "", 1000);
            }
          } catch (Exception e) {
            BLogUtils.e(TAG, "driverList exception=" + e.getMessage());
          }
          break;

        // 车辆和司机判断
        case 1933:

          disDialog();

          BLogUtils.e(TAG, "judgeDriverCarSuccess=" + resultJson.toString());

          try {
            JSONObject object = new JSONObject(resultJson.toString());
            int state = object.getInt("state");

            // On success the pair and qrId go forward. isRememberMsg is only added when the button
            // is selected, so the next screen sees it absent otherwise. finish removes this screen
            // from the back stack.
            if (state == 200) {

              mIntent = new Intent(mContext, ScanChooseOrderActivity.class);
              mIntent.putExtra("qrId", qrId);
              mIntent.putExtra("carData", carData);
              mIntent.putExtra("driverData", driverData);

              if (ibRemember.isSelected()) {
                mIntent.putExtra("isRememberMsg", true);
              }

              startActivity(mIntent);
              finish();

            } else if (state == 501) {
              // 501 offers to jump to the pending-delivery screen.
              goAssign();
            } else if (state == 502) {
              // 502 shows a fixed notice and keeps the user on this screen.
              showMsgTip("所选车辆有未送达的单据，\n请联系平台处理");
            } else {

              // Any other state prefers obj.trajectory_tips when it is present and non-empty; that
              // dialog can still continue forward. Otherwise the plain msg is shown.
              String trajectoryTips = "";

              if (object.has("obj") && !object.isNull("obj")) {
                JSONObject obj = object.getJSONObject("obj");

                if (obj.has("trajectory_tips") && !obj.isNull("trajectory_tips")) {
                  trajectoryTips = obj.getString("trajectory_tips");
                }
              }

              if (!StringUtils.isEmpty(trajectoryTips)) {
                showTrajectoryTips(trajectoryTips);
              } else {
                showMsgTip("" + object.getString("msg"));
              }
            }
          } catch (Exception e) {
            BLogUtils.e(TAG, "dispatchAdd exception=" + e.getMessage());
          }

          break;

        default:
          break;
      }
    }

    @Override
    public void onError(int requestCode, String resultMsg, int errorCode) {
      // The base handler runs first, then the failure is logged, then UserLoginUtil.dealWithError
      // gets this same callback so it can report back through it.
      super.onError(requestCode, resultMsg, errorCode);
      BLogUtils.e(TAG, "requestFailed=" + (resultMsg == null ? "" : resultMsg.toString()) + ",requestCode=" + requestCode + "errorCode," + errorCode);
      UserLoginUtil.dealWithError(ScanChooseCarActivity.this, mContext, requestCode, resultMsg, errorCode, httpCallBack);
    }
  };

  @Override
  public void releaseOnDestroy() {

  }

  @Override
  public void onClick(View v) {

  }

  @Override
  public void onClickable(int resId) {

  }

  /**
   * The alertView field is shared with showTrajectoryTips and showMsgTip, and each listener
   * dismisses whichever dialog was stored last.
   */
  public void goAssign() {
    // 显示提示信息
    alertView = new AlertView("温馨提示", "您有未送达的单据，请进行操作", null, null,
        new String[]{"取消", "去处理"}, mContext, AlertView.Style.Alert,
        new OnItemClickListener() {
          @Override
          public void onItemClick(Object o, int position) {
            switch (position) {
              case 0:
                alertView.dismissImmediately();
                break;
              case 1:
                alertView.dismissImmediately();
                // Going to AssignActivity also finishes this screen, so returning does not land
                // back here.
                mIntent = new Intent(mContext, AssignActivity.class);
                startActivity(mIntent);
                finish();
                break;
              default:
                break;
            }
          }
        });
    alertView.show();
  }

  /**
   * 智慧轨迹提示
   */
  public void showTrajectoryTips(String msg) {
    alertView = new AlertView("温馨提示", "" + msg, null, null,
        new String[]{"取消", "我知道了"}, mContext, AlertView.Style.Alert,
        new OnItemClickListener() {
          @Override
          public void onItemClick(Object o, int position) {
            switch (position) {
              // Cancel only closes the dialog and leaves carData and driverData as they are.
              case 0:
                alertView.dismissImmediately();
                break;

              case 1:
                alertView.dismissImmediately();

                // Confirming moves on exactly as the state 200 branch of 1933 does, extras
                // included.
                mIntent = new Intent(mContext, ScanChooseOrderActivity.class);
                mIntent.putExtra("qrId", qrId);
                mIntent.putExtra("carData", carData);
                mIntent.putExtra("driverData", driverData);

                if (ibRemember.isSelected()) {
                  mIntent.putExtra("isRememberMsg", true);
                }

                startActivity(mIntent);
                finish();
                break;

              default:
                break;
            }
          }
        });
    alertView.show();
  }

  /**
   * Single button, so position 0 is the only click that does anything.
   */
  private void showMsgTip(String msg) {
    // 显示提示信息
    alertView = new AlertView("温馨提示", msg, null, null,
        new String[]{"我知道了"}, mContext, AlertView.Style.Alert,
        new OnItemClickListener() {
          @Override
          public void onItemClick(Object o, int position) {
            switch (position) {
              case 0:
                alertView.dismissImmediately();
                break;
              default:
                break;
            }
          }
        });
    alertView.show();
  }

  /**
   * butterknife点击事件
   * @param view  控件
   */
  @OnClick({R.id.tv_plate, R.id.tv_driver, R.id.ib_remember, R.id.tv_next})
  public void onViewClicked(View view) {
    switch (view.getId()) {

      case R.id.tv_plate:

        if (ButtonUtils.isFastDoubleClick(R.id.tv_plate)) {
          return;
        }

        mIntent = new Intent(mContext, AssignCarListActivity.class);
        // The car list is opened with if_invoice set to "1".
        mIntent.putExtra("if_invoice", "1");
        // Code 100 matches the car branch in onActivityResult.
        startActivityForResult(mIntent, 100);

        break;

      case R.id.tv_driver:

        // A car is required first because the driver list screen is given carData.
        if (carData == null || StringUtils.isEmpty(tvPlate.getText().toString())) {
          ToastUtils.show(mContext, "请先选择车辆", 1000);
          return;
        }

        if (ButtonUtils.isFastDoubleClick(R.id.tv_driver)) {
          return;
        }

        mIntent = new Intent(mContext, AssignDriverListActivity.class);
        mIntent.putExtra("assignCarData", carData);
        mIntent.putExtra("isScanCode", true);
        // Code 200 matches the driver branch in onActivityResult.
        startActivityForResult(mIntent, 200);
        break;

      case R.id.ib_remember:

        // Toggles the selection; the state is read only when moving to ScanChooseOrderActivity.
        if (ibRemember.isSelected()) {
          ibRemember.setSelected(false);
        } else {
          ibRemember.setSelected(true);
        }
        break;

      case R.id.tv_next:

        // Both checks use the displayed text, not carData or driverData.
        if (StringUtils.isEmpty(tvPlate.getText().toString())) {
          ToastUtils.show(mContext, "请选择车辆", 1000);
          return;
        }

        if (StringUtils.isEmpty(tvDriver.getText().toString())) {
          ToastUtils.show(mContext, "请选择司机", 1000);
          return;
        }

        // Fields are non-empty, so the pair is sent to the server before leaving.
        doRequest(1933);

        break;
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // The picker screens report success with result code 200, not RESULT_OK. data is dereferenced
    // without a null check.
    if (requestCode == 100 && resultCode == 200) {
      carData = (AssignCarData) data.getSerializableExtra("carData");
      BLogUtils.e(TAG, carData.toString());

      tvPlate.setText(carData.getPlate());
      // Clearing the driver text blocks tv_next until a driver is chosen again. Resetting
      // driverData keeps the previous driver from being paired with the new car.
      tvDriver.setText("");
      doRequest(1701);
      driverData = new AssignDriverData();
    }

    if (requestCode == 200 && resultCode == 200) {
      // A driver picked by hand overrides whatever the 1701 auto-fill set.
      driverData = (AssignDriverData) data.getSerializableExtra("driverData");
      BLogUtils.e(TAG, driverData.toString());
      tvDriver.setText(driverData.getReal_name());
    }
  }

  /**
   * 显示加载dialog
   */
  public void showDialog() {
    ProgressUtil.showDialog(mContext, "");
  }

  /**
   * 关闭加载dialog
   */
  public void disDialog() {
    // Skips dismissal when a response arrives after the activity is destroyed.
    if (((Activity) mContext).isDestroyed()) return;
    ProgressUtil.dismissDialog(mContext);
  }

  /**
   * 显示消息
   */
  public void showMsg(final AssignDriverData driverDataTemp) {
    // A local variable shadows the alertView field, so this dialog does not replace the one the
    // other listeners dismiss; cancel leaves driverData unchanged.
    AlertView alertView = new AlertView("温馨提示", "" + driverDataTemp.getMsg(), null, null,
        new String[]{"取消", "确定"}, this, AlertView.Style.Alert,
        new OnItemClickListener() {
          @Override
          public void onItemClick(Object o, int position) {
            switch (position) {

              case 0:
                break;

              case 1:
                driverData = driverDataTemp;
                tvDriver.setText(driverDataTemp.getReal_name());
                break;
            }
          }
        });
    alertView.show();
  }
}
