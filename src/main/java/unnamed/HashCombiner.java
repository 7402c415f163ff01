package unnamed;

public final class HashCombiner {
    public static String join(String a, String b, String c) {
        return a + b + c;
    }

    public static String concat(String a, String b) {
        return a + b;
    }
}
