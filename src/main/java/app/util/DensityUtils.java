/*
 * Converts dp to pixels and rounds by adding 0.5 before the int cast: 3 dp at density 1.5 gives
 * 4.5 + 0.5 = 5.
 */
package app.util;

import android.content.Context;

/**
 * 屏幕密度换算
 */
public class DensityUtils {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
