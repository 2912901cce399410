/*
 * Wires a MallGoodsDetailActivity to its layout. The constructor looks up each view by resource id
 * under a source view and stores it into the activity's field of the matching type. For twenty of
 * those views it also installs a debouncing click listener that forwards every click to the
 * activity's single onViewClicked(View) method. The untyped references to those clickable views
 * are kept in this object's own fields so that unbind can later detach their listeners. unbind
 * reverses the constructor: it nulls every view field on the activity, removes each stored
 * listener, and may succeed only once per binding. The binding must therefore be created after the
 * layout is in place, and unbind called at most once afterwards.
 */
package com.dorbelia.tma.tjyf.mydiscover.mall;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.common.view.ClearEditText;
import com.common.view.ProgressWebView;
import com.common.view.myscollview.ObservableScrollView;
import com.dorbelia.tma.tjyf.R;
import com.youth.banner.Banner;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Implements the Unbinder contract: construction performs the binding and unbind releases it, with
 * this object holding the only state that links the two.
 */
public class MallGoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only between construction and unbind. unbind sets it to null and uses that
   * null as its already-unbound marker, so this field alone tells a live binding from a released
   * one.
   */
  private MallGoodsDetailActivity target;

  /**
   * Each ...ClickView field keeps the plain View found for one clickable id, apart from the typed
   * field on the activity. unbind can then still reach the view to clear its listener after the
   * activity fields have been nulled.
   */
  private View countReduceClickView;

  private View countAddClickView;

  private View referrerClickView;

  private View carPlateClickView;

  private View buyLayoutClickView;

  private View buyLayoutCloseClickView;

  private View btnBuyClickView;

  private View contractCheckClickView;

  private View contractInfoClickView;

  private View ivCloseClickView;

  private View btnPayClickView;

  private View remarkClickView;

  private View pickUpGoodsTimeClickView;

  private View billTypeClickView;

  private View btnBillConfirmClickView;

  private View btnBillCancelClickView;

  private View btnInfoConfirmClickView;

  private View btnInfoCancelClickView;

  private View contractCancelClickView;

  private View btnConfirmClickView;

  /**
   * Binds against the window's decor view, so the activity's content layout must already be set.
   * Otherwise the first required id lookup fails and the constructor throws instead of returning a
   * binding.
   */
  public MallGoodsDetailActivity_ViewBinding(MallGoodsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because every anonymous listener below captures this parameter rather than the
   * this.target field. Those listeners keep pointing at the activity even after unbind clears the
   * field, which is why unbind also removes them. source may be any view whose subtree holds all
   * the ids used here.
   */
  public MallGoodsDetailActivity_ViewBinding(final MallGoodsDetailActivity target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable view. It holds the uncast View long enough to be
    // stored in a ...ClickView field and to receive a listener.
    View view;
    // Each required lookup searches source's subtree by id and throws IllegalStateException if the
    // id is absent or the view is not of the given class; the quoted text only names the field in
    // that error message. Lookups run in this fixed order, so a failure leaves the fields above it
    // already set on the activity, while no binding is returned that could unbind them.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.bannerDefault = Utils.findRequiredViewAsType(source, R.id.bannerDefault, "field 'bannerDefault'", ImageView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
    target.supplierName = Utils.findRequiredViewAsType(source, R.id.supplier_name, "field 'supplierName'", TextView.class);
    target.goodsSalesVolume = Utils.findRequiredViewAsType(source, R.id.goods_sales_volume, "field 'goodsSalesVolume'", TextView.class);
    target.originalPrice = Utils.findRequiredViewAsType(source, R.id.original_price, "field 'originalPrice'", TextView.class);
    target.couponPrice = Utils.findRequiredViewAsType(source, R.id.coupon_price, "field 'couponPrice'", TextView.class);
    target.recycleParameter = Utils.findRequiredViewAsType(source, R.id.recycle_parameter, "field 'recycleParameter'", RecyclerView.class);
    target.recycleGoods = Utils.findRequiredViewAsType(source, R.id.recycle_goods, "field 'recycleGoods'", RecyclerView.class);
    target.mall_goods_detail_tip = Utils.findRequiredViewAsType(source, R.id.mall_goods_detail_tip, "field 'mall_goods_detail_tip'", TextView.class);
    target.buyImage = Utils.findRequiredViewAsType(source, R.id.buy_image, "field 'buyImage'", ImageView.class);
    target.buyTotalPrice = Utils.findRequiredViewAsType(source, R.id.buy_total_price, "field 'buyTotalPrice'", TextView.class);
    target.buySaleSite = Utils.findRequiredViewAsType(source, R.id.buy_sale_site, "field 'buySaleSite'", TagFlowLayout.class);
    target.saleSiteSpecialRemark = Utils.findRequiredViewAsType(source, R.id.saleSiteSpecialRemark, "field 'saleSiteSpecialRemark'", TextView.class);
    target.couponTip = Utils.findRequiredViewAsType(source, R.id.coupon_tip, "field 'couponTip'", TextView.class);
    target.recycleCoupon = Utils.findRequiredViewAsType(source, R.id.recycle_coupon, "field 'recycleCoupon'", RecyclerView.class);
    target.buyStock = Utils.findRequiredViewAsType(source, R.id.buy_stock, "field 'buyStock'", TextView.class);
    // Clickable views take two steps instead of one: first the untyped find, then castView to the
    // field's type with the same class check. This way the one View object serves both as the
    // activity field and as the listener holder.
    view = Utils.findRequiredView(source, R.id.count_reduce, "field 'countReduce' and method 'onViewClicked'");
    target.countReduce = Utils.castView(view, R.id.count_reduce, "field 'countReduce'", TextView.class);
    // Saving the reference here is what lets unbind detach this listener later. The same find,
    // cast, save and listen steps repeat for each of the twenty clickable views below.
    countReduceClickView = view;
    // DebouncingOnClickListener filters near-simultaneous repeat clicks, including ones arriving
    // on other views bound the same way, before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view funnels into this one method with the clicked view as argument.
        // onViewClicked must therefore tell the twenty sources apart from the View it gets, such
        // as by its id.
        target.onViewClicked(v);
      }
    });
    // countNumber sits between the two count controls, but this binding installs no listener on
    // it, so it is not a click source for onViewClicked.
    target.countNumber = Utils.findRequiredViewAsType(source, R.id.count_number, "field 'countNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.count_add, "field 'countAdd' and method 'onViewClicked'");
    target.countAdd = Utils.castView(view, R.id.count_add, "field 'countAdd'", TextView.class);
    countAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // referrer and carPlate are SuperTextView rows from an external library. The listener is set
    // on the row view itself, so the whole row acts as one click target.
    view = Utils.findRequiredView(source, R.id.referrer, "field 'referrer' and method 'onViewClicked'");
    target.referrer = Utils.castView(view, R.id.referrer, "field 'referrer'", SuperTextView.class);
    referrerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.carPlate, "field 'carPlate' and method 'onViewClicked'");
    target.carPlate = Utils.castView(view, R.id.carPlate, "field 'carPlate'", SuperTextView.class);
    carPlateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // buyLayout is a container that also gets a listener. A click on its own area that is not
    // consumed by a clickable child, such as buyLayoutClose, reaches onViewClicked with the layout
    // as v.
    view = Utils.findRequiredView(source, R.id.buy_layout, "field 'buyLayout' and method 'onViewClicked'");
    target.buyLayout = Utils.castView(view, R.id.buy_layout, "field 'buyLayout'", RelativeLayout.class);
    buyLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Each lookup is independent of the others. The order of these calls only decides which absent
    // id is reported first, not what any field receives.
    view = Utils.findRequiredView(source, R.id.buy_layout_close, "field 'buyLayoutClose' and method 'onViewClicked'");
    target.buyLayoutClose = Utils.castView(view, R.id.buy_layout_close, "field 'buyLayoutClose'", ImageView.class);
    buyLayoutCloseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // btnBuyTip is bound without a listener, unlike btnBuy right after it.
    target.btnBuyTip = Utils.findRequiredViewAsType(source, R.id.btn_buy_tip, "field 'btnBuyTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_buy, "field 'btnBuy' and method 'onViewClicked'");
    target.btnBuy = Utils.castView(view, R.id.btn_buy, "field 'btnBuy'", TextView.class);
    btnBuyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // contractCheckLayout is bound plain, while its neighbours contractCheck and contractInfo each
    // get their own listener. The two texts are therefore separate click sources even though they
    // reach the same handler.
    target.contractCheckLayout = Utils.findRequiredViewAsType(source, R.id.contractCheckLayout, "field 'contractCheckLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.contractCheck, "field 'contractCheck' and method 'onViewClicked'");
    target.contractCheck = Utils.castView(view, R.id.contractCheck, "field 'contractCheck'", TextView.class);
    contractCheckClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.contractInfo, "field 'contractInfo' and method 'onViewClicked'");
    target.contractInfo = Utils.castView(view, R.id.contractInfo, "field 'contractInfo'", TextView.class);
    contractInfoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These three layouts are bound only so the activity can reference them; none gets a listener
    // here.
    target.footerLayout = Utils.findRequiredViewAsType(source, R.id.footer_layout, "field 'footerLayout'", LinearLayout.class);
    target.buyContentLayout = Utils.findRequiredViewAsType(source, R.id.buy_content_layout, "field 'buyContentLayout'", LinearLayout.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Plain text views with no listener; among these siblings only btnPay is clickable.
    target.tvTitleWalletAc = Utils.findRequiredViewAsType(source, R.id.tv_title_walletAc, "field 'tvTitleWalletAc'", TextView.class);
    target.tvContent1TipWalletAc = Utils.findRequiredViewAsType(source, R.id.tv_content1_tip_walletAc, "field 'tvContent1TipWalletAc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
    btnPayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlTipBuy = Utils.findRequiredViewAsType(source, R.id.rl_tip_buy, "field 'rlTipBuy'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.remark, "field 'remark' and method 'onViewClicked'");
    target.remark = Utils.castView(view, R.id.remark, "field 'remark'", SuperTextView.class);
    remarkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pickUpGoodsTime, "field 'pickUpGoodsTime' and method 'onViewClicked'");
    target.pickUpGoodsTime = Utils.castView(view, R.id.pickUpGoodsTime, "field 'pickUpGoodsTime'", SuperTextView.class);
    pickUpGoodsTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // companyName and taxPayerNumber are TextView, while the six fields after them are
    // ClearEditText. The activity's declared field types must match these class arguments, or the
    // type check throws during binding.
    target.companyName = Utils.findRequiredViewAsType(source, R.id.companyName, "field 'companyName'", TextView.class);
    target.taxPayerNumber = Utils.findRequiredViewAsType(source, R.id.taxPayerNumber, "field 'taxPayerNumber'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", ClearEditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", ClearEditText.class);
    target.bankName = Utils.findRequiredViewAsType(source, R.id.bankName, "field 'bankName'", ClearEditText.class);
    target.bankAccount = Utils.findRequiredViewAsType(source, R.id.bankAccount, "field 'bankAccount'", ClearEditText.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", ClearEditText.class);
    target.specialRemark = Utils.findRequiredViewAsType(source, R.id.specialRemark, "field 'specialRemark'", ClearEditText.class);
    // billType is the only clickable view among the input fields bound around it.
    view = Utils.findRequiredView(source, R.id.billType, "field 'billType' and method 'onViewClicked'");
    target.billType = Utils.castView(view, R.id.billType, "field 'billType'", TextView.class);
    billTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.companyLayout = Utils.findRequiredViewAsType(source, R.id.companyLayout, "field 'companyLayout'", LinearLayout.class);
    target.personName = Utils.findRequiredViewAsType(source, R.id.personName, "field 'personName'", TextView.class);
    target.personCard = Utils.findRequiredViewAsType(source, R.id.personCard, "field 'personCard'", TextView.class);
    target.singleLayout = Utils.findRequiredViewAsType(source, R.id.singleLayout, "field 'singleLayout'", LinearLayout.class);
    // btnBillConfirm and btnBillCancel are separate click sources, so onViewClicked receives a
    // different View for each.
    view = Utils.findRequiredView(source, R.id.btnBillConfirm, "field 'btnBillConfirm' and method 'onViewClicked'");
    target.btnBillConfirm = Utils.castView(view, R.id.btnBillConfirm, "field 'btnBillConfirm'", TextView.class);
    btnBillConfirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBillCancel, "field 'btnBillCancel' and method 'onViewClicked'");
    target.btnBillCancel = Utils.castView(view, R.id.btnBillCancel, "field 'btnBillCancel'", TextView.class);
    btnBillCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The activity fields receive references to the views themselves, not to their text. Any input
    // values must therefore be read from these views at the time they are needed.
    target.billInfoLayout = Utils.findRequiredViewAsType(source, R.id.billInfoLayout, "field 'billInfoLayout'", LinearLayout.class);
    target.allInfoLayout = Utils.findRequiredViewAsType(source, R.id.allInfoLayout, "field 'allInfoLayout'", LinearLayout.class);
    target.companyInfoLayout = Utils.findRequiredViewAsType(source, R.id.companyInfoLayout, "field 'companyInfoLayout'", LinearLayout.class);
    target.infoLegalName = Utils.findRequiredViewAsType(source, R.id.infoLegalName, "field 'infoLegalName'", ClearEditText.class);
    target.infoCompanyName = Utils.findRequiredViewAsType(source, R.id.infoCompanyName, "field 'infoCompanyName'", ClearEditText.class);
    target.infoTaxPayerNumber = Utils.findRequiredViewAsType(source, R.id.infoTaxPayerNumber, "field 'infoTaxPayerNumber'", ClearEditText.class);
    target.infoSingleLayout = Utils.findRequiredViewAsType(source, R.id.infoSingleLayout, "field 'infoSingleLayout'", LinearLayout.class);
    target.infoRealName = Utils.findRequiredViewAsType(source, R.id.infoRealName, "field 'infoRealName'", ClearEditText.class);
    target.infoCard = Utils.findRequiredViewAsType(source, R.id.infoCard, "field 'infoCard'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btnInfoConfirm, "field 'btnInfoConfirm' and method 'onViewClicked'");
    target.btnInfoConfirm = Utils.castView(view, R.id.btnInfoConfirm, "field 'btnInfoConfirm'", TextView.class);
    btnInfoConfirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnInfoCancel, "field 'btnInfoCancel' and method 'onViewClicked'");
    target.btnInfoCancel = Utils.castView(view, R.id.btnInfoCancel, "field 'btnInfoCancel'", TextView.class);
    btnInfoCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // contractLayout and contract_title are bound without listeners. The quoted descriptions are
    // used only in error text and have no effect on which view is bound.
    target.contractLayout = Utils.findRequiredViewAsType(source, R.id.contractLayout, "field 'contractLayout'", RelativeLayout.class);
    target.contract_title = Utils.findRequiredViewAsType(source, R.id.contract_title, "field 'contract_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.contractCancel, "field 'contractCancel' and method 'onViewClicked'");
    target.contractCancel = Utils.castView(view, R.id.contractCancel, "field 'contractCancel'", ImageView.class);
    contractCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // scrollView and progressWebView use custom view classes. A layout that declares these ids
    // with a different view class makes the type check throw here.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ObservableScrollView.class);
    target.progressWebView = Utils.findRequiredViewAsType(source, R.id.progressWebView, "field 'progressWebView'", ProgressWebView.class);
    // Last clickable view. Once its listener is set the constructor returns, and every field it
    // assigned above is non-null.
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", TextView.class);
    btnConfirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases the binding. It can succeed once only, since a second call finds target null and
   * throws.
   */
  @Override
  public void unbind() {
    // Copied to a local before the field is cleared, so the rest of the method can still write the
    // activity's fields.
    MallGoodsDetailActivity target = this.target;
    // A repeated call fails loudly instead of silently doing nothing. The ...ClickView fields
    // below need no separate check, because they are non-null only while target is.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated call is rejected by the check above even if a later step here
    // throws.
    this.target = null;

    // Nulling each activity field drops its reference into the view tree, so use of these fields
    // after unbind meets null rather than a stale view. This list must stay in step with the
    // constructor's assignments.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.bannerDefault = null;
    target.banner = null;
    target.goodsName = null;
    target.supplierName = null;
    target.goodsSalesVolume = null;
    target.originalPrice = null;
    target.couponPrice = null;
    target.recycleParameter = null;
    target.recycleGoods = null;
    target.mall_goods_detail_tip = null;
    target.buyImage = null;
    target.buyTotalPrice = null;
    target.buySaleSite = null;
    target.saleSiteSpecialRemark = null;
    target.couponTip = null;
    target.recycleCoupon = null;
    target.buyStock = null;
    target.countReduce = null;
    target.countNumber = null;
    target.countAdd = null;
    target.referrer = null;
    target.carPlate = null;
    target.buyLayout = null;
    target.buyLayoutClose = null;
    target.btnBuyTip = null;
    target.btnBuy = null;
    target.contractCheckLayout = null;
    target.contractCheck = null;
    target.contractInfo = null;
    target.footerLayout = null;
    target.buyContentLayout = null;
    target.rlContent = null;
    target.ivClose = null;
    target.tvTitleWalletAc = null;
    target.tvContent1TipWalletAc = null;
    target.btnPay = null;
    target.rlTipBuy = null;
    target.remark = null;
    target.pickUpGoodsTime = null;
    target.companyName = null;
    target.taxPayerNumber = null;
    target.address = null;
    target.phone = null;
    target.bankName = null;
    target.bankAccount = null;
    target.email = null;
    target.specialRemark = null;
    target.billType = null;
    target.companyLayout = null;
    target.personName = null;
    target.personCard = null;
    target.singleLayout = null;
    target.btnBillConfirm = null;
    target.btnBillCancel = null;
    target.billInfoLayout = null;
    target.allInfoLayout = null;
    target.companyInfoLayout = null;
    target.infoLegalName = null;
    target.infoCompanyName = null;
    target.infoTaxPayerNumber = null;
    target.infoSingleLayout = null;
    target.infoRealName = null;
    target.infoCard = null;
    target.btnInfoConfirm = null;
    target.btnInfoCancel = null;
    target.contractLayout = null;
    target.contract_title = null;
    target.contractCancel = null;
    target.scrollView = null;
    target.progressWebView = null;
    target.btnConfirm = null;

    // Removing the listener is needed because each anonymous listener captured the activity
    // directly. Without this step the view would keep the activity reachable through its listener
    // after unbind.
    countReduceClickView.setOnClickListener(null);
    // Then the stored reference is dropped; the same clear-then-null pair repeats for each saved
    // click view.
    countReduceClickView = null;
    countAddClickView.setOnClickListener(null);
    countAddClickView = null;
    referrerClickView.setOnClickListener(null);
    referrerClickView = null;
    carPlateClickView.setOnClickListener(null);
    carPlateClickView = null;
    buyLayoutClickView.setOnClickListener(null);
    buyLayoutClickView = null;
    buyLayoutCloseClickView.setOnClickListener(null);
    buyLayoutCloseClickView = null;
    btnBuyClickView.setOnClickListener(null);
    btnBuyClickView = null;
    contractCheckClickView.setOnClickListener(null);
    contractCheckClickView = null;
    contractInfoClickView.setOnClickListener(null);
    contractInfoClickView = null;
    ivCloseClickView.setOnClickListener(null);
    ivCloseClickView = null;
    btnPayClickView.setOnClickListener(null);
    btnPayClickView = null;
    remarkClickView.setOnClickListener(null);
    remarkClickView = null;
    pickUpGoodsTimeClickView.setOnClickListener(null);
    pickUpGoodsTimeClickView = null;
    billTypeClickView.setOnClickListener(null);
    billTypeClickView = null;
    btnBillConfirmClickView.setOnClickListener(null);
    btnBillConfirmClickView = null;
    btnBillCancelClickView.setOnClickListener(null);
    btnBillCancelClickView = null;
    btnInfoConfirmClickView.setOnClickListener(null);
    btnInfoConfirmClickView = null;
    btnInfoCancelClickView.setOnClickListener(null);
    btnInfoCancelClickView = null;
    contractCancelClickView.setOnClickListener(null);
    contractCancelClickView = null;
    // A new clickable view needs its own field, its listener in the constructor and a pair of
    // lines here, or its listener survives unbind.
    btnConfirmClickView.setOnClickListener(null);
    btnConfirmClickView = null;
  }
}
