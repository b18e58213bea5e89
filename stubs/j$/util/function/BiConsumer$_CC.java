// Stand-in for the desugared Java library's j$ classes (produced by the Android build, not served): the default andThen of BiConsumer.
package j$.util.function;

import java.util.function.BiConsumer;

public final class BiConsumer$_CC {
    private BiConsumer$_CC() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static BiConsumer $default$andThen(BiConsumer first, BiConsumer after) {
        java.util.Objects.requireNonNull(after);
        return (k, v) -> {
            first.accept(k, v);
            after.accept(k, v);
        };
    }
}
