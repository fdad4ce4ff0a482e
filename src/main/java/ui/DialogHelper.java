package ui;

import app.text.detect.ToastHelper;

/**
 * Short messages to the user (shown as toasts, see ToastHelper).
 */
public final class DialogHelper {
    private DialogHelper() {
    }

    public static void showMessage(String message) {
        ToastHelper.showMessage(message);
    }

    public static void showMessageRes(int resId) {
        ToastHelper.showMessageRes(resId);
    }
}
