// Stand-in for the Tencent QQ open SDK's QzoneShare parameter keys (com.tencent.connect.share; not
// the real library), with the SDK's values.
package com.tencent.connect.share;

public class QzoneShare {
    public static final String SHARE_TO_QZONE_KEY_TYPE = "req_type";
    public static final int SHARE_TO_QZONE_TYPE_IMAGE_TEXT = 1;
    public static final String SHARE_TO_QQ_TITLE = "title";
    public static final String SHARE_TO_QQ_SUMMARY = "summary";
    public static final String SHARE_TO_QQ_TARGET_URL = "targetUrl";
    /** An ArrayList of picture addresses. */
    public static final String SHARE_TO_QQ_IMAGE_URL = "imageUrl";
}
