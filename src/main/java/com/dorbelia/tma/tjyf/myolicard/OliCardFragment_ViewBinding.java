/*
 * Binds the views of an OliCardFragment layout to the fragment's fields and connects fifteen of
 * them to the fragment's onClick method. The constructor searches a given root view for 38 ids,
 * failing on the first one that is missing or of the wrong type. For clickable views it keeps a
 * private copy of each view so that unbind can still remove listeners after it has nulled every
 * fragment field. unbind may run only once; the target field doubles as the marker of whether
 * binding is still active.
 */
package com.dorbelia.tma.tjyf.myolicard;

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

import com.allen.library.SuperTextView;
import com.common.view.EnhanceTabLayout;
import com.doublewave.DoubleWaveView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorbelia.tma.tjyf.R;

import pl.droidsonroids.gif.GifImageView;

public class OliCardFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; nulled by unbind so the binding stops referencing it and a repeated
   * unbind is rejected.
   */
  private OliCardFragment target;

  /**
   * This field and the fourteen View fields after it hold the clickable views only; views without
   * listeners are stored solely on the fragment, because unbind has nothing to detach from them.
   */
  private View btnOliMoneyView;

  private View btnAccountMoneyView;

  private View btnAssignMoneyView;

  private View btnAssignRecordView;

  private View oliAuthCloseView;

  private View oliAuthCheckView;

  private View oliAuthConfirmView;

  private View oliAuthNotifyCheckView;

  private View oliAuthNotifyConfirmView;

  private View oliAuthSettingToggleView;

  private View btnAddOliView;

  private View availableBalanceSeeView;

  private View btnOliStationView;

  private View btnAllOliCardView;

  private View btnDealRecordView;

  /**
   * Unlike the activity binding, there is no one-argument form: the caller supplies the root view,
   * which must already contain every id below, or construction stops with an exception at the
   * first absent view and leaves earlier fields assigned.
   */
  public OliCardFragment_ViewBinding(final OliCardFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call both finds the view under source and checks its class, so a
    // layout that swaps a TextView for another widget fails here rather than later at use.
    target.btnTabLayout = Utils.findRequiredViewAsType(source, R.id.btnTabLayout, "field 'btnTabLayout'", LinearLayout.class);
    // findRequiredView returns the plain View; castView then checks it against TextView, and the
    // same object is stored in btnOliMoneyView for later listener removal.
    view = Utils.findRequiredView(source, R.id.btnOliMoney, "field 'btnOliMoney' and method 'onClick'");
    target.btnOliMoney = Utils.castView(view, R.id.btnOliMoney, "field 'btnOliMoney'", TextView.class);
    btnOliMoneyView = view;
    // Every anonymous listener in this constructor calls the same target.onClick with the clicked
    // view, so that one method receives all fifteen click sources; the debouncing base filters
    // rapid repeat clicks before doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAccountMoney, "field 'btnAccountMoney' and method 'onClick'");
    target.btnAccountMoney = Utils.castView(view, R.id.btnAccountMoney, "field 'btnAccountMoney'", TextView.class);
    btnAccountMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Plain layouts and labels like these get no listener; they are only assigned so the fragment
    // can read or change them.
    target.oliMoneyLayout = Utils.findRequiredViewAsType(source, R.id.oliMoneyLayout, "field 'oliMoneyLayout'", RelativeLayout.class);
    target.accountMoneyLayout = Utils.findRequiredViewAsType(source, R.id.accountMoneyLayout, "field 'accountMoneyLayout'", RelativeLayout.class);
    target.accountMoney = Utils.findRequiredViewAsType(source, R.id.accountMoney, "field 'accountMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnAssignMoney, "field 'btnAssignMoney' and method 'onClick'");
    target.btnAssignMoney = Utils.castView(view, R.id.btnAssignMoney, "field 'btnAssignMoney'", TextView.class);
    btnAssignMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAssignRecord, "field 'btnAssignRecord' and method 'onClick'");
    target.btnAssignRecord = Utils.castView(view, R.id.btnAssignRecord, "field 'btnAssignRecord'", TextView.class);
    btnAssignRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.waveViewMoney = Utils.findRequiredViewAsType(source, R.id.waveViewMoney, "field 'waveViewMoney'", DoubleWaveView.class);
    view = Utils.findRequiredView(source, R.id.oliAuthClose, "field 'oliAuthClose' and method 'onClick'");
    // oliAuthClose is the only clickable view cast to ImageView; every other clickable view here
    // is cast to TextView, so changing its widget type means changing this class argument too.
    target.oliAuthClose = Utils.castView(view, R.id.oliAuthClose, "field 'oliAuthClose'", ImageView.class);
    oliAuthCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.oliAuthCheck, "field 'oliAuthCheck' and method 'onClick'");
    target.oliAuthCheck = Utils.castView(view, R.id.oliAuthCheck, "field 'oliAuthCheck'", TextView.class);
    oliAuthCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.oliAuthConfirm, "field 'oliAuthConfirm' and method 'onClick'");
    target.oliAuthConfirm = Utils.castView(view, R.id.oliAuthConfirm, "field 'oliAuthConfirm'", TextView.class);
    oliAuthConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.oliAuthLayout = Utils.findRequiredViewAsType(source, R.id.oliAuthLayout, "field 'oliAuthLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.oliAuthNotifyCheck, "field 'oliAuthNotifyCheck' and method 'onClick'");
    target.oliAuthNotifyCheck = Utils.castView(view, R.id.oliAuthNotifyCheck, "field 'oliAuthNotifyCheck'", TextView.class);
    oliAuthNotifyCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.oliAuthNotifyConfirm, "field 'oliAuthNotifyConfirm' and method 'onClick'");
    target.oliAuthNotifyConfirm = Utils.castView(view, R.id.oliAuthNotifyConfirm, "field 'oliAuthNotifyConfirm'", TextView.class);
    oliAuthNotifyConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.oliAuthNotifyLayout = Utils.findRequiredViewAsType(source, R.id.oliAuthNotifyLayout, "field 'oliAuthNotifyLayout'", RelativeLayout.class);
    target.oliAuthSettingLayout = Utils.findRequiredViewAsType(source, R.id.oliAuthSettingLayout, "field 'oliAuthSettingLayout'", RelativeLayout.class);
    // SuperTextView comes from an external library, but the lookup works the same way: a class
    // mismatch on this id throws here.
    target.oliAuthSetting = Utils.findRequiredViewAsType(source, R.id.oliAuthSetting, "field 'oliAuthSetting'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.oliAuthSettingToggle, "field 'oliAuthSettingToggle' and method 'onClick'");
    target.oliAuthSettingToggle = Utils.castView(view, R.id.oliAuthSettingToggle, "field 'oliAuthSettingToggle'", TextView.class);
    oliAuthSettingToggleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.amountDivide = Utils.findRequiredViewAsType(source, R.id.amountDivide, "field 'amountDivide'", TextView.class);
    target.waveView = Utils.findRequiredViewAsType(source, R.id.waveView, "field 'waveView'", DoubleWaveView.class);
    // Two separate RecyclerView fields are bound, plateRecycler and oliCardRecycler, each from its
    // own id.
    target.plateRecycler = Utils.findRequiredViewAsType(source, R.id.plateRecycler, "field 'plateRecycler'", RecyclerView.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", EnhanceTabLayout.class);
    target.oliCardRecycler = Utils.findRequiredViewAsType(source, R.id.oliCardRecycler, "field 'oliCardRecycler'", RecyclerView.class);
    target.currentOliAmount = Utils.findRequiredViewAsType(source, R.id.currentOliAmount, "field 'currentOliAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnAddOli, "field 'btnAddOli' and method 'onClick'");
    target.btnAddOli = Utils.castView(view, R.id.btnAddOli, "field 'btnAddOli'", TextView.class);
    btnAddOliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The toolbar ids match those bound by the activity binding; each binding searches only its
    // own root, so no view is shared between them.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.gifView = Utils.findRequiredViewAsType(source, R.id.gifView, "field 'gifView'", GifImageView.class);
    target.accountBalance = Utils.findRequiredViewAsType(source, R.id.accountBalance, "field 'accountBalance'", TextView.class);
    target.availableBalance = Utils.findRequiredViewAsType(source, R.id.availableBalance, "field 'availableBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.availableBalanceSee, "field 'availableBalanceSee' and method 'onClick'");
    target.availableBalanceSee = Utils.castView(view, R.id.availableBalanceSee, "field 'availableBalanceSee'", TextView.class);
    availableBalanceSeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.authorizeBalance = Utils.findRequiredViewAsType(source, R.id.authorizeBalance, "field 'authorizeBalance'", TextView.class);
    target.availableLayout = Utils.findRequiredViewAsType(source, R.id.availableLayout, "field 'availableLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnOliStation, "field 'btnOliStation' and method 'onClick'");
    target.btnOliStation = Utils.castView(view, R.id.btnOliStation, "field 'btnOliStation'", TextView.class);
    btnOliStationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAllOliCard, "field 'btnAllOliCard' and method 'onClick'");
    target.btnAllOliCard = Utils.castView(view, R.id.btnAllOliCard, "field 'btnAllOliCard'", TextView.class);
    btnAllOliCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDealRecord, "field 'btnDealRecord' and method 'onClick'");
    target.btnDealRecord = Utils.castView(view, R.id.btnDealRecord, "field 'btnDealRecord'", TextView.class);
    btnDealRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The layout id is refreshLayout while the field is swipeLayout, the same pairing the activity
    // binding uses; keep the id and the field name in step when renaming.
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'swipeLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // Reading target into a local and nulling the field before any other work makes a second
    // unbind fail at the next line instead of clearing fields twice.
    OliCardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 38 fragment fields are set to null, including the fifteen clickable ones; from here on,
    // code in the fragment that touches these fields gets null.
    target.btnTabLayout = null;
    target.btnOliMoney = null;
    target.btnAccountMoney = null;
    target.oliMoneyLayout = null;
    target.accountMoneyLayout = null;
    target.accountMoney = null;
    target.btnAssignMoney = null;
    target.btnAssignRecord = null;
    target.waveViewMoney = null;
    target.oliAuthClose = null;
    target.oliAuthCheck = null;
    target.oliAuthConfirm = null;
    target.oliAuthLayout = null;
    target.oliAuthNotifyCheck = null;
    target.oliAuthNotifyConfirm = null;
    target.oliAuthNotifyLayout = null;
    target.oliAuthSettingLayout = null;
    target.oliAuthSetting = null;
    target.oliAuthSettingToggle = null;
    target.amountDivide = null;
    target.waveView = null;
    target.plateRecycler = null;
    target.tabs = null;
    target.oliCardRecycler = null;
    target.currentOliAmount = null;
    target.btnAddOli = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.gifView = null;
    target.accountBalance = null;
    target.availableBalance = null;
    target.availableBalanceSee = null;
    target.authorizeBalance = null;
    target.availableLayout = null;
    target.btnOliStation = null;
    target.btnAllOliCard = null;
    target.btnDealRecord = null;
    target.swipeLayout = null;

    // Listener removal comes after the fragment fields are cleared, which works only because this
    // class holds its own view copies; each listener captures the fragment, so removing it keeps
    // the views from holding the fragment in memory.
    btnOliMoneyView.setOnClickListener(null);
    btnOliMoneyView = null;
    btnAccountMoneyView.setOnClickListener(null);
    btnAccountMoneyView = null;
    btnAssignMoneyView.setOnClickListener(null);
    btnAssignMoneyView = null;
    btnAssignRecordView.setOnClickListener(null);
    btnAssignRecordView = null;
    oliAuthCloseView.setOnClickListener(null);
    oliAuthCloseView = null;
    oliAuthCheckView.setOnClickListener(null);
    oliAuthCheckView = null;
    oliAuthConfirmView.setOnClickListener(null);
    oliAuthConfirmView = null;
    oliAuthNotifyCheckView.setOnClickListener(null);
    oliAuthNotifyCheckView = null;
    oliAuthNotifyConfirmView.setOnClickListener(null);
    oliAuthNotifyConfirmView = null;
    oliAuthSettingToggleView.setOnClickListener(null);
    oliAuthSettingToggleView = null;
    btnAddOliView.setOnClickListener(null);
    btnAddOliView = null;
    availableBalanceSeeView.setOnClickListener(null);
    availableBalanceSeeView = null;
    btnOliStationView.setOnClickListener(null);
    btnOliStationView = null;
    btnAllOliCardView.setOnClickListener(null);
    btnAllOliCardView = null;
    btnDealRecordView.setOnClickListener(null);
    // After this line every reference the binding held is null, so the object holds nothing, and
    // calling unbind again throws the IllegalStateException above.
    btnDealRecordView = null;
  }
}
