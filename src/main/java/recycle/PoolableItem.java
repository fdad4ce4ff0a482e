package recycle;

/**
 * An object that can be given back to an ObjectPool for reuse.
 */
public interface PoolableItem {
}
