// Stand-in for the editor that this library configures: its resource ids, as plain distinct constants.
package ly.img.android.pesdk.ui.sticker;

public final class R {
    public static final class string {
        public static final int pesdk_sticker_button_add = 0x7e040001;
        public static final int pesdk_sticker_button_bringToFront = 0x7e040002;
        public static final int pesdk_sticker_button_delete = 0x7e040003;
        public static final int pesdk_sticker_button_flipH = 0x7e040004;
        public static final int pesdk_sticker_button_remove_bg = 0x7e040005;
    }
}
