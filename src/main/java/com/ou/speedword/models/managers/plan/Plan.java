/*
 * Builds a study plan over one book: its word ids split into numbered parts, boxes that place
 * parts onto days, and learn records. groupBoxesByDay turns the boxes into DayOf values. A day's
 * words come either from its box lengths matched to part numbers (getPartWordIds, getNewWords) or
 * from learns whose num matches (getWordIdsOfDay). Both paths end in filterWordsByBook, which
 * returns the book's Word objects, so the book from getBook decides every word result. toDataModel
 * builds a DbPlan and writeToParcel parcels the fields.
 */
package com.ou.speedword.models.managers.plan;

import app.util.collect.CharsetTable;
import app.util.collect.CollectionUtils;
import app.util.collect.Defaults;
import app.util.collect.EmptyList;
import collections.EmptyMap;

import app.book.Book;
import app.book.BookManager;
import app.book.Word;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.a_2;

import com.bumptech.glide.c_2;

import intrinsics.KotlinIntrinsics;

import util.CursorColumns;

import database.DbPlan;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public final class Plan implements Parcelable {
    public static final Parcelable.Creator<Plan> CREATOR = new a_2(17);

    /**
     * getBook fills this on first use, and writeToParcel does not write it.
     */
    public Book book;

    public final Date date;

    public Integer planId;
    public final String name;

    public final int bookId;

    public final int countPerDay;
    public final int process;
    public final ArrayList boxes;
    public final ArrayList parts;
    public final ArrayList distances;
    public final ArrayList learns;

    /**
     * Stored under the same DbPlan names. Parts, boxes and learns are not stored here.
     */
    public final DbPlan toDataModel() {
        DbPlan dbPlan = new DbPlan();
        dbPlan.planId = this.planId;
        dbPlan.planName = this.name;
        dbPlan.bookId = this.bookId;
        dbPlan.countPerDay = this.countPerDay;
        dbPlan.startDate = this.date;
        ArrayList arrayList = this.distances;
        Iterator it = arrayList.iterator();
        String string = "";
        while (it.hasNext()) {
            int distance = ((Number) it.next()).intValue();
            // The first value starts the string and each later one adds a comma first, so [1, 2,
            // 4] becomes "1,2,4".
            if (string.length() == 0) {
                string = String.valueOf(distance);
            } else {
                string = string + "," + distance;
            }
        }
        dbPlan.distances = string;
        dbPlan.process = this.process;
        return dbPlan;
    }


    public final Book getBook() {
        // Looked up by bookId and cached. A null result is not kept, so later calls look again.
        if (this.book == null) {
            Object obj = BookManager.lock;
            this.book = c_2.B().getBook(this.bookId);
        }
        return this.book;
    }

    /**
     * Runs the boxes through CollectionUtils.sorted, groups them under their end, and makes one
     * DayOf per distinct end, with the end as its dayIndex. Boxes (0,2), (1,1) and (3,1) give a
     * day 2 holding the first two and a day 4 holding the last.
     */
    public final ArrayList groupBoxesByDay() {
        ArrayList arrayList = new ArrayList();
        LinkedHashMap boxesByEnd = CharsetTable.toLinkedMap(EmptyMap.INSTANCE);
        Iterator it = CollectionUtils.sorted(this.boxes).iterator();
        while (it.hasNext()) {
            Box box = (Box) it.next();
            List list = (List) boxesByEnd.get(Integer.valueOf(box.getEnd()));
            if (list != null) {
                list.add(box);
                boxesByEnd.put(Integer.valueOf(box.getEnd()), list);
            } else {
                boxesByEnd.put(Integer.valueOf(box.getEnd()), CollectionUtils.mutableListOf(box));
            }
        }
        Iterator it2 = CollectionUtils.sorted(boxesByEnd.keySet()).iterator();
        while (it2.hasNext()) {
            int end = ((Number) it2.next()).intValue();
            Object obj = boxesByEnd.get(Integer.valueOf(end));
            // The keys come from the map's own key set, so this lookup cannot miss.
            KotlinIntrinsics.checkNotNull(obj);
            arrayList.add(new DayOf(end, (List) obj));
        }
        return arrayList;
    }

    /**
     * Keeps learn word ids that also appear in getAvailableWordIds, each once, and passes them
     * through CollectionUtils.sorted; learns with a null wordId are skipped, and with no book the
     * result is empty.
     */
    public final List getLearnedWordIds() {
        ArrayList arrayList = this.learns;
        Set availableIds = CursorColumns.toSet(getAvailableWordIds());
        Set learnedIds = CollectionUtils.toMutableSet(Defaults.EMPTY_SET);
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            Learn learn = (Learn) it.next();
            Integer wordId = learn.wordId;
            if (wordId != null) {
                int id = wordId.intValue();
                if (availableIds.contains(Integer.valueOf(id))) {
                    learnedIds.add(Integer.valueOf(id));
                }
            }
        }
        return CollectionUtils.sorted(learnedIds);
    }

    /**
     * Keeps the ids from getAllWordIds that the book also holds, in part order and with repeats
     * kept. With no book, bookWordIds stays null and nothing passes. Part ids [5, 6, 9] against
     * book ids {5, 9} give [5, 9].
     */
    public final ArrayList getAvailableWordIds() {
        ArrayList allWordIds;
        Book book = getBook();
        Set bookWordIds = null;
        if (book != null) {
            ArrayList bookWords = book.getWords();
            ArrayList arrayList = new ArrayList();
            Iterator it = bookWords.iterator();
            while (it.hasNext()) {
                // Book words with a null id are left out of the match set.
                Integer num = ((Word) it.next()).wordId;
                if (num != null) {
                    arrayList.add(num);
                }
            }
            bookWordIds = CursorColumns.toSet(arrayList);
        }
        allWordIds = getAllWordIds();
        ArrayList arrayList2 = new ArrayList();
        Iterator it2 = allWordIds.iterator();
        while (it2.hasNext()) {
            Object next = it2.next();
            if (bookWordIds != null ? bookWordIds.contains(Integer.valueOf(((Number) next).intValue())) : false) {
                arrayList2.add(next);
            }
        }
        return arrayList2;
    }

    public final ArrayList getAllWordIds() {
        ArrayList arrayList = new ArrayList();
        for (Part part : (ArrayList<Part>) this.parts) {
            arrayList.addAll(part.wordIds);
        }
        return arrayList;
    }

    /**
     * Picks learns whose num equals dayOf.dayIndex; when a distance list is given, it also needs a
     * non-null distance that is in the list. Their word ids then go through filterWordsByBook, so
     * Word objects come back, not ids.
     */
    public final List getWordIdsOfDay(DayOf dayOf, List list) {
        ArrayList arrayList;
        KotlinIntrinsics.checkNotNullParameter(dayOf, "dayOf");
        ArrayList arrayList2 = this.learns;
        int i = dayOf.dayIndex;
        if (list != null) {
            Set distanceSet = CursorColumns.toSet(list);
            arrayList = new ArrayList();
            Iterator it = arrayList2.iterator();
            while (it.hasNext()) {
                Learn learn = (Learn) it.next();
                Integer num = learn.num;
                Integer num2 = null;
                if (num != null && num.intValue() == i && learn.distance != null
                        && distanceSet.contains(Integer.valueOf(learn.distance.intValue()))) {
                    num2 = learn.wordId;
                }
                if (num2 != null) {
                    arrayList.add(num2);
                }
            }
        } else {
            arrayList = new ArrayList();
            Iterator it2 = arrayList2.iterator();
            while (it2.hasNext()) {
                Learn learn2 = (Learn) it2.next();
                Integer num3 = learn2.num;
                Integer num4 = (num3 == null || num3.intValue() != i) ? null : learn2.wordId;
                if (num4 != null) {
                    arrayList.add(num4);
                }
            }
        }
        return filterWordsByBook(arrayList);
    }

    /**
     * Part numbers come from the day's box lengths via getBoxNumbers, filtered by box start when
     * list is given; the chosen parts' word ids then go to filterWordsByBook. Boxes (0,2) and
     * (1,3) with list [1] choose part 3.
     */
    public final List getPartWordIds(DayOf dayOf, List list) {
        KotlinIntrinsics.checkNotNullParameter(dayOf, "dayOf");
        Set partNumbers = CursorColumns.toSet(dayOf.getBoxNumbers(list));
        ArrayList arrayList2 = this.parts;
        ArrayList arrayList3 = new ArrayList();
        for (Object obj : arrayList2) {
            if (partNumbers.contains(Integer.valueOf(((Part) obj).partNo))) {
                arrayList3.add(obj);
            }
        }
        ArrayList arrayList4 = new ArrayList();
        Iterator it = arrayList3.iterator();
        while (it.hasNext()) {
            arrayList4.addAll(((Part) it.next()).wordIds);
        }
        return filterWordsByBook(arrayList4);
    }

    /**
     * Walks the book's words rather than the input, so the result follows book order. Each book
     * word appears at most once however often its id repeats, and ids not in the book drop out. A
     * book word with a null id counts as id 0. Without a book, EmptyList.INSTANCE comes back.
     */
    public final List filterWordsByBook(ArrayList arrayList) {
        List result;
        Book book = getBook();
        if (book != null) {
            ArrayList bookWords = book.getWords();
            Set wordIds = CursorColumns.toSet(arrayList);
            result = new ArrayList();
            for (Object obj : bookWords) {
                Integer num = ((Word) obj).wordId;
                if (wordIds.contains(Integer.valueOf(num != null ? num.intValue() : 0))) {
                    result.add(obj);
                }
            }
        } else {
            result = EmptyList.INSTANCE;
        }
        return result;
    }

    public final List getNewWords(DayOf dayOf) {
        KotlinIntrinsics.checkNotNullParameter(dayOf, "dayOf");
        // Passes the result of a_2.R on BoxType.new_'s value as the start filter for
        // getBoxNumbers.
        return getPartWordIds(dayOf, android.support.v4.media.session.a_2.R(BoxType.new_.getValue()));
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        KotlinIntrinsics.checkNotNullParameter(parcel, "dest");
        // A null planId is written as 0. The field order here differs from the constructor's, and
        // the CREATOR side must read in this exact order; book is not written, and getBook finds
        // it again.
        Integer num = this.planId;
        parcel.writeInt(num != null ? num.intValue() : 0);
        parcel.writeString(this.name);
        parcel.writeSerializable(this.date);
        parcel.writeList(CollectionUtils.toList(this.distances));
        parcel.writeInt(this.process);
        parcel.writeInt(this.bookId);
        parcel.writeInt(this.countPerDay);
        parcel.writeList(CollectionUtils.toList(this.parts));
        parcel.writeList(CollectionUtils.toList(this.boxes));
        parcel.writeList(CollectionUtils.toList(this.learns));
    }

    /**
     * distances keeps the given list object, while parts, boxes and learns go through
     * CollectionUtils.toMutableList.
     */
    public Plan(Integer num, String str, Date date, ArrayList distances, int i, int i2, int i3, List parts, List boxes, List learns) {
        KotlinIntrinsics.checkNotNullParameter(distances, "distances");
        KotlinIntrinsics.checkNotNullParameter(learns, "learns");
        this.planId = num;
        this.name = str;
        this.date = date;
        this.distances = distances;
        this.process = i;
        this.bookId = i2;
        this.countPerDay = i3;
        this.parts = CollectionUtils.toMutableList(parts);
        this.boxes = CollectionUtils.toMutableList(boxes);
        this.learns = CollectionUtils.toMutableList(learns);
    }

    // bit 0x200 of the mask means no learns were passed
    public Plan(Integer num, String str, Date date, ArrayList arrayList, int i, int i2, ArrayList arrayList2, ArrayList arrayList3, ArrayList arrayList4, int i3) {
        // process is always 0 here, and the two ints shift into bookId and countPerDay. With
        // the bit set, any learns passed in are dropped.
        this(num, str, date, arrayList, 0, i, i2, arrayList2, arrayList3, (i3 & 512) != 0 ? EmptyList.INSTANCE : arrayList4);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }
}
