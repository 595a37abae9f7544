// Stand-in for the editor that this library configures: its resource ids, as plain distinct constants.
package ly.img.android.pesdk.assets.filter.basic;

public final class R {
    public static final class string {
        public static final int pesdk_filter_asset_none = 0x7e050001;
    }
}
