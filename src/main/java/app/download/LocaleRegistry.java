/*
 * Lists every supported locale and turns a tag back into its constant. getAll yields the 25
 * constants in the order SupportedLocale declares them, and fromTag accepts exactly the lowercase
 * hyphenated tags that getValue returns.
 */
package app.download;

import app.util.collect.ListUtils;

import java.util.List;

public final class LocaleRegistry {

    /**
     * Positions run from en_us at 0 to ar_sa at 24, and getIndexOfAll in SupportedLocale reports
     * these indexes, so reordering this array changes them.
     */
    public static List getAll() {
        return ListUtils.listOf(new SupportedLocale[]{SupportedLocale.en_us, SupportedLocale.en_gb, SupportedLocale.zh_cn, SupportedLocale.zh_tw, SupportedLocale.ja_jp, SupportedLocale.ko_kr, SupportedLocale.fr_fr, SupportedLocale.de_de, SupportedLocale.ru_ru, SupportedLocale.es_es, SupportedLocale.pt_pt, SupportedLocale.it_it, SupportedLocale.th_th, SupportedLocale.vi_vn, SupportedLocale.el_gr, SupportedLocale.pl_pl, SupportedLocale.da_dk, SupportedLocale.fi_fi, SupportedLocale.nl_nl, SupportedLocale.cs_cz, SupportedLocale.no_no, SupportedLocale.sv_se, SupportedLocale.hu_hu, SupportedLocale.tr_tr, SupportedLocale.ar_sa});
    }

    /**
     * The match is exact and case-sensitive: "en-us" gives en_us, while "EN-US" or "en_us" fall to
     * the default branch; a null tag throws NullPointerException, as any string switch does.
     */
    public static SupportedLocale fromTag(String fromValue) {
        switch (fromValue) {
            case "ar-sa":
                return SupportedLocale.ar_sa;
            case "cs-cz":
                return SupportedLocale.cs_cz;
            case "da-dk":
                return SupportedLocale.da_dk;
            case "de-de":
                return SupportedLocale.de_de;
            case "el-gr":
                return SupportedLocale.el_gr;
            case "en-gb":
                return SupportedLocale.en_gb;
            case "en-us":
                return SupportedLocale.en_us;
            case "es-es":
                return SupportedLocale.es_es;
            case "fi-fi":
                return SupportedLocale.fi_fi;
            case "fr-fr":
                return SupportedLocale.fr_fr;
            case "hu-hu":
                return SupportedLocale.hu_hu;
            case "it-it":
                return SupportedLocale.it_it;
            case "ja-jp":
                return SupportedLocale.ja_jp;
            case "ko-kr":
                return SupportedLocale.ko_kr;
            case "nl-nl":
                return SupportedLocale.nl_nl;
            case "no-no":
                return SupportedLocale.no_no;
            case "pl-pl":
                return SupportedLocale.pl_pl;
            case "pt-pt":
                return SupportedLocale.pt_pt;
            case "ru-ru":
                return SupportedLocale.ru_ru;
            case "sv-se":
                return SupportedLocale.sv_se;
            case "th-th":
                return SupportedLocale.th_th;
            case "tr-tr":
                return SupportedLocale.tr_tr;
            case "vi-vn":
                return SupportedLocale.vi_vn;
            case "zh-cn":
                return SupportedLocale.zh_cn;
            case "zh-tw":
                return SupportedLocale.zh_tw;
            default:
            	break;
        }
        // Any unknown tag returns null instead of a default locale, so callers must check the
        // result.
        return null;
    }
}
