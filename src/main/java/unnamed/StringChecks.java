package unnamed;

public final class StringChecks {
    // Whitespace here includes no-break spaces, as in IncomingCallActivity's trim.
    public static boolean isBlank(CharSequence text) {
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (!Character.isWhitespace(c) && !Character.isSpaceChar(c)) return false;
        }
        return true;
    }
}
