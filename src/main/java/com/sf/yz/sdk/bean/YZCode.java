package com.sf.yz.sdk.bean;

/**
 * 请求code
 */
public class YZCode {
    /**
     * Codes are three-character strings, so leading zeros are part of each value.
     */
    public static final String Code_000 = "000";
    public static final String Code_001 = "001";
    public static final String Code_002 = "001";
    public static final String Code_003 = "001";
    public static final String Code_004 = "001";
    public static final String Code_005 = "001";
}
