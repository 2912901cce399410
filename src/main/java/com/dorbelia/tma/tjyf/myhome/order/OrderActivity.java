/*
 * Shows an order screen whose pages sit in a ViewPager with a matching tab strip, plus a search
 * panel for origin, destination, order type and a date range. Setup runs in three steps:
 * initParameters reads the starting page from the intent, initViews inflates and binds the views
 * and fills the type spinner, and initValues resets the shared filters, builds the date pickers,
 * picks the tabs from the stored user role and builds the pages. Filter values live in public
 * static fields and the public stateOption field, and changes are announced by posting
 * MessageEvent codes on the EventBus rather than by calling the fragments.
 */
package com.dorbelia.tma.tjyf.myhome.order;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.greenrobot.eventbus.EventBus;

import com.common.base.BaseFragmentActivity;
import com.common.utils.BLogUtils;
import com.common.utils.SPUtils;
import com.common.utils.StringUtils;
import com.common.utils.TimeUtils;
import com.common.utils.ToastUtils;
import com.common.view.ClearEditText;
import com.common.view.EnhanceTabLayout;
import com.common.view.pickerView.TimePickerView;
import com.google.android.material.tabs.TabLayout;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.adapter.FragmentPagerAdapter;
import com.dorbelia.tma.tjyf.entity.MessageEvent;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.utils.ButtonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class OrderActivity extends BaseFragmentActivity{
    private final String TAG = "OrderActivity";
    private Context mContext;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.btnManage)
    TextView btnManage;
    @BindView(R.id.order_search_origin)
    ClearEditText orderSearchOrigin;
    @BindView(R.id.order_btn_switch)
    ImageView orderBtnSwitch;
    @BindView(R.id.order_search_destination)
    ClearEditText orderSearchDestination;
    @BindView(R.id.type_option_spinner)
    Spinner typeOptionSpinner;
    @BindView(R.id.order_search_layout)
    LinearLayout orderSearchLayout;
    @BindView(R.id.order_tabs)
    EnhanceTabLayout orderTabs;
    @BindView(R.id.order_vp)
    ViewPager orderVp;
    @BindView(R.id.addTimeFrom)
    TextView addTimeFrom;
    @BindView(R.id.addTimeFromClear)
    ImageView addTimeFromClear;
    @BindView(R.id.addTimeTo)
    TextView addTimeTo;
    @BindView(R.id.addTimeToClear)
    ImageView addTimeToClear;
    @BindView(R.id.btnCancel)
    TextView btnCancel;
    @BindView(R.id.btnSearch)
    TextView btnSearch;
    @BindView(R.id.searchLayout)
    LinearLayout searchLayout;
    @BindView(R.id.timeSearchLayout)
    LinearLayout timeSearchLayout;
    @BindView(R.id.searchContentLayout)
    LinearLayout searchContentLayout;

    private ArrayList<String> tabList;
    private FragmentPagerAdapter mAdapter;
    private FragmentManager mFragmentManager;
    private ArrayList<Fragment> mFragmentList;
    /**
     * Which pages initFragment builds; set through resetTabVisible, which must run before
     * initFragment reads them.
     */
    private boolean tabOneVisible;
    private boolean tabTwoVisible;
    private boolean tabThreeVisible;
    private boolean tabFourVisible = true;

    /**
     * Picker for the start of the date range; pvTime1 is the matching picker for its end.
     */
    private TimePickerView pvTime;
    private TimePickerView pvTime1;
    /**
     * Chosen range bounds as "yyyy-MM-dd" text, or empty when unset; public and static so other
     * classes can read them without a reference to this activity.
     */
    public static String add_time_from = "";
    public static String add_time_to = "";

    private OrderLineFragment lineFragment;
    private OrderUnDispatchFragment unDispatchFragment;
    private OrderUnDispatchCheckFragment unDispatchCheckFragment;
    private OrderFinishFragment finishFragment;
    private OrderDeleteFragment deleteFragment;
    /**
     * Page to open first, taken from the "index" intent extra; defaults to 0.
     */
    private int index = 0;

    /**
     * Toggled by btnManage; other classes read it through isManage().
     */
    private boolean isManage = false;
    /**
     * Role read from SPUtils under "user_role_id"; stays -1 when nothing is stored, which matches
     * none of the role checks below.
     */
    private int user_role_id = -1;

    public boolean isManage() {
        return isManage;
    }

    private Unbinder unbinder;

    @Override
    public void initParameters() {
        mContext = this;
        // Runs before initViews, which relies on mContext being set here.
        index = getIntent().getIntExtra("index", 0);
        BLogUtils.e(TAG, "index=" + index);
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_order_layout);
        // Binding has to happen before initStateOption, which uses typeOptionSpinner.
        unbinder = ButterKnife.bind(this);
        initStateOption();
    }

    @Override
    public void doRequest(int requestCode, Object... params) {

    }

    @Override
    public void initValues() {
        // The filter fields are static and outlive any one activity, so they are cleared here to
        // keep an earlier screen's filters from carrying over.
        mStrOrigin = "";
        mStrDestination = "";
        add_time_from = "";
        add_time_to = "";
        initTimePicker();
        initTimePicker1();
        user_role_id = (int) SPUtils.get(mContext, "user_role_id", -1);
        // The flags must be set before initFragment reads them. The first page appears only for
        // roles 1, 2 and 3, the second and third always appear, and the fourth never does. For
        // role 5, for example, the pages are "待分派" at position 0 and "已分派" at position 1.
        resetTabVisible(user_role_id == 1 || user_role_id == 3 || user_role_id == 2, true, true, false);
        // For these roles the first page is "待分派", because the first tab is hidden for them, so
        // index 0 is the only start page where btnManage should show.
        if (user_role_id == 5 || user_role_id == 50 ||
                user_role_id == 6 || user_role_id == 60) {
            if (index == 0) {
                btnManage.setVisibility(View.VISIBLE);
            }
        }
        initFragment();

        toolbarTitle.setText(mContext.getResources().getString(R.string.title_order) + "");
        toolbar.setNavigationIcon(R.mipmap.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        orderSearchOrigin.addTextChangedListener(originWatcher);
        orderSearchDestination.addTextChangedListener(destinationWatcher);
    }

    /**
     * Copies the origin box into mStrOrigin after every edit, so the static field always matches
     * the box, including text set by the swap button.
     */
    private TextWatcher originWatcher = new TextWatcher() {
        private CharSequence previousText;
        private int editStart;
        private int editEnd;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            previousText = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            editStart = orderSearchOrigin.getSelectionStart();
            editEnd = orderSearchOrigin.getSelectionEnd();
            // Puts the cursor back at the selection start after the field is read.
            orderSearchOrigin.setSelection(editStart);
            mStrOrigin = orderSearchOrigin.getText().toString();
        }
    };

    /**
     * Same as originWatcher, but keeps mStrDestination in step with the destination box.
     */
    private TextWatcher destinationWatcher = new TextWatcher() {
        private CharSequence previousText;
        private int editStart;
        private int editEnd;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            previousText = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            editStart = orderSearchDestination.getSelectionStart();
            editEnd = orderSearchDestination.getSelectionEnd();
            orderSearchDestination.setSelection(editStart);
            mStrDestination = orderSearchDestination.getText().toString();
        }
    };

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onClickable(int actionId) {

    }

    /**
     * Fills the type spinner from R.array.order_type_array_option and keeps stateOption equal to
     * the selected position.
     */
    public void initStateOption() {
        String[] order_types = mContext.getResources().getStringArray(R.array.order_type_array_option);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(mContext, R.layout.item_spinner_pop_layout, order_types);
        adapter.setDropDownViewResource(R.layout.item_spinner_dropdown_layout);
        typeOptionSpinner.setAdapter(adapter);
        typeOptionSpinner.setSelection(0);
        // Set directly so stateOption has a defined value before any selection callback arrives.
        stateOption = 0;
        // Returning false leaves the touch unconsumed, so the spinner still opens as usual.
        typeOptionSpinner.setOnTouchListener((v, event) -> false);
        typeOptionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                stateOption = position;
                BLogUtils.e(TAG, "stateOption=" + stateOption);
                // Posts the same event code that btnSearch posts, so a type change is announced
                // the same way as a search.
                EventBus.getDefault().post(new MessageEvent(403));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Selected order-type position, public so other classes can read the current type filter.
     */
    public int stateOption = 0;

    /**
     * Assumes the first child of orderTabs is the LinearLayout holding the tab views.
     * SHOW_DIVIDER_MIDDLE draws dividers only between tabs, not at the ends, and the padding of 14
     * is in raw pixels.
     */
    public void setTabDivide() {
        LinearLayout linearLayout = (LinearLayout) orderTabs.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setPadding(0, 14, 0, 14);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.layout_divider_vertical));
    }

    /**
     * Builds the page list and the title list in the same order, so position i of the pager always
     * matches title i. A fragment is created only if its field is still null, so a later call
     * reuses the existing instances and only the lists are rebuilt.
     */
    public void initFragment() {
        mFragmentList = new ArrayList<>();
        tabList = new ArrayList<>();
        if (tabOneVisible) {
            if (lineFragment == null) {
                lineFragment = new OrderLineFragment();
            }
            mFragmentList.add(lineFragment);
            tabList.add("待确认");
        }
        if (tabTwoVisible) {
            if (unDispatchCheckFragment == null) {
                unDispatchCheckFragment = new OrderUnDispatchCheckFragment();
            }
            mFragmentList.add(unDispatchCheckFragment);
            tabList.add("待分派");
        }
        if (tabThreeVisible) {
            if (finishFragment == null) {
                finishFragment = new OrderFinishFragment();
            }
            mFragmentList.add(finishFragment);
            tabList.add("已分派");
        }
        if (tabFourVisible) {
            if (deleteFragment == null) {
                deleteFragment = new OrderDeleteFragment();
            }
            mFragmentList.add(deleteFragment);
            tabList.add("已作废");
        }

        mFragmentManager = getSupportFragmentManager();
        mAdapter = new FragmentPagerAdapter(mFragmentManager, mFragmentList);
        orderVp.setAdapter(mAdapter);
        // A limit equal to the page count keeps every page alive while the user swipes between
        // them.
        orderVp.setOffscreenPageLimit(tabList.size());
        resetTabs();
        orderVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // btnManage visibility is only changed for roles 5, 50, 6 and 60; for other roles
                // it is left as initValues set it.
                orderVp.setCurrentItem(position);
                if (user_role_id == 5 || user_role_id == 50 ||
                        user_role_id == 6 || user_role_id == 60) {
                    // Goes by the title, not the position, because the position of "待分派" depends
                    // on whether the first tab is shown.
                    if (tabList.get(position).equals("待分派")) {
                        btnManage.setVisibility(View.VISIBLE);
                    }else {
                        btnManage.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Moves the tab indicator along as the pager is swiped.
        orderVp.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(orderTabs.getTabLayout()));
        orderTabs.setupWithViewPager(orderVp);
        // Done last, once the adapter, tabs and listeners are in place.
        orderVp.setCurrentItem(index);
    }

    /**
     * Adds one tab to orderTabs for each title, in list order.
     */
    public void resetTabs() {
        for (int i = 0; i < tabList.size(); i++) {
            orderTabs.addTab(tabList.get(i));
        }
    }

    /**
     * Only stores the flags; the pages change when initFragment runs again.
     */
    public void resetTabVisible(boolean tabOneVisible, boolean tabTwoVisible, boolean tabThreeVisible, boolean tabFourVisible) {
        this.tabOneVisible = tabOneVisible;
        this.tabTwoVisible = tabTwoVisible;
        this.tabThreeVisible = tabThreeVisible;
        this.tabFourVisible = tabFourVisible;
    }

    /**
     * 开始时间选择器
     */
    private void initTimePicker() {
        pvTime = new TimePickerView(mContext, TimePickerView.Type.YEAR_MONTH_DAY);
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        // Only years from 20 before the current year up to the current year can be picked.
        pvTime.setRange(currentYear - 20, currentYear);
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // The chosen day is turned back into milliseconds through its "yyyy-MM-dd" text
                // and checked against Model.currentTime; a later day is refused with a toast.
                long long_time = TimeUtils.parseStringToMillis(getTime(date), "yyyy-MM-dd");
                if (long_time > Model.currentTime) {

                    ToastUtils.show(mContext, "请选择有效开始时间!", 1000);

                } else {
                    // If an end date is already set, the start must not come after it. Equal days
                    // pass, because only start > end is refused.
                    if (addTimeTo.getText() != null && !addTimeTo.getText().toString().equals("")) {
                        long time_start = TimeUtils.parseStringDayToMillis(getTime(date));
                        long time_end = TimeUtils.parseStringDayToMillis(addTimeTo.getText().toString());
                        if (time_start > time_end) {
                            ToastUtils.show(mContext, "开始时间不能大于截止时间", 1000);
                        } else {
                            addTimeFrom.setText(getTime(date) + "");
                            // The static field is copied from the label so that both hold the same
                            // formatted text.
                            add_time_from = addTimeFrom.getText().toString();
                            addTimeFromClear.setVisibility(View.VISIBLE);
                        }
                    } else {
                        addTimeFrom.setText(getTime(date) + "");
                        add_time_from = addTimeFrom.getText().toString();
                        addTimeFromClear.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    private void initTimePicker1() {
        pvTime1 = new TimePickerView(mContext, TimePickerView.Type.YEAR_MONTH_DAY);
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        pvTime1.setRange(currentYear - 20, currentYear);
        pvTime1.setCyclic(false);
        pvTime1.setCancelable(true);
        pvTime1.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // Mirrors the start picker's check: the end is refused only when it falls strictly
                // before an existing start date. The end is not checked against Model.currentTime.
                if (addTimeFrom.getText() != null && !addTimeFrom.getText().toString().equals("")) {
                    long time_end = TimeUtils.parseStringDayToMillis(getTime(date));
                    long time_start = TimeUtils.parseStringDayToMillis(addTimeFrom.getText().toString());
                    if (time_end < time_start) {
                        ToastUtils.show(mContext, "开始时间不能大于截止日期", 1000);
                    } else {
                        addTimeTo.setText(getTime(date) + "");
                        add_time_to = addTimeTo.getText().toString();
                        addTimeToClear.setVisibility(View.VISIBLE);
                    }
                } else {
                    addTimeTo.setText(getTime(date) + "");
                    add_time_to = addTimeTo.getText().toString();
                    addTimeToClear.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Formats as year-month-day with zero-padded month and day, for example "YYYY-03-05". A new
     * SimpleDateFormat is made on each call.
     */
    public static String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    public static String mStrOrigin = "";
    public static String mStrDestination = "";

    @Override
    public void releaseOnDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Handles clicks on every bound control; the search panel's visibility is toggled here, not by
     * the fragments.
     */
    @OnClick({R.id.addTimeFrom, R.id.btnManage, R.id.addTimeTo, R.id.addTimeFromClear, R.id.addTimeToClear, R.id.btnCancel, R.id.btnSearch, R.id.order_btn_switch, R.id.searchLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.addTimeFrom:
                //时间选择器
                if (pvTime != null) {
                    Calendar calendar = Calendar.getInstance();
                    int currentYear = calendar.get(Calendar.YEAR);
                    // The range is set again on every open, so it follows the current year even if
                    // the screen has been open across a year change.
                    pvTime.setRange(currentYear - 20, currentYear);
                    // Opens on the date already shown, parsed back from its text, or on today when
                    // the label is empty.
                    pvTime.setTime(!addTimeFrom.getText().toString().trim().equals("") ? new Date(TimeUtils.parseStringToMillis(addTimeFrom.getText().toString(), "yyyy-MM-dd")) : new Date());
                    pvTime.show();
                }
                break;
            case R.id.addTimeTo:
                //时间选择器
                if (pvTime1 != null) {
                    Calendar calendar = Calendar.getInstance();
                    int currentYear = calendar.get(Calendar.YEAR);
                    pvTime1.setRange(currentYear - 20, currentYear);
                    pvTime1.setTime(!addTimeTo.getText().toString().trim().equals("") ? new Date(TimeUtils.parseStringToMillis(addTimeTo.getText().toString(), "yyyy-MM-dd")) : new Date());
                    pvTime1.show();
                }
                break;
            case R.id.addTimeFromClear:
                // Does nothing when no start date is stored, so the label, the field and the icon
                // are cleared together.
                if (!StringUtils.isEmpty(add_time_from)) {
                    addTimeFrom.setText("");
                    add_time_from = "";
                    addTimeFromClear.setVisibility(View.GONE);
                }
                break;
            case R.id.addTimeToClear:
                if (!StringUtils.isEmpty(add_time_to)) {
                    addTimeTo.setText("");
                    add_time_to = "";
                    addTimeToClear.setVisibility(View.GONE);
                }
                break;
            case R.id.btnManage:
                // The guard drops a second tap on the same id that comes too soon, so one quick
                // double tap cannot flip isManage twice.
                if (ButtonUtils.isFastDoubleClick(view.getId()))
                    return;
                isManage = !isManage;
                if (isManage) {
                    btnManage.setText("取消");
                } else {
                    btnManage.setText("管理");
                }
                // Posted after isManage changes, so a listener that reads isManage() sees the new
                // value.
                EventBus.getDefault().post(new MessageEvent(402));
                break;
            case R.id.btnCancel:
                // Hides the panel without posting an event, so edited filters stay stored but no
                // new search is announced.
                searchContentLayout.setVisibility(View.GONE);
                break;
            case R.id.btnSearch:
                EventBus.getDefault().post(new MessageEvent(403));
                searchContentLayout.setVisibility(View.GONE);

                break;
            case R.id.searchLayout:
                searchContentLayout.setVisibility(View.VISIBLE);

                break;
            case R.id.order_btn_switch:
                if (ButtonUtils.isFastDoubleClick(view.getId()))
                    return;
                String origin = orderSearchOrigin.getText().toString();
                String destination = orderSearchDestination.getText().toString();
                // setText fires both watchers, so mStrOrigin and mStrDestination are swapped as
                // well.
                orderSearchOrigin.setText(destination);
                orderSearchDestination.setText(origin);

                break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports resume and pause to the Umeng analytics agent; the two calls are made in pairs,
        // one per lifecycle callback.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
