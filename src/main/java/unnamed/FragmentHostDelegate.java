package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import java.io.FileDescriptor;
import java.io.PrintWriter;

// Forwards every call to the host or to the host's fragment manager
public class FragmentHostDelegate {

    private final FragmentHostBase<?> host;

    private FragmentHostDelegate(FragmentHostBase<?> fragmentHostBase) {
        host = fragmentHostBase;
    }

    public static final FragmentHostDelegate of(FragmentHostBase<?> fragmentHostBase) {
        return new FragmentHostDelegate(fragmentHostBase);
    }

    public FragmentHost getLoaderManager() {
        return host.getLoaderManager();
    }

    public Record getFragmentManager() {
        return host.getFragmentManager();
    }

    public TabFragment findFragment(String tag) {
        return host.fragmentManager.findFragment(tag);
    }

    public void attachFragment(TabFragment fragmentToAttach) {
        host.fragmentManager.attachFragment(host, host, fragmentToAttach);
    }

    public View onCreateView(View parentView, String name, Context context, AttributeSet attrs) {
        return host.fragmentManager.onCreateView(parentView, name, context, attrs);
    }

    public void dispatchCreate() {
        host.fragmentManager.dispatchCreate();
    }

    public Parcelable saveAllState() {
        return host.fragmentManager.saveAllState();
    }

    public void restoreAllState(Parcelable state, AppState nonConfig) {
        host.fragmentManager.restoreAllState(state, nonConfig);
    }

    public AppState retainNonConfig() {
        return host.fragmentManager.retainNonConfig();
    }

    public void dispatchActivityCreated() {
        host.fragmentManager.dispatchActivityCreated();
    }

    public void dispatchStart() {
        host.fragmentManager.dispatchStart();
    }

    public void dispatchResume() {
        host.fragmentManager.dispatchResume();
    }

    public void dispatchPause() {
        host.fragmentManager.dispatchPause();
    }

    public void dispatchStop() {
        host.fragmentManager.dispatchStop();
    }

    public void dispatchReallyStop() {
        host.fragmentManager.dispatchReallyStop();
    }

    public void dispatchDestroy() {
        host.fragmentManager.dispatchDestroy();
    }

    public void dispatchDestroyView() {
        host.fragmentManager.dispatchDestroyView();
    }

    public void dispatchMultiWindowMode(boolean isInMultiWindowMode) {
        host.fragmentManager.dispatchMultiWindowMode(isInMultiWindowMode);
    }

    public void dispatchPictureInPicture(boolean pipMode) {
        host.fragmentManager.dispatchPictureInPicture(pipMode);
    }

    public void dispatchConfigurationChanged(Configuration config) {
        host.fragmentManager.dispatchConfigurationChanged(config);
    }

    public void dispatchLowMemory() {
        host.fragmentManager.dispatchLowMemory();
    }

    public boolean dispatchCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        return host.fragmentManager.dispatchCreateOptionsMenu(menu, inflater);
    }

    public boolean dispatchPrepareOptionsMenu(Menu menu) {
        return host.fragmentManager.dispatchPrepareOptionsMenu(menu);
    }

    public boolean dispatchOptionsItemSelected(MenuItem item) {
        return host.fragmentManager.dispatchOptionsItemSelected(item);
    }

    public boolean dispatchContextItemSelected(MenuItem item) {
        return host.fragmentManager.dispatchContextItemSelected(item);
    }

    public void dispatchOptionsMenuClosed(Menu menu) {
        host.fragmentManager.dispatchOptionsMenuClosed(menu);
    }

    public boolean execPendingActions() {
        return host.fragmentManager.execPendingActions();
    }

    public void onHostStart() {
        host.onHostStart();
    }

    public void setMenuVisibility(boolean visible) {
        host.setMenuVisibility(visible);
    }

    public void onHostStop() {
        host.onHostStop();
    }

    public void onHostDestroy() {
        host.onHostDestroy();
    }

    public KeyValueMap<String, Record> retainLoaderNonConfig() {
        return host.retainLoaderNonConfig();
    }

    public void restoreLoaderNonConfig(KeyValueMap<String, Record> loaderNonConfig) {
        host.restoreLoaderNonConfig(loaderNonConfig);
    }

    public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        host.dump(prefix, fd, writer, args);
    }

}
