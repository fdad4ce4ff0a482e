package instance;

import kotlin.LazyKt;

/**
 * A single shared object, made the first time it is asked for (SlideOverlayHelper.getSharedInstance).
 */
public final class SharedInstance {
    public static final Object lazyHolder = LazyKt.lazy(SharedInstance::new);
}
