/*
 * Shows bid records in two swipeable tabs, one fragment for 汽运 and one for 海运, under a header with
 * a start date, an end date and a bid-state selector. The chosen filters live in the public
 * statics bid_state, add_front_time and add_after_time. Each change updates its static first and
 * then posts MessageEvent(971) on the default EventBus, so a subscriber handling the event reads
 * the new value. The date pickers reject dates after Model.currentTime and keep the start no later
 * than the end. initValues relies on mContext set in initParameters and on the views bound in
 * initViews.
 */
package com.dorbelia.tma.tjyf.myhome.bidlist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.greenrobot.eventbus.EventBus;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.common.base.BaseFragmentActivity;
import com.common.utils.BLogUtils;
import com.common.utils.ProgressUtil;
import com.common.utils.TimeUtils;
import com.common.utils.ToastUtils;
import com.common.view.EnhanceTabLayout;
import com.common.view.pickerView.TimePickerView;
import com.google.android.material.tabs.TabLayout;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.adapter.FragmentPagerAdapter;
import com.dorbelia.tma.tjyf.entity.MessageEvent;
import com.dorbelia.tma.tjyf.entity.Model;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class BidRecordListActivity extends BaseFragmentActivity {
    private final String TAG = "BidRecordListActivity";
    private Context mContext;
    private Intent mIntent;
    private Unbinder unbinder;
    AlertView alertView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.start_time)
    TextView startTime;
    @BindView(R.id.end_time)
    TextView endTime;
    @BindView(R.id.bid_state)
    TextView bidState;
    /**
     * Static, so it outlives this activity and is shared across instances; initValues resets it to
     * 3 each time. Only 1, 2 and 3 are ever assigned here.
     */
    public static int bid_state = 3; //投标状态 1已投标 2未中标 3已中标

    /**
     * Hold the shown date texts in yyyy-MM-dd form. They start empty and are filled from the
     * TextViews in initValues and each time a picker accepts a date.
     */
    public static String add_front_time = "";
    public static String add_after_time = "";

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.enhance_tabs)
    EnhanceTabLayout enhanceTabs;
    //下面是fragment相关
    private FragmentPagerAdapter mAdapter;
    private ArrayList<Fragment> mFragmentList;
    private FragmentManager mFragmentManager;
    private ArrayList<String> tabList;
    private LandBidRecordFragment landBidRecordFragment;
    private SeaBidRecordFragment seaBidRecordFragment;
    /**
     * Page shown first; 0 selects the first fragment added in initFragment.
     */
    private int index = 0;
    @BindView(R.id.searchLayout)
    LinearLayout searchLayout;

    @Override
    public void initParameters() {
        mContext = this;
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_bid_record_list_layout);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        toolbarTitle.setText("" + mContext.getResources().getString(R.string.title_bid_record_list));
        toolbar.setNavigationIcon(R.mipmap.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initFragment();
        // Seven days before Model.currentTime: it is converted to seconds, 7 * 24 * 3600 = 604800
        // seconds are subtracted, and the result is scaled back to milliseconds. The default range
        // thus covers the past week up to now.
        long millis = (Model.currentTime / 1000 - 7 * 24 * 3600) * 1000;
        startTime.setText("" + TimeUtils.parseTimeToString(millis, "yyyy-MM-dd"));
        endTime.setText("" + TimeUtils.parseTimeToString(Model.currentTime, "yyyy-MM-dd"));
        // Copied after setText so the statics hold exactly the strings on screen.
        add_front_time = startTime.getText().toString();
        add_after_time = endTime.getText().toString();
        //时间选择器
        initTimePicker();
        initTimePicker1();
        // Reset because the static may still hold a value chosen in an earlier instance; the label
        // is set to match.
        bid_state = 3;
        bidState.setText("已中标");
    }

    public void initFragment() {
        mFragmentList = new ArrayList<>();
        tabList = new ArrayList<>();
        // Fragments are created only if not already held. They are added in the same order as
        // their tab labels, so tab i shows fragment i.
        if (landBidRecordFragment == null) {
            landBidRecordFragment = new LandBidRecordFragment();
        }
        mFragmentList.add(landBidRecordFragment);
        tabList.add("汽运");
        if (seaBidRecordFragment == null) {
            seaBidRecordFragment = new SeaBidRecordFragment();
        }
        mFragmentList.add(seaBidRecordFragment);
        tabList.add("海运");
        mFragmentManager = getSupportFragmentManager();
        mAdapter = new FragmentPagerAdapter(mFragmentManager, mFragmentList);
        viewPager.setAdapter(mAdapter);
        // With two tabs this keeps both fragments alive off-screen, so switching tabs does not
        // recreate them.
        viewPager.setOffscreenPageLimit(tabList.size());
        resetTabs();
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Keeps the tab indicator in step with swipes, while setupWithViewPager links tab taps to
        // pages.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(enhanceTabs.getTabLayout()));
        enhanceTabs.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(index);
    }

    public void resetTabs() {
        for (int i = 0; i < tabList.size(); i++) {
            enhanceTabs.addTab(tabList.get(i));
        }
    }

    @OnClick({R.id.bid_state, R.id.end_time, R.id.start_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bid_state:
                showBidStateDialog();
                break;
            case R.id.start_time:
                // Range and selection are set again on every open. The range covers the last 20
                // years, and the selection is the shown date, or today when the text is empty.
                if (pvTime != null) {
                    Calendar calendar = Calendar.getInstance();
                    int currentYear = calendar.get(Calendar.YEAR);
                    pvTime.setRange(currentYear - 20, currentYear);
                    String time = startTime.getText().toString().trim();
                    pvTime.setTime(!time.equals("") ? new Date(TimeUtils.parseStringToMillis(startTime.getText().toString(), "yyyy-MM-dd")) : new Date());
                    pvTime.show();
                }
                break;
            case R.id.end_time:
                if (pvTime1 != null) {
                    Calendar calendar = Calendar.getInstance();
                    int currentYear = calendar.get(Calendar.YEAR);
                    pvTime1.setRange(currentYear - 20, currentYear);
                    String time = endTime.getText().toString().trim();
                    pvTime1.setTime(!time.equals("") ? new Date(TimeUtils.parseStringToMillis(endTime.getText().toString(), "yyyy-MM-dd")) : new Date());
                    pvTime1.show();
                }
                break;
        }
    }

    private TimePickerView pvTime, pvTime1;

    private void initTimePicker() {
        pvTime = new TimePickerView(mContext, TimePickerView.Type.YEAR_MONTH_DAY);
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        pvTime.setRange(currentYear - 20, currentYear);
        pvTime.setTime(new Date());
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // Rejects a picked day whose parsed yyyy-MM-dd value is later than
                // Model.currentTime.
                if (TimeUtils.parseStringToMillis(getTime(date), "yyyy-MM-dd") > Model.currentTime) {
                    ToastUtils.show(mContext, "请选择有效时间!", 1000);
                    return;
                }
                // Compares only when an end date is shown. The check is strict, so choosing the
                // same day as the end date is accepted.
                if (endTime.getText() != null && !endTime.getText().toString().equals("")) {
                    if (TimeUtils.parseStringMonthToMillis(getTime(date)) > TimeUtils.parseStringMonthToMillis(endTime.getText().toString())) {
                        ToastUtils.show(mContext, "开始日期不能大于结束日期", 1000);
                        return;
                    }
                }
                startTime.setText("" + (getTime(date)));
                add_front_time = startTime.getText().toString();
                // Posted after the static is updated, so handlers see the new start date.
                EventBus.getDefault().post(new MessageEvent(971));
            }
        });
    }

    private void initTimePicker1() {
        pvTime1 = new TimePickerView(mContext, TimePickerView.Type.YEAR_MONTH_DAY);
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        pvTime1.setRange(currentYear - 20, currentYear);
        pvTime1.setTime(new Date());
        pvTime1.setCyclic(false);
        pvTime1.setCancelable(true);
        pvTime1.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                if (TimeUtils.parseStringToMillis(getTime(date), "yyyy-MM-dd") > Model.currentTime) {
                    ToastUtils.show(mContext, "请选择有效时间!", 1000);
                    return;
                }
                if (endTime.getText() != null && !startTime.getText().toString().equals("")) {
                    // Mirror of the start check: an end earlier than the shown start is refused,
                    // and an equal day passes.
                    if (TimeUtils.parseStringMonthToMillis(getTime(date)) < TimeUtils.parseStringMonthToMillis(startTime.getText().toString())) {
                        ToastUtils.show(mContext, "开始日期不能大于结束日期", 1000);
                        return;
                    }
                }
                endTime.setText("" + (getTime(date)));
                add_after_time = endTime.getText().toString();
                EventBus.getDefault().post(new MessageEvent(971));
            }
        });
    }

    /**
     * Creates a fresh SimpleDateFormat per call, since that class keeps mutable state. It uses the
     * device's default time zone and locale, and its yyyy-MM-dd output matches the pattern passed
     * to parseStringToMillis elsewhere.
     */
    public static String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String str = format.format(date);
        return str;
    }

    @Override
    public void releaseOnDestroy() {
        // unbinder is null if initViews never ran, hence the guard.
        if (unbinder != null) {
            unbinder.unbind();
        }
        EventBus.getDefault().unregister(this);
    }

    public void showBidStateDialog() {
        alertView = new AlertView(null, null, "取消",
                null, new String[]{"已投标", "未中标", "已中标"}, mContext,
                AlertView.Style.ActionSheet, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                BLogUtils.e(TAG, "position=" + position);
                // Position maps to state as position plus one: 0 gives 1, 1 gives 2, 2 gives 3.
                // Any other position leaves bid_state and the label unchanged.
                switch (position) {
                    case 0:
                        bid_state = 1;
                        bidState.setText("已投标");
                        EventBus.getDefault().post(new MessageEvent(971));
                        break;
                    case 1:
                        bid_state = 2;
                        bidState.setText("未中标");
                        EventBus.getDefault().post(new MessageEvent(971));
                        break;
                    case 2:
                        bid_state = 3;
                        bidState.setText("已中标");
                        EventBus.getDefault().post(new MessageEvent(971));
                        break;
                }
            }
        });
        alertView.show();
    }

    /**
     * Required by the base class and does nothing here; header clicks go through onViewClicked.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    public void onClickable(int clickId) {

    }

    @Override
    public void doRequest(int action, Object... objs) {

    }

    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {
        // mContext is this activity, so the cast holds; dismissing is skipped once the activity is
        // destroyed.
        if(((Activity)mContext).isDestroyed()){
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause in onPause so Umeng analytics records the page
        // session.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        // Dismisses any progress dialog so it is not left showing while the activity is in the
        // background.
        disDialog();
    }
}
