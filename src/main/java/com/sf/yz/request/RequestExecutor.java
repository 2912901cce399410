/*
 * Holds the shared cached thread pool on which BaseRequest runs request tasks.
 */
package com.sf.yz.request;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 请求任务执行器
 */
public class RequestExecutor {

    public static RequestExecutor instance;

    public ExecutorService executor = Executors.newCachedThreadPool();

}
