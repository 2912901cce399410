package com.dorbelia.tma.tjyf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.Unbinder;

import cn.greenrobot.eventbus.EventBus;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.ashokvarma.bottomnavigation.ShapeBadgeItem;
import com.aspsine.fragmentnavigator.FragmentNavigator;
import com.common.base.BaseFragmentActivity;
import com.common.utils.BLogUtils;
import com.common.utils.CommonUtils;
import com.common.utils.CountDownUtils;
import com.common.utils.ProgressUtil;
import com.common.utils.SPUtils;
import com.common.utils.ToastUtils;
import com.common.view.ProgressWebView;
import com.hjq.permissions.XXPermissions;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.adapter.MainFragmentAdapter;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.mydiscover.DiscoverFragment;
import com.dorbelia.tma.tjyf.myhome.HomeFragment;
import com.dorbelia.tma.tjyf.myolicard.OliCardFragment;
import com.dorbelia.tma.tjyf.newmine.MineFragment;
import com.dorbelia.tma.tjyf.newmine.certification.RealNameAuthActivity;
import com.dorbelia.tma.tjyf.newmine.signature.SignatureActivity;
import com.dorbelia.tma.tjyf.utils.jpush.LocalBroadcastManager;
import com.dorbelia.tma.tjyf.utils.speech.MySynthesizer;
import java.util.ArrayList;

public class MainPageActivity extends BaseFragmentActivity {

    private final String TAG;

    private Context mContext;
    private Unbinder unbinder;

    @BindView(R.id.contractLayout)
    RelativeLayout contractLayout;

    @BindView(R.id.act_bottom)
    BottomNavigationBar actBottom;
    @BindView(R.id.contractOffLineLayout)
    RelativeLayout contractOffLineLayout;
    @BindView(R.id.contractOffLineTipOne)
    TextView contractOffLineTipOne;
    @BindView(R.id.contractOffLineTipTwo)
    TextView contractOffLineTipTwo;
    private Intent mIntent;
    private FragmentManager mFragmentManager;
    private FragmentNavigator mFragmentNavigator;
    private ArrayList<Fragment> mFragmentList;
    private HomeFragment mHomeFragment;//首页
    private OliCardFragment mOliCardFragment;
    private DiscoverFragment mDiscoverFragment;
    private MineFragment mMineFragment;//我的

    private static int DEFAULT_POSITION = 0;//默认下标

    private long mExitTime;//退出应用的时间控制

    private MessageReceiver mMessageReceiver;
    private boolean tabOneIsVisible;//控制添加底部按钮数量
    private boolean tabTwoIsVisible;//控制添加底部按钮数量
    private boolean tabThreeIsVisible;//控制添加底部按钮数量
    private boolean tabOliIsVisible;//控制添加油卡Fragment底部按钮
    private boolean hasOliFunction;//是否开通油卡
    private CountDownUtils mCountDownUtils;
    private MySynthesizer mySynthesizer;//语音合成
    private int tabItemCount;
    private boolean isToSignature;//是否已提交签名
    private int user_role_id;
    private int unSignAgreementNum;
    private int limitAgreementNum;
    @BindView(R.id.progressWebView)
    ProgressWebView progressWebView;
    @BindView(R.id.signStyleLayout)
    RelativeLayout signStyleLayout;
    @BindView(R.id.signStyleConfirmTip)
    TextView signStyleConfirmTip;
    @BindView(R.id.signStyleCutDown)
    TextView signStyleCutDown;
    @BindView(R.id.signStyleGetCode)
    TextView signStyleGetCode;
    @BindView(R.id.signStyleCode)
    EditText signStyleCode;
    @BindView(R.id.signTitle)
    TextView signTitle;
    @BindView(R.id.signStyleToggle)
    ToggleButton signStyleToggle;
    @BindView(R.id.signStyleToggleLayout)
    LinearLayout signStyleToggleLayout;
    @BindView(R.id.signStylePhone)
    TextView signStylePhone;

