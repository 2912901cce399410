package com.dorbelia.tma.tjyf;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.greenrobot.eventbus.EventBus;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.ShapeBadgeItem;
import com.common.base.BaseFragmentActivity;
import com.common.utils.ActivityCollector;
import com.common.utils.BLogUtils;
import com.common.utils.CommonUtils;
import com.common.utils.JsonUtil;
import com.common.utils.SPUtils;
import com.common.utils.StringUtils;
import com.common.utils.TimeUtils;
import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.hdgq.locationlib.listener.OnResultListener;
import com.jaeger.library.StatusBarUtil;
import com.tencent.could.huiyansdk.api.HuiYanAuth;
import com.dorbelia.tma.tjyf.entity.MessageEvent;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.entity.ShippingNoteData;
import com.dorbelia.tma.tjyf.newmine.MineFragment;
import com.dorbelia.tma.tjyf.utils.AppBranchUtil;
import com.dorbelia.tma.tjyf.utils.DisplayUtils;
import com.dorbelia.tma.tjyf.utils.LocationDJUtils;
import com.dorbelia.tma.tjyf.utils.LocationOpenUtils;
import java.util.ArrayList;
import java.util.List;

public class MainPageActivity extends BaseFragmentActivity {

    private final String TAG;
    @BindView(R.id.act_bottom)
    BottomNavigationBar actBottom;
    @BindView(R.id.guide_layout)
    RelativeLayout guideLayout;

    @BindView(R.id.safetyTrainingTop)
    RelativeLayout safetyTrainingTop;

    @BindView(R.id.guide_one_layout)
    LinearLayout guideOneLayout;

    @BindView(R.id.couponName)
    TextView couponName;
    @BindView(R.id.couponMessage)
    TextView couponMessage;
    @BindView(R.id.couponLayout)
    RelativeLayout couponLayout;

    @BindView(R.id.guide_two_layout)
    LinearLayout guideTwoLayout;
    Handler mHandle;
    private Context mContext;
    private int tabItemCount;
    private ShapeBadgeItem badgeItem;
    private ShapeBadgeItem badgeItemMine;
    private int user_role_id;
    private boolean isSurveyFreight;
    OnResultListener resultListener;
    private MineFragment mMineFragment;
    private Unbinder unbinder;
    private boolean hasOliFunction;

