/* Stand-in for the Tencent COS Android SDK content-audit (CI) part (not served by any registry): the members the app calls.
 * The audit service can't be had, so every audit request fails with a client exception. */
package com.tencent.cos.xml.model.tag.audit.post;

public class PostImagesAudit {
    public static class ImagesAuditInput {
        public String url;
        public String dataId;
    }
}
