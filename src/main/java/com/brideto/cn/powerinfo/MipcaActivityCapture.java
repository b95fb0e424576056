/*
 * Runs a photo-based barcode scan on a screen that returns a result. onCreate starts the camera
 * through CameraUtils and keeps the file Uri, onSaveInstanceState keeps that Uri across
 * recreation, and onActivityResult decodes the written picture with ZXing. Every path through
 * onActivityResult finishes the screen, so a cancelled camera or a failed read returns
 * RESULT_CANCELED.
 */
package com.brideto.cn.powerinfo;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.brideto.cn.R;
import com.brideto.cn.powerinfo.addmilk.CameraUtils;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;
import java.io.InputStream;

/**
 * The scan screen that MilkInfoActivity opens for a result. The camera app takes a picture of the
 * powder's barcode; the code read from it goes back as RESULT_OK with the "result" extra. A
 * picture without a readable code is told to the user and answers nothing.
 */
public class MipcaActivityCapture extends AppCompatActivity {
    private static final int TAKE_PICTURE = 1;
    private Uri uri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The camera app may outlive this screen; a recreated screen waits for the same picture.
        if (savedInstanceState == null) {
            uri = CameraUtils.openCamera(this, "scan", "albumDir", TAKE_PICTURE);
        } else {
            uri = savedInstanceState.getParcelable("uri");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("uri", uri);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == TAKE_PICTURE && resultCode == RESULT_OK) {
            String code = readCode();
            if (code != null) {
                setResult(RESULT_OK, new Intent().putExtra("result", code));
            } else {
                Toast.makeText(this, R.string.scan_no_code, Toast.LENGTH_SHORT).show();
            }
        }
        finish();
    }

    /** The text of the barcode in the picture, or null when there is none to read. */
    private String readCode() {
        // try-with-resources closes the stream on every path, including the early null return.
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            // decodeStream returns null for a file it cannot decode, such as an empty one.
            if (bitmap == null) {
                return null;
            }
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // One ARGB int per pixel of the full-size picture; a 4000 by 3000 photo needs
            // 12,000,000 ints, about 48 MB.
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            // RGBLuminanceSource turns the pixels into brightness values, HybridBinarizer turns
            // those into black and white, and MultiFormatReader scans the result for any supported
            // code format.
            BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
            return new MultiFormatReader().decode(image).getText();
        } catch (IOException | NotFoundException e) {
            return null;
        }
    }
}
