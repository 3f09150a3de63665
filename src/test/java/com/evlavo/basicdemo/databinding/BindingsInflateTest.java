/*
 * Finds every generated ViewBinding class by listing the files next to AtyMainBinding.class and
 * loading each one ending in Binding.class. It then calls each class's static inflate through
 * reflection under a themed context. Failures are collected instead of stopping at the first one,
 * so a single run names every broken binding with its cause. The final asserts pin the number of
 * binding classes and require the failure list to be empty.
 */
package com.evlavo.basicdemo.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.test.core.app.ApplicationProvider;
import androidx.viewbinding.ViewBinding;

import com.lanrevo.computer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Every committed ViewBinding inflates its layout under the app theme and finds all the views it binds.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingsInflateTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // Wrapping the application context in R.style.AppTheme lets layouts that use theme
        // attributes resolve them during inflation.
        Context context = new android.view.ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Works only when the class sits in a directory on disk; a resource inside a jar has a
        // jar: URI, and new File would throw on it.
        File dir = new File(AtyMainBinding.class.getResource("AtyMainBinding.class").toURI()).getParentFile();
        List<String> failures = new ArrayList<>();
        int count = 0;
        for (File f : dir.listFiles()) {
            String name = f.getName();
            // Any other file in the package directory is skipped, so only names ending in
            // Binding.class are counted and inflated.
            if (!name.endsWith("Binding.class")) continue;
            Class<?> cls = Class.forName("com.evlavo.basicdemo.databinding." + name.replace(".class", ""));
            count++;
            try {
                ViewBinding binding;
                // A fresh parent per binding supplies layout params to inflate without attaching
                // the view, since attachToParent is false.
                FrameLayout parent = new FrameLayout(context);
                try {
                    Method m = cls.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                    binding = (ViewBinding) m.invoke(null, inflater, parent, false);
                } catch (NoSuchMethodException merge) {
                    // A layout whose root is a merge tag generates only inflate(LayoutInflater,
                    // ViewGroup), which attaches to the parent, so that signature is the fallback.
                    Method m = cls.getMethod("inflate", LayoutInflater.class, ViewGroup.class);
                    binding = (ViewBinding) m.invoke(null, inflater, parent);
                }
                assertNotNull(binding.getRoot());
            } catch (Throwable t) {
                // Method.invoke wraps an exception thrown inside inflate in an
                // InvocationTargetException, so the cause, when present, holds the real error.
                Throwable cause = t.getCause() != null ? t.getCause() : t;
                failures.add(cls.getSimpleName() + ": " + cause);
            }
        }
        // Adding or removing a layout that generates a binding changes this count of 56, and the
        // assert must be updated with it.
        assertEquals("binding classes built", 56, count);
        assertEquals("bindings that failed: " + failures, 0, failures.size());
    }
}
