package com.qq.e.comm.plugin.o.a;

/**
 * Hears the page's ad events.
 */
public interface b
{
    void a(a event);
}
