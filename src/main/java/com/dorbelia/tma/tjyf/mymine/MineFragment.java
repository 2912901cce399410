/*
 * Renders the account page: a profile header, identity and vehicle verification status, a rating,
 * and a menu of rows that each open another screen. Data enters in onStart and on pull-to-refresh
 * through requestData, which sends several tagged requests via doRequest; httpCallBack picks the
 * handler by request code, saves the user record and the warning and vehicle fields, and then
 * calls refreshData. refreshData draws the page from the shared Model objects and those fields.
 * Menu clicks first pass a check on the host activity, and some also pass a double-click throttle
 * and a certification check. An avatar change goes from TakePhotoActivity's result to an upload
 * request, and the new image is shown once the server accepts it.
 */
package com.dorbelia.tma.tjyf.mymine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.greenrobot.eventbus.EventBus;

import com.allen.library.CircleImageView;
import com.allen.library.SuperTextView;
import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.bumptech.glide.Glide;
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
import com.dorbelia.tma.tjyf.mymine.carlist.CarListActivity;
import com.dorbelia.tma.tjyf.mymine.carlist.RegisterCarActivity;
import com.dorbelia.tma.tjyf.mymine.carlist.ReportCarListActivity;
import com.dorbelia.tma.tjyf.mymine.certification.CompanyCertificationNewActivity;
import com.dorbelia.tma.tjyf.mymine.certification.DriverCertificationNewActivity;
import com.dorbelia.tma.tjyf.mymine.complain.ComplainActivity;
import com.dorbelia.tma.tjyf.mymine.contract.ElectronicContractActivity;
import com.dorbelia.tma.tjyf.mymine.driverlist.DriverListActivity;
import com.dorbelia.tma.tjyf.mymine.employer.EmployerListActivity;
import com.dorbelia.tma.tjyf.mymine.historydispatch.HistoryDispatchListActivity;
import com.dorbelia.tma.tjyf.mymine.message.MessageListActivity;
import com.dorbelia.tma.tjyf.mymine.payrecord.newversion.PaymentRecordNewActivity;
import com.dorbelia.tma.tjyf.mymine.punishrecord.PunishRecordListActivity;
import com.dorbelia.tma.tjyf.mymine.replenishments.ReplenishmentsActivity;
import com.dorbelia.tma.tjyf.mymine.route.CommonRouteActivity;
import com.dorbelia.tma.tjyf.mymine.setting.AboutActivity;
import com.dorbelia.tma.tjyf.mymine.setting.CancellationReasonData;
import com.dorbelia.tma.tjyf.mymine.setting.SafetyTrainingActivity;
import com.dorbelia.tma.tjyf.mymine.setting.SettingActivity;
import com.dorbelia.tma.tjyf.mymine.usedcar.MyCarActivity;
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
     * Used as the log tag in every BLogUtils call and as the page name for the analytics start and
     * end calls in onResume and onPause.
     */
    private final String TAG = "MineFragment";
    /**
     * The host activity, assigned in initParameters; every preference read, Intent and toast uses
     * it, and disDialog casts it to Activity.
     */
    private Context mContext;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.iv_head_mineFrag)
    CircleImageView ivHeadMineFrag;
    @BindView(R.id.stvComplain)
    SuperTextView stvComplain;
    @BindView(R.id.stvMyCar)
    SuperTextView stvMyCar;

    /**
     * Shown or hidden by refreshData from the cached boolean preference hasNewVersion.
     */
    @BindView(R.id.newVersionTip)
    BadgeView newVersionTip;
    @BindView(R.id.tv_role_mineFrag)
    TextView tvRoleMineFrag;
    @BindView(R.id.guide_layout)
    RelativeLayout guideLayout;
    @BindView(R.id.mine_swipeLayout)
    SmartRefreshLayout mineSwipeLayout;
    @BindView(R.id.gifView)
    GifImageView gifView;
    @BindView(R.id.guide_one_layout)
    LinearLayout guideOneLayout;
    @BindView(R.id.guide_two_layout)
    LinearLayout guideTwoLayout;
    @BindView(R.id.btn_guide_next)
    TextView btnGuideNext;
    @BindView(R.id.btn_guide_confirm)
    TextView btnGuideConfirm;
    @BindView(R.id.report_car_list)
    SuperTextView reportCarList;
    @BindView(R.id.punish_record)
    SuperTextView punishRecord;
    @BindView(R.id.payment_record)
    SuperTextView paymentRecord;
    /**
     * Badge shown only when the unread-count response (request 2302) carries a value greater than
     * zero.
     */
    @BindView(R.id.un_read_count)
    BadgeView unReadCount;
    /**
     * Holds the rating text; the 2307 handler shows it only when the response has a non-empty
     * average and hides it otherwise.
     */
    @BindView(R.id.rankLayout)
    RelativeLayout rankLayout;
    @BindView(R.id.rank)
    TextView rank;
    @BindView(R.id.bid_record)
    SuperTextView bidRecord;
    @BindView(R.id.carValidIcon)
    ImageView carValidIcon;
    @BindView(R.id.carValidTip)
    TextView carValidTip;
    /**
     * Only visible when refreshData finds a failed identity, driver or vehicle audit; it then
     * holds the combined reason text.
     */
    @BindView(R.id.fail_reason)
    TextView failReason;
    @BindView(R.id.history_dispatch)
    SuperTextView historyDispatch;
    @BindView(R.id.mine_employee)
    SuperTextView mineEmployee;
    @BindView(R.id.personalValidIcon)
    ImageView personalValidIcon;
    @BindView(R.id.personalValidTip)
    TextView personalValidTip;
    @BindView(R.id.rl_siteRcItem)
    RelativeLayout rlSiteRcItem;
    @BindView(R.id.stv_car_mineFrag)
    SuperTextView stvCarMineFrag;
    @BindView(R.id.stv_car_mineFragLayout)
    RelativeLayout stvCarMineFragLayout;
    @BindView(R.id.stv_cloud_account)
    SuperTextView stvCloudAccount;
    @BindView(R.id.stv_contract)
    SuperTextView stvContract;
    @BindView(R.id.stv_driver_mineFrag)
    SuperTextView stvDriverMineFrag;
    @BindView(R.id.stvExplain)
    SuperTextView stvExplain;
    @BindView(R.id.stv_path_mineFrag)
    SuperTextView stvPathMineFrag;
    @BindView(R.id.stv_personal_mineFrag)
    SuperTextView stvPersonalMineFrag;
    @BindView(R.id.stvPrivacyDeclare)
    SuperTextView stvPrivacyDeclare;
    @BindView(R.id.stv_push_mineFrag)
    SuperTextView stvPushMineFrag;
    @BindView(R.id.stvReplenishment)
    SuperTextView stvReplenishment;
    @BindView(R.id.stv_safety_training)
    SuperTextView stvSafetyTraining;
    @BindView(R.id.stv_setting_mineFrag)
    SuperTextView stvSettingMineFrag;
    @BindView(R.id.tv_name_mineFrag)
    TextView tvNameMineFrag;
    @BindView(R.id.tv_phone_mineFrag)
    TextView tvPhoneMineFrag;
    @BindView(R.id.tv_state_mineFrag)
    TextView tvStateMineFrag;

    private Unbinder unbinder;
    private Intent mIntent;
    /**
     * Relative path of the current avatar. refreshData overwrites it from the user record, the
     * photo screen's result sets it, and request 1317 sends it as the photo parameter.
     */
    private String picturePath = "";
    /**
     * Holds the path returned by the photo screen, so that the 1317 success handler can copy it
     * back into picturePath.
     */
    private String picturePathTemp = "";
    /**
     * Request code for the certification screens; onActivityResult matches it together with result
     * code 300 to show the bind-vehicle prompt.
     */
    private final int REQUEST_CERTIFICATION_CODE = 4321;
    /**
     * Status labels indexed directly by the user's sh_state, so that value must stay in 0..4;
     * refreshData uses index 4 when the user has neither a company nor a driver record.
     */
    private String[] strState = {"待审核", "审核通过", "审核失败", "临时通过", "未认证"};
    /**
     * Vehicle audit remark from the user-info response map; refreshData only adds it to the
     * failure reason when car_state is "2".
     */
    private String car_remarks = "";
    /**
     * Vehicle audit state from the user-info response map, kept as a string ("0", "1" or "2" are
     * handled). It starts at "1" until a response supplies the value.
     */
    private String car_state = "1";
    /**
     * Set from user_warning and car_warning in the user-info response; when a key is missing, the
     * earlier value is kept.
     */
    private boolean user_warning = false;
    private boolean car_warning = false;
    /**
     * Parsed from the response map's car_number string; zero (the starting value) makes
     * refreshData show the add-vehicle prompt instead of an audit state.
     */
    private int car_number = 0;

    @Override
    public void initParameters() {
        // Must run before initViews and the other hooks, because they all read preferences and
        // build Intents through mContext.
        mContext = getActivity();
    }

    @Override
    public void initViews() {
        // Inflates the page layout, and the ButterKnife bind attaches every @BindView field and
        // @OnClick handler to it; releaseOnDestroy undoes this through unbinder.
        View view = inject(R.layout.fragment_mainpage_mine_layout);
        unbinder = ButterKnife.bind(this, view);

        //司机姓名和手机号码
        tvNameMineFrag.setText((String) SPUtils.get(mContext, "real_name", "暂无信息"));
        // Shows the name and phone cached in preferences at once, before any network response;
        // refreshData later replaces them with the values from Model.mUserData.
        tvPhoneMineFrag.setText((String) SPUtils.get(mContext, "phone", ""));
    }

    @Override
    public void initValues() {
        toolbarTitle.setText(mContext.getResources().getString(R.string.bottomTabFour));

        // A pull gesture repeats the same three requests that onStart sends; the 1505 success or
        // error path calls finishRefresh to stop the spinner.
        mineSwipeLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requestData();
            }
        });

        // Draws from whatever the shared Model and the preferences already hold, so the page is
        // filled before the first response arrives.
        refreshData();

        int roleId = (Integer) SPUtils.get(mContext, "user_role_id", 0);
    }

    @Override
    public void onStart() {
        super.onStart();
        BLogUtils.e(TAG, "onStart");
        // While Model.isScan is true, returning to this fragment sends no requests.
        if (Model.isScan) {
            return;
        }
        requestData();
    }

    @OnClick({R.id.iv_head_mineFrag, R.id.stv_car_mineFrag, R.id.stv_driver_mineFrag, R.id.report_car_list,
            R.id.mine_employee, R.id.payment_record, R.id.bid_record, R.id.history_dispatch, R.id.stv_personal_mineFrag,
            R.id.stv_path_mineFrag, R.id.stv_push_mineFrag, R.id.stv_cloud_account, R.id.stv_setting_mineFrag,
            R.id.stvComplain, R.id.stv_contract, R.id.stvExplain, R.id.stvPrivacyDeclare, R.id.btn_guide_next,
            R.id.btn_guide_confirm, R.id.stv_safety_training, R.id.stvReplenishment, R.id.stvMyCar, R.id.punish_record})
    public void onViewClicked(View view) {
        // The cast requires the host to be MainPageActivity. When showForceVersionDialog returns
        // false, the click is dropped before any row is handled.
        if (!((MainPageActivity) getActivity()).showForceVersionDialog()) {
            return;
        }
        switch (view.getId()) {
            case R.id.history_dispatch:
                mIntent = new Intent(mContext, HistoryDispatchListActivity.class);
                startActivity(mIntent);
                break;
            case R.id.punish_record:
                mIntent = new Intent(mContext, PunishRecordListActivity.class);
                startActivity(mIntent);
                break;
            case R.id.payment_record:
                mIntent = new Intent(mContext, PaymentRecordNewActivity.class);
                startActivity(mIntent);
                break;
            case R.id.stvReplenishment:
                mIntent = new Intent(mContext, ReplenishmentsActivity.class);
                startActivity(mIntent);
                break;
            // Moves the guide overlay from its first panel to its second.
            case R.id.btn_guide_next:
                guideOneLayout.setVisibility(View.GONE);
                guideTwoLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_guide_confirm:
                // Storing isGuideUser as true hides the overlay and also stops refreshData from
                // posting MessageEvent 805 again for roles 1 to 3.
                SPUtils.put(mContext, "isGuideUser", true);
                guideLayout.setVisibility(View.GONE);
                break;
            case R.id.bid_record:
                mIntent = new Intent(mContext, BidRecordListActivity.class);
                startActivity(mIntent);
                break;
            case R.id.stv_push_mineFrag:
                mIntent = new Intent(mContext, MessageListActivity.class);
                startActivity(mIntent);
                break;
            case R.id.mine_employee://查看员工列表
                // A second tap on the same id within 500 ms is ignored. isNeedCertification then
                // blocks the screen, with a toast, until the user record shows completed
                // information.
                if (ButtonUtils.isFastDoubleClick(R.id.mine_employee, 500)) {
                    return;
                }
                if (isNeedCertification()) {
                    return;
                }
                mIntent = new Intent(mContext, EmployerListActivity.class);
                startActivity(mIntent);
                break;
            case R.id.stv_car_mineFrag:
                if (ButtonUtils.isFastDoubleClick(R.id.stv_car_mineFrag, 500)) {
                    return;
                }
                if (isNeedCertification()) {
                    return;
                }
                mIntent = new Intent(mContext, CarListActivity.class);
                startActivity(mIntent);
                break;
            case R.id.stv_driver_mineFrag:
                if (ButtonUtils.isFastDoubleClick(R.id.stv_driver_mineFrag, 500)) {
                    return;
                }
                if (isNeedCertification()) {
                    return;
                }
                mIntent = new Intent(mContext, DriverListActivity.class);
                startActivity(mIntent);
                break;
            case R.id.stv_path_mineFrag:
                if (ButtonUtils.isFastDoubleClick(R.id.stv_path_mineFrag, 500)) {
                    return;
                }
                if (isNeedCertification()) {
                    return;
                }
                mIntent = new Intent(mContext, CommonRouteActivity.class);
                startActivity(mIntent);
                break;
            case R.id.stv_cloud_account:
                // Opens no screen here; the 1516 success handler opens the returned page URL, or
                // shows the server message if the URL is empty.
                doRequest(1516);
                break;
            case R.id.stv_contract:
                mIntent = new Intent(mContext, ElectronicContractActivity.class);
                startActivity(mIntent);
                break;

            case R.id.stv_setting_mineFrag:
                mIntent = new Intent(mContext, SettingActivity.class);
                startActivity(mIntent);
                break;
            case R.id.stvExplain:
                mIntent = new Intent(mContext, AboutActivity.class);
                startActivity(mIntent);
                break;
            case R.id.stvComplain:
                mIntent = new Intent(mContext, ComplainActivity.class);
                startActivity(mIntent);
                break;
            case R.id.report_car_list:
                if (ButtonUtils.isFastDoubleClick(R.id.report_car_list, 500)) {
                    return;
                }
                if (isNeedCertification()) {
                    return;
                }
                mIntent = new Intent(mContext, ReportCarListActivity.class);
                startActivity(mIntent);
                break;
            case R.id.iv_head_mineFrag:
                // The throttle is keyed on R.id.btn_up_receipt rather than this view's id, so it
                // shares its 500 ms window with any other caller that uses that key.
                if (ButtonUtils.isFastDoubleClick(R.id.btn_up_receipt, 500)) {
                    return;
                }
                mIntent = new Intent(mContext, TakePhotoActivity.class);
                // Passes the current avatar path and the request code 1317; onActivityResult only
                // acts on result code 200 combined with this request code.
                mIntent.putExtra("photoPath", picturePath);
                mIntent.putExtra("requestCode", 1317);
                startActivityForResult(mIntent, 1317);
                break;
            case R.id.stvPrivacyDeclare://隐私声明
                goPrivacyDeclareInstructions();
                break;
            case R.id.stv_safety_training:
                mIntent = new Intent(mContext, SafetyTrainingActivity.class);
                startActivity(mIntent);
                break;
            case R.id.stv_personal_mineFrag:
                if (ButtonUtils.isFastDoubleClick(R.id.stv_personal_mineFrag, 500)) {
                    return;
                }
                goToPersonInfo();
                break;

            case R.id.stvMyCar:
                mIntent = new Intent(mContext, MyCarActivity.class);
                startActivity(mIntent);
                break;
            default:
                break;
        }
    }

    /**
     * Opens the in-app web view with the fixed privacy-policy address and the localized title.
     */
    public void goPrivacyDeclareInstructions() {
        mIntent = new Intent(mContext, WebViewActivity.class);
        mIntent.putExtra("load_url", "https://www.freight-platform.example/privacy/policy.htm");
        mIntent.putExtra("title", mContext.getResources().getString(R.string.title_privacy_declare));
        startActivity(mIntent);
    }

    public void goToPersonInfo() {
        // A missing role gives -1, which matches no case, so the tap opens nothing.
        int roleId = (Integer) SPUtils.get(mContext, "user_role_id", -1);
        switch (roleId) {
            case 1:
            case 2:
            case 3:
                mIntent = new Intent(mContext, DriverCertificationNewActivity.class);
                // Opened for a result so that result code 300 can trigger bindCarTip in
                // onActivityResult.
                startActivityForResult(mIntent, REQUEST_CERTIFICATION_CODE);
                break;
            case 5:
            case 50:
                mIntent = new Intent(mContext, CompanyCertificationNewActivity.class);
                // Both company branches open the same screen, and the isLogisticsCompany extra
                // (true for 5/50, false for 6/60) tells them apart.
                mIntent.putExtra("isLogisticsCompany", true);
                startActivityForResult(mIntent, REQUEST_CERTIFICATION_CODE);
                break;
            case 6:
            case 60:
                mIntent = new Intent(mContext, CompanyCertificationNewActivity.class);
                mIntent.putExtra("isLogisticsCompany", false);
                startActivityForResult(mIntent, REQUEST_CERTIFICATION_CODE);
                break;
            default:
                break;
        }
    }

    /**
     * Returns true when the action must be blocked, showing a toast each time. Without a user
     * record it asks for a pull-to-refresh. If a company or driver record exists, it blocks only
     * when sh_state is 4. If neither record exists, it always blocks. For example, company data
     * present with sh_state 1 returns false and the screen opens.
     */
    public boolean isNeedCertification() {
        if (Model.mUserData == null) {
            ToastUtils.show(mContext, "请下拉刷新重新获取个人信息", 1000);
            return true;
        } else if (Model.mCompanyData != null) {
            // Company data is checked first, so when both records exist the driver branch is never
            // reached; both branches apply the same sh_state == 4 rule.
            if (Model.mUserData.getSh_state() == 4) {
                ToastUtils.show(mContext, "请先完善个人信息", 1000);
                return true;
            }
        } else if (Model.mDriverData != null) {
            if (Model.mUserData.getSh_state() == 4) {
                ToastUtils.show(mContext, "请先完善个人信息", 1000);
                return true;
            }
        } else {
            ToastUtils.show(mContext, "请先完善个人信息", 1000);
            return true;
        }
        return false;
    }


    /**
     * 请求数据
     */
    public void requestData() {
        //消息未读数量
        doRequest(2302);

        //用户信息
        doRequest(1505);

        //用户评分
        int roleId = (Integer) SPUtils.get(mContext, "user_role_id", 0);
        // The rating request 2307 is only sent for roles 1 and 3, so the rating row keeps its
        // layout default for the other roles.
        if (roleId == 1 || roleId == 3) {
            doRequest(2307);
        }
    }

    public void refreshData() {
        // Backslashes are stripped from the stored authority list before the substring test, so an
        // escaped entry still matches the plain path text.
        String authorityList = SPUtils.get(mContext, "authorityList", "").toString().replace("\\", "");
        BLogUtils.e(TAG, "authorityList=" + authorityList);
        if (authorityList.contains("/api/supplement/grid")) {
            stvReplenishment.setVisibility(View.VISIBLE);
        } else {
            stvReplenishment.setVisibility(View.GONE);
        }
        boolean hasNewVersion = (boolean) SPUtils.get(mContext, "hasNewVersion", false);
        newVersionTip.setVisibility(hasNewVersion ? View.VISIBLE : View.GONE);

        // The bid-record row follows the same per-path rule, checked through
        // CommonUtils.hasAuthority.
        if (CommonUtils.hasAuthority(mContext, "/api/bid/quotationRecord/tenderRecord")) {
            bidRecord.setVisibility(View.VISIBLE);
        } else {
            bidRecord.setVisibility(View.GONE);
        }

        // Everything below needs the shared user record; without it, only the authority and
        // new-version rows above are updated.
        if (Model.mUserData != null) {
            BLogUtils.e(TAG, "sh_state=" + Model.mUserData.getSh_state());
            String carRemarks = "";
            // carRemarks stays empty unless the vehicle audit failed ("2") and a remark exists;
            // the reason text below depends on this.
            if ("2".equals(car_state) && !StringUtils.isEmpty(car_remarks)) {
                carRemarks = "" + car_remarks;
            }

            String remarks = "";
            // No company or driver record means the user is uncertified, whatever sh_state says,
            // so label index 4 is used.
            if (Model.mCompanyData == null && Model.mDriverData == null) {
                tvStateMineFrag.setText("" + strState[4]);
                personalValidTip.setText("未认证，请点击认证");
                personalValidTip.setTextColor(mContext.getResources().getColor(R.color.word_red_EF736D));
                boolean isGuideUser = (boolean) SPUtils.get(mContext, "isGuideUser", false);
                int user_role_id = Model.mUserData.getUser_role_id();
                boolean isNeedVoice = user_role_id == 1 || user_role_id == 2 || user_role_id == 3;
                if (isNeedVoice && !isGuideUser) {
                    // Posted only for roles 1, 2 or 3 that have not finished the guide; this runs
                    // again on every refreshData until isGuideUser is stored.
                    EventBus.getDefault().post(new MessageEvent(805));
                }
            } else {
                // The status label comes straight from sh_state, and the tip wording depends on
                // it: 1 or 3 show green unless a document warning is set, 2 asks the user to view
                // the failure, and other values show the label in red.
                tvStateMineFrag.setText("" + strState[Model.mUserData.getSh_state()]);
                if (Model.mUserData.getSh_state() == 1 || Model.mUserData.getSh_state() == 3) {
                    if (user_warning) {
                        personalValidTip.setText("有证件即将过期");
                        personalValidTip.setTextColor(mContext.getResources().getColor(R.color.word_red_EF736D));
                    } else {
                        personalValidTip.setText("" + strState[Model.mUserData.getSh_state()]);
                        personalValidTip.setTextColor(mContext.getResources().getColor(R.color.word_green_4ece4c));
                    }
                } else if (Model.mUserData.getSh_state() == 2) {
                    personalValidTip.setText("审核失败，请点击查看");
                    personalValidTip.setTextColor(mContext.getResources().getColor(R.color.word_red_EF736D));
                } else {
                    personalValidTip.setText("" + strState[Model.mUserData.getSh_state()]);
                    personalValidTip.setTextColor(mContext.getResources().getColor(R.color.word_red_EF736D));
                }
            }

            // Any car_state other than "0", "1" or "2" leaves the vehicle tip as it was when
            // vehicles exist.
            if (car_number > 0) {
                //1通过 0待审核 2未通过
                if ("0".equals(car_state)) {
                    carValidTip.setTextColor(mContext.getResources().getColor(R.color.word_red_EF736D));
                    carValidTip.setText("待审核");
                } else if ("1".equals(car_state)) {
                    if (car_warning) {
                        carValidTip.setTextColor(mContext.getResources().getColor(R.color.word_red_EF736D));
                        carValidTip.setText("有证件即将过期");
                    } else {
                        carValidTip.setTextColor(mContext.getResources().getColor(R.color.word_green_4ece4c));
                        carValidTip.setText("审核通过");
                    }
                } else if ("2".equals(car_state)) {
                    carValidTip.setTextColor(mContext.getResources().getColor(R.color.word_red_EF736D));
                    carValidTip.setText("有未审核通过的车辆");
                }
            } else {
                carValidTip.setTextColor(mContext.getResources().getColor(R.color.word_red_EF736D));
                carValidTip.setText("未添加车辆，请点击添加");
            }

            // Builds the failure-reason line from the identity remark (remarks) and the vehicle
            // remark (carRemarks) read above.
            int sh_state = Model.mUserData.getSh_state();
            int role_id1 = Model.mUserData.getUser_role_id();
            String reason = "";
            if (sh_state == 2) {
                if (role_id1 == 1 || role_id1 == 3) {
                    remarks = Model.mDriverData.getRemarks();
                } else if (role_id1 == 2 || role_id1 == 5 || role_id1 == 50 || role_id1 == 6 || role_id1 == 60) {
                    // For these roles the company remark takes precedence, then the driver remark,
                    // then an empty string.
                    remarks = Model.mCompanyData != null ? Model.mCompanyData.getRemarks() : (Model.mDriverData != null ? Model.mDriverData.getRemarks() : "");
                }
            } else if (role_id1 == 2 && (sh_state == 1 || sh_state == 3)) {
                if (Model.mDriverData != null) {
                    int carAuditState = Model.mDriverData.getState();
                    if (carAuditState == 2) {
                        remarks = Model.mDriverData.getRemarks();
                    }
                }
            }

            // Combines the two remarks: both empty gives the prefix plus a placeholder; only
            // carRemarks "B" gives the prefix plus "B"; remarks "A" with carRemarks "B" gives the
            // prefix plus "A；B".
            if (StringUtils.isEmpty(remarks) && StringUtils.isEmpty(carRemarks)) {
                reason = "未审核通过原因：" + "无";
            } else {
                if (StringUtils.isEmpty(remarks)) {
                    if (StringUtils.isEmpty(carRemarks)) {
                        carRemarks = "无";
                    }
                    reason = "未审核通过原因：" + carRemarks;
                } else {
                    reason = "未审核通过原因：" + remarks;
                    if (!StringUtils.isEmpty(carRemarks)) {
                        reason = reason + "；" + carRemarks;
                    }
                }
            }
            // The same three failure conditions as above decide visibility: identity state 2, the
            // role-2 driver audit state 2, or vehicle state "2".
            if (sh_state == 2 || ((role_id1 == 2 && (sh_state == 1 || sh_state == 3)) && Model.mDriverData != null && Model.mDriverData.getState() == 2) || "2".equals(car_state)) {
                failReason.setVisibility(View.VISIBLE);
                failReason.setText(reason);
            } else {
                failReason.setVisibility(View.GONE);
            }

            // An empty real name is replaced by a fixed display name; the avatar URL is the image
            // base path plus the relative photo path.
            tvNameMineFrag.setText(StringUtils.isEmpty(Model.mUserData.getReal_name()) ? "运友人" : Model.mUserData.getReal_name());
            tvPhoneMineFrag.setText(Model.mUserData.getPhone());
            picturePath = Model.mUserData.getPhoto();
            String url = Model.URL_BASE_IMAGE_PATH + picturePath;
            Glide.with(this).load(url).placeholder(R.mipmap.icon_portrait).centerCrop().error(R.mipmap.icon_portrait).into(ivHeadMineFrag);

            int user_role_id = Model.mUserData.getUser_role_id();
            // Each role sets its own label and the visibility of the vehicle, driver, employee,
            // my-car and report rows. Roles 6 and 60 are the only ones that hide the vehicle rows
            // and show stvMyCar, and unknown roles leave every row as it was.
            switch (user_role_id) {
                case 1:
                    tvRoleMineFrag.setText("(司机&车主)");
                    stvCarMineFrag.setVisibility(View.VISIBLE);
                    stvCarMineFragLayout.setVisibility(View.VISIBLE);
                    stvDriverMineFrag.setVisibility(View.VISIBLE);
                    mineEmployee.setVisibility(View.VISIBLE);
                    stvMyCar.setVisibility(View.GONE);
                    reportCarList.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    tvRoleMineFrag.setText("(车主)");
                    stvCarMineFrag.setVisibility(View.VISIBLE);
                    stvCarMineFragLayout.setVisibility(View.VISIBLE);
                    stvDriverMineFrag.setVisibility(View.VISIBLE);
                    mineEmployee.setVisibility(View.GONE);
                    stvMyCar.setVisibility(View.GONE);
                    reportCarList.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    tvRoleMineFrag.setText("(司机)");
                    stvCarMineFrag.setVisibility(View.VISIBLE);
                    stvCarMineFragLayout.setVisibility(View.VISIBLE);
                    stvDriverMineFrag.setVisibility(View.GONE);
                    mineEmployee.setVisibility(View.VISIBLE);
                    stvMyCar.setVisibility(View.GONE);
                    reportCarList.setVisibility(View.GONE);
                    break;
                case 5:
                case 50:
                    tvRoleMineFrag.setText("(物流公司)");
                    stvCarMineFrag.setVisibility(View.VISIBLE);
                    stvCarMineFragLayout.setVisibility(View.VISIBLE);
                    stvDriverMineFrag.setVisibility(View.VISIBLE);
                    mineEmployee.setVisibility(View.GONE);
                    stvMyCar.setVisibility(View.GONE);
                    reportCarList.setVisibility(View.GONE);
                    break;
                case 6:
                case 60:
                    tvRoleMineFrag.setText("(运力加盟商)");
                    stvCarMineFrag.setVisibility(View.GONE);
                    stvCarMineFragLayout.setVisibility(View.GONE);
                    stvDriverMineFrag.setVisibility(View.GONE);
                    mineEmployee.setVisibility(View.GONE);
                    stvMyCar.setVisibility(View.VISIBLE);
                    reportCarList.setVisibility(View.GONE);
                    break;
                case 7:
                    tvRoleMineFrag.setText("(船东)");
                    stvCarMineFrag.setVisibility(View.VISIBLE);
                    stvCarMineFragLayout.setVisibility(View.VISIBLE);
                    stvDriverMineFrag.setVisibility(View.VISIBLE);
                    mineEmployee.setVisibility(View.GONE);
                    stvMyCar.setVisibility(View.GONE);
                    reportCarList.setVisibility(View.GONE);
                    break;
                case 8:
                    tvRoleMineFrag.setText("(船代)");
                    stvCarMineFrag.setVisibility(View.VISIBLE);
                    stvCarMineFragLayout.setVisibility(View.VISIBLE);
                    stvDriverMineFrag.setVisibility(View.VISIBLE);
                    mineEmployee.setVisibility(View.GONE);
                    stvMyCar.setVisibility(View.GONE);
                    reportCarList.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Shows a one-button dialog; button index 0 opens vehicle registration in add mode, with the
     * certification tip flag set.
     */
    private void bindCarTip() {//需要绑定车辆
        BLogUtils.e(TAG,"bindCarTip");
        AlertView alertView = new AlertView("温馨提示",
                "请完善车辆信息", null, null,
                new String[]{"去完善"}, mContext, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position == 0) {
                    mIntent = new Intent(mContext, RegisterCarActivity.class);
                    mIntent.putExtra("isModifyCar",false);
                    mIntent.putExtra("needCarCertificationTipShow", true);
                    startActivity(mIntent);
                }
            }
        });
        alertView.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same TAG, so analytics sees each visible
        // period of this page.
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        // Closes any progress dialog left by a request that is still running when the page is
        // hidden.
        disDialog();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void releaseOnDestroy() {
        // Unbinding clears the bound view fields, which is why callbacks check mineSwipeLayout for
        // null before using it.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void fetchData() {
    }

    @Override
    public void onClickable(int clickable) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 300 from the certification screens opened by goToPersonInfo asks the user to
        // register a vehicle.
        if (resultCode == 300 && requestCode == REQUEST_CERTIFICATION_CODE) {
            //绑定车辆
            bindCarTip();
        }

        // The photo screen returns code 200 with a photoPath extra. Only request 1317 uses it: a
        // non-empty path starts the upload and previews the image, and an empty path shows a
        // failure toast.
        if (resultCode == 200) {
            String photoPath = data.getStringExtra("photoPath");
            if (requestCode == 1317) {
                picturePath = photoPath;
                picturePathTemp = photoPath;
                if (!StringUtils.isEmpty(photoPath)) {
                    doRequest(1317);
                    Glide.with(this).load(Model.URL_BASE_IMAGE_PATH + picturePath).centerCrop().error(R.mipmap.icon_portrait).into(ivHeadMineFrag);
                } else {
                    ToastUtils.show(mContext, "头像修改失败", 1000);
                }
            }
        }
    }

    /**
     * One callback serves every request from this page and switches on the request code passed to
     * doRequest. Each handler parses the JSON and treats state 200 as success; otherwise it toasts
     * the msg field. Parse exceptions are logged and end that handler.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String response) {
            switch (requestCode) {
                // The progress dialog was opened by doRequest(1516). A state-200 response without
                // a datas value shows nothing at all.
                case 1516:
                    disDialog();
                    BLogUtils.e(TAG, "getCloudAccountRegisterStateSuccess=" + response.toString());
                    try {
                        JSONObject jb = new JSONObject(response);
                        if (jb.getInt("state") == 200) {
                            // A null datas value counts as absent, so getString is never called on
                            // JSON null.
                            if (jb.has("datas") && !jb.isNull("datas")) {
                                String url = jb.getString("datas");
                                if (StringUtils.isEmpty(url)) {
                                    ToastUtils.show(mContext, "" + jb.getString("msg"), 2000);
                                } else {
                                    mIntent = new Intent(mContext, CloudAccountWebViewActivity.class);
                                    mIntent.putExtra("load_url", url);
                                    mIntent.putExtra("title", "注册个体工商户");
                                    startActivity(mIntent);
                                }
                            }
                        } else {
                            ToastUtils.show(mContext, "" + jb.getString("msg"), 1500);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "getCloudAccountRegisterState exception=" + e.getMessage());

                    }
                    break;
                // Ends both the progress dialog and the pull-to-refresh spinner that requestData
                // may have started.
                case 1505:
                    disDialog();
                    if (mineSwipeLayout != null) {
                        mineSwipeLayout.finishRefresh();
                    }
                    BLogUtils.e(TAG, "getUserInfoSuccess=" + response.toString());
                    try {
                        JSONObject jb = new JSONObject(response);
                        if (jb.getInt("state") == 200) {
                            JSONObject dataObj = jb.getJSONObject("datas");

                            //保存用户信息------------------------------------------------------------------------------------------------
                            UserLoginUtil.saveLoginInfo(mContext, response.toString());

                            //预警
                            if (jb.has("map") && !jb.isNull("map")) {
                                // Each warning field is copied only if its key is present, so a
                                // key missing from one response keeps the value from an earlier
                                // response.
                                JSONObject map = jb.getJSONObject("map");

                                // The icons use false for a missing key, so an icon can be hidden
                                // while the stored warning flag keeps an older true value.
                                boolean user_warn = map.has("user_warning") && map.getBoolean("user_warning");
                                personalValidIcon.setVisibility(user_warn ? View.VISIBLE : View.GONE);
                                //车辆预警
                                boolean car_warn = map.has("car_warning") && map.getBoolean("car_warning");
                                carValidIcon.setVisibility(car_warn ? View.VISIBLE : View.GONE);

                                if (map.has("user_warning")) {
                                    user_warning = map.getBoolean("user_warning");
                                }

                                if (map.has("car_warning")) {
                                    car_warning = map.getBoolean("car_warning");
                                }

                                if (map.has("car_state")) {
                                    car_state = map.getString("car_state");
                                }

                                if (map.has("car_remarks")) {
                                    car_remarks = map.getString("car_remarks");
                                }

                                if (map.has("car_number")) {
                                    // car_number arrives as a string; a non-numeric value throws,
                                    // the catch below logs it, and the password flag and
                                    // refreshData are then skipped.
                                    car_number = Integer.parseInt(map.getString("car_number"));
                                }
                            }

                            //用户是否修改过密码
                            if (dataObj.getInt("encrypt_rule") == 0) {
                                //密码已修改过
                                Model.haveChangePhoneNumberPassword = true;
                            } else {
                                //密码未修改过
                                Model.haveChangePhoneNumberPassword = false;
                            }

                            // Runs after the warning fields and the saved user data are updated,
                            // so the page redraws with the response just received.
                            refreshData();
                        } else {
                            ToastUtils.show(mContext, "" + jb.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "getUserInfo exception=" + e.getMessage());
                    }
                    break;
                // Saves a successful login response and redraws the page; otherwise it shows a
                // fixed timeout toast when the message contains TimeOut, or the raw message.
                case 1202:
                    BLogUtils.e(TAG, "LoginSuccess=" + response.toString());
                    try {
                        JSONObject jb = new JSONObject(response);
                        if (jb.getInt("state") == 200) {
                            //保存用户信息------------------------------------------------------------------------------------------------
                            UserLoginUtil.saveLoginInfo(mContext, response.toString());
                            refreshData();
                        } else {
                            if (jb.getString("msg").contains("TimeOut")) {
                                ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                            } else {
                                ToastUtils.show(mContext, jb.getString("msg"), 1000);
                            }
                        }
                    } catch (JSONException jsonException) {
                        BLogUtils.e(TAG, "login exception=" + jsonException.getMessage());
                    }
                    break;
                case 1317:
                    BLogUtils.e(TAG, "pictureSuccess=" + response.toString());
                    try {
                        JSONObject jb = new JSONObject(response);
                        if (jb.getInt("state") == 200) {
                            ToastUtils.show(mContext, "头像修改成功", 1000);
                            // The upload was sent with picturePath; once the server confirms it,
                            // the path from the photo screen is restored into picturePath and the
                            // header reloads.
                            picturePath = picturePathTemp;
                            String url = Model.URL_BASE_IMAGE_PATH + picturePath;
                            Glide.with(mContext).load(url).centerCrop().error(R.mipmap.icon_portrait).into(ivHeadMineFrag);
                        } else {
                            ToastUtils.show(mContext, "" + jb.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "picture exception=" + e.getMessage());
                    }
                    break;
                case 2302:
                    BLogUtils.e(TAG, "messageUnReadCountSuccess=" + response.toString());
                    try {
                        JSONObject jb = new JSONObject(response);
                        if (jb.getInt("state") == 200) {
                            //未读消息数
                            int isNew = jb.getInt("datas");
                            if (isNew > 0) {
                                unReadCount.setVisibility(View.VISIBLE);
                            } else {
                                unReadCount.setVisibility(View.GONE);
                            }

                            // Splits obj on semicolons, so "a;b" gives two unchecked reasons, then
                            // replaces the shared Model.cancellationReasonList; a null obj leaves
                            // that list untouched.
                            if (!jb.isNull("obj")) {
                                String reason = jb.getString("obj");
                                String[] reasonList;
                                if (reason.contains(";")) {
                                    reasonList = reason.split(";");
                                } else {
                                    reasonList = new String[]{reason};
                                }
                                List<CancellationReasonData> list = new ArrayList<>();
                                for (int i = 0; i < reasonList.length; i++) {
                                    CancellationReasonData reasonData = new CancellationReasonData();
                                    reasonData.setReason(reasonList[i]);
                                    reasonData.setCheck(false);
                                    list.add(reasonData);
                                }
                                Model.cancellationReasonList.clear();
                                Model.cancellationReasonList.addAll(list);
                            }
                        } else {
                            ToastUtils.show(mContext, "" + jb.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "messageUnReadCount exception=" + e.getMessage());
                    }
                    break;
                case 2307:
                    BLogUtils.e(TAG, "evaluateScoreSuccess=" + response.toString());
                    try {
                        JSONObject jb = new JSONObject(response);
                        if (jb.getInt("state") == 200) {
                            JSONObject obj = jb.getJSONObject("datas");
                            // The rating is shown as the raw average string; a missing or empty
                            // average hides the layout, as does a non-200 state.
                            if (obj != null && obj.has("average") && !StringUtils.isEmpty(obj.getString("average"))) {
                                rankLayout.setVisibility(View.VISIBLE);
                                rank.setText("" + obj.getString("average"));
                            } else {
                                rankLayout.setVisibility(View.GONE);
                            }
                        } else {
                            rankLayout.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "evaluateScore exception=" + e.getMessage());
                    }
                    break;
                default:
                    break;
            }
        }

        // Stops the refresh spinner and the dialog for any failed request, then passes the failure
        // and this same callback to UserLoginUtil.dealWithError.
        @Override
        public void onError(int requestCode, String errorReason, int statusCode) {
            super.onError(requestCode, errorReason, statusCode);
            if (mineSwipeLayout != null) {
                mineSwipeLayout.finishRefresh();
            }
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (errorReason == null ? "" : errorReason.toString()) + ",requestCode=" + requestCode + "errorCode," + statusCode);
            UserLoginUtil.dealWithError(getActivity(), mContext, requestCode, errorReason, statusCode, httpCallBack);
        }
    };

    @Override
    public void doRequest(int requestCode, Object... object) {
        // Every request builds the same base form: token, device id and three fixed client fields.
        // Only the 1317 upload adds photo. urlparames is always sent empty, and the request code
        // is passed as both tag string and callback code.
        List<String> urlparames = new ArrayList<>();
        Map<String, Object> params = new HashMap<>();
        switch (requestCode) {
            case 1317:
                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                // picturePath must already hold the new path; onActivityResult sets it before
                // calling this.
                params.put("photo", picturePath);
                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                // Logs a JSON copy with the token replaced, while the real params map with the
                // token is what gets posted.
                String jsonBody = JsonUtil.objectToJson(withMaskedToken(params));
                BLogUtils.e(TAG, "pictureJson=" + jsonBody);
                new OkHttpUtils().postFormContext("" + requestCode, "https://www.freight-platform.example/api/user/updatePhoto.htm", params, urlparames,
                        requestCode, httpCallBack, mContext, getActivity());
                break;
            case 1505:
                // A repeated 1505 within DataReqInterceptUtils' interval is dropped, and the
                // spinner is stopped here because no callback will arrive to stop it.
                if (DataReqInterceptUtils.isFastDoubleRequest(1505)) {
                    if (mineSwipeLayout != null) {
                        mineSwipeLayout.finishRefresh();
                    }
                    return;
                }
                // Only 1505 and 1516 open the progress dialog; their success handlers and onError
                // close it.
                showDialog();
                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                String jsonBody2 = JsonUtil.objectToJson(withMaskedToken(params));
                BLogUtils.e(TAG, "getUserInfoJson=" + jsonBody2);

                new OkHttpUtils().postFormContext("" + requestCode, "https://www.freight-platform.example/api/user/getUser.htm", params, urlparames,
                        requestCode, httpCallBack, mContext, getActivity());
                break;
            case 2302:
                if (DataReqInterceptUtils.isFastDoubleRequest(2302)) {
                    return;
                }
                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                String jsonBody3 = JsonUtil.objectToJson(withMaskedToken(params));
                BLogUtils.e(TAG, "messageUnReadCountJson=" + jsonBody3);

                new OkHttpUtils().postFormContext("" + requestCode, "https://www.freight-platform.example/api/notice/getUnread.htm", params, urlparames,
                        requestCode, httpCallBack, mContext, getActivity());
                break;
            case 1516:
                if (DataReqInterceptUtils.isFastDoubleRequest(1516)) {
                    return;
                }
                showDialog();
                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                String jsonBody5 = JsonUtil.objectToJson(withMaskedToken(params));
                BLogUtils.e(TAG, "getCloudAccountRegisterStateJson=" + jsonBody5);

                new OkHttpUtils().postFormContext("" + requestCode, "https://www.freight-platform.example/api/user/getYzhRegisterStatus.htm", params, urlparames,
                        requestCode, httpCallBack, mContext, getActivity());
                break;
            case 2307:
                if (DataReqInterceptUtils.isFastDoubleRequest(2307)) {
                    return;
                }
                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                String jsonBody6 = JsonUtil.objectToJson(withMaskedToken(params));
                BLogUtils.e(TAG, "evaluateScoreJson=" + jsonBody6);

                new OkHttpUtils().postFormContext("" + requestCode, "https://www.freight-platform.example/api/evaluation/getAverageEvaluation.htm", params, urlparames,
                        requestCode, httpCallBack, mContext, getActivity());
                break;
            default:
                break;
        }
    }

    // 日志中隐藏 token
    private Map<String, Object> withMaskedToken(Map<String, Object> params) {
        // Copies the map so the real token in params stays in place for the request itself.
        Map<String, Object> copy = new HashMap<>(params);
        if (copy.containsKey("token")) {
            copy.put("token", "***");
        }
        return copy;
    }

    /**
     * Paired with disDialog; ProgressUtil is called with the activity context from initParameters.
     */
    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {
        // Skipped once the host activity is destroyed, so a late callback does not try to dismiss
        // the dialog of a finished activity.
        if (((Activity) mContext).isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }
}
