package app.iap;

/**
 * Result of a Huawei in-app purchase request: the request's result object, or the failure.
 */
public interface IapCallback {
    void onSuccess(Object result);

    void handleError(Exception e);
}
