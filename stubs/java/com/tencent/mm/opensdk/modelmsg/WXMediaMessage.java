// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk), which no registry serves as a jar.
package com.tencent.mm.opensdk.modelmsg;

/** A message shared to WeChat: its content object and a thumbnail. */
public class WXMediaMessage {
    public IMediaObject mediaObject;
    public byte[] thumbData;

    public WXMediaMessage(IMediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }

    /** The content of a message. */
    public interface IMediaObject {
    }
}
