/*
 * Builds the COS client used for uploads and downloads. The constructor decodes the secret id and
 * key through SecretDecoder and configures HTTPS in region ap-shanghai. It wraps the credentials
 * in a short-lived credential provider and creates the CosXmlSimpleService from the given Context.
 */
package app.cloud2;

import app.util.collect.CollectionUtils;
import app.util.collect.Defaults;

import app.security.SecretDecoder;

import common.Checks;

import android.content.Context;

import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.CosXmlSimpleService;
import com.tencent.qcloud.core.auth.ShortTimeCredentialProvider;

import app.components.ProviderFactory;

public final class CosStorageClient {
    public static final Object lazyInstance;
    public final Context context;
    public final CosXmlSimpleService cosXmlService;

    static {
        // Created once at class initialization, independent of any CosStorageClient instance.
        lazyInstance = Checks.lazy(new ProviderFactory(9));
    }

    public CosStorageClient(Context context) {
        this.context = context;
        SecretDecoder decoder = SecretDecoder.instance;
        String id = decoder.decodeSecret("cos_secret_id", "laSYXSFhiYSO0YAnqRFdzz6Kl");
        String key = decoder.decodeSecret("cos_secret_key", "kttx7H3FxJiR3Yza1A9AiB=");
        CosXmlServiceConfig config = new CosXmlServiceConfig.Builder().setRegion("ap-shanghai").setDebuggable(true).isHttps(true).builder();
        // Signing keys are derived from these credentials with a 300-second duration, so each
        // signature expires and must be regenerated.
        ShortTimeCredentialProvider provider = new ShortTimeCredentialProvider(id, key, 300L);
        this.cosXmlService = new CosXmlSimpleService(context, config, provider);
        CollectionUtils.prepare(Defaults.instance);
    }
}
