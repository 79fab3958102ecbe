package unnamed;

public final class FireTvDetector implements DeviceDetector {
    public static final boolean IS_FIRE_TV;

    static {
        boolean isFireTv;
        if ("Amazon".equals(ObjectsUtil.MANUFACTURER) && (("AFTM".equals(ObjectsUtil.MODEL) || "AFTB".equals(ObjectsUtil.MODEL)))) {
            isFireTv = true;
        } else {
            isFireTv = false;
        }
        IS_FIRE_TV = isFireTv;
    }
}
