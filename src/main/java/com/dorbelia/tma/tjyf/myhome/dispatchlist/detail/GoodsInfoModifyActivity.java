/*
 * Shows a form for adding or editing one goods line of a dispatch: goods name, spec (model), piece
 * count and tonnage. initParameters reads the goods catalogue, mode and dispatch id from the
 * Intent, and initValues fills the form from them. The fields goods_model_list and
 * goods_model_is_number decide whether the spec is typed into modelInput or picked from a list
 * through btnModelChoose. onClick validates the input and then either hands the result back
 * locally (isLastConfirm) or posts it through doRequest, after which httpCallBack finishes the
 * screen with result 200 when the server answers state 200.
 */
package com.dorbelia.tma.tjyf.myhome.dispatchlist.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.greenrobot.eventbus.EventBus;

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
import com.common.view.ClearEditText;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.entity.MessageEvent;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.myhome.dispatchlist.detail.entity.GoodsInfoNameData;
import com.dorbelia.tma.tjyf.myhome.goods.detail.GoodsInfoData;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述：修改/新增调度货品信息
 */
public class GoodsInfoModifyActivity extends BaseActivity {

    private String TAG = "GoodsInfoModifyActivity";
    private Context mContext;
    private Intent mIntent;
    private Unbinder unbinder;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.goodsName)
    TextView goodsName;

    @BindView(R.id.modelInput)
    ClearEditText modelInput;
    @BindView(R.id.amountInput)
    ClearEditText amountInput;
    @BindView(R.id.weightInput)
    ClearEditText weightInput;

    @BindView(R.id.modelInputLayout)
    LinearLayout modelInputLayout;
    @BindView(R.id.btnModelChoose)
    TextView btnModelChoose;
    @BindView(R.id.btnModelChange)
    TextView btnModelChange;

    @BindView(R.id.btnCancel)
    TextView btnCancel;
    @BindView(R.id.btnConfirm)
    TextView btnConfirm;

    /**
     * Request code that onActivityResult compares against; with result 200 it copies the returned
     * goods_name into the name field.
     */
    private final int TYPE_CHOOSE_GOODS = 13000;
    AlertView alertView;
    /**
     * True means the spec is picked from goods_model_list and shown in btnModelChoose; false means
     * it is typed into modelInput. changeModelView shows exactly one of the two.
     */
    private boolean goods_model_is_number = false;
    private ArrayList<GoodsInfoNameData> goodsNameList = new ArrayList<>();
    /**
     * Specs of the currently selected goods name, separated by "$$$"; empty means the goods has no
     * list to pick from, so only text entry is allowed.
     */
    private String goods_model_list = "";
    private String type = "";
    /**
     * When true, Confirm sends no request and returns the entered data through setResult or
     * EventBus instead.
     */
    private boolean isLastConfirm = false;
    private String dispatch_id = "";
    /**
     * In modify mode this is replaced by the Intent's dataItem, whose id is sent with the edit
     * request.
     */
    private GoodsInfoData goodsInfoData = new GoodsInfoData();

    @Override
    public void initParameters() {
        mContext = this;
        // Cast from a Serializable extra; the list order must match the picker arrays built from
        // it, because picker positions index back into this list.
        goodsNameList = (ArrayList<GoodsInfoNameData>) getIntent().getSerializableExtra("goodsNameList");
        type = getIntent().getStringExtra("type");
        isLastConfirm = getIntent().getBooleanExtra("isLastConfirm", false);
        dispatch_id = getIntent().getStringExtra("dispatch_id");
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_goods_info_modify_layout);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        toolbarTitle.setText(mContext.getResources().getString(R.string.title_goods_info_modify));
        toolbar.setNavigationIcon(R.drawable.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Limits the tonnage field to three decimal places as the user types; see setNumDigit.
        setNumDigit(weightInput, 3);
        btnModelChange.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        btnModelChange.getPaint().setAntiAlias(true);//抗锯齿
        //从Intent取出要编辑的数据
        if ("modify".equals(type)) {
            // Edit mode always starts in text-entry mode with the stored spec in modelInput, even
            // when the goods has a pick list.
            goodsInfoData = (GoodsInfoData) getIntent().getSerializableExtra("dataItem");
            goodsName.setText(goodsInfoData.getGoods_name());
            modelInput.setText(goodsInfoData.getGoods_model());
            amountInput.setText(goodsInfoData.getAmount());
            weightInput.setText(goodsInfoData.getWeight());
            btnModelChange.setText("");
            goods_model_is_number = false;
            changeModelView();
            goods_model_list = "";
            // Finds the spec list by exact name match so the user can still switch to picking; if
            // no name matches, goods_model_list stays empty and switching is refused.
            for (int i = 0; i < goodsNameList.size(); i++) {
                if (goodsNameList.get(i).getGoods_name().equals(goodsInfoData.getGoods_name())) {
                    goods_model_list = goodsNameList.get(i).getGoods_model_list();
                    break;
                }
            }
        } else {
            // Add mode only preselects when the catalogue has exactly one goods; with none or
            // several, the name stays empty and the spec views keep their layout defaults until
            // the user chooses.
            if (goodsNameList != null && goodsNameList.size() == 1) {
                goodsName.setText(goodsNameList.get(0).getGoods_name());
                goods_model_list = goodsNameList.get(0).getGoods_model_list();
                // Picker mode is chosen only when that goods has a spec list; otherwise text entry
                // is used.
                goods_model_is_number = !StringUtils.isEmpty(goods_model_list);
                refreshGoodsModal();
                changeModelView();
            }
        }
    }


    private void changeModelView() {
        // The button label names the mode the user would switch to, not the current one.
        btnModelChange.setText(goods_model_is_number ? "切换为文本" : "切换为选择");
        modelInput.setVisibility(goods_model_is_number ? View.GONE : View.VISIBLE);
        modelInputLayout.setVisibility(goods_model_is_number ? View.VISIBLE : View.GONE);
    }

    //日志中不输出token
    private String toLogJson(Map<String, String> map) {
        // Works on a copy so the token is dropped only from the logged JSON, not from the form
        // that is posted.
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("token");
        return JsonUtil.objectToJson(logMap);
    }

    @Override
    public void doRequest(int what, Object... arg) {
        HashMap<String, Object> params = new HashMap<>();
        Map<String, String> map = new HashMap<>();
        List<File> files = new ArrayList<>();
        switch (what) {
            case 1963://新增调度货品
                // A repeated call with the same code in quick succession is dropped before the
                // progress dialog is shown, so no dialog is left open.
                if (DataReqInterceptUtils.isFastDoubleRequest(1963)) {
                    break;
                }
                showDialog();
                // Token comes from shared preferences and defaults to an empty string when none is
                // stored.
                map.put("token", (String) SPUtils.get(mContext, "token", ""));
                map.put("deviceId", CommonUtils.getUUID(mContext));
                map.put("goods_name", "" + goodsName.getText().toString());
                map.put("weight", "" + weightInput.getText().toString());
                map.put("amount", "" + amountInput.getText().toString());
                // The spec is passed in because it comes from either the text field or the picker,
                // depending on mode.
                map.put("goods_model", "" + arg[0]);
                map.put("dispatch_id", "" + dispatch_id);
                map.put("yywl_type", "logistics");
                map.put("yywl_source", "android");
                map.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                String json = toLogJson(map);
                BLogUtils.e(TAG, "goodsDetailAddJson=" + json);
                // The request code is also used as the tag and as the what value that httpCallBack
                // switches on.
                new OkHttpUtils().postFormContext(what + "", "https://www.logistics-app.example/api/newDispatch/addDispatchGoodsDetailInfo.htm", map, files, what, httpCallBack, mContext, (Activity) mContext);
                break;
            case 1964://修改调度货品
                if (DataReqInterceptUtils.isFastDoubleRequest(1964)) {
                    break;
                }
                showDialog();
                map.put("token", (String) SPUtils.get(mContext, "token", ""));
                map.put("deviceId", CommonUtils.getUUID(mContext));
                map.put("goods_name", "" + goodsName.getText().toString());
                map.put("weight", "" + weightInput.getText().toString());
                map.put("amount", "" + amountInput.getText().toString());
                map.put("goods_model", "" + arg[0]);
                // Edits identify the line by its own id; unlike the add request, dispatch_id is
                // not sent.
                map.put("id", "" + goodsInfoData.getId());
                map.put("yywl_type", "logistics");
                map.put("yywl_source", "android");
                map.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                String json2 = toLogJson(map);
                BLogUtils.e(TAG, "goodsDetailUpdateJson=" + json2);
                new OkHttpUtils().postFormContext(what + "", "https://www.logistics-app.example/api/newDispatch/editDispatchGoodsDetailInfo.htm", map, files, what, httpCallBack, mContext, (Activity) mContext);
                break;
            default:
                break;
        }
    }

    @Override
    @OnClick({R.id.btnModelChange, R.id.btnModelChoose, R.id.btnCancel, R.id.btnConfirm, R.id.goodsName})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnModelChange://切换为选择/文本
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnModelChange)) {
                    break;
                }
                // Leaving picker mode copies the picked spec into the text field so the choice is
                // not lost; entering picker mode clears both and needs a non-empty spec list.
                if (goods_model_is_number) {
                    goods_model_is_number = false;
                    modelInput.setText(btnModelChoose.getText().toString());
                    btnModelChoose.setText("");

                } else {
                    if (StringUtils.isEmpty(goods_model_list)) {
                        ToastUtils.show(mContext, "当前货品没有规则选择，不可切换", 1500);
                        break;
                    }
                    goods_model_is_number = true;
                    modelInput.setText("");
                    btnModelChoose.setText("");
                }
                changeModelView();
                break;
            case R.id.btnConfirm://确认
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnConfirm)) {
                    break;
                }
                // Checks run in a fixed order and stop at the first failure, showing one toast per
                // Confirm tap.
                if (StringUtils.isEmpty(goodsName.getText().toString())) {
                    ToastUtils.show(mContext, "请选择货品", 1500);
                    break;
                }
                // Only the visible spec input is validated, matching which one is submitted below.
                if (goods_model_is_number) {
                    if (StringUtils.isEmpty(btnModelChoose.getText().toString())) {
                        ToastUtils.show(mContext, "请选择货品规格", 1500);
                        break;
                    }
                } else {
                    if (StringUtils.isEmpty(modelInput.getText().toString())) {
                        ToastUtils.show(mContext, "请维护货品规格信息", 1500);
                        break;
                    }
                }
                if (StringUtils.isEmpty(amountInput.getText().toString())
                        || !CommonUtils.isPositiveInteger(amountInput.getText().toString())) {
                    ToastUtils.show(mContext, "请输入大于0的整数件数", 1500);
                    break;
                }
                // The empty and three-decimal checks come first, and || stops at the first that
                // fails, so parseFloat only runs on text that passed them. For example, "0.000"
                // passes both and is then rejected by the > 0 test.
                if (StringUtils.isEmpty(weightInput.getText().toString())
                        || !CommonUtils.isThreeDecimal(weightInput.getText().toString()) || Float.parseFloat(weightInput.getText().toString()) <= 0) {
                    ToastUtils.show(mContext, "请输入大于0的最多3位小数的吨位", 1500);
                    break;
                }
                String goods_model = "";
                if (goods_model_is_number) {
                    goods_model = btnModelChoose.getText().toString();
                } else {
                    goods_model = modelInput.getText().toString();
                }
                //最后确认时不请求接口：修改则回传数据，新增则通过EventBus发送
                if (isLastConfirm) {
                    // The local copy carries name, spec, amount and weight only; no id is set on
                    // it.
                    GoodsInfoData curData = new GoodsInfoData();
                    curData.setGoods_name(goodsName.getText().toString());
                    curData.setGoods_model(goods_model);
                    curData.setAmount(amountInput.getText().toString());
                    curData.setWeight(weightInput.getText().toString());
                    if ("modify".equals(type)) {
                        mIntent = new Intent();
                        mIntent.putExtra("goodsInfo", curData);
                        // Result code 200 is the same value the server-success path uses, with the
                        // edited line attached as "goodsInfo".
                        setResult(200, mIntent);
                        finish();
                    } else {
                        // In add mode the screen stays open: the new line is posted as event 1210
                        // and the inputs are cleared, but the goods name is kept so another spec
                        // of the same goods can be added.
                        EventBus.getDefault().post(new MessageEvent(1210, curData));
                        ToastUtils.show(mContext, "添加成功", 1500);
                        btnModelChoose.setText("");
                        modelInput.setText("");
                        amountInput.setText("");
                        weightInput.setText("");
                    }
                } else {
                    if ("modify".equals(type)) {//修改
                        doRequest(1964, goods_model);
                    } else {//新增
                        doRequest(1963, goods_model);
                    }
                }
                break;
            case R.id.btnCancel://取消
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnCancel)) {
                    break;
                }
                finish();
                break;
            case R.id.goodsName://货品名称
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.goodsName)) {
                    break;
                }
                chooseGoodsName();
                break;
            case R.id.btnModelChoose:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnModelChoose)) {
                    break;
                }
                chooseGoodsModal();
                break;
            default:
                break;
        }
    }

    private void chooseGoodsName() {
        // Names are copied in list order, so a picker position indexes both goodsArr and
        // goodsNameList.
        final String[] goodsArr = new String[goodsNameList.size()];
        for (int i = 0; i < goodsNameList.size(); i++) {
            goodsArr[i] = goodsNameList.get(i).getGoods_name();
        }
        alertView = new AlertView(null, null, "取消",
                null, goodsArr, this, AlertView.Style.ActionSheet, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                alertView.dismissImmediately();
                // Out-of-range positions, such as the cancel entry if it reports one, leave the
                // form unchanged.
                if (position >= 0 && position < goodsArr.length) {
                    goodsName.setText(goodsArr[position]);
                    // A new goods name replaces the spec list and clears any picked spec, since
                    // the old spec may not belong to the new goods. The input mode itself is not
                    // changed here.
                    goods_model_list = goodsNameList.get(position).getGoods_model_list();
                    btnModelChoose.setText("");
                    refreshGoodsModal();
                }
            }
        });

        alertView.show();
    }


    private void refreshGoodsModal() {
        // Pre-fills the picker only in picker mode, and only when the list holds a single spec (no
        // "$$$"), so the user need not open a one-item sheet.
        if (!StringUtils.isEmpty(goods_model_list)) {
            if (goods_model_is_number) {
                if (!goods_model_list.contains("$$$")) {
                    btnModelChoose.setText(goods_model_list);
                }
            }
        }
    }

    private void chooseGoodsModal() {
        if (StringUtils.isEmpty(goods_model_list)) {
            ToastUtils.show(mContext, "当前规格不可选择，请切换到文本输入", 1500);
            return;
        }

        final String[] goodsArr;
        if (goods_model_list.contains("$$$")) {
            // The separator is escaped because split takes a regex. For example, "A$$$B$$$C" gives
            // ["A","B","C"]; String.split drops trailing empty parts, so "A$$$" gives ["A"].
            String[] temp = goods_model_list.split("\\$\\$\\$");
            goodsArr = new String[temp.length];
            for (int i = 0; i < temp.length; i++) {
                goodsArr[i] = temp[i];
            }
        } else {
            // A list without the separator is treated as one spec.
            goodsArr = new String[1];
            goodsArr[0] = goods_model_list;
        }

        alertView = new AlertView(null, null, "取消",
                null, goodsArr, this, AlertView.Style.ActionSheet, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                alertView.dismissImmediately();
                if (position >= 0 && position < goodsArr.length) {
                    btnModelChoose.setText(goodsArr[position]);
                }
            }
        });

        alertView.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == TYPE_CHOOSE_GOODS) {
            if (resultCode == 200) {
                goodsName.setText(data.getStringExtra("goods_name"));
            }
        }
    }

    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {

        @Override
        public void onSuccess(int what, String json) {
            // Responses are matched to requests by the code given in doRequest.
            switch (what) {
                case 1963://新增调度货品
                    BLogUtils.e(TAG, "goodsDetailAddSuccess=" + json.toString());
                    // The dialog is dismissed before parsing, so a malformed body only logs and
                    // leaves the screen open and usable.
                    disDialog();
                    try {
                        JSONObject object = new JSONObject(json);
                        // Only state 200 closes the screen, with result 200 and no extras; any
                        // other state shows the server's msg and lets the user retry.
                        if (object.getInt("state") == 200) {
                            mIntent = new Intent();
                            setResult(200, mIntent);
                            finish();
                        } else {
                            ToastUtils.show(mContext, "" + object.getString("msg"), 1500);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "goodsDetailAdd exception=" + e.getMessage());
                    }
                    break;
                case 1964://修改调度货品
                    BLogUtils.e(TAG, "goodsDetailUpdateSuccess=" + json.toString());
                    disDialog();
                    try {
                        JSONObject object = new JSONObject(json);
                        if (object.getInt("state") == 200) {
                            mIntent = new Intent();
                            setResult(200, mIntent);
                            finish();
                        } else {
                            ToastUtils.show(mContext, "" + object.getString("msg"), 1500);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "goodsDetailUpdate exception=" + e.getMessage());
                    }
                    break;
                // Handles a login response: state 200 stores the whole response through
                // UserLoginUtil; otherwise a msg containing "TimeOut" is replaced by a fixed
                // timeout toast, and any other msg is shown as is.
                case 1202://用户登录
                    BLogUtils.e(TAG, "LoginSuccess=" + json.toString());
                    try {
                        JSONObject object = new JSONObject(json);
                        if (object.getInt("state") == 200) {
                            //保存登录信息到本地
                            UserLoginUtil.saveLoginInfo(mContext, json.toString());
                        } else {
                            if (object.getString("msg").contains("TimeOut")) {
                                ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                            } else {
                                ToastUtils.show(mContext, object.getString("msg"), 1000);
                            }
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "login exception=" + e.getMessage());
                    }
                    break;
            }
        }

        @Override
        public void onError(int what, String json, int errorType) {
            // The dialog is closed on every error code, including ones that never showed it.
            super.onError(what, json, errorType);
            disDialog();
            String requestStr = json == null ? "" : json.toString();
            BLogUtils.e(TAG, "requestFailed=" + requestStr + ",requestCode=" + what + "errorCode," + errorType);
            // Passes this same callback along, so any request that dealWithError makes with it
            // reports back to onSuccess above.
            UserLoginUtil.dealWithError((Activity) mContext, mContext, what, json, errorType, httpCallBack);
        }
    };

    @Override
    public void onClickable(int what) {

    }

    /**
     * Attaches a watcher that edits the text while it changes. With digit 3, "1.23456" has dot
     * index 1 and 7-1-1=5 decimals, which is more than 3, so it is cut to subSequence(0, 5) =
     * "1.234". A lone "." becomes "0.", and "05" becomes "0".
     */
    public void setNumDigit(EditText editText, int digit) {
        final int tempDigit = digit;
        final EditText finalEditText = editText;
        editText.addTextChangedListener(new TextWatcher() {
            /**
             * 输入前，内容发送变化
             **/
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //小数位数超过限制时截断
                if (s.toString().contains(".")) {
                    if ((s.length() - 1 - s.toString().indexOf(".")) > tempDigit) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + (tempDigit + 1));
                        // setText fires this watcher again with the shortened text; the checks
                        // then pass, so it does not loop.
                        finalEditText.setText(s);
                        finalEditText.setSelection(s.length());
                    }
                }
                //如果第一个字符是.，在前面添加0
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    finalEditText.setText(s);
                    finalEditText.setSelection(2);
                }

                //如果第一个字符是0,则后面只可是.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        finalEditText.setText(s.subSequence(0, 1));
                        finalEditText.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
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
        // Callbacks can arrive after the screen has finished, so dismissing is skipped once the
        // activity is destroyed.
        if (((Activity) mContext).isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page tracking is keyed by TAG and paired with onPageEnd in onPause.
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
