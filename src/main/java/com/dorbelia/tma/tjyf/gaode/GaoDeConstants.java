package com.dorbelia.tma.tjyf.gaode;

/**
 * 高德配置信息
 *
 */

public class GaoDeConstants {
    // Service ID
    public static final long SERVICE_ID = 62978;
    // Terminal Name
    public static String TERMINAL_NAME = "";
    // 轨迹上传周期(秒)
    public static int gatherInterval = 30;
    // 轨迹上传批量(秒)
    public static int uploadInterval = 150;
}
