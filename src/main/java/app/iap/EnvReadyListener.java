/*
 * Passes both outcomes to the same onEnvReady: null on success and the exception on failure. So
 * the check tells them apart only by null, and the success result itself is dropped.
 */
package app.iap;

import com.bumptech.glide.manager.r_2;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hms.iap.entity.IsEnvReadyResult;

/** Hands both outcomes of IapClient.isEnvReady to the screen's environment check (r_2). */
public final class EnvReadyListener implements OnSuccessListener<IsEnvReadyResult>, OnFailureListener {
    public final r_2 check;

    public EnvReadyListener(r_2 check) {
        this.check = check;
    }

    @Override
    public void onSuccess(IsEnvReadyResult result) {
        check.onEnvReady(null);
    }

    @Override
    public void onFailure(Exception e) {
        check.onEnvReady(e);
    }
}
