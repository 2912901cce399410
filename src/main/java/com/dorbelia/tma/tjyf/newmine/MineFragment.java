/*
 * Builds and drives the user's profile page: the header shows name, phone, avatar, role label and
 * review-status tips, and two four-column grids hold feature tiles that open other screens. The
 * flow starts in onStart, which sends profile request 1505; httpCallBack parses the reply into
 * this fragment's warning fields and the shared static Model state, then refreshData repaints the
 * header and calls initMineItem to rebuild both tile lists from asset JSON, filtered by authority.
 * initValues needs the views bound by initViews and the item lists built in initParameters. Tile
 * taps and header clicks pass the same force-version and double-click guards before any
 * navigation. A new avatar comes back from TakePhotoActivity with code 1317, is uploaded with
 * request 1317, and is kept only after the server accepts it.
 */
package com.dorbelia.tma.tjyf.newmine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.greenrobot.eventbus.EventBus;

import com.allen.library.CircleImageView;
import com.allen.library.SuperTextView;
import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.blankj.utilcode.util.ResourceUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.base.BaseFragment;
import com.common.utils.BLogUtils;
import com.common.utils.CommonUtils;
import com.common.utils.JsonUtil;
import com.common.utils.OkHttpUtils;
import com.common.utils.ProgressUtil;
import com.common.utils.SPUtils;
import com.common.utils.StringUtils;
import com.common.utils.ToastUtils;
import com.common.view.BadgeView;
import com.common.view.cloudaccount.CloudAccountWebViewActivity;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.MainPageActivity;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.TakePhotoActivity;
import com.dorbelia.tma.tjyf.WebViewActivity;
import com.dorbelia.tma.tjyf.entity.MessageEvent;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.myhome.bidlist.BidRecordListActivity;
import com.dorbelia.tma.tjyf.myhome.newwallet.WalletActivity;
import com.dorbelia.tma.tjyf.mymine.blacklist.BlackListActivity;
import com.dorbelia.tma.tjyf.mymine.carlist.CarListActivity;
import com.dorbelia.tma.tjyf.mymine.carlist.RegisterCarActivity;
import com.dorbelia.tma.tjyf.mymine.carlist.ReportCarListActivity;
import com.dorbelia.tma.tjyf.mymine.certification.CompanyCertificationNewActivity;
import com.dorbelia.tma.tjyf.mymine.certification.DriverCertificationNewActivity;
import com.dorbelia.tma.tjyf.mymine.certification.entity.CompanyData;
import com.dorbelia.tma.tjyf.mymine.complain.ComplainActivity;
import com.dorbelia.tma.tjyf.mymine.contract.ElectronicContractActivity;
import com.dorbelia.tma.tjyf.mymine.driverlist.DriverListActivity;
import com.dorbelia.tma.tjyf.mymine.employer.EmployerListActivity;
import com.dorbelia.tma.tjyf.mymine.historydispatch.HistoryDispatchListActivity;
import com.dorbelia.tma.tjyf.mymine.message.MessageListActivity;
import com.dorbelia.tma.tjyf.mymine.payrecord.newversion.PaymentRecordNewActivity;
import com.dorbelia.tma.tjyf.mymine.replenishments.ReplenishmentsActivity;
import com.dorbelia.tma.tjyf.mymine.route.CommonRouteActivity;
import com.dorbelia.tma.tjyf.mymine.setting.AboutActivity;
import com.dorbelia.tma.tjyf.mymine.setting.CancellationReasonData;
import com.dorbelia.tma.tjyf.mymine.setting.RoleUpgradeActivity;
import com.dorbelia.tma.tjyf.mymine.setting.SettingActivity;
import com.dorbelia.tma.tjyf.newmine.accident.AccidentInsuranceActivity;
import com.dorbelia.tma.tjyf.newmine.carsource.CarSourceActivity;
import com.dorbelia.tma.tjyf.newmine.certification.RealNameAuthActivity;
import com.dorbelia.tma.tjyf.newmine.certification.RealNameInfoActivity;
import com.dorbelia.tma.tjyf.newmine.commonproblem.CommonProblemActivity;
import com.dorbelia.tma.tjyf.newmine.dangerousgoods.DangerousGoodsActivity;
import com.dorbelia.tma.tjyf.newmine.entity.MineItemData;
import com.dorbelia.tma.tjyf.newmine.mealcoupon.MealCouponActivity;
import com.dorbelia.tma.tjyf.newmine.partystudy.PartyStudyActivity;
import com.dorbelia.tma.tjyf.newmine.safety.SafetyTipActivity;
import com.dorbelia.tma.tjyf.newmine.safetytraining.SafetyTrainingNewActivity;
import com.dorbelia.tma.tjyf.newmine.studycheck.StudyCheckListActivity;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.ButtonUtils;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

