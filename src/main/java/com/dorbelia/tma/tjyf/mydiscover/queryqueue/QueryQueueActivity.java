/*
 * Lets a user enter a vehicle plate and query its place in a waiting line. The plate is split into
 * a province character, picked from a list in plateRecycler that fills plateHead, and the
 * remaining characters, typed into plateBody through an on-screen CarKeyboardView instead of the
 * system keyboard. Tapping commit validates the body and sends a form request under code 2650 from
 * doRequest; the shared httpCallBack parses the reply and switches between the ranking, in-park
 * and empty layouts. initValues relies on mContext from initParameters and on the views bound in
 * initViews, so those two must run first.
 */
package com.dorbelia.tma.tjyf.mydiscover.queryqueue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.base.BaseActivity;
import com.common.utils.BLogUtils;
import com.common.utils.CarKeyBoardUtil;
import com.common.utils.CommonUtils;
import com.common.utils.JsonUtil;
import com.common.utils.OkHttpUtils;
import com.common.utils.ProgressUtil;
import com.common.utils.SPUtils;
import com.common.utils.ToastUtils;
import com.common.view.CarKeyboardView;
import com.common.view.RecycleViewDivider;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.ButtonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class QueryQueueActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.plate_head)
    TextView plateHead;
    @BindView(R.id.plate_body)
    EditText plateBody;
    @BindView(R.id.plate_commit)
    TextView plateCommit;
    @BindView(R.id.plate_bodyLayout)
    RelativeLayout plateBodyLayout;
    @BindView(R.id.iv_error)
    ImageView ivError;
    @BindView(R.id.tv_no_message)
    TextView tvNoMessage;
    @BindView(R.id.plate_recycler)
    RecyclerView plateRecycler;
    @BindView(R.id.rl_all)
    RelativeLayout rlAll;
    @BindView(R.id.ky_keyboard)
    CarKeyboardView kyKeyboard;
    /**
     * Set to this activity in initParameters, which is why disDialog and doRequest can cast it to
     * Activity.
     */
    private Context mContext;
    private Intent mIntent;
    private Unbinder unbinder;
    @BindView(R.id.ll_carInPark)
    LinearLayout llCarInPark;
    @BindView(R.id.lineRankLoading)
    TextView lineRankLoading;
    @BindView(R.id.wait_one_layout)
    LinearLayout waitOneLayout;
    @BindView(R.id.wait_two_layout)
    TextView waitTwoLayout;
    @BindView(R.id.lineRankPlate)
    TextView lineRankPlate;
    @BindView(R.id.lineRankPlateTip)
    ImageView lineRankPlateTip;
    @BindView(R.id.lineRankCount)
    TextView lineRankCount;
    @BindView(R.id.lineNoLayout)
    LinearLayout lineNoLayout;
    @BindView(R.id.lineRankCountLayout)
    LinearLayout lineRankCountLayout;
    @BindView(R.id.lineRankLayout)
    LinearLayout lineRankLayout;
    @BindView(R.id.emptyView_tip)
    TextView emptyViewTip;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    /**
     * Null until the plate body is first tapped; onViewClicked creates it then, so every other use
     * checks for null.
     */
    private CarKeyBoardUtil carKeyBoardUtil;
    private String TAG = "QueryQueueActivity";
    /**
     * The 31 province characters offered as the first character of a plate; initPlateData copies
     * them into the list shown in plateRecycler.
     */
    private String[] carLicense = {"津", "京", "冀", "晋", "蒙", "甘", "陕", "宁", "青", "川", "渝", "鄂", "豫",
            "鲁", "皖", "苏", "沪", "辽", "吉", "黑", "贵", "湘", "赣", "浙", "闽", "粤",
            "桂", "云", "藏", "新", "琼"};
    /**
     * Replaced by initPlateData with a fresh list that is handed to the adapter, so click handlers
     * that read this field index the same data the adapter shows.
     */
    private ArrayList<String> mList = new ArrayList<>();
    /**
     * Row adapter for the province list: each row shows one character, and tapping it copies that
     * character into plateHead and hides the list.
     */
    BaseQuickAdapter mAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_car_plate_layout, mList) {
        @Override
        protected void convert(BaseViewHolder helper, String item) {
            //Item各属性的转化及赋值
            LinearLayout view = helper.getView(R.id.rootView);
            TextView tw_name = helper.getView(R.id.name);
            tw_name.setText("" + item);
            //加入判断 只对item的某个控件进行监听，并获取数据
            final int position = helper.getAdapterPosition();
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Rapid repeated taps on a row are ignored, so the choice is applied once.
                    if (ButtonUtils.isFastDoubleClick(R.id.rootView)) return;
                    plateHead.setText("" + mList.get(position));
                    plateRecycler.setVisibility(View.GONE);
                }
            });
        }
    };

    @Override
    public void initParameters() {
        mContext = this;
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_query_queue);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        toolbarTitle.setText(mContext.getResources().getString(R.string.title_line_query));
        toolbar.setNavigationIcon(R.mipmap.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        plateBody.addTextChangedListener(plateWatcher);
        // TYPE_NULL keeps the system soft keyboard from opening for this field, leaving
        // CarKeyboardView as the only way to type the plate body.
        plateBody.setInputType(InputType.TYPE_NULL);
        // The RecyclerView gets its layout manager and adapter before initPlateData pushes data
        // into that adapter.
        initRecycleView();
        initPlateData();
    }

    private void initPlateData() {
        mList = new ArrayList<>();
        for (String i : carLicense) {
            mList.add(i);
        }
        mAdapter.setNewData(mList);
    }

    public void initRecycleView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        plateRecycler.setLayoutManager(layoutManager);
        RecycleViewDivider recycleViewDivider = new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, R.drawable.divide_line);
        plateRecycler.addItemDecoration(recycleViewDivider);
        plateRecycler.setHasFixedSize(true);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        plateRecycler.setAdapter(mAdapter);
    }

    /**
     * Caps the plate body at 7 characters; temp holds the sequence passed to beforeTextChanged and
     * is checked after each edit.
     */
    private TextWatcher plateWatcher = new TextWatcher() {
        private CharSequence temp;
        private int editStart;
        private int editEnd;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            temp = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            editStart = plateBody.getSelectionStart();
            editEnd = plateBody.getSelectionEnd();
            int editMaxTextNumber = 7;
            String plate = plateBody.getText().toString();
            // When the text is over the limit, the character just before the cursor is removed and
            // the remaining text is written back upper-cased, with the cursor restored to its
            // earlier offset.
            if (temp.length() > editMaxTextNumber) {
                s.delete(editStart - 1, editEnd);
                int tempSelection = editStart;
                plateBody.setText(s.toString().toUpperCase());
                plateBody.setSelection(tempSelection);
            }
        }
    };

    /**
     * Only request code 2650, the line query, is handled; any other code builds the maps and sends
     * nothing.
     */
    @Override
    public void doRequest(int requestCode, Object... obj) {
        Map<String, String> headParams = new HashMap<>();
        Map<String, String> params = new HashMap<>();
        List<String> path = new ArrayList<String>();
        String url;
        switch (requestCode) {
            case 2650://排队查询
                // The progress dialog opened here is closed by disDialog in either onSuccess or
                // onError for the same code.
                showDialog();
                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                // The full plate is the chosen province character followed by the upper-cased
                // body, so a body typed as "ab123" under 津 is sent as 津AB123.
                params.put("plate", "" + plateHead.getText().toString() + plateBody.getText().toString().toUpperCase());
                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", ApkManager.getVersionName(mContext) + "");
                // the token is left out of the logged request
                Map<String, String> logParams = new HashMap<>(params);
                logParams.remove("token");
                String mapString = JsonUtil.objectToJson(logParams);
                BLogUtils.e(TAG, "lineQueryJson=" + mapString);
                url = "https://www.queue-service.example/api/qrCode/getCount.htm";
                new OkHttpUtils().postFormContext(requestCode + "", url, params, path, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;

        }
    }

    /**
     * Shared by every request this screen makes; onSuccess picks the branch by request code, and
     * onError hands this same callback on to UserLoginUtil.dealWithError.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String result) {
            switch (requestCode) {
                case 1202://登录
                    BLogUtils.e(TAG, "LoginSuccess=" + result.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int state = jsonObject.getInt("state");
                        // A state of 200 means the login succeeded and the raw reply is stored;
                        // otherwise the server message is shown, replaced by a fixed timeout text
                        // when it contains "TimeOut".
                        if (state == 200) {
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
                case 2650://排队查询
                    BLogUtils.e(TAG, "lineQuerySuccess=" + result.toString());
                    // The dialog is closed before parsing, so a malformed reply that lands in the
                    // catch below still leaves no dialog open.
                    disDialog();
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int state = jsonObject.getInt("state");
                        if (state == 200) {
                            JSONObject data = jsonObject.getJSONObject("datas");
                            int type = data.getInt("type");
                            boolean trueShow = false;
                            lineRankPlate.setText("" + plateHead.getText().toString() + plateBody.getText().toString().toUpperCase());
                            // type 1 and 2 both show the ranking layout and differ only in the
                            // in-park row; type 3 shows the empty layout with the server message;
                            // other values leave visibility unchanged.
                            switch (type) {
                                case 1://本人有车在仓内
                                    lineRankLayout.setVisibility(View.VISIBLE);
                                    emptyLayout.setVisibility(View.GONE);
                                    llCarInPark.setVisibility(View.VISIBLE);

                                    break;
                                case 2://本人没车在仓内
                                    lineRankLayout.setVisibility(View.VISIBLE);
                                    emptyLayout.setVisibility(View.GONE);
                                    llCarInPark.setVisibility(View.GONE);
                                    break;
                                case 3://非法车牌
                                    lineRankLayout.setVisibility(View.GONE);
                                    emptyLayout.setVisibility(View.VISIBLE);
                                    emptyViewTip.setText("" + jsonObject.getString("msg"));
                                    break;
                                default:
                                    break;
                            }
                            if (data.has("count_plate_lineup")) {
                                int count = data.getInt("count_plate_lineup");
                                lineRankCount.setText("" + count);
                                lineNoLayout.setVisibility(View.GONE);
                                lineRankCountLayout.setVisibility(View.VISIBLE);
                                // trueShow is true only for 1 to 5 cars in line: 3 gives true, 8
                                // gives false, and 0 is reset to false and shows the not-in-line
                                // row instead of the count.
                                if (count < 6) {
                                    trueShow = true;
                                    if (count == 0) {//没有在排队
                                        lineNoLayout.setVisibility(View.VISIBLE);
                                        lineRankCountLayout.setVisibility(View.GONE);
                                        trueShow = false;
                                    }
                                }
                            }
                            if (data.has("count_plate_factory")) {
                                int count = data.getInt("count_plate_factory");
                                lineRankLoading.setText("" + count);
                            }
                            // trueShow drives the selected state of the ranking views and which
                            // waiting hint is visible: waitTwoLayout for 1 to 5, waitOneLayout
                            // otherwise.
                            lineRankLayout.setSelected(trueShow);
                            lineRankPlateTip.setSelected(trueShow);
                            lineRankCountLayout.setSelected(trueShow);
                            waitOneLayout.setVisibility(trueShow ? View.GONE : View.VISIBLE);
                            waitTwoLayout.setVisibility(trueShow ? View.VISIBLE : View.GONE);
                            // Runs after the toggle above because that toggle would show
                            // waitOneLayout for a count of 0; here both hints are hidden in that
                            // case.
                            if (data.has("count_plate_lineup")) {
                                int count = data.getInt("count_plate_lineup");
                                if (count == 0) {//没有在排队
                                    waitOneLayout.setVisibility(View.GONE);
                                    waitTwoLayout.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                            // Any non-200 state hides the ranking and shows the empty layout,
                            // whatever was displayed before.
                            emptyLayout.setVisibility(View.VISIBLE);
                            lineRankLayout.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "lineQuery exception=" + e.getMessage());
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onError(int requestCode, String error, int errorType) {
            super.onError(requestCode, error, errorType);
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + ((error == null) ? "" : error.toString()) + ",requestCode=" + requestCode + "errorCode,"
                    + errorType);
            // Error handling beyond logging, including any follow-up for this request code, is
            // delegated along with this callback.
            UserLoginUtil.dealWithError(QueryQueueActivity.this, mContext, requestCode, error, errorType, httpCallBack);
        }
    };

    @Override
    public void releaseOnDestroy() {
        // unbinder stays null if initViews never ran, so unbinding is skipped then.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @OnClick({R.id.plate_head, R.id.plate_body, R.id.plate_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.plate_head:
                // The province list opens and closes on each tap of the head view; picking a row
                // in the adapter also closes it.
                plateRecycler.setVisibility(plateRecycler.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.plate_body:
                if (null == carKeyBoardUtil) {
                    carKeyBoardUtil = new CarKeyBoardUtil(rlAll, kyKeyboard, plateBody);
                }
                carKeyBoardUtil.showKeyboard();
                break;
            case R.id.plate_commit:
                String plateNumber = plateBody.getText().toString().toUpperCase();
                // Only the body is checked by isPlateNum; the province character always comes from
                // the fixed list in plateHead.
                if (!CommonUtils.isPlateNum(plateNumber)) {
                    ToastUtils.show(mContext, "请输入正确格式车牌", 1000);
                    return;
                }
                // Hides the custom keyboard if it was ever opened, so the result layouts are not
                // covered when the reply arrives.
                if (carKeyBoardUtil != null) {
                    carKeyBoardUtil.hideKeyboard();
                }
                doRequest(2650);
                break;
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onClickable(int resId) {

    }

    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {
        // Skips dismissal once the activity is destroyed, since replies and onPause can call this
        // late in the lifecycle.
        if (((Activity) mContext).isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }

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
        // Closing the dialog here keeps it from staying open while the screen is in the
        // background.
        disDialog();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back first closes the custom keyboard, then the province list, and only finishes
                // the activity when neither is open; every branch consumes the key.
                if (carKeyBoardUtil != null && carKeyBoardUtil.getKeyboardVisibility() == View.VISIBLE) {
                    carKeyBoardUtil.hideKeyboard();
                    return true;
                } else if (plateRecycler.getVisibility() == View.VISIBLE) {
                    plateRecycler.setVisibility(View.GONE);
                    return true;
                } else {
                    finish();
                    return true;
                }
        }
        // Every key other than back goes to the default handling.
        return super.onKeyDown(keyCode, event);
    }

}
