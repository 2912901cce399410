/*
 * Lets the user build a vehicle plate from a prefix picked in a list and a body typed on a custom
 * keyboard, then returns it to the calling screen. A tap on plateHead shows plateSwipeLayout with
 * the prefix list, and a tap on a row sets plateHead and hides the list again. On commit the body
 * is checked with CommonUtils.isPlateNum. Without the isOcr extra, the plate goes back at once
 * with result code 300. With it, doRequest posts request 1615, and httpCallBack returns the plate
 * plus the server's datas fields with result code 400. A progress dialog covers the request and is
 * dismissed on success, on error and on pause.
 */
package com.dorbelia.tma.tjyf.mymine.carlist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.ButtonUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

public class CarPlateActivity extends BaseActivity {
    private final String TAG = "CarPlateActivity";
    private Unbinder unbinder;
    private Context mContext;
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
    @BindView(R.id.gifview)
    GifImageView gifview;
    @BindView(R.id.plate_recycler)
    RecyclerView plateRecycler;
    @BindView(R.id.plate_swipeLayout)
    SmartRefreshLayout plateSwipeLayout;
    @BindView(R.id.ky_keyboard)
    CarKeyboardView kyKeyboard;
    @BindView(R.id.rl_all)
    RelativeLayout rlAll;

    //车牌键盘
    private CarKeyBoardUtil carKeyBoardUtil;
    /**
     * Thirty-one single-character plate prefixes. initPlateData copies them into mList in this
     * order, so the rows appear in the order written here.
     */
    private String[] carLicense={"津", "京", "冀", "晋", "蒙", "甘", "陕", "宁",
            "青", "川", "渝", "鄂", "豫", "鲁", "皖", "苏", "沪", "辽",
            "吉", "黑", "贵", "湘", "赣", "浙", "闽", "粤", "桂", "云",
            "藏", "新", "琼"};
    private Intent mIntent;
    /**
     * Must be declared before mAdapter below, because field initializers run in declaration order
     * and the adapter is built over this list. initPlateData later replaces it, and the row click
     * reads whatever list this field holds.
     */
    private ArrayList<String> mList = new ArrayList<>();
    /**
     * Read from the launching Intent. At commit it decides whether the plate is sent to the server
     * first or returned at once.
     */
    private boolean isOcr=false;

    @Override
    protected void onResume() {
        super.onResume();
        //umeng
        MobclickAgent.onPageStart(TAG);
        // Page tracking comes in pairs under TAG: onPageStart here and onPageEnd in onPause.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //umeng
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
        // Dismissing here keeps the progress dialog from outliving the visible screen while
        // request 1615 is still running.
        disDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initParameters() {
        mContext = this;
        // Defaults to false when the caller passes no isOcr extra.
        isOcr = getIntent().getBooleanExtra("isOcr",false);

    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_car_plate_layout);
        // The Unbinder kept here is the one that releaseOnDestroy releases.
        unbinder = ButterKnife.bind(this);

    }

