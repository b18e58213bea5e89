/*
 * Holds typed references to the twenty-five child views of the activity_post_create layout plus
 * its root, built either by inflating that layout or from an existing view tree. Both inflate
 * methods funnel into bind, which checks each ID in a fixed order, casts the root to FrameLayout
 * partway through, and constructs the binding only when every lookup has succeeded. The root is
 * stored twice: in the private rootView_ returned by getRoot, and in the public rootView field, so
 * both give the same FrameLayout object. A missing child stops construction with a
 * NullPointerException that names the first absent ID.
 */
package com.global.live.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.app.R;
import com.global.live.widget.ProtoEditTextView;
import com.global.live.widget.WebImageView;
import com.global.live.widget.fillet.FilletLabelLinearLayout;
import com.global.live.widget.fillet.FilletLinearLayout;
import com.global.live.widget.fillet.FilletTextView;
import com.global.live.widget.imagesdrag.PostCreateImageView;

public final class ActivityPostCreateBinding implements ViewBinding {
    /**
     * Backing field for getRoot; it carries a trailing underscore because the public field
     * rootView already uses the plain name, and bind passes the same FrameLayout to both.
     */
    @NonNull
    private final FrameLayout rootView_;
    /**
     * Every public child field below is non-null after construction, since bind throws before
     * calling the constructor if any lookup returns null.
     */
    @NonNull
    public final RecyclerView cvMood;
    @NonNull
    public final ProtoEditTextView etContent;
    @NonNull
    public final HorizontalScrollView hsv;
    @NonNull
    public final HorizontalScrollView hsvSelect;
    @NonNull
    public final PostCreateImageView imageView;
    @NonNull
    public final ImageView ivAt;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivMoodClose;
    @NonNull
    public final ImageView ivMoodToSelf;
    @NonNull
    public final ImageView ivPic;
    @NonNull
    public final FilletLinearLayout llAddStatus;
    @NonNull
    public final FilletLinearLayout llAddTopic;
    @NonNull
    public final LinearLayout llContainer;
    @NonNull
    public final FilletLabelLinearLayout llMood;
    @NonNull
    public final LinearLayout llMoodAndTopic;
    @NonNull
    public final LinearLayout llSelect;
    @NonNull
    public final LinearLayout llSelectContainer;
    @NonNull
    public final FilletLabelLinearLayout llStatus;
    @NonNull
    public final LinearLayout llTopics;
    /**
     * Same object as getRoot(); it is not found by an ID lookup but set from the cast root in
     * bind, so code may use either one interchangeably.
     */
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final ConstraintLayout toolbar;
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final FilletTextView tvMoodTag;
    @NonNull
    public final FilletTextView tvSend;
    @NonNull
    public final TextView tvTopicSelect;
    @NonNull
    public final WebImageView wivMood;

    /**
     * Private, so only bind creates instances; bind passes the same object as rootView2 and
     * rootView3, which makes rootView_ and rootView equal by reference.
     */
    private ActivityPostCreateBinding(@NonNull FrameLayout rootView2, @NonNull RecyclerView cvMood2, @NonNull ProtoEditTextView etContent2, @NonNull HorizontalScrollView hsv2, @NonNull HorizontalScrollView hsvSelect2, @NonNull PostCreateImageView imageView2, @NonNull ImageView ivAt2, @NonNull ImageView ivClose2, @NonNull ImageView ivMoodClose2, @NonNull ImageView ivMoodToSelf2, @NonNull ImageView ivPic2, @NonNull FilletLinearLayout llAddStatus2, @NonNull FilletLinearLayout llAddTopic2, @NonNull LinearLayout llContainer2, @NonNull FilletLabelLinearLayout llMood2, @NonNull LinearLayout llMoodAndTopic2, @NonNull LinearLayout llSelect2, @NonNull LinearLayout llSelectContainer2, @NonNull FilletLabelLinearLayout llStatus2, @NonNull LinearLayout llTopics2, @NonNull FrameLayout rootView3, @NonNull ConstraintLayout toolbar2, @NonNull TextView tvCount2, @NonNull FilletTextView tvMoodTag2, @NonNull FilletTextView tvSend2, @NonNull TextView tvTopicSelect2, @NonNull WebImageView wivMood2) {
        this.rootView_ = rootView2;
        this.cvMood = cvMood2;
        this.etContent = etContent2;
        this.hsv = hsv2;
        this.hsvSelect = hsvSelect2;
        this.imageView = imageView2;
        this.ivAt = ivAt2;
        this.ivClose = ivClose2;
        this.ivMoodClose = ivMoodClose2;
        this.ivMoodToSelf = ivMoodToSelf2;
        this.ivPic = ivPic2;
        this.llAddStatus = llAddStatus2;
        this.llAddTopic = llAddTopic2;
        this.llContainer = llContainer2;
        this.llMood = llMood2;
        this.llMoodAndTopic = llMoodAndTopic2;
        this.llSelect = llSelect2;
        this.llSelectContainer = llSelectContainer2;
        this.llStatus = llStatus2;
        this.llTopics = llTopics2;
        this.rootView = rootView3;
        this.toolbar = toolbar2;
        this.tvCount = tvCount2;
        this.tvMoodTag = tvMoodTag2;
        this.tvSend = tvSend2;
        this.tvTopicSelect = tvTopicSelect2;
        this.wivMood = wivMood2;
    }

