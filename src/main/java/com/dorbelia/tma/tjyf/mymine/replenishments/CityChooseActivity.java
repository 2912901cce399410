/*
 * Lets the user pick a province, then a city, then a county from server lists, and returns the
 * picks to the calling screen as an activity result. pageTag holds the current level. doRequest
 * posts to an endpoint chosen by pageTag, passing the parent id. httpCallBack parses the `datas`
 * array into mList and hands it to mAdapter. Tapping a row stores the chosen CityBean, moves
 * pageTag up a level and requests the next list, or ends selection with setResult(500, ...). The
 * toolbar back arrow moves pageTag down a level and reloads that list, or closes the screen at
 * level 0.
 */
package com.dorbelia.tma.tjyf.mymine.replenishments;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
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
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.mymine.replenishments.entity.CityBean;
import com.dorbelia.tma.tjyf.utils.ApkManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CityChooseActivity extends BaseActivity {
    /**
     * Rows shown by mAdapter; each successful response replaces or clears it before it is handed
     * to the adapter again.
     */
    private ArrayList<CityBean> mList = new ArrayList<>();
    private final static String TAG = CityChooseActivity.class.getSimpleName();
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rc_cityChoose)
    RecyclerView rcCityChoose;
    @BindView(R.id.swipeLayout_cityChoose)
    SmartRefreshLayout swipeLayoutCityChoose;
    private Context mContext = CityChooseActivity.this;

    /**
     * Counts pull-to-refresh triggers. The success toast needs a value above 1, so the first
     * automatic refresh from initValues (count 1) shows no toast.
     */
    private int isRefresh = 0;
    private Unbinder unbinder;
    private View emptyView;
    private TextView emptyTip;
    private Intent mIntent;
    /**
     * Set when the tapped province is one of the four names checked in the click handler. It makes
     * the city level the last one, and adds a "全境" row to that level. Going back to level 0 clears
     * it.
     */
    private boolean isZhiXiaShi = false;
    /**
     * True when the last list response had an empty `datas` array, false otherwise; sent back with
     * the result.
     */
    private boolean isXianJiShi = false;
    /**
     * doRequest reads this to pick the endpoint and whether to send an id, so it must be updated
     * before each request.
     */
    private int pageTag = 0;  //tag 0 表示是省级地址，1表示是市级地址，2表示是区县级地址
    /**
     * Id of the chosen province; the parent id for city requests on first entry, on refresh at
     * level 1 and on back from level 2.
     */
    private int cityId = 0;
    /**
     * Id of the chosen city; the parent id for county requests and for refresh at level 2.
     */
    private int countyId = 0;
    /**
     * Chosen city, sent as both cityData and countyData when the "请选择" row is tapped.
     */
    private CityBean chooseCity;
    private CityBean provinceData, cityData, countyData;

    @Override
    public void initParameters() {
        setContentView(R.layout.activity_citychoose);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initViews() {
        toolbarTitle.setText("地址选择");
        toolbar.setNavigationIcon(R.drawable.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (pageTag == 0) {
                    finish();
                } else if (pageTag == 1) {
                    pageTag = 0;
                    // pageTag is reset before the call because doRequest reads it to select the
                    // province endpoint with no id.
                    doRequest(2003);
                    isZhiXiaShi = false;
                } else if (pageTag == 2) {
                    pageTag = 1;
                    // Reloads the city list of the same province, using the province id kept in
                    // cityId.
                    doRequest(2003, cityId);
                }
            }
        });
        initRecycleView();
    }

    @Override
    public void initValues() {
        // autoRefresh fires the onRefresh listener, which raises isRefresh to 1 and issues the
        // first province request.
        if (swipeLayoutCityChoose != null)
            swipeLayoutCityChoose.autoRefresh();
        else
            doRequest(2003);
    }

    @Override
    public void releaseOnDestroy() {

    }

    @Override
    public void onClickable(int id) {

    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Uses views bound in initParameters, so it must run after that. The empty view is attached to
     * mAdapter before the adapter is set on the list.
     */
    public void initRecycleView() {
        //        设置竖直显示
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rcCityChoose.setLayoutManager(manager);

        rcCityChoose.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, R.drawable.divide_line));
        rcCityChoose.setHasFixedSize(true);
        addEmptyView();
        // Blocks taps on the list while a request is running, so a row cannot change pageTag
        // mid-load.
        swipeLayoutCityChoose.setDisableContentWhenRefresh(true);
        swipeLayoutCityChoose.setDisableContentWhenLoading(true);
        swipeLayoutCityChoose.setEnableLoadMore(false);
        swipeLayoutCityChoose.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isRefresh++;
                if (pageTag == 0) {
                    doRequest(2003);
                } else if (pageTag == 1) {
                    doRequest(2003, cityId);
                } else if (pageTag == 2) {
                    // At county level a refresh reloads the counties of the chosen city, whose id
                    // is in countyId.
                    doRequest(2003, countyId);
                }
            }
        });
        rcCityChoose.setAdapter(mAdapter);
    }

    private void addEmptyView() {
        // Shown by mAdapter whenever its data list is empty, for example at a level whose response
        // was an empty array.
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mAdapter.setEmptyView(emptyView);
        emptyTip = (TextView) emptyView.findViewById(R.id.emptyView_tip);
    }

    /**
     * Built with the first mList object. Later lists reach it through setNewData. Each row's click
     * handler reads pageTag when the row is tapped, not when it is bound.
     */
    BaseQuickAdapter mAdapter = new BaseQuickAdapter<CityBean, BaseViewHolder>(R.layout.item_car_type_layout, mList) {
        @Override
        protected void convert(BaseViewHolder baseViewHolder, final CityBean cityBean) {
            TextView name = (TextView) baseViewHolder.getView(R.id.name);
            name.setText(cityBean.getName());
            name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (pageTag == 0) {
                        pageTag = 1;
                        cityId = cityBean.getId();
                        provinceData = cityBean;
                        // These four names mark the province as a municipality. The flag stays set
                        // until back is pressed at level 1.
                        if (cityBean.getName().equals("北京市") || cityBean.getName().equals("上海市")
                                || cityBean.getName().equals("重庆市") || cityBean.getName().equals("天津市")) {
                            isZhiXiaShi = true;
                        }
                        BLogUtils.e(TAG, "iszhixiashi   1" + isZhiXiaShi);
                        doRequest(2003, cityId);
                    } else if (pageTag == 1) {
                        pageTag = 2;
                        chooseCity = cityBean;
                        countyId = cityBean.getId();
                        cityData = cityBean;
                        BLogUtils.e(TAG, "iszhixiashi   2" + isZhiXiaShi);
                        // The city-level pick ends selection: the result has provinceData and
                        // cityData and no countyData.
                        if (isZhiXiaShi) {//如果是直辖市 ，就把页面关闭返回了
                            mIntent = new Intent(mContext, ReplenishmentsDetailActivity.class);
                            mIntent.putExtra("isZhiXiaShi", isZhiXiaShi);
                            mIntent.putExtra("provinceData", provinceData);
                            mIntent.putExtra("cityData", cityData);
                            setResult(500, mIntent);
                            finish();
                        } else {
                            doRequest(2003, countyId);
                        }
                    } else if (pageTag == 2) {
                        // The "请选择" row exists only at level 2 after an empty county response.
                        // Example: a city with no counties shows just that row, and tapping it
                        // returns isXianJiShi true with cityData and countyData both set to that
                        // city.
                        if (cityBean.getName().equals("请选择")) {
                            mIntent = new Intent(mContext, ReplenishmentsDetailActivity.class);
                            mIntent.putExtra("isZhiXiaShi", isZhiXiaShi);
                            mIntent.putExtra("isXianJiShi", isXianJiShi);
                            mIntent.putExtra("provinceData", provinceData);
                            mIntent.putExtra("cityData", chooseCity);
                            mIntent.putExtra("countyData", chooseCity);
                            setResult(500, mIntent);
                            finish();
                        } else {
                            countyData = cityBean;
                            mIntent = new Intent(mContext, ReplenishmentsDetailActivity.class);
                            mIntent.putExtra("isZhiXiaShi", isZhiXiaShi);
                            mIntent.putExtra("isXianJiShi", isXianJiShi);
                            mIntent.putExtra("provinceData", provinceData);
                            mIntent.putExtra("cityData", cityData);
                            mIntent.putExtra("countyData", countyData);
                            setResult(500, mIntent);
                            finish();
                        }

                    }
                }
            });
        }
    };

    @Override
    public void doRequest(int requestCode, Object... args) {
        String url;
        ArrayList<String> imgList = new ArrayList<String>();
        Map map = new HashMap();
        Map<String, String> header = new HashMap<String, String>();
        switch (requestCode) {
            case 2003:
                map.put("token", (String) SPUtils.get(mContext, "token", ""));
                map.put("deviceId", CommonUtils.getUUID(mContext));
                map.put("yywl_type", "logistics");
                map.put("yywl_source", "android");
                map.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                if (pageTag == 1) {
                    map.put("id", args[0]);
                } else if (pageTag == 2) {
                    map.put("id", args[0]);
                }
                // pageTag 0, 1 and 2 select the province, city and area list endpoints; other
                // values send nothing.
                if (pageTag == 0) {
                    // Logs a token-free copy of the form, while the request itself sends the full
                    // map.
                    String sendProvinceJson = JsonUtil.objectToJson(withoutToken(map));
                    BLogUtils.e(TAG, "sendProvinceJson=" + sendProvinceJson);
                    url = "https://service.example/api/area/provinceAll.htm";
                    new OkHttpUtils().postFormContext(requestCode + "", url, map, imgList, requestCode,
                            httpCallBack, mContext, CityChooseActivity.this);

                } else if (pageTag == 1) {
                    String sendCityJson = JsonUtil.objectToJson(withoutToken(map));
                    BLogUtils.e(TAG, "sendCityJson=" + sendCityJson);
                    url = "https://service.example/api/area/cityAll.htm";
                    new OkHttpUtils().postFormContext(requestCode + "", url, map, imgList, requestCode,
                            httpCallBack, mContext, CityChooseActivity.this);
                } else if (pageTag == 2) {
                    String sendCountryJson = JsonUtil.objectToJson(withoutToken(map));
                    BLogUtils.e(TAG, "sendCountryJson=" + sendCountryJson);
                    url = "https://service.example/api/area/areaAll.htm";
                    new OkHttpUtils().postFormContext(requestCode + "", url, map, imgList, requestCode,
                            httpCallBack, mContext, CityChooseActivity.this);
                }


                break;
        }
    }

    // 日志中不输出 token
    private static Map withoutToken(Map map) {
        // Works on a copy so that removing the token leaves the caller's map, which is still sent,
        // unchanged.
        Map copy = new HashMap(map);
        copy.remove("token");
        return copy;
    }


    /**
     * Both methods first stop the refresh spinner, so it ends whether the request succeeds or
     * fails.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {

        @Override
        public void onSuccess(int id, String json) {
            swipeLayoutCityChoose.finishRefresh();
            switch (id) {
                // Login response: on state 200 the raw JSON is saved through UserLoginUtil.
                // Otherwise msg is shown, with any msg containing "TimeOut" replaced by a fixed
                // timeout message.
                case 1202:
                    BLogUtils.e(TAG, "LoginSuccess");
                    JSONObject loginObject = null;
                    try {
                        loginObject = new JSONObject(json);

                        if (loginObject.getInt("state") == 200) {
                            ToastUtils.show(mContext, "登录成功", 1000);
                            UserLoginUtil.saveLoginInfo(mContext, json.toString());
                        } else {
                            if (loginObject.getString("msg").contains("TimeOut")) {
                                ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                            } else {
                                ToastUtils.show(mContext, loginObject.getString("msg"), 1000);
                            }

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;

                case 2003:
                    BLogUtils.e(TAG, "getCitySuccess=" + json.toString());
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(json);
                        if (jsonObject.getInt("state") == 200) {
                            if (isRefresh > 1) {
                                ToastUtils.show(mContext, "刷新成功", 1500);
                            }
                            // 如果有请选择就直接给它去掉
                            JSONArray jsonArray = jsonObject.getJSONArray("datas");
                            // A non-empty array is parsed into a new list that replaces mList.
                            if (!(jsonArray.toString().equals("[]"))) { //证明不是县级市  ，
                                isXianJiShi = false;
                                mList.clear();
                                mList = JsonUtil.getListBean(jsonArray.toString(), CityBean.class);
                                if (mList != null && mList.size() > 0) {
                                    for (int i = 0; i < mList.size(); i++) {
                                        // Removes only the first "请选择" row, so the user picks a
                                        // real entry at this level.
                                        if (mList.get(i).getName().equals("请选择")) {
                                            mList.remove(i);
                                            break;
                                        }
                                    }
                                }

                                BLogUtils.e(TAG, "size=" + mList.size());
                                // Level 0 shows the list as parsed. Level 1 puts "全境" first only
                                // for municipalities, and level 2 always does. Example: a county
                                // response [A, 请选择, B] is shown as [全境, A, B].
                                if (pageTag == 0) {
                                    mAdapter.setNewData(mList);
                                } else if (pageTag == 1) {
                                    if (isZhiXiaShi) {// 是直辖市
                                        mList.add(0, new CityBean("全境"));
                                        mAdapter.setNewData(mList);
                                    }
                                    mAdapter.setNewData(mList);
                                } else if (pageTag == 2) {

                                    mList.add(0, new CityBean("全境"));
                                    mAdapter.setNewData(mList);
                                }
                                mAdapter.notifyDataSetChanged();

                            } else {
                                // An empty response leaves an empty list. At level 2 a single
                                // "请选择" row is added so the city itself can be picked; at other
                                // levels the empty view shows.
                                isXianJiShi = true;
                                //遍历一下 有请选择就去掉
                                mList.clear();
                                List<CityBean> newList = new ArrayList<>();
                                if (mList != null && mList.size() > 0) {
                                    for (int i = 0; i < mList.size(); i++) {
                                        if (mList.get(i).getName().equals("请选择")) {
                                            mList.remove(i);
                                            break;
                                        }

                                    }
                                }
                                if (pageTag == 2) {
                                    mList.add(new CityBean("请选择"));
                                }
                                mAdapter.setNewData(mList);
                                BLogUtils.e(TAG, "newListSize=" + newList.size());
                                mAdapter.notifyDataSetChanged();

                            }
                        } else {
                            // A non-200 state leaves the current rows in place and shows the
                            // server message.
                            ToastUtils.show(mContext, jsonObject.getString("msg"), 1500);
                        }
                    } catch (JSONException e) {
                        // A parse failure is only printed; the spinner was already stopped above.
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onError(int id, String result, int errorType) {
            super.onError(id, result, errorType);
            swipeLayoutCityChoose.finishRefresh();
            BLogUtils.e(TAG, "requestFailed=" + (result == null ? "" : result.toString()) + ",requestCode=" + id + "errorCode," +
                    errorType);
            // Hands the failure to UserLoginUtil, passing this callback along with the request
            // code.
            UserLoginUtil.dealWithError(CityChooseActivity.this, mContext, id, result, errorType, httpCallBack);


        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Page and session analytics start here and are closed in onPause.
        MobclickAgent.onPageStart(TAG); //统计页面
        MobclickAgent.onResume(this);  //统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }
}
