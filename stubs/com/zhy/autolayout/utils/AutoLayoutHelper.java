// Stand-in for AutoLayout's AutoLayoutHelper: no scaling, so adjusting the children changes nothing.
package com.zhy.autolayout.utils;

import android.view.ViewGroup;

public class AutoLayoutHelper {

    public AutoLayoutHelper(ViewGroup host) {
    }

    public void adjustChildren() {
    }
}
