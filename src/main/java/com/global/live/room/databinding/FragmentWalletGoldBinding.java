/*
 * Inflates the wallet gold layout and binds its coin header, empty-state view, product list and
 * three text views into final fields under a LinearLayout root. Both inflate overloads inflate
 * without attaching, add the root to the parent only when asked, and pass it to bind. bind looks
 * up all six children in a fixed order and constructs the binding only when each is found.
 * Otherwise it throws with the resource name of the first missing ID, so an instance never holds a
 * null field.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.room.R;
import com.global.live.widget.EmptyView;

public final class FragmentWalletGoldBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, typed as LinearLayout because bind casts the given
     * view to that class.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ConstraintLayout clCoinHeader;
    @NonNull
    public final EmptyView emptyView;
    @NonNull
    public final RecyclerView rvProducts;
    @NonNull
    public final TextView tvCoin;
    @NonNull
    public final TextView tvCoinLabel;
    @NonNull
    public final TextView tvTopUp;

    /**
     * Only bind calls this, with six children it has already checked. Three arguments are
     * TextView, so their order must match the call in bind or the wrong views would be stored.
     */
    private FragmentWalletGoldBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout clCoinHeader,
            @NonNull EmptyView emptyView,
            @NonNull RecyclerView rvProducts,
            @NonNull TextView tvCoin,
            @NonNull TextView tvCoinLabel,
            @NonNull TextView tvTopUp) {
        this.rootView = rootView;
        this.clCoinHeader = clCoinHeader;
        this.emptyView = emptyView;
        this.rvProducts = rvProducts;
        this.tvCoin = tvCoin;
        this.tvCoinLabel = tvCoinLabel;
        this.tvTopUp = tvTopUp;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWalletGoldBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the root is neither given layout params from a
        // container nor attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWalletGoldBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_wallet_gold, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException; attaching here rather than in inflate keeps root as the layout's
        // own top view.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be this layout's root: children are searched below it and it is cast to
     * LinearLayout itself.
     */
    @NonNull
    public static FragmentWalletGoldBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup that returns null breaks out with id still naming that child. For example,
        // with tv_coin absent, the first three lookups succeed and the error names tv_coin, while
        // tv_coin_label and tv_top_up are never searched.
        missingId: {
            id = R.id.cl_coin_header;
            ConstraintLayout clCoinHeader = ViewBindings.findChildViewById(rootView, id);
            if (clCoinHeader == null) {
                break missingId;
            }
            id = R.id.empty_view;
            // EmptyView is a project class; the typed assignment throws ClassCastException if the
            // view with this ID is of a different class.
            EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }
            id = R.id.rv_products;
            RecyclerView rvProducts = ViewBindings.findChildViewById(rootView, id);
            if (rvProducts == null) {
                break missingId;
            }
            id = R.id.tv_coin;
            TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
            if (tvCoin == null) {
                break missingId;
            }
            id = R.id.tv_coin_label;
            TextView tvCoinLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvCoinLabel == null) {
                break missingId;
            }
            id = R.id.tv_top_up;
            TextView tvTopUp = ViewBindings.findChildViewById(rootView, id);
            if (tvTopUp == null) {
                break missingId;
            }
            // Constructed only when no break happened; a top view that is not a LinearLayout still
            // throws ClassCastException here.
            return new FragmentWalletGoldBinding((LinearLayout) rootView, clCoinHeader, emptyView, rvProducts, tvCoin, tvCoinLabel, tvTopUp);
        }
        // getResourceName turns the integer left in id into its resource name, so the error
        // message identifies the missing view by name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
