package com.common.base;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.DrawableRes;
import androidx.fragment.app.FragmentActivity;

import com.common.manager.SystemBarTintManager;
import com.common.statebar.Eyes;
import com.dorbelia.tma.tjyf.R;

/**
 * 基础Activity，页面Activity继承该类
 * <p>
 * 使用步骤：
 * 1、在initViews()中调用setContentView()加载布局并绑定控件
 * 2、实现父类的抽象方法并完成您的业务
 * 3、点击事件统一由onClick()转到onClickable(控件id)
 */
public abstract class BaseActivity extends FragmentActivity implements OnClickListener {

    //沉浸式
    private SystemBarTintManager tintManager;

    /**
     * Order matters here. The no-title feature must be requested before initViews() calls
     * setContentView(). initParameters() runs first so fields are ready when views bind. Status
     * bar styling runs last, after the layout exists.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 必须在加载布局之前
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // 初始化变量
        initParameters();
        // 初始化布局
        initViews();
        // 初始化数据
        initValues();

        //沉浸时  状态文字标题颜色
        Eyes.setStatusTextColor(true, this);
        //沉浸时状态栏颜色
        if (Build.VERSION.SDK_INT >= 19) {
            // The translucent status bar lets content draw underneath it. The tint view from
            // initStatusBar then fills that strip.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // Despite the parameter name "color", this passes a drawable resource id, not a color
            // value.
            initStatusBar(R.drawable.icon_state_bar);
        }
    }

    /*============================= 子类必须实现的方法 ==========================*/
    // 初始化变量
    public abstract void initParameters();

    // 初始化布局
    public abstract void initViews();

    // 初始化数据
    public abstract void initValues();

    // 初始化点击事件
    public abstract void onClickable(int id);

    // 执行网络请求
    public abstract void doRequest(int msgid, Object... params);

    // 销毁对象时调使用
    public abstract void releaseOnDestroy();

    @Override
    public void onClick(View view) {
        // Only views that had this activity set as their click listener reach onClickable.
        onClickable(view.getId());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy(), so the view hierarchy is already torn down.
        releaseOnDestroy();
    }

    /*******************************状态栏相关*******************************/

    public void initStatusBar(int color) {
        // 创建状态栏的管理实例
        tintManager = new SystemBarTintManager(this);
        // 激活状态栏设置
        tintManager.setStatusBarTintEnabled(true);
        // 设置状态栏背景
        tintManager.setStatusBarTintDrawable(getResources().getDrawable(color));
    }

    /**
     * 状态栏背景
     */
    public void setStatusBarDrawable(@DrawableRes int color) {
        // tintManager is created only on API 19+, so on older devices this call does nothing.
        if (tintManager != null) {
            tintManager.setStatusBarTintDrawable(getResources().getDrawable(color));
        }
    }
}
