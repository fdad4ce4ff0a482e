/*
 * Carries an int kind, an untyped payload and an int offset whose meanings depend on which
 * constructor ran, and the methods cast payload to the type they need. A method that does not
 * match the way the object was built therefore fails at its cast or first dereference. Depending
 * on setup, the holder compresses Glide bitmaps to bytes, sets a bottom sheet state, builds an
 * alert dialog, reads values from a ResourceReader at a resource word, walks or accumulates text,
 * or tracks which slots of an int array were set. It can also parse StateSet XML into layout
 * states, pick their constraint ids and forward billing override queries whose answers arrive
 * through a listener.
 */
package app.core;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.resource.bytes.BytesResource;

import accessibility.ViewCommand;

import text.config.ResourceReader;
import text.config.ResourceTable;
import text.config.TrieCursor;
import text.config.TrieRangeReader;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.util.SparseArray;
import android.util.Xml;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.ipc.RemoteInterfaceProxy;

import com.android.billingclient.api.BillingClient;
import com.google.android.gms.common.ConnectionResult;
import android.util.Log;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.function.IntConsumer;

import errors.ResourceMismatchException;

import org.xmlpull.v1.XmlPullParserException;

import com.bumptech.glide.load.engine.Resource;

import states.LayoutState;
import states.LayoutVariant;
import states.ProfileAdapter;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

public final class ResourceHolder implements ResourceTranscoder, ViewCommand {
    /**
     * Set by every constructor; only queryBillingOverride and the two toString branches read it.
     */
    public int kind;
    /**
     * Runtime type depends on the constructor: a compress format, list, int array, SparseArray,
     * dialog builder, bottom sheet behavior, reader, string, char buffer or billing client.
     */
    public Object payload;
    /**
     * Acts as quality, theme, bitmask, resource word, cursor position, fill length or request
     * type, depending on how payload is used.
     */
    public int offset;

    public ResourceHolder(int offset, int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
        this.offset = offset;
    }

    public ResourceHolder(int kind, Serializable serializable) {
        this.kind = kind;
        this.offset = 0;
        this.payload = serializable;
    }

    /**
     * Uses payload as the CompressFormat and offset as the quality. The source resource is
     * recycled before the encoded bytes are returned, so the bitmap must not be used afterwards.
     */
    @Override
    public Resource transcode(Resource resource, Options options) {
        ByteArrayOutputStream out;
        out = new ByteArrayOutputStream();
        ((Bitmap) resource.get()).compress((Bitmap.CompressFormat) payload, offset, out);
        resource.recycle();
        return new BytesResource(out.toByteArray());
    }

    public ResourceHolder(int length, boolean flag) {
        this.kind = length;
    }

    /**
     * Preconditions.checkNotNull rejects a null result before it is stored.
     */
    public ResourceHolder(ConnectionResult connectionResult, int offset) {
        this.kind = 11;
        com.google.android.gms.common.internal.Preconditions.checkNotNull(connectionResult);
        payload = connectionResult;
        this.offset = offset;
    }

    /**
     * Defaults by kind: 2 holds a one-element list with offset 1. 14 holds a ten-slot int array
     * for setIntAt, with offset 0 as an empty set mask. Any other kind holds JPEG at quality 100
     * for transcode.
     */
    public ResourceHolder(int length) {
        this.kind = length;
        switch (length) {
            case 2:
                this.offset = 1;
                this.payload = Collections.singletonList(null);
                break;
            case 14:
                this.payload = new int[10];
                break;
            default:
                this.payload = Bitmap.CompressFormat.JPEG;
                this.offset = 100;
                break;
        }
    }

