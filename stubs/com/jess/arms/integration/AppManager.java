// Stand-in for MVPArms' AppManager: nothing in the app calls its members.
package com.jess.arms.integration;

public class AppManager {
}
