/*
 * Single Function1 implementation whose kind, fixed at construction, selects one of fifteen
 * unrelated callbacks. The target object is cast to whatever that kind needs. Kinds 0 and 9 apply
 * a picked image path, to the book editor's focused word and to the study card being shown. Other
 * kinds forward a number or dialog to a stored callback, save a plan, or map the current Cursor
 * row into an ItemRecord, a BookRecord or a single int column. Each kind must be paired with the
 * right target and argument types, or the casts throw ClassCastException.
 */
package app.wordedit;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.android.billingclient.api.G_2;
import com.ou.android.customui.AutoPagingScrollView;
import com.ou.speedword.root.mybook.add.CreateBookActivity;
import com.ou.speedword.root.mybook.add.batchadd.AddWordsActivity;
import com.ou.speedword.root.plan.CreatePlanActivity;
import com.ou.speedword.root.setting.member.HwMemberActivity;
import com.ou.speedword.root.setting.member.WxPayCodeActivity;
import com.ou.speedword.root.study.CardView;
import com.ou.speedword.root.study.StudyCardActivity;

import app.core.UnitValue;
import app.databinding.StudyCardBinding;
import app.book.Word;
import kotlin.collections.AbstractCollection;
import app.util.collect.CollectionUtils;
import util.CursorColumns;
import com.afollestad.materialdialogs.MaterialDialog;
import app.functions.Function0;
import functions.Function1;
import functions.Callback;
import sound.SoundDatabase;
import records.ItemRecord;
import tasks.TaskRunnable;
import checks.Intrinsics;
import app.book.store.BookRecord;
import app.book.store.BookWordDao;
import app.util.support.AppUtils;
import app.tabs.MultiActionTask;

import java.util.ArrayList;
import java.util.List;

public final class MultiFunction implements Function1 {
    public final int kind;
    /**
     * Its type depends on kind: an activity, a dialog, a callback, a collection, a DAO or a column
     * name.
     */
    public final Object target;

