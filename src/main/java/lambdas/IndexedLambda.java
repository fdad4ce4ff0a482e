package lambdas;

import kotlin.jvm.functions.Function1;

/**
 * A one-argument function picked by kind: 7 tells whether the value is not null.
 */
public final class IndexedLambda implements Function1<Object, Object> {

    public final int kind;

    public IndexedLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 7:
            default:
                return Boolean.valueOf(value != null);
        }
    }
}
