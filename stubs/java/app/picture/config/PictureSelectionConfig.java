// Stand-in for the picture-selection library's options (not the real library; the app wraps it as
// app.picture): whether the picked picture is cropped, and to what shape and size.
package app.picture.config;

public class PictureSelectionConfig {

    public final boolean enableCrop;
    public final int aspectX;
    public final int aspectY;
    public final int cropWidth;
    public final int cropHeight;

    private PictureSelectionConfig(Builder builder) {
        enableCrop = builder.enableCrop;
        aspectX = builder.aspectX;
        aspectY = builder.aspectY;
        cropWidth = builder.cropWidth;
        cropHeight = builder.cropHeight;
    }

    public static class Builder {
        private boolean enableCrop;
        private int aspectX = 1;
        private int aspectY = 1;
        private int cropWidth;
        private int cropHeight;

        public Builder enableCrop(boolean enableCrop) {
            this.enableCrop = enableCrop;
            return this;
        }

        /** The crop keeps aspectX:aspectY and is scaled to width x height pixels. */
        public Builder cropSize(int aspectX, int aspectY, int width, int height) {
            this.aspectX = aspectX;
            this.aspectY = aspectY;
            this.cropWidth = width;
            this.cropHeight = height;
            return this;
        }

        public PictureSelectionConfig build() {
            return new PictureSelectionConfig(this);
        }
    }
}
