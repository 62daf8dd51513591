/*
 * Shrinks a bitmap into small JPEG bytes and flattens transparent pixels onto white. getImage
 * re-encodes the bitmap as JPEG and reads only its bounds to choose an integer sample size. It
 * then decodes a smaller copy and passes it to compressImage2, which lowers JPEG quality by 10 per
 * pass until the bytes are at most 32 KB or the counter reaches 10. mergeBg sends every pixel
 * through changeTransparentColor and mixWithWhite to build an opaque ARGB_8888 copy.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class BitmapUtils {

    /**
     * 字节压缩到32K以下
     */
    public static byte[] getImage(Bitmap bitmap) {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // 质量压缩方法，把压缩后的数据存放到baos中,范围是:1-100,此方法不改变分辨率
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        // Integer division means the quality-50 re-encode only happens from 1025 KB up: 1,049,600
        // bytes gives 1025 and is redone, while 1,049,599 bytes gives 1024 and is kept.
        if (baos.toByteArray().length / 1024 > 1024) {// 大于1M
            baos.reset();//重置baos即清空baos
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);
        }

        ByteArrayInputStream isBm = new ByteArrayInputStream(
                baos.toByteArray());
        // 将图片进行尺寸缩小，以最大边为480来进行最大比例缩小，（最大的边已经达到需要的标准，另外一边如果比例大小也刚好达到，是一个最好的状况）
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // With this flag set, decodeStream only fills outWidth and outHeight and allocates no
        // pixels; the flag is cleared before the real decode.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(isBm, null, opts);
        opts.inJustDecodeBounds = false;
        // 缩放的目标尺寸，目标尺寸长宽任意一个小于这个目标尺寸就行
        final float hh = 800f;
        final float ww = 480f;
        //缩放的比例
        int width = opts.outWidth;
        int height = opts.outHeight;
        int be = 1;//be=1表示不缩放
        // Only strictly landscape or portrait images are scaled, so a square image keeps be at 1.
        // Example: 1920x1080 gives (int)(1920 / 480) = 4, so each side is decoded at about a
        // quarter.
        if (width > height && width > ww) {//如果宽度大的话根据宽度固定大小缩放
            be = (int) (width / ww);
        } else if (width < height && height > hh) {//如果高度高的话根据高度固定大小缩放
            be = (int) (opts.outHeight / hh);
        }
        if (be <= 0)
            be = 1;
        opts.inSampleSize = be;

        // A fresh stream is needed because the bounds pass already read isBm to its end.
        ByteArrayInputStream inStream = new ByteArrayInputStream(
                baos.toByteArray());
        // Reassigning the parameter leaves the caller's bitmap alone; only this decoded copy is
        // passed on and later recycled.
        bitmap = BitmapFactory.decodeStream(inStream, null, opts);
        // 压缩好比例大小后再进行质量压缩
        return compressImage2(bitmap);

    }

    /**
     * 输出 byte[] 类型
     *
     * @param image
     * @return
     */
    public static byte[] compressImage2(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;
        image.compress(Bitmap.CompressFormat.JPEG, options, baos);// 质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        // Each pass encodes from the bitmap, not from the previous bytes, so quality loss does not
        // stack. The loop runs at most nine passes: the last one encodes at quality 20 and leaves
        // options at 10.
        while (baos.toByteArray().length > 32 * 1024 && options != 10) {// 循环判断如果压缩后图片是否大于32kb,大于继续压缩
            baos.reset();// 重置baos即清空baos
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);// 这里压缩options%，把压缩后的数据存放到baos中
            options -= 10;// 每次都减少10
        }
        // The bitmap is recycled here, so callers must not draw or reuse it after this returns.
        image.recycle();
        byte[] bt = baos.toByteArray();
        try {
            baos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bt;
    }

    /**
     * 获取图片处理成白底的位图
     *
     * @param decodeStream
     * @return
     */
    public static Bitmap mergeBg(Bitmap decodeStream) {
        if (decodeStream != null) {
            int w = decodeStream.getWidth(), h = decodeStream.getHeight();
            // Pixels are stored row by row at index row * w + column, the layout createBitmap
            // reads with a stride of w.
            int[] datas = new int[w * h];
            int index = 0;
            for (int i = 0; i < h; i++) {
                for (int j = 0; j < w; j++) {
                    int pixColor = decodeStream.getPixel(j, i);
                    datas[index] = changeTransparentColor(pixColor);
                    index++;
                }
            }
            return Bitmap.createBitmap(datas, w, h, Bitmap.Config.ARGB_8888);
        } else {
            return null;
        }
    }

    /**
     * 函数作用说明 : 模板图像颜色在透明区域显示为白底.您可以使用它显示白底.
     *
     * @param pixColor
     * @return
     */
    public static int changeTransparentColor(int pixColor) {
        int a = Color.alpha(pixColor);
        int r = Color.red(pixColor);
        int g = Color.green(pixColor);
        int b = Color.blue(pixColor);
        // Color.rgb sets alpha to 255, so every returned pixel is fully opaque.
        return Color.rgb(mixWithWhite(r, a), mixWithWhite(g, a), mixWithWhite(b, a));
    }

    /**
     * 按透明度把颜色分量与白色混合，结果最大为255
     */
    public static int mixWithWhite(int channel, int alpha) {
        // Blends over white: the channel scaled by alpha plus the white share 255 - alpha.
        // Example: channel 100 at alpha 128 gives 100*128/255 = 50, plus 127, so 177. Alpha 0
        // gives 255 and alpha 255 keeps the channel.
        int mixed = channel * alpha / 255 + 255 - alpha;
        // For channel and alpha within 0..255 the sum never passes 255; the cap only matters for
        // larger inputs.
        return mixed > 255 ? 255 : mixed;
    }

}
