// Stand-in for the picture-selection library (not the real library; the app wraps it as
// app.picture). Taking or choosing a photo is a device matter that is not rebuilt here: the pick
// is the image file that the system property "picker.image" names (a file path). start() answers
// the activity's onActivityResult with the request code, as the real picker screen does:
// RESULT_OK with the picture's path under the extra "result" (with cropping on, a JPEG in the
// cache folder, cut from the middle of the picture to the configured shape and scaled to the
// configured size), or RESULT_CANCELED without data when the property is unset or names no
// readable image.
package app.picture;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.picture.config.PictureSelectionConfig;

public class PictureSelector {

    private static final PictureSelector INSTANCE = new PictureSelector();

    public static PictureSelector getInstance() {
        return INSTANCE;
    }

    public void start(final Activity activity, final PictureSelectionConfig config, final int requestCode) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                String path = pick(activity, config);
                Intent data = path == null ? null : new Intent().putExtra("result", path);
                deliver(activity, requestCode, path == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, data);
            }
        });
    }

    /** The picked (and cropped) file's path, or null when nothing can be picked. */
    private static String pick(Activity activity, PictureSelectionConfig config) {
        String path = System.getProperty("picker.image");
        if (path == null || !new File(path).isFile()) {
            return null;
        }
        if (!config.enableCrop) {
            return path;
        }
        Bitmap source = BitmapFactory.decodeFile(path);
        if (source == null) {
            return null;
        }
        int width = source.getWidth();
        int height = source.getHeight();
        // The largest centred part of the picture with the configured aspect ratio.
        int cropWidth = Math.min(width, height * config.aspectX / config.aspectY);
        int cropHeight = cropWidth * config.aspectY / config.aspectX;
        Rect from = new Rect((width - cropWidth) / 2, (height - cropHeight) / 2,
                (width + cropWidth) / 2, (height + cropHeight) / 2);
        int outWidth = config.cropWidth > 0 ? config.cropWidth : cropWidth;
        int outHeight = config.cropHeight > 0 ? config.cropHeight : cropHeight;
        Bitmap cropped = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888);
        new Canvas(cropped).drawBitmap(source, from, new Rect(0, 0, outWidth, outHeight), new Paint(Paint.FILTER_BITMAP_FLAG));
        source.recycle();
        File out = new File(activity.getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream stream = new FileOutputStream(out)) {
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, stream);
        } catch (IOException e) {
            return null;
        } finally {
            cropped.recycle();
        }
        return out.getAbsolutePath();
    }

    private static void deliver(Activity activity, int requestCode, int resultCode, Intent data) {
        try {
            Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
            onActivityResult.setAccessible(true);
            onActivityResult.invoke(activity, requestCode, resultCode, data);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
