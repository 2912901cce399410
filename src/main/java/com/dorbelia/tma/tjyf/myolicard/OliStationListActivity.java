/*
 * Shows a paged list of fuel stations fetched from a server, with optional navigation to a chosen
 * station through an external map app. After the layout is bound, the activity asks for location
 * permission, starts an AMap location client, and requests the first page. The location listener
 * writes coordinates into the static Model.latitude and Model.longitude, and doRequest reads them
 * to send the device position. Each page response arrives in httpCallBack, which either replaces
 * or appends adapter rows and advances offset. Pull-to-refresh resets offset to 0, and load-more
 * reuses the offset left by the last success.
 */
package com.dorbelia.tma.tjyf.myolicard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.allen.library.CircleImageView;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.base.BaseActivity;
import com.common.utils.BLogUtils;
import com.common.utils.CommonUtils;
import com.common.utils.JsonUtil;
import com.common.utils.MapUtil;
import com.common.utils.OkHttpUtils;
import com.common.utils.ProgressUtil;
import com.common.utils.SPUtils;
import com.common.utils.ToastUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnRefreshLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.gaode.GaoDeConstants;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.myolicard.entity.OliStationData;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

/**
 * Works through the BaseActivity hooks initParameters, initViews, initValues and releaseOnDestroy;
 * this class only fills them in and never calls them itself.
 */
public class OliStationListActivity extends BaseActivity {
    private final String TAG = OliStationListActivity.class.getSimpleName();

