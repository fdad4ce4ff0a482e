/*
 * Abstract ServiceF base whose constructor gives BinderStub null and transactionCode; subclasses
 * implement ServiceF.
 */
package app.binder;

import app.ipc.BinderStub;

public abstract class BinderStubF extends BinderStub implements ServiceF {
    /**
     * Zero, the same value BinderStubC and BinderStubI use.
     */
    public static final int transactionCode = 0;

    protected BinderStubF() {
        super(null, transactionCode);
    }
}
