// Stand-in for the desugared Java library's j$ classes (produced by the Android build, not served): java.util.concurrent.ConcurrentHashMap under the j$ name.
package j$.util.concurrent;

public class ConcurrentHashMap<K, V> extends java.util.concurrent.ConcurrentHashMap<K, V> {
}
