package app.text.detect;

import app.text2.ByteScanner;
import app.text2.ScanProbe;
import app.text2.ScanResult;
import app.util.collect.CollectionUtils;
import app.util.collect.ListUtils;
import common.Checks;
import intrinsics.KotlinIntrinsics;
import ranges.IntProgression;
import ranges.IntProgressionIterator;
import ranges.IntRange;
import strings.StringUtils;
import core.Pair;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

// 检测文本字符集
//
// Big5编码，Shift_JIS编码，EUC-JP编码，ISO-2022-JP编码，EUC-KR编码，
// CP949编码，Windows-874编码，Windows-1250编码，Windows-1251编码，
// Windows-1252编码，Windows-1253编码，Windows-1254编码，
// Windows-1256编码，Windows-1258编码，
// ISO-8859-1编码，ISO-8859-2编码，ISO-8859-5编码，ISO-8859-6编码，
// ISO-8859-7编码，ISO-8859-9编码，
// ISO-8859-15编码，KOI8-R编码，TIS-620编码
public final class CharsetDetector {
   public static final List SUPPORTED_CHARSETS =
           CollectionUtils.toList(new String[]{"UTF-8", "UTF-16LE", "UTF-16BE", "UTF-32LE",
                   "UTF-32BE", "x-MacChineseSimp", "GB2312", "GBK", "GB18030",
                   "Big5", "Shift_JIS", "EUC-JP", "ISO-2022-JP", "EUC-KR", "CP949", "windows-1250", "windows-1251",
                   "windows-1252", "windows-1253", "windows-1254", "windows-1256", "windows-1258", "windows-874",
                   "TIS-620", "ISO-8859-1", "ISO-8859-2", "ISO-8859-5", "ISO-8859-6", "ISO-8859-7", "ISO-8859-9", "ISO-8859-15", "KOI8-R"});

