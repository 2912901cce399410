// Stands in for Tencent Cloud HuiYan face SDK's com.tencent.could.huiyansdk.enums.PageColorStyle.
package com.tencent.could.huiyansdk.enums;

public enum PageColorStyle { Light, Dark }
