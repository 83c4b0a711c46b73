/*
 * Hosts the homepage tabs in a view pager with a sliding tab strip, building one page per
 * navigation menu entry read from PreferenceStore. A back button is shown only while the current
 * page's web view is scrolled to the top. The hierarchy listener marks the pager loaded and
 * attaches the scroll listener to each page's web view, and the page change listener updates the
 * button on swipes and page selection. Showing the fragment again forwards the resume statistic to
 * the current page.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;

import com.astuetz.PagerSlidingTabStrip;
import com.mitanor.esgame.R;
import com.mitanor.esgame.ui.common.BaseFragment;
import com.mitanor.esgame.ui.common.LazyLoadFragment;
import com.mitanor.esgame.ui.homepage.WithScrollStateWebview;

import java.util.List;

public class HomepageFragment extends BaseFragment {

    @Override
    protected int getContentLayoutResId() {
        return R.layout.fragment_homepage;
    }

    @Override
    protected String getStatUiName() {
        return "Homepage";
    }

    ViewPager viewPager;

    HomepagePagerAdapter pagerAdapter;

    private List<NavigationMenuItem> tabs;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // pagerAdapter.getItem returns the cached page fragment, so the resume statistic goes to
        // the page already on screen.
        if (viewPager != null && !hidden) {
            LazyLoadFragment fragment = (LazyLoadFragment) pagerAdapter.getItem(viewPager.getCurrentItem
                    ());
            fragment.processResumeStatSpecial();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Set by the hierarchy listener once the pager holds every page; until then the scroll and
     * page-select button updates wait.
     */
    boolean loaded = false;

    final boolean isLoaded() {
        return loaded;
    }

    /**
     * Pixel offset from the latest page scroll, written by the page change listener; zero means
     * the pager is resting on a page.
     */
    int scrollOffset = 0;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        View contentView = getView();
        if (contentView != null) {

            viewPager = (ViewPager) contentView.findViewById(R.id.view_pager);
            backButton = (ImageButton) contentView.findViewById(R.id.back_btn);

            if (viewPager != null) {
                PagerSlidingTabStrip tabStrip = (PagerSlidingTabStrip)
                        contentView.findViewById(R.id
                                .pager_indicator);
                tabs = PreferenceStore.getInstance().getNavMenu();
                this.pagerAdapter = new HomepagePagerAdapter(getChildFragmentManager(), tabs);
                viewPager.addOnPageChangeListener(pagerAdapter);
                viewPager.setAdapter(pagerAdapter);

                viewPager.setOnHierarchyChangeListener(new HomepageHierarchyListener(this));

                if (tabs != null) {
                    // Keeps every tab page alive offscreen so that all pages get added as
                    // children, which the hierarchy listener counts before it sets loaded.
                    viewPager.setOffscreenPageLimit(tabs.size());
                }
                tabStrip.setViewPager(viewPager);

                viewPager.addOnPageChangeListener(new HomepagePageChangeListener(this));
            }
        }
    }

    ScrollChangeListener scrollListener = new HomepageScrollListener(this);

    void updateButtonForPage(int index) {
        if (isLoaded()) {
            // The button shows at scroll position 0 and hides when the web view is scrolled down;
            // a page without the web view leaves the button unchanged.
            View view = viewPager.getChildAt(index);

            WithScrollStateWebview webView = (WithScrollStateWebview) view
                    .findViewById(R.id.web_view);
            if (webView != null) {
                if (webView.getScrollY() > 0) {
                    setBackButtonVisible(false);
                } else if (webView.getScrollY() == 0) {
                    setBackButtonVisible(true);
                }
            }
        }
    }

    private ImageButton backButton;

    /**
     * Changes visibility only when it differs, and uses GONE rather than INVISIBLE so the hidden
     * button takes no space; needs backButton to have been found in onActivityCreated.
     */
    void setBackButtonVisible(boolean visible) {
        if (visible) {
            if (backButton.getVisibility() == View.GONE) {
                backButton.setVisibility(View.VISIBLE);
            }
        } else {
            if (backButton.getVisibility() == View.VISIBLE) {
                backButton.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Switches to each tab whose url contains key, skipping tabs with empty urls; the loop does
     * not stop, so if several tabs match, the last one wins.
     */
    public void selectTab(String key) {
        if (tabs != null && pagerAdapter != null) {
            for (int i = 0; i < tabs.size(); i++) {
                String url = tabs.get(i).webUrl;
                if (!TextUtils.isEmpty(url)) {
                    if (url.contains(key)) {
                        viewPager.setCurrentItem(i);
                    }
                }
            }
        }
    }
}
