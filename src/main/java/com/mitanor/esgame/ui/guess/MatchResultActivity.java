/*
 * Shows one match's results: team scores, names and logos, a segment bar to pick a round, and a
 * list whose rows show per-position KDA for both teams in the chosen round. onCreate finds the
 * views, shows the loading prompt and requests the match detail by the intent's match id. Static
 * accessors let code outside the instance store the data and round count, change segmentIndex and
 * rebind. bindData fills the team header and resets to round 0. bindSegment shows the chosen
 * round's kills and refreshes the list, and bindKdaRow fills one row from that round.
 */
package com.mitanor.esgame.ui.guess;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mitanor.esgame.R;
import com.mitanor.esgame.ui.common.BaseFragmentActivity;

import retrofit2.Call;

import unnamed.StringUtils;
import unnamed.MatchDetail;
import unnamed.MatchDetailResponse;
import unnamed.MatchResultAdapter;
import unnamed.MatchResultCallback;
import unnamed.MatchResultPageListener;
import unnamed.ResultItemHolder;
import unnamed.ApiClient;
import unnamed.RoundResult;
import unnamed.TeamMember;
import unnamed.TeamStats;

public class MatchResultActivity extends BaseFragmentActivity{

	private Call<MatchDetailResponse> request;
	private MatchDetail data;
	
	private TextView teamAScoreView;
	private TextView teamBScoreView;
	private TextView teamANameView;
	private TextView teamBNameView;
	private TextView teamAKillsView;
	private TextView teamBKillsView;
	private ImageView teamALogoView;
	private ImageView teamBLogoView;
	/**
	 * Row titles by position, so only positions 0 to 4 are valid; position 5 or more throws
	 * ArrayIndexOutOfBoundsException in bindKdaRow.
	 */
	final String[] kdaTitles = new String[]{"上单KDA","中单KDA","打野KDA","射手KDA","辅助KDA"};
	
	/**
	 * Index of the selected round in data.rounds; bindData resets it to 0.
	 */
	private int segmentIndex;
	private MatchResultAdapter adapter;
	/**
	 * Number of rounds; while it is 0, bindSegment changes nothing.
	 */
	private int roundCount;
	private SegmentGroup segmentGroup;
	
	
	public static int setRoundCount(MatchResultActivity activity, int roundCount) {
		activity.roundCount = roundCount;
		return roundCount;
	}

	public static MatchDetail getData(MatchResultActivity activity) {
		return activity.data;
	}

	public static MatchDetail setData(MatchResultActivity activity,
			MatchDetail data) {
		activity.data = data;
		return data;
	}

	public static void bindKdaRow(MatchResultActivity activity,
			ResultItemHolder resultItemHolder, int position) {
		activity.bindKdaRow(resultItemHolder,position);
		
	}
	
	public static int getRoundCount(MatchResultActivity activity) {
		return activity.roundCount;
	}
	
	public static int setSegmentIndex(MatchResultActivity activity,
			int selectedSegment) {
		activity.segmentIndex = selectedSegment;
		return selectedSegment;
	}

	public static SegmentGroup getSegmentGroup(MatchResultActivity activity) {
		return activity.segmentGroup;
	}
	
	public static void refreshData(MatchResultActivity activity) {
		activity.bindData();
	}
	
	public static void refreshSegment(MatchResultActivity activity) {
		activity.bindSegment();
	}
	
	
	@Override
	protected int getContentLayoutResId() {
		return R.layout.match_guess_results;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
		Intent intent = getIntent();
		String matchId = intent.getStringExtra("key_match_id");
		showPromptViewLoading();
		loadResult(matchId);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// isExecuted is true once enqueued, so a request still in flight is cancelled when the
		// screen goes away.
		if(request!=null && request.isExecuted()) {
			request.cancel();
		}
	}
	
	@Override
	protected void refreshOnNoContent() {
		super.refreshOnNoContent();
		// Retries with the same match id from the intent after the base class handles the
		// no-content state.
		loadResult(getIntent().getStringExtra("key_match_id"));
	}
	
	private void loadResult(String id) {
		// Each load replaces request, so onDestroy cancels only the latest one.
		request = ApiClient.getInstance().getGameApi().getMatchDetail(id);
		request.enqueue(new MatchResultCallback(this));
	}
	
