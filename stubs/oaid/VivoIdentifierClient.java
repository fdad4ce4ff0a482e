package oaid;

/**
 * Stand-in for the Vivo device-identifier (OAID) SDK's client state (not served by any registry):
 * the database object that queries the Vivo ID provider, the last query's result and the lock a
 * waiting caller sleeps on until the query thread stores that result.
 */
public final class VivoIdentifierClient {
    public static VivoIdentifierDatabase database;
    public static volatile String queryResult;
    public static final Object lock = new Object();

    private VivoIdentifierClient() {
    }
}
