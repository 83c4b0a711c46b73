/*
 * Enum of the guess channel's tabs, each holding an id string, an icon, a text resource and the
 * fragment class to create for it. The id is read from string resources when the enum is first
 * initialised, so the application instance must exist by then. Fragments are built by reflection
 * through the class's no-argument constructor, either by matching id or by ordinal position;
 * GuessTabsFragment uses the position form, and TabChangeListener matches tab ids against getId.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.mitanor.esgame.CornApplication;
import com.mitanor.esgame.R;

/**
 * 竞猜 channel tab item
 *
 */
public enum GuessTab {
    /**
     * statically defined
     */
    GUESSING(R.string.guess_tab_guessing, R.drawable.tab_guess_guessing, R.string.guess_tab_guessing, GuessWebFragment.class),
    MYGUESSES(R.string.guess_tab_my_guesses, R.drawable.tab_guess_my_guesses, R.string.guess_tab_my_guesses, MyGuessesFragment.class);

    /**
     * tab id, resolved from a string resource
     */
    private final String mId;

    /**
     * tab icon drawable resId
     */
    private final int mIconResId;

    /**
     * tab text string resId
     */
    private int mTextResId;

    /**
     * fragment class created for the tab
     */
    private Class<? extends Fragment> mJumpClass;

    public String getId() {
        return mId;
    }

    public int getIconResId() {
        return mIconResId;
    }

    public int getTextResId() {
        return mTextResId;
    }

    GuessTab(int id, int iconResId, int textResId, Class<? extends Fragment> jumpClazz) {
        this.mId = CornApplication.getInstance().getString(id);
        this.mIconResId = iconResId;
        this.mTextResId = textResId;
        this.mJumpClass = jumpClazz;
    }

    public static Fragment createFragment(String id) {
        if (StringUtils.isEmpty(id)) {
            return null;
        }
        Fragment fragment = null;
        GuessTab[] values = GuessTab.values();
        try {
            for (GuessTab item : values) {
                // Appending an empty string turns a null id into the text null, so equals is never
                // called on null here.
                if ((item.getId() + "").equals(id)) {

                    return item.mJumpClass.newInstance();
                }
            }
        } catch (Exception e) {
            // A failed instantiation is printed and the method falls through to return null.
            e.printStackTrace();
        }
        return fragment;
    }

    public static Fragment createFragment(final int position) {
        Fragment fragment = null;
        GuessTab[] values = GuessTab.values();
        // With two tabs, any position outside 0 and 1, such as -1 or 2, returns null without
        // creating anything.
        if (position >= 0 && position < values.length) {
            try {
                fragment = values[position].mJumpClass.newInstance();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return fragment;

    }
}
