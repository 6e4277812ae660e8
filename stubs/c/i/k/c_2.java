// Stand-in for the core library's Pools.Pool.
package c.i.k;

public interface c_2<T> {

    /** Takes an instance, or null when there is none. */
    T a();

    /** Gives an instance back; false when it is not kept. */
    boolean a(T instance);
}
