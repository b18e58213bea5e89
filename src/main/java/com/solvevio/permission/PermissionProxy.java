/*
 * start() checks which permissions are missing and, when any are, adds a headless RequestFragment
 * that holds a reference to this proxy and the missing list. The fragment asks the system in
 * onCreate, handles the answer and, when needed, the settings round trip, and then removes itself.
 * Each path ends with finish() followed by one listener call.
 */
package com.solvevio.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions and reports to a PermissionProxyListener. Built with with(...),
 * then title, permissions and needGoSetting, and run with start(). A permission refused for good
 * leads, with needGoSetting(true), to a dialog (the title as its message) that opens the app's
 * settings page; coming back calls onSettingBack, and cancelling calls onDenied.
 */
public class PermissionProxy {
    private static final String FRAGMENT_TAG = "PermissionProxy";
    /**
     * The two request codes let the fragment tell the permission answer apart from the return from
     * the settings page.
     */
    private static final int REQUEST_PERMISSIONS = 0x5e1;
    private static final int REQUEST_SETTINGS = 0x5e2;

    private final Activity activity;
    private final PermissionProxyListener listener;
    private String title;
    /**
     * Starts as an empty array, so start() without permissions(...) finds nothing missing and
     * reports onGranted at once.
     */
    private String[] permissions = new String[0];
    private boolean needGoSetting;

    private PermissionProxy(Activity activity, PermissionProxyListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public static PermissionProxy with(Activity activity, PermissionProxyListener listener) {
        return new PermissionProxy(activity, listener);
    }

    public static PermissionProxy with(Fragment fragment, PermissionProxyListener listener) {
        return new PermissionProxy(fragment == null ? null : fragment.getActivity(), listener);
    }

    /**
     * Returns true when every permission is granted, including for an empty list.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public PermissionProxy title(String title) {
        this.title = title;
        return this;
    }

    public PermissionProxy permissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public PermissionProxy needGoSetting(boolean needGoSetting) {
        this.needGoSetting = needGoSetting;
        return this;
    }

    public void start() {
        // With no activity (a fragment not attached) or a finishing one, nothing is asked and the
        // listener is never called.
        if (activity == null || activity.isFinishing()) return;
        List<String> missing = notGranted(activity, permissions);
        if (missing.isEmpty()) {
            if (listener != null) listener.onGranted();
            return;
        }
        // Without a FragmentActivity no request fragment can be added, so the missing permissions
        // are reported as denied, not permanently, without asking the system.
        if (!(activity instanceof FragmentActivity)) {
            if (listener != null) listener.onDenied(missing, false);
            return;
        }
        FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
        RequestFragment fragment = new RequestFragment();
        // The proxy and the list are put into plain fields, not arguments; a fragment recreated by
        // the system has them null and removes itself in onCreate.
        fragment.proxy = this;
        fragment.asked = missing.toArray(new String[0]);
        // commitAllowingStateLoss lets start() run even after the activity has saved its state.
        manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
    }

    private static List<String> notGranted(Context context, String[] permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing;
    }

    /** Headless fragment that carries one request and removes itself when done. */
    public static class RequestFragment extends Fragment {
        PermissionProxy proxy;
        String[] asked;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (proxy == null) {
                finish();
                return;
            }
            requestPermissions(asked, REQUEST_PERMISSIONS);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (requestCode != REQUEST_PERMISSIONS || proxy == null) return;
            // The grant state is read again for the asked permissions instead of using
            // grantResults, so permissions granted in the meantime count too.
            List<String> denied = notGranted(requireContext(), asked);
            PermissionProxyListener listener = proxy.listener;
            if (denied.isEmpty()) {
                finish();
                if (listener != null) listener.onGranted();
                return;
            }
            // never becomes true when the system gives no rationale for at least one denied
            // permission, which is how a refusal for good appears here.
            boolean never = false;
            for (String permission : denied) {
                if (!shouldShowRequestPermissionRationale(permission)) never = true;
            }
            // The dialog cannot be dismissed, so only its two buttons decide; it is shown only
            // when needGoSetting is set.
            if (never && proxy.needGoSetting) {
                new AlertDialog.Builder(requireActivity())
                        .setMessage(proxy.title)
                        .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.fromParts("package", requireContext().getPackageName(), null));
                            // Started from the fragment so that the return from settings arrives
                            // in this fragment's onActivityResult.
                            startActivityForResult(intent, REQUEST_SETTINGS);
                        })
                        .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                            finish();
                            if (listener != null) listener.onDenied(denied, true);
                        })
                        .setCancelable(false)
                        .show();
                return;
            }
            finish();
            if (listener != null) listener.onDenied(denied, never);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // Permissions are not checked again here; a listener that needs to know the state must
            // call hasPermissions itself.
            if (requestCode != REQUEST_SETTINGS || proxy == null) return;
            // The listener is taken before finish() clears proxy, and the fragment is released
            // before the listener runs.
            PermissionProxyListener listener = proxy.listener;
            finish();
            if (listener != null) listener.onSettingBack();
        }

        private void finish() {
            proxy = null;
            // The isAdded check skips the removal when the fragment is no longer attached, for
            // example when finish runs from onCreate.
            if (isAdded()) getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
