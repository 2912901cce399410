/*
 * Finds the party-study page's views under a source view and assigns them to the activity's
 * fields, wiring five of them to the activity's onClick through a helper that attaches a new
 * debouncing listener to each. The five clickable views are also collected in an array, so unbind
 * can detach their listeners after the activity's fields are nulled. The constructor needs the
 * layout already set, since each lookup is required and fails when an id is missing or the view
 * has the wrong type.
 */
package com.dorbelia.tma.tjyf.newmine.partystudy;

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

import com.dorbelia.tma.tjyf.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import pl.droidsonroids.gif.GifImageView;

/**
 * Binds the party-study page's views and sends clicks on the three "more" links and the two member
 * entries to onClick. unbind clears them and may be called only once.
 */
public class PartyStudyActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how unbind refuses a second call.
   */
  private PartyStudyActivity target;

  /**
   * Filled as the constructor's last step; unbind walks it to clear the listeners.
   */
  private View[] clickViews;

  public PartyStudyActivity_ViewBinding(PartyStudyActivity target) {
    // The window's decor view is the search root, so views anywhere in the activity's layout can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public PartyStudyActivity_ViewBinding(final PartyStudyActivity target, View source) {
    this.target = target;

    // Plain views are looked up and cast in one call; only the five clickable views go through
    // click first.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.bannerDefault = Utils.findRequiredViewAsType(source, R.id.bannerDefault, "field 'bannerDefault'", ImageView.class);
    target.recycleBasic = Utils.findRequiredViewAsType(source, R.id.recycle_basic, "field 'recycleBasic'", RecyclerView.class);
    target.basicLayout = Utils.findRequiredViewAsType(source, R.id.basicLayout, "field 'basicLayout'", LinearLayout.class);
    target.recycleNews = Utils.findRequiredViewAsType(source, R.id.recycle_news, "field 'recycleNews'", RecyclerView.class);
    target.newsLayout = Utils.findRequiredViewAsType(source, R.id.newsLayout, "field 'newsLayout'", LinearLayout.class);
    target.recycleSpecial = Utils.findRequiredViewAsType(source, R.id.recycle_special, "field 'recycleSpecial'", RecyclerView.class);
    target.specialLayout = Utils.findRequiredViewAsType(source, R.id.specialLayout, "field 'specialLayout'", LinearLayout.class);
    target.gifView = Utils.findRequiredViewAsType(source, R.id.gifView, "field 'gifView'", GifImageView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SmartRefreshLayout.class);
    target.partyMemberShow = Utils.findRequiredViewAsType(source, R.id.party_member_show, "field 'partyMemberShow'", ImageView.class);
    target.partyBranchTip = Utils.findRequiredViewAsType(source, R.id.partyBranchTip, "field 'partyBranchTip'", TextView.class);
    // click finds the view and attaches the listener, then castView checks its type and stores it
    // in the field; the id is passed again for castView's error message.
    target.basicSeeMore = Utils.castView(click(source, R.id.basicSeeMore, "basicSeeMore"), R.id.basicSeeMore, "field 'basicSeeMore'", TextView.class);
    target.newsSeeMore = Utils.castView(click(source, R.id.newsSeeMore, "newsSeeMore"), R.id.newsSeeMore, "field 'newsSeeMore'", TextView.class);
    target.specialSeeMore = Utils.castView(click(source, R.id.specialSeeMore, "specialSeeMore"), R.id.specialSeeMore, "field 'specialSeeMore'", TextView.class);
    target.partyMemberLayout = Utils.castView(click(source, R.id.partyMemberLayout, "partyMemberLayout"), R.id.partyMemberLayout, "field 'partyMemberLayout'", RelativeLayout.class);
    target.partyMemberReportLayout = Utils.castView(click(source, R.id.partyMemberReportLayout, "partyMemberReportLayout"), R.id.partyMemberReportLayout, "field 'partyMemberReportLayout'", RelativeLayout.class);
    // Built from the fields just assigned, so the views stay reachable for clearing their
    // listeners after unbind nulls those fields.
    clickViews = new View[]{target.basicSeeMore, target.newsSeeMore, target.specialSeeMore, target.partyMemberLayout, target.partyMemberReportLayout};
  }

  /**
   * Each call creates its own listener, which calls onClick through this binding's target field at
   * click time rather than a captured parameter; this is why the listeners are detached when
   * unbind nulls that field.
   */
  private View click(View source, int id, String field) {
    // The message names both the field and onClick, so a missing id points at the binding that
    // needed it.
    View view = Utils.findRequiredView(source, id, "field '" + field + "' and method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    return view;
  }

  @Override
  public void unbind() {
    PartyStudyActivity target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.banner = null;
    target.bannerDefault = null;
    target.basicSeeMore = null;
    target.recycleBasic = null;
    target.basicLayout = null;
    target.newsSeeMore = null;
    target.recycleNews = null;
    target.newsLayout = null;
    target.specialSeeMore = null;
    target.recycleSpecial = null;
    target.specialLayout = null;
    target.gifView = null;
    target.swipeLayout = null;
    target.partyMemberLayout = null;
    target.partyMemberReportLayout = null;
    target.partyMemberShow = null;
    target.partyBranchTip = null;

    // Runs after the fields are nulled and uses the array kept for this purpose.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
