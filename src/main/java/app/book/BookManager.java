/*
 * Keeps an in-memory list of books that is filled when first needed, and writes books and their
 * words through the BookWordDao from ComponentProvider. loadBooks fills the books field once from
 * queryBooks(null), sorts it by sortPriority, then filters it by the deleted flag. findBook,
 * getBook, getWordIds and findAll all read through loadBooks. saveBook and saveWords give a book
 * without an id the id after the highest stored one, write insert statements, and set books to
 * null so the next load queries the store again. saveWords also numbers new words, merges small
 * batches into the book's cached words, and passes the new word ids along with a plan from
 * getPlan.
 */
package app.book;

import app.book.store.BookRecord;
import app.book.store.BookWordDao;
import app.book.store.WordRecord;
import app.core.ValuePair;
import app.db.ComponentProvider;
import app.helpers.DaoHelper;
import app.helpers.SetHelper;
import common.Checks;
import app.util.collect.CollectionUtils;
import app.util.collect.EmptyList;
import app.util.collect.IterableUtils;
import app.util.lazy.Lazies;

import com.android.billingclient.api.G_2;
import com.ou.speedword.models.managers.plan.Plan;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;

public final class BookManager {
    /**
     * The cache behind loadBooks. It is null until the first load and is set back to null after a
     * new book gets an id, so the next call rereads the store.
     */
    public ArrayList books;

    /**
     * Holds the object that Lazies.lazy returns for a supplier creating a BookManager; the four
     * constants below refer to this same object.
     */
    public static final Object lock = Lazies.lazy(() -> new BookManager());
    public static final Object instance = lock;
    public static final Object lazyInstance = lock;
    public static final Object instance$delegate = lock;
    public static final Object INSTANCE = lock;

    /**
     * Gets the "Document" directory from getDir with mode 0 on c_2.z(), then passes its path
     * through a_2.k with "/" and "MyDatas/" to build dataDir. The result is dataDir followed by
     * "Book/", the id and "/word_images/", so for bookId 7 it ends in "Book/7/word_images/".
     */
    public static String getWordImageDir(final int bookId) {
        String dataDir = com.umeng.commonsdk.a_2.k(com.umeng.commonsdk.a_2.k(com.bumptech.glide.c_2.z().getDir("Document", 0)
                .getPath(), "/"), "MyDatas/");
        // This creates only dataDir, not the returned book directory, so a writer must create that
        // itself, as Word.saveImage does.
        new File(dataDir).mkdirs();
        return dataDir + "Book/" + bookId + "/word_images/";
    }

    // Reloads the plan; the current plan is replaced when it belongs to this book.
    public static Plan getPlan(final int bookId) {
        // If the plan held in G_2.J().b has this bookId, the result of G_2.G(bookId) is also
        // passed to G_2.J().b(...); in either case that result is returned.
        Plan plan = G_2.J().b;
        if(plan != null && plan.bookId == bookId) {
            plan = G_2.G(bookId);
            G_2.J().b(plan);
        } else {
            plan = G_2.G(bookId);
        }
        return plan;
    }

    /**
     * Scans the full cached list, deleted books included, and throws NoSuchElementException rather
     * than returning null. A book with a null id never matches.
     */
    public final Book findBook(final int bookId) {
        for(final Book book : this.loadBooks((Boolean)null)) {
            if(book.bookId != null && book.bookId.intValue() == bookId) {
                return book;
            }
        }

        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }

    /** The cached book with this id, or null when there is none. */
    public final Book getBook(final int bookId) {
        for(final Book book : this.loadBooks((Boolean)null)) {
            if(book.bookId != null && book.bookId.intValue() == bookId) {
                return book;
            }
        }
        return null;
    }

    /** The ids of the words (with the given deleted flag) of every book that is not deleted. */
    public final List<Integer> getWordIds(final Boolean deleted) {
        ArrayList<Integer> ids = new ArrayList<>();
        for (Book book : this.loadBooks(Boolean.FALSE)) {
            for (Object word : book.getWords(deleted)) {
                ids.add(((Word) word).wordId);
            }
        }
        return ids;
    }

    /** The same as loadBooks. */
    public final List<Book> findAll(final Boolean deleted) {
        return this.loadBooks(deleted);
    }

