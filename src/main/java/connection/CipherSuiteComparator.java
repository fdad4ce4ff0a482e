package connection;

import java.util.Comparator;

/**
 * Orders cipher suite names, treating the "TLS_" and "SSL_" prefixes as equal, so a suite matches
 * whichever of the two names a platform uses for it.
 */
public final class CipherSuiteComparator implements Comparator<String> {
    @Override
    public int compare(String a, String b) {
        int i = 4;
        int limit = Math.min(a.length(), b.length());
        while (i < limit) {
            char charA = a.charAt(i);
            char charB = b.charAt(i);
            if (charA != charB) {
                return charA < charB ? -1 : 1;
            }
            i++;
        }
        int lengthA = a.length();
        int lengthB = b.length();
        if (lengthA != lengthB) {
            return lengthA < lengthB ? -1 : 1;
        }
        return 0;
    }
}
