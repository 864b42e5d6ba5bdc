/*
 * A focusable popup window showing a grid of emotion items. The constructor inflates the panel,
 * binds the grid, attaches an EmotionItemAdapter and routes taps to
 * EmotionPopup$ExtOnItemClickListener, which reads the package-visible adapter field.
 */
package tv.acfun.app.view.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.PopupWindow;

import butterknife.ButterKnife;
import butterknife.InjectView;

import tv.acfun.animation.R;
import tv.acfun.app.control.adapter.EmotionItemAdapter;

public class EmotionPopup extends PopupWindow {
    @InjectView(R.id.emotion_grid)
    public GridView emotionGrid;
    private Context context;
    EmotionItemAdapter adapter;

    public EmotionPopup(Context context) {
        // The window starts with no content view; the inflated panel is set as content below.
        super(null, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        this.context = context;

        setFocusable(true);
        setOutsideTouchable(true);
        // A non-null background, together with setOutsideTouchable, lets a touch outside the
        // window dismiss it.
        setBackgroundDrawable(new ColorDrawable());
        setAnimationStyle(R.style.emotion_panel_animation);

        View view = LayoutInflater.from(this.context).inflate(R.layout.widget_emotion_panel, null);
        setContentView(view);

        // This must run after inflation and before the adapter is attached, since emotionGrid
        // stays null until injection.
        ButterKnife.inject(this, view);

        adapter = new EmotionItemAdapter(this.context);
        emotionGrid.setAdapter(adapter);
        emotionGrid.setOnItemClickListener(new EmotionPopup$ExtOnItemClickListener(this));
    }
}
