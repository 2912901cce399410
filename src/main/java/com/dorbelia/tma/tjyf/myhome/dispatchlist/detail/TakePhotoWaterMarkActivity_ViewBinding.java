/*
 * Binds the views of the activity's layout to its fields, sends clicks on seventeen of them to one
 * handler, and undoes all of it on request. The constructors look up each view by resource id
 * under a root view and cast it to the field's declared type. They store it on the activity and,
 * for clickable views, attach a debounced listener that calls target.onViewClicked with the
 * clicked view. References to those clickable views are also kept here so unbind can detach their
 * listeners. Construction must come before unbind, and unbind may run only once per instance.
 */
package com.dorbelia.tma.tjyf.myhome.dispatchlist.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbelia.tma.tjyf.R;

@SuppressWarnings("unchecked")
public class TakePhotoWaterMarkActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views; set in the constructor and nulled by unbind, which
   * treats null here as a sign that it has already run.
   */
  private TakePhotoWaterMarkActivity target;

  /**
   * Each of these fields holds a view that got a click listener in the constructor, so unbind can
   * still remove that listener after it has already nulled the activity's own fields.
   */
  private View authoritySettingView;

  private View loadImageView;

  private View btnPhotoLoadView;

  private View destinationImageView;

  private View btnPhotoDestinationView;

  private View examplePicView;

  private View exampleImageView;

  private View loadImageOneView;

  private View btnPhotoLoadOneView;

  private View loadImageTwoView;

  private View btnPhotoLoadTwoView;

  private View destinationImageOneView;

  private View btnPhotoDestinationOneView;

  private View destinationImageTwoView;

  private View btnPhotoDestinationTwoView;

  private View loadImageThreeView;

  private View btnPhotoLoadThreeView;

  /**
   * Uses the window's decor view as the search root, so every id below must exist somewhere in the
   * activity's current content; call this only after the layout has been set, or the required
   * lookups fail.
   */
  public TakePhotoWaterMarkActivity_ViewBinding(TakePhotoWaterMarkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds in source order; a missing id or a view of the wrong type makes the lookup throw, which
   * stops binding at that point and leaves later fields unset. The description strings only feed
   * those error messages.
   */
  public TakePhotoWaterMarkActivity_ViewBinding(final TakePhotoWaterMarkActivity target,
      View source) {
    this.target = target;

    // Reused scratch variable: each clickable view is first fetched untyped so the same instance
    // can be cast for the field, stored for unbind and given its listener.
    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // A separate find and cast is used here instead of findRequiredViewAsType because the untyped
    // View is also needed for the stored field and the listener; both steps throw with the given
    // description on failure.
    view = Utils.findRequiredView(source, R.id.authority_setting, "field 'authoritySetting' and method 'onViewClicked'");
    target.authoritySetting = Utils.castView(view, R.id.authority_setting, "field 'authoritySetting'", TextView.class);
    authoritySettingView = view;
    // All seventeen listeners call the same onViewClicked, so the activity has to tell the sources
    // apart by the view it is passed. DebouncingOnClickListener drops rapid repeated clicks before
    // they reach doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Uses the final constructor parameter captured by the anonymous class rather than reading
        // this.target, so the call does not depend on the field that unbind nulls.
        target.onViewClicked(v);
      }
    });
    // Views bound only as fields get no listener and no reference in this class, so unbind just
    // nulls them on the activity.
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.headerLayout, "field 'headerLayout'", RelativeLayout.class);
    target.originAddressRecycle = Utils.findRequiredViewAsType(source, R.id.origin_address_recycle, "field 'originAddressRecycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.loadImage, "field 'loadImage' and method 'onViewClicked'");
    target.loadImage = Utils.castView(view, R.id.loadImage, "field 'loadImage'", ImageView.class);
    loadImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPhotoLoad, "field 'btnPhotoLoad' and method 'onViewClicked'");
    target.btnPhotoLoad = Utils.castView(view, R.id.btnPhotoLoad, "field 'btnPhotoLoad'", TextView.class);
    btnPhotoLoadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The destination section mirrors the origin section: a list, then an image and a text button,
    // both routed to onViewClicked.
    target.destinationAddressRecycle = Utils.findRequiredViewAsType(source, R.id.destination_address_recycle, "field 'destinationAddressRecycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.destinationImage, "field 'destinationImage' and method 'onViewClicked'");
    target.destinationImage = Utils.castView(view, R.id.destinationImage, "field 'destinationImage'", ImageView.class);
    destinationImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPhotoDestination, "field 'btnPhotoDestination' and method 'onViewClicked'");
    target.btnPhotoDestination = Utils.castView(view, R.id.btnPhotoDestination, "field 'btnPhotoDestination'", TextView.class);
    btnPhotoDestinationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound as NestedScrollView; if the layout changes this view's type, castView throws during
    // binding instead of failing later inside the activity.
    target.scrollViewLayout = Utils.findRequiredViewAsType(source, R.id.scrollViewLayout, "field 'scrollViewLayout'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.example_pic, "field 'examplePic' and method 'onViewClicked'");
    target.examplePic = Utils.castView(view, R.id.example_pic, "field 'examplePic'", TextView.class);
    examplePicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.example_image, "field 'exampleImage' and method 'onViewClicked'");
    target.exampleImage = Utils.castView(view, R.id.example_image, "field 'exampleImage'", ImageView.class);
    exampleImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The numbered load and destination slots repeat one pattern: an image and a text button per
    // slot, each found, cast, stored and given the shared listener.
    view = Utils.findRequiredView(source, R.id.loadImageOne, "field 'loadImageOne' and method 'onViewClicked'");
    target.loadImageOne = Utils.castView(view, R.id.loadImageOne, "field 'loadImageOne'", ImageView.class);
    loadImageOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPhotoLoadOne, "field 'btnPhotoLoadOne' and method 'onViewClicked'");
    target.btnPhotoLoadOne = Utils.castView(view, R.id.btnPhotoLoadOne, "field 'btnPhotoLoadOne'", TextView.class);
    btnPhotoLoadOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.loadImageTwo, "field 'loadImageTwo' and method 'onViewClicked'");
    target.loadImageTwo = Utils.castView(view, R.id.loadImageTwo, "field 'loadImageTwo'", ImageView.class);
    loadImageTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPhotoLoadTwo, "field 'btnPhotoLoadTwo' and method 'onViewClicked'");
    target.btnPhotoLoadTwo = Utils.castView(view, R.id.btnPhotoLoadTwo, "field 'btnPhotoLoadTwo'", TextView.class);
    btnPhotoLoadTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.destinationImageOne, "field 'destinationImageOne' and method 'onViewClicked'");
    target.destinationImageOne = Utils.castView(view, R.id.destinationImageOne, "field 'destinationImageOne'", ImageView.class);
    destinationImageOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPhotoDestinationOne, "field 'btnPhotoDestinationOne' and method 'onViewClicked'");
    target.btnPhotoDestinationOne = Utils.castView(view, R.id.btnPhotoDestinationOne, "field 'btnPhotoDestinationOne'", TextView.class);
    btnPhotoDestinationOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.destinationImageTwo, "field 'destinationImageTwo' and method 'onViewClicked'");
    target.destinationImageTwo = Utils.castView(view, R.id.destinationImageTwo, "field 'destinationImageTwo'", ImageView.class);
    destinationImageTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPhotoDestinationTwo, "field 'btnPhotoDestinationTwo' and method 'onViewClicked'");
    target.btnPhotoDestinationTwo = Utils.castView(view, R.id.btnPhotoDestinationTwo, "field 'btnPhotoDestinationTwo'", TextView.class);
    btnPhotoDestinationTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Tip texts and slot containers are bound without listeners; their lookups are interleaved
    // with the third load slot, but order only matters for which fields stay unset if a lookup
    // throws.
    target.exampleTip = Utils.findRequiredViewAsType(source, R.id.example_tip, "field 'exampleTip'", TextView.class);
    target.originAddressTip = Utils.findRequiredViewAsType(source, R.id.origin_address_tip, "field 'originAddressTip'", TextView.class);
    target.loadImageLayout = Utils.findRequiredViewAsType(source, R.id.loadImageLayout, "field 'loadImageLayout'", LinearLayout.class);
    target.loadImageOneLayout = Utils.findRequiredViewAsType(source, R.id.loadImageOneLayout, "field 'loadImageOneLayout'", LinearLayout.class);
    target.loadImageTwoLayout = Utils.findRequiredViewAsType(source, R.id.loadImageTwoLayout, "field 'loadImageTwoLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.loadImageThree, "field 'loadImageThree' and method 'onViewClicked'");
    target.loadImageThree = Utils.castView(view, R.id.loadImageThree, "field 'loadImageThree'", ImageView.class);
    loadImageThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPhotoLoadThree, "field 'btnPhotoLoadThree' and method 'onViewClicked'");
    target.btnPhotoLoadThree = Utils.castView(view, R.id.btnPhotoLoadThree, "field 'btnPhotoLoadThree'", TextView.class);
    btnPhotoLoadThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.loadImageThreeLayout = Utils.findRequiredViewAsType(source, R.id.loadImageThreeLayout, "field 'loadImageThreeLayout'", LinearLayout.class);
    target.originAddressLayout = Utils.findRequiredViewAsType(source, R.id.origin_address_layout, "field 'originAddressLayout'", LinearLayout.class);
    target.destinationAddressTip = Utils.findRequiredViewAsType(source, R.id.destination_address_tip, "field 'destinationAddressTip'", TextView.class);
    target.destinationAddressLayout = Utils.findRequiredViewAsType(source, R.id.destination_address_layout, "field 'destinationAddressLayout'", LinearLayout.class);
  }

  /**
   * Clears every binding so the activity no longer holds its views or listeners; this must follow
   * a constructor that completed, since it dereferences each stored view.
   */
  @Override
  public void unbind() {
    TakePhotoWaterMarkActivity target = this.target;
    // A second call finds target already null and throws, so callers must invoke this once per
    // binding instance.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before anything else, so from here on the guard above rejects any further call.
    this.target = null;

    // Nulls the activity's fields in the order they were bound; the clickable ones stay reachable
    // through this class's own view fields for the listener removal below.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.authoritySetting = null;
    target.headerLayout = null;
    target.originAddressRecycle = null;
    target.loadImage = null;
    target.btnPhotoLoad = null;
    target.destinationAddressRecycle = null;
    target.destinationImage = null;
    target.btnPhotoDestination = null;
    target.scrollViewLayout = null;
    target.examplePic = null;
    target.exampleImage = null;
    target.loadImageOne = null;
    target.btnPhotoLoadOne = null;
    target.loadImageTwo = null;
    target.btnPhotoLoadTwo = null;
    target.destinationImageOne = null;
    target.btnPhotoDestinationOne = null;
    target.destinationImageTwo = null;
    target.btnPhotoDestinationTwo = null;
    target.exampleTip = null;
    target.originAddressTip = null;
    target.loadImageLayout = null;
    target.loadImageOneLayout = null;
    target.loadImageTwoLayout = null;
    target.loadImageThree = null;
    target.btnPhotoLoadThree = null;
    target.loadImageThreeLayout = null;
    target.originAddressLayout = null;
    target.destinationAddressTip = null;
    target.destinationAddressLayout = null;

    // Setting the listener to null drops each anonymous listener, and with it the reference to the
    // activity it captured, before the view field itself is released.
    authoritySettingView.setOnClickListener(null);
    authoritySettingView = null;
    loadImageView.setOnClickListener(null);
    loadImageView = null;
    btnPhotoLoadView.setOnClickListener(null);
    btnPhotoLoadView = null;
    destinationImageView.setOnClickListener(null);
    destinationImageView = null;
    btnPhotoDestinationView.setOnClickListener(null);
    btnPhotoDestinationView = null;
    examplePicView.setOnClickListener(null);
    examplePicView = null;
    exampleImageView.setOnClickListener(null);
    exampleImageView = null;
    loadImageOneView.setOnClickListener(null);
    loadImageOneView = null;
    btnPhotoLoadOneView.setOnClickListener(null);
    btnPhotoLoadOneView = null;
    loadImageTwoView.setOnClickListener(null);
    loadImageTwoView = null;
    btnPhotoLoadTwoView.setOnClickListener(null);
    btnPhotoLoadTwoView = null;
    destinationImageOneView.setOnClickListener(null);
    destinationImageOneView = null;
    btnPhotoDestinationOneView.setOnClickListener(null);
    btnPhotoDestinationOneView = null;
    destinationImageTwoView.setOnClickListener(null);
    destinationImageTwoView = null;
    btnPhotoDestinationTwoView.setOnClickListener(null);
    btnPhotoDestinationTwoView = null;
    loadImageThreeView.setOnClickListener(null);
    loadImageThreeView = null;
    btnPhotoLoadThreeView.setOnClickListener(null);
    btnPhotoLoadThreeView = null;
  }
}
