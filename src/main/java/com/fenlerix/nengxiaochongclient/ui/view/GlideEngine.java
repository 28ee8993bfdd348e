/*
 * Holds one lazily created engine: the private constructor blocks outside creation, and
 * createGlideEngine makes it on the first call and returns it afterwards.
 */
package com.fenlerix.nengxiaochongclient.ui.view;

import com.luck.picture.lib.engine.ImageEngine;

/**
 * 图片选择器的图片加载引擎（Glide），单例。
 */
public class GlideEngine implements ImageEngine {

    private static GlideEngine instance;

    private GlideEngine() {
    }

    public static GlideEngine createGlideEngine() {
        if (instance == null) {
            instance = new GlideEngine();
        }
        return instance;
    }
}
