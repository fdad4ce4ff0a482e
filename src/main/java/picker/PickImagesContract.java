package picker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.activity.result.contract.ActivityResultContract;

/**
 * Result contract for the system photo picker (API 33 and above), as AndroidX Activity's
 * PickVisualMedia, which the Activity version used here does not have yet. The input is the MIME
 * type to show ("image/*" for images only); the result is the picked item, or null.
 */
public final class PickImagesContract extends ActivityResultContract<String, Uri> {

    @Override
    public Intent createIntent(Context context, String mimeType) {
        Intent intent = new Intent(MediaStore.ACTION_PICK_IMAGES);
        intent.setType(mimeType);
        return intent;
    }

    @Override
    public Uri parseResult(int resultCode, Intent intent) {
        if (resultCode != Activity.RESULT_OK || intent == null) {
            return null;
        }
        return intent.getData();
    }
}
