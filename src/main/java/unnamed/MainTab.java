/*
 * Defines the three bottom tabs of the main screen, each with an id, icon, label, fragment class
 * and title flag, and builds fragments for them by id or by position. Declaration order is the tab
 * index: MainTabChangeListener uses the position in values() to index the activity's fragment
 * array.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.mitanor.esgame.R;

public enum MainTab {
    HOMEPAGE("homepage", R.drawable.btn_homepage_tab, R.string.main_tab_home, HomepageFragment.class, true),
    GUESS("guess", R.drawable.btn_guess_tab, R.string.main_tab_guess, GuessTabsFragment.class, true),
    MINE("mine", R.drawable.btn_mine_tab, R.string.main_tab_mine, MinePageFragment.class, true);

    private final String mId;
    private final int mIconResId;
    private int mTextResId;
    /**
     * This default is always replaced by the constructor argument.
     */
    private boolean mNeedTitle = true;
    public Class<? extends Fragment> mJumpClass;

    MainTab(String id, int iconResId, int textResId, Class<? extends Fragment> fragmentClass, boolean needsTitle) {
        mId = id;
        mIconResId = iconResId;
        mTextResId = textResId;
        mNeedTitle = needsTitle;
        mJumpClass = fragmentClass;
    }

    public String getId() {
        return mId;
    }

    public int getIconResId() {
        return mIconResId;
    }

    public int getTextResId() {
        return mTextResId;
    }

    public boolean needTitle() {
        return mNeedTitle;
    }

    /**
     * Returns null for an empty tag, for an unknown tag, or when instantiation fails.
     */
    public static Fragment createFragment(String tag) {
        if (StringUtils.isEmpty(tag)) {
            return null;
        }
        MainTab[] values = MainTab.values();
        try {
            for (MainTab tab : values) {
                if (tab.getId().equals(tag)) {
                    // Reflection needs a public no-argument constructor on the fragment class; any
                    // failure is printed and yields null.
                    return tab.mJumpClass.newInstance();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static Fragment createFragment(int indexTab) {
        MainTab[] values = MainTab.values();
        // Out-of-range indexes return null, for example index 3 when there are three tabs.
        if (indexTab < 0 || indexTab >= values.length) {
            return null;
        }
        try {
            return values[indexTab].mJumpClass.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
