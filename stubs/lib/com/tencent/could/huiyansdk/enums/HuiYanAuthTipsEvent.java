// Stands in for Tencent Cloud HuiYan face SDK's com.tencent.could.huiyansdk.enums.HuiYanAuthTipsEvent: prompts shown during a check.
package com.tencent.could.huiyansdk.enums;

public enum HuiYanAuthTipsEvent { NO_FACE, KEEP_STILL, CLOSER, FARTHER, LIGHT_LOW, LIGHT_STRONG }
