/*
 * Binds the report screen's views into the activity's fields, searching from a root view, and
 * sends taps on the report button to the activity's onClick through a debouncing listener. A
 * missing view, or one of the wrong type, throws at bind time. The button's view is also kept here
 * so that unbind can detach its listener. unbind clears every bound field and may run only once.
 */
package com.dorbelia.tma.tjyf.newmine.partystudy;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbelia.tma.tjyf.R;

public class PartyMemberReportActivity_ViewBinding implements Unbinder {
  private PartyMemberReportActivity target;

  private View btnPartyMemberReportView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  public PartyMemberReportActivity_ViewBinding(PartyMemberReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PartyMemberReportActivity_ViewBinding(PartyMemberReportActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.partyMemberCount = Utils.findRequiredViewAsType(source, R.id.partyMemberCount, "field 'partyMemberCount'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnPartyMemberReport, "field 'btnPartyMemberReport' and method 'onClick'");
    target.btnPartyMemberReport = Utils.castView(view, R.id.btnPartyMemberReport, "field 'btnPartyMemberReport'", TextView.class);
    // Kept in this object so that unbind can remove the listener after the target's field has been
    // nulled.
    btnPartyMemberReportView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so a fast
    // double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.partyReportTip = Utils.findRequiredViewAsType(source, R.id.partyReportTip, "field 'partyReportTip'", TextView.class);
    target.partyBranchTip = Utils.findRequiredViewAsType(source, R.id.partyBranchTip, "field 'partyBranchTip'", TextView.class);
  }

  @Override
  public void unbind() {
    PartyMemberReportActivity target = this.target;
    // A second call throws instead of doing nothing, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.partyMemberCount = null;
    target.btnPartyMemberReport = null;
    target.partyReportTip = null;
    target.partyBranchTip = null;

    btnPartyMemberReportView.setOnClickListener(null);
    btnPartyMemberReportView = null;
  }
}
