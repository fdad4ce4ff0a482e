package disposables;

import disposable.QueueBase;

/**
 * The result of scheduling work that will never run: disposing it does nothing.
 */
public enum EmptyDisposable implements QueueBase {
    INSTANCE;

    @Override
    public void dispose() {
    }
}
