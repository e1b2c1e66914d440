package com.qq.e.comm.plugin.o.c;

import com.qq.e.comm.plugin.o.h;

import org.json.JSONObject;

/**
 * A plugin of the JS bridge: it takes the page's messages whose cmd is its own.
 */
public interface k
{
    void a(h view, String cmd, JSONObject data) throws Exception;
}