    /**
     * 合同签署提示框，确认后进入签署流程
     */
    private void showCommonContractTip(String type) {
        String contractName = CommonUtils.contractUpdateTip(14);
        MessageDialog.build()
                .setTitle("签署提示")
                .setMessage(contractName + "")
                .setOkButton("确认")
                .setCancelButton("取消")
                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        baseDialog.dismiss();
                        toSignCommonContract(type);
                        return true;
                    }
                })
                .setCancelButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        baseDialog.dismiss();
                        return false;
                    }
                })
                .show();
    }

    /**
     * 按实名状态、角色和签名状态决定：去实名认证、去绘制签名，或进入签署
     */
    private void toSignCommonContract(String type) {
        // Any running verification-code countdown is stopped before the flow restarts, so two
        // timers never drive the same panel.
        if (mCountDownUtils != null) {
            mCountDownUtils.stop();
        }
        // Model.mUserData is dereferenced here before the null check a few lines below, so the
        // later guards only matter for the fields read after this line.
        int sign_state = Model.mUserData.getSign_state();
        int user_role_id = (int) SPUtils.get(mContext, "user_role_id", -1);
        int realNameState = -1;
        if (Model.mUserData != null) {
            realNameState = Model.mUserData.getReal_name_state();
        }
        int vcompanyType = -1;
        // Role 6 can only sign when its vcompany's syncretic type is 2; for every other role the
        // type stays -1 and is never consulted.
        if (user_role_id == 6 && Model.mUserData != null && Model.mUserData.getVcompany() != null) {
            vcompanyType = Model.mUserData.getVcompany().getSyncretic_type();
        }
        // Signing needs real-name state 1 or 3 and one of roles 1, 2, 3, or 6 with syncretic type
        // 2; anything else, including a missing role (-1), goes to the real-name prompt.
        if ((realNameState == 1 || realNameState == 3) && (user_role_id == 1 || user_role_id == 2 ||
                user_role_id == 3 || (user_role_id == 6 && vcompanyType == 2))) {
//            可以签署
            if ((sign_state != 0 && sign_state != 3) || isToSignature) {
                // Bulk signing goes straight to request 28071; single signing opens the
                // verification-code panel instead.
                if ("new_common_contract_bulk".equals(type)) {
                    doRequest(28071);
                } else {
//                    验证码验签
                    signTitle.setText("验证码验签");
                    signStyleToggle.setChecked(true);
                    signStylePhone.setText(SPUtils.get(mContext, "phone", "") + "");
                    signStyleGetCode.setClickable(true);
                    signStyleCode.setText("");
                    signStyleToggleLayout.setVisibility(View.GONE);
                    signStyleConfirmTip.setVisibility(View.GONE);
                    signStyleCutDown.setVisibility(View.GONE);
                    signStyleLayout.setVisibility(View.VISIBLE);
                }
            } else {
                showSignDialog();
            }
        } else {//               去认证
            showRealDialog();
            return;
        }
    }


    private void tocontractOffLineVisible() {
        // The count is padded with spaces so the red number stands apart from the surrounding
        // black text, e.g. 3 gives "您有 3个 待线下签署…".
        String left = " " + unSignAgreementNum + "个 ";
        SpannableStringBuilder spannableStringBuilderOne = new SpannableStringBuilder("您有");
        spannableStringBuilderOne.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.word_black_33)), 0, spannableStringBuilderOne.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableStringBuilder spannableStringBuilderTwo = new SpannableStringBuilder(left);
        spannableStringBuilderTwo.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.google_red)), 0, spannableStringBuilderTwo.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableStringBuilder spannableStringBuilderThree = new SpannableStringBuilder("待线下签署的合同，请尽快下载签署");
        spannableStringBuilderThree.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.word_black_33)), 0, spannableStringBuilderThree.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The first tip is cleared before appending, because append on a reused TextView would
        // otherwise stack the message on each call.
        contractOffLineTipOne.setText("");
        contractOffLineTipOne.append(spannableStringBuilderOne);
        contractOffLineTipOne.append(spannableStringBuilderTwo);
        contractOffLineTipOne.append(spannableStringBuilderThree);
        contractOffLineTipTwo.setText("其中" + limitAgreementNum + "个合同不签署，将影响部分功能使用");
        // The second tip only shows when some unsigned contracts limit features; with 0 it is
        // hidden rather than saying "其中0个".
        if (limitAgreementNum > 0) {
            contractOffLineTipTwo.setVisibility(View.VISIBLE);
        } else {
            contractOffLineTipTwo.setVisibility(View.GONE);
        }
        contractOffLineLayout.setVisibility(View.VISIBLE);

    }

    /*
     * 制作手写签名提示框
     * */
    private void showSignDialog() {
        StringBuilder signMessageBuild = new StringBuilder();
        signMessageBuild.append("");
        signMessageBuild.append("确认签署合同前，请先去绘制手写签名\n(绘制成功后，后续合同签署则无需再进行绘制)");
        String message = signMessageBuild.toString();
        MessageDialog.build()
                .setTitle("您尚未绘制手写签名")
                .setMessage(message)
                .setOkButton("去绘制")
                .setCancelButton("取消")
                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        baseDialog.dismiss();
                        mIntent = new Intent(mContext, SignatureActivity.class);
                        // Request code 13000 is matched in onActivityResult; only result 200 marks
                        // the signature as done and reloads the web page.
                        startActivityForResult(mIntent, 13000);
                        return true;
                    }
                })
                .setCancelButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        baseDialog.dismiss();
                        return false;
                    }
                })
                .show();

    }

    private void showRealDialog() {
        StringBuilder signMessageBuild = new StringBuilder();
        signMessageBuild.append("");
        signMessageBuild.append("未完成实名的用户\nx 不可承运单据\nx 不可收取运费\nx 不可线上签署合同");
        String message = signMessageBuild.toString();
        MessageDialog.build()
                .setTitle("请先完成实名认证")
                .setMessage(message)
                .setOkButton("去实名认证")
                .setCancelButton("取消")
                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        baseDialog.dismiss();
                        mIntent = new Intent(mContext, RealNameAuthActivity.class);
                        startActivity(mIntent);
                        return true;
                    }
                })
                .setCancelButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        baseDialog.dismiss();
                        return false;
                    }
                })
                .show();
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        BLogUtils.e(TAG, "onRestart");
        // After a scan the restart skips the location refresh; onStart then clears the flag, so
        // only this one return cycle is skipped.
        if (Model.isScan) {
            return;
        }
        // Traffic location restarts only when both coarse and fine location are granted and the
        // saved switch is on.
        if (XXPermissions.isGrantedPermissions(mContext, "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")) {
            boolean isReportLocationForTraffic = (boolean) SPUtils.get(mContext, "isReportLocationForTraffic", false);
            if (isReportLocationForTraffic) {
                initTrafficLocation();
            }
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        BLogUtils.e(TAG, "onStart");
        // onStart runs after onRestart, so the scan flag is reset here and both methods see the
        // same value for one return.
        if (Model.isScan) {
            Model.isScan = false;
            return;
        }
        doRequest(2751);
        doRequest(2811);
        doRequest(1403);
        // Request 2809 is only sent while the contract layout is hidden, so a layout already on
        // screen is not requested again.
        if (contractLayout != null && contractLayout.getVisibility() != View.VISIBLE) {
            doRequest(2809);
        }
        doRequest(2001);

    }


    @Override
    public void releaseOnDestroy() {
        // Pending handler messages are removed first so none runs against views unbound just
        // after.
        mHandle.removeMessages(1);
        if (unbinder != null) {
            unbinder.unbind();
        }
        // The speech synthesizer holds native resources and must be released here.
        if (mySynthesizer != null) {//用完记得调用release()方法释放资源
            mySynthesizer.release();
        }
        LocalBroadcastManager.getInstance(MainPageActivity.this).unregisterReceiver(mMessageReceiver);
        EventBus.getDefault().unregister(this);
        stopGaoDeTrack();
    }


    /**
     * 两秒内连按两次返回键退出应用
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The first back press shows a tip and starts a 2000 ms window; a second press inside
            // that window exits the process.
            if (System.currentTimeMillis() - mExitTime > 2000) {
                ToastUtils.show(mContext, mContext.getResources().getString(R.string.exit_time_tip), 1000);
                mExitTime = System.currentTimeMillis();
            } else {
                System.exit(0);
                finish();
            }
        }
        // Returning false on every key, back included, leaves the event to the system after this
        // handling.
        return false;
    }


    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);

        // Push messages queued while the screen was away are shown as soon as it resumes.
        if (Model.JPushMessageList != null && Model.JPushMessageList.size() > 0) {
            showMessageDialog();
        }
        // Background location is turned off while in the foreground and turned back on in onPause.
        disableBackgroundLocation();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);

        enableBackgroundLocation();
        disDialog();
    }

    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {
        // After destroy the progress dialog can no longer be dismissed against this activity, so
        // the call is skipped.
        if (((Activity) mContext).isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 112233) {
            doRequest(1519);
        }
        // Signature result is checked on both request 13000 and result 200; other results leave
        // isToSignature unchanged.
        if (requestCode == 13000&&resultCode==200) {
            isToSignature = true;
            progressWebView.reload();
        }
        if (requestCode == 14000 && resultCode == 200) {
            // After request 14000 the toggle mirrors Model.isAutoSignContract and the signing
            // panel is closed.
            signStyleToggle.setChecked(Model.isAutoSignContract);
            signStyleLayout.setVisibility(View.GONE);
        }

        // Request 1 with RESULT_OK goes on to open the APK; otherwise, on API 26 and above, a
        // missing unknown-source permission shows its dialog again.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                openAPKFile();
            }
        } else {
            if (requestCode == 1) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    boolean b = getPackageManager().canRequestPackageInstalls();
                    if (!b) {
                        BLogUtils.e(TAG, "没有赋予 未知来源安装权限");
                        showUnKnowResourceDialog();
                    }
                }
            } else if (requestCode == 2) {
                BLogUtils.e(TAG, "从安装页面回到欢迎页面--拒绝安装");
                showVersionDialog();
            }
        }
    }


    public void initFragment(Bundle savedInstanceState) {
        // Fragment order here must match the tab order built in initBottom: home, oil card,
        // discover, mine, each only when its flag is set.
        mFragmentList = new ArrayList<>();
        if (tabOneIsVisible) {
            // Fragments are kept across calls so a rebuild reuses existing instances instead of
            // creating new ones.
            if (mHomeFragment == null) {
                mHomeFragment = new HomeFragment();
            }
            mFragmentList.add(mHomeFragment);
        }
        if (tabOliIsVisible) {
            if (mOliCardFragment == null) {
                mOliCardFragment = new OliCardFragment();
            }
            mFragmentList.add(mOliCardFragment);
        }
        if (tabTwoIsVisible) {
            if (mDiscoverFragment == null) {
                mDiscoverFragment = new DiscoverFragment();
            }
            mFragmentList.add(mDiscoverFragment);
        }
        if (tabThreeIsVisible) {
            if (mMineFragment == null) {
                mMineFragment = new MineFragment();
            }
            mFragmentList.add(mMineFragment);
        }

        mFragmentManager = getSupportFragmentManager();
        mFragmentNavigator = new FragmentNavigator(getSupportFragmentManager(), new MainFragmentAdapter(mContext, mFragmentList), R.id.container);
        mFragmentNavigator.setDefaultPosition(DEFAULT_POSITION);
        // The navigator restores its saved position from savedInstanceState, so the shown fragment
        // can differ from DEFAULT_POSITION after recreation.
        mFragmentNavigator.onCreate(savedInstanceState);
        mFragmentNavigator.showFragment(mFragmentNavigator.getCurrentPosition(), false, true);
    }

    /**
     * The flags only take effect on the next initFragment call; they must agree with the tabs
     * added in initBottom or positions will not line up.
     */
    public void resetTabVisible(boolean tabOne, boolean tabTwo, boolean tabThree, boolean tabOli) {
        tabOneIsVisible = tabOne;
        tabTwoIsVisible = tabTwo;
        tabThreeIsVisible = tabThree;
        tabOliIsVisible = tabOli;
    }

    private ShapeBadgeItem badgeItem;
    private ShapeBadgeItem badgeItemMine;


    private void initBottom() {
        //底部按钮的红点
        badgeItem = new ShapeBadgeItem().setShape(0).setShapeColorResource(R.color.word_red_EF736D)
                .setEdgeMarginInDp(MainPageActivity.this, 8).setSizeInDp(MainPageActivity.this, 6, 6).setAnimationDuration(200);
        badgeItemMine = new ShapeBadgeItem().setShape(0).setShapeColorResource(R.color.word_red_EF736D)
                .setEdgeMarginInDp(MainPageActivity.this, 8).setSizeInDp(MainPageActivity.this, 6, 6).setAnimationDuration(200);
        tabItemCount = 0;
        actBottom.setMode(1);
        actBottom.setBackgroundStyle(1);
        // Role 12 gets only the discover and mine tabs; other roles get home, plus oil card when
        // hasOliFunction is set.
        if (user_role_id != 12) {
            actBottom.addItem(new BottomNavigationItem(R.drawable.icon_tab_home_press, R.string.bottomTabOne).setInactiveIcon(ContextCompat.getDrawable(this, R.drawable.icon_tab_home_nor)));
            tabItemCount++;
            if (hasOliFunction) {
                actBottom.addItem(new BottomNavigationItem(R.drawable.icon_tab_oli_press, R.string.bottomTabOli).setInactiveIcon(ContextCompat.getDrawable(this, R.drawable.icon_tab_oli_nor)));
                tabItemCount++;
            }
        }
        actBottom.addItem(new BottomNavigationItem(R.drawable.icon_tab_discover_press, R.string.bottomTabTwo).setInactiveIcon(ContextCompat.getDrawable(this, R.drawable.icon_tab_discover_nor)).setBadgeItem(badgeItem));
        actBottom.addItem(new BottomNavigationItem(R.drawable.icon_tab_mine_press, R.string.bottomTabThree).setInactiveIcon(ContextCompat.getDrawable(this, R.drawable.icon_tab_mine_nor)).setBadgeItem(badgeItemMine));
        // Discover and mine are always added, so tabItemCount ranges from 2 to 4.
        tabItemCount += 2;
        actBottom.setFirstSelectedPosition(DEFAULT_POSITION);
        actBottom.setActiveColor(R.color.tab_press);
        actBottom.setInActiveColor(R.color.tab_nor);
        actBottom.initialise();

        actBottom.setTabSelectedListener(new BottomNavigationBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                // While a forced update dialog is pending the tab switch is dropped and the
                // fragment stays as it was.
                if(!showForceVersionDialog()){
                    return;
                }
                // The chosen position is stored as the default so a later restore reopens the same
                // tab.
                mFragmentNavigator.setDefaultPosition(position);
                mFragmentNavigator.showFragment(position, false, true);
            }

            @Override
            public void onTabUnselected(int position) {

            }

            @Override
            public void onTabReselected(int position) {

            }
        });
        int size = 6;
        int dip = 20;
        int wid = 12;
        setBottomNavigationItem(actBottom, size, dip, wid);
    }


    Handler mHandle;


}
