/*
 * A single static helper that prepares an output file, exposes it through a FileProvider content
 * Uri and starts the camera app. The caller keeps the returned Uri and reads the picture from it
 * once its onActivityResult reports RESULT_OK.
 */
package com.brideto.cn.powerinfo.addmilk;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;

/**
 * Takes a picture through the camera app: the picture goes into a new file of the album folder,
 * which the app's FileProvider (see xml/file_paths) lends to the camera app for writing.
 */
public class CameraUtils {

    /**
     * Makes the file, asks the camera app to write there and returns its Uri; the answer comes to
     * the activity's onActivityResult with requestCode.
     */
    public static Uri openCamera(Activity activity, String name, String albumDir, int requestCode) {
        File dir = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), albumDir);
        dir.mkdirs();
        File file;
        try {
            // createTempFile adds a random part between the name and ".jpg", so each call makes a
            // new, distinct file.
            file = File.createTempFile(name, ".jpg", dir);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // The authority must match the provider declared for this package, and the file must lie
        // under a path listed in file_paths, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // The grant lets the camera app write to this content Uri even though the Uri belongs to
        // this app.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
        return uri;
    }
}
