/*
 * Click handler that opens EmotionLargePreviewActivity for one large emotion, passing the
 * content's URL as the "url" extra and starting it from the binder's root-view context.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.briberex.mimolite.common.widget.gallery.EmotionLargePreviewActivity;
import com.briberex.mimolite.sdk.im.api.AbsContent;

public final class EmotionClickListener implements View.OnClickListener {
    public final LargeEmotionBinder this$0;

    public final AbsContent.LargeEmotionContent content;

    public EmotionClickListener(LargeEmotionBinder outer, AbsContent.LargeEmotionContent c) {
        this.this$0 = outer;
        this.content = c;
    }

    @Override
    public final void onClick(View view) {
        // Opens the large preview of the clicked emotion.
        Context context = this.this$0.getRootView().getContext();
        // The URL is read at click time, not when the listener is built.
        String url = this.content.getUrl();
        Intent intent = new Intent(context, EmotionLargePreviewActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }
}
