/*
 * Runs one deferred step chosen by mode, and each step returns Unit. Mode 0 shows a confirmation
 * dialog for reading a shared file. Mode 1 finishes a word import by reporting the count and
 * opening the new book for editing. Modes 2 to 4 and the default turn Tencent COS client or
 * service exceptions into a failure result for a waiting callback. WordFileImporter posts mode 0
 * and ActionCallback posts mode 1, both on the main thread through TaskRunnable. The three untyped
 * slots are cast per mode, so callers must match the types each branch expects.
 */
package garranix;

import format.MessageFormatter;

import kotlin.Unit;

import android.content.Context;
import app.util.collect.ListUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import app.font.loader.LibraryConfig;
import app.coverage.AgentController;
import app.book.Book;
import app.cloud.ArchiveExtractTask;
import app.account.share.AuditCheckCallback;
import app.text.detect.ToastHelper;

import com.bumptech.glide.AppSettings;
import com.bumptech.glide.CommonUtils;

import com.ou.speedword.R;
import com.ou.speedword.app.ate.TEApplication;
import com.ou.speedword.root.mybook.add.CreateBookActivity;
import com.ou.speedword.root.mybook.add.CreateBookNavigator;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;

import functions.Function3;

import intrinsics.KotlinIntrinsics;

import dialog.ActionItem;
import dialog.ConfirmDialogFragment;

import strings.IndexMessages;

import app.audit.Language;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public final class ImportCallback implements app.functions.Function0 {
    public final int mode;
    public final Object subject;
    public final Object target;
    public final Object detail;

    /**
     * Argument order is subject, detail, target, mode. For example, mode 1 receives the word list,
     * the book and the activity in that order.
     */
    public ImportCallback(Object subject, Object detail, Object target, int mode) {
        this.mode = mode;
        this.subject = subject;
        this.detail = detail;
        this.target = target;
    }

    @Override // app.functions.Function0
    public final Object invoke() {
        String failureMessage;
        String errorMessage;
        int mode = this.mode;
        Unit unitValue = Unit.INSTANCE;
        Object target = this.target;
        Object detail = this.detail;
        Object subject = this.subject;
        switch (mode) {
            case 0:
                ActionItem actionItem = (ActionItem) subject;
                // The one action item, which carries the ImportFileTask, becomes the dialog's only
                // choice.
                List items = ListUtils.listOf(actionItem);
                Object libraryConfig = ConfirmDialogFragment.Companion;
                String message = (String) detail;
                AppCompatActivity activity = (AppCompatActivity) target;
                libraryConfig.getClass();
                AgentController agentController = new AgentController(9);
                Context context = TEApplication.appContext;
                // The OK label and the message, which is the file name passed by WordFileImporter,
                // are set on the controller before it is shown.
                agentController.handler = MessageFormatter.getString(R.string.ok);
                agentController.listeners = message;
                agentController.setPayload(items);
                // The target must be an AppCompatActivity still able to host fragments.
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                KotlinIntrinsics.checkExpressionNotNull(fragmentManager, "getSupportFragmentManager(...)");
                agentController.showDialog(fragmentManager);
                return unitValue;
            case 1:
                // Closes the loading indicator before the result is reported.
                CommonUtils.dismissLoading();
                // The format argument is the number of words read; a list of 42 words fills the
                // count placeholder with 42.
                Object[] formatArgs = {Integer.valueOf(((Collection) ((List) subject)).size())};
                Context appContext = TEApplication.appContext;
                String string = AppSettings.getAppContext().getString(R.string.import_operation_done, Arrays.copyOf(formatArgs, formatArgs.length));
                KotlinIntrinsics.checkNotNull(string);
                ToastHelper.showMessage(string);
                Number number = ((Book) detail).bookId;
                // When bookId is null, only the toast is shown and no editor opens.
                if (number != null) {
                    CreateBookNavigator.start((AppCompatActivity) target, number.intValue(), CreateBookActivity.Style.Edit);
                    return unitValue;
                }
                return unitValue;
            case 2:
                CosXmlClientException clientException = (CosXmlClientException) subject;
                CosXmlServiceException serviceException = (CosXmlServiceException) detail;
                // The client exception is printed in preference to the service one. The message
                // passed to the extract task, along with false and a null second argument, comes
                // only from the service exception's localized message, or is null when there is
                // none.
                if (clientException != null) {
                    clientException.printStackTrace();
                } else if (serviceException != null) {
                    serviceException.printStackTrace();
                }
                ((ArchiveExtractTask) target).invoke(Boolean.FALSE, null, IndexMessages.concat("download onFail: ", serviceException != null ? serviceException.getLocalizedMessage() : null));
                return unitValue;
            case 3:
                Boolean failed = Boolean.FALSE;
                Language language = Language.Unknown;
                // Unlike mode 2, the client exception sits in detail and the service exception in
                // target, and subject holds the callback.
                CosXmlClientException clientError = (CosXmlClientException) detail;
                // Prefers the client exception's message and falls back to the service exception's
                // message when the client one is absent or has none, leaving null if both are
                // missing. The callback then gets false, Language.Unknown and that message.
                if (clientError == null || (errorMessage = clientError.getMessage()) == null) {
                    CosXmlServiceException serviceError = (CosXmlServiceException) target;
                    errorMessage = serviceError != null ? serviceError.getMessage() : null;
                }
                ((Function3) subject).invoke(failed, language, errorMessage);
                return unitValue;
            // Same message choice and slot layout as mode 3, but the result goes to an
            // AuditCheckCallback instead of a generic Function3.
            case 4:
                Boolean failure = Boolean.FALSE;
                Language unknownLanguage = Language.Unknown;
                CosXmlClientException clientFailure = (CosXmlClientException) detail;
                if (clientFailure == null || (failureMessage = clientFailure.getMessage()) == null) {
                    CosXmlServiceException serviceFailure = (CosXmlServiceException) target;
                    failureMessage = serviceFailure != null ? serviceFailure.getMessage() : null;
                }
                ((AuditCheckCallback) subject).invoke(failure, unknownLanguage, failureMessage);
                return unitValue;
            default:
                // Same handling and slot layout as mode 2, reached for mode 5 or any other
                // unlisted value.
                CosXmlClientException downloadClientException = (CosXmlClientException) subject;
                CosXmlServiceException downloadServiceException = (CosXmlServiceException) detail;
                if (downloadClientException != null) {
                    downloadClientException.printStackTrace();
                } else if (downloadServiceException != null) {
                    downloadServiceException.printStackTrace();
                }
                ((ArchiveExtractTask) target).invoke(Boolean.FALSE, null, IndexMessages.concat("download onFail: ", downloadServiceException != null ? downloadServiceException.getLocalizedMessage() : null));
                return unitValue;
        }
    }
}
