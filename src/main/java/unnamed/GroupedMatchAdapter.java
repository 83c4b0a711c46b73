/*
 * Binds a list of match groups to an expandable list: each group shows its title, and each child
 * shows one match's teams, scores, logos and date. Rows reuse holder objects stored as view tags,
 * so every bind must reset any visibility it may change. Group headers force themselves expanded
 * and swallow group clicks, so the list stays open, and a child click opens the match result
 * screen with the match id. Ids come from hashCode and are declared unstable.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mitanor.esgame.R;
import com.mitanor.esgame.ui.guess.MatchResultActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 列表适配器
 */
public class GroupedMatchAdapter extends BaseExpandableListAdapter implements ExpandableListView.OnChildClickListener, ExpandableListView.OnGroupClickListener {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Kept as the reference passed in; every count and lookup reads it directly, so a null list or
     * a null matchList fails as soon as it is counted.
     */
    private List<MatchGroup> groups;

    public GroupedMatchAdapter(Context context, List<MatchGroup> groups) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.groups = groups;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return groups.get(groupPosition).matchList.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).matchList.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Group ids use the object's hash code; hasStableIds reports false, so the list does not
        // rely on these ids staying fixed.
        return groups.get(groupPosition).hashCode();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return groups.get(groupPosition).matchList.get(childPosition).hashCode();
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder groupViewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_header_vote_panel, parent, false);
            groupViewHolder = new GroupViewHolder();
            groupViewHolder.titleView = convertView.findViewById(R.id.time);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }
        // The 15 dp top padding is applied again on every bind, so a recycled header always gets
        // it.
        convertView.setPadding(0, UiUtils.dipToPx(parent.getContext(), 15), 0, 0);
        bindGroupView(groupViewHolder, groupPosition, isExpanded);
        ExpandableListView expandableListView = (ExpandableListView) parent;
        // Expanding inside getGroupView keeps every displayed group open; together with
        // onGroupClick consuming clicks, a group is not collapsed by the user. The parent must be
        // an ExpandableListView or the cast throws.
        expandableListView.expandGroup(groupPosition);

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        ChildViewHolder childViewHolder;
        // A new row is inflated and its views are looked up once; a recycled row brings its cached
        // holder in the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_guess, parent, false);
            childViewHolder = new ChildViewHolder();
            childViewHolder.topRow = convertView.findViewById(R.id.top_row);
            childViewHolder.middleRow = convertView.findViewById(R.id.middle_row);
            childViewHolder.bottomRow = convertView.findViewById(R.id.bottom_row);
            childViewHolder.homeScoreView = convertView.findViewById(R.id.home_score);
            childViewHolder.awayScoreView = convertView.findViewById(R.id.away_score);
            childViewHolder.homeNameView = convertView.findViewById(R.id.home_name);
            childViewHolder.awayNameView = convertView.findViewById(R.id.away_name);
            childViewHolder.awayScoreView = convertView.findViewById(R.id.away_score);
            childViewHolder.dateView = convertView.findViewById(R.id.date);
            childViewHolder.homeLogoView = convertView.findViewById(R.id.home_logo);
            childViewHolder.awayLogoView = convertView.findViewById(R.id.away_logo);
            childViewHolder.collapsedArrow = convertView.findViewById(R.id.tri1);
            childViewHolder.expandedArrow = convertView.findViewById(R.id.tri3);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }

        bindChildView(childViewHolder, groupPosition, childPosition, isLastChild);

        return convertView;
    }

    /**
     * Sets the connector rows by position. A single child hides the top row; the first of several
     * hides the middle row and shows the bottom one; inner children show both; the last shows the
     * middle and hides the bottom. Example with three children: child 0 hides the middle row,
     * child 1 passes 1 <= 3 - 2 and shows both, and child 2 shows the middle and hides the bottom.
     */
    private void bindChildView(ChildViewHolder childViewHolder, int groupPosition, int childPosition, boolean isLastChild) {
        int count = groups.get(groupPosition).matchList.size();

        // Reset first, because a recycled row may still have the top row hidden from a
        // single-child group.
        childViewHolder.topRow.setVisibility(View.VISIBLE);
        if (childPosition == 0) {
            if (isLastChild) {
                childViewHolder.topRow.setVisibility(View.INVISIBLE);
            } else {
                childViewHolder.middleRow.setVisibility(View.INVISIBLE);
                childViewHolder.bottomRow.setVisibility(View.VISIBLE);
            }
        } else {
            if (childPosition <= count - 2) {
                childViewHolder.middleRow.setVisibility(View.VISIBLE);
                childViewHolder.bottomRow.setVisibility(View.VISIBLE);
            } else {
                if (isLastChild) {
                    childViewHolder.middleRow.setVisibility(View.VISIBLE);
                    childViewHolder.bottomRow.setVisibility(View.INVISIBLE);
                }
            }
        }

        MatchItem matchItem = this.groups.get(groupPosition).matchList.get(childPosition);
        // 比分
        childViewHolder.homeScoreView.setText(matchItem.teamAScore);
        childViewHolder.awayScoreView.setText(matchItem.teamBScore);
        // 队伍名称
        childViewHolder.homeNameView.setText(matchItem.teamAName);
        childViewHolder.awayNameView.setText(matchItem.teamBName);

        // Only the last child of a group shows the expanded arrow; every other row shows the
        // collapsed one.
        if (isLastChild) {
            childViewHolder.collapsedArrow.setVisibility(View.GONE);
            childViewHolder.expandedArrow.setVisibility(View.VISIBLE);
        } else {
            childViewHolder.collapsedArrow.setVisibility(View.VISIBLE);
            childViewHolder.expandedArrow.setVisibility(View.GONE);
        }

        // logo
        bindImages(childViewHolder, matchItem);

        bindDate(childViewHolder, matchItem.startTime);
    }

    /**
     * Month and day on the first line and the year on the second; the first five characters,
     * MM-dd, are the part bindDate enlarges.
     */
    private String dateFormatPattern = "MM-dd\nyyyy";

    /**
     * No locale or time zone is given, so the device defaults apply.
     */
    @SuppressLint("SimpleDateFormat")
    SimpleDateFormat dateFormat = new SimpleDateFormat(dateFormatPattern);

    private void bindDate(ChildViewHolder childViewHolder, String dateString) {
        try {
            // Parsed with the Date(String) constructor; a null or unparsable string throws, and
            // the catch blanks the text so a recycled row shows no stale date.
            String dateText = dateFormat.format(new Date(dateString));
            SpannableString spannableString = new SpannableString(dateText);
            // Scales characters 0 to 4, the MM-dd part, by 1.2; the newline at index 5 and the
            // year keep their normal size.
            spannableString.setSpan(new RelativeSizeSpan(1.2f), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            childViewHolder.dateView.setText(spannableString);
        } catch (Exception e) {
            childViewHolder.dateView.setText("");
        }

    }

    /**
     * An empty logo url skips loading and clears a recycled ImageView's previous logo.
     */
    private void bindImages(ChildViewHolder childViewHolder, MatchItem matchItem) {
        if (!TextUtils.isEmpty(matchItem.teamALogo)) {
            Glide.with(context)
                    .load(matchItem.teamALogo)
                    .into(childViewHolder.homeLogoView);
        } else {
            Glide.clear(childViewHolder.homeLogoView);
        }

        if (!TextUtils.isEmpty(matchItem.teamBLogo)) {
            Glide.with(context).load(matchItem.teamBLogo).into(childViewHolder.awayLogoView);
        } else {
            Glide.clear(childViewHolder.awayLogoView);
        }
    }

    private void bindGroupView(GroupViewHolder groupViewHolder, int groupPosition, boolean isExpanded) {
        MatchGroup group = groups.get(groupPosition);
        groupViewHolder.titleView.setText(group.title);
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * AppUtils.allowAction gates the launch, and the match id is passed as a string under
     * key_match_id. Returning true marks the click as handled whether or not anything opened.
     */
    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        if (AppUtils.allowAction()) {
            Bundle extras = new Bundle();
            extras.putString("key_match_id", "" + groups.get(groupPosition).matchList.get(childPosition).matchId);
            ActivityLauncher.startActivityWithExtras(context, extras, MatchResultActivity.class);
        }
        return true;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        return true;
    }
}
