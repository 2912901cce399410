/*
 * Connects RoleUpgradeActivity's annotated fields to views found under a given root view and sends
 * clicks on the five role options and the upgrade button to onViewClicked. The one-argument
 * constructor uses the activity window's decor view as that root. Each clickable view is also kept
 * in a field here, so that unbind can remove its listener after it has set the activity's view
 * fields to null. unbind may run only once per binding.
 */
package com.dorbelia.tma.tjyf.mymine.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbelia.tma.tjyf.R;

public class RoleUpgradeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private RoleUpgradeActivity target;

  /**
   * Clickable views are kept here as well as on the target because unbind clears the target's
   * fields and still needs these views to remove their listeners.
   */
  private View roleCompanyView;

  private View roleBusinessView;

  private View roleDriverView;

  private View roleCarOwnerView;

  private View roleDriverCarOwnerView;

  private View btnUpgradeRoleView;

  public RoleUpgradeActivity_ViewBinding(RoleUpgradeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is the required kind, which throws when the id is not found under source; the
   * quoted text names the field in that error.
   */
  public RoleUpgradeActivity_ViewBinding(final RoleUpgradeActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.roleChooseTip = Utils.findRequiredViewAsType(source, R.id.roleChooseTip, "field 'roleChooseTip'", TextView.class);
    target.roleCompanySelect = Utils.findRequiredViewAsType(source, R.id.roleCompanySelect, "field 'roleCompanySelect'", RelativeLayout.class);
    // For a clickable option, the view is found once, cast for the field and given the click
    // listener, so the field and the listener refer to the same view.
    view = Utils.findRequiredView(source, R.id.roleCompany, "field 'roleCompany' and method 'onViewClicked'");
    target.roleCompany = Utils.castView(view, R.id.roleCompany, "field 'roleCompany'", RelativeLayout.class);
    roleCompanyView = view;
    // The debouncing listener ignores clicks that come in quick succession, so a double tap does
    // not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.roleBusinessSelect = Utils.findRequiredViewAsType(source, R.id.roleBusinessSelect, "field 'roleBusinessSelect'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.roleBusiness, "field 'roleBusiness' and method 'onViewClicked'");
    target.roleBusiness = Utils.castView(view, R.id.roleBusiness, "field 'roleBusiness'", RelativeLayout.class);
    roleBusinessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.roleDriverSelect = Utils.findRequiredViewAsType(source, R.id.roleDriverSelect, "field 'roleDriverSelect'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.roleDriver, "field 'roleDriver' and method 'onViewClicked'");
    target.roleDriver = Utils.castView(view, R.id.roleDriver, "field 'roleDriver'", RelativeLayout.class);
    roleDriverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.roleCarOwnerSelect = Utils.findRequiredViewAsType(source, R.id.roleCarOwnerSelect, "field 'roleCarOwnerSelect'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.roleCarOwner, "field 'roleCarOwner' and method 'onViewClicked'");
    target.roleCarOwner = Utils.castView(view, R.id.roleCarOwner, "field 'roleCarOwner'", RelativeLayout.class);
    roleCarOwnerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.roleDriverCarOwnerSelect = Utils.findRequiredViewAsType(source, R.id.roleDriverCarOwnerSelect, "field 'roleDriverCarOwnerSelect'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.roleDriverCarOwner, "field 'roleDriverCarOwner' and method 'onViewClicked'");
    target.roleDriverCarOwner = Utils.castView(view, R.id.roleDriverCarOwner, "field 'roleDriverCarOwner'", RelativeLayout.class);
    roleDriverCarOwnerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The upgrade button is wired the same way as the options but has no matching selection view.
    view = Utils.findRequiredView(source, R.id.btnUpgradeRole, "field 'btnUpgradeRole' and method 'onViewClicked'");
    target.btnUpgradeRole = Utils.castView(view, R.id.btnUpgradeRole, "field 'btnUpgradeRole'", TextView.class);
    btnUpgradeRoleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // roleChooseLayout is only looked up and gets no listener.
    target.roleChooseLayout = Utils.findRequiredViewAsType(source, R.id.roleChooseLayout, "field 'roleChooseLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RoleUpgradeActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the activity from holding on to its views after unbinding.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.roleChooseTip = null;
    target.roleCompanySelect = null;
    target.roleCompany = null;
    target.roleBusinessSelect = null;
    target.roleBusiness = null;
    target.roleDriverSelect = null;
    target.roleDriver = null;
    target.roleCarOwnerSelect = null;
    target.roleCarOwner = null;
    target.roleDriverCarOwnerSelect = null;
    target.roleDriverCarOwner = null;
    target.btnUpgradeRole = null;
    target.roleChooseLayout = null;

    // Listeners are removed through the views saved in the constructor, because the target's
    // references were cleared just above.
    roleCompanyView.setOnClickListener(null);
    roleCompanyView = null;
    roleBusinessView.setOnClickListener(null);
    roleBusinessView = null;
    roleDriverView.setOnClickListener(null);
    roleDriverView = null;
    roleCarOwnerView.setOnClickListener(null);
    roleCarOwnerView = null;
    roleDriverCarOwnerView.setOnClickListener(null);
    roleDriverCarOwnerView = null;
    btnUpgradeRoleView.setOnClickListener(null);
    btnUpgradeRoleView = null;
  }
}
