/*
 * Builds and drives the sectioned settings list. The constructor creates four sections in a fixed
 * order: Mine, Data, Remind and About. Each section pairs a list of item kinds with a section
 * adapter that holds the matching titled items. Every section adapter is then linked back to this
 * adapter by a weak reference and registered under its section type's name. getView supplies the
 * header for section 0, filled from the login session, and a reusable frame for all other
 * sections. refreshMineSection rebuilds the Mine rows, and DataAdapter reads userData when it
 * binds.
 */
package app.settings;

import com.ou.speedword.R;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.WeakDelegate;

import com.bumptech.glide.AppServices;
import com.ou.android.customui.RoundImageView;
import com.ou.speedword.app.ate.TEApplication;
import com.ou.speedword.models.managers.user.LoginManager;
import com.ou.speedword.models.managers.userdata.UserData;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

import session.LoginSession;
import adapter.AboutBaseAdapter;
import app.config.ServerConfig;
import app.section.AboutItem;
import app.section.AboutSection;
import sections.AboutSectionBase;
import app.menu.AboutSectionType;
import format.MessageFormatter;
import holder.ActivityHolder;
import app.ui.util.ViewUtil;
import strings.StringUtils;
import app.util.collect.CollectionUtils;
import checks.Intrinsics;

public final class SettingsAdapter extends AboutSectionBase {

    /**
     * Used to inflate the header and section frame views, and passed on to each section adapter.
     */
    public final Context context;
    /**
     * Tag stored on section frame views, so getView can tell them from the header, which is tagged
     * 0; set to 1 at the end of the constructor.
     */
    public final int viewType;
    /**
     * Read by DataAdapter for the backup update date; while this is null, Data rows show no value.
     */
    public UserData userData;
    public ActivityHolder header;

    @Override
    public final View getView(View convertView, int section) {
        Context context = this.context;
        // Every section but 0 gets the same plain frame view. A convertView is reused only when
        // its tag equals viewType: with viewType 1, a recycled header tagged 0 fails the check,
        // and a fresh frame is inflated and tagged 1.
        if (section != 0) {
            int tab = this.viewType;
            View view2 = convertView;
            if (convertView == null || !Intrinsics.areEqual(convertView.getTag(), tab)) {
                view2 = View.inflate(context, R.layout.item_setting_section, null);
                view2.setTag(tab);
            }
            return view2;
        }

        View view = convertView;
        // The header is reused only when the recycled view carries tag 0; anything else, including
        // a frame tagged 1, is replaced by a newly inflated header.
        if (view == null || !Intrinsics.areEqual(view.getTag(), 0)) {
            view = View.inflate(context, R.layout.item_setting_header, null);
            view.setTag(0);
        }

        // Each lookup is null-checked below before use, so a layout without one of these views
        // still binds.
        LinearLayout profileLayout = (LinearLayout) view.findViewById(R.id.panelProfile);
        RoundImageView profileAvatarImageView = (RoundImageView) view.findViewById(R.id.imgAvatar);
        TextView profileNameTextView = (TextView) view.findViewById(R.id.tvName);
        TextView profileInitialTextView = (TextView) view.findViewById(R.id.tvAvatar);
        TextView loginText = (TextView) view.findViewById(R.id.tvProfile);

        Object lazyInstance = LoginManager.Companion;
        // A non-null user id in the login session counts as logged in.
        if (LoginSession.getManager().getUserId() != null) {
            if (profileAvatarImageView != null) {
                profileAvatarImageView.setImageBitmap(LoginSession.getManager().getAvatar());
            }
            if (profileAvatarImageView != null) {
                profileAvatarImageView.invalidate();
            }
            if (profileNameTextView != null) {
                profileNameTextView.setText(LoginSession.getManager().getUserName());
            }

            // The first character of the user name is shown as a fallback avatar.
            if (profileInitialTextView != null) {
                String loginName = LoginSession.getManager().getUserName();
                Character firstLetterChar = null;
                if (loginName != null) {
                    firstLetterChar = StringUtils.firstChar(loginName);
                }
                profileInitialTextView.setText(String.valueOf(firstLetterChar));
            }

            // The initial is visible only when there is no avatar bitmap, so the two are never
            // shown together.
            if (profileInitialTextView != null) {
                boolean containsAvatar = false;
                if (LoginSession.getManager().getAvatar() != null) {
                    containsAvatar = true;
                }
                ViewUtil.setVisible(profileInitialTextView, !containsAvatar);
            }

            if (loginText != null) {
                ViewUtil.setVisible(loginText, false);
            }
        }
        else {
            // Logged out: the avatar is cleared and redrawn, the name shows the login-required
            // text and the initial is emptied, which also wipes values left by a recycled
            // logged-in header.
            if (profileAvatarImageView != null) {
                profileAvatarImageView.setImageBitmap(null);
            }

            if (profileAvatarImageView != null) {
                profileAvatarImageView.invalidate();
            }

            if (profileNameTextView != null) {
                Context applicationContext = TEApplication.appContext;
                String loginRequiredText = AppServices.getAppContext().getString(R.string.setting_login_required);
                profileNameTextView.setText(loginRequiredText);
            }

            if (profileInitialTextView != null) {
                profileInitialTextView.setText((CharSequence) null);
            }

            if (loginText != null) {
                ViewUtil.setVisible(loginText, true);
            }
        }

        // Listeners are set on every call, whatever the login state; the second argument, 0 for
        // the login text and 1 for the profile panel, tells the two click targets apart.
        if (loginText != null) {
            loginText.setOnClickListener(new ProfileClickListener(this, 0));
        }

        if (profileLayout != null) {
            profileLayout.setOnClickListener(new ProfileClickListener(this, 1));
        }
        return view;
    }


