/*
 * Shows one freight order to a carrier and lets them bid on it or grab it, then follows a grab
 * through automatic dispatch and payment. Startup reads the order from the intent and fires
 * several requests; every reply lands in httpCallBack, which switches on the same integer codes
 * that doRequest sends. A 1913 reply replaces mGoodsData and redraws the page through refreshData.
 * An EventBus timer event calls cutDownTime, which sets the countdown and the action buttons from
 * mGoodsData and the shared Model.currentTime. A grab may first pass an image code, a web captcha
 * or a swipe captcha, and each ends in showRobDialog, whose confirm button sends 1902, 1903 or
 * 1904.
 */
package com.dorbelia.tma.tjyf.myhome.goods.detail;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.greenrobot.eventbus.EventBus;

import com.alibaba.fastjson.JSON;
import com.bigkoo.alertview.AlertView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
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
import com.common.view.AlertDialog;
import com.common.view.RecycleViewDivider;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.mcxtzhang.captchalib.SwipeCaptchaView;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.PhotoShowActivity;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.UnloadInstructionActivity;
import com.dorbelia.tma.tjyf.WebViewActivity;
import com.dorbelia.tma.tjyf.captcha.JsBridge;
import com.dorbelia.tma.tjyf.captcha.TCaptChaData;
import com.dorbelia.tma.tjyf.captcha.TCaptchaCallBack;
import com.dorbelia.tma.tjyf.entity.GoodsNameData;
import com.dorbelia.tma.tjyf.entity.MessageEvent;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.myhome.assignlist.AssignActivity;
import com.dorbelia.tma.tjyf.myhome.dispatchlist.detail.DispatchDetailNewActivity;
import com.dorbelia.tma.tjyf.myhome.dispatchlist.detail.entity.DispatchRemarkPhotoData;
import com.dorbelia.tma.tjyf.myhome.goods.entity.GoodsAddressData;
import com.dorbelia.tma.tjyf.myhome.goods.entity.GoodsData;
import com.dorbelia.tma.tjyf.myhome.goods.entity.SupplementData;
import com.dorbelia.tma.tjyf.myhome.order.OrderActivity;
import com.dorbelia.tma.tjyf.myhome.order.detail.OrderDetailNewActivity;
import com.dorbelia.tma.tjyf.mymine.payrecord.newversion.PayRecordDetailNewActivity;
import com.dorbelia.tma.tjyf.utils.AppBranchUtil;
import com.dorbelia.tma.tjyf.utils.ButtonUtils;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;
import com.dorbelia.tma.tjyf.utils.alipay.PayResult;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import me.relex.circleindicator.CircleIndicator2;

import org.json.JSONException;
import org.json.JSONObject;

public class GoodsDetailNewActivity extends BaseActivity {

