/*
 * Throws IllegalStateException on every call, reporting that initialization is missing.
 */
package com.sf.yz.request;

public class InitChecker {
    public static void checkInitialized() {
        throw new IllegalStateException("Snet 还没有被初始化");
    }
}
