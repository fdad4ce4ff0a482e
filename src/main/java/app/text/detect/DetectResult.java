/*
 * Holds the decoded text, the charset used, and whether it was found by scanning (true) or by a
 * BOM or strict UTF-8 decode (false), as CharsetDetector.detect builds it; equals and hashCode use
 * all three fields.
 */
package app.text.detect;

import java.nio.charset.Charset;

// 字符集检测结果
public final class DetectResult {

   public final String text;
   public final Charset charset;
   public final boolean detected;

   public DetectResult(String text, Charset charset, boolean detected) {
      this.text = text;
      this.charset = charset;
      this.detected = detected;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof DetectResult) {
            DetectResult result = (DetectResult) other;
            return this.text.equals(result.text)
                    && this.charset.equals(result.charset)
                    && this.detected == result.detected;
         }
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      // The boolean hashes to 1231 or 1237, matching Boolean.hashCode.
      return ((((this.text.hashCode() * 31) + this.charset.hashCode()) * 31)
              + (this.detected ? 1231 : 1237));
   }

   public String toString() {
      return "Result(text=" + this.text + ", encoding=" + this.charset
              + ", isDetected=" + this.detected + ")";
   }

}