    @Override
    public void initValues() {
        toolbarTitle.setText(mContext.getResources().getString(R.string.title_car_plate));
        toolbar.setNavigationIcon(R.mipmap.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The prefix list starts hidden and is shown only by a tap on plateHead.
        plateSwipeLayout.setVisibility(View.GONE);
        plateBody.addTextChangedListener(plateWatcher);
        // TYPE_NULL gives the field no input-method type. Characters come from the CarKeyboardView
        // that onViewClicked wires to this field.
        plateBody.setInputType(InputType.TYPE_NULL);
        initRecycleView();
        initPlateData();

    }

    /**
     * 初始化车牌信息
     */
    private void initPlateData() {
        // mList and the adapter both end up on this new list. That keeps the row positions used by
        // the click handler in step with the adapter's data.
        mList  = new ArrayList<>();
        for (String plate : carLicense) {
            mList.add(plate);
        }
        // setNewData swaps the adapter's data for mList and redraws the rows.
        mAdapter.setNewData(mList);
    }


    public void initRecycleView(){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        plateRecycler.setLayoutManager(linearLayoutManager);
        plateRecycler.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL,R.drawable.divide_line));
        plateRecycler.setHasFixedSize(true);
        addEmptyView();
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        plateRecycler.setAdapter(mAdapter);
        plateSwipeLayout.setEnableRefresh(false);//是否启用下拉刷新功能
        plateSwipeLayout.setEnableLoadMore(false);//是否启用上拉加载功能
        plateSwipeLayout.setDisableContentWhenRefresh(false);//是否在刷新的时候禁止列表的操作
        plateSwipeLayout.setDisableContentWhenLoading(false);//是否在加载的时候禁止列表的操作

    }

    private View emptyView;
    private TextView emptyTip;
    /**
     * The view is inflated without a parent, so its layout params are set by hand to fill the
     * RecyclerView's area.
     */
    private void addEmptyView() {
        //emptyView
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view,null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,RecyclerView.LayoutParams.MATCH_PARENT));
        mAdapter.setEmptyView(emptyView);
        emptyTip = emptyView.findViewById(R.id.emptyView_tip);
    }
    /**
     * Shows one prefix per row. It starts on the list passed here, and setNewData in initPlateData
     * replaces that list.
     */
    BaseQuickAdapter mAdapter = new BaseQuickAdapter<String,BaseViewHolder>(
            R.layout.item_car_plate_layout,mList) {

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            LinearLayout header = (LinearLayout)helper.getView(R.id.rootView);
            TextView tv_name = (TextView) helper.getView(R.id.name);
            tv_name.setText(item+"");
            // The position is captured when the row is bound. The click reads mList at that index
            // rather than the bound item, so mList must stay the adapter's list.
            final int position=helper.getAdapterPosition();
            header.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps that ButtonUtils.isFastDoubleClick reports as a repeat on the row
                    // layout id are dropped.
                    if(ButtonUtils.isFastDoubleClick(R.id.rootView)){
                        return;
                    }
                    // Picking a prefix writes it into plateHead and hides the list again.
                    plateHead.setText(mList.get(position)+"");
                    plateSwipeLayout.setVisibility(View.GONE);
                }
            });
        }
    };



    @Override
    public void doRequest(int requestCode, Object... params) {
        // Each call builds a fresh client and fresh maps. fileKeyList is passed empty because no
        // files are sent.
        OkHttpUtils httpUtils = new OkHttpUtils();
        HashMap<String,Object> objectHashMap = new HashMap<>();
        HashMap<String,Object> fileMap = new HashMap<>();
        ArrayList<String> fileKeyList = new ArrayList<>();
        switch (requestCode) {
            case 1615:
                // httpCallBack dismisses this dialog, either in the 1615 branch of onSuccess or in
                // onError.
                showDialog();
                objectHashMap.put("token",(String)SPUtils.get(mContext,"token",""));
                objectHashMap.put("deviceId",CommonUtils.getUUID(mContext));
                // The plate is the chosen prefix followed by the upper-cased body. For example,
                // prefix 津 and body ab123c give 津AB123C.
                objectHashMap.put("plate",plateHead.getText().toString()+plateBody.getText().toString().toUpperCase());
                objectHashMap.put("yywl_type","logistics");
                objectHashMap.put("yywl_source","android");
                objectHashMap.put("yywl_version",""+ ApkManager.getVersionName(mContext));
                // the token is left out of the logged request
                HashMap<String,Object> logMap = new HashMap<>(objectHashMap);
                logMap.remove("token");
                String carPlateIsOcrJson = JsonUtil.objectToJson(logMap);
                BLogUtils.e(TAG,"plateIsOcrJson="+carPlateIsOcrJson);
                // requestCode is passed along with the request and comes back to httpCallBack,
                // whose onSuccess branches on it.
                httpUtils.postFormContext(requestCode + "", "https://www.plate-service.example/api/spare/ifOCR.htm",objectHashMap,
                        fileKeyList ,requestCode, httpCallBack, mContext, this);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onClickable(int nId) {

    }

    @Override
    public void releaseOnDestroy() {
        // Checked because unbinder is only set once initViews has run. A second unbind on a
        // cleared binding throws, as CarPlateActivity_ViewBinding shows.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @OnClick({R.id.plate_head,R.id.plate_body, R.id.plate_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.plate_head://车牌开头
                // Shows the prefix list; a tap on a row hides it again.
                plateSwipeLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.plate_body://车牌主体
                // This replaces the binding's click listener on plateBody. Later taps go straight
                // to the handler below, which creates CarKeyBoardUtil once over rlAll, kyKeyboard
                // and plateBody and then shows the keyboard.
                plateBody.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (carKeyBoardUtil == null) {
                            carKeyBoardUtil = new CarKeyBoardUtil(rlAll, kyKeyboard, plateBody);
                        }
                        //自定义的软键盘显示出来
                        carKeyBoardUtil.showKeyboard();
                    }
                });
                break;
            case R.id.plate_commit://车牌提交
                // Only the upper-cased body is validated; the prefix is not part of the check. On
                // failure the toast is the only effect and the screen stays open.
                if(!CommonUtils.isPlateNum(plateBody.getText().toString().toUpperCase())){
                    ToastUtils.show(mContext,"请输入正确格式车牌",1000);
                    return;
                }
                // With isOcr the server answers asynchronously and httpCallBack finishes the
                // activity. Otherwise the plate is returned at once under result code 300 as the
                // single plate extra.
                if(isOcr){
                    doRequest(1615);
                }else{
                    //返回车牌号
                    mIntent = new Intent();
                    mIntent.putExtra("plate",plateHead.getText()+plateBody.getText().toString().toUpperCase());
                    setResult(300,mIntent);
                    finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     *  更改车牌号字母为大写
     */
    private TextWatcher plateWatcher = new TextWatcher() {
        // Holds the text passed to beforeTextChanged. afterTextChanged uses its length to decide
        // whether to trim.
        private CharSequence temp;//记录改变之前的值
        private int editStart;//记录编辑开始的位置
        private int editEnd;//记录编辑结束的位置

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            temp = charSequence;
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            editStart = plateBody.getSelectionStart();
            editEnd = plateBody.getSelectionEnd();
            // When temp holds more than 7 characters, the character just before the selection
            // start is deleted and the text is written back upper-cased. plateBody.setText runs
            // this watcher again.
            if (temp.length() > 7) {
                editable.delete(editStart - 1, editEnd);
                int tempSelection = editStart;
                plateBody.setText(editable.toString().toUpperCase());
                // The cursor is restored to the selection start that was read before the deletion.
                plateBody.setSelection(tempSelection);
            }
            String mPlates = plateBody.getText().toString();
        }
    };

    /**
     * 全角转半角
     */
    public static String ToDBC(String input) {
        // Works on a char copy of the input. 12288 becomes a space (32), and each char strictly
        // between 65280 and 65375 drops by 65248: for example 65313 gives 65, the letter A. All
        // other chars are kept as they are.
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == 12288) {
                c[i] = (char) 32;
                continue;
            }
            if (c[i] > 65280 && c[i] < 65375)
                c[i] = (char) (c[i] - 65248);
        }
        return new String(c);
    }
    /**
     * 半角转全角
     */
    public static String ToSBC(String input) {
        // The reverse mapping. A space becomes U+3000, and each other char below 127 (octal 177)
        // rises by 65248: for example 'A' (65) gives 65313. Chars from 127 upward are kept.
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == ' ') {
                c[i] = '\u3000';
            } else if (c[i] < '\177') {
                c[i] = (char) (c[i] + 65248);

            }
        }
        String outStr = new String(c);
        return outStr;
    }

    /**
     * 网络请求数据回调函数
     **/
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String result) {
            // doRequest in this class only posts 1615. The 1202 branch handles a login reply that
            // arrives on this callback.
            switch (requestCode) {
                case 1202://登录请求
                    BLogUtils.e(TAG, "LoginSuccess=" + result.toString());
                    try {
                        JSONObject object = new JSONObject(result);
                        int state = object.getInt("state");
                        // State 200 stores the raw reply through UserLoginUtil.saveLoginInfo. Any
                        // other state shows msg, or a fixed timeout text when msg contains
                        // TimeOut.
                        if (state == 200) {
                            UserLoginUtil.saveLoginInfo(mContext,result.toString());
                        }else{
                            String msg = object.getString("msg");
                            if(msg.contains("TimeOut")){
                                ToastUtils.show(mContext,"连接服务器超时，请稍后重试!",1000);
                            }else{
                                ToastUtils.show(mContext,msg,1000);
                            }
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG,  "login exception=" + e.getMessage());
                    }
                    break;
                case 1615:
                    BLogUtils.e(TAG, "carPlateIsOcrSuccess=" + result.toString());
                    // The dialog is closed before parsing, so it closes even when parsing fails.
                    disDialog();
                    try {
                        JSONObject object = new JSONObject(result);
                        int state = object.getInt("state");
                        // getInt on if_ocr, if_car_head_photo or if_new_car throws when the key is
                        // missing. The catch below then only logs, and the screen stays open
                        // without a result.
                        if (state == 200) {
                            JSONObject dataObject = object.getJSONObject("datas");
                            mIntent = new Intent();
                            mIntent.putExtra("plate",plateHead.getText()+plateBody.getText().toString().toUpperCase());
                            mIntent.putExtra("if_ocr",dataObject.getInt("if_ocr"));
                            mIntent.putExtra("if_car_head_photo",dataObject.getInt("if_car_head_photo"));
                            String ocOwner = "";
                            String ocTypeNname = "";
                            // ocr_owner and ocr_type_name are optional: if the key is absent or
                            // holds JSON null, the extra is an empty string.
                            if(dataObject.has("ocr_owner")&&!dataObject.isNull("ocr_owner")){
                                ocOwner = dataObject.getString("ocr_owner");
                            }
                            if(dataObject.has("ocr_type_name")&&!dataObject.isNull("ocr_type_name")){
                                ocTypeNname = dataObject.getString("ocr_type_name");
                            }
                            mIntent.putExtra("ocr_owner",ocOwner);
                            mIntent.putExtra("ocr_type_name",ocTypeNname);
                            mIntent.putExtra("if_new_car",dataObject.getInt("if_new_car"));
                            // Result code 400 separates this path from the direct return, which
                            // uses 300 and carries only plate.
                            setResult(400,mIntent);
                            finish();
                        }else{
                            ToastUtils.show(mContext,""+object.getString("msg"),1000);
                        }
                    } catch (Exception e1) {
                        BLogUtils.e(TAG, "carPlateIsOcr exception=" + e1.getMessage());
                    }
                    break;
                default:
                    break;
            }
        }
        @Override
        public void onError(int requestCode, String errorMsg, int errorType) {
            super.onError(requestCode, errorMsg, errorType);
            // The progress dialog is closed before the error is handed on, so it does not stay up
            // while the error is handled.
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (errorMsg == null ? "" : errorMsg.toString())
                    +",requestCode="+requestCode+"errorCode,"+errorType);
            //处理异常并回调到当前
            UserLoginUtil.dealWithError(CarPlateActivity.this,mContext,requestCode,errorMsg,errorType,httpCallBack);
        }
    };

    //显示dialog
    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    //关闭dialog
    public void disDialog() {
        // Skips the dismissal once the activity is destroyed, since onPause or a late response can
        // arrive after that. mContext is this activity, set in initParameters.
        if (((Activity) mContext).isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }
}
