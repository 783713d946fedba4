// Stand-in for RxPermissions: the app only constructs it.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;

public class RxPermissions {

    /**
     * The activity is ignored here, unlike RxPermissions, which attaches its hidden fragment to
     * it.
     */
    public RxPermissions(Activity activity) {
    }
}
