/*
 * A decode-only Charset named x-MacChineseSimp whose decoding is handed to a Gb2312Decoder given
 * this instance, while encoding is refused. CharsetDetector.forCharsetName constructs it directly
 * for that name instead of calling Charset.forName. detect tries it first only when the input
 * holds a 0xFF byte. It keeps the result if the strict decode succeeds, has no NUL, and has at
 * least one char in U+3400..U+9FFF, with such chars making up at least half of all chars above
 * 127. A static table from codes to text is built once when the class loads.
 */
package app.text.detect;

import app.util.collect.CharsetTable;
import intrinsics.KotlinIntrinsics;
import core.Pair;

import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CharsetEncoder;

public final class MacChineseSimpCharset extends Charset {

   /**
    * Filled once in the static initializer from 79 code-to-text pairs through CharsetTable.of.
    */
   public static final Object decodeTable;

   // Byte codes mapped to the text they decode to
   static {
      // Keys 128 to 160 and 253 to 255 fit in one byte; the other 43 keys are above 255, so none
      // of them is a single byte value. Some values are two chars long, so one code can expand to
      // more than one char.
      Integer key = 128;
      Pair entry = new Pair(key, "\u00fc\uf87f");
      Integer key2 = 129;
      Pair entry2 = new Pair(key2, "\uf880");
      Integer key3 = 130;
      Pair entry3 = new Pair(key3, "\uf881");
      Integer key4 = 131;
      Pair entry4 = new Pair(key4, "\u0083");
      Integer key5 = 132;
      Pair entry5 = new Pair(key5, "\u0084");
      Integer key6 = 133;
      Pair entry6 = new Pair(key6, "\u0085");
      Integer key7 = 134;
      Pair entry7 = new Pair(key7, "\u0086");
      Integer key8 = 135;
      Pair entry8 = new Pair(key8, "\u0087");
      Integer key9 = 136;
      Pair entry9 = new Pair(key9, "\u0088");
      Integer key10 = 137;
      Pair entry10 = new Pair(key10, "\u0089");
      Integer key11 = 138;
      Pair entry11 = new Pair(key11, "\u008a");
      Integer key12 = 139;
      Pair entry12 = new Pair(key12, "\u008b");
      Integer key13 = 140;
      Pair entry13 = new Pair(key13, "\u008c");
      Integer key14 = 141;
      Pair entry14 = new Pair(key14, "\u008d");
      Integer key15 = 142;
      Pair entry15 = new Pair(key15, "\u008e");
      Integer key16 = 143;
      Pair entry16 = new Pair(key16, "\u008f");
      Integer key17 = 144;
      Pair entry17 = new Pair(key17, "\u0090");
      Integer key18 = 145;
      Pair entry18 = new Pair(key18, "\u0091");
      Integer key19 = 146;
      Pair entry19 = new Pair(key19, "\u0092");
      Integer key20 = 147;
      Pair entry20 = new Pair(key20, "\u0093");
      Integer key21 = 148;
      Pair entry21 = new Pair(key21, "\u0094");
      Integer key22 = 149;
      Pair entry22 = new Pair(key22, "\u0095");
      Integer key23 = 150;
      Pair entry23 = new Pair(key23, "\u0096");
      Integer key24 = 151;
      Pair entry24 = new Pair(key24, "\u0097");
      Integer key25 = 152;
      Pair entry25 = new Pair(key25, "\u0098");
      Integer key26 = 153;
      Pair entry26 = new Pair(key26, "\u0099");
      Integer key27 = 154;
      Pair entry27 = new Pair(key27, "\u009a");
      Integer key28 = 155;
      Pair entry28 = new Pair(key28, "\u009b");
      Integer key29 = 156;
      Pair entry29 = new Pair(key29, "\u009c");
      Integer key30 = 157;
      Pair entry30 = new Pair(key30, "\u009d");
      Integer key31 = 158;
      Pair entry31 = new Pair(key31, "\u009e");
      Integer key32 = 159;
      Pair entry32 = new Pair(key32, "\u009f");
      Integer key33 = 160;
      Pair entry33 = new Pair(key33, "\u00a0");
      Integer key34 = 253;
      Pair entry34 = new Pair(key34, "\u00a9");
      Integer key35 = 254;
      Pair entry35 = new Pair(key35, "\u2122");
      Integer key36 = 255;
      Pair entry36 = new Pair(key36, "\u2026");
      Integer key37 = 41380;
      Pair entry37 = new Pair(key37, "\u00b7");
      Integer key38 = 41386;
      Pair entry38 = new Pair(key38, "\u2014");
      Integer key39 = 41387;
      Pair entry39 = new Pair(key39, "\u301c");
      Integer key40 = 41389;
      Pair entry40 = new Pair(key40, "\u22ef");
      Integer key41 = 41449;
      Pair entry41 = new Pair(key41, "\u00a2");
      Integer key42 = 41450;
      Pair entry42 = new Pair(key42, "\u00a3");
      Integer key43 = 41892;
      Pair entry43 = new Pair(key43, "\u00a5");
      Integer key44 = 41982;
      Pair entry44 = new Pair(key44, "\u203e");
      Integer key45 = 42713;
      Pair entry45 = new Pair(key45, "\uff0c\uf87e");
      Integer key46 = 42714;
      Pair entry46 = new Pair(key46, "\u3002\uf87e");
      Integer key47 = 42715;
      Pair entry47 = new Pair(key47, "\u3001\uf87e");
      Integer key48 = 42716;
      Pair entry48 = new Pair(key48, "\uff1a\uf87e");
      Integer key49 = 42717;
      Pair entry49 = new Pair(key49, "\uff1b\uf87e");
      Integer key50 = 42718;
      Pair entry50 = new Pair(key50, "\uff01\uf87e");
      Integer key51 = 42719;
      Pair entry51 = new Pair(key51, "\uff1f\uf87e");
      Integer key52 = 42720;
      Pair entry52 = new Pair(key52, "\ufe35");
      Integer key53 = 42721;
      Pair entry53 = new Pair(key53, "\ufe36");
      Integer key54 = 42722;
      Pair entry54 = new Pair(key54, "\ufe39");
      Integer key55 = 42723;
      Pair entry55 = new Pair(key55, "\ufe3a");
      Integer key56 = 42724;
      Pair entry56 = new Pair(key56, "\ufe3f");
      Integer key57 = 42725;
      Pair entry57 = new Pair(key57, "\ufe40");
      Integer key58 = 42726;
      Pair entry58 = new Pair(key58, "\ufe3d");
      Integer key59 = 42727;
      Pair entry59 = new Pair(key59, "\ufe3e");
      Integer key60 = 42728;
      Pair entry60 = new Pair(key60, "\ufe41");
      Integer key61 = 42729;
      Pair entry61 = new Pair(key61, "\ufe42");
      Integer key62 = 42730;
      Pair entry62 = new Pair(key62, "\ufe43");
      Integer key63 = 42731;
      Pair entry63 = new Pair(key63, "\ufe44");
      Integer key64 = 42732;
      Pair entry64 = new Pair(key64, "\u3016\uf87e");
      Integer key65 = 42733;
      Pair entry65 = new Pair(key65, "\u3017\uf87e");
      Integer key66 = 42734;
      Pair entry66 = new Pair(key66, "\ufe3b");
      Integer key67 = 42735;
      Pair entry67 = new Pair(key67, "\ufe3c");
      Integer key68 = 42736;
      Pair entry68 = new Pair(key68, "\ufe37");
      Integer key69 = 42737;
      Pair entry69 = new Pair(key69, "\ufe38");
      Integer key70 = 42738;
      Pair entry70 = new Pair(key70, "\ufe31");
      Integer key71 = 42739;
      Pair entry71 = new Pair(key71, "\u22ef\uf87e");
      Integer key72 = 42740;
      Pair entry72 = new Pair(key72, "\ufe33");
      Integer key73 = 42741;
      Pair entry73 = new Pair(key73, "\ufe34");
      Integer key74 = 43195;
      Pair entry74 = new Pair(key74, "\u0251");
      Integer key75 = 43196;
      Pair entry75 = new Pair(key75, "\u1e3f");
      Integer key76 = 43197;
      Pair entry76 = new Pair(key76, "\u0144");
      Integer key77 = 43198;
      Pair entry77 = new Pair(key77, "\u0148");
      Integer key78 = 43199;
      Pair entry78 = new Pair(key78, "\u01f9");
      Integer key79 = 43200;
      Pair entry79 = new Pair(key79, "\u0261");
      // Pairs are passed in ascending key order. Nothing loops over them, so adding an entry needs
      // both a new Pair above and a new argument here.
      decodeTable = CharsetTable.of(entry, entry2, entry3, entry4, entry5, entry6, entry7, entry8,
              entry9, entry10, entry11, entry12, entry13, entry14, entry15, entry16, entry17,
              entry18, entry19, entry20, entry21, entry22, entry23, entry24, entry25, entry26,
              entry27, entry28, entry29, entry30, entry31, entry32, entry33, entry34, entry35,
              entry36, entry37, entry38, entry39, entry40, entry41, entry42, entry43, entry44,
              entry45, entry46, entry47, entry48, entry49, entry50, entry51, entry52, entry53,
              entry54, entry55, entry56, entry57, entry58, entry59, entry60, entry61, entry62,
              entry63, entry64, entry65, entry66, entry67, entry68, entry69, entry70, entry71,
              entry72, entry73, entry74, entry75, entry76, entry77, entry78, entry79);
   }