    /**
     * Handles EventBus events by their numeric type code. Each case reads its own payload fields
     * from MessageEvent, and unknown codes are ignored.
     */
    public void onEvent(MessageEvent msg) {

        switch (msg.getType()) {
            case 1203:
                initGaoDeLocation();
                break;
            case 901:
                if (badgeItem != null) {
                    if (msg.getNews_unread_count() > 0) {
                        badgeItem.show();
                    } else {
                        badgeItem.hide();
                    }
                }
                break;
            case 1207:
                if (badgeItemMine != null) {
                    if (msg.getNews_unread_count() > 0) {
                        badgeItemMine.show();
                    } else {
                        badgeItemMine.hide();
                    }
                }
                break;
            case 1209:
                doRequest(1403);
                break;

            // Selects the last tab. It relies on tabItemCount already matching the number of tabs
            // built in initBottom.
            case 12081:
                if (actBottom != null) {
                    actBottom.selectTab(tabItemCount - 1);
                }
                break;

            // Unlike the badge cases, the coupon views are used without a null check, so this
            // event must not arrive before ButterKnife.bind in onCreate or after unbind.
            case 951:
                couponName.setText(msg.getCoupon_price());
                // Appending an empty string turns a null remark into the text "null" instead of
                // passing null to setText.
                couponMessage.setText(msg.getCoupon_remark() + "");
                couponLayout.setVisibility(View.VISIBLE);
                break;

            case 500:
                showForceVersionDialog();
                break;
            case 1001:
                // The role is reread from preferences on each event, so a role change made
                // elsewhere takes effect here. Only roles 1 and 3 report shipping-note locations,
                // the same rule used in initTrafficLocation.
                user_role_id = (Integer) SPUtils.get(mContext, "user_role_id", -1);
                boolean role = user_role_id == 1 || user_role_id == 3;
                if (role) {
                    if (Model.shippingNoteDataList != null && Model.shippingNoteDataList.size() > 0) {
                        BLogUtils.e(TAG, "size=" + Model.shippingNoteDataList.size());
                        // The index loop writes back through Model.shippingNoteDataList.get(i), so
                        // the list must not be replaced or resized by another thread while this
                        // runs.
                        for (int i = 0; i < Model.shippingNoteDataList.size(); i++) {
                            ShippingNoteData shippingNoteData = Model.shippingNoteDataList.get(i);
                            String sendTime = shippingNoteData.getSendTime();
                            BLogUtils.e(TAG, shippingNoteData.getShippingNoteInfo().getShippingNoteNumber() + "==" + sendTime);
                            if (StringUtils.isEmpty(sendTime)) {
                                trafficLocationSend(shippingNoteData.getShippingNoteInfo());
                                // A first-time note gets its next send time set to half its
                                // interval ahead of Model.currentTime, for example currentTime
                                // 1000000 ms and interval 60000 ms gives 1030000. The same date
                                // pattern must be used on both write and parse, or the parse in
                                // the else branch will not read it back.
                                long sendTimeLong = Model.currentTime + shippingNoteData.getShippingNoteInfo().getInterval() / 2;
                                Model.shippingNoteDataList.get(i).setSendTime(TimeUtils.parseTimeToString(sendTimeLong, "yyyy-MM-dd HH:mm:ss"));
                            } else {
                                long sendTimeLong = TimeUtils.parseStringToMillis(sendTime, "yyyy-MM-dd HH:mm:ss");

                                // A stored send time earlier than Model.currentTime means the note
                                // is due. It is sent, but its send time is only moved when it has
                                // fallen behind by more than two intervals.
                                if ((sendTimeLong - Model.currentTime) < 0) {
                                    trafficLocationSend(shippingNoteData.getShippingNoteInfo());
                                    // Falling behind by more than two intervals resets the next
                                    // send to one interval from now, for example interval 60000 ms
                                    // with a lag of 150000 ms gives currentTime + 60000. A lag of
                                    // two intervals or less leaves the send time as is, so the
                                    // note is sent again on every 1001 event until it drifts past
                                    // that bound.
                                    if ((Model.currentTime - sendTimeLong) > (shippingNoteData.getShippingNoteInfo().getInterval() * 2)) {
                                        BLogUtils.e(TAG, "直接给单据重新赋发送时间");
                                        long sendTimeLong2 = Model.currentTime + shippingNoteData.getShippingNoteInfo().getInterval();
                                        Model.shippingNoteDataList.get(i).setSendTime(TimeUtils.parseTimeToString(sendTimeLong2, "yyyy-MM-dd HH:mm:ss"));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            case 1101:

                if (Model.isStartGaoDeTrack) {
                    startGaoDeTrack();
                }

                break;
            // The guide overlay shows only while the mine tab is on screen. Step one is shown and
            // step two hidden, so the overlay always starts from the first step.
            case 805:

                if (mMineFragment != null && mMineFragment.isVisible()) {
                    guideOneLayout.setVisibility(View.VISIBLE);
                    // 隐藏2
                    guideTwoLayout.setVisibility(View.GONE);
                    // 显示蒙版
                    guideLayout.setVisibility(View.VISIBLE);
                }
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mainpage_layout);
        unbinder = ButterKnife.bind(this);
        ActivityCollector.addActivity(this);
        // These preference writes run before mContext is assigned in the code shown here, so they
        // depend on the base activity having set it by this point.
        SPUtils.put(mContext, "isFirstStart", false);
        SPUtils.put(mContext, "isSafetyTrainingTipShow", false);
        SPUtils.put(mContext, "isFirstGetPermission", true);
        hasOliFunction = CommonUtils.hasAuthority(mContext, "/api/oilCard/card/myOilCardNew");
        user_role_id = (Integer) SPUtils.get(mContext, "user_role_id", -1);
        // Role 12 gets a reduced tab set with the first and last tabs hidden. Other roles see the
        // last tab only when they hold the oil card authority.
        if (user_role_id == 12) {
            resetTabVisible(false, true, true, false);
        } else {
            resetTabVisible(true, true, true, hasOliFunction);
        }
        // Fragments have to exist before initBottom builds the navigation bar that switches
        // between them.
        initFragment(savedInstanceState);
        initBottom();
        initTrainingRecycleView();
        initAccessToken();
        safetyTrainingTop.setBackground(mContext.getResources().getDrawable(AppBranchUtil.getSafetyTrainingTopBgDrawable()));
        LocationDJUtils.init(getApplication(), "com.dorbelia.tma.tjyf");

        initDataChina();

    }

    /**
     * 慧眼 SDK初始化
     */
    private void initDataChina() {
        HuiYanAuth.init(getApplication());
    }

    @Override
    public void initParameters() {

        initVersionAnimation();
        doRequest(1807);

        doRequest(1203);
    }

    @Override
    public void initValues() {
        // Coordinates are cleared so a stale position is not used before a new location fix
        // arrives.
        Model.latitude = 0;
        Model.longitude = 0;
        // This guard keeps the activity from being registered twice if initValues runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        mHandle.sendEmptyMessage(1);
        StatusBarUtil.setTransparent(this);

        // The screen width is stored in one of two buckets, 1080 or 720. Any width under 1080
        // counts as 720.
        if (DisplayUtils.getWindowWidth(this) >= 1080) {
            SPUtils.put(mContext, "MobileWidth", 1080);
        } else {
            SPUtils.put(mContext, "MobileWidth", 720);
        }
        BLogUtils.e(TAG, "width=" + DisplayUtils.getWindowWidth(this) + ",height=" + DisplayUtils.getWindowHeight(this));

        isSurveyFreight = true;
        // 获取极光信息
        initJPush();
        registerMessageReceiver();

        initialTts();
        initUMeng();
    }

    /**
     * 定位 SDK初始化，仅司机角色进行认证
     */
    private void initTrafficLocation() {
        try {
            LocationOpenUtils.init(getApplication());
            user_role_id = (Integer) SPUtils.get(mContext, "user_role_id", -1);
            boolean role = user_role_id == 1 || user_role_id == 3;
            if (!role) {
                BLogUtils.e(TAG, "当前不是司机角色不进行无车auth()");
                return;
            }

            BLogUtils.e(TAG, "Traffic auth start");
            LocationOpenUtils.auth(mContext, new OnResultListener() {
                @Override
                public void onSuccess(List<ShippingNoteInfo> arrayList) {
                    BLogUtils.e(TAG, "Traffic shippingNoteNumber1=" + JsonUtil.objectToJson(arrayList));
                    int size = arrayList.size();
                    String serialNumbers = "";
                    // Serial numbers are joined with commas, for example notes A and B give "A,B".
                    // When no notes come back the cached list is cleared, and the empty string is
                    // still sent with request 1408.
                    if (size > 0) {
                        LocationOpenUtils.refreshShippingNoteList(arrayList);
                        for (ShippingNoteInfo shippingNoteInfo : arrayList) {
                            if (!StringUtils.isEmpty(serialNumbers)) {
                                serialNumbers = serialNumbers + ",";
                            }

                            serialNumbers = serialNumbers + shippingNoteInfo.getShippingNoteNumber();
                        }

                        BLogUtils.e(TAG, "serial_number=" + serialNumbers);
                    } else {
                        // 未返回运单时手动置空
                        Model.shippingNoteDataList = new ArrayList<>();
                    }
                    doRequest(1408, serialNumbers);
                    // The success flag is written only after request 1408 is issued, and onFailure
                    // stores false so later checks can tell whether auth completed.
                    SPUtils.put(mContext, "isLocationInitSuccess", true);
                }

                @Override
                public void onFailure(String errorCode, String errorMsg) {
                    SPUtils.put(mContext, "isLocationInitSuccess", false);
                    BLogUtils.e(TAG, "Traffic authFailure errorCode=" + errorCode + ",errorMsg=" + errorMsg);

                }
            });

        } catch (Exception exception) {
            BLogUtils.e(TAG, "initTrafficLocation exception=" + exception.getMessage());
        }
    }

    private void trafficLocationPause(Context context, String tractorNumber, String driverName, String additionalNote, ShippingNoteInfo[] sendLocation) {
        try {
            LocationOpenUtils.pause(context, tractorNumber, driverName, additionalNote, sendLocation, resultListener);
        } catch (Exception exception) {
            BLogUtils.e(TAG, "Traffic pause exception=" + exception.getMessage());
        }
    }

    private void trafficLocationStop(Context context, String tractorNumber, String driverName, String additionalNote, ShippingNoteInfo[] sendLocation) {
        try {
            LocationOpenUtils.stop(context, tractorNumber, driverName, additionalNote, sendLocation, resultListener);
        } catch (Exception exception) {
            BLogUtils.e(TAG, "Traffic stop exception=" + exception.getMessage());
        }
    }

    private void trafficLocationRestart(Context context, String tractorNumber, String driverName, String additionalNote, ShippingNoteInfo[] sendLocation) {
        try {
            // Only the first entry is logged. An empty array throws here, and the exception is
            // caught below, so restart is skipped.
            BLogUtils.e(TAG, "trafficLocationRestart=" + sendLocation[0].getShippingNoteNumber());
            LocationOpenUtils.restart(context, tractorNumber, driverName, additionalNote, sendLocation, resultListener);
        } catch (Exception exception) {
            BLogUtils.e(TAG, "Traffic restart exception=" + exception.getMessage());
        }

    }

    /**
     * Sends one location report for a single note. It copies only the route fields into a new
     * object, with serial number fixed at "0000". Code fields are concatenated with an empty
     * string, so null becomes "null". Exceptions are logged, not rethrown.
     */
    private void trafficLocationSend(ShippingNoteInfo shippingNoteInfo) {
        BLogUtils.e(TAG, "Traffic send in");
        try {
            ShippingNoteInfo[] sendLocation = new ShippingNoteInfo[1];
            ShippingNoteInfo shippingNoteInfo1 = new ShippingNoteInfo();
            shippingNoteInfo1.setShippingNoteNumber(shippingNoteInfo.getShippingNoteNumber() + "");
            shippingNoteInfo1.setSerialNumber("0000");
            shippingNoteInfo1.setStartCountrySubdivisionCode(shippingNoteInfo.getStartCountrySubdivisionCode() + "");
            shippingNoteInfo1.setEndCountrySubdivisionCode(shippingNoteInfo.getEndCountrySubdivisionCode() + "");
            shippingNoteInfo1.setStartLongitude(shippingNoteInfo.getStartLongitude());
            shippingNoteInfo1.setStartLatitude(shippingNoteInfo.getStartLatitude());
            shippingNoteInfo1.setEndLongitude(shippingNoteInfo.getEndLongitude());
            shippingNoteInfo1.setEndLatitude(shippingNoteInfo.getEndLatitude());
            shippingNoteInfo1.setStartLocationText(shippingNoteInfo.getStartLocationText());
            shippingNoteInfo1.setEndLocationText(shippingNoteInfo.getEndLocationText());
            sendLocation[0] = shippingNoteInfo1;
            BLogUtils.e(TAG, "Traffic sendLocation=" + JsonUtil.objectToJson(sendLocation));
            LocationOpenUtils.send(mContext, shippingNoteInfo.getVehicleNumber(), shippingNoteInfo.getDriverName(), "", sendLocation);
        } catch (Exception exception) {
            BLogUtils.e(TAG, "Traffic send exception=" + exception.getMessage());
        }

    }
}
