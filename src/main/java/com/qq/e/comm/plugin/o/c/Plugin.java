/*
 * Page command handler; each gets every message and ignores other commands.
 */
package com.qq.e.comm.plugin.o.c;

import com.qq.e.comm.plugin.o.h;

import org.json.JSONObject;

public interface Plugin
{
    void a(h view, String cmd, JSONObject data) throws Exception;
}
