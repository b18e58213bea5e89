/*
 * Binds the activity_login layout, a FrameLayout root with twenty-four views found by id, to typed
 * final fields. inflate creates the tree and passes it to bind, which can also wrap a tree
 * inflated elsewhere. bind searches for each id in order and breaks out at the first one not
 * found. It builds the object only after every lookup succeeds, so all public fields are non-null
 * on an instance. The root is stored twice: in the private root returned by getRoot and in the
 * public rootView field, both pointing to the same FrameLayout.
 */
package com.global.live.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.app.R;
import com.global.live.widget.FakeBoldTextView;
import com.global.live.widget.RtlImageView;
import com.global.live.widget.fillet.FilletConstraintLayout;
import com.global.live.widget.pag.MyPAGView;

/**
 * 登录界面
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind passes the same FrameLayout here and to rootView, so the two fields
   * are always the same object.
   */
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final FilletConstraintLayout flLoginFb;

  @NonNull
  public final FrameLayout flLoginGift;

  @NonNull
  public final FilletConstraintLayout flLoginGoogle;

  @NonNull
  public final ImageView ivLgoinLogo;

  @NonNull
  public final AppCompatImageView ivLoginFbLogo;

  @NonNull
  public final AppCompatImageView ivLoginGoogleLogo;

  @NonNull
  public final AppCompatImageView ivLoginHiya;

  @NonNull
  public final AppCompatImageView ivLoginPhone;

  @NonNull
  public final AppCompatImageView ivLoginTiktok;

  @NonNull
  public final RtlImageView ivMemberMore;

  @NonNull
  public final LinearLayout llLoginIcon;

  @NonNull
  public final LinearLayout llMemberContainer;

  @NonNull
  public final LinearLayout llRegisteredInstructionss;

  @NonNull
  public final LinearLayout llTopFeedback;

  @NonNull
  public final ConstraintLayout memberList;

  @NonNull
  public final FrameLayout mlPreload;

  @NonNull
  public final MyPAGView pagArrow;

  /**
   * Not found by id but set to the root itself, so it and getRoot give the same view. Unlike the
   * other fields, it has no matching lookup in bind.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FakeBoldTextView tvCanLogin;

  @NonNull
  public final AppCompatTextView tvFacebook;

  @NonNull
  public final FakeBoldTextView tvFeedback;

  @NonNull
  public final AppCompatTextView tvGoogle;

  @NonNull
  public final AppCompatTextView tvPrivacyPolicy;

  @NonNull
  public final AppCompatTextView tvRegisteredInstructions;

  @NonNull
  public final AppCompatTextView tvTermsOfService;

  /**
   * Private, so the only caller is bind, which passes the root twice, as root and as rootView.
   */
  private ActivityLoginBinding(@NonNull FrameLayout root,
      @NonNull FilletConstraintLayout flLoginFb, @NonNull FrameLayout flLoginGift,
      @NonNull FilletConstraintLayout flLoginGoogle, @NonNull ImageView ivLgoinLogo,
      @NonNull AppCompatImageView ivLoginFbLogo, @NonNull AppCompatImageView ivLoginGoogleLogo,
      @NonNull AppCompatImageView ivLoginHiya, @NonNull AppCompatImageView ivLoginPhone,
      @NonNull AppCompatImageView ivLoginTiktok, @NonNull RtlImageView ivMemberMore,
      @NonNull LinearLayout llLoginIcon, @NonNull LinearLayout llMemberContainer,
      @NonNull LinearLayout llRegisteredInstructionss, @NonNull LinearLayout llTopFeedback,
      @NonNull ConstraintLayout memberList, @NonNull FrameLayout mlPreload,
      @NonNull MyPAGView pagArrow, @NonNull FrameLayout rootView, @NonNull FakeBoldTextView tvCanLogin,
      @NonNull AppCompatTextView tvFacebook, @NonNull FakeBoldTextView tvFeedback,
      @NonNull AppCompatTextView tvGoogle, @NonNull AppCompatTextView tvPrivacyPolicy,
      @NonNull AppCompatTextView tvRegisteredInstructions,
      @NonNull AppCompatTextView tvTermsOfService) {
    // Each argument is stored as given, with no null checks here; the NonNull guarantee comes from
    // the lookups in bind.
    this.root = root;
    this.flLoginFb = flLoginFb;
    this.flLoginGift = flLoginGift;
    this.flLoginGoogle = flLoginGoogle;
    this.ivLgoinLogo = ivLgoinLogo;
    this.ivLoginFbLogo = ivLoginFbLogo;
    this.ivLoginGoogleLogo = ivLoginGoogleLogo;
    this.ivLoginHiya = ivLoginHiya;
    this.ivLoginPhone = ivLoginPhone;
    this.ivLoginTiktok = ivLoginTiktok;
    this.ivMemberMore = ivMemberMore;
    this.llLoginIcon = llLoginIcon;
    this.llMemberContainer = llMemberContainer;
    this.llRegisteredInstructionss = llRegisteredInstructionss;
    this.llTopFeedback = llTopFeedback;
    this.memberList = memberList;
    this.mlPreload = mlPreload;
    this.pagArrow = pagArrow;
    this.rootView = rootView;
    this.tvCanLogin = tvCanLogin;
    this.tvFacebook = tvFacebook;
    this.tvFeedback = tvFeedback;
    this.tvGoogle = tvGoogle;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvRegisteredInstructions = tvRegisteredInstructions;
    this.tvTermsOfService = tvTermsOfService;
  }

  /**
   * Narrows ViewBinding.getRoot to FrameLayout, so callers get the root without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached, so it gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build fitting layout params. Attaching is done by addView,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each search, so a break leaves it at the first missing view. If fl_login_fb
    // and fl_login_gift are found but fl_login_google is not, id is R.id.fl_login_google and the
    // remaining twenty-one ids are never searched.
    missingId: {
      id = R.id.fl_login_fb;
      // The generic lookup casts to the declared type. A view with this id but another class, say
      // a plain FrameLayout, throws ClassCastException instead of breaking out.
      FilletConstraintLayout flLoginFb = ViewBindings.findChildViewById(rootView, id);
      if (flLoginFb == null) {
        break missingId;
      }

      id = R.id.fl_login_gift;
      FrameLayout flLoginGift = ViewBindings.findChildViewById(rootView, id);
      if (flLoginGift == null) {
        break missingId;
      }

      id = R.id.fl_login_google;
      FilletConstraintLayout flLoginGoogle = ViewBindings.findChildViewById(rootView, id);
      if (flLoginGoogle == null) {
        break missingId;
      }

      id = R.id.iv_lgoin_logo;
      // Declared as a plain ImageView, unlike the AppCompatImageView lookups after it, so any
      // ImageView subclass with this id is accepted.
      ImageView ivLgoinLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLgoinLogo == null) {
        break missingId;
      }

      id = R.id.iv_login_fb_logo;
      AppCompatImageView ivLoginFbLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginFbLogo == null) {
        break missingId;
      }

      id = R.id.iv_login_google_logo;
      AppCompatImageView ivLoginGoogleLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginGoogleLogo == null) {
        break missingId;
      }

      id = R.id.iv_login_hiya;
      AppCompatImageView ivLoginHiya = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginHiya == null) {
        break missingId;
      }

      id = R.id.iv_login_phone;
      AppCompatImageView ivLoginPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginPhone == null) {
        break missingId;
      }

      id = R.id.iv_login_tiktok;
      AppCompatImageView ivLoginTiktok = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginTiktok == null) {
        break missingId;
      }

      id = R.id.iv_member_more;
      RtlImageView ivMemberMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberMore == null) {
        break missingId;
      }

      id = R.id.ll_login_icon;
      LinearLayout llLoginIcon = ViewBindings.findChildViewById(rootView, id);
      if (llLoginIcon == null) {
        break missingId;
      }

      id = R.id.ll_member_container;
      LinearLayout llMemberContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMemberContainer == null) {
        break missingId;
      }

      id = R.id.ll_registered_instructionss;
      LinearLayout llRegisteredInstructionss = ViewBindings.findChildViewById(rootView, id);
      if (llRegisteredInstructionss == null) {
        break missingId;
      }

      id = R.id.ll_top_feedback;
      LinearLayout llTopFeedback = ViewBindings.findChildViewById(rootView, id);
      if (llTopFeedback == null) {
        break missingId;
      }

      id = R.id.member_list;
      ConstraintLayout memberList = ViewBindings.findChildViewById(rootView, id);
      if (memberList == null) {
        break missingId;
      }

      id = R.id.ml_preload;
      FrameLayout mlPreload = ViewBindings.findChildViewById(rootView, id);
      if (mlPreload == null) {
        break missingId;
      }

      id = R.id.pag_arrow;
      MyPAGView pagArrow = ViewBindings.findChildViewById(rootView, id);
      if (pagArrow == null) {
        break missingId;
      }

      // The root is cast in the middle of the lookups, after pag_arrow and before tv_can_login. A
      // root that is not a FrameLayout therefore throws ClassCastException even when a later id is
      // missing and would otherwise have produced the missing-view exception.
      FrameLayout rootViewLayout = (FrameLayout) rootView;

      // The seven text views from here on are searched only after the root cast has succeeded.
      id = R.id.tv_can_login;
      FakeBoldTextView tvCanLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvCanLogin == null) {
        break missingId;
      }

      id = R.id.tv_facebook;
      AppCompatTextView tvFacebook = ViewBindings.findChildViewById(rootView, id);
      if (tvFacebook == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      FakeBoldTextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_google;
      AppCompatTextView tvGoogle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoogle == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      AppCompatTextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_registered_instructions;
      AppCompatTextView tvRegisteredInstructions = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisteredInstructions == null) {
        break missingId;
      }

      id = R.id.tv_terms_of_service;
      AppCompatTextView tvTermsOfService = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsOfService == null) {
        break missingId;
      }

      // rootViewLayout fills both the first and the nineteenth constructor argument, which is how
      // root and rootView end up as one view.
      return new ActivityLoginBinding(rootViewLayout, flLoginFb, flLoginGift, flLoginGoogle,
          ivLgoinLogo, ivLoginFbLogo, ivLoginGoogleLogo, ivLoginHiya, ivLoginPhone, ivLoginTiktok,
          ivMemberMore, llLoginIcon, llMemberContainer, llRegisteredInstructionss, llTopFeedback,
          memberList, mlPreload, pagArrow, rootViewLayout, tvCanLogin, tvFacebook, tvFeedback, tvGoogle,
          tvPrivacyPolicy, tvRegisteredInstructions, tvTermsOfService);
    }
    // getResourceName renders the failing id as a package:type/entry string, so the message names
    // the view, for example ending in id/fl_login_google.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
