/*
 * Checks the generated binding for the tab layout. Inflating must bind every public view field
 * inside one tree, and bind must report a missing view by its resource name.
 */
package com.ss.clean.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ss.clean.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class LayoutTabJxBindingTest {

    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

    @Test
    public void inflateBindsEveryViewOfTheLayout() throws Exception {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        // With attachToParent set to true, the binding root is added as the parent's first child.
        LayoutTabJxBinding binding = LayoutTabJxBinding.inflate(inflater, parent, true);
        assertSame(binding.getRoot(), parent.getChildAt(0));
        Field[] views = LayoutTabJxBinding.class.getFields();
        // 40 public fields, counted by reflection; adding or removing a bound id in the layout
        // changes this count.
        assertEquals(40, views.length);
        for (Field view : views) {
            // Each field's view must lie in the tree under parent, and the field name labels any
            // failure.
            assertSame(view.getName(), parent, ((View) view.get(binding)).getRootView());
        }
    }

    @Test
    public void bindNamesTheMissingView() {
        View root = LayoutTabJxBinding.inflate(inflater).getRoot();
        View last = root.findViewById(R.id.tv_xsw_text);
        ((ViewGroup) last.getParent()).removeView(last);
        // With the view removed, bind throws a NullPointerException naming the full resource name.
        NullPointerException e = assertThrows(NullPointerException.class, () -> LayoutTabJxBinding.bind(root));
        assertEquals("Missing required view with ID: com.ss.clean:id/tv_xsw_text", e.getMessage());
    }
}
