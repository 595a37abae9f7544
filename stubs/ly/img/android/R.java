// Stand-in for the editor that this library configures: its resource ids, as plain distinct constants.
package ly.img.android;

public final class R {
    public static final class drawable {
        public static final int imgly_broken_or_missing_file = 0x7e010001;
    }
}
