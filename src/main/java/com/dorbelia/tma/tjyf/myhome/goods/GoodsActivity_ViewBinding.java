/*
 * Looks up each view that GoodsActivity needs by resource id, checks its class and stores it in
 * the activity's matching field, all inside the constructor. Every clickable view also gets a
 * debouncing listener that forwards the click to the single target.onViewClicked(View), and the
 * raw view is kept in a private field of this class. unbind() undoes all of it. It nulls the
 * activity's fields and this class's target, then detaches and drops each kept click view. The
 * object is single-use: binding happens once in the constructor, and a second unbind() throws.
 */
package com.dorbelia.tma.tjyf.myhome.goods;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.common.view.ClearEditText;
import com.common.view.EnhanceTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import pl.droidsonroids.gif.GifImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbelia.tma.tjyf.R;

/**
 * Implements ButterKnife's Unbinder, whose only method is unbind(), so the activity can release
 * its bindings through that interface.
 */
public class GoodsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. The constructor sets it and unbind() sets it to null, and unbind()
   * checks it for null, which is what makes a second call fail.
   */
  private GoodsActivity target;

  /**
   * Views that got a click listener, kept apart from the activity's fields so unbind() can still
   * reach them to clear their listeners after it has nulled the activity's copies. The constructor
   * assigns each of them exactly once, and each stays non-null until unbind().
   */
  private View tabAllClickView;
  private View tabBidClickView;
  private View tabRobClickView;
  private View tabLineClickView;
  private View tabInquiryClickView;
  private View goodsBtnSwitchClickView;
  private View goodsBtnSearchClickView;
  private View lineSearchOriginClickView;
  private View lineBtnSwitchClickView;
  private View lineSearchDestinationClickView;
  private View lineBtnClearClickView;
  private View titlePlateClickView;
  private View ivSpeechGoodsClickView;
  private View tvCancelSpeechClickView;
  private View tvResetSpeechClickView;
  private View btnReserveRecordClickView;
  private View btnLineRecordClickView;
  private View goodsTabLayoutClickView;
  private View reserveTabLayoutClickView;
  private View lineTabLayoutClickView;
  private View reserveSearchOriginClickView;
  private View reserveBtnSwitchClickView;
  private View reserveSearchDestinationClickView;
  private View btnAddReServeClickView;
  private View waitReserveCloseClickView;
  private View btnReserveConfirmClickView;
  private View assignTabLayoutClickView;
  private View assignBtnSwitchClickView;
  private View assignBtnSearchClickView;

  /**
   * Binds against the activity's whole window. It must run after the activity has set its content
   * view. Otherwise the ids below are not in the decor view's hierarchy, and the first required
   * lookup throws IllegalStateException.
   */
  public GoodsActivity_ViewBinding(GoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds the fields in order and stops at the first failure. A missing id or a view of the wrong
   * class throws IllegalStateException naming the field. Fields bound before that point stay set,
   * and listeners already attached stay in place.
   */
  public GoodsActivity_ViewBinding(final GoodsActivity target, View source) {
    this.target = target;

    // Scratch holder reused by every block that both fills a field and attaches a listener. Each
    // such block overwrites it and copies it into its own ...ClickView field before moving on.
    View view;
    // findRequiredViewAsType is findRequiredView followed by castView. It searches the source
    // hierarchy for the id and throws if nothing is found or if the view is not an instance of the
    // given class. The quoted text only names the field in that exception message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", LinearLayout.class);
    // For views with a click handler, lookup and cast are split so the raw View can be both stored
    // and given a listener. The description also names the method, so a missing tab_all id reports
    // that both the field and the onViewClicked wiring failed.
    view = Utils.findRequiredView(source, R.id.tab_all, "field 'tabAll' and method 'onViewClicked'");
    // If the layout declares tab_all as something other than a RelativeLayout or a subclass (a
    // LinearLayout, for example), this cast throws while the activity binds, not later when the
    // field is used.
    target.tabAll = Utils.castView(view, R.id.tab_all, "field 'tabAll'", RelativeLayout.class);
    tabAllClickView = view;
    // ButterKnife's DebouncingOnClickListener forwards a click to doClick only while its enabled
    // flag is set. It then clears the flag and schedules a main-thread task that sets it again.
    // The flag is static and shared by all these listeners, so a second tap on any bound view
    // before that task runs is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor calls the same method with the clicked view.
        // onViewClicked can therefore tell the views apart only through v, for example by its id
        // or by comparing it with the bound fields.
        target.onViewClicked(v);
      }
    });
    // The five tab_* views share the RelativeLayout type and the onViewClicked handler. They are
    // bound in a different order than their ...ClickView fields are declared, which has no effect
    // because each view is looked up independently.
    view = Utils.findRequiredView(source, R.id.tab_bid, "field 'tabBid' and method 'onViewClicked'");
    target.tabBid = Utils.castView(view, R.id.tab_bid, "field 'tabBid'", RelativeLayout.class);
    tabBidClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_rob, "field 'tabRob' and method 'onViewClicked'");
    target.tabRob = Utils.castView(view, R.id.tab_rob, "field 'tabRob'", RelativeLayout.class);
    tabRobClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_inquiry, "field 'tabInquiry' and method 'onViewClicked'");
    target.tabInquiry = Utils.castView(view, R.id.tab_inquiry, "field 'tabInquiry'", RelativeLayout.class);
    tabInquiryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_line, "field 'tabLine' and method 'onViewClicked'");
    target.tabLine = Utils.castView(view, R.id.tab_line, "field 'tabLine'", RelativeLayout.class);
    tabLineClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // typeTabLayout and the other views without a listener use the one-step
    // findRequiredViewAsType. They are still required, so deleting any of these ids from the
    // layout makes binding fail.
    target.typeTabLayout = Utils.findRequiredViewAsType(source, R.id.typeTabLayout, "field 'typeTabLayout'", LinearLayout.class);
    // goods_vp must be an androidx ViewPager. Switching the layout to a different pager class
    // would make this cast fail at bind time.
    target.goodsVp = Utils.findRequiredViewAsType(source, R.id.goods_vp, "field 'goodsVp'", ViewPager.class);
    target.goodsTabIcon = Utils.findRequiredViewAsType(source, R.id.goodsTabIcon, "field 'goodsTabIcon'", ImageView.class);
    target.reserveTabIcon = Utils.findRequiredViewAsType(source, R.id.reserveTabIcon, "field 'reserveTabIcon'", ImageView.class);
    target.lineTabIcon = Utils.findRequiredViewAsType(source, R.id.lineTabIcon, "field 'lineTabIcon'", ImageView.class);
    // Only the goods, reserve, line and assign ...TabLayout rows get listeners. The matching
    // ...Tab TextViews and ...TabIcon ImageViews are bound for field access only, so a click on a
    // row reaches onViewClicked with the row itself as v.
    view = Utils.findRequiredView(source, R.id.goodsTabLayout, "field 'goodsTabLayout' and method 'onViewClicked'");
    target.goodsTabLayout = Utils.castView(view, R.id.goodsTabLayout, "field 'goodsTabLayout'", RelativeLayout.class);
    goodsTabLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.reserveTabLayout, "field 'reserveTabLayout' and method 'onViewClicked'");
    target.reserveTabLayout = Utils.castView(view, R.id.reserveTabLayout, "field 'reserveTabLayout'", RelativeLayout.class);
    reserveTabLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lineTabLayout, "field 'lineTabLayout' and method 'onViewClicked'");
    target.lineTabLayout = Utils.castView(view, R.id.lineTabLayout, "field 'lineTabLayout'", RelativeLayout.class);
    lineTabLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // assignTab and assignTabIcon are bound next to their row rather than with the other tab
    // labels and icons. Position here has no effect beyond where binding would stop if one of them
    // were missing.
    target.assignTab = Utils.findRequiredViewAsType(source, R.id.assignTab, "field 'assignTab'", TextView.class);
    target.assignTabIcon = Utils.findRequiredViewAsType(source, R.id.assignTabIcon, "field 'assignTabIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.assignTabLayout, "field 'assignTabLayout' and method 'onViewClicked'");
    target.assignTabLayout = Utils.castView(view, R.id.assignTabLayout, "field 'assignTabLayout'", RelativeLayout.class);
    assignTabLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.goodsTab = Utils.findRequiredViewAsType(source, R.id.goodsTab, "field 'goodsTab'", TextView.class);
    target.lineTab = Utils.findRequiredViewAsType(source, R.id.lineTab, "field 'lineTab'", TextView.class);
    target.reserveTab = Utils.findRequiredViewAsType(source, R.id.reserveTab, "field 'reserveTab'", TextView.class);
    // Each of the four *_btn_switch views is an ImageView sharing the click handler. Their ids
    // differ, so onViewClicked receives a distinct v for the goods, assign, reserve and line
    // sections.
    view = Utils.findRequiredView(source, R.id.goods_btn_switch, "field 'goodsBtnSwitch' and method 'onViewClicked'");
    target.goodsBtnSwitch = Utils.castView(view, R.id.goods_btn_switch, "field 'goodsBtnSwitch'", ImageView.class);
    goodsBtnSwitchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.assign_btn_switch, "field 'assignBtnSwitch' and method 'onViewClicked'");
    target.assignBtnSwitch = Utils.castView(view, R.id.assign_btn_switch, "field 'assignBtnSwitch'", ImageView.class);
    assignBtnSwitchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.reserve_btn_switch, "field 'reserveBtnSwitch' and method 'onViewClicked'");
    target.reserveBtnSwitch = Utils.castView(view, R.id.reserve_btn_switch, "field 'reserveBtnSwitch'", ImageView.class);
    reserveBtnSwitchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_btn_switch, "field 'lineBtnSwitch' and method 'onViewClicked'");
    target.lineBtnSwitch = Utils.castView(view, R.id.line_btn_switch, "field 'lineBtnSwitch'", ImageView.class);
    lineBtnSwitchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // line_btn_clear is bound as a TextView, unlike the ImageView switch buttons. It has its own
    // ...ClickView field and is cleared in unbind() like the rest.
    view = Utils.findRequiredView(source, R.id.line_btn_clear, "field 'lineBtnClear' and method 'onViewClicked'");
    target.lineBtnClear = Utils.castView(view, R.id.line_btn_clear, "field 'lineBtnClear'", TextView.class);
    lineBtnClearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Search buttons are bound only for the goods and assign sections, each as a TextView routed
    // to onViewClicked.
    view = Utils.findRequiredView(source, R.id.goods_btn_search, "field 'goodsBtnSearch' and method 'onViewClicked'");
    target.goodsBtnSearch = Utils.castView(view, R.id.goods_btn_search, "field 'goodsBtnSearch'", TextView.class);
    goodsBtnSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.assign_btn_search, "field 'assignBtnSearch' and method 'onViewClicked'");
    target.assignBtnSearch = Utils.castView(view, R.id.assign_btn_search, "field 'assignBtnSearch'", TextView.class);
    assignBtnSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The goods and assign origin and destination inputs are com.common.view ClearEditText views
    // with no listener attached here. Nothing in this class reacts to typing in them; the activity
    // reaches them only through these fields.
    target.goodsSearchOrigin = Utils.findRequiredViewAsType(source, R.id.goods_search_origin, "field 'goodsSearchOrigin'", ClearEditText.class);
    target.goodsSearchDestination = Utils.findRequiredViewAsType(source, R.id.goods_search_destination, "field 'goodsSearchDestination'", ClearEditText.class);
    target.assignSearchOrigin = Utils.findRequiredViewAsType(source, R.id.assign_search_origin, "field 'assignSearchOrigin'", ClearEditText.class);
    target.assignSearchDestination = Utils.findRequiredViewAsType(source, R.id.assign_search_destination, "field 'assignSearchDestination'", ClearEditText.class);
    // The line and reserve origin and destination views are plain TextViews that take clicks, so
    // those four reach the activity as onViewClicked calls rather than as editable inputs.
    view = Utils.findRequiredView(source, R.id.line_search_origin, "field 'lineSearchOrigin' and method 'onViewClicked'");
    target.lineSearchOrigin = Utils.castView(view, R.id.line_search_origin, "field 'lineSearchOrigin'", TextView.class);
    lineSearchOriginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_search_destination, "field 'lineSearchDestination' and method 'onViewClicked'");
    target.lineSearchDestination = Utils.castView(view, R.id.line_search_destination, "field 'lineSearchDestination'", TextView.class);
    lineSearchDestinationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.reserve_search_origin, "field 'reserveSearchOrigin' and method 'onViewClicked'");
    target.reserveSearchOrigin = Utils.castView(view, R.id.reserve_search_origin, "field 'reserveSearchOrigin'", TextView.class);
    reserveSearchOriginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.reserve_search_destination, "field 'reserveSearchDestination' and method 'onViewClicked'");
    target.reserveSearchDestination = Utils.castView(view, R.id.reserve_search_destination, "field 'reserveSearchDestination'", TextView.class);
    reserveSearchDestinationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The section containers from searchLayout through assignLayout are bound without listeners,
    // and the activity gets them only as field references.
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.searchLayout, "field 'searchLayout'", RelativeLayout.class);
    target.goodsSearchLayout = Utils.findRequiredViewAsType(source, R.id.goods_search_layout, "field 'goodsSearchLayout'", LinearLayout.class);
    target.assignSearchLayout = Utils.findRequiredViewAsType(source, R.id.assign_search_layout, "field 'assignSearchLayout'", LinearLayout.class);
    target.reserveSearchLayout = Utils.findRequiredViewAsType(source, R.id.reserve_search_layout, "field 'reserveSearchLayout'", LinearLayout.class);
    target.lineSearchLayout = Utils.findRequiredViewAsType(source, R.id.line_search_layout, "field 'lineSearchLayout'", LinearLayout.class);
    target.reserveLayout = Utils.findRequiredViewAsType(source, R.id.reserveLayout, "field 'reserveLayout'", LinearLayout.class);
    target.lineLayout = Utils.findRequiredViewAsType(source, R.id.lineLayout, "field 'lineLayout'", LinearLayout.class);
    target.assignLayout = Utils.findRequiredViewAsType(source, R.id.assignLayout, "field 'assignLayout'", LinearLayout.class);
    target.routeQueryLayout = Utils.findRequiredViewAsType(source, R.id.route_query_layout, "field 'routeQueryLayout'", RelativeLayout.class);
    target.recyclerRouteQuery = Utils.findRequiredViewAsType(source, R.id.recycler_route_query, "field 'recyclerRouteQuery'", RecyclerView.class);
    // lineSwipeLayout, reserveSwipeLayout and later assignSwipeLayout must be SmartRefreshLayout
    // instances. No refresh or load callbacks are set on them in this class.
    target.lineSwipeLayout = Utils.findRequiredViewAsType(source, R.id.lineSwipeLayout, "field 'lineSwipeLayout'", SmartRefreshLayout.class);
    target.reserveSwipeLayout = Utils.findRequiredViewAsType(source, R.id.reserveSwipeLayout, "field 'reserveSwipeLayout'", SmartRefreshLayout.class);
    target.lineRecycler = Utils.findRequiredViewAsType(source, R.id.line_recycler, "field 'lineRecycler'", RecyclerView.class);
    target.reserveRecycler = Utils.findRequiredViewAsType(source, R.id.reserveRecycler, "field 'reserveRecycler'", RecyclerView.class);
    // state_option_spinner is bound as a plain android.widget.Spinner, and no selection listener
    // is attached here.
    target.stateOptionSpinner = Utils.findRequiredViewAsType(source, R.id.state_option_spinner, "field 'stateOptionSpinner'", Spinner.class);
    // title_plate is a TextView that takes clicks through the shared handler, like the buttons.
    view = Utils.findRequiredView(source, R.id.title_plate, "field 'titlePlate' and method 'onViewClicked'");
    target.titlePlate = Utils.castView(view, R.id.title_plate, "field 'titlePlate'", TextView.class);
    titlePlateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The ll_speech_head and ll_speech containers and tv_speech_word are bound for access only.
    // tv_cancel_speech, tv_reset_speech and iv_speech_goods get click listeners.
    target.llSpeechHead = Utils.findRequiredViewAsType(source, R.id.ll_speech_head, "field 'llSpeechHead'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel_speech, "field 'tvCancelSpeech' and method 'onViewClicked'");
    target.tvCancelSpeech = Utils.castView(view, R.id.tv_cancel_speech, "field 'tvCancelSpeech'", TextView.class);
    tvCancelSpeechClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSpeechWord = Utils.findRequiredViewAsType(source, R.id.tv_speech_word, "field 'tvSpeechWord'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_reset_speech, "field 'tvResetSpeech' and method 'onViewClicked'");
    target.tvResetSpeech = Utils.castView(view, R.id.tv_reset_speech, "field 'tvResetSpeech'", TextView.class);
    tvResetSpeechClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llSpeech = Utils.findRequiredViewAsType(source, R.id.ll_speech, "field 'llSpeech'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_speech_goods, "field 'ivSpeechGoods' and method 'onViewClicked'");
    target.ivSpeechGoods = Utils.castView(view, R.id.iv_speech_goods, "field 'ivSpeechGoods'", ImageView.class);
    ivSpeechGoodsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The field lineEnhanceTab is bound from the id line_tabs, whose name does not follow the
    // field. Renaming either one means editing this line, and the exception message reports the
    // field name, not the id.
    target.lineEnhanceTab = Utils.findRequiredViewAsType(source, R.id.line_tabs, "field 'lineEnhanceTab'", EnhanceTabLayout.class);
    target.assignTabs = Utils.findRequiredViewAsType(source, R.id.assign_tabs, "field 'assignTabs'", EnhanceTabLayout.class);
    target.assignRecycler = Utils.findRequiredViewAsType(source, R.id.assign_recycler, "field 'assignRecycler'", RecyclerView.class);
    target.assignSwipeLayout = Utils.findRequiredViewAsType(source, R.id.assignSwipeLayout, "field 'assignSwipeLayout'", SmartRefreshLayout.class);
    // The three GifImageView fields come from the pl.droidsonroids.gif library, and the cast
    // requires that class or a subclass in the layout.
    target.assignGifView = Utils.findRequiredViewAsType(source, R.id.assignGifView, "field 'assignGifView'", GifImageView.class);
    target.lineGifView = Utils.findRequiredViewAsType(source, R.id.lineGifView, "field 'lineGifView'", GifImageView.class);
    target.reserveGifView = Utils.findRequiredViewAsType(source, R.id.reserveGifView, "field 'reserveGifView'", GifImageView.class);
    // The id btnAddReServe keeps its mixed capitalisation. R.id names are case-sensitive, so the
    // layout must use exactly this spelling.
    view = Utils.findRequiredView(source, R.id.btnAddReServe, "field 'btnAddReServe' and method 'onViewClicked'");
    target.btnAddReServe = Utils.castView(view, R.id.btnAddReServe, "field 'btnAddReServe'", TextView.class);
    btnAddReServeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLineRecord, "field 'btnLineRecord' and method 'onViewClicked'");
    target.btnLineRecord = Utils.castView(view, R.id.btnLineRecord, "field 'btnLineRecord'", TextView.class);
    btnLineRecordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnReserveConfirm, "field 'btnReserveConfirm' and method 'onViewClicked'");
    target.btnReserveConfirm = Utils.castView(view, R.id.btnReserveConfirm, "field 'btnReserveConfirm'", TextView.class);
    btnReserveConfirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnReserveRecord, "field 'btnReserveRecord' and method 'onViewClicked'");
    target.btnReserveRecord = Utils.castView(view, R.id.btnReserveRecord, "field 'btnReserveRecord'", TextView.class);
    btnReserveRecordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", RelativeLayout.class);
    // wait_reserve_close is the last clickable view bound. Like the others, its listener stays
    // attached until unbind() runs.
    view = Utils.findRequiredView(source, R.id.wait_reserve_close, "field 'waitReserveClose' and method 'onViewClicked'");
    target.waitReserveClose = Utils.castView(view, R.id.wait_reserve_close, "field 'waitReserveClose'", TextView.class);
    waitReserveCloseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // waitReserveLayout and waitReserveRecycle are bound last, so any failure earlier in the
    // constructor leaves them unset.
    target.waitReserveLayout = Utils.findRequiredViewAsType(source, R.id.waitReserveLayout, "field 'waitReserveLayout'", RelativeLayout.class);
    target.waitReserveRecycle = Utils.findRequiredViewAsType(source, R.id.wait_reserve_recycle, "field 'waitReserveRecycle'", RecyclerView.class);
  }

  /**
   * Reverses the constructor and can succeed only once. Each anonymous listener captures target,
   * so removing the listeners is what stops the views from holding the activity after this call.
   */
  @Override
  public void unbind() {
    // Copied to a local before this.target is cleared, so the rest of the method can still write
    // the activity's fields.
    GoodsActivity target = this.target;
    // The constructor always sets target, so null here means unbind() already ran, and a second
    // call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the activity's references are cleared, not the views. After this point, any code in
    // GoodsActivity that dereferences these fields gets a NullPointerException.
    target.toolbar = null;
    target.toolbarTitle = null;
    target.tabLayout = null;
    target.tabAll = null;
    target.tabBid = null;
    target.tabRob = null;
    target.tabInquiry = null;
    target.tabLine = null;
    target.typeTabLayout = null;
    target.goodsVp = null;
    target.goodsTabIcon = null;
    target.reserveTabIcon = null;
    target.lineTabIcon = null;
    target.goodsTabLayout = null;
    target.reserveTabLayout = null;
    target.lineTabLayout = null;
    target.assignTab = null;
    target.assignTabIcon = null;
    target.assignTabLayout = null;
    target.goodsTab = null;
    target.lineTab = null;
    target.reserveTab = null;
    target.goodsBtnSwitch = null;
    target.assignBtnSwitch = null;
    target.reserveBtnSwitch = null;
    target.lineBtnSwitch = null;
    target.lineBtnClear = null;
    target.goodsBtnSearch = null;
    target.assignBtnSearch = null;
    target.goodsSearchOrigin = null;
    target.goodsSearchDestination = null;
    target.assignSearchOrigin = null;
    target.assignSearchDestination = null;
    target.lineSearchOrigin = null;
    target.lineSearchDestination = null;
    target.reserveSearchOrigin = null;
    target.reserveSearchDestination = null;
    target.searchLayout = null;
    target.goodsSearchLayout = null;
    target.assignSearchLayout = null;
    target.reserveSearchLayout = null;
    target.lineSearchLayout = null;
    target.reserveLayout = null;
    target.lineLayout = null;
    target.assignLayout = null;
    target.routeQueryLayout = null;
    target.recyclerRouteQuery = null;
    target.lineSwipeLayout = null;
    target.reserveSwipeLayout = null;
    target.lineRecycler = null;
    target.reserveRecycler = null;
    target.stateOptionSpinner = null;
    target.titlePlate = null;
    target.llSpeechHead = null;
    target.tvCancelSpeech = null;
    target.tvSpeechWord = null;
    target.tvResetSpeech = null;
    target.llSpeech = null;
    target.ivSpeechGoods = null;
    target.lineEnhanceTab = null;
    target.assignTabs = null;
    target.assignRecycler = null;
    target.assignSwipeLayout = null;
    target.assignGifView = null;
    target.lineGifView = null;
    target.reserveGifView = null;
    target.btnAddReServe = null;
    target.btnLineRecord = null;
    target.btnReserveConfirm = null;
    target.btnReserveRecord = null;
    target.titleLayout = null;
    target.waitReserveClose = null;
    target.waitReserveLayout = null;
    target.waitReserveRecycle = null;

    // Each listener is removed before its reference is dropped, because the ...ClickView field is
    // this method's only handle to that view. The order among the views does not matter.
    tabAllClickView.setOnClickListener(null);
    tabAllClickView = null;
    tabBidClickView.setOnClickListener(null);
    tabBidClickView = null;
    tabRobClickView.setOnClickListener(null);
    tabRobClickView = null;
    tabLineClickView.setOnClickListener(null);
    tabLineClickView = null;
    tabInquiryClickView.setOnClickListener(null);
    tabInquiryClickView = null;
    goodsBtnSwitchClickView.setOnClickListener(null);
    goodsBtnSwitchClickView = null;
    goodsBtnSearchClickView.setOnClickListener(null);
    goodsBtnSearchClickView = null;
    lineSearchOriginClickView.setOnClickListener(null);
    lineSearchOriginClickView = null;
    lineBtnSwitchClickView.setOnClickListener(null);
    lineBtnSwitchClickView = null;
    lineSearchDestinationClickView.setOnClickListener(null);
    lineSearchDestinationClickView = null;
    lineBtnClearClickView.setOnClickListener(null);
    lineBtnClearClickView = null;
    titlePlateClickView.setOnClickListener(null);
    titlePlateClickView = null;
    ivSpeechGoodsClickView.setOnClickListener(null);
    ivSpeechGoodsClickView = null;
    tvCancelSpeechClickView.setOnClickListener(null);
    tvCancelSpeechClickView = null;
    tvResetSpeechClickView.setOnClickListener(null);
    tvResetSpeechClickView = null;
    btnReserveRecordClickView.setOnClickListener(null);
    btnReserveRecordClickView = null;
    btnLineRecordClickView.setOnClickListener(null);
    btnLineRecordClickView = null;
    goodsTabLayoutClickView.setOnClickListener(null);
    goodsTabLayoutClickView = null;
    reserveTabLayoutClickView.setOnClickListener(null);
    reserveTabLayoutClickView = null;
    lineTabLayoutClickView.setOnClickListener(null);
    lineTabLayoutClickView = null;
    reserveSearchOriginClickView.setOnClickListener(null);
    reserveSearchOriginClickView = null;
    reserveBtnSwitchClickView.setOnClickListener(null);
    reserveBtnSwitchClickView = null;
    reserveSearchDestinationClickView.setOnClickListener(null);
    reserveSearchDestinationClickView = null;
    btnAddReServeClickView.setOnClickListener(null);
    btnAddReServeClickView = null;
    waitReserveCloseClickView.setOnClickListener(null);
    waitReserveCloseClickView = null;
    btnReserveConfirmClickView.setOnClickListener(null);
    btnReserveConfirmClickView = null;
    assignTabLayoutClickView.setOnClickListener(null);
    assignTabLayoutClickView = null;
    assignBtnSwitchClickView.setOnClickListener(null);
    assignBtnSwitchClickView = null;
    assignBtnSearchClickView.setOnClickListener(null);
    assignBtnSearchClickView = null;
  }
}