   public MacChineseSimpCharset() {
      // The canonical name must stay exactly x-MacChineseSimp. CharsetDetector compares names
      // against that string to choose this class over Charset.forName, and matches a scan result's
      // charsetName against name() ignoring case. Charset's constructor throws
      // IllegalCharsetNameException for a name or alias with illegal characters.
      super("x-MacChineseSimp", new String[]{"x-mac-chinesesimp"});
   }


   @Override
   public final boolean contains(Charset charset) {
      KotlinIntrinsics.checkNotNullParameter(charset, "other");
      // Claims only itself and US-ASCII, by comparing canonical names, so any other Charset gives
      // false.
      return KotlinIntrinsics.areEqual(charset.name(), this.name())
              || KotlinIntrinsics.areEqual(charset.name(), "US-ASCII");
   }

   @Override
   public final CharsetDecoder newDecoder() {
      // A new decoder on each call, so every decode has its own state. CharsetDetector.decodeBytes
      // sets REPORT for malformed and unmappable input, so bad bytes raise
      // CharacterCodingException, which detect catches before moving to the next candidate.
      return new Gb2312Decoder(this);
   }

   public final CharsetEncoder newEncoder() {
      // Always throws UnsupportedOperationException, so any attempt to encode text with this
      // charset fails and only decoding works.
      throw new UnsupportedOperationException("Import-only charset");
   }

}
