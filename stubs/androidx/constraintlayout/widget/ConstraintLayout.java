// Stand-in for androidx.constraintlayout.widget.ConstraintLayout, which no registry here serves:
// a plain view group the inflater builds from XML. It reads no constraints; it lays its children
// out as a LinearLayout does, in the orientation the layout gives.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ConstraintLayout extends LinearLayout {
    /**
     * Library also has ConstraintLayout(Context); this stub lacks it.
     */
    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
