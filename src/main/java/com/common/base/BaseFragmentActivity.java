/*
 * Abstract FragmentActivity base whose onCreate removes the title bar, creates the view cache and
 * installs an OkHttp client into OkHttpUtils. It then calls initParameters, initViews and
 * initValues in that order before styling the system bars. On API 19 and above, the status and
 * navigation bars are made translucent and a SystemBarTintManager paints the status bar with a
 * drawable; below that the manager stays null and the status bar setters do nothing. View lookups
 * go through a per-activity cache. Views registered with setOnClickListener report to this
 * activity, so a subclass must supply onClick itself, since none is defined here.
 */
package com.common.base;

import android.graphics.drawable.Drawable;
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
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;

/**
 * 基础Activity，需要加载布局的Activity继承该类
 * <p>
 * 使用步骤：
 * 1、调用setContentView()，实现布局加载
 * 2、初始化相应控件，可调用getView(int id,Class<T> t)强制转换为您需要的控件
 * 3、实现父类的抽象方法并完成您的业务
 * 4、完成
 *
 */
public abstract class BaseFragmentActivity extends FragmentActivity implements
        OnClickListener {

    public static final MediaType JSON = MediaType
            .parse("application/json; charset=utf-8");

    // 控件缓存Map
    private Map<Integer, View> viewMap;

    // 超时时间
    private static final int CONN_TIMEOUT = 30;

    /**
     * Rebuilt on each onCreate and passed to OkHttpUtils before any subclass hook runs.
     */
    private OkHttpClient client;

    //沉浸式
    private SystemBarTintManager tintManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must stay ahead of initViews, because window features have to be requested before
        // setContentView adds content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // 初始化Map
        viewMap = new HashMap<Integer, View>();

        // 初始化http
        initHttpUtil();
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
            // 透明状态栏和导航栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // Lets content extend beneath the navigation bar as well as the status bar.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            // Creates tintManager; without this call the status bar setters below find it null and
            // do nothing.
            initStatusBar(R.drawable.icon_state_bar);
            // Applies the same drawable a second time through the public setter, which now finds
            // tintManager set.
            setStatusBarDrawable(R.drawable.icon_state_bar);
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

    /**
     * 初始化OkHttpUtils，超时时间为30s
     */
    public void initHttpUtil() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(CONN_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(CONN_TIMEOUT, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true);
        client = builder.build();

        OkHttpUtils.initClient(client);

    }

    /**
     * 获得控件，如果缓存中有直接从缓存中取
     */
    public final <T> T getView(int viewID, Class<T> t) {
        View v = null;

        // 如果有
        if (viewMap.containsKey(viewID)) {
            v = viewMap.get(viewID);
        } else {
            // Searches the activity's content; a missing id caches null and keeps returning null
            // without a new lookup.
            v = findViewById(viewID);
            viewMap.put(viewID, v);
        }

        return (T) v;
    }

    public final void setOnClickListener(int viewID) {
        // Throws NullPointerException when the id is not found in the layout.
        getView(viewID, View.class).setOnClickListener(this);
    }

    public final void setOnClickListener(int... viewIDs) {
        if (viewIDs.length > 0) {
            for (int i = 0; i < viewIDs.length; i++) {
                setOnClickListener(viewIDs[i]);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != viewMap)
            viewMap.clear();

        System.gc();

        // Called after super.onDestroy and after the cache is emptied, between two System.gc calls
        // that only request a collection.
        releaseOnDestroy();

        System.gc();
    }

    /**
     * 获得应用上下文
     */
    public final BaseApplication getApp() {
        // Cast throws ClassCastException unless the application class extends BaseApplication.
        return (BaseApplication) this.getApplication();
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
     * 置顶栏
     * 状态栏背景
     */
    public void setStatusBarDrawable(@DrawableRes int color) {
        // tintManager is null below API 19, or before onCreate reaches initStatusBar, so calls
        // made then have no effect.
        if (tintManager != null) {
            tintManager.setStatusBarTintDrawable(getResources().getDrawable(color));
        }
    }

    /**
     * 背景为图片时，暂时调用
     *
     * @param drawable
     */
    public void setStatusBarImage(Drawable drawable) {
        // Same null guard; accepts a ready Drawable instead of a resource id.
        if (tintManager != null) {
            tintManager.setStatusBarTintDrawable(drawable);
        }
    }

}
