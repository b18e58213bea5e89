// Stand-in for the desugared Java library's j$ classes (produced by the Android build, not served): hands on to Map.forEach.
package j$.util;

import java.util.Map;
import java.util.function.BiConsumer;

public final class Map$_EL {
    private Map$_EL() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void forEach(Map map, BiConsumer action) {
        map.forEach(action);
    }
}
