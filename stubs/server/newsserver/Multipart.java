// Part of the stand-in for the app's news server: reads multipart/form-data uploads.
package newsserver;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

final class Multipart {
    static final class Part {
        final String contentType;
        final byte[] data;

        Part(String contentType, byte[] data) {
            this.contentType = contentType;
            this.data = data;
        }
    }

    private Multipart() {
    }

    /** The part whose form name is {@code name}, or null. */
    static Part find(byte[] body, String contentType, String name) {
        String boundary = null;
        for (String piece : contentType.split(";")) {
            String p = piece.trim();
            if (p.toLowerCase(Locale.ROOT).startsWith("boundary=")) boundary = p.substring(9).replace("\"", "");
        }
        if (boundary == null || body == null) return null;
        String raw = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        for (String section : raw.split(java.util.regex.Pattern.quote(delimiter))) {
            int headerEnd = section.indexOf("\r\n\r\n");
            if (headerEnd < 0) continue;
            String headers = section.substring(0, headerEnd);
            if (!headers.contains("name=\"" + name + "\"")) continue;
            String content = section.substring(headerEnd + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            String type = "application/octet-stream";
            for (String line : headers.split("\r\n")) {
                if (line.toLowerCase(Locale.ROOT).startsWith("content-type:")) type = line.substring(13).trim();
            }
            return new Part(type, content.getBytes(StandardCharsets.ISO_8859_1));
        }
        return null;
    }
}
