/*
 * Decodes a base64 data string into a Bitmap.
 */
package com.raltalia.dianba.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

public class Base64BitmapUtil {

    //data:image/png;base64,xxxx 转图片
    public static Bitmap base64ToBitmap(String data) {
        // For data:image/png;base64,AAAA the marker starts at 15, so decoding begins at 22. With
        // no marker, decoding begins at 6.
        byte[] bytes = Base64.decode(data.substring(data.indexOf("base64,") + 7), Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
