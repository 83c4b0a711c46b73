package unnamed;

/**
 * Told by SegmentGroup which segment the user selected.
 */
public interface SegmentChangeListener {

    void onSegmentSelected(int index);
}
