package polly;

import androidx.slidingpanelayout.widget.d_2;

import app.components.ProviderFactory;

import common.Checks;

/**
 * Text-to-speech setup: holds the sound downloader (with its Polly presigning client), built by
 * ProviderFactory 2.
 */
public final class PollyConfig {
    public static final Object instance = Checks.lazy(new ProviderFactory(2));

    public d_2 presigner;

    public static PollyConfig get() {
        return (PollyConfig) ((kotlin.Lazy) instance).getValue();
    }

    public final d_2 getSoundDownloader() {
        return presigner;
    }
}
