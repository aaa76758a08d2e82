/*
 * Application class that reports the language code of the primary locale, reading the locale list
 * from API N onward and the single legacy locale before it.
 */
package com.valmefen.app;

import android.os.Build;

import androidx.multidex.MultiDexApplication;

public class ValmeFen extends MultiDexApplication {

    public String getLocaleLanguage() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return getBaseContext().getResources().getConfiguration().getLocales().get(0).getLanguage();
        } else{
            return getBaseContext().getResources().getConfiguration().locale.getLanguage();
        }
    }
}
