package unnamed;

import java.io.FileDescriptor;
import java.io.PrintWriter;

/**
 * Fragment host abstraction passed to the pager adapter base class.
 */
public abstract class FragmentHost {
    public abstract boolean isResumed();
    public abstract boolean isStarted();
    public abstract FragmentOperations getFragmentManager();
    /**
     * Looks up a tab fragment by its tag.
     */
    public abstract TabFragment findFragment(String tag);
    public abstract void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args);
}
