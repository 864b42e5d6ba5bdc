/*
 * Handles taps in the emotion grid by closing the popup, then posting an EmotionPopup$OnItemClick
 * through EventHelper that carries the tapped item's path with every "ac/" removed.
 */
package tv.acfun.app.view.popup;

import android.view.View;
import android.widget.AdapterView;

import tv.acfun.app.control.helper.EventHelper;

class EmotionPopup$ExtOnItemClickListener implements AdapterView.OnItemClickListener {
    final EmotionPopup popup;

    EmotionPopup$ExtOnItemClickListener(EmotionPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        popup.dismiss();
        // A path "ac/12" would be posted as "12"; popup.adapter must already be set, which the
        // EmotionPopup constructor does before attaching this listener.
        EventHelper.getInstance().post(new EmotionPopup$OnItemClick(popup.adapter.getPath(position).replaceAll("ac/", "")));
    }
}
