/*
 * Abstract ServiceI base whose constructor gives BinderStub null and transactionCode; subclasses
 * implement ServiceI.
 */
package app.binder;

import app.ipc.BinderStub;

public abstract class BinderStubI extends BinderStub implements ServiceI {
    /**
     * Zero, the same value BinderStubC and BinderStubF use.
     */
    public static final int transactionCode = 0;

    protected BinderStubI() {
        super(null, transactionCode);
    }
}
