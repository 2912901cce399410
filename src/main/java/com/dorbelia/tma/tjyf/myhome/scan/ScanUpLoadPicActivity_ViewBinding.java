/*
 * Connects the views of the picture upload screen to the fields of a ScanUpLoadPicActivity, and
 * sends clicks from eight of those views to the activity's onViewClicked. The two-argument
 * constructor finds each view by resource id under a root view, casts it to the field's type and
 * assigns it. For each clickable view it also keeps its own reference. unbind undoes this: it
 * nulls the activity's fields, removes each click listener and drops the kept views. Only the
 * first unbind call on an instance succeeds.
 */
package com.dorbelia.tma.tjyf.myhome.scan;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbelia.tma.tjyf.R;

public class ScanUpLoadPicActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and that is how a second unbind call is detected
   * and rejected.
   */
  private ScanUpLoadPicActivity target;

  /**
   * Each clickable view is also kept in a field of this class. unbind nulls the activity's fields
   * before it removes the listeners, so it cannot read these views back from the activity.
   */
  private View authoritySettingView;

  private View exampleImageView;

  private View loadImageView;

  private View btnPhotoLoadView;

  private View loadImageOneView;

  private View btnPhotoLoadOneView;

  private View loadImageTwoView;

  private View btnPhotoLoadTwoView;

  /**
   * Searches the activity window's decor view, so the layout must already be set on the window
   * before this runs, or the required lookups fail.
   */
  public ScanUpLoadPicActivity_ViewBinding(ScanUpLoadPicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source view is the root under which every id below is looked up. Any view holding this
   * layout can serve, not only the decor view.
   */
  public ScanUpLoadPicActivity_ViewBinding(final ScanUpLoadPicActivity target, View source) {
    this.target = target;

    // A required lookup throws if the id is absent or the view has another type. The quoted text
    // names the field in that error.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // A scratch variable reused for each clickable view, so the same View object can be both cast
    // into a field and given a listener.
    View view;
    target.authoritySetting = Utils.castView(view = Utils.findRequiredView(source, R.id.authority_setting, "field 'authoritySetting' and method 'onViewClicked'"), R.id.authority_setting, "field 'authoritySetting'", TextView.class);
    authoritySettingView = view;
    // The debouncing listener ignores clicks that come while an earlier click is still being
    // handled, until its posted re-enable runs. A fast double tap therefore reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eight listeners call this same method with the clicked view. The activity has to
        // tell them apart itself, for example by the view's id.
        target.onViewClicked(v);
      }
    });
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.headerLayout, "field 'headerLayout'", RelativeLayout.class);
    target.exampleImage = Utils.castView(view = Utils.findRequiredView(source, R.id.example_image, "field 'exampleImage' and method 'onViewClicked'"), R.id.example_image, "field 'exampleImage'", ImageView.class);
    exampleImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.exampleTip = Utils.findRequiredViewAsType(source, R.id.example_tip, "field 'exampleTip'", TextView.class);
    target.loadImage = Utils.castView(view = Utils.findRequiredView(source, R.id.loadImage, "field 'loadImage' and method 'onViewClicked'"), R.id.loadImage, "field 'loadImage'", ImageView.class);
    loadImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.btnPhotoLoad = Utils.castView(view = Utils.findRequiredView(source, R.id.btnPhotoLoad, "field 'btnPhotoLoad' and method 'onViewClicked'"), R.id.btnPhotoLoad, "field 'btnPhotoLoad'", TextView.class);
    btnPhotoLoadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.loadImageLayout = Utils.findRequiredViewAsType(source, R.id.loadImageLayout, "field 'loadImageLayout'", LinearLayout.class);
    target.loadImageOne = Utils.castView(view = Utils.findRequiredView(source, R.id.loadImageOne, "field 'loadImageOne' and method 'onViewClicked'"), R.id.loadImageOne, "field 'loadImageOne'", ImageView.class);
    loadImageOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.btnPhotoLoadOne = Utils.castView(view = Utils.findRequiredView(source, R.id.btnPhotoLoadOne, "field 'btnPhotoLoadOne' and method 'onViewClicked'"), R.id.btnPhotoLoadOne, "field 'btnPhotoLoadOne'", TextView.class);
    btnPhotoLoadOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.loadImageOneLayout = Utils.findRequiredViewAsType(source, R.id.loadImageOneLayout, "field 'loadImageOneLayout'", LinearLayout.class);
    target.loadImageTwo = Utils.castView(view = Utils.findRequiredView(source, R.id.loadImageTwo, "field 'loadImageTwo' and method 'onViewClicked'"), R.id.loadImageTwo, "field 'loadImageTwo'", ImageView.class);
    loadImageTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.btnPhotoLoadTwo = Utils.castView(view = Utils.findRequiredView(source, R.id.btnPhotoLoadTwo, "field 'btnPhotoLoadTwo' and method 'onViewClicked'"), R.id.btnPhotoLoadTwo, "field 'btnPhotoLoadTwo'", TextView.class);
    btnPhotoLoadTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.loadImageTwoLayout = Utils.findRequiredViewAsType(source, R.id.loadImageTwoLayout, "field 'loadImageTwoLayout'", LinearLayout.class);
    target.originAddressLayout = Utils.findRequiredViewAsType(source, R.id.origin_address_layout, "field 'originAddressLayout'", LinearLayout.class);
    target.scrollViewLayout = Utils.findRequiredViewAsType(source, R.id.scrollViewLayout, "field 'scrollViewLayout'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    // Works on a local copy because the field is cleared next.
    ScanUpLoadPicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first means a later unbind call always throws, even if a step below
    // fails.
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.authoritySetting = null;
    target.headerLayout = null;
    target.exampleImage = null;
    target.exampleTip = null;
    target.loadImage = null;
    target.btnPhotoLoad = null;
    target.loadImageLayout = null;
    target.loadImageOne = null;
    target.btnPhotoLoadOne = null;
    target.loadImageOneLayout = null;
    target.loadImageTwo = null;
    target.btnPhotoLoadTwo = null;
    target.loadImageTwoLayout = null;
    target.originAddressLayout = null;
    target.scrollViewLayout = null;

    // Removing each listener drops the anonymous listener's captured reference to the activity, so
    // these views no longer keep it reachable.
    authoritySettingView.setOnClickListener(null);
    authoritySettingView = null;
    exampleImageView.setOnClickListener(null);
    exampleImageView = null;
    loadImageView.setOnClickListener(null);
    loadImageView = null;
    btnPhotoLoadView.setOnClickListener(null);
    btnPhotoLoadView = null;
    loadImageOneView.setOnClickListener(null);
    loadImageOneView = null;
    btnPhotoLoadOneView.setOnClickListener(null);
    btnPhotoLoadOneView = null;
    loadImageTwoView.setOnClickListener(null);
    loadImageTwoView = null;
    btnPhotoLoadTwoView.setOnClickListener(null);
    btnPhotoLoadTwoView = null;
  }
}
