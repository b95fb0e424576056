/*
 * Encodes a bitmap as full-quality JPEG bytes and returns them as a single-line Base64 string.
 */
package com.brideto.cn.utils;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * Turns a picture into the text that the uploads send.
 */
public class Base64BitmapUtil {

    /** The bitmap as a JPEG, Base64-encoded on one line. */
    public static String bitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality 100 keeps the most detail at the cost of size; JPEG has no alpha channel, so any
        // transparency is lost.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        // NO_WRAP leaves out the line breaks that the default flags insert every 76 characters.
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
