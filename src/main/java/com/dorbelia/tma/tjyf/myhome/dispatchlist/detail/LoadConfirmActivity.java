/*
 * Runs the load-confirmation screen for one dispatch. It reads the dispatch and the current
 * address group from the launching intent, pre-fills the tonnage, shows which loading photos are
 * required, and finally posts the load confirmation. Side requests run alongside it: goods details
 * (1961), the address-change and pooled-order state (2230, re-sent from onStart) and a
 * prepaid-freight estimate (2326, re-sent as the tonnage is edited). Every request goes through
 * doRequest and comes back to the one httpCallBack, switched on the same code. Photo and detail
 * screens are started for a result, and onActivityResult either replaces the address data or
 * re-sends the matching query.
 */
package com.dorbelia.tma.tjyf.myhome.dispatchlist.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.allen.library.SuperTextView;
import com.amap.api.services.core.LatLonPoint;
import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.common.base.BaseActivity;
import com.common.utils.BLogUtils;
import com.common.utils.CommonUtils;
import com.common.utils.JsonUtil;
import com.common.utils.MapUtil;
import com.common.utils.OkHttpUtils;
import com.common.utils.ProgressUtil;
import com.common.utils.SPUtils;
import com.common.utils.StringUtils;
import com.common.utils.ToastUtils;
import com.common.utils.colorphrase.ColorPhrase;
import com.common.view.ClearEditText;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.PhotoShowActivity;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.TakePhotoActivity;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.myhome.advancefreight.AdvanceNewHelpActivity;
import com.dorbelia.tma.tjyf.myhome.assignlist.entity.DispatchAddressData;
import com.dorbelia.tma.tjyf.myhome.assignlist.entity.DispatchData;
import com.dorbelia.tma.tjyf.myhome.dispatchlist.detail.entity.GoodsInfoNameData;
import com.dorbelia.tma.tjyf.myhome.goods.detail.GoodsInfoActivity;
import com.dorbelia.tma.tjyf.myhome.goods.detail.GoodsInfoData;
import com.dorbelia.tma.tjyf.myolicard.entity.OliStationData;
import com.dorbelia.tma.tjyf.newmine.dangerousgoods.DangerousGoodsActivity;
import com.dorbelia.tma.tjyf.utils.AppBranchUtil;
import com.dorbelia.tma.tjyf.utils.ButtonUtils;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * State is held in fields that the click handler, the network callback and the activity-result
 * handler all share, so a value written by a response handler is what the confirm button later
 * validates.
 */
