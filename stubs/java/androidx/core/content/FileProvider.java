// Stand-in for androidx.core (an AAR).
package androidx.core.content;

import android.content.Context;
import android.net.Uri;

import java.io.File;

/** A content:// address for a file of the app, under the provider's authority. */
public class FileProvider {
    public static Uri getUriForFile(Context context, String authority, File file) {
        return new Uri.Builder().scheme("content").authority(authority).path(file.getAbsolutePath()).build();
    }
}
