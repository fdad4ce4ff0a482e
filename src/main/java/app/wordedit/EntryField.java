package app.wordedit;

import app.util.support.AppUtils;

/**
 * The two editable fields of a word row; entries is built once from values().
 */
public enum EntryField {
   Title,
   Translation;

   private static final Y6.a_2 entries = AppUtils.enumEntries(values());

   public static Y6.a_2 getEntries() {
      return entries;
   }
}
