// Stand-in for AutoLayout's AutoLayoutActivity: a plain AppCompatActivity (no scaling).
package com.zhy.autolayout;

import android.support.v7.app.AppCompatActivity;

/**
 * Inflated layouts stay plain, unlike AutoLayout, which swaps in Auto ones.
 */
public class AutoLayoutActivity extends AppCompatActivity {
}
