package app.pool.factory;

import android.util.Log;

import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.List;

/**
 * Provides pools that create their instances with a {@link Factory} and clean them with a {@link Resetter}.
 */
public final class FactoryPools {
  public interface Resetter<T> {
    /**
     * Resets any previous state of the given instance so that it can be reused.
     */
    void reset(T object);
  }

  /**
   * Provide an unique instance every call.
   */
  public interface Factory<T> {
    T create();
  }

  /**
   * Creates a {@link Pools.Pool} using the given pool size and {@link Factory},
   * with a resetter that does nothing.
   *
   * @param size          The maximum size of the pool.
   * @param factory       The factory that will be used to create new instances of the class requested from
   *                      the pool as needed.
   */
  @SuppressWarnings("unchecked")
  public static <T extends Poolable> Pools.Pool<T> createPool(int size,
                                                               Factory<T> factory) {
    Pools.SimplePool<T> pool = new Pools.SimplePool<>(size);
    // The shared no-op resetter is typed for Object and never touches its argument, so viewing it
    // as a Resetter of T through the wildcard cast is sound for any T.
    Resetter<T> resetter = (Resetter<T>) (Resetter<?>) noopResetter;
    return new FactoryPool<>(pool, factory, resetter);
  }

  /**
   * Creates a {@link Pools.Pool} holding up to 20 lists.
   *
   * @param <T> The type of the list elements
   */
  public static <T> Pools.Pool<List<T>> createListPool() {

    // Caps how many cleared lists are held for reuse at 20.
    int size = 20;
    Pools.SimplePool<List<T>> pool = new Pools.SimplePool<>(size);

    Factory<List<T>> factory = new Factory<List<T>>(){

      @Override
      public List<T> create() {
        return new ArrayList<T>();
      }
    };
    Resetter<List<T>> resetter = new Resetter<List<T>>() {
      @Override
      public void reset(List<T> object) {
        // Clearing keeps the same list object, so a list taken back from the pool starts empty but
        // is not recreated.
        object.clear();
      }
    };
    return new FactoryPool<>(pool, factory, resetter);
  }

  /**
   * Takes instances from the wrapped pool, makes new ones with the factory when none is given, and
   * resets each instance as it is released.
   */
  public static final class FactoryPool<T> implements Pools.Pool<T> {

    public final Pools.Pool<T> pool;

    public final Factory<T> factory;

    public final Resetter<T> resetter;

    public FactoryPool(Pools.Pool<T> pool,
                       Factory<T> factory, Resetter<T> resetter) {
      this.pool = pool;
      this.factory = factory;
      this.resetter = resetter;
    }

    @Override
    public T acquire() {
      T result = pool.acquire();
      // A null from the wrapped pool is answered with a factory-made instance.
      if (result == null) {
        result = factory.create();
        if (Log.isLoggable(TAG, Log.VERBOSE)) {
          Log.v(TAG, "Created new " + result.getClass());
        }
      }

      // A Poolable's state must be a PoolState.Default, or this cast throws ClassCastException.
      if (result instanceof Poolable) {
        ((PoolState.Default) ((Poolable) result).getState()).inPool = false;
      }
      return result;
    }

    @Override
    public boolean release(T instance) {
      // The flag is set and the instance reset before the wrapped pool is asked to keep it, so
      // both happen even when that call returns false.
      if (instance instanceof Poolable) {
        ((PoolState.Default) ((Poolable) instance).getState()).inPool = true;
      }
      resetter.reset(instance);
      return pool.release(instance);
    }
  }

  private static final String TAG = "FactoryPools";

  public static final Resetter<Object> noopResetter = new Resetter<Object>() {
    @Override
    public void reset(Object object) {
      // Do nothing.
    }
  };

  /**
   * Implement this interface to enable state tracking via {@link PoolState} for
   * {@link FactoryPool}.
   */
  public interface Poolable {
    PoolState getState();
  }
}
