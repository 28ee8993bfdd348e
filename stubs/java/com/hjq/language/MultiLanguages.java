// Stand-in for MultiLanguages (com.github.getActivity:MultiLanguages, a JitPack AAR).
package com.hjq.language;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/** The app's own language: kept in SharedPreferences and applied to the resources of a context. */
public final class MultiLanguages {
    private static final String PREFS = "multi_languages";
    private static final String KEY = "app_language";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** A context whose resources use the app language (for attachBaseContext). */
    public static Context attach(Context context) {
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(getAppLanguage(context));
        return context.createConfigurationContext(config);
    }

    /** The chosen language, or the system's while none is chosen. */
    public static Locale getAppLanguage(Context context) {
        String tag = prefs(context).getString(KEY, null);
        return tag != null ? Locale.forLanguageTag(tag)
                : Resources.getSystem().getConfiguration().getLocales().get(0);
    }

    /** Keeps the language and applies it to the context and the application; true if it changed. */
    public static boolean setAppLanguage(Context context, Locale locale) {
        prefs(context).edit().putString(KEY, locale.toLanguageTag()).commit();
        boolean changed = !locale.equals(context.getResources().getConfiguration().getLocales().get(0));
        apply(context.getResources(), locale);
        apply(context.getApplicationContext().getResources(), locale);
        return changed;
    }

    private static void apply(Resources resources, Locale locale) {
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
