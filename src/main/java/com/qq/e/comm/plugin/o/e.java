package com.qq.e.comm.plugin.o;

import android.content.Context;

public final class e
{
    private final h a;

    public e(Context context, AdInfo info)
    {
        this.a = new h(context, info);
    }

    public final e a(com.qq.e.comm.plugin.o.a.b listener)
    {
        this.a.b = listener;
        return this;
    }

    public final e b(boolean javaScript)
    {
        this.a.a.getSettings().setJavaScriptEnabled(javaScript);
        return this;
    }

    public final e a(boolean domStorage)
    {
        this.a.a.getSettings().setDomStorageEnabled(domStorage);
        return this;
    }

    public final h a()
    {
        return this.a;
    }
}
