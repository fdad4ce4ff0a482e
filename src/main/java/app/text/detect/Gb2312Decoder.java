/*
 * Decodes a Mac-style Simplified Chinese byte stream. Bytes below 128 pass through as ASCII, and
 * lead bytes listed in MacChineseSimpCharset.decodeTable map directly to strings. Other lead bytes
 * in the double-byte range pair with a trail byte, which is looked up in the same table and falls
 * back to the JDK GB2312 decoder. The input position advances only after output is written, so
 * every early return leaves the unread bytes for CharsetDecoder to retry or report.
 */
package app.text.detect;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CoderResult;
import java.nio.charset.CodingErrorAction;
import java.util.Map;
import java.util.NoSuchElementException;

public final class Gb2312Decoder extends CharsetDecoder {

    public final CharsetDecoder strictDecoder;

    public Gb2312Decoder(MacChineseSimpCharset macChineseSimpCharset) {
        // Declares to CharsetDecoder an average of one char per byte and a maximum of two per
        // byte.
        super(macChineseSimpCharset, 1.0f, 2.0f);
        CharsetDecoder newDecoder = Charset.forName("GB2312").newDecoder();
        CodingErrorAction codingErrorAction = CodingErrorAction.REPORT;
        this.strictDecoder = newDecoder.onMalformedInput(codingErrorAction).onUnmappableCharacter(codingErrorAction);
    }

    @Override // java.nio.charset.CharsetDecoder
    public final CoderResult decodeLoop(ByteBuffer input, CharBuffer output) {
        while (input.hasRemaining()) {
            int position = input.position();
            int lead = input.get(position) & 0xff;
            String decoded;
            int consumed;
            if (lead < 128) {
                decoded = String.valueOf((char) lead);
                consumed = 1;
            } else {
                Map table = (Map) MacChineseSimpCharset.decodeTable;
                if (!table.containsKey(lead)) {
                    // A lead byte outside 161..251 that the table does not list is reported as a
                    // one-byte unmappable sequence.
                    if (161 > lead || lead >= 252) {
                        return CoderResult.unmappableForLength(1);
                    }
                    // A valid lead byte at the end of the buffer returns UNDERFLOW without being
                    // consumed, so the pair is retried when more bytes arrive. At end of input,
                    // CharsetDecoder treats the leftover byte as malformed.
                    if (input.remaining() < 2) {
                        return CoderResult.UNDERFLOW;
                    }
                    int trail = input.get(position + 1) & 0xff;
                    // The trail byte must be in 161..254. Otherwise only the lead byte is reported
                    // malformed, and decoding resumes at the trail.
                    if (161 > trail || trail >= 255) {
                        return CoderResult.malformedForLength(1);
                    }
                    // The key packs the lead into the high byte, so lead 176 and trail 161 give
                    // 176*256+161 = 45217.
                    decoded = (String) table.get(lead << 8 | trail);
                    if (decoded == null) {
                        // Falls back to the platform GB2312 decoder for pairs missing from the table.
                        try {
                            decoded = this.strictDecoder.decode(ByteBuffer.wrap(new byte[]{(byte) lead, (byte) trail})).toString();
                        } catch (CharacterCodingException e) {
                            return CoderResult.unmappableForLength(2);
                        }
                    }
                    consumed = 2;
                } else {
                    Integer key = lead;
                    Object value = table.get(key);
                    if (value == null && !table.containsKey(key)) {
                        throw new NoSuchElementException("Key " + key + " is missing in the map.");
                    }
                    decoded = (String) value;
                    consumed = 1;
                }
            }
            // When the decoded string does not fit, OVERFLOW is returned before the position
            // moves, so the same bytes are decoded again once the caller drains the output.
            if (output.remaining() < decoded.length()) {
                return CoderResult.OVERFLOW;
            }
            output.put(decoded);
            ((Buffer) input).position(position + consumed);
        }
        return CoderResult.UNDERFLOW;
    }
}
