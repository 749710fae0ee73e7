/*
 * Source-only annotation whose int constants 0 to 2 select the corner shape of the blur.
 */
package com.example.libpicblur.enu;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)

public @interface BlurMode {
    int MODE_RECTANGLE = 0;//直角
    int MODE_CIRCLE = 1;//圆角
    int MODE_OVAL = 2;//圆弧角

}
