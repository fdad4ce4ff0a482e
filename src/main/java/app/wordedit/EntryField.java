/*
 * Lists the two editable parts of a word row, with the Kotlin entries list built once.
 */
package app.wordedit;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum EntryField {
   Title,
   Translation;

   private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

   public static EnumEntries getEntries() {
      return entries;
   }
}
