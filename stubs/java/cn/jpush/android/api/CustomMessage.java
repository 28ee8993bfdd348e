// Stand-in for JPush (cn.jpush.android, an AAR with native code and push services).
package cn.jpush.android.api;

/** A custom (in-app) push message; message holds its text. */
public class CustomMessage {
    public String message;
}