    /**
     * Reads a StateSet element. The styled attribute at index 0 gives offset, which defaults to
     * -1. Each State tag then adds a LayoutState keyed by its id, and each Variant attaches to the
     * most recent State. Parsing stops at the end of the document or at the StateSet end tag.
     */
    public ResourceHolder(Context context, XmlResourceParser parser) {
        this.kind = 13;
        this.offset = -1;
        this.payload = new SparseArray();
        new SparseArray();
        TypedArray typedArray = context.obtainStyledAttributes(Xml.asAttributeSet(parser), ProfileAdapter.stateSet);
        int indexCount = typedArray.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int id = typedArray.getIndex(i);
            if (id == 0) {
                this.offset = typedArray.getResourceId(id, this.offset);
            }
        }
        // The styled attributes are recycled before parsing moves the parser on.
        typedArray.recycle();
        try {
            // event types: 0 start of document, 1 end of document, 2 start tag, 3 end tag
            int eventType = parser.getEventType();
            LayoutState state = null;
            while (true) {
                int tag = 1;
                if (eventType == 1) {
                    return;
                }
                if (eventType != 0) {
                    if (eventType != 2) {
                        if (eventType == 3 && "StateSet".equals(parser.getName())) {
                            return;
                        }
                    } else {
                        String localName = parser.getName();
                        // Only State (2) and Variant (3) build objects; LayoutDescription,
                        // StateSet and unknown tags lead to no action.
                        switch (localName) {
                            case "State":
                                tag = 2;
                                break;
                            case "LayoutDescription":
                                tag = 0;
                                break;
                            case "StateSet":
                                break;
                            case "Variant":
                                tag = 3;
                                break;
                            default:
                                tag = -1;
                                break;
                        }
                        if (tag != 2) {
                            if (tag == 3) {
                                LayoutVariant variant = new LayoutVariant(context, parser);
                                // A Variant that appears before any State is parsed but dropped.
                                if (state != null) {
                                    state.variants.add(variant);
                                }
                            }
                        } else {
                            state = new LayoutState(context, parser);
                            ((SparseArray) this.payload).put(state.id, state);
                        }
                    }
                } else {
                    parser.getName();
                }
                eventType = parser.next();
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Theme 0 lets AlertDialog.Builder resolve the default dialog theme from the context.
     */
    public ResourceHolder(Context context) {
        this(context, 0);
        kind = 6;
    }

    public ResourceHolder(Context context, int theme) {
        this.kind = 6;
        this.payload = new AlertDialog.Builder(context, theme);
        this.offset = theme;
    }

    public ResourceHolder(int offset, RangeMatcher[] matchers) {
        this.kind = 0;
        this.offset = offset;
        this.payload = matchers;
    }

    /**
     * Payload must be a BottomSheetBehavior and offset the target state; the command always
     * reports itself handled.
     */
    @Override
    public boolean perform(View view) {
        ((BottomSheetBehavior) this.payload).setState(this.offset);
        return true;
    }

    /**
     * Makes a new dialog from the collected params. A custom title view replaces both the title
     * text and the icon.
     */
    public AlertDialog buildDialog() {
        // The builder applies title (or custom title view), icon, message, buttons, list,
        // cancelable and key listener; cancel and dismiss listeners stay unset.
        return ((AlertDialog.Builder) payload).create();
    }

    /**
     * Resolves offset as a resource word through the reader. A missing array raises
     * ResourceMismatchException instead of returning null; getString, getStringArray and getSpec
     * follow the same pattern.
     */
    public TrieRangeReader getEntry() {
        TrieRangeReader entryForOffset = ((ResourceReader) this.payload).getArray(this.offset);
        if (entryForOffset == null) {
            throw new ResourceMismatchException("");
        }
        return entryForOffset;
    }

    /**
     * Bit 7 of offset is the mark setIntAt writes for slot 7. Until that slot is set, 65535 is
     * returned instead of the stored value.
     */
    public int getFlagValue() {
        int dataFlags;
        if ((this.offset & 128) != 0) {
            dataFlags = ((int[]) this.payload)[7];
        } else {
            dataFlags = 65535;
        }
        return dataFlags;
    }

    public String getString() {
        String string = ((ResourceReader) this.payload).getString(this.offset);
        if (string == null) {
            throw new ResourceMismatchException("");
        }
        return string;
    }

    public String[] getStringArray() {
        TrieCursor cursor = ((ResourceReader) this.payload).getArray(this.offset);
        if (cursor == null) {
            throw new ResourceMismatchException("");
        }
        // Each element is a further resource word resolved to a string, and one unresolved element
        // fails the whole call.
        String[] strArr = new String[cursor.length];
        int i = 0;
        while (i < cursor.length) {
            int dataIndex = cursor.getValue((ResourceReader) this.payload, i);
            String resource = ((ResourceReader) this.payload).getString(dataIndex);
            if (resource == null) {
                throw new ResourceMismatchException("");
            }
            strArr[i] = resource;
            i++;
        }
        return strArr;
    }

    public ResourceTable getSpec() {
        ResourceTable spec = ((ResourceReader) this.payload).getTable(this.offset);
        if (spec == null) {
            throw new ResourceMismatchException("");
        }
        return spec;
    }

    /**
     * Advances by two chars for a supplementary code point and by one otherwise. At the end, -1
     * also counts as one char, so offset moves one past the string length.
     */
    public void skipCodePoint() {
        int peekCodePoint = peekCodePoint();
        int offset = this.offset;
        this.offset = Character.charCount(peekCodePoint) + offset;
    }

    /**
     * -1 marks the end of the string. Offset must stay within the length, or codePointAt throws.
     */
    public int peekCodePoint() {
        int offset = this.offset;
        int codePoint;
        if (offset == ((String) this.payload).length()) {
            codePoint = -1;
        } else {
            codePoint = ((String) this.payload).codePointAt(this.offset);
        }
        return codePoint;
    }

    /**
     * Out-of-range indexes are ignored. Otherwise the value is stored and bit index of offset is
     * set; for example, index 7 sets bit 128, which getFlagValue checks.
     */
    public void setIntAt(int index, int value) {
        if (index >= 0) {
            int[] values = (int[]) this.payload;
            if (index < values.length) {
                // marks the slot as set
                this.offset = 1 << index | this.offset;
                values[index] = value;
            }
        }
    }

    /**
     * Returns the constraint id of the first variant that matches an unknown size of -1 by -1.
     * Value -1 picks the state with the smallest key, any other value picks the state with that
     * id, and an unknown id gives -1.
     */
    public int findMatchingState(int value) {
        // -1 stands for an unknown width and height
        float dimension = -1;
        SparseArray array = (SparseArray) this.payload;
        int index = 0;
        if (-1 == value) {
            LayoutState state;
            if (value == -1) {
                state = (LayoutState) array.valueAt(0);
            } else {
                state = (LayoutState) array.get(-1);
            }
            if (state != null) {
                while (true) {
                    ArrayList variants = state.variants;
                    if (index >= variants.size()) {
                        index = -1;
                        break;
                    }
                    if (((LayoutVariant) variants.get(index)).matches(dimension, dimension)) {
                        break;
                    }
                    index++;
                }
                // With value -1, a state with no matching variant gives -1 rather than its own
                // constraintId.
                if (-1 == index) {
                    return -1;
                }
                if (index == -1) {
                    return state.constraintId;
                }
                return ((LayoutVariant) state.variants.get(index)).constraintId;
            }
        } else {
            LayoutState state = (LayoutState) array.get(value);
            if (state != null) {
                while (true) {
                    ArrayList variants = state.variants;
                    if (index >= variants.size()) {
                        index = -1;
                        break;
                    }
                    if (((LayoutVariant) variants.get(index)).matches(dimension, dimension)) {
                        break;
                    }
                    index++;
                }
                // For an explicit id, a state with no matching variant falls back to its own
                // constraintId.
                if (index == -1) {
                    return state.constraintId;
                }
                return ((LayoutVariant) state.variants.get(index)).constraintId;
            }
        }
        return -1;
    }

    /**
     * Builds but does not throw the exception, with payload as the pattern and offset as the
     * position. For example, message x at offset 3 ends the text with ": x at position 3".
     */
    public IllegalArgumentException malformedPattern(String message) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Malformed pattern for ICU DecimalFormat: \"");
        stringBuilder.append((String) this.payload);
        stringBuilder.append("\": ");
        stringBuilder.append(message);
        stringBuilder.append(" at position ");
        stringBuilder.append(this.offset);
        return new IllegalArgumentException(stringBuilder.toString());
    }

