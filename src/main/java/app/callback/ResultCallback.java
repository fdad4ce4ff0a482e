/*
 * Declares the callback that receives a single ResultEntry when a result is delivered.
 */
package app.callback;

public interface ResultCallback {
    void onResult(ResultEntry result);
}
