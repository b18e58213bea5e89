// Stand-in for the desugared Java library's j$ classes (produced by the Android build, not served): hands on to ConcurrentMap.forEach.
package j$.util.concurrent;

import java.util.concurrent.ConcurrentMap;
import java.util.function.BiConsumer;

public final class ConcurrentMap$_EL {
    private ConcurrentMap$_EL() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void forEach(ConcurrentMap map, BiConsumer action) {
        map.forEach(action);
    }
}
