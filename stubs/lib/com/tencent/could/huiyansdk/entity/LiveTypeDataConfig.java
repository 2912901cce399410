// Stands in for Tencent Cloud HuiYan face SDK's com.tencent.could.huiyansdk.entity.LiveTypeDataConfig: the face angle limits of the live check.
package com.tencent.could.huiyansdk.entity;

public class LiveTypeDataConfig {
    public static class AngleDetectConfig {
        private float secondaryPitchThreshold;
        private float secondaryRollThreshold;
        private float secondaryYawThreshold;

        public float getSecondaryPitchThreshold() { return secondaryPitchThreshold; }
        public float getSecondaryRollThreshold() { return secondaryRollThreshold; }
        public float getSecondaryYawThreshold() { return secondaryYawThreshold; }
    }
}
