/*
 * Connects AboutDocumentActivity to its layout by finding the title, toolbar and content views by
 * id and storing them in the activity. No listeners are set, so unbind only clears these three
 * fields.
 */
package com.dorbelia.tma.tjyf.mymine.setting;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import com.common.view.JustifyTextView;

import com.dorbelia.tma.tjyf.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds AboutDocumentActivity's views by id into its fields and routes its clickable views to nothing.
 */
public class AboutDocumentActivity_ViewBinding implements Unbinder {
  private AboutDocumentActivity target;

  public AboutDocumentActivity_ViewBinding(AboutDocumentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The views must already be under source; findRequiredViewAsType throws IllegalStateException
   * when an id is missing or the view is of another class.
   */
  public AboutDocumentActivity_ViewBinding(final AboutDocumentActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", JustifyTextView.class);
  }

  @Override
  public void unbind() {
    AboutDocumentActivity target = this.target;
    // A second unbind throws, since the first one leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.content = null;

  }
}
