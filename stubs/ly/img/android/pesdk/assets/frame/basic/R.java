// Stand-in for the editor that this library configures: its resource ids, as plain distinct constants.
package ly.img.android.pesdk.assets.frame.basic;

public final class R {
    public static final class string {
        public static final int pesdk_frame_button_none = 0x7e060001;
    }
}
