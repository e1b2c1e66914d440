/*
 * Supplies what h sends the page on init: type, token, posId.
 */
package com.qq.e.comm.plugin.o;

public interface AdInfo
{
    com.qq.e.comm.plugin.ad.AdType a();

    String b();

    String c();
}
