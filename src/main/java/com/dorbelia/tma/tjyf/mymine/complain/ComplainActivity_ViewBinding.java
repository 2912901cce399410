/*
 * Binds each view field of a ComplainActivity to its layout id and forwards clicks on five of
 * those views to the activity's onViewClicked; unbind undoes all of it. The constructor looks each
 * id up under a root view, casts it to the field's type and assigns it. The clickable views are
 * also kept in viewbtn fields so unbind can remove their listeners. unbind clears the activity's
 * fields and the listeners, and can run only once.
 */
package com.dorbelia.tma.tjyf.mymine.complain;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import pl.droidsonroids.gif.GifImageView;

import com.dorbelia.tma.tjyf.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds ComplainActivity's views by id into its fields and routes its clickable views to onViewClicked.
 */
public class ComplainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind finds it null and throws.
   */
  private ComplainActivity target;

  /**
   * The clickable views are held here because unbind must detach their listeners after the
   * target's fields are cleared.
   */
  private View viewbtnComplain;

  private View viewbtnComplainHelp;

  private View viewbtnDate;

  private View viewbtnSearch;

  private View viewbtnType;

  public ComplainActivity_ViewBinding(ComplainActivity target) {
    // Uses the window's decor view as the root, so every id must exist somewhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public ComplainActivity_ViewBinding(final ComplainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description in its message if the id is absent;
    // castView does the same for a view of the wrong type.
    view = Utils.findRequiredView(source, R.id.btnType, "field 'btnType' and method 'onViewClicked'");
    target.btnType = Utils.castView(view, R.id.btnType, "field 'btnType'", TextView.class);
    viewbtnType = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending, then calls doClick for the one it accepts.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDate, "field 'btnDate' and method 'onViewClicked'");
    target.btnDate = Utils.castView(view, R.id.btnDate, "field 'btnDate'", TextView.class);
    viewbtnDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'onViewClicked'");
    target.btnSearch = Utils.castView(view, R.id.btnSearch, "field 'btnSearch'", TextView.class);
    viewbtnSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one step.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnComplainHelp, "field 'btnComplainHelp' and method 'onViewClicked'");
    target.btnComplainHelp = Utils.castView(view, R.id.btnComplainHelp, "field 'btnComplainHelp'", ImageView.class);
    viewbtnComplainHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gifView = Utils.findRequiredViewAsType(source, R.id.gifView, "field 'gifView'", GifImageView.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.searchLayout, "field 'searchLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btnComplain, "field 'btnComplain' and method 'onViewClicked'");
    target.btnComplain = Utils.castView(view, R.id.btnComplain, "field 'btnComplain'", ImageView.class);
    viewbtnComplain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ComplainActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is reset here, so a binding added above needs a matching
    // line.
    target.btnType = null;
    target.btnDate = null;
    target.btnSearch = null;
    target.recycler = null;
    target.btnComplainHelp = null;
    target.gifView = null;
    target.searchLayout = null;
    target.btnComplain = null;
    target.toolbar = null;
    target.toolbarTitle = null;
    target.swipeLayout = null;

    // Listeners come off the kept views so they no longer call back into the activity.
    viewbtnComplain.setOnClickListener(null);
    viewbtnComplain = null;
    viewbtnComplainHelp.setOnClickListener(null);
    viewbtnComplainHelp = null;
    viewbtnDate.setOnClickListener(null);
    viewbtnDate = null;
    viewbtnSearch.setOnClickListener(null);
    viewbtnSearch = null;
    viewbtnType.setOnClickListener(null);
    viewbtnType = null;
  }
}
