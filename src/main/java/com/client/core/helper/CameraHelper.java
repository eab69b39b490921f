/*
 * Starts either a camera capture or a gallery pick from the host screen and reports the chosen
 * image through a listener. launchCameraIntent first creates a temporary JPEG in the app's
 * external pictures directory, passes its FileProvider Uri as the capture output, and keeps the
 * File in photoFile. The host must forward its onActivityResult here. For the camera code 212 this
 * yields the temp file's absolute path, and for the gallery code the content Uri string. Because
 * photoFile links the launch to the result, a helper recreated in between has no path to report.
 */
package com.client.core.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.cylelin.top4drivers.app.AppConstants;
import com.cylelin.top4drivers.utils.CameraIntents;
import com.cylelin.top4drivers.utils.DeviceUtils;

import java.io.File;
import java.io.IOException;

public class CameraHelper {

    private AppCompatActivity activity;
    private Fragment fragment;
    private ImageResultListener callback;
    /**
     * Set by createImageUri and read when the capture result arrives; it stays null until a camera
     * launch.
     */
    private File photoFile;
    private String filePrefix;

    public CameraHelper(String filePrefix, AppCompatActivity activity, ImageResultListener callback) {
        this.filePrefix = filePrefix;
        this.activity = activity;
        this.callback = callback;
    }


    /**
     * Creates a uniquely named file of the form prefix, random digits, .jpg. File.createTempFile
     * throws IllegalArgumentException if filePrefix is shorter than three characters. The
     * FileProvider authority used is the package name, which must match the provider declared in
     * the manifest.
     */
    private Uri createImageUri(Context context) throws IOException {
        File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        photoFile = File.createTempFile(String.format("%s", filePrefix), ".jpg", storageDir);
        return FileProvider.getUriForFile(getContext(), getContext().getPackageName(), photoFile);
    }

    public Context getContext() {
        if (activity != null) {
            return activity;
        } else {
            return fragment.getContext();
        }
    }

    /**
     * Returns true for either of this helper's request codes even when attaching fails, so the
     * caller can stop dispatching. Non-OK results and other codes return false.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK)
            return false;

        // 212 is the camera capture request code
        if (requestCode == 212 || requestCode == AppConstants.galleryRequestCode) {
            try {

                if (requestCode == 212) {
                    // Does nothing when photoFile is null, so the listener is simply not called.
                    if (callback != null && photoFile != null) {
                        callback.onImageResult(photoFile.getAbsolutePath(), 212);
                    }
                } else {
                    // A null data Intent throws here, and the catch below shows a toast instead of
                    // crashing.
                    Uri contentURI = data.getData();
                    if (callback != null) {
                        callback.onImageResult(contentURI.toString(), AppConstants.galleryRequestCode);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(getContext(), "Failed to attach", Toast.LENGTH_SHORT).show();
            }
            return true;
        } else {
            return false;
        }

    }

    /**
     * IOException from temp file creation propagates before any activity is started.
     */
    public void launchCameraIntent() throws IOException {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (cameraIntent.resolveActivity(getContext().getPackageManager()) != null) {
            // The camera app writes the full image to this Uri, so the result Intent carries no
            // image and the path comes from photoFile instead.
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, createImageUri(getContext()));
            if (activity != null) {
                activity.startActivityForResult(cameraIntent, 212);
            } else {
                fragment.startActivityForResult(cameraIntent, 212);
            }
        } else {
            Toast.makeText(getContext(), "Hire Driver", Toast.LENGTH_SHORT).show();
        }
    }

    public void launchPickImageIntent() {
        Intent intent = CameraIntents.getPickImageIntent();
        // When the pick intent is not resolvable, only a toast is shown and no result will arrive.
        if (DeviceUtils.isIntentResolvable(getContext(), intent)) {
            if (activity != null) {
                activity.startActivityForResult(intent, AppConstants.galleryRequestCode);
            } else {
                fragment.startActivityForResult(intent, AppConstants.galleryRequestCode);
            }
        } else {
            Toast.makeText(getContext(), "No application to perfrom this camera action", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Receives an absolute file path with code 212 or a content Uri string with the gallery code,
     * so implementations must tell the two apart by requestCode.
     */
    public interface ImageResultListener {
        public void onImageResult(String path, int requestCode);
    }
}
