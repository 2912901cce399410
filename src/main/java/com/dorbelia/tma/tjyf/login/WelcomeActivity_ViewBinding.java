/*
 * Binds WelcomeActivity's four view fields by id from a source view and routes clicks on the ad
 * image and skip button to onViewClicked. The one-argument constructor uses the window's decor
 * view as source. unbind nulls the fields and detaches both listeners, and a second call throws
 * IllegalStateException.
 */
package com.dorbelia.tma.tjyf.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbelia.tma.tjyf.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  private View viewAdImage;

  private View viewBtnGo;

  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WelcomeActivity_ViewBinding(final WelcomeActivity target, View source) {
    this.target = target;

    View view;
    target.bgImage = Utils.findRequiredViewAsType(source, R.id.bg_image, "field 'bgImage'", ImageView.class);
    // A required lookup throws if the id is absent, quoting the field and method names in the
    // error.
    view = Utils.findRequiredView(source, R.id.ad_image, "field 'adImage' and method 'onViewClicked'");
    target.adImage = Utils.castView(view, R.id.ad_image, "field 'adImage'", ImageView.class);
    // Kept so unbind can detach the listener after the activity's field is nulled.
    viewAdImage = view;
    // ButterKnife's debouncing listener ignores rapid repeat taps, so one tap produces one
    // onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.adImageLayout = Utils.findRequiredViewAsType(source, R.id.ad_image_layout, "field 'adImageLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_go, "field 'btnGo' and method 'onViewClicked'");
    target.btnGo = Utils.castView(view, R.id.btn_go, "field 'btnGo'", TextView.class);
    viewBtnGo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    WelcomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the other fields makes any repeated unbind fail at the check above.
    this.target = null;

    target.bgImage = null;
    target.adImage = null;
    target.adImageLayout = null;
    target.btnGo = null;

    viewAdImage.setOnClickListener(null);
    viewAdImage = null;
    viewBtnGo.setOnClickListener(null);
    viewBtnGo = null;
  }
}
