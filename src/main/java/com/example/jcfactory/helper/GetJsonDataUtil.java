/*
 * Reads a text asset into one string, line by line, using the platform's default charset. Line
 * breaks are dropped. On an IOException the stack trace is printed and whatever was read so far is
 * returned, possibly an empty string. Try-with-resources closes the reader.
 */
package com.example.jcfactory.helper;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class GetJsonDataUtil {
    public String getJson(Context context, String fileName) {
        StringBuilder sb = new StringBuilder();
        AssetManager am = context.getAssets();
        try (BufferedReader br = new BufferedReader(new InputStreamReader(am.open(fileName)))) {
            String str;
            while ((str = br.readLine())!= null) {
                sb.append(str);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }
}
