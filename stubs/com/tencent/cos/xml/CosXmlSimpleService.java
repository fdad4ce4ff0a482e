/* Stand-in for the Tencent COS Android SDK (not served by any registry): the members the app calls.
 * Objects are stored and fetched over HTTP at CosXmlSimpleService.endpoint() (the project's stub server:
 * PUT stores the request body as object bucket/key, GET returns it). */
package com.tencent.cos.xml;

import android.content.Context;

import com.tencent.qcloud.core.auth.ShortTimeCredentialProvider;

public class CosXmlSimpleService {
    /** System property that points the stand-in at the stub server's object store. */
    public static final String ENDPOINT_PROPERTY = "cos.stub.endpoint";
    public static final String DEFAULT_ENDPOINT = "http://127.0.0.1:8080/cos";

    protected final Context context;
    protected final CosXmlServiceConfig config;
    protected final ShortTimeCredentialProvider credentialProvider;

    public CosXmlSimpleService(Context context, CosXmlServiceConfig config, ShortTimeCredentialProvider credentialProvider) {
        this.context = context;
        this.config = config;
        this.credentialProvider = credentialProvider;
    }

    /**
     * Base URL of the object store: objects live at endpoint/bucket/key. The system property
     * cos.stub.endpoint wins; otherwise the app's stub server (ServerEnvironment.localBaseUrl) + "/cos";
     * otherwise DEFAULT_ENDPOINT.
     */
    public String endpoint() {
        String endpoint = System.getProperty(ENDPOINT_PROPERTY);
        if (endpoint == null || endpoint.length() == 0) {
            String server = com.ou.android.network.ServerEnvironment.localBaseUrl;
            endpoint = server != null && server.length() != 0
                    ? (server.endsWith("/") ? server.substring(0, server.length() - 1) : server) + "/cos"
                    : DEFAULT_ENDPOINT;
        }
        return endpoint.endsWith("/") ? endpoint.substring(0, endpoint.length() - 1) : endpoint;
    }

    public String getObjectUrl(String bucket, String cosPath) {
        String key = cosPath.startsWith("/") ? cosPath.substring(1) : cosPath;
        return endpoint() + "/" + bucket + "/" + key;
    }
}
