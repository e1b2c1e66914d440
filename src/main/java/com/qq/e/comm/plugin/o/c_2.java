package com.qq.e.comm.plugin.o;

public interface c_2
{
    com.qq.e.comm.plugin.ad.e a();

    String b();

    String c();
}
