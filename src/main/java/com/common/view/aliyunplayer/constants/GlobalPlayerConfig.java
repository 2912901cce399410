/*
 * Keeps player settings in mutable static fields shared across the process. mCurrentPlayType names
 * the playback mode, the credential fields are grouped by mode, and the nested PlayConfig and
 * PlayCacheConfig hold buffer, network and cache values. Nothing here validates or resets them, so
 * whatever one page writes is what the next page reads until it is overwritten.
 */
package com.common.view.aliyunplayer.constants;

import com.aliyun.player.IPlayer;

/**
 * 播放器全局配置：播放方式、各播放方式的鉴权参数、缓冲与缓存配置。
 * 所有播放页面共用这些静态字段。
 */
public class GlobalPlayerConfig {

    /**
     * 播放方式
     */
    public enum PLAYTYPE {
        AUTH, STS, MPS, URL, LIVE_STS, DEFAULT
    }

    /**
     * Starts at DEFAULT, so no specific play type is selected until a caller assigns one.
     */
    public static PLAYTYPE mCurrentPlayType = PLAYTYPE.DEFAULT;

    public static String mVid;
    public static String mRegion;
    public static String mPlayAuth;
    public static int mPreviewTime;
    public static String mUrlPath;

    public static String mStsAccessKeyId;
    public static String mStsAccessKeySecret;
    public static String mStsSecurityToken;

    public static String mMpsAccessKeyId;
    public static String mMpsAccessKeySecret;
    public static String mMpsSecurityToken;
    public static String mMpsHlsUriToken;
    public static String mMpsAuthInfo;

    public static String mLiveStsUrl;
    public static String mLiveStsAccessKeyId;
    public static String mLiveStsAccessKeySecret;
    public static String mLiveStsSecurityToken;
    public static String mLiveStsDomain;
    public static String mLiveStsApp;
    public static String mLiveStsStream;

    /**
     * Defaults to no rotation, with hardware decoding on.
     */
    public static IPlayer.RotateMode mRotateMode = IPlayer.RotateMode.ROTATE_0;
    public static boolean mEnableHardDecodeType = true;

    /**
     * 播放缓冲配置
     */
    public static class PlayConfig {
        /**
         * The defaults keep start (500) below high (3000), and high below max (50000).
         */
        public static int mStartBufferDuration = 500;
        public static int mHighBufferDuration = 3000;
        public static int mMaxBufferDuration = 50000;
        public static int mMaxDelayTime = 5000;
        public static int mMaxProbeSize = -1;
        /**
         * Referrer and proxy default to empty strings rather than null.
         */
        public static String mReferrer = "";
        public static String mHttpProxy = "";
        public static int mNetworkTimeout = 15000;
        public static int mNetworkRetryCount = 2;
        public static boolean mEnableSei = false;
        public static boolean mEnableClearWhenStop = false;
        public static boolean mAutoSwitchOpen = false;
        public static boolean mEnableAccurateSeekModule = false;
        public static boolean mEnablePlayBackground = false;
    }

    /**
     * 本地缓存配置
     */
    public static class PlayCacheConfig {
        /**
         * Caching is off by default with an empty directory; mMaxDurationS and mMaxSizeMB default
         * to 100 and 200.
         */
        public static boolean mEnableCache = false;
        public static String mDir = "";
        public static int mMaxDurationS = 100;
        public static int mMaxSizeMB = 200;
    }
}
