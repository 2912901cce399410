// Stands in for Tencent Cloud HuiYan face SDK's com.tencent.could.huiyansdk.entity.UpdateYtConfig: angle limits handed to the face tracker.
package com.tencent.could.huiyansdk.entity;

public class UpdateYtConfig {
    public AngleDetectConfig angleDetectConfig;

    public static class AngleDetectConfig {
        public float secondaryPitchThreshold;
        public float secondaryRollThreshold;
        public float secondaryYawThreshold;
    }
}