    /**
     * Copies the first offset chars and resets offset so the buffer can be refilled. An empty
     * buffer returns the empty literal without reading payload.
     */
    public String takeString() {
        String string;
        if (this.offset > 0) {
            String string2 = new String((char[]) this.payload, 0, this.offset);
            this.offset = 0;
            string = string2;
        } else {
            string = "";
        }
        return string;
    }

    /**
     * Grows by doubling. A 16-char buffer holding 10 chars that receives 20 more grows once to 32,
     * since 30 fits. The array is replaced, so earlier references to payload no longer see new
     * chars.
     */
    public void appendChars(char[] chars, int start, int count) {
        int newLength = this.offset + count;
        char[] buffer = (char[]) this.payload;
        if (newLength > buffer.length) {
            // grow the buffer by doubling until the new chars fit
            int length = buffer.length;
            do {
                length *= 2;
            } while (this.offset + count > length);
            this.payload = Arrays.copyOf((char[]) this.payload, length);
        }
        System.arraycopy(chars, start, (char[]) this.payload, this.offset, count);
        this.offset += count;
    }

    /**
     * Starts an asynchronous step whose outcome reaches listener later; the returned string only
     * names that step. Kind 8 reconnects a BillingClient. Any other kind queries the override
     * service of a BillingOverrideClient, with offset as the request type.
     */
    public String queryBillingOverride(IntConsumer listener) {
        switch (this.kind) {
            case 8: {
                BillingClient billingClient = (BillingClient) this.payload;
                billingClient.startConnection(new BillingReconnectListener(listener));
                return "reconnectIfNeeded";
            }
            default: {
                BillingOverrideClient client = (BillingOverrideClient) this.payload;
                int requestType = this.offset;
                try {
                    if (client.service == null) {
                        // throw null raises a NullPointerException, so a missing service takes the
                        // same failure path as a remote error.
                        throw null;
                    }
                    RemoteInterfaceProxy service = client.service;
                    String packageName = client.context.getPackageName();
                    // 2 gives LAUNCH_BILLING_FLOW, 3 ACKNOWLEDGE_PURCHASE, 4 CONSUME_ASYNC, 5
                    // IS_FEATURE_SUPPORTED and 6 START_CONNECTION; any other value gives
                    // QUERY_PRODUCT_DETAILS_ASYNC.
                    String requestName = requestType != 2
                            ? requestType != 3
                            ? requestType != 4
                            ? requestType != 5 ? requestType != 6 ? "QUERY_PRODUCT_DETAILS_ASYNC" : "START_CONNECTION"
                            : "IS_FEATURE_SUPPORTED" : "CONSUME_ASYNC" : "ACKNOWLEDGE_PURCHASE"
                            : "LAUNCH_BILLING_FLOW";
                    BillingOverrideCallback binderCallback = new BillingOverrideCallback(listener);
                    RemoteInterfaceProxy proxy = service;
                    Parcel flags = proxy.newRequestParcel();
                    flags.writeString(packageName);
                    flags.writeString(requestName);
                    flags.writeStrongBinder(binderCallback);
                    try {
                        // Flag 1 is IBinder.FLAG_ONEWAY, so no reply parcel is used and the answer
                        // comes back through the callback binder. The request parcel is recycled
                        // even if transact throws.
                        proxy.remote.transact(1, flags, null, 1);
                    } finally {
                        flags.recycle();
                    }
                } catch (Exception e) {
                    // Any failure is reported with fixed codes, and the listener receives 0 so the
                    // caller still gets an outcome.
                    client.reportFailure(95, 28);
                    Log.w("BillingClientTesting", "An error occurred while retrieving billing override.", e);
                    listener.accept(0);
                }
                return "billingOverrideService.getBillingOverride";
            }
        }
    }

