/*
 * Lets the user record videos for one dispatch in three grids (before loading, in transit, after
 * unloading), upload them, delete them, and see the dispatch's video status. Opening the screen
 * fetches the dispatch detail, and refreshData rebuilds the three grid lists from it. Tapping an
 * add tile sets video_type and opens the system recorder. onActivityResult copies the clip,
 * compresses it when it is over 20 MiB, uploads it with request 1399, registers the returned URL
 * with request 2329, and then reloads with 2202. Every response comes back through the single
 * httpCallBack, keyed by request code.
 */
package com.dorbelia.tma.tjyf.myhome.dispatchlist.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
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
import com.common.utils.TimeUtils;
import com.common.utils.ToastUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.iceteck.silicompressorr.SiliCompressor;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.mydiscover.player.AliyunVideoPlayerOneActivity;
import com.dorbelia.tma.tjyf.myhome.assignlist.entity.DispatchData;
import com.dorbelia.tma.tjyf.myhome.dispatchlist.detail.entity.UploadVideoData;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the location listener itself, so the client started in initLocation delivers each fix
 * to onLocationChanged, which keeps lat and lon current for the register request.
 */
public class UploadVideoActivity extends BaseActivity implements AMapLocationListener {
    @BindView(R.id.LoadLayout)
    LinearLayout LoadLayout;
    @BindView(R.id.authority_setting)
    TextView authoritySetting;
    @BindView(R.id.example_image)
    ImageView exampleImage;
    @BindView(R.id.example_tip)
    TextView exampleTip;
    @BindView(R.id.headerLayout)
    RelativeLayout headerLayout;
    @BindView(R.id.if_valuable_goods_tip)
    TextView if_valuable_goods_tip;
    @BindView(R.id.recycleLoad)
    RecyclerView recycleLoad;
    @BindView(R.id.recycleService)
    RecyclerView recycleService;
    @BindView(R.id.recycleUnderway)
    RecyclerView recycleUnderway;
    @BindView(R.id.scrollViewLayout)
    NestedScrollView scrollViewLayout;
    @BindView(R.id.serviceLayout)
    LinearLayout serviceLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.underwayLayout)
    LinearLayout underwayLayout;

    /**
     * Used both as the log tag and as the analytics page name in onResume and onPause.
     */
    private final String TAG = UploadVideoActivity.class.getSimpleName();
    /**
     * Set to this activity in initParameters; doRequest and disDialog cast it back to Activity, so
     * it must keep pointing at an Activity.
     */
    private Context mContext;
    /**
     * Reused for every outgoing intent (player and recorder); each use assigns a fresh Intent
     * before starting it.
     */
    private Intent mIntent;
    private Unbinder unbinder;
    /**
     * Per-grid limits shown in the over-limit toast. The click handlers compare them against list
     * sizes that also count the add tile.
     */
    private int maxLoadCount = 5;
    private int maxUnderwayCount = 20;
    private int maxServiceCount = 5;
    private DispatchData dispatchData;
    private String dispatchId = "";
    private String fromPage = "";
    /**
     * Last good fix, read when request 2329 is built; both stay 0.0 until the first fix with error
     * code 0 arrives.
     */
    private double lon = 0.0, lat = 0.0;
    /**
     * Backing lists for the three grids. They are declared above the adapter fields because those
     * field initializers pass them in. refreshData later replaces all three with new lists and
     * hands them to the adapters.
     */
    private ArrayList<UploadVideoData> loadList = new ArrayList<>();
    private ArrayList<UploadVideoData> underwayList = new ArrayList<>();
    private ArrayList<UploadVideoData> serviceList = new ArrayList<>();

    /**
     * Created in initLocation and released in releaseOnDestroy, which stops it and sets both
     * fields to null.
     */
    public AMapLocationClient mlocationClient;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Starts true. onLocationChanged clears it on error code 12 and sets it again on a good fix,
     * and getLocalPermission returns true only while it holds.
     */
    private boolean isLocationObtain = true;

    /**
     * The clip that request 1399 uploads: first the copied recording, then replaced by the
     * compressed file when compression runs.
     */
    private File videoFile;
    private final int REQUEST_CODE_RECORD_VIDEO = 1000;
    /**
     * Grid of the next recording: 1 for before loading, 2 for in transit, 3 for after unloading.
     * It is set by the tapped add tile and read only when request 2329 is sent, after the upload
     * has finished.
     */
    private int video_type = 1;

    /**
     * Shared by every dialog in the class; each dialog's click handler dismisses through this
     * field, so it refers to the most recently created dialog.
     */
    AlertView alertView;

    @Override
    public void initParameters() {
        mContext = this;
        //获取首页携带的参数
        dispatchId = getIntent().getStringExtra("dispatchId");
        fromPage = getIntent().getStringExtra("fromPage");
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_upload_video_layout);
        // Binds the @BindView fields and @OnClick handler, so it must follow setContentView and
        // precede any use of those views in initValues.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        toolbarTitle.setText("" + mContext.getResources().getString(R.string.title_upload_video));
        toolbar.setNavigationIcon(R.mipmap.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The grids get layout managers and adapters before the first detail request, whose
        // success handler calls refreshData to fill them.
        initRecycleViewLoad();
        initRecycleViewUnderway();
        initRecycleViewService();

        // Loads the dispatch detail; on success httpCallBack stores dispatchData and rebuilds the
        // grids.
        doRequest(2202);
        // Starting location here lets fixes arrive while the user records; until one does, lat and
        // lon remain 0.0.
        initLocation();
        // Memory cache and disk cache are both skipped, so the example image is fetched again on
        // every open.
        Glide.with(mContext)
                .load("https://media.example/uploadvideo/upload_video_image.png")
                .transform(new RoundedCorners(5))
                .placeholder(R.drawable.example_zwsltp)
                .centerCrop()
                .error(R.drawable.example_zwsltp)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(exampleImage);
    }

    /**
     * 装货前视频
     */
    private void initRecycleViewLoad() {
        // Three columns, vertical; the same setup is repeated for each of the three grids.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);

        recycleLoad.setLayoutManager(gridLayoutManager);
        recycleLoad.setHasFixedSize(true);
        // Gives the adapter the current field list; refreshData swaps in new lists later.
        mLoadAdapter.setNewData(loadList);
        recycleLoad.setAdapter(mLoadAdapter);
    }

    /**
     * 运输途中要求拍视频
     */
    private void initRecycleViewUnderway() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);

        recycleUnderway.setLayoutManager(gridLayoutManager);
        recycleUnderway.setHasFixedSize(true);
        mUnderwayAdapter.setNewData(underwayList);
        recycleUnderway.setAdapter(mUnderwayAdapter);
    }

    /**
     * 卸货后续
     */
    private void initRecycleViewService() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);

        recycleService.setLayoutManager(gridLayoutManager);
        recycleService.setHasFixedSize(true);
        serviceAdapter.setNewData(serviceList);
        recycleService.setAdapter(serviceAdapter);
    }

    /**
     * Renders the after-unloading grid. Each row is either a recorded video (isVideo true),
     * showing time and address, or the shared add tile, which starts a recording with video_type
     * 3. Rows exist only after refreshData has set dispatchData, because the lists start empty, so
     * the getState call below always has data to read.
     */
    BaseQuickAdapter serviceAdapter = new BaseQuickAdapter<UploadVideoData, BaseViewHolder>(R.layout.item_upload_video_list_layout, serviceList) {
        @Override
        protected void convert(BaseViewHolder holder, UploadVideoData data) {
            RelativeLayout root = holder.getView(R.id.item_root);
            ImageView item_image = holder.getView(R.id.item_image);
            TextView item_delete = holder.getView(R.id.item_delete);
            TextView item_name = holder.getView(R.id.item_name);

            LinearLayout item_address_layout = holder.getView(R.id.item_address_layout);
            TextView item_address = holder.getView(R.id.item_address);
            // Both labels get the underline flag on every bind, whatever the row type, because
            // recycled row views move between video rows and the add tile.
            item_address.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            item_address.getPaint().setAntiAlias(true);
            item_name.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            item_name.getPaint().setAntiAlias(true);
            // For the add tile this grid hides the address row with INVISIBLE, which keeps its
            // space; the other two grids use GONE.
            item_address_layout.setVisibility(data.isVideo() ? View.VISIBLE : View.INVISIBLE);

            LinearLayout item_image_layout = holder.getView(R.id.item_image_layout);
            // Picks the tile background: grey rounded for a video, white rounded for the add tile.
            int isVide = 0;
            if (data.isVideo()) {
                isVide = R.drawable.roundrect_gray_eee;
            } else {
                isVide = R.drawable.roundrect_white;
            }
            item_image_layout.setBackground(mContext.getResources().getDrawable(isVide));

            // The address row opens the info dialog. The fast-repeat guard is keyed by the view
            // id, which rows in all three grids share.
            item_address_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //防止重复点击
                    if (DataReqInterceptUtils.isFastDoubleRequest(R.id.item_address_layout)) {
                        return;
                    }
                    showTipDialog(data);
                }
            });

            if (data.isVideo()) {
                item_address.setText(data.getAddress());
                // add_time is parsed to millis and reformatted to month-day and hour:minute,
                // dropping the year and the seconds.
                item_name.setText(TimeUtils.parseTimeToString(TimeUtils.parseStringToMillis(data.getAdd_time()), "MM-dd HH:mm"));
                // Every video row shows the same generic video thumbnail; no frame of the clip
                // itself is loaded.
                Glide.with(mContext)
                        .load("https://assets.example/image/static/default_image/defaultVideo.png")
                        .placeholder(R.drawable.icon_default)
                        .centerCrop()
                        .error(R.drawable.icon_default)
                        .into(item_image);
                // Delete is offered only while the dispatch state is 3 or lower.
                item_delete.setVisibility(dispatchData.getState() <= 3 ? View.VISIBLE : View.GONE);
            } else {
                // The add tile shows the add-photo drawable and never a delete button.
                Glide.with(mContext)
                        .load(R.drawable.icon_default_add_photo)
                        .placeholder(R.drawable.icon_default)
                        .centerCrop()
                        .error(R.drawable.icon_default)
                        .into(item_image);
                item_delete.setVisibility(View.GONE);
            }

            int position = holder.getAdapterPosition();
            item_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //防止重复点击
                    if (DataReqInterceptUtils.isFastDoubleRequest(R.id.item_delete)) {
                        return;
                    }
                    // Deletion is confirmed first; confirming sends request 2330 with this row's
                    // id.
                    showDeleteTipDialog(data);
                }
            });
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //防止重复点击
                    if (DataReqInterceptUtils.isFastDoubleRequest(R.id.item_root)) {
                        return;
                    }
                    // A video row plays its clip by prefixing the stored relative video_url with
                    // the shared base path.
                    if (data.isVideo()) {
                        mIntent = new Intent(mContext, AliyunVideoPlayerOneActivity.class);
                        mIntent.putExtra("title", "上传视频");
                        mIntent.putExtra("video_link", Model.URL_BASE_IMAGE_PATH + data.getVideo_url());
                        startActivity(mIntent);
                    } else {
                        // The size includes the add tile. With maxServiceCount 5 the toast appears
                        // only once the list has 7 entries, that is 6 videos plus the add tile.
                        if (serviceList.size() > maxServiceCount + 1) {
                            ToastUtils.show(mContext, "最多上传" + maxServiceCount + "个视频", 1500);
                            return;
                        }
                        // video_type must be set before the recorder opens, because the register
                        // request reads it only after the upload completes.
                        video_type = 3;
                        toUpLoadVideo();
                    }
                }
            });
        }
    };
    /**
     * Renders the in-transit grid the same way as serviceAdapter, except that the add tile hides
     * the address row with GONE and starts a recording with video_type 2. refreshData puts every
     * fetched video into this grid's list.
     */
    BaseQuickAdapter mUnderwayAdapter = new BaseQuickAdapter<UploadVideoData, BaseViewHolder>(R.layout.item_upload_video_list_layout, underwayList) {
        @Override
        protected void convert(BaseViewHolder holder, UploadVideoData data) {
            RelativeLayout root = holder.getView(R.id.item_root);
            ImageView item_image = holder.getView(R.id.item_image);
            TextView item_delete = holder.getView(R.id.item_delete);
            TextView item_name = holder.getView(R.id.item_name);

            LinearLayout item_address_layout = holder.getView(R.id.item_address_layout);
            TextView item_address = holder.getView(R.id.item_address);
            item_address.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            item_address.getPaint().setAntiAlias(true);
            item_name.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            item_name.getPaint().setAntiAlias(true);

            LinearLayout item_image_layout = holder.getView(R.id.item_image_layout);
            int isVide = 0;
            if (data.isVideo()) {
                isVide = R.drawable.roundrect_gray_eee;
            } else {
                isVide = R.drawable.roundrect_white;
            }
            item_image_layout.setBackground(mContext.getResources().getDrawable(isVide));
            // GONE here collapses the address row on the add tile, so that tile is shorter than
            // video tiles.
            item_address_layout.setVisibility(data.isVideo() ? View.VISIBLE : View.GONE);

            item_address_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //防止重复点击
                    if (DataReqInterceptUtils.isFastDoubleRequest(R.id.item_address_layout)) {
                        return;
                    }
                    showTipDialog(data);
                }
            });

            if (data.isVideo()) {
                item_address.setText(data.getAddress());
                item_name.setText(TimeUtils.parseTimeToString(TimeUtils.parseStringToMillis(data.getAdd_time()), "MM-dd HH:mm"));
                Glide.with(mContext)
                        .load("https://assets.example/image/static/default_image/defaultVideo.png")
                        .placeholder(R.drawable.icon_default)
                        .centerCrop()
                        .error(R.drawable.icon_default)
                        .into(item_image);
                // Same rule as the other grids: delete shows only while the state is 3 or lower.
                item_delete.setVisibility(dispatchData.getState() <= 3 ? View.VISIBLE : View.GONE);
            } else {
                Glide.with(mContext)
                        .load(R.drawable.icon_default_add_photo)
                        .placeholder(R.drawable.icon_default)
                        .centerCrop()
                        .error(R.drawable.icon_default)
                        .into(item_image);
                item_delete.setVisibility(View.GONE);
            }

            int position = holder.getAdapterPosition();
            item_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //防止重复点击
                    if (DataReqInterceptUtils.isFastDoubleRequest(R.id.item_delete)) {
                        return;
                    }
                    showDeleteTipDialog(data);
                }
            });
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //防止重复点击
                    if (DataReqInterceptUtils.isFastDoubleRequest(R.id.item_root)) {
                        return;
                    }
                    if (data.isVideo()) {
                        mIntent = new Intent(mContext, AliyunVideoPlayerOneActivity.class);
                        mIntent.putExtra("title", "上传视频");
                        mIntent.putExtra("video_link", Model.URL_BASE_IMAGE_PATH + data.getVideo_url());
                        startActivity(mIntent);
                    } else {
                        // With maxUnderwayCount 20 the toast appears once the list reaches 22
                        // entries, that is 21 videos plus the add tile.
                        if (underwayList.size() > maxUnderwayCount + 1) {
                            ToastUtils.show(mContext, "最多上传" + maxUnderwayCount + "个视频", 1500);
                            return;
                        }
                        // Marks the next recording as in transit for request 2329.
                        video_type = 2;
                        toUpLoadVideo();
                    }
                }
            });
        }
    };

    /**
     * Renders the before-loading grid like the other two; its add tile starts a recording with
     * video_type 1.
     */
    BaseQuickAdapter mLoadAdapter = new BaseQuickAdapter<UploadVideoData, BaseViewHolder>(R.layout.item_upload_video_list_layout, loadList) {
        @Override
        protected void convert(BaseViewHolder holder, UploadVideoData data) {
            RelativeLayout root = holder.getView(R.id.item_root);
            ImageView item_image = holder.getView(R.id.item_image);
            TextView item_delete = holder.getView(R.id.item_delete);
            TextView item_name = holder.getView(R.id.item_name);

            LinearLayout item_address_layout = holder.getView(R.id.item_address_layout);
            TextView item_address = holder.getView(R.id.item_address);
            item_address.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            item_address.getPaint().setAntiAlias(true);
            item_name.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            item_name.getPaint().setAntiAlias(true);

            LinearLayout item_image_layout = holder.getView(R.id.item_image_layout);
            int isVide = 0;
            if (data.isVideo()) {
                isVide = R.drawable.roundrect_gray_eee;
            } else {
                isVide = R.drawable.roundrect_white;
            }
            item_image_layout.setBackground(mContext.getResources().getDrawable(isVide));
            // Collapses the address row on the add tile, as in the in-transit grid.
            item_address_layout.setVisibility(data.isVideo() ? View.VISIBLE : View.GONE);

            item_address_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //防止重复点击
                    if (DataReqInterceptUtils.isFastDoubleRequest(R.id.item_address_layout)) {
                        return;
                    }
                    showTipDialog(data);
                }
            });

            if (data.isVideo()) {
                item_address.setText(data.getAddress());
                item_name.setText(TimeUtils.parseTimeToString(TimeUtils.parseStringToMillis(data.getAdd_time()), "MM-dd HH:mm"));
                Glide.with(mContext)
                        .load("https://assets.example/image/static/default_image/defaultVideo.png")
                        .placeholder(R.drawable.icon_default)
                        .centerCrop()
                        .error(R.drawable.icon_default)
                        .into(item_image);
                item_delete.setVisibility(dispatchData.getState() <= 3 ? View.VISIBLE : View.GONE);
            } else {
                Glide.with(mContext)
                        .load(R.drawable.icon_default_add_photo)
                        .placeholder(R.drawable.icon_default)
                        .centerCrop()
                        .error(R.drawable.icon_default)
                        .into(item_image);
                item_delete.setVisibility(View.GONE);
            }

            int position = holder.getAdapterPosition();
            item_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //防止重复点击
                    if (DataReqInterceptUtils.isFastDoubleRequest(R.id.item_delete)) {
                        return;
                    }
                    showDeleteTipDialog(data);
                }
            });
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //防止重复点击
                    if (DataReqInterceptUtils.isFastDoubleRequest(R.id.item_root)) {
                        return;
                    }
                    if (data.isVideo()) {
                        mIntent = new Intent(mContext, AliyunVideoPlayerOneActivity.class);
                        mIntent.putExtra("title", "上传视频");
                        mIntent.putExtra("video_link", Model.URL_BASE_IMAGE_PATH + data.getVideo_url());
                        startActivity(mIntent);
                    } else {
                        // With maxLoadCount 5 this rejects only once the list reaches 7 entries.
                        if (loadList.size() > maxLoadCount + 1) {
                            ToastUtils.show(mContext, "最多上传" + maxLoadCount + "个视频", 1500);
                            return;
                        }
                        // Marks the next recording as before loading for request 2329.
                        video_type = 1;
                        toUpLoadVideo();
                    }
                }
            });
        }
    };

    /**
     * Info-only dialog with one button. add_time is shown here as the raw server string, unlike
     * the reformatted label in the grid.
     */
    private void showTipDialog(UploadVideoData data) {
        String msg = "拍摄地点：" + data.getAddress() + "\n" +
                "拍摄时间：" + data.getAdd_time();
        alertView = new AlertView("温馨提示", msg + "", null, new String[]{"我知道了"}, null, mContext,
                AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object object, int position) {
                if (position == 0) {
                    alertView.dismissImmediately();
                }
            }
        });
        alertView.show();
    }

    /**
     * Button index 0 only dismisses; index 1 dismisses and sends request 2330 with the row id, and
     * the success of that request reloads the detail.
     */
    private void showDeleteTipDialog(UploadVideoData data) {
        String msg = "";
        msg = msg + "是否删除该视频？";
        alertView = new AlertView("温馨提示", msg + "", null,
                new String[]{"取消", "确认"},
                null, mContext,
                AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object object, int position) {
                switch (position) {
                    case 0: {
                        alertView.dismissImmediately();
                        break;
                    }
                    case 1: {
                        alertView.dismissImmediately();
                        doRequest(2330, data.getId());
                        break;
                    }
                }
            }
        });
        alertView.show();
    }

    /**
     * Opens the system video recorder directly when camera and microphone are both already
     * granted. Otherwise it explains why and, on confirm, asks through getPermission, which
     * launches the same intent on a full grant. Either way the result returns to onActivityResult
     * under REQUEST_CODE_RECORD_VIDEO.
     */
    private void toUpLoadVideo() {
        if (XXPermissions.isGrantedPermissions(mContext, Permission.CAMERA) && XXPermissions.isGrantedPermissions(mContext, Permission.RECORD_AUDIO)) {
            mIntent = new Intent();
            mIntent.setAction(MediaStore.ACTION_VIDEO_CAPTURE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // From API 24 the intent also carries the read-URI grant flag, for the content URI
                // the recorder returns.
                mIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            // 150L * 1024 * 1024 = 157,286,400 bytes; the long literal keeps the product a long,
            // which is the type this extra takes.
            mIntent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, 150L * 1024 * 1024); //最大值为150M
            // Stops recording at one and a half minutes.
            mIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 90);//录制时长秒
            startActivityForResult(mIntent, REQUEST_CODE_RECORD_VIDEO);
        } else {
            alertView = new AlertView("温馨提示", "APP将要访问您的相机和录音\n权限用于视频录制，是否允许访问？", null,
                    new String[]{"取消", "确定"}, null, mContext,
                    AlertView.Style.Alert, new OnItemClickListener() {
                @Override
                public void onItemClick(Object object, int position) {
                    switch (position) {
                        case 0: {
                            alertView.dismissImmediately();
                            break;
                        }
                        case 1: {
                            alertView.dismissImmediately();
                            getPermission();
                            break;
                        }
                    }
                }
            });
            alertView.show();
        }
    }

    /**
     * Dispatches by request code. Each branch shows the progress dialog and posts a form through
     * OkHttpUtils, passing the code both as tag and as request id. The response comes back to
     * httpCallBack under the same code, which hides the dialog. objects carries the extra
     * argument: the uploaded video URL for 2329 and the video id for 2330.
     */
    @Override
    public void doRequest(int request, Object... objects) {
        Map<String, Object> queryMap = new HashMap<>();
        Map<String, Object> mParamsMap = new HashMap<>();
        // Empty file list for the plain form requests; only 1399 builds its own list with a file.
        ArrayList<FormFile> listData = new ArrayList<>();
        switch (request) {
            case 2202: {
                showDialog();
                // The token comes from shared preferences with an empty default; paramsForLog
                // strips it before the parameters are logged.
                mParamsMap.put("token", (String) SPUtils.get(mContext, "token", ""));
                mParamsMap.put("deviceId", CommonUtils.getUUID(mContext));
                mParamsMap.put("dispatch_id", dispatchId);
                String dispatchDetailStr = paramsForLog(mParamsMap);
                BLogUtils.e(TAG, "dispatchDetailJson=" + dispatchDetailStr);
                new OkHttpUtils().postFormContext(
                        request + "",
                        "https://api.example/api/dispatch/info.htm",
                        mParamsMap, listData,
                        request,
                        httpCallBack,
                        mContext,
                        (Activity) mContext);
            }
            break;
            // Multipart upload of videoFile under the key picturePath, with fixed type 2 and
            // businessType 7 and no token. videoFile must already point at the clip to send.
            case 1399: {
                showDialog();
                ArrayList<FormFile> files = new ArrayList<>();
                FormFile fileZm = new FormFile();
                fileZm.setKeyName("picturePath");
                fileZm.setFile(videoFile);
                files.add(fileZm);
                Map<String, Object> parMaps = new HashMap<>();
                parMaps.put("type", 2);
                parMaps.put("businessType", 7);
                BLogUtils.e(TAG, "mPicFileStr=" + JsonUtil.objectToJson(parMaps));
                OkHttpUtils okHttpUtils = new OkHttpUtils();
                okHttpUtils.postFormContext(
                        request + "",
                        "https://api.example/api/obs/streamUpload.htm",
                        parMaps, files,
                        request,
                        httpCallBack,
                        mContext,
                        (Activity) mContext);
            }
            break;
            // Registers the uploaded URL against the dispatch. It reads dispatchData, lon, lat and
            // video_type at send time, so it relies on an earlier successful 2202.
            case 2329: {
                showDialog();
                mParamsMap.put("token", (String) SPUtils.get(mContext, "token", ""));
                mParamsMap.put("deviceId", CommonUtils.getUUID(mContext));
                mParamsMap.put("dispatch_id", "" + dispatchData.getId());
                mParamsMap.put("lon", lon);
                mParamsMap.put("lat", lat);
                mParamsMap.put("video_type", video_type);
                // objects[0] must be the URL string taken from the 1399 response; any other type
                // fails the cast.
                mParamsMap.put("video_url", (String) objects[0]);
                String loginStr = paramsForLog(mParamsMap);
                BLogUtils.e(TAG, "setDispatchVideoJson=" + loginStr);
                OkHttpUtils okHttpUtils = new OkHttpUtils();
                okHttpUtils.postFormContext(
                        request + "",
                        "https://api.example/api/dispatch/setDispatchVideo.htm",
                        mParamsMap, listData,
                        request,
                        httpCallBack,
                        mContext,
                        (Activity) mContext);
            }
            break;
            case 2330: {
                showDialog();
                mParamsMap.put("token", (String) SPUtils.get(mContext, "token", ""));
                mParamsMap.put("deviceId", CommonUtils.getUUID(mContext));
                // objects[0] must be a boxed Integer; the cast unboxes it.
                mParamsMap.put("id", (int) objects[0]);
                String loginStr = paramsForLog(mParamsMap);
                BLogUtils.e(TAG, "voidDispatchVideoJson=" + loginStr);
                OkHttpUtils okHttpUtils = new OkHttpUtils();
                okHttpUtils.postFormContext(
                        request + "",
                        "https://api.example/api/dispatch/voidDispatchVideo.htm",
                        mParamsMap, listData,
                        request,
                        httpCallBack,
                        mContext,
                        (Activity) mContext);
            }
            break;
        }
    }

    // 请求参数的日志内容，不含登录令牌
    private String paramsForLog(Map<String, Object> params) {
        // Works on a copy, so the map that is actually posted keeps its token.
        Map<String, Object> logParams = new HashMap<>(params);
        logParams.remove("token");
        return JsonUtil.objectToJson(logParams);
    }

    /**
     * Returns the byte count through FileInputStream.available, which for a local file is its
     * remaining length. A missing file is created empty and reported as 0. onActivityResult
     * compares this value with the 20 MiB threshold.
     */
    public long getFileSizes(File f) throws Exception {
        long size = 0;
        if (f.exists()) {
            FileInputStream fis = null;
            fis = new FileInputStream(f);
            size = fis.available();
        } else {
            f.createNewFile();
            System.out.println("文件不存在");
        }
        return size;
    }

    /**
     * Rebuilds all three lists from dispatchData. Every fetched video goes into the in-transit
     * list, then one shared add tile (isVideo false) is appended to each list, so the add tile is
     * always the last row. It then chooses the status tip's text, colour and left icon from state
     * and upload_video_state. It must run only after dispatchData is set, since it dereferences
     * it.
     */
    public void refreshData() {
        ArrayList<UploadVideoData> listVideo = dispatchData.getDispatchVideo();
        loadList = new ArrayList<>();
        underwayList = new ArrayList<>();
        serviceList = new ArrayList<>();
        if (listVideo != null && listVideo.size() > 0) {
            underwayList.addAll(listVideo);
        }
        // A single instance is shared by all three lists; it carries no data, only the add-tile
        // flag.
        UploadVideoData uploadVideoData = new UploadVideoData();
        uploadVideoData.setVideo(false);
        loadList.add(uploadVideoData);
        underwayList.add(uploadVideoData);
        serviceList.add(uploadVideoData);
        mLoadAdapter.setNewData(loadList);
        mUnderwayAdapter.setNewData(underwayList);
        serviceAdapter.setNewData(serviceList);
        if_valuable_goods_tip.setVisibility(View.VISIBLE);
        // From state 3 upward the tip is filled with the uploaded count, for example 4 when the
        // server returns four videos or 0 when the list is null, and the tip ends up GONE.
        if (dispatchData.getState() >= 3) {
            if_valuable_goods_tip.setText("已上传" + (listVideo == null ? 0 : listVideo.size()) + "个运输途中视频");
            if_valuable_goods_tip.setTextColor(mContext.getResources().getColor(R.color.word_black_66));
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_highgoods_warn_video);
            // setCompoundDrawables draws nothing without bounds; using the minimum size draws the
            // icon at its intrinsic size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            if_valuable_goods_tip.setCompoundDrawables(drawable, null, null, null);
            if_valuable_goods_tip.setVisibility(View.GONE);
        } else {
            // Below state 3: upload_video_state 1 shows the done message in grey; otherwise a red
            // prompt is shown, with one wording for state 2 and another for any other state.
            if (dispatchData.getUpload_video_state() == 1) {
                if_valuable_goods_tip.setText("您已完成今日运输途中视频的拍摄");
                if_valuable_goods_tip.setTextColor(mContext.getResources().getColor(R.color.word_black_66));
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_highgoods_warn_underway);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                if_valuable_goods_tip.setCompoundDrawables(drawable, null, null, null);
            } else {
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_highgoods_warn_unload);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                if (dispatchData.getState() == 2) {
                    if_valuable_goods_tip.setText("今日尚未上传人货车视频，请尽快拍摄上传");
                    if_valuable_goods_tip.setTextColor(mContext.getResources().getColor(R.color.word_red_e16366));
                    if_valuable_goods_tip.setCompoundDrawables(drawable, null, null, null);
                } else {
                    if_valuable_goods_tip.setText("装货后，请尽快上传人货车视频");
                    if_valuable_goods_tip.setTextColor(mContext.getResources().getColor(R.color.word_red_e16366));
                    if_valuable_goods_tip.setCompoundDrawables(drawable, null, null, null);
                }
            }
        }
    }

    /**
     * One callback for every request, switching on the code passed to postFormContext. Each branch
     * parses the JSON body and treats state 200 as success; any other state shows msg as a toast.
     * Parse errors are caught and only logged.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int request, String result) {
            switch (request) {
                // Handles a login response: state 200 saves the whole body through UserLoginUtil,
                // and a msg containing TimeOut gets a fixed timeout toast instead of the server
                // text.
                case 1202: {
                    BLogUtils.e(TAG, "LoginSuccess=" + result.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(result.toString());
                        if (jsonObject.getInt("state") == 200) {
                            //账号密码登录成功后把数据保存到本地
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
                break;
                // A successful upload returns the stored path in datas, which goes straight into
                // request 2329; without datas the chain stops here.
                case 1399: {
                    disDialog();
                    BLogUtils.e(TAG, "takePhotoSuccess=" + result.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(result.toString());
                        if (jsonObject.getInt("state") == 200) {
                            //上传视频成功
                            if (jsonObject.has("datas")) {
                                String video_url = jsonObject.getString("datas");
                                doRequest(2329, video_url);
                            }
                        } else {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "takePhoto exception=" + e.getMessage());
                    }
                }
                break;
                // Registering and deleting both end by reloading with 2202, so the grids mirror
                // the server list rather than being edited locally.
                case 2329: {
                    BLogUtils.e(TAG, "setDispatchVideoSuccess=" + result.toString());
                    disDialog();
                    try {
                        JSONObject jsonObject = new JSONObject(result.toString());
                        if (jsonObject.getInt("state") == 200) {
                            doRequest(2202);
                        } else {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "setDispatchVideo exception=" + e.getMessage());
                    }
                }
                break;
                case 2330: {
                    BLogUtils.e(TAG, "voidDispatchVideoSuccess=" + result.toString());
                    disDialog();
                    try {
                        JSONObject jsonObject = new JSONObject(result.toString());
                        if (jsonObject.getInt("state") == 200) {
                            doRequest(2202);
                        } else {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "voidDispatchVideo exception=" + e.getMessage());
                    }
                }
                break;
                // datas is mapped onto DispatchData and refreshData redraws; a mapping failure is
                // caught and logged, and the previous grids stay as they were.
                case 2202: {
                    disDialog();
                    BLogUtils.e(TAG, "dispatchDetailSuccess=" + result.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(result.toString());
                        if (jsonObject.getInt("state") == 200) {
                            JSONObject obj = jsonObject.getJSONObject("datas");
                            dispatchData = JsonUtil.jsonToBean(obj.toString(), DispatchData.class);
                            refreshData();
                        } else {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "dispatchDetail exception=" + e.getMessage());
                    }
                }
                break;
            }
        }

        @Override
        public void onError(int i, String s, int errorCode) {
            // Hides the progress dialog, logs the failure, and hands it together with this same
            // callback to UserLoginUtil.dealWithError.
            super.onError(i, s, errorCode);
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (s == null ? "" : s.toString()) + ",requestCode=" + i + "errorCode," + errorCode);
            UserLoginUtil.dealWithError(UploadVideoActivity.this, mContext, i, s, errorCode, httpCallBack);
        }
    };

    /**
     * Loads a server-relative image path, prefixed with Model.URL_BASE_IMAGE_PATH, into view with
     * 5 px rounded corners, using resource_id as both placeholder and error image.
     */
    private void glideView(ImageView view, String imageUrl, int resource_id) {
        Glide.with(mContext)
                .load(Model.URL_BASE_IMAGE_PATH + imageUrl)
                .transform(new RoundedCorners(5))
                .placeholder(resource_id)
                .centerCrop()
                .error(resource_id)
                .into(view);
    }

    @Override
    public void onClickable(int viewId) {

    }

    /**
     * 初始化定位
     */
    public void initLocation() {
        // The consent calls come before the client is built, and the whole setup sits in try
        // because construction can throw; on failure the exception is only logged and no fixes
        // arrive.
        try {
            AMapLocationClient.updatePrivacyAgree(getApplicationContext(), true);
            AMapLocationClient.updatePrivacyShow(getApplicationContext(), true, true);
            mlocationClient = new AMapLocationClient(getApplicationContext());
            //初始化定位参数
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mlocationClient.setLocationListener(this);
            //设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位间隔,单位毫秒
            mLocationOption.setInterval(2000);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            //启动定位
            mlocationClient.startLocation();
        } catch (Exception e) {
            BLogUtils.e(TAG, "initLocation exception=" + e.getMessage());
        }
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Null results are ignored; only error code 0 updates lat, lon and the shared
        // Model.locationAddress.
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                BLogUtils.e(TAG, "getLatitude=" + amapLocation.getLatitude() + ",getLongitude=" + amapLocation.getLongitude());
                amapLocation.getLocationType();//获取当前定位结果来源
                lat = amapLocation.getLatitude();//获取纬度
                lon = amapLocation.getLongitude();//获取经度
                Model.locationAddress = amapLocation.getAddress();
                amapLocation.getAccuracy();//获取精度信息
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date(amapLocation.getTime());
                df.format(date);//定位时间
                isLocationObtain = true;
            } else {
                //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息
                if (amapLocation.getErrorCode() == 12) {
                    BLogUtils.e(TAG, "缺少定位权限");
                    // Only code 12 clears isLocationObtain; other error codes are logged and leave
                    // the last good fix in place.
                    isLocationObtain = false;
                }
                BLogUtils.e(TAG, "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());

            }
        }
    }

    /**
     * Returns true only when both location permissions are granted and the last error was not code
     * 12. Otherwise it starts an asynchronous permission request and returns false at once, so a
     * caller has to check again after the user answers.
     */
    public boolean getLocalPermission() {
        if (XXPermissions.isGrantedPermissions(mContext, Permission.ACCESS_COARSE_LOCATION, Permission.ACCESS_FINE_LOCATION) && isLocationObtain) {
            return true;
        } else {
            XXPermissions.with(mContext)
                    .permission(Permission.ACCESS_COARSE_LOCATION)
                    .permission(Permission.ACCESS_FINE_LOCATION)
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            if (all) {
                                BLogUtils.e(TAG, "用户同意了全部定位权限");
                            } else {
                                BLogUtils.e(TAG, "用户同意了部分定位权限");
                            }
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            if (never) {
                                BLogUtils.e(TAG, "用户永久拒绝了定位权限");
                                // Avoids opening a second dialog over one that is already showing.
                                if (alertView == null || !alertView.isShowing()) {
                                    String msg = "";
                                    msg = msg + "请点击【去设置】按钮后，在\n【" + "权限管理】中打开定位权限后\n才可以进行后续操作，是否去\n设置？";
                                    alertView = new AlertView("温馨提示", msg + "", null, new String[]{"取消", "去设置"}, null, mContext,
                                            AlertView.Style.Alert, new OnItemClickListener() {
                                        @Override
                                        public void onItemClick(Object object, int position) {
                                            switch (position) {
                                                // Only index 1, the settings button, has a branch;
                                                // it opens the permission page for both location
                                                // permissions.
                                                case 1: {
                                                    XXPermissions.startPermissionActivity(mContext, Permission.ACCESS_COARSE_LOCATION, Permission.ACCESS_FINE_LOCATION);
                                                    break;
                                                }
                                            }
                                        }
                                    });
                                    alertView.show();
                                }
                            } else {
                                BLogUtils.e(TAG, "获取定位权限失败");
                            }
                        }
                    });
        }
        return false;
    }

    /**
     * ButterKnife routes the two bound views here; each path is guarded against fast repeats by
     * its own view id.
     */
    @OnClick({R.id.authority_setting, R.id.example_image})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.authority_setting: {
                //防止重复点击
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.authority_setting)) {
                    return;
                }
                toSystemSettingPage();
                break;
            }
            case R.id.example_image: {
                //防止重复点击
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.example_image)) {
                    return;
                }
                // The example image opens the player on a fixed example clip, not a
                // server-relative path.
                mIntent = new Intent(mContext, AliyunVideoPlayerOneActivity.class);
                mIntent.putExtra("title", "示例视频");
                mIntent.putExtra("video_link", "https://media.example/uploadvideo/upload_video_example.mp4");
                startActivity(mIntent);
                break;
            }
        }
    }

    /**
     * Handles only a successful recording. The returned content URI is copied in 8192-byte chunks
     * into video_temp.mp4 in the app's external files directory, overwriting any earlier clip.
     * Files over 20 MiB (20,971,520 bytes) are compressed off the main thread before upload;
     * smaller ones go straight to request 1399. A failed copy returns without uploading.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_RECORD_VIDEO && resultCode == Activity.RESULT_OK) {
            try {
                // A null intent or null data URI throws here and lands in the outer catch, which
                // only logs it.
                BLogUtils.e(TAG, "data2=" + data.getData().toString());
                Uri uri = data.getData();
                BLogUtils.e(TAG, "data2=" + uri.toString());
                try {
                    // 在私有目录创建文件
                    videoFile = new File(mContext.getExternalFilesDir(null), "video_temp.mp4");

                    // 复制文件内容
                    InputStream input = getContentResolver().openInputStream(uri);
                    FileOutputStream output = new FileOutputStream(videoFile);

                    byte[] buffer = new byte[8192];
                    int len;
                    while ((len = input.read(buffer)) != -1) {
                        output.write(buffer, 0, len);
                    }
                    output.close();
                    input.close();
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                BLogUtils.e(TAG, "最终可用路径=" + videoFile.getAbsolutePath());
                BLogUtils.e(TAG, "getFileSizes=" + getFileSizes(videoFile));
                // For example, a 30 MiB clip takes the compression path, while a 12 MiB clip
                // uploads as is.
                if (getFileSizes(videoFile) > (20 * 1024 * 1024)) {
                    //视频压缩
                    ToastUtils.show(mContext, "视频压缩中", 1500);
                    showDialog();
                    // The file named temp.mp4 is passed as the compressor's destination argument;
                    // the task's returned path, not this name, becomes videoFile.
                    File destinationDirectory = new File(mContext.getExternalFilesDir(null), "temp.mp4");
                    BLogUtils.e(TAG, "destinationDirectory=" + destinationDirectory.getAbsolutePath());
                    new VideoCompressAsyncTask(mContext).execute(videoFile.getAbsolutePath(), destinationDirectory.getAbsolutePath());
                } else {
                    BLogUtils.e(TAG, "getFileSizesLast=" + getFileSizes(videoFile));
                    doRequest(1399);
                }
            } catch (Exception e) {
                BLogUtils.e(TAG, "onActivityResultException=" + e.getMessage());
            }
        }
    }

    /**
     * Asks for camera and microphone together; the callbacks decide whether to record, warn, or
     * offer system settings.
     */
    private void getPermission() {
        XXPermissions.with(this)
                .permission(Permission.CAMERA)
                .permission(Permission.RECORD_AUDIO)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // Only a full grant opens the recorder; a partial grant shows a toast for
                        // each permission still missing and records nothing.
                        if (all) {
                            mIntent = new Intent();
                            mIntent.setAction(MediaStore.ACTION_VIDEO_CAPTURE);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                mIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            }
                            mIntent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, 150L * 1024 * 1024); //最大值为150M
                            mIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 90);//录制时长秒
                            startActivityForResult(mIntent, REQUEST_CODE_RECORD_VIDEO);
                        } else {
                            if (!XXPermissions.isGrantedPermissions(mContext, Permission.CAMERA)) {
                                ToastUtils.show(mContext, "您拒绝了获取相机权限，无法录制视频", 1500);
                            }
                            if (!XXPermissions.isGrantedPermissions(mContext, Permission.RECORD_AUDIO)) {
                                ToastUtils.show(mContext, "您拒绝了获取录音权限，视频录制无法录制声音", 1500);
                            }
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // A permanent denial can only be undone in system settings, so the dialog
                        // offers to open them for camera and audio.
                        if (never) {
                            alertView = new AlertView("温馨提示", "请到手机的设置页面【打开相机\n和录音】权限后才可以使用，是\n否去设置？", null, new String[]{"取消", "确定"},
                                    null, mContext, AlertView.Style.Alert, new OnItemClickListener() {
                                @Override
                                public void onItemClick(Object object, int position) {
                                    switch (position) {
                                        case 0: {
                                            alertView.dismissImmediately();
                                            break;
                                        }
                                        case 1: {
                                            alertView.dismissImmediately();
                                            XXPermissions.startPermissionActivity(mContext, Permission.CAMERA, Permission.RECORD_AUDIO);
                                            break;
                                        }
                                    }
                                }
                            });
                            alertView.show();
                        } else {
                            BLogUtils.e(TAG, "获取拍照权限失败");
                        }
                    }
                });
    }

    @Override
    public void releaseOnDestroy() {
        // Views are unbound first, then the location client is stopped, destroyed, and both
        // location fields are nulled, so no further fixes reach this activity.
        if (unbinder != null) {//在所有代码之前销毁
            unbinder.unbind();
        }
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
            mLocationOption = null;
        }
    }

    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {
        // Skips dismissal once the activity is destroyed, since network callbacks and onPause can
        // still call this late.
        if (((Activity) mContext).isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }

    /**
     * Compresses a large recording off the main thread. As an inner class it writes the outer
     * videoFile and calls doRequest(1399) from onPostExecute on the main thread. paths[0] is the
     * source file and paths[1] the destination.
     */
    final class VideoCompressAsyncTask extends AsyncTask<String, String, String> {

        Context mContext;

        public VideoCompressAsyncTask(Context context) {
            mContext = context;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... paths) {
            String filePath = null;
            try {
                // 1280 and 720 are the target size arguments; on URISyntaxException filePath stays
                // null.
                filePath = SiliCompressor.with(mContext).
                        compressVideo(paths[0], paths[1], 1280, 720, 0);//720
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
            return filePath;
        }


        @Override
        protected void onPostExecute(String compressedFilePath) {
            super.onPostExecute(compressedFilePath);
            try {
                // A null path makes the File constructor throw; the catch logs it and no upload
                // request is sent.
                videoFile = new File(compressedFilePath);
                BLogUtils.e(TAG, "getFileSizesLast=" + getFileSizes(videoFile));
                disDialog();
                doRequest(1399);
            }catch (Exception e){
                BLogUtils.e(TAG, "onPostExecuteException=" + e.getMessage());
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page tracking is paired: start here, end in onPause, both named by TAG.
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(UploadVideoActivity.this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(UploadVideoActivity.this);
        // Hides any progress dialog whenever the activity leaves the foreground.
        disDialog();
    }

    /**
     * Opens a brand-specific permission screen chosen by the lowercased Build.BRAND. Some helpers
     * are shared by two brand strings, and any other brand gets the standard app details page. If
     * a brand helper throws, the catch falls back to that same details page.
     */
    private void toSystemSettingPage(){
        try{
            String brand = Build.BRAND;
            if (TextUtils.equals(brand.toLowerCase(), "redmi") || TextUtils.equals(brand.toLowerCase(), "xiaomi")){
                CommonUtils.gotoMiuiPermission(mContext);
            }else if (TextUtils.equals(brand.toLowerCase(), "meizu")){
                CommonUtils.gotoMeizuPermission(mContext);
            }else if (TextUtils.equals(brand.toLowerCase(), "huawei") || TextUtils.equals(brand.toLowerCase(), "honor")){
                CommonUtils.gotoHuaweiPermission(mContext);
            }else if (TextUtils.equals(brand.toLowerCase(), "oppo")){
                CommonUtils.gotoOppoPermission(mContext);
            }else if (TextUtils.equals(brand.toLowerCase(), "vivo")){
                CommonUtils.gotoVivoPermission(mContext);
            }else{
                startActivity(CommonUtils.getAppDetailSettingIntent(mContext));
            }
        }catch (Exception e){
            BLogUtils.e(TAG, "exception=" + e.getMessage());
            startActivity(CommonUtils.getAppDetailSettingIntent(mContext));
        }
    }
}
