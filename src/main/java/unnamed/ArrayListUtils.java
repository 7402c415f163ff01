package unnamed;

import java.util.Arrays;
import java.util.List;

public final class ArrayListUtils {
    public static <T> List<T> listOf(T[] items) {
        return Arrays.asList(items);
    }
}