    private static final String TAG = "GoodsDetailNewActivity";
    @BindView(R.id.goodsRecycler)
    RecyclerView goodsRecycler;
    /**
     * 拨打电话请求码
     */
    public static final int REQ_CALL_PHONE = 100;
    @BindView(R.id.imageCode)
    ImageView imageCode;
    @BindView(R.id.imageCodeReGet)
    TextView imageCodeReGet;
    @BindView(R.id.imageCodeInput)
    EditText imageCodeInput;
    @BindView(R.id.imageCodeConfirm)
    TextView imageCodeConfirm;
    @BindView(R.id.imageCodeCancel)
    TextView imageCodeCancel;
    @BindView(R.id.imageCodeLayout)
    RelativeLayout imageCodeLayout;
    @BindView(R.id.carrier_require_tip)
    TextView carrier_require_tip;
    @BindView(R.id.main_company_name)
    TextView main_company_name;
    @BindView(R.id.vehicle_type_layout)
    LinearLayout vehicleTypeLayout;
    @BindView(R.id.vehicle_type_tip)
    TextView vehicleTypeTip;
    @BindView(R.id.trans_cycle_layout)
    LinearLayout transCycleLayout;
    @BindView(R.id.delivery_goods_contact_layout)
    LinearLayout deliveryGoodsContactLayout;
    @BindView(R.id.amount_layout)
    LinearLayout amountLayout;
    @BindView(R.id.valid_time)
    TextView validTime;
    @BindView(R.id.valid_time_tip)
    TextView validTimeTip;
    @BindView(R.id.aging_time)
    TextView agingTime;
    @BindView(R.id.aging_time_tip)
    TextView agingTimeTip;
    @BindView(R.id.delivery_goods_contact_tip)
    TextView deliveryGoodsContactTip;
    @BindView(R.id.delivery_goods_contact)
    TextView deliveryGoodsContact;
    @BindView(R.id.all_amount)
    TextView allAmount;
    @BindView(R.id.rest_amount)
    TextView restAmount;
    @BindView(R.id.amount_tip)
    TextView amountTip;
    private WebView dialogWebView;
    private WebSettings webSettings;
    @BindView(R.id.codeLayout)
    RelativeLayout codeLayout;
    @BindView(R.id.swipeCaptchaView)
    SwipeCaptchaView swipeCaptchaView;
    @BindView(R.id.btnHide)
    ImageView btnHide;
    @BindView(R.id.btnCancel)
    TextView btnCancel;
    @BindView(R.id.dragBar)
    SeekBar dragBar;
    @BindView(R.id.number_tip)
    TextView numberTip;
    /**
     * 复制
     */
    @BindView(R.id.numberCopy)
    TextView numberCopy;
    /**
     * 货源单照片
     */
    @BindView(R.id.rc_remark_pic)
    RecyclerView rcRemarkPic;
    @BindView(R.id.remark_pic_tip)
    TextView remarkPicTip;
    @BindView(R.id.remark_pic_layout)
    LinearLayout remarkPicLayout;
    @BindView(R.id.remark_tip)
    TextView remarkTip;
    @BindView(R.id.address_recycle)
    RecyclerView addressRecycle;
    @BindView(R.id.headerLayout)
    RelativeLayout headerLayout;
    @BindView(R.id.footerLayout)
    RelativeLayout footerLayout;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.numberId)
    TextView numberId;
    @BindView(R.id.shipper_company)
    TextView shipperCompany;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.tonnage_tip)
    TextView tonnageTip;
    @BindView(R.id.tonnage)
    TextView tonnage;
    @BindView(R.id.servicePhone)
    TextView servicePhone;
    @BindView(R.id.vehicle_type)
    TextView vehicleType;
    @BindView(R.id.transportation_mode)
    TextView transportation_mode;
    @BindView(R.id.tonnage_layout)
    LinearLayout tonnageLayout;
    @BindView(R.id.price_layout)
    LinearLayout priceLayout;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.cancelBtn)
    TextView cancelBtn;
    @BindView(R.id.robBtn)
    TextView robBtn;
    @BindView(R.id.trans_cycle)
    TextView transCycle;
    @BindView(R.id.remark)
    TextView remark;
    @BindView(R.id.special_remark)
    TextView specialRemark;
    @BindView(R.id.special_remark_tip)
    TextView specialRemarkTip;
    @BindView(R.id.special_remark_layout)
    LinearLayout specialRemarkLayout;
    @BindView(R.id.shipper_company_tip)
    TextView shipperCompanyTip;
    @BindView(R.id.supplement_layout)
    RelativeLayout supplementLayout;
    @BindView(R.id.supplement_type)
    TextView supplementType;
    @BindView(R.id.supplement_content)
    TextView supplementContent;
    @BindView(R.id.supplement_content_more)
    TextView supplementContentMore;
    @BindView(R.id.issue_time)
    TextView issueTime;
    @BindView(R.id.issue_time_tip)
    TextView issueTimeTip;
    @BindView(R.id.dotIndicator)
    CircleIndicator2 dotIndicator;
    @BindView(R.id.goodsRightTip)
    TextView goodsRightTip;
    @BindView(R.id.goodsLeftTip)
    TextView goodsLeftTip;
    @BindView(R.id.dotIndicatorTip)
    TextView dotIndicatorTip;
    @BindView(R.id.time_tip)
    TextView timeTip;
    @BindView(R.id.price_tip)
    TextView priceTip;
    @BindView(R.id.time_layout)
    LinearLayout timeLayout;

    /**
     * This is the activity itself; disDialog and every doRequest branch cast it back to Activity,
     * so it must stay bound to this instance.
     */
    private Context mContext = this;
    /**
     * Holds the order currently on screen. initParameters sets it from the intent, and each 1913
     * reply replaces it, including replies for another pooled order chosen in the pager. Display
     * code, button logic and request parameters all read the order from here.
     */
    private GoodsData mGoodsData = new GoodsData();
    private Intent mIntent;
    /**
     * Shipping entries of the current order. refreshData clears and refills it on every reload and
     * then converts it into rows for the address list.
     */
    private ArrayList<GoodsAddressData> mAddressList = new ArrayList<>();
    /**
     * Initial backing list of MultiRecycleAdapter. Later content arrives through setNewData with a
     * fresh list built by convertToMultiDataList, not through this field.
     */
    private ArrayList<MultiGoodsDetailAddressData> mGoodsNameList = new ArrayList<>();
    private ArrayList<DispatchRemarkPhotoData> mRemarkPicList = new ArrayList<>();//货源单照片
    /**
     * Recomputed each time showRobDialog opens: user role 3 gets false, which locks the
     * carried-count field at 1 on vehicle orders.
     */
    private boolean isRobManyCar = true;//是否允许抢多车单
    private Unbinder unbinder;
    /**
     * Once a bid's deadline has passed, cutDownTime re-fetches 1913 at most maxQueryCount times.
     * The counter is only ever incremented, so the cap covers the whole life of the activity, not
     * each deadline.
     */
    private int maxQueryCount = 3;
    private int currentQuentCount = 0;
    /**
     * Selects tax_price over price in tips, in price checks and in the 1903/1904 parameter name.
     * refreshData sets it back to false on every load.
     */
    private boolean isTax = false;//是否按含税模式接单
    AlertDialog mModifyDialog;
    private boolean isCodeHasShowed = false;
    private String mStrRobTip = "";
    /**
     * A 1913 reply whose map has if_kap equal to 1 clears this, and the grab then skips every
     * captcha. Within this class it is never set back to true.
     */
    private boolean isNeedNumCode = true;//默认需要验证码
    /**
     * Filled from the 1913 map. "word" takes the image-code path and "action" the web captcha; any
     * other value only writes a log line, so the grab dialog never opens.
     */
    private String order_verification_method = "";//验证方式 action:行为 word:数字
    /**
     * Default tonnage that showRobDialog proposes for ton-based orders. A non-empty obj in the
     * 1913 reply overwrites it.
     */
    private int singleCarTonnage = 33;//单车承载吨数
    /**
     * Filled from the map of a successful 1902 reply. Its if_dis value chooses the follow-up
     * dialog, and the 2301 request builds its dispatch entry from it.
     */
    private AutoDispatchData autoDispatchData = new AutoDispatchData();//映射接单成功后回显的数据
    AlertView alertView;
    /**
     * Reset and then read from map.dispatch_id when 2301 succeeds. robSuccessThree passes it to
     * the dispatch detail screen.
     */
    private String dispatchId = "";//调度单号
    /**
     * Only 1913 requests made while this is true show the progress dialog from doRequest. The
     * first 1913 reply clears it, so timer-driven reloads run without a spinner.
     */
    private boolean isFirstIn = true;//是否为第一次进入，用于区分请求时是否显示进度条
    /**
     * Built from the 1926 reply and placed in front of the grab or bid dialog text. A robBtn tap
     * on a pooled order empties it for the rest of the activity's life.
     */
    private String shippingMessageFeeTip = "";//信息费提示
    /**
     * Second slot in a 20-second cycle at which cutDownTime polls the order state with 1927.
     * getRandom sets it.
     */
    private int randomNum = 10;//随机时间
    /**
     * Both come from the obj of the 1926 reply. When coupon_state is "1", showRobDialog appends
     * coupon_msg in parentheses to the dialog message.
     */
    private String coupon_state = "";
    private String coupon_msg = "";
    /**
     * Set from the boolean datas of the 1618 reply. When true, bid prices accept decimals with two
     * places; otherwise only digits.
     */
    private boolean canInputDecimal = false;
    /**
     * Request code for the payment screen opened after a paid auto-dispatch. onActivityResult
     * matches it to show the final success dialog.
     */
    private final int TYPE_PAY_CODE_SHOW = 21000;

    @Override
    public void onClick(View v) {
    }

    /**
     * greenrobot EventBus delivers to a public method named onEvent. Type 1 is the countdown tick.
     * 600 and 601 both end in a success dialog, and 601 adds a notice about the unpaid service
     * fee. Any other type is ignored.
     */
    public void onEvent(MessageEvent event) {
        switch (event.getType()) {
            case 1://计时调用
                cutDownTime();
                break;
            case 600:
                robSuccessThree();
                break;
            case 601:
                robSuccessOne("您尚未完成支付，请查看派车单以支付该单服务费");
                break;
        }
    }

    /**
     * The caller must put a Serializable GoodsData under "goodsData". initValues calls getId and
     * getIf_splicing on it without a null check.
     */
    @Override
    public void initParameters() {
        mGoodsData = (GoodsData) getIntent().getSerializableExtra("goodsData");
        BLogUtils.e(TAG, "mGoodsData=" + JsonUtil.objectToJson(mGoodsData));
    }

    /**
     * The layout has to be set before ButterKnife.bind so the bindings resolve. The three
     * swipe-captcha views are then also looked up directly.
     */
    @Override
    public void initViews() {
        setContentView(R.layout.activity_new_goods_detail_layout);
        unbinder = ButterKnife.bind(this);
        codeLayout = findViewById(R.id.codeLayout);
        swipeCaptchaView = findViewById(R.id.swipeCaptchaView);
        dragBar = findViewById(R.id.dragBar);
    }

    /**
     * Adapters are built before the first requests so that replies always find their lists. The
     * title bar acts as a back button.
     */
    @Override
    public void initValues() {
        toolbarTitle.setText("" + mContext.getResources().getString(R.string.title_goods_detail));
        toolbarTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initRecycleViewTwo();
        initRemarkPicRecycleView();
        initRecycleViewGoods();
        // Four independent requests: 1926 builds the fee and coupon tip, 1913 loads full details
        // and the verification settings, 2001 stores server time in Model.currentTime, and 1618
        // fetches the decimal permission. Replies can arrive in any order.
        doRequest(1926);
        doRequest(1913, "" + mGoodsData.getId());
        doRequest(2001);
        doRequest(1618);
        // The isRegistered check keeps a repeated initValues from registering this activity twice,
        // which EventBus would reject.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        listenerSwipeCaptchaView();
        getRandom();

        // For a pooled order, spellTip is appended to the action button label and 19011 loads the
        // related orders into the horizontal pager.
        if (mGoodsData.getIf_splicing() == 1) {
            spellTip = mGoodsData.getIf_splicing() == 1 ? "\n（同时承接以上全部单据，拼车运输）" : "";
            doRequest(19011);//查询拼单单据详情
        }
    }

    /**
     * nextInt(16) gives 0 to 15; adding 4 gives 4 to 19. Every result is below 20, so it can equal
     * the seconds-mod-20 value tested in cutDownTime.
     */
    private void getRandom() {
        Random rand = new Random();
        int randNum = rand.nextInt(16) + 4;
        randomNum = randNum;
        BLogUtils.e(TAG, "randomNum=" + randomNum);
    }

    public void resetCaptchaView() {
        swipeCaptchaView.createCaptcha();
        dragBar.setEnabled(true);
        dragBar.setProgress(0);
    }

    /**
     * Ties the SeekBar to the swipe captcha. Bar progress moves the puzzle piece, and releasing
     * the thumb asks the view to check the match. On success the overlay hides, the bar is locked
     * and the grab dialog opens with mStrRobTip. On failure the puzzle and the bar reset for
     * another try.
     */
    public void listenerSwipeCaptchaView() {
        swipeCaptchaView.setOnCaptchaMatchCallback(new SwipeCaptchaView.OnCaptchaMatchCallback() {
            @Override
            public void matchSuccess(SwipeCaptchaView swipeCaptchaView) {
                ToastUtils.show(mContext, "验证成功", 1000);
                showRobDialog(false, 1902, "抢单", mStrRobTip, "");
                codeLayout.setVisibility(View.GONE);
                dragBar.setEnabled(false);
            }

            @Override
            public void matchFailed(SwipeCaptchaView swipeCaptchaView) {
                Log.d("SwipeCaptcha", "matchFailed() called with: swipeCaptchaView = [" + swipeCaptchaView + "]");
                ToastUtils.show(mContext, "验证失败", 1000);
                swipeCaptchaView.resetCaptcha();
                dragBar.setProgress(0);
            }
        });

        dragBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                swipeCaptchaView.setCurrentSwipeValue(i);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // The bar's maximum is set again at the start of every drag, so dragging the bar
                // fully maps onto the captcha's full swipe range.
                dragBar.setMax(swipeCaptchaView.getMaxSwipeValue());
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                Log.d("SwipeCaptcha", "onStopTrackingTouch() called with: seekBar = [" + seekBar + "]");
                swipeCaptchaView.matchCaptcha();
            }

        });
    }

    /**
     * Vertical list of address and goods rows. Nested scrolling is off, so it moves with the outer
     * page instead of scrolling by itself.
     */
    public void initRecycleViewTwo() {
        LinearLayoutManager layoutMaterial = new LinearLayoutManager(mContext);
        layoutMaterial.setOrientation(LinearLayoutManager.VERTICAL);
        addressRecycle.setLayoutManager(layoutMaterial);
        addressRecycle.setHasFixedSize(true);
        addressRecycle.setNestedScrollingEnabled(false);
        multiRecycleAdapter = new MultiRecycleAdapter(mGoodsNameList);
        multiRecycleAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        addressRecycle.setAdapter(multiRecycleAdapter);
    }

    /**
     * Three-column grid of remark attachments, fed from mRemarkPicList.
     */
    public void initRemarkPicRecycleView() {
        GridLayoutManager layoutMaterial = new GridLayoutManager(mContext, 3);
        layoutMaterial.setOrientation(LinearLayoutManager.VERTICAL);
        rcRemarkPic.setLayoutManager(layoutMaterial);
        rcRemarkPic.setHasFixedSize(true);
        mRemarkPicAdapter.setNewData(mRemarkPicList);
        rcRemarkPic.setAdapter(mRemarkPicAdapter);
    }

    /**
     * Related orders of a pooled shipment, filled by 19011. mGoodsAdapter and the pager scroll
     * listener read the same list.
     */
    private ArrayList<GoodsData> goodsList = new ArrayList<>();
    /**
     * Set only while a finger drags the pager, and cleared once a page turn has been issued.
     * Programmatic scrolls therefore never start a turn by themselves.
     */
    private boolean mShouldScroll = false;
    /**
     * Last horizontal delta seen during a drag: positive while moving toward later items, negative
     * toward earlier ones.
     */
    private int ddx = 0;
    /**
     * Index in goodsList of the page shown, or -1 before 19011 has answered.
     */
    private int dispatchCurrentItem = -1;

    //展示单据信息列表
    public void initRecycleViewGoods() {
        // Horizontal pager of pooled orders. PagerSnapHelper snaps to whole pages, and the
        // listener adds its own page-turn and reload logic on top.
        LinearLayoutManager layoutMaterial = new OffsetLinearLayoutManager(mContext);
        layoutMaterial.setOrientation(LinearLayoutManager.HORIZONTAL);
        goodsRecycler.setLayoutManager(layoutMaterial);
        goodsRecycler.setHasFixedSize(true);
        mGoodsAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        goodsRecycler.setAdapter(mGoodsAdapter);
        goodsRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //滚动惯性滑动中或停下来时
                if (RecyclerView.SCROLL_STATE_SETTLING == newState || newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Example: the finger moves left so dx is positive; when settling starts with
                    // items 2 and 3 visible and room to scroll right, it smooth-scrolls to 3 and
                    // records 3 as current. When no further scroll is possible in the drag
                    // direction, the index stays unchanged.
                    if (mShouldScroll) {//拖动过程中onScrolled会设置此标识位为true
                        int firstItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
                        int lastItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));
                        // 判断滑动方向 ddx>0左滑，ddx<0右滑 , 判断是否能够滑动
                        if (ddx > 0 && recyclerView.canScrollHorizontally(1)) {
                            goodsRecycler.smoothScrollToPosition(lastItem);
                            mShouldScroll = false;
                            dispatchCurrentItem = lastItem;
                        } else if (ddx < 0 && recyclerView.canScrollHorizontally(-1)) {
                            goodsRecycler.smoothScrollToPosition(firstItem);
                            mShouldScroll = false;
                            dispatchCurrentItem = firstItem;
                        }
                        BLogUtils.e(TAG, "ddx=" + (ddx > 0 ? "左滑" : "右滑") + "firstItem=" + firstItem + ",lastItem=" + lastItem + ",currentItem=" + dispatchCurrentItem);
                    }
                    // Clamps the index to the list. With an empty list the value stays -1 and the
                    // hint reads 0/0.
                    if (dispatchCurrentItem > goodsList.size() - 1) {
                        dispatchCurrentItem = goodsList.size() - 1;
                    }
                    // Example: page index 1 of 3 orders shows "【2/3】".
                    dotIndicatorTip.setText("请左右滑动【" + (dispatchCurrentItem + 1) + "/" + goodsList.size() + "】查看单据详情");
                    //设置当前页面
                    if (goodsList.size() > 1 && dispatchCurrentItem != -1) {
                        // When the settled page holds another order than the one on screen, a
                        // spinner shows and 1913 loads that order. Its reply replaces mGoodsData
                        // and redraws the whole page.
                        GoodsData data = goodsList.get(dispatchCurrentItem);
                        if (!mGoodsData.getId().equals(data.getId())) {
                            showDialog();
                            doRequest(1913, "" + data.getId());
                        }
                        //第一个和最后一个
                        goodsLeftTip.setVisibility(dispatchCurrentItem == 0 ? View.GONE : View.VISIBLE);
                        // The left hint hides on the first page and the right hint on the last
                        // page.
                        goodsRightTip.setVisibility(dispatchCurrentItem == goodsList.size() - 1 ? View.GONE : View.VISIBLE);
                    } else {
                        goodsLeftTip.setVisibility(View.GONE);
                        goodsRightTip.setVisibility(View.GONE);
                    }
                } else if (RecyclerView.SCROLL_STATE_DRAGGING == newState) {
                    //手指拖动中，隐藏左右提示
                    goodsLeftTip.setVisibility(View.GONE);
                    goodsRightTip.setVisibility(View.GONE);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //手指拖动时记录滑动标识和方向
                if (RecyclerView.SCROLL_STATE_DRAGGING == recyclerView.getScrollState()) {
                    // Recorded only in the DRAGGING state, so the smooth scroll issued above does
                    // not count as a new drag.
                    mShouldScroll = true;
                    ddx = dx;
                }
            }
        });
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(goodsRecycler);
        // The dot indicator follows the same snap helper, so its dot moves when a page snaps.
        dotIndicator.attachToRecyclerView(goodsRecycler, pagerSnapHelper);
        // The observer keeps the dot count in step when 19011 swaps in a new list.
        mGoodsAdapter.registerAdapterDataObserver(dotIndicator.getAdapterDataObserver());
    }


    public void initRecycleView() {
        LinearLayoutManager layoutMaterial = new LinearLayoutManager(mContext);
        layoutMaterial.setOrientation(LinearLayoutManager.VERTICAL);
        addressRecycle.setLayoutManager(layoutMaterial);
        addressRecycle.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, R.drawable.divide_line_f0));
        addressRecycle.setHasFixedSize(true);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        addressRecycle.setAdapter(mAdapter);
    }

    /**
     * Created in initRecycleViewTwo. refreshData checks for null before feeding it.
     */
    private MultiRecycleAdapter multiRecycleAdapter;

    /**
     * Copies mGoodsData into the views. The whole body is one try block, so an exception in any
     * step only logs, and every field after it keeps its earlier content.
     */
    public void refreshData() {
        try {
            if (mGoodsData != null) {
                //补货券
                SupplementData omsSupplement = mGoodsData.getOmsSupplement();
                if (omsSupplement != null) {
                    supplementData = mGoodsData.getOmsSupplement();
                    // A positive coupon count shows the coupon panel. Example: type 2 with 3
                    // coupons gives a tip naming the company account and 3 coupons, followed by
                    // address_msg.
                    if (supplementData.getSupplement_number() > 0) {
                        supplementLayout.setVisibility(View.VISIBLE);
                        String address_contain = supplementData.getAddress_msg();
                        supplementTip = "承运本单后，您的" + (supplementData.getType() == 2 ? "公司账号" : "车辆") + "将获得" + supplementData.getSupplement_number() + "张补货券，可使用线路：";
                        supplementTip += address_contain;
                        supplementContent.setText("" + supplementTip);
                        supplementType.setText("补货券" + (supplementData.getType() == 2 ? "（公司）" : "（车辆）"));
                    } else {
                        supplementLayout.setVisibility(View.GONE);
                    }
                    //补货券规则
                    supplementContentMore.setVisibility(supplementTip.length() > 40 ? View.VISIBLE : View.GONE);
                } else {
                    supplementLayout.setVisibility(View.GONE);
                }

                //是否提示承运要求
                carrier_require_tip.setVisibility(mGoodsData.getRequire_open() == 2 ? View.VISIBLE : View.GONE);

                numberId.setText("" + mGoodsData.getSerial_number());


                shipperCompany.setText("" + mGoodsData.getShipper_company_name());
                deliveryGoodsContact.setText(mGoodsData.getOperator_name() + "(" + mGoodsData.getOperator_phone() + ")");
                String transportation_mode_text = "-";
                // Values other than 1 and 2 show "-".
                if (mGoodsData.getTransportation_mode() == 2) {
                    transportation_mode_text = "零担货运";
                } else if (mGoodsData.getTransportation_mode() == 1) {
                    transportation_mode_text = "整车运输";
                }
                transportation_mode.setText(transportation_mode_text);

                String main_company_name = mGoodsData.getMain_company_name();
                this.main_company_name.setText(StringUtils.isEmpty(main_company_name) ? "-" : main_company_name);

                int user_role_id = (Integer) SPUtils.get(mContext, "user_role_id", 0);
                isTax = false;
                float goods_price = mGoodsData.getPrice();
                // valuation_method 1 prices per vehicle and any other value per ton. A zero price
                // hides the price row.
                price.setText(("") + CommonUtils.priceRetain(goods_price) + (mGoodsData.getValuation_method() == 1 ? "元/车" : "元/吨"));
                priceLayout.setVisibility(mGoodsData.getPrice() == 0 ? View.GONE : View.VISIBLE);
                tonnage.setText(CommonUtils.tonnageRetain(mGoodsData.getSingle_weight()) + "吨");
                // The single-weight row shows only for vehicle orders (carrier_mode 0). Total and
                // remaining demand are cast to int and so truncated: 12.7 tons shows as "12吨".
                tonnageLayout.setVisibility(mGoodsData.getCarrier_mode() == 0 ? View.VISIBLE : View.GONE);
                amountTip.setText(mGoodsData.getCarrier_mode() == 0 ? "总车数:" : "总重量:");
                allAmount.setText(("") + (int) mGoodsData.getTotal_demand() + (mGoodsData.getCarrier_mode() == 0 ? "车" : "吨"));
                restAmount.setText("（剩余" + (int) mGoodsData.getSurplus_demand() + (mGoodsData.getCarrier_mode() == 0 ? "车" : "吨") + "）");
                vehicleType.setText("" + mGoodsData.getConveyance_type());
                validTime.setText("" + mGoodsData.getValid_time());

                agingTime.setText(StringUtils.isEmpty(mGoodsData.getAging_time()) ? "无" : mGoodsData.getAging_time());
                issueTime.setText("" + mGoodsData.getIssue_time());
                //承运周期
                if (mGoodsData.getRelease_type() == 0 && mGoodsData.getPrice_type() == 1) {
                    if (!StringUtils.isEmpty(mGoodsData.getStart_performance_time()) && !StringUtils.isEmpty(mGoodsData.getEnd_performance_time())) {
                        String startTime = mGoodsData.getStart_performance_time();
                        String endTime = mGoodsData.getEnd_performance_time();
                        startTime = startTime.contains(" ") ? startTime.split(" ")[0] : startTime;
                        endTime = endTime.contains(" ") ? endTime.split(" ")[0] : endTime;
                        transCycle.setText(startTime + "-" + endTime);
                    } else {
                        transCycle.setText("-");
                    }
                    transCycleLayout.setVisibility(View.VISIBLE);
                } else {
                    transCycleLayout.setVisibility(View.GONE);
                }
                remark.setText(StringUtils.isEmpty(mGoodsData.getRemark()) ? "无" : mGoodsData.getRemark());
                // The special-remark row shows only when if_special_remark is 1, with "无" when its
                // text is empty.
                if (mGoodsData.getIf_special_remark() == 1) {
                    specialRemarkLayout.setVisibility(View.VISIBLE);
                    specialRemark.setText(!StringUtils.isEmpty(mGoodsData.getSpecial_remark()) ? mGoodsData.getSpecial_remark() : "无");
                } else {
                    specialRemarkLayout.setVisibility(View.GONE);
                }

                //设置地址
                ArrayList<GoodsAddressData> mShippingGoodsList = new ArrayList<>();
                // The cast expects the goods list to be an ArrayList. A null list makes addAll
                // throw, and the catch block leaves the address rows as they were.
                mShippingGoodsList = (ArrayList<GoodsAddressData>) mGoodsData.getOmsShippingGoods();
                mAddressList.clear();
                mAddressList.addAll(mShippingGoodsList);
                BLogUtils.e(TAG, "mAddressList=" + mAddressList.size());

                if (multiRecycleAdapter != null) {
                    // Rows are rebuilt from scratch on each reload, so a new order never shows
                    // leftover rows from the previous one.
                    multiRecycleAdapter.setNewData(convertToMultiDataList(mAddressList));
                }

                // remark_pic holds comma-separated paths. Each path becomes one grid item, and an
                // empty value hides the section.
                if (StringUtils.isEmpty(mGoodsData.getRemark_pic())) {
                    remarkPicLayout.setVisibility(View.GONE);
                } else {
                    mRemarkPicList.clear();
                    remarkPicLayout.setVisibility(View.VISIBLE);
                    if (mRemarkPicAdapter != null) {
                        String[] imgs = mGoodsData.getRemark_pic().split(",");
                        for (int i = 0; i < imgs.length; i++) {
                            mRemarkPicList.add(new DispatchRemarkPhotoData(imgs[i]));
                        }
                        mRemarkPicAdapter.setNewData(mRemarkPicList);
                    }
                }
            }
        } catch (Exception e) {
            BLogUtils.e(TAG, "refreshData exception=" + e.getMessage());
        }
    }

    /**
     * Flattens all addresses into one row list. Example: two addresses with two and one goods
     * entries give 2 headers plus 3 goods rows, 5 rows in all.
     */
    public ArrayList<MultiGoodsDetailAddressData> convertToMultiDataList(ArrayList<GoodsAddressData> list) {
        ArrayList<MultiGoodsDetailAddressData> goodsDetailInfoDataArrayList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            goodsDetailInfoDataArrayList.addAll(convertToMultiData(list.get(i)));
        }
        return goodsDetailInfoDataArrayList;
    }

    /**
     * Rewritten by each convertToMultiData call, so it holds only the goods of the last address
     * converted.
     */
    ArrayList<GoodsNameData> goodsNameDatas;

    /**
     * Returns one type-1 header row for the address, then one type-2 row per goods name. Names,
     * models, amounts and units are parallel comma-separated lists that share one index.
     */
    public ArrayList<MultiGoodsDetailAddressData> convertToMultiData(GoodsAddressData goodsAddressData) {
        ArrayList<MultiGoodsDetailAddressData> mList = new ArrayList<>();
        mList.add(new MultiGoodsDetailAddressData(1, goodsAddressData));
        if (goodsAddressData.getGoods_name().contains(",")) {//有多个货物名称
            goodsNameDatas = new ArrayList<GoodsNameData>();
            String[] goodsNames = goodsAddressData.getGoods_name().split(",");
            String[] goodsModels = goodsAddressData.getGoods_model().split(",");
            String[] goodsCounts = goodsAddressData.getTotal_amount().split(",");
            String[] goodsUnits = goodsAddressData.getMeter_unit().split(",");
            for (int i = 0; i < goodsNames.length; i++) {
                GoodsNameData goodsNameData = new GoodsNameData();
                goodsNameData.setGoods_name(goodsNames[i]);
                // Shorter lists are padded with empty text. Example: names "A,B,C" with amounts
                // "10,20" give C an empty amount.
                goodsNameData.setTotal_amount(i >= goodsCounts.length ? "" : goodsCounts[i]);
                goodsNameData.setMeter_unit(i >= goodsUnits.length ? "" : goodsUnits[i]);
                goodsNameData.setGoods_model(i >= goodsModels.length ? "" : goodsModels[i]);
                goodsNameDatas.add(goodsNameData);
            }
        } else {//只有一个货物名称
            goodsNameDatas = new ArrayList<GoodsNameData>();
            GoodsNameData goodsNameData = new GoodsNameData();
            goodsNameData.setGoods_name(goodsAddressData.getGoods_name());
            goodsNameData.setTotal_amount(goodsAddressData.getTotal_amount());
            goodsNameData.setMeter_unit(goodsAddressData.getMeter_unit());
            goodsNameData.setGoods_model(goodsAddressData.getGoods_model());
            goodsNameDatas.add(goodsNameData);
        }
        for (int i = 0; i < goodsNameDatas.size(); i++) {
            // Each goods row carries its parent address as well as its own goods entry.
            mList.add(new MultiGoodsDetailAddressData(2, goodsAddressData, goodsNameDatas.get(i)));
        }
        return mList;
    }

    /**
     * Coupon data of the last loaded order and the tip text built from it. The tip is shared with
     * the "more" dialog.
     */
    private SupplementData supplementData;
    private String supplementTip = "";


    /**
     * Remark attachments. Images load through Glide with the app's default drawable as placeholder
     * and error image. PDF paths show a fixed thumbnail instead, and a tap opens PDFs in
     * WebViewActivity and images in PhotoShowActivity.
     */
    BaseQuickAdapter mRemarkPicAdapter = new BaseQuickAdapter<DispatchRemarkPhotoData, BaseViewHolder>(R.layout.rcitem_remark_pic, mRemarkPicList) {
        @Override
        protected void convert(BaseViewHolder helper, DispatchRemarkPhotoData item) {
            ImageView iv_remark_pic = (ImageView) helper.getView(R.id.iv_remark_pic);
            String picurl = Model.URL_BASE_IMAGE_PATH + item.getAddress();
            if (item.getAddress().lastIndexOf(".pdf") >= 0) {
                picurl = "https://static.freight.example/image/static/finance/default_pdf.png";
            }
            Glide.with(mContext).load(picurl).placeholder(AppBranchUtil.getDefaultDrawable()).centerCrop().error(AppBranchUtil.getDefaultDrawable()).into(iv_remark_pic);
            iv_remark_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.getAddress().contains(".pdf")) {
                        mIntent = new Intent(mContext, WebViewActivity.class);
                        // The full file URL passes through CommonUtils.getAssetPdfUrl, and
                        // WebViewActivity loads the result.
                        String url = CommonUtils.getAssetPdfUrl(false, Model.URL_BASE_IMAGE_PATH + item.getAddress());
                        BLogUtils.e(TAG, "url=" + url);
                        mIntent.putExtra("load_url", url);
                        mIntent.putExtra("title", "详情");
                        startActivity(mIntent);
                    } else {
                        mIntent = new Intent(mContext, PhotoShowActivity.class);
                        mIntent.putExtra("imageUrl", Model.URL_BASE_IMAGE_PATH + item.getAddress());
                        mIntent.putExtra("title", "详情");
                        mIntent.putExtra("isLocal", false);
                        startActivity(mIntent);
                    }
                }
            });
        }
    };

    /**
     * Cards of the pooled-order pager. Every label comes from the item itself, not from
     * mGoodsData.
     */
    BaseQuickAdapter mGoodsAdapter = new BaseQuickAdapter<GoodsData, BaseViewHolder>(R.layout.item_goods_address_layout, goodsList) {
        @Override
        protected void convert(BaseViewHolder holder, GoodsData item) {
            RelativeLayout item_goods_root = (RelativeLayout) holder.getView(R.id.item_goods_root);
            ImageView bill = (ImageView) holder.getView(R.id.bill);
            TextView numberId = (TextView) holder.getView(R.id.numberId);
            TextView robType = (TextView) holder.getView(R.id.robType);
            TextView carrierType = (TextView) holder.getView(R.id.carrierType);
            TextView payType = (TextView) holder.getView(R.id.payType);
            TextView price = (TextView) holder.getView(R.id.price);
            TextView unit = (TextView) holder.getView(R.id.unit);
            TextView loading_address_area = (TextView) holder.getView(R.id.loading_address_area);
            TextView destination_address_area = (TextView) holder.getView(R.id.destination_address_area);
            TextView distance = (TextView) holder.getView(R.id.distance);
            TextView goodsType = (TextView) holder.getView(R.id.goodsType);
            RelativeLayout singleWeightLayout = (RelativeLayout) holder.getView(R.id.singleWeightLayout);
            TextView singleWeight = (TextView) holder.getView(R.id.singleWeight);

            int position = holder.getAdapterPosition();

            if (item.getIf_invoice() != 0) {
                bill.setVisibility(View.VISIBLE);
            } else {
                bill.setVisibility(View.GONE);
            }
            numberId.setText("" + item.getSerial_number());
            // release_type 0 to 6 indexes a one-letter badge. Any value outside that range hides
            // the badge.
            String[] release_type = new String[]{"报", "抢", "排", "定", "标", "意", "留"};
            if (item.getRelease_type() >= 0 && item.getRelease_type() <= 6) {
                robType.setText("" + release_type[item.getRelease_type()]);
                robType.setVisibility(View.VISIBLE);
            } else {
                robType.setVisibility(View.GONE);
            }
            String[] carrier_mode = new String[]{"车", "吨"};
            if (item.getCarrier_mode() >= 0 && item.getCarrier_mode() <= 1) {
                carrierType.setText("" + carrier_mode[item.getCarrier_mode()]);
                carrierType.setVisibility(View.VISIBLE);
            } else {
                carrierType.setVisibility(View.GONE);
            }
            String[] payment_method = new String[]{"预", "信", "到"};
            // The payment badge shows only when if_invoice is 1. Payment methods 1, 2 and 3 map to
            // the three letters, and any other value leaves the text unchanged.
            payType.setVisibility(item.getIf_invoice() == 1 ? View.VISIBLE : View.GONE);
            switch (item.getPayment_method()) {
                case 1:
                    payType.setText("" + payment_method[0]);
                    break;
                case 2:
                    payType.setText("" + payment_method[1]);
                    break;
                case 3:
                    payType.setText("" + payment_method[2]);
                    break;
            }
            price.setText(CommonUtils.priceRetain(item.getPrice()));
            unit.setText(item.getValuation_method() == 1 ? "元/车" : "元/吨");
            if (item.getPrice() == 0) {
                price.setVisibility(View.GONE);
                unit.setVisibility(View.GONE);
            } else {
                price.setVisibility(View.VISIBLE);
                unit.setVisibility(View.VISIBLE);
            }

            ArrayList<GoodsAddressData> addressDataList = (ArrayList<GoodsAddressData>) item.getOmsShippingGoods();
            // Reads the first shipping entry, so every pooled order needs at least one; an empty
            // list makes get(0) throw inside convert.
            GoodsAddressData mData = addressDataList.get(0);

            // Shows only the area part of the full address. Example: full "A省B市C路1号" with street
            // "C路1号" gives "A省B市". A street not found, or found at index 0, shows the full
            // address.
            int start_address_index = mData.getStart_total_address().lastIndexOf(mData.getStart_address());
            loading_address_area.setText("" + (start_address_index > 0 ? mData.getStart_total_address().substring(0, start_address_index) : mData.getStart_total_address()));
            int end_address_index = mData.getEnd_total_address().lastIndexOf(mData.getEnd_address());
            destination_address_area.setText("" + (end_address_index > 0 ? mData.getEnd_total_address().substring(0, end_address_index) : mData.getEnd_total_address()));
            distance.setText("" + CommonUtils.kilometreRetain(mData.getMileage()));
            // A comma-separated goods name shows its first entry followed by "...".
            if (item.getSplicing_goods_name().contains(",")) {
                goodsType.setText("" + item.getSplicing_goods_name().split(",")[0] + "...");
            } else {
                goodsType.setText("" + item.getSplicing_goods_name());
            }
            singleWeightLayout.setVisibility(item.getCarrier_mode() == 0 ? View.VISIBLE : View.GONE);
            singleWeight.setText(item.getSingle_weight() + "吨");
        }
    };


    /**
     * One callback for every request of this screen. Replies go to the case that matches the
     * request code. Errors close the spinner and go to UserLoginUtil.dealWithError, which receives
     * this same callback.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccessInputStream(int requestCode, InputStream inputStream) {
            super.onSuccessInputStream(requestCode, inputStream);
            // Only 1923 returns raw bytes: the image code. The bitmap is decoded off the main
            // thread and handed to handler as what 1. A null stream or an exception sends what 2,
            // which shows the error image.
            if (requestCode == 1923) {
                disDialog();
                final InputStream stream = inputStream;
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (stream != null) {
                                Bitmap bitmap = BitmapFactory.decodeStream(stream);
                                Message msg = new Message();
                                msg.what = 1;
                                msg.obj = bitmap;
                                handler.sendMessage(msg);
                            } else {
                                Message msg = new Message();
                                msg.what = 2;
                                handler.sendMessage(msg);
                            }
                        } catch (Exception e) {
                            Message msg = new Message();
                            msg.what = 2;
                            handler.sendMessage(msg);
                            BLogUtils.e(TAG, "imageCodeExceptionMessage=" + e.getMessage() + ",exception=" + e.toString());
                        }
                    }
                }).start();
            }
        }

        @Override
        public void onError(int requestCode, String errorMessage, int status) {
            super.onError(requestCode, errorMessage, status);
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (errorMessage == null ? "" : errorMessage.toString()) + ",requestCode=" + requestCode + "errorCode," + status);
            UserLoginUtil.dealWithError(GoodsDetailNewActivity.this, mContext, requestCode, errorMessage, status, httpCallBack);
        }

        @Override
        public void onSuccess(int requestCode, String result) {
            // Codes not listed here are ignored. Most cases check state 200 and otherwise toast
            // the server's msg.
            switch (requestCode) {
                case 1924://验证码是否正确
                    BLogUtils.e(TAG, "imageCodeIsCorrectSuccess=" + result.toString());
                    disDialog();
                    try {
                        JSONObject object = new JSONObject(result);
                        // A correct image code hides the input panel and opens the grab dialog
                        // with the tip saved when robBtn was tapped.
                        if (object.getInt("state") == 200) {
                            imageCodeLayout.setVisibility(View.GONE);
                            showRobDialog(false, 1902, "抢单", mStrRobTip, "");
                        } else {
                            ToastUtils.show(mContext, "" + object.getString("msg"), 1000);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 2001://系统时间
                    BLogUtils.e(TAG, "nowTime=" + result.toString());
                    try {
                        JSONObject object = new JSONObject(result);
                        if (object.getInt("state") == 200) {
                            // Server time in milliseconds. cutDownTime measures every countdown
                            // against this value, not the device clock.
                            Model.currentTime = object.getLong("datas");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 1902://抢单成功
                    disDialog();
                    BLogUtils.e(TAG, "robSuccess=" + result.toString());
                    try {
                        JSONObject object = new JSONObject(result.toString());
                        if (object.getInt("state") == 200) {
                            // if_dis picks the follow-up. "1" starts automatic dispatch (2301).
                            // "2" and "3" report that no vehicle is free. "4" offers manual
                            // dispatch for the new order id. Any other value, or no map, shows the
                            // plain success dialog.
                            if (object.has("map") && !object.isNull("map")) {
                                JSONObject map = object.getJSONObject("map");
                                autoDispatchData = JsonUtil.jsonToBean(map.toString(), AutoDispatchData.class);
                                if (autoDispatchData.getIf_dis().equals("1")) {//自动调度
                                    doRequest(2301);
                                } else if (autoDispatchData.getIf_dis().equals("2")) {
                                    robSuccessOne("您已接单成功。可能由于您身上有未完成的单据，请完成运输后点击“确认送达”，并在“我的订单”界面中重新调度本单");
                                } else if (autoDispatchData.getIf_dis().equals("3")) {
                                    robSuccessOne("当前暂无可用车辆，可能由于车辆有未完成的单据，请完成运输后点击“确认送达”，并在“我的订单”界面中重新调度本单");
                                } else if (autoDispatchData.getIf_dis().equals("4")) {
                                    robSuccessTwo("当前可用车辆大于1辆，请点击“去调度”并在界面中点击“调度”按钮选择承运车辆，或稍后在“我的订单”界面中重新调度本单", autoDispatchData.getOrderId());
                                } else {
                                    robSuccess();
                                }
                            } else {
                                robSuccess();
                            }
                        } else {
                            ToastUtils.show(mContext, "" + object.getString("msg"), 1000);
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "rob exception=" + e.getMessage());
                    }
                    break;
                case 1903://报价成功
                    // A new bid (1903), a changed bid (1904) and a withdrawn bid (1915) all reload
                    // the order on success, so the quotation fields and the button label catch up.
                    disDialog();
                    BLogUtils.e(TAG, "bidSuccess=" + result.toString());
                    try {
                        JSONObject object = new JSONObject(result.toString());
                        if (object.getInt("state") == 200) {
                            ToastUtils.show(mContext, "" + object.getString("msg"), 1000);
                            doRequest(1913, "" + mGoodsData.getId());
                        } else {
                            ToastUtils.show(mContext, "" + object.getString("msg"), 1000);
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "bid exception=" + e.getMessage());
                    }
                    break;
                case 1904://修改报价
                    disDialog();
                    BLogUtils.e(TAG, "modifyBidSuccess=" + result.toString());
                    try {
                        JSONObject object = new JSONObject(result.toString());
                        if (object.getInt("state") == 200) {
                            ToastUtils.show(mContext, "" + object.getString("msg"), 1000);
                            doRequest(1913, "" + mGoodsData.getId());
                        } else {
                            ToastUtils.show(mContext, "" + object.getString("msg"), 1000);
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "bidModify exception=" + e.getMessage());
                    }
                    break;
                case 1905:
                    BLogUtils.e(TAG, "bidCalculateSuccess=" + result.toString());
                    try {
                        JSONObject object = new JSONObject(result.toString());
                        if (object.getInt("state") == 200) {
                            ToastUtils.show(mContext, "" + object.getString("msg"), 1000);
                        } else {
                            ToastUtils.show(mContext, "" + object.getString("msg"), 1000);
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "calculate exception=" + e.getMessage());
                    }
                    break;
                case 1915:
                    disDialog();
                    BLogUtils.e(TAG, "bidCancelSuccess=" + result.toString());
                    try {
                        JSONObject object = new JSONObject(result.toString());
                        if (object.getInt("state") == 200) {
                            ToastUtils.show(mContext, "" + object.getString("msg"), 1000);
                            doRequest(1913, "" + mGoodsData.getId());
                        } else {
                            ToastUtils.show(mContext, "" + object.getString("msg"), 1000);
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "bidCancel exception=" + e.getMessage());
                    }
                    break;
                case 1913:
                    BLogUtils.e(TAG, "singleGoodsSuccess=" + result.toString());
                    disDialog();
                    // After the first detail reply, later 1913 requests no longer show a spinner
                    // from doRequest.
                    isFirstIn = false;
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("state") == 200) {
                            JSONObject resule = jsonObject.getJSONObject("datas");
                            // fastjson maps datas onto a new GoodsData, which replaces the current
                            // order before the views are redrawn.
                            mGoodsData = JSON.parseObject(resule.toString(), GoodsData.class);
                            if (mGoodsData != null) {
                                refreshData();

                                if (jsonObject.has("map") && !jsonObject.isNull("map")) {
                                    JSONObject map = jsonObject.getJSONObject("map");
                                    // if_kap equal to 1 turns off captcha verification for later
                                    // grabs. A map without if_kap makes getInt throw, and the
                                    // catch only logs.
                                    if (map.getInt("if_kap") == 1) {
                                        isNeedNumCode = false;
                                    }
                                    if (map.has("order_verification_method")) {
                                        order_verification_method = map.getString("order_verification_method");
                                    }
                                }
                            }

                            // Example: obj "32.8" sets the default tonnage to 32.
                            if (jsonObject.has("obj") && !jsonObject.isNull("obj") && !StringUtils.isEmpty(jsonObject.getString("obj"))) {
                                // obj holds the single-vehicle tonnage. A decimal value is
                                // truncated to whole tons.
                                singleCarTonnage = (int) Double.parseDouble(jsonObject.getString("obj"));
                            }
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "singleGoods exception=" + e.getMessage());
                    }
                    break;
                case 2301://接单成功后自动调度，返回数据
                    disDialog();
                    BLogUtils.e(TAG, "dispatchSuccess=" + result.toString());
                    try {
                        JSONObject object = new JSONObject(result.toString());
                        if (object.getInt("state") == 200) {
                            ToastUtils.show(mContext, "" + object.getString("msg"), 1000);
                            // datas is the payment record id and obj the fee. Example: fee "12.5"
                            // opens the payment screen for a result; fee "0" or an empty id goes
                            // straight to the final success dialog.
                            String datas = object.getString("datas");
                            String fee = object.getString("obj");
                            dispatchId = "";
                            if (object.has("map") && !object.isNull("map")) {
                                JSONObject object1 = object.getJSONObject("map");
                                if (object1.has("dispatch_id") && !object1.isNull("dispatch_id")) {
                                    dispatchId = object1.getString("dispatch_id");
                                }
                            }
                            if (!StringUtils.isEmpty(datas) && !StringUtils.isEmpty(fee) && Float.parseFloat(fee) > 0) {
                                mIntent = new Intent(mContext, PayRecordDetailNewActivity.class);
                                mIntent.putExtra("tpo_id", "" + datas);
                                startActivityForResult(mIntent, TYPE_PAY_CODE_SHOW);//跳转到支付页面
                            } else {
                                robSuccessThree();
                            }
                        } else {
                            // A failed dispatch still shows the plain grab success dialog, because
                            // the grab itself already went through.
                            robSuccess();
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "dispatchAdd exception=" + e.getMessage());
                    }
                    break;
                case 1618:
                    BLogUtils.e(TAG, "getHavePermissionSuccess=" + result.toString());
                    try {
                        JSONObject object = new JSONObject(result.toString());
                        if (object.getInt("state") == 200) {
                            // datas must be a JSON boolean; anything else throws and
                            // canInputDecimal keeps its last value.
                            canInputDecimal = object.getBoolean("datas");
                        } else {
                            ToastUtils.show(mContext, "" + object.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "getHavePermission exception=" + e.getMessage());
                    }
                    break;
                case 1202:
                    // A 200 reply stores the login data through UserLoginUtil.saveLoginInfo. A
                    // message containing "TimeOut" becomes a fixed timeout toast, and any other
                    // message is shown as is.
                    BLogUtils.e(TAG, "LoginSuccess=" + result.toString());
                    try {
                        JSONObject object = new JSONObject(result.toString());
                        if (object.getInt("state") == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, result.toString());
                        } else {
                            if (object.getString("msg").contains("TimeOut")) {
                                ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                            } else {
                                ToastUtils.show(mContext, object.getString("msg"), 1000);
                            }
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "login exception=" + e.getMessage());
                    }
                    break;
                case 1926:
                    BLogUtils.e(TAG, "shippingMessageFee=" + result.toString());
                    try {
                        JSONObject object = new JSONObject(result.toString());
                        int state = object.getInt("state");
                        // The tip is rebuilt from scratch. Example: charge_mode 1 with genre 5
                        // gives "信息费：5%\n"; mode 2 gives yuan; is_msg_fee other than 0 gives no
                        // fee line.
                        shippingMessageFeeTip = "";
                        if (state == 200) {
                            ShippingMessageFeeData data = JsonUtil.jsonToBean(object.getJSONObject("datas").toString(), ShippingMessageFeeData.class);
                            if (null != data && data.getIs_msg_fee() == 0) {
                                if (data.getCharge_mode() == 1) {
                                    shippingMessageFeeTip = "信息费：" + data.getGenre() + "%\n";
                                } else if (data.getCharge_mode() == 2) {
                                    shippingMessageFeeTip = "信息费：" + data.getGenre() + "元\n";
                                } else {
                                    shippingMessageFeeTip = "";
                                }
                            } else {
                                shippingMessageFeeTip = "";
                            }

                            // obj must be present: a missing obj throws and the catch block clears
                            // the whole tip.
                            JSONObject json = object.getJSONObject("obj");
                            coupon_state = json.getString("coupon_state");
                            coupon_msg = json.getString("coupon_msg");
                            if (object.has("map") && !object.isNull("map")) {
                                // A non-empty map string is appended as one more line of the tip.
                                String fee = object.getString("map");
                                if (!StringUtils.isEmpty(fee)) {
                                    shippingMessageFeeTip += fee;
                                    shippingMessageFeeTip += "\n";
                                }
                            }
                        } else {
                            shippingMessageFeeTip = "";
                        }
                        BLogUtils.e(TAG, "shippingMessageFeeTip=" + shippingMessageFeeTip);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        shippingMessageFeeTip = "";
                    }
                    break;
                case 19011:
                    BLogUtils.e(TAG, "spellGoodsListSuccess=" + result.toString());
                    try {
                        JSONObject object = new JSONObject(result.toString());
                        // datas is read before the state check, and the failure toast takes its
                        // msg from datas rather than from the top level.
                        JSONObject object1 = object.getJSONObject("datas");
                        if (object.getInt("state") == 200) {
                            ArrayList<GoodsData> mTempList = new ArrayList<>();
                            mTempList = JsonUtil.getListBean(object1.getJSONArray("rows").toString(), GoodsData.class);

                            goodsList.clear();
                            goodsList.addAll(mTempList);

                            if (goodsList != null && goodsList.size() > 0) {
                                mGoodsAdapter.setNewData(goodsList);
                                goodsRecycler.setVisibility(View.VISIBLE);
                                dotIndicator.setVisibility(View.VISIBLE);

                                //默认显示当前单据
                                int index = 0;
                                // Finds the order now on screen in the list. If it is absent, the
                                // pager opens at index 0.
                                for (int i = 0; i < goodsList.size(); i++) {
                                    if (mGoodsData.getId().equals(goodsList.get(i).getId())) {
                                        index = i;//当前单据所在第几个位置
                                        break;
                                    }
                                }
                                BLogUtils.e(TAG, "index=" + index);
                                goodsRecycler.scrollToPosition(index);
                                // The jump to the index is programmatic, so no page turn is
                                // pending and the index is set directly.
                                mShouldScroll = false;
                                dispatchCurrentItem = index;
                                goodsLeftTip.setVisibility(dispatchCurrentItem == 0 ? View.GONE : View.VISIBLE);
                                goodsRightTip.setVisibility(dispatchCurrentItem == goodsList.size() - 1 ? View.GONE : View.VISIBLE);
                                dotIndicatorTip.setText("请左右滑动【" + (dispatchCurrentItem + 1) + "/" + goodsList.size() + "】查看单据详情");
                                dotIndicatorTip.setVisibility(View.VISIBLE);
                            } else {
                                goodsRecycler.setVisibility(View.GONE);
                                dotIndicator.setVisibility(View.GONE);
                                dotIndicatorTip.setVisibility(View.GONE);
                            }
                        } else {
                            ToastUtils.show(mContext, "" + object1.getString("msg"), 1500);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "spellGoodsLis exception=" + e.getMessage());
                    } finally {
                        // The spinner closes whether parsing succeeds or fails.
                        disDialog();
                    }
                    break;
                case 1927: //单据状态
                    BLogUtils.e(TAG, "goodsSingleStateSuccess=" + result.toString());
                    try {
                        JSONObject object = new JSONObject(result.toString());
                        if (object.getInt("state") == 200) {
                            // Only the state field changes here; the next cutDownTime tick hides
                            // the buttons when it is not 0.
                            int currentState = object.getInt("datas");
                            mGoodsData.setState(currentState);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };

    /**
     * Runs on the main thread for the image-code worker thread. what 1 carries the decoded bitmap
     * and what 2 marks a failure. Both skip a null view.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                if (msg.what == 1) {
                    Bitmap bitmap = (Bitmap) msg.obj;
                    if (imageCode != null) {
                        imageCode.setImageBitmap(bitmap);
                    }
                } else if (msg.what == 2) {//显示更新失败
                    if (imageCode != null) {
                        imageCode.setBackgroundResource(R.drawable.icon_code_error);
                    }
                }
            } catch (Exception e) {
                BLogUtils.e(TAG, "imageCode exception=" + e.getMessage());
            }
        }
    };

    //支付结果
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                PayResult payResult = new PayResult((Map) msg.obj);
                payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                if (TextUtils.equals(resultStatus, "9000")) {
                    ToastUtils.show(mContext, "支付成功", 1000);
                    EventBus.getDefault().post(new MessageEvent(600));
                } else if (TextUtils.equals(resultStatus, "8000")) {
                    ToastUtils.show(mContext, "支付结果确认中", 1000);
                    EventBus.getDefault().post(new MessageEvent(601));
                } else {
                    ToastUtils.show(mContext, "支付失败", 1000);
                    EventBus.getDefault().post(new MessageEvent(601));
                }
            }
        }
    };

    BaseQuickAdapter mAdapter = new BaseQuickAdapter<GoodsAddressData, BaseViewHolder>(R.layout.item_address_goods_layout, mAddressList) {
        @Override
        protected void convert(BaseViewHolder helper, GoodsAddressData item) {
            TextView loading_address = (TextView) helper.getView(R.id.loading_address);
            TextView destination_address = (TextView) helper.getView(R.id.destination_address);
            TextView distance = (TextView) helper.getView(R.id.distance);
            TextView goods_type = (TextView) helper.getView(R.id.goods_type);
            TextView goods_tonnage_tip = (TextView) helper.getView(R.id.goods_tonnage_tip);
            TextView goods_tonnage = (TextView) helper.getView(R.id.goods_tonnage);
            RelativeLayout delivery_contact_layout = (RelativeLayout) helper.getView(R.id.delivery_contact_layout);
            TextView delivery_contact = (TextView) helper.getView(R.id.delivery_contact);
            RelativeLayout receiver_contact_layout = (RelativeLayout) helper.getView(R.id.receiver_contact_layout);
            TextView receiver_contact = (TextView) helper.getView(R.id.receiver_contact);
            loading_address.setText("" + item.getStart_total_address());
            destination_address.setText("" + item.getEnd_total_address());
            distance.setText(CommonUtils.kilometreRetain(item.getMileage()) + "公里");
            goods_type.setText("" + mGoodsData.getSplicing_goods_name());
            goods_tonnage_tip.setText("");
            goods_tonnage.setText("");
            goods_tonnage_tip.setVisibility(View.GONE);
            goods_tonnage.setVisibility(View.GONE);
            delivery_contact.setText("" + item.getStart_contact());
            receiver_contact.setText("" + item.getEnd_contact());
            delivery_contact_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ButtonUtils.isFastDoubleClick(R.id.delivery_contact_layout)) {
                        return;
                    }
                    isCallPhone(item.getStart_phone());
                }
            });
            receiver_contact_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ButtonUtils.isFastDoubleClick(R.id.receiver_contact_layout)) {
                        return;
                    }
                    isCallPhone(item.getEnd_phone());
                }
            });
        }
    };

    /**
     * Any return from the payment screen, paid or not, shows the final success dialog.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == TYPE_PAY_CODE_SHOW) {
            robSuccessThree();
        }
    }

    /**
     * Plain notice with a single button that closes it. It shows the full coupon tip.
     */
    private void showSupplementDialog(String tip) {
        alertView = new AlertView("温馨提示", tip, null, new String[]{"我知道了"}, null, mContext, AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position == 0) {
                    alertView.dismissImmediately();
                }
            }
        });
        alertView.show();
    }

    /**
     * Both buttons close the screen. "查看订单" opens the order list on tab 1 for user roles 1 and 3,
     * and on tab 0 for any other role.
     */
    public void robSuccess() {
        alertView = new AlertView("抢单成功", "抢单成功，是否去订单列表查看？", null, new String[]{"返回货源单", "查看订单"}, null, this, AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position == 0) {
                    alertView.dismissImmediately();
                    finish();
                } else if (position == 1) {
                    alertView.dismissImmediately();
                    mIntent = new Intent(mContext, OrderActivity.class);
                    int user_role_id = (Integer) SPUtils.get(mContext, "user_role_id", -1);
                    mIntent.putExtra("index", user_role_id == 1 || user_role_id == 3 ? 1 : 0);
                    startActivity(mIntent);
                    finish();
                }
            }
        });
        alertView.show();
    }

    /**
     * Success dialog whose second button opens the dispatch list. message explains why dispatch
     * did not finish.
     */
    public void robSuccessOne(String message) {
        alertView = new AlertView("抢单成功", "" + message, null, new String[]{"返回货源单", "查看派车单"}, null, this, AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position == 0) {
                    alertView.dismissImmediately();
                    finish();
                } else if (position == 1) {
                    alertView.dismissImmediately();
                    mIntent = new Intent(mContext, AssignActivity.class);
                    startActivity(mIntent);
                    finish();
                }
            }
        });
        alertView.show();
    }

    /**
     * Success dialog whose second button opens the order detail for orderId so the user can
     * dispatch by hand.
     */
    public void robSuccessTwo(String message, final String orderId) {
        alertView = new AlertView("抢单成功", ("" + message), null, new String[]{"返回货源单", "去调度"}, null, this, AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position == 0) {
                    alertView.dismissImmediately();
                    finish();
                } else if (position == 1) {
                    alertView.dismissImmediately();
                    mIntent = new Intent(mContext, OrderDetailNewActivity.class);
                    mIntent.putExtra("orderId", orderId);
                    mIntent.putExtra("isFromGoodsDetail", true);
                    startActivity(mIntent);
                    finish();
                }
            }
        });
        alertView.show();
    }

    /**
     * Returns early while another AlertView is showing, so a payment result that arrives both as
     * an event and as an activity result does not stack two dialogs.
     */
    public void robSuccessThree() {
        if (alertView != null && alertView.isShowing()) {
            return;
        }
        alertView = new AlertView("抢单成功", "接单成功，请查看调度单", null, new String[]{"返回货源单", "查看调度单"}, null, this, AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position == 0) {
                    alertView.dismissImmediately();
                    finish();
                } else if (position == 1) {
                    alertView.dismissImmediately();
                    mIntent = new Intent(mContext, DispatchDetailNewActivity.class);
                    mIntent.putExtra("dispatchId", dispatchId);
                    mIntent.putExtra("isFromGoodsDetail", true);
                    startActivity(mIntent);
                    finish();
                }
            }
        });
        alertView.show();
    }

    /**
     * Confirming sends 1915, which withdraws the current quotation.
     */
    public void bidCancelDialog() {
        alertView = new AlertView("取消报价", "您是否确定取消当前报价？", null, new String[]{"取消", "确定"}, null, this, AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position == 0) {
                    alertView.dismissImmediately();
                } else if (position == 1) {
                    alertView.dismissImmediately();
                    doRequest(1915);
                }
            }
        });
        alertView.show();
    }

    /**
     * Called on every timer tick. It picks one of three phases from the start and end times
     * measured against Model.currentTime: not started, running, or ended. For ended bids it also
     * counts down to the result, and it re-fetches when that moment passes. Parse or view errors
     * only log.
     */
    private void cutDownTime() {
        try {
            long start_time = TimeUtils.parseStringToMillis(mGoodsData.getStart_time());
            long end_time = TimeUtils.parseStringToMillis(mGoodsData.getEnd_time());
            long startSpareCurrentTime = start_time - Model.currentTime;
            long endSpareCurrentTime = end_time - Model.currentTime;


            // The value is the seconds field of the end time. The delay reaches the next moment
            // whose seconds field equals Model.controlCalculateTime. Example: seconds 50 and
            // setting 10 give (60-50)+10 = 20 s, so 20000 ms; seconds 5 give 10-5 = 5 s.
            long minute = end_time / 1000 % 60;
            long calculationScopeMin = Model.controlCalculateTime;
            long delayCalculate = (minute > calculationScopeMin ? (60 - minute) + calculationScopeMin : calculationScopeMin - minute) * 1000;

            String[] belongs = new String[]{"报价", "抢单"};
            // release_type 0 is a bid order; every other value is a grab order.
            boolean belong = mGoodsData.getRelease_type() == 0;
            // Before the start, the button is grey and says "准备中", and the timer counts down to
            // the start.
            if (startSpareCurrentTime > 0) {//未开始
                cancelBtn.setVisibility(View.GONE);
                robBtn.setText("准备中");
                robBtn.setVisibility(View.VISIBLE);
                robBtn.setBackground(mContext.getResources().getDrawable(R.drawable.rect_bg_solid_gray));
                timeTip.setText("" + (belong ? belongs[0] : belongs[1]) + "开始倒计时:");
                time.setText("" + TimeUtils.timeToHourString(startSpareCurrentTime));
            } else if (endSpareCurrentTime > 0) {//进行中
                robBtn.setBackground(mContext.getResources().getDrawable(R.drawable.rect_bg_solid_red));
                if (belong) {
                    // A quotation of the user that is still pending (id at least 1, state 0) turns
                    // the button into "修改报价" and shows the cancel button.
                    if (mGoodsData.getQuotation_id() >= 1 && mGoodsData.getQuotation_state() == 0) {
                        robBtn.setText("修改报价" + spellTip);
                        cancelBtn.setVisibility(View.VISIBLE);
                    } else {
                        cancelBtn.setVisibility(View.GONE);
                        robBtn.setText("我要报价" + spellTip);
                    }
                } else {
                    cancelBtn.setVisibility(View.GONE);
                    robBtn.setText("抢单" + spellTip);
                }
                robBtn.setVisibility(View.VISIBLE);
                if (belong) {
                    timeTip.setText("" + (belong ? belongs[0] : belongs[1]) + "截止倒计时:");
                    time.setText("" + TimeUtils.timeToHourString(endSpareCurrentTime));
                } else {
                    timeTip.setText("" + (belong ? belongs[0] : belongs[1]) + "截止倒计时:");
                    time.setText("" + TimeUtils.timeToHourString(endSpareCurrentTime));
                }

            } else {//已结束
                robBtn.setBackground(mContext.getResources().getDrawable(R.drawable.rect_bg_solid_gray));
                cancelBtn.setVisibility(View.GONE);
                robBtn.setText("" + (belong ? belongs[0] : belongs[1]) + spellTip);
                robBtn.setVisibility(View.GONE);

                if (belong) {//报价，等待后台自动计算
                    // Bids with price_type 2 and a confirm time count down to that time plus the
                    // same seconds-alignment delay computed for it.
                    if (mGoodsData.getPrice_type() == 2 && !StringUtils.isEmpty(mGoodsData.getConfirm_time())) {
                        long confirm_time = TimeUtils.parseStringToMillis(mGoodsData.getConfirm_time());
                        long spareTime = confirm_time - Model.currentTime;

                        long minute_t = confirm_time / 1000 % 60;
                        long calculationScopeMin_t = Model.controlCalculateTime;
                        long delayCalculate_t = minute_t > calculationScopeMin_t ? (60 - minute_t + calculationScopeMin_t) * 1000 : (calculationScopeMin_t - minute_t) * 1000;

                        if (spareTime + delayCalculate_t > 0) {//未到确认时间
                            timeTip.setText("确认倒计时:");
                            time.setText("" + TimeUtils.timeToHourString(spareTime + delayCalculate_t));
                        } else {
                            // Once the deadline has passed, the order is re-fetched on at most
                            // maxQueryCount ticks to pick up the result.
                            if (currentQuentCount < maxQueryCount) {
                                doRequest(1913, mGoodsData.getId());
                                currentQuentCount++;
                            }
                            timeTip.setText("确认倒计时:");
                            time.setText("已截止");
                        }
                    } else {
                        //计算结果中
                        if (endSpareCurrentTime > -delayCalculate) {
                            timeTip.setText("结果计算倒计时:");
                            time.setText("" + TimeUtils.timeToHourString(endSpareCurrentTime + delayCalculate));
                        } else {
                            if (currentQuentCount < maxQueryCount) {
                                doRequest(1913, mGoodsData.getId() + "");
                                currentQuentCount++;
                            }
                            timeTip.setText("结果计算倒计时:");
                            time.setText("已截止");
                        }
                    }
                } else {//抢单
                    timeTip.setText("" + (belong ? belongs[0] : belongs[1]) + "截止倒计时:");
                    time.setText("已截止");
                }
            }

            // Any state other than 0 overrides the phase above: the buttons hide and the timer
            // shows closed, with a void note for state 2.
            if (mGoodsData.getState() != 0) {
                cancelBtn.setVisibility(View.GONE);
                robBtn.setText("" + (belong ? belongs[0] : belongs[1]) + spellTip);
                robBtn.setVisibility(View.GONE);
                timeTip.setText("" + (belong ? belongs[0] : belongs[1]) + "截止倒计时:");
                time.setText(mGoodsData.getState() == 2 ? "已截止(已作废)" : "已截止");
            } else {
                // Polls the state only when the seconds of server time mod 20 equal randomNum,
                // which is at most once per 20-second span of server time.
                if ((Model.currentTime / 1000) % 20 == randomNum) {//随机执行查询
                    doRequest(1927);
                }
            }
        } catch (Exception e) {
            BLogUtils.e(TAG, "cutDownTime exception=" + e.getMessage());
        }
    }

    /**
     * Undoes the ButterKnife binding and the EventBus registration made in initViews and
     * initValues.
     */
    @Override
    public void releaseOnDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        EventBus.getDefault().unregister(this);
    }

    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    /**
     * Skips the dismiss when the activity is already destroyed, since a reply can arrive after
     * that.
     */
    public void disDialog() {
        if (((Activity) mContext).isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }

    @Override
    public void onClickable(int position) {
    }

    /**
     * One handler for the listed views. The swipe-captcha cancel, hide and overlay taps all just
     * hide the overlay.
     */
    @OnClick({R.id.carrier_require_tip, R.id.btnCancel, R.id.imageCode, R.id.imageCodeReGet, R.id.imageCodeCancel, R.id.supplement_content_more, R.id.delivery_goods_contact, R.id.btnHide, R.id.codeLayout, R.id.servicePhone, R.id.cancelBtn, R.id.robBtn, R.id.imageCodeConfirm, R.id.numberCopy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnCancel:
            case R.id.btnHide:
            case R.id.codeLayout:
                codeLayout.setVisibility(View.GONE);
                break;
            case R.id.carrier_require_tip://承运要求
                if (ButtonUtils.isFastDoubleClick(R.id.carrier_require_tip)) {
                    return;
                }
                mIntent = new Intent(mContext, UnloadInstructionActivity.class);
                mIntent.putExtra("shipping_id", mGoodsData.getId());
                startActivity(mIntent);
                break;
            case R.id.numberCopy://订单号复制
                CommonUtils.copyToClipBoard(mContext, "" + mGoodsData.getSerial_number());
                break;
            case R.id.delivery_goods_contact://联系发货人
                if (StringUtils.isEmpty(mGoodsData.getOperator_phone())) {
                    return;
                }
                isCallPhone(mGoodsData.getOperator_phone());
                break;
            case R.id.imageCode:
            case R.id.imageCodeReGet:
                // Tapping the image or the refresh text fetches a new code. Both share the refresh
                // button's double-click key, so a tap on either blocks the other for that window.
                if (ButtonUtils.isFastDoubleClick(R.id.imageCodeReGet)) {
                    return;
                }
                doRequest(1923);
                break;
            case R.id.imageCodeCancel:
                imageCodeLayout.setVisibility(View.GONE);
                break;
            case R.id.imageCodeConfirm:
                if (ButtonUtils.isFastDoubleClick(R.id.imageCodeConfirm)) {
                    return;
                }
                // An empty code is rejected locally; otherwise 1924 asks the server to check it.
                if (StringUtils.isEmpty(imageCodeInput.getText().toString().trim())) {
                    ToastUtils.show(mContext, "请输入验证码", 1000);
                    return;
                }
                doRequest(1924);
                break;
            case R.id.supplement_content_more://补货券规则
                showSupplementDialog(supplementTip);
                break;
            case R.id.servicePhone://拨打客服电话
                if (ButtonUtils.isFastDoubleClick(R.id.servicePhone)) {
                    return;
                }
                isCallPhone(Model.serviceNumber);
                break;
            case R.id.cancelBtn://取消报价
                if (ButtonUtils.isFastDoubleClick(R.id.cancelBtn)) {
                    return;
                }
                bidCancelDialog();
                break;
            case R.id.robBtn://抢单或报价
                if (ButtonUtils.isFastDoubleClick(R.id.robBtn)) {
                    return;
                }

                long start_time = TimeUtils.parseStringToMillis(mGoodsData.getStart_time());
                long end_time = TimeUtils.parseStringToMillis(mGoodsData.getEnd_time());
                long startSpareCurrentTime = start_time - Model.currentTime;
                String[] belongs = new String[]{"报价", "抢单"};
                boolean belong = mGoodsData.getRelease_type() == 0;
                // Before the start time the tap only shows a toast; after the end time nothing
                // here blocks it.
                if (startSpareCurrentTime > 0) {
                    String showTip = belong ? "报价未开始" : "抢单未开始";
                    ToastUtils.show(mContext, "" + showTip, 1000);
                    return;
                }

                int user_role_id = (Integer) SPUtils.get(mContext, "user_role_id", -1);
                // Vehicle orders allow 1 vehicle and ton orders the remaining tonnage. Example:
                // vehicle order with 5 left shows "最多可承运1车" for role 3 and "5车" for other roles.
                int maxValue = mGoodsData.getCarrier_mode() == 0 ? 1 : (int) mGoodsData.getSurplus_demand();//普通用户接单单车最大数量1
                if (belong) {//报价
                    String name = "";
                    if (mGoodsData.getQuotation_id() >= 1 && mGoodsData.getQuotation_state() == 0) {
                        // With a pending quotation the tip also shows the last price and, when
                        // set, the carried amount.
                        name = "\n我的上次报价" + (isTax ? CommonUtils.priceRetain(mGoodsData.getQuotation_tax_price()) : CommonUtils.priceRetain(mGoodsData.getQuotation_price())) + (mGoodsData.getValuation_method() == 1 ? "元/车" : "元/吨");
                        if (mGoodsData.getQuotation_carrier_number() > 0) {
                            name = name + "，承运" + mGoodsData.getQuotation_carrier_number() + (mGoodsData.getCarrier_mode() == 0 ? "车" : "吨");
                        }
                    }
                    // A zero price ceiling reads "报价无上限"; otherwise the ceiling is shown in the
                    // same unit as the order price.
                    String price1 = mGoodsData.getPrice() == 0 ? "报价无上限" : "报价上限为" + (mGoodsData.getValuation_method() == 1 ? "包车价" : "单价") + (isTax ? CommonUtils.priceRetain(mGoodsData.getTax_price()) : CommonUtils.priceRetain(mGoodsData.getPrice())) + (mGoodsData.getValuation_method() == 1 ? "元/车" : "元/吨");
                    String price2 = price1 + "，\n最多可承运" + (user_role_id == 3 ? maxValue : (int) mGoodsData.getSurplus_demand()) + (mGoodsData.getCarrier_mode() == 0 ? "车" : "吨");
                    String price2_tip = "";
                    if (user_role_id == 1 || user_role_id == 2 || user_role_id == 3) {
                        price2_tip = "\n派单时若无可用车辆，系统将自动取消您的订单";
                    }
                    // Pooled orders drop the fee line. This clears the field itself, so later
                    // dialogs lack it too.
                    if (mGoodsData.getIf_splicing() == 1) {
                        shippingMessageFeeTip = "";
                    }
                    String price = shippingMessageFeeTip + price2 + name + price2_tip;
                    // price_type 1 is an inquiry order: a notice must be confirmed first, and
                    // confirming opens the bid dialog.
                    if (mGoodsData.getPrice_type() == 1) {
                        alertView = new AlertView("温馨提示", "感谢您参与线路报价，此单为询价单，请您填报合理的运费价格，在您的运价被采纳后平台可能会联系您，请保持手机畅通", null, new String[]{"取消", "确定"}, null, mContext, AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
                            @Override
                            public void onItemClick(Object o, int position) {
                                if (position == 0) {
                                    alertView.dismissImmediately();
                                } else if (position == 1) {
                                    showRobDialog(belong, 1902, belong ? "报价" : "抢单", price, "请输入承运" + (mGoodsData.getValuation_method() == 1 ? "包车价(元/车)" : "单价(元/吨)"));
                                    alertView.dismissImmediately();
                                }
                            }
                        });
                        alertView.show();
                    } else {
                        showRobDialog(belong, 1902, belong ? "报价" : "抢单", price, "请输入承运" + (mGoodsData.getValuation_method() == 1 ? "包车价(元/车)" : "单价(元/吨)"));
                    }
                } else {//抢单
                    String price1 = (mGoodsData.getValuation_method() == 1 ? "包车价" : "单价") + (isTax ? CommonUtils.priceRetain(mGoodsData.getTax_price()) : CommonUtils.priceRetain(mGoodsData.getPrice())) + (mGoodsData.getValuation_method() == 1 ? "元/车" : "元/吨") + "，";
                    // Pooled orders leave out the price line and show only the maximum amount.
                    String price2 = (mGoodsData.getIf_splicing() == 1 ? "" : price1) + "\n最多可承运" + (user_role_id == 3 ? maxValue : (int) mGoodsData.getSurplus_demand()) + (mGoodsData.getCarrier_mode() == 0 ? "车" : "吨");
                    if (mGoodsData.getIf_splicing() == 1) {
                        shippingMessageFeeTip = "";
                    }
                    // Saved in the field because the captcha paths open the grab dialog later,
                    // from their own callbacks.
                    mStrRobTip = shippingMessageFeeTip + price2;
                    // The image-code path fetches a code and shows its panel with an empty input.
                    // The action path opens the web captcha dialog. Without verification the grab
                    // dialog opens at once.
                    if (isNeedNumCode) {
                        if (order_verification_method.equals("word")) {
                            doRequest(1923);
                            imageCodeLayout.setVisibility(View.VISIBLE);
                            imageCodeInput.setText("");
                        } else if (order_verification_method.equals("action")) {
                            initTCaptchaView();
                        } else {
                            BLogUtils.e(TAG, "======不是数字和行为验证码========");
                        }
                    } else {//不需要展示验证码
                        showRobDialog(false, 1902, "抢单", mStrRobTip, "");
                    }
                }
                break;
        }
    }

    //输入报价弹窗
    EditText editText, editCarNum;

    /**
     * Opens the shared input dialog. A bid (isBid) asks for a price and a carried amount; a grab
     * asks only for the amount. Confirming validates the input and sends 1903, 1904 or 1902.
     */
    private void showRobDialog(boolean isBid, final int requestCode, String title, final String tip, String hint) {
        // The dialog is built once and reused, so each call must reset every field it relies on.
        if (mModifyDialog == null)
            mModifyDialog = new AlertDialog(mContext).builder();

        mModifyDialog.setTitle(isBid ? (title + (mGoodsData.getValuation_method() == 1 ? "（包车价）" : "（单价）")) : title);
        // A coupon message is appended in parentheses only when coupon_state is "1".
        if (coupon_state.equals("1")) {
            mModifyDialog.setMsg(tip + "\n(" + coupon_msg + ")");
        } else {
            mModifyDialog.setMsg(tip);
        }

        String msg_oil = "";
        // Orders that pay part of the freight as an oil card get an extra line.
        if (mGoodsData.getIfHaveOilCard() == 1) {
            msg_oil += "\n本单将有部分运费，作为油卡发放";
        }
        if (!StringUtils.isEmpty(msg_oil)) {
            mModifyDialog.setMsg2(msg_oil);
        }
        mModifyDialog.setEditText("", hint);
        editText = mModifyDialog.getEdittxt_result();
        if (isBid) {
            // With the decimal permission the price allows two decimal places through setNumDigit;
            // otherwise only digits.
            if (canInputDecimal) {
                setNumDigit(editText, 2);
                editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            } else {
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
            }

            mModifyDialog.setShowEditText(true);
            editText.setText("");
            editText.requestFocus();
        } else {
            mModifyDialog.setShowEditText(false);
        }
        //设置承运车数/吨
        editText.setVisibility(View.GONE);
        editCarNum = mModifyDialog.getEdittxt_result2();
        editCarNum.setVisibility(View.VISIBLE);
        editCarNum.setInputType(InputType.TYPE_CLASS_NUMBER);
        mModifyDialog.setEditText2("", mGoodsData.getCarrier_mode() == 0 ? "请输入承运车数" : "请输入承运吨数");

        // Role 3 may not change the vehicle count. Other roles get an editable field prefilled
        // with 1.
        int user_role_id = (Integer) SPUtils.get(mContext, "user_role_id", 0);
        if (user_role_id == 3) {//普通用户不允许抢多车单
            isRobManyCar = false;
        } else {
            isRobManyCar = true;
        }
        if (mGoodsData.getCarrier_mode() == 0) {//车单
            if (isRobManyCar) {
                editCarNum.setText("1");
                setEditOperable(editCarNum, true);
            } else {
                editCarNum.setText("1");
                setEditOperable(editCarNum, false);
            }
            // Inquiry orders (release_type 0, price_type 1) lock the amount at the total demand.
            if (mGoodsData.getRelease_type() == 0 && mGoodsData.getPrice_type() == 1) {//询价框架
                editCarNum.setText("" + (int) mGoodsData.getTotal_demand());
                setEditOperable(editCarNum, false);
            }
        } else {
            //吨单
            int carNum;
            // Ton orders suggest a full vehicle load, or the rest if less remains. Example: 20.5
            // tons left with a 33-ton load suggests 20.
            carNum = singleCarTonnage;//默认为单车承载吨数
            if (mGoodsData.getSurplus_demand() < singleCarTonnage) {
                //剩余量<单车载重
                carNum = (int) mGoodsData.getSurplus_demand();
            }
            editCarNum.setText("" + carNum);
            editCarNum.setEnabled(true);
            editCarNum.setFocusable(true);
            if (mGoodsData.getRelease_type() == 0 && mGoodsData.getPrice_type() == 1) {//询价框架
                editCarNum.setText("" + (int) mGoodsData.getTotal_demand());
                setEditOperable(editCarNum, false);
            }
        }
        mModifyDialog.setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Checks run in order and stop at the first failure: bid price empty, zero, over the
        // ceiling or over 100000, then the amount empty, zero or above the remaining demand.
        mModifyDialog.setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (requestCode == 1902) {
                    if (isBid) {//报价
                        if (StringUtils.isEmpty(editText.getText().toString())) {
                            ToastUtils.show(mContext, "请输入承运价格", 1000);
                            return;
                        }
                        if (Float.parseFloat(editText.getText().toString().trim()) == 0) {
                            ToastUtils.show(mContext, "请输入大于0的有效价格", 1000);
                            return;
                        }
                        // Example: ceiling 500 and entry 520 is rejected. The ceiling is tax_price
                        // when isTax is set.
                        if (mGoodsData.getPrice() != 0F && Float.parseFloat(editText.getText().toString().trim()) > (isTax ? mGoodsData.getTax_price() : mGoodsData.getPrice())) {
                            ToastUtils.show(mContext, "价格不能高于货主最高价", 1000);
                            return;
                        }
                        // With no ceiling set, a single bid is capped at 100000.
                        if (mGoodsData.getPrice() == 0F && Float.parseFloat(editText.getText().toString().trim()) > 100000) {
                            ToastUtils.show(mContext, "该模式下，最多单次报价10万元", 1000);
                            return;
                        }
                    }
                    if (StringUtils.isEmpty(editCarNum.getText().toString())) {//承运车数
                        ToastUtils.show(mContext, mGoodsData.getCarrier_mode() == 0 ? "请输入承运车数!" : "请输入承运吨数!", 1000);
                        editCarNum.requestFocus();
                        return;
                    } else {
                        if (Integer.parseInt(editCarNum.getText().toString().trim()) <= 0) {
                            ToastUtils.show(mContext, mGoodsData.getCarrier_mode() == 0 ? "承运车数不能为0!" : "承运吨数不能为0!", 1000);
                            return;
                        }

                        // The whole-number entry is compared with the possibly fractional
                        // remainder. Example: 3.5 tons left rejects 4 and accepts 3.
                        if (Integer.parseInt(editCarNum.getText().toString().trim()) > mGoodsData.getSurplus_demand()) {
                            ToastUtils.show(mContext, mGoodsData.getCarrier_mode() == 0 ? "承运车数不能超过剩余车数!" : "承运吨数不能超过剩余吨数!", 1000);
                            return;
                        }

                    }
                    String carNum = editCarNum.getText().toString();
                    if (StringUtils.isEmpty(carNum)) {
                        carNum = "1";
                    }

                    if (isBid) {//报价
                        // Without a previous quotation (id below 1) a new bid is saved with 1903;
                        // otherwise the existing one is changed with 1904.
                        if (mGoodsData.getQuotation_id() < 1) {
                            doRequest(1903, editText.getText().toString(), carNum);
                        } else {
                            doRequest(1904, editText.getText().toString(), carNum);
                        }
                    } else {
                        doRequest(1902, carNum);
                    }

                    // The first input is cleared before dismissing, so the reused dialog opens
                    // empty next time.
                    mModifyDialog.setEditText("", hint);
                    mModifyDialog.dismis();
                }
            }
        });
        mModifyDialog.show();
    }

    // Copy of the request parameters without the session token, for logging
    private Map<String, Object> withoutToken(Map<String, Object> params) {
        Map<String, Object> copy = new HashMap<>(params);
        copy.remove("token");
        return copy;
    }

    /**
     * Builds and sends the request for requestCode; the reply comes back to httpCallBack with the
     * same code. params are positional: the order id for 1913; price then amount for 1903 and
     * 1904; the amount for 1902. Most branches send token and deviceId and log the rest. Codes not
     * listed do nothing.
     */
    @Override
    public void doRequest(int requestCode, Object... params) {
        ArrayList list = new ArrayList<>();
        HashMap<String, Object> params2 = new HashMap<>();
        String sign2;
        switch (requestCode) {
            default:
                break;
            case 1618://小数点权限
                params2.put("token", (String) SPUtils.get(mContext, "token", ""));
                params2.put("deviceId", CommonUtils.getUUID(mContext));
                params2.put("url", "/oms/qutation/decimal");
                String js = JsonUtil.objectToJson(withoutToken(params2));
                BLogUtils.e(TAG, "getHavePermissionJson=" + js);
                new OkHttpUtils().postFormContext(requestCode + "", "https://api.freight.example/api/user/havePermission.htm", params2, list, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
            case 1926://信息费
                params2.put("token", (String) SPUtils.get(mContext, "token", ""));
                params2.put("deviceId", CommonUtils.getUUID(mContext));
                params2.put("shipping_id", "" + mGoodsData.getId());

                String shipSign = JsonUtil.objectToJson(withoutToken(params2));
                BLogUtils.e(TAG, "shippingMessageFeeJson=" + shipSign);
                new OkHttpUtils().postFormContext(requestCode + "", "https://api.freight.example/api/messageFee/IdMessageFeeShipping.htm", params2, list, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
            case 1924://校验验证码
                showDialog();
                params2.put("token", (String) SPUtils.get(mContext, "token", ""));
                params2.put("deviceId", CommonUtils.getUUID(mContext));
                params2.put("id", "" + mGoodsData.getId());
                params2.put("kaptcha", "" + imageCodeInput.getText().toString().trim());
                sign2 = JsonUtil.objectToJson(withoutToken(params2));
                BLogUtils.e(TAG, "imageCodeIsCorrectJson=" + sign2);
                new OkHttpUtils().postFormContext(requestCode + "", "https://api.freight.example/api/oderUpper/ifkap.htm", params2, list, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
            case 1923://获取验证码
                showDialog();
                params2.put("token", (String) SPUtils.get(mContext, "token", ""));
                params2.put("deviceId", CommonUtils.getUUID(mContext));
                params2.put("id", "" + mGoodsData.getId());
                sign2 = JsonUtil.objectToJson(withoutToken(params2));
                BLogUtils.e(TAG, "imageCodeJson=" + sign2);
                new OkHttpUtils().postFormContext(requestCode + "", "https://api.freight.example/api/oderUpper/kaptcha.htm", params2, list, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
            case 1913://查询单个货源信息
                // Only the first detail load shows a spinner here; the pager listener shows its
                // own before its reloads.
                if (isFirstIn) {
                    showDialog();
                }
                params2.put("token", (String) SPUtils.get(mContext, "token", ""));
                params2.put("deviceId", CommonUtils.getUUID(mContext));
                params2.put("id", "" + params[0]);
                params2.put("operator", SPUtils.get(mContext, "user_id", ""));
                String sign3 = JsonUtil.objectToJson(withoutToken(params2));
                BLogUtils.e(TAG, "singleGoodsJson=" + sign3);
                new OkHttpUtils().postFormContext(requestCode + "", "https://api.freight.example/api/oderUpper/idKapOrderUpper.htm", params2, list, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
            case 1927://查询单据当前状态
                params2.put("token", (String) SPUtils.get(mContext, "token", ""));
                params2.put("deviceId", CommonUtils.getUUID(mContext));
                params2.put("id", "" + mGoodsData.getId());
                sign2 = JsonUtil.objectToJson(withoutToken(params2));
                BLogUtils.e(TAG, "singleGoodsStateJson=" + sign2);
                new OkHttpUtils().postFormContext(requestCode + "", "https://api.freight.example/api/oderUpper/idStateOrderUpper.htm", params2, list, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
            case 2301://调度接口（单）
                showDialog();
                // The dispatch endpoint takes a JSON list as a string; here it holds one entry
                // built from the grab reply.
                ArrayList<AssignActivity.DispatchData> disList = new ArrayList<>();
                AssignActivity.DispatchData dis = new AssignActivity.DispatchData();
                params2.put("token", (String) SPUtils.get(mContext, "token", ""));
                params2.put("deviceId", CommonUtils.getUUID(mContext));
                params2.put("orderId", autoDispatchData.getOrderId());
                dis.setDispatch_owner_name(StringUtils.isEmpty(autoDispatchData.getDispatch_owner_name()) ? "" : autoDispatchData.getDispatch_owner_name());
                dis.setDispatch_owner_phone(StringUtils.isEmpty(autoDispatchData.getDispatch_owner_phone()) ? "" : autoDispatchData.getDispatch_owner_phone());
                // The owner state is sent only for invoiced orders ("1") and defaults to "0" when
                // empty.
                if (autoDispatchData.getIf_invoice().equals("1")) {
                    dis.setDispatch_owner_state(StringUtils.isEmpty(autoDispatchData.getDispatch_owner_state()) ? "0" : autoDispatchData.getDispatch_owner_state());
                }
                dis.setConveyanceId(autoDispatchData.getConveyanceId());
                dis.setDriverUserId(autoDispatchData.getDriverUserId());
                dis.setWeight(autoDispatchData.getWeight());
                // if_service "1" maps to insurance 1; any other value maps to 2.
                dis.setIf_insurance("1".equals(autoDispatchData.getIf_service()) ? 1 : 2);

                disList.add(dis);
                params2.put("disListStr", JsonUtil.objectToJson(disList));
                params2.put("contactNumber", "");
                params2.put("if_service", autoDispatchData.getIf_service());
                String dis_sign = JsonUtil.objectToJson(withoutToken(params2));
                BLogUtils.e(TAG, "dispatchJson=" + dis_sign);
                new OkHttpUtils().postFormContext(requestCode + "", "https://api.freight.example/api/dispatch/add.htm", params2, list, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
            case 19011://拼车 列表查询接口
                params2.put("token", (String) SPUtils.get(mContext, "token", ""));
                params2.put("deviceId", CommonUtils.getUUID(mContext));
                params2.put("shipping_id", mGoodsData.getId());
                sign2 = JsonUtil.objectToJson(withoutToken(params2));
                BLogUtils.e(TAG, "spellGoodsListJson=" + sign2);
                new OkHttpUtils().postFormContext(requestCode + "", "https://api.freight.example/api/shipping/carrierPhShippingList.htm", params2, list, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
            case 1915://取消报价
                showDialog();
                params2.put("token", (String) SPUtils.get(mContext, "token", ""));
                params2.put("deviceId", CommonUtils.getUUID(mContext));
                params2.put("shipping_id", "" + mGoodsData.getId());
                params2.put("id", "" + mGoodsData.getQuotation_id());
                // The same update endpoint as 1904; state "2" marks the quotation withdrawn.
                params2.put("state", "2");
                sign2 = JsonUtil.objectToJson(withoutToken(params2));
                BLogUtils.e(TAG, "bidCancelJson=" + sign2);
                new OkHttpUtils().postFormContext(requestCode + "", "https://api.freight.example/api/qutation/update.htm", params2, list, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
            case 1905://报价计算接口
                params2.put("token", (String) SPUtils.get(mContext, "token", ""));
                params2.put("deviceId", CommonUtils.getUUID(mContext));
                params2.put("id", "" + mGoodsData.getId());
                sign2 = JsonUtil.objectToJson(withoutToken(params2));
                BLogUtils.e(TAG, "bidCalculateJson=" + sign2);
                new OkHttpUtils().postFormContext(requestCode + "", "https://api.freight.example/api/qutation/getIdcount.htm", params2, list, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
            case 1904://报价修改接口
                showDialog();
                params2.put("token", (String) SPUtils.get(mContext, "token", ""));
                params2.put("deviceId", CommonUtils.getUUID(mContext));
                params2.put("shipping_id", "" + mGoodsData.getId());
                params2.put("id", "" + mGoodsData.getQuotation_id());
                params2.put("tax_point", mGoodsData.getTax_point());
                if (isTax) {
                    params2.put("tax_price", params[0]);
                } else {
                    params2.put("price", params[0]);
                }
                params2.put("carrier_number", params[1]);
                sign2 = JsonUtil.objectToJson(withoutToken(params2));
                BLogUtils.e(TAG, "modifyBidJson=" + sign2);
                new OkHttpUtils().postFormContext(requestCode + "", "https://api.freight.example/api/qutation/update.htm", params2, list, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
            case 1903://报价接口
                showDialog();
                params2.put("token", (String) SPUtils.get(mContext, "token", ""));
                params2.put("deviceId", CommonUtils.getUUID(mContext));
                params2.put("shipping_id", "" + mGoodsData.getId());
                params2.put("tax_point", mGoodsData.getTax_point());
                if (isTax) {
                    params2.put("tax_price", params[0]);
                } else {
                    params2.put("price", params[0]);
                }
                params2.put("carrier_number", params[1]);
                sign2 = JsonUtil.objectToJson(withoutToken(params2));
                BLogUtils.e(TAG, "bidJson=" + sign2);
                new OkHttpUtils().postFormContext(requestCode + "", "https://api.freight.example/api/qutation/save.htm", params2, list, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
            case 1902://主动抢单
                // Repeated grab requests within the interval checked by DataReqInterceptUtils are
                // dropped before any spinner shows.
                if (DataReqInterceptUtils.isFastDoubleRequest(1902)) {
                    return;
                }
                showDialog();
                params2.put("token", (String) SPUtils.get(mContext, "token", ""));
                params2.put("deviceId", CommonUtils.getUUID(mContext));
                params2.put("id", "" + mGoodsData.getId());
                params2.put("total_demand", params[0]);
                // The image code, the web-captcha ticket and randstr are all sent; whichever path
                // was not used sends its current or empty value.
                params2.put("kaptcha", "" + imageCodeInput.getText().toString().trim());
                params2.put("ticket", tCaptcha_ticket);
                params2.put("randstr", randstr);
                sign2 = JsonUtil.objectToJson(withoutToken(params2));
                BLogUtils.e(TAG, "robJson=" + sign2);
                new OkHttpUtils().postFormContext(requestCode + "", "https://api.freight.example/api/oderUpper/robAdd.htm", params2, list, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
            case 2001://获取系统时间
                if (DataReqInterceptUtils.isFastDoubleRequest(2001)) {
                    return;
                }
                // The time endpoint gets an empty JSON object as its body.
                String sign = JsonUtil.objectToJson(params2);
                new OkHttpUtils().postJson(requestCode + "", "https://api.freight.example/base/common/getSysTimestamp.htm", sign, requestCode, httpCallBack);
                break;
        }
    }

    //拼车提示
    private String spellTip = "";

    /**
     * Adds a watcher that enforces a number format as the user types. More than numDigit decimals
     * are cut: "12.345" becomes "12.34". A lone "." becomes "0.". A leading zero not followed by
     * "." is reduced to "0": "05" becomes "0". Each setText calls the watcher again, and the new
     * text already passes every check, so it stops there.
     */
    public void setNumDigit(final EditText editText, final int numDigit) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > numDigit) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + numDigit + 1);
                        editText.setText(s);
                        editText.setSelection(s.length());
                    }
                }
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    editText.setText(s);
                    editText.setSelection(2);
                }

                if (s.toString().startsWith("0") && s.toString()
                        .trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        editText.setText(s.subSequence(0, 1));
                        editText.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * A locked field stays clickable but cannot take focus or show a cursor, so its prefilled
     * value cannot be edited.
     */
    private void setEditOperable(EditText editText, boolean isEdit) {
        if (isEdit) {
            editText.setFocusable(true);
            editText.setCursorVisible(true);
            editText.setFocusableInTouchMode(true);
        } else {
            editText.setCursorVisible(false);
            editText.setFocusable(false);//不可编辑
            editText.setFocusableInTouchMode(false);
            editText.setClickable(true);
        }
    }

    /**
     * 有拨打电话权限则直接拨打，否则先提示申请权限
     *
     * @param phoneNumber
     */
    private void isCallPhone(String phoneNumber) {
        // With CALL_PHONE already granted the call starts at once. Otherwise an explanation dialog
        // comes first, and confirming it starts the permission request.
        if (XXPermissions.isGrantedPermissions(mContext, Manifest.permission.CALL_PHONE)) {
            callPhone(phoneNumber);
        } else {
            alertView = new AlertView("温馨提示", "需要申请使用您的拨打电话权限，是否同意使用？", null, new String[]{"取消", "确定"}, null, mContext, AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
                @Override
                public void onItemClick(Object o, int position) {
                    if (position == 0) {
                        alertView.dismissImmediately();
                    } else if (position == 1) {
                        alertView.dismissImmediately();
                        callPhone(phoneNumber);
                    }
                }
            });
            alertView.show();
        }
    }

    /**
     * Asks for CALL_PHONE through XXPermissions and dials only when it is granted. A permanent
     * denial offers the system settings page; an ordinary denial only logs.
     */
    private void callPhone(String phoneNumber) {
        XXPermissions.with(mContext)
                .permission(Manifest.permission.CALL_PHONE)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List permissions, boolean all) {
                        CommonUtils.callPhone(mContext, phoneNumber);
                        BLogUtils.e(TAG, "用户同意了拨打电话权限");
                    }

                    @Override
                    public void onDenied(List permissions, boolean never) {
                        if (never) {
                            BLogUtils.e(TAG, "用户永久拒绝了拨打电话权限");
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            alertView = new AlertView("温馨提示", "请到手机的设置页面打开【拨打电话】\n权限后才可以进行后续操作，是否去设置？", null, new String[]{"取消", "确定"}, null, mContext, AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
                                @Override
                                public void onItemClick(Object o, int position) {
                                    if (position == 0) {
                                        alertView.dismissImmediately();
                                    } else if (position == 1) {
                                        alertView.dismissImmediately();
                                        XXPermissions.startPermissionActivity(mContext, Manifest.permission.CALL_PHONE);
                                    }
                                }
                            });
                            alertView.show();
                        } else {
                            BLogUtils.e(TAG, "获取拨打电话权限失败");
                        }
                    }
                });
    }

    /**
     * Umeng page tracking keyed by TAG; onPause ends the same page.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
        // Closing the spinner when leaving keeps it from staying on screen after the page is
        // hidden.
        disDialog();
    }

    /**
     * Full-screen dialog with a transparent background, showing the local captcha page in a
     * WebView with JavaScript on and no cache. The page reports through the "jsBridge" object; its
     * JSON gives ticket and randstr, which are stored for 1902 before the grab dialog opens.
     */
    private void initTCaptchaView() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_webview);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawable(new ColorDrawable(0x00000000));
            window.getAttributes();
        }
        WebView webView = dialog.findViewById(R.id.dialogWebView);
        webView.setBackgroundColor(0);
        webSettings = webView.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new JsBridge(dialog, new TCaptchaCallBack() {
            @Override
            public void getTicket(String json) {
                TCaptChaData data = JsonUtil.jsonToBean(json, TCaptChaData.class);
                tCaptcha_ticket = data.getTicket();
                randstr = data.getRandstr();
                BLogUtils.e(TAG, "tCaptcha_ticket=" + data.getTicket());
                ToastUtils.show(mContext, "验证成功", 1000);
                showRobDialog(false, 1902, "抢单", mStrRobTip, "");
            }
        }), "jsBridge");
        webView.loadUrl("file:///android_asset/captcha.html");
        dialog.show();
    }

    /**
     * Web-captcha results sent with every grab request. Both stay empty until the captcha
     * succeeds.
     */
    private String tCaptcha_ticket = "";
    private String randstr = "";

    /**
     * Linear manager that records child widths after each layout and sums them to compute a scroll
     * offset.
     */
    public class OffsetLinearLayoutManager extends LinearLayoutManager {

        @Override
        public void onLayoutCompleted(RecyclerView.State state) {
            super.onLayoutCompleted(state);
            int childCount = getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childAt = getChildAt(i);
                // Keys are child indexes within the visible window, not adapter positions, and an
                // entry is overwritten on every layout pass.
                widthMap.put(i, childAt.getWidth());
            }
        }

        /**
         * Offset = widths stored for keys 0 to first-1, plus how far the first visible child has
         * moved left. Example: widths of 300 each, first visible 2 at x -50 gives 600+50 = 650.
         * Any exception returns 0.
         */
        @Override
        public int computeVerticalScrollOffset(RecyclerView.State state) {
            if (getChildCount() == 0) {
                return 0;
            }
            try {
                //extra为求出的偏移值
                int extra = 0;
                int first = findFirstVisibleItemPosition();
                View this_view = findViewByPosition(first);
                extra = -(int) this_view.getX();
                for (int i = 0; i < first; i++) {
                    extra += widthMap.get(i) == null ? 0 : widthMap.get(i);
                }
                return extra;
            } catch (Exception e) {
                return 0;
            }

        }

        //列表项的宽度
        private Map<Integer, Integer> widthMap = new HashMap();

        public OffsetLinearLayoutManager(Context context) {
            super(context);
        }

    }


    /**
     * Two row types share the address list: type 1 is an address header and type 2 a goods line.
     * Both are built by convertToMultiData.
     */
    private class MultiRecycleAdapter extends BaseMultiItemQuickAdapter<MultiGoodsDetailAddressData, BaseViewHolder> {

        public MultiRecycleAdapter(List<MultiGoodsDetailAddressData> data) {
            super(data);
            addItemType(1, R.layout.item_detail_address_new_layout);
            addItemType(2, R.layout.item_detail_goods_type_new_layout);
        }

        @Override
        protected void convert(BaseViewHolder helper, final MultiGoodsDetailAddressData item) {
            switch (helper.getItemViewType()) {
                case 1://地址
                    int position = helper.getLayoutPosition();
                    GoodsAddressData goodsAddressData = item.getGoodsAddressData();
                    helper.setText(R.id.loading_address, goodsAddressData.getStart_total_address());
                    helper.setText(R.id.destination_address, goodsAddressData.getEnd_total_address());
                    helper.setText(R.id.distance, CommonUtils.kilometreRetain(goodsAddressData.getMileage()) + "公里");

                    // BaseViewHolder.setGone hides the view when passed false, so the contact
                    // block never shows here. The divider is hidden only above the first row.
                    helper.setGone(R.id.contact_layout, false);
                    helper.setGone(R.id.divide_line, position == 0 ? false : true);

                    GoodsAddressData goodsAddressData2 = item.getGoodsAddressData();

                    // An empty latest arrival time shows "无".
                    helper.setText(R.id.arrive_factory_time, StringUtils.isEmpty(goodsAddressData2.getLatest_arrive_time()) ? "无" : goodsAddressData2.getLatest_arrive_time());
                    break;
                case 2://货物
                    GoodsNameData goodsNameData = item.getGoodsNameData();

                    // A non-empty model is appended in parentheses after the goods name.
                    String model = !StringUtils.isEmpty(goodsNameData.getGoods_model()) ? ("(" + goodsNameData.getGoods_model() + ")") : "";
                    helper.setText(R.id.goods_type, goodsNameData.getGoods_name() + model);
                    helper.setText(R.id.goods_tonnage, goodsNameData.getTotal_amount() + goodsNameData.getMeter_unit());
                    helper.setOnClickListener(R.id.btnGoodsInfo, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mIntent = new Intent(mContext, GoodsInfoActivity.class);
                            mIntent.putExtra("from", "shipping");
                            mIntent.putExtra("id", mGoodsData.getId());
                            startActivity(mIntent);
                        }
                    });

                    // Orders with if_splicings above 0 show the detail button and hide the info
                    // button; others show the info button. Both open a goods screen for the
                    // current order id.
                    helper.setGone(R.id.btnGoodsDetail, mGoodsData.getIf_splicings() > 0);
                    helper.setGone(R.id.btnGoodsInfo, mGoodsData.getIf_splicings() > 0 ? false : true);
                    helper.setOnClickListener(R.id.btnGoodsDetail, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mIntent = new Intent(mContext, GoodsInfoPanhuaActivity.class);
                            mIntent.putExtra("from", "shipping");
                            mIntent.putExtra("id", mGoodsData.getId());
                            startActivity(mIntent);
                        }
                    });

                    break;
            }
        }
    }
}
