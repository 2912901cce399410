/*
 * Shows one dispatch's logistics tracking screen. An AMap map draws up to two vehicle tracks,
 * start and end markers and the start and end area fences, and a collapsible list of operation
 * records sits above it. onCreate reads the dispatch, plate, time range, serial number and area
 * ids from the launching Intent. initMap then fires the track request and both fence requests, and
 * onCreate adds the operation-record request. Each request goes out through doRequest with a
 * numeric code, and every reply comes back to the shared httpCallBack, which switches on that code
 * to parse the JSON and either draw on aMap or refill the record adapter. The start and end
 * markers use this activity as their info-window adapter, and it reads the start and end times
 * saved while the track reply was parsed.
 */
package com.dorbelia.tma.tjyf.myhome.assignlist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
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

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.PolygonOptions;
import com.amap.api.maps2d.model.PolylineOptions;
import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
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
import com.common.utils.TimeUtils;
import com.common.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.myhome.assignlist.entity.TrackingData;
import com.dorbelia.tma.tjyf.myhome.dispatchlist.detail.entity.OperateRecordData;
import com.dorbelia.tma.tjyf.utils.ApkManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as its own AMap info-window adapter, so every marker bubble is built by getInfoWindow or
 * getInfoContents through render; onMapLoaded is implemented but does nothing.
 */
