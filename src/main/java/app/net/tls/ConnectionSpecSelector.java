/*
 * Chooses a TLS spec for an SSLSocket and applies it. Specs are tried in list order, starting at
 * nextModeIndex. Each successful call moves that index past the chosen spec, so repeated calls on
 * retry step through later specs. It also records whether any later spec remains usable, and on a
 * fallback attempt it appends TLS_FALLBACK_SCSV to the offered cipher suites.
 */
package app.net.tls;

import java.net.UnknownServiceException;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLSocket;

import connection.CipherSuiteComparator;
import connection.CipherSuites;
import connection.TlsSpec;
import netutil.NetUtil;

public final class ConnectionSpecSelector {
    public final List connectionSpecs;
    /**
     * Set by callers to mark the current attempt as a retry. It is read when deciding whether to
     * append TLS_FALLBACK_SCSV and appears in the failure message.
     */
    public boolean fallback;
    /**
     * Recomputed on each configureSocket call, and true only if some spec after the chosen one is
     * compatible with the same socket.
     */
    public boolean tlsFallbackSupported;
    /**
     * Persists across calls. With specs [A, B, C], if A is incompatible and B compatible, it
     * becomes 2, so the next call starts at C.
     */
    public int nextModeIndex = 0;

    public TlsSpec configureSocket(SSLSocket sSLSocket) throws UnknownServiceException {
        int i = nextModeIndex;
        List list3 = this.connectionSpecs;
        int size = list3.size();
        TlsSpec spec;
        // Find the first remaining spec the socket can use
        while (true) {
            if (i >= size) {
                spec = null;
                break;
            }
            spec = (TlsSpec) list3.get(i);
            if (spec.isCompatible(sSLSocket)) {
                this.nextModeIndex = i + 1;
                break;
            }
            i++;
        }

        // This happens when no spec from nextModeIndex onward fits, including when the list is
        // empty. The index is then left unchanged.
        if (spec == null) {
            throw new UnknownServiceException("Unable to find acceptable protocols. isFallback=" + this.fallback + ", modes=" + list3 + ", supported protocols=" + Arrays.toString(sSLSocket.getEnabledProtocols()));
        } else {
            // The scan resumes just past the chosen spec. In the [A, B, C] example it checks only
            // C.
            int j = this.nextModeIndex;
            boolean fallbackPossible;
            // Check whether a later spec could still be tried
            while (true) {
                if (j >= list3.size()) {
                    fallbackPossible = false;
                    break;
                }

                if (((TlsSpec) list3.get(j)).isCompatible(sSLSocket)) {
                    fallbackPossible = true;
                    break;
                }

                ++j;
            }

            this.tlsFallbackSupported = fallbackPossible;
            boolean fallback = this.fallback;

            // A spec with null suites or versions places no limit, and the socket's enabled list
            // is used as is. Otherwise the enabled list is narrowed by NetUtil.intersect.
            String[] suites = spec.cipherSuites;
            String[] cipherSuites;
            if (suites != null) {
                cipherSuites = sSLSocket.getEnabledCipherSuites();
                cipherSuites = NetUtil.intersect(CipherSuites.byName, cipherSuites, suites);
            } else {
                cipherSuites = sSLSocket.getEnabledCipherSuites();
            }

            String[] protocols = spec.tlsVersions;
            String[] tlsVersions;
            if (protocols != null) {
                String[] enabledProtocols = sSLSocket.getEnabledProtocols();
                tlsVersions = NetUtil.intersect(NetUtil.naturalOrder, enabledProtocols, protocols);
            } else {
                tlsVersions = sSLSocket.getEnabledProtocols();
            }

            // The marker is looked up among the supported suites, not the enabled ones, because it
            // is normally not enabled. Matching uses CipherSuites.byName.
            String[] supportedCipherSuites = sSLSocket.getSupportedCipherSuites();
            CipherSuiteComparator comparator = CipherSuites.byName;
            int length = supportedCipherSuites.length;
            int index = 0;

            while (true) {
                if (index >= length) {
                    index = -1;
                    break;
                }

                if (comparator.compare(supportedCipherSuites[index], "TLS_FALLBACK_SCSV") == 0) {
                    break;
                }

                ++index;
            }

            // On a fallback attempt, signal it with TLS_FALLBACK_SCSV if the socket supports it
            if (fallback && index != -1) {
                String scsv = supportedCipherSuites[index];
                String[] expanded = new String[cipherSuites.length + 1];
                System.arraycopy(cipherSuites, 0, expanded, 0, cipherSuites.length);
                expanded[expanded.length - 1] = scsv;
                cipherSuites = expanded;
            }

            // The builder starts from the chosen spec's fields, then receives the narrowed suite
            // and version arrays that are actually applied.
            TlsSpec.Builder builder = new TlsSpec.Builder();
            builder.tls = spec.tls;
            builder.cipherSuites = suites;
            builder.tlsVersions = protocols;
            builder.tlsExtensions = spec.tlsExtensions;
            builder.cipherSuites(cipherSuites);
            builder.tlsVersions(tlsVersions);
            TlsSpec applied = new TlsSpec(builder);
            // A null array leaves the socket's current setting unchanged.
            String[] appliedVersions = applied.tlsVersions;
            if (appliedVersions != null) {
                sSLSocket.setEnabledProtocols(appliedVersions);
            }

            String[] appliedSuites = applied.cipherSuites;
            if (appliedSuites != null) {
                sSLSocket.setEnabledCipherSuites(appliedSuites);
            }

            // The original spec is returned rather than the narrowed one, so callers see the spec
            // as configured in the list.
            return spec;
        }
    }

    public ConnectionSpecSelector(List<TlsSpec> list) {
        this.connectionSpecs = list;
    }
}
