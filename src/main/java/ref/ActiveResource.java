package ref;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;

/**
 * A Glide resource in active use, with the key it was loaded under and the listener told when
 * it is released (as Glide's package-private EngineResource, which code outside Glide's engine
 * package cannot reach).
 */
public final class ActiveResource {

    /** Told when an active resource is released and may go back to the memory cache. */
    public interface ResourceListener {
        void onResourceReleased(Key key, ActiveResource resource);
    }

    private final Resource resource;
    private final boolean isMemoryCacheable;
    private final boolean isRecyclable;
    private final Key key;
    private final ResourceListener listener;

    public ActiveResource(Resource resource, boolean isMemoryCacheable, boolean isRecyclable, Key key, ResourceListener listener) {
        this.resource = resource;
        this.isMemoryCacheable = isMemoryCacheable;
        this.isRecyclable = isRecyclable;
        this.key = key;
        this.listener = listener;
    }

    public Resource getResource() {
        return resource;
    }

    public boolean isMemoryCacheable() {
        return isMemoryCacheable;
    }
}
