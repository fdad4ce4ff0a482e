/*
 * Abstract ServiceC base whose constructor gives BinderStub null and transactionCode; subclasses
 * implement ServiceC.
 */
package app.binder;

import app.ipc.BinderStub;

public abstract class BinderStubC extends BinderStub implements ServiceC {
    /**
     * Zero, the same value BinderStubF and BinderStubI use.
     */
    public static final int transactionCode = 0;

    protected BinderStubC() {
        super(null, transactionCode);
    }
}
