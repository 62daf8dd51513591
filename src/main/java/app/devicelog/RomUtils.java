/*
 * Reports whether the device's build.prop defines an EMUI version key, loading the file from the
 * system directory into a fresh Properties object on every isEmui call.
 */
package app.devicelog;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

public class RomUtils {
    /**
     * Any IOException while reading build.prop yields false, the same as a missing key.
     */
    public static boolean isEmui() {
        boolean emui = false;
        try {
            if (BuildProp.newInstance().getProperty("ro.build.version.emui", null) != null) {
                emui = true;
            }
        } catch (IOException ignored) {}
        return emui;
    }

    public static class BuildProp {

        public final Properties props;

        public BuildProp() throws IOException {
            props = new Properties();
            props.load(new FileInputStream(new File(Environment.getRootDirectory(), "build.prop")));
        }

        public static BuildProp newInstance() throws IOException {
            return new BuildProp();
        }


        public String getProperty(String name, String defValue) {
            return props.getProperty(name, defValue);
        }
    }
}
