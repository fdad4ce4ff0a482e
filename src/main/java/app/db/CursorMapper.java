/*
 * Maps one argument to a result chosen by the integer kind fixed at construction, so one Callback
 * class serves many small callbacks. Kinds 0 and 9 and up take a Cursor positioned on a row and
 * either build a record (WordTest, WordRecord, FavoriteRow, DbPlan, DbPart, DbLearn) from named
 * columns through CursorColumns or read a single column by index. Kinds 1 to 8 only check or unbox
 * their argument, test it for null, or set navigation slide animations, and all but kind 7 return
 * UnitValue.INSTANCE.
 */
package app.db;

import app.core.UnitValue;

import dbaccess.DatabaseSource;

import text.config.NavOptionsConfig;

import android.database.Cursor;
import com.ou.speedword.R;

import navigation.AnimBuilder;
import navigation.NavOptionsBuilder;

import functions.Callback;

import intrinsics.KotlinIntrinsics;

import app.cloud.CachedValues;

import app.cloud2.LazyServiceHolder;

import app.book.store.WordRecord;

import dao.FavoriteRow;

import database.DbLearnDao;
import database.DbLearn;
import database.DbPart;
import database.DbPlan;

import util.CursorColumns;

public final class CursorMapper implements Callback
{

    /**
     * Selects the branch of invoke; any value outside 0 to 15, negative ones included, falls to
     * the default branch, which builds a DbLearn.
     */
    public final int kind;

    /**
     * The DatabaseSource argument is not stored, so this constructor behaves exactly like the
     * single-argument one.
     */
    public CursorMapper( DatabaseSource $this$db, int i )
    {
        this.kind = i;
    }

    public CursorMapper( int i )
    {
        this.kind = i;
    }

