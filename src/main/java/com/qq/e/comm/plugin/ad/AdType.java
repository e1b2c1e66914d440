/*
 * Ad kinds; h sends a constant's name to the page as adType.
 */
package com.qq.e.comm.plugin.ad;

public enum AdType
{
    SPLASH
}
