package androidx.viewpager2.widget;

import com.ou.speedword.root.test.running.TestRunningActivity;

import quizui.PauseCallback;

import audit.TextAuditCallback;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

import kotlin.jvm.functions.Function3;

/**
 * The app's own callback holder (despite the package), its work picked by kind (a) on target (b):
 * 20: the choice test's pause overlay (continue resumes the timers, quit leaves the test);
 * 29: the COS reply of the login avatar audit, handed on like a text audit's (b: the handler).
 */
public final class j_2 implements PauseCallback, CosXmlResultListener {
    public final int a;
    public final Object b;

    public j_2(int kind, Object target) {
        this.a = kind;
        this.b = target;
    }

    @Override
    public final void onContinue() {
        switch (this.a) {
            case 20:
                ((TestRunningActivity) this.b).resumeTimers();
                return;
            default:
                throw new IllegalStateException("j_2 kind " + this.a + " is no pause callback");
        }
    }

    @Override
    public final void onQuit() {
        switch (this.a) {
            case 20:
                ((TestRunningActivity) this.b).finish();
                return;
            default:
                throw new IllegalStateException("j_2 kind " + this.a + " is no pause callback");
        }
    }

    @Override
    public final void onSuccess(CosXmlRequest request, CosXmlResult result) {
        if (this.a != 29) {
            throw new IllegalStateException("j_2 kind " + this.a + " is no COS result listener");
        }
        new TextAuditCallback((Function3) this.b).onSuccess(request, result);
    }

    @Override
    public final void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
        if (this.a != 29) {
            throw new IllegalStateException("j_2 kind " + this.a + " is no COS result listener");
        }
        new TextAuditCallback((Function3) this.b).onFail(request, clientException, serviceException);
    }
}
