/*
 * Base for match data callbacks; each method is an empty default.
 */
package unnamed;

import java.util.List;

public class MatchDataListener {
    public void onDataLoaded(GuessDetail guess){

    }
    public void onListLoaded(List<MatchGroup> groups){

    }
    public void onError(){

    }
}
