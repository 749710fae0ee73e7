/*
 * Finds every binding class by walking the source tree. Each one is inflated through its static
 * inflate method, and the test checks that the root and every public View field were found.
 */
package com.netease.yunxin.kit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.wx.jmpais.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/** Each of the kit's 46 view bindings inflates its layout and finds every view it names. */
@RunWith(RobolectricTestRunner.class)
public class ViewBindingLayoutsTest {

    @Test
    public void everyBindingInflatesAllItsViews() throws Exception {
        // The path is relative to the working directory, so the test must run from the module
        // folder.
        Path src = Paths.get("src/main/java");
        List<Path> files;
        try (Stream<Path> walk = Files.walk(src.resolve("com/netease"))) {
            files = walk.filter(p -> p.toString().endsWith("Binding.java")).collect(Collectors.toList());
        }
        // An exact count, so adding or removing a binding file fails here until the number is
        // changed.
        assertEquals(46, files.size());
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        for (Path file : files) {
            String name = src.relativize(file).toString().replace(".java", "").replace('/', '.');
            Class<?> binding = Class.forName(name);
            // bind() throws "Missing required view with ID" when the layout lacks a view
            ViewBinding inflated = (ViewBinding) binding.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            assertNotNull(name, inflated.getRoot());
            for (Field field : binding.getFields()) {
                // Only View-typed fields are checked; other public fields are skipped.
                if (View.class.isAssignableFrom(field.getType())) {
                    assertNotNull(name + "." + field.getName(), field.get(inflated));
                }
            }
        }
    }
}
