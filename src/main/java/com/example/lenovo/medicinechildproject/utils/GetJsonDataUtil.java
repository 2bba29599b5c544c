/*
 * Reads a whole file from the app's assets folder into a single string.
 */
package com.example.lenovo.medicinechildproject.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class GetJsonDataUtil {

    public String getJson(Context context, String fileName) {

        StringBuilder stringBuilder = new StringBuilder();
        BufferedReader bf = null;
        try {
            //获取assets资源管理器
            AssetManager assetManager = context.getAssets();
            //使用IO流读取json文件内容
            bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            String line;
            while ((line = bf.readLine()) != null) {
                // readLine strips line terminators and none are appended, so the lines are joined
                // with nothing between them.
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            // On a missing file or a read error the exception is only printed, and whatever was
            // read so far is returned, possibly an empty string.
            e.printStackTrace();
        } finally {
            if (bf != null) {
                try {
                    bf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return stringBuilder.toString();
    }

}
