// Stands in for Tencent Cloud HuiYan face SDK's com.tencent.could.huiyansdk.entity.AuthConfig: settings of one check.
package com.tencent.could.huiyansdk.entity;

import com.tencent.could.huiyansdk.enums.PageColorStyle;

public class AuthConfig {
    private PageColorStyle pageColorStyle = PageColorStyle.Light;
    private long authTimeOutMs;
    private String authLicense;
    private CustomerConfig customerConfig;
    private String deviceToken;

    public PageColorStyle getPageColorStyle() { return pageColorStyle; }
    public void setPageColorStyle(PageColorStyle style) { pageColorStyle = style; }
    public long getAuthTimeOutMs() { return authTimeOutMs; }
    public void setAuthTimeOutMs(long ms) { authTimeOutMs = ms; }
    public String getAuthLicense() { return authLicense; }
    public void setAuthLicense(String license) { authLicense = license; }
    public CustomerConfig getCustomerConfig() { return customerConfig; }
    public void setCustomerConfig(CustomerConfig config) { customerConfig = config; }
    public String getDeviceToken() { return deviceToken; }
    public void setDeviceToken(String token) { deviceToken = token; }
}
