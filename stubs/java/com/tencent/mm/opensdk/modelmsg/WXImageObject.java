// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk), which no registry serves as a jar.
package com.tencent.mm.opensdk.modelmsg;

import android.graphics.Bitmap;

/** A picture as message content. */
public class WXImageObject implements WXMediaMessage.IMediaObject {
    public final Bitmap bitmap;

    public WXImageObject(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