public class MineFragment extends BaseFragment {
    /**
     * Used both as the log tag and as the analytics page name in onResume and onPause, so renaming
     * it also changes the page name that gets reported.
     */
    private final String TAG = "MineFragment";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.head_layout)
    LinearLayout headLayout;
    @BindView(R.id.head)
    CircleImageView head;
    @BindView(R.id.rank)
    TextView rank;
    @BindView(R.id.rank_layout)
    RelativeLayout rankLayout;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.realTip)
    TextView realTip;
    @BindView(R.id.realStateTip)
    TextView realStateTip;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.coupon_layout)
    LinearLayout couponLayout;
    @BindView(R.id.swipeLayout)
    SmartRefreshLayout swipeLayout;
    @BindView(R.id.gifView)
    GifImageView gifView;
    @BindView(R.id.mineLayout)
    LinearLayout mineLayout;
    @BindView(R.id.btnToReal)
    TextView btnToReal;
    @BindView(R.id.btnToRealLayout)
    LinearLayout btnToRealLayout;
    @BindView(R.id.infoLayout)
    LinearLayout infoLayout;
    @BindView(R.id.person)
    SuperTextView person;
    @BindView(R.id.person_layout)
    RelativeLayout personLayout;
    @BindView(R.id.personal_valid_icon)
    ImageView personalValidIcon;
    @BindView(R.id.personal_valid_tip)
    TextView personalValidTip;
    @BindView(R.id.car)
    SuperTextView car;
    @BindView(R.id.car_layout)
    RelativeLayout carLayout;
    @BindView(R.id.car_valid_icon)
    ImageView carValidIcon;
    @BindView(R.id.car_valid_tip)
    TextView carValidTip;
    @BindView(R.id.wallet_layout)
    LinearLayout walletLayout;
    @BindView(R.id.realState)
    TextView realState;
    @BindView(R.id.btn_setting)
    TextView btnSetting;
    @BindView(R.id.accident_insurance)
    SuperTextView accidentInsurance;
    @BindView(R.id.btnUpgradeRole)
    TextView btnUpgradeRole;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.recycle_common)
    RecyclerView recycleCommon;
    @BindView(R.id.role_type)
    TextView roleType;
    @BindView(R.id.accident_insurance_icon)
    ImageView accidentInsuranceIcon;
    @BindView(R.id.accident_insurance_tip)
    TextView accidentInsuranceTip;
    @BindView(R.id.accident_insurance_layout)
    RelativeLayout accidentInsuranceLayout;
    private Unbinder unbinder;
    /**
     * The hosting activity, captured in initParameters; disDialog casts it to Activity, so it must
     * never hold a plain Context.
     */
    private Context mContext;
    /**
     * One Intent field is reused by every navigation path; each branch assigns a fresh Intent
     * before starting the activity, so no extras leak from one launch into the next.
     */
    private Intent mIntent;
    /**
     * Set from SharedPreferences in initParameters and goToPersonInfo, then replaced by
     * Model.mUserData in refreshData; stays -1 when neither source has a value. The label switch
     * in refreshData maps the numbers, for example 12 to visitor and 6 or 60 to capacity
     * franchisee.
     */
    private int user_role_id = -1;
    @BindView(R.id.fail_reason)
    TextView failReason;
    /**
     * The three dialog builders share this field, and each listener dismisses through it, so it
     * always points at the most recently shown dialog.
     */
    AlertView alertView;
    /**
     * Shown as the vehicle part of the failure reason only while car_state is "2" and this text is
     * not empty.
     */
    private String car_remarks = "";
    /**
     * Defaults to "1", so before the first profile reply the vehicle tip treats the state as
     * passed.
     */
    private String car_state = "1";//0待审核1审核通过2审核失败
    /**
     * Set from the reply's driver_warning only when that key is present and not null; a value of 1
     * gives true. With no key it keeps its earlier value, while user_warning and car_warning fall
     * back to false.
     */
    private boolean user_card_expire = false;
    private boolean user_warning = false;
    private boolean car_warning = false;
    /**
     * Above zero, the vehicle tip reflects car_state and car_warning; at zero it asks the user to
     * add a vehicle. It is parsed from a string in the reply.
     */
    private int car_number = 0;
    /**
     * Copied into the messageList tile by initMineItem; any value above zero shows that tile's
     * dot.
     */
    private int unReadMessageCount = 0;
    /**
     * Sets the badge on the safeTrain tile and is also posted on EventBus as event 1207 after each
     * successful profile reply that carries a map.
     */
    private int is_safety_training = 0;
    /**
     * Passed to RoleUpgradeActivity and used by the visitor label: 2 gives the personal variant, 3
     * the company variant, and anything else the plain visitor label.
     */
    private int is_upgrade_identity;
    /**
     * The current avatar's path, appended to Model.URL_BASE_IMAGE_PATH when loading the image;
     * refreshData overwrites it from the profile, and it is the photo value sent by request 1317.
     */
    private String picturePath = "";
    /**
     * Holds the path of the photo being uploaded; it becomes picturePath only when the 1317 reply
     * has state 200.
     */
    private String picturePathTemp = "";
    /**
     * Request code for both certification screens; a result code of 300 under this code opens the
     * complete-your-vehicle dialog.
     */
    private final int REQUEST_CERTIFICATION_CODE = 4321;

    /**
     * Indexed by sh_state: 0 pending, 1 passed, 2 failed, 3 temporarily passed, 4 not certified.
     * The isNeedCertification and btnToReal checks treat 4 as "information not completed".
     */
    private String[] strState = {"待审核", "审核通过", "审核失败", "临时通过", "未认证"};
    private ArrayList<MineItemData> myList = new ArrayList<>();
    private ArrayList<MineItemData> myCommonList = new ArrayList<>();

    /**
     * Icons are assigned by position: the i-th entry of mine_item.json gets the i-th drawable
     * here, even when the entry is later filtered out by authority. The asset's order must match
     * this array, and it must not hold more than these 14 entries.
     */
    private int[] myListIds = {
            R.drawable.new_icon_car_source,
            R.drawable.new_icon_driver,
            R.drawable.new_icon_car_upload,
            R.drawable.new_icon_employee,
            R.drawable.new_icon_route,
            R.drawable.new_icon_contract,
            R.drawable.new_icon_pay,
            R.drawable.new_icon_bid,
            R.drawable.new_icon_dispatch,
            R.drawable.new_icon_message,
            R.drawable.new_icon_partystudy,
            R.drawable.new_icon_rank,
            R.drawable.new_icon_dangerous,
            R.drawable.new_icon_meal_coupon,
    };

    /**
     * Same positional pairing as myListIds, but for mine_item_common.json, which may hold at most
     * these 8 entries.
     */
    private int[] myCommonListIds = {
            R.drawable.new_icon_service,
            R.drawable.new_icon_platform_explain,
            R.drawable.new_icon_common_problem,
            R.drawable.new_icon_privacy,
            R.drawable.new_icon_safe_train,
            R.drawable.new_icon_register,
            R.drawable.new_icon_blacklist,
            R.drawable.new_icon_setting,
    };

    /**
     * Receives MessageEvent posts while this fragment is registered in initValues; the switch has
     * no cases, so every event type arriving here is ignored.
     */
    public void onEvent(MessageEvent loginEvent) {
        switch (loginEvent.getType()) {

        }
    }

    @Override
    public void onClickable(int i) {

    }

    @Override
    public void initParameters() {
        // The item lists are built here, before any view exists; the adapters are field
        // initializers and already exist, so initMineItem can hand them the new lists at once.
        mContext = getActivity();
        user_role_id = (int) SPUtils.get(mContext, "user_role_id", -1);
        initMineItem();
    }

    @Override
    public void initViews() {
        // Inflates the page layout through the base class and binds every @BindView field; no view
        // field may be used before this runs.
        unbinder = ButterKnife.bind(this, inject(R.layout.fragment_mine_layout));
    }

    @Override
    public void initValues() {
        toolbarTitle.setText(mContext.getResources().getString(R.string.bottomTabFour));
        // A pull-to-refresh reloads the profile; the spinner is stopped by the 1505 success
        // branch, by onError, or by the throttle path in doRequest.
        swipeLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requestData();
            }
        });
        // The check keeps a repeated initValues call from registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initRecycleView();
        initCommonRecycleView();
        // The user id read from preferences defaults to an empty string, so the comparison below
        // never sees null.
        String userId = (String) SPUtils.get(mContext, "user_id", "");
        // The wallet entry is hidden for exactly one user id stored in preferences and shown for
        // every other id, including the empty default.
        walletLayout.setVisibility(userId.equals("0392c36fab3646fd89be7598fb819624") ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onStart() {
        super.onStart();
        // While Model.isScan is set, coming back to this page does not reload the profile.
        if (Model.isScan) {
            return;
        }
        requestData();
    }

    private void requestData() {
        // 1505 is the profile request; the same number keys the double-request throttle and picks
        // the branch in httpCallBack.
        doRequest(1505);
    }
    /**
     * Rebuilds both tile lists from the asset files: each entry gets an icon by position and a
     * badge count where its type needs one, and it is kept only if it needs no authority or the
     * user has it. Runs from initParameters and again at the end of refreshData, so badges and
     * authorities follow the latest reply.
     */
    private void initMineItem() {
        try {
            String fileName = "mine_item.json";
            String mineItemJson = ResourceUtils.readAssets2String(fileName);
            ArrayList<MineItemData> listData = new ArrayList<>();
            // A missing or empty asset leaves the list empty, which gives an empty grid rather
            // than an error.
            if (!StringUtils.isEmpty(mineItemJson)) {
                listData = JsonUtil.getListBean(mineItemJson, MineItemData.class);
            }
            // myList is replaced by a new list, not cleared, so the adapter must be handed the new
            // list below; it would otherwise keep showing the old one.
            myList = new ArrayList<>();
            for (int i = 0; i < listData.size(); i++) {
                MineItemData mineItemData = listData.get(i);
                mineItemData.setIcon(myListIds[i]);
                if ("messageList".equals(mineItemData.getType())) {
                    mineItemData.setNum(unReadMessageCount);
                }
                if ("contractList".equals(mineItemData.getType())) {
                    mineItemData.setNum(Model.totalAgreementNum);
                }
                // The show flag is set either way, but only entries added to myList reach the
                // grid. For example, an entry with is_authority true whose authority check fails
                // is dropped, yet it still used up its icon slot.
                if (mineItemData.isIs_authority()) {
                    if (CommonUtils.hasAuthority(mContext, mineItemData.getAuthority())) {
                        mineItemData.setShow(true);
                        myList.add(mineItemData);
                    } else {
                        mineItemData.setShow(false);
                    }
                } else {
                    mineItemData.setShow(true);
                    myList.add(mineItemData);
                }
            }
            // The null check covers calls made before the adapter exists; during normal
            // construction the field initializer has already created it.
            if (myAdapter != null) {
                myAdapter.setNewData(myList);
            }

            String fileCommonName = "mine_item_common.json";
            String mineItemCommonJson = ResourceUtils.readAssets2String(fileCommonName);
            ArrayList<MineItemData> listCommonData = new ArrayList<>();
            if (!StringUtils.isEmpty(mineItemCommonJson)) {
                listCommonData = JsonUtil.getListBean(mineItemCommonJson, MineItemData.class);
            }
            myCommonList = new ArrayList<>();
            for (int i = 0; i < listCommonData.size(); i++) {
                MineItemData mineItemData = listCommonData.get(i);
                mineItemData.setIcon(myCommonListIds[i]);
                // The safeTrain badge carries the training count from the last profile reply; zero
                // hides its dot.
                if ("safeTrain".equals(mineItemData.getType())) {
                    mineItemData.setNum(is_safety_training);
                }
                if ("setting".equals(mineItemData.getType())) {
                    // The setting tile shows a dot when preferences hold hasNewVersion as true,
                    // which becomes a count of 1.
                    boolean hasNewVersion = (boolean) SPUtils.get(mContext, "hasNewVersion", false);
                    mineItemData.setNum(hasNewVersion ? 1 : 0);
                }
                if (mineItemData.isIs_authority()) {
                    if (CommonUtils.hasAuthority(mContext, mineItemData.getAuthority())) {
                        mineItemData.setShow(true);
                        myCommonList.add(mineItemData);
                    } else {
                        mineItemData.setShow(false);
                    }
                } else {
                    mineItemData.setShow(true);
                    myCommonList.add(mineItemData);
                }
            }
            if (myCommonAdapter != null) {
                myCommonAdapter.setNewData(myCommonList);
            }
        } catch (Exception e) {
            BLogUtils.e(TAG, "initMineItemException=" + e.getMessage());
        }
    }
    private void initRecycleView() {
        // Four columns, with nested scrolling off so the grid moves with the outer refresh layout
        // instead of scrolling by itself.
        GridLayoutManager mLayoutManager = new GridLayoutManager(mContext, 4);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recycle.setLayoutManager(mLayoutManager);
        recycle.setNestedScrollingEnabled(false);
        recycle.setHasFixedSize(true);
        // The adapter gets the list built in initParameters before it is attached, since that list
        // replaced the one the adapter was created with.
        myAdapter.setNewData(myList);
        recycle.setAdapter(myAdapter);
    }

    /**
     * Created along with the fragment and bound to the first myList instance. convert draws the
     * icon as a background, the title, and a dot for any positive count, and sends taps to
     * functionClick.
     */
    BaseQuickAdapter myAdapter = new BaseQuickAdapter<MineItemData, BaseViewHolder>
            (R.layout.item_mine_list_layout, myList) {
        @Override
        protected void convert(final BaseViewHolder holder, final MineItemData mineItemData) {
            RelativeLayout itemRoot = holder.getView(R.id.item_root);
            ImageView itemImage = holder.getView(R.id.item_image);
            TextView itemName = holder.getView(R.id.item_name);
            BadgeView dots = holder.getView(R.id.dots);

            itemImage.setBackgroundResource(mineItemData.getIcon());
            itemName.setText(mineItemData.getTitle());
            // The dot only shows presence: a count of 5 or of 1 looks the same, and 0 or a
            // negative value hides it.
            dots.setVisibility(mineItemData.getNum() > 0 ? View.VISIBLE : View.GONE);
            itemRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    functionClick(mineItemData);
                }
            });
        }
    };

    private void initCommonRecycleView() {
        GridLayoutManager mLayoutManager = new GridLayoutManager(mContext, 4);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recycleCommon.setLayoutManager(mLayoutManager);
        recycleCommon.setNestedScrollingEnabled(false);
        recycleCommon.setHasFixedSize(true);
        myCommonAdapter.setNewData(myCommonList);
        recycleCommon.setAdapter(myCommonAdapter);
    }

    /**
     * Uses the same row layout and binding as myAdapter but over myCommonList. Both adapters share
     * functionClick, so a type string from either asset is resolved by one chain.
     */
    BaseQuickAdapter myCommonAdapter = new BaseQuickAdapter<MineItemData, BaseViewHolder>
            (R.layout.item_mine_list_layout, myCommonList) {
        @Override
        protected void convert(final BaseViewHolder holder, final MineItemData mineItemData) {
            RelativeLayout itemRoot = holder.getView(R.id.item_root);
            ImageView itemImage = holder.getView(R.id.item_image);
            TextView itemName = holder.getView(R.id.item_name);
            BadgeView dots = holder.getView(R.id.dots);

            itemImage.setBackgroundResource(mineItemData.getIcon());
            itemName.setText(mineItemData.getTitle());
            dots.setVisibility(mineItemData.getNum() > 0 ? View.VISIBLE : View.GONE);
            itemRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    functionClick(mineItemData);
                }
            });
        }
    };

    /**
     * Guards run in order: if showForceVersionDialog returns false the tap is dropped, then taps
     * within 500 ms under key 111111 are ignored, and only then is the item type matched. An
     * unmatched type does nothing. Any exception, including a host that is not MainPageActivity,
     * is caught and logged.
     */
    private void functionClick(MineItemData mineItemData) {
        try {
            if (!((MainPageActivity) getActivity()).showForceVersionDialog()) {
                BLogUtils.e(TAG, "showForceVersionDialog");
                return;
            }
            if (ButtonUtils.isFastDoubleClick(111111, 500)) {
                return;
            }
            if (mineItemData != null) {
                if ("carSourceList".equals(mineItemData.getType())) {
                    //车源
                    mIntent = new Intent(mContext, CarSourceActivity.class);
                    startActivity(mIntent);
                } else if ("driverList".equals(mineItemData.getType())) {
                    //司机
                    if (isNeedCertification()) {
                        return;
                    }
                    mIntent = new Intent(mContext, DriverListActivity.class);
                    startActivity(mIntent);
                } else if ("uploadCarList".equals(mineItemData.getType())) {
                    //上传车辆
                    if (isNeedCertification()) {
                        return;
                    }
                    mIntent = new Intent(mContext, ReportCarListActivity.class);
                    startActivity(mIntent);
                } else if ("employeeList".equals(mineItemData.getType())) {
                    //我的员工
                    if (isNeedCertification()) {
                        return;
                    }
                    mIntent = new Intent(mContext, EmployerListActivity.class);
                    startActivity(mIntent);
                } else if ("routeList".equals(mineItemData.getType())) {
                    //常跑路线
                    if (isNeedCertification()) {
                        return;
                    }
                    mIntent = new Intent(mContext, CommonRouteActivity.class);
                    startActivity(mIntent);
                } else if ("contractList".equals(mineItemData.getType())) {
                    //电子合同
                    mIntent = new Intent(mContext, ElectronicContractActivity.class);
                    startActivity(mIntent);
                } else if ("payRecordList".equals(mineItemData.getType())) {
                    //付款记录
                    mIntent = new Intent(mContext, PaymentRecordNewActivity.class);
                    startActivity(mIntent);
                } else if ("bidList".equals(mineItemData.getType())) {
                    //竞标记录
                    mIntent = new Intent(mContext, BidRecordListActivity.class);
                    startActivity(mIntent);
                } else if ("historyDispatch".equals(mineItemData.getType())) {
                    //历史派单记录
                    mIntent = new Intent(mContext, HistoryDispatchListActivity.class);
                    startActivity(mIntent);
                } else if ("messageList".equals(mineItemData.getType())) {
                    //消息列表
                    mIntent = new Intent(mContext, MessageListActivity.class);
                    startActivity(mIntent);
                } else if ("partyStudy".equals(mineItemData.getType())) {
                    //党建学习
                    mIntent = new Intent(mContext, PartyStudyActivity.class);
                    startActivity(mIntent);
                } else if ("studyCheck".equals(mineItemData.getType())) {
                    //学习检测
                    mIntent = new Intent(mContext, StudyCheckListActivity.class);
                    startActivity(mIntent);
                }else if ("dangerousGoods".equals(mineItemData.getType())) {
                    //危险品
                    mIntent = new Intent(mContext, DangerousGoodsActivity.class);
                    startActivity(mIntent);
                }else if ("complaintList".equals(mineItemData.getType())) {
                    //投诉平台
                    mIntent = new Intent(mContext, ComplainActivity.class);
                    startActivity(mIntent);
                } else if ("platformExplain".equals(mineItemData.getType())) {
                    //平台说明
                    mIntent = new Intent(mContext, AboutActivity.class);
                    startActivity(mIntent);
                } else if ("commonProblem".equals(mineItemData.getType())) {
                    //常见问题
                    mIntent = new Intent(mContext, CommonProblemActivity.class);
                    startActivity(mIntent);
                } else if ("privacyPolicy".equals(mineItemData.getType())) {
                    //隐私声明及政策
                    mIntent = new Intent(mContext, WebViewActivity.class);
                    // Opens the privacy page in the generic web view, passing its address and a
                    // localized title as extras.
                    mIntent.putExtra("load_url", "https://www.freight-platform.example/privacy/policy.htm");
                    mIntent.putExtra("title", mContext.getResources().getString(R.string.title_privacy_declare));
                    startActivity(mIntent);
                } else if ("safeTrain".equals(mineItemData.getType())) {
                    //安全培训
                    mIntent = new Intent(mContext, SafetyTrainingNewActivity.class);
                    startActivity(mIntent);
                } else if ("individualBusiness".equals(mineItemData.getType())) {
                    //个体工商户注册
                    if (getPermission()) {
                        doRequest(1516);
                    } else {
                        ToastUtils.show(mContext, "获取拍照权限失败", 2000);
                    }
                } else if ("setting".equals(mineItemData.getType())) {
                    //设置
                    mIntent = new Intent(mContext, SettingActivity.class);
                    startActivity(mIntent);
                } else if ("blackList".equals(mineItemData.getType())) {
                    //黑名单
                    mIntent = new Intent(mContext, BlackListActivity.class);
                    startActivity(mIntent);
                } else if ("mealCoupon".equals(mineItemData.getType())) {
                    //餐券
                    mIntent = new Intent(mContext, MealCouponActivity.class);
                    startActivity(mIntent);
                }
            } else {
                // A null item asks the user to pull to refresh so the data is fetched again.
                ToastUtils.show(mContext, "请下拉刷新，重新获取数据", 1000);
            }
        } catch (Exception e) {
            BLogUtils.e(TAG, "functionClickException=" + e.getMessage());
        }
    }

    /**
     * ButterKnife sends every listed view id here. The force-version and 500 ms double-click
     * guards match functionClick's, but the throttle uses key 2222222.
     */
    @Override
    @OnClick({R.id.btnUpgradeRole, R.id.btnToReal, R.id.head, R.id.person_layout, R.id.person, R.id.coupon_layout, R.id.wallet_layout, R.id.car_layout, R.id.car, R.id.btn_setting, R.id.accident_insurance})
    public void onClick(View v) {
        if (!((MainPageActivity) getActivity()).showForceVersionDialog()) {
            BLogUtils.e(TAG, "showForceVersionDialog");
            return;
        }
        if (ButtonUtils.isFastDoubleClick(2222222, 500)) {
            return;
        }
        switch (v.getId()) {
            case R.id.btn_setting:
                mIntent = new Intent(mContext, SettingActivity.class);
                startActivity(mIntent);
                break;
            case R.id.btnToReal:
                //去实名
                if (Model.mUserData == null) {
                    ToastUtils.show(mContext, "请下拉刷新重新获取个人信息", 1000);
                    return;
                }
                if (Model.mUserData.getSh_state() == 4) {
                    ToastUtils.show(mContext, "请先点击下方【个人信息】完善个人信息", 1500);
                    return;
                }
                mIntent = new Intent(mContext, RealNameAuthActivity.class);
                mContext.startActivity(mIntent);
                break;
            case R.id.person:
            case R.id.person_layout:
                //个人信息(认证)
                goToPersonInfo();
                break;
            case R.id.head:
                //个人头像
                if (Model.mUserData == null) {
                    ToastUtils.show(mContext, "请下拉刷新重新获取个人信息", 1000);
                    return;
                }
                // A user with role 12 and sh_state 4 is stopped with no message; other roles with
                // state 4 get the toast.
                if (Model.mUserData.getSh_state() == 4) {
                    if (Model.mUserData.getUser_role_id() != 12) {
                        ToastUtils.show(mContext, "请先点击下方【个人信息】完善个人信息", 1500);
                    }
                    return;
                }
                Model.mUserData.getReal_name_state();
                int syncretic_type = -1;
                // For role 6 the syncretic_type comes from the nested company record; for every
                // other role it stays -1, so the role-6 case in the next test cannot match.
                if (user_role_id == 6 && Model.mUserData != null && Model.mUserData.getVcompany() != null) {//运力加盟商
                    CompanyData companyData = Model.mUserData.getVcompany();
                    syncretic_type = companyData.getSyncretic_type();
                }
                // Roles 1, 2, 3 and 10, and role 6 with type 2, open the real-name info screen.
                // Every other role takes a new photo, which returns to onActivityResult under code
                // 1317 together with the current path.
                if (user_role_id == 1 || user_role_id == 2 || user_role_id == 3
                        || user_role_id == 10 || (user_role_id == 6 && syncretic_type == 2)) {
                    mIntent = new Intent(mContext, RealNameInfoActivity.class);
                    mContext.startActivity(mIntent);
                } else {
                    mIntent = new Intent(mContext, TakePhotoActivity.class);//拍照更换头像
                    mIntent.putExtra("photoPath", picturePath);
                    mIntent.putExtra("requestCode", 1317);
                    startActivityForResult(mIntent, 1317);
                }
                break;
            case R.id.car_layout:
            case R.id.car:
                //我的车辆
                if (isNeedCertification()) {
                    return;
                }
                mIntent = new Intent(mContext, CarListActivity.class);
                startActivity(mIntent);
                break;
            case R.id.btnUpgradeRole:
                //升级角色
                mIntent = new Intent(mContext, RoleUpgradeActivity.class);
                // The stored upgrade identity lets the upgrade screen start from the user's
                // current upgrade state.
                mIntent.putExtra("is_upgrade_identity", is_upgrade_identity);
                startActivity(mIntent);
                break;
            case R.id.accident_insurance:
                //意外险
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.accident_insurance)) {
                    return;
                }
                mIntent = new Intent(mContext, AccidentInsuranceActivity.class);
                startActivity(mIntent);
                break;
            case R.id.wallet_layout:
                // interceptSeeInformation shows its own dialog or toast and returns true only for
                // a certified profile whose review state is 1 or 3.
                if (interceptSeeInformation(R.id.homeWallet) == false) {
                    return;
                }
                //钱包
                if (Model.mCompanyData == null && Model.mDriverData == null) {
                    ToastUtils.show(mContext, "请先完善信息", 1000);
                    return;
                }
                mIntent = new Intent(mContext, WalletActivity.class);
                startActivity(mIntent);
                break;
            case R.id.coupon_layout:
                //增值补充
                mIntent = new Intent(mContext, ReplenishmentsActivity.class);
                startActivity(mIntent);
                break;
            default:
                break;
        }
    }

    /**
     * Picks the cargo-safety title and page, or the responsibility-notice title with an empty
     * page. When isShowSperation is set it builds a second address whose query carries the
     * dispatch id, driver name, phone, plate and time, joined as given, then opens the safety-tip
     * screen with these values and the sign flag.
     */
    private void toSignSafetyTip(boolean isShowCargoSecurity, boolean isShowSperation, boolean isSign,
                                 String dispatchId, String driverName, String driverPhone, String carNum, String time) {
        String title = "";
        String safeTipUrl = "";
        if (isShowCargoSecurity) {
            title = "货运安全提示";
            safeTipUrl = "https://www.freight-platform.example/cargo/safety/tips.htm";
        } else {
            title = "安全责任告知书";
            safeTipUrl = "";
        }
        String safeHanDanTipUrl = "";
        if (isShowSperation) {
            safeHanDanTipUrl = "https://www.freight-platform.example/safety/responsibilityNotice.htm?dispatch_id="
                    + dispatchId;
            safeHanDanTipUrl = safeHanDanTipUrl + "&driver_name=" + driverName;//司机姓名
            safeHanDanTipUrl = safeHanDanTipUrl + "&driver_phone=" + driverPhone;//手机号
            safeHanDanTipUrl = safeHanDanTipUrl + "&plate=" + carNum;//车牌
            safeHanDanTipUrl = safeHanDanTipUrl + "&confirm_date=" + time;//时间
        }
        mIntent = new Intent(mContext, SafetyTipActivity.class);
        mIntent.putExtra("title", title);
        mIntent.putExtra("safeTipUrl", safeTipUrl);
        mIntent.putExtra("safeHanDanTipUrl", safeHanDanTipUrl);
        mIntent.putExtra("isNoBack", false);
        mIntent.putExtra("isSign", isSign);
        mIntent.putExtra("dispatchId", dispatchId);
        startActivity(mIntent);
    }
    /**
     * Reads the role from preferences again rather than from Model, so it also works before a
     * profile reply. Roles 1, 2 and 3 go to driver certification; 5, 50, 6 and 60 go to company
     * certification, with isLogisticsCompany true only for 5 and 50. Other roles only get a toast.
     */
    public void goToPersonInfo() {
        user_role_id = (int) SPUtils.get(mContext, "user_role_id", -1);
        BLogUtils.e(TAG, "user_role_id=" + user_role_id);
        if (user_role_id == 1 || user_role_id == 2 || user_role_id == 3) {
            //去司机认证
            mIntent = new Intent(mContext, DriverCertificationNewActivity.class);
            // Started for a result so that a result code of 300 can show the complete-your-vehicle
            // dialog in onActivityResult.
            startActivityForResult(mIntent, REQUEST_CERTIFICATION_CODE);
        } else if (user_role_id == 5 || user_role_id == 50
                || user_role_id == 6 || user_role_id == 60) {
            //去公司认证
            mIntent = new Intent(mContext, CompanyCertificationNewActivity.class);
            mIntent.putExtra("isLogisticsCompany", user_role_id == 5 || user_role_id == 50);
            startActivityForResult(mIntent, REQUEST_CERTIFICATION_CODE);
        } else {
            ToastUtils.show(mContext, "个人信息不可查看", 1500);
        }
    }
    /**
     * Returns true only when the camera permission and the read permission chosen for the target
     * SDK are both granted already. Otherwise it starts the request and returns false at once; the
     * callbacks only log, so the caller never learns the outcome from this call.
     */
    public boolean getPermission() {
        if (XXPermissions.isGrantedPermissions(mContext, "android.permission.CAMERA", CommonUtils.getReadPermissionByTarget())) {
            return true;
        }
        XXPermissions.with(mContext)
                .permission("android.permission.CAMERA")
                .permission(CommonUtils.getReadPermissionByTarget())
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
                            BLogUtils.e(TAG, "用户永久拒绝了拍照权限");
                        } else {
                            BLogUtils.e(TAG, "获取拍照权限失败");
                        }
                    }
                });
        return false;
    }

    /**
     * Returns true, after showing a toast, when no profile is loaded, when neither company nor
     * driver data exists, or when either exists while sh_state is 4. For example, driver data with
     * sh_state 1 returns false and the caller goes on.
     */
    public boolean isNeedCertification() {
        if (Model.mUserData != null) {
            if ((Model.mCompanyData == null && Model.mDriverData == null)
                    || (Model.mCompanyData != null && Model.mUserData.getSh_state() == 4)
                    || (Model.mDriverData != null && Model.mUserData.getSh_state() == 4)) {
                ToastUtils.show(mContext, "请先完善个人信息", 1000);
                return true;
            }
        } else {
            ToastUtils.show(mContext, "请下拉刷新重新获取个人信息", 1000);
            return true;
        }
        return false;
    }

    //拦截未注册信息，弹出提示是否进行认证
    public boolean interceptSeeInformation(int id) {
        if (Model.mUserData != null) {
            // 普通用户没有完善信息
            if ((Model.mCompanyData == null && Model.mDriverData == null) ||
                    (Model.mCompanyData != null && Model.mUserData.getSh_state() == 4) ||
                    (Model.mDriverData != null && Model.mUserData.getSh_state() == 4)) {
                //用户信息没有完善 拦截未注册信息，弹出提示是否进行认证
                alertView = new AlertView("温馨提示", "当前账号还未认证是否需要认证？",
                        null, null, new String[]{"取消", "去认证"}, getActivity(), AlertView.Style.Alert, new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        switch (position) {
                            case 0:
                                //取消
                                alertView.dismissImmediately();
                                break;
                            case 1:
                                alertView.dismissImmediately();
                                goToPersonInfo();//去认证
                                break;
                            default:
                        }
                    }
                });
                // Returns false right after showing the dialog; the certification flow runs only
                // from the dialog's button, never as part of the blocked click.
                alertView.show();
                return false;
            } else if (Model.mCompanyData != null || Model.mDriverData != null) {
                //认证数据不为空
                //审核状态
                int sh_state = Model.mUserData.getSh_state();
                // States 1 (passed) and 3 (temporarily passed) both grant access; 0 pending, 2
                // failed and any other value are refused.
                if (sh_state == 1 || sh_state == 3) {
                    return true;
                } else {
                    //审核未通过 按钮权限
                    ToastUtils.show(mContext, "您还未通过审核，暂无此功能权限", 1000);
                    return false;
                }
            }
        }
        return false;
    }

    @Override
    public void releaseOnDestroy() {
        // Unbinds the views and unregisters from EventBus, pairing with the register call in
        // initValues.
        if (unbinder != null) {
            unbinder.unbind();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void fetchData() {
    }

    /**
     * Each request sends the stored token, a device id, fixed client markers and the app version
     * as form fields. The logged copy drops the token. Requests 1505 and 1516 are throttled and
     * show a loading dialog; upload 1317 is neither. Every reply returns to httpCallBack under the
     * same code.
     */
    @Override
    public void doRequest(int requestCode, Object... value) {
        List<String> contentList = new ArrayList<>();
        Map<String, String> params = new HashMap<>();
        switch (requestCode) {
            case 1505: {
                // A throttled refresh must still stop the pull-to-refresh spinner, since no reply
                // will come back to stop it.
                if (DataReqInterceptUtils.isFastDoubleRequest(1505)) {
                    if (swipeLayout != null) {
                        swipeLayout.finishRefresh();
                    }
                    return;
                }
                // Paired with disDialog in the 1505 success branch and in onError.
                showDialog();
                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                // token is left out of the log
                Map<String, String> logParams = new HashMap<>(params);
                logParams.remove("token");
                String message = JsonUtil.objectToJson(logParams).toString();
                BLogUtils.e(TAG, "getUserInfoJson=" + message);
                OkHttpUtils okHttpUtils = new OkHttpUtils();
                okHttpUtils.postFormContext("" + requestCode, "https://www.freight-platform.example/api/app/myPage.htm", params, contentList, requestCode, httpCallBack, mContext, getActivity());
                break;
            }
            case 1317: {
                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                // The photo field is the path onActivityResult stored from the camera screen.
                params.put("photo", picturePath);
                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                // token is left out of the log
                Map<String, String> logParams = new HashMap<>(params);
                logParams.remove("token");
                String message = JsonUtil.objectToJson(logParams).toString();
                BLogUtils.e(TAG, "pictureJson=" + message);
                OkHttpUtils okhttpUtils = new OkHttpUtils();
                okhttpUtils.postFormContext("" + requestCode, "https://www.freight-platform.example/api/user/updatePhoto.htm", params, contentList, requestCode, httpCallBack, mContext, getActivity());
                break;
            }
            case 1516: {
                if (DataReqInterceptUtils.isFastDoubleRequest(1516)) {
                    return;
                }
                showDialog();
                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                // token is left out of the log
                Map<String, String> logParams = new HashMap<>(params);
                logParams.remove("token");
                String message = JsonUtil.objectToJson(logParams).toString();
                BLogUtils.e(TAG, "getCloudAccountRegisterStateJson=" + message);
                OkHttpUtils cloudOkHttpUtils = new OkHttpUtils();
                cloudOkHttpUtils.postFormContext("" + requestCode, "https://www.freight-platform.example/api/user/getYzhRegisterStatus.htm", params, contentList, requestCode, httpCallBack, mContext, getActivity());
                break;
            }
            default:
                break;
        }
    }

    /**
     * Handles replies by request code. Code 1202 is never sent by doRequest here, but this
     * callback object is also passed to UserLoginUtil.dealWithError in onError. Each branch parses
     * inside its own try, so a parse error is logged and leaves the page as it was.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String result) {
            JSONObject object = null;
            switch (requestCode) {
                case 1202://登录
                    BLogUtils.e(TAG, "LoginSuccess=" + result.toString());
                    try {
                        object = new JSONObject(result);
                        int state = object.getInt("state");
                        if (state == 200) {
                            //登录成功
                            UserLoginUtil.saveLoginInfo(mContext, result.toString());
                            // After a 1202 reply with state 200 the login data is saved and the
                            // page repainted from it.
                            refreshData();
                        } else {
                            String msg = object.getString("msg");
                            // Server messages that contain "TimeOut" are replaced by a fixed retry
                            // message; any other message is shown as received.
                            if (msg.contains("TimeOut")) {
                                ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                            } else {
                                ToastUtils.show(mContext, "" + object.getString("msg"), 1000);
                            }
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "loginException=" + e.getMessage());
                    }
                    break;
                case 1505://用户信息
                    // The dialog and spinner are stopped before parsing, so they stop even if the
                    // reply cannot be parsed.
                    disDialog();
                    if (swipeLayout != null) {
                        swipeLayout.finishRefresh();
                    }
                    BLogUtils.e(TAG, "getUserInfoSuccess=" + result.toString());
                    try {
                        object = new JSONObject(result);
                        String statusCode = object.getInt("state") + "";
                        if (statusCode.equals("200")) {
                            JSONObject datas = object.getJSONObject("datas");
                            // The whole reply is stored through saveLoginInfo before the fields
                            // below are parsed; refreshData then reads the shared Model state.
                            UserLoginUtil.saveLoginInfo(mContext, result.toString());
                            int encryptRule = datas.getInt("encrypt_rule");
                            // encrypt_rule 0 sets the shared flag to true; any other value sets it
                            // to false. A missing key throws and skips the rest of this branch.
                            Model.haveChangePhoneNumberPassword = encryptRule == 0;
                            if (object.has("map") && !object.isNull("map")) {
                                JSONObject map = object.getJSONObject("map");
                                // Both warning flags fall back to false when their key is absent,
                                // so a warning from an earlier reply does not linger.
                                user_warning = map.has("user_warning") ? map.getBoolean("user_warning") : false;
                                if (map.has("driver_warning") && !map.isNull("driver_warning")) {
                                    int driver_num = map.getInt("driver_warning");
                                    user_card_expire = driver_num == 1;
                                }
                                car_warning = map.has("car_warning") ? map.getBoolean("car_warning") : false;
                                if (map.has("car_state")) {
                                    car_state = map.getString("car_state");
                                }
                                if (map.has("car_remarks")) {
                                    car_remarks = map.getString("car_remarks");
                                }
                                if (map.has("car_number")) {
                                    // car_number arrives as a string. A non-numeric value throws
                                    // into the catch below, which also skips refreshData for this
                                    // reply.
                                    car_number = Integer.parseInt(map.getString("car_number"));
                                }
                                // An empty credit score hides the score row. When the key is
                                // missing, the row keeps its earlier visibility.
                                if (map.has("average")) {
                                    //信用评分
                                    String average = map.getString("average");
                                    if (!StringUtils.isEmpty(average)) {
                                        rankLayout.setVisibility(View.VISIBLE);
                                        rank.setText("" + average);
                                    } else {
                                        rankLayout.setVisibility(View.GONE);
                                    }
                                }
                                if (map.has("unread_news")) {
                                    unReadMessageCount = map.getInt("unread_news");
                                }
                                if (map.has("is_safety_training")) {
                                    is_safety_training = map.getInt("is_safety_training");
                                }
                                // Posts event 1207 with the training count on every successful
                                // reply that has a map, even when that key was absent and the
                                // count kept its old value.
                                EventBus.getDefault().post(new MessageEvent(1207,
                                        is_safety_training));
                                // The remarks are split on ";": "A;B" gives two unchecked reasons,
                                // and text without ";" gives one. The shared list is cleared and
                                // refilled, not appended to.
                                if (map.has("user_cancellation_remarks")) {
                                    String user_cancellation_remarks = map.getString("user_cancellation_remarks");
                                    String remarks[] = null;
                                    if (user_cancellation_remarks.contains(";")) {
                                        remarks = user_cancellation_remarks.split(";");
                                    } else {
                                        remarks = new String[]{user_cancellation_remarks};
                                    }
                                    List<CancellationReasonData> listBeans = new ArrayList<>();
                                    for (int i = 0; i < remarks.length; i++) {
                                        CancellationReasonData data = new CancellationReasonData();
                                        data.setReason(remarks[i]);
                                        data.setCheck(false);
                                        listBeans.add(data);
                                    }
                                    Model.cancellationReasonList.clear();
                                    Model.cancellationReasonList.addAll(listBeans);
                                    BLogUtils.e(TAG, "cancellationReasonList=" + listBeans.size());
                                    // is_upgrade_identity is read only inside the
                                    // cancellation-remarks branch, so a reply without
                                    // user_cancellation_remarks keeps the earlier value.
                                    if (map.has("is_upgrade_identity")) {
                                        is_upgrade_identity = map.getInt("is_upgrade_identity");
                                    }
                                }
                                // Defaults to 4, which falls outside the 0 to 3 label table, so a
                                // missing or null state leaves the insurance text empty.
                                int incuranse_state = 4;
                                if (map.has("incuranse_state")) {
                                    if (!map.isNull("incuranse_state")) {
                                        incuranse_state = Integer.parseInt(map.getString("incuranse_state"));
                                    }
                                }
                                String incuranse_warning = "";
                                if (map.has("incuranse_warning")) {
                                    if (!map.isNull("incuranse_warning")) {
                                        incuranse_warning = map.getString("incuranse_warning");
                                    }
                                }
                                // The warning applies only to an approved policy (state 1) whose
                                // warning text is "about to expire" or "expired". For example,
                                // state 1 with "expired" shows that text in red with the icon,
                                // state 1 with no warning shows "passed" in green, and state 2
                                // shows "rejected" in red.
                                boolean isWarn = incuranse_state == 1 && ("即将过期".equals(incuranse_warning)
                                        || "已过期".equals(incuranse_warning));
                                accidentInsuranceIcon.setVisibility(isWarn ? View.VISIBLE : View.GONE);
                                String accidentText = "";
                                if (isWarn) {
                                    accidentText = incuranse_warning;
                                } else {
                                    if (incuranse_state >= 0 && incuranse_state <= 3) {
                                        String[] strInsurance = {"待审核", "审核通过", "审核拒绝", "已过期"};
                                        accidentText = strInsurance[incuranse_state];
                                    }
                                }
                                accidentInsuranceTip.setText(accidentText);
                                // Green is used only for the "passed" text; every other text,
                                // including an empty one, is red.
                                accidentInsuranceTip.setTextColor(mContext.getResources().getColor(
                                        "审核通过".equals(accidentText) ? R.color.word_green_4ece4c : R.color.word_red_EF736D));
                            }
                            // Runs for every state-200 reply, even one without a map, so the
                            // header always follows the saved profile.
                            refreshData();
                        } else {
                            //失败
                            ToastUtils.show(mContext, "" + object.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "getUserInfoException=" + e.getMessage());
                    }
                    break;
                case 1317://头像
                    BLogUtils.e(TAG, "pictureSuccess=" + result.toString());
                    try {
                        object = new JSONObject(result);
                        int state = object.getInt("state");
                        if (state == 200) {
                            ToastUtils.show(mContext, "头像修改成功", 1000);
                            // The temp path becomes the avatar only after the server accepts the
                            // upload, and the header image is then reloaded from it.
                            picturePath = picturePathTemp;
                            Glide.with(mContext)
                                    .load(Model.URL_BASE_IMAGE_PATH + picturePath)
                                    .centerCrop()
                                    .error(R.mipmap.icon_portrait)
                                    .into(head);
                        } else {
                            ToastUtils.show(mContext, "" + object.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "pictureException=" + e.getMessage());
                    }
                    break;
                case 1516://注册云账户
                    BLogUtils.e(TAG, "getCloudAccountRegisterStateSuccess=" + result.toString());
                    disDialog();
                    try {
                        object = new JSONObject(result);
                        int state = object.getInt("state");
                        if (state == 200) {
                            // A non-empty datas value is used as the registration page address. An
                            // empty one shows the server message, and a missing or null datas
                            // leads to no action at all.
                            if (object.has("datas") && !object.isNull("datas")) {
                                String datas = object.getString("datas");
                                if (StringUtils.isEmpty(datas)) {
                                    ToastUtils.show(mContext, "" + object.getString("msg"), 2000);
                                } else {
                                    mIntent = new Intent(mContext, CloudAccountWebViewActivity.class);
                                    mIntent.putExtra("load_url", datas);
                                    mIntent.putExtra("title", "注册个体工商户");
                                    startActivity(mIntent);
                                }
                            }
                        } else {
                            ToastUtils.show(mContext, "" + object.getString("msg"), 1500);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "getCloudAccountRegisterStateException=" + e.getMessage());
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onError(int requestCode, String msg, int errorCode) {
            super.onError(requestCode, msg, errorCode);
            if (swipeLayout != null) {
                swipeLayout.finishRefresh();
            }
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (msg == null ? "" : msg.toString()) + ",requestCode=" + requestCode + "errorCode," + errorCode);
            UserLoginUtil.dealWithError(getActivity(), mContext, requestCode, msg, errorCode, httpCallBack);
        }
    };

    /**
     * Repaints the header from Model.mUserData and this fragment's warning fields, then rebuilds
     * the tiles. Without a profile, only the insurance row, the vehicle row, the role label and
     * the tiles are updated. Any exception is logged and leaves the page partly updated.
     */
    public void refreshData() {
        try {
            // The insurance row appears when the user holds either the add or the update insurance
            // authority.
            boolean hasInsurance = CommonUtils.hasAuthority(mContext, "/api/entication/addAccidentInsurance") ||
                    CommonUtils.hasAuthority(mContext, "/api/entication/updateAccidentInsuranceapp");
            accidentInsuranceLayout.setVisibility(hasInsurance ? View.VISIBLE : View.GONE);
            if (Model.mUserData != null) {
                int sh_state = Model.mUserData.getSh_state();
                user_role_id = Model.mUserData.getUser_role_id();
                int real_name_state = Model.mUserData.getReal_name_state();
                // Role 12 hides the info and feature sections and shows the upgrade button; every
                // other role gets the reverse.
                infoLayout.setVisibility(user_role_id == 12 ? View.GONE : View.VISIBLE);
                mineLayout.setVisibility(user_role_id == 12 ? View.GONE : View.VISIBLE);
                btnUpgradeRole.setVisibility(user_role_id == 12 ? View.VISIBLE : View.GONE);
                if (Model.mCompanyData != null || Model.mDriverData != null) {
                    // Checks run in priority order for states 1 and 3: expired papers, then papers
                    // about to expire, then role 2 holding both company and driver data (shown as
                    // upgrading), then the plain state label in green. For example, state 1 with
                    // user_warning set shows "documents about to expire" in red.
                    if (sh_state == 1 || sh_state == 3) {
                        if (user_card_expire) {
                            personalValidTip.setText("证件已过期");
                            personalValidTip.setTextColor(mContext.getResources().getColor(R.color.word_red_EF736D));
                        } else if (user_warning) {
                            personalValidTip.setText("有证件即将过期");
                            personalValidTip.setTextColor(mContext.getResources().getColor(R.color.word_red_EF736D));
                        } else if (user_role_id == 2 && Model.mCompanyData != null && Model.mDriverData != null) {
                            personalValidTip.setText("升级中");
                            personalValidTip.setTextColor(mContext.getResources().getColor(R.color.word_red_EF736D));
                        } else {
                            personalValidTip.setText(strState[Model.mUserData.getSh_state()]);
                            personalValidTip.setTextColor(mContext.getResources().getColor(R.color.word_green_4ece4c));
                        }
                    } else if (sh_state == 2) {
                        personalValidTip.setText("审核失败，请点击查看");
                        personalValidTip.setTextColor(mContext.getResources().getColor(R.color.word_red_EF736D));
                    } else {
                        personalValidTip.setText(strState[Model.mUserData.getSh_state()]);
                        personalValidTip.setTextColor(mContext.getResources().getColor(R.color.word_red_EF736D));
                    }
                } else {
                    personalValidTip.setText("未认证，请点击认证");
                    personalValidTip.setTextColor(mContext.getResources().getColor(R.color.word_red_EF736D));
                }
                if (car_number > 0) {
                    // A failed vehicle ("2") takes priority over the expiry warning, and the
                    // warning over the pending or passed label. For example, 2 vehicles with state
                    // "0" and no warning show "pending" in red.
                    if ("2".equals(car_state)) {
                        carValidTip.setText("有未审核通过的车辆");
                        carValidTip.setTextColor(mContext.getResources().getColor(R.color.word_red_EF736D));
                    } else {
                        if (car_warning) {
                            carValidTip.setText("有证件即将过期");
                            carValidTip.setTextColor(mContext.getResources().getColor(R.color.word_red_EF736D));
                        } else {
                            if ("0".equals(car_state)) {
                                carValidTip.setText("待审核");
                                carValidTip.setTextColor(mContext.getResources().getColor(R.color.word_red_EF736D));
                            } else if ("1".equals(car_state)) {
                                carValidTip.setText("审核通过");
                                carValidTip.setTextColor(mContext.getResources().getColor(R.color.word_green_4ece4c));
                            }
                        }
                    }

                } else {
                    //无车辆
                    carValidTip.setText("未添加车辆，请点击添加");
                    carValidTip.setTextColor(mContext.getResources().getColor(R.color.word_red_EF736D));
                }
                String car_fail = "";
                if ("2".equals(car_state) && !StringUtils.isEmpty(car_remarks)) {
                    car_fail = "" + car_remarks;
                }
                String personal_remarks = "";
                // With an overall failure, drivers (roles 1 and 3) take the remark from the driver
                // record, and company roles take it from the company record. A role-2 user who is
                // otherwise approved can still show a rejected driver record's remark.
                if (sh_state == 2) {//总状态
                    if (user_role_id == 1 || user_role_id == 3) {
                        if (!StringUtils.isEmpty(Model.mDriverData.getRemarks())) {
                            personal_remarks = Model.mDriverData.getRemarks();
                        }
                    } else if (user_role_id == 2 || user_role_id == 5
                            || user_role_id == 50 || user_role_id == 6
                            || user_role_id == 60) {
                        if (!StringUtils.isEmpty(Model.mCompanyData.getRemarks())) {
                            personal_remarks = Model.mCompanyData.getRemarks();
                        }
                    }
                } else if (user_role_id == 2 && (sh_state == 1 || sh_state == 3) && Model.mDriverData != null) {
                    if (Model.mDriverData.getState() == 2) {
                        if (!StringUtils.isEmpty(Model.mDriverData.getRemarks())) {
                            personal_remarks = Model.mDriverData.getRemarks();
                        }
                    }
                }
                // Joins the reasons: personal "X" with vehicle "Y" gives "reason: X；Y", vehicle
                // only gives "reason: Y", and neither gives "reason: none".
                String reason = "";
                if (StringUtils.isEmpty(personal_remarks) && StringUtils.isEmpty(car_fail)) {
                    reason = "未审核通过原因：" + "无";
                } else if (StringUtils.isEmpty(personal_remarks)) {
                    reason = "未审核通过原因：" + (StringUtils.isEmpty(car_fail) ? "无" : car_fail);
                } else {
                    reason = "未审核通过原因：" + personal_remarks + (StringUtils.isEmpty(car_fail) ? "" : ("；" + car_fail));
                }

                // Shown for an overall failure, a failed vehicle, or a role-2 user whose driver
                // record was rejected; the same three cases that fill the reason above.
                if (sh_state == 2 || "2".equals(car_state) ||
                        (user_role_id == 2 && (sh_state == 1 || sh_state == 3) && Model.mDriverData != null
                                && Model.mDriverData.getState() == 2)) {
                    failReason.setVisibility(View.VISIBLE);
                    failReason.setText(reason);
                } else {
                    failReason.setVisibility(View.GONE);
                }
                personalValidIcon.setVisibility(user_warning ? View.VISIBLE : View.GONE);
                carValidIcon.setVisibility(car_warning ? View.VISIBLE : View.GONE);
                // An empty real name shows a fixed placeholder name.
                String realName = StringUtils.isEmpty(Model.mUserData.getReal_name()) ? "运友人" : Model.mUserData.getReal_name();
                name.setText(realName);
                phone.setText(Model.mUserData.getPhone());
                // picturePath follows the profile on each repaint, so an avatar accepted by the
                // server shows up here after the next reload.
                picturePath = Model.mUserData.getPhoto();
                Glide.with(this)
                        .load(Model.URL_BASE_IMAGE_PATH + picturePath)
                        .placeholder(R.mipmap.icon_portrait)
                        .centerCrop()
                        .error(R.mipmap.icon_portrait)
                        .into(head);
                // The real-name hint is shown for states 1 (not verified) and 3 (verification
                // failed).
                realStateTip.setVisibility(real_name_state == 1 ||
                        real_name_state == 3 ? View.VISIBLE : View.GONE);

                int equityType = -1;
                if (user_role_id == 6 && Model.mUserData != null && Model.mUserData.getVcompany() != null) {//运力加盟商
                    CompanyData companyData = Model.mUserData.getVcompany();
                    equityType = companyData.getSyncretic_type();
                }
                boolean realShow = false;
                // The verify button needs both an unverified or failed state and an eligible role;
                // the eligible roles are the same set the avatar click sends to the real-name info
                // screen.
                if (real_name_state == 1 || real_name_state == 3) {
                    if (user_role_id == 1 || user_role_id == 2 || user_role_id == 3
                            || user_role_id == 10 || (user_role_id == 6 && equityType == 2)) {
                        realShow = true;
                    } else {
                        realShow = false;
                    }
                }
                btnToRealLayout.setVisibility(realShow ? View.VISIBLE : View.GONE);
                // The badge text and colour cover states 1, 2 and 3; any other state keeps the
                // earlier badge.
                if (real_name_state == 1) {
                    realState.setText("未实名");
                    realState.setBackground(mContext.getResources().getDrawable(R.drawable.rect_bg_solid_yellow));
                } else if (real_name_state == 2) {
                    realState.setText("已实名");
                    realState.setBackground(mContext.getResources().getDrawable(R.drawable.rect_bg_solid_green));
                } else if (real_name_state == 3) {
                    realState.setText("实名失败");
                    realState.setBackground(mContext.getResources().getDrawable(R.drawable.rect_bg_solid_red));
                }
            }
            // Checked whether or not a profile is loaded, so the vehicle row follows authority
            // alone.
            carLayout.setVisibility(CommonUtils.hasAuthority(mContext, "/appMenu/myPage/myCarList") ?
                    View.VISIBLE : View.GONE);
            // Roles 4 and 40, 5 and 50, and 6 and 60 share labels. An unknown role, including -1,
            // keeps the earlier label.
            switch (user_role_id) {
                case 1:
                    roleType.setText("(司机&车主)");
                    break;
                case 2:
                    roleType.setText("(车主)");
                    break;
                case 3:
                    roleType.setText("(司机)");
                    break;
                case 4:
                    roleType.setText("(托运方)");
                    break;
                case 5:
                    roleType.setText("(物流公司)");
                    break;
                case 6:
                    roleType.setText("(运力加盟商)");
                    break;
                case 7:
                    roleType.setText("(船东)");
                    break;
                case 8:
                    roleType.setText("(船代)");
                    break;
                case 9:
                    roleType.setText("(码头方)");
                    break;
                case 10:
                    roleType.setText("(垫资人)");
                    break;
                case 40:
                    roleType.setText("(托运方)");
                    break;
                case 50:
                    roleType.setText("(物流公司)");
                    break;
                case 60:
                    roleType.setText("(运力加盟商)");
                    break;
                case 12:
                    roleType.setText("(游客)");
                    if (Model.mUserData != null) {
                        // The visitor label is refined only once a profile is loaded, using the
                        // upgrade identity from the last reply.
                        if (is_upgrade_identity == 2) {
                            roleType.setText("(游客-个人)");
                        } else if (is_upgrade_identity == 3) {
                            roleType.setText("(游客-公司)");
                        }
                    }
                    break;
                default:
                    break;
            }
            // Rebuilt last so the tiles use the counts and authorities that were just refreshed.
            initMineItem();
        } catch (Exception e) {
            BLogUtils.e(TAG, "refreshDataException=" + e.getMessage());
        }
    }

    /**
     * A single-button dialog whose only choice opens vehicle registration in add mode with the
     * certification tip enabled; onActivityResult shows it after a certification result of 300.
     */
    private void bindCarTip() {
        BLogUtils.e(TAG, "bindCarTip");
        alertView = new AlertView("温馨提示", "请完善车辆信息", null, null, new String[]{"去完善"},
                mContext, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                switch (position) {
                    case 0:
                        alertView.dismissImmediately();
                        mIntent = new Intent(mContext, RegisterCarActivity.class);
                        mIntent.putExtra("isModifyCar", false);
                        mIntent.putExtra("needCarCertificationTipShow", true);
                        startActivity(mIntent);
                        break;
                    default:
                }
            }
        });
        alertView.show();
    }

    /**
     * Lists what a user without real-name verification cannot do, then offers to cancel or to open
     * real-name verification.
     */
    private void showRealDialog() {
        String message = "未完成实名的用户\nx 不可承运单据\nx 不可收取运费\nx 不可线上签署合同";
        alertView = new AlertView("请先完成实名认证", message, null,
                new String[]{"取消", "去实名认证"}, null, mContext, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                switch (position) {
                    case 0:
                        alertView.dismissImmediately();
                        break;
                    case 1:
                        alertView.dismissImmediately();
                        mIntent = new Intent(mContext, RealNameAuthActivity.class);
                        startActivity(mIntent);
                        break;
                    default:
                }
            }
        });
        alertView.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 300 from a certification screen means vehicle information is still needed.
        if (resultCode == 300 && requestCode == REQUEST_CERTIFICATION_CODE) {
            bindCarTip();
        }
        // Result 200 carries the new photo path. Under code 1317 a non-empty path is stored in
        // both path fields, uploaded, and shown at once; an empty path shows a failure toast
        // instead.
        if (resultCode == 200) {//个人头像
            String picturePathNew = data.getStringExtra("photoPath");
            if (requestCode == 1317) {//更改头像的结果
                picturePath = picturePathNew;
                picturePathTemp = picturePathNew;
                if (!StringUtils.isEmpty(picturePathNew)) {
                    doRequest(1317);
                    Glide.with(this)
                            .load(Model.URL_BASE_IMAGE_PATH + picturePath)
                            .centerCrop()
                            .error(R.mipmap.icon_portrait)
                            .into(head);
                } else {
                    ToastUtils.show(mContext, "头像修改失败", 1000);
                }
            }
        }
    }

    public void showDialog() {
        // Opens the shared loading dialog with no message; disDialog closes it.
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {
        // Skips the dismissal once the activity is destroyed, because it can no longer close
        // dialogs then.
        if (((Activity) mContext).isDestroyed()) { //Activity#destroy后不可执行该方法
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Starts the analytics page timing; onPause ends it under the same TAG.
        MobclickAgent.onPageStart(TAG); //统计页面
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        // Closes any loading dialog when the page is paused, so it does not stay up while another
        // screen is in front.
        disDialog();
    }
}
