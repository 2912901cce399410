/*
 * Connects a LoadConfirmActivity to the views of its layout, and later disconnects it. The
 * constructor looks up each view by resource id under a root view, casts it to the declared widget
 * type and writes it into the matching field of the activity. For views that react to taps, it
 * also keeps the view in a private field here and attaches a debouncing listener that forwards the
 * tap to the activity's single onViewClicked method. unbind reverses this: it nulls the activity's
 * fields, detaches each listener through the kept references and drops the activity. So an
 * instance supports one bind, done in the constructor, followed by at most one successful unbind.
 */
package com.dorbelia.tma.tjyf.myhome.dispatchlist.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.common.view.ClearEditText;
import com.dorbelia.tma.tjyf.R;

/**
 * Implements ButterKnife's Unbinder, so the code that creates the binding can hold it as that
 * interface and call unbind to release the activity's views and listeners.
 */
public class LoadConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets it to null, and a null value here is how a
   * repeated unbind is detected.
   */
  private LoadConfirmActivity target;

  /**
   * Each bound field keeps the exact view that received a click listener. That lets unbind remove
   * the listener even after it has nulled the activity's own field for that view. Every one of
   * these fields is assigned in the constructor before it returns.
   */
  private View boundBtnApplyAddressModify;

  private View boundBtnApplyAddress;

  private View boundPoundTip;

  private View boundPound;

  private View boundBtnConfirm;

  private View boundBtnSeeDangerousGoodsTip;

  private View boundPhotoTypeCarHead;

  private View boundPhotoTypeSale;

  private View boundPoundListMarkTip;

  private View boundPoundListMarkGroup;

  private View boundSalesOrderTip;

  private View boundSalesOrder;

  private View boundBtnRadioSaleOrderOne;

  private View boundBtnRadioWaterMarkOne;

  private View boundSpellWaterMarkChoose;

  private View boundOliUseTipLayout;

  private View boundOliStationGo;

  private View boundBtnClose;

  private View boundOliInfoTipLayout;

  private View boundAdvanceFreightTip;

  private View boundBtnApplyYes;

  private View boundBtnApplyNo;

  private View boundGoodsInfoLayout;

  private View boundGoodsInfoSuper;

  private View boundGoodsInfoContent;

  /**
   * Uses the window's decor view as the search root, so lookups cover the whole window. The
   * activity's content view must already be set, or the first required lookup fails.
   */
  public LoadConfirmActivity_ViewBinding(LoadConfirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Does every lookup against source in one pass. A required lookup throws IllegalStateException
   * naming the field when the id is absent under source, and the cast throws likewise when the
   * view has another type. Because assignments happen in order, a failure part-way through leaves
   * the activity's earlier fields already set, and no binding object is returned.
   */
  public LoadConfirmActivity_ViewBinding(final LoadConfirmActivity target, View source) {
    this.target = target;

    // Holds each clickable view through four steps: its lookup, its cast into the activity field,
    // its storage in a bound field and the listener registration. All four therefore refer to one
    // object.
    View view;
    // Display-only views use the combined find-and-cast call, since the binding never needs them
    // again after writing them into the activity.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.modifyAddressTipLayout = Utils.findRequiredViewAsType(source, R.id.modifyAddressTipLayout, "field 'modifyAddressTipLayout'", LinearLayout.class);
    target.addressBefore = Utils.findRequiredViewAsType(source, R.id.addressBefore, "field 'addressBefore'", TextView.class);
    target.addressAfterLayout = Utils.findRequiredViewAsType(source, R.id.addressAfterLayout, "field 'addressAfterLayout'", LinearLayout.class);
    target.addressAfter = Utils.findRequiredViewAsType(source, R.id.addressAfter, "field 'addressAfter'", TextView.class);
    // Clickable views are first found as a plain View and then cast separately, so the uncast
    // reference can be kept for unbind. The description names both the field and onViewClicked, so
    // a missing id reports which handler depends on it.
    view = Utils.findRequiredView(source, R.id.btnApplyAddressModify, "field 'btnApplyAddressModify' and method 'onViewClicked'");
    target.btnApplyAddressModify = Utils.castView(view, R.id.btnApplyAddressModify, "field 'btnApplyAddressModify'", TextView.class);
    boundBtnApplyAddressModify = view;
    // ButterKnife's debouncing listener ignores a tap that arrives before an earlier tap's
    // handling has been released on the main thread. A quick double tap on this or another
    // debounced view therefore reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view shares this one handler and passes the tapped view itself. The
        // activity can tell the sources apart only through v, for example by its id.
        target.onViewClicked(v);
      }
    });
    target.addressApplyLayout = Utils.findRequiredViewAsType(source, R.id.addressApplyLayout, "field 'addressApplyLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnApplyAddress, "field 'btnApplyAddress' and method 'onViewClicked'");
    target.btnApplyAddress = Utils.castView(view, R.id.btnApplyAddress, "field 'btnApplyAddress'", TextView.class);
    boundBtnApplyAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.applyDiscountTip = Utils.findRequiredViewAsType(source, R.id.applyDiscountTip, "field 'applyDiscountTip'", TextView.class);
    // SuperTextView comes from a third-party library. The class named in each lookup must match
    // what the layout inflates under that id, or binding fails at startup rather than at first
    // use.
    target.carrierTonnage = Utils.findRequiredViewAsType(source, R.id.carrier_tonnage, "field 'carrierTonnage'", SuperTextView.class);
    target.tonnageLayout = Utils.findRequiredViewAsType(source, R.id.tonnage_layout, "field 'tonnageLayout'", RelativeLayout.class);
    target.tonnage = Utils.findRequiredViewAsType(source, R.id.tonnage, "field 'tonnage'", ClearEditText.class);
    // The pound tip and the pound image each get their own listener, so both are tap targets
    // reporting different ids.
    view = Utils.findRequiredView(source, R.id.pound_tip, "field 'poundTip' and method 'onViewClicked'");
    target.poundTip = Utils.castView(view, R.id.pound_tip, "field 'poundTip'", SuperTextView.class);
    boundPoundTip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pound, "field 'pound' and method 'onViewClicked'");
    target.pound = Utils.castView(view, R.id.pound, "field 'pound'", ImageView.class);
    boundPound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.poundLayout = Utils.findRequiredViewAsType(source, R.id.pound_Layout, "field 'poundLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onViewClicked'");
    // btnConfirm is bound as a LinearLayout rather than a button, so the whole layout takes the
    // tap. The activity's field must be declared with a type compatible with LinearLayout.
    target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", LinearLayout.class);
    boundBtnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSeeDangerousGoodsTip, "field 'btnSeeDangerousGoodsTip' and method 'onViewClicked'");
    target.btnSeeDangerousGoodsTip = Utils.castView(view, R.id.btnSeeDangerousGoodsTip, "field 'btnSeeDangerousGoodsTip'", TextView.class);
    boundBtnSeeDangerousGoodsTip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.photoTypeTip = Utils.findRequiredViewAsType(source, R.id.photo_type_tip, "field 'photoTypeTip'", SuperTextView.class);
    // The car-head and sale photo-type options are separate tap targets with separate ids, both
    // routed to the shared handler.
    view = Utils.findRequiredView(source, R.id.photo_type_car_head, "field 'photoTypeCarHead' and method 'onViewClicked'");
    target.photoTypeCarHead = Utils.castView(view, R.id.photo_type_car_head, "field 'photoTypeCarHead'", TextView.class);
    boundPhotoTypeCarHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.photo_type_sale, "field 'photoTypeSale' and method 'onViewClicked'");
    target.photoTypeSale = Utils.castView(view, R.id.photo_type_sale, "field 'photoTypeSale'", TextView.class);
    boundPhotoTypeSale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.photoTypeLayout = Utils.findRequiredViewAsType(source, R.id.photo_type_Layout, "field 'photoTypeLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.pound_list_mark_tip, "field 'poundListMarkTip' and method 'onViewClicked'");
    target.poundListMarkTip = Utils.castView(view, R.id.pound_list_mark_tip, "field 'poundListMarkTip'", SuperTextView.class);
    boundPoundListMarkTip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The mark group container has a listener of its own. The three mark images bound right after
    // it get none, so taps are reported with the group's id unless an image handles them itself.
    view = Utils.findRequiredView(source, R.id.pound_list_mark_group, "field 'poundListMarkGroup' and method 'onViewClicked'");
    target.poundListMarkGroup = Utils.castView(view, R.id.pound_list_mark_group, "field 'poundListMarkGroup'", LinearLayout.class);
    boundPoundListMarkGroup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.poundListMark = Utils.findRequiredViewAsType(source, R.id.pound_list_mark, "field 'poundListMark'", ImageView.class);
    target.poundListMarkOne = Utils.findRequiredViewAsType(source, R.id.pound_list_mark_one, "field 'poundListMarkOne'", ImageView.class);
    target.poundListMarkTwo = Utils.findRequiredViewAsType(source, R.id.pound_list_mark_two, "field 'poundListMarkTwo'", ImageView.class);
    target.poundListMarkLayout = Utils.findRequiredViewAsType(source, R.id.pound_list_mark_Layout, "field 'poundListMarkLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.sales_order_tip, "field 'salesOrderTip' and method 'onViewClicked'");
    target.salesOrderTip = Utils.castView(view, R.id.sales_order_tip, "field 'salesOrderTip'", SuperTextView.class);
    boundSalesOrderTip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sales_order, "field 'salesOrder' and method 'onViewClicked'");
    target.salesOrder = Utils.castView(view, R.id.sales_order, "field 'salesOrder'", ImageView.class);
    boundSalesOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.salesOrderLayout = Utils.findRequiredViewAsType(source, R.id.sales_order_Layout, "field 'salesOrderLayout'", RelativeLayout.class);
    target.photoTypeOneLayout = Utils.findRequiredViewAsType(source, R.id.photoTypeOneLayout, "field 'photoTypeOneLayout'", LinearLayout.class);
    // This layout is only bound for display. The tappable element is btnRadioSaleOrderOne, bound
    // next.
    target.btnRadioSaleOrderOneLayout = Utils.findRequiredViewAsType(source, R.id.btnRadioSaleOrderOneLayout, "field 'btnRadioSaleOrderOneLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnRadioSaleOrderOne, "field 'btnRadioSaleOrderOne' and method 'onViewClicked'");
    target.btnRadioSaleOrderOne = Utils.castView(view, R.id.btnRadioSaleOrderOne, "field 'btnRadioSaleOrderOne'", TextView.class);
    boundBtnRadioSaleOrderOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRadioWaterMarkOne, "field 'btnRadioWaterMarkOne' and method 'onViewClicked'");
    target.btnRadioWaterMarkOne = Utils.castView(view, R.id.btnRadioWaterMarkOne, "field 'btnRadioWaterMarkOne'", TextView.class);
    boundBtnRadioWaterMarkOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.spellWaterMarkLayout = Utils.findRequiredViewAsType(source, R.id.spellWaterMarkLayout, "field 'spellWaterMarkLayout'", LinearLayout.class);
    target.spellWaterMarkTip = Utils.findRequiredViewAsType(source, R.id.spellWaterMarkTip, "field 'spellWaterMarkTip'", TextView.class);
    // spellWaterMarkChoose is the only tappable view of the three spell-watermark views; the
    // layout and tip are display-only.
    view = Utils.findRequiredView(source, R.id.spellWaterMarkChoose, "field 'spellWaterMarkChoose' and method 'onViewClicked'");
    target.spellWaterMarkChoose = Utils.castView(view, R.id.spellWaterMarkChoose, "field 'spellWaterMarkChoose'", TextView.class);
    boundSpellWaterMarkChoose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // oliUseTip is only displayed, while oliUseTipLayout, bound next, carries the listener.
    target.oliUseTip = Utils.findRequiredViewAsType(source, R.id.oliUseTip, "field 'oliUseTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.oliUseTipLayout, "field 'oliUseTipLayout' and method 'onViewClicked'");
    target.oliUseTipLayout = Utils.castView(view, R.id.oliUseTipLayout, "field 'oliUseTipLayout'", LinearLayout.class);
    boundOliUseTipLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.oliStationName = Utils.findRequiredViewAsType(source, R.id.oliStationName, "field 'oliStationName'", TextView.class);
    target.oliStationAddress = Utils.findRequiredViewAsType(source, R.id.oliStationAddress, "field 'oliStationAddress'", TextView.class);
    // oliStationGo is a LinearLayout acting as a tap target. The name and address views before it
    // are plain text fields the activity fills in.
    view = Utils.findRequiredView(source, R.id.oliStationGo, "field 'oliStationGo' and method 'onViewClicked'");
    target.oliStationGo = Utils.castView(view, R.id.oliStationGo, "field 'oliStationGo'", LinearLayout.class);
    boundOliStationGo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.oliStationLayout = Utils.findRequiredViewAsType(source, R.id.oliStationLayout, "field 'oliStationLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnClose, "field 'btnClose' and method 'onViewClicked'");
    target.btnClose = Utils.castView(view, R.id.btnClose, "field 'btnClose'", TextView.class);
    boundBtnClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.oliInfoTipLayout, "field 'oliInfoTipLayout' and method 'onViewClicked'");
    target.oliInfoTipLayout = Utils.castView(view, R.id.oliInfoTipLayout, "field 'oliInfoTipLayout'", LinearLayout.class);
    boundOliInfoTipLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.applyTip = Utils.findRequiredViewAsType(source, R.id.applyTip, "field 'applyTip'", TextView.class);
    target.advanceMoneyTotal = Utils.findRequiredViewAsType(source, R.id.advanceMoneyTotal, "field 'advanceMoneyTotal'", TextView.class);
    // advanceFreightTip is a TextView that takes taps, while applyTip and advanceMoneyTotal just
    // before it are display-only.
    view = Utils.findRequiredView(source, R.id.advanceFreightTip, "field 'advanceFreightTip' and method 'onViewClicked'");
    target.advanceFreightTip = Utils.castView(view, R.id.advanceFreightTip, "field 'advanceFreightTip'", TextView.class);
    boundAdvanceFreightTip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The yes and no buttons reach the same handler, and only their ids distinguish them there.
    view = Utils.findRequiredView(source, R.id.btnApplyYes, "field 'btnApplyYes' and method 'onViewClicked'");
    target.btnApplyYes = Utils.castView(view, R.id.btnApplyYes, "field 'btnApplyYes'", TextView.class);
    boundBtnApplyYes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnApplyNo, "field 'btnApplyNo' and method 'onViewClicked'");
    target.btnApplyNo = Utils.castView(view, R.id.btnApplyNo, "field 'btnApplyNo'", TextView.class);
    boundBtnApplyNo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.applyLayout = Utils.findRequiredViewAsType(source, R.id.applyLayout, "field 'applyLayout'", LinearLayout.class);
    // goodsInfoLayout, goodsInfoSuper and goodsInfoContent each get their own listener.
    // onViewClicked therefore receives whichever of them the tap was dispatched to, with that
    // view's id.
    view = Utils.findRequiredView(source, R.id.goodsInfoLayout, "field 'goodsInfoLayout' and method 'onViewClicked'");
    target.goodsInfoLayout = Utils.castView(view, R.id.goodsInfoLayout, "field 'goodsInfoLayout'", RelativeLayout.class);
    boundGoodsInfoLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.goodsInfoSuper, "field 'goodsInfoSuper' and method 'onViewClicked'");
    target.goodsInfoSuper = Utils.castView(view, R.id.goodsInfoSuper, "field 'goodsInfoSuper'", SuperTextView.class);
    boundGoodsInfoSuper = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.goodsInfoContent, "field 'goodsInfoContent' and method 'onViewClicked'");
    target.goodsInfoContent = Utils.castView(view, R.id.goodsInfoContent, "field 'goodsInfoContent'", LinearLayout.class);
    boundGoodsInfoContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The last two views are display-only, so they have no bound counterpart and unbind only nulls
    // them.
    target.goodsConfirmState = Utils.findRequiredViewAsType(source, R.id.goodsConfirmState, "field 'goodsConfirmState'", TextView.class);
    target.goodsTotalAmount = Utils.findRequiredViewAsType(source, R.id.goodsTotalAmount, "field 'goodsTotalAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    // The field is read into a local and cleared before any other work. A second unbind then finds
    // null and throws instead of detaching listeners twice.
    LoadConfirmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree. Activity code that
    // reads one of these fields after unbind gets null.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.modifyAddressTipLayout = null;
    target.addressBefore = null;
    target.addressAfterLayout = null;
    target.addressAfter = null;
    target.btnApplyAddressModify = null;
    target.addressApplyLayout = null;
    target.btnApplyAddress = null;
    target.applyDiscountTip = null;
    target.carrierTonnage = null;
    target.tonnageLayout = null;
    target.tonnage = null;
    target.poundTip = null;
    target.pound = null;
    target.poundLayout = null;
    target.btnConfirm = null;
    target.btnSeeDangerousGoodsTip = null;
    target.tvTip = null;
    target.photoTypeTip = null;
    target.photoTypeCarHead = null;
    target.photoTypeSale = null;
    target.photoTypeLayout = null;
    target.poundListMarkTip = null;
    target.poundListMarkGroup = null;
    target.poundListMark = null;
    target.poundListMarkOne = null;
    target.poundListMarkTwo = null;
    target.poundListMarkLayout = null;
    target.salesOrderTip = null;
    target.salesOrder = null;
    target.salesOrderLayout = null;
    target.photoTypeOneLayout = null;
    target.btnRadioSaleOrderOneLayout = null;
    target.btnRadioSaleOrderOne = null;
    target.btnRadioWaterMarkOne = null;
    target.spellWaterMarkLayout = null;
    target.spellWaterMarkTip = null;
    target.spellWaterMarkChoose = null;
    target.oliUseTip = null;
    target.oliUseTipLayout = null;
    target.oliStationName = null;
    target.oliStationAddress = null;
    target.oliStationGo = null;
    target.oliStationLayout = null;
    target.btnClose = null;
    target.oliInfoTipLayout = null;
    target.applyTip = null;
    target.advanceMoneyTotal = null;
    target.advanceFreightTip = null;
    target.btnApplyYes = null;
    target.btnApplyNo = null;
    target.applyLayout = null;
    target.goodsInfoLayout = null;
    target.goodsInfoSuper = null;
    target.goodsInfoContent = null;
    target.goodsConfirmState = null;
    target.goodsTotalAmount = null;

    // Listeners must be detached because each anonymous listener captured the activity passed to
    // the constructor; a view outliving the activity would otherwise keep it reachable. The bound
    // fields cannot be null here, since the constructor either set all of them or threw and
    // produced no binding.
    boundBtnApplyAddressModify.setOnClickListener(null);
    boundBtnApplyAddressModify = null;
    boundBtnApplyAddress.setOnClickListener(null);
    boundBtnApplyAddress = null;
    boundPoundTip.setOnClickListener(null);
    boundPoundTip = null;
    boundPound.setOnClickListener(null);
    boundPound = null;
    boundBtnConfirm.setOnClickListener(null);
    boundBtnConfirm = null;
    boundBtnSeeDangerousGoodsTip.setOnClickListener(null);
    boundBtnSeeDangerousGoodsTip = null;
    boundPhotoTypeCarHead.setOnClickListener(null);
    boundPhotoTypeCarHead = null;
    boundPhotoTypeSale.setOnClickListener(null);
    boundPhotoTypeSale = null;
    boundPoundListMarkTip.setOnClickListener(null);
    boundPoundListMarkTip = null;
    boundPoundListMarkGroup.setOnClickListener(null);
    boundPoundListMarkGroup = null;
    boundSalesOrderTip.setOnClickListener(null);
    boundSalesOrderTip = null;
    boundSalesOrder.setOnClickListener(null);
    boundSalesOrder = null;
    boundBtnRadioSaleOrderOne.setOnClickListener(null);
    boundBtnRadioSaleOrderOne = null;
    boundBtnRadioWaterMarkOne.setOnClickListener(null);
    boundBtnRadioWaterMarkOne = null;
    boundSpellWaterMarkChoose.setOnClickListener(null);
    boundSpellWaterMarkChoose = null;
    boundOliUseTipLayout.setOnClickListener(null);
    boundOliUseTipLayout = null;
    boundOliStationGo.setOnClickListener(null);
    boundOliStationGo = null;
    boundBtnClose.setOnClickListener(null);
    boundBtnClose = null;
    boundOliInfoTipLayout.setOnClickListener(null);
    boundOliInfoTipLayout = null;
    boundAdvanceFreightTip.setOnClickListener(null);
    boundAdvanceFreightTip = null;
    boundBtnApplyYes.setOnClickListener(null);
    boundBtnApplyYes = null;
    boundBtnApplyNo.setOnClickListener(null);
    boundBtnApplyNo = null;
    boundGoodsInfoLayout.setOnClickListener(null);
    boundGoodsInfoLayout = null;
    boundGoodsInfoSuper.setOnClickListener(null);
    boundGoodsInfoSuper = null;
    boundGoodsInfoContent.setOnClickListener(null);
    // Once the last listener is removed, this binding holds no references. It has no way to bind
    // again, so rebinding needs a new instance.
    boundGoodsInfoContent = null;
  }
}
