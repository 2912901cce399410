/*
 * Builds a dispatch-list screen: a ViewPager of status fragments with matching tabs, plus a search
 * bar whose mode is picked by a spinner and whose date range is set through two date pickers.
 * initValues reads the user's role to decide which tabs exist, shifts the requested start page to
 * match, builds the pages and wires the spinners and pickers. Filter state lives in the public
 * stateOption and assignStateOption fields and the static add_time_from and add_time_to strings.
 * Each filter change posts a MessageEvent on the default EventBus, with code 301 or 302, instead
 * of calling the pages directly.
 */
package com.dorbelia.tma.tjyf.myhome.assignlist;

import android.content.Context;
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

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class AssignActivity extends BaseFragmentActivity {
    private final String TAG = AssignActivity.class.getSimpleName();
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.assign_tabs)
    EnhanceTabLayout assignTabs;
    @BindView(R.id.assign_vp)
    ViewPager assignVp;
    @BindView(R.id.btnSearch)
    TextView btnSearch;
    @BindView(R.id.plateSearch)
    ClearEditText plateSearch;
    @BindView(R.id.plateSearchLayout)
    LinearLayout plateSearchLayout;
    @BindView(R.id.addTimeFrom)
    TextView addTimeFrom;
    @BindView(R.id.addTimeFromClear)
    ImageView addTimeFromClear;
    @BindView(R.id.addTimeTo)
    TextView addTimeTo;
    @BindView(R.id.addTimeToClear)
    ImageView addTimeToClear;
    @BindView(R.id.timeSearchLayout)
    LinearLayout timeSearchLayout;
    @BindView(R.id.state_option_spinner)
    Spinner stateOptionSpinner;
    @BindView(R.id.assign_state_option_spinner)
    Spinner assignStateOptionSpinner;
    /**
     * Tab titles, kept index-aligned with mFragmentList, so title i names page i.
     */
    private ArrayList<String> tabList;
    private ArrayList<Fragment> mFragmentList;
    private FragmentManager mFragmentManager;
    private FragmentPagerAdapter mAdapter;
    private Unbinder unbinder;
    /**
     * Page fragments are created lazily and cached, so a second initFragment call reuses the same
     * instances and only rebuilds the lists.
     */
    private AssignAllFragment allFragment;
    private AssignUnReceiptOrderFragment unReceiptOrderFragment;
    private AssignToConfirmBenefitFragment benefitFragment;
    private AssignUnFactoryFragment factoryFragment;
    private AssignUnLoadingFragment unLoadingFragment;
    private AssignUnDeliveredFragment unDeliveredFragment;
    private AssignUnPayFragment unPayFragment;
    private AssignUnWithdrawFragment unWithdrawFragment;
    /**
     * Visibility flags read by initFragment; the initializers on tabTwoVisible and tabEightVisible
     * are overwritten by the resetTabVisible call in initValues.
     */
    private boolean tabOneVisible;
    private boolean tabTwoVisible = true;
    private boolean tabThreeVisible;
    private boolean tabFourVisible;
    private boolean tabFiveVisible;
    private boolean tabSixVisible;
    private boolean tabSevenVisible;
    private boolean tabEightVisible = true;
    private int index = 0;
    private Context mContext;
    /**
     * Selected positions of the two spinners, updated before each 302 event is posted; both reset
     * to 0 in initStateOption.
     */
    public int stateOption = 0;
    public int assignStateOption = 0;
    /**
     * Only hasRecetptTab is assigned in this class, in initValues; hasBenefitTab keeps its false
     * default.
     */
    public boolean hasBenefitTab = false;
    public boolean hasRecetptTab = false;

    @Override
    public void initParameters() {
        mContext = this;
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_assign_list_layout);
        unbinder = ButterKnife.bind(this);
    }

    /**
     * Uses mContext and the bound views, so it depends on initParameters and initViews having run
     * first.
     */
    @Override
    public void initValues() {
        // A missing preference yields -1, which like any role other than 1, 2 or 3 hides the 待接单
        // tab.
        int roleId = (int) SPUtils.get(mContext, "user_role_id", -1);
        hasRecetptTab = roleId == 1 || roleId == 2 || roleId == 3;

        // shift the requested page left for each hidden tab
        this.index = getIntent().getIntExtra("index", 0);
        // hasBenefitTab is only ever false in this class, so any index past 待接单 (1) is always
        // shifted at least once here.
        if (!hasBenefitTab && index > 1) {
            index = index - 1;
        }
        // Example for role 5 with intent index 3 (未进厂 in the full eight-tab order): the benefit
        // check gives 2, this check gives 1, and in the shown list 全部, 未进厂, 待装货… position 1 is
        // 未进厂.
        if (!hasRecetptTab && index > 0) {
            index = index - 1;
        }
        initStateOption();
        initTimePicker();
        initTimePicker1();
        // Must precede initFragment, which reads these flags to choose the pages; tabs one and
        // four through eight are always shown.
        resetTabVisible(true, hasRecetptTab, hasBenefitTab, true, true, true, true, true);
        initFragment();
        assignTabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        toolbarTitle.setText("" + mContext.getResources().getString(R.string.title_assign));
        toolbar.setNavigationIcon(R.mipmap.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Takes the tab strip as the tab layout's first child, gives it 6 px of vertical padding and
     * the vertical divider drawable, with divider display set to none.
     */
    public void setTabDivide() {
        LinearLayout linearLayout = (LinearLayout) assignTabs.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_NONE);
        linearLayout.setPadding(0, 6, 0, 6);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.layout_divider_vertical));
    }

    /**
     * Appends each visible page and its title in the fixed order 全部, 待接单, 待确认收益人, 未进厂, 待装货, 待送达,
     * 待支付, 待提现, so a page's position depends on how many earlier tabs are hidden; initValues
     * adjusts index for this before calling here.
     */
    public void initFragment() {
        mFragmentList = new ArrayList<>();
        tabList = new ArrayList<>();
        if (tabOneVisible) {
            if (allFragment == null) {
                allFragment = new AssignAllFragment();
            }
            mFragmentList.add(allFragment);
            tabList.add("全部");
        }
        if (tabTwoVisible) {
            if (unReceiptOrderFragment == null) {
                unReceiptOrderFragment = new AssignUnReceiptOrderFragment();
            }
            mFragmentList.add(unReceiptOrderFragment);
            tabList.add("待接单");
        }
        if (tabThreeVisible) {
            if (benefitFragment == null) {
                benefitFragment = new AssignToConfirmBenefitFragment();
            }
            mFragmentList.add(benefitFragment);
            tabList.add("待确认收益人");
        }
        if (tabFourVisible) {
            if (factoryFragment == null) {
                factoryFragment = new AssignUnFactoryFragment();
            }
            mFragmentList.add(factoryFragment);
            tabList.add("未进厂");
        }
        if (tabFiveVisible) {
            if (unLoadingFragment == null) {
                unLoadingFragment = new AssignUnLoadingFragment();
            }
            mFragmentList.add(unLoadingFragment);
            tabList.add("待装货");
        }
        if (tabSixVisible) {
            if (unDeliveredFragment == null) {
                unDeliveredFragment = new AssignUnDeliveredFragment();
            }
            mFragmentList.add(unDeliveredFragment);
            tabList.add("待送达");
        }
        if (tabSevenVisible) {
            if (unPayFragment == null) {
                unPayFragment = new AssignUnPayFragment();
            }
            mFragmentList.add(unPayFragment);
            tabList.add("待支付");
        }
        if (tabEightVisible) {
            if (unWithdrawFragment == null) {
                unWithdrawFragment = new AssignUnWithdrawFragment();
            }
            mFragmentList.add(unWithdrawFragment);
            tabList.add("待提现");
        }

        mFragmentManager = getSupportFragmentManager();
        mAdapter = new FragmentPagerAdapter(mFragmentManager, mFragmentList);
        assignVp.setAdapter(mAdapter);
        // Setting the limit to the page count keeps every page alive while the user swipes between
        // tabs.
        assignVp.setOffscreenPageLimit(tabList.size());
        assignTabs.setupWithViewPager(assignVp);
        resetTabs();
        assignVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                assignVp.setCurrentItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Keeps the inner TabLayout's selection in step with the pager when it is swiped.
        assignVp.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(assignTabs.getTabLayout()));
        assignTabs.setupWithViewPager(assignVp);
        // index was already shifted in initValues to account for hidden tabs, so it points at the
        // intended page in this shorter list.
        assignVp.setCurrentItem(index);
    }

    /**
     * Adds one tab per title, in list order, through the EnhanceTabLayout wrapper.
     */
    public void resetTabs() {
        for (int i = 0; i < tabList.size(); i++) {
            assignTabs.addTab(tabList.get(i));
        }
    }

    public void resetTabVisible(boolean tab_one, boolean tab_two, boolean tab_three, boolean tab_four,
                                boolean tab_five, boolean tab_six, boolean tab_seven, boolean tab_eight) {
        tabOneVisible = tab_one;
        tabTwoVisible = tab_two;
        tabThreeVisible = tab_three;
        tabFourVisible = tab_four;
        tabFiveVisible = tab_five;
        tabSixVisible = tab_six;
        tabSevenVisible = tab_seven;
        tabEightVisible = tab_eight;
    }

    /**
     * Fills both filter spinners from string-array resources and selects item 0 before attaching
     * listeners, so the stored positions start in step with the UI.
     */
    public void initStateOption() {
        String[] arrStateOptions = mContext.getResources().getStringArray(R.array.array_invoice_option);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(mContext, R.layout.item_spinner_pop_layout, arrStateOptions);
        adapter.setDropDownViewResource(R.layout.item_spinner_dropdown_layout);
        stateOptionSpinner.setAdapter(adapter);
        stateOptionSpinner.setSelection(0);
        stateOption = 0;
        // Returning false leaves the touch to the spinner's own handling.
        stateOptionSpinner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        stateOptionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Records the new position before posting, so any reader of stateOption at the
                // time of the 302 event sees the new value.
                stateOption = position;
                BLogUtils.e(TAG, "stateOption=" + stateOption);
                EventBus.getDefault().post(new MessageEvent(302));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        String[] assignArrStateOptions = mContext.getResources().getStringArray(R.array.assign_array_option);
        ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(mContext, R.layout.item_spinner_pop_layout, assignArrStateOptions);
        adapter1.setDropDownViewResource(R.layout.item_spinner_dropdown_layout);
        assignStateOptionSpinner.setAdapter(adapter1);
        assignStateOptionSpinner.setSelection(0);
        assignStateOption = 0;
        assignStateOptionSpinner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        assignStateOptionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Clears the plate text and both date bounds only when the mode really changes; an
                // initial callback for position 0 matches the stored 0 and leaves the fields
                // alone.
                if (assignStateOption != position) {
                    plateSearch.setText("");
                    addTimeFrom.setText("");
                    add_time_from = "";
                    addTimeFromClear.setVisibility(View.GONE);
                    addTimeTo.setText("");
                    add_time_to = "";
                    addTimeToClear.setVisibility(View.GONE);
                }
                assignStateOption = position;
                // Mode 1 searches by dispatch number, mode 2 by date range and every other mode by
                // plate; example: choosing position 2 hides the text box and shows the two date
                // fields.
                if (assignStateOption == 1) {
                    plateSearch.setHint("请输入调度单号");
                } else {
                    plateSearch.setHint("请输入车牌号");
                }
                timeSearchLayout.setVisibility(assignStateOption == 2 ? View.VISIBLE : View.GONE);
                plateSearchLayout.setVisibility(assignStateOption == 2 ? View.GONE : View.VISIBLE);
                BLogUtils.e(TAG, "assignStateOption=" + assignStateOption);
                EventBus.getDefault().post(new MessageEvent(302));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Serializable bean of dispatch fields, which lets instances be put into Intent extras or
     * Bundles; every field has a plain getter and setter.
     */
    public static class DispatchData implements Serializable {
        private String conveyanceId;
        private String dispatch_owner_name;
        private String dispatch_owner_phone;
        private String dispatch_owner_state;
        private String driverUserId;
        private String weight;
        private int if_insurance;
        private int locking_state;

        public int getIf_insurance() {
            return if_insurance;
        }

        public void setIf_insurance(int if_insurance) {
            this.if_insurance = if_insurance;
        }

        public int getLocking_state() {
            return locking_state;
        }

        public void setLocking_state(int locking_state) {
            this.locking_state = locking_state;
        }

        public String getDispatch_owner_state() {
            return dispatch_owner_state;
        }

        public void setDispatch_owner_state(String dispatch_owner_state) {
            this.dispatch_owner_state = dispatch_owner_state;
        }

        public String getDispatch_owner_phone() {
            return dispatch_owner_phone;
        }

        public void setDispatch_owner_phone(String dispatch_owner_phone) {
            this.dispatch_owner_phone = dispatch_owner_phone;
        }

        public String getDispatch_owner_name() {
            return dispatch_owner_name;
        }

        public void setDispatch_owner_name(String dispatch_owner_name) {
            this.dispatch_owner_name = dispatch_owner_name;
        }

        public String getConveyanceId() {
            return conveyanceId;
        }

        public void setConveyanceId(String conveyanceId) {
            this.conveyanceId = conveyanceId;
        }

        public String getDriverUserId() {
            return driverUserId;
        }

        public void setDriverUserId(String driverUserId) {
            this.driverUserId = driverUserId;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }
    }

    /**
     * After unbinding, the ButterKnife-bound view fields must not be touched.
     */
    @Override
    public void releaseOnDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void doRequest(int requestCode, Object... result) {
    }

    /**
     * Each resume is paired with the pause below so the analytics agent can track this page's
     * sessions.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Empty overrides; clicks on this screen go through onViewClicked instead.
     */
    @Override
    public void onClick(View v) {
    }

    @Override
    public void onClickable(int i) {
    }

    /**
     * Search, picker opening and date clearing all funnel into this one ButterKnife handler, keyed
     * on the view id.
     */
    @OnClick({R.id.btnSearch, R.id.addTimeFrom, R.id.addTimeFromClear, R.id.addTimeTo, R.id.addTimeToClear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSearch:
                // A quick repeat tap on search, as ButterKnife's ButtonUtils reports it for this
                // id, is dropped so only one 301 event is posted.
                if (ButtonUtils.isFastDoubleClick(view.getId()))
                    return;
                EventBus.getDefault().post(new MessageEvent(301));
                break;
            case R.id.addTimeFrom:
                if (pvTime != null) {
                    Calendar calendar = Calendar.getInstance();
                    // Opening the start picker resets its range to twenty years either side of the
                    // current year, wider than initTimePicker sets; later start dates are still
                    // rejected in the select listener.
                    pvTime.setRange(calendar.get(Calendar.YEAR) - 20, calendar.get(Calendar.YEAR) + 20);
                    // Preselects the chosen date, parsed with the same yyyy-MM-dd pattern getTime
                    // writes, or today when the field is blank.
                    Date date = !addTimeFrom.getText().toString().trim().equals("") ?
                            new Date(TimeUtils.parseStringToMillis(addTimeFrom.getText().toString(),
                                    "yyyy-MM-dd")) : new Date();
                    pvTime.setTime(date);
                    pvTime.show();
                }
                break;
            case R.id.addTimeFromClear:
                // Fields are reset only if a start date exists, but the 301 event is posted either
                // way so the list refreshes.
                if (!StringUtils.isEmpty(add_time_from)) {
                    addTimeFrom.setText("");
                    add_time_from = "";
                    addTimeFromClear.setVisibility(View.GONE);
                }
                EventBus.getDefault().post(new MessageEvent(301));
                break;
            case R.id.addTimeTo:
                // Same flow as the start picker, for the end bound.
                if (pvTime1 != null) {
                    Calendar calendar = Calendar.getInstance();
                    pvTime1.setRange(calendar.get(Calendar.YEAR) - 20, calendar.get(Calendar.YEAR) + 20);
                    Date date = !addTimeTo.getText().toString().trim().equals("") ?
                            new Date(TimeUtils.parseStringToMillis(addTimeTo.getText().toString(),
                                    "yyyy-MM-dd")) : new Date();
                    pvTime1.setTime(date);
                    pvTime1.show();
                }
                break;
            case R.id.addTimeToClear:
                // As with the start bound, 301 is posted even when nothing was set.
                if (!StringUtils.isEmpty(add_time_to)) {
                    addTimeTo.setText("");
                    add_time_to = "";
                    addTimeToClear.setVisibility(View.GONE);
                }
                EventBus.getDefault().post(new MessageEvent(301));
                break;
            default:
                break;
        }
    }

    /**
     * Static, so the date bounds can be read through the class without an instance and outlive
     * this activity; both are cleared by the clear buttons and by a spinner mode change.
     */
    public static String add_time_from = "";
    public static String add_time_to = "";
    private TimePickerView pvTime;
    private TimePickerView pvTime1;

    /**
     * Start-date picker; a chosen date is accepted only if it passes the checks in the listener
     * below.
     */
    private void initTimePicker() {
        pvTime = new TimePickerView(mContext, TimePickerView.Type.YEAR_MONTH_DAY);
        Calendar calendar = Calendar.getInstance();
        pvTime.setRange(calendar.get(Calendar.YEAR) - 20, calendar.get(Calendar.YEAR));
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // Rejects a start day whose parsed millis exceed Model.currentTime.
                if (TimeUtils.parseStringToMillis(getTime(date), "yyyy-MM-dd") > Model.currentTime) {
                    ToastUtils.show(mContext, "请选择有效开始时间!", 1000);
                    return;
                }

                // Start must not come after a set end; equal days pass because the comparison is
                // strict, and with a blank end field any start date passes.
                if ((addTimeTo.getText() != null) && (!addTimeTo.getText().toString().equals("")) &&
                        (TimeUtils.parseStringDayToMillis(getTime(date)) > TimeUtils.parseStringDayToMillis(addTimeTo.getText().toString()))) {
                    ToastUtils.show(mContext, "开始时间不能大于截止时间", 1000);
                } else {
                    // The TextView, the static field and the clear icon are updated together, and
                    // the refresh event goes out only after all three change.
                    addTimeFrom.setText("" + getTime(date));
                    add_time_from = addTimeFrom.getText().toString();
                    addTimeFromClear.setVisibility(View.VISIBLE);
                    EventBus.getDefault().post(new MessageEvent(301));
                }

            }
        });
    }

    /**
     * End-date picker, with a twenty-year range either side of the current year and no check
     * against Model.currentTime.
     */
    private void initTimePicker1() {
        pvTime1 = new TimePickerView(mContext, TimePickerView.Type.YEAR_MONTH_DAY);
        Calendar calendar = Calendar.getInstance();
        pvTime1.setRange(calendar.get(Calendar.YEAR) - 20, calendar.get(Calendar.YEAR) + 20);
        pvTime1.setCyclic(false);
        pvTime1.setCancelable(true);
        pvTime1.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // Rejects an end day earlier than a set start day; equal days are accepted, and
                // with no start set any end date is accepted.
                if ((addTimeFrom.getText() != null) && (!addTimeFrom.getText().toString().equals("")) &&
                        (TimeUtils.parseStringDayToMillis(getTime(date)) < TimeUtils.parseStringDayToMillis(addTimeFrom.getText().toString()))) {
                    ToastUtils.show(mContext, "开始时间不能大于截止日期", 1000);
                } else {
                    addTimeTo.setText("" + getTime(date));
                    add_time_to = addTimeTo.getText().toString();
                    addTimeToClear.setVisibility(View.VISIBLE);
                    EventBus.getDefault().post(new MessageEvent(301));
                }
            }
        });

    }

    /**
     * Formats in the default time zone as yyyy-MM-dd, the pattern used when the field text is
     * parsed back, so the stored text round-trips; a new formatter is built on every call.
     */
    public static String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }
}
