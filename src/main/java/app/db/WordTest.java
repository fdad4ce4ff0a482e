/*
 * Holds one word-test row (book, word, test type, result and date) as nullable fields, with value
 * equality, a matching hash and a readable string form.
 */
package app.db;

import intrinsics.KotlinIntrinsics;

import java.util.Date;

public final class WordTest
{

    public Integer bookId;

    public Integer wordId;

    public Integer testType;

    public Integer testResult;

    public Date testDate;

    /**
     * Two tests are equal when all five fields match; KotlinIntrinsics.areEqual compares each
     * pair, so two null fields count as a match here.
     */
    @Override
    public final boolean equals( Object obj )
    {
        if( this == obj ) return true;
        if( !( obj instanceof WordTest )) return false;
        WordTest wordTest = ( WordTest )obj;
        if( !KotlinIntrinsics.areEqual( this.bookId, wordTest.bookId )) return false;
        if( !KotlinIntrinsics.areEqual( this.wordId, wordTest.wordId )) return false;
        if( !KotlinIntrinsics.areEqual( this.testType, wordTest.testType )) return false;
        if( !KotlinIntrinsics.areEqual( this.testResult, wordTest.testResult )) return false;
        if( !KotlinIntrinsics.areEqual( this.testDate, wordTest.testDate )) return false;
        return true;
    }

    /**
     * Folds the five field hashes in order with multiplier 31, a null adding 0; with bookId 1,
     * wordId 2 and the rest null: 1*31 = 31, (31+2)*31 = 1023, then 31713 and 983103, plus 0 for
     * the date.
     */
    @Override
    public final int hashCode()
    {
        Integer num = this.bookId;
        int i = ( num == null ? 0 : num.hashCode() ) * 31;
        Integer num2 = this.wordId;
        int i2 = ( i + ( num2 == null ? 0 : num2.hashCode() ) ) * 31;
        Integer num3 = this.testType;
        int i3 = ( i2 + ( num3 == null ? 0 : num3.hashCode() ) ) * 31;
        Integer num4 = this.testResult;
        int i4 = ( i3 + ( num4 == null ? 0 : num4.hashCode() ) ) * 31;
        Date date = this.testDate;
        return i4 + ( date != null ? date.hashCode() : 0 );
    }

    /**
     * Output starts with "DBTest(" and prints null fields as null.
     */
    @Override
    public final String toString()
    {
        Integer num = this.bookId;
        Integer num2 = this.wordId;
        Integer num3 = this.testType;
        Integer num4 = this.testResult;
        Date date = this.testDate;
        StringBuilder sb = new StringBuilder( "DBTest(bookId=" );
        sb.append( num );
        sb.append( ", wordId=" );
        sb.append( num2 );
        sb.append( ", testType=" );
        sb.append( num3 );
        sb.append( ", testResult=" );
        sb.append( num4 );
        sb.append( ", testDate=" );
        sb.append( date );
        sb.append( ")" );
        return sb.toString();
    }

}
