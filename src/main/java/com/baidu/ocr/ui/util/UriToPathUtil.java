/*
 * Turns a file or content Uri into a local file path that can be read directly. It first tries to
 * resolve the Uri to an existing path and, failing that, copies the Uri's bytes into a
 * timestamp-named file under the app's external cache folder. getRealFilePath fixes that order and
 * accepts either result only after checking that the file exists, returning an empty string when
 * both attempts fail. getFileSuffixByMimeType picks the copy's extension, and isFilePathValid lets
 * callers check any path they are given. All members are static and share only the log tag and
 * cache folder name.
 */
package com.baidu.ocr.ui.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 版本通用的Uri转路径工具类
 */
public class UriToPathUtil {
    private static final String TAG = "UriToPathUtil";

    //缓存文件夹名称
    private static final String CACHE_DIR_NAME = "ocr_image_cache";

    /**
     * 核心方法：获取真实文件路径
     * @param context 上下文
     * @param uri 目标URI
     * @return 真实路径 / 缓存路径
     */
    public static String getRealFilePath(Context context, Uri uri) {
        // Null input gets the same empty-string result used for every other failure, so callers
        // see one failure value rather than null.
        if (context == null || uri == null) {
            Log.e(TAG, "context或uri为空");
            return "";
        }

        //低版本
        String nativePath = getNativePath(context, uri);
        // A resolved path is used only if File.exists confirms it; otherwise control falls through
        // to the copy step.
        if (nativePath != null && !nativePath.isEmpty()) {
            File file = new File(nativePath);
            if (file.exists()) {
                Log.d(TAG, "低版本解析成功：" + nativePath);
                return nativePath;
            }
        }

        //高版本
        String cachePath = copyUriToCacheFile(context, uri);
        if (cachePath != null && !cachePath.isEmpty()) {
            File cacheFile = new File(cachePath);
            if (cacheFile.exists()) {
                Log.d(TAG, "高版本拷贝成功：" + cachePath);
                return cachePath;
            }
        }

        Log.e(TAG, "路径解析失败，返回空字符串");
        return "";
    }

    /**
     * 低版本：查询真实路径（Android 9 及以下）
     */
    private static String getNativePath(Context context, Uri uri) {
        //file:// 类型直接返回
        if ("file".equals(uri.getScheme())) {
            // For the file scheme the path is taken straight from the Uri; getRealFilePath checks
            // existence afterwards.
            return uri.getPath();
        }

        // content:// 类型（Android 9 及以下）
        if ("content".equals(uri.getScheme()) && Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            String[] projection = {MediaStore.Images.Media.DATA};
            Cursor cursor = null;
            try {
                //查询MediaStore
                cursor = context.getContentResolver().query(uri, projection, null, null, null);
                // Only the first row is read; an empty cursor gives null, and a missing column
                // makes getColumnIndexOrThrow throw, which the catch below turns into null.
                if (cursor != null && cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    return cursor.getString(columnIndex);
                }
            } catch (Exception e) {
                Log.e(TAG, "低版本查询失败：" + e.getMessage());
            } finally {
                // The finally block closes the cursor even on the early return inside the try.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return null;
    }

    /**
     * 高版本：拷贝URI到App专属缓存目录
     */
    private static String copyUriToCacheFile(Context context, Uri uri) {
        InputStream in = null;
        OutputStream out = null;
        File cacheFile = null;

        try {
            //获取文件类型
            String mimeType = context.getContentResolver().getType(uri);
            String extension = getFileSuffixByMimeType(mimeType);

            // 创建专属缓存目录
            File cacheDir = new File(context.getExternalCacheDir(), CACHE_DIR_NAME);
            if (!cacheDir.exists()) {
                // The result of mkdirs is not checked; if the folder cannot be made, opening the
                // output stream throws and the catch below handles it.
                cacheDir.mkdirs();
            }

            // The name has the form <millis>_ocr<suffix>, for example <millis>_ocr.png when the
            // type is image/png.
            String cacheFileName = System.currentTimeMillis() + "_ocr" + extension;
            cacheFile = new File(cacheDir, cacheFileName);

            //拷贝数据
            in = context.getContentResolver().openInputStream(uri);
            out = new FileOutputStream(cacheFile);

            byte[] buffer = new byte[8192];
            int len;
            // Copying runs in 8192-byte chunks and writes only len bytes each time, because the
            // last read usually fills part of the buffer.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            out.flush();

            //返回缓存文件路径
            return cacheFile.getAbsolutePath();

        } catch (Exception e) {
            Log.e(TAG, "高版本拷贝失败：" + e.getMessage());
            //拷贝失败删除缓存文件
            if (cacheFile != null && cacheFile.exists()) {
                cacheFile.delete();
            }
            return null;
        } finally {
            // Streams are closed on both the success and failure paths, and close errors are only
            // printed.
            try {
                if (in != null) in.close();
                if (out != null) out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * MIME类型映射为文件后缀
     * @param mimeType 文件MIME类型
     * @return 对应后缀，未知类型为.jpg
     */
    private static String getFileSuffixByMimeType(String mimeType) {
        // Null and unlisted types default to .jpg; the suffix only names the cache file, and the
        // bytes are copied unchanged.
        if (mimeType == null) return ".jpg";
        switch (mimeType) {
            case "image/jpeg":
            case "image/jpg":
                return ".jpg";
            case "image/png":
                return ".png";
            case "image/gif":
                return ".gif";
            case "image/bmp":
                return ".bmp";
            case "image/webp":
                return ".webp";
            case "image/heic":
                return ".heic";
            default:
                return ".jpg";
        }
    }

    /**
     * 校验文件路径是否有效
     */
    public static boolean isFilePathValid(String filePath) {
        if (filePath == null || filePath.isEmpty()) {
            return false;
        }
        File file = new File(filePath);
        // True only for an existing, readable regular file, so a directory path returns false.
        return file.exists() && file.isFile() && file.canRead();
    }
}
