/*
 * Abstract fragment base that runs subclass hooks in a fixed lifecycle order, caches view lookups,
 * routes clicks to one handler, and starts a data fetch once the fragment is both set up and
 * visible. onAttach stores the host as a BaseFragmentActivity along with an inflater. onCreateView
 * builds the view cache and calls initParameters, then initViews, where the subclass must call
 * inject so that a root view exists to return. onActivityCreated runs initValues, installs an
 * OkHttp client into OkHttpUtils and marks the view ready. The three boolean flags, updated from
 * onActivityCreated and setUserVisibleHint, decide in prepareFetchData whether fetchData runs.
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

/**
 * Fragment基础类
 * 使用步骤：
 * 1、继承BaseFragment
 * 2、在initViews()中初始化布局
 * 3、调用inject()实现View注入
 * 4、初始化相应控件，可调用getView(int id,Class<T> t)强制转换为您需要的控件
 * 5、实现父类的抽象方法并完成您的业务
 * 6、完成,使用getApp()、doRequest()等时注意调用时机
 */

public abstract class BaseFragment extends Fragment implements OnClickListener {

    public static final MediaType JSON_2 = MediaType
            .parse("application/json; charset=utf-8");

    // 控件缓存Map
    private Map<Integer, View> viewMap;
    // Activity对象
    protected BaseFragmentActivity activity;
    // 视图
    private View view;
    // 布局填充器
    protected LayoutInflater inflater;
    // Fragment对应的activity类名，用于从activity中获得当前fragment
    private String fragmentName;

    // 超时时间
    private static final int CONN_TIMEOUT = 30;

    /**
     * Built fresh by initHttpUtil and handed to OkHttpUtils each time the fragment's activity is
     * created.
     */
    private OkHttpClient client;

    protected boolean isViewInitiated;
    protected boolean isVisibleToUser;
    protected boolean isDataInitiated;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException when the host activity does not extend BaseFragmentActivity.
        this.activity = (BaseFragmentActivity) activity;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        viewMap = new HashMap<Integer, View>();

        initParameters();
        // 子类在initViews()中通过inject()加载布局
        initViews();

        // Returns the view stored by inject; if initViews never calls inject, this is null on
        // first creation.
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initValues();
        initHttpUtil();

        // Set only after initValues and the HTTP setup, so prepareFetchData cannot run fetchData
        // before either exists.
        isViewInitiated = true;
        prepareFetchData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // A hint delivered before onActivityCreated finds isViewInitiated false and does nothing;
        // the call in onActivityCreated then picks up the stored visibility.
        prepareFetchData();
    }

    public boolean prepareFetchData() {
        // Forces an update, so fetchData reruns each time the fragment turns visible: a true hint
        // fetches, false skips, and true again fetches a second time.
        return prepareFetchData(true);
    }

    public boolean prepareFetchData(boolean forceUpdate) {
        // With forceUpdate false the fetch happens only once: after the first success
        // isDataInitiated is true and later calls return false.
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
        // Inflated with a null parent, so the root's layout_ attributes are not resolved against
        // the container passed to onCreateView.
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

        OkHttpUtils.initClient(client);

    }

    /**
     * 获得应用上下文
     */
    public final BaseApplication getApp() {
        return (BaseApplication) activity.getApplication();
    }

    /**
     * 获得控件，如果缓存中有直接从缓存中取
     */
    public final <T> T getView(int viewID, Class<T> t) {
        View v = null;

        // 如果有
        if (viewMap.containsKey(viewID)) {
            // An id that findViewById missed is cached as null and returned as null on every later
            // call.
            v = viewMap.get(viewID);
        } else {
            v = view.findViewById(viewID);
            viewMap.put(viewID, v);
        }

        // Unchecked cast; t only fixes the type parameter, so a wrong class fails with
        // ClassCastException where the caller assigns the result.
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
        onClickable(v.getId());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guard for a fragment destroyed without onCreateView ever creating the cache.
        if (null != viewMap)
            viewMap.clear();

        System.gc();

        // Runs after the cache is emptied, so getView called here looks views up again from the
        // stored root.
        releaseOnDestroy();

        System.gc();
    }

    public String getFragmentName() {
        return fragmentName;
    }

    /**
     * Only stored here; nothing in this class reads it.
     */
    public void setFragmentName(String fragmentName) {
        this.fragmentName = fragmentName;
    }
}
