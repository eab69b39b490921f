/*
 * Produces a smaller JPEG copy of an image file on a background subscription. It first reads only
 * the image's size, picks a power-of-two sample size from it, then decodes the pixels at that
 * reduced size and writes them at quality 75 to the app's cache directory. The returned Observable
 * emits the new File, or an error when the file cannot be decoded.
 */
package app.driver.core.task.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;

import rx.Observable;

/**
 * Compresses a picked or captured image into a smaller JPEG copy in the cache folder.
 */
public class ImageCompressor {

    private static final int MAX_SIDE = 816;

    public Observable<File> compressToFile(Context context, File imageFile) {
        // fromCallable runs nothing until subscription, and any exception thrown inside reaches
        // the subscriber's onError.
        return Observable.fromCallable(() -> {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A bounds-only decode fills outWidth and outHeight without allocating pixel memory.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
            options.inSampleSize = 1;
            // Example: a 3264x2448 image gives 3264/1 and 3264/2, both over 816, then 3264/4 =
            // 816, which stops the loop at sample size 4.
            while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
            // decodeFile yields null for unreadable or non-image files.
            if (bitmap == null) {
                throw new IllegalArgumentException("Not an image: " + imageFile);
            }
            // The copy takes the source's name, so compressing two sources with the same name into
            // the cache overwrites the earlier copy.
            File compressed = new File(context.getCacheDir(), "compressed_" + imageFile.getName());
            try (FileOutputStream out = new FileOutputStream(compressed)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 75, out);
            }
            return compressed;
        });
    }
}
