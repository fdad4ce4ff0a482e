package connection;

/** Cipher suite name helpers. */
public final class CipherSuites {
    /** Compares suite names ignoring their "TLS_"/"SSL_" prefix. */
    public static final CipherSuiteComparator byName = new CipherSuiteComparator();

    private CipherSuites() {
    }
}
