/*
 * Holds typed references to the views of the activity_net_log layout so callers can reach them
 * without repeated lookups. An instance comes from one of the inflate methods, which build the
 * layout and hand its root to bind, or from calling bind directly on a view tree that already
 * exists. bind looks up fifteen child views by ID in a fixed order and constructs the object only
 * once every one is found. The first missing ID aborts with a NullPointerException that names it.
 * All fields are final, so the references stay fixed for the life of the binding.
 */
package com.global.live.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.app.R;
import com.global.live.widget.CommonTitleView;
import com.global.live.widget.FakeBoldTextView;
import com.global.live.widget.ProtoTextView;

public final class ActivityNetLogBinding implements ViewBinding {
    /**
     * Exposed only through getRoot; it is the view handed to bind, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * Each public child field is non-null after construction, because bind throws before reaching
     * the constructor if any lookup returns null.
     */
    @NonNull
    public final ImageView ivNetDone;
    @NonNull
    public final ImageView ivProgress;
    @NonNull
    public final LinearLayout llProgress;
    @NonNull
    public final ScrollView svConsoleLog;
    @NonNull
    public final ScrollView svDomainCheckLog;
    @NonNull
    public final CommonTitleView titleView;
    @NonNull
    public final TextView tvChoose;
    @NonNull
    public final FakeBoldTextView tvConsoleLog;
    @NonNull
    public final FakeBoldTextView tvDomain;
    @NonNull
    public final FakeBoldTextView tvDomainCheckLog;
    @NonNull
    public final FakeBoldTextView tvOtherDomain;
    @NonNull
    public final FakeBoldTextView tvOtherDomainLog;
    @NonNull
    public final TextView tvPercent;
    @NonNull
    public final ProtoTextView tvShare;
    @NonNull
    public final TextView tvStart;

