package com.baidu.aip.fp.utils;

import android.content.Context;

import java.io.File;

/**
 * 拍照/识别用的临时图片文件
 */
public class FileUtil {

    /**
     * 相机输出文件：应用私有目录下的 pic.jpg，每次拍照覆盖
     */
    public static File getSaveFile(Context context) {
        // Same path on every call, so each capture overwrites the previous one. Read the file
        // before taking the next picture. App-private storage needs no storage permission.
        return new File(context.getFilesDir(), "pic.jpg");
    }
}
