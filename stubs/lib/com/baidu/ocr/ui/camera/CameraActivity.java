// Stands in for Baidu OCR UI's com.baidu.ocr.ui.camera.CameraActivity (vendor module, not served).
// There is no camera: the "photo" comes from the run's input, an image file named by a test's
// PHOTO_PATH or else the system property "stub.photo". It is copied to the output file path
// the caller gave (KEY_OUTPUT_FILE_PATH), and the screen finishes with RESULT_OK and the caller's
// content type and output path. With no input photo (or a failed copy) it finishes RESULT_CANCELED,
// as when the user backs out of the camera. Needs a manifest entry like any activity.
package com.baidu.ocr.ui.camera;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CameraActivity extends Activity {
    public static final String KEY_OUTPUT_FILE_PATH = "outputFilePath";
    public static final String KEY_CONTENT_TYPE = "contentType";
    public static final String KEY_NATIVE_TOKEN = "nativeToken";
    public static final String KEY_NATIVE_ENABLE = "nativeEnable";
    public static final String CONTENT_TYPE_GENERAL = "general";
    public static final String CONTENT_TYPE_ID_CARD_FRONT = "IDCardFront";
    public static final String CONTENT_TYPE_ID_CARD_BACK = "IDCardBack";

    /** Set by a test: the image file the next "photo" is taken from. */
    public static volatile String PHOTO_PATH;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The native token and enable extras are ignored here, while the SDK's camera screen uses
        // them for on-device ID card scanning.
        String outputPath = getIntent().getStringExtra(KEY_OUTPUT_FILE_PATH);
        String photo = PHOTO_PATH != null ? PHOTO_PATH : System.getProperty("stub.photo");
        if (outputPath == null || photo == null || !new File(photo).isFile() || !copy(new File(photo), new File(outputPath))) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        Intent result = new Intent();
        result.putExtra(KEY_CONTENT_TYPE, getIntent().getStringExtra(KEY_CONTENT_TYPE));
        result.putExtra(KEY_OUTPUT_FILE_PATH, outputPath);
        setResult(RESULT_OK, result);
        finish();
    }

    private static boolean copy(File from, File to) {
        if (to.getParentFile() != null) {
            to.getParentFile().mkdirs();
        }
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
