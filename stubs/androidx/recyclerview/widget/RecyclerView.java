// Stand-in for androidx.recyclerview.widget.RecyclerView, which no registry here serves: a plain
// view group the inflater builds from XML, with no adapter or recycling.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RecyclerView extends FrameLayout {
    /**
     * Lacks the library's RecyclerView(Context) constructor.
     */
    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
