/*
 * Holds one content string that is set in the constructor and read by a getter.
 */
package app.model;

public class TextContent {
    public String content;

    public TextContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