    /**
     * Returns rootView_, the same FrameLayout that is also exposed as the public rootView field.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView_;
    }

    /**
     * Shorthand for inflating with no parent and no attachment; the root's XML layout params are
     * not applied, and the caller must add getRoot() to a hierarchy itself.
     */
    @NonNull
    public static ActivityPostCreateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPostCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the layout root itself, while
        // a non-null parent still supplies layout params; the root is added manually below only if
        // requested.
        View root = inflater.inflate(R.layout.activity_post_create, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException at this call,
            // before any lookup runs.
            parent.addView(root);
        }
        // bind runs after the optional addView, so if a child is missing, the exception propagates
        // with the root already inside parent.
        return bind(root);
    }

    /**
     * Walks the IDs in a fixed order (cv_mood, et_content, hsv and so on through wiv_mood), each
     * nested inside the previous success, so one missing view skips every later lookup.
     */
    @NonNull
    public static ActivityPostCreateBinding bind(@NonNull View rootView2) {
        // id is overwritten before each lookup so that, on failure, it names the first missing
        // view; for example, if every view up to ll_topics is present but toolbar is absent, id is
        // R.id.toolbar when control leaves the nested ifs.
        int id = R.id.cv_mood;
        // This cast, like each one below, throws ClassCastException if the view carrying the ID is
        // of another class, so a type mismatch surfaces differently from a missing ID.
        RecyclerView cvMood2 = (RecyclerView) ViewBindings.findChildViewById(rootView2, id);
        if (cvMood2 != null) {
            id = R.id.et_content;
            ProtoEditTextView etContent2 = (ProtoEditTextView) ViewBindings.findChildViewById(rootView2, id);
            if (etContent2 != null) {
                id = R.id.hsv;
                HorizontalScrollView hsv2 = (HorizontalScrollView) ViewBindings.findChildViewById(rootView2, id);
                if (hsv2 != null) {
                    id = R.id.hsv_select;
                    HorizontalScrollView hsvSelect2 = (HorizontalScrollView) ViewBindings.findChildViewById(rootView2, id);
                    if (hsvSelect2 != null) {
                        id = R.id.image_view;
                        PostCreateImageView imageView2 = (PostCreateImageView) ViewBindings.findChildViewById(rootView2, id);
                        if (imageView2 != null) {
                            id = R.id.iv_at;
                            ImageView ivAt2 = (ImageView) ViewBindings.findChildViewById(rootView2, id);
                            if (ivAt2 != null) {
                                id = R.id.iv_close;
                                ImageView ivClose2 = (ImageView) ViewBindings.findChildViewById(rootView2, id);
                                if (ivClose2 != null) {
                                    id = R.id.iv_mood_close;
                                    ImageView ivMoodClose2 = (ImageView) ViewBindings.findChildViewById(rootView2, id);
                                    if (ivMoodClose2 != null) {
                                        id = R.id.iv_mood_to_self;
                                        ImageView ivMoodToSelf2 = (ImageView) ViewBindings.findChildViewById(rootView2, id);
                                        if (ivMoodToSelf2 != null) {
                                            id = R.id.iv_pic;
                                            ImageView ivPic2 = (ImageView) ViewBindings.findChildViewById(rootView2, id);
                                            if (ivPic2 != null) {
                                                id = R.id.ll_add_status;
                                                FilletLinearLayout llAddStatus2 = (FilletLinearLayout) ViewBindings.findChildViewById(rootView2, id);
                                                if (llAddStatus2 != null) {
                                                    id = R.id.ll_add_topic;
                                                    FilletLinearLayout llAddTopic2 = (FilletLinearLayout) ViewBindings.findChildViewById(rootView2, id);
                                                    if (llAddTopic2 != null) {
                                                        id = R.id.ll_container;
                                                        LinearLayout llContainer2 = (LinearLayout) ViewBindings.findChildViewById(rootView2, id);
                                                        if (llContainer2 != null) {
                                                            id = R.id.ll_mood;
                                                            FilletLabelLinearLayout llMood2 = (FilletLabelLinearLayout) ViewBindings.findChildViewById(rootView2, id);
                                                            if (llMood2 != null) {
                                                                id = R.id.ll_mood_and_topic;
                                                                LinearLayout llMoodAndTopic2 = (LinearLayout) ViewBindings.findChildViewById(rootView2, id);
                                                                if (llMoodAndTopic2 != null) {
                                                                    id = R.id.ll_select;
                                                                    LinearLayout llSelect2 = (LinearLayout) ViewBindings.findChildViewById(rootView2, id);
                                                                    if (llSelect2 != null) {
                                                                        id = R.id.ll_select_container;
                                                                        LinearLayout llSelectContainer2 = (LinearLayout) ViewBindings.findChildViewById(rootView2, id);
                                                                        if (llSelectContainer2 != null) {
                                                                            id = R.id.ll_status;
                                                                            FilletLabelLinearLayout llStatus2 = (FilletLabelLinearLayout) ViewBindings.findChildViewById(rootView2, id);
                                                                            if (llStatus2 != null) {
                                                                                id = R.id.ll_topics;
                                                                                LinearLayout llTopics2 = (LinearLayout) ViewBindings.findChildViewById(rootView2, id);
                                                                                if (llTopics2 != null) {
                                                                                    // The root is not looked up by ID; the view passed
                                                                                    // in is itself cast to FrameLayout. This cast runs
                                                                                    // only after the first nineteen children were found
                                                                                    // and before the toolbar lookup, so a
                                                                                    // non-FrameLayout root fails with ClassCastException
                                                                                    // here even if later children are missing.
                                                                                    FrameLayout rootView3 = (FrameLayout) rootView2;
                                                                                    id = R.id.toolbar;
                                                                                    ConstraintLayout toolbar2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView2, id);
                                                                                    if (toolbar2 != null) {
                                                                                        id = R.id.tv_count;
                                                                                        TextView tvCount2 = (TextView) ViewBindings.findChildViewById(rootView2, id);
                                                                                        if (tvCount2 != null) {
                                                                                            id = R.id.tv_mood_tag;
                                                                                            FilletTextView tvMoodTag2 = (FilletTextView) ViewBindings.findChildViewById(rootView2, id);
                                                                                            if (tvMoodTag2 != null) {
                                                                                                id = R.id.tv_send;
                                                                                                FilletTextView tvSend2 = (FilletTextView) ViewBindings.findChildViewById(rootView2, id);
                                                                                                if (tvSend2 != null) {
                                                                                                    id = R.id.tv_topic_select;
                                                                                                    TextView tvTopicSelect2 = (TextView) ViewBindings.findChildViewById(rootView2, id);
                                                                                                    if (tvTopicSelect2 != null) {
                                                                                                        id = R.id.wiv_mood;
                                                                                                        WebImageView wivMood2 = (WebImageView) ViewBindings.findChildViewById(rootView2, id);
                                                                                                        if (wivMood2 != null) {
                                                                                                            // Reached only when all twenty-five lookups have
                                                                                                            // returned non-null; rootView3 appears twice in the
                                                                                                            // arguments, once for getRoot and once for the
                                                                                                            // public rootView field.
                                                                                                            return new ActivityPostCreateBinding(rootView3, cvMood2, etContent2, hsv2, hsvSelect2, imageView2, ivAt2, ivClose2, ivMoodClose2, ivMoodToSelf2, ivPic2, llAddStatus2, llAddTopic2, llContainer2, llMood2, llMoodAndTopic2, llSelect2, llSelectContainer2, llStatus2, llTopics2, rootView3, toolbar2, tvCount2, tvMoodTag2, tvSend2, tvTopicSelect2, wivMood2);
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
        // Every failed lookup exits the nested ifs to here; getResourceName turns the numeric id
        // into its full resource name, so a missing toolbar yields the prefix followed by the
        // package and :id/toolbar.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
