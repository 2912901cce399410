/*
 * Binds the views of the home screen layout to fields of a HomeFragment and routes taps on 26 of
 * them to the fragment's single onViewClicked method. The constructor looks up each view by its
 * resource id under the given root and casts it to the field's type. For each clickable view it
 * also keeps the raw view and attaches a debouncing listener. unbind reverses all of this: it
 * clears the fragment's view fields, detaches every listener and drops its own references, and it
 * may run only once. The constructor needs a root that already contains every id used below.
 */
package com.dorbelia.tma.tjyf.myhome;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.view.BadgeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorbelia.tma.tjyf.R;
import com.youth.banner.Banner;

import me.relex.circleindicator.CircleIndicator2;

import pl.droidsonroids.gif.GifImageView;

/**
 * Holds the bound fragment plus one extra reference per clickable view; the fragment is reached
 * through target until unbind clears it.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled at the start of unbind; a null value marks the binding as
   * already released, which is what makes a second unbind call fail.
   */
  private HomeFragment target;

  /**
   * Each of these 26 fields keeps the same View object that was cast into the matching fragment
   * field, stored here as a plain View so unbind can still detach its listener after the
   * fragment's fields have been set to null.
   */
  private View messageClickable;
  private View updateCardTipLayoutClickable;
  private View noticeClickable;
  private View btnMarkLocationClickable;
  private View btnMarkLocationRecordClickable;
  private View dispatchRecycleTipClickable;
  private View goToOrientGoodsClickable;
  private View goToUnPayDispatchClickable;
  private View goToUnPayRecordClickable;
  private View waitTodoBtnClickable;
  private View waitToRecordBtnClickable;
  private View btnCarHeadClickable;
  private View btnDrivingInspectClickable;
  private View btnOwnerCertificateClickable;
  private View btnCarTypeInfoClickable;
  private View btnWaitReceiptClickable;
  private View btnBidRecordClickable;
  private View homeGoodsClickable;
  private View homeDispatchClickable;
  private View homeOrderClickable;
  private View homeWalletClickable;
  private View ivQrCodeClickable;
  private View btnRescueYesClickable;
  private View btnRescueNoClickable;
  private View btnScanCancelClickable;
  private View btnScanConfirmClickable;

  /**
   * Does all binding eagerly in one pass; source is the root to search, so every id below must be
   * found under it. If any lookup fails or a view has an unexpected class, the exception leaves
   * the constructor partway through. The fields and listeners set so far stay in place, and there
   * is no binding object to unbind them.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Scratch slot reused for every clickable view: it holds the result of findRequiredView long
    // enough to cast it, store it and attach the listener, and the next lookup then overwrites it.
    View view;
    // Lookup and cast in one call, for views that need no listener; the quoted text names the
    // field and appears only in the error message when the id is missing or the view has another
    // class.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Clickable views are fetched untyped first because the same object is needed three ways: cast
    // for the fragment field, kept raw for unbind, and given a listener. The description names
    // both the field and the method, so a failure message points at either binding.
    view = Utils.findRequiredView(source, R.id.message, "field 'message' and method 'onViewClicked'");
    // castView checks the class: an ImageView field means the layout element must be an ImageView
    // or a subclass, otherwise binding stops with an exception.
    target.message = Utils.castView(view, R.id.message, "field 'message'", ImageView.class);
    messageClickable = view;
    // The debouncing listener drops any click that arrives before the re-enable step it posts to
    // the view has run. That gate is shared by all such listeners, so two of these 26 views tapped
    // at once produce a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every anonymous listener captures the constructor's final target parameter, not
        // this.target, so it keeps calling the fragment even after unbind nulls the field;
        // detaching the listeners in unbind is what breaks this link.
        target.onViewClicked(clickedView);
      }
    });
    // Plain bound views like this one get no listener and no extra reference, so unbind only has
    // to null the fragment field.
    target.gifView = Utils.findRequiredViewAsType(source, R.id.gifView, "field 'gifView'", GifImageView.class);
    target.homeSwipeLayout = Utils.findRequiredViewAsType(source, R.id.home_swipeLayout, "field 'homeSwipeLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.updateCardTipLayout, "field 'updateCardTipLayout' and method 'onViewClicked'");
    target.updateCardTipLayout = Utils.castView(view, R.id.updateCardTipLayout, "field 'updateCardTipLayout'", LinearLayout.class);
    updateCardTipLayoutClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.updateCardTip = Utils.findRequiredViewAsType(source, R.id.updateCardTip, "field 'updateCardTip'", TextView.class);
    target.bannerDefault = Utils.findRequiredViewAsType(source, R.id.bannerDefault, "field 'bannerDefault'", ImageView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // Any View subclass can feed the shared handler, since only View.setOnClickListener is used;
    // here a TextView is the click source.
    view = Utils.findRequiredView(source, R.id.notice, "field 'notice' and method 'onViewClicked'");
    target.notice = Utils.castView(view, R.id.notice, "field 'notice'", TextView.class);
    noticeClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The container and the two buttons inside it are bound separately; only the two views below
    // get the click handler, and the container is just a reference.
    target.btnMarkLocationLayout = Utils.findRequiredViewAsType(source, R.id.btnMarkLocationLayout, "field 'btnMarkLocationLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnMarkLocation, "field 'btnMarkLocation' and method 'onViewClicked'");
    target.btnMarkLocation = Utils.castView(view, R.id.btnMarkLocation, "field 'btnMarkLocation'", TextView.class);
    btnMarkLocationClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnMarkLocationRecord, "field 'btnMarkLocationRecord' and method 'onViewClicked'");
    target.btnMarkLocationRecord = Utils.castView(view, R.id.btnMarkLocationRecord, "field 'btnMarkLocationRecord'", TextView.class);
    btnMarkLocationRecordClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // RecyclerView, CircleIndicator2 and the other library types are only looked up and cast here;
    // nothing in this class sets their adapters or data, because binding only supplies the
    // references.
    target.dispatchRecycle = Utils.findRequiredViewAsType(source, R.id.dispatchRecycle, "field 'dispatchRecycle'", RecyclerView.class);
    target.dotIndicator = Utils.findRequiredViewAsType(source, R.id.dotIndicator, "field 'dotIndicator'", CircleIndicator2.class);
    view = Utils.findRequiredView(source, R.id.dispatchRecycleTip, "field 'dispatchRecycleTip' and method 'onViewClicked'");
    // Unlike the earlier containers, this RelativeLayout itself receives clicks, so a tap anywhere
    // inside it that no child consumes reaches onViewClicked.
    target.dispatchRecycleTip = Utils.castView(view, R.id.dispatchRecycleTip, "field 'dispatchRecycleTip'", RelativeLayout.class);
    dispatchRecycleTipClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.dispatchLeftTip = Utils.findRequiredViewAsType(source, R.id.dispatchLeftTip, "field 'dispatchLeftTip'", TextView.class);
    target.dispatchRightTip = Utils.findRequiredViewAsType(source, R.id.dispatchRightTip, "field 'dispatchRightTip'", TextView.class);
    target.bidRecycle = Utils.findRequiredViewAsType(source, R.id.bidRecycle, "field 'bidRecycle'", RecyclerView.class);
    // Each clickable block repeats the same four steps: find, cast, keep, listen. A new clickable
    // view also needs a matching field above and a matching pair of lines in unbind, or its
    // listener stays attached after release.
    view = Utils.findRequiredView(source, R.id.goToOrientGoods, "field 'goToOrientGoods' and method 'onViewClicked'");
    target.goToOrientGoods = Utils.castView(view, R.id.goToOrientGoods, "field 'goToOrientGoods'", TextView.class);
    goToOrientGoodsClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.goToUnPayDispatch, "field 'goToUnPayDispatch' and method 'onViewClicked'");
    target.goToUnPayDispatch = Utils.castView(view, R.id.goToUnPayDispatch, "field 'goToUnPayDispatch'", TextView.class);
    goToUnPayDispatchClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.goToUnPayRecord, "field 'goToUnPayRecord' and method 'onViewClicked'");
    target.goToUnPayRecord = Utils.castView(view, R.id.goToUnPayRecord, "field 'goToUnPayRecord'", TextView.class);
    goToUnPayRecordClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The layout and its tip text are plain references; only the two buttons that follow are wired
    // to the handler.
    target.waitTodoLayout = Utils.findRequiredViewAsType(source, R.id.waitTodoLayout, "field 'waitTodoLayout'", RelativeLayout.class);
    target.waitTodoTip = Utils.findRequiredViewAsType(source, R.id.waitTodoTip, "field 'waitTodoTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.waitTodoBtn, "field 'waitTodoBtn' and method 'onViewClicked'");
    target.waitTodoBtn = Utils.castView(view, R.id.waitTodoBtn, "field 'waitTodoBtn'", TextView.class);
    waitTodoBtnClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.waitToRecordBtn, "field 'waitToRecordBtn' and method 'onViewClicked'");
    target.waitToRecordBtn = Utils.castView(view, R.id.waitToRecordBtn, "field 'waitToRecordBtn'", TextView.class);
    waitToRecordBtnClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCarHead, "field 'btnCarHead' and method 'onViewClicked'");
    target.btnCarHead = Utils.castView(view, R.id.btnCarHead, "field 'btnCarHead'", TextView.class);
    btnCarHeadClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDrivingInspect, "field 'btnDrivingInspect' and method 'onViewClicked'");
    target.btnDrivingInspect = Utils.castView(view, R.id.btnDrivingInspect, "field 'btnDrivingInspect'", TextView.class);
    btnDrivingInspectClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnOwnerCertificate, "field 'btnOwnerCertificate' and method 'onViewClicked'");
    target.btnOwnerCertificate = Utils.castView(view, R.id.btnOwnerCertificate, "field 'btnOwnerCertificate'", TextView.class);
    btnOwnerCertificateClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCarTypeInfo, "field 'btnCarTypeInfo' and method 'onViewClicked'");
    target.btnCarTypeInfo = Utils.castView(view, R.id.btnCarTypeInfo, "field 'btnCarTypeInfo'", TextView.class);
    btnCarTypeInfoClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.waitReceiptLayout = Utils.findRequiredViewAsType(source, R.id.waitReceiptLayout, "field 'waitReceiptLayout'", RelativeLayout.class);
    target.waitReceiptTip = Utils.findRequiredViewAsType(source, R.id.waitReceiptTip, "field 'waitReceiptTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnWaitReceipt, "field 'btnWaitReceipt' and method 'onViewClicked'");
    target.btnWaitReceipt = Utils.castView(view, R.id.btnWaitReceipt, "field 'btnWaitReceipt'", TextView.class);
    btnWaitReceiptClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.bidRecordLayout = Utils.findRequiredViewAsType(source, R.id.bidRecordLayout, "field 'bidRecordLayout'", RelativeLayout.class);
    target.bidRecordTip = Utils.findRequiredViewAsType(source, R.id.bidRecordTip, "field 'bidRecordTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnBidRecord, "field 'btnBidRecord' and method 'onViewClicked'");
    target.btnBidRecord = Utils.castView(view, R.id.btnBidRecord, "field 'btnBidRecord'", TextView.class);
    btnBidRecordClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Nothing in this class filters which views reach onViewClicked, so each id wired here becomes
    // one more clickedView the handler receives.
    view = Utils.findRequiredView(source, R.id.homeGoods, "field 'homeGoods' and method 'onViewClicked'");
    target.homeGoods = Utils.castView(view, R.id.homeGoods, "field 'homeGoods'", ImageView.class);
    homeGoodsClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.homeDispatch, "field 'homeDispatch' and method 'onViewClicked'");
    target.homeDispatch = Utils.castView(view, R.id.homeDispatch, "field 'homeDispatch'", ImageView.class);
    homeDispatchClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.homeOrder, "field 'homeOrder' and method 'onViewClicked'");
    target.homeOrder = Utils.castView(view, R.id.homeOrder, "field 'homeOrder'", ImageView.class);
    homeOrderClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.homeWallet, "field 'homeWallet' and method 'onViewClicked'");
    target.homeWallet = Utils.castView(view, R.id.homeWallet, "field 'homeWallet'", ImageView.class);
    homeWalletClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // BadgeView comes from the project's common view package; only the reference is stored, with
    // no listener.
    target.unReadCount = Utils.findRequiredViewAsType(source, R.id.un_read_count, "field 'unReadCount'", BadgeView.class);
    view = Utils.findRequiredView(source, R.id.iv_qr_code, "field 'ivQrCode' and method 'onViewClicked'");
    // The field named ivQrCode is bound as a TextView, so the element with id iv_qr_code must be a
    // TextView or a subclass for binding to succeed.
    target.ivQrCode = Utils.castView(view, R.id.iv_qr_code, "field 'ivQrCode'", TextView.class);
    ivQrCodeClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRescueYes, "field 'btnRescueYes' and method 'onViewClicked'");
    target.btnRescueYes = Utils.castView(view, R.id.btnRescueYes, "field 'btnRescueYes'", ImageView.class);
    btnRescueYesClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRescueNo, "field 'btnRescueNo' and method 'onViewClicked'");
    target.btnRescueNo = Utils.castView(view, R.id.btnRescueNo, "field 'btnRescueNo'", ImageView.class);
    btnRescueNoClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The scan confirmation group binds three container and text pairs with no listeners; within
    // it, only the cancel and confirm buttons below respond to taps.
    target.scanConfirmLayout = Utils.findRequiredViewAsType(source, R.id.scanConfirmLayout, "field 'scanConfirmLayout'", RelativeLayout.class);
    target.scanCompanyNameLayout = Utils.findRequiredViewAsType(source, R.id.scanCompanyNameLayout, "field 'scanCompanyNameLayout'", LinearLayout.class);
    target.scanCompanyName = Utils.findRequiredViewAsType(source, R.id.scanCompanyName, "field 'scanCompanyName'", TextView.class);
    target.scanAddressLayout = Utils.findRequiredViewAsType(source, R.id.scanAddressLayout, "field 'scanAddressLayout'", LinearLayout.class);
    target.scanAddress = Utils.findRequiredViewAsType(source, R.id.scanAddress, "field 'scanAddress'", TextView.class);
    target.scanEndAddressLayout = Utils.findRequiredViewAsType(source, R.id.scanEndAddressLayout, "field 'scanEndAddressLayout'", LinearLayout.class);
    target.scanEndAddress = Utils.findRequiredViewAsType(source, R.id.scanEndAddress, "field 'scanEndAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnScanCancel, "field 'btnScanCancel' and method 'onViewClicked'");
    target.btnScanCancel = Utils.castView(view, R.id.btnScanCancel, "field 'btnScanCancel'", TextView.class);
    btnScanCancelClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Last clickable view; once this listener is attached the constructor returns, and every field
    // on the fragment listed in unbind holds its view.
    view = Utils.findRequiredView(source, R.id.btnScanConfirm, "field 'btnScanConfirm' and method 'onViewClicked'");
    target.btnScanConfirm = Utils.castView(view, R.id.btnScanConfirm, "field 'btnScanConfirm'", TextView.class);
    btnScanConfirmClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Releases the binding: first the fragment's view fields, then the listeners. It must be called
   * at most once, and afterwards the fragment's bound fields all read null, so code touching them
   * must not run.
   */
  @Override
  public void unbind() {
    // Read into a local so the field can be cleared right away while the rest of the method still
    // reaches the fragment.
    HomeFragment target = this.target;
    // A second call finds null here and throws, so callers must track whether unbind has already
    // run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so once the check has passed, any later call is refused even
    // though the work below is still running.
    this.target = null;

    // Fragment fields are nulled in the order they were bound. This drops the fragment's
    // references to the views, which would otherwise stay reachable for as long as the fragment
    // is.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.message = null;
    target.gifView = null;
    target.homeSwipeLayout = null;
    target.updateCardTipLayout = null;
    target.updateCardTip = null;
    target.bannerDefault = null;
    target.banner = null;
    target.notice = null;
    target.btnMarkLocationLayout = null;
    target.btnMarkLocation = null;
    target.btnMarkLocationRecord = null;
    target.dispatchRecycle = null;
    target.dotIndicator = null;
    target.dispatchRecycleTip = null;
    target.dispatchLeftTip = null;
    target.dispatchRightTip = null;
    target.bidRecycle = null;
    target.goToOrientGoods = null;
    target.goToUnPayDispatch = null;
    target.goToUnPayRecord = null;
    target.waitTodoLayout = null;
    target.waitTodoTip = null;
    target.waitTodoBtn = null;
    target.waitToRecordBtn = null;
    target.btnCarHead = null;
    target.btnDrivingInspect = null;
    target.btnOwnerCertificate = null;
    target.btnCarTypeInfo = null;
    target.waitReceiptLayout = null;
    target.waitReceiptTip = null;
    target.btnWaitReceipt = null;
    target.bidRecordLayout = null;
    target.bidRecordTip = null;
    target.btnBidRecord = null;
    target.homeGoods = null;
    target.homeDispatch = null;
    target.homeOrder = null;
    target.homeWallet = null;
    target.unReadCount = null;
    target.ivQrCode = null;
    target.btnRescueYes = null;
    target.btnRescueNo = null;
    target.scanConfirmLayout = null;
    target.scanCompanyNameLayout = null;
    target.scanCompanyName = null;
    target.scanAddressLayout = null;
    target.scanAddress = null;
    target.scanEndAddressLayout = null;
    target.scanEndAddress = null;
    target.btnScanCancel = null;
    target.btnScanConfirm = null;

    // Each stored clickable view loses its listener and is then forgotten here. Removing the
    // listener also removes the captured fragment reference, so the views no longer keep the
    // fragment reachable.
    messageClickable.setOnClickListener(null);
    messageClickable = null;
    updateCardTipLayoutClickable.setOnClickListener(null);
    updateCardTipLayoutClickable = null;
    noticeClickable.setOnClickListener(null);
    noticeClickable = null;
    btnMarkLocationClickable.setOnClickListener(null);
    btnMarkLocationClickable = null;
    btnMarkLocationRecordClickable.setOnClickListener(null);
    btnMarkLocationRecordClickable = null;
    dispatchRecycleTipClickable.setOnClickListener(null);
    dispatchRecycleTipClickable = null;
    goToOrientGoodsClickable.setOnClickListener(null);
    goToOrientGoodsClickable = null;
    goToUnPayDispatchClickable.setOnClickListener(null);
    goToUnPayDispatchClickable = null;
    goToUnPayRecordClickable.setOnClickListener(null);
    goToUnPayRecordClickable = null;
    waitTodoBtnClickable.setOnClickListener(null);
    waitTodoBtnClickable = null;
    waitToRecordBtnClickable.setOnClickListener(null);
    waitToRecordBtnClickable = null;
    btnCarHeadClickable.setOnClickListener(null);
    btnCarHeadClickable = null;
    btnDrivingInspectClickable.setOnClickListener(null);
    btnDrivingInspectClickable = null;
    btnOwnerCertificateClickable.setOnClickListener(null);
    btnOwnerCertificateClickable = null;
    btnCarTypeInfoClickable.setOnClickListener(null);
    btnCarTypeInfoClickable = null;
    btnWaitReceiptClickable.setOnClickListener(null);
    btnWaitReceiptClickable = null;
    btnBidRecordClickable.setOnClickListener(null);
    btnBidRecordClickable = null;
    homeGoodsClickable.setOnClickListener(null);
    homeGoodsClickable = null;
    homeDispatchClickable.setOnClickListener(null);
    homeDispatchClickable = null;
    homeOrderClickable.setOnClickListener(null);
    homeOrderClickable = null;
    homeWalletClickable.setOnClickListener(null);
    homeWalletClickable = null;
    ivQrCodeClickable.setOnClickListener(null);
    ivQrCodeClickable = null;
    btnRescueYesClickable.setOnClickListener(null);
    btnRescueYesClickable = null;
    btnRescueNoClickable.setOnClickListener(null);
    btnRescueNoClickable = null;
    btnScanCancelClickable.setOnClickListener(null);
    btnScanCancelClickable = null;
    // This pair ends the list. A clickable view left out of these pairs would keep both its
    // listener and its link to the fragment after unbind.
    btnScanConfirmClickable.setOnClickListener(null);
    btnScanConfirmClickable = null;
  }
}
