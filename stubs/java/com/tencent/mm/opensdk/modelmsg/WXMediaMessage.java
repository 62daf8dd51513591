// Stand-in for the WeChat open SDK's WXMediaMessage (not the real library): a shared card.
package com.tencent.mm.opensdk.modelmsg;

public class WXMediaMessage {

    /** What the card carries, e.g. a web page. */
    public interface IMediaObject {
    }

    public IMediaObject mediaObject;
    public String title;
    public String description;
    /** The thumbnail as JPEG bytes. */
    public byte[] thumbData;

    public WXMediaMessage(IMediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }
}
