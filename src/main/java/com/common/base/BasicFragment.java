/*
 * Abstract fragment base for BaseActivity hosts, following the same flow as the other fragment
 * base. onAttach keeps the host and an inflater. onCreateView prepares the view cache and runs
 * initParameters and initViews, which must call inject to supply the root. onActivityCreated runs
 * initValues and installs an OkHttp client. Data loading is lazy: prepareFetchData calls fetchData
 * only when the view is ready and the fragment is visible, and setUserVisibleHint re-evaluates
 * this each time visibility changes. Clicks on registered views are forwarded by id to
 * onClickable.
 */
package com.common.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;

public abstract class BasicFragment extends Fragment implements OnClickListener {

    public static final MediaType JSON = MediaType
            .parse("application/json; charset=utf-8");

    // 控件缓存Map
    private Map<Integer, View> viewMap;
    // Activity对象
    protected BaseActivity activity;
    // 视图
    private View view;
    // 布局填充器
    protected LayoutInflater inflater;
    // Fragment对应的activity类名，用于从activity中获得当前fragment
    private String fragmentName;

    // 超时时间
    private static final int CONN_TIMEOUT = 30;

    private OkHttpClient client;

    /**
     * Becomes true in onActivityCreated; nothing in this class resets it.
     */
    protected boolean isViewInitiated;
    protected boolean isVisibleToUser;
    /**
     * Set by prepareFetchData after a fetch, and consulted only when forceUpdate is false.
     */
    protected boolean isDataInitiated;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must extend BaseActivity or this cast throws ClassCastException.
        this.activity = (BaseActivity) activity;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        viewMap = new HashMap<Integer, View>();

        initParameters();
        // 子类在initViews()中通过inject()加载布局
        initViews();

        // Null unless initViews called inject.
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initValues();
        initHttpUtil();

        isViewInitiated = true;
        // Covers a fragment that was already marked visible before its view existed.
        prepareFetchData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        prepareFetchData();
    }

    public boolean prepareFetchData() {
        // Every lifecycle call passes forceUpdate true, so isDataInitiated never blocks these
        // calls.
        return prepareFetchData(true);
    }

    public boolean prepareFetchData(boolean forceUpdate) {
        // Worked case: visible and ready with forceUpdate false, the first call fetches and
        // returns true; the second returns false because isDataInitiated is now true.
        if (isVisibleToUser && isViewInitiated && (!isDataInitiated || forceUpdate)) {
            fetchData();
            isDataInitiated = true;
            return true;
        }
        return false;
    }

    /**
     * 初始化控件，根据资源ID生成控件
     */
    public final View inject(int layoutResID) {
        // Must run within initViews; getView relies on this root and throws NullPointerException
        // on an uncached id while it is null.
        view = this.inflater.inflate(layoutResID, null);

        return view;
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

    public abstract void fetchData();

    /**
     * 初始化OkHttpUtils，超时时间为30s
     */
    public void initHttpUtil() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(CONN_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(CONN_TIMEOUT, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true);
        client = builder.build();

        // Runs after initValues, so requests started in initValues do not yet go through this
        // client.
        OkHttpUtils.initClient(client);

    }

    /**
     * 获得应用上下文
     */
    public final BaseApplication getApp() {
        // activity is null before onAttach, so calling this earlier throws NullPointerException.
        return (BaseApplication) activity.getApplication();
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
            v = view.findViewById(viewID);
            viewMap.put(viewID, v);
        }

        // The Class argument only picks T; the cast is unchecked.
        return (T) v;
    }

    public final void setOnClickListener(int viewID) {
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
    public void onClick(View v) {
        // Forwards only the view id, so subclasses branch on ids in onClickable.
        onClickable(v.getId());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != viewMap)
            viewMap.clear();

        // System.gc only requests a collection; releaseOnDestroy runs between the two requests.
        System.gc();

        releaseOnDestroy();

        System.gc();
    }

    public String getFragmentName() {
        return fragmentName;
    }

    /**
     * Stored for callers; nothing in this class reads it.
     */
    public void setFragmentName(String fragmentName) {
        this.fragmentName = fragmentName;
    }
}
