// Stand-in for the Rotate3D flip helper (not served): transform() swaps the positive view for the negative one inside the parent, without the 3D turn.
package com.jzp.rotate3d;

import android.content.Context;
import android.view.View;

public class Rotate3D {
    private final View parentView;
    private final View positiveView;
    private final View negativeView;

    private Rotate3D(Builder builder) {
        parentView = builder.parentView;
        positiveView = builder.positiveView;
        negativeView = builder.negativeView;
    }

    public void transform() {
        boolean showingPositive = positiveView != null && positiveView.getVisibility() == View.VISIBLE;
        if (positiveView != null) {
            positiveView.setVisibility(showingPositive ? View.GONE : View.VISIBLE);
        }
        if (negativeView != null) {
            negativeView.setVisibility(showingPositive ? View.VISIBLE : View.GONE);
        }
    }

    public static class Builder {
        private View parentView;
        private View positiveView;
        private View negativeView;

        public Builder(Context context) {
        }

        public Builder setParentView(View view) {
            parentView = view;
            return this;
        }

        public Builder setPositiveView(View view) {
            positiveView = view;
            return this;
        }

        public Builder setNegativeView(View view) {
            negativeView = view;
            return this;
        }

        public Rotate3D create() {
            return new Rotate3D(this);
        }
    }
}
