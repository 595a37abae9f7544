// Stand-in for the editor that this library configures: its resource ids, as plain distinct constants.
package ly.img.android.pesdk.ui;

public final class R {
    public static final class drawable {
        public static final int imgly_icon_add = 0x7e020001;
        public static final int imgly_icon_delete = 0x7e020002;
        public static final int imgly_icon_horizontal_flip = 0x7e020003;
        public static final int imgly_icon_option_align_resize = 0x7e020004;
        public static final int imgly_icon_option_bgremoval = 0x7e020005;
        public static final int imgly_icon_play_pause_option = 0x7e020006;
        public static final int imgly_icon_redo = 0x7e020007;
        public static final int imgly_icon_to_front = 0x7e020008;
        public static final int imgly_icon_tool_overlay = 0x7e020009;
        public static final int imgly_icon_tool_sticker = 0x7e02000a;
        public static final int imgly_icon_undo = 0x7e02000b;
    }
    public static final class string {
        public static final int pesdk_common_title_pipettableColor = 0x7e02000c;
        public static final int pesdk_editor_title_name = 0x7e02000d;
    }
}
