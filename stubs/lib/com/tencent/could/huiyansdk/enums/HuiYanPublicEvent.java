// Stands in for Tencent Cloud HuiYan face SDK's com.tencent.could.huiyansdk.enums.HuiYanPublicEvent.
package com.tencent.could.huiyansdk.enums;

public enum HuiYanPublicEvent { GET_LIVE_TYPE }
