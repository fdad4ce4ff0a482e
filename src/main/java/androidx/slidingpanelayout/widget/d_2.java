package androidx.slidingpanelayout.widget;

import android.media.MediaPlayer;
import android.util.Log;

import app.book.Book;
import app.book.Word;
import app.download.DownloadContinuation;
import app.download.SupportedLocale;
import app.sound.SoundCallback;
import app.sound.SoundKey;
import app.sound.SoundSource;
import app.text.detect.CountryRegistry;

import com.amazonaws.services.polly.AmazonPollyPresigningClient;
import com.amazonaws.services.polly.model.OutputFormat;
import com.amazonaws.services.polly.model.SynthesizeSpeechPresignRequest;
import com.android.billingclient.api.G_2;
import com.ou.speedword.root.study.CardView;
import com.ou.speedword.root.study.StudyCardActivity;
import com.ou.speedword.root.study.cardedit.CardEditView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import polly.PollyConfig;

import sound.SoundDatabase;

/**
 * The app's own pronunciation classes (despite the package), by kind (a):
 * 0: a screen's sound player, made with the number of words of the screen: b holds one entry per
 * position (the sound's bytes once known), c the SoundSource telling the word of a position.
 * 18: the sound downloader (PollyConfig.presigner): b the set of sounds being downloaded, c the
 * Polly presigning client (without one, the plain speech stand-in of stubs/speech gives the sound).
 * A downloaded sound is stored in the Sound table and announced with the
 * event "SoundManager.SoundDownloader.soundLoaded" (data: a map with the "SoundKey").
 * 15: the study card editor's save listener: b the edited card, c the study-card activity; the card
 * shows the saved word and the editor closes.
 */
public final class d_2 implements CardEditView.OnSaveListener {
    private static final ExecutorService DOWNLOADS = Executors.newSingleThreadExecutor();

    public final int a;
    public Object b;
    public Object c;
    private MediaPlayer mediaPlayer;

    /** A sound player for count positions, each without a sound yet. */
    public d_2(int count) {
        this.a = 0;
        this.b = new ArrayList(Collections.nCopies(Math.max(0, count), null));
    }

    /** The sound downloader (kind 18); ProviderFactory sets b and c. */
    public d_2(byte unused, int kind) {
        this.a = kind;
    }

    /** A listener of kind 15 (see the class comment). */
    public d_2(CardView card, int kind, StudyCardActivity activity) {
        this.a = kind;
        this.b = card;
        this.c = activity;
    }

    @Override
    public final void onSaved(Word word) {
        if (this.a != 15) {
            throw new IllegalStateException("d_2 kind " + this.a + " is no save listener");
        }
        ((CardView) this.b).setWord(word);
        StudyCardActivity activity = (StudyCardActivity) this.c;
        if (activity.editOverlay != null) {
            activity.editOverlay.hide();
        }
    }

    /** The Polly voice for a locale, or null when Polly has none for it. */
    public static String n(SupportedLocale locale) {
        if (locale == null) {
            return null;
        }
        switch (locale) {
            case en_us: return "Joanna";
            case en_gb: return "Amy";
            case zh_cn: return "Zhiyu";
            case ja_jp: return "Mizuki";
            case ko_kr: return "Seoyeon";
            case fr_fr: return "Celine";
            case de_de: return "Marlene";
            case ru_ru: return "Tatyana";
            case es_es: return "Conchita";
            case pt_pt: return "Ines";
            case it_it: return "Carla";
            case pl_pl: return "Ewa";
            case da_dk: return "Naja";
            case nl_nl: return "Lotte";
            case no_no: return "Liv";
            case sv_se: return "Astrid";
            case tr_tr: return "Filiz";
            case ar_sa: return "Zeina";
            default: return null;
        }
    }

    /** The locale of a word's book (its bookType is the language code), or null. */
    public static SupportedLocale localeOf(Word word) {
        Book book = word.getBook();
        if (book == null || book.bookType == null) {
            return null;
        }
        return CountryRegistry.findEntry(book.bookType).locale;
    }

    // ---- kind 0: a screen's sound player ----

