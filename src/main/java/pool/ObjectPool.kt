package pool

import recycle.PoolableItem

class ObjectPool
/**
 * Constructs an ObjectPool with the specified maximum size for the pool.
 *
 * @param maxSize the maximum size of this pool
 */
(maxSize: Int) {

    /**
     * The array which is used to manage the items in this pool.
     */
    private val pool: Array<Any?>

    /**
     * The current size of this pool. *This value must always be less than or equal to the
     * `pool` length.*
     */
    private var count: Int = 0

    init {
        if (maxSize <= 0) {
            throw IllegalArgumentException("The max pool size must be > 0")
        }

        pool = arrayOfNulls<Any>(maxSize)
    }

    /**
     * Constructs an ObjectPool with a size of `256`.
     */
    constructor() : this(256) {}

    /**
     * Acquires an object from this pool if possible, otherwise returns `null`.
     *
     * @return the object acquired from this pool or `null` if it could not be acquired
     */
    fun acquire(): Any? {
        if (count <= 0) {
            return null
        }

        // Items come off the top of the stack, so the last one released is the first acquired. The
        // slot is cleared so the pool keeps no reference to an item it has handed out.
        val acquired = pool[--count]
        pool[count] = null
        return acquired
    }

    /**
     * Releases an object and returns it to this pool if room allows.
     *
     * @param element the object to return to this pool
     */
    fun release( element: PoolableItem) {
        // When the pool is full the element is dropped and nothing reports it.
        if (count < pool.size) {
            pool[count++] = element
        }
    }

    /**
     *
     * 还回空闲池
     *
     * @return  true：当前池还有空间，并将实例还回；false：当前池没有空闲，没有还回
     *
     * ：同一个实例没有连续对pool进行2次的release释放
     */
    fun releaseIfAbsent(instance :Any):Boolean{

        val size =  count;
        val array = pool
        var  has_free = false

        // Only slots below count can hold items, because acquire nulls every slot it empties. A
        // match here means the same instance is already pooled.
        for (i in 0..size-1){
            if (array[i] === instance){
                has_free = true
                break;
            }
        }

        if (has_free){
            throw  IllegalStateException("Already in the pool!")
        }

        // Unlike release, this reports whether the instance was stored.
        if (count < pool.size){
            pool[count++] = instance
            return true
        }
        return false
    }

}
