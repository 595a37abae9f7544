// Stand-in for the editor that this library configures: its resource ids, as plain distinct constants.
package ly.img.android.pesdk.ui.frame;

public final class R {
    public static final class drawable {
        public static final int imgly_icon_option_frame_none = 0x7e030001;
    }
    public static final class string {
        public static final int pesdk_frame_button_opacity = 0x7e030002;
        public static final int pesdk_frame_button_replace = 0x7e030003;
        public static final int pesdk_frame_button_width = 0x7e030004;
    }
}