    /**
     * Rebuilds the Mine section's items and kind list, then refreshes the whole list. Member and
     * Favorite always come first, and Shared is appended only when the publish flag is enabled, so
     * the section holds two or three rows. Relies on a Mine section existing, which the
     * constructor always adds.
     */
    public final void refreshMineSection() {
        ArrayList sections = this.sections;
        Iterator iterator = sections.iterator();
        int index = 0;
        // Linear search for the first section of type Mine. index counts the sections skipped
        // before the match and becomes -1 only when nothing matches; with the constructor's order
        // Mine comes first, so index stays 0.
        while (true) {
            if (!iterator.hasNext()) {
                index = -1;
                break;
            }
            else if (((AboutSection) iterator.next()).type == SettingTab.Mine) {
                break;
            }
            ++index;
        }

        AboutSection section = (AboutSection) sections.get(index);

        // The section's type and adapter are kept; only its items and kinds change.
        Enum id = section.type;
        MineAdapter adapter = (MineAdapter) section.adapter;
        MemberSettingItem memberItem = MemberSettingItem.Member;
        Context applicationContext = TEApplication.appContext;
        String memberName = MessageFormatter.getString(R.string.setting_member);

        AboutItem memberModel = new AboutItem(memberItem, memberName, null);

        MemberSettingItem favoriteItem = MemberSettingItem.Favorite;
        String favoriteName = MessageFormatter.getString(R.string.setting_favorite);
        AboutItem favoriteModel = new AboutItem(favoriteItem, favoriteName, null);

        ArrayList items = CollectionUtils.arrayListOf(new AboutItem[]{memberModel, favoriteModel});

        // The shared entry is only listed when the config enables it
        if (android.support.v4.media.session.a_2.z().isPublishEnabled()) {
            MemberSettingItem sharedItem = MemberSettingItem.Shared;
            String sharedName = MessageFormatter.getString(R.string.setting_shared_books);

            AboutItem sharedModel = new AboutItem(sharedItem, sharedName, null);

            items.add(sharedModel);
        }

        // Items are swapped on the existing adapter, so its weak link back to this adapter and its
        // registration stay in place.
        adapter.items = items;

        int items_size = CollectionUtils.collectionSize(items);

        // The kind list is built from the same items in the same order, so position n in the
        // section and item n in the adapter describe the same row.
        ArrayList newItems = new ArrayList(items_size);
        for (Object item : items) {
            newItems.add(((AboutItem)item).type);
        }

        // A new section object replaces the old one at the same index; notifyDataSetChanged then
        // redraws every section, not only Mine.
        sections.set(index, new AboutSection((AboutSectionType) id, newItems, adapter));
        notifyDataSetChanged();
    }

