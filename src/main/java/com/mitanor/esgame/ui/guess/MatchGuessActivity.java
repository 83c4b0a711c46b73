/*
 * Hosts the match-guess screen: a TabHost with one icon tab per MatchTab value, fragments created
 * per tab in the tab content area, and a list of match groups handed to registered listeners. On
 * creation it reads the match id from the intent, builds the tabs and adds only the current tab's
 * fragment. loadMatch requests the match data. notifyGuessListeners passes a stored list to each
 * listener, or requests the data when none is stored. Static accessors read and write the private
 * fields from outside the instance, and onDestroy drops the listeners and cancels a started
 * request.
 */
package com.mitanor.esgame.ui.guess;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TabHost;

import com.mitanor.esgame.R;
import com.mitanor.esgame.ui.common.BaseFragmentActivity;
import com.mitanor.esgame.ui.common.LazyLoadFragment;
import com.mitanor.esgame.ui.common.widget.DummyTabContent;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

import unnamed.GuessDetailCallback;
import unnamed.GuessDetailResponse;
import unnamed.MatchDataListener;
import unnamed.MatchGroup;
import unnamed.MatchGuessAttachListener;
import unnamed.MatchTab;
import unnamed.MatchTabChangeListener;
import unnamed.ApiClient;

public class MatchGuessActivity extends BaseFragmentActivity {

	
	/**
	 * One fragment slot per MatchTab value; only the starting tab's slot is filled here, the
	 * others stay null.
	 */
	private static final int tabCount = MatchTab.values().length;
	
	private FragmentManager fragmentManager;
	private Fragment[] fragments = new Fragment[tabCount];
	
	private TabHost.OnTabChangeListener tabChangeListener = new MatchTabChangeListener(this);
	private TabHost tabHost;
	/**
	 * Starts at 0, the index of the first tab added, which is the fragment initTabs creates.
	 */
	private int currentTab;
	private String matchId;
	private List<MatchDataListener> guessListeners;
	private List<MatchGroup> matchList;
	private Call<GuessDetailResponse> matchRequest;
	
	/**
	 * Static accessors for the private fields; the setters return the value they store.
	 */
	public static int setCurrentTab(MatchGuessActivity activity, int currentTab) {
		activity.currentTab = currentTab;
		return currentTab;
	}

	public static TabHost getTabHost(MatchGuessActivity activity) {
		return activity.tabHost;
	}
	

	public static List setMatchList(MatchGuessActivity activity, List matchList) {
		activity.matchList = matchList;
		return matchList;
	}

	public static List<MatchDataListener> getGuessListeners(MatchGuessActivity activity) {
		return activity.guessListeners;
	}

	public static FragmentManager getFragmentManager(MatchGuessActivity activity) {
		return activity.fragmentManager;
	}

	public static Fragment[] getFragments(MatchGuessActivity activity) {
		return activity.fragments;
	}
	
	public static int getCurrentTab(MatchGuessActivity activity) {
		return activity.currentTab;
	}
	
	public static String getMatchId(MatchGuessActivity activity) {
		return activity.matchId;
	}
	
	@Override
	protected int getContentLayoutResId() {
		return R.layout.match_guess_activity;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initIntent();
	}

	private void initIntent() {
		hideHeader();
		matchId = getIntent().getStringExtra("key_match_id");
		initTabs();
	}

	private void initTabs() {
		tabHost = (TabHost)findViewById(android.R.id.tabhost);
		// setup() must run before addTab when the TabHost is found by id rather than hosted by a
		// TabActivity.
		tabHost.setup();
		tabHost.getTabWidget().setStripEnabled(false);
		
		for(MatchTab tab:MatchTab.values()) {
			GuessTabItemView tabView = new GuessTabItemView(this);
			tabView.setIcon(tab.getIconResId());
			// Each tab uses the MatchTab id as its tag and an icon-only indicator. The fragment
			// added to tabcontent below provides the visible content.
			tabHost.addTab(tabHost.newTabSpec(tab.getId()).setIndicator(tabView).setContent(new DummyTabContent(this)));
		}
		tabHost.setOnTabChangedListener(tabChangeListener);
	    
	    
		tabHost.addOnAttachStateChangeListener(new MatchGuessAttachListener(this));

		fragmentManager = getSupportFragmentManager();
		
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		
		// The cast below requires MatchTab.createFragment to return a LazyLoadFragment, or a
		// ClassCastException follows.
		fragments[currentTab] = MatchTab.createFragment(currentTab,matchId);
		fragmentTransaction.add(android.R.id.tabcontent, fragments[currentTab]);
		fragmentTransaction.commit();
		
		LazyLoadFragment frag = (LazyLoadFragment) fragments[currentTab];
		// commit() runs asynchronously, so the fragment may not be added yet; isAdded and
		// hasLazyLoaded let lazyLoad run here only for an added fragment that has not loaded.
		frag.setLoadOnCreate();
		if(frag.isAdded() && !frag.hasLazyLoaded()) {
			frag.lazyLoad();
		}
	}

	/**
	 * With a stored list, each registered listener gets it at once; guessListeners must be
	 * non-null by then, so a listener has to be added before a list is stored.
	 */
	public void notifyGuessListeners() {
		if(matchList != null) {
			for(MatchDataListener listener:guessListeners) {
				listener.onListLoaded(matchList);
			}
		} else {
			loadMatch();
		}
	}

	public void loadMatch() {
		// A Retrofit Call runs only once, so each load builds a new Call; an earlier one that was
		// already enqueued is cancelled first.
		if(matchRequest!=null && matchRequest.isExecuted()) {
			matchRequest.cancel();
		}
		matchRequest = ApiClient.getInstance().getGameApi().getGuessDetail(matchId);
		matchRequest.enqueue(new GuessDetailCallback(this));
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(guessListeners!=null) {
			guessListeners.clear();
			guessListeners = null;
		}
		if(matchRequest!=null && matchRequest.isExecuted()) {
			matchRequest.cancel();
		}
	}

	/**
	 * The list is created on first add and duplicates are kept, so a listener added twice is
	 * notified twice.
	 */
	public void addGuessListener(MatchDataListener listener) {
		if(guessListeners == null) {
			guessListeners = new ArrayList<MatchDataListener>();
		}
		guessListeners.add(listener);
	}

	public void back(View target) {
		finish();
	}

}
