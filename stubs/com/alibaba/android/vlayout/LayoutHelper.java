// Stand-in for vlayout's LayoutHelper: how a section is laid out (every section is a plain list here).
package com.alibaba.android.vlayout;

public abstract class LayoutHelper {
}