    /**
     * For null it returns the cached list itself, so callers that change it change the cache. For
     * FALSE it returns a new filtered list. For TRUE it returns the cached books whose ids are in
     * a fresh queryBooks(TRUE) result. Example: cached ids 1, 2, 3 and the store reports 2, so
     * TRUE yields only book 2.
     */
    public final List<Book> loadBooks(final Boolean deleted) {
        if(this.books == null) {
            // The cache is always built from queryBooks(null), so live and deleted books sit in it
            // together; a null result leaves it empty.
            final ArrayList bookRecords = ComponentProvider.getBookWordDao().queryBooks((Boolean)null);
            Object loadedBooks;
            if(bookRecords != null) {
                ArrayList converted = new ArrayList(IterableUtils.sizeOrDefault(bookRecords));
                loadedBooks = converted;
                for(BookRecord record : (ArrayList<BookRecord>)bookRecords) {
                    Book book = new Book();
                    book.bookId = record.bookId;
                    book.bookType = record.bookType;
                    book.bookCategory = record.bookCategory;
                    book.bookName = record.bookName;
                    book.bookDesc = record.bookDesc;
                    book.createDate = record.createDate;
                    book.imageAddr = record.imageAddr;
                    book.priority = record.priority;
                    book.deleted = record.deleted;
                    converted.add(book);
                }
            } else {
                loadedBooks = EmptyList.INSTANCE;
            }
            this.books = CollectionUtils.toMutableList((Collection)CollectionUtils.toList((Iterable)loadedBooks));
            // Books are kept in their priority order, the order the books tab is dragged into.
            this.books.sort(java.util.Comparator.comparingInt(book -> ((Book)book).sortPriority()));
        }

        if(deleted != null) {
            // FALSE is answered from the cached flags; a book whose flag is null is not included.
            if(!deleted.booleanValue()) {
                ArrayList matchingBooks = new ArrayList();

                for(Object element : this.books) {
                    Book book = (Book)element;
                    if(Checks.areEqual(book.deleted, deleted)) {
                        matchingBooks.add(element);
                    }
                }

                return matchingBooks;
            }

            // TRUE asks the store again and matches by id, so the cached flags are not consulted.
            // If queryBooks returns null, the whole cached list is returned instead.
            final ArrayList deletedRecords = ComponentProvider.getBookWordDao().queryBooks(deleted);
            if(deletedRecords != null) {
                ArrayList delIds = new ArrayList(IterableUtils.sizeOrDefault(deletedRecords));

                for(BookRecord record : (ArrayList<BookRecord>)deletedRecords) {
                    delIds.add(record.bookId);
                }

                Set delIdSet = SetHelper.toSet(delIds);
                ArrayList deletedBooks = new ArrayList();

                for(Object element : this.books) {
                    Integer id = ((Book)element).bookId;
                    // A null id is looked up as 0, so it matches only when the store reports a
                    // deleted book with id 0.
                    if(delIdSet.contains(id != null ? id.intValue() : 0)) {
                        deletedBooks.add(element);
                    }
                }

                return deletedBooks;
            }
        }

        return this.books;
    }

    /**
     * When bookInsertStatement returns null, nothing is written. A new book gets maxId + 1 and the
     * current date: stored ids up to 12 give 13. The cache is dropped so the next load rereads the
     * store.
     */
    public final void saveBook(final Book book) {
        if(book.bookId == null) {
            final BookWordDao bookWordDao = ComponentProvider.getBookWordDao();
            book.bookId = DaoHelper.maxId(bookWordDao, "bookId", "Book", (String)null) + 1;

            book.createDate = new Date();
            this.books = null;
        }

        final BookWordDao dao = ComponentProvider.getBookWordDao();
        BookRecord record = book.toRecord();

        ValuePair sqlAndParams = dao.bookInsertStatement(record);
        if(sqlAndParams == null) {
            return;
        }
        DaoHelper.execute(dao, (String)sqlAndParams.first, ((Collection)sqlAndParams.second).toArray(new Object[0]));
    }

