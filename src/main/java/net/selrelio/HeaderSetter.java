/*
 * Kotlin two-argument function that writes one header, given as name and value, onto the held
 * HttpURLConnection and returns Unit.
 */
package net.selrelio;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import java.net.HttpURLConnection;

public final class HeaderSetter extends Lambda implements Function2 {
    // 0 replaces the header, any other value appends it.
    public final int kind;
    public final HttpURLConnection connection;

    public HeaderSetter(HttpURLConnection connection, int kind) {
        // Arity 2 tells Kotlin's Lambda base how many arguments invoke takes.
        super(2);
        this.kind = kind;
        this.connection = connection;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        HttpURLConnection connection = this.connection;
        switch (i) {
            case 0: {
                // Both arguments are cast to String, so any other type throws ClassCastException;
                // HttpURLConnection rejects header changes with IllegalStateException once
                // connected.
                String name = (String) obj;
                String value = (String) obj2;
                connection.setRequestProperty(name, value);
                return Unit.INSTANCE;
            }
            default: {
                String name = (String) obj;
                String value = (String) obj2;
                connection.addRequestProperty(name, value);
                return Unit.INSTANCE;
            }
        }
    }
}