    @Override
    public String toString() {
        // Only kind 4, with a resource word in offset and a ResourceReader payload, has a readable
        // form; other kinds use Object's default.
        switch (kind) {
            case 4: {
                int offset = this.offset;
                // the top four bits select the value type
                int type = ResourceReader.TYPE_MAP[offset >>> 28];
                if (type == 0) {
                    return getString();
                }
                if (type == 1) {
                    return "(binary blob)";
                }
                if (type == 2) {
                    return "(table)";
                }
                if (type == 7) {
                    // Only raw type 7 holds an inline integer; other raw types that map to 7 are
                    // rejected.
                    if (offset >>> 28 != 7) {
                        throw new ResourceMismatchException("");
                    }
                    // Sign-extends the low 28 bits, so 0x70000005 prints 5 and 0x7FFFFFFF prints
                    // -1.
                    return Integer.toString(offset << 4 >> 4);
                }
                if (type == 8) {
                    return "(array)";
                }
                if (type == 14) {
                    int[] ints = ((ResourceReader) this.payload).getInts(offset);
                    if (ints == null) {
                        throw new ResourceMismatchException("");
                    }
                    // Int vectors print as the length followed by the values, for example [3]{1,
                    // 2, 3}; an empty vector gives [0]{}.
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append("[");
                    stringBuilder.append(ints.length);
                    stringBuilder.append("]");
                    stringBuilder.append("{");
                    if (ints.length != 0) {
                        stringBuilder.append(ints[0]);
                        for (int j = 1; j < ints.length; j++) {
                            stringBuilder.append(", ");
                            stringBuilder.append(ints[j]);
                        }
                    }
                    stringBuilder.append('}');
                    return stringBuilder.toString();
                }
                return "???";
            }
            default:
                return super.toString();
        }
    }
}
