/*
 * Logs the splash container's size once, after a layout pass gives it real dimensions; it
 * unregisters itself first so later layouts do not log again.
 */
package com.qq.e.comm.plugin.splash;

import android.view.ViewTreeObserver;

import com.qq.e.comm.util.GDTLogger;

final class ContainerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{
    private final SplashAdView a;

    ContainerLayoutListener(SplashAdView view)
    {
        this.a = view;
    }

    @Override
    public final void onGlobalLayout()
    {
        this.a.container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        GDTLogger.d("Splash container size: " + this.a.container.getWidth() + "x" + this.a.container.getHeight());
    }
}