    @Override
    public final Object invoke( Object obj )
    {
        // obj2 stays null unless a by-index column read finds a value, z stays false unless the
        // deleted column holds 1, and pVar is the unit result shared by the side-effect-only
        // kinds.
        Object obj2 = null;
        boolean z = false;
        Object pVar = UnitValue.INSTANCE;
        switch( kind )
        {
            case 0:
                // Builds a WordTest from the current row: ids, test type and result as Integers
                // and testDate as a Date, each read by column name.
                Cursor c = ( Cursor )obj;
                KotlinIntrinsics.checkNotNull( c, "it" );
                WordTest wordTest = new WordTest();
                wordTest.bookId = null;
                wordTest.wordId = null;
                wordTest.testType = null;
                wordTest.testResult = null;
                wordTest.testDate = null;
                wordTest.bookId = CursorColumns.getInteger( c, "bookId" );
                wordTest.wordId = CursorColumns.getInteger( c, "wordId" );
                wordTest.testType = CursorColumns.getInteger( c, "testType" );
                wordTest.testResult = CursorColumns.getInteger( c, "testResult" );
                wordTest.testDate = CursorColumns.getDate( c, "testDate" );
                return wordTest;
            // Kinds 1, 2, 3, 6 and 8 only cast or unbox their argument, so a value of the wrong
            // type fails the cast, and then return the unit value.
            case 1:
                KotlinIntrinsics.checkNotNull( ( String )obj, "it" );
                return pVar;
            case 2:
                ( ( Integer ) obj ).intValue();
                return pVar;
            case 3:
                ( ( Double ) obj ).doubleValue();
                return pVar;
            // Fills the navigation builder's animation settings: all four values start at -1, a
            // kind-5 mapper overwrites them, and only then are they copied into the builder's
            // NavOptionsConfig; copying before the inner invoke would hand the config the -1
            // defaults.
            case 4:
                NavOptionsBuilder navOptionsBuilder = ( NavOptionsBuilder )obj;
                KotlinIntrinsics.checkNotNull( navOptionsBuilder, "$this$navOptions" );
                CursorMapper cursorMapper = new CursorMapper( 5 );
                navOptionsBuilder.getClass();
                AnimBuilder animOptions = new AnimBuilder();
                animOptions.enter = -1;
                animOptions.exit = -1;
                animOptions.popEnter = -1;
                animOptions.popExit = -1;
                cursorMapper.invoke( animOptions );
                int i = animOptions.enter;
                NavOptionsConfig v02 = navOptionsBuilder.builder;
                v02.enterAnim = i;
                v02.exitAnim = animOptions.exit;
                v02.popEnterAnim = animOptions.popEnter;
                v02.popExitAnim = animOptions.popExit;
                return pVar;
            // Sets enter, exit, popEnter and popExit to four slide animation resources; kind 4
            // relies on this to replace each -1 default.
            case 5:
                AnimBuilder animOptions2 = ( AnimBuilder )obj;
                KotlinIntrinsics.checkNotNull( animOptions2, "$this$anim" );
                animOptions2.enter = R.anim.slide_in_right;
                animOptions2.exit = R.anim.slide_out_left;
                animOptions2.popEnter = R.anim.slide_in_left;
                animOptions2.popExit = R.anim.slide_out_right;
                return pVar;
            case 6:
                ( ( Integer ) obj ).intValue();
                return pVar;
            // Returns a Boolean that is true exactly when the argument is null.
            case 7:
                return obj == null;
            case 8:
                ( ( Integer ) obj ).intValue();
                return pVar;
            // Reads column index 1 as a String; a SQL NULL there returns null without calling
            // getString.
            case 9:
                Cursor c2 = ( Cursor )obj;
                KotlinIntrinsics.checkNotNull( c2, "it" );
                if( !c2.isNull( 1 )) obj2 = c2.getString( 1 );
                return obj2;
            // Reads column index 0 as a boxed Integer, or null when that column is NULL, so
            // callers can tell a missing value from 0.
            case 10:
                Cursor c3 = ( Cursor )obj;
                KotlinIntrinsics.checkNotNull( c3, "it" );
                if( !c3.isNull( 0 )) obj2 = Integer.valueOf( c3.getInt( 0 ));
                return obj2;
            case 11:
                Cursor c4 = ( Cursor )obj;
                KotlinIntrinsics.checkNotNull( c4, "it" );
                WordRecord wordRecord = new WordRecord();
                wordRecord.bookId = CursorColumns.getInteger( c4, "bookId" );
                wordRecord.wordId = CursorColumns.getInteger( c4, "wordId" );
                wordRecord.title = CursorColumns.getString( c4, "title" );
                wordRecord.phonetic = CursorColumns.getString( c4, "phonetic" );
                wordRecord.translation = CursorColumns.getString( c4, "translation" );
                wordRecord.translation2 = CursorColumns.getString( c4, "translation2" );
                wordRecord.translation3 = CursorColumns.getString( c4, "translation3" );
                wordRecord.imageAddr = CursorColumns.getString( c4, "imageAddr" );
                wordRecord.priority = CursorColumns.getInteger( c4, "priority" );
                // deleted is true only when the column holds exactly 1: a value of 1 gives true,
                // while 0 or 2 leaves z false.
                if( CursorColumns.getInteger( c4, "deleted" ) == 1 ) z = true;
                wordRecord.deleted = z;
                return wordRecord;
            case 12:
                Cursor c5 = ( Cursor )obj;
                KotlinIntrinsics.checkNotNull( c5, "it" );
                FavoriteRow sVar = new FavoriteRow();
                sVar.wordId = null;
                sVar.bookId = null;
                sVar.bookId = CursorColumns.getInteger( c5, "bookId" );
                sVar.wordId = CursorColumns.getInteger( c5, "wordId" );
                return sVar;
            // Builds a DbPlan; distances stays the raw string from the row and startDate is read
            // as a Date.
            case 13:
                Cursor c6 = ( Cursor )obj;
                KotlinIntrinsics.checkNotNull( c6, "it" );
                DbPlan d3 = new DbPlan();
                d3.planId = CursorColumns.getInteger( c6, "planId" );
                d3.planName = CursorColumns.getString( c6, "planName" );
                d3.bookId = CursorColumns.getInteger( c6, "bookId" );
                d3.countPerDay = CursorColumns.getInteger( c6, "countPerDay" );
                d3.startDate = CursorColumns.getDate( c6, "startDate" );
                d3.distances = CursorColumns.getString( c6, "distances" );
                d3.process = CursorColumns.getInteger( c6, "process" );
                return d3;
            // Row mapping for this kind is delegated to DbLearnDao.fromCursor instead of reading
            // columns here.
            case 14:
                Cursor c7 = ( Cursor )obj;
                KotlinIntrinsics.checkNotNull( c7, "it" );
                return DbLearnDao.fromCursor( c7 );
            case 15:
                Cursor c8 = ( Cursor )obj;
                KotlinIntrinsics.checkNotNull( c8, "it" );
                DbPart d6 = new DbPart();
                d6.planId = CursorColumns.getInteger( c8, "planId" );
                d6.partNo = CursorColumns.getInteger( c8, "partNo" );
                d6.wordId = CursorColumns.getInteger( c8, "wordId" );
                return d6;
            // Any unlisted kind maps the row to a DbLearn with plan, book, count, distance, part,
            // word and learn date.
            default:
                Cursor c9 = ( Cursor )obj;
                KotlinIntrinsics.checkNotNull( c9, "it" );
                DbLearn learn = new DbLearn();
                learn.planId = null;
                learn.bookId = null;
                learn.num = null;
                learn.distance = null;
                learn.partNo = null;
                learn.wordId = null;
                learn.learnDate = null;
                learn.planId = CursorColumns.getInteger( c9, "planId" );
                learn.bookId = CursorColumns.getInteger( c9, "bookId" );
                learn.num = CursorColumns.getInteger( c9, "num" );
                learn.distance = CursorColumns.getInteger( c9, "distance" );
                learn.partNo = CursorColumns.getInteger( c9, "partNo" );
                learn.wordId = CursorColumns.getInteger( c9, "wordId" );
                learn.learnDate = CursorColumns.getDate( c9, "learnDate" );
                return learn;
        }
    }

}
