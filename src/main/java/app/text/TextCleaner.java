/*
 * Trims strings through StringUtils after a not-null check; class loading also fills an
 * insertion-ordered set with a fixed list of ASCII and full-width punctuation strings.
 */
package app.text;

import app.util.collect.CharsetTable;

import intrinsics.KotlinIntrinsics;

import java.util.LinkedHashSet;

import strings.StringUtils;

public abstract class TextCleaner
{

    /**
     * Converts the StringUtils.trim result to a String, so callers always get a String type back.
     */
    public static final String trim( String str )
    {
        KotlinIntrinsics.checkNotNull( str, "<this>" );
        return StringUtils.trim( str ).toString();
    }

    static
    {
        // Punctuation set; built here but not kept
        String[] strArr = {",", "\u3001", "\uff0c", ".", "\u3002", "\u30fb", "!", "\uff01", "?", "\uff1f", ";", "\uff1b", ":", "\uff1a", "'", "\"", "\u2019", "\u201d", "\u201c", "\u201d", "\\", "\u00a5", "#", "$", "%", "&", "~", "^", "|", "_", "=", "-", "+", "*", "/", "\u2026", "\u30fc", "(", ")", "[", "]", "{", "}", "\u300a", "\u300b", "<", ">", "\uff08", "\uff09", "\u300c", "\u300d", "\u300e", "\u300f"};
        // The set is presized by CharsetTable.capacityFor from the array length; the array holds
        // one entry twice, so the set ends with one fewer element than the array.
        LinkedHashSet aset = new LinkedHashSet( CharsetTable.capacityFor( strArr.length ) );
        int i = 0;
        int len = strArr.length;
        while( i < len )
        {
            aset.add( strArr[i] );
            i++;
        }
    }

}
