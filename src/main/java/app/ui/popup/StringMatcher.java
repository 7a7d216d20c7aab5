/* compose-ui's PopupLayoutHelperImpl (private to its package) under its shrunk name: before API 29 a
 * popup excludes no area from system gestures (GestureExclusionApi29 does from 29 on). */
package app.ui.popup;

public class StringMatcher {
    public void apply(PopupLayout popupLayout, int width, int height) {
    }
}
