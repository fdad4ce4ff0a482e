/* Stand-in for the Tencent COS Android SDK (not served by any registry): the members the app calls.
 * Objects are stored and fetched over HTTP at CosXmlSimpleService.endpoint() (the project's stub server). */
package com.tencent.cos.xml.exception;

public class CosXmlServiceException extends Exception {
    private final int statusCode;

    public CosXmlServiceException(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