    /**
     * Private, so instances come only from bind, which checks each argument for null first; the
     * constructor itself just stores them.
     */
    private ActivityNetLogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNetDone, @NonNull ImageView ivProgress, @NonNull LinearLayout llProgress, @NonNull ScrollView svConsoleLog, @NonNull ScrollView svDomainCheckLog, @NonNull CommonTitleView titleView, @NonNull TextView tvChoose, @NonNull FakeBoldTextView tvConsoleLog, @NonNull FakeBoldTextView tvDomain, @NonNull FakeBoldTextView tvDomainCheckLog, @NonNull FakeBoldTextView tvOtherDomain, @NonNull FakeBoldTextView tvOtherDomainLog, @NonNull TextView tvPercent, @NonNull ProtoTextView tvShare, @NonNull TextView tvStart) {
        this.rootView = rootView;
        this.ivNetDone = ivNetDone;
        this.ivProgress = ivProgress;
        this.llProgress = llProgress;
        this.svConsoleLog = svConsoleLog;
        this.svDomainCheckLog = svDomainCheckLog;
        this.titleView = titleView;
        this.tvChoose = tvChoose;
        this.tvConsoleLog = tvConsoleLog;
        this.tvDomain = tvDomain;
        this.tvDomainCheckLog = tvDomainCheckLog;
        this.tvOtherDomain = tvOtherDomain;
        this.tvOtherDomainLog = tvOtherDomainLog;
        this.tvPercent = tvPercent;
        this.tvShare = tvShare;
        this.tvStart = tvStart;
    }

    /**
     * Returns the root given to bind; on the inflate paths this is the freshly inflated layout
     * root, whether or not it was attached to a parent.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root's XML layout params are not applied;
     * the caller must add getRoot() to a hierarchy itself.
     */
    @NonNull
    public static ActivityNetLogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNetLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so inflate returns the layout's own root rather than
        // parent, while a non-null parent still supplies layout params for that root; attaching is
        // done by hand below.
        View root = inflater.inflate(R.layout.activity_net_log, parent, false);
        // With attachToParent true, parent must be non-null, otherwise addView is called on null
        // and throws NullPointerException before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView, so if a lookup fails, the exception propagates
        // with the root already inside parent.
        return bind(root);
    }

    @NonNull
    public static ActivityNetLogBinding bind(@NonNull View rootView2) {
        // id is reassigned before each lookup so that, when the chain breaks, the throw at the end
        // reports the first missing view. Example: if iv_net_done and iv_progress are found but
        // ll_progress is not, id equals R.id.ll_progress when control falls out of the nested ifs.
        int id = R.id.iv_net_done;
        // Each result is cast to its field's type; a view with the right ID but another class
        // throws ClassCastException here, not the NullPointerException below.
        ImageView ivNetDone = (ImageView) ViewBindings.findChildViewById(rootView2, id);
        if (ivNetDone != null) {
            id = R.id.iv_progress;
            ImageView ivProgress = (ImageView) ViewBindings.findChildViewById(rootView2, id);
            if (ivProgress != null) {
                id = R.id.ll_progress;
                LinearLayout llProgress = (LinearLayout) ViewBindings.findChildViewById(rootView2, id);
                if (llProgress != null) {
                    id = R.id.sv_console_log;
                    ScrollView svConsoleLog = (ScrollView) ViewBindings.findChildViewById(rootView2, id);
                    if (svConsoleLog != null) {
                        id = R.id.sv_domain_check_log;
                        ScrollView svDomainCheckLog = (ScrollView) ViewBindings.findChildViewById(rootView2, id);
                        if (svDomainCheckLog != null) {
                            id = R.id.titleView;
                            CommonTitleView titleView = (CommonTitleView) ViewBindings.findChildViewById(rootView2, id);
                            if (titleView != null) {
                                id = R.id.tv_choose;
                                TextView tvChoose = (TextView) ViewBindings.findChildViewById(rootView2, id);
                                if (tvChoose != null) {
                                    id = R.id.tv_console_log;
                                    FakeBoldTextView tvConsoleLog = (FakeBoldTextView) ViewBindings.findChildViewById(rootView2, id);
                                    if (tvConsoleLog != null) {
                                        id = R.id.tv_domain;
                                        FakeBoldTextView tvDomain = (FakeBoldTextView) ViewBindings.findChildViewById(rootView2, id);
                                        if (tvDomain != null) {
                                            id = R.id.tv_domain_check_log;
                                            FakeBoldTextView tvDomainCheckLog = (FakeBoldTextView) ViewBindings.findChildViewById(rootView2, id);
                                            if (tvDomainCheckLog != null) {
                                                id = R.id.tv_other_domain;
                                                FakeBoldTextView tvOtherDomain = (FakeBoldTextView) ViewBindings.findChildViewById(rootView2, id);
                                                if (tvOtherDomain != null) {
                                                    id = R.id.tv_other_domain_log;
                                                    FakeBoldTextView tvOtherDomainLog = (FakeBoldTextView) ViewBindings.findChildViewById(rootView2, id);
                                                    if (tvOtherDomainLog != null) {
                                                        id = R.id.tv_percent;
                                                        TextView tvPercent = (TextView) ViewBindings.findChildViewById(rootView2, id);
                                                        if (tvPercent != null) {
                                                            id = R.id.tv_share;
                                                            ProtoTextView tvShare = (ProtoTextView) ViewBindings.findChildViewById(rootView2, id);
                                                            if (tvShare != null) {
                                                                id = R.id.tv_start;
                                                                TextView tvStart = (TextView) ViewBindings.findChildViewById(rootView2, id);
                                                                if (tvStart != null) {
                                                                    // Reached only when all fifteen lookups succeed; the
                                                                    // root is cast to LinearLayout only at this point,
                                                                    // so a root of another type fails with
                                                                    // ClassCastException after the children are found.
                                                                    return new ActivityNetLogBinding((LinearLayout) rootView2, ivNetDone, ivProgress, llProgress, svConsoleLog, svDomainCheckLog, titleView, tvChoose, tvConsoleLog, tvDomain, tvDomainCheckLog, tvOtherDomain, tvOtherDomainLog, tvPercent, tvShare, tvStart);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed lookup falls through the enclosing ifs to this line; getResourceName turns
        // the numeric id into its full resource name, so a missing ll_progress yields the prefix
        // followed by the package and :id/ll_progress.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
