package ui;

import requests.BackendRequest;
import responses.BackendResponse;

import java.io.IOException;

/**
 * One send step of the analytics backend's retrying upload: posts a request and returns the
 * response (MultiActionHandler over a BackendConfig).
 */
public interface ResultListener {
    BackendResponse sendRequest(BackendRequest request) throws IOException;
}
