/*
 * Hashes a string's platform-default-charset bytes with MD5 and returns the 16-byte digest as 32
 * lowercase hex characters.
 */
package com.tellator.www.yyb.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Utils {//MD5加密
    public static  String encode(String input) {
        // Stays null, and is returned as null, if the runtime lacks MD5.
        String hashString = null;
        try {
            //获取MD5加密算法对象
            MessageDigest instance = MessageDigest.getInstance("MD5");
            // 传进去需要加密的字符串 返回一个byte数组
            byte[] digest = instance.digest(input.getBytes());
            StringBuffer sb=new StringBuffer();
            for (byte b : digest) {
                //保留两位数据
                // 转成int 才有正负 转为十六进制的数据
                int i = b & 0xff;
                String s = Integer.toHexString(i);
                // toHexString drops leading zeros, so 10 gives "a", which is padded to "0a".
                if (s.length()==1){
                    sb.append(0);//补位
                }
                sb.append(s);
            }
            hashString = sb.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return hashString;
    }


}
