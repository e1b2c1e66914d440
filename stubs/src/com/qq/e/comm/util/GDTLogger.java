// Stand-in for the SDK shell's logger, on android.util.Log.
package com.qq.e.comm.util;

import android.util.Log;

public final class GDTLogger
{
    public static void d(String msg)
    {
        Log.d("SplashAd", msg);
    }

    public static void e(String msg)
    {
        Log.e("SplashAd", msg);
    }
}
