package connection;

import java.util.Arrays;

import javax.net.ssl.SSLSocket;

import netutil.NetUtil;

/**
 * What a secure connection may use: whether it is TLS at all, the cipher suites and TLS versions
 * allowed (null allows whatever the socket enables), and whether TLS extensions are used.
 */
public final class TlsSpec {
    public final boolean tls;
    public final boolean tlsExtensions;
    public final String[] cipherSuites;
    public final String[] tlsVersions;

    public TlsSpec(Builder builder) {
        this.tls = builder.tls;
        this.cipherSuites = builder.cipherSuites;
        this.tlsVersions = builder.tlsVersions;
        this.tlsExtensions = builder.tlsExtensions;
    }

    /**
     * Whether the socket can use this spec: it must be TLS, and the socket must enable at least
     * one of its TLS versions and one of its cipher suites (when these are limited).
     */
    public boolean isCompatible(SSLSocket socket) {
        if (!tls) {
            return false;
        }
        if (tlsVersions != null && !NetUtil.hasIntersection(NetUtil.naturalOrder, tlsVersions, socket.getEnabledProtocols())) {
            return false;
        }
        return cipherSuites == null || NetUtil.hasIntersection(CipherSuites.byName, cipherSuites, socket.getEnabledCipherSuites());
    }

    @Override
    public String toString() {
        if (!tls) {
            return "ConnectionSpec()";
        }
        return "ConnectionSpec(cipherSuites=" + (cipherSuites != null ? Arrays.toString(cipherSuites) : "[all enabled]")
                + ", tlsVersions=" + (tlsVersions != null ? Arrays.toString(tlsVersions) : "[all enabled]")
                + ", supportsTlsExtensions=" + tlsExtensions + ")";
    }

    /** Collects the parts of a TlsSpec. */
    public static final class Builder {
        public boolean tls;
        public String[] cipherSuites;
        public String[] tlsVersions;
        public boolean tlsExtensions;

        /** Sets the cipher suites; a TLS spec needs at least one. */
        public Builder cipherSuites(String... suites) {
            if (!tls) {
                throw new IllegalArgumentException("no cipher suites for cleartext connections");
            }
            if (suites.length == 0) {
                throw new IllegalArgumentException("At least one cipher suite is required");
            }
            this.cipherSuites = suites.clone();
            return this;
        }

        /** Sets the TLS versions; a TLS spec needs at least one. */
        public Builder tlsVersions(String... versions) {
            if (!tls) {
                throw new IllegalArgumentException("no TLS versions for cleartext connections");
            }
            if (versions.length == 0) {
                throw new IllegalArgumentException("At least one TLS version is required");
            }
            this.tlsVersions = versions.clone();
            return this;
        }
    }
}
