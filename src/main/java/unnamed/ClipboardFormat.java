/*
 * Single clipboard format whose lookup accepts only the text/plain MIME type.
 */
package unnamed;

public enum ClipboardFormat {
    PLAIN_TEXT;

    /**
     * Returns the first constant, PLAIN_TEXT, when mimeType equals "text/plain"; any other value,
     * null included, runs the loop out and throws NoSuchFieldException.
     */
    public static ClipboardFormat fromMimeType(String mimeType) throws NoSuchFieldException {
        ClipboardFormat format;
        ClipboardFormat[] values = values();
        int i = 0;
        while (true) {
            if (i < values.length) {
                format = values[i];
                if ("text/plain".equals(mimeType)) {
                    break;
                }
                i++;
            } else {
                throw new NoSuchFieldException("No such ClipboardContentFormat: " + mimeType);
            }
        }
        return format;
    }
}
