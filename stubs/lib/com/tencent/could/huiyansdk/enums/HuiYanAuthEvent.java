// Stands in for Tencent Cloud HuiYan face SDK's com.tencent.could.huiyansdk.enums.HuiYanAuthEvent: stages of a check reported to HuiYanSdkEventCallBack.
package com.tencent.could.huiyansdk.enums;

public enum HuiYanAuthEvent { PREPARE, START_AUTH, NET_REQUEST, AUTH_SUCCEED, AUTH_FAILED }
