/*
 * Introductory pager of three full-image pages followed by an inflated end page, all handed to
 * GuidePagerAdapter. jumpToMain stores the guide as seen in PreferenceStore, which makes
 * SplashActivity route later launches straight to MainActivity. CornApplication clears that flag
 * again when the version code changes.
 */
package com.mitanor.esgame.ui;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.mitanor.esgame.R;
import com.mitanor.esgame.ui.common.BaseFragmentActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityLauncher;
import unnamed.GuidePagerAdapter;
import unnamed.PreferenceStore;

public class GuideActivity extends BaseFragmentActivity {

    @Override
    protected int getContentLayoutResId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHeaderView.setVisibility(View.GONE);

        ViewPager pagerView = (ViewPager) findViewById(R.id.pager_content);
        LayoutInflater inflater = LayoutInflater.from(this);
        List<View> views = new ArrayList<>();
        addPage(views, R.mipmap.ic_guide_1);
        addPage(views, R.mipmap.ic_guide_2);
        addPage(views, R.mipmap.ic_guide_3);
        // Inflated with the pager as layout parent but not attached, so the adapter adds it to the
        // pager.
        views.add(inflater.inflate(R.layout.fragment_guide_end, pagerView, false));
        pagerView.setAdapter(new GuidePagerAdapter(this, views));
    }

    private void addPage(List<View> views, int resId) {
        ImageView imageView = new ImageView(this);
        // Set as the background, so the drawable is stretched to the view's bounds.
        imageView.setBackgroundResource(resId);
        views.add(imageView);
    }

    public void jumpToMain(View view) {
        // The flag is saved before MainActivity starts, so any later launch sees the guide as
        // done.
        finish();
        PreferenceStore.getInstance().setHasAppGuided(true);
        ActivityLauncher.startActivity(this, MainActivity.class);
    }
}
