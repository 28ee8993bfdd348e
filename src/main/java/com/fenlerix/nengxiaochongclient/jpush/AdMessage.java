/*
 * Plain data holder for an advertisement push: a banner, a link type meant to be compared with
 * WEBVIWE or MINI_PAGE, the link target and a remark.
 */
package com.fenlerix.nengxiaochongclient.jpush;

public class AdMessage {
    /**
     * webview
     */
    public static final String WEBVIWE = "webView";
    /**
     * 小程序
     */
    public static final String MINI_PAGE = "miniPage";
    /**
     * 广告
     */
    public String banner;
    /**
     * webView：web页面，miniPage：小程序
     */
    public String linkType;
    public String linkUrl;
    public String remark;

    @Override
    public String toString() {
        // Each field is wrapped in single quotes, so a null field prints as 'null' rather than
        // breaking the output.
        return "AdMessage{" +
                "banner='" + banner + '\'' +
                ", linkType='" + linkType + '\'' +
                ", linkUrl='" + linkUrl + '\'' +
                ", remark='" + remark + '\'' +
                '}';
    }
}