    public MultiFunction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        boolean deletedFlag = true;
        byte[] noBlob = null;
        CardView cardView = null;
        kotlin.Unit unit = UnitValue.INSTANCE;
        Object target = this.target;
        switch (this.kind) {
            case 0:
                {
                    String path = (String) value;
                    int requestCode = CreateBookActivity.REQUEST_CODE;
                    Intrinsics.requireParameterNotNull(path, "path");
                    CreateBookActivity activity = (CreateBookActivity) target;
                    // When no bitmap comes back, nothing is changed.
                    Bitmap bitmap = AppUtils.getScaledBitmapFFmpeg(path);
                    if (bitmap != null) {
                        Integer focused = activity.focusedPosition;
                        if (focused != null) {
                            // The image goes to the focused row; with no focus, or an index past
                            // the end of the list, it is dropped.
                            int position = focused;
                            Word word = (Word) CollectionUtils.getOrNull(position, activity.words);
                            if (word != null) {
                                word.image = bitmap;
                                WordViewHolder holder = activity.findViewHolder(position);
                                if (holder != null) {
                                    View pictureButton = holder.pictureButton;
                                    // The button background changes only if the row is currently
                                    // bound; the word keeps the image either way.
                                    if (pictureButton != null) {
                                        Context applicationContext = activity.getApplicationContext();
                                        pictureButton.setBackground(new BitmapDrawable(applicationContext.getResources(), bitmap));
                                    }
                                }
                                // Stored words move to the end of the changed list
                                if (word.wordId != null) {
                                    ArrayList list = activity.changedWords;
                                    // Removing before adding means a word picked twice appears
                                    // once, at the end.
                                    list.remove(word);
                                    list.add(word);
                                }
                            }
                        }
                    }
                    return unit;
                }
            case 1:
                {
                    List words = (List) value;
                    int style = AddWordsActivity.DEFAULT_STYLE;
                    Intrinsics.requireParameterNotNull(words, "words");
                    // The word list is wrapped in a task of kind 3 for AddWordsActivity and
                    // submitted through a TaskRunnable of kind 4.
                    MultiActionTask task = new MultiActionTask(words, 3, (AddWordsActivity) target);
                    G_2.U(new TaskRunnable(task, 4));
                    return unit;
                }
            case 2:
                // A collection that contains itself is not printed recursively
                return value == (AbstractCollection) target ? "(this Collection)" : String.valueOf(value);
            case 3:
                {
                    Intrinsics.requireParameterNotNull((MaterialDialog) value, "dialog");
                    ((Function0) target).invoke();
                    return unit;
                }
            case 4:
                Intrinsics.requireParameterNotNull((MaterialDialog) value, "it");
                if ((Callback) target != null) {
                    int requestCode = WxPayCodeActivity.REQUEST_CODE;
                }
                return unit;
            case 5:
                {
                    Double number = (Double) value;
                    // getClass() on the boxed value throws NullPointerException for null before
                    // the callback runs.
                    number.getClass();
                    ((Callback) target).invoke(number);
                    return unit;
                }
            case 6:
                {
                    int wordsPerDay = (Integer) value;
                    CreatePlanActivity activity = (CreatePlanActivity) target;
                    activity.wordsPerDay = wordsPerDay;
                    // The daily count is stored before savePlan runs, so the saved plan uses it.
                    activity.savePlan(null);
                    return unit;
                }
            case 7:
                {
                    Integer number = (Integer) value;
                    // Same null check and forwarding as kind 5, for an Integer.
                    number.getClass();
                    ((Callback) target).invoke(number);
                    return unit;
                }
            case 8:
                {
                    MaterialDialog dialog = (MaterialDialog) value;
                    int requestCode = HwMemberActivity.REQUEST_CODE;
                    Intrinsics.requireParameterNotNull(dialog, "it");
                    ((MaterialDialog) target).dismiss();
                    return unit;
                }
            case 9:
                {
                    String path = (String) value;
                    int requestCode = StudyCardActivity.REQUEST_CODE;
                    Intrinsics.requireParameterNotNull(path, "path");
                    StudyCardActivity activity = (StudyCardActivity) target;
                    Bitmap bitmap = AppUtils.getScaledBitmapFFmpeg(path);
                    if (bitmap != null) {
                        // currentIndex must be a valid index into words. The image is saved on the
                        // word before the card is redrawn.
                        Word word = (Word) activity.words.get(activity.currentIndex);
                        word.image = bitmap;
                        word.saveImage();
                        StudyCardBinding binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        AutoPagingScrollView pager = binding.pager;
                        int index = activity.currentIndex;
                        // A looping pager keeps an extra page in front
                        View page = pager.pageViews[pager.loopMode && pager.pageCount > 1 ? index + 1 : index];
                        // Only a CardView page receives the new image; any other view type is left
                        // alone.
                        if (page instanceof CardView) {
                            cardView = (CardView) page;
                        }
                        if (cardView != null) {
                            cardView.setWordImage(bitmap);
                        }
                    }
                    return unit;
                }
            case 10:
                {
                    Cursor cursor = (Cursor) value;
                    Intrinsics.requireParameterNotNull(cursor, "it");
                    ((SoundDatabase) target).getClass();
                    ItemRecord record = new ItemRecord();
                    record.item0 = null;
                    record.item1 = null;
                    record.item2 = null;
                    record.item3 = null;
                    // Columns are read by name from the cursor's current row, so the cursor must
                    // already point at a row.
                    record.item0 = CursorColumns.getIntValue(cursor, "item0");
                    record.item1 = CursorColumns.getStringValue(cursor, "item1");
                    record.item2 = CursorColumns.getStringValue(cursor, "item2");
                    // item3 is read as a blob only when the column exists and is not null;
                    // otherwise it stays null.
                    int columnIndex = cursor.getColumnIndex("item3");
                    record.item3 = columnIndex != -1 && !cursor.isNull(columnIndex) ? cursor.getBlob(columnIndex) : noBlob;
                    return record;
                }
            case 11:
                {
                    Double number = (Double) value;
                    // Same null check and forwarding as kind 5.
                    number.getClass();
                    ((Callback) target).invoke(number);
                    return unit;
                }
            case 12:
                {
                    Integer number = (Integer) value;
                    // Same null check and forwarding as kind 7.
                    number.getClass();
                    ((Callback) target).invoke(number);
                    return unit;
                }
            case 13:
                {
                    Cursor cursor = (Cursor) value;
                    Intrinsics.requireParameterNotNull(cursor, "it");
                    // target holds a column name, and that column's int value in the current row
                    // is returned.
                    return CursorColumns.getIntValue(cursor, (String) target);
                }
            default:
                {
                    Cursor cursor = (Cursor) value;
                    Intrinsics.requireParameterNotNull(cursor, "it");
                    ((BookWordDao) target).getClass();
                    BookRecord record = new BookRecord();
                    record.bookId = CursorColumns.getIntValue(cursor, "bookId");
                    record.bookType = CursorColumns.getStringValue(cursor, "bookType");
                    record.bookCategory = CursorColumns.getStringValue(cursor, "bookCategory");
                    record.bookName = CursorColumns.getStringValue(cursor, "bookName");
                    record.bookDesc = CursorColumns.getStringValue(cursor, "bookDesc");
                    // createDate is read as a long; the other numeric columns are read as int.
                    record.createDate = CursorColumns.getLongValue(cursor, "createDate");
                    record.imageAddr = CursorColumns.getStringValue(cursor, "imageAddr");
                    record.priority = CursorColumns.getIntValue(cursor, "priority");
                    // Only a stored value of exactly 1 marks the book deleted; 0 or any other
                    // number reads as not deleted.
                    record.deleted = CursorColumns.getIntValue(cursor, "deleted") != 1 ? false : deletedFlag;
                    return record;
                }
        }
    }
}
