/*
 * Binds a news detail activity's toolbar, web view, counters, comment list and comment input into
 * its fields. Taps on praise, share, comment, close comment and commit comment all go to one
 * onViewClicked method, which receives the clicked view. The one-argument constructor passes the
 * window's decor view as the search root, and the two-argument constructor does the lookups.
 * unbind nulls every field and removes the five listeners, and may run only once for each binding.
 */
package com.dorbelia.tma.tjyf.mydiscover.news;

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

import com.common.view.ClearEditText;
import com.common.view.ProgressWebView;
import com.dorbelia.tma.tjyf.R;

public class NewsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which also uses it as the already-cleared flag.
   */
  private NewsDetailActivity target;

  /**
   * This field and the next four hold the clickable views only so that unbind can remove their
   * listeners after the activity's fields are nulled.
   */
  private View btnPraiseView;

  private View btnShareView;

  private View btnCommentView;

  private View ivCloseCommentView;

  private View tvCommitCommentView;

  public NewsDetailActivity_ViewBinding(NewsDetailActivity target) {
    // The decor view is the window's root, so the activity's content must already be set on the
    // window or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous listener below captures it.
   */
  public NewsDetailActivity_ViewBinding(final NewsDetailActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view's class differs, naming the
    // field through the quoted text, and fields assigned before the failure stay assigned.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.progressWebView = Utils.findRequiredViewAsType(source, R.id.progressWebView, "field 'progressWebView'", ProgressWebView.class);
    target.tvCountGood = Utils.findRequiredViewAsType(source, R.id.tv_count_good, "field 'tvCountGood'", TextView.class);
    target.tvCountRead = Utils.findRequiredViewAsType(source, R.id.tv_count_read, "field 'tvCountRead'", TextView.class);
    target.tvTitleComment = Utils.findRequiredViewAsType(source, R.id.tv_title_comment, "field 'tvTitleComment'", TextView.class);
    target.rcComment = Utils.findRequiredViewAsType(source, R.id.rc_comment, "field 'rcComment'", RecyclerView.class);
    target.btnPraiseTip = Utils.findRequiredViewAsType(source, R.id.btnPraiseTip, "field 'btnPraiseTip'", TextView.class);
    View view;
    // The view is fetched untyped so that one reference serves both the cast field and the
    // listener; because btnPraise is a RelativeLayout, its whole area is the tap target.
    view = Utils.findRequiredView(source, R.id.btnPraise, "field 'btnPraise' and method 'onViewClicked'");
    target.btnPraise = Utils.castView(view, R.id.btnPraise, "field 'btnPraise'", RelativeLayout.class);
    btnPraiseView = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread re-enables
    // clicks, so a rapid double tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnShare, "field 'btnShare' and method 'onViewClicked'");
    target.btnShare = Utils.castView(view, R.id.btnShare, "field 'btnShare'", RelativeLayout.class);
    btnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnComment, "field 'btnComment' and method 'onViewClicked'");
    target.btnComment = Utils.castView(view, R.id.btnComment, "field 'btnComment'", RelativeLayout.class);
    btnCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close_comment, "field 'ivCloseComment' and method 'onViewClicked'");
    target.ivCloseComment = Utils.castView(view, R.id.iv_close_comment, "field 'ivCloseComment'", ImageView.class);
    ivCloseCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit_comment, "field 'tvCommitComment' and method 'onViewClicked'");
    target.tvCommitComment = Utils.castView(view, R.id.tv_commit_comment, "field 'tvCommitComment'", TextView.class);
    tvCommitCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llCommentNewsDetail = Utils.findRequiredViewAsType(source, R.id.ll_comment_newsDetail, "field 'llCommentNewsDetail'", LinearLayout.class);
    target.cetComment = Utils.findRequiredViewAsType(source, R.id.cet_comment, "field 'cetComment'", ClearEditText.class);
  }

  @Override
  public void unbind() {
    NewsDetailActivity target = this.target;
    // A repeated unbind throws instead of acting on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.progressWebView = null;
    target.tvCountGood = null;
    target.tvCountRead = null;
    target.tvTitleComment = null;
    target.rcComment = null;
    target.btnPraiseTip = null;
    target.btnPraise = null;
    target.btnShare = null;
    target.btnComment = null;
    target.ivCloseComment = null;
    target.tvCommitComment = null;
    target.llCommentNewsDetail = null;
    target.cetComment = null;

    // The listeners hold target, so removing them stops the views from keeping the activity
    // reachable after unbind.
    btnPraiseView.setOnClickListener(null);
    btnPraiseView = null;
    btnShareView.setOnClickListener(null);
    btnShareView = null;
    btnCommentView.setOnClickListener(null);
    btnCommentView = null;
    ivCloseCommentView.setOnClickListener(null);
    ivCloseCommentView = null;
    tvCommitCommentView.setOnClickListener(null);
    tvCommitCommentView = null;
  }
}
