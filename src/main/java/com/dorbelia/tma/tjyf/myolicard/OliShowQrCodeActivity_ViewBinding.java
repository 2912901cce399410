/*
 * Binds OliShowQrCodeActivity's view fields to views found under a root view and sends clicks on
 * the contact-service and station-name text views to the activity's onClick. Each lookup is
 * required, so binding throws if an id is missing or the view has the wrong type. unbind nulls the
 * fields and detaches both listeners, and works only once.
 */
package com.dorbelia.tma.tjyf.myolicard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbelia.tma.tjyf.R;

public class OliShowQrCodeActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear it; null after unbind, which marks the binding as cleared.
   */
  private OliShowQrCodeActivity target;

  /**
   * Kept only so unbind can detach its click listener.
   */
  private View view7f09024d;

  private View view7f090d78;

  public OliShowQrCodeActivity_ViewBinding(OliShowQrCodeActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public OliShowQrCodeActivity_ViewBinding(final OliShowQrCodeActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.btnContactService, "field 'btnContactService' and method 'onClick'");
    target.btnContactService = Utils.castView(view, R.id.btnContactService, "field 'btnContactService'", TextView.class);
    view7f09024d = view;
    // The debouncing listener ignores rapid repeat taps, so onClick runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Both views share this handler, which passes the clicked view so onClick can tell them
        // apart.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.stationName, "field 'stationName' and method 'onClick'");
    target.stationName = Utils.castView(view, R.id.stationName, "field 'stationName'", TextView.class);
    view7f090d78 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", ImageView.class);
    target.addOliMoney = Utils.findRequiredViewAsType(source, R.id.addOliMoney, "field 'addOliMoney'", TextView.class);
    target.plate = Utils.findRequiredViewAsType(source, R.id.plate, "field 'plate'", TextView.class);
  }

  @Override
  public void unbind() {
    OliShowQrCodeActivity target = this.target;
    // A second unbind throws here rather than touching already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.btnContactService = null;
    target.stationName = null;
    target.code = null;
    target.addOliMoney = null;
    target.plate = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    view7f09024d.setOnClickListener(null);
    view7f09024d = null;
    view7f090d78.setOnClickListener(null);
    view7f090d78 = null;
  }
}
