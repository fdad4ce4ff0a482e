package com.bumptech.glide;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.util.Log;
import android.widget.TextView;

import androidx.navigation.NavOptions;

import navigation.NavOptionsBuilder;

import com.github.kittinunf.fuel.Fuel;
import com.github.kittinunf.fuel.core.Request;
import com.huawei.hms.iap.IapClient;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.ProductInfoReq;
import com.huawei.hms.iap.entity.PurchaseIntentReq;
import com.huawei.hms.support.api.client.Status;
import com.ou.android.network.HttpMethod;
import com.ou.android.network.ResponseCallback;
import com.ou.android.network.ServerEnvironment;
import com.ou.speedword.models.managers.plan.Plan;
import com.ou.speedword.root.onlinebook.OnlineWordsActivity;
import com.ou.speedword.root.plan.DayOfsActivity;
import com.ou.speedword.root.setting.member.HwMemberActivity;
import com.ou.speedword.root.setting.member.MemberActivity;
import com.ou.speedword.root.setting.member.WxMemberActivity;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import app.components.SoundPlayer;
import app.iap.IapCallback;
import app.util.support.AppUtils;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The app's helpers for server calls, screens it opens, the progress overlay, zip files, value
 * comparison and the Huawei in-app purchase requests.
 */
public final class d_2 {
    private static ProgressDialog progressDialog;

    private d_2() {
    }

    /**
     * Calls the app's server: the URL goes through ServerEnvironment, params are sent as query
     * parameters (GET) or as a form body (POST), and the reply body reaches callback (a
     * ResponseCallback of kind 0 or 1) on the main thread.
     */
    public static void k(String url, HttpMethod method, List params, ResponseCallback callback) {
        String target = ServerEnvironment.resolve(url);
        Request request = Fuel.INSTANCE.request(method.method, target, kotlinPairs(params));
        request.header(t());
        request.responseString(callback);
    }

    /** The parameters as Fuel takes them: callers hand over kotlin.Pair or the app's core.Pair (a ValuePair). */
    private static List kotlinPairs(List params) {
        if (params == null) {
            return null;
        }
        java.util.ArrayList pairs = new java.util.ArrayList(params.size());
        for (Object item : params) {
            if (item instanceof app.core.ValuePair) {
                pairs.add(((app.core.ValuePair) item).toKotlinPair());
            } else {
                pairs.add(item);
            }
        }
        return pairs;
    }

    /** Headers sent with the app's server calls. */
    public static Map t() {
        LinkedHashMap headers = new LinkedHashMap();
        Context context = c_2.z();
        if (context != null) {
            headers.put("User-Agent", context.getPackageName());
        }
        return headers;
    }

    /** Null-safe comparison, nulls first. */
    public static int s(Comparable a, Comparable b) {
        if (a == b) {
            return 0;
        }
        if (a == null) {
            return -1;
        }
        if (b == null) {
            return 1;
        }
        return a.compareTo(b);
    }

    /** Opens the membership screen that fits the device: Huawei, Google Play, or WeChat pay. */
    public static void R(Activity activity) {
        Class screen;
        if (android.support.v4.media.session.a_2.N().booleanValue()) {
            screen = HwMemberActivity.class;
        } else if (AppUtils.isGoogleSupported(activity)) {
            screen = MemberActivity.class;
        } else {
            screen = WxMemberActivity.class;
        }
        activity.startActivity(new Intent(activity, screen));
    }

    /** Opens the words of an online (published or shared) book. */
    public static void S(Activity activity, int bookId, String bookName) {
        Intent intent = new Intent(activity, OnlineWordsActivity.class);
        intent.putExtra("KEY_BOOK_ID", bookId);
        intent.putExtra("KEY_BOOK_NAME", bookName);
        activity.startActivity(intent);
    }

    /** Opens the days of a plan; the plan is handed over through the shared store. */
    public static void Q(Activity activity, Plan plan) {
        c_2.A().put("KEY_PLAN", plan);
        activity.startActivity(new Intent(activity, DayOfsActivity.class));
    }

    /** Shows the progress overlay with a message from the resources. */
    public static void W(Activity activity, int messageId) {
        X(activity, activity.getString(messageId));
    }

    /** Shows the progress overlay with a message, replacing one already shown. */
    public static void X(Activity activity, String message) {
        v();
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage(message);
        dialog.setCancelable(false);
        dialog.setIndeterminate(true);
        dialog.show();
        progressDialog = dialog;
    }

