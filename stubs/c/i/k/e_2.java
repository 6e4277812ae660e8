// Stand-in for the core library's Pools.SimplePool: keeps up to its size.
package c.i.k;

public class e_2<T> implements c_2<T> {

    private final Object[] pool;
    private int size;

    public e_2(int maxPoolSize) {
        pool = new Object[maxPoolSize];
    }

    @Override
    @SuppressWarnings("unchecked")
    public T a() {
        if (size == 0) {
            return null;
        }
        T instance = (T) pool[--size];
        pool[size] = null;
        return instance;
    }

    @Override
    public boolean a(T instance) {
        if (size == pool.length) {
            return false;
        }
        pool[size++] = instance;
        return true;
    }
}
