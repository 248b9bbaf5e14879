/*
 * Stand-in for the LuckyWheel library's slice model, which is not served here: one slice of
 * LuckyWheelView, with the fields the app sets.
 */
package rubikstudio.library.model;

public class LuckyItem {

    /**
     * The label, drawn near the rim.
     */
    public String topText;

    /**
     * A drawable resource id; drawn only if BitmapFactory can decode it (a PNG, not a vector).
     */
    public int icon;

    /**
     * The slice's fill colour (a colour value, not a resource id).
     */
    public int color;
}