    /**
     * Gives ids to new words, optionally saves their images, updates the book's cached words,
     * writes the book and its words in one batch, then hands the newly assigned ids and the plan
     * to c_2.e.
     */
    public final void saveWords(final Book book, final List<Word> words, final boolean saveImage) {
        boolean newBook = false;
        if(book.bookId == null) {
            final BookWordDao bookWordDao = ComponentProvider.getBookWordDao();
            book.bookId = DaoHelper.maxId(bookWordDao, "bookId", "Book", (String)null) + 1;

            book.createDate = new Date();
            newBook = true;
        }

        Integer bookId = book.bookId;
        if(bookId != null) {
            final int bookIdTemp = bookId.intValue();
            final List changedWordIds = CollectionUtils.toMutableList(EmptyList.INSTANCE);

            final BookWordDao dao = ComponentProvider.getBookWordDao();
            // New ids continue from the highest wordId stored for this book. With ids up to 40,
            // three new words get 41, 42 and 43. Words that already have an id keep it and are
            // left out of changedWordIds.
            int wordId = DaoHelper.maxId(dao, "wordId", "Word", "bookId = " + bookIdTemp) + 1;

            for(final Word word : words) {
                // Every word is attached to this book, even one that arrived with another bookId.
                word.bookId = book.bookId;
                if(word.wordId == null) {
                    word.wordId = Integer.valueOf(wordId);
                    changedWordIds.add(Integer.valueOf(wordId));
                    ++wordId;
                }

                if(saveImage) {
                    // saveImage executes its own word insert, so with saveImage true each word is
                    // written there and again in the batch below.
                    word.saveImage();
                }
            }

            // Small batches are merged into the cached word list; large ones drop the cache.
            if(words.size() < 100) {
                // Merging happens only when the book already has a loaded word list. A word with
                // the same wordId replaces the cached entry at that index, any other word is
                // appended, and the list is then sorted with Word.compareTo.
                if(book.words != null) {
                    for(final Word word : words) {
                        ArrayList bookWords = book.words;
                        if(bookWords != null) {
                            Word existingWord = null;
                            for(Object candidate : bookWords) {
                                if(Checks.areEqual(((Word)candidate).wordId, word.wordId)) {
                                    existingWord = (Word)candidate;
                                    break;
                                }
                            }

                            if(existingWord != null) {
                                ArrayList bookWords2 = book.words;
                                if(bookWords2 != null) {
                                    // When the same object is already in the list, nothing needs
                                    // replacing.
                                    if(existingWord != word) {
                                        int index = bookWords2.indexOf(existingWord);
                                        if(index != -1) {
                                            bookWords2.set(index, word);
                                        }
                                    }
                                    continue;
                                }
                            }
                        }

                        bookWords = book.words;
                        if(bookWords != null) {
                            bookWords.add(word);
                        }
                    }

                    ArrayList sortedWords = book.words;
                    if(sortedWords != null && sortedWords.size() > 1) {
                        Collections.sort(sortedWords);
                    }
                }
            } else {
                // Exactly 100 words already counts as a large batch and takes this branch.
                book.words = null;
            }

            final BookWordDao bookWordDao2 = ComponentProvider.getBookWordDao();

            final BookRecord bookRecord = book.toRecord();
            ArrayList wordRecords = new ArrayList(IterableUtils.sizeOrDefault(words));

            for(final Word word : words) {
                wordRecords.add(word.toRecord());
            }

            // The book statement comes first, followed by one statement per word, all run by a
            // single executeBatch. If the book statement is null, no word is written either; a
            // word whose statement is null is skipped.
            ValuePair bookSqlAndParams = bookWordDao2.bookInsertStatement(bookRecord);

            if(bookSqlAndParams != null) {
                final ArrayList sqlStatements = new ArrayList();
                final ArrayList argsList = new ArrayList();
                sqlStatements.add(bookSqlAndParams.first);
                argsList.add(((Collection)bookSqlAndParams.second).toArray(new Object[0]));

                for(final WordRecord wordRecord : (ArrayList<WordRecord>)wordRecords) {
                    ValuePair wordSqlAndParams = bookWordDao2.wordInsertStatement(wordRecord);
                    if(wordSqlAndParams != null) {
                        sqlStatements.add(wordSqlAndParams.first);
                        argsList.add(((Collection)wordSqlAndParams.second).toArray(new Object[0]));
                    }
                }

                DaoHelper.executeBatch(bookWordDao2, (String[])sqlStatements.toArray(new String[0]), (Object[][])argsList.toArray(new Object[0][]));
            }

            // The plan step runs even when no word was new, in which case changedWordIds is empty.
            Plan plan = getPlan(bookIdTemp);
            if(plan != null) {
                com.bumptech.glide.c_2.e(plan, changedWordIds);
            }

            // Dropped after the batch, so the next loadBooks reads the newly stored book.
            if(newBook) {
                this.books = null;
            }
        }
    }
}
