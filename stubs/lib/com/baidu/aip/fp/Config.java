// Stands in for Baidu face SDK demo's com.baidu.aip.fp.Config: the app's face API key pair
// (placeholders; the APIService stand-in reaches no Baidu server).
package com.baidu.aip.fp;

public class Config {
    public static String apiKey = "BAIDU_FACE_API_KEY_PLACEHOLDER";
    public static String secretKey = "BAIDU_FACE_SECRET_KEY_PLACEHOLDER";
}
