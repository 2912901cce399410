/*
 * Binds the seven views of a ShareAppActivity by resource id and clears them again. Construction
 * looks up each required view under the source view, which by default is the activity window's
 * decor view, and assigns it into the activity's fields. unbind nulls those same fields and the
 * held activity, so each binding can be unbound only once.
 */
package com.dorbelia.tma.tjyf.mymine.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbelia.tma.tjyf.R;

public class ShareAppActivity_ViewBinding implements Unbinder {
  private ShareAppActivity target;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set or the required-view lookups fail.
   */
  public ShareAppActivity_ViewBinding(ShareAppActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShareAppActivity_ViewBinding(ShareAppActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.shareLayout = Utils.findRequiredViewAsType(source, R.id.shareLayout, "field 'shareLayout'", LinearLayout.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", ImageView.class);
    target.btnShare = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'btnShare'", TextView.class);
    target.ivShareWx = Utils.findRequiredViewAsType(source, R.id.iv_share_wx, "field 'ivShareWx'", ImageView.class);
    target.ivShareCircle = Utils.findRequiredViewAsType(source, R.id.iv_share_circle, "field 'ivShareCircle'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShareAppActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the activity reference before clearing the fields makes a repeated unbind throw
    // instead of quietly nulling the fields a second time.
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.shareLayout = null;
    target.code = null;
    target.btnShare = null;
    target.ivShareWx = null;
    target.ivShareCircle = null;
  }
}
