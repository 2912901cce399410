/*
 * Binds LocationTestActivity's views by id and sends taps on its six action buttons to
 * onViewClicked. The constructor finds each view under the source and casts it to the field's
 * type. For each button it also keeps its own reference and sets a debouncing listener, while the
 * EditText and toolbar views only get fields. unbind nulls all nine fields, then detaches the six
 * listeners through those references, and may run only once.
 */
package com.dorbelia.tma.tjyf.mydiscover;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbelia.tma.tjyf.R;

public class LocationTestActivity_ViewBinding implements Unbinder {
  private LocationTestActivity target;

  /**
   * Held apart from the activity's fields so unbind can still remove listeners after those fields
   * are nulled.
   */
  private View viewAuth;

  private View viewPause;

  private View viewRestart;

  private View viewSend;

  private View viewStart;

  private View viewStop;

  /**
   * Defaults the search root to the window's decor view, which holds the layout only after
   * setContentView; initViews calls that before binding.
   */
  public LocationTestActivity_ViewBinding(LocationTestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LocationTestActivity_ViewBinding(final LocationTestActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // If the id is missing, Utils throws an IllegalStateException whose message includes this
    // description, naming both the field and the handler.
    view = Utils.findRequiredView(source, R.id.auth, "field 'auth' and method 'onViewClicked'");
    target.auth = Utils.castView(view, R.id.auth, "field 'auth'", TextView.class);
    viewAuth = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap on a button does not
    // start two library calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.start, "field 'start' and method 'onViewClicked'");
    target.start = Utils.castView(view, R.id.start, "field 'start'", TextView.class);
    viewStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pause, "field 'pause' and method 'onViewClicked'");
    target.pause = Utils.castView(view, R.id.pause, "field 'pause'", TextView.class);
    viewPause = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.stop, "field 'stop' and method 'onViewClicked'");
    target.stop = Utils.castView(view, R.id.stop, "field 'stop'", TextView.class);
    viewStop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'onViewClicked'");
    target.send = Utils.castView(view, R.id.send, "field 'send'", TextView.class);
    viewSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.restart, "field 'restart' and method 'onViewClicked'");
    target.restart = Utils.castView(view, R.id.restart, "field 'restart'", TextView.class);
    viewRestart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound without a listener; the activity reads its text when each action runs.
    target.shippingNoteNumber = Utils.findRequiredViewAsType(source, R.id.shippingNoteNumber, "field 'shippingNoteNumber'", EditText.class);
  }

  @Override
  public void unbind() {
    LocationTestActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of failing on the
    // nulled view references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.auth = null;
    target.start = null;
    target.pause = null;
    target.stop = null;
    target.send = null;
    target.restart = null;
    target.shippingNoteNumber = null;

    // Clearing the listeners releases the anonymous classes that capture the activity.
    viewAuth.setOnClickListener(null);
    viewAuth = null;
    viewStart.setOnClickListener(null);
    viewStart = null;
    viewPause.setOnClickListener(null);
    viewPause = null;
    viewStop.setOnClickListener(null);
    viewStop = null;
    viewSend.setOnClickListener(null);
    viewSend = null;
    viewRestart.setOnClickListener(null);
    viewRestart = null;
  }
}
