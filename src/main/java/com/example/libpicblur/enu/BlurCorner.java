/*
 * Source-only annotation whose int constants number the four corners clockwise, from top-left 0 to
 * bottom-left 3.
 */
package com.example.libpicblur.enu;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)

public @interface BlurCorner {
    int TOP_LEFT = 0;
    int TOP_RIGHT = 1;
    int BOTTOM_RIGHT = 2;
    int BOTTOM_LEFT = 3;

}
