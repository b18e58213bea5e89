/*
 * Binds the sheet_string_proro_layout views (a button, an edit field, a RecyclerView, a text view,
 * the dialog LinearLayout and a dim view) to final fields around the root FrameLayout. inflate
 * builds the tree and forwards the root to bind. bind checks each child ID in turn, starting with
 * btn_click, and either returns a complete binding or throws for the first absent ID.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.room.R;

public final class SheetStringProroLayoutBinding implements ViewBinding {
    @NonNull
    public final Button btnClick;
    @NonNull
    public final View dimView;
    @NonNull
    public final EditText etKey;
    @NonNull
    public final LinearLayout layoutSheetDialog;
    /**
     * Kept private and exposed only through getRoot, which returns it typed as FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;
    /**
     * bind sets no adapter on this RecyclerView; it is handed over exactly as found, and setting
     * one up is left to the caller.
     */
    @NonNull
    public final RecyclerView rvStringProto;
    @NonNull
    public final TextView tvStringData;

    private SheetStringProroLayoutBinding(@NonNull FrameLayout frameLayout, @NonNull Button button, @NonNull View view, @NonNull EditText editText, @NonNull LinearLayout linearLayout, @NonNull RecyclerView recyclerView, @NonNull TextView textView) {
        this.rootView = frameLayout;
        this.btnClick = button;
        this.dimView = view;
        this.etKey = editText;
        this.layoutSheetDialog = linearLayout;
        this.rvStringProto = recyclerView;
        this.tvStringData = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SheetStringProroLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static SheetStringProroLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflation uses attachToRoot false even when a parent is given, so the parent only
        // supplies layout params. The explicit addView below is the single place where the root
        // gets attached, and it requires a non-null parent.
        View inflate = layoutInflater.inflate(R.layout.sheet_string_proro_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static SheetStringProroLayoutBinding bind(@NonNull View view) {
        // The IDs are checked in alphabetical order, so the chain begins with btn_click rather
        // than dim_view. A missing button is therefore reported before any other absent view.
        int id = R.id.btn_click;
        Button button = (Button) ViewBindings.findChildViewById(view, id);
        if (button != null) {
            id = R.id.dim_view;
            View findChildViewById = ViewBindings.findChildViewById(view, id);
            if (findChildViewById != null) {
                id = R.id.et_key;
                EditText editText = (EditText) ViewBindings.findChildViewById(view, id);
                if (editText != null) {
                    id = R.id.layout_sheet_dialog;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                    if (linearLayout != null) {
                        id = R.id.rv_string_proto;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                        if (recyclerView != null) {
                            id = R.id.tv_string_data;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                            if (textView != null) {
                                // The arguments follow the constructor's order, root first. The
                                // root must be a FrameLayout or the cast throws
                                // ClassCastException.
                                return new SheetStringProroLayoutBinding((FrameLayout) view, button, findChildViewById, editText, linearLayout, recyclerView, textView);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
