// Stand-in for Umeng's com.umeng.commonsdk.UMConfigure (no analytics are sent).
package com.umeng.commonsdk;

public class UMConfigure {
    public static void setLogEnabled(boolean enabled) {
    }
}
