/*
 * Shows the user's vehicles in a paged list (plate, length, type) and uploads a head photo for a
 * chosen vehicle. initValues sets up the toolbar, RecyclerView and SmartRefreshLayout, then asks
 * doRequest(1623) for the first page. Tapping a row's upload button stores its plate in
 * currentPlate and opens TakePhotoActivity; onActivityResult passes the returned path to
 * doRequest(1328). Every response arrives in httpCallBack, which closes the progress dialog and
 * the refresh indicators, then merges rows into mList and mAdapter using the shared offset and
 * limit. A successful upload resets offset and reloads the list from the first page.
 */
package com.dorbelia.tma.tjyf.mymine.carlist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.base.BaseActivity;
import com.common.utils.BLogUtils;
import com.common.utils.CommonUtils;
import com.common.utils.JsonUtil;
import com.common.utils.OkHttpUtils;
import com.common.utils.ProgressUtil;
import com.common.utils.SPUtils;
import com.common.utils.StringUtils;
import com.common.utils.ToastUtils;
import com.common.utils.colorphrase.ColorPhrase;
import com.common.view.RecycleViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnRefreshLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.TakePhotoActivity;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.mymine.carlist.entity.CarHeadData;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

public class CarHeadListActivity extends BaseActivity {
    private final String TAG = "CarHeadListActivity";
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.carHeadTip)
    TextView carHeadTip;
    @BindView(R.id.gifView)
    GifImageView gifView;
    @BindView(R.id.swipeLayout)
    SmartRefreshLayout swipeLayout;
    @BindView(R.id.recycler_car)
    RecyclerView recyclerCar;

    private Context mContext;
    private Unbinder unbinder;
    private Intent mIntent;
    /**
     * Backing list handed to mAdapter when it is built; it is declared before mAdapter so it is
     * already non-null when the adapter field initializer runs.
     */
    private ArrayList<CarHeadData> mList = new ArrayList<>();
    /**
     * Row offset of the next page to ask for; it grows by limit after every successful list
     * response and goes back to 0 on refresh or after an upload.
     */
    private int offset = 0;
    /**
     * Page size sent with every list request and used to decide whether more pages remain.
     */
    private int limit = 10;
    private TextView emptyTip;
    private View emptyView;
    /**
     * Plate of the row whose upload button was tapped last; it is read later when the photo comes
     * back, so it must be set before TakePhotoActivity starts.
     */
    private String currentPlate = "";
    int colorBlack = 0xff595959;
    int colorRed = 0xffe16366;

    @Override
    public void initParameters() {
        mContext = this;
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_car_head_layout);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        // Needs the views bound in initViews, otherwise toolbarTitle and toolbar are still null
        // here.
        toolbarTitle.setText("" + mContext.getResources().getString(R.string.title_car_head));
        toolbar.setNavigationIcon(R.mipmap.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        initRecycleView();
        // Starts at the first page, so the 1623 response replaces mList instead of appending to
        // it.
        offset = 0;
        doRequest(1623, new Object[]{});
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Passes str to ColorPhrase with "{}" as the separator, color as innerColor and color1 as
     * outerColor, and returns the formatted text.
     */
    public CharSequence colorPharse(String str, int color, int color1) {
        return ColorPhrase.from(str)
                .withSeparator("{}")
                .innerColor(color)
                .outerColor(color1)
                .format();
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onClickable(int id) {
    }

    /**
     * 处理列表相关内容
     */
    public void initRecycleView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerCar.setHasFixedSize(true);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerCar.setLayoutManager(manager);
        recyclerCar.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, R.drawable.divide_line_max));
        // Must run before setAdapter so the adapter already has its empty view when the first data
        // arrives.
        addEmptyView();
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recyclerCar.setAdapter(mAdapter);
        // Load-more stays off until a list response reports more rows than the pages loaded so
        // far.
        swipeLayout.setEnableLoadMore(false);
        swipeLayout.setDisableContentWhenRefresh(true);
        swipeLayout.setDisableContentWhenLoading(true);
        swipeLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts paging at 0, while load-more below keeps the current offset and
                // so asks for the next page.
                offset = 0;
                doRequest(1623, new Object[]{});
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                doRequest(1623, new Object[]{});
            }
        });
    }

    /**
     * Binds one vehicle per row. Missing length or type shows the placeholder "暂无", and the
     * reLoadTip text is visible only when car_head_photo_state equals 4. The button listener
     * captures this row's item, so each tap records the plate of the row that was tapped.
     */
    BaseQuickAdapter mAdapter = new BaseQuickAdapter<CarHeadData, BaseViewHolder>(R.layout.item_car_head_list_layout, mList) {
        @Override
        protected void convert(BaseViewHolder helper, CarHeadData item) {
            RelativeLayout rootLayout = (RelativeLayout) helper.getView(R.id.car_list_root);
            TextView plate = (TextView) helper.getView(R.id.plate);
            TextView length = (TextView) helper.getView(R.id.length);
            TextView type = (TextView) helper.getView(R.id.type);
            TextView tip = (TextView) helper.getView(R.id.reLoadTip);
            TextView btn = (TextView) helper.getView(R.id.btnUpLoadHead);
            int position = helper.getAdapterPosition();
            plate.setText(item.getPlate());
            length.setText(StringUtils.isEmpty(item.getCar_length()) ? "暂无" : item.getCar_length());
            type.setText(StringUtils.isEmpty(item.getCar_type()) ? "暂无" : item.getCar_type());
            tip.setVisibility(item.getCar_head_photo_state() == 4 ? View.VISIBLE : View.GONE);
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    currentPlate = item.getPlate();
                    mIntent = new Intent(mContext, TakePhotoActivity.class);
                    mIntent.putExtra("photoPath", "");
                    mIntent.putExtra("requestCode", 1328);
                    // The 1328 request code is matched again in onActivityResult to start the
                    // upload.
                    startActivityForResult(mIntent, 1328);
                }
            });
        }
    };

    /**
     * 设置空白页面
     */
    private void addEmptyView() {
        // Sized to match the parent so the empty layout fills the list area when the adapter has
        // no rows.
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mAdapter.setEmptyView(emptyView);
        emptyTip = (TextView) emptyView.findViewById(R.id.emptyView_tip);
    }

    @Override
    public void doRequest(int requestCode, Object... params) {
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> parameter = new HashMap<>();
        ArrayList<File> files = new ArrayList<>();
        switch (requestCode) {
            case 1328://车头照片上传
                // When isFastDoubleRequest returns true the upload is dropped before the dialog
                // opens, so no dialog is left without a response to close it.
                if (DataReqInterceptUtils.isFastDoubleRequest(1328, 1000)) {
                    return;
                }
                showDialog();
                parameter.put("token", (String) SPUtils.get(mContext, "token", ""));
                parameter.put("deviceId", CommonUtils.getUUID(mContext));
                parameter.put("plate", currentPlate);
                // params[0] is the photo path from onActivityResult; calling this case with no
                // params would throw ArrayIndexOutOfBoundsException.
                parameter.put("car_head_photo", params[0]);
                parameter.put("yywl_type", "logistics");//客户端类型
                parameter.put("yywl_source", "android");//客户端来源
                parameter.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                // Logs a copy of the form with the token removed; the map that is actually sent
                // keeps it.
                Map<String, Object> loggedUpload = new HashMap<>(parameter);
                loggedUpload.remove("token");
                String m = JsonUtil.objectToJson(loggedUpload);
                BLogUtils.e(TAG, "carHeadUploadJson=" + m);
                new OkHttpUtils().postFormContext(
                        requestCode + "",
                        "https://www.freight-app.example/api/cat/updateCarHeadPhoto.htm",
                        parameter,
                        files,
                        requestCode,
                        httpCallBack,
                        mContext, (Activity) mContext);
                break;
            case 1623://车头列表查询
                // A dropped list request still closes the refresh and load-more indicators,
                // otherwise they would keep spinning with no response coming.
                if (DataReqInterceptUtils.isFastDoubleRequest(1623, 1000)) {
                    if (swipeLayout != null) {
                        swipeLayout.finishRefresh();
                        swipeLayout.finishLoadMore();
                    }
                    return;
                }
                showDialog();
                parameter.put("token", (String) SPUtils.get(mContext, "token", ""));
                parameter.put("deviceId", CommonUtils.getUUID(mContext));
                // Offset and limit are boxed as Integer in the form map.
                parameter.put("offset", offset);
                parameter.put("limit", limit);
                parameter.put("yywl_type", "logistics");//客户端类型
                parameter.put("yywl_source", "android");//客户端来源
                parameter.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                Map<String, Object> loggedList = new HashMap<>(parameter);
                loggedList.remove("token");
                String n = JsonUtil.objectToJson(loggedList);
                BLogUtils.e(TAG, "carHeadListJson=" + n);
                new OkHttpUtils().postFormContext(
                        requestCode + "",
                        "https://www.freight-app.example/api/spare/getCarHeadList.htm",
                        parameter,
                        files,
                        requestCode,
                        httpCallBack,
                        mContext, (Activity) mContext);
                break;
        }
    }

    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String responseInfo) {
            switch (requestCode) {
                // No request in this class uses code 1202. The branch saves the login info when
                // state is 200, shows a fixed timeout toast when msg contains "TimeOut", and
                // otherwise shows msg.
                case 1202://登录成功后返回数据
                    BLogUtils.e(TAG, "LoginSuccess=" + responseInfo.toString());
                    try {
                        JSONObject response = new JSONObject(responseInfo);
                        if (response.getInt("state") == 200) {//登录成功
                            UserLoginUtil.saveLoginInfo(mContext, responseInfo.toString());
                        } else if (response.getString("msg").contains("TimeOut")) {
                            ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                        } else {
                            ToastUtils.show(mContext, response.getString("msg"), 1000);
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "login exception=" + e.getMessage());
                    }
                    break;
                case 1328://车头照片上传
                    disDialog();
                    BLogUtils.e(TAG, "carHeadUploadSuccess=" + responseInfo.toString());
                    try {
                        JSONObject response = new JSONObject(responseInfo);
                        // Only state 200 reloads the list from offset 0; the server msg is toasted
                        // for every parsed reply, success or not.
                        if (response.getInt("state") == 200) {
                            offset = 0;
                            doRequest(1623, new Object[]{});
                        }
                        ToastUtils.show(mContext, "" + response.getString("msg"), 1000);
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "carHeadUpload exception=" + e.getMessage());
                    }
                    break;
                case 1623://车辆头像列表
                    BLogUtils.e(TAG, "carHeadListSuccess=" + responseInfo.toString());
                    disDialog();
                    // The indicators are closed before parsing, so they end even when the JSON is
                    // bad or state is not 200.
                    if (swipeLayout != null) {
                        swipeLayout.finishRefresh();
                        swipeLayout.finishLoadMore();
                    }
                    try {
                        JSONObject response = new JSONObject(responseInfo);
                        if (response.getInt("state") == 200) {
                            JSONObject datas = response.getJSONObject("datas");
                            int total = datas.getInt("total");
                            ArrayList<CarHeadData> array = new ArrayList<>();
                            // An empty result clears the list and turns off load-more in both the
                            // adapter and the refresh layout; with no rows the adapter shows
                            // emptyView.
                            if (total == 0) {
                                mList.clear();
                                mAdapter.setNewData(mList);
                                mAdapter.loadMoreComplete();
                                mAdapter.loadMoreEnd();
                                mAdapter.setEnableLoadMore(false);
                                swipeLayout.setEnableLoadMore(false);
                                mAdapter.notifyDataSetChanged();
                            } else if (total > offset + limit) {
                                if (offset == 0) {
                                    mList.clear();
                                }
                                array = JsonUtil.getListBean(datas.getJSONArray("rows").toString(), CarHeadData.class);
                                if (offset == 0) {
                                    // On the first page the rows go into mList and setNewData
                                    // redraws everything; on later pages addData appends only the
                                    // new rows.
                                    mList.addAll(array);
                                    mAdapter.setNewData(mList);
                                } else {
                                    mAdapter.addData(array);
                                }
                                mAdapter.setEnableLoadMore(true);
                                swipeLayout.setEnableLoadMore(true);
                                offset = offset + limit;
                            } else {
                                if (offset == 0) {
                                    mList.clear();
                                }
                                array = JsonUtil.getListBean(datas.getJSONArray("rows").toString(), CarHeadData.class);
                                if (offset == 0) {
                                    mList.addAll(array);
                                    mAdapter.setNewData(mList);
                                } else {
                                    mAdapter.addData(array);
                                }
                                mAdapter.setEnableLoadMore(false);
                                swipeLayout.setEnableLoadMore(false);
                                mAdapter.loadMoreEnd();
                                offset = offset + limit;
                            }

                        } else {
                            ToastUtils.show(mContext, "" + response.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "carHeadList exception=" + e.getMessage());
                    }
                    break;

            }
        }

        @Override
        public void onError(int requestCode, String msg, int errorCode) {
            // The super call runs first; after it the indicators and dialog are closed so the
            // screen is not left busy after a failure.
            super.onError(requestCode, msg, errorCode);
            if (swipeLayout != null) {
                swipeLayout.finishRefresh();
                swipeLayout.finishLoadMore();
            }
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (msg == null ? "" : msg.toString()) + ",requestCode=" + requestCode + "errorCode," + errorCode);
            // Hands the failure and this same callback to UserLoginUtil.dealWithError, so any
            // result it produces comes back through onSuccess.
            UserLoginUtil.dealWithError(CarHeadListActivity.this, mContext, requestCode, msg, errorCode, httpCallBack);
        }
    };


    @Override
    public void releaseOnDestroy() {
        if (unbinder != null) {
            // unbinder is null if initViews never ran, so unbind is only called when binding
            // happened, and only once, as a second unbind throws.
            unbinder.unbind();
        }

    }

    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {
        // Skips the dismiss once the activity is destroyed, because responses and onPause can
        // still call this afterwards.
        if (!((Activity) mContext).isDestroyed()) {
            ProgressUtil.dismissDialog(mContext);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 200 together with request code 1328 starts an upload; any other result,
        // such as a cancelled camera, is ignored.
        switch (resultCode) {
            case 200:
                switch (requestCode) {
                    case 1328:
                        // data must be non-null when the result is 200, or getStringExtra throws.
                        String photoPath = data.getStringExtra("photoPath");
                        doRequest(1328, new Object[]{photoPath});
                        break;
                }
                break;

        }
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
        // Closes any open progress dialog when the screen leaves the foreground.
        disDialog();
    }
}
