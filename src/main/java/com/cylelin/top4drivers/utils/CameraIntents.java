/*
 * Builds a gallery image-pick intent and turns a picked image's URI into a file path. File URIs
 * give their path directly, and other URIs are looked up through the content resolver's DATA
 * column.
 */
package com.cylelin.top4drivers.utils;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Gallery pick intent and the file path behind a picked image's URI.
 */
public class CameraIntents {

    public static Intent getPickImageIntent() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        return intent;
    }

    /**
     * Returns null when the resolver gives no cursor or the cursor has no row. The cursor is
     * closed in finally, whether or not a row was read.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }
}
