/*
 * Creates a value lazily on first request and keeps it in the volatile instance field, using
 * double-checked locking so that concurrent callers share one object. getDiskCache builds a
 * file-based disk cache from a context held by the factory. get instead asks the factory, used as
 * a ValueProvider, for the value.
 */
package app.cache.util;

import app.context.ContextHolder;
import app.diskcache.DiskCacheStore;
import app.diskcache.FileDiskCache;
import app.font.loader.LibraryConfig;
import app.support.compat.TypedDelegate;

import java.io.File;
import java.util.concurrent.CopyOnWriteArraySet;

public final class LazyDiskCacheHolder implements ValueProvider {
	public final Object factory;
	public volatile Object instance;


	public LazyDiskCacheHolder(Object diskCacheFactory) {
		this.factory = diskCacheFactory;
	}

	public LazyDiskCacheHolder() {
		this.factory = new CopyOnWriteArraySet<>();
	}

	public DiskCacheStore getDiskCache() {
		if (instance == null) {
			synchronized (this) {
				if (instance == null) {
					TypedDelegate delegate = (TypedDelegate) factory;
					File cacheDir = ((ContextHolder) delegate.value).context.getCacheDir();
					File cacheFile = null;
					// A null cache directory leaves cacheFile null, which sends control to the
					// fallback below.
					if (cacheDir != null) {
						cacheFile = new File(cacheDir, "image_manager_disk_cache");
					}
					// The directory must already exist or be created here; if mkdirs fails, the
					// fallback below is used instead.
					if (cacheFile != null && (cacheFile.isDirectory() || cacheFile.mkdirs())) {
						instance = new FileDiskCache(cacheFile);
					}
				}
				// Falls back when no cache directory is available.
				if (instance == null) {
					instance = new LibraryConfig(15);
				}
			}
		}
		return (DiskCacheStore) instance;
	}

	@Override
	public Object get() {
		if (instance == null) {
			synchronized (this) {
				if (instance == null) {
					Object object = ((ValueProvider) factory).get();
					com.bumptech.glide.util.Preconditions.checkNotNull(object, "Argument must not be null");
					instance = object;
				}
			}
		}
		return instance;
	}
}
