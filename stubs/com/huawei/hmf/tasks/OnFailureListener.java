package com.huawei.hmf.tasks;

/** Stand-in for the Huawei HMS Core SDK (not served by any registry here): HMS Core is never installed, so tasks only ever fail. */
public interface OnFailureListener {
    void onFailure(Exception e);
}