   public static DetectResult detect(byte bytes2[]) throws IOException {
      byte[] iArr = new byte[]{0, 0, -2, -1};
      Pair pair = new Pair(iArr, "UTF-32BE");
      byte[] iArr2 = new byte[]{-1, -2, 0, 0};
      Pair pair2 = new Pair(iArr2, "UTF-32LE");
      byte[] iArr3 = new byte[]{-17, -69, -65};
      Pair pair3 = new Pair(iArr3, "UTF-8");
      byte[] iArr4 = new byte[]{-2, -1};
      Pair pair4 = new Pair(iArr4, "UTF-16BE");
      byte[] iArr5 = new byte[]{-1, -2};
      Pair pair5 = new Pair(iArr5, "UTF-16LE");
      List<Pair> list = ListUtils.asList(new Pair[]{pair, pair2, pair3, pair4, pair5});
      for (Pair pair6 : list) {
         byte[] bytes3 = (byte[]) pair6.first;
         String name = (String) pair6.second;
         if (bytes2.length >= bytes3.length) {
            IntProgression iterator = new IntRange(0, bytes3.length - 1, 1);
            boolean b1 = true;
            Iterator iterator2 = iterator.iterator();
            while (true) {
               if (!((IntProgressionIterator) iterator2).hasNext) {
                  break;
               }
               int element = ((IntProgressionIterator) iterator2).nextInt();
               if (bytes2[element] != bytes3[element]) {
                  b1 = false;
                  break;
               }
            }
            if (b1) {
               if (!Charset.isSupported(name)) {
                  throw new IOException("Unsupported BOM encoding");
               }
               Charset forName = Charset.forName(name);
               int start = bytes3.length;
               int end = bytes2.length;
               Checks.checkRangeEnd(end, bytes2.length);
               byte[] str = Arrays.copyOfRange(bytes2, start, end);
               KotlinIntrinsics.checkNotNullExpressionValue(str, "copyOfRange(...)");
               KotlinIntrinsics.checkNotNull(forName);
               String str2 = decodeBytes(str, forName);
               return new DetectResult(str2, forName, false);
            }
         }
      }
      if (!ListUtils.contains(bytes2, (byte) 0)) {
         if (!ListUtils.contains(bytes2, (byte) 0x1b)) {
            try {
               Charset charset = StandardCharsets.UTF_8;
               KotlinIntrinsics.checkNotNullExpressionValue(charset, "UTF_8");
               String str3 = decodeBytes(bytes2, charset);
               return new DetectResult(str3, charset, false);
            } catch (CharacterCodingException e) {
               // ignore
            }
         }
      }
      if (ListUtils.contains(bytes2, (byte) 0xff)) {
         try {
            Charset mac = forCharsetName("x-MacChineseSimp");
            String str4 = decodeBytes(bytes2, mac);
            int i = 0;
            for (int i9 = 0; i9 < str4.length(); i9++) {
               char charAt = str4.charAt(i9);
               if (charAt > 127) {
                  i++;
               }
            }
            int i2 = 0;
            for (int i11 = 0; i11 < str4.length(); i11++) {
               char charAt2 = str4.charAt(i11);
               if ('\u3400' <= charAt2 && charAt2 < '\ua000') {
                  i2++;
               }
            }
            if (!StringUtils.containsChar(str4, '\u0000') && i2 > 0 && i2 * 2 >= i) {
               return new DetectResult(str4, mac, true);
            }
         } catch (CharacterCodingException e2) {
            // ignore
         }
      }
      ByteScanner scanner = new ByteScanner();
      scanner.buffer = new byte[8000];
      scanner.histogram = new short[256];
      scanner.hasC1Controls = false;
      scanner.input = bytes2;
      scanner.inputLength = bytes2.length;
      List<ScanResult> arrayList = new ArrayList<>();
      int min = Math.min(scanner.inputLength, 8000);
      for (int i20 = 0; i20 < min; i20++) {
         scanner.buffer[i20] = scanner.input[i20];
      }
      scanner.sampleLength = min;
      short[] histogram = scanner.histogram;
      Arrays.fill(histogram, (short) 0);
      for (int i23 = 0; i23 < scanner.sampleLength; i23++) {
         histogram[scanner.buffer[i23] & 0xff]++;
      }
      scanner.hasC1Controls = false;
      for (int i26 = 128; i26 <= 159; i26++) {
         if (histogram[i26] != (short) 0) {
            scanner.hasC1Controls = true;
            break;
         }
      }
      for (int i29 = 0; i29 < ByteScanner.probes.size(); i29++) {
         ScanProbe scanProbe = ByteScanner.probes.get(i29);
         if (scanProbe.enabled) {
            ScanResult probe = scanProbe.scan.probe(scanner);
            if (probe != null) {
               arrayList.add(probe);
            }
         }
      }
      Collections.sort(arrayList);
      Collections.reverse(arrayList);
      ScanResult[] results = arrayList.toArray(new ScanResult[arrayList.size()]);
      KotlinIntrinsics.checkNotNullParameter(results, "array");
      int index = 0;
      int nextIndex;
      for (; index < results.length; index = nextIndex) {
         nextIndex = index + 1;
         ScanResult detectionResult;
         try {
            detectionResult = results[index];
         } catch (ArrayIndexOutOfBoundsException e4) {
            throw new NoSuchElementException(e4.getMessage());
         }
         Iterator iterator3 = SUPPORTED_CHARSETS.iterator();
         String str5 = null;
         while (true) {
            if (!iterator3.hasNext()) {
               break;
            }
            Object next3 = iterator3.next();
            String key = (String) next3;
            if (KotlinIntrinsics.areEqual(key, "x-MacChineseSimp") || Charset.isSupported(key)) {
               Charset forName2 = forCharsetName(key);
               boolean z3 = forName2.name().equalsIgnoreCase(detectionResult.charsetName);
               if (z3) {
                  str5 = key;
                  break;
               }
               continue;
            }
         }
         String str6 = str5;
         if (str6 != null) {
            try {
               Charset forName3 = Charset.forName(str6);
               KotlinIntrinsics.checkNotNull(forName3);
               String str7 = decodeBytes(bytes2, forName3);
               if (!StringUtils.containsChar(str7, '\u0000')) {
                  return new DetectResult(str7, forName3, true);
               }
            } catch (CharacterCodingException e3) {
               // ignore
            }
         }
      }
      throw new IOException("Cannot detect text encoding");
   }

   public static String decodeBytes(byte[] bArr, Charset charset) throws CharacterCodingException {
      CharsetDecoder newDecoder = charset.newDecoder();
      CodingErrorAction reportAction = CodingErrorAction.REPORT;
      CharsetDecoder onUnmappableCharacter = newDecoder
              .onMalformedInput(reportAction)
              .onUnmappableCharacter(reportAction);
      CharBuffer decode = onUnmappableCharacter.decode(ByteBuffer.wrap(bArr));
      String toStringStr = decode.toString();
      KotlinIntrinsics.checkNotNullExpressionValue(toStringStr, "toString(...)");
      return toStringStr;
   }

   public static Charset forCharsetName(String name) {
      if (KotlinIntrinsics.areEqual(name, "x-MacChineseSimp")) {
         return new MacChineseSimpCharset();
      }
      Charset charSet = Charset.forName(name);
      KotlinIntrinsics.checkNotNullExpressionValue(charSet, "forName(...)");
      return charSet;
   }

}
