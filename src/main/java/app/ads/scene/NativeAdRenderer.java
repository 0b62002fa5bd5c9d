/*
 * Inflates layout_native_ad for a native ad, fills in its title, description and call-to-action
 * text, and records those three views as the click targets for the SDK. The close view is not
 * built here. The caller must pass one in through setCloseView before the SDK calls getCloseView,
 * which returns null until then.
 */
package app.ads.scene;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.anythink.nativead.api.ATNativeAdRenderer;
import com.anythink.nativead.api.NativeAd;
import com.ss.clean.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 原生广告渲染：标题、描述、按钮均可点击，关闭按钮交给广告
 */
public class NativeAdRenderer implements ATNativeAdRenderer {

    private final Context context;
    /**
     * getClickViews returns this same list, and each renderView clears and refills it, so it only
     * holds the views of the latest rendered ad.
     */
    private final List<View> clickViews = new ArrayList<>();
    private ImageView closeView;

    public NativeAdRenderer(Context context) {
        this.context = context;
    }

    public void setCloseView(ImageView closeView) {
        this.closeView = closeView;
    }

    public List<View> getClickViews() {
        return clickViews;
    }

    @Override
    public View getCloseView() {
        return closeView;
    }

    @Override
    public View renderView(NativeAd ad) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_native_ad, null);
        TextView title = view.findViewById(R.id.tv_native_title);
        TextView desc = view.findViewById(R.id.tv_native_desc);
        TextView cta = view.findViewById(R.id.tv_native_cta);
        title.setText(ad.getTitle());
        desc.setText(ad.getDescriptionText());
        cta.setText(ad.getCallToActionText());
        clickViews.clear();
        clickViews.add(title);
        clickViews.add(desc);
        clickViews.add(cta);
        return view;
    }
}