    /**
     * Makes the sound of a position known: taken from the Sound table when stored there, else its
     * download is started (the entry stays empty until the loaded event).
     */
    public final void q(int index) {
        ArrayList entries = (ArrayList) this.b;
        if (index < 0 || index >= entries.size() || entries.get(index) != null) {
            return;
        }
        Word word = this.c instanceof SoundSource ? ((SoundSource) this.c).wordAt(index) : null;
        if (word == null || word.title == null || word.title.length() == 0) {
            return;
        }
        SupportedLocale locale = localeOf(word);
        if (locale == null) {
            return;
        }
        byte[] data = SoundDatabase.get().findSound(locale.getValue(), word.title);
        if (data != null) {
            entries.set(index, data);
        } else {
            d_2 downloader = PollyConfig.get().presigner;
            if (downloader != null) {
                downloader.download(word.title, locale);
            }
        }
    }

    /** Plays the sound of a position when it is known. */
    public final void t(int index) {
        q(index);
        ArrayList entries = (ArrayList) this.b;
        if (index < 0 || index >= entries.size()) {
            return;
        }
        Object entry = entries.get(index);
        if (entry instanceof byte[]) {
            play((byte[]) entry);
        }
    }

    /** Stops playing and forgets the sounds of all positions. */
    public final void b() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (this.b instanceof ArrayList) {
            ((ArrayList) this.b).clear();
        }
    }

    private void play(byte[] data) {
        try {
            File file = File.createTempFile("pron", ".mp3");
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(data);
            }
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            MediaPlayer player = new MediaPlayer();
            mediaPlayer = player;
            player.setDataSource(file.getPath());
            player.setOnCompletionListener(done -> file.delete());
            player.prepare();
            player.start();
        } catch (IOException | RuntimeException e) {
            Log.w("SoundPlayer", "cannot play sound", e);
        }
    }

    // ---- kind 18: the sound downloader ----

    /** Starts the download of text's sound in locale, unless it is being downloaded already. */
    public final void download(String text, SupportedLocale locale) {
        String voice = n(locale);
        if (voice == null || this.b == null) {
            return;
        }
        Set loading = (Set) this.b;
        String key = locale.getValue() + "/" + text;
        if (!loading.add(key)) {
            return;
        }
        DownloadContinuation continuation = new DownloadContinuation(locale, this, key, text, new SoundStore(locale));
        if (!(this.c instanceof AmazonPollyPresigningClient)) {
            // No Polly client (its credentials are hidden): the plain speech stand-in gives the sound.
            DOWNLOADS.execute(() -> {
                byte[] data = speech.SpeechStandIn.synthesize(text, voice);
                G_2.U(() -> continuation.invoke(data, text));
            });
            return;
        }
        AmazonPollyPresigningClient client = (AmazonPollyPresigningClient) this.c;
        DOWNLOADS.execute(() -> {
            byte[] data = null;
            try {
                SynthesizeSpeechPresignRequest request = new SynthesizeSpeechPresignRequest()
                        .withText(text).withVoiceId(voice).withOutputFormat(OutputFormat.Mp3);
                URL url = client.getPresignedSynthesizeSpeechUrl(request);
                data = fetch(url);
            } catch (IOException | RuntimeException e) {
                Log.w("SoundDownloader", "sound download failed: " + text, e);
            }
            byte[] result = data;
            G_2.U(() -> continuation.invoke(result, text));
        });
    }

    private static byte[] fetch(URL url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[16 * 1024];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                return out.toByteArray();
            }
        } finally {
            connection.disconnect();
        }
    }

    /** Stores a downloaded sound and announces it. */
    private static final class SoundStore implements SoundCallback {
        private final SupportedLocale locale;

        SoundStore(SupportedLocale locale) {
            this.locale = locale;
        }

        @Override
        public void invoke(byte[] data, String name) {
            if (data == null || data.length == 0) {
                return;
            }
            SoundDatabase.get().saveSound(locale.getValue(), name, data);
            Map event = new HashMap();
            event.put("SoundKey", new SoundKey(name, locale.getValue()));
            G_2.I().b(event, "SoundManager.SoundDownloader.soundLoaded");
        }
    }
}