	/**
	 * Requires data to be set; scores and names are filled first, then round 0 is shown.
	 */
	private void bindData() {
		teamAScoreView.setText(StringUtils.intToString(data.teamAScore));
		teamBScoreView.setText(StringUtils.intToString(data.teamBScore));
		teamANameView.setText(data.teamAName);
		teamBNameView.setText(data.teamBName);
		
		// Both logos load only when team A's logo URL is non-empty.
		if(!TextUtils.isEmpty(data.teamALogo)) {
			Glide.with(this).load(data.teamALogo)
						.into(teamALogoView);
			Glide.with(this).load(data.teamBLogo)
						.into(teamBLogoView);
		}
		

		// Each data bind starts from the first round, then the segment listener is attached so
		// later selections can rebind.
		segmentIndex = 0;
		bindSegment();
		
		segmentGroup.setOnSegmentChangeListener(new MatchResultPageListener(this));
	}
	
	private void bindSegment() {
		// Round figures update only when roundCount is not 0; segmentIndex picks the round.
		if(roundCount != 0) {
			// segmentIndex must be below data.rounds.size(); with three rounds, valid values are 0
			// to 2.
			teamAKillsView.setText(StringUtils.intToString(data.rounds.get(segmentIndex).teamA.teamKill));
			teamBKillsView.setText(StringUtils.intToString(data.rounds.get(segmentIndex).teamB.teamKill));
			// Refreshing the adapter makes the list redraw its rows for the newly chosen round.
			adapter.notifyDataSetChanged();
		}
	}

	private void initViews() {
		mHeaderView.setTitle(R.string.match_detail);
		
		ListView listView = (ListView) findViewById(R.id.match_result);
		// The team header is inflated with the list as parent only for layout params (attach
		// false), then added as the list's header row.
		View stickyHeaderContainer = getLayoutInflater().inflate(R.layout.match_guess_result_item, listView, false);
		listView.addHeaderView(stickyHeaderContainer);
		adapter = new MatchResultAdapter(this,null);
		listView.setAdapter(adapter);
		
		teamAScoreView = (TextView) findViewById(R.id.score_kda);
		teamBScoreView = (TextView) findViewById(R.id.match_name);
		teamANameView = (TextView) findViewById(R.id.team_level);
		teamBNameView = (TextView) findViewById(R.id.score_text);
		teamBScoreView = (TextView) findViewById(R.id.match_name);
		teamALogoView = (ImageView) findViewById(R.id.team_logo_big);
		teamBLogoView = (ImageView) findViewById(R.id.hero_logo_big);
		teamAKillsView = (TextView) findViewById(R.id.score_kda_detail);
		teamBKillsView = (TextView) findViewById(R.id.score_kda_detail_value);
		
		segmentGroup = (SegmentGroup) findViewById(R.id.segment);
	}

	private void bindKdaRow(ResultItemHolder holder, int position) {
		// The title is set before the data checks, so rows show their labels while data is missing
		// or has no rounds.
		ResultItemHolder.getTitleView(holder).setText(kdaTitles[position]);

		if(data == null || data.rounds == null || data.rounds.size() == 0) {
			return;
		}
		
		RoundResult roundResult = data.rounds.get(segmentIndex);
		if(roundResult !=null){
			
			// Team A fills the first side of the row and team B the second, each from the member
			// at the same position.
			bindPlayer(true , holder, roundResult.teamA, position);
			
			
			bindPlayer(false , holder, roundResult.teamB, position);
			
		}
		
	
	}
	/**
	 * Fills one side of a row. Nothing changes when stats, its member list or the member at
	 * position is missing. Example: with four members, position 4 leaves that side unchanged.
	 */
	public void bindPlayer(boolean firstTeam, ResultItemHolder holder,TeamStats stats,int position){
		if(stats != null && stats.teamMemberList != null && stats.teamMemberList.size() != 0
				&& position < stats.teamMemberList.size()){
			TeamMember member = stats.teamMemberList.get(position);
			
			if(firstTeam) {
				ResultItemHolder.getFirstScore(holder).setText(member.kda);
			} else {
				ResultItemHolder.getSecondScore(holder).setText(member.kda);
			}
			if(!TextUtils.isEmpty(member.memberImg)) {
				if(firstTeam) {
					Glide.with(this).load(member.memberImg).into(ResultItemHolder.getLeftLogo(holder));
				} else {
					Glide.with(this).load(member.memberImg).into(ResultItemHolder.getRightLogo(holder));
				}
				
			}
			
			if(firstTeam) {
			ResultItemHolder.getFirstLabel(holder).setText(member.memberName);
			} else {
				ResultItemHolder.getSecondLabel(holder).setText(member.memberName);
			}
		}
	}
	
}
