/*
 * Fails the splash fetch with code 602 and reports status if the view is still LOADING when this
 * runs; in any other state it does nothing.
 */
package com.qq.e.comm.plugin.splash;

import com.qq.e.comm.util.GDTLogger;

final class FetchTimeoutRunnable implements Runnable
{
    private final SplashAdView a;

    FetchTimeoutRunnable(SplashAdView view)
    {
        this.a = view;
    }

    @Override
    public final void run()
    {
        if (this.a.state == SplashAdView.SplashState.LOADING)
        {
            GDTLogger.e("Splash ad fetch timed out after " + this.a.fetchDelay + "ms");
            this.a.notifyFailure(602);
            this.a.reportStatus();
        }
    }
}
