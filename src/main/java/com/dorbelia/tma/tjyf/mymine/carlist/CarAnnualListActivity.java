/*
 * Shows a paged list of the user's vehicles and lets them upload a new photo and date for each
 * vehicle's driving-license inspection. Setup binds the views, builds the RecyclerView, adapter
 * and pull-to-refresh layout, then requests the first page. Request code 1635 posts a paged list
 * request and 1335 posts an upload; both answer through the shared httpCallBack, which fills mList
 * and moves offset on. Tapping a row's upload button stores its plate in currentPlate and opens
 * TakePhotoOcrActivity; its result triggers the upload, and a successful upload reloads the list
 * from offset 0.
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
import com.dorbelia.tma.tjyf.TakePhotoOcrActivity;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.mymine.carlist.entity.CarAnnaulData;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

public class CarAnnualListActivity extends BaseActivity {


    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.carHeadTip)
    TextView carHeadTip;

    @BindView(R.id.gifView)
    GifImageView gifView;
    @BindView(R.id.recycler_car)
    RecyclerView recyclerCar;
    @BindView(R.id.swipeLayout)
    SmartRefreshLayout swipeLayout;

    /**
     * Reused by every upload click for the intent that opens the photo screen.
     */
    private Intent mIntent;
    /**
     * Holds this activity itself, so the cast to Activity in disDialog always succeeds.
     */
    private Context mContext;
    private Unbinder unbinder;

    private final String TAG = "CarAnnualListActivity";
    /**
     * Backing list handed to mAdapter when the adapter is built; it is declared above mAdapter so
     * instance initializers, which run in textual order, create it first.
     */
    private ArrayList<CarAnnaulData> mList = new ArrayList<>();

    /**
     * Row index of the next page to request; reset to 0 for a fresh load and moved forward by
     * limit after each successful page.
     */
    private int offset = 0;
    private int limit = 10;

    private View emptyView;
    private TextView emptyTip;
    @Override
    public void initParameters() {
        // Must run before initValues, which reads mContext for the title, layout manager and
        // requests.
        mContext = CarAnnualListActivity.this;

    }

    @Override
    public void initViews() {
        // ButterKnife.bind needs the content view in place, so it must follow setContentView.
        setContentView(R.layout.activity_car_annaul_layout);
        unbinder = ButterKnife.bind(this);

    }

    @Override
    public void initValues() {

        toolbarTitle.setText("" +mContext.getResources().getString(R.string.title_car_annual) );
        toolbar.setNavigationIcon(R.mipmap.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        initRecycleView();

        // Starting from 0 makes the first response clear mList and replace the adapter data rather
        // than append.
        offset = 0;
        doRequest(1635);
    }



    @Override
    protected void onStart() {
        super.onStart();

    }

    /**
     * Text between the {} separators takes innerCol and the rest takes outCol.
     */
    public CharSequence colorPharse(String str, int innerCol, int outCol){
        CharSequence charSequence = ColorPhrase.from(str)
                .withSeparator("{}")
                .innerColor(innerCol)
                .outerColor(outCol)
                .format();
        return charSequence;
    }

    public void initRecycleView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        // Lets the RecyclerView skip re-measuring itself when only item contents change.
        recyclerCar.setHasFixedSize(true);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerCar.setLayoutManager(manager);
        recyclerCar.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, R.drawable.divide_line_max));
        // The empty view must be attached to the adapter before it is set, so an empty list shows
        // it instead of blank space.
        addEmptyView();
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recyclerCar.setAdapter(mAdapter);

        // Load-more stays off until a response shows the server holds more rows than have been
        // fetched.
        swipeLayout.setEnableLoadMore(false);
        // Blocks touches on the list while a refresh or load runs, so rows can't be tapped while
        // mList is being replaced.
        swipeLayout.setDisableContentWhenRefresh(true);
        swipeLayout.setDisableContentWhenLoading(true);
        swipeLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                // A pull-down restarts paging; without this reset it would fetch the page after
                // the last one shown.
                offset = 0;
                doRequest(1635);

            }

            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {

                // Keeps offset as last advanced by onSuccess, so this fetches the next page.
                doRequest(1635);
            }
        });

    }

    private void addEmptyView() {

        // Inflating with a null parent drops the layout's root parameters, so full-size parameters
        // are set on the next line.
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mAdapter.setEmptyView(emptyView);
        emptyTip = emptyView.findViewById(R.id.emptyView_tip);

    }

    /**
     * Full-opacity ARGB colour values.
     */
    int colorBlack =0xff595959;
    int colorRed   =0xffe16366;

    /**
     * Built as a field initializer, so it exists before initRecycleView attaches it; each row
     * binds one CarAnnaulData.
     */
    BaseQuickAdapter mAdapter = new BaseQuickAdapter<CarAnnaulData, BaseViewHolder>(R.layout.item_car_annual_list_layout, mList) {
        @Override
        protected void convert(BaseViewHolder helper, final CarAnnaulData data) {

            RelativeLayout layoutRoot =(RelativeLayout) helper.getView(R.id.car_list_root);
            TextView tvPlate =(TextView) helper.getView(R.id.plate);
            TextView tvLength =(TextView) helper.getView(R.id.length);
            TextView tvType =(TextView) helper.getView(R.id.type);
            TextView tvReLoad =(TextView) helper.getView(R.id.reLoadTip);
            TextView btnUpload =(TextView) helper.getView(R.id.btnUpLoadHead);

            int position = helper.getAdapterPosition();


            tvPlate.setText(data.getPlate());
            // Empty length or type shows a placeholder text instead of a blank cell.
            tvLength.setText(StringUtils.isEmpty(data.getCar_length())?"暂无":data.getCar_length());
            tvType.setText(StringUtils.isEmpty(data.getCar_type())?"暂无":data.getCar_type());


            // The reload tip shows only when the inspect state equals 4.
            tvReLoad.setVisibility(data.getDriving_license_inspect_state()==4?View.VISIBLE:View.GONE);

            btnUpload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The photo screen's result carries no plate, so the tapped row's plate is
                    // kept here for the upload in doRequest(1335).
                    currentPlate = data.getPlate();

                    mIntent = new Intent(mContext,TakePhotoOcrActivity.class);
                    mIntent.putExtra("photoPath",""+data.getDriving_license_inspect());
                    // Passed both as an extra and as the request code, so onActivityResult can
                    // route the result to the upload.
                    mIntent.putExtra("requestCode",1335);
                    mIntent.putExtra("license_verify_date", ""+data.getLicense_verify_date());
                    startActivityForResult(mIntent,1335);

                }
            });
        }
    };

    @Override
    public void onClickable(int clickType) {

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void doRequest(int requestCode, Object... params) {


        HashMap map = new HashMap<>();
        ArrayList files = new ArrayList<>();
        switch (requestCode){

            case 1635:

                // When isFastDoubleRequest returns true no request is sent, but the refresh and
                // load-more spinners are still ended so the layout does not stay stuck.
                if(DataReqInterceptUtils.isFastDoubleRequest(1635,1000L)) {
                    if (swipeLayout != null) {
                        swipeLayout.finishRefresh();
                        swipeLayout.finishLoadMore();
                    }
                    return;
                }
                showDialog();
                map.put("token",(String) SPUtils.get(mContext,"token",""));
                map.put("deviceId",CommonUtils.getUUID(mContext));

                // offset and limit select the page; for example offset 10 with limit 10 asks for
                // rows 10 to 19.
                map.put("offset",offset);
                map.put("limit",limit);
                map.put("yywl_type","logistics");
                map.put("yywl_source", "android");
                map.put("yywl_version", "" + ApkManager.getVersionName(mContext));

                // the logged copy leaves out the session token
                HashMap listLogMap = new HashMap(map);
                listLogMap.remove("token");
                String driverJs = JsonUtil.objectToJson(listLogMap);
                BLogUtils.e(TAG,"carAnnualListJson="+driverJs);



                // The request code is sent both as the tag string and as the int that onSuccess
                // and onError switch on.
                new OkHttpUtils().postForm(""+requestCode, "https://api.carrier-portal.example/api/check/car/getDrivingLicenseInspectlist.htm",map,files,requestCode,httpCallBack);

                break;

            case 1335:

                if(DataReqInterceptUtils.isFastDoubleRequest(1335,1000L)) return;
                showDialog();
                map.put("token",(String) SPUtils.get(mContext,"token",""));
                map.put("deviceId",CommonUtils.getUUID(mContext));
                // Uses the plate stored by the last upload-button tap.
                map.put("plate",currentPlate);
                // params[0] is the photo path and params[1] the verify date, in the order
                // onActivityResult passes them.
                map.put("driving_license_inspect", ""+params[0]);
                map.put("license_verify_date", ""+params[1]);
                map.put("yywl_type","logistics");
                map.put("yywl_source", "android");
                map.put("yywl_version", "" + ApkManager.getVersionName(mContext));

                // the logged copy leaves out the session token
                HashMap uploadLogMap = new HashMap(map);
                uploadLogMap.remove("token");
                String thisJs = JsonUtil.objectToJson(uploadLogMap);
                BLogUtils.e(TAG,"carAnnualUploadJson="+thisJs);



                new OkHttpUtils().postForm(""+requestCode, "https://api.carrier-portal.example/api/check/car/updateDrivingLicenseInspect.htm",map,files,requestCode,httpCallBack);

                break;
        }
    }

    /**
     * One callback serves every request code; the code given to postForm picks the branch.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String result) {
            switch (requestCode) {
                case 1635:
                    BLogUtils.e(TAG, "carAnnualListSuccess=" + result.toString());
                    disDialog();
                    // The spinners are ended before parsing, so a bad response or an exception
                    // cannot leave them running.
                    if (swipeLayout != null) {
                        swipeLayout.finishRefresh();
                        swipeLayout.finishLoadMore();
                    }

                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("state") == 200) {


                            JSONObject datas = jsonObject.getJSONObject("datas");
                            int total = datas.getInt("total");
                            ArrayList<CarAnnaulData> newMList = new ArrayList<>();
                            // With no rows, mList is cleared and load-more turned off, so the
                            // adapter shows the empty view.
                            if (total == 0) {

                                mList.clear();
                                mAdapter.setNewData(mList);
                                mAdapter.loadMoreComplete();
                                mAdapter.loadMoreEnd();
                                mAdapter.setEnableLoadMore(false);
                                swipeLayout.setEnableLoadMore(false);
                                mAdapter.notifyDataSetChanged();
                                return;
                            }

                            // more pages remain on the server
                            if (total > offset + limit) {
                                // Clearing only on the first page makes a refresh replace old rows
                                // while later pages append.
                                if (offset == 0) {
                                    mList.clear();
                                }
                                newMList = JsonUtil.getListBean(datas.getJSONArray("rows").toString(), CarAnnaulData.class);

                                if (offset == 0) {
                                    mList.addAll(newMList);
                                    mAdapter.setNewData(mList);
                                } else {
                                    mAdapter.addData(newMList);
                                }

                                mAdapter.setEnableLoadMore(true);
                                swipeLayout.setEnableLoadMore(true);
                                offset = offset + limit;
                            } else {
                                if (offset == 0) {
                                    mList.clear();
                                }
                                newMList = JsonUtil.getListBean(datas.getJSONArray("rows").toString(), CarAnnaulData.class);

                                if (offset == 0) {
                                    mList.addAll(newMList);
                                    mAdapter.setNewData(mList);
                                } else {
                                    mAdapter.addData(newMList);
                                }
                                mAdapter.setEnableLoadMore(false);
                                swipeLayout.setEnableLoadMore(false);
                                mAdapter.loadMoreEnd();
                                // offset also moves on the last page, though load-more is then off
                                // and the next fetch comes from a refresh that resets it.
                                offset = offset + limit;
                            }


                        } else {
                            // On any non-200 state the server's message is shown and the list is
                            // left as it was.
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                        }

                    } catch (Exception e) {
                        BLogUtils.e(TAG, "carAnnualList exception=" + e.getMessage());
                    }

                    break;
                case 1335:
                    disDialog();
                    BLogUtils.e(TAG, "carAnnualUploadSuccess=" + result.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("state") == 200) {
                            // A successful upload reloads from the first page so the changed row
                            // shows its new state.
                            offset = 0;
                            doRequest(1635);
                        }
                        // The server message shows whether or not the upload succeeded.
                        ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "carAnnualUpload exception=" + e.getMessage());
                    }


                    break;
                // doRequest in this class never sends 1202; this callback is also handed to
                // UserLoginUtil.dealWithError in onError, the only other place it leaves this
                // class.
                case 1202:
                    BLogUtils.e(TAG, "LoginSuccess=" + result.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.getInt("state");
                        if (code == 200) {
                            // On success the whole login response is saved.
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


                default:
                    break;

            }
        }

        @Override
        public void onError(int requestCode, String errorMsg, int errorCode) {
            super.onError(requestCode, errorMsg, errorCode);
            // Null-checked because a failure can arrive after unbind has cleared the bound views.
            if (swipeLayout != null) {
                swipeLayout.finishRefresh();
                swipeLayout.finishLoadMore();
            }
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (errorMsg == null ? "" : errorMsg.toString()) + ",requestCode=" + requestCode + "errorCode," + errorCode);
            // Passes this same callback along with the failure details.
            UserLoginUtil.dealWithError(CarAnnualListActivity.this,mContext,requestCode,errorMsg,errorCode,httpCallBack);
        }
    };
    @Override
    public void releaseOnDestroy() {
        // Clears the view fields set by ButterKnife.bind.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {
        // A response or onPause can come after the activity is destroyed, so the dialog is only
        // dismissed while it is alive.
        boolean destroyed = ((Activity) mContext).isDestroyed();
        if (destroyed) return;
        ProgressUtil.dismissDialog(mContext);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a result code of 200 is acted on; a cancelled or failed photo screen uploads
        // nothing.
        switch (resultCode){

            case 200:

                switch (requestCode){
                    case 1335:
                        // The photo path and verify date returned by the photo screen become
                        // params[0] and params[1] of the upload.
                        doRequest(1335,data.getStringExtra("photoPath"),data.getStringExtra("license_verify_date"));
                        break;
                }
                break;
        }
    }

    /**
     * Empty until an upload button is tapped.
     */
    private String currentPlate = "";

    @Override
    protected void onResume() {
        super.onResume();
        // The page tag is the TAG constant, so onPageEnd in onPause must use the same value to
        // close it.
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);}

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
        // Dismisses any progress dialog left open when the screen goes to the background.
        disDialog();
    }




}
