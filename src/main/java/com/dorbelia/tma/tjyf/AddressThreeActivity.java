/*
 * Lets the user pick a province, then a city, then a district from server lists shown in one
 * RecyclerView, and returns the chosen ids and names to the caller. The field isProvince records
 * which level is on screen. Item clicks, back presses, the toolbar arrow and pull-to-refresh all
 * read it to decide which list to request through doRequest. Responses arrive in httpCallBack,
 * which parses the list into mList, hands it to mAdapter and moves isProvince to the new level
 * when the server reports success. A selection ends with setResult(200, ...) and finish(), at the
 * district level or, for four listed province ids, at the city level.
 */
package com.dorbelia.tma.tjyf;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.base.BaseActivity;
import com.common.utils.BLogUtils;
import com.common.utils.CommonUtils;
import com.common.utils.JsonUtil;
import com.common.utils.OkHttpUtils;
import com.common.utils.SPUtils;
import com.common.utils.ToastUtils;
import com.common.view.RecycleViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnRefreshLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.entity.ProvinceData;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.utils.ApkManager;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

public class AddressThreeActivity extends BaseActivity {
    /**
     * Used both as the log tag and as the page name reported to the analytics agent in onResume
     * and onPause.
     */
    private final String TAG = AddressThreeActivity.class.getSimpleName();
    private Context mContext;
    private Unbinder unbinder;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.gifView)
    GifImageView gifView;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    @BindView(R.id.swipeLayout)
    SmartRefreshLayout swipeLayout;
    private Intent mIntent;
    private String province_id;//省ID
    private String city_id;//市ID
    private String area_id;//区ID
    private String province_name;//省name
    private String city_name;//市name
    private String area_name;//区name
    /**
     * Current level, one of "province", "city" or "area". Response handlers set it only when the
     * server returns state 200, back navigation sets it before issuing the new request, and clicks
     * and refresh branch on it.
     */
    private String isProvince = "province";
    private View emptyView;
    private TextView emptyTip;

    private ProvinceData province;
    /**
     * Backing list for the adapter. Each successful response replaces this reference with a newly
     * parsed list and passes it to setNewData, so the field and the adapter keep pointing at the
     * same list.
     */
    private ArrayList<ProvinceData> mList = new ArrayList<>();
    @Override
    public void initParameters() {
        mContext = this;
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_address_layout);
        // Binds the @BindView fields through AddressThreeActivity_ViewBinding; the returned
        // Unbinder is released in releaseOnDestroy.
        this.unbinder = ButterKnife.bind(this);
    }

    /**
     * Reads mContext and the bound views, so it depends on initParameters and initViews having run
     * first.
     */
    @Override
    public void initValues() {
        toolbarTitle.setText(""+mContext.getResources().getString(R.string.title_province));
        toolbar.setNavigationIcon(R.mipmap.icon_back);
        // The toolbar arrow steps one level up. From districts it reloads the cities of
        // province_id, from cities it reloads provinces, and from provinces it closes without
        // setting a result.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if("area".equals(isProvince)) {
                    isProvince = "city";
                    toolbarTitle.setText(""+mContext.getResources().getString(R.string.title_city));
                    doRequest(2004,province_id);
                } else if("city".equals(isProvince)) {
                    isProvince = "province";
                    toolbarTitle.setText(""+mContext.getResources().getString(R.string.title_province));
                    doRequest(2003);
                } else {
                    finish();
                }
            }
        });
        initRecycleView();
        // Initial load. The adapter starts empty, so its empty view shows until the province list
        // arrives.
        doRequest(2003);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hardware back mirrors the toolbar arrow, stepping up one level before it closes the
        // screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if("area".equals(isProvince)) {
                isProvince = "city";
                toolbarTitle.setText(""+mContext.getResources().getString(R.string.title_city));
                doRequest(2004,province_id);
            } else if("city".equals(isProvince)) {
                isProvince = "province";
                toolbarTitle.setText(""+mContext.getResources().getString(R.string.title_province));
                doRequest(2003);
            } else {
                finish();
            }
        }
        return false;
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Must run after the views are bound. It attaches mAdapter and the empty view, and makes
     * pull-to-refresh reload whichever level isProvince names, reusing the province_id or city_id
     * saved by earlier clicks.
     */
    public void initRecycleView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        recycler.setHasFixedSize(true);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(mLayoutManager);
        recycler.addItemDecoration(new RecycleViewDivider(mContext,LinearLayoutManager.VERTICAL, R.drawable.divide_line_f0));
        addEmptyView();
        // Rows fade in as they are shown.
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recycler.setAdapter(mAdapter);

        swipeLayout.setEnableRefresh(true);//启用刷新
        swipeLayout.setEnableLoadMore(false);//禁用加载
        // Content is blocked while a refresh runs, so an item cannot be tapped before the new list
        // replaces the old one.
        swipeLayout.setDisableContentWhenRefresh(true);
        swipeLayout.setDisableContentWhenLoading(true);
        //刷新监听
        swipeLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                if("area".equals(isProvince)) {
                    // Refresh reloads the current level with the id saved by the click that opened
                    // it. For example, on the district level it sends 2005 with city_id.
                    doRequest(2005,city_id);
                } else if("city".equals(isProvince)) {
                    doRequest(2004, province_id);
                } else {
                    doRequest(2003);
                }
            }
        });
    }
    /**
     * Created as a field initializer, so it already exists when initRecycleView attaches it. It
     * starts on mList, and each later setNewData call swaps in the newly parsed list.
     */
    BaseQuickAdapter mAdapter = new BaseQuickAdapter<ProvinceData, BaseViewHolder>(R.layout.item_car_type_layout, mList){
        @Override
        protected void convert(final BaseViewHolder helper, final ProvinceData item) {
            LinearLayout rootView = helper.getView(R.id.rootView);
            TextView car_type = helper.getView(R.id.name);
            int adapterPosition = helper.getAdapterPosition();
            car_type.setText(item.getName());
            // Each click acts on the level isProvince holds at click time. A province click loads
            // its cities, a city click either loads its districts or finishes, and a district
            // click finishes.
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if("province".equals(isProvince)) {
                        province = item;
                        // The request takes item.getId() directly, so it does not depend on
                        // province_id being assigned on the next line.
                        doRequest(2004,item.getId());
                        province_id = item.getId();
                        province_name = item.getName();
                    } else if("city".equals(isProvince)) {
                        province = item;
                        // 直辖市选到市一级即结束
                        if("110000".equals(province_id) || "120000".equals(province_id)
                                || "310000".equals(province_id) || "500000".equals(province_id)) {
                            // For these ids the city item is also recorded as the area, so the
                            // result has area_id equal to city_id and area_name equal to
                            // city_name.
                            city_id = item.getId();
                            city_name = item.getName();
                            area_id = item.getId();
                            area_name = item.getName();
                            // The address has no district part and no separator. For example,
                            // province "X" and city "Y" give "XY".
                            String address = province_name + city_name;
                            mIntent = new Intent();
                            mIntent.putExtra("province_id",province_id); //省ID
                            mIntent.putExtra("city_id",city_id); //市ID
                            mIntent.putExtra("area_id",area_id); //区ID
                            mIntent.putExtra("address",address);
                            mIntent.putExtra("province_name",province_name); //省name
                            mIntent.putExtra("city_name",city_name); //市name
                            mIntent.putExtra("area_name",area_name); //区name
                            // The caller receives result code 200 with seven extras; the district
                            // branch below builds the same set.
                            setResult(200,mIntent);
                            finish(); //结束当前的activity的生命周期
                        } else {
                            // All other provinces go on to the district list of the chosen city.
                            doRequest(2005,item.getId());
                            city_id = item.getId();
                            city_name = item.getName();
                        }
                    } else {
                        province = item;
                        area_id = item.getId();
                        area_name = item.getName();
                        // Names are joined without separators, and a district named the same as
                        // its city is not repeated. For example, "P" + "C" + "D" gives "PCD",
                        // while city "C" with district "C" gives "PC".
                        String address = province_name + city_name;
                        if(!city_name.equals(area_name)) {
                            address = address + area_name;
                        }
                        mIntent = new Intent();
                        mIntent.putExtra("province_id",province_id); //省ID
                        mIntent.putExtra("city_id",city_id); //市ID
                        mIntent.putExtra("area_id",area_id); //区ID
                        mIntent.putExtra("address",address);
                        mIntent.putExtra("province_name",province_name); //省name
                        mIntent.putExtra("city_name",city_name); //市name
                        mIntent.putExtra("area_name",area_name); //区name
                        setResult(200,mIntent);
                        finish(); //结束当前的activity的生命周期
                    }
                }
            });
        }
    };

    private void addEmptyView() {
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view,null);
        // The view is inflated with no parent, so its XML layout params are not applied. Setting
        // MATCH_PARENT here lets the empty view fill the list area.
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mAdapter.setEmptyView(emptyView);
        emptyTip = (TextView) emptyView.findViewById(R.id.emptyView_tip);
    }
    @Override
    public void onClickable(int arg0) {
    }

    /**
     * 生成用于日志的请求JSON，不含token
     */
    private String toLogJson(HashMap body) {
        // Copies the body so that removing the token affects only the logged JSON; the map sent to
        // the server still carries the token.
        HashMap logBody = new HashMap(body);
        logBody.remove("token");
        return JsonUtil.objectToJson(logBody);
    }

    @Override
    public void doRequest(final int requestCode, final Object... args) {
        HashMap body = new HashMap<>();
        new HashMap<String, String>();
        ArrayList imgMap = new ArrayList<>();
        switch (requestCode) {
            case 2003: //省列表
                // The token comes from SharedPreferences, or an empty string if none is stored.
                // Every request carries the same token, device id and app fields.
                body.put("token",(String) SPUtils.get(mContext, "token",""));
                body.put("deviceId",CommonUtils.getUUID(mContext));
                body.put("yywl_type", "logistics");
                body.put("yywl_source", "android");
                body.put("yywl_version", ""+ ApkManager.getVersionName(mContext));
                String mInfoJson = toLogJson(body);
                BLogUtils.e(TAG, "provinceListJson=" + mInfoJson);
                // imgMap stays empty, so the form post carries only the body fields.
                new OkHttpUtils().postFormContext("" + requestCode,
                        "https://www.cargo-platform.example/api/area/provinceAll.htm",
                        body, imgMap, requestCode, httpCallBack,mContext,this);
                break;
            case 2004: //市列表
                body.put("token",(String) SPUtils.get(mContext, "token",""));
                body.put("deviceId",CommonUtils.getUUID(mContext));
                body.put("id",args[0]);
                body.put("yywl_type", "logistics");
                body.put("yywl_source", "android");
                body.put("yywl_version", ""+ ApkManager.getVersionName(mContext));
                mInfoJson = toLogJson(body);
                BLogUtils.e(TAG, "cityListJson=" + mInfoJson);
                new OkHttpUtils().postFormContext("" + requestCode,
                        "https://www.cargo-platform.example/api/area/cityAll.htm",
                        body, imgMap, requestCode, httpCallBack,mContext,this);
                break;
            case 2005: //区列表
                body.put("token",(String) SPUtils.get(mContext, "token",""));
                body.put("deviceId",CommonUtils.getUUID(mContext));
                body.put("id",args[0]);
                body.put("yywl_type", "logistics");
                body.put("yywl_source", "android");
                body.put("yywl_version", ""+ ApkManager.getVersionName(mContext));
                mInfoJson = toLogJson(body);
                BLogUtils.e(TAG, "areaListJson=" + mInfoJson);
                new OkHttpUtils().postFormContext("" + requestCode,
                        "https://www.cargo-platform.example/api/area/areaAll.htm",
                        body, imgMap, requestCode, httpCallBack,mContext,this);
                break;
        }
    }

    /**
     * 相应回调 HttpCallBack
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {

        @Override
        public void onSuccess(int requestCode, String resultJson) {
            switch (requestCode) {
                // doRequest in this class never sends 1202. This case saves the login info when
                // state is 200; otherwise it shows a timeout toast when msg contains "TimeOut", or
                // else the msg itself.
                case 1202:// 使用token登录
                    BLogUtils.e(TAG, "LoginSuccess");
                    try {
                        JSONObject resultObject = new JSONObject(resultJson);
                        if (resultObject.getInt("state") == 200) {//请求成功
                            UserLoginUtil.saveLoginInfo(mContext, resultJson.toString());
                        } else {
                            if (resultObject.getString("msg").contains("TimeOut")) {
                                ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                            } else {
                                ToastUtils.show(mContext, resultObject.getString("msg"), 1000);
                            }
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "login exception=" + e.getMessage());
                    }
                    break;
                case 2003: //省列表
                    BLogUtils.e(TAG, "provinceListSuccess=" + resultJson.toString());
                    if(swipeLayout != null) {
                        swipeLayout.finishRefresh();//结束刷新
                        swipeLayout.finishLoadMore(); //结束加载
                    }
                    try {
                        JSONObject resultObject = new JSONObject(resultJson);
                        if (resultObject.getInt("state") == 200) {//请求成功
                            JSONArray datesArray = resultObject.getJSONArray("datas");
                            // The level is set only after state 200, so a failed reload leaves the
                            // previous level in place.
                            isProvince = "province";
                            mList = (ArrayList) JsonUtil.getListBean(datesArray.toString(), ProvinceData.class);
                            if(mList != null && mList.size() > 0) {
                                // Removes only the first entry named 请选择, so it does not show as a
                                // selectable province. The break ends the scan right after the
                                // removal, which shifts the later indexes.
                                for(int i = 0;i < mList.size();i ++) {
                                    if(mList.get(i).getName().equals("请选择"))  {
                                        mList.remove(i);
                                        break;
                                    }
                                }
                            }
                            mAdapter.setNewData(mList);
                            // Load-more is switched off on every load because the requests carry
                            // no paging arguments.
                            mAdapter.setEnableLoadMore(false);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.show(mContext,""+resultObject.getString("msg"),1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "provinceList exception=" + e.getMessage());
                    }
                    break;
                case 2004: //市列表
                    BLogUtils.e(TAG, "cityListSuccess=" + resultJson.toString());
                    if(swipeLayout != null) {
                        swipeLayout.finishRefresh();//结束刷新
                        swipeLayout.finishLoadMore(); //结束加载
                    }
                    try {
                        // The title is set whether or not the state is 200.
                        if(toolbarTitle != null) {
                            toolbarTitle.setText(""+mContext.getResources().getString(R.string.title_city));
                        }
                        JSONObject resultObject = new JSONObject(resultJson);
                        if (resultObject.getInt("state") == 200) {//请求成功
                            isProvince = "city";
                            JSONArray datesArray = resultObject.getJSONArray("datas");
                            mList.clear();
                            mList = (ArrayList) JsonUtil.getListBean(datesArray.toString(), ProvinceData.class);
                            mAdapter.setNewData(mList);
                            mAdapter.setEnableLoadMore(false);
                            mAdapter.notifyDataSetChanged();
                            // Returns to the top because the previous list may have been scrolled.
                            recycler.smoothScrollToPosition(0);
                        } else {
                            ToastUtils.show(mContext,""+resultObject.getString("msg"),1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "cityList exception=" + e.getMessage());
                    }
                    break;
                case 2005: //区列表
                    BLogUtils.e(TAG, "areaListSuccess=" + resultJson.toString());
                    if(swipeLayout != null) {
                        swipeLayout.finishRefresh();//结束刷新
                        swipeLayout.finishLoadMore(); //结束加载
                    }
                    try {
                        if(toolbarTitle != null) {
                            toolbarTitle.setText(""+mContext.getResources().getString(R.string.title_area));
                        }
                        JSONObject resultObject = new JSONObject(resultJson);
                        if (resultObject.getInt("state") == 200) {//请求成功
                            // Unlike the province list, the district list gets no placeholder
                            // filtering.
                            isProvince = "area";
                            JSONArray datesArray = resultObject.getJSONArray("datas");
                            mList = (ArrayList) JsonUtil.getListBean(datesArray.toString(), ProvinceData.class);
                            mAdapter.setNewData(mList);
                            mAdapter.setEnableLoadMore(false);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.show(mContext,""+resultObject.getString("msg"),1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "areaList exception=" + e.getMessage());
                    }
                    break;
            }
        }
        @Override
        public void onError(int requestCode, String msg, int errorNo) {
            super.onError(requestCode, msg, errorNo);
            if(swipeLayout != null) {
                swipeLayout.finishRefresh();//结束刷新
                swipeLayout.finishLoadMore(); //结束加载
            }
            BLogUtils.e(TAG, "requestFailed=" + (msg == null ? "" : msg.toString()) + ",requestCode="
                    + requestCode + "errorCode,"+errorNo);
            UserLoginUtil.dealWithError(AddressThreeActivity.this ,mContext, requestCode, msg, errorNo, httpCallBack);
        }

    };

    @Override
    public void releaseOnDestroy() {
        // Releases the bindings made in initViews, which sets the bound view fields to null.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pairs with onPause: page start and session resume here, page end and session pause
        // there, both keyed by TAG.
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
