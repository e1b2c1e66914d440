package com.qq.e.comm.plugin.o.a;

public interface b
{
    void a(a event);
}
