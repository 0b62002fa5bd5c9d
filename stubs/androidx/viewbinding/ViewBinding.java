// Stand-in for androidx.viewbinding.ViewBinding, which no registry here serves: only getRoot().
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
