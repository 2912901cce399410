/*
 * Looks up the views of SafetyVideoPlayerActivity's layout by id and stores them in the activity's
 * fields, then clears those fields again on unbind. The constructor must run after the activity's
 * content view is set, because every lookup is a required one and fails when its id is absent from
 * the source view.
 */
package com.dorbelia.tma.tjyf.newmine.safetytraining;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.view.ProgressWebView;
import com.common.view.aliyunplayer.AliyunVodPlayView;
import com.dorbelia.tma.tjyf.R;

public class SafetyVideoPlayerActivity_ViewBinding implements Unbinder {
  private SafetyVideoPlayerActivity target;

  public SafetyVideoPlayerActivity_ViewBinding(SafetyVideoPlayerActivity target) {
    // Uses the window's decor view as the search root, so each id is looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  public SafetyVideoPlayerActivity_ViewBinding(SafetyVideoPlayerActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mAliyunVodPlayerView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mAliyunVodPlayerView'", AliyunVodPlayView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.clickNum = Utils.findRequiredViewAsType(source, R.id.click_num, "field 'clickNum'", TextView.class);
    target.addTime = Utils.findRequiredViewAsType(source, R.id.add_time, "field 'addTime'", TextView.class);
    target.studyState = Utils.findRequiredViewAsType(source, R.id.studyState, "field 'studyState'", TextView.class);
    target.progressWebView = Utils.findRequiredViewAsType(source, R.id.progressWebView, "field 'progressWebView'", ProgressWebView.class);
  }

  @Override
  public void unbind() {
    SafetyVideoPlayerActivity target = this.target;
    // A second unbind throws instead of silently passing, because target is cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the bound views.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.mAliyunVodPlayerView = null;
    target.title = null;
    target.clickNum = null;
    target.addTime = null;
    target.studyState = null;
    target.progressWebView = null;
  }
}
