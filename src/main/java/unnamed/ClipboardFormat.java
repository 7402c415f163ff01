package unnamed;

public enum ClipboardFormat {
    PLAIN_TEXT;

    public static ClipboardFormat fromMimeType(String str) throws NoSuchFieldException {
        ClipboardFormat clipboardFormat;
        ClipboardFormat[] values = values();
        int i = 0;
        while (true) {
            if (i < values.length) {
                clipboardFormat = values[i];
                if ("text/plain".equals(str)) {
                    break;
                }
                i++;
            } else {
                throw new NoSuchFieldException("No such ClipboardContentFormat: " + str);
            }
        }
        return clipboardFormat;
    }
}
