/* Stand-in for the Tencent COS Android SDK (not served by any registry): the members the app calls.
 * Objects are stored and fetched over HTTP at CosXmlSimpleService.endpoint() (the project's stub server). */
package com.tencent.cos.xml.exception;

public class CosXmlClientException extends Exception {
    public final int errorCode;

    public CosXmlClientException(int errorCode, String message, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }
}
