package com.dorbelia.tma.tjyf.mymine.carlist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.baidu.aip.fp.utils.FileUtil;
import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.base.BaseActivity;
import com.common.constant.FormFile;
import com.common.utils.BLogUtils;
import com.common.utils.CommonUtils;
import com.common.utils.JsonUtil;
import com.common.utils.OkHttpUtils;
import com.common.utils.ProgressUtil;
import com.common.utils.SPUtils;
import com.common.utils.StringUtils;
import com.common.utils.TimeUtils;
import com.common.utils.ToastUtils;
import com.common.view.RecycleViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnRefreshLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.TakePhotoActivity;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.mymine.carlist.entity.ReportCarData;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.AppBranchUtil;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

/**
 * 车辆报备列表
 */
public class ReportCarListActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.btnConfirm)
    TextView btnConfirm;

    @BindView(R.id.recycler_car)
    RecyclerView recyclerCar;

    /**
     * The views from proveLayout through proveOtherCar make up an overlay panel that row taps fill
     * in for rows in state 1 or 2. Its buttons are routed through onViewClicked.
     */
    @BindView(R.id.prove_layout)
    RelativeLayout proveLayout;
    @BindView(R.id.prove_title)
    TextView proveTitle;
    @BindView(R.id.prove_close)
    TextView proveClose;
    @BindView(R.id.prove_plate_tip)
    TextView provePlateTip;
    @BindView(R.id.prove_plate)
    TextView provePlate;
    @BindView(R.id.prove_reason)
    TextView proveReason;
    @BindView(R.id.prove_tip_one)
    TextView proveTipOne;
    @BindView(R.id.prove_tip_two)
    TextView proveTipTwo;
    @BindView(R.id.prove_confirm)
    TextView proveConfirm;
    @BindView(R.id.prove_url)
    ImageView proveUrl;
    @BindView(R.id.prove_other_car)
    TextView proveOtherCar;

    @BindView(R.id.car_tip)
    TextView carTip;
    @BindView(R.id.car_show_tip)
    TextView carShowTip;
    @BindView(R.id.gifView)
    GifImageView gifView;

    @BindView(R.id.swipeLayout)
    SmartRefreshLayout swipeLayout;

    /**
     * emptyView is inflated once in addEmptyView and handed to the adapter, which displays it when
     * it has no rows; emptyTip is its text view.
     */
    private View emptyView;
    private TextView emptyTip;
    private final String TAG = "ReportCarListActivity";
    private Context mContext;
    private Unbinder unbinder;
    /**
     * mList is passed to the adapter when the adapter is built and again through setNewData, so
     * clearing or filling it changes what the adapter renders once the adapter is notified.
     */
    private ArrayList<ReportCarData> mList = new ArrayList<>();
    AlertView alertView;
    private Intent mIntent;
    /**
     * Holds the row the user last acted on. The confirm-button scan sets it, and so does a tap on
     * a state 1 or 2 row. The panel buttons and the update request read it. It starts as an empty
     * object, so reading it before any selection gives empty values instead of a null reference.
     */
    ReportCarData reportCarData = new ReportCarData();
    /**
     * Set in onActivityResult to the local save file, then read by the upload branch of doRequest,
     * which may replace it with a compressed copy.
     */
    private File cameraFile;
    /**
     * Server-side path of the proof image. It is shown after prefixing Model.URL_BASE_IMAGE_PATH
     * and is sent as prove_url in the update request.
     */
    private String prove_path = "";
    /**
     * Paging cursor: reset to 0 before every full reload and advanced by limit after each page
     * handled in the list callback.
     */
    private int offset = 0;
    private int limit = 10;
    /**
     * Read from shared preferences in initValues, with -1 when nothing is stored. A value of 3
     * hides the confirm button and makes row taps return early.
     */
    private int user_role_id = -1;
    /**
     * Request code for ReportCarNewActivity; a result code of 200 for it reloads the list from the
     * first page.
     */
    private int TYPE_MODIFY_CARD = 1000;

    @Override
    public void initParameters() {
        // mContext is this activity itself; the casts to Activity in doRequest and disDialog
        // depend on that.
        mContext = this;

    }

    @Override
    public void initViews() {

        setContentView(R.layout.activity_car_report_list_layout);
        // Binding has to follow setContentView so the annotated views exist; the Unbinder is
        // released in releaseOnDestroy.
        unbinder = ButterKnife.bind(this);

    }

    @Override
    public void initValues() {
        // Uses views bound in initViews; without that binding, toolbarTitle and toolbar would be
        // null here.
        toolbarTitle.setText(mContext.getString(R.string.title_car_report));
        toolbar.setNavigationIcon(mContext.getResources().getDrawable(R.mipmap.icon_back));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        initRecycleView();
        // SPUtils.get returns Object, so the cast assumes the stored value is an Integer; the
        // default is -1.
        user_role_id = (int) SPUtils.get(mContext, "user_role_id", -1);
        offset = 0;
        // First page load; offset was just reset so the list callback replaces rather than
        // appends.
        doRequest(1626);
        btnConfirm.setVisibility(user_role_id == 3 ? View.GONE : View.VISIBLE);
    }


    public void initRecycleView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerCar.setHasFixedSize(true);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerCar.setLayoutManager(linearLayoutManager);
        recyclerCar.addItemDecoration(new RecycleViewDivider(
                mContext, RecyclerView.VERTICAL, R.drawable.divide_line_max));
        // The empty view is attached to the adapter before the adapter is placed on the
        // RecyclerView.
        addEmptyView();
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recyclerCar.setAdapter(mAdapter);
        //禁止加载更多
        swipeLayout.setEnableLoadMore(false);
        //刷新或者加载时内容不可点击
        swipeLayout.setDisableContentWhenRefresh(true);//如果你不想在刷新加载时内容不能点击，请设置为false
        swipeLayout.setDisableContentWhenLoading(true);//如果你不想在刷新加载时内容不能点击，请设置为false
        // Pull-to-refresh restarts from offset 0, while load-more keeps the offset left by the
        // last handled page, so the next page follows the rows already shown. Load-more starts
        // disabled and only the list callback turns it on, when the server reports more rows.
        swipeLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                offset = 0;
                doRequest(1626);
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                doRequest(1626);
            }
        });
    }


    /**
     * 无数据时下拉刷新，添加EmptyView
     */
    private void addEmptyView() {
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, null); //明确指定布局参数, 否则加载布局文件不正确
        // Explicit MATCH_PARENT params are needed because the layout was inflated without a
        // parent; they make the empty view fill the list area.
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mAdapter.setEmptyView(emptyView);
        emptyTip = (TextView) emptyView.findViewById(R.id.emptyView_tip);
    }


    @Override
    public void onClick(View view) {

    }

    @Override
    public void onClickable(int clickId) {

    }

    @Override
    protected void onStart() {
        super.onStart();


    }


    /**
     * Dispatches on request code. 1399 uploads cameraFile, 1626 fetches one car-list page at the
     * current offset, and 1628 submits the selected replacement with prove_path. Each reply comes
     * back to httpCallBack under the same code, which also dismisses the progress dialog opened
     * here.
     */
    @Override
    public void doRequest(int requestCode, Object... params) {
        // 请求参数
        Map<String, Object> requestParams = new HashMap<>();
        Map<String, Object> mParams = new HashMap<>();
        // Empty attachment list, so the list and update requests post plain form fields.
        List<FormFile> files = new ArrayList<>();
        switch (requestCode) {
            case 1399:   //普通拍照
                // The dialog is shown before compression so it covers the whole upload; the 1399
                // success branch or onError dismisses it.
                showDialog();
                try {
                    BLogUtils.e(TAG, "takePhoto before=" + getFileSizes(cameraFile) / 1000 + "kb");
                    // Quality tiers use the size in kb, meaning bytes divided by 1000 and
                    // truncated. For example, 3500000 bytes gives 3500, which picks 90, and
                    // because 3500 is above 1500 the file is compressed. A 1200000-byte file gets
                    // 100 but skips compression, so that quality is only logged. Above 4000 the
                    // quality stays at 85.
                    int quality = 85;
                    if (getFileSizes(cameraFile) / 1000 > 4000) {
                        quality = 85;
                    } else if (getFileSizes(cameraFile) / 1000 > 3000) {
                        quality = 90;
                    } else if (getFileSizes(cameraFile) / 1000 > 1500) {
                        quality = 95;
                    } else {
                        quality = 100;
                    }
                    // 大于1500kb时压缩该文件
                    if (getFileSizes(cameraFile) / 1000 > 1500) {
                        // Each side is capped at 1920 with the aspect ratio kept, and the result
                        // replaces cameraFile, so the upload sends the smaller file.
                        cameraFile = new Compressor(ReportCarListActivity.this)
                                .setMaxWidth(1920)          //压缩后的最大宽度，注意：压缩后的宽高是按原文件等比例输出的
                                .setMaxHeight(1920)         //压缩后的最大高度，注意：压缩后的宽高是按原文件等比例输出的
                                .setQuality(quality)        //压缩质量参数
                                .compressToFile(cameraFile);
                    }
                    BLogUtils.e(TAG, "quality=" + quality);
                    BLogUtils.e(TAG, "takePhoto after=" + getFileSizes(cameraFile) / 1000 + "kb");
                } catch (Exception e) {
                    // Any failure while sizing or compressing is only logged, and the upload below
                    // still runs with whatever cameraFile holds.
                    BLogUtils.e(TAG, "file error" + e.getMessage());
                }
                List<FormFile> file = new ArrayList<>();
                FormFile formFile = new FormFile();
                formFile.setKeyName("picturePath");
                formFile.setFile(cameraFile);
                file.add(formFile);
                Map<String, Object> mParam = new HashMap<>();
                // Fixed form fields sent with the picturePath file part.
                mParam.put("type", 1);
                mParam.put("businessType", 1);
                mParam.put("yywl_type", "logistics");
                mParam.put("yywl_source", "android");
                mParam.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                // Serialized only for the log line; the map itself is what gets posted.
                String mPicFileStr = JsonUtil.objectToJson(mParam);
                BLogUtils.e(TAG, "mPicFileStr=" + mPicFileStr);
                // The request code is passed both as tag and as code, so the reply is routed back
                // to case 1399 in the callback.
                new OkHttpUtils().postFormContext(requestCode + "", "https://www.freight.example/api/obs/streamUpload.htm", mParam, file, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
            case 1626:
                // A second list request within 1000 ms is dropped. The swipe indicators are still
                // finished so a pull that triggered it does not keep spinning.
                if (DataReqInterceptUtils.isFastDoubleRequest(1626, 1000)) {
                    if (swipeLayout != null) {
                        swipeLayout.finishRefresh();
                        swipeLayout.finishLoadMore();
                    }
                    return;
                }
                showDialog();
                // Token and device id identify the session; offset and limit select the page.
                requestParams.put("token", (String) SPUtils.get(mContext, "token", ""));
                requestParams.put("deviceId", CommonUtils.getUUID(mContext));
                requestParams.put("offset", offset);
                requestParams.put("limit", limit);
                requestParams.put("yywl_type", "logistics");
                requestParams.put("yywl_source", "android");
                requestParams.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                // 日志中不输出token
                Map<String, Object> reportCarListLogParams = new HashMap<>(requestParams);
                reportCarListLogParams.remove("token");
                String reportCarListJson = JsonUtil.objectToJson(reportCarListLogParams);
                BLogUtils.e(TAG, "reportCarListJson=" + reportCarListJson);
                new OkHttpUtils().postFormContext(requestCode + "", "https://www.freight.example/api/spare/getTaxCar.htm", requestParams, files, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
            case 1628:
                // The update request is throttled the same way but finishes no indicators, since
                // no swipe started it.
                if (DataReqInterceptUtils.isFastDoubleRequest(1628, 1000)) {
                    return;
                }
                showDialog();
                requestParams.put("token", (String) SPUtils.get(mContext, "token", ""));
                requestParams.put("deviceId", CommonUtils.getUUID(mContext));
                requestParams.put("prove_url", prove_path);
                // old_plate and new_plate come from the selected row. car_update_id is added only
                // when non-empty, so an empty key is never posted.
                requestParams.put("old_plate", reportCarData.getPlate());
                if (!StringUtils.isEmpty(reportCarData.getCar_update_id())) {
                    requestParams.put("car_update_id", reportCarData.getCar_update_id());
                }
                requestParams.put("new_plate", reportCarData.getNew_plate());
                requestParams.put("yywl_type", "logistics");
                requestParams.put("yywl_source", "android");
                requestParams.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                // 日志中不输出token
                Map<String, Object> updateTaxCarLogParams = new HashMap<>(requestParams);
                updateTaxCarLogParams.remove("token");
                String updateTaxCarJson = JsonUtil.objectToJson(updateTaxCarLogParams);
                BLogUtils.e(TAG, "updateTaxCarJson=" + updateTaxCarJson);
                new OkHttpUtils().postFormContext(requestCode + "", "https://www.freight.example/api/spare/updateTaxCar.htm", requestParams, files, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
            default:
                break;
        }


    }

    /*获取指定文件大小
     * @return*/
    public long getFileSizes(File f) throws Exception {
        // The byte count comes from available() on a freshly opened stream. A missing file is
        // created empty and 0 is returned, so the upload branch picks quality 100 and skips
        // compression. A null file throws, which the upload branch catches and logs.
        long size = 0;
        if (f.exists()) {
            try (FileInputStream fis = new FileInputStream(f)) {
                size = fis.available();
            }
        } else {
            f.createNewFile();
            System.out.println("文件不存在");
        }
        return size;
    }


    /*生成带时间戳和随机数的文件名*/
    public String getFileName() {
        // The name is a 14-digit timestamp, then "01", then an unpadded random number from 1 to
        // 999. For example, Math.random() of 0.5 gives floor(499.5 + 1) = 500.
        String deviceOrderName = TimeUtils.parseTimeToString(System.currentTimeMillis(), "yyyyMMddHHmmss") + "01" + (int) (Math.floor(Math.random() * 999 + 1));
        return deviceOrderName;
    }


    /**
     * Single-selection toggle. With three rows and row 1 unchecked, tapping row 1 checks it and
     * clears rows 0 and 2; tapping it again clears all three. A position outside the list changes
     * nothing.
     */
    private void refreshData(int position) {
        if (mList != null && mList.size() > 0 && position < mList.size()) {
            for (int i = 0; i < mList.size(); i++) {
                if (i == position && !mList.get(position).isCheck()) {
                    mList.get(i).setCheck(true);
                } else {
                    mList.get(i).setCheck(false);
                }
            }
        }
        // Notifies on every call, including when the position was out of range.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }


    }

    @Override
    public void releaseOnDestroy() {
        if (unbinder != null)
            unbinder.unbind();
    }

    /**
     * 功能简要说明：车辆报备中的弹框提示
     *
     */
    public void ReportDialog(ReportCarData reportCarData) {
        // The tip embeds the row's new plate. The one button, index 0, dismisses the dialog;
        // alertView is shared with ReplaceCarDialog, and each listener dismisses whatever
        // alertView currently holds.
        String tip = "您申请替换的车牌号为" + reportCarData.getNew_plate() + "的\n车辆，相关证明已经审核通过，正在\n等待上级部门进行报备，请耐心等待";
        alertView = new AlertView("温馨提示", tip, null, null,
                new String[]{"我知道了"}, this, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                BLogUtils.e(TAG, "position=" + position);
                if (position == 0) {
                    alertView.dismissImmediately();
                }
            }
        });
        alertView.show();
    }

    /**
     * 功能简要说明：已选择替换车辆的弹框提示
     *
     */
    public void ReplaceCarDialog(ReportCarData reportCarData) {
        // Button 0 opens the replacement picker with request code 100 and the same extras as the
        // confirm button; button 1 only closes. The parameter shadows the field, so the picker
        // receives this dialog's argument rather than the current selection.
        String tip = "您已选择车牌号：" + reportCarData.getNew_plate() + "的车辆\n进行替换，若想更换其他车辆进行审\n核，可点击【替换其他车辆】";
        alertView = new AlertView("温馨提示", tip, null, null,
                new String[]{"替换其他车辆", "关闭"}, this, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                BLogUtils.e(TAG, "position=" + position);
                if (position == 0) {
                    alertView.dismissImmediately();
                    mIntent = new Intent(mContext, ReportCarListOneActivity.class);
                    mIntent.putExtra("old_plate", reportCarData.getPlate());
                    String car_id = StringUtils.isEmpty(reportCarData.getCar_update_id()) ? "" : reportCarData.getCar_update_id();
                    mIntent.putExtra("car_update_id", car_id);
                    startActivityForResult(mIntent, 100);
                } else if (position == 1) {
                    alertView.dismissImmediately();
                }
            }
        });
        alertView.show();
    }


    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {
        // A late network callback or onPause can reach here after the activity is destroyed; the
        // check keeps the dialog dismissal away from a destroyed activity.
        if (((Activity) mContext).isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }


    @OnClick({R.id.btnConfirm, R.id.prove_close, R.id.prove_confirm, R.id.prove_other_car, R.id.prove_url})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Takes the first checked row; refreshData keeps at most one checked. It is stored in
            // reportCarData and the picker opens with code 100. A missing car_update_id is sent as
            // "" rather than null.
            case R.id.btnConfirm:
                boolean isCheck = false;
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).isCheck()) {
                        reportCarData = mList.get(i);
                        isCheck = true;
                        break;
                    }
                }
                if (isCheck) {
                    mIntent = new Intent(mContext, ReportCarListOneActivity.class);
                    mIntent.putExtra("old_plate", reportCarData.getPlate());
                    String car_id = StringUtils.isEmpty(reportCarData.getCar_update_id()) ? "" : reportCarData.getCar_update_id();
                    mIntent.putExtra("car_update_id", car_id);
                    startActivityForResult(mIntent, 100);
                } else {
                    ToastUtils.show(mContext, "请选择要替换的车辆", 1000);
                }
                break;
            case R.id.prove_close:
                // Only hides the panel; reportCarData and prove_path keep the values the row tap
                // gave them.
                proveLayout.setVisibility(View.GONE);
                break;
            case R.id.prove_confirm:   //修改证明
                proveLayout.setVisibility(View.GONE);
                // Opens the proof editor with old plate, new plate and car_update_id, under
                // TYPE_MODIFY_CARD so a 200 result reloads the list.
                mIntent = new Intent(mContext, ReportCarNewActivity.class);
                mIntent.putExtra("old_plate", reportCarData.getPlate());
                String car_id = StringUtils.isEmpty(reportCarData.getCar_update_id()) ? "" : reportCarData.getCar_update_id();
                mIntent.putExtra("car_update_id", car_id);
                mIntent.putExtra("new_plate", reportCarData.getNew_plate());
                startActivityForResult(mIntent, TYPE_MODIFY_CARD);
                break;
            case R.id.prove_other_car:     //替换其他车辆
                // Same extras as the confirm button, built from the row that opened the panel; the
                // panel is hidden after launching.
                mIntent = new Intent(mContext, ReportCarListOneActivity.class);
                mIntent.putExtra("old_plate", reportCarData.getPlate());
                String car_update_id = StringUtils.isEmpty(reportCarData.getCar_update_id()) ? "" : reportCarData.getCar_update_id();
                mIntent.putExtra("car_update_id", car_update_id);
                startActivityForResult(mIntent, 100);
                proveLayout.setVisibility(View.GONE);
                break;
            case R.id.prove_url:
                // Opens the photo screen seeded with the current proof path under code 1313; both
                // result shapes are handled in onActivityResult.
                mIntent = new Intent(mContext, TakePhotoActivity.class);
                mIntent.putExtra("photoPath", prove_path);
                mIntent.putExtra("requestCode", 1313);
                startActivityForResult(mIntent, 1313);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both the proof editor and the picker report a change with result code 200, which reloads
        // from the first page.
        if (requestCode == TYPE_MODIFY_CARD && resultCode == 200) {
            offset = 0;
            doRequest(1626);
        }
        if (requestCode == 100 && resultCode == 200) {
            offset = 0;
            doRequest(1626);
        }
        // Result code 200 carries the server path back directly, so the preview updates without an
        // upload here. data is read without a null check.
        if (requestCode == 1313 && resultCode == 200) {
            BLogUtils.e(TAG, "prove_url=" + data.getStringExtra("photoPath"));
            prove_path = data.getStringExtra("photoPath");
            Glide.with(mContext)
                    .load(Model.URL_BASE_IMAGE_PATH + prove_path)
                    .transform(new RoundedCorners(5))
                    .fitCenter()
                    .error(AppBranchUtil.getDefaultDrawable())
                    .into(proveUrl);
        }
        // RESULT_OK means a photo was saved to the local save file. A "general" contentType then
        // uploads it through code 1399, whose reply sets prove_path. RESULT_OK is -1, so this
        // branch and the 200 branch above never both run for one result.
        if (resultCode == RESULT_OK
                && requestCode == 1313 && data != null) {
            try {
                String resultType = data.getStringExtra("contentType");
                String savedPath = FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath();
                cameraFile = new File(savedPath);
                BLogUtils.e(TAG, "cameraFile=" + cameraFile.getAbsolutePath());
                BLogUtils.e(TAG, "filePath=" + savedPath);
                if (!TextUtils.isEmpty(resultType) && "general".equals(resultType)) {
                    // 普通拍照
                    doRequest(1399);
                }
            } catch (Exception e) {
                BLogUtils.e(TAG, "defaultTakePhoto=" + e.getMessage());
            }

        }
    }

    /**
     * One callback serves every request from this screen and branches on the request code that
     * doRequest passed in.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {

        @Override
        public void onSuccess(int requestCode, String response) {
            JSONObject jsonObject;
            switch (requestCode) {
                case 1628:
                    //更新车辆的提交
                    BLogUtils.e(TAG, "updateTaxCarSuccess=" + response.toString());
                    disDialog();
                    try {
                        jsonObject = new JSONObject(response);
                        // On state 200 the panel closes and the list reloads from offset 0. The
                        // server's msg is toasted whether or not the update succeeded.
                        if (jsonObject.getInt("state") == 200) {
                            proveLayout.setVisibility(View.GONE);
                            offset = 0;
                            doRequest(1626);
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                        } else {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                        }
                    } catch (Exception ex) {
                        BLogUtils.e(TAG, "updateTaxCar exception=" + ex.getMessage());
                    }
                    break;
                case 1626:
                    BLogUtils.e(TAG, "carReportListSuccess=" + response.toString());
                    disDialog();
                    // Indicators are finished before parsing so a malformed reply still stops the
                    // spinner.
                    if (swipeLayout != null) {
                        swipeLayout.finishRefresh();
                        swipeLayout.finishLoadMore();
                    }
                    try {
                        jsonObject = new JSONObject(response);
                        if (jsonObject.getInt("state") == 200) {
                            JSONObject datasObject = jsonObject.getJSONObject("datas");
                            // total counts all rows on the server, not just this page. It is
                            // compared with offset + limit to decide whether another page exists.
                            int total = datasObject.getInt("total");
                            ArrayList<ReportCarData> listBean = new ArrayList<>();
                            // No rows: the list is cleared and load-more is shut off on both the
                            // adapter and the swipe layout, so the empty view shows.
                            if (total == 0) {
                                mList.clear();
                                mAdapter.setNewData(mList);
                                //不然会走一遍加载更多
                                mAdapter.loadMoreComplete();
                                //显示已经加载完全部,不会触发加载更多
                                mAdapter.loadMoreEnd();
                                //不显示LoadMoreView, 即调用loadMoreComplete和loadMoreEnd后仍然不显示LoadMoreView
                                mAdapter.setEnableLoadMore(false);
                                swipeLayout.setEnableLoadMore(false);
                                mAdapter.notifyDataSetChanged();
                            } else if (total > (offset + limit)) {
                                if (offset == 0) {
                                    mList.clear();
                                }
                                listBean = JsonUtil.getListBean(datasObject.getJSONArray("rows").toString(), ReportCarData.class);
                                if (offset == 0) {
                                    mList.addAll(listBean);
                                    mAdapter.setNewData(mList);
                                } else {
                                    mAdapter.addData(listBean);
                                }
                                mAdapter.setEnableLoadMore(true);
                                swipeLayout.setEnableLoadMore(true);
                                offset += limit;
                            } else {
                                if (offset == 0) {
                                    mList.clear();
                                }
                                listBean = JsonUtil.getListBean(datasObject.getJSONArray("rows").toString(), ReportCarData.class);
                                if (offset == 0) {
                                    mList.addAll(listBean);
                                    mAdapter.setNewData(mList);
                                } else {
                                    mAdapter.addData(listBean);
                                }
                                mAdapter.setEnableLoadMore(false);
                                swipeLayout.setEnableLoadMore(false);
                                mAdapter.loadMoreEnd();
                                offset += limit;
                            }
                        } else {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "carReport exception=" + e.getMessage());
                    }
                    break;
                case 1399:
                    disDialog();
                    BLogUtils.e(TAG, "takePhotoSuccess=" + response.toString());
                    try {
                        jsonObject = new JSONObject(response);
                        if (jsonObject.getInt("state") == 200) {
                            // datas holds the uploaded image's server path. It is stored and
                            // previewed, and the update request later sends it as prove_url.
                            prove_path = jsonObject.getString("datas");
                            Glide.with(mContext)
                                    .load(Model.URL_BASE_IMAGE_PATH + prove_path)
                                    .transform(new RoundedCorners(5))
                                    .fitCenter()
                                    .error(AppBranchUtil.getDefaultDrawable())
                                    .into(proveUrl);
                        } else {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                        }
                    } catch (Exception ex) {
                        BLogUtils.e(TAG, "takePhoto exception=" + ex.getMessage());
                    }
                    break;
                case 1202:
                    // A login reply: state 200 saves the login info; a msg containing "TimeOut"
                    // gets a fixed retry toast; any other msg is toasted as is.
                    BLogUtils.e(TAG, "LoginSuccess=" + response.toString());
                    try {
                        jsonObject = new JSONObject(response);
                        if (jsonObject.getInt("state") == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, response.toString());
                        } else if (jsonObject.getString("msg").contains("TimeOut")) {
                            ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                        } else {
                            ToastUtils.show(mContext, jsonObject.getString("msg"), 1000);
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "login exception=" + e.getMessage());
                    }
                    break;
                default:
                    break;
            }
        }


        @Override
        public void onError(int requestCode, String msg, int stateCode) {
            // Stops the indicators and dialog first, then passes the failure to
            // UserLoginUtil.dealWithError together with this same callback.
            super.onError(requestCode, msg, stateCode);
            if (swipeLayout != null) {
                swipeLayout.finishRefresh();
                swipeLayout.finishLoadMore();
            }
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (msg == null ? "" : msg.toString()) + ",requestCode=" + requestCode + "errorCode," + stateCode);
            //全局处理异常信息httpCallBack
            UserLoginUtil.dealWithError(ReportCarListActivity.this, mContext, requestCode, msg, stateCode, httpCallBack);
        }
    };


    /**
     * Binds each ReportCarData row to the item layout. As a field initializer it runs after mList
     * is assigned, because mList is declared earlier.
     */
    BaseQuickAdapter mAdapter = new BaseQuickAdapter<ReportCarData, BaseViewHolder>(R.layout.item_car_report_list_layout, mList) {
        @Override
        protected void convert(BaseViewHolder helper, ReportCarData item) {
            final RelativeLayout car_list_root = helper.getView(R.id.car_list_root);  //根节点
            final ReportCarData reportCarData = item;
            ImageView btnCheck = helper.getView(R.id.btnCheck);
            TextView plate = helper.getView(R.id.plate);         //车牌号
            TextView new_plate = helper.getView(R.id.replace_plate);   //新的车牌号
            TextView length = helper.getView(R.id.length);       //车长
            TextView type = helper.getView(R.id.type);           //类型
            TextView prove_statez = helper.getView(R.id.prove_state);   //证明状态
            // The position is captured at bind time and later handed to refreshData when the row
            // is tapped.
            final int adapterPosition = helper.getAdapterPosition();
            final int car_prove_state = item.getProve_state();
            btnCheck.setSelected(item.isCheck());
            plate.setText(StringUtils.isEmpty(reportCarData.getPlate()) ? "" : reportCarData.getPlate());
            length.setText(StringUtils.isEmpty(reportCarData.getCar_length()) ? "暂无" : reportCarData.getCar_length());
            type.setText(StringUtils.isEmpty(reportCarData.getCar_type()) ? "暂无" : reportCarData.getCar_type());
            // Proof states 1, 2 and 3 show the badge and the new plate; any other state hides
            // both, and only those rows toggle selection on tap.
            prove_statez.setVisibility((car_prove_state == 1 || car_prove_state == 2 || car_prove_state == 3) ? View.VISIBLE : View.GONE);
            new_plate.setVisibility((car_prove_state == 1 || car_prove_state == 2 || car_prove_state == 3) ? View.VISIBLE : View.GONE);
            new_plate.setText(StringUtils.isEmpty(reportCarData.getNew_plate()) ? "" : "-> " + reportCarData.getNew_plate());
            // Badge text and colour per state: green for 1 and 3, red for 2. Badge text is only
            // set for states where the badge is visible.
            if (car_prove_state == 1) {
                prove_statez.setText("替换车辆审核中");
                prove_statez.setTextColor(getResources().getColor(R.color.word_green_4ece4c));
            } else if (car_prove_state == 2) {
                prove_statez.setText("替换车辆审核失败");
                prove_statez.setTextColor(getResources().getColor(R.color.word_red_e16366));
            } else if (car_prove_state == 3) {
                prove_statez.setText("替换车辆报备中");
                prove_statez.setTextColor(getResources().getColor(R.color.word_green_4ece4c));
            }
            // Row tap: role 3 returns early; state 1 fills the panel with review wording; state 2
            // adds the rejection reason; state 3 shows ReportDialog; any other state toggles
            // selection.
            car_list_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (user_role_id == 3) {
                        return;
                    }
                    if (car_prove_state == 1) {
                        // The tapped row is remembered so the panel buttons act on it. Its proof
                        // path is copied so reopening the photo screen starts from the existing
                        // image.
                        ReportCarListActivity.this.reportCarData = item;
                        proveTitle.setText("替换车辆审核中");
                        provePlateTip.setText(item.getPlate() + "——>" + item.getNew_plate());
                        provePlate.setText("您已选择新车辆：" + item.getNew_plate() + "的车辆进行替换");
                        proveReason.setVisibility(View.GONE);
                        proveTipOne.setText("若想更换原车辆" + item.getPlate() + "的车辆卖车证明或情况说明，请点击【修改证件】");
                        proveTipTwo.setText("若想修改替换的新车辆" + item.getNew_plate() + "，请点击【替换其他车辆】从车辆列表中重新选择车辆进行替换");
                        prove_path = item.getProve_url();
                        Glide.with(mContext)
                                .load(Model.URL_BASE_IMAGE_PATH + prove_path)
                                .transform(new RoundedCorners(5))
                                .fitCenter()
                                .error(AppBranchUtil.getDefaultDrawable())
                                .into(proveUrl);
                        proveLayout.setVisibility(View.VISIBLE);
                    } else if (car_prove_state == 3) {    //报备中的弹框提示
                        // Leaves reportCarData unchanged and only shows the information dialog for
                        // the tapped row.
                        ReportDialog(reportCarData);
                    } else if (car_prove_state == 2) {
                        //审核失败
                        ReportCarListActivity.this.reportCarData = item;
                        proveTitle.setText("证件审核失败");
                        provePlateTip.setText(item.getPlate() + "——>" + item.getNew_plate());
                        provePlate.setText("您上传的车牌号：" + item.getPlate() + "车辆的卖车证明审核不通过");
                        proveReason.setVisibility(View.VISIBLE);
                        // Shows the server remarks, or "-" when there are none.
                        proveReason.setText("不通过原因为：" + (StringUtils.isEmpty(item.getRemarks()) ? "-" : item.getRemarks()));
                        proveTipOne.setText("请点击【修改证件】重新上传" + item.getPlate() + "的卖车证明或情况说明");
                        proveTipTwo.setText("若想修改替换的新车辆" + item.getNew_plate() + "，请点击【替换其他车辆】从车辆列表中重新选择车辆进行替换");
                        prove_path = item.getProve_url();
                        Glide.with(mContext)
                                .load(Model.URL_BASE_IMAGE_PATH + prove_path)
                                .transform(new RoundedCorners(5))
                                .fitCenter()
                                .error(AppBranchUtil.getDefaultDrawable())
                                .into(proveUrl);
                        proveLayout.setVisibility(View.VISIBLE);
                    } else {
                        refreshData(adapterPosition);
                    }
                }
            });

        }
    };


    @Override
    protected void onResume() {
        super.onResume();
        // Reports page start and resume to the analytics agent under TAG; onPause sends the
        // matching end and pause.
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
        // Dismisses any open progress dialog when the screen is paused, including one still
        // waiting on a request.
        disDialog();
    }


}
