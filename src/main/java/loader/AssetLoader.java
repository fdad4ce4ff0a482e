package loader;

import android.content.res.AssetManager;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;

import java.io.IOException;

import assets.AssetFetchFactory;

/**
 * Loads a file of the app's assets. The model is a string whose asset path starts at pathStart
 * (0 when the model is the path itself); the data is what the factory's fetcher gives.
 */
public final class AssetLoader implements DataLoader {
    public final AssetManager assets;
    public final int pathStart;
    public final AssetFetchFactory factory;

    public AssetLoader(AssetManager assets, int pathStart, AssetFetchFactory factory) {
        this.assets = assets;
        this.pathStart = pathStart;
        this.factory = factory;
    }

    @Override
    public Object load(Object model) throws IOException {
        String path = model.toString().substring(pathStart);
        @SuppressWarnings("unchecked")
        DataFetcher<Object> fetcher = (DataFetcher<Object>) factory.createDataFetcher(assets, path);
        Object[] result = new Object[1];
        Exception[] failure = new Exception[1];
        // Asset fetchers answer before loadData returns.
        fetcher.loadData(Priority.NORMAL, new DataFetcher.DataCallback<Object>() {
            @Override
            public void onDataReady(Object data) {
                result[0] = data;
            }

            @Override
            public void onLoadFailed(Exception e) {
                failure[0] = e;
            }
        });
        if (failure[0] != null) {
            throw new IOException("Failed to load asset " + path, failure[0]);
        }
        return result[0];
    }
}
