package picker;

import android.content.Context;
import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.coverage.AgentController;
import kotlin.jvm.functions.Function1;

/**
 * Receives the image picked through an AgentController's photo picker (kind 0: the content
 * chooser, kind 1: the system photo picker), copies it into the app's cache and passes the file
 * path to the controller's listeners function. Nothing is passed on when nothing was picked.
 */
public final class PickerCallback implements ActivityResultCallback<Uri> {
    public final AgentController controller;
    public final int kind;

    public PickerCallback(AgentController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Uri uri) {
        if (uri == null) {
            return;
        }
        Context context = (Context) controller.context;
        File file = new File(context.getCacheDir(), "picked_image");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return;
            }
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        ((Function1) controller.listeners).invoke(file.getAbsolutePath());
    }
}
