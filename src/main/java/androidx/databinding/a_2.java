/*
 * Rebuilds plan model objects from a Parcel, choosing the type by the kind fixed at construction.
 * createFromParcel reads primitive fields one by one, and reads nested lists through a shared
 * helper. newArray returns an array typed to the same model. Both switches throw on any other
 * kind.
 */
package androidx.databinding;

import android.os.Parcel;
import android.os.Parcelable;

import com.ou.speedword.models.managers.plan.Box;
import com.ou.speedword.models.managers.plan.DayOf;
import com.ou.speedword.models.managers.plan.Learn;
import com.ou.speedword.models.managers.plan.Part;
import com.ou.speedword.models.managers.plan.Plan;

import java.util.ArrayList;
import java.util.Date;

/**
 * The app's own Parcelable creator (despite the package) for the plan models, picked by kind:
 * 12 Box, 14 DayOf, 15 Learn, 16 Part, 17 Plan. Each reads the fields in the order its
 * writeToParcel writes them.
 */
public final class a_2 implements Parcelable.Creator {
    /**
     * Set once; both switches read it, so one instance only ever builds one model type.
     */
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    /**
     * Fills a new list through Parcel.readList, using this class's loader to resolve the
     * Parcelable element classes such as Box or Part.
     */
    private static ArrayList readList(Parcel parcel) {
        ArrayList list = new ArrayList();
        parcel.readList(list, a_2.class.getClassLoader());
        return list;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 12:
                // Java evaluates arguments left to right, so the first int read goes to the
                // constructor's first parameter.
                return new Box(parcel.readInt(), parcel.readInt());
            case 14: {
                int dayIndex = parcel.readInt();
                return new DayOf(dayIndex, readList(parcel));
            }
            case 15: {
                Learn learn = new Learn();
                learn.planId = parcel.readInt();
                learn.bookId = parcel.readInt();
                learn.num = parcel.readInt();
                learn.distance = parcel.readInt();
                learn.partNo = parcel.readInt();
                learn.wordId = parcel.readInt();
                learn.date = (Date) parcel.readSerializable();
                return learn;
            }
            case 16: {
                int partNo = parcel.readInt();
                return new Part(partNo, readList(parcel));
            }
            case 17: {
                // Each of the ten fields is read into a local before the constructor call, so the
                // reads follow the stream order rather than the parameter list. Moving any line
                // here shifts every later field.
                int planId = parcel.readInt();
                String name = parcel.readString();
                Date date = (Date) parcel.readSerializable();
                ArrayList distances = readList(parcel);
                int process = parcel.readInt();
                int bookId = parcel.readInt();
                int countPerDay = parcel.readInt();
                ArrayList parts = readList(parcel);
                ArrayList boxes = readList(parcel);
                ArrayList learns = readList(parcel);
                return new Plan(planId, name, date, distances, process, bookId, countPerDay, parts, boxes, learns);
            }
            default:
                // Throws rather than returning null, so a creator built with a wrong kind fails at
                // once.
                throw new IllegalStateException("a_2 kind " + kind + " is no plan creator");
        }
    }

    @Override
    public final Object[] newArray(int size) {
        // The element type matches createFromParcel's kind, so typed array reads of these models
        // get the right class.
        switch (kind) {
            case 12:
                return new Box[size];
            case 14:
                return new DayOf[size];
            case 15:
                return new Learn[size];
            case 16:
                return new Part[size];
            case 17:
                return new Plan[size];
            default:
                throw new IllegalStateException("a_2 kind " + kind + " is no plan creator");
        }
    }
}
