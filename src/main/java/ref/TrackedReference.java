package ref;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/**
 * Weak reference to an active resource, queued when the resource is collected, keeping its key
 * and, for a memory-cacheable resource, the underlying resource so it can be cached again.
 */
public final class TrackedReference extends WeakReference<ActiveResource> {
    public final Key key;
    public final boolean isCacheable;
    /** Cleared when the entry is replaced, so a later clean-up delivers nothing. */
    public Resource resource;

    public TrackedReference(Key key, ActiveResource referent, ReferenceQueue queue) {
        super(referent, queue);
        this.key = key;
        this.isCacheable = referent.isMemoryCacheable();
        this.resource = referent.isMemoryCacheable() ? referent.getResource() : null;
    }
}
