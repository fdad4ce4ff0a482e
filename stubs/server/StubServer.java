/*
 * Stand-in for the app's own server (the account, online-book, backup, order, subscription and
 * config service that the app's *.example URLs name), which can't be had. A small working server on
 * the JDK's built-in HTTP server: it keeps its data in memory (or in a folder given with --data),
 * and does the work itself: sign-up stores an account and login checks its password, published
 * books are stored and listed, searched, fetched and revoked, backups and shared pictures are
 * stored as objects and served back, orders are created and, on the payment notice, paid; config
 * values and products are served.
 *
 * Sending a reset code by mail can't be done here: login/safe_code makes the code and keeps it, and
 * login/reset checks it (a code lasts 30 minutes and stands 5 wrong guesses). The code is printed on the server's standard error (the stand-in for the
 * mail) and tests read it with safeCode(email).
 *
 * The app sends every URL whose host ends in ".example" here, keeping path and query
 * (com.ou.android.network.ServerEnvironment); the server matches on the path only. GET parameters
 * come in the query, POST parameters in a form body (a JSON object body is read too). Every API
 * reply is HTTP 200 with the envelope {"code":0,"msg":"...","data":[...]}: code 0 is success,
 * a negative code an error whose msg says why; data is always a list when present.
 *
 * Paths named in the app's code:
 *   POST /speedword/login               email+password | login_identifier+user_name+login_type; device_type -> [user]
 *   GET  /speedword/login/remove        user_id, login_type, login_identifier -> deletes the account
 *   POST /wordapp/login/signup          email, user_name, password, device_type -> [user]
 *   GET  /speedword/login/safe_code     email -> makes and keeps a reset code
 *   POST /speedword/login/reset         email, safe_code, password
 *   GET  /words/user_data               user_id -> [user data record] (empty when none)
 *   POST /api/user_data/update          user_id, user_data_addr
 *   GET  /speedword/user_data/file      user_data_addr -> the stored object's bytes (404 when missing)
 *   GET  /speedword/word                book_id [, status] [, page, page_size] -> [word]
 *   POST /speedword/book                book_type, book_name, book_category, book_desc, user_id, user_name,
 *                                       words[] (each a word map), device_type, member [, book_id] -> [book]
 *   GET  /app/servercfg                 -> [{key, name, value}]
 *   GET  /app/product                   -> [{sku, name, price}]
 *   GET  /app/order/purchase            user_id, sku, pay_type, device_idfv, trade_type (NATIVE|APP) -> [pre-order]
 *   GET  /speedword/order/restore       user_id -> re-applies the user's paid orders
 *   GET  /speedword/translate           src, from, to -> [{from, to, src, dst}] (empty when none found)
 *   POST /speedword/advice              content, contact, user_id, device_type
 *   GET  /app_upload/bookData/ID/word_images/FILE   a word picture out of the book's uploaded word_images.zip
 * Paths chosen here for the app-side managers that are still missing:
 *   GET  /speedword/book/search         book_type (language code), query, page (from 0), page_size (20) -> [book]
 *   GET  /speedword/book                book_id -> [book]; without book_id the same as /speedword/book/search
 *   GET  /speedword/book/shared         user_id, page, page_size -> [book] (the user's books, any status but deleted)
 *   POST /speedword/book/revoke         book_id, user_id -> [book] with status -2
 *   GET  /app/order/status              order_id -> [order status]
 *   GET  /speedword/subscription        user_id -> [{user_id, sku, end_date (ms), purchased_platform}] (empty when none)
 *   PUT|GET|HEAD|DELETE /cos/BUCKET/KEY the object store of the cloud-storage stand-in
 *                                       (com.tencent.cos.xml stubs); objects are kept by KEY alone, since the
 *                                       code's bucket names are placeholders that differ between upload and download
 *
 * The payment service's notice that an order is paid comes from no client here: a test sends it with
 * payOrder(orderId). The NATIVE pre-order's code_url is the payment service's QR address, which pays
 * nothing here.
 *
 * Start: StubServer.start(0) in a test (0 = a free port; port(), baseUrl(), stop()), or
 * java -cp CLASSES:gson.jar server.StubServer [PORT, default 8080] [--data FOLDER].
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

import javax.crypto.Mac;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class StubServer {
    // Error codes of the envelope (the app shows msg for codes it has no text of its own for).
    static final int OK = 0;
    static final int BAD_REQUEST = -100;
    static final int NO_ACCOUNT = -101;
    static final int WRONG_PASSWORD = -102;
    static final int EMAIL_TAKEN = -103;
    static final int WRONG_CODE = -104;
    static final int LOGIN_MISMATCH = -105;
    static final int UNKNOWN_SKU = -106;
    static final int NOT_OWNER = -109;
    static final int NOT_FOUND = -404;

    /** Book status values of the app's OnlineBook.BookStatus. */
    static final int REVOKED = -2;
    static final int NORMAL = 1;
    static final int DELETED = 2;

    /** Order status values the pay-code screen reads: -1 waiting, 0 paid, -2 closed. */
    static final int ORDER_WAITING = -1;
    static final int ORDER_PAID = 0;
    static final int ORDER_CLOSED_STATUS = -2;

    static final long SAFE_CODE_LIFETIME_MS = 30L * 60 * 1000;
    static final int MAX_WRONG_CODE_TRIES = 5;
    static final long ORDER_LIFETIME_MS = 2L * 60 * 60 * 1000;
    static final int DEFAULT_PAGE_SIZE = 20;
    static final int MAX_PAGE_SIZE = 200;

    /**
     * The feature flags the app reads (app/config/ConfigFlag) with the app's defaults; the server
     * starts with these values.
     */
    static final Object[][] FLAG_DEFAULTS = {
            {"BookOnline_Download_is_ON", 1},
            {"BookOnline_Publish_is_ON", 1},
            {"Android_BookOnline_Download_Sub_Cns_is_ON", 1},
            {"Android_BookOnline_Publish_Sub_Cns_is_ON", 1},
            {"Android_SubscribePrice_is_Show_PriceTip", 1},
            {"Android_HwMember_Show_ConsumablePriceAsMonths_is_ON", 1},
            {"Android_HwMember_Show_ConsumablePriceButtons_is_ON", 1},
            {"Android_WxMember_Show_PriceButtons_MoreThan1Year_is_ON", 1},
            {"Android_HwMember_Show_1YearPriceButton_is_ON", 1},
            {"Android_Member_Show_2YearPriceButton_is_ON", 1},
            {"Android_Member_Show_3YearPriceButton_is_ON", 1},
            {"Android_Member_Show_5YearPriceButton_is_ON", 1},
            {"Android_Member_PriceTag_BestValue_is_ON", 1},
            {"Android_Member_PriceTag_RecommendSkuNo", 3},
            {"Android_Member_PriceTag_RecommendTextType", 1},
            {"N_P_maxBookCount", 3},
            {"N_P_maxWordCountPerBook", 500},
            {"N_P_maxWordPronCountDaily", 50},
            {"CosAuditCheckForSignup_is_ON", 1},
            {"CosAuditCheckForLogin_is_ON", 1},
    };

    /**
     * The membership products of the member screens (com.ou.speedword.memberN) with their length in
     * months as the screens count them; names and prices (yuan) are this server's own.
     */
    static final Object[][] PRODUCTS = {
            {"com.ou.speedword.member1", "1个月会员", 12f, 1},
            {"com.ou.speedword.member2", "3个月会员", 30f, 3},
            {"com.ou.speedword.member3", "12个月会员", 98f, 12},
            {"com.ou.speedword.member7", "12个月会员（一次性）", 98f, 12},
            {"com.ou.speedword.member8", "24个月会员", 168f, 24},
            {"com.ou.speedword.member9", "36个月会员", 228f, 36},
            {"com.ou.speedword.member10", "60个月会员", 348f, 60},
    };

    /** SharePlatform values and names (Gson reads the login type by constant name). */
    private static final Map<String, String> LOGIN_TYPES = new HashMap<>();

    static {
        String[][] types = {{"email", "Email"}, {"qq", "QQ"}, {"wechat", "Wechat"}, {"wechat_qr", "Wechat_QR"},
                {"huawei", "Huawei"}, {"facebook", "Facebook"}};
        for (String[] type : types) {
            LOGIN_TYPES.put(type[0], type[1]);
            LOGIN_TYPES.put(type[1].toLowerCase(Locale.ROOT), type[1]);
        }
    }

    private static final DateTimeFormatter ORDER_TIME = DateTimeFormatter.ofPattern("yyyyMMddHHmmss").withZone(ZoneOffset.UTC);

    private final HttpServer http;
    private final ExecutorService executor;
    private final Store store;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, SafeCode> safeCodes = new HashMap<>();
    private final Map<String, Function<Request, Reply>> routes = new LinkedHashMap<>();
    private volatile boolean logRequests;

    private static final class SafeCode {
        final String code;
        final long expires;
        int wrongTries;

        SafeCode(String code, long expires) {
            this.code = code;
            this.expires = expires;
        }
    }

    /** One request: method, path, parameters, body. */
    static final class Request {
        final String method;
        final String path;
        final Params params;
        final byte[] body;

        Request(String method, String path, Params params, byte[] body) {
            this.method = method;
            this.path = path;
            this.params = params;
            this.body = body;
        }
    }

    /** An envelope reply, or raw bytes with an HTTP status. */
    static final class Reply {
        final int status;
        final String contentType;
        final byte[] bytes;

        Reply(int status, String contentType, byte[] bytes) {
            this.status = status;
            this.contentType = contentType;
            this.bytes = bytes;
        }

        static Reply envelope(int code, String msg, JsonArray data) {
            JsonObject object = new JsonObject();
            object.addProperty("code", code);
            object.addProperty("msg", msg);
            if (data != null) {
                object.add("data", data);
            }
            return new Reply(200, "application/json; charset=utf-8", object.toString().getBytes(StandardCharsets.UTF_8));
        }

        static Reply ok(String msg, JsonArray data) {
            return envelope(OK, msg, data);
        }

        static Reply ok(String msg, JsonObject item) {
            JsonArray data = new JsonArray();
            data.add(item);
            return envelope(OK, msg, data);
        }

        static Reply error(int code, String msg) {
            return envelope(code, msg, null);
        }

        static Reply bytes(String contentType, byte[] bytes) {
            return new Reply(200, contentType, bytes);
        }

        static Reply status(int status, String text) {
            return new Reply(status, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }
    }

    // ---- lifecycle ----

    private StubServer(int port, Path dataFolder) throws IOException {
        this.store = new Store(dataFolder);
        seed();
        this.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        this.executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "stub-server");
            thread.setDaemon(true);
            return thread;
        });
        this.http.setExecutor(executor);
        this.http.createContext("/", this::handle);
        addRoutes();
        this.http.start();
    }

    /** Starts a server with its data in memory on 127.0.0.1:port (0 = a free port). */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port, null);
    }

    /** Starts a server that keeps its data in dataFolder (null = in memory only). */
    public static StubServer start(int port, Path dataFolder) throws IOException {
        return new StubServer(port, dataFolder);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:PORT", the base URL for ServerEnvironment.useLocal. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    /** Base URL of the object store for the cloud-storage stand-in ("cos.stub.endpoint"). */
    public String objectStoreUrl() {
        return baseUrl() + "/cos";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** Prints one line per request on standard error. */
    public void setLogRequests(boolean on) {
        this.logRequests = on;
    }

    public static void main(String[] args) throws IOException {
        int port = 8080;
        Path data = null;
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals("--data") && i + 1 < args.length) {
                data = Paths.get(args[++i]);
            } else if (args[i].equals("--port") && i + 1 < args.length) {
                port = Integer.parseInt(args[++i]);
            } else {
                port = Integer.parseInt(args[i]);
            }
        }
        StubServer server = start(port, data);
        server.setLogRequests(true);
        System.out.println("StubServer listening on " + server.baseUrl()
                + (data != null ? " (data in " + data.toAbsolutePath() + ")" : " (data in memory)"));
    }

    // ---- what tests may read or set directly ----

    /** The reset code kept for email (what the mail would carry), or null. */
    public String safeCode(String email) {
        synchronized (store) {
            SafeCode code = safeCodes.get(normalizeEmail(email));
            return code == null ? null : code.code;
        }
    }

    /** Sets a config value that /app/servercfg serves. */
    public void setConfig(String key, int value) {
        synchronized (store) {
            putConfig(key, null, value);
            store.save();
        }
    }

    /**
     * The payment service's notice that an order is paid (a test's own call): a waiting order is
     * marked paid and the membership extended by its product. False when there is no such order or
     * it is closed.
     */
    public boolean payOrder(String orderId) {
        synchronized (store) {
            Store.Order order = findOrder(orderId);
            if (order == null || order.status == ORDER_CLOSED_STATUS) {
                return false;
            }
            if (order.status == ORDER_WAITING) {
                order.status = ORDER_PAID;
                order.payDate = System.currentTimeMillis();
                Store.Product product = findProduct(order.sku);
                extendSubscription(order.userId, order.sku, product != null ? product.months : 0, order.payDate, "wechat");
                store.save();
            }
            return true;
        }
    }

    /** The advice texts received, oldest first. */
    public List<String> adviceTexts() {
        synchronized (store) {
            List<String> texts = new ArrayList<>();
            for (Store.Advice advice : store.state.advice) {
                texts.add(advice.content);
            }
            return texts;
        }
    }

    private void seed() {
        synchronized (store) {
            for (Object[] flag : FLAG_DEFAULTS) {
                if (findConfig((String) flag[0]) == null) {
                    putConfig((String) flag[0], (String) flag[0], (Integer) flag[1]);
                }
            }
            if (store.state.products.isEmpty()) {
                for (Object[] row : PRODUCTS) {
                    Store.Product product = new Store.Product();
                    product.sku = (String) row[0];
                    product.name = (String) row[1];
                    product.price = (Float) row[2];
                    product.months = (Integer) row[3];
                    store.state.products.add(product);
                }
            }
            if (store.state.signKey == null) {
                store.state.signKey = randomHex(16);
            }
            store.save();
        }
    }

    // ---- HTTP ----

    private void addRoutes() {
        routes.put("/speedword/login", this::login);
        routes.put("/speedword/login/remove", this::removeLogin);
        routes.put("/wordapp/login/signup", this::signUp);
        routes.put("/speedword/login/safe_code", this::safeCodeRequest);
        routes.put("/speedword/login/reset", this::resetPassword);
        routes.put("/words/user_data", this::userData);
        routes.put("/api/user_data/update", this::updateUserData);
        routes.put("/speedword/user_data/file", this::userDataFile);
        routes.put("/speedword/word", this::words);
        routes.put("/speedword/book", this::book);
        routes.put("/speedword/book/search", this::searchBooks);
        routes.put("/speedword/book/shared", this::sharedBooks);
        routes.put("/speedword/book/revoke", this::revokeBook);
        routes.put("/speedword/translate", this::translate);
        routes.put("/app/servercfg", this::serverConfig);
        routes.put("/app/product", this::products);
        routes.put("/app/order/purchase", this::purchase);
        routes.put("/app/order/status", this::orderStatus);
        routes.put("/speedword/order/restore", this::restore);
        routes.put("/speedword/subscription", this::subscription);
        routes.put("/speedword/advice", this::advice);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        String method = exchange.getRequestMethod().toUpperCase(Locale.ROOT);
        String path = exchange.getRequestURI().getPath();
        try {
            byte[] body;
            try (InputStream in = exchange.getRequestBody()) {
                body = in.readAllBytes();
            }
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            boolean formBody = method.equals("POST") && (contentType == null
                    || contentType.toLowerCase(Locale.ROOT).contains("form")
                    || contentType.toLowerCase(Locale.ROOT).contains("json"));
            Params params = Params.of(exchange.getRequestURI().getRawQuery(),
                    formBody ? new String(body, StandardCharsets.UTF_8) : null, contentType);
            Request request = new Request(method, path, params, body);
            reply = route(request);
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = Reply.envelope(-500, "server error: " + e, null);
        }
        if (logRequests) {
            System.err.println("[server] " + method + " " + exchange.getRequestURI() + " -> " + reply.status);
        }
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        boolean head = method.equals("HEAD");
        if (head) {
            exchange.getResponseHeaders().set("Content-Length", String.valueOf(reply.bytes.length));
        }
        exchange.sendResponseHeaders(reply.status, head ? -1 : (reply.bytes.length == 0 ? -1 : reply.bytes.length));
        try (OutputStream out = exchange.getResponseBody()) {
            if (!head && reply.bytes.length > 0) {
                out.write(reply.bytes);
            }
        }
    }

    private Reply route(Request request) {
        String path = request.path;
        if (path.length() > 1 && path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }
        if (path.startsWith("/cos/")) {
            return objectRequest(request, path.substring("/cos/".length()));
        }
        if (path.startsWith("/app_upload/")) {
            return cdnFile(request, path.substring(1));
        }
        Function<Request, Reply> handler = routes.get(path);
        if (handler == null) {
            return Reply.error(NOT_FOUND, "unknown path " + path);
        }
        synchronized (store) {
            return handler.apply(request);
        }
    }

    // ---- accounts ----

    private Reply login(Request request) {
        Params p = request.params;
        String email = p.get("email");
        long now = System.currentTimeMillis();
        Store.User user;
        if (email != null) {
            String password = p.raw("password");
            if (password == null || password.isEmpty()) {
                return Reply.error(BAD_REQUEST, "password is missing");
            }
            user = findUserByEmail(email);
            if (user == null) {
                return Reply.error(NO_ACCOUNT, "no account for " + email);
            }
            if (!passwordMatches(user, password)) {
                return Reply.error(WRONG_PASSWORD, "wrong password");
            }
        } else {
            String identifier = p.get("login_identifier");
            String type = normalizeLoginType(p.get("login_type"));
            if (identifier == null || type == null) {
                return Reply.error(BAD_REQUEST, "email and password, or login_identifier and login_type, are needed");
            }
            user = findUserByLogin(type, identifier);
            if (user == null) {
                // The first login through another platform makes the account.
                user = newUser();
                user.loginType = type;
                user.loginIdentifier = identifier;
                user.userName = p.get("user_name") != null ? p.get("user_name") : type + " user " + user.userId;
            } else if (p.get("user_name") != null) {
                user.userName = p.get("user_name");
            }
        }
        user.loginTime = now;
        if (p.get("device_type") != null) {
            user.deviceType = p.get("device_type");
        }
        store.save();
        return Reply.ok("login succeeded", userJson(user));
    }

    private Reply signUp(Request request) {
        Params p = request.params;
        String email = p.get("email");
        String name = p.get("user_name");
        String password = p.raw("password");
        if (email == null || !email.contains("@") || name == null || password == null || password.isEmpty()) {
            return Reply.error(BAD_REQUEST, "email, user_name and password are needed");
        }
        if (findUserByEmail(email) != null) {
            return Reply.error(EMAIL_TAKEN, "an account already uses " + email);
        }
        Store.User user = newUser();
        user.email = normalizeEmail(email);
        user.userName = name;
        user.loginType = "Email";
        user.loginIdentifier = user.email;
        user.deviceType = p.get("device_type");
        setPassword(user, password);
        store.save();
        return Reply.ok("signed up", userJson(user));
    }

    private Reply safeCodeRequest(Request request) {
        String email = request.params.get("email");
        if (email == null) {
            return Reply.error(BAD_REQUEST, "email is missing");
        }
        if (findUserByEmail(email) == null) {
            return Reply.error(NO_ACCOUNT, "no account for " + email);
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        safeCodes.put(normalizeEmail(email), new SafeCode(code, System.currentTimeMillis() + SAFE_CODE_LIFETIME_MS));
        // Stand-in for the mail: the code is printed here and kept for login/reset.
        System.err.println("[server] reset code for " + normalizeEmail(email) + ": " + code + " (no mail is sent)");
        return Reply.ok("a verification code was made for " + email, (JsonArray) null);
    }

    private Reply resetPassword(Request request) {
        Params p = request.params;
        String email = p.get("email");
        String code = p.get("safe_code");
        String password = p.raw("password");
        if (email == null || code == null || password == null || password.isEmpty()) {
            return Reply.error(BAD_REQUEST, "email, safe_code and password are needed");
        }
        Store.User user = findUserByEmail(email);
        if (user == null) {
            return Reply.error(NO_ACCOUNT, "no account for " + email);
        }
        SafeCode kept = safeCodes.get(normalizeEmail(email));
        if (kept == null || kept.expires < System.currentTimeMillis()
                || !MessageDigest.isEqual(kept.code.getBytes(StandardCharsets.UTF_8), code.getBytes(StandardCharsets.UTF_8))) {
            // A code stands MAX_WRONG_CODE_TRIES wrong guesses; then a new one must be asked for.
            if (kept != null && ++kept.wrongTries >= MAX_WRONG_CODE_TRIES) {
                safeCodes.remove(normalizeEmail(email));
            }
            return Reply.error(WRONG_CODE, "the verification code is wrong or has expired");
        }
        safeCodes.remove(normalizeEmail(email));
        setPassword(user, password);
        store.save();
        return Reply.ok("password reset", (JsonArray) null);
    }

    private Reply removeLogin(Request request) {
        Params p = request.params;
        Integer userId = p.integer("user_id");
        String type = normalizeLoginType(p.get("login_type"));
        String identifier = p.get("login_identifier");
        if (userId == null || type == null || identifier == null) {
            return Reply.error(BAD_REQUEST, "user_id, login_type and login_identifier are needed");
        }
        Store.User user = findUser(userId);
        if (user == null) {
            return Reply.error(NO_ACCOUNT, "no account " + userId);
        }
        if (!type.equals(user.loginType) || !identifier.equalsIgnoreCase(user.loginIdentifier)) {
            return Reply.error(LOGIN_MISMATCH, "the login does not belong to account " + userId);
        }
        store.state.users.remove(user);
        store.state.userData.removeIf(record -> {
            if (record.userId != userId) {
                return false;
            }
            String key = Store.cleanKey(record.userDataAddr);
            if (key != null) {
                store.deleteObject(key);
            }
            return true;
        });
        store.state.subscriptions.removeIf(sub -> sub.userId == userId);
        for (Store.Book book : store.state.books) {
            if (book.userId == userId) {
                book.status = DELETED;
                book.updateDate = System.currentTimeMillis();
            }
        }
        store.save();
        return Reply.ok("account " + userId + " removed", (JsonArray) null);
    }

    private Store.User newUser() {
        Store.User user = new Store.User();
        user.userId = store.state.nextUserId++;
        user.createTime = System.currentTimeMillis();
        store.state.users.add(user);
        return user;
    }

    private Store.User findUser(int userId) {
        for (Store.User user : store.state.users) {
            if (user.userId == userId) {
                return user;
            }
        }
        return null;
    }

    private Store.User findUserByEmail(String email) {
        String wanted = normalizeEmail(email);
        for (Store.User user : store.state.users) {
            if (wanted.equals(user.email)) {
                return user;
            }
        }
        return null;
    }

    private Store.User findUserByLogin(String type, String identifier) {
        for (Store.User user : store.state.users) {
            if (type.equals(user.loginType) && identifier.equals(user.loginIdentifier)) {
                return user;
            }
        }
        return null;
    }

    private static String normalizeEmail(String email) {
        return email == null ? "" : email.trim().toLowerCase(Locale.ROOT);
    }

    /** The SharePlatform constant name for a login type sent as its value or its name. */
    static String normalizeLoginType(String type) {
        if (type == null) {
            return null;
        }
        String known = LOGIN_TYPES.get(type.trim().toLowerCase(Locale.ROOT));
        return known != null ? known : type.trim();
    }

    /** The app sends the password Base64-encoded (UTF-8); other text is taken as it is. */
    private static String decodePassword(String sent) {
        try {
            return new String(Base64.getDecoder().decode(sent.trim()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return sent;
        }
    }

    private void setPassword(Store.User user, String sent) {
        byte[] salt = new byte[16];
        random.nextBytes(salt);
        user.passwordSalt = Base64.getEncoder().encodeToString(salt);
        user.passwordHash = hashPassword(decodePassword(sent), salt);
    }

    private static boolean passwordMatches(Store.User user, String sent) {
        if (user.passwordHash == null || user.passwordSalt == null) {
            return false;
        }
        String hash = hashPassword(decodePassword(sent), Base64.getDecoder().decode(user.passwordSalt));
        return MessageDigest.isEqual(hash.getBytes(StandardCharsets.UTF_8), user.passwordHash.getBytes(StandardCharsets.UTF_8));
    }

    private static String hashPassword(String password, byte[] salt) {
        try {
            PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 10_000, 256);
            byte[] hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded();
            return Base64.getEncoder().encodeToString(hash);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- backups (user data) ----

    private Reply userData(Request request) {
        Integer userId = request.params.integer("user_id");
        if (userId == null) {
            return Reply.error(BAD_REQUEST, "user_id is missing");
        }
        JsonArray data = new JsonArray();
        for (Store.UserData record : store.state.userData) {
            if (record.userId == userId) {
                data.add(userDataJson(record));
            }
        }
        return Reply.ok(data.size() == 0 ? "no backup" : "ok", data);
    }

    private Reply updateUserData(Request request) {
        Integer userId = request.params.integer("user_id");
        String addr = request.params.get("user_data_addr");
        if (userId == null || addr == null) {
            return Reply.error(BAD_REQUEST, "user_id and user_data_addr are needed");
        }
        if (findUser(userId) == null) {
            return Reply.error(NO_ACCOUNT, "no account " + userId);
        }
        long now = System.currentTimeMillis();
        Store.UserData record = null;
        for (Store.UserData existing : store.state.userData) {
            if (existing.userId == userId) {
                record = existing;
            }
        }
        if (record == null) {
            record = new Store.UserData();
            record.userId = userId;
            record.createDate = now;
            store.state.userData.add(record);
        }
        record.userDataAddr = addr;
        record.updateDate = now;
        store.save();
        return Reply.ok("backup recorded", userDataJson(record));
    }

    private Reply userDataFile(Request request) {
        String key = Store.cleanKey(request.params.get("user_data_addr"));
        if (key == null) {
            return Reply.status(400, "user_data_addr is missing or not a valid key");
        }
        byte[] bytes = store.getObject(key);
        return bytes == null ? Reply.status(404, "no object " + key) : Reply.bytes(contentTypeOf(key), bytes);
    }

    // ---- published books ----

    private Reply book(Request request) {
        if (request.method.equals("POST")) {
            return publish(request);
        }
        Integer bookId = request.params.integer("book_id");
        if (bookId == null) {
            return searchBooks(request);
        }
        Store.Book book = findBook(bookId);
        if (book == null || book.status == DELETED) {
            return Reply.error(NOT_FOUND, "no book " + bookId);
        }
        return Reply.ok("ok", bookJson(book));
    }

    private Reply publish(Request request) {
        Params p = request.params;
        Integer userId = p.integer("user_id");
        String name = p.get("book_name");
        String type = p.get("book_type");
        if (userId == null || name == null || type == null) {
            return Reply.error(BAD_REQUEST, "user_id, book_name and book_type are needed");
        }
        Store.User user = findUser(userId);
        if (user == null) {
            return Reply.error(NO_ACCOUNT, "no account " + userId);
        }
        List<Map<String, String>> sentWords = p.words();
        if (sentWords.isEmpty()) {
            return Reply.error(BAD_REQUEST, "the book has no words");
        }
        long now = System.currentTimeMillis();
        Store.Book book = null;
        Integer bookId = p.integer("book_id");
        if (bookId != null) {
            book = findBook(bookId);
            if (book != null && book.userId != userId) {
                return Reply.error(NOT_OWNER, "book " + bookId + " belongs to another user");
            }
        }
        if (book == null) {
            // Publishing the same book again (same owner, name and language) replaces it.
            for (Store.Book existing : store.state.books) {
                if (existing.userId == userId && existing.status != DELETED && name.equals(existing.bookName)
                        && type.equals(existing.bookType)) {
                    book = existing;
                }
            }
        }
        if (book == null) {
            book = new Store.Book();
            book.bookId = store.state.nextBookId++;
            book.userId = userId;
            book.createDate = now;
            store.state.books.add(book);
        }
        book.bookType = type;
        book.bookName = name;
        book.bookCategory = p.get("book_category");
        book.bookDesc = p.get("book_desc");
        book.userName = p.get("user_name") != null ? p.get("user_name") : user.userName;
        book.deviceType = p.get("device_type");
        book.member = p.get("member");
        // No reviewer stands behind this server: a published book is listed at once.
        book.status = NORMAL;
        book.updateDate = now;
        book.words = new ArrayList<>();
        int nextWordId = 1;
        for (Map<String, String> sent : sentWords) {
            Integer id = parseInt(sent.get("word_id"));
            if (id != null) {
                nextWordId = Math.max(nextWordId, id + 1);
            }
        }
        for (Map<String, String> sent : sentWords) {
            Store.Word word = new Store.Word();
            Integer id = parseInt(sent.get("word_id"));
            word.wordId = id != null ? id : nextWordId++;
            word.title = blankToNull(sent.get("title"));
            word.phonetic = blankToNull(sent.get("phonetic"));
            word.translation = blankToNull(sent.get("translation"));
            word.translation2 = blankToNull(sent.get("translation2"));
            word.translation3 = blankToNull(sent.get("translation3"));
            word.imageAddr = blankToNull(sent.get("image_addr"));
            book.words.add(word);
        }
        store.save();
        return Reply.ok("book published", bookJson(book));
    }

    private Reply words(Request request) {
        Params p = request.params;
        Integer bookId = p.integer("book_id");
        if (bookId == null) {
            return Reply.error(BAD_REQUEST, "book_id is missing");
        }
        Store.Book book = findBook(bookId);
        Integer status = p.integer("status");
        if (book == null || book.status == DELETED || (status != null && book.status != status)) {
            return Reply.error(NOT_FOUND, "no book " + bookId + (status != null ? " with status " + status : ""));
        }
        List<Store.Word> sorted = new ArrayList<>(book.words);
        sorted.sort(Comparator.comparingInt(w -> w.wordId));
        List<Store.Word> chosen = p.get("page") == null ? sorted : page(sorted, p);
        if (p.get("page") == null) {
            // Fetching all the words is a download of the book.
            book.downloads++;
            store.save();
        }
        JsonArray data = new JsonArray();
        for (Store.Word word : chosen) {
            data.add(wordJson(book, word));
        }
        return Reply.ok("ok", data);
    }

    private Reply searchBooks(Request request) {
        Params p = request.params;
        String language = p.get("book_type") != null ? p.get("book_type") : p.get("language");
        String query = p.get("query") != null ? p.get("query") : p.get("key");
        List<Store.Book> found = new ArrayList<>();
        for (Store.Book book : store.state.books) {
            if (book.status == NORMAL && languageMatches(book.bookType, language) && queryMatches(book, query)) {
                found.add(book);
            }
        }
        found.sort(Comparator.comparingLong((Store.Book b) -> b.updateDate).reversed()
                .thenComparing(Comparator.comparingInt((Store.Book b) -> b.bookId).reversed()));
        return Reply.ok("ok", booksJson(page(found, p)));
    }

    private Reply sharedBooks(Request request) {
        Integer userId = request.params.integer("user_id");
        if (userId == null) {
            return Reply.error(BAD_REQUEST, "user_id is missing");
        }
        List<Store.Book> found = new ArrayList<>();
        for (Store.Book book : store.state.books) {
            if (book.userId == userId && book.status != DELETED) {
                found.add(book);
            }
        }
        found.sort(Comparator.comparingLong((Store.Book b) -> b.updateDate).reversed()
                .thenComparing(Comparator.comparingInt((Store.Book b) -> b.bookId).reversed()));
        return Reply.ok("ok", booksJson(page(found, request.params)));
    }

    private Reply revokeBook(Request request) {
        Integer bookId = request.params.integer("book_id");
        Integer userId = request.params.integer("user_id");
        if (bookId == null || userId == null) {
            return Reply.error(BAD_REQUEST, "book_id and user_id are needed");
        }
        Store.Book book = findBook(bookId);
        if (book == null || book.status == DELETED) {
            return Reply.error(NOT_FOUND, "no book " + bookId);
        }
        if (book.userId != userId) {
            return Reply.error(NOT_OWNER, "book " + bookId + " belongs to another user");
        }
        book.status = REVOKED;
        book.updateDate = System.currentTimeMillis();
        store.save();
        return Reply.ok("book revoked", bookJson(book));
    }

    private Store.Book findBook(int bookId) {
        for (Store.Book book : store.state.books) {
            if (book.bookId == bookId) {
                return book;
            }
        }
        return null;
    }

    /**
     * A book's language code (its book_type, e.g. "en-us") matches the wanted one when they are
     * equal ignoring case, or when one of them is a pair code "word-language_other" whose first part
     * equals the other. No wanted language matches every book.
     */
    static boolean languageMatches(String bookType, String wanted) {
        if (wanted == null) {
            return true;
        }
        if (bookType == null) {
            return false;
        }
        String a = bookType.trim().toLowerCase(Locale.ROOT);
        String b = wanted.trim().toLowerCase(Locale.ROOT);
        if (a.equals(b)) {
            return true;
        }
        String firstA = a.contains("_") ? a.substring(0, a.indexOf('_')) : a;
        String firstB = b.contains("_") ? b.substring(0, b.indexOf('_')) : b;
        return (a.contains("_") || b.contains("_")) && firstA.equals(firstB);
    }

    private static boolean queryMatches(Store.Book book, String query) {
        if (query == null) {
            return true;
        }
        String q = query.toLowerCase(Locale.ROOT);
        return contains(book.bookName, q) || contains(book.bookDesc, q) || contains(book.bookCategory, q)
                || contains(book.userName, q);
    }

    private static boolean contains(String text, String lowerQuery) {
        return text != null && text.toLowerCase(Locale.ROOT).contains(lowerQuery);
    }

    private static <T> List<T> page(List<T> all, Params p) {
        int page = Math.max(0, p.integer("page", 0));
        int size = p.integer("page_size", DEFAULT_PAGE_SIZE);
        if (size <= 0) {
            size = DEFAULT_PAGE_SIZE;
        }
        size = Math.min(size, MAX_PAGE_SIZE);
        long from = (long) page * size;
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList((int) from, (int) Math.min(all.size(), from + size)));
    }

    /** A word picture: the object stored under the key, or the entry of its book's word_images.zip. */
    private Reply cdnFile(Request request, String key) {
        if (!request.method.equals("GET") && !request.method.equals("HEAD")) {
            return Reply.status(405, "GET only");
        }
        String clean = Store.cleanKey(key);
        if (clean == null) {
            return Reply.status(400, "bad key");
        }
        byte[] bytes;
        synchronized (store) {
            bytes = store.getObject(clean);
            if (bytes == null) {
                int marker = clean.lastIndexOf("/word_images/");
                if (marker > 0) {
                    String zipKey = clean.substring(0, marker) + "/word_images.zip";
                    bytes = store.zipEntry(zipKey, clean.substring(marker + "/word_images/".length()));
                }
            }
        }
        return bytes == null ? Reply.status(404, "no object " + clean) : Reply.bytes(contentTypeOf(clean), bytes);
    }

    // ---- translation ----

    /**
     * Looks src up among the titles of the words of the listed books whose language matches from
     * (and, for a pair code, whose second part matches to), and answers the translation given most
     * often; an empty list when none is found.
     */
    private Reply translate(Request request) {
        Params p = request.params;
        String src = p.get("src");
        String from = p.get("from");
        String to = p.get("to");
        if (src == null) {
            return Reply.error(BAD_REQUEST, "src is missing");
        }
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (Store.Book book : store.state.books) {
            if (book.status != NORMAL || !languageMatches(book.bookType, from) || !targetMatches(book.bookType, to)) {
                continue;
            }
            for (Store.Word word : book.words) {
                if (word.title != null && word.translation != null
                        && word.title.trim().equalsIgnoreCase(src) && !word.translation.trim().isEmpty()) {
                    counts.merge(word.translation.trim(), 1 + book.downloads, Integer::sum);
                }
            }
        }
        if (counts.isEmpty()) {
            return Reply.ok("no translation found for " + src, new JsonArray());
        }
        String best = null;
        int bestCount = -1;
        for (Map.Entry<String, Integer> entry : counts.entrySet()) {
            if (entry.getValue() > bestCount) {
                best = entry.getKey();
                bestCount = entry.getValue();
            }
        }
        JsonObject item = new JsonObject();
        item.addProperty("from", from);
        item.addProperty("to", to);
        item.addProperty("src", src);
        item.addProperty("dst", best);
        return Reply.ok("ok", item);
    }

    private static boolean targetMatches(String bookType, String to) {
        if (to == null || bookType == null || !bookType.contains("_")) {
            return true;
        }
        return bookType.substring(bookType.indexOf('_') + 1).equalsIgnoreCase(to.trim());
    }

    // ---- config and products ----

    private Reply serverConfig(Request request) {
        JsonArray data = new JsonArray();
        for (Store.Config config : store.state.configs) {
            data.add(configJson(config));
        }
        return Reply.ok("ok", data);
    }

    private Store.Config findConfig(String key) {
        for (Store.Config config : store.state.configs) {
            if (config.key.equals(key)) {
                return config;
            }
        }
        return null;
    }

    private Store.Config putConfig(String key, String name, int value) {
        Store.Config config = findConfig(key);
        if (config == null) {
            config = new Store.Config();
            config.key = key;
            config.name = name != null ? name : key;
            store.state.configs.add(config);
        } else if (name != null) {
            config.name = name;
        }
        config.value = value;
        return config;
    }

    private Reply products(Request request) {
        JsonArray data = new JsonArray();
        for (Store.Product product : store.state.products) {
            JsonObject item = new JsonObject();
            item.addProperty("sku", product.sku);
            item.addProperty("name", product.name);
            item.addProperty("price", product.price);
            item.addProperty("months", product.months);
            data.add(item);
        }
        return Reply.ok("ok", data);
    }

    private Store.Product findProduct(String sku) {
        for (Store.Product product : store.state.products) {
            if (product.sku.equals(sku)) {
                return product;
            }
        }
        return null;
    }

    // ---- orders and membership ----

    private Reply purchase(Request request) {
        Params p = request.params;
        Integer userId = p.integer("user_id");
        String sku = p.get("sku");
        if (userId == null || sku == null) {
            return Reply.error(BAD_REQUEST, "user_id and sku are needed");
        }
        if (findUser(userId) == null) {
            return Reply.error(NO_ACCOUNT, "no account " + userId);
        }
        Store.Product product = findProduct(sku);
        if (product == null) {
            return Reply.error(UNKNOWN_SKU, "no product " + sku);
        }
        long now = System.currentTimeMillis();
        Store.Order order = new Store.Order();
        order.orderId = "SW" + ORDER_TIME.format(Instant.ofEpochMilli(now)) + String.format("%06d", store.state.nextOrderNo++);
        order.userId = userId;
        order.sku = sku;
        order.price = product.price;
        order.payType = p.get("pay_type");
        order.tradeType = p.get("trade_type") != null ? p.get("trade_type").toUpperCase(Locale.ROOT) : "APP";
        order.deviceIdfv = p.get("device_idfv");
        order.status = ORDER_WAITING;
        order.createDate = now;
        order.prepayId = "prepay_" + order.orderId;
        order.nonceStr = randomHex(16);
        store.state.orders.add(order);
        store.save();

        String timeStamp = String.valueOf(now / 1000);
        JsonObject item = orderJson(order);
        item.addProperty("code_url", "weixin://wxpay/bizpayurl?pr=" + order.prepayId);
        item.addProperty("app_id", "stub-app");
        item.addProperty("partner_id", "stub-partner");
        item.addProperty("prepay_id", order.prepayId);
        item.addProperty("nonce_str", order.nonceStr);
        item.addProperty("time_stamp", timeStamp);
        // WeChat Pay's v2 signing appends "&key=" and the merchant key before hashing. Here the
        // text is signed without that suffix, using HMAC-SHA256 under a random key kept in state,
        // and app_id and partner_id are fixed values.
        item.addProperty("sign", sign("appid=stub-app&noncestr=" + order.nonceStr + "&package=Sign=WXPay&partnerid=stub-partner&prepayid="
                + order.prepayId + "&timestamp=" + timeStamp));
        return Reply.ok("order created", item);
    }

    private Reply orderStatus(Request request) {
        Store.Order order = findOrder(request.params.get("order_id"));
        if (order == null) {
            return Reply.error(NOT_FOUND, "no order " + request.params.get("order_id"));
        }
        return Reply.ok("ok", orderJson(order));
    }

    private Reply restore(Request request) {
        Integer userId = request.params.integer("user_id");
        if (userId == null) {
            return Reply.error(BAD_REQUEST, "user_id is missing");
        }
        List<Store.Order> paid = new ArrayList<>();
        for (Store.Order order : store.state.orders) {
            if (order.userId == userId && order.status == ORDER_PAID) {
                paid.add(order);
            }
        }
        if (paid.isEmpty()) {
            return Reply.error(NOT_FOUND, "no paid orders to restore");
        }
        paid.sort(Comparator.comparingLong(o -> o.payDate));
        long end = 0;
        String sku = null;
        for (Store.Order order : paid) {
            Store.Product product = findProduct(order.sku);
            end = addMonths(Math.max(end, order.payDate), product != null ? product.months : 0);
            sku = order.sku;
        }
        Store.Subscription sub = findSubscription(userId);
        if (sub == null) {
            sub = new Store.Subscription();
            sub.userId = userId;
            store.state.subscriptions.add(sub);
        }
        if (end > sub.endDate) {
            sub.endDate = end;
            sub.sku = sku;
            sub.purchasedPlatform = "wechat";
        }
        sub.updateDate = System.currentTimeMillis();
        store.save();
        return Reply.ok("restored " + paid.size() + " paid order(s); membership ends "
                + DateTimeFormatter.ISO_INSTANT.format(Instant.ofEpochMilli(sub.endDate)), subscriptionJson(sub));
    }

    private Reply subscription(Request request) {
        Integer userId = request.params.integer("user_id");
        if (userId == null) {
            return Reply.error(BAD_REQUEST, "user_id is missing");
        }
        Store.Subscription sub = findSubscription(userId);
        JsonArray data = new JsonArray();
        if (sub != null) {
            data.add(subscriptionJson(sub));
        }
        return Reply.ok(sub == null ? "no subscription" : "ok", data);
    }

    private Store.Order findOrder(String orderId) {
        if (orderId == null) {
            return null;
        }
        long now = System.currentTimeMillis();
        for (Store.Order order : store.state.orders) {
            if (order.orderId.equals(orderId)) {
                if (order.status == ORDER_WAITING && now - order.createDate > ORDER_LIFETIME_MS) {
                    order.status = ORDER_CLOSED_STATUS;
                    store.save();
                }
                return order;
            }
        }
        return null;
    }

    private Store.Subscription findSubscription(int userId) {
        for (Store.Subscription sub : store.state.subscriptions) {
            if (sub.userId == userId) {
                return sub;
            }
        }
        return null;
    }

    /** Adds months to the membership, counting from its end or from `from` if later. */
    private void extendSubscription(int userId, String sku, int months, long from, String platform) {
        Store.Subscription sub = findSubscription(userId);
        if (sub == null) {
            sub = new Store.Subscription();
            sub.userId = userId;
            store.state.subscriptions.add(sub);
        }
        long base = Math.max(sub.endDate, from);
        sub.endDate = addMonths(base, months);
        sub.sku = sku;
        sub.purchasedPlatform = platform;
        sub.updateDate = System.currentTimeMillis();
    }

    private static long addMonths(long millis, int months) {
        return ZonedDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneOffset.UTC).plusMonths(months).toInstant().toEpochMilli();
    }

    private String sign(String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(store.state.signKey.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return toHex(mac.doFinal(text.getBytes(StandardCharsets.UTF_8))).toUpperCase(Locale.ROOT);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- advice ----

    private Reply advice(Request request) {
        Params p = request.params;
        String content = p.get("content");
        if (content == null) {
            return Reply.error(BAD_REQUEST, "content is missing");
        }
        Store.Advice advice = new Store.Advice();
        advice.adviceId = store.state.nextAdviceId++;
        advice.userId = p.integer("user_id");
        advice.content = content;
        advice.contact = p.get("contact");
        advice.deviceType = p.get("device_type");
        advice.createDate = System.currentTimeMillis();
        store.state.advice.add(advice);
        store.save();
        return Reply.ok("advice received", (JsonArray) null);
    }

    // ---- object store ----

    /** PUT/GET/HEAD/DELETE /cos/BUCKET/KEY; the bucket segment is read but objects are kept by KEY. */
    private Reply objectRequest(Request request, String bucketAndKey) {
        int slash = bucketAndKey.indexOf('/');
        String key = Store.cleanKey(slash < 0 ? null : bucketAndKey.substring(slash + 1));
        if (key == null) {
            return Reply.status(400, "expected /cos/BUCKET/KEY");
        }
        synchronized (store) {
            switch (request.method) {
                case "PUT":
                case "POST": {
                    store.putObject(key, request.body);
                    Reply reply = Reply.status(200, "stored " + key + " (" + request.body.length + " bytes)");
                    return reply;
                }
                case "GET":
                case "HEAD": {
                    byte[] bytes = store.getObject(key);
                    return bytes == null ? Reply.status(404, "no object " + key) : Reply.bytes(contentTypeOf(key), bytes);
                }
                case "DELETE":
                    return store.deleteObject(key) ? Reply.status(204, "") : Reply.status(404, "no object " + key);
                default:
                    return Reply.status(405, "PUT, GET, HEAD or DELETE");
            }
        }
    }

    private static String contentTypeOf(String key) {
        String lower = key.toLowerCase(Locale.ROOT);
        if (lower.endsWith(".zip")) {
            return "application/zip";
        }
        if (lower.endsWith(".jpg") || lower.endsWith(".jpeg")) {
            return "image/jpeg";
        }
        if (lower.endsWith(".png")) {
            return "image/png";
        }
        return "application/octet-stream";
    }

    // ---- JSON of the records, with the names the app's Gson models read ----

    private static String date(long millis) {
        return millis == 0 ? null : DateTimeFormatter.ISO_INSTANT.format(Instant.ofEpochMilli(millis).truncatedTo(ChronoUnit.MILLIS));
    }

    private static void put(JsonObject object, String name, String value) {
        if (value == null) {
            object.add(name, JsonNull.INSTANCE);
        } else {
            object.addProperty(name, value);
        }
    }

    static JsonObject userJson(Store.User user) {
        JsonObject object = new JsonObject();
        object.addProperty("user_id", user.userId);
        put(object, "user_name", user.userName);
        put(object, "email", user.email);
        put(object, "login_type", user.loginType);
        put(object, "login_identifier", user.loginIdentifier);
        put(object, "login_time", date(user.loginTime));
        put(object, "create_time", date(user.createTime));
        put(object, "image_addr", user.imageAddr);
        put(object, "device_type", user.deviceType);
        return object;
    }

    static JsonObject bookJson(Store.Book book) {
        JsonObject object = new JsonObject();
        object.addProperty("book_id", book.bookId);
        put(object, "book_type", book.bookType);
        put(object, "book_category", book.bookCategory);
        put(object, "book_name", book.bookName);
        put(object, "book_desc", book.bookDesc);
        object.addProperty("user_id", book.userId);
        put(object, "user_name", book.userName);
        object.addProperty("status", book.status);
        put(object, "image_addr", book.imageAddr);
        put(object, "create_date", date(book.createDate));
        object.addProperty("words_count", book.words.size());
        object.addProperty("downloads", book.downloads);
        return object;
    }

    private static JsonArray booksJson(List<Store.Book> books) {
        JsonArray data = new JsonArray();
        for (Store.Book book : books) {
            data.add(bookJson(book));
        }
        return data;
    }

    static JsonObject wordJson(Store.Book book, Store.Word word) {
        JsonObject object = new JsonObject();
        object.addProperty("book_id", book.bookId);
        object.addProperty("word_id", word.wordId);
        put(object, "title", word.title);
        put(object, "phonetic", word.phonetic);
        put(object, "translation", word.translation);
        put(object, "translation2", word.translation2);
        put(object, "translation3", word.translation3);
        put(object, "image_addr", word.imageAddr);
        return object;
    }

    static JsonObject userDataJson(Store.UserData record) {
        JsonObject object = new JsonObject();
        object.addProperty("user_id", record.userId);
        put(object, "user_data_addr", record.userDataAddr);
        put(object, "create_date", date(record.createDate));
        put(object, "update_date", date(record.updateDate));
        return object;
    }

    static JsonObject configJson(Store.Config config) {
        JsonObject object = new JsonObject();
        object.addProperty("key", config.key);
        put(object, "name", config.name);
        object.addProperty("value", config.value);
        return object;
    }

    static JsonObject orderJson(Store.Order order) {
        JsonObject object = new JsonObject();
        object.addProperty("order_id", order.orderId);
        object.addProperty("user_id", order.userId);
        object.addProperty("sku", order.sku);
        object.addProperty("price", order.price);
        object.addProperty("status", order.status);
        put(object, "pay_type", order.payType);
        put(object, "trade_type", order.tradeType);
        put(object, "create_date", date(order.createDate));
        put(object, "pay_date", date(order.payDate));
        return object;
    }

    static JsonObject subscriptionJson(Store.Subscription sub) {
        JsonObject object = new JsonObject();
        object.addProperty("user_id", sub.userId);
        put(object, "sku", sub.sku);
        object.addProperty("end_date", sub.endDate);
        put(object, "purchased_platform", sub.purchasedPlatform);
        return object;
    }

    // ---- small helpers ----

    private static Integer parseInt(String text) {
        if (text == null) {
            return null;
        }
        try {
            return Integer.valueOf(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String blankToNull(String text) {
        return text == null || text.trim().isEmpty() ? null : text;
    }

    private String randomHex(int bytes) {
        byte[] buffer = new byte[bytes];
        random.nextBytes(buffer);
        return toHex(buffer);
    }

    private static String toHex(byte[] bytes) {
        StringBuilder text = new StringBuilder();
        for (byte b : bytes) {
            text.append(String.format("%02x", b & 0xff));
        }
        return text.toString();
    }
}
