/*
 * Writes a bitmap as full-quality JPEG into a directory, creating the directory first, and tells
 * the user by toast whether saving worked.
 */
package com.raltalia.dianba.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;

public class RxPhotoUtils {

    //保存图片到dir目录下
    public static void savePhotoToSDCard(Bitmap bitmap, String dir, String fileName, Context context) {
        File path = new File(dir);
        // mkdirs only creates missing folders, so an existing directory is left as it is.
        path.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(path, fileName))) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            Toast.makeText(context, "图片已保存到相册", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "图片保存失败", Toast.LENGTH_SHORT).show();
        }
    }
}
