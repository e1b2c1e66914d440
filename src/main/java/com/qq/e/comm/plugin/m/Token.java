/*
 * Derives a token as the MD5 of appId, posId and did joined without separators, written as 32
 * lowercase hex digits.
 */
package com.qq.e.comm.plugin.m;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Token
{
    public static String a(String appId, String posId, String did)
    {
        try
        {
            byte[] d = MessageDigest.getInstance("MD5").digest((appId + posId + did).getBytes(StandardCharsets.UTF_8));
            // %032x keeps the digest's leading zero digits.
            return String.format("%032x", new BigInteger(1, d));
        }
        catch (NoSuchAlgorithmException e)
        {
            throw new IllegalStateException(e);
        }
    }
}
