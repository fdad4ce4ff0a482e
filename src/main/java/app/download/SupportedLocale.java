/*
 * Enumerates the supported locales, each holding a lowercase language-country tag. From that tag
 * it derives the language code, the country code, a flag bitmap from the app assets and a
 * localized display name from the app string resources. The codes come from splitting the tag at
 * the hyphen held in separator. getAll and getIndexOfAll go through LocaleRegistry, whose list
 * decides each locale's index.
 */
package app.download;

import format.MessageFormatter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.ou.speedword.app.ate.TEApplication;

import intrinsics.KotlinIntrinsics;

import enums.EnumEntriesList;

import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.List;

import option.EnumerableOption;

import strings.ReplaceUtils;
import strings.StringUtils;

import app.util.support.AppUtils;

public enum SupportedLocale  implements EnumerableOption {
    en_us("en-us"),
    en_gb("en-gb"),
    zh_cn("zh-cn"),
    zh_tw("zh-tw"),
    ja_jp("ja-jp"),
    ko_kr("ko-kr"),
    fr_fr("fr-fr"),
    de_de("de-de"),
    ru_ru("ru-ru"),
    es_es("es-es"),
    pt_pt("pt-pt"),
    it_it("it-it"),
    th_th("th-th"),
    vi_vn("vi-vn"),
    el_gr("el-gr"),
    pl_pl("pl-pl"),
    da_dk("da-dk"),
    fi_fi("fi-fi"),
    nl_nl("nl-nl"),
    cs_cz("cs-cz"),
    no_no("no-no"),
    sv_se("sv-se"),
    hu_hu("hu-hu"),
    tr_tr("tr-tr"),
    ar_sa("ar-sa");

    /**
     * Built once at class load from values(); getEntries hands out this same object.
     */
    private static final EnumEntriesList entries = AppUtils.enumEntries(values());

    public static final LocaleRegistry Companion = new LocaleRegistry();

    private final String separator;

    private final String value;

    public static EnumEntriesList getEntries() {
        return entries;
    }

    SupportedLocale(String str) {
        this.value = str;
        this.separator = "-";
    }

    @Override
    public List<SupportedLocale> getAll() {
        Companion.getClass();
        return LocaleRegistry.getAll();
    }

    /**
     * Takes the part after the hyphen, so en-gb gives gb and zh-tw gives tw.
     */
    public final String getCountryCode() {
        String tag = this.value;
        String[] separators = new String[1];
        separators[0] = this.separator;

        String code = StringUtils.split(tag, separators).get(1);
        return code;
    }

    public final Bitmap getFlag() {
        InputStream open;
        // Taiwan uses the cn flag asset.
        if (KotlinIntrinsics.areEqual(getCountryCode(), "tw")) {
            Context appContext = TEApplication.appContext;
            Context localcontext = com.bumptech.glide.c_2.z();
            try {
                open = localcontext.getAssets().open("flags/cn.png");
                return BitmapFactory.decodeStream(open);
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }
        // Other locales open flags/ plus their country code plus .png, e.g. flags/gb.png for
        // en_gb; a failed open is printed and yields null.
        String path = MessageFormatter.concat("flags/", getCountryCode(), ".png");
        Context appContext = TEApplication.appContext;
        Context localcontext = com.bumptech.glide.c_2.z();
        try {
            open = localcontext.getAssets().open(path);
            return BitmapFactory.decodeStream(open);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

	/**
	 * Walks getAll, counting up from -1 and stopping at the first equal entry, so en_us gives 0
	 * and en_gb gives 1.
	 */
	public int getIndexOfAll() {
	    List all = getAll();
	    Iterator iterator = all.iterator();
	    int index = -1;
	    while (iterator.hasNext()) {
	        Object item = iterator.next();
	        index++;
	        if (equals(item)) {
	            break;
	        }
	    }
	    return index;
	}

    /**
     * Takes the part before the hyphen, so zh-cn gives zh.
     */
    public final String getLanguageCode() {
        String tag = this.value;
        String[] separators = new String[1];
        separators[0] = this.separator;
        String code = StringUtils.split(tag, separators).get(0);
        return code;
    }

    public final String getLocalizedName() {
        // Turns the tag into a resource name by swapping hyphens for underscores, so pt-pt looks
        // up the string resource lang_pt_pt in the app's own package; if no such resource exists,
        // getIdentifier returns 0.
        String resourceName = "lang_".concat(ReplaceUtils.replace(this.value, "-", "_"));
        Context appContext = TEApplication.appContext;
        Context localcontext = com.bumptech.glide.c_2.z();
        String name = MessageFormatter.getString(localcontext.getResources().getIdentifier(resourceName, "string", localcontext.getPackageName()));
        return name;
    }

    public final String getValue() {
        return this.value;
    }
}
