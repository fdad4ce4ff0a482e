/*
 * Serves file sharing and dialog links for one activity, with the branch chosen by mode. Mode 0
 * shares an exported CSV file. Modes 1 and 4 set up a dialog message so tapped links come back
 * into a new LinkHandler, mode 3 for mode 1 and mode 5 for mode 4. Mode 3 and the default open the
 * web page that matches the tapped link's text, and mode 2 finishes the activity.
 */
package garranix;

import kotlin.Unit;

import dialogs.MaterialDialogBuilder;
import com.afollestad.materialdialogs.internal.message.LinkTransformationMethod;
import com.afollestad.materialdialogs.message.DialogMessageSettings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import app.text.detect.CountryRegistry;

import com.bumptech.glide.AppSettings;

import com.ou.speedword.R;
import com.ou.speedword.app.ate.TEApplication;
import com.ou.speedword.root.setting.member.HwMemberActivity;

import functions.Callback;

import intrinsics.KotlinIntrinsics;

import java.io.File;

public final class LinkHandler implements Callback {
    public final int mode;
    public final Activity activity;

    public LinkHandler(Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override // functions.Callback
    public final Object invoke(Object obj) {
        Unit unitValue = Unit.INSTANCE;
        Activity activity = this.activity;
        switch (mode) {
            case 0:
                String path = (String) obj;
                // A null path means there is no file to share, so nothing happens.
                if (path != null) {
                    File file = new File(path);
                    Intent intent = new Intent();
                    Uri uri = Build.VERSION.SDK_INT >= 24 ? FileProvider.getUriForFile(activity, activity.getPackageName() + ".android7.fileprovider", file) : Uri.fromFile(file);
                    intent.setAction("android.intent.action.SEND");
                    intent.setType("text/comma-separated-values");
                    intent.putExtra("android.intent.extra.STREAM", uri);
                    Context context = TEApplication.appContext;
                    String string = AppSettings.getAppContext().getString(R.string.export_operation_share);
                    KotlinIntrinsics.checkNotNull(string);
                    // The chooser, titled with the share label, lets the user pick the receiving
                    // app.
                    activity.startActivity(Intent.createChooser(intent, string));
                    return unitValue;
                }
                return unitValue;
            case 1:
                DialogMessageSettings settings = (DialogMessageSettings) obj;
                KotlinIntrinsics.checkParameterNotNull(settings, "$this$message");
                // Taps on links in this message are routed to mode 3, which handles the terms and
                // privacy links.
                LinkHandler linkHandler = new LinkHandler(activity, 3);
                // html(null) renders the message as HTML without a click callback; the
                // transformation installed below supplies the link handling.
                settings.html(null);
                LinkTransformationMethod transformation = new LinkTransformationMethod((kotlin.jvm.functions.Function1) linkHandler);
                TextView textView = settings.getMessageTextView();
                textView.setTransformationMethod(transformation);
                // Without LinkMovementMethod, taps would not reach the link spans at all.
                textView.setMovementMethod(LinkMovementMethod.getInstance());
                // Sets the 1.0 multiplier both through the settings and directly on the text view.
                settings.lineSpacing(1.0f);
                textView.setLineSpacing(0.0f, 1.0f);
                return unitValue;
            case 2:
                KotlinIntrinsics.checkParameterNotNull((MaterialDialogBuilder) obj, "it");
                // Finishes the dialog's host activity; the dialog argument only has to be
                // non-null.
                activity.finish();
                return unitValue;
            case 3:
                String link = (String) obj;
                KotlinIntrinsics.checkParameterNotNull(link, "link");
                // Links are matched by their visible text against localized strings, so the anchor
                // text in the message must equal these resources exactly; other text is ignored.
                if (link.equals(activity.getString(R.string.settings_terms))) {
                    CountryRegistry.openWebPage(activity, link, "http://www.wordbook.example/others/app/zh/terms.html", false);
                    return unitValue;
                }
                if (link.equals(activity.getString(R.string.settings_privacy))) {
                    CountryRegistry.openWebPage(activity, link, "http://www.wordbook.example/others/app/zh/privacy.html", false);
                    return unitValue;
                }
                return unitValue;
            case 4:
                DialogMessageSettings memberSettings = (DialogMessageSettings) obj;
                int memberState = HwMemberActivity.DEFAULT_STATE;
                KotlinIntrinsics.checkParameterNotNull(memberSettings, "$this$message");
                // Member dialog links go to the default branch, which handles only the
                // subscription-terms link.
                LinkHandler memberLinkHandler = new LinkHandler(activity, 5);
                memberSettings.html(null);
                LinkTransformationMethod memberTransformation = new LinkTransformationMethod((kotlin.jvm.functions.Function1) memberLinkHandler);
                TextView memberTextView = memberSettings.getMessageTextView();
                memberTextView.setTransformationMethod(memberTransformation);
                memberTextView.setMovementMethod(LinkMovementMethod.getInstance());
                // Uses a 1.2 multiplier, looser than mode 1's 1.0.
                memberSettings.lineSpacing(1.2f);
                memberTextView.setLineSpacing(0.0f, 1.2f);
                return unitValue;
            default:
                String subscriptionLink = (String) obj;
                int subscriptionState = HwMemberActivity.DEFAULT_STATE;
                KotlinIntrinsics.checkParameterNotNull(subscriptionLink, "link");
                // Any link other than the subscription-terms text does nothing.
                if (subscriptionLink.equals(activity.getString(R.string.auto_subscription_terms_of_use))) {
                    CountryRegistry.openWebPage(activity, subscriptionLink, "http://www.wordbook.example/others/app/zh/terms_subscription.html", false);
                    return unitValue;
                }
                return unitValue;
        }
    }
}
