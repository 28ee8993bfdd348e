// Stand-in for PictureSelector (io.github.lucksiege:pictureselector, an AAR that needs androidx).
package com.luck.picture.lib.engine;

import android.content.Context;
import android.net.Uri;

import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

/** Crops the picked file into destination; reports (source, cropped path). */
public interface CropFileEngine {
    void onStartCrop(Context context, Uri source, Uri destination, OnKeyValueResultCallbackListener call);
}
