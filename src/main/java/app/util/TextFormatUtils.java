package app.util;

/**
 * Text helpers for list labels.
 */
public class TextFormatUtils {

    /**
     * The 1-based number of a list position, two digits at least: 0 gives "01", 9 gives "10".
     */
    public static String formatIndex(int position) {
        int number = position + 1;
        // Only one zero is ever prefixed: 99 gives "100", and -1 gives "00".
        return number < 10 ? "0" + number : String.valueOf(number);
    }
}
