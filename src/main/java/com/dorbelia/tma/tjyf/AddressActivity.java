/*
 * Lets the user pick a province and then one of its cities from one list that is refilled in
 * place. The province list loads first (request 2003). Tapping a province stores its id and loads
 * that province's cities (request 2004). Tapping a city returns the choice to the caller and
 * closes the page. The field level is set only when a list reply succeeds, and it decides both
 * what a tap does and where back goes, so the adapter, the back handling and the reply callback
 * all read the same state.
 */
package com.dorbelia.tma.tjyf;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.dorbelia.tma.tjyf.entity.ProvinceData;
import com.dorbelia.tma.tjyf.utils.ApkManager;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * 选择省、市（两级）。选到市即结束，结果码200，extras：addressData（所选市的ProvinceData）、
 * addressName（市名）、province_id、city_id。
 */
public class AddressActivity extends BaseActivity {
    private final String TAG = AddressActivity.class.getSimpleName();
    private Context mContext;
    private Toolbar toolbar;
    private TextView toolbarTitle;
    private RecyclerView recycler;
    /**
     * Saved on the province tap so the city result can carry both ids; it stays "" until a
     * province is tapped.
     */
    private String province_id = "";
    /**
     * "province" or "city": the level the list shows, set when a list request succeeds.
     */
    private String level = "province";
    /**
     * Each reply replaces this list rather than refilling it; the adapter receives the new list
     * through setNewData.
     */
    private ArrayList<ProvinceData> mList = new ArrayList<>();

    @Override
    public void initParameters() {
        mContext = this;
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_address_layout);
        toolbar = findViewById(R.id.toolbar);
        toolbarTitle = findViewById(R.id.toolbar_title);
        recycler = findViewById(R.id.recycler);
        findViewById(R.id.swipeLayout).setEnabled(false);
    }

    @Override
    public void initValues() {
        toolbarTitle.setText(mContext.getResources().getString(R.string.title_province));
        toolbar.setNavigationIcon(R.mipmap.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, R.drawable.divide_line_f0));
        recycler.setAdapter(mAdapter);
        // The first load is always the province list.
        doRequest(2003);
    }

    /**
     * 市一级返回省列表，省一级关闭页面
     */
    private void goBack() {
        // At city level, back asks the server for the provinces again rather than keeping a copy,
        // and the title switches back only when that reply arrives.
        if ("city".equals(level)) {
            doRequest(2003);
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key and the toolbar arrow both go through goBack, so back at city
        // level never closes the page.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Rows show only the name; the tap reads level when it happens, not when the row was bound.
     */
    BaseQuickAdapter mAdapter = new BaseQuickAdapter<ProvinceData, BaseViewHolder>(R.layout.item_car_type_layout, mList) {
        @Override
        protected void convert(BaseViewHolder helper, final ProvinceData item) {
            LinearLayout rootView = helper.getView(R.id.rootView);
            TextView name = helper.getView(R.id.name);
            name.setText(item.getName());
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("province".equals(level)) {
                        // Stored before the city request because the city tap that ends the page
                        // reads the province id from here.
                        province_id = item.getId();
                        doRequest(2004, item.getId());
                    } else {
                        Intent mIntent = new Intent();
                        mIntent.putExtra("addressData", item);
                        mIntent.putExtra("addressName", item.getName());
                        mIntent.putExtra("province_id", province_id);
                        mIntent.putExtra("city_id", item.getId());
                        // The result code is 200, not RESULT_OK.
                        setResult(200, mIntent);
                        finish();
                    }
                }
            });
        }
    };

    @Override
    public void doRequest(int requestCode, Object... args) {
        HashMap<String, Object> body = new HashMap<>();
        // Both requests send the same common form fields; only the city request adds the province
        // id, taken from args[0].
        body.put("token", (String) SPUtils.get(mContext, "token", ""));
        body.put("deviceId", CommonUtils.getUUID(mContext));
        body.put("yywl_type", "logistics");
        body.put("yywl_source", "android");
        body.put("yywl_version", "" + ApkManager.getVersionName(mContext));
        String url = "https://www.cargo-platform.example/api/area/provinceAll.htm";
        if (requestCode == 2004) { //市列表
            body.put("id", args[0]);
            url = "https://www.cargo-platform.example/api/area/cityAll.htm";
        }
        // The request code is also the tag and comes back in the callback, which is how onSuccess
        // tells provinces from cities.
        new OkHttpUtils().postFormContext("" + requestCode, url, body, new ArrayList<>(), requestCode, httpCallBack, mContext, this);
    }

    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String resultJson) {
            BLogUtils.e(TAG, "addressList" + requestCode + "=" + resultJson);
            try {
                JSONObject resultObject = new JSONObject(resultJson);
                // Any state other than 200 shows the server message and leaves the list, level and
                // title unchanged.
                if (resultObject.getInt("state") != 200) {
                    ToastUtils.show(mContext, "" + resultObject.getString("msg"), 1000);
                    return;
                }
                mList = JsonUtil.getListBean(resultObject.getJSONArray("datas").toString(), ProvinceData.class);
                // 去掉占位的"请选择"
                for (int i = 0; i < mList.size(); i++) {
                    if ("请选择".equals(mList.get(i).getName())) {
                        // Only the first placeholder row is removed; the break also stops the loop
                        // from reading past the shifted index.
                        mList.remove(i);
                        break;
                    }
                }
                // Level and title change only here, after a good reply, so they always match the
                // rows on screen.
                level = requestCode == 2004 ? "city" : "province";
                toolbarTitle.setText(mContext.getResources().getString(requestCode == 2004 ? R.string.title_city : R.string.title_province));
                mAdapter.setNewData(mList);
                // The same RecyclerView shows both levels, so it scrolls back to the top after
                // each swap.
                recycler.scrollToPosition(0);
            } catch (Exception e) {
                // Parse failures are only logged; the user keeps the old list and sees no message.
                BLogUtils.e(TAG, "addressList exception=" + e.getMessage());
            }
        }

        @Override
        public void onError(int requestCode, String msg, int errorNo) {
            super.onError(requestCode, msg, errorNo);
            BLogUtils.e(TAG, "requestFailed=" + msg + ",requestCode=" + requestCode + ",errorCode=" + errorNo);
        }
    };

    @Override
    public void onClickable(int id) {
    }

    @Override
    public void releaseOnDestroy() {
    }
}
