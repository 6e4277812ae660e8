/*
 * Pool bookkeeping for poolable objects: Default's public flag is set on release and cleared on
 * acquire.
 */
package app.pool.factory;

/**
 * The pool state of a {@link FactoryPools.Poolable}.
 */
public abstract class PoolState {

  public static final class Default extends PoolState {
    /** Whether the instance is held by its pool. */
    public boolean inPool;
  }
}
