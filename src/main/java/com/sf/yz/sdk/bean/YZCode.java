/*
 * Defines six three-digit request code strings, "000" through "005", as shared constants.
 */
package com.sf.yz.sdk.bean;

/**
 * 请求code
 */
public class YZCode {
    /**
     * Compare codes with equals, not ==, because these are String values.
     */
    public static final String Code_000 = "000";
    public static final String Code_001 = "001";
    public static final String Code_002 = "002";
    public static final String Code_003 = "003";
    public static final String Code_004 = "004";
    public static final String Code_005 = "005";
}
