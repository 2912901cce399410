/*
 * Shows the first-run guide. Three inflated pages sit in a ViewPager, and a skip button and a
 * last-page button both open LoginActivity and close this screen. A privacy consent overlay
 * carries text built from two localized strings joined by two clickable links, each opening
 * WebViewActivity with an address and a title. Consent is kept in SPUtils under haveReadPrivacy:
 * it is read while the views are set up to decide whether the overlay shows, and written by the
 * agree and disagree buttons. onResume and onPause report this page to MobclickAgent under TAG.
 */
package com.dorbelia.tma.tjyf.login;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.common.base.BaseActivity;
import com.common.utils.SPUtils;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity {
    private RelativeLayout privacyLayout;
    private TextView privacy;
    private TextView btnAgree;
    private TextView btnDisagree;


    private Context mContext = this;
    private ViewPager mPager;
    private ArrayList<View> mViews = new ArrayList<View>();
    private Intent mIntent;
    private TextView btnSkip, mGotoMain;
    private static final String TAG = "GuideActivity";

    @Override
    public void initParameters() {

    }

    @Override
    public void initViews() {
        // The content view is set first because the findViewById calls below search it. The guide
        // pages are inflated with no parent so the adapter can attach them to the pager itself.
        setContentView(R.layout.activity_guide_layout);
        View v1 = getLayoutInflater().inflate(R.layout.activity_guide_one_layout, null);
        View v2 = getLayoutInflater().inflate(R.layout.activity_guide_two_layout, null);
        View v4 = getLayoutInflater().inflate(R.layout.activity_guide_four_layout, null);

        // Looked up in v4, not in the activity layout, because this button is part of the last
        // guide page.
        mGotoMain = (TextView) v4.findViewById(R.id.btn_gotoMain);
        mPager = (ViewPager) findViewById(R.id.guide_pager);
        btnSkip = (TextView) findViewById(R.id.btnSkip);
        btnSkip.setOnClickListener(this);
        mGotoMain.setOnClickListener(this);

        // The order of adding sets the page order: v1 at position 0, v2 at 1, v4 at 2, giving
        // three pages.
        mViews = new ArrayList<View>();
        mViews.add(v1);
        mViews.add(v2);
        mViews.add(v4);
        mPager.setAdapter(new WelcomePagerAdapter(mViews));
        mPager.setCurrentItem(0);// 放置在pager为0的某个图片

        privacyLayout = (RelativeLayout) findViewById(R.id.privacy_layout);
        privacy = (TextView) findViewById(R.id.privacy);
        btnAgree = (TextView) findViewById(R.id.btn_agree);
        btnDisagree = (TextView) findViewById(R.id.btn_disagree);
        // 拼接可点击的协议链接
        String first = "《用户协议》";
        // Each link text gets its own builder, with a colour span and a click span covering its
        // full length.
        SpannableStringBuilder ssb = new SpannableStringBuilder(first);
        // LinkMovementMethod makes the TextView pass taps to ClickableSpan objects; without it the
        // links would show but not respond.
        privacy.setMovementMethod(LinkMovementMethod.getInstance());
        ssb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.google_blue)), 0, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new TextClick1(), 0, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        String second = "《隐私政策》";
        SpannableStringBuilder ssb1 = new SpannableStringBuilder(second);
        privacy.setMovementMethod(LinkMovementMethod.getInstance());
        ssb1.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.google_blue)), 0, ssb1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb1.setSpan(new TextClick2(), 0, ssb1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // setText followed by appends builds the line as first tip, agreement link, the word 和,
        // policy link, closing tip. Each appended span keeps its own range inside the final text.
        privacy.setText(getResources().getString(R.string.tip_privacy_first));
        privacy.append(ssb);
        privacy.append("和");
        privacy.append(ssb1);
        privacy.append(getResources().getString(R.string.tip_privacy_fifth));

        btnAgree.setOnClickListener(this);
        btnDisagree.setOnClickListener(this);

        // SPUtils.get is given false as the default, so on a fresh install the overlay shows until
        // agree is tapped.
        boolean privacyFlag = (boolean) SPUtils.get(mContext, "haveReadPrivacy", false);
        if (privacyFlag) {
            privacyLayout.setVisibility(View.GONE);
        } else {
            privacyLayout.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void initValues() {
        SPUtils.put(mContext, "need_see_statistics_partymember", true);
    }

    @Override
    public void onClick(View v) {
        // btnSkip and btn_gotoMain share one branch by falling through.
        switch (v.getId()) {
            case R.id.btnSkip:
            case R.id.btn_gotoMain:
                // 跳转到登录界面
                mIntent = new Intent(mContext, LoginActivity.class);
                startActivity(mIntent);
                // finish removes the guide, so pressing back on the login screen does not return
                // here.
                finish();
                break;
            case R.id.btn_agree:
                // Stored as true, so the check in initViews hides the overlay on later launches.
                SPUtils.put(mContext, "haveReadPrivacy", true);
                privacyLayout.setVisibility(View.GONE);
                break;
            case R.id.btn_disagree:
                // Stores false and then ends the whole process with System.exit, so the overlay
                // appears again on the next launch.
                SPUtils.put(mContext, "haveReadPrivacy", false);
                System.exit(0);
                break;
            default:
                break;
        }
    }

    /**
     * Serves the fixed page list. instantiateItem adds the page view to the container and returns
     * that same view as the page key, so isViewFromObject can match by identity. destroyItem only
     * detaches the view; the list keeps it, so it can be added again.
     */
    public class WelcomePagerAdapter extends PagerAdapter {

        private List<View> list;

        public WelcomePagerAdapter(List<View> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // The base PagerAdapter returns POSITION_UNCHANGED, so notifyDataSetChanged leaves
            // existing pages in place.
            return super.getItemPosition(object);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(list.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(list.get(position), 0);
            return list.get(position);
        }
    }

    @Override
    public void onClickable(int tag) {

    }

    @Override
    public void doRequest(int tag, Object... params) {

    }

    @Override
    public void releaseOnDestroy() {

    }

    /**
     * Page start and resume are reported here and matched by page end and pause in onPause, both
     * under TAG.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);

    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }

    public class MyPagerAdapter extends PagerAdapter {
        public List<View> mListViews;

        public MyPagerAdapter(ArrayList<View> mListViews) {
            this.mListViews = mListViews;
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(mListViews.get(position));
        }

        @Override
        public void finishUpdate(View container) {
        }

        @Override
        public int getCount() {
            return mListViews.size();
        }

        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(mListViews.get(position), 0);
            return mListViews.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view != object;
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public void startUpdate(View container) {
        }

    }

    // 用户协议
    private class TextClick1 extends ClickableSpan {
        @Override
        public void onClick(View view) {
            // Opens WebViewActivity with the agreement page address under load_url and its
            // localized title under title.
            mIntent = new Intent(mContext, WebViewActivity.class);
            mIntent.putExtra("load_url", "https://www.logistics.example/register/agreement.htm");
            mIntent.putExtra("title", mContext.getResources().getString(R.string.title_register_agreement));
            startActivity(mIntent);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Overriding without calling super skips the default link colour and underline. Only
            // the underline is set, to off, and the blue comes from the ForegroundColorSpan added
            // in initViews.
            ds.setUnderlineText(false);
        }
    }

    // 隐私政策
    private class TextClick2 extends ClickableSpan {
        @Override
        public void onClick(View view) {
            // Same as TextClick1.onClick, but with the privacy policy address and title.
            mIntent = new Intent(mContext, WebViewActivity.class);
            mIntent.putExtra("load_url", "https://www.logistics.example/privacy/policy.htm");
            mIntent.putExtra("title", mContext.getResources().getString(R.string.title_privacy_declare));
            startActivity(mIntent);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
        }
    }

}
