/*
 * Mutable holder for one font string, with a getter and a setter.
 */
package app.model;

public class FontSettings {
    public String font;

    public String getFont() {
        return font;
    }

    public void setFont(String font) {
        this.font = font;
    }

}
