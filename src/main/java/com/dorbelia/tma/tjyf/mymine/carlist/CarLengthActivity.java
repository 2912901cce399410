/*
 * Lets the user pick a car length, either from a tag flow of common lengths or from a full
 * vertical list. The chosen text comes back as the "carLength" extra with result code 300. Both
 * views start out empty, and then doRequest(1605) posts a form. On a state-200 reply, httpCallBack
 * replaces the list data from "datas" and the common data from "obj", and rebuilds the tag
 * adapter. A progress dialog is shown for the request, and it is dismissed on the reply and again
 * on pause.
 */
package com.dorbelia.tma.tjyf.mymine.carlist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
import com.common.utils.ToastUtils;
import com.common.view.RecycleViewDivider;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.mymine.carlist.entity.CarLengthData;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.ButtonUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CarLengthActivity extends BaseActivity {
    private final String TAG = CarLengthActivity.class.getSimpleName();

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tagFlowCommon)
    TagFlowLayout tagFlowCommon;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    /**
     * Set in initParameters, which has to run before initValues, because doRequest and the dialog
     * helpers use it.
     */
    private Context mContext;
    private Intent mIntent;
    private Unbinder unbinder;
    private View emptyView;
    private TextView emptyTip;

    /**
     * RecycleView的适配器
     */
    BaseQuickAdapter mAdapter;
    /**
     * The adapter's data until a successful reply swaps in a new list through setNewData.
     */
    private ArrayList<CarLengthData> mList = new ArrayList<>();
    /**
     * The TagAdapter receives the list object when it is built. Reassigning this field therefore
     * has no effect on the tags until initCommonCarLength runs again, which the 1605 reply does.
     */
    private ArrayList<CarLengthData> mCommonList = new ArrayList<>();

    @Override
    public void initParameters() {
        mContext = this;
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_car_length_layout);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        toolbarTitle.setText("" + mContext.getResources().getString(R.string.title_car_length));
        toolbar.setNavigationIcon(R.mipmap.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The first call runs on the empty mCommonList, so no tags show until the reply arrives.
        initCommonCarLength();
        initRecycleView();
        doRequest(1605);
    }

    private void initCommonCarLength() {
        // Any exception thrown during the tag setup is only logged, which leaves the tag layout as
        // it was before.
        try {
            TagAdapter<CarLengthData> mTagAdapter = new TagAdapter<CarLengthData>(mCommonList) {
                @Override
                public void unSelected(int position, View view) {
                    super.unSelected(position, view);
                }

                @Override
                public void onSelected(int position, View view) {
                    super.onSelected(position, view);
                }

                @Override
                public View getView(FlowLayout parent, final int position, CarLengthData carPlateTypeData) {
                    RelativeLayout items = (RelativeLayout) getLayoutInflater().inflate(R.layout.item_car_length_common_layout, parent, false);
                    TextView remark = items.findViewById(R.id.remark);
                    // Each tag's text is the entry's getAaa102 value, the same text that is
                    // returned as "carLength".
                    remark.setText(carPlateTypeData.getAaa102());
                    return items;
                }
            };

            tagFlowCommon.setAdapter(mTagAdapter);
            tagFlowCommon.setNestedScrollingEnabled(false);
            mTagAdapter.notifyDataChanged();
            tagFlowCommon.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    mIntent = new Intent();
                    // The clicked position indexes the current mCommonList field. After each
                    // reply, that field is the same list the adapter was rebuilt from.
                    mIntent.putExtra("carLength",mCommonList.get(position).getAaa102());
                    setResult(300, mIntent);
                    finish();
                    return false;
                }
            });
        } catch (Exception e) {
            BLogUtils.e(TAG, "initCommonException=" + e.getMessage());
        }
    }

    public void initRecycleView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recycler.setHasFixedSize(true);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(layoutManager);
        recycler.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL,
                R.drawable.divide_line_f0));

        // Each row shows getAaa102 and returns it as "carLength" with result code 300 when tapped.
        mAdapter = new BaseQuickAdapter<CarLengthData, BaseViewHolder>(R.layout.item_car_type_layout, mList) {
            @Override
            protected void convert(BaseViewHolder holder, final CarLengthData itemdata) {
                LinearLayout rootView = holder.getView(R.id.rootView);
                TextView name = holder.getView(R.id.name);
                int position = holder.getAdapterPosition();
                name.setText(itemdata.getAaa102());
                rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The repeat check is keyed on R.id.rootView, an id that every row shares.
                        // A tap it reports as a fast repeat is dropped.
                        if (!ButtonUtils.isFastDoubleClick(R.id.rootView)) {
                            mIntent = new Intent();
                            mIntent.putExtra("carLength", itemdata.getAaa102());
                            setResult(300, mIntent);
                            finish();
                        }
                    }
                });
            }
        };
        addEmptyView();
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recycler.setAdapter(mAdapter);
        recycler.setNestedScrollingEnabled(false);
    }

    private void addEmptyView() {
        // The view is inflated without a parent, so it is given explicit full-size LayoutParams.
        // The adapter shows it while mList is empty.
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        mAdapter.setEmptyView(emptyView);
        emptyTip = (TextView) emptyView.findViewById(R.id.emptyView_tip);
    }

    @Override
    public void doRequest(int requestCode, Object... params) {
        Map<String, String> flags = new HashMap<String, String>();
        Map<String, Object> maps = new HashMap<String, Object>();
        List<String> filePaths = new ArrayList<String>();
        if (requestCode == 1605) {
            showDialog();
            maps.put("token", (String) SPUtils.get(mContext, "token", ""));
            maps.put("deviceId", CommonUtils.getUUID(mContext));
            maps.put("yywl_type", "logistics");
            maps.put("yywl_source", "android");
            maps.put("yywl_version", "" + ApkManager.getVersionName(mContext));
            // the token is left out of the logged parameters
            Map<String, Object> logMaps = new HashMap<String, Object>(maps);
            // Removing the token from the copy leaves maps unchanged, so the server still receives
            // the token.
            logMaps.remove("token");
            String carLengthJson = JsonUtil.objectToJson(logMaps);
            BLogUtils.e(TAG, "carLengthJson=" + carLengthJson);
            new OkHttpUtils().postFormContext("" + requestCode,
                    "https://www.freight-portal.example/api/spare/getCarLength.htm", maps, filePaths,
                    requestCode, httpCallBack, mContext, ((Activity)mContext));
        }
    }

    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String result) {
            switch (requestCode) {
                // doRequest never posts code 1202. The same callback object is, however, passed to
                // UserLoginUtil.dealWithError.
                case 1202:
                    BLogUtils.e(TAG, "LoginSuccess=" + result.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int state = jsonObject.getInt("state");
                        if (state == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, result.toString());
                        } else {
                            if (jsonObject.getString("msg").contains("TimeOut")){
                                ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                            } else {
                                ToastUtils.show(mContext, jsonObject.getString("msg"), 1000);
                            }
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "login exception=" + e.getMessage());
                    }
                    break;
                case 1605:
                    BLogUtils.e(TAG, "carLengthSuccess=" + result.toString());
                    // The dialog is dismissed before parsing, so it closes even when the reply is
                    // unusable.
                    disDialog();
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int state = jsonObject.getInt("state");
                        if (state == 200) {
                            JSONArray jsonArray = jsonObject.getJSONArray("datas");
                            // If "datas" is missing or not an array, getJSONArray throws before
                            // this assignment, and the old list stays on screen.
                            mList = JsonUtil.getListBean(jsonArray.toString(),
                                    CarLengthData.class);
                            mAdapter.setNewData(mList);
                            mAdapter.setEnableLoadMore(false);
                            mAdapter.notifyDataSetChanged();

                            // Reset first, so that a reply without "obj", or with "obj":null,
                            // leaves no common tags. For example,
                            // {"state":200,"datas":[…],"obj":null} fills the list and empties the
                            // tag layout.
                            mCommonList = new ArrayList<>();
                            if (jsonObject.has("obj") && !jsonObject.isNull("obj")){
                                JSONArray commonArray = jsonObject.getJSONArray("obj");
                                mCommonList = JsonUtil.getListBean(commonArray.toString(),
                                        CarLengthData.class);
                            }
                            // Building a new TagAdapter is what makes the replaced mCommonList
                            // appear.
                            initCommonCarLength();
                        } else {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "carLength exception=" + e.getMessage());
                    }
                    break;
            }
        }

        @Override
        public void onError(int requestCode, String result, int errCode) {
            // Every failed request dismisses the dialog, logs the failure and then passes it on to
            // UserLoginUtil.dealWithError along with this callback.
            super.onError(requestCode, result, errCode);
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (null == result ? "" : result.toString())
                    + ",requestCode=" + requestCode + "errorCode," + errCode);
            UserLoginUtil.dealWithError(CarLengthActivity.this, mContext, requestCode, result, errCode, httpCallBack);
        }
    };

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onClickable(int id) {

    }

    @Override
    public void releaseOnDestroy() {
        if (null != unbinder) {
            unbinder.unbind();
        }
    }

    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {
        // Replies can arrive after the activity is destroyed, and in that case no dismissal is
        // attempted.
        if (((Activity)(mContext)).isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // These calls pair with the onPageEnd and onPause calls in onPause for the same TAG.
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
        // Also clears the dialog when a selection calls finish() while a request is still pending.
        disDialog();
    }
}
