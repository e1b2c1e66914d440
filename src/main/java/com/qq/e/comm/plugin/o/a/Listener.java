/*
 * Receives ad events that the page posts with the "adEvent" command.
 */
package com.qq.e.comm.plugin.o.a;

public interface Listener
{
    void a(a event);
}
