/*
 * Event object carrying the text of a chosen emotion item, posted through EventHelper.
 */
package tv.acfun.app.view.popup;

public class EmotionPopup$OnItemClick {
        public String text;

        public EmotionPopup$OnItemClick(String text) {
            this.text = text;
        }
    }