    /**
     * Adds the sections in display order and then wires them. The wiring loop must run after all
     * four sections are added, because it walks this.sections. Unlike refreshMineSection, this
     * always includes the Shared row in Mine.
     */
    public SettingsAdapter(Context context) {
        this.context = context;

        // ---------------- section 1 ----------------
        MemberSettingItem myText = MemberSettingItem.Member;
        Context mineContext = TEApplication.appContext;
        String memberLabel = MessageFormatter.getString(R.string.setting_member);
        AboutItem mine1 = new AboutItem(myText, memberLabel, null);

        MemberSettingItem myText2 = MemberSettingItem.Favorite;
        String favoriteLabel = MessageFormatter.getString(R.string.setting_favorite);
        AboutItem mine2 = new AboutItem(myText2, favoriteLabel, null);

        MemberSettingItem myText3 = MemberSettingItem.Shared;
        String sharedLabel = MessageFormatter.getString(R.string.setting_shared_books);
        AboutItem mine3 = new AboutItem(myText3, sharedLabel, null);


        ArrayList mineList = CollectionUtils.arrayListOf(new AboutItem[]{mine1, mine2, mine3});

        int mineList_size = CollectionUtils.collectionSize(mineList);

        // The adapter gets a copy of the item list, while the kind list below is derived from the
        // original; both keep the same order, which the section adapters rely on when they pair
        // kind and title by position.
        ArrayList mineItems = new ArrayList(mineList_size);
        for (Object item : mineList) {
            mineItems.add(item);
        }

        MineAdapter mineAdapter = new MineAdapter(context, R.layout.item_setting_mine, mineItems);

        SettingTab mineSection = SettingTab.Mine;

        int mineList_size2 = CollectionUtils.collectionSize(mineList);

        ArrayList newMineList = new ArrayList(mineList_size2);
        for (Object item : mineList) {
            AboutItem aboutItem = (AboutItem)item;
            newMineList.add(aboutItem.type);
        }

        // A section pairs the tab type, the ordered item kinds and the adapter that binds those
        // rows.
        AboutSection mineSection2 = new AboutSection(mineSection, newMineList, mineAdapter);

        // The sections list comes from the base class and already exists here; sections are
        // appended in display order, with Mine first.
        ArrayList result = this.sections;
        result.add(mineSection2);

        // ---------------- section 2 ----------------
        MemberSettingItem dataText = MemberSettingItem.DataBackup;
        Context dataContext = TEApplication.appContext;
        String backupLabel = MessageFormatter.getString(R.string.setting_data_backup);
        AboutItem dataFirst = new AboutItem(dataText, backupLabel, null);

        MemberSettingItem dataText2 = MemberSettingItem.DataRestore;
        String restoreLabel = MessageFormatter.getString(R.string.setting_data_restore);
        AboutItem dataSecond = new AboutItem(dataText2, restoreLabel, null);

        ArrayList dataList = CollectionUtils.arrayListOf(new AboutItem[]{dataFirst, dataSecond});

        int dataList_size = CollectionUtils.collectionSize(dataList);

        ArrayList dataItems = new ArrayList(dataList_size);
        for (Object item : dataList) {
            dataItems.add(item);
        }

        // Data section: DataBackup, then DataRestore; DataAdapter shows a value for either only
        // when userData has an update date.
        DataAdapter dataAdapter = new DataAdapter(context, R.layout.item_setting_data, dataItems);

        SettingTab dataSection = SettingTab.Data;

        int dataList_size2 = CollectionUtils.collectionSize(dataList);

        ArrayList newDataList = new ArrayList(dataList_size2);
        for (Object item : dataList) {
            AboutItem aboutItem = (AboutItem)item;
            newDataList.add(aboutItem.type);
        }

        AboutSection dataSection2 = new AboutSection(dataSection, newDataList, dataAdapter);

        result.add(dataSection2);


        // ---------------- section 3 ----------------
        MemberSettingItem remindTemp = MemberSettingItem.RemindSwitch;
        Context remindContext = TEApplication.appContext;
        String remindLabel = MessageFormatter.getString(R.string.setting_remind_switch);
        AboutItem remindSwitch = new AboutItem(remindTemp, remindLabel, null);

        MemberSettingItem remindTemp2 = MemberSettingItem.RemindTime;
        String remindLabel2 = MessageFormatter.getString(R.string.setting_remind_time);
        AboutItem remindTime = new AboutItem(remindTemp2, remindLabel2, null);

        ArrayList remindList = CollectionUtils.arrayListOf(new AboutItem[]{remindSwitch, remindTime});

        int remindList_size = CollectionUtils.collectionSize(remindList);

        ArrayList remindItems = new ArrayList(remindList_size);
        for (Object item : remindList) {
            remindItems.add(item);
        }

        // Remind section: the switch row first, the time row second.
        RemindAdapter remindAdapter = new RemindAdapter(context, R.layout.item_setting_remind, remindItems);

        SettingTab remindSection = SettingTab.Remind;

        int remindList_size2 = CollectionUtils.collectionSize(remindList);

        ArrayList newRemindList = new ArrayList(remindList_size2);
        for (Object item : remindList) {
            AboutItem aboutItem = (AboutItem)item;
            newRemindList.add(aboutItem.type);
        }

        AboutSection remindSection2 = new AboutSection(remindSection, newRemindList, remindAdapter);

        result.add(remindSection2);


        // ---------------- section 4 ----------------
        MemberSettingItem aboutTemp1 = MemberSettingItem.Advice;
        Context aboutContext = TEApplication.appContext;
        String aboutText1 = MessageFormatter.getString(R.string.setting_advice);
        AboutItem about1 = new AboutItem(aboutTemp1, aboutText1, null);

        MemberSettingItem aboutTemp2 = MemberSettingItem.Review;
        String aboutText2 = MessageFormatter.getString(R.string.setting_review);
        AboutItem about2 = new AboutItem(aboutTemp2, aboutText2, null);

        MemberSettingItem aboutTemp3 = MemberSettingItem.Share;
        String aboutText3 = MessageFormatter.getString(R.string.setting_share);
        AboutItem about3 = new AboutItem(aboutTemp3, aboutText3, null);

        MemberSettingItem aboutTemp4 = MemberSettingItem.AboutUs;
        String aboutText4 = MessageFormatter.getString(R.string.setting_about_us);
        AboutItem about4 = new AboutItem(aboutTemp4, aboutText4, null);

        // The About section holds four rows in this order: Advice, Review, Share and AboutUs.
        ArrayList aboutList = CollectionUtils.arrayListOf(new AboutItem[]{about1, about2, about3, about4});

        int aboutList_size = CollectionUtils.collectionSize(aboutList);

        ArrayList aboutItems = new ArrayList(aboutList_size);
        for (Object item : aboutList) {
            aboutItems.add(item);
        }

        AboutAdapter aboutAdapter = new AboutAdapter(context, R.layout.item_setting_about, aboutItems);

        SettingTab aboutSection = SettingTab.About;

        int aboutList_size2 = CollectionUtils.collectionSize(aboutList);

        ArrayList newAboutList = new ArrayList(aboutList_size2);
        for (Object item : aboutList) {
            AboutItem aboutItem = (AboutItem)item;
            newAboutList.add(aboutItem.type);
        }

        AboutSection aboutSection2 = new AboutSection(aboutSection, newAboutList, aboutAdapter);

        result.add(aboutSection2);

        // Give every section adapter a weak reference back to this adapter and register it
        ArrayList sections = this.sections;
        Iterator iterator = sections.iterator();

        while (iterator.hasNext()) {
            AboutSection section = (AboutSection)iterator.next();

            AboutBaseAdapter adapter = section.adapter;
            SectionAdapter sectionAdapter = null;

            // Only SectionAdapter instances receive the back reference; any other adapter type
            // would only be registered.
            if (adapter instanceof SectionAdapter) {
                sectionAdapter = (SectionAdapter)adapter;
            }

            if (sectionAdapter != null) {
                WeakDelegate outerRef = sectionAdapter.outerRef;
                Log.d("Weak Delegate", "-----------setValue");
                // The weak reference lets each section adapter reach this adapter without keeping
                // it alive; their getOutAdapter returns null once it is collected.
                outerRef.reference = new WeakReference<>(this);
            }

            String text = section.type.toString();
            // Each section adapter is registered under the string form of its section type.
            addAdapter(text, section.adapter);
        }
        // Assigned last; getView compares frame tags against this value, so it must differ from
        // the header tag 0.
        this.viewType = 1;
    }
}
