package cn.com.daltator.oa.utils;

/** Text helpers of the legacy screens: the app's middleware StringUtil. */
public class StringUtil {

    /** Whole yuan of an amount in fen (199 gives 1). */
    public static int getPriceInteger(long priceFen) {
        return cn.com.daltator.middleware.utils.StringUtil.INSTANCE.getPriceInteger(priceFen);
    }
}