    /** Hides the progress overlay, if one is shown. */
    public static void v() {
        ProgressDialog dialog = progressDialog;
        progressDialog = null;
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException e) {
                // The window of its activity is already gone.
            }
        }
    }

    /** Sets a text view's text with a fade; a negative duration means the default of 300 ms. */
    public static void U(float seconds, TextView view, Runnable onEnd, String text) {
        long duration = seconds < 0 ? 300L : (long) (seconds * 1000);
        view.animate().alpha(0f).setDuration(duration / 2).withEndAction(() -> {
            view.setText(text);
            view.animate().alpha(1f).setDuration(duration / 2).withEndAction(onEnd).start();
        }).start();
    }

    /** Navigation options made by a navOptions { } block (run on a NavOptionsBuilder). */
    public static NavOptions F(Function1 block) {
        NavOptionsBuilder builder = new NavOptionsBuilder();
        block.invoke(builder);
        return builder.build();
    }

    /** The sound effect player. */
    public static SoundPlayer B() {
        return (SoundPlayer) ((Lazy) SoundPlayer.instance).getValue();
    }

    /**
     * A file path for a picked document: the path itself for file URIs, otherwise a copy of the
     * content in the cache folder under its display name. Null when it can't be read.
     */
    public static String A(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String name = null;
        ContentResolver resolver = context.getContentResolver();
        try (Cursor cursor = resolver.query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
        } catch (RuntimeException e) {
            Log.w("d_2", "no display name for " + uri, e);
        }
        if (name == null) {
            name = uri.getLastPathSegment();
        }
        if (name == null) {
            return null;
        }
        File dir = new File(context.getCacheDir(), "picked");
        dir.mkdirs();
        File copy = new File(dir, new File(name).getName());
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
            if (in == null) {
                return null;
            }
            copyStream(in, out);
        } catch (IOException | RuntimeException e) {
            Log.w("d_2", "can't read " + uri, e);
            return null;
        }
        return copy.getPath();
    }

    /** Packs a folder into a zip file, the folder itself as the top entry. */
    public static void e0(String dir, String zipPath) {
        File root = new File(dir);
        File zipFile = new File(zipPath);
        File parent = zipFile.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (ZipOutputStream out = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(zipFile)))) {
            // The folder itself is the archive's top entry: unzipping gives that folder back, and
            // the restore moves it into place.
            addToZip(out, root, root.getName());
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    private static void addToZip(ZipOutputStream out, File file, String name) throws IOException {
        if (file.isDirectory()) {
            if (name.length() != 0) {
                out.putNextEntry(new ZipEntry(name + "/"));
                out.closeEntry();
            }
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    addToZip(out, child, name.length() == 0 ? child.getName() : name + "/" + child.getName());
                }
            }
        } else if (file.isFile()) {
            out.putNextEntry(new ZipEntry(name));
            try (InputStream in = new BufferedInputStream(new FileInputStream(file))) {
                copyStream(in, out);
            }
            out.closeEntry();
        }
    }

    /** Unpacks a zip file into a folder. */
    public static void d0(String zipPath, String dir) {
        File root = new File(dir);
        root.mkdirs();
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(new FileInputStream(zipPath)))) {
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                File target = new File(root, entry.getName());
                String rootPath = root.getCanonicalPath();
                String targetPath = target.getCanonicalPath();
                if (!targetPath.equals(rootPath) && !targetPath.startsWith(rootPath + File.separator)) {
                    throw new IOException("Zip entry outside the folder: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                } else {
                    File parent = target.getParentFile();
                    if (parent != null) {
                        parent.mkdirs();
                    }
                    try (OutputStream out = new BufferedOutputStream(new FileOutputStream(target))) {
                        copyStream(in, out);
                    }
                }
                in.closeEntry();
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    private static void copyStream(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
    }

    /**
     * The value of a Huawei AppGallery Connect resource: the string resource named prefix + key
     * (characters other than letters, digits and '_' become '_'), or null when the app has none.
     */
    public static String g(Context context, String appId, String prefix, String key) {
        String name = (prefix + key).replaceAll("[^A-Za-z0-9_]", "_");
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? null : context.getString(id);
    }

    /** Huawei IAP: the purchases the user owns of one price type (0 consumable, 2 subscription). */
    public static void G(IapClient client, int priceType, IapCallback callback) {
        OwnedPurchasesReq req = new OwnedPurchasesReq();
        req.setPriceType(priceType);
        client.obtainOwnedPurchases(req)
                .addOnSuccessListener(result -> callback.onSuccess(result))
                .addOnFailureListener(e -> callback.handleError(e));
    }

    /** Huawei IAP: the details of the given products. */
    public static void H(IapClient client, List productIds, int priceType, IapCallback callback) {
        ProductInfoReq req = new ProductInfoReq();
        req.setPriceType(priceType);
        req.setProductIds(productIds);
        client.obtainProductInfo(req)
                .addOnSuccessListener(result -> callback.onSuccess(result))
                .addOnFailureListener(e -> callback.handleError(e));
    }

    /** Huawei IAP: a purchase intent for one product. */
    public static void u(IapClient client, String productId, int priceType, IapCallback callback) {
        PurchaseIntentReq req = new PurchaseIntentReq();
        req.setProductId(productId);
        req.setPriceType(priceType);
        client.createPurchaseIntent(req)
                .addOnSuccessListener(result -> callback.onSuccess(result))
                .addOnFailureListener(e -> callback.handleError(e));
    }

    /** Starts the screen a Huawei status asks for (sign-in, payment), if it has one. */
    public static void Z(Activity activity, Status status, int requestCode) {
        if (status == null || !status.hasResolution()) {
            Log.e("d_2", "status has no resolution");
            return;
        }
        try {
            status.startResolutionForResult(activity, requestCode);
        } catch (IntentSender.SendIntentException e) {
            Log.e("d_2", "can't start the resolution", e);
        }
    }
}
