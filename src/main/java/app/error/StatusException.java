/*
 * Exception for a failed Status; its message joins the status code and status message, and plain
 * or message-only constructors are also offered.
 */
package app.error;

import com.google.android.gms.common.api.Status;

public class StatusException extends Exception
{

    /**
     * Formats as code, colon, space, message, treating a null message as empty, so code 7 with no
     * message yields "7: "; the builder capacity is the exact length of that result.
     */
    private static String describe( Status failedStatus )
    {
        int code = failedStatus.getStatusCode();
        String str = failedStatus.getStatusMessage();
        if( str == null ) str = "";
        int len = String.valueOf( code ).length() + 2 + str.length();
        StringBuilder sb = new StringBuilder( len );
        sb.append( code );
        sb.append( ": " );
        sb.append( str );
        return sb.toString();
    }

    public StatusException( Status status )
    {
        super( describe( status ) );
    }

    public StatusException()
    {
    }

    public StatusException( String detailMessage )
    {
        super( detailMessage );
    }

}
