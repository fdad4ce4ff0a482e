package speech;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the text-to-speech service (Amazon Polly), which can't be had here: its credentials
 * are hidden and stay undecoded, so the app's sound downloader has no Polly client. This plain
 * stand-in "speaks" a text as a short WAV sound (a tone per character, its pitch from the voice and
 * the character), which the app stores in its Sound table and plays as it would a Polly sound.
 */
public final class SpeechStandIn {
    private static final int RATE = 8000;

    private SpeechStandIn() {
    }

    /** The sound of text in the given voice: 16-bit mono PCM at 8 kHz in a WAV container. */
    public static byte[] synthesize(String text, String voice) {
        byte[] chars = text.getBytes(StandardCharsets.UTF_8);
        int perChar = RATE / 12;
        int samples = Math.max(1, chars.length) * perChar;
        byte[] pcm = new byte[samples * 2];
        double base = 180 + Math.abs(voice.hashCode() % 120);
        for (int i = 0; i < samples; i++) {
            int c = chars.length == 0 ? 0 : chars[i / perChar] & 0x7f;
            double frequency = base + (c % 32) * 12;
            short value = (short) (Math.sin(2 * Math.PI * frequency * i / RATE) * 8000);
            pcm[2 * i] = (byte) value;
            pcm[2 * i + 1] = (byte) (value >> 8);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeAscii(out, "RIFF");
        writeInt(out, 36 + pcm.length);
        writeAscii(out, "WAVEfmt ");
        writeInt(out, 16);
        writeShort(out, 1);
        writeShort(out, 1);
        writeInt(out, RATE);
        writeInt(out, RATE * 2);
        writeShort(out, 2);
        writeShort(out, 16);
        writeAscii(out, "data");
        writeInt(out, pcm.length);
        out.write(pcm, 0, pcm.length);
        return out.toByteArray();
    }

    private static void writeAscii(ByteArrayOutputStream out, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.US_ASCII);
        out.write(bytes, 0, bytes.length);
    }

    private static void writeInt(ByteArrayOutputStream out, int value) {
        out.write(value);
        out.write(value >> 8);
        out.write(value >> 16);
        out.write(value >> 24);
    }

    private static void writeShort(ByteArrayOutputStream out, int value) {
        out.write(value);
        out.write(value >> 8);
    }
}
