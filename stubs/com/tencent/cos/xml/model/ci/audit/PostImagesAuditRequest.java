/* Stand-in for the Tencent COS Android SDK content-audit (CI) part (not served by any registry): the members the app calls.
 * The audit service can't be had, so every audit request fails with a client exception. */
package com.tencent.cos.xml.model.ci.audit;

import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.tag.audit.post.PostImagesAudit;

import java.util.ArrayList;
import java.util.List;

public class PostImagesAuditRequest extends CosXmlRequest {
    public final List<PostImagesAudit.ImagesAuditInput> images = new ArrayList<>();

    public PostImagesAuditRequest(String bucket) {
        super(bucket, "/image/auditing");
    }

    public void addImage(PostImagesAudit.ImagesAuditInput image) {
        images.add(image);
    }
}