public class LoadConfirmActivity extends BaseActivity{
    private final String TAG = "LoadConfirmActivity";
    private Context mContext;
    /**
     * True when the dispatch's dgList has more than one entry; in that case the prepaid-freight
     * estimate (2326) is never requested, neither at start nor while typing.
     */
    private boolean isMulAddress;
    /**
     * Both coordinates default to 0 when the launching intent omits them, and are forwarded
     * unchanged to the watermark camera and to the submit request.
     */
    private double lon;//装卸车地址经度
    private double lat;//装卸车地址纬度

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.pound_Layout)
    RelativeLayout poundLayout;
    @BindView(R.id.pound)
    ImageView pound;
    @BindView(R.id.pound_tip)
    SuperTextView poundTip;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.carrier_tonnage)
    SuperTextView carrierTonnage;
    @BindView(R.id.tonnage_layout)
    RelativeLayout tonnageLayout;
    @BindView(R.id.tonnage)
    ClearEditText tonnage;
    /**
     * Shared by the tonnage confirmation alert and the map chooser. Each listener dismisses
     * whatever dialog this field holds when it is clicked, so only one of the two should be open
     * at a time.
     */
    AlertView alertView;
    @BindView(R.id.sales_order_Layout)
    RelativeLayout salesOrderLayout;
    @BindView(R.id.sales_order)
    ImageView salesOrder;
    @BindView(R.id.sales_order_tip)
    SuperTextView salesOrderTip;
    @BindView(R.id.pound_list_mark_group)
    LinearLayout poundListMarkGroup;
    @BindView(R.id.pound_list_mark)
    ImageView poundListMark;
    @BindView(R.id.pound_list_mark_tip)
    SuperTextView poundListMarkTip;
    @BindView(R.id.pound_list_mark_one)
    ImageView poundListMarkOne;
    @BindView(R.id.pound_list_mark_two)
    ImageView poundListMarkTwo;
    @BindView(R.id.btnConfirm)
    LinearLayout btnConfirm;
    private Unbinder unbinder;
    @BindView(R.id.photo_type_tip)
    SuperTextView photoTypeTip;
    @BindView(R.id.photo_type_sale)
    TextView photoTypeSale;
    @BindView(R.id.photo_type_car_head)
    TextView photoTypeCarHead;
    @BindView(R.id.photoTypeOneLayout)
    LinearLayout photoTypeOneLayout;
    @BindView(R.id.btnRadioWaterMarkOne)
    TextView btnRadioWaterMarkOne;
    @BindView(R.id.btnRadioSaleOrderOne)
    TextView btnRadioSaleOrderOne;
    @BindView(R.id.btnRadioSaleOrderOneLayout)
    LinearLayout btnRadioSaleOrderOneLayout;
    @BindView(R.id.pound_list_mark_Layout)
    RelativeLayout poundListMarkLayout;
    @BindView(R.id.photo_type_Layout)
    RelativeLayout photoTypeLayout;
    @BindView(R.id.oliStationLayout)
    LinearLayout oliStationLayout;
    @BindView(R.id.oliStationName)
    TextView oliStationName;
    @BindView(R.id.oliStationAddress)
    TextView oliStationAddress;
    @BindView(R.id.oliStationGo)
    LinearLayout oliStationGo;
    @BindView(R.id.oliUseTipLayout)
    LinearLayout oliUseTipLayout;
    @BindView(R.id.oliUseTip)
    TextView oliUseTip;
    @BindView(R.id.btnClose)
    TextView btnClose;
    @BindView(R.id.oliInfoTipLayout)
    LinearLayout oliInfoTipLayout;

    /**
     * Copied from dispatchData in initParameters and sent as the dispatch key with every request.
     */
    private String dispatchId = "";
    /**
     * The initial empty instances are replaced in initParameters by the intent extras.
     * dispatchAddressData is replaced again whenever a photo screen returns a "currentAddress".
     */
    private DispatchData dispatchData = new DispatchData();
    private DispatchAddressData dispatchAddressData = new DispatchAddressData();
    /**
     * Filled only from a successful submit response that carries an oil station; the navigation
     * button reads its coordinates.
     */
    private OliStationData oliStationData = new OliStationData();
    /**
     * Stays empty until TakePhotoActivity returns a path under request 1315. While it is empty,
     * tapping the image opens the camera instead of the viewer, and the empty string is still sent
     * as "poundList".
     */
    private String poundPath = "";
    /**
     * Selects which loading proof the confirm button requires: 1 needs at least one of the three
     * pound_list_mark photos, and 2 needs the sales_order photo. The photo-type buttons switch it
     * between these two values.
     */
    private int photo_type = 0;
    /**
     * Read from the dispatch order. Together with if_invoice it decides whether the photo sections
     * are shown, whether they are checked, and whether photo_type is sent.
     */
    private int carrier_type;
    /**
     * Request codes for the two watermark photo screens; onActivityResult handles both in the same
     * way.
     */
    private final int TYPE_CAR_HERD = 1001;
    private final int TYPE_SALE_ORDER = 1002;
    /**
     * Pooled-order data taken from the 2230 response and reset to empty/0 each time that response
     * arrives. Both values are sent with the submit only when the number is positive and the sync
     * checkbox is selected.
     */
    private String spell_dispatch_id = "";
    private int spell_dispatch_number;
    //ApplyLayout start
    @BindView(R.id.applyLayout)
    LinearLayout applyLayout;
    @BindView(R.id.advanceMoneyTotal)
    TextView advanceMoneyTotal;
    @BindView(R.id.advanceFreightTip)
    TextView advanceFreightTip;
    @BindView(R.id.applyTip)
    TextView applyTip;
    @BindView(R.id.applyDiscountTip)
    TextView applyDiscountTip;
    @BindView(R.id.btnApplyYes)
    TextView btnApplyYes;
    @BindView(R.id.btnApplyNo)
    TextView btnApplyNo;
    //ApplyLayout end

    @BindView(R.id.spellWaterMarkLayout)
    LinearLayout spellWaterMarkLayout;
    @BindView(R.id.spellWaterMarkChoose)
    TextView spellWaterMarkChoose;
    @BindView(R.id.spellWaterMarkTip)
    TextView spellWaterMarkTip;

    //ModifyAddressTipLayout start
    @BindView(R.id.modifyAddressTipLayout)
    LinearLayout modifyAddressTipLayout;
    @BindView(R.id.addressBefore)
    TextView addressBefore;
    @BindView(R.id.addressAfter)
    TextView addressAfter;
    @BindView(R.id.addressApplyLayout)
    LinearLayout addressApplyLayout;
    @BindView(R.id.addressAfterLayout)
    LinearLayout addressAfterLayout;
    @BindView(R.id.btnApplyAddress)
    TextView btnApplyAddress;
    @BindView(R.id.btnApplyAddressModify)
    TextView btnApplyAddressModify;
    //ModifyAddressTipLayout end

    private final int TYPE_APPLY_MODIFY_ADDRESS = 1003;
    private final int TYPE_CONFIRM_GOODS = 1004;

    //GoodsInfoLayout start
    @BindView(R.id.goodsInfoLayout)
    RelativeLayout goodsInfoLayout;
    @BindView(R.id.goodsInfoContent)
    LinearLayout goodsInfoContent;
    @BindView(R.id.goodsConfirmState)
    TextView goodsConfirmState;
    @BindView(R.id.goodsInfoSuper)
    SuperTextView goodsInfoSuper;
    @BindView(R.id.goodsTotalAmount)
    TextView goodsTotalAmount;
    //GoodsInfoLayout end

    private String changePriceTip = "";//更改价格 提示

    /**
     * Reused for every launch and for the result intent; each case builds a fresh Intent before
     * using it.
     */
    private Intent mIntent;

    private int if_invoice; // 发票单：1 是
    @BindView(R.id.btnSeeDangerousGoodsTip)
    TextView btnSeeDangerousGoodsTip;

    /**
     * Reset to 1 before each 1961 response is parsed. The value 2 blocks confirmation for role ids
     * 1 to 3 until the goods screen has been completed.
     */
    private int if_confirm_goods_detail = 1;
    /**
     * Taken from the 1961 response (default 1) and only passed on to GoodsInfoActivity.
     */
    private int if_multi_address = 1;

    /**
     * Both lists are replaced by the 1961 response and passed as extras to GoodsInfoActivity.
     * goodsNameList keeps its old contents when the response has no goods_list.
     */
    private ArrayList<GoodsInfoNameData> goodsNameList = new ArrayList<>();
    private ArrayList<GoodsInfoData> goodsInfoList = new ArrayList<>();

    /**
     * Read from shared preferences, with -1 when absent. Only ids 1, 2 and 3 see the goods block
     * and are blocked by an unconfirmed goods state.
     */
    private int user_role_id = -1;

    @Override
    public void initParameters() {
        // The intent must carry "dispatchData": the dgList size is read straight away, so a
        // missing extra stops here with a NullPointerException.
        mContext = this;
        user_role_id = (int) SPUtils.get(mContext, "user_role_id", -1);
        dispatchData = (DispatchData) getIntent().getSerializableExtra("dispatchData");
        // More than one address group counts as a multi-address dispatch; for example, two entries
        // make this true and one makes it false.
        isMulAddress = dispatchData.getDgList().size() > 1;
        lon = getIntent().getDoubleExtra("lon", 0);
        lat = getIntent().getDoubleExtra("lat", 0);
        dispatchId = dispatchData.getId();
        // The address extra may be absent. Later code either checks it for null or relies on the
        // surrounding try block.
        dispatchAddressData = (DispatchAddressData) getIntent().getSerializableExtra("addressData");
        changePriceTip = getIntent().getStringExtra("changePriceTip");
    }

    @Override
    public void initViews() {
        // The layout must be set before binding, otherwise ButterKnife finds none of the @BindView
        // targets.
        setContentView(R.layout.activity_load_confirm_layout);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        toolbarTitle.setText("" + mContext.getResources().getString(R.string.title_load_confirm));
        toolbar.setNavigationIcon(R.mipmap.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The goods-detail query is sent before the try block, so it still goes out if the setup
        // below throws.
        doRequest(1961);
        // Any exception inside this block is logged and the rest of the block is skipped. The
        // steps after the catch (tonnage formatting, visibility, tip text) still run.
        try {
            photo_type = dispatchData.getPhoto_type();
            photo_type = 1;
            if_invoice = dispatchData.getDispatchOrder().getIf_invoice();
            carrier_type = dispatchData.getDispatchOrder().getCarrier_type();
            // Photo proof applies only to invoice orders (if_invoice 1) whose carrier type is
            // neither 5 nor 50. Every other order hides all photo sections, and the confirm button
            // applies the same condition before checking photos.
            if (if_invoice == 1 && (carrier_type != 5 && carrier_type!=50)) {
                // The type chooser appears only when photo_type is neither 1 nor 2, and the
                // car-head section appears only for type 1.
                photoTypeOneLayout.setVisibility(photo_type != 1 && photo_type != 2 ? View.VISIBLE : View.GONE);
                poundListMarkLayout.setVisibility(photo_type == 1 ? View.VISIBLE : View.GONE);

                salesOrderLayout.setVisibility(View.VISIBLE);
                if (photo_type == 1 || photo_type == 2) {
                } else {
                    photo_type = 1;
                    photoTypeSale.setSelected(false);
                    photoTypeCarHead.setSelected(true);
                    poundListMarkLayout.setVisibility(View.VISIBLE);
                    salesOrderLayout.setVisibility(View.GONE);
                    btnRadioSaleOrderOneLayout.setVisibility(View.VISIBLE);
                    btnRadioWaterMarkOne.setVisibility(View.GONE);
                }
            } else {
                photoTypeOneLayout.setVisibility(View.GONE);
                photoTypeLayout.setVisibility(View.GONE);
                poundListMarkLayout.setVisibility(View.GONE);
                salesOrderLayout.setVisibility(View.GONE);
            }
            // Shows any photos that the address data already holds, for example ones taken in an
            // earlier visit to this screen.
            refreshAddressImage();
            // Carrier mode 1 uses the whole dispatch weight. Other modes sum the amounts of the
            // current address group.
            if (dispatchData != null && dispatchData.getDispatchOrder() != null && dispatchData.getDispatchOrder().getCarrier_mode() == 1) {
                carrierTonnage.setRightString(dispatchData.getDispatch_weight() + " \u5428");
                // Invoice orders are not pre-filled, so the user has to type the loaded weight,
                // unless source_type is 4.
                if (if_invoice != 1 ||
                        dispatchData.getSource_type() == 4) {
                    tonnage.setText(dispatchData.getDispatch_weight() + "");
                }
            } else {
                // Adds up dis_amount over every dgList entry whose start_group_mark matches the
                // current address. A null mark throws, which the catch below logs.
                ArrayList<DispatchAddressData> dgList = new ArrayList<>();
                dgList = (ArrayList<DispatchAddressData>) dispatchData.getDgList();
                if (dispatchAddressData != null) {
                    float amount = 0;
                    for (int i = 0; i < dgList.size(); i++) {
                        if (dgList.get(i).getStart_group_mark().equals(dispatchAddressData.getStart_group_mark())) {
                            String dis_amount = dgList.get(i).getDis_amount();
                            // A comma-separated amount is split and each part added; for example
                            // "10.5,4" adds 14.5. Any part that is not a number throws
                            // NumberFormatException, the outer catch logs it, and the tonnage is
                            // left unset.
                            if (dis_amount.contains(",")) {
                                String[] amounts = dis_amount.split(",");
                                if (amounts.length > 0) {
                                    for (int j = 0; j < amounts.length; j++) {
                                        amount += Float.parseFloat(amounts[j]);
                                    }
                                }
                            } else {
                                // An empty single amount is skipped, and a single value such as
                                // "7" adds 7.
                                if (!StringUtils.isEmpty(dis_amount)) {
                                    amount += Float.parseFloat(dis_amount);
                                }
                            }
                        }
                    }
                    // A zero sum falls back to the address's own amount. A float sum is printed
                    // with a decimal point, so 14 shows as "14.0".
                    carrierTonnage.setRightString("" + (amount != 0 ? amount + "" : dispatchAddressData.getAmount()) + " \u5428");
                    if (if_invoice != 1 ||
                            dispatchData.getSource_type() == 4) {
                        tonnage.setText("" + (amount != 0 ? amount + "" : dispatchAddressData.getAmount()));
                    }
                }
            }
            // The prepaid estimate is requested only for single-address dispatches whose
            // if_prepaid is neither 3 nor 4. It starts from the dispatch weight, and the text
            // watcher repeats it with the typed weight.
            int if_prepaid = dispatchData.getIf_prepaid();
            if (!isMulAddress && if_prepaid != 3 && if_prepaid != 4) {
                doRequest(2326, "" + (dispatchData.getDispatch_weight()));
            }
        } catch (Exception e) {
            BLogUtils.e(TAG, "exception=" + e.getMessage());
        }
        // The watcher is attached only after the pre-fill above, so filling in the weight
        // programmatically does not send a second estimate request.
        setNumDigit(tonnage, 3);
        // Source type 4 hides both tonnage rows. The confirm button then skips the weight checks
        // and supplies a default weight if the field is empty.
        if (dispatchData.getSource_type() == 4) {
            carrierTonnage.setVisibility(View.GONE);
            tonnageLayout.setVisibility(View.GONE);
        } else {
            carrierTonnage.setVisibility(View.VISIBLE);
            tonnageLayout.setVisibility(View.VISIBLE);
        }
        tvTip.getPaint().setFakeBoldText(true);//设置加粗
        tvTip.setText("" + (!StringUtils.isEmpty(changePriceTip) ? (changePriceTip) : ""));
        tvTip.setVisibility(StringUtils.isEmpty(changePriceTip) ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onStart() {
        // Re-queries the address-change and pooled-order state each time the screen becomes
        // visible, including after returning from any launched screen.
        super.onStart();
        doRequest(2230);
    }

    @OnClick({R.id.pound, R.id.pound_tip, R.id.btnConfirm, R.id.photo_type_car_head, R.id.photo_type_sale,
            R.id.pound_list_mark_tip, R.id.pound_list_mark_group, R.id.sales_order, R.id.sales_order_tip,
            R.id.btnRadioWaterMarkOne, R.id.btnRadioSaleOrderOne, 2131298703, R.id.oliUseTipLayout, R.id.btnClose,
            R.id.oliStationGo, R.id.btnApplyYes, R.id.btnApplyNo, R.id.advanceFreightTip, R.id.btnSeeDangerousGoodsTip,
            R.id.btnApplyAddress, R.id.btnApplyAddressModify, R.id.spellWaterMarkChoose, R.id.goodsInfoLayout,
            R.id.goodsInfoSuper, R.id.goodsInfoContent})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Yes and No act as one radio pair. The confirm button requires one of them while
            // applyLayout is visible, and the result flag is taken from Yes.
            case R.id.btnApplyNo:
                btnApplyYes.setSelected(false);
                btnApplyNo.setSelected(true);
                break;
            case R.id.btnApplyYes:
                btnApplyYes.setSelected(true);
                btnApplyNo.setSelected(false);
                break;
            case R.id.btnApplyAddress:
            case R.id.btnApplyAddressModify:
                //编辑添加地址
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnApplyAddress)) {
                    return;
                }
                mIntent = new Intent(mContext, ApplyModifyAddressActivity.class);
                mIntent.putExtra("dispatch_id", dispatchData.getId());
                // A 200 result from this screen re-sends the 2230 query to refresh the address
                // block.
                startActivityForResult(mIntent, TYPE_APPLY_MODIFY_ADDRESS);
                break;
            case R.id.pound:
                // With no photo yet the camera opens under request code 1315. Once a path exists,
                // the stored image is shown through the base image URL plus that path.
                if (StringUtils.isEmpty(poundPath)) {
                    mIntent = new Intent(mContext, TakePhotoActivity.class);
                    mIntent.putExtra("photoPath", poundPath);
                    mIntent.putExtra("requestCode", 1315);
                    startActivityForResult(mIntent, 1315);
                    return;
                }
                mIntent = new Intent(mContext, PhotoShowActivity.class);
                mIntent.putExtra("imageUrl", Model.URL_BASE_IMAGE_PATH + poundPath);
                mIntent.putExtra("title", "\u88c5\u8d27\u51ed\u8bc1");
                mIntent.putExtra("isLocal", false);
                startActivity(mIntent);
                break;
            case R.id.goodsInfoContent:
            case R.id.goodsInfoLayout:
            case R.id.goodsInfoSuper:
                //货物信息
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.goodsInfoLayout)) {
                    return;
                }
                mIntent = new Intent(mContext, GoodsInfoActivity.class);
                mIntent.putExtra("from", "loadconfirm");
                mIntent.putExtra("dispatch_id", dispatchId);
                mIntent.putExtra("if_multi_address", if_multi_address);
                mIntent.putExtra("goodsList", goodsInfoList);
                mIntent.putExtra("goodsNameList", goodsNameList);
                mIntent.putExtra("if_confirm_goods_detail", if_confirm_goods_detail);
                startActivityForResult(mIntent, TYPE_CONFIRM_GOODS);
                break;
            case R.id.pound_tip:
                // Unlike tapping the image itself, this always opens the camera, so an existing
                // photo can be retaken.
                if (ButtonUtils.isFastDoubleClick(R.id.pound_tip)) {
                    return;
                }
                mIntent = new Intent(mContext, TakePhotoActivity.class);
                mIntent.putExtra("photoPath", poundPath);
                mIntent.putExtra("requestCode", 1315);
                startActivityForResult(mIntent, 1315);
                break;
            case R.id.sales_order:
            case R.id.sales_order_tip:
                //拍摄 销售单
                mIntent = new Intent(mContext, TakePhotoWaterMarkActivity.class);
                mIntent.putExtra("dispatchId", dispatchData.getId());
                mIntent.putExtra("photo_type", 2);
                mIntent.putExtra("fromPage", "load");
                mIntent.putExtra("lat", lat);
                mIntent.putExtra("lon", lon);
                mIntent.putExtra("groupMark", dispatchAddressData.getStart_group_mark());
                startActivityForResult(mIntent, TYPE_SALE_ORDER);
                break;
            // Checks run in order and the first failure shows a toast and returns without sending.
            // Any parse error, such as non-numeric text, is caught and logged, and nothing is
            // sent.
            case R.id.btnConfirm:
                try {
                    //点击过快，操作
                    if (ButtonUtils.isFastDoubleClick(R.id.btnConfirm)) {
                        return;
                    }
                    if (dispatchData.getSource_type() != 4) {
                        // The weight must be greater than 0 and at most 300. For example, "0" and
                        // "0." are rejected, "300" passes and "300.001" is rejected.
                        if (StringUtils.isEmpty(tonnage.getText().toString())) {
                            ToastUtils.show(mContext, "\u8bf7\u8f93\u5165\u88c5\u8d27\u5428\u6570", 1000);
                            return;
                        }
                        if (Float.parseFloat(tonnage.getText().toString()) <= 0) {
                            ToastUtils.show(mContext, "\u88c5\u8d27\u5428\u6570\u4e0d\u80fd0\u5428", 1000);
                            return;
                        }
                        if (Float.parseFloat(tonnage.getText().toString()) > 300) {
                            ToastUtils.show(mContext, "\u88c5\u8d27\u5428\u6570\u4e0d\u80fd\u5927\u4e8e300\u5428", 1000);
                            return;
                        }
                    } else if (StringUtils.isEmpty(tonnage.getText().toString())) {
                        // Source type 4 gets a fixed default weight so that the final comparison
                        // and disWeight have a value. Setting the text also fires the watcher,
                        // which can send a 2326 estimate for a single-address dispatch.
                        tonnage.setText("28");
                    }
                    // Role ids 1 to 3 cannot confirm while the goods details are still unconfirmed
                    // (state 2).
                    if (if_confirm_goods_detail == 2) {
                        if (user_role_id == 1 || user_role_id == 2 || user_role_id == 3) {
                            ToastUtils.show(mContext, "\u8bf7\u786e\u8ba4\u8d27\u54c1\u4fe1\u606f", 1000);
                            return;
                        }
                    }
                    //过磅单，提醒
                    if (if_invoice == 1 && (carrier_type != 5 && carrier_type!=50)) {
                        // Type 1 needs at least one of the three car-head photo fields on the
                        // current address, and type 2 needs the sales-order photo.
                        if (photo_type != 1 && photo_type != 2) {
                            ToastUtils.show(mContext, "\u8bf7\u9009\u62e9\u62cd\u6444\u6c34\u5370\u7c7b\u578b", 1000);
                            return;
                        }
                        if (photo_type == 1) {
                            if (StringUtils.isEmpty(dispatchAddressData.getPound_list_mark()) &&
                                    StringUtils.isEmpty(dispatchAddressData.getPound_list_mark_one()) &&
                                    StringUtils.isEmpty(dispatchAddressData.getPound_list_mark_two())) {
                                ToastUtils.show(mContext, "\u8bf7\u62cd\u6444\u88c5\u8d27\u8f66\u5934\u7167\u7247", 1000);
                                return;
                            }
                        } else if (photo_type == 2) {
                            if (StringUtils.isEmpty(dispatchAddressData.getSales_order())) {
                                ToastUtils.show(mContext, "\u8bf7\u62cd\u6444\u88c5\u9500\u552e\u5355", 1000);
                                return;
                            }
                        }
                    }
                    // The prepaid offer, when shown, needs an explicit yes or no before
                    // submitting.
                    if (applyLayout.getVisibility() == View.VISIBLE && !btnApplyYes.isSelected() && !btnApplyNo.isSelected()) {
                        ToastUtils.show(mContext, "\u8bf7\u9009\u62e9\u662f\u5426\u9700\u8981\u9884\u4ed8\u670d\u52a1", 1000);
                        return;
                    }
                    // An invoice order whose typed weight equals the dispatch weight exactly goes
                    // through the warning dialog first. For example, with a dispatch weight of 30,
                    // typing "30" opens the dialog, while "30.5" submits directly.
                    if(if_invoice == 1 && dispatchData.getSource_type() != 4
                            && Float.parseFloat(tonnage.getText().toString()) == dispatchData.getDispatch_weight()){
                        showConfirmAlert();
                        return;
                    }
                    doRequest(2302);
                } catch (Exception e) {
                    BLogUtils.e(TAG, "uploadException=" + e.getMessage());
                }
                break;
            case R.id.spellWaterMarkChoose:
                // Flips the pooled-order sync choice, which the submit reads to decide whether to
                // send the spell fields.
                if (spellWaterMarkChoose.isSelected()) {
                    spellWaterMarkChoose.setSelected(false);
                } else {
                    spellWaterMarkChoose.setSelected(true);
                }
                break;
            case R.id.pound_list_mark_tip:
            case R.id.pound_list_mark_group:
                //拍摄 装货车头照片
                mIntent = new Intent(mContext, TakePhotoWaterMarkActivity.class);
                mIntent.putExtra("dispatchId", dispatchData.getId());
                mIntent.putExtra("photo_type", 1);
                mIntent.putExtra("fromPage", "load");
                mIntent.putExtra("lat", lat);
                mIntent.putExtra("lon", lon);
                mIntent.putExtra("groupMark", dispatchAddressData.getStart_group_mark());
                startActivityForResult(mIntent, TYPE_CAR_HERD);
                break;
            case R.id.btnRadioSaleOrderOne:
            case R.id.photo_type_sale:
                // Switches the requirement to the sales order: that section is shown, the car-head
                // section is hidden, and the in-section switch buttons swap so the other mode can
                // be chosen again. The pooled-order tip is not recomputed here, only when the next
                // 2230 response arrives.
                this.photo_type = 2;
                photoTypeSale.setSelected(true);
                photoTypeCarHead.setSelected(false);
                poundListMarkLayout.setVisibility(View.GONE);
                salesOrderLayout.setVisibility(View.VISIBLE);
                btnRadioSaleOrderOneLayout.setVisibility(View.GONE);
                btnRadioWaterMarkOne.setVisibility(View.VISIBLE);
                break;
            case R.id.btnRadioWaterMarkOne:
            case R.id.photo_type_car_head:
                // The opposite switch, making the car-head photos the required proof.
                this.photo_type = 1;
                photoTypeCarHead.setSelected(true);
                photoTypeSale.setSelected(false);
                poundListMarkLayout.setVisibility(View.VISIBLE);
                salesOrderLayout.setVisibility(View.GONE);
                btnRadioSaleOrderOneLayout.setVisibility(View.VISIBLE);
                btnRadioWaterMarkOne.setVisibility(View.GONE);
                break;
            case R.id.oliStationGo:
                if (ButtonUtils.isFastDoubleClick(R.id.pound_tip)) {
                    return;
                }
                // Uses the station returned by the last successful submit; before that,
                // oliStationData is the empty default.
                showMapDialog(oliStationData.getLat(), oliStationData.getLon(), oliStationData.getAddress());
                break;
            case R.id.oliUseTipLayout:
                oliUseTip.setVisibility(oliUseTip.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                break;
            case R.id.btnClose:
                // Used after a submit that returned an oil station. Closing finishes with result
                // 200 and the prepaid choice, the same result the other success path returns.
                oliInfoTipLayout.setVisibility(View.GONE);
                mIntent = new Intent();
                boolean isNeedAdvanceService = applyLayout.getVisibility() == View.VISIBLE && btnApplyYes.isSelected();
                mIntent.putExtra("isNeedAdvanceService", isNeedAdvanceService);
                setResult(200, mIntent);
                finish();
                break;
            case R.id.btnSeeDangerousGoodsTip:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnSeeDangerousGoodsTip)) {
                    return;
                }
                mIntent = new Intent(mContext, DangerousGoodsActivity.class);
                startActivity(mIntent);
                break;
            case R.id.advanceFreightTip:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.advanceFreightTip)) {
                    return;
                }
                mIntent = new Intent(mContext, AdvanceNewHelpActivity.class);
                startActivity(mIntent);
                break;
            default:
                break;
        }
    }

    /**
     * Shows the entered tonnage in a two-button alert. Index 0 only dismisses it, and index 1
     * dismisses it and sends the submit (2302).
     */
    private void showConfirmAlert(){
        String s = "\u60a8\u586b\u5199\u7684\u88c5\u8d27\u5428\u4f4d\u4e3a"+tonnage.getText().toString()+"\u5428\uff0c\n\u4e3a\u786e\u4fdd\u8fd0\u8d39\u7684\u51c6\u786e\uff0c\u8bf7\u6838\u5bf9\u5428\u4f4d\n\u662f\u5426\u6b63\u786e\uff0c\u5982\u586b\u5199\u9519\u8bef\uff0c\u635f\u5931\u5c06\n\u81ea\u884c\u627f\u62c5\u3002";
        alertView = new AlertView("\u6e29\u99a8\u63d0\u793a", "" + s, null,
                new String[]{"\u53d6\u6d88", "\u786e\u5b9a"}, null, mContext, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                switch (position) {
                    case 0:
                        alertView.dismissImmediately();
                        break;
                    case 1:
                        alertView.dismissImmediately();
                        doRequest(2302);
                    default:
                        break;
                }
            }
        });
        alertView.show();
    }

    /**
     * Reloads up to four thumbnails from the current address data. glideView skips an empty URL,
     * so a view with no stored photo keeps whatever it already shows.
     */
    private void refreshAddressImage(){
        try {
            if (dispatchAddressData != null) {
                if (poundListMark != null)
                    glideView(poundListMark, dispatchAddressData.getPound_list_mark(), AppBranchUtil.getDefaultDrawable());
                if (poundListMarkOne != null)
                    glideView(poundListMarkOne, dispatchAddressData.getPound_list_mark_one(), AppBranchUtil.getDefaultDrawable());
                if (poundListMarkTwo != null)
                    glideView(poundListMarkTwo, dispatchAddressData.getPound_list_mark_two(), AppBranchUtil.getDefaultDrawable());
                if (salesOrder != null)
                    glideView(salesOrder, dispatchAddressData.getSales_order(), AppBranchUtil.getDefaultDrawable());
            }
        }catch (Exception e){
            BLogUtils.e(TAG,"refreshAddressImage exception="+e.getMessage());
        }
    }

    /*******************************************--netWork-- start *****************************************************/

    @Override
    public void doRequest(int what, Object... params) {
        HashMap<String, File> fileParams = new HashMap();
        HashMap<String, Object> formBody = new HashMap();
        ArrayList<String> loadImagePath = new ArrayList<String>();
        switch (what) {
            // 1961 asks for the goods details of this dispatch; its response sets the goods lists
            // and the confirmation state.
            case 1961:
                formBody.put("token", (String) SPUtils.get(mContext, "token", ""));
                formBody.put("deviceId", CommonUtils.getUUID(mContext));
                formBody.put("dispatch_id", "" + dispatchId);
                String getGoodsDetailInfoJson = JsonUtil.objectToJson(formBody);
                BLogUtils.e(TAG, "getGoodsDetailInfoJson=" + getGoodsDetailInfoJson);
                new OkHttpUtils().postFormContext("" + what, "https://www.freight.example/api/newDispatch/queryDispatchGoodsDetailInfo.htm", formBody, loadImagePath, 1961,
                        httpCallBack, mContext, this);
                break;
            // 2230 asks for the address-change and pooled-order state of the current address group
            // (type 1), so dispatchAddressData must be non-null here.
            case 2230:
                formBody.put("token", (String) SPUtils.get(mContext, "token", ""));
                formBody.put("deviceId", CommonUtils.getUUID(mContext));
                formBody.put("dispatch_id", "" + dispatchId);
                formBody.put("type", 1);
                formBody.put("startGroupMark", "" + dispatchAddressData.getStart_group_mark());
                String addressIfCanJson = JsonUtil.objectToJson(formBody);
                BLogUtils.e(TAG, "addressIfCanJson=" + addressIfCanJson);
                new OkHttpUtils().postFormContext("" + what, "https://www.freight.example/api/dispatch/queryIfPicInDispatchAddress.htm", formBody, loadImagePath, 2230,
                        httpCallBack, mContext, this);
                break;
            // 2326 asks for the freight calculation with the given weight. params[0] must be a
            // String, because it is cast directly; both callers pass ""+weight.
            case 2326:
                formBody.put("token", (String) SPUtils.get(mContext, "token", ""));
                formBody.put("deviceId", CommonUtils.getUUID(mContext));
                formBody.put("dispatch_id", "" + dispatchId);
                formBody.put("getAmount", 1);
                formBody.put("temp_dispatched_weight", (String) params[0]);
                String calculateAmountJson = JsonUtil.objectToJson(formBody);
                BLogUtils.e(TAG, "calculateAmountJson=" + calculateAmountJson);
                new OkHttpUtils().postFormContext("" + what, "https://www.freight.example/api/orderBill/checkRuleAndCalculateAmount.htm", formBody, loadImagePath, 2326, httpCallBack, mContext, this);
                break;
            case 2302:
                // The progress dialog opened here is closed by the 2302 success case, by onError,
                // or by onPause.
                showDialog();
                formBody.put("token", (String) SPUtils.get(mContext, "token", ""));
                formBody.put("deviceId", CommonUtils.getUUID(mContext));
                formBody.put("dispatchId", "" + dispatchId);
                // Coordinates are sent as text, so a missing location is sent as "0.0".
                formBody.put("lat", lat + "");
                formBody.put("lon", lon + "");
                formBody.put("disWeight", "" + tonnage.getText().toString().toString());
                formBody.put("startGroupMark", "" + dispatchAddressData.getStart_group_mark());
                // An empty string is sent when no pound photo was taken.
                formBody.put("poundList", poundPath);

                // photo_type is sent under the same condition that made the photo sections
                // required in the UI.
                if(if_invoice == 1){//发票单
                    if(carrier_type != 5 && carrier_type !=50) {
                        formBody.put("photo_type", photo_type);
                    }
                }

                String finalUrl;
                // Each photo field is included only when it is non-empty, so the server receives
                // only the photos actually taken.
                if (!StringUtils.isEmpty(dispatchAddressData.getPound_list_mark())) {
                    formBody.put("pound_list_mark", dispatchAddressData.getPound_list_mark());
                }
                if (!StringUtils.isEmpty(dispatchAddressData.getPound_list_mark_one())) {
                    formBody.put("pound_list_mark_one", dispatchAddressData.getPound_list_mark_one());
                }
                if (!StringUtils.isEmpty(dispatchAddressData.getPound_list_mark_two())) {
                    formBody.put("pound_list_mark_two", dispatchAddressData.getPound_list_mark_two());
                }
                //销售单
                if (!StringUtils.isEmpty(dispatchAddressData.getSales_order())) {
                    formBody.put("sales_order", dispatchAddressData.getSales_order());
                }
                formBody.put("is_complete_mult", 1);
                // Source type 4 posts to a different endpoint and adds two fixed flags; every
                // other order uses the loading endpoint.
                if (dispatchData.getSource_type() == 4) {//单独处理,非常规
                    finalUrl = "https://www.freight.example/api/dispatch/effectShipment.htm";
                    formBody.put("container", 1);
                    formBody.put("discharge_state", 1);
                } else {
                    finalUrl = "https://www.freight.example/api/dispatch/loading.htm";
                }
                // The pooled-order fields go along only when other pooled orders exist and the
                // sync choice is still selected.
                if (spell_dispatch_number > 0 && spellWaterMarkChoose.isSelected()) {
                    formBody.put("spell_dispatch_number", spell_dispatch_number);
                    formBody.put("spell_dispatch_id", spell_dispatch_id);
                }
                String uploadJson = JsonUtil.objectToJson(formBody);
                BLogUtils.e(TAG, "upLoadPoundJson=" + uploadJson);
                new OkHttpUtils().postFormContext("" + what, finalUrl, formBody, loadImagePath, 2302, httpCallBack, mContext, this);
                break;
        }
    }

    /**
     * Each response is a JSON object whose "state" equals 200 on success. On other states the
     * "msg" text is shown in a toast, and any parse error is only logged.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int what, String o) {
            switch (what) {
                case 1961:
                    BLogUtils.e(TAG, "getGoodsDetailInfoSuccess=" + o.toString());
                    try {
                        JSONObject json = new JSONObject(o);
                        int state = json.getInt("state");
                        if (state == 200) {
                            JSONArray datas = json.getJSONArray("datas");
                            // The "datas" array replaces the whole goods list on every successful
                            // reply.
                            goodsInfoList = JsonUtil.getListBean(datas.toString(), GoodsInfoData.class);
                            JSONObject obj = json.getJSONObject("obj");
                            // Both flags are reset to 1 before reading, so a missing or null key
                            // gives the default instead of keeping the previous reply's value.
                            if_confirm_goods_detail = 1;
                            if(obj.has("if_confirm_goods_detail") && !obj.isNull("if_confirm_goods_detail"))
                                if_confirm_goods_detail = obj.getInt("if_confirm_goods_detail");

                            if_multi_address = 1;
                            if(obj.has("if_multi_address") && !obj.isNull("if_multi_address"))
                                if_multi_address = obj.getInt("if_multi_address");
                            int total_amount = 0;
                            if(obj.has("total_amount") && !obj.isNull("total_amount"))
                                total_amount = obj.getInt("total_amount");
                            // goodsNameList is replaced only when the reply has goods_list;
                            // otherwise the previous list is kept.
                            if (obj.has("goods_list") && !obj.isNull("goods_list")) {
                                JSONArray goods_list = obj.getJSONArray("goods_list");//货物信息
                                goodsNameList = JsonUtil.getListBean(goods_list.toString(), GoodsInfoNameData.class);
                            }

                            goodsConfirmState.setText(if_confirm_goods_detail == 2 ? "\uff08\u672a\u786e\u8ba4\uff09" : "");
                            goodsTotalAmount.setText(total_amount + "\u4ef6");
                            // The goods block appears only for confirmation states 2 or 3 and only
                            // for role ids 1 to 3.
                            goodsInfoLayout.setVisibility((if_confirm_goods_detail == 2 || if_confirm_goods_detail == 3)&&
                                    (user_role_id == 1||user_role_id == 2||user_role_id == 3) ? View.VISIBLE : View.GONE);
                        } else {
                            ToastUtils.show(mContext, "" + json.getString("msg"), 1500);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "getGoodsDetailInfo exception=" + e.getMessage());
                    }
                    break;
                case 2230:
                    BLogUtils.e(TAG, "addressIfCanSuccess=" + o.toString());
                    try {
                        JSONObject json = new JSONObject(o);
                        int state = json.getInt("state");
                        //if_show: 1: 显示
                        modifyAddressTipLayout.setVisibility(View.GONE);
                        spell_dispatch_number = 0;
                        spell_dispatch_id = "";
                        toRefreshWaterMarkTip(spell_dispatch_number);
                        if (state == 200) {
                            JSONObject datas = json.getJSONObject("datas");
                            // With if_show 1, an empty apply_total_address offers the apply
                            // button; otherwise the pending new address is shown beside the
                            // current one.
                            if (datas.getInt("if_show") == 1) {
                                String total_address = datas.has("total_address") && !datas.isNull("total_address") ? datas.getString("total_address") : "";
                                String apply_total_address = datas.has("apply_total_address") && !datas.isNull("apply_total_address") ? datas.getString("apply_total_address") : "";
                                addressBefore.setText("" + total_address);
                                addressAfter.setText("" + apply_total_address);
                                addressApplyLayout.setVisibility(StringUtils.isEmpty(apply_total_address) ? View.VISIBLE : View.GONE);
                                addressAfterLayout.setVisibility(!StringUtils.isEmpty(apply_total_address) ? View.VISIBLE : View.GONE);
                                modifyAddressTipLayout.setVisibility(View.VISIBLE);
                            } else {
                                modifyAddressTipLayout.setVisibility(View.GONE);
                            }
                            if (datas.has("spell_dispatch_number") && !datas.isNull("spell_dispatch_number")) {
                                spell_dispatch_number = datas.getInt("spell_dispatch_number");
                            }
                            if (datas.has("spell_dispatch_id") && !datas.isNull("spell_dispatch_id")) {
                                spell_dispatch_id = datas.getString("spell_dispatch_id");
                            }
                            // Shows or hides the pooled-order prompt from the new number; the
                            // prompt stays hidden while the car-head section is hidden.
                            toRefreshWaterMarkTip(spell_dispatch_number);
                        } else {
                            modifyAddressTipLayout.setVisibility(View.GONE);
                            ToastUtils.show(mContext, "" + json.getString("msg"), 1500);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "addressIfCan exception=" + e.getMessage());
                    }
                    break;
                case 2326:
                    BLogUtils.e(TAG, "calculateAmountSuccess=" + o.toString());
                    try {
                        JSONObject json = new JSONObject(o);
                        int state = json.getInt("state");

                        // The prepaid offer is hidden first and shown again only for is_prepaid 2.
                        // Because every tonnage edit re-sends 2326, the offer follows the most
                        // recently handled reply.
                        applyLayout.setVisibility(View.GONE);
                        if (state == 200) {
                            if (json.has("map") && !json.isNull("map")) {
                                JSONObject map = json.getJSONObject("map");
                                //is_prepaid 为 2 时支持预付运费
                                int is_prepaid = map.getInt("is_prepaid");
                                applyLayout.setVisibility(is_prepaid == 2 ? View.VISIBLE : View.GONE);
                                if (is_prepaid == 2) {
                                    advanceMoneyTotal.setText("" + map.getDouble("prepaid_freight"));
                                    String prepaid_freight_rule_ratio = map.getString("prepaid_freight_rule_ratio");
                                    applyTip.setText("\u672c\u5355\u53ef\u4f7f\u7528\u9884\u4ed8\u8fd0\u8d39\u529f\u80fd\uff0c\u4f7f\u7528\u8be5\u529f\u80fd\uff0c\u53ef\u63d0\u524d\u6536\u5230" + prepaid_freight_rule_ratio + "\u7684\u8fd0\u8d39\uff0c\u8bf7\u9009\u62e9\u662f\u5426\u9700\u8981\u8be5\u670d\u52a1");
                                    String buttonTip = "";
                                    // The discount text is optional and stays empty when the key
                                    // is absent.
                                    buttonTip = map.has("discount_rule_tips") ? map.getString("discount_rule_tips") : buttonTip;
                                    applyDiscountTip.setText(buttonTip);
                                }
                            }
                        } else {
                            ToastUtils.show(mContext, "" + json.getString("msg"), 1500);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "calculateAmount exception=" + e.getMessage());
                    }
                    break;
                // doRequest never sends 1202. This case handles a reply delivered under that code
                // through this shared callback, which is also handed to
                // UserLoginUtil.dealWithError, and it saves the login data on success.
                case 1202:
                    BLogUtils.e(TAG, "LoginSuccess=" + o.toString());
                    try {
                        JSONObject json = new JSONObject(o);
                        int state = json.getInt("state");
                        if (state == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, o.toString());
                        } else {
                            if (json.getString("msg").contains("TimeOut")) {
                                ToastUtils.show(mContext, "\u8fde\u63a5\u670d\u52a1\u5668\u8d85\u65f6\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5!", 1000);
                            } else {
                                ToastUtils.show(mContext, json.getString("msg"), 1000);
                            }
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "login exception=" + e.getMessage());
                    }
                    break;
                case 2302:
                    BLogUtils.e(TAG, "upLoadPoundSuccess=" + o.toString());
                    // The progress dialog is closed before parsing, so it also closes when the
                    // reply fails to parse.
                    disDialog();
                    try {
                        JSONObject json = new JSONObject(o);
                        int state = json.getInt("state");
                        if (state == 200) {
                            if (json.has("datas") && !json.isNull("datas")) {
                                JSONObject datas = json.getJSONObject("datas");
                                // When a station is returned, the screen stays open to show it and
                                // only finishes through the close button. Otherwise it finishes
                                // immediately with result 200.
                                if (datas.has("oilStation") && !datas.isNull("oilStation")) {
                                    oliStationData = JsonUtil.jsonToBean(datas.getJSONObject("oilStation").toString(), OliStationData.class);
                                    oliStationLayout.setVisibility(View.VISIBLE);
                                    oliStationName.setText("" + oliStationData.getStation_name());
                                    oliStationAddress.setText("" + oliStationData.getAddress());
                                    oliInfoTipLayout.setVisibility(View.VISIBLE);
                                } else {
                                    ToastUtils.show(mContext, "" + json.getString("msg"), 1000);
                                    mIntent = new Intent();
                                    // The prepaid flag is true only when the offer is visible and
                                    // Yes is selected; it is read from the UI at the moment the
                                    // reply arrives.
                                    boolean isNeedAdvanceService = applyLayout.getVisibility() == View.VISIBLE && btnApplyYes.isSelected();
                                    mIntent.putExtra("isNeedAdvanceService", isNeedAdvanceService);
                                    setResult(200, mIntent);
                                    finish();
                                }
                            } else {
                                ToastUtils.show(mContext, "" + json.getString("msg"), 1000);
                                mIntent = new Intent();
                                boolean isNeedAdvanceService = applyLayout.getVisibility() == View.VISIBLE && btnApplyYes.isSelected();
                                mIntent.putExtra("isNeedAdvanceService", isNeedAdvanceService);
                                setResult(200, mIntent);
                                finish();
                            }
                        } else {
                            // A failed submit keeps the screen open with all inputs intact, so the
                            // user can retry.
                            ToastUtils.show(mContext, "" + json.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "uploadPound exception=" + e.getMessage());
                    }
                    break;
            }
        }

        @Override
        public void onError(int what, String errResult, int errCode) {
            super.onError(what, errResult, errCode);
            // Closes the dialog opened for 2302 and passes the error, together with this callback,
            // to UserLoginUtil for shared handling.
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (errResult == null ? "" : errResult.toString()) + ",requestCode=" + what + "errorCode," + errCode);
            UserLoginUtil.dealWithError(LoadConfirmActivity.this, mContext, what, errResult, errCode, httpCallBack);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 200 is handled, and that result must come with a data intent, because its
        // extra is read without a null check.
        if (resultCode == 200) {
            String photoPath = data.getStringExtra("photoPath");
            switch (requestCode) {
                case 1315:
                    // The new pound path is loaded right away with the same rounded-corner style
                    // as the other thumbnails.
                    this.poundPath = photoPath;
                    Glide.with(this).load(Model.URL_BASE_IMAGE_PATH + poundPath).
                            transform(new RoundedCorners(5)).centerCrop().error(AppBranchUtil.getDefaultDrawable()).into(pound);
                    break;
                case TYPE_CAR_HERD:
                case TYPE_SALE_ORDER:
                    // Both watermark screens return the whole updated address. A null result keeps
                    // the current data and thumbnails.
                    DispatchAddressData currentAddress = (DispatchAddressData) data.getSerializableExtra("currentAddress");
                    if (currentAddress != null) {
                        this.dispatchAddressData = currentAddress;
                        refreshAddressImage();
                    }
                    break;
                case TYPE_APPLY_MODIFY_ADDRESS:
                    doRequest(2230);
                    break;
                case TYPE_CONFIRM_GOODS:
                    doRequest(1961);
                    break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Analytics page tracking is paired with onPause: each start and resume here has a
        // matching end and pause there.
        MobclickAgent.onPageStart(TAG);//统计页面
        MobclickAgent.onResume(this);//统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
        // Closes any submit progress dialog when the screen leaves the foreground.
        disDialog();
    }
    /*******************************************--netWork-- end *****************************************************/
    /*******************************************--Tools-- start *****************************************************/
    public void setNumDigit(final EditText edText, final int numberOfDecimal) {
        edText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > numberOfDecimal) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + numberOfDecimal + 1);
                        edText.setText(s);
                        edText.setSelection(s.length());
                    }
                }
                // A lone "." becomes "0." with the cursor after the dot.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    edText.setText(s);
                    edText.setSelection(2);
                }
                // A leading zero not followed by a dot is cut back to "0"; for example "05"
                // becomes "0", while "0.5" is kept.
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        edText.setText(s.subSequence(0, 1));
                        edText.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each positive edit re-sends the prepaid estimate with the typed weight, under
                // the same single-address and if_prepaid rules as at start.
                String amount = s.toString();
                if (!StringUtils.isEmpty(amount) && Float.parseFloat(amount) > 0) {
                    int if_prepaid = dispatchData.getIf_prepaid();
                    if (!isMulAddress && if_prepaid != 3 && if_prepaid != 4) {
                        doRequest(2326, "" + amount);

                    }
                }
            }
        });
    }


    /**
     * The text between "{" and "}" is drawn in highColor and the rest in grayColor. When the text
     * contains "{}", its last two characters are replaced by a fixed braced placeholder before
     * formatting.
     */
    public CharSequence colorPharse(String s, int highColor, int grayColor) {
        if (s.contains("{}")) {
            s = s.substring(0, s.length() - 2) + "{\u6682\u65e0}";
            return ColorPhrase.from(s).withSeparator("{}").innerColor(highColor).outerColor(grayColor).format();
        }
        return ColorPhrase.from(s).withSeparator("{}").innerColor(highColor).outerColor(grayColor).format();
    }

    /**
     * ARGB colors used for the pooled-order prompt: red for the highlighted count, black for the
     * rest.
     */
    int colorBlack = 0xFF333333;
    int colorGray = 0xFF999999;
    int colorRed = 0xFFE16366;

    private void toRefreshWaterMarkTip(int number) {
        // The count is treated as 0 while the car-head section is hidden, because only the
        // car-head photos are offered for syncing.
        if (poundListMarkLayout.getVisibility() != View.VISIBLE) {
            number = 0;
        }
        // A positive count shows the prompt with syncing pre-selected. Zero hides it and clears
        // the selection, so the submit sends no pooled-order fields.
        if (number > 0) {
            spellWaterMarkTip.setText(colorPharse("\u63d0\u793a\uff1a\u60a8{\u53e6\u6709" + number + "\u5355}\u62fc\u8f66\u8fd0\u8f93\u5355\u636e\uff0c\u662f\u5426\u5c06" + "\u3010\u88c5\u8d27\u8f66\u5934\u7167\u7247" + "\u3011\u540c\u6b65\u81f3\u62fc\u8f66\u5355\u636e\u4e2d\uff1f", colorRed, colorBlack));
            spellWaterMarkChoose.setSelected(true);
            spellWaterMarkLayout.setVisibility(View.VISIBLE);
        } else {
            spellWaterMarkTip.setText("");
            spellWaterMarkChoose.setSelected(false);
            spellWaterMarkLayout.setVisibility(View.GONE);
        }
    }

    private void glideView(ImageView imageView, String loadUrl, int defaultDrawable) {
        // An empty path loads nothing. Otherwise the path is prefixed with the base image URL, and
        // defaultDrawable appears if loading fails.
        if (!StringUtils.isEmpty(loadUrl)) {
            Glide.with(mContext).load(Model.URL_BASE_IMAGE_PATH + loadUrl)
                    .transform(new RoundedCorners(5))
                    .centerCrop()
                    .error(defaultDrawable)
                    .into(imageView);
        }
    }

    public void showMapDialog(final double lat, final double lon, final String address) {
        final LatLonPoint latLonPoint = new LatLonPoint(lat, lon);
        // The action sheet offers two map apps: index 0 calls MapUtil.invokingGD, index 1 calls
        // MapUtil.invokingBD, and cancel only dismisses.
        alertView = new AlertView("\u9009\u62e9\u5730\u56fe\u67e5\u770b\u8def\u7ebf\u8be6\u60c5", null, "\u53d6\u6d88", null,
                new String[]{"\u9ad8\u5fb7\u5730\u56fe", "\u767e\u5ea6\u5730\u56fe"},
                mContext, AlertView.Style.ActionSheet, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                BLogUtils.e(TAG, "position=" + position);
                if (position != AlertView.CANCELPOSITION) {
                    switch (position) {
                        case 0:
                            alertView.dismissImmediately();
                            MapUtil.invokingGD(mContext, latLonPoint, address);
                            break;
                        case 1:
                            alertView.dismissImmediately();
                            MapUtil.invokingBD(mContext, latLonPoint, address);
                            break;
                    }
                } else {
                    alertView.dismissImmediately();
                }
            }
        });
        alertView.show();
    }
    /*******************************************--Tools-- end *****************************************************/
    /*******************************************--Common-- start *****************************************************/
    @Override
    public void releaseOnDestroy() {
        // After unbinding, the bound view fields must no longer be used.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {
        // Skips a destroyed activity, so a pause or late reply after destruction does not touch
        // its progress dialog.
        if (((Activity) mContext).isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }

    /**
     * Required overrides left empty; clicks on this screen go through onViewClicked instead.
     */
    @Override
    public void onClick(View v) {
    }

    @Override
    public void onClickable(int i) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back finishes without setting a result, so the caller gets a cancelled result rather
            // than 200.
            case KeyEvent.KEYCODE_BACK:
                finish();
                break;
        }
        return false;
    }
    /*******************************************--Common-- end *****************************************************/
}
