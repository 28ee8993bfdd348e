/*
 * Shares a bitmap to WeChat as an image message. It checks first that WeChat is installed, then
 * sends the full image along with a 150 x 150 JPEG thumbnail at quality 80 through the app-wide
 * WeChat API object, either to a chat or to the timeline.
 */
package com.fenlerix.nengxiaochongclient.wxapi;

import android.graphics.Bitmap;

import com.alvevik.quickstart.utils.ToastUtil;
import com.fenlerix.nengxiaochongclient.BaseApplication;
import com.fenlerix.nengxiaochongclient.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

import java.io.ByteArrayOutputStream;

/**
 * 微信分享
 */
public class WXSend {
    /**
     * Thumbnails are scaled to this width and height, in pixels.
     */
    private static final int THUMB_SIZE = 150;

    /**
     * @param scene 0 发送给好友，1 分享到朋友圈
     */
    public static void sendImage(Bitmap bitmap, int scene) {
        // Without WeChat installed, the user gets a toast and nothing is built or sent.
        if (!BaseApplication.mWxApi.isWXAppInstalled()) {
            ToastUtil.showShortToast(BaseApplication.getApplication(),
                    BaseApplication.getApplication().getString(R.string.您还未安装微信客户端));
            return;
        }
        WXMediaMessage msg = new WXMediaMessage(new WXImageObject(bitmap));
        // The bitmap is scaled to a fixed square whatever its own width and height are.
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        thumb.compress(Bitmap.CompressFormat.JPEG, 80, out);
        msg.thumbData = out.toByteArray();

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "img" + System.currentTimeMillis();
        req.message = msg;
        // Only 0 selects a chat; any other value, such as 2, goes to the timeline.
        req.scene = scene == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        BaseApplication.mWxApi.sendReq(req);
    }
}
