/*
 * Configures the h created in the constructor: setters write straight into it or its WebView
 * settings, and a() returns that same instance, so later setter calls still change it.
 */
package com.qq.e.comm.plugin.o;

import android.content.Context;

public final class Builder
{
    private final h a;

    public Builder(Context context, AdInfo info)
    {
        this.a = new h(context, info);
    }

    public final Builder a(com.qq.e.comm.plugin.o.a.Listener listener)
    {
        this.a.b = listener;
        return this;
    }

    public final Builder b(boolean javaScript)
    {
        this.a.a.getSettings().setJavaScriptEnabled(javaScript);
        return this;
    }

    public final Builder a(boolean domStorage)
    {
        this.a.a.getSettings().setDomStorageEnabled(domStorage);
        return this;
    }

    public final h a()
    {
        return this.a;
    }
}