    private Context mContext;
    private Intent mIntent;
    private Unbinder unbinder;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.swipeLayout)
    SmartRefreshLayout swipeLayout;

    @BindView(R.id.gifView)
    GifImageView gifView;
    private View emptyView;
    private TextView emptyTip;
    /**
     * Index of the next row to request; reset to 0 for a fresh load and increased by limit after
     * each successful page, so the page size stays fixed at 10.
     */
    private int offset = 0;
    private int limit = 10;
    /**
     * Backing list given to mAdapter when it is built; the response handler clears and refills it
     * on first-page loads.
     */
    private ArrayList < OliStationData > mList = new ArrayList < OliStationData > ( );

    private boolean needItem = false;
    /**
     * Shared by the permission prompt, the settings prompt and the map chooser; each listener
     * dismisses through this field, so it always points at the dialog built last.
     */
    AlertView alertView;

    @Override
    public void initParameters() {
        mContext = this;
        needItem = getIntent( ).getBooleanExtra( "needItem" , false );
    }

    @Override
    public void initViews() {
        setContentView( R.layout.activity_oli_station_list_layout );
        unbinder = ButterKnife.bind( this );
    }

    @Override
    public void initValues() {
        toolbarTitle.setText( "" + mContext.getResources( ).getString( R.string.title_oli_station_list ) );
        toolbar.setNavigationIcon( R.mipmap.icon_back );

        toolbar.setNavigationOnClickListener( new View.OnClickListener( ) {
            @Override
            public void onClick(View v) {
                finish( );
            }
        } );

        // Location starts here only if both location permissions are already granted; otherwise
        // getPermission shows a prompt and returns false, and location starts later from the
        // permission callback.
        if( getPermission( "是否同意访问您的位置权限，\n用于获取附近加油站的信息？" ) ) {
            initGaoDeLocation( );
        }

        initRecycleView( );

        // The first page is requested straight after location starts, so unless Model already
        // holds coordinates from an earlier fix, this request goes out without latAndLon.
        offset = 0;
        doRequest( 2530 );
    }

    public void initRecycleView() {

        LinearLayoutManager layoutManager = new LinearLayoutManager( this );
        layoutManager.setOrientation( LinearLayoutManager.VERTICAL );
        recycler.setLayoutManager( layoutManager );
        recycler.setHasFixedSize( true );

        addEmptyView( );

        recycler.setAdapter( mAdapter );

        // Blocks touches on the list while a refresh or load-more is running, so rows cannot be
        // tapped while the adapter data is being swapped.
        swipeLayout.setDisableContentWhenRefresh( true );

        swipeLayout.setDisableContentWhenLoading( true );
        // Load-more stays off until a response reports more rows than have been loaded so far.
        swipeLayout.setEnableLoadMore( false );
        swipeLayout.setOnRefreshLoadmoreListener( new OnRefreshLoadmoreListener( ) {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh starts again from the first page; the response handler sees offset 0
                // and replaces the list instead of appending.
                offset = 0;
                doRequest( 2530 );
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // No reset here: offset already points past the rows shown, because the last
                // successful response added limit to it.
                doRequest( 2530 );
            }
        } );
    }

    private void addEmptyView() {
        // The adapter shows this view whenever its data is empty, including after a response with
        // total 0.
        emptyView = getLayoutInflater( ).inflate( R.layout.layout_empty_view , null );
        emptyView.setLayoutParams( new ViewGroup.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT , ViewGroup.LayoutParams.MATCH_PARENT ) );
        mAdapter.setEmptyView( emptyView );
        emptyTip = ( TextView ) emptyView.findViewById( R.id.emptyView_tip );
        emptyTip.setText( "您还没有油站列表" );
    }

    @Override
    public void doRequest(int requestCode , Object... args) {
        HashMap mapRequest = new HashMap < > ( );
        ArrayList fileList = new ArrayList < > ( );

        // Only code 2530 builds a request; any other code does nothing. The progress dialog shown
        // here is dismissed by either branch of httpCallBack.
        if( requestCode == 2530 ) {
            showDialog( );
            mapRequest.put( "token" , ( String ) SPUtils.get( mContext , "token" , "" ) );
            mapRequest.put( "deviceId" , CommonUtils.getUUID( mContext ) );
            mapRequest.put( "offset" , offset );
            mapRequest.put( "limit" , limit );

            // Sent only when both coordinates are non-zero, with longitude first; for example
            // longitude 121.5 and latitude 31.2 give "121.5,31.2".
            if( Model.latitude != 0 && Model.longitude != 0 ) {
                mapRequest.put( "latAndLon" , ( Model.longitude + "" + "," + Model.latitude + "" ) );
            }
            mapRequest.put( "yywl_type" , "logistics" );
            mapRequest.put( "yywl_source" , "android" );
            mapRequest.put( "yywl_version" , ApkManager.getVersionName( mContext ) + "" );

            // 日志中不输出 token
            HashMap logMap = new HashMap( mapRequest );
            // Token removal happens on a copy, so the map actually posted still carries the token.
            logMap.remove( "token" );
            String oliStationListson = JsonUtil.objectToJson( logMap );

            BLogUtils.e( TAG , "oliStationListson=" + oliStationListson );
            // The request code is passed both as a string tag and as an int; the int comes back to
            // httpCallBack and picks the response branch. fileList is empty, so no files are
            // attached.
            new OkHttpUtils( ).postFormContext( requestCode + "" , "https://www.oilcard-service.example/api/oilCard/oilStation/getList.htm" , mapRequest , fileList , requestCode , httpCallBack , mContext , ( Activity ) mContext );
        }
    }

    //   加油站列表
    BaseQuickAdapter mAdapter = new BaseQuickAdapter < OliStationData, BaseViewHolder > ( R.layout.item_new_oli_station_list_layout , mList ) {
        // Binds one station row. Every bound row gets new click listeners, which capture that
        // row's item, so a recycled view always acts on the station it currently shows.
        @Override
        protected void convert(BaseViewHolder helper , OliStationData item) {
            LinearLayout rootView = helper.getView( R.id.root_view );
            CircleImageView stationLogo = helper.getView( R.id.stationLogo );
            TextView stationName = helper.getView( R.id.stationName );
            LinearLayout estimatedAmountLayout = helper.getView( R.id.estimatedAmountLayout );
            TextView stationProduct = helper.getView( R.id.stationProduct );
            TextView stationPrice = helper.getView( R.id.stationPrice );
            TextView estimatedAmount = helper.getView( R.id.estimatedAmount );
            TextView stationAddress = helper.getView( R.id.stationAddress );
            TextView stationAddressGo = helper.getView( R.id.stationAddressGo );
            TextView isCheck = helper.getView( R.id.isCheck );
            helper.getAdapterPosition( );

            // When the logo fails to load, the error drawable is shown instead, cropped to fill
            // the circular view.
            RequestOptions options = new RequestOptions( )
                    .centerCrop( )
                    .error( R.drawable.new_icon_oli_station );

            // The logo field is treated as a relative path and appended to
            // Model.URL_BASE_IMAGE_PATH.
            Glide.with( mContext ).load( Model.URL_BASE_IMAGE_PATH + item.getLogo( ) ).apply( options ).into( stationLogo );

            stationName.setText( "" + item.getStation_name( ) );
            stationProduct.setText( "" + item.getProduct_type( ) );
            // The estimated amount text is still filled in, but its container is hidden, so it
            // never appears on screen.
            estimatedAmountLayout.setVisibility( View.GONE );
            estimatedAmount.setText( "" + item.getEstimated_amount( ) );
            // The unit depends on station_type: 2 gives a per-kilogram label and any other value
            // gives a per-litre label, so a price of 7.5 with type 2 reads "7.5元/公斤".
            stationPrice.setText( "" + item.getMarket_price( ) + ( item.getStation_type( ) == 2 ? "元/公斤" : "元/升" ) );
            stationAddress.setText( "" + item.getAddress( ) );
            // The distance is shown exactly as the server sends it, after a fixed prefix, and the
            // underline marks this text as the tappable navigation link.
            stationAddressGo.setText( "距此" + item.getDistance( ) );
            //下划线
            stationAddressGo.setVisibility( View.VISIBLE );
            stationAddressGo.getPaint( ).setFlags( Paint.UNDERLINE_TEXT_FLAG );
            //抗锯齿
            stationAddressGo.getPaint( ).setAntiAlias( true );

            // The selection state is applied but the view is hidden, so it has no visible effect
            // in this list.
            isCheck.setSelected( item.isCheck( ) );
            isCheck.setVisibility( View.GONE );

            rootView.setOnClickListener( new View.OnClickListener( ) {
                @Override
                public void onClick(View v) {
                    // Debounced by view id, so taps that come too close together, even on
                    // different rows, are dropped.
                    if( DataReqInterceptUtils.isFastDoubleRequest( R.id.root_view ) ) {
                        return;
                    }
                }
            } );

            stationAddressGo.setOnClickListener( new View.OnClickListener( ) {
                @Override
                public void onClick(View v) {

                    if( DataReqInterceptUtils.isFastDoubleRequest( R.id.stationAddressGo ) ) {
                        return;
                    }

                    // A zero latitude or longitude is treated as missing position data; a toast is
                    // shown and no map chooser opens.
                    if( item.getLat( ) == 0.0f || item.getLon( ) == 0.0f ) {
                        ToastUtils.show( mContext , "油站位置信息获取失败，请稍后重试！" , 1500 );
                        return;
                    }

                    showMapDialog( item.getLat( ) , item.getLon( ) , item.getAddress( ) );
                }
            } );
        }
    };

    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack( ) {
        @Override
        public void onSuccess(int requestCode , String result) {

            // One callback serves both the list request and the 1202 login request, so the request
            // code decides how the JSON is read.
            switch( requestCode ) {
                // Handles a login response: state 200 saves the raw result through UserLoginUtil;
                // any other state shows a toast, with a fixed timeout message when msg contains
                // "TimeOut".
                case 1202:
                    BLogUtils.e( TAG , "LoginSuccess=" + result.toString( ) );
                    try {
                        JSONObject jsonObject = new JSONObject( result );
                        if( jsonObject.getInt( "state" ) == 200 ) {
                            UserLoginUtil.saveLoginInfo( mContext , result.toString( ) );
                        } else if( jsonObject.getString( "msg" ).contains( "TimeOut" ) ) {
                            ToastUtils.show( mContext , "连接服务器超时，请稍后重试!" , 1000 );
                        } else {
                            ToastUtils.show( mContext , jsonObject.getString( "msg" ) , 1000 );
                        }
                    } catch( JSONException e ) {
                        BLogUtils.e( TAG , "login exception=" + e.getMessage( ) );
                    }
                    break;

                case 2530:
                    // Dismisses the dialog and ends both refresh and load-more before parsing, so
                    // the spinners stop even when the JSON is malformed or state is not 200.
                    disDialog( );
                    BLogUtils.e( TAG , "OliStationListSuccess=" + result.toString( ) );
                    if( swipeLayout != null ) {
                        swipeLayout.finishRefresh( );
                        swipeLayout.finishLoadMore( );
                    }
                    try {
                        JSONObject jsonObject = new JSONObject( result );
                        if( jsonObject.getInt( "state" ) == 200 ) {
                            JSONObject datas = jsonObject.getJSONObject( "datas" );
                            int total = datas.getInt( "total" );
                            final ArrayList < OliStationData > rows = new ArrayList < OliStationData > ( );
                            // Zero total empties the list, which makes the adapter show the empty
                            // view, and turns load-more off on both the adapter and the refresh
                            // layout.
                            if( total == 0 ) {// 无数据时
                                mList.clear( );
                                mAdapter.setNewData( mList );
                                mAdapter.loadMoreComplete( );
                                mAdapter.loadMoreEnd( );
                                mAdapter.setEnableLoadMore( false );
                                swipeLayout.setEnableLoadMore( false );
                                mAdapter.notifyDataSetChanged( );
                            } else {

                                // 大于0时
                                if( total > offset + limit ) {
                                    if( offset == 0 ) {
                                        mList.clear( );
                                    }
                                    // Parsing failures here and anywhere below go to the catch,
                                    // which only logs the error and leaves the current rows as
                                    // they were.
                                    ArrayList < OliStationData > lists = JsonUtil.getListBean( datas.getJSONArray( "rows" ).toString( ) , OliStationData.class );
                                    if( offset == 0 ) {
                                        mList.addAll( lists );
                                        mAdapter.replaceData( lists );
                                    } else {
                                        mAdapter.addData( lists );
                                    }
                                    mAdapter.setEnableLoadMore( true );
                                    swipeLayout.setEnableLoadMore( true );

                                    // Advanced only after rows are applied, so a failed or
                                    // rejected response leaves offset unchanged and the next
                                    // load-more asks for the same page again.
                                    offset += limit;
                                } else {

                                    // Last page. Continuing the example, offset 20 gives 25 > 30
                                    // false, so the final 5 rows are appended and load-more is
                                    // turned off; a first page with total 10 also ends here,
                                    // because 10 > 10 is false.
                                    if( offset == 0 ) {
                                        mList.clear( );
                                    }

                                    ArrayList < OliStationData > lists = JsonUtil.getListBean( datas.getJSONArray( "rows" ).toString( ) , OliStationData.class );
                                    if( offset == 0 ) {
                                        mList.addAll( lists );
                                        mAdapter.replaceData( lists );
                                    } else {
                                        mAdapter.addData( lists );
                                    }

                                    mAdapter.setEnableLoadMore( false );
                                    swipeLayout.setEnableLoadMore( false );
                                    // Marks the adapter's loading as finished, so no further pages
                                    // are requested until a refresh resets offset.
                                    mAdapter.loadMoreEnd( );

                                    offset += limit;
                                }
                            }
                        } else {
                            ToastUtils.show( mContext , "" + jsonObject.getString( "msg" ) , 1000 );
                        }
                    } catch( Exception e ) {
                        BLogUtils.e( TAG , "oliStationList exception=" + e.getMessage( ) );
                    }
                    break;

                default:
                    break;
            }
        }

        @Override
        public void onError(int requestCode , String errorInfo , int errorCode) {
            // Stops the refresh and load-more spinners and the dialog on any failure, including
            // failed login requests.
            super.onError( requestCode , errorInfo , errorCode );
            if( swipeLayout != null ) {
                swipeLayout.finishRefresh( );
                swipeLayout.finishLoadMore( );
            }
            disDialog( );
            BLogUtils.e( TAG , "requestFailed=" + ( errorInfo == null ? "" : errorInfo.toString( ) ) + ",requestCode=" + requestCode + "errorCode," + errorCode );

            // The same callback is handed on, so error handling there can report its own results
            // through the same switch.
            UserLoginUtil.dealWithError( OliStationListActivity.this , mContext , requestCode , errorInfo , errorCode , httpCallBack );
        }
    };

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onClickable(int resId) {

    }

    /**
     * Wraps the station coordinates in a LatLonPoint and offers two map apps; position 0 passes
     * them to MapUtil.invokingGD and position 1 to MapUtil.invokingBD, along with the address.
     */
    public void showMapDialog(double lat , double lon , String address) {
        final LatLonPoint latlng = new LatLonPoint( lat , lon );

        alertView = new AlertView( "选择地图查看路线详情" , null , "取消" , null , new String[] { "高德地图" , "百度地图" } , mContext , AlertView.Style.ActionSheet , new OnItemClickListener( ) {
            @Override
            public void onItemClick(Object o , int position) {
                BLogUtils.e( TAG , "position=" + position );
                // Cancel, and any position other than 0 or 1, only closes the sheet.
                if( position != AlertView.CANCELPOSITION ) {
                    switch( position ) {
                        case 0:
                            alertView.dismissImmediately( );
                            MapUtil.invokingGD( mContext , latlng , address );
                            break;
                        case 1:
                            alertView.dismissImmediately( );
                            MapUtil.invokingBD( mContext , latlng , address );
                            break;
                    }
                } else {
                    alertView.dismissImmediately( );
                }
            }
        } );
        alertView.show( );
    }

    /**
     * The privacy consent calls come before the client is created, and every step sits inside the
     * try, so any exception is logged and location stays off without affecting the list.
     */
    public void initGaoDeLocation() {
        try {
            // 同意隐私协议
            AMapLocationClient.updatePrivacyAgree( getApplicationContext( ) , true );
            AMapLocationClient.updatePrivacyShow( getApplicationContext( ) , true , true );

            // Stored in a field so that startLocation, stopLocation and destroyLocation act on
            // this same client.
            mLocationClient = new AMapLocationClient( getApplicationContext( ) );
            //设置定位回调监听
            mLocationClient.setLocationListener( mLocationListener );
            //初始化定位参数
            mLocationOption = new AMapLocationClientOption( );
            //设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
            mLocationOption.setLocationMode( AMapLocationClientOption.AMapLocationMode.Hight_Accuracy );
            //设置定位间隔
            mLocationOption.setInterval( GaoDeConstants.gatherInterval );
            // Only coordinates are used, so no address lookup is requested with each fix.
            mLocationOption.setNeedAddress( false );
            //设置定位参数
            if( mLocationClient != null ) {
                mLocationClient.setLocationOption( mLocationOption );
                // 停止定位后，本地定位服务并不会被销毁
                mLocationClient.stopLocation( );
                // 启动定位
                mLocationClient.startLocation( );
            }
            // Harmless after the explicit start above, because startLocation checks isStarted
            // first.
            startLocation( );
        } catch( Exception e ) {
            BLogUtils.e( TAG , "initGaoDeLocation exception=" + e.getMessage( ) );
        }
    }

    /**
     * Stays null until initGaoDeLocation runs, which happens only once permission is granted; the
     * start, stop and destroy helpers all check for null because of this.
     */
    public AMapLocationClient mLocationClient = null;

    public AMapLocationClientOption mLocationOption = null;

    /**
     * 开始定位
     */
    public void startLocation() {

        // Starts only when a client exists and is not already running, so calling it twice does
        // not start location twice.
        if( mLocationClient != null ) {
            if( !mLocationClient.isStarted( ) ) {
                // 启动定位
                mLocationClient.startLocation( );
            }
        }
    }

    /**
     * 停止定位
     */
    public void stopLocation() {
        // Stops only a running client; the client object is kept and can be started again later.
        if( mLocationClient != null ) {
            // 停止定位后，本地定位服务并不会被销毁
            if( mLocationClient.isStarted( ) ) {
                mLocationClient.stopLocation( );
            }

        }
    }

    /**
     * 销毁定位
     */
    public void destroyLocation() {
        // Releases the client fully; unlike stopLocation, it cannot be restarted afterwards.
        if( mLocationClient != null ) {
            // 销毁定位客户端
            mLocationClient.onDestroy( );
        }
    }

    /**
     * 定位回调函数
     */
    AMapLocationListener mLocationListener = new AMapLocationListener( ) {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // Only a successful fix updates the shared Model coordinates, which doRequest reads on
            // the next page request; a failed fix is logged and the last known coordinates stay in
            // place.
            if( aMapLocation != null ) {
                if( aMapLocation.getErrorCode( ) == com.amap.api.location.AMapLocation.LOCATION_SUCCESS ) {
                    //纬度
                    Model.latitude = aMapLocation.getLatitude( );
                    //经度
                    Model.longitude = aMapLocation.getLongitude( );

                } else {
                    BLogUtils.e( TAG , "location Error, ErrCode:" + aMapLocation.getErrorCode( ) + ", errInfo:" + aMapLocation.getErrorInfo( ) );
                }
            }
        }
    };

    /**
     * Returns true only when both coarse and fine location are already granted. Otherwise it shows
     * a prompt and returns false at once, without waiting for the user to answer.
     */
    private boolean getPermission(String message) {
        if( XXPermissions.isGrantedPermissions( mContext , Permission.ACCESS_COARSE_LOCATION , Permission.ACCESS_FINE_LOCATION ) ) {
            return true;
        }

        // Position 0 is "取消" and only closes the prompt; position 1 closes it and starts the
        // system permission request.
        alertView = new AlertView( "温馨提示" , "" + message , null , new String[] { "取消" , "确定" } , null , mContext , AlertView.Style.Alert , new OnItemClickListener( ) {
            @Override
            public void onItemClick(Object o , int position) {
                switch( position ) {
                    case 0:
                        alertView.dismissImmediately( );
                        break;
                    case 1:
                        alertView.dismissImmediately( );
                        toGetPermission( );
                        break;
                }
            }
        } );
        alertView.show( );
        return false;
    }

    private void toGetPermission() {

        // Asks for both location permissions in one request; the result arrives through the
        // callback below, not as a return value.
        XXPermissions.with( mContext )
                .permission( Permission.ACCESS_COARSE_LOCATION )
                .permission( Permission.ACCESS_FINE_LOCATION )
                .request( new OnPermissionCallback( ) {
                    @Override
                    public void onGranted(List < String > permissions , boolean all) {
                        if( all ) {
                            BLogUtils.e( TAG , "用户同意了全部定位权限" );
                        } else {
                            BLogUtils.e( TAG , "用户同意了部分定位权限" );
                        }
                        // Location starts even when only some of the permissions were granted.
                        initGaoDeLocation( );
                    }

                    @Override
                    public void onDenied(List < String > permissions , boolean never) {
                        // "never" means the user denied permanently, so the system dialog will not
                        // appear again and only the app settings page can grant the permission.
                        if( never ) {
                            BLogUtils.e( TAG , "用户永久拒绝了定位权限" );
                            // 如果是被永久拒绝就提示跳转到应用权限系统设置页面
                            if( alertView != null ) {
                                // If a dialog is already showing, this returns early so a second
                                // prompt is not stacked over it.
                                if( alertView.isShowing( ) ) {
                                    return;
                                }
                            }
                            alertView = new AlertView( "温馨提示" , "" + "请点击【去设置】按钮后，在\n【权限管理】中打开定位权限后\n才可以进行后续操作，是否去\n设置？" , null , new String[] { "取消" , "去设置" } , null , mContext , AlertView.Style.Alert , new OnItemClickListener( ) {
                                @Override
                                public void onItemClick(Object o , int position) {
                                    switch( position ) {
                                        case 1:
                                            // Only position 1 ("去设置") opens the app's permission
                                            // settings page for both location permissions; other
                                            // positions do nothing here.
                                            XXPermissions.startPermissionActivity( mContext , Permission.ACCESS_COARSE_LOCATION , Permission.ACCESS_FINE_LOCATION );
                                            break;
                                    }
                                }
                            } );
                            alertView.show( );

                        } else {
                            // A denial that is not permanent is only logged, and the list keeps
                            // working without latAndLon.
                            BLogUtils.e( TAG , "获取定位权限失败" );
                        }
                    }
                } );

    }

    @Override
    public void releaseOnDestroy() {
        // Unbinds the views and stops location, but keeps the client object.
        if( unbinder != null ) {
            unbinder.unbind( );
        }
        stopLocation( );
    }

    /**
     * 显示加载对话框
     */
    public void showDialog() {
        ProgressUtil.showDialog( mContext , "" );
    }

    /**
     * 隐藏加载对话框
     */
    public void disDialog() {
        // Callbacks and onPause can still run after the activity is destroyed; in that case
        // nothing is dismissed.
        if( ( ( Activity ) mContext ).isDestroyed( ) ) {
            return;
        }
        ProgressUtil.dismissDialog( mContext );
    }

    @Override
    protected void onResume() {
        super.onResume( );
        // TAG is also used as the page name for MobclickAgent page tracking, which is paired with
        // the onPageEnd call in onPause.
        MobclickAgent.onPageStart( TAG ); //统计页面
        MobclickAgent.onResume( this );
        BLogUtils.e( TAG , "onResume" );
    }

    @Override
    protected void onPause() {
        super.onPause( );
        MobclickAgent.onPageEnd( TAG );
        MobclickAgent.onPause( this );
        // Closes a progress dialog that is still open when the user leaves, even if its request
        // has not finished yet.
        disDialog( );
    }

}
