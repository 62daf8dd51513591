// Stand-in for multi-image-selector (me.nereo.multi_image_selector; not the real library). Picking
// pictures from the gallery is a device matter that is not rebuilt here: the pick is the image
// file that the system property "picker.image" names (a file path). start() answers the
// activity's onActivityResult with the request code, as the real picker screen does: RESULT_OK
// and the picked paths under EXTRA_RESULT (in multi mode after the origin paths, up to count),
// or RESULT_CANCELED without data when the property is unset or names no file. There is no
// camera, so showCamera has no effect.
package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

public class MultiImageSelector {

    /** Intent extra with the selected paths (ArrayList of String). */
    public static final String EXTRA_RESULT = "select_result";

    private int count = 9;
    private boolean multi = true;
    private ArrayList<String> origin;

    public static MultiImageSelector create(Context context) {
        return new MultiImageSelector();
    }

    public MultiImageSelector showCamera(boolean show) {
        return this;
    }

    /** The most pictures multi mode returns. */
    public MultiImageSelector count(int count) {
        this.count = count;
        return this;
    }

    public MultiImageSelector single() {
        multi = false;
        return this;
    }

    public MultiImageSelector multi() {
        multi = true;
        return this;
    }

    /** Pictures already selected; multi mode returns them before the new pick. */
    public MultiImageSelector origin(ArrayList<String> images) {
        origin = images;
        return this;
    }

    public void start(final Activity activity, final int requestCode) {
        String path = System.getProperty("picker.image");
        Intent data = null;
        if (path != null && new File(path).isFile()) {
            ArrayList<String> result = new ArrayList<>();
            if (multi && origin != null) {
                result.addAll(origin);
            }
            if (!result.contains(path)) {
                result.add(path);
            }
            // Paths are trimmed from the end, so when origin already holds count paths the new
            // pick is dropped. The real picker refuses selections past count instead.
            while (multi && result.size() > Math.max(count, 1)) {
                result.remove(result.size() - 1);
            }
            data = new Intent().putStringArrayListExtra(EXTRA_RESULT, result);
        }
        final int resultCode = data == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK;
        final Intent resultData = data;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                    onActivityResult.setAccessible(true);
                    onActivityResult.invoke(activity, requestCode, resultCode, resultData);
                } catch (InvocationTargetException e) {
                    throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new IllegalStateException(e.getCause());
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        });
    }
}
