package com.qq.e.comm.plugin.o;

/**
 * What an ad web view tells its page: the ad type, the token and the position id.
 */
public interface c_2
{
    com.qq.e.comm.plugin.ad.e a();

    String b();

    String c();
}
