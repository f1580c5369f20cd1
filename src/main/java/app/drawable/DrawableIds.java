/*
 * Holds named int constants for drawable images, read by field name; the class is final, has no
 * methods and only stores values.
 */
package app.drawable;

public final class DrawableIds {
    /**
     * This field is assigned in the static block rather than inline, so it is not a compile-time
     * constant and is read at runtime instead of being copied into callers.
     */
    public static final int abc_vector_test;
    public static final int notification_action_background = 2131165488;
    public static final int notification_bg = 2131165489;
    public static final int notification_bg_low = 2131165490;
    public static final int notification_bg_low_normal = 2131165491;
    public static final int notification_bg_low_pressed = 2131165492;
    public static final int notification_bg_normal = 2131165493;
    public static final int notification_bg_normal_pressed = 2131165494;
    public static final int notification_icon_background = 2131165495;
    public static final int notification_template_icon_bg = 2131165496;
    public static final int notification_template_icon_low_bg = 2131165497;
    public static final int notification_tile_bg = 2131165498;
    public static final int notify_panel_notification_icon_bg = 2131165499;

    static {
        abc_vector_test = 2131165290;
    }
}
