/* Stand-in for the Tencent COS Android SDK (not served by any registry): the members the app calls.
 * Objects are stored and fetched over HTTP at CosXmlSimpleService.endpoint() (the project's stub server). */
package com.tencent.cos.xml.listener;

public interface CosXmlProgressListener {
    void onProgress(long complete, long target);
}
