/*
 * Reads a bitmap from a file path, and writes one into the app cache directory as PNG or JPEG,
 * chosen by the file name.
 */
package com.wx.jmpais.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtil {

    /**
     * 从本地路径读取图片
     */
    public static Bitmap getBitmapFromLocalPath(String path) {
        // BitmapFactory.decodeFile returns null when the file cannot be decoded.
        return BitmapFactory.decodeFile(path);
    }

    /**
     * 按文件名后缀压缩保存到应用缓存目录，返回文件
     */
    public static File saveFile(Context context, Bitmap bitmap, String fileName) throws IOException {
        // An existing cache file with the same name is overwritten.
        File file = new File(context.getCacheDir(), fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Any name not ending in ".png", such as "a.webp", is written as JPEG; quality 80 has
            // no effect on lossless PNG.
            bitmap.compress(fileName.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 80, out);
            out.flush();
        }
        return file;
    }
}
