/*
 * Turns one single-argument callback into one of three behaviours, chosen by the mode field. Mode
 * 0 turns a parsed word list into a new Book and posts the next import step. Mode 1 records
 * privacy consent and continues the consent flow. Any other mode dismisses a dialog and runs a
 * follow-up task. The subject and detail slots are cast back per mode, so each creator must pass
 * the types its mode expects, and every branch returns Unit.
 */
package garranix;

import kotlin.Unit;

import dialogs.MaterialDialogBuilder;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatActivity;

import app.book.Book;
import app.components.QuotaManager;
import app.components.TranslationSettings;
import app.download.LocalePair;
import app.tabs.MultiActionTask;
import app.text.detect.Analytics;
import app.util.support.AppUtils;

import com.android.billingclient.api.MainThreadRunner;

import com.bumptech.glide.AppSettings;

import com.ou.speedword.app.ate.TEApplication;
import com.ou.speedword.root.setting.member.HwMemberActivity;

import consent.ConsentAction;

import functions.Callback;

import prompt.PrivacyPrompt;

import tasks.TaskRunnable;

import intrinsics.KotlinIntrinsics;

import java.util.Collection;
import java.util.List;

public final class ActionCallback implements Callback {
    public final int mode;
    public final Object subject;
    public final Object detail;

    /**
     * Argument order is subject, mode, detail, unlike the field order. For example, ImportFileTask
     * passes the base file name as subject, 0 as mode and the activity as detail.
     */
    public ActionCallback(Object subject, int mode, Object detail) {
        this.mode = mode;
        this.subject = subject;
        this.detail = detail;
    }

    @Override // functions.Callback
    public final Object invoke(Object obj) {
        int mode = this.mode;
        Unit unitValue = Unit.INSTANCE;
        Object detail = this.detail;
        Object subject = this.subject;
        switch (mode) {
            case 0:
                List list = (List) obj;
                KotlinIntrinsics.checkParameterNotNull(list, "words");
                // The book is created only when the quota check accepts the word count. Otherwise
                // the list is dropped and nothing is logged, and the call still returns Unit.
                if (QuotaManager.checkWordCountLimit(com.bumptech.glide.c_2.C(), ((Collection) list).size())) {
                    Book book = new Book();
                    book.bookName = (String) subject;
                    // The book type is the current language pair's code, so a pair must be set;
                    // checkNotNull throws when none is.
                    LocalePair pair = AppUtils.getTranslationSettings().getLanguagePair();
                    KotlinIntrinsics.checkNotNull(pair);
                    book.bookType = pair.toCode();
                    book.setWords(list);
                    // Hands the list, book and activity to ImportCallback mode 1 on the main
                    // thread, which shows the imported-count toast and opens the book editor.
                    MainThreadRunner.post(new TaskRunnable(new ImportCallback(list, book, (AppCompatActivity) detail, 1), 4));
                    Analytics.logEvent("wordsImportSucceed");
                    return unitValue;
                }
                return unitValue;
            case 1:
                KotlinIntrinsics.checkParameterNotNull((MaterialDialogBuilder) obj, "it");
                Context appContext = TEApplication.appContext;
                // commit writes the consent flag synchronously, so it is stored before the dialog
                // closes and the consent action proceeds.
                SharedPreferences sharedPreferences = AppSettings.getAppContext().getSharedPreferences("Privacy_Setting", 0);
                if (sharedPreferences != null) {
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putBoolean("Agreed0001", true);
                    edit.commit();
                }
                ((MaterialDialogBuilder) subject).dismiss();
                ((ConsentAction) detail).proceed();
                return unitValue;
            default:
                // Reached for every mode other than 0 and 1; subject must be the dialog and detail
                // a MultiActionTask.
                MaterialDialogBuilder dialog = (MaterialDialogBuilder) obj;
                int memberState = HwMemberActivity.DEFAULT_STATE;
                KotlinIntrinsics.checkParameterNotNull(dialog, "it");
                ((MaterialDialogBuilder) subject).dismiss();
                ((MultiActionTask) detail).invoke();
                return unitValue;
        }
    }

    /**
     * Fixes mode 1, with the dialog as subject and the consent action as detail.
     */
    public ActionCallback(PrivacyPrompt privacyPrompt, MaterialDialogBuilder materialDialogBuilder, ConsentAction consentAction) {
        this.mode = 1;
        this.subject = materialDialogBuilder;
        this.detail = consentAction;
    }
}
