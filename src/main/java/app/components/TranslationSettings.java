/*
 * Holds the translation and playback settings as one shared object and writes them back to the
 * "Settings" preferences file. The object is built lazily by ProviderFactory kind 0, which reads
 * the same keys save() writes, so a value saved here is restored on the next creation.
 * getLanguagePair and its three aliases combine the two locales into a LocalePair.
 */
package app.components;

import app.download.LocalePair;
import app.download.SupportedLocale;
import app.util.lazy.Lazies;

import android.content.Context;
import android.content.SharedPreferences;

import com.ou.speedword.app.ate.TEApplication;

public final class TranslationSettings {
   /**
    * The Lazies.lazyOf holder around a kind-0 ProviderFactory; lazyInstance refers to the very
    * same holder object.
    */
   public static final Object instance;
   public static final Object lazyInstance;
   public SupportedLocale targetLanguage;
   public SupportedLocale fromLanguage;
   public boolean hideTranslation;
   public boolean autoPronounce;
   public boolean random;
   public boolean repeat;
   public int rollInterval;
   public boolean seOn;
   public int mainTabIndex;
   public boolean autoTranslation;
   // While true, save() does nothing (set during loading from preferences).
   public boolean loading;

   static {
      instance = Lazies.lazyOf(new ProviderFactory(0));
      lazyInstance = instance;
   }

   /**
    * Returns null unless both locales are set; the target locale goes into the pair's language
    * field and the source locale into its country field.
    */
   public final LocalePair getLanguagePair() {
      SupportedLocale target = this.targetLanguage;
      SupportedLocale from = this.fromLanguage;
      if (target != null && from != null) {
         LocalePair pair = new LocalePair();
         pair.language = target;
         pair.country = from;
         return pair;
      } else {
         return null;
      }
   }

   /** The same as getLanguagePair. */
   public final LocalePair getLanguage() {
      return getLanguagePair();
   }

   /** The same as getLanguagePair. */
   public final LocalePair getCurrentLanguage() {
      return getLanguagePair();
   }

   /** The same as getLanguagePair. */
   public final LocalePair languagePair() {
      return getLanguagePair();
   }

   /**
    * Puts every field through one editor and commits it synchronously; a null locale, or a null
    * getValue() result, is stored as "", which ProviderFactory reads back through
    * LocaleRegistry.fromTag.
    */
   public final void save() {
      if (!this.loading) {
         Context appContext = TEApplication.appContext;
         SharedPreferences preferences = com.bumptech.glide.c_2.z().getSharedPreferences("Settings", 0);
         if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            SupportedLocale target = this.targetLanguage;
            String fromValue = "";
            String value;
            if (target != null) {
               value = target.getValue();
               if (value == null) {
                  value = "";
               }
            } else {
               value = "";
            }

            editor.putString("Current_TargetLanguage", value);
            SupportedLocale from = this.fromLanguage;
            if (from != null) {
               value = from.getValue();
               if (value != null) {
                  fromValue = value;
               }
            }

            editor.putString("Current_FromLanguage", fromValue);
            editor.putBoolean("HideTranslation", this.hideTranslation);
            editor.putBoolean("AutoPronounce", this.autoPronounce);
            editor.putBoolean("Random", this.random);
            editor.putBoolean("Repeat", this.repeat);
            editor.putInt("RollInterval", this.rollInterval);
            editor.putBoolean("SeOn", this.seOn);
            editor.putInt("MainTabSelectedIndex", this.mainTabIndex);
            editor.putBoolean("AutoTranslation", this.autoTranslation);
            editor.commit();
         }
      }

   }
}
