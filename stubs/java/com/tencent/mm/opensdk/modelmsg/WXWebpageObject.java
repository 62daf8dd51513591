// Stand-in for the WeChat open SDK's WXWebpageObject (not the real library): a web page card.
package com.tencent.mm.opensdk.modelmsg;

public class WXWebpageObject implements WXMediaMessage.IMediaObject {
    public String webpageUrl;
}
