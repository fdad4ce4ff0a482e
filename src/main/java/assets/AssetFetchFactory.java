package assets;

import android.content.res.AssetManager;

import com.bumptech.glide.load.data.DataFetcher;

/** Makes the fetcher that reads one file out of the app's assets. */
public interface AssetFetchFactory {
    DataFetcher<?> createDataFetcher(AssetManager manager, String path);
}
