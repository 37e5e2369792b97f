package util;

import java.util.List;

public final class ListUtils {

    /** The element at index; throws IndexOutOfBoundsException when the list is shorter. */
    public static Object pick(List list, int index) {
        // A raw List: the element comes back as Object and the caller casts it.
        return list.get(index);
    }
}
