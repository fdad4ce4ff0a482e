/*
 * Packs one of sixteen small UI actions into a Function0. The constructor fixes actionId and a
 * target object; invoke switches on the id, casts target to the type that case expects and acts on
 * it. Most cases return UnitValue.INSTANCE. Cases 5, 9, 10 and 11 return an iterator or a list of
 * buttons, case 8 returns null, and any other id returns target unchanged. Cases that need a view
 * binding throw through throwUninitializedProperty while it is still null.
 */
package app.ui.action;

import android.view.View;

import app.core.UnitValue;

import app.text.detect.ToastHelper;

import app.duplicates.DuplicatesAdapter;

import databinding.DialogButtonsBinding;
import databinding.HwMemberBinding;
import app.databinding.MemberBinding;
import databinding.PricePanelBinding;

import android.content.Context;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.SearchView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.c_2;
import com.ou.speedword.app.ate.TEApplication;
import com.ou.speedword.models.managers.user.LoginManager;
import com.ou.speedword.root.login.profile.ProfileActivity;
import com.ou.speedword.root.main.language.button.LanguageButton;
import com.ou.speedword.root.mybook.add.batchadd.AddWordsActivity;
import com.ou.speedword.root.mybook.copyto.CopyToBooksActivity;
import com.ou.speedword.root.mybook.search.SearchWordsActivity;
import com.ou.speedword.root.onlinebook.OnlineBooksActivity;
import com.ou.speedword.root.setting.member.HwMemberActivity;
import com.ou.speedword.root.setting.member.MemberActivity;
import com.ou.speedword.root.setting.member.PriceButtonView;
import com.ou.speedword.root.setting.member.WxMemberActivity;
import com.ou.speedword.root.study.cardinfo.CardInfoView;
import com.ou.speedword.root.test.running.SpellRunningActivity;
import com.ou.speedword.root.test.running.TestRunningActivity;
import com.ou.speedword.root.test.start.TestStartActivity;
import com.sevenheaven.segmentcontrol.SegmentControl;

import app.validation.WordValidator;

import intrinsics.KotlinIntrinsics;

import session.LoginSession;

import app.functions.Function0;

import quiz.QuizManager;

import app.ui.util.QuizHelper;

import metadata.MetadataBuilder;

import app.adapter.DuplicatesAdapterData;

import app.util.CopyToBooksBinding;

import app.util.support.AppUtils;

import kotlin.collections.CollectionsKt;

public final class ActivityAction implements Function0 {


    /**
     * Selects the case in invoke; an id outside 0 to 15 makes invoke return target itself.
     */
    public final int actionId;
    /**
     * Its runtime type must match the cast in the chosen case, or invoke throws
     * ClassCastException; case 2 also accepts null.
     */
    public final Object target;

