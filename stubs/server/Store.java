/*
 * Keeps every record in one State object, which Gson writes to state.json and reads back at start.
 * Uploaded objects are kept in a key-to-bytes map whose files under objects are written or deleted
 * as soon as each put or delete happens. The records reach disk only when save is called; save
 * writes a temp file and moves it over state.json.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * The server's data: accounts, published books and their words, backup records, orders,
 * subscriptions, config values, products, advice and stored objects. Held in memory;
 * when a folder is given, the records are written to folder/state.json and the objects to
 * folder/objects/KEY after every change, and read back at start. All access goes through the
 * owning StubServer, which synchronizes on this object.
 */
final class Store {
    static final class User {
        int userId;
        String userName;
        String email;
        String passwordSalt;
        String passwordHash;
        String loginType;
        String loginIdentifier;
        long loginTime;
        long createTime;
        String imageAddr;
        String deviceType;
    }

    static final class Book {
        int bookId;
        String bookType;
        String bookCategory;
        String bookName;
        String bookDesc;
        int userId;
        String userName;
        int status;
        String imageAddr;
        long createDate;
        long updateDate;
        int downloads;
        String deviceType;
        String member;
        List<Word> words = new ArrayList<>();
    }

    static final class Word {
        int wordId;
        String title;
        String phonetic;
        String translation;
        String translation2;
        String translation3;
        String imageAddr;
    }

    static final class UserData {
        int userId;
        String userDataAddr;
        long createDate;
        long updateDate;
    }

    static final class Order {
        String orderId;
        int userId;
        String sku;
        String payType;
        String tradeType;
        String deviceIdfv;
        float price;
        int status;
        long createDate;
        long payDate;
        String prepayId;
        String nonceStr;
    }

    static final class Subscription {
        int userId;
        String sku;
        long endDate;
        String purchasedPlatform;
        String flavor;
        String deviceIdfv;
        String deviceType;
        long updateDate;
    }

    static final class Config {
        String key;
        String name;
        int value;
    }

    static final class Product {
        String sku;
        String name;
        float price;
        int months;
    }

    static final class Advice {
        int adviceId;
        Integer userId;
        String content;
        String contact;
        String deviceType;
        long createDate;
    }

    /** The records that state.json holds. */
    static final class State {
        int nextUserId = 1;
        int nextBookId = 1;
        int nextAdviceId = 1;
        long nextOrderNo = 1;
        List<User> users = new ArrayList<>();
        List<Book> books = new ArrayList<>();
        List<UserData> userData = new ArrayList<>();
        List<Order> orders = new ArrayList<>();
        List<Subscription> subscriptions = new ArrayList<>();
        List<Config> configs = new ArrayList<>();
        List<Product> products = new ArrayList<>();
        List<Advice> advice = new ArrayList<>();
        String signKey;
    }

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().serializeNulls().create();

    State state = new State();
    private final Map<String, byte[]> objects = new LinkedHashMap<>();
    private final Path folder;

    Store(Path folder) {
        this.folder = folder;
        if (folder != null) {
            load();
        }
    }

    private void load() {
        try {
            Path stateFile = folder.resolve("state.json");
            if (Files.exists(stateFile)) {
                State loaded = GSON.fromJson(Files.readString(stateFile, StandardCharsets.UTF_8), State.class);
                if (loaded != null) {
                    state = loaded;
                }
            }
            Path objectDir = folder.resolve("objects");
            if (Files.isDirectory(objectDir)) {
                try (Stream<Path> files = Files.walk(objectDir)) {
                    for (Path file : (Iterable<Path>) files::iterator) {
                        if (Files.isRegularFile(file)) {
                            String key = objectDir.relativize(file).toString().replace('\\', '/');
                            objects.put(key, Files.readAllBytes(file));
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException("cannot read the server data in " + folder, e);
        }
    }

    /** Writes state.json when the server keeps a folder. */
    void save() {
        if (folder == null) {
            return;
        }
        try {
            Files.createDirectories(folder);
            Path temp = folder.resolve("state.json.tmp");
            Files.writeString(temp, GSON.toJson(state), StandardCharsets.UTF_8);
            Files.move(temp, folder.resolve("state.json"), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new UncheckedIOException("cannot write the server data in " + folder, e);
        }
    }

    // ---- objects ----

    /**
     * A key that is safe as a relative file path: no empty, "." or ".." segments, no backslash.
     * Returns null for a key that is not.
     */
    static String cleanKey(String key) {
        if (key == null) {
            return null;
        }
        String trimmed = key.startsWith("/") ? key.substring(1) : key;
        if (trimmed.isEmpty() || trimmed.contains("\\") || trimmed.indexOf('\0') >= 0) {
            return null;
        }
        for (String segment : trimmed.split("/", -1)) {
            if (segment.isEmpty() || segment.equals(".") || segment.equals("..")) {
                return null;
            }
        }
        return trimmed;
    }

    byte[] getObject(String key) {
        return objects.get(key);
    }

    void putObject(String key, byte[] bytes) {
        objects.put(key, bytes);
        if (folder != null) {
            try {
                Path file = folder.resolve("objects").resolve(key);
                Files.createDirectories(file.getParent());
                Files.write(file, bytes);
            } catch (IOException e) {
                throw new UncheckedIOException("cannot write object " + key, e);
            }
        }
    }

    boolean deleteObject(String key) {
        boolean existed = objects.remove(key) != null;
        if (folder != null) {
            try {
                Files.deleteIfExists(folder.resolve("objects").resolve(key));
            } catch (IOException e) {
                throw new UncheckedIOException("cannot delete object " + key, e);
            }
        }
        return existed;
    }

    List<String> objectKeys(String prefix) {
        List<String> keys = new ArrayList<>();
        for (String key : objects.keySet()) {
            if (prefix == null || key.startsWith(prefix)) {
                keys.add(key);
            }
        }
        return keys;
    }

    /**
     * One file of a stored zip, found by its name (the last part of the entry's path), or null when
     * the object is missing, is not a zip, or holds no such file.
     */
    byte[] zipEntry(String zipKey, String fileName) {
        byte[] zip = objects.get(zipKey);
        if (zip == null) {
            return null;
        }
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip))) {
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                if (entry.isDirectory()) {
                    continue;
                }
                String name = entry.getName().replace('\\', '/');
                String last = name.substring(name.lastIndexOf('/') + 1);
                if (last.equals(fileName)) {
                    return readAll(in);
                }
            }
        } catch (IOException | IllegalArgumentException e) {
            return null;
        }
        return null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }
}
