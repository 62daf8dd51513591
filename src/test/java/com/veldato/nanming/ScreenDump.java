/*
 * Turns an activity's view tree into a list of texts or a PNG sketch. Both walk the decor view
 * depth-first in child order and skip any view that is not VISIBLE together with its whole
 * subtree. visibleTexts feeds assertions such as the offline-state check. writePng paints onto a
 * Java AWT image, drawing children after their parents so they cover them; only colour
 * backgrounds, grey image boxes and single-line texts appear.
 */
package com.veldato.nanming;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * Reads what a screen shows: the texts of its visible views, and a PNG sketch of it drawn from
 * the views' places, background colours, images and texts (Robolectric draws no pixels here).
 */
public final class ScreenDump {

    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // INVISIBLE and GONE both end the walk here, so texts inside a hidden container are never
        // collected.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Any TextView subclass counts, buttons and edit fields included; empty texts are left
        // out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    public static void writePng(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // BufferedImage rejects a size of zero, so a root not yet laid out gives a 1 × 1 white
        // image.
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        // A white base covers the parts of views that have no colour background.
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, width, height);
        g.setFont(font());
        draw(root, g);
        g.dispose();
        file.getParentFile().mkdirs();
        ImageIO.write(image, "png", file);
    }

    /**
     * A font with Chinese glyphs: the Noto CJK font that Robolectric's runtime jar carries, else
     * the default sans-serif.
     */
    private static Font font() {
        // A missing resource gives null and falls through to the default; a font that fails to
        // load does the same through the catch.
        try (InputStream in = ScreenDump.class.getResourceAsStream("/fonts/NotoSansCJK-Regular.ttc")) {
            if (in != null) {
                return Font.createFont(Font.TRUETYPE_FONT, in).deriveFont(14f);
            }
        } catch (Exception e) {
            // the default font below
        }
        return new Font(Font.SANS_SERIF, Font.PLAIN, 14);
    }

    private static void draw(View view, Graphics2D g) {
        // Zero-sized views are skipped along with their children, as are views that are not
        // VISIBLE.
        if (view.getVisibility() != View.VISIBLE || view.getWidth() == 0 || view.getHeight() == 0) {
            return;
        }
        int[] at = new int[2];
        // Window coordinates place nested views correctly without adding up parent offsets.
        view.getLocationInWindow(at);
        Drawable background = view.getBackground();
        if (background instanceof ColorDrawable) {
            // Passing true keeps the colour's alpha, so translucent backgrounds blend with what is
            // already painted.
            g.setColor(new Color(((ColorDrawable) background).getColor(), true));
            g.fillRect(at[0], at[1], view.getWidth(), view.getHeight());
        }
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            // Any image is drawn as a plain grey box of the view's size; its pixels are never
            // read.
            g.setColor(new Color(0xBDBDBD));
            g.fillRect(at[0], at[1], view.getWidth(), view.getHeight());
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            TextView text = (TextView) view;
            g.setColor(new Color(text.getCurrentTextColor(), true));
            // The text size in pixels becomes the font size, at least 12; deriving from the
            // current font keeps the CJK face when it loaded.
            g.setFont(g.getFont().deriveFont(Math.max(text.getTextSize(), 12f)));
            // The baseline sits at the top padding plus the font's ascent; the text is drawn on
            // one line, with no wrapping or gravity.
            g.drawString(text.getText().toString(), at[0] + text.getPaddingLeft(),
                    at[1] + text.getPaddingTop() + g.getFontMetrics().getAscent());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                draw(((ViewGroup) view).getChildAt(i), g);
            }
        }
    }
}
