package unnamed;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import java.io.FileDescriptor;
import java.io.PrintWriter;

public class FragmentActivityHost extends aq {
    final FragmentActivity activity;

    public FragmentActivityHost(FragmentActivity activity) {
        super(activity);
        this.activity = activity;
    }

    // host object
    @Override
    public Object g() {
        return getHostActivity();
    }

    // dump
    @Override
    public void a(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        activity.dump(prefix, fd, writer, args);
    }

    // whether fragment state should be saved
    @Override
    public boolean a(ag fragment) {
        return !activity.isFinishing();
    }

    // layout inflater bound to the activity
    @Override
    public LayoutInflater b() {
        return activity.getLayoutInflater().cloneInContext(activity);
    }

    public FragmentActivity getHostActivity() {
        return activity;
    }

    // window animations, 0 without a window
    @Override
    public int f() {
        int animations = 0;
        Window window = activity.getWindow();
        if (window != null) {
            animations = window.getAttributes().windowAnimations;
        }
        return animations;
    }

    // whether the activity has a window
    @Override
    public boolean e() {
        return activity.getWindow() != null;
    }

    // whether the window has a decor view
    @Override
    public boolean a() {
        boolean result = false;
        Window window = activity.getWindow();
        if (window != null && window.peekDecorView() != null) {
            result = true;
        }
        return result;
    }

    // invalidate options menu
    @Override
    public void d() {
        activity.supportInvalidateOptionsMenu();
    }

    // find view by id
    @Override
    public View a(int id) {
        return activity.findViewById(id);
    }

    // start activity from fragment
    @Override
    public void a(ag fragment, Intent intent, int requestCode,
                  Bundle options) {
        activity.startActivityFromFragment(fragment, intent, requestCode, options);
    }

    // start intent sender from fragment
    @Override
    public void a(ag fragment, IntentSender intent, int requestCode,
                  Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags, Bundle options)
            throws IntentSender.SendIntentException {
        activity.startIntentSenderFromFragment(fragment, intent, requestCode, fillInIntent,
                flagsMask, flagsValues, extraFlags, options);
    }

    // request permissions from fragment
    @Override
    public void a(ag fragment, String[] permissions,
                  int requestCode) {
        activity.requestPermissionsFromFragment(fragment, permissions, requestCode);
    }

    // whether a permission rationale should be shown
    @Override
    public boolean a(String permission) {
        return f.a(activity, permission);
    }

    // fragment attached
    @Override
    public void b(ag fragment) {
        activity.onAttachFragment(fragment);
    }
}
