// Stand-in for the AppNext SDK (com.appnext.sdk), which no registry here serves.
package com.appnext.base;

import android.content.Context;

public class Appnext {

    public static void init(Context context) {
    }
}
