// Stands in for Tencent Cloud HuiYan face SDK's com.tencent.could.huiyansdk.entity.CustomerConfig: the customer's look-and-feel choices.
package com.tencent.could.huiyansdk.entity;

public class CustomerConfig {
    private boolean showCountdown;
    private boolean hiddenProtocolPage;
    private String authTips;
    private int authTipsTextColor = -1;

    public boolean isShowCountdown() { return showCountdown; }
    public void setShowCountdown(boolean show) { showCountdown = show; }
    public boolean isHiddenProtocolPage() { return hiddenProtocolPage; }
    public void setHiddenProtocolPage(boolean hidden) { hiddenProtocolPage = hidden; }
    public String getAuthTips() { return authTips; }
    public void setAuthTips(String tips) { authTips = tips; }
    public int getAuthTipsTextColor() { return authTipsTextColor; }
    public void setAuthTipsTextColor(int color) { authTipsTextColor = color; }
}
