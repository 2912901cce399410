/*
 * Abstract AppCompatActivity base with the same setup order as the fragment-activity base: title
 * removed, view cache created, OkHttp client installed into OkHttpUtils, then initParameters,
 * initViews and initValues. On KitKat and above it creates the status bar tint manager with a
 * fixed drawable, without the translucent window flags, and setStatusBarDrawable can later swap
 * the drawable. Views are found through a cache. Registered clicks arrive at the subclass's own
 * onClick, since no onClick is defined here.
 */
package com.common.base;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;

import androidx.annotation.DrawableRes;
import androidx.appcompat.app.AppCompatActivity;

import com.common.manager.SystemBarTintManager;
import com.dorbelia.tma.tjyf.R;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;

public abstract class BaseNavigationActivity extends AppCompatActivity 
	implements OnClickListener {
	
	public static final MediaType JSON = MediaType
	        .parse("application/json; charset=utf-8");
	
	// 控件缓存Map  
	private Map<Integer, View> viewMap;
	
	// 超时时间
    private static final int CONN_TIMEOUT = 30;
    
    private OkHttpClient client;

	//沉浸式
	private SystemBarTintManager tintManager;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Requested before initViews, since features cannot be requested once content is set.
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

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			// The only place tintManager is assigned; below KitKat it stays null.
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
    
    /**  
     * 初始化OkHttpUtils，超时时间为30s  
     */
    public void initHttpUtil() {    	
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(CONN_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(CONN_TIMEOUT, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true);
        // Each onCreate builds a new client with 30-second connect and read timeouts and retry on
        // connection failure.
        client = builder.build();

        OkHttpUtils.initClient(client);

    }
    
    /**  
     * 获得控件，如果缓存中有直接从缓存中取  
     */
    public final <T> T getView(int viewID, Class<T> t) {
    	View v = null;
    	
    	// 如果有
    	if(viewMap.containsKey(viewID)) {
    		v = viewMap.get(viewID);
    	} else {
    		v = findViewById(viewID);
    		// Misses are cached as null too, so a later call for that id returns null without a
    		// new lookup.
    		viewMap.put(viewID, v);
    	}
    	
    	return (T) v;
    }
    
    public final void setOnClickListener(int viewID) {
    	// Throws NullPointerException if the id is absent from the layout.
    	getView(viewID, View.class).setOnClickListener(this);
    }
    
    public final void setOnClickListener(int... viewIDs) {
    	if(viewIDs.length > 0) {
    		for(int i = 0; i < viewIDs.length; i++) {
        		setOnClickListener(viewIDs[i]);
        	}
    	}
    }

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(null != viewMap)
			viewMap.clear();
		
		System.gc();
		
		// Subclass cleanup runs after the view cache is cleared.
		releaseOnDestroy();
		
		System.gc();
	}
	
	/**
     * 获得应用上下文
     */
    public final BaseApplication getApp() {
        // Cast throws ClassCastException unless the application extends BaseApplication.
        return (BaseApplication) this.getApplication();
    }

	/*******************************状态栏相关*******************************/

	private void initStatusBar(int color) {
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
	 *
	 */
	public void setStatusBarDrawable(@DrawableRes int color){
		// Does nothing below KitKat, where the manager was never created.
		if(tintManager != null) {
			tintManager.setStatusBarTintDrawable(getResources().getDrawable(color));
		}
	}
}
