package fragment;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import app.download.LocaleRegistry;
import app.download.SupportedLocale;
import app.navigation.BaseActivity;
import app.navigation.NavigationFragment;

import java.util.List;

/**
 * Base of the two pages of the language screen (target language first, then the language the
 * words are translated from). datas lists every supported language; targetLocale and fromLocale
 * start from the page's arguments KEY_LANG_TARGET_VALUE and KEY_LANG_FROM_VALUE (language tags)
 * and follow the user's choice. Kotlin callers also use the names languages, targetLanguage and
 * fromLanguage for them.
 */
public abstract class BaseLanguageFragment<T extends ViewBinding> extends NavigationFragment<T> {
    public List datas = LocaleRegistry.getAll();
    public SupportedLocale targetLocale;
    public SupportedLocale fromLocale;

    public abstract ViewBinding createBinding();

    @Override
    @SuppressWarnings("unchecked")
    public final T inflateBinding() {
        return (T) createBinding();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            String target = arguments.getString("KEY_LANG_TARGET_VALUE");
            if (target != null) {
                targetLocale = LocaleRegistry.fromTag(target);
            }
            String from = arguments.getString("KEY_LANG_FROM_VALUE");
            if (from != null) {
                fromLocale = LocaleRegistry.fromTag(from);
            }
        }
    }

    @SuppressWarnings("unchecked")
    public final List<SupportedLocale> getLanguages() {
        return (List<SupportedLocale>) datas;
    }

    public final SupportedLocale getTargetLanguage() {
        return targetLocale;
    }

    public final void setTargetLanguage(SupportedLocale language) {
        targetLocale = language;
    }

    public final SupportedLocale getFromLanguage() {
        return fromLocale;
    }

    public final void setFromLanguage(SupportedLocale language) {
        fromLocale = language;
    }

    /** The language pair has been chosen and saved: the language screen closes. */
    public void onLanguageChanged() {
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).finishWithTransition();
        } else if (activity != null) {
            activity.finish();
        }
    }
}
