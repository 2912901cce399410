/*
 * Connects OliCardDealDetailActivity to its layout. The constructor looks up each view by id,
 * casts it to the field's type and assigns it to the activity. For see_detail, deal_serial_number1
 * and btnDetailCancel it also attaches debouncing click listeners that all call the activity's
 * single onClick, which switches on the view id. ButterKnife.bind in the activity returns this
 * object as the unbinder. The activity's releaseOnDestroy calls unbind, which nulls every field,
 * removes the three listeners and allows only one call.
 */
package com.dorbelia.tma.tjyf.myolicard;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.dorbelia.tma.tjyf.R;

public class OliCardDealDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that to reject a second call.
   */
  private OliCardDealDetailActivity target;

  /**
   * Clickable views are kept so unbind can remove their listeners after the activity's fields are
   * cleared.
   */
  private View seeDetailView;

  private View dealSerialNumber1View;

  private View btnDetailCancelView;

  public OliCardDealDetailActivity_ViewBinding(OliCardDealDetailActivity target) {
    // Uses the window's decor view as the search root, so views anywhere in the activity's window
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  public OliCardDealDetailActivity_ViewBinding(final OliCardDealDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // A lookup fails with an error naming the field when the id is missing or the view has a
    // different type. The quoted text only serves that message.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.dealTip = Utils.findRequiredViewAsType(source, R.id.deal_tip, "field 'dealTip'", TextView.class);
    target.dealFreight = Utils.findRequiredViewAsType(source, R.id.deal_freight, "field 'dealFreight'", TextView.class);
    target.dealStatus = Utils.findRequiredViewAsType(source, R.id.deal_status, "field 'dealStatus'", TextView.class);
    target.dealTotalFreight = Utils.findRequiredViewAsType(source, R.id.deal_total_freight, "field 'dealTotalFreight'", SuperTextView.class);
    target.dealTotalFreightTip = Utils.findRequiredViewAsType(source, R.id.deal_total_freight_tip, "field 'dealTotalFreightTip'", ImageView.class);
    // Clickable views are found first as plain View and then cast, because the same instance also
    // needs the listener and a saved reference.
    view = Utils.findRequiredView(source, R.id.see_detail, "field 'seeDetail' and method 'onClick'");
    target.seeDetail = Utils.castView(view, R.id.see_detail, "field 'seeDetail'", TextView.class);
    seeDetailView = view;
    // Clicks that come too close together are dropped, then forwarded to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.dealAddTime = Utils.findRequiredViewAsType(source, R.id.deal_add_time, "field 'dealAddTime'", SuperTextView.class);
    target.dealType = Utils.findRequiredViewAsType(source, R.id.deal_type, "field 'dealType'", TextView.class);
    target.dealPrice = Utils.findRequiredViewAsType(source, R.id.deal_price, "field 'dealPrice'", SuperTextView.class);
    target.dealTonnage = Utils.findRequiredViewAsType(source, R.id.deal_tonnage, "field 'dealTonnage'", SuperTextView.class);
    target.addressRecycle = Utils.findRequiredViewAsType(source, R.id.address_recycle, "field 'addressRecycle'", RecyclerView.class);
    target.dealPlate = Utils.findRequiredViewAsType(source, R.id.deal_plate, "field 'dealPlate'", SuperTextView.class);
    target.dealShipperCompany = Utils.findRequiredViewAsType(source, R.id.deal_shipper_company, "field 'dealShipperCompany'", SuperTextView.class);
    target.dealSerialNumber = Utils.findRequiredViewAsType(source, R.id.deal_serial_number, "field 'dealSerialNumber'", SuperTextView.class);
    // The serial number view gets the same listener setup, so taps on it reach the onClick case
    // that opens the dispatch detail.
    view = Utils.findRequiredView(source, R.id.deal_serial_number1, "field 'dealSerialNumber1' and method 'onClick'");
    target.dealSerialNumber1 = Utils.castView(view, R.id.deal_serial_number1, "field 'dealSerialNumber1'", TextView.class);
    dealSerialNumber1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.freightTitleTip = Utils.findRequiredViewAsType(source, R.id.freightTitleTip, "field 'freightTitleTip'", TextView.class);
    target.freightTip = Utils.findRequiredViewAsType(source, R.id.freightTip, "field 'freightTip'", TextView.class);
    target.freightState = Utils.findRequiredViewAsType(source, R.id.freightState, "field 'freightState'", TextView.class);
    target.oliCardUseTip = Utils.findRequiredViewAsType(source, R.id.oliCardUseTip, "field 'oliCardUseTip'", TextView.class);
    target.oliCardState = Utils.findRequiredViewAsType(source, R.id.oliCardState, "field 'oliCardState'", TextView.class);
    // The cancel button is wired the same way; its onClick case hides detail_layout.
    view = Utils.findRequiredView(source, R.id.btnDetailCancel, "field 'btnDetailCancel' and method 'onClick'");
    target.btnDetailCancel = Utils.castView(view, R.id.btnDetailCancel, "field 'btnDetailCancel'", TextView.class);
    btnDetailCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The panel is only bound, with no listener; onClick toggles its visibility.
    target.detailLayout = Utils.findRequiredViewAsType(source, R.id.detail_layout, "field 'detailLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OliCardDealDetailActivity target = this.target;
    // A second unbind is a usage error and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field stops the activity from holding views after it is destroyed.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.dealTip = null;
    target.dealFreight = null;
    target.dealStatus = null;
    target.dealTotalFreight = null;
    target.dealTotalFreightTip = null;
    target.seeDetail = null;
    target.dealAddTime = null;
    target.dealType = null;
    target.dealPrice = null;
    target.dealTonnage = null;
    target.addressRecycle = null;
    target.dealPlate = null;
    target.dealShipperCompany = null;
    target.dealSerialNumber = null;
    target.dealSerialNumber1 = null;
    target.freightTitleTip = null;
    target.freightTip = null;
    target.freightState = null;
    target.oliCardUseTip = null;
    target.oliCardState = null;
    target.btnDetailCancel = null;
    target.detailLayout = null;

    // Listeners capture target, so they are removed along with the saved view references.
    seeDetailView.setOnClickListener(null);
    seeDetailView = null;
    dealSerialNumber1View.setOnClickListener(null);
    dealSerialNumber1View = null;
    btnDetailCancelView.setOnClickListener(null);
    btnDetailCancelView = null;
  }
}
