/*
 * Connects StudyCheckAnalysisActivity's annotated fields and click handler to its views. The
 * constructor looks up each id under the source view, failing with the quoted description if a
 * view is missing or has the wrong type, and gives the three buttons listeners that forward to
 * target.onClick. unbind clears those fields and listeners and can succeed only once. The activity
 * creates this through ButterKnife.bind in initViews and calls unbind in releaseOnDestroy.
 */
package com.dorbelia.tma.tjyf.newmine.studycheck;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbelia.tma.tjyf.R;

public class StudyCheckAnalysisActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private StudyCheckAnalysisActivity target;

  /**
   * The button views are kept here so unbind can remove their listeners after the target's fields
   * have been nulled.
   */
  private View btnLastView;
  private View btnNextView;
  private View btnReStudyView;

  public StudyCheckAnalysisActivity_ViewBinding(StudyCheckAnalysisActivity target) {
    // The window's decor view is the root, so it contains everything set through setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public StudyCheckAnalysisActivity_ViewBinding(final StudyCheckAnalysisActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.currentIndex = Utils.findRequiredViewAsType(source, R.id.currentIndex, "field 'currentIndex'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    // Lookup and type check are split so the same view can be cast into the field and also given a
    // listener.
    view = Utils.findRequiredView(source, R.id.btnLast, "field 'btnLast' and method 'onClick'");
    target.btnLast = Utils.castView(view, R.id.btnLast, "field 'btnLast'", TextView.class);
    btnLastView = view;
    // The debouncing listener ignores rapid repeat clicks before forwarding them to the activity's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", TextView.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnReStudy, "field 'btnReStudy' and method 'onClick'");
    target.btnReStudy = Utils.castView(view, R.id.btnReStudy, "field 'btnReStudy'", TextView.class);
    btnReStudyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StudyCheckAnalysisActivity target = this.target;
    // A second call throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.currentIndex = null;
    target.title = null;
    target.content = null;
    target.recycler = null;
    target.btnLast = null;
    target.btnNext = null;
    target.btnReStudy = null;

    // Listeners are removed so the buttons no longer refer to the activity after the bindings are
    // cleared.
    btnLastView.setOnClickListener(null);
    btnLastView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    btnReStudyView.setOnClickListener(null);
    btnReStudyView = null;
  }
}
