package com.ou.android.network;

import java.net.URI;
import java.net.URISyntaxException;

/**
 * Where the app's server calls go. The app's own server can't be had: Local sends every URL whose host
 * is one of the app's server hosts (they end in ".example") to the stub server at localBaseUrl,
 * keeping path and query. localBaseUrl is the system property "speedword.server" (a base URL such as
 * "http://127.0.0.1:8080") or, without it, the stub server's default address on this machine;
 * useLocal changes it. Production leaves every URL as written in the code.
 */
public enum ServerEnvironment {
    Production,
    Local;

    public static volatile ServerEnvironment current;
    public static volatile String localBaseUrl;
    /** The stub server's default address (stubs/server, started by build/start.sh). */
    public static final String DEFAULT_LOCAL_BASE_URL = "http://127.0.0.1:8080";

    static {
        String configured = System.getProperty("speedword.server");
        localBaseUrl = configured != null && configured.length() != 0 ? configured : DEFAULT_LOCAL_BASE_URL;
        current = Local;
    }

    public static void useLocal(String baseUrl) {
        localBaseUrl = baseUrl;
        current = Local;
    }

    public static boolean isAppServer(String url) {
        try {
            String host = new URI(url).getHost();
            return host != null && (host.endsWith(".example") || host.equals("example"));
        } catch (URISyntaxException e) {
            return false;
        }
    }

    /** The URL to call for a server URL of the code under the current environment. */
    public static String resolve(String url) {
        if (current != Local || localBaseUrl == null || !isAppServer(url)) {
            return url;
        }
        try {
            URI uri = new URI(url);
            String base = localBaseUrl.endsWith("/") ? localBaseUrl.substring(0, localBaseUrl.length() - 1) : localBaseUrl;
            String path = uri.getRawPath() == null ? "" : uri.getRawPath();
            String query = uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery();
            return base + path + query;
        } catch (URISyntaxException e) {
            return url;
        }
    }
}
