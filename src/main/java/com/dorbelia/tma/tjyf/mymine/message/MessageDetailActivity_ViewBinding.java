/*
 * Connects MessageDetailActivity's annotated view fields to views found by id and clears them
 * again on unbind. The one-argument constructor searches the window's decor view, so
 * setContentView must already have run.
 */
package com.dorbelia.tma.tjyf.mymine.message;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.dorbelia.tma.tjyf.R;

public class MessageDetailActivity_ViewBinding implements Unbinder {
  private MessageDetailActivity target;

  public MessageDetailActivity_ViewBinding(MessageDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageDetailActivity_ViewBinding(MessageDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is not found or the view is
    // not of the given class, and the quoted field description appears in the message.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", androidx.appcompat.widget.Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", SuperTextView.class);
    target.briefTip = Utils.findRequiredViewAsType(source, R.id.brief_tip, "field 'briefTip'", TextView.class);
    target.brief = Utils.findRequiredViewAsType(source, R.id.brief, "field 'brief'", SuperTextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", SuperTextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageDetailActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws. After unbind, the activity's
    // view fields are null and must not be used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.title = null;
    target.briefTip = null;
    target.brief = null;
    target.time = null;
    target.content = null;
  }
}
