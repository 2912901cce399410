// Stands in for the Aliyun player SDK's (AliyunPlayer AAR with native code, only on Alibaba's own Maven) com.aliyun.player.AliPlayerFactory.
package com.aliyun.player;

import android.content.Context;

public class AliPlayerFactory {
    public static AliPlayer createAliPlayer(Context context) {
        return new AliPlayer(context);
    }
}
