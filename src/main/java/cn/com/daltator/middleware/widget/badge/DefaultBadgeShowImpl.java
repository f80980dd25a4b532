/*
 * Default badge rules: counts of zero or less are hidden with empty text and width 0. Counts below
 * 100 show the number itself and larger ones show "...". Counts below 10 are 16 dp wide and all
 * others 24 dp.
 */
package cn.com.daltator.middleware.widget.badge;

public class DefaultBadgeShowImpl implements BadgeShowStrategy {
    @Override
    public String badgeShowText(int count) {
        if (count<=0){
            return "";
        }
        String text;
        // For example, 99 shows "99" at 24 dp, while 100 shows "...".
        if (count<100){
            text = String.valueOf(count);
        }else {
            text = "...";
        }
        return text;
    }

    @Override
    public boolean badgeIsShow(int count) {
        return count > 0;
    }

    @Override
    public int badgeShowWidth(int count) {
        if (count<=0){
            return 0;
        }
        int width;
        if (count<10){
            width = 16;
        }else {
            width = 24;
        }
        return width;
    }
}
