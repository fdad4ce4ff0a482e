package qq;

import com.tencent.tauth.Tencent;

/**
 * Holds the QQ SDK instance that ComponentProvider 10 creates.
 */
public final class TencentHolder {
    public Tencent tencent;
}
