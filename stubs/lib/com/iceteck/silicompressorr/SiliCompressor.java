// Stands in for SiliCompressor 2.x (com.iceteck.silicompressorr.SiliCompressor), which no registry
// serves. Its video transcoder (MediaCodec) is device work that can't be had here, so compressVideo
// writes the recording unchanged as a new file in the destination folder and returns that file's path.
package com.iceteck.silicompressorr;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URISyntaxException;

public class SiliCompressor {

    private SiliCompressor() {
    }

    public static SiliCompressor with(Context context) {
        return new SiliCompressor();
    }

    /** The path of the written file, or null when the source can't be read or the copy fails. */
    public String compressVideo(String videoFilePath, String destinationDir, int outWidth, int outHeight, int bitrate)
            throws URISyntaxException {
        File source = new File(videoFilePath);
        if (!source.isFile()) {
            throw new URISyntaxException(videoFilePath, "no such video file");
        }
        File dir = new File(destinationDir);
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File dest = new File(dir, "VIDEO_" + System.currentTimeMillis() + ".mp4");
        // outWidth, outHeight and bitrate are ignored here, while SiliCompressor scales and
        // re-encodes the video to them.
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(dest)) {
            byte[] buf = new byte[8192];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            return dest.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
