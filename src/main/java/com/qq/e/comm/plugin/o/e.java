package com.qq.e.comm.plugin.o;

import android.content.Context;

/**
 * Builds an ad web view.
 */
public final class e
{
    private final Context a;
    private final c_2 b;
    private com.qq.e.comm.plugin.o.a.b c;
    private boolean d;
    private boolean e;

    public e(Context context, c_2 info)
    {
        this.a = context;
        this.b = info;
    }

    public final e a(com.qq.e.comm.plugin.o.a.b listener)
    {
        this.c = listener;
        return this;
    }

    // enables JavaScript
    public final e b(boolean enabled)
    {
        this.d = enabled;
        return this;
    }

    // enables DOM storage
    public final e a(boolean enabled)
    {
        this.e = enabled;
        return this;
    }

    public final h a()
    {
        return new h(this.a, this.b, this.c, this.d, this.e);
    }
}