public class LogisticsTrackingActivity extends BaseActivity implements AMap.InfoWindowAdapter, AMap.OnMapLoadedListener {
    private static final String TAG = LogisticsTrackingActivity.class.getSimpleName();
    /**
     * The activity itself, used as the Context for requests, toasts and dialogs and cast back to
     * Activity in disDialog.
     */
    private Context mContext = this;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.operateRecycler)
    RecyclerView operateRecycler;
    @BindView(R.id.operateControlTip)
    ImageView operateControlTip;
    @BindView(R.id.operateControlLayout)
    RelativeLayout operateControlLayout;


    private Unbinder unbinder;
    private AMap aMap;
    /**
     * One inflated bubble view, created lazily on first use and reused for every marker; render
     * rewrites all its fields each time.
     */
    private View infoWindow = null;
    /**
     * Backing list of mOperateRecordAdapter, cleared and refilled when the operation-record reply
     * arrives.
     */
    private ArrayList<OperateRecordData> mOperateRecordList = new ArrayList<>();
    /**
     * Points of the first track, taken from the "datas" array of the track reply.
     */
    private ArrayList<TrackingData> mTrackingList = new ArrayList<>();
    /**
     * Points of the second track, taken from the "obj" array of the track reply.
     */
    private ArrayList<TrackingData> mTrackingTwoList = new ArrayList<>();
    /**
     * Map coordinates built from mTrackingList and drawn as the first polyline.
     */
    private List<LatLng> latLngList = new ArrayList<>();
    private List<LatLng> latLngTwoList = new ArrayList<>();
    private String dispatch_id = "";
    private String startTime = "";
    private String endTime = "";
    private String plate = "";
    private String serial_number = "";
    private String if_invoice = "";
    /**
     * Start and end times from the "map" object of the track reply; render appends them to the
     * start and end bubbles and hides the time row while they are empty.
     */
    private String location_start_time = "";
    private String location_end_time = "";
    private Intent mIntent;
    /**
     * Area ids sent as "area" in the two fence requests.
     */
    private String startAreaId = "";
    private String endAreaId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics_tracking_layout);
        // Must run before mapView.onCreate, because the mapView field is only injected by this
        // bind call.
        unbinder = ButterKnife.bind(this);
        // The AMap MapView needs the saved state passed to its own onCreate before the map can be
        // used.
        mapView.onCreate(savedInstanceState);
        toolbarTitle.setText(mContext.getString(R.string.title_logistics_tracking));
        toolbar.setNavigationIcon(R.drawable.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The extras must be read before initMap runs, because the requests it fires send the
        // plate, time range, serial number and area ids.
        dispatch_id = getIntent().getStringExtra("dispatch_id");
        startTime = getIntent().getStringExtra("startTime");
        endTime = getIntent().getStringExtra("endTime");
        plate = getIntent().getStringExtra("plate");
        if_invoice = getIntent().getStringExtra("if_invoice");
        serial_number = getIntent().getStringExtra("serial_number");
        startAreaId = getIntent().getStringExtra("startAreaId");
        endAreaId = getIntent().getStringExtra("endAreaId");

        // Fires the track and fence requests; each reply is handled under its own code, so the
        // order of the replies does not matter.
        initMap();
        initRecordRecycleView();
        // The adapter is already attached by initRecordRecycleView, so the record reply only has
        // to swap in new data.
        doRequest(2204);
    }

    @Override
    public void initParameters() {

    }

    @Override
    public void initViews() {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Binds one operation-record row: the state picks the selected look and the time and operator
     * text, and the operator type picks the node label and the remark.
     */
    BaseQuickAdapter mOperateRecordAdapter = new BaseQuickAdapter<OperateRecordData, BaseViewHolder>(R.layout.item_dispatch_detail_operate_record_layout, mOperateRecordList) {
        @Override
        protected void convert(BaseViewHolder helper, OperateRecordData item) {
            TextView time = helper.getView(R.id.time);
            ImageView image = helper.getView(R.id.image);
            ImageView line = helper.getView(R.id.line);
            TextView node = helper.getView(R.id.node);
            TextView describe = helper.getView(R.id.describe);
            TextView remark = helper.getView(R.id.remark);

            // State 0 unselects the icon and node and blanks the time and operator; any other
            // state selects them and fills both from the record.
            if (item.getState() == 0) {//未完成状态
                image.setSelected(false);
                node.setSelected(false);
                time.setText("");
                describe.setText("");
            } else {
                image.setSelected(true);
                node.setSelected(true);

                // The server time is parsed to millis, formatted again, and its space is replaced
                // by a newline so "yyyy-MM-dd" sits above "HH:mm:ss" in the row.
                long operatorTime = TimeUtils.parseStringToMillis(item.getOperator_time());
                String time1 = TimeUtils.parseTimeToString(operatorTime, "yyyy-MM-dd HH:mm:ss");
                time1 = time1.replace(" ", "\n");

                time.setText(time1 + "");
                describe.setText("操作人:" + item.getOperator_name());
            }

            String node0 = "调度";
            String node1 = "装车";
            String node2 = "送达";
            String node3 = "收货";
            String node4 = "支付";
            String[] nodes = {node0, node1, node2, node3, node4};
            int operator_type = item.getOperator_type();
            // Types 0, 4, 6, 7 and 8 map to the dispatch, loading, delivered, received and payment
            // labels, and their remark shows only when state is 1. Types 1, 2, 3 and 5 set neither
            // node nor remark.
            switch (operator_type) {
                case 0:
                    node.setText(nodes[0]);
                    remark.setText(item.getState() == 1 ? item.getRemark() : "");
                    break;
                case 1:
                    break;
                case 2:
                    break;
                case 3:
                    break;
                case 4:
                    node.setText(nodes[1]);
                    remark.setText(item.getState() == 1 ? item.getRemark() : "");
                    break;
                case 5:
                    break;
                case 6:
                    node.setText(nodes[2]);
                    remark.setText(item.getState() == 1 ? item.getRemark() : "");
                    break;
                case 7:
                    // Type 7 appends a fixed completion sentence after the server remark, but only
                    // once the step is done.
                    if (item.getState() == 1) {
                        remark.setText(item.getRemark() + "您本次的运输业务已完成，感谢您使用示例货运平台");
                    } else {
                        remark.setText("");
                    }
                    node.setText(nodes[3]);
                    break;
                case 8:
                    node.setText(nodes[4]);
                    remark.setText(item.getState() == 1 ? item.getRemark() : "");
                    break;
            }
        }
    };

    /**
     * Vertical list of operation records; setHasFixedSize tells the RecyclerView that item changes
     * do not resize it, and rows fade in with ALPHAIN.
     */
    public void initRecordRecycleView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        operateRecycler.setLayoutManager(layoutManager);
        operateRecycler.setHasFixedSize(true);

        mOperateRecordAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        operateRecycler.setAdapter(mOperateRecordAdapter);
    }

    /**
     * Receives every reply sent by doRequest, keyed by the request code that was passed in, so
     * each case below must match a code used in doRequest.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String rspString) {
            switch (requestCode) {
                case 2204://操作记录
                    BLogUtils.e(TAG, "operateRecordSuccess=" + rspString.toString());
                    try {
                        JSONObject object = new JSONObject(rspString);
                        int state = object.getInt("state");
                        if (state == 200) {

                            // Only operator types 0, 4, 6 and 7 are kept; any other type in the
                            // reply is dropped before display.
                            ArrayList<OperateRecordData> listBean = JsonUtil.getListBean(object.getJSONArray("datas").toString(), OperateRecordData.class);
                            ArrayList sList = new ArrayList();
                            // A null or empty "datas" list leaves sList empty, so the record list
                            // shown becomes empty.
                            if (listBean != null && listBean.size() > 0) {
                                sList.clear();

                                for (OperateRecordData item : listBean) {
                                    int operator_type = item.getOperator_type();
                                    if (operator_type == 0 || operator_type == 4 || operator_type == 6 || operator_type == 7) {
                                        sList.add(item);
                                    }
                                }
                            }


                            mOperateRecordList.clear();
                            // Copies the records in reverse reply order. For example, a reply of
                            // dispatch, loading, delivered is shown as delivered, loading,
                            // dispatch.
                            for (int i = sList.size() - 1; i >= 0; i--) {
                                mOperateRecordList.add((OperateRecordData) sList.get(i));
                            }
                            mOperateRecordAdapter.setNewData(mOperateRecordList);
                        } else {
                            // A non-200 state shows the server message and leaves the current list
                            // unchanged.
                            ToastUtils.show(mContext, "" + object.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        // Any parse failure, including a missing "datas" key, is only logged, and
                        // the list keeps its earlier content.
                        BLogUtils.e(TAG, "operateRecord exception=" + e.getMessage());
                    }
                    break;
                case 2205://轨迹
                    // Closes the progress dialog opened by doRequest(2205) before any parsing, so
                    // it closes even when the state is not 200 or the JSON is malformed.
                    disDialog();
                    BLogUtils.e(TAG, "logisticsTrackingSuccess" + rspString);
                    try {
                        JSONObject jsonObject = new JSONObject(rspString);
                        int state = jsonObject.getInt("state");
                        if (state == 200) {
                            mTrackingList.clear();
                            mTrackingTwoList.clear();
                            JSONArray datas;
                            JSONArray trajectory_second;

                            // A missing or null "datas" or "obj" leaves that track list empty
                            // after the clear above.
                            if (jsonObject.has("datas") && !jsonObject.isNull("datas")) {
                                datas = jsonObject.getJSONArray("datas");
                                mTrackingList = JsonUtil.getListBean(datas.toString(), TrackingData.class);
                            }

                            if (jsonObject.has("obj") && !jsonObject.isNull("obj")) {
                                trajectory_second = jsonObject.getJSONArray("obj");
                                mTrackingTwoList = JsonUtil.getListBean(trajectory_second.toString(), TrackingData.class);
                            }

                            BLogUtils.e(TAG, "mTrackingListSize=" + mTrackingList.size());
                            BLogUtils.e(TAG, "mTrackingListTwoSize=" + mTrackingTwoList.size());
                            // With both tracks empty, an alert is shown and the early return skips
                            // the car markers, the start and end markers and the location times.
                            // The fence polygons come from separate requests and are not affected.
                            if (mTrackingList.size() == 0 && mTrackingTwoList.size() == 0) {
                                new AlertView("温馨提示", "未查询到位置轨迹信息", null, new String[]{"知道了"}, null, mContext, AlertView.Style.Alert, new OnItemClickListener() {
                                    @Override
                                    public void onItemClick(Object o, int position) {

                                    }
                                }).show();

                                return;
                            }


                            if (mTrackingList.size() > 0) {
                                for (int i = 0; i < mTrackingList.size(); i++) {
                                    // Latitude and longitude arrive as strings; a malformed or
                                    // null value makes parseDouble throw, and the catch below
                                    // stops all remaining drawing for this reply.
                                    LatLng latLng = new LatLng(Double.parseDouble(mTrackingList.get(i).getLat()), Double.parseDouble(mTrackingList.get(i).getLon()));
                                    latLngList.add(latLng);
                                }

                                // The first track is drawn as a 10-pixel line in the blue word
                                // colour.
                                aMap.addPolyline(new PolylineOptions().
                                        addAll(latLngList).width(10).color(getResources().getColor(R.color.word_blue)));

                                // The camera box spans the first and last points of the track, and
                                // the car icon is placed at the last point.
                                LatLngBounds bounds = new LatLngBounds.Builder()
                                        .include(latLngList.get(0))
                                        .include(latLngList.get(latLngList.size() - 1))
                                        .build();
                                if (latLngList.size() > 0) {
                                    aMap.addMarker(new MarkerOptions().
                                            position(latLngList.get(latLngList.size() - 1)).
                                            icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_location_car))));
                                }

                                // Fits that box on screen with 10 pixels of padding.
                                aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 10));
                            }


                            // The second track follows the same steps in green; because its
                            // moveCamera runs after the first one, the camera ends on the second
                            // track when both are present.
                            if (mTrackingTwoList.size() > 0) {
                                for (int i = 0; i < mTrackingTwoList.size(); i++) {
                                    LatLng latLng = new LatLng(Double.parseDouble(mTrackingTwoList.get(i).getLat()), Double.parseDouble(mTrackingTwoList.get(i).getLon()));
                                    latLngTwoList.add(latLng);
                                }

                                aMap.addPolyline(new PolylineOptions().
                                        addAll(latLngTwoList).width(10).color(getResources().getColor(R.color.word_green_4ece4c)));

                                LatLngBounds bounds = new LatLngBounds.Builder()
                                        .include(latLngTwoList.get(0))
                                        .include(latLngTwoList.get(latLngTwoList.size() - 1))
                                        .build();
                                if (latLngTwoList.size() > 0) {
                                    aMap.addMarker(new MarkerOptions().
                                            position(latLngTwoList.get(latLngTwoList.size() - 1)).
                                            icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_location_car))));
                                }

                                aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 10));
                            }


                            // isNull is also true for a missing key, so a reply without "map"
                            // draws no start or end marker. Any of the six keys missing inside it
                            // throws, and the catch below skips both markers.
                            if (!jsonObject.isNull("map")) {
                                JSONObject map = jsonObject.getJSONObject("map");
                                String start_point = map.getString("start_point");
                                String end_point = map.getString("end_point");
                                String startAreaName = map.getString("start_area_name");
                                String endAreaName = map.getString("end_area_name");
                                location_start_time = map.getString("start_time");
                                location_end_time = map.getString("end_time");

                                // Points arrive as "lon,lat", so index 1 is the latitude. For
                                // example, "116.40,39.90" becomes LatLng(39.90, 116.40).
                                String[] start = start_point.split(",");
                                String[] end = end_point.split(",");
                                BLogUtils.e(TAG, "start_point=" + JsonUtil.objectToJson(start));
                                BLogUtils.e(TAG, "end_point=" + JsonUtil.objectToJson(end));

                                LatLng first_latLng = new LatLng(Double.parseDouble(start[1]), Double.parseDouble(start[0]));
                                // The title 起 is the value render checks to choose the start
                                // styling; the snippet is shown as the area name.
                                Marker marker = aMap.addMarker(new MarkerOptions()
                                        .position(first_latLng)
                                        .title("起")
                                        .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_location_start)))
                                        .snippet(startAreaName + ""));
                                marker.showInfoWindow();

                                // render gives end styling to any title other than 起, so 终 only
                                // needs to differ from it.
                                LatLng last_latLng = new LatLng(Double.parseDouble(end[1]), Double.parseDouble(end[0]));
                                Marker marker1 = aMap.addMarker(new MarkerOptions()
                                        .position(last_latLng)
                                        .title("终")
                                        .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_location_end)))
                                        .snippet(endAreaName + ""));
                                marker1.showInfoWindow();
                            }

                            // Redraws the map after all polylines and markers have been added.
                            aMap.invalidate();
                        } else {
                            ToastUtils.show(mContext, jsonObject.getString("msg"), 1500);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "logisticsTracking=" + e.getMessage());
                    }
                    break;
                // Start-fence reply: "datas" is a string of "lon,lat" points joined by ";", and
                // several rings are joined by "|".
                case 2209: {//起点围栏
                    BLogUtils.e(TAG, "getStartAreaJson=" + rspString);
                    try {
                        JSONObject jsonObject = new JSONObject(rspString);
                        int state = jsonObject.getInt("state");
                        if (state == 200) {
                            String datas = jsonObject.getString("datas");
                            //起点电子围栏坐标集合
                            Map<String, List<LatLng>> start_enclosure = new HashMap<>();
                            //存在围栏多个坐标集合时
                            if (datas.contains("|")) {
                                BLogUtils.e(TAG, "走有飞地");
                                // split takes a regex, so the pipe is escaped. For example,
                                // "1,2;3,4|5,6;7,8" gives list0 = [(2,1),(4,3)] and list1 =
                                // [(6,5),(8,7)] as (lat,lon).
                                String[] pointsArray = datas.split("\\|");
                                for (int i = 0; i < pointsArray.length; i++) {
                                    String[] points = pointsArray[i].split(";");
                                    List<LatLng> list = new ArrayList<>();
                                    for (int j = 0; j < points.length; j++) {
                                        String point = points[j];
                                        String[] lan_lat = point.split(",");//经纬度
                                        LatLng latLng = new LatLng(Double.parseDouble(lan_lat[1]), Double.parseDouble(lan_lat[0]));
                                        list.add(latLng);
                                    }
                                    // The keys list0, list1 and so on are numbered from 0 without
                                    // gaps, which lets initStartEnclosure look each one up by its
                                    // loop index.
                                    start_enclosure.put("list" + i, list);
                                    BLogUtils.e(TAG, "start 有飞地 size" + i + "  " + list.size());
                                }
                                BLogUtils.e(TAG, "start site 有几块飞地" + start_enclosure.size());
                            } else {
                                //起点电子围栏坐标集合
                                String datasList[] = datas.split(";");
                                List<LatLng> list = new ArrayList<>();
                                // Without a pipe, the whole string is one ring and is stored under
                                // list0.
                                for (int i = 0; i < datasList.length; i++) {
                                    String[] endStr = datasList[i].split(",");
                                    LatLng latLng = new LatLng(Double.parseDouble(endStr[1]), Double.parseDouble(endStr[0]));
                                    list.add(latLng);
                                }
                                start_enclosure.put("list" + 0, list);
                                BLogUtils.e(TAG, "没飞地 end size" + list.size());
                            }
                            // Runs only after every point has parsed, so a single bad point throws
                            // first and no start polygon is drawn at all.
                            initStartEnclosure(start_enclosure);
                        } else {
                            ToastUtils.show(mContext, jsonObject.getString("msg"), 1500);
                        }
                    } catch (Exception e) {
                        // Parse errors only print a stack trace; the map keeps whatever it already
                        // shows.
                        e.printStackTrace();
                    }
                    break;
                }
                // End-fence reply in the same format as the start fence, drawn by initEndEnclosure
                // in a different colour.
                case 2210: {//终点围栏
                    BLogUtils.e(TAG, "getEndAreaJson=" + rspString);
                    try {
                        JSONObject jsonObject = new JSONObject(rspString);
                        int state = jsonObject.getInt("state");
                        if (state == 200) {
                            String datas = jsonObject.getString("datas");
                            //终点电子围栏坐标集合
                            Map<String, List<LatLng>> end_enclosure = new HashMap<>();
                            //存在围栏多个坐标集合时
                            if (datas.contains("|")) {
                                BLogUtils.e(TAG, "走有飞地");
                                String[] pointsArray = datas.split("\\|");
                                for (int i = 0; i < pointsArray.length; i++) {
                                    String[] points = pointsArray[i].split(";");
                                    List<LatLng> list = new ArrayList<>();
                                    for (int j = 0; j < points.length; j++) {
                                        String point = points[j];
                                        String[] lan_lat = point.split(",");//经纬度
                                        LatLng latLng = new LatLng(Double.parseDouble(lan_lat[1]), Double.parseDouble(lan_lat[0]));
                                        list.add(latLng);
                                    }
                                    end_enclosure.put("list" + i, list);
                                    BLogUtils.e(TAG, "end 有飞地 size" + i + "  " + list.size());
                                }
                                BLogUtils.e(TAG, "end site 有几块飞地" + end_enclosure.size());
                            } else {
                                //终点电子围栏坐标集合
                                String datasList[] = datas.split(";");
                                List<LatLng> list = new ArrayList<>();
                                for (int i = 0; i < datasList.length; i++) {
                                    String[] endStr = datasList[i].split(",");
                                    LatLng latLng = new LatLng(Double.parseDouble(endStr[1]), Double.parseDouble(endStr[0]));
                                    list.add(latLng);

                                }
                                end_enclosure.put("list" + 0, list);
                                BLogUtils.e(TAG, "没飞地 end size" + list.size());
                            }
                            initEndEnclosure(end_enclosure);
                        } else {
                            ToastUtils.show(mContext, jsonObject.getString("msg"), 1500);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                // doRequest here never sends code 1202; a reply that does reach this callback with
                // that code saves the login data on state 200. A message containing "TimeOut" gets
                // a fixed timeout toast, and any other failure shows the server message.
                case 1202://登录
                    BLogUtils.e(TAG, "LoginSuccess=" + rspString.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(rspString);
                        int state = jsonObject.getInt("state");
                        if (state == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, rspString.toString());
                        } else if (jsonObject.getString("msg").contains("TimeOut")) {
                            ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                        } else {
                            ToastUtils.show(mContext, jsonObject.getString("msg"), 1000);
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "login exception=" + e.getMessage());
                    }
                    break;
            }
        }


        // Closes the progress dialog on a failure under any code, then passes the code and this
        // same callback to UserLoginUtil.dealWithError.
        @Override
        public void onError(int requestCode, String rspString, int errorType) {
            super.onError(requestCode, rspString, errorType);
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (rspString == null ? "" : rspString.toString())
                    + ",requestCode=" + requestCode + "errorCode," + errorType);
            UserLoginUtil.dealWithError(LogisticsTrackingActivity.this, mContext, requestCode, rspString, errorType, httpCallBack);
        }
    };

    /**
     * Every code sends the stored token (an empty string if none is stored), the device UUID and
     * the three yywl_* fields, plus its own keys. The JSON built from the map is used only for the
     * log line.
     */
    @Override
    public void doRequest(int requestCode, Object... args) {
        // An empty list is passed as listPart for every request.
        ArrayList listPart = new ArrayList<>();
        HashMap<String, String> mapParams = new HashMap<>();
        switch (requestCode) {
            case 2204://操作记录
                mapParams.put("token", (String) SPUtils.get(mContext, "token", ""));
                mapParams.put("deviceId", CommonUtils.getUUID(mContext));
                mapParams.put("dispatch_id", dispatch_id);

                mapParams.put("yywl_type", "logistics");
                mapParams.put("yywl_source", "android");
                mapParams.put("yywl_version", ApkManager.getVersionName(mContext) + "");


                String operateRecordJson = JsonUtil.objectToJson(mapParams);
                BLogUtils.e(TAG, "operateRecordJson=" + operateRecordJson);
                new OkHttpUtils().postFormContext(requestCode + "", "https://api.freight.example/api/dispatch/phases.htm", mapParams, listPart, requestCode, httpCallBack, mContext, LogisticsTrackingActivity.this);
                break;
            case 2205://轨迹
                // Only the track request shows the progress dialog; it is closed in the 2205
                // success branch, in onError or in onPause.
                showDialog();
                mapParams.put("token", (String) SPUtils.get(mContext, "token", ""));
                mapParams.put("deviceId", CommonUtils.getUUID(mContext));
                mapParams.put("plate", plate);
                mapParams.put("startTime", startTime);
                mapParams.put("endTime", endTime);
                // The serial number passed in the Intent is sent under the key business_number.
                mapParams.put("business_number", serial_number);

                mapParams.put("yywl_type", "logistics");
                mapParams.put("yywl_source", "android");
                mapParams.put("yywl_version", ApkManager.getVersionName(mContext) + "");

                String logisticsTrackingJson = JsonUtil.objectToJson(mapParams);
                BLogUtils.e(TAG, "logisticsTrackingJson=" + logisticsTrackingJson);
                new OkHttpUtils().postFormContext(requestCode + "", "https://api.freight.example/api/dispatch/getAppTrajectory.htm", mapParams, listPart, requestCode, httpCallBack, mContext, LogisticsTrackingActivity.this);
                break;
            case 2209://起点围栏
                mapParams.put("token", (String) SPUtils.get(mContext, "token", ""));
                mapParams.put("deviceId", CommonUtils.getUUID(mContext));
                // The start and end fences use the same endpoint and differ only in the area id
                // and the request code, which routes their replies to 2209 and 2210.
                mapParams.put("area", startAreaId);

                mapParams.put("yywl_type", "logistics");
                mapParams.put("yywl_source", "android");
                mapParams.put("yywl_version", ApkManager.getVersionName(mContext) + "");


                String sendStartAreaJson = JsonUtil.objectToJson(mapParams);
                BLogUtils.e(TAG, "sendStartAreaJson=" + sendStartAreaJson);
                new OkHttpUtils().postFormContext(requestCode + "", "https://api.freight.example/amap/getAreaFence.htm", mapParams, listPart, requestCode, httpCallBack, mContext, LogisticsTrackingActivity.this);
                break;
            case 2210://终点围栏
                mapParams.put("token", (String) SPUtils.get(mContext, "token", ""));
                mapParams.put("deviceId", CommonUtils.getUUID(mContext));
                mapParams.put("area", endAreaId);

                mapParams.put("yywl_type", "logistics");
                mapParams.put("yywl_source", "android");
                mapParams.put("yywl_version", ApkManager.getVersionName(mContext) + "");

                String sendEndAreaJson = JsonUtil.objectToJson(mapParams);
                BLogUtils.e(TAG, "sendEndAreaJson=" + sendEndAreaJson);
                new OkHttpUtils().postFormContext(requestCode + "", "https://api.freight.example/amap/getAreaFence.htm", mapParams, listPart, requestCode, httpCallBack, mContext, LogisticsTrackingActivity.this);
                break;
        }
    }

    @Override
    public void initValues() {

    }

    @Override
    public void onClickable(int requestCode) {

    }

    /**
     * Destroys the MapView and releases the ButterKnife bindings; the null checks skip either step
     * if its object was never set.
     */
    @Override
    public void releaseOnDestroy() {
        if (mapView != null) {
            mapView.onDestroy();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The MapView saves its own state into the same Bundle that later reaches
        // mapView.onCreate.
        mapView.onSaveInstanceState(outState);
    }

    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {
        // A late reply can arrive after the activity is destroyed, so dismissal is skipped in that
        // case.
        if (((Activity) mContext).isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the map and starts the MobclickAgent page and session tracking under this
        // class's tag.
        mapView.onResume();
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
        BLogUtils.e(TAG, "onResume");
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
        // Closes any open progress dialog when the screen leaves the foreground; a track reply
        // that arrives later calls disDialog again.
        disDialog();
    }

    /**
     * Both the header bar and its arrow toggle the record list. The arrow is selected while the
     * list is hidden and unselected while it is shown.
     */
    @OnClick({R.id.operateControlLayout, R.id.operateControlTip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.operateControlLayout:
                operateRecycler.setVisibility(operateRecycler.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                operateControlTip.setSelected(operateRecycler.getVisibility() == View.VISIBLE ? false : true);
                break;
            case R.id.operateControlTip:
                operateRecycler.setVisibility(operateRecycler.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                operateControlTip.setSelected(operateRecycler.getVisibility() == View.VISIBLE ? false : true);
                break;
        }
    }

    private void initMap() {
        // The map is fetched once, and the adapter is set before any marker exists, so the start
        // and end bubbles are always built by render.
        if (aMap == null) {
            aMap = mapView.getMap();
            aMap.setInfoWindowAdapter(this);
        }

        //轨迹及起终点围栏
        doRequest(2205);
        // Both fence requests run alongside the track request; each draws its polygons whenever
        // its own reply arrives.
        doRequest(2209);
        doRequest(2210);

    }

    @Override
    public View getInfoWindow(Marker marker) {
        // The bubble layout is inflated only once and returned for every marker.
        if (infoWindow == null) {
            infoWindow = LayoutInflater.from(this).
                    inflate(R.layout.custom_info_window, null);
        }
        render(marker, infoWindow);
        return infoWindow;
    }

    /**
     * 如果window需要自定义内容，在这个方法实现
     *
     * @param marker
     * @return
     */
    @Override
    public View getInfoContents(Marker marker) {
        // Uses the same shared view and render call as getInfoWindow, so either AMap hook produces
        // the same bubble.
        if (infoWindow == null) {
            infoWindow = LayoutInflater.from(this).
                    inflate(R.layout.custom_info_window, null);
        }
        render(marker, infoWindow);
        return infoWindow;
    }

    /**
     * 自定义InfoWindow
     *
     * @param marker
     * @param view
     */
    public void render(Marker marker, View view) {
        // The three text views are looked up on each call, because the same view is refilled for
        // whichever marker is shown.
        TextView tv_tip = (TextView) view.findViewById(R.id.tv_tip);
        TextView tv_city = (TextView) view.findViewById(R.id.tv_city);
        TextView tv_time = (TextView) view.findViewById(R.id.tv_time);

        String title = marker.getTitle();
        String snippet = marker.getSnippet();

        // Only the title 起 gets green start styling with the start time and the dispatch label;
        // every other title gets yellow styling with the end time and the delivered label.
        if (title.equals("起")) {
            tv_tip.setBackgroundResource(R.drawable.rect_bg_solid_green);
            tv_tip.setText(title);
            tv_city.setText(snippet);

            if (!StringUtils.isEmpty(location_start_time)) {
                tv_time.setText(location_start_time + "调度");
                tv_time.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the bubble the same height when no time is
                // known.
                tv_time.setVisibility(View.INVISIBLE);
            }
        } else {
            tv_tip.setBackgroundResource(R.drawable.rect_bg_solid_yellow);
            tv_tip.setText(title);
            tv_city.setText(snippet);

            if (!StringUtils.isEmpty(location_end_time)) {
                tv_time.setText(location_end_time + "送达");
                tv_time.setVisibility(View.VISIBLE);
            } else {
                tv_time.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onMapLoaded() {

    }

    /**
     * 构造多个 Polygon 描述一个范围
     *
     * @param startenclosure
     */
    private void initStartEnclosure(Map<String, List<LatLng>> startenclosure) {
        // Looks up list0 up to list(size-1) by index, matching the keys the 2209 parser creates.
        // Each ring becomes one polygon with a 5-pixel border at alpha 90 and a fill at alpha 50,
        // out of 255.
        for (int i = 0; i < startenclosure.size(); i++) {
            int alpha = 90;           //边框不透明度

            PolygonOptions polygonOptions = new PolygonOptions();
            List<LatLng> latlngs = startenclosure.get("list" + i);
            BLogUtils.e(TAG, "第" + i + "地 start size  " + latlngs.size());
            polygonOptions.addAll(latlngs);
            polygonOptions.strokeWidth(5) // 多边形的边框
                    .strokeColor(Color.argb(alpha, 0x80, 0xd8, 0xff)) // 边框颜色
                    .fillColor(Color.argb(50, 0x80, 0xd8, 0xff));   // 多边形的填充色
            aMap.addPolygon(polygonOptions);
        }
        // Redraws the map once after all start polygons have been added.
        aMap.invalidate();// 刷新地图
    }

    /**
     * 构造多个 Polygon 描述一个范围
     *
     * @param endenclosure
     */
    private void initEndEnclosure(Map<String, List<LatLng>> endenclosure) {
        // Same steps as initStartEnclosure, with the keys from the 2210 parser and a different RGB
        // colour so the end fence looks different from the start fence.
        for (int i = 0; i < endenclosure.size(); i++) {
            int alpha = 90;           //边框不透明度

            PolygonOptions polygonOptions = new PolygonOptions();
            List<LatLng> latlngs = endenclosure.get("list" + i);
            BLogUtils.e(TAG, "第" + i + "地 end size  " + latlngs.size());
            polygonOptions.addAll(latlngs);
            polygonOptions.strokeWidth(5) // 多边形的边框
                    .strokeColor(Color.argb(alpha, 0xe1, 0x63, 0x66)) // 边框颜色
                    .fillColor(Color.argb(50, 0xe1, 0x63, 0x66));   // 多边形的填充色
            aMap.addPolygon(polygonOptions);
        }
        aMap.invalidate();// 刷新地图
    }

}
