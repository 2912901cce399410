/*
 * Binds the goods-detail activity's views into its fields and routes fourteen clickable views to
 * one click handler, then undoes all of it on request. The constructor walks the view tree once,
 * looking up each id, casting it to its declared widget type and assigning it to the matching
 * field on the activity. For the views that take clicks, it also keeps the raw view in a private
 * field and attaches a debouncing listener that calls `onViewClicked` with the clicked view.
 * `unbind` must run at most once: it clears the activity's fields, then uses the private
 * click-view fields to detach every listener.
 */
package com.dorbelia.tma.tjyf.myhome.goods.detail;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mcxtzhang.captchalib.SwipeCaptchaView;
import com.dorbelia.tma.tjyf.R;

import me.relex.circleindicator.CircleIndicator2;

/**
 * A binder instance is live while `target` is non-null; construction makes it live and `unbind`
 * ends that state for good.
 */
public class GoodsDetailNewActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound flag: `unbind` reads it to detect a second call and sets it to null.
   */
  private GoodsDetailNewActivity target;

  /**
   * The click-view fields hold the same views as the activity's fields. They are kept separately
   * because `unbind` nulls the activity's fields before it detaches listeners, and these private
   * copies are what still reach the views at that point.
   */
  private View servicePhoneClickView;

  private View carrierRequireTipClickView;

  private View numberCopyClickView;

  private View deliveryGoodsContactClickView;

  private View cancelBtnClickView;

  private View robBtnClickView;

  private View btnHideClickView;

  private View btnCancelClickView;

  private View codeLayoutClickView;

  private View imageCodeClickView;

  private View imageCodeReGetClickView;

  private View imageCodeCancelClickView;

  private View imageCodeConfirmClickView;

  private View supplementContentMoreClickView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set.
   * Otherwise every required lookup below fails on its first id.
   */
  public GoodsDetailNewActivity_ViewBinding(GoodsDetailNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run top to bottom, and each one throws if its id is missing or the view is of the
   * wrong class. A failure midway leaves the earlier fields assigned and the later ones untouched.
   * The quoted description strings only feed those error messages.
   */
  public GoodsDetailNewActivity_ViewBinding(final GoodsDetailNewActivity target, View source) {
    this.target = target;

    // Reused for each clickable view; it carries the untyped view from the lookup to the cast, the
    // stored field and the listener registration.
    View view;
    // Views with no click handler use the one-step find-and-cast form, because nothing else needs
    // the untyped reference.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.goodsRecycler = Utils.findRequiredViewAsType(source, R.id.goodsRecycler, "field 'goodsRecycler'", RecyclerView.class);
    target.dotIndicator = Utils.findRequiredViewAsType(source, R.id.dotIndicator, "field 'dotIndicator'", CircleIndicator2.class);
    target.dotIndicatorTip = Utils.findRequiredViewAsType(source, R.id.dotIndicatorTip, "field 'dotIndicatorTip'", TextView.class);
    target.goodsLeftTip = Utils.findRequiredViewAsType(source, R.id.goodsLeftTip, "field 'goodsLeftTip'", TextView.class);
    target.goodsRightTip = Utils.findRequiredViewAsType(source, R.id.goodsRightTip, "field 'goodsRightTip'", TextView.class);
    // Clickable views are found and cast in two steps so the same untyped `View` can also be
    // stored and given a listener.
    view = Utils.findRequiredView(source, R.id.servicePhone, "field 'servicePhone' and method 'onViewClicked'");
    target.servicePhone = Utils.castView(view, R.id.servicePhone, "field 'servicePhone'", TextView.class);
    servicePhoneClickView = view;
    // ButterKnife's `DebouncingOnClickListener` shares one enabled flag across all its instances
    // and re-enables it by posting to the main thread. A second tap on any bound view before that
    // post runs is dropped, so a quick double tap yields one `onViewClicked` call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All fourteen click sources call the same method, and the passed view is the only thing
        // that tells them apart, so the handler has to branch on it.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.carrier_require_tip, "field 'carrier_require_tip' and method 'onViewClicked'");
    // The field name keeps its underscore form, and the description string repeats it as written
    // so error messages name the real field.
    target.carrier_require_tip = Utils.castView(view, R.id.carrier_require_tip, "field 'carrier_require_tip'", TextView.class);
    carrierRequireTipClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here to the next clickable view, fields are only assigned; the activity decides their
    // content and visibility.
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.headerLayout, "field 'headerLayout'", RelativeLayout.class);
    target.addressRecycle = Utils.findRequiredViewAsType(source, R.id.address_recycle, "field 'addressRecycle'", RecyclerView.class);
    target.numberTip = Utils.findRequiredViewAsType(source, R.id.number_tip, "field 'numberTip'", TextView.class);
    target.numberId = Utils.findRequiredViewAsType(source, R.id.numberId, "field 'numberId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.numberCopy, "field 'numberCopy' and method 'onViewClicked'");
    target.numberCopy = Utils.castView(view, R.id.numberCopy, "field 'numberCopy'", TextView.class);
    numberCopyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.shipperCompanyTip = Utils.findRequiredViewAsType(source, R.id.shipper_company_tip, "field 'shipperCompanyTip'", TextView.class);
    target.shipperCompany = Utils.findRequiredViewAsType(source, R.id.shipper_company, "field 'shipperCompany'", TextView.class);
    target.deliveryGoodsContactTip = Utils.findRequiredViewAsType(source, R.id.delivery_goods_contact_tip, "field 'deliveryGoodsContactTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.delivery_goods_contact, "field 'deliveryGoodsContact' and method 'onViewClicked'");
    target.deliveryGoodsContact = Utils.castView(view, R.id.delivery_goods_contact, "field 'deliveryGoodsContact'", TextView.class);
    deliveryGoodsContactClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.deliveryGoodsContactLayout = Utils.findRequiredViewAsType(source, R.id.delivery_goods_contact_layout, "field 'deliveryGoodsContactLayout'", LinearLayout.class);
    target.transportation_mode = Utils.findRequiredViewAsType(source, R.id.transportation_mode, "field 'transportation_mode'", TextView.class);
    target.main_company_name = Utils.findRequiredViewAsType(source, R.id.main_company_name, "field 'main_company_name'", TextView.class);
    target.priceTip = Utils.findRequiredViewAsType(source, R.id.price_tip, "field 'priceTip'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.priceLayout = Utils.findRequiredViewAsType(source, R.id.price_layout, "field 'priceLayout'", LinearLayout.class);
    target.tonnageTip = Utils.findRequiredViewAsType(source, R.id.tonnage_tip, "field 'tonnageTip'", TextView.class);
    target.tonnage = Utils.findRequiredViewAsType(source, R.id.tonnage, "field 'tonnage'", TextView.class);
    target.tonnageLayout = Utils.findRequiredViewAsType(source, R.id.tonnage_layout, "field 'tonnageLayout'", LinearLayout.class);
    target.amountTip = Utils.findRequiredViewAsType(source, R.id.amount_tip, "field 'amountTip'", TextView.class);
    target.allAmount = Utils.findRequiredViewAsType(source, R.id.all_amount, "field 'allAmount'", TextView.class);
    target.restAmount = Utils.findRequiredViewAsType(source, R.id.rest_amount, "field 'restAmount'", TextView.class);
    target.amountLayout = Utils.findRequiredViewAsType(source, R.id.amount_layout, "field 'amountLayout'", LinearLayout.class);
    target.vehicleTypeTip = Utils.findRequiredViewAsType(source, R.id.vehicle_type_tip, "field 'vehicleTypeTip'", TextView.class);
    target.vehicleType = Utils.findRequiredViewAsType(source, R.id.vehicle_type, "field 'vehicleType'", TextView.class);
    target.vehicleTypeLayout = Utils.findRequiredViewAsType(source, R.id.vehicle_type_layout, "field 'vehicleTypeLayout'", LinearLayout.class);
    target.transCycleLayout = Utils.findRequiredViewAsType(source, R.id.trans_cycle_layout, "field 'transCycleLayout'", LinearLayout.class);
    target.transCycle = Utils.findRequiredViewAsType(source, R.id.trans_cycle, "field 'transCycle'", TextView.class);
    target.remarkTip = Utils.findRequiredViewAsType(source, R.id.remark_tip, "field 'remarkTip'", TextView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
    target.specialRemarkLayout = Utils.findRequiredViewAsType(source, R.id.special_remark_layout, "field 'specialRemarkLayout'", LinearLayout.class);
    target.specialRemarkTip = Utils.findRequiredViewAsType(source, R.id.special_remark_tip, "field 'specialRemarkTip'", TextView.class);
    target.specialRemark = Utils.findRequiredViewAsType(source, R.id.special_remark, "field 'specialRemark'", TextView.class);
    target.issueTimeTip = Utils.findRequiredViewAsType(source, R.id.issue_time_tip, "field 'issueTimeTip'", TextView.class);
    target.issueTime = Utils.findRequiredViewAsType(source, R.id.issue_time, "field 'issueTime'", TextView.class);
    target.validTimeTip = Utils.findRequiredViewAsType(source, R.id.valid_time_tip, "field 'validTimeTip'", TextView.class);
    target.validTime = Utils.findRequiredViewAsType(source, R.id.valid_time, "field 'validTime'", TextView.class);
    target.agingTimeTip = Utils.findRequiredViewAsType(source, R.id.aging_time_tip, "field 'agingTimeTip'", TextView.class);
    target.agingTime = Utils.findRequiredViewAsType(source, R.id.aging_time, "field 'agingTime'", TextView.class);
    target.timeTip = Utils.findRequiredViewAsType(source, R.id.time_tip, "field 'timeTip'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.timeLayout = Utils.findRequiredViewAsType(source, R.id.time_layout, "field 'timeLayout'", LinearLayout.class);
    // `cancelBtn` and `robBtn` reach the handler exactly like the text links above; nothing in the
    // binding separates buttons from other tap targets.
    view = Utils.findRequiredView(source, R.id.cancelBtn, "field 'cancelBtn' and method 'onViewClicked'");
    target.cancelBtn = Utils.castView(view, R.id.cancelBtn, "field 'cancelBtn'", TextView.class);
    cancelBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.robBtn, "field 'robBtn' and method 'onViewClicked'");
    target.robBtn = Utils.castView(view, R.id.robBtn, "field 'robBtn'", TextView.class);
    robBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // `footerLayout` gets no listener, unlike `headerLayout`'s children above, so taps on it are
    // not delivered to the handler.
    target.footerLayout = Utils.findRequiredViewAsType(source, R.id.footerLayout, "field 'footerLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btnHide, "field 'btnHide' and method 'onViewClicked'");
    target.btnHide = Utils.castView(view, R.id.btnHide, "field 'btnHide'", ImageView.class);
    btnHideClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The captcha view and its `SeekBar` are bound without listeners; any drag or progress
    // handling has to be attached by the activity itself.
    target.swipeCaptchaView = Utils.findRequiredViewAsType(source, R.id.swipeCaptchaView, "field 'swipeCaptchaView'", SwipeCaptchaView.class);
    target.dragBar = Utils.findRequiredViewAsType(source, R.id.dragBar, "field 'dragBar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", TextView.class);
    btnCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // A `RelativeLayout` container takes clicks here as well, so a tap on any part of `codeLayout`
    // not consumed by a child reaches `onViewClicked`.
    view = Utils.findRequiredView(source, R.id.codeLayout, "field 'codeLayout' and method 'onViewClicked'");
    target.codeLayout = Utils.castView(view, R.id.codeLayout, "field 'codeLayout'", RelativeLayout.class);
    codeLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The image inside the code layout has its own listener, so taps on it reach the handler as
    // `imageCode` and not as `codeLayout`.
    view = Utils.findRequiredView(source, R.id.imageCode, "field 'imageCode' and method 'onViewClicked'");
    target.imageCode = Utils.castView(view, R.id.imageCode, "field 'imageCode'", ImageView.class);
    imageCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The input field is only bound; reading what was typed is left to the click handler for the
    // confirm button or elsewhere in the activity.
    target.imageCodeInput = Utils.findRequiredViewAsType(source, R.id.imageCodeInput, "field 'imageCodeInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.imageCodeReGet, "field 'imageCodeReGet' and method 'onViewClicked'");
    target.imageCodeReGet = Utils.castView(view, R.id.imageCodeReGet, "field 'imageCodeReGet'", TextView.class);
    imageCodeReGetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageCodeCancel, "field 'imageCodeCancel' and method 'onViewClicked'");
    target.imageCodeCancel = Utils.castView(view, R.id.imageCodeCancel, "field 'imageCodeCancel'", TextView.class);
    imageCodeCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageCodeConfirm, "field 'imageCodeConfirm' and method 'onViewClicked'");
    target.imageCodeConfirm = Utils.castView(view, R.id.imageCodeConfirm, "field 'imageCodeConfirm'", TextView.class);
    imageCodeConfirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imageCodeLayout = Utils.findRequiredViewAsType(source, R.id.imageCodeLayout, "field 'imageCodeLayout'", RelativeLayout.class);
    target.remarkPicTip = Utils.findRequiredViewAsType(source, R.id.remark_pic_tip, "field 'remarkPicTip'", TextView.class);
    target.rcRemarkPic = Utils.findRequiredViewAsType(source, R.id.rc_remark_pic, "field 'rcRemarkPic'", RecyclerView.class);
    target.remarkPicLayout = Utils.findRequiredViewAsType(source, R.id.remark_pic_layout, "field 'remarkPicLayout'", LinearLayout.class);
    target.supplementLayout = Utils.findRequiredViewAsType(source, R.id.supplement_layout, "field 'supplementLayout'", RelativeLayout.class);
    target.supplementType = Utils.findRequiredViewAsType(source, R.id.supplement_type, "field 'supplementType'", TextView.class);
    target.supplementContent = Utils.findRequiredViewAsType(source, R.id.supplement_content, "field 'supplementContent'", TextView.class);
    // This is the last clickable view. Adding another one means adding a private field, a block
    // like this one, and matching listener-removal and null-out lines in `unbind`.
    view = Utils.findRequiredView(source, R.id.supplement_content_more, "field 'supplementContentMore' and method 'onViewClicked'");
    target.supplementContentMore = Utils.castView(view, R.id.supplement_content_more, "field 'supplementContentMore'", TextView.class);
    supplementContentMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsDetailNewActivity target = this.target;
    // A second call finds `target` already null and throws, so unbinding twice is a programming
    // error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, activity code that reads any bound field gets null. Code running
    // after unbind must not touch these views through the fields.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.goodsRecycler = null;
    target.dotIndicator = null;
    target.dotIndicatorTip = null;
    target.goodsLeftTip = null;
    target.goodsRightTip = null;
    target.servicePhone = null;
    target.carrier_require_tip = null;
    target.headerLayout = null;
    target.addressRecycle = null;
    target.numberTip = null;
    target.numberId = null;
    target.numberCopy = null;
    target.shipperCompanyTip = null;
    target.shipperCompany = null;
    target.deliveryGoodsContactTip = null;
    target.deliveryGoodsContact = null;
    target.deliveryGoodsContactLayout = null;
    target.transportation_mode = null;
    target.main_company_name = null;
    target.priceTip = null;
    target.price = null;
    target.priceLayout = null;
    target.tonnageTip = null;
    target.tonnage = null;
    target.tonnageLayout = null;
    target.amountTip = null;
    target.allAmount = null;
    target.restAmount = null;
    target.amountLayout = null;
    target.vehicleTypeTip = null;
    target.vehicleType = null;
    target.vehicleTypeLayout = null;
    target.transCycleLayout = null;
    target.transCycle = null;
    target.remarkTip = null;
    target.remark = null;
    target.specialRemarkLayout = null;
    target.specialRemarkTip = null;
    target.specialRemark = null;
    target.issueTimeTip = null;
    target.issueTime = null;
    target.validTimeTip = null;
    target.validTime = null;
    target.agingTimeTip = null;
    target.agingTime = null;
    target.timeTip = null;
    target.time = null;
    target.timeLayout = null;
    target.cancelBtn = null;
    target.robBtn = null;
    target.footerLayout = null;
    target.btnHide = null;
    target.swipeCaptchaView = null;
    target.dragBar = null;
    target.btnCancel = null;
    target.codeLayout = null;
    target.imageCode = null;
    target.imageCodeInput = null;
    target.imageCodeReGet = null;
    target.imageCodeCancel = null;
    target.imageCodeConfirm = null;
    target.imageCodeLayout = null;
    target.remarkPicTip = null;
    target.rcRemarkPic = null;
    target.remarkPicLayout = null;
    target.supplementLayout = null;
    target.supplementType = null;
    target.supplementContent = null;
    target.supplementContentMore = null;

    // Each anonymous listener captures the activity. Removing it from its view stops the view tree
    // from keeping the activity reachable, and nulling the private field drops the binder's own
    // reference to the view.
    servicePhoneClickView.setOnClickListener(null);
    servicePhoneClickView = null;
    carrierRequireTipClickView.setOnClickListener(null);
    carrierRequireTipClickView = null;
    numberCopyClickView.setOnClickListener(null);
    numberCopyClickView = null;
    deliveryGoodsContactClickView.setOnClickListener(null);
    deliveryGoodsContactClickView = null;
    cancelBtnClickView.setOnClickListener(null);
    cancelBtnClickView = null;
    robBtnClickView.setOnClickListener(null);
    robBtnClickView = null;
    btnHideClickView.setOnClickListener(null);
    btnHideClickView = null;
    btnCancelClickView.setOnClickListener(null);
    btnCancelClickView = null;
    codeLayoutClickView.setOnClickListener(null);
    codeLayoutClickView = null;
    imageCodeClickView.setOnClickListener(null);
    imageCodeClickView = null;
    imageCodeReGetClickView.setOnClickListener(null);
    imageCodeReGetClickView = null;
    imageCodeCancelClickView.setOnClickListener(null);
    imageCodeCancelClickView = null;
    imageCodeConfirmClickView.setOnClickListener(null);
    imageCodeConfirmClickView = null;
    supplementContentMoreClickView.setOnClickListener(null);
    supplementContentMoreClickView = null;
  }
}
