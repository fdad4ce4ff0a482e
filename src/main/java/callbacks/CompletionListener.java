package callbacks;

import app.util.Task;

/** Told once a task has completed, successfully or with an exception. */
public interface CompletionListener {
    void onComplete(Task task);
}