    public ActivityAction(int actionId, Object target) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Object unit = UnitValue.INSTANCE;
        Object value = target;
        switch (actionId) {
            // Starts logout. The mode-0 LogoutCallback handles the result and then calls
            // removeLogin once more with a mode-1 callback.
            case 0:
                ProfileActivity profileActivity = (ProfileActivity) value;
                int profileActivityInteger2 = ProfileActivity.DEFAULT_INDEX;
                LoginSession.getLoginManager().removeLogin((kotlin.jvm.functions.Function2) new LogoutCallback(profileActivity, 0));
                return unit;
            // binding is read twice and each read is checked, so a null at either point throws
            // rather than leaving the title half updated.
            case 1:
                AddWordsActivity activity = (AddWordsActivity) value;
                DialogButtonsBinding scrollPanelBinding = activity.binding;
                if (scrollPanelBinding != null) {
                    String wordAddText = activity.getString(2131886175);
                    scrollPanelBinding.titleView.setText(wordAddText);
                    DialogButtonsBinding scrollPanelBinding2 = activity.binding;
                    if (scrollPanelBinding2 != null) {
                        scrollPanelBinding2.titleView.setVisibility(View.VISIBLE);
                        return unit;
                    }
                    KotlinIntrinsics.throwUninitializedProperty("binding");
                    throw null;
                } else {
                    KotlinIntrinsics.throwUninitializedProperty("binding");
                    throw null;
                }
            // Here target is another ActivityAction to run after d_2.v(), or null. When it is
            // null, a message from a string resource is shown instead.
            case 2:
                com.bumptech.glide.d_2.v();
                ActivityAction nextAction = (ActivityAction) value;
                if (nextAction != null) {
                    nextAction.invoke();
                } else {
                    Context appContext = TEApplication.appContext;
                    String errorMessage = c_2.z().getString(2131886175);
                    KotlinIntrinsics.checkNotNull(errorMessage);
                    ToastHelper.showMessage(errorMessage);
                }

                return unit;
            case 3:
                com.bumptech.glide.d_2.W((AppCompatActivity) value, 2131886178);
                return unit;
            // Reloads the books before the message, so the list is current when the message
            // appears.
            case 4:
                com.bumptech.glide.d_2.v();
                CopyToBooksActivity activity2 = (CopyToBooksActivity) value;
                activity2.loadBooks();
                ToastHelper.showMessage(activity2.getString(2131886188));
                return unit;
            // Returns an iterator over target rather than UnitValue, so callers using this id must
            // expect data back.
            case 5:
                return ((Iterable) value).iterator();
            // adapter is read three times under three static types. The validator and the current
            // search query are copied into it before notifyDataSetChanged, so the redraw uses
            // both. Without an adapter each step is skipped; a missing binding throws only when an
            // adapter exists.
            case 6:
                SearchWordsActivity activity3 = (SearchWordsActivity) value;
                DuplicatesAdapterData duplicatesData = activity3.adapter;
                if (duplicatesData != null) {
                    WordValidator validator = activity3.validator;
                    KotlinIntrinsics.checkNotNullParameter(validator, "<set-?>");
                    duplicatesData.validator = validator;
                }

                DuplicatesAdapter duplicatesAdapter = activity3.adapter;
                if (duplicatesAdapter != null) {
                    CopyToBooksBinding copyToBooksBinding = activity3.binding;
                    if (copyToBooksBinding != null) {
                        duplicatesAdapter.filter = ((SearchView) copyToBooksBinding.searchView).getQuery().toString();
                    } else {
                        KotlinIntrinsics.throwUninitializedProperty("binding");
                        throw null;
                    }
                }

                RecyclerView.Adapter copyToBooksListAdapter = activity3.adapter;
                if (copyToBooksListAdapter != null) {
                    copyToBooksListAdapter.notifyDataSetChanged();
                }

                return unit;
            // Opens the language screen for the language currently chosen on the binding's
            // language button.
            case 7:
                OnlineBooksActivity activity4 = (OnlineBooksActivity) value;
                MetadataBuilder onlineBooksBinding = activity4.binding;
                if (onlineBooksBinding != null) {
                    AppUtils.startLanguageActivity(activity4, ((LanguageButton) onlineBooksBinding.languageButton).getLanguage());
                    return unit;
                } else {
                    KotlinIntrinsics.throwUninitializedProperty("binding");
                    throw null;
                }

            // Reports the activity as fully drawn; this is the one case that returns null instead
            // of UnitValue.
            case 8:
                ((android.app.Activity) value).reportFullyDrawn();
                return null;
            case 9:
                // Lists the seven price buttons in order, one to seven; callers receive them in
                // exactly this order.
                HwMemberActivity activity5 = (HwMemberActivity) value;
                HwMemberBinding hwMemberActivityBinding = activity5.binding;
                if (hwMemberActivityBinding == null) {
                    KotlinIntrinsics.throwUninitializedProperty("binding");
                    throw null;
                }

                PriceButtonView priceButtonView = hwMemberActivityBinding.priceSix;
                PriceButtonView priceButtonView2 = hwMemberActivityBinding.priceSeven;
                PriceButtonView[] priceButtons = new PriceButtonView[]{hwMemberActivityBinding.priceOne, hwMemberActivityBinding.priceTwo, hwMemberActivityBinding.priceThree, hwMemberActivityBinding.priceFour, hwMemberActivityBinding.priceFive, priceButtonView, priceButtonView2};


                return CollectionsKt.listOf(priceButtons);
            case 10:
                // Returns three buttons in the order listView, badgeView, iconView, each cast to
                // Button.
                MemberActivity activity6 = (MemberActivity) value;
                MemberBinding binding = activity6.binding;
                if (binding == null) {
                    KotlinIntrinsics.throwUninitializedProperty("binding");
                    throw null;
                }

                Button button = (Button) binding.badgeView;
                Button button1 = (Button) binding.iconView;
                Button[] memberButtons = new Button[]{(Button) binding.listView, button, button1};

                return CollectionsKt.listOf(memberButtons);
            case 11:
                // Returns six price buttons, one to six, in order.
                WxMemberActivity activity7 = (WxMemberActivity) value;
                PricePanelBinding priceBinding = activity7.binding;
                if (priceBinding == null) {
                    KotlinIntrinsics.throwUninitializedProperty("binding");
                    throw null;
                }

                PriceButtonView priceButtonView3 = priceBinding.priceThree;
                PriceButtonView priceButtonView4 = priceBinding.priceSix;
                PriceButtonView[] memberButtons2 = new PriceButtonView[]{priceBinding.priceOne, priceBinding.priceTwo, priceButtonView3, priceBinding.priceFour, priceBinding.priceFive, priceButtonView4};

                return CollectionsKt.listOf(memberButtons2);
            // Unchecks the given toggle.
            case 12:
                int cardInfoViewInteger = CardInfoView.DEFAULT_VALUE;
                ((CompoundButton) value).setChecked(false);
                return unit;
            // Plays the word at the shared quiz manager's current questionIndex.
            case 13:
                int spellRunningActivityInteger = SpellRunningActivity.DEFAULT_STATE;
                ((SpellRunningActivity) value).playWordPronunciation(QuizHelper.getQuizManager().questionIndex);
                return unit;
            // Skips playback when the activity is finishing, destroyed or has no current word, so
            // a late call after the screen closes does nothing.
            case 14:
                int testRunningActivityInteger = TestRunningActivity.INITIAL_INDEX;
                TestRunningActivity activity8 = (TestRunningActivity) value;
                if (!activity8.isFinishing() && !activity8.isDestroyed()) {
                    if (activity8.currentWord != null) {
                        activity8.playPronunciation(QuizHelper.getQuizManager().questionIndex);
                    }
                }
                return unit;
            // Selects the second segment, index 1.
            case 15:
                int testStartActivityInteger = TestStartActivity.DEFAULT_VALUE;
                ((SegmentControl) value).setSelectedIndex(1);
                return unit;
            default:
                return value;
        }
    }
}
