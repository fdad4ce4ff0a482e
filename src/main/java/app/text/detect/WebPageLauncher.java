package app.text.detect;

import android.app.Activity;

/**
 * Opens a web page for the about and agreement rows: in the app's web screen with the given title,
 * or in the browser when external is true.
 */
public final class WebPageLauncher {
    private WebPageLauncher() {
    }

    public static void open(Activity activity, String title, String url, boolean external) {
        CountryRegistry.openWebPage(activity, title, url, external);
    }
}
