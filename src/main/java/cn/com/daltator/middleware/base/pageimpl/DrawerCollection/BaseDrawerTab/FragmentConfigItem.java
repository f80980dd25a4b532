/*
 * Holds the setup for one tab: a tag, a fragment class, and the tab's look. The look lives in a
 * nested TabConfigItem with selected and unselected icons and colours plus a title.
 */
package cn.com.daltator.middleware.base.pageimpl.DrawerCollection.BaseDrawerTab;

/**
 * 功能描述：一个Fragment综合配置
 */
public class FragmentConfigItem {
    /**
     * The tag is matched against getFirstSelected, click tags and setBadge's tag. With duplicate
     * tags, several tabs can show as selected and setBadge reaches only the first.
     */
    private String tag;
    private Class fragmentClass;
    private TabConfigItem item;

    public FragmentConfigItem(String tag, Class fragmentClass, int selectedDrawable, int unselectedDrawable, String title, int selectedColor, int unselectedColor) {
        this.tag = tag;
        this.fragmentClass = fragmentClass;
        // The seven-argument form builds the TabConfigItem itself from the raw values.
        this.item = new TabConfigItem(selectedDrawable, unselectedDrawable, title, selectedColor, unselectedColor);
    }

    public FragmentConfigItem(String tag, Class fragmentClass, TabConfigItem item) {
        this.tag = tag;
        this.fragmentClass = fragmentClass;
        // This form lets callers reuse a TabConfigItem they have already built.
        this.item = item;
    }

    public static class TabConfigItem {
        /**
         * The drawable and colour values are resource IDs, because TabView passes them to
         * setImageResource and getResources().getColor.
         */
        private int selectedDrawable;
        private int unselectedDrawable;
        private String text;
        private int selectedColor;
        private int unselectedColor;

        public TabConfigItem(int selectedDrawable, int unselectedDrawable, String title, int selectedColor, int unselectedColor) {
            this.selectedDrawable = selectedDrawable;
            this.unselectedDrawable = unselectedDrawable;
            // The title parameter is stored as text, which getText returns and TabView shows as
            // the label.
            this.text = title;
            this.selectedColor = selectedColor;
            this.unselectedColor = unselectedColor;
        }

        public int getUnselectedDrawable() {
            return unselectedDrawable;
        }

        public int getSelectedDrawable() {
            return selectedDrawable;
        }

        public String getText() {
            return text;
        }

        public int getSelectedColor() {
            return selectedColor;
        }

        public int getUnselectedColor() {
            return unselectedColor;
        }

    }

    public String getTag() {
        return tag;
    }

    public Class getFragmentClass() {
        return fragmentClass;
    }

    public TabConfigItem getItem() {
        return item;
    }
}
