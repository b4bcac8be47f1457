/*
 * Loads bitmaps from a file path or an http(s) URL, shrinks them by width or by JPEG quality, and
 * writes them to disk as JPEG.
 */
package com.raltalia.dianba.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

public class RxImageUtils {

    //http开头的从网络读取,否则按本地路径读取
    public static Bitmap GetLocalOrNetBitmap(String url) {
        // Any string starting with http, including https, goes to the network; everything else is
        // treated as a file path.
        if (!url.startsWith("http")) {
            return BitmapFactory.decodeFile(url);
        }
        try (InputStream in = new URL(url).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure to open or decode the stream yields null.
            return null;
        }
    }

    public static Bitmap getBitmap(File file) {
        return BitmapFactory.decodeFile(file.getAbsolutePath());
    }

    //按宽度等比缩放
    public static Bitmap compressByScale(Bitmap src, int newWidth) {
        // Height keeps the aspect ratio using integer math: 800x600 scaled to width 400 gives
        // 600*400/800 = 300.
        int newHeight = src.getHeight() * newWidth / src.getWidth();
        return Bitmap.createScaledBitmap(src, newWidth, newHeight, true);
    }

    public static Bitmap compressByQuality(Bitmap src, int quality) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        src.compress(Bitmap.CompressFormat.JPEG, quality, out);
        byte[] bytes = out.toByteArray();
        // Re-decoding the JPEG bytes gives a bitmap with the same dimensions but with the quality
        // loss applied.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    public static File saveBitmapFile(Bitmap bitmap, String path) {
        File file = new File(path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The File is returned even if writing threw; the exception is only printed.
        return file;
    }
}
