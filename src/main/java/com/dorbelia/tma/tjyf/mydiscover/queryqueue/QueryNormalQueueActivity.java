/*
 * Lets the user pick a province abbreviation, type the rest of a plate on an on-screen plate
 * keyboard, and see the queue count that the server returns for that plate. Tapping the head opens
 * or closes the province list, and choosing an item writes it back into the head. Tapping the body
 * builds CarKeyBoardUtil on first use and shows the keyboard. Tapping commit checks the body,
 * hides the keyboard and calls doRequest, which shows the progress dialog. The shared httpCallBack
 * closes that dialog and then shows either the empty layout or the rank layout.
 */
package com.dorbelia.tma.tjyf.mydiscover.queryqueue;

import android.app.Activity;
import android.content.Context;
import android.text.InputType;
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
import com.common.utils.OkHttpUtils;
import com.common.utils.ProgressUtil;
import com.common.utils.SPUtils;
import com.common.utils.ToastUtils;
import com.common.view.CarKeyboardView;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.utils.ApkManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * @描述：江苏进厂查号：与陕西查号（QueryQueueActivity）相同，选省份简称、用车牌键盘输入车牌，查询排队名次
 */
public class QueryNormalQueueActivity extends BaseActivity {
    private String TAG = "QueryNormalQueueActivity";
    @BindView(R.id.tv_plate_tip)
    TextView tvPlateTip;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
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
    @BindView(R.id.emptyView_tip)
    TextView emptyViewTip;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.JSLineRankCount)
    TextView JSLineRankCount;
    @BindView(R.id.JSLineRankCountLayout)
    LinearLayout JSLineRankCountLayout;
    @BindView(R.id.lineJsRankLayout)
    LinearLayout lineJsRankLayout;
    @BindView(R.id.plate_recycler)
    RecyclerView plateRecycler;
    @BindView(R.id.ky_keyboard)
    CarKeyboardView kyKeyboard;
    @BindView(R.id.rl_all)
    RelativeLayout rlAll;
    private Context mContext;
    private Unbinder unbinder;
    private CarKeyBoardUtil carKeyBoardUtil;
    /**
     * Province abbreviations shown in the picker list; the first entry matches the default head
     * that initValues sets, so the list and the head agree before the user picks anything.
     */
    private ArrayList<String> mList = new ArrayList<>(Arrays.asList("苏", "津", "京", "冀", "晋", "蒙", "甘", "陕", "宁", "青", "川", "渝", "鄂", "豫",
            "鲁", "皖", "沪", "辽", "吉", "黑", "贵", "湘", "赣", "浙", "闽", "粤", "桂", "云", "藏", "新", "琼"));

    /**
     * The item click handler reads plateHead and plateRecycler, which are only bound later in
     * initViews; this works because rows exist only after initValues has attached this adapter to
     * the bound RecyclerView.
     */
    BaseQuickAdapter mAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_car_plate_layout, mList) {
        @Override
        protected void convert(BaseViewHolder helper, final String item) {
            helper.setText(R.id.name, item);
            helper.getView(R.id.rootView).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    plateHead.setText(item);
                    // Picking a province also collapses the list, so one tap both sets the head
                    // and closes the picker.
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
        setContentView(R.layout.activity_query_normal_queue);
        // Every @BindView field stays null until this bind, so initValues and the click handlers
        // depend on it having run; the returned Unbinder is kept for releaseOnDestroy.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        toolbarTitle.setText("江苏进厂查号");
        toolbar.setNavigationIcon(R.mipmap.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        plateHead.setText("苏");
        // TYPE_NULL keeps the system soft keyboard from opening on the body field, so text only
        // comes in through the CarKeyboardView shown from onViewClicked.
        plateBody.setInputType(InputType.TYPE_NULL);
        plateRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        plateRecycler.setAdapter(mAdapter);
        plateRecycler.setVisibility(View.GONE);
        // The result area starts hidden and is only shown after a successful response in
        // onSuccess.
        lineJsRankLayout.setVisibility(View.GONE);
    }

    /**
     * Builds the full plate as head plus the upper-cased body, e.g. head "苏" and body "a12345"
     * give "苏A12345"; both doRequest and the result header use it, so they always show the same
     * string.
     */
    private String getPlate() {
        return plateHead.getText().toString() + plateBody.getText().toString().toUpperCase();
    }

    @Override
    public void doRequest(int requestCode, Object... obj) {
        HashMap<String, Object> params = new HashMap<>();
        // An empty file list, because this query only sends form fields.
        ArrayList fileList = new ArrayList<>();
        // The dialog opened here is closed in both onSuccess and onError, and also in onPause if
        // the user leaves before an answer comes.
        showDialog();
        // Falls back to an empty token when none is stored; the request is still sent.
        params.put("token", (String) SPUtils.get(mContext, "token", ""));
        params.put("deviceId", CommonUtils.getUUID(mContext));
        params.put("plate", getPlate());
        params.put("yywl_type", "logistics");
        params.put("yywl_source", "android");
        params.put("yywl_version", ApkManager.getVersionName(mContext) + "");
        // requestCode is passed both as the string tag and as the int code, so the callback can
        // tell the commit query (2650) apart from the 1202 case it handles separately.
        new OkHttpUtils().postFormContext(requestCode + "", "https://www.queue-service.example/api/qrCode/getCount.htm", params, fileList, requestCode, httpCallBack, mContext, (Activity) mContext);
    }

    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String result) {
            // The dialog is closed before parsing, so a malformed response that throws below still
            // leaves no dialog on screen.
            disDialog();
            try {
                JSONObject jsonObject = new JSONObject(result);
                // A 1202 response only saves the returned login info when its state is 200, and it
                // never touches the queue views.
                if (requestCode == 1202) {
                    if (jsonObject.getInt("state") == 200) {
                        UserLoginUtil.saveLoginInfo(mContext, result);
                    }
                    return;
                }
                JSONObject data = jsonObject.optJSONObject("datas");
                // One branch covers three failures: state other than 200, missing "datas", or
                // datas.type equal to 3. Each one hides the rank layout and shows the server's
                // "msg" in the empty view.
                if (jsonObject.getInt("state") != 200 || data == null || data.optInt("type") == 3) {//非法车牌或查询失败
                    lineJsRankLayout.setVisibility(View.GONE);
                    emptyLayout.setVisibility(View.VISIBLE);
                    emptyViewTip.setText(jsonObject.getString("msg"));
                    return;
                }
                emptyLayout.setVisibility(View.GONE);
                lineJsRankLayout.setVisibility(View.VISIBLE);
                // The header echoes the plate rebuilt at response time, so edits made while the
                // request was in flight show up here.
                tvPlateTip.setText(getPlate());
                // optInt gives 0 when "count_plate_lineup" is missing, so a missing count is shown
                // the same way as not queuing.
                int count = data.optInt("count_plate_lineup");
                if (count == 0) {//没有在排队
                    JSLineRankCountLayout.setVisibility(View.GONE);
                    tvTip.setText("该车辆暂未排队");
                } else {
                    JSLineRankCountLayout.setVisibility(View.VISIBLE);
                    JSLineRankCount.setText("" + count);
                    // The cut-off is 6: a count of 5 shows the about-to-enter tip, while a count
                    // of 6 or more shows the waiting tip.
                    tvTip.setText(count < 6 ? "即将进厂，请做好准备" : "排队中，请耐心等待");
                }
            } catch (Exception e) {
                // JSON errors are only logged, so the views keep whatever state they had before
                // this response.
                BLogUtils.e(TAG, "lineQuery exception=" + e.getMessage());
            }
        }

        @Override
        public void onError(int requestCode, String error, int errorType) {
            super.onError(requestCode, error, errorType);
            disDialog();
            // Errors go to UserLoginUtil.dealWithError together with this activity and this same
            // callback object.
            UserLoginUtil.dealWithError(QueryNormalQueueActivity.this, mContext, requestCode, error, errorType, httpCallBack);
        }
    };

    @OnClick({R.id.plate_head, R.id.plate_body, R.id.plate_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.plate_head:
                // The head works as a toggle for the province list, which the adapter's item click
                // also closes.
                plateRecycler.setVisibility(plateRecycler.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.plate_body:
                // The keyboard helper is built once, on the first tap of the body, and reused for
                // later taps.
                if (carKeyBoardUtil == null) {
                    carKeyBoardUtil = new CarKeyBoardUtil(rlAll, kyKeyboard, plateBody);
                }
                carKeyBoardUtil.showKeyboard();
                break;
            case R.id.plate_commit:
                // Only the body is checked, after upper-casing; the province head is not part of
                // what isPlateNum sees.
                if (!CommonUtils.isPlateNum(plateBody.getText().toString().toUpperCase())) {
                    ToastUtils.show(mContext, "请输入正确格式车牌", 1000);
                    return;
                }
                // The helper is null if the body was never tapped, so there is then no keyboard to
                // hide.
                if (carKeyBoardUtil != null) {
                    carKeyBoardUtil.hideKeyboard();
                }
                doRequest(2650);
                break;
        }
    }

    @Override
    public void onClickable(int resId) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the plate keyboard is open, Back only closes it and the key is consumed; otherwise
        // Back goes to the base class and may finish the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && carKeyBoardUtil != null && carKeyBoardUtil.getKeyboardVisibility() == View.VISIBLE) {
            carKeyBoardUtil.hideKeyboard();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes any pending progress dialog when the activity leaves the foreground, so it is not
        // left behind if no callback comes later.
        disDialog();
    }

    @Override
    public void releaseOnDestroy() {
        if (unbinder != null) {
            // Clears the ButterKnife bindings; unbinder is null if initViews never ran.
            unbinder.unbind();
        }
    }

    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {
        // The dialog is only dismissed while the activity is not destroyed, because callbacks and
        // onPause can run late in the lifecycle.
        if (!((Activity) mContext).isDestroyed()) {
            ProgressUtil.dismissDialog(mContext);
        }
    }
}
