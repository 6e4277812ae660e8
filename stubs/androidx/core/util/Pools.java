// Stand-in for the core library's Pools: the Pool interface and SimplePool, which keeps up to its size.
package androidx.core.util;

public final class Pools {

    public interface Pool<T> {

        /** Takes an instance, or null when there is none. */
        T acquire();

        /** Gives an instance back; false when it is not kept. */
        boolean release(T instance);
    }

    public static class SimplePool<T> implements Pool<T> {

        private final Object[] pool;
        private int size;

        public SimplePool(int maxPoolSize) {
            pool = new Object[maxPoolSize];
        }

        @Override
        @SuppressWarnings("unchecked")
        public T acquire() {
            if (size == 0) {
                return null;
            }
            T instance = (T) pool[--size];
            pool[size] = null;
            return instance;
        }

        @Override
        public boolean release(T instance) {
            if (size == pool.length) {
                return false;
            }
            // No duplicate check here; the library's SimplePool throws IllegalStateException for
            // an instance already pooled.
            pool[size++] = instance;
            return true;
        }
    }
}
